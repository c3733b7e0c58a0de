/*
 * Tests the consignment goods screens: the home entry to the consigned goods list, the goods
 * detail and its bottom buttons, the flash-sale settings screen and the screen that continues a
 * finished consignment. A detail is started directly with a goods id and a status extra. Its
 * buttons start settings screens, which open builds from the intent returned by
 * GoodsScreens.nextStarted. Saving there is checked through the toast and in the goods rows of the
 * stub store. The start and end date pickers are filled by GoodsScreens.pickDate with different
 * second arguments.
 */
package com.lt.wujishou.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.ui.activity.AgtContinueActivity;
import com.lt.wujishou.ui.activity.AgtLimitActivity;
import com.lt.wujishou.ui.detail.DetailAgtActivity;
import com.lt.wujishou.ui.goods.AgtListActivity;
import com.lt.wujishou.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18-J20: consignment goods, their detail, flash-sale settings and continuing a consignment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a phone's height: the settings screens stack their fields under the SKU list
public class ConsignmentTest {
    @Before
    public void setUp() {
        // Resets the store and signs in before each test, as the GoodsScreens helpers need.
        GoodsScreens.start();
    }

    private static DetailAgtActivity detail(String goodsId, String status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailAgtActivity.class)
                .putExtra("goodsId", goodsId).putExtra("status", status);
        DetailAgtActivity detail = Robolectric.buildActivity(DetailAgtActivity.class, intent).setup().get();
        // The detail counts as loaded once the goods name is non-empty. Tests then read buttons
        // whose visibility depends on the loaded goods.
        TestBackend.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_goods_name)).length() > 0);
        return detail;
    }

    /** Taps a bottom button of the detail and opens the settings screen it starts. */
    private static <T extends Activity> T open(DetailAgtActivity detail, int button, Class<T> screen) {
        detail.findViewById(button).performClick();
        Intent started = GoodsScreens.nextStarted();
        // Compares the started class name, so a wrong screen fails with both names shown.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** The limit price field of the screen's first SKU row. */
    private static EditText price(AgtLimitActivity limit) {
        RecyclerView skus = limit.findViewById(R.id.recyclerView);
        // Waits for more than one child because child 0 of the SKU list is not a SKU row; child 1
        // is the first SKU.
        TestBackend.waitFor(() -> skus.getChildCount() > 1);
        return skus.getChildAt(1).findViewById(R.id.et_limit_price);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeOpensTheConsignedGoodsAndARowItsDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home entry only records an intent, and the list is built from it on the next line.
        main.findViewById(R.id.ll_full_redu).performClick();
        AgtListActivity list = Robolectric.buildActivity(AgtListActivity.class, GoodsScreens.nextStarted()).setup().get();
        // Tab 1 holds one goods, and tab 0 holds the two consigned goods in this order.
        assertEquals(Collections.singletonList("百香果"), GoodsScreens.names(GoodsScreens.tab(list, 1)));
        RecyclerView consigned = GoodsScreens.tab(list, 0);
        assertEquals(Arrays.asList("攀枝花芒果", "烟台大樱桃"), GoodsScreens.names(consigned));

        consigned.getChildAt(0).performClick();
        DetailAgtActivity detail = Robolectric.buildActivity(DetailAgtActivity.class, GoodsScreens.nextStarted()).setup().get();
        TestBackend.waitFor(() -> text(detail, R.id.tv_goods_name).endsWith("攀枝花芒果"));
        // The retail share ratio is shown with two decimals.
        assertEquals("零售分成比例:0.10", text(detail, R.id.tv_agt_ratio));
        // A consigned goods shows the three-button bar and hides the two-button bar.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_three).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_two).getVisibility());
    }

    @Test
    public void aPendingConsignmentCanBeDeleted() {
        // Goods g3013 with a null status is the pending case: only the two-button bar shows, with
        // delete on its left.
        DetailAgtActivity detail = detail("g3013", null);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_three).getVisibility());
        assertEquals("删除商品", text(detail, R.id.tv_two_left));
        detail.findViewById(R.id.tv_two_left).performClick();
        // Deleting needs no confirmation dialog here. The screen finishes and the goods row leaves
        // the store.
        TestBackend.waitFor(detail::isFinishing);
        assertNull(GoodsScreens.goods("g3013"));
    }

    @Test
    public void flashSaleSettingsAreSavedAndShownOnTheDetail() {
        DetailAgtActivity detail = detail("g3011", "0");
        // No flash sale is set yet, so its block on the detail is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_agt_limit).getVisibility());
        AgtLimitActivity limit = open(detail, R.id.tv_three_on, AgtLimitActivity.class);
        assertEquals("商品名称:攀枝花芒果", text(limit, R.id.tv_goods_name));
        // The store holds this price multiplied by 100, so 39 becomes the 3900 checked below.
        price(limit).setText("39");
        limit.findViewById(R.id.ll_start_time).performClick();
        GoodsScreens.pickDate(limit, 0);
        limit.findViewById(R.id.ll_end_time).performClick();
        GoodsScreens.pickDate(limit, 1);
        limit.findViewById(R.id.tv_add).performClick();
        // Saving finishes the screen and shows the success toast.
        TestBackend.waitFor(limit::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        JsonObject goods = GoodsScreens.goods("g3011");
        // limitState becomes 0 once a flash sale is set. The refused attempt in the next test
        // leaves it at 1.
        assertEquals("0", goods.get("limitState").getAsString());
        assertEquals("3900", goods.getAsJsonArray("goodSkuList").get(0).getAsJsonObject().get("limitprice").getAsString());
        // The detail left behind reloads and shows the flash-sale block with its countdown label.
        TestBackend.waitFor(() -> detail.findViewById(R.id.ll_agt_limit).getVisibility() == View.VISIBLE);
        assertEquals("距离结束:", text(detail, R.id.timeDec));
    }

    @Test
    public void aMissingLimitPriceIsPromptedAndOneAboveThePriceIsRefused() {
        AgtLimitActivity limit = open(detail("g3011", "0"), R.id.tv_three_on, AgtLimitActivity.class);
        limit.findViewById(R.id.tv_add).performClick();
        // A missing price is caught on the screen itself, so the toast is already there without
        // waiting.
        assertEquals("限时抢购价格,不能为空", ShadowToast.getTextOfLatestToast());
        // Runs the queued main-thread work, so the empty attempt is fully handled before the field
        // is filled.
        shadowOf(Looper.getMainLooper()).idle();

        price(limit).setText("60");
        limit.findViewById(R.id.ll_start_time).performClick();
        GoodsScreens.pickDate(limit, 0);
        limit.findViewById(R.id.ll_end_time).performClick();
        GoodsScreens.pickDate(limit, 1);
        limit.findViewById(R.id.tv_add).performClick();
        // A price of 60, above the goods' sale price, is refused with a toast. The screen stays
        // open and limitState stays 1.
        TestBackend.waitFor(() -> "限时抢购价须低于售价".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(limit.isFinishing());
        assertEquals("1", GoodsScreens.goods("g3011").get("limitState").getAsString());
    }

    @Test
    public void aFinishedConsignmentIsContinuedWithNewEndTimes() {
        // Goods g3012 is the finished consignment, and its right-hand button opens the continuing
        // screen.
        DetailAgtActivity detail = detail("g3012", "0");
        AgtContinueActivity carry = open(detail, R.id.tv_three_right, AgtContinueActivity.class);
        carry.findViewById(R.id.ll_start_time).performClick();
        GoodsScreens.pickDate(carry, 1);
        carry.findViewById(R.id.ll_end_time).performClick();
        GoodsScreens.pickDate(carry, 2);
        carry.findViewById(R.id.tv_add).performClick();
        TestBackend.waitFor(carry::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // The new end times must fall in the year after the device clock's current year.
        int next = Calendar.getInstance().get(Calendar.YEAR) + 1;
        JsonObject goods = GoodsScreens.goods("g3012");
        // Continuing sets csgState to 0, where the refused attempt below finds it still at 2.
        assertEquals(0, goods.get("csgState").getAsInt());
        assertTrue(goods.get("actSaleetime").getAsString().startsWith(next + "-"));
        // The detail reloads and shows both new end times after their labels.
        TestBackend.waitFor(() -> text(detail, R.id.tv_saleTime).startsWith("零售结束时间:" + next));
        assertTrue(text(detail, R.id.tv_endTime).startsWith("代销结束时间:" + next));
    }

    @Test
    public void continuingWithoutTimesShowsTheRefusal() {
        AgtContinueActivity carry = open(detail("g3012", "0"), R.id.tv_three_right, AgtContinueActivity.class);
        // Submitting with no times picked is refused with a toast about the retail end time, and
        // csgState stays 2 in the store.
        carry.findViewById(R.id.tv_add).performClick();
        TestBackend.waitFor(() -> "请选择零售结束时间".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, GoodsScreens.goods("g3012").get("csgState").getAsInt());
    }
}
