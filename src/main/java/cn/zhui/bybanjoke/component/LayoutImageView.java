/*
 * Lays out a content's related sources as rows of three square cells, each with a title and an
 * image loaded at a third of the screen width. Nine click listeners are built up front, one per
 * position, each with a copy of the activity's intent and the whole sources list; cell i gets
 * listener i.
 */
package cn.zhui.bybanjoke.component;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.bybanjoke.BaseActivity;
import cn.zhui.bybanjoke.R;

import java.util.ArrayList;

import unnamed.ImageLoader;
import unnamed.MapUtil;
import unnamed.SourceEntry;
import unnamed.SourceItemClickListener0;
import unnamed.SourceItemClickListener1;
import unnamed.SourceItemClickListener2;
import unnamed.SourceItemClickListener3;
import unnamed.SourceItemClickListener4;
import unnamed.SourceItemClickListener5;
import unnamed.SourceItemClickListener6;
import unnamed.SourceItemClickListener7;
import unnamed.SourceItemClickListener8;

/**
 * Up to nine images of a content's related sources, three a row; image i opens source i.
 */
public final class LayoutImageView extends LinearLayout
{
	private final ImageLoader imageLoader = new ImageLoader();
	private final Handler handler = new Handler();

	public LayoutImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/**
	 * Appends rows without clearing those from an earlier call.
	 */
	public void setSources(ArrayList sources)
	{
		// The view must sit in a BaseActivity; any other context fails this cast.
		BaseActivity activity = (BaseActivity) getContext();
		// A copy, so the listeners' changes leave the activity's own intent untouched.
		Intent intent = new Intent(activity.getIntent());
		View.OnClickListener[] listeners = { new SourceItemClickListener0(this, intent, sources, activity),
				new SourceItemClickListener1(this, intent, sources, activity), new SourceItemClickListener2(this, intent, sources, activity),
				new SourceItemClickListener3(this, intent, sources, activity), new SourceItemClickListener4(this, intent, sources, activity),
				new SourceItemClickListener5(this, intent, sources, activity), new SourceItemClickListener6(this, intent, sources, activity),
				new SourceItemClickListener7(this, intent, sources, activity), new SourceItemClickListener8(this, intent, sources, activity) };
		// The cells are square; a screen 1080 pixels wide gives 360.
		int size = getResources().getDisplayMetrics().widthPixels / 3;
		LinearLayout row = null;
		// Sources past the ninth are not shown, which keeps i within the nine listeners.
		for (int i = 0; i < sources.size() && i < 9; i++)
		{
			// A new row starts at i = 0, 3 and 6, so row is set before its first use; 5 sources
			// give rows of 3 and 2.
			if (i % 3 == 0)
			{
				row = new LinearLayout(activity);
				addView(row);
			}
			SourceEntry source = (SourceEntry) sources.get(i);
			View cell = inflate(activity, R.layout.content_source, null);
			((TextView) cell.findViewById(R.id.source_title)).setText(source.title);
			ImageView image = cell.findViewById(R.id.source_image);
			imageLoader.loadImage(activity, MapUtil.getImageUrl(activity, source.imageUrl, size, size), image, handler, size, size, null, 0);
			image.setOnClickListener(listeners[i]);
			row.addView(cell, new LayoutParams(size, LayoutParams.WRAP_CONTENT));
		}
	}
}
