/*
 * Gives a ContentShowView its options menu and has the view rebuild the menu items.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.bybanjoke.view.ContentShowView;

public class ContentMenuHelper
{
	public final ContentShowView contentView;

	public ContentMenuHelper(ContentShowView contentShowView)
	{
		contentView = contentShowView;
	}

	public void applyMenu(Menu menu)
	{
		contentView.mMenu = menu;
		// Passes true when OrgURL is non-empty; OrgURL must not be null here.
		contentView.reloadMenu(!contentView.OrgURL.equals(""));
	}

}
