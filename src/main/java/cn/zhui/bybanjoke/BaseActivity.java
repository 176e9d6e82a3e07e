/*
 * Builds the frame every screen inherits. onCreate inflates the base layout, wires the title bar,
 * fills a popup menu with three rows and registers the activity with MyApplication so that exit
 * can finish it. The menu button and handleTouch open and close the popup, and each starts a
 * ProgressTask that steps the content through moveBy, while setAnimating blocks a second toggle.
 * onPause and onResume share the application's inactive runnable, so moving between screens within
 * a second never marks the app inactive.
 */
package cn.zhui.bybanjoke;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zhui.bybanjoke.component.LayoutRelative;

import unnamed.ItemLayout;
import unnamed.NoOpDialogListener;
import unnamed.ProgressTask;

/**
 * Every screen's frame: a title bar with the menu button, the menu that slides the content down,
 * and a swipe to the right that goes back.
 */
public class BaseActivity extends Activity implements LayoutRelative.SwipeListener
{
	public PopupWindow popupWindow;
	LayoutRelative root;
	private View titleBar;
	private TextView titleView;
	private FrameLayout content;
	private LinearLayout menu;
	/**
	 * True while a ProgressTask is sliding the content; it changes only through setAnimating.
	 */
	private boolean animating;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Paired with the removal in onDestroy; finishAll walks this list.
		MyApplication.instance.activities.add(this);
		setContentView(R.layout.base);
		root = findViewById(R.id.root);
		// A swipe to the right on the root reaches onSwipe, which finishes the screen.
		root.swipeListener = this;
		titleBar = findViewById(R.id.title_bar);
		titleView = findViewById(R.id.title_text);
		content = findViewById(R.id.content);
		setTitleText(getString(R.string.app_name), null);
		menu = new LinearLayout(this);
		menu.setOrientation(LinearLayout.VERTICAL);
		addMenuRow(R.string.manage_account, v -> startActivity(new Intent(this, ManageAccountActivity.class)));
		addMenuRow(R.string.local_settings, v -> startActivity(new Intent(this, LocalSettingsActivity.class)));
		addMenuRow(R.string.exit, v -> new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(R.string.msg_confirm_exit)
				.setPositiveButton(R.string.exit, (dialog, which) -> MyApplication.instance.finishAll())
				.setNegativeButton(R.string.cancel, new NoOpDialogListener(this)).show());
		// The popup is as wide as the screen and as tall as the three rows.
		popupWindow = new PopupWindow(menu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		findViewById(R.id.menu_button).setOnClickListener(v -> {
			// A press while the menu is open closes it, and a press during a slide is ignored, so
			// the popup and the content offset stay in step.
			if (popupWindow.isShowing())
				handleTouch();
			else if (!animating)
			{
				popupWindow.showAsDropDown(titleBar);
				// Opening passes a step of +20 and closing passes -20, both with the menu's
				// measured height.
				new ProgressTask(this).execute(new Integer[] { menuHeight(), 20 });
			}
		});
	}

	private void addMenuRow(int text, View.OnClickListener listener)
	{
		ItemLayout row = new ItemLayout(this, this);
		row.textView.setText(text);
		row.setOnClickListener(listener);
		menu.addView(row);
	}

	private int menuHeight()
	{
		// Measured without constraints, so the height is known even before the popup has ever been
		// laid out.
		menu.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		return menu.getMeasuredHeight();
	}

	/**
	 * Puts the screen's own view below the title bar.
	 */
	public void setBody(View view)
	{
		content.removeAllViews();
		content.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
	}

	public void setTitleText(String text, Object extra)
	{
		titleView.setText(text);
	}

	/**
	 * A touch on the page closes an open menu and slides the content back.
	 */
	public void handleTouch()
	{
		if (popupWindow.isShowing() && !animating)
		{
			popupWindow.dismiss();
			new ProgressTask(this).execute(new Integer[] { menuHeight(), -20 });
		}
	}

	public static void moveBy(BaseActivity activity, int y)
	{
		// The offset accumulates: each call adds y to the current one, so equal steps in both
		// directions bring the content back to where it started.
		activity.content.setTranslationY(activity.content.getTranslationY() + y);
	}

	public static void setAnimating(BaseActivity activity, boolean animating)
	{
		activity.animating = animating;
	}

	@Override
	public void onSwipe()
	{
		finish();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Cancels an inactive mark that the previous screen's onPause may have posted, then marks
		// the app active again.
		MyApplication.instance.handler.removeCallbacks(MyApplication.instance.inactiveRunnable);
		MyApplication.setActive(MyApplication.instance, true);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Delayed by 1000 ms so the next screen's onResume can cancel it; the runnable only runs
		// after a pause that lasts longer.
		MyApplication.instance.handler.postDelayed(MyApplication.instance.inactiveRunnable, 1000);
	}

	@Override
	protected void onDestroy()
	{
		// A popup still showing when its activity is destroyed leaks its window.
		if (popupWindow.isShowing())
			popupWindow.dismiss();
		MyApplication.instance.activities.remove(this);
		super.onDestroy();
	}
}
