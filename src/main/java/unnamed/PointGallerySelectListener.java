/*
 * On each selection, moves the point gallery's page indicator to the selected position. It sets
 * the gallery's first-item-state slot to true only at position 0. Clearing the selection does
 * nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.bybanjoke.component.ModulePageLayout;

public final class PointGallerySelectListener implements
		AdapterView.OnItemSelectedListener {

	private ModulePageLayout layout;
	private PointGalleryLayout pointGallery;
	public PointGallerySelectListener(ModulePageLayout layout,
			PointGalleryLayout pointGallery) {
		this.layout = layout;
		this.pointGallery = pointGallery;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view,
			int pos, long id) {
		// The indicator is updated for every position, including 0, before the state flag is set.
		pointGallery.setPage(pos);
		if (pos == 0) {
			ModulePageLayout.getFirstItemStates(layout).set(pointGallery.index,
					true);
		} else {
			ModulePageLayout.getFirstItemStates(layout).set(pointGallery.index,
					false);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
	}
}
