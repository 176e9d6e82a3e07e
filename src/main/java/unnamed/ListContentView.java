package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.bybanjoke.R;
import cn.zhui.bybanjoke.component.ModulePageLayout;
import cn.zhui.bybanjoke.component.MyListView;

/**
 * Inflates the same list layout as ListPageView and exposes its MyListView to the caller.
 */
public final class ListContentView extends LinearLayout {
	public ListContentView(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.p_list, this);
		this.listView = findViewById(R.id.ListView01);
	}

	public MyListView listView;
}
