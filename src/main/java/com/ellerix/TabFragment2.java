/*
 * Intro page fragment that overrides only layout(), so the inherited onCreateView inflates
 * fragment_tab_2.
 */
package com.ellerix;

/**
 * Intro page 2, shown at position 1 by TestFragmentAdapter.
 */
public class TabFragment2 extends TabFragment1 {

	@Override
	protected int layout() {
		return R.layout.fragment_tab_2;
	}
}
