/*
 * Binds the advertising screen's views with ButterKnife. The constructor finds each of the ten
 * views in the given root, assigns them to the activity's fields and routes clicks on four of them
 * to onViewClicked. Each clickable view is also kept in a field of its own so that unbind can
 * remove its listener later. unbind clears the activity's fields and listeners, and it can run
 * only once per binding.
 */
package com.lt.wujishou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;

public class AdvertisingAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AdvertisingAddActivity target;

  /**
   * The four clickable views are held only so unbind can detach their listeners.
   */
  private View view2131297125;

  private View view2131297240;

  private View view2131296650;

  private View view2131297116;

  public AdvertisingAddActivity_ViewBinding(AdvertisingAddActivity target) {
    // Uses the window's decor view as the root, so every bound id must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertisingAddActivity_ViewBinding(final AdvertisingAddActivity target, View source) {
    // The base binding runs first and binds the views of BaseActivity before this class binds its
    // own fields.
    super(target, source);

    this.target = target;

    View view;
    // If the id is missing or the view has another type, the lookup throws an exception naming the
    // field, so layout changes must keep these ids and view types.
    target.tvAdvertisingSeq = Utils.findRequiredViewAsType(source, R.id.tv_advertising_seq, "field 'tvAdvertisingSeq'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_advertising_type, "field 'tvAdvertisingType' and method 'onViewClicked'");
    target.tvAdvertisingType = Utils.castView(view, R.id.tv_advertising_type, "field 'tvAdvertisingType'", TextView.class);
    view2131297125 = view;
    // The debouncing listener ignores a click that follows another one too closely, which cuts
    // down double submits reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLinkType = Utils.findRequiredViewAsType(source, R.id.tv_link_type, "field 'tvLinkType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'onViewClicked'");
    target.tvLink = Utils.castView(view, R.id.tv_link, "field 'tvLink'", TextView.class);
    view2131297240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_picture, "field 'ivAddPicture' and method 'onViewClicked'");
    target.ivAddPicture = Utils.castView(view, R.id.iv_add_picture, "field 'ivAddPicture'", ImageView.class);
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAddPicture = Utils.findRequiredViewAsType(source, R.id.ll_add_picture, "field 'llAddPicture'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_advertising, "field 'tvAddAdvertising' and method 'onViewClicked'");
    target.tvAddAdvertising = Utils.castView(view, R.id.tv_add_advertising, "field 'tvAddAdvertising'", TextView.class);
    view2131297116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNotice = Utils.findRequiredViewAsType(source, R.id.et_notice, "field 'etNotice'", EditText.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdvertisingAddActivity target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdvertisingSeq = null;
    target.tvAdvertisingType = null;
    target.tvLinkType = null;
    target.tvLink = null;
    target.llLink = null;
    target.ivAddPicture = null;
    target.llAddPicture = null;
    target.tvAddAdvertising = null;
    target.etNotice = null;
    target.llNotice = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    view2131297125.setOnClickListener(null);
    view2131297125 = null;
    view2131297240.setOnClickListener(null);
    view2131297240 = null;
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
    view2131297116.setOnClickListener(null);
    view2131297116 = null;

    // The base binding's fields are released last.
    super.unbind();
  }
}
