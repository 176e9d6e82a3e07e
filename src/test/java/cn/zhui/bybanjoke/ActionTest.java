/*
 * Robolectric tests of how main carries out actions. Each test opens main either as the home page
 * or with an ActionItem built from a SearchRequest URL. It then taps a grid cell, presses a dialog
 * button or sends a key, and checks which activity started and whether screens finished. Refusals
 * go through AlertDialogActivity, which the tests build themselves from the intent main started.
 */
package cn.zhui.bybanjoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.AdapterView;

import cn.zhui.bybanjoke.component.AlertDialogActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActionItem;
import unnamed.SearchRequest;

@RunWith(RobolectricTestRunner.class)
public class ActionTest
{
	@Before
	public void startServer()
	{
		stub.StubServer.start();
	}

	private static main open(String url) throws Exception
	{
		return Robolectric.buildActivity(main.class, new Intent().putExtra("ActionItem", new ActionItem(new SearchRequest(url)))).setup().get();
	}

	/**
	 * The page loads on a worker thread, so the test waits until the Choose cell exists before
	 * returning.
	 */
	private static main home() throws Exception
	{
		main activity = Robolectric.buildActivity(main.class).setup().get();
		Ui.waitFor(() -> Ui.find(activity.getWindow().getDecorView(), "Choose") != null);
		return activity;
	}

	private static Class next(Activity activity) throws Exception
	{
		// getNextStartedActivity consumes the intent, so each call sees the next started screen.
		return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	private static void tap(main activity, String title)
	{
		android.view.View cell = Ui.find(activity.getWindow().getDecorView(), title);
		// Climbs from the text to the child the AdapterView holds directly, since
		// getPositionForView needs a view in that list's tree.
		while (!(cell.getParent() instanceof AdapterView))
			cell = (android.view.View) cell.getParent();
		AdapterView grid = (AdapterView) cell.getParent();
		grid.performItemClick(cell, grid.getPositionForView(cell), 0);
	}

	@Test
	public void anItemWithOneActionOpensTheScreenItsUIControlNames() throws Exception
	{
		main activity = home();
		tap(activity, "Web page");
		assertEquals(HtmlModeActivity.class, next(activity));
	}

	@Test
	public void anItemWithTwoActionsOffersThemAndOpensThePick() throws Exception
	{
		main activity = home();
		tap(activity, "Choose");
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		// The chooser opens with the second choice checked. Picking the first closes it and opens
		// an HTML page.
		assertEquals(1, chooser.getListView().getCheckedItemPosition());
		shadowOf(chooser).clickOnItem(0);
		assertFalse(chooser.isShowing());
		assertEquals(HtmlModeActivity.class, next(activity));
	}

	@Test
	public void aRefusedPageShowsTheErrorUntilHidden() throws Exception
	{
		open("/Page.aspx?id=refuse");
		Ui.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog shows the refusing Status message.
		assertEquals("This page is closed", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Ui.idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void aRefusalWithAnActionRunsItFromTheAlert() throws Exception
	{
		main activity = open("/Page.aspx?id=refuse_action");
		Ui.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		Intent alert = shadowOf(activity).getNextStartedActivityForResult().intent;
		// Robolectric records started activities without launching them, so the test builds the
		// alert activity from the recorded intent.
		AlertDialogActivity dialogActivity = Robolectric.buildActivity(AlertDialogActivity.class, alert).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Ui.idle();
		// The positive button runs the refusal's action, here a login screen, and closes the
		// alert.
		assertEquals(LoginActivity.class, next(dialogActivity));
		assertTrue(dialogActivity.isFinishing());
	}

	@Test
	public void anActionWithNowhereToGoReturnsItsCode() throws Exception
	{
		main activity = open("/Page.aspx?id=refuse_back");
		Ui.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		Intent alert = shadowOf(activity).getNextStartedActivityForResult().intent;
		AlertDialogActivity back = Robolectric.buildActivity(AlertDialogActivity.class, alert).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Ui.idle();
		Intent home = shadowOf(back).getNextStartedActivity();
		// With no screen to open, the positive button starts a home intent flagged RELOAD and
		// finishes the alert.
		assertTrue(home.getBooleanExtra("RELOAD", false));
		assertTrue(back.isFinishing());

		// Reuses the alert intent with UIControl 6, then checks that the result code becomes that
		// same value.
		alert.putExtra("UIControl", 6).putExtra("ActionItem", new ActionItem(new JSONObject("{\"Title\":\"OK\",\"UIControl\":6}")));
		AlertDialogActivity result = Robolectric.buildActivity(AlertDialogActivity.class, alert).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Ui.idle();
		assertEquals(6, shadowOf(result).getResultCode());
		assertTrue(result.isFinishing());
	}

	@Test
	public void backClosesTheAlert() throws Exception
	{
		main activity = open("/Page.aspx?id=refuse_action");
		Ui.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		AlertDialogActivity alert = Robolectric.buildActivity(AlertDialogActivity.class, shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A back key on the dialog both dismisses it and finishes the activity hosting it.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(dialog.isShowing());
		assertTrue(alert.isFinishing());
	}
}
