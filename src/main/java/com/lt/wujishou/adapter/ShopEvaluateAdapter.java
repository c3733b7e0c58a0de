/*
 * Shows one evaluation per row: two read-only rating bars, the evaluation text, the member's name
 * and circle-cropped avatar, and a three-column grid of images built from a comma-separated
 * string.
 */
package com.lt.wujishou.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.AppGoodsMangerBean;
import com.lt.wujishou.utils.DisplayUtil;
import com.lt.wujishou.utils.OptionsUtils;
import com.lt.wujishou.view.MyRatingBar.MyRatingBar;
import com.lt.wujishou.view.material.GridItemDecoration;

import java.util.Arrays;
import java.util.List;

public class ShopEvaluateAdapter extends BaseQuickAdapter<AppGoodsMangerBean, BaseViewHolder> {

    public ShopEvaluateAdapter(List<AppGoodsMangerBean> list) {
        super(R.layout.item_rv_shop_evaluate, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, AppGoodsMangerBean item) {

        MyRatingBar rbSaleEvaluate = helper.getView(R.id.rb_sale_evaluate);
        MyRatingBar rbFaithfulDegree = helper.getView(R.id.rb_faithful_degree);

        // Returning true consumes every touch event, so the user cannot change either rating.
        rbSaleEvaluate.setOnTouchListener((view, arg1) -> true);

        rbFaithfulDegree.setOnTouchListener((view, arg1) -> true);

        // Ratings are parsed with Float.valueOf; a non-numeric string throws
        // NumberFormatException, and an empty one leaves the bar at its current rating.
        if (!TextUtils.isEmpty(item.getStar())) {
            rbSaleEvaluate.setRating(Float.valueOf(item.getStar()));
        }
        if (!TextUtils.isEmpty(item.getIntegrity())) {
            rbFaithfulDegree.setRating(Float.valueOf(item.getIntegrity()));
        }

        helper.setText(R.id.tv_appGoodsText, item.getAppGoodsText());
        helper.setText(R.id.tv_name, item.getMemberName());

        Glide.with(mContext)
                .load(item.getMemberImg())
                .apply(OptionsUtils.circleCrop())
                .into((ImageView) helper.getView(R.id.iv_memberImg));

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The grid decoration is added only on the first bind of a reused RecyclerView, so spacing
        // does not accumulate across binds.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridItemDecoration(4,
                    DisplayUtil.dip2px(mContext, 8f), false));
        }

        // An image string "u1,u2,u3" becomes three entries; an empty or null string gives an empty
        // list, so no images appear.
        List<String> imgs = TextUtils.isEmpty(item.getImg())
                ? Arrays.<String>asList() : Arrays.asList(item.getImg().split(","));
        ImgAdapter evaluateAdapter = new ImgAdapter(imgs);
        recyclerView.setAdapter(evaluateAdapter);

        recyclerView.setNestedScrollingEnabled(false);
    }
}
