/*
 * Inflates a layout resource looked up by name and sizes the result to the full screen width, with
 * a height of five eighths of that width.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.bybanjoke.component.ModulePageLayout;

public final class ContentLayout extends LinearLayout {
	public ContentLayout(ModulePageLayout layout, Context context, String layoutName) {
		super(context);
		this.contentView = View.inflate(context,
				DisplayUtil.getLayoutId(context, layoutName), this);
		// Since a root is passed to inflate, contentView is this layout itself. A 1080 px wide
		// screen gives 1080 by 675 px.
		this.contentView.setLayoutParams(new LinearLayout.LayoutParams(ModulePageLayout.getScreenWidth(layout),
				5 * ModulePageLayout.getScreenWidth(layout) / 8));
	}

	public View contentView;
}
