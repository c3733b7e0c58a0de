/*
 * Binds the views of BindAccountActivity's layout onto its fields and routes taps on seven of them
 * to the activity's single onViewClicked handler, which tells them apart by view id. Every lookup
 * throws if its id is missing from the source view, so binding must happen after the layout is in
 * place. unbind reverses the work: it clears the activity's fields, removes the listeners it
 * installed, then lets the base binding clear its own part.
 */
package com.lt.wujishou.ui.deposit;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class BindAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held so unbind can reach the activity's fields; setting it to null marks this binding as
     * cleared.
     */
    private BindAccountActivity target;

    /**
     * Each of these keeps the clickable view apart from the typed field on the activity, so unbind
     * can still remove its listener after the activity's fields have been nulled.
     */
    private View tvWxView;
    private View tvPhoneView;
    private View tvGetCodeView;
    private View cvBindView;
    private View tvZfbView;
    private View ivArrowWxView;
    private View ivArrowZfbView;

    /**
     * Searches from the window's decor view, so this works only once the activity's content view
     * has been set.
     */
    public BindAccountActivity_ViewBinding(BindAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindAccountActivity_ViewBinding(BindAccountActivity target, View source) {
        // The base binding runs first and binds the views it owns; this constructor then binds the
        // rest onto the same target.
        super(target, source);

        this.target = target;

        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        // One local is reused for every clickable view: find it untyped, cast it to the field's
        // type, remember it, then attach a DebouncingOnClickListener, which ButterKnife uses to
        // ignore taps that follow an accepted one before the main thread's next pass.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
        target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
        tvWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llBindWx = Utils.findRequiredViewAsType(source, R.id.ll_bind_wx, "field 'llBindWx'", LinearLayout.class);
        target.etBackNumber = Utils.findRequiredViewAsType(source, R.id.et_back_number, "field 'etBackNumber'", EditText.class);
        // The cast only checks for TextView, so any TextView subclass in the layout passes.
        target.etBackName = Utils.findRequiredViewAsType(source, R.id.et_back_name, "field 'etBackName'", TextView.class);
        target.llBindYhk = Utils.findRequiredViewAsType(source, R.id.ll_bind_yhk, "field 'llBindYhk'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        tvPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvCartType = Utils.findRequiredViewAsType(source, R.id.tv_cart_type, "field 'tvCartType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cv_bind, "field 'cvBind' and method 'onViewClicked'");
        target.cvBind = Utils.castView(view, R.id.cv_bind, "field 'cvBind'", CardView.class);
        cvBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llBindZfb = Utils.findRequiredViewAsType(source, R.id.ll_bind_zfb, "field 'llBindZfb'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_zfb, "field 'tvZfb' and method 'onViewClicked'");
        target.tvZfb = Utils.castView(view, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
        tvZfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_arrow_wx, "field 'ivArrowWX' and method 'onViewClicked'");
        target.ivArrowWX = Utils.castView(view, R.id.iv_arrow_wx, "field 'ivArrowWX'", ImageView.class);
        ivArrowWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_arrow_zfb, "field 'ivArrowZfb' and method 'onViewClicked'");
        target.ivArrowZfb = Utils.castView(view, R.id.iv_arrow_zfb, "field 'ivArrowZfb'", ImageView.class);
        ivArrowZfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound without a listener, so taps on it never reach onViewClicked.
        target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    }

    @Override
    public void unbind() {
        BindAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.tvWx = null;
        target.llBindWx = null;
        target.etBackNumber = null;
        target.etBackName = null;
        target.llBindYhk = null;
        target.tvPhone = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.tvCartType = null;
        target.cvBind = null;
        target.llBindZfb = null;
        target.tvZfb = null;
        target.ivArrowWX = null;
        target.ivArrowZfb = null;
        target.ivZfb = null;

        // Listeners are removed through the stored views because the matching activity fields were
        // already set to null above.
        tvWxView.setOnClickListener(null);
        tvWxView = null;
        tvPhoneView.setOnClickListener(null);
        tvPhoneView = null;
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        cvBindView.setOnClickListener(null);
        cvBindView = null;
        tvZfbView.setOnClickListener(null);
        tvZfbView = null;
        ivArrowWxView.setOnClickListener(null);
        ivArrowWxView = null;
        ivArrowZfbView.setOnClickListener(null);
        ivArrowZfbView = null;

        // The base binding is cleared last, after this class has released everything it set up.
        super.unbind();
    }
}
