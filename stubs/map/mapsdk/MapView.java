package mapsdk;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stands in for the map SDK: a frame with a labelled, clickable marker per point placed by
 * latitude/longitude; it records being paused or restored.
 */
public class MapView extends FrameLayout
{
	public boolean paused;
	public Bundle restoredState;

	public MapView(Context context)
	{
		super(context);
	}

	public void addMarker(double lat, double lng, String label, View.OnClickListener listener)
	{
		TextView marker = new TextView(getContext());
		marker.setText(label);
		marker.setBackgroundColor(0xFFFFCC00);
		marker.setTag(new double[] { lat, lng });
		marker.setOnClickListener(listener);
		addView(marker, -2, -2);
	}

	// the points' bounds fill the frame, north up
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		double[] lo = { 90, 180 }, hi = { -90, -180 };
		for (int i = 0; i < getChildCount() * 2; i++)
		{
			double v = ((double[]) getChildAt(i / 2).getTag())[i % 2];
			lo[i % 2] = Math.min(lo[i % 2], v);
			hi[i % 2] = Math.max(hi[i % 2], v);
		}
		for (int i = 0; i < getChildCount(); i++)
		{
			View m = getChildAt(i);
			double[] p = (double[]) m.getTag();
			int w = m.getMeasuredWidth(), h = m.getMeasuredHeight();
			int x = (int) ((p[1] - lo[1]) / (hi[1] - lo[1]) * (r - l - w));
			int y = (int) ((hi[0] - p[0]) / (hi[0] - lo[0]) * (b - t - h));
			m.layout(x, y, x + w, y + h);
		}
	}

	public void onPause()
	{
		paused = true;
	}

	public void onRestoreInstanceState(Bundle state)
	{
		restoredState = state;
	}
}
