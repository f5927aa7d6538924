/*
 * Tests AppRater through Front, which reports each launch to it. launchedBefore writes the same
 * preference keys AppRater reads. launch opens Front and returns the dialog it showed, or null.
 * press clicks a dialog button and runs the main looper so the button's listener has taken effect
 * before the next launch.
 */
package com.jalteto.asexygame653;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

public class AppRaterTest extends AppTestBase {
	private static final long DAY = 24L * 60 * 60 * 1000;

	private static void launchedBefore(long launches, long daysAgo) {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
		// The first-launch time is set daysAgo whole days before now, so launchedBefore(x, 0)
		// means the first launch is now, not that it is unset.
		prefs.edit().putLong("launch_count", launches)
				.putLong("date_firstlaunch", System.currentTimeMillis() - daysAgo * DAY).commit();
	}

	/** Opens Front, which tells the rater of the launch, and returns the dialog it asked with. */
	private static AlertDialog launch() {
		// Resetting first means a launch that asks nothing returns null rather than an earlier
		// dialog.
		ShadowAlertDialog.reset();
		Robolectric.buildActivity(Front.class).setup();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void asksFromTheSeventhLaunchAndLaterOrNoThanksDecideWhetherAgain() {
		// Seeded with 5 launches, the next launch counts 6 and stays quiet. The one after counts
		// 7, four days after the first, and asks.
		launchedBefore(5, 4);
		assertNull(launch());
		AlertDialog dialog = launch();
		assertNotNull(dialog);
		// Remind me later leaves the flag unset, so the eighth launch asks again.
		press(dialog, AlertDialog.BUTTON_NEUTRAL);
		dialog = launch();
		assertNotNull(dialog);
		press(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertNull(launch());
	}

	@Test
	public void asksOnlyOnceThreeDaysHavePassed() {
		// A count of 20 is not enough while only two days have passed. After the reseed to 0
		// launches with the first launch now, seven launches reach a count of 7 but stay within
		// three days, so none asks.
		launchedBefore(20, 2);
		assertNull(launch());
		launchedBefore(0, 0);
		for (int i = 0; i < 7; i++) {
			assertNull(launch());
		}
	}

	@Test
	public void rateOpensTheMarketAndStopsAsking() {
		// Here 6 + 1 = 7 launches, and slightly more than three days have passed since the seeded
		// time, so this launch asks.
		launchedBefore(6, 3);
		press(launch(), AlertDialog.BUTTON_POSITIVE);
		Intent market = nextStarted();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.jalteto.asexygame653", market.getDataString());
		assertNull(launch());
	}
}
