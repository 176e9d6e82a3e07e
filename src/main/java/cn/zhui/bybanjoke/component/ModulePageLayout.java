/*
 * Turns a page's module list into stacked views, chosen by each ItemStyle's kind. The kinds are
 * grid, list, gallery, point gallery, roller, images, search bar, content and button rows.
 * Galleries get an auto-scroll task on a daemon thread, and the roller gets a daemon timer ticking
 * every three seconds; all of them are stopped when the page leaves the window. touchStates and
 * firstItemStates are parallel lists read by isTouchLocked. The static accessors share the loader,
 * handler, width and current index with the helper classes.
 */
package cn.zhui.bybanjoke.component;

import android.os.Handler;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import cn.zhui.bybanjoke.BaseActivity;

import unnamed.AutoScrollTask;
import unnamed.ContentLayout;
import unnamed.FrameImageLayout;
import unnamed.GalleryLayout;
import unnamed.GridAdapter;
import unnamed.GridPageView;
import unnamed.ImageLoader;
import unnamed.ItemGroup;
import unnamed.ItemStyle;
import unnamed.ListPageView;
import unnamed.MapUtil;
import unnamed.ModuleButtonClickListener;
import unnamed.ModuleItemClickListener;
import unnamed.ModuleItemView;
import unnamed.ModuleListAdapter;
import unnamed.PageFlipHandler;
import unnamed.PageFlipTimerTask;
import unnamed.PageTouchCallback;
import unnamed.PointAutoScrollTask;
import unnamed.PointGalleryLayout;
import unnamed.PointGallerySelectListener;
import unnamed.RollerLayout;
import unnamed.SearchBarLayout;
import unnamed.SearchClickListener;

import java.util.ArrayList;
import java.util.Timer;

/**
 * A module page: one view per module of the page, stacked, built by the module's kind.
 */
public final class ModulePageLayout extends LinearLayout
{
	/**
	 * Set only when a roller module is built.
	 */
	public PageFlipHandler flipHandler;
	/**
	 * Sees every touch on the page before the children do; null skips it.
	 */
	public PageTouchCallback pageTouchCallback;
	private final BaseActivity activity;
	private final ArrayList touchStates = new ArrayList();
	private final ArrayList firstItemStates = new ArrayList();
	private final int screenWidth;
	private final ImageLoader imageLoader = new ImageLoader();
	private final Handler imageHandler = new Handler();
	private final ArrayList threads = new ArrayList();
	private Timer flipTimer;
	/**
	 * Shared through the accessors; incrementIndex applies no upper bound here.
	 */
	private int currentIndex;

	public ModulePageLayout(BaseActivity activity, ArrayList modules)
	{
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
		// Modules are added in list order, so the first module ends up at the top.
		for (int i = 0; i < modules.size(); i++)
			addModule((ItemStyle) modules.get(i));
	}

	private void addModule(ItemStyle style)
	{
		ArrayList items = style.items;
		// A kind that matches no case adds nothing; a null kind throws, as any switch on a null
		// String does.
		switch (style.kind)
		{
			case "grid":
				GridPageView grid = new GridPageView(this, activity);
				// A zero or negative column count becomes one column.
				grid.gridView.setNumColumns(Math.max(1, style.columns));
				grid.gridView.setAdapter(new GridAdapter(this, activity, items, 0, style));
				grid.gridView.setOnItemClickListener(new ModuleItemClickListener(this, items));
				addView(grid);
				break;
			case "list":
				ListPageView list = new ListPageView(this, activity);
				list.listView.setAdapter(new ModuleListAdapter(this, activity, items, style));
				list.listView.setOnItemClickListener(new ModuleItemClickListener(this, items));
				addView(list);
				break;
			case "gallery":
				GalleryLayout gallery = new GalleryLayout(this, activity);
				gallery.gallery.setAdapter(new GridAdapter(this, activity, items, 0, style));
				addView(gallery);
				startDaemon(new AutoScrollTask(this, gallery, items, style));
				break;
			case "pointgallery":
				PointGalleryLayout point = new PointGalleryLayout(this, activity);
				// One indicator point per item.
				point.pageIndicator.count = items.size();
				// The fourth GridAdapter argument is 0 for grid and gallery, 2 here and 1 for the
				// roller.
				point.gallery.setAdapter(new GridAdapter(this, activity, items, 2, style));
				point.gallery.setOnItemSelectedListener(new PointGallerySelectListener(this, point));
				addView(point);
				startDaemon(new PointAutoScrollTask(this, point, items));
				break;
			case "roller":
				RollerLayout roller = new RollerLayout(this, activity);
				flipHandler = new PageFlipHandler(this, items.size(), roller, style, new GridAdapter(this, activity, items, 1, style), null);
				addView(roller);
				// A daemon timer never keeps the process alive; the first tick runs at once, then
				// one every 3000 ms.
				flipTimer = new Timer(true);
				flipTimer.schedule(new PageFlipTimerTask(this), 0, 3000);
				break;
			case "image":
				for (int i = 0; i < items.size(); i++)
				{
					ItemGroup item = (ItemGroup) items.get(i);
					FrameImageLayout image = new FrameImageLayout(this, activity);
					// Half the width tall: a screen 1080 pixels wide gives 540, and the image is
					// requested at 1080 by 540.
					image.imageView.getLayoutParams().height = screenWidth / 2;
					imageLoader.loadImage(activity, MapUtil.getImageUrl(activity, item.imageUrl, screenWidth, screenWidth / 2),
							image.imageView, imageHandler, screenWidth, screenWidth / 2, null, 0);
					image.setOnClickListener(new ModuleButtonClickListener(this, item));
					addView(image);
				}
				break;
			case "search":
				SearchBarLayout search = new SearchBarLayout(this, activity);
				search.searchButton.setOnClickListener(new SearchClickListener(this, search, style));
				addView(search);
				break;
			case "content":
				addView(new ContentLayout(this, activity, style.layoutName));
				break;
			case "buttons":
				// One button per row unless displayType is above 1; then columns, at least 1, per
				// row. With 5 items and 3 columns, the rows hold 3 and 2.
				int columns = style.displayType > 1 ? Math.max(1, style.columns) : 1;
				LinearLayout row = null;
				for (int i = 0; i < items.size(); i++)
				{
					// i % columns is 0 at i = 0, so row is set before its first addView.
					if (i % columns == 0)
					{
						row = new LinearLayout(activity);
						row.setPadding(10, 0, 10, 0);
						addView(row);
					}
					ItemGroup item = (ItemGroup) items.get(i);
					ModuleItemView button = new ModuleItemView(this, activity, style, false);
					button.label.setText(item.title);
					button.setOnClickListener(new ModuleButtonClickListener(this, item));
					row.addView(button);
				}
				break;
		}
	}

	private void startDaemon(Runnable task)
	{
		// Kept in threads so that onDetachedFromWindow can interrupt it; as a daemon it cannot
		// keep the process alive.
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		thread.start();
		threads.add(thread);
	}

	/** A page taken off the screen stops its galleries and its roller. */
	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		for (int i = 0; i < threads.size(); i++)
			((Thread) threads.get(i)).interrupt();
		if (flipTimer != null)
			flipTimer.cancel();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		if (pageTouchCallback != null)
			pageTouchCallback.onPageTouched(event);
		return super.dispatchTouchEvent(event);
	}

	/**
	 * True while some gallery is touched away from its first item.
	 */
	public static boolean isTouchLocked(ModulePageLayout l)
	{
		// firstItemStates is read at every index of touchStates, so it must be at least as long.
		// With touch [false, true] and first [true, false], index 1 is touched and not on its
		// first item, so the result is true.
		for (int i = 0; i < l.touchStates.size(); i++)
			if ((Boolean) l.touchStates.get(i) && !(Boolean) l.firstItemStates.get(i))
				return true;
		return false;
	}

	public static ArrayList getTouchStates(ModulePageLayout l) { return l.touchStates; }
	public static ArrayList getFirstItemStates(ModulePageLayout l) { return l.firstItemStates; }
	public static int getScreenWidth(ModulePageLayout l) { return l.screenWidth; }
	/**
	 * Equal to the screen width.
	 */
	public static int getContentWidth(ModulePageLayout l) { return l.screenWidth; }
	public static int getFrameStyle(ModulePageLayout l) { return 0; } // one frame style
	public static ImageLoader getImageLoader(ModulePageLayout l) { return l.imageLoader; }
	public static Handler getImageHandler(ModulePageLayout l) { return l.imageHandler; }
	public static BaseActivity getActivity(ModulePageLayout l) { return l.activity; }
	public static int getCurrentIndex(ModulePageLayout l) { return l.currentIndex; }
	public static void setCurrentIndex(ModulePageLayout l, int index) { l.currentIndex = index; }
	public static void incrementIndex(ModulePageLayout l) { l.currentIndex++; }
}
