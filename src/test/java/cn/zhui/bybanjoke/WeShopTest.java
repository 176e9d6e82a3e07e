/*
 * Robolectric tests of the message page (UIControl 13) and the order page (14), each opened in
 * main from a JSON action; the page view is the first child of the content frame. The message
 * tests page back through the messages stub.StubServer holds, by a footer click and by a pull, and
 * send a new one. The order test checks how the quantity field clamps input and how the total
 * follows it.
 */
package cn.zhui.bybanjoke;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.zhui.bybanjoke.component.MyRange;
import cn.zhui.bybanjoke.component.MySendMessage;
import cn.zhui.bybanjoke.component.XListView;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActionItem;
import unnamed.HttpHelper;

@RunWith(RobolectricTestRunner.class)
public class WeShopTest
{
	@Before
	public void start()
	{
		stub.StubServer.start();
	}

	private ViewGroup open(int ui, String url) throws Exception
	{
		main a = Robolectric.buildActivity(main.class, new Intent().putExtra("ActionItem",
				new ActionItem(new JSONObject().put("UIControl", ui).put("Url", url)))).setup().get();
		return (ViewGroup) ((ViewGroup) a.findViewById(R.id.content)).getChildAt(0);
	}

	private static String text(XListView list, int row)
	{
		// Each message row is a Map whose "Text" entry holds the message.
		return (String) ((Map) list.getItemAtPosition(row)).get("Text");
	}

	@Test
	public void footerClickAndPullLoadOlderPagesUntilNoMore() throws Exception
	{
		XListView list = (XListView) open(13, "/Message.aspx?").getChildAt(0);
		// Ten messages from page 1 plus the footer row at position 10.
		Ui.waitFor(() -> list.getCount() == 11);
		String newest = text(list, 0);
		list.getAdapter().getView(10, null, list).performClick();
		// The second page appends ten older messages below, so the newest stays at position 0.
		Ui.waitFor(() -> list.getCount() == 21);
		assertEquals(newest, text(list, 0));
		TextView footerText = (TextView) list.findViewById(R.id.footer_text);
		assertEquals(View.VISIBLE, footerText.getVisibility());
		list.setSelection(20);
		Ui.waitFor(() -> list.getLastVisiblePosition() == 20);
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < 4; i++)
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? 0 : i == 3 ? 1 : 2, 100, 400 - i * 100, 0));
		Ui.waitFor(() -> footerText.getVisibility() == View.GONE);
		assertTrue(list.getCount() > 21);
		assertEquals("Message 1", text(list, list.getCount() - 2));
	}

	@Test
	public void sendStoresTheMessageHidesTheKeyboardAndShowsIt() throws Exception
	{
		ViewGroup page = open(13, "/Message.aspx?");
		XListView list = (XListView) page.getChildAt(0);
		MySendMessage box = (MySendMessage) page.getChildAt(1);
		Ui.waitFor(() -> list.getCount() == 11);
		EditText input = MySendMessage.getInputView(box);
		input.setText("Hi there & all");
		InputMethodManager keys = MySendMessage.getInputManager(box);
		keys.showSoftInput(input, 0);
		// The second child of the box is the send button.
		box.getChildAt(1).performClick();
		assertFalse(shadowOf(keys).isSoftInputVisible());
		Ui.waitFor(() -> "Hi there & all".equals(text(list, 0)));
		assertEquals("", input.getText().toString());
		// Fetching page 1 straight from the server shows that the message was stored there, not
		// only added to the list.
		assertTrue(HttpHelper.request(list.getContext(), "http://127.0.0.1:8765/Message.aspx?page=1", 0, false, true).contains("Hi there & all"));
	}

	@Test
	public void orderShowsAndQuantityStaysInRange() throws Exception
	{
		ViewGroup page = open(14, "/Order.aspx?");
		TextView total = (TextView) page.getChildAt(3);
		// The total is filled in only after the order loads.
		Ui.waitFor(() -> total.getText().length() > 0);
		assertEquals("Coffee beans, 12.50 each", ((TextView) page.getChildAt(1)).getText().toString());
		assertEquals("Total: 12.50", total.getText().toString());
		MyRange range = (MyRange) page.getChildAt(2);
		EditText input = MyRange.getInput(range);
		input.setText("25");
		// 25 is over the maximum, so it becomes 20, and the total becomes 20 × 12.50 = 250.00.
		assertEquals("20", input.getText().toString());
		assertEquals("Total: 250.00", total.getText().toString());
		// Empty text, and a lone "-", leave the last total in place.
		input.setText("");
		assertEquals("Total: 250.00", total.getText().toString());
		input.setText("-");
		// A number too large for an int is also clamped to 20.
		input.setText("12345678901");
		assertEquals("20", input.getText().toString());
		MyRange.setMaxValue(range, 9999999);
		input.setText("1234567");
		// Even with the maximum at 9999999, the test expects only the first five digits of 1234567
		// to remain.
		assertEquals("12345", input.getText().toString());
	}
}
