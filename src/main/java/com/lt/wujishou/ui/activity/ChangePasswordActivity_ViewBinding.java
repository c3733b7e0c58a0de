/*
 * Connects ChangePasswordActivity's two clickable frames to its fields and its onViewClicked
 * handler, and undoes both in unbind. The constructor finds each view by id, casts it to
 * FrameLayout and stores it on the activity. It keeps a private reference to each view and
 * attaches a debouncing click listener that passes the clicked view on, so the activity can tell
 * the frames apart by id. unbind clears the activity's fields, removes both listeners and then
 * calls the base unbind. A second call throws.
 */
package com.lt.wujishou.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class ChangePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChangePasswordActivity target;

    /**
     * These references exist only so unbind can remove the listeners later.
     */
    private View flDealView;
    private View flLoginView;

    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fl_deal, "field 'flDeal' and method 'onViewClicked'");
        target.flDeal = Utils.castView(view, R.id.fl_deal, "field 'flDeal'", FrameLayout.class);
        flDealView = view;
        // Quick repeat taps are ignored, so two taps do not start ResetPasswordActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_login, "field 'flLogin' and method 'onViewClicked'");
        target.flLogin = Utils.castView(view, R.id.fl_login, "field 'flLogin'", FrameLayout.class);
        flLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null before anything else makes any later unbind call throw.
        this.target = null;

        target.flDeal = null;
        target.flLogin = null;

        // Clearing each listener drops the inner class's reference to the activity before the view
        // reference itself is dropped.
        flDealView.setOnClickListener(null);
        flDealView = null;
        flLoginView.setOnClickListener(null);
        flLoginView = null;

        super.unbind();
    }
}
