/*
 * On message code 1, the code PageFlipTimerTask sends, fills a roller's current and next page from
 * the adapter. It reads and advances the page layout's current index, wrapping to 0 after the last
 * page, so each message moves the cycle one page on.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zhui.bybanjoke.component.ModulePageLayout;

public final class PageFlipHandler extends Handler
{
	private ModulePageLayout pageLayout;
	private int pageCount;
	private RollerLayout pageHolder;
	private ItemStyle style;
	private GridAdapter provider;
	/**
	 * Only ever null here, so the adapter gets no view to reuse for any page.
	 */
	private View currentView;
	
	public PageFlipHandler(ModulePageLayout modulepagelayout, int pageCount, RollerLayout rollerlayout, ItemStyle itemstyle, GridAdapter adapter, View view)
	{
		pageLayout = modulepagelayout;
		this.pageCount = pageCount;
		pageHolder = rollerlayout;
		style = itemstyle;
		provider = adapter;
		currentView = null;
	}
	
	public final void handleMessage(Message message)
	{
		super.handleMessage(message);
		if(message.what == 1)
			if(pageCount > 1)
			{
				pageHolder.roller.setAnimation(style.displayType);
				pageHolder.roller.currentPage.removeAllViews();
				pageHolder.roller.nextPage.removeAllViews();
				// On the last page, the next slot shows page 0 and the index wraps. Example with 3
				// pages: index 2 shows pages 2 and 0 and then becomes 0; index 0 shows 0 and 1 and
				// then becomes 1.
				if(ModulePageLayout.getCurrentIndex(pageLayout) + 1 >= pageCount)
				{
					pageHolder.roller.currentPage.addView(provider.getView(ModulePageLayout.getCurrentIndex(pageLayout), currentView, null));
					pageHolder.roller.nextPage.addView(provider.getView(0, currentView, null));
					ModulePageLayout.setCurrentIndex(pageLayout, 0);
				} else
				{
					pageHolder.roller.currentPage.addView(provider.getView(ModulePageLayout.getCurrentIndex(pageLayout), currentView, null));
					pageHolder.roller.nextPage.addView(provider.getView(ModulePageLayout.getCurrentIndex(pageLayout) + 1, currentView, null));
					ModulePageLayout.incrementIndex(pageLayout);
					return;
				}
			} else
			{
				// With pageCount 1 or less there is nothing to flip, so only the current index's
				// view is added and no animation is set.
				pageHolder.roller.currentPage.addView(provider.getView(ModulePageLayout.getCurrentIndex(pageLayout), currentView, null));
				return;
			}
	}
}
