/*
 * Robolectric tests of the About screen against the US settings that AppTestBase loads before each
 * test. The first test checks the title, description and author texts. It also checks that the
 * tell-a-friend view starts a chooser around a plain-text send with the app name and the recommend
 * string, and that the URL view opens the configured site. The second test blanks the URL and
 * checks that the website view is hidden.
 */
package com.jalteto.asexygame653;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutTest extends AppTestBase {
	private static String text(About about, int id) {
		return ((TextView) about.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheTextsSharesAndOpensTheWebsite() {
		About about = Robolectric.buildActivity(About.class).setup().get();
		assertEquals("Shake Pages", text(about, R.id.title));
		assertEquals("A small book of short pages. Shake your phone to turn the page.", text(about, R.id.description));
		assertEquals("Sample Books", text(about, R.id.createdBy));

		about.findViewById(R.id.about_tell_a_friend).performClick();
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual share intent in EXTRA_INTENT, so its action, type and
		// extras are read from there.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("Shake Pages", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(about.getString(R.string.recommend), share.getStringExtra(Intent.EXTRA_TEXT));

		about.findViewById(R.id.about_url).performClick();
		Intent browser = nextStarted();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://www.example.com", browser.getDataString());
	}

	@Test
	public void theWebsiteButtonHidesWithoutAUrl() {
		// The URL is set before the activity is built, because the visibility is checked straight
		// after setup.
		BaseActivity.url = "";
		About about = Robolectric.buildActivity(About.class).setup().get();
		assertEquals(View.GONE, about.findViewById(R.id.about_url).getVisibility());
	}
}
