/*
 * Shows the user name saved in the login preferences as a plain text body under the ui title,
 * blank when none is stored.
 */
package cn.zhui.bybanjoke;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the user name stored at the last login.
 */
public final class UserInfoActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		TextView name = new TextView(this);
		name.setText(getSharedPreferences("login", MODE_PRIVATE).getString("username", ""));
		setBody(name);
		setTitleText(getString(R.string.ui), null);
	}
}
