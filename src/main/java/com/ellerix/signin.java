/*
 * Activity behind the sign-in form. When button1 is pressed it reads the email and password and
 * stops with a toast if either is empty. Otherwise it writes all four fields, plus the email again
 * under "login", in one commit, then opens the tab screen and finishes itself.
 */
package com.ellerix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixberio.navdrawer.PageSlidingTabStripFragment;

/**
 * Sign-in form, opened from the last intro page. It stores the account in "MyPrefs" under the keys
 * that MyAccount and paypal read, and "login", which SampleCirclesDefault checks.
 */
public class signin extends Activity {
	EditText email, password, gender, birthday;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.signin);
		email = (EditText) findViewById(R.id.email);
		password = (EditText) findViewById(R.id.password);
		gender = (EditText) findViewById(R.id.gender);
		birthday = (EditText) findViewById(R.id.birthday);

		findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String email1 = email.getText().toString();
				String password1 = password.getText().toString();
				// Only email and password are checked, so gender and birthday can be saved as
				// empty strings. Whitespace counts as input, so an email of " " passes this check.
				if (email1.length() == 0 || password1.length() == 0) {
					Toast.makeText(signin.this, "Please enter email and password",
							Toast.LENGTH_LONG).show();
					return;
				}
				// commit() writes synchronously, so the tab screen started two lines down already
				// reads the new values when its fragments load them.
				getSharedPreferences(SampleCirclesDefault.MyPREFERENCES, Context.MODE_PRIVATE)
						.edit().putString("email1", email1)
						.putString("password1", password1)
						.putString("gender", gender.getText().toString())
						.putString("birthday", birthday.getText().toString())
						.putString("login", email1).commit();
				startActivity(new Intent(signin.this, PageSlidingTabStripFragment.class));
				// Finishing takes the form off the back stack, so Back from the tab screen does
				// not return to it.
				finish();
			}
		});
	}
}
