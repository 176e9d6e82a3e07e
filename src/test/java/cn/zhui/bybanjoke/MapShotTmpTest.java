package cn.zhui.bybanjoke;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import cn.zhui.bybanjoke.view.CListMapView;
import java.io.FileOutputStream;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapShotTmpTest
{
	static void shot(Activity a, String f) throws Exception
	{
		View d = a.getWindow().getDecorView();
		d.measure(View.MeasureSpec.makeMeasureSpec(480, 1 << 30), View.MeasureSpec.makeMeasureSpec(800, 1 << 30));
		d.layout(0, 0, 480, 800);
		Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		d.draw(new Canvas(b));
		b.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(f));
	}

	@Test
	public void shots() throws Exception
	{
		stub.StubServer.start();
		unnamed.ActionItem action = new unnamed.ActionItem(new JSONObject("{Title:Map,UIControl:11,Url:'/Map.aspx?'}"));
		main m = Robolectric.buildActivity(main.class, new Intent().putExtra("ActionItem", action)).setup().get();
		Ui.waitFor(() -> CListMapView.getMapView().getChildCount() == 3);
		shot(m, "/tmp/map-shot.png");
		Ui.find(CListMapView.getMapView(), "East shop").performClick();
		MapCardActivity c = Robolectric.buildActivity(MapCardActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
		Ui.waitFor(() -> ((android.widget.ImageView) c.findViewById(R.id.image)).getDrawable() != null);
		shot(c, "/tmp/card-shot.png");
	}
}
