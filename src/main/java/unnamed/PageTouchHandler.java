/*
 * Called on a page touch: lets the activity handle the touch first, then makes its popup window
 * touchable unless the page layout reports a touch lock.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.bybanjoke.BaseActivity;
import cn.zhui.bybanjoke.component.ModulePageLayout;

public final class PageTouchHandler
	implements PageTouchCallback
{
	private ModulePageLayout pageLayout;
	private BaseActivity activity;
	
	public PageTouchHandler(ModulePageLayout modulepagelayout, BaseActivity baseactivity)
	{
		pageLayout = modulepagelayout;
		activity = baseactivity;
	}
	
	@Override
	public final void onPageTouched(MotionEvent motionevent)
	{
		activity.handleTouch();
		if(ModulePageLayout.isTouchLocked(pageLayout))
			activity.popupWindow.setTouchable(false);
		else
			activity.popupWindow.setTouchable(true);
	}
}
