/*
 * Checks the upload forms' own validation and the backend's refusals. Forms are built directly,
 * without a goods list, and refused taps submit. It then waits for the expected toast, asserts the
 * form is still open and that the goods table has the row count taken in setUp. flashSaleForm and
 * groupForm fill a form up to the field under test, so each test shows which check fires next.
 * addType drives the attribute dialogs, advancing looper time so taps are not dropped as fast
 * clicks.
 */
package com.lt.wujishou.upload;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.backend.StubServer;
import com.lt.wujishou.ui.upload.AddSkuActivity;
import com.lt.wujishou.ui.upload.UploadGoodsAgtActivity;
import com.lt.wujishou.ui.upload.UploadGoodsCsActivity;
import com.lt.wujishou.ui.upload.UploadGoodsGroupActivity;
import com.lt.wujishou.ui.upload.UploadGoodsLimitActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.lt.wujishou.upload.UploadSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The checks of the upload forms, and what the seller sees when the backend refuses. */
@RunWith(RobolectricTestRunner.class)
public class UploadRulesTest {
    private StubServer server;
    private int goods;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.signIn();
        // The row count before the test, which refused compares against to prove nothing was
        // inserted.
        goods = server.table("goods").size();
    }

    private <T extends Activity> T form(Class<T> type) {
        // Built with no intent extras, unlike the forms reached from a list or a detail screen.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Submits, expects the prompt, and that the form stayed open and nothing was stored. */
    private void refused(Activity form, String prompt) {
        click(form.findViewById(R.id.tv_right));
        // The waiting covers both cases: prompts shown at once by the form, and prompts that come
        // back from the backend.
        TestBackend.waitFor(() -> prompt.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertEquals(goods, server.table("goods").size());
    }

    @Test
    public void emptyFormShowsTheFirstPromptAndSendsNothing() {
        // On an empty form the name check fires first, so its prompt is the one shown.
        refused(form(UploadGoodsLimitActivity.class), "商品名称不能为空");
    }

    @Test
    public void wholesaleTiersMustStartHigherEachTime() {
        UploadGoodsCsActivity form = form(UploadGoodsCsActivity.class);
        type(form, R.id.et_frist_num, "10");
        type(form, R.id.et_frist_price, "25");
        // fl_add_range reveals the second tier. Starting it at 10, the same as the first, breaks
        // the rule that each tier starts higher.
        click(form.findViewById(R.id.fl_add_range));
        type(form, R.id.et_second_num, "10");
        type(form, R.id.et_second_price, "20");
        refused(form, "批发区间起步量设置数值必须为从小到大，不能相等");
    }

    @Test
    public void consignmentRatioMustLieBetweenZeroAndOne() {
        UploadGoodsAgtActivity form = form(UploadGoodsAgtActivity.class);
        // 1.5 lies outside the open range from 0 to 1.
        type(form, R.id.et_agtratio, "1.5");
        refused(form, "代销比例分成必须大于0并且小于1");
    }

    @Test
    public void skuWithoutItsPriceIsNotReturned() {
        // Type 3 and isAdd true open the SKU screen for adding a consignment-type SKU.
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), AddSkuActivity.class)
                .putExtra("type", 3).putExtra("isAdd", true);
        AddSkuActivity sku = Robolectric.buildActivity(AddSkuActivity.class, intent).setup().get();
        type(sku, R.id.et_sku, "小份");
        type(sku, R.id.et_inventory, "10");
        click(sku.findViewById(R.id.tv_add_sku));
        // The activity price is missing, so the screen only toasts.
        assertEquals("活动价不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(sku.isFinishing());
        // With no result intent set, a form would receive nothing for this SKU.
        assertNull(shadowOf(sku).getResultIntent());
    }

    @Test
    public void attributeTypeIsAddedFromTheFormAndATakenNameIsRefused() {
        UploadGoodsCsActivity form = form(UploadGoodsCsActivity.class);
        addType(form, "时令鲜果");
        TestBackend.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // the picker opens again with the new type first (seq 0)
        Dialog picker = ShadowDialog.getLatestDialog();
        // Comparing against the dialog held before tells the reopened picker from the one that was
        // showing.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != picker);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals("时令鲜果", text(form, R.id.tv_goods_classify));
        // The new type reached the backend's goodsTypes table, not just the picker.
        assertNotNull(server.find("goodsTypes", "name", "时令鲜果"));

        // 水果 is a type that already exists, so the backend refuses it.
        addType(form, "水果");
        TestBackend.waitFor(() -> "该属性已存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Opens the attribute picker, taps "add" and saves the name with sequence 0, a second or more after the
     * last tap, as a seller does (isFastClick drops a tap within a second of the last one).
     */
    private void addType(Activity form, String name) {
        // Advances the looper clock two seconds so the fast-click guard accepts the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog before = ShadowDialog.getLatestDialog();
        click(form.findViewById(R.id.ll_goods_classify));
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        // tv_add_classify in the picker opens the dialog for naming a new type.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_classify).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) add.findViewById(R.id.edit_classify_name)).setText(name);
        ((android.widget.EditText) add.findViewById(R.id.edit_classify_seq)).setText("0");
        // The same two-second advance, since the add tap came less than a second ago.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        add.findViewById(R.id.tv_ok).performClick();
    }

    /** A flash-sale form filled up to its minimum quantity, ending endDay days after its start. */
    private UploadGoodsLimitActivity flashSaleForm(int endDay) {
        UploadGoodsLimitActivity form = form(UploadGoodsLimitActivity.class);
        fillCommon(form, "阳光玫瑰");
        // A single SKU with stock 10.
        addSku(form, AddSkuActivity.class, R.id.et_sku, "小份", R.id.et_unit_price, "19.9", R.id.et_orig_price, "29.9", R.id.et_inventory, "10");
        select(form, 0);
        pickTime(form, R.id.ll_start_time, 0);
        // endDay is passed to pickTime as the number of turns of the year wheel. With 0, the end
        // is picked just as the start was.
        pickTime(form, R.id.ll_end_time, endDay);
        type(form, R.id.et_minBuyNum, "1");
        return form;
    }

    /** A group-buy form filled up to its minimum quantity; the target is left to the test. */
    private UploadGoodsGroupActivity groupForm() {
        UploadGoodsGroupActivity form = form(UploadGoodsGroupActivity.class);
        fillCommon(form, "新疆哈密瓜");
        // The SKU's stock of 10 is the total that the group-buy target is checked against.
        addSku(form, AddSkuActivity.class, R.id.et_sku, "小份", R.id.et_unit_price, "19.9", R.id.et_orig_price, "29.9", R.id.et_inventory, "10");
        select(form, 0);
        pickTime(form, R.id.ll_start_time, 0);
        pickTime(form, R.id.ll_end_time, 1);
        type(form, R.id.et_minbuynum, "1");
        return form;
    }

    @Test
    public void flashSaleEndingAtItsStartIsRefusedByTheBackend() {
        UploadGoodsLimitActivity form = flashSaleForm(0);
        type(form, R.id.et_maxBuyNum, "5");
        // The form's own checks pass, and the refusal is the backend's.
        refused(form, "结束时间必须晚于开始时间");
    }

    @Test
    public void groupTargetMayNotExceedTheStock() {
        UploadGoodsGroupActivity form = groupForm();
        // A target of 11 exceeds the single SKU's stock of 10.
        type(form, R.id.et_goNum, "11");
        refused(form, "目标量不能大于总库存");
    }

    @Test
    public void groupTargetMustBeFilled() {
        UploadGoodsGroupActivity form = groupForm();
        // Everything else is filled, so the empty target is the check that fires.
        refused(form, "目标量不能为空");
    }

    @Test
    public void newFirstPlatformClassNeedsItsOwnSecond() {
        UploadGoodsCsActivity form = form(UploadGoodsCsActivity.class);
        fillCommon(form, "云南蓝莓");
        type(form, R.id.et_frist_num, "10");
        type(form, R.id.et_frist_price, "25.5");
        addSku(form, AddSkuActivity.class, R.id.et_sku, "125g", R.id.et_inventory, "100");
        // the first level is changed to 粮油副食 after 生鲜水果 / 苹果 was picked
        Dialog before = ShadowDialog.getLatestDialog();
        click(form.findViewById(R.id.ll_first_classify));
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        Dialog picker = ShadowDialog.getLatestDialog();
        View wheel = picker.findViewById(R.id.wheel_picker);
        // The wheel's row is taken as 40dp tall. Dragging up by that height from the second row to
        // the first moves the selection one entry on, from 生鲜水果 to 粮油副食.
        float item = 40 * wheel.getResources().getDisplayMetrics().density;
        // The down, move and up events are 10 ms apart, so the drag is read as a slow scroll.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 2 * item, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, item, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, item, 0));
        picker.findViewById(R.id.tv_ok).performClick();
        assertEquals("粮油副食", text(form, R.id.tv_first_classify));
        // The second class picked earlier belongs to the old first class, so submit asks for a
        // fresh pair.
        refused(form, "需要选择平台一二级分类");
    }

    @Test
    public void clearedFreightIsSentAsZeroAfterARefusal() {
        UploadGoodsLimitActivity form = flashSaleForm(1);
        // Start and increment freight of 5 and 8 are typed before the refused submit.
        type(form, R.id.et_startFreight, "5");
        type(form, R.id.et_incFreight, "8");
        refused(form, "限购量不能为空");
        // Clearing both fields after the refusal checks that the values typed before are not
        // reused.
        type(form, R.id.et_startFreight, "");
        type(form, R.id.et_incFreight, "");
        type(form, R.id.et_maxBuyNum, "5");
        // Without this the submit tap falls within a second of refused's tap and is ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // isFastClick drops a second tap within a second
        submit(form);
        JsonObject row = server.find("goods", "goodsName", "阳光玫瑰");
        // Empty freight fields are sent as 0, not as the 5 and 8 typed before the refusal.
        assertEquals("0", row.get("startFreight").getAsString());
        assertEquals("0", row.get("incFreight").getAsString());
    }
}
