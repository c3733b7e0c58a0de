/*
 * Runs the seller's chat flows against the in-process IM, with MessageScreens starting the
 * backend, playing customers and reading rows. Customers' conversations are created and spoken in
 * before or after MainActivity starts. The seller's side is driven through the conversation list
 * and ChatActivity. Results are checked both on screen and from the customer's side of the same
 * conversation. A row read through MessageScreens joins its texts with "|", such as name, last
 * message and unread count.
 */
package com.lt.wujishou.messages;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.ui.WelcomeActivity;
import com.lt.wujishou.ui.chat.ChatActivity;
import com.lt.wujishou.ui.detail.DetailLimitActivity;
import com.lt.wujishou.ui.main.MainActivity;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import static com.lt.wujishou.messages.MessageScreens.conversations;
import static com.lt.wujishou.messages.MessageScreens.rows;
import static com.lt.wujishou.messages.MessageScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J36: chatting with customers over the in-process IM, a goods card shared from a goods detail, new-message notices. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Before
    public void setUp() {
        MessageScreens.start();
    }

    /**
     * Waits until a row starts with the name, then clicks every row that does; the first screen
     * started is the chat that is returned.
     */
    private static ChatActivity openChat(MainActivity main, String name) {
        RecyclerView list = conversations(main);
        TestBackend.waitFor(() -> rows(list).stream().anyMatch(row -> row.startsWith(name)));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).startsWith(name)) {
                list.getChildAt(i).performClick();
            }
        }
        Intent chat = MessageScreens.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        return Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
    }

    private static String messages(ChatActivity chat) {
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        // One line per message row, so a chat's messages compare as newline-joined text.
        return String.join("\n", rows(layout.getMessageLayout()));
    }

    @Test
    public void aCustomerMessageIsReadInTheChatAndTheReplyReachesTheCustomerUnread() {
        // The customer writes before the app starts, so the message is already waiting unread when
        // the seller signs in.
        MessageScreens.say(MessageScreens.customerChat("c3001"), "请问苹果还有货吗？");
        // WelcomeActivity, not the test, starts MainActivity, so its intent is taken from the
        // started queue.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MessageScreens.nextStarted()).setup().get();
        MessageScreens.messageTab(main);
        RecyclerView list = conversations(main);
        TestBackend.waitFor(() -> rows(list).equals(Collections.singletonList("张女士|请问苹果还有货吗？|1")));
        // The message tab's title carries the unread total.
        assertEquals("消息(1)", MessageScreens.tabTitle(main));

        ChatActivity chat = openChat(main, "张女士");
        assertEquals("张女士", texts(chat.findViewById(R.id.title)));
        TestBackend.waitFor(() -> messages(chat).equals("请问苹果还有货吗？"));
        // Opening the chat marks it read, so the count drops out of the title.
        TestBackend.waitFor(() -> "消息".equals(MessageScreens.tabTitle(main)));
        // Child 1 of the input layout is the text field; the buttons are found by their text.
        ViewGroup input = ((ChatLayout) chat.findViewById(R.id.chat_layout)).getInputLayout();
        ((EditText) input.getChildAt(1)).setText("有的，今天刚到货");
        MessageScreens.child(input, "发送").performClick();
        TestBackend.waitFor(() -> messages(chat).endsWith("有的，今天刚到货"));
        // Sending clears the field.
        assertEquals("", ((EditText) input.getChildAt(1)).getText().toString());

        MessageScreens.child(input, "图片").performClick();
        // The image button asks the system for content, and the test answers with an image uri as
        // a picker would.
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // Three rows: the customer's message, the text reply and the image.
        TestBackend.waitFor(() -> rows(((ChatLayout) chat.findViewById(R.id.chat_layout)).getMessageLayout()).size() == 3);

        TIMConversation customer = MessageScreens.customerSide("c3001");
        // Both sent messages are unread on the customer's side, and the image keeps the picked uri
        // as its path.
        assertEquals(2, customer.getUnreadMessageNum());
        assertEquals("content://media/external/images/media/7", ((TIMImageElem) customer.getLastMsg().getElement(0)).getPath());
    }

    @Test
    public void aGoodsSharedFromItsDetailIsSentAsACardToTheChosenCustomer() {
        // The customer writes first so that the conversation exists to be chosen in the list.
        MessageScreens.say(MessageScreens.customerChat("c3002"), "有草莓吗？");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DetailLimitActivity.class).putExtra("goodsId", "g3007");
        DetailLimitActivity detail = Robolectric.buildActivity(DetailLimitActivity.class, open).setup().get();
        TestBackend.waitFor(() -> texts(detail.findViewById(R.id.tv_goods_name)).endsWith("丹东草莓"));
        detail.findViewById(R.id.fl_on).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_goods).performClick();
        Intent share = MessageScreens.nextStarted();
        assertEquals(1, share.getIntExtra(Constants.SHARE_GOODS_KEFU, 0));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, share).setup().get();
        // MainActivity is opened with the share intent, and the list is used only after the
        // seller's IM login completes.
        TestBackend.waitFor(() -> MessageScreens.SELLER.equals(TIMManager.getInstance().getLoginUser()));
        ChatActivity chat = openChat(main, "陈先生");
        // The card follows the earlier message in the chat and reaches the customer as a custom
        // element.
        TestBackend.waitFor(() -> messages(chat).contains("丹东草莓"));
        assertTrue(messages(chat).startsWith("有草莓吗？"));

        TIMConversation customer = MessageScreens.customerSide("c3002");
        assertEquals(1, customer.getUnreadMessageNum());
        // The card's bytes are UTF-8 JSON that includes the goods id.
        String card = new String(((TIMCustomElem) customer.getLastMsg().getElement(0)).getData(), StandardCharsets.UTF_8);
        assertTrue(card, card.contains("\"goodsId\":\"g3007\""));
    }

    @Test
    public void aMessageArrivingWhileSignedInIsNotifiedAndListedUnread() {
        // The conversation exists before sign-in, but the message is sent only once MainActivity
        // is on the message tab.
        TIMConversation customer = MessageScreens.customerChat("c3002");
        MainActivity main = MessageScreens.messageTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        MessageScreens.say(customer, "在吗？");

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notice for the one message, titled with the customer's name and showing the
        // text.
        TestBackend.waitFor(() -> shadowOf(manager).size() == 1);
        Notification notice = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("陈先生", shadowOf(notice).getContentTitle().toString());
        assertEquals("在吗？", shadowOf(notice).getContentText().toString());
        // Tapping the notice opens MainActivity with the message flag set.
        Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("message", false));
        // The conversation row also counts the message as unread.
        TestBackend.waitFor(() -> rows(conversations(main)).size() == 1 && rows(conversations(main)).get(0).endsWith("|在吗？|1"));
    }
}
