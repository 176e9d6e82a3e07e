/*
 * Helpers shared by the tests: waitFor alternates draining the main looper with short sleeps, so
 * background threads can post their results, and find walks a view tree for shown text.
 */
package cn.zhui.bybanjoke;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

/**
 * Lets the app's worker threads and the main looper run until a condition holds (10 s at most).
 */
final class Ui
{
	static void waitFor(BooleanSupplier condition) throws InterruptedException
	{
		// 500 rounds of 20 ms give the 10 s bound; the looper is drained before each check, so
		// callbacks posted by workers have run by then.
		for (int i = 0; i < 500; i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			Thread.sleep(20);
		}
		throw new AssertionError("timed out waiting");
	}

	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The first shown TextView under root whose text is the given one, else null. */
	static TextView find(View root, String text)
	{
		// isShown rules out hidden views and views under hidden parents, so text in a gone layout
		// counts as absent.
		if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text))
			return (TextView) root;
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++)
		{
			TextView found = find(((ViewGroup) root).getChildAt(i), text);
			if (found != null)
				return found;
		}
		return null;
	}
}
