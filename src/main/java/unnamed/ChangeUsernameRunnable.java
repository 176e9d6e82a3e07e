/*
 * Runs on a worker thread to send the current password and a new username to the server's
 * UserNameEdit page. The reply is parsed as a LoginResult, and its message is posted to the
 * activity's handler for display. On success the returned login string replaces
 * AppSettings.loginStr. It is then saved with the new name in the "login" preferences, and the
 * activity finishes. Exceptions from any step are posted to the handler as errors.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.bybanjoke.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameRunnable implements Runnable
{
	final ChangeUsernameClickListener parentListener;
	
	ChangeUsernameRunnable(ChangeUsernameClickListener parentListener)
	{
		this.parentListener = parentListener;
	}
	
	@Override
	public final void run()
	{
		try
		{
			// 生成請求url字串
			String password = this.parentListener.passwordField.getText().toString();
			String newName = this.parentListener.newNameField.getText().toString();
			ChangeUsernameActivity usernameActivity = this.parentListener.layout.usernameActivity;
			// Both values are URL-encoded before going into the query string; the common
			// parameters follow at the end.
			String url = AppSettings.getServerUrl(usernameActivity, "") + "/passport/UserNameEdit." + AppSettings.pageExtension + "?PassWord=" + URLEncoder.encode(password)
				+ "&NewUserName=" + URLEncoder.encode(newName) + AppSettings.getCommonParams(usernameActivity);
			String reply = HttpHelper.request(usernameActivity, url, 0, false, true);
			
			// 解析返回參數
			final LoginResult result = new LoginResult(reply);
			final String msg = result.status.message;
			
			// 顯示 提示訊息
			ChangeUsernameActivity.getHandler(this.parentListener.layout.usernameActivity).post(new UsernameMessageRunnable(this, msg));
			
			// 修改成功
			if (result.status.success)
			{
				// 修改session id
				AppSettings.loginStr = result.loginStr;
				// 存放檔案
				SharedPreferences prefs = this.parentListener.layout.usernameActivity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				// Keeps the saved login string equal to the in-memory AppSettings.loginStr set
				// just above.
				editor.putString("loginstr", result.loginStr);
				// The name is stored exactly as typed, untrimmed, which is the same text that was
				// sent to the server.
				editor.putString("username", newName);
				editor.commit();
				this.parentListener.layout.usernameActivity.finish();
			}
		}
		catch (final Exception ex)
		{
			// Errors are shown on the UI thread; nothing is saved and the activity stays open.
			ChangeUsernameActivity.getHandler(this.parentListener.layout.usernameActivity).post(new UsernameErrorRunnable(this, ex));
		}
	}
}
