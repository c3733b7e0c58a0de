/*
 * Lists shipping entries under their area and gives each row a nested ShippingGoodsAdapter holding
 * every entry from the full list whose area matches that row's. The tag passed in decides whether
 * the address block is hidden.
 */
package com.lt.wujishou.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.bean.ShippingListBean;

import java.util.ArrayList;
import java.util.List;

public class ShippingListAdapter extends BaseQuickAdapter<ShippingListBean.DataBean.PageDatalistBean, BaseViewHolder> {

    /**
     * A value of 2 hides the address block; no other value is checked.
     */
    private int tag;
    private List<ShippingListBean.DataBean.PageDatalistBean> data;

    public ShippingListAdapter(List<ShippingListBean.DataBean.PageDatalistBean> datalist, int tag) {
        super(R.layout.item_ship_town, datalist);
        this.tag = tag;
        // The whole list passed in is kept so each row's nested adapter can take the entries of its town.
        this.data = datalist;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingListBean.DataBean.PageDatalistBean item) {
        LinearLayout llAddress = helper.getView(R.id.ll_address);
        if (tag == 2) {
            llAddress.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_address, item.getArea());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Matching uses TextUtils.equals, so two null areas count as equal. With areas A, A, B,
        // both A rows show the same two entries and the B row shows one, and each bind scans the
        // whole list.
        List<ShippingListBean.DataBean.PageDatalistBean> townGoods = new ArrayList<>();
        for (ShippingListBean.DataBean.PageDatalistBean bean : data) {
            if (TextUtils.equals(bean.getArea(), item.getArea())) {
                townGoods.add(bean);
            }
        }
        ShippingGoodsAdapter adapter = new ShippingGoodsAdapter(townGoods);
        recyclerView.setAdapter(adapter);
    }
}
