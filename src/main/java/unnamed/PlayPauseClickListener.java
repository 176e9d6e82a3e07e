/*
 * Toggles playback on each click. A playing player is paused and the button shows the play icon; a
 * paused player is started and the button shows the pause icon. The icon therefore shows what the
 * next click will do.
 */
package unnamed;

import android.view.View;

import cn.zhui.bybanjoke.MediaPlayerActivity;
import cn.zhui.bybanjoke.R;

public final class PlayPauseClickListener implements View.OnClickListener
{
	private MediaPlayerActivity activity;

	public PlayPauseClickListener(MediaPlayerActivity activity)
	{
		super();
		this.activity = activity;
	}

	// 点击播放、暂停按钮事件
	@Override
	public final void onClick(View view)
	{
		// 正在播放
		if (MediaPlayerActivity.getPlayer(activity).isPlaying())
		{
			// 改变按钮图标
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.play);
			// 暂停播放
			MediaPlayerActivity.getPlayer(activity).pause();
		}
		// 已暂停
		else
		{
			// 改变按钮图标
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.pause);
			// 开始播放
			MediaPlayerActivity.getPlayer(activity).start();
		}
	}
}
