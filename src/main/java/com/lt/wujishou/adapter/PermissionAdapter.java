/*
 * Lists roles as rows of a name and a CheckRadioButton whose state mirrors each entry's checked
 * field, where 1 means checked. Toggling a row writes 1 or 0 back into that list entry and then
 * passes the whole list to the listener, so the caller receives the current selection. The
 * listener is called without a null check and must be set before any row is toggled.
 */
package com.lt.wujishou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lt.wujishou.R;
import com.lt.wujishou.bean.RolesBean;
import com.lt.wujishou.view.CheckRadioButton;

import java.util.List;

public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.ViewHolder> {
    // Store the context for easy access
    private Context context;
    private List<RolesBean.DataBean> list;
    private OnItemClickListener onItemClickListener;
    private int checkedPosition;

    // Pass in the role list into the constructor
    public PermissionAdapter(Context context, List<RolesBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public interface OnItemClickListener {
        void onItemClick(List<RolesBean.DataBean> list);
    }

    // Usually involves inflating a layout from XML and returning the holder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission, parent,false);

        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Holds the row's check button and name text, looked up once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CheckRadioButton ivIcon;
        TextView tvPermission;

        public ViewHolder(View view) {
            super(view);
            ivIcon = (CheckRadioButton) view.findViewById(R.id.rb_select);
            tvPermission = (TextView) view.findViewById(R.id.tv_permission);
        }
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvPermission.setText(list.get(position).getName());
        // The old listener is detached first, so restoring the state of a recycled row neither
        // writes into the list nor notifies the caller.
        holder.ivIcon.setOnCheckedChangeListener(null);
        holder.ivIcon.setChecked(list.get(position).getChecked() == 1);
        holder.ivIcon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // The list is changed in place, so the adapter and the caller share the same
                    // entries.
                    list.get(position).setChecked(1);
                }else{
                    list.get(position).setChecked(0);
                }
                onItemClickListener.onItemClick(list);
            }
        });
    }

    // Return the total count of items
    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
