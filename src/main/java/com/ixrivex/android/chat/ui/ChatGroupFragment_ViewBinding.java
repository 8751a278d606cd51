/*
 * Finds the conversation list view by id inside the given root and assigns it to the fragment's
 * mConversationList field; unbind sets that field back to null. A second unbind throws, because
 * the target reference has already been cleared.
 */
package com.ixrivex.android.chat.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.chat.view.conversation.ConversationListLayout;

public class ChatGroupFragment_ViewBinding implements Unbinder {
  private ChatGroupFragment target;

  public ChatGroupFragment_ViewBinding(ChatGroupFragment target, View source) {
    this.target = target;

    target.mConversationList = Utils.findRequiredViewAsType(source, R.id.chat_group_list, "field 'mConversationList'", ConversationListLayout.class);
  }

  @Override
  public void unbind() {
    ChatGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConversationList = null;
  }
}
