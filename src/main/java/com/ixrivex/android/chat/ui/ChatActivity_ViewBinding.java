/*
 * Looks up seven views of a ChatActivity screen by resource id and assigns them to the activity's
 * fields, then clears those fields on unbind. Every lookup happens once, in the constructor, and
 * unbind may run only once, because a second call throws.
 */
package com.ixrivex.android.chat.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;
import com.ixrivex.android.chat.view.chat.ChatLayout;
import com.ixrivex.android.util.view.RoundedImageView;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type. A layout change that drops or retypes one of these ids therefore
    // fails here, not later.
    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    target.mIvGroupHead = Utils.findRequiredViewAsType(source, R.id.iv_group_head, "field 'mIvGroupHead'", RoundedImageView.class);
    target.mIvGroupName = Utils.findRequiredViewAsType(source, R.id.iv_group_name, "field 'mIvGroupName'", TextView.class);
    target.mIvGroupMore = Utils.findRequiredViewAsType(source, R.id.iv_group_more, "field 'mIvGroupMore'", RelativeLayout.class);
    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.iv_group_chat_layout, "field 'mChatLayout'", ChatLayout.class);
    target.mMsgTipLayout = Utils.findRequiredViewAsType(source, R.id.iv_group_chat_msg_tip_layout, "field 'mMsgTipLayout'", LinearLayout.class);
    target.mMsgTipText = Utils.findRequiredViewAsType(source, R.id.iv_group_chat_msg_tip_text, "field 'mMsgTipText'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A null target means the bindings were already cleared. The reference is dropped before the
    // fields are nulled, so this binder no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mIvGroupHead = null;
    target.mIvGroupName = null;
    target.mIvGroupMore = null;
    target.mChatLayout = null;
    target.mMsgTipLayout = null;
    target.mMsgTipText = null;
  }
}
