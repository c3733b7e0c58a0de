/*
 * Binds ToEvaluateActivity's view fields to views found under a root view, and sends clicks on the
 * finish and upload icons to the activity's onViewClicked. The constructor must run before the
 * activity uses those fields. unbind may run only once: it nulls the fields and detaches both
 * listeners.
 */
package com.lt.wujishou.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;
import com.lt.wujishou.view.MyRatingBar.MyRatingBar;

public class ToEvaluateActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set only between construction and unbind; unbind checks for null to tell that the bindings are
   * already cleared.
   */
  private ToEvaluateActivity target;

  /**
   * Holds the iv_finish view so that unbind can remove its listener; view2131296701 does the same
   * for iv_upLoad.
   */
  private View view2131296664;

  private View view2131296701;

  public ToEvaluateActivity_ViewBinding(ToEvaluateActivity target) {
    // With no root given, the whole window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ToEvaluateActivity_ViewBinding(final ToEvaluateActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // fails here, at bind time, and not later as a null field.
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvShopEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_shop_evaluate, "field 'tvShopEvaluate'", TextView.class);
    target.tvSaleEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_sale_evaluate, "field 'tvSaleEvaluate'", TextView.class);
    target.rbSaleEvaluate = Utils.findRequiredViewAsType(source, R.id.rb_sale_evaluate, "field 'rbSaleEvaluate'", MyRatingBar.class);
    target.tvFaithfulDegree = Utils.findRequiredViewAsType(source, R.id.tv_faithful_degree, "field 'tvFaithfulDegree'", TextView.class);
    target.rbFaithfulDegree = Utils.findRequiredViewAsType(source, R.id.rb_faithful_degree, "field 'rbFaithfulDegree'", MyRatingBar.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.etEvaluate = Utils.findRequiredViewAsType(source, R.id.et_evaluate, "field 'etEvaluate'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view2131296664 = view;
    // DebouncingOnClickListener drops a click that follows right after another. Both icons pass
    // the clicked view, so the activity can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upLoad, "field 'ivUpLoad' and method 'onViewClicked'");
    target.ivUpLoad = Utils.castView(view, R.id.iv_upLoad, "field 'ivUpLoad'", ImageView.class);
    view2131296701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ToEvaluateActivity target = this.target;
    // A second unbind call fails here and does not touch views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImg = null;
    target.recyclerView = null;
    target.tvShopEvaluate = null;
    target.tvSaleEvaluate = null;
    target.rbSaleEvaluate = null;
    target.tvFaithfulDegree = null;
    target.rbFaithfulDegree = null;
    target.tvShopName = null;
    target.etEvaluate = null;
    target.tvTitle = null;
    target.ivFinish = null;
    target.ivUpLoad = null;

    // Listeners are removed so that these views stop calling into the activity.
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296701.setOnClickListener(null);
    view2131296701 = null;

    super.unbind();
  }
}
