/*
 * Tests the Front screen. It shows the title over the homesc background, or homesc_rotated in
 * landscape, and asks LeadBolt for an ad. A shake opens Content and finishes Front; another shake
 * right after it starts nothing. With ads on, the Pontiflex AdScreen starts first and Front fills
 * in its texts only when it comes back to the front. A paused Front ignores shakes until it
 * resumes.
 */
package com.jalteto.asexygame653;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.pontiflex.mobile.webview.sdk.AdScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

public class FrontTest extends AppTestBase {
	private static int background(Front front) {
		// Gives the resource id the background drawable was created from, so the portrait and
		// landscape images can be told apart.
		return shadowOf(front.findViewById(R.id.mainContainer).getBackground()).getCreatedFromResId();
	}

	@Test
	public void showsTheTitleAndAShakeOpensContentOnceASecondAtMost() {
		Front front = Robolectric.buildActivity(Front.class).setup().get();
		assertEquals("Shake Pages", ((TextView) front.findViewById(R.id.title)).getText().toString());
		assertEquals(R.drawable.homesc, background(front));
		// The first AdController log must name section 419405428.
		assertTrue(ShadowLog.getLogsForTag("AdController").get(0).msg.contains("419405428"));

		waitForShakeOption(front);
		shake();
		assertEquals(Content.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(front.isFinishing());
		shake();
		// Front is already finishing and the second shake comes straight after the first, so no
		// second activity starts.
		assertNull(nextStarted());
	}

	@Test
	public void withAdsThePontiflexScreenComesFirstAndFrontGoesOnWhenItCloses() {
		BaseActivity.showAdds = true;
		ActivityController<Front> controller = Robolectric.buildActivity(Front.class).setup();
		Front front = controller.get();
		assertEquals(AdScreen.class.getName(), nextStarted().getComponent().getClassName());
		// While the ad screen is on top, Front's title is still empty.
		assertEquals("", ((TextView) front.findViewById(R.id.title)).getText().toString());

		// Coming back through restart and resume is what fills the title and arms the shake.
		controller.pause().stop().restart().start().resume();
		assertEquals("Shake Pages", ((TextView) front.findViewById(R.id.title)).getText().toString());
		waitForShakeOption(front);
		assertTrue(((ViewGroup) front.findViewById(R.id.admob_id)).getChildAt(0) instanceof com.google.ads.AdView);
	}

	@Test
	public void aPausedScreenDoesNotFireUntilResumed() {
		ActivityController<Front> controller = Robolectric.buildActivity(Front.class).setup();
		waitForShakeOption(controller.get());
		controller.pause();
		// This shake reaches no armed listener, so nothing starts until resume.
		shake();
		assertNull(nextStarted());
		controller.resume();
		shake();
		assertEquals(Content.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeUsesTheRotatedBackground() {
		// The land qualifier selects the landscape resources, where the background is
		// homesc_rotated.
		assertEquals(R.drawable.homesc_rotated, background(Robolectric.buildActivity(Front.class).setup().get()));
	}
}
