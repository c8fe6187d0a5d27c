/*
 * Supplies the intro pager's five pages, mapping positions 0 to 4 onto TabFragment1 to
 * TabFragment5, with icon id 0 for every page.
 */
package com.ellerix;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.actionbarsherlock.app.SherlockFragment;
import com.viewpagerindicator.IconPagerAdapter;

class TestFragmentAdapter extends FragmentStatePagerAdapter implements
		IconPagerAdapter {
	private final int PAGES = 5;

	public TestFragmentAdapter(FragmentManager fm) {
		super(fm);

	}

	/**
	 * Each call builds a new fragment, and any position outside 0 to 4 throws, so PAGES must match
	 * these cases.
	 */
	@Override
	public Fragment getItem(int position) {
		SherlockFragment f;
		switch (position) {
		case 0:
			f = new TabFragment1();

			break;
		case 1:
			f = new TabFragment2();

			break;
		case 2:
			f = new TabFragment3();

			break;
		case 3:
			f = new TabFragment4();

			break;
		case 4:
			f = new TabFragment5();

			break;
		default:
			throw new IllegalArgumentException(
					"The item position should be less or equal to:5");
		}
		return f;
	}

	public int getIconResId(int index) {
		return 0;

	}

	public int getCount() {
		return PAGES;
	}

}
