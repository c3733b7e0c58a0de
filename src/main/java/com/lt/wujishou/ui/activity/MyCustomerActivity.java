/*
 * Customer-service screen with three rows handled by one click method: an in-app chat with a fixed
 * contact, a confirmed phone call to the platform number, and a questions-and-answers screen.
 * Views and clicks are wired by MyCustomerActivity_ViewBinding.
 */
package com.lt.wujishou.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.ui.chat.ServiceChatActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.DialogUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class MyCustomerActivity extends BaseActivity {

    @BindView(R.id.ll_online_kefu)
    LinearLayout llOnlineKefu;
    @BindView(R.id.ll_phone_kefu)
    LinearLayout llPhoneFefu;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_customer;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "客服";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.ll_online_kefu, R.id.ll_phone_kefu, R.id.ll_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_online_kefu:
                //线上客服
                ChatInfo chatInfo = new ChatInfo();
                // The chat target is a fixed ID and display name, opened as a one-to-one (C2C)
                // conversation and passed to ServiceChatActivity under the "chat_info" extra.
                chatInfo.setId("4cd05b4a74e54c98a1b0ae4d143c6827");
                chatInfo.setChatName("星河客服");
                chatInfo.setType(TIMConversationType.C2C);
                Intent intent = new Intent(this, ServiceChatActivity.class);
                intent.putExtra("chat_info", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(intent);
                break;
            case R.id.ll_phone_kefu:
                //电话客服
                DialogUtils.customDialog(this, R.layout.dialog_select_hms,
                        "是否拨打平台客服电话？",
                        (dialog, which) -> {
                            // The confirm button dials Constants.PLAT_PHONE and then closes the
                            // dialog; the other button only closes it.
                            call(Constants.PLAT_PHONE);
                            dialog.dismiss();
                        },
                        (dialog, which) -> dialog.dismiss())
                        .show();
                break;
            case R.id.ll_answer:
                //常见问答
                ActivityUtils.startActivity(AnswerActivity.class);
                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is involved; for the number 12345 the Uri is "tel:12345".
     */
    private void call(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
    }
}
