/*
 * Inflates p_roller into this LinearLayout and exposes its MyRoller. The ModulePageLayout argument
 * is not stored.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.bybanjoke.R;
import cn.zhui.bybanjoke.component.ModulePageLayout;
import cn.zhui.bybanjoke.component.MyRoller;

public final class RollerLayout extends LinearLayout {
	public RollerLayout(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.p_roller, this);
		this.roller = findViewById(R.id.roller);
	}

	public MyRoller roller;
}
