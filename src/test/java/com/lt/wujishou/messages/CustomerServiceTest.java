/*
 * Drives the customer-service screen under Robolectric against the test backend and the in-process
 * IM. Each test starts with the seller signed in and a fully set-up MyCustomerActivity. The
 * online-chat test sends a typed question from the chat screen's send button, then logs the IM in
 * as the platform account to read it from that side. The phone test checks that the dial intent
 * starts only on the dialog's positive button. The FAQ test loads the question list and opens one
 * answer. Screens opened by taps are taken in order from the application's started-activity queue
 * through MessageScreens.nextStarted.
 */
package com.lt.wujishou.messages;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.ui.WelcomeActivity;
import com.lt.wujishou.ui.activity.AnswerActivity;
import com.lt.wujishou.ui.activity.AnswerDetailActivity;
import com.lt.wujishou.ui.activity.MyCustomerActivity;
import com.lt.wujishou.ui.chat.ServiceChatActivity;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.lt.wujishou.messages.MessageScreens.rows;
import static com.lt.wujishou.messages.MessageScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** J37: the platform's customer service: online chat, the phone line and the FAQ. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
    /**
     * IM user id of the platform account; the chat test logs in as it to see what the seller's
     * message delivered.
     */
    private static final String KEFU = "4cd05b4a74e54c98a1b0ae4d143c6827";
    private MyCustomerActivity customer;

    @Before
    public void setUp() {
        // Must run before the activity is built, so the screen loads against the started backend
        // with the seller already signed in.
        MessageScreens.start();
        customer = Robolectric.buildActivity(MyCustomerActivity.class).setup().get();
    }

    @Test
    public void onlineServiceSendsTheQuestionToThePlatformAccount() {
        // a returning user: the welcome screen logs the IM in on the way to the main screen
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Consumes the intent the welcome screen started, so the next nextStarted returns the
        // screen opened by the online-service row and not the main screen.
        MessageScreens.nextStarted();
        // Tapping online service before the IM login lands would send with no logged-in user;
        // waiting on getLoginUser fixes the order of these steps.
        TestBackend.waitFor(() -> MessageScreens.SELLER.equals(TIMManager.getInstance().getLoginUser()));
        customer.findViewById(R.id.ll_online_kefu).performClick();
        Intent open = MessageScreens.nextStarted();
        assertEquals(ServiceChatActivity.class.getName(), open.getComponent().getClassName());
        // Building from the captured intent keeps the extras the customer screen put on it, which
        // the chat screen needs for its peer and title.
        ServiceChatActivity chat = Robolectric.buildActivity(ServiceChatActivity.class, open).setup().get();
        assertEquals("星河客服", texts(chat.findViewById(R.id.title)));
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        // Child 1 of the input layout is cast to the text field; moving that child in the input
        // layout breaks the cast.
        ViewGroup input = layout.getInputLayout();
        ((EditText) input.getChildAt(1)).setText("提现多久到账？");
        MessageScreens.child(input, "发送").performClick();
        // rows joins each message row's texts; the list must hold exactly the one question, so a
        // duplicated or extra row fails the wait.
        TestBackend.waitFor(() -> rows(layout.getMessageLayout()).equals(Arrays.asList("提现多久到账？")));

        // The single TIMManager now switches to the platform account, so the conversation list
        // read next is that account's and no longer the seller's.
        TIMManager.getInstance().login(KEFU, "sig-kefu", null);
        // get(0) relies on the platform account having only this one conversation in the run.
        TIMConversation kefu = TIMManager.getInstance().getConversationList().get(0);
        assertEquals(MessageScreens.SELLER, kefu.getPeer());
        // One unread message shows the question arrived once and was not read on the platform
        // side.
        assertEquals(1, kefu.getUnreadMessageNum());
        assertEquals("提现多久到账？", ((TIMTextElem) kefu.getLastMsg().getElement(0)).getText());
    }

    @Test
    public void phoneServiceDialsThePlatformNumberOnlyAfterConfirming() {
        customer.findViewById(R.id.ll_phone_kefu).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // idle runs the main looper's queued work, so a start posted after the negative tap would
        // still show up before the null check.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        MessageScreens.idle();
        assertNull(org.robolectric.Shadows.shadowOf(customer).getNextStartedActivity());

        // The second tap opens a fresh dialog; getLatestDialog returns it and not the one already
        // dismissed.
        customer.findViewById(R.id.ll_phone_kefu).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent dial = MessageScreens.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The expected data is built from Constants.PLAT_PHONE, so changing that constant does not
        // break the test.
        assertEquals("tel:" + Constants.PLAT_PHONE, dial.getDataString());
    }

    @Test
    public void faqListsTheSellerQuestionsAndOpensTheAnswer() {
        customer.findViewById(R.id.ll_answer).performClick();
        AnswerActivity faq = Robolectric.buildActivity(AnswerActivity.class, MessageScreens.nextStarted()).setup().get();
        RecyclerView list = faq.findViewById(R.id.recyclerView);
        // The questions come from the backend asynchronously; waiting for three laid-out rows
        // avoids reading a half-filled list.
        TestBackend.waitFor(() -> rows(list).size() == 3);
        assertEquals(Arrays.asList("如何上架商品？", "货款什么时候结算？", "如何修改店铺信息？"), rows(list));

        // Child 1 is the second question, so the answer screen must show that title and its
        // content from the backend.
        list.getChildAt(1).performClick();
        AnswerDetailActivity answer = Robolectric.buildActivity(AnswerDetailActivity.class, MessageScreens.nextStarted()).setup().get();
        assertEquals("货款什么时候结算？", texts(answer.findViewById(R.id.tv_title)));
        assertEquals("订单确认收货 7 天后，货款结算到店铺余额，可在我的-提现中提现。", texts(answer.findViewById(R.id.tv_content)));
    }
}
