/*
 * Holds the exception a login attempt raised. Once posted to the UI thread, it briefly toasts that
 * exception's message on the activity reached through its owner's listener.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows why a login request failed on the UI thread.
 */
final class LoginErrorRunnable implements Runnable
{
	private final LoginRunnable owner;
	private final Exception error;

	LoginErrorRunnable(LoginRunnable owner, Exception error)
	{
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run()
	{
		Toast.makeText(owner.parentListener.layout.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
