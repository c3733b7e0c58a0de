/*
 * Shared helpers for the order tests that read view text, lay out lists, click, and follow the
 * activity the app starts next. click runs the main looper right afterwards so posted work runs
 * before the next step. nextStarted waits through TestBackend, so intents started from network
 * callbacks are still caught, and open builds on it to start the expected screen.
 */
package com.lt.wujishou.orders;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lt.wujishou.TestBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.robolectric.Shadows.shadowOf;

/** Small helpers for the order tests: read a view's text, lay out a list, follow the next started screen. */
final class Screens {
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a view and runs what the click posted (Butter Knife takes further clicks only after its
     * posted re-enable has run; toasts are posted too).
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out so its rows exist as child views. */
    static RecyclerView laidOut(RecyclerView list) {
        // The width is fixed at 1080, the height is left unspecified, and the layout is 20000
        // pixels tall, so a long list binds every row as a child view instead of only those that
        // fit a normal screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The row of a list whose view id shows the given text. */
    static View row(RecyclerView list, int id, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches with contains, so a row whose text holds the wanted value among other words
            // still counts; the first match is returned.
            if (text(list.getChildAt(i), id).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row showing " + text);
    }

    /** Waits for the next screen the app starts and returns its intent. */
    static Intent nextStarted() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Peeks first so the intent stays queued while waiting; getNextStartedActivity then
        // removes it, so each started screen is returned only once.
        TestBackend.waitFor(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    /** Starts the next screen the app asked for, checking that it is the expected one. */
    static <T extends Activity> T open(Class<T> screen) {
        Intent intent = nextStarted();
        // Fails with both class names if the app started a screen other than the expected one.
        if (!intent.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + screen.getName());
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
