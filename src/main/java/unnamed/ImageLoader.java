package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads an image from a URL on a worker thread and shows it through the given UI handler.
 */
public final class ImageLoader
{
	public void loadImage(Context context, final String url, final ImageView view, final Handler handler, int width, int height, Object unused, int unused2)
	{
		new Thread(() -> {
			try (InputStream in = new URL(url).openStream())
			{
				final Bitmap bitmap = BitmapFactory.decodeStream(in);
				handler.post(() -> view.setImageBitmap(bitmap));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}).start();
	}
}
