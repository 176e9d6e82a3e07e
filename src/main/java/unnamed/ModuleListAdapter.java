/*
 * Adapts a list of ItemGroup entries to rows built from g_list, each with an optional image, a
 * title and a summary. The constructor picks a single image width in pixels from
 * config.imageSizeType. getView recycles rows through a ListViewHolder and loads the image at that
 * width through the layout's image loader. It hides any part whose data is missing and colours the
 * text from the config.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.bybanjoke.R;
import cn.zhui.bybanjoke.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleListAdapter extends BaseAdapter {
	public ModuleListAdapter(ModulePageLayout layout,
			Context context, ArrayList listItems, ItemStyle config) {

		this.layout = layout;
		this.context = context;
		this.items = listItems;
		this.inflater = ((LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.config = config;
		// Type 1 gives 32 dp and type 2 gives 64 dp. Types 0, 3 and any other value give 96 dp,
		// converted to pixels for the screen density.
		switch (this.config.imageSizeType) {
		case 0:
		case 3:
		default:
			this.imageSize = DisplayUtil.dipToPx(this.context,
					96.0F);
			break;
		case 2:
			this.imageSize = DisplayUtil.dipToPx(this.context, 64.0F);
			break;
		case 1:
			this.imageSize = DisplayUtil.dipToPx(this.context, 32.0F);
		}
	}

	private Context context;
	private LayoutInflater inflater;
	private ArrayList items;
	private ItemStyle config;
	private int imageSize;
	private ModulePageLayout layout;
	@Override
	public int getCount() {
		return this.items.size();

	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView,
			android.view.ViewGroup parent) {
		ItemGroup itemGroup = (ItemGroup) this.items.get(position);
		ListViewHolder holder;
		// A recycled view with no tag is inflated again, so the else branch always finds a holder.
		if ((convertView == null) || (convertView.getTag() == null)) {
			holder = new ListViewHolder(this);
			convertView = this.inflater.inflate(R.layout.g_list, null);
			holder.title = convertView.findViewById(R.id.text_title);
			holder.summary = convertView.findViewById(R.id.text_content);
			holder.image = convertView.findViewById(R.id.list_image);
			convertView.setTag(holder);
		} else {
			holder = (ListViewHolder) convertView.getTag();
		}

		// imageUrl is compared directly and must not be null, while title and summary also accept
		// null.
		if (!itemGroup.imageUrl.equals("")) {
			holder.image.setVisibility(View.VISIBLE);
			String imagePath = MapUtil.getImageUrlByWidth(this.context,
					itemGroup.imageUrl, this.imageSize);
			// Only the width is sized here; the height argument is 0.
			ModulePageLayout.getImageLoader(this.layout).loadImage(
					this.context, imagePath, holder.image,
					ModulePageLayout.getImageHandler(this.layout),
					this.imageSize, 0, null, 0);
		} else {
			holder.image.setVisibility(View.GONE);
		}

		// Every branch sets visibility, so a recycled row never keeps the previous item's title or
		// summary state.
		if ((itemGroup.title != null) && (!itemGroup.title.equals(""))) {
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(itemGroup.title);
			holder.title.setTextColor(this.config.titleColor);
		} else {
			holder.title.setVisibility(View.GONE);
		}
		if ((itemGroup.summary != null) && (!itemGroup.summary.equals(""))) {
			holder.summary.setVisibility(View.VISIBLE);
			holder.summary.setText(itemGroup.summary);
			holder.summary.setTextColor(this.config.summaryColor);
		} else {
			holder.summary.setVisibility(View.GONE);
		}
		return convertView;
	}
}
