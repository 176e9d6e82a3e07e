/*
 * Reads an item link from JSON: Type reads as 0 when missing, and target stays null unless Target
 * is a JSON object.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Where an item points: its type and, for type 2, the item it borrows from.
 */
public final class ItemLink
{
	public int type;
	public ItemGroup target;

	ItemLink(JSONObject json)
	{
		type = json.optInt("Type");
		JSONObject target = json.optJSONObject("Target");
		this.target = target == null ? null : new ItemGroup(target);
	}
}
