/*
 * On each timer run, posts message code 1 to the page layout's flipHandler, so the page work runs
 * on that handler's thread and not on the timer thread.
 */
package unnamed;

import android.os.Message;

import cn.zhui.bybanjoke.component.ModulePageLayout;

import java.util.TimerTask;

public final class PageFlipTimerTask extends TimerTask
{
	private ModulePageLayout layout;
	
	public PageFlipTimerTask(ModulePageLayout modulepagelayout)
	{
		layout = modulepagelayout;
	}
	
	public final void run()
	{
		Message message = new Message();
		message.what = 1;
		layout.flipHandler.sendMessage(message);
	}
}
