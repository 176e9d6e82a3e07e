/*
 * With args, shows a single-choice dialog of the group's action titles with the given action
 * preselected, and a pick dispatches that action again without args. Without args, maps uiControl
 * to an activity class, with main as the fallback, and starts it with the action as the ActionItem
 * extra.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.bybanjoke.HtmlModeActivity;
import cn.zhui.bybanjoke.LocalSettingsActivity;
import cn.zhui.bybanjoke.LoginActivity;
import cn.zhui.bybanjoke.ManageAccountActivity;
import cn.zhui.bybanjoke.MediaPlayerActivity;
import cn.zhui.bybanjoke.main;

import java.util.ArrayList;

/**
 * Opens the screen an action's UIControl names, or first lets the user choose among a group's
 * actions.
 */
public final class ActionDispatcher
{
	// UIControl values; the view pages below are shown by main
	public static final int PAGE = 0;
	public static final int HTML = 2;
	public static final int MEDIA = 3;
	public static final int LOGIN = 4;
	public static final int ACCOUNT = 5;
	public static final int SETTINGS = 6;
	public static final int SHAKE = 10;
	public static final int MAP = 11;
	public static final int CONTENT = 12;
	public static final int MESSAGES = 13;
	public static final int ORDER = 14;

	public static void dispatch(final Activity activity, ActionItem action, ActionDialogArgs args)
	{
		if (args != null)
		{
			final ArrayList actions = args.group.actions;
			String[] titles = new String[actions.size()];
			for (int i = 0; i < titles.length; i++)
				titles[i] = ((ActionItem) actions.get(i)).title;
			new AlertDialog.Builder(activity).setTitle(args.group.title)
					.setSingleChoiceItems(titles, actions.indexOf(action), (dialog, which) -> {
						dialog.dismiss();
						// Passing null args here keeps the dialog from opening again.
						dispatch(activity, (ActionItem) actions.get(which), null);
					}).show();
			return;
		}
		Class screen;
		switch (action.uiControl)
		{
			case HTML:
				screen = HtmlModeActivity.class;
				break;
			case MEDIA:
				screen = MediaPlayerActivity.class;
				break;
			case LOGIN:
				screen = LoginActivity.class;
				break;
			case ACCOUNT:
				screen = ManageAccountActivity.class;
				break;
			case SETTINGS:
				screen = LocalSettingsActivity.class;
				break;
			default:
				// PAGE, SHAKE, MAP, CONTENT, MESSAGES, ORDER and unknown values all open main,
				// which picks the view itself.
				screen = main.class;
		}
		// The action travels as a Serializable extra; main reads it back under the same key.
		activity.startActivity(new Intent(activity, screen).putExtra("ActionItem", action));
	}
}
