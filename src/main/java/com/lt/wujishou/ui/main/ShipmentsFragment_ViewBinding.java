/*
 * Binds the fragment's tab layout and pager from the given view, failing if either is missing or
 * of the wrong type, and on unbind clears both before the base class clears its own bindings.
 */
package com.lt.wujishou.ui.main;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseFragment_ViewBinding;
import com.lt.wujishou.view.NoScrollViewPager;

public class ShipmentsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ShipmentsFragment target;

    public ShipmentsFragment_ViewBinding(ShipmentsFragment target, View source) {
        super(target, source);

        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        ShipmentsFragment target = this.target;
        // A second unbind throws, since the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;

        super.unbind();
    }
}
