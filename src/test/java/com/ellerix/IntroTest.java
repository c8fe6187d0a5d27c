/*
 * Robolectric tests of the first-launch flow. Paging through the five intro pages of
 * SampleCirclesDefault reaches sign-in. signin stores the account in MyPrefs and opens the tabs,
 * and it rejects a missing email. A launch with "login" already stored goes straight to the tabs.
 */
package com.ellerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.ixberio.navdrawer.PageSlidingTabStripFragment;
import com.viewpagerindicator.PageIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

	/**
	 * This is the same file name that signin writes through SampleCirclesDefault.MyPREFERENCES.
	 * Robolectric gives each test a fresh application, so values do not carry over from one test
	 * to the next.
	 */
	private SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs",
				Context.MODE_PRIVATE);
	}

	@Test
	public void firstLaunchPagesThroughFiveIntroPagesAndPageFiveOpensSignin() {
		SampleCirclesDefault activity = Robolectric.setupActivity(SampleCirclesDefault.class);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		assertEquals(5, pager.getAdapter().getCount());
		PageIndicator indicator = (PageIndicator) activity.findViewById(R.id.indicator);

		for (int page = 1; page < 5; page++) {
			// The indicator passes the page change on to its pager.
			indicator.setCurrentItem(page);
			// Runs main-thread work that was posted, so the pager has settled before its position
			// is checked.
			ShadowLooper.idleMainLooper();
			assertEquals(page, pager.getCurrentItem());
		}
		// textView1 on the fifth page is the link to sign-in. Robolectric records the started
		// intent instead of launching it, which is why the next line can read it.
		activity.findViewById(R.id.textView1).performClick();
		assertEquals(signin.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void signinStoresTheAccountAndOpensTheTabs() {
		// All four fields are filled, so every key that signin writes can be checked below.
		signin activity = Robolectric.setupActivity(signin.class);
		((EditText) activity.findViewById(R.id.email)).setText("ann@example.com");
		((EditText) activity.findViewById(R.id.password)).setText("secret");
		((EditText) activity.findViewById(R.id.gender)).setText("female");
		((EditText) activity.findViewById(R.id.birthday)).setText("1990-01-02");
		activity.findViewById(R.id.button1).performClick();

		SharedPreferences prefs = prefs();
		assertEquals("ann@example.com", prefs.getString("email1", null));
		assertEquals("secret", prefs.getString("password1", null));
		assertEquals("female", prefs.getString("gender", null));
		assertEquals("1990-01-02", prefs.getString("birthday", null));
		// "login" holds the email as well, which is what the fourth test relies on to skip the
		// intro.
		assertEquals("ann@example.com", prefs.getString("login", null));
		assertEquals(PageSlidingTabStripFragment.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void signinWithoutEmailStoresNothing() {
		// Only the password is set, so the empty email takes the early-return path.
		signin activity = Robolectric.setupActivity(signin.class);
		((EditText) activity.findViewById(R.id.password)).setText("secret");
		activity.findViewById(R.id.button1).performClick();

		// Neither the email key nor the others are written when the check fails.
		assertFalse(prefs().contains("login"));
		assertFalse(prefs().contains("password1"));
		assertEquals("Please enter email and password", ShadowToast.getTextOfLatestToast());
		// null means no activity was started, so the form stays open.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void launchWithLoginStoredOpensTheTabs() {
		// Committed before setupActivity, so SampleCirclesDefault sees the value in its onCreate.
		prefs().edit().putString("login", "ann@example.com").commit();
		SampleCirclesDefault activity = Robolectric.setupActivity(SampleCirclesDefault.class);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(PageSlidingTabStripFragment.class.getName(), next.getComponent().getClassName());
	}
}
