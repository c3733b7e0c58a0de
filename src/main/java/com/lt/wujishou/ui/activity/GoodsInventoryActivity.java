/*
 * A read-only goods list screen with two vertical RecyclerViews: purchased items from the
 * "orderIdList" extra and gifted items from "sendSkuList". init must run before initData, because
 * the load methods append to the lists the adapters were built with and then call
 * notifyDataSetChanged on those adapters. With no purchased items, it shows the empty-content view
 * and hides the gift section; with no gifted items, it hides only the gift section.
 */
package com.lt.wujishou.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lt.wujishou.R;
import com.lt.wujishou.adapter.GoodsInventoryAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.GoodsBean;
import com.lt.wujishou.bean.bean.ALLOrderBean;
import com.lt.wujishou.utils.DisplayUtil;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsInventoryActivity extends BaseActivity {
    private static final String TAG = "GoodsInventoryActivity";


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fl_hand)
    FrameLayout flHand;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    GoodsInventoryAdapter adapter;
    GoodsInventoryAdapter mAdapter;
    /**
     * These are the lists handed to the two adapters in init; items are appended to them and the
     * adapters are then notified.
     */
    private List<ALLOrderBean> list = new ArrayList<>();//采购
    private List<ALLOrderBean> data = new ArrayList<>();//赠送

    private ArrayList<ALLOrderBean> orderIdList = new ArrayList<>();
    private ArrayList<ALLOrderBean> sendSkuList;//赠送
    private Map<String, GoodsBean> GoodsMap = new HashMap<>();
    private Map<String, GoodsBean> goodsMap = new HashMap<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_goods_inventory;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "商品清单";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initData();
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // The count check means that running init again doesn't stack a second 10dp divider.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(
                    new RecycleViewDivider(this,
                            LinearLayoutManager.VERTICAL,
                            DisplayUtil.dip2px(this, 10),
                            GlobalUtils.getColor(R.color.wall)));
        }
        adapter = new GoodsInventoryAdapter(list);
        recyclerView.setAdapter(adapter);


        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setNestedScrollingEnabled(false);
        if (recycler.getItemDecorationCount() == 0) {
            recycler.addItemDecoration(
                    new RecycleViewDivider(this,
                            LinearLayoutManager.VERTICAL,
                            DisplayUtil.dip2px(this, 10),
                            GlobalUtils.getColor(R.color.wall)));
        }
        // Both sections use the same adapter class and differ only in the list they show.
        mAdapter = new GoodsInventoryAdapter(data);
        recycler.setAdapter(mAdapter);
    }

    private void initData() {
        if (getIntent().getExtras() != null) {
            // Either extra may be absent, in which case the field is null; the load methods check
            // with ListUtil.isEmpty before using it.
            orderIdList = (ArrayList<ALLOrderBean>) getIntent().getExtras().getSerializable("orderIdList");
            sendSkuList = (ArrayList<ALLOrderBean>) getIntent().getExtras().getSerializable("sendSkuList");//赠送
        }
        loadData();
        giveList();
    }

    //采购清单数据加载
    private void loadData() {
        if (!ListUtil.isEmpty(orderIdList)) {
            saveData(orderIdList);
        } else {
            // The empty view's click callback does nothing.
            showNoContentView(GlobalUtils.getString(R.string.no_content_tip),
                    GlobalUtils.getDrawable(R.drawable.ic_empty_goods),
                    view -> {

                    });
            // giveList never makes these views visible again, so with no purchased items the gift
            // section stays hidden even if gifts were passed.
            flHand.setVisibility(View.GONE);
            recycler.setVisibility(View.GONE);
        }
    }

    //赠送数据
    private void giveList() {
        if (!ListUtil.isEmpty(sendSkuList)) {
            saveGiveList(sendSkuList);
        } else {
            flHand.setVisibility(View.GONE);
            recycler.setVisibility(View.GONE);
        }

    }

    //赠送数据列表
    private void saveGiveList(List<ALLOrderBean> data) {

        // this.data is the gift adapter's list, while the data parameter is the incoming one, so
        // the field must be qualified here.
        this.data.addAll(data);
        mAdapter.notifyDataSetChanged();
        if (ListUtil.isEmpty(this.data))
            flHand.setVisibility(View.GONE);

    }


    /**
     * Appends to the purchase adapter's list rather than replacing it, so calling it twice would
     * show items twice.
     */
    private void saveData(List<ALLOrderBean> data) {
        list.addAll(data);
        adapter.notifyDataSetChanged();
    }


}
