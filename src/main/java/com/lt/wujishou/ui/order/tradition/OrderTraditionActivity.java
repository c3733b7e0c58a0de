/*
 * Shows orders in a tabbed pager with seven tab titles, each paired with one
 * OrderTraditionFragment whose arguments choose which orders it loads. onCreate binds the views,
 * registers the activity with ActivityUtils through a weak reference, reads an optional "type"
 * extra, and then calls init. init builds the tabs, fragments and adapter, then jumps to the page
 * whose index equals that extra. The back image finishes the activity and the search image opens
 * SearchOrderActivity.
 */
package com.lt.wujishou.ui.order.tradition;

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

import com.lt.wujishou.R;
import com.lt.wujishou.adapter.vp.TitlePagerAdapter;
import com.lt.wujishou.ui.order.SearchOrderActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.TabHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OrderTraditionActivity extends FragmentActivity {

    @BindView(R.id.iv_back_bg)
    ImageView ivBackBg;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    /**
     * Index of the page to show first, read from the "type" extra; it stays 0 when no extras
     * arrive, so the "全部" page opens.
     */
    private int type;
    /**
     * Passed to ActivityUtils.add so that registry refers to this activity without keeping it
     * alive.
     */
    public WeakReference<Activity> weakReference;

    /**
     * Tab titles in page order; index i must match the i-th fragment added in init, because both
     * lists feed the same adapter.
     */
    private List<String> titles = new ArrayList<String>() {{
        add("全部");
        add("待付款");
        add("待发货");
        add("待收货");
        add("待评价");
        add("已完成");
        add("退款售后");
    }};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_tradition);
        ButterKnife.bind(this);
        weakReference = new WeakReference<Activity>(this);
        ActivityUtils.add(weakReference);
        if (getIntent().getExtras() != null) {
            // getInt yields 0 when the Bundle exists but has no "type" key.
            type = getIntent().getExtras().getInt("type");
        }
        init();
    }

    private void init() {
        // setupWithViewPager later removes these tabs and recreates them from the adapter's
        // titles.
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        OrderTraditionFragment allFragment = OrderTraditionFragment.newInstance();
        Bundle bundle0 = new Bundle();
        // The first page asks for every order; isAll makes the fragment send "-1" instead of a
        // type value.
        bundle0.putBoolean("isAll", true);
        allFragment.setArguments(bundle0);
        fragments.add(allFragment);

        OrderTraditionFragment typeFragment = OrderTraditionFragment.newInstance();
        Bundle bundle1 = new Bundle();
        // Each later page carries a value that the fragment sends as its type filter; these values
        // (0, 2, 3, 4, 5, 10) are not the page indices.
        bundle1.putInt("type", 0);
        typeFragment.setArguments(bundle1);
        fragments.add(typeFragment);

        OrderTraditionFragment buyingFragment = OrderTraditionFragment.newInstance();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        buyingFragment.setArguments(bundle2);
        fragments.add(buyingFragment);

        OrderTraditionFragment buyerFragment = OrderTraditionFragment.newInstance();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", 3);
        buyerFragment.setArguments(bundle3);
        fragments.add(buyerFragment);

        OrderTraditionFragment commentFragment = OrderTraditionFragment.newInstance();
        Bundle bundle4 = new Bundle();
        bundle4.putInt("type", 4);
        commentFragment.setArguments(bundle4);
        fragments.add(commentFragment);

        OrderTraditionFragment completeFragment = OrderTraditionFragment.newInstance();
        Bundle bundle5 = new Bundle();
        bundle5.putInt("type", 5);
        completeFragment.setArguments(bundle5);
        fragments.add(completeFragment);

        OrderTraditionFragment refundFragment = OrderTraditionFragment.newInstance();
        Bundle bundle6 = new Bundle();
        bundle6.putInt("type", 10);
        refundFragment.setArguments(bundle6);
        fragments.add(refundFragment);


        // Tapping a tab moves the pager to the same index; setupWithViewPager below also keeps the
        // tabs in step when the pager is swiped.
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
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setTitles(titles);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps all seven fragments alive once created, so
        // switching tabs does not rebuild their views.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        TabHelper.setTabWidth(tabLayout);
        // Runs last so the adapter and tabs already exist; for example, an extra type of 3 opens
        // the fourth page, "待收货".
        viewPager.setCurrentItem(type);
    }

    @OnClick({R.id.iv_back_bg, R.id.tv_goods_type, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_bg:
                finish();
                break;
            case R.id.iv_search:
                ActivityUtils.startActivity(SearchOrderActivity.class);
                break;
        }
    }
}
