/*
 * Binds the notification screen's text view into TextActivity.contentTv, and throws if the layout
 * lacks that id or the view is not a TextView.
 */
package com.lt.wujishou.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class TextActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TextActivity target;

    public TextActivity_ViewBinding(TextActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TextActivity_ViewBinding(TextActivity target, View source) {
        super(target, source);
        this.target = target;

        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nulling target first makes a second unbind throw rather than clear fields twice;
        // contentTv is cleared before the base binding is released.
        TextActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentTv = null;

        super.unbind();
    }
}
