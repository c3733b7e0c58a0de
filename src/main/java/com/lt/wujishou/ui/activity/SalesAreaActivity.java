/*
 * Lets the user build a list of sales areas by walking a province, city and town picker, and
 * returns the chosen towns to the calling screen. onCreate restores any earlier selection from the
 * "address" extra, sets up four lists and loads provinces. A province click loads its cities, a
 * city click loads its towns, and a town click appends that town to the shared mData list, which
 * is shown as removable tags. Each level is read first from the SPUtils cache, keyed by the parent
 * code, and is fetched from the server only when that cache is empty or cannot be parsed; server
 * results are then written back to the cache. The OK menu item packs mData into the result Intent.
 */
package com.lt.wujishou.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.flowlayout.FlowLayoutManager;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.SelectLocationAdapter;
import com.lt.wujishou.adapter.SelectLocationShowAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.SelectLocationBean;
import com.lt.wujishou.bean.bean.AddressProvinceBean;
import com.lt.wujishou.bean.bean.CityBean;
import com.lt.wujishou.bean.bean.ProvinceBean;
import com.lt.wujishou.bean.bean.TownBean;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.utils.DialogUtils;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.GsonUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 销售区域
 */
public class SalesAreaActivity extends BaseActivity {

    /**
     * Values for mCurrentLevel: 0 is province, 1 is city and 2 is town, set to the column the user
     * last moved to.
     */
    public static final int LEVEL_PROVINCE = 0;
    public static final int LEVEL_CITY = 1;
    public static final int LEVEL_TOWN = 2;
    private static final String TAG = "SalesAreaActivity";
    /**
     * Assigned by SalesAreaActivity_ViewBinding, which is why these fields are package-private
     * rather than private.
     */
    RecyclerView Province;
    RecyclerView City;
    RecyclerView Town;
    RecyclerView recyclerViewSales;
    RadioButton rbtnProvince;
    RadioButton rbtnCity;
    RadioButton rbtnTown;
    private int mCurrentLevel;
    /**
     * Whole parsed responses for each level. The click handlers index into their getData() lists
     * with the adapter position, which works because handle* built mList, mListCity and mListTwon
     * from them in the same order.
     */
    private ProvinceBean mSelectedProvince;
    private CityBean mSelectedCity;
    /**
     * Each adapter is built on one list instance, so the lists are cleared and refilled in place
     * and never reassigned.
     */
    private SelectLocationAdapter mAdapter;
    private List<SelectLocationBean> mList;
    private SelectLocationAdapter mAdapterCity;
    private List<SelectLocationBean> mListCity;
    private SelectLocationAdapter mAdapterTwon;
    private List<SelectLocationBean> mListTwon;
    /**
     * Towns chosen so far, shared with mShowAdapter. onCreate may replace it with the caller's
     * list, which has to happen before initView builds mShowAdapter on it.
     */
    private List<SelectLocationBean> mData = new ArrayList<>();
    private SelectLocationShowAdapter mShowAdapter;
    private TownBean mSelectedTown;
    /**
     * Parallel id and name lists filled from mData when OK is tapped, so entry i of one matches
     * entry i of the other.
     */
    private ArrayList<String> townIdList = new ArrayList<>();
    private ArrayList<String> townList = new ArrayList<>();
    private String provinceName;

    @Override
    protected int getLayout() {
        return R.layout.activity_sales_area;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "选择销售区域";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurrentLevel = LEVEL_PROVINCE;

        // The caller can pass back the list this screen returned under the same "address" key, so
        // reopening the screen shows the towns chosen before; the cast is unchecked.
        if (getIntent().getExtras() != null) {
            mData = (List<SelectLocationBean>) getIntent().getExtras().getSerializable("address");
        }
        // initView must come first so the adapters exist when a cached province list is rendered
        // straight away inside queryProvinceList.
        initView();
        queryProvinceList();

    }

    /**
     * 初始化控件
     */
    private void initView() {
        mList = new ArrayList<>();
        Province.setLayoutManager(new LinearLayoutManager(this));
        Province.addItemDecoration(GlobalUtils.getVerticalItemDecoration(SalesAreaActivity.this));
        mAdapter = new SelectLocationAdapter(mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A new province makes the lower levels stale: the city and town selections are
                // dropped and the town column is emptied, while the city column is refilled once
                // queryCityList produces data.
                mSelectedCity = null;
                mSelectedTown = null;
                if (!ListUtil.isEmpty(mListTwon)) {
                    mListTwon.clear();
                    mAdapterTwon.notifyDataSetChanged();
                }
                mAdapter.selectItem(position);
                mCurrentLevel = LEVEL_CITY;
                if (mSelectedProvince != null) {
                    // The position is used directly on mSelectedProvince.getData(), relying on
                    // mList mirroring that list.
                    provinceName = mSelectedProvince.getData().get(position).getName();
                    queryCityList(mSelectedProvince.getData().get(position).getCode());
                }
            }
        });
        Province.setAdapter(mAdapter);

        mListCity = new ArrayList<>();
        City.setLayoutManager(new LinearLayoutManager(this));
        City.addItemDecoration(GlobalUtils.getVerticalItemDecoration(SalesAreaActivity.this));
        mAdapterCity = new SelectLocationAdapter(mListCity);
        mAdapterCity.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the town level is reset here; the province selection and the city column
                // are kept.
                mSelectedTown = null;
                mAdapterCity.selectItem(position);
                mCurrentLevel = LEVEL_TOWN;
                mListTwon.clear();
                mAdapterTwon.notifyDataSetChanged();
                if (mSelectedCity != null) {

                    queryTownList(mSelectedCity.getData().get(position).getCode());
                }

            }
        });
        City.setAdapter(mAdapterCity);

        mListTwon = new ArrayList<>();
        Town.setLayoutManager(new LinearLayoutManager(this));
        Town.addItemDecoration(GlobalUtils.getVerticalItemDecoration(this));
        mAdapterTwon = new SelectLocationAdapter(mListTwon);
        mAdapterTwon.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapterTwon.selectItem(position);
                // Skips a town whose code already matches an addressId in mData, so each town
                // appears at most once; tapping the same town twice returns from inside the loop
                // on the second tap, before the tags are refreshed. The else branch handles an
                // empty mData, where the loop would not run.
                if (mData.size() > 0) {
                    for (int i = 0; i < mData.size(); i++) {

                        if (mSelectedTown.getData().get(position).getCode().equals(mData.get(i).getAddressId())) {

                            return;
                        }
                    }
                    SelectLocationBean bean = new SelectLocationBean();
                    bean.setAddressName(mSelectedTown.getData().get(position).getName());
                    bean.setAddressId(mSelectedTown.getData().get(position).getCode());
                    mData.add(bean);
                } else {

                    SelectLocationBean bean = new SelectLocationBean();
                    bean.setAddressName(mSelectedTown.getData().get(position).getName());
                    bean.setAddressId(mSelectedTown.getData().get(position).getCode());
                    mData.add(bean);

                }
                mShowAdapter.notifyDataSetChanged();

            }
        });
        Town.setAdapter(mAdapterTwon);

        // Lays the selected-town tags out in wrapping rows.
        FlowLayoutManager flowlayoutManager = new FlowLayoutManager();
        recyclerViewSales.setLayoutManager(flowlayoutManager);

        mShowAdapter = new SelectLocationShowAdapter(mData);
        recyclerViewSales.setAdapter(mShowAdapter);
        mShowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tag adapter is built on mData, so the position is the index to remove.
                mData.remove(position);
                mShowAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * 查询所有的省
     */
    private void queryProvinceList() {

        // loadLocalProvinceList returns null both when nothing is cached and when parsing fails,
        // and only then is the server asked.
        mSelectedProvince = loadLocalProvinceList();

        if (mSelectedProvince != null) {
            handleAddressList();
        } else {
            getProvinceListFromServer();
        }

    }

    /**
     * 查询所有的市
     */
    private void queryCityList(String mProvinceId) {

        mSelectedCity = loadLocalCityList(mProvinceId);
        if (mSelectedCity != null) {
            handleCityList();
        } else {
            getCityListFromServer(mProvinceId);
        }
    }


    /**
     * 查询所有的镇
     */
    private void queryTownList(String mCityId) {

        mSelectedTown = loadLocalTownList(mCityId);
        if (mSelectedTown != null) {
            handleTownList();
        } else {
            getTwonListFromServer(mCityId);
        }


    }

    /**
     * 加载本地省数据
     */
    private ProvinceBean loadLocalProvinceList() {
        try {

            // The whole province list is stored as JSON under a single key in the SP_PROVINCE
            // store.
            String provinceList = SPUtils.getInstance(Constants.SP_PROVINCE).getString(Constants.PROVINCE_LIST);

            if (!TextUtils.isEmpty(provinceList)) {
                return GsonUtils.fromJson(provinceList, ProvinceBean.class);

            } else {
                return null;
            }

        } catch (Exception e) {
            Log.i(TAG, "loadLocalProvinceList: ", e);
            return null;
        }
    }


    /**
     * 加载本地市数据
     */
    private CityBean loadLocalCityList(String mProvinceId) {
        try {
            // 优先加载缓存
            String localCityList = SPUtils.getInstance(Constants.SP_CITY).getString(mProvinceId);
            // Cities are cached per province in SP_CITY, keyed by the province code. Any
            // exception, such as malformed JSON, is logged and treated as a cache miss.
            if (!TextUtils.isEmpty(localCityList)) {
                return GsonUtils.fromJson(localCityList, CityBean.class);
            } else {
                return null;
            }
        } catch (Exception e) {
            Log.i(TAG, "loadLocalCityList: ", e);
            return null;
        }
    }

    /**
     * 加载本地镇数据
     */
    private TownBean loadLocalTownList(String mCityId) {
        try {
            // 优先加载缓存
            String localCityList = SPUtils.getInstance(Constants.SP_TOWN).getString(mCityId);
            // Towns are cached per city in SP_TOWN, keyed by the city code, with the same miss
            // handling as cities.
            if (!TextUtils.isEmpty(localCityList)) {
                return GsonUtils.fromJson(localCityList, TownBean.class);
            } else {
                return null;
            }
        } catch (Exception e) {
            Log.i(TAG, "loadLocalCityList: ", e);
            return null;
        }
    }

    /**
     * 向服务器发送请求 查询所有的省份数据
     */
    private void getProvinceListFromServer() {
        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // handleAddressList can update the adapter; bindToLifecycle ties the subscription to this
        // activity's lifecycle.
        mApiHelper.getProvinceInfo().compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProvinceBean>() {
                    @Override
                    public void onSuccess(ProvinceBean data) {
                        //本地省数据换为新数据
                        SPUtils.getInstance(Constants.SP_PROVINCE).put(Constants.PROVINCE_LIST, GsonUtils.toJson(data));
                        // The cache is written before rendering, so the next visit reads provinces
                        // locally instead of calling the server.
                        mSelectedProvince = data;
                        handleAddressList();
                    }

                    @Override
                    public void onExceptions(ApiException e, ProvinceBean data) {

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
     * 向服务器发送请求 查询所有的省下面的市数据
     */
    private void getCityListFromServer(String mProvinceId) {
        // mProvinceId is captured by the observer, so the response is cached under the province
        // code that was requested.
        mApiHelper.getCityInfo(mProvinceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CityBean>() {
                    @Override
                    public void onSuccess(CityBean data) {
                        //本地市数据换为新数据
                        SPUtils.getInstance(Constants.SP_CITY).put(mProvinceId, GsonUtils.toJson(data));
                        // Sets the shared field before rendering, because the city click handler
                        // indexes mSelectedCity.getData() by position.
                        mSelectedCity = data;
                        handleCityList();
                    }

                    @Override
                    public void onExceptions(ApiException e, CityBean data) {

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
     * 向服务器发送请求 查询所有的市下面的镇数据
     */
    private void getTwonListFromServer(String mCityId) {
        // Same flow as provinces, keyed by the city code; the result is stored in mSelectedTown,
        // which the town click handler indexes.
        mApiHelper.getTownInfo(mCityId).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TownBean>() {
                    @Override
                    public void onSuccess(TownBean data) {

                        //本地镇数据换为新数据
                        SPUtils.getInstance(Constants.SP_TOWN).put(mCityId, GsonUtils.toJson(data));
                        mSelectedTown = data;
                        handleTownList();
                    }

                    @Override
                    public void onExceptions(ApiException e, TownBean data) {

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
     * 处理省列表
     */
    private void handleAddressList() {

        // Converts each entry of getData() into a name and code row and notifies the adapter.
        // requireNonNull makes a province with a null name or code throw here instead of producing
        // an empty row.
        if (mSelectedProvince == null)
            return;
        if (mSelectedProvince != null) {
            List<AddressProvinceBean> data = mSelectedProvince.getData();
            mList.clear();
            for (int i = 0; i < data.size(); i++) {
                SelectLocationBean bean = new SelectLocationBean();
                bean.setAddressName(Objects.requireNonNull(data.get(i).getName()));
                bean.setAddressId(Objects.requireNonNull(data.get(i).getCode()));
                mList.add(bean);
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 处理市列表
     */
    private void handleCityList() {

        // Same conversion for cities, without the null checks applied to provinces.
        if (mSelectedCity == null)
            return;
        if (mSelectedCity != null) {

            mListCity.clear();
            for (int i = 0; i < mSelectedCity.getData().size(); i++) {
                SelectLocationBean bean = new SelectLocationBean();
                bean.setAddressName(mSelectedCity.getData().get(i).getName());
                bean.setAddressId(mSelectedCity.getData().get(i).getCode());
                mListCity.add(bean);
            }
        }
        mAdapterCity.notifyDataSetChanged();
    }


    /**
     * 处理镇列表
     */
    private void handleTownList() {

        // Same conversion for towns; these rows are what the town click handler compares against
        // mData by code.
        if (mSelectedTown == null)
            return;
        if (mSelectedTown != null) {

            mListTwon.clear();
            for (int i = 0; i < mSelectedTown.getData().size(); i++) {
                SelectLocationBean bean = new SelectLocationBean();
                bean.setAddressName(mSelectedTown.getData().get(i).getName());
                bean.setAddressId(mSelectedTown.getData().get(i).getCode());
                mListTwon.add(bean);
            }
        }
        mAdapterTwon.notifyDataSetChanged();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Adds the OK item that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_ok, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.ok) {
            // Appends the id and name of each chosen town in mData order.
            for (int i = 0; i < mData.size(); i++) {
                townIdList.add(mData.get(i).getAddressId());
                townList.add(mData.get(i).getAddressName());
            }
            // With at least one town, the screen returns RESULT_OK with both string lists and
            // mData itself under "address", the same key onCreate reads. Otherwise a confirmation
            // dialog is shown instead.
            if (townIdList.size() != 0) {
                Intent intent = new Intent();
                //将字符串存到intent
                intent.putStringArrayListExtra("townIdList", townIdList);
                intent.putStringArrayListExtra("townList", townList);
                intent.putExtra("address", (Serializable) mData);
                //返回到调用它的页面
                setResult(RESULT_OK, intent);
                //关闭当前页面
                SalesAreaActivity.this.finish();
            } else {

                // The first listener leaves without calling setResult, so the caller receives
                // RESULT_CANCELED; the second only closes the dialog and keeps the user on this
                // screen.
                DialogUtils.createDialog(this, "还没有选择销售区域,是否退出？", (DialogInterface.OnClickListener) (di, i) -> {


                    finish();
                    di.dismiss();
                }, (DialogInterface.OnClickListener) (di, i) -> {
                    di.dismiss();
                }).show();


            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reached from the three radio buttons through the view binding. Each button rebuilds its
     * column from the last loaded response, as the handle* methods do, and leaves the rows
     * untouched when that level has not been loaded yet.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbtn_province:
                mCurrentLevel = LEVEL_PROVINCE;
                if (mSelectedProvince != null) {
                    mList.clear();
                    for (int i = 0; i < mSelectedProvince.getData().size(); i++) {
                        SelectLocationBean bean = new SelectLocationBean();
                        bean.setAddressName(mSelectedProvince.getData().get(i).getName());
                        bean.setAddressId(mSelectedProvince.getData().get(i).getCode());
                        mList.add(bean);
                    }
                }
                mAdapter.notifyDataSetChanged();


                break;
            case R.id.rbtn_city:
                mCurrentLevel = LEVEL_CITY;

                if (mSelectedCity != null) {

                    mListCity.clear();
                    for (int i = 0; i < mSelectedCity.getData().size(); i++) {
                        SelectLocationBean bean = new SelectLocationBean();
                        bean.setAddressName(mSelectedCity.getData().get(i).getName());
                        bean.setAddressId(mSelectedCity.getData().get(i).getCode());
                        mListCity.add(bean);
                    }
                }

                mAdapterCity.notifyDataSetChanged();
                break;
            case R.id.rbtn_town:
                mCurrentLevel = LEVEL_TOWN;
                if (mSelectedTown != null) {

                    mListTwon.clear();
                    for (int i = 0; i < mSelectedTown.getData().size(); i++) {
                        SelectLocationBean bean = new SelectLocationBean();
                        bean.setAddressName(mSelectedTown.getData().get(i).getName());
                        bean.setAddressId(mSelectedTown.getData().get(i).getCode());
                        mListTwon.add(bean);
                    }
                }

                mAdapterTwon.notifyDataSetChanged();
                break;
        }
    }
}
