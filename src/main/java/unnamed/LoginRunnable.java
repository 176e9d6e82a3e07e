/*
 * Sends a username and password to the server's UserLogin page on a worker thread and parses the
 * reply as a LoginResult. On success it stores the login string in AppSettings and in the "login"
 * preferences, then finishes the activity with RESULT_OK. On failure it posts the result to the
 * activity's handler for display, and exceptions are posted as errors.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.bybanjoke.LoginActivity;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable
{
	final LoginClickListener parentListener;
	private String username;
	private String password;
	
	LoginRunnable(LoginClickListener parentListener, String username, String password)
	{
		this.parentListener = parentListener;
		this.username = username;
		this.password = password;
	}
	
	@Override
	public final void run()
	{
		try
		{
			// 生成請求url字串
			LoginActivity activity = this.parentListener.layout.activity;
			// Both values are URL-encoded so special characters cannot break the query; the common
			// parameters come last.
			String url = AppSettings.getServerUrl(activity, "") + "/passport/UserLogin." + AppSettings.pageExtension + "?u=" + URLEncoder.encode(username)
				+ "&p=" + URLEncoder.encode(password) + AppSettings.getCommonParams(activity);
			String reply = HttpHelper.request(activity, url, 0, false, true);
			
			// 解析返回參數
			final LoginResult result = new LoginResult(reply);
			
			// 登入成功
			if (result.status.success)
			{
				// 修改session
				AppSettings.loginStr = result.loginStr;
				// 存放檔案
				SharedPreferences prefs = this.parentListener.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("loginstr", result.loginStr);
				editor.putString("username", this.username);
				// The username and login string are kept, while the stored password is set to an
				// empty string.
				editor.putString("password", "");
				editor.commit();
				// 登入成功結束activity
				this.parentListener.layout.activity.setResult(LoginActivity.RESULT_OK);
				this.parentListener.layout.activity.finish();
			}
			else
			// 登入失敗顯示提示訊息
			{
				// A failed login saves nothing. The whole result is passed so the UI can show its
				// status.
				LoginActivity.getHandler(this.parentListener.layout.activity).post(new LoginFailRunnable(this, result));
			}
		}
		catch (final Exception ex)
		{
			// Exceptions from the request or the parsing are shown on the UI thread, and the
			// activity stays open.
			LoginActivity.getHandler(this.parentListener.layout.activity).post(new LoginErrorRunnable(this, ex));
		}
	}
}
