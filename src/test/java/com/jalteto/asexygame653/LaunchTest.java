/*
 * Tests the start of the app through the asexygame653 loading activity, which finishes and starts
 * either Eula or Front. On the first run it starts Eula. Accepting the EULA opens Front, finishes
 * Eula, and stores the choice, so every later launch goes straight to Front. An acceptance file
 * that is empty or says false still leads to Eula.
 */
package com.jalteto.asexygame653;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

public class LaunchTest extends AppTestBase {
	private String launch() {
		asexygame653 loading = Robolectric.buildActivity(asexygame653.class).setup().get();
		// The loading screen hands over and finishes, possibly after a delay, so the helper waits
		// for finishing before it reads the started activity.
		waitFor(loading::isFinishing);
		return nextStarted().getComponent().getClassName();
	}

	@Test
	public void firstRunShowsTheEulaAndAcceptingLeadsToFrontFromThenOn() {
		assertEquals(Eula.class.getName(), launch());

		Eula eula = Robolectric.buildActivity(Eula.class).setup().get();
		String text = ((TextView) eula.findViewById(R.id.eula_text)).getText().toString();
		assertTrue(text, text.contains("Shake Pages is licensed to you by CompanyNameHere"));
		assertFalse(text, text.contains("{"));

		eula.findViewById(R.id.start).performClick();
		assertEquals(Front.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(eula.isFinishing());
		// This second launch shows that the acceptance was stored, not just acted on once.
		assertEquals(Front.class.getName(), launch());
	}

	@Test
	public void onlyAFileSayingTrueCountsAsAccepted() throws Exception {
		for (String content : new String[] {"", "false"}) {
			// Each pass overwrites the acceptance file, first with nothing and then with false.
			try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput(Eula.acceptFileName, Context.MODE_PRIVATE)) {
				out.write(content.getBytes());
			}
			assertEquals(Eula.class.getName(), launch());
		}
	}
}
