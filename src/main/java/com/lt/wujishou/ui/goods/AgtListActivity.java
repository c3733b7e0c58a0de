/*
 * Hosts four AgtFragment tabs in a ViewPager under a TabLayout, one per entry in titles, plus a
 * back button and a button that opens the goods upload screen. initView builds the fragments in
 * the same order as the titles, each with its own state and status arguments, and attaches both
 * lists through TitlePagerAdapter. In onCreate the activity hands ActivityUtils a weak reference
 * to itself after binding its views.
 */
package com.lt.wujishou.ui.goods;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.vp.TitlePagerAdapter;
import com.lt.wujishou.ui.upload.UploadGoodsAgtActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.TabHelper;
import com.lt.wujishou.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AgtListActivity extends FragmentActivity {

    /**
     * Weak, so holding it does not keep a finished activity from being collected.
     */
    public WeakReference<Activity> weakReference;

    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_post_goods)
    TextView tvPostGoods;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.iv_back_bg)
    ImageView ivBackBg;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Index i of titles names fragments.get(i), so both lists must keep the same length and order.
     */
    private List<String> titles = new ArrayList<String>() {
        {
            add("代销中");
            add("待审核");
            add("已弃审");
            add("已完成");
        }
    };
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agt);
        // Must run before initView, which uses tabLayout and viewPager.
        ButterKnife.bind(this);
        weakReference = new WeakReference<>(this);
        ActivityUtils.add(weakReference);
        initView();
    }

    private void initView() {
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // Each fragment gets a numeric state string that AgtFragment parses when loading, and a
        // status only forwarded to the detail screen; the second and third tabs pass a null
        // status.
        AgtFragment fragment = AgtFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("state", "4");
        bundle.putString("status","0");
        fragment.setArguments(bundle);
        fragments.add(fragment);
        AgtFragment fragment2 = AgtFragment.newInstance();
        Bundle bundle2 = new Bundle();
        bundle2.putString("state", "0");
        bundle2.putString("status",null);
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);
        AgtFragment fragment3 = AgtFragment.newInstance();
        Bundle bundle3 = new Bundle();
        bundle3.putString("state", "3");
        bundle3.putString("status",null);
        fragment3.setArguments(bundle3);
        fragments.add(fragment3);
        AgtFragment fragment4 = AgtFragment.newInstance();
        Bundle bundle4 = new Bundle();
        bundle4.putString("state", "2");
        bundle4.putString("status","1");
        fragment4.setArguments(bundle4);
        fragments.add(fragment4);

        // Tab clicks move the pager to the same index; setupWithViewPager below keeps the tabs in
        // step with swipes.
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
        TitlePagerAdapter pagerAdapter = new TitlePagerAdapter(getSupportFragmentManager());
        pagerAdapter.setTitles(titles);
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        TabHelper.setTabWidth(tabLayout);
    }

    @OnClick({R.id.iv_back_bg, R.id.tv_post_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_bg:
                finish();
                break;
            case R.id.tv_post_goods:
                // The upload screen opens only when returnShopState() returns 2; any other value
                // shows a toast refusing the action.
                if (GlobalFun.returnShopState() == 2) {
                    ActivityUtils.startActivity(UploadGoodsAgtActivity.class);
                } else {
                    ToastUtils.showShort("店铺停用状态下,您无权进行此操作");
                }
                break;
        }
    }
}
