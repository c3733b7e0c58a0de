/*
 * Declares the Retrofit endpoints the app calls. Each method binds one HTTP verb and relative path
 * to a result type: an RxJava Observable, or for token refresh a Call, that yields the response
 * converted into the named bean. Arguments become URL query parameters, URL path segments or a
 * request body the caller builds. Relative paths resolve against the base URL the Retrofit
 * instance was built with. Several methods share a path and differ only in name, verb or declared
 * response type.
 */
package com.lt.wujishou.net.api;

import com.lt.wujishou.bean.AccountListBean;
import com.lt.wujishou.bean.AliAuthInfo;
import com.lt.wujishou.bean.ApplicationBean;
import com.lt.wujishou.bean.ApplyShopWhdBean;
import com.lt.wujishou.bean.AuthInfo;
import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.bean.ExpressInfoBean;
import com.lt.wujishou.bean.FinancialStatisticsBean;
import com.lt.wujishou.bean.GetBindAccountListBean;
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
import com.lt.wujishou.bean.TimTokenBean;
import com.lt.wujishou.bean.UpdateAccountBean;
import com.lt.wujishou.bean.VersionBean;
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
import com.lt.wujishou.bean.bean.RefreshTokenBean;
import com.lt.wujishou.bean.bean.ShippingAreaBean;
import com.lt.wujishou.bean.bean.ShippingListBean;
import com.lt.wujishou.bean.bean.ShopDetailsBean;
import com.lt.wujishou.bean.bean.ShopImgBean;
import com.lt.wujishou.bean.bean.ShopInfoBean;
import com.lt.wujishou.bean.bean.ShopTypeBean;
import com.lt.wujishou.bean.bean.TownBean;
import com.lt.wujishou.bean.bean.UploadGoodsImageListBean;
import com.lt.wujishou.bean.bean.UploadImgListBean;
import com.lt.wujishou.bean.bean.UserInfoBean;
import com.lt.wujishou.bean.bean.shopImgsBean;
import com.lt.wujishou.bean.unitListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {
    @POST("api-n/notification-anon/codes")
    Observable<BaseMapBean> phoneMSCode(@Query("phone") String phone,@Query("shopType") String shopType);

    @POST("api-u/users-anon/store/register")
    Observable<BaseMapBean> setUserInfo(@Query("loginName") String loginName, @Query("smsCode") String smsCode,
                                        @Query("password") String password, @Query("tpassword") String tpassword,
                                        @Query("unicode") String unicode, @Query("key") String key,
                                        @Query("shopType") String shopType);

    @PUT("api-u/users-anon/forget/password")
    Observable<BaseBean> forgetMPassword(@QueryMap Map<String, Object> map);

    @DELETE("api-u/users/close")
    Observable<BaseBean> closeAccount(@Query("userId") String userId, @Query("type") int type);

    /**
     * This path has no api- prefix, so it resolves directly under the base URL, as does
     * sys/refresh_token below.
     */
    @POST("store/login")
    Observable<LoginBean> merlogin(@Query("username") String name, @Query("password") String password, @Query("shopType") String shopType);

    @POST("sys/refresh_token")
    Call<RefreshTokenBean> refreshToken(@Query("refresh_token") String refreshToken);

    @POST("api-f/store/image/logo")
    Observable<UploadImgListBean> uploadLogoImg(@Body RequestBody info);

    @GET("api-b/shop/type/list")
    Observable<ShopTypeBean> shopTypeList();

    @GET("api-b/address/province")
    Observable<ProvinceBean> getProvinceInfo();

    @GET("api-b/address/city")
    Observable<CityBean> getCityInfo(@Query("provCode") String provCode);

    @GET("api-b/address/town")
    Observable<TownBean> getTownInfo(@Query("cityCode") String cityCode);


    @POST("api-f/store/image")
    Observable<UploadImgListBean> uploadStoreImg(@Body RequestBody info);

    @POST("api-b/shop/factory/add")
    Observable<ApplicationBean> sApplication(@Query("userUuid") String uuid, @Query("realName") String realName,
                                             @Query("idCardNum") String idcardNum, @Query("telephone") String userPhone, @Query("smsCode") String msCode,
                                             @Query("shopName") String shopName, @Query("shopPhone") String shopPhone, @Query("shopTypeId") String shopTypeId,
                                             @Query("detailedAddr") String detailedAddr, @Query("creditCode") String creditCode,
                                             @Query("supInfo") String supInfo, @Query("townId") String townId,
                                             @Query("shoplogo") String logoUrl, @Query("busiLicImg") List<String> lience, @Query("shopImgs") List<String> shopImgs
            , @Query("key") String key);


    @GET("api-u/users-anon/towncode/area/info")
    Observable<AreaManagerInfo> getAreaManagerInfo(@Query("code") String code, @Query("shopType") int shopType);

    @GET("api-gr/goodstype/{shopId}")
    Observable<ClassifyBean> getGoodsTypesNew(@Path("shopId") String shopId);

    @POST("api-gs/goodstype")
    Observable<BaseBean> upGoodsTypesNew(@Query("shopid") String shopId, @Query("name") String name,
                                         @Query("seq") int seq);

    @GET("api-gr/classify/{parentId}")
    Observable<PfgTypeBean> getPlatGoodTypeNew(@Path("parentId") String parentId);


    @POST("Merservice")
    Observable<unitListBean> getGoodUnitData(@Query("json") String info);

    @GET("api-gr/goods/shop/list")
    Observable<GoodsListDataBean> getGoodsListData(@Query("shopId") String shopId, @Query("type") String tyep,
                                                   @Query("state") int state, @Query("searchKey") String search,
                                                   @Query("pageNumber") int pageNum,
                                                   @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api-f/goods/image")
    Observable<UploadGoodsImageListBean> uploadGoodsImg(@Query("shopId") String shopId, @Field("file") List<String> list);


    @GET("api-gr/goods/info")
    Observable<GoodsDetailBean> getGoodsDetails(@QueryMap Map<String, Object> params);


    @PUT("api-gs/goodstype/update")
    Observable<BaseBean> updateGoodsTypesNew(@Query("id") String id, @Query("shopid") String shopId,
                                             @Query("name") String name,
                                             @Query("seq") int seq);

    @DELETE("api-gs/goodstype/{id}")
    Observable<BaseBean> deleteGoodsTypesNew(@Path("id") String id);


    @Headers({"Content-Type:application/json"})
    @POST("api-gs/goods/consignment")
    Observable<BaseBean> editConsignmentGoods(@Body RequestBody info);

    @PUT("api-gs/goods/consignment/act")
    Observable<BaseBean> actSettings(@Body RequestBody info);


    @Headers({"Content-Type:application/json"})
    @POST("api-b/feedBack")
    Observable<BaseBean> feedbackInfo(@Body RequestBody info);

    @GET("api-b/question/user/list")
    Observable<AnswerBean> getAnswerList(@Query("source") int source);

    @GET("api-b/question/user/info")
    Observable<AnswerDetailBean> getAnswerDetail(@Query("questionId") String questionId);

    @POST("api-gs/audit")
    Observable<BaseBean> lowframeGood(@QueryMap Map<String, Object> params);


    @GET("api-b/shop/info")
    Observable<ShopInfoBean> getShopInfo(@Query("id") String id);

    @PUT("api-b/shop/factory/update")
    Observable<BaseBean> updShop(@QueryMap Map<String, Object> map);

    @GET("api-gr/oki/data")
    Observable<HomePageDataBean> homePageData(@Query("shopId") String shopId);


    @GET("api-u/users/info")
    Observable<UserInfoBean> getUserInfo();

    @GET("api-b/version/user")
    Observable<VersionBean> getVersion(@Query("type") String type);

    @POST("Merservice")
    Observable<BaseBean> tPassword(@Query("json") String json);

    @PUT("api-u/users-anon/transaction")
    Observable<BaseBean> tPassword(@QueryMap Map<String, Object> map);

    @GET("api-gr/order/ship/area")
    Observable<ShippingAreaBean> shippingArea(@QueryMap Map<String, Object> map);

    @GET("api-gr/order/checklist")
    Observable<ShippingListBean> shippingList(@QueryMap Map<String, Object> map);

    @GET("api-gr/order/ship/list")
    Observable<ShipmentsBean> getShippedList(@QueryMap Map<String, Object> map);

    @Headers({"Content-Type:application/json"})
    @POST("api-gs/ship")
    Observable<BaseBean> upDdelivery(@Body RequestBody info);

    @POST("Merservice")
    Observable<BaseBean> getBase(@Query("json") String json);

    @GET("api-gr/order/factory/group/num")
    Observable<OrderNumBean> getOrderNum();

    @GET("api-gr/order/factory/list")
    Observable<OrderListBean> getOrderList(@QueryMap Map<String, Object> params);

    @POST("api-gs/order/cancel")
    Observable<BaseBean> cancelOrder(@Query("orderNo") String orderNo);

    @GET("api-gr/order/factory/info")
    Observable<OrderDetailBean> getOrderDetail(@Query("orderNo") String orderNo);

    @GET("api-b/shop/details")
    Observable<ShopDetailsBean> getShopDetails();

    @PUT("api-u/token")
    Observable<TimTokenBean> getUserSig();

    @GET("api-u/token")
    Observable<TimTokenBean> updateUserSig();

    @GET("api-gr/ad/shop/list")
    Observable<ShopImgBean> getShopImg(@QueryMap Map<String, Object> map);

    @PUT("api-gs/ad")
    Observable<BaseBean> updateShopImg(@Body RequestBody info);

    @POST("api-gs/ad")
    Observable<BaseBean> upShopImg(@Body RequestBody info);

    @DELETE("api-gs/ad/{adId}")
    Observable<BaseBean> deleteShopImg(@Path("adId") String adId);

    @GET("api-b/shop/img")
    Observable<shopImgsBean> getShopImgs(@Query("shopId") String shopId);

    @GET("api-gs/bind/appUserInfoCode")
    Observable<AliAuthInfo> getAliAuthInfoCode();

    @GET("api-gs/bind/appUserInfo")
    Observable<AuthInfo> getAliAuthInfo(@Query("app_auth_code") String app_auth_code);

    @POST("api-gs/bind/add")
    Observable<BaseBean> upBindAccount(@Body RequestBody map, @Query("shopId") String shopId
            , @Query("smsCode") String msg, @Query("key") String key, @Query("password") String password,
                                       @Query("shopType") int shopType);

    @GET("api-gr/bank/list")
    Observable<GetBindAccountListBean> getBindAccountList(@Query("acctype") int acctype);

    @DELETE("api-gs/bind/del")
    Observable<BaseBean> toUntiedAccounts(@QueryMap Map<String, Object> map);


    @POST("api-gs/order/up/refund")
    Observable<BaseBean> updRefund(@QueryMap Map<String, Object> info);

    @POST("Merservice")
    Observable<RectokenInfoBean> getRectokenInfoKefu(@Query("json") String info);


    @Headers({"Content-Type:application/json"})
    @POST("api-u/token/list")
    Observable<RectokenInfoBean> getRectokenInfo(@Body RequestBody info);

    @GET("api-u/store/roles")
    Observable<RolesBean> getRoles(@Query("params") int params);

    @PUT("api-gs/factory/audit/order")
    Observable<BaseBean> toExamine(@QueryMap Map<String, Object> map);

    @Headers({"Content-Type:application/json"})
    @PUT("api-gs/activities/update")
    Observable<BaseBean> updateAct(@Body RequestBody info);

    @Headers({"Content-Type:application/json"})
    @POST("api-gs/activities/add")
    Observable<BaseBean> addAct(@Body RequestBody info);

    @GET("api-gr/activities/shop/list")
    Observable<FullActListBean> getActList(@Query("shopId") String shopId, @Query("type") int type, @Query("state") int state,
                                           @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    @DELETE("api-gs/activities/del")
    Observable<BaseBean> delAct(@Query("shopId") String shopId, @Query("actId") String opId);

    @Headers({"Content-Type:application/json"})
    @PUT("api-gs/goods/sku")
    Observable<BaseBean> updateFullGiveGoodsSku(@Body RequestBody info);

    /**
     * 更新满减商品信息
     *
     * @param info info
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @PUT("api-gs/goods/sku")
    Observable<BaseBean> updateFullReduceGoodsSku(@Body RequestBody info);

    @Headers({"Content-Type:application/json"})
    @PUT("api-gs/goods/sku")
    Observable<BaseBean> updateAgtGoodsSku(@Body RequestBody info);

    @Headers({"Content-Type:application/json"})
    @PUT("api-gs/goods/group")
    Observable<BaseBean> updateGroupGoods(@Body RequestBody info);

    @Headers({"Content-Type:application/json"})
    @PUT("api-gs/goods/consignment")
    Observable<BaseBean> updateConsignmentGoods(@Body RequestBody info);

    @Headers({"Content-Type:application/json"})
    @PUT("api-gs/goods/delivery")
    Observable<BaseBean> updateDeliveryGoods(@Body RequestBody info);

    @Headers({"Content-Type:application/json"})
    @PUT("api-gs/goods/limited")
    Observable<BaseBean> updateLimitedGoods(@Body RequestBody info);

    @Headers({"Content-Type:application/json"})
    @PUT("api-gs/goods/reduction")
    Observable<BaseBean> updateReductionGoods(@Body RequestBody info);

    @Headers({"Content-Type:application/json"})
    @PUT("api-gs/goods/sku")
    Observable<BaseBean> updateGroupGoodsSku(@Body RequestBody info);

    @Headers({"Content-Type:application/json"})
    @PUT("api-gs/goods/sku")
    Observable<BaseBean> updateTourGoodsSku(@Body RequestBody info);

    @Headers({"Content-Type:application/json"})
    @PUT("api-gs/goods/tour")
    Observable<BaseBean> updateTourGoods(@Body RequestBody info);

    @Headers({"Content-Type:application/json"})
    @POST("api-gs/goods/group")
    Observable<BaseBean> editGroupGoods(@Body RequestBody info);

    @Headers({"Content-Type:application/json"})
    @POST("api-gs/goods/delivery")
    Observable<BaseBean> editDeliveryGoods(@Body RequestBody info);

    @Headers({"Content-Type:application/json"})
    @POST("api-gs/goods/reduction")
    Observable<BaseBean> editReductionGoods(@Body RequestBody info);

    @Headers({"Content-Type:application/json"})
    @POST("api-gs/goods/tour")
    Observable<BaseBean> editTourGoods(@Body RequestBody info);

    @Headers({"Content-Type:application/json"})
    @POST("api-gs/goods/limited")
    Observable<BaseBean> editLimitedGoods(@Body RequestBody info);

    @Headers({"Content-Type:application/json"})
    @POST("api-gs/goods/wholesale")
    Observable<BaseBean> editWholesaleGoods(@Body RequestBody info);

    @Headers({"Content-Type:application/json"})
    @PUT("api-gs/goods/sku")
    Observable<BaseBean> updateWholesaleGoodsSku(@Body RequestBody info);

    @Headers({"Content-Type:application/json"})
    @PUT("api-gs/goods/wholesale")
    Observable<BaseBean> updateWholesaleGoods(@Body RequestBody info);

    @Headers({"Content-Type:application/json"})
    @PUT("api-gs/goods/carry")
    Observable<BaseBean> continueSellOff(@Body RequestBody info);

    @Headers({"Content-Type:application/json"})
    @PUT("api-gs/goods/sku")
    Observable<BaseBean> updatelimitGoodsSku(@Body RequestBody info);

    @Headers({"Content-Type:application/json"})
    @POST("api-gs/operate/reflect/application")
    Observable<ApplyShopWhdBean> applyShopWhd(@Body RequestBody info);

    @Headers({"Content-Type:application/json"})
    @POST("api-gr/operate/reflect/list")
    Observable<ShopWhdListBean> shopWhdList(@Body RequestBody info);

    @GET("api-b/message/user/message/list")
    Observable<MsgListBean> notifyList(@QueryMap Map<String, Object> map);

    @GET("api-b/message/info")
    Observable<BaseBean> notifyData(@Query("id") String id);

    @GET("api-b/message/user/read/count")
    Observable<MsgStateBean> notifyNewNum();

    @GET("api-b/message/all/read")
    Observable<BaseBean> notifyReadAll();

    @GET("api-gr/order/goodsstat")
    Observable<GoodsStatisticsBean> goodsStat(@QueryMap Map<String, Object> map);

    /**
     * 获取转老板交易明细数据
     *
     * @param shopId
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("api-gr/oki/details")
    Observable<IncomeDetailBean> getIncomeDetailList(@Query("shopId") String shopId, @Query("pageNumber") int pageNumber
            , @Query("pageSize") int pageSize);

    /**
     * 获取老板的收支明细数据
     *
     * @param shopId
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("api-gr/oki/detail")
    Observable<IncomeDetailsBean> getIncomeDetail(@Query("time") String time, @Query("shopId") String shopId
            , @Query("pageNumber") int pageNumber
            , @Query("pageSize") int pageSize);

    @GET("api-gr/area/shop/logistics")
    Observable<ExpressInfoBean> getExpressInfo(@Query("orderno") String orderno);

    @GET("api-gr/oki/revenue")
    Observable<AcctDetailBean> getAcctDetailList(@Query("shopId") String shopId, @Query("type") int type
            , @Query("time") String cycle);

    @GET("api-gr/order/finance")
    Observable<FinancialStatisticsBean> acctDetailList(@QueryMap Map<String, Object> map);

    @GET("api-gr/order/stat")
    Observable<OrderStatBean> orderStat(@Query("month") String month);

    @POST("Merservice")
    Observable<BaseBean> checkPhoneCode(@Query("json")String info);


    @GET("api-u/account/roles")
    Observable<RolesBean> getAccountRoles(@Query("uid") String uid);

    @GET("api-gr/order/csg/retail/info")
    Observable<RetailSalesBean> getRetailSales(@Query("orderNo") String orderNo);

    @POST("api-u/account/add")
    Observable<BaseBean> addAccount(@QueryMap Map<String, Object> map);

    @PUT("api-u/account/update")
    Observable<BaseBean> updateAccount(@QueryMap Map<String, Object> map);

    @DELETE("api-u/account/del")
    Observable<BaseBean> deleteAccount(@Query("uid") String uid);

    @GET("api-u/account/list")
    Observable<AccountListBean> getAccountList();

    @PUT("api-u/update/status")
    Observable<UpdateAccountBean> updateAccountStatus(@Query("uuid") String uuid, @Query("status") int status);

    @POST("api-rs/retail/order/up/refund")
    Observable<BaseBean> updRefundRetail(@QueryMap Map<String, Object> map);

    @Headers({"Content-Type:application/json"})
    @POST("api-gs/goodscmt/csg")
    Observable<BaseBean> toComment(@Body RequestBody info);

    @GET("api-re/order/factory/csg/list")
    Observable<OrderSellOffListBean> getSellOffOrderList(@QueryMap Map<String, Object> params);

    @GET("api-gr/order/csg/retail/cmt")
    Observable<RetailCommentBean> getRetailComment(@QueryMap Map<String, Object> info);

    @POST("Merservice")
    Observable<RetailOrderBean> getRetailOrders(@Query("json") String type);

    @POST("Merservice")
    Observable<com.lt.wujishou.bean.UploadImgListBean> uploadPluralImg(@Body RequestBody body);

    @POST("Merservice")
    Observable<BaseBean> delGood(@Query("json") String carId);

    @POST("Merservice")
    Observable<BaseBean> getBaseBean(@Query("json") String orderNo);

    @GET("api-re/order/factory/info")
    Observable<OrderDetailRetailBean> getSellOffOrderDetail(@Query("orderNo") String orderNo);

    @POST("Merservice")
    Observable<BaseBean> updShopLogo(@Query("json") String id);

}
