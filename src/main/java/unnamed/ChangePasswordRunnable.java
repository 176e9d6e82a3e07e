/*
 * Runs on a worker thread to send the old and new passwords to the server's UserPswEdit page and
 * act on its reply. It reads both fields through the listener, builds the URL from AppSettings,
 * sends it with HttpHelper and parses the reply into a PasswordEditResult. The server's message is
 * posted to the activity's handler for display. On success the saved password in the "login"
 * preferences is blanked and the activity finishes; any exception is posted to the handler
 * instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.bybanjoke.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRunnable implements Runnable
{
	final ChangePasswordClickListener parentListener;
	
	ChangePasswordRunnable(ChangePasswordClickListener parentListener)
	{
		this.parentListener = parentListener;
	}
	
	@Override
	public final void run()
	{
		try
		{
			// 生成請求url字串
			String oldPassword = this.parentListener.oldPasswordField.getText().toString();
			String newPassword = this.parentListener.newPasswordField.getText().toString();
			ChangePasswordActivity passwordActivity = this.parentListener.layout.passwordActivity;
			// Both passwords are URL-encoded so characters such as & or = cannot split the query
			// string; the common parameters are appended last.
			String url = AppSettings.getServerUrl(passwordActivity, "") + "/passport/UserPswEdit." + AppSettings.pageExtension + "?OldPassWord="
				+ URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword) + AppSettings.getCommonParams(passwordActivity);
			String reply = HttpHelper.request(passwordActivity, url, 0, false, true);
			
			// 解析返回參數
			final PasswordEditResult result = new PasswordEditResult(reply);
			final String msg = result.status.message;
			
			// 顯示 提示訊息
			ChangePasswordActivity.getHandler(this.parentListener.layout.passwordActivity).post(new PasswordMessageRunnable(this, msg));
			
			// 修改成功
			if (result.status.success)
			{
				// 存放檔案
				SharedPreferences prefs = this.parentListener.layout.passwordActivity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("password", "");
				// commit() writes synchronously, which blocks only this worker thread.
				editor.commit();
				// Called after the message runnable has been posted, so the message is already
				// queued when the activity starts finishing.
				this.parentListener.layout.passwordActivity.finish();
			}
		}
		catch (final Exception ex)
		{
			// Any exception from the request, the parsing or the saving ends up here and is handed
			// to the UI thread as an error.
			ChangePasswordActivity.getHandler(this.parentListener.layout.passwordActivity).post(new PasswordErrorRunnable(this, ex));
		}
	}
}
