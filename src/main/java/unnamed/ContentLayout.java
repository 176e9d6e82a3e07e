package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.bybanjoke.component.ModulePageLayout;

public final class ContentLayout extends LinearLayout {
	public ContentLayout(ModulePageLayout paramContext, Context redirectData, String dyMap) {
		super(redirectData);
		this.contentView = View.inflate(redirectData,
				DisplayUtil.getLayoutId(redirectData, dyMap), this);
		// The inflated view takes the full screen width and 5/8 of it as height, so 480 wide gives
		// 300 high.
		LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(ModulePageLayout.getScreenWidth(paramContext),
				5 * ModulePageLayout.getScreenWidth(paramContext) / 8);
		this.contentView.setLayoutParams(localLayoutParams);
	}

	public View contentView;
}
