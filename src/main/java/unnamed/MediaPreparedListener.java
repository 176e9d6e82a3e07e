/*
 * Runs once the media player is prepared. It swaps the loading panel for the time display, sets
 * the title and starts playback. It then schedules a progress refresh every second.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.bybanjoke.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener
{
	final MediaPlayerActivity activity;

	public MediaPreparedListener(MediaPlayerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onPrepared(MediaPlayer mp)
	{
		// 隐藏loading面板
		MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
		// 显示播放时间
		MediaPlayerActivity.getTimeView(activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getTitleView(activity).setText("film");
		// 开始播放
		mp.start();

		// 每隔一秒计算一次时间
		MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000, 1000, TimeUnit.MILLISECONDS);
	}
}
