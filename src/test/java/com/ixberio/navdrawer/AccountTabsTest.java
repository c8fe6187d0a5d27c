/*
 * Robolectric test of the tab screen. It checks the two tab titles, the stored email, gender and
 * birthday on the My Account page, switching to PayPal by clicking its tab, and the start of
 * MyService.
 */
package com.ixberio.navdrawer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellerix.R;
import com.zalvabex.MyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AccountTabsTest {

	@Test
	public void tabsShowTheStoredAccountAndStartTheLockService() {
		// Written before setupActivity, so the fragments read these values when the pager creates
		// them.
		RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
				.edit().putString("email1", "ann@example.com").putString("gender", "female")
				.putString("birthday", "1990-01-02").commit();
		PageSlidingTabStripFragment activity = Robolectric
				.setupActivity(PageSlidingTabStripFragment.class);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);

		// The indicator's first child holds one TextView per tab, in TITLES order.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.indicator)).getChildAt(0);
		assertEquals("My Account", ((TextView) tabs.getChildAt(0)).getText().toString());
		assertEquals("PayPal", ((TextView) tabs.getChildAt(1)).getText().toString());
		// ViewPager keeps one page on each side of the current one by default, so both pages
		// already exist as children 0 and 1, in the order they were created.
		TextView email = (TextView) pager.getChildAt(0).findViewById(R.id.textView3);
		assertEquals("ann@example.com", email.getText().toString());
		// textView5 and textView7 are expected to hold the gender and birthday written above.
		assertEquals("female", ((TextView) pager.getChildAt(0).findViewById(R.id.textView5)).getText().toString());
		assertEquals("1990-01-02", ((TextView) pager.getChildAt(0).findViewById(R.id.textView7)).getText().toString());

		// Clicking a tab makes the indicator set the pager's current item. The looper is then
		// idled so the change is applied.
		tabs.getChildAt(1).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(1, pager.getCurrentItem());
		// The PayPal page also shows the stored email in its own textView3.
		assertEquals("ann@example.com",
				((TextView) pager.getChildAt(1).findViewById(R.id.textView3)).getText().toString());

		// Robolectric records startService calls, and MyService is the only one the activity
		// starts.
		assertEquals(MyService.class.getName(),
				shadowOf(activity).getNextStartedService().getComponent().getClassName());
	}
}
