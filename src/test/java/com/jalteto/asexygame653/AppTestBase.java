/*
 * Base class for the Robolectric tests. Before each test it records the running threads, loads the
 * US settings and pages, turns ads and random mode off, and registers a shadow accelerometer.
 * After each test it joins the worker threads the test started, so that no delayed shake arming
 * spills into the next test. Its helpers run the main looper until a condition holds, read the
 * next started activity, and feed accelerometer readings to the registered listeners; shake()
 * combines two readings into one shake.
 */
package com.jalteto.asexygame653;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** Loads the app's settings and pages from res/raw as the app does, and drives the shake sensor. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected Sensor accelerometer;
	private Set<Thread> threadsBefore;

	@Before
	public void setUpApp() {
		// finishWaits joins only threads missing from this snapshot, so threads from the runner
		// itself are left alone.
		threadsBefore = new HashSet<>(Thread.getAllStackTraces().keySet());
		load(Locale.US);
		// Loading the settings turns showAdds on (SettingsTest expects true), so it is switched
		// off again after load.
		BaseActivity.showAdds = false;
		BaseActivity.random = false;
		// The screens' shake listeners can register only if the shadow SensorManager knows an
		// accelerometer.
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors()).addSensor(accelerometer);
	}

	/** Lets the screens' waits before shaking end within this test, so that none arms a shake in the next. */
	@After
	public void finishWaits() throws InterruptedException {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// A thread with a loop frame is a banner refresh thread, which does not end on its
			// own, so joining it would only use up the two-second timeout.
			boolean refresh = Arrays.stream(thread.getStackTrace()).anyMatch(frame -> frame.getMethodName().equals("loop"));
			// Thread- is the default name Java gives unnamed threads, so this picks plain new
			// Thread(...) workers that started during the test.
			if (!threadsBefore.contains(thread) && thread.getName().startsWith("Thread-") && !refresh) {
				thread.join(2000);
			}
		}
		// Main-looper work those threads posted runs now, inside this test.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits until the screen shows its start image, which it does as it arms the shake. */
	protected static void waitForShakeOption(Activity screen) {
		waitFor(() -> screen.findViewById(R.id.start).getVisibility() == View.VISIBLE);
	}

	/** Waits until this many shake listeners are registered. */
	protected void waitForShakeListeners(int count) {
		waitFor(() -> shadowOf(sensors()).getListeners().size() >= count);
	}

	/** Clears the loaded settings and lets a screen load them again for the locale. */
	protected static void load(Locale locale) {
		Locale.setDefault(locale);
		BaseActivity.appName = "";
		// Blanking appName and pages lets the wait below tell when the About screen has loaded
		// them again.
		BaseActivity.pages = null;
		BaseActivity.showAdds = false;
		// The activity is only created; building it starts the settings load that sets pages.
		Robolectric.buildActivity(About.class).create();
		waitFor(() -> BaseActivity.pages != null);
	}

	/** Runs the main looper until the condition holds, for at most three seconds. */
	protected static void waitFor(BooleanSupplier condition) {
		// With a 3000 ms limit and a 20 ms pause, the condition is checked about 150 times before
		// the test fails.
		long end = System.currentTimeMillis() + 3000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			sleep(20);
		}
		fail("condition not met in time");
	}

	protected static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// The interrupt becomes an AssertionError, so callers need no throws clause.
			throw new AssertionError(e);
		}
	}

	protected static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	protected SensorManager sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	protected void accelerate(float value) {
		shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] {value, value, value}).setTimestamp(0).build());
	}

	/** A still reading, then a strong one, each past the 100 ms in which the listener drops readings. */
	protected void shake() {
		// Each 150 ms sleep is longer than the 100 ms in which the listener drops readings, so
		// both the 0 and the 30 are kept and their difference fires a shake.
		sleep(150);
		accelerate(0);
		sleep(150);
		accelerate(30);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
