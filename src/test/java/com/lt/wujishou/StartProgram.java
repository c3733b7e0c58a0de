/*
 * Drives the app through its launch inside one Robolectric test. It starts WelcomeActivity, clicks
 * through the privacy dialog if one is shown, builds each next activity from the intent the
 * previous one fired, and can fill in and submit the login form from system properties. report
 * prints each screen's visible texts and writes a PNG through save. next and waitFor run the main
 * looper, so delayed posts and network answers arrive between steps.
 */
package com.lt.wujishou;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lt.wujishou.ui.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start under Robolectric (README, "start the program"): launches the launcher
 * activity as a new user would, agrees to the privacy dialog, logs in with -Dstart.phone and
 * -Dstart.password against the backend (-Dapi.base.url, or an in-process backend stand-in), and
 * reports each screen it reaches, with a PNG of each in target/screens. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {

    @Test
    public void start() throws Exception {
        // TestBackend.start also sets api.base.url, so the line below prints the address actually
        // in use.
        if (System.getProperty("api.base.url", "").isEmpty()) {
            TestBackend.start();
        }
        System.out.println("backend: " + System.getProperty("api.base.url"));
        AppCompatActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        report(activity);
        Fragment privacy = activity.getSupportFragmentManager().findFragmentByTag("privacy");
        if (privacy != null) {
            // The dialog lives in its own window, so its decor view is captured apart from the
            // activity's.
            View dialog = ((DialogFragment) privacy).getDialog().getWindow().getDecorView();
            System.out.println("dialog: " + texts(dialog));
            save(dialog, "PrivacyDialog");
            // Agreeing leads WelcomeActivity to start the next activity, which next then picks up.
            dialog.findViewById(R.id.tv_agree).performClick();
        }
        activity = next();
        report(activity);
        String phone = System.getProperty("start.phone", "");
        if (!phone.isEmpty()) {
            ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
            ((EditText) activity.findViewById(R.id.et_password)).setText(System.getProperty("start.password", ""));
            activity.findViewById(R.id.tv_login).performClick();
            // Login ends either with a toast or with a new activity; whichever comes first decides
            // which branch reports.
            TestBackend.waitFor(() -> ShadowToast.getLatestToast() != null
                    || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            } else {
                activity = next();
                // settled counts from its first call, so this waits about 2 s of wall time while
                // the looper keeps running.
                TestBackend.waitFor(StartProgram::settled);
                report(activity);
            }
        }
    }

    /**
     * Zero until settled is first called, and never cleared afterwards, so later calls in the same
     * JVM measure from that first call.
     */
    private static long settledAt;

    /** Lets the first screen's requests come back (about 2 s). */
    private static boolean settled() {
        if (settledAt == 0) {
            settledAt = System.currentTimeMillis();
        }
        return System.currentTimeMillis() - settledAt > 2000;
    }

    /** Runs the main looper past WelcomeActivity's 1 s delay and starts the next activity. */
    private static AppCompatActivity next() throws Exception {
        // Robolectric records started activities instead of launching them: peek leaves the intent
        // queued, and get removes it.
        TestBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends AppCompatActivity> type = (Class<? extends AppCompatActivity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void report(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getSimpleName() + " " + texts(root));
        save(root, activity.getClass().getSimpleName());
    }

    private static void save(View root, String name) throws Exception {
        // The view must already be laid out, because createBitmap throws on a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and a screen reached twice keeps only its
        // last image.
        File out = new File("target/screens", name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }

    /** The texts a person sees on the screen, in layout order. */
    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        // Views that are invisible or gone add nothing, and neither do their children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Buttons and edit fields are TextViews too, so their text appears as well; empty ones are
        // skipped.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            sb.append('[').append(((TextView) view).getText()).append(']');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
