/*
 * Binds the chat screen's ChatLayout by id after the base binding runs, using the window's decor
 * view as the root by default, and unbind clears it before the base class unbinds.
 */
package com.lt.wujishou.ui.chat;

import android.view.View;

import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity_ViewBinding;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class ServiceChatActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ServiceChatActivity target;

  public ServiceChatActivity_ViewBinding(ServiceChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceChatActivity_ViewBinding(ServiceChatActivity target, View source) {
    super(target, source);

    this.target = target;

    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", ChatLayout.class);
  }

  @Override
  public void unbind() {
    ServiceChatActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatLayout = null;

    super.unbind();
  }
}
