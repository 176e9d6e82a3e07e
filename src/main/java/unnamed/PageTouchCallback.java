/*
 * Single-method listener; an implementer receives the raw MotionEvent of each touch.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * Told of every touch on a module page.
 */
public interface PageTouchCallback
{
	void onPageTouched(MotionEvent event);
}
