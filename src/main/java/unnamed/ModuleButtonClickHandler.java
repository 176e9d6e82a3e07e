/*
 * Handles a button click by choosing one of the ItemGroup's actions and passing it to
 * ActionDispatcher with the layout's activity. The first action flagged isDefault wins; otherwise
 * the first action is used. Several actions also pass ActionDialogArgs holding the item, a single
 * action passes null, and a null or empty list does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.bybanjoke.component.ModulePageLayout;

public final class ModuleButtonClickHandler implements View.OnClickListener {
	public ModuleButtonClickHandler(ModulePageLayout layout,
			ItemGroup item) {
		this.layout = layout;
		this.moduleItem = item;
	}

	private ItemGroup moduleItem;
	private ModulePageLayout layout;

	@Override
	public final void onClick(View view) {
		ActionItem action;
		if ((this.moduleItem.actions != null)
				&& (this.moduleItem.actions.size() > 0)) {
			action = (ActionItem) this.moduleItem.actions
					.get(0);
			// The loop stops at the first default, so a later default never overrides an earlier
			// one.
			for (int i = 0; i < this.moduleItem.actions.size(); i++) {
				if (((ActionItem) this.moduleItem.actions.get(i)).isDefault) {
					action = (ActionItem) this.moduleItem.actions
							.get(i);
					break;
				}
			}
			if (this.moduleItem.actions.size() > 1) {
				ActionDialogArgs dialogArgs = new ActionDialogArgs(true, null,
						this.moduleItem);
				ActionDispatcher.dispatch(ModulePageLayout.getActivity(this.layout),
						action, dialogArgs);
			} else if ((this.moduleItem.actions.size() == 1)
					&& (action != null)) {
				ActionDispatcher.dispatch(ModulePageLayout.getActivity(this.layout),
						action, null);
			}
		}
	}
}
