/*
 * Drives the Shipments tab of the main screen against a stub backend: the waiting page sorted by
 * region, batch shipping into the shipped page, the shipped page's date filter, the shipping list,
 * and the screens that rows open. Its static helpers are shared with BatchShippingTest. page opens
 * one inner page, texts and shown flatten visible text for contains checks, find locates a
 * labelled view, and click taps a view and then drains the main looper. started waits for the next
 * intent and removes it, so successive calls match screens in start order; open builds that screen
 * from its intent. Tests edit stub orders before opening the pages that show them.
 */
package com.lt.wujishou.shipments;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.backend.StubServer;
import com.lt.wujishou.ui.activity.DeliverGoodsActivity;
import com.lt.wujishou.ui.activity.DeliverGoodsAllActivity;
import com.lt.wujishou.ui.activity.LogisticsActivity;
import com.lt.wujishou.ui.activity.OrderTrackingActivity;
import com.lt.wujishou.ui.activity.ShippingListActivity;
import com.lt.wujishou.ui.main.MainActivity;
import com.lt.wujishou.ui.main.ShipmentsFragment;
import com.lt.wujishou.ui.order.tradition.DetailTraditionActivity;
import com.lt.wujishou.ui.order.tradition.DetailTraditionOtherActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24: the Shipments tab: waiting list by region, batch shipping, the shipped list's date filter, the shipping list. */
@RunWith(RobolectricTestRunner.class)
public class ShipmentsBoardTest {
    /**
     * A fresh stub per test; tests change its orders in place and later read them back to check
     * what shipping wrote.
     */
    private StubServer store;
    private MainActivity main;

    @Before
    public void setUp() {
        store = TestBackend.start();
        TestBackend.signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the Shipments tab and its page 0 (待发货) or 1 (已发货). */
    static View page(MainActivity main, int index) {
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(1).select();
        // Relies on the outer fragment manager holding the Shipments fragment at index 1, the same
        // index as its tab.
        ShipmentsFragment shipments = (ShipmentsFragment) main.getSupportFragmentManager().getFragments().get(1);
        ((TabLayout) shipments.getView().findViewById(R.id.tabLayout)).getTabAt(index).select();
        // The inner page is taken from the child manager by the same index as its tab, so
        // selecting the tab must already have added it.
        return shipments.getChildFragmentManager().getFragments().get(index).getView();
    }

    /** The texts of the visible TextViews under root, in order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE, INVISIBLE included, hides its whole subtree, even children
        // marked visible.
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Pre-order: a view's own text is listed before the texts of its children.
        if (root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** Taps a view and runs what the tap posted (Butter Knife takes the next tap only after its posted re-enable). */
    static void click(View view) {
        view.performClick();
        // Runs only what is queued at this moment; replies from the stub can arrive later, which
        // is why callers still wait with TestBackend.waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first visible TextView under root showing text. */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters only, so styled or spanned text matches its plain
        // string.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        // The loop condition also covers views that are not groups: for them the loop does not run
        // and null is returned.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String shown(Activity activity) {
        // Starts at the content frame, which leaves out the decor and action bar; joining with |
        // lets tests assert runs of adjacent texts.
        return String.join("|", texts(activity.findViewById(android.R.id.content)));
    }

    /** The next screen the app starts, which must be of this type. */
    static Intent started(Class<? extends Activity> type) {
        // peek leaves the intent queued while waiting; getNextStartedActivity then removes it, so
        // the next call sees the following start.
        TestBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails the test at once if a different screen was started.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T open(Class<T> type) {
        // Builds the screen from the intent the app sent, so its extras reach it.
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /** 排序 -> 按区域排序, then confirms the first region of the wheel. */
    static void pickFirstRegion(View page) {
        click(page.findViewById(R.id.tv_sort));
        // The sort menu is the latest popup; its content is either the ListView itself or a
        // container with the list as its first child.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        ListView options = (ListView) (content instanceof ListView ? content : ((ViewGroup) content).getChildAt(0));
        // Position 1 is 按区域排序, clicked by position alone with a null view.
        options.performItemClick(null, 1, 1);
        // The region wheel opens as a dialog after the choice; tv_ok confirms the region it shows
        // first.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
    }

    /** 一键发货 -> 全选 -> 发货 on the first group of the waiting list: opens the batch shipping screen. */
    static DeliverGoodsAllActivity shipAll(View go) {
        // The first tap switches the waiting list into selection mode, which reveals tv_check_all.
        click(go.findViewById(R.id.tv_statistics));
        TestBackend.waitFor(() -> go.findViewById(R.id.tv_check_all).isShown());
        click(go.findViewById(R.id.tv_check_all));
        // The same button, now shipping the checked orders.
        click(go.findViewById(R.id.tv_statistics));
        DeliverGoodsAllActivity deliver = open(DeliverGoodsAllActivity.class);
        // The screen is ready once the warehouse block, whose text contains 中转仓, has loaded.
        TestBackend.waitFor(() -> shown(deliver).contains("中转仓"));
        return deliver;
    }

    @Test
    public void waitingListByRegionShipsAllIntoTheShippedList() {
        View go = page(main, 0);
        // the list and the region count come from two calls
        TestBackend.waitFor(() -> texts(go).containsAll(Arrays.asList("订单号:D20260101002", "共2个地区")));

        // After the region is confirmed, D20260101002 leaves the list and only the 西溪街道 orders
        // remain.
        pickFirstRegion(go);
        TestBackend.waitFor(() -> !texts(go).contains("订单号:D20260101002"));
        assertTrue(texts(go).containsAll(Arrays.asList("西溪街道", "订单号:D20260106001", "订单号:D20260102001")));

        DeliverGoodsAllActivity deliver = shipAll(go);
        // The region's warehouse line, and a count of (2) for the two remaining orders.
        assertTrue(shown(deliver).contains("西溪中转仓|0571-88000002|杭州市西湖区西溪街道物流园 6 号"));
        assertEquals("(2)", ((TextView) deliver.findViewById(R.id.tv_number)).getText().toString());
        click(deliver.findViewById(R.id.ll_logistics_type));
        // The carrier picker is started for a result, so the test builds it, taps its second row
        // and hands its result back to the deliver screen by hand.
        Intent pick = shadowOf(deliver).getNextStartedActivityForResult().intent;
        LogisticsActivity logistics = Robolectric.buildActivity(LogisticsActivity.class, pick).setup().get();
        click(((RecyclerView) logistics.findViewById(R.id.recyclerView)).getChildAt(1));
        // receiveResult delivers the picker's own result intent to the deliver screen's
        // onActivityResult.
        shadowOf(deliver).receiveResult(pick, Activity.RESULT_OK, shadowOf(logistics).getResultIntent());
        assertEquals("中通快递", ((TextView) deliver.findViewById(R.id.tv_logistics_type)).getText().toString());
        ((EditText) deliver.findViewById(R.id.et_logistics_order)).setText("ZT88001");
        click(deliver.findViewById(R.id.tv_right));
        TestBackend.waitFor(() -> "发货成功".equals(ShadowToast.getTextOfLatestToast()));
        // Success finishes the deliver screen; the stub orders must then hold state 3, carrier
        // code ZTO and the typed waybill number.
        assertTrue(deliver.isFinishing());
        for (String no : new String[]{"D20260106001", "D20260102001"}) {
            JsonObject order = store.find("orders", "orderno", no);
            assertEquals(3, order.get("state").getAsInt());
            assertEquals("ZTO", order.get("dstate").getAsString());
            assertEquals("ZT88001", order.get("dno").getAsString());
        }
        // The waiting list refreshes after shipping and drops the shipped orders.
        TestBackend.waitFor(() -> !texts(go).contains("订单号:D20260106001"));

        View with = page(main, 1);
        TestBackend.waitFor(() -> texts(with).containsAll(Arrays.asList("订单号:D20260106001", "订单号:D20260102001")));
    }

    @Test
    public void dateFilterNarrowsTheShippedList() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // D20260106001 is shipped today and D20260102002 gets a delivery time 86,400,000 ms, one
        // day, earlier, so a filter for today keeps only the first.
        JsonObject today = store.find("orders", "orderno", "D20260106001");
        today.addProperty("state", 3);
        today.addProperty("delivFmtime", format.format(new Date()));
        store.find("orders", "orderno", "D20260102002")
                .addProperty("delivFmtime", format.format(new Date(System.currentTimeMillis() - 86_400_000L)));
        View with = page(main, 1);
        TestBackend.waitFor(() -> texts(with).contains("订单号:D20260106001"));

        // 时间 is guarded by OtherUtils.isFastClick, whose last tap time (on the test clock) outlives the
        // tests before this one: let an hour pass first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        // 时间: the start step and the end step both keep the picker's day, today
        click(with.findViewById(R.id.tv_time));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_next_step));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_next_step));
        String day = new SimpleDateFormat("MM-dd").format(new Date());
        assertEquals(day + "~" + day, ((TextView) with.findViewById(R.id.tv_time)).getText().toString());
        // (共1单) confirms that the count shown matches the filtered list.
        TestBackend.waitFor(() -> texts(with).contains("订单号:D20260106001") && !texts(with).contains("订单号:D20260102002")
                && texts(with).contains("(共1单)"));
    }

    @Test
    public void shippingListTotalsTheRegionsGoodsAndGifts() {
        View go = page(main, 0);
        TestBackend.waitFor(() -> texts(go).contains("订单号:D20260101002"));
        pickFirstRegion(go);
        TestBackend.waitFor(() -> !texts(go).contains("订单号:D20260101002"));
        // tv_inventory opens the shipping list for the region now shown.
        click(go.findViewById(R.id.tv_inventory));

        ShippingListActivity list = open(ShippingListActivity.class);
        TestBackend.waitFor(() -> shown(list).contains("阳光玫瑰葡萄"));
        String shown = shown(list);
        // Only the chosen region is totalled; 红富士苹果 belongs to D20260101002, which the region sort
        // removed, so it must be absent.
        assertTrue(shown, shown.contains("区域：|西溪街道"));
        assertTrue(shown, shown.contains("阳光玫瑰葡萄|2串礼盒|2|赣南脐橙|10斤装|1|赠送商品|赣南脐橙|香梨 1斤|1"));
        assertFalse(shown, shown.contains("红富士苹果"));
    }

    @Test
    public void rowsOpenTheOrderDetailShippingAndTracking() {
        View go = page(main, 0);
        TestBackend.waitFor(() -> texts(go).contains("订单号:D20260101002"));
        // The row is taken to be the order-number label's parent, which must contain both bt_right
        // and cardView.
        View waiting = (View) find(go, "订单号:D20260101002").getParent();
        click(waiting.findViewById(R.id.bt_right));
        // Each started intent carries the order number in the orderNo extra.
        assertEquals("D20260101002", started(DeliverGoodsActivity.class).getStringExtra("orderNo"));
        click(waiting.findViewById(R.id.cardView));
        assertEquals("D20260101002", started(DetailTraditionActivity.class).getStringExtra("orderNo"));

        // D20260102002 gets today's delivery time before the shipped page is opened; the wait
        // below expects it to be listed.
        store.find("orders", "orderno", "D20260102002")
                .addProperty("delivFmtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        View with = page(main, 1);
        TestBackend.waitFor(() -> texts(with).contains("订单号:D20260102002"));
        View shipped = (View) find(with, "订单号:D20260102002").getParent();
        // On shipped rows bt_right reads 查看物流 and opens tracking instead of shipping.
        assertEquals("查看物流", ((TextView) shipped.findViewById(R.id.bt_right)).getText().toString());
        click(shipped.findViewById(R.id.cardView));
        assertEquals("D20260102002", started(DetailTraditionOtherActivity.class).getStringExtra("orderNo"));
        click(shipped.findViewById(R.id.bt_right));
        OrderTrackingActivity tracking = open(OrderTrackingActivity.class);
        // Tracking is ready once the stub's waybill number is shown.
        TestBackend.waitFor(() -> shown(tracking).contains("运单号：ZT7300012345"));
    }
}
