/*
 * Built either from a JSON action or from a SearchRequest. The second form gives an empty title
 * and PAGE, and main skips setting a title when the title is empty.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One thing a tap can do: UIControl names the screen (see ActionDispatcher), Url what it shows.
 */
public final class ActionItem implements Serializable
{
	public String title;
	public int uiControl;
	public String url;
	public boolean isDefault;

	public ActionItem(JSONObject json)
	{
		title = json.optString("Title");
		// optInt gives 0, which is PAGE, when UIControl is missing.
		uiControl = json.optInt("UIControl");
		url = json.optString("Url");
		isDefault = json.optBoolean("Default");
	}

	public ActionItem(SearchRequest request)
	{
		title = "";
		uiControl = ActionDispatcher.PAGE;
		url = request.url;
	}
}
