/*
 * Runs a full-screen lock screen that shows a clock, the date and a network label, and unlocks
 * through a glow pad, a slide control or a numeric keypad, depending on whether a password is
 * stored. onCreate reads settings from the default preferences and from the MyPrefs file, wires
 * the keypad, and starts a service and a call-state listener. Keypad taps build a digit string in
 * str through insert, delete trims it, and OK compares the on-screen text with the stored
 * password. Every successful unlock launches the home screen rather than finishing this activity,
 * while an off-hook call finishes it.
 */
package com.zalvabex;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AnalogClock;
import android.widget.DigitalClock;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.example.kickstart.app.lists.CollapsableActivity;
import com.fima.glowpadview.GlowPadView;
import com.ellerix.R;

import java.io.File;
import java.io.InputStream;
import java.text.DateFormat;
import java.util.Date;

import net.margaritov.preference.colorpicker.ColorPickerPreference;

import org.json.JSONObject;

public class LockScreenAppActivity1 extends CollapsableActivity implements
		GlowPadView.OnTriggerListener, SlideToUnlock.OnUnlockListener {

	private Animation slideLeftIn;
	private Animation slideLeftOut;
	private Animation slideRightIn;
	private Animation slideRightOut;

	/**
	 * Fling limits in pixels, with velocity in pixels per second; onFling needs more than 120 px
	 * of horizontal travel, under 250 px of vertical drift and more than 200 px/s of horizontal
	 * speed.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;

	ViewFlipper viewFlipper;
	ImageView one, two, three, four, five, six, seven, eight, nine, zero, ok,
			del, cancel;
	AnalogClock analogClock;
	TextView tv1, tv2, tv3, tv4;
	DigitalClock digitalClock;
	ProgressDialog mProgressDialog;
	ImageView iv1;
	Drawable d;
	/**
	 * Name of the private preferences file holding the clock colour under "yes" and the background
	 * image path under "filepicker"; the password and network label come from the default
	 * preferences instead.
	 */
	public static final String MyPREFERENCES = "MyPrefs";
	SharedPreferences sharedpreferences;
	/**
	 * Integer value of the digits typed so far, refreshed by insert only while str still parses as
	 * an int.
	 */
	int num;
	int numtemp;

	String background;
	RelativeLayout relate;
	boolean yes;
	String getpassword, pass;
	int color;
	int counter = 1;

	String filename;

	String firstname, lastname, adid, gender, birthday, domain, user_id,
			engaged, bugdet, provider;
	static InputStream is = null;
	static JSONObject jObj = null;
	static String json = "";
	Boolean isInternetPresent = false;

	String str1, url1;

	EditText display;

	/**
	 * Digits typed on the keypad; insert appends to it and the delete handler trims it, so it
	 * mirrors the EditText.
	 */
	public String str = "";

	protected void onResume() {
		super.onResume();
	}

	private GlowPadView mGlowPadView;

	private GestureDetector gestureDetector;
	View.OnTouchListener gestureListener;
	PhoneStateListener phoneStateListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fullscreen flag is added before setContentView so the first layout pass already
		// hides the status bar.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// clock screen switched on or off in the settings
		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		Boolean on_off = sharedPrefs.getBoolean("clock", false);

		// When the clock screen is enabled, the hina activity is started on top, but this activity
		// still builds its own layout below it.
		if (on_off) {
			Intent i = new Intent(this, hina.class);

			startActivity(i);

		}
		setContentView(R.layout.main1);

		String slider = sharedPrefs.getString("slider", "slide to unlcok");
		System.out.println("slider is " + slider);

		viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper1);
		analogClock = (AnalogClock) findViewById(R.id.analogClock1);

		digitalClock = (DigitalClock) findViewById(R.id.digitalClock1);
		// slide animations for the flipper
		slideLeftIn = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
		slideLeftOut = AnimationUtils
				.loadAnimation(this, R.anim.slide_left_out);
		slideRightIn = AnimationUtils
				.loadAnimation(this, R.anim.slide_right_in);
		slideRightOut = AnimationUtils.loadAnimation(this,
				R.anim.slide_right_out);

		// get from preference settings
		pass = sharedPrefs.getString("password", "yup or no");
		String network = sharedPrefs.getString("network", "demonetwork");
		System.out.println("tujhe dekha to ye jana sanam" + network);
		mGlowPadView = (GlowPadView) findViewById(R.id.glow_pad_view);

		tv1 = (TextView) findViewById(R.id.textViewdate);
		relate = (RelativeLayout) findViewById(R.id.relate);
		tv2 = (TextView) findViewById(R.id.textView1);
		tv3 = (TextView) findViewById(R.id.textView2);
		tv4 = (TextView) findViewById(R.id.textView3);
		tv4.setText(network);

		display = (EditText) findViewById(R.id.editText1);

		one = (ImageView) findViewById(R.id.i1);
		two = (ImageView) findViewById(R.id.imageView1);
		three = (ImageView) findViewById(R.id.imageView2);
		four = (ImageView) findViewById(R.id.i4);
		five = (ImageView) findViewById(R.id.i5);
		six = (ImageView) findViewById(R.id.i6);
		seven = (ImageView) findViewById(R.id.i7);
		eight = (ImageView) findViewById(R.id.i8);
		nine = (ImageView) findViewById(R.id.i9);
		zero = (ImageView) findViewById(R.id.i0);
		ok = (ImageView) findViewById(R.id.iii);
		del = (ImageView) findViewById(R.id.icross);
		cancel = (ImageView) findViewById(R.id.imageView3);
		// relate was already looked up from R.id.relate; this later lookup replaces it, so the
		// background image below goes onto the R.id.related layout.
		relate = (RelativeLayout) findViewById(R.id.related);

		sharedpreferences = getSharedPreferences(MyPREFERENCES,
				Context.MODE_PRIVATE);

		// get the color from the preference
		color = sharedpreferences.getInt("yes", 9);
		System.out.println("yahoo chahe mjhe koi junglee kahe" + color);

		// Gesture detection
		gestureDetector = new GestureDetector(new MyGestureDetector());
		gestureListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (gestureDetector.onTouchEvent(event)) {
					return true;
				}
				return false;
			}
		};

		// with a stored password the keypad page is shown, otherwise the
		// glow pad unlocks
		if (!pass.equals("yup or no")) {
			// Child 1 of the flipper is the keypad page, so a stored password opens straight onto
			// the keypad; with the default value the first page and its glow pad stay shown.
			viewFlipper.setDisplayedChild(1);

		}

		one.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				insert(1);

			}
		});

		two.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				insert(2);

			}
		});
		three.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				insert(3);

			}
		});
		four.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				insert(4);

			}
		});
		five.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				insert(5);

			}
		});

		six.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				insert(6);

			}
		});

		seven.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				insert(7);

			}
		});

		eight.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				insert(8);

			}
		});

		nine.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				insert(9);

			}
		});

		zero.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				insert(0);
			}
		});

		del.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Example: with str "12", one press gives "1" on screen and in str; a second press
				// gives "", so the empty check below also clears the screen and calls perform. If
				// str is already empty, str1 keeps whatever text the screen shows.
				str1 = display.getText().toString();
				if (str.length() >= 1) {
					str1 = str.substring(0, str.length() - 1);
					display.setText(str1);
					str = str1;

				}

				if (str1.length() < 1) {
					display.setText("");
					perform();

				}

			}
		});

		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The comparison uses the EditText contents, not str, so it matches whatever the
				// field currently holds; with no stored password the OK button does nothing.
				getpassword = display.getText().toString();
				if (!pass.equals("yup or no")) {
					if (pass.equals(getpassword)) {

						// Unlocking brings the home screen to the front with a new-task flag
						// instead of calling finish, so this activity stays alive behind it.
						Intent startMain = new Intent(Intent.ACTION_MAIN);

						startMain.addCategory(Intent.CATEGORY_HOME);

						startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

						startActivity(startMain);
					} else {
						Toast.makeText(LockScreenAppActivity1.this,
								"Please enter correct password",
								Toast.LENGTH_LONG).show();

					}

				}

			}
		});

		// The library turns the saved colour int into a colour string that Color.parseColor can
		// read; the same string colours the date text at the end of onCreate.
		String s = ColorPickerPreference.convertToRGB(color);
		System.out.println("aflatoon" + s);
		analogClock.setBackgroundColor(Color.parseColor(s));

		background = sharedpreferences.getString("filepicker", "");
		System.out.println("hahahahahahaha" + background);

		File f = new File(background);

		Drawable d = Drawable.createFromPath(f.getAbsolutePath());
		relate.setBackground(d);

		mGlowPadView.setOnTriggerListener(this);

		mGlowPadView.setVibrateEnabled(false);

		mGlowPadView.setShowTargetsOnIdle(true);

		digitalClock.setVisibility(View.INVISIBLE);

		// finish() only schedules the activity to close, so the rest of onCreate, including
		// starting the service and registering the call listener, still runs when the kill extra
		// equals 1.
		if (getIntent() != null && getIntent().hasExtra("kill")
				&& getIntent().getExtras().getInt("kill") == 1) {
			finish();

		}
		Intent serviceIntent = new Intent(LockScreenAppActivity1.this,
				MyService.class);
		startService(serviceIntent);

		phoneStateListener = new StateListener();
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// The listener is registered here and removed in onDestroy with LISTEN_NONE; both calls
		// pass the same phoneStateListener object.
		telephonyManager.listen(phoneStateListener,
				PhoneStateListener.LISTEN_CALL_STATE);

		// The date uses the device locale's default date format and is set once, so it doesn't
		// change while the activity stays open.
		String ct = DateFormat.getDateInstance().format(new Date());
		tv1.setText(ct);
		tv1.setTextColor(Color.parseColor(s));

	}

	/**
	 * Clears the digit buffer so the next insert starts a new number, and copies the last parsed
	 * value into numtemp.
	 */
	protected void perform() {
		str = "";
		numtemp = num;
	}

	/**
	 * Appends one digit and reparses the whole string; for example, str "12" plus 3 gives "123"
	 * and num 123. From "2147483647" one more digit overflows an int and the parse fails.
	 */
	protected void insert(int i) {

		str = str + Integer.toString(i);
		try {
			num = Integer.valueOf(str);
		} catch (NumberFormatException e) {
			// longer than an int: num keeps the last value that fitted
		}
		// to display it on screen
		display.setText(str);

	}

	public void onGrabbed(View v, int handle) {
	}

	public void onReleased(View v, int handle) {

		mGlowPadView.ping();

	}

	public void onTrigger(View v, final int target) {
		// The pad reports a target index; mapping it to the target's drawable id lets the switch
		// react only to the home target and ignore every other target.
		final int resId = mGlowPadView.getResourceIdForTarget(target);
		switch (resId) {
		case R.drawable.home:

			if (pass.equals("yup or no")) {

				Intent startMain = new Intent(Intent.ACTION_MAIN);

				startMain.addCategory(Intent.CATEGORY_HOME);

				startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				startActivity(startMain);
			}
			else
			{
				// With a password set, the home target never unlocks; it only moves the flipper to
				// the keypad page.
				viewFlipper.setDisplayedChild(1);
			}


			break;
		}

	}

	public void onGrabbedStateChange(View v, int handle) {

	}

	public void onFinishFinalAnimation() {
	}

	@Override
	public void onBackPressed() {

	}

	@Override
	protected void onPause() {
		super.onPause();
		// The dialog is dismissed and dropped on pause so it isn't left attached to a window that
		// is going away.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
		mProgressDialog = null;
	}

	@Override
	protected void onStop() {

		super.onStop();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// swallow volume, power, camera and home keys; other keys are not handled
		boolean blnIsEventHandled = (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
				|| (keyCode == KeyEvent.KEYCODE_POWER)
				|| (keyCode == KeyEvent.KEYCODE_VOLUME_UP)
				|| (keyCode == KeyEvent.KEYCODE_CAMERA)
				|| (keyCode == KeyEvent.KEYCODE_HOME);

		return blnIsEventHandled;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		// the home key is reported as handled; other keys go on to onKeyDown
		boolean blnIsEventHandled;
		// Power and volume-down are passed straight to the default dispatch, which hands them on
		// to onKeyDown, where both are consumed.
		if ((event.getKeyCode() == KeyEvent.KEYCODE_POWER)
				|| (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN)) {
			blnIsEventHandled = false;

		} else {
			if (event.getKeyCode() == KeyEvent.KEYCODE_HOME) {
				System.out.println("homekeyyyyyyyyyyyyyy");
				blnIsEventHandled = true;

			} else
				blnIsEventHandled = false;

		}
		// For the home key the short-circuit skips super entirely, so onKeyDown never sees it from
		// here.
		return blnIsEventHandled || super.dispatchKeyEvent(event);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(
				phoneStateListener, PhoneStateListener.LISTEN_NONE);

	}

	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			try {
				// A swipe that drifts more than 250 px vertically is ignored. Example: start at
				// x=400 and end at x=200 at -800 px/s; travel is 200 > 120 and speed is 800 > 200,
				// so the next page slides in from the right.
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
					return false;

				// right to left swipe
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					viewFlipper.setInAnimation(slideLeftIn);
					viewFlipper.setOutAnimation(slideLeftOut);
					viewFlipper.showNext();

				} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					viewFlipper.setInAnimation(slideRightIn);
					viewFlipper.setOutAnimation(slideRightOut);
					viewFlipper.showPrevious();

				}
			} catch (Exception e) {
				// nothing
			}
			// Returns false even after flipping, so onTouchEvent and the touch listener report the
			// gesture as not consumed.
			return false;
		}
	}

	class StateListener extends PhoneStateListener {

		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);

			switch (state) {

			// When a call goes off hook the lock screen finishes, so it stops covering the call
			// screen; ringing and idle states are ignored.
			case TelephonyManager.CALL_STATE_OFFHOOK:
				System.out.println("call Activity off hook");

				finish();

				break;

			}
		}
	}

	@Override
	public void onUnlock() {

		// The slide control unlocks without looking at pass, launching home the same way as the
		// keypad and the glow pad.
		Intent startMain = new Intent(Intent.ACTION_MAIN);

		startMain.addCategory(Intent.CATEGORY_HOME);

		startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		startActivity(startMain);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches that no child view handled reach the gesture detector here, and flings are the
		// only gestures it acts on.
		if (gestureDetector.onTouchEvent(event))
			return true;
		else
			return false;
	}
}
