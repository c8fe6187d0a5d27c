/*
 * Intro page fragment whose onCreateView inflates whatever layout() returns, so each subclass
 * changes its page by overriding only layout().
 */
package com.ellerix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;

/**
 * First intro page, shown at position 0 by TestFragmentAdapter. Pages 2 to 4 extend it with their
 * own layout.
 */
public class TabFragment1 extends SherlockFragment {

	protected int layout() {
		return R.layout.fragment_tab_1;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the pager adds the returned view to container itself;
		// attaching here as well would add it twice.
		return inflater.inflate(layout(), container, false);
	}
}
