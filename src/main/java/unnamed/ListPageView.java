package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.bybanjoke.R;
import cn.zhui.bybanjoke.component.ModulePageLayout;
import cn.zhui.bybanjoke.component.MyListView;

/**
 * Wraps the inflated list layout and exposes its MyListView for the caller to fill.
 */
public final class ListPageView extends LinearLayout {
	public ListPageView(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.p_list, this);
		this.listView = findViewById(R.id.ListView01);
	}

	public MyListView listView;
}
