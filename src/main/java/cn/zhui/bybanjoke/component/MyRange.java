/*
 * Wraps a number-input EditText in a LinearLayout and attaches a RangeTextWatcher built on this
 * view. The fields are private, so the watcher and other code read and change the input, the
 * maximum and the listener only through the static accessors, which take the view as their first
 * argument.
 */
package cn.zhui.bybanjoke.component;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.RangeTextWatcher;

/** A number input held at or below a maximum; each number typed is reported. */
public final class MyRange extends LinearLayout
{
	/** Told the number in the input. */
	public interface ValueListener
	{
		void onValueChanged(int value);
	}

	private EditText input;
	/**
	 * Zero until setMaxValue is called; WeShopMyOrderView.showOrder sets it to the order's
	 * maximum.
	 */
	private int maxValue;
	private ValueListener valueListener;

	public MyRange(Context context)
	{
		super(context);
		input = new EditText(context);
		// Asks for a number keyboard with neither the sign nor the decimal flag.
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		input.addTextChangedListener(new RangeTextWatcher(this));
		addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public static ValueListener getValueListener(MyRange range)
	{
		return range.valueListener;
	}

	public static void setValueListener(MyRange range, ValueListener listener)
	{
		range.valueListener = listener;
	}

	public static EditText getInput(MyRange range)
	{
		return range.input;
	}

	public static int getMaxValue(MyRange range)
	{
		return range.maxValue;
	}

	public static void setMaxValue(MyRange range, int maxValue)
	{
		range.maxValue = maxValue;
	}
}
