/*
 * Receives accelerometer readings between start and stop. The listener stays registered until stop
 * unregisters it, so the two calls must be paired. Each accepted shake may vibrate and then always
 * plays the feedback.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

import cn.zhui.bybanjoke.view.CShakeView;

/**
 * The accelerometer of a CShakeView: a strong reading, one a second at most, is a shake.
 */
public final class ShakeSensor implements SensorEventListener
{
	private final CShakeView view;
	private final ShakeFeedback feedback;
	/**
	 * Starts one second before zero, so the very first reading with a non-negative timestamp
	 * passes the gap check.
	 */
	private long lastShake = -1000000000L;

	public ShakeSensor(CShakeView view)
	{
		this.view = view;
		feedback = new ShakeFeedback(view);
	}

	public void start()
	{
		SensorManager manager = (SensorManager) view.getContext().getSystemService(Context.SENSOR_SERVICE);
		manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
	}

	public void stop()
	{
		((SensorManager) view.getContext().getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{
		float[] a = event.values;
		// Adds the absolute axis values in m/s². A phone at rest gives about 9.8, so it takes a
		// jolt such as (20, 8, 5), which sums to 33, to pass 30. Timestamps are in nanoseconds, so
		// readings less than one second after the last shake are ignored.
		if (Math.abs(a[0]) + Math.abs(a[1]) + Math.abs(a[2]) > 30 && event.timestamp - lastShake >= 1000000000L)
		{
			lastShake = event.timestamp;
			Context context = view.getContext();
			// Vibrates for 200 ms only when the view is not busy and the vibrate preference is on;
			// that preference defaults to off.
			if (!CShakeView.isBusy(view) && context.getSharedPreferences("cn.zhui.bybanjoke_preferences", Context.MODE_PRIVATE).getBoolean("vibrate", false))
				((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
			feedback.playShakeFeedback();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}
}
