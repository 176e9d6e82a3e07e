/*
 * Dialog button listener that does nothing, so pressing the button just dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.bybanjoke.BaseActivity;

public final class NoOpDialogListener implements DialogInterface.OnClickListener
{
	public NoOpDialogListener(BaseActivity activity)
	{
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
