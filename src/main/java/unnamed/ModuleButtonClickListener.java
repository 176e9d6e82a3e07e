/*
 * Dispatches one of an ItemGroup's actions when its button is clicked: the first action flagged
 * isDefault, or else the first action. Several actions also send ActionDialogArgs built from the
 * item, a single action sends null, and a null or empty list does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.bybanjoke.component.ModulePageLayout;

public final class ModuleButtonClickListener implements View.OnClickListener {
	public ModuleButtonClickListener(ModulePageLayout layout, ItemGroup item) {
		this.layout = layout;
		this.moduleItem = item;
	}

	private ModulePageLayout layout;
	private ItemGroup moduleItem;

	@Override
	public final void onClick(View view) {
		if (moduleItem.actions != null && moduleItem.actions.size() > 0) {
			ActionItem action = (ActionItem) moduleItem.actions.get(0);
			for (int i = 0; i < moduleItem.actions.size(); i++) {
				if (((ActionItem) moduleItem.actions.get(i)).isDefault) {
					action = (ActionItem) moduleItem.actions.get(i);
					break;
				}
			}

			// For example, actions [A, B(default)] dispatch B with dialog args, while [A]
			// dispatches A without them.
			if (moduleItem.actions.size() > 1) {
				ActionDialogArgs args = new ActionDialogArgs(true, null,
						moduleItem);

				ActionDispatcher.dispatch(ModulePageLayout.getActivity(layout),
								action, args);
			} else if (moduleItem.actions.size() == 1 && action != null) {
				ActionDispatcher.dispatch(ModulePageLayout.getActivity(layout),
						action, null);
			}
		}
		return;
	}
}
