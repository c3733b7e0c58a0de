/*
 * Puts up one item of each goods type and checks where it lands. openForm opens GoodsListActivity
 * with the type extra and taps add, and fillCommon fills the shared tabs. Each test then fills its
 * own type's fields and SKUs and submits. stored finds the row by name and asserts its type, state
 * 0, two SKUs and the picked sales area. listShows switches the kept list's tab and waits for the
 * name, so list must be set first: by openForm, or directly as in the consignment test.
 */
package com.lt.wujishou.upload;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.backend.StubServer;
import com.lt.wujishou.ui.goods.AgtListActivity;
import com.lt.wujishou.ui.goods.GoodsListActivity;
import com.lt.wujishou.ui.upload.AddSkuActivity;
import com.lt.wujishou.ui.upload.AddSkuAgtActivity;
import com.lt.wujishou.ui.upload.UploadGoodsAgtActivity;
import com.lt.wujishou.ui.upload.UploadGoodsCsActivity;
import com.lt.wujishou.ui.upload.UploadGoodsFullReduActivity;
import com.lt.wujishou.ui.upload.UploadGoodsGroup2Activity;
import com.lt.wujishou.ui.upload.UploadGoodsGroupActivity;
import com.lt.wujishou.ui.upload.UploadGoodsLimitActivity;
import com.lt.wujishou.ui.upload.UploadGoodsSendFullActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lt.wujishou.upload.UploadSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * J15: an item of each of the seven types is put up from its goods list ("add"), with two SKUs, and then
 * shows in that list's "waiting for review" tab.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadGoodsTest {
    private StubServer server;
    /** The goods list of the type, whose "add" opens the upload form. */
    private Activity list;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.signIn();
    }

    /** Opens the goods list of a type (as the Home tab does) and taps its "add". */
    private <T extends Activity> T openForm(Class<T> form, int type) {
        // The type extra selects which kind of goods the list shows, and with it which upload form
        // add starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class).putExtra("type", type);
        list = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        // Type 4 lists show the shop's full-reduction activity. Waiting for its text lets the list
        // finish loading before add is tapped.
        if (type == 4) {
            TestBackend.waitFor(() -> "满100减10".equals(text(list, R.id.tv_full_redu)));
        }
        // tv_post_goods is the list's "add" button.
        click(list.findViewById(R.id.tv_post_goods));
        // started asserts that add opened the expected form class before building it.
        return started(form);
    }

    /** The stored item of that name: asserts its type, that it waits for review, and that it has two SKUs. */
    private JsonObject stored(String name, int type) {
        // A linear scan by name where the first match wins, so each test uses a name not already
        // in the table.
        for (JsonElement e : server.table("goods")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("goodsName").getAsString().equals(name)) {
                assertEquals(type, row.get("wssubtype").getAsInt());
                assertEquals(0, row.get("state").getAsInt());
                assertEquals(2, row.getAsJsonArray("goodSkuList").size());
                // Checks that the district picked by pickSalesArea is stored under its code key in
                // salesArea.
                assertEquals("西湖区", row.getAsJsonObject("salesArea").get("330106").getAsString());
                return row;
            }
        }
        // Reached when no row has the name, meaning the submit never inserted it.
        throw new AssertionError(name + " not stored");
    }

    /** The list's "waiting for review" tab shows the item. */
    private void listShows(String name, int tab) {
        // The review tab's index differs by list: 2 on the goods lists, 1 on the consignment list.
        select(list, tab);
        TestBackend.waitFor(() -> shows(list.getWindow().getDecorView(), name));
    }

    /**
     * Gives unit price, original price and stock for each SKU. Tests whose SKU screens take other
     * fields call addSku directly.
     */
    private void twoSkus(Activity form, String price1, String price2) {
        addSku(form, AddSkuActivity.class, R.id.et_sku, "小份", R.id.et_unit_price, price1, R.id.et_orig_price, "39.9", R.id.et_inventory, "100");
        addSku(form, AddSkuActivity.class, R.id.et_sku, "大份", R.id.et_unit_price, price2, R.id.et_orig_price, "69.9", R.id.et_inventory, "50");
    }

    @Test
    public void wholesaleItemWithPriceTier() {
        UploadGoodsCsActivity form = openForm(UploadGoodsCsActivity.class, 0);
        fillCommon(form, "云南蓝莓");
        type(form, R.id.et_frist_num, "10");
        // The first price tier: from 10 units, 25.5 each.
        type(form, R.id.et_frist_price, "25.5");
        addSku(form, AddSkuActivity.class, R.id.et_sku, "125g", R.id.et_inventory, "100");
        addSku(form, AddSkuActivity.class, R.id.et_sku, "250g", R.id.et_inventory, "60");
        submit(form);
        JsonObject row = stored("云南蓝莓", 0);
        // 25.5 is stored as 2550, in hundredths, while the tier quantity 10 is stored as typed.
        assertEquals("2550", row.get("price1").getAsString());
        assertEquals("10", row.get("num1").getAsString());
        listShows("云南蓝莓", 2);
    }

    @Test
    public void fullReductionItemJoinsTheShopsActivity() {
        UploadGoodsFullReduActivity form = openForm(UploadGoodsFullReduActivity.class, 4);
        // The form loads the shop's activity itself, and submitting before it shows would send no
        // activity.
        TestBackend.waitFor(() -> text(form, R.id.tv_full_redu).contains("满100减10"));
        fillCommon(form, "海南荔枝");
        addSku(form, AddSkuActivity.class, R.id.et_sku, "小份", R.id.et_orig_price, "29.9", R.id.et_inventory, "100");
        addSku(form, AddSkuActivity.class, R.id.et_sku, "大份", R.id.et_orig_price, "49.9", R.id.et_inventory, "50");
        submit(form);
        JsonObject row = stored("海南荔枝", 4);
        // a5001 is the full-reduction activity shown as 满100减10, and the item joins it without the
        // seller choosing.
        assertEquals("a5001", row.get("actId").getAsString());
        // minprice is the lower SKU original price: 29.9 of 29.9 and 49.9, stored as 2990.
        assertEquals("2990", row.get("minprice").getAsString());
        listShows("海南荔枝", 2);
    }

    @Test
    public void fullGiftItem() {
        UploadGoodsSendFullActivity form = openForm(UploadGoodsSendFullActivity.class, 5);
        fillCommon(form, "烟台樱桃");
        // Tab 0 carries the type's own fields, and tab 1 the SKUs that addSku adds.
        select(form, 0);
        type(form, R.id.et_fullNum, "10");
        type(form, R.id.et_freeNum, "1");
        select(form, 1);
        addSku(form, AddSkuActivity.class, R.id.et_sku, "小份", R.id.et_orig_price, "29.9", R.id.et_inventory, "100");
        addSku(form, AddSkuActivity.class, R.id.et_sku, "大份", R.id.et_orig_price, "49.9", R.id.et_inventory, "50");
        submit(form);
        JsonObject row = stored("烟台樱桃", 5);
        assertEquals("10", row.get("fullNum").getAsString());
        assertEquals("1", row.get("freeNum").getAsString());
        listShows("烟台樱桃", 2);
    }

    @Test
    public void flashSaleItemWithItsPeriod() {
        UploadGoodsLimitActivity form = openForm(UploadGoodsLimitActivity.class, 6);
        fillCommon(form, "阳光玫瑰");
        select(form, 0);
        // The start is picked with the year wheel left as it is.
        pickTime(form, R.id.ll_start_time, 0);
        // The end is one year later, so the period is valid.
        pickTime(form, R.id.ll_end_time, 1);
        type(form, R.id.et_minBuyNum, "1");
        type(form, R.id.et_maxBuyNum, "5");
        select(form, 1);
        twoSkus(form, "19.9", "35.9");
        submit(form);
        JsonObject row = stored("阳光玫瑰", 6);
        // The end time depends on today's date, so it is compared with what the form shows rather
        // than a fixed string.
        assertEquals(text(form, R.id.tv_end_time), row.get("endTime").getAsString());
        assertEquals("5", row.get("maxbuynum").getAsString());
        listShows("阳光玫瑰", 2);
    }

    @Test
    public void groupBuyItem() {
        UploadGoodsGroupActivity form = openForm(UploadGoodsGroupActivity.class, 7);
        fillCommon(form, "新疆哈密瓜");
        select(form, 0);
        pickTime(form, R.id.ll_start_time, 0);
        pickTime(form, R.id.ll_end_time, 1);
        type(form, R.id.et_minbuynum, "1");
        // The target quantity 100 is within the two SKUs' total stock of 150.
        type(form, R.id.et_goNum, "100");
        select(form, 1);
        twoSkus(form, "19.9", "35.9");
        submit(form);
        assertEquals("100", stored("新疆哈密瓜", 7).get("goNum").getAsString());
        listShows("新疆哈密瓜", 2);
    }

    @Test
    public void twoPersonGroupItem() {
        UploadGoodsGroup2Activity form = openForm(UploadGoodsGroup2Activity.class, 8);
        fillCommon(form, "砀山酥梨");
        select(form, 0);
        type(form, R.id.et_minbuynum, "1");
        select(form, 1);
        addSku(form, AddSkuActivity.class, R.id.et_sku, "小份", R.id.et_unit_price, "9.9", R.id.et_orig_price, "12.9",
                R.id.et_inventory, "100", R.id.iv_sku_surface_plot, "");
        addSku(form, AddSkuActivity.class, R.id.et_sku, "大份", R.id.et_unit_price, "17.9", R.id.et_orig_price, "22.9",
                R.id.et_inventory, "50");
        submit(form);
        JsonObject sku = stored("砀山酥梨", 8).getAsJsonArray("goodSkuList").get(0).getAsJsonObject();
        // This type keeps the unit price as costprice: 9.9 becomes 990.
        assertEquals("990", sku.get("costprice").getAsString());
        // The picked file must have been uploaded, since the stored path points into the backend's
        // goods files.
        assertTrue(sku.get("goodSkuimgFile").getAsString().contains("/files/goods/"));
        listShows("砀山酥梨", 2);
        // The list prints prices with two decimals, so 9.9 and 12.9 show as 9.90 and 12.90.
        assertTrue(shows(list.getWindow().getDecorView(), "拼团价：9.90") && shows(list.getWindow().getDecorView(), "原价：12.90"));
    }

    @Test
    public void consignmentItemFromTheConsignmentList() {
        // The consignment list takes no type extra, and its add starts the consignment form.
        list = Robolectric.buildActivity(AgtListActivity.class).setup().get();
        click(list.findViewById(R.id.tv_post_goods));
        UploadGoodsAgtActivity form = started(UploadGoodsAgtActivity.class);
        fillCommon(form, "攀枝花枇杷");
        select(form, 0);
        // The share ratio is typed as a fraction between 0 and 1.
        type(form, R.id.et_agtratio, "0.1");
        // The end, sale-end and accounting times are one, one and two years on. This puts
        // accounting after the sale ends.
        pickTime(form, R.id.ll_endTtime, 1);
        pickTime(form, R.id.ll_saleeTime, 1);
        pickTime(form, R.id.ll_accteTime, 2);
        type(form, R.id.et_minbuynum, "1");
        select(form, 1);
        // Consignment SKUs use AddSkuAgtActivity, which asks for cost price, current price and a
        // goods code.
        addSku(form, AddSkuAgtActivity.class, R.id.et_sku, "小份", R.id.et_costprice, "20", R.id.et_curprice, "29.9",
                R.id.et_inventory, "100", R.id.et_goods_code, "6901234567892");
        addSku(form, AddSkuAgtActivity.class, R.id.et_sku, "大份", R.id.et_costprice, "35", R.id.et_curprice, "49.9",
                R.id.et_inventory, "50", R.id.et_goods_code, "6901234567893");
        submit(form);
        // The consignment form stores type 3.
        JsonObject row = stored("攀枝花枇杷", 3);
        // The fraction 0.1 is stored as 10.
        assertEquals("10", row.get("agtratio").getAsString());
        assertNotNull(row.get("actAcctetime").getAsString());
        listShows("攀枝花枇杷", 1);
        // The list shows the first SKU's cost price of 20 as the base price, with no decimals.
        assertTrue(shows(list.getWindow().getDecorView(), "底价:¥20"));
    }
}
