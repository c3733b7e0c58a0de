/*
 * Drives the full-reduction part of the goods list through Robolectric against the in-process stub
 * server. Each test seeds or edits the server's activities table, opens the list with type 4, taps
 * into FullReduDialogActivity and hands the dialog's result back by hand. openList must run before
 * openDialog. close must follow each dialog whose submit finishes it, because the list reloads its
 * activity only once that result arrives. The assertions then check the toast, the rows the server
 * stored and the list's refreshed label.
 */
package com.lt.wujishou.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.ui.activity.FullReduDialogActivity;
import com.lt.wujishou.ui.goods.GoodsListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17: the shop's full-reduction activity, from the full-reduction goods list. */
@RunWith(RobolectricTestRunner.class)
public class FullReduTest {
    /**
     * Set by openList and read by openDialog and close, so every test opens the list before
     * anything else.
     */
    private GoodsListActivity list;

    @Before
    public void setUp() throws Exception {
        GoodsScreens.start();
    }

    private void openList() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class).putExtra("type", 4);
        list = Robolectric.buildActivity(GoodsListActivity.class, open).setup().get();
        // The label is filled from the server's answer, so the tests wait for it before reading or
        // tapping anything on the list.
        TestBackend.waitFor(() -> text(list, R.id.tv_full_redu).length() > 0);
    }

    /** Taps a view of the list and opens the activity dialog it starts. */
    private FullReduDialogActivity openDialog(int viewId) {
        list.findViewById(viewId).performClick();
        // Taking the request off the shadow consumes it, so a second openDialog in one test reads
        // the next launch rather than this one again.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(FullReduDialogActivity.class.getName(), started.intent.getComponent().getClassName());
        // Building the dialog from the captured intent makes dialog.getIntent() the very intent
        // the list asked with, which close relies on.
        return Robolectric.buildActivity(FullReduDialogActivity.class, started.intent).setup().get();
    }

    /** Hands the dialog's result back to the list, as the system does when it closes. */
    private void close(FullReduDialogActivity dialog) {
        // The dialog finishes only after its submit has been answered, so delivering the result
        // earlier would refresh the list before the change exists.
        TestBackend.waitFor(dialog::isFinishing);
        // receiveResult matches the list's pending request by this intent; the result carries only
        // the dialog's result code and no data.
        shadowOf(list).receiveResult(dialog.getIntent(), shadowOf(dialog).getResultCode(), null);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    @Test
    public void stoppingTheRunningActivityTakesItsGoodsOffTheShelf() {
        openList();
        assertEquals(View.VISIBLE, list.findViewById(R.id.fl_full_redu).getVisibility());
        // The seed holds one running activity of 100 and 10, and its goods g3005 sits in the
        // on-sale tab.
        assertEquals("满100减10", text(list, R.id.tv_full_redu));
        assertTrue(GoodsScreens.names(GoodsScreens.tab(list, 0)).contains("海南香蕉"));

        FullReduDialogActivity dialog = openDialog(R.id.fl_full_redu);
        assertEquals("100", text(dialog, R.id.et_FullNum));
        // A running activity can only be stopped, so the submit button carries the stop label.
        assertEquals("停用", text(dialog, R.id.tv_add));
        dialog.findViewById(R.id.tv_add).performClick();
        close(dialog);
        assertEquals("停用成功", ShadowToast.getTextOfLatestToast());
        // Stopping deletes the activity row and sets its goods to state 2, the same state the
        // detail screen's take-down stores in GoodsDetailTest.
        assertEquals(0, GoodsScreens.server.table("activities").size());
        assertEquals(2, GoodsScreens.goods("g3005").get("state").getAsInt());
        TestBackend.waitFor(() -> "暂无满减活动".equals(text(list, R.id.tv_full_redu)));
        TestBackend.waitFor(() -> GoodsScreens.names(GoodsScreens.tab(list, 0)).isEmpty());
    }

    @Test
    public void withNoActivityAddingGoodsFirstCreatesOne() {
        // Replacing the table with an empty array before the list loads makes it show the
        // no-activity label.
        GoodsScreens.server.store.add("activities", new JsonArray());
        openList();
        assertEquals("暂无满减活动", text(list, R.id.tv_full_redu));

        // With no activity, the add-goods entry opens the dialog in create mode.
        FullReduDialogActivity dialog = openDialog(R.id.tv_post_goods);
        type(dialog, R.id.et_FullNum, "50");
        type(dialog, R.id.et_ReduceNum, "5");
        dialog.findViewById(R.id.ll_start_time).performClick();
        // Start this year and end next year, so the end falls after the start.
        GoodsScreens.pickDate(dialog, 0);
        dialog.findViewById(R.id.ll_end_time).performClick();
        GoodsScreens.pickDate(dialog, 1);
        dialog.findViewById(R.id.tv_add).performClick();
        close(dialog);
        assertEquals("新建成功", ShadowToast.getTextOfLatestToast());
        JsonObject act = GoodsScreens.server.table("activities").get(0).getAsJsonObject();
        // Amounts are sent times 100: the typed 50 and 5 are stored as "5000" and "500", and the
        // label turns them back into 50 and 5.
        assertEquals("5000", act.get("fullprice").getAsString());
        assertEquals("500", act.get("freeprice").getAsString());
        TestBackend.waitFor(() -> "满50减5".equals(text(list, R.id.tv_full_redu)));
    }

    @Test
    public void anActivityNotYetStartedCanBeEdited() {
        // Moving the start into the future makes the activity editable instead of stoppable.
        GoodsScreens.server.find("activities", "id", "a5001").addProperty("starttime", "2029-01-01 00:00:00");
        openList();
        FullReduDialogActivity dialog = openDialog(R.id.fl_full_redu);
        assertEquals("修改", text(dialog, R.id.tv_add));
        type(dialog, R.id.et_ReduceNum, "20");
        dialog.findViewById(R.id.tv_add).performClick();
        close(dialog);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The typed 20 is stored as "2000" by the same times-100 rule.
        assertEquals("2000", GoodsScreens.server.find("activities", "id", "a5001").get("freeprice").getAsString());
        TestBackend.waitFor(() -> "满100减20".equals(text(list, R.id.tv_full_redu)));
    }

    @Test
    public void aMissingAmountIsPromptedAndAnEndBeforeTheStartIsRefused() {
        GoodsScreens.server.store.add("activities", new JsonArray());
        openList();
        // With no activity this entry also opens a blank dialog, so the full amount is still empty
        // when submit is tapped.
        FullReduDialogActivity dialog = openDialog(R.id.fl_full_redu);
        type(dialog, R.id.et_ReduceNum, "5");
        dialog.findViewById(R.id.tv_add).performClick();
        assertEquals("请完善活动内容", ShadowToast.getTextOfLatestToast());
        // the bound buttons take one tap per frame
        shadowOf(Looper.getMainLooper()).idle();

        type(dialog, R.id.et_FullNum, "50");
        dialog.findViewById(R.id.ll_start_time).performClick();
        // Start next year and end this year, which puts the end a year before the start.
        GoodsScreens.pickDate(dialog, 1);
        dialog.findViewById(R.id.ll_end_time).performClick();
        GoodsScreens.pickDate(dialog, 0);
        dialog.findViewById(R.id.tv_add).performClick();
        TestBackend.waitFor(() -> "结束时间必须晚于开始时间".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal keeps the dialog open and nothing reaches the server, so close is never
        // called here.
        assertFalse(dialog.isFinishing());
        assertEquals(0, GoodsScreens.server.table("activities").size());
    }
}
