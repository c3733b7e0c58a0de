/*
 * Connects GoodsSearchActivity's view fields to the views in its layout by id. It points clicks on
 * the back icon and the search text to onViewClicked, and undoes both in unbind. The one-argument
 * constructor uses the activity's window decor view as the root for the lookup. Each required
 * lookup fails at construction if the id or view type does not match.
 */
package com.lt.wujishou.ui.search;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoodsSearchActivity target;

  private View view7f0b02fa;

  private View view7f0b05ca;

  @UiThread
  public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSearchActivity_ViewBinding(final GoodsSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The back icon is kept in view7f0b02fa so unbind can detach its click listener.
    // DebouncingOnClickListener passes clicks on to onViewClicked, which tells the two views apart
    // by id.
    view = Utils.findRequiredView(source, R.id.ic_back_sb, "field 'icBackSb' and method 'onViewClicked'");
    target.icBackSb = Utils.castView(view, R.id.ic_back_sb, "field 'icBackSb'", ImageView.class);
    view7f0b02fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Same pattern for the search text: it is kept in view7f0b05ca, and its clicks also go to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f0b05ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsSearchActivity target = this.target;
    // unbind works only once; a second call throws instead of failing later on nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBackSb = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.recyclerView = null;
    target.refresh = null;

    // Removing the listeners before dropping the references stops either view from calling into
    // the unbound activity.
    view7f0b02fa.setOnClickListener(null);
    view7f0b02fa = null;
    view7f0b05ca.setOnClickListener(null);
    view7f0b05ca = null;

    super.unbind();
  }
}
