/*
 * Moves the scroll target's offset toward 0 one step at a time, posting itself a new message every
 * 5 ms. The loop stops once the offset is 0 or auto scrolling is off.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.bybanjoke.component.MyScrollViewTo;

public final class ScrollHandler extends Handler
{
	private MyScrollViewTo scrollView;
	
	public ScrollHandler(MyScrollViewTo myscrollviewto)
	{
		scrollView = myscrollviewto;
	}
	
	public final void handleMessage(Message message)
	{
		if(MyScrollViewTo.getOffset(scrollView) != 0 && MyScrollViewTo.isAutoScrolling(scrollView))
		{
			MyScrollViewTo.addOffset(scrollView, MyScrollViewTo.getStep(scrollView));
			// Clamps an overshoot past 0: offset 12 with step -5 goes 7, then 2, then -3, which
			// becomes 0.
			if(MyScrollViewTo.getStep(scrollView) < 0 && MyScrollViewTo.getOffset(scrollView) < 0 || MyScrollViewTo.getStep(scrollView) > 0 && MyScrollViewTo.getOffset(scrollView) > 0)
				MyScrollViewTo.setOffset(scrollView, 0);
			MyScrollViewTo.getScrollTarget(scrollView).scrollTo(0, MyScrollViewTo.getOffset(scrollView));
			sendEmptyMessageDelayed(0, 5L);
		}
	}
}
