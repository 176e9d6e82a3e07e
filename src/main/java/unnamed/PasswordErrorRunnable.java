/*
 * Holds the exception a password change raised. Once posted, it briefly toasts that exception's
 * message on the password activity reached through its owner's listener.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows why a password change request failed on the UI thread.
 */
final class PasswordErrorRunnable implements Runnable
{
	private final ChangePasswordRunnable owner;
	private final Exception error;

	PasswordErrorRunnable(ChangePasswordRunnable owner, Exception error)
	{
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run()
	{
		Toast.makeText(owner.parentListener.layout.passwordActivity, error.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
