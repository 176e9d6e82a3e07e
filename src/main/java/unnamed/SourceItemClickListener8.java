/*
 * On click, stores the sourceId of entry 8 as the intent's "SourceID" extra and starts that intent
 * from the activity. The list needs at least 9 entries. The same intent object is reused, so each
 * click overwrites the extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.bybanjoke.BaseActivity;
import cn.zhui.bybanjoke.component.LayoutImageView;

import java.util.List;

public final class SourceItemClickListener8
	implements android.view.View.OnClickListener
{
	private Intent intent;
	private List items;
	private BaseActivity activity;
	
	public SourceItemClickListener8(LayoutImageView layoutimageview, Intent intent, List list, BaseActivity baseactivity)
	{
		this.intent = intent;
		items = list;
		activity = baseactivity;
	}
	
	public final void onClick(View view)
	{
		intent.putExtra("SourceID", ((SourceEntry)items.get(8)).sourceId);
		activity.startActivity(intent);
	}
}
