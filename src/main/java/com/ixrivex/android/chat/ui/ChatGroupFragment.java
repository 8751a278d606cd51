/*
 * Shows the user's group conversations in a list and opens a ChatActivity when a group entry is
 * tapped. When the view is created it sets the status bar colour and registers a forced-offline
 * listener and a group-change listener; onDestroy removes both. Each time the fragment resumes or
 * is shown again, setLogin asks GroupMemberKit to log in and initialises chat messages. The list
 * is built by initConversationData either directly, when the IM SDK already reports the stored
 * user, or through the onSuccess login callback. The adapter field, null until the first build,
 * decides whether a group change rebuilds everything or only reloads.
 */
package com.ixrivex.android.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.MainActivity;
import com.ixrivex.android.activity.main.base.BaseLazyFragment;
import com.ixrivex.android.chat.base.IMEventListener;
import com.ixrivex.android.chat.base.IUIKitCallBack;
import com.ixrivex.android.chat.config.TUIKit;
import com.ixrivex.android.chat.kit.ChatInfo;
import com.ixrivex.android.chat.kit.ConversationManagerKit;
import com.ixrivex.android.chat.kit.GroupMemberKit;
import com.ixrivex.android.chat.util.FileUtil;
import com.ixrivex.android.chat.util.ToastUtil;
import com.ixrivex.android.chat.view.conversation.ConversationInfo;
import com.ixrivex.android.chat.view.conversation.ConversationListAdapter;
import com.ixrivex.android.chat.view.conversation.ConversationListLayout;
import com.ixrivex.android.chat.view.conversation.ConversationProvider;
import com.ixrivex.android.chat.view.conversation.IConversationAdapter;
import com.ixrivex.android.config.sharedpreference.NotificationParam;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.statusbar.StatusBarUtil;
import com.tencent.imsdk.TIMManager;

/**
 * 会话界面
 */
public class ChatGroupFragment extends BaseLazyFragment implements UserParamSharedPreference.GroupMsgDetailChangeListener, GroupMemberKit.TencentGroupCallBack {

  /**
   * Package-private so that ChatGroupFragment_ViewBinding can assign it.
   */
  ConversationListLayout mConversationList;

  /**
   * Stays null until initConversationData first runs; setLogin and groupMsgDetailChange test it to
   * choose between building the list and reloading it.
   */
  private IConversationAdapter adapter;

  /**
   * Static, so every instance of this fragment shares one listener. It is added in
   * finishCreateView and removed in onDestroy.
   */
  private static IMEventListener mIMEventListener = new IMEventListener() {
    @Override
    public void onForceOffline() {
      ToastUtil.toastLongMessage("您的帐号已在其它终端登录");
    }
  };

  public ChatGroupFragment() {
  }

  @Override
  public void finishCreateView(View builder, Bundle savedInstanceState) {
    FileUtil.initPath();
    // The bar is white only when light mode could be switched on; otherwise it is dark gray.
    if (StatusBarUtil.SetStatusBarLightMode(getActivity(), true)) {
      StatusBarUtil.setColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.white), 0);

    } else {
      StatusBarUtil.setColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.dark_gray_1), 0);
    }

    TUIKit.addIMEventListener(mIMEventListener);
    UserParamSharedPreference.getInstance().addGroupListener(this);
  }

  private void initConversationData() {

    // Each call creates a new adapter, so the list stays empty until loadConversation delivers a
    // provider.
    adapter = new ConversationListAdapter();
    mConversationList.setAdapter((ConversationListAdapter) adapter);
    // The group list is set before loadConversation runs, so the load uses the groups currently
    // saved in preferences.
    ConversationManagerKit.getInstance().setGroupList(UserParamSharedPreference.getInstance().getGroupList(getActivity()));
    // The result is cast to ConversationProvider. On failure only a debug log is written and the
    // adapter keeps no data.
    ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
      @Override
      public void onSuccess(Object data) {
        adapter.setDataProvider((ConversationProvider) data);
      }

      @Override
      public void onError(String module, int errCode, String errMsg) {
        Log.d(ChatGroupFragment.class.getSimpleName(), "加载消息失败");
      }
    });
    mConversationList.setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
        startChatActivity(conversationInfo);
      }
    });
    // Stores the unread total for notifications and then asks MainActivity to refresh its tab
    // badge. Any exception from the cast or the refresh is swallowed.
    ConversationManagerKit.getInstance().addUnreadWatcher(new ConversationManagerKit.MessageUnreadWatcher() {
      @Override
      public void updateUnread(int count) {
        NotificationParam.getInstance().setNotificationChatGroupMsgUnread(getActivity(), count);
        try {
          ((MainActivity) getActivity()).refreshTabunread();
        } catch (Exception ex) {
        }
      }
    });
  }

  /**
   * Ignores conversations that are not groups, and reads group details from getGroupList for the
   * rest. The copied fields travel to ChatActivity as the "chatInfo" extra, with the unread count
   * under "unRead".
   */
  private void startChatActivity(ConversationInfo conversationInfo) {
    if (!conversationInfo.isGroup()) {
      return;
    }
    Intent intent = new Intent(getActivity(), ChatActivity.class);
    ChatInfo chatInfo = new ChatInfo();
    chatInfo.setId(conversationInfo.getId());
    chatInfo.setChatName(conversationInfo.getGroupList().getName());
    chatInfo.setNumberName(conversationInfo.getGroupList().getNumber_name());
    chatInfo.setChatFaceUrl(conversationInfo.getGroupList().getImg());
    chatInfo.setStar_name(conversationInfo.getGroupList().getStar_name());
    chatInfo.setStarid(conversationInfo.getGroupList().getStarid());
    chatInfo.setGid(conversationInfo.getGroupList().getGid());
    chatInfo.setIs_delete(conversationInfo.getGroupList().getIs_delete());
    chatInfo.setIs_quit(conversationInfo.getGroupList().getIs_quit());
    chatInfo.setIs_admin_idol(conversationInfo.getGroupList().isIs_admin_idol());
    intent.putExtra("chatInfo", chatInfo);
    intent.putExtra("unRead", conversationInfo.getUnRead());
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    getActivity().startActivity(intent);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!isHidden()) {
      setLogin();
      GroupMemberKit.getInstance().initTUIMsg(getActivity(), null);


    }
  }

  @Override
  public void onResume() {
    super.onResume();
    setLogin();
    GroupMemberKit.getInstance().initTUIMsg(getActivity(), null);
    // Once the list exists, resuming only redraws it; it does not reload it.
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * Starts the chat login with this fragment as the callback, and builds the list straight away
   * only when the SDK's logged-in user equals the stored user id and no adapter exists yet. For
   * example, if both are "u1" and the adapter is null, the list is built now; if the SDK has no
   * login user or a different one, the build waits for onSuccess.
   */
  private void setLogin() {
    String userId = UserParamSharedPreference.getInstance().getUserId(getActivity());
    GroupMemberKit.getInstance().setChatLogin(getActivity(), this);

    if (TIMManager.getInstance().getLoginUser() != null &&
            TIMManager.getInstance().getLoginUser().equals(userId)
            && adapter == null) {
      initConversationData();
    }
  }


  @Override
  public int getLayoutResId() {
    return R.layout.fragment_chat_group;
  }


  /**
   * Called when login succeeds; it builds the list with a fresh adapter even if one already
   * exists.
   */
  @Override
  public void onSuccess() {
    initConversationData();
  }

  /**
   * Login failures are ignored, so the list stays as it was.
   */
  @Override
  public void onError(String errorMessage) {

  }

  @Override
  public void groupMsgDetailChange() {
    if (adapter == null) {
      initConversationData();
      return;
    }
    ConversationManagerKit.getInstance().setGroupList(UserParamSharedPreference.getInstance().getGroupList(getActivity()));
    ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
      @Override
      public void onSuccess(Object data) {
        adapter.setDataProvider((ConversationProvider) data);
      }

      @Override
      public void onError(String module, int errCode, String errMsg) {
        Log.d(ChatGroupFragment.class.getSimpleName(), "加载消息失败");
      }
    });
  }


  @Override
  public void onDestroy() {
    super.onDestroy();

    TUIKit.removeIMEventListener(mIMEventListener);
    UserParamSharedPreference.getInstance().removeGroupListener(this);
  }
}
