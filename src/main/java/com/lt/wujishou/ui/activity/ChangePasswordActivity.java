/*
 * A screen with two entries, and each one opens ResetPasswordActivity with a different type value.
 * The binding class sets the two frame fields and sends their clicks to onViewClicked.
 */
package com.lt.wujishou.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.utils.ActivityUtils;

/**
 * @文件名 com.lt.wujishou.ui.activity
 * @描述 修改密码
 */
public class ChangePasswordActivity extends BaseActivity {

    FrameLayout flDeal;
    FrameLayout flLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "修改密码";
    }

    /**
     * fl_deal sends type 1 and fl_login sends type 2, and ResetPasswordActivity reads that value
     * under the key "type". Clicks from any other id do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_deal:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                ActivityUtils.startActivity(this, ResetPasswordActivity.class, bundle);
                break;
            case R.id.fl_login:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 2);
                ActivityUtils.startActivity(this, ResetPasswordActivity.class, bundle1);
                break;
        }
    }
}
