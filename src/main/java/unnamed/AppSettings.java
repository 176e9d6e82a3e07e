/*
 * Static settings that other classes read directly: the server prefix from a string resource, the
 * page extension used to build paths, and the login string.
 */
package unnamed;

import android.content.Context;

import cn.zhui.bybanjoke.R;

import java.net.URLEncoder;

/**
 * Where the server is and what every request carries along.
 */
public final class AppSettings
{
	// the session string, loaded from "login" storage when the application starts
	public static String loginStr = "";
	public static String pageExtension = "aspx";

	public static String getServerUrl(Context context, String path)
	{
		return context.getString(R.string.server_url) + path;
	}

	public static String getCommonParams(Context context)
	{
		// Encoded with the platform's default charset; it starts with & so it can follow an
		// existing query.
		return "&loginstr=" + URLEncoder.encode(loginStr);
	}
}
