/*
 * Shows a grid of chosen image paths followed by one trailing add cell, so the item count is
 * always one more than the list size. Cells at or past maxAlbum are hidden, which caps what the
 * user sees. Binding wires tap and long-press to the item-click listener with the bound position.
 * The delete icon removes that path straight from the shared list and rebinds every cell. move
 * reorders the list by adjacent swaps and hands the new order to the move listener, so that
 * listener must be set before move is called.
 */
package com.lt.wujishou.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lt.wujishou.R;
import com.lt.wujishou.listener.OnBannerItemClickAndLongListener;
import com.lt.wujishou.listener.OnItemMoveListener;
import com.lt.wujishou.listener.OnUploadDeleteClickListener;
import com.lt.wujishou.utils.DeviceUtils;
import com.lt.wujishou.utils.DisplayUtil;

import java.util.Collections;
import java.util.List;

public class SelectedImgsAdapter extends RecyclerView.Adapter<SelectedImgsAdapter.ViewHolder> {
    private Context context;
    private List<String> list;
    /**
     * Upper bound on visible cells. onBindViewHolder hides every position greater than or equal to
     * it.
     */
    private int maxAlbum;
    private OnBannerItemClickAndLongListener onItemClickListener;
    private OnUploadDeleteClickListener onUploadDeleteClickListener;//删除按钮
    private OnItemMoveListener onItemMoveListener;

    public SelectedImgsAdapter(Context context, List<String> list,int maxAlbum) {
        super();
        this.context = context;
        this.list = list;
        this.maxAlbum =maxAlbum;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_selected_img, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions at or past maxAlbum hide the cell and skip all binding. Once the list holds
        // maxAlbum paths, the add cell at list.size() (and its word) is hidden this way.
        if (position>=maxAlbum){
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = holder.ivImg.getLayoutParams();
        // Same sizing as SelectedImgAdapter: one third of the screen width less 32dp, applied to
        // both sides for a square cell.
        params.height = (DeviceUtils.getScreenWidth(context) -  DisplayUtil.dip2px(context,32)) /3;
        params.width = (DeviceUtils.getScreenWidth(context) -  DisplayUtil.dip2px(context,32)) /3;
        holder.ivImg.setLayoutParams(params);//设置尺寸为1：1
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
        // Returning false leaves the long-press unconsumed, so the view's normal touch handling
        // still runs after the listener.
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemLongClick(holder,position);
            }
            return false;
        });
        // Removes the path at the position captured during this bind, then rebinds all cells. The
        // rebind re-runs onBindViewHolder, so every listener captures its new position.
        holder.ivImgDelete.setOnClickListener(v ->{
            list.remove(position);
            notifyDataSetChanged();
        });
        // The extra last position has no path, so it shows the add icon and its word, and no delete button.
        if (position==list.size()){
            Glide.with(context).load(R.drawable.ic_photo_add).into(holder.ivImg);
            holder.ivImgDelete.setVisibility(View.GONE);
            holder.tvAdd.setVisibility(View.VISIBLE);
        }else {
            Glide.with(context).load(list.get(position)).into(holder.ivImg);
            holder.ivImgDelete.setVisibility(View.VISIBLE);
            holder.tvAdd.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The extra item is the add cell bound at position list.size().
        return list.size()+1;
    }

    //添加点击监听器
    public void setOnItemClickListener(OnBannerItemClickAndLongListener listener) {
        onItemClickListener = listener;
    }
    //添加删除监听器
    public void setOnItemDeleteListener(OnUploadDeleteClickListener listener) {
        onUploadDeleteClickListener = listener;
    }

    //添加移动监听器
    public void setOnItemMoveListener(OnItemMoveListener listener) {
        onItemMoveListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivImg,ivImgDelete;
        private TextView tvAdd;
        public ViewHolder(View itemView) {
            super(itemView);
            ivImg=(ImageView) itemView.findViewById(R.id.iv_img);
            ivImgDelete=(ImageView) itemView.findViewById(R.id.iv_delete);
            tvAdd=(TextView) itemView.findViewById(R.id.tv_add);
            ButterKnife.bind(this,itemView);
        }

    }
    /**
     * Moves one path from fromPosition to toPosition through a chain of neighbour swaps. Example:
     * with [a,b,c,d], move(0,2) swaps 0↔1 and then 1↔2, giving [b,c,a,d].
     */
    public final void move(int fromPosition, int toPosition) {
        // A target at or past list.size() would be the add cell, so the call returns with no
        // change and no notification.
        if (toPosition >= list.size()){
            return;
        }
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        // Notifies one move rather than a full refresh, then passes the reordered list itself to
        // the move listener.
        notifyItemMoved(fromPosition, toPosition);
        onItemMoveListener.onItemMove(list);
    }
}
