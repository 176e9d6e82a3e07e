package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.bybanjoke.component.ModulePageLayout;

final class PointGalleryTouchListener implements View.OnTouchListener {
	PointGalleryTouchListener(PointGalleryLayout pointGalleryLayout,
			ModulePageLayout layout) {
		galleryLayout = pointGalleryLayout;
	}

	private PointGalleryLayout galleryLayout;
	/**
	 * Flags this gallery as touched on ACTION_DOWN and ACTION_MOVE, and clears it on ACTION_UP
	 * and ACTION_CANCEL.
	 * Returning false keeps normal gallery handling.
	 */
	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		if ((motionEvent.getAction() == MotionEvent.ACTION_DOWN)
				|| (motionEvent.getAction() == MotionEvent.ACTION_MOVE)) {
			ModulePageLayout.getTouchStates(galleryLayout.layout)
					.set(galleryLayout.index, true);
		} else if ((motionEvent.getAction() == MotionEvent.ACTION_UP)
				|| (motionEvent.getAction() == MotionEvent.ACTION_CANCEL)) {
			ModulePageLayout.getTouchStates(galleryLayout.layout)
					.set(galleryLayout.index, false);
		}
		return false;
	}
}
