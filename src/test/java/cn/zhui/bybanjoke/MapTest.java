/*
 * Robolectric tests that start main with a map action, served by stub.StubServer, and check three
 * things. Each point shows as a marker, lifecycle calls reach the map view, and tapping a marker
 * opens a card activity whose details and dial button work. openMap runs before every test and
 * waits until the map holds its three markers. openCard builds on that state: it clicks one
 * marker, then builds the activity that the click asked Robolectric to start.
 */
package cn.zhui.bybanjoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.bybanjoke.view.CListMapView;
import mapsdk.MapView;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class MapTest
{
	/**
	 * Kept as a controller, not only the activity, so tests can drive pause and
	 * restoreInstanceState on the same instance.
	 */
	private ActivityController<main> map;

	@Before
	public void openMap() throws Exception
	{
		stub.StubServer.start();
		ActionItem action = new ActionItem(new JSONObject("{Title:Map,UIControl:11,Url:'/Map.aspx?'}"));
		// The action goes in as the "ActionItem" extra, and setup() runs create, start and resume
		// before the wait below.
		map = Robolectric.buildActivity(main.class, new Intent().putExtra("ActionItem", action)).setup();
		// Points arrive asynchronously, so this waits until the map view has three children, one
		// per point the tests look for.
		Ui.waitFor(() -> CListMapView.getMapView().getChildCount() == 3);
	}

	private MapCardActivity openCard() throws Exception
	{
		Ui.find(CListMapView.getMapView(), "East shop").performClick();
		// Robolectric records the intent instead of starting the activity, so the test builds
		// MapCardActivity from it by hand.
		Intent intent = shadowOf(map.get()).getNextStartedActivity();
		MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, intent).setup().get();
		ImageView image = card.findViewById(R.id.image);
		// The image loads off the main thread; waiting here lets markerOpensItsCard read a pixel
		// without a race.
		Ui.waitFor(() -> image.getDrawable() != null);
		return card;
	}

	@Test
	public void mapActionShowsEachPointAsAMarker()
	{
		MapView view = CListMapView.getMapView();
		assertTrue(view.isShown());
		for (String title : new String[] { "North shop", "East shop", "South shop" })
			assertNotNull(Ui.find(view, title));
	}

	@Test
	public void pauseAndRestoreReachTheMap()
	{
		map.pause();
		// paused and restoredState are public fields that MapView sets in onPause and
		// onRestoreInstanceState, so they show whether the calls reached it.
		assertTrue(CListMapView.getMapView().paused);
		Bundle state = new Bundle();
		map.restoreInstanceState(state);
		assertSame(state, CListMapView.getMapView().restoredState);
	}

	@Test
	public void markerOpensItsCard() throws Exception
	{
		MapCardActivity card = openCard();
		View root = card.getWindow().getDecorView();
		for (String text : new String[] { "Ben Moss", "B-202", "555-0202" })
			assertNotNull(Ui.find(root, text));
		assertEquals("East shop", ((TextView) card.findViewById(R.id.title)).getText().toString());
		assertEquals("East shop", ((TextView) card.findViewById(R.id.title_text)).getText().toString());
		ImageView image = card.findViewById(R.id.image);
		assertEquals(0xFFFB8C00, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
	}

	@Test
	public void dialButtonOpensTheDialer() throws Exception
	{
		MapCardActivity card = openCard();
		card.findViewById(R.id.buttonLayout).performClick();
		// The dial button should start ACTION_DIAL with "tel:" plus the card's phone number; the
		// shadow records that intent rather than opening a dialer.
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:555-0202", dial.getDataString());
	}
}
