/*
 * Reads the order fields from the top level of the reply. A missing Price reads as NaN, a missing
 * Max as 0 and missing strings as empty.
 */
package unnamed;

import org.json.JSONObject;

/** The order the order page sells: {Title, Price, Max, ImageUrl}. */
public final class OrderInfo
{
	public final String title;
	public final double price;
	public final int max;
	public final String imageUrl;

	OrderInfo(JSONObject json)
	{
		title = json.optString("Title");
		price = json.optDouble("Price");
		max = json.optInt("Max");
		imageUrl = json.optString("ImageUrl");
	}
}
