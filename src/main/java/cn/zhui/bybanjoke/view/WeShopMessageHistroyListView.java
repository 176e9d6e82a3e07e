/*
 * Lays out an XListView above a MySendMessage box, backs the list with a SimpleAdapter over rows
 * and makes itself the box's send listener. The first load starts in the constructor through a
 * HistoryLoader given this view. Loaded pages arrive through showHistory, which appends them and
 * ends the load. A sent message comes back through showSent, which puts it first.
 */
package cn.zhui.bybanjoke.view;

import android.text.format.DateFormat;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import cn.zhui.bybanjoke.BaseActivity;
import cn.zhui.bybanjoke.component.MySendMessage;
import cn.zhui.bybanjoke.component.XListView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.HistoryLoader;
import unnamed.MessageSendTask;

/** The message history, newest first, older pages coming in at the foot; a box below sends one. */
public final class WeShopMessageHistroyListView extends LinearLayout implements MySendMessage.SendListener
{
	private String url;
	private int page;
	/**
	 * Shared with the adapter: it is only changed in place, and the adapter is told after each
	 * change.
	 */
	private ArrayList rows = new ArrayList();
	private SimpleAdapter adapter;
	private XListView list;
	private MySendMessage sendBox;

	public WeShopMessageHistroyListView(BaseActivity activity, String url)
	{
		super(activity);
		this.url = url;
		setOrientation(VERTICAL);
		list = new XListView(activity);
		// Height 0 with weight 1, so the list takes the height the send box leaves.
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		sendBox = new MySendMessage(activity);
		addView(sendBox);
		adapter = new SimpleAdapter(activity, rows, android.R.layout.simple_list_item_2, new String[] { "Text", "Time" },
				new int[] { android.R.id.text1, android.R.id.text2 });
		list.setAdapter(adapter);
		// Must be set before startLoadMore, which calls the loader.
		list.historyLoader = new HistoryLoader(this);
		MySendMessage.setSendListener(sendBox, this);
		list.startLoadMore();
	}

	public static String getUrl(WeShopMessageHistroyListView view)
	{
		return view.url;
	}

	/**
	 * The last page number that showHistory received; 0 before any.
	 */
	public static int getPage(WeShopMessageHistroyListView view)
	{
		return view.page;
	}

	/** Adds a loaded page's rows (maps of Text and Time) below the others. */
	public void showHistory(int page, ArrayList messages, boolean more)
	{
		this.page = page;
		rows.addAll(messages);
		adapter.notifyDataSetChanged();
		// Clears the list's loading flag; more = false blanks the footer and stops further loads.
		list.stopLoadMore(more);
	}

	@Override
	public void onSend()
	{
		// The input's text is read here on the UI thread; the sending runs on the new thread.
		new Thread(new MessageSendTask(this, MySendMessage.getInputView(sendBox).getText().toString())).start();
	}

	/** A message the server has taken goes on top. */
	public void showSent(String text)
	{
		HashMap row = new HashMap();
		row.put("Text", text);
		// Stamped with the device's current time in the pattern yyyy-MM-dd HH:mm, not with a time
		// from the server.
		row.put("Time", DateFormat.format("yyyy-MM-dd HH:mm", System.currentTimeMillis()));
		rows.add(0, row);
		adapter.notifyDataSetChanged();
		// The input is cleared only after the row has been added.
		MySendMessage.getInputView(sendBox).setText("");
	}
}
