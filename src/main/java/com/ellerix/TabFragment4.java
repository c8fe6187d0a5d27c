/*
 * Intro page fragment that overrides only layout(), so the inherited onCreateView inflates
 * fragment_tab_4.
 */
package com.ellerix;

/**
 * Intro page 4, shown at position 3 by TestFragmentAdapter.
 */
public class TabFragment4 extends TabFragment1 {

	@Override
	protected int layout() {
		return R.layout.fragment_tab_4;
	}
}
