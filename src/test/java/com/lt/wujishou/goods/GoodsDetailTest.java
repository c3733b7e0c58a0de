/*
 * Opens the detail screens of single goods against the stub server and checks what their buttons
 * do to the stored goods and to an open list. The detail helper starts a screen with a goodsId
 * extra and waits for its name, since every screen loads its goods asynchronously. The first test
 * instead reaches DetailCsActivity from a list row, so both screens stay live and the list's tabs
 * can be watched as they refresh. Screens that a detail starts are read from the started-activity
 * queue through GoodsScreens.nextStarted.
 */
package com.lt.wujishou.goods;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.ui.detail.DetailCsActivity;
import com.lt.wujishou.ui.detail.DetailFullReduActivity;
import com.lt.wujishou.ui.detail.DetailGroupActivity;
import com.lt.wujishou.ui.detail.DetailLimitActivity;
import com.lt.wujishou.ui.detail.DetailSendFullActivity;
import com.lt.wujishou.ui.detail.DetailTourActivity;
import com.lt.wujishou.ui.goods.GoodsListActivity;
import com.lt.wujishou.ui.main.MainActivity;
import com.lt.wujishou.ui.upload.UploadGoodsCsActivity;
import com.tencent.qcloud.tim.uikit.bean.ChatGoods;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J16: a goods item's detail; taking it off the shelf, deleting, re-listing and sharing it. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    @Before
    public void setUp() {
        GoodsScreens.start();
    }

    /**
     * Fits every detail screen because each fills tv_goods_name once its goods arrive, so the
     * returned screen is always loaded.
     */
    private static <T extends Activity> T detail(Class<T> screen, String goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("goodsId", goodsId);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestBackend.waitFor(() -> ((TextView) activity.findViewById(R.id.tv_goods_name)).length() > 0);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void anItemTakenOffTheShelfMovesTabAndADeletedOneLeaves() {
        // Type 0 lists the same goods as the Home tab's general entry in GoodsListTest, with only
        // g3001 on sale.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class).putExtra("type", 0);
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, open).setup().get();
        RecyclerView onSale = GoodsScreens.tab(list, 0);
        onSale.getChildAt(0).performClick();
        DetailCsActivity detail = Robolectric.buildActivity(DetailCsActivity.class, GoodsScreens.nextStarted()).setup().get();
        // The right button is labelled only after the goods' state has loaded, so the test waits
        // for the label before tapping.
        TestBackend.waitFor(() -> "下架".equals(text(detail, R.id.tv_right)));
        assertEquals("红富士苹果", text(detail, R.id.tv_goods_name));

        detail.findViewById(R.id.tv_right).performClick();
        // Taking the item down swaps both buttons: the right one now re-lists it and the left one
        // deletes it.
        TestBackend.waitFor(() -> "重新上架".equals(text(detail, R.id.tv_right)));
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        assertEquals("删除商品", text(detail, R.id.tv_left));
        assertEquals(2, GoodsScreens.goods("g3001").get("state").getAsInt());
        // The open list refreshes both tabs without being touched: the item leaves the on-sale tab
        // and appears among the off-shelf goods.
        TestBackend.waitFor(() -> GoodsScreens.names(onSale).isEmpty());
        RecyclerView offShelf = GoodsScreens.tab(list, 1);
        TestBackend.waitFor(() -> GoodsScreens.names(offShelf).contains("红富士苹果"));

        detail.findViewById(R.id.tv_left).performClick();
        TestBackend.waitFor(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting removes the store row, so goods() returns null and the off-shelf tab keeps only
        // the other item.
        assertNull(GoodsScreens.goods("g3001"));
        TestBackend.waitFor(() -> GoodsScreens.names(offShelf).equals(Collections.singletonList("赣南脐橙")));
    }

    @Test
    public void reListingAnOffShelfItemOpensItsEditScreen() {
        DetailCsActivity detail = detail(DetailCsActivity.class, "g3002");
        // g3002 is seeded off the shelf, so its right button offers re-listing.
        assertEquals("重新上架", text(detail, R.id.tv_right));
        detail.findViewById(R.id.tv_right).performClick();
        // Re-listing does not change the state itself; it opens the upload screen with isUpGoods
        // set.
        Intent edit = GoodsScreens.nextStarted();
        assertEquals(UploadGoodsCsActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("isUpGoods", false));
    }

    @Test
    public void eachActivityDetailScreenShowsTheTappedItem() {
        // Each activity kind has its own detail screen, and each reads its ratio or progress from
        // that goods' activity data.
        DetailFullReduActivity fullRedu = detail(DetailFullReduActivity.class, "g3005");
        assertEquals("海南香蕉", text(fullRedu, R.id.tv_goods_name));
        assertEquals("满100减10", text(fullRedu, R.id.tv_dedu_ratio));
        assertEquals("满10箱送1箱", text(detail(DetailSendFullActivity.class, "g3006"), R.id.tv_dedu_ratio));
        DetailLimitActivity limit = detail(DetailLimitActivity.class, "g3007");
        // The limit and tour screens put text ahead of the name, so only the end is compared.
        assertTrue(text(limit, R.id.tv_goods_name).endsWith("丹东草莓"));
        assertEquals("距离结束:", text(limit, R.id.timeDec));
        assertEquals("25%", text(detail(DetailGroupActivity.class, "g3009"), R.id.tv_progress));
        DetailTourActivity tour = detail(DetailTourActivity.class, "g3010");
        assertTrue(text(tour, R.id.tv_goods_name).endsWith("库尔勒香梨"));
        assertEquals("2", text(tour, R.id.tv_plan_num));
    }

    @Test
    public void sharingToACustomerOpensTheMessageTabWithTheGoodsCard() {
        DetailLimitActivity detail = detail(DetailLimitActivity.class, "g3007");
        detail.findViewById(R.id.fl_on).performClick();
        // fl_on opens the share dialog, and its customer-share entry hands the goods to
        // MainActivity, the path ChatTest follows to the chat.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_goods).performClick();
        Intent main = GoodsScreens.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The SHARE_GOODS_KEFU flag and the serialised ChatGoods are what carry the goods to the
        // message tab.
        assertEquals(1, main.getIntExtra(Constants.SHARE_GOODS_KEFU, 0));
        assertEquals("g3007", ((ChatGoods) main.getSerializableExtra("chatGoods")).getGoodsId());
    }

    @Test
    public void takingDownAnItemNoLongerOnSaleShowsTheRefusal() {
        DetailSendFullActivity detail = detail(DetailSendFullActivity.class, "g3006");
        // The state changes only after the screen has loaded, so the button still offers take-down
        // while the server refuses it.
        GoodsScreens.goods("g3006").addProperty("state", 2);
        detail.findViewById(R.id.tv_right).performClick();
        TestBackend.waitFor(() -> "商品未上架".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the button's label unchanged.
        assertEquals("下架", text(detail, R.id.tv_right));
    }

    @Test
    public void sharingAFullReductionItemWithNoSkusLeavesTheScreenUp() {
        // Emptying goodSkuList before the screen loads leaves the item with no skus to share.
        GoodsScreens.goods("g3005").add("goodSkuList", new JsonArray());
        DetailFullReduActivity detail = detail(DetailFullReduActivity.class, "g3005");
        detail.findViewById(R.id.fl_on).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share).performClick();
        // Lets the share's work run out before the test checks that the screen stayed up.
        TestBackend.settle();
        assertFalse(detail.isFinishing());
        assertEquals("海南香蕉", text(detail, R.id.tv_goods_name));
    }

    @Test
    public void aGroupItemShowsItsProgressOnACommaDecimalDevice() {
        // The default locale is JVM-wide, so the previous one is kept and restored in finally;
        // otherwise later tests would run under German formatting.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // Under Locale.GERMANY decimals take a comma, yet the progress must still read "25%".
            assertEquals("25%", text(detail(DetailGroupActivity.class, "g3009"), R.id.tv_progress));
        } finally {
            Locale.setDefault(before);
        }
    }
}
