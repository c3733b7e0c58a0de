/*
 * Binds SearchOrderActivity's views from a source view: it looks up the search icon, search input,
 * search text button, list and refresh layout by id, stores them in the activity's fields, and
 * sends clicks on the icon and the text button to the activity's onViewClicked. The two clickable
 * views are also kept in this object's fields so that unbind can detach their listeners. unbind
 * clears every field it set and then calls the base unbind, and a second call throws
 * IllegalStateException.
 */
package com.lt.wujishou.ui.order;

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

public class SearchOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchOrderActivity target;

  private View view2131296688;

  private View view2131297338;

  public SearchOrderActivity_ViewBinding(SearchOrderActivity target) {
    // Uses the window's decor view as the source, so the id lookups search the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SearchOrderActivity_ViewBinding(final SearchOrderActivity target, View source) {
    // The base binding fills the inherited fields before this class fills its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // Kept only so unbind can remove this view's click listener.
    view2131296688 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131297338 = view;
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
    // The field is nulled right after it is read, which is what makes a repeated unbind reach the
    // exception.
    SearchOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.recyclerView = null;
    target.refresh = null;

    // Removing the listeners drops each view's reference to the anonymous listener, which itself
    // holds the activity.
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;

    super.unbind();
  }
}
