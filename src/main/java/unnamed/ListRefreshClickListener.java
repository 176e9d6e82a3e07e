/*
 * A click on the attached view makes the XListView start loading more rows via startLoadMore.
 */
package unnamed;

import android.view.View;

import cn.zhui.bybanjoke.component.XListView;

public final class ListRefreshClickListener
	implements android.view.View.OnClickListener
{
	private XListView listView;
	
	public ListRefreshClickListener(XListView xlistview)
	{
		listView = xlistview;
	}
	
	public final void onClick(View view)
	{
		listView.startLoadMore();
	}
}
