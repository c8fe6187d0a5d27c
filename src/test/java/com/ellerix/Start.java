/*
 * Builds one activity either from the package's launch intent or from the class named in the
 * activity property. It runs that activity through create, start and resume, then walks its view
 * tree depth-first and prints page positions and visible texts. Finally it prints the activity
 * that the screen starts, if any.
 */
package com.ellerix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app in Robolectric and prints what the screen shows; not one of the tests.
 * mvn -q test -Dtest=Start starts the launcher activity as the system would;
 * -Dactivity=com.zalvabex.LockScreenAppActivity1 starts that activity instead.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// This is null when -Dactivity is not given on the command line.
		String name = System.getProperty("activity");
		// getLaunchIntentForPackage resolves the activity that the manifest marks MAIN/LAUNCHER.
		// With setClassName, the property must hold a full class name from this app.
		Intent intent = name == null
				? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
				: new Intent().setClassName(app, name);
		// The class is loaded by name from the intent's component. An unknown name throws
		// ClassNotFoundException, and a class that is not an activity throws ClassCastException,
		// which is why start() declares throws Exception.
		Activity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
				intent).setup().get();
		// Lets work posted during setup, such as redirects or pager layout, run before anything is
		// printed.
		ShadowLooper.idleMainLooper();
		System.out.println("Activity: " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
		print(activity.getWindow().getDecorView());
		// peek leaves the intent queued, unlike getNextStartedActivity, so nothing is consumed.
		Intent next = shadowOf(activity).peekNextStartedActivity();
		if (next != null) {
			System.out.println("It starts: " + next);
		}
	}

	private static void print(View view) {
		// Stops at a view and all its children when the view or an ancestor is not visible, or
		// when it has no on-screen area, so hidden pages print nothing.
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		if (view instanceof ViewPager) {
			ViewPager pager = (ViewPager) view;
			// getCurrentItem counts from 0, so the first of five pages prints "Page 1 of 5".
			System.out.println("Page " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getCount());
		}
		// Buttons and EditTexts are TextViews too, so their text prints. Views with empty text are
		// skipped.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("Text: " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			// Children are visited in drawing order, so the printout follows the layout from top
			// to bottom.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
