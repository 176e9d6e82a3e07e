/*
 * An ImageView with the standard XML constructor and no behaviour of its own.
 */
package cn.zhui.bybanjoke.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image module's picture.
 */
public final class FrameImageView extends ImageView
{
	public FrameImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
