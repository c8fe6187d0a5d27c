/*
 * Robolectric tests of the lock screens. They cover MyService's screen-off launch, and
 * LockScreenAppActivity1's date, network text, glow pad, swipe, PIN pad and slider. They also
 * cover the clock setting that opens hina, the key and call guards, the "kill" extra and the
 * collapse on restart. The helpers at the top drive views with synthetic touch events and write
 * the default shared preferences ("password", "network", "clock") that each test sets up first.
 */
package com.zalvabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ellerix.R;
import com.example.kickstart.app.lists.CollapsableActivity;
import com.fima.glowpadview.GlowPadView;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

	private static void touch(View view, int action, float x, float y, long time) {
		// The arguments are a down time of 0, the event time, the action, the coordinates and a
		// meta state of 0. Every gesture therefore starts at time 0, and the times passed in only
		// order its steps.
		MotionEvent event = MotionEvent.obtain(0, time, action, x, y, 0);
		// dispatchTouchEvent takes the same path as a real touch, so listeners and onTouchEvent
		// overrides both see the event.
		view.dispatchTouchEvent(event);
		// Returns the event to the MotionEvent pool once it has been delivered.
		event.recycle();
	}

	/** Drags the glow pad's handle onto its first target, the one on the right. */
	static void dragToHome(Activity activity) {
		// Runs pending layout work first, so getWidth and getHeight are real sizes and not 0.
		ShadowLooper.idleMainLooper();
		GlowPadView pad = (GlowPadView) activity.findViewById(R.id.glow_pad_view);
		float x = pad.getWidth() / 2f, y = pad.getHeight() / 2f;
		// The target sits three radii right of the centre, with a radius of min(width, height)/8,
		// as the GlowPadView stub places target 0. For an 800x400 pad the centre is (400, 200) and
		// the target is (550, 200).
		float target = x + 3 * Math.min(pad.getWidth(), pad.getHeight()) / 8f;
		// The press starts at the centre, within one radius of it, so the pad grabs the handle
		// instead of ignoring the touch.
		touch(pad, MotionEvent.ACTION_DOWN, x, y, 0);
		touch(pad, MotionEvent.ACTION_MOVE, target, y, 10);
		// Letting go within a radius of target 0 fires onTrigger for index 0.
		touch(pad, MotionEvent.ACTION_UP, target, y, 20);
	}

	/** Slides the slider of the first page from its start to the given share of its width. */
	static void slide(Activity activity, float share) {
		ShadowLooper.idleMainLooper();
		// The first page of the flipper is expected to hold the slider as its third child, index
		// 2.
		ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.viewFlipper1)).getChildAt(0);
		View slider = page.getChildAt(2);
		float y = slider.getHeight() / 2f;
		// A SeekBar's track starts at its left padding, so the press lands at progress 0.
		touch(slider, MotionEvent.ACTION_DOWN, slider.getPaddingLeft(), y, 0);
		// With share 1 the finger ends at the right edge, past the end of the track, and SeekBar
		// clamps progress to max. With 0.4 it stops well short of max.
		touch(slider, MotionEvent.ACTION_MOVE, slider.getWidth() * share, y, 10);
		touch(slider, MotionEvent.ACTION_UP, slider.getWidth() * share, y, 20);
	}

	static void assertWentHome(Activity activity) {
		// getNextStartedActivity removes the intent from the queue, so a later assertWentHome
		// checks only a newer start.
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** What the clock screen shows at that time: day, date, month and time. */
	static String clockText(Calendar c) {
		// Builds, for example, "Monday THE 05TH OF March 9:07". %02d pads the day, so 5 gives
		// "05", and "TH" follows every day. The hour is not padded but the minute is. Names come
		// from the default locale, as on the screen.
		return c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())
				+ String.format(" THE %02dTH OF ", c.get(Calendar.DAY_OF_MONTH))
				+ c.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
				+ String.format(" %d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
	}

	static void setPassword(String password) {
		// The lock screens read the PIN from the default shared preferences, not from MyPrefs.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("password", password).commit();
	}

	@Test
	public void screenOffBringsUpTheLockScreenWhileTheServiceRuns() {
		Application app = RuntimeEnvironment.getApplication();
		ServiceController<MyService> service = Robolectric
				.buildService(MyService.class).create();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// Delivers the queued broadcast to the registered receiver.
		ShadowLooper.idleMainLooper();
		// The receiver starts the activity from the service's context, and the test reads that
		// start from the application's shadow.
		Intent lock = shadowOf(app).getNextStartedActivity();
		assertEquals(LockScreenAppActivity1.class.getName(), lock.getComponent().getClassName());
		// The flag is required because the start does not come from an activity.
		assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		// destroy() runs onDestroy, which unregisters the receiver, so the second broadcast starts
		// nothing.
		service.destroy();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void lockScreenWithoutPasswordShowsDateAndNetworkAndGlowPadGoesHome() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("network", "Home WiFi").commit();
		LockScreenAppActivity1 activity = Robolectric.setupActivity(LockScreenAppActivity1.class);
		// The date line uses the default medium date format of the current day.
		assertEquals(DateFormat.getDateInstance().format(new Date()), text(activity, R.id.textViewdate));
		// textView3 shows the "network" preference as stored.
		assertEquals("Home WiFi", text(activity, R.id.textView3));
		ViewFlipper flipper = (ViewFlipper) activity.findViewById(R.id.viewFlipper1);
		assertEquals(0, flipper.getDisplayedChild());

		// With no password stored, the glow pad's first target goes home directly.
		dragToHome(activity);
		assertWentHome(activity);

		// a right-to-left swipe outside the handle turns to the PIN page
		View screen = activity.getWindow().getDecorView();
		// The move runs from x 300 to 20 at a constant y of 70, 280 px to the left in 40 ms.
		touch(screen, MotionEvent.ACTION_DOWN, 300, 70, 0);
		touch(screen, MotionEvent.ACTION_MOVE, 200, 70, 20);
		touch(screen, MotionEvent.ACTION_UP, 20, 70, 40);
		// Page 1 of the flipper is the PIN pad.
		assertEquals(1, flipper.getDisplayedChild());
	}

	@Test
	public void pinPadChecksTheStoredPassword() {
		setPassword("1234");
		LockScreenAppActivity1 activity = Robolectric.setupActivity(LockScreenAppActivity1.class);
		ViewFlipper flipper = (ViewFlipper) activity.findViewById(R.id.viewFlipper1);
		// Makes sure the glow pad page is showing before the drag.
		flipper.setDisplayedChild(0);
		dragToHome(activity);
		// With a password stored, the same target turns to the PIN page instead of going home, and
		// starts nothing.
		assertEquals(1, flipper.getDisplayedChild());
		assertNull(shadowOf(activity).getNextStartedActivity());

		EditText display = (EditText) activity.findViewById(R.id.editText1);
		// The assertion below shows these keys type 1, 2, 3 and 5 in order.
		for (int key : new int[] { R.id.i1, R.id.imageView1, R.id.imageView2, R.id.i5 }) {
			activity.findViewById(key).performClick();
		}
		// iii submits the entry. "1235" does not match "1234", so only the toast appears.
		activity.findViewById(R.id.iii).performClick();
		assertEquals("1235", display.getText().toString());
		assertEquals("Please enter correct password", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// icross removes the last digit, turning "1235" into "123", and i4 then makes "1234".
		activity.findViewById(R.id.icross).performClick();
		activity.findViewById(R.id.i4).performClick();
		assertEquals("1234", display.getText().toString());
		activity.findViewById(R.id.iii).performClick();
		assertWentHome(activity);

		// the field cleared from the keyboard, then the pad, past an int
		display.setText("");
		activity.findViewById(R.id.icross).performClick();
		for (int i = 0; i < 8; i++) {
			activity.findViewById(R.id.i1).performClick();
		}
		assertEquals("12311111111", display.getText().toString());
	}

	@Test
	public void sliderUnlocksOnlyAtTheEnd() {
		LockScreenAppActivity1 activity = Robolectric.setupActivity(LockScreenAppActivity1.class);
		// A slide to 40% of the width ends below max, so SlideToUnlock only resets.
		slide(activity, 0.4f);
		assertNull(shadowOf(activity).getNextStartedActivity());
		// A slide to the full width ends at max, which unlocks and goes home.
		slide(activity, 1f);
		assertWentHome(activity);
	}

	@Test
	public void clockSettingOpensTheClockScreen() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("clock", true).commit();
		LockScreenAppActivity1 lock = Robolectric.setupActivity(LockScreenAppActivity1.class);
		Intent clock = shadowOf(lock).getNextStartedActivity();
		assertEquals(hina.class.getName(), clock.getComponent().getClassName());

		// A ten-digit PIN, entered below as i4 then imageView1 five times ("42" × 5).
		setPassword("4242424242");
		Calendar before = Calendar.getInstance();
		// hina is built from the intent that the lock screen started, as the system would build
		// it.
		hina activity = Robolectric.buildActivity(hina.class, clock).setup().get();
		// The test reads the time before and after setup, so a minute that rolls over during setup
		// still matches one of the two texts.
		Calendar after = Calendar.getInstance();
		TextView day = (TextView) activity.findViewById(R.id.textView1);
		TextView time = (TextView) activity.findViewById(R.id.textView3);
		// Both the day and the time are drawn in the fonts/six.ttf asset.
		assertEquals("fonts/six.ttf", shadowOf(day.getTypeface()).getFontDescription().getFamilyName());
		assertEquals("fonts/six.ttf", shadowOf(time.getTypeface()).getFontDescription().getFamilyName());
		// The four views are joined with spaces in the same order that clockText builds its text.
		String shown = day.getText() + " " + text(activity, R.id.textViewc) + " "
				+ text(activity, R.id.textView2) + " " + time.getText();
		assertTrue(shown, shown.equals(clockText(before)) || shown.equals(clockText(after)));

		ViewFlipper flipper = (ViewFlipper) activity.findViewById(R.id.viewFlipper1);
		// With a password stored, hina opens on page 1, the PIN pad.
		assertEquals(1, flipper.getDisplayedChild());
		for (int i = 0; i < 5; i++) {
			activity.findViewById(R.id.i4).performClick();
			activity.findViewById(R.id.imageView1).performClick();
		}
		activity.findViewById(R.id.iii).performClick();
		assertWentHome(activity);
		// hina, like the lock screen, swallows volume keys.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

		flipper.setDisplayedChild(0);
		// The slider on page 0 of hina also unlocks and goes home.
		slide(activity, 1f);
		assertWentHome(activity);
	}

	@Test
	public void guardsSwallowKeysAndFinishOnCallOrKill() {
		ActivityController<LockScreenAppActivity1> controller = Robolectric
				.buildActivity(LockScreenAppActivity1.class).setup();
		LockScreenAppActivity1 activity = controller.get();
		// Back is swallowed, so the lock screen stays open.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		for (int key : new int[] { KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_VOLUME_UP,
				KeyEvent.KEYCODE_POWER, KeyEvent.KEYCODE_CAMERA, KeyEvent.KEYCODE_HOME }) {
			// onKeyDown reports these keys as handled, including power and home.
			assertTrue(activity.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key)));
		}
		// Other keys, such as A, are passed on unhandled.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		// Home and volume keys are also consumed at dispatchKeyEvent, before any view sees them.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));

		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// An off-hook call state reaches the screen's phone-state listener, which finishes the
		// lock screen so the call can be used.
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertTrue(activity.isFinishing());
		// a destroyed screen no longer hears calls
		for (Class<? extends Activity> screen : Arrays.asList(LockScreenAppActivity1.class, hina.class)) {
			// The state is reset to idle first, so the off-hook set two lines down is a real
			// change that listeners hear.
			shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
			Activity gone = Robolectric.buildActivity(screen).setup().pause().stop().destroy().get();
			shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
			// The destroyed screen is not finishing, which shows its listener was removed in
			// destroy.
			assertFalse(gone.isFinishing());
		}

		Intent kill = new Intent(RuntimeEnvironment.getApplication(), LockScreenAppActivity1.class)
				.putExtra("kill", 1);
		assertTrue(Robolectric.buildActivity(LockScreenAppActivity1.class, kill).create().get().isFinishing());
	}

	@Test
	public void restartCollapsesUnlessSomethingWasLaunched() {
		ActivityController<LockScreenAppActivity1> idle = Robolectric
				.buildActivity(LockScreenAppActivity1.class).setup();
		// A restart after stop, with nothing launched in between, finishes the screen with the
		// result COLLAPSE_BACK.
		idle.pause().stop().restart();
		assertTrue(idle.get().isFinishing());
		assertEquals(CollapsableActivity.COLLAPSE_BACK, shadowOf(idle.get()).getResultCode());

		ActivityController<LockScreenAppActivity1> launched = Robolectric
				.buildActivity(LockScreenAppActivity1.class).setup();
		// Unlocking with the slider starts home, which counts as a launch, so the restart that
		// follows leaves the screen open.
		slide(launched.get(), 1f);
		launched.pause().stop().restart();
		assertFalse(launched.get().isFinishing());
	}
}
