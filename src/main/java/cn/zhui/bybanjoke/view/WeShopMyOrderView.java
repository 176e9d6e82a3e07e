/*
 * Builds a column of image, title, quantity input and total, then loads the order on an
 * OrderLoadTask thread given this view. showOrder fills the views and wires up the MyRange. Each
 * value the range reports becomes price times value in the total.
 */
package cn.zhui.bybanjoke.view;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.bybanjoke.BaseActivity;
import cn.zhui.bybanjoke.R;
import cn.zhui.bybanjoke.component.MyRange;

import unnamed.ImageLoader;
import unnamed.MapUtil;
import unnamed.OrderInfo;
import unnamed.OrderLoadTask;

/** The order page: what is sold and its price, a quantity up to the order's maximum, and the total. */
public final class WeShopMyOrderView extends LinearLayout implements MyRange.ValueListener
{
	private OrderInfo order;
	private ImageView imageView;
	private TextView titleView;
	private MyRange range;
	private TextView totalView;

	public WeShopMyOrderView(BaseActivity activity, String url)
	{
		super(activity);
		setOrientation(VERTICAL);
		imageView = new ImageView(activity);
		addView(imageView, new LayoutParams(120, 120));
		titleView = new TextView(activity);
		addView(titleView);
		range = new MyRange(activity);
		addView(range);
		totalView = new TextView(activity);
		addView(totalView);
		new Thread(new OrderLoadTask(this, url)).start();
	}

	public void showOrder(OrderInfo order)
	{
		this.order = order;
		// The image is requested at 120 by 120 to match the view's layout size and delivered
		// through the view's handler.
		new ImageLoader().loadImage(getContext(), MapUtil.getImageUrl(getContext(), order.imageUrl, 120, 120), imageView, getHandler(), 120, 120, null, 0);
		titleView.setText(getContext().getString(R.string.weshop_order, order.title, order.price));
		MyRange.setMaxValue(range, order.max);
		// onValueChanged reads order, which is stored at the top of this method before the
		// listener is set.
		MyRange.setValueListener(range, this);
		MyRange.getInput(range).setText("1");
	}

	@Override
	public void onValueChanged(int value)
	{
		// A price of 12 and a value of 3 give a total of 36.
		totalView.setText(getContext().getString(R.string.weshop_total, order.price * value));
	}
}
