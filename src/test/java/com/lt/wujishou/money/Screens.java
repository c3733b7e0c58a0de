/*
 * Holds the static steps the money tests share: presetting the payment password on the backend and
 * in GlobalFun, tapping views and running the main looper, waiting for list rows and laying them
 * out, and taking the next started screen. pickFirst runs a start-for-result round trip by hand,
 * building the list screen from the captured intent and delivering its result back to the host.
 * enterPayPassword drives the keypad of the latest dialog. lastSmsCode reads the newest code the
 * backend stored.
 */
package com.lt.wujishou.money;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.backend.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Steps the money screens share: the payment password, the keypad, account lists. */
final class Screens {
    static final String PAY_PASSWORD = "123123";

    /** A payment password already set, as the Home tab learns from the user info. */
    static void payPasswordSet(StubServer server) {
        // Must run before any screen that reads the flag is built; 1 marks a password as already
        // set.
        JsonObject account = server.find("accounts", "phone", "13800000001");
        account.addProperty("tpassword", PAY_PASSWORD);
        account.addProperty("transactionpd", "0");
        GlobalFun.setIsPaymentCode(1);
    }

    static Intent nextStarted() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        TestBackend.waitFor(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    /** Taps the withdrawal screen's tab and returns the view of its fragment. */
    static View tab(AppCompatActivity deposit, int index, Class<? extends Fragment> type) {
        ((TabLayout) deposit.findViewById(R.id.tabLayout)).getTabAt(index).select();
        // Idle lets the selected tab's fragment attach before the search; the first fragment of
        // the type wins.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : deposit.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Taps a view and runs the main looper, which also lets ButterKnife's debouncing listener
     * take taps again.
     */
    static void click(View view) {
        view.performClick();
        // Without the idle, a second tap within the debounce window would be ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until the list shows rows (or, with 0, none), then lays them out. */
    static RecyclerView rows(Activity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits on the adapter's item count, not on children; measuring and laying out at
        // 1080x1920 then makes children exist for getChildAt.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Opens an account list from a withdrawal tab, taps its first row and hands the pick back. */
    static void pickFirst(Activity host, View pickRow, Class<? extends Activity> listType) {
        click(pickRow);
        // The list screen is started for result; its intent is reused to build it and again to
        // deliver the result.
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        // The same start also sits in the application's queue; clearing it keeps a later
        // nextStarted from returning the list screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity list = Robolectric.buildActivity(listType, pick).setup().get();
        click(rows(list, 1).getChildAt(0));
        // Hands the list's result code and intent to the host as its activity result.
        shadowOf(host).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    /** Types the six digits on the keypad of the open payment-password dialog. */
    static void enterPayPassword(String digits) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView keys = dialog.findViewById(R.id.gv_keyboard);
        for (char c : digits.toCharArray()) {
            // Digits 1 to 9 press positions 0 to 8 and '0' presses 10, so "123123" presses
            // 0,1,2,0,1,2 and position 9 is never pressed.
            int position = c == '0' ? 10 : c - '1';
            keys.performItemClick(null, position, position);
        }
        // Runs the main looper so the dialog handles the six digits before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The code the stand-in sent by SMS under the key of the last code request. */
    static String lastSmsCode(StubServer server) {
        com.google.gson.JsonArray sent = server.table("smsCodes");
        // The last entry is the newest request; with no code sent, get(-1) throws.
        return sent.get(sent.size() - 1).getAsJsonObject().get("code").getAsString();
    }

    private Screens() {
    }
}
