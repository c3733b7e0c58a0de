/*
 * Shows the customer-service chat screen titled "客服" and, on create, gets a one-to-one Tencent IM
 * conversation keyed by the token from GlobalFun.getRcToken(), keeping it in mConversation.
 */
package com.lt.wujishou.ui.activity;

import android.os.Bundle;

import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class CustomerServiceActivity extends BaseActivity {
    ChatLayout chatLayout;
    private TIMConversation mConversation;
    @Override
    protected int getLayout() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "客服";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        String rcToken= GlobalFun.getRcToken();
        // C2C selects a single-peer conversation, and the token string is passed as that peer's
        // identifier.
        mConversation= TIMManager.getInstance().getConversation(TIMConversationType.C2C,rcToken);
    }
}
