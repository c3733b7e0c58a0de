/*
 * Shared steps for the shop tests, all run on Robolectric's paused main looper and waiting through
 * TestBackend.waitFor. click advances the fake clock before each tap and drains the looper after
 * it, so chained taps are not dropped and the screens they post appear. next and answer take what
 * an activity recorded as started and either build that screen or return a result to it, which
 * stands in for the system's activity stack. picture writes a real PNG file for the gallery
 * answer.
 */
package com.lt.wujishou.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lt.wujishou.TestBackend;
import com.lt.wujishou.utils.OtherUtils;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps a seller takes on the shop screens: taps, the gallery, the screens they open, their messages. */
final class ShopSteps {
    private ShopSteps() {
    }

    /**
     * A tap after the screen has settled, a second later than the last one (ButterKnife and
     * OtherUtils.isFastClick drop taps that come too quickly).
     */
    static void click(View view) {
        // idleFor moves the fake clock a whole second and runs what is due, putting each tap past
        // the fast-click window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        // Draining the looper after the tap runs what the click posted, such as starting a screen
        // or showing a dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The row at position of a list, once it is laid out. */
    static View row(RecyclerView list, int position) {
        // The holder is null until the row is laid out, so the position is looked up again once
        // the wait has seen it.
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for the toast with this text. */
    static void toast(String text) {
        TestBackend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A dialog shown after before, once it is up. */
    static Dialog nextDialog(Dialog before) {
        // Comparing with before skips a dialog that was already up, and isShowing skips one that
        // has since been dismissed.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Starts the activity that from started last, as the system would, and returns its controller. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // peek waits without using up the Intent; getNextStartedActivity then removes it, so a
        // later call sees the following start.
        TestBackend.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** A small PNG in the app's files, as the gallery hands it over. */
    static Uri picture() {
        // nanoTime in the name gives each call its own file.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pic" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 ARGB bitmap is compressed to PNG at quality 100 directly into the file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // The IOException is rethrown unchecked so callers need no throws clause.
            throw new IllegalStateException(e);
        }
        return Uri.fromFile(file);
    }

    /** Answers the screen's last startActivityForResult with resultCode and data. */
    static void answer(Activity activity, int resultCode, Intent data) {
        ShadowActivity shadow = shadowOf(activity);
        // Waits until the screen has asked for a result, then gives the answer for that request's
        // Intent.
        TestBackend.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(request.intent, resultCode, data);
    }
}
