/*
 * Smoke tests of two simple screens. webactivity loads the URL from its "cat" extra into webView1,
 * and A inflates a layout that contains amain.
 */
package com.zalvabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.ellerix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void webActivityLoadsTheGivenUrl() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), webactivity.class)
				.putExtra("cat", "http://127.0.0.1/");
		webactivity activity = Robolectric.buildActivity(webactivity.class, intent).setup().get();
		WebView web = (WebView) activity.findViewById(R.id.webView1);
		assertEquals("http://127.0.0.1/", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void screenAShowsItsLayout() {
		// setupActivity runs create, start and resume, so the layout has been inflated by the time
		// findViewById runs.
		assertNotNull(Robolectric.setupActivity(A.class).findViewById(R.id.amain));
	}
}
