/*
 * Stacks two LinearLayouts in a FrameLayout, adding the next page last so it draws above the
 * current one. setAnimation moves only the next page, and the current one stays still beneath it.
 */
package cn.zhui.bybanjoke.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Two stacked pages: the next page, opaque, slides in over the current one.
 */
public final class MyRoller extends FrameLayout
{
	public LinearLayout currentPage;
	public LinearLayout nextPage;

	public MyRoller(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		currentPage = new LinearLayout(context);
		nextPage = new LinearLayout(context);
		// Opaque white, so the page beneath doesn't show through while this one slides.
		nextPage.setBackgroundColor(0xFFFFFFFF);
		addView(currentPage);
		addView(nextPage);
	}

	/**
	 * Slides the next page in: from the right for display type 1, else from below.
	 */
	public void setAnimation(int displayType)
	{
		int rel = Animation.RELATIVE_TO_SELF;
		float x = displayType == 1 ? 1 : 0;
		// Start points are in multiples of the view's own size. Display type 1 gives x=1, so the
		// page starts one full width to the right at (1,0). Any other type gives x=0, so it starts
		// one full height below at (0,1). Both end at (0,0).
		TranslateAnimation slide = new TranslateAnimation(rel, x, rel, 0, rel, 1 - x, rel, 0);
		slide.setDuration(500);
		nextPage.startAnimation(slide);
	}
}
