/*
 * Starts the password change when the confirm view is clicked, passing the layout and both
 * password fields to a worker that reads them later.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.bybanjoke.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener
{
	final ChangePasswordLayout layout;
	final EditText oldPasswordField;
	final EditText newPasswordField;
	
	ChangePasswordClickListener(ChangePasswordLayout layout, ChangePasswordActivity activity, EditText oldPasswordField, EditText newPasswordField)
	{
		this.layout = layout;
		this.oldPasswordField = oldPasswordField;
		this.newPasswordField = newPasswordField;
	}
	
	@Override
	public final void onClick(View view)
	{
		// The request does network I/O, so it runs on a new thread rather than the UI thread; the
		// fields are read inside the worker, not here.
		new Thread(new ChangePasswordRunnable(this)).start();
	}
}
