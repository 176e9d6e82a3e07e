/*
 * Account menu screen whose body is a ManageAccountLayout built with this activity; listView is
 * public so that other classes can reach it.
 */
package cn.zhui.bybanjoke;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/**
 * The account menu: a list of the account screens.
 */
public final class ManageAccountActivity extends BaseActivity
{
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setBody(new ManageAccountLayout(this, this));
	}
}
