/*
 * Holds the steps the goods tests share, all static around one static server that start replaces
 * before each test. Most helpers wait on the app's asynchronous work through TestBackend.waitFor,
 * so a caller can read a screen as soon as the helper returns. picker finds whichever date view is
 * on show, and pickDate answers it in two steps, looking the view up again for the second step.
 */
package com.lt.wujishou.goods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.backend.StubServer;
import com.lt.wujishou.bean.bean.GoodsListDataBean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the goods tests: started screens, list rows, the date pickers, store rows. */
final class GoodsScreens {
    /**
     * Set by start; tests seed and read tables through it, so start must run first.
     */
    static StubServer server;

    /** A fresh store and a signed-in seller. */
    static void start() {
        server = TestBackend.start();
        TestBackend.signIn();
    }

    static JsonObject goods(String goodsId) {
        // Returns null once no row has that id, which GoodsDetailTest relies on after a delete.
        return server.find("goods", "goodsId", goodsId);
    }

    /** The next screen the app started, once it has been started. */
    static Intent nextStarted() {
        // Peeking leaves the intent queued while get takes it off, so successive calls return the
        // started screens in order.
        TestBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The list of the pager's tab, once its first answer has arrived. */
    static RecyclerView tab(Activity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Selecting the tab before taking its fragment lets the pager create and show it.
        pager.setCurrentItem(position);
        Fragment fragment = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position);
        TestBackend.waitFor(() -> fragment.getView() != null);
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        // A set adapter and a hidden loading view together mean the first answer has been shown.
        TestBackend.waitFor(() -> list.getAdapter() != null && !isLoading(fragment));
        return list;
    }

    private static boolean isLoading(Fragment fragment) {
        return fragment.getView().findViewById(R.id.loading).getVisibility() == View.VISIBLE;
    }

    /** The goods names a list shows. */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Every row is cast to DataBean, so this helper only fits goods lists.
            names.add(((GoodsListDataBean.DataBeanX.DataBean) item).getName());
        }
        return names;
    }

    /**
     * Answers the two-step date picker the screen just opened: the date moved by yearsAhead years, then the
     * hour and minute as they stand. A second passes after it.
     */
    static void pickDate(Activity activity, int yearsAhead) {
        View date = picker(activity);
        NumberPicker year = (NumberPicker) ((ViewGroup) date.findViewById(R.id.timepicker)).getChildAt(0);
        // yearsAhead 0 keeps the current year and 1 picks next year; month and day stay as shown.
        year.setValue(Calendar.getInstance().get(Calendar.YEAR) + yearsAhead);
        date.findViewById(R.id.tv_next_step).performClick();
        // The second step shows the hour and minute, and it is looked up again because it can be a
        // different view.
        picker(activity).findViewById(R.id.tv_next_step).performClick();
        // the time a person takes to reach the next field (the screens ignore a second tap within 1 s)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** The picker on show: a dialog, or the last view laid over the screen's content. */
    private static View picker(Activity activity) {
        TestBackend.waitFor(() -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing dialog that holds the timepicker counts; otherwise the picker is taken to
        // be the view added last to the content.
        if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.timepicker) != null) {
            return dialog.getWindow().getDecorView();
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }
}
