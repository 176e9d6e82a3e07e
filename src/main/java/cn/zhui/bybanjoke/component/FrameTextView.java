/*
 * A TextView whose applyStyle picks the background from mode alone: mode 1 gets one colour and
 * every other value the other.
 */
package cn.zhui.bybanjoke.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ItemStyle;

/**
 * A module button's label, its background telling a selected button (mode 1) from a normal one (2).
 */
public final class FrameTextView extends TextView
{
	public FrameTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void applyStyle(ItemStyle style, int mode, int frameStyle)
	{
		setBackgroundColor(mode == 1 ? 0xFFFFE0B2 : 0xFFEEEEEE);
	}
}
