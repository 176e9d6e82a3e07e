/*
 * Builds the change-username screen: inflates change_username into this view, connects its confirm
 * view to a listener that carries the password and new-name fields, and sets the activity title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.bybanjoke.ChangeUsernameActivity;
import cn.zhui.bybanjoke.R;

public final class ChangeUsernameLayout extends RelativeLayout
{
	/**
	 * Used by ChangeUsernameRunnable for the server URL, the handler, the preferences and
	 * finish().
	 */
	final ChangeUsernameActivity usernameActivity;
	
	public ChangeUsernameLayout(ChangeUsernameActivity usernameActivity, Context context)
	{
		super(context);
		this.usernameActivity = usernameActivity;
		inflate(context, R.layout.change_username, this);
		
		// Valid only after the inflate call above, which adds the views these IDs refer to.
		EditText passwordEditText = this.findViewById(R.id.password);
		EditText newUsernameEditText = this.findViewById(R.id.newUsername);
		TextView confirmTextView = this.findViewById(R.id.usernameConfirm);
		confirmTextView.setOnClickListener(new ChangeUsernameClickListener(this, usernameActivity, passwordEditText, newUsernameEditText));
		usernameActivity.setTitleText(this.getResources().getString(R.string.cu), null);
	}
}
