/*
 * Reads the ActionItem extra, shows its title and loads its URL, resolved by
 * AppSettings.getServerUrl, into the web view through an HtmlViewClient. The floating view goes to
 * an HtmlHolder together with that client. The static accessors keep the drag state between touch
 * events: the last touch y, whether a drag is in progress and whether it moved.
 */
package cn.zhui.bybanjoke;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import unnamed.ActionItem;
import unnamed.AppSettings;
import unnamed.HtmlHolder;
import unnamed.HtmlViewClient;

/**
 * Shows an HTML action's page in a web view, with a floating view (and a side view beside it)
 * that can be dragged up and down and, tapped, goes back or asks to exit.
 */
public final class HtmlModeActivity extends BaseActivity
{
	public WebView webView;
	private View sideView;
	private int touchY;
	private boolean dragging;
	private boolean moved;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The intent must carry an ActionItem; without one, the title line throws.
		ActionItem action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		View body = getLayoutInflater().inflate(R.layout.html_mode, null);
		// The body is attached first and then searched for its web, side and floating views.
		setBody(body);
		setTitleText(action.title, null);
		webView = body.findViewById(R.id.web_view);
		sideView = body.findViewById(R.id.side_view);
		HtmlViewClient client = new HtmlViewClient(this);
		webView.setWebViewClient(client);
		new HtmlHolder(client, body.findViewById(R.id.float_view));
		webView.loadUrl(AppSettings.getServerUrl(this, action.url));
	}

	public static void setTouchY(HtmlModeActivity a, int y)
	{
		a.touchY = y;
	}

	public static int getTouchY(HtmlModeActivity a)
	{
		return a.touchY;
	}

	public static void setDragging(HtmlModeActivity a, boolean dragging)
	{
		a.dragging = dragging;
	}

	public static boolean isDragging(HtmlModeActivity a)
	{
		return a.dragging;
	}

	public static void setMoved(HtmlModeActivity a, boolean moved)
	{
		a.moved = moved;
	}

	public static boolean hasMoved(HtmlModeActivity a)
	{
		return a.moved;
	}

	public static View getSideView(HtmlModeActivity a)
	{
		return a.sideView;
	}

	public static int getMaxBottom(HtmlModeActivity a)
	{
		// The height of the web view's parent, which is 0 until the first layout pass.
		return ((View) a.webView.getParent()).getHeight();
	}
}
