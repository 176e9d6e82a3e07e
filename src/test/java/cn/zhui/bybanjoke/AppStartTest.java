/*
 * Renders the home page as a real image. Native graphics mode makes draw produce pixels, and the
 * mdpi qualifier makes one dp one pixel, so the 360 by 1800 measure matches the configured screen.
 */
package cn.zhui.bybanjoke;

import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: the stand-in server, then the launcher activity; prints the screen's text and
 * writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1800dp-mdpi")
public class AppStartTest
{
	@Test
	public void homePageComesFromTheStandIn() throws Exception
	{
		stub.StubServer.start();
		main activity = Robolectric.buildActivity(main.class).setup().get();
		View screen = activity.getWindow().getDecorView();
		Ui.waitFor(() -> Ui.find(screen, "Shake") != null);
		Thread.sleep(1500);
		Ui.waitFor(() -> true);
		// Measures and lays out the whole decor view at exactly the screen size before drawing it
		// into the bitmap.
		screen.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 360, 1800);
		Bitmap bitmap = Bitmap.createBitmap(360, 1800, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		new java.io.File("target").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/home.png"))
		{
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		StringBuilder text = new StringBuilder();
		collect(screen, text);
		System.out.println("Screen text:" + text + "\nScreenshot: target/home.png");
		// The printed text and the image are for inspection; the only assertion is that a Settings
		// text exists.
		assertNotNull(Ui.find(screen, "Settings"));
	}

	private static void collect(View view, StringBuilder text)
	{
		// Walks the tree depth first, appending each shown, non-empty TextView on its own indented
		// line in child order.
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0)
			text.append("\n  ").append(((TextView) view).getText());
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			collect(((ViewGroup) view).getChildAt(i), text);
	}
}
