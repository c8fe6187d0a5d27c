/*
 * Builds the account screen fragment by inflating layout sc4, reading the stored user profile
 * strings from the private "MyPrefs" shared preferences and writing email, gender and birthday
 * into three of the layout's text views. Every read falls back to an empty string, so a missing
 * key shows a blank field instead of failing.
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

public class MyAccount extends SherlockFragment{

	/**
	 * Name of the preference file every read below uses; a file under another name holds separate
	 * values, so all reads here would return their empty defaults.
	 */
	public static final String MyPREFERENCES = "MyPrefs" ;
	SharedPreferences sharedpreferences;
	
	String user_id, firstname, lastname, gender, bugdet, birthday, email1, password1;
	private LocationManager locationManager;
	
	public MyAccount() {
        // Empty constructor required for fragment subclasses
    }
	
	 @Override

     public View onCreateView(LayoutInflater inflater, ViewGroup container,
    		 Bundle savedInstanceState) {

         // Passing false leaves attaching the view to the fragment framework, while the container
         // still supplies layout parameters.
         View rootView = inflater.inflate(R.layout.sc4, container, false);
         
         
         TextView tv3 = (TextView)rootView.findViewById(R.id.textView3);
         TextView tv5 = (TextView)rootView.findViewById(R.id.textView5);
         TextView tv7 = (TextView)rootView.findViewById(R.id.textView7);
         TextView tv9 = (TextView)rootView.findViewById(R.id.textView9);
         // getActivity() is available here because onCreateView runs only while the fragment is
         // attached to its activity.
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
         
         System.out.println(user_id);
         System.out.println(firstname);
         System.out.println(lastname);
         System.out.println(gender);
         System.out.println(bugdet);
         System.out.println(birthday);
         // Text views are filled only after all reads finish, and a key never stored shows as
         // empty text.
         tv3.setText(email1);
         tv5.setText(gender);
         tv7.setText(birthday);
         
         
        
         
         return rootView;
     }

	

	
	
}
