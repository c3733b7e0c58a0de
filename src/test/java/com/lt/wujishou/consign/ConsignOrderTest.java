/*
 * Drives the consignment order screens under Robolectric against the stub backend, which
 * Screens.start resets before each test. Each test opens a list or detail screen, taps a button,
 * confirms the dialog and then polls the store until the order's numeric state changes. Order
 * lists live in a ViewPager, and Screens.currentList reaches the RecyclerView of its current page.
 * Every tap that starts a screen must be followed by Screens.open before the next tap, since open
 * consumes the started intent. Assertions rely on the seeded contents, such as two orders awaiting
 * audit and six orders for goods g3011.
 */
package com.lt.wujishou.consign;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.ui.activity.DeliverGoodsActivity;
import com.lt.wujishou.ui.main.MainActivity;
import com.lt.wujishou.ui.order.consign.DetailConsignActivity;
import com.lt.wujishou.ui.order.consign.DetailConsignOtherActivity;
import com.lt.wujishou.ui.order.consign.OrderConsignActivity;
import com.lt.wujishou.ui.order.consign.other.AgtGoodsListActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lt.wujishou.consign.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J26: consignment orders by state; audit, cancel, ship and end a consignment. */
@RunWith(RobolectricTestRunner.class)
public class ConsignOrderTest {
    @Before
    public void setUp() {
        // Runs before every test, so each test starts from a freshly seeded store with the account
        // signed in. The tests depend on the seed's counts and states.
        start();
    }

    @Test
    public void homeCounterOpensRequestsAndApprovingOneMovesItToShipping() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home counter loads asynchronously. Waiting for the seeded count of two ensures the
        // click below lands on a loaded screen.
        waitForText(main, R.id.tv_wait_audit_num, "2");
        main.findViewById(R.id.tv_wait_audit).performClick();
        // The counter's click only records a started intent. open builds the list screen from that
        // intent and fails if a different screen was started.
        OrderConsignActivity orders = open(OrderConsignActivity.class);
        ViewPager pager = orders.findViewById(R.id.viewPager);
        TabLayout tabs = orders.findViewById(R.id.tabLayout);
        // Opening from this counter must preselect the awaiting-audit tab, so the title of the tab
        // at the pager's current index is compared instead of tab zero.
        assertEquals("待审核", tabs.getTabAt(pager.getCurrentItem()).getText());
        View request = row(currentList(pager), R.id.tv_orderNo, "C20261210001");
        assertEquals("待审核", text(request, R.id.tv_orderStart));
        request.performClick();

        DetailConsignActivity detail = open(DetailConsignActivity.class);
        waitForText(detail, R.id.tv_order_no, "C20261210001");
        assertEquals("阳光便利店", text(detail, R.id.tv_shop_name));
        assertEquals("订单状态: 待审核", text(detail, R.id.tv_order_start));
        detail.findViewById(R.id.tv_right).performClick();
        // The approve button only shows a confirmation dialog. Nothing is sent until that dialog's
        // positive button is clicked.
        confirm();
        // Waits on the store rather than the screen, which proves the request reached the backend
        // and moved the order to state 2 before the redrawn label is checked.
        waitForState("C20261210001", 2);
        waitForText(detail, R.id.tv_order_start, "订单状态: 待发货");

        // The list screen stays alive behind the detail and reloads. Of the two seeded requests
        // only the other one remains, so the count drops from 2 to 1.
        TestBackend.waitFor(() -> currentList(pager).getAdapter().getItemCount() == 1);
        assertTrue(text(laidOut(currentList(pager)).getChildAt(0), R.id.tv_orderNo).contains("C20261211001"));
    }

    @Test
    public void rejectingARequestCancelsItAndClosesTheDetail() {
        // Starts the detail directly with the extras the lists pass, skipping list navigation.
        DetailConsignActivity detail = detail(DetailConsignActivity.class, "C20261211001");
        detail.findViewById(R.id.tv_left).performClick();
        confirm();
        // Rejecting moves the order to state 6, the same state a cancelled order reaches in the
        // next test, and the detail then finishes itself.
        waitForState("C20261211001", 6);
        TestBackend.waitFor(detail::isFinishing);
    }

    @Test
    public void cancellingAnOrderWaitingForShipping() {
        DetailConsignActivity detail = detail(DetailConsignActivity.class, "C20261208001");
        assertEquals("取消代销", text(detail, R.id.tv_left));
        detail.findViewById(R.id.tv_left).performClick();
        confirm();
        waitForState("C20261208001", 6);
        TestBackend.waitFor(detail::isFinishing);
    }

    @Test
    public void shippingFromTheItemsOrdersShowsTheOrderInTransitWithItsTrace() {
        // The goods id extra limits the screen to the orders of one consigned goods.
        Intent intent = new Intent().putExtra("regoodsId", "g3011");
        AgtGoodsListActivity orders = Robolectric.buildActivity(AgtGoodsListActivity.class, intent).setup().get();
        ViewPager pager = orders.findViewById(R.id.viewPager);
        RecyclerView all = currentList(pager);
        // row waits until the list has loaded, so the count on the next line is read after the
        // data arrives.
        row(all, R.id.tv_orderNo, "C20261208001");
        assertEquals(6, all.getAdapter().getItemCount()); // g3011's orders, none of g3012's
        // Page index 2 is the tab whose rows offer the ship button, as the next two assertions
        // check.
        pager.setCurrentItem(2);
        View order = row(currentList(pager), R.id.tv_orderNo, "C20261208001");
        assertEquals("待发货", text(order, R.id.tv_orderStart));
        assertEquals("去发货", text(order, R.id.tv_toAudit));
        order.findViewById(R.id.tv_toAudit).performClick();

        DeliverGoodsActivity deliver = open(DeliverGoodsActivity.class);
        waitForText(deliver, R.id.tv_name, "陈静");
        ((EditText) deliver.findViewById(R.id.et_logistics_order)).setText("ZT7300099999");
        // The logistics number typed just above is stored with the shipment and later appears as
        // the trace on the in-transit detail.
        deliver.findViewById(R.id.tv_send_goods).performClick();
        waitForState("C20261208001", 3);
        // The shipping screen closes on success. The list pages behind it must reload so the next
        // step finds the order in another tab.
        TestBackend.waitFor(deliver::isFinishing);

        // Page 3 holds the orders in transit, where the shipped order appears once it reaches
        // state 3.
        pager.setCurrentItem(3);
        row(currentList(pager), R.id.tv_orderNo, "C20261208001").performClick();
        DetailConsignOtherActivity shipped = open(DetailConsignOtherActivity.class);
        waitForText(shipped, R.id.tv_order_start, "订单状态: 待收货");
        // The trace field showing the typed logistics number proves it was saved with the
        // shipment.
        waitForText(shipped, R.id.tv_to_address, "ZT7300099999");
    }

    @Test
    public void pullingUpTheItemsOrdersLoadsTheSecondPage() {
        for (int i = 0; i < 5; i++) { // g3011 has 6 orders: 11 make two pages
            // deepCopy leaves the seeded order untouched. Each copy gets its own id, order number
            // and creation time, so the store holds five distinct extra orders.
            JsonObject more = consignOrder("C20261210001").deepCopy();
            more.addProperty("id", "c59" + i);
            more.addProperty("orderno", "C2025010100" + i);
            more.addProperty("createTime", "2025-01-01 10:00:0" + i);
            server.table("consignOrders").add(more);
        }
        Intent intent = new Intent().putExtra("regoodsId", "g3011");
        AgtGoodsListActivity orders = Robolectric.buildActivity(AgtGoodsListActivity.class, intent).setup().get();
        RecyclerView all = currentList(orders.findViewById(R.id.viewPager));
        // The first page holds ten rows. Waiting for exactly 10 shows that paging applies before
        // the pull.
        TestBackend.waitFor(() -> all.getAdapter().getItemCount() == 10);
        // pullUp settles the pending responses, so the eleventh row is present when the count is
        // read.
        pullUp(all);
        assertEquals(11, all.getAdapter().getItemCount());
    }

    @Test
    public void endingAConsignmentWaitingToBeHandledSendsItToSettlement() {
        DetailConsignOtherActivity detail = detail(DetailConsignOtherActivity.class, "C20261120001");
        // The order status and its trace are awaited separately, since either may appear first.
        waitForText(detail, R.id.tv_order_start, "订单状态: 待处理");
        waitForText(detail, R.id.tv_to_address, "快件已签收");
        assertEquals("结束代销", text(detail, R.id.tv_right));
        detail.findViewById(R.id.tv_right).performClick();
        confirm();
        // Ending the consignment moves the order to state 11, and the detail's status label
        // follows.
        waitForState("C20261120001", 11);
        waitForText(detail, R.id.tv_order_start, "订单状态: 待结算");
        // The same action leaves goods g3012 at state 2 in the store's goods table.
        assertEquals(2, server.find("goods", "goodsId", "g3012").get("state").getAsInt());
    }
}
