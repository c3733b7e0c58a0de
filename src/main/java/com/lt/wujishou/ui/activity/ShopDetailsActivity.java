/*
 * Shows a shop's details: its header, the first goods item with its figures, up to two reviews, a
 * list of agent groups and three end times. onCreate reads reShopId and reId from the extras and
 * builds both adapters in init. initData then requests the data under a progress dialog. saveData
 * copies the response into fields and views. The fields it sets (images, reShopId, regoodsId,
 * phone) are what the click handlers later pass to the photo, review, order and dialer screens.
 */
package com.lt.wujishou.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.ShopDetailsAgtAdapter;
import com.lt.wujishou.adapter.ShopEvaluateAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.AppGoodsMangerBean;
import com.lt.wujishou.bean.RetailSalesBean;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.order.retail.OrderRetailAgtActivity;
import com.lt.wujishou.ui.photoview.PhotosActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.NumberUtils;
import com.lt.wujishou.utils.OptionsUtils;
import com.lt.wujishou.utils.SizeUtils;
import com.lt.wujishou.view.LinearItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe：店铺详情
 */
public class ShopDetailsActivity extends BaseActivity {
    ImageView ivShopImg;
    TextView tvShopName;
    TextView tvShopLocation;
    TextView tvPhone;
    ImageView ivGoodsImg;
    TextView tvGoodsName;
    TextView tvAgtNum;
    TextView tvClearingNum;
    TextView tvRoyaltyRate;
    TextView tvEndTimeAgt;
    TextView tvEndTimeRetail;
    TextView tvEndTimeClearing;
    TextView tvAgtRetailOrder;
    RecyclerView recyclerEvaluate;
    TextView tvEvaluate;
    RecyclerView recyclerAgt;
    TextView tvZiZhi;
    private ShopEvaluateAdapter adapter;
    private ShopDetailsAgtAdapter agtAdapter;
    /**
     * Starts from the extras, then is replaced by the response's shop id in saveData before the
     * click handlers forward it.
     */
    private String reShopId;
    /**
     * Taken from the extras, sent with the request and forwarded unchanged to the order screen.
     */
    private String reId;
    private String regoodsId;//商品id
    private ArrayList<String> images = new ArrayList<>();//风采照
    private List<AppGoodsMangerBean> data = new ArrayList<>();//评价集合
    private List<RetailSalesBean.DataBean.BeansOrder> list = new ArrayList<>();//代销团
    /**
     * Shop phone from the response, dialed by the phone click.
     */
    private String phone;

    @Override
    protected CharSequence getTitleContent() {
        return "店铺详情";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shop_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            reShopId = getIntent().getExtras().getString("reShopId");
            reId = getIntent().getExtras().getString("reId");
        }
        init();
        initData();
    }

    /**
     * Builds both lists on the same objects that saveData later fills; the reviews get a 7dp
     * LinearItemDecoration, and nested scrolling is off on both.
     */
    private void init() {
        //评价列表
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerEvaluate.setLayoutManager(manager);
        recyclerEvaluate.addItemDecoration(new LinearItemDecoration(SizeUtils.dp2px(7), true));
        recyclerEvaluate.setNestedScrollingEnabled(false);
        adapter = new ShopEvaluateAdapter(data);
        recyclerEvaluate.setAdapter(adapter);

        //代销团
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerAgt.setLayoutManager(manager1);
        recyclerAgt.setNestedScrollingEnabled(false);
        agtAdapter = new ShopDetailsAgtAdapter(list);
        recyclerAgt.setAdapter(agtAdapter);
    }

    /**
     * The dialog is closed from onExceptions, onFailed and onFinish; onSuccess only hands the
     * result to saveData.
     */
    private void initData() {
        showProgeressDialog("正在查询,请稍后...");
        mApiHelper.getRetailSales(GlobalFun.getUserId(), GlobalFun.getShopId(), reShopId, reId)
                .compose(this.<RetailSalesBean>bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RetailSalesBean>() {
                    @Override
                    public void onSuccess(RetailSalesBean result) {
                        saveData(result);
                    }

                    @Override
                    public void onExceptions(ApiException e, RetailSalesBean result) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * Fills the fields used by the click handlers first, then the two lists and the header views.
     * Text views are set only when their value is non-empty, so an empty value leaves the layout's
     * text in place.
     */
    private void saveData(RetailSalesBean result) {
        images.clear();
        // regoodsId comes from the first goods entry; with no goods it keeps its previous value.
        if (!ListUtil.isEmpty(result.getData().getBean().getGoodsList())) {
            regoodsId = result.getData().getBean().getGoodsList().get(0).getGoodsId();
        }
        reShopId = result.getData().getShopBean().getShopId();
        phone = result.getData().getShopBean().getShopPhone();
         //店铺风采图集合
        if (!ListUtil.isEmpty(result.getData().getShopImg())) {
            for (int i = 0; i < result.getData().getShopImg().size(); i++) {
                images.add(result.getData().getShopImg().get(i).getImg());
            }
        }
        RetailSalesBean.DataBean.ShopBean shop = result.getData().getShopBean();
        RetailSalesBean.DataBean.Bean bean = result.getData().getBean();
        //评价集合，最多取前两条
        List<AppGoodsMangerBean> list = new ArrayList<>();
        // Caps reviews at two: with 5 reviews, i = 0 and 1 are both below the size and 2 are
        // added; with 1 review, only i = 0 passes.
        for (int i = 0; i < 2; i++) {
            if (result.getData().getAppGoodsManger().size() > i) {
                list.add(result.getData().getAppGoodsManger().get(i));
            }
        }
        // Both lists are appended to rather than cleared; initData runs only from onCreate.
        this.data.addAll(list);
        adapter.notifyDataSetChanged();
        //代销团
        this.list.addAll(result.getData().getBeansOrder());
        agtAdapter.notifyDataSetChanged();

        // The logo is loaded with the circular crop options from OptionsUtils.
        Glide.with(this).load(shop.getBigLogoUrl()).apply(OptionsUtils.circleCrop()).into(ivShopImg);
        if (!TextUtils.isEmpty(shop.getShopName())) {
            tvShopName.setText(shop.getShopName());
        }
        if (!TextUtils.isEmpty(shop.getDetailAddr())) {
            tvShopLocation.setText(shop.getDetailAddr());
        }
        // Only the first goods entry is displayed. The split ratio is also set inside this block,
        // so it needs a non-empty goods list too.
        if (!ListUtil.isEmpty(bean.getGoodsList())) {
            List<RetailSalesBean.DataBean.Bean.GoodsListBean> goodsList = bean.getGoodsList();
            Glide.with(this).load(goodsList.get(0).getGoodsimg()).into(ivGoodsImg);
            if (!TextUtils.isEmpty(goodsList.get(0).getGoodsname())) {
                tvGoodsName.setText(goodsList.get(0).getGoodsname());
            }
            if (!TextUtils.isEmpty(goodsList.get(0).getNum())) {
                tvAgtNum.setText(String.format("代销量：%s", goodsList.get(0).getNum()));
            }
            if (!TextUtils.isEmpty(goodsList.get(0).getSales())) {
                tvClearingNum.setText(String.format("结算量：%s", goodsList.get(0).getSales()));
            }
            if (!TextUtils.isEmpty(bean.getAgtratio())) {
                // The ratio string is converted with NumberUtils.stringToDoublePrice before
                // formatting.
                tvRoyaltyRate.setText(String.format("线上零售分成比例：%s", NumberUtils.stringToDoublePrice(bean.getAgtratio())));
            }
        }
        // Three end times come from the activity bean, each shown only when non-empty.
        RetailSalesBean.DataBean.Bean. ActBean actBean = bean.getActBean();
        if (!TextUtils.isEmpty(actBean.getEndTtime())) {
            tvEndTimeAgt.setText(String.format("代销结束时间：%s", actBean.getEndTtime()));
        }
        if (!TextUtils.isEmpty(actBean.getSaleeTime())) {
            tvEndTimeRetail.setText(String.format("零售结束时间：%s", actBean.getSaleeTime()));
        }
        if (!TextUtils.isEmpty(actBean.getAccteTime())) {
            tvEndTimeClearing.setText(String.format("结算结束时间：%s", actBean.getAccteTime()));
        }
    }

    private void call(String phone) {
        //用intent打开拨号界面
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 点击事件
     */
    public void onViewClicked(View view) {
        // Each case packs what it needs into a Bundle and starts the screen through ActivityUtils;
        // regoodsId and phone are null, and images is empty, until saveData has run.
        switch (view.getId()) {
            case R.id.tv_zi_zhi:
                //查看店铺风采
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("images", images);
                ActivityUtils.startActivity(PhotosActivity.class, bundle);
                break;
            case R.id.tv_evaluate:
                //查看全部评价
                Bundle intent = new Bundle();
                // The review screen gets the shop id under the key reshopId, while the order
                // screen below uses reShopId.
                intent.putString("reshopId", reShopId);
                intent.putString("regoodsId", regoodsId);
                ActivityUtils.startActivity(ShopEvaluateActivity.class, intent);
                break;
            case R.id.tv_agt_retail_order:
                //查看代销零售订单
                Bundle data = new Bundle();
                data.putString("reShopId", reShopId);
                data.putString("regoodsId", regoodsId);
                data.putString("reId", reId);
                ActivityUtils.startActivity(OrderRetailAgtActivity.class, data);
                break;
            case R.id.tv_phone:
                //打电话
                call(phone);
                break;
        }
    }
}
