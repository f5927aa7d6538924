/*
 * Tests the banner ads of several screens and the boot-time ad request. On RestartAgain the
 * banners fall back from MobFox to Mobclix to AdMob, and the thread that refreshes them must end
 * with the screen. Every other banner screen must end on an AdMob view. A boot broadcast must make
 * exactly one LeadBolt notification request. showAdds is switched on inside each test, because
 * AppTestBase turns it off before each one.
 */
package com.jalteto.asexygame653;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.mobfox.sdk.MobFoxView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AdsTest extends AppTestBase {
	@Test
	public void bannersTryMobFoxThenMobclixThenAdMobAndTheRefreshThreadEndsWithTheScreen() throws Exception {
		BaseActivity.showAdds = true;
		// This snapshot lets the new refresh thread be told apart from threads that already
		// existed.
		Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
		ActivityController<RestartAgain> controller = Robolectric.buildActivity(RestartAgain.class).create();
		RestartAgain screen = controller.get();
		ViewGroup mobfox = screen.findViewById(R.id.mobfoxad);
		// After create alone, only the MobFox container is showing and the AdMob one is still
		// hidden.
		assertEquals(View.VISIBLE, mobfox.getVisibility());
		assertTrue(((ViewGroup) mobfox.getChildAt(0)).getChildAt(0) instanceof MobFoxView);
		assertEquals(View.GONE, screen.findViewById(R.id.admobad).getVisibility());

		controller.start().resume().visible();
		// Idling the main looper after resume runs the work the screen posted, after which MobFox
		// and Mobclix are hidden and AdMob shows.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, mobfox.getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.mobclixad).getVisibility());
		ViewGroup admob = screen.findViewById(R.id.admobad);
		assertEquals(View.VISIBLE, admob.getVisibility());
		assertTrue(admob.getChildAt(0) instanceof com.google.ads.AdView);

		Thread[] refresh = new Thread[1];
		// The refresh thread is taken to be a new thread with a stack frame named loop. The
		// one-element array lets the lambda hand that thread out of waitFor.
		waitFor(() -> (refresh[0] = Thread.getAllStackTraces().keySet().stream()
				.filter(thread -> !before.contains(thread) && Arrays.stream(thread.getStackTrace())
						.anyMatch(frame -> frame.getMethodName().equals("loop")))
				.findFirst().orElse(null)) != null);
		controller.pause().stop().destroy();
		// The test waits at most two seconds for the thread to end after destroy; a live thread
		// fails the test.
		refresh[0].join(2000);
		assertFalse(refresh[0].isAlive());
	}

	@Test
	public void everyOtherScreenWithBannersEndsOnTheAdMobPlaceholder() {
		BaseActivity.showAdds = true;
		for (Class<? extends Activity> type : Arrays.asList(Eula.class, Content.class, Pages.class, About.class)) {
			// Every screen gets a pageNumber of 1, which Pages needs to open a page.
			Activity screen = Robolectric.buildActivity(type, new Intent().putExtra("pageNumber", 1)).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			ViewGroup admob = screen.findViewById(R.id.admob_id_banner);
			assertTrue(type.getName(), admob.getChildAt(0) instanceof com.google.ads.AdView);
		}
	}

	@Test
	public void bootAsksLeadBoltForANotificationAd() {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		// Exactly one AdController log line must appear, so the boot broadcast makes a single
		// request.
		assertEquals(1, ShadowLog.getLogsForTag("AdController").size());
		assertTrue(ShadowLog.getLogsForTag("AdController").get(0).msg.contains("notification"));
	}
}
