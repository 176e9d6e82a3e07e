/*
 * Unlike ServerReply.get, the request here does not throw on a refusing Status. The parsed
 * ModuleResult therefore reaches ResultDialogTask together with its message.
 */
package unnamed;

import cn.zhui.bybanjoke.main;

/**
 * Fetches main's page on a worker thread; a good page is shown, a refused or failed one reported.
 */
public final class PageLoadTask implements Runnable
{
	private main activity;
	private String url;

	public PageLoadTask(main activity, String url)
	{
		this.activity = activity;
		this.url = url;
	}

	@Override
	public final void run()
	{
		ModuleResult result = null;
		String message;
		try
		{
			result = new ModuleResult(HttpHelper.request(activity, AppSettings.getServerUrl(activity, url) + AppSettings.getCommonParams(activity), 0, false, true));
			if (result.returnCode == 0 && result.status.success)
			{
				// The lambda needs an effectively final copy, because result is assigned twice.
				final ModuleResult page = result;
				activity.handler.post(() -> activity.showPage(page));
				return;
			}
			message = result.status.message;
		}
		catch (Exception e)
		{
			// Here result is always null, since it is only assigned once ModuleResult has parsed.
			// toString keeps the exception's class name in the message.
			message = e.toString();
		}
		activity.handler.post(new ResultDialogTask(result, activity, message));
	}
}
