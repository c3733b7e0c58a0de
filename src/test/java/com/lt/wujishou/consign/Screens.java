/*
 * Shared helpers for the consignment tests, built on Robolectric shadows and the stub server.
 * start resets the store, signs in and sets the static server that the other helpers read, so it
 * must run before any of them. Most helpers poll with TestBackend.waitFor until a view or store
 * row matches, because screens load asynchronously. Navigation peeks at the intents the app starts
 * and builds the target activity from them. List rows exist as child views only after laidOut
 * forces a measure and layout.
 */
package com.lt.wujishou.consign;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.adapter.vp.TitlePagerAdapter;
import com.lt.wujishou.backend.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the consignment tests: texts, list rows, the next started screen, dialogs, store rows. */
final class Screens {
    /**
     * Set by start and replaced before each test. consignOrder, waitForState and the tests read
     * store tables through it.
     */
    static StubServer server;

    /** A fresh store and the seed account signed in. */
    static void start() {
        server = TestBackend.start();
        TestBackend.signIn();
    }

    static String text(Activity activity, int id) {
        // Casts to TextView, so the id must name a TextView or one of its subclasses.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Waits until the view shows the text. */
    static void waitForText(Activity activity, int id, String text) {
        // Matches by containment, so a label with a prefix, such as the order-status labels, still
        // matches on the state alone.
        TestBackend.waitFor(() -> text(activity, id).contains(text));
    }

    /** The rows of a list, laid out so they exist as child views. */
    static RecyclerView laidOut(RecyclerView list) {
        // Measures at exactly 1080 wide with unbounded height, then lays out 20000 pixels tall.
        // This binds every loaded row as a child, not only those that would fit on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** Pulls a list, laid out whole, up past its end in its refresh layout; answers on their way arrive. */
    static void pullUp(RecyclerView list) {
        laidOut(list);
        // The list's direct parent must be the refresh layout, or this cast fails.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        // A down at y 900, a move to 500 and an up at 500, all at x 300, make a 400-pixel upward
        // drag that pulls past the end to load more.
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 900}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_UP, 500}}) {
            refresh.onTouchEvent(MotionEvent.obtain(0, 0, touch[0], 300, touch[1], 0));
        }
        // settle lets the load started by the drag answer before the caller counts rows.
        TestBackend.settle();
    }

    /** The row of a list whose view id shows the text; waits for it. */
    static View row(RecyclerView list, int id, String text) {
        // A one-slot array lets the lambda hand the found row out, because a lambda cannot assign
        // a local variable.
        View[] found = new View[1];
        TestBackend.waitFor(() -> {
            // Lays out again on every poll, so rows added by a late response become child views.
            laidOut(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                // The first row containing the text wins. A row without that id makes text throw.
                if (text(list.getChildAt(i), id).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Waits for the next screen the app starts, checks it and starts it. */
    static <T extends Activity> T open(Class<T> screen) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // peek leaves the intent queued, and getNextStartedActivity then consumes it, so each
        // started screen is opened once.
        TestBackend.waitFor(() -> app.peekNextStartedActivity() != null);
        Intent intent = app.getNextStartedActivity();
        // Fails fast when a different screen was started, naming both classes.
        if (!intent.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + screen.getName());
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks the confirming button of the dialog just shown. */
    static void confirm() {
        // Works only for an AlertDialog; other dialogs fail the cast.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static JsonObject consignOrder(String orderNo) {
        return server.find("consignOrders", "orderno", orderNo);
    }

    /** Waits until the consignment order has the state in the store. */
    static void waitForState(String orderNo, int state) {
        // Polls the store rather than the screen, so it returns only after the backend has applied
        // the change.
        TestBackend.waitFor(() -> consignOrder(orderNo).get("state").getAsInt() == state);
    }

    /** Picks a picture in the gallery the screen has just opened for a result. */
    static void pickPicture(Activity activity) {
        // Writes a 4x4 PNG into the cache directory, so the picked picture is a real file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cmt.png");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ShadowActivity shadow = shadowOf(activity);
        // The screen must already have started an activity for a result, which this request takes.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        // Answers that request with RESULT_OK and the file's URI as data.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The list of the page the pager shows. */
    static RecyclerView currentList(ViewPager pager) {
        TitlePagerAdapter adapter = (TitlePagerAdapter) pager.getAdapter();
        // The adapter's fragment for the current index must already have its view created.
        return adapter.getItem(pager.getCurrentItem()).getView().findViewById(R.id.recyclerView);
    }

    /** A consignment order's detail screen, started as the order lists start it. */
    static <T extends Activity> T detail(Class<T> screen, String orderNo) {
        // The order's id and town code come from the store, so the extras match those of a seeded
        // order.
        Intent intent = new Intent().putExtra("orderNo", orderNo)
                .putExtra("orderId", consignOrder(orderNo).get("id").getAsString())
                .putExtra("townCode", consignOrder(orderNo).get("towncode").getAsString());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Returns only once the detail has loaded and shows the order number.
        waitForText(activity, R.id.tv_order_no, orderNo);
        return activity;
    }
}
