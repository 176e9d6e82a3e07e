/*
 * Closes the media player activity when its done button is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.bybanjoke.MediaPlayerActivity;

public final class FinishClickListener implements View.OnClickListener
{
	/**
	 * The activity that this listener closes.
	 */
	private MediaPlayerActivity activity;

	public FinishClickListener(MediaPlayerActivity activity)
	{
		super();
		this.activity = activity;
	}

	// 点击完成按钮事件
	@Override
	public final void onClick(View view)
	{
		activity.finish();
	}
}
