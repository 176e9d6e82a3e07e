/*
 * Lets the user drag a view in HtmlModeActivity up and down, and treats a touch without movement
 * as a back action. The touch state is the last Y and the dragging and moved flags. It lives in
 * the activity and is accessed through static helpers, so the events share it across calls. A drag
 * moves this view and the activity's side view together, clamped between 0 and getMaxBottom. A tap
 * goes back in the web view history; with no history it asks whether to exit.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.bybanjoke.HtmlModeActivity;
import cn.zhui.bybanjoke.R;

final class HtmlTouchListener implements View.OnTouchListener
{
	final HtmlHolder outer;
	
	HtmlTouchListener(HtmlHolder outer)
	{
		super();
		this.outer = outer;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		// Only a tap that navigates back returns true; every other event returns false.
		boolean back = false;
		
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				{
					// Raw screen Y is stored because it does not shift when the view itself is
					// moved during the drag.
					HtmlModeActivity.setTouchY(this.outer.parent.activity, (int) event.getRawY());
					HtmlModeActivity.setDragging(this.outer.parent.activity, true);
					HtmlModeActivity.setMoved(this.outer.parent.activity, false);
				}
				break;
			
			case MotionEvent.ACTION_MOVE:
				{
					// dy is the finger movement since the last stored Y.
					int dy = (int) event.getRawY() - HtmlModeActivity.getTouchY(this.outer.parent.activity);
					
					int l = v.getLeft();
					int r = v.getRight();
					int r2 = HtmlModeActivity.getSideView(this.outer.parent.activity).getRight();
					int l2 = HtmlModeActivity.getSideView(this.outer.parent.activity).getLeft();
					int t = v.getTop() + dy;
					int b = v.getBottom() + dy;
					
					// Since t minus the top equals dy, this applies a move only when |dy| exceeds
					// 5 pixels.
					if (HtmlModeActivity.isDragging(this.outer.parent.activity) && (Math.abs(t - v.getTop()) > 5 || Math.abs(b - v.getBottom()) > 5))
					{
						// Top clamp example: top 10 and dy -30 give t -20, which becomes t 0 and b
						// equal to the height.
						if (t < 0)
						{
							t = 0;
							b = 0 + v.getHeight();
						}
						// Bottom clamp keeps the height: b is capped at getMaxBottom and t is set
						// to that value minus the height.
						if (b > HtmlModeActivity.getMaxBottom(this.outer.parent.activity))
						{
							b = HtmlModeActivity.getMaxBottom(this.outer.parent.activity);
							t = b - v.getHeight();
						}
						
						v.layout(l, t, r, b);
						// The side view gets the same vertical bounds but keeps its own left and
						// right edges.
						HtmlModeActivity.getSideView(this.outer.parent.activity).layout(l2, t, r2, b);
						
						// The stored Y is updated only when a move is applied, so small moves add
						// up until they pass the threshold.
						HtmlModeActivity.setTouchY(this.outer.parent.activity, (int) event.getRawY());
						HtmlModeActivity.setMoved(this.outer.parent.activity, true);
					}
				}
				break;
			
			case MotionEvent.ACTION_UP:
				{
					// Moved stays false when no move passed the threshold after ACTION_DOWN, so
					// the release counts as a tap.
					if (!HtmlModeActivity.hasMoved(this.outer.parent.activity))
					{
						// 點擊時返回上一頁，無上一頁則確認退出
						if (this.outer.parent.activity.webView.canGoBack())
						{
							this.outer.parent.activity.webView.goBack();
							back = true;
						}
						else
						{
							new AlertDialog.Builder(this.outer.parent.activity).setIcon(R.drawable.media_player_icon).setTitle(R.string.app_name)
								.setMessage(R.string.msg_confirm_exit)
								.setPositiveButton(R.string.exit, new ExitConfirmListener(this))
								.setNegativeButton(R.string.cancel, new ExitCancelListener(this)).show();
						}
					}
					else
					{
						// The dragging flag is cleared only after a drag. On the tap path it stays
						// set until the next ACTION_DOWN.
						HtmlModeActivity.setDragging(this.outer.parent.activity, false);
					}
				}
				break;
		}
		return back;
	}
}
