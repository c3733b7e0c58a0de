/*
 * Drives the Report tab of the main screen, its income detail screens and its withdrawal links
 * against a stub backend under Robolectric. Each test adds orders or rows to the stub first, then
 * builds the screen and checks the figures it renders. reportTab returns the tab only once its
 * first response is on screen. nextStarted removes one started intent per call, so screens must be
 * read in the order the app starts them. Amounts added to rows appear on screen divided by 100, as
 * the traced asserts below work out.
 */
package com.lt.wujishou.report;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.backend.StubServer;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.ui.activity.ProfitHomeDetailActivity;
import com.lt.wujishou.ui.activity.ProfitTotalDetailActivity;
import com.lt.wujishou.ui.deposit.DepositActivity;
import com.lt.wujishou.ui.deposit.DepositRecordActivity;
import com.lt.wujishou.ui.main.MainActivity;
import com.lt.wujishou.ui.main.ReportFragment;
import com.lt.wujishou.utils.SPStaticUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.lt.wujishou.report.ReportSteps.click;
import static com.lt.wujishou.report.ReportSteps.order;
import static com.lt.wujishou.report.ReportSteps.pick;
import static com.lt.wujishou.report.ReportSteps.row;
import static com.lt.wujishou.report.ReportSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J30: the Report tab's balance and month revenue, and the income/expense detail behind it. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    /**
     * A fresh stub per test, from setUp; tests add rows to it before building a screen, so the
     * first request already sees them.
     */
    private StubServer server;
    private ShadowApplication app;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.signIn();
        // Shadow of the application, used to see which activity the app starts next.
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    /** The Report tab of the main screen, once its first answer is shown. */
    private View reportTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(3).select();
        // Selecting tab 3 adds the fragment; the loop keeps the last ReportFragment found, and
        // getView throws NullPointerException if there was none.
        Fragment report = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReportFragment) {
                report = f;
            }
        }
        View tab = report.getView();
        // The balance text is the readiness signal: until it reads 1280.50 the first response is
        // not rendered, and later clicks or waits could race with it.
        TestBackend.waitFor(() -> "1280.50".equals(text(tab, R.id.tv_get_cash)));
        return tab;
    }

    private Intent nextStarted() {
        // peek leaves the intent queued while waiting, then getNextStartedActivity removes it, so
        // a later peek sees only starts after this one.
        TestBackend.waitFor(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    @Test
    public void reportTabShowsChosenMonthAndDetailListsItsRecords() {
        // Two June orders with states 2 and 5 and one with state 0; the asserts expect only the
        // first two counted: 2000 + 3500 = 5500, shown as 55, with a count of 2.
        order(server, "D20250603001", 2, 2000, "2025-06-03 10:00:00");
        order(server, "D20250603002", 5, 3500, "2025-06-03 12:00:00");
        order(server, "D20250604001", 0, 999, "2025-06-04 09:00:00");
        View tab = reportTab();
        // After picking a year and month the tab queries again; the wait is on the earnings text
        // because the balance text no longer marks when the new month arrived.
        click(tab, R.id.tv_select_time);
        pick(2025, 6);
        TestBackend.waitFor(() -> "55".equals(text(tab, R.id.tv_totay_earning)));
        assertEquals("2", text(tab, R.id.tv_account_balance));
        assertEquals("2025-06", text(tab, R.id.tv_select_time));

        click(tab, R.id.ll_income_detail);
        Intent detail = nextStarted();
        assertEquals(ProfitTotalDetailActivity.class.getName(), detail.getComponent().getClassName());
        ProfitTotalDetailActivity total = Robolectric.buildActivity(ProfitTotalDetailActivity.class, detail).setup().get();
        RecyclerView months = total.findViewById(R.id.recyclerView_month);
        // The month list fills asynchronously and must hold all three months before layout, so
        // that position 1 has a bound holder.
        TestBackend.waitFor(() -> months.getAdapter().getItemCount() == 3);
        // Without a layout pass no child views exist, so findViewHolderForAdapterPosition and
        // getChildAt would return null.
        months.layout(0, 0, 1000, 2000);
        View december = months.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2025-12", text(december, R.id.tv_month));
        assertEquals("收入  ¥ 734.40", text(december, R.id.tv_income));
        december.performClick();

        Intent month = nextStarted();
        assertEquals(ProfitHomeDetailActivity.class.getName(), month.getComponent().getClassName());
        ProfitHomeDetailActivity entries = Robolectric.buildActivity(ProfitHomeDetailActivity.class, month).setup().get();
        RecyclerView list = entries.findViewById(R.id.recyclerView);
        // Four entries in the chosen month; child 1 is a withdrawal, whose order-number slot shows
        // 提现 and whose amount carries no currency sign.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 4);
        list.layout(0, 0, 1000, 2000);
        assertEquals("D20251218002", text(list.getChildAt(0), R.id.tv_profit_order_no));
        assertEquals("提现", text(list.getChildAt(1), R.id.tv_profit_order_no));
        assertEquals("500", text(list.getChildAt(1), R.id.tv_profit_price));
    }

    @Test
    public void consignmentSwitchShowsTheMonthsRetailAndConsignmentFigures() {
        // Retail rows with states 5, 14 and 0 plus one consignment row; the asserts expect 1200 +
        // 800 = 2000, shown as 20, over 2 orders, with L3 left out.
        row(server, "retailOrders", "orderno", "L1", "state", 5, "totalprice", "1200", "createTime", "2025-06-02 10:00:00");
        row(server, "retailOrders", "orderno", "L2", "state", 14, "totalprice", "800", "createTime", "2025-06-09 10:00:00");
        row(server, "retailOrders", "orderno", "L3", "state", 0, "totalprice", "700", "createTime", "2025-06-09 11:00:00");
        row(server, "consignOrders", "orderno", "C1", "state", 2, "amount", 5000, "createTime", "2025-06-05 10:00:00");
        View tab = reportTab();
        click(tab, R.id.tv_select_time);
        pick(2025, 6);
        // tv_agt switches to the consignment view: ll_agt_info shows, ll_cs_info goes, and the agt
        // figures load.
        click(tab, R.id.tv_agt);
        TestBackend.waitFor(() -> "20".equals(text(tab, R.id.tv_retail_collecting)));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_agt_info).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.ll_cs_info).getVisibility());
        assertEquals("2", text(tab, R.id.tv_retail_order_num));
        assertEquals("12", text(tab, R.id.tv_today_earning_agt));
        assertEquals("1", text(tab, R.id.tv_account_balance_agt));
    }

    @Test
    public void withdrawalLinksNeedAnActiveShop() {
        View tab = reportTab();
        // The record list opens whatever the shop state is; only the withdraw button checks it.
        click(tab, R.id.ll_record);
        assertEquals(DepositRecordActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Shop state 1 blocks withdrawal with a toast and starts nothing; state 2 lets
        // DepositActivity start.
        SPStaticUtils.put(Constants.SHOP_STATE, 1);
        click(tab, R.id.tv_get_amount);
        assertEquals("店铺停用状态下,您无权进行此操作", ShadowToast.getTextOfLatestToast());
        // nextStarted already removed the record screen's intent, so null here means the blocked
        // tap started nothing.
        assertNull(app.peekNextStartedActivity());
        SPStaticUtils.put(Constants.SHOP_STATE, 2);
        click(tab, R.id.tv_get_amount);
        assertEquals(DepositActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void thisMonthCountsIncomeAndWithdrawalsOfTheStore() {
        // Rows are stamped now, so they fall in the month the detail screen opens on when it is
        // built without an intent.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // Moving every existing income row to another shop leaves the two rows added below as the
        // only source of the figures.
        server.table("incomeRecords").forEach(r -> r.getAsJsonObject().addProperty("shopId", "other"));
        row(server, "incomeRecords", "state", 0, "orderno", "D1", "amount", "3000", "adtime", now);
        row(server, "withdrawals", "type", 0, "amount", "1000", "state", 0, "adtime", now);
        ProfitTotalDetailActivity total = Robolectric.buildActivity(ProfitTotalDetailActivity.class).setup().get();
        View root = total.getWindow().getDecorView();
        // 3000 in shows as 30 and 1000 withdrawn as 10, and the list holds one entry for each.
        TestBackend.waitFor(() -> "收入  ¥ 30".equals(text(root, R.id.tv_income)));
        assertEquals("支出  ¥ 10", text(root, R.id.tv_expenditure));
        assertEquals(now.substring(0, 7), text(root, R.id.tv_month));
        assertEquals(2, ((RecyclerView) total.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
