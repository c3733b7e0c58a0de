/*
 * Shows a shop's income, expenditure and paged list of account entries for a chosen date range,
 * and can export the loaded entries to an .xls file. init builds the list, sets the range to the
 * current month and fetches page 1. Pull-to-refresh and load-more adjust nowPage and call
 * loadData, and saveData merges each result into the list that the adapter shares. A two-step date
 * picker replaces startTime and endTime and reloads from page 1. Export starts in onViewClicked
 * and, above API 23, passes a storage-permission check before the file is written and its path is
 * shown.
 */
package com.lt.wujishou.ui.statistics;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.FinancialStatisticsAdapter;
import com.lt.wujishou.base.LazyFragment;
import com.lt.wujishou.bean.FinancialStatisticsBean;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.utils.DialogUtils;
import com.lt.wujishou.utils.ExcelUtil;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.NumberUtils;
import com.lt.wujishou.utils.OtherUtils;
import com.lt.wujishou.utils.TimeUtils;
import com.lt.wujishou.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FinancialStatisticsFragment extends LazyFragment {

    private static final String TAG = "FinancialStatisticsFrag";
    TextView tvSelectTime;
    FrameLayout flHand;
    TextView tvIncome;
    TextView tvExpenditure;
    RecyclerView recyclerView;
    CardView cvGoodsExcel;
    SmartRefreshLayout refresh;
    /**
     * Kept as "yyyy-MM-dd HH:mm:ss" strings and passed straight to the request; both stay null
     * until initData fills them.
     */
    private String startTime = null;
    private String endTime = null;
    /**
     * The 1-based page of the next request; 1 means the list is replaced, and any larger page
     * appends.
     */
    private int nowPage=1;
    private int totalPage;
    private FinancialStatisticsAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so saveData only mutates it and then
     * notifies the adapter.
     */
    private List<FinancialStatisticsBean.DataBeanX.AccDetailListBean> data = new ArrayList<>();
    private AlertDialog alertDialog;

    @Override
    protected int getLayout() {
        return R.layout.fragment_statistics_financial;
    }

    public static FinancialStatisticsFragment newInstance() {
        FinancialStatisticsFragment fragment = new FinancialStatisticsFragment();
        return fragment;
    }

    @Override
    protected void init() {
        initRecycler();
        initData();
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Compares the number of loaded rows with totalPage from the last response; once
                // it is not below that, load-more stays off until the next refresh or range
                // change.
                if(data.size()<totalPage){
                    nowPage++;
                    loadData();
                }else{
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                nowPage=1;
                loadData();
                // Clearing the no-more-data flag lets load-more work again after an earlier end
                // was reached.
                refreshLayout.setNoMoreData(false);
            }
        });
    }

    private void initRecycler() {
        adapter = new FinancialStatisticsAdapter(data);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The header and footer are inflated against recyclerView without being attached, so their
        // layout params come from the list before the adapter takes them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_statistics_financial, recyclerView, false);
        adapter.addHeaderView(view);
        adapter.setHeaderViewAsFlow(true);
        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.add_statistics_view, recyclerView, false);
        adapter.addFooterView(view1);
        adapter.setFooterViewAsFlow(true);
    }

    private void initData() {
        SimpleDateFormat sb = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        endTime =sb.format(date);
        // substring(0,7) keeps "yyyy-MM", so the range runs from the 1st of the current month at
        // 00:00:00 up to now; the label joins that "yyyy-MM" and "-01-" with today's "yyyy-MM-dd".
        startTime =sb.format(date).substring(0,7)+ "-01 00:00:00";
        tvSelectTime.setText( sb.format(date).substring(0,7)+ "-01-" +sb.format(date).substring(0,10));
        loadData();
    }

    final void loadData() {
        // Any running refresh or load-more animation is stopped before the request, because the
        // callbacks below never finish them.
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
        startLoading();
        // Requests the current user's and shop's entries with the fixed arguments "-1" and null,
        // the stored range and nowPage; the call runs on the io scheduler, results arrive on the
        // main thread, and bindToLifecycle ties the subscription to the fragment.
        mApiHelper.acctDetailList(GlobalFun.getUserId(), GlobalFun.getShopId(), "-1", null, startTime, endTime,nowPage)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FinancialStatisticsBean>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(FinancialStatisticsBean financialStatisticsBean) {
                        stopLoading();
                        // A response without data only stops the loading state and leaves the list
                        // and totals unchanged.
                        if (financialStatisticsBean.getData()==null) return;
                        saveData(financialStatisticsBean);
                    }

                    @Override
                    public void onExceptions(ApiException e, FinancialStatisticsBean financialStatisticsBean) {
                        stopLoading();
                        // The retry action on the error view calls loadData again with the same
                        // page and range.
                        showLoadErrorView(e.getMessage(), v -> loadData());
                    }

                    @Override
                    public void onFinish() {
                        stopLoading();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                        closeProgressDialog();
                    }
                });
    }

    private void saveData(FinancialStatisticsBean financialStatisticsBean) {
        // The income and payment labels are overwritten only when the response has a non-empty
        // value, so an empty field keeps the previous figure.
        if(!TextUtils.isEmpty(financialStatisticsBean.getData().getIncome())){
            tvIncome.setText(NumberUtils.stringToDoublePrice(financialStatisticsBean.getData().getIncome()));
        }
        if(!TextUtils.isEmpty(financialStatisticsBean.getData().getPayment())){
            tvExpenditure.setText(NumberUtils.stringToDoublePrice(financialStatisticsBean.getData().getPayment()));
        }
        totalPage = financialStatisticsBean.getData().getTotalPage();
        // Page 1 drops the earlier rows before adding, so a refresh or a new range starts fresh;
        // later pages append.
        if(nowPage==1)data.clear();
        if(!ListUtil.isEmpty(financialStatisticsBean.getData().getAccDetailList())){
            hindNoContentView();
            data.addAll(financialStatisticsBean.getData().getAccDetailList());
        }else if(data.isEmpty()){
            showNoContentView("没有更多数据"
                    , GlobalUtils.getDrawable(R.drawable.ic_empty_order), (view -> GlobalFun.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadData();
                        }
                    },300)));
        }
        if(adapter!=null)adapter.notifyDataSetChanged();
    }
    private TimePickerView pvDate = null;
    private String timeYMD;
    /**
     * tag 1 picks the start date and tag 2 the end date; the two pickers chain into one flow, and
     * only finishing step 2 reloads. Only the year, month and day wheels are shown, and a tap
     * outside does not cancel.
     */
    private void setTime(int tag) {
        pvDate = new TimePickerBuilder(getContext(), (date, v) -> {
            // returnData from the next or finish button fires this callback; it keeps only
            // "yyyy-MM-dd" and appends fixed times, so the start begins at 00:00:00 and the end
            // runs to 23:59:59.
            timeYMD = TimeUtils.timestampToFormatTime(date.getTime(), "yyyy-MM-dd");
            if(tag==1){
                if(timeYMD!=null)startTime = timeYMD.substring(0,10)+" 00:00:00";
            }else {
                if(timeYMD!=null)endTime = timeYMD.substring(0,10)+" 23:59:59";
                if(!TextUtils.isEmpty(startTime)&&!TextUtils.isEmpty(endTime))tvSelectTime.setText(startTime.substring(0,10)+"-"+endTime.substring(0,10));
                // A new range restarts from page 1 and turns load-more back on before fetching.
                nowPage = 1;
                refresh.setNoMoreData(false);
                loadData();
            }
        }).setLayoutRes(R.layout.layout_select_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_title = v.findViewById(R.id.tv_title);
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView tv_next_step = v.findViewById(R.id.tv_next_step);
                if(tag==1){
                    tv_title.setText("统计开始时间");
                    tv_cancel.setText("取消");
                    tv_cancel.setTextColor(GlobalUtils.getColor(R.color.color_font_dark));
                    tv_next_step.setText("下一步");
                }else {
                    tv_title.setText("统计结束时间");
                    tv_cancel.setText("上一步");
                    tv_cancel.setTextColor(GlobalUtils.getColor(R.color.colorPrimary));
                    tv_next_step.setText("完成");
                }
                // A no-op listener makes the wheel area consume its own taps.
                v.findViewById(R.id.ll_wheel).setOnClickListener((view -> {
                }));
                // On step 2 this button acts as back: it reopens the start picker, which replaces
                // pvDate.
                tv_cancel.setOnClickListener((view -> {
                    pvDate.dismiss();
                    if(tag==2)
                        setTime(1);
                }));
                tv_next_step.setOnClickListener((view) -> {
                    // returnData passes the wheel's date to the callback above before the picker
                    // is dismissed; pvDate still points to this picker here, because setTime(2)
                    // reassigns it only afterwards.
                    pvDate.returnData();
                    pvDate.dismiss();
                    if(tag==1)
                        setTime(2);
                });
            }
        }).setContentTextSize(16)
                .setLineSpacingMultiplier(2.0f)
                .setTextColorOut(GlobalUtils.getColor(R.color.color_font_light))
                .setTextColorCenter(GlobalUtils.getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCyclic(false)
                .isDialog(true)
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        pvDate.show();
    }

    private void reportExcel(Context baseActivity,List<FinancialStatisticsBean.DataBeanX.AccDetailListBean> accDetailList) {
        File file = new File(GlobalFun.sCachePath);
        if(!file.exists()){//如果文件夹不存在
            file.mkdirs();//创建文件夹
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        // The file name starts with the current time in a Chinese year/month/day pattern, so each
        // export made in a different second gets a new name.
        String str = "/"+sdf.format(date)+"-财务报表-report.xls";
        String[] title = { "订单号", "交易金额", "交易时间"};
        List<FinancialStatisticsBean.DataBeanX.AccDetailListBean> strings = new ArrayList<>();
        // The rows are copied into a new list before writing, so the writer works on its own list
        // and not the one the adapter shows.
        strings.addAll(accDetailList);
        String path = GlobalFun.sCachePath+str;
        // initExcel sets up the sheet with the three column titles at path; the rows are then
        // written to that same path.
        ExcelUtil.initExcel(path,  "财务报表", title);
        ExcelUtil.writeFinancialListToExcel(strings, path,baseActivity);
        // The message shows a fixed folder text plus the file name, not sCachePath itself; the
        // confirm button only dismisses the dialog.
        alertDialog = DialogUtils.createDialog(getContext()
                , "xcel已导出至："+"内部存储/examplestore"+str
                , (dialog, which) -> {
                    alertDialog.dismiss();
                }
                , (dialog, which) -> {});
        alertDialog.show();
    }

    /**
     * Matched in onRequestPermissionsResult to recognise this fragment's own storage request.
     */
    private int REQUEST_PERMISSION_CODE = 1000;
    String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private AlertDialog alertDialog1;
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_time:
                // isFastClick filters out repeated taps before the first picker step opens.
                if(!OtherUtils.isFastClick()){//去掉重复点击
                    setTime(1);
                }
                break;
            case R.id.cv_goods_excel://导出报表
                // Export needs at least one loaded row; above API 23 it goes through the
                // permission check first, otherwise the file is written at once.
                if(!ListUtil.isEmpty(data)){
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {//大于6.0
                        requestPermission();
                    }else {
                        reportExcel(getContext(), data);
                    }
                }else {
                    ToastUtils.showShort("订单数据为空，导出数据失败");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 通过api的方式去申请权限
     */
    private void requestPermission() {
        // Only the read permission (permissions[0]) is checked here. If it is granted the export
        // runs now; otherwise both permissions are requested and the export continues in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            //检测是否有读存储的权限
            if (ContextCompat.checkSelfPermission(getContext(), permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                // 有权限，直接导出
                reportExcel(getContext(), data);
                Log.i("requestPermission:", "用户之前已经授予了权限！");
            } else {
                Log.i("requestPermission:", "未获得权限，现在申请！");
                //申请权限
                requestPermissions(permissions, REQUEST_PERMISSION_CODE);//---->走onpermissionsresult
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CODE) { //是我们需要的请求码
            // Only the first result, the read permission, decides whether the export goes ahead.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Log.i("onPermissionsResult:", "权限" + permissions[0] + "申请成功");
                // 授权成功之后的回调
                reportExcel(getContext(), data);
            } else {
                Log.i("onPermissionsResult:", "用户拒绝了权限申请");
                // On denial a dialog explains why the permission is needed; its confirm button
                // asks again through the host activity, for write permission only and with request
                // code 1.
                alertDialog1 = DialogUtils.createDialog(getContext(), "点击允许才可以使用导出文本功能"
                        , (dialog, which) -> {
                            if( (alertDialog1 != null)&&(alertDialog1.isShowing()) ){
                                alertDialog1.dismiss();
                            }
                            ActivityCompat.requestPermissions(
                                    getActivity(),
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    1);

                        }
                        , (dialog, which) -> {
                        });
                alertDialog1.show();
            }
        }
    }
}
