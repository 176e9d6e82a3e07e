/*
 * Opens the phone dialer with the current map card's phone number when the dial button is clicked.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.bybanjoke.MapCardActivity;

final class DialClickListener implements View.OnClickListener
{
	private MapCardRunnable owner;
	
	DialClickListener(MapCardRunnable owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v)
	{
		Uri uri = Uri.parse("tel:" + MapCardActivity.getCard(owner.activity).phone);
		// ACTION_DIAL shows the number in the dialer without placing the call.
		Intent it = new Intent(Intent.ACTION_DIAL, uri);
		owner.activity.startActivity(it);
	}
	
}
