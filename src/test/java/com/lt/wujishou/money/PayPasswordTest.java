/*
 * Tests the payment-password mode of ResetPasswordActivity against the test backend. setUp signs
 * in, clears the payment-code flag to 0 and builds the screen with type 1. fillIn asks for an SMS
 * code, types it with the two passwords and taps submit. The tests then check the toast, the
 * account record's tpassword and transactionpd fields, and the flag in GlobalFun.
 */
package com.lt.wujishou.money;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.backend.StubServer;
import com.lt.wujishou.ui.activity.ResetPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.lt.wujishou.money.Screens.click;
import static com.lt.wujishou.money.Screens.text;
import static com.lt.wujishou.money.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Setting the 6-digit payment password (J6): ResetPasswordActivity with type 1. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {
    private StubServer server;
    /**
     * The seller's account record; the assertions read tpassword and transactionpd from it after
     * the flow.
     */
    private JsonObject account;
    private Activity screen;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.signIn();
        account = server.find("accounts", "phone", "13800000001");
        // Starting at 0 lets the success test see the flag become 2.
        GlobalFun.setIsPaymentCode(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class).putExtra("type", 1);
        screen = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
    }

    /** Asks for an SMS code and fills in the form with it (plus extra) and the two passwords. */
    private void fillIn(String codeSuffix, String password, String confirm) {
        click(screen.findViewById(R.id.tv_get_code));
        TestBackend.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // codeSuffix is appended to the real code, so a test can send a wrong code; an empty
        // suffix keeps it valid.
        type(screen.getWindow().getDecorView(), R.id.et_code, Screens.lastSmsCode(server) + codeSuffix);
        type(screen.getWindow().getDecorView(), R.id.et_reset_npassword, password);
        type(screen.getWindow().getDecorView(), R.id.et_reset_cpassword, confirm);
        click(screen.findViewById(R.id.tv_reset_load));
    }

    @Test
    public void settingPayPasswordStoresIt() {
        assertEquals("设置交易密码", text(screen.getWindow().getDecorView(), R.id.title));
        fillIn("", "654321", "654321");
        TestBackend.waitFor(() -> screen.isFinishing());
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("654321", account.get("tpassword").getAsString());
        // The record starts with transactionpd "1" and no tpassword, as the mismatch test checks.
        assertEquals("0", account.get("transactionpd").getAsString());
        // A successful set moves the flag from 0 to 2.
        assertEquals(2, GlobalFun.getIsPaymentCode());
    }

    @Test
    public void differentConfirmationShowsPromptAndSendsNothing() {
        fillIn("", "654321", "654320");
        // The mismatch is caught before any request, so the record keeps transactionpd "1" and
        // gets no tpassword.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(account.get("transactionpd").getAsString().equals("1") && !account.has("tpassword"));
    }
}
