/*
 * Creates or edits one shop carousel advertisement. onCreate picks the mode from the launching
 * intent: with extras it loads the passed ad bean into the form and sets operateType 1, otherwise
 * operateType is 0. Clicks routed through onViewClicked open the image picker, the link-type popup
 * or the goods search. The picker and the search return through onActivityResult, which fills
 * imgUrl, urlValue and wssubtype. The submit click reads seq, plus the notice text for urlType 2,
 * and calls upShopImg, which sends the collected fields and closes the screen on success.
 */
package com.lt.wujishou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.adapter.listpop.PopAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.bean.PopBean;
import com.lt.wujishou.bean.bean.GoodsListDataBean;
import com.lt.wujishou.bean.bean.ShopImgBean;
import com.lt.wujishou.bean.bean.UploadImgListBean;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.search.GoodsSearchActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.OptionsUtils;
import com.lt.wujishou.utils.PictureSelectorUtils;
import com.lt.wujishou.utils.SizeUtils;
import com.lt.wujishou.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   :广告新增或更改
 * </pre>
 */
public class AdvertisingAddActivity extends BaseActivity {
    EditText tvAdvertisingSeq;
    TextView tvAdvertisingType;
    TextView tvLinkType;
    TextView tvLink;
    LinearLayout llLink;
    ImageView ivAddPicture;
    LinearLayout llAddPicture;
    TextView tvAddAdvertising;
    EditText etNotice;
    LinearLayout llNotice;

    /**
     * Created in AdvPop unless one is already showing, and then reconfigured on every call.
     */
    private ListPopupWindow mAdvPop;//默认对话框
    /**
     * Filled by initData with two entries; positions 0 and 1 map to urlType 0 and 2 in the popup's
     * click handler.
     */
    private ArrayList<PopBean> listmAdvPop = new ArrayList<PopBean>();


//    操作类型	0=新增广告,1=修改广告
    private int operateType;

    /**
     * Only set in edit mode, so for a new ad it is still null when upShopImg sends it.
     */
    private String imgId;
    /**
     * Image address sent by upShopImg; taken from the bean in edit mode and replaced by the
     * server's response after each upload.
     */
    private String imgUrl;
    //    type	11=广告
    private int type;

    //    urlType	0=商品，1=活动，2=公告
    private int urlType;
    //    urlValue	链接	商品id,活动id,公告内容
    private String urlValue;
    //    选中商品的wssubtype
    private int wssubtype;
    //    选中的商品
    private GoodsListDataBean.DataBeanX.DataBean resultBean;
    //跳转传递的bean
    private ShopImgBean.DataBeanX.DataBean bean;
//排序

    private String seq;
    private List<File> files = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_advertising_add;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "广告轮播设置";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any extras at all switch the screen into edit mode, and the "data" extra is then cast to
        // the ShopImgBean DataBean type without a check.
        Bundle bundle = getIntent().getExtras();
//判断是否有传递的参数进来
        if (bundle != null) {
            operateType = 1;
            bean = (ShopImgBean.DataBeanX.DataBean) getIntent().getExtras().getSerializable("data");
            imgId = bean.getId();
            imgUrl = bean.getImg();
            urlType = bean.getUrltype();
            urlValue = bean.getUrlvalue();
            type =11;
            tvAdvertisingSeq.setText(bean.getSeq());
            Glide.with(this).load(bean.getImg()).apply(OptionsUtils.transform(this, 5)).into(ivAddPicture);
            // The form follows the stored urlType: 0 shows the goods link row, 1 shows the link
            // row with the activity name looked up from urlValue, and any other value shows the
            // editable notice text.
            if (bean.getUrltype() == 0) {
                llNotice.setVisibility(View.GONE);
                llLink.setVisibility(View.VISIBLE);
                tvLinkType.setText("连接商品:");
                if (bean != null && !TextUtils.isEmpty(bean.getGoodsName())) {
                    tvLink.setText(bean.getGoodsName());
                } else {
                    tvLink.setText("商品名称");
                }
                tvAdvertisingType.setText("商品");
            } else if (bean.getUrltype() == 1) {
                llNotice.setVisibility(View.GONE);
                llLink.setVisibility(View.VISIBLE);
                tvLinkType.setText("连接活动:");
                tvAdvertisingType.setText("活动");
//                1=组团购,2=满就送,3满立减,4限时抢
                switch (bean.getUrlvalue()) {
                    case "1":
                        tvLink.setText("组团购");
                        break;
                    case "2":
                        tvLink.setText("满就送");
                        break;
                    case "3":
                        tvLink.setText("满立减");
                        break;
                    case "4":
                        tvLink.setText("限时抢");
                        break;
                }
            } else {
                tvAdvertisingType.setText("公告");
                llNotice.setVisibility(View.VISIBLE);
                llLink.setVisibility(View.GONE);
                etNotice.setText(bean.getUrlvalue());
            }
        } else {
            operateType = 0;
        }
       // The popup entries are built after the form is filled; AdvPop reads them only when the
       // type view is clicked.
       initData();
    }

    private void initData() {
        listmAdvPop.clear();
        PopBean data = new PopBean();
        data.setName("商品");
        listmAdvPop.add(data);
        PopBean data1 = new PopBean();
        data1.setName("活动公告");
        listmAdvPop.add(data1);
    }





    //    设置广告类型
    private void AdvPop() {
        // A popup that was dismissed or never created is replaced by a new instance; the adapter,
        // size, anchor and listener are then set again in either case.
        if (mAdvPop == null || !mAdvPop.isShowing()) {
            mAdvPop = new ListPopupWindow(this);
        }
        //设置适配器
        mAdvPop.setAdapter(new PopAdapter(this, listmAdvPop));
        //设置ListPopupWindow的宽度
        mAdvPop.setWidth(SizeUtils.dp2px(150));
        //设置ListPopupWindow的高度
        mAdvPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置ListPopupWindow的锚点，即关联PopupWindow的显示位置
        mAdvPop.setAnchorView(tvAdvertisingType);
        ///设置是否是模式
        mAdvPop.setModal(true);
        //设置ListPopupWindow的条目点击事件
        mAdvPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 selects goods (urlType 0) and resets the link text until an item is
                // picked through tvLink; any other position selects the notice type (urlType 2),
                // whose value is read from etNotice only at submit time.
                if (position == 0) {
                    urlType = 0;
                    llNotice.setVisibility(View.GONE);
                    llLink.setVisibility(View.VISIBLE);
                    tvLinkType.setText("连接商品:");
                    tvLink.setText("商品名称");
                    tvAdvertisingType.setText("商品");
                } else {
                    urlType = 2;
                    llNotice.setVisibility(View.VISIBLE);
                    llLink.setVisibility(View.GONE);
                    tvAdvertisingType.setText("活动公告");
                }
                mAdvPop.dismiss();
            }
        });
        mAdvPop.show();
    }

//上传图片
    private void uploadPluralImg(File file) {
        // onFinish, onFailed and onExceptions each close this dialog, so whichever of them runs
        // hides it.
        showProgeressDialog("正在上传图片，请稍后...");
        mApiHelper.uploadStoreImg(file).compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadImgListBean>() {

                    @Override
                    public void onSuccess(UploadImgListBean result) {
                        // The server's returned address becomes imgUrl for the later upShopImg
                        // call; the local file is not kept.
                        imgUrl = result.getData();
                        Glide.with(AdvertisingAddActivity.this).load(imgUrl).into(ivAddPicture);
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
//    新增或修改店铺轮播
    private void upShopImg(){
        showProgeressDialog("上传中，请稍后...");
        // Arguments in order: shop id, ad id (null for a new ad), seq, image address, fixed type
        // 11, link type, link value, operateType and the picked goods' wssubtype (0 unless an item
        // was picked).
        mApiHelper.upShopImg( GlobalFun.getShopId(),imgId,seq,imgUrl,11,urlType,urlValue,operateType,wssubtype).
                compose(bindToLifecycle()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                // The toast text follows the mode chosen in onCreate; finish then returns to the
                // caller without setting a result.
                if (operateType==0){
                    ToastUtils.showShort("新增成功");
                }else  if (operateType==1){
                    ToastUtils.showShort("修改成功");
                }
                finish();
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
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or search leaves the previous image or link unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 100:
                // Request code 100 comes from the picture selector started in onViewClicked.
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                //上传所选第一张图片的压缩文件
                uploadPluralImg(new File(localMedias.get(0).getCompressPath()));
                break;
            case 200:
//                商品
                resultBean = (GoodsListDataBean.DataBeanX.DataBean) data.getExtras().getSerializable("goods");
                wssubtype = resultBean.getWssubtype();
                urlValue = resultBean.getId();
                tvLink.setText(resultBean.getName());

                break;
        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_picture:
                // The last argument, 100, is the request code matched in onActivityResult.
                PictureSelectorUtils.getRatioImg(AdvertisingAddActivity.this,5,2,100);
                break;
            case R.id.tv_advertising_type:
                AdvPop();
                break;
            case R.id.tv_link:
                ActivityUtils.startActivityForResult(AdvertisingAddActivity.this, GoodsSearchActivity.class, 200);
                break;

            case R.id.tv_add_advertising:
                seq = tvAdvertisingSeq.getText().toString().trim();
                // For the notice type the link value is the typed text, read here at submit time;
                // for goods it was already set from the search result.
                if (urlType==2){
                    urlValue = etNotice.getText().toString().trim();
                }
                // seq is the only field checked before sending; for example, an empty or
                // whitespace-only entry shows a toast and nothing is uploaded.
                if (!TextUtils.isEmpty(seq)){
                    upShopImg();
                }else {
                    ToastUtils.showShort("序号不能为空");
                }
                break;
        }
    }


}
