/*
 * Collects the steps the upload tests repeat. These are taps that idle the main looper first,
 * typing and reading TextViews, and selecting tabs. It also covers depth-first searches of the
 * view tree and answering screens started for a result, by building them from the request intent
 * and replaying their result code and intent into the caller. fillCommon chains these into the
 * whole common part of a form. submit taps save and waits for the form to finish, turning a
 * timeout into an error that names the last toast.
 */
package com.lt.wujishou.upload;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.ui.activity.SalesAreaActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps a seller takes on the upload forms: pickers, dialogs and the screens they open for a result. */
final class UploadSteps {
    private UploadSteps() {
    }

    /** A tap: lets the screen settle first (ButterKnife ignores a second click within one frame). */
    static void click(View view) {
        // Runs posted work first, so the tap lands on a screen whose loads and earlier click
        // handling are done.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /**
     * setText notifies the view's TextWatchers as typing would, but sends no key events.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        // Works for any TextView, including TextView rows such as the time and class labels.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Selects a tab of the first TabLayout of the screen. */
    static void select(Activity activity, int tab) {
        // Only the first TabLayout in depth-first order is used. The screen must have one, because
        // find returns null otherwise.
        find(activity.getWindow().getDecorView(), TabLayout.class).getTabAt(tab).select();
        // Idling lets the tab listener switch the shown page before the next step looks for its
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A pre-order depth-first search that can return the given view itself and gives null when
     * nothing matches.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** True when a shown text of the screen equals text. */
    static boolean shows(View view, String text) {
        // isShown skips views on hidden tabs or under gone parents. The whole text must match
        // exactly, so a label such as 原价：12.90 is matched in full.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The screen that the last tap started (with startActivity), built and shown. */
    static <T extends Activity> T started(Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so each started screen can be
        // fetched once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A small PNG in the app's files, as the gallery hands it over. */
    static Uri picture() {
        // nanoTime keeps file names distinct when several pictures are picked in one test.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pic" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4 by 4 bitmap is enough for a valid PNG the app can read and upload.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Uri.fromFile(file);
    }

    /** Answers the gallery that the screen opened last with a picture, then waits for its upload. */
    static void answerGallery(Activity activity) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The forms open the gallery through a chooser, so anything else means the tap opened the
        // wrong screen.
        assertEquals(Intent.ACTION_CHOOSER, request.intent.getAction());
        // The picture's file URI is returned as the data of an OK result, which is where a gallery
        // puts the picked image.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picture()));
        waitForProgress();
    }

    /** Taps a view that opens the gallery and picks a picture. */
    static void pickPicture(Activity activity, View view) {
        click(view);
        answerGallery(activity);
    }

    /** Waits until the progress dialog of the last call is closed. */
    static void waitForProgress() {
        // No dialog at all also counts as done.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps a row that loads a list into a wheel dialog, and confirms its first entry. */
    static void chooseFirst(View row) {
        // The dialog held before tells the new wheel dialog apart once the list has loaded.
        Dialog before = ShadowDialog.getLatestDialog();
        click(row);
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        // Confirming without turning the wheel chooses the first entry.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
    }

    /** Taps the row at position of a list once it is laid out. */
    static void clickRow(RecyclerView list, int position) {
        // The adapter fills rows after loading, so the row may not exist right away.
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Taps a time row and confirms its two pickers (day, then hour and minute), with the year wheel turned
     * on by years.
     */
    static void pickTime(Activity activity, int row, int years) {
        click(activity.findViewById(row));
        // The year wheel is the first NumberPicker inside the timepicker layout.
        NumberPicker year = find(activity.findViewById(R.id.timepicker), NumberPicker.class);
        year.setValue(year.getValue() + years);
        // The first tap confirms the day picker and opens the hour and minute picker. The second
        // tap confirms that.
        click(activity.findViewById(R.id.tv_next_step));
        click(activity.findViewById(R.id.tv_next_step));
    }

    /**
     * Taps "add SKU", fills the SKU screen (fields given as id, text pairs; the picture view's id with any
     * text picks a picture), saves it and returns to the form.
     */
    static void addSku(Activity form, Class<? extends Activity> screen, Object... fields) {
        click(form.findViewById(R.id.tv_add_sku));
        // The form starts the SKU screen for a result, and its request intent is reused to return
        // that result.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(screen.getName(), request.intent.getComponent().getClassName());
        Activity sku = Robolectric.buildActivity(screen, request.intent).setup().get();
        // Fields come in id and text pairs, so an odd count ends with an index error.
        for (int i = 0; i < fields.length; i += 2) {
            if ((Integer) fields[i] == R.id.iv_sku_surface_plot) {
                pickPicture(sku, sku.findViewById(R.id.iv_sku_surface_plot));
            } else {
                type(sku, (Integer) fields[i], (String) fields[i + 1]);
            }
        }
        // On the SKU screen tv_add_sku saves the SKU and sets the result.
        click(sku.findViewById(R.id.tv_add_sku));
        // Replays the SKU screen's result into the form, as the system would on finish.
        shadowOf(form).receiveResult(request.intent, shadowOf(sku).getResultCode(), shadowOf(sku).getResultIntent());
    }

    /** Picks 西湖区 (浙江省 / 杭州市) in SalesAreaActivity, opened by the form's sales-area row. */
    static void pickSalesArea(Activity form) {
        click(form.findViewById(R.id.ll_sales_area));
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(SalesAreaActivity.class.getName(), request.intent.getComponent().getClassName());
        SalesAreaActivity area = Robolectric.buildActivity(SalesAreaActivity.class, request.intent).setup().get();
        // Row 1 of the provinces, row 0 of the cities and row 1 of the districts give 西湖区. Each
        // list loads after the row above it is tapped.
        clickRow(area.findViewById(R.id.Province), 1);
        clickRow(area.findViewById(R.id.City), 0);
        clickRow(area.findViewById(R.id.Town), 1);
        // The ok menu item sets the screen's result with the picked area.
        shadowOf(area).clickMenuItem(R.id.ok);
        shadowOf(form).receiveResult(request.intent, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
    }

    /**
     * Fills what every form asks for on its tabs: name, attribute type, platform classes, unit, cover, sales
     * area (basic info); one main picture; a detail picture and the detail fields. SKUs and the fields of the
     * goods' type are left to the caller.
     */
    static void fillCommon(Activity form, String name) {
        type(form, R.id.et_goods_name, name);
        // Attribute type, then first and then second platform class, each the first entry. The
        // second-class list follows the first-class pick.
        chooseFirst(form.findViewById(R.id.ll_goods_classify));
        chooseFirst(form.findViewById(R.id.ll_first_classify));
        chooseFirst(form.findViewById(R.id.ll_second_classify));
        type(form, R.id.et_goods_unit, "箱");
        // The cover picture is on the basic-info tab.
        pickPicture(form, form.findViewById(R.id.iv_surface_plot));
        pickSalesArea(form);
        // Tab 2 holds the main pictures, and its first row opens the gallery.
        select(form, 2);
        clickRow(form.findViewById(R.id.recycler_banner_img), 0);
        answerGallery(form);
        // Tab 3 holds the detail picture and the detail text fields.
        select(form, 3);
        pickPicture(form, form.findViewById(R.id.add_img));
        type(form, R.id.et_goods_name_info, name);
        type(form, R.id.et_goods_sku_info, "5斤装");
        type(form, R.id.et_goods_brand_info, "果园直供");
        type(form, R.id.et_goods_place_info, "云南");
        type(form, R.id.et_goods_date_info, "15天");
        type(form, R.id.et_goods_product_data_info, "见包装");
        type(form, R.id.et_goods_method_info, "冷藏");
        type(form, R.id.et_goods_month_info, "6月");
        // Leaves the form on the SKU tab, which is where addSku's button is.
        select(form, 1);
    }

    /** Taps submit and waits for the form to close after the backend took the goods. */
    static void submit(Activity form) {
        click(form.findViewById(R.id.tv_right));
        try {
            // A form finishes only after the backend accepts the goods.
            TestBackend.waitFor(form::isFinishing);
        } catch (AssertionError e) {
            // Names the last toast so a failed submit shows which check stopped it.
            throw new AssertionError("form still open, last prompt: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }
}
