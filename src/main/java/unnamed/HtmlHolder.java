/*
 * Constructing it attaches an HtmlTouchListener, given this holder, to the floating view; parent
 * stays visible within the package.
 */
package unnamed;

import android.view.View;

/**
 * Gives the HTML screen's floating view its touch listener.
 */
public final class HtmlHolder
{
	final HtmlViewClient parent;

	public HtmlHolder(HtmlViewClient parent, View floatView)
	{
		this.parent = parent;
		floatView.setOnTouchListener(new HtmlTouchListener(this));
	}
}
