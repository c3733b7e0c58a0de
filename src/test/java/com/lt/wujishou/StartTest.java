/*
 * Robolectric tests of app startup against a stub backend started fresh for each test. Each test
 * drives WelcomeActivity or LoginActivity, then checks which activity is started next, what
 * SPStaticUtils holds, or which toast is shown. nextStarted waits until an activity start has been
 * recorded, because login results arrive asynchronously. The login helper fills phone and password
 * and taps the button. Later tests compare the stored token with the stub's account row, wait for
 * the Home tab to fill, and check the backend's wrong-password message and the local
 * empty-password prompt.
 */
package com.lt.wujishou;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.TextView;

import com.lt.wujishou.backend.StubServer;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.ui.WelcomeActivity;
import com.lt.wujishou.ui.login.LoginActivity;
import com.lt.wujishou.ui.main.MainActivity;
import com.lt.wujishou.utils.SPStaticUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: privacy consent, login, and the main screen's Home tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private ShadowApplication app;

    private StubServer server;

    @Before
    public void setUp() {
        // The returned server is kept so tests can read its tables, such as the accounts row
        // compared with the stored token.
        server = TestBackend.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    private Intent nextStarted() {
        // peek only looks without consuming, so the following get returns that same intent and
        // removes it from the queue.
        TestBackend.waitFor(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    @Test
    public void firstRunShowsPrivacyDialogAndAgreeingOpensLogin() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        DialogFragment dialog = (DialogFragment) welcome.getSupportFragmentManager().findFragmentByTag("privacy");
        assertNotNull(dialog);
        dialog.getDialog().findViewById(R.id.tv_agree).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(GlobalFun.isFirstLogin());
    }

    @Test
    public void loggedInUserWithCheckStateGoesStraightToMain() {
        // Stored flags as a previous session leaves them: consent given, logged in, check state 1.
        // WelcomeActivity should then skip both the dialog and the login screen.
        SPStaticUtils.put(Constants.isFirstLogin, true);
        SPStaticUtils.put(Constants.IS_LOGIN, true);
        SPStaticUtils.put(Constants.CHECK_STATE, "1");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private LoginActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        return login;
    }

    @Test
    public void loginReachesMainWithHomeTabFilledFromBackend() {
        login("13800000001", "123456");
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(server.find("accounts", "phone", "13800000001").get("token").getAsString(),
                SPStaticUtils.getString(Constants.token));
        // saveData writes no password key, so nothing is found under it.
        assertEquals("", SPStaticUtils.getString(Constants.PASSWORD));
        // The main screen is built from the very intent login started, so it carries whatever
        // extras login put on it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        TextView shopName = activity.findViewById(R.id.shopName);
        // Home fields are filled by later backend calls, so the test polls for them instead of
        // asserting right after setup.
        TestBackend.waitFor(() -> "星河鲜果店".contentEquals(shopName.getText()));
        TextView balance = activity.findViewById(R.id.tv_account_balance);
        TestBackend.waitFor(() -> balance.getText().toString().contains("1280.5"));
    }

    @Test
    public void wrongPasswordShowsBackendMessage() {
        login("13800000001", "wrong");
        // The error toast appears only after the failed call returns, so wait for it; no activity
        // may have been started.
        TestBackend.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(app.peekNextStartedActivity());
    }

    @Test
    public void emptyPasswordShowsPromptWithoutCallingBackend() {
        // The empty-password check returns before any request, so the toast is already there
        // without waiting.
        login("13800000001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }
}
