/*
 * The root layout feeds every touch to a GestureDetector driven by a PageSwipeGestureListener. It
 * calls swipeListener when the detector reports a handled event while touchDown is set. touchDown
 * changes through setTouchDown, and it is cleared before the callback, so one touch swipes at most
 * once.
 */
package cn.zhui.bybanjoke.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.PageSwipeGestureListener;

/**
 * Root of every screen: a swipe to the right reaches the swipe listener once per touch.
 */
public class LayoutRelative extends RelativeLayout
{
	public interface SwipeListener
	{
		void onSwipe();
	}

	public boolean swipeEnabled = true;
	public boolean touchEnabled = true;
	public SwipeListener swipeListener;
	private boolean touchDown;
	private final GestureDetector detector;

	public LayoutRelative(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		detector = new GestureDetector(context, new PageSwipeGestureListener(this));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		// A null swipeListener skips the callback.
		if (detector.onTouchEvent(event) && touchDown && swipeListener != null)
		{
			touchDown = false;
			swipeListener.onSwipe();
		}
		// The event still goes to the children, whatever the detector returned.
		return super.dispatchTouchEvent(event);
	}

	public static void setTouchDown(LayoutRelative layout, boolean touchDown)
	{
		layout.touchDown = touchDown;
	}

	public static boolean isTouchDown(LayoutRelative layout)
	{
		return layout.touchDown;
	}

	public static SwipeListener getSwipeListener(LayoutRelative layout)
	{
		return layout.swipeListener;
	}
}
