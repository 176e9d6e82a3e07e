/*
 * Dismisses only the dialog; the HtmlTouchListener passed in is not kept, so nothing else on the
 * screen changes.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the HTML screen's exit dialog: closes the dialog, the screen stays.
 */
final class ExitCancelListener implements DialogInterface.OnClickListener
{
	ExitCancelListener(HtmlTouchListener listener)
	{
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
