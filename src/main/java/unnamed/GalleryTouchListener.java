package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.bybanjoke.component.ModulePageLayout;

final class GalleryTouchListener implements View.OnTouchListener {
	GalleryTouchListener(GalleryLayout galleryLayout, ModulePageLayout layout) {
		this.galleryLayout = galleryLayout;
	}

	private GalleryLayout galleryLayout;

	/**
	 * Marks the gallery touched on ACTION_DOWN and ACTION_MOVE, and untouched on ACTION_UP and
	 * ACTION_CANCEL.
	 * Returning false leaves the event to the gallery.
	 */
	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		if ((motionEvent.getAction() == MotionEvent.ACTION_DOWN)
				|| (motionEvent.getAction() == MotionEvent.ACTION_MOVE)) {
			ModulePageLayout.getTouchStates(galleryLayout.layout).set(
					galleryLayout.index, true);
		} else if ((motionEvent.getAction() == MotionEvent.ACTION_UP)
				|| (motionEvent.getAction() == MotionEvent.ACTION_CANCEL)) {
			ModulePageLayout.getTouchStates(galleryLayout.layout).set(
					galleryLayout.index, false);
		}
		return false;
	}
}
