/*
 * Shows a list of image paths as square thumbnails whose side is computed from the screen width.
 * Each image is loaded through Glide with a rounded transform of 5. Every cell shows its delete
 * icon and registers it as a child click, so the host removes the path through BaseQuickAdapter's
 * child-click listener.
 */
package com.lt.wujishou.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.wujishou.R;
import com.lt.wujishou.utils.DeviceUtils;
import com.lt.wujishou.utils.DisplayUtil;
import com.lt.wujishou.utils.OptionsUtils;

import java.util.List;

public class SelectedImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectedImgAdapter(List<String> data) {
        super(R.layout.item_selected_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Side is one third of the screen width less 32dp. For example, on a 1080 px wide screen
        // where 32dp converts to 96 px, (1080 - 96) / 3 = 328 px. Height and width share the
        // formula, so the cell stays square.
        params.height = (DeviceUtils.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 32)) / 3;
        params.width = (DeviceUtils.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 32)) / 3;
        imageView.setLayoutParams(params);
        Glide.with(mContext).load(item).apply(OptionsUtils.transform(mContext,5)).into(imageView);
        ImageView delete = helper.getView(R.id.iv_delete);
        delete.setVisibility(View.VISIBLE);
        // Only registers the id. Removing the path is up to the OnItemChildClickListener set on
        // this adapter.
        helper.addOnClickListener(R.id.iv_delete);
    }
}
