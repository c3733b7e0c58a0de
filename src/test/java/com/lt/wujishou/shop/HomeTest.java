/*
 * Checks the Home tab of MainActivity against a signed-in StubServer. openHome builds
 * MainActivity, finds the HomeFragment among its fragments and waits until the shop name has
 * arrived from the backend. One test then checks the user name and the balance and follows each
 * shop entry to its screen. The other test opens the share dialog and waits for the WeChat SDK's
 * log line.
 */
package com.lt.wujishou.shop;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.backend.StubServer;
import com.lt.wujishou.ui.activity.AdvertisingActivity;
import com.lt.wujishou.ui.activity.ClassifyActivity;
import com.lt.wujishou.ui.activity.MemberActivity;
import com.lt.wujishou.ui.main.HomeFragment;
import com.lt.wujishou.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static com.lt.wujishou.shop.ShopSteps.*;
import static org.junit.Assert.assertTrue;

/** The Home tab: user, shop and today's figures from the backend; its shop entries; sharing the shop. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private StubServer server;
    private MainActivity main;
    private View home;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.signIn();
    }

    private void openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // home takes the view of the HomeFragment; if none were attached, home would stay null and
        // the next line would throw.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HomeFragment) {
                home = tab.getView();
            }
        }
        TextView shopName = home.findViewById(R.id.shopName);
        // contentEquals is used because getText returns a CharSequence rather than a String.
        TestBackend.waitFor(() -> "星河鲜果店".contentEquals(shopName.getText()));
    }

    @Test
    public void homeShowsShopAndOpensShopScreens() {
        openHome();
        TestBackend.waitFor(() -> "王店长".equals(text(home.findViewById(R.id.title))));
        // endsWith lets the balance text carry a prefix; only the figure itself is checked.
        assertTrue(text(home.findViewById(R.id.tv_account_balance)).endsWith("1280.50"));
        click(home.findViewById(R.id.ll_advertising));
        // next only checks and builds the started screen, and main stays the same activity, so the
        // next entry can be tapped on the same home view.
        next(main, AdvertisingActivity.class);
        click(home.findViewById(R.id.ll_classify));
        next(main, ClassifyActivity.class);
        click(home.findViewById(R.id.ll_member));
        next(main, MemberActivity.class);
    }

    /** With no WeChat on the device the SDK refuses the request, which is the share's result. */
    @Test
    public void shareShopHandsLogoToWeChatSdk() {
        openHome();
        click(home.findViewById(R.id.iv_share));
        Dialog share = nextDialog(null);
        click(share.findViewById(R.id.tv_share));
        // The share's outcome is read from the SDK's own log tag, waiting for a line that starts
        // with the failed sendReq message.
        TestBackend.waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq failed")));
    }
}
