/*
 * Turns accelerometer readings into shake callbacks. It takes at most one reading per 100 ms and
 * compares the sum of the three axes with the previous reading. It scales that change per
 * millisecond by 10000 and calls the registered OnShakeListener when the result exceeds 900. The
 * constructor registers with the sensor service at once through resume(); pause() unregisters it,
 * and resume() can register it again.
 */
package Controls;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeListener implements SensorEventListener {
	/**
	 * Compared against the scaled change: an axis-sum change of 10 over 110 ms gives 10/110*10000
	 * ≈ 909, enough to fire, while a change of 1 over the same time gives about 91.
	 */
	private static final int FORCE_THRESHOLD = 900;

	public void setOnShakeListener(OnShakeListener listener) {
		this.mShakeListener = listener;
	}

	public interface OnShakeListener {
		void onShake();
	}

	private Context mContext;
	private OnShakeListener mShakeListener;
	private SensorManager mSensorMgr;
	private float currentForce;
	private long lastUpdate = -1;
	private long currentTime = -1;

	private float last_x;
	private float last_y;
	private float last_z;
	private float current_x;
	private float current_y;
	private float current_z;
	private final int DATA_X = SensorManager.DATA_X;
	private final int DATA_Y = SensorManager.DATA_Y;
	private final int DATA_Z = SensorManager.DATA_Z;

	public ShakeListener(Context context) {
		mContext = context;
		resume();
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER)
			return;
		if (event.values.length >= 3) {
			currentTime = System.currentTimeMillis();

			if ((currentTime - lastUpdate) > 100) {
				long diffTime = (currentTime - lastUpdate);
				lastUpdate = currentTime;

				current_x = event.values[DATA_X];
				current_y = event.values[DATA_Y];
				current_z = event.values[DATA_Z];

				currentForce = Math.abs(current_x + current_y + current_z
						- last_x - last_y - last_z)
						/ diffTime * 10000;

				if (currentForce > FORCE_THRESHOLD) {
					// The listener is called without a null check, so setOnShakeListener must run
					// before any reading crosses the threshold.
					mShakeListener.onShake();
				}
				last_x = current_x;
				last_y = current_y;
				last_z = current_z;
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public void pause() {
		if (mSensorMgr != null) {
			mSensorMgr.unregisterListener(this);
			mSensorMgr = null;
		}

	}

	public void resume() {
		mSensorMgr = (SensorManager) mContext
				.getSystemService(Context.SENSOR_SERVICE);
		mSensorMgr.registerListener(this,
				mSensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);
	}

}
