/*
 * Shows a paged list of per-goods sales statistics for the current shop over a chosen date range,
 * and exports the loaded rows to an .xls file. init builds the adapter over the shared data list,
 * sets the range from the start of the current month up to now, and loads page 1. Pull-to-refresh
 * resets to page 1 and load-more advances nowPage; both go through loadData, whose success path
 * saveData either replaces the list (page 1) or appends to it. The two-step date picker writes
 * startTime and then endTime, and reloads only once the end date is confirmed. Export writes the
 * rows already in memory, behind a storage permission check on SDKs above 23.
 */
package com.lt.wujishou.ui.statistics;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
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
import com.lt.wujishou.adapter.GoodsStatisticsAdapter;
import com.lt.wujishou.base.LazyFragment;
import com.lt.wujishou.bean.GoodsStatisticsBean;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.utils.DialogUtils;
import com.lt.wujishou.utils.ExcelUtil;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.OtherUtils;
import com.lt.wujishou.utils.TimeUtils;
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

/**
 * View fields are package-private so the generated binding class in the same package can assign
 * them.
 */
public class GoodsStatisticsFragment extends LazyFragment {


    RecyclerView recyclerView;
    TextView tvSelectTime;
    FrameLayout flHand;
    CardView cvGoodsExcel;
    SmartRefreshLayout refresh;


    /**
     * Both bounds are "yyyy-MM-dd HH:mm:ss" strings passed unchanged to the goodsStat request;
     * they stay null only until initData sets them.
     */
    private String startTime = null;//起始时间
    private String endTime = null;//终止时间
    /**
     * 1-based page index: reset to 1 by refresh and by a newly picked range, incremented by
     * load-more.
     */
    private int nowPage = 1;//当前页码
    /**
     * Holds getTotal() from the latest successful response; load-more compares the count of loaded
     * rows against it.
     */
    private int totalPage;//总页数
    /**
     * The same list instance is handed to the adapter, so it is mutated in place and never
     * reassigned; saveData clears or appends to it and then notifies.
     */
    private List<GoodsStatisticsBean.DataBeanX.GoodsStataListBean> data = new ArrayList<>();
    private GoodsStatisticsAdapter adapter;
    private static final String TAG = "GoodsStatisticsFragment";


    public static GoodsStatisticsFragment newInstance() {
        GoodsStatisticsFragment goodsStatisticsFragment = new GoodsStatisticsFragment();
        return goodsStatisticsFragment;
    }

    @Override
    protected void init() {
        initRecycler();
        initData();
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Keeps requesting while fewer rows are held than the reported total; once they
                // reach it, no request is made and the footer switches to no-more-data.
                if (data.size() < totalPage) {
                    nowPage++;
                    loadData();

                } else {
                    refreshlayout.setNoMoreData(true);

                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes saveData clear the list before filling it, and lifting the
                // no-more-data flag lets paging resume.
                nowPage = 1;
                loadData();
                refreshlayout.setNoMoreData(false);
            }
        });

    }

    private void initRecycler() {
        adapter = new GoodsStatisticsAdapter(data);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Inflated against the RecyclerView without attaching, so its layout params fit the list;
        // the adapter then shows it as a header item, and the footer below is handled the same
        // way.
        View headerView1 = LayoutInflater.from(getContext()).inflate(R.layout.item_statistics_goods, recyclerView, false);
        adapter.addHeaderView(headerView1);
        adapter.setHeaderViewAsFlow(true);
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.add_statistics_view, recyclerView, false);
        adapter.addFooterView(footerView);
        adapter.setFooterViewAsFlow(true);
    }

    private void initData() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        Date date = new Date(System.currentTimeMillis()); // 获取当前时间
        endTime = df.format(date);
        // The first 7 characters of the formatted time are "yyyy-MM", so startTime becomes the
        // first day of the current month at midnight while endTime stays at the current second;
        // the label reads "yyyy-MM-01-yyyy-MM-dd".
        startTime = df.format(date).substring(0, 7) + "-01 00:00:00";
        tvSelectTime.setText(df.format(date).substring(0, 7) + "-01" + "-" + df.format(date).substring(0, 10));
        loadData();

    }

    final void loadData() {
        // Ends any running refresh or load-more animation before the request starts, since none of
        // the callbacks below do so.
        if (refresh != null) {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
        startLoading();
        // The request runs on the IO scheduler, results arrive on the main thread, and
        // bindToLifecycle ties the subscription to this fragment's lifecycle.
        mApiHelper.goodsStat(GlobalFun.getShopId(), startTime, endTime, nowPage).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<GoodsStatisticsBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(GoodsStatisticsBean goodsStatisticsBean) {
                stopLoading();
                // A response without a data body leaves the list, total and page untouched.
                if (goodsStatisticsBean.getData() == null) {
                    return;
                }
                saveData(goodsStatisticsBean);

            }

            @Override
            public void onExceptions(ApiException e, GoodsStatisticsBean goodsStatisticsBean) {
                stopLoading();
                // Both error views offer a retry that calls loadData again with the same page and
                // range.
                showLoadErrorView(e.getMessage(), v -> loadData());
            }

            @Override
            public void onFailed(ApiException e) {
                stopLoading();
                showBadNetWorkView(v -> loadData());

            }

            @Override
            public void onFinish() {
                // stopLoading also runs here, so the indicator is hidden whatever the outcome.
                stopLoading();


            }
        });
    }

    private void saveData(GoodsStatisticsBean goodsStatisticsBean) {
        // The total is read again on every page, so load-more always uses the latest count.
        totalPage = goodsStatisticsBean.getData().getTotal();
        // Page 1 replaces earlier rows; later pages append to them.
        if (nowPage == 1) {
            data.clear();
        }
        if (!ListUtil.isEmpty(goodsStatisticsBean.getData().getGoodsStataList())) {
            hindNoContentView();
            data.addAll(goodsStatisticsBean.getData().getGoodsStataList());
        } else {
            // Any empty page shows the empty view; tapping it posts loadData on the global handler
            // 300 ms later, using the current page and range.
            showNoContentView("没有更多数据", GlobalUtils.getDrawable(R.drawable.ic_empty_order), v -> GlobalFun.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadData();
                }
            }, 300));
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    private String timeYMD;
    private TimePickerView pvDate = null;

    /**
     * tag 1 builds the start-date picker, any other value the end-date picker; each call creates a
     * new picker and stores it in pvDate.
     */
    private void setTime(int tag) {
        pvDate = new TimePickerBuilder(getContext(), (date, v) -> {
            // Only the year, month and day wheels are shown, so the time of day comes from the
            // fixed suffixes below.
            timeYMD = TimeUtils.timestampToFormatTime(date.getTime(), "yyyy-MM-dd");
            Log.i(TAG, "setTime1: " + timeYMD);
            if (tag == 1) {
                if (timeYMD != null) {
                    // Choosing the start only updates the field; nothing reloads until the end
                    // date is confirmed.
                    startTime = timeYMD.substring(0, 10) + " 00:00:00";
                }
            } else {
                if (timeYMD != null) {
                    // 23:59:59 includes the whole end day; the label then shows
                    // "yyyy-MM-dd-yyyy-MM-dd", and the query restarts at page 1.
                    endTime = timeYMD.substring(0, 10) + " 23:59:59";
                    if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                        tvSelectTime.setText(startTime.substring(0, 10) + "-" + endTime.substring(0, 10));
                        nowPage = 1;
                        refresh.setNoMoreData(false);
                        loadData();
                    }

                }
            }

        }).setLayoutRes(R.layout.layout_select_time, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                final TextView tvLastStep = (TextView) v.findViewById(R.id.tv_cancel);
                final TextView tvNextStep = (TextView) v.findViewById(R.id.tv_next_step);
                if (tag == 1) {
                    tvTitle.setText("统计开始时间");
                    tvLastStep.setText("取消");
                    tvLastStep.setTextColor(GlobalUtils.getColor(R.color.color_font_dark));
                    tvNextStep.setText("下一步");
                } else {
                    tvTitle.setText("统计结束时间");
                    tvLastStep.setText("上一步");
                    tvLastStep.setTextColor(GlobalUtils.getColor(R.color.colorPrimary));
                    tvNextStep.setText("完成");
                }
                // 拦截滚轮区域的点击
                v.findViewById(R.id.ll_wheel).setOnClickListener(
                        v1 -> {

                        });

                // On the end picker, "上一步" dismisses it without returning data and reopens the
                // start picker; on the start picker it only closes.
                tvLastStep.setOnClickListener(v12 -> {
                    pvDate.dismiss();
                    if (tag == 2) {
                        setTime(1);
                    }
                });
                tvNextStep.setOnClickListener(v13 -> {
                    // returnData fires the select callback above with the wheel's date before
                    // dismissing, so on the start picker the start is stored first and the end
                    // picker then opens.
                    pvDate.returnData();
                    pvDate.dismiss();
                    if (tag == 1) {
                        setTime(2);
                    }
                });
            }
        })
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2)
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


    private AlertDialog alertDialog;

    private AlertDialog alertDialog1;

    /**
     * Exports the rows already loaded, that is every page fetched so far, not a fresh query.
     */
    private void excelData() {
        if (data != null) {
            reportExcel(getContext(), data);
        }

    }


    private void reportExcel(Context context, List<GoodsStatisticsBean.DataBeanX.GoodsStataListBean> list) {
        // The cache directory is created, parents included, when it is absent.
        File xk = new File(GlobalFun.sCachePath);
        if (!xk.exists()) {
            xk.mkdirs();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        String filename;
        // The name begins with the local time down to the second, so exports made in different
        // seconds do not overwrite each other.
        filename = "/" + sdf.format(date) + "-商品报表-report.xls";
        String[] title = {"商品名称", "规格", "销量", "剩余库存"};

        List<GoodsStatisticsBean.DataBeanX.GoodsStataListBean> rowData = new ArrayList<>();
        rowData.addAll(list);
        String path = GlobalFun.sCachePath + filename;
        // initExcel creates the workbook with the title row; the rows are written only after that.
        ExcelUtil.initExcel(path, "商品报表", title);
        ExcelUtil.writeGoodsListToExcel(rowData, path, context);
        String tips;
        tips = "excel已导出至：内部存储/examplemall" + filename;
        // The positive button dismisses the dialog; the negative one does nothing.
        alertDialog = DialogUtils.createDialog(getContext(), tips,
                (dialog, which) -> alertDialog.dismiss(), (dialog, which) -> {
                });
        alertDialog.show();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_time:
                // Taps that isFastClick reports as too quick are ignored.
                if (OtherUtils.isFastClick()) {

                } else {
                    setTime(1);
                }

                break;

            case R.id.cv_goods_excel:
                // Above API 23 the export waits for the permission check; at 23 and below it runs
                // straight away.
                if (Build.VERSION.SDK_INT > 23) {
                    requestPermission();
                } else {
                    excelData();
                }
                break;

        }
    }


    private int REQUEST_PERMISSION_CODE = 1000;
    String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 申请权限
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // Only the first entry (read storage) is checked; when granted the export runs at
            // once, otherwise both permissions are requested and the answer arrives in
            // onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(getContext(),
                    permissions[0])
                    == PackageManager.PERMISSION_GRANTED) {
                //权限已经被授予，在这里直接写要执行的相应方法即可
                excelData();
                Log.i("requestPermission:", "用户之前已经授予了权限！");


            } else {
                //申请授权
                Log.i("requestPermission:", "未获得权限，现在申请！");

                requestPermissions(permissions, REQUEST_PERMISSION_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //匹配requestcode
        if (requestCode == REQUEST_PERMISSION_CODE) {
            //判断授权结果
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //授权成功
                Log.i("onPermissionsResult:", "权限" + permissions[0] + "申请成功");
                excelData();
            } else {

                Log.i("onPermissionsResult:", "用户拒绝了权限申请");
                // On denial, the dialog's positive button asks again for write storage through the
                // activity, using request code 1 rather than REQUEST_PERMISSION_CODE.
                alertDialog1 = DialogUtils.createDialog(getContext(), "点击允许才可以使用导出文本功能",
                        (dialog, which) -> {
                            if (alertDialog1 != null && alertDialog1.isShowing()) {
                                alertDialog1.dismiss();
                            }
                            ActivityCompat.requestPermissions(getActivity(),
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    1);


                        }, (dialog, which) -> {
                        });


                alertDialog1.show();

            }


        }
    }

    @Override
    protected int getLayout() {
        // Layout that supplies every view id the binding class looks up.
        return R.layout.fragment_statistics_goods;
    }


}
