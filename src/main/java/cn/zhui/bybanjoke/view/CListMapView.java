/*
 * Adds a full-size MapView, then fetches the url's JSON on a worker thread. Back on the UI thread,
 * it adds one marker per entry of the Points array. A marker's click starts MapCardActivity with a
 * MapCard holding that point's image, title, name, number and phone. A failed fetch, or a reply
 * without Points, shows the exception's message in a long toast.
 */
package cn.zhui.bybanjoke.view;

import android.content.Intent;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.zhui.bybanjoke.BaseActivity;
import cn.zhui.bybanjoke.MapCardActivity;
import mapsdk.MapView;
import unnamed.MapCard;
import unnamed.ServerReply;

/**
 * The map page: the server's points, a marker each; a marker opens its card.
 */
public final class CListMapView extends LinearLayout
{
	/**
	 * Static, so getMapView returns the MapView of the most recently built instance.
	 */
	private static MapView mapView;

	public CListMapView(BaseActivity activity, String url)
	{
		super(activity);
		mapView = new MapView(activity);
		addView(mapView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Created on the constructor's UI thread, so both posts below run there.
		Handler handler = new Handler();
		new Thread(() -> {
			try
			{
				JSONArray points = ServerReply.get(activity, url).getJSONArray("Points");
				handler.post(() -> {
					for (int i = 0; i < points.length(); i++)
					{
						// The opt getters don't throw for missing keys: a missing string gives
						// empty text, and a missing Lat or Lng gives NaN.
						JSONObject p = points.optJSONObject(i);
						MapCard card = new MapCard();
						card.imageUrl = p.optString("ImageUrl");
						card.title = p.optString("Title");
						card.name = p.optString("Name");
						card.number = p.optString("Number");
						card.phone = p.optString("Phone");
						// card is a new local on each pass, so each marker's listener opens its
						// own point.
						mapView.addMarker(p.optDouble("Lat"), p.optDouble("Lng"), card.title,
								v -> activity.startActivity(new Intent(activity, MapCardActivity.class).putExtra("MapCard", card)));
					}
				});
			}
			catch (Exception e)
			{
				handler.post(() -> Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show());
			}
		}).start();
	}

	public static MapView getMapView()
	{
		return mapView;
	}
}
