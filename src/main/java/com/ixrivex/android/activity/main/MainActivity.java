package com.ixrivex.android.activity.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.dialog.AppNoticeDialog;
import com.ixrivex.android.activity.main.dialog.MarketDialog;
import com.ixrivex.android.activity.main.dialog.UpdateExistDialog;
import com.ixrivex.android.activity.main.fullpost.FullPostUtil;
import com.ixrivex.android.activity.main.fullpost.FullPostView;
import com.ixrivex.android.activity.main.player.playernew.PlayerUtil;
import com.ixrivex.android.activity.main.ranklist.DateType;
import com.ixrivex.android.activity.main.ranklist.fragment.StarRankFragment;
import com.ixrivex.android.activity.main.sprite.fragment.IdolSpriteDetailFragment;
import com.ixrivex.android.activity.main.sprite.fragment.IdolSpriteFragmentHome;
import com.ixrivex.android.activity.maintab.fragment.MainFragment;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.activity.maintab.fragment.homepage.api.HomePageDotCache;
import com.ixrivex.android.activity.maintab.fragment.personal.UserPersonalFragment;
import com.ixrivex.android.activity.maintab.fragment.social.MainFragmentMainQuanziMain;
import com.ixrivex.android.apis.AppUpdateState;
import com.ixrivex.android.apis.GetSpriteUncollectRequest;
import com.ixrivex.android.apis.GetSpriteUncollectResponse;
import com.ixrivex.android.apis.GetsubscribeUnreadRequest;
import com.ixrivex.android.apis.GetsubscribeUnreadResponse;
import com.ixrivex.android.apis.bean.AppNotice;
import com.ixrivex.android.apis.bean.AppNoticeResponse;
import com.ixrivex.android.apis.bean.BottomItem;
import com.ixrivex.android.apis.bean.FaceImgPromote;
import com.ixrivex.android.apis.bean.NotificationPushResult;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.chat.kit.ChatInfo;
import com.ixrivex.android.chat.kit.ConversationManagerKit;
import com.ixrivex.android.chat.kit.GroupMemberKit;
import com.ixrivex.android.chat.kit.MessageInfoUtil;
import com.ixrivex.android.chat.receiver.OPPOPushImpl;
import com.ixrivex.android.chat.receiver.ThirdPushTokenMgr;
import com.ixrivex.android.chat.ui.ChatActivity;
import com.ixrivex.android.chat.ui.ChatGroupFragment;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.NotificationParam;
import com.ixrivex.android.config.sharedpreference.PermissionSharedPrefrence;
import com.ixrivex.android.config.sharedpreference.PresentStarItemParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercommonSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercommonmovieTipSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.AllAnnouncementListParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolFaceImgPromoteParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolOpenManuParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.ezpermission.EasyPermission;
import com.ixrivex.android.ezpermission.GrantResult;
import com.ixrivex.android.ezpermission.Permission;
import com.ixrivex.android.ezpermission.PermissionRequestListener;
import com.ixrivex.android.follow.fragment.GuideFollowAddFragment;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.groupguide.dialog.TurnOnNotifyTipDialog;
import com.ixrivex.android.groupguide.utils.GroupTipSharedPrefrence;
import com.ixrivex.android.manager.ClientUpdateManager;
import com.ixrivex.android.receiver.NotificaitonOpenWeiboBroadcast;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.teenmodel.TeenModelParam;
import com.ixrivex.android.teenmodel.TeenModelTipDialog;
import com.ixrivex.android.util.DeviceUtils;
import com.ixrivex.android.util.FileUtil;
import com.ixrivex.android.util.FlymeUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NotificationScan;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.statusbar.StatusBarUtil;
import com.igexin.sdk.IUserLoggerInterface;
import com.igexin.sdk.PushManager;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.adinit.Maz;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.utils.IMFunc;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.wlf.filedownloader.FileDownloadConfiguration;

import pro.ack.text.Ddm;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

// The activity implements ConversationManagerKit.MessageUnreadWatcher
// for receiving tencent messages.
public class MainActivity
        extends BaseActivityNew
        implements View.OnClickListener, 
        ConversationManagerKit.MessageUnreadWatcher,
        UserParamSharedPreference.GroupMsgDetailChangeListener,
        GroupMemberKit.TencentGroupCallBack {
    
    private static final String TAG = "MainActivity";
    
    private int lastLoginStu;
    
    public static final String MAIN_FRAGMENT_TAB_FOUND_TAG = "main_fragment_tab_found_tag";
    
    public static final String MAIN_FRAGMENT_TAB_GROUP_TAG = "main_fragment_tab_group_tag";
    
    public static final String MAIN_FRAGMENT_TAB_QUANZI_TAG = "main_fragment_tab_quanzi";
    
    public static final String MAIN_FRAGMENT_TAB_SPRITE_TAG = "main_fragment_tab_sprite";
    
    public static final String MAIN_FRAGMENT_TAB_RANK_TAG = "main_fragment_tab_sprite";
    
    public static final String MAIN_FRAGMENT_TAB_HOMEPAGE_TAG = "main_fragment_tab_homepage_tag";
    
    public static final String MAIN_FRAGMENT_TAB_USER_TAG = "main_fragment_tab_user_tag";
    
    public static final String MAIN_FRAGMENT_TAB_VIDEO_TAG = "main_fragment_tab_video";
    
    public static final int MAIN_FRAGMENT_TAB_HOMEPAGE = 2;
    
    public static final int MAIN_FRAGMENT_TAB_RANK = 1;
    
    public static final int MAIN_FRAGMENT_TAB_USER = 4;
    
    public static final int MAIN_FRAGMENT_TAB_QUANZI = 3;
    
    public static final int MAIN_FRAGMENT_TAB_SPRITE = 0;
    
    private static final int GUIDE_ITEM_COUNT = 5;
    
    private List<BottomItem> bottomItemList = new ArrayList<>();
    
    private BaseQuickAdapter<BottomItem, BaseViewHolder> adapter;
    
    RecyclerView mRecyclerView;
    
    private ArrayList<Fragment> fragments;
    
    private MainFragment mainFragment;
    
    private GuideFollowAddFragment guideFollowAddFragment;
    
    private boolean drawed = true;
    
    private Subscription subs;
    
    private int mCurrentTabPos = MAIN_FRAGMENT_TAB_HOMEPAGE;
    
    ImageView mIvMovieLibtips;
    
    private String planId;
    
    private int planstarId;
    
    private int starid;
    
    private int from = 1;
    
    public static final int FROM_NORMAL = 1;
    
    public static final int FROM_NOTIFICATION = 2;
    
    public static final int FROM_NOTIFICATION_LIVE = 3;
    
    public static final int FROM_WEIBO_ONLINE_RECORD = 4;
    
    public static final int FROM_NORMAL_LOGOUT = 5;
    
    public static final int FROM_FOLLOW_STAR = 6;
    
    public static final int FROM_SESSION_LOGOUT_TYPE_NORMAL = 184706;
    
    public static final int FROM_SESSION_LOGOUT_TYPE_RELOGIN = 184707;
    
    public static final int VIP_DRAW_TIMER = 2;
    
    public static final int VIP_DRAW_AVAILABLE = 3;
    
    public static final int VIP_N = 0;
    
    public static final int VIP_P = 1;
    
    /**
     * 显示下一条公告的消息
     */
    public static final int GET_APP_NOTICE_NEXT = 1001;
    
    private static final int DEFAULT_PAGE = 2;
    
    private static final int DEFAULT_PAGE_SPRITE = 0;
    
    private ActivityReceiver receiver;
    
    FrameLayout mFrameLayout;
    
    private int statusBarHeight;
    
    private int deviceWidth;
    
    private int deviceHeight;
    
    private float density;
    
    FullPostView fullPostView;
    
    private TeenModelTipDialog teenModelTipDialog;
    
    private TurnOnNotifyTipDialog turnOnNotifyTipDialog;
    
    private ViewGroup viewGroup;
    
    private static class myHandler extends WeakReferenceHandler<MainActivity> {
        
        public myHandler(MainActivity reference) {
            super(reference);
        }
        
        @Override
        public void handleMessage(MainActivity reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }
    
    myHandler handler = new myHandler(this);
    
    public static final int INIT_IDOL_SPRITE_STAR_UNCOLLECTED_DATA_DONE = 100840;
    
    public static final int INIT_IDOL_SPRITE_STAR_UNCOLLECTED_DATA_FAIL = 100841;
    
    public static final int INIT_FEED_SUBSCRIBE_LIST_UNREAD_DATA_DONE = 100842;
    
    public static final int INIT_FEED_SUBSCRIBE_LIST_UNREAD_DATA_FAIL = 100843;
    
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case GET_APP_NOTICE_NEXT:
                Logger.LOG(TAG, ">>>>++++++GET_APP_NOTICE_NEXT >>>>");
                Bundle data = msg.getData();
                if (data != null) {
                    AppNotice appNoticenext = data.getParcelable("appNoticenext");
                    ArrayList<AppNotice> appNotices = data.getParcelableArrayList("appNotices");
                    Boolean continueNotice = data.getBoolean("continueNotice");
                    Logger.LOG(TAG, ">>>>++++++GET_APP_NOTICE_NEXT appNoticenext==" + appNoticenext);
                    Logger.LOG(TAG, ">>>>++++++GET_APP_NOTICE_NEXT appNotices==" + appNotices);
                    Logger.LOG(TAG, ">>>>++++++GET_APP_NOTICE_NEXT continueNotice==" + continueNotice);
                    if (appNoticenext != null) {
                        if (appNotices != null) {
                            if (appNotices.size() > 0) {
                                initNotice(appNoticenext, appNotices, continueNotice);
                            }
                        }
                    }
                }
                break;
            case INIT_IDOL_SPRITE_STAR_UNCOLLECTED_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++INIT_FEED_SUBSCRIBE_LIST_UNREAD_DATA_DONE>>>>");
                refreshTabunread();
                break;
            
            case INIT_IDOL_SPRITE_STAR_UNCOLLECTED_DATA_FAIL:
                Logger.LOG(TAG, ">>>>++++++INIT_IDOL_SPRITE_STAR_UNCOLLECTED_DATA_FAIL>>>>");
                break;
            
            case INIT_FEED_SUBSCRIBE_LIST_UNREAD_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++INIT_FEED_SUBSCRIBE_LIST_UNREAD_DATA_DONE>>>>");
                refreshTabunread();
                break;
            
            case INIT_FEED_SUBSCRIBE_LIST_UNREAD_DATA_FAIL:
                Logger.LOG(TAG, ">>>>++++++INIT_FEED_SUBSCRIBE_LIST_UNREAD_DATA_FAIL>>>>");
                break;
            
            default:
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logs.i(">>>>>>currentTimeMillis onCreate ==" + System.currentTimeMillis());
        Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
        showFaceImgView();
        initDisplayMetrics();
        viewGroup = (ViewGroup) findViewById(R.id.spriteRootView);
        if (FlymeUtil.isMeizuFlymeOS()) {
            if(null == mFrameLayout){
                return;
            }
            mFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    changeStatusBarColor(mCurrentTabPos);
                }
            }, 50);
        } else {
            changeStatusBarColor(mCurrentTabPos);
        }
        initPermission();
    }
    
    private void initPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            if (PermissionSharedPrefrence.getInstance().getPhoneStatePermission(this)) {
                PermissionSharedPrefrence.getInstance().setPhoneStatePermissionTime(this);
                ActivityCompat.requestPermissions(this, new String[] {
                        Manifest.permission.READ_PHONE_STATE
                }, 1);
            }
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode,
            String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    
    
    @Override
    protected void onStart() {
        super.onStart();
        Logs.i(">>>>>>currentTimeMillis onStart ==" + System.currentTimeMillis());
    }
    
    @Override
    public int getLayoutId() {
        Logger.LOG(TAG, ">>>>++++++getLayoutId - debug>>>>");
        return R.layout.activity_main;
    }
    
    @Override
    public void initedViews() {
        Logger.LOG(TAG, ">>>>++++++initedViews>>>>");
        if (!EasyPermission.isPermissionGrant(this, Permission.Group.STORAGE)) {
            if (PermissionSharedPrefrence.getInstance().getWritePermission(this)) {
                PermissionSharedPrefrence.getInstance().setWritePermissionTime(this);
                initStoragePermission();
            }
        }
        initBundle();
        initRecylerView();
        initFragments();
        initBottomData();
        initReceiver();
        initJump();
        refreshMineLoginstate();
        refreshTabunread();
        initBottomMovietip();
        initOnclick();
        startGetNotify();
        Logs.i(">>>>>>currentTimeMillis initedViews end ==" + System.currentTimeMillis());
        mFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                initSDKdelay();
                if(MainActivity.this != null){
                    MainActivity context = MainActivity.this;
                    if(hasExternalStoragePermission(context)){
                        FullPostUtil.getInstance().startGetFaceImgTask();
                    }
                    else{
                        if (PermissionSharedPrefrence.getInstance().getWritePermission(context)) {
                            PermissionSharedPrefrence.getInstance().setWritePermissionTime(context);
                            if (EasyPermission.isPermissionGrant(context, Permission.Group.STORAGE)) {
                                FullPostUtil.getInstance().startGetFaceImgTask();
                            }
                        }
                    }
                }
                startGetAppUpdate();
                initLoginstatus();
                startInitUserIdolspriteUncollectDataTask();
                startInitUserIdolsubscribeUnreadDataTask();
            }
        }, 2000);
        
        mFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                initNofifyStatus();
            }
        }, 4000);
        
        // ozisdk
        int oz = (Integer) SPUtils.get(MainActivity.this, "one_p_zero", 0);
        Logs.i("ozisdk = " + oz);
        if (oz == 1) {
            String source = "YOUR_OZ_SOURCE_ID";
            Ddm.dm(this, source+"-"+source);
        } else if (oz == 2) {
            Maz.getInstance().start(getApplicationContext(), "YOUR_MAZ_APP_KEY");
        }
        initGroupManagerKit();
        prepareThirdPushToken();
    }
    
    private void initNofifyStatus() {
        if (GroupTipSharedPrefrence.getInstance().isOpenNotificationTipDialog(this)) {
            turnOnNotifyTipDialog = new TurnOnNotifyTipDialog.Builder(this)
                    .setPositiveButton(new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            NotificationScan.gotoSet(MainActivity.this);
                            showTeenModelTip();
                        }
                    }).setNegativeButton(new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showTeenModelTip();
                        }
                    }).create();
            turnOnNotifyTipDialog.setCanceledOnTouchOutside(false);
            turnOnNotifyTipDialog.setCancelable(false);
            turnOnNotifyTipDialog.show();
        }
    }
    
    public static boolean hasExternalStoragePermission(Context context) {
        int perm = context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        return perm == 0;
    }
    
    private void initSDKdelay() {
        PushManager.getInstance().initialize(this.getApplicationContext());
        if (IdolGlobalConfig.DEBUG) {
            PushManager.getInstance().setDebugLogger(getApplicationContext(), new IUserLoggerInterface() {
                
                @Override
                public void log(String paramString) {
                    Logs.i("个推log：" + paramString);
                }
                
            });
            PushManager.getInstance().checkManifest(this);
        }
        
        PushManager.getInstance().turnOnPush(this);
        String clientid = PushManager.getInstance().getClientid(IdolApplication.getContext());
        Logs.i("个推clientid：" + clientid);
        
        String _id = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
        Logs.i("_id ======" + _id);
        
        String touristsUserid = UserParamSharedPreference.getInstance().getTouristsUserId(
                IdolApplication.getContext());
        PublicMethod.getInstance(IdolApplication.getContext()).openGtuiPush(IdolApplication.getContext(), _id,
                touristsUserid);
        FileDownloader.setupOnApplicationOnCreate(IdolApplication.getInstance())
                .connectionCreator(new FileDownloadUrlConnection.Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(5000)
                        .readTimeout(8000)
                
                )).commit();
        FileDownloadLog.NEED_LOG = true;
        initFileDownloader();
    }
    
    private void initFileDownloader() {
        FileDownloadConfiguration.Builder builder = new FileDownloadConfiguration.Builder(this);
        // 配置下载文件保存的文件夹
        builder.configFileDownloadDir(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "IdolDownloads");
        // 配置同时下载任务数量
        builder.configDownloadTaskSize(2);
        // 配置失败时尝试重试的次数
        builder.configRetryDownloadTimes(5);
        // 配置连接网络超时时间，单位毫秒
        builder.configConnectTimeout(25000);
        // 使用配置文件初始化FileDownloader
        FileDownloadConfiguration configuration = builder.build();
        org.wlf.filedownloader.FileDownloader.init(configuration);
    }
    
    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        planId = bundle.getString("xcid");
        planstarId = bundle.getInt("planstarId");
        starid = bundle.getInt("starid");
        from = bundle.getInt("from", FROM_NORMAL);
        Logger.LOG(TAG, ">>>>>>++++++initBundle planId ==" + planId);
        Logger.LOG(TAG, ">>>>>>++++++initBundle planstarId ==" + planstarId);
        Logger.LOG(TAG, ">>>>>>++++++initBundle starid ==" + starid);
        Logger.LOG(TAG, ">>>>>>++++++initBundle from ==" + from);
    }
    
    private void initReceiver() {
        receiver = new ActivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("update_fragment_notice_message_unread_num");
        filter.addAction("gointo_homepage");
        filter.addAction("change_homepage_addidol");
        filter.addAction("vip_area_status");
        filter.addAction("chagne_bar_color");
        filter.addAction("chagne_tab_sprite_reddot");
        context.registerReceiver(receiver, filter);
    }
    
    private void initJump() {
        if (from == FROM_NOTIFICATION) {
            Logger.LOG(TAG, ">>>>>>++++++跳转到通知页_系统通知>>>>>>");
            JumpUtil.jump2SystemMsgAc(context, 1003);
            initOpen();
        } else if (from == FROM_NOTIFICATION_LIVE) {
            Logger.LOG(TAG, ">>>>>>++++++从通知栏跳转_行程内页>>>>>>");
            JumpUtil.jump2XingchengAc(context, 10071, planId, planstarId);
            initOpen();
        } else if (from == FROM_WEIBO_ONLINE_RECORD) {
            Logger.LOG(TAG, ">>>>>>++++++从通知栏跳转_微博上线记录>>>>>>");
            JumpUtil.jump2WeiboOnlineAc(context, 10071, starid);
            initOpen();
        } else if (from == FROM_NORMAL_LOGOUT) {
            Logger.LOG(TAG, ">>>>>>++++++用户logout - FROM_NORMAL_LOGOUT，跳转到我页>>>>>>");
            switchFragment(MAIN_FRAGMENT_TAB_HOMEPAGE, MAIN_FRAGMENT_TAB_HOMEPAGE_TAG);
        } else if (from == FROM_SESSION_LOGOUT_TYPE_NORMAL) {
            Logger.LOG(TAG, ">>>>>>++++++用户logout - FROM_SESSION_LOGOUT_TYPE_NORMAL，跳转到我页>>>>>>");
            switchFragment(MAIN_FRAGMENT_TAB_USER, MAIN_FRAGMENT_TAB_USER_TAG);
        } else if (from == FROM_SESSION_LOGOUT_TYPE_RELOGIN) {
            Logger.LOG(TAG, ">>>>>>++++++用户logout - FROM_SESSION_LOGOUT_TYPE_RELOGIN，跳转到我页>>>>>>");
            IdolUtil.jumpTouserLogin();
            switchFragment(MAIN_FRAGMENT_TAB_USER, MAIN_FRAGMENT_TAB_USER_TAG);
        } else if (from == FROM_FOLLOW_STAR) {
            Logger.LOG(TAG, ">>>>>>++++++FROM_FOLLOW_STAR>>>>>>");
            initOpen();
        } else {
            Logger.LOG(TAG, ">>>>>>++++++Normal Login>>>>>>");
            initOpen();
        }
    }
    
    /**
     * 从新的intent中重新读取跳转参数
     */
    private void initNewIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        planId = bundle.getString("xcid");
        planstarId = bundle.getInt("planstarId");
        starid = bundle.getInt("starid");
        from = bundle.getInt("from", FROM_NORMAL);
        Logger.LOG(TAG, ">>>>>>++++++initBundle planId ==" + planId);
        Logger.LOG(TAG, ">>>>>>++++++initBundle planstarId ==" + planstarId);
        Logger.LOG(TAG, ">>>>>>++++++initBundle starid ==" + starid);
        Logger.LOG(TAG, ">>>>>>++++++initBundle from ==" + from);
        
    }
    
    private void initRecylerView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, GUIDE_ITEM_COUNT));
        adapter = new BaseQuickAdapter<BottomItem, BaseViewHolder>(R.layout.recyclerview_item_bottom_guide) {
            
            @Override
            protected void convert(final BaseViewHolder helper, final BottomItem item) {
                setBottomGuide(helper, item);
            }
        };
        mRecyclerView.setAdapter(adapter);
    }
    
    private void setBottomGuide(final BaseViewHolder helper, final BottomItem item) {
        final int position = helper.getPosition();
        boolean showText = position != 2;
        helper.setGone(R.id.tv_name, showText);
        if (item.getUrl() != null) {
            GlideManager.loadCommonImg(IdolApplication.getContext(), item.getUrl(),
                    helper.getView(R.id.iv_icon_star));
            if (position == 2) {
                helper.setGone(R.id.iv_dot, item.isUnread());
            } else {
                helper.setGone(R.id.iv_dot, false);
            }
            helper.setGone(R.id.rl_icon, true);
            helper.setGone(R.id.iv_icon, false);
        } else {
            helper.setImageResource(R.id.iv_icon, item.getIcon());
            helper.setGone(R.id.rl_icon, false);
            helper.setGone(R.id.iv_icon, true);
        }
        helper.setText(R.id.tv_name, item.getText());
        if (item.getTextColor() != 0) {
            helper.setTextColor(R.id.tv_name, getResources().getColor(item.getTextColor()));
        } else {
            helper.setTextColor(R.id.tv_name,
                    item.isSelected() ? getResources().getColor(R.color.idol_comment_at_color) : getResources()
                            .getColor(R.color.very_dark_gray));
        }
        helper.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i("底部导航点击事件..." + position);
                switchFragment(position, item.getTag());
                refreshTabunread();
            }
        });
    }
    
    private void switchFragment(int position, String tag) {
        changeBottomView(position);
        changeShowingFragment(position, tag);
        changeStatusBarColor(position);
    }
    
    private void changeBottomView(int position) {
        for (int i = 0; i < GUIDE_ITEM_COUNT; i++) {
            bottomItemList.get(i).setSelected(false);
        }
        resetIcon();
        switch (position) {
            case MAIN_FRAGMENT_TAB_SPRITE://精灵
                bottomItemList.get(0).setSelected(true);
                bottomItemList.get(0).setIcon(R.drawable.idol_tab_sprite_p);
                break;
            case MAIN_FRAGMENT_TAB_RANK:
                bottomItemList.get(1).setSelected(true);
                bottomItemList.get(1).setIcon(R.drawable.idol_tab_rank_p);
                break;
            case MAIN_FRAGMENT_TAB_HOMEPAGE:
                bottomItemList.get(2).setSelected(true);
                bottomItemList.get(2).setIcon(R.drawable.idol_tab_home_p);
                break;
            case MAIN_FRAGMENT_TAB_QUANZI:
                bottomItemList.get(3).setSelected(true);
                if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1
                        && UserParamSharedPreference.getInstance().isOwnGroup(context)) {
                    bottomItemList.get(3).setIcon(R.drawable.idol_tab_chat_group_unread_n);
                } else {
                    bottomItemList.get(3).setIcon(R.drawable.idol_tab_quanzi_p);
                }
                
                break;
            case MAIN_FRAGMENT_TAB_USER:
                bottomItemList.get(4).setSelected(true);
                bottomItemList.get(4).setIcon(R.drawable.idol_tab_personal_p);
                break;
            default:
                break;
        }
        mCurrentTabPos = position;
        adapter.notifyDataSetChanged();
    }
    
    private void resetIcon() {
        bottomItemList.get(0).setIcon(R.drawable.idol_tab_sprite_n);
        bottomItemList.get(1).setIcon(R.drawable.idol_tab_rank_n);
        bottomItemList.get(2).setIcon(R.drawable.idol_tab_home_n);
        if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1
                && UserParamSharedPreference.getInstance().isOwnGroup(context)) {
            bottomItemList.get(3).setIcon(R.drawable.idol_tab_chat_group_n);
        } else {
            bottomItemList.get(3).setIcon(R.drawable.idol_tab_quanzi_n);
        }
        
        bottomItemList.get(4).setIcon(R.drawable.idol_tab_personal_n);
    }
    
    private void changeShowingFragment(int position, String tag) {
        for (int i = 0; i < GUIDE_ITEM_COUNT; i++) {
            Fragment fragment = fragments.get(i);
            if (i == position) {
                if (!fragment.isAdded()) {
                    Logger.LOG(TAG, ">>>>>+++++changeShowingFragment add position ==" + position);
                    Logger.LOG(TAG, ">>>>>+++++changeShowingFragment add i ==" + i);
                    Logger.LOG(TAG, ">>>>>+++++changeShowingFragment tag ==" + tag);
                    try {
                        getSupportFragmentManager().beginTransaction()
                                .add(R.id.framelayout, fragment)
                                .show(fragment)
                                .commitAllowingStateLoss();
                        getSupportFragmentManager().executePendingTransactions();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>+++++changeShowingFragment isAdded position ==" + position);
                    Logger.LOG(TAG, ">>>>>+++++changeShowingFragment i ==" + i);
                    Logger.LOG(TAG, ">>>>>+++++changeShowingFragment tag ==" + tag);
                    getSupportFragmentManager().beginTransaction()
                            .show(fragment)
                            .commitAllowingStateLoss();
                    getSupportFragmentManager().executePendingTransactions();
                    if (fragment.isVisible()) {
                        if (fragment instanceof RefreshListener) {
                            ((RefreshListener)fragment).refresh();
                        }
                    }
                   
                }
            } else {
                Logger.LOG(TAG, ">>>>>+++++changeShowingFragment position ==" + position);
                Logger.LOG(TAG, ">>>>>+++++changeShowingFragment i ==" + i);
                Logger.LOG(TAG, ">>>>>+++++changeShowingFragment tag ==" + tag);
                getSupportFragmentManager().beginTransaction()
                        .hide(fragment)
                        .commitAllowingStateLoss();
                getSupportFragmentManager().executePendingTransactions();
            }
        }
    }
    
    private void changeStatusBarColor(int position) {
        switch (position) {
            case MAIN_FRAGMENT_TAB_SPRITE://精灵
                if (StatusBarUtil.SetStatusBarLightMode(this, true)) {
                    StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
                } else {
                    StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.dark_gray_1), 0);
                }
                break;
            case MAIN_FRAGMENT_TAB_RANK:
                setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                break;
            case MAIN_FRAGMENT_TAB_HOMEPAGE:
                ArrayList<UserFollow> userFollow = UserFollowParamSharedPreference.getInstance().getUserFollow(context);
                if (userFollow != null && userFollow.size() > 0) {
                    setStatusBarColor(ContextCompat.getColor(this, R.color.black));
                } else {
                    if (StatusBarUtil.SetStatusBarLightMode(this, true)) {
                        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
                    } else {
                        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.dark_gray_1), 0);
                    }
                }
                break;
            case MAIN_FRAGMENT_TAB_QUANZI:
                if (StatusBarUtil.SetStatusBarLightMode(this, true)) {
                    StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
                } else {
                    StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.dark_gray_1), 0);
                }
                break;
            case MAIN_FRAGMENT_TAB_USER:
                setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                break;
            default:
                break;
        }
    }
    
    private void setStatusBarColor(int color) {
        StatusBarUtil.setColor(this, color, 0);
        StatusBarUtil.SetStatusBarLightMode(this, false);
    }
    
    private void initBottomData() {
        bottomItemList = new ArrayList<>();
        BottomItem itemSprite = new BottomItem(R.drawable.idol_tab_sprite_n,
                getResources().getString(R.string.idol_tab_sprite), MAIN_FRAGMENT_TAB_SPRITE_TAG);
        BottomItem itemRank = new BottomItem(R.drawable.idol_tab_rank_n,
                getResources().getString(R.string.idol_tab_rank), MAIN_FRAGMENT_TAB_SPRITE_TAG);
        BottomItem itemHomePage = new BottomItem(R.drawable.idol_tab_home_p,
                getResources().getString(R.string.idol_tab_home), MAIN_FRAGMENT_TAB_HOMEPAGE_TAG);
        itemHomePage.setSelected(true);
        BottomItem itemQuanzi;
        if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1
                && UserParamSharedPreference.getInstance().isOwnGroup(context)) {
            itemQuanzi = new BottomItem(R.drawable.idol_tab_chat_group_n,
                    getResources().getString(R.string.idol_tab_group), MAIN_FRAGMENT_TAB_GROUP_TAG);
        } else {
            itemQuanzi = new BottomItem(R.drawable.idol_tab_quanzi_n,
                    getResources().getString(R.string.idol_tab_quanzi), MAIN_FRAGMENT_TAB_QUANZI_TAG);
        }
        
        BottomItem itemUser = new BottomItem(R.drawable.idol_tab_personal_n,
                getResources().getString(R.string.idol_tab_personal), MAIN_FRAGMENT_TAB_USER_TAG);
        bottomItemList.add(itemSprite);
        bottomItemList.add(itemRank);
        bottomItemList.add(itemHomePage);
        bottomItemList.add(itemQuanzi);
        bottomItemList.add(itemUser);
        adapter.setNewData(bottomItemList);
    }
    
    /**
     * 广播VIP计时更新
     */
    private void sendTimerUpdate(int vipStus) {
        Intent intent = new Intent();
        intent.setAction("vip_timer_ing");
        intent.putExtra("vip_timer", vipStus);
        IdolApplication.getContext().sendBroadcast(intent);
    }
    
    private void initOpen() {
        Logger.LOG(TAG, ">>>>>>++++++initOpen ==");
        int appOpen = IdolUtil.open();
        int userFollowNum = IdolUtil.initUserFollowNum();
        Logger.LOG(TAG, ">>>>>>++++++initOpen appOpen==" + appOpen);
        Logger.LOG(TAG, ">>>>>>++++++initOpen userFollowNum==" + userFollowNum);
        
        if (appOpen == 4) {
            MarketDialog dialog = new MarketDialog.Builder(this).create();
            dialog.show();
            if (appOpen >= 3) {
                if (userFollowNum > 0) {
                    setDefaultFragment(MAIN_FRAGMENT_TAB_HOMEPAGE, MAIN_FRAGMENT_TAB_HOMEPAGE_TAG);
                } else {
                    setDefaultFragment(MAIN_FRAGMENT_TAB_SPRITE, MAIN_FRAGMENT_TAB_SPRITE_TAG);// 如果用户没有关注任何人，则进入精灵页
                }
            } else {
                setDefaultFragment(MAIN_FRAGMENT_TAB_HOMEPAGE, MAIN_FRAGMENT_TAB_HOMEPAGE_TAG);
            }
        } else {
            if (appOpen >= 3) {
                if (userFollowNum > 0) {
                    setDefaultFragment(MAIN_FRAGMENT_TAB_HOMEPAGE, MAIN_FRAGMENT_TAB_HOMEPAGE_TAG);
                } else {
                    setDefaultFragment(MAIN_FRAGMENT_TAB_SPRITE, MAIN_FRAGMENT_TAB_SPRITE_TAG);// 如果用户没有关注任何人，则进入精灵页
                }
            } else {
                setDefaultFragment(MAIN_FRAGMENT_TAB_HOMEPAGE, MAIN_FRAGMENT_TAB_HOMEPAGE_TAG);
            }
        }
    }
    
    private void initBottomMovietip() {
        if (IdolUtil.getTheFirstTabState() == 0) {
            int defaultHomepageMovieLibraryFoundstateParam = UsercommonmovieTipSharedPreference.getInstance()
                    .getHomePageMovieLibraryFoundstateParam(IdolApplication.getContext());
            int defaultHomepageMovieLibraryTipParam = UsercommonmovieTipSharedPreference.getInstance()
                    .getHomePageMovieLibraryTipParam(IdolApplication.getContext());
            Logger.LOG(TAG, ">>>>>>++++++initBottomMovietip "
                    + "defaultHomepageMovieLibraryFoundstateParam =="
                    + defaultHomepageMovieLibraryFoundstateParam);
            Logger.LOG(TAG, ">>>>>>++++++initBottomMovietip "
                    + "defaultHomepageMovieLibraryTipParam ==" + defaultHomepageMovieLibraryTipParam);
            if (defaultHomepageMovieLibraryFoundstateParam == 1 && defaultHomepageMovieLibraryTipParam == 1) {
                int needTelevision = IdolOpenManuParamSharedPreference.getInstance().getTelevisionnew(context);
                Logger.LOG(TAG, ">>>>>>++++++initBottomMovietip needTelevision ==" + needTelevision);
                if (needTelevision == 1) {
                    mIvMovieLibtips.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    
    private void initOnclick() {
        mIvMovieLibtips.setOnClickListener(this);
    }
    
    private void initLoginstatus() {
        boolean showHomepageUnloginDialog = UsercommonSharedPreference.getInstance().getIdolHomepageUnloginDialog(
                IdolApplication.getContext());
        Logger.LOG(TAG, ">>>>>>++++++initLoginstatus idolHomepageUnloginDialog ==>>>>>>" + showHomepageUnloginDialog);
        if (showHomepageUnloginDialog) {
            IdolUtil.jumpTouserMainWelLoginForce(this);
        }
    }
    
    private void refreshMineLoginstate() {
        if (bottomItemList != null) {
            if (PublicMethod.userIsLogin(IdolApplication.getContext())) {
                bottomItemList.get(4).setText(getResources().getString(R.string.idol_tab_personal));
            } else {
                bottomItemList.get(4).setText(getResources().getString(R.string.idol_tab_personal_unlogin));
            }
            adapter.notifyDataSetChanged();
        }
        
    }
    
    /**
     * 精灵图标刷新
     */
    private void refreshTabspriteunread(int unread) {
        Logger.LOG(TAG, ">>>>>>++++++refreshTabspriteunread++++++");
        Logger.LOG(TAG, ">>>>>>++++++++++++refreshTabspriteunread uncollect ==" + unread);
        if (unread > 0) {
            if (bottomItemList != null) {
                if (mCurrentTabPos != MAIN_FRAGMENT_TAB_SPRITE) {
                    bottomItemList.get(0).setIcon(R.drawable.idol_tab_sprite_unread_n);
                } else {
                    bottomItemList.get(0).setIcon(R.drawable.idol_tab_sprite_unread_p);
                }
            }
            
        } else {
            if (bottomItemList != null) {
                if (mCurrentTabPos != MAIN_FRAGMENT_TAB_SPRITE) {//非当前页
                    bottomItemList.get(0).setIcon(R.drawable.idol_tab_sprite_n);
                } else {
                    bottomItemList.get(0).setIcon(R.drawable.idol_tab_sprite_p);
                }
            }
            
        }
    }
    
    /**
     * 首页+关注图标刷新
     */
    private void refreshTabhomepageunread(int unread, ArrayList<UserFollow> userFollowList) {
        Logger.LOG(TAG, ">>>>>>++++++refreshTabhomepageunread++++++");
        Logger.LOG(TAG, ">>>>>>++++++++++++refreshTabhomepageunread unread ==" + unread);
        if (unread > 0) {
            if (userFollowList != null) {
                if (userFollowList.size() > 0) {
                    StarInfoListItem starinfo = PresentStarItemParamSharedPreference.getInstance().getPresentStarItem(
                            IdolApplication.getContext());
                    if (starinfo == null) {
                        if (userFollowList != null) {
                            if (userFollowList.size() > 0 && userFollowList.get(0) != null) {
                                starinfo = userFollowList.get(0).getStarinfo();
                                PresentStarItemParamSharedPreference.getInstance().setPresentStarItem(
                                        IdolApplication.getContext(), starinfo);
                            }
                        }
                    }
                    if (bottomItemList != null) {
                        if (starinfo != null) {
                            if (starinfo.getLogo_img() != null) {
                                bottomItemList.get(2).setUrl(starinfo.getLogo_img());
                                bottomItemList.get(2).setUnread(true);
                            }
                            
                        }
                    }
                    
                } else {
                    if (bottomItemList != null) {
                        bottomItemList.get(2).setIcon(R.drawable.idol_tab_home_unread_n);
                    }
                }
            } else {
                if (bottomItemList != null) {
                    bottomItemList.get(2).setIcon(R.drawable.idol_tab_home_unread_n);
                }
            }
        } else {
            if (userFollowList != null) {
                if (userFollowList.size() > 0) {
                    StarInfoListItem starinfo = PresentStarItemParamSharedPreference.getInstance().getPresentStarItem(
                            IdolApplication.getContext());
                    if (starinfo == null) {
                        if (userFollowList != null) {
                            if (userFollowList.size() > 0 && userFollowList.get(0) != null) {
                                starinfo = userFollowList.get(0).getStarinfo();
                                PresentStarItemParamSharedPreference.getInstance().setPresentStarItem(
                                        IdolApplication.getContext(), starinfo);
                            }
                        }
                    }
                    if (bottomItemList != null) {
                        if (starinfo != null) {
                            if (starinfo.getLogo_img() != null) {
                                if (mCurrentTabPos != MAIN_FRAGMENT_TAB_HOMEPAGE) {//非当前页
                                    bottomItemList.get(2).setUrl(starinfo.getLogo_img());
                                } else {
                                    bottomItemList.get(2).setUrl(starinfo.getLogo_img());
                                }
                            }
                            
                        }
                    }
                    
                } else {
                    if (bottomItemList != null) {
                        if (mCurrentTabPos != MAIN_FRAGMENT_TAB_HOMEPAGE) {//非当前页
                            bottomItemList.get(2).setIcon(R.drawable.idol_tab_home_n);
                        } else {
                            bottomItemList.get(2).setIcon(R.drawable.idol_tab_home_n);
                        }
                    }
                    
                }
            } else {
                if (bottomItemList != null) {
                    bottomItemList.get(2).setIcon(R.drawable.idol_tab_home_n);
                }
            }
            
        }
    }
    
    /**
     * 全网动态
     */
    private void refreshTabsocialunread(int unread) {
        Logger.LOG(TAG, ">>>>>>++++++refreshTabsocialunread++++++");
        Logger.LOG(TAG, ">>>>>>++++++++++++refreshTabsocialunread unread ==" + unread);
        if (unread > 0) {
            if (bottomItemList != null) {
                if (mCurrentTabPos != MAIN_FRAGMENT_TAB_QUANZI) {//非当前页
                    bottomItemList.get(3).setIcon(R.drawable.idol_tab_quanzi_unread_p);
                } else {
                    bottomItemList.get(3).setIcon(R.drawable.idol_tab_quanzi_p);
                }
            }
            
        } else {
            if (bottomItemList != null) {
                if (mCurrentTabPos != MAIN_FRAGMENT_TAB_QUANZI) {//非当前页
                    bottomItemList.get(3).setIcon(R.drawable.idol_tab_quanzi_n);
                } else {
                    bottomItemList.get(3).setIcon(R.drawable.idol_tab_quanzi_p);
                }
            }
            
        }
    }
    
    /**
     * 群聊刷新
     */
    private void refreshTabgroupunread(int unread) {
        Logger.LOG(TAG, ">>>>>>++++++refreshTabgroupunread++++++");
        Logger.LOG(TAG, ">>>>>>++++++++++++refreshTabgroupunread unread ==" + unread);
        if (unread > 0) {
            if (bottomItemList != null) {
                if (mCurrentTabPos != MAIN_FRAGMENT_TAB_QUANZI) {//非当前页
                    bottomItemList.get(3).setIcon(R.drawable.idol_tab_chat_group_p);
                } else {
                    bottomItemList.get(3).setIcon(R.drawable.idol_tab_chat_group_unread_p);
                }
                
            }
            
        } else {
            if (bottomItemList != null) {
                if (mCurrentTabPos != MAIN_FRAGMENT_TAB_QUANZI) {//非当前页
                    bottomItemList.get(3).setIcon(R.drawable.idol_tab_chat_group_n);
                } else {
                    bottomItemList.get(3).setIcon(R.drawable.idol_tab_chat_group_unread_n);
                }
                
            }
            
        }
    }
    
    /**
     * 我的图标刷新（个人消息的通知小红点）
     */
    private void refreshTabuserunread(int unread) {
        Logger.LOG(TAG, ">>>>>>++++++refreshTabuserunread++++++");
        Logger.LOG(TAG, ">>>>>>++++++refreshTabuserunread 除去系统推送外，消息未阅读数：" + unread);
        if (unread > 0) {
            if (bottomItemList != null) {
                if (mCurrentTabPos != MAIN_FRAGMENT_TAB_USER) {//非当前页
                    bottomItemList.get(4).setIcon(R.drawable.idol_tab_personal_unread_p);
                } else {
                    bottomItemList.get(4).setIcon(R.drawable.idol_tab_personal_unread_n);
                }
            }
            
        } else {
            if (bottomItemList != null) {
                if (mCurrentTabPos != MAIN_FRAGMENT_TAB_USER) {//非当前页
                    bottomItemList.get(4).setIcon(R.drawable.idol_tab_personal_n);
                } else {
                    bottomItemList.get(4).setIcon(R.drawable.idol_tab_personal_p);
                }
            }
            
        }
    }
    
    /**
     * 统一刷新各个tab的消息未阅读数
     */
    public void refreshTabunread() {
        ArrayList<UserFollow> userFollowList = UserFollowParamSharedPreference.getInstance().getUserFollow(
                IdolApplication.getContext());
        int homepageUnread = 0;
        if (userFollowList != null) {
            if (userFollowList.size() > 0) {
                Logger.LOG(TAG, ">>>>>>++++++refreshTabhomepageunread userFollowList.size > 0++++++");
       
                homepageUnread = HomePageDotCache.getSecondaryDotCacheTotalTypeNum(starid);
                Logger.LOG(TAG, ">>>>>>++++++refreshTabhomepageunread++++++");
                Logger.LOG(TAG, ">>>>>>++++++++++++refreshTabhomepageunread starid ==" + starid);
                Logger.LOG(TAG, ">>>>>>++++++++++++refreshTabhomepageunread homepageUnread ==" + homepageUnread);
              
            }
        }
        int spriteStarUncollected = NotificationParam.getInstance().getNotificationSpriteStarUncollected(context);
        Logger.LOG(TAG, ">>>>>>++++++refreshTabspriteunread++++++");
        Logger.LOG(TAG, ">>>>>>++++++++++++refreshTabspriteunread spriteStarUncollected ==" + spriteStarUncollected);
        int subscribeFeedMsgUnread = NotificationParam.getInstance().getNotificationSubscribeFeedMsgUnread(context);
        Logger.LOG(TAG, ">>>>>>++++++refreshTabsocialunread++++++");
        Logger.LOG(TAG, ">>>>>>++++++++++++refreshTabsocialunread subscribeFeedMsgUnread ==" + subscribeFeedMsgUnread);
        
        int unreadNotificationNum = IdolUtil.getUnreadNum(IdolApplication.getContext());
        Logger.LOG(TAG, ">>>>>>++++++refreshTabuserunread++++++");
        Logger.LOG(TAG, ">>>>>>++++++refreshTabuserunread 除去系统推送外，消息未阅读数：" + unreadNotificationNum);
        
        int subscribeChatGroupUnread = NotificationParam.getInstance().getNotificationChatGroupMsgUnread(context);
        Logger.LOG(TAG, ">>>>>>++++++refreshTabgroupunread++++++");
        Logger.LOG(TAG, ">>>>>>++++++++++++refreshTabgroupunread subscribeChatGroupUnread ==" + subscribeChatGroupUnread);
        refreshTabspriteunread(spriteStarUncollected);
        refreshTabhomepageunread(homepageUnread, userFollowList);
        if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1
                && UserParamSharedPreference.getInstance().isOwnGroup(context)) {
            refreshTabgroupunread(subscribeChatGroupUnread);
        } else {
            refreshTabsocialunread(subscribeFeedMsgUnread);
        }
        refreshTabuserunread(unreadNotificationNum);
        adapter.notifyDataSetChanged();// 更换图标后
    }

    private void initFragments() {
        fragments = new ArrayList<>();

         Bundle bundle = new Bundle();
         bundle.putInt(IdolSpriteDetailFragment.FROM, 1);
         bundle.putInt(IdolSpriteDetailFragment.TITLE_BAR, 0);
         IdolSpriteFragmentHome fragment = IdolSpriteFragmentHome.newInstance(bundle);
         fragments.add(fragment);
        
        StarRankFragment rankFragment = (StarRankFragment) getSupportFragmentManager().findFragmentById(
                R.id.fl_contentFrame);
        if (null == rankFragment) {
            rankFragment = StarRankFragment.newInstance(-1,
                    "",
                    -1,
                    DateType.week.getDateType(),
                    -1,
                    4);
        }
        fragments.add(rankFragment);
        
        ArrayList<UserFollow> userFollowList = UserFollowParamSharedPreference.getInstance().getUserFollow(context);
        if (userFollowList != null) {
            if (userFollowList.size() > 0) {
                StarInfoListItem starinfo = PresentStarItemParamSharedPreference.getInstance().getPresentStarItem(
                        IdolApplication.getContext());
                if (starinfo == null) {
                    if (userFollowList != null) {
                        if (userFollowList.size() > 0) {
                            if (userFollowList.get(0) != null) {
                                starinfo = userFollowList.get(0).getStarinfo();
                                PresentStarItemParamSharedPreference.getInstance().setPresentStarItem(
                                        IdolApplication.getContext(), starinfo);
                            }
                        }
                    }
                }
                MainFragment fragment2 = MainFragment.newInstance(starinfo);
                mainFragment = fragment2;
                fragments.add(mainFragment);
            } else {
                guideFollowAddFragment = new GuideFollowAddFragment();
                fragments.add(guideFollowAddFragment);
            }
        } else {
            guideFollowAddFragment = new GuideFollowAddFragment();
            fragments.add(guideFollowAddFragment);
        }
        
        if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1
                && UserParamSharedPreference.getInstance().isOwnGroup(context)) {
            ChatGroupFragment quanziMainFragment = new ChatGroupFragment();
            fragments.add(quanziMainFragment);
        } else {
            MainFragmentMainQuanziMain quanziMainFragment = new MainFragmentMainQuanziMain();
            fragments.add(quanziMainFragment);
        }
        
        
        UserPersonalFragment personalFragment = new UserPersonalFragment();
        fragments.add(personalFragment);
    }
    
    private void setDefaultFragment(int position, String tag) {
        changeBottomView(position);
        changeStatusBarColor(position);
        addFragment(position, tag);
    }
    
    private void addFragment(int position, String tag) {
        try {
            FragmentManager manager = getSupportFragmentManager();
            if (!fragments.get(position).isAdded()) {
                if (manager.findFragmentByTag(tag) == null) {
                    Fragment newFragment = fragments.get(position);
                    FragmentTransaction beginTransaction = manager.beginTransaction();
                    manager.executePendingTransactions();
                    beginTransaction.add(R.id.framelayout, newFragment, tag);
                    beginTransaction.commitAllowingStateLoss();
                    manager.executePendingTransactions();
                }
            }
        } catch (Exception ex) {
            
        }
    }
    
    class ActivityReceiver extends BroadcastReceiver {
        
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("update_fragment_notice_message_unread_num")) {
                Logs.i("更新通知列表页未读数");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logs.i(">>>>++++++更新通知列表页未读数 bundleExtra != null>>>>");
                    int starid = bundleExtra.getInt("starid");
                    Logs.i(">>>>++++++更新通知列表页未读数 starid ==" + starid);
                    MainActivity.this.starid = starid;
                    refreshTabunread();
                }
                
            } else if (intent.getAction().equalsIgnoreCase("gointo_homepage")) {
                Logs.i(">>>>++++++GOINTO_HOMEPAGE>>>>");
                if (fragments.get(2) instanceof GuideFollowAddFragment) {
                    ArrayList<UserFollow> userFollowList = UserFollowParamSharedPreference.getInstance().getUserFollow(
                            IdolApplication.getContext());
                    if (userFollowList != null && userFollowList.size() > 0 && userFollowList.get(0) != null) {
                        StarInfoListItem starinfo = userFollowList.get(0).getStarinfo();
                        mainFragment = MainFragment.newInstance(starinfo);
                        fragments.set(2, mainFragment);
                        FragmentManager manager = getSupportFragmentManager();
                        FragmentTransaction beginTransaction = manager.beginTransaction();
                        beginTransaction.remove(guideFollowAddFragment);
                        beginTransaction.commitAllowingStateLoss();
                        manager.executePendingTransactions();
                        if (mCurrentTabPos == MAIN_FRAGMENT_TAB_HOMEPAGE) {//当前页切换fragment
                            switchFragment(MAIN_FRAGMENT_TAB_HOMEPAGE, MAIN_FRAGMENT_TAB_HOMEPAGE_TAG);
                        }
                    } else {
                        if (mCurrentTabPos == MAIN_FRAGMENT_TAB_HOMEPAGE) {//当前页切换fragment
                            switchFragment(MAIN_FRAGMENT_TAB_HOMEPAGE, MAIN_FRAGMENT_TAB_HOMEPAGE_TAG);
                        }
                    }
                }
                refreshMineLoginstate();
                refreshTabunread();
            } else if (intent.getAction().equalsIgnoreCase("change_homepage_addidol")) {
                Logs.i(">>>>++++++CHANGE_HOMEPAGE_ADDIDOL>>>>");
                changeHomePageAddIdol();
            } else if (intent.getAction().equalsIgnoreCase("vip_area_status")) {
                intent.getIntExtra("stus", -1);
                
            } else if (intent.getAction().equalsIgnoreCase("chagne_bar_color")) {
                changeStatusBarColor(mCurrentTabPos);
            } else if (intent.getAction().equalsIgnoreCase("chagne_tab_sprite_reddot")) {
                refreshTabunread();
            }
            
        }
        
    }

    class InitUserIdolspriteUncollectDataTask extends Thread {
        @Override
        public void run() {
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
            GetSpriteUncollectRequest request = new GetSpriteUncollectRequest.Builder(channelId, imei, mac).create();
            RestHttpUtil.getInstance(IdolApplication.getContext()).request(request,
                    new ResponseListener<GetSpriteUncollectResponse>() {
                        
                        @Override
                        public void onComplete(GetSpriteUncollectResponse response) {
                            if (response != null) {
                                Logger.LOG(TAG, ">>>>>>++++++GetSpriteUncollectRequest != null &&" + response.toString());
                                NotificationParam.getInstance().setNotificationSpriteStarUncollected(
                                	IdolApplication.getContext(), response.votetimes);
                                handler.sendEmptyMessage(INIT_IDOL_SPRITE_STAR_UNCOLLECTED_DATA_DONE);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++GetSpriteUncollectRequest == null>>>>>>");
                                NotificationParam.getInstance().setNotificationSpriteStarUncollected(
                                        IdolApplication.getContext(), 0);
                                handler.sendEmptyMessage(INIT_IDOL_SPRITE_STAR_UNCOLLECTED_DATA_FAIL);
                            }
                        }
                        
                        @Override
                        public void onRestException(RestException exception) {
                            Logger.LOG(TAG, ">>>>>>++++++onRestException ==" + exception.toString());
                            handler.sendEmptyMessage(INIT_IDOL_SPRITE_STAR_UNCOLLECTED_DATA_FAIL);
                        }
                        
                    });
        }
    }
    
    class InitUserIdolsubscribeUnreadDataTask extends Thread {
        @Override
        public void run() {
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
            GetsubscribeUnreadRequest request = new GetsubscribeUnreadRequest.Builder(channelId, imei, mac).create();
            RestHttpUtil.getInstance(IdolApplication.getContext()).request(request,
                    new ResponseListener<GetsubscribeUnreadResponse>() {
                        
                        @Override
                        public void onComplete(GetsubscribeUnreadResponse response) {
                            if (response != null) {
                                Logger.LOG(TAG, ">>>>>>++++++GetsubscribeUnreadResponse != null &&" + response.toString());
                                NotificationParam.getInstance().setNotificationSubscribeFeedMsgUnread(
                                    IdolApplication.getContext(), response.num);
                                handler.sendEmptyMessage(INIT_FEED_SUBSCRIBE_LIST_UNREAD_DATA_DONE);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++GetsubscribeUnreadResponse == null>>>>>>");
                                NotificationParam.getInstance().setNotificationSubscribeFeedMsgUnread(
                                        IdolApplication.getContext(), 0);
                                handler.sendEmptyMessage(INIT_FEED_SUBSCRIBE_LIST_UNREAD_DATA_FAIL);
                            }
                        }
                        
                        @Override
                        public void onRestException(RestException exception) {
                            Logger.LOG(TAG, ">>>>>>++++++onRestException ==" + exception.toString());
                            handler.sendEmptyMessage(INIT_FEED_SUBSCRIBE_LIST_UNREAD_DATA_FAIL);
                        }
                        
                    });
        }
    }
    
    @Override
    public void onBackPressed() {
        IdolUtil.getInstance(IdolApplication.getContext()).backHome(MainActivity.this);
    }
    
    public void startInitUserIdolspriteUncollectDataTask() {
        InitUserIdolspriteUncollectDataTask task = new InitUserIdolspriteUncollectDataTask();
        task.start();
    }
    
    public void startInitUserIdolsubscribeUnreadDataTask() {
        InitUserIdolsubscribeUnreadDataTask task = new InitUserIdolsubscribeUnreadDataTask();
        task.start();
    }
    
    private void initDisplayMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
        statusBarHeight = IdolUtil.getStatusBarHeight(context);
    }
    
    private void showFaceImgView() {
        Logs.i(">>>>>>++++++showFaceImgView from==" + from);
        if (containFullPostView()) {
            fullPostView = new FullPostView(this);
            fullPostView.setHideListener(new FullPostView.HideListener() {
                @Override
                public void onHide() {
                    hideFullPostView();
                }
            });
            FaceImgPromote currentFaceImgPromote = IdolFaceImgPromoteParamSharedPreference.getInstance()
                    .getFaceImgPromote(IdolApplication.getContext());
            fullPostView.showFaceImg(currentFaceImgPromote, MainActivity.this);
            showFullPostView();
        }
    }
    
    private boolean containFullPostView() {
        if (from == FROM_NORMAL) {
            FaceImgPromote currentFaceImgPromote = IdolFaceImgPromoteParamSharedPreference.getInstance()
                    .getFaceImgPromote(IdolApplication.getContext());
            Logs.i(">>>>>>++++++showFaceImgView currentFaceImgPromote+++" + currentFaceImgPromote);
            if (currentFaceImgPromote != null) {
                Logs.i(">>>>>>++++++showFaceImgView currentFaceImgPromote != null+++");
                if (currentFaceImgPromote != null) {
                    if (currentFaceImgPromote.getBegin_time() != null) {
                        if (!currentFaceImgPromote.getBegin_time().equalsIgnoreCase("")) {
                            if (!currentFaceImgPromote.getBegin_time().equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++符合服务器返回 faceImgPromote.getBegin_time ==" +
                                        currentFaceImgPromote.getBegin_time());
                                if (currentFaceImgPromote != null) {
                                    if (currentFaceImgPromote.getEnd_time() != null) {
                                        if (!currentFaceImgPromote.getEnd_time().equalsIgnoreCase("")) {
                                            if (!currentFaceImgPromote.getEnd_time().equalsIgnoreCase("null")) {
                                                Logger.LOG(TAG, ">>>>>>++++++符合服务器返回 faceImgPromote.getEnd_time ==" +
                                                        currentFaceImgPromote.getEnd_time());
                                                if (System.currentTimeMillis() >
                                                        Long.parseLong(currentFaceImgPromote.getBegin_time())
                                                        && System.currentTimeMillis() <
                                                        Long.parseLong(currentFaceImgPromote.getEnd_time())) {
                                                    Logger.LOG(TAG, ">>>>>>++++++符合活动时间的 ==" +
                                                            currentFaceImgPromote);
                                                    return true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                
            }
            
        }
        return false;
    }
    
    private void initStoragePermission() {
        EasyPermission.with(this)
                .addPermissions(Permission.Group.STORAGE)
                .request(new PermissionRequestListener() {
                    @Override
                    public void onGrant(Map<String, GrantResult> grantResultMap) {
                    }
                    
                    @Override
                    public void onCancel(String execName) {
                    }
                })
                ;
    }
    
    public void showFullPostView() {
        PlayerUtil.hideActionBar(this);
        ViewGroup content = (ViewGroup) PlayerUtil.scanForActivity(this)
                .findViewById(android.R.id.content);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (null != fullPostView.getParent()) {
            ((ViewGroup) fullPostView.getParent()).removeView(fullPostView);
        }
        content.addView(fullPostView, lp);
    }
    
    public void hideFullPostView() {
        PlayerUtil.showActionBar(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        ViewGroup content = (ViewGroup) PlayerUtil.scanForActivity(this)
                .findViewById(android.R.id.content);
        content.removeView(fullPostView);
    }
    
    private void startGetAppUpdate() {
        String imei = IdolUtil.getIMEI(context.getApplicationContext());
        int sdk_version = DeviceUtils.getSystemVersion();
        Map<String, Object> requestBodyMap = new HashMap<String, Object>();
        requestBodyMap.put("imei", imei);
        requestBodyMap.put("sdk_version", sdk_version);
        ApiService appUpdateService = RetrofitUtil.getRetrofit().create(ApiService.class);
        // Create call
		Observable<AppUpdateState> appUpdateObservable = appUpdateService.getAppUpdateState(requestBodyMap);
		IdolHttpRequest.setSubscribe(appUpdateObservable, new Observer<AppUpdateState>() {
			@Override
			public void onNext(AppUpdateState response) {
				Logs.i("获取客户端更新：" + response.toString());
				if (response.getForce_update() == 1) {
					int remove_update_version = Integer.parseInt(response.getVersion_code());
					if (needUpdate(remove_update_version)) {
						String appDownloadUrl = response.getUrl();
						String md5 = response.getMd5();
						File file = new File(IdolGlobalConfig.CLIENT_UPDATE_PATH, appDownloadUrl.toString().hashCode() + ".apk");
						String fileMD5 = FileUtil.getInstance().getFileMD5(file);
						if (fileMD5 != null && fileMD5.equalsIgnoreCase(md5)) {
							showUpdateDialog(file.getAbsolutePath(), response);
						} else {
							ClientUpdateManager.downloadApk(response, context, new ClientUpdateManager.DownloadAppCallback() {
							    @Override
							    public void onAppDownloaded(final String path) {
							        mFrameLayout.post(new Runnable() {
							            @Override
							            public void run() {
							                showUpdateDialog(path, response);
							            }
							        });
							    }
							});
						}
					} else {
						Logs.i("非强制更新or已是最新版本");
					}
				} else {
					Logs.i("非强制更新or已是最新版本");
				}
			}

			@Override
			public void onError(Throwable e) {
				Logs.i("获取客户端更新异常：" + e.toString());
			}

			@Override
			public void onCompleted() {
				
			}
		});
    }
    
    private void showUpdateDialog(String filePath, AppUpdateState response) {
        UpdateExistDialog dialog = new UpdateExistDialog.Builder(this).create();
        dialog.setFilePath(filePath);
        dialog.setAppUpdateState(response);
        dialog.show();
    }
    
    private boolean needUpdate(int remove_update_version) {
        int curCode = Integer.parseInt(IdolUtil.getVersionCode(context));
        return remove_update_version > curCode;
    }
    
    private void startGetNotify() {
        boolean needNotice = (boolean) SPUtils.get(IdolApplication.getContext(), "notify_notice_on", false);
        Logs.i("startGetNotify needNotice==" + needNotice);// 通知公告，首次默认不弹
        if(!needNotice){
            SPUtils.put(IdolApplication.getContext(), "notify_notice_on", true);
        }else{
            ApiService appNoticeService = RetrofitUtil.getRetrofit().create(ApiService.class);
            // Create call
            Observable<AppNoticeResponse> appNoticeObservable = appNoticeService.getAppNotice();
            IdolHttpRequest.setSubscribe(appNoticeObservable, new Observer<AppNoticeResponse>() {
                @Override
                public void onNext(AppNoticeResponse response) {
                    AppNotice appNoticenext = AllAnnouncementListParamSharedPreference.getInstance()
                            .getIdolItem(IdolApplication.getContext());
                    Logs.i("++获取公告 onNext response:" + response);
                    Logs.i("++获取公告 onNext appNotice:" + appNoticenext);
                    ArrayList<AppNotice> appnotices = new ArrayList<>();
                    if (response != null) {
                        if (response.getList() != null) {
                            if (response.getList().length > 0) {
                                for (int i = 0; i < response.getList().length; i++) {
                                    appnotices.add(response.getList()[i]);
                                }
                            }
                        }
                    }
                    if (appnotices != null) {
                        if (appnotices.size() > 0) {
                            if (appNoticenext != null) {
                                if (appNoticenext.getTitle() != null) {
                                    if (!TextUtils.isEmpty(appNoticenext.getTitle())) {
                                        initNotice(appNoticenext, appnotices, true);
                                        return;
                                    }
                                }
                            }
                            String _id = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
                            boolean exit = false;
                            for (int i = 0; i < appnotices.size(); i++) {
                                AppNotice an = appnotices.get(i);
                                if (an != null) {
                                    if (an.getUserid() != null) {
                                        if (_id != null) {
                                            if (_id.equalsIgnoreCase(an.getUserid())) {
                                                Logs.i("++获取公告 initNotice 当前用户公告appNotice:"
                                                        + an);
                                                exit = true;
                                                appNoticenext = an;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            if (exit) {
                                initNotice(appNoticenext, appnotices, true);
                            } else {
                                initNotice(appnotices.get(0), appnotices, true);
                            }
                        }
                    }
                }
                
                @Override
                public void onError(Throwable e) {
                    Logs.i("++获取公告 onError:" + e.toString());
                }
                
                @Override
                public void onCompleted() {
                    
                }
            });
        }
        
    }
    
    private void initNotice(AppNotice appNoticenext, ArrayList<AppNotice> appnotices, boolean firstNotice) {
        Logs.i("++获取公告 initNotice appNoticenext:" + appNoticenext);
        if (appNoticenext != null) {
            if (appNoticenext.getError_code() == 0) {
                if (appNoticenext != null) {
                    if (appNoticenext.getShow_time() != null) {
                        if (!TextUtils.isEmpty(appNoticenext.getShow_time())) {
                            Long show_time_lon = Long.parseLong(appNoticenext.getShow_time());
                            Long next_gap_time = Long.parseLong(appNoticenext.getNext_gap_time()) * 1000L;
                            Long current_time = System.currentTimeMillis();
                            Logs.i("++获取公告 initNotice show_time_lon:" + show_time_lon);
                            Logs.i("++获取公告 initNotice next_gap_time:" + next_gap_time);
                            Logs.i("++获取公告 initNotice current_time:" + current_time);
                            if ((show_time_lon + next_gap_time) < current_time) {
                                nextNotice(appNoticenext, appnotices, firstNotice);
                            } else {
                                showNotice(appNoticenext, appnotices);
                            }
                            return;
                        }
                    }
                }
                showNotice(appNoticenext, appnotices);
            }
        }
    }
    
    private void showNotice(AppNotice appNoticenext, ArrayList<AppNotice> appnotices) {
        Logs.i("++获取公告 showNotice appNoticenext:" + appNoticenext);
        if (appNoticenext != null) {
            if (appNoticenext.getShow_status() == 0) {
                new AppNoticeDialog(MainActivity.this, appNoticenext, new AppNoticeDialog.ClickListener() {
                    
                    @Override
                    public void onCancle() {
                        
                    }
                    
                    @Override
                    public void onConfirm() {
                        if (appNoticenext != null) {
                            if (appNoticenext.getBtn_url() != null) {
                                if (!appNoticenext.getBtn_url().equalsIgnoreCase("")) {
                                    if (!appNoticenext.getBtn_url().equalsIgnoreCase("null")) {
                                        IdolUtil.getInstance(MainActivity.this).adJump(MainActivity.this,
                                                Uri.parse(appNoticenext.getBtn_url()));
                                        return;
                                    }
                                }
                            }
                        }
                        
                    }
                }).show();
                appNoticenext.setShow_status(1);
            }
            if (appNoticenext.getShow_time() != null) {
                if (!TextUtils.isEmpty(appNoticenext.getShow_time())) {
                    if (Long.parseLong(appNoticenext.getShow_time()) == 0) {
                        appNoticenext.setShow_time("" + System.currentTimeMillis());
                    }
                } else {
                    appNoticenext.setShow_time("" + System.currentTimeMillis());
                }
            } else {
                appNoticenext.setShow_time("" + System.currentTimeMillis());
            }
            AllAnnouncementListParamSharedPreference.getInstance().setIdolItem(IdolApplication.getContext(),
                    appNoticenext);
            AllAnnouncementListParamSharedPreference.getInstance().addIdolItem(IdolApplication.getContext(),
                    appNoticenext);
        }
    }
    
    private void nextNotice(AppNotice appNoticenext, ArrayList<AppNotice> appnotices, boolean firstNotice) {
        Logs.i("++获取公告 nextNotice appNoticenext:" + appNoticenext);
        boolean missal = false;
        Iterator<AppNotice> iterator = appnotices.iterator();
        if (null != iterator) {
            while (iterator.hasNext()) {
                AppNotice an = iterator.next();
                if (an != null && an.getTitle() != null) {
                    if (appNoticenext != null) {
                        if (an.getTitle().equalsIgnoreCase(appNoticenext.getTitle())) {
                            if (iterator != null) {
                                if (iterator.hasNext()) {
                                    AppNotice appNotice = iterator.next();
                                    if (appNotice != null) {
                                        if (appNotice.getTitle() != null) {
                                            if (!TextUtils.isEmpty(appNotice.getTitle())) {
                                                missal = true;
                                                Message message = Message.obtain();
                                                message.what = GET_APP_NOTICE_NEXT;
                                                Bundle bundle = new Bundle();
                                                bundle.putParcelable("appNoticenext", appNotice);
                                                bundle.putParcelableArrayList("appNotices", appnotices);
                                                bundle.putBoolean("continueNotice", firstNotice);
                                                message.setData(bundle);
                                                handler.sendMessage(message);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (firstNotice) {
                if (!missal) {
                    newNotice(appnotices);
                }
            }
        }
    }
    
    public void newNotice(ArrayList<AppNotice> appnotices) {
        Logs.i("++获取公告 newNotice appNotices:" + appnotices);
        ArrayList<AppNotice> localappnotices = AllAnnouncementListParamSharedPreference.getInstance()
                .getIdolItemArrayList(IdolApplication.getContext());
        if (localappnotices != null) {
            if (localappnotices.size() > 0) {
                ArrayList<AppNotice> newappnotices = new ArrayList<>();
                if (appnotices != null) {
                    if (appnotices.size() > 0) {
                        for (int i = 0; i < appnotices.size(); i++) {
                            boolean contain = containLocalNotice(appnotices.get(i), localappnotices);
                            if (!contain) {
                                newappnotices.add(appnotices.get(i));
                            }
                        }
                    }
                }
                if (newappnotices != null) {
                    if (newappnotices.size() > 0) {
                        initNotice(newappnotices.get(0), newappnotices, false);
                    }
                }
            } else {
                initNotice(appnotices.get(0), appnotices, false);
            }
        } else {
            initNotice(appnotices.get(0), appnotices, false);
        }
    }
    
    public boolean containLocalNotice(AppNotice appNotice, ArrayList<AppNotice> appnotices) {
        Logs.i("++获取公告 containLocalNotice appNotice:" + appNotice);
        if (appnotices != null) {
            if (appnotices.size() > 0) {
                for (int i = 0; i < appnotices.size(); i++) {
                    AppNotice notice = appnotices.get(i);
                    if (appNotice != null) {
                        if (appNotice.getTitle() != null) {
                            if (notice != null) {
                                if (notice.getTitle() != null) {
                                    if (appNotice.getTitle().equalsIgnoreCase(notice.getTitle())) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        Logs.i( "onResume" );
        refreshTabunread();
        //群组fragment
        setGroupFragment();
        //初始化TencetIM
        GroupMemberKit.getInstance().setChatLogin( this, this );
        //点推送跳转
        starChatActivity();
        //检测青少年模式状态
        TeenModelParam.getInstance().initTeenModelMessage( this, null );
        //关闭青少年模式提示框
        if (TeenModelParam.getInstance().getTeenModelStatus( this )) {
            if (teenModelTipDialog != null) {
                teenModelTipDialog.dismiss();
            }
        }
    }
    
    @Override
    public void onError( String s ) {
    
    }
    
    @Override
    public void onSuccess() {
        initGroupManagerKit();
        UserParamSharedPreference.getInstance().setChatGroupListChange();
        starChatActivity();
    }
    
    private void initGroupManagerKit() {
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            return;
        }
        ConversationManagerKit.getInstance().setGroupList( UserParamSharedPreference.getInstance().getGroupList( context ) );
        ConversationManagerKit.getInstance().addUnreadWatcher( this );//监听未读消息数
        ConversationManagerKit.getInstance().loadConversation(null);//加载会话
        UserParamSharedPreference.getInstance().addGroupListener( this );//自建群组信息添加变化通知
    }
    
    @Override
    public void groupMsgDetailChange() {
        setGroupFragment();
        ConversationManagerKit.getInstance().setGroupList( UserParamSharedPreference.getInstance().getGroupList( context ) );//刷新加群列表
        ConversationManagerKit.getInstance().loadConversation( null );
    }
    
    @Override
    public void updateUnread( int count ) {
        NotificationParam.getInstance().setNotificationChatGroupMsgUnread( this,count);
        refreshTabunread();
    }
    
    @Override
    protected void onNewIntent( Intent intent ) {
        super.onNewIntent( intent );
        
        setIntent( intent );
        Logs.i( "onNewIntent" );
        // 初始化跳转参数
        initNewIntent( intent );
        // 初始化跳转
        initJump();
    }
    
    @Override
    protected void onPause() {
        Logs.i( ">>>+++INIT_MK_ENGINE onPause>>>+++" );
        super.onPause();
        lastLoginStu = UserParamSharedPreference.getInstance().getUserLoginState( context );
    }
    
    @Override
    protected void onRestart() {
        super.onRestart();
        Logs.i( "INIT_MK_ENGINE onRestart" );
        if (FlymeUtil.isMeizuFlymeOS()) {
            if(null == mFrameLayout){
                return;
            }
            mFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    StatusBarUtil.FlymeSetStatusBarLightMode( MainActivity.this , false);
                }
            }, 50);
        }
        Logs.i( "lastLoginStu = "+lastLoginStu );
        UserParamSharedPreference.getInstance().getUserLoginState( context );
        ArrayList<UserFollow> userFollow = UserFollowParamSharedPreference.getInstance().getUserFollow( context );
        if (userFollow != null && userFollow.size() > 0) {
            Logs.i( "onRestart follows.size >0+++");
            if (fragments != null && fragments.size() > 0 && fragments.get( 2 ) instanceof GuideFollowAddFragment) {
                PublicMethod.goIntoHomepage( IdolApplication.getContext() );
            }
        } else {
            Logs.i( "onRestart follows.size ==0+++");
            if (fragments != null && fragments.size() > 0
                    && !(fragments.get( 2 ) instanceof GuideFollowAddFragment)) {
                changeHomePageAddIdol();
            }
        }
        refreshMineLoginstate();
    }
    
    @Override
    protected void onDestroy() {
        Logs.i( ">>>+++onDestroy>>>+++" );
        super.onDestroy();
        IdolApplication.getInstance().closeDb();
        if (subs != null && !subs.isUnsubscribed()) {
            subs.unsubscribe();
        }
        UserParamSharedPreference.getInstance().removeGroupListener( this );
        if (receiver != null) unregisterReceiver( receiver );
        if(null != teenModelTipDialog) teenModelTipDialog.cancel();
        if(null != turnOnNotifyTipDialog) turnOnNotifyTipDialog.dismiss();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IdolUtil.delVideoResult(requestCode, resultCode, data);
    }
    
    public void changeHomePageAddIdol() {
        if (fragments != null) {
            if (fragments.size() > 0) {
                if (!(fragments.get(2) instanceof GuideFollowAddFragment)) {
                    guideFollowAddFragment = new GuideFollowAddFragment();
                    fragments.set(2, guideFollowAddFragment);
                    if (mainFragment != null) {
                        FragmentManager manager = getSupportFragmentManager();
                        FragmentTransaction beginTransaction = manager.beginTransaction();
                        beginTransaction.remove(mainFragment);
                        beginTransaction.commitAllowingStateLoss();
                        manager.executePendingTransactions();
                    }
                    
                    if (mCurrentTabPos == MAIN_FRAGMENT_TAB_HOMEPAGE) {//当前页切换fragment
                        switchFragment(MAIN_FRAGMENT_TAB_HOMEPAGE, MAIN_FRAGMENT_TAB_HOMEPAGE_TAG);
                    }
                }
                
            }
        }
        refreshTabunread();
        
    }
    
    @Override
    public void onClick(View v) {
        if (v == mIvMovieLibtips) {
            UsercommonmovieTipSharedPreference.getInstance().setHomePageMovieLibraryTipParam(
                    IdolApplication.getContext(), 0);
            mIvMovieLibtips.setVisibility(View.GONE);
        }
        
    }
    
    public void setGroupFragment() {
        int logined = UserParamSharedPreference.getInstance().getUserLoginState( context );
        if (logined != 1 &&
                bottomItemList.get( 3 ).getTag().equals( MAIN_FRAGMENT_TAB_GROUP_TAG )) {
            BottomItem itemUser = new BottomItem( R.drawable.idol_tab_quanzi_n,
                    getResources().getString( R.string.idol_tab_quanzi ), MAIN_FRAGMENT_TAB_QUANZI_TAG );
            initGroupFragment( new MainFragmentMainQuanziMain(), itemUser, MAIN_FRAGMENT_TAB_QUANZI_TAG );
            
            return;
        }
        
        if (logined != 1) return;
        
        if (UserParamSharedPreference.getInstance().isOwnGroup( context )) {
            
            if (!bottomItemList.get( 3 ).getTag().equals( MAIN_FRAGMENT_TAB_GROUP_TAG )) {
                BottomItem itemUser = new BottomItem( R.drawable.idol_tab_chat_group_n,
                        getResources().getString( R.string.idol_tab_group ), MAIN_FRAGMENT_TAB_GROUP_TAG );
                initGroupFragment( new ChatGroupFragment(), itemUser, MAIN_FRAGMENT_TAB_GROUP_TAG );
                
            }
        } else {
            
            if (bottomItemList.get( 3 ).getTag().equals( MAIN_FRAGMENT_TAB_GROUP_TAG )) {
                BottomItem itemUser = new BottomItem( R.drawable.idol_tab_quanzi_n,
                        getResources().getString( R.string.idol_tab_quanzi ), MAIN_FRAGMENT_TAB_QUANZI_TAG );
                initGroupFragment( new MainFragmentMainQuanziMain(), itemUser, MAIN_FRAGMENT_TAB_QUANZI_TAG );
            }
        }
    }
    
    private void initGroupFragment(Fragment fragment, BottomItem item, String tag) {
        
        fragments.add( 3, fragment );
        bottomItemList.add( 3, item );
        adapter.notifyDataSetChanged();
        
        if (mCurrentTabPos == MAIN_FRAGMENT_TAB_QUANZI)//当前页切换fragment
            switchFragment( MAIN_FRAGMENT_TAB_QUANZI, tag );
        
        fragments.remove( 4 );
        bottomItemList.remove( 4 );
        adapter.notifyDataSetChanged();
        
        refreshTabunread();
    }
    
    private void prepareThirdPushToken() {
        
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        
        if (IMFunc.isBrandHuawei()) {
            HMSAgent.connect( this, new ConnectHandler() {
                @Override
                public void onConnect( int rst ) {
                    Log.d( "PushMessageReceiver", "huawei push HMS connect end:" + rst );
                }
            } );
            HMSAgent.Push.getToken( new GetTokenHandler() {
                @Override
                public void onResult( int rtnCode ) {
                    Log.d( "PushMessageReceiver", "huawei push get token result code: " +
                            rtnCode );
                }
            } );
        }
        
        if (IMFunc.isBrandVivo()) {
            PushClient.getInstance( getApplicationContext() ).turnOnPush( new IPushActionListener() {
                @Override
                public void onStateChanged( int state ) {
                    if (state == 0) {
                        String regId = PushClient.getInstance( getApplicationContext() ).getRegId();
                        Log.i( "PushMessageReceiver", "vivopush open vivo push success regId = " + regId );
                        ThirdPushTokenMgr.getInstance().setThirdPushToken( regId );
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                    } else {
                        Log.d( "PushMessageReceiver", "vivopush open vivo push fail state = " + state );
                    }
                }
            } );
        }
        //oppo
        if (com.heytap.mcssdk.PushManager.isSupportPush( this )) {
            OPPOPushImpl oppo = new OPPOPushImpl();
            oppo.createNotificationChannel( this );
            com.heytap.mcssdk.PushManager.getInstance().register( this, "YOUR_OPPO_APP_KEY",
                    "YOUR_OPPO_APP_SECRET", oppo );
        }
    }
    
    private void starChatActivity() {
        String chatMessage = UserParamSharedPreference.getInstance().getPushMessage( context );//取点推送数据并跳转
        if (chatMessage == null) return;
        try {
            JSONObject jsonObject = new JSONObject( chatMessage );
            String type = jsonObject.getString( "type" );
            if (type.equals( "chat_group_weibo_notify" )) {
                Gson gson = new Gson();
                NotificationPushResult notificationPushResult = gson.fromJson( chatMessage, NotificationPushResult.class );
                sendWeoboBroadcast( notificationPushResult );
            } else {
                startChatActivity(chatMessage);
            }
        } catch (Exception e) {
        }
        UserParamSharedPreference.getInstance().setPushMessage( context,null );//置空
    }
    
    private void sendWeoboBroadcast( NotificationPushResult notificationPushResult ) {
        Intent intent = new Intent( this, NotificaitonOpenWeiboBroadcast.class );
        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        if (!TextUtils.isEmpty( notificationPushResult.weibo_online_obj.getWeibo_app_url_android() )) {
            intent.setAction( "open_weibo_app" );
        } else {
            intent.setAction( "open_weibo_online_record" );
        }
        //交给Broadcast来处理
        intent.putExtra( "title", notificationPushResult.title );
        intent.putExtra( "weibo_url", notificationPushResult.weibo_online_obj.weibo_url );
        intent.putExtra( "sinaUri", notificationPushResult.weibo_online_obj.weibo_app_url_android );
        intent.putExtra( "starid", notificationPushResult.weibo_online_obj.starid );
        intent.putExtra( "team_starid", notificationPushResult.weibo_online_obj.team_starid );
        intent.putExtra( "star_name", notificationPushResult.weibo_online_obj.getStar_name() );
        
        sendBroadcast( intent );
    }
    
    private void startChatActivity(String chatMessage) {
        
        int logined = UserParamSharedPreference.getInstance().getUserLoginState( context );
        
        String localid = UserParamSharedPreference.getInstance().getUserId( context );
        if (logined == 1 &&
                TIMManager.getInstance().getLoginUser() != null && localid != null &&
                TIMManager.getInstance().getLoginUser().equals( localid )) {
            ChatInfo info = MessageInfoUtil.getChatInfo( chatMessage );
            if (info != null) {//群id不为空启动聊天activity
                int unread = (int) TIMManager.getInstance().getConversation( TIMConversationType.Group,
                        info.getId() ).getUnreadMessageNum();
                Intent it = new Intent( this, ChatActivity.class );
                it.putExtra( "chatInfo", info );
                it.putExtra( "unRead", unread );
                it.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                startActivity( it );
            }
        }
    }
    
    @Override
    protected boolean needSetNoTitle() {
        return false;
    }
    
    /**
     * 未开启青少年模式时显示提示框
     */
    private void showTeenModelTip() {
        if (!TeenModelParam.getInstance().getTeenModelStatus( this )) {
            if (!TeenModelParam.getInstance().getTeenModelFirstShow( this )) {
                showTeenModelDialog();
            } else {
                TeenModelParam.getInstance().initTeenModelMessage( this, new TeenModelParam.InitTeenModelCallBack() {
                    @Override
                    public void callBackShowDialog() {
                        showTeenModelDialog();
                    }
                } );
            }
            
        }
    }
    
    /**
     * 显示青少年模式提示框
     */
    private void showTeenModelDialog() {
        teenModelTipDialog = new TeenModelTipDialog.Builder( this ).setTitle( "开启青少年模式" ).setMessage( "为了呵护未成年人健康成长，爱豆守护榜特别推出青少年模式。 该模式下部分功能无法正常使用，请监护人主动选择，并设置监护密码。" )
                .setPositiveButton( "进入青少年模式 >", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (UserParamSharedPreference.getInstance().getUserLoginState( context )
                                == 1) {
                            dialog.cancel();
                            JumpUtil.jumpToBrowserByHttp( context, TeenModelParam.getInstance().getTeenModelUrl( MainActivity.this ) );
                        } else {
                            IdolUtil.jumpTouserLogin();
                        }
                    }
                } ).setNegativeButton( "我知道了", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                } ).create();
        teenModelTipDialog.setCanceledOnTouchOutside(false);
        teenModelTipDialog.setCancelable(true);
        teenModelTipDialog.show();
        TeenModelParam.getInstance().setTeenModelFirstShow( this, true );
        TeenModelParam.getInstance().setTeenModelShowTime( this, System.currentTimeMillis() );
    }
    
}
