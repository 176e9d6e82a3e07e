/*
 * Works on a worker thread. It fetches url through ServerReply.get, so a refusing Status becomes
 * an exception, then posts to the view's UI thread either the parsed order for an OrderViewUpdater
 * or an error dialog.
 */
package unnamed;

import android.app.Activity;

import cn.zhui.bybanjoke.view.WeShopMyOrderView;

/** Fetches the order page's order and shows it on the UI thread. */
public final class OrderLoadTask implements Runnable
{
	private WeShopMyOrderView view;
	private String url;

	public OrderLoadTask(WeShopMyOrderView view, String url)
	{
		this.view = view;
		this.url = url;
	}

	@Override
	public final void run()
	{
		try
		{
			OrderInfo order = new OrderInfo(ServerReply.get(view.getContext(), url));
			view.post(() -> new OrderViewUpdater(view).refreshOrder(order));
		}
		catch (Exception e)
		{
			view.post(new ResultDialogTask(null, (Activity) view.getContext(), e.getMessage()));
		}
	}
}
