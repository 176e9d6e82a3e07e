/*
 * Loading is a handshake. startLoadMore sets the loading flag, puts the footer in state 2 and
 * calls the HistoryLoader. The owner then calls stopLoadMore, which clears the flag and records
 * whether more rows exist. Upward pulls at the end grow the footer's bottom margin, and a release
 * with the margin past 50 starts a load.
 */
package cn.zhui.bybanjoke.component;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ListView;

import unnamed.HistoryLoader;
import unnamed.ListFooterView;
import unnamed.ListRefreshClickListener;

/** A list whose footer loads more rows when clicked, or when the list is pulled up past its end. */
public final class XListView extends ListView
{
	/**
	 * Must be set before startLoadMore is first called.
	 */
	public HistoryLoader historyLoader;
	private ListFooterView footer;
	private boolean loading;
	private boolean more = true;
	private float lastY;

	public XListView(Context context)
	{
		super(context);
		footer = new ListFooterView(this, context);
		footer.setOnClickListener(new ListRefreshClickListener(this));
		addFooterView(footer);
	}

	public void startLoadMore()
	{
		// Does nothing while a load is running or after stopLoadMore(false), so loads don't
		// overlap.
		if (loading || !more)
			return;
		loading = true;
		footer.setFooterState(2);
		historyLoader.loadHistory();
	}

	/** The rows asked for have come; with no more the footer goes blank. */
	public void stopLoadMore(boolean hasMore)
	{
		loading = false;
		more = hasMore;
		// The footer goes to state 3 when more rows remain and to state 0 when none do.
		footer.setFooterState(more ? 3 : 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				lastY = event.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				// Uses raw screen y, so the list's own scrolling doesn't change the difference.
				int dy = (int) (event.getRawY() - lastY);
				lastY = event.getRawY();
				// pulled up at the end, the margin grows by half the pull
				if (more && !loading && getLastVisiblePosition() == getCount() - 1 && (dy < 0 || footer.getBottomMargin() > 0))
				{
					// An upward pull of 40 px (dy = -40) adds 20 to the margin, and pulling down
					// lowers it but not below 0. Past 50 the footer shows state 1, otherwise state
					// 3.
					footer.setBottomMargin(Math.max(0, footer.getBottomMargin() - dy / 2));
					footer.setFooterState(footer.getBottomMargin() > 50 ? 1 : 3);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (footer.getBottomMargin() > 50)
					startLoadMore();
				// Reset on every release, whether or not a load started.
				footer.setBottomMargin(0);
		}
		return super.onTouchEvent(event);
	}
}
