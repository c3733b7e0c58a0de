/*
 * Hosts the five main tabs in a NoScrollViewPager linked to a TabLayout, and keeps its own
 * references to the message and mine fragments so it can forward work to them. Both the launching
 * intent and later ones delivered to onNewIntent can switch to the message tab and pass on a goods
 * card. Integer events from EventBus update the unread count on that tab, and activity results are
 * routed to MineFragment.
 */
package com.lt.wujishou.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.lt.wujishou.R;
import com.lt.wujishou.adapter.vp.TitlePagerAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.view.NoScrollViewPager;
import com.tencent.qcloud.tim.uikit.bean.ChatGoods;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 说明：主页面，底部五个标签：首页、发货、消息、报表、我的
 */
public class MainActivity extends BaseActivity {
    /**
     * Index of the message tab in both tabTitleList and fragmentList, so the two lists must keep
     * the same order.
     */
    private static final int TAB_MESSAGE = 2;
    private final List<String> tabTitleList = Arrays.asList("首页", "发货", "消息", "报表", "我的");
    private final List<Fragment> fragmentList = new ArrayList<>();
    private TabLayout tabLayout;
    private NoScrollViewPager viewPager;
    private MineFragment mineFragment;
    private MessageFragment messageFragment;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabLayout = findViewById(R.id.tab_main);
        viewPager = findViewById(R.id.vp_main);
        messageFragment = MessageFragment.newInstance();
        mineFragment = MineFragment.newInstance();
        fragmentList.add(HomeFragment.newInstance());
        fragmentList.add(ShipmentsFragment.newInstance());
        fragmentList.add(messageFragment);
        fragmentList.add(ReportFragment.newInstance());
        fragmentList.add(mineFragment);
        TitlePagerAdapter adapter = new TitlePagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragmentList);
        adapter.setTitles(tabTitleList);
        // A limit equal to the tab count keeps all five fragments alive, so messageFragment and
        // mineFragment stay usable when this activity forwards to them from another tab.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Registered before handleExtras and unregistered in onDestroy, matching this activity's
        // lifetime.
        EventBus.getDefault().register(this);
        handleExtras(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleExtras(intent);
    }

    /**
     * "message" 为 true（消息通知）或带 SHARE_GOODS_KEFU（商品分享给客户）时打开消息标签，商品卡片交给 MessageFragment
     */
    private void handleExtras(Intent intent) {
        if (intent.getBooleanExtra("message", false) || intent.getIntExtra(Constants.SHARE_GOODS_KEFU, 0) == 1) {
            viewPager.setCurrentItem(TAB_MESSAGE);
            // The card is optional; without it the tab still switches.
            ChatGoods chatGoods = (ChatGoods) intent.getSerializableExtra("chatGoods");
            if (chatGoods != null) {
                messageFragment.doSomething(chatGoods);
            }
        }
    }

    /**
     * 未读消息数，显示在消息标签上
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnreadChange(Integer count) {
        TabLayout.Tab tab = tabLayout.getTabAt(TAB_MESSAGE);
        if (tab != null) {
            // For example, a count of 3 shows "消息(3)", while zero or a negative count restores the
            // plain title.
            tab.setText(count > 0 ? tabTitleList.get(TAB_MESSAGE) + "(" + count + ")" : tabTitleList.get(TAB_MESSAGE));
        }
    }

    /**
     * 由本页面发起的请求（如 MineFragment 的设置页 200、选图 100），结果交给 MineFragment
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // changeShopImg gets every request code, even for cancelled results, while doSomething
        // only sees RESULT_OK.
        mineFragment.changeShopImg(requestCode);
        if (resultCode == RESULT_OK) {
            mineFragment.doSomething(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no unread event reaches tabs that are being torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
