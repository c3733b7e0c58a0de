/*
 * Helpers the report tests share: seeding shop rows into the stub server, driving the date-picker
 * dialog, hosting a statistics fragment, and tapping only after earlier network answers have
 * settled. Every row made here is tagged with the seeded shop's id, so the report screens' queries
 * for that shop find it.
 */
package com.lt.wujishou.report;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.backend.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the report tests: store rows, the date picker, hosting a statistics page. */
final class ReportSteps {
    private ReportSteps() {
    }

    /**
     * fields alternates a column name with its value. An odd count runs past the end of the array,
     * and a value that is neither a Number nor a String fails its cast. For example, order(server,
     * "D1", 2, 1200, t) adds a row with shopId, orderno D1, state 2, amount 1200 and createTime t.
     */
    static JsonObject row(StubServer server, String table, Object... fields) {
        JsonObject row = new JsonObject();
        row.addProperty("shopId", "s20010001");
        for (int i = 0; i < fields.length; i += 2) {
            Object value = fields[i + 1];
            if (value instanceof Number) {
                row.addProperty((String) fields[i], (Number) value);
            } else {
                row.addProperty((String) fields[i], (String) value);
            }
        }
        server.table(table).add(row);
        return row;
    }

    static JsonObject order(StubServer server, String no, int state, int amount, String time) {
        return row(server, "orders", "orderno", no, "state", state, "amount", amount, "createTime", time);
    }

    /**
     * In the open date picker, turns the wheels (year, month, day...) as a finger would, so the
     * picker's change listener runs, then taps its confirm button.
     */
    static void pick(int... values) {
        // Works on the most recent dialog, so the picker must be the last dialog opened.
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup wheels = picker.findViewById(R.id.timepicker);
        for (int i = 0; i < values.length; i++) {
            // NumberPicker's hidden setValueInternal, called with true, notifies the value-change
            // listener, which setValue does not; wheel i is set to values[i].
            ReflectionHelpers.callInstanceMethod(wheels.getChildAt(i), "setValueInternal",
                    ClassParameter.from(int.class, values[i]), ClassParameter.from(boolean.class, true));
        }
        picker.findViewById(R.id.tv_next_step).performClick();
    }

    /** Nothing in the program hosts the statistics pages, so a bare activity does. */
    static <T extends Fragment> T host(T page) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists when this returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    /**
     * A tap, as a person makes it: after the screen's earlier taps have settled and the answers
     * already on their way have arrived (a late answer to an earlier load would overwrite the next).
     */
    static void click(View root, int id) {
        // Settles pending answers and then calls forgetEarlierTaps before this tap; idling
        // afterwards runs whatever the click posted.
        TestBackend.settle();
        TestBackend.forgetEarlierTaps();
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
