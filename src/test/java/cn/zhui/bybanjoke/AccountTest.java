/*
 * Robolectric tests of the account screens. Most tests drive a screen through submit, which types
 * into two fields and clicks confirm. They then wait for the activity to finish on success, or for
 * a toast on failure. Success is also checked in the login SharedPreferences and in
 * AppSettings.loginStr, so tests that change the user must log in first.
 */
package cn.zhui.bybanjoke;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest
{
	@Before
	public void start() throws Exception
	{
		stub.StubServer.start();
	}

	/**
	 * Stops and restarts the server after every test, so a test that stops it, such as
	 * serverDownShowsError, leaves it running for the next one.
	 */
	@After
	public void fresh() throws Exception
	{
		stub.StubServer.stop();
		stub.StubServer.start();
	}

	/**
	 * a and b are the two field ids, x and y their texts, and ok the button to click. setup takes
	 * the activity through create, start and resume, so its views exist before they are filled.
	 */
	static <T extends Activity> T submit(Class<T> c, int a, String x, int b, String y, int ok)
	{
		T act = Robolectric.buildActivity(c).setup().get();
		((EditText) act.findViewById(a)).setText(x);
		((EditText) act.findViewById(b)).setText(y);
		act.findViewById(ok).performClick();
		return act;
	}

	static Activity login(String user, String password)
	{
		return submit(LoginActivity.class, R.id.username, user, R.id.loginPassword, password, R.id.loginConfirm);
	}

	static SharedPreferences prefs()
	{
		return RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
	}

	/**
	 * With text null, the check only requires that some toast appeared, for errors whose wording
	 * is not fixed. Either way the activity must stay open.
	 */
	static void toastShown(Activity act, String text) throws Exception
	{
		Ui.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertFalse(act.isFinishing());
		if (text != null)
			assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void menuOpensEachAccountScreen()
	{
		ManageAccountActivity act = Robolectric.buildActivity(ManageAccountActivity.class).setup().get();
		Class[] screens = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class };
		// List positions 0 to 3 map to the screens in the array's order. getNextStartedActivity
		// removes each intent, so every pass sees the one just started.
		for (int i = 0; i < 4; i++)
		{
			act.listView.performItemClick(null, i, i);
			assertEquals(screens[i].getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void loginSavesSession() throws Exception
	{
		Activity act = login("demo", "demo123");
		Ui.waitFor(act::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
		assertEquals("demo", prefs().getString("username", null));
		assertEquals(unnamed.AppSettings.loginStr, prefs().getString("loginstr", null));
		assertFalse(unnamed.AppSettings.loginStr.isEmpty());
	}

	@Test
	public void wrongLoginShowsMessage() throws Exception
	{
		toastShown(login("demo", "nope"), "Wrong user name or password");
	}

	@Test
	public void blankLoginSendsNothing() throws Exception
	{
		Activity act = login("demo", "  ");
		// Nothing observable should happen, so instead of waiting on a condition the test sleeps
		// 300 ms for any background work. It then runs the tasks posted to the main looper.
		Thread.sleep(300);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(ShadowToast.getTextOfLatestToast());
		assertFalse(act.isFinishing());
	}

	static Activity password(String old)
	{
		return submit(ChangePasswordActivity.class, R.id.oldPassword, old, R.id.newPassword, "new1", R.id.confirm);
	}

	@Test
	public void changePassword() throws Exception
	{
		Ui.waitFor(login("demo", "demo123")::isFinishing);
		// Seeding a value means the later empty-string check shows that the change cleared the
		// stored password.
		prefs().edit().putString("password", "x").commit();
		Activity act = password("demo123");
		Ui.waitFor(() -> act.isFinishing() && ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
		assertEquals("", prefs().getString("password", null));
		// Clears the toast so the next check needs a new one. The old password now fails, because
		// it was changed to new1.
		ShadowToast.reset();
		toastShown(password("demo123"), "Wrong password");
	}

	@Test
	public void changeUsername() throws Exception
	{
		Ui.waitFor(login("demo", "demo123")::isFinishing);
		String session = unnamed.AppSettings.loginStr;
		Activity act = submit(ChangeUsernameActivity.class, R.id.password, "demo123", R.id.newUsername, "ann", R.id.usernameConfirm);
		Ui.waitFor(act::isFinishing);
		assertEquals("ann", prefs().getString("username", null));
		// The rename issues a new session string, so the saved one must differ from the one stored
		// at login.
		assertNotEquals(session, prefs().getString("loginstr", null));
		Activity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		assertEquals("ann", ((TextView) ((FrameLayout) info.findViewById(R.id.content)).getChildAt(0)).getText().toString());
	}

	@Test
	public void serverDownShowsError() throws Exception
	{
		stub.StubServer.stop();
		toastShown(login("demo", "demo123"), null);
		ShadowToast.reset();
		toastShown(password("demo123"), null);
		ShadowToast.reset();
		toastShown(submit(ChangeUsernameActivity.class, R.id.password, "a", R.id.newUsername, "b", R.id.usernameConfirm), null);
	}
}
