/*
 * Handles a click on the alert dialog's button. In result mode, the dialog type picks an activity
 * result or a jump back to main, and the activity then finishes. Outside result mode, the
 * activity's stored action is dispatched if there is one.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.bybanjoke.component.AlertDialogActivity;
import cn.zhui.bybanjoke.main;

public final class DialogResultListener
	implements android.content.DialogInterface.OnClickListener
{
	private AlertDialogActivity activity;
	
	public DialogResultListener(AlertDialogActivity alertdialogactivity)
	{
		activity = alertdialogactivity;
	}
	
	public final void onClick(DialogInterface dialoginterface, int which)
	{
		if(AlertDialogActivity.isResultMode(activity))
		{
			switch(AlertDialogActivity.getDialogType(activity))
			{
			// Types 3, 4, 5 and any unlisted type fall through to finish() without setting a
			// result.
			case 3:
			case 4:
			case 5:
			default:
				break;

			case 6:
				activity.setResult(6);
				break;

			case 2:
				activity.setResult(2);
				break;

			case 1:
				activity.setResult(1);
				break;

			// Types 7 and 8 bring the main activity to the top, clearing activities above it, and
			// return without calling finish() here. Type 8 also passes RELOAD=true.
			case 7:
				Intent intent = new Intent(activity, main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				activity.startActivity(intent);
				return;

			case 8:
				Intent reloadIntent = new Intent(activity, main.class);
				reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				reloadIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				reloadIntent.putExtra("RELOAD", true);
				activity.startActivity(reloadIntent);
				return;

			}
			activity.finish();
		}
		else if(AlertDialogActivity.getAction(activity) != null)
			ActionDispatcher.dispatch(activity, AlertDialogActivity.getAction(activity), null);
	}
}
