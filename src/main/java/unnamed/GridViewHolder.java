/*
 * Holds a cell's image and title views, set by whoever creates it; the constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one GridAdapter cell.
 */
final class GridViewHolder
{
	ImageView image;
	TextView title;

	GridViewHolder(GridAdapter adapter, byte unused)
	{
	}
}
