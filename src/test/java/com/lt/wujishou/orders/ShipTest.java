/*
 * Checks shipping an order and tracking it against the stub server. shipScreen opens an order's
 * detail with the orderNo and townCode extras, taps ship, and waits until the ship screen shows
 * its receiver name. pickCarrier plays the carrier-list round trip by hand, handing the picker's
 * result back through receiveResult. Tests then fill in the waybill, ship, and check the screen,
 * the toast and the order row, where in this data state 2 is waiting to ship and 3 is waiting to
 * receive. The last test swaps a backend route for a failing one and restores it afterwards.
 */
package com.lt.wujishou.orders;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.backend.StubServer;
import com.lt.wujishou.ui.activity.DeliverGoodsActivity;
import com.lt.wujishou.ui.activity.LogisticsActivity;
import com.lt.wujishou.ui.activity.OrderTrackingActivity;
import com.lt.wujishou.ui.order.tradition.DetailTraditionActivity;
import com.lt.wujishou.ui.order.tradition.DetailTraditionOtherActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.lt.wujishou.orders.Screens.click;
import static com.lt.wujishou.orders.Screens.laidOut;
import static com.lt.wujishou.orders.Screens.nextStarted;
import static com.lt.wujishou.orders.Screens.open;
import static com.lt.wujishou.orders.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23 and J25: shipping one order from its detail, then tracking it. */
@RunWith(RobolectricTestRunner.class)
public class ShipTest {
    /**
     * Kept from setUp so tests can read order rows and replace backend routes.
     */
    private StubServer store;

    @Before
    public void setUp() {
        store = TestBackend.start();
        TestBackend.signIn();
    }

    /** The ship screen of a 待发货 order, reached from its detail as the order list opens it. */
    private static DeliverGoodsActivity shipScreen(String orderNo) {
        Bundle extras = new Bundle();
        extras.putString("orderNo", orderNo);
        // Passes a town code alongside the order number in the extras bundle.
        extras.putString("townCode", "330106001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailTraditionActivity.class).putExtras(extras);
        DetailTraditionActivity detail = Robolectric.buildActivity(DetailTraditionActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> text(detail, R.id.tv_orderNo).contains(orderNo));
        click(detail.findViewById(R.id.tv_send_goods));
        DeliverGoodsActivity ship = open(DeliverGoodsActivity.class);
        // The receiver name fills in only after the backend answers; waiting for it means the ship
        // screen's data has loaded before the test taps anything.
        TestBackend.waitFor(() -> text(ship, R.id.tv_name).length() > 0);
        return ship;
    }

    /** Picks a carrier on LogisticsActivity and hands the result back to the ship screen. */
    private static void pickCarrier(DeliverGoodsActivity ship, int position) {
        click(ship.findViewById(R.id.ll_logistics_type));
        // The request intent is kept so the result can be delivered against it.
        Intent request = nextStarted();
        LogisticsActivity carriers = Robolectric.buildActivity(LogisticsActivity.class, request).setup().get();
        // Laid out first so the carrier rows exist; tapping a row sets the picker's result.
        click(laidOut(carriers.findViewById(R.id.recyclerView)).getChildAt(position));
        // Hands the picker's result code and intent back to the ship screen, as the system would
        // on return.
        shadowOf(ship).receiveResult(request, shadowOf(carriers).getResultCode(), shadowOf(carriers).getResultIntent());
    }

    private JsonObject order(String orderNo) {
        return store.find("orders", "orderno", orderNo);
    }

    @Test
    public void shippedOrderShowsAsShippedAndItsTrackingShowsTheWaybill() {
        DeliverGoodsActivity ship = shipScreen("D20260101002");
        assertEquals("杭州市西湖区灵隐路 3 号", text(ship, R.id.tv_toAddress));
        pickCarrier(ship, 0);
        assertEquals("顺丰速运", text(ship, R.id.tv_logistics_type));
        ((EditText) ship.findViewById(R.id.et_logistics_order)).setText("SF1234567890");
        click(ship.findViewById(R.id.tv_send_goods));

        // Shipping opens the other detail screen, and the success toast has already been posted by
        // then.
        DetailTraditionOtherActivity shipped = open(DetailTraditionOtherActivity.class);
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        // The order's state moves from 2 to 3, and the carrier code SF is stored as dstate.
        assertEquals(3, order("D20260101002").get("state").getAsInt());
        assertEquals("SF", order("D20260101002").get("dstate").getAsString());
        TestBackend.waitFor(() -> text(shipped, R.id.tv_orderStart).equals("订单状态:待收货"));
        TestBackend.waitFor(() -> text(shipped, R.id.tv_toAddress).equals("【顺丰速运】已揽收，运单号 SF1234567890"));

        click(shipped.findViewById(R.id.ll_to_Track));
        OrderTrackingActivity tracking = open(OrderTrackingActivity.class);
        TestBackend.waitFor(() -> text(tracking, R.id.tv_orderNo).equals("运单号：SF1234567890"));
        assertEquals("物流公司：顺丰速运", text(tracking, R.id.tv_name));
    }

    @Test
    public void toTheAreaWarehouseTheWarehouseReceives() {
        DeliverGoodsActivity ship = shipScreen("D20260101002");
        // Tapping the address switches the destination to the area warehouse, whose name then
        // shows in tv_name.
        click(ship.findViewById(R.id.ll_address));
        TestBackend.waitFor(() -> text(ship, R.id.tv_name).equals("北山中转仓"));
        pickCarrier(ship, 1);
        ((EditText) ship.findViewById(R.id.et_logistics_order)).setText("ZT001");
        click(ship.findViewById(R.id.tv_send_goods));
        open(DetailTraditionOtherActivity.class);
        // The order then records the warehouse id w5001 and delivery type 1.
        assertEquals("w5001", order("D20260101002").get("qistid").getAsString());
        assertEquals(1, order("D20260101002").get("dtype").getAsInt());
    }

    @Test
    public void emptyWaybillShowsPromptAndNothingIsShipped() {
        DeliverGoodsActivity ship = shipScreen("D20260101002");
        pickCarrier(ship, 0);
        click(ship.findViewById(R.id.tv_send_goods));
        // An empty waybill is caught on the screen, so the order stays at state 2.
        assertEquals("请输入物流单号", ShadowToast.getTextOfLatestToast());
        assertEquals(2, order("D20260101002").get("state").getAsInt());
    }

    @Test
    public void withoutCarrierTheBackendRefusesAndTheScreenCloses() {
        DeliverGoodsActivity ship = shipScreen("D20260101002");
        ((EditText) ship.findViewById(R.id.et_logistics_order)).setText("SF1");
        click(ship.findViewById(R.id.tv_send_goods));
        // Here the request reaches the backend, which refuses it and the screen closes; the toast
        // carries the refusal message.
        TestBackend.waitFor(ship::isFinishing);
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());
        assertEquals(2, order("D20260101002").get("state").getAsInt());
    }

    @Test
    public void trackingListsTheTracesOfAShippedOrder() {
        Bundle extras = new Bundle();
        extras.putString("orderNo", "D20260102002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailTraditionOtherActivity.class).putExtras(extras);
        DetailTraditionOtherActivity detail = Robolectric.buildActivity(DetailTraditionOtherActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> text(detail, R.id.tv_toAddress).equals("【杭州市】快件已到达 杭州西湖营业部"));
        // This seeded order already has traces; the latest one shows on the detail along with its
        // time.
        assertEquals("2026-12-04 07:12:00", text(detail, R.id.tv_addressTime));

        click(detail.findViewById(R.id.ll_to_Track));
        OrderTrackingActivity tracking = open(OrderTrackingActivity.class);
        RecyclerView traces = tracking.findViewById(R.id.recyclerView);
        // The adapter is set only once the traces arrive, so the test waits for it before laying
        // the list out.
        TestBackend.waitFor(() -> traces.getAdapter() != null);
        laidOut(traces);
        // Three traces, newest first: the first row is the awaiting-signature state and the last
        // is the shipped state.
        assertEquals(3, traces.getChildCount());
        assertEquals("待签收", text(traces.getChildAt(0), R.id.tv_start));
        assertEquals("已发货", text(traces.getChildAt(2), R.id.tv_start));
        assertTrue(text(tracking, R.id.tv_orderNo).endsWith("ZT7300012345"));
    }

    @Test
    public void withoutTheAreaWarehouseNothingIsShipped() {
        String lookup = "api-u/users-anon/towncode/area/info";
        // Kept so the finally block can put the normal lookup back.
        StubServer.Route warehouse = store.route("GET", lookup);
        // Every lookup now fails with HTTP 500, so no warehouse is loaded.
        store.route("GET", lookup, call -> {
            throw new StubServer.HttpStatus(500, "server error");
        });
        try {
            DeliverGoodsActivity ship = shipScreen("D20260101002");
            click(ship.findViewById(R.id.ll_address));
            // Lets the failed lookup finish before the test goes on.
            TestBackend.settle();
            pickCarrier(ship, 0);
            ((EditText) ship.findViewById(R.id.et_logistics_order)).setText("SF1");
            click(ship.findViewById(R.id.tv_send_goods));
            // The screen refuses to ship because the failed lookup left the receiver name empty.
            assertEquals("收货人姓名为空", ShadowToast.getTextOfLatestToast());
            TestBackend.settle();
            assertEquals(2, order("D20260101002").get("state").getAsInt());
        } finally {
            // Restored even when an assertion above fails.
            store.route("GET", lookup, warehouse);
        }
    }
}
