package unnamed;

import android.view.MotionEvent;

import cn.zhui.bybanjoke.component.LayoutRelative;

public final class PageSwipeGestureListener extends android.view.GestureDetector.SimpleOnGestureListener
{
	private LayoutRelative relative;
	
	public PageSwipeGestureListener(LayoutRelative layoutrelative)
	{
		relative = layoutrelative;
	}
	
	public final boolean onDown(MotionEvent motionevent)
	{
		// A touch-down is recorded only while both swipe and touch are enabled.
		if(relative.swipeEnabled && relative.touchEnabled)
			LayoutRelative.setTouchDown(relative, true);
		return super.onDown(motionevent);
	}
	
	/**
	 * Both events may be null. Example: a down at x=100 that is now at x=130 with 4 px of vertical
	 * drift counts, while 6 px of drift does not.
	 */
	public final boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f1, float f2)
	{
		boolean flag = false;
		if(motionevent != null && motionevent1 != null && relative.swipeEnabled && relative.touchEnabled)
		{
			if(!LayoutRelative.isTouchDown(relative) && LayoutRelative.getSwipeListener(relative) != null)
				LayoutRelative.getSwipeListener(relative);
			// a horizontal swipe to the right with almost no vertical movement
			if(motionevent.getX() - motionevent1.getX() < 0.0F && Math.abs(motionevent.getY() - motionevent1.getY()) < 6F)
				flag = true;
		}
		return flag;
	}
}
