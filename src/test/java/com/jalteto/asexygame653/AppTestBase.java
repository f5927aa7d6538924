package com.jalteto.asexygame653;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.Locale;
import java.util.function.BooleanSupplier;

/** Loads the app's settings and pages from res/raw as the app does, and drives the shake sensor. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected Sensor accelerometer;

	@Before
	public void setUpApp() {
		if (BaseActivity.pages == null || !Locale.getDefault().equals(Locale.ENGLISH)) {
			load(Locale.ENGLISH);
		}
		BaseActivity.showAdds = false;
		BaseActivity.random = false;
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors()).addSensor(accelerometer);
	}

	/** Clears the loaded settings and lets a screen load them again for the locale. */
	protected static void load(Locale locale) {
		Locale.setDefault(locale);
		BaseActivity.appName = "";
		BaseActivity.pages = null;
		Robolectric.buildActivity(About.class).create();
		waitFor(() -> BaseActivity.pages != null);
	}

	/** Runs the main looper until the condition holds, for at most three seconds. */
	protected static void waitFor(BooleanSupplier condition) {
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
			throw new AssertionError(e);
		}
	}

	protected SensorManager sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	protected void accelerate(float value) {
		shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] {value, value, value}).setTimestamp(0).build());
	}

	/** A still reading, then, past the 100 ms that the listener drops, a strong one. */
	protected void shake() {
		accelerate(0);
		sleep(150);
		accelerate(30);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
