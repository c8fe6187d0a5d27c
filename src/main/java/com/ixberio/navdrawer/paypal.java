/*
 * Builds the fragment for layout sc5 by reading the same "MyPrefs" profile keys as the account
 * screen and showing only the stored email in textView3. Missing keys read as empty strings, so
 * the text view is blank when no email has been saved.
 */
package com.ixberio.navdrawer;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.ellerix.R;

public class paypal extends SherlockFragment{

	public static final String MyPREFERENCES = "MyPrefs" ;
	SharedPreferences sharedpreferences;
	
	String user_id, firstname, lastname, gender, bugdet, birthday, email1, password1;
	private LocationManager locationManager;
	
	public paypal() {
        // Empty constructor required for fragment subclasses
    }
	
	 @Override

     public View onCreateView(LayoutInflater inflater, ViewGroup container,
    		 Bundle savedInstanceState) {

		 
			// Inflated first because the text view lookup below searches this tree; with
			// attachToRoot false the container only supplies layout parameters.
			View rootView = inflater.inflate(R.layout.sc5, container, false);
			
			sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES,
	 				Context.MODE_PRIVATE);
	         
	         user_id =sharedpreferences.getString("id","");
	         firstname = sharedpreferences.getString("firstname","");
	         lastname = sharedpreferences.getString("lastname","");
	         gender=sharedpreferences.getString("gender","");
	         bugdet=sharedpreferences.getString("bugdet","");
	         birthday =sharedpreferences.getString("birthday","");
	         email1 = sharedpreferences.getString("email1","");
	         password1 =sharedpreferences.getString("password1","");
			
			
			TextView tv3 = (TextView)rootView.findViewById(R.id.textView3);
			
			// Only email1 reaches the screen; the other values read above stay in this fragment's
			// fields.
			tv3.setText(email1);
		
			
			 
			return rootView;
		
         }

	

	
	
}
