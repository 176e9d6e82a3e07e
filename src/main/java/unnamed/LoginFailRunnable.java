/*
 * Posted when the server answers a login but refuses it. The toast shows the Status message from
 * that reply on the activity reached through the owner.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the server's refusal of a login on the UI thread.
 */
final class LoginFailRunnable implements Runnable
{
	private final LoginRunnable owner;
	private final LoginResult result;

	LoginFailRunnable(LoginRunnable owner, LoginResult result)
	{
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run()
	{
		Toast.makeText(owner.parentListener.layout.activity, result.status.message, Toast.LENGTH_SHORT).show();
	}
}
