/*
 * Connects AddSkuActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view by id, assigns it to the activity's field, and routes
 * clicks on the image, delete and add views to onViewClicked through debounced listeners. unbind()
 * reverses this by nulling the fields and detaching the listeners, and it may be called only once.
 */
package com.lt.wujishou.ui.upload;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class AddSkuActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddSkuActivity target;

  private View ivSkuSurfacePlotView;

  private View tvAddSkuView;

  private View ivDeleteView;

  /**
   * Binds against the window's decor view, so the layout must already be set before this runs.
   */
  public AddSkuActivity_ViewBinding(AddSkuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddSkuActivity_ViewBinding(final AddSkuActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvSkuName = Utils.findRequiredViewAsType(source, R.id.tv_skuName, "field 'tvSkuName'", TextView.class);
    target.etSku = Utils.findRequiredViewAsType(source, R.id.et_sku, "field 'etSku'", EditText.class);
    target.llSku = Utils.findRequiredViewAsType(source, R.id.ll_sku, "field 'llSku'", LinearLayout.class);
    target.tvCurPrice = Utils.findRequiredViewAsType(source, R.id.tv_curPrice, "field 'tvCurPrice'", TextView.class);
    target.etUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_unit_price, "field 'etUnitPrice'", EditText.class);
    target.etOrigPrice = Utils.findRequiredViewAsType(source, R.id.et_orig_price, "field 'etOrigPrice'", EditText.class);
    target.llOrigPrice = Utils.findRequiredViewAsType(source, R.id.ll_orig_price, "field 'llOrigPrice'", LinearLayout.class);
    target.etInventory = Utils.findRequiredViewAsType(source, R.id.et_inventory, "field 'etInventory'", EditText.class);
    // The three clickable views are kept in fields so unbind() can detach their listeners later.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_sku_surface_plot, "field 'ivSkuSurfacePlot' and method 'onViewClicked'");
    target.ivSkuSurfacePlot = Utils.castView(view, R.id.iv_sku_surface_plot, "field 'ivSkuSurfacePlot'", ImageView.class);
    ivSkuSurfacePlotView = view;
    // Debouncing drops repeated clicks in quick succession, so a double tap on the add button does
    // not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_sku, "field 'tvAddSku' and method 'onViewClicked'");
    target.tvAddSku = Utils.castView(view, R.id.tv_add_sku, "field 'tvAddSku'", TextView.class);
    tvAddSkuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCurPrice = Utils.findRequiredViewAsType(source, R.id.ll_curPrice, "field 'llCurPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddSkuActivity target = this.target;
    // A second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSkuName = null;
    target.etSku = null;
    target.llSku = null;
    target.tvCurPrice = null;
    target.etUnitPrice = null;
    target.etOrigPrice = null;
    target.llOrigPrice = null;
    target.etInventory = null;
    target.ivSkuSurfacePlot = null;
    target.tvAddSku = null;
    target.llCurPrice = null;
    target.ivDelete = null;

    // Listeners are removed so the views no longer reference the activity after unbinding.
    ivSkuSurfacePlotView.setOnClickListener(null);
    ivSkuSurfacePlotView = null;
    tvAddSkuView.setOnClickListener(null);
    tvAddSkuView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;

    // The base class unbinds last, after this class's fields are cleared.
    super.unbind();
  }
}
