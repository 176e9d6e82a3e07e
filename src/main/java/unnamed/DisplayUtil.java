/*
 * Two stateless helpers over the context's resources.
 */
package unnamed;

import android.content.Context;

/**
 * Layout lookup by name, and dip to pixels.
 */
public final class DisplayUtil
{
	public static int getLayoutId(Context context, String name)
	{
		// Returns 0 when no layout has that name.
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public static int dipToPx(Context context, float dip)
	{
		// Rounds to the nearest pixel: 11 dip at density 1.5 is 16.5, and adding 0.5 makes it 17.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
