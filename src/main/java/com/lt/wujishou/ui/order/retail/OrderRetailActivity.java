/*
 * Shows retail orders split into six tabs, each page an OrderRetailFragment configured through its
 * arguments bundle. init adds the tab titles, builds the fragments in the same order, and hands
 * both lists to a TitlePagerAdapter on the ViewPager. An int "type" extra from the launching
 * intent picks the page shown first. The activity registers a weak reference to itself with
 * ActivityUtils when it is created.
 */
package com.lt.wujishou.ui.order.retail;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lt.wujishou.R;
import com.lt.wujishou.adapter.vp.TitlePagerAdapter;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.TabHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OrderRetailActivity extends FragmentActivity {
    ImageView ivBackBg;
    TextView tvGoodsType;
    TabLayout tabLayout;
    ViewPager viewPager;

    /**
     * The titles are built in an anonymous subclass's initializer, and their order must match the
     * order of fragments built in init, because tab i shows fragments.get(i).
     */
    private List<String> titles = new ArrayList<String>(){
        {
            add("全部");
            add("待付款");
            add("待取货");
            add("申请退款");
            add("待评价");
            add("已完成");
        }};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * This weak reference is the handle given to ActivityUtils, so that registry does not keep the
     * activity alive by itself.
     */
    public WeakReference<Activity> weakReference;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_retail);
        ButterKnife.bind(this);
        weakReference = new WeakReference<>(this);
        ActivityUtils.add(weakReference);
        // If there are no extras, or no "type" key, type stays 0 and the first tab opens.
        if (getIntent().getExtras()!=null){
            type = getIntent().getExtras().getInt("type");
        }
        init();
    }

    private void init() {
        for (String title:titles){
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // The first fragment gets an "isAll" flag instead of a type code. The other five get codes
        // 0, 3, 10, 4 and 5, matching the tab titles in order.
        OrderRetailFragment retailFragment = OrderRetailFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAll",true);
        retailFragment.setArguments(bundle);
        fragments.add(retailFragment);

        retailFragment = OrderRetailFragment.newInstance();
        bundle = new Bundle();
        bundle.putInt("type",0);
        retailFragment.setArguments(bundle);
        fragments.add(retailFragment);

        retailFragment = OrderRetailFragment.newInstance();
        bundle = new Bundle();
        bundle.putInt("type",3);
        retailFragment.setArguments(bundle);
        fragments.add(retailFragment);

        retailFragment = OrderRetailFragment.newInstance();
        bundle = new Bundle();
        bundle.putInt("type",10);//10申请退款
        retailFragment.setArguments(bundle);
        fragments.add(retailFragment);

        retailFragment = OrderRetailFragment.newInstance();
        bundle = new Bundle();
        bundle.putInt("type",4);
        retailFragment.setArguments(bundle);
        fragments.add(retailFragment);

        retailFragment = OrderRetailFragment.newInstance();
        bundle = new Bundle();
        bundle.putInt("type",5);
        retailFragment.setArguments(bundle);
        fragments.add(retailFragment);

        // Tapping a tab moves the pager to the same index. The unselected and reselected callbacks
        // do nothing.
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

        TitlePagerAdapter titlePagerAdapter = new TitlePagerAdapter(getSupportFragmentManager());
        titlePagerAdapter.setFragments(fragments);
        titlePagerAdapter.setTitles(titles);
        viewPager.setAdapter(titlePagerAdapter);

        // Links the tab strip to the pager so that swipes and tab selection stay in step.
        tabLayout.setupWithViewPager(viewPager);
        TabHelper.setTabWidth(tabLayout);
        // Here type is a page index, not a fragment type code. For example, a type of 2 opens the
        // third tab, whose fragment carries code 3.
        viewPager.setCurrentItem(type);
    }

    /**
     * Only the back image is handled, and it closes the screen. A click on any other bound view,
     * such as tv_goods_type, falls through and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_bg:
                finish();
                break;
        }
    }
}
