/*
 * Reads the ActionItem, Status and UIControl extras and shows a dialog that cannot be cancelled,
 * with the status message and one button labelled with the action's title. DialogResultListener
 * and DialogBackKeyListener read the action and the type through the static accessors. Any
 * dismissal finishes the activity.
 */
package cn.zhui.bybanjoke.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.zhui.bybanjoke.R;

import unnamed.ActionItem;
import unnamed.DialogBackKeyListener;
import unnamed.DialogResultListener;
import unnamed.Status;

/**
 * Shows a refused page's message with the action the server sent along. An action with nowhere to
 * go (no Url) returns its UIControl as a result; any other is run. The activity ends with its dialog.
 */
public final class AlertDialogActivity extends Activity
{
	private ActionItem action;
	private int dialogType;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// 0 when the intent carries no UIControl.
		dialogType = getIntent().getIntExtra("UIControl", 0);
		// Because setCancelable(false) is set, a touch outside does not close the dialog; key
		// presses go to DialogBackKeyListener.
		new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(((Status) getIntent().getSerializableExtra("Status")).message)
				.setPositiveButton(action.title, new DialogResultListener(this)).setOnKeyListener(new DialogBackKeyListener(this))
				.setCancelable(false).setOnDismissListener(dialog -> finish()).show();
	}

	public static boolean isResultMode(AlertDialogActivity activity)
	{
		// A null url would throw here.
		return activity.action.url.equals("");
	}

	public static int getDialogType(AlertDialogActivity activity)
	{
		return activity.dialogType;
	}

	public static ActionItem getAction(AlertDialogActivity activity)
	{
		return activity.action;
	}
}
