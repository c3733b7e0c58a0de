/*
 * Tests the bank-card list and the bind and unbind screens against the test backend. setUp signs
 * the seller in, sets the payment password so the keypad dialog accepts PAY_PASSWORD, and builds
 * the card list; the bindAccounts table starts with three rows. Each flow taps a control, builds
 * the next screen from the captured intent through open, fills the form with the code read from
 * the backend's smsCodes table, confirms on the keypad and waits for the screen to finish. It then
 * checks the bindAccounts table and the reloaded list, reached by pausing and resuming the one
 * ListYHKActivity controller.
 */
package com.lt.wujishou.money;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.backend.StubServer;
import com.lt.wujishou.ui.deposit.BindAccountActivity;
import com.lt.wujishou.ui.deposit.DeleteAccountActivity;
import com.lt.wujishou.ui.deposit.ListYHKActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.lt.wujishou.money.Screens.click;
import static com.lt.wujishou.money.Screens.nextStarted;
import static com.lt.wujishou.money.Screens.text;
import static com.lt.wujishou.money.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Binding and unbinding withdrawal accounts (J34), from the bank-card list. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    private StubServer server;
    private ActivityController<ListYHKActivity> cards;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.signIn();
        Screens.payPasswordSet(server);
        // Built once per test; later steps pause and resume it to make it reload.
        cards = Robolectric.buildActivity(ListYHKActivity.class).setup();
        // the bank-card check goes to the stand-in on this machine
        System.setProperty("card.check.url", server.baseUrl() + "validateAndCacheCardInfo.json");
    }

    @After
    public void tearDown() {
        System.clearProperty("card.check.url");
    }

    private Activity open(Class<? extends Activity> type, Intent intent) {
        // Checking the target class first makes a wrong navigation fail here, not while building
        // the wrong screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void unbindingRemovesCardFromItsList() {
        // Waits until the list shows a single row even though the table holds three, then
        // long-presses it to open the popup.
        Screens.rows(cards.get(), 1).getChildAt(0).performLongClick();
        // The delete item lives in the latest popup window's content view, not in the activity.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete));
        Activity delete = open(DeleteAccountActivity.class, nextStarted());
        // On this screen tv_back shows the bank name; in a list row the same id shows the card's
        // last four digits.
        assertEquals("中国工商银行", text(delete.getWindow().getDecorView(), R.id.tv_back));
        click(delete.findViewById(R.id.tv_get_code));
        TestBackend.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Typed after the toast, so the backend has already stored the code for this request.
        type(delete.getWindow().getDecorView(), R.id.et_code, Screens.lastSmsCode(server));
        click(delete.findViewById(R.id.cv_delete));
        Screens.enterPayPassword(Screens.PAY_PASSWORD);
        TestBackend.waitFor(delete::isFinishing);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // b0002 is the card just removed; it must be gone from the table.
        assertNull(server.find("bindAccounts", "id", "b0002"));
        cards.pause().resume();
        // A count of 0 waits until the reloaded list is empty.
        Screens.rows(cards.get(), 0);
    }

    @Test
    public void newBankCardIsCheckedBoundAndListed() {
        click(cards.get().findViewById(R.id.cv_bind));
        Activity bind = open(BindAccountActivity.class, nextStarted());
        View screen = bind.getWindow().getDecorView();
        EditText number = bind.findViewById(R.id.et_back_number);
        // The card check runs when the field loses focus, so each number is set between
        // requestFocus and clearFocus.
        number.requestFocus();
        number.setText("6200001234567890");
        number.clearFocus();
        TestBackend.waitFor(() -> "银行卡号错误".equals(ShadowToast.getTextOfLatestToast()));
        // A number that fails the check leaves the bank name empty.
        assertEquals("", text(screen, R.id.et_back_name));
        number.requestFocus();
        number.setText("6217000010001234567");
        number.clearFocus();
        // The valid number fills the bank name from the check's answer.
        TestBackend.waitFor(() -> "中国建设银行".equals(text(screen, R.id.et_back_name)));
        type(screen, R.id.et_name, "王小明");
        click(bind.findViewById(R.id.tv_get_code));
        TestBackend.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.et_code, Screens.lastSmsCode(server));
        click(bind.findViewById(R.id.cv_bind));
        Screens.enterPayPassword(Screens.PAY_PASSWORD);
        TestBackend.waitFor(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        JsonObject card = server.find("bindAccounts", "account", "6217000010001234567");
        assertEquals("CCB", card.get("bankCode").getAsString());
        assertEquals("中国建设银行", card.get("bname").getAsString());
        // Three rows from the start plus the new card.
        assertEquals(4, server.table("bindAccounts").size());
        cards.pause().resume();
        // After the reload the list has two rows; child 1 is the new card, shown by its last four
        // digits, "4567" for 6217000010001234567.
        assertEquals("4567", text(Screens.rows(cards.get(), 2).getChildAt(1), R.id.tv_back));
    }

    @Test
    public void cardThatFailsTheCheckIsNotBound() {
        click(cards.get().findViewById(R.id.cv_bind));
        Activity bind = open(BindAccountActivity.class, nextStarted());
        EditText number = bind.findViewById(R.id.et_back_number);
        number.requestFocus();
        number.setText("6200001234567890");
        number.clearFocus();
        TestBackend.waitFor(() -> "银行卡号错误".equals(ShadowToast.getTextOfLatestToast()));
        type(bind.getWindow().getDecorView(), R.id.et_name, "王小明");
        // This code was never requested; the bind is refused earlier because no card info was
        // fetched.
        type(bind.getWindow().getDecorView(), R.id.et_code, "123456");
        click(bind.findViewById(R.id.cv_bind));
        assertEquals("获取银行卡信息异常，请重新获取", ShadowToast.getTextOfLatestToast());
        // No dialog means the flow stopped before asking for the payment password.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(3, server.table("bindAccounts").size());
    }

    @Test
    public void atMostThreeCardsCanBeBound() {
        // deepCopy keeps the two new rows separate from b0002, so setting the id changes only the
        // copy.
        for (String id : new String[]{"b0003", "b0004"}) {
            JsonObject card = server.find("bindAccounts", "id", "b0002").deepCopy();
            card.addProperty("id", id);
            server.table("bindAccounts").add(card);
        }
        cards.pause().resume();
        // Three rows reach the limit, so the bind tap must show the limit message and start no
        // screen.
        Screens.rows(cards.get(), 3);
        click(cards.get().findViewById(R.id.cv_bind));
        assertEquals("最多绑定三张银行卡", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void alipaySignInEndsInTheSdkAnswerAndWeChatNeedsItsApp() {
        // Each screen gets its own copy of the base intent so one acctype extra does not carry
        // over; 0 and 2 choose the account kind.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindAccountActivity.class);
        Activity alipay = open(BindAccountActivity.class, new Intent(intent).putExtra("acctype", 0));
        click(alipay.findViewById(R.id.tv_zfb));
        TestBackend.waitFor(() -> "授权取消".equals(ShadowToast.getTextOfLatestToast()));
        Activity weChat = open(BindAccountActivity.class, new Intent(intent).putExtra("acctype", 2));
        click(weChat.findViewById(R.id.tv_wx));
        assertEquals("请安装微信客服端", ShadowToast.getTextOfLatestToast());
        // Neither sign-in adds a row to the table.
        assertEquals(3, server.table("bindAccounts").size());
    }
}
