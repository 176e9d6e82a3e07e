/*
 * Reads an item from JSON with opt getters, so missing keys give empty strings, an empty link, a
 * null cover and no actions.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One item of a module: its texts, image, link, cover and actions.
 */
public final class ItemGroup
{
	public String title;
	public String summary;
	public String imageUrl;
	public ItemLink link;
	public ItemGroup cover;
	public ArrayList actions = new ArrayList();

	public ItemGroup(JSONObject json)
	{
		title = json.optString("Title");
		summary = json.optString("Summary");
		imageUrl = json.optString("ImageUrl");
		// A missing Link becomes an ItemLink over an empty object, so link is set even when the
		// JSON has none.
		link = new ItemLink(json.optJSONObject("Link") == null ? new JSONObject() : json.optJSONObject("Link"));
		JSONObject cover = json.optJSONObject("Cover");
		// A cover is itself an ItemGroup, parsed recursively with its own cover and actions.
		this.cover = cover == null ? null : new ItemGroup(cover);
		JSONArray actions = json.optJSONArray("Actions");
		// The null check in the loop condition handles a missing Actions array.
		for (int i = 0; actions != null && i < actions.length(); i++)
			this.actions.add(new ActionItem(actions.optJSONObject(i)));
	}
}
