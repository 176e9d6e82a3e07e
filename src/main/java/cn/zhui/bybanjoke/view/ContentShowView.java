/*
 * Inflates the content layout and works out the path; a SourceID extra on the activity's intent
 * wins over the given url. The path is loaded on a worker thread and the result posted to the UI
 * thread. show fills the title, body, OrgURL and sources, then has the activity rebuild its
 * options menu. reloadMenu needs mMenu set first; it clears the menu and, when asked, adds an item
 * that dispatches OrgURL as an HTML action.
 */
package cn.zhui.bybanjoke.view;

import android.os.Handler;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.bybanjoke.BaseActivity;
import cn.zhui.bybanjoke.R;
import cn.zhui.bybanjoke.component.LayoutImageView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AppSettings;
import unnamed.ServerReply;
import unnamed.SearchRequest;
import unnamed.SourceEntry;

/**
 * A content by its SourceID: title, body, related sources; "open original" in the menu.
 */
public final class ContentShowView extends LinearLayout
{
	/**
	 * Empty until a load succeeds; the menu item reads it at tap time.
	 */
	public String OrgURL = "";
	public Menu mMenu;
	private final BaseActivity activity;
	private final Handler handler = new Handler();
	private final TextView bodyView;
	private final LayoutImageView sourcesView;

	public ContentShowView(BaseActivity activity, String url)
	{
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.content_show, this);
		bodyView = findViewById(R.id.content_body);
		sourcesView = findViewById(R.id.content_sources);
		// With SourceID 7 and pageExtension "aspx" the path is /Content.aspx?SourceID=7. The extra
		// is read from the activity's intent, not from url.
		String path = activity.getIntent().hasExtra("SourceID")
				? "/Content." + AppSettings.pageExtension + "?SourceID=" + activity.getIntent().getIntExtra("SourceID", 0) : url;
		new Thread(() -> load(path)).start();
	}

	private void load(String path)
	{
		try
		{
			JSONObject json = ServerReply.get(activity, path);
			// A missing Sources array throws, and the exception's message is shown in the body
			// instead.
			JSONArray array = json.getJSONArray("Sources");
			ArrayList sources = new ArrayList();
			for (int i = 0; i < array.length(); i++)
				sources.add(new SourceEntry(array.getJSONObject(i)));
			// The JSON and the source list are built on the worker thread; only after the post are
			// views touched.
			handler.post(() -> show(json, sources));
		}
		catch (Exception e)
		{
			handler.post(() -> bodyView.setText(e.getMessage()));
		}
	}

	private void show(JSONObject json, ArrayList sources)
	{
		// Sets the activity's title, not this view's.
		activity.setTitleText(json.optString("Title"), null);
		bodyView.setText(json.optString("Body"));
		OrgURL = json.optString("OrgURL");
		sourcesView.setSources(sources);
		// Makes Android build the options menu again, so onCreateOptionsMenu runs after the
		// content is in.
		activity.invalidateOptionsMenu();
	}

	public void reloadMenu(boolean hasOriginal)
	{
		// Cleared first, so repeated calls don't add the item twice.
		mMenu.clear();
		if (hasOriginal)
			mMenu.add(R.string.content_original).setOnMenuItemClickListener(item -> {
				ActionItem action = new ActionItem(new SearchRequest(OrgURL));
				// Forced to HTML so ActionDispatcher opens HtmlModeActivity; passing null args
				// skips the chooser.
				action.uiControl = ActionDispatcher.HTML;
				ActionDispatcher.dispatch(activity, action, null);
				return true;
			});
	}
}
