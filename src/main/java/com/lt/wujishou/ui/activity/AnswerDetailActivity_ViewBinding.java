/*
 * Binds the title and content TextViews of AnswerDetailActivity by id, and sets them back to null
 * on unbind. Both views must be in the layout, or the lookup fails while binding.
 */
package com.lt.wujishou.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class AnswerDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AnswerDetailActivity target;

    public AnswerDetailActivity_ViewBinding(AnswerDetailActivity target) {
        // The decor view is the default lookup root, so both ids must be in the activity's own
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public AnswerDetailActivity_ViewBinding(AnswerDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        AnswerDetailActivity target = this.target;
        // Guards against calling unbind twice. Each binding instance can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;

        super.unbind();
    }
}
