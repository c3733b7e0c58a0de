/*
 * Shows order statistics for the current user and shop for one month: the sales amount, the order
 * count and the refund count, plus a line chart of daily counts. init builds the X-axis day
 * labels, sets orderTime to the current month and requests it. Pull-to-refresh sends the same
 * orderTime again, and the year-month picker sends a new one. Each response is posted from a
 * worker thread to the handle Handler, which fills the total TextViews, spreads both daily lists
 * into 32 day-indexed slots, turns them into chart points and sets ySize from the largest count.
 * initLineChart then builds three lines, and setXY attaches the axes, the data and a seven-day
 * viewport to the chart.
 */
package com.lt.wujishou.ui.statistics;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.base.LazyFragment;
import com.lt.wujishou.bean.OrderStatBean;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.NumberUtils;
import com.lt.wujishou.utils.OtherUtils;
import com.lt.wujishou.utils.TimeUtils;
import com.lt.wujishou.utils.ToastUtils;
import com.lt.wujishou.view.DrawableTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 订单统计
 */

public class OrderStatisticsFragment extends LazyFragment {
    private static final String TAG = "OrderStatisticsFragment";

    public static OrderStatisticsFragment newInstance() {
        return new OrderStatisticsFragment();
    }

    /**
     * These view fields are package-private so that OrderStatisticsFragment_ViewBinding can assign
     * them on binding and null them in unbind.
     */
    DrawableTextView tvSelectTime;
    FrameLayout flHand;
    TextView tvSaleMonth;
    CardView cardView;
    TextView tvSaleOrder;
    TextView tvSaleRefund;
    TextView tvSaleMoney;
    SmartRefreshLayout refresh;
    LineChartView chart;
    FrameLayout flStatistics;

    private PopupWindow popupWindow;
    private String time;
    private String timeYMD;
    /**
     * Holds the month key in yyyy-MM form that is sent to orderStat. initData sets it and so does
     * the picker callback, and it stays null until initData runs.
     */
    private String orderTime = null;
    /**
     * Index i holds the label for day i, and index 0 has an empty label. X values from the
     * day-indexed point lists therefore line up with their labels, and the 32 entries cover x = 0
     * to 31.
     */
    String[] dateX = new String[]{"", "1号", "2号", "3号", "4号", "5号", "6号", "7号",
            "8号", "9号", "10号", "11号", "12号",
            "13号", "14号", "15号", "16号", "17号", "18号", "19号", "20号",
            "21号", "22号", "23号", "24号", "25号", "26号", "27号", "28号",
            "29号", "30号", "31号"};//X轴的标注
    /**
     * Sets how many Y-axis values setXY creates (0 to ySize-1). Each response replaces it with the
     * larger of the two series' maximum daily counts, or with 10 when both maxima are 0.
     */
    int ySize = 10;
    float[] dataY = new float[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};//Y轴的数据


    /**
     * Holds 33 fixed values that getAxisPoints turns into points at x = 0 to 32 for the middle
     * line, which is not drawn.
     */
    float[] score1 = {0, 2, 3, 6, 8, 0, 2, 6, 6, 5, 9, 0, 0, 2, 1, 0, 9, 0, 2, 3, 2, 6, 6, 5, 9, 1, 8, 2, 1, 0, 9,
            9, 6};//图表的数据

    /**
     * initLineChart refills this with three lines in order: mPointValues (orange, drawn),
     * mPointValues1 (orange, with neither lines nor points drawn) and mPointValues2 (green,
     * drawn).
     */
    private List<Line> lines; //折线的集合
    /**
     * Holds the dosList series, rebuilt on each response with one point for each slot from 0 to
     * 31.
     */
    private List<PointValue> mPointValues = new ArrayList<>();
    private List<PointValue> mPointValues1 = new ArrayList<>();
    private List<PointValue> mPointValues2 = new ArrayList<>();
    private List<AxisValue> mAxisXValues = new ArrayList<>();

    /**
     * Holds 32 day-indexed slots, rebuilt on each response. Slot d holds the server entry for day
     * d, or a shared placeholder bean when there is none. The matching Count list records each
     * slot's count so the maximum can be taken.
     */
    private List<OrderStatBean.DataBean.DosListBean> mDosList = new ArrayList<>();
    private List<OrderStatBean.DataBean.DosList1Bean> mDosList1 = new ArrayList<>();
    private List<Integer> mDosListCount = new ArrayList<>();
    private List<Integer> mDosList1Count = new ArrayList<>();

    /**
     * Holds the largest daily count of each series from the last response; handleMessage combines
     * the two into ySize.
     */
    private Integer maxDosList;
    private Integer maxDosList1;

    @Override
    protected void init() {
        // This must run before initData, because loadData's result ends in setXY, which reads
        // mAxisXValues. The list is only ever appended to, so running this a second time would
        // duplicate the labels.
        getAxisXLables();//获取x轴的标注
        initData();

        refresh.setEnableLoadMore(false);
        // Pull-to-refresh re-requests the current orderTime; load-more is turned off above.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                 loadData();
            }
        });

        flStatistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("该金额为所有已支付金额");
            }
        });
    }

    /**
     * Takes orderTime from the clock. The formatted string starts with yyyy-MM, so substring(0, 7)
     * is the year-month key, and characters 5 and 6 are the two-digit month used in the chart
     * title. It then requests that month.
     */
    private void initData() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置时间格式
        Date date = new Date(System.currentTimeMillis());
        time = sdf.format(date);
        String s = sdf.format(date);
        String substring = s.substring(0, 7);
        orderTime = substring;
        tvSelectTime.setText(substring);
        tvSaleMonth.setText(String.format("%s月份曲线", substring.substring(5, 7)));
        loadData();
    }

    private void loadData() {
        // The request runs on the io scheduler and its results arrive on the main thread.
        // bindToLifecycle ties the subscription to the fragment's lifecycle.
        mApiHelper.orderStat(GlobalFun.getUserId(), GlobalFun.getShopId(), orderTime)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderStatBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(final OrderStatBean orderStatBean) {
                        // A response without data leaves the totals and the chart as they were.
                        if (orderStatBean.getData() == null) {
                            return;
                        }
                        // The bean reaches the handle Handler through a new thread. All view and
                        // chart updates happen later in handleMessage on the Handler's Looper
                        // thread, so onSuccess returns before the chart is rebuilt.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Message msg = new Message();
                                msg.what = 0;    //消息(一个整型值)
                                msg.obj = orderStatBean;    //消息(一个对象)
                                handle.sendMessage(msg);//发送message信息
                            }
                        }).start();

                        closeProgressDialog();
                    }

                    @Override
                    public void onExceptions(ApiException exception, OrderStatBean resultBean) {
                        closeProgressDialog();

                    }

                    @Override
                    public void onFailed(ApiException exception) {
                        closeProgressDialog();

                    }

                    @Override
                    public void onFinish() {
                        // Stops both refresh indicators. Load-more is disabled in init, so only
                        // finishRefresh changes what the user sees.
                        refresh.finishLoadMore();
                        refresh.finishRefresh();
                        closeProgressDialog();

                    }
                });

    }

    /*
           * 获取x轴上的标注
           */
    private void getAxisXLables() {
        // Creates one axis value for each dateX entry at x = index; for example, x = 5 gets the
        // label 5号.
        for (int i = 0; i < dateX.length; i++) {
            mAxisXValues.add(new AxisValue(i).setLabel(dateX[i]));
        }
    }

    /**
     * 图表的每个点的显示
     */
    private void getAxisPoints() {
        // Appends one point to mPointValues1 for each score1 value, at x = index (0 to 32).
        for (int i = 0; i < score1.length; i++) {
            mPointValues1.add(new PointValue(i, score1[i]));
        }
    }

    /**
     * 初始化X Y 轴 和 折线
     */
    private void initLineChart() {

        lines = new ArrayList<Line>();

        lines.clear();

        //PointValue mPointValue:  x轴上的对应值,y轴上的对应值

        Line line = new Line(mPointValues).setColor(Color.parseColor("#ff8a1d"));  //折线的颜色（橙色）
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形 （有三种 ：ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
        line.setCubic(false);//曲线是否平滑，即是曲线还是折线
        line.setFilled(false);//是否填充曲线的面积
        line.setHasLabels(false);//曲线的数据坐标是否加上备注
        line.setHasLines(true);//是否用线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(true);//是否显示数据点
        line.setStrokeWidth(1);//设置线的宽度
        line.setPointRadius(3);//设置圆点大小
        lines.add(line);


        Line line1 = new Line(mPointValues1).setColor(Color.parseColor("#ff8a1d"));  //折线的颜色（橙色）
        line1.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形 （有三种 ：ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
        line1.setCubic(false);//曲线是否平滑，即是曲线还是折线
        line1.setFilled(false);//是否填充曲线的面积
        line1.setHasLabels(false);//曲线的数据坐标是否加上备注
        // With neither lines nor points enabled, this series does not appear on the chart.
        line1.setHasLines(false);//是否用线显示。如果为false 则没有曲线只有点显示
        line1.setHasPoints(false);//是否显示数据点
        lines.add(line1);


        Line line2 = new Line(mPointValues2).setColor(Color.parseColor("#409d21"));  //折线的颜色（绿色）
        line2.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形 （有三种 ：ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
        line2.setCubic(false);//曲线是否平滑，即是曲线还是折线
        line2.setFilled(false);//是否填充曲线的面积
        line2.setHasLabels(false);//曲线的数据坐标是否加上备注
        line2.setHasLines(true);//是否用线显示。如果为false 则没有曲线只有点显示
        line2.setHasPoints(true);//是否显示数据点
        line2.setStrokeWidth(1);//设置线的宽度
        line2.setPointRadius(3);//设置圆点大小
        lines.add(line2);

        // The axes and chart data are attached only after all three lines have been built.
        setXY();
    }


    /**
     * x 轴和y轴的标注
     */
    private void setXY() {
        Axis axisX = new Axis();  //X轴
        axisX.setHasTiltedLabels(true);  //X轴下面坐标轴字体是斜的显示还是直的，true是斜的显示
        axisX.setTextColor(-7829368);  //设置字体颜色
        axisX.setTextSize(10);//设置字体大小
        axisX.setMaxLabelChars(0); //标签最多字符数
        axisX.setValues(mAxisXValues);  //填充X轴的坐标名称
        axisX.setHasLines(true); //x 轴分割线

        // Y轴刻度数根据数据的最大值设置

        Axis axisY = new Axis();
        axisY.setName("");// y轴标注
        axisY.setTextSize(10);//设置字体大小
        axisY.setHasLines(true); //y 轴分割线
        axisY.setMaxLabelChars(6); // 标签最多6个字符

        List<AxisValue> axisVList = new ArrayList<>();
        // The Y-axis values run from 0 to ySize-1; for example, a largest daily count of 7 gives
        // values 0 to 6.
        for (int i = 0; i < ySize; i++) {
            AxisValue axisValue = new AxisValue(i); //y轴按ySize等分
            axisVList.add(axisValue);
        }
        axisY.setValues(axisVList);


        //设置交互属性
        chart.setInteractive(true);
        chart.setZoomType(ZoomType.HORIZONTAL_AND_VERTICAL);
        chart.setZoomEnabled(false);//禁止缩放
        chart.setMaxZoom((float) 2);//缩放倍数
        chart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);

        chart.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueDeselected() {
            }

            @Override
            public void onValueSelected(int i, int i1, PointValue pointValue) {

            }
        });


        //设置数据
        LineChartData data = new LineChartData();
        data.setLines(lines);
        data.setAxisXBottom(axisX); //x 轴在底部
        data.setAxisYLeft(axisY);  //Y轴设置在左边

        chart.setLineChartData(data);
        chart.setVisibility(View.VISIBLE);
        // 一屏只显示前7个X轴坐标点，其余横向滑动查看
        Viewport v = new Viewport(chart.getMaximumViewport());
        v.left = 0;
        v.right = 7;
        chart.setCurrentViewport(v);
    }


    /**
     * Opens the year-month picker for tv_select_time. isFastClick filters rapid repeats on top of
     * the binding's debouncing listener.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_select_time) {
            if (!OtherUtils.isFastClick()) {
                setTime();
            }
        }
    }

    private TimePickerView pvDate = null;

    private void setTime() {
        // On selection, the date is formatted as yyyy-MM-dd and its first 7 characters become
        // orderTime. The label and the title month are updated from it before the data is
        // reloaded.
        pvDate = new TimePickerBuilder(getContext(), (date, v) -> {
            timeYMD = TimeUtils.timestampToFormatTime(date.getTime(), "yyyy-MM-dd");
            orderTime = timeYMD.substring(0, 7);
            tvSelectTime.setText(orderTime);
            tvSaleMonth.setText(String.format("%s月份曲线", orderTime.substring(5, 7)));
            loadData();
        })
                .setLayoutRes(R.layout.layout_select_date, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        TextView tvFinish = v.findViewById(R.id.tv_next_step);
                        tvFinish.setText("完成");

                        // The empty click listener makes the wheel container clickable, so taps on
                        // it are consumed there.
                        v.findViewById(R.id.ll_wheel).setOnClickListener(v1 -> {
                        });

                        // These listeners read the pvDate field, which already holds the built
                        // picker when they fire, because they run only after build() and show().
                        tvCancel.setOnClickListener(v1 -> pvDate.dismiss());
                        tvFinish.setOnClickListener(v12 -> {
                            // returnData hands the wheels' current date to the selection callback
                            // above, which reloads the data; dismiss then closes the dialog.
                            pvDate.returnData();
                            pvDate.dismiss();
                        });
                    }
                })
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2.0f)
                .setTextColorOut(GlobalUtils.getColor(R.color.color_font_light))
                .setTextColorCenter(GlobalUtils.getColor(R.color.colorPrimary))
                .setOutSideCancelable(true)
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年和月
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCyclic(false) //是否循环滚动
                .isDialog(true)
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvDate.show();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_statistics_order;
    }

    /**
     * Receives the bean posted from onSuccess and handles only what == 0. Handler() without a
     * Looper argument binds to the Looper of the thread that constructs the fragment.
     */
    Handler handle = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                OrderStatBean orderStatBean = (OrderStatBean) msg.obj;
                // Totals come from the first "mos" entry only. If "mos" is empty, the order count
                // and the sales amount both show 0.
                if (!ListUtil.isEmpty(orderStatBean.getData().getMos())) {
                    tvSaleMoney.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(orderStatBean.getData().getMos().get(0).getSum())));
                    if (!TextUtils.isEmpty(orderStatBean.getData().getMos().get(0).getCount())) {
                        tvSaleOrder.setText(orderStatBean.getData().getMos().get(0).getCount());
                    } else {
                        tvSaleOrder.setText("0");

                    }
                } else {
                    tvSaleMoney.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice("0")));
                    tvSaleOrder.setText("0");

                }
                if (!ListUtil.isEmpty(orderStatBean.getData().getRos())) {
                    if (!TextUtils.isEmpty(orderStatBean.getData().getRos().get(0).getCount())) {
                        tvSaleRefund.setText(orderStatBean.getData().getRos().get(0).getCount());
                    } else {
                        tvSaleRefund.setText("0");

                    }
                } else {
                    tvSaleRefund.setText("0");
                }


                mPointValues.clear();
                // All 32 slots start as this one shared placeholder bean. Slots whose index
                // matches a server entry's day are overwritten below.
                OrderStatBean.DataBean.DosListBean data = new OrderStatBean.DataBean.DosListBean();
                mDosList.clear();
                mDosListCount.clear();
                // 下标即日期，0号位占位，1~31号
                for (int i = 0; i < 32; i++) {
                    mDosList.add(data);
                }

                if (!ListUtil.isEmpty(orderStatBean.getData().getDosList())) {
                    for (int j = 0; j < orderStatBean.getData().getDosList().size(); j++) {
                        // Entries with day 0 are skipped. A day above 31 or below 0 makes set
                        // throw IndexOutOfBoundsException. When a day repeats, the later entry
                        // replaces the earlier one.
                        if (orderStatBean.getData().getDosList().get(j).getDay() != 0) {
                            mDosList.set(orderStatBean.getData().getDosList().get(j).getDay(), orderStatBean.getData().getDosList().get(j));
                        }

                    }
                }
                if (!ListUtil.isEmpty(mDosList)) {
                    for (int i = 0; i < mDosList.size(); i++) {
                        OrderStatBean.DataBean.DosListBean dosListBean = mDosList.get(i);
                        mDosListCount.add(dosListBean.getCount());
                        // A server entry plots at (day, count), and its day equals its slot index;
                        // a slot whose day is 0 plots at (i, 0). With entries for day 3 (count 5)
                        // and day 10 (count 2), those slots plot at (3, 5) and (10, 2). maxDosList
                        // is the largest count over all 32 slots, placeholders included.
                        if (dosListBean.getDay() != 0) {
                            mPointValues.add(new PointValue(dosListBean.getDay(), dosListBean.getCount()));
                        } else {
                            mPointValues.add(new PointValue(i, 0));

                        }

                    }
                    maxDosList = (Integer) Collections.max(mDosListCount);

                } else {
                    mPointValues.add(new PointValue(0, 0));
                }

                mPointValues2.clear();
                OrderStatBean.DataBean.DosList1Bean data1 = new OrderStatBean.DataBean.DosList1Bean();
                mDosList1.clear();
                mDosList1Count.clear();

                for (int i = 0; i < 32; i++) {
                    mDosList1.add(data1);
                }
                if (!ListUtil.isEmpty(orderStatBean.getData().getDosList1())) {
                    for (int j = 0; j < orderStatBean.getData().getDosList1().size(); j++) {
                        if (orderStatBean.getData().getDosList1().get(j).getDay() != 0) {
                            mDosList1.set(orderStatBean.getData().getDosList1().get(j).getDay(), orderStatBean.getData().getDosList1().get(j));
                        }

                    }
                }
                if (!ListUtil.isEmpty(mDosList1)) {
                    for (int i = 0; i < mDosList1.size(); i++) {
                        OrderStatBean.DataBean.DosList1Bean dosList1Bean = mDosList1.get(i);
                        mDosList1Count.add(dosList1Bean.getCount());
                        if (dosList1Bean.getDay() != 0) {
                            mPointValues2.add(new PointValue(dosList1Bean.getDay(), dosList1Bean.getCount()));
                        } else {
                            // Unlike the first series, a slot whose day is 0 plots its own count
                            // at x = i rather than 0.
                            mPointValues2.add(new PointValue(i, dosList1Bean.getCount()));

                        }

                    }
                    maxDosList1 = (Integer) Collections.max(mDosList1Count);

                } else {
                    mPointValues2.add(new PointValue(0, 0));
                }

                // For example, maxima of 5 and 7 give ySize 7; when both are 0, it falls back to
                // 10.
                ySize = Math.max(maxDosList, maxDosList1);
                if (ySize == 0) {
                    ySize = 10;
                }

                // The point lists are filled before initLineChart wraps them into lines and setXY
                // pushes them to the chart.
                getAxisPoints();//获取坐标点
                initLineChart();//初始化

            }

        }


    };


}
