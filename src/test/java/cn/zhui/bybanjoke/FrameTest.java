/*
 * Robolectric tests of main's frame around module pages: the slide-down menu, the title button's
 * pressed colour, and the right swipe that goes back. Each test starts from the home page once its
 * Shake cell has rendered.
 */
package cn.zhui.bybanjoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.bybanjoke.component.ModulePageLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FrameTest
{
	private main activity;

	@Before
	public void startHome() throws Exception
	{
		stub.StubServer.start();
		activity = Robolectric.buildActivity(main.class).setup().get();
		Ui.waitFor(() -> Ui.find(activity.getWindow().getDecorView(), "Shake") != null);
	}

	private static MotionEvent touch(int action)
	{
		// A one-pointer event at (10, 10) with no meta state, timed now.
		return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0);
	}

	private static View page(View view)
	{
		// Climbs to the ModulePageLayout that holds the view, so the touch reaches the page
		// container rather than a cell.
		while (!(view instanceof ModulePageLayout))
			view = (View) view.getParent();
		return view;
	}

	@Test
	public void menuSlidesOpenClosesOnAPageTouchAndExitAsksFirst() throws Exception
	{
		View content = activity.findViewById(R.id.content);
		activity.findViewById(R.id.menu_button).performClick();
		assertTrue(activity.popupWindow.isShowing());
		View menu = activity.popupWindow.getContentView();
		assertNotNull(Ui.find(menu, "Manage account"));
		assertNotNull(Ui.find(menu, "Local settings"));
		// Opening the menu slides the content down by exactly the menu's measured height; closing
		// it brings the offset back to 0.
		Ui.waitFor(() -> content.getTranslationY() == menu.getMeasuredHeight());

		// Any touch on the page closes the popup.
		page(Ui.find(content, "Shake")).dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
		assertFalse(activity.popupWindow.isShowing());
		Ui.waitFor(() -> content.getTranslationY() == 0);

		// Reopens the menu and clicks the row two levels above the Exit text. Exit asks first, and
		// the negative button keeps the activity open.
		activity.findViewById(R.id.menu_button).performClick();
		((View) Ui.find(menu, "Exit").getParent().getParent()).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Ui.idle();
		assertFalse(activity.isFinishing());
	}

	@Test
	public void titleButtonTextTakesThePressedColourWhileDown()
	{
		View button = activity.findViewById(R.id.menu_button);
		// The button's label is found by its tag, and its colour follows the press state.
		TextView text = (TextView) button.findViewWithTag("mText");
		button.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
		assertEquals(activity.getColor(R.color.button_text_pressed), text.getCurrentTextColor());
		button.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
		assertEquals(activity.getColor(R.color.button_text), text.getCurrentTextColor());
	}

	@Test
	public void rightSwipeGoesBackExceptOnTheHomePage()
	{
		// On the home page the swipe does nothing, while a page opened with an action finishes.
		swipe(activity);
		assertFalse(activity.isFinishing());
		activity = Robolectric.buildActivity(main.class, new android.content.Intent().putExtra("ActionItem",
				new unnamed.ActionItem(new unnamed.SearchRequest("/Page.aspx?id=more")))).setup().get();
		swipe(activity);
		assertTrue(activity.isFinishing());
	}

	private static void swipe(main activity)
	{
		View root = activity.findViewById(R.id.root);
		long t = SystemClock.uptimeMillis();
		// Goes down at x 10, then moves to x 60 and x 160 within 100 ms while y drifts only 2
		// pixels. That makes a mostly horizontal rightward drag of 150 pixels.
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 60, 301, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 160, 302, 0));
	}
}
