/*
 * Displays a list of image locations as square thumbnails, each a quarter of the screen width
 * after a 44 dp margin. Taps on a thumbnail are reported through the adapter's child-click
 * listener.
 */
package com.lt.wujishou.adapter;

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

public class ImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImgAdapter(List<String> data) {
        super(R.layout.item_selected_img, data);
    }

    /**
     * 数据绑定组件
     *
     * @param helper 组件设置控制器
     * @param item   数据Bean
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        ViewGroup.LayoutParams layoutParams = iv_img.getLayoutParams();
        //屏幕宽度-44dp
        int marLeftAndRight = DisplayUtil.dip2px(mContext, 44);
        //每个图片的宽度
        int imgW = (DeviceUtils.getScreenWidth(mContext) - marLeftAndRight) / 4;
        // 调整ImageView的大小
        layoutParams.width = imgW;
        layoutParams.height = imgW;
        iv_img.setLayoutParams(layoutParams);

        Glide.with(mContext).load(item)
                .apply(OptionsUtils.transform(mContext,5))
                .into((ImageView) helper.getView(R.id.iv_img));

        helper.addOnClickListener(R.id.iv_img);
    }
}
