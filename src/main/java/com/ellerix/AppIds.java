package com.ellerix;

/**
 * Facebook settings. PERMISSIONS holds one comma-joined string, not one entry each.
 */
public class AppIds {
	// ID of the Facebook application.
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";

	public static final int FORCE_DIALOG_AUTH = 0;

	// These are the permissions needed by this application.
	public static final String[] PERMISSIONS =
		new String[] {"user_photos,publish_checkins,publish_actions,publish_stream"};
}
