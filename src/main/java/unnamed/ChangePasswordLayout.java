/*
 * Builds the change-password screen: inflates the change_password layout into this view, wires its
 * confirm view to a listener that holds both password fields, and sets the activity's title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.bybanjoke.ChangePasswordActivity;
import cn.zhui.bybanjoke.R;

public final class ChangePasswordLayout extends RelativeLayout
{
	/**
	 * Read by ChangePasswordRunnable to reach the activity for the server URL, the handler, the
	 * preferences and finish().
	 */
	final ChangePasswordActivity passwordActivity;

	public ChangePasswordLayout(ChangePasswordActivity passwordActivity, Context context)
	{
		super(context);
		this.passwordActivity = passwordActivity;
		inflate(context, R.layout.change_password, this);

		// These lookups succeed only because the inflate call above has already attached the
		// layout's views as children.
		EditText oldPasswordEditText = this.findViewById(R.id.oldPassword);
		EditText newPasswordEditText = this.findViewById(R.id.newPassword);
		TextView confirmTextView = this.findViewById(R.id.confirm);
		confirmTextView.setOnClickListener(new ChangePasswordClickListener(this, passwordActivity, oldPasswordEditText, newPasswordEditText));
		passwordActivity.setTitleText(this.getResources().getString(R.string.swprd), null);
	}
}
