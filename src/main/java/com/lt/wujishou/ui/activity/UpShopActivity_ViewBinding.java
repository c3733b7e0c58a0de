/*
 * Looks up the form's input fields, image views and text buttons in the given root and stores them
 * on UpShopActivity, attaching one shared click path for the nine tappable views. Each tappable
 * view is also kept in its own field so that unbind can detach its listener; unbind then nulls
 * every target field and the stored views, and refuses to run twice.
 */
package com.lt.wujishou.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

/**
 * Binds UpShopActivity's @Bind fields (ButterKnife 7 style, which ButterKnife 8 does not generate) and routes the
 * nine clickable views to onViewClicked.
 */
public class UpShopActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UpShopActivity target;

  /**
   * Each of these nine fields holds a view whose listener must be detached in unbind; all are null
   * again after unbind.
   */
  private View tvGetCodeView;
  private View ivIdCardZhengView;
  private View ivIdCardFanView;
  private View ivLogoView;
  private View tvProtocolView;
  private View tvRegisterView;
  private View tvTradeView;
  private View tvAddressView;
  private View ivAdImgView;

  @UiThread
  public UpShopActivity_ViewBinding(UpShopActivity target) {
    // The single-argument form binds against the activity's window decor view, so it must run
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpShopActivity_ViewBinding(final UpShopActivity target, View source) {
    // The superclass binding runs first, before any of this class's lookups.
    super(target, source);

    this.target = target;

    View view;
    // Plain input fields get only a typed lookup; a missing id or a wrong view class throws at
    // bind time.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etOnlyCode = Utils.findRequiredViewAsType(source, R.id.et_only_code, "field 'etOnlyCode'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // For each clickable view, the found view is cast into the field, stored for unbind and given
    // a listener, in that order, for all nine.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // Every listener calls the same onViewClicked with the tapped view, so that method tells the
    // nine apart only by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card_zheng, "field 'ivIdCardZheng' and method 'onViewClicked'");
    target.ivIdCardZheng = Utils.castView(view, R.id.iv_id_card_zheng, "field 'ivIdCardZheng'", ImageView.class);
    ivIdCardZhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card_fan, "field 'ivIdCardFan' and method 'onViewClicked'");
    target.ivIdCardFan = Utils.castView(view, R.id.iv_id_card_fan, "field 'ivIdCardFan'", ImageView.class);
    ivIdCardFanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    ivLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // chkProtocol gets no click listener here, unlike tvProtocol below it.
    target.chkProtocol = Utils.findRequiredViewAsType(source, R.id.chk_protocol, "field 'chkProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade, "field 'tvTrade' and method 'onViewClicked'");
    target.tvTrade = Utils.castView(view, R.id.tv_trade, "field 'tvTrade'", TextView.class);
    tvTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etShopPhone is a plain field placed between tappable views; each lookup is independent, so
    // their order does not change the result.
    target.etShopPhone = Utils.findRequiredViewAsType(source, R.id.et_shop_phone, "field 'etShopPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivAdImg is the last of the nine and the last lookup; the constructor ends with every field
    // set or an exception thrown.
    view = Utils.findRequiredView(source, R.id.iv_ad_img, "field 'ivAdImg' and method 'onViewClicked'");
    target.ivAdImg = Utils.castView(view, R.id.iv_ad_img, "field 'ivAdImg'", ImageView.class);
    ivAdImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind nulls the activity's fields first, then detaches and drops each stored listener view,
   * then lets the superclass release its own bindings.
   */
  @Override
  public void unbind() {
    UpShopActivity target = this.target;
    // Clearing target before the rest means a second call fails at once with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdCard = null;
    target.etPhone = null;
    target.etCode = null;
    target.etShopName = null;
    target.etOnlyCode = null;
    target.etAddress = null;
    // tvGetCode and the other clickable fields are nulled here too; their stored view copies are
    // cleared separately below.
    target.tvGetCode = null;
    target.ivIdCardZheng = null;
    target.ivIdCardFan = null;
    target.ivLogo = null;
    target.chkProtocol = null;
    target.tvProtocol = null;
    target.tvRegister = null;
    target.tvTrade = null;
    target.etShopPhone = null;
    target.tvAddress = null;
    target.ivAdImg = null;

    // Detaching each listener breaks the link from the view back to the activity, so a view that
    // outlives the activity does not keep it alive.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    ivIdCardZhengView.setOnClickListener(null);
    ivIdCardZhengView = null;
    ivIdCardFanView.setOnClickListener(null);
    ivIdCardFanView = null;
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvTradeView.setOnClickListener(null);
    tvTradeView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    ivAdImgView.setOnClickListener(null);
    ivAdImgView = null;

    // The superclass unbind comes last, after this class has released everything it set.
    super.unbind();
  }
}
