/*
 * Acts as the entry screen: a login key saved in private preferences sends the user to the tabbed
 * screen; otherwise a five-page intro pager with a circle indicator is shown.
 */
package com.ellerix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.PageIndicator;
import com.ixberio.navdrawer.PageSlidingTabStripFragment;

public class SampleCirclesDefault extends SherlockFragmentActivity {
	SharedPreferences sharedpreferences;
	public static final String MyPREFERENCES = "MyPrefs";
	TestFragmentAdapter mAdapter;
	ViewPager mPager;
	PageIndicator mIndicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple_circles);

		sharedpreferences = getSharedPreferences(MyPREFERENCES,
				Context.MODE_PRIVATE);

		// Only the key's presence is checked, so even an empty stored value counts as logged in.
		if (sharedpreferences.contains("login")) {
			System.out.println(sharedpreferences.getString("login", ""));

			Intent i = new Intent(this, PageSlidingTabStripFragment.class);
			startActivity(i);
		} else {
			mAdapter = new TestFragmentAdapter(getSupportFragmentManager());
			mPager = (ViewPager) findViewById(R.id.pager);
			mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);

			mPager.setAdapter(mAdapter);
			// The pager gets its adapter first, because the indicator reads the page count from
			// it.
			mIndicator.setViewPager(mPager);
		}

	}
}
