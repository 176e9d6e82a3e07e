/*
 * Only dismisses the dialog it is attached to; the task passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Hide button of ResultDialogTask's error dialog.
 */
final class DialogDismissListener implements DialogInterface.OnClickListener
{
	DialogDismissListener(ResultDialogTask task)
	{
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
