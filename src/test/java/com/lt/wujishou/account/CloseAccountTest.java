/*
 * Checks the account-closing screen, which each test opens directly after signing in. The first
 * test ticks the agreement, confirms the AlertDialog, and checks three things: the app returns to
 * login, the backend moves the phone from accounts to closedAccounts, and the old password is then
 * refused. The second checks that submitting without agreeing leaves the account in place, and
 * that tapping the agreement link opens AgreementActivity and ticks the box.
 */
package com.lt.wujishou.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.backend.StubServer;
import com.lt.wujishou.ui.activity.CloseAccountActivity;
import com.lt.wujishou.ui.login.AgreementActivity;
import com.lt.wujishou.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.lt.wujishou.account.AccountSteps.click;
import static com.lt.wujishou.account.AccountSteps.nextStarted;
import static com.lt.wujishou.account.AccountSteps.open;
import static com.lt.wujishou.account.AccountSteps.text;
import static com.lt.wujishou.account.AccountSteps.toast;
import static com.lt.wujishou.account.AccountSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J8: closing the account (CloseAccountActivity, which no screen of the app opens). */
@RunWith(RobolectricTestRunner.class)
public class CloseAccountTest {
    private StubServer server;
    /**
     * The screen under test, built anew for each test after sign-in.
     */
    private Activity close;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.signIn();
        close = open(CloseAccountActivity.class).get();
    }

    @Test
    public void closedAccountCanNoLongerLogIn() {
        // Only the first three and the last four digits of the phone are shown; the middle four
        // become asterisks.
        assertEquals("账户138****0001进行注销", text(close.getWindow().getDecorView(), R.id.tv_account));
        click(close.findViewById(R.id.cb_protocol));
        click(close.findViewById(R.id.tv_close_account));
        // The dialog appears after the tap; waiting on its type skips any earlier dialog that is
        // not an AlertDialog.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Closing deletes the account row and adds a closedAccounts row with the same phone.
        assertNull(server.find("accounts", "phone", AccountSteps.PHONE));
        assertNotNull(server.find("closedAccounts", "phone", AccountSteps.PHONE));

        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, AccountSteps.PHONE);
        // The account's password before any change, the same value LoginPasswordTest finds stored.
        type(login, R.id.et_password, "123456");
        click(login.findViewById(R.id.tv_login));
        toast("账号或密码错误");
    }

    @Test
    public void withoutAgreeingNothingIsSentAndReadingTheAgreementAgrees() {
        click(close.findViewById(R.id.tv_close_account));
        assertEquals("请先阅读并同意用户注销协议", ShadowToast.getTextOfLatestToast());
        // The account row is still there, which shows that no close request reached the backend.
        assertNotNull(server.find("accounts", "phone", AccountSteps.PHONE));

        TextView protocol = close.findViewById(R.id.tv_protocol);
        Spanned link = (Spanned) protocol.getText();
        // Calls the first ClickableSpan's onClick directly, which is what a tap on the link does.
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(protocol);
        Intent agreement = nextStarted();
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
        // The screen passes 2 in the tag extra.
        assertEquals(2, agreement.getIntExtra("tag", -1));
        // Opening the link alone is enough to tick the box.
        assertTrue(((CheckBox) close.findViewById(R.id.cb_protocol)).isChecked());
    }
}
