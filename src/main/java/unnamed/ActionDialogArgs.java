/*
 * Carries only the group to the chooser; ActionDispatcher reads its title and actions.
 */
package unnamed;

/**
 * Goes along with an action when its item has several: the chooser offers all of the group's.
 */
public final class ActionDialogArgs
{
	final ItemGroup group;

	public ActionDialogArgs(boolean chooser, Object extra, ItemGroup group)
	{
		this.group = group;
	}
}
