/*
 * Connects AddSkuAgtActivity's view fields to views in the layout, and routes clicks on the image,
 * barcode icon and submit button to its onViewClicked. The constructor looks up each view by id
 * and fails if one is missing or of the wrong type. unbind reverses this, nulling the fields and
 * detaching the listeners.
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

public class AddSkuAgtActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private AddSkuAgtActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View ivSkuSurfacePlotView;

  private View tvAddSkuView;

  private View ivGoodsCodeView;

  public AddSkuAgtActivity_ViewBinding(AddSkuAgtActivity target) {
    // Without a given root, views are searched from the window's decor view, which covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddSkuAgtActivity_ViewBinding(final AddSkuAgtActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the requested class;
    // the string names the field in that error.
    target.tvSkuName = Utils.findRequiredViewAsType(source, R.id.tv_skuName, "field 'tvSkuName'", TextView.class);
    target.etSku = Utils.findRequiredViewAsType(source, R.id.et_sku, "field 'etSku'", EditText.class);
    target.llSku = Utils.findRequiredViewAsType(source, R.id.ll_sku, "field 'llSku'", LinearLayout.class);
    target.tvCurPrice = Utils.findRequiredViewAsType(source, R.id.tv_curPrice, "field 'tvCurPrice'", TextView.class);
    target.etCostprice = Utils.findRequiredViewAsType(source, R.id.et_costprice, "field 'etCostprice'", EditText.class);
    target.llCurPrice = Utils.findRequiredViewAsType(source, R.id.ll_curPrice, "field 'llCurPrice'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_, "field 'tv'", TextView.class);
    target.etCurprice = Utils.findRequiredViewAsType(source, R.id.et_curprice, "field 'etCurprice'", EditText.class);
    target.llOrigPrice = Utils.findRequiredViewAsType(source, R.id.ll_orig_price, "field 'llOrigPrice'", LinearLayout.class);
    target.etInventory = Utils.findRequiredViewAsType(source, R.id.et_inventory, "field 'etInventory'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_sku_surface_plot, "field 'ivSkuSurfacePlot' and method 'onViewClicked'");
    target.ivSkuSurfacePlot = Utils.castView(view, R.id.iv_sku_surface_plot, "field 'ivSkuSurfacePlot'", ImageView.class);
    ivSkuSurfacePlotView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit button shares the same handler, and onViewClicked tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.tv_add_sku, "field 'tvAddSku' and method 'onViewClicked'");
    target.tvAddSku = Utils.castView(view, R.id.tv_add_sku, "field 'tvAddSku'", TextView.class);
    tvAddSkuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etGoodsCode = Utils.findRequiredViewAsType(source, R.id.et_goods_code, "field 'etGoodsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_goods_code, "field 'ivGoodsCode' and method 'onViewClicked'");
    target.ivGoodsCode = Utils.castView(view, R.id.iv_goods_code, "field 'ivGoodsCode'", ImageView.class);
    ivGoodsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddSkuAgtActivity target = this.target;
    // A second unbind call is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSkuName = null;
    target.etSku = null;
    target.llSku = null;
    target.tvCurPrice = null;
    target.etCostprice = null;
    target.llCurPrice = null;
    target.tv = null;
    target.etCurprice = null;
    target.llOrigPrice = null;
    target.etInventory = null;
    target.ivSkuSurfacePlot = null;
    target.tvAddSku = null;
    target.etGoodsCode = null;
    target.ivGoodsCode = null;

    // The listeners are removed so these views no longer hold a reference to the activity.
    ivSkuSurfacePlotView.setOnClickListener(null);
    ivSkuSurfacePlotView = null;
    tvAddSkuView.setOnClickListener(null);
    tvAddSkuView = null;
    ivGoodsCodeView.setOnClickListener(null);
    ivGoodsCodeView = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
