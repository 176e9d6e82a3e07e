package unnamed;

import android.text.Editable;

import cn.zhui.bybanjoke.component.MyRange;

public final class RangeTextWatcher
	implements android.text.TextWatcher
{
	private MyRange range;
	
	public RangeTextWatcher(MyRange myrange)
	{
		range = myrange;
	}
	
	/**
	 * Text that is not a number, such as empty input, is ignored and no value is reported.
	 */
	public final void afterTextChanged(Editable editable)
	{
		try
		{
			if(MyRange.getValueListener(range) != null)
				MyRange.getValueListener(range).onValueChanged(Integer.parseInt(MyRange.getInput(range).getText().toString()));
		}
		catch(NumberFormatException e) { }
	}
	
	public final void beforeTextChanged(CharSequence charsequence, int start, int count, int after)
	{
	}
	
	public final void onTextChanged(CharSequence charsequence, int start, int before, int count)
	{
		// Input is cut to 5 characters. Calling setText here fires this watcher again.
		if(charsequence.length() > 5)
			MyRange.getInput(range).setText(charsequence.subSequence(0, 5));
		// Values over the maximum are replaced by it. Example: with a maximum of 500, typing 750
		// gives 500. Text that is not an int, such as a lone minus, is left as it is.
		try
		{
			if(charsequence.length() != 0 && Integer.parseInt(charsequence.toString()) > MyRange.getMaxValue(range))
				MyRange.getInput(range).setText(String.valueOf(MyRange.getMaxValue(range)));
		}
		catch(NumberFormatException e) { }
		// This keeps the cursor at the end after the text was replaced.
		MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
	}
}
