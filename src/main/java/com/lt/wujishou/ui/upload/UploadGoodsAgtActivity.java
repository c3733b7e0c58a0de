/*
 * An Android screen for creating or editing a consignment product. Four tabs switch between a
 * basic-info panel, an SKU list, a banner-image grid and a single detail image. Extras "isUpGoods"
 * and "bean" choose between create and edit; loadData prefills every field from the bean. Pickers,
 * child activities (request codes 100, 200, 300, 500, 600) and image uploads write into shared
 * fields such as goodslogo, goodsdetail, bannerImgs, skuList and townIdList. Saving runs giveData,
 * which validates, fills gactBean and calls UpGoods with operate type 1, 2 or 3. init must run
 * before loadData, because loadData notifies the adapters that init creates.
 */
package com.lt.wujishou.ui.upload;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.GoodsSkuAdapter;
import com.lt.wujishou.adapter.SelectedImgsAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.bean.GactBean;
import com.lt.wujishou.bean.SelectLocationBean;
import com.lt.wujishou.bean.UploadImgListBean;
import com.lt.wujishou.bean.bean.ClassifyBean;
import com.lt.wujishou.bean.bean.GoodsDetailBean;
import com.lt.wujishou.bean.bean.PfgTypeBean;
import com.lt.wujishou.bean.bean.UploadGoodsImageListBean;
import com.lt.wujishou.bean.event.UpAgtDataEvent;
import com.lt.wujishou.bean.event.UpDataGoodsListEvent;
import com.lt.wujishou.bean.unitListBean;
import com.lt.wujishou.listener.OnBannerItemClickAndLongListener;
import com.lt.wujishou.listener.OnItemMoveListener;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.activity.SalesAreaActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.DisplayUtil;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ImageUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.MoneyTextWatcher;
import com.lt.wujishou.utils.NumberUtils;
import com.lt.wujishou.utils.PictureSelectorUtils;
import com.lt.wujishou.utils.TimeUtils;
import com.lt.wujishou.utils.ToastUtils;
import com.lt.wujishou.view.EnableLinearLayout;
import com.lt.wujishou.view.ItemTouchCallback;
import com.lt.wujishou.view.material.GridItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 功能描述：上传商品 - 代销模式
 */
public class UploadGoodsAgtActivity extends BaseActivity {

	/**
	 * Log tag, read only by the success log in uploadPluralImg.
	 */
	private static final String TAG = "UploadGoodsAgtActivity";
	/**
	 * layout
	 */
	@BindView(R.id.iv_finish) ImageView       ivFinish;
	@BindView(R.id.tv_right) TextView         tvRight;
	@BindView(R.id.tabLayout) TabLayout       tabLayout;
	@BindView(R.id.ll_info) EnableLinearLayout llInfo;
	@BindView(R.id.et_goods_name) EditText    etGoodsName;
	@BindView(R.id.ll_goods_unit) LinearLayout   llGoodsUnit;
	@BindView(R.id.et_goods_unit) TextView       etGoodsUnit;
	@BindView(R.id.ll_goods_classify) LinearLayout llGoodsClassify;
	@BindView(R.id.tv_goods_classify) TextView   tvGoodsClassify;
	@BindView(R.id.ll_first_classify) LinearLayout llFirstClassify;
	@BindView(R.id.tv_first_classify) TextView   tvFirstClassify;
	@BindView(R.id.ll_second_classify) LinearLayout llSecondClassify;
	@BindView(R.id.tv_second_classify) TextView  tvSecondClassify;
	@BindView(R.id.et_minbuynum) EditText        etMinbuynum;
	@BindView(R.id.et_single_limit) EditText     etSingleLimit;
	@BindView(R.id.ll_endTtime) LinearLayout     llEndTtime;
	@BindView(R.id.tv_endTtime) TextView         tvEndTtime;
	@BindView(R.id.ll_saleeTime) LinearLayout    llSaleeTime;
	@BindView(R.id.tv_saleeTime) TextView        tvSaleeTime;
	@BindView(R.id.ll_accteTime) LinearLayout    llAccteTime;
	@BindView(R.id.et_accteTime) TextView        etAccteTime;
	@BindView(R.id.et_agtratio) EditText         etAgtratio;
	//选择销售区域
	@BindView(R.id.ll_sales_area) LinearLayout  llSalesArea;
	@BindView(R.id.tv_sales_area) TextView tvSalesArea;
	@BindView(R.id.iv_surface_plot) ImageView ivSurfacePlot;
	@BindView(R.id.flSku) FrameLayout      flSku;
	@BindView(R.id.llBanner) EnableLinearLayout llBanner;
	@BindView(R.id.flDetail) FrameLayout   flDetail;
	@BindView(R.id.detail_img) SubsamplingScaleImageView detailImg;
	@BindView(R.id.delete_img) ImageView          deleteImg;
	@BindView(R.id.add_img) ImageView             addImg;
	@BindView(R.id.recycler_banner_img) RecyclerView recyclerBannerImg;
	@BindView(R.id.llDetail) EnableLinearLayout   llDetail;
	@BindView(R.id.recycler_sku) RecyclerView     recyclerSku;
	@BindView(R.id.tv_add_sku) TextView           tvAddSku;
	@BindView(R.id.iv_key_import) ImageView tvKeyImport;
	@BindView(R.id.llBaseInfo) EnableLinearLayout llBaseInfo;
	//商品品牌信息tab
	@BindView(R.id.et_goods_name_info) EditText    etGoodsNameInfo;   //商品名称信息
	@BindView(R.id.et_goods_sku_info) EditText     etGoodsSkuInfo;  //规格
	@BindView(R.id.et_goods_brand_info) EditText   etGoodsBrandInfo;   //品牌
	@BindView(R.id.et_goods_place_info) EditText   etGoodsPlaceInfo;  //产地
	@BindView(R.id.et_goods_date_info) EditText    etGoodsDateInfo;   //保质期
	@BindView(R.id.et_goods_product_date_info) EditText    etGoodsProductDataInfo;   //生产日期
	@BindView(R.id.et_goods_method_info) EditText   etGoodsMethodInfo;  //储存方式
	@BindView(R.id.et_goods_month_info) EditText    etGoodsMonthInfo;   //热销月份

	/**
	 * Set only by loadData from the passed bean, so it stays null when creating and is sent to
	 * editConsignmentGoods as it is.
	 */
	private String goodsId; //商品Id
	/**
	 * The three up* fields hold the TimeUtils.formatTimeToTimestamp result of the matching display
	 * string, kept as text; giveData copies them into gactBean.
	 */
	private String upEndTime;   //结束时间
	private String upSaleeTime; //销售结束时间
	private String upAccteTime; //结算结束时间

	/**
	 * The order matters: onTabSelected switches on the tab position, and positions 0 to 3 show
	 * llInfo, flSku, llBanner and llDetail in that order.
	 */
	private List<String> titles = new ArrayList<String>() {
		{
			add("基本信息");
			add("商品参数");
			add("商品主图");
			add("商品详情");
		}
	};

	/**
	 * Drives the banner grid; its click listener tells the trailing add cell apart from real
	 * images by comparing the position with bannerImgs.size().
	 */
	private SelectedImgsAdapter bannerAdapter;
	/**
	 * URLs of uploaded banner images. onItemMove replaces this reference with the list the adapter
	 * reports after a drag, so later appends go to whichever list is current.
	 */
	private List<String> bannerImgs = new ArrayList<>();

	private GoodsSkuAdapter                              skuAdapter;
	/**
	 * Shared with skuAdapter and changed in place by removal, replacement and append; UpGoods
	 * sends it as it is, and giveData needs at least one entry.
	 */
	private ArrayList<GoodsDetailBean.DataBean.GoodSkuListBean> skuList     = new ArrayList<>();
	/**
	 * Index of the SKU row last opened for editing; onActivityResult with request code 600
	 * replaces the element at this index. It stays -1 until a row is clicked.
	 */
	private                                                              int                            mPosition = -1;
	//上级传递拿到的Bean
	private                                                              GoodsDetailBean                dataBean;
	/**
	 * False means a new product and operate type 1; true means an edit, sent as type 2 or 3
	 * depending on isAllUpdate.
	 */
	private                  boolean                                 isUpGoods; //是否是上架商品
	//销售区域的集合
	private                  ArrayList<String>                       townIdList = new ArrayList<>();
	/**
	 * The current sales-area selection, passed back to SalesAreaActivity under the "address" extra
	 * so it can show what is already chosen.
	 */
	private                  ArrayList<SelectLocationBean>           address    = new ArrayList<>();
	/**
	 * Filled with the three timestamps, the start quantity and the per-order limit in giveData
	 * just before UpGoods sends it.
	 */
	private                  GactBean                                gactBean   = new GactBean();
	/**
	 * These three lists are reused as single-purpose upload queues; each is cleared before it is
	 * refilled, so an upload only ever sends the newest selection.
	 */
	private  List<File>                                goodslogos      = new ArrayList<>();//封面图
	private  List<File>                                goodsdetails    = new ArrayList<>();//详情
	private  List<File>                                goodsbanners    = new ArrayList<>();//banner
	/**
	 * Set true only by the add_img click. Every onViewClicked call and every banner click reset
	 * it, so onActivityResult can tell that a cancelled picker was the detail picker.
	 */
	private                  boolean                                 isGoodsDetail;//选择的图片是主图还是详情
	/**
	 * Guard against a second save tap. onViewClicked sets it before giveData; it is cleared when
	 * validation fails, on a non-zero result, or on a request error.
	 */
	private                  boolean                                 isUpLoadGoods;

	/**
	 * 提交商品信息
	 */
	private String goodslogo;//封面图地址
	private String goodsdetail;//详情
	private String agtratio;  //代销商品代销比例
	private String saleeTime;  //销售结束时间
	private String endTime; //结束时间
	private String minbuynum; //起步量
	private String singleLimit;//单笔限购量
	private String accteTime;//结算结束时间
	private String goodsName;//商品名称
	private String unitNo;//计量单位id
	private String goodsTypeId;//商品分类id
	private String pfgTypeId1; //一级平台分类
	private String pfgTypeId2;//二级平台分类
	/**
	 * False only when the bean has checkstate 1 and state 1. The info, banner and detail panels
	 * are then blocked and the save goes out as operate type 3 rather than 2.
	 */
	private boolean isAllUpdate;//是否全部更新
	//商品品牌信息tab
	private String   goodsNameInfo;   //商品名称
	private String   goodsSkuInfo;   //规格
	private String   goodsBrandInfo;  //品牌
	private String   goodsPlaceInfo;   //产地
	private String   goodsProductInfo;  //生产日期
	private String   goodsDateInfo; //保质期
	private String   goodsMethodInfo;   //储存方式
	private String   goodsMonthInfo;  //热销月份

	/**
	 * Copy of the first-level platform types, set only when the first-level picker is confirmed. A
	 * non-empty list is the precondition for loading second-level types.
	 */
	private List<PfgTypeBean.DataBean> subTypeList;

	@Override
	protected int getLayout() {
		return R.layout.activity_upload_goods_agt;
	}

	@Override
	protected CharSequence getTitleContent() {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// loadData runs before the MoneyTextWatcher is attached, so the ratio that loadData writes
		// into etAgtratio does not pass through the watcher.
		init();
		loadData();
		etAgtratio.addTextChangedListener(new MoneyTextWatcher(etAgtratio));
	}

	private void init() {
		if (getIntent().getExtras() != null) {
			isUpGoods = getIntent().getExtras().getBoolean("isUpGoods");
			dataBean = (GoodsDetailBean) getIntent().getExtras().getSerializable("bean");
		}

		// Tab 0 is selected by default, so the SKU panel and its add button start hidden to match
		// the info panel being shown.
		flSku.setVisibility(View.GONE);
		tvAddSku.setVisibility(View.GONE);
		for (int i = 0; i < titles.size(); i++) {
			tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
		}
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Only the panel for the chosen tab is made visible; the add-SKU button is shown
				// with the SKU tab and hidden on the info tab.
				switch (tab.getPosition()) {
					case 0:
						llInfo.setVisibility(View.VISIBLE);
						flSku.setVisibility(View.GONE);
						llBanner.setVisibility(View.GONE);
						llDetail.setVisibility(View.GONE);
						tvAddSku.setVisibility(View.GONE);
						break;
					case 1:
						llInfo.setVisibility(View.GONE);
						flSku.setVisibility(View.VISIBLE);
						llBanner.setVisibility(View.GONE);
						llDetail.setVisibility(View.GONE);
						tvAddSku.setVisibility(View.VISIBLE);
						break;
					case 2:
						llInfo.setVisibility(View.GONE);
						flSku.setVisibility(View.GONE);
						llBanner.setVisibility(View.VISIBLE);
						llDetail.setVisibility(View.GONE);
						break;
					case 3:
						llInfo.setVisibility(View.GONE);
						flSku.setVisibility(View.GONE);
						llBanner.setVisibility(View.GONE);
						llDetail.setVisibility(View.VISIBLE);
						break;
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});

		//sku 规格,参数
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerSku.setLayoutManager(manager);
		DividerItemDecoration decoration = new DividerItemDecoration(UploadGoodsAgtActivity.this, DividerItemDecoration.VERTICAL);
		recyclerSku.addItemDecoration(decoration);

		// Stays 0 when creating; in edit mode the adapter receives the bean's editstate.
		int editState = 0;
		if (dataBean != null && dataBean.getData() != null) {
			editState = dataBean.getData().getEditstate();
		}

		skuAdapter = new GoodsSkuAdapter(skuList, 10, editState);
		recyclerSku.setAdapter(skuAdapter);
		// Any child-view click on a row deletes that SKU outright and redraws the whole list.
		skuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				skuList.remove(position);
				skuAdapter.notifyDataSetChanged();
			}
		});
		// Opens AddSkuAgtActivity with the row's SKU under "sku" and request code 600. The result
		// replaces the entry at mPosition, so mPosition is recorded before the launch.
		skuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				mPosition = position;
				Bundle bundle = new Bundle();
				bundle.putSerializable("sku", skuList.get(position));
				ActivityUtils.startActivityForResult(UploadGoodsAgtActivity.this, AddSkuAgtActivity.class,
					600, bundle);
			}
		});

		//主图图片添加
		GridLayoutManager manager1 = new GridLayoutManager(this, 3);
		// Three-column grid with 8 dp spacing between cells.
		recyclerBannerImg.setLayoutManager(manager1);
		GridItemDecoration gridItemDecoration = new GridItemDecoration(3,
			DisplayUtil.dip2px(this, 8), false);
		recyclerBannerImg.addItemDecoration(gridItemDecoration);
		bannerAdapter = new SelectedImgsAdapter(this, bannerImgs, 6);
		RecyclerView.RecycledViewPool recycledViewPool = recyclerBannerImg.getRecycledViewPool();
		// Raises the recycled-view cap for view type 0 to 10.
		recycledViewPool.setMaxRecycledViews(0, 10);
		recyclerBannerImg.setRecycledViewPool(recycledViewPool);

		// The helper handles drag-to-reorder, but a drag starts only from the long-press listener
		// below, not from any touch.
		ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchCallback(bannerAdapter));
		itemTouchHelper.attachToRecyclerView(recyclerBannerImg);

		bannerAdapter.setOnItemClickListener(new OnBannerItemClickAndLongListener() {
			@Override
			public void onItemClick(int position) {
				isGoodsDetail = false;
				// A click on the add cell (position equal to the image count) opens the picker
				// while there are fewer than 7 images. The number of new picks allowed is 7 minus
				// the adapter's current item count.
				if (position == bannerImgs.size() && bannerImgs.size() < 7) {
					PictureSelectorUtils.getGoodsRatioImg(UploadGoodsAgtActivity.this, 300,
						300, 300, 7 - bannerAdapter.getItemCount());
				}
			}

			@Override
			public void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position) {
				// Only real images can be dragged; a long press on the add cell does nothing. The
				// 70 ms vibration confirms that a drag started.
				if (position < bannerImgs.size()) {
					itemTouchHelper.startDrag(viewHolder);
					//获取系统震动服务 needs VIBRATE permission
					Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					vib.vibrate(70);
				}
			}
		});
		bannerAdapter.setOnItemMoveListener(new OnItemMoveListener() {
			@Override
			public void onItemMove(List<String> string) {
				// Keeps the field aligned with the adapter's reordered list, so the order sent on
				// save is the order shown.
				bannerImgs = string;
			}
		});

		recyclerBannerImg.setAdapter(bannerAdapter);
	}


	/**
	 * 分类
	 */
	private void loadGoodsClassify() {
		// Fetches the shop's own classifications and opens the picker on success. Errors and
		// exceptions show nothing to the user.
		mApiHelper.getGoodsTypesNew(GlobalFun.getShopId())
			.compose(bindToLifecycle())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new BaseObserver<ClassifyBean>() {
				@Override
				public void onSuccess(ClassifyBean bean) {
					setupGoodsClassify(bean);
				}

				@Override
				public void onExceptions(ApiException e, ClassifyBean bean) {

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
	 * 商家 - 添加分类
	 */
	private void updGoodType(String name, int order, BottomSheetDialog dialog) {
		// On success the add dialog is closed and the classification list is fetched again, so the
		// picker reopens with the new entry. The callbacks close the progress dialog whatever the
		// outcome.
		mApiHelper.upGoodsTypesNew(GlobalFun.getShopId(), name, order)
			.compose(bindToLifecycle())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new BaseObserver<BaseBean>() {
				@Override
				public void onSuccess(BaseBean bean) {
					ToastUtils.showShort("添加成功");
					dialog.dismiss();
					loadGoodsClassify();
				}

				@Override
				public void onExceptions(ApiException e, BaseBean bean) {
					closeProgressDialog();
				}

				@Override
				public void onFailed(ApiException e) {
					closeProgressDialog();
				}

				@Override
				public void onFinish() {
					closeProgressDialog();
				}
			});
	}

	/**
	 * 计量单位
	 */
	private void getGoodsUnit() {
		// Fetches the measurement units and opens the unit picker only when the returned list is
		// not empty.
		mApiHelper.getGoodUnitData()
			.compose(bindToLifecycle())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new BaseObserver<unitListBean>() {

				@Override
				public void onSuccess(unitListBean bean) {
					if (ListUtil.isEmpty(bean.getUnitList())) {
						ToastUtils.showShort("未查询到商品分类");
						return;
					}
					setupGoodsUnit(bean);
				}

				@Override
				public void onExceptions(ApiException e, unitListBean bean) {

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
	 * 查询分类商品列表
	 */
	private void loadPlatGoodType() {
		// Parent id "0" asks for the top-level platform types; an empty answer shows a toast
		// instead of a picker.
		mApiHelper.getPlatGoodTypeNew("0")
			.compose(bindToLifecycle())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new BaseObserver<PfgTypeBean>() {

				@Override
				public void onSuccess(PfgTypeBean bean) {
					if (ListUtil.isEmpty(bean.getData())) {
						ToastUtils.showShort("没有查询到平台分类");
						return;
					}
					setupFirstClassify(bean);
				}

				@Override
				public void onExceptions(ApiException e, PfgTypeBean bean) {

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
	 * 查询二级分类商品列表
	 */
	private void loadPlatGoodSecondType() {
		// The loaded parent id is pfgTypeId1. subTypeList is filled only by confirming the
		// first-level picker, so in edit mode a prefilled first level must be picked again before
		// the second level can load.
		if (ListUtil.isEmpty(subTypeList)) {
			ToastUtils.showShort("需要首先设置一级分类");
			return;
		}

		mApiHelper.getPlatGoodTypeNew(pfgTypeId1)
			.compose(bindToLifecycle())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new BaseObserver<PfgTypeBean>() {

				@Override
				public void onSuccess(PfgTypeBean bean) {
					if (ListUtil.isEmpty(bean.getData())) {
						ToastUtils.showShort("没有查询到平台二级分类");
						return;
					}
					setupSecondClassify(bean);
				}

				@Override
				public void onExceptions(ApiException e, PfgTypeBean bean) {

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
	 * 商品分类选择
	 */
	private void setupGoodsClassify(ClassifyBean bean) {
		// The name list is built in the same order as bean.getData(), so the wheel index also
		// indexes the matching id.
		List<String> list = new ArrayList<>();
		for (ClassifyBean.DataBean t : bean.getData()) {
			list.add(t.getName());
		}

		View                view   = getLayoutInflater().inflate(R.layout.dialog_goods_attr, null);
		final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
		dialog.setContentView(view);
		dialog.show();

		TextView      tvCancel   = view.findViewById(R.id.tv_cancel);
		TextView      tvAdd      = view.findViewById(R.id.tv_add_classify);
		TextView      tvOk       = view.findViewById(R.id.tv_ok);
		WheelPicker   mWheelView = view.findViewById(R.id.wheel_picker);
		mWheelView.setData(list);
		tvAdd.setVisibility(View.VISIBLE);

		tvCancel.setOnClickListener(v -> {
			dialog.dismiss();
		});
		tvOk.setOnClickListener(v -> {
			// With an empty list, list.get throws; the catch turns that into a toast after the
			// dialog has already closed.
			try {
				dialog.dismiss();
				int position = mWheelView.getCurrentItemPosition();
				goodsTypeId = bean.getData().get(position).getId();
				tvGoodsClassify.setText(list.get(position));
			} catch (Exception e) {
				ToastUtils.showShort("请选择商品属性");
			}
		});
		// Closes the picker and opens the create dialog; after a successful create, updGoodType
		// reloads this picker.
		tvAdd.setOnClickListener(v -> {
			dialog.dismiss();
			//商家 - 添加分类
			createGoodsClassify();
		});
	}

	/**
	 * 商家 - 添加分类
	 */
	private void createGoodsClassify() {
		// The name and the order number must both be non-empty before updGoodType is called; the
		// order text is parsed as an int.
		View                view   = getLayoutInflater().inflate(R.layout.dialog_add_goods_classify, null);
		final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
		dialog.setContentView(view);
		dialog.show();

		EditText editClassifyName = view.findViewById(R.id.edit_classify_name);    //属性名称
		EditText editClassifySeq  = view.findViewById(R.id.edit_classify_seq);    //序号
		view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
		view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
			if (TextUtils.isEmpty(editClassifyName.getText().toString())) {
				ToastUtils.showShort("属性名称不能为空");
				return;
			}
			if (TextUtils.isEmpty(editClassifySeq.getText())) {
				ToastUtils.showShort("序号不能为空");
				return;
			}
			updGoodType(editClassifyName.getText().toString(), Integer.parseInt(editClassifySeq.getText().toString()), dialog);
		});
	}

	/**
	 * 平台 - 一级分类选择
	 */
	private void setupFirstClassify(PfgTypeBean bean) {
		// The wheel index selects both the displayed name and the id, because both come from
		// bean.getData() in the same order.
		List<String> list = new ArrayList<>();
		for (int i = 0; i < bean.getData().size(); i++) {
			list.add(bean.getData().get(i).getName());
		}

		View                view   = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
		final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
		dialog.setContentView(view);
		dialog.show();

		WheelPicker mWheelView = view.findViewById(R.id.wheel_picker);       //数据
		TextView      tvOk       = view.findViewById(R.id.tv_ok);        //确定
		TextView      tvCancel   = view.findViewById(R.id.tv_cancel);    //取消
		mWheelView.setData(list);

		tvCancel.setOnClickListener(v -> dialog.dismiss());
		tvOk.setOnClickListener(v -> {
			dialog.dismiss();
			int copyNum = mWheelView.getCurrentItemPosition();
			tvFirstClassify.setText(list.get(copyNum));
			pfgTypeId1 = bean.getData().get(copyNum).getId();
			// Confirming a first level stores the whole level for the second-level precondition,
			// then clears the second-level text and id, so a child of the old parent cannot be
			// saved with the new one.
			subTypeList = new ArrayList<>();
			subTypeList.addAll(bean.getData());
			tvSecondClassify.setText("");
			pfgTypeId2 = null;
		});
	}

	/**
	 * 平台 - 二级分类选择
	 */
	public void setupSecondClassify(PfgTypeBean bean) {
		// Same guard as in loadPlatGoodSecondType, checked again because this method is public and
		// can be reached without it.
		if (ListUtil.isEmpty(subTypeList)) {
			ToastUtils.showShort("需要首先设置一级分类");
			return;
		}

		List<String> list = new ArrayList<>();
		for (int i = 0; i < bean.getData().size(); i++) {
			list.add(bean.getData().get(i).getName());
		}

		View                view   = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
		final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
		dialog.setContentView(view);
		dialog.show();

		WheelPicker mWheelView = view.findViewById(R.id.wheel_picker);       //数据
		TextView      tvOk       = view.findViewById(R.id.tv_ok);        //确定
		TextView      tvCancel   = view.findViewById(R.id.tv_cancel);    //取消
		mWheelView.setData(list);

		tvCancel.setOnClickListener(v -> dialog.dismiss());
		tvOk.setOnClickListener(v -> {
			dialog.dismiss();
			int copyNum = mWheelView.getCurrentItemPosition();
			tvSecondClassify.setText(list.get(copyNum));
			pfgTypeId2 = bean.getData().get(copyNum).getId();
		});
	}

	/**
	 * 计量单位选择
	 */
	private void setupGoodsUnit(unitListBean bean) {
		// Unit names and unitNo values come from the same getUnitList order, so the wheel index
		// maps to the right unit number.
		List<String> list = new ArrayList<>();
		for (unitListBean.UnitListBean t : bean.getUnitList()) {
			list.add(t.getUnit());
		}

		View                view   = getLayoutInflater().inflate(R.layout.dialog_goods_classify, null);
		final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
		dialog.setContentView(view);
		dialog.show();

		WheelPicker mWheelView = view.findViewById(R.id.wheel_picker);       //数据
		TextView      tvOk       = view.findViewById(R.id.tv_ok);        //确定
		TextView      tvCancel   = view.findViewById(R.id.tv_cancel);    //取消
		mWheelView.setData(list);

		tvCancel.setOnClickListener(v -> dialog.dismiss());
		tvOk.setOnClickListener(v -> {
			if (list.size() == 0) {
				dialog.dismiss();
				return;
			}
			dialog.dismiss();
			int copyNum = mWheelView.getCurrentItemPosition();
			etGoodsUnit.setText(list.get(copyNum));
			unitNo = bean.getUnitList().get(copyNum).getUnitNo();
		});
	}


	private TimePickerView pvDate = null;
	private TimePickerView pvTime = null;
	/**
	 * timeYMD carries the date chosen in the first picker into the setupHMS callback, where it
	 * joins timeHMS to form the full time string.
	 */
	private String timeYMD;
	private String timeHMS;
	private long   time;

	/**
	 * 时间选择器 - 年月日
	 */
	private void setupTime(String tag) {
		// Choosing a time takes two pickers: this date-only picker saves timeYMD when returnData
		// fires, then opens setupHMS with the same tag.
		pvDate = new TimePickerBuilder(this, (date, v) -> {
			timeYMD = TimeUtils.timestampToFormatTime(date.getTime(), "yyyy-MM-dd");
			time = date.getTime();
		})
			.setLayoutRes(R.layout.layout_select_date, new CustomListener() {
				@Override
				public void customLayout(View v) {
					//自定义布局中的控件初始化及事件处理
					View llMain = v.findViewById(R.id.ll_wheel);  //滚轮控件
					llMain.setOnClickListener(v1 -> {
					});
					TextView tv_cancel    = v.findViewById(R.id.tv_cancel);
					TextView tv_next_step = v.findViewById(R.id.tv_next_step);

					tv_cancel.setOnClickListener(v2 -> {
						pvDate.dismiss();
					});
					tv_next_step.setOnClickListener(v2 -> {
						// returnData fires the builder callback, so timeYMD is set before setupHMS
						// runs.
						pvDate.returnData();
						pvDate.dismiss();
						setupHMS(tag);
					});
				}
			})
			.setContentTextSize(16)                                                    //滚轮控件字体大小
			.setLineSpacingMultiplier(2f)                                              //滚轮控件上下间距
			.setTextColorOut(GlobalUtils.getColor(R.color.color_font_light)) //设置外部文字的颜色
			.setTextColorCenter(GlobalUtils.getColor(R.color.colorPrimary))
			.setOutSideCancelable(true)                                                 //点击背景是否关闭pickview
			.setType(new boolean[]{true, true, true, false, false, false})             //分别对应年月日时分秒
			.setLabel("年", "月", "日", "时", "分", "秒")
			.isCyclic(false)                                                            //是否循环滚动
			.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))  //非dialog模式
			.build();

		pvDate.show();
	}

	/**
	 * 选择时分
	 */
	private void setupHMS(String tag) {
		// The tag chooses which of the end, sales-end and settlement-end fields gets the result.
		// Seconds are always reset: a picked "14:35:27" becomes "14:35:" plus "00", that is
		// "14:35:00", after timeYMD and a space.
		pvTime = new TimePickerBuilder(this, (date, v) -> {
			timeHMS = TimeUtils.timestampToFormatTime(date.getTime(), "HH:mm:ss");
			if ("salee".equals(tag)) {
				// The display string and its timestamp are updated together, so the text shown and
				// the value that giveData copies into gactBean stay equal.
				saleeTime = timeYMD + " " + timeHMS.substring(0, 6) + "00";
				upSaleeTime = String.valueOf(TimeUtils.formatTimeToTimestamp(saleeTime, "yyyy-MM-dd HH:mm:ss"));
				tvSaleeTime.setText(saleeTime);
			} else if ("end".equals(tag)) {
				endTime = timeYMD + " " + timeHMS.substring(0, 6) + "00";
				upEndTime = String.valueOf(TimeUtils.formatTimeToTimestamp(endTime, "yyyy-MM-dd HH:mm:ss"));
				tvEndTtime.setText(endTime);
			} else if ("accte".equals(tag)) {
				accteTime = timeYMD + " " + timeHMS.substring(0, 6) + "00";
				upAccteTime = String.valueOf(TimeUtils.formatTimeToTimestamp(accteTime, "yyyy-MM-dd HH:mm:ss"));
				etAccteTime.setText(accteTime);
			}
		})
			.setLayoutRes(R.layout.layout_select_date, new CustomListener() {
				@Override
				public void customLayout(View v) {
					//自定义布局中的控件初始化及事件处理
					TextView tv_next_step = v.findViewById(R.id.tv_next_step);
					tv_next_step.setText("确定");
					View llMain = v.findViewById(R.id.ll_wheel);  //滚轮控件
					llMain.setOnClickListener(v1 -> {
					});
					TextView tv_cancel = v.findViewById(R.id.tv_cancel);

					tv_cancel.setOnClickListener(v2 -> {
						pvTime.dismiss();
					});
					tv_next_step.setOnClickListener(v2 -> {
						// Fires the time callback, then also dismisses the date picker in case it
						// is still showing.
						pvTime.returnData();
						if (pvDate != null) {
							pvDate.dismiss();
						}
						pvTime.dismiss();
					});
				}
			})
			.setContentTextSize(16)                                                    //滚轮控件字体大小
			.setLineSpacingMultiplier(2f)                                              //滚轮控件上下间距
			.setTextColorOut(GlobalUtils.getColor(R.color.color_font_light)) //设置外部文字的颜色
			.setTextColorCenter(GlobalUtils.getColor(R.color.colorPrimary))
			.setOutSideCancelable(true)                                                 //点击背景是否关闭pickview
			.setType(new boolean[]{false, false, false, true, true, false})           //分别对应年月日时分秒
			.setLabel("年", "月", "日", "时", "分", "秒")
			.isCyclic(false)                                                            //是否循环滚动
			.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))  //非dialog模式
			.build();

		pvTime.show();
	}


	/**
	 * 多图片上传
	 */
	private void uploadPluralImg(List<File> files, int type) {
		// Uploads the files and stores only the first returned URL: as the cover for type 0, as
		// the detail image for type 1, or appended to the banners for type 2.
		showProgeressDialog("正在上传图片，请稍后...");
		mApiHelper.uploadPluralImg(files)
			.compose(bindToLifecycle())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new BaseObserver<UploadImgListBean>() {
				@Override
				public void onSuccess(UploadImgListBean bean) {
					switch (type) {
						case 0:
							goodslogo = bean.getImgUrllist().get(0);
							Glide.with(UploadGoodsAgtActivity.this).load(goodslogo).into(ivSurfacePlot);
							break;
						case 1:
							goodsdetail = bean.getImgUrllist().get(0);
							Log.i(TAG, "onSuccess: " + goodsdetail);
							setDesc(goodsdetail);
							break;
						case 2:
							bannerImgs.add(bean.getImgUrllist().get(0));
							bannerAdapter.notifyDataSetChanged();
							break;
					}
				}

				@Override
				public void onExceptions(ApiException e, UploadImgListBean bean) {
					closeProgressDialog();
				}

				@Override
				public void onFailed(ApiException e) {
					closeProgressDialog();
				}

				@Override
				public void onFinish() {
					closeProgressDialog();
				}
			});
	}

	/**
	 * Glide downloads the URL to a cache file with no target view (preload). The file is decoded
	 * to a bitmap and shown in the zoomable detail view. Returning false from both callbacks
	 * leaves Glide's default handling in place.
	 */
	private void setDesc(String url) {
		Glide.with(UploadGoodsAgtActivity.this)
			.downloadOnly()
			.load(url)
			.listener(new RequestListener<File>() {
				@Override
				public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
					return false;
				}

				@Override
				public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
					try {
						Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(resource));
						detailImg.setImage(ImageSource.bitmap(bitmap));
					} catch (Exception e) {
						e.printStackTrace();
					}
					return false;
				}
			})
			.preload();
	}


	/**
	 * 上传或编辑代销商品
	 * <p>
	 * isUpGoods 是否是上架商品
	 */
	private void UpGoods(int operateType) {
		// operateType is 1 for a new product, 2 for a full edit and 3 for a limited edit, as
		// chosen in giveData. Success requires result 0: it posts a list-refresh event, also posts
		// UpAgtDataEvent for edits, and finishes the screen.
		showProgeressDialog("正在上传，请稍后...");
		mApiHelper.editConsignmentGoods(GlobalFun.getUserId(), GlobalFun.getShopId(), operateType, goodsId,
			goodsName, goodslogo, goodsTypeId, pfgTypeId2, unitNo, townIdList, goodsdetail, agtratio,
			gactBean, skuList, bannerImgs, operateType, pfgTypeId1,
			goodsNameInfo, goodsSkuInfo, goodsBrandInfo, goodsPlaceInfo, goodsDateInfo, goodsProductInfo,
			goodsMethodInfo, goodsMonthInfo)
			.compose(bindToLifecycle())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new BaseObserver<BaseBean>() {
				@Override
				public void onSuccess(BaseBean bean) {
					if (bean.getResult() == 0) {
						ToastUtils.showShort("上传成功");
						//通知商品列表刷新
						EventBus.getDefault().post(new UpDataGoodsListEvent(true, 3, 0));
						if (operateType == 2 || operateType == 3) {
							EventBus.getDefault().post(new UpAgtDataEvent(true));
						}
						finish();
					} else {
						// A non-zero result clears the guard so that save can be tapped again.
						isUpLoadGoods = false;
						ToastUtils.showShort("上传失败");
					}
				}

				@Override
				public void onExceptions(ApiException e, BaseBean bean) {
					isUpLoadGoods = false;
					closeProgressDialog();
				}

				@Override
				public void onFailed(ApiException e) {
					isUpLoadGoods = false;
					closeProgressDialog();
				}

				@Override
				public void onFinish() {
					closeProgressDialog();
				}
			});
	}

	/**
	 * 加载从上一页传递过来的值
	 */
	private void loadData() {
		// Does nothing when no bean was passed (create mode). Otherwise it copies each present
		// field of the bean into both the view and the field that giveData reads.
		if (dataBean == null) {
			return;
		}
		// Checkstate 1 with state 1 allows only a limited update; every other combination allows a
		// full update.
		if (dataBean.getData().getCheckstate() == 1 && dataBean.getData().getState() == 1) {
			//具有只加库存能力
			isAllUpdate = false;
		} else {
			//具有上下架能力
			isAllUpdate = true;
		}

		// setNoClick is toggled on the info, banner and detail panels together, following
		// isAllUpdate.
		if (!isAllUpdate) {
			llBaseInfo.setNoClick(true);
			llBanner.setNoClick(true);
			llDetail.setNoClick(true);
		} else {
			llBaseInfo.setNoClick(false);
			llBanner.setNoClick(false);
			llDetail.setNoClick(false);
		}

		//商品id
		if (!TextUtils.isEmpty(dataBean.getData().getGoodsId())) {
			goodsId = dataBean.getData().getGoodsId();
		}
		//商品名称
		if (!TextUtils.isEmpty(dataBean.getData().getGoodsName())) {
			etGoodsName.setText(dataBean.getData().getGoodsName());
		}
		//单位
		if (!TextUtils.isEmpty(dataBean.getData().getUnit())) {
			etGoodsUnit.setText(dataBean.getData().getUnit());
		}
		//商品分类
		if (!TextUtils.isEmpty(dataBean.getData().getTypeid()) && !TextUtils.isEmpty(dataBean.getData().getTypeName())) {
			tvGoodsClassify.setText(dataBean.getData().getTypeName());
			goodsTypeId = dataBean.getData().getTypeid();
		}
		//一级分类
		if (!TextUtils.isEmpty(dataBean.getData().getPfgtypeid1()) && !TextUtils.isEmpty(dataBean.getData().getPfgName1())) {
			tvFirstClassify.setText(dataBean.getData().getPfgName1());
			pfgTypeId1 = dataBean.getData().getPfgtypeid1();
		}
		//二级分类
		if (!TextUtils.isEmpty(dataBean.getData().getPfgtypeid2()) && !TextUtils.isEmpty(dataBean.getData().getPfgName2())) {
			tvSecondClassify.setText(dataBean.getData().getPfgName2());
			pfgTypeId2 = dataBean.getData().getPfgtypeid2();
		}
		//起步量
		if (!TextUtils.isEmpty(dataBean.getData().getMinbuynum())) {
			etMinbuynum.setText(dataBean.getData().getMinbuynum());
		}
		//单笔限购
		if (!dataBean.getData().getSinglelimit().equals("0")) {
			// A stored limit of "0" leaves the box blank; giveData turns a blank box back into
			// "0", so the value survives the round trip.
			etSingleLimit.setText(dataBean.getData().getSinglelimit());
		}
		//结束时间
		tvEndTtime.setText(dataBean.getData().getEndTime());
		endTime = dataBean.getData().getEndTime();
		//销售结束时间
		tvSaleeTime.setText(dataBean.getData().getActSaleetime());
		saleeTime = dataBean.getData().getActSaleetime();
		//结算结束时间
		etAccteTime.setText(dataBean.getData().getActAcctetime());
		accteTime = dataBean.getData().getActAcctetime();

		// The timestamps are worked out here from the stored strings, so saving without reopening
		// the time pickers still sends the existing times.
		upEndTime = String.valueOf(TimeUtils.formatTimeToTimestamp(dataBean.getData().getEndTime(), "yyyy-MM-dd HH:mm:ss"));
		upSaleeTime = String.valueOf(TimeUtils.formatTimeToTimestamp(dataBean.getData().getActSaleetime(), "yyyy-MM-dd HH:mm:ss"));
		upAccteTime = String.valueOf(TimeUtils.formatTimeToTimestamp(dataBean.getData().getActAcctetime(), "yyyy-MM-dd HH:mm:ss"));

		//封面图
		if (!TextUtils.isEmpty(dataBean.getData().getGoodsCoverImg())) {
			Glide.with(this)
				.load(dataBean.getData().getGoodsCoverImg())
				.into(ivSurfacePlot);
			goodslogo = dataBean.getData().getGoodsCoverImg();
		}
		//详情
		if (!TextUtils.isEmpty(dataBean.getData().getGoodsDesc())) {
			// With an existing detail image the image panel is shown and the add button hidden,
			// the same state the add_img click produces.
			goodsdetail = dataBean.getData().getGoodsDesc();
			setDesc(dataBean.getData().getGoodsDesc());
			flDetail.setVisibility(View.VISIBLE);
			addImg.setVisibility(View.GONE);
		}
		//banner
		if (!ListUtil.isEmpty(dataBean.getData().getGoodsImg())) {
			// Existing banners and SKUs are appended to the lists the adapters already hold, then
			// redrawn.
			bannerImgs.addAll(dataBean.getData().getGoodsImg());
			bannerAdapter.notifyDataSetChanged();
		}
		//sku
		if (!ListUtil.isEmpty(dataBean.getData().getGoodSkuList())) {
			skuList.addAll(dataBean.getData().getGoodSkuList());
			skuAdapter.notifyDataSetChanged();
		}
		//代销比例
		if (!TextUtils.isEmpty(dataBean.getData().getAgtratio())) {
			// NumberUtils.stringToDoublePrice formats the stored ratio before it is shown;
			// giveData later converts the shown value to a percentage again.
			etAgtratio.setText(NumberUtils.stringToDoublePrice(dataBean.getData().getAgtratio()));
		}

		// The display text is joined in reverse key order: this.address is empty only before the
		// first add. Values a, b, c met in that order give "a", then "b,a", then "c,b,a". The
		// order follows the map's key-set iteration.
		String                 address = new String();
		Map<String, String> hashMap = new HashMap<>();
		hashMap = dataBean.getData().getSalesArea();
		for (String key : hashMap.keySet()) {
			if (this.address.size() == 0) {
				address = hashMap.get(key);
			} else {
				address = hashMap.get(key) + "," + address;
			}

			SelectLocationBean selectLocationBean = new SelectLocationBean();
			selectLocationBean.setAddressId(key);
			selectLocationBean.setAddressName(hashMap.get(key));

			this.address.add(selectLocationBean);
		}

		tvSalesArea.setText(address);
		// Ids are copied in the same order the location beans were built.
		for (int i = 0; i < this.address.size(); i++) {
			townIdList.add(this.address.get(i).getAddressId());
		}
		etGoodsNameInfo.setText(dataBean.getData().getDetailsname());
		etGoodsSkuInfo.setText(dataBean.getData().getSkuname());
		etGoodsBrandInfo.setText(dataBean.getData().getBrandname());
		etGoodsPlaceInfo.setText(dataBean.getData().getOriginname());
		etGoodsDateInfo.setText(dataBean.getData().getShelflife());
		etGoodsProductDataInfo.setText(dataBean.getData().getProductiondate());
		etGoodsMethodInfo.setText(dataBean.getData().getStoragemethod());
		etGoodsMonthInfo.setText(dataBean.getData().getHotmonth());
	}

	/**
	 * 赋值
	 */
	private void giveData() {
		// Reads every input into the fields, checks the ratio, then checks the required fields in
		// a fixed order. The first failure shows one toast and nothing is sent; when all pass it
		// fills gactBean and calls UpGoods.
		goodsName = etGoodsName.getText().toString().trim();   //商品名称
		minbuynum = etMinbuynum.getText().toString().trim(); //起步量
		singleLimit = etSingleLimit.getText().toString().trim(); //单笔限购量
		//商品品牌信息tab
		goodsNameInfo = etGoodsNameInfo.getText().toString().trim();
		goodsSkuInfo = etGoodsSkuInfo.getText().toString().trim();
		goodsBrandInfo = etGoodsBrandInfo.getText().toString().trim();
		goodsPlaceInfo = etGoodsPlaceInfo.getText().toString().trim();
		goodsDateInfo = etGoodsDateInfo.getText().toString().trim();
		goodsProductInfo = etGoodsProductDataInfo.getText().toString().trim();
		goodsMethodInfo = etGoodsMethodInfo.getText().toString().trim();
		goodsMonthInfo = etGoodsMonthInfo.getText().toString().trim();

		String value = etAgtratio.getText().toString().trim();   //代销比例
		// unitNo is taken from the displayed unit text here, replacing any value that
		// setupGoodsUnit stored.
		unitNo = etGoodsUnit.getText().toString().trim();      //商品单位
		// The ratio must lie strictly between 0 and 1; 0 or 1 itself is refused. A blank ratio
		// skips this check and the conversion below.
		if (!TextUtils.isEmpty(value)) {
			Double ratio = Double.valueOf(value);
			if (ratio <= 0 || ratio >= 1) {
				ToastUtils.showShort("代销比例分成必须大于0并且小于1");
				isUpLoadGoods = false;
				return;
			}
		}
		//非空，0，1之间
		if (!TextUtils.isEmpty(value)) {
			// Turns the fraction into a percentage with no trailing zeros: "0.15" times 100 is
			// 15.00, stripped to "15"; "0.125" becomes "12.5".
			BigDecimal bigDecimal = new BigDecimal(value);
			BigDecimal multiply  = bigDecimal.multiply(new BigDecimal("100"));
			//所有最后一位是0的都去掉
			String agtratioS = multiply.stripTrailingZeros().toPlainString();
			agtratio = agtratioS;
		}

		// One message per save attempt, in this order. pfgTypeId2 stands for both platform levels,
		// because choosing a first level clears it.
		if (TextUtils.isEmpty(goodsName)) {
			ToastUtils.showShort("商品名称不能为空");
		} else if (TextUtils.isEmpty(goodslogo)) {
			ToastUtils.showShort("请设置商品封面图");
		} else if (TextUtils.isEmpty(goodsTypeId)) {
			ToastUtils.showShort("需要选择商品属性分类");
		} else if (TextUtils.isEmpty(pfgTypeId2)) {
			ToastUtils.showShort("需要选择平台一二级分类");
		} else if (TextUtils.isEmpty(unitNo)) {
			ToastUtils.showShort("请选择商品计量单位");
		} else if (ListUtil.isEmpty(townIdList)) {
			ToastUtils.showShort("请选择商品销售区域");
		} else if (TextUtils.isEmpty(goodsdetail)) {
			ToastUtils.showShort("请完善商品详情页面");
		} else if (ListUtil.isEmpty(skuList)) {
			ToastUtils.showShort("请添加至少一个商品规格");
		} else if (ListUtil.isEmpty(bannerImgs)) {
			ToastUtils.showShort("请添加至少一张商品图片");
		} else if (TextUtils.isEmpty(accteTime)) {
			ToastUtils.showShort("结算结束时间不能为空");
		} else if (TextUtils.isEmpty(saleeTime)) {
			ToastUtils.showShort("销售结束时间不能为空");
		} else if (TextUtils.isEmpty(endTime)) {
			ToastUtils.showShort("结束时间不能为空");
		} else if (TextUtils.isEmpty(minbuynum)) {
			ToastUtils.showShort("起步量不能为空");
		} else {
			if (TextUtils.isEmpty(minbuynum)) {
				minbuynum = "1";
			}
			// A blank per-order limit is sent as "0", the same value that loadData shows as a
			// blank box.
			if (TextUtils.isEmpty(singleLimit)) {
				singleLimit = "0";
			}
			// gactBean receives the timestamp strings, not the display strings.
			gactBean.setEndTtime(upEndTime);
			gactBean.setSaleeTime(upSaleeTime);
			gactBean.setAccteTime(upAccteTime);
			gactBean.setMinbuynum(minbuynum);
			gactBean.setSingleLimit(singleLimit);
			// New products always go as type 1; edits go as 2 or 3 depending on isAllUpdate.
			if (!isUpGoods) {
				UpGoods(1);
			} else {
				if (isAllUpdate) {
					UpGoods(2);
				} else {
					UpGoods(3);
				}
			}
			return;
		}

		// This runs only when a check failed and nothing was submitted. After a request has
		// started, the guard in onViewClicked stays set until the request fails.
		isUpLoadGoods = false;
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The add_img click shows the detail panel before the picker returns. When that picker is
		// cancelled and no detail URL exists yet, this puts the add and import buttons back.
		if (resultCode == RESULT_CANCELED && isGoodsDetail && TextUtils.isEmpty(goodsdetail)) {
			//取消的情况下
			goodsdetail = null;
			flDetail.setVisibility(View.GONE);
			addImg.setVisibility(View.VISIBLE);
			tvKeyImport.setVisibility(View.VISIBLE);
		}

		if (resultCode != RESULT_OK) {
			return;
		}

		switch (requestCode) {
			// Cover: only the first pick's compressed file is uploaded, as type 0.
			case 100:
				List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
				LocalMedia        localMedia1 = selectList.get(0);
				File             file        = new File(localMedia1.getCompressPath());

				goodslogos.clear();
				goodslogos.add(file);
				uploadGoodsImage(goodslogos, 0);
				break;
			// Detail image: only the first pick's compressed file is uploaded, as type 1.
			case 200:
				List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
				LocalMedia        localMedia2 = selectList1.get(0);
				File             file1       = new File(localMedia2.getCompressPath());

				goodsdetails.clear();
				goodsdetails.add(file1);
				uploadGoodsImage(goodsdetails, 1);
				break;
			// Banners: every picked file is uploaded in one request as type 2, and all the
			// returned URLs are appended.
			case 300:
				List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);

				goodsbanners.clear();
				for (int i = 0; i < selectList2.size(); i++) {
					LocalMedia localMedia = selectList2.get(i);
					File      file2       = new File(localMedia.getCompressPath());
					goodsbanners.add(file2);
				}
				uploadGoodsImage(goodsbanners, 2);
				break;
			// Sales area: the town ids and the location list are replaced outright by what
			// SalesAreaActivity returns.
			case 500:         //销售区域
				townIdList = data.getStringArrayListExtra("townIdList");
				List<String> townList = data.getStringArrayListExtra("townList");
				address = (ArrayList<SelectLocationBean>) data.getSerializableExtra("address");
				// The assignment just above writes the field; this local String shadows it for the
				// rest of the case and holds the joined text.
				String address = new String();

				// Joins in reverse order, each name put in front of the rest: names x, y give
				// "y,x".
				for (int i = 0; i < townList.size(); i++) {
					if (address.length() == 0) {
						address = townList.get(i);
					} else {
						address = townList.get(i) + "," + address;
					}
				}
				tvSalesArea.setText(address);

				break;
			case 600:
				if (data.getExtras() != null) {
					GoodsDetailBean.DataBean.GoodSkuListBean bean = (GoodsDetailBean.DataBean.GoodSkuListBean) data.getExtras().getSerializable("goodSku");
					boolean                                  isAdd = data.getExtras().getBoolean("isAdd");
					// isAdd true appends a new SKU; otherwise the SKU at mPosition from the last
					// row click is replaced. With no extras the list is just redrawn.
					if (isAdd) {
						skuList.add(bean);
					} else {
						skuList.set(mPosition, bean);
					}
				}
				skuAdapter.notifyDataSetChanged();
				break;
		}
	}

	/**
	 * 图片上传
	 */
	private void uploadGoodsImage(List<File> files, int type) {
		// Same upload flow as uploadPluralImg, but through uploadGoodsImg. An empty data list
		// shows a toast and leaves every field as it was.
		showProgeressDialog("正在上传图片，请稍后...");
		mApiHelper.uploadGoodsImg(files)
			.compose(bindToLifecycle())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new BaseObserver<UploadGoodsImageListBean>() {
				@Override
				public void onSuccess(UploadGoodsImageListBean bean) {
					if (ListUtil.isEmpty(bean.getData())) {
						ToastUtils.showShort("图片未上传成功，请重新上传");
						return;
					}
					// Type 0 sets the cover, type 1 the detail image (shown through setDesc), and
					// type 2 appends every returned URL to the banners.
					switch (type) {
						case 0:
							goodslogo = bean.getData().get(0);
							Glide.with(UploadGoodsAgtActivity.this).load(goodslogo).into(ivSurfacePlot);
							break;
						case 1:
							goodsdetail = bean.getData().get(0);
							setDesc(goodsdetail);
							break;
						case 2:
							bannerImgs.addAll(bean.getData());
							bannerAdapter.notifyDataSetChanged();
							break;
					}
				}

				@Override
				public void onExceptions(ApiException e, UploadGoodsImageListBean bean) {
					closeProgressDialog();
				}

				@Override
				public void onFailed(ApiException e) {
					closeProgressDialog();
				}

				@Override
				public void onFinish() {
					closeProgressDialog();
				}
			});
	}

	/**
	 * Holds the observers started by the two import methods; onDestroy clears it so their results
	 * are not delivered after the screen is gone.
	 */
	private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
	/**
	 * Filled on the io thread by initNetWorkImage and handed to keyToImport; cleared at the start
	 * of each import.
	 */
	ArrayList<Bitmap>           bitmap               = new ArrayList<>();
	/**
	 * The merged detail bitmap from keyToImport, kept so that onDestroy can recycle it.
	 */
	private Bitmap              bitmap1;

	/**
	 * One-image import: on the io thread, Glide loads the first URL at 720 by 960 and blocks until
	 * it is done. The result is shown, written to a file and uploaded as the detail image.
	 */
	public void initImage(final List<String> bitmapUrlList, Context context) {
		Observable<Bitmap> observable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
			@Override
			public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
				Bitmap bitmap1 = null;
				try {
					bitmap1 = Glide.with(context).asBitmap().load(bitmapUrlList.get(0))
						.submit(720, 960).get();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				// If loading failed, bitmap1 is still null; RxJava 2 turns a null onNext into an
				// error, so onError only logs it.
				e.onNext(bitmap1);
				e.onComplete();
			}
		});
		DisposableObserver<Bitmap> disposableObserver = new DisposableObserver<Bitmap>() {
			@Override
			public void onNext(Bitmap bitmap) {
				// After the bitmap is shown, it is written to a file and uploaded as type 1, which
				// sets goodsdetail when the upload succeeds.
				detailImg.setImage(ImageSource.bitmap(bitmap));
				File file = ImageUtils.getFile(bitmap);
				goodsdetails.clear();
				goodsdetails.add(file);
				uploadGoodsImage(goodsdetails, 1);
			}

			@Override
			public void onError(Throwable e) {
				Log.d("BackgroundActivity", "onError=" + e);
			}

			@Override
			public void onComplete() {
				Log.d("BackgroundActivity", "onComplete");
			}
		};
		observable
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(disposableObserver);
		//订阅
		mCompositeDisposable.add(disposableObserver);

	}

	public void initNetWorkImage(final List<String> imgUrl, Context context) {
		// Multi-image import: each URL is loaded in turn at 360 by 480 on the io thread. A URL
		// that fails is only logged, so fewer bitmaps than URLs can come out.
		bitmap.clear();
		Observable<ArrayList<Bitmap>> observable = Observable.create(new ObservableOnSubscribe<ArrayList<Bitmap>>() {
			@Override
			public void subscribe(ObservableEmitter<ArrayList<Bitmap>> e) throws Exception {
				for (int i = 0; i < imgUrl.size(); i++) {
					try {
						Bitmap bitmap0 = Glide.with(context).asBitmap().load(imgUrl.get(i))
							.submit(360, 480).get();
						bitmap.add(bitmap0);
					} catch (Exception w) {
						w.printStackTrace();
					}
				}
				// Emits the shared field list itself, so keyToImport receives the same object the
				// field holds.
				e.onNext(bitmap);
				e.onComplete();
			}
		});
		DisposableObserver<ArrayList<Bitmap>> disposableObserver = new DisposableObserver<ArrayList<Bitmap>>() {
			@Override
			public void onNext(ArrayList<Bitmap> bitmaps) {
				Log.d("UploadGoodsCsActivity", "onNext=" + bitmaps.size());
				keyToImport(bitmaps);
			}

			@Override
			public void onError(Throwable e) {
				Log.d("UploadGoodsCsActivity", "onError=" + e);
			}

			@Override
			public void onComplete() {
				Log.d("UploadGoodsCsActivity", "onComplete");
			}
		};
		observable
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(disposableObserver);
		//订阅
		mCompositeDisposable.add(disposableObserver);
	}

	private void keyToImport(ArrayList<Bitmap> bitmap) {
		// ImageUtils.drawMulti builds one bitmap from the list. It is shown, written to a file and
		// uploaded as the detail image; it is kept in bitmap1 so it can be recycled later.
		bitmap1 = ImageUtils.drawMulti(bitmap);
		detailImg.setImage(ImageSource.bitmap(bitmap1));
		File file = ImageUtils.getFile(bitmap1);
		goodsdetails.clear();
		goodsdetails.add(file);
		uploadGoodsImage(goodsdetails, 1);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops pending imports first, then recycles the merged bitmap if there is one and it is
		// not recycled yet.
		mCompositeDisposable.clear();//取消订阅
		if (bitmap1 != null && !bitmap1.isRecycled()) {
			bitmap1.recycle();
		}
	}

	@OnClick({R.id.iv_finish, R.id.tv_right, R.id.ll_goods_classify, R.id.ll_first_classify,
						R.id.ll_second_classify, R.id.ll_endTtime, R.id.ll_saleeTime, R.id.ll_accteTime, R.id.iv_surface_plot,
						R.id.tv_add_sku, R.id.delete_img, R.id.detail_img, R.id.add_img, R.id.ll_sales_area, R.id.iv_key_import})
	public void onViewClicked(View view) {
		// Reset on every click, so only the add_img branch leaves it true while the picker is
		// open.
		isGoodsDetail = false;
		switch (view.getId()) {
			case R.id.iv_finish:
				finish();
				break;
			case R.id.ll_goods_classify: //商品分类
				loadGoodsClassify();
				break;
			case R.id.ll_first_classify: //平台一级分类选择
				loadPlatGoodType();
				break;
			case R.id.ll_second_classify: //平台二级分类选择
				// The second level needs a chosen first level, judged here by the first-level text
				// being non-empty.
				if (TextUtils.isEmpty(tvFirstClassify.getText().toString())) {
					ToastUtils.showLong("需要先选择一级分类后，才可设置二级分类");
					return;
				}
				loadPlatGoodSecondType();
				break;
			case R.id.ll_endTtime: //结束时间
				setupTime("end");
				break;
			case R.id.ll_saleeTime: //销售结束时间
				setupTime("salee");
				break;
			case R.id.ll_accteTime: //结算结束时间
				setupTime("accte");
				break;
			case R.id.iv_surface_plot:   //封面图
				PictureSelectorUtils.getImg(this, false, 100);
				break;
			case R.id.add_img:   //详情图
				isGoodsDetail = true;
				// The panel is shown before the picker returns; a cancel is undone in
				// onActivityResult.
				PictureSelectorUtils.getNoCropImg(this, 200);
				flDetail.setVisibility(View.VISIBLE);
				addImg.setVisibility(View.GONE);
				tvKeyImport.setVisibility(View.GONE);
				break;
			case R.id.delete_img:    //删除详情图
				// Deleting clears the URL, frees the view's image and empties the upload queue, so
				// giveData will ask for a new detail image.
				goodsdetail = null;
				detailImg.recycle();

				flDetail.setVisibility(View.GONE);
				addImg.setVisibility(View.VISIBLE);
				tvKeyImport.setVisibility(View.VISIBLE);
				if (goodsdetails != null) {
					goodsdetails.clear();
				}
				break;
			case R.id.iv_key_import:    //一键导入
				List<String> urls = bannerImgs;
				// Import builds the detail image from the banners: with none it stops; one banner
				// goes through initImage, more than one through initNetWorkImage and a merge.
				if (urls == null || urls.size() == 0) {
					ToastUtils.showShort("商品主图为空");
					return;
				}
				addImg.setVisibility(View.GONE);
				tvKeyImport.setVisibility(View.GONE);
				flDetail.setVisibility(View.VISIBLE);
				//一键导入
				if (bannerImgs != null && bannerImgs.size() > 1) {
					initNetWorkImage(bannerImgs, this);
				} else {
					initImage(bannerImgs, this);
				}
				break;
			case R.id.tv_add_sku:      //添加sku
				Bundle bundle = new Bundle();
				// Marks the launch as an add, so that the result is appended instead of replacing
				// the entry at mPosition.
				bundle.putBoolean("isAdd", true);
				ActivityUtils.startActivityForResult(UploadGoodsAgtActivity.this, AddSkuAgtActivity.class, 600, bundle);
				break;
			case R.id.tv_right: //保存
				// Only the first tap starts a save; later taps are ignored until the guard is
				// cleared.
				if (!isUpLoadGoods) {
					isUpLoadGoods = true;
					giveData();
				}
				break;
			case R.id.ll_sales_area:   //销售区域
				Bundle b = new Bundle();
				// The current selection is passed along so that the sales-area screen can start
				// from it.
				b.putSerializable("address", address);
				ActivityUtils.startActivityForResult(UploadGoodsAgtActivity.this,
					SalesAreaActivity.class, 500, b);
				break;
		}
	}
}
