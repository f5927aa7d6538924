/*
 * Tests the Content screen, whose entries open Pages with the page numbers from the settings. In
 * the US settings the entry for page2 opens page 3 and the entry for page4 opens page 7. A blank
 * title hides its entry. Random mode replaces the list with one entry that opens a random existing
 * page. A shake opens page 1, and the shake is armed again when a page started for a result
 * returns.
 */
package com.jalteto.asexygame653;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ContentTest extends AppTestBase {
	private static Content open() {
		return Robolectric.buildActivity(Content.class).setup().get();
	}

	private static int openedPage() {
		// The helper fails unless the next started activity is Pages, and gives -1 if it carries
		// no pageNumber.
		Intent intent = nextStarted();
		assertEquals(Pages.class.getName(), intent.getComponent().getClassName());
		return intent.getIntExtra("pageNumber", -1);
	}

	@Test
	public void titledEntriesOpenTheirPagesEmptyOnesHideAndAShakeOpensPageOne() {
		// Only the third title is blanked, so only its entry is hidden.
		BaseActivity.title3 = "";
		Content content = open();
		assertEquals("Shake Pages", ((TextView) content.findViewById(R.id.title)).getText().toString());
		assertEquals(View.GONE, content.findViewById(R.id.random).getVisibility());
		TextView page2 = content.findViewById(R.id.page2);
		assertEquals("The middle", page2.getText().toString());
		assertEquals(View.VISIBLE, page2.getVisibility());
		assertEquals(View.GONE, content.findViewById(R.id.page3).getVisibility());

		page2.performClick();
		assertEquals(3, openedPage());
		content.findViewById(R.id.page4).performClick();
		// The entry for page4 opens 7, which is BaseActivity.page4 in the US settings.
		assertEquals(7, openedPage());

		waitForShakeOption(content);
		shake();
		assertEquals(1, openedPage());
		// The shake opens page 1 and also finishes Content.
		assertTrue(content.isFinishing());
	}

	@Test
	public void randomModeShowsOneEntryThatOpensAPageThatExists() {
		BaseActivity.random = true;
		Content content = open();
		TextView random = content.findViewById(R.id.random);
		assertEquals("Random", random.getText().toString());
		assertEquals(View.GONE, content.findViewById(R.id.layout_pages).getVisibility());
		for (int i = 0; i < 60; i++) {
			random.performClick();
			int page = openedPage();
			// With 6 pages loaded, each of the 60 clicks must open a page from 1 to 5.
			assertTrue("page " + page, page >= 1 && page < BaseActivity.pages.size());
		}
	}

	@Test
	public void theShakeIsArmedAgainOnReturnFromAPage() {
		Content content = open();
		waitForShakeOption(content);
		content.findViewById(R.id.page1).performClick();
		Intent tapped = nextStarted();
		// Content started the page for a result, and this request code is needed to hand that
		// result back below.
		int requestCode = shadowOf(content).getNextStartedActivityForResult().requestCode;
		Robolectric.buildActivity(Pages.class, tapped).setup();
		// Two listeners are registered, Content's and the page's, so the shake below reaches the
		// page.
		waitForShakeListeners(2);
		shake();
		// The intent from the page's shake is taken off the queue, so the check below sees only
		// what comes after the return.
		openedPage();

		content.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
		// The second shake is delayed so that Content has time to arm its shake again after the
		// result.
		sleep(1000);
		shake();
		assertEquals(1, openedPage());
	}
}
