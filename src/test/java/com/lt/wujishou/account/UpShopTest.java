/*
 * Fills in and submits the application to open a shop on UpShopActivity, which setUp builds after
 * sign-in with the camera and storage permissions granted. Helpers split the work: fillInForm
 * types every field and enters the SMS code the backend recorded, pickTrade chooses an industry
 * from a popup list, and upload picks a gallery picture and waits until its upload finishes.
 * answerLater takes the address request so that LocationActivity can be driven and its result
 * handed back. The tests then check the stored shop row, including the order of the two ID card
 * images, and the prompts that block a submit.
 */
package com.lt.wujishou.account;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.backend.StubServer;
import com.lt.wujishou.ui.activity.LocationActivity;
import com.lt.wujishou.ui.activity.UpShopActivity;
import com.lt.wujishou.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.lt.wujishou.account.AccountSteps.answer;
import static com.lt.wujishou.account.AccountSteps.click;
import static com.lt.wujishou.account.AccountSteps.nextStarted;
import static com.lt.wujishou.account.AccountSteps.row;
import static com.lt.wujishou.account.AccountSteps.text;
import static com.lt.wujishou.account.AccountSteps.toast;
import static com.lt.wujishou.account.AccountSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4: the application to open a shop (UpShopActivity, which only WelcomeActivity.start with an unused flag opens). */
@RunWith(RobolectricTestRunner.class)
public class UpShopTest {
    private StubServer server;
    /**
     * The form under test, built anew for each test.
     */
    private Activity upShop;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.signIn();
        // the user allows the camera and storage the form asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        upShop = Robolectric.buildActivity(UpShopActivity.class).setup().get();
    }

    /** Picks a picture from the gallery for the view and waits until its upload is done. */
    private void upload(int view) {
        // Counting shopFiles rows before and after proves that exactly one upload reached the
        // backend per call.
        int before = server.table("shopFiles").size();
        click(upShop.findViewById(view));
        answer(upShop, Activity.RESULT_OK, AccountSteps.picture());
        // The latest dialog after answering is the upload's progress dialog; upload counts as
        // finished once it closes.
        Dialog progress = ShadowDialog.getLatestDialog();
        TestBackend.waitFor(() -> !progress.isShowing());
        assertEquals(before + 1, server.table("shopFiles").size());
    }

    private void fillInForm(String codeSuffix) {
        type(upShop, R.id.et_name, "赵子龙");
        type(upShop, R.id.et_id_card, "33010219900101123X");
        type(upShop, R.id.et_phone, "13900000007");
        click(upShop.findViewById(R.id.tv_get_code));
        // The smsCodes table starts empty for each test, so exactly one row means the code request
        // arrived.
        TestBackend.waitFor(() -> server.table("smsCodes").size() == 1);
        // A non-empty codeSuffix makes the typed code wrong.
        type(upShop, R.id.et_code, server.table("smsCodes").get(0).getAsJsonObject().get("code").getAsString() + codeSuffix);
        type(upShop, R.id.et_shop_name, "子龙果园");
        type(upShop, R.id.et_shop_phone, "0571-86661234");
        type(upShop, R.id.et_only_code, "91330102MA2B3C4D6F");
        // The street part; the stored detailAddr is the picked region followed by this text.
        type(upShop, R.id.et_address, "果园路 1 号");
        ((CheckBox) upShop.findViewById(R.id.chk_protocol)).setChecked(true);
    }

    @Test
    public void applicationWithPicturesAndAddressOpensShopUnderReview() {
        fillInForm("");
        pickTrade();
        // The second industry in the list shows as 休闲食品 and is stored as shopTypeId "2".
        assertEquals("休闲食品", text(upShop.getWindow().getDecorView(), R.id.tv_trade));

        click(upShop.findViewById(R.id.tv_address));
        // The address tap starts LocationActivity for a result; the request intent is kept so the
        // result can be handed back to upShop.
        Intent pick = answerLater();
        Activity location = Robolectric.buildActivity(LocationActivity.class, pick).setup().get();
        // Rows are picked as province 1, city 0 and town 0; with the fixture's regions this gives
        // 浙江省杭州市上城区 and townId 330102.
        click(row(location.findViewById(R.id.Province), 1));
        click(row(location.findViewById(R.id.City), 0));
        click(row(location.findViewById(R.id.Town), 0));
        // Hands LocationActivity's own result code and intent back to upShop, as the system would
        // when it finishes.
        shadowOf(upShop).receiveResult(pick, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        assertEquals("浙江省杭州市上城区", text(upShop.getWindow().getDecorView(), R.id.tv_address));

        // Both ID card sides, the logo and the ad picture must be uploaded before submitting.
        upload(R.id.iv_id_card_zheng);
        upload(R.id.iv_id_card_fan);
        upload(R.id.iv_logo);
        upload(R.id.iv_ad_img);
        click(upShop.findViewById(R.id.tv_register));
        toast("提交成功");
        // A successful submit starts MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        JsonObject account = server.find("accounts", "phone", AccountSteps.PHONE);
        JsonObject shop = server.find("shops", "id", account.get("shopId").getAsString());
        // The app's saved shop ID is switched to the new shop.
        assertEquals(shop.get("id").getAsString(), GlobalFun.getShopId());
        assertEquals("子龙果园", shop.get("shopName").getAsString());
        assertEquals("2", shop.get("shopTypeId").getAsString());
        assertEquals("330102", shop.get("townId").getAsString());
        assertEquals("浙江省杭州市上城区果园路 1 号", shop.get("detailAddr").getAsString());
        // A new shop is stored with check state "0".
        assertEquals("0", shop.get("shopCheckState").getAsString());
        // The two ID card pictures go to busiLicImg and the ad picture to shopImgs; the logo path
        // lies under files/shop/.
        JsonArray idCard = shop.getAsJsonArray("busiLicImg");
        assertEquals(2, idCard.size());
        assertEquals(1, shop.getAsJsonArray("shopImgs").size());
        assertTrue(shop.get("shopLogo1").getAsString().contains("files/shop/"));
    }

    @Test
    public void uploadingTheFrontAgainKeepsItBeforeTheBack() {
        fillInForm("");
        pickTrade();
        upload(R.id.iv_id_card_zheng);
        upload(R.id.iv_id_card_fan);
        // The name of the last shopFiles row is the back picture just uploaded.
        String back = server.table("shopFiles").get(server.table("shopFiles").size() - 1).getAsJsonObject().get("name").getAsString();
        // Uploading the front again after the back must replace the first entry rather than add a
        // third one.
        upload(R.id.iv_id_card_zheng);
        String front = server.table("shopFiles").get(server.table("shopFiles").size() - 1).getAsJsonObject().get("name").getAsString();
        click(upShop.findViewById(R.id.tv_register));
        toast("提交成功");

        JsonObject account = server.find("accounts", "phone", AccountSteps.PHONE);
        JsonArray idCard = server.find("shops", "id", account.get("shopId").getAsString()).getAsJsonArray("busiLicImg");
        assertEquals(2, idCard.size());
        // The stored entries carry a path before the file name, hence endsWith.
        assertTrue(idCard + " starts with the new front " + front, idCard.get(0).getAsString().endsWith(front));
        assertTrue(idCard + " ends with the back " + back, idCard.get(1).getAsString().endsWith(back));
    }

    /** Picks the second of the four industries the backend offers (休闲食品). */
    private void pickTrade() {
        click(upShop.findViewById(R.id.tv_trade));
        // The industries appear in a popup window whose content is the ListView.
        ListView trades = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The four entries come from the backend, so wait for them before clicking.
        TestBackend.waitFor(() -> trades.getAdapter().getCount() == 4);
        // Position 1 is the second item; the view argument may be null for this call.
        trades.performItemClick(null, 1, 1);
    }

    /** The request the screen started for a result, taken off the list of started screens. */
    private Intent answerLater() {
        TestBackend.waitFor(() -> shadowOf(upShop).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(upShop).getNextStartedActivityForResult().intent;
        // Clearing the application's started list keeps the location request out of the later
        // nextStarted check, which must see MainActivity.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return intent;
    }

    @Test
    public void emptyNameOrBackBeforeFrontShowsPromptAndSendsNothing() {
        // Tapping the back side before the front is refused with a prompt.
        click(upShop.findViewById(R.id.iv_id_card_fan));
        assertEquals("请先上传身份证正面照", ShadowToast.getTextOfLatestToast());
        fillInForm("");
        type(upShop, R.id.et_name, "");
        click(upShop.findViewById(R.id.tv_register));
        assertEquals("营业人姓名不能为空", ShadowToast.getTextOfLatestToast());
        // The shops table still has only the row it held before the test.
        assertEquals(1, server.table("shops").size());
    }
}
