/*
 * Shows a tabbed screen of order lists for one goods id, with seven titles and a matching
 * AgtGoodsListFragment page for each in a ViewPager. onCreate binds the views, reads the goods id
 * from the intent extras, then calls init. init builds the tabs and the fragments in the same
 * order, so tab position i shows fragment i. The first page is flagged isAll and the other six
 * carry a state code under "type"; all seven carry the goods id. Tapping the back image closes the
 * screen.
 */
package com.lt.wujishou.ui.order.consign.other;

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
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.TabHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 代理商货物列表
 */
public class AgtGoodsListActivity extends FragmentActivity {

    /**
     * A weak reference to this activity, handed to ActivityUtils right after the layout is set, so
     * holding it does not by itself keep the activity reachable.
     */
    public WeakReference<Activity> weakReference;

    @BindView(R.id.iv_back_bg)
    ImageView ivBackBg;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab titles in page order. Each title's index must match its fragment's index in fragments,
     * because both lists go to the same adapter and the tab listener selects pages by position.
     * Adding a tab means adding a title and a fragment at the same index.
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
     * Filled by init in the same order as titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Stays null when the intent has no extras or no "regoodsId" key, and is then passed as null
     * to every page.
     */
    private String goodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agt_goods_list);
        weakReference = new WeakReference<>(AgtGoodsListActivity.this);
        ActivityUtils.add(weakReference);

        // Binding must come before init, which uses tabLayout and viewPager.
        ButterKnife.bind(AgtGoodsListActivity.this);

        if (getIntent().getExtras() != null) {
            //拿到商品id
            goodsId = getIntent().getExtras().getString("regoodsId");
        }

        init();
    }

    private void init() {
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        //第一个添加的是全部
        // 所有订单
        AgtGoodsListFragment fragment = AgtGoodsListFragment.newInstance();
        // The all page sets isAll and no type, so the fragment reads type as 0 and sends "-1" as
        // its filter instead.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAll", true);
        bundle.putString("goodsId", goodsId);
        fragment.setArguments(bundle);
        fragments.add(fragment);
        // 待审核
        fragment = AgtGoodsListFragment.newInstance();
        bundle = new Bundle();
        // Each tab sends the order state it lists, the states ConsignAdapter labels (9 待审核, 2 待发货,
        // 3 待收货, 11 待结算, 12 待处理, 4 待评价).
        bundle.putInt("type", 9);
        bundle.putString("goodsId", goodsId);
        fragment.setArguments(bundle);
        fragments.add(fragment);
        // 待发货
        fragment = AgtGoodsListFragment.newInstance();
        bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("goodsId", goodsId);
        fragment.setArguments(bundle);
        fragments.add(fragment);
        // 待收货
        fragment = AgtGoodsListFragment.newInstance();
        bundle = new Bundle();
        bundle.putInt("type", 3);
        bundle.putString("goodsId", goodsId);
        fragment.setArguments(bundle);
        fragments.add(fragment);
        // 待结算
        fragment = AgtGoodsListFragment.newInstance();
        bundle = new Bundle();
        bundle.putInt("type", 11);
        bundle.putString("goodsId", goodsId);
        fragment.setArguments(bundle);
        fragments.add(fragment);
        // 待处理
        fragment = AgtGoodsListFragment.newInstance();
        bundle = new Bundle();
        bundle.putInt("type", 12);
        bundle.putString("goodsId", goodsId);
        fragment.setArguments(bundle);
        fragments.add(fragment);
        // 待评价
        fragment = AgtGoodsListFragment.newInstance();
        bundle = new Bundle();
        bundle.putInt("type", 4);
        bundle.putString("goodsId", goodsId);
        fragment.setArguments(bundle);
        fragments.add(fragment);

        // Tapping tab 3 (待收货) selects page 3 of the pager.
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

        // setupWithViewPager ties the tabs to the pager, so swiping to a page also moves the tab
        // highlight.
        TitlePagerAdapter pagerAdapter = new TitlePagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setTitles(titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        TabHelper.setTabWidth(tabLayout);
    }

    @OnClick({R.id.iv_back_bg, R.id.tv_goods_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_bg:
                // The back image closes this screen.
                finish();
                break;
            case R.id.tv_goods_type:
                break;
        }
    }
}
