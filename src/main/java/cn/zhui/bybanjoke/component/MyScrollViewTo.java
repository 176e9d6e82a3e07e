/*
 * dispatchTouchEvent keeps the offset, the step size and the auto-scroll flag, and the
 * ScrollHandler reads and changes them through the static accessors after it is sent message 0.
 * ACTION_DOWN clears the flag that isAutoScrolling reports. Every event is still passed on to the
 * ScrollView.
 */
package cn.zhui.bybanjoke.component;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import unnamed.ScrollHandler;

/**
 * The page's scroller: a pull past the top moves the page down by half the pull; on release
 * ScrollHandler moves it back in steps.
 */
public final class MyScrollViewTo extends ScrollView
{
	private final ScrollHandler handler = new ScrollHandler(this);
	// the page's shift: negative while pulled down
	private int offset;
	private int step;
	private boolean autoScrolling;
	private int lastY;

	public MyScrollViewTo(Context context)
	{
		super(context);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		int y = (int) event.getY();
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN)
			autoScrolling = false;
		else if (action == MotionEvent.ACTION_MOVE && getScrollY() == 0 && (offset < 0 || y > lastY))
		{
			// A pull happens only while the ScrollView is at its top. Once the page is pulled
			// (offset < 0), upward moves count too. Moving down 40 px from 0 gives -20; then
			// moving up 10 gives -20 + 5 = -15; min keeps it at 0 at most.
			offset = Math.min(0, offset - (y - lastY) / 2);
			// The child is scrolled, not the ScrollView itself, so getScrollY stays 0 and the pull
			// can go on.
			getChildAt(0).scrollTo(0, offset);
		}
		else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && offset < 0)
		{
			// About a twentieth of the offset, and at least 1: an offset of -45 gives a step of 2,
			// and -10 gives 1.
			step = Math.max(1, -offset / 20);
			autoScrolling = true;
			handler.sendEmptyMessage(0);
		}
		// Updated on every event, so the next move's difference is measured from here.
		lastY = y;
		return super.dispatchTouchEvent(event);
	}

	public static int getOffset(MyScrollViewTo v) { return v.offset; }
	public static void setOffset(MyScrollViewTo v, int offset) { v.offset = offset; }
	public static void addOffset(MyScrollViewTo v, int by) { v.offset += by; }
	public static int getStep(MyScrollViewTo v) { return v.step; }
	public static boolean isAutoScrolling(MyScrollViewTo v) { return v.autoScrolling; }
	public static View getScrollTarget(MyScrollViewTo v) { return v.getChildAt(0); }
}
