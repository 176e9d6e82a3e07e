/*
 * Moves content by a total distance in steps and marks the activity as animating until done.
 * params are the total and a step whose sign gives the direction. Each step is published from the
 * background, and onProgressUpdate calls moveBy on the UI thread.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.bybanjoke.BaseActivity;

public final class ProgressTask extends AsyncTask
{
	private BaseActivity activity;

	public ProgressTask(BaseActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		Integer[] parms = (Integer[]) params;
		// Step count rounds up: for example, a total of 100 with a step of 30 gives 3 with a
		// remainder, so 4 steps.
		int count = parms[0] / Math.abs(parms[1]);

		if (parms[0] % Math.abs(parms[1]) != 0)
		{
			count++;
		}

		// 開始進行進度
		for (int i = 0; i < count; i++)
		{
			this.publishProgress(new Integer[] { parms[0], parms[1], i + 1 });
		}

		return null;
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		BaseActivity.setAnimating(activity, false);
		super.onPostExecute(result);
	}

	@Override
	protected final void onProgressUpdate(Object[] params)
	{
		Integer[] parms = (Integer[]) params;
		int n = Math.abs(parms[1]) * parms[2];
		int dt = parms[0] - n;
		// Full steps move by the step size and the last step moves the remainder. For 100 and -30,
		// step 4 gives dt -20, so y = -(30 - 20) = -10.
		int y = parms[1] < 0 ? (dt > 0 ? parms[1] : -(Math.abs(parms[1]) - Math.abs(dt))) : (dt > 0 ? parms[1] : Math.abs(parms[1]) - Math.abs(dt));
		BaseActivity.moveBy(activity, y);
	}

	@Override
	protected final void onPreExecute()
	{
		BaseActivity.setAnimating(activity, true);
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}
}
