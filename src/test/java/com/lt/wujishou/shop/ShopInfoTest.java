/*
 * Robolectric tests of the account screens against the stub backend, with an account signed in and
 * AccountActivity opened before each test. Each test taps an entry and takes the activity started
 * from it. shopInfo opens UpChangeShopActivity and waits for the shop name, so the screen's fields
 * are loaded before any edit. The tests cover business info with a masked ID card, saving a new
 * logo, description and business note, and the refusal shown when the shop is stopped.
 */
package com.lt.wujishou.shop;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.backend.StubServer;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.ui.activity.AccountActivity;
import com.lt.wujishou.ui.activity.BusinessInfoActivity;
import com.lt.wujishou.ui.activity.UpChangeShopActivity;
import com.lt.wujishou.utils.SPStaticUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

import static com.lt.wujishou.shop.ShopSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Account management: the owner's business info, the shop's profile, logo, description and business note. */
@RunWith(RobolectricTestRunner.class)
public class ShopInfoTest {
    private StubServer server;
    private AccountActivity account;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.signIn();
        account = Robolectric.buildActivity(AccountActivity.class).setup().get();
    }

    private UpChangeShopActivity shopInfo() {
        click(account.findViewById(R.id.fl_manufacturers_info));
        UpChangeShopActivity screen = next(account, UpChangeShopActivity.class).get();
        TestBackend.waitFor(() -> "星河鲜果店".equals(text(screen.findViewById(R.id.tv_shop_name))));
        return screen;
    }

    @Test
    public void businessInfoShowsOwnerWithMaskedIdCard() {
        click(account.findViewById(R.id.fl_business_info));
        BusinessInfoActivity screen = next(account, BusinessInfoActivity.class).get();
        TestBackend.waitFor(() -> "王小明".equals(text(screen.findViewById(R.id.tv_business))));
        assertEquals("13800000001", text(screen.findViewById(R.id.tv_phone)));
        // Only the first three and last four digits of the ID card are shown.
        assertEquals("330***********1234", text(screen.findViewById(R.id.tv_idCard)));
    }

    @Test
    public void newLogoDescriptionAndNoteAreSaved() throws Exception {
        UpChangeShopActivity screen = shopInfo();
        assertEquals("产地直采的当季鲜果", text(screen.findViewById(R.id.et_describe)));
        // The stored logo and the file count are taken before picking, so the test can tell what
        // the upload alone changes.
        String before = SPStaticUtils.getString(Constants.SHOP_IMG);
        int files = server.table("shopFiles").size();
        click(screen.findViewById(R.id.iv_shop_img));
        // Answers the picker with RESULT_OK and a picture URI, just as a picker result would come
        // back.
        answer(screen, Activity.RESULT_OK, new Intent().setData(picture()));
        // The upload adds exactly one row to shopFiles.
        TestBackend.waitFor(() -> server.table("shopFiles").size() == files + 1);
        TestBackend.settle();
        // Uploading alone leaves the stored SHOP_IMG unchanged; only saving the form updates it.
        assertEquals(before, SPStaticUtils.getString(Constants.SHOP_IMG));
        type(screen, R.id.et_describe, "山东烟台直发");
        type(screen, R.id.et_business_note, "周一店休");
        click(screen.findViewById(R.id.tv_change_info));
        toast("修改成功");
        JsonObject shop = server.find("shops", "id", "s20010001");
        // After saving, the stored SHOP_IMG and the shop row's shopLogo1 are the same URL, under
        // /files/shop/.
        assertEquals(SPStaticUtils.getString(Constants.SHOP_IMG), shop.get("shopLogo1").getAsString());
        assertTrue(SPStaticUtils.getString(Constants.SHOP_IMG).contains("/files/shop/"));
        assertEquals("山东烟台直发", shop.get("shopDesc").getAsString());
        assertEquals("周一店休", shop.get("remarks").getAsString());
        try (InputStream logo = new URL(shop.get("shopLogo1").getAsString()).openStream()) {
            // 0x89 is the first byte of the PNG signature, so the stored URL serves the uploaded
            // picture.
            assertEquals(0x89, logo.read());
        }
        // The screen reloads and shows the saved note.
        TestBackend.waitFor(() -> "周一店休".equals(text(screen.findViewById(R.id.et_business_note))));
    }

    @Test
    public void stoppedShopCannotChangeInfo() {
        // SHOP_STATE 0 marks the shop as stopped. The save must then be refused with a toast, and
        // the backend row must keep its old description.
        SPStaticUtils.put(Constants.SHOP_STATE, 0);
        UpChangeShopActivity screen = shopInfo();
        type(screen, R.id.et_describe, "山东烟台直发");
        click(screen.findViewById(R.id.tv_change_info));
        assertEquals("店铺停用状态下,您无权进行此操作", ShadowToast.getTextOfLatestToast());
        assertEquals("产地直采的当季鲜果", server.find("shops", "id", "s20010001").get("shopDesc").getAsString());
    }
}
