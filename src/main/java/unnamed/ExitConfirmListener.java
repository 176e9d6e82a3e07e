/*
 * Handles the exit dialog's positive button: it sets the HTML activity's result to OK, finishes
 * all tracked activities and then ends the process.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.bybanjoke.BaseActivity;
import cn.zhui.bybanjoke.MyApplication;

final class ExitConfirmListener implements DialogInterface.OnClickListener
{
	private HtmlTouchListener parentListener;
	
	ExitConfirmListener(HtmlTouchListener parentListener)
	{
		this.parentListener = parentListener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		this.parentListener.outer.parent.activity.setResult(BaseActivity.RESULT_OK);
		MyApplication.instance.finishAll();
		// Runs after finishAll, so the activities are told to finish before the process exits.
		System.exit(0);
	}
}
