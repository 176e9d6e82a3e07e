/*
 * Fills the map card screen from the activity's current card. It starts the image load at the
 * activity's image size and sets the title, name, number and phone texts. It also attaches the
 * dial listener and puts the card title in the title bar. It sets view text, so it must run on the
 * UI thread.
 */
package unnamed;

import cn.zhui.bybanjoke.MapCardActivity;

public final class MapCardRunnable implements Runnable
{
	/**
	 * Also used by DialClickListener to read the card's phone number and start the dialer.
	 */
	final MapCardActivity activity;

	public MapCardRunnable(MapCardActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		// 載入圖片
		activity.imageLoader.loadImage(activity,
				MapUtil.getImageUrl(activity, MapCardActivity.getCard(activity).imageUrl, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity)),
				MapCardActivity.getImageView(activity), activity.imageHandler, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity), null, 0);

		// 顯示標題
		MapCardActivity.getTitleView(activity).setText(MapCardActivity.getCard(activity).title);

		// Each text comes from the same card returned by getCard.
		MapCardActivity.getNameView(activity).setText(MapCardActivity.getCard(activity).name);

		MapCardActivity.getNumberView(activity).setText(MapCardActivity.getCard(activity).number);

		MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCard(activity).phone);

		// 注册一个拨打电话的事件
		MapCardActivity.getDialButton(activity).setOnClickListener(new DialClickListener(this));

		// 重置标题
		activity.setTitleText(MapCardActivity.getCard(activity).title, null);
	}

}
