/*
 * Drives the shop's carousel-ad screens through Robolectric against a StubServer that is started
 * fresh for each test, then checks both the UI and the server's ads table. setUp signs in, opens
 * AdvertisingActivity and waits until its list shows the two seeded ads, so every test starts from
 * that state. addForm and linkGoods chain screens by taking the Intent that a screen started and
 * building the next activity from it. linkGoods also feeds the search screen's result back into
 * the form by hand. Server rows read with table and find show what each tap actually sent.
 */
package com.lt.wujishou.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.backend.StubServer;
import com.lt.wujishou.ui.activity.AdvertisingActivity;
import com.lt.wujishou.ui.activity.AdvertisingAddActivity;
import com.lt.wujishou.ui.search.GoodsSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

import static com.lt.wujishou.shop.ShopSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop's home carousel ads: list, add (image and linked goods), edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisingTest {
    private StubServer server;
    /**
     * The controller is kept, not just the activity, so addAdLinkedToGoods can pause and resume
     * the list screen to make it reload.
     */
    private ActivityController<AdvertisingActivity> ads;
    private RecyclerView list;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.signIn();
        ads = Robolectric.buildActivity(AdvertisingActivity.class).setup();
        list = ads.get().findViewById(R.id.recyclerView);
        // The other tests measure their counts from these two seeded rows: three after an add, one
        // after a delete.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    private AdvertisingAddActivity addForm() {
        click(ads.get().findViewById(R.id.tv_add));
        // next asserts that the started Intent targets AdvertisingAddActivity before it builds the
        // form from that Intent.
        return next(ads.get(), AdvertisingAddActivity.class).get();
    }

    /** Picks a goods item in the search screen that tv_link opens, found by a word of its name. */
    private void linkGoods(Activity form, String word) {
        click(form.findViewById(R.id.tv_link));
        // Robolectric records the request instead of starting the search screen, so its Intent is
        // used both to build GoodsSearchActivity and to address the result later.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(GoodsSearchActivity.class.getName(), request.intent.getComponent().getClassName());
        GoodsSearchActivity search = Robolectric.buildActivity(GoodsSearchActivity.class, request.intent).setup().get();
        RecyclerView found = search.findViewById(R.id.recyclerView);
        // Waiting for more than one row first proves the unfiltered list has loaded, so the later
        // count of one really comes from the search.
        TestBackend.waitFor(() -> found.getAdapter().getItemCount() > 1);
        type(search, R.id.et_search, word);
        click(search.findViewById(R.id.tv_search));
        TestBackend.waitFor(() -> found.getAdapter().getItemCount() == 1);
        click(row(found, 0).findViewById(R.id.tv_choose));
        // Passes the search screen's result code and Intent to the form's onActivityResult, as the
        // system would on return.
        shadowOf(form).receiveResult(request.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    @Test
    public void addAdLinkedToGoods() throws Exception {
        AdvertisingAddActivity form = addForm();
        type(form, R.id.tv_advertising_seq, "3");
        click(form.findViewById(R.id.iv_add_picture));
        answer(form, Activity.RESULT_OK, new Intent().setData(picture()));
        // The picked picture reaches the server asynchronously; waiting for shopFiles to hold four
        // rows ensures the image is there before the form is submitted.
        TestBackend.waitFor(() -> server.table("shopFiles").size() == 4);
        linkGoods(form, "草莓");
        assertEquals("丹东草莓", text(form.findViewById(R.id.tv_link)));
        click(form.findViewById(R.id.tv_add_advertising));
        toast("新增成功");
        assertTrue(form.isFinishing());

        JsonArray rows = server.table("ads");
        // The last row of ads is read as the one just added.
        JsonObject ad = rows.get(rows.size() - 1).getAsJsonObject();
        // urltype 0 goes with a goods link whose urlvalue is that goods' goodsId; editAdIntoNotice
        // shows type 2 carrying notice text instead.
        assertEquals(0, ad.get("urltype").getAsInt());
        assertEquals(server.find("goods", "goodsName", "丹东草莓").get("goodsId"), ad.get("urlvalue"));
        assertEquals("3", ad.get("seq").getAsString());
        // Fetches the stored img URL from the stub server and compares its first byte with the PNG
        // that picture() wrote, showing the real file was uploaded.
        try (InputStream image = new URL(ad.get("img").getAsString()).openStream()) {
            assertEquals(0x89, image.read());
        }
        // Pausing and resuming makes the list refetch, and the new ad takes it from two rows to
        // three.
        ads.pause().resume();
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void editAdIntoNotice() {
        click(row(list, 0));
        AdvertisingAddActivity form = next(ads.get(), AdvertisingAddActivity.class).get();
        assertEquals("红富士苹果", text(form.findViewById(R.id.tv_link)));
        click(form.findViewById(R.id.tv_advertising_type));
        // The type selector is a popup list; picking position 1 leads the server to store urltype
        // 2 with the notice text as urlvalue.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, 1, 1);
        type(form, R.id.et_notice, "周末满百减十");
        click(form.findViewById(R.id.tv_add_advertising));
        toast("修改成功");
        // ad501 is the ad in the row that was opened above.
        JsonObject ad = server.find("ads", "id", "ad501");
        assertEquals(2, ad.get("urltype").getAsInt());
        assertEquals("周末满百减十", ad.get("urlvalue").getAsString());
    }

    @Test
    public void deleteAd() {
        // A long press on the second row asks for confirmation; after the positive button the list
        // drops to one row and ad502 is gone from the server.
        row(list, 1).performLongClick();
        ((AlertDialog) nextDialog(null)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertNull(server.find("ads", "id", "ad502"));
    }

    @Test
    public void emptySeqShowsPromptAndMissingImageShowsBackendMessage() {
        AdvertisingAddActivity form = addForm();
        click(form.findViewById(R.id.tv_add_advertising));
        assertEquals("序号不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_advertising_seq, "3");
        linkGoods(form, "草莓");
        click(form.findViewById(R.id.tv_add_advertising));
        // With seq and goods filled but no picture, the request reaches the backend, whose message
        // becomes the toast; ads still holds only its two seeded rows.
        toast("请上传广告图片");
        assertEquals(2, server.table("ads").size());
    }
}
