/*
 * Starts the username change when the confirm view is clicked, handing the layout, the password
 * field and the new-name field to a background worker.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.bybanjoke.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements View.OnClickListener
{
	final ChangeUsernameLayout layout;
	final EditText passwordField;
	final EditText newNameField;
	
	ChangeUsernameClickListener(ChangeUsernameLayout layout, ChangeUsernameActivity activity, EditText passwordField, EditText newNameField)
	{
		this.layout = layout;
		this.passwordField = passwordField;
		this.newNameField = newNameField;
	}
	
	@Override
	public final void onClick(View view)
	{
		// Network work runs on a new thread so the UI thread is not blocked; the field text is
		// read by the worker.
		new Thread(new ChangeUsernameRunnable(this)).start();
	}
}
