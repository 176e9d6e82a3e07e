/*
 * Inflates the shake layout and finds the hint view and the result layout. startShake sets busy,
 * fetches the url's JSON off the UI thread and posts the reply, or null on any failure, to
 * showResult. showResult clears busy and either shows the hint or reveals the child tagged with
 * the reply's Type. resetShake hides the result and shows the hint again, and the other parts are
 * handed out through static accessors.
 */
package cn.zhui.bybanjoke.view;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.json.JSONObject;

import cn.zhui.bybanjoke.BaseActivity;
import cn.zhui.bybanjoke.R;
import unnamed.ServerReply;
import unnamed.ShakeSensor;
import unnamed.SoundPlayer;

/**
 * The shake page: a shake asks the server for a result and shows it in the view of its type.
 */
public final class CShakeView extends FrameLayout
{
	/**
	 * Built on the UI thread, so showResult runs there.
	 */
	private final Handler handler = new Handler();
	private final String url;
	private final TextView hintView;
	private final View resultLayout;
	private final Animation resultAnimation;
	private final SoundPlayer soundPlayer;
	private final ShakeSensor shakeSensor;
	/**
	 * True from startShake until showResult runs; isBusy reports it.
	 */
	private boolean busy;
	private int shakeType;

	public CShakeView(BaseActivity activity, String url)
	{
		super(activity);
		this.url = url;
		inflate(activity, R.layout.shake, this);
		hintView = findViewById(R.id.shake_hint);
		resultLayout = findViewById(R.id.shake_result);
		resultAnimation = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
		soundPlayer = new SoundPlayer(activity);
		// Given this view; main reaches it through getShakeSensor to stop it in onPause.
		shakeSensor = new ShakeSensor(this);
	}

	public void startShake()
	{
		busy = true;
		new Thread(() -> {
			// Stays null when ServerReply.get throws, and showResult treats null as a failed
			// shake.
			JSONObject reply = null;
			try
			{
				reply = ServerReply.get(getContext(), url);
			}
			catch (Exception e)
			{
			}
			// The lambda can capture only an effectively final variable, and reply is reassigned,
			// so a final copy is made.
			JSONObject result = reply;
			handler.post(() -> showResult(result));
		}).start();
	}

	private void showResult(JSONObject result)
	{
		busy = false;
		if (result == null)
		{
			hintView.setVisibility(VISIBLE);
			return;
		}
		// optInt gives 0 when Type is missing or isn't a number.
		shakeType = result.optInt("Type");
		resultLayout.setVisibility(VISIBLE);
		// Looks up each of the tags 11, 12, 18 and 19 as a string; the one equal to the type is
		// shown and the rest are gone. For Type 12, only the child tagged "12" stays visible.
		for (int type : new int[] { 11, 12, 18, 19 })
			resultLayout.findViewWithTag("" + type).setVisibility(type == shakeType ? VISIBLE : GONE);
		// For a Type with no matching tag the lookup gives null and no text is set.
		TextView view = resultLayout.findViewWithTag("" + shakeType);
		if (view != null)
		{
			// Puts Title and Summary on two lines; the same fade-in animation replays for each
			// result.
			view.setText(result.optString("Title") + "\n" + result.optString("Summary"));
			view.startAnimation(resultAnimation);
		}
	}

	public void resetShake()
	{
		// Leaves shakeType and the children's visibility as they were; the next showResult sets
		// them again.
		resultLayout.setVisibility(GONE);
		hintView.setVisibility(VISIBLE);
	}

	public static boolean isBusy(CShakeView view)
	{
		return view.busy;
	}

	public static View getResultLayout(CShakeView view)
	{
		return view.resultLayout;
	}

	public static int getShakeType(CShakeView view)
	{
		return view.shakeType;
	}

	public static View getResultView11(CShakeView view)
	{
		return view.resultLayout.findViewWithTag("11");
	}

	public static View getResultView12(CShakeView view)
	{
		return view.resultLayout.findViewWithTag("12");
	}

	public static View getResultView18(CShakeView view)
	{
		return view.resultLayout.findViewWithTag("18");
	}

	public static View getResultView19(CShakeView view)
	{
		return view.resultLayout.findViewWithTag("19");
	}

	public static Animation getResultAnimation(CShakeView view)
	{
		return view.resultAnimation;
	}

	public static TextView getHintView(CShakeView view)
	{
		return view.hintView;
	}

	public static SoundPlayer getSoundPlayer(CShakeView view)
	{
		return view.soundPlayer;
	}

	public static ShakeSensor getShakeSensor(CShakeView view)
	{
		return view.shakeSensor;
	}
}
