/*
 * Account management screen whose three rows open the business info, manufacturer info and
 * password screens. onViewClicked is wired by the view binding and switches on the clicked view's
 * id. The password row opens ChangePasswordActivity only when GlobalFun.returnShopState() returns
 * 2 and otherwise shows a toast.
 */
package com.lt.wujishou.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.ToastUtils;

public class AccountActivity extends BaseActivity {
    FrameLayout flBusinessInfo, flManufacturersInfo, flChangePassword;

    @Override
    protected int getLayout() {
        return R.layout.activity_account;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "账户管理";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_business_info://营业信息
                ActivityUtils.startActivity(BusinessInfoActivity.class);

                break;
            case R.id.fl_manufacturers_info://厂商信息
                ActivityUtils.startActivity(UpChangeShopActivity.class);
                break;
            case R.id.fl_change_password://修改密码
                // Any shop state other than 2 blocks the password change, not only one specific
                // disabled value.
                if (GlobalFun.returnShopState() == 2) {
                    ActivityUtils.startActivity(ChangePasswordActivity.class);
                } else {
                    ToastUtils.showShort("店铺停用状态下,您无权进行此操作");
                }

                break;
            default:

                break;
        }
    }
}
