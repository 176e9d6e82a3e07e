/*
 * Shows one map point's card. The MapCard extra is read and then a MapCardLayout is built as the
 * body. The layout's views, the image loader and the handler are reached through static accessors,
 * and startLoading runs a MapCardRunnable with them. The picture is requested at a fixed 320 by
 * 160.
 */
package cn.zhui.bybanjoke;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ImageLoader;
import unnamed.MapCard;
import unnamed.MapCardLayout;
import unnamed.MapCardRunnable;

/**
 * Shows one map point's card (the intent's "MapCard").
 */
public final class MapCardActivity extends BaseActivity
{
	public ImageLoader imageLoader = new ImageLoader();
	public Handler imageHandler = new Handler();
	private MapCard card;
	private ImageView image;
	private TextView title, name, number, phone;
	private RelativeLayout dial;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Read before setBody, so getCard already returns the card for any code that the layout's
		// constructor reaches.
		card = (MapCard) getIntent().getSerializableExtra("MapCard");
		setBody(new MapCardLayout(this, this));
	}

	/**
	 * Calls run directly, so the runnable works on the caller's thread; no thread is started here.
	 */
	public static void startLoading(MapCardActivity a) { new MapCardRunnable(a).run(); }
	public static MapCard getCard(MapCardActivity a) { return a.card; }
	/**
	 * The width and height are fixed and do not depend on the screen.
	 */
	public static int getImageWidth(MapCardActivity a) { return 320; }
	public static int getImageHeight(MapCardActivity a) { return 160; }
	public static ImageView getImageView(MapCardActivity a) { return a.image; }
	/**
	 * The view fields stay null until they are handed in through these setters.
	 */
	public static void setImageView(MapCardActivity a, ImageView v) { a.image = v; }
	public static TextView getTitleView(MapCardActivity a) { return a.title; }
	public static void setTitleView(MapCardActivity a, TextView v) { a.title = v; }
	public static TextView getNameView(MapCardActivity a) { return a.name; }
	public static void setNameView(MapCardActivity a, TextView v) { a.name = v; }
	public static TextView getNumberView(MapCardActivity a) { return a.number; }
	public static void setNumberView(MapCardActivity a, TextView v) { a.number = v; }
	public static TextView getPhoneView(MapCardActivity a) { return a.phone; }
	public static void setPhoneView(MapCardActivity a, TextView v) { a.phone = v; }
	public static RelativeLayout getDialButton(MapCardActivity a) { return a.dial; }
	public static void setDialButton(MapCardActivity a, RelativeLayout v) { a.dial = v; }
}
