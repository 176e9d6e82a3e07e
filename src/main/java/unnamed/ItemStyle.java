/*
 * Builds one page module from its JSON object; ModuleResult makes one for each entry in Modules.
 * Missing numbers read as 0 and missing strings as empty. Missing colours fall back to fixed
 * defaults.
 */
package unnamed;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One module of a page: its kind, how its items look, and the items.
 */
public final class ItemStyle
{
	// grid, list, gallery, pointgallery, roller, image, search, content or buttons
	public String kind;
	public int columns;
	public int aspectType;
	public boolean hideTitle;
	public int displayType;
	public int selectedTextColor;
	public int textColor;
	public int alignment;
	public int imageSizeType;
	public int titleColor;
	public int summaryColor;
	public String searchUrl;
	// the layout a content module shows
	public String layoutName;
	public ArrayList items = new ArrayList();

	public ItemStyle(JSONObject json)
	{
		kind = json.optString("Kind");
		columns = json.optInt("Columns");
		aspectType = json.optInt("AspectType");
		hideTitle = json.optBoolean("HideTitle");
		displayType = json.optInt("DisplayType");
		// Each colour is parsed once here. A key that is present but is not a string
		// Color.parseColor accepts throws IllegalArgumentException, and that fails the whole
		// module.
		selectedTextColor = Color.parseColor(json.optString("SelectedTextColor", "#CC3300"));
		textColor = Color.parseColor(json.optString("TextColor", "#333333"));
		alignment = json.optInt("Alignment");
		imageSizeType = json.optInt("ImageSizeType");
		titleColor = Color.parseColor(json.optString("TitleColor", "#222222"));
		summaryColor = Color.parseColor(json.optString("SummaryColor", "#777777"));
		searchUrl = json.optString("SearchUrl");
		layoutName = json.optString("Layout");
		JSONArray items = json.optJSONArray("Items");
		// Items keep the server's order. A missing Items array leaves the list empty rather than
		// null.
		for (int i = 0; items != null && i < items.length(); i++)
			this.items.add(new ItemGroup(items.optJSONObject(i)));
	}
}
