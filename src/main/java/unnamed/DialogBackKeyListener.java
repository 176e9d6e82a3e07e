package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.zhui.bybanjoke.component.AlertDialogActivity;

public final class DialogBackKeyListener
	implements android.content.DialogInterface.OnKeyListener
{
	private AlertDialogActivity activity;
	
	public DialogBackKeyListener(AlertDialogActivity alertdialogactivity)
	{
		activity = alertdialogactivity;
	}
	
	/**
	 * The Back key closes the dialog and finishes its activity. Every key is reported as
	 * handled.
	 */
	public final boolean onKey(DialogInterface dialoginterface, int keyCode, KeyEvent keyevent)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			dialoginterface.dismiss();
			activity.finish();
		}
		return true;
	}
}
