/*
 * Carries a plain message string rather than a parsed reply. When run, it briefly toasts the
 * message on the password activity reached through the owner's listener.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the server's reply to a password change on the UI thread.
 */
final class PasswordMessageRunnable implements Runnable
{
	private final ChangePasswordRunnable owner;
	private final String message;

	PasswordMessageRunnable(ChangePasswordRunnable owner, String message)
	{
		this.owner = owner;
		this.message = message;
	}

	@Override
	public final void run()
	{
		Toast.makeText(owner.parentListener.layout.passwordActivity, message, Toast.LENGTH_SHORT).show();
	}
}
