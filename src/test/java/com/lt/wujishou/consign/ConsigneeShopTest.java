/*
 * Robolectric tests of a consignment order's consignee shop against the stub backend. They cover
 * evaluating that shop from the 待评价 tab, how an evaluation is validated, the shop's retail orders,
 * and paging its past evaluations. Screen helpers and the server come from the statically imported
 * Screens, and start runs before each test. evaluate opens order C20261101001's evaluation screen
 * and waits until it is loaded. rate fakes a tap on a chosen star. After each submission, the
 * tests check both the screens and the rows the stub stored.
 */
package com.lt.wujishou.consign;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.ui.activity.ShopDetailsActivity;
import com.lt.wujishou.ui.activity.ShopEvaluateActivity;
import com.lt.wujishou.ui.activity.ToEvaluateActivity;
import com.lt.wujishou.ui.order.consign.DetailConsignOtherActivity;
import com.lt.wujishou.ui.order.consign.OrderConsignActivity;
import com.lt.wujishou.ui.order.retail.DetailRetailActivity;
import com.lt.wujishou.ui.order.retail.OrderRetailAgtActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.lt.wujishou.consign.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J27: the consignee shop of an order, its evaluations and retail orders; evaluating it. */
@RunWith(RobolectricTestRunner.class)
public class ConsigneeShopTest {
    @Before
    public void setUp() {
        start();
    }

    /** Taps star n (1 to 5) of a rating bar. */
    static void rate(View bar, int n) {
        // Treats each star slot as 1.25 times the bar's inner height. For example, an inner height
        // of 40 gives a slot of 50, so star 4 is tapped at paddingLeft + 50 × 3.5 = paddingLeft +
        // 175, the middle of the fourth slot.
        float slot = (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom()) * 1.25f;
        float x = bar.getPaddingLeft() + slot * (n - 0.5f);
        // Down and up share one time and position, so the bar sees a tap at its vertical middle
        // rather than a drag.
        long time = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    /** The evaluation screen of the order waiting for evaluation, opened from its row in the 待评价 tab. */
    static ToEvaluateActivity evaluate(OrderConsignActivity orders) {
        ViewPager pager = orders.findViewById(R.id.viewPager);
        // Tab index 6 holds the orders waiting for evaluation; the row is then found by its order
        // number.
        pager.setCurrentItem(6);
        View order = row(currentList(pager), R.id.tv_orderNo, "C20261101001");
        assertEquals("去评价", text(order, R.id.tv_toAudit));
        order.findViewById(R.id.tv_toAudit).performClick();
        ToEvaluateActivity evaluate = open(ToEvaluateActivity.class);
        // Waiting for the shop name makes sure the order's data has arrived before the caller
        // rates or types.
        waitForText(evaluate, R.id.tv_shop_name, "邻里生活超市");
        return evaluate;
    }

    @Test
    public void evaluatingTheConsigneeShowsAmongItsPastEvaluations() {
        OrderConsignActivity orders = Robolectric.buildActivity(OrderConsignActivity.class).setup().get();
        ToEvaluateActivity evaluate = evaluate(orders);
        rate(evaluate.findViewById(R.id.rb_sale_evaluate), 4);
        rate(evaluate.findViewById(R.id.rb_faithful_degree), 5);
        ((EditText) evaluate.findViewById(R.id.et_evaluate)).setText("补货及时，账目清楚");
        RecyclerView pictures = evaluate.findViewById(R.id.recyclerView);
        // Before any picture is chosen the list holds only the add cell; tapping it starts
        // picking.
        laidOut(pictures).getChildAt(0).performClick();
        pickPicture(evaluate);
        // One picked picture plus the add cell makes two items: the picture cell shows delete, and
        // the last cell keeps the add button.
        TestBackend.waitFor(() -> pictures.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, laidOut(pictures).getChildAt(0).findViewById(R.id.iv_delete).getVisibility());
        assertEquals(View.GONE, pictures.getChildAt(0).findViewById(R.id.tv_add).getVisibility());
        assertEquals(View.GONE, pictures.getChildAt(1).findViewById(R.id.iv_delete).getVisibility());
        assertEquals(View.VISIBLE, pictures.getChildAt(1).findViewById(R.id.tv_add).getVisibility());
        evaluate.findViewById(R.id.iv_upLoad).performClick();
        // The stub moves an evaluated order from 4 (待评价) to 5 (已完成), so reaching state 5 shows the
        // submission was accepted.
        waitForState("C20261101001", 5);
        TestBackend.waitFor(evaluate::isFinishing);
        // The stub files the evaluation under the consignee shop cs3002, with star and integrity
        // stored as strings and img holding the uploaded picture URLs joined by commas.
        JsonObject cmt = server.find("consignEvaluations", "orderNo", "C20261101001");
        assertEquals("cs3002", cmt.get("shopId").getAsString());
        assertEquals("4", cmt.get("star").getAsString());
        assertEquals("5", cmt.get("integrity").getAsString());
        assertTrue(cmt.get("img").getAsString().contains("/files/goods/"));

        ViewPager pager = orders.findViewById(R.id.viewPager);
        // The evaluated order drops out of the 待评价 list, leaving it empty.
        TestBackend.waitFor(() -> currentList(pager).getAdapter().getItemCount() == 0);
        pager.setCurrentItem(0);
        // Tab 0 lists every state; wait until the row shows the new state.
        TestBackend.waitFor(() -> "已完成".equals(text(row(currentList(pager), R.id.tv_orderNo, "C20261101001"), R.id.tv_orderStart)));
        View done = row(currentList(pager), R.id.tv_orderNo, "C20261101001");
        done.performClick();
        DetailConsignOtherActivity detail = open(DetailConsignOtherActivity.class);
        waitForText(detail, R.id.tv_order_start, "订单状态: 已完成");
        detail.findViewById(R.id.ll_shop_detail).performClick();
        ShopDetailsActivity shop = open(ShopDetailsActivity.class);
        waitForText(shop, R.id.tv_shop_name, "邻里生活超市");
        RecyclerView latest = shop.findViewById(R.id.recycler_evaluate);
        // The new evaluation is first because the stub sorts evaluations by time, newest first.
        assertEquals("补货及时，账目清楚", text(laidOut(latest).getChildAt(0), R.id.tv_appGoodsText));
        shop.findViewById(R.id.tv_evaluate).performClick();
        ShopEvaluateActivity past = open(ShopEvaluateActivity.class);
        RecyclerView all = past.findViewById(R.id.recyclerView);
        row(all, R.id.tv_appGoodsText, "补货及时，账目清楚");
        // An older seed evaluation with no pictures: its nested picture list lays out no children.
        RecyclerView none = laidOut(row(all, R.id.tv_appGoodsText, "店面位置好，客流量大").findViewById(R.id.recyclerView));
        assertEquals(0, none.getChildCount());
    }

    @Test
    public void anEvaluationWithoutTextSendsNothingAndOneWithoutStarsIsRefused() {
        OrderConsignActivity orders = Robolectric.buildActivity(OrderConsignActivity.class).setup().get();
        ToEvaluateActivity evaluate = evaluate(orders);
        // Stars but no text: afterwards the order must still be 4 and the screen must stay open.
        rate(evaluate.findViewById(R.id.rb_sale_evaluate), 3);
        rate(evaluate.findViewById(R.id.rb_faithful_degree), 3);
        evaluate.findViewById(R.id.iv_upLoad).performClick();
        // This condition holds at once; the checks that follow confirm that nothing changed.
        TestBackend.waitFor(() -> true);
        assertEquals(4, consignOrder("C20261101001").get("state").getAsInt());
        assertFalse(evaluate.isFinishing());

        ToEvaluateActivity unrated = evaluate(orders);
        ((EditText) unrated.findViewById(R.id.et_evaluate)).setText("不错");
        unrated.findViewById(R.id.iv_upLoad).performClick();
        // Text but no stars: the refusal shows as this toast, the same message the stub returns
        // for ratings outside 1 to 5.
        TestBackend.waitFor(() -> "请为销售和诚信打分".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, consignOrder("C20261101001").get("state").getAsInt());
        assertFalse(unrated.isFinishing());
    }

    @Test
    public void theShopsRetailOrdersOpenTheTappedOrder() {
        DetailConsignOtherActivity detail = detail(DetailConsignOtherActivity.class, "C20261120001");
        detail.findViewById(R.id.ll_shop_detail).performClick();
        ShopDetailsActivity shop = open(ShopDetailsActivity.class);
        waitForText(shop, R.id.tv_shop_name, "阳光便利店");
        // Counts for this consignee shop come from the seed data behind order C20261120001.
        assertEquals("代销量：20", text(shop, R.id.tv_agt_num));
        assertEquals("结算量：7", text(shop, R.id.tv_clearing_num));
        shop.findViewById(R.id.tv_agt_retail_order).performClick();
        OrderRetailAgtActivity retail = open(OrderRetailAgtActivity.class);
        RecyclerView list = retail.findViewById(R.id.recyclerView);
        // The shop has four retail orders in the seed.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 4);
        View pickup = row(list, R.id.tv_orderNo, "R20261208001");
        assertEquals("待取货", text(pickup, R.id.tv_orderStart));
        // The stub moves the stored total two places left into yuan, and the row shows it with two
        // decimals.
        assertEquals("¥ 198.00", text(pickup, R.id.tv_orderPrice));
        pickup.performClick();
        DetailRetailActivity order = open(DetailRetailActivity.class);
        waitForText(order, R.id.tv_orderNo, "R20261208001");
        assertEquals("订单状态: 待取货", text(order, R.id.tv_orderStart));
    }

    @Test
    public void pullingUpThePastEvaluationsLoadsTheSecondPage() {
        for (int i = 0; i < 10; i++) { // cs3002 has one evaluation: 11 make two pages
            // Each copy differs from the seed row only in its time, 10:00:00 to 10:00:09, giving
            // eleven rows in all.
            JsonObject more = server.find("consignEvaluations", "shopId", "cs3002").deepCopy();
            more.addProperty("time", "2025-01-01 10:00:0" + i);
            server.table("consignEvaluations").add(more);
        }
        // The shop is chosen only through the reshopId extra.
        Intent intent = new Intent().putExtra("reshopId", "cs3002");
        ShopEvaluateActivity past = Robolectric.buildActivity(ShopEvaluateActivity.class, intent).setup().get();
        RecyclerView all = past.findViewById(R.id.recyclerView);
        // The first page shows 10 of the 11 rows, the stub's default page size.
        TestBackend.waitFor(() -> all.getAdapter().getItemCount() == 10);
        pullUp(all);
        // Pulling up loads page 2, which holds the one remaining row.
        assertEquals(11, all.getAdapter().getItemCount());
    }
}
