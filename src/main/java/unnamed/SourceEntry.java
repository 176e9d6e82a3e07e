/*
 * Reads one source from JSON; a missing SourceID reads as 0 and missing strings as empty.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A content's related source: its id, title and image path.
 */
public final class SourceEntry
{
	public int sourceId;
	public String title;
	public String imageUrl;

	public SourceEntry(JSONObject json)
	{
		sourceId = json.optInt("SourceID");
		title = json.optString("Title");
		imageUrl = json.optString("ImageUrl");
	}
}
