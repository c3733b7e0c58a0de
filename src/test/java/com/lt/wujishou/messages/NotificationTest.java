/*
 * Checks the seller's system notifications on the Message tab against the backend's notices table.
 * setUp starts the backend, builds MainActivity and waits on the IM login. openNotifications taps
 * the entry, builds NotificationActivity from the captured intent and waits for ten rows and for
 * both loads. The tests read row texts and unread marks from the laid-out list and readFlag values
 * straight from the backend's records.
 */
package com.lt.wujishou.messages;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.ui.activity.NotificationActivity;
import com.lt.wujishou.ui.activity.TextActivity;
import com.lt.wujishou.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static com.lt.wujishou.messages.MessageScreens.rows;
import static com.lt.wujishou.messages.MessageScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J38: system notifications: the red dot, the list, one notice's text, marking all read. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * Kept so a test can pause and resume the main screen, which makes it fetch the unread count
     * again.
     */
    private ActivityController<MainActivity> screen;
    private MainActivity main;

    @Before
    public void setUp() {
        MessageScreens.start();
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = MessageScreens.messageTab(screen.get());
    }

    private static String readFlag(String id) {
        // Reads a notice's readFlag on the backend as a string, "1" for read and "0" for unread in
        // these tests.
        return MessageScreens.server.find("notices", "messageId", id).get("readFlag").getAsString();
    }

    private NotificationActivity openNotifications() {
        main.findViewById(R.id.fl_notification).performClick();
        NotificationActivity notices = Robolectric.buildActivity(NotificationActivity.class, MessageScreens.nextStarted()).setup().get();
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        TestBackend.waitFor(() -> rows(list).size() == 10);
        // the screen loads its list on create and again on resume: let the second answer land too
        TestBackend.settle();
        return notices;
    }

    private static int dots(RecyclerView list) {
        int dots = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Counts only laid-out children, so it is called on a list that rows has already laid
            // out.
            dots += list.getChildAt(i).findViewById(R.id.iv_unread).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return dots;
    }

    @Test
    public void theNewestNoticesListFirstAndReadingOneMarksItRead() {
        View dot = main.findViewById(R.id.iv_radius);
        TestBackend.waitFor(() -> dot.getVisibility() == View.VISIBLE);
        NotificationActivity notices = openNotifications();
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        List<String> rows = rows(list);
        // The newest notice comes first, in the form title|time|content.
        assertEquals("规则更新|2026-12-12 09:11:00|平台发货时效规则已更新，请在 48 小时内发货。", rows.get(0));
        assertTrue(rows.get(9).startsWith("结算到账|2026-12-03"));
        // Two of the ten rows are unread when the list first loads.
        assertEquals(2, dots(list));

        list.getChildAt(0).performClick();
        TextActivity text = Robolectric.buildActivity(TextActivity.class, MessageScreens.nextStarted()).setup().get();
        assertEquals("平台发货时效规则已更新，请在 48 小时内发货。", texts(text.findViewById(R.id.contentTv)));
        // n112 is the row just opened; n111 staying "0" shows that only the opened notice was
        // marked.
        TestBackend.waitFor(() -> "1".equals(readFlag("n112")));
        assertEquals("0", readFlag("n111"));
    }

    @Test
    public void markingAllReadClearsTheDotsAndTheCount() {
        View dot = main.findViewById(R.id.iv_radius);
        TestBackend.waitFor(() -> dot.getVisibility() == View.VISIBLE);
        NotificationActivity notices = openNotifications();
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        notices.findViewById(R.id.ll_have_read).performClick();
        TestBackend.waitFor(() -> dots(list) == 0);
        // Notices owned by u1001 must be "1" and all others "0", so mark-all touches only the
        // signed-in seller's rows.
        for (JsonElement notice : MessageScreens.server.table("notices")) {
            String owner = notice.getAsJsonObject().get("userId").getAsString();
            assertEquals(owner.equals("u1001") ? "1" : "0", notice.getAsJsonObject().get("readFlag").getAsString());
        }
        // Pause and resume make the main screen reload the unread count, which now hides the dot.
        screen.pause().resume();
        TestBackend.waitFor(() -> dot.getVisibility() == View.GONE);
    }
}
