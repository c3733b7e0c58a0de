/*
 * Applies the same pattern to shop industry types: item_list_pop rows show each ShopTypeListBean's
 * name and are recycled through a ViewHolder held in the tag. getItem and getItemId both follow
 * the list index, so the caller can read the chosen type by position from its own list.
 */
package com.lt.wujishou.adapter.listpop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lt.wujishou.R;
import com.lt.wujishou.bean.bean.ShopTypeBean;

import java.util.List;

/**
 * 开店申请页的行业类型弹窗（ListPopupWindow）：每项一行，显示行业名称
 */
public class UpShopPopAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's own list, so the popup's item positions are its indexes.
     */
    private List<ShopTypeBean.ShopTypeListBean> mList;

    public UpShopPopAdapter(Context context, List<ShopTypeBean.ShopTypeListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ShopTypeBean.ShopTypeListBean getItem(int position) {
        // The popup asks only for positions below getCount, so an index here is always within the
        // list.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false because the list view attaches the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_pop, parent, false);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(mList.get(position).getName());
        return convertView;
    }

    private static class ViewHolder {
        TextView tvName;
    }
}
