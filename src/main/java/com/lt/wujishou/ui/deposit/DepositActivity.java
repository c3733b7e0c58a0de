/*
 * Withdrawal screen with three tabs, each backed by a fragment (WX, ZFB, YHK) shown in a
 * NoScrollViewPager. init builds the tabs, the fragments and the adapter, then links tabs and
 * pager so that picking a tab changes the page. On create, if getIsPaymentCode returns 0, a dialog
 * offers to set a pay password. Results that come back as RESULT_OK are passed on to all three
 * fragments.
 */
package com.lt.wujishou.ui.deposit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.vp.TitlePagerAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.ui.activity.ResetPasswordActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.TabHelper;
import com.lt.wujishou.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class DepositActivity extends BaseActivity {

    ImageView ivFinish;
    TextView tvRecord;
    TabLayout tabLayout;
    NoScrollViewPager viewPager;
    /**
     * Starts at 1 and is overwritten by onPassword during onCreate.
     */
    private int typeStart = 1;

    /**
     * Order must match fragmentList (WX, ZFB, YHK), because the adapter pairs titles with
     * fragments by index and onActivityResult casts by index.
     */
    private List<String> tabTitleList = new ArrayList<String>() {{
        add("提到微信");
        add("提到支付宝");
        add("提到银行卡");
    }};

    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_deposit;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "提现";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        onPassword();
    }

    private void onPassword() {
        typeStart = GlobalFun.getIsPaymentCode();
        if (typeStart == 0) {
            toResetPassword();
        }
    }

    private void init() {
        // These tabs are replaced when setupWithViewPager below fills the TabLayout from the
        // adapter's titles.
        for (String tabTitle : tabTitleList) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitle));
        }
        fragmentList.add(WXFragment.newInstance());
        fragmentList.add(ZFBFragment.newInstance());
        fragmentList.add(YHKFragment.newInstance());
        // Moves the pager to the tapped tab's position.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        TitlePagerAdapter adapter = new TitlePagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragmentList);
        adapter.setTitles(tabTitleList);
        viewPager.setAdapter(adapter);
        // Must come after setAdapter so the TabLayout can build its tabs from the adapter.
        tabLayout.setupWithViewPager(viewPager);
        // Applied after the tabs exist, since it adjusts the tabs already in the layout.
        TabHelper.setTabWidth(tabLayout);
    }

    private void toResetPassword() {
        new AlertDialog.Builder(this).setMessage(R.string.to_reset_rassword).setNegativeButton(R.string.ok, (dialog, which) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            ActivityUtils.startActivity(this, ResetPasswordActivity.class, bundle);
        }).create().show();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment gets the result whatever the requestCode; each fragment's doSomething
        // decides whether it applies. The casts rely on the list order set in init.
        if (resultCode == Activity.RESULT_OK) {
            WXFragment wx = (WXFragment) fragmentList.get(0);
            wx.doSomething(requestCode, resultCode, data);

            ZFBFragment zfb = (ZFBFragment) fragmentList.get(1);
            zfb.doSomething(requestCode, resultCode, data);

            YHKFragment yhk = (YHKFragment) fragmentList.get(2);
            yhk.doSomething(requestCode, resultCode, data);
        }
    }

    /**
     * Handles iv_finish, which closes the screen, and tv_record, which opens
     * DepositRecordActivity; other ids are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_record:
                ActivityUtils.startActivity(DepositRecordActivity.class);
                break;
            default:
                break;
        }
    }
}
