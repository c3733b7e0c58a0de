/*
 * Shows consignment orders as swipeable tabs, one OrderConsignFragment per tab. The first tab gets
 * isAll and each other tab gets an order state from states. onCreate binds the views, registers
 * the activity with ActivityUtils and reads the starting tab, then init builds the pages;
 * onDestroy unregisters the same reference. titles and the fragment list must stay aligned by
 * index, because the pager adapter pairs them by position.
 */
package com.lt.wujishou.ui.order.consign;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lt.wujishou.R;
import com.lt.wujishou.adapter.vp.TitlePagerAdapter;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.TabHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 代销订单：每个标签一页 OrderConsignFragment，按订单状态筛选。
 * extra "type" 是页下标（1 待审核、2 待发货、3 待收货、4 待结算、5 待处理），没有时打开"全部"。
 */
public class OrderConsignActivity extends FragmentActivity {

    @BindView(R.id.iv_back_bg)
    ImageView ivBackBg;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private int type;
    /**
     * Kept in a field so onDestroy hands ActivityUtils.remove the very object that was added;
     * WeakReference does not override equals, so a new reference to the same activity would not be
     * found.
     */
    public WeakReference<Activity> weakReference;

    /**
     * Tab titles by page index: entry 0 is the all page, and entries 1 to 6 line up with states[0]
     * to states[5].
     */
    private List<String> titles = new ArrayList<String>() {{
        add("全部");
        add("待审核");
        add("待发货");
        add("待收货");
        add("待结算");
        add("待处理");
        add("待评价");
    }};
    /**
     * Order states sent for the pages after "全部", in the same order as titles; they are the
     * states ConsignAdapter labels (9 待审核, 2 待发货, 3 待收货, 11 待结算, 12 待处理, 4 待评价).
     */
    private int[] states = {9, 2, 3, 11, 12, 4};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_consign);
        ButterKnife.bind(this);
        weakReference = new WeakReference<Activity>(this);
        ActivityUtils.add(weakReference);
        // With no extras, or no "type" key, type stays 0 and the all page opens.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type");
        }
        init();
    }

    private void init() {
        // 第一页是全部订单，发 isAll 而不发 type
        OrderConsignFragment allFragment = OrderConsignFragment.newInstance();
        Bundle allBundle = new Bundle();
        allBundle.putBoolean("isAll", true);
        allFragment.setArguments(allBundle);
        fragments.add(allFragment);

        // Page i+1 gets states[i]; for example page 4 (待结算) is built with states[3], which is 11.
        for (int state : states) {
            OrderConsignFragment fragment = OrderConsignFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("type", state);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        TitlePagerAdapter pagerAdapter = new TitlePagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setTitles(titles);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps all seven fragments alive, so switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(fragments.size());
        // setupWithViewPager builds the tabs from the adapter's titles, so it runs after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        TabHelper.setTabWidth(tabLayout);
        // Selects the page by index: an extra type of 2 opens 待发货, whose fragment was built with
        // state 2.
        viewPager.setCurrentItem(type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.remove(weakReference);
    }

    @OnClick(R.id.iv_back_bg)
    public void onViewClicked(View view) {
        finish();
    }
}
