/*
 * Seeks the player when the user drags the seek bar, using progress as a share of the bar's max.
 * For example, progress 50 of max 100 on a 200000 ms track seeks to 100000 ms. Changes made by
 * code arrive with fromUser false and are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.bybanjoke.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	private MediaPlayerActivity activity;

	public MediaSeekBarListener(MediaPlayerActivity activity)
	{
		super();
		this.activity = activity;
	}

	// 播放进度发生改变
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// 用户触发
		if (fromUser)
		{
			// 改变播放器播放位置
			MediaPlayerActivity.getPlayer(activity).seekTo((int) (progress * 1.0 / seekBar.getMax() * MediaPlayerActivity.getPlayer(activity).getDuration()));
			// 同步到本地
			seekBar.setProgress(progress);
		}
	}

	/**
	 * Touch start and stop need no handling; seeking happens as progress changes.
	 */
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar)
	{
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar)
	{
	}
}
