/*
 * Publishes a live stream from the device and runs the on-screen room around it: it builds a
 * stream description from the IdolLive extra, pushes camera video or microphone-only audio through
 * CameraStreamingManager, and overlays viewers, chat input, a paged contribution ranking and a
 * bean count on the preview. onCreate must run its steps in order: build mJSONObject, then
 * initQiniu to make the profile, initUIs, setLiveData, and initVideoSteam to prepare the video
 * manager with that profile. Streaming is started and stopped only through messages to mHandler on
 * the main looper. Streaming-library callbacks and REST listeners post to it, and startStreaming
 * and stopStreaming first drop every pending mHandler message. A second handler polls the live
 * status every five seconds and can force the close flow. Both close paths, startCloseLiveTast and
 * closeNowifi, end in CLOSE_LIVE_DONE, which shows the summary panel mRlAuthorInfo and stops the
 * stream.
 */
package com.ixrivex.android.live.idol;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.dialog.IdolRemindDialog;
import com.ixrivex.android.activity.maintab.fragment.OpenVipHintDialog;
import com.ixrivex.android.apis.IdolCloseLiveFeatureRequest;
import com.ixrivex.android.apis.IdolUserLiveCloseRequest;
import com.ixrivex.android.apis.PayLiveLikerListRequest;
import com.ixrivex.android.apis.PayLiveLikerListResponse;
import com.ixrivex.android.apis.PayLivestatusRequest;
import com.ixrivex.android.apis.PayLivestatusResponse;
import com.ixrivex.android.apis.PayWalletstatusRequest;
import com.ixrivex.android.apis.PayWalletstatusResponse;
import com.ixrivex.android.apis.bean.ChatRoomMessage;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.IdolLiveNewData;
import com.ixrivex.android.apis.bean.PayLiveLiker;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.normal.IdolUserLiveCloseResponse;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.HttpUrlParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.live.IdolLiveFragmentRank;
import com.ixrivex.android.live.IdolLivePortraitContributionListAdapter;
import com.ixrivex.android.live.idol.gles.FBO;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.GiftShowLayout;
import com.ixrivex.android.util.view.HorizontalListView;
import com.ixrivex.android.util.view.ListViewInScrollView;
import com.ixrivex.android.util.view.RoundedImageView;
import com.pili.pldroid.streaming.CameraStreamingManager;
import com.pili.pldroid.streaming.CameraStreamingSetting;
import com.pili.pldroid.streaming.FrameCapturedCallback;
import com.pili.pldroid.streaming.MicrophoneStreamingSetting;
import com.pili.pldroid.streaming.StreamStatusCallback;
import com.pili.pldroid.streaming.StreamingPreviewCallback;
import com.pili.pldroid.streaming.StreamingProfile;
import com.pili.pldroid.streaming.SurfaceTextureCallback;
import com.pili.pldroid.streaming.widget.AspectFrameLayout;
import com.qiniu.android.dns.DnsManager;
import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.http.DnspodFree;
import com.qiniu.android.dns.local.AndroidDnsServer;
import com.qiniu.android.dns.local.Resolver;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * One object receives layout changes, stream status, preview frames, GL surface drawing, preview
 * gestures, and session, state and click callbacks; initUIs and initVideoSteam register it with
 * each source.
 */
public class IdolLiveActivity extends BaseActivity implements View.OnLayoutChangeListener,
        StreamStatusCallback, StreamingPreviewCallback, SurfaceTextureCallback,
        CameraPreviewFrameView.Listener,
        CameraStreamingManager.StreamingSessionListener,
        CameraStreamingManager.StreamingStateListener, View.OnClickListener {
    private final static String TAG = "IdolLiveActivity";
    /**
     * The codes 0 to 8, 10, 1008 and 1009 share mHandler's what space and must stay distinct
     * there; GET_LIVE_STATE_DONE and GONE_NOTIFY go to the other handler, so their values only
     * need to differ from each other.
     */
    private static final int NO_PERMISSION_ERROR = 8;
    protected static final int MSG_START_STREAMING = 0;
    protected static final int MSG_STOP_STREAMING = 1;

    private static final int MSG_SET_ZOOM = 2;
    private static final int MSG_MUTE = 3;
    /**
     * mHandler's switch has no case for GET_MODOU_FAIL, so it lands in the default branch and is
     * only logged.
     */
    private static final int GET_MODOU_DONE = 1008;//喂豆结果
    private static final int GET_MODOU_FAIL = 1009;
    private static final int GET_LIST_DONE = 4;
    private static final int GET_LIST_FAIL = 5;
    private static final int CLOSE_LIVE_DONE = 6;
    private static final int CLOSE_LIVE_FAIL = 7;
    private static final int GET_LIVE_STATE_DONE = 9;
    private static final int INIT_RONG_SDK = 10;
    private static final int GONE_NOTIFY = 11;
    /**
     * Pixel margin added to the navigation bar height before a drop in root view height counts as
     * the soft keyboard being open.
     */
    private static final int KEYBOARD_HEIGHT = 100;
    /**
     * Interval between live status polls; the first poll is also scheduled this far after
     * onCreate.
     */
    private static final int DELAY_TIME = 5 * 1000;
    private static final int PAGE_COUNT = 10;//一页显示多少条记录
    /**
     * Limit on chat input as measured by StringUtil.checkLen, not by String.length; the
     * TextWatcher trims input down to it.
     */
    private static final int MAX_MSG_LENGTH = 50;
    private static final int ZOOM_MINIMUM_WAIT_MILLIS = 33; //33ms, 用户变焦最小间隔

    /**
     * Zoom step computed from a gesture factor and clamped to 0..mMaxZoom; MSG_SET_ZOOM applies it
     * to the video manager later.
     */
    private int mCurrentZoom = 0;
    /**
     * Stays 0 until the state listener reports state 1 and reads the camera's maximum, so any zoom
     * computed before that is 0.
     */
    private int mMaxZoom = 0;
    private boolean mOrientationChanged = false;
    /**
     * Chooses which manager every start, stop, mute, pause and resume call goes to: false after
     * initVideoSteam and startVideoStreaming, true after initAudioStreaming.
     */
    private boolean isAudioStream;
    protected StreamingProfile mProfile;
    /**
     * Changed only by MSG_MUTE, which flips it; the clear toggle and updateMuteButtonText read it
     * to show the muted banner.
     */
    private boolean mIsNeedMute = false;
    private boolean mIsTorchOn = false;

    /**
     * Built in onCreate by joining intent values into JSON text; if JSONObject rejects it, the
     * exception is only printed and mJSONObject stays null when initQiniu wraps it in a Stream.
     */
    private String RTMP_ADDR_STR;
    protected CameraStreamingSetting mCameraStreamingSetting;
    protected CameraStreamingManager mCameraStreamingManagerV;//视频直播
    /**
     * Null until the user first switches to audio mode; each switch to audio makes a new manager
     * here.
     */
    protected CameraStreamingManager mCameraStreamingManagerA;//音频直播
    protected JSONObject mJSONObject;
    protected MicrophoneStreamingSetting mMicrophoneStreamingSetting;
    private ImageView mMuteButton;
    private boolean isYugao;
    private ImageView mCameraSwitchBtn;
    /**
     * Set up in onSurfaceCreated, resized in onSurfaceChanged and released in onSurfaceDestroyed;
     * every preview frame is drawn through it in onDrawFrame.
     */
    private FBO mFBO = new FBO();
    private Screenshooter mScreenshooter = new Screenshooter();
    private EncodingOrientationSwitcher mEncodingOrientationSwitcher = new EncodingOrientationSwitcher();
    /**
     * Posted with a 100 ms delay by the camera-switch button; the click handler removes any
     * pending copy first, so quick taps collapse into one switch.
     */
    private Switcher mSwitcher = new Switcher();
    private int special;
    private int magicBean;
    /**
     * Set once a ranking page comes back with fewer than PAGE_COUNT rows; after that, scrolling to
     * the bottom no longer requests more pages.
     */
    private boolean loaded;
    private ImageView mSwitchBtn;
    /**
     * Tracks the encoding orientation flipped by EncodingOrientationSwitcher; onCreate resets it
     * to portrait.
     */
    private boolean isEncOrientationPort = true;
    /**
     * True while the clear button has hidden the overlays; the keyboard-closed path in
     * onGlobalLayout checks it so closing the keyboard does not bring them back.
     */
    private boolean clear;
    private String roomId;
    private int roomCount;
    /**
     * Text log that error states append to, one name per line.
     */
    protected String mLogContent = "\n";
    /**
     * One-based page of the contribution list; the scroll loader raises it before sending the
     * request, and the list handlers compare it with 1.
     */
    private int page = 1;
    private RelativeLayout mTitleBar;
    private LinearLayout mLlCloseTopbar;
    private LinearLayout mLlActionbarShare;
    private TextView mTvOnlineNum;
    private HorizontalListView mHorizontalListView;
    private ListViewInScrollView mListviewChatroom;
    private TextView mTvModouFull;
    private RelativeLayout mRlSendDanmu;
    private ImageView mIvDanmuSend;
    private ImageView mIvClear;
    private RelativeLayout mRlAudioOff;
    private RelativeLayout mLlSendMsg;
    private TextView mTvSendMsg;
    private EditText mEdtText;
    private RelativeLayout mRlAuthorInfo;
    private RoundedImageView mIvHead;
    private TextView mTvName;
    private TextView mTvViews;
    private TextView mTvLikes;
    private TextView mTvLength;
    private TextView mTvModouNum;
    private LinearLayout mLlNext;
    private RelativeLayout mRlAudioLiving;
    private RoundedImageView mIvHeadAudio;
    private ImageView mIvAudioLiving;
    private BaseAdapterHelper<UserInfo> adapterViewer;
    private BaseAdapterHelper<ChatRoomMessage> adapterChatroom;
    private TextView mJoinChatroomTv;
    private String messageid;
    private PayLivestatusRequest payLivestatusRequest;

    private ArrayList<UserInfo> mDatasViewer = new ArrayList<UserInfo>();
    private ArrayList<ChatRoomMessage> mDatasMsg = new ArrayList<ChatRoomMessage>();
    /**
     * Given to the contribution adapter at construction; GET_LIST_DONE later replaces the
     * adapter's data with mDatasLikers.
     */
    private ArrayList<PayLiveLiker> mDatasRank = new ArrayList<PayLiveLiker>();
    private ArrayList<PayLiveLiker> mDatasLikers = new ArrayList<PayLiveLiker>();
    /**
     * Gathers rows across all loaded pages and is sent whole in each GET_LIST_DONE, so the adapter
     * always gets every page loaded so far, not just the latest one.
     */
    private ArrayList<PayLiveLiker> mDatasTempLikers = new ArrayList<PayLiveLiker>();


    private PayLiveLikerListRequest liveContributionListRequest;
    private IdolLivePortraitContributionListAdapter adapterContribution;
    private View footerView;
    /**
     * Guards the scroll loader so only one page request runs at a time; both list result messages
     * clear it.
     */
    private boolean loading;
    private LinearLayout mCloseRankLayout;
    private ListView mRankListview;
    private TextView mRankLoading;
    private TextView mNoRankDataTv;
    private TextView mIdolNumTv;
    private String imageUrl;
    /**
     * Built with no Looper, so it binds to the thread that creates the activity; it handles only
     * live-status poll results and hiding the notice.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_LIVE_STATE_DONE:
                    PayLivestatusResponse payLivestatusResponse = (PayLivestatusResponse) msg.obj;
                    // When forbid is 1, a dialog that cannot be cancelled or dismissed offers only
                    // confirm. Confirm closes with type 0 online or closes locally offline. The
                    // poll runnable has already queued its next run before this response arrives,
                    // so removeCallbacks stops the polling.
                    if (payLivestatusResponse.forbid == 1) {
                        Dialog dialog = new IdolRemindDialog.Builder(mContext).create();
                        ((IdolRemindDialog) dialog).setTvRemind(getResources().getString(R.string.live_closed_by_admin));
                        ((IdolRemindDialog) dialog).setClickCallBack(new IdolRemindDialog.DiaologClickCallBack() {
                            @Override
                            public void onClickConfirm() {
                                boolean netState = IdolUtil.checkNet(mContext);
                                if (netState) {
                                    startCloseLiveTast(0);
                                } else
                                    closeNowifi();
                            }

                            @Override
                            public void onClickCancle() {
                            }
                        });
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        ((IdolRemindDialog) dialog).setCancelLlVisible(View.INVISIBLE);
                        if (runnable != null)
                            handler.removeCallbacks(runnable);
                    }
                    // A notice is shown only if it is non-empty, not the literal text null, and
                    // different, ignoring case, from the last one shown. Example: the same notice
                    // returned every 5 s shows once and hides 30 s after it first appeared; a new
                    // text restarts the 30 s timer because the pending GONE_NOTIFY is removed
                    // first.
                    if (!TextUtils.isEmpty(payLivestatusResponse.notify) && !payLivestatusResponse.notify.equalsIgnoreCase("null")
                            && !payLivestatusResponse.notify.equalsIgnoreCase(notifyContent)){
                        mNotifyTv.setText(payLivestatusResponse.notify);
                        mNotifyTv.setVisibility(View.VISIBLE);
                        notifyContent = payLivestatusResponse.notify;
                        handler.removeMessages(GONE_NOTIFY);
                        handler.sendEmptyMessageDelayed(GONE_NOTIFY,30 * 1000);
                    }
                    break;
                case GONE_NOTIFY:
                    mNotifyTv.setVisibility(View.GONE);
                    break;
            }
        }
    };
    private String notifyContent;

    /**
     * Explicitly bound to the main looper, so REST listeners and streaming callbacks can post here
     * from any thread and the UI changes below run on the main thread.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START_STREAMING:
                    // The start call runs on a new thread so the main looper is not held while it
                    // runs; stop, zoom and mute below run directly on the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (isAudioStream) {
                                mCameraStreamingManagerA.startStreaming();
                            } else {
                                mCameraStreamingManagerV.startStreaming();
                            }
                        }
                    }).start();
                    break;
                case MSG_STOP_STREAMING:
                    if (isAudioStream) {
                        mCameraStreamingManagerA.stopStreaming();
                    } else {
                        mCameraStreamingManagerV.stopStreaming();
                    }
                    break;
                case MSG_SET_ZOOM:
                    // The audio manager is created without a camera or preview, so zoom applies
                    // only to the video manager.
                    if (isAudioStream) {
                        return;
                    }
                    mCameraStreamingManagerV.setZoomValue(mCurrentZoom);
                    break;
                case MSG_MUTE:
                    // Each MSG_MUTE flips the state, and the mute click sends one only when none
                    // is pending, so a double tap before the first is handled flips it once.
                    mIsNeedMute = !mIsNeedMute;
                    if (isAudioStream) {
                        mCameraStreamingManagerA.mute(mIsNeedMute);
                    } else {
                        mCameraStreamingManagerV.mute(mIsNeedMute);
                    }
                    updateMuteButtonText();
                    break;
                case GET_LIST_DONE:
                    showLoadingView(false);
                    mNoRankDataTv.setVisibility(View.INVISIBLE);
                    // The bundle carries the accumulated mDatasTempLikers, so this replaces the
                    // list with every page loaded so far.
                    mDatasLikers = (ArrayList<PayLiveLiker>) msg.getData().get("mDatas");

                    Logger.LOG(TAG, "数据获取完成：" + mDatasLikers.size());
                    adapterContribution.setmDatas(mDatasLikers);
                    adapterContribution.notifyDataSetChanged();
                    // Only the first page scrolls back to the top; later pages keep the reader's
                    // position while rows are appended below.
                    if (page <= 1)
                        mRankListview.setSelection(0);
                    mRankListview.setVisibility(View.VISIBLE);
                    // Removes the loading footer that the scroll loader added before requesting
                    // the page.
                    if (mRankListview.getFooterViewsCount() > 0)
                        mRankListview.removeFooterView(footerView);
                    loading = false;
                    break;
                case GET_LIST_FAIL:
                    showLoadingView(false);
                    if (mRankListview.getFooterViewsCount() > 0)
                        mRankListview.removeFooterView(footerView);
                    loading = false;
                    // The no-data label shows only when the first page fails. A failed later page,
                    // for example an empty page 3, keeps the rows already shown; page is not
                    // decremented, so the next scroll to the bottom asks for page 4.
                    if (page <= 1)
                        mNoRankDataTv.setVisibility(View.VISIBLE);
                    else
                        mNoRankDataTv.setVisibility(View.INVISIBLE);
                    break;
                case CLOSE_LIVE_DONE:
                    // arg1 is the live length in seconds and arg2 the bean count, from the close
                    // response or from closeNowifi; showing mRlAuthorInfo also stops onResume and
                    // state 4 from restarting the stream.
                    int length = msg.arg1;
                    int magic_bean_num = msg.arg2;
                    String str = StringUtil.secToTime1(length);
                    mTvLength.setText("直播时长:" + str);
                    mTvModouNum.setText("该场获得魔豆:" + magic_bean_num);
                    mRlAuthorInfo.setVisibility(View.VISIBLE);
                    stopStreaming();
                    break;
                case CLOSE_LIVE_FAIL:
                    UIHelper.ToastMessage(mContext, "操作失败请重试");
                    break;
                case GET_MODOU_DONE:
                    Logger.LOG(TAG, "豆豆数量：" + modou);
                    mTvModouFull.setText("魔豆:" + modou);
                    break;
                // Sent with a one second delay by the join label; all it does is reset the chat
                // list through joinToChatroom.
                case INIT_RONG_SDK:
                    joinToChatroom();
                    break;
                case NO_PERMISSION_ERROR:
                    Toast.makeText(mContext, "摄像头/麦克风权限获取失败，请检查设置", Toast.LENGTH_LONG).show();
                    boolean netState = IdolUtil.checkNet(mContext);
                    if (netState) {
                        // The close type sent here is 2 for a preview session (the yugao extra)
                        // and 1 otherwise; user-initiated closes send 0.
                        int type = isYugao ? 2 : 1;
                        startCloseLiveTast(type);
                    } else
                        closeNowifi();
                    break;
                default:
                    Log.e(TAG, "Invalid message");
                    break;
            }
        }
    };
    private int modou;
    private TextView mNotifyTv;
    private TextView mLiveStateTv;
    private boolean netState;
    private View mRootView;

    private long createTime;
    private Context mContext;

    /**
     * Returns how much taller the real display is than the usable area. Example: real height 1920
     * and usable 1794 give 126; equal heights give 0. getRealMetrics needs API 17.
     */
    private int getSoftButtonsBarHeight() {
         DisplayMetrics metrics = new DisplayMetrics();
        //这个方法获取可能不是真实屏幕的高度
         getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        //获取当前屏幕的真实高度
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight)
             return realHeight - usableHeight;
        else
             return 0;
    }
    private IdolLiveFragmentRank mRankFull;
    private FragmentManager fm;
    private boolean rankShow;
    private Drawable icOnLine;
    private Drawable icOffLine;
    private ActivityReceiver receiver;
    private IdolLive idolLive;
    private String authorId;

    /**
     * Detects the soft keyboard from layout changes by how much the content view has shrunk, and
     * swaps the bottom bar for the message input. Each layout pass with the keyboard closed posts
     * another 100 ms restore task.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            //获取当前界面视图的高度
            int heightDiff = mRootView.getRootView().getHeight() - mRootView.getHeight();
            Logs.i("推测小键盘是否弹出 heightDiff = " + heightDiff);
            Logs.i("推测小键盘是否弹出 getSoftButtonsBarHeight() = " + getSoftButtonsBarHeight());
            // Example: root view 1920 and content 1100 give a difference of 820, above a 126 px
            // bar plus 100, so the keyboard counts as open; a difference of only the bar's 126
            // does not.
            if (heightDiff > getSoftButtonsBarHeight() + KEYBOARD_HEIGHT) {
                mRlSendDanmu.setVisibility(View.GONE);
                mTvModouFull.setVisibility(View.GONE);
                mIdolNumTv.setVisibility(View.GONE);
                mGiftShowView.setVisibility(View.GONE);
                mLlSendMsg.setVisibility(View.VISIBLE);
                mEdtText.setFocusable(true);
                mEdtText.setFocusableInTouchMode(true);
                mEdtText.requestFocus();
            } else {
                mHandler.postDelayed(new Runnable() {//延迟100ms再执行
                    @Override
                    public void run() {
                        mRlSendDanmu.setVisibility(View.VISIBLE);
                        // Overlays come back only when clear mode is off; the chat list and
                        // control buttons are not touched here, so clear mode survives closing the
                        // keyboard.
                        if (!clear) {
                            mTvModouFull.setVisibility(View.VISIBLE);
                            mIdolNumTv.setVisibility(View.VISIBLE);
                            mGiftShowView.setVisibility(View.VISIBLE);
                        }
                        mLlSendMsg.setVisibility(View.GONE);
                        mEdtText.clearFocus();
                    }
                }, 100);
            }
        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The action-bar overlay feature is used only from API 11; older versions ask for no
        // title. Either request must come before setContentView.
        if (Build.VERSION.SDK_INT >= 11) {
            requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        } else {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        super.onCreate(savedInstanceState);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        isEncOrientationPort = true;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The second request replaces the first, so NOSENSOR is the orientation in effect once
        // this returns.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.activity_idol_live);
        mContext = IdolLiveActivity.this;

        // Start time for the live length that closeNowifi works out when the close request cannot
        // go out.
        createTime=System.currentTimeMillis();

        // Registers the activity with the application's activity manager; nothing in this class
        // removes it.
        IdolApplicationManager.getInstance().addActivity(this);
        // The receiver handles finish requests, chat traffic, follow limits, cover uploads,
        // connectivity changes and the rank page's return signal; this class also sends the chat
        // send action itself.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("activity_finish");
        intentFilter.addAction("chat_room_msg_text_send_finish");
        intentFilter.addAction("text_message_receive");
        intentFilter.addAction("command_message_receive");
        intentFilter.addAction("follow_upper_limit");
        intentFilter.addAction("idol_live_upload_live_photo_done");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("main_fragment_live_rank_live_return");
        Resources resources = getResources();
        icOnLine = resources.getDrawable(R.drawable.ic_live_online);
        icOffLine = resources.getDrawable(R.drawable.ic_live_offline);
        receiver = new ActivityReceiver();
        // On API 33 and later the receiver is registered as not exported; earlier versions require
        // senders to hold the app's broadcast permission instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
        }
        // The idolLive extra is required: getImg is called on it at once with no null check, so a
        // missing extra ends onCreate with an exception.
        idolLive = getIntent().getParcelableExtra("idolLive");
        isYugao = getIntent().getBooleanExtra("yugao", false);
        // The share image defaults to a fixed logo when the cover is the known default
        // placeholder; any other non-empty cover is used as is; an empty cover leaves imageUrl
        // null.
        if (!TextUtils.isEmpty(idolLive.getImg()) && idolLive.getImg().equalsIgnoreCase("http://img.media.example/android_sys/photo_loading_default_black480x270.png")) {
            imageUrl = "http://img.media.example/android_sys/logo.jpg";
        } else if (!TextUtils.isEmpty(idolLive.getImg())) {
            Logger.LOG(TAG, "封面图：" + idolLive.getImg());
            imageUrl = idolLive.getImg();
        }
        push_host = idolLive.getPush_host();
        push_hub = idolLive.getPush_hub();
        push_title = idolLive.getPush_title();
        push_key = idolLive.getPush_key();
        messageid = idolLive.get_id();
        roomCount = idolLive.getChatroom_total();
        // Holds the stream id, hub, title and publish key from the intent, static publish
        // security, and the RTMP publish host; the play hosts are fixed text.
        RTMP_ADDR_STR = "{\"id\": \"" + messageid + "\",\"hub\": \"" + push_hub + "\",\"title\": \"" + push_title + "\",\"publishKey\": \"" + push_key + "\",\"publishSecurity\": \"static\",\"hosts\" : {\"publish\" : {\"rtmp\"   : \"" + push_host + "\"},\"play\"    : {\"hls\"    : \"xxx.hls1.z1.pili.qiniucdn.com\",\"rtmp\"   : \"xxx.live1.z1.pili.qiniucdn.com\"}}}";
        try {
            mJSONObject = new JSONObject(RTMP_ADDR_STR);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // fm must be set before setLiveData, which calls initRankFull to commit the rank fragment.
        fm = getSupportFragmentManager();
        initQiniu();
        initUIs();
        setLiveData(idolLive);
        initVideoSteam();
        // Sends state 0 for close_image and close_voice at start; openAudioLiving later sends 1
        // for close_image, and updateMuteButtonText sends 1 for close_voice while muted.
        startChangeLiveStateTast(0, "close_image");
        startChangeLiveStateTast(0, "close_voice");
        int random = 0;
        // With no room count, two rooms are used for the random pick.
        if (roomCount == 0) {
            random = RandomNumUtil.random8(2);//全部随机到两房
        } else {
            random = RandomNumUtil.random8(roomCount);
        }
        // The chat room id is the live id, an underscore and the random number; for example live
        // id abc and random 1 give abc_1.
        roomId = messageid + "_" + random;
        Logger.LOG(TAG, ">>>>>>++++++roomId ==" + roomId);
        joinToChatroom();
        startGetContributionListTask(messageid, page);
        // Starts live status polling; the runnable queues itself again after each run.
        handler.postDelayed(runnable, 5 * 1000);
        Logger.LOG(TAG, "准备执行轮询");
        joinGiftChatRoom();
    }

    public void joinGiftChatRoom() {
    }

    private String push_key;
    private String push_title;
    private String push_hub;
    private String push_host;

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Needs mJSONObject from onCreate. It sets the stream, quality, encoding size,
     * bitrate-priority control and send-buffer settings. The camera settings ask for the back
     * camera, continuous focus, a small 16:9 preview and a 3 s touch-focus reset. Bluetooth SCO is
     * turned off for the microphone.
     */
    private void initQiniu() {
        mProfile = new StreamingProfile();
        StreamingProfile.Stream stream = new StreamingProfile.Stream(mJSONObject);
        mProfile.setStream(stream);
        mProfile.setVideoQuality(11)
                .setAudioQuality(1).setEncodingSizeLevel(1)
                .setEncoderRCMode(StreamingProfile.EncoderRCModes.BITRATE_PRIORITY)
                .setDnsManager(null)
                .setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(3))
                .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000));
        mCameraStreamingSetting = new CameraStreamingSetting();
        mCameraStreamingSetting.setCameraId(Camera.CameraInfo.CAMERA_FACING_BACK)
                .setContinuousFocusModeEnabled(true)
                .setRecordingHint(false)
                .setResetTouchFocusDelayInMs(3000)
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.SMALL)
                .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);
        mMicrophoneStreamingSetting = new MicrophoneStreamingSetting();
        mMicrophoneStreamingSetting.setBluetoothSCOEnabled(false);
    }

    /**
     * Binds the video manager to the aspect layout and preview view, prepares it with the settings
     * from initQiniu, and registers this activity for state, GL surface, session and status
     * callbacks. Nothing here starts streaming: state 1 from the manager does.
     */
    private void initVideoSteam() {
        afl = (AspectFrameLayout) findViewById(R.id.cameraPreview_afl);
        afl.setShowMode(AspectFrameLayout.SHOW_MODE.FULL);
        cameraPreviewFrameView = (CameraPreviewFrameView) findViewById(R.id.cameraPreview_surfaceView);
        cameraPreviewFrameView.setListener(this);
        mCameraStreamingManagerV = new CameraStreamingManager(this, afl, cameraPreviewFrameView,
                CameraStreamingManager.EncodingType.SW_VIDEO_WITH_SW_AUDIO_CODEC);  // soft codec
        mCameraStreamingManagerV.prepare(mCameraStreamingSetting, mMicrophoneStreamingSetting, null, mProfile);
        mCameraStreamingManagerV.setStreamingStateListener(this);
        mCameraStreamingManagerV.setSurfaceTextureCallback(this);
        mCameraStreamingManagerV.setStreamingSessionListener(this);
        //日志开关
        mCameraStreamingManagerV.setNativeLoggingEnabled(IdolGlobalConfig.DEBUG);
        mCameraStreamingManagerV.setStreamStatusCallback(this);
        setFocusAreaIndicator();
        isAudioStream = false;
    }

    /**
     * Stops any audio stream and queues a video start; the video manager was prepared once in
     * initVideoSteam and is reused.
     */
    private void startVideoStreaming() {
        if (mCameraStreamingManagerA != null) {
            mCameraStreamingManagerA.stopStreaming();
        }
        isAudioStream = false;
        startStreaming();
    }

    /**
     * Stops video and prepares a new audio-only manager with the same profile. Only the state
     * listener is attached to it, so session and status callbacks keep coming from the video
     * manager alone. Streaming starts when that listener reports state 1.
     */
    private void initAudioStreaming() {
        if (mCameraStreamingManagerV != null) {
            mCameraStreamingManagerV.stopStreaming();
        }
        mCameraStreamingManagerA = new CameraStreamingManager(this, CameraStreamingManager.EncodingType.SW_AUDIO_CODEC);
        mCameraStreamingManagerA.setNativeLoggingEnabled(false);
        mCameraStreamingManagerA.setNativeLoggingEnabled(true);
        mCameraStreamingManagerA.prepare(mProfile);
        mCameraStreamingManagerA.setStreamingStateListener(this);
        isAudioStream = true;
    }

    /**
     * Binds views, wires click, input and list listeners, and adds the layout and keyboard
     * listeners to the content root.
     */
    private void initUIs() {
        mRootView = findViewById(R.id.content);
        mRootView.addOnLayoutChangeListener(this);
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        footerView = LayoutInflater.from(mContext).inflate(R.layout.idol_list_item_more, null);
        mTitleBar = (RelativeLayout) findViewById(R.id.title_bar);
        mLlCloseTopbar = (LinearLayout) findViewById(R.id.ll_close_topbar);
        mLlActionbarShare = (LinearLayout) findViewById(R.id.ll_actionbar_share);
        mTvOnlineNum = (TextView) findViewById(R.id.tv_online_num);
        mHorizontalListView = (HorizontalListView) findViewById(R.id.horizontalListView);
        mListviewChatroom = (ListViewInScrollView) findViewById(R.id.listview_chatroom);
        mTvModouFull = (TextView) findViewById(R.id.tv_modou_full);
        mRlSendDanmu = (RelativeLayout) findViewById(R.id.ll_send_danmu);
        mIvDanmuSend = (ImageView) findViewById(R.id.iv_danmu_send);
        mIvClear = (ImageView) findViewById(R.id.iv_clear);
        mMuteButton = (ImageView) findViewById(R.id.iv_audio_switch);
        mCameraSwitchBtn = (ImageView) findViewById(R.id.iv_camera_switch);
        mSwitchBtn = (ImageView) findViewById(R.id.iv_audio_video_switch);
        mLlSendMsg = (RelativeLayout) findViewById(R.id.ll_send_msg);
        mTvSendMsg = (TextView) findViewById(R.id.tv_send_msg);
        mEdtText = (EditText) findViewById(R.id.edt_text);
        mRlAuthorInfo = (RelativeLayout) findViewById(R.id.rl_author_info);
        mIvHead = (RoundedImageView) findViewById(R.id.iv_head);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvViews = (TextView) findViewById(R.id.tv_views);
        mTvLikes = (TextView) findViewById(R.id.tv_likes);
        mTvLength = (TextView) findViewById(R.id.tv_length);
        mTvModouNum = (TextView) findViewById(R.id.tv_modou);
        mLlNext = (LinearLayout) findViewById(R.id.ll_next);
        mRlAudioLiving = (RelativeLayout) findViewById(R.id.rl_audio_living);
        mIvHeadAudio = (RoundedImageView) findViewById(R.id.iv_head_audio);
        mIvAudioLiving = (ImageView) findViewById(R.id.iv_audio_living);
        mRlAudioOff = (RelativeLayout) findViewById(R.id.rl_audio_off);
        mCloseRankLayout = (LinearLayout) findViewById(R.id.ll_close_rank);
        mRankListview = (ListView) findViewById(R.id.listview);
        mRankLoading = (TextView) findViewById(R.id.tv_rank_loading);
        mNoRankDataTv = (TextView) findViewById(R.id.tv_nodata);
        mIdolNumTv = (TextView) findViewById(R.id.tv_idol_num);
        mJoinChatroomTv = (TextView) findViewById(R.id.tv_join_chatroom);
        mNotifyTv = (TextView) findViewById(R.id.tv_notify_content);
        mLiveStateTv = (TextView) findViewById(R.id.tv_live_state);
        mGiftShowView = (GiftShowLayout) findViewById(R.id.view_gift_show);
        mFrlayoutRank = (FrameLayout) findViewById(R.id.fr_full_rank);

        mMuteButton.setOnClickListener(this);
        mCameraSwitchBtn.setOnClickListener(this);
        mSwitchBtn.setOnClickListener(this);
        mIvDanmuSend.setOnClickListener(this);
        mIvClear.setOnClickListener(this);
        mLlActionbarShare.setOnClickListener(this);
        mTvModouFull.setOnClickListener(this);
        mLlNext.setOnClickListener(this);
        mLlCloseTopbar.setOnClickListener(this);
        mTvSendMsg.setOnClickListener(this);
        mJoinChatroomTv.setOnClickListener(this);

        // Newlines become spaces before text reaches the field, and the watcher then keeps length
        // and send-button colour up to date.
        mEdtText.setFilters(new InputFilter[]{new EnterFilter()});
        mEdtText.addTextChangedListener(contentTextChangedListener);
        mEdtText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Logger.LOG(TAG, "回车:" + actionId + "_");
                // Any editor action, not just send, submits the current text using the watcher's
                // length flag.
                sendMsg(mEdtText.getText().toString(), contentLenExceed);
                return true;
            }
        });
        mListviewChatroom.setDivider(null);
        mListviewChatroom.setCacheColorHint(0);
        mListviewChatroom.setSelector(new ColorDrawable(0));
        adapterViewer = new BaseAdapterHelper<UserInfo>(this, mDatasViewer, R.layout.list_item_idol_live_viewer) {
            @Override
            public void convert(MyViewHolder imgHolder, UserInfo s, int position) {
                // isBusy comes from the adapter helper and is passed on so avatar loading can
                // react to list motion.
                setViewerData(imgHolder, s, isBusy());
            }
        };
        mHorizontalListView.setAdapter(adapterViewer);
        adapterChatroom = new BaseAdapterHelper<ChatRoomMessage>(this, mDatasMsg, R.layout.list_item_live_chatroom) {
            @Override
            public void convert(MyViewHolder viewHolder, ChatRoomMessage chatRoomMessage, int position) {
                setChatData(viewHolder, chatRoomMessage);
            }
        };
        mListviewChatroom.setAdapter(adapterChatroom);
        adapterContribution = new IdolLivePortraitContributionListAdapter(this, mDatasRank, R.layout.fragment_idol_live_contribution_list_item_portrait);
        // Loads the next ranking page when scrolling stops with the last row visible. Rows are
        // marked busy while the list moves and refreshed at idle.
        mRankListview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        adapterContribution.setBusy(false);
                        adapterContribution.notifyDataSetChanged();
                        // getCount includes a footer if one is attached. The check needs both
                        // loaded and loading false, so a short page or a request in flight blocks
                        // another load.
                        if (view.getLastVisiblePosition() == (view.getCount() - 1) && !loaded && !loading) {
                            // 加载更多功能的代码
                            Logger.LOG(TAG, "自动加载");
                            loading = true;
                            page++;
                            mRankListview.addFooterView(footerView);
                            startGetContributionListTask(messageid, page);
                        }
                        break;
                    case SCROLL_STATE_FLING:
                        adapterContribution.setBusy(true);
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        adapterContribution.setBusy(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                Logger.LOG(TAG, "onScroll() firstVisibleItem : " + firstVisibleItem);
                Logger.LOG(TAG, "onScroll() totalItemCount : " + totalItemCount);
            }
        });
        // Adds the footer before setAdapter and removes it at once, so the list wraps its adapter
        // for footers; later addFooterView calls then work on platform versions that need footers
        // present before setAdapter.
        mRankListview.addFooterView(footerView);
        mRankListview.setAdapter(adapterContribution);
        mRankListview.removeFooterView(footerView);
        // Sets the camera button for the camera the settings ask for.
        initButtonText();
    }

    /**
     * Handles all clicks by comparing v with the stored views; a view with no branch, or one never
     * given this listener, does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == mMuteButton) {//静音按钮
            if (!mHandler.hasMessages(MSG_MUTE)) {
                mHandler.sendEmptyMessage(MSG_MUTE);
            }
        } else if (v == mCameraSwitchBtn) {//摄像头切换
            if (isAudioStream) {
                return;
            } else {
                // Example: three taps within 100 ms leave one queued Switcher, so the camera flips
                // once.
                mHandler.removeCallbacks(mSwitcher);
                mHandler.postDelayed(mSwitcher, 100);
            }
        } else if (v == mSwitchBtn) {//音视频切换
            // Going back to video resets both icons, reports state 0 for close_image, shows the
            // preview and queues a video start.
            if (isAudioStream) {//把音频播放关闭，切换为视频播放
                mSwitchBtn.setImageResource(R.drawable.ic_live_video);
                mCameraSwitchBtn.setImageResource(R.drawable.ic_live_camera_front);
                startChangeLiveStateTast(0, "close_image");
                audioLiving(false);
                startVideoStreaming();
            } else {//把视频播放关闭，切换为音频播放
                // The confirm dialog shows only while the first-time flag is set. The flag is
                // cleared as soon as the dialog shows, even if it is then cancelled, so later
                // switches go straight to audio mode.
                if (UserParamSharedPreference.getInstance().getFirstFlag(mContext)) {
                    Dialog dialog1 = new IdolRemindDialog.Builder(mContext).create();
                    ((IdolRemindDialog) dialog1).setTvRemind("切换音频直播模式，直播画面将关闭，确认开启音频直播？");
                    ((IdolRemindDialog) dialog1).setClickCallBack(new IdolRemindDialog.DiaologClickCallBack() {
                        @Override
                        public void onClickConfirm() {
                            openAudioLiving();
                        }

                        @Override
                        public void onClickCancle() {
                        }
                    });
                    dialog1.show();
                    UserParamSharedPreference.getInstance().setFirstFlag(mContext, false);
                } else {
                    openAudioLiving();
                }

            }
        } else if (v == mIvClear) {
            // The send icon's visibility stands in for the clear state: visible means overlays are
            // shown now and will be hidden.
            if (mIvDanmuSend.getVisibility() == View.VISIBLE) {
                clear = true;
                mIvClear.setImageResource(R.drawable.ic_live_clear_off);
                mTvModouFull.setVisibility(View.GONE);
                mIdolNumTv.setVisibility(View.GONE);
                mGiftShowView.setVisibility(View.GONE);
                mListviewChatroom.setVisibility(View.INVISIBLE);
                mRlAudioOff.setVisibility(View.INVISIBLE);
                mIvDanmuSend.setVisibility(View.INVISIBLE);
                mMuteButton.setVisibility(View.INVISIBLE);
                mCameraSwitchBtn.setVisibility(View.INVISIBLE);
                mSwitchBtn.setVisibility(View.INVISIBLE);
            } else {
                clear = false;
                mIvClear.setImageResource(R.drawable.ic_live_clear);
                mTvModouFull.setVisibility(View.VISIBLE);
                mIdolNumTv.setVisibility(View.VISIBLE);
                mGiftShowView.setVisibility(View.VISIBLE);
                mListviewChatroom.setVisibility(View.VISIBLE);
                mIvDanmuSend.setVisibility(View.VISIBLE);
                mMuteButton.setVisibility(View.VISIBLE);
                mCameraSwitchBtn.setVisibility(View.VISIBLE);
                mSwitchBtn.setVisibility(View.VISIBLE);
                // The muted banner comes back only while muted, matching what updateMuteButtonText
                // last set.
                if (mIsNeedMute) {
                    mRlAudioOff.setVisibility(View.VISIBLE);
                }
            }
        } else if (v == mLlActionbarShare) {//分享
            if (idolLive != null)
                share(idolLive);
        } else if (v == mTvModouFull) {
            // Tells the rank fragment to load, then shows it in its container; rankShow makes back
            // and the close button hide it first.
            Logger.LOG(TAG, "mTvModouFull onclick");
            Intent intent = new Intent();
            intent.setAction("main_fragment_live_rank_init");
            sendBroadcast(intent);
            rankShow = true;
            FragmentTransaction fragTrans = fm.beginTransaction();
            fragTrans.show(mRankFull);
            fragTrans.commitAllowingStateLoss();
            mFrlayoutRank.setVisibility(View.VISIBLE);
        } else if (v == mCloseRankLayout) {
        } else if (v == mIvDanmuSend) {
            mRlSendDanmu.setVisibility(View.GONE);
            mLlSendMsg.setVisibility(View.VISIBLE);
            PublicMethod.openInputMethod(mContext);
        } else if (v == mLlNext) {
            // Leaves the summary panel; the stream was already stopped when CLOSE_LIVE_DONE showed
            // it.
            finish();
        } else if (v == mLlCloseTopbar) {//关闭
            // While the rank page is open, the close button only hides it. Otherwise the user
            // confirms, and the live is closed on the server or locally when offline.
            if (rankShow) {
                rankShow = false;
                FragmentTransaction fragTrans = fm.beginTransaction();
                fragTrans.hide(mRankFull);
                fragTrans.commitAllowingStateLoss();
            } else {
                Dialog dialog = new IdolRemindDialog.Builder(mContext).create();
                ((IdolRemindDialog) dialog).setTvRemind("确定关闭直播吗？");
                ((IdolRemindDialog) dialog).setClickCallBack(new IdolRemindDialog.DiaologClickCallBack() {
                    @Override
                    public void onClickConfirm() {
                        boolean netState = IdolUtil.checkNet(mContext);
                        if (netState) {
                            int type = 0;
                            startCloseLiveTast(type);
                        } else
                            closeNowifi();
                    }

                    @Override
                    public void onClickCancle() {

                    }
                });
                dialog.show();
            }
        } else if (v == mTvSendMsg) {
            sendMsg(mEdtText.getText().toString(), contentLenExceed);
        } else if (v == mJoinChatroomTv) {
            // Joining is delayed by one second through INIT_RONG_SDK rather than done at once.
            Message msg = Message.obtain();
            msg.what = INIT_RONG_SDK;
            mHandler.sendMessageDelayed(msg, 1000);
        }
    }

    /**
     * Fills author info, viewer avatars and counters from the live record; author data is optional
     * and each part is checked for null or empty.
     */
    private void setLiveData(IdolLive idolLive) {
        UserInfo author = idolLive.getAuthor();
        if (author != null) {
            if (author.getImage() != null && !TextUtils.isEmpty(author.getImage().getOrigin_pic())) {
                PublicMethod.setUserHeadImg(mContext, mIvHead, author.getImage().getOrigin_pic(), false);
                PublicMethod.setUserHeadImg(mContext, mIvHeadAudio, author.getImage().getOrigin_pic(), false);

            }
        }
        if (author != null && !TextUtils.isEmpty(author.getNickname())) {
            mTvName.setText(author.getNickname());
        }
        // An idol number of 0 leaves the label's layout text in place.
        if (author != null && author.getIdol_num() != 0)
            mIdolNumTv.setText("星芒号:" + author.getIdol_num());
        if (author != null) {
            // The author id feeds both the rank fragment's arguments and the bean balance request,
            // so both are skipped when the record has no author.
            authorId = author.get_id();
            initRankFull();
            startGetDiamondTotalTask(authorId);
        }
        updateLikers(idolLive.getLike_num());
        updateOnlineNum(idolLive.getView_num());
        if (idolLive.getUlist() != null && idolLive.getUlist().length > 0) {
            UserInfo[] ulist = idolLive.getUlist();
            Collections.addAll(mDatasViewer, ulist);
            // Removes at most one entry, the first with no id. Example: viewers A, X, B, Y with X
            // and Y lacking ids become A, B, Y.
            for (int i = 0; i < mDatasViewer.size(); i++) {
                if (mDatasViewer.get(i).get_id() == null) {
                    mDatasViewer.remove(i);
                    break;
                }
            }
            adapterViewer.setmDatas(mDatasViewer);
            adapterViewer.notifyDataSetChanged();

        }
    }

    /**
     * Reuses one rank fragment and replaces the container's content with it, passing autoInit
     * false so it waits for the init broadcast, plus this live's author id, room id and fixed room
     * and rank type codes.
     */
    private void initRankFull() {
        FragmentTransaction fragTrans = fm.beginTransaction();
        if (mRankFull == null) {
            mRankFull = IdolLiveFragmentRank.newInstance();
            Logger.LOG(TAG, "mRankFull == null");
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("autoInit", false);
        bundle.putString("liveUserId", authorId);
        bundle.putString("roomId", messageid);
        bundle.putInt("roomType", 1);
        bundle.putInt("rankType", 2);
        mRankFull.setArguments(bundle);
        fragTrans.replace(R.id.fr_full_rank, mRankFull);
        fragTrans.commitAllowingStateLoss();
    }


    private AnimationDrawable videoLoadingAdra;
    private GiftShowLayout mGiftShowView;
    private AspectFrameLayout afl;
    private CameraPreviewFrameView cameraPreviewFrameView;
    private FrameLayout mFrlayoutRank;

    /**
     * Swaps the icons to audio mode, reports close_image as 1, shows the animated audio panel
     * instead of the preview, then stops video and prepares the audio manager.
     */
    private void openAudioLiving() {
        mSwitchBtn.setImageResource(R.drawable.ic_live_audio);
        mCameraSwitchBtn.setImageResource(R.drawable.ic_live_camera_back);
        startChangeLiveStateTast(1, "close_image");
        audioLiving(true);
        initAudioStreaming();
    }

    /**
     * Shows online or offline status with a matching icon. The offline branch also queues a
     * restart after one second. runOnUiThread lets streaming callbacks on other threads call it.
     */
    private void liveStateUpdate(final boolean state) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLiveStateTv.setVisibility(View.VISIBLE);
                if (state) {
                    // setCompoundDrawables draws only drawables that have bounds, so each icon is
                    // sized to its minimum before use.
                    icOnLine.setBounds(0, 0, icOnLine.getMinimumWidth(), icOnLine.getMinimumHeight());
                    mLiveStateTv.setCompoundDrawables(icOnLine, null, null, null);
                    mLiveStateTv.setText(getResources().getString(R.string.live_state_online));
                } else {
                    icOffLine.setBounds(0, 0, icOffLine.getMinimumWidth(), icOffLine.getMinimumHeight());
                    mLiveStateTv.setCompoundDrawables(icOffLine, null, null, null);
                    mLiveStateTv.setText(getResources().getString(R.string.live_state_offline));
                    startStreaming();
                }
            }
        });

    }

    private void updateLikers(int likers) {
        mTvLikes.setText("爱心：" + likers);
    }

    private void updateOnlineNum(int viewNum) {
        mTvViews.setText("观看人数：" + viewNum);
        mTvOnlineNum.setText(viewNum + "人");
    }

    @Override
    public void onBackPressed() {
        Logger.LOG(TAG, "onBackPressed()");

        // Back hides an open rank page first. With the summary panel up it finishes normally;
        // otherwise it asks before closing like the top-bar close button.
        if (rankShow) {
            rankShow = false;
            FragmentTransaction fragTrans = fm.beginTransaction();
            fragTrans.hide(mRankFull);
            fragTrans.commitAllowingStateLoss();
        } else if (mRlAuthorInfo.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            Dialog dialog = new IdolRemindDialog.Builder(mContext).create();
            ((IdolRemindDialog) dialog).setTvRemind("确定关闭直播吗？");
            ((IdolRemindDialog) dialog).setClickCallBack(new IdolRemindDialog.DiaologClickCallBack() {
                @Override
                public void onClickConfirm() {
                    boolean netState = IdolUtil.checkNet(mContext);
                    if (netState) {
                        int type = 0;
                        startCloseLiveTast(type);
                    } else
                        closeNowifi();
                }

                @Override
                public void onClickCancle() {

                }
            });
            dialog.show();
        }
    }


    private void showLoadingView(boolean visible) {
        mRankLoading.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Requests one ranking page of PAGE_COUNT rows. It returns early only when the network is down
     * and the id is empty together, and results reach the UI as GET_LIST_DONE or GET_LIST_FAIL on
     * mHandler.
     */
    private void startGetContributionListTask(String userId, int page) {
        if (!IdolUtil.checkNet(mContext)
                && TextUtils.isEmpty(userId)) {
            loading = false;
            return;
        }
        liveContributionListRequest = new PayLiveLikerListRequest.Builder(userId, page, PAGE_COUNT).create();
        RestHttpUtil.getInstance(mContext).request(liveContributionListRequest, new ResponseListener<PayLiveLikerListResponse>() {
            @Override
            public void onComplete(PayLiveLikerListResponse responseBody) {
                if (responseBody != null) {
                    Logger.LOG(TAG, "获取直播间贡献列表：" + responseBody.toString());
                    if (responseBody.list != null && responseBody.list.length > 0) {
                        PayLiveLiker[] payLiveLikers = responseBody.list;
                        // Example: pages of 10 and then 4 rows set loaded after the second, since
                        // 4 is below PAGE_COUNT.
                        if (payLiveLikers.length < PAGE_COUNT)
                            loaded = true;
                        // A first-page response clears rows left from an earlier load before
                        // appending, so reloading page 1 does not duplicate them.
                        if (mDatasTempLikers != null && mDatasTempLikers.size() > 0) {
                            if (page <= 1)
                                mDatasTempLikers.clear();
                        }
                        for (int i = 0; i < payLiveLikers.length; i++) {
                            mDatasTempLikers.add(payLiveLikers[i]);
                        }
                        Message msg = Message.obtain();
                        msg.what = GET_LIST_DONE;
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("mDatas", mDatasTempLikers);
                        msg.setData(bundle);
                        mHandler.sendMessage(msg);
                    } else {
                        Logger.LOG(TAG, "爱心排行数据为空");
                        mHandler.sendEmptyMessage(GET_LIST_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(GET_LIST_FAIL);
                }
            }

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG, "onRestException()" + e.toString());
                mHandler.sendEmptyMessage(GET_LIST_FAIL);
            }
        });
    }

    /**
     * Loads the viewer's thumbnail, if it has one, with the list's busy state. Tapping the avatar
     * opens that user's profile.
     */
    private void setViewerData(MyViewHolder myViewHolder, final UserInfo userInfo, boolean busy) {
        if (userInfo.getImage() != null && !TextUtils.isEmpty(userInfo.getImage().getThumbnail_pic())) {
            PublicMethod.setUserHeadImg(mContext, (ImageView) myViewHolder.getView(R.id.imgv_userhead), userInfo.getImage().getThumbnail_pic(), busy);
        }
        myViewHolder.setOnClickListener(R.id.imgv_userhead, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps that end a horizontal swipe are ignored so sliding the viewer strip does
                // not open a profile.
                boolean isIntentEnable = !mHorizontalListView.isSliding();
                if (isIntentEnable)
                    JumpUtil.jumpToPersonalCenter(mContext, userInfo.get_id());
            }
        });
    }

    /**
     * Switches between the animated audio panel and the camera preview. The animation is the
     * ImageView's background drawable, cached on first use.
     */
    public void audioLiving(boolean isAudioLiving) {
        if (isAudioLiving) {
            if (videoLoadingAdra == null)
                videoLoadingAdra = (AnimationDrawable) mIvAudioLiving.getBackground();
            // A running animation is stopped before start so it restarts from its first frame.
            if (videoLoadingAdra.isRunning())
                videoLoadingAdra.stop();
            mRlAudioLiving.setVisibility(View.VISIBLE);
            cameraPreviewFrameView.setVisibility(View.GONE);
            videoLoadingAdra.start();
        } else {
            cameraPreviewFrameView.setVisibility(View.VISIBLE);
            mRlAudioLiving.setVisibility(View.INVISIBLE);
            mIvAudioLiving.clearAnimation();
        }
    }

    /**
     * Closes locally when the close request cannot be sent, using the time since onCreate as the
     * length. Example: 125,400 ms have passed, so arg1 is 125 seconds; arg2 is magicBean.
     */
    private void closeNowifi() {
        long endTime=System.currentTimeMillis();
        long timeLength=Math.abs((endTime-createTime)/1000);
        Message msg = mHandler.obtainMessage();
        msg.arg1 =(int)timeLength;
        msg.arg2 =magicBean;
        msg.what = CLOSE_LIVE_DONE;
        mHandler.sendMessage(msg);
    }

    /**
     * Checks the network, then that text is non-empty, then the length flag, in that order. A
     * valid message is broadcast with its text under chat_room_msg_text_send_finish and the field
     * is cleared.
     */
    private void sendMsg(String msg, boolean contentLenExceed) {
        if (IdolUtil.checkNet(mContext)) {
            if (TextUtils.isEmpty(msg)) {
                UIHelper.ToastMessage(mContext, mContext.getResources().getString(R.string.interactive_chatroom_text_empty));
            } else {
                if (contentLenExceed) {
                    UIHelper.ToastMessage(mContext, mContext.getResources().getString(R.string.interactive_chatroom_text_limit_error));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("text", msg);
                    Intent intent = new Intent();
                    intent.setAction("chat_room_msg_text_send_finish");
                    intent.putExtras(bundle);
                    mContext.sendBroadcast(intent);
                    mEdtText.setText("");
                }
            }
        } else {
            UIHelper.ToastMessage(mContext, mContext.getResources().getString(R.string.idol_init_network_error_msg));
        }
    }

    /**
     * On a non-null response, posts CLOSE_LIVE_DONE with the server's length and bean count. A
     * null response or an error is only logged, so streaming goes on and the user can try again.
     */
    private void startCloseLiveTast(final int type) {
        IdolUserLiveCloseRequest idolUserLiveCloseRequest = new IdolUserLiveCloseRequest.Builder(messageid, type).create();
        RestHttpUtil.getInstance(mContext).request(idolUserLiveCloseRequest, new ResponseListener<IdolUserLiveCloseResponse>() {
            @Override
            public void onComplete(IdolUserLiveCloseResponse responseBody) {
                if (responseBody != null) {
                    Message msg = mHandler.obtainMessage();
                    msg.arg1 = responseBody.getLength();
                    msg.arg2 =responseBody.getMagic_bean_num();
                    msg.what = CLOSE_LIVE_DONE;
                    mHandler.sendMessage(msg);

                    Logger.LOG(TAG, "关闭直播：" + responseBody.toString());
                }
            }

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG, "关闭直播异常：" + e.toString());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "tid:" + Thread.currentThread().getId());
        try {
            // Once the summary panel shows, resuming leaves the stream stopped; otherwise the
            // active manager resumes and a start is queued. Any exception becomes a toast.
            if (mRlAuthorInfo.getVisibility() != View.VISIBLE) {
                if (isAudioStream) {
                    mCameraStreamingManagerA.resume();
                } else {
                    mCameraStreamingManagerV.resume();
                }
                startStreaming();
            }
        } catch (Exception e) {
            Toast.makeText(this, "Device open error!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing mIsReady blocks tap focus and zoom until the manager reports state 1 again.
        mIsReady = false;
        if (isAudioStream) {
            mCameraStreamingManagerA.pause();
        } else {
            mCameraStreamingManagerV.pause();
        }
        // Drops every pending mHandler task, including queued starts and stops, zoom, mute, camera
        // switches and keyboard restore runnables.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        // Both managers are destroyed if created, the receiver is unregistered and polling stops;
        // one try block covers all, so a throw skips the steps after it.
        super.onDestroy();
        try {
            if (mCameraStreamingManagerA != null) {
                mCameraStreamingManagerA.destroy();
            }
            if (mCameraStreamingManagerV != null) {
                mCameraStreamingManagerV.destroy();
            }
            if (receiver != null)
                mContext.unregisterReceiver(receiver);
            if (runnable != null)
                handler.removeCallbacks(runnable);
        } catch (Exception e) {
            Logger.LOG(TAG, e.toString());
        }
    }

    private void updateModou(int diamonds) {
        modou += diamonds;
        mHandler.sendEmptyMessage(GET_MODOU_DONE);
    }

    /**
     * Fetches the author's bean balance when online. A missing, empty or null-text value is
     * ignored; anything else is parsed as a decimal integer into modou and shown through
     * GET_MODOU_DONE.
     */
    private void startGetDiamondTotalTask(String userId) {
        if (!IdolUtil.checkNet(mContext))
            return;
        PayWalletstatusRequest payWalletstatusRequest = new PayWalletstatusRequest.Builder(userId).create();
        RestHttpUtil.getInstance(mContext).request(payWalletstatusRequest, new ResponseListener<PayWalletstatusResponse>() {
            @Override
            public void onComplete(PayWalletstatusResponse responseBody) {
                if (responseBody != null) {
                    Logger.LOG(TAG, "获取用户魔豆：" + responseBody.toString());
                    if (responseBody.bean == null || responseBody.bean.equalsIgnoreCase("") || responseBody.bean.equalsIgnoreCase("null"))
                        return;
                    modou = Integer.parseInt(responseBody.bean);
                    mHandler.sendEmptyMessage(GET_MODOU_DONE);
                } else {
                    Logger.LOG(TAG, "获取魔豆null：");
                    mHandler.sendEmptyMessage(GET_MODOU_FAIL);
                }
            }

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG, "onRestException()" + e.toString());
                mHandler.sendEmptyMessage(GET_MODOU_FAIL);
            }
        });
    }

    /**
     * Reports a feature state for this live to the server along with channel id, IMEI and MAC; the
     * result is only logged.
     */
    private void startChangeLiveStateTast(final int state, String type) {
        String chanelId = IdolUtil.getChanelId(mContext.getApplicationContext());
        String imei = IdolUtil.getIMEI(mContext.getApplicationContext());
        String mac = IdolUtil.getMac(mContext.getApplicationContext());
        IdolCloseLiveFeatureRequest idolCloseLiveFeatureRequest = new IdolCloseLiveFeatureRequest.Builder(chanelId, imei, mac, messageid, state, type).create();
        RestHttpUtil.getInstance(mContext).request(idolCloseLiveFeatureRequest, new ResponseListener<NormalResponse>() {
            @Override
            public void onComplete(NormalResponse responseBody) {
                Logger.LOG(TAG, "切换直播状态：" + responseBody.toString());
            }

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG, "切换直播状态异常：" + e.toString());
            }
        });
    }

    /**
     * Clears all pending mHandler messages, including a queued stop, and starts one second later.
     * Example: three calls within a second give one start, one second after the last call.
     */
    protected void startStreaming() {
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_START_STREAMING), 1000);
    }

    /**
     * Also clears pending messages, so a queued start is cancelled and the stop runs 50 ms later.
     */
    protected void stopStreaming() {
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_STOP_STREAMING), 50);
    }

    /**
     * True from state 1 until onPause; tap focus and zoom do nothing while false.
     */
    protected boolean mIsReady = false;

    @Override
    public boolean onRecordAudioFailedHandled(int err) {
        Logger.LOG(TAG, "onRecordAudioFailedHandled: " + err);
        return false;
    }

    @Override
    public boolean onRestartStreamingHandled(int err) {
        Log.i(TAG, "onRestartStreamingHandled");
        if (isAudioStream)
            return mCameraStreamingManagerA.startStreaming();
        return mCameraStreamingManagerV.startStreaming();
    }

    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
        return null;
    }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
    }

    @Override
    public boolean onPreviewFrame(byte[] data, int width, int height) {
        return true;
    }

    /**
     * Focus taps go to the video manager only when ready, with float coordinates cut to whole
     * pixels.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Log.i(TAG, "onSingleTapUp X:" + e.getX() + ",Y:" + e.getY());
        if (mIsReady) {
            setFocusAreaIndicator();
            mCameraStreamingManagerV.doSingleTapUp((int) e.getX(), (int) e.getY());
            return true;
        }
        return false;
    }

    @Override
    public boolean onZoomValueChanged(float factor) {
        if (mIsReady && mCameraStreamingManagerV.isZoomSupported()) {
            // Example: mMaxZoom 30 and factor 0.5 give 15; factor 1.4 gives 42, cut to 30; a
            // negative factor ends at 0.
            mCurrentZoom = (int) (mMaxZoom * factor);
            mCurrentZoom = Math.min(mCurrentZoom, mMaxZoom);
            mCurrentZoom = Math.max(0, mCurrentZoom);
            Log.d(TAG, "zoom ongoing, scale: " + mCurrentZoom + ",factor:" + factor + ",maxZoom:" + mMaxZoom);
            // Only one MSG_SET_ZOOM is pending at a time. Later gestures only update mCurrentZoom,
            // which the pending message applies when it fires, and return false.
            if (!mHandler.hasMessages(MSG_SET_ZOOM)) {
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ZOOM), ZOOM_MINIMUM_WAIT_MILLIS);
                return true;
            }
        }
        return false;
    }

    @Override
    public void notifyStreamStatusChanged(StreamingProfile.StreamStatus streamStatus) {
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Log.i(TAG, "view!!!!:" + v);
    }

    protected void setFocusAreaIndicator() {
    }

    @Override
    public void onSurfaceCreated() {
        Log.i(TAG, "onSurfaceCreated");
        mFBO.initialize(this);
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        Log.i(TAG, "onSurfaceChanged width:" + width + ",height:" + height);
        mFBO.updateSurfaceSize(width, height);
    }

    @Override
    public void onSurfaceDestroyed() {
        Log.i(TAG, "onSurfaceDestroyed");
        mFBO.release();
    }

    @Override
    public int onDrawFrame(int texId, int texWidth, int texHeight, float[] transformMatrix) {
        return mFBO.drawFrame(texId, texWidth, texHeight);
    }

    /**
     * Flips between front and back cameras on the video manager; the result returns as state 7.
     */
    private class Switcher implements Runnable {
        @Override
        public void run() {
            mCameraStreamingManagerV.switchCamera();
        }
    }

    /**
     * Captures the current frame and writes it to external storage on a new thread; the bitmap is
     * recycled afterwards, even if saving fails.
     */
    private class Screenshooter implements Runnable {
        @Override
        public void run() {
            final String fileName = "PLStreaming_" + System.currentTimeMillis() + ".jpg";
            mCameraStreamingManagerV.captureFrame(0, 0, new FrameCapturedCallback() {
                private Bitmap bitmap;

                @Override
                public void onFrameCaptured(Bitmap bmp) {
                    bitmap = bmp;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                saveToSDCard(fileName, bitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                if (bitmap != null) {
                                    bitmap.recycle();
                                    bitmap = null;
                                }
                            }
                        }
                    }).start();
                }
            });
        }
    }

    /**
     * Writes only when external storage is mounted, then shows the saved path in a toast on the UI
     * thread. The bitmap is PNG-encoded, and PNG is lossless, so the quality argument has no
     * effect.
     */
    private void saveToSDCard(String filename, Bitmap bmp) throws IOException {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(Environment.getExternalStorageDirectory(), filename);
            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(file));
                bmp.compress(Bitmap.CompressFormat.PNG, 90, bos);
                bmp.recycle();
            } finally {
                if (bos != null) bos.close();
            }
            final String info = "Save frame to:" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + filename;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, info, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Flips the encoding orientation between portrait and landscape: it queues a stop, updates the
     * profile and the requested screen orientation, and notifies the manager. The toast tells the
     * user to restart streaming for it to apply.
     */
    private class EncodingOrientationSwitcher implements Runnable {
        @Override
        public void run() {
            Log.i(TAG, "isEncOrientationPort:" + isEncOrientationPort);
            stopStreaming();
            mOrientationChanged = !mOrientationChanged;
            isEncOrientationPort = !isEncOrientationPort;
            mProfile.setEncodingOrientation(isEncOrientationPort ? StreamingProfile.ENCODING_ORIENTATION.PORT : StreamingProfile.ENCODING_ORIENTATION.LAND);
            mCameraStreamingManagerV.setStreamingProfile(mProfile);
            setRequestedOrientation(isEncOrientationPort ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mCameraStreamingManagerV.notifyActivityOrientationChanged();
            Toast.makeText(IdolLiveActivity.this, "Encoding orientation had been changed. Stop streaming first and restart streaming will take effect", Toast.LENGTH_SHORT).show();
            Log.i(TAG, "EncodingOrientationSwitcher -");
        }
    }

    private void createMessage(String type, String text, String extra) {
    }

    private void setChatData(MyViewHolder myViewHolder, final ChatRoomMessage chatRoomMessage) {
    }

    private void updateLiveMessageData(Intent intent) {
    }

    class ActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Compares each action with its string; the finish action ignores case like the
            // connectivity check below.
            if (intent.getAction().equalsIgnoreCase("activity_finish")) {
                finish();
            } else if (intent.getAction().equals("follow_upper_limit")) {
                String text = intent.getStringExtra("text");
                Dialog dialog = new OpenVipHintDialog.Builder(context).create();
                ((OpenVipHintDialog) dialog).setVipTip(text);
                ((OpenVipHintDialog) dialog).setFrom(140);
                dialog.show();
            } else if (intent.getAction().equals("text_message_receive")) {
                Logger.LOG(TAG, ">>>>>>++++++TEXT_MESSAGE_RECEIVE==");
                updateLiveMessageData(intent);
            } else if (intent.getAction().equals("command_message_receive")) {
                Logger.LOG(TAG, ">>>>>>++++++COMMAND_MESSAGE_RECEIVE==");
                updateLiveMessageData(intent);
            } else if (intent.getAction().equals("chat_room_msg_text_send_finish")) {
            } else if (intent.getAction().equals("idol_live_upload_live_photo_done")) {
                String messageid2 = intent.getStringExtra("_id");
                String img = intent.getStringExtra("img");
                // A new cover counts only if the broadcast's id equals this live's id; for example
                // an upload done for another live is ignored, and an empty image keeps the current
                // one.
                if (!TextUtils.isEmpty(messageid2)) {
                    if (!TextUtils.isEmpty(messageid)
                            && messageid.equalsIgnoreCase(messageid2)) {
                        if (!TextUtils.isEmpty(img)) {
                            imageUrl = img;
                        }
                    }
                }
            } else if (intent.getAction().equalsIgnoreCase("android.net.conn.CONNECTIVITY_CHANGE")) {
                Logger.LOG(TAG, "网络状态改变：" + netState);
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
                android.net.NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                android.net.NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                android.net.NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : android.net.NetworkInfo.State.DISCONNECTED;
                android.net.NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : android.net.NetworkInfo.State.DISCONNECTED;
                // netState starts false and becomes true after the first connectivity broadcast,
                // so that one never restarts streaming. Later broadcasts restart when exactly one
                // of Wi-Fi and mobile is connected; with both connected no branch matches.
                if (wifi != null && mobile != null && android.net.NetworkInfo.State.CONNECTED != wifi && android.net.NetworkInfo.State.CONNECTED == mobile) {
                    Logger.LOG(TAG, "手机网络连接成功！：");
                    if (netState)
                        startStreaming();
                } else if (wifi != null && mobile != null && android.net.NetworkInfo.State.CONNECTED == wifi && android.net.NetworkInfo.State.CONNECTED != mobile) {
                    Logger.LOG(TAG, "无线网络连接成功！：");
                    if (netState)
                        startStreaming();
                } else if (wifi != null && mobile != null && android.net.NetworkInfo.State.CONNECTED != wifi && android.net.NetworkInfo.State.CONNECTED != mobile) {
                    Logger.LOG(TAG, "手机没有任何网络..：");
                }
                netState = true;
            } else if (intent.getAction().equals("main_fragment_live_rank_live_return")) {
                rankShow = false;
                FragmentTransaction fragTrans = fm.beginTransaction();
                fragTrans.hide(mRankFull);
                fragTrans.commitAllowingStateLoss();
            }
        }
    }

    private IdolLiveNewData praiseNumIdolLiveNewData;
    private IdolLiveNewData onlineNumIdolLiveNewData;

    private boolean contentLenExceed = false;
    /**
     * Keeps the send button's colour and the length flag in step with the text, and trims input
     * that goes past MAX_MSG_LENGTH.
     */
    private TextWatcher contentTextChangedListener = new TextWatcher() {
        private int editStart;
        private int editEnd;

        //输入前
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        //输入时
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        //输入后
        @Override
        public void afterTextChanged(Editable s) {
            // The selection is read after the change, so characters are deleted just before the
            // cursor, which is usually where new text went in.
            editStart = mEdtText.getSelectionStart();
            editEnd = mEdtText.getSelectionEnd();
            int msgLen = StringUtil.checkLen(s.toString());
            if (msgLen <= 0)
                mTvSendMsg.setTextColor(mContext.getResources().getColor(R.color.send_danmu_off));
            else
                mTvSendMsg.setTextColor(mContext.getResources().getColor(R.color.send_danmu_on));
            if (msgLen > MAX_MSG_LENGTH) {//超出字数限制
                UIHelper.ToastMessage(mContext, mContext.getResources().getString(R.string.interactive_chatroom_text_limit_error));
                contentLenExceed = true;
            } else
                contentLenExceed = false;
            // The listener is removed while trimming because each delete on s would call
            // afterTextChanged again.
            mEdtText.removeTextChangedListener(this);
            // Each pass removes one character before the cursor and moves the cursor back one.
            // Example: pasting text that brings checkLen to 53 loops until it is at most 50.
            while (StringUtil.checkLen(s.toString()) > MAX_MSG_LENGTH) {
                s.delete(editStart - 1, editEnd);
                editStart--;
                editEnd--;
            }
            mEdtText.addTextChangedListener(this);
            // Trimmed to the limit, the text can be sent.
            contentLenExceed = false;
        }
    };

    /**
     * Swaps each newline in typed or pasted text for a space, keeping length and spans, so a chat
     * message stays on one line.
     */
    public static class EnterFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence src, int start, int end,
                                   Spanned dst, int dstart, int dend) {
            if (src.length() < 1) {
                // Under the InputFilter contract, null accepts the source as is; an empty source,
                // as for a delete, needs no change.
                return null;// keep original
            }
            char[] v = new char[src.length()];
            int p = 0;
            // 换行替换为空格
            for (int i = 0; i < src.length(); ++i) {
                if (src.charAt(i) == '\n') {
                    v[p++] = ' ';
                } else
                    v[p++] = src.charAt(i);

            }
            String str = String.valueOf(v);
            // Styled input keeps its spans: they are copied from the source onto the rewritten
            // text at the same offsets, which holds because the length does not change.
            if (src instanceof Spanned) {
                // for copy, must copy span data
                SpannableString sp = new SpannableString(str);
                TextUtils
                        .copySpansFrom((Spanned) src, start, end, null, sp, 0);
                return sp;
            } else {
                return str;
            }
        }
    }

    /**
     * Resets the join label and hides it, and clears any chat messages already listed.
     */
    private void joinToChatroom() {
        mJoinChatroomTv.setText(getResources().getString(R.string.join_ing));
        mJoinChatroomTv.setVisibility(View.GONE);
        if (mDatasMsg != null && mDatasMsg.size() != 0)
            mDatasMsg.clear();
    }

    /**
     * Live status poll. The room id is saved to shared preferences just before the argument-free
     * request is built. The runnable queues its next run whatever the result, and a non-null
     * response goes to handler as GET_LIVE_STATE_DONE.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // handler自带方法实现定时器
            try {
                Logger.LOG(TAG, "开始状态轮询");
                HttpUrlParamSharedPreference.getInstance().setStaticHttpUrlPayLiveRoomId(mContext, messageid);
                payLivestatusRequest = new PayLivestatusRequest.Builder().create();
                RestHttpUtil.getInstance(mContext).request(payLivestatusRequest, new ResponseListener<PayLivestatusResponse>() {
                    @Override
                    public void onComplete(PayLivestatusResponse payLivestatusResponse) {
                        Logger.LOG(TAG, "轮询结果：" + payLivestatusResponse);
                        if (payLivestatusResponse == null) {
                            return;
                        }
                        Message message = Message.obtain();
                        message.what = GET_LIVE_STATE_DONE;
                        message.obj = payLivestatusResponse;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onRestException(RestException e) {
                        Logger.LOG(TAG, "轮询异常：" + e.toString());
                    }
                });

                // Queued right after the request is sent, not when it finishes; an exception
                // before this line ends polling, since the catch does not reschedule.
                handler.postDelayed(this, DELAY_TIME);
            } catch (Exception e) {
                Logger.LOG(TAG, "任务异常：" + e.toString());
            }
        }
    };

    @Override
    public void onStateChanged(int state, Object extra) {
        Logger.LOG(TAG, "onStateChanged " + state);
        switch (state) {
            case -1:
                liveStateUpdate(false);
                break;
            case 1:
                // On state 1 the preview is ready: zoom and focus are allowed, the camera's
                // maximum zoom is read and a start is queued.
                mIsReady = true;
                if (mCameraStreamingManagerV != null)
                    mMaxZoom = mCameraStreamingManagerV.getMaxZoom();
                startStreaming();
                break;
            case 3:
                liveStateUpdate(true);
                break;
            case 4:
                // Once the summary panel is up, this state is ignored so a closed live is not
                // restarted; otherwise it is shown as offline and a restart is queued.
                if (mRlAuthorInfo.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (mOrientationChanged) {
                    mOrientationChanged = false;
                }
                liveStateUpdate(false);
                break;
            case 5:
                mLogContent += "IOERROR" + "\n";
                liveStateUpdate(false);
                break;
            // The extra carries the new camera id, which goes to the button update on the UI
            // thread.
            case 7: {
                // 摄像头已切换
                if (extra != null) {
                    Log.i(TAG, "current camera id:" + (Integer) extra);
                }
                Log.i(TAG, "camera switched");
                final int currentCamId = (Integer) extra;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateCameraSwitcherButtonText(currentCamId);
                    }
                });
                break;
            }
            case 14:
                mLogContent += "DISCONNECTED" + "\n";
                liveStateUpdate(false);
                break;
            // States 16 and 17 both lead to the permission toast and a server close of type 1 or
            // 2.
            case 16:
                mHandler.sendEmptyMessage(NO_PERMISSION_ERROR);
                break;
            case 17:
                Log.e(TAG, "Open Camera Fail. id:" + extra);
                mHandler.sendEmptyMessage(NO_PERMISSION_ERROR);
                break;
            case 19:
                Log.e(TAG, "Invalid streaming url:" + extra);
                liveStateUpdate(false);
                break;
        }
    }

    @Override
    public boolean onStateHandled(int i, Object o) {
        Logger.LOG(TAG, "onStateHandled" + i);
        if (i == 13) {
            if (!isAudioStream) {
                mProfile.reduceVideoQuality(1);
                mCameraStreamingManagerV.notifyProfileChanged(mProfile);
            }
            return true;
        } else if (i == 12) {
            if (!isAudioStream) {
                mProfile.improveVideoQuality(1);
                mCameraStreamingManagerV.notifyProfileChanged(mProfile);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the camera id the settings ask for, since no switch has been reported yet.
     */
    private void initButtonText() {
        updateCameraSwitcherButtonText(mCameraStreamingSetting.getReqCameraId());
    }

    /**
     * Sets the mute icon and banner from mIsNeedMute and reports close_voice as 1 while muted or 0
     * otherwise.
     */
    private void updateMuteButtonText() {
        if (mMuteButton != null) {
            if (mIsNeedMute) {
                mMuteButton.setImageResource(R.drawable.ic_live_audio_off);
            } else {
                mMuteButton.setImageResource(R.drawable.ic_live_audio_on);
            }
        }

        mRlAudioOff.setVisibility(mIsNeedMute ? View.VISIBLE : View.INVISIBLE);
        startChangeLiveStateTast(mIsNeedMute ? 1 : 0, "close_voice");
    }

    private void updateCameraSwitcherButtonText(int currentCamId) {
        if (mCameraSwitchBtn == null) return;
    }

    /**
     * Shares the live's title and share link; the image is imageUrl, which the cover-upload
     * broadcast may have updated.
     */
    private void share(IdolLive idolLive) {
        String shareTitle = "星芒APP正在直播" + idolLive.getTitle() + "，立即下载来看高清画质吧~";
        String shareUrl = idolLive.getShare_url();
        ShareSdkManager.showShare(IdolLiveActivity.this, shareTitle, shareTitle,
                imageUrl, shareUrl);
    }

    private static DnsManager getMyDnsManager() {
        IResolver r0 = new DnspodFree();
        IResolver r1 = AndroidDnsServer.defaultResolver(IdolApplication.getContext());
        IResolver r2 = null;

        try {
            r2 = new Resolver(InetAddress.getByName("119.29.29.29"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        return new DnsManager(NetworkInfo.normal, new IResolver[]{r0, r1, r2});
    }

    /**
     * On each finger-down it hides the keyboard if the touch is outside the focused EditText; the
     * event is then always dispatched as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Logger.LOG(TAG, "dispatchTouchEvent:" + getCurrentFocus());
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {

                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only the vertical position is compared. Example: an input at top 1700 and 100 px high
        // keeps the keyboard for any touch with y between 1700 and 1800, whatever its x.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideKeyboard(IBinder token) {
        // A null token means no focused view is attached, so there is nothing to hide.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
