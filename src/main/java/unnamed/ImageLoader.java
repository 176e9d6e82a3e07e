/*
 * Checks this loader's cache first and sets a hit at once. A miss starts a thread that decodes the
 * stream and posts a task that stores the bitmap and sets it. A new ImageLoader starts with an
 * empty cache. Failures are printed and leave the view unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

/**
 * Loads an image from a URL on a worker thread and shows it through the given UI handler; an
 * image loaded before shows at once (lists rebind rows while measuring them).
 */
public final class ImageLoader
{
	// url -> Bitmap, touched on the UI thread only
	private final HashMap cache = new HashMap();

	public void loadImage(Context context, final String url, final ImageView view, final Handler handler, int width, int height, Object unused, int unused2)
	{
		if (cache.containsKey(url))
		{
			view.setImageBitmap((Bitmap) cache.get(url));
			return;
		}
		new Thread(() -> {
			try (InputStream in = new URL(url).openStream())
			{
				// decodeStream returns null for data it can't decode, and that null is cached and
				// set like an image.
				final Bitmap bitmap = BitmapFactory.decodeStream(in);
				handler.post(() -> {
					// Stored on the UI thread, so the map is touched only there; two requests for
					// the same url before either finishes both download.
					cache.put(url, bitmap);
					view.setImageBitmap(bitmap);
				});
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}).start();
	}
}
