package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.bybanjoke.component.ImgTxtButton;

public final class ButtonTouchListenerB
	implements android.view.View.OnTouchListener
{
	public ButtonTouchListenerB(ImgTxtButton imgtxtbutton)
	{
	}
	
	/**
	 * Down (0) sets the pressed color and up (1) restores it. Returning false lets the click still
	 * reach the view.
	 */
	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		if(motionevent.getAction() == 0)
			((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(0x7f08006d));
		else
		if(motionevent.getAction() == 1)
			((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(0x7f08006c));
		return false;
	}
}
