/*
 * Started service that registers screenOff in onCreate and unregisters it in onDestroy, so a
 * screen-off broadcast launches LockScreenAppActivity1 only between those two calls.
 */
package com.zalvabex;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * While it runs, brings up the lock screen each time the screen goes off.
 */
public class MyService extends Service {

	private final BroadcastReceiver screenOff = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			Intent lock = new Intent(context, LockScreenAppActivity1.class);
			// Starting an activity from a context that is not an activity requires
			// FLAG_ACTIVITY_NEW_TASK.
			lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(lock);
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		// Android delivers ACTION_SCREEN_OFF only to receivers registered in code, not to ones
		// declared in the manifest.
		registerReceiver(screenOff, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenOff);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null refuses binding, so the service runs only through startService.
		return null;
	}
}
