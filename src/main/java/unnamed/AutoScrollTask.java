/*
 * Runs on a background thread to page a GalleryLayout back and forth by itself. Every 3 seconds it
 * clears the gallery's slot in the layout's shared touch-state list and steps one item. At either
 * end it flips the gallery's forward flag, so the next pass runs the other way.
 */
package unnamed;

import cn.zhui.bybanjoke.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Steps the gallery every 3 seconds until its thread is interrupted.
 */
public final class AutoScrollTask implements Runnable {

	public AutoScrollTask(ModulePageLayout layout,
			GalleryLayout galleryLayout,
			ArrayList items, ItemStyle itemStyle) {
		this.layout = layout;
		gallery = galleryLayout;
		this.items = items;
		config = itemStyle;
	}

	private ItemStyle config;
	private ArrayList items;
	private GalleryLayout gallery;
	private ModulePageLayout layout;

	@Override
	public final void run() {
		do {
			try {
				// An interrupt during the sleep is the only way out of the loop, and it ends the
				// task quietly.
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				return;
			}
			// gallery.index selects the slot that GalleryLayout reserved for this gallery in the
			// shared list.
			ModulePageLayout.getTouchStates(layout).set(gallery.index,
					false);
			// scroll back and forth, turning at either end
			if (gallery.forward) {
				gallery.gallery.scrollToPrevious();
				if (gallery.gallery
						.getSelectedItemPosition() <= 0) {
					gallery.forward = !gallery.forward;
				}
			} else {
				gallery.gallery.scrollToNext();
				// The far end leaves room for several columns: with 10 items and 3 columns the
				// direction turns once the position reaches 6, and with 1 column at 9.
				if (gallery.gallery
						.getSelectedItemPosition() >= items
								.size() - 1 - (config.columns > 1 ? config.columns
								: 0)) {
					gallery.forward = !gallery.forward;
				}
			}
		} while (true);
	}
}
