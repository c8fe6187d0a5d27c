/*
 * Activity that shows a ViewPager with two pages, MyAccount and paypal, and a TabPageIndicator
 * bound to that pager that draws one tab per title. Each time it is created it also starts
 * MyService.
 */
package com.ixberio.navdrawer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.ellerix.R;
import com.viewpagerindicator.TabPageIndicator;
import com.zalvabex.MyService;

/**
 * The signed-in screen: MyAccount and paypal under a tab strip. It starts MyService, which brings
 * up the lock screen whenever the screen goes off.
 */
public class PageSlidingTabStripFragment extends SherlockFragmentActivity {
	/**
	 * Its length sets the page count and its order sets the tab titles. getItem maps every
	 * position other than 0 to paypal, so a third title would give a second paypal page.
	 */
	static final String[] TITLES = { "My Account", "PayPal" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tabs);

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public Fragment getItem(int position) {
				// FragmentPagerAdapter calls this only when the FragmentManager does not already
				// hold a fragment for the position, so each page is created once per pager.
				return position == 0 ? new MyAccount() : new paypal();
			}

			@Override
			public CharSequence getPageTitle(int position) {
				// position always lies in 0..getCount()-1, because the pager asks only for the
				// pages it counted.
				return TITLES[position];
			}

			@Override
			public int getCount() {
				return TITLES.length;
			}
		});
		((TabPageIndicator) findViewById(R.id.indicator)).setViewPager(pager);

		// Each create of the activity calls this again. A service that is already running only
		// receives another start command; its onCreate does not run again, so the receiver is not
		// registered twice.
		startService(new Intent(this, MyService.class));
	}
}
