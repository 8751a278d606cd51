/*
 * Runs the chat and gift overlay of a landscape live room: a chat list, an input bar that opens a
 * text popup, a gift panel with a star-picker panel, a notice banner and a picture-quality tip.
 * The host IdolLiveLandscapeActivity pushes room, star and gift data in through the public
 * setters. The fragment calls back into that activity for diamond counts, full-screen gifts and
 * the translucent background. Chat broadcasts are received between onViewCreated and onDestroy.
 * Paid gifts go through PresentGiftRequest, and the result returns through the main-thread
 * handler. The fields starid, mStar, messageid, roomId and forbid are shared by the click, gift
 * and room-switch paths.
 */
package com.ixrivex.android.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.PresentGiftRequest;
import com.ixrivex.android.apis.bean.ChatRoomMessage;
import com.ixrivex.android.apis.bean.Gift;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.IdolLiveNewData;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.GiftPanelView;
import com.ixrivex.android.util.view.GiftShowLayout;
import com.ixrivex.android.util.view.GiftStarPanelView;
import com.ixrivex.android.util.view.IdolFullGiftView;
import com.ixrivex.android.util.view.MarqueeTextView;

import java.util.ArrayList;

public class IdolLiveLanscapeChatroomFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = IdolLiveLanscapeChatroomFragment.class.getSimpleName();

    /**
     * Handler message code that makes handleMessage rejoin the room stored in roomId.
     */
    private static final int CONNECT_CHATROOM_SELECT_ROOM = 1003;
    //消息内容字数约束
    private static final int CONTENT_NUM_LIMITED = 50;
    /**
     * Handler codes posted by the gift request callback. A DONE message carries the presented Gift
     * in msg.obj.
     */
    private static final int GIFT_PRESENT_DONE = 4;
    private static final int GIFT_PRESENT_FAIL = 5;
    private static final int HISTORY_MSG_COUNT = -1;

    private RelativeLayout mRootView;
    private View mEmptyView;
    private ListView listView;
    private LinearLayout mRefreshLayout;
    private ChatNoheadAdapter adapter;

    private boolean contentLenExceed = false;

    private boolean keyboardHide = true;

    /**
     * This list object is owned by the adapter as well. joinChatRoom clears it in place and hands
     * it back to the adapter, so both always share one list.
     */
    private ArrayList<ChatRoomMessage> chatRoomMessageArrayList = new ArrayList<ChatRoomMessage>();

    private ImageManager imageManager;

    private Context context;
    private StarInfoListItem mRoomItem;

    private int count;


    private TextView mTvDanmu;
    private RelativeLayout mRlChatroomForbid;

    private RelativeLayout mNotifyRl;
    private MarqueeTextView mNotifyTv;
    private ImageView mNotifyDelIv;

    //清晰度提示层
    private RelativeLayout mRlDefinitionTip;
    //关闭清晰度提示
    private ImageView mIvDefinitionTipClose;

    //礼物面板
    private ImageView mIvGift;
    private GiftPanelView mGiftPanelView;
    private GiftShowLayout mGiftShowView;
    private IdolFullGiftView idolFullGiftview;
    private GiftStarPanelView mGiftStarPanelView;

    /**
     * The star currently chosen as gift receiver. Its name goes into the gift announcement text,
     * and stays null until a star is picked or set.
     */
    private StarInfoListItem mStar;
    /**
     * Read from the fragment arguments and later replaced by star-panel picks or setSelectStar.
     * The values 0 and -1 select different announcement texts in handleMessage, and -1 is sent to
     * the server as 0.
     */
    private int starid;
    private String messageid;

    private VideoLiveMsgReceiver receiver;//接收消息的receiver
    private String roomId;
    /**
     * Becomes true once the user closes the notice banner, after which showNotify no longer
     * reopens it for new text.
     */
    private boolean notifyShow = false;

    private EditTextPopupWindow popupWindow;
    /**
     * 1 means the whole room is muted and the input bar does nothing on tap. Any other value
     * allows posting.
     */
    private int forbid; //禁言---- 0： 允许发言 1：不允许发言

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.LOG(TAG, "onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.LOG(TAG, "onCreateView");
        return inflater.inflate(R.layout.fragment_idol_live_chatroom, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Logger.LOG(TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // The activity context is kept for the whole view lifetime and is also the context the
        // receiver is unregistered from in onDestroy.
        context = getActivity();
        imageManager = IdolApplication.getImageLoader();
        popupWindow = new EditTextPopupWindow(getActivity());
        initView(view);
        final IntentFilter filter = new IntentFilter();
        filter.addAction("text_message_receive");
        filter.addAction("command_message_receive");
        filter.addAction("chat_room_msg_text_send_finish");
        receiver = new VideoLiveMsgReceiver();
        // From API 33 a runtime receiver must declare whether it is exported. On older versions
        // the permission argument limits delivery to senders that hold that permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
        }
        // The fragment must be created with an arguments Bundle. A missing "starid" key reads as
        // 0, which selects the plain sent-gift announcement.
        messageid = getArguments().getString("messageid");
        starid = getArguments().getInt("starid");
        // The loading layer stays up from creation until other code closes it with
        // openLoadingView(false).
        openLoadingView(true);
    }

    @Override
    public void onStart() {
        Logger.LOG(TAG, "onStart");
        super.onStart();
    }

    private void initView(View view) {
        mRootView = (RelativeLayout) view.findViewById(R.id.root);
        mEmptyView = view.findViewById(R.id.view_empty);
        listView = (ListView) view.findViewById(R.id.lv_chatroom);
        mRefreshLayout = (LinearLayout) view.findViewById(R.id.ll_chatroom_refresh);
        mTvDanmu = (TextView)view.findViewById(R.id.tv_danmu);
        mRlChatroomForbid = (RelativeLayout) view.findViewById(R.id.rl_chatroom_forbid);
        mNotifyRl = (RelativeLayout) view.findViewById(R.id.rl_notify);
        mNotifyTv = (MarqueeTextView) view.findViewById(R.id.tv_content);
        mNotifyDelIv = (ImageView) view.findViewById(R.id.iv_delete);
        mRlDefinitionTip = (RelativeLayout) view.findViewById(R.id.rl_tip_definition);
        mIvDefinitionTipClose = (ImageView) view.findViewById(R.id.iv_delete_definition);

        mIvGift = (ImageView) view.findViewById(R.id.iv_gift);
        mGiftPanelView = (GiftPanelView) view.findViewById(R.id.view_gitf_panel);
        mGiftShowView = (GiftShowLayout) view.findViewById(R.id.view_gift_show);
        mGiftStarPanelView = (GiftStarPanelView) view.findViewById(R.id.view_gift_star_panel);
        idolFullGiftview = (IdolFullGiftView) view.findViewById(R.id.idol_full_gift_view);
        // Both this call and getThisActivity cast the host to IdolLiveLandscapeActivity, so the
        // fragment can only be hosted by that activity.
        idolFullGiftview.init(getThisActivity(), context);

        // When a full-screen gift is presented, the diamond count is refreshed both in this
        // fragment's gift panel and in the activity, keeping the two displays in step.
        idolFullGiftview.setmFullGiftPresentListener(new IdolFullGiftView.FullGiftPresentListener() {
            @Override
            public void onPresent(Gift gift) {
                if (gift == null) {
                    Logger.LOG(TAG, "全屏礼物null");
                    return;
                }
                Logger.LOG(TAG, "全屏礼物发送成功：" + gift.toString());
                updateZuan(gift.getValue());
                getThisActivity().updateZuan(gift.getValue());
            }
        });

        initGiftPanelListener();

        mTvDanmu.setOnClickListener(this);
        mIvGift.setOnClickListener(this);
        mRlDefinitionTip.setOnClickListener(this);
        mNotifyDelIv.setOnClickListener(this);
        mIvDefinitionTipClose.setOnClickListener(this);

        // Removes the divider, cache tint and press highlight so the chat rows lie over the video
        // without opaque backgrounds.
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0));

        adapter = new ChatNoheadAdapter(context, chatRoomMessageArrayList);
        listView.setAdapter(adapter);
        // Marks the adapter busy while the user drags or flings. When scrolling stops it clears
        // the flag and calls notifyDataSetChanged so the visible rows are bound again.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @SuppressWarnings({"unchecked", "unused"})
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        adapter.setBusy(false);
                        adapter.notifyDataSetChanged();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        adapter.setBusy(true);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        adapter.setBusy(true);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

        });

        // The popup's send button hands the typed text to sendDanmu.
        popupWindow.setCallback(new EditTextPopupWindow.EditTextPopupCallback() {
            @Override
            public void onSendClick(String editText) {
                sendDanmu(editText);
            }
        });
        // onClick shows the activity's translucent background together with this popup. Hiding it
        // here on dismiss keeps the two in step however the popup closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                getThisActivity().setTransparentBgVisibility(View.INVISIBLE);
            }
        });

    }

    /**
     * Returns null while the fragment is detached, because getActivity is then null. The handler
     * checks for this; the listener callbacks call it directly.
     */
    private IdolLiveLandscapeActivity getThisActivity() {
        return (IdolLiveLandscapeActivity) getActivity();
    }

    private void initGiftPanelListener() {
        mGiftPanelView.setClickListener(new GiftPanelView.GiftPanelClickListener() {
            @Override
            public void onRechargeClick() {
                Logger.LOG(TAG, "充值");
                JumpUtil.jump2WalletDetail();
            }

            @Override
            public void onSendClick(Gift gift) {

                if (gift == null) {
                    Logger.LOG(TAG, "发送礼物 == null");
                    return;
                }
                Logger.LOG(TAG, "发送礼物:" + gift.getTitle());
                // Gifts with is_gif equal to 1 are shown right away without a server request. The
                // combo count is looked up, and the result is added here with the flag true and to
                // the activity with false. Then the panel closes and the text
                // "<nickname>送出<title>" goes to both the bullet-comment and chat-message paths.
                // Every other gift goes through startPresentGiftTask with a count of 1.
                if (gift.getIs_gif() == 1) {
                    String nickname = null;
                    if (mStar != null) {
                        nickname = mStar.getName();
                    }
                    int combo = PublicMethod.isComboGift(messageid, gift.get_id(), context, starid);
                    IdolLiveNewData idolLiveNewData = PublicMethod.sendUserOutInLiveRoomState(context, "send_gift", gift, combo, nickname, starid);
                    addQunapingGift(idolLiveNewData, true);
                    getThisActivity().addQunapingGift(idolLiveNewData, false);
                    // Calls goneSmsTv(false) on the activity whenever the gift panel is hidden,
                    // mirroring goneSmsTv(true) in onClick when it opens.
                    mGiftPanelView.setVisibility(View.INVISIBLE);
                    ((IdolLiveLandscapeActivity) getActivity()).goneSmsTv(false);
                    String nickName = UserParamSharedPreference.getInstance().getNickName(context);
                    String nickname2 = nickName + "送出" + gift.getTitle();
                    createDanmu(nickname2);
                    createMessage(nickname2);
                    Logger.LOG(TAG, "全屏礼物：" + idolLiveNewData.toString());
                } else {
                    startPresentGiftTask(gift, 1);
                }
            }
        });

        // The gift panel and the star panel share one screen slot, so opening the star list hides
        // the gift panel and closing it restores the gift panel.
        mGiftPanelView.setIdolListClickListener(new GiftPanelView.IdolListEntranceListener() {
            @Override
            public void onIdolListEntranceClick() {
                //更改显示
                mGiftPanelView.setVisibility(View.INVISIBLE);
                mGiftStarPanelView.setVisibility(View.VISIBLE);
            }
        });

        mGiftStarPanelView.setPanelClickListener(new GiftStarPanelView.PanelClickListener() {
            @Override
            public void onCloseClick() {
                mGiftStarPanelView.setVisibility(View.INVISIBLE);
                mGiftPanelView.setVisibility(View.VISIBLE);
            }

            // Picking a star changes the gift receiver for later sends. It asks the activity to
            // reload the gift list and sync its star panel, then returns to the gift panel.
            @Override
            public void onItemSelected(StarInfoListItem item) {
                if (item == null) {
                    Logger.LOG(TAG, "切换明星 == null");
                    return;
                }
                Logger.LOG(TAG, "切换明星:" + item.getName());
                mStar = item;
                starid = item.getSid();
                getThisActivity().updateGiftList(item);
                getThisActivity().starPanelUpdate(item);
                mGiftStarPanelView.setVisibility(View.INVISIBLE);
                mGiftPanelView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 隐藏礼物选择面板
     *
     * @param x 点击位置
     * @param y
     */
    public void invisiGiftPanel(float x, float y) {
        // x and y are screen coordinates, matched against the panel's on-screen rectangle. A tap
        // outside hides the panel, while a null rectangle leaves it as it is. Any exception, for
        // example from a detached fragment, is only printed.
        try {
            RectF rect = PublicMethod.calcViewScreenLocation(mGiftPanelView);
            if (rect != null) {
                boolean contains = rect.contains(x, y);
                Logs.i("点击区域是否包含在礼物面板上：" + contains);
                if (!contains) {
                    mGiftPanelView.setVisibility(View.INVISIBLE);
                    ((IdolLiveLandscapeActivity) getActivity()).goneSmsTv(false);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 隐藏礼物选择明星面板
     *
     * @param x 点击位置
     * @param y
     */
    public void invisiGiftStarPanel(float x, float y) {
        // Hides the star panel when the screen-coordinate tap falls outside it. This does not
        // notify the activity, unlike invisiGiftPanel.
        RectF rect = PublicMethod.calcViewScreenLocation(mGiftStarPanelView);
        if (!rect.contains(x, y)) {
            mGiftStarPanelView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示或隐藏礼物展示
     */
    public void invisibleGiftShow(boolean visibile) {
        // The small gift strip and the full-screen gift view are always shown or hidden together.
        mGiftShowView.setVisibility(visibile ? View.VISIBLE : View.INVISIBLE);
        idolFullGiftview.setVisibility(!visibile ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registerReceiver call in onViewCreated. The catch covers a receiver that
        // is no longer registered, which throws instead of being ignored.
        try {
            if (receiver != null) {
                context.unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 接收消息的receiver
     */
    class VideoLiveMsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Text and command broadcasts both go to updateLiveMessageData.
            if (intent.getAction().equals(
                    "text_message_receive")) {
                Logger.LOG(
                        TAG,
                        ">>>>>>++++++TEXT_MESSAGE_RECEIVE==");
                updateLiveMessageData(intent);
            } else if (intent.getAction().equals(
                    "command_message_receive")) {
                Logger.LOG(
                        TAG,
                        ">>>>>>++++++COMMAND_MESSAGE_RECEIVE==");
                updateLiveMessageData(intent);
            } else if (intent.getAction().equals(
                    "chat_room_msg_text_send_finish")) {
            }
        }
    }

    private void updateLiveMessageData(Intent intent) {

    }

    private void joinChatroom(String id) {
    }



    private void createDanmu(String content) {
    }

    //发弹幕
    private void sendDanmu(String content) {
    }

    public void createMessage(String text) {

    }

    public void quitChatroom(String room_id) {

    }

    /**
     * item must not be null. Its chatroom mute flag is applied straight away through
     * updateChatroomState.
     */
    public void setIdolLive(IdolLive item) {
        idolLive = item;
        updateChatroomState(idolLive.getChatroom_fobit());
    }

    private IdolLive idolLive;
    private IdolLiveNewData onlineNumIdolLiveNewData;
    private IdolLiveNewData praiseNumIdolLiveNewData;

    /**
     * forbid is stored before the view checks, so a mute flag that arrives before initView still
     * blocks the input bar later. Only 1 mutes the room; every other value restores the normal
     * hint text and hides the mute layer.
     */
    public void updateChatroomState(int forbidden) {
        try {
            forbid = forbidden;
            if (forbidden == 1) {
                if (mTvDanmu != null && mRlChatroomForbid != null) {
                    mTvDanmu.setText("全员禁言中");
                    mTvDanmu.setTextColor(getResources().getColor(R.color.chatroom_forbid_text));
                    mRlChatroomForbid.setVisibility(View.VISIBLE);
                }
            } else {
                if (mTvDanmu != null && mRlChatroomForbid != null) {
                    mTvDanmu.setText("说点什么吧~");
                    mTvDanmu.setTextColor(getResources().getColor(R.color.idol_normal_color_line));
                    mRlChatroomForbid.setVisibility(View.GONE);
                }
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * 更换聊天室
     */
    public void joinChatRoom(String room_id,StarInfoListItem item) {
        mRoomItem = item;
        Logger.LOG(TAG, "更换聊天室 room_id==" + room_id);
        if (TextUtils.isEmpty(roomId)) {
            roomId = room_id;
            joinChatroom(roomId);
        } else if (room_id.equalsIgnoreCase(roomId)) {
            Logs.i("和之前相同聊天室，无需变化");
            return;
        } else {
            quitChatroom(roomId);
            if (chatRoomMessageArrayList != null &&chatRoomMessageArrayList.size() != 0) {
                chatRoomMessageArrayList.clear();
            }
            if (adapter != null) {
                adapter.setChatRoomMessageArrayList(chatRoomMessageArrayList);
                adapter.notifyDataSetChanged();
            }
            openLoadingView(true);
            roomId = room_id;
            joinChatroom(roomId);
        }
    }



    @Override
    public void onClick(View v) {
        if (v == mTvDanmu) {
            if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
                if (forbid == 1) {
                } else {
                    boolean needbindPhone = IdolUtil.getNeedbindPhone();
                    Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needbindPhone);

                    if (needbindPhone) {
                        Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    } else {
                        Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
                        getThisActivity().setTransparentBgVisibility(View.VISIBLE);
                        popupWindow.showAtLocation(mRootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        PublicMethod.openInputMethod(context);
                    }
                }
            } else {
                IdolUtil.jumpTouserLogin(2);
            }
        } else if (v == mIvGift) {
            // The gift panel opens only for a logged-in user with a network connection; otherwise
            // the user gets a login page or a network-error toast.
            if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1) {
                IdolUtil.jumpTouserLogin();
            } else {
                if (!IdolUtil.checkNet(context)) {
                    UIHelper.ToastMessage(context, getResources().getString(R.string.idol_load_more_network_error));
                } else {
                    mGiftPanelView.setVisibility(View.VISIBLE);
                    ((IdolLiveLandscapeActivity) getActivity()).goneSmsTv(true);
                }
            }
        } else if (v == mRlDefinitionTip) {

        } else if (v == mIvDefinitionTipClose) {
            mRlDefinitionTip.setVisibility(View.INVISIBLE);
            // Stores false under "live_tip" plus the user id, so the closed quality tip is
            // remembered separately for each account.
            SPUtils.put(
                    context,
                    "live_tip"
                            + UserParamSharedPreference.getInstance().getUserId(
                            IdolApplication.getContext()), false);
        } else if (v == mNotifyDelIv) {
            mNotifyRl.setVisibility(View.INVISIBLE);
            notifyShow = true;
        }
    }

    /**
     * An empty string or the literal text "null" hides the banner. Real text is shown only while
     * the user has not closed the banner; after that it is ignored.
     */
    public void showNotify(String content) {
        if (!TextUtils.isEmpty(content) && !content.equalsIgnoreCase("null")) {
            if (!notifyShow) {
                mNotifyTv.setText(content);
                mNotifyRl.setVisibility(View.VISIBLE);
            }
        } else {
            mNotifyRl.setVisibility(View.INVISIBLE);
        }
    }

    public void showDefinitionTip(boolean show) {
        if (mRlDefinitionTip != null){
            mRlDefinitionTip.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }

    }

    /**
     * list must be non-null because its size is logged first. The panel adapter is rebuilt on the
     * child fragment manager on every call, then filled for the given star.
     */
    public void setGiftPanelData(ArrayList<Gift> list, StarInfoListItem starInfoListItem,boolean shuangshaoVisible) {
        Logger.LOG(TAG, "设置礼物数据:" + list.size());
        if (mGiftPanelView != null) {
            mGiftPanelView.initAdapter(getChildFragmentManager());
            mGiftPanelView.fillData(list, starInfoListItem);
        }

    }


    /**
     * The star-list entrance appears only with more than two stars: 3 shows it, 2 or null hides
     * it. The current starid is passed so the panel can mark the selected star.
     */
    public void setGiftStarPanleData(ArrayList<StarInfoListItem> datas) {
        Logger.LOG(TAG, "设置明星数据:" + (datas == null ? 0 : datas.size()));
        if (mGiftStarPanelView == null) {
            Logger.LOG(TAG, "mGiftStarPanelView == null 异常");
            return;
        }
        if (datas != null && datas.size() > 2) {
            mGiftPanelView.showEntranceIdol(true);
        } else {
            mGiftPanelView.showEntranceIdol(false);
        }
        mGiftStarPanelView.fillData(datas, starid);
    }



    public void openLoadingView(boolean open) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setVisibility(open ? View.VISIBLE : View.INVISIBLE);
        }

    }

    /**
     * chatroomError chooses between the join-failure and the network-error tip. Tapping the image
     * hides the view, shows loading and rejoins the stored roomId.
     */
    private void showEmptyView(final View view, boolean chatroomError) {
        view.setVisibility(View.VISIBLE);
        ImageView imageView = (ImageView) view.findViewById(R.id.imgv_error_tip);
        TextView tipTextView = (TextView) view.findViewById(R.id.tv_error_tip);
        if (chatroomError) {
            imageView.setImageResource(R.drawable.idol_access_data_error);
            tipTextView.setText("加入聊天室失败，点击重试");
        } else {
            imageView.setImageResource(R.drawable.idol_network_error);
            tipTextView.setText(R.string.idol_on_network_error);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, "onClick");
                view.setVisibility(View.GONE);
                openLoadingView(true);
                joinChatroom(roomId);
            }
        });
    }

    public void addQunapingGift(IdolLiveNewData idolLiveNewData,boolean isQingpin) {

    }

    public void addGiftShowItem(IdolLiveNewData idolLiveNewData, Gift gift) {

    }

    /**
     * Returns without any message when the network is down. A starid of -1 is sent as 0. The
     * network callbacks only post handler messages, and the Handler handles them on the looper of
     * the thread that built the fragment.
     */
    private void startPresentGiftTask(final Gift gift, int compositeNum) {

        if (!IdolUtil.checkNet(context)) {
            return;
        }
        PresentGiftRequest notR = new PresentGiftRequest.Builder(messageid, gift.get_id(), compositeNum, starid == -1 ? 0 : starid).create();

        RestHttpUtil.getInstance(context).request(notR, new ResponseListener<NormalResponse>() {
            @Override
            public void onComplete(NormalResponse normalResponse) {
                // Success requires a non-null response whose ok field equals "1" ignoring case.
                // Anything else is reported as GIFT_PRESENT_FAIL.
                if (normalResponse != null && normalResponse.getOk().equalsIgnoreCase("1")) {
                    Logger.LOG(TAG, "赠送礼物：" + normalResponse.toString());
                    Message msg = handler.obtainMessage(GIFT_PRESENT_DONE);
                    msg.obj = gift;
                    handler.sendMessage(msg);
                } else {
                    Logger.LOG(TAG, "礼物发送失败");
                    handler.sendEmptyMessage(GIFT_PRESENT_FAIL);
                }

            }

            @Override
            public void onRestException(RestException restException) {
                Logger.LOG(TAG, "礼物发送失败:" + restException.toString());
                handler.sendEmptyMessage(GIFT_PRESENT_FAIL);
            }
        });
    }


    /**
     * For a DONE message, refreshes the diamond count here and in the activity, then builds the
     * live-room gift record. A combo count of zero or below is passed as 0.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == GIFT_PRESENT_DONE) {
                Gift gift = (Gift) msg.obj;
                updateZuan(gift.getValue());
                if (getThisActivity() != null) {
                    getThisActivity().updateZuan(gift.getValue());
                }

                String nickname = null;
                if (mStar != null) {
                    nickname = mStar.getName();
                }
                Logger.LOG(TAG, "送出礼物id：" + messageid + "----" + gift.get_id());

                IdolLiveNewData idolLiveNewData =null;

                int combo = PublicMethod.isComboGift(messageid, gift.get_id(),context,starid);

                if(combo>0){
                    idolLiveNewData = PublicMethod.sendUserOutInLiveRoomState(context, "send_gift", gift,combo, nickname, starid);
                }else{
                    idolLiveNewData = PublicMethod.sendUserOutInLiveRoomState(context, "send_gift", gift, 0,nickname, starid);
                }

                // Takes the last digit of the combo count, so only counts ending in 0 are
                // announced. For example, 10 gives "10" and is announced, 13 is not, and 0 is.
                String number = idolLiveNewData.getCombo_num() + "";
                String numberLast = number.substring(number.length() - 1, number.length());
                if (numberLast.endsWith("0")) {
                    String nickName = UserParamSharedPreference.getInstance().getNickName(context);

                    String gongxianNum = ""; //贡献数量

                    String nickname2;
                    // starid 0 gives "<me>送出<title>x<n>", and -1 gives the gift-to-star text. Any
                    // other id also adds popularity equal to combo count times magic_bean_num, for
                    // example 10 × 5 = 50.
                    if (starid == 0) {
                        nickname2 = nickName + "送出" + gift.getTitle() + "x" + idolLiveNewData.getCombo_num();
                    } else if (starid == -1) {
                        nickname2 = nickName + "赠送给" + nickname + gift.getTitle() + "x" + idolLiveNewData.getCombo_num();
                    } else {
                        int count = idolLiveNewData.getCombo_num() * gift.getMagic_bean_num();
                        gongxianNum = count + "";
                        nickname2 = nickName + "赠送给" + nickname + gift.getTitle() + "x" + idolLiveNewData.getCombo_num() + ",为" + nickname + "贡献了" + gongxianNum + "人气";
                    }

                    createDanmu(nickname2);
                    createMessage(nickname2);
                }

                // The gift strip entry is added for every successful present, whether or not it
                // was announced.
                addGiftShowItem(idolLiveNewData, gift);

            } else if (msg.what == CONNECT_CHATROOM_SELECT_ROOM) {
                joinChatroom(roomId);
            }
        }
    };

    /**
     * Lets the gift panel refresh the diamond count by its own means. The overload below passes a
     * gift's value to the panel.
     */
    public void updateZuan() {
        if (mGiftPanelView != null) {
            mGiftPanelView.updateUserDiamodNum();
        }

    }

    /**
     * 更新钻石显示
     * @param val
     */
    public void updateZuan(int val) {
        if (mGiftPanelView != null) {
            mGiftPanelView.updateUserDiamodNum(val);
        }
    }

    /**
     * Returns a View visibility constant, and needs initView to have run because the panel is not
     * null-checked.
     */
    public int getGiftPanelViewvisible() {
        return mGiftPanelView.getVisibility();
    }


    /**
     * Hides the soft keyboard attached to the window that holds v.
     */
    public void closeInputMethod(View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * A null star is ignored, so the current receiver and starid stay as they were.
     */
    public void setSelectStar(StarInfoListItem starItem) {
        if(starItem != null){
            starid = starItem.getSid();
            mStar = starItem;
        }
    }

    /**
     * Needs the view to exist because the star panel is used without a null check.
     */
    public void starPanelUpdate(StarInfoListItem starItem) {
        mGiftStarPanelView.updateSelectedItem(starItem);
    }
}
