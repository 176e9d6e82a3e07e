/*
 * User name change screen whose body is built with this activity; the Handler is created with the
 * activity on the UI thread, so worker code reaching it through getHandler posts back to that
 * thread.
 */
package cn.zhui.bybanjoke;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameLayout;

/**
 * User name change screen; its worker thread reports back through the handler.
 */
public final class ChangeUsernameActivity extends BaseActivity
{
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setBody(new ChangeUsernameLayout(this, this));
	}

	public static Handler getHandler(ChangeUsernameActivity activity)
	{
		return activity.handler;
	}
}
