/*
 * Exercises the batch shipping screen, reached through the shipAll helper in ShipmentsBoardTest,
 * together with its goods inventory and the cases where shipping is refused. setUp opens the
 * waiting page of the Shipments tab and waits until order D20260101002 is listed, so every test
 * starts from a loaded list. Inventory contents are checked as one string of visible texts joined
 * by |. The asserted runs therefore fix both the values and their order.
 */
package com.lt.wujishou.shipments;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.backend.StubServer;
import com.lt.wujishou.ui.activity.DeliverGoodsAllActivity;
import com.lt.wujishou.ui.activity.GoodsInventoryActivity;
import com.lt.wujishou.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.lt.wujishou.shipments.ShipmentsBoardTest.click;
import static com.lt.wujishou.shipments.ShipmentsBoardTest.open;
import static com.lt.wujishou.shipments.ShipmentsBoardTest.page;
import static com.lt.wujishou.shipments.ShipmentsBoardTest.shipAll;
import static com.lt.wujishou.shipments.ShipmentsBoardTest.shown;
import static com.lt.wujishou.shipments.ShipmentsBoardTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24: the batch shipping screen (一键发货): its goods inventory and the cases that ship nothing. */
@RunWith(RobolectricTestRunner.class)
public class BatchShippingTest {
    private StubServer store;
    private View go;

    @Before
    public void setUp() {
        store = TestBackend.start();
        TestBackend.signIn();
        go = page(Robolectric.buildActivity(MainActivity.class).setup().get(), 0);
        TestBackend.waitFor(() -> texts(go).contains("订单号:D20260101002"));
    }

    private void assertNothingShipped() {
        // The three orders on the waiting list must all still have state 2 after a refused
        // shipment.
        for (String no : new String[]{"D20260101002", "D20260102001", "D20260106001"}) {
            assertEquals(2, store.find("orders", "orderno", no).get("state").getAsInt());
        }
    }

    @Test
    public void goodsInventoryListsTheChosenOrdersGoodsAndGifts() {
        DeliverGoodsAllActivity deliver = shipAll(go);
        // shipAll selected all three waiting orders.
        assertEquals("(3)", ((TextView) deliver.findViewById(R.id.tv_number)).getText().toString());
        // tv_left opens the goods inventory for the selected orders.
        click(deliver.findViewById(R.id.tv_left));

        GoodsInventoryActivity inventory = open(GoodsInventoryActivity.class);
        String shown = shown(inventory);
        assertTrue(shown, shown.contains("阳光玫瑰葡萄|98|2串礼盒|2"));
        assertTrue(shown, shown.contains("赣南脐橙|50|10斤装|1"));
        assertTrue(shown, shown.contains("红富士苹果|12|2斤装|2"));
        assertTrue(shown, shown.contains("赠送商品|赣南脐橙|50|香梨 1斤|1"));
    }

    @Test
    public void shippingWithoutChoosingOrdersShowsPrompt() {
        // The first tap enters selection mode; the second tries to ship with nothing checked.
        click(go.findViewById(R.id.tv_statistics));
        click(go.findViewById(R.id.tv_statistics));
        assertEquals("还没有选中商品", ShadowToast.getTextOfLatestToast());
        // The refused tap started no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void emptyWaybillNumberShowsPromptAndShipsNothing() {
        DeliverGoodsAllActivity deliver = shipAll(go);
        // Submitting without a waybill number is refused with a toast, and no order changes state.
        click(deliver.findViewById(R.id.tv_right));
        assertEquals("请输入物流单号", ShadowToast.getTextOfLatestToast());
        assertNothingShipped();
    }

    @Test
    public void eachGiftOrderListsOnlyItsOwnGift() {
        JsonObject apples = store.find("orders", "orderno", "D20260101002");
        // Gives D20260101002's first goods goodsType 5 and the order a gift spec and count. A new
        // main screen is then built so the edited order is fetched again.
        apples.getAsJsonArray("goodsList").get(0).getAsJsonObject().addProperty("goodsType", 5);
        apples.addProperty("zsskuname", "蜜桔 2斤");
        apples.addProperty("zsskunum", "1");
        View reloaded = page(Robolectric.buildActivity(MainActivity.class).setup().get(), 0);
        TestBackend.waitFor(() -> texts(reloaded).contains("订单号:D20260101002"));
        click(shipAll(reloaded).findViewById(R.id.tv_left));

        String shown = shown(open(GoodsInventoryActivity.class));
        // Each gift follows its own goods: 香梨 after 赣南脐橙 and 蜜桔 after 红富士苹果.
        assertTrue(shown, shown.contains("赠送商品|赣南脐橙|50|香梨 1斤|1|红富士苹果|12|蜜桔 2斤|1"));
    }
}
