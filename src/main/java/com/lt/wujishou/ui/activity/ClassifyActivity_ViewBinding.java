/*
 * Connects a ClassifyActivity to its layout: the constructor finds the list and the add button in
 * the given root view, assigns them to the activity's fields and routes add-button clicks through
 * a debouncing listener to onViewClicked. unbind reverses this by clearing the fields and the
 * listener, and works only once per binding.
 */
package com.lt.wujishou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class ClassifyActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ClassifyActivity target;

    private View tvAddClassifyView;

    @UiThread
    public ClassifyActivity_ViewBinding(ClassifyActivity target) {
        // With no explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassifyActivity_ViewBinding(final ClassifyActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // findRequiredView throws if the id is absent, and its message names both the field and
        // the method that depend on this view.
        view = Utils.findRequiredView(source, R.id.tv_add_classify, "field 'tvAddClassify' and method 'onViewClicked'");
        target.tvAddClassify = Utils.castView(view, R.id.tv_add_classify, "field 'tvAddClassify'", TextView.class);
        // The view is kept so unbind can remove its click listener.
        tvAddClassifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ClassifyActivity target = this.target;
        // A second unbind call fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvAddClassify = null;

        tvAddClassifyView.setOnClickListener(null);
        tvAddClassifyView = null;

        super.unbind();
    }
}
