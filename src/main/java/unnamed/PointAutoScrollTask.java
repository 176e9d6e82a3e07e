/*
 * Pages a PointGalleryLayout back and forth from a background thread. On each 3-second tick it
 * clears the gallery's touch-state slot, steps one item and flips forward at either end.
 */
package unnamed;

import cn.zhui.bybanjoke.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Steps the point gallery every 3 seconds until its thread is interrupted.
 */
public final class PointAutoScrollTask implements Runnable {

	private ModulePageLayout layout;
	private PointGalleryLayout pointGallery;
	private ArrayList items;

	public PointAutoScrollTask(ModulePageLayout layout,
			PointGalleryLayout pointGallery, ArrayList items) {
		this.layout = layout;
		this.pointGallery = pointGallery;
		this.items = items;
	}

	@Override
	public final void run() {
		while (true) {
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				// An interrupt during the sleep ends the task.
				return;
			}
			// The position is read before the step, so the direction turns one tick after reaching
			// an end. With 5 items, the tick that starts at position 4 flips the direction.
			int pos = pointGallery.gallery.getSelectedItemPosition();
			ModulePageLayout.getTouchStates(layout).set(pointGallery.index,
					false);
			if (pointGallery.forward) {
				pointGallery.gallery.scrollToPrevious();
				if (pos <= 0) {
					pointGallery.forward = !pointGallery.forward;
				}
			} else {
				pointGallery.gallery.scrollToNext();
				if (pos >= items.size() - 1) {
					pointGallery.forward = !pointGallery.forward;
				}
			}
		}
	}
}
