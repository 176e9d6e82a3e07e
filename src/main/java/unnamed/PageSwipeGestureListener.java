/*
 * Gesture callbacks for a LayoutRelative that act only while both its swipeEnabled and
 * touchEnabled flags are set. onDown marks a touch as started. onScroll reports true when the
 * finger has moved right from the start point with under 6 pixels of vertical drift.
 */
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
		if(relative.swipeEnabled && relative.touchEnabled)
			LayoutRelative.setTouchDown(relative, true);
		return super.onDown(motionevent);
	}
	
	public final boolean onScroll(MotionEvent start, MotionEvent current, float distanceX, float distanceY)
	{
		boolean swiped = false;
		// Null events or a cleared flag give false, as does a leftward or steeper drag. Example:
		// start (100,50) and current (160,53) returns true; current (160,58) returns false.
		if(start != null && current != null && relative.swipeEnabled && relative.touchEnabled)
		{
			if(!LayoutRelative.isTouchDown(relative) && LayoutRelative.getSwipeListener(relative) != null)
				LayoutRelative.getSwipeListener(relative);
			// a horizontal swipe to the right with almost no vertical movement
			if(start.getX() - current.getX() < 0.0F && Math.abs(start.getY() - current.getY()) < 6F)
				swiped = true;
		}
		return swiped;
	}
}
