/*
 * Builds the login screen: inflates the login layout into this view, connects its confirm view to
 * a LoginClickListener holding the username and password fields, and sets the title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.bybanjoke.LoginActivity;
import cn.zhui.bybanjoke.R;

public final class LoginLayout extends RelativeLayout
{
	/**
	 * Read by LoginRunnable to reach the activity for the request, the handler, the preferences
	 * and the result.
	 */
	final LoginActivity activity;
	
	public LoginLayout(LoginActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
		inflate(context, R.layout.login, this);
		
		// These lookups depend on the inflate call above having added the login views.
		EditText usernameEditText = this.findViewById(R.id.username);
		EditText passwordEditText = this.findViewById(R.id.loginPassword);
		TextView confirmTextView = this.findViewById(R.id.loginConfirm);
		confirmTextView.setOnClickListener(new LoginClickListener(this, activity, usernameEditText, passwordEditText));
		activity.setTitleText(this.getResources().getString(R.string.app_name3), null);
	}
}
