/*
 * Responds to a row click by finding the ItemGroup at that position in the shared items list and
 * sending one of its actions to ActionDispatcher with the layout's activity. Nothing is sent when
 * the item's action list is null or empty.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.bybanjoke.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemClickListener implements AdapterView.OnItemClickListener {

	public ModuleItemClickListener(ModulePageLayout layout,
			ArrayList items) {
		this.layout = layout;
		this.items = items;
	}

	private ModulePageLayout layout;
	private ArrayList items;

	@Override
	public final void onItemClick(AdapterView parent, View view,
			int position, long id) {
		ActionItem action = null;
		// position is used as an index into items without a bounds check.
		if (((ItemGroup) items.get(position)).actions != null
				&& ((ItemGroup) items.get(position)).actions.size() > 0) {
			ItemGroup item = (ItemGroup) items.get(position);
			action = (ActionItem) item.actions.get(0);
			// the first action marked as default wins over the first one
			for (int i = 0; i < item.actions.size(); i++) {
				if (((ActionItem) item.actions.get(i)).isDefault) {
					action = (ActionItem) item.actions.get(i);
					break;
				}
			}

			// With three actions and none marked default, the first is dispatched along with args
			// for the whole item. With exactly one action, it goes out without args.
			if (item.actions.size() > 1) {
				ActionDialogArgs args = new ActionDialogArgs(true,
						null, item);
				ActionDispatcher.dispatch(ModulePageLayout
						.getActivity(layout), action, args);
			} else if (item.actions.size() == 1 && action != null) {
				ActionDispatcher.dispatch(ModulePageLayout
						.getActivity(layout), action, null);
			}
		}
	}
}
