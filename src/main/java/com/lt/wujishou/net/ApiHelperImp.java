/*
 * Adapts the ApiHelper calls to the request shapes that ApiService declares and returns the
 * Observable that ApiService gives back, without subscribing to it or transforming it. Each method
 * sends its request in one of four shapes. It can pass a plain Map straight to ApiService. It can
 * serialize a Map with toJson into an application/json RequestBody. It can send a JSON string
 * carrying a "cmd" key, or a multipart form whose parts hold Base64 image strings. Every call
 * looks up its service through RetrofitManager.getInstance() via getApi, getNoTokenApi or
 * getLoginApi, so the class keeps no fields. Several methods pick between endpoints by an int flag
 * or by whether an argument is null, and the list queries fix pageSize at 10.
 */
package com.lt.wujishou.net;

import android.text.TextUtils;

import com.lt.wujishou.bean.AccountListBean;
import com.lt.wujishou.bean.ActBean;
import com.lt.wujishou.bean.AliAuthInfo;
import com.lt.wujishou.bean.ApplicationBean;
import com.lt.wujishou.bean.ApplyShopWhdBean;
import com.lt.wujishou.bean.AuthInfo;
import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.bean.ExpressInfoBean;
import com.lt.wujishou.bean.FinancialStatisticsBean;
import com.lt.wujishou.bean.GactBean;
import com.lt.wujishou.bean.GetBindAccountListBean;
import com.lt.wujishou.bean.GoBean;
import com.lt.wujishou.bean.GoodsStatisticsBean;
import com.lt.wujishou.bean.IncomeDetailBean;
import com.lt.wujishou.bean.IncomeDetailsBean;
import com.lt.wujishou.bean.MsgStateBean;
import com.lt.wujishou.bean.OrderDetailBean;
import com.lt.wujishou.bean.OrderDetailRetailBean;
import com.lt.wujishou.bean.OrderListBean;
import com.lt.wujishou.bean.OrderSellOffListBean;
import com.lt.wujishou.bean.OrderStatBean;
import com.lt.wujishou.bean.RectokenInfoBean;
import com.lt.wujishou.bean.RetailCommentBean;
import com.lt.wujishou.bean.RetailOrderBean;
import com.lt.wujishou.bean.RetailSalesBean;
import com.lt.wujishou.bean.RolesBean;
import com.lt.wujishou.bean.ShipmentsBean;
import com.lt.wujishou.bean.ShopWhdListBean;
import com.lt.wujishou.bean.SkuLimitBean;
import com.lt.wujishou.bean.TimTokenBean;
import com.lt.wujishou.bean.UpdateAccountBean;
import com.lt.wujishou.bean.UploadImgListBean;
import com.lt.wujishou.bean.VersionBean;
import com.lt.wujishou.bean.WsActBean;
import com.lt.wujishou.bean.WsBean;
import com.lt.wujishou.bean.bean.AcctDetailBean;
import com.lt.wujishou.bean.bean.AnswerBean;
import com.lt.wujishou.bean.bean.AnswerDetailBean;
import com.lt.wujishou.bean.bean.AreaManagerInfo;
import com.lt.wujishou.bean.bean.BaseMapBean;
import com.lt.wujishou.bean.bean.CityBean;
import com.lt.wujishou.bean.bean.ClassifyBean;
import com.lt.wujishou.bean.bean.FullActListBean;
import com.lt.wujishou.bean.bean.GoodsDetailBean;
import com.lt.wujishou.bean.bean.GoodsListDataBean;
import com.lt.wujishou.bean.bean.HomePageDataBean;
import com.lt.wujishou.bean.bean.LoginBean;
import com.lt.wujishou.bean.bean.MsgListBean;
import com.lt.wujishou.bean.bean.OrderNumBean;
import com.lt.wujishou.bean.bean.PfgTypeBean;
import com.lt.wujishou.bean.bean.ProvinceBean;
import com.lt.wujishou.bean.bean.ShippingAreaBean;
import com.lt.wujishou.bean.bean.ShippingListBean;
import com.lt.wujishou.bean.bean.ShopDetailsBean;
import com.lt.wujishou.bean.bean.ShopImgBean;
import com.lt.wujishou.bean.bean.ShopInfoBean;
import com.lt.wujishou.bean.bean.ShopTypeBean;
import com.lt.wujishou.bean.bean.TownBean;
import com.lt.wujishou.bean.bean.UploadGoodsImageListBean;
import com.lt.wujishou.bean.bean.UserInfoBean;
import com.lt.wujishou.bean.bean.shopImgsBean;
import com.lt.wujishou.bean.unitListBean;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.net.api.ApiService;
import com.lt.wujishou.net.api.LocationApiService;
import com.lt.wujishou.utils.GsonUtils;
import com.lt.wujishou.utils.ImageBase64;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.NumberUtils;
import com.lt.wujishou.utils.SPStaticUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Every method builds its map, body or form in local variables, so calls share nothing except the
 * RetrofitManager singleton. The returned Observable is handed back as is, which leaves
 * subscription, threading and error handling to the caller.
 */
public class ApiHelperImp implements ApiHelper {

    @Override
    public Observable<LoginBean> merlogin(String account, String pwd) {
        // Login uses the no-token service rather than getLoginApi, and appends the fixed string
        // "4" after the credentials. The same literal goes to phoneMSCode, setUserInfo and
        // upBindAccount. forgetMPassword, applyShopWhd and upBindAccount send the int 4 as
        // shopType or as a trailing argument.
        return getNoTokenApi().merlogin(account, pwd,"4");
    }

    @Override
    public Observable<ShopDetailsBean> getShopDetails() {
        // No shop id is passed here, so this request depends entirely on what the getLoginApi
        // service supplies with each call.
        return getLoginApi().getShopDetails();
    }

    @Override
    public Observable<BaseMapBean> phoneMSCode(String phone) {
        // Goes through getApi (RetrofitManager.create), not the no-token or login variants, and
        // appends the same "4" literal as merlogin.
        return getApi().phoneMSCode(phone,"4");
    }

    @Override
    public Observable<BaseBean> forgetMPassword(String phone, String msCode, String password, String confirm, String key, int type) {
        // The outgoing keys differ from the parameter names: msCode is sent as "code" and confirm
        // as "surePassword". The server sees only the map keys, so renaming a key here changes the
        // request even if the parameter name stays.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("surePassword", confirm);
        map.put("code", msCode);
        map.put("key", key);
        // shopType is added only on the type 0 path. The map for the other path therefore carries
        // five keys instead of six.
        if (type == 0) {
            map.put("shopType", 4);
        }
         Observable<BaseBean> baseBeanObservable;
        // The type value both shapes the map and picks the endpoint. For example, type 0 sends six
        // keys (including shopType 4) to getApi().forgetMPassword. Type 1, or any non-zero value,
        // sends five keys to getLoginApi().tPassword.
        if (type == 0) {
             baseBeanObservable = getApi().forgetMPassword(map);
        } else {
             baseBeanObservable = getLoginApi().tPassword(map);
        }

        return baseBeanObservable;
    }

    @Override
    public Observable<BaseBean> closeAccount(String userId, int type) {
        // Forwards both arguments unchanged to the login-scoped service.
        return getLoginApi().closeAccount(userId, type);
    }

    @Override
    public Observable<BaseMapBean> setUserInfo(String phone,
                                               String pwd,
                                               String code,
                                               String iphone,
                                               String shopId) {
        // Arguments go to ApiService.setUserInfo by position, so their order must match that
        // declaration exactly. The service is the no-token one, and the literal "4" is appended
        // last.
        Observable<BaseMapBean> baseMapBeanObservable = getNoTokenApi().
                setUserInfo(phone, pwd, code, iphone, phone, shopId, "4");

        return baseMapBeanObservable;
    }

    @Override
    public Observable<ApplyShopWhdBean> applyShopWhd(String userId, String shopId,
                                                     String coiceId,String amount,int type,String account,
                                                     String bankName,String accountName,String remark,String tpassword) {
        // Builds a JSON body rather than a plain map. The map mixes the withdrawal details with
        // the tpassword value and a fixed shopType of 4.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("shopId", shopId);
        // amount is passed through NumberUtils.getUpPrice before it is stored, so the server
        // receives that method's result instead of the caller's raw string.
        map.put("amount", NumberUtils.getUpPrice(amount));
        map.put("type", type);
        map.put("account", account);
        map.put("bankName", bankName);
        map.put("accountName", accountName);
        // TextUtils.isEmpty is true for null as well as "", so either value leaves bindId out. For
        // example, coiceId "" yields a 10-key body, while a non-empty coiceId yields 11 keys.
        if (!TextUtils.isEmpty(coiceId)) {
            map.put("bindId",coiceId);
        }
        map.put("remark", remark);
        map.put("tpassword", tpassword);
        map.put("shopType", 4);
        // Every JSON-body method in this class repeats these two steps: serialize the map with
        // toJson, then wrap the result with the application/json;charset=UTF-8 media type.
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        Observable<ApplyShopWhdBean> ApplyShopWhdBeanObservable = getLoginApi().
                applyShopWhd(body);

        return ApplyShopWhdBeanObservable;
    }

    @Override
    public Observable<ShopWhdListBean> shopWhdList(String userId, String shopId, int type, int pageNumber,
                                                   String stime, String etime) {

        // Unlike getShippedList and shippingArea, startTime and endTime are put in the map
        // unconditionally, so the serialized body depends on how toJson treats null or empty
        // values.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("shopId", shopId);
        map.put("type", type);
        map.put("pageNumber", pageNumber);
        // pageSize is fixed at 10 here and in every other paged query in this class. Only
        // pageNumber varies per call.
        map.put("pageSize", 10);
        map.put("startTime", stime);
        map.put("endTime", etime);

        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        Observable<ShopWhdListBean> ApplyShopWhdBeanObservable = getLoginApi().
                shopWhdList(body);

        return ApplyShopWhdBeanObservable;
    }

    @Override
    public Observable<GetBindAccountListBean> getBindAccountList(String shopId, int type, String phone) {
        return getLoginApi().getBindAccountList(type);
    }

    @Override
    public Observable<BaseBean> upBindAccount(String shopId, String bindId, String mobilePhone, String imgUrl,
                                              int upType, String bankNo, String bankName, String uname,
                                              String smsCode, String phone, String bankCode, String key) {
        // The account details travel in the JSON body. bindId, smsCode, key, phone and a trailing
        // 4 go as separate arguments to upBindAccount, so they are not part of the body.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobilePhone);
        map.put("img", imgUrl);
        map.put("acctype", upType);
        // "applications" is always sent as 0 regardless of the arguments.
        map.put("applications", 0);
        map.put("account", bankNo);
        map.put("bname", bankName);
        map.put("accname", uname);
        // bankCode is omitted when it is null or "", so callers without a bank code produce a body
        // with no bankCode key at all.
        if (!TextUtils.isEmpty(bankCode)) {
            map.put("bankCode",bankCode);
        }
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        Observable<BaseBean> ApplyShopWhdBeanObservable =
                getLoginApi().upBindAccount(body, bindId, smsCode, key, phone, 4);

        return ApplyShopWhdBeanObservable;
    }

    @Override
    public Observable<BaseBean> toUntiedAccounts(String shopId, String id, String bindId,
                                                 String phone, String smsCode, String cmd,String key) {
        // Unlike its neighbours, this request is a plain Map handed to the service rather than a
        // JSON body. The cmd argument goes out under the key "password".
        Map<String, Object> map = new HashMap<>();
        map.put("bindId", bindId);
        map.put("smsCode",smsCode);
        map.put("key",key);
        map.put("password", cmd);

        return getLoginApi().toUntiedAccounts(map);
    }

    @Override
    public Observable<ShopTypeBean> shopTypeList() {
        return getLoginApi().shopTypeList();
    }

    @Override
    public Observable<ApplicationBean> sApplication(String userId,String phone,String shopName, String shopDetail,
                                                    String money,String typeId1, String typeId2, String nickName,
                                                    String typeId3, String typeId4, List<String> imgListUrl,
                                                    List<String> licenseUrllist, String altId1, String altId2,
                                                    String altdetail, String legalIdCard) {
        // The service takes these arguments positionally, and their order differs from this
        // method's signature. For example, money comes after typeId2, and altId2 precedes
        // altdetail and altId1. Any change must follow ApiService.sApplication's declaration, not
        // this parameter list.
        Observable<ApplicationBean> ApplicationBeanObservable =
                getLoginApi().sApplication(userId,phone,shopName,shopDetail,typeId1, typeId2,
                        money,nickName,typeId3, typeId4,altId2, altdetail, altId1,
                        licenseUrllist, imgListUrl, legalIdCard);

        return ApplicationBeanObservable;
    }

    @Override
    public Observable<UploadImgListBean> uploadPluralImg(List<File> filebeans) {
        // Each file is read and Base64-encoded by ImageBase64.encodeImageFile before anything is
        // sent. All encoded strings sit in stringList at once, so memory grows with the total
        // image size. An empty list produces an empty imgList.
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < filebeans.size(); i++) {
            String fileImgBase64 = ImageBase64.encodeImageFile(filebeans.get(i));
            stringList.add(fileImgBase64);
        }
        // The encoded images are wrapped in a map with cmd "uploadPluralImg", and that map becomes
        // a single JSON string.
        Map<String, Object> descMap = new HashMap<>();
        descMap.put("cmd", "uploadPluralImg");
        descMap.put("imgList", stringList);
        // The form ends up with exactly one part, named "json", whose value is the serialized
        // descMap. The loop over a one-entry map adds that single part.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        Map<String, String> map = new HashMap<>();
        map.put("json", toJson(descMap));
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }

        Observable<UploadImgListBean> UploadImgListBeanObservable =
                getApi().uploadPluralImg(builder.build());

        return UploadImgListBeanObservable;
    }

    @Override
    public Observable<com.lt.wujishou.bean.bean.UploadImgListBean> uploadLogoImg(File filebeans) {
        // The id sent as storeId is read from SPStaticUtils under Constants.USER_ID, not taken
        // from the caller. Whatever value was stored there before this call decides the target.
        String shopId = SPStaticUtils.getString(Constants.USER_ID);

        // The whole image is encoded into one String and sent as a form field named "file", not as
        // a binary file part.
        String fileImgBase64 = ImageBase64.encodeImageFile(filebeans);
        Map<String, String> descMap = new HashMap<>();
        descMap.put("file", fileImgBase64);
        descMap.put("fileSource", "0");
        descMap.put("storeId", shopId);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Parts are added in HashMap iteration order, which is not the insertion order. Nothing
        // here should rely on "file" arriving before or after "storeId".
        for (Map.Entry<String, String> entry : descMap.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }

        Observable<com.lt.wujishou.bean.bean.UploadImgListBean> UploadImgListBeanObservable =
                getLoginApi().uploadLogoImg(builder.build());

        return UploadImgListBeanObservable;
    }

    @Override
    public Observable<com.lt.wujishou.bean.bean.UploadImgListBean> uploadStoreImg(File filebeans) {
        // Builds the same three-part form as uploadLogoImg, with storeId read from
        // Constants.USER_ID. Only the endpoint, uploadStoreImg, differs.
        String shopId = SPStaticUtils.getString(Constants.USER_ID);

        String fileImgBase64 = ImageBase64.encodeImageFile(filebeans);
        Map<String, String> descMap = new HashMap<>();
        descMap.put("file", fileImgBase64);
        descMap.put("fileSource", "0");
        descMap.put("storeId", shopId);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // As in uploadLogoImg, part order follows HashMap iteration rather than the order of the
        // puts above.
        for (Map.Entry<String, String> entry : descMap.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }

        Observable<com.lt.wujishou.bean.bean.UploadImgListBean> UploadImgListBeanObservable =
                getLoginApi().uploadStoreImg(builder.build());

        return UploadImgListBeanObservable;
    }

    @Override
    public Observable<UploadGoodsImageListBean> uploadGoodsImg(List<File> filebeans) {
        // The images are encoded like uploadPluralImg, but the list of Base64 strings and the
        // stored shopId are passed directly to the service instead of being wrapped in JSON or a
        // multipart form.
        String shopId = SPStaticUtils.getString(Constants.USER_ID);
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < filebeans.size(); i++) {
            String fileImgBase64 = ImageBase64.encodeImageFile(filebeans.get(i));
            stringList.add(fileImgBase64);
        }

        Observable<UploadGoodsImageListBean> UploadImgListBeanObservable =
                getLoginApi().uploadGoodsImg(shopId, stringList);

        return UploadImgListBeanObservable;
    }

    @Override
    public Observable<HomePageDataBean> homePageData(String userId) {
        // Plain pass-through of userId to the login-scoped service.
        return getLoginApi().homePageData(userId);
    }

    @Override
    public Observable<ShopImgBean> getShopImg(String userId) {
        // Sends a fixed filter: malltype 1, type 11, pageNumber 1, pageSize 10. Each call
        // therefore asks only for the first page of ten, whatever the caller wants.
        Map<String, Object> map = new HashMap<>();
        map.put("malltype", 1);
        map.put("type", 11);
        map.put("pageNumber", 1);
        map.put("pageSize", 10);
        Observable<ShopImgBean> ShopImgBeanObservable =
                getLoginApi().getShopImg(map);

        return ShopImgBeanObservable;
    }


    @Override
    public Observable<BaseBean> upShopImg(String shopId, String id, String seq,
                                          String img, int type, int urlType,
                                          String urlValue, int upType,int adImgType) {
        // One body serves both the create and the update endpoint. Only upType decides which of
        // the two receives it.
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("id", id);
        map.put("seq", seq);
        map.put("img", img);
        map.put("type", type);
        // wssubtype is included only when urlType is 0. For example, urlType 0 with adImgType 2
        // adds "wssubtype": 2, while urlType 1 leaves the key out and ignores adImgType.
        if (urlType == 0) {
            map.put("wssubtype", adImgType);
        }
        map.put("urltype", urlType);
        map.put("urlvalue", urlValue);
        // malltype is always 1, matching the filter getShopImg uses when it reads images back.
        map.put("malltype", 1);

        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        Observable<BaseBean> baseBeanObservable;
        // upType 0 posts to upShopImg; any other value posts the same body to updateShopImg.
        if (upType == 0) {
            baseBeanObservable =  getLoginApi().upShopImg(body);
        } else {
            baseBeanObservable = getLoginApi().updateShopImg(body);
        }
        return baseBeanObservable ;
    }

    @Override
    public Observable<GoodsListDataBean> getGoodsListData(String shopId,
                                                          String breakType,
                                                          int endTime,
                                                          String endTime2,
                                                          int pageNumber, int pageSize) {
        // Forwards all six arguments positionally. endTime is an int and endTime2 a String, so
        // swapping them would not compile, but swapping two same-typed arguments would.
        Observable<GoodsListDataBean> ShopImgBeanObservable =
                getLoginApi().getGoodsListData(shopId, breakType, endTime, endTime2, pageNumber, pageSize);

        return ShopImgBeanObservable;
    }


    @Override
    public Observable<BaseBean> editWholesaleGoods(String userId, String shopId, int type, String goodsId,
                                                   String goodsName, String goodsCoverImg, String goodsTypeId,
                                                   String pfgtypeId2, String unitNo, List<String> townId,
                                                   String description, WsBean wsBean,
                                                   List<GoodsDetailBean.DataBean.GoodSkuListBean> goodSkuList,
                                                   List<String> goodsImg, int typeMethod, String pfgtypeId1,
                                                   String detailsname, String skuname, String brandname,
                                                   String originname, String shelflife, String productiondate,
                                                   String storagemethod, String hotmonth) {
        // All seven edit*Goods methods below share this pattern. They copy the common goods fields
        // into one map, add the fields specific to the sale mode, serialize once, and let
        // typeMethod choose which of three endpoints receives the identical body.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("shopId", shopId);
        map.put("type", type);
        map.put("goodsId", goodsId);
        map.put("goodsName", goodsName);
        map.put("goodsCoverImg", goodsCoverImg);
        map.put("goodsTypeId", goodsTypeId);
        map.put("pfgtypeId2", pfgtypeId2);
        map.put("unitNo", unitNo);
        map.put("townId", townId);
        map.put("goodsDesc", description);
        // wsBean is dereferenced here, so a null wsBean throws before any request is built. Its
        // incFreight is sent both as a top-level key and inside the serialized "wsBean" object.
        map.put("incFreight", wsBean.getIncFreight());
        // The whole WsBean is nested under "wsBean", so any field added to that bean is sent
        // without changes here.
        map.put("wsBean", wsBean);
        map.put("skuBean", goodSkuList);
        map.put("goodsImg", goodsImg);
        map.put("pfgtypeId1", pfgtypeId1);
        map.put("detailsname", detailsname);
        map.put("skuname", skuname);
        map.put("brandname", brandname);
        map.put("originname", originname);
        map.put("shelflife", shelflife);
        map.put("productiondate", productiondate);
        map.put("storagemethod", storagemethod);
        map.put("hotmonth", hotmonth);
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        Observable<BaseBean> baseBeanObservable = null;
        // typeMethod 1 goes to editWholesaleGoods, 2 to updateWholesaleGoods and 3 to
        // updateWholesaleGoodsSku. The three endpoints receive byte-for-byte the same JSON.
        if (typeMethod == 1) {
            baseBeanObservable =  getLoginApi().editWholesaleGoods(body);
        } else if (typeMethod == 2) {
            baseBeanObservable = getLoginApi().updateWholesaleGoods(body);
        } else if (typeMethod == 3) {
            baseBeanObservable = getLoginApi().updateWholesaleGoodsSku(body);
        }
        return baseBeanObservable;
    }

    @Override
    public Observable<BaseBean> editLimitedGoods(String userId, String shopId, int type, String goodsId,
                                                 String goodsName, String goodsCoverImg, String goodsTypeId,
                                                 String pfgtypeId2, String unitNo, List<String> townId,
                                                 String description, String startFreight, String incFreight,
                                                 List<GoodsDetailBean.DataBean.GoodSkuListBean> goodSkuList,
                                                 List<String> goodsImg, ActBean actBean, int typeMethod,
                                                 String pfgtypeId1, String detailsname, String skuname,
                                                 String brandname, String originname, String shelflife,
                                                 String productiondate, String storagemethod, String hotmonth) {
        // Unlike editWholesaleGoods, freight arrives as two strings and the activity limits come
        // from an ActBean whose fields are flattened into top-level keys.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("shopId", shopId);
        map.put("type", type);
        map.put("goodsId", goodsId);
        map.put("goodsName", goodsName);
        map.put("goodsCoverImg", goodsCoverImg);
        map.put("goodsTypeId", goodsTypeId);
        map.put("pfgtypeId2", pfgtypeId2);
        map.put("unitNo", unitNo);
        map.put("townId", townId);
        map.put("goodsDesc", description);
        map.put("startFreight", startFreight);
        map.put("incFreight", incFreight);
        map.put("skuBean", goodSkuList);
        map.put("goodsImg", goodsImg);
        // actBean must be non-null because four getters are called on it. The key "endTtime"
        // mirrors the getter name and must stay as spelled for the server to match it.
        map.put("startTime", actBean.getStartTime());
        map.put("endTtime", actBean.getEndTtime());
        map.put("minbuynum", actBean.getMinbuynum());
        map.put("maxbuynum", actBean.getMaxbuynum());
        map.put("pfgtypeId1", pfgtypeId1);
        map.put("detailsname", detailsname);
        map.put("skuname", skuname);
        map.put("brandname", brandname);
        map.put("originname", originname);
        map.put("shelflife", shelflife);
        map.put("productiondate", productiondate);
        map.put("storagemethod", storagemethod);
        map.put("hotmonth", hotmonth);
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        Observable<BaseBean> baseBeanObservable = null;
        // typeMethod 1 goes to editLimitedGoods, 2 to updateLimitedGoods and 3 to
        // updatelimitGoodsSku, all with the same body.
        if (typeMethod == 1) {
            baseBeanObservable =  getLoginApi().editLimitedGoods(body);
        } else if (typeMethod == 2) {
            baseBeanObservable = getLoginApi().updateLimitedGoods(body);
        } else if (typeMethod == 3) {
            baseBeanObservable = getLoginApi().updatelimitGoodsSku(body);
        }

        return baseBeanObservable;
    }

    @Override
    public Observable<BaseBean> editReductionGoods(String userId, String shopId, int type, String goodsId,
                                                   String goodsName, String goodsCoverImg, String goodsTypeId,
                                                   String pfgtypeId2, String unitNo, List<String> townId,
                                                   String description, String wsActId, String startFreight,
                                                   String incFreight,
                                                   List<GoodsDetailBean.DataBean.GoodSkuListBean> goodSkuList,
                                                   List<String> goodsImg, String minbuynum, int typeMethod,
                                                   String pfgtypeId1, String detailsname, String skuname,
                                                   String brandname, String originname, String shelflife,
                                                   String productiondate, String storagemethod, String hotmonth) {
        // Carries wsActId and minbuynum in addition to the common goods fields. No bean is
        // dereferenced, so none of the arguments here can trigger a NullPointerException while the
        // map is built.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("shopId", shopId);
        map.put("type", type);
        map.put("goodsId", goodsId);
        map.put("goodsName", goodsName);
        map.put("goodsCoverImg", goodsCoverImg);
        map.put("goodsTypeId", goodsTypeId);
        map.put("pfgtypeId2", pfgtypeId2);
        map.put("unitNo", unitNo);
        map.put("townId", townId);
        map.put("goodsDesc", description);
        map.put("wsActId", wsActId);
        map.put("startFreight", startFreight);
        map.put("incFreight", incFreight);
        map.put("skuBean", goodSkuList);
        map.put("goodsImg", goodsImg);
        map.put("minbuynum", minbuynum);
        map.put("pfgtypeId1", pfgtypeId1);
        map.put("detailsname", detailsname);
        map.put("skuname", skuname);
        map.put("brandname", brandname);
        map.put("originname", originname);
        map.put("shelflife", shelflife);
        map.put("productiondate", productiondate);
        map.put("storagemethod", storagemethod);
        map.put("hotmonth", hotmonth);
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        Observable<BaseBean> baseBeanObservable = null;
        // typeMethod 1 goes to editReductionGoods, 2 to updateReductionGoods and 3 to
        // updateFullReduceGoodsSku.
        if (typeMethod == 1) {
            baseBeanObservable =  getLoginApi().editReductionGoods(body);
        } else if (typeMethod == 2) {
            baseBeanObservable = getLoginApi().updateReductionGoods(body);
        } else if (typeMethod == 3) {
            baseBeanObservable = getLoginApi().updateFullReduceGoodsSku(body);
        }

        return baseBeanObservable;
    }


    @Override
    public Observable<BaseBean> editDeliveryGoods(String userId, String shopId, int type, String goodsId,
                                                  String goodsName, String goodsCoverImg, String goodsTypeId,
                                                  String pfgtypeId2, String unitNo, List<String> townId,
                                                  String description, String startFreight, String incFreight,
                                                  String fullNum, String freeNum,
                                                  List<GoodsDetailBean.DataBean.GoodSkuListBean> goodSkuList,
                                                  List<String> goodsImg, String minbuynum, int typeMethod,
                                                  String pfgtypeId1, String detailsname, String skuname,
                                                  String brandname, String originname, String shelflife,
                                                  String productiondate, String storagemethod, String hotmonth) {
        // Adds fullNum and freeNum to the common goods fields; like the reduction variant, it
        // flattens no bean.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("shopId", shopId);
        map.put("type", type);
        map.put("goodsId", goodsId);
        map.put("goodsName", goodsName);
        map.put("goodsCoverImg", goodsCoverImg);
        map.put("goodsTypeId", goodsTypeId);
        map.put("pfgtypeId2", pfgtypeId2);
        map.put("unitNo", unitNo);
        map.put("townId", townId);
        map.put("goodsDesc", description);
        map.put("fullNum", fullNum);
        map.put("freeNum", freeNum);
        map.put("startFreight", startFreight);
        map.put("incFreight", incFreight);
        map.put("skuBean", goodSkuList);
        map.put("goodsImg", goodsImg);
        map.put("minbuynum", minbuynum);
        map.put("pfgtypeId1", pfgtypeId1);
        map.put("detailsname", detailsname);
        map.put("skuname", skuname);
        map.put("brandname", brandname);
        map.put("originname", originname);
        map.put("shelflife", shelflife);
        map.put("productiondate", productiondate);
        map.put("storagemethod", storagemethod);
        map.put("hotmonth", hotmonth);
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        Observable<BaseBean> baseBeanObservable = null;
        // typeMethod 1 goes to editDeliveryGoods, 2 to updateDeliveryGoods and 3 to
        // updateFullGiveGoodsSku.
        if (typeMethod == 1) {
            baseBeanObservable =  getLoginApi().editDeliveryGoods(body);
        } else if (typeMethod == 2) {
            baseBeanObservable = getLoginApi().updateDeliveryGoods(body);
        } else if (typeMethod == 3) {
            baseBeanObservable = getLoginApi().updateFullGiveGoodsSku(body);
        }

        return baseBeanObservable;
    }

    @Override
    public Observable<BaseBean> editGroupGoods(String userId, String shopId, int type, String goodsId,
                                               String goodsName, String goodsCoverImg, String goodsTypeId,
                                               String pfgtypeId2, String unitNo, List<String> townId,
                                               String description, String startFreight, String incFreight,
                                               List<GoodsDetailBean.DataBean.GoodSkuListBean> goodSkuList,
                                               List<String> goodsImg, GoBean goBean, String minbuynum, int typeMethod,
                                               String pfgtypeId1, String detailsname, String skuname,
                                               String brandname, String originname, String shelflife,
                                               String productiondate, String storagemethod, String hotmonth) {
        // Like editWholesaleGoods with wsBean, the GoBean is nested whole under "goBean" rather
        // than flattened, so its own fields decide that sub-object's shape.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("shopId", shopId);
        map.put("type", type);
        map.put("goodsId", goodsId);
        map.put("goodsName", goodsName);
        map.put("goodsCoverImg", goodsCoverImg);
        map.put("goodsTypeId", goodsTypeId);
        map.put("pfgtypeId2", pfgtypeId2);
        map.put("unitNo", unitNo);
        map.put("townId", townId);
        map.put("goodsDesc", description);
        map.put("startFreight", startFreight);
        map.put("incFreight", incFreight);
        map.put("skuBean", goodSkuList);
        map.put("goodsImg", goodsImg);
        map.put("minbuynum", minbuynum);
        map.put("goBean", goBean);
        map.put("pfgtypeId1", pfgtypeId1);
        map.put("detailsname", detailsname);
        map.put("skuname", skuname);
        map.put("brandname", brandname);
        map.put("originname", originname);
        map.put("shelflife", shelflife);
        map.put("productiondate", productiondate);
        map.put("storagemethod", storagemethod);
        map.put("hotmonth", hotmonth);
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        Observable<BaseBean> baseBeanObservable = null;
        // typeMethod 1 goes to editGroupGoods, 2 to updateGroupGoods and 3 to updateGroupGoodsSku.
        if (typeMethod == 1) {
            baseBeanObservable =  getLoginApi().editGroupGoods(body);
        } else if (typeMethod == 2) {
            baseBeanObservable = getLoginApi().updateGroupGoods(body);
        } else if (typeMethod == 3) {
            baseBeanObservable = getLoginApi().updateGroupGoodsSku(body);
        }

        return baseBeanObservable;
    }

    @Override
    public Observable<BaseBean> editTourpGoods(String userId, String shopId, int type, String goodsId,
                                               String goodsName, String goodsCoverImg, String goodsTypeId,
                                               String pfgtypeId2, String unitNo, List<String> townId,
                                               String description, String startFreight, String incFreight,
                                               List<GoodsDetailBean.DataBean.GoodSkuListBean> goodSkuList,
                                               List<String> goodsImg, int typeMethod, String pfgtypeId1,
                                               String minbuynum, String detailsname, String skuname,
                                               String brandname, String originname, String shelflife,
                                               String productiondate, String storagemethod, String hotmonth) {
        // Sends only the common goods fields plus freight and minbuynum; no sale-mode bean is
        // involved.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("shopId", shopId);
        map.put("type", type);
        map.put("goodsId", goodsId);
        map.put("goodsName", goodsName);
        map.put("goodsCoverImg", goodsCoverImg);
        map.put("goodsTypeId", goodsTypeId);
        map.put("pfgtypeId2", pfgtypeId2);
        map.put("unitNo", unitNo);
        map.put("townId", townId);
        map.put("goodsDesc", description);
        map.put("startFreight", startFreight);
        map.put("incFreight", incFreight);
        map.put("skuBean", goodSkuList);
        map.put("goodsImg", goodsImg);
        map.put("pfgtypeId1", pfgtypeId1);
        map.put("minbuynum", minbuynum);
        map.put("detailsname", detailsname);
        map.put("skuname", skuname);
        map.put("brandname", brandname);
        map.put("originname", originname);
        map.put("shelflife", shelflife);
        map.put("productiondate", productiondate);
        map.put("storagemethod", storagemethod);
        map.put("hotmonth", hotmonth);
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        Observable<BaseBean> baseBeanObservable = null;
        // typeMethod 1 goes to editTourGoods, 2 to updateTourGoods and 3 to updateTourGoodsSku.
        if (typeMethod == 1) {
            baseBeanObservable =  getLoginApi().editTourGoods(body);
        } else if (typeMethod == 2) {
            baseBeanObservable = getLoginApi().updateTourGoods(body);
        } else if (typeMethod == 3) {
            baseBeanObservable = getLoginApi().updateTourGoodsSku(body);
        }

        return baseBeanObservable;
    }

    @Override
    public Observable<BaseBean> editConsignmentGoods(String userId, String shopId, int type, String goodsId,
                                                     String goodsName, String goodsCoverImg, String goodsTypeId,
                                                     String pfgtypeId2, String unitNo, List<String> townId,
                                                     String description, String agtratio, GactBean gactBean,
                                                     List<GoodsDetailBean.DataBean.GoodSkuListBean> goodSkuList,
                                                     List<String> goodsImg, int typeMethod, String pfgtypeId1,
                                                     String detailsname, String skuname, String brandname,
                                                     String originname, String shelflife, String productiondate,
                                                     String storagemethod, String hotmonth) {
        // Adds agtratio, then flattens six GactBean fields into top-level keys.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("shopId", shopId);
        map.put("type", type);
        map.put("goodsId", goodsId);
        map.put("goodsName", goodsName);
        map.put("goodsCoverImg", goodsCoverImg);
        map.put("goodsTypeId", goodsTypeId);
        map.put("pfgtypeId2", pfgtypeId2);
        map.put("unitNo", unitNo);
        map.put("townId", townId);
        map.put("goodsDesc", description);
        map.put("agtratio", agtratio);
        // gactBean must be non-null. Its getSingleLimit value goes out under the lower-case key
        // "singlelimit", while the other keys keep the getters' spelling.
        map.put("actId", gactBean.getActId());
        map.put("endTtime", gactBean.getEndTtime());
        map.put("saleeTime", gactBean.getSaleeTime());
        map.put("accteTime", gactBean.getAccteTime());
        map.put("minbuynum", gactBean.getMinbuynum());
        map.put("singlelimit", gactBean.getSingleLimit());
        map.put("skuBean", goodSkuList);
        map.put("goodsImg", goodsImg);
        map.put("pfgtypeId1", pfgtypeId1);
        map.put("detailsname", detailsname);
        map.put("skuname", skuname);
        map.put("brandname", brandname);
        map.put("originname", originname);
        map.put("shelflife", shelflife);
        map.put("productiondate", productiondate);
        map.put("storagemethod", storagemethod);
        map.put("hotmonth", hotmonth);
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        Observable<BaseBean> baseBeanObservable = null;
        // typeMethod 1 goes to editConsignmentGoods, 2 to updateConsignmentGoods and 3 to
        // updateAgtGoodsSku.
        if (typeMethod == 1) {
            baseBeanObservable =  getLoginApi().editConsignmentGoods(body);
        } else if (typeMethod == 2) {
            baseBeanObservable = getLoginApi().updateConsignmentGoods(body);
        } else if (typeMethod == 3) {
            baseBeanObservable = getLoginApi().updateAgtGoodsSku(body);
        }

        return baseBeanObservable;
    }

    @Override
    public Observable<BaseBean> lowframeGood(String goodsId, int position) {
        // The position argument is sent under the key "type", so the caller's int is the value the
        // server reads as the goods type.
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("type", position);
        Observable<BaseBean> baseBeanObservable =
                getLoginApi().lowframeGood(map);

        return baseBeanObservable;
    }


    @Override
    public Observable<BaseBean> delGood(String shopId, String goodsId) {
        // Uses the older style: a "cmd" entry names the operation, and the map is sent as a raw
        // JSON string through getApi rather than as a RequestBody. The shopId argument travels
        // under the key "userId".
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "delGood");
        map.put("userId", shopId);
        map.put("goodsId", goodsId);
        String json = toJson(map);
        Observable<BaseBean> baseBeanObservable =
                getApi().delGood(json);

        return baseBeanObservable;
    }

    @Override
    public Observable<FullActListBean> getActList(String shopId, int breakType, int type,
                                                  int typeMethod, int guideStatus) {
        // The service takes typeMethod, guideStatus, breakType, type in that order, which differs
        // from this method's parameter order. Keep the mapping by name when editing either side.
        return getLoginApi().getActList(shopId, typeMethod, guideStatus, breakType, type);
    }

    @Override
    public Observable<BaseBean> addAct(String userId, String shopId, int typeInt, WsActBean actBean) {
        // Builds the same thirteen-key body as updateAct. The two methods differ only in the
        // endpoint, addAct here. A WsActBean field added to one should be mirrored in the other.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("shopId",shopId);
        map.put("type", typeInt);
        map.put("actDes", actBean.getActDes());
        map.put("actFullNum", actBean.getActFullNum());
        map.put("actReduceNum", actBean.getActReduceNum());
        map.put("actEndTime", actBean.getActEndTime());
        map.put("seq", actBean.getSeq());
        map.put("remarks", actBean.getRemarks());
        map.put("actId", actBean.getActId());
        map.put("actState", actBean.getActState());
        map.put("actStartTime", actBean.getActStartTime());
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        Observable<BaseBean> baseBeanObservable =
                getLoginApi().addAct(body);

        return baseBeanObservable;
    }

    @Override
    public Observable<BaseBean> delAct(String userId, String shopId, String actId, int type) {
        // Only shopId and actId reach the service.
        Observable<BaseBean> unitListBeanObservable =
                getLoginApi().delAct(shopId, actId);

        return unitListBeanObservable;
    }

    @Override
    public Observable<BaseBean> actSettings(String userId, String shopId, String goodsId,
                                            String startTime, String endTime, List<SkuLimitBean> skuLimitBeanList) {
        // The per-SKU limits are nested as a list under "skuBean", the same key the edit*Goods
        // methods use for their SKU list.
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("goodsId", goodsId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("skuBean", skuLimitBeanList);
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        Observable<BaseBean> unitListBeanObservable =
                getLoginApi().actSettings(body);

        return unitListBeanObservable;
    }

    @Override
    public Observable<ShopInfoBean> getShopInfo(String userId, String shopId) {
        // Only shopId is forwarded to getShopInfo.
        Observable<ShopInfoBean> unitListBeanObservable =
                getLoginApi().getShopInfo(shopId);

        return unitListBeanObservable;
    }

    @Override
    public Observable<BaseBean> updShop(String shopId, String userId, String profile, String description, String logo) {
        // Each field is added only when non-empty, so null or "" leaves that key out. If all three
        // are empty, the service receives an empty map. A caller cannot send an empty value for
        // any of these keys through this method.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(logo)) {
            map.put("shopLogo", logo);
        }
        if (!TextUtils.isEmpty(profile)) {
            map.put("busIreMark", profile);
        }
        if (!TextUtils.isEmpty(description)) {
            map.put("shopDesc", description);
        }
        Observable<BaseBean> baseBeanObservable = null;
        baseBeanObservable = getLoginApi().updShop(map);

        return baseBeanObservable;
    }

    @Override
    public Observable<BaseBean> updShopLogo(String userId, String shopId, String shopLogo) {
        // Like delGood, this uses a "cmd" entry and a raw JSON string through getApi, instead of
        // the login-scoped service that updShop uses.
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "updShopLogo");
        map.put("userId", userId);
        map.put("shopId", shopId);
        map.put("shopLogo", shopLogo);
        String json = toJson(map);
        Observable<BaseBean> baseBeanObservable =
                getApi().updShopLogo(json);

        return baseBeanObservable;
    }

    @Override
    public Observable<OrderListBean> getOrder(String shopId, String breakType, String state,
                                              int pageNumber, String searchKey) {
        // searchKey is optional. The map always carries state -1, type 0 and pageSize 10 alongside
        // the caller's pageNumber.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(searchKey)) {
            map.put("searchKey", searchKey);
        }
        map.put("state", -1);
        map.put("type", 0);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        Observable<OrderListBean> unitListBeanObservable =
                getLoginApi().getOrderList(map);

        return unitListBeanObservable;
    }

    @Override
    public Observable<OrderListBean> getOrderList(String shopId, String userId, String state,
                                                  int pageNumber, int type) {
        // Delegates with a null goodsId, which the overload below treats like "" and omits from
        // the query.
        return getOrderList(shopId, userId, state, pageNumber, type, null);
    }

    /**
     * The same list, of one item's orders only when goodsId is non-empty.
     */
    @Override
    public Observable<OrderListBean> getOrderList(String shopId, String userId, String state,
                                                  int pageNumber, int type, String goodsId) {
        // goodsId and state are each added only when non-empty, so passing null for both yields a
        // query of just type, pageNumber and pageSize.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(goodsId)) {
            map.put("goodsId", goodsId);
        }
        if (!TextUtils.isEmpty(state)) {
            map.put("state", state);
        }
        map.put("type", type);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        Observable<OrderListBean> unitListBeanObservable =
                getLoginApi().getOrderList(map);

        return unitListBeanObservable;
    }

    @Override
    public Observable<OrderDetailBean> getOrderDetail(String shopId, String typeMethod,
                                                      String name, String orderNumber) {
        // Only orderNumber reaches the service.
        Observable<OrderDetailBean> orderDetailBeanObservable =
                getLoginApi().getOrderDetail(orderNumber);

        return orderDetailBeanObservable;
    }


    @Override
    public Observable<OrderSellOffListBean> getSellOffOrderList(String shopId, String userId,
                                                                String state, int pageNumber, int type) {
        // Same query shape as getOrderList without goodsId: state is optional, type and paging are
        // always present.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(state)) {
            map.put("state", state);
        }
        map.put("type", type);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        Observable<OrderSellOffListBean> unitListBeanObservable =
                getLoginApi().getSellOffOrderList(map);

        return unitListBeanObservable;
    }

    @Override
    public Observable<OrderDetailRetailBean> getSellOffOrderDetail(String shopId, String typeMethod,
                                                                   String name, String orderNumber) {
        // Only orderNumber reaches the service, as in getOrderDetail, but the response is parsed
        // as OrderDetailRetailBean.
        Observable<OrderDetailRetailBean> orderDetailBeanObservable =
                getLoginApi().getSellOffOrderDetail(orderNumber);

        return orderDetailBeanObservable;
    }


    @Override
    public Observable<BaseBean> continueSellOff(String goodsId , String saleStartTime,
                                                String saleEndTime) {
        // saleStartTime goes out as "saleeTime" and saleEndTime as "accteTime". These are the same
        // keys editConsignmentGoods fills from GactBean.
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("saleeTime", saleStartTime);
        map.put("accteTime", saleEndTime);
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        Observable<BaseBean> shipmentsBeanObservable =
                getLoginApi().continueSellOff(body);

        return shipmentsBeanObservable;
    }

    @Override
    public Observable<ShipmentsBean> getShippedList(String userId, String shopId, int state,
                                                    int pageNumber, String startTime, String endTime, String area) {
        // The time bounds and area are optional filters. Each is sent only when non-empty, under
        // the keys beginAdtime, endAdtime and area.
        Map<String, Object> map = new HashMap<>();
        map.put("state", state);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        if(!TextUtils.isEmpty(startTime)){
            map.put("beginAdtime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            map.put("endAdtime", endTime);
        }
        if (!TextUtils.isEmpty(area)) {
            map.put("area", area);
        }
        Observable<ShipmentsBean> shipmentsBeanObservable =
                getLoginApi().getShippedList(map);

        return shipmentsBeanObservable;
    }

    @Override
    public Observable<ShippingAreaBean> shippingArea(String userId, String shopId, int state,
                                                     String startTime, String endTime, String area) {
        // Sends state plus the optional beginAdtime and endAdtime. Unlike getShippedList, it has
        // no paging keys.
        Map<String, Object> map = new HashMap<>();
        map.put("state", state);
        if (!TextUtils.isEmpty(startTime)) {
            map.put("beginAdtime", startTime);
        }
        if (! TextUtils.isEmpty(endTime)) {
            map.put("endAdtime", endTime);
        }
        Observable<ShippingAreaBean> shippingAreaBeanObservable =
                getLoginApi().shippingArea( map);

        return shippingAreaBeanObservable;
    }

    @Override
    public Observable<ShippingListBean> shippingList(String userId, String shopId,
                                                     int state, int pageNumber,
                                                     String address, String startTime, String endTime) {

        // The address argument becomes the optional "area" filter. No pageNumber is put in the
        // map.
        Map<String, Object> map = new HashMap<>();
        map.put("state", state);
        if (!TextUtils.isEmpty(address)) {
            map.put("area", address);
        }
        if (! TextUtils.isEmpty(startTime)) {
            map.put("beginAdtime", startTime);
        }
        if (! TextUtils.isEmpty(endTime)) {
            map.put("endAdtime", endTime);
        }
        Observable<ShippingListBean> shippingListBeanObservable =
                getLoginApi().shippingList(map);

        return shippingListBeanObservable;
    }

    @Override
    public Observable<BaseBean> upDdelivery(String userId, String shopId, List<String> ids,
                                            String dstate, String dname, String dno,
                                            int dtype, int fstate, String qname,
                                            String qphone, String qaddr, String qtownid,
                                            String qistid) {
        // All orders in ids are sent together as "orderList", so one call applies the same
        // delivery fields to every listed order.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("shopId", shopId);
        map.put("orderList", ids);
        map.put("dname", dname);
        map.put("dno", dno);
        map.put("dtype", dtype);
        map.put("dstate", dstate);
        map.put("fstate", fstate);
        map.put("qname", qname);
        map.put("qphone", qphone);
        map.put("qaddr", qaddr);
        map.put("qtownid", qtownid);
        // qistid is checked with != null rather than TextUtils.isEmpty. A null omits the key, but
        // "" is still sent as an empty string.
        if (qistid != null) {
            map.put("qistid", qistid);
        }
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        Observable<BaseBean> baseBeanObservable =
                getLoginApi().upDdelivery(body);

        return baseBeanObservable;
    }

    @Override
    public Observable<BaseBean> feedbackInfo(String shopId, String name,
                                             String typeMethod, String quest, List<String> img) {
        // The keys do not follow the parameter names: shopId is sent as userId, name as phoneNum,
        // typeMethod as quest and quest as detail. source is always 4.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", shopId);
        map.put("phoneNum", name);
        map.put("quest", typeMethod);
        map.put("detail", quest);
        map.put("imgs", img);
        map.put("source", 4);
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        Observable<BaseBean> baseBeanObservable =
                getLoginApi().feedbackInfo(body);

        return baseBeanObservable;
    }

    @Override
    public Observable<OrderStatBean> orderStat(String shopId, String userId, String date) {
        // Only date is forwarded.
        return getLoginApi().orderStat(date);
    }

    @Override
    public Observable<GoodsStatisticsBean> goodsStat(String shopId, String startTime,
                                                     String endTime, int pageNumber) {
        // Uses the lower-case keys begintime and endtime, unlike the beginAdtime and endAdtime of
        // the shipping queries.
        Map<String, Object> map = new HashMap<>();
        map.put("begintime", startTime);
        map.put("endtime", endTime);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        Observable<GoodsStatisticsBean> baseBeanObservable =
                getLoginApi().goodsStat(map);

        return baseBeanObservable;
    }

    @Override
    public Observable<FinancialStatisticsBean> acctDetailList(String shopId, String userId,
                                                              String type, String state, String beginTime,
                                                              String endTime, int position) {
        // type and state are optional. begintime and endtime are always included, and position is
        // sent as pageNumber.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        if (!TextUtils.isEmpty(state)) {
            map.put("state", state);
        }
        map.put("begintime", beginTime);
        map.put("endtime", endTime);
        map.put("pageNumber", position);
        map.put("pageSize", 10);
        Observable<FinancialStatisticsBean> baseBeanObservable =
                getLoginApi().acctDetailList(map);

        return baseBeanObservable;
    }

    @Override
    public Observable<ExpressInfoBean> getExpressInfo(String shopId, String endTime,
                                                      String startNum, String epnum) {
        // Only epnum reaches the service.
        Observable<ExpressInfoBean> baseBeanObservable =
                getLoginApi().getExpressInfo(epnum);

        return baseBeanObservable;
    }

    @Override
    public Observable<BaseBean> updRefund(String shopId, String userId,
                                          String orderNo, int state, String remarks) {
        // remarks is omitted when null or "". orderNo and state are always sent.
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("state", state);
        if (!TextUtils.isEmpty(remarks)) {
            map.put("remarks", remarks);
        }
        Observable<BaseBean> baseBeanObservable =
                getLoginApi().updRefund(map);

        return baseBeanObservable;
    }

    @Override
    public Observable<BaseBean> updRefundRetail(String shopId, String userId,
                                                String orderNo, int state, String remarks) {
        // Builds the same map as updRefund; only the endpoint, updRefundRetail, differs.
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("state", state);
        if (!TextUtils.isEmpty(remarks)) {
            map.put("remarks", remarks);
        }
        Observable<BaseBean> baseBeanObservable =
                getLoginApi().updRefundRetail(map);

        return baseBeanObservable;
    }

    @Override
    public Observable<AnswerBean> getAnswerList() {
        // Passes the fixed argument 0 through the plain getApi service.
        return getApi().getAnswerList(0);
    }

    @Override
    public Observable<AnswerDetailBean> getAnswerDetail(String id) {
        return getApi().getAnswerDetail(id);
    }

    @Override
    public Observable<RolesBean> getRoles() {
        // Passes the fixed argument 1.
        return getLoginApi().getRoles(1);
    }

    @Override
    public Observable<BaseBean> addAccount(String name, String no, String position,
                                           String pwd, String mobileNumber, String key, String code, String roles, AccountListBean.DataBean byAdmin) {
        // byAdmin decides both the map and the endpoint. With a non-null byAdmin, the map gets uid
        // and skips the credential fields. With null, it gets password, mobileNumber, key and code
        // but no uid.
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("no", no);
        map.put("position", position);
        // For example, editing an existing entry sends name, no, position, uid and roles, five
        // keys, to updateAccount. Creating one sends name, no, position, password, mobileNumber,
        // key, code and roles, eight keys, to addAccount.
        if (byAdmin != null) {
            map.put("uid", byAdmin.getUuid());
        }
        if (byAdmin == null) {
            map.put("password", pwd);
            map.put("mobileNumber", mobileNumber);
            map.put("key", key);
            map.put("code", code);
        }
        map.put("roles", roles);
        Observable<BaseBean> baseBeanObservable;
        // The endpoint test repeats the null check above, so map shape and endpoint always agree.
        if (byAdmin != null) {
            baseBeanObservable =  getLoginApi().updateAccount(map);
        } else {
            baseBeanObservable = getLoginApi().addAccount(map);
        }

        return baseBeanObservable;
    }

    @Override
    public Observable<AccountListBean> getAccountList() {
        return getLoginApi().getAccountList();
    }

    @Override
    public Observable<RolesBean> getAccountRoles(String userId) {
        return getLoginApi().getAccountRoles(userId);
    }

    @Override
    public Observable<BaseBean> deleteAccount(String userId) {
        return getLoginApi().deleteAccount(userId);
    }

    @Override
    public Observable<UpdateAccountBean> updateAccountStatus(String position, int status) {
        // Forwards position and status unchanged.
        return getLoginApi().updateAccountStatus(position,status);
    }

    @Override
    public Observable<AcctDetailBean> getAcctDetailList(String shopId, int type, String date) {
        return getLoginApi().getAcctDetailList(shopId,type,date);
    }

    @Override
    public Observable<IncomeDetailBean> getIncomeDetailList(String shopId, int type, int page) {
        return getLoginApi().getIncomeDetailList(shopId,type,page);
    }

    @Override
    public Observable<IncomeDetailsBean> getIncomeDetail(String shopId, String date, int page, int type) {
        return getLoginApi().getIncomeDetail(shopId,date,page,type);
    }

    @Override
    public Observable<BaseBean> toComment(String shopId,String mobile,String detailedAddress,String name,String orderNumber, String content
            , int starNum, int attitudeNum, List<String> photoList) {
        // starNum is sent as "star" and attitudeNum as "integrity". mobile, detailedAddress and
        // name are not put in the body.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", shopId);
        map.put("orderNo", orderNumber);
        map.put("content", content);
        map.put("star", starNum);
        map.put("integrity", attitudeNum);
        map.put("imgs", photoList);
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        return getLoginApi().toComment(body);
    }

    @Override
    public Observable<BaseBean> toExamine(String shopId, String account, String orderId, int state) {
        // The state argument is sent as "checkState".
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("checkState", state);
        return getLoginApi().toExamine(map);
    }

    @Override
    public Observable<BaseBean> cancelOrder(String shopId, String type, String orderId) {
        // Only orderId is forwarded.
        return getLoginApi().cancelOrder(orderId);
    }

    @Override
    public Observable<RetailSalesBean> getRetailSales(String shopId, String goodsId, String id, String key) {
        return getLoginApi().getRetailSales(key);
    }

    @Override
    public Observable<RetailCommentBean> getRetailComment(String userId, String merchantId,
                                                          String shopId, String goodsId, int pageNumber) {
        // Sends shopId with page parameters only.
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        return getLoginApi().getRetailComment(map);
    }

    @Override
    public Observable<RetailOrderBean> getRetailOrders(String id, String last7Days, String today,
                                                       String yesterday, String startUrl) {
        // A "cmd"-style JSON string sent through getApi. Each argument fills the key listed beside
        // it, whatever its parameter name suggests.
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "getRetailOrders");
        map.put("userId", id);
        map.put("shopId", last7Days);
        map.put("reshopId", today);
        map.put("reId", yesterday);
        map.put("regoodsId", startUrl);
        String json = toJson(map);

        return getApi().getRetailOrders(json);
    }

    @Override
    public Observable<ClassifyBean> getGoodsTypesNew(String typeMethod) {
        return getLoginApi().getGoodsTypesNew(typeMethod);
    }

    @Override
    public Observable<PfgTypeBean> getPlatGoodTypeNew(String typeMethod) {
        return getLoginApi().getPlatGoodTypeNew(typeMethod);
    }

    @Override
    public Observable<unitListBean> getGoodUnitData() {
        // The body consists of the cmd entry alone; the unit list needs no other parameter.
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "getGoodUnitData");
        String json = toJson(map);
        Observable<unitListBean> unitListBeanObservable =
                getApi().getGoodUnitData(json);

        return unitListBeanObservable;
    }


    @Override
    public Observable<ProvinceBean> getProvinceInfo() {
        return getLoginApi().getProvinceInfo();
    }

    @Override
    public Observable<CityBean> getCityInfo(String startUrl) {
        // The single argument is forwarded unchanged as the parent id for the city lookup.
        return getLoginApi().getCityInfo(startUrl);
    }

    @Override
    public Observable<TownBean> getTownInfo(String id) {
        return getLoginApi().getTownInfo(id);
    }

    @Override
    public Observable<BaseBean> upGoodsTypesNew(String provinceName, String townNumber,
                                                int tagsIntType) {
        // Forwards its three arguments positionally to the service.
        return getLoginApi().upGoodsTypesNew(provinceName, townNumber, tagsIntType);
    }

    @Override
    public Observable<BaseBean> updateGoodsTypesNew(String adImgId, String startUrl,
                                                    String dateNow, int endTime) {
        // Forwards its four arguments positionally.
        return getLoginApi().updateGoodsTypesNew(adImgId, startUrl, dateNow, endTime);
    }

    @Override
    public Observable<BaseBean> deleteGoodsTypesNew(String id) {
        return getLoginApi().deleteGoodsTypesNew(id);
    }

    @Override
    public Observable<VersionBean> getVersion() {
        // Always asks for the version with the fixed string "factory".
        return getLoginApi().getVersion("factory");
    }

    @Override
    public Observable<MsgListBean> notifyList(String typeMethod, int pageNumber) {
        // Only paging is sent, with the same fixed pageSize of 10.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        return getLoginApi().notifyList(map);
    }

    @Override
    public Observable<RectokenInfoBean> getRectokenInfo(String userId,String shopId, List<String> rectokenList, int flag) {
        // userId and shopId are each sent only when non-empty. flag is always present.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        if (!TextUtils.isEmpty(shopId)) {
            map.put("shopId", shopId);
        }
        // The token list is included only when ListUtil.isEmpty reports it non-empty. With all
        // optional inputs empty, the body is just {"flag": n}.
        if (!ListUtil.isEmpty(rectokenList)) {
            map.put("rectoken", rectokenList);
        }
        map.put("flag", flag);
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        Observable<RectokenInfoBean> rectokenInfoBeanObservable = getLoginApi().getRectokenInfo(body);

        return rectokenInfoBeanObservable;
    }

    @Override
    public Observable<TimTokenBean> updateUserSig() {
        // Takes no arguments; the login-scoped service is the only input.
        Observable<TimTokenBean> rectokenInfoBeanObservable = getLoginApi().updateUserSig();

        return rectokenInfoBeanObservable;
    }

    @Override
    public Observable<RectokenInfoBean> getRectokenInfoKefu() {
        // Another "cmd"-only JSON string sent through getApi.
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "getRectokenInfoKefu");
        String json = toJson(map);

        return getApi().getRectokenInfoKefu(json);
    }

    @Override
    public Observable<AuthInfo> getAliAuthInfo(String json) {
        // The caller's string is forwarded as is. Unlike the other methods, this one builds no
        // map, so the caller is responsible for the whole payload.
        Observable<AuthInfo> authInfoObservable = getLoginApi().getAliAuthInfo(json);

        return authInfoObservable;
    }

    @Override
    public Observable<AliAuthInfo> getAliAuthInfoCode() {
        Observable<AliAuthInfo> authInfoObservable = getLoginApi().getAliAuthInfoCode();

        return authInfoObservable;
    }

    @Override
    public Observable<BaseBean> notifyData(String typeMethod, String key) {
        // Only key is forwarded.
        return getLoginApi().notifyData(key);
    }

    @Override
    public Observable<BaseBean> notifyReadAll(String typeMethod) {
        return getLoginApi().notifyReadAll();
    }

    @Override
    public Observable<MsgStateBean> notifyNewNum(String userId) {
        return getLoginApi().notifyNewNum();
    }

    @Override
    public Observable<GoodsDetailBean> getGoodsDetails(String shopId, String goodsId, int typeMethod) {
        // typeMethod is sent as "wssubtype", the same key upShopImg uses for adImgType.
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("shopId", shopId);
        map.put("wssubtype", typeMethod);
        return getLoginApi().getGoodsDetails(map);
    }

    @Override
    public Observable<BaseBean> deleteShopImg(String ids) {
        return getLoginApi().deleteShopImg(ids);
    }

    @Override
    public Observable<OrderNumBean> getOrderNum() {
        return getLoginApi().getOrderNum();
    }

    @Override
    public Observable<AreaManagerInfo> getAreaManagerInfo(String openid) {
        // Sends openid together with the fixed value 10.
        return getLoginApi().getAreaManagerInfo(openid,10);
    }

    @Override
    public Observable<TimTokenBean> getUserSig() {
        return getLoginApi().getUserSig();
    }

    @Override
    public Observable<BaseBean> updateAct(String userId, String shopId, int typeInt, WsActBean actBean) {

        // Mirrors addAct key for key and posts to updateAct instead.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("shopId",shopId);
        map.put("type", typeInt);
        map.put("actDes", actBean.getActDes());
        map.put("actFullNum", actBean.getActFullNum());
        map.put("actReduceNum", actBean.getActReduceNum());
        map.put("actEndTime", actBean.getActEndTime());
        map.put("seq", actBean.getSeq());
        map.put("remarks", actBean.getRemarks());
        map.put("actId", actBean.getActId());
        map.put("actState", actBean.getActState());
        map.put("actStartTime", actBean.getActStartTime());
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        Observable<BaseBean> baseBeanObservable =
                getLoginApi().updateAct(body);

        return baseBeanObservable;
    }

    @Override
    public Observable<shopImgsBean> getShopImgs(String typeMethod) {

        return getLoginApi().getShopImgs(typeMethod);
    }

    @Override
    public Observable<UserInfoBean> getUserInfo() {

        return getLoginApi().getUserInfo();
    }

    /**
     * Every JSON body and cmd string in this class passes through here. A change to GsonUtils's
     * configuration therefore reshapes all of them at once.
     */
    private String toJson(Map<String, Object> map) {
        String json = GsonUtils.toJson(map);
        return json;
    }

    /**
     * Uses RetrofitManager.create. phoneMSCode, uploadPluralImg, delGood, updShopLogo,
     * forgetMPassword's type 0 path and the other cmd-string requests go through this service.
     */
    private static ApiService getApi() {
        ApiService apiService = RetrofitManager.getInstance().create(ApiService.class);
        return apiService;
    }

    /**
     * Uses RetrofitManager.createNoToken; merlogin and setUserInfo call it.
     */
    private static ApiService getNoTokenApi() {
        ApiService apiService = RetrofitManager.getInstance().createNoToken(ApiService.class);
        return apiService;
    }

    /**
     * Builds a LocationApiService through RetrofitManager.createLocation, a separate interface
     * from ApiService.
     */
    private static LocationApiService getLocationApi() {
        LocationApiService apiService = RetrofitManager.getInstance().createLocation(LocationApiService.class);
        return apiService;
    }

    /**
     * Uses RetrofitManager.createLogin, which most methods in this class call. The lookup runs on
     * each call instead of being cached in a field.
     */
    private static ApiService getLoginApi() {
        ApiService apiService = RetrofitManager.getInstance().createLogin(ApiService.class);
        return apiService;
    }
}
