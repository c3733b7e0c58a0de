/*
 * Links MessageFragment's fields to the views in its layout by ID, failing if any of the four is
 * missing or has the wrong type. A click on the notification area goes through a debouncing
 * listener to onViewClicked. unbind clears the fields and that listener, and a second call throws.
 */
package com.lt.wujishou.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class MessageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MessageFragment target;

  private View flNotificationView;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_notification, "field 'flNotification' and method 'onViewClicked'");
    target.flNotification = Utils.castView(view, R.id.fl_notification, "field 'flNotification'", RelativeLayout.class);
    flNotificationView = view;
    // The debouncing listener drops taps that come right after one that was just handled, so a
    // double tap opens one notification screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.ivRadius = Utils.findRequiredViewAsType(source, R.id.iv_radius, "field 'ivRadius'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // target is set to null below, so this check makes a second unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flNotification = null;
    target.mConversationLayout = null;
    target.refresh = null;
    target.ivRadius = null;

    // The listener is removed so the kept view no longer refers to the fragment.
    flNotificationView.setOnClickListener(null);
    flNotificationView = null;

    super.unbind();
  }
}
