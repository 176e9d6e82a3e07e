/*
 * Parses the reply; text that is not JSON, or a missing Status object, makes the constructor
 * throw.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Reply of a password change: {Status}.
 */
final class PasswordEditResult
{
	final Status status;

	PasswordEditResult(String text) throws Exception
	{
		status = new Status(new JSONObject(text).getJSONObject("Status"));
	}
}
