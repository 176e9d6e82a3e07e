/*
 * Builds a row with an EditText that takes the spare width, followed by a send button whose
 * MessageSendClickListener is given this box. The listener, the input and the input method manager
 * are private or looked up here, so outside code reaches them only through the static accessors.
 */
package cn.zhui.bybanjoke.component;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.bybanjoke.R;

import unnamed.MessageSendClickListener;

/** The box below the message history: an input and a send button. */
public final class MySendMessage extends LinearLayout
{
	/** Told when the send button is pressed. */
	public interface SendListener
	{
		void onSend();
	}

	private EditText input;
	/**
	 * Null until setSendListener is called; WeShopMessageHistroyListView sets itself as the
	 * listener.
	 */
	private SendListener sendListener;

	public MySendMessage(Context context)
	{
		super(context);
		input = new EditText(context);
		// Width 0 with weight 1, so the input fills whatever width the button leaves.
		addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(context);
		send.setText(R.string.weshop_send);
		send.setOnClickListener(new MessageSendClickListener(this));
		addView(send);
	}

	public static SendListener getSendListener(MySendMessage box)
	{
		return box.sendListener;
	}

	public static void setSendListener(MySendMessage box, SendListener listener)
	{
		box.sendListener = listener;
	}

	public static InputMethodManager getInputManager(MySendMessage box)
	{
		// Looked up from the view's context on every call, not kept.
		return (InputMethodManager) box.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static EditText getInputView(MySendMessage box)
	{
		return box.input;
	}
}
