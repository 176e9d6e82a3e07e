/*
 * Shows the outcome of a module request on the given activity. When the result carries actions, it
 * starts AlertDialogActivity for a result, passing the return code, the status, and the first
 * action with its UI control. Otherwise it shows an error dialog with the message and a dismiss
 * button.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.bybanjoke.R;
import cn.zhui.bybanjoke.component.AlertDialogActivity;

import java.io.Serializable;

final class ResultDialogTask implements Runnable {
	private ModuleResult result;
	private Activity activity;
	private String message;
	ResultDialogTask(ModuleResult result, Activity activity, String message) {
		this.result = result;
		this.activity = activity;
		this.message = message;
	}
	@Override
	public final void run() {
		if (result != null && result.actionItems != null && result.actionItems.size() > 0) {
			Intent intent = new Intent(activity, AlertDialogActivity.class);
			intent.putExtra("ReturnCode", result.returnCode);
			intent.putExtra("Status", result.status);
			intent.putExtra("UIControl", ((ActionItem) result.actionItems.get(0)).uiControl);
			// The first action is cast to Serializable for the extra, so it must implement that
			// interface or the cast throws ClassCastException.
			intent.putExtra("ActionItem", (Serializable) result.actionItems.get(0));
			// 60234 is the request code the activity receives back in onActivityResult.
			activity.startActivityForResult(intent,
					60234);
		} else {
			new AlertDialog.Builder(activity)
					.setIcon(R.drawable.dialog_error)
					.setTitle(R.string.error_title)
					.setMessage(message)
					.setNegativeButton(R.string.dialog_hide,
							new DialogDismissListener(this)).show();
		}
	}
}
