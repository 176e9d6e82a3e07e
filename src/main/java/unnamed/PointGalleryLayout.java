/*
 * Builds a gallery with a visible page indicator from p_gallery and registers it with the
 * ModulePageLayout. It appends one entry to each of the layout's touch-state and first-item-state
 * lists and keeps its slot in index. A touch listener is installed here. setPage moves the
 * indicator and is called by PointGallerySelectListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.bybanjoke.R;
import cn.zhui.bybanjoke.component.ModulePageLayout;
import cn.zhui.bybanjoke.component.MyGallery;
import cn.zhui.bybanjoke.component.PointPageView;

public final class PointGalleryLayout extends LinearLayout {

	final ModulePageLayout layout;

	public PointGalleryLayout(ModulePageLayout layout, Context context) {
		super(context);
		this.layout = layout;
		inflate(context, R.layout.p_gallery, this);
		this.gallery = findViewById(R.id.Gallery01);
		this.indicatorContainer = findViewById(R.id.layout_pageindicator);
		this.pageIndicator = findViewById(R.id.pageIndicator);
		this.pageIndicator.setVisibility(View.VISIBLE);
		this.indicatorContainer.setVisibility(View.GONE);
		this.gallery.setSpacing(-1);
		ModulePageLayout.getTouchStates(layout)
				.add(false);
		ModulePageLayout.getFirstItemStates(layout)
				.add(true);
		// slot of this gallery in the layout's state lists
		this.index = ModulePageLayout.getTouchStates(layout)
				.size() - 1;
		this.gallery.setOnTouchListener(new PointGalleryTouchListener(this,
				layout));
	}

	public final void setPage(int pageIndex) {
		pageIndicator.setPageIndex(pageIndex);
	}

	/**
	 * Starts true, so PointAutoScrollTask's first step calls scrollToPrevious.
	 */
	boolean forward = true;
	public MyGallery gallery;
	private RelativeLayout indicatorContainer;
	/**
	 * Taken from the touch-state list but also used for the first-item list, so both lists must
	 * grow in step.
	 */
	int index;
	public PointPageView pageIndicator;
}
