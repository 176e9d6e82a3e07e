/*
 * Plays the ActionItem's URL with a MediaPlayer. onCreate wires the views and listeners and starts
 * an asynchronous prepare, so MediaPreparedListener takes over once the stream is ready. The
 * listeners reach the scheduler, handler, player and views through the static accessors. All three
 * are shut down together in onDestroy.
 */
package cn.zhui.bybanjoke;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ActionItem;
import unnamed.AppSettings;
import unnamed.FinishClickListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseClickListener;

/**
 * Plays a media action's URL with a time text, a seek bar, play/pause and a finish button.
 */
public final class MediaPlayerActivity extends BaseActivity
{
	private final Handler handler = new Handler();
	/**
	 * A single background thread for timed work, stopped in onDestroy.
	 */
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private final MediaPlayer player = new MediaPlayer();
	private View loadingView;
	private TextView timeView;
	private TextView titleView;
	private ImageView playButton;
	private SeekBar seekBar;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ActionItem action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		View body = getLayoutInflater().inflate(R.layout.media_player, null);
		setBody(body);
		loadingView = body.findViewById(R.id.media_loading);
		timeView = body.findViewById(R.id.media_time);
		titleView = body.findViewById(R.id.media_title);
		playButton = body.findViewById(R.id.media_play);
		seekBar = body.findViewById(R.id.media_seek);
		seekBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		playButton.setOnClickListener(new PlayPauseClickListener(this));
		body.findViewById(R.id.media_finish).setOnClickListener(new FinishClickListener(this));
		player.setOnPreparedListener(new MediaPreparedListener(this));
		try
		{
			player.setDataSource(AppSettings.getServerUrl(this, action.url));
			// Prepares without blocking onCreate; playback can only follow the prepared callback.
			player.prepareAsync();
		}
		catch (IOException e)
		{
			// If the data source cannot be set, the screen ends at once.
			finish();
		}
	}

	@Override
	protected void onDestroy()
	{
		// The scheduler is stopped and pending handler messages are dropped before release, so no
		// scheduled task or posted message reaches a released player.
		scheduler.shutdownNow();
		handler.removeCallbacksAndMessages(null);
		player.release();
		super.onDestroy();
	}

	public static String formatTime(int ms)
	{
		// Minutes do not wrap at 60. For example, 125000 ms gives 2 minutes and 125 % 60 = 5
		// seconds, "02:05", and 3723000 ms gives "62:03".
		return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
	}

	public static View getLoadingView(MediaPlayerActivity a)
	{
		return a.loadingView;
	}

	public static TextView getTimeView(MediaPlayerActivity a)
	{
		return a.timeView;
	}

	public static TextView getTitleView(MediaPlayerActivity a)
	{
		return a.titleView;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity a)
	{
		return a.scheduler;
	}

	public static MediaPlayer getPlayer(MediaPlayerActivity a)
	{
		return a.player;
	}

	public static ImageView getPlayButton(MediaPlayerActivity a)
	{
		return a.playButton;
	}

	public static Handler getHandler(MediaPlayerActivity a)
	{
		return a.handler;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity a)
	{
		return a.seekBar;
	}
}
