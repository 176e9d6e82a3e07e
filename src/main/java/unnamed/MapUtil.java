/*
 * Appends size parameters to the server URL of a path: for path p, width 100 and height 50, the
 * result ends in &w=100&h=50.
 */
package unnamed;

import android.content.Context;

/**
 * Full URLs of the server's images, asked at the size they are shown.
 */
public final class MapUtil
{
	public static String getImageUrl(Context context, String path, int width, int height)
	{
		return getImageUrlByWidth(context, path, width) + "&h=" + height;
	}

	public static String getImageUrlByWidth(Context context, String path, int width)
	{
		return AppSettings.getServerUrl(context, path) + "&w=" + width;
	}
}
