/*
 * Runs a lock screen that shows the day, date, month and time in a chosen colour over a chosen
 * background, and only goes to the home screen through a glow-pad target, a slide-to-unlock
 * control or a typed PIN. onCreate reads the saved password, colour and background, wires the
 * digit pad and starts the call-state listener. The ViewFlipper holds the pages: swipes move
 * between them, and page 1 is the PIN pad, shown first whenever a password is saved. The digit
 * buttons build `str` through insert, and del trims it. OK checks the display text against `pass`.
 * Back, volume, camera, power and home keys are swallowed, and an answered call closes the screen.
 */
package com.zalvabex;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import net.margaritov.preference.colorpicker.ColorPickerPreference;

import org.json.JSONObject;

public class hina extends CollapsableActivity implements
		GlowPadView.OnTriggerListener, SlideToUnlock.OnUnlockListener {
	/**
	 * Swipe limits in pixels and pixels per second, checked in MyGestureDetector.onFling.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	private GestureDetector gestureDetector;
	View.OnTouchListener gestureListener;
	StateListener phoneStateListener;

	private Animation slideLeftIn;
	private Animation slideLeftOut;
	private Animation slideRightIn;
	private Animation slideRightOut;

	/**
	 * `num` is the entered digits as an int; perform copies it into `numtemp` when the entry is
	 * cleared.
	 */
	int num, numtemp;
	/**
	 * Digits typed so far on the PIN pad; insert appends to it and del trims it.
	 */
	public String str = "";
	ImageView one, two, three, four, five, six, seven, eight, nine, zero, ok,
			del;
	ImageView iv1;
	TextView tv9, tv11, tv12, tv13, tv14, tv3;

	String str1, url1;
	EditText display;
	ImageView cancel;
	String birthday, lastname, firstname, gender, domain, bugdet, engaged,
			provider, filename, getpassword, adid, user_id, pass;
	Drawable d;
	ProgressDialog mProgressDialog;
	Boolean isInternetPresent = false;
	boolean yes;
	RelativeLayout relate;
	String background;

	SharedPreferences sharedpreferences;
	public static final String MyPREFERENCES = "MyPrefs";
	int color, counter = 1;
	private GlowPadView mGlowPadView;
	ViewFlipper viewFlipper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ashu);

		tv11 = (TextView) findViewById(R.id.textView1);
		tv12 = (TextView) findViewById(R.id.textViewc);
		tv13 = (TextView) findViewById(R.id.textView2);
		tv14 = (TextView) findViewById(R.id.textView3);
		tv9 = (TextView) findViewById(R.id.textView9);
		String day;
		Typeface type = Typeface.createFromAsset(getAssets(), "fonts/six.ttf");

		Calendar localCalendar = Calendar.getInstance(TimeZone.getDefault());
		day = localCalendar.getDisplayName(Calendar.DAY_OF_WEEK,
				Calendar.LONG, Locale.getDefault());

		localCalendar = Calendar.getInstance();
		String month = localCalendar.getDisplayName(Calendar.MONTH,
				Calendar.LONG, Locale.getDefault());

		SimpleDateFormat mdformat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

		Date currentLocalTime = new Date(0);

		System.out.println(mdformat.format(currentLocalTime));

		Calendar currentCalendarTime = Calendar.getInstance();
		System.out.println("heyyy" + mdformat.format(currentCalendarTime.getTime()));
		String str = mdformat.format(currentCalendarTime.getTime());
		// The pattern puts day-of-month at index 8–9 and "HH:mm" at 11–15, so the 7th at 09:05
		// gives "07" and "09:05".
		String date = str.substring(8, 10);
		String currtime = str.substring(11, 16);

		Calendar calendar = Calendar.getInstance();
		int hours = calendar.get(Calendar.HOUR_OF_DAY);
		int minutes = calendar.get(Calendar.MINUTE);
		System.out.println("Current Daay: " + day);
		System.out.println("Current Daay: " + month);
		System.out.println("Current Daay: " + date);
		System.out.println("Current Daay: " + currtime);
		tv11.setText(day);
		tv12.setText("THE " + date + "TH OF");
		// Hours are not padded but minutes are, so 9:05 shows as "9:05".
		tv14.setText(hours + ":" + String.format("%02d", minutes));
		tv13.setText(month);
		tv11.setTypeface(type);
		tv13.setTypeface(type);
		tv14.setTypeface(type);

		tv11.setTextSize(100);
		tv12.setTextSize(20);
		tv12.setTextColor(Color.WHITE);
		tv11.setTextColor(Color.WHITE);
		tv13.setTextColor(Color.WHITE);
		tv14.setTextColor(Color.WHITE);
		tv9.setTextColor(Color.WHITE);
		tv13.setTextSize(100);
		tv14.setTextSize(100);
		tv9.setTextSize(20);
		
		 SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
	     String slider= sp.getString("slider", "slide to unlcok");
	     System.out.println("slider is "+slider);



		viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper1);
		// load the animation
		slideLeftIn = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
		slideLeftOut = AnimationUtils
				.loadAnimation(this, R.anim.slide_left_out);
		slideRightIn = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
		slideRightOut = AnimationUtils.loadAnimation(this,
				R.anim.slide_right_out);

		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
	     // "yup or no" is the default when no password has been saved, and every later check
	     // treats that value as "no password".
	     pass= sharedPreferences.getString("password","yup or no");
	    String  network= sharedPreferences.getString("network","demonetwork");
	    System.out.println("tujhe dekha to ye jana sanam" + network); 

		mGlowPadView = (GlowPadView) findViewById(R.id.glow_pad_view);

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

		relate = (RelativeLayout) findViewById(R.id.related);

		sharedpreferences = getSharedPreferences(MyPREFERENCES,
				Context.MODE_PRIVATE);
		// Saved colour under key "yes", default 9; it replaces the white set earlier on tv11, tv13
		// and tv14.
		color = sharedpreferences.getInt("yes", 9);
		System.out.println("yahoo chahe mjhe koi junglee kahe" + color);

		gestureDetector = new GestureDetector(new MyGestureDetector());
		gestureListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};
		// with a password set, start on the PIN pad page
		if (!pass.equals("yup or no")) {
			// Page 1 of the flipper is the PIN pad, so unlocking needs the code from the start.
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
			@Override
			public void onClick(View v) {
				str1 = display.getText().toString();
				// Drops the last digit, for example "12" becomes "1"; once `str1` is empty the
				// display is cleared and perform resets the entry.
				if (hina.this.str.length() >= 1) {
					str1 = hina.this.str.substring(0, hina.this.str.length() - 1);
					display.setText(str1);
					hina.this.str = str1;
				}
				if (str1.length() < 1) {
					display.setText("");
					perform();
				}
			}
		});

		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The typed text must equal the saved password exactly; a match sends the user to
				// the home screen, and with no password saved, OK does nothing.
				getpassword = display.getText().toString();
				if(!pass.equals("yup or no")){
					if (pass.equals(getpassword)) {
						Intent i = new Intent(Intent.ACTION_MAIN);
						i.addCategory(Intent.CATEGORY_HOME);
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(i);
					} else {
						Toast.makeText(hina.this,
								"Please enter correct password", Toast.LENGTH_LONG)
								.show();
					}
					
				}
					}
		});

		String rgb=ColorPickerPreference.convertToRGB(color);
		System.out.println("aflatoon"+rgb);
		tv11.setTextColor(Color.parseColor(rgb));
		tv13.setTextColor(Color.parseColor(rgb));
		tv14.setTextColor(Color.parseColor(rgb));

		// Background image path from MyPrefs; Drawable.createFromPath returns null when the file
		// can't be decoded, and the layout then gets no background.
		background = sharedpreferences.getString("filepicker", "");
		System.out.println("hahahahahahaha" + background);
		File imgFile = new File(background);
		String stringFilePath = imgFile.getAbsolutePath();

		Drawable d1 = Drawable.createFromPath(stringFilePath);
		relate.setBackground(d1);

		mGlowPadView.setOnTriggerListener(this);
		mGlowPadView.setVibrateEnabled(false);
		mGlowPadView.setShowTargetsOnIdle(true);
		// finish() only schedules the close, so the service start and the call listener below
		// still run for a "kill" launch.
		if (getIntent() != null && getIntent().hasExtra("kill")
				&& getIntent().getExtras().getInt("kill") == 1)
			finish();

		startService(new Intent(hina.this, MyService.class));
		
		phoneStateListener = new StateListener();
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Registers for call-state changes so an answered call closes the lock screen; onDestroy
		// unregisters it.
		telephonyManager
				.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
			}

	/**
	 * Clears the typed digits and keeps the last parsed number in `numtemp`.
	 */
	protected void perform() {
		str = "";
		numtemp = num;
	}

	protected void insert(int i) {
		// Each tap appends one digit, and the display always shows the whole string, even past int
		// range such as "99999999999".
		str = str + Integer.toString(i);
		try {
			num = Integer.valueOf(str);
		} catch (NumberFormatException e) {
			// longer than an int: num keeps the last value that fitted
		}
		display.setText(str);
	}

	@Override
	public void onGrabbed(View v, int handle) {

	}

	@Override
	public void onReleased(View v, int handle) {
		// Redraws the glow-pad target hint after the handle is let go without triggering.
		mGlowPadView.ping();

	}

	@Override
	public void onTrigger(View v, int target) {
		final int resId = mGlowPadView.getResourceIdForTarget(target);
		// Only the home target acts; other targets fall through and are ignored.
		switch (resId) {
		case R.drawable.home: {
			// With no password the home target unlocks at once; otherwise it flips to the PIN pad.
			if (pass.equals("yup or no")) {
				Intent i = new Intent(Intent.ACTION_MAIN);
				i.addCategory(Intent.CATEGORY_HOME);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);
			} else {
				viewFlipper.setDisplayedChild(1);
			}

			break;
		}

		}
	}

	@Override
	public void onGrabbedStateChange(View v, int handle) {

	}

	@Override
	public void onFinishFinalAnimation() {

	}

	@Override
	public void onBackPressed() {

	}

	@Override
	protected void onPause() {
		// Dismisses any showing progress dialog so it is not left attached to a paused window.
		super.onPause();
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
		// Returning true consumes these keys, so they do nothing while this activity has focus.
		if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
				|| (keyCode == KeyEvent.KEYCODE_POWER)
				|| (keyCode == KeyEvent.KEYCODE_VOLUME_UP)
				|| (keyCode == KeyEvent.KEYCODE_CAMERA)
				|| (keyCode == KeyEvent.KEYCODE_HOME)) {
			return true;
		}
		return false;
	}

	public boolean dispatchKeyEvent(KeyEvent event) {
	     boolean res = false;
	     if(event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP)
	      {
	      }

	     else if(event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN)
	      {
	      }

	     else if(event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_MUTE)
	      {
	      }
	     else if(event.getKeyCode() == KeyEvent.KEYCODE_HOME)
	      {
	     	System.out.println("robinnnnnnnnnnnnnnnnn");

	      res=true;
	      }

	     // Home is consumed here without reaching super. Other keys go to super.dispatchKeyEvent,
	     // which passes the volume keys on to onKeyDown, where they are swallowed.
	     return res || super.dispatchKeyEvent(event);

	}

	public void onDestroy() {
		super.onDestroy();
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(
				phoneStateListener, PhoneStateListener.LISTEN_NONE);
	}

	@Override
	public void onUnlock() {
		Intent i = new Intent(Intent.ACTION_MAIN);
		i.addCategory(Intent.CATEGORY_HOME);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches outside child views go to the detector, so swipes can turn flipper pages.
		return gestureDetector.onTouchEvent(event);
	}

	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			try {
				// A fling drifting more than 250 px vertically is not treated as a horizontal
				// swipe.
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
					return false;
				} else {
					// right to left swipe
					if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
							&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
						viewFlipper.setInAnimation(slideLeftIn);
						viewFlipper.setOutAnimation(slideLeftOut);
						viewFlipper.showNext();
					} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
							&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
						// left to right swipe
						viewFlipper.setInAnimation(slideRightIn);
						viewFlipper.setOutAnimation(slideRightOut);
						viewFlipper.showPrevious();
					}
				}

			} catch (Exception e) {
			}
			// Always returns false, even after flipping; any exception during the check is
			// swallowed.
			return false;
		}

	}

	static JSONObject jObj = null;
	static String json = "";
	static InputStream is = null;

	class StateListener extends PhoneStateListener {
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);

			switch (state) {
			// When a call goes off-hook, the lock screen finishes so the call screen can be used.
			case TelephonyManager.CALL_STATE_OFFHOOK:
				System.out.println("call Activity off hook");
				finish();

				break;

			}
		}
	}
}
