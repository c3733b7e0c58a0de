/*
 * Checks the retail order and store settlement screens reached from counters on the home screen.
 * setUp builds a fresh MainActivity for each test; the test taps a counter, builds the started
 * screen with Screens.open and follows a row to its detail. The refund test also drives the
 * refusal dialog by typing a reason into it. It then checks the store's refund state and the
 * redrawn detail.
 */
package com.lt.wujishou.consign;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.ui.main.MainActivity;
import com.lt.wujishou.ui.order.retail.DetailRetailActivity;
import com.lt.wujishou.ui.order.retail.OrderRetailActivity;
import com.lt.wujishou.ui.order.shop.DetailRetailShopActivity;
import com.lt.wujishou.ui.order.shop.ShopClearingActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.lt.wujishou.consign.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J28 retail orders (and a refund answer on one) and J29 store settlement, from the Home tab's counters. */
@RunWith(RobolectricTestRunner.class)
public class RetailOrderTest {
    private MainActivity main;

    @Before
    public void setUp() {
        start();
        // Built after start, so the home screen loads its counters from the freshly seeded store.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void pickupCounterListsTheOrdersWaitingForPickupAndOpensOne() {
        // The pickup counter shows one order, and the list it opens must match it.
        waitForText(main, R.id.tv_wait_claim_goods_num, "1");
        main.findViewById(R.id.tv_wait_claim_goods).performClick();
        OrderRetailActivity orders = open(OrderRetailActivity.class);
        ViewPager pager = orders.findViewById(R.id.viewPager);
        // This counter preselects page 2, the pickup tab, instead of the first tab.
        assertEquals(2, pager.getCurrentItem());
        RecyclerView list = currentList(pager);
        View order = row(list, R.id.tv_orderNo, "R20261208001");
        // Read after row has waited for loading, so the count covers the loaded page: exactly the
        // one order behind the counter.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("待取货", text(order, R.id.tv_orderStart));
        order.performClick();
        DetailRetailActivity detail = open(DetailRetailActivity.class);
        waitForText(detail, R.id.tv_orderNo, "R20261208001");
        assertEquals("订单状态: 待取货", text(detail, R.id.tv_orderStart));
        assertEquals("阳光便利店", text(detail, R.id.tv_shop_name));
    }

    @Test
    public void settlementCounterListsTheStoreSettlementsAndOpensOne() {
        waitForText(main, R.id.tv_settle_accounts_num, "2");
        main.findViewById(R.id.tv_settle_accounts).performClick();
        ShopClearingActivity clearing = open(ShopClearingActivity.class);
        RecyclerView list = clearing.findViewById(R.id.recyclerView);
        // Both seeded settlements must be loaded before rows are searched.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, R.id.tv_orderNo, "J20261212001").performClick();
        DetailRetailShopActivity detail = open(DetailRetailShopActivity.class);
        waitForText(detail, R.id.tv_orderNo, "J20261212001");
        assertEquals("阳光便利店", text(detail, R.id.tv_shop_name));
        // The detail shows the share state and this factory's income with the currency sign.
        assertEquals("分账状态：已分账", text(detail, R.id.tv_isshare));
        assertEquals("本厂收入: ¥252.45", text(detail, R.id.tv_account));
    }

    @Test
    public void pullingUpPastAllSettlementsKeepsThemWithoutTheEmptyView() {
        main.findViewById(R.id.tv_settle_accounts).performClick();
        ShopClearingActivity clearing = open(ShopClearingActivity.class);
        RecyclerView list = clearing.findViewById(R.id.recyclerView);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Both settlements fit on one page, so pulling up finds nothing more. The rows must stay,
        // and the empty-content view must not cover them.
        pullUp(list);
        assertEquals(2, list.getAdapter().getItemCount());
        View empty = clearing.findViewById(R.id.content);
        // The empty view may not exist at all, so its absence counts as hidden.
        assertTrue("the no-content view is shown over the rows", empty == null || !empty.isShown());
    }

    @Test
    public void refusingARefundRequestShowsItRefusedWithTheReason() {
        main.findViewById(R.id.tv_drawback).performClick();
        OrderRetailActivity orders = open(OrderRetailActivity.class);
        ViewPager pager = orders.findViewById(R.id.viewPager);
        // The refund counter opens the retail list on a preselected page, and the request must
        // appear on that current page.
        View request = row(currentList(pager), R.id.tv_orderNo, "R20261207001");
        assertEquals("申请退款中", text(request, R.id.tv_orderStart));
        request.performClick();
        DetailRetailActivity detail = open(DetailRetailActivity.class);
        waitForText(detail, R.id.tv_orderStart, "订单状态: 申请退款");
        assertEquals("退款原因:樱桃有压坏", text(detail, R.id.tv_reason));
        // The refuse button opens a dialog with a remarks field. The reason is typed there before
        // confirming.
        detail.findViewById(R.id.bt_lift).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_remarks)).setText("照片显示完好");
        confirm();
        // Refusing stores the string 2 in the order's rfstate field.
        TestBackend.waitFor(() -> "2".equals(server.find("retailOrders", "orderno", "R20261207001").get("rfstate").getAsString()));
        waitForText(detail, R.id.tv_advice, "拒绝退款原因:照片显示完好");
        assertEquals("订单状态: 拒绝退款", text(detail, R.id.tv_orderStart));
        // Once the refusal is stored, the action bar of the detail is gone.
        assertEquals(View.GONE, detail.findViewById(R.id.cv_button).getVisibility());
    }
}
