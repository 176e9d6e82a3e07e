/*
 * Holds app-wide state. This covers the single instance set in onCreate and the list of live
 * screens that finishAll closes. It also covers the handler and runnable that BaseActivity
 * schedules on pause and cancels on resume.
 */
package cn.zhui.bybanjoke;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

import unnamed.AppSettings;
import unnamed.MyApplicationRunnable;

/**
 * Keeps the open screens so that exit can close them all.
 */
public class MyApplication extends Application
{
	public static MyApplication instance;
	final ArrayList activities = new ArrayList();
	final Handler handler = new Handler();
	final MyApplicationRunnable inactiveRunnable = new MyApplicationRunnable(this);
	private boolean active;

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
		// Restores the saved login string when the process starts; it is empty when none was
		// saved.
		AppSettings.loginStr = getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
	}

	public void finishAll()
	{
		// Iterates a copy, so screens removing themselves from activities in onDestroy do not
		// disturb the loop.
		for (Object activity : new ArrayList(activities))
			((Activity) activity).finish();
	}

	public static void setActive(MyApplication application, boolean active)
	{
		application.active = active;
	}
}
