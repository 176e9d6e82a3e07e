/*
 * Checks the login form on click. It starts a background login with the trimmed username and
 * password only when both are filled in.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.bybanjoke.LoginActivity;

final class LoginClickListener implements View.OnClickListener
{
	final LoginLayout layout;
	private EditText usernameField;
	private EditText passwordField;
	
	LoginClickListener(LoginLayout layout, LoginActivity activity, EditText usernameField, EditText passwordField)
	{
		this.layout = layout;
		this.usernameField = usernameField;
		this.passwordField = passwordField;
	}
	
	@Override
	public final void onClick(View view)
	{
		// 檢查輸入
		String username = this.usernameField.getText().toString().trim();
		String password = this.passwordField.getText().toString().trim();
		
		// Empty or whitespace-only input in either field makes the click do nothing, and no
		// request is sent.
		if (username != null && password != null && !username.equals("") && !password.equals(""))
		{
			// The worker gets the trimmed values, so leading or trailing spaces are not sent to
			// the server.
			new Thread(new LoginRunnable(this, username, password)).start();
		}
	}
}
