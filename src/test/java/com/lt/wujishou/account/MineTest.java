/*
 * Covers the Mine tab and the older Mine page opened from the home tab. The tests check the shop
 * ID header and the awaiting-shipment counter against the backend's orders, the list screen that
 * counter opens, logout from both places with the session flags cleared, and clearing the cache
 * folder with the size label that shows. Each test builds its own MainActivity through mineTab or
 * directly, after a fresh backend and sign-in.
 */
package com.lt.wujishou.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.google.gson.JsonElement;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.backend.StubServer;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.ui.activity.MineActivity;
import com.lt.wujishou.ui.login.LoginActivity;
import com.lt.wujishou.ui.main.HomeFragment;
import com.lt.wujishou.ui.main.MainActivity;
import com.lt.wujishou.ui.order.tradition.OrderTraditionActivity;
import com.lt.wujishou.utils.SPStaticUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.lt.wujishou.account.AccountSteps.click;
import static com.lt.wujishou.account.AccountSteps.mineTab;
import static com.lt.wujishou.account.AccountSteps.next;
import static com.lt.wujishou.account.AccountSteps.nextStarted;
import static com.lt.wujishou.account.AccountSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J7 logout and J41 clearing the cache, on the Mine tab (and the older Mine page); the tab's shop header and counters. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.signIn();
    }

    @Test
    public void mineTabShowsShopAndOrderCountersThatOpenTheirList() {
        View tab = mineTab();
        // Only the last six characters of the shop ID are shown; an ID ending in 123456 shows
        // "店铺ID:123456".
        String shopId = GlobalFun.getShopId();
        assertEquals("店铺ID:" + shopId.substring(shopId.length() - 6), text(tab, R.id.tv_mine_shop_id));
        // Counts this shop's orders in state 2, the same value the counter's list intent carries
        // as type.
        int waiting = 0;
        for (JsonElement e : server.table("orders")) {
            if (e.getAsJsonObject().get("state").getAsInt() == 2 && e.getAsJsonObject().get("shopId").getAsString().equals(shopId)) {
                waiting++;
            }
        }
        // Copied into an effectively final local for the lambda; the counter fills in after the
        // backend replies.
        int expected = waiting;
        TestBackend.waitFor(() -> String.valueOf(expected).equals(text(tab, R.id.tv_wait_shipments_num)));
        click(tab.findViewById(R.id.tv_wait_shipments));
        Intent list = nextStarted();
        assertEquals(OrderTraditionActivity.class.getName(), list.getComponent().getClassName());
        // The list opens filtered with type 2.
        assertEquals(2, list.getIntExtra("type", -1));
    }

    @Test
    public void logoutFromMineTabReturnsToLoginWithSessionCleared() {
        click(mineTab().findViewById(R.id.tv_logout));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Logout clears the login flag and empties the token.
        assertFalse(SPStaticUtils.getBoolean(Constants.IS_LOGIN));
        assertEquals("", SPStaticUtils.getString(Constants.token));
    }

    @Test
    public void logoutFromMinePageOfHomeTab() {
        // No tab is selected, so the home tab's fragment is used as first shown; home stays null
        // if no HomeFragment is attached.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = f.getView();
            }
        }
        // The icon on the home tab opens MineActivity, which loads the same shop header.
        click(home.findViewById(R.id.iv_icon));
        MineActivity mine = next(MineActivity.class);
        TestBackend.waitFor(() -> "星河鲜果店".equals(text(mine.getWindow().getDecorView(), R.id.tv_mine_shop_name)));
        click(mine.findViewById(R.id.tv_logout));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(SPStaticUtils.getBoolean(Constants.IS_LOGIN));
        // The page finishes itself when logging out.
        assertTrue(mine.isFinishing());
    }

    @Test
    public void clearingCacheEmptiesCacheFolderAndShowsNewSize() throws IOException {
        // The file is written before mineTab builds the tab, because the tab reads the cache size
        // when it is set up.
        File cached = new File(GlobalFun.sCachePath, "report.xls");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 4096 zero bytes are 4096 / 1024 = 4 KB, shown with two decimals as "4.00KB".
            out.write(new byte[4096]);
        }
        View tab = mineTab();
        assertEquals("4.00KB", text(tab, R.id.tv_cache));
        click(tab.findViewById(R.id.ll_clear_cache));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog's positive button deletes the folder's files and refreshes the
        // label.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(cached.exists());
        // An empty cache shows "0K", a different format from non-empty sizes.
        assertEquals("0K", text(tab, R.id.tv_cache));
    }
}
