/*
 * Shows a full-screen WebView that loads the URL passed in the launching intent's "cat" extra.
 */
package com.zalvabex;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.ellerix.R;

public class webactivity extends Activity{
	WebView wv1;
	String cat;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web1);
		// The launching intent must carry extras, and "cat" is loaded as the URL.
		cat=getIntent().getExtras().getString("cat");
		System.out.println(cat);
		wv1=(WebView)findViewById(R.id.webView1);
		wv1.loadUrl(cat);
	}
	
}
