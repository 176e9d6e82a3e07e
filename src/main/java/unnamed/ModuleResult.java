/*
 * Parses a whole page reply. A missing Status object or text that is not JSON throws; missing
 * ActionItems or Modules leave empty lists.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page as the server sends it: {ReturnCode, Status, ActionItems, Modules}.
 */
public final class ModuleResult
{
	public int returnCode;
	public Status status;
	public ArrayList actionItems = new ArrayList();
	public ArrayList modules = new ArrayList();

	public ModuleResult(String text) throws Exception
	{
		JSONObject json = new JSONObject(text);
		// ReturnCode reads as 0 when absent. PageLoadTask treats 0, together with a successful
		// Status, as a page to show.
		returnCode = json.optInt("ReturnCode");
		status = new Status(json.getJSONObject("Status"));
		JSONArray actions = json.optJSONArray("ActionItems");
		for (int i = 0; actions != null && i < actions.length(); i++)
			actionItems.add(new ActionItem(actions.optJSONObject(i)));
		JSONArray modules = json.optJSONArray("Modules");
		for (int i = 0; modules != null && i < modules.length(); i++)
			this.modules.add(new ItemStyle(modules.optJSONObject(i)));
	}
}
