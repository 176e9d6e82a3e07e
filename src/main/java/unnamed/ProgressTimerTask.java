/*
 * Runs on the scheduler thread each second and posts a ProgressUpdateRunnable to the media
 * activity's handler.
 */
package unnamed;

import cn.zhui.bybanjoke.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable
{
	final MediaPreparedListener owner;

	ProgressTimerTask(MediaPreparedListener owner)
	{
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		// 向ui主线程发送更新播放进度消息
		MediaPlayerActivity.getHandler(owner.activity).post(new ProgressUpdateRunnable(this));
	}
}
