/*
 * Connects AgtContinueActivity's view fields to the views found by id, and sends clicks on the
 * start-time row, the end-time row and the add button to its onViewClicked. The constructor has to
 * run before the activity uses those fields. unbind undoes this by setting the fields to null and
 * removing the listeners, and it may be called only once.
 */
package com.lt.wujishou.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class AgtContinueActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null in unbind; a null here means the binding has already been released.
     */
    private AgtContinueActivity target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View llStartTimeView;
    private View llEndTimeView;
    private View tvAddView;

    public AgtContinueActivity_ViewBinding(AgtContinueActivity target) {
        // With no root view given, lookups search the whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AgtContinueActivity_ViewBinding(final AgtContinueActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has a different type, so
        // the layout must contain each of these ids with the matching type.
        target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvAgtRatio = Utils.findRequiredViewAsType(source, R.id.tv_agt_ratio, "field 'tvAgtRatio'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
        target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
        llStartTimeView = view;
        // DebouncingOnClickListener ignores clicks that arrive before it turns itself back on, so
        // a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
        target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
        llEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSaleeTime = Utils.findRequiredViewAsType(source, R.id.tv_saleeTime, "field 'tvSaleeTime'", TextView.class);
        target.tvAccteTime = Utils.findRequiredViewAsType(source, R.id.tv_accteTime, "field 'tvAccteTime'", TextView.class);
    }

    @Override
    public void unbind() {
        AgtContinueActivity target = this.target;
        // Stops a second unbind from running on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGoodsImg = null;
        target.tvGoodsName = null;
        target.tvAgtRatio = null;
        target.recyclerView = null;
        target.llStartTime = null;
        target.llEndTime = null;
        target.tvAdd = null;
        target.tvSaleeTime = null;
        target.tvAccteTime = null;

        // Removing the listeners means the views no longer hold the activity through these
        // anonymous classes.
        llStartTimeView.setOnClickListener(null);
        llStartTimeView = null;
        llEndTimeView.setOnClickListener(null);
        llEndTimeView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;

        // The base bindings are released last, after this class's own fields.
        super.unbind();
    }
}
