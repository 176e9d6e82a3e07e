/*
 * Builds a gallery block from p_gallery and registers it with the owning ModulePageLayout. It
 * appends one entry to each of the layout's touch-state and first-item-state lists and keeps its
 * slot in index. The touch and select listeners it installs, and AutoScrollTask, read and write
 * that slot through index. AutoScrollTask also flips forward to reverse the scroll direction.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.bybanjoke.R;
import cn.zhui.bybanjoke.component.ModulePageLayout;
import cn.zhui.bybanjoke.component.MyGallery;

public final class GalleryLayout extends LinearLayout {
	public GalleryLayout(ModulePageLayout layout,
			Context context) {
		super(context);
		this.layout = layout;
		inflate(context, R.layout.p_gallery, this);
		this.gallery = findViewById(R.id.Gallery01);
		this.indicatorContainer = findViewById(R.id.layout_pageindicator);
		this.indicatorContainer.setVisibility(View.GONE);
		this.gallery.setSpacing(-1);
		ModulePageLayout.getTouchStates(layout)
				.add(false);
		ModulePageLayout.getFirstItemStates(layout)
				.add(true);
		// slot of this gallery in the layout's state lists
		this.index = ModulePageLayout.getTouchStates(layout)
				.size() - 1;
		this.gallery.setOnTouchListener(new GalleryTouchListener(this,
				layout));
		this.gallery
				.setOnItemSelectedListener(new GallerySelectListener(this,
						layout));
	}

	/**
	 * Starts true, so AutoScrollTask's first step calls scrollToPrevious.
	 */
	boolean forward = true;
	public MyGallery gallery;
	private RelativeLayout indicatorContainer;
	/**
	 * Taken from the touch-state list but also used for the first-item list, so both lists must
	 * grow in step.
	 */
	int index;
	final ModulePageLayout layout;
}
