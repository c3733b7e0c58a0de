/*
 * Shows a shop's goods of one kind, picked by the "type" extra, in four tabbed pages, and opens
 * the upload screen for that kind. onCreate reads type first because setTitleText, initView and
 * toActivity all switch on it. initView builds one GoodsFragment per tab, each given the type and
 * a state code. getActList fills tag, state, wsActId and actListBean from the first full-reduction
 * activity returned, and these fields decide where the post button and the activity banner lead. A
 * successful result from the activity dialog (request code 1) reloads that list.
 */
package com.lt.wujishou.ui.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.vp.TitlePagerAdapter;
import com.lt.wujishou.bean.bean.FullActListBean;
import com.lt.wujishou.net.ApiHelperImp;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.activity.FullReduDialogActivity;
import com.lt.wujishou.ui.upload.UploadGoodsCsActivity;
import com.lt.wujishou.ui.upload.UploadGoodsFullReduActivity;
import com.lt.wujishou.ui.upload.UploadGoodsGroup2Activity;
import com.lt.wujishou.ui.upload.UploadGoodsGroupActivity;
import com.lt.wujishou.ui.upload.UploadGoodsLimitActivity;
import com.lt.wujishou.ui.upload.UploadGoodsSendFullActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.TabHelper;
import com.lt.wujishou.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GoodsListActivity extends FragmentActivity {
    /**
     * Wraps this screen for ActivityUtils.add in onCreate; it is public and set only there.
     */
    public WeakReference<Activity> weakReference;
    @BindView(R.id.iv_back_bg)
    ImageView ivBackBg;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tv_full_redu)
    TextView tvFullRedu;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_post_goods)
    TextView tvPostGoods;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.fl_full_redu)
    FrameLayout flFullRedu;
    private String FullReduTime;
    /**
     * 0 when the last successful list request found no activity, 1 when it found at least one; it
     * starts at 0, so until a request succeeds the type 4 post button opens the dialog.
     */
    private int tag = 0;
    /**
     * Tab titles in page order: listed, delisted, awaiting review, review abandoned; initView
     * pairs them by index with fragments, so both lists must keep the same order and size.
     */
    private List<String> titles = new ArrayList<String>() {{
        add("已上架");
        add("已下架");
        add("待审核");
        add("已弃审");
    }};
    /**
     * Filled by initView in the same order as titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FullActListBean actListBean;
    /**
     * Id of the first activity from the last successful list request; passed to the upload screen
     * only when tag is 1 and state is 0.
     */
    private String wsActId;
    /**
     * State of that first activity: with tag 1, a value of 0 sends the type 4 post button straight
     * to the upload screen, and any other value sends it to the dialog.
     */
    private int state;
    /**
     * Kind of goods from the "type" extra; it stays 0 when the intent has no extras, so the screen
     * then behaves as case 0.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        weakReference = new WeakReference<>(this);
        ActivityUtils.add(weakReference);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and must come before setTitleText and initView, which use the bound fields.
        ButterKnife.bind(this);
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type");
        }
        setTitleText();
        initView();
        getActList();
    }

    private void initView() {
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // The four fragments share type and differ only in state: 1, 2, 0 and 3 for the tabs in
        // title order, so the third tab, awaiting review, gets state 0.
        GoodsFragment goodsFragmentUp = GoodsFragment.newInstance();
        Bundle bundleUp = new Bundle();
        bundleUp.putInt("type", type);
        bundleUp.putInt("state", 1);
        goodsFragmentUp.setArguments(bundleUp);
        fragments.add(goodsFragmentUp);

        GoodsFragment goodsFragmentDown = GoodsFragment.newInstance();
        Bundle bundleDown = new Bundle();
        bundleDown.putInt("type", type);
        bundleDown.putInt("state", 2);
        goodsFragmentDown.setArguments(bundleDown);
        fragments.add(goodsFragmentDown);

        GoodsFragment goodsFragmentAduit = GoodsFragment.newInstance();
        Bundle bundleAudit = new Bundle();
        bundleAudit.putInt("type", type);
        bundleAudit.putInt("state", 0);
        goodsFragmentAduit.setArguments(bundleAudit);
        fragments.add(goodsFragmentAduit);

        GoodsFragment goodsFragmentNon = GoodsFragment.newInstance();
        Bundle bundleNon = new Bundle();
        bundleNon.putInt("type", type);
        bundleNon.putInt("state", 3);
        goodsFragmentNon.setArguments(bundleNon);
        fragments.add(goodsFragmentNon);

        // Moves the pager to the tapped tab; setupWithViewPager below also links the two.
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
        tabLayout.setupWithViewPager(viewPager);
        TabHelper.setTabWidth(tabLayout);
    }

    /**
     * Sets the heading for the known types, and only type 4 shows the full-reduction banner; any
     * other value leaves the heading and banner as the layout has them.
     */
    private void setTitleText() {
        switch (type) {
            case 0:
                tvGoodsType.setText("普通商品");
                flFullRedu.setVisibility(View.GONE);
                break;
            case 4:
                tvGoodsType.setText("满减专区");
                flFullRedu.setVisibility(View.VISIBLE);
                break;
            case 5:
                tvGoodsType.setText("满送专区");
                flFullRedu.setVisibility(View.GONE);
                break;
            case 6:
                tvGoodsType.setText("限时抢购");
                flFullRedu.setVisibility(View.GONE);
                break;
            case 7:
                tvGoodsType.setText("大众拼团");
                flFullRedu.setVisibility(View.GONE);
                break;
            case 8:
                tvGoodsType.setText("二人团");
                flFullRedu.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Opens the upload screen for the current type. Type 4 is the exception: uploading needs a
     * loaded activity with state 0, and otherwise the dialog opens with request code 1 so
     * onActivityResult can reload. Types outside the listed cases do nothing.
     */
    private void toActivity() {
        switch (type) {
            case 0:
                ActivityUtils.startActivity(UploadGoodsCsActivity.class);
                break;
            case 4:
                // Without a usable full-reduction activity, open the activity dialog first
                if (tag == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", actListBean);
                    bundle.putInt("tag", tag);
                    bundle.putInt("state", state);
                    ActivityUtils.startActivityForResult(this, FullReduDialogActivity.class, 1, bundle);
                } else {
                    if (state != 0) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", actListBean);
                        bundle.putInt("tag", tag);
                        bundle.putInt("state", state);
                        ActivityUtils.startActivityForResult(this, FullReduDialogActivity.class, 1, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("wsActId", wsActId);
                        ActivityUtils.startActivity(UploadGoodsFullReduActivity.class, bundle);
                    }
                }
                break;
            case 5:
                ActivityUtils.startActivity(UploadGoodsSendFullActivity.class);
                break;
            case 6:
                ActivityUtils.startActivity(UploadGoodsLimitActivity.class);
                break;
            case 7:
                ActivityUtils.startActivity(UploadGoodsGroupActivity.class);
                break;
            case 8:
                ActivityUtils.startActivity(UploadGoodsGroup2Activity.class);
                break;
        }
    }

    /**
     * Requests the shop's activity list on an io thread and handles the answer on the main thread,
     * where the views may be changed.
     */
    private void getActList() {
        ApiHelperImp apiHelperImp = new ApiHelperImp();
        apiHelperImp.getActList(GlobalFun.getShopId(), 1, 1, 0, 0).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<FullActListBean>() {
            @Override
            public void onSuccess(FullActListBean bean) {
                // Only the first entry is used; the banner shows its description and a time range.
                if (!ListUtil.isEmpty(bean.getData().getData())) {
                    tag = 1;
                    actListBean = bean;
                    state = actListBean.getData().getData().get(0).getState();
                    wsActId = actListBean.getData().getData().get(0).getId();
                    tvFullRedu.setText(bean.getData().getData().get(0).getActdesc());
                    // Keeps characters 5 to 15 of the start and end times and joins them with "~",
                    // so each string must be at least 16 characters long or substring throws.
                    FullReduTime = bean.getData().getData().get(0).getStarttime().substring(5, 16) + "~" +
                            bean.getData().getData().get(0).getEndtime().substring(5, 16);
                    tvTime.setText(FullReduTime);
                    tvTime.setVisibility(View.VISIBLE);
                } else {
                    tag = 0;
                    tvFullRedu.setText("暂无满减活动");
                    tvTime.setVisibility(View.GONE);
                }
            }

            // The finish, failure and exception callbacks leave every field unchanged, so a failed
            // reload keeps the previous banner, tag and state.
            @Override
            public void onFinish() {
            }

            @Override
            public void onFailed(ApiException e) {
            }

            @Override
            public void onExceptions(ApiException e, FullActListBean bean) {
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled dialog changes nothing.
        if (resultCode != -1) {
            return;
        }
        switch (requestCode) {
            case 1:
                getActList();
                break;
        }
    }

    /**
     * Both the post button and the banner act only when GlobalFun.returnShopState() returns 2; any
     * other value shows a toast saying the shop is disabled.
     */
    @OnClick({R.id.iv_back_bg, R.id.tv_post_goods, R.id.fl_full_redu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_bg:
                finish();
                break;
            case R.id.tv_post_goods:
                if (GlobalFun.returnShopState() == 2) {
                    toActivity();
                } else {
                    ToastUtils.showShort("店铺停用状态下,您无权进行此操作");
                }
                break;
            case R.id.fl_full_redu:
                if (GlobalFun.returnShopState() == 2) {
                    // The banner always opens the dialog, even when tag is 1 and state is 0. It
                    // passes the current actListBean, which is still null before the first
                    // successful request.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", actListBean);
                    bundle.putInt("tag", tag);
                    bundle.putInt("state", state);
                    ActivityUtils.startActivityForResult(this, FullReduDialogActivity.class, 1, bundle);
                } else {
                    ToastUtils.showShort("店铺停用状态下,您无权进行此操作");
                }
                break;
        }
    }
}
