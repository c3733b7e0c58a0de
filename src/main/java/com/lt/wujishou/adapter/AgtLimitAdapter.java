/*
 * Shows one row per SKU with an editable flash-sale price and writes every edit straight back into
 * that SKU object, so the list itself holds the prices that are submitted. Each bind first
 * detaches the watchers the recycled EditText got on its previous bind. It then fills in the
 * stored price and attaches a new MoneyTextWatcher and a price watcher tied to the current item.
 * Both watchers are kept in the view's tag between binds.
 */
package com.lt.wujishou.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.bean.GoodsDetailBean;
import com.lt.wujishou.utils.MoneyTextWatcher;
import com.lt.wujishou.utils.NumberUtils;

import java.util.List;

/**
 * 限时抢购设置页的规格列表：规格和可输入的限时抢购价。输入的价格（元）以分写回该规格的 limitprice，
 * AgtLimitActivity 提交时从同一列表读取
 */
public class AgtLimitAdapter extends BaseQuickAdapter<GoodsDetailBean.DataBean.GoodSkuListBean, BaseViewHolder> {

    public AgtLimitAdapter(List<GoodsDetailBean.DataBean.GoodSkuListBean> data) {
        super(R.layout.item_rv_agt_limit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.DataBean.GoodSkuListBean item) {
        helper.setText(R.id.tv_value, item.getValue1());

        EditText etLimitPrice = helper.getView(R.id.et_limit_price);
        // A recycled row still carries the watchers of the item it showed before; they are removed
        // before the text is set, so filling it in does not write into either item.
        Object tag = etLimitPrice.getTag();
        if (tag instanceof TextWatcher[]) {
            for (TextWatcher watcher : (TextWatcher[]) tag) {
                etLimitPrice.removeTextChangedListener(watcher);
            }
        }
        // limitprice is held in cents and shown in yuan; a null or empty value shows an empty
        // field.
        if (!TextUtils.isEmpty(item.getLimitprice())) {
            etLimitPrice.setText(NumberUtils.stringToDoublePrice(item.getLimitprice()));
        } else {
            etLimitPrice.setText("");
        }

        TextWatcher moneyWatcher = new MoneyTextWatcher(etLimitPrice);
        // This watcher captures the item of this bind, so each edit goes to the SKU the row shows
        // now and not to one it showed earlier.
        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Read from the view, which already holds MoneyTextWatcher's rewrite (a lone "."
                // becomes "0."). Empty text stores null, which the activity refuses on submit.
                String price = etLimitPrice.getText().toString().trim();
                item.setLimitprice(NumberUtils.getUpPrice(price));
            }
        };
        // This watcher is added before priceWatcher, so its rewrite has already run when the price
        // is read back.
        etLimitPrice.addTextChangedListener(moneyWatcher);
        etLimitPrice.addTextChangedListener(priceWatcher);
        // Replaces the previous array. The next bind of this view reads the tag to detach both
        // watchers.
        etLimitPrice.setTag(new TextWatcher[]{moneyWatcher, priceWatcher});
    }
}
