/*
 * Changes the login password through ResetPasswordActivity with an SMS code, and checks the
 * backend account and the login that follows. The main test walks from the Mine tab's settings
 * icon through AccountActivity and ChangePasswordActivity to the reset screen. fillIn asks for a
 * code and types the last code the backend recorded, and the change must clear the session and
 * send the user back to login. Logins are then tried with the old password and the new one. The
 * second test opens the reset screen directly and checks two prompts while the stored password
 * stays the same.
 */
package com.lt.wujishou.account;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.backend.StubServer;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.ui.activity.AccountActivity;
import com.lt.wujishou.ui.activity.ChangePasswordActivity;
import com.lt.wujishou.ui.activity.ResetPasswordActivity;
import com.lt.wujishou.ui.login.LoginActivity;
import com.lt.wujishou.ui.main.MainActivity;
import com.lt.wujishou.utils.SPStaticUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.lt.wujishou.account.AccountSteps.click;
import static com.lt.wujishou.account.AccountSteps.mineTab;
import static com.lt.wujishou.account.AccountSteps.next;
import static com.lt.wujishou.account.AccountSteps.nextStarted;
import static com.lt.wujishou.account.AccountSteps.text;
import static com.lt.wujishou.account.AccountSteps.toast;
import static com.lt.wujishou.account.AccountSteps.type;
import static org.junit.Assert.assertEquals;

/** J5: changing the login password (ResetPasswordActivity type 2) with an SMS code; the next login takes the new one. */
@RunWith(RobolectricTestRunner.class)
public class LoginPasswordTest {
    private StubServer server;
    /**
     * The backend's own account row: reads made after the change see the new password, as asserted
     * below.
     */
    private JsonObject account;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.signIn();
        account = server.find("accounts", "phone", AccountSteps.PHONE);
    }

    /** Asks for an SMS code, then fills in the code (plus extra) and the two passwords and submits. */
    private static void fillIn(Activity reset, StubServer server, String codeSuffix, String password, String confirm) {
        // Asks for a code and waits for the toast that confirms it was sent before reading the
        // smsCodes table.
        click(reset.findViewById(R.id.tv_get_code));
        toast("验证码已发送");
        JsonArray sent = server.table("smsCodes");
        // Takes the last code recorded, since earlier requests may have left rows too; a non-empty
        // suffix makes the typed code wrong.
        type(reset, R.id.et_code, sent.get(sent.size() - 1).getAsJsonObject().get("code").getAsString() + codeSuffix);
        type(reset, R.id.et_reset_npassword, password);
        type(reset, R.id.et_reset_cpassword, confirm);
        click(reset.findViewById(R.id.tv_reset_load));
    }

    /**
     * Builds a fresh login screen each time, so the two attempts do not share field state.
     */
    private static Activity login(String password) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, AccountSteps.PHONE);
        type(login, R.id.et_password, password);
        click(login.findViewById(R.id.tv_login));
        return login;
    }

    private static Activity resetScreen() {
        // Opens the screen with type 2, as the Mine path does; the title check in the first test
        // shows what that opens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class).putExtra("type", 2);
        return Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
    }

    @Test
    public void changedPasswordLogsInAndOldOneIsRefused() {
        // The settings icon on the Mine tab leads to AccountActivity; each next waits for the
        // screen and checks its class before the next tap.
        click(mineTab().findViewById(R.id.iv_set));
        click(next(AccountActivity.class).findViewById(R.id.fl_change_password));
        click(next(ChangePasswordActivity.class).findViewById(R.id.fl_login));
        Activity reset = next(ResetPasswordActivity.class);
        assertEquals("修改登录密码", text(reset.getWindow().getDecorView(), R.id.title));
        fillIn(reset, server, "", "abc12345", "abc12345");
        toast("修改成功");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // After the change the saved token is the empty string, and the screen sends the user to
        // login.
        assertEquals("", SPStaticUtils.getString(Constants.token));
        // The backend stores the new password as plain text in the account row.
        assertEquals("abc12345", account.get("password").getAsString());

        login("123456");
        // The old password gets the same message as any wrong password.
        toast("账号或密码错误");
        login("abc12345");
        // A successful login starts MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void emptyCodeOrShortPasswordShowsPromptAndSendsNothing() {
        // No code was requested or typed, so submitting stops at the code prompt.
        Activity reset = resetScreen();
        type(reset, R.id.et_reset_npassword, "abc12345");
        type(reset, R.id.et_reset_cpassword, "abc12345");
        click(reset.findViewById(R.id.tv_reset_load));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_code, "123456");
        // Five characters are refused: at least six are needed.
        type(reset, R.id.et_reset_npassword, "abc12");
        click(reset.findViewById(R.id.tv_reset_load));
        assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast());
        // Neither refused submit changed the stored password.
        assertEquals("123456", account.get("password").getAsString());
    }
}
