/*
 * Stores the activity in a package-visible final field, which HtmlHolder can reach through its
 * parent.
 */
package unnamed;

import android.webkit.WebViewClient;

import cn.zhui.bybanjoke.HtmlModeActivity;

/**
 * Keeps the HTML screen's links in its web view, so they make the history a tap goes back
 * through; holds the screen for HtmlHolder.
 */
public final class HtmlViewClient extends WebViewClient
{
	final HtmlModeActivity activity;

	public HtmlViewClient(HtmlModeActivity activity)
	{
		this.activity = activity;
	}
}
