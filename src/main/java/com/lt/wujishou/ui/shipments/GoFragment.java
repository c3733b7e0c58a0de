/*
 * Shows a paged list of shipment orders and lets the user filter it by delivery town and send
 * selected orders onward for delivery. Data flows from loadData to saveData into the shared data
 * list, which ShipmentsAdapter renders. The page number, town filter and mode fields are shared
 * state: the sort popup, the town picker, pull-to-refresh and the EventBus update event each set
 * them and then call loadData again. Row clicks come back through onItemChildClick. It toggles
 * selection and, once orders are selected, packs them into a Bundle for DeliverGoodsAllActivity.
 */
package com.lt.wujishou.ui.shipments;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.ShipmentsAdapter;
import com.lt.wujishou.adapter.listpop.PopAdapter;
import com.lt.wujishou.base.LazyFragment;
import com.lt.wujishou.bean.PopBean;
import com.lt.wujishou.bean.ShipmentsBean;
import com.lt.wujishou.bean.SkuListBean;
import com.lt.wujishou.bean.bean.ALLOrderBean;
import com.lt.wujishou.bean.bean.NewShipmentsBean;
import com.lt.wujishou.bean.bean.ShippingAreaBean;
import com.lt.wujishou.bean.bean.newOrderBean;
import com.lt.wujishou.bean.event.UpShipmentDataEvent;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.activity.DeliverGoodsAllActivity;
import com.lt.wujishou.ui.activity.ShippingListActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.DisplayUtil;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.SizeUtils;
import com.lt.wujishou.utils.ToastUtils;
import com.lt.wujishou.view.DrawableTextView;
import com.lt.wujishou.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:发货列表fragment
 */
public class GoFragment extends LazyFragment implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Sort trigger; its text switches between the goods-sort and region labels as the popup item
     * changes.
     */
    @BindView(R.id.tv_sort)
    DrawableTextView tvSort;
    /**
     * Shows the area count from noArea or shippingArea.
     */
    @BindView(R.id.tv_sort_total)
    TextView tvSortTotal;
    /**
     * Shows the chosen town name, or the default filter text after the no-order dialog is
     * dismissed.
     */
    @BindView(R.id.tv_sizer)
    DrawableTextView tvSizer;
    /**
     * Filter bar; it is visible only in region mode (tag 1) and hidden again when goods sort is
     * chosen.
     */
    @BindView(R.id.ll_sizer)
    LinearLayout llSizer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_inventory)
    TextView tvInventory;
    /**
     * Sent unchanged as the type argument to both getShippedList and shippingArea, and passed on
     * to ShippingListActivity.
     */
    private int type = 2;
    /**
     * Display mode: 2 is goods sort, set by popup item 0, and 1 is region filtering, set by popup
     * item 1. It decides whether saveData resets group flags and whether refresh calls
     * setView(true).
     */
    private int tag = 2;
    /**
     * One-based page index sent to getShippedList; every reload path sets it back to 1 before
     * calling loadData.
     */
    private int nowPage = 1;
    /**
     * Total page count from the last response; onLoadMore compares it with the number of orders
     * gathered so far.
     */
    private int totalPage;
    private ListPopupWindow popupWindow;


    /**
     * Backing list of ShipmentsAdapter. Each successful page with totalPage above 0 adds one group
     * to it.
     */
    private List<NewShipmentsBean.BeansBean> data = new ArrayList<>();
    /**
     * Areas from the last shippingArea response; the town picker's positions index straight into
     * this list.
     */
    private List<ShippingAreaBean.DataBean> list = new ArrayList<>();
    /**
     * The two sort choices shown in the popup. Their positions 0 and 1 are what the popup click
     * handler tests.
     */
    private List<PopBean> sortList = new ArrayList<>();
    private ShipmentsAdapter mAdapter;
    /**
     * Town filter sent to getShippedList and shippingArea. It holds a town name picked in the
     * location list, and null means no filter.
     */
    private String recetownId;
    private boolean goLoad = false;
    /**
     * Scratch list for the group built in saveData; it is cleared at the start of each call.
     */
    ArrayList<NewShipmentsBean.BeansBean> beansBeans = new ArrayList<>();

    public static GoFragment newInstance() {
        GoFragment fragment = new GoFragment();
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_go;
    }

    /**
     * Runs the one-time setup and then the first load. The isRegistered check keeps EventBus from
     * registering twice, and the decoration count check keeps a repeated init from stacking
     * dividers.
     */
    @Override
    protected void init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mAdapter = new ShipmentsAdapter(data);
        recyclerView.setAdapter(mAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL,
                    DisplayUtil.dip2px(GlobalFun.getContext(), 5), GlobalUtils.getColor(R.color.wall)));
        }
        mAdapter.setOnItemChildClickListener(this);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // tempList holds every order gathered across pages. Example: totalPage 3 with 2
                // orders gathered loads page 2, while 3 or more orders stops further paging.
                if (tempList.size() < totalPage) {
                    nowPage++;
                    loadData();
                } else {
                    refreshLayout.setNoMoreData(true);//设置无更多数据标记，防止多次触发加载更多
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, so saveData clears the old rows, and in
                // region mode the adapter view is put back to its normal state.
                nowPage = 1;
                if (tag == 1) {
                    mAdapter.setView(true);
                }
                loadData();
                refreshLayout.setNoMoreData(false);//重置无更多数据标记
            }
        });
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (goLoad) {
        }
    }

    /**
     * Builds the two popup entries and then starts the list and area-count requests without a town
     * filter. goLoad is set last.
     */
    private void initData() {
        sortList.clear();
        PopBean popBean = new PopBean();
        popBean.setName(GlobalUtils.getString(R.string.goods_sort));
        popBean.setId(0);
        sortList.add(popBean);
        PopBean popBean1 = new PopBean();
        popBean1.setName(GlobalUtils.getString(R.string.region));
        popBean1.setId(1);
        sortList.add(popBean1);
        recetownId = null;
        loadData();
        noArea();
        goLoad = true;
    }

    /**
     * Every order received since the last page-1 load. It is used only to decide whether more
     * pages can load.
     */
    private List<newOrderBean> tempList = new ArrayList<>();

    /**
     * Fetches the current page for the current type and town. The pull indicators are closed
     * first, and the fragment's loading view covers the request. Results arrive on the main
     * thread. A null payload shows an empty view whose retry waits 300 ms before loading again,
     * and errors show error views whose retry calls this method again.
     */
    public void loadData() {
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
        startLoading();
        mApiHelper.getShippedList(GlobalFun.getUserId(), GlobalFun.getShopId(), type, nowPage, null, null, recetownId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShipmentsBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(ShipmentsBean shipmentsBean) {
                        stopLoading();
                        if (shipmentsBean.getData() != null) {
                            saveData(shipmentsBean);
                        } else {
                            showNoContentView(GlobalUtils.getString(R.string.no_order_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_order), v -> {
                                GlobalFun.getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadData();
                                    }
                                }, 300);
                            });
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, ShipmentsBean bean) {
                        stopLoading();
                        showLoadErrorView(e.getMessage(), v -> loadData());
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                        showBadNetWorkView(v -> loadData());
                    }

                    @Override
                    public void onFinish() {
                        stopLoading();
                    }
                });
    }

    /**
     * Selected orders packed for DeliverGoodsAllActivity; the list is rebuilt on each delivery
     * tap.
     */
    private ArrayList<ALLOrderBean> orderIdList = new ArrayList<>();
    /**
     * Extra entries for gift SKUs of type-5 orders, rebuilt together with orderIdList.
     */
    private ArrayList<ALLOrderBean> sendSkuList = new ArrayList<>();

    /**
     * Merges one response into the list. Page 1 clears both data and tempList, and later pages
     * append. The whole page goes into a single group whose town is the current filter and whose
     * num is totalPage as text. For example, page 1 with totalPage 3 and 4 orders gives data a
     * single group with num "3" and 4 orders. If totalPage is 0, no group is added and the empty
     * view stays as it is.
     */
    final void saveData(ShipmentsBean bean) {
        beansBeans.clear();
        totalPage = bean.getData().getTotalPage();
        if (nowPage == 1) {
            data.clear();
            tempList.clear();
        }
        if (!ListUtil.isEmpty(bean.getData().getData())) {
            tempList.addAll(bean.getData().getData());
        }
        if (totalPage > 0) {
            NewShipmentsBean.BeansBean beansBean = new NewShipmentsBean.BeansBean();
            beansBean.setTownName(recetownId);
            beansBean.setNum(String.valueOf(totalPage));
            beansBean.setOrderBeans(bean.getData().getData());
            beansBeans.add(beansBean);
        }
        if (!ListUtil.isEmpty(beansBeans)) {
            // In goods-sort mode each new group starts unselected and with its address shown.
            if (tag == 2) {
                for (int i = 0; i < beansBeans.size(); i++) {
                    beansBeans.get(i).setSelect(false);
                    beansBeans.get(i).setShowAddress(true);
                }
            }
            hindNoContentView();
            data.addAll(beansBeans);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 排序方式弹出pop
     */
    private void showPopupWindow() {
        // A new popup is built unless one is currently showing. The adapter, size, anchor and
        // listener are set again each time in either case.
        if (popupWindow == null || !popupWindow.isShowing()) {
            popupWindow = new ListPopupWindow(getContext());

        }
        popupWindow.setAdapter(new PopAdapter(getContext(), sortList));
        popupWindow.setWidth(SizeUtils.dp2px(150));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnchorView(tvSort);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener((adapterView, view, i, l) -> {
            // Goods sort clears the town filter and reloads page 1 at once. Region mode only
            // requests the area list, and loading waits until a town is confirmed in the picker.
            if (i == 0) {
                recetownId = null;
                tag = 2;
                nowPage = 1;
                refresh.setNoMoreData(false);
                loadData();
                tvSort.setText(GlobalUtils.getString(R.string.goods_sort));
                llSizer.setVisibility(View.GONE);
                popupWindow.dismiss();
            } else if (i == 1) {
                tag = 1;
                recetownId = null;
                shippingArea();
                tvSort.setText(GlobalUtils.getString(R.string.region));
                llSizer.setVisibility(View.VISIBLE);
                popupWindow.dismiss();
            }
        });
        popupWindow.show();
    }

    //查询总共有多少地区
    private void noArea() {
        mApiHelper.shippingArea(GlobalFun.getUserId(), GlobalFun.getShopId(), type, null, null, null).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ShippingAreaBean>() {

            @Override
            public void onSuccess(ShippingAreaBean bean) {
                tvSortTotal.setText(String.format("共%s个地区", bean.getAreaList().size()));
            }

            @Override
            public void onExceptions(ApiException e, ShippingAreaBean bean) {

            }

            @Override
            public void onFailed(ApiException e) {

            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 地区列表
     */
    private void shippingArea() {
        mApiHelper.shippingArea(GlobalFun.getUserId(), GlobalFun.getShopId(), type, null, null, recetownId).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ShippingAreaBean>() {

            @Override
            public void onSuccess(ShippingAreaBean bean) {
                tvSortTotal.setText(String.format("共%s个地区", bean.getAreaList().size()));
                list.clear();
                list.addAll(bean.getAreaList());
                if (!ListUtil.isEmpty(list)) {
                    showlocationList();
                } else {
                    new AlertDialog.Builder(getContext())
                            .setMessage(GlobalUtils.getString(R.string.now_no_order))
                            .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                                //提示无订单时，点击后恢复筛选按钮文字
                                tvSizer.setText(GlobalUtils.getString(R.string.sizer));
                                dialogInterface.dismiss();
                            })
                            .show();
                }
            }

            @Override
            public void onExceptions(ApiException e, ShippingAreaBean bean) {

            }

            @Override
            public void onFailed(ApiException e) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Handles the select-all, statistics/deliver and cancel buttons of a group row. The row views
     * are looked up by adapter position, and the group's flags in data are updated before the
     * adapter redraws.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<newOrderBean> orderBeans = data.get(position).getOrderBeans();
        TextView textView = (TextView) adapter.getViewByPosition(recyclerView, position, R.id.tv_statistics);
        TextView viewByPosition = (TextView) adapter.getViewByPosition(recyclerView, position, R.id.tv_cancel);
        FrameLayout viewByPosition3 = (FrameLayout) adapter.getViewByPosition(recyclerView, position, R.id.fl_check_all);
        DrawableTextView viewByPosition2 = (DrawableTextView) adapter.getViewByPosition(recyclerView, position, R.id.tv_check_all);
        LinearLayout viewByPosition1 = (LinearLayout) adapter.getViewByPosition(recyclerView, position, R.id.ll_address);
        switch (view.getId()) {
            case R.id.tv_check_all:
                // Select-all toggles the group flag and sets the same flag on every order in the
                // group, and the icon swaps between the two check-all drawables.
                if (!data.get(position).isSelect()) {
                    viewByPosition2.setCompoundDrawablesWithIntrinsicBounds(GlobalUtils.getDrawable(R.drawable.ic_check_all_2), null, null, null);
                    data.get(position).setSelect(true);
                    for (int i = 0; i < orderBeans.size(); i++) {
                        orderBeans.get(i).setGoodsSelect(true);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    viewByPosition2.setCompoundDrawablesWithIntrinsicBounds(GlobalUtils.getDrawable(R.drawable.ic_check_all_1), null, null, null);
                    data.get(position).setSelect(false);
                    for (int i = 0; i < orderBeans.size(); i++) {
                        orderBeans.get(i).setGoodsSelect(false);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_statistics:
                mAdapter.setView(false);
                // Group type 1 means selection mode is already on, so this tap sends the orders.
                // Type 0 means the first tap, which only switches the row into selection mode.
                if (data.get(position).getType() == 1) {
                    orderIdList.clear();
                    sendSkuList.clear();
                    // Index of the first selected order; its order number and town code go into
                    // the Bundle. It stays -1 only when nothing is selected, and then the toast
                    // branch runs instead.
                    int firstSelected = -1;
                    for (int i = 0; i < orderBeans.size(); i++) {
                        ALLOrderBean orderBeans2 = new ALLOrderBean();
                        ALLOrderBean orderBeans3 = new ALLOrderBean();
                        SkuListBean skuListBeans = new SkuListBean();
                        if (orderBeans.get(i).isGoodsSelect()) {
                            if (firstSelected < 0) {
                                firstSelected = i;
                            }
                            orderBeans2.setOrderType(orderBeans.get(i).getOrderType());
                            orderBeans2.setOtderNo(orderBeans.get(i).getOrderno());
                            // Image, name and SKU come from the first goods entry, so each
                            // selected order needs a non-empty goods list.
                            orderBeans2.setGoodsImg(orderBeans.get(i).getGoodsList().get(0).getGoodsimg());
                            orderBeans2.setGoodsName(orderBeans.get(i).getGoodsList().get(0).getGoodsname());
                            orderBeans2.setPrice(orderBeans.get(i).getAmount());
                            orderBeans2.setSku(orderBeans.get(i).getGoodsList().get(0).getSkuBeans());
                            orderIdList.add(orderBeans2);
                            // Only type-5 orders with a non-empty zsskuname add a second entry. It
                            // holds one SkuListBean built from zsskuname and zsskunum.
                            if (orderBeans.get(i).getOrderType() == 5 && !TextUtils.isEmpty(orderBeans.get(i).getZsskuname())) {
                                orderBeans3.setOrderType(orderBeans.get(i).getOrderType());
                                orderBeans3.setOtderNo(orderBeans.get(i).getOrderno());
                                orderBeans3.setGoodsImg(orderBeans.get(i).getGoodsList().get(0).getGoodsimg());
                                orderBeans3.setGoodsName(orderBeans.get(i).getGoodsList().get(0).getGoodsname());
                                orderBeans3.setPrice(orderBeans.get(i).getAmount());
                                skuListBeans.setGoodSkuvalue1(orderBeans.get(i).getZsskuname());
                                skuListBeans.setGoodsNum(orderBeans.get(i).getZsskunum());
                                ArrayList<SkuListBean> orderSkuList = new ArrayList<>();
                                orderSkuList.add(skuListBeans);
                                orderBeans3.setSku(orderSkuList);
                                sendSkuList.add(orderBeans3);
                            }
                        }
                    }
                    if (ListUtil.isEmpty(orderIdList)) {
                        ToastUtils.showShort("还没有选中商品");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("orderIdList", orderIdList);
                        bundle.putSerializable("sendSkuList", sendSkuList);
                        bundle.putString("orderNo", orderBeans.get(firstSelected).getOrderno());
                        bundle.putString("townCode", orderBeans.get(firstSelected).getTowncode());
                        ActivityUtils.startActivity(DeliverGoodsAllActivity.class, bundle);
                    }
                } else if (data.get(position).getType() == 0) {
                    // Entering selection mode hides the address flag, sets type 1 so the next tap
                    // takes the send branch, and shows the selection images. The cancel,
                    // select-all and address views are then shown, and the button text becomes the
                    // delivery label.
                    data.get(position).setShowAddress(false);
                    data.get(position).setType(1);
                    for (int i = 0; i < orderBeans.size(); i++) {
                        orderBeans.get(i).setSelectedImageView(true);
                    }
                    adapter.notifyDataSetChanged();
                    viewByPosition.setVisibility(View.VISIBLE);
                    viewByPosition3.setVisibility(View.VISIBLE);
                    viewByPosition1.setVisibility(View.VISIBLE);
                    textView.setText(GlobalUtils.getString(R.string.delivery));
                }
                break;
            case R.id.tv_cancel:
                //取消发货
                mAdapter.setView(true);
                viewByPosition2.setCompoundDrawablesWithIntrinsicBounds(GlobalUtils.getDrawable(R.drawable.ic_check_all_1), null, null, null);
                data.get(position).setSelect(false);
                for (int i = 0; i < orderBeans.size(); i++) {
                    orderBeans.get(i).setGoodsSelect(false);
                    orderBeans.get(i).setSelectedImageView(false);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Fills a wheel picker with the town names from list, in the same order, so the picker
     * position also indexes list. The sheet cannot be cancelled and its cancel button is hidden,
     * so confirm is the only way to close it.
     */
    private void showlocationList() {
        List<String> list1 = new ArrayList<>();
        for (ShippingAreaBean.DataBean bean1 : list) {
            list1.add(bean1.getTownName());
        }
        View bottomView = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getContext(), R.style.BottomDialogTheme);
        mBottomSheetDialog.setContentView(bottomView);
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.show();
        TextView mTvCancel = bottomView.findViewById(R.id.tv_cancel);
        TextView mTvConfirm = bottomView.findViewById(R.id.tv_ok);
        WheelPicker mWheelPicker = bottomView.findViewById(R.id.wheel_picker);
        mWheelPicker.setData(list1);
        mTvCancel.setVisibility(View.GONE);
        mTvConfirm.setOnClickListener(
                view -> {
                    // Confirming stores the chosen town name as the filter and reloads page 1.
                    // With no towns it only closes the sheet.
                    if (list1.size() != 0) {
                        mBottomSheetDialog.dismiss();
                        //获取当前项的position
                        int position = mWheelPicker.getCurrentItemPosition();
                        tvSizer.setText(list.get(position).getTownName());
                        recetownId = list.get(position).getTownName();
                        nowPage = 1;
                        refresh.setNoMoreData(false);
                        loadData();
                    } else {
                        mBottomSheetDialog.dismiss();
                    }
                });
    }

    /**
     * Unregisters from EventBus; init registered the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Reloads page 1 when another screen posts an update event with isUpData true. The
     * no-more-data flag is reset so paging can resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataEven(UpShipmentDataEvent event) {
        if (event.isUpData()) {
            nowPage = 1;
            refresh.setNoMoreData(false);
            loadData();
        }
    }

    @OnClick({R.id.tv_sort, R.id.tv_inventory, R.id.ll_sizer})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_sort:
                showPopupWindow();
                break;
            // Clears the town filter before the area request, so the picker lists all towns again.
            case R.id.ll_sizer:  //切换地区
                recetownId = null;
                shippingArea();
                break;
            // Passes the current town filter, type and mode on to the shipping list screen.
            case R.id.tv_inventory: //查看发货清单
                Bundle bundle = new Bundle();
                bundle.putString("recetownId", recetownId);
                bundle.putInt("type",type);
                bundle.putInt("tag", tag);
                ActivityUtils.startActivity(ShippingListActivity.class, bundle);
                break;
        }
    }
}
