/*
 * Butter Knife binding for DeliverGoodsActivity: the constructor finds each bound view in the
 * source view, stores it in the activity's field, and attaches debouncing click listeners that
 * route the three clickable views to onViewClicked. unbind undoes this by nulling the fields and
 * removing the listeners, then calls the base unbind.
 */
package com.lt.wujishou.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class DeliverGoodsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value means the binding is already released.
   */
  private DeliverGoodsActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View llLogisticsTypeView;
  private View llAddressView;
  private View tvSendGoodsView;

  @UiThread
  public DeliverGoodsActivity_ViewBinding(DeliverGoodsActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverGoodsActivity_ViewBinding(final DeliverGoodsActivity target, View source) {
    super(target, source);

    this.target = target;

    // The findRequired helpers throw if the id is absent or the view has another type, naming the
    // field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvLogisticsType = Utils.findRequiredViewAsType(source, R.id.tv_logistics_type, "field 'tvLogisticsType'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_logistics_type, "field 'llLogisticsType' and method 'onViewClicked'");
    target.llLogisticsType = Utils.castView(view, R.id.ll_logistics_type, "field 'llLogisticsType'", LinearLayout.class);
    llLogisticsTypeView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so fast double taps
    // call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLogisticsOrder = Utils.findRequiredViewAsType(source, R.id.et_logistics_order, "field 'etLogisticsOrder'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_goods, "field 'tvSendGoods' and method 'onViewClicked'");
    target.tvSendGoods = Utils.castView(view, R.id.tv_send_goods, "field 'tvSendGoods'", TextView.class);
    tvSendGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.tvToAddress = Utils.findRequiredViewAsType(source, R.id.tv_toAddress, "field 'tvToAddress'", EditText.class);
    target.llMiddlePhone = Utils.findRequiredViewAsType(source, R.id.ll_middle_phone, "field 'llMiddlePhone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeliverGoodsActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvLogisticsType = null;
    target.llLogisticsType = null;
    target.etLogisticsOrder = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvSendGoods = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvToAddress = null;
    target.llMiddlePhone = null;

    // Removing the listeners drops the anonymous listener objects, which each hold a reference to
    // the activity.
    llLogisticsTypeView.setOnClickListener(null);
    llLogisticsTypeView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    tvSendGoodsView.setOnClickListener(null);
    tvSendGoodsView = null;

    super.unbind();
  }
}
