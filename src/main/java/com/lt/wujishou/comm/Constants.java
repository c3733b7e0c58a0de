/*
 * Holds app-wide values: app and merchant identifiers, two policy page URLs, short string
 * identifiers for login, user, shop, address, balance and chat data, and the integer goods type
 * codes 0 and 4 to 8. ChatLayoutHelper matches those codes in its switch and also repeats them as
 * literals in its tap handler, so a changed code must be changed in both places.
 */
package com.lt.wujishou.comm;

public class Constants {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**微信OpenId*/
    public static final String WX_OPENID = "openId";
    public static final String ZFB_USERID = "zfbUserId";
    /**App商户号*/
    public static final String MCH_ID = "YOUR_MCH_ID";
    /*隐私政策*/
    public static final String PRIVACY ="https://www.shop.example/api-img/statics/xieyi/yingsi.html";
    /*服务政策*/
    public static final String PROTOCOL ="https://www.shop.example/api-img/statics/xieyi/fuwu.html";
    /*是否登录*/
    public static final String isUserLogin = "isUserLogin";
    public static final String isFirstLogin = "isFirstLogin";
    /**
     * Unlike the final fields around it, USER_SIG and many of the String fields after it are not
     * final. Any code can reassign them at runtime, and every reader then sees the new value.
     */
    public static String USER_SIG = "userSig";
    public static String CHECK_STATE = "checkstate";
    public static String USER_PHONE = "userPhone";
    public static String USER_ID = "userId";
    public static String SP_ADDRESS = "spAddress";
    /**
     * IS_LOGIN and isUserLogin are separate keys with different values, "isLogin" and
     * "isUserLogin", so the code must use the matching one.
     */
    public static final String IS_LOGIN = "isLogin";
    public static String PASSWORD = "password";
    public static String SP_PROVINCE = "spProvince";
    public static String SP_CITY = "spCity";
    public static String SP_TOWN = "spTown";
    public static String SP_BALANCE = "spBalance";
    public static final String ZFB_IMG = "zfb_img";
    public static final String ZFB_NAME = "zfb_name";
    public static final String WX_IMG = "wx_img";
    public static final String WX_NAME = "wx_name";
    public static final String WX_TYPE = "wx_type";
    public static String token = "token";
    public static String refreshToken = "refreshToken";

    public static String PROVINCE_LIST = "provinceList";
    public static String ADDRESS_LIST = "addressList";
    public static String SHOP_ID = "shopId";
    public static String SHOP_IMG = "shopImg";
    public static String RC_TOKEN = "rcToken";
    public static String SHOP_NAME = "shopName";
    public static String ROLE_TYPE = "roleType";
    public static String SHARE_GOODS_KEFU = "share_goods_kefu";

    //腾讯云平台appid
    public static final int SDKAPPID = 0;
    //平台客服
    public static String PLAT_PHONE = "000-00000000";

   //商户状态
   public static String SHOP_STATE = "shopState";

    public static final String SP_KEFU_ID = "kefu_id";

    /**
     * 会话信息
     */
    public static final String SP_CONVERSATION_INFO = "icon_name";

    /**
     * 聊天信息
     */
    public static final String CHAT_INFO = "chat_info";
    //普通商品
    public static final int GENERAL_GOODS_TYPE = 0;
    //满减商品
    public static final int FULL_REDUCE_GOODS_TYPE = 4;
    //满赠商品
    public final static int FULL_GIVE_GOODS_TYPE = 5;
    //限时购商品
    public final static int FLASH_SALE_GOODS_TYPE = 6;
    //拼团购商品
    public final static int GROUP_GOODS_TYPE = 7;
    //2g购
    public final static int TWO_GROUP_GOODS_TYPE = 8;
}
