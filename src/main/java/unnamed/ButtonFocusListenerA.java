/*
 * Recolors the view's child tagged "mText" when focus changes: the pressed button text color on
 * gaining focus, the normal one on losing it. The constructor stores nothing.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.bybanjoke.R;
import cn.zhui.bybanjoke.component.ImgTxtButton;

public final class ButtonFocusListenerA
	implements android.view.View.OnFocusChangeListener
{
	public ButtonFocusListenerA(ImgTxtButton imgtxtbutton)
	{
	}
	
	public final void onFocusChange(View view, boolean hasFocus)
	{
		// The view must contain a TextView tagged "mText"; otherwise the lookup is null and
		// setTextColor throws.
		if(hasFocus)
			((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.button_text_pressed));
		else
			((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.button_text));
	}
}
