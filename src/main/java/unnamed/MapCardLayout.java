/*
 * Inflates the map card screen, passes each of its views to MapCardActivity through static
 * setters, and then asks the activity to start loading the card.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.bybanjoke.MapCardActivity;
import cn.zhui.bybanjoke.R;

public final class MapCardLayout extends LinearLayout
{
	public MapCardLayout(MapCardActivity activity, Context context)
	{
		super(context);
		inflate(context, R.layout.map_card, this);

		MapCardActivity.setImageView(activity, this.findViewById(R.id.image));
		MapCardActivity.setTitleView(activity, this.findViewById(R.id.title));
		MapCardActivity.setNameView(activity, this.findViewById(R.id.busCardCount));
		MapCardActivity.setNumberView(activity, this.findViewById(R.id.SystemID));
		MapCardActivity.setPhoneView(activity, this.findViewById(R.id.busCardDial));
		// 按鈕
		MapCardActivity.setDialButton(activity, this.findViewById(R.id.buttonLayout));
		// Called last so every view is stored in the activity before loading starts.
		MapCardActivity.startLoading(activity);
	}
}
