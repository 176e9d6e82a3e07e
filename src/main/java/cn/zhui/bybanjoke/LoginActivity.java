/*
 * Login screen whose body is built with this activity; the Handler is created on the UI thread, so
 * worker code reaching it through getHandler posts back there.
 */
package cn.zhui.bybanjoke;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginLayout;

/**
 * Login screen; its worker thread reports back through the handler.
 */
public final class LoginActivity extends BaseActivity
{
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setBody(new LoginLayout(this, this));
	}

	public static Handler getHandler(LoginActivity activity)
	{
		return activity.handler;
	}
}
