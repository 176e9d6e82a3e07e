/*
 * Opens the account screen for the tapped row of the account list and adds an isExtends extra set
 * to true to the intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.bybanjoke.ChangePasswordActivity;
import cn.zhui.bybanjoke.ChangeUsernameActivity;
import cn.zhui.bybanjoke.LoginActivity;
import cn.zhui.bybanjoke.ManageAccountActivity;
import cn.zhui.bybanjoke.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener
{
	private ManageAccountLayout owner;
	
	ManageAccountItemClickListener(ManageAccountLayout owner, ManageAccountActivity activity)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		Intent intent = new Intent();
		// Positions match the order of the strings in ManageAccountLayout: rename, change
		// password, log in, user info. Reordering that array means reordering these cases.
		switch (position)
		{
			case 0:
				intent.setClass(owner.activity, ChangeUsernameActivity.class);
				break;
			
			case 1:
				intent.setClass(owner.activity, ChangePasswordActivity.class);
				break;
			
			case 2:
				intent.setClass(owner.activity, LoginActivity.class);
				break;
			
			case 3:
				intent.setClass(owner.activity, UserInfoActivity.class);
				break;
		}
		
		intent.putExtra("isExtends", true);
		owner.activity.startActivity(intent);
	}
}
