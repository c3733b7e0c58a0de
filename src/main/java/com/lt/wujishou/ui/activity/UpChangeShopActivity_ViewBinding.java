/*
 * Binds UpChangeShopActivity's view fields to views found under a root view. It sends clicks on
 * the logo image, its arrow and the change-info text to the activity's onViewClicked, and unbind
 * releases all of this once. These three ids are the ones onViewClicked switches on, so a case
 * there runs only if its view gets a listener here.
 */
package com.lt.wujishou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class UpChangeShopActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UpChangeShopActivity target;

  /**
   * Holds the iv_shop_img view so that unbind can detach its listener; the next two fields do the
   * same for iv_shop_img_arrow and tv_change_info.
   */
  private View view2131296693;

  private View view2131296694;

  private View view2131297155;

  public UpChangeShopActivity_ViewBinding(UpChangeShopActivity target) {
    // With no explicit root, the window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public UpChangeShopActivity_ViewBinding(final UpChangeShopActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and castView throws if the view is not an
    // ImageView, so a layout mismatch shows up at bind time. The label names the field and the
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_shop_img, "field 'ivShopImg' and method 'onViewClicked'");
    target.ivShopImg = Utils.castView(view, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
    view2131296693 = view;
    // Debounced, so a quick double tap on the logo opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_img_arrow, "field 'ivShopImgArrow' and method 'onViewClicked'");
    target.ivShopImgArrow = Utils.castView(view, R.id.iv_shop_img_arrow, "field 'ivShopImgArrow'", ImageView.class);
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields get no listener; they are only looked up and type-checked.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvMainProject = Utils.findRequiredViewAsType(source, R.id.tv_main_project, "field 'tvMainProject'", TextView.class);
    target.tvOnlyCode = Utils.findRequiredViewAsType(source, R.id.tv_only_code, "field 'tvOnlyCode'", TextView.class);
    target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img_1, "field 'ivImg1'", ImageView.class);
    target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img_2, "field 'ivImg2'", ImageView.class);
    target.ivImg3 = Utils.findRequiredViewAsType(source, R.id.iv_img_3, "field 'ivImg3'", ImageView.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.tvEditNumber = Utils.findRequiredViewAsType(source, R.id.tv_edit_number, "field 'tvEditNumber'", TextView.class);
    target.etBusinessNote = Utils.findRequiredViewAsType(source, R.id.et_business_note, "field 'etBusinessNote'", EditText.class);
    target.tvEditNumber100 = Utils.findRequiredViewAsType(source, R.id.tv_edit_number_100, "field 'tvEditNumber100'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_info, "field 'tvChangeInfo' and method 'onViewClicked'");
    target.tvChangeInfo = Utils.castView(view, R.id.tv_change_info, "field 'tvChangeInfo'", TextView.class);
    view2131297155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpChangeShopActivity target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShopImg = null;
    target.ivShopImgArrow = null;
    target.tvShopName = null;
    target.tvPhone = null;
    target.tvShopAddress = null;
    target.tvMainProject = null;
    target.tvOnlyCode = null;
    target.ivImg1 = null;
    target.ivImg2 = null;
    target.ivImg3 = null;
    target.etDescribe = null;
    target.tvEditNumber = null;
    target.etBusinessNote = null;
    target.tvEditNumber100 = null;
    target.tvChangeInfo = null;

    // Listeners are removed so that these views stop calling into the activity after unbind.
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
    view2131297155.setOnClickListener(null);
    view2131297155 = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}
