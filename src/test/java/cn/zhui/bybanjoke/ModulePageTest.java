/*
 * Robolectric tests for the home page that main shows when no intent is given. Each test finds one
 * module view by type inside the ModulePageLayout and checks one of its parts: its layout, its
 * taps, its own timers and threads, or the touch handling of the surrounding scroll view. Taps are
 * checked by reading the ActionItem URL out of the next intent the activity started. start()
 * brings up stub.StubServer and waits for the page. open() can run again with a captured intent,
 * which replaces activity and page with the newly opened main.
 */
package cn.zhui.bybanjoke;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.bybanjoke.component.ModulePageLayout;
import cn.zhui.bybanjoke.component.MyScrollViewTo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.*;

/** The home page's module kinds, filled from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ModulePageTest
{
	private main activity;
	/**
	 * Set by open() once the page exists; every test searches inside it.
	 */
	private ModulePageLayout page;

	@Before
	public void start() throws Exception
	{
		stub.StubServer.start();
		open(null);
	}

	private void open(Intent intent) throws Exception
	{
		activity = Robolectric.buildActivity(main.class, intent).setup().get();
		// The assignment inside the lambda stores the page as soon as it is found, so one wait
		// both polls for it and sets the field.
		Ui.waitFor(() -> (page = find(activity.getWindow().getDecorView(), ModulePageLayout.class)) != null);
	}

	/**
	 * Depth-first search that returns the first view of the given type, root included, or null
	 * when there is none.
	 */
	static <T> T find(View v, Class<T> type)
	{
		if (type.isInstance(v))
			return type.cast(v);
		// The ViewGroup check sits in the loop condition, so a leaf view ends the loop at once.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
		{
			T found = find(((ViewGroup) v).getChildAt(i), type);
			if (found != null)
				return found;
		}
		return null;
	}

	private String opened()
	{
		// getNextStartedActivity returns null if nothing was started, so the test fails with a
		// NullPointerException rather than a wrong URL.
		return ((ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).url;
	}

	@Test
	public void gridTapOpensItsActionAndCellsFollowColumnsAndAspect()
	{
		GridPageView grid = find(page, GridPageView.class);
		// The adapter builds cell 8 directly, without a laid-out grid; its image should be a
		// square a third of the screen wide, e.g. 480 px gives 160 by 160.
		ImageView image = grid.gridView.getAdapter().getView(8, null, null).findViewById(R.id.block_image);
		int width = activity.getResources().getDisplayMetrics().widthPixels / 3;
		assertEquals(width, image.getLayoutParams().width);
		assertEquals(width, image.getLayoutParams().height);
		// A null view with position 0 and id 0 is enough for the item click listener to pick the
		// first action.
		grid.gridView.performItemClick(null, 0, 0);
		assertEquals("/Shake.aspx?", opened());
	}

	@Test
	public void listShowsTextsAndTapOpens()
	{
		ListPageView list = find(page, ListPageView.class);
		View row = list.listView.getAdapter().getView(0, null, null);
		assertEquals("Older stories", ((TextView) row.findViewById(R.id.text_content)).getText().toString());
		list.listView.performItemClick(null, 1, 1);
		assertEquals("/Page.aspx?id=refuse", opened());
	}

	@Test
	public void galleriesMoveOnTheirOwn() throws Exception
	{
		GalleryLayout gallery = find(page, GalleryLayout.class);
		PointGalleryLayout point = find(page, PointGalleryLayout.class);
		// Both galleries must advance past position 0 with no input, so each runs its own timer.
		Ui.waitFor(() -> gallery.gallery.getSelectedItemPosition() > 0 && point.gallery.getSelectedItemPosition() > 0);
	}

	@Test
	public void closingAPageEndsItsScrollingAndFlippingThreads() throws Exception
	{
		// Threads that already exist are recorded first, so only threads started by the new
		// activity are counted.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		ArrayList<Thread> started = new ArrayList<>();
		Ui.waitFor(() -> {
			started.clear();
			for (Thread t : Thread.getAllStackTraces().keySet())
				if (!before.contains(t) && (t.getName().startsWith("Timer-") || Arrays.toString(t.getStackTrace()).contains("AutoScrollTask.run")))
					started.add(t);
			return started.size() == 3;
		});
		// After the full teardown, every one of those threads has to end, or the wait below times
		// out.
		controller.pause().stop().destroy();
		Ui.waitFor(() -> started.stream().noneMatch(Thread::isAlive));
	}

	@Test
	public void rollerFlipsOnItsOwn() throws Exception
	{
		ViewGroup next = find(page, RollerLayout.class).roller.nextPage;
		// The roller's next page must first change from Garden to River, then later show Forest,
		// which proves it flips more than once on its own.
		Ui.waitFor(() -> Ui.find(next, "Garden") == null && Ui.find(next, "River") != null);
		Ui.waitFor(() -> Ui.find(next, "Forest") != null);
	}

	@Test
	public void imageLoadsAndOpens() throws Exception
	{
		FrameImageLayout image = find(page, FrameImageLayout.class);
		Ui.waitFor(() -> image.imageView.getDrawable() != null);
		image.performClick();
		assertEquals("/Page.aspx?id=more", opened());
	}

	@Test
	public void searchShowsOnlyMatchingItems() throws Exception
	{
		SearchBarLayout search = find(page, SearchBarLayout.class);
		search.searchInput.setText("river");
		search.searchButton.performClick();
		// The search button starts a new main for the results; open() builds it from that intent
		// and finds the new page.
		open(shadowOf(activity).getNextStartedActivity());
		// Only one item in the served pages holds "river" in its title or summary.
		assertEquals(1, find(page, ListPageView.class).listView.getAdapter().getCount());
		assertNotNull(Ui.find(page, "River"));
	}

	@Test
	public void contentShowsItsLayout()
	{
		assertNotNull(Ui.find(page, activity.getString(R.string.welcome)));
	}

	@Test
	public void buttonsShowTitlesAndOpen()
	{
		((View) Ui.find(page, "Settings").getParent()).performClick();
		assertEquals(LocalSettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void touchingAGalleryAwayFromItsFirstItemLocksThePopup()
	{
		GalleryLayout gallery = find(page, GalleryLayout.class);
		// At position 1 the gallery is away from its first item; a DOWN there and a MOVE on the
		// page make the popup untouchable until the UP.
		gallery.gallery.setSelection(1);
		gallery.gallery.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, 5, 0));
		assertFalse(activity.popupWindow.isTouchable());
		gallery.gallery.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
		page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, 5, 0));
		assertTrue(activity.popupWindow.isTouchable());
	}

	@Test
	public void aPullPastTheTopEasesBack()
	{
		// The page sits directly inside a MyScrollViewTo, which handles the pull past the top.
		MyScrollViewTo scroll = (MyScrollViewTo) page.getParent();
		scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 10, 0));
		// A drag of 200 px down from the top shows as a scroll of -100 on the page, half the
		// finger's travel.
		scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, 210, 0));
		assertEquals(-100, page.getScrollY());
		scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 210, 0));
		// idle() runs only the first frames of the ease back, so the page is between -100 and 0;
		// one more second lets it reach 0.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(page.getScrollY() > -100 && page.getScrollY() < 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0, page.getScrollY());
	}
}
