package com.ixrivex.android.chat.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.main.ranklist.DateType;
import com.ixrivex.android.chat.adapter.GroupMember;
import com.ixrivex.android.chat.bean.ResultOk;
import com.ixrivex.android.chat.bean.announce.Announcement;
import com.ixrivex.android.chat.bean.group.GroupDetail;
import com.ixrivex.android.chat.bean.group.GroupList;
import com.ixrivex.android.chat.config.TUIKit;
import com.ixrivex.android.chat.dialog.ChatGroupMsgTipDialog;
import com.ixrivex.android.chat.dialog.GroupAnnouncementDialog;
import com.ixrivex.android.chat.kit.ChatInfo;
import com.ixrivex.android.chat.kit.GroupMemberKit;
import com.ixrivex.android.chat.kit.MessageInfo;
import com.ixrivex.android.chat.util.DateTimeUtil;
import com.ixrivex.android.chat.util.SoftKeyBoardUtil;
import com.ixrivex.android.chat.util.ToastUtil;
import com.ixrivex.android.chat.view.chat.AbsChatLayout;
import com.ixrivex.android.chat.view.chat.ChatLayout;
import com.ixrivex.android.chat.view.input.InputLayout;
import com.ixrivex.android.chat.view.message.MessageLayout;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.retrofit.ChatApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.statusbar.StatusBarUtil;
import com.ixrivex.android.util.view.RoundedImageView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observer;

public class ChatActivity extends BaseActivityNew implements View.OnClickListener, SoftKeyBoardUtil.SoftKeyboardStateListener{

    ImageView mIvFinish;
    RoundedImageView mIvGroupHead;
    TextView mIvGroupName;
    RelativeLayout mIvGroupMore;
    ChatLayout mChatLayout;
    LinearLayout mMsgTipLayout;
    TextView mMsgTipText;

    private ChatInfo mChatInfo;

    private GroupAnnouncementDialog mAmmouncementDialog;
    private ChatGroupMsgTipDialog mTipDialog;
    private NotifyTipsActivityReceiver receiver;

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                mChatLayout.getInputLayout().hideSoftInputEmpty();
            }
        }
    };

    private int unRead;
    private boolean firstMsg = true;
    private int position = 4;
    private int REQUESTCODE01 = 1;
    private int REQUESTCODE02 = 2;
    private int REQUESTCODE03 = 3;
    private long duration = 800;

    public static final int ROLE_TYPE_GROUP_NOT_MEMBER = 0 ; //非群成员
    public static final int ROLE_TYPE_GROUP_NORMAL = 200 ; //普通成员
    public static final int ROLE_TYPE_GROUP_ADMIN = 300 ; //群管理员
    public static final int ROLE_TYPE_GROUP_OWNER = 400 ; //群主
    public static final String NOTIFY_TIPS_MESSAGE = "notify_tips_message";

    @Override
    public void initedViews() {

        if(StatusBarUtil.SetStatusBarLightMode(this, true)){
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        }else{
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.dark_gray_1), 0);
        }

        SoftKeyBoardUtil.calculateHeight(this);
        SoftKeyBoardUtil.SoftKeyboardStateHelper(getWindow().getDecorView(), this);

        mIvFinish.setOnClickListener(this);
        mIvGroupMore.setOnClickListener(this);
        mMsgTipLayout.setOnClickListener(this);

        unRead = getIntent().getIntExtra("unRead", 0);
        if (unRead > 200) {
            unRead = 200;
        }

        mChatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        mChatInfo.setType(TIMConversationType.Group);
        if (mChatInfo.getChatName() != null) {
            if (!TextUtils.isEmpty(mChatInfo.getChatName())) {
                mIvGroupName.setText(mChatInfo.getChatName());
            }
            else if (!TextUtils.isEmpty(mChatInfo.getStar_name()) && !TextUtils.isEmpty(mChatInfo.getNumberName())) {
                mIvGroupName.setText(mChatInfo.getStar_name()+mChatInfo.getNumberName());
            }
            else if (!TextUtils.isEmpty(mChatInfo.getStar_name())) {
                mIvGroupName.setText(mChatInfo.getStar_name());
            }
            else if (!TextUtils.isEmpty(mChatInfo.getNumberName())) {
                mIvGroupName.setText(mChatInfo.getNumberName());
            }else {
                mIvGroupName.setText("");
            }
        }

        if (mChatInfo.getChatFaceUrl()!= null) {
            mIvGroupHead.setIdolHeadImageView(mChatInfo.getChatFaceUrl(), false);
        }




        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo,mIvGroupName);
        mChatLayout.getInputLayout().setGroupHead(mChatInfo.getChatFaceUrl());

        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                if (messageInfo == null) {
                    return;
                }
                handler.sendEmptyMessageDelayed(1, 1000);
                JumpUtil.jumpToPersonalCenter(ChatActivity.this,messageInfo.getFromUser());
            }

            @Override
            public void onNotifyTipsClick(MessageInfo messageInfo, String id) {
                showNoticeDetail(id, false);
            }

            @Override
            public void onBuildUpClick() {
                Intent intent = new Intent(TUIKit.getAppContext(), ClusterKnotActivity.class);
                intent.putExtra("chatInfo", mChatInfo);
                startActivityForResult(intent,REQUESTCODE03);
            }
        });
        mChatLayout.getInputLayout().setMessageCallHandler(new InputLayout.MessageCallHandler() {
            @Override
            public void MessageCallHandler() {
                handler.sendEmptyMessageDelayed(1, 1000);
                Intent intent = new Intent(ChatActivity.this, GroupMemberActivity.class);
                intent.putExtra("groupId", mChatInfo.getId());
                intent.putExtra("isAdminIdol", mChatInfo.isIs_admin_idol());
                startActivityForResult(intent,REQUESTCODE01);
            }
        });
        mChatLayout.getInputLayout().setGroupTabHandler(new InputLayout.GroupTabHandler() {
            @Override
            public void clusterKnotClick() {
                Intent intent = new Intent(TUIKit.getAppContext(), ClusterKnotActivity.class);
                intent.putExtra("chatInfo", mChatInfo);
                startActivityForResult(intent,REQUESTCODE03);
            }

            @Override
            public void guardianClick() {
                JumpUtil.jump2StarRankDetail(Integer.parseInt(mChatInfo.getStarid()), mChatInfo.getStar_name(), DateType.week.getDateType(),0);
            }
        });
        mChatLayout.setMessageLoadFinishListener(new AbsChatLayout.OnMessageLoadFinishListener() {
            @Override
            public void onMessageLoadFinishListener() {
                if (firstMsg) {
                    firstMsg = false;
                    if (unRead > 8) {
                        int callPosition = getCallPosition();
                        if (callPosition == -1) {
                            String msgNum = unRead > 99 ? "99+" : "" + unRead;
                            mMsgTipText.setText(msgNum + "条新消息");
                        }
                        else {
                            position = callPosition;
                            mMsgTipText.setText("有人@了我");
                        }
                        showMsgTipView();
                    }

                    if (unRead > 0) {
                        getNotifyShow();
                    }
                }
            }

            @Override
            public void onAddOrMoveChatStatusChange() {
                initIvGroupMore();
                initChatMessage();
            }
        });

        initIvGroupMore();

        mChatLayout.getInputLayout().disableAudioInput(true);

        IntentFilter filter = new IntentFilter();
        filter.addAction(NOTIFY_TIPS_MESSAGE);
        receiver = new NotifyTipsActivityReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
        }
    }

    private void initIvGroupMore() {

        if ((mChatInfo.getIs_delete() != null && mChatInfo.getIs_delete().equals("1")) || (mChatInfo.getIs_quit() != null && mChatInfo.getIs_quit().equals("1"))) {
            mIvGroupMore.setVisibility(View.GONE);
        }
        else {
            mIvGroupMore.setVisibility(View.VISIBLE);
        }


    }

    private int getCallPosition() {
        int count = mChatLayout.getAdapter().getDataSource().size();
        int pos = -1;
        for (int i = count-unRead; i < count; i++) {
            if (i < 0) {
                return pos;
            }
            MessageInfo messageInfo = mChatLayout.getAdapter().getDataSource().get(i);
            // 133: message that mentions users
            if (messageInfo.isSelf() || messageInfo.getMsgType() != 133) {
                continue;
            }

            for (int j = 0; j < messageInfo.getUserIdList().size(); j++) {
                if (messageInfo.getUserIdList().get(j).equals("全体成员") ||
                        messageInfo.getUserIdList().get(j).equals(TIMManager.getInstance().getLoginUser())) {
                    return i;
                }
            }
        }

        return pos;
    }

    private void getNotifyShow() {
        int count = mChatLayout.getAdapter().getDataSource().size();
        String id = null;
        try {
            for (int i = count-unRead; i < count; i++) {
                if (i < 0) {
                    return;
                }
                MessageInfo messageInfo = mChatLayout.getAdapter().getDataSource().get(i);
                // 130: group notice tip message
                if (messageInfo.isSelf() || messageInfo.getMsgType() != 130) {
                    continue;
                }

                JSONObject jsonObject = new JSONObject(messageInfo.getContent());
                id = jsonObject.getString("id");

            }
        }catch (Exception e){}

        if (id != null) {
            showNoticeDetail(id, true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mIvFinish) {
            finish();
        }
        else if (v == mIvGroupMore) {
            handler.sendEmptyMessageDelayed(1, 1000);
            Intent intent = new Intent(ChatActivity.this, GroupDetailActivity.class);
            intent.putExtra("chatInfo", mChatInfo);
            startActivityForResult(intent,REQUESTCODE02);
        }
        else if (v == mMsgTipLayout) {
            mChatLayout.getMessageLayout().smoothScrollToPosition(position);
            mMsgTipLayout.setAnimation(viewHide());
        }
    }

    private void initGroupMember() {
        if (mChatInfo == null) {
            return;
        }
        GroupMemberKit.getInstance().isAdminIdol(mChatInfo.getId(), new GroupMemberKit.IsAdminIdolCallBack() {
            @Override
            public void onSuccess(boolean isAdminIdol) {
                mChatInfo.setIs_admin_idol(isAdminIdol);
            }

            @Override
            public void onError() {

            }
        });

        GroupMemberKit.getInstance().initGroupIdentity(mChatInfo.getId(), new GroupMemberKit.GroupIdentityCallBack() {
            @Override
            public void onSuccess(TIMGroupSelfInfo timGroupSelfInfo) {
                mChatInfo.setOwnerOrAdmin(timGroupSelfInfo.getRole());
            }
        });


        if (!GroupMemberKit.getInstance().initMember) {

            GroupMemberKit.getInstance().initMember = true;
            GroupMemberKit.getInstance().initAllMemberMessage(mChatInfo.getId(), new GroupMemberKit.TencentGroupCallBack() {
                @Override
                public void onSuccess() {
                    GroupMemberKit.getInstance().initMember = false;
                    mChatLayout.getAdapter().notifyDataSetChanged();
                }

                @Override
                public void onError(String errorMsg) {
                    GroupMemberKit.getInstance().initMember = false;
                }
            }, 0);
        }

        getIdolAdminList();
        getMemeberList();


    }

    private void getIdolAdminList() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tx_gid", mChatInfo.getId());
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit()
                .create(ChatApiService.class)
                .getGroupDetail("https://data.chat-service.example/api_app_chat.php?action=get_group_detail",params),
                new Observer<GroupDetail>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GroupDetail result) {
                        mChatLayout.getAdapter().setIdolAdminList(result.getAdmin_list(), result.getAdmin_idol());
                    }


                });
    }

    private void getMemeberList() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tx_gid", mChatInfo.getId());
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit()
                .create(ChatApiService.class)
                .getMemeberList("https://data.chat-service.example/api_app_chat.php?action=get_memeber_list",params),
                new Observer<ResultOk>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResultOk result) {
                        if (result.getOk().equals("1")) {
                            mChatLayout.getAdapter().setIdolMemeberList(result.getList());
                        }

                    }


                });
    }

    private void initChatMessage() {
        GroupMemberKit.getInstance().initTUIMsg(this,new GroupMemberKit.TencentGroupCallBack() {
            @Override
            public void onSuccess() {
                List<GroupList> groupLists = UserParamSharedPreference.getInstance().getGroupList(ChatActivity.this);
                for(int i = 0; i < groupLists.size(); i++){
                    GroupList groupList = groupLists.get(i);
                    if (groupList.get_id().equals(mChatInfo.getId())) {
                        mChatInfo.setIs_delete(groupList.getIs_delete());
                        mChatInfo.setIs_quit(groupList.getIs_quit());
                        if (mChatInfo.getIs_delete().equals("1")) {
                            ToastUtil.toastLongMessage("您已被踢出群");
                        }
                        break;
                    }
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUESTCODE01 && resultCode == RESULT_OK) {
            GroupMember member = data.getParcelableExtra("data");
            mChatLayout.getInputLayout().addCallUser(member);
        }
        else if (requestCode == REQUESTCODE02 && resultCode == RESULT_OK) {
            finish();
        }
        else if (requestCode == REQUESTCODE03 && resultCode == RESULT_OK) {
            String taskNum = data.getStringExtra("taskNum");
            String starName = data.getStringExtra("starName");
            showShareTipDialog(taskNum, starName);
        }
    }

    private void showMsgTipView() {
        mMsgTipLayout.setAnimation(viewShow());
    }

    private TranslateAnimation viewShow() {
        mMsgTipLayout.setVisibility(View.VISIBLE);
        mMsgTipLayout.clearAnimation();
        TranslateAnimation showAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        showAnimation.setDuration(duration);//动画持续时间
        return showAnimation;
    }
    private TranslateAnimation viewHide() {
        mMsgTipLayout.setVisibility(View.VISIBLE);
        mMsgTipLayout.clearAnimation();
        TranslateAnimation showAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        showAnimation.setDuration(duration);//动画持续时间
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mMsgTipLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return showAnimation;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    private void showNoticeDetail(String id, final boolean isShow) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit()
                .create(ChatApiService.class)
                .getNoticeDetail("https://data.chat-service.example/api_app_chat.php?action=get_notice_detail", params),
                new Observer<ResultOk>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.toastShortMessage("获取公告失败" + e.toString());
                    }

                    @Override
                    public void onNext(ResultOk notice) {
                        if (notice.getOk().equals("1")) {
                            if (isShow) {
                                showAnommouncementDialog(notice.getResult());
                            }
                            else {
                                Intent intent = new Intent(ChatActivity.this, AnnouncementDetailActivity.class);
                                intent.putExtra("announcement", notice.getResult());
                                intent.putExtra("chatInfo", mChatInfo);
                                startActivity(intent);
                            }
                        }
                        else if (notice.getOk().equals("0")) {
                            showTipDialog();
                        }
                    }
                });

    }

    private void showAnommouncementDialog(final Announcement announcement) {
        mAmmouncementDialog = new GroupAnnouncementDialog.Builder(this)
                .setNick(announcement.getUser_name())
                .setTime(DateTimeUtil.getTimes("yyyy"+"年"+"MM"+"月"+"dd"+"日"+" HH:mm", announcement.getLast_time()))
                .setImgUrl(announcement.getImg())
                .setContent(announcement.getText())
                .setPositiveButton("查看详情", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(ChatActivity.this, AnnouncementDetailActivity.class);
                        intent.putExtra("announcement", announcement);
                        intent.putExtra("chatInfo", mChatInfo);
                        startActivity(intent);
                    }
                })
                .create();
        mAmmouncementDialog.setCanceledOnTouchOutside(true);
        mAmmouncementDialog.setCancelable(true);
        mAmmouncementDialog.show();
    }

    private void showTipDialog() {
        mTipDialog = new ChatGroupMsgTipDialog.Builder(this)
                .setTitle("提示")
                .setMessage("该公告已删除")
                .setSureButton("知道了", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        mTipDialog.setCanceledOnTouchOutside(false);
        mTipDialog.setCancelable(true);
        mTipDialog.show();
    }

    private void showShareTipDialog(final String count, final String starName) {
        mTipDialog = new ChatGroupMsgTipDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否发送群集结，邀请好友守护爱豆？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mChatLayout.getInputLayout().sendGuardianMessage(count, starName);
                    }
                })
                .create();
        mTipDialog.setCanceledOnTouchOutside(false);
        mTipDialog.setCancelable(true);
        mTipDialog.show();
    }

    private boolean keyBoardActice = false;
    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        if(!keyBoardActice){
            keyBoardActice = true;
        }

    }

    @Override
    public void onSoftKeyboardClosed() {
        if(keyBoardActice){
            keyBoardActice = false;
            if(mChatLayout.getInputLayout().getTabLayout().isShown() || mChatLayout.getInputLayout().getInputMoreView().isShown()){
            }else{
                mChatLayout.getInputLayout().hideSoftInputEmpty();
                mChatLayout.getMessageLayout().scrollToEnd();
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mChatLayout.getInputLayout().getInputMoreView().isShown()) {
                mChatLayout.getInputLayout().hideSoftInputEmpty();
                return true;
            }
            else {
                mChatLayout.getInputLayout().hideSoftInputEmpty();
            }
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

        initGroupMember();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }

        if (mAmmouncementDialog != null) {
            mAmmouncementDialog.dismiss();
        }
        if (mTipDialog != null) {
            mTipDialog.dismiss();
        }

        mMsgTipLayout.clearAnimation();

        if (receiver != null) {
            unregisterReceiver(receiver);
        }

        handler.removeMessages(1);
    }

    class NotifyTipsActivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String data = intent.getStringExtra("data");
            String id = intent.getStringExtra("id");
            mChatLayout.getInputLayout().sendNotifyTipsMessage(data, id);
        }
    }

}
