/*
 * Builds the last intro page: it fills three text views with fixed text and sizes, and tapping the
 * first text view opens the sign-in screen.
 */
package com.ellerix;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;

public class TabFragment5 extends SherlockFragment {
	TextView tv1, tv2, tv3, tv4;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_tab_5, container, false);
		tv1 = (TextView) view.findViewById(R.id.textView1);
		tv2 = (TextView) view.findViewById(R.id.textView2);
		tv3 = (TextView) view.findViewById(R.id.textView3);
		tv4 = (TextView) view.findViewById(R.id.textView4);

		tv2.setText("Share the Love");
		// A size with no unit is read by TextView as scaled pixels.
		tv2.setTextSize(30);
		// The embedded newline forces a line break inside the message.
		tv3.setText("Invite your friends and don't \n ever let them miss out.");
		tv3.setTextSize(22);
		tv4.setText("Get started");
		tv4.setTextSize(22);

		tv1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getActivity(), signin.class);
				startActivity(i);

			}
		});

		return view;
	}


}
