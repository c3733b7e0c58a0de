/*
 * Binds a list of member accounts to RecyclerView rows, each showing an avatar, name, phone,
 * number, position, an enable switch and an edit button. onCreateViewHolder inflates item_member,
 * and the ViewHolder caches its child views. onBindViewHolder fills those views from the list
 * entry and wires per-row callbacks to the listeners supplied through the setters. Toggling the
 * switch, tapping edit and long-pressing a row each call their listener without a null check, so
 * those three listeners must be set before the user can interact. A touch listener on every row
 * records the raw screen position of the latest touch, which getClickXY exposes.
 */
package com.lt.wujishou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.AccountListBean;
import com.lt.wujishou.utils.OptionsUtils;

import java.util.List;

public class MemberListAdapter extends RecyclerView.Adapter<MemberListAdapter.ViewHolder> {
    // Store the context for easy access
    private Context context;
    /**
     * Backing list, held by reference; getItemCount and every binding read it directly, so changes
     * to it show only after the adapter is notified.
     */
    private List<AccountListBean.DataBean> list;
    private OnItemBtnClickListener onItemBtnClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnEditClickListener onEditClickListener;
    private OnRadioButtonCheckedListener onRadioButtonCheckedListener;
    /**
     * Raw screen X and Y of the most recent touch on any row, one array shared by all rows and
     * overwritten on each touch event.
     */
    private int[] clickXY = new int[2];

    // Pass in the member list into the constructor
    public MemberListAdapter(Context context, List<AccountListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public interface OnItemBtnClickListener {
        void onItemBtnClick(int pos, int page);
    }

    public interface OnItemLongClickListener {
        void onClick(View view, String pos);
    }

    public interface OnEditClickListener {
        void onClick(View view, AccountListBean.DataBean bean);
    }

    public interface OnRadioButtonCheckedListener {
        void checked(boolean isChecked,String pos);
    }

    // Usually involves inflating a layout from XML and returning the holder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member, parent,false);

        return new ViewHolder(view);
    }

    /**
     * Caches the row's child views once per inflation, so rebinding a recycled row does not repeat
     * the lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvAccount;
        TextView tvName;
        TextView tvPhone;
        TextView tvNumber;
        TextView tvPosition;
        TextView tvEdit;
        Switch switch1;

        public ViewHolder(View view) {
            super(view);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvAccount = (TextView) view.findViewById(R.id.tv_account);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvPhone = (TextView) view.findViewById(R.id.tv_phone);
            tvNumber = (TextView) view.findViewById(R.id.tv_number);
            tvPosition = (TextView) view.findViewById(R.id.tv_position);
            tvEdit = (TextView) view.findViewById(R.id.tv_edit);
            switch1 = (Switch) view.findViewById(R.id.switch1);
        }
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Returning false leaves the touch unconsumed, so normal click and long-click handling
        // still run after the coordinates are stored.
        holder.itemView.setOnTouchListener((view, event) -> {
            clickXY[0] = (int) event.getRawX();
            clickXY[1] = (int) event.getRawY();
            return false;
        });

        // The avatar loads asynchronously through Glide and is circle-cropped by the shared
        // request options.
        Glide.with(context).load(list.get(position).getHeadImgUrl()).apply(OptionsUtils.circleCrop()).into(holder.ivIcon);
        holder.tvName.setText("姓名:" + list.get(position).getNickname());
        holder.tvPhone.setText("电话:" + list.get(position).getPhone());
        holder.tvNumber.setText("工号 :" + list.get(position).getNo());
        holder.tvPosition.setText("职位:" + list.get(position).getPosition());

        // Drop the listener of a recycled holder so restoring the state does not report a toggle
        holder.switch1.setOnCheckedChangeListener(null);
        // The switch state comes from the entry's enabled flag, and this call runs while no
        // listener is attached.
        holder.switch1.setChecked(list.get(position).isEnabled());
        holder.switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reports the new state together with the entry's uuid; the list entry itself is
                // not updated here.
                onRadioButtonCheckedListener.checked(isChecked, list.get(position).getUuid());
            }
        });

        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the whole data entry to the edit listener.
                onEditClickListener.onClick(view, list.get(position));
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press, so no ordinary click follows it.
                onItemLongClickListener.onClick(view, list.get(position).getUuid());
                return true;
            }
        });
    }

    /**
     * Returns the live array rather than a copy, so its values change with each later touch.
     */
    public int[] getClickXY() {
        return clickXY;
    }

    // Return the total count of items
    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemBtnClickListener(OnItemBtnClickListener onItemBtnClickListener) {
        this.onItemBtnClickListener = onItemBtnClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    public void setOnRadioButtonCheckedListener(OnRadioButtonCheckedListener onRadioButtonCheckedListener) {
        this.onRadioButtonCheckedListener = onRadioButtonCheckedListener;
    }
}
