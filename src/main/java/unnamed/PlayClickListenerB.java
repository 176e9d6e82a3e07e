/*
 * On click, picks the group's action: the first one marked isDefault, or else the first in the
 * list. With several actions, it dispatches that action with dialog args carrying the whole group.
 * With exactly one, it dispatches it alone. With none or a null list, it does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.bybanjoke.component.ModulePageLayout;

public final class PlayClickListenerB
	implements android.view.View.OnClickListener
{
	private ModulePageLayout pageLayout;
	private ItemGroup group;
	
	public PlayClickListenerB(ModulePageLayout modulepagelayout, ItemGroup itemgroup)
	{
		pageLayout = modulepagelayout;
		group = itemgroup;
	}
	
	public final void onClick(View view)
	{
		if(group.actions != null && group.actions.size() > 0)
		{
			ActionItem actionitem = (ActionItem)group.actions.get(0);
			for(int i = 0; i < group.actions.size(); i++)
				if(((ActionItem)group.actions.get(i)).isDefault)
				{
					actionitem = (ActionItem)group.actions.get(i);
					break;
				}

			// Example: actions [a, b*, c] with b as default dispatches b, with args holding all
			// three.
			if(group.actions.size() > 1)
			{
				ActionDialogArgs actiondialogargs = new ActionDialogArgs(true, null, group);
				ActionDispatcher.dispatch(ModulePageLayout.getActivity(pageLayout), actionitem, actiondialogargs);
				return;
			}
			if(group.actions.size() == 1 && actionitem != null)
				ActionDispatcher.dispatch(ModulePageLayout.getActivity(pageLayout), actionitem, null);
		}
	}
}
