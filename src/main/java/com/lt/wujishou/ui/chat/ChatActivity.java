package com.lt.wujishou.ui.chat;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.helper.ChatLayoutHelper;
import com.lt.wujishou.utils.NumberUtils;
import com.tencent.qcloud.tim.uikit.bean.ChatGoods;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * 会话聊天页，消息页点会话进入。extras: "chat_info"（会话），可选 "chatGoods"（要分享给对方的商品，显示为商品卡片）。
 * 关闭时回传结果，消息页收到请求码 601 后清掉待分享的商品。
 */
public class ChatActivity extends BaseActivity {
    private ChatLayout chatLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_chat;
    }

    @Override
    protected CharSequence getTitleContent() {
        return getChatInfo().getChatName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatLayout = findViewById(R.id.chat_layout);
        ChatLayoutHelper.customizeChatLayout(this, chatLayout);
        chatLayout.setChatInfo(getChatInfo());
        ChatGoods goods = (ChatGoods) getIntent().getSerializableExtra("chatGoods");
        if (goods != null) {
            showGoods(goods);
        }
    }

    private ChatInfo getChatInfo() {
        return (ChatInfo) getIntent().getSerializableExtra("chat_info");
    }

    /**
     * 商品卡片，样子同 ChatLayoutHelper 画的商品消息：首图、名称、价格、活动标签，限时/拼团/2g购显示划线原价，销量满 30 才显示。
     */
    private void showGoods(ChatGoods goods) {
        View card = findViewById(R.id.fl_chat_goods);
        card.setVisibility(View.VISIBLE);
        ImageView ivGoodsImg = card.findViewById(R.id.iv_goods_img);
        ImageView ivGoodsType = card.findViewById(R.id.iv_goods_type);
        TextView tvGoodsName = card.findViewById(R.id.tv_goods_name);
        TextView tvGoodsPrice = card.findViewById(R.id.tv_goods_price);
        TextView tvGoodsPriceOriginal = card.findViewById(R.id.tv_goods_price_original);
        TextView tvGoodsSales = card.findViewById(R.id.tv_goods_sales);

        if (goods.getGoodsImg() != null && !goods.getGoodsImg().isEmpty()) {
            Glide.with(this).load(goods.getGoodsImg().get(0)).into(ivGoodsImg);
        }
        tvGoodsName.setText(goods.getGoodsName());
        tvGoodsPrice.setText(NumberUtils.stringToDoublePrice(goods.getGoodsPrice1()));
        tvGoodsPriceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvGoodsPriceOriginal.setText(getString(R.string.chat_goods_price_original,
                NumberUtils.stringToDoublePrice(goods.getGoodsPrice2())));
        int sales;
        try {
            sales = Integer.parseInt(goods.getGoodsSales());
        } catch (NumberFormatException e) {
            sales = 0;
        }
        tvGoodsSales.setVisibility(sales < 30 ? View.GONE : View.VISIBLE);
        tvGoodsSales.setText(getString(R.string.chat_goods_sales, goods.getGoodsSales()));

        int tag = 0;
        boolean original = false;
        switch (goods.getGoodsType()) {
            case Constants.FULL_REDUCE_GOODS_TYPE://满减
                tag = R.drawable.ic_order_full_redu;
                break;
            case Constants.FULL_GIVE_GOODS_TYPE://满赠
                tag = R.drawable.ic_order_send_full;
                break;
            case Constants.FLASH_SALE_GOODS_TYPE://限时抢购
                tag = R.drawable.ic_order_limit;
                original = true;
                break;
            case Constants.GROUP_GOODS_TYPE://拼团
                tag = R.drawable.ic_order_group;
                original = true;
                break;
            case Constants.TWO_GROUP_GOODS_TYPE://2g购
                tag = R.drawable.ic_pur_goods_2g_tag;
                original = true;
                break;
        }
        if (tag == 0) {
            ivGoodsType.setVisibility(View.INVISIBLE);
        } else {
            ivGoodsType.setImageResource(tag);
        }
        tvGoodsPriceOriginal.setVisibility(original ? View.VISIBLE : View.GONE);
    }

    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        chatLayout.exitChat();
        super.onDestroy();
    }
}
