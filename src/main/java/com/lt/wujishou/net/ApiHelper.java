/*
 * Declares the app's server operations as methods that each return an RxJava Observable typed to a
 * response bean, so a caller subscribes for the reply instead of getting a value back directly.
 * Deletes, edits and status changes mostly return the shared BaseBean, while lookups return their
 * own bean types. In the goods section, getGoodsDetails yields a GoodsDetailBean, and its nested
 * SKU type is the SKU list type taken by all seven edit*Goods methods. Uploads take java.io.File
 * objects; the other methods take ids, paging numbers and text fields.
 */
package com.lt.wujishou.net;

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
import com.lt.wujishou.bean.bean.UploadImgListBean;
import com.lt.wujishou.bean.bean.UserInfoBean;
import com.lt.wujishou.bean.bean.shopImgsBean;
import com.lt.wujishou.bean.unitListBean;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface ApiHelper {

    /**
     * Returns the map-shaped BaseMapBean, the same type setUserInfo returns, not the plain
     * BaseBean used by most write calls.
     */
    Observable<BaseMapBean> phoneMSCode(String phone);

    Observable<BaseBean> forgetMPassword(String newPassword, String config, String phone, String code,String accountId,int type);

    /**
     * 注销账户：userId 为本人的用户 id，type 随请求带给后台
     */
    Observable<BaseBean> closeAccount(String userId, int type);

    /**
     * Reading and updating shop info are both keyed by the same token and shopId pair; updShop
     * sends only the store name, service phone and address.
     */
    Observable<ShopInfoBean> getShopInfo(String token, String shopId);
    Observable<BaseBean> updShop(String token, String shopId, String storeName, String kefuMobile, String address);

    /**
     * getProvinceInfo takes no argument, while getCityInfo and getTownInfo each take an id from
     * the level above, so the three lookups can be chained from province down to town.
     */
    Observable<TownBean> getTownInfo(String districtIds);
    Observable<CityBean> getCityInfo(String provinceId);
    Observable<ProvinceBean> getProvinceInfo();

    /**
     * The two getOrderList overloads differ only by the trailing goodsId. getOrder replaces the
     * page number with a keyword and has no paging parameter.
     */
    Observable<OrderListBean> getOrderList(String token, String storeCode, String orderType, int type, int page);
    Observable<OrderListBean> getOrderList(String token, String storeCode, String orderType, int type, int page, String goodsId);
    Observable<OrderListBean> getOrder(String token, String storeCode, String orderType, int type, String keyword);
    Observable<OrderSellOffListBean> getSellOffOrderList(String token, String storeCode, String shopId, int orderStatus, int page);

    Observable<OrderDetailBean> getOrderDetail(String token, String orderCode, String shopCode,String shopId);
    Observable<OrderDetailRetailBean> getSellOffOrderDetail(String token, String storeCode, String orderCode, String shopId);

    /**
     * The account status and auditStatus are passed as plain ints, and the accepted values are
     * decided by the server.
     */
    Observable<UpdateAccountBean> updateAccountStatus(String accountId,int status);
    Observable<BaseBean> toExamine(String shopId, String flowId,String remark,int auditStatus);
    Observable<MsgStateBean> notifyNewNum(String logout);
    /**
     * cancelOrder and continueSellOff have the same parameters, and orderStatus goes as a string,
     * so only the method chosen tells the two actions apart.
     */
    Observable<BaseBean> cancelOrder(String orderNumber,String orderStatus,String logout);
    Observable<BaseBean> continueSellOff(String orderNumber,String orderStatus,String logout);
    Observable<ExpressInfoBean> getExpressInfo(String logout, String code, String partnerId, String expressNo);
    Observable<ShopImgBean> getShopImg(String logout);
    /**
     * An image record carries its origin URL, pixel width and height, a sort position and a type.
     * Deletion at deleteShopImg needs only the uploadId.
     */
    Observable<BaseBean> upShopImg(String logout,String shopId,String uploadId,String originUrl,int type,int sort,String remark,int originWidth,int originHeight);//修改图片
    Observable<BaseBean> deleteShopImg(String uploadId);
    Observable<RetailSalesBean> getRetailSales(String token, String shopId, String startTime, String endTime);
    Observable<OrderStatBean> orderStat(String token, String date, String type);
    Observable<GoodsStatisticsBean> goodsStat(String token, String startTime, String endTime, int type);
    Observable<BaseBean> notifyReadAll(String logout);
    Observable<MsgListBean> notifyList(String logout, int status);
    Observable<BaseBean> delAct(String logout,String shopId, String id, int receptid);
    Observable<AnswerDetailBean> getAnswerDetail(String logout);
    Observable<AnswerBean> getAnswerList();
    Observable<AreaManagerInfo> getAreaManagerInfo(String logout);//获取区域经理信息
    Observable<OrderNumBean> getOrderNum();
    Observable<BaseMapBean> setUserInfo(String logout, String userId, String avatar, String account, String remark);//修改个人信息
    /**
     * Despite the similar names, getAcctDetailList returns AcctDetailBean and is filtered by one
     * date, while acctDetailList returns FinancialStatisticsBean with a start and end time, type,
     * keyword and shopId.
     */
    Observable<AcctDetailBean> getAcctDetailList(String logout, int page, String date);//获取账户明细
    Observable<FinancialStatisticsBean> acctDetailList(String logout, String shopId, String startTime, String endTime, String type, String keyword, int page);
    Observable<UserInfoBean> getUserInfo();
    Observable<ShopTypeBean> shopTypeList();
    /**
     * The two single-file uploads return com.lt.wujishou.bean.bean.UploadImgListBean, while
     * uploadPluralImg returns the separate com.lt.wujishou.bean.UploadImgListBean class, so their
     * results are not interchangeable.
     */
    Observable<UploadImgListBean> uploadStoreImg(File files);
    Observable<UploadImgListBean> uploadLogoImg(File files);
    Observable<com.lt.wujishou.bean.UploadImgListBean> uploadPluralImg(List<File> files);
    /**
     * Licence and identity images are passed here as lists of strings, not as File objects like
     * the upload methods take.
     */
    Observable<ApplicationBean> sApplication(String logout, String name, String tyhzs, String type, String area, String address, String realName, String applyMobile,
                                             String tel, String remark, List<String> licenseImg, List<String> identityImg, String bankAccount,
                                             String bankAddress, String bankCardNo, String idNumber);
    Observable<LoginBean> merlogin(String phone, String password);

    Observable<RetailOrderBean> getRetailOrders(String logout, String orderNo, String outTradeNo, String transactionId, String orderStatus);

    /**
     * The trailing unnamed int i is sent as given, and the comment list is addressed by goods SKU
     * id and order number together.
     */
    Observable<RetailCommentBean> getRetailComment(String logout, String token1, String goodsSkuId, String orderNo, int i);
    /**
     * Images go as a list of strings, and isAnonymous and type are ints passed through unchanged.
     */
    Observable<BaseBean> toComment(String token1, String orderNo, String goodsSkuId, String realName, String content,
                                   String grade, int isAnonymous, int type, List<String> imglist);
    Observable<BaseBean> feedbackInfo(String logout, String title, String content, String contact, List<String> imglist);
    /**
     * updRefund and updRefundRetail have identical parameter lists, so the caller picks the order
     * line by method, not by arguments. op is an int passed to the server as given.
     */
    Observable<BaseBean> updRefund(String logout, String shopId, String orderNo, int op, String approvalRemark);//领货线退货退款
    Observable<BaseBean> updRefundRetail(String logout, String shopId, String orderNo, int op, String approvalRemark);//零售零售线退货退款

    //商品部分
    Observable<ClassifyBean> getGoodsTypesNew(String logout);
    Observable<PfgTypeBean> getPlatGoodTypeNew(String logout);
    Observable<unitListBean> getGoodUnitData();
    /**
     * Shop categories are created from a first- and second-level name plus codeOne, adopted from a
     * platform code with upGoodsTypesNew, and removed by id alone.
     */
    Observable<BaseBean> updateGoodsTypesNew(String logout, String categoryOneName, String categoryTwoName, int codeOne);
    Observable<BaseBean> upGoodsTypesNew(String logout, String platCode, int type);
    Observable<BaseBean> deleteGoodsTypesNew(String id);
    /**
     * shipmentKind picks which kind of goods the details describe, and the same int is passed
     * again to the matching edit*Goods method.
     */
    Observable<GoodsDetailBean> getGoodsDetails(String logout, String goodsId, int shipmentKind);
    /**
     * Among the edit methods, only consignment takes a GactBean; wholesale takes a WsBean, limited
     * an ActBean and group a GoBean, while delivery, tour and reduction take no activity bean.
     */
    Observable<BaseBean> editConsignmentGoods(String logout, String goodsId, int shipmentKind, String productData
            , String productName, String brief, String code, String intro, String intro_s, List<String> tags, String brand, String weight,
                                              GactBean gact, List<GoodsDetailBean.DataBean.GoodSkuListBean> goodSkuList,
                                              List<String> goodImgList, int isMarketable, String priceConsign, String storeCount,
                                              String length, String width, String height, String goodsUnit, String shippingFee,
                                              String goodPrice1, String goodPrice2);
    /**
     * Delivery goods carry the full shipping origin: province, city, district ids, address,
     * cash-on-delivery flag and latitude/longitude, all as strings, plus cardType and csize.
     */
    Observable<BaseBean> editDeliveryGoods(String logout, String goodsId, int shipmentKind, String productData,
                                           String productName, String brief, String code, String intro, String intro_s, List<String> tags, String brand,String skuGroupNo,
                                           String weight, String length, String width, List<GoodsDetailBean.DataBean.GoodSkuListBean> goodSkuList,
                                           List<String> goodImgList, String shippingFee,int isMarketable, String deliveryProvince,String deliveryCity,String deliveryDistrictIds,
                                           String deliveryAddress, String deliveryIsCod, String deliveryLatitude, String deliveryLongitude, String cardType, String csize);
    /**
     * Wholesale goods carry the same delivery origin fields as editDeliveryGoods but no cardType
     * or csize.
     */
    Observable<BaseBean> editWholesaleGoods(String logout, String goodsId, int shipmentKind, String productData,
                                            String productName, String brief, String code, String intro, String intro_s, List<String> tags, String brand,
                                            WsBean ws, List<GoodsDetailBean.DataBean.GoodSkuListBean> goodSkuList,
                                            List<String> goodImgList, int isMarketable, String shippingFee,
                                            String deliveryProvince,String deliveryCity,String deliveryDistrictIds,
                                            String deliveryAddress, String deliveryIsCod, String deliveryLatitude, String deliveryLongitude, String weight);
    /**
     * Limited goods take three price strings (goodPrice1 to goodPrice3) and have no
     * delivery-origin fields, like consignment goods, which take two.
     */
    Observable<BaseBean> editLimitedGoods(String logout, String goodsId, int shipmentKind, String productData,
                                          String productName, String brief, String code, String intro, String intro_s, List<String> tags, String brand,
                                          String weight, String length, List<GoodsDetailBean.DataBean.GoodSkuListBean> goodSkuList,
                                          List<String> goodImgList, ActBean act, int isMarketable, String priceConsign, String storeCount,
                                          String width, String height, String goodsUnit, String shippingFee,
                                          String goodPrice1, String goodPrice2, String goodPrice3);
    /**
     * Tour goods add groupNum and a trailing provinceId after the delivery fields, and, unlike
     * delivery and group goods, have no cash-on-delivery flag.
     */
    Observable<BaseBean> editTourpGoods(String logout, String goodsId, int shipmentKind, String productData, String productName, String brief, String code, String intro, String intro_s, List<String> tags, String brand, String groupNum, String weight, List<GoodsDetailBean.DataBean.GoodSkuListBean> goodSkuList, List<String> goodImgList,int isMarketable, String shippingFee,
                                        String deliveryProvince,String deliveryCity,String deliveryDistrictIds,
                                        String deliveryAddress, String deliveryLatitude, String deliveryLongitude
            , String cardType, String csize,String provinceId);
    Observable<BaseBean> editGroupGoods(String logout, String goodsId, int shipmentKind, String productData, String productName, String brief, String code, String intro, String intro_s, List<String> tags, String brand, String weight, String shippingFee, List<GoodsDetailBean.DataBean.GoodSkuListBean> goodSkuList, List<String> goodImgList, GoBean gact,String groupNum, int isMarketable,
                                        String deliveryProvince,String deliveryCity,String deliveryDistrictIds,
                                        String deliveryAddress,String deliveryIsCod, String deliveryLatitude, String deliveryLongitude
            , String cardType, String csize);
    /**
     * The first parameter here is named token, not logout. The unnamed int i sits after
     * shippingFee, where the other edit methods take isMarketable. The delivery origin is reduced
     * to province, city and address, with no district ids or coordinates.
     */
    Observable<BaseBean> editReductionGoods(String token, String goodsId, int shipmentKind, String productData, String productName, String brief, String st, String app_brief, String intro_s, List<String> tags, String brand, String skuGroupNo, String weight, String length, List<GoodsDetailBean.DataBean.GoodSkuListBean> goodSkuList, List<String> strings, String shippingFee, int i, String frequency, String configValue, String marketPrice, String purchaseNum, String saleTime, String priceJian, String deliveryProvince, String deliveryCity, String deliveryAddress);
    /**
     * Per-SKU limits go as a list of SkuLimitBean under one activity code, title and remark.
     */
    Observable<BaseBean> actSettings(String logout, String shopId, String code, String title, String remark, List<SkuLimitBean> data);
    Observable<shopImgsBean> getShopImgs(String shopId);
    Observable<VersionBean> getVersion();
    Observable<AccountListBean> getAccountList();
    /**
     * Besides the field values, the call also takes the AccountListBean.DataBean entry being
     * edited.
     */
    Observable<BaseBean> addAccount(String shopId, String username, String password, String roleCode, String belongTradeCode, String realName, String phoneNumber, String remarks, AccountListBean.DataBean currentEditBean);
    Observable<BaseBean> deleteAccount(String accountId);
    Observable<RolesBean> getRoles();
    /**
     * Unbinding sends account, name, bank address, mobile and password, while binding also needs
     * type, bank name, card number, id number and an SMS code.
     */
    Observable<BaseBean> toUntiedAccounts(String shopId, String belongTradeCode,String account,String realName,String bankAddress,String mobile,String password);
    Observable<BaseBean> upBindAccount(String shopId, String belongTradeCode, String account, String realName, int type, String bankName, String bankAddress,
                                       String bankCardNo, String idNumber, String mobile, String code, String password);
    Observable<GetBindAccountListBean> getBindAccountList(String logout, int i, String shopId);//获取绑定账户列表
    Observable<RolesBean> getAccountRoles(String userName);
    Observable<BaseBean> updShopLogo(String logout,String storeCod ,String path);//修改logo
    /**
     * Note the bean types: getIncomeDetail returns IncomeDetailsBean (plural) and pages by
     * startTime and type, while getIncomeDetailList returns IncomeDetailBean and pages by type
     * only.
     */
    Observable<IncomeDetailsBean> getIncomeDetail(String logout,String startTime,int type, int page);
    Observable<GoodsListDataBean> getGoodsListData(String logout, String id, int type, String code, int classCode, int page);
    /**
     * Paging uses both a limit (page size) and a page number, unlike the other list calls, which
     * take only page.
     */
    Observable<FullActListBean> getActList(String storeCode, int actType, int actStatus, int limit, int page);//活动list
    /**
     * addAct and updateAct have identical parameters, and the WsActBean carries the activity
     * content in both.
     */
    Observable<BaseBean> addAct(String logout, String shopId, int type, WsActBean actBean);//满赠活动
    Observable<BaseBean> updateAct(String logout, String shopId, int type, WsActBean actBean);//满赠活动
    Observable<BaseBean> lowframeGood(String goodsId, int i);
    Observable<ShopDetailsBean> getShopDetails();
    Observable<AuthInfo> getAliAuthInfo(String aliCode);
    Observable<AliAuthInfo> getAliAuthInfoCode();
    /**
     * vToken is a list of strings, and type selects the verification kind on the server side.
     */
    Observable<RectokenInfoBean> getRectokenInfo(String faceId, String certNo, List<String> vToken, int type);
    Observable<RectokenInfoBean> getRectokenInfoKefu();
    /**
     * Both shopId and shopId1 are sent, and licenseImg is a single string here, not a list.
     */
    Observable<ApplyShopWhdBean> applyShopWhd(String shopId, String name, String tradeType, String telNumber, int type, String address, String contact, String remark, String licenseImg, String shopId1);
    Observable<BaseBean> delGood(String shopId,String id);//删除商品
    Observable<ShopWhdListBean> shopWhdList(String shopId, String name, int page,int type, String keyword,String status);
    Observable<IncomeDetailBean> getIncomeDetailList(String logout, int page, int type);//获取账户明细

    /**
     * shippingList and getShippedList take identical filters but return different beans,
     * ShippingListBean and ShipmentsBean.
     */
    Observable<ShippingListBean> shippingList(String shopId, String goodsClass, int batchType, int page, String startTime, String endTime, String goodsId);//发货列表
    Observable<ShipmentsBean> getShippedList(String shopId, String goodsClass, int batchType, int page, String startTime, String endTime, String goodsId);//已发货列表
    Observable<ShippingAreaBean> shippingArea(String shopId, String param, int type, String districtIds, String goodsId, String remark);//发货弹窗
    /**
     * deliveryId is a list, so several delivery entries go in one call together with one express
     * name, code and contact number.
     */
    Observable<BaseBean> upDdelivery(String shopId, String goodsId, List<String> deliveryId,String expressName,String expressCode,String telNumber,int deliveryType
            , int batchType, String appRemark, String memo, String province, String city, String districtIds);//确认发货或取消发货
    /**
     * Both calls take no arguments and return the same TimTokenBean, one to fetch and one to
     * renew.
     */
    Observable<TimTokenBean> getUserSig();
    Observable<TimTokenBean> updateUserSig();
    Observable<UploadGoodsImageListBean> uploadGoodsImg(List<File> file);
    Observable<BaseBean> notifyData(String logout, String token1);
    Observable<HomePageDataBean> homePageData(String shopId);
}
