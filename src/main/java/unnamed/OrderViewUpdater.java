/*
 * Forwards an order to the WeShopMyOrderView it was built with so the view shows that order.
 */
package unnamed;

import cn.zhui.bybanjoke.view.WeShopMyOrderView;

public class OrderViewUpdater
{
	public final WeShopMyOrderView orderView;

	public OrderViewUpdater(WeShopMyOrderView orderView)
	{
		this.orderView = orderView;
	}

	public void refreshOrder(OrderInfo order)
	{
		orderView.showOrder(order);
	}
}
