/*
 * Shows a paged list of shipped orders for a date range, optionally filtered to one delivery area,
 * with pull-to-refresh and load-more. loadData sends the current page, type, time range and area
 * filter to the API, and saveData wraps each page's rows into one group entry appended to the
 * adapter's list. A sort popup switches between the plain list and area mode. Area mode first
 * fetches the area list, then shows a wheel picker, and reloads once a town is chosen. A two-step
 * date picker sets the start and then the end time before reloading. An EventBus event and the
 * inventory button reuse the same paging and filter state.
 */
package com.lt.wujishou.ui.shipments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.ShipmentsWithAdapter;
import com.lt.wujishou.adapter.listpop.PopAdapter;
import com.lt.wujishou.base.LazyFragment;
import com.lt.wujishou.bean.PopBean;
import com.lt.wujishou.bean.ShipmentsBean;
import com.lt.wujishou.bean.bean.NewShipmentsBean;
import com.lt.wujishou.bean.bean.ShippingAreaBean;
import com.lt.wujishou.bean.bean.newOrderBean;
import com.lt.wujishou.bean.event.UpShipmentDataEvent;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.activity.ShippingListActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.DisplayUtil;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.OtherUtils;
import com.lt.wujishou.utils.SizeUtils;
import com.lt.wujishou.utils.TimeUtils;
import com.lt.wujishou.view.DrawableTextView;
import com.lt.wujishou.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh and load-more listener, so paging is driven by onRefresh and onLoadMore
 * below.
 */
public class WithFragment extends LazyFragment implements OnRefreshLoadMoreListener {
    RecyclerView recyclerView;
    SmartRefreshLayout refresh;
    DrawableTextView tvSizer;
    DrawableTextView tvSort;
    DrawableTextView tvTime;
    TextView tvInventory;
    LinearLayout llSizer;
    private ShipmentsWithAdapter adapter;
    /**
     * Passed unchanged to both API calls and to ShippingListActivity.
     */
    private int type = 3;
    /**
     * 2 means goods-sort mode and 1 means region mode; popup item 0 sets 2 and item 1 sets 1, and
     * saveData resets the select and address flags only in mode 2.
     */
    private int tag = 2;
    /**
     * One-based page number, reset to 1 whenever a filter changes so saveData starts a fresh list.
     */
    private int nowPage = 1;
    /**
     * Taken from every response; onLoadMore compares tempList's size with it to decide whether to
     * request another page.
     */
    private int totalPage;
    private TimePickerView pvDate = null;
    /**
     * Times use the form "yyyy-MM-dd HH:mm:ss"; both API calls and the list activity read the same
     * pair.
     */
    private String timeYMD, startTime, endTime;
    /**
     * The adapter is built on this exact list, so it must be cleared and refilled, never replaced.
     */
    private List<NewShipmentsBean.BeansBean> data = new ArrayList<>();
    private List<ShippingAreaBean.DataBean> list = new ArrayList<>();
    private List<PopBean> sortList = new ArrayList<>();
    private ListPopupWindow popupWindow;
    private boolean withLoad = false;
    /**
     * Collects the raw order rows of every page loaded since page 1, for the check in onLoadMore.
     */
    private ArrayList<newOrderBean> tempList = new ArrayList<>();
    /**
     * Null means no area filter; otherwise it holds the town name picked in showlocationList.
     */
    private String recetownId;

    public static WithFragment newInstance() {
        return new WithFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_with;
    }

    /**
     * Registration is checked first because init can run more than once and a second register
     * would throw.
     */
    @Override
    protected void init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        // Adding the divider only when none exists stops repeated init calls from stacking the
        // spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, DisplayUtil.dip2px(GlobalFun.getContext(), 5), GlobalUtils.getColor(R.color.wall)));
        }
        adapter = new ShipmentsWithAdapter(data);
        Log.e("11111", "init:" + adapter);
        recyclerView.setAdapter(adapter);
        refresh.setOnRefreshLoadMoreListener(this);
        initData();
    }

    /**
     * This can be called before the views are bound, so a null refresh means there is nothing to
     * set up yet.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (refresh == null) {
                return;
            }
            refresh.setEnableLoadMore(true);
            refresh.setEnableRefresh(true);
            refresh.setOnLoadMoreListener(this);
            refresh.setOnRefreshListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (withLoad) {
        }
    }

    /**
     * The two sort options get ids 0 and 1, in the same order as the positions handled in
     * showPopupWindow.
     */
    private void initData() {
        sortList.clear();
        PopBean bean = new PopBean();
        bean.setName(GlobalUtils.getString(R.string.goods_sort));
        bean.setId(0);
        sortList.add(bean);
        PopBean bean2 = new PopBean();
        bean2.setName(GlobalUtils.getString(R.string.region));
        bean2.setId(1);
        sortList.add(bean2);
        Date date = new Date(System.currentTimeMillis());
        // 获取格式化对象
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String Time = format.format(date);
        // Keeping the "yyyy-MM" prefix of today gives a range from "yyyy-MM-01 00:00:00" to
        // "yyyy-MM-31 23:59:59" for the current month.
        startTime = Time.substring(0, 7) + "-01 00:00:00";
        endTime = Time.substring(0, 7) + "-31 23:59:59";
        recetownId = null;
        loadData();
        withLoad = true;
    }

    /**
     * Any running refresh or load-more animation is closed before the request starts. The reply is
     * handled on the main thread and is tied to this fragment's lifecycle.
     */
    public void loadData() {
        if (refresh != null) {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }

        startLoading();
        mApiHelper.getShippedList(GlobalFun.getUserId(), GlobalFun.getShopId(), type, nowPage, startTime, endTime, recetownId)
                .compose(this.<ShipmentsBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShipmentsBean>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(ShipmentsBean model) {
                        stopLoading();
                        // A null payload shows the empty view; tapping it retries after 300 ms.
                        if (model.getData() == null) {
                            showNoContentView(GlobalUtils.getString(R.string.no_order_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_order), v -> GlobalFun.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadData();
                                }
                            }, 300));
                        } else {
                            saveData(model);
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, ShipmentsBean model) {
                        stopLoading();
                        // Server-reported errors and network failures each show their own view,
                        // and a tap on either retries with the same page and filters.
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

    ArrayList<NewShipmentsBean.BeansBean> beansBeans = new ArrayList<>();

    /**
     * Turns one response into at most one group entry. For example, page 1 with 10 rows clears
     * data and tempList and adds one group of 10 orders, and page 2 with 10 more appends a second
     * group, leaving tempList at 20.
     */
    final void saveData(ShipmentsBean model) {
        // beansBeans only stages the current page's group before it is copied into data.
        beansBeans.clear();
        totalPage = model.getData().getTotalPage();
        if (nowPage == 1) {
            data.clear();
            tempList.clear();
        }
        if (!ListUtil.isEmpty(model.getData().getData())) {
            tempList.addAll(model.getData().getData());
        }
        // The group is labelled with the current area filter and carries totalPage as text; it is
        // added only when the server reports at least one page.
        if (totalPage > 0) {
            NewShipmentsBean.BeansBean bean = new NewShipmentsBean.BeansBean();
            bean.setTownName(recetownId);
            bean.setNum(String.valueOf(totalPage));
            bean.setOrderBeans(model.getData().getData());
            beansBeans.add(bean);
        }
        if (!ListUtil.isEmpty(beansBeans)) {
            if (tag == 2) {
                for (int i = 0; i < beansBeans.size(); i++) {
                    beansBeans.get(i).setSelect(false);
                    beansBeans.get(i).setShowAddress(false);
                }
            }
            data.addAll(beansBeans);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置PopWindow弹窗宽度
     */
    private void showPopupWindow() {
        // A window that is currently showing is reused; otherwise a fresh one is built, and the
        // adapter and listener are set again either way.
        if (popupWindow == null || !popupWindow.isShowing()) {
            popupWindow = new ListPopupWindow(getContext());
        }
        PopAdapter popAdapter = new PopAdapter(getContext(), sortList);
        popupWindow.setAdapter(popAdapter);
        popupWindow.setWidth(SizeUtils.dp2px(150));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setAnchorView(tvSort);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Goods sort reloads from page 1 at once. Region mode reloads nothing yet: it
                // fetches the area list, and the reload happens only after a town is picked.
                switch (position) {
                    case 0:
                        tag = 2;
                        recetownId = null;
                        nowPage = 1;
                        refresh.setNoMoreData(false);
                        loadData();
                        tvSort.setText(GlobalUtils.getString(R.string.goods_sort));
                        llSizer.setVisibility(View.GONE);
                        popupWindow.dismiss();
                        break;
                    case 1:
                        tag = 1;
                        recetownId = null;
                        shippingArea();
                        tvSort.setText(GlobalUtils.getString(R.string.region));
                        llSizer.setVisibility(View.VISIBLE);
                        popupWindow.dismiss();
                        break;
                }
            }
        });
        popupWindow.show();
    }

    ///发货区
    private void shippingArea() {
        // The area list is requested for the same type and time range as the order list, with the
        // current area filter.
        mApiHelper.shippingArea(GlobalFun.getUserId(), GlobalFun.getShopId(), type, startTime, endTime, recetownId)
                .compose(this.<ShippingAreaBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShippingAreaBean>() {
                    @Override
                    public void onSuccess(ShippingAreaBean shippingAreaBean) {
                        list.clear();
                        list.addAll(shippingAreaBean.getAreaList());
                        // A non-empty result opens the picker; an empty one only shows a notice
                        // and changes no filter.
                        if (!ListUtil.isEmpty(list)) {
                            showlocationList();
                        } else {
                            new AlertDialog.Builder(getContext()).setMessage(GlobalUtils.getString(R.string.now_no_order)).setPositiveButton(R.string.ok, (di, i) -> di.dismiss()).show();

                        }
                    }

                    // Errors, failures and finish are ignored here, so a failed area request shows
                    // no message and no loading state.
                    @Override
                    public void onExceptions(ApiException e, ShippingAreaBean shippingAreaBean) {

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
     * Builds one step of the date picker, where the tag parameter overrides the field of the same
     * name. Step 1 stores the start of the chosen day and opens step 2. Step 2 stores the end of
     * the day, resets paging, updates the label and reloads.
     */
    private void setTime(int tag) {
        pvDate = new TimePickerBuilder(getContext(), (date, v) -> {
            timeYMD = TimeUtils.timestampToFormatTime(date.getTime(), "yyyy-MM-dd");
            if (tag == 1) {
                if (!TextUtils.isEmpty(timeYMD)) {
                    startTime = timeYMD + " 00:00:00";
                }
            } else {
                nowPage = 1;
                refresh.setNoMoreData(false);
                if (!TextUtils.isEmpty(timeYMD)) {
                    endTime = timeYMD + " 23:59:59";
                }
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    // Characters 5 to 10 of "yyyy-MM-dd HH:mm:ss" give "MM-dd", so the label reads
                    // as the start month-day, a tilde, then the end month-day.
                    tvTime.setText(startTime.substring(5, 10) + "~" + endTime.substring(5, 10));
                }
                loadData();
            }

        }).setLayoutRes(R.layout.layout_select_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_title, tv_cancel, tv_next_step;
                tv_title = v.findViewById(R.id.tv_title);
                tv_cancel = v.findViewById(R.id.tv_cancel);
                tv_next_step = v.findViewById(R.id.tv_next_step);
                if (tag == 1) {
                    tv_title.setText("统计开始时间");
                    tv_cancel.setText("取消");
                    tv_cancel.setTextColor(GlobalUtils.getColor(R.color.color_font_dark));
                    tv_next_step.setText("下一步");
                } else {
                    tv_title.setText("统计结束时间");
                    tv_cancel.setText("上一步");
                    tv_cancel.setTextColor(GlobalUtils.getColor(R.color.colorPrimary));
                    tv_next_step.setText("完成");
                }
                // The empty listener consumes taps on the wheel area so they do not reach views
                // beneath the picker.
                v.findViewById(R.id.ll_wheel).setOnClickListener((view) -> {
                    //阻止事件传递下去
                });
                // Cancel closes step 1 outright, while on step 2 it acts as "back" and reopens
                // step 1.
                tv_cancel.setOnClickListener(v1 -> {
                    pvDate.dismiss();
                    if (tag == 2) {
                        setTime(1);
                    }
                });
                // returnData runs the selection callback above before the dialog closes; after
                // step 1 the end-time step opens next.
                tv_next_step.setOnClickListener(v1 -> {
                    pvDate.returnData();
                    pvDate.dismiss();
                    if (tag == 1) {
                        setTime(2);
                    }
                });
            }
        }).setContentTextSize(16)//滚轮文字大小
                .setLineSpacingMultiplier(2f)
                .setTextColorOut(GlobalUtils.getColor(R.color.color_font_light))
                .setTextColorCenter(GlobalUtils.getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)// default is true
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCyclic(false)
                .isDialog(true)
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))//非dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                .build();
        pvDate.show();
    }

    /**
     * The names in l keep the same order as list, so a wheel position indexes both lists.
     */
    private void showlocationList() {
        final List<String> l = new ArrayList<>();
        for (ShippingAreaBean.DataBean bean : list) {
            l.add(bean.getTownName());
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        final WheelPicker picker = (WheelPicker) view.findViewById(R.id.wheel_picker);
        picker.setData(l);
        tvCancel.setVisibility(View.GONE);

        tvOk.setOnClickListener(v -> {
            // The non-empty check keeps get(index) from failing when no towns were returned.
            if (l.size() != 0) {
                dialog.dismiss();
                int index = picker.getCurrentItemPosition();
                tvSizer.setText(l.get(index));
                // Selecting a town restarts paging from page 1 with the new filter and clears the
                // no-more-data state.
                recetownId = list.get(index).getTownName();
                nowPage = 1;
                refresh.setNoMoreData(false);
                loadData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration done in init.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Reloads the current page with the current filters when an update event reports new data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataEven(UpShipmentDataEvent dataEvent) {
        if (dataEvent.isUpData()) {
            loadData();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sort:
                showPopupWindow();
                break;
            case R.id.tv_time:
                // The fast-click guard stops a double tap from opening two date pickers.
                if (!OtherUtils.isFastClick()) {
                    setTime(1);
                }
                break;
            case R.id.tv_inventory:
                // The list activity gets the same time range, area filter, type and mode as this
                // list.
                Bundle bundle1 = new Bundle();
                bundle1.putString("startTime", startTime);
                bundle1.putString("endTime", endTime);
                bundle1.putString("recetownId", recetownId);
                bundle1.putInt("type", type);
                bundle1.putInt("tag", tag);
                ActivityUtils.startActivity(ShippingListActivity.class, bundle1);
                break;

            case R.id.ll_sizer:
                // Clears the area filter and fetches the areas again so the user can pick another
                // town.
                recetownId = null;
                shippingArea();
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Stops paging once the collected row count reaches totalPage; otherwise it requests the
        // next page, which saveData appends.
        if (tempList.size() >= totalPage) {
            refreshLayout.setNoMoreData(true);
        } else {
            nowPage++;
            Log.e("1111", "onLoadMore:加载更多 ");
            loadData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // data is emptied and the adapter notified before the request, so the list clears at once;
        // page 1 then resets the lists again in saveData.
        nowPage = 1;
        data.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        Log.e("1111", "onLoadMore:刷新数据 ");
        loadData();
        refreshLayout.setNoMoreData(false);
    }
}
