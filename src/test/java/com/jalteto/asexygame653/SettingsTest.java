/*
 * Tests that the settings and pages are loaded from raw resources chosen by the default locale.
 * load sets the default locale, clears the loaded values and builds About to read them again. The
 * US values are checked in detail. The Korean and Japanese loads must replace the translated texts
 * while keeping 6 pages. In the Korean settings title2 is still the English text.
 */
package com.jalteto.asexygame653;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Locale;

public class SettingsTest extends AppTestBase {
	@Test
	public void settingsAndPagesLoadFromRawByLocale() {
		load(Locale.US);
		assertEquals("Shake Pages", BaseActivity.appName);
		assertEquals("Sample Books", BaseActivity.createdBy);
		assertEquals("http://www.example.com", BaseActivity.url);
		assertEquals("The beginning", BaseActivity.title1);
		assertEquals("The end", BaseActivity.title4);
		assertEquals(3, BaseActivity.page2);
		assertEquals(7, BaseActivity.page4);
		// The settings file turns ads on, which is why AppTestBase turns them off again after its
		// own load.
		assertTrue(BaseActivity.showAdds);
		assertFalse(BaseActivity.random);
		assertEquals(6, BaseActivity.pages.size());
		assertEquals("Morning", BaseActivity.pages.get(0).Title);
		assertEquals("The town is quiet again, and the stars come out.", BaseActivity.pages.get(5).Description);

		load(Locale.KOREAN);
		assertEquals("흔들어 읽는 책", BaseActivity.appName);
		assertEquals("처음", BaseActivity.title1);
		assertEquals("The middle", BaseActivity.title2);
		assertEquals("아침", BaseActivity.pages.get(0).Title);
		assertEquals(6, BaseActivity.pages.size());

		load(Locale.JAPANESE);
		assertEquals("振って読む本", BaseActivity.appName);
		assertEquals("はじめに", BaseActivity.title1);
		assertEquals("町はまた静かになり、星が出てきます。", BaseActivity.pages.get(5).Description);
	}
}
