/*
 * Password change screen whose body is built with this activity; the Handler is created with the
 * activity on the UI thread, so worker code reaching it through getHandler posts back to that
 * thread.
 */
package cn.zhui.bybanjoke;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordLayout;

/**
 * Password change screen; its worker thread reports back through the handler.
 */
public final class ChangePasswordActivity extends BaseActivity
{
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setBody(new ChangePasswordLayout(this, this));
	}

	public static Handler getHandler(ChangePasswordActivity activity)
	{
		return activity.handler;
	}
}
