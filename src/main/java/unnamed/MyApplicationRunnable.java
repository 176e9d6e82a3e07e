/*
 * When run, sets the application's active flag to false through MyApplication's static setter.
 */
package unnamed;

import cn.zhui.bybanjoke.MyApplication;

public final class MyApplicationRunnable implements Runnable
{
	/**
	 * The application whose flag is cleared.
	 */
	private MyApplication application;

	public MyApplicationRunnable(MyApplication application)
	{
		this.application = application;
	}

	@Override
	public final void run()
	{
		MyApplication.setActive(this.application, false);
	}
}
