/*
 * Lets a screen finish itself with COLLAPSE_BACK when it returns to the foreground, unless it has
 * just launched another in-app screen.
 */
package com.example.kickstart.app.lists;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CollapsableActivity extends Activity
{
	public static final int COLLAPSE_BACK = -1;

	private boolean returnToRoot;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		returnToRoot = true;
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		returnToRoot = true;
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();

		// onRestart runs before onStart, so the flag still holds what the last launch set: false
		// after startActivity keeps the screen, true after startOutsideActivity closes it.
		if(returnToRoot)
		{
			setResult(COLLAPSE_BACK);
			finish();
		}
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode)
	{
		super.startActivityForResult(intent, requestCode);
		returnToRoot = false;
	}


	public void startOutsideActivityForResult(Intent intent, int requestCode)
	{
		super.startActivityForResult(intent, requestCode);
		returnToRoot = true;
	}

	@Override
	public void startActivity(Intent intent)
	{
		// Going through startActivityForResult with request code 0 lets the child's result,
		// COLLAPSE_BACK included, reach onActivityResult.
		super.startActivityForResult(intent, 0);
		returnToRoot = false;
	}


	public void startOutsideActivity(Intent intent)
	{
		super.startActivity(intent);
		returnToRoot = true;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == COLLAPSE_BACK)
		{
			// Dawg, if any of the activities below us has a collapse request, well... let us take the hint.
			returnToRoot = true;
		}
	}
}
