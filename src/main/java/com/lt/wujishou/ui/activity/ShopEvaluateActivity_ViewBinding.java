/*
 * Binds the evaluation screen's list and refresh layout into ShopEvaluateActivity by id, after the
 * base binding has bound its own views from the same root. unbind may run only once: it nulls the
 * target first, so a second call throws, then clears both fields before releasing the base
 * bindings.
 */
package com.lt.wujishou.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopEvaluateActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ShopEvaluateActivity target;

    public ShopEvaluateActivity_ViewBinding(ShopEvaluateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShopEvaluateActivity_ViewBinding(ShopEvaluateActivity target, View source) {
        super(target, source);
        this.target = target;

        // Both lookups throw if the layout lacks the id or the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ShopEvaluateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refresh = null;

        super.unbind();
    }
}
