/*
 * Tests the Pages screen, which shows page pageNumber from the loaded list either as a text page
 * with a visible title or as an image page. Consecutive pages alternate between the two kinds.
 * Image pages cycle through testimage1 to testimage30. A shake opens another page and finishes the
 * current one. A page number past the last page opens RestartAgain. The restart screen's buttons
 * open About or Content.
 */
package com.jalteto.asexygame653;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class PagesTest extends AppTestBase {
	private static ActivityController<Pages> open(int pageNumber) {
		Intent intent = new Intent().putExtra("pageNumber", pageNumber);
		return Robolectric.buildActivity(Pages.class, intent).setup();
	}

	private static boolean isTextPage(Pages page) {
		// A visible title marks a text page; on an image page the title is not visible.
		return page.findViewById(R.id.title).getVisibility() == View.VISIBLE;
	}

	private static String title(Pages page) {
		return ((TextView) page.findViewById(R.id.title)).getText().toString();
	}

	private static int image(Pages page) {
		// Gives the resource id the start image's drawable was created from, which identifies the
		// test image shown.
		return shadowOf(((ImageView) page.findViewById(R.id.start)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void imageAndTextPagesAlternateAndAShakeOpensAnotherPage() {
		Pages first = open(2).get();
		Pages second = open(3).get();
		Pages text = isTextPage(first) ? first : second;
		// Pages 2 and 3 open one of each kind, but in either order, so they are sorted by what
		// they show.
		Pages picture = isTextPage(first) ? second : first;
		assertTrue(!isTextPage(picture));
		// The list is zero-based: page 2 is at index 1 and page 3 at index 2.
		assertEquals(BaseActivity.pages.get(text == first ? 1 : 2).Title, title(text));
		assertEquals(View.VISIBLE, picture.findViewById(R.id.start).getVisibility());

		// Both pages are open, so two shake listeners must be registered before the shake.
		waitForShakeListeners(2);
		shake();
		Intent next = nextStarted();
		assertEquals(Pages.class.getName(), next.getComponent().getClassName());
		int number = next.getIntExtra("pageNumber", -1);
		assertTrue("page " + number, number >= 1 && number < BaseActivity.pages.size());
		// The later of the two pages must be the one that finishes after the shake.
		assertTrue(second.isFinishing());
	}

	@Test
	public void imagesComeInTurnAndStartAgainAfterThirty() {
		// This is the order in which image pages are expected to show the images.
		int[] order = {R.drawable.testimage1, R.drawable.testimage2, R.drawable.testimage3, R.drawable.testimage4,
				R.drawable.testimage5, R.drawable.testimage6, R.drawable.testimage7, R.drawable.testimage8,
				R.drawable.testimage9, R.drawable.testimage10, R.drawable.testimage11, R.drawable.testimage12,
				R.drawable.testimage13, R.drawable.testimage14, R.drawable.testimage15, R.drawable.testimage16,
				R.drawable.testimage17, R.drawable.testimage18, R.drawable.testimage19, R.drawable.testimage20,
				R.drawable.testimage21, R.drawable.testimage22, R.drawable.testimage23, R.drawable.testimage24,
				R.drawable.testimage25, R.drawable.testimage26, R.drawable.testimage27, R.drawable.testimage28,
				R.drawable.testimage29, R.drawable.testimage30};
		List<Integer> shown = new ArrayList<>();
		// Text pages are skipped, so the loop keeps creating page 1 until 31 image pages have been
		// seen, one more than the length of the cycle.
		while (shown.size() < 31) {
			Pages page = Robolectric.buildActivity(Pages.class, new Intent().putExtra("pageNumber", 1)).create().get();
			if (!isTextPage(page)) {
				shown.add(image(page));
			}
		}
		// The cycle need not start at testimage1, so the first image shown is looked up in order.
		int start = 0;
		while (order[start] != shown.get(0)) {
			start++;
		}
		for (int i = 0; i < shown.size(); i++) {
			// If the first image is testimage29, start is 28. Then shown[2] must be order[30 %
			// 30], which is testimage1, and shown[30] must be testimage29 again.
			assertEquals("image page " + i, order[(start + i) % 30], (int) shown.get(i));
		}
	}

	@Test
	public void aPageNumberPastTheLastOpensTheRestartScreen() {
		// page4 is 7 in the US settings, while only 6 pages are loaded, so the number is past the
		// last page.
		Pages page = open(BaseActivity.page4).get();
		assertEquals(RestartAgain.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(page.isFinishing());
	}

	@Test
	public void recreationKeepsThePage() {
		ActivityController<Pages> controller = open(4);
		if (!isTextPage(controller.get())) {
			// Consecutive openings alternate between the two kinds, so if page 4 came up as an
			// image, opening it again gives the text kind.
			controller = open(4);
		}
		controller.recreate();
		assertTrue(isTextPage(controller.get()));
		// After recreation the screen must still show page 4, which is index 3 of the list.
		assertEquals(BaseActivity.pages.get(3).Title, title(controller.get()));
	}

	@Test
	public void restartScreenStartsAgainOrOpensAbout() {
		RestartAgain restart = Robolectric.buildActivity(RestartAgain.class).setup().get();
		restart.findViewById(R.id.about).performClick();
		assertEquals(About.class.getName(), nextStarted().getComponent().getClassName());
		restart.findViewById(R.id.start_again).performClick();
		assertEquals(Content.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(restart.isFinishing());
	}
}
