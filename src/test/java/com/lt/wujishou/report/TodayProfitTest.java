/*
 * Checks the today's-earnings screen and the month income detail it links to, using income and
 * withdrawal rows added to a stub backend at run time. Each test starts its own stub and signs in,
 * then moves the existing income rows to another shop so that only its own rows count. It then
 * builds the screen and waits on rendered text before asserting. The detail screen's kind filter
 * is driven through its popup, which is read from the activity by reflection.
 */
package com.lt.wujishou.report;

import android.content.Intent;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.backend.StubServer;
import com.lt.wujishou.ui.profit.ProfitDetailActivity;
import com.lt.wujishou.ui.profit.TotayProfitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.lt.wujishou.report.ReportSteps.click;
import static com.lt.wujishou.report.ReportSteps.pick;
import static com.lt.wujishou.report.ReportSteps.row;
import static com.lt.wujishou.report.ReportSteps.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J32: today's earnings, and the month's income entries filtered by kind. */
@RunWith(RobolectricTestRunner.class)
public class TodayProfitTest {
    @Test
    public void todaysEarningsListTodaysIncomeAndTheDetailFiltersByKind() {
        StubServer server = TestBackend.start();
        TestBackend.signIn();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // Moves the existing income rows to another shop, so the totals can come only from the
        // rows below.
        server.table("incomeRecords").forEach(r -> r.getAsJsonObject().addProperty("shopId", "other"));
        // Two income rows stamped now: 1234 + 500 = 1734, shown as 17.34 both for today and for
        // the month. The withdrawal lowers neither figure.
        row(server, "incomeRecords", "state", 0, "orderno", "D1", "amount", "1234", "adtime", now, "userInfo", "刘洋");
        row(server, "incomeRecords", "state", 1, "orderno", "R1", "amount", "500", "adtime", now, "userInfo", "北山便利店");
        row(server, "withdrawals", "type", 0, "amount", "1000", "state", 0, "adtime", now);

        TotayProfitActivity today = Robolectric.buildActivity(TotayProfitActivity.class).setup().get();
        View root = today.getWindow().getDecorView();
        TestBackend.waitFor(() -> "17.34".equals(text(root, R.id.tv_today_profit)));
        TestBackend.waitFor(() -> "月收益  17.34".equals(text(root, R.id.tv_month_profit)));
        RecyclerView todays = today.findViewById(R.id.recyclerView);
        // Today's list has one entry per income row.
        assertEquals(2, todays.getAdapter().getItemCount());
        todays.layout(0, 0, 1000, 2000);
        assertEquals("订单号：D1", text(todays.getChildAt(0), R.id.tv_profit_order_no));

        click(root, R.id.tv_look_more);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Taken without waiting: the start is expected to have happened by the time the click
        // helper returns.
        Intent started = app.getNextStartedActivity();
        assertEquals(ProfitDetailActivity.class.getName(), started.getComponent().getClassName());
        ProfitDetailActivity detail = Robolectric.buildActivity(ProfitDetailActivity.class, started).setup().get();
        RecyclerView entries = detail.findViewById(R.id.recyclerView);
        TestBackend.waitFor(() -> entries.getAdapter().getItemCount() == 2);

        click(detail.getWindow().getDecorView(), R.id.tv_filtrate);
        // Read by field name with ReflectionHelpers, because the popup is reached only through the
        // activity's mListPop field.
        ListPopupWindow kinds = ReflectionHelpers.getField(detail, "mListPop");
        // Item 2 keeps only R1, the state-1 row, and relabels the filter button 代销零售收益; its 500
        // shows as +¥5.
        kinds.performItemClick(2);
        TestBackend.waitFor(() -> entries.getAdapter().getItemCount() == 1);
        entries.layout(0, 0, 1000, 2000);
        assertEquals("订单号：R1", text(entries.getChildAt(0), R.id.tv_profit_order_no));
        assertEquals("收入：+¥5", text(entries.getChildAt(0), R.id.tv_profit_price));
        assertEquals("代销零售收益", text(detail.getWindow().getDecorView(), R.id.tv_filtrate));
    }

    @Test
    public void pickedMonthListsIncomeMadeLaterOnItsLastDay() {
        StubServer server = TestBackend.start();
        TestBackend.signIn();
        server.table("incomeRecords").forEach(r -> r.getAsJsonObject().addProperty("shopId", "other"));
        // An entry at 10:00 on the last day of January; the picked month's range must reach past
        // that day's start for it to be listed.
        row(server, "incomeRecords", "state", 0, "orderno", "D31", "amount", "800", "adtime", "2025-01-31 10:00:00", "userInfo", "刘洋");

        ProfitDetailActivity detail = Robolectric.buildActivity(ProfitDetailActivity.class).setup().get();
        View root = detail.getWindow().getDecorView();
        RecyclerView entries = detail.findViewById(R.id.recyclerView);
        click(root, R.id.tv_month);
        pick(2025, 1);
        TestBackend.waitFor(() -> "2025-01".equals(text(root, R.id.tv_month)));
        // The month label changes before the reload answers, so pending work is settled before the
        // entries are counted.
        TestBackend.settle();
        assertEquals(1, entries.getAdapter().getItemCount());
        entries.layout(0, 0, 1000, 2000);
        assertEquals("订单号：D31", text(entries.getChildAt(0), R.id.tv_profit_order_no));
    }
}
