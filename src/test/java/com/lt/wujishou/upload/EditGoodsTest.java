/*
 * Runs three edit journeys against the stub backend. Each test opens a detail screen for a stored
 * goods id and waits until the item's name shows. It then taps edit and builds the upload form
 * from the intent the detail screen started. After submitting, backTo replays the form's result
 * into the detail screen, which must then show the changed value, and the stored row is read back
 * from StubServer. edit records its request in editRequest, so backTo must follow the edit call it
 * belongs to.
 */
package com.lt.wujishou.upload;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.backend.StubServer;
import com.lt.wujishou.ui.detail.DetailAgtActivity;
import com.lt.wujishou.ui.detail.DetailCsActivity;
import com.lt.wujishou.ui.detail.DetailLimitActivity;
import com.lt.wujishou.ui.upload.AddSkuActivity;
import com.lt.wujishou.ui.upload.UploadGoodsAgtActivity;
import com.lt.wujishou.ui.upload.UploadGoodsCsActivity;
import com.lt.wujishou.ui.upload.UploadGoodsLimitActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static com.lt.wujishou.upload.UploadSteps.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J15: an item opened from its detail screen is edited there, and the detail screen then shows the change. */
@RunWith(RobolectricTestRunner.class)
public class EditGoodsTest {
    /**
     * Kept so tests can read the goods table directly once the form has submitted.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.signIn();
    }

    private Activity detail(Class<? extends Activity> screen, String goodsId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("goodsId", goodsId);
        // setup() runs the detail screen through create, start and resume, so its load of the item
        // has begun by the time get() returns.
        Activity detail = Robolectric.buildActivity(screen, intent).setup().get();
        // Returning only once the loaded name is on screen means the later edit tap acts on a
        // filled detail screen, not an empty one.
        TestBackend.waitFor(() -> shows(detail.getWindow().getDecorView(), name));
        return detail;
    }

    /** Taps the detail screen's edit button and shows the upload form it opens with the item. */
    private <T extends Activity> T edit(Activity detail, Class<T> form) {
        // tv_right is the edit button on these detail screens, and it starts the form for a
        // result.
        click(detail.findViewById(R.id.tv_right));
        ShadowActivity.IntentForResult request = shadowOf(detail).getNextStartedActivityForResult();
        // Fails early if the detail screen opened a different form than the one the caller expects
        // for this item.
        assertEquals(form.getName(), request.intent.getComponent().getClassName());
        // Stored so backTo can hand the result back with the same request intent.
        editRequest = request;
        return Robolectric.buildActivity(form, request.intent).setup().get();
    }

    private ShadowActivity.IntentForResult editRequest;

    /** The form, closed after saving, hands its result back to the detail screen. */
    private void backTo(Activity detail, Activity form) {
        // Without this step the detail screen never learns the form closed, and the later waits
        // for the new values would time out.
        shadowOf(detail).receiveResult(editRequest.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    @Test
    public void rejectedItemIsFullyEditedAndGoesBackToReview() {
        // g3004 is the rejected item the test name refers to, and its name must load before
        // editing.
        Activity detail = detail(DetailCsActivity.class, "g3004", "进口车厘子");
        UploadGoodsCsActivity form = edit(detail, UploadGoodsCsActivity.class);
        // The form opens filled with the stored item, not blank.
        assertEquals("进口车厘子", text(form, R.id.et_goods_name));
        type(form, R.id.et_goods_name, "智利车厘子");
        // The price is typed in yuan, and the row below is expected to hold 11800, which is
        // hundredths of a yuan.
        type(form, R.id.et_frist_price, "118");
        submit(form);
        backTo(detail, form);
        TestBackend.waitFor(() -> shows(detail.getWindow().getDecorView(), "智利车厘子"));
        JsonObject row = server.find("goods", "goodsId", "g3004");
        assertEquals("11800", row.get("price1").getAsString());
        // State 0 is waiting for review, so a full edit of a rejected item is sent back to review.
        assertEquals(0, row.get("state").getAsInt());
    }

    @Test
    public void approvedItemOffTheShelfHasOnlyItsSkuEdited() {
        Activity detail = detail(DetailLimitActivity.class, "g3008", "阳光玫瑰葡萄");
        UploadGoodsLimitActivity form = edit(detail, UploadGoodsLimitActivity.class);
        // Tab 1 holds the SKU list, and no other field of this item is touched.
        select(form, 1);
        // Tapping the first SKU row starts AddSkuActivity for a result, already filled with that
        // SKU.
        clickRow(form.findViewById(R.id.recycler_sku), 0);
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        Activity sku = Robolectric.buildActivity(AddSkuActivity.class, request.intent).setup().get();
        assertEquals("2串装", text(sku, R.id.et_sku));
        type(sku, R.id.et_inventory, "80");
        click(sku.findViewById(R.id.tv_add_sku));
        // The SKU screen's result goes to the form, not to the detail screen. That is the form's
        // own request.
        shadowOf(form).receiveResult(request.intent, shadowOf(sku).getResultCode(), shadowOf(sku).getResultIntent());
        submit(form);
        backTo(detail, form);
        JsonObject row = server.find("goods", "goodsId", "g3008");
        assertEquals(80, row.getAsJsonArray("goodSkuList").get(0).getAsJsonObject().get("goodSkunum").getAsInt());
        // State stays 2 rather than 0, so an SKU-only edit does not send the item back to review.
        assertEquals(2, row.get("state").getAsInt());
        TestBackend.waitFor(() -> shows(detail.getWindow().getDecorView(), "80"));
    }

    @Test
    public void pendingConsignmentIsSavedWithItsLoadedTimes() {
        Activity detail = detail(DetailAgtActivity.class, "g3013", "百香果");
        // This detail screen edits through tv_two_right and starts the form with startActivity, so
        // there is no result to hand back.
        click(detail.findViewById(R.id.tv_two_right));
        UploadGoodsAgtActivity form = started(UploadGoodsAgtActivity.class);
        // The form shows the accounting time loaded from the item.
        assertEquals("2031-01-15 23:59:59", text(form, R.id.et_accteTime));
        submit(form);
        JsonObject row = server.find("goods", "goodsId", "g3013");
        // Submitting without touching the pickers must keep both stored times exactly as they were
        // loaded.
        assertEquals("2030-12-31 23:59:59", row.get("actSaleetime").getAsString());
        assertEquals("2031-01-15 23:59:59", row.get("actAcctetime").getAsString());
    }
}
