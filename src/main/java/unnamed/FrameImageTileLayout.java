/*
 * Inflates the p_image layout into this LinearLayout and exposes its FrameImageView to callers.
 * The ModulePageLayout argument is not stored.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.bybanjoke.R;
import cn.zhui.bybanjoke.component.FrameImageView;
import cn.zhui.bybanjoke.component.ModulePageLayout;

public final class FrameImageTileLayout extends LinearLayout {
	public FrameImageTileLayout(ModulePageLayout layout,
			Context context) {
		super(context);
		inflate(context, R.layout.p_image, this);
		this.imageView = findViewById(R.id.image_image);
	}

	public FrameImageView imageView;
}
