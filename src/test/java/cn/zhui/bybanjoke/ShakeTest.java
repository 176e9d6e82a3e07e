/*
 * Robolectric tests of the shake screen, which main shows for a UIControl 10 action. A fake
 * accelerometer added to the shadow SensorManager delivers events whose x value is the shake
 * strength. Tests then read CShakeView's busy flag, its result views and the sounds played through
 * its SoundPool, all via its static accessors.
 */
package cn.zhui.bybanjoke;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zhui.bybanjoke.view.CShakeView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import unnamed.ActionItem;
import unnamed.SoundPlayer;

@RunWith(RobolectricTestRunner.class)
public class ShakeTest
{
	/**
	 * Added to the SensorManager in open(), before the activity starts, so the view can find an
	 * accelerometer when it registers.
	 */
	private Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	private ActivityController<main> controller;
	private main activity;
	private CShakeView view;
	private long time;

	@Before
	public void open() throws Exception
	{
		stub.StubServer.start();
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class)).addSensor(sensor);
		controller = Robolectric.buildActivity(main.class, new Intent().putExtra("ActionItem",
				new ActionItem(new JSONObject("{UIControl:10,Url:'/Shake.aspx?'}")))).setup();
		activity = controller.get();
		// The shake view is the first child of the content frame.
		view = (CShakeView) ((ViewGroup) activity.findViewById(R.id.content)).getChildAt(0);
	}

	private void shake(float x)
	{
		shadowOf(activity.getSystemService(SensorManager.class)).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensor).setValues(new float[] { x, 0, 9 }).setTimestamp(time += 2000000000L).build());
	}

	private void show() throws Exception
	{
		shake(25);
		// A strong shake starts a request, and busy clears once the result is shown.
		Ui.waitFor(() -> !busy());
	}

	private boolean busy()
	{
		return CShakeView.isBusy(view);
	}

	private int plays()
	{
		return shadowOf(CShakeView.getSoundPlayer(view).soundPool).getResourcePlaybacks(R.raw.shake).size();
	}

	@Test
	public void resumeStartsTheSensor()
	{
		assertTrue(CShakeView.getHintView(view).isShown());
		// An x of 3 leaves the view idle, while 25 sets it busy.
		shake(3);
		assertFalse(busy());
		shake(25);
		assertTrue(busy());
	}

	@Test
	public void aPausedPageHearsNoShake()
	{
		controller.pause();
		shake(25);
		assertFalse(busy());
		assertEquals(0, plays());
		controller.resume();
		shake(25);
		assertTrue(busy());
	}

	@Test
	public void firstShakeShowsTheResultOfItsType() throws Exception
	{
		SoundPlayer s = CShakeView.getSoundPlayer(view);
		// Stream 3 is AudioManager.STREAM_MUSIC; the sound's left volume should be 6 over that
		// stream's maximum.
		s.audioManager.setStreamVolume(3, 6, 0);
		show();
		int type = CShakeView.getShakeType(view);
		// Result views are tagged with their type number as a string.
		TextView result = (TextView) view.findViewWithTag("" + type);
		assertTrue(result.isShown() && result.getText().toString().endsWith("\nType " + type));
		assertFalse(CShakeView.getHintView(view).isShown());
		assertEquals(6f / s.audioManager.getStreamMaxVolume(3), shadowOf(s.soundPool).getResourcePlaybacks(R.raw.shake).get(0).leftVolume, 0);
	}

	@Test
	public void aShakeWhileBusyDoesNothing() throws Exception
	{
		// This first shake makes the view busy, so the shake inside show() is ignored and only one
		// sound plays.
		shake(25);
		show();
		assertEquals(1, plays());
	}

	@Test
	public void aShakeOnAResultResets() throws Exception
	{
		show();
		TextView result = (TextView) view.findViewWithTag("" + CShakeView.getShakeType(view));
		// Clearing the animation first means the assertion can only see an animation that the
		// reset shake started.
		result.clearAnimation();
		shake(-25);
		assertSame(CShakeView.getResultAnimation(view), result.getAnimation());
		assertFalse(CShakeView.getResultLayout(view).isShown() || busy());
		// The reset shake plays the sound too, which makes two plays.
		assertEquals(2, plays());
		shake(25);
		assertTrue(busy());
	}

	@Test
	public void withVibrateOnAShakeVibrates()
	{
		// The key is read from the default preferences file, package name plus "_preferences";
		// with it on, a shake vibrates for 200 ms.
		activity.getSharedPreferences("cn.zhui.bybanjoke_preferences", 0).edit().putBoolean("vibrate", true).commit();
		shake(25);
		assertEquals(200, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
	}
}
