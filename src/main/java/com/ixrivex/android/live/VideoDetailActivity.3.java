package com.ixrivex.android.live;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.ads.presenter.InsertTwoPresenter;
import com.ixrivex.android.ads.presenter.Listener.InsertTwoListener;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.Gift;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.api.IdolScreenshotParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.GiftPanelView;
import com.ixrivex.android.util.view.GiftShowLayout;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import master.flame.danmaku.ui.widget.DanmakuView;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Video detail screen: plays the clip with IjkMediaPlayer, draws a DanmakuView over it, shows
 * gifts and the comment fragment, and reacts to the broadcasts registered in onCreate. When
 * txVideo is set, every call into mIjkPlayer is skipped.
 */
public class VideoDetailActivity extends BaseActivity implements View.OnClickListener,InsertTwoListener{

    private static final String TAG = VideoDetailActivity.class.getSimpleName();

    private FragmentManager fm;
    private Context context;
    private VideoDetailCommentFragment fragmentTwo;
    private InsertTwoPresenter insertTwoPresenter;
    private IdolEditTextPopupWindowTop popupWindow;
    private VideoDetailActivityDownloadDialog videoDetailActivityDownloadDialog;
    private VideoDetailActivityDownloadTipDialog videoDetailActivityDownloadTipDialog;

    private ImageManager imageManager;
    private VideoDetailActivityReceiver receiver;

    private ImageButton mAdFullBtn;
    private TextView mTimeCurrentFullTv;
    private TextView mTimeEndFullTv;
    private SeekBar mSeekbarFull;
    private LinearLayout mDeleteLoadingLayout;
    private ImageView mDeleteLoadingIv;
    private RelativeLayout mControllerFullRelayout;

    private RelativeLayout mRlVdieoxiajia;
    private TextView mTvVideoxiajia;

    private RelativeLayout mRootView;
    private SurfaceView surfaceView;

    private TextView mTimeEndTv;

    private TextView mOneTv;
    private RelativeLayout mOneRelayout;
    private View mOneLine;
    private TextView mTwoTv;
    private RelativeLayout mTwoRelayout;
    private View mTwoLine;
    private FrameLayout mFmComment;
    private ViewPager mViewPager;

    private RelativeLayout mRlijkLayout;
    private IjkMediaPlayer mIjkPlayer;
    private RelativeLayout mVideoViewRelayout;
    private ImageView mVideoBgIv;
    private RelativeLayout mTitleBarRelayout;
    private RelativeLayout mLoadingRelayout;
    private ImageView mLoadingIv;
    private TextView mLoadingTv;
    private ImageView mPauseIv;
    private DanmakuView mDanmakuView;
    private RelativeLayout mPayLayerRelayout;
    private RelativeLayout mPayRelayout;
    private TextView mVideoPriceTv;
    private SeekBar mVideoProgressBar;
    private SeekBar mVideoProgressBarFull;
    private LinearLayout mReturnLayout;
    private LinearLayout mShareLayout;
    private ImageView mCollectIv;
    private TextView mTitleTv;
    private RelativeLayout mControllerRelayout;
    private ImageButton mPauseBtn;
    private ImageButton mPauseFullBtn;
    private ImageButton mFullScreenBtn;
    private ImageButton mFullScreenFullBtn;

    private TextView mTimeCurrentTv;
    private ImageView mDanmuSwitchFullIv;
    private TextView mSendDanmuFullTv;
    private RelativeLayout mReplayLayout;
    private RelativeLayout mReplayRelayout;
    private LinearLayout mTransparentLayout;
    private SeekBar mSeekbar;
    private LinearLayout moreLinearLayout;
    private LinearLayout actionbarOverflowLinearLayout;
    private LinearLayout editLinearLayout;
    private LinearLayout chargeReportLinearLayout;
    private LinearLayout shieldactionbarOverflowLinearLayout;
    private LinearLayout shieldchargeReportLinearLayout;
    private RelativeLayout mNotWifiRelayout;
    private TextView mContinueTv;
    private LinearLayout mLoadingLayout;
    private TextView mLoadingTip;
    private ImageView mRefreshIv;
    private LinearLayout transparentLinearLayout;
    private LinearLayout collectDoneLinearLayout;
    private LinearLayout uncollectDoneLinearLayout;
    private RelativeLayout mRlAdClick;
    private TextView mTvDanmuCount;
    private ImageView mIvDefault;
    private ImageView mIvGiftFull;
    private GiftShowLayout mGiftShowView;
    private GiftPanelView mGiftPanelView;

    private Drawable send_on;
    private Drawable send_off;
    private String id;
    private String cid;
    private int from;
    private boolean txVideo = false;
    private boolean mDragging;
    private boolean danmuSwitch = true;
    private boolean isCompletion;
    private StringBuilder mFormatBuilder ;
    private Formatter mFormatter ;
    private int pxHeight;
    private long errorPos;
    private int timeDanmu;
    private int lastTimeDanmu;

    private FrameLayout adContainer;

    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            Logger.LOG(TAG, "onStartTrackingTouch: ");
            show(3000);
            mDragging = true;
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            Logger.LOG(TAG, "onProgressChanged: " + progress + "  fromuser: " + fromUser);
            Logger.LOG(TAG, "是否播完: " + isCompletion);
            // Only drags by the user seek. Progress set from code also fires this callback and
            // must not turn into a seek. After playback has completed, dragging does not seek
            // either.
            if (fromUser && !isCompletion) {
                // Pending message 1 is dropped on every drag step, so it cannot fire in the middle
                // of a drag.
                handler.removeMessages(1);
                // Duration stays 0 when txVideo is set, so newPosition is then 0. Example: a
                // 120000 ms clip at progress 250 seeks to 30000 ms.
                long duration = 0;
                if (!txVideo) {
                    duration = mIjkPlayer.getDuration();
                }
                // progress is in thousandths of the duration
                long newPosition = duration * progress / 1000L;
                if (!txVideo) {
                    mIjkPlayer.seekTo(newPosition);
                    // The danmaku view is moved to the position the player reports after the seek,
                    // not to newPosition, so comments follow where playback actually landed.
                    mDanmakuView.seekTo(mIjkPlayer.getCurrentPosition());
                }
                if (mTimeCurrentTv != null) {
                    // Positions are in milliseconds. The int cast holds up to about 24.8 days.
                    mTimeCurrentTv.setText(stringForTime((int) newPosition));
                }
                if (mTimeCurrentFullTv != null) {
                    mTimeCurrentFullTv.setText(stringForTime((int) newPosition));
                }
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            Logger.LOG(TAG, "onStopTrackingTouch: ");
            mDragging = false;
            setProgress();
            updatePausePlay();
            show(3000);
            // Message 2 is queued 3000 ms after the drag ends, the same delay passed to show.
            handler.sendEmptyMessageDelayed(2, 3000L);
        }
    };

    /**
     * Polls every 500 ms while the ijk player is playing and turns the position into whole
     * seconds. Danmaku and gift tasks run once per new second, even though each second is seen
     * about twice. A forward jump of several seconds runs them once, for the new second only.
     * After a backward seek the difference is 0 or negative, so nothing runs on that tick. While
     * paused, neither time value changes.
     */
    private Runnable runnableVideoProgress = new Runnable() {
        @Override
        public void run() {
            if (!txVideo && mIjkPlayer.isPlaying()) {
                if (!txVideo) {
                    // The cast binds before the division: 12345 ms becomes 12345, then 12.
                    timeDanmu = (int) mIjkPlayer.getCurrentPosition() / 1000;
                }
                if (timeDanmu - lastTimeDanmu >= 1) {
                    giftDanmuOutTask(timeDanmu);
                    danmuOutTask(timeDanmu);
                }
                lastTimeDanmu = timeDanmu;
            }
            // Always reposts itself, so it keeps running until it is removed from the handler.
            handler.postDelayed(this, 500L);
        }
    };

    private int page = 0;

    /**
     * Samples the playback position every 1000 ms into errorPos, so the stored value can lag the
     * real position by up to a second.
     */
    private Runnable videoPosition = new Runnable() {
        @Override
        public void run() {
            errorPos = mIjkPlayer.getCurrentPosition();
            handler.postDelayed(this, 1000L);
        }
    };

    private List<StarPlanVideoDetailResponse> mDatasRelation = new ArrayList<>();
    private int danmuTime = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>>>+++++++++onCreate>>>>");
        // The sensor cannot rotate the screen. Any change between portrait and full screen has to
        // come from code.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        // Keeps the display on while this window is shown, so long playback does not dim the
        // screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_detail);
        context = this;
        imageManager = IdolApplication.getImageLoader();
        IdolApplicationManager.getInstance().addActivity(this);

        videoDetailActivityDownloadDialog = new VideoDetailActivityDownloadDialog.Builder(VideoDetailActivity.this,VideoDetailActivity.this).create();
        videoDetailActivityDownloadTipDialog = new VideoDetailActivityDownloadTipDialog.Builder(VideoDetailActivity.this,VideoDetailActivity.this).create();
        // These action strings must match exactly what senders broadcast. An action missing here
        // is never delivered to the receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("activity_finish");
        intentFilter.addAction("text_message_receive");
        intentFilter.addAction("send_danmu");
        intentFilter.addAction("idol_video_publish_data_update");
        intentFilter.addAction("play_related_video");
        intentFilter.addAction("video_comment_close");
        intentFilter.addAction("idol_video_detail_mobile_download_dialog");
        intentFilter.addAction("idol_video_detail_mobile_download_tip_dialog");
        intentFilter.addAction("delete_video_comment");
        receiver = new VideoDetailActivityReceiver();
        registerReceiver(receiver, intentFilter);

        mFormatBuilder = new StringBuilder();
        // The formatter writes into mFormatBuilder, so text from earlier calls stays in the
        // builder unless it is cleared.
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

        popupWindow = new IdolEditTextPopupWindowTop(VideoDetailActivity.this);

        Resources resources = getResources();
        send_on = resources.getDrawable(R.drawable.ic_full_send_danmu);
        send_off = resources.getDrawable(R.drawable.ic_full_send_danmu_close);

        // id is null when the extra is absent. from falls back to 0.
        id = getIntent().getStringExtra("id");
        from = getIntent().getIntExtra("from",0);
        fm = getSupportFragmentManager();

        Logger.LOG(TAG, "是否荔枝台跳转："+from);

        // Views must be bound before visibility, the player and the fragments are set up. The
        // video request starts last, once all of these exist.
        initView();
        setDefaultVisible(0);
        initIjkPlayer();
        initFragment();
        startGetVideoSingleTask();
        IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotType(IdolApplication.getContext(),17042);
        IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotId(IdolApplication.getContext(),id);

        FragmentTransaction transaction = fm.beginTransaction();

        fragmentTwo = new VideoDetailCommentFragment();
        transaction.replace(R.id.fm_comment, fragmentTwo);
        // commitAllowingStateLoss does not throw if state was already saved. The transaction may
        // then not survive a restore.
        transaction.commitAllowingStateLoss();

        insertTwoPresenter = new InsertTwoPresenter();

    }

    @Override
    protected void onStart() {
        super.onStart();

    }


    /**
     * super is not called, so the framework saves no view or fragment state into outState. A
     * recreated activity rebuilds itself from its intent.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Logger.LOG(TAG, ">>>>>>+++++++++onSaveInstanceState>>>>");
    }

    private void initView() {
        mReturnLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
        mRootView = (RelativeLayout) findViewById(R.id.rl_root_view);
        mRlijkLayout = (RelativeLayout) findViewById(R.id.rl_ijklayout);
        mShareLayout = (LinearLayout) findViewById(R.id.ll_actionbar_share);
        mCollectIv = (ImageView) findViewById(R.id.imgv_actionbar_collect);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mLoadingRelayout = (RelativeLayout) findViewById(R.id.loading);
        mLoadingIv = (ImageView) findViewById(R.id.iv_loading);
        mLoadingTv = (TextView) findViewById(R.id.tv_loading);
        mPauseIv = (ImageView) findViewById(R.id.iv_pause);
        mDanmakuView = (DanmakuView) findViewById(R.id.sv_danmaku);
        mPayLayerRelayout = (RelativeLayout) findViewById(R.id.rl_pay_layer);
        mPayRelayout = (RelativeLayout) findViewById(R.id.rl_pay);
        mVideoPriceTv = (TextView) findViewById(R.id.tv_price);
        surfaceView = (SurfaceView) findViewById(R.id.surface_view);
        mVideoProgressBar = (SeekBar) findViewById(R.id.mediacontroller_progress);
        mVideoProgressBarFull = (SeekBar) findViewById(R.id.mediacontroller_progress_full);
        mControllerRelayout = (RelativeLayout) findViewById(R.id.rl_controller);
        mTitleBarRelayout = (RelativeLayout) findViewById(R.id.title_bar);
        mVideoViewRelayout = (RelativeLayout) findViewById(R.id.rl_video);
        mVideoBgIv = (ImageView) findViewById(R.id.iv_video_bg);
        mControllerFullRelayout = (RelativeLayout) findViewById(R.id.rl_controller_full);
        mPauseBtn = (ImageButton) findViewById(R.id.media_pause);
        mPauseFullBtn = (ImageButton) findViewById(R.id.media_pause_full);
        mFullScreenBtn = (ImageButton) findViewById(R.id.ibtn_full_screen);
        mFullScreenFullBtn = (ImageButton) findViewById(R.id.ibtn_full_screen_full);
        mAdFullBtn = (ImageButton) findViewById(R.id.ad_fullbtn);
        mTimeCurrentTv = (TextView) findViewById(R.id.time_current);
        mTimeCurrentFullTv = (TextView) findViewById(R.id.time_current_full);
        mTimeEndTv = (TextView) findViewById(R.id.time_total);
        mTimeEndFullTv = (TextView) findViewById(R.id.time_total_full);
        // Same ID as mVideoProgressBar, so both fields hold the same SeekBar. The same holds for
        // mSeekbarFull and mVideoProgressBarFull.
        mSeekbar = (SeekBar) findViewById(R.id.mediacontroller_progress);
        mSeekbarFull = (SeekBar) findViewById(R.id.mediacontroller_progress_full);
        mDanmuSwitchFullIv = (ImageView) findViewById(R.id.iv_danmu_switch_full);
        mSendDanmuFullTv = (TextView) findViewById(R.id.tv_send_danmu_full);

        mReplayRelayout = (RelativeLayout) findViewById(R.id.rl_replay);
        mReplayLayout = (RelativeLayout) findViewById(R.id.replay);

        mOneRelayout = (RelativeLayout) findViewById(R.id.rl_one);
        mOneTv = (TextView) findViewById(R.id.tv_one);
        mOneLine =  findViewById(R.id.line_one);
        mTwoRelayout = (RelativeLayout) findViewById(R.id.rl_two);
        mTwoTv = (TextView) findViewById(R.id.tv_two);
        mTwoLine = findViewById(R.id.line_two);

        mViewPager = (ViewPager) findViewById(R.id.viewPager);

        mDeleteLoadingLayout = (LinearLayout) findViewById(R.id.ll_delete_loading_dark);
        mDeleteLoadingIv = (ImageView) findViewById(R.id.imgv_delete_refresh_dark);


        mTransparentLayout = (LinearLayout) findViewById(R.id.ll_transparent);
        moreLinearLayout = (LinearLayout) findViewById(R.id.ll_more);
        actionbarOverflowLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_overflow);
        editLinearLayout = (LinearLayout) findViewById(R.id.ll_edit);
        chargeReportLinearLayout = (LinearLayout) findViewById(R.id.ll_charge_report);
        shieldactionbarOverflowLinearLayout = (LinearLayout) findViewById(R.id.ll_shield_actionbar_overflow);
        shieldchargeReportLinearLayout = (LinearLayout) findViewById(R.id.ll_shield_actionbar_charge_report);

        mNotWifiRelayout = (RelativeLayout) findViewById(R.id.rl_not_wifi);
        mContinueTv = (TextView) findViewById(R.id.tv_continue);

        mLoadingLayout = (LinearLayout) findViewById(R.id.ll_loading_dark);
        mLoadingTip = (TextView) findViewById(R.id.tv_progressbar);
        mRefreshIv = (ImageView) findViewById(R.id.imgv_refresh_dark);

        // Same ID as mTransparentLayout, so both fields refer to one view.
        transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
        collectDoneLinearLayout = (LinearLayout) findViewById(R.id.ll_collect_done);
        uncollectDoneLinearLayout = (LinearLayout) findViewById(R.id.ll_uncollect_done);

        mRlAdClick = (RelativeLayout) findViewById(R.id.rl_ad_click);

        mTvDanmuCount = (TextView) findViewById(R.id.tv_danmu_count);

        mIvDefault = (ImageView) findViewById(R.id.iv_default);

        mIvGiftFull = (ImageView) findViewById(R.id.iv_gift_full);

        mGiftShowView = (GiftShowLayout) findViewById(R.id.view_gift_show);

        mGiftPanelView = (GiftPanelView) findViewById(R.id.view_gitf_panel);
        mFmComment = (FrameLayout) findViewById(R.id.fm_comment);

        mRlVdieoxiajia = (RelativeLayout) findViewById(R.id.rl_video_status_error);
        mTvVideoxiajia = (TextView) findViewById(R.id.tv_video_xiajia);

        adContainer = (FrameLayout) findViewById(R.id.video_detail_ad_container);
        
        mReturnLayout.setOnClickListener(this);
        mShareLayout.setOnClickListener(this);
        mOneRelayout.setOnClickListener(this);
        mTwoRelayout.setOnClickListener(this);
        mFullScreenBtn.setOnClickListener(this);
        mFullScreenFullBtn.setOnClickListener(this);
        mAdFullBtn.setOnClickListener(this);
        mPauseBtn.setOnClickListener(this);
        mPauseFullBtn.setOnClickListener(this);
        mDanmuSwitchFullIv.setOnClickListener(this);
        mSendDanmuFullTv.setOnClickListener(this);
        mVideoViewRelayout.setOnClickListener(this);
        mContinueTv.setOnClickListener(this);
        mPauseIv.setOnClickListener(this);
        mReplayLayout.setOnClickListener(this);
        mReplayRelayout.setOnClickListener(this);
        mTransparentLayout.setOnClickListener(this);
        moreLinearLayout.setOnClickListener(this);
        editLinearLayout.setOnClickListener(this);
        chargeReportLinearLayout.setOnClickListener(this);
        shieldchargeReportLinearLayout.setOnClickListener(this);
        mPayRelayout.setOnClickListener(this);

        mRlAdClick.setOnClickListener(this);
        mIvDefault.setOnClickListener(this);
        mIvGiftFull.setOnClickListener(this);
        mRlVdieoxiajia.setOnClickListener(this);

        // The normal and full-screen bars share one listener. A drag on either updates the
        // current-time labels of both layouts.
        mVideoProgressBar.setOnSeekBarChangeListener(mSeekListener);
        mVideoProgressBarFull.setOnSeekBarChangeListener(mSeekListener);

        initGiftPanelListener();
        //适配
        ViewTreeObserver viewTreeObserver = mRootView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                //界面可见高度
                int rootViewVisibleHeight = mRootView.getRootView().getHeight();
                //根布局高度
                int rootViewHeight = mRootView.getHeight();
            }
        });
        
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int heightPixels = dm.heightPixels;

        int dpHeight = PublicMethod.px2dip(context, heightPixels) / 3;
        // The video area height comes from a dimension resource, not from the measured screen
        // height.
        pxHeight = getResources().getDimensionPixelSize(R.dimen.dp_video_view);

        // Full width, fixed height. This replaces the layout params set in XML, so any other rules
        // on mVideoViewRelayout are lost.
        RelativeLayout.LayoutParams ps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, pxHeight);
        mVideoViewRelayout.setLayoutParams(ps);
        Logger.LOG(TAG, ">>>>>>++++++适配的视频高度："+pxHeight);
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
                // A null gift is logged and ignored, so no request is sent.
                if (gift == null) {
                    Logger.LOG(TAG, "发送礼物 == null");
                    return;
                }
                Logger.LOG(TAG, "发送礼物:" + gift.getTitle());
                // The gift is stamped with the playback position in milliseconds, or 0 when
                // txVideo is set.
                long time = 0;
                if(!txVideo){
                    time = mIjkPlayer.getCurrentPosition();
                }
                // The count is always 1, tied to cid as it stands at the time of sending.
                startPresentGiftTask(gift, cid, 1,time);
            }
        });
    }

    /**
     * Current ijk playback position in milliseconds, narrowed to int.
     */
    public int getVideoTimestamp(){
        int mIjkCurrentPosition = (int) mIjkPlayer.getCurrentPosition();
        return  mIjkCurrentPosition;
    }

}
