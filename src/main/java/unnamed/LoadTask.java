/*
 * Runs off the UI thread. It reads the list view's current page and URL, requests the next page,
 * and posts the outcome back with view.post, so the list is only touched on the UI thread.
 */
package unnamed;

import android.app.Activity;

import cn.zhui.bybanjoke.view.WeShopMessageHistroyListView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/** Fetches the history's next page and hands its rows to the list on the UI thread. */
public final class LoadTask implements Runnable
{
	private HistoryLoader loader;

	public LoadTask(HistoryLoader loader)
	{
		this.loader = loader;
	}

	@Override
	public final void run()
	{
		WeShopMessageHistroyListView view = loader.listView;
		// Asks for the page after the current one: with page 2 shown, the request ends in &page=3.
		int page = WeShopMessageHistroyListView.getPage(view) + 1;
		ArrayList rows = new ArrayList();
		try
		{
			JSONObject json = ServerReply.get(view.getContext(), WeShopMessageHistroyListView.getUrl(view) + "&page=" + page);
			// A reply without a Messages array throws here and takes the failure path.
			JSONArray messages = json.getJSONArray("Messages");
			for (int i = 0; i < messages.length(); i++)
			{
				HashMap row = new HashMap();
				row.put("Text", messages.getJSONObject(i).optString("Text"));
				row.put("Time", messages.getJSONObject(i).optString("Time"));
				rows.add(row);
			}
			// The reply's More flag is passed on as it stands; when absent it reads as false.
			view.post(() -> view.showHistory(page, rows, json.optBoolean("More")));
		}
		catch (Exception e)
		{
			// frees the footer, so a click retries
			view.post(() -> view.showHistory(page - 1, new ArrayList(), true));
			view.post(new ResultDialogTask(null, (Activity) view.getContext(), e.getMessage()));
		}
	}
}
