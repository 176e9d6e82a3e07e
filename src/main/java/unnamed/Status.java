/*
 * Absent fields read as a failure with an empty message, so a Status object without Success counts
 * as a refusal.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The server's verdict on a request: {"Success", "Message"}.
 */
public final class Status implements Serializable
{
	public boolean success;
	public String message;

	public Status(JSONObject json)
	{
		success = json.optBoolean("Success");
		message = json.optString("Message");
	}
}
