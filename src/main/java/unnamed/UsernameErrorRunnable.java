/*
 * Holds the exception a user name change raised. Once posted, it briefly toasts that exception's
 * message on the user name activity reached through its owner's listener.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows why a user name change request failed on the UI thread.
 */
final class UsernameErrorRunnable implements Runnable
{
	private final ChangeUsernameRunnable owner;
	private final Exception error;

	UsernameErrorRunnable(ChangeUsernameRunnable owner, Exception error)
	{
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run()
	{
		Toast.makeText(owner.parentListener.layout.usernameActivity, error.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
