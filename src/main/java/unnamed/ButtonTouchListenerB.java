package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.bybanjoke.R;
import cn.zhui.bybanjoke.component.ImgTxtButton;

public final class ButtonTouchListenerB
	implements android.view.View.OnTouchListener
{
	public ButtonTouchListenerB(ImgTxtButton imgtxtbutton)
	{
	}
	
	/**
	 * Down sets the pressed color and up restores it. Returning false lets the click still
	 * reach the view.
	 */
	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
			((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.button_text_pressed));
		else
		if(motionevent.getAction() == MotionEvent.ACTION_UP)
			((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.button_text));
		return false;
	}
}
