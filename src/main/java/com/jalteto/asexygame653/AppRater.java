/*
 * Decides on each app launch whether to ask the user for a rating, keeping its state in a private
 * SharedPreferences file named apprater. app_launched is called once per launch: it adds one to
 * the stored launch count, stores the first launch time on the first counted launch, and calls
 * showRateDialog once both the count and the elapsed time are high enough. The Rate and No buttons
 * of that dialog set a flag that makes every later app_launched return before counting. Remind me
 * later leaves the flag unset, so the dialog comes back on the next launch.
 */
package com.jalteto.asexygame653;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts launches and, once the app has been used long enough, asks the user to rate it.
 */
public class AppRater {
	private final static int DAYS_UNTIL_PROMPT = 3;
	private final static int LAUNCHES_UNTIL_PROMPT = 7;
	private final static String PREFS_NAME = "apprater";
	private final static String DONT_SHOW_AGAIN = "dontshowagain";
	private final static String LAUNCH_COUNT = "launch_count";
	private final static String DATE_FIRST_LAUNCH = "date_firstlaunch";

	public static void app_launched(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// Once the flag is set, launches are no longer counted and no time is stored.
		if (prefs.getBoolean(DONT_SHOW_AGAIN, false)) {
			return;
		}

		SharedPreferences.Editor editor = prefs.edit();
		long launchCount = prefs.getLong(LAUNCH_COUNT, 0) + 1;
		editor.putLong(LAUNCH_COUNT, launchCount);

		long firstLaunch = prefs.getLong(DATE_FIRST_LAUNCH, 0);
		// A stored 0 means no first launch was recorded yet, so the current time is saved only on
		// the first counted launch and never moves after that.
		if (firstLaunch == 0) {
			firstLaunch = System.currentTimeMillis();
			editor.putLong(DATE_FIRST_LAUNCH, firstLaunch);
		}
		// commit writes synchronously, so the new count is stored even if the dialog below takes
		// the user away.
		editor.commit();

		// Both conditions must hold: with the first launch at time T, the dialog needs launchCount
		// >= 7 and now >= T + 3 * 86,400,000 = T + 259,200,000 ms. The 24L makes the product a
		// long.
		if (launchCount >= LAUNCHES_UNTIL_PROMPT
				&& System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
			showRateDialog(context, prefs);
		}
	}

	private static void showRateDialog(final Context context, final SharedPreferences prefs) {
		final String appName = context.getString(R.string.app_name);
		// The neutral button has no listener, so it only closes the dialog and leaves the flag as
		// it was.
		new AlertDialog.Builder(context)
			.setTitle("Rate " + appName)
			.setMessage("If you enjoy " + appName + ", please take a moment to rate it. Thanks for your support!")
			.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The flag is committed before the market activity starts, so the rating
					// prompt never shows again even if that start fails.
					prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).commit();
					context.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + context.getPackageName())));
				}
			})
			.setNeutralButton("Remind me later", null)
			.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).commit();
				}
			})
			.show();
	}
}
