/*
 * Fills BusinessInfoActivity's three TextViews by id from the layout and clears them on unbind.
 * The activity's request callback writes into these fields, so they must be bound before that
 * callback runs.
 */
package com.lt.wujishou.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class BusinessInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BusinessInfoActivity target;

    public BusinessInfoActivity_ViewBinding(BusinessInfoActivity target) {
        // The decor view of the activity's own window is the default root for the lookup.
        this(target, target.getWindow().getDecorView());
    }

    public BusinessInfoActivity_ViewBinding(BusinessInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // This id is written tv_idCard in mixed case, so the layout must use the same spelling.
        target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_idCard, "field 'tvIdCard'", TextView.class);
    }

    @Override
    public void unbind() {
        BusinessInfoActivity target = this.target;
        // unbind can run only once. target is cleared before the fields, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBusiness = null;
        target.tvPhone = null;
        target.tvIdCard = null;

        super.unbind();
    }
}
