/*
 * A Gallery with one-step moves that can be called from any thread: each move is posted to the UI
 * thread and moves the selection by one, animated.
 */
package cn.zhui.bybanjoke.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A Gallery the auto-scroll threads step one item either way; the step runs on the UI thread.
 */
public final class MyGallery extends Gallery
{
	public MyGallery(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void scrollToPrevious()
	{
		post(() -> step(-1));
	}

	public void scrollToNext()
	{
		post(() -> step(1));
	}

	private void step(int by)
	{
		int position = getSelectedItemPosition() + by;
		// An out-of-range position does nothing; at the last of 5 items, position 5 fails the
		// check and the selection stays.
		if (position >= 0 && position < getCount())
			setSelection(position, true);
	}
}
