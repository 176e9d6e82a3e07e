package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.bybanjoke.R;
import cn.zhui.bybanjoke.component.ModulePageLayout;
import cn.zhui.bybanjoke.component.MyGridView;

/**
 * Wraps the inflated grid layout and exposes its MyGridView for the caller to fill.
 */
public final class GridPageView extends LinearLayout {
	public GridPageView(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.p_grid, this);
		this.gridView = findViewById(R.id.GridView01);
	}

	public MyGridView gridView;
}
