/*
 * Robolectric tests of the content screen. main is opened with a content ActionItem for a
 * SourceID. The tests check its title and body, the options menu's original-page item, and the
 * related-source images.
 */
package cn.zhui.bybanjoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class ContentTest
{
	@Before
	public void startServer()
	{
		stub.StubServer.start();
	}

	private static main open(Intent intent) throws Exception
	{
		main activity = Robolectric.buildActivity(main.class, intent).setup().get();
		// A non-empty body marks the content as loaded; nothing is read before that.
		Ui.waitFor(() -> text(activity, R.id.content_body).length() > 0);
		return activity;
	}

	private static main content(int id) throws Exception
	{
		// The JSON uses unquoted keys and single quotes, which the org.json parser accepts. The
		// URL carries the SourceID.
		return open(new Intent().putExtra("ActionItem", new ActionItem(new JSONObject("{UIControl:12,Url:'/Content.aspx?SourceID=" + id + "'}"))));
	}

	private static String text(main activity, int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static RoboMenu menu(main activity)
	{
		// Builds a fresh menu and fills it through the activity's own onCreateOptionsMenu, as the
		// system would.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		return menu;
	}

	@Test
	public void aContentActionShowsTheContentOfItsSourceId() throws Exception
	{
		main activity = content(1);
		assertEquals("Welcome", text(activity, R.id.title_text));
		assertTrue(text(activity, R.id.content_body).startsWith("Welcome to"));
	}

	@Test
	public void openOriginalOpensTheOriginalUrlAsAnHtmlPage() throws Exception
	{
		main activity = content(1);
		RoboMenu menu = menu(activity);
		assertEquals(1, menu.size());
		((RoboMenuItem) menu.getItem(0)).click();
		Intent next = shadowOf(activity).getNextStartedActivity();
		ActionItem action = (ActionItem) next.getSerializableExtra("ActionItem");
		assertEquals(HtmlModeActivity.class.getName(), next.getComponent().getClassName());
		// The action must be an HTML action pointing at the original URL.
		assertEquals(ActionDispatcher.HTML + " /Html.aspx?", action.uiControl + " " + action.url);
	}

	@Test
	public void aContentWithoutOriginalUrlHasAnEmptyMenu() throws Exception
	{
		assertEquals(0, menu(content(2)).size());
	}

	@Test
	public void tappingImageIOpensTheContentOfSourceI() throws Exception
	{
		main activity = content(1);
		ViewGroup row = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.content_sources)).getChildAt(0);
		// The first sources row holds two images; the second is tapped once its drawable has
		// loaded.
		assertEquals(2, row.getChildCount());
		ImageView image = row.getChildAt(1).findViewById(R.id.source_image);
		Ui.waitFor(() -> image.getDrawable() != null);
		image.performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(3, next.getIntExtra("SourceID", 0));
		// Passing the started intent back into main opens source 3, whose title is Contact.
		assertEquals("Contact", text(open(next), R.id.title_text));
	}
}
