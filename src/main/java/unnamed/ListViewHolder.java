/*
 * Holds three row views; every field starts null, and the constructor assigns none of them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one ModuleListAdapter row.
 */
final class ListViewHolder
{
	ImageView image;
	TextView title;
	TextView summary;

	ListViewHolder(ModuleListAdapter adapter)
	{
	}
}
