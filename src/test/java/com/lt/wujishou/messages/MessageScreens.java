/*
 * Holds the static steps the message tests share, around one backend and the single TIMManager.
 * start must run first in each test because it sets the static server the other helpers and tests
 * read. customerChat and customerSide log the IM in as a customer and then out again, so
 * afterwards no IM user is logged in. rows and texts flatten laid-out views into "|"-joined
 * strings so tests compare whole rows. nextStarted pops started intents one by one in order.
 */
package com.lt.wujishou.messages;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.backend.StubServer;
import com.lt.wujishou.ui.main.MainActivity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Steps shared by the message tests: a signed-in seller (u1001), the customer's side of the in-process IM,
 * the texts a view shows, the next started screen.
 */
final class MessageScreens {
    /**
     * Also the backend userId of the signed-in account; NotificationTest compares against the same
     * literal.
     */
    static final String SELLER = "u1001";
    /**
     * Reassigned on every start; it is static so helpers and tests reach the same records.
     */
    static StubServer server;

    static void start() {
        server = TestBackend.start();
        TestBackend.signIn();
    }

    /** A customer's conversation with the seller, got while the customer was logged in; sending on it sends as them. */
    static TIMConversation customerChat(String customer) {
        TIMManager im = TIMManager.getInstance();
        // The signature is "sig-" plus the user id; NO_CALLBACK drops a login error, so a failed
        // login shows up later as a missing conversation.
        im.login(customer, "sig-" + customer, NO_CALLBACK);
        TIMConversation chat = im.getConversation(TIMConversationType.C2C, SELLER);
        // After this logout the IM has no user, so a test that needs the seller's login must log
        // in again.
        im.logout(null);
        return chat;
    }

    /** The customer's conversation with the seller as the customer's IM holds it, or null. */
    static TIMConversation customerSide(String customer) {
        TIMManager im = TIMManager.getInstance();
        im.login(customer, "sig-" + customer, NO_CALLBACK);
        TIMConversation found = null;
        // The loop keeps the last match, so with duplicate conversations for the seller the later
        // one wins; found stays null when none matches.
        for (TIMConversation chat : im.getConversationList()) {
            if (chat.getPeer().equals(SELLER)) {
                found = chat;
            }
        }
        im.logout(null);
        return found;
    }

    static void say(TIMConversation chat, String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        // onError throws an AssertionError, failing the test from whichever thread runs the
        // callback.
        chat.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess(TIMMessage data) {
            }
        });
    }

    /** The main screen with its Message tab shown, once the IM login has listed the conversations. */
    static MainActivity messageTab(MainActivity main) {
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(2);
        // Index 2 is the Message tab; waiting for the seller's IM login means its conversation
        // list has been fetched.
        TestBackend.waitFor(() -> SELLER.equals(TIMManager.getInstance().getLoginUser()));
        return main;
    }

    static String tabTitle(MainActivity main) {
        return ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(2).getText().toString();
    }

    /** The conversation list of the Message tab. */
    static RecyclerView conversations(MainActivity main) {
        return ((ConversationLayout) main.findViewById(R.id.conversation_layout)).getConversationList();
    }

    /** Each row's texts joined with "|", once the list is laid out. */
    static List<String> rows(RecyclerView list) {
        // Width is exactly 1080 and height unbounded, then a 20000-pixel layout lets the
        // RecyclerView bind every row (all ten notices, say) and not just a screen's worth.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    /** The visible texts under a view, joined with "|". */
    static String texts(View view) {
        // Hidden or gone views give "", and parents drop empty strings, so a hidden label adds no
        // extra "|".
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Checked before ViewGroup; buttons and edit fields are TextViews, so their own text is
        // taken and nothing below them is searched.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        List<String> texts = new ArrayList<>();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty()) {
                    texts.add(text);
                }
            }
        }
        // Example: a row with visible title "A", a gone badge and a time "B" yields "A|B"; a group
        // with no visible text yields "".
        return String.join("|", texts);
    }

    /** The child of a view group that shows text (a button of the chat input). */
    static View child(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Only direct children are searched, and contentEquals compares against the shown
            // CharSequence.
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
        }
        throw new AssertionError("no " + text);
    }

    static void idle() {
        // Runs every task queued on the paused main looper, then returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // peek leaves the intent queued and the get after the wait removes it, so each call
        // consumes exactly one started screen.
        TestBackend.waitFor(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    /**
     * Login callback that ignores both success and failure.
     */
    private static final TIMCallBack NO_CALLBACK = new TIMCallBack() {
        @Override
        public void onError(int code, String desc) {
        }

        @Override
        public void onSuccess() {
        }
    };
}
