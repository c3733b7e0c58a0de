/*
 * Binds DeleteAccountActivity's layout views onto its fields and sends taps on the code button and
 * the delete card to its onViewClicked handler. Every view is looked up by id in the source view,
 * and each lookup throws if the id is missing or the view has the wrong type. unbind clears the
 * fields and both listeners before handing over to the base binding.
 */
package com.lt.wujishou.ui.deposit;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class DeleteAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Nulled by unbind, which marks the binding as cleared.
     */
    private DeleteAccountActivity target;

    /**
     * Kept so unbind can detach the listeners after the activity's fields have been nulled.
     */
    private View tvGetCodeView;
    private View cvDeleteView;

    public DeleteAccountActivity_ViewBinding(DeleteAccountActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public DeleteAccountActivity_ViewBinding(DeleteAccountActivity target, View source) {
        // The base binding binds its own views first; this constructor then binds the delete
        // screen's views onto the same target.
        super(target, source);

        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
        target.llBindWx = Utils.findRequiredViewAsType(source, R.id.ll_bind_wx, "field 'llBindWx'", LinearLayout.class);
        target.tvBackNumber = Utils.findRequiredViewAsType(source, R.id.tv_back_number, "field 'tvBackNumber'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.llBindYhk = Utils.findRequiredViewAsType(source, R.id.ll_bind_yhk, "field 'llBindYhk'", LinearLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The cv_delete view is stored in the field cvBind; its taps reach onViewClicked with id
        // cv_delete, which starts the delete flow.
        view = Utils.findRequiredView(source, R.id.cv_delete, "field 'cvBind' and method 'onViewClicked'");
        target.cvBind = Utils.castView(view, R.id.cv_delete, "field 'cvBind'", CardView.class);
        cvDeleteView = view;
        // The debouncing listener ignores taps that follow an accepted one before the main
        // thread's next pass, so one quick double tap starts one flow.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llBindZfb = Utils.findRequiredViewAsType(source, R.id.ll_bind_zfb, "field 'llBindZfb'", LinearLayout.class);
        target.tvZfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    }

    @Override
    public void unbind() {
        DeleteAccountActivity target = this.target;
        // A second call throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvWx = null;
        target.llBindWx = null;
        target.tvBackNumber = null;
        target.tvBack = null;
        target.llBindYhk = null;
        target.tvPhone = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.cvBind = null;
        target.llBindZfb = null;
        target.tvZfb = null;

        // Listeners are removed through the stored views because the activity's fields are already
        // null here.
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        cvDeleteView.setOnClickListener(null);
        cvDeleteView = null;

        // Runs last so the base binding clears its part after this class.
        super.unbind();
    }
}
