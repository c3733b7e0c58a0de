/*
 * Customizes a chat screen so that custom messages render as goods cards. customizeChatLayout
 * keeps the context and layout in static fields, sets the message avatar and registers
 * CustomMessageDraw, and the chat layout then calls onDraw for each custom message. onDraw parses
 * the message's first element as ChatGoods JSON and inflates a card. It fills in the name, prices,
 * image, sales and a type tag, then wires a long press that opens the item menu through the static
 * layout and a tap that opens a detail screen chosen by goods type. customizeChatLayout must run
 * first, and each later call replaces the layout that every card uses.
 */
package com.lt.wujishou.helper;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lt.wujishou.R;
import com.lt.wujishou.app.BaseApplication;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.ui.detail.DetailCsActivity;
import com.lt.wujishou.ui.detail.DetailFullReduActivity;
import com.lt.wujishou.ui.detail.DetailGroupActivity;
import com.lt.wujishou.ui.detail.DetailLimitActivity;
import com.lt.wujishou.ui.detail.DetailSendFullActivity;
import com.lt.wujishou.ui.detail.DetailTourActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.DisplayUtil;
import com.lt.wujishou.utils.NumberUtils;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.tim.uikit.bean.ChatGoods;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ChatLayoutHelper {
    private static final String TAG = ChatLayoutHelper.class.getSimpleName();
    private static Context mContext;
    /**
     * The long-press handler of every drawn card reads this field, so it holds whatever layout the
     * latest customizeChatLayout call passed in.
     */
    private static ChatLayout mLayout;

    /**
     * Turns the sales text into a number for the visibility test. Any text that parseInt rejects,
     * including null, gives 0: "45" gives 45, but "abc" gives 0.
     */
    private static int parseSales(String sales) {
        try {
            return Integer.parseInt(sales);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Stores both arguments before it registers the listener, because the long-press handlers that
     * onDraw creates later read mLayout.
     */
    public static void customizeChatLayout(Context context, ChatLayout layout) {
        mContext = context;
        mLayout = layout;
        MessageLayout messageLayout = mLayout.getMessageLayout();
       messageLayout.setAvatar(R.drawable.ic_more_file);
        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw());
        mLayout.getInputLayout();
    }

    /**
     * 自定义消息Model
     */
    public static class CustomMessageData {
        int version = 1;
        String text = "欢迎加入云通信IM大家庭！";
        String link = "https://cloud.tencent.com/document/product/269/3794";
    }

    /**
     * 自定义消息渲染时的回调监听
     */
    public static class CustomMessageDraw implements IOnCustomMessageDrawListener {

        /**
         * Runs once per custom message view and builds a fresh card each time. Views are never
         * shared between messages, and each listener captures that call's message and position.
         */
        @Override
        public void onDraw(ICustomMessageViewGroup viewGroup, final MessageInfo messageInfo,final int position) {
            // 步骤一：从 MessageInfo 中解析出自定义消息实体
            TIMCustomElem customElem = (TIMCustomElem) messageInfo.getTIMMessage().getElement(0);
            // The payload bytes are decoded with the platform default charset. If they fail to
            // parse, this stays null and the catch only logs, so drawing goes on.
            ChatGoods customReceiptMessage = null;
            try {
                Gson gson = new Gson();
                customReceiptMessage = gson.fromJson(new String(customElem.getData()), ChatGoods.class);
            } catch (Exception e) {
                // 解析出错，可能是非自己定义的自定义消息
                Log.e(TAG, "invalid json: " + new String(customElem.getData()));
            }

            // A null result is only logged. The card below is still inflated and added, but it
            // keeps its layout defaults and gets no tap or long-press handler.
            if (customReceiptMessage == null) {
                // 自定义消息不符合自己定义的格式
                Log.e(TAG, "No Custom Data: " + new String(customElem.getData()));
            }

            // 步骤二：inflate 出 xml 对应的布局
            View rootView = LayoutInflater.from(BaseApplication.instance()).inflate(R.layout.test_custom_message_layout1, null, false);
            // Gives the card a fixed size of 200 by 300, passed through DisplayUtil.dip2px before
            // use.
            rootView.setLayoutParams(new RelativeLayout.LayoutParams(DisplayUtil.dip2px(BaseApplication.instance(), 200), DisplayUtil.dip2px(BaseApplication.instance(), 300)));
            // 步骤三：为自定义消息View设置内容（普通的View操作，findViewById 等）

            // 步骤四：将xml对应的布局，放置到 viewGroup 中
            viewGroup.addMessageContentView(rootView);
            ImageView mIVGoodsImg = (ImageView) rootView.findViewById(R.id.iv_goods_img);
            TextView mTvGoodsName = (TextView) rootView.findViewById(R.id.tv_goods_name);
            ImageView mIvGoodsType = (ImageView) rootView.findViewById(R.id.iv_goods_type);
            TextView mTvGoodsPrice = (TextView) rootView.findViewById(R.id.tv_goods_price);
            TextView mTvGoodsSales=(TextView)rootView.findViewById(R.id.tv_goods_sales);
            //添加删除线
            TextView mTvGoodsPriceOriginal = (TextView) rootView.findViewById(R.id.tv_goods_price_original);
            // All filling and listener wiring depend on a parsed message; on null the card stays
            // as inflated.
            if (customReceiptMessage != null) {
                mTvGoodsPriceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); 
                mTvGoodsPriceOriginal.invalidate();
                // The struck-through original price comes from goodsPrice2 with a ¥ prefix. The
                // current price below uses goodsPrice1 with no prefix, and the switch later
                // decides whether this line shows at all.
                mTvGoodsPriceOriginal.setText(""+"¥"+ NumberUtils.stringToDoublePrice(customReceiptMessage.getGoodsPrice2()));
                if (customReceiptMessage.getGoodsImg() != null && !customReceiptMessage.getGoodsImg().isEmpty()) {
                    // Only the first image is loaded. With a null or empty list, the image view
                    // keeps its layout default.
                    Glide.with(BaseApplication.instance()).load(customReceiptMessage.getGoodsImg().get(0)).into(mIVGoodsImg);
                }
                mTvGoodsName.setText(customReceiptMessage.getGoodsName());
                mTvGoodsPrice.setText(NumberUtils.stringToDoublePrice(customReceiptMessage.getGoodsPrice1()));
                // Sales under 30, or sales that cannot be parsed, hide the label: "29" hides it
                // and "30" shows it. The text is set either way.
                if(parseSales(customReceiptMessage.getGoodsSales())<30){
                    mTvGoodsSales.setVisibility(View.GONE);
                }else {
                    mTvGoodsSales.setVisibility(View.VISIBLE);
                }
                mTvGoodsSales.setText("已售卖"+customReceiptMessage.getGoodsSales());
                //根据商品类型显示标签
                switch (customReceiptMessage.getGoodsType()){
                    // The switch has no default, so a type outside these six leaves the
                    // original-price line and the tag image as the layout inflated them. The
                    // general type hides the tag with INVISIBLE, so the tag keeps its space. Only
                    // the flash sale, group and 2g types show the original price.
                    case Constants.GENERAL_GOODS_TYPE://普通商品
                        mTvGoodsPriceOriginal.setVisibility(View.GONE);
                        mIvGoodsType.setVisibility(View.INVISIBLE);
                        break;
                    case Constants.FULL_REDUCE_GOODS_TYPE://满减
                        mTvGoodsPriceOriginal.setVisibility(View.GONE);
                        mIvGoodsType.setImageResource(R.drawable.ic_order_full_redu);
                        break;
                    case Constants.FULL_GIVE_GOODS_TYPE://满赠
                        mTvGoodsPriceOriginal.setVisibility(View.GONE);
                        mIvGoodsType.setImageResource(R.drawable.ic_order_send_full);
                        break;
                    case Constants.FLASH_SALE_GOODS_TYPE://限时抢购
                        mTvGoodsPriceOriginal.setVisibility(View.VISIBLE);
                        mIvGoodsType.setImageResource(R.drawable.ic_order_limit);
                        break;
                    case Constants.GROUP_GOODS_TYPE://拼团
                        mTvGoodsPriceOriginal.setVisibility(View.VISIBLE);
                        mIvGoodsType.setImageResource(R.drawable.ic_order_group);
                        break;
                    case Constants.TWO_GROUP_GOODS_TYPE://2g购
                        mTvGoodsPriceOriginal.setVisibility(View.VISIBLE);
                        mIvGoodsType.setImageResource(R.drawable.ic_pur_goods_2g_tag);
                        break;
                }
                rootView.setClickable(true);
                // Returning true consumes the long press, so the tap handler does not also fire.
                // The menu opens through the static mLayout at position minus one.
                rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mLayout.getMessageLayout().showItemPopMenu((position - 1) , messageInfo, v);
                        return true;
                    }
                });
                // A final copy is needed here because customReceiptMessage is reassigned, so the
                // anonymous listener cannot capture it directly.
                final ChatGoods goodsData = customReceiptMessage;
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        // Passes the goods id under the key goodsId to whichever detail screen is
                        // chosen below.
                        bundle.putString("goodsId",goodsData.getGoodsId());
                        // These literals match the goods type constants 0 and 4 to 8 used in the
                        // switch above. Any other type opens nothing, so a new type needs an entry
                        // in both places.
                        if(goodsData.getGoodsType()==0){
                            ActivityUtils.startActivity(DetailCsActivity.class,bundle);
                        }else if(goodsData.getGoodsType()==4){
                            ActivityUtils.startActivity(DetailFullReduActivity.class,bundle);
                        }else if(goodsData.getGoodsType()==5){
                            ActivityUtils.startActivity(DetailSendFullActivity.class,bundle);
                        }else if(goodsData.getGoodsType()==6){
                            ActivityUtils.startActivity(DetailLimitActivity.class,bundle);
                        }else if(goodsData.getGoodsType()==7){
                            ActivityUtils.startActivity(DetailGroupActivity.class,bundle);
                        }else if(goodsData.getGoodsType()==8){
                            ActivityUtils.startActivity(DetailTourActivity.class,bundle);
                        }
                    }
                });
            }
        }
    }
}
