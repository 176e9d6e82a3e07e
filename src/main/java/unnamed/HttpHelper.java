/*
 * Opens a connection, fails on any status other than 200 and reads the whole body into memory
 * before decoding it. The connection is disconnected in finally, whether the call succeeds or
 * throws.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain GET of a URL; the body comes back as UTF-8 text, any failure is thrown.
 */
public final class HttpHelper
{
	public static String request(Context context, String url, int timeout, boolean post, boolean text) throws Exception
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// Applies to connecting only; reading keeps the connection's default timeout.
		connection.setConnectTimeout(timeout);
		try
		{
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new Exception("HTTP " + connection.getResponseCode() + " " + url);
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at the end of the stream; the loop also stops on 0.
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			// Decoded only after all the bytes are in, so a multibyte character split across two
			// reads stays whole.
			return out.toString("UTF-8");
		}
		finally
		{
			connection.disconnect();
		}
	}
}
