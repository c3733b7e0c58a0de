/*
 * Checks the forced-offline path. The seller's account record on the test backend gets an
 * offlineToken, so opening the Message tab draws answers that start OfflineDialogActivity. The
 * test builds that activity from the captured intent, taps the dialog's positive button and
 * follows the started screens until LoginActivity. It ends by checking that the stored login flag
 * and token were cleared.
 */
package com.lt.wujishou.messages;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.ui.login.LoginActivity;
import com.lt.wujishou.ui.login.OfflineDialogActivity;
import com.lt.wujishou.ui.main.MainActivity;
import com.lt.wujishou.utils.SPStaticUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J2, forced offline: an answer with zjstate 1 (the account logged in elsewhere) leads to the offline notice, then to login. */
@RunWith(RobolectricTestRunner.class)
public class ForcedOfflineTest {

    @Test
    public void aSessionLoggedInElsewhereIsSentBackToLogin() {
        MessageScreens.start();
        // Must come after start, which resets the backend; the token on the seller's row makes the
        // backend answer with the offline state.
        MessageScreens.server.find("accounts", "userId", MessageScreens.SELLER).addProperty("offlineToken", "test-token");
        MessageScreens.messageTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        Intent notice = MessageScreens.nextStarted();
        assertEquals(OfflineDialogActivity.class.getName(), notice.getComponent().getClassName());

        // Only building the activity from the captured intent shows the dialog; the start intent
        // alone does not.
        Robolectric.buildActivity(OfflineDialogActivity.class, notice).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // every call answered with zjstate 1 opens the notice once more; login follows the tap
        String next;
        // Several requests may each start the notice again, so the loop skips any number of them;
        // if login never starts, nextStarted's wait ends the test.
        do {
            next = MessageScreens.nextStarted().getComponent().getClassName();
        } while (next.equals(OfflineDialogActivity.class.getName()));
        assertEquals(LoginActivity.class.getName(), next);
        assertFalse(SPStaticUtils.getBoolean(Constants.IS_LOGIN));
        // The token must be stored as an empty string, not only the login flag turned off.
        assertEquals("", SPStaticUtils.getString(Constants.token));
    }
}
