/*
 * Shows the amain layout from the com.ellerix resources and does nothing else.
 */
package com.zalvabex;

import android.app.Activity;
import android.os.Bundle;

import com.ellerix.R;

public class A extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.amain);
	}

}
