/*
 * Requests the path with the common parameters appended. A network error, text that is not JSON, a
 * missing Status or Success false all reach the caller as an exception, so callers only see
 * accepted replies.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** A server path's JSON reply; a refusing Status is thrown with its message. */
public final class ServerReply
{
	public static JSONObject get(Context context, String path) throws Exception
	{
		JSONObject json = new JSONObject(HttpHelper.request(context, AppSettings.getServerUrl(context, path) + AppSettings.getCommonParams(context), 0, false, true));
		Status status = new Status(json.getJSONObject("Status"));
		if (!status.success)
			throw new Exception(status.message);
		return json;
	}
}
