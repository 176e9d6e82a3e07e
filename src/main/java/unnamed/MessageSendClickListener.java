/*
 * On click, runs the message's send listener and then hides the soft keyboard for its input view's
 * window. With no listener set, the click does nothing and the keyboard stays open.
 */
package unnamed;

import android.view.View;

import cn.zhui.bybanjoke.component.MySendMessage;

public final class MessageSendClickListener
	implements android.view.View.OnClickListener
{
	private MySendMessage message;
	
	public MessageSendClickListener(MySendMessage mysendmessage)
	{
		message = mysendmessage;
	}
	
	public final void onClick(View view)
	{
		if(MySendMessage.getSendListener(message) != null)
		{
			MySendMessage.getSendListener(message).onSend();
			MySendMessage.getInputManager(message).hideSoftInputFromWindow(MySendMessage.getInputView(message).getWindowToken(), 0);
		}
	}
}
