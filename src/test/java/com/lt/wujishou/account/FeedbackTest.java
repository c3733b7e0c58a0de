/*
 * Sends feedback through FeedbackActivity and checks what the backend's feedbacks table receives.
 * The happy path reaches the screen from the Mine tab, picks a category, types a phone and a
 * description, adds one picture through the picker, submits, and then compares the stored row
 * field by field. The second test opens the screen directly and checks that a short phone and an
 * empty description are each refused with their own toast, that the screen stays open, and that
 * nothing is stored.
 */
package com.lt.wujishou.account;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.backend.StubServer;
import com.lt.wujishou.ui.activity.FeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.lt.wujishou.account.AccountSteps.answer;
import static com.lt.wujishou.account.AccountSteps.click;
import static com.lt.wujishou.account.AccountSteps.mineTab;
import static com.lt.wujishou.account.AccountSteps.next;
import static com.lt.wujishou.account.AccountSteps.open;
import static com.lt.wujishou.account.AccountSteps.toast;
import static com.lt.wujishou.account.AccountSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J39: feedback with a picture, sent from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * Fresh backend per test; its feedbacks table starts empty, as the second test asserts.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.signIn();
    }

    @Test
    public void feedbackWithPictureReachesTheStore() {
        click(mineTab().findViewById(R.id.ll_feedback));
        Activity feedback = next(FeedbackActivity.class);
        // This category is stored as quest "产品建议", as checked below.
        click(feedback.findViewById(R.id.cb_product_proposal));
        type(feedback, R.id.et_phone, "13900000009");
        type(feedback, R.id.et_supplimental_description, "希望能批量修改商品价格");
        RecyclerView pictures = feedback.findViewById(R.id.recyclerView);
        // The first slot of the picture list opens the picker; answer then replies to that request
        // with a picture.
        TestBackend.waitFor(() -> pictures.findViewHolderForAdapterPosition(0) != null);
        click(pictures.findViewHolderForAdapterPosition(0).itemView);
        answer(feedback, Activity.RESULT_OK, AccountSteps.picture());
        // The list holds two items afterwards, while only one image is sent, as checked below.
        TestBackend.waitFor(() -> pictures.getAdapter().getItemCount() == 2);
        click(feedback.findViewById(R.id.tv_right));
        toast("上传成功");
        assertTrue(feedback.isFinishing());
        // The first row of the table is this test's feedback, because the table starts empty.
        JsonObject sent = server.table("feedbacks").get(0).getAsJsonObject();
        assertEquals("产品建议", sent.get("quest").getAsString());
        assertEquals("13900000009", sent.get("phoneNum").getAsString());
        assertEquals("希望能批量修改商品价格", sent.get("detail").getAsString());
        assertEquals(1, sent.getAsJsonArray("imgs").size());
        // The backend stores uploaded pictures under a path containing files/goods/.
        assertTrue(sent.getAsJsonArray("imgs").get(0).getAsString().contains("files/goods/"));
    }

    @Test
    public void wrongPhoneOrEmptyDescriptionShowsPromptAndSendsNothing() {
        Activity feedback = open(FeedbackActivity.class).get();
        click(feedback.findViewById(R.id.cb_dysfunction));
        // A seven-digit phone is refused.
        type(feedback, R.id.et_phone, "1390000");
        type(feedback, R.id.et_supplimental_description, "闪退");
        click(feedback.findViewById(R.id.tv_right));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_phone, "13900000009");
        // A correct phone with an empty description brings up the second prompt.
        type(feedback, R.id.et_supplimental_description, "");
        click(feedback.findViewById(R.id.tv_right));
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        // Neither refused submit stored a row.
        assertEquals(0, server.table("feedbacks").size());
    }
}
