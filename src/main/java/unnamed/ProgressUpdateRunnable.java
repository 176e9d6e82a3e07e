/*
 * Refreshes the time text and the seek bar from the player's position while it plays; when paused,
 * the display keeps its last values.
 */
package unnamed;

import cn.zhui.bybanjoke.MediaPlayerActivity;

final class ProgressUpdateRunnable implements Runnable
{
	private ProgressTimerTask task;

	ProgressUpdateRunnable(ProgressTimerTask task)
	{
		super();
		this.task = task;
	}

	@Override
	public final void run()
	{
		// 如果还在播放则刷新播放信息
		if (MediaPlayerActivity.getPlayer(task.owner.activity).isPlaying())
		{
			// A float position makes the division below fractional: for example, 30000 of 120000
			// ms on a bar max of 1000 gives progress 250.
			float position = MediaPlayerActivity.getPlayer(task.owner.activity).getCurrentPosition();
			int duration = MediaPlayerActivity.getPlayer(task.owner.activity).getDuration();
			MediaPlayerActivity.getTimeView(task.owner.activity).setText(MediaPlayerActivity.formatTime((int) position) + " / " + MediaPlayerActivity.formatTime(duration));
			// This setProgress call reaches MediaSeekBarListener with fromUser false, so it does
			// not seek.
			MediaPlayerActivity.getSeekBar(task.owner.activity).setProgress((int) (position / duration * MediaPlayerActivity.getSeekBar(task.owner.activity).getMax()));
		}
	}
}
