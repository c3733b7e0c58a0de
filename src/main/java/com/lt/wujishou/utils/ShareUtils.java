/*
 * Sends a WeChat mini program card to one chat. Each goods entry goes through shareGoods, which
 * builds a goods page path from the goods id and type. The shop entry builds a shop page path from
 * the shop id. Both end in shareMiniProgram, which registers the app and wraps the path, the shop
 * name as the card title and a compressed thumbnail into one request. It returns whatever sendReq
 * returns. compress shrinks the card image toward THUMB_LIMIT before it is attached.
 */
package com.lt.wujishou.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.lt.wujishou.comm.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享：商品和店铺以小程序卡片分享给微信好友，卡片图是调用方合成的 5:4 商品图或店铺 logo。
 * 结果由 wxapi.WXEntryActivity 接收；未安装微信等情况下 sendReq 返回 false，各方法原样返回。
 */
public class ShareUtils {
    /** 小程序原始 ID（gh_ 开头），与 Constants.WX_APP_ID 一样是占位值 */
    private static final String MINI_PROGRAM_ID = "YOUR_WX_MINI_PROGRAM_ID";
    /** 低版本微信打不开小程序时改为打开的网页 */
    private static final String FALLBACK_WEBPAGE = "https://www.shop.example/";
    /**
     * Filled with goodsId and type, e.g. goodsId "88" with type 4 gives
     * pages/goods/detail?goodsId=88&type=4; %d requires an int.
     */
    private static final String GOODS_PAGE = "pages/goods/detail?goodsId=%s&type=%d";
    private static final String SHOP_PAGE = "pages/shop/index?shopId=%s";
    /** 小程序卡片图上限 128KB */
    private static final int THUMB_LIMIT = 128 * 1024;

    /** 普通商品（type 0） */
    public static boolean WXshareCs(Context context, String shopName, String goodsId, int type, Bitmap bitmap) {
        return shareGoods(context, shopName, goodsId, type, bitmap);
    }

    /** 满减商品（type 4） */
    public static boolean WXshareFullRedu(Context context, String shopName, String goodsId, int type, Bitmap bitmap) {
        return shareGoods(context, shopName, goodsId, type, bitmap);
    }

    /** 满赠商品（type 5） */
    public static boolean WXshareSendFull(Context context, String shopName, String goodsId, int type, Bitmap bitmap) {
        return shareGoods(context, shopName, goodsId, type, bitmap);
    }

    /** 限时购商品（type 6） */
    public static boolean WXshareLimat(Context context, String shopName, String goodsId, int type, Bitmap bitmap) {
        return shareGoods(context, shopName, goodsId, type, bitmap);
    }

    /** 拼团商品（type 7）与 2 人团商品（type 8） */
    public static boolean WXshareGroup(Context context, String shopName, String goodsId, int type, Bitmap bitmap) {
        return shareGoods(context, shopName, goodsId, type, bitmap);
    }

    /** 店铺首页 */
    public static boolean WXshareShop(Context context, String shopName, String shopId, Bitmap bitmap) {
        return shareMiniProgram(context, String.format(SHOP_PAGE, shopId), shopName, bitmap);
    }

    /**
     * All five goods entries land here unchanged, so the type argument decides the page, not which
     * public method was called.
     */
    private static boolean shareGoods(Context context, String shopName, String goodsId, int type, Bitmap bitmap) {
        return shareMiniProgram(context, String.format(GOODS_PAGE, goodsId, type), shopName, bitmap);
    }

    private static boolean shareMiniProgram(Context context, String path, String title, Bitmap thumb) {
        // A new API object is created and registered on every share; the third argument asks the
        // SDK to check the app signature.
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.WX_APP_ID, true);
        api.registerApp(Constants.WX_APP_ID);

        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = FALLBACK_WEBPAGE;
        miniProgram.userName = MINI_PROGRAM_ID;
        miniProgram.path = path;
        // The release type opens the published mini program instead of a test or preview build.
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;

        WXMediaMessage message = new WXMediaMessage(miniProgram);
        // The title is the shop name for goods cards as well as the shop card.
        message.title = title;
        message.thumbData = compress(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string comes back with the response, and the time suffix keeps ids from
        // separate shares apart.
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = message;
        // WXSceneSession sends to a single chat instead of moments or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }

    /** JPEG 编码，质量从 90 起逐步降低，直到不超过 128KB */
    private static byte[] compress(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Each pass lowers quality by 10, as in 90, 80 and so on down to 10, so there are at most
        // nine encodings. Once quality reaches 10, that encoding is returned whatever its size.
        while (out.size() > THUMB_LIMIT && quality > 10) {
            quality -= 10;
            // reset empties the buffer so the size check measures only the newest encoding.
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
