/*
 * Drives the deposit screen against the stub backend to check withdrawals from the shop balance
 * and the list of withdrawal records. setUp starts the stub server and signs in before each test.
 * bankCardForm sets the pay password, opens the bank-card tab, picks the first saved card and
 * fills in amount and payee; the tests then tap withdraw and enter the pay password. Results are
 * read back from the screen and from the server's shops and withdrawals tables, which hold money
 * in hundredths, so an entered 100.5 is stored as 10050.
 */
package com.lt.wujishou.money;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.backend.StubServer;
import com.lt.wujishou.ui.activity.ResetPasswordActivity;
import com.lt.wujishou.ui.deposit.DepositActivity;
import com.lt.wujishou.ui.deposit.DepositRecordActivity;
import com.lt.wujishou.ui.deposit.ListYHKActivity;
import com.lt.wujishou.ui.deposit.ListZFBActivity;
import com.lt.wujishou.ui.deposit.WithdrawalEndActivity;
import com.lt.wujishou.ui.deposit.YHKFragment;
import com.lt.wujishou.ui.deposit.ZFBFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.lt.wujishou.money.Screens.nextStarted;
import static com.lt.wujishou.money.Screens.text;
import static com.lt.wujishou.money.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Withdrawing the shop's balance (J33) and the withdrawal records (J35). */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    /**
     * Kept from setUp so tests can read and seed the backend tables directly.
     */
    private StubServer server;
    private DepositActivity deposit;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.signIn();
    }

    /**
     * Reads the seeded shop's balance straight from the server table, as a string in hundredths,
     * so assertions compare against values such as 128050.
     */
    private String balance() {
        return server.find("shops", "id", "s20010001").get("balance").getAsString();
    }

    /** The bank-card tab with the seed card picked, payee and amount filled in. */
    private View bankCardForm(String amount) {
        // The pay password must be marked as set before the activity starts; otherwise
        // DepositActivity opens the set-a-password dialog instead, as
        // withoutPayPasswordTheScreenAsksToSetOne shows.
        Screens.payPasswordSet(server);
        deposit = Robolectric.buildActivity(DepositActivity.class).setup().get();
        // Tab index 2 is the bank-card page, and the helper is given the fragment class it expects
        // to find there.
        View tab = Screens.tab(deposit, 2, YHKFragment.class);
        Screens.pickFirst(deposit, tab.findViewById(R.id.ll_yhk), ListYHKActivity.class);
        type(tab, R.id.et_money_yhk, amount);
        type(tab, R.id.et_account_name, "王小明");
        return tab;
    }

    @Test
    public void withdrawalToBankCardLowersBalanceAndAddsRecord() {
        View tab = bankCardForm("100.5");
        assertEquals("中国工商银行", text(tab, R.id.tv_back_name));
        Screens.click(tab.findViewById(R.id.tv_withdraw_yhk));
        Screens.enterPayPassword(Screens.PAY_PASSWORD);
        assertEquals(WithdrawalEndActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Worked numbers: the seed balance 128050 minus 10050 (the 100.5 entered) leaves 118000,
        // and the amount hint shows this as 1180 yuan.
        assertEquals("118000", balance());
        assertEquals("最多可提现1180元", ((EditText) tab.findViewById(R.id.et_money_yhk)).getHint().toString());
        // Index 1 is the new row, because index 0 is the seed record that the records test copies.
        com.google.gson.JsonObject record = server.table("withdrawals").get(1).getAsJsonObject();
        assertEquals("10050", record.get("amount").getAsString());
        assertEquals("6222021001122334455", record.get("account").getAsString());
    }

    @Test
    public void amountAboveBalanceIsRefused() {
        // 1280.51 becomes 128051 in hundredths, one more than the seed balance of 128050, so the
        // backend refuses it and the balance does not change.
        View tab = bankCardForm("1280.51");
        Screens.click(tab.findViewById(R.id.tv_withdraw_yhk));
        Screens.enterPayPassword(Screens.PAY_PASSWORD);
        // The refusal toast is posted only after the server answers, so the test waits for it
        // instead of reading it at once.
        TestBackend.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals("128050", balance());
    }

    @Test
    public void emptyAmountShowsPromptAndOpensNoPasswordDialog() {
        View tab = bankCardForm("");
        Screens.click(tab.findViewById(R.id.tv_withdraw_yhk));
        assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());
        // An empty amount is caught on the screen before the password dialog opens, so no dialog
        // exists at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void alipayTabWithoutPickedAccountShowsPrompt() {
        Screens.payPasswordSet(server);
        deposit = Robolectric.buildActivity(DepositActivity.class).setup().get();
        View tab = Screens.tab(deposit, 1, ZFBFragment.class);
        type(tab, R.id.edit_withdraw_money_zfb, "10");
        type(tab, R.id.edit_account_name_zfb, "王小明");
        Screens.click(tab.findViewById(R.id.tv_withdraw));
        // With no account picked, the screen refuses even though amount and payee are filled in;
        // picking the first saved account then fills the account field.
        assertEquals("资金账号不能为空", ShadowToast.getTextOfLatestToast());
        Screens.pickFirst(deposit, tab.findViewById(R.id.ll_zfb), ListZFBActivity.class);
        assertEquals("2088102146225135", text(tab, R.id.edit_account_zfb));
    }

    @Test
    public void withoutPayPasswordTheScreenAsksToSetOne() {
        // Clears the flag that payPasswordSet would set, so the activity's startup check opens the
        // set-password dialog.
        GlobalFun.setIsPaymentCode(0);
        Robolectric.buildActivity(DepositActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还没有设置支付密码，请先设置支付密码", shadowOf(dialog).getMessage().toString());
        // In this dialog the negative button leads to the reset screen and passes type 1 as an
        // extra.
        Screens.click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        Intent reset = nextStarted();
        assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals(1, reset.getIntExtra("type", 0));
    }

    @Test
    public void recordsListNewestWithdrawalFirst() {
        Screens.payPasswordSet(server);
        deposit = Robolectric.buildActivity(DepositActivity.class).setup().get();
        // Copied from the seed record so it carries every field a list row needs, then overridden;
        // its later adtime is what sorts it first.
        com.google.gson.JsonObject newer = server.table("withdrawals").get(0).getAsJsonObject().deepCopy();
        newer.addProperty("type", 1);
        newer.addProperty("amount", "2000");
        newer.addProperty("account", "6222021001122334455");
        newer.addProperty("bankName", "中国工商银行");
        newer.addProperty("state", 0);
        newer.addProperty("adtime", "2026-01-05 10:00:00");
        server.table("withdrawals").add(newer);
        Screens.click(deposit.findViewById(R.id.tv_record));
        DepositRecordActivity records = Robolectric.buildActivity(DepositRecordActivity.class, nextStarted()).setup().get();
        // Waits for two rows: the added record and the seed record.
        RecyclerView list = Screens.rows(records, 2);
        View first = list.getChildAt(0);
        assertEquals("提现到银行卡", text(first, R.id.tv_record_type));
        assertEquals("中国工商银行(尾号4455)", text(first, R.id.tv_record_account));
        // Amount 2000 in hundredths shows as 20, state 0 shows as under review, and the account
        // shows its last four digits, 4455.
        assertEquals("¥ 20", text(first, R.id.tv_record_amount));
        assertEquals("审核中", text(first, R.id.tv_record_state));
        assertEquals("已到账", text(list.getChildAt(1), R.id.tv_record_state));
    }
}
