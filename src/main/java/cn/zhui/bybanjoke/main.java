/*
 * Takes the ActionItem from the intent, or builds one for the home page with swiping turned off,
 * then picks the body by the item's uiControl. The shake, map, content, message and order views
 * are built here. Any other value starts a PageLoadTask thread given this activity, and showPage
 * wraps a ModulePageLayout in a MyScrollViewTo. The helper for each view type stays null for the
 * other types, so each lifecycle callback checks its own helper before forwarding.
 */
package cn.zhui.bybanjoke;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;

import cn.zhui.bybanjoke.component.ModulePageLayout;
import cn.zhui.bybanjoke.component.MyScrollViewTo;
import cn.zhui.bybanjoke.view.CListMapView;
import cn.zhui.bybanjoke.view.CShakeView;
import cn.zhui.bybanjoke.view.ContentShowView;
import cn.zhui.bybanjoke.view.WeShopMessageHistroyListView;
import cn.zhui.bybanjoke.view.WeShopMyOrderView;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AppSettings;
import unnamed.ContentMenuHelper;
import unnamed.MapViewPauser;
import unnamed.MapViewStateRestorer;
import unnamed.ModuleResult;
import unnamed.PageLoadTask;
import unnamed.PageTouchHandler;
import unnamed.SearchRequest;
import unnamed.ShakeViewStarter;

/**
 * Shows the page an action names (the home page when none): a module page, or one of the view
 * pages, to which it forwards what only an activity receives.
 */
public class main extends BaseActivity
{
	/**
	 * Created while the activity is constructed on the UI thread, so anything posted to it runs
	 * there.
	 */
	public final Handler handler = new Handler();
	private ActionItem action;
	private ContentMenuHelper menuHelper;
	private MapViewPauser mapPauser;
	private MapViewStateRestorer mapRestorer;
	private ShakeViewStarter shakeStarter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Null when the activity was started without an ActionItem extra.
		action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		if (action == null)
		{
			root.swipeEnabled = false;
			// With pageExtension "aspx" the path is /Page.aspx?id=home. The new item's title is
			// empty, so no title is set.
			action = new ActionItem(new SearchRequest("/Page." + AppSettings.pageExtension + "?id=home"));
		}
		else if (!action.title.equals(""))
			setTitleText(action.title, null);
		show();
	}

	private void show()
	{
		// The values come from ActionDispatcher; PAGE and any unlisted value fall to the default
		// branch.
		switch (action.uiControl)
		{
			case ActionDispatcher.SHAKE:
				CShakeView shakeView = new CShakeView(this, action.url);
				// Kept so onResume can call startShake and onPause can stop the sensor.
				shakeStarter = new ShakeViewStarter(shakeView);
				setBody(shakeView);
				break;
			case ActionDispatcher.MAP:
				CListMapView mapView = new CListMapView(this, action.url);
				// Kept for onPause and onRestoreInstanceState.
				mapPauser = new MapViewPauser(mapView);
				mapRestorer = new MapViewStateRestorer(mapView);
				setBody(mapView);
				break;
			case ActionDispatcher.CONTENT:
				ContentShowView contentView = new ContentShowView(this, action.url);
				// Kept for onCreateOptionsMenu; while it is null the default menu is used.
				menuHelper = new ContentMenuHelper(contentView);
				setBody(contentView);
				break;
			case ActionDispatcher.MESSAGES:
				setBody(new WeShopMessageHistroyListView(this, action.url));
				break;
			case ActionDispatcher.ORDER:
				setBody(new WeShopMyOrderView(this, action.url));
				break;
			default:
				// The task gets this activity and the url, and runs off the UI thread.
				new Thread(new PageLoadTask(this, action.url)).start();
		}
	}

	public void showPage(ModuleResult result)
	{
		// Builds views, so callers must be on the UI thread.
		ModulePageLayout page = new ModulePageLayout(this, result.modules);
		page.pageTouchCallback = new PageTouchHandler(page, this);
		MyScrollViewTo scrollView = new MyScrollViewTo(this);
		// Wrapped in MyScrollViewTo so the page can be pulled down past its top.
		scrollView.addView(page);
		setBody(scrollView);
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// Rebuilds the body from the stored action; the new intent's ActionItem is not read.
		if (intent.getBooleanExtra("RELOAD", false))
			show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		if (menuHelper == null)
			return super.onCreateOptionsMenu(menu);
		menuHelper.applyMenu(menu);
		// Returning true shows the menu that the helper filled.
		return true;
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if (mapPauser != null)
			mapPauser.pauseMap();
		// Pairs with shakeStarter.startShake in onResume.
		if (shakeStarter != null)
			CShakeView.getShakeSensor(shakeStarter.shakeView).stop();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		if (mapRestorer != null)
			mapRestorer.restoreState(savedInstanceState);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (shakeStarter != null)
			shakeStarter.startShake();
	}
}
