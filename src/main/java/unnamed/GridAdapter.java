/*
 * Adapts a list of ItemGroup entries to grid cells built from g_block. The constructor fixes a
 * single cell size for all items: the width is the screen width divided by the column count, and
 * the height follows an aspect type. getView reuses cells through a GridViewHolder and picks an
 * image either from the item or, for a linked item of type 2 without its own image, from the link
 * target. It then loads that image at the cell size through the layout's image loader.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.bybanjoke.R;
import cn.zhui.bybanjoke.component.ModulePageLayout;

import java.util.ArrayList;

public final class GridAdapter extends BaseAdapter {
	public GridAdapter(ModulePageLayout layout,
			Context context, ArrayList items, int style,
			ItemStyle config) {
		this.layout = layout;
		this.items = items;
		this.context = context;
		inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.config = config;
		// A column count of zero or less falls back to one full-width column. For example, 1080 px
		// with 3 columns gives 360 px cells.
		if (config.columns > 0)
			itemWidth = (ModulePageLayout.getScreenWidth(layout) / config.columns);
		else
			itemWidth = ModulePageLayout.getScreenWidth(layout);
		// item height follows the configured aspect ratio
		switch (config.aspectType) {
		// Types 0 and 5 use the golden ratio: a width of 360 gives 1000*360/1618 = 222, with
		// integer division rounding down.
		case 0:
		case 5:
			this.itemHeight = (1000 * this.itemWidth / 1618);
			break;
		case 1:
			this.itemHeight = this.itemWidth;
			break;
		case 2:
			this.itemHeight = (3 * this.itemWidth / 4);
			break;
		case 3:
			this.itemHeight = (this.itemWidth / 2);
			break;
		case 4:
			this.itemHeight = (9 * this.itemWidth / 16);
			break;
		// Type 6 makes a strip one sixth as tall as it is wide, so a width of 360 gives a height
		// of 60.
		case 6:
			this.itemHeight = (this.itemWidth / 6);
			break;
		case 7:
			this.itemHeight = (this.itemWidth / 3);
			break;
		// Any other type falls back to 4:3, the same as type 2.
		default:
			this.itemHeight = (3 * this.itemWidth / 4);
		}
		this.style = style;
	}

	private ArrayList items;
	private Context context;
	private ModulePageLayout layout;
	private LayoutInflater inflater;
	private ItemStyle config;
	/**
	 * Selects how getView handles titles: styles 0, 1 and 3 follow config.hideTitle, and style 2
	 * always hides the title.
	 */
	private int style = 0;
	private int itemWidth;
	private int itemHeight;
	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final int getItemWidth() {
		return itemWidth;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ItemGroup itemGroup = (ItemGroup) items.get(position);
		GridViewHolder holder;
		// Cell size and initial title visibility are applied only when a view is first inflated.
		// Recycled views keep them, which works because both depend only on adapter-wide fields.
		if (convertView == null) {
			holder = new GridViewHolder(this, (byte) 0);
			convertView = inflater.inflate(R.layout.g_block, null);
			holder.image = convertView.findViewById(R.id.block_image);
			holder.image.getLayoutParams().width = this.itemWidth;
			holder.image.getLayoutParams().height = this.itemHeight;
			holder.title = convertView.findViewById(R.id.text_title);

			// Style values outside 0 to 3 leave the title's visibility as inflated.
			switch (this.style) {
			case 3:
			case 1:
			case 0:
				if (!this.config.hideTitle) {
					holder.title.setVisibility(View.VISIBLE);
					holder.title.getLayoutParams().width = this.itemWidth;
				} else {
					holder.title.setVisibility(View.GONE);
				}
				break;
			case 2:
				holder.title.setVisibility(View.GONE);
			}
			convertView.setTag(holder);
		} else {
			holder = (GridViewHolder) convertView.getTag();
		}

		// without an own image, a linked item of type 2 lends its image
		String imagePath = "";
		// The checks are ordered so that target is known to be non-null before cover is read. If a
		// cover exists, only its image is considered, even when that image is empty. An empty
		// candidate leaves imagePath empty.
		if ((itemGroup.link.type == 2) && (itemGroup.link.target != null)
				&& (itemGroup.imageUrl.equals(""))) {
			if (itemGroup.link.target.cover != null) {
				if (!itemGroup.link.target.cover.imageUrl.equals(""))
					imagePath = itemGroup.link.target.cover.imageUrl;
			} else {
				if (!itemGroup.link.target.imageUrl.equals(""))
					imagePath = itemGroup.link.target.imageUrl;
			}
		} else {
			imagePath = itemGroup.imageUrl;
		}

		// An empty path clears the image, so a recycled cell does not keep the previous item's
		// picture.
		if (!imagePath.equals("")) {
			ModulePageLayout.getImageLoader(layout).loadImage(
					context,
					MapUtil.getImageUrl(context, imagePath,
							this.itemWidth, this.itemHeight), holder.image,
					ModulePageLayout.getImageHandler(layout),
					this.itemWidth, this.itemHeight, null, 0);
		} else {
			holder.image.setImageDrawable(null);
		}

		// Only styles 0 and 1 set the title per item here. An empty title hides the view for that
		// item.
		if ((this.style <= 1) && (!this.config.hideTitle)) {
			if (!itemGroup.title.equals("")) {
				holder.title.setVisibility(View.VISIBLE);
				holder.title.setText(Html.fromHtml(itemGroup.title));
			} else {
				holder.title.setVisibility(View.GONE);
			}
		}

		return convertView;
	}
}
