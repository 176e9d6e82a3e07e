/*
 * Carries a plain message string, not a parsed reply. When run on the UI thread, it briefly toasts
 * the message on the user name activity reached through its owner's listener.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the server's reply to a user name change on the UI thread.
 */
final class UsernameMessageRunnable implements Runnable
{
	private final ChangeUsernameRunnable owner;
	private final String message;

	UsernameMessageRunnable(ChangeUsernameRunnable owner, String message)
	{
		this.owner = owner;
		this.message = message;
	}

	@Override
	public final void run()
	{
		Toast.makeText(owner.parentListener.layout.usernameActivity, message, Toast.LENGTH_SHORT).show();
	}
}
