/*
 * Checks how a shop answers a refund request on DetailTraditionOtherActivity: agreeing, refusing
 * with a reason, viewing the buyer's photos, and opening an order whose refund state is missing.
 * The detail helper starts the screen with the orderNo extra that the order lists pass, then waits
 * until the pending-refund status shows, so every test begins from a loaded order. Outcomes are
 * checked on screen and in the stub server's orders table. In these tests rfstate 0 means pending,
 * 1 refunded and 2 refused.
 */
package com.lt.wujishou.orders;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.adapter.ImgAdapter;
import com.lt.wujishou.backend.StubServer;
import com.lt.wujishou.ui.order.SearchOrderActivity;
import com.lt.wujishou.ui.order.tradition.DetailTraditionActivity;
import com.lt.wujishou.ui.order.tradition.DetailTraditionOtherActivity;
import com.lt.wujishou.ui.photoview.PhotosActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.lt.wujishou.orders.Screens.click;
import static com.lt.wujishou.orders.Screens.laidOut;
import static com.lt.wujishou.orders.Screens.open;
import static com.lt.wujishou.orders.Screens.row;
import static com.lt.wujishou.orders.Screens.text;
import static org.junit.Assert.assertEquals;

/** J22: answering a refund or after-sale request from the order detail. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {
    /**
     * Kept from setUp so tests can read and change order rows in the backend.
     */
    private StubServer store;

    @Before
    public void setUp() {
        store = TestBackend.start();
        TestBackend.signIn();
    }

    /** The detail screen of an order, started as the order lists start it. */
    private static DetailTraditionOtherActivity detail(String orderNo) {
        Bundle extras = new Bundle();
        extras.putString("orderNo", orderNo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailTraditionOtherActivity.class).putExtras(extras);
        DetailTraditionOtherActivity detail = Robolectric.buildActivity(DetailTraditionOtherActivity.class, intent).setup().get();
        // Every caller must pass an order with a pending refund, or this wait never succeeds.
        TestBackend.waitFor(() -> text(detail, R.id.tv_orderStart).equals("订单状态:申请退款中"));
        return detail;
    }

    /**
     * Looks an order up by its orderno column in the server's orders table.
     */
    private JsonObject order(String orderNo) {
        return store.find("orders", "orderno", orderNo);
    }

    @Test
    public void agreeingRefundsTheOrder() {
        DetailTraditionOtherActivity detail = detail("D20260104002");
        assertEquals("退款原因:收到的苹果有磕碰", text(detail, R.id.tv_reason));
        // bt_right agrees to the refund; its confirm dialog must be accepted before the request is
        // sent.
        click(detail.findViewById(R.id.bt_right));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));

        TestBackend.waitFor(() -> text(detail, R.id.tv_start).equals("退款成功"));
        assertEquals(View.GONE, detail.findViewById(R.id.cv_button).getVisibility());
        // Once refunded, the screen shows the refunded amount with two decimals.
        assertEquals("退款金额：¥25.90", text(detail, R.id.tv_refund));
        assertEquals("1", order("D20260104002").get("rfstate").getAsString());
    }

    @Test
    public void refusingNeedsAReasonWhichTheOrderThenShows() {
        DetailTraditionOtherActivity detail = detail("D20260104002");
        // bt_lift refuses. Confirming with an empty reason is stopped on the screen, so rfstate
        // stays 0.
        click(detail.findViewById(R.id.bt_lift));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("必须填写拒绝原因", ShadowToast.getTextOfLatestToast());
        assertEquals("0", order("D20260104002").get("rfstate").getAsString());

        // A new dialog opens for the second attempt, so it is fetched again rather than reusing
        // the first one.
        click(detail.findViewById(R.id.bt_lift));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_remarks)).setText("商品完好，不予退款");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        TestBackend.waitFor(() -> text(detail, R.id.tv_start).equals("已拒绝退款"));
        assertEquals("拒绝退款原因:商品完好，不予退款", text(detail, R.id.tv_advice));
        assertEquals("2", order("D20260104002").get("rfstate").getAsString());
    }

    @Test
    public void refundPhotosShowWithoutADeleteAndOpenInTheViewer() {
        DetailTraditionOtherActivity detail = detail("D20260104001");
        // This order's detail hides the tracking row.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_to_Track).getVisibility());
        // Lays out the photo list so its rows exist as child views. The adapter's data is the two
        // image paths joined to the server's base URL.
        RecyclerView photos = laidOut(detail.findViewById(R.id.recycler));
        assertEquals(Arrays.asList(store.baseUrl() + "files/goods/goods.png", store.baseUrl() + "files/goods/desc.png"),
                ((ImgAdapter) photos.getAdapter()).getData());
        // On the detail screen the photos are read-only, so the delete icon is hidden.
        assertEquals(View.GONE, photos.getChildAt(0).findViewById(R.id.iv_delete).getVisibility());
        click(photos.getChildAt(1).findViewById(R.id.iv_img));
        PhotosActivity viewer = open(PhotosActivity.class);
        // Tapping the photo at position 1 opens the viewer, whose indicator reads 1 / 2.
        assertEquals("1 / 2", text(viewer, R.id.tv_indicator));
    }

    @Test
    public void refundWithoutRefundStateStillShowsInTheListAndTheDetail() {
        // The server's order row is changed in place, so later requests get answers without the
        // rfstate field.
        order("D20260104002").remove("rfstate");
        SearchOrderActivity search = Robolectric.buildActivity(SearchOrderActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("D20260104002");
        click(search.findViewById(R.id.tv_search));
        RecyclerView list = search.findViewById(R.id.recyclerView);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, R.id.tv_orderNo, "D20260104002"));

        DetailTraditionOtherActivity detail = open(DetailTraditionOtherActivity.class);
        // Waits on the order number rather than the status, because no status text is asserted
        // when rfstate is missing.
        TestBackend.waitFor(() -> text(detail, R.id.tv_orderNo).equals("订单号: D20260104002"));
        // the detail the waiting lists open, if the order turned into a refund after they loaded
        Intent waiting = new Intent(RuntimeEnvironment.getApplication(), DetailTraditionActivity.class).putExtra("orderNo", "D20260104002");
        // The same order is also opened on DetailTraditionActivity, started with an orderNo extra
        // as a waiting list starts it.
        DetailTraditionActivity other = Robolectric.buildActivity(DetailTraditionActivity.class, waiting).setup().get();
        TestBackend.waitFor(() -> text(other, R.id.tv_orderNo).equals("订单号: D20260104002"));
        // Lets any late answers arrive before checking that neither screen raised a toast.
        TestBackend.settle();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
