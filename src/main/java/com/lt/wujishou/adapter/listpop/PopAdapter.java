/*
 * Feeds a ListPopupWindow from a list of PopBean. It inflates item_list_pop rows and reuses them
 * through a ViewHolder kept in each row's tag. Positions and ids are both indexes into the
 * caller's list, so a selected position maps straight back to an entry of mList.
 */
package com.lt.wujishou.adapter.listpop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lt.wujishou.R;
import com.lt.wujishou.bean.PopBean;

import java.util.List;

/**
 * 下拉弹窗（ListPopupWindow）的选项列表：每项一行，显示 PopBean 的名称
 */
public class PopAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's own list, so the popup's item positions are its indexes.
     */
    private List<PopBean> mList;

    public PopAdapter(Context context, List<PopBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty popup instead of a NullPointerException.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public PopBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, so findViewById runs only once for
        // each inflated row.
        if (convertView == null) {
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
