/*
 * Runs off the UI thread. The text is URL-encoded as UTF-8, so "hi there" goes out as
 * Text=hi+there.
 */
package unnamed;

import android.app.Activity;

import cn.zhui.bybanjoke.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

/** Sends one message to the server; once taken it is shown in the history. */
public final class MessageSendTask implements Runnable
{
	private WeShopMessageHistroyListView view;
	private String text;

	public MessageSendTask(WeShopMessageHistroyListView view, String text)
	{
		this.view = view;
		this.text = text;
	}

	@Override
	public final void run()
	{
		try
		{
			ServerReply.get(view.getContext(), "/MessageSend." + AppSettings.pageExtension + "?Text=" + URLEncoder.encode(text, "UTF-8"));
			// Reached only when ServerReply.get did not throw, so a refused or failed send never
			// appears in the history; failures show a result dialog instead.
			view.post(() -> view.showSent(text));
		}
		catch (Exception e)
		{
			view.post(new ResultDialogTask(null, (Activity) view.getContext(), e.getMessage()));
		}
	}
}
