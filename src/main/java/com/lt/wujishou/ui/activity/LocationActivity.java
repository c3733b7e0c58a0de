/*
 * Lets the user pick a province, then a city, then a town, and returns the chosen town to the
 * calling activity. onCreate loads the provinces. Tapping a province loads its cities, tapping a
 * city loads its towns, and tapping a town finishes with a result. Each query reads a cached JSON
 * copy from SPUtils first and asks the server only when none parses, and a server reply is cached
 * before it is shown. The parsed beans mSelectedProvince, mSelectedCity and mSelectedTown hold the
 * current data, which the handle methods and the radio button handler copy into the adapters'
 * backing lists.
 */
package com.lt.wujishou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.SelectLocationAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.SelectLocationBean;
import com.lt.wujishou.bean.bean.AddressCityBean;
import com.lt.wujishou.bean.bean.AddressProvinceBean;
import com.lt.wujishou.bean.bean.AddressTownBean;
import com.lt.wujishou.bean.bean.CityBean;
import com.lt.wujishou.bean.bean.ProvinceBean;
import com.lt.wujishou.bean.bean.TownBean;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.net.ApiHelperImp;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.GsonUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LocationActivity extends BaseActivity {

    private static final String TAG = "LocationActivity";
    /**
     * Parsed province response. Province clicks index into its data by adapter position, so it
     * must stay in the same order as mList.
     */
    private ProvinceBean mSelectedProvince;
    private CityBean mSelectedCity;
    private TownBean mSelectedTown;
    public static final int LEVEL_PROVINCE = 0;
    public static final int LEVEL_CITY = 1;
    public static final int LEVEL_TOWN = 2;
    /**
     * Level the user last moved to: province at start, city after a province tap, town after a
     * city tap, or the level of the radio button pressed.
     */
    private int mCurrentLevel;
    /**
     * Backing lists shared with the adapters built in initView. They are only cleared and refilled
     * in place, never reassigned, so notifyDataSetChanged is enough to refresh each list.
     */
    private List<SelectLocationBean> mList;
    private List<SelectLocationBean> mListCity;
    private List<SelectLocationBean> mListTwon;
    private SelectLocationAdapter mAdapter,mAdapterCity,mAdapterTwon;
    /**
     * Names of the chosen province and city, kept to build the combined name that is returned with
     * the town.
     */
    private String provinceName,cityName;


    /**
     * Assigned by LocationActivity_ViewBinding. The three radio buttons are routed to
     * onViewClicked.
     */
    @BindView(R.id.rbtn_province)
    RadioButton rbtnProvince;
    @BindView(R.id.rbtn_city)
    RadioButton rbtnCity;
    @BindView(R.id.rbtn_town)
    RadioButton rbtnTown;
    @BindView(R.id.Province)
    RecyclerView Province;
    @BindView(R.id.City)
    RecyclerView City;
    @BindView(R.id.Town)
    RecyclerView Town;

    @Override
    protected CharSequence getTitleContent() {
        return "选择地区";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before queryProvinceList, because a cache hit fills mList and calls
        // mAdapter at once, and mAdapter would still be null otherwise.
        mCurrentLevel = LEVEL_PROVINCE;
        initView();
        queryProvinceList();
    }

    /**
     * Sets up each of the three RecyclerViews the same way, as a vertical list with dividers over
     * its own SelectLocationAdapter, and wires the clicks that move the selection down one level.
     */
    private void initView() {
        mList = new ArrayList<>();
        Province.setLayoutManager(new LinearLayoutManager(this));
        Province.addItemDecoration(GlobalUtils.getVerticalItemDecoration(this));
        mAdapter = new SelectLocationAdapter(mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A new province makes any chosen city and town invalid, and the old town list is
                // emptied at once so its rows can no longer be tapped.
                mSelectedCity=null;
                mSelectedTown=null;
                if (!ListUtil.isEmpty(mListTwon)){
                    mListTwon.clear();
                    mAdapterTwon.notifyDataSetChanged();
                }
                mAdapter.selectItem(position);
                mCurrentLevel=LEVEL_CITY;
                // The name and code are read from the bean at the tapped position, which relies on
                // mList having been built from mSelectedProvince in the same order.
                provinceName=mSelectedProvince.getData().get(position).getName();
                queryCityList(mSelectedProvince.getData().get(position).getCode());
            }
        });
        Province.setAdapter(mAdapter);

        mListCity = new ArrayList<>();
        City.setLayoutManager(new LinearLayoutManager(this));
        City.addItemDecoration(GlobalUtils.getVerticalItemDecoration(this));
        mAdapterCity = new SelectLocationAdapter(mListCity);
        mAdapterCity.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A new city makes the chosen town invalid, so the town list is cleared before the
                // new towns load.
                mSelectedTown=null;
                if (!ListUtil.isEmpty(mListTwon)){
                    mListTwon.clear();
                    mAdapterTwon.notifyDataSetChanged();
                }
                mAdapterCity.selectItem(position);
                mCurrentLevel=LEVEL_TOWN;
                // the city list may still show a previous province's cities while loading
                if (mSelectedCity != null && !ListUtil.isEmpty(mSelectedCity.getData())){
                    cityName=mSelectedCity.getData().get(position).getName();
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
                // Returns the chosen town. twonId is the town code, and twonName joins the names
                // with no separator: province "A", city "B" and town "C" give "ABC". RESULT_OK
                // followed by finish closes the picker.
                mAdapterTwon.selectItem(position);

                Log.i(TAG, "onItemClick: "+mListTwon.get(position).getAddressId());
                Intent intent = new Intent();
                intent.putExtra("twonId",mListTwon.get(position).getAddressId());
                intent.putExtra("twonName",provinceName+cityName+mListTwon.get(position).getAddressName());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        Town.setAdapter(mAdapterTwon);
    }

    /**
     * 查询所有的省份
     */
    private void queryProvinceList() {
        // A cached copy wins, and the server is asked only when nothing is stored or the stored
        // text fails to parse.
        mSelectedProvince = loadLocalProvinceList();
        if (mSelectedProvince != null) {
            handleAddressList();
        } else {
            getProvinceListFromServer();
        }
    }

    /**
     * 查询所有的城市
     */
    private void queryCityList(String mProvinceCode) {
        // Cities are cached per province, with the province code as the key.
        mSelectedCity = loadLocalCityList(mProvinceCode);
        if (mSelectedCity != null) {
            handleCityList();
        } else {
            getCityListFromServer(mProvinceCode);
        }
    }

    /**
     * 查询所有的乡镇
     */
    private void queryTownList(String mCityCode) {
        // Towns are cached per city, with the city code as the key.
        mSelectedTown = loadLocalTownList(mCityCode);
        if (mSelectedTown != null) {
            handleTownList();
        } else {
            getTwonListFromServer(mCityCode);
        }
    }

    /**
     * 加载本地，省份
     */
    private ProvinceBean loadLocalProvinceList() {
        // Returns null when the entry is absent or empty, or when parsing throws. The exception is
        // only logged, so the caller falls back to the server.
        ProvinceBean provinceBean = null;
        try {
            String provinceData = SPUtils.getInstance(Constants.SP_PROVINCE).getString(Constants.PROVINCE_LIST);
            if (!TextUtils.isEmpty(provinceData)) {
                provinceBean = GsonUtils.fromJson(provinceData, ProvinceBean.class);
            }
        } catch (Exception e) {
            Log.i(TAG, "loadLocalProvinceList: ", e);
        }
        return provinceBean;
    }


    /**
     * 加载本地，市级
     */
    private CityBean loadLocalCityList(String mProvinceCode) {
        CityBean cityBean = null;
        try {
            // The province code is the key, so each province's cities are stored as a separate
            // JSON entry.
            String cityData = SPUtils.getInstance(Constants.SP_CITY).getString(mProvinceCode);
            if (!TextUtils.isEmpty(cityData)) {
                cityBean = GsonUtils.fromJson(cityData, CityBean.class);
            }
        } catch (Exception e) {
            Log.i(TAG, "loadLocalCityList: ", e);
        }
        return cityBean;
    }

    /**
     * 加载本地，乡镇
     */
    private TownBean loadLocalTownList(String city_id) {
        TownBean townBean = null;
        try {
            String twonData = SPUtils.getInstance(Constants.SP_TOWN).getString(city_id);
            if (!TextUtils.isEmpty(twonData)) {
                townBean = GsonUtils.fromJson(twonData, TownBean.class);
            }
        } catch (Exception e) {
            Log.i(TAG, "loadLocalCityList: ", e);
        }
        return townBean;
    }

    /**
     * 从服务器端获取省份
     */
    private void getProvinceListFromServer() {
        // The request runs on an IO thread and the callbacks run on the main thread, so onSuccess
        // can touch the lists and adapters directly.
        new ApiHelperImp().getProvinceInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProvinceBean>() {
                    @Override
                    public void onSuccess(ProvinceBean response) {
                        // The reply is cached as JSON before it is shown, so later opens of this
                        // screen read it locally instead of calling the network.
                        SPUtils.getInstance(Constants.SP_PROVINCE).put(Constants.PROVINCE_LIST, GsonUtils.toJson(response));
                        mSelectedProvince = response;
                        handleAddressList();
                    }

                    // The exception, failure and finish callbacks do nothing, so after a failed
                    // request the province list stays as it was: empty on first load.
                    @Override
                    public void onExceptions(ApiException e, ProvinceBean response) {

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
     * 从服务器端获取城市
     */
    private void getCityListFromServer(String mProvinceCode) {
        new ApiHelperImp().getCityInfo(mProvinceCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CityBean>() {
                    @Override
                    public void onSuccess(CityBean response) {
                        // The callback captures mProvinceCode, so the reply is stored under the
                        // province that was requested even if another province was tapped in the
                        // meantime.
                        SPUtils.getInstance(Constants.SP_CITY).put(mProvinceCode, GsonUtils.toJson(response));
                        mSelectedCity = response;
                        handleCityList();
                    }

                    @Override
                    public void onExceptions(ApiException e, CityBean response) {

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
     * 从服务器端获取乡镇
     */
    private void getTwonListFromServer(String mCityId) {
        new ApiHelperImp().getTownInfo(mCityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TownBean>() {
                    @Override
                    public void onSuccess(TownBean response) {
                        // The reply is cached under the requested city code and then shown. As
                        // with the other levels, a failed request leaves the town list unchanged.
                        SPUtils.getInstance(Constants.SP_TOWN).put(mCityId, GsonUtils.toJson(response));
                        mSelectedTown = response;
                        handleTownList();
                    }

                    @Override
                    public void onExceptions(ApiException e, TownBean response) {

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
     * Rebuilds mList from scratch, one SelectLocationBean per province carrying its name and code,
     * then refreshes the adapter. For n provinces, mList ends with exactly n rows in response
     * order. requireNonNull makes a null name or code throw NullPointerException.
     */
    private void handleAddressList() {

        if(Objects.isNull(mSelectedProvince)){
            return;
        }
        if (mSelectedProvince != null) {
            List<AddressProvinceBean> addressList = mSelectedProvince.getData();
            mList.clear();
            for (int i = 0; i < addressList.size(); i++) {
                SelectLocationBean locationBean = new SelectLocationBean();
                locationBean.setAddressName(Objects.requireNonNull(addressList.get(i).getName()));
                locationBean.setAddressId(Objects.requireNonNull(addressList.get(i).getCode()));
                mList.add(locationBean);
            }

        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Same rebuild for cities: mListCity gets one row per entry of mSelectedCity's data, with no
     * null checks on name or code.
     */
    private void handleCityList() {
        if(Objects.isNull(mSelectedCity)){
            return;
        }

        if (mSelectedCity != null) {
            mListCity.clear();
            for (int i = 0; i < mSelectedCity.getData().size(); i++) {
                SelectLocationBean locationBean = new SelectLocationBean();
                locationBean.setAddressName(mSelectedCity.getData().get(i).getName());
                locationBean.setAddressId(mSelectedCity.getData().get(i).getCode());
                mListCity.add(locationBean);
            }
        }
        mAdapterCity.notifyDataSetChanged();
    }

    /**
     * Same rebuild for towns. The addressId set here from the code is what the town click returns
     * as twonId.
     */
    private void handleTownList() {

        if(Objects.isNull(mSelectedTown)){
            return;
        }

        if (mSelectedTown != null) {
            mListTwon.clear();
            for (int i = 0; i < mSelectedTown.getData().size(); i++) {
                SelectLocationBean locationBean = new SelectLocationBean();
                locationBean.setAddressName(mSelectedTown.getData().get(i).getName());
                locationBean.setAddressId(mSelectedTown.getData().get(i).getCode());
                mListTwon.add(locationBean);
            }
        }
        mAdapterTwon.notifyDataSetChanged();
    }

    /**
     * Each radio button rebuilds its level's list from the bean held for that level and refreshes
     * that adapter. When the bean is null, the list keeps its current rows and only the level
     * changes.
     */
    @OnClick({R.id.rbtn_province, R.id.rbtn_city, R.id.rbtn_town})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbtn_province:
                mCurrentLevel = LEVEL_PROVINCE;
                if (mSelectedProvince != null) {
                    mList.clear();
                    for (int i=0;i<mSelectedProvince.getData().size();i++){
                        SelectLocationBean locationBean = new SelectLocationBean();
                        locationBean.setAddressName(mSelectedProvince.getData().get(i).getName());
                        locationBean.setAddressId(mSelectedProvince.getData().get(i).getCode());
                        mList.add(locationBean);
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.rbtn_city:
                mCurrentLevel = LEVEL_CITY;
                if (mSelectedCity != null) {
                    mListCity.clear();
                    for (int i=0;i<mSelectedCity.getData().size();i++){
                        SelectLocationBean locationBean = new SelectLocationBean();
                        locationBean.setAddressName(mSelectedCity.getData().get(i).getName());
                        locationBean.setAddressId(mSelectedCity.getData().get(i).getId());
                        mListCity.add(locationBean);
                    }
                }
                mAdapterCity.notifyDataSetChanged();
                break;
            case R.id.rbtn_town:
                // If no towns have loaded yet, mSelectedTown is null and the town list is left as
                // it is.
                mCurrentLevel = LEVEL_TOWN;
                if (mSelectedTown != null) {
                    mListTwon.clear();
                    for (int i=0;i<mSelectedTown.getData().size();i++){
                        SelectLocationBean locationBean = new SelectLocationBean();
                        locationBean.setAddressName(mSelectedTown.getData().get(i).getName());
                        locationBean.setAddressId(mSelectedTown.getData().get(i).getCode());
                        mListTwon.add(locationBean);
                    }
                }
                mAdapterTwon.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
