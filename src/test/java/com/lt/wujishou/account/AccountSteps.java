/*
 * Shared steps for the account tests, built on Robolectric's main looper and shadows. Views are
 * driven by tapping and idling the looper, and found by id or by their text. Started intents are
 * taken off the application's queue one per call, so next and nextStarted see screens in the order
 * the app started them. Whenever a screen fills in after a backend reply, a helper waits through
 * TestBackend.waitFor before returning.
 */
package com.lt.wujishou.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.ui.main.MainActivity;
import com.lt.wujishou.ui.main.MineFragment;
import com.lt.wujishou.utils.OtherUtils;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps a seller takes on the Mine tab and the account screens. */
final class AccountSteps {
    /**
     * Phone of the signed-in seller; tests look it up in the backend's accounts table and type it
     * on login screens.
     */
    static final String PHONE = "13800000001";

    private AccountSteps() {
    }

    /** The Mine tab of the main screen, once it shows the shop. */
    static View mineTab() {
        // Builds a new MainActivity on every call, so each caller gets a tab from a screen of its
        // own.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(4).select();
        // Tab index 4 is taken as the Mine tab; idling lets the selection and fragment transaction
        // run before the fragments are scanned.
        shadowOf(Looper.getMainLooper()).idle();
        View tab = null;
        // Keeps the view of the last MineFragment attached; if there is none, tab stays null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                tab = f.getView();
            }
        }
        // Copied into an effectively final local so that the lambda below can capture it.
        View mine = tab;
        TestBackend.waitFor(() -> "星河鲜果店".equals(text(mine, R.id.tv_mine_shop_name)));
        return mine;
    }

    /**
     * A tap a second after the last one (ButterKnife and OtherUtils.isFastClick drop taps that come
     * too quickly), then what it posted.
     */
    static void click(View view) {
        // Moving the clock on a full second before every tap keeps each tap out of the fast-click
        // window; idling afterwards runs whatever the tap posted, such as dialogs, toasts or
        // started screens, before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, with no key events; screens read the field when their submit button
     * is tapped.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * The view at id must be a TextView; a missing id gives a NullPointerException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first TextView under root showing text, or null. */
    static TextView find(View root, String text) {
        // Depth-first and pre-order; contentEquals compares any CharSequence, so styled or spanned
        // text also matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        // The instanceof check in the loop condition ends the loop at once for a view that is not
        // a ViewGroup.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row at position of a list, once it is laid out. */
    static View row(RecyclerView list, int position) {
        // Waits for layout to create the holder, then looks it up again because the lambda does
        // not keep it.
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void toast(String text) {
        // Only the latest toast counts, so a later toast with other text replaces a matching
        // earlier one.
        TestBackend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The intent of the next screen the app started (from any context). */
    static Intent nextStarted() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Peeking leaves the intent queued while waiting; getNextStartedActivity then removes it,
        // so each call uses up exactly one intent.
        TestBackend.waitFor(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    /** Starts the next screen the app started, as the system would, checking its type. */
    static <T extends Activity> T next(Class<T> type) {
        Intent intent = nextStarted();
        // Fails on the class name before anything is built if the app started a different screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the activity from the app's own intent, so extras such as type or tag reach it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns the controller rather than the activity so callers can still drive its lifecycle;
     * setup has already taken it to the resumed state.
     */
    static <T extends Activity> ActivityController<T> open(Class<T> type) {
        return Robolectric.buildActivity(type).setup();
    }

    /** A small PNG in the app's files, as the gallery hands it over. */
    static Intent picture() {
        // nanoTime in the name keeps the files from repeated calls apart.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pic" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 bitmap is enough to give a valid PNG; PNG is lossless, so the quality
            // argument of 100 has no effect.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The file Uri goes in the intent's data, which is where the screens read a gallery
        // result.
        return new Intent().setData(Uri.fromFile(file));
    }

    /** Answers the screen's last startActivityForResult with resultCode and data. */
    static Intent answer(Activity activity, int resultCode, Intent data) {
        ShadowActivity shadow = shadowOf(activity);
        // Waits for the request and takes it off the queue, then delivers the result with the
        // original request intent, so the request code matches in onActivityResult.
        TestBackend.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(request.intent, resultCode, data);
        return request.intent;
    }
}
