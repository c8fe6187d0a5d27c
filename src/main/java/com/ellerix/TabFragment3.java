/*
 * Intro page fragment that overrides only layout(), so the inherited onCreateView inflates
 * fragment_tab_3.
 */
package com.ellerix;

/**
 * Intro page 3, shown at position 2 by TestFragmentAdapter.
 */
public class TabFragment3 extends TabFragment1 {

	@Override
	protected int layout() {
		return R.layout.fragment_tab_3;
	}
}
