/*
 * Draws count dots centred across the view. setPageIndex stores the index and invalidates, so the
 * next onDraw recolours the dots.
 */
package cn.zhui.bybanjoke.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per gallery item; the current one is drawn filled in another colour.
 */
public final class PointPageView extends View
{
	/**
	 * Public and set directly; changing it does not redraw the view by itself.
	 */
	public int count;
	private int pageIndex;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PointPageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setPageIndex(int pageIndex)
	{
		this.pageIndex = pageIndex;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// The radius is a quarter of the height, and centres are 3 radii apart. With height 20,
		// width 100 and count 3, r = 5 and the first centre is at 50 - 2*1.5*5 = 35, so the
		// centres are 35, 50 and 65.
		float r = getHeight() / 4f;
		float x = getWidth() / 2f - (count - 1) * 1.5f * r;
		for (int i = 0; i < count; i++)
		{
			paint.setColor(i == pageIndex ? 0xFFCC3300 : 0xFFBBBBBB);
			canvas.drawCircle(x + i * 3 * r, getHeight() / 2f, r, paint);
		}
	}
}
