/*
 * Wires ListWXActivity's list and bind card into its fields and sends clicks on either one to
 * onViewClicked through debouncing listeners. unbind nulls the fields and detaches both listeners.
 * The base class is unbound after that.
 */
package com.lt.wujishou.ui.deposit;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

/**
 * Binds the list and the bind card of ListWXActivity; clicks on either go to its onViewClicked.
 */
public class ListWXActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ListWXActivity target;

  /**
   * Kept apart from the activity's fields, so unbind can still reach both views after those fields
   * are nulled.
   */
  private View recyclerViewClick;
  private View cvBindClick;

  public ListWXActivity_ViewBinding(ListWXActivity target) {
    // Binds against the window's decor view, so it works only once the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public ListWXActivity_ViewBinding(final ListWXActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The list also gets a click listener. onViewClicked has no case for the list's id, so such
    // clicks do nothing.
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView' and method 'onViewClicked'");
    target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    recyclerViewClick = view;
    // Debouncing ignores a second click that arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_bind, "field 'cvBind' and method 'onViewClicked'");
    // Throws if the view found is not a CardView.
    target.cvBind = Utils.castView(view, R.id.cv_bind, "field 'cvBind'", CardView.class);
    cvBindClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ListWXActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cvBind = null;

    // Listeners are removed so the views stop holding the activity.
    recyclerViewClick.setOnClickListener(null);
    recyclerViewClick = null;
    cvBindClick.setOnClickListener(null);
    cvBindClick = null;

    // The base class is unbound last, after this class has dropped its own references.
    super.unbind();
  }
}
