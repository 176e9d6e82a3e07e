/*
 * Parses the reply text. Text that is not JSON, or a missing Status object, throws; a missing
 * LoginStr reads as empty.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Reply of a login or a user name change: {Status, LoginStr}.
 */
final class LoginResult
{
	final Status status;
	final String loginStr;

	LoginResult(String text) throws Exception
	{
		JSONObject json = new JSONObject(text);
		status = new Status(json.getJSONObject("Status"));
		loginStr = json.optString("LoginStr");
	}
}
