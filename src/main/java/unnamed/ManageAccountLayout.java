/*
 * Builds the account management screen: inflates manage_account, stores its list view in the
 * activity, fills it with four fixed entries, and sends taps to ManageAccountItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import cn.zhui.bybanjoke.ManageAccountActivity;
import cn.zhui.bybanjoke.R;

public final class ManageAccountLayout extends RelativeLayout
{
	final ManageAccountActivity activity;

	public ManageAccountLayout(ManageAccountActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
		inflate(context, R.layout.manage_account, this);
		activity.listView = this.findViewById(R.id.urllist);
		// Rows are separated by 1-pixel dividers.
		activity.listView.setDividerHeight(1);
		// The order of these four strings sets the positions that ManageAccountItemClickListener
		// handles.
		activity.listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[]
		{
			activity.getString(R.string.cu),
			activity.getString(R.string.change_password_item),
			activity.getString(R.string.loginapp),
			activity.getString(R.string.ui) }));
		activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
		activity.setTitleText(this.getResources().getString(R.string.os), null);
	}
}
