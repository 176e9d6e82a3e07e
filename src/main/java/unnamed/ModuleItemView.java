package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.zhui.bybanjoke.R;
import cn.zhui.bybanjoke.component.FrameTextView;
import cn.zhui.bybanjoke.component.ModulePageLayout;

/**
 * One cell of a module page; its label is sized, colored and aligned from the given item style.
 */
public final class ModuleItemView extends LinearLayout
{
	public FrameTextView label;
	
	public ModuleItemView(ModulePageLayout pageLayout, Context context, ItemStyle itemstyle, boolean selected)
	{
		super(context);
		inflate(context, R.layout.module_item, this);
		label = findViewById(R.id.module_label);
		// The columns > 0 check keeps the division safe. Example: content width 320 and 3 columns
		// give (320 - 20) / 3 - 3 = 97.
		if(itemstyle.columns > 0 && itemstyle.displayType > 1)
		{
			label.getLayoutParams().width = ((ModulePageLayout.getContentWidth(pageLayout) - 20) / itemstyle.columns) - 3;
			if(itemstyle.displayType == 3)
				label.setSingleLine(true);
		}
		// Style mode 1 is for a selected item and 2 for any other. The text color below follows the
		// same choice.
		label.applyStyle(itemstyle, selected ? 1 : 2, ModulePageLayout.getFrameStyle(pageLayout));
		if(selected)
			label.setTextColor(itemstyle.selectedTextColor);
		else
			label.setTextColor(itemstyle.textColor);
		label.setTextSize(15F);
		label.setPadding(10, 10, 10, 10);
		// Alignment 1 centers, 2 aligns left and 3 right, both centered vertically. Any other
		// alignment keeps the layout's gravity.
		switch(itemstyle.alignment)
		{
		default:
			return;

		case 1:
			label.setGravity(Gravity.CENTER);
			break;

		case 2:
			label.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			break;

		case 3:
			label.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			break;
		}
	}
}
