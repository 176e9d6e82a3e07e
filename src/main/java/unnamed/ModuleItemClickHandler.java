/*
 * Handles a row click by taking the ItemGroup at the clicked position in the items list and
 * dispatching one of its actions: the first flagged isDefault, else the first. Several actions add
 * ActionDialogArgs for the item, a single action passes null, and no actions means no dispatch.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.bybanjoke.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemClickHandler implements AdapterView.OnItemClickListener {
	public ModuleItemClickHandler(ModulePageLayout layout, ArrayList items) {
		this.layout = layout;
		this.items = items;
	}

	private ModulePageLayout layout;
	private ArrayList items;

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// position indexes items directly, so the list must match the adapter's data in both order
		// and size.
		if (((ItemGroup) this.items.get(position)).actions != null && ((ItemGroup) this.items.get(position)).actions.size() > 0) {
			ItemGroup group = (ItemGroup) this.items.get(position);
			ActionItem action = (ActionItem) group.actions.get(0);
			for (int i = 0; i < group.actions.size(); i++) {
				if (((ActionItem) group.actions.get(i)).isDefault) {
					action = (ActionItem) group.actions.get(i);
					break;
				}
			}
			if (group.actions.size() > 1) {
				ActionDialogArgs dialogArgs = new ActionDialogArgs(true, null, group);
				ActionDispatcher.dispatch(ModulePageLayout.getActivity(this.layout), action, dialogArgs);
			} else if (group.actions.size() == 1 && action != null) {
				ActionDispatcher.dispatch(ModulePageLayout.getActivity(this.layout), action, null);
			}
		}
	}
}
