/*
 * Holds one row of a multi-column list. The row is inflated from multicolumnlist_item, and its
 * divider and text views are exposed as public fields for the code that fills it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.bybanjoke.BaseActivity;
import cn.zhui.bybanjoke.R;

public final class ItemLayout extends LinearLayout
{
	public View dividerView;
	public TextView textView;
	
	public ItemLayout(BaseActivity activity, Context context)
	{
		super(context);
		inflate(context, R.layout.multicolumnlist_item, this);
		this.dividerView = this.findViewById(R.id.divider);
		this.textView = this.findViewById(R.id.text);
	}
}
