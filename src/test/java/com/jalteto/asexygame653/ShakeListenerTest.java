/*
 * Tests ShakeListener directly on the shadow accelerometer. A change from 0 to 1 does not fire,
 * while a change from 0 to 30 fires once. A reading less than 100 ms after the last one is
 * dropped. pause unregisters the listener and resume registers it again.
 */
package com.jalteto.asexygame653;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import Controls.ShakeListener;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ShakeListenerTest extends AppTestBase {
	@Test
	public void firesOnAStrongChangeDropsQuickReadingsAndPauses() {
		int[] shakes = {0};
		ShakeListener listener = new ShakeListener(RuntimeEnvironment.getApplication());
		listener.setOnShakeListener(() -> shakes[0]++);

		accelerate(0);
		sleep(150);
		accelerate(1);
		assertEquals("a weak change", 0, shakes[0]);
		sleep(150);
		accelerate(30);
		assertEquals("a strong change", 1, shakes[0]);
		// This 0 arrives straight after the 30, so it is dropped. The next 30 is then compared
		// with the earlier 30 and shows no change.
		accelerate(0);
		sleep(150);
		accelerate(30);
		assertEquals("a reading under 100 ms after the last is dropped", 1, shakes[0]);

		listener.pause();
		assertFalse(shadowOf(sensors()).hasListener(listener));
		listener.resume();
		sleep(150);
		// After resume, this 0 is compared with the last kept reading of 30, which is a strong
		// change, so the listener fires.
		accelerate(0);
		assertEquals("resumed", 2, shakes[0]);
	}
}
