/*
 * Assigns the chat layout view from the activity's layout to CustomerServiceActivity.chatLayout
 * when constructed and clears it on unbind; a second unbind throws IllegalStateException because
 * the first call nulls the target reference.
 */
package com.lt.wujishou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class CustomerServiceActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CustomerServiceActivity target;

    @UiThread
    public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
        // The single-argument form searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if no view with id chatLayout exists or that view is not a ChatLayout.
        target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chatLayout, "field 'chatLayout'", ChatLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CustomerServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chatLayout = null;

        super.unbind();
    }
}
