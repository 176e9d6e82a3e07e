/*
 * Sets the gallery's slot in the layout's first-item-state list to true while position 0 is
 * selected and to false for any other position. Clearing the selection changes nothing. The layout
 * is read from the gallery, so the ModulePageLayout argument is not stored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.bybanjoke.component.ModulePageLayout;

final class GallerySelectListener implements AdapterView.OnItemSelectedListener {
	GallerySelectListener(GalleryLayout galleryLayout, ModulePageLayout layout) {
		this.galleryLayout = galleryLayout;
	}

	private GalleryLayout galleryLayout;

	@Override
	public final void onItemSelected(AdapterView parent, View view,
			int pos, long id) {
		if (pos == 0) {
			ModulePageLayout.getFirstItemStates(galleryLayout.layout).set(
					galleryLayout.index, true);
		} else {
			ModulePageLayout.getFirstItemStates(galleryLayout.layout).set(
					galleryLayout.index, false);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView adapterView) {
	}
}
