/*
 * Hosts a non-cancellable alert whose only button ends the session. It finishes every activity,
 * logs out through GlobalFun, posts LoginStateEvent(false) on the default EventBus and opens
 * LoginActivity.
 */
package com.lt.wujishou.ui.login;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.event.LoginStateEvent;
import com.lt.wujishou.utils.ActivityUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明：账号被强制下线的提示，确认后退出登录并回到登录页
 */
public class OfflineDialogActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        // No layout id is given; the visible content is the AlertDialog built in onCreate.
        return 0;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this).setMessage(R.string.offline_notice).setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    ActivityUtils.finishAll();
                    GlobalFun.logout();
                    EventBus.getDefault().post(new LoginStateEvent(false));
                    ActivityUtils.startActivity(LoginActivity.class);
                }).show();
    }
}
