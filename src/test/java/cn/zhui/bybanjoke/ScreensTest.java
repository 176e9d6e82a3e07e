/*
 * Robolectric tests for the HTML, media and settings screens, each opened the way the app opens
 * them. ActionDispatcher gets an ActionItem with a UI control constant and a relative URL, and the
 * activity it asked to start is then built from that intent. The touch helpers send events through
 * the root view at window coordinates, so the screen's own dispatch decides which view gets them.
 * Media tests first register a two-minute clip at the served URL with ShadowMediaPlayer.
 */
package cn.zhui.bybanjoke;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.SearchRequest;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest
{
	/**
	 * Same address stub.StubServer listens on; tests expect loaded URLs to be this plus the
	 * action's relative URL.
	 */
	static final String S = "http://127.0.0.1:8765";

	<T extends Activity> T open(Class<T> c, int ui, String url)
	{
		// A plain Activity serves only as the context that dispatch starts from.
		Activity from = Robolectric.setupActivity(Activity.class);
		ActionItem a = new ActionItem(new SearchRequest(url));
		a.uiControl = ui;
		ActionDispatcher.dispatch(from, a, null);
		T t = Robolectric.buildActivity(c, shadowOf(from).getNextStartedActivity()).setup().get();
		// Draining the looper lets posted work, such as loading the page or preparing the player,
		// finish before the test looks.
		shadowOf(Looper.getMainLooper()).idle();
		return t;
	}

	/** v's place in the window, 5 px in from its left and top. */
	static int[] on(View v)
	{
		int[] at = new int[2];
		v.getLocationInWindow(at);
		// The 5 px inset keeps the point inside the view rather than on its edge.
		return new int[] { at[0] + 5, at[1] + 5 };
	}

	/** A touch sent through the window at y there, in line with v. */
	static void touch(View v, int action, float y)
	{
		// x stays inside v, but y may be anywhere, even far off screen, so the drag tests can
		// check clamping.
		v.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, on(v)[0], y, 0));
	}

	@Test
	public void htmlShowsPageAndDragsFloatWithSide()
	{
		HtmlModeActivity a = open(HtmlModeActivity.class, ActionDispatcher.HTML, "/Html.aspx?");
		assertEquals(S + "/Html.aspx?", shadowOf(a.webView).getLastLoadedUrl());
		View f = a.findViewById(R.id.float_view), side = a.findViewById(R.id.side_view);
		int top = f.getTop(), y = on(f)[1];
		touch(f, MotionEvent.ACTION_DOWN, y);
		touch(f, MotionEvent.ACTION_MOVE, y + 30);
		// The float follows the finger, so a 30 px move lowers its top by 30, and the side view
		// keeps the same top.
		assertEquals(top + 30, f.getTop());
		assertEquals(f.getTop(), side.getTop());
		// A drag far past either edge clamps the side view to the parent: its top becomes 0, and
		// its bottom becomes the parent's height.
		touch(f, MotionEvent.ACTION_MOVE, -9000);
		assertEquals(0, side.getTop());
		touch(f, MotionEvent.ACTION_MOVE, 9000);
		assertEquals(((View) f.getParent()).getHeight(), side.getBottom());
	}

	@Test
	public void htmlTapGoesBackElseCancelableExit()
	{
		HtmlModeActivity a = open(HtmlModeActivity.class, ActionDispatcher.HTML, "/Html.aspx?");
		// With two history entries one step back is possible, so the first tap goes back; the
		// second tap finds no history and shows the exit dialog.
		shadowOf(a.webView).pushEntryToHistory("a");
		shadowOf(a.webView).pushEntryToHistory("b");
		View f = a.findViewById(R.id.float_view);
		int y = on(f)[1];
		touch(f, MotionEvent.ACTION_DOWN, y);
		touch(f, MotionEvent.ACTION_UP, y);
		assertEquals(1, shadowOf(a.webView).getGoBackInvocations());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		touch(f, MotionEvent.ACTION_DOWN, y);
		touch(f, MotionEvent.ACTION_UP, y);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button cancels the exit: the dialog closes and the activity keeps running.
		d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(d.isShowing());
		assertFalse(a.isFinishing());
	}

	MediaPlayerActivity media()
	{
		// MediaInfo takes the duration (120000 ms, so 02:00) and a preparation delay of 0 ms.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(S + "/Media.aspx?"), new ShadowMediaPlayer.MediaInfo(120000, 0));
		return open(MediaPlayerActivity.class, ActionDispatcher.MEDIA, "/Media.aspx?");
	}

	@Test
	public void mediaPlaysAndShowsProgress() throws Exception
	{
		MediaPlayerActivity a = media();
		assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(a).getVisibility());
		assertTrue(MediaPlayerActivity.getPlayer(a).isPlaying());
		// Thirty seconds of looper time should give "00:30 / 02:00" and progress 25, which is
		// 30000 of 120000 ms as a percentage.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		Ui.waitFor(() -> "00:30 / 02:00".equals(MediaPlayerActivity.getTimeView(a).getText().toString()));
		assertEquals(25, MediaPlayerActivity.getSeekBar(a).getProgress());
	}

	@Test
	public void mediaSeekToggleAndFinish()
	{
		MediaPlayerActivity a = media();
		SeekBar s = MediaPlayerActivity.getSeekBar(a);
		// A user change to 50 maps to 50% of 120000, which is the seek to 60000 ms asserted below.
		shadowOf(s).getOnSeekBarChangeListener().onProgressChanged(s, 50, true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(60000, MediaPlayerActivity.getPlayer(a).getCurrentPosition());
		View play = MediaPlayerActivity.getPlayButton(a);
		play.performClick();
		assertFalse(MediaPlayerActivity.getPlayer(a).isPlaying());
		// While paused, the button shows the play drawable; a second click resumes playback.
		assertEquals(R.drawable.play, shadowOf(MediaPlayerActivity.getPlayButton(a).getDrawable()).getCreatedFromResId());
		play.performClick();
		assertTrue(MediaPlayerActivity.getPlayer(a).isPlaying());
		a.findViewById(R.id.media_finish).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void settingsVibrateSummaryFollowsAndIsKept()
	{
		LocalSettingsActivity a = open(LocalSettingsActivity.class, ActionDispatcher.SETTINGS, "");
		CheckBoxPreference p = (CheckBoxPreference) a.findPreference("vibrate");
		assertEquals(a.getString(R.string.vibrateUnopen), p.getSummary());
		// The first row of the list is the vibrate checkbox, so clicking it checks it and changes
		// the summary.
		a.getListView().performItemClick(null, 0, 0);
		assertEquals(a.getString(R.string.vibrateOpen), p.getSummary());
		// A fresh activity reads the stored preference, which shows that the checked state and its
		// summary are kept.
		a = Robolectric.setupActivity(LocalSettingsActivity.class);
		p = (CheckBoxPreference) a.findPreference("vibrate");
		assertTrue(p.isChecked());
		assertEquals(a.getString(R.string.vibrateOpen), p.getSummary());
	}
}
