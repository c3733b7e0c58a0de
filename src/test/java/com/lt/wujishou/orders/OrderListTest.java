/*
 * Robolectric tests of the traditional order screens against the stub backend, with an account
 * signed in before each test. They cover a Home counter opening OrderTraditionActivity on the
 * matching tab, the all tab paging ten rows at a time, the refund tab opening
 * DetailTraditionOtherActivity, and search by order number. They also check the rows of orders
 * whose goods list puts an activity or gift item before an ordinary one. page reaches a tab's
 * RecyclerView through the pager adapter's fragment at an index. Every check that depends on a
 * backend answer polls with TestBackend.waitFor.
 */
package com.lt.wujishou.orders;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.adapter.vp.TitlePagerAdapter;
import com.lt.wujishou.backend.StubServer;
import com.lt.wujishou.ui.main.MainActivity;
import com.lt.wujishou.ui.order.SearchOrderActivity;
import com.lt.wujishou.ui.order.tradition.DetailTraditionActivity;
import com.lt.wujishou.ui.order.tradition.DetailTraditionOtherActivity;
import com.lt.wujishou.ui.order.tradition.OrderTraditionActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.lt.wujishou.orders.Screens.click;
import static com.lt.wujishou.orders.Screens.laidOut;
import static com.lt.wujishou.orders.Screens.open;
import static com.lt.wujishou.orders.Screens.row;
import static com.lt.wujishou.orders.Screens.text;
import static org.junit.Assert.assertEquals;

/** J21: traditional orders by state from the Home counters, paging, search, and the detail screens. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.signIn();
    }

    private static RecyclerView page(OrderTraditionActivity orders, int index) {
        ViewPager pager = orders.findViewById(R.id.viewPager);
        // This reads the fragment's view, so it works only once the pager has created that
        // fragment's view.
        return ((TitlePagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void homeCounterOpensItsTabAndARowOpensTheDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The counters come from the backend; wait for 待发货 to show 3 before reading the after-sale
        // count.
        TestBackend.waitFor(() -> text(main, R.id.tv_wait_shipments_num).equals("3"));
        assertEquals("2", text(main, R.id.tv_after_sale_num));
        click(main.findViewById(R.id.tv_wait_shipments));

        OrderTraditionActivity orders = open(OrderTraditionActivity.class);
        // Tapping the 待发货 counter opens the list on tab index 2.
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.viewPager)).getCurrentItem());
        RecyclerView list = page(orders, 2);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        View order = row(list, R.id.tv_orderNo, "D20260101002");
        assertEquals("待发货", text(order, R.id.tv_orderStart));
        assertEquals("¥ 12", text(order, R.id.tv_price));

        click(order);
        DetailTraditionActivity detail = open(DetailTraditionActivity.class);
        TestBackend.waitFor(() -> text(detail, R.id.tv_orderStart).equals("订单状态: 待发货"));
        assertEquals("赵强", text(detail, R.id.tv_nick_name));
        assertEquals("订单备注: 请用纸箱包装", text(detail, R.id.tv_leaveMag));
        // A 待发货 order offers the ship button and hides the cv_button bar.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_send_goods).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.cv_button).getVisibility());
    }

    @Test
    public void allTabPagesTenAtATimeAndRefundTabOpensTheOtherDetail() {
        OrderTraditionActivity orders = Robolectric.buildActivity(OrderTraditionActivity.class).setup().get();
        RecyclerView all = page(orders, 0);
        TestBackend.waitFor(() -> all.getAdapter().getItemCount() == 10);
        // with the whole page in view, pull the list up past its end
        laidOut(all);
        // The list's parent is the SmartRefreshLayout that handles the pull-up.
        SmartRefreshLayout refresh = (SmartRefreshLayout) all.getParent();
        // A drag at x 300 from y 900 to y 500 moves the finger up by 400 pixels, pulling the list
        // past its end.
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 900}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_UP, 500}}) {
            refresh.onTouchEvent(MotionEvent.obtain(0, 0, touch[0], 300, touch[1], 0));
        }
        // The second page adds the one order beyond the first ten.
        TestBackend.waitFor(() -> all.getAdapter().getItemCount() == 11);

        // Tab index 6 lists the refund orders.
        RecyclerView refunds = page(orders, 6);
        TestBackend.waitFor(() -> refunds.getAdapter().getItemCount() == 2);
        View order = row(refunds, R.id.tv_orderNo, "D20260104002");
        assertEquals("申请退款中", text(order, R.id.tv_orderStart));
        click(order);
        DetailTraditionOtherActivity detail = open(DetailTraditionOtherActivity.class);
        // This detail screen shows the state with no space after the colon, unlike
        // DetailTraditionActivity.
        TestBackend.waitFor(() -> text(detail, R.id.tv_orderStart).equals("订单状态:申请退款中"));
    }

    @Test
    public void searchFindsAnOrderByItsNumber() {
        SearchOrderActivity search = Robolectric.buildActivity(SearchOrderActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        click(search.findViewById(R.id.tv_search));
        // A search with empty input is refused locally with this toast.
        assertEquals("请输入订单号或商品名再进行搜索", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.et_search)).setText("D20260103001");
        click(search.findViewById(R.id.tv_search));
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View order = row(list, R.id.tv_orderNo, "D20260103001");
        assertEquals("待评价", text(order, R.id.tv_orderStart));
        click(order);
        DetailTraditionOtherActivity detail = open(DetailTraditionOtherActivity.class);
        TestBackend.waitFor(() -> text(detail, R.id.tv_orderStart).equals("订单状态:待评价"));
    }

    @Test
    public void anActivityOrGiftItemBeforeAnOrdinaryItemKeepsItsRowShown() {
        // An ordinary item taken from another order, to be appended after the existing items.
        JsonObject ordinary = server.find("orders", "orderno", "D20260101002").getAsJsonArray("goodsList").get(0).getAsJsonObject();
        // Appending puts the ordinary item last, so each order's activity or gift item still comes
        // first.
        for (String orderNo : new String[]{"D20260103002", "D20260102001"}) {
            server.find("orders", "orderno", orderNo).getAsJsonArray("goodsList").add(ordinary.deepCopy());
        }
        OrderTraditionActivity orders = Robolectric.buildActivity(OrderTraditionActivity.class).setup().get();
        RecyclerView all = page(orders, 0);
        TestBackend.waitFor(() -> all.getAdapter().getItemCount() == 10);
        View activity = row(all, R.id.tv_orderNo, "D20260103002");
        // The activity order's row keeps its description frame shown, with text 满98减10.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_actDesc).getVisibility());
        assertEquals("满98减10", text(activity, R.id.tv_desc));
        View gift = row(all, R.id.tv_orderNo, "D20260102001");
        assertEquals(View.VISIBLE, gift.findViewById(R.id.ll_send_full).getVisibility());
    }
}
