/*
 * A RelativeLayout that plays episodes through an IjkMediaPlayer drawn on a SurfaceView, with a
 * danmaku overlay, timed subtitles, pre-roll and pause ads, and reports for plays, stalls, pauses
 * and errors. Player callbacks are turned into Messages for the one Handler built in initData, and
 * that switch makes the state changes and UI updates. A PlayerController must be attached with
 * setmPlayerController before playNext or initPlayerRecord runs, because both call it without a
 * null check. playNext fills the episode fields and calls initPlayerRecord, which picks a URL by
 * definition and saved progress. startPlayer then plays that URL or first resolves it through a
 * refresh request, and failures move through spare URLs via startGetRefreshUrl and onVideoError.
 * Flags such as isPreAd, isImgAd, spareUrlIndex, upload_type and block_play_type are shared by
 * these paths and decide which branch each callback takes.
 */
package com.ixrivex.android.activity.main.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.ads.api.insert.ApiInsertView;
import com.ixrivex.android.ads.api.insert.LocalType;
import com.ixrivex.android.ads.api.patch.ApiPrePatchADVideoView;
import com.ixrivex.android.ads.api.patch.ApiPrePatchADView;
import com.ixrivex.android.ads.api.patch.PatchLocalType;
import com.ixrivex.android.ads.common.CountTimer;
import com.ixrivex.android.ads.entity.AdRequestEntity;
import com.ixrivex.android.ads.entity.AdSize;
import com.ixrivex.android.ads.entity.AdSizeFactory;
import com.ixrivex.android.ads.entity.AdVideoEntity;
import com.ixrivex.android.ads.gdt.insert.GdtExpandInsertADView;
import com.ixrivex.android.ads.gdt.patch.GdtPrePatchADView;
import com.ixrivex.android.ads.presenter.InsertTwoPresenter;
import com.ixrivex.android.ads.presenter.Listener.InsertTwoListener;
import com.ixrivex.android.ads.presenter.Listener.PrePatchTwoListener;
import com.ixrivex.android.ads.presenter.PrePatchTwoPresenter;
import com.ixrivex.android.ads.report.ReportUtil;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.CommitPlayerDanmuRequest;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.GetHotMoviesubtitleListRequest;
import com.ixrivex.android.apis.GetHotMoviesubtitleListResponse;
import com.ixrivex.android.apis.VipEpireTimeRequest;
import com.ixrivex.android.apis.bean.AdClick;
import com.ixrivex.android.apis.bean.DefinitionItem;
import com.ixrivex.android.apis.bean.HotMoviesubtitle;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.InmobiTrack;
import com.ixrivex.android.apis.bean.PlayUrl;
import com.ixrivex.android.apis.bean.PlayUrlData;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.apis.bean.VipEpireTime;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.apis.sensors.SensorsApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.HttpUrlParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolMoviesDetailPlayprogressParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.manager.BiliDanmukuParser;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.ACache;
import com.ixrivex.android.util.DeviceUtils;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.rxdownload.bean.DownloadBean;
import com.ixrivex.android.util.rxdownload.bean.DownloadState;
import com.ixrivex.android.util.rxdownload.manager.DownloadSharedPreference;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import okhttp3.ResponseBody;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Implements PlayerControllerListener, so the attached controller drives start, pause, seek,
 * definition change, danmaku and progress saving through the overridden methods, and ad callbacks
 * come back through imgAdFinish and showImgAd.
 */
public class PlayerView extends RelativeLayout implements PlayerController.PlayerControllerListener, View.OnClickListener {

    /**
     * Log tag, the simple class name, used by every Logger.LOG call in the class.
     */
    private final static String TAG = PlayerView.class.getSimpleName();

    /**
     * UI
     */
    private SurfaceView surfaceView;
    private ImageView mVideoBgIv;
    /**
     * Its background must be an AnimationDrawable, because loading casts it and starts or stops it
     * as the spinner.
     */
    private ImageView mLoadingIv;// loading动画界面
    private TextView mLoadingTv;// loading文本
    /**
     * Overlay holding the spinner and its text; only loading shows or hides it.
     */
    private RelativeLayout mRlLoading;
    /**
     * Released on detach and again at the start of each initDanmu, so a new episode prepares a
     * fresh danmaku session on the same view.
     */
    private DanmakuView mDanmakuView;
    /**
     * Text is set only from MSG_SET_SRT; MSG_HIDE_SRT toggles its visibility, so it is never
     * cleared, only hidden.
     */
    private TextView mSubtitle;
    /**
     * Reminder shown to VIP users when a pre-roll would have run; GONE_REMIND_TEXT hides it 3 s
     * later.
     */
    private TextView mAdSkipRemindTv;
    /**
     * Taken lazily from mLoadingIv on the first loading(true) call; init calls loading(true) at
     * once, so it is set before any loading(false) uses it.
     */
    private AnimationDrawable videoLoadingAdra;


    /**
     * Set true in VIDEO_PREPARED after the resume seek of main content, and cleared by
     * initPlayerRecord and by startGetRefreshUrl before a new source. onVideoError uses it to
     * choose its report branch, and pause uses it to set upload_type 2.
     */
    private boolean onplaystarted = false;
    /**
     * One-shot per episode: playNext sets it true and the first rendered frame of main content
     * clears it after sending the parsing-success and play-success events, so a rebuffer or
     * reconnect never sends them twice.
     */
    private boolean needInitIdolMoviestatistical = true;
    //视频播放开始时间
    private String videostartTime = StringUtil.longToDateFormater24(System.currentTimeMillis());
    //视频出错时间
    private String videoerrorTime;

    /**
     * Read once in initData and passed to IdolHttpsClient when ad tracking URLs are requested.
     */
    private String webViewuserAgent;
    private Context context;
    /**
     * Created in initIjkPlayer (from selectPlayer, or lazily by resetIjkPlayer when null). Most
     * accessors below return 0 or false while it is null, but setVolume uses it without a check.
     */
    private IjkMediaPlayer mIjkPlayer;
    /**
     * Taken from surfaceView in initIjkPlayer; resetIjkPlayer hands it to the player on every
     * reset, and onVideoSizeChanged resizes it to fit the video.
     */
    private SurfaceHolder mSurfaceHolder;

    /**
     * 广告相关的
     */
    private InmobiTrack adInmobiUrl;
    /**
     * These are one-shot flags for the ad quartile reports. They are set to 0 when a quartile is
     * reported and back to 1 when an ad video loads, so each quartile is reported once per ad.
     */
    private int aCount = 1;
    private int bCount = 1;
    private int cCount = 1;
    /**
     * 数据相关
     */
    private String mVideoHeader;
    /**
     * URL of the main content. ijkPlayerStart writes it only when no pre-roll video is playing, so
     * ad URLs played through the same player never replace it, and the ad-end callbacks can resume
     * the episode with startPlayer(mVideoPath).
     */
    private String mVideoPath;
    /**
     * Last PlayUrl returned by a resolve or refresh request; passed to every statistics call as
     * the source description.
     */
    public PlayUrl mPlayUrl;
    /**
     * Must be set through setmPlayerController before playback; many handler branches call it
     * without a null check.
     */
    private PlayerController mPlayerController;
    private RelativeLayout mRlsuface;
    /**
     * Created in initData on the thread that builds the view; every player event, timer tick and
     * network result ends up here so the view is only touched on that thread.
     */
    private Handler handler;
    /**
     * true after main content renders its first frame; onVideoError clears it when it starts a
     * failover, after which an error code of -2001 no longer triggers an in-place reconnect.
     */
    private boolean needRetry = true;
    /**
     * Same 30 s span as countTimer's total, so blockTime stays between 0 and 30 seconds.
     */
    private int BLOCK_LIMIT_TIME = 30 * 1000;
    /**
     * Seconds spent buffering since countTimer last started; reported with the stall on
     * BUFFERING_END.
     */
    private int blockTime;//初始化卡顿时间
    /**
     * true while a new source is starting. The first BUFFERING_START afterwards leaves the running
     * countTimer alone and clears the flag, so the stall measured for a start-up covers the whole
     * load, not only the last buffering.
     */
    private boolean isInitPlay = true;//是否初始化
    /**
     * Set to 3 whenever a source starts or playback is started or resumed, to 2 by seekTo, and to
     * 1 after a stall is reported or main content renders.
     */
    private int block_play_type = 3;//卡顿上报类型：1.播放中 2.拖动进度 3.开始播放
    //连接超时  获取初始化卡顿的时长
    private CountTimer countTimer = new CountTimer(1000L, 30000) {
        @Override
        public void onTickTime(long remainTime) {
            // Elapsed whole seconds: with 27000 ms remaining, (30000 - 27000) / 1000 = 3.
            blockTime = (BLOCK_LIMIT_TIME - (int) remainTime) / 1000;
        }

        @Override
        public void onFinishTime() {
            // After the full 30 s without a BUFFERING_END the stall is capped at 30 seconds.
            blockTime = BLOCK_LIMIT_TIME / 1000;
        }
    };
    /**
     * The five listeners are attached in ijkPlayerCallback and only hand their data to the
     * onMyVideo helpers, which post it to handler so the reaction happens in the handler switch.
     */
    private IjkMediaPlayer.OnPreparedListener mOnPreparedListener = new IjkMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            onMyVideoPrepared(iMediaPlayer);
        }
    };
    private IjkMediaPlayer.OnInfoListener mOnInfoListener = new IjkMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
            onMyVideoInfo(what);
            return false;
        }
    };
    private IjkMediaPlayer.OnCompletionListener mOnCompletionListener = new IjkMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            onMyVideoCompletion();
        }
    };
    private IjkMediaPlayer.OnErrorListener mOnErrorListener = new IjkMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {

            // Stops the 1 s position sampler first, so errorPos keeps the last position before the
            // error and a timeout reconnect seeks back to it instead of to a position read from
            // the failed player.
            if (videoPosition != null) {
                handler.removeCallbacks(videoPosition);
            }

            Logger.LOG(TAG, "ijkplayer onError what = " + what + "  errorCode: " + extra);
            onMyVideoError(extra);
            // Returning true marks the error as handled, so, as with Android's MediaPlayer
            // contract, no completion callback follows the error.
            return true;
        }
    };
    private IjkMediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener = new IjkMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int videoWidth, int videoHeight, int sarNum, int sarDen) {
            Logs.i("iMediaPlayer.getVideoWidth() = " + iMediaPlayer.getVideoWidth());
            Logs.i("iMediaPlayer.getVideoHeight() = " + iMediaPlayer.getVideoHeight());
            Logs.i("iMediaPlayer.getVideoSarNum() = " + iMediaPlayer.getVideoSarNum());
            Logs.i("iMediaPlayer.getVideoSarDen() = " + iMediaPlayer.getVideoSarDen());
            Logger.LOG(TAG, "ijkplayer onVideoSizeChanged i i1 i2 i3 = " + videoWidth + ":" + videoHeight + ":" + sarNum + ":" + sarDen);
            // Video no taller than wide counts as landscape. The orientation is broadcast as
            // "player_size_change" so receivers elsewhere can adjust their layout.
            if (videoWidth <= videoHeight) {
                isLandscape = false;
                //竖屏状态
                Intent intentPClose = new Intent();
                intentPClose.setAction("player_size_change");
                intentPClose.putExtra("orientation", "portrait");
                context.sendBroadcast(intentPClose);

                WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                int width = wm.getDefaultDisplay().getWidth();
                int height = wm.getDefaultDisplay().getHeight();
                Logs.i("竖屏下宽高：" + width + ":" + height);
                //竖屏
                if (videoWidth != 0) {
                    int sfHeight = 0;
                    // Fits the screen width and scales the height: for a 1080-wide screen and a
                    // 720x1280 video, 1080 * 1280 / 720 = 1920, which is then limited to the
                    // screen height.
                    sfHeight = (width * videoHeight) / videoWidth;
                    mSurfaceHolder.setFixedSize(width, sfHeight < height ? sfHeight : height);
                }//SurfaceView setFixedSize这样子就可以得到我们想要的画面尺寸
            } else {
                isLandscape = true;
                //横屏状态
                Intent intentVClose = new Intent();
                intentVClose.setAction("player_size_change");
                intentVClose.putExtra("orientation", "landscape");
                context.sendBroadcast(intentVClose);


                WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                int width = wm.getDefaultDisplay().getWidth();
                int height = wm.getDefaultDisplay().getHeight();
                Logs.i("横屏下宽高：" + width + ":" + height);
                if (videoWidth != 0) {
                    //SurfaceView setFixedSize这样子就可以得到我们想要的画面尺寸
                    int sfWidth = ((iMediaPlayer.getVideoWidth() * height) / iMediaPlayer.getVideoHeight());
                    mSurfaceHolder.setFixedSize(sfWidth, height);
                    Logs.i("横屏下适配宽高：" + sfWidth + ":" + height);
                }
            }

            Logs.i("播放源来源：" + from);
        }
    };
    //前贴视频广告计时
    private Runnable timingTask = new Runnable() {
        //总的时间  = 视频时长 + 广告时长
        //已经播放的时间 = 广告时长 + 进度条
        @Override
        public void run() {

            Logger.LOG(TAG, "timingTask tempAdVideoLength：" + tempAdVideoLength);
            // tempAdVideoLength holds the length in ms of every ad loaded so far, including the
            // one now playing.
            adVideoPlayedLen = tempAdVideoLength;
            //广告视频播放的长度 =拼接视频总长度 - 拼接片加的长度
            if (currentAdVideoEntity != null) {
                Logger.LOG(TAG, "timingTask currentAdVideoEntity.VideoLength：" + currentAdVideoEntity.VideoLength * 1000);
                // Subtracting the current ad leaves only the ads already finished: with ads of 15
                // s and 30 s, 45000 - 30000 = 15000.
                adVideoPlayedLen = tempAdVideoLength - currentAdVideoEntity.VideoLength * 1000;
            }

            Logger.LOG(TAG, "timingTask adVideoPlayedLen：" + adVideoPlayedLen);
            if (adVideoPlayedLen < 0) {
                // Keeps the finished part at zero when the current ad length exceeds the running
                // total, so remaining time is never overstated.
                adVideoPlayedLen = 0;
            }

            //既然是拼接  那么不仅要加拼接片的长度  还有加上当前视频的进度
            adVideoPlayedLen = adVideoPlayedLen + (int) mIjkPlayer.getCurrentPosition();

            Logger.LOG(TAG, "贴片总播放时长：" + totalAdVideoLength);
            Logger.LOG(TAG, "贴片已播放时长：" + adVideoPlayedLen);
            //贴片的剩余时长
            int currentRemainTime = totalAdVideoLength - adVideoPlayedLen;
            Logger.LOG(TAG, "贴片剩余时长：" + currentRemainTime);
            // While time remains, sends the remaining ms and the current ad position to
            // VIDEO_AD_TIMING and runs again in 1 s; once the played time passes the total the
            // loop stops itself.
            if (currentRemainTime >= 0) {
                Message msg = handler.obtainMessage(VIDEO_AD_TIMING);
                msg.arg1 = currentRemainTime;
                msg.arg2 = (int) mIjkPlayer.getCurrentPosition();
                handler.sendMessage(msg);
                handler.postDelayed(this, 1000);
            } else {
                handler.removeCallbacks(this);
            }

        }
    };
    //记录当前播放位置，出错时从此处恢复
    private Runnable videoPosition = new Runnable() {
        @Override
        public void run() {
            // Sampled once a second so VIDEO_ERROR can reconnect at the last known position and
            // onVideoError can report it.
            errorPos = getCurrentPosition();
            // Keeps rescheduling itself until removed by the error listener, by
            // onDetachedFromWindow or by the remove-then-post in playNext.
            handler.postDelayed(this, 1000);
        }
    };
    //定时保存播放进度
    private Runnable videoPosTask = new Runnable() {
        @Override
        public void run() {
            long currentPosition = getCurrentPosition();
            // saveProgress writes only while main content is playing, so ticks during ads or
            // pauses leave the stored position untouched.
            saveProgress(currentPosition);
            handler.postDelayed(this, 1000);
        }
    };
    //广告
    private InsertTwoPresenter insertTwoPresenter;
    private GdtPrePatchADView mGdtPrePatchADView;
    /**
     * true while a still-image pre-roll is shown; together with isPreAd it makes isPlaying report
     * false, keeps danmaku paused and marks the handler's prepared path as ad playback.
     */
    private boolean isImgAd;//是广告
    /**
     * true while a pre-roll ad video plays through mIjkPlayer: completion then asks for the next
     * ad, ijkPlayerStart leaves mVideoPath alone, startPlayer skips URL resolution, and ad
     * tracking URLs are only requested while it is set.
     */
    private boolean isPreAd;//是拼接视频广告
    private ApiPrePatchADView mApiPrePatchADView;
    private ApiPrePatchADVideoView mApiPrePatchADVideoView;
    /**
     * Music-stream volume saved when the ad is muted; on unmute it is handed back to setVolume
     * only if it is above zero.
     */
    private int currentVolume; // 广告静音和不静音切换
    /**
     * Reset to 0 for each episode in playNext and read by showImgAd, which passes gdtSdkAd == 1 to
     * the controller.
     */
    private int gdtSdkAd = 0;

    /**
     * 弹幕相关
     */
    private DanmakuContext danmuContext;
    private BaseDanmakuParser mParser;

    /**
     * Lets the VIP-expiry request run at most once per view, on the first prepared event while the
     * user is VIP.
     */
    private boolean firstTime = true;

    /**
     * Drives the pre-roll sequence: requestPrePatchAd starts it, VIDEO_COMPLETION calls playNext
     * on it for each following ad, and onDestroy releases it.
     */
    private PrePatchTwoPresenter prePatchTwoPresenter;

    /**
     * 传参
     */
    private int from;
    /**
     * Used for the downloaded-copy lookup, for the danmaku gate in playNext and for the saved
     * episode index; videoId is a separate value kept only for statistics.
     */
    private String video_id;
    private StarInfoListItem idolsocialstarInfoListItem;
    private GetHotMoviesDetailResponse hotMoviesDetailResponse;
    private IdolsubscribeDetail idolsubscribeDetail;
    private String idolsocialDetailid;
    private String videoId;
    /**
     * Replaced with the ps value of each refreshed source in startGetRefreshUrl and sent with
     * every statistics call.
     */
    private String platform = "idol";//电影来源平台,默认为爱豆
    private int play_type;
    private TelevisionSublist currentVideo;
    /**
     * definitionSelected must be non-null before initPlayerRecord, which calls equalsIgnoreCase on
     * it; playNext sets both fields to the requested value and initPlayerRecord then overwrites
     * definitionSelectedplay with the level it actually chose.
     */
    private String definitionSelected, definitionSelectedplay;//当前选择的清晰度
    /**
     * When non-empty, failover requests this URL instead of the spare at spareUrlIndex.
     */
    private String nextRequstUrl;//下一次更换源的请求地址
    /**
     * Gates both the pre-roll request for non-VIP users and the skip reminder shown to VIP users.
     */
    private boolean showAdpre;//是否有片头广告
    private String qqVid;//如果有这个字段  为腾讯的
    private String sohuVid;//如果有这个字段  为搜狐的
    private boolean txVideo;//是否为腾讯视频
    private boolean sohuVideo;//是否为搜狐视频
    private AdVideoEntity currentAdVideoEntity;
    private int adVideoPlayedLen;//已经播放的广告时长
    /**
     * Reset to 0 by requestPrePatchAd and increased by each ad's VideoLength * 1000 as it loads,
     * so timingTask can subtract the current ad to find the finished ones.
     */
    private int tempAdVideoLength;//当前为止  全部广告的时长
    private boolean mIsFirstAdVideo;
    /**
     * Set from the presenter's total in seconds times 1000, e.g. 45 becomes 45000.
     */
    private int totalAdVideoLength;//视频广告总时长
    /**
     * Position in ms passed to changeDefinition; when above zero the next prepare seeks there
     * instead of to progress. playNext resets it to 0.
     */
    private int definitionChangeSeek;//清晰度切换
    private boolean isMute;// 是否静音
    /**
     * Resume point in ms: the value saved in ACache for the episode, raised to play_start seconds
     * when that is later.
     */
    private int progress;
    private boolean isLocal;
    /**
     * Last position in ms sampled by videoPosition; used as the seek target after a timeout
     * reconnect and, as whole seconds, in error reports.
     */
    private long errorPos;
    /**
     * Assigned on the handler thread by GET_ZIMU_DONE and then read by each getsrtText worker
     * thread through MSG_GET_SRT.
     */
    private ArrayList<HotMoviesubtitle> zimuArrs;//字幕数组

    private String h5Url;//网页地址
    /**
     * 获取播放源失败重试次数
     */
    private int retryTimes = 0;
    private boolean firstInit = true;
    /**
     * 多个源
     */
    private ArrayList<String> spareUrls = new ArrayList<String>();//播放源url集合 以便更换
    private boolean isLandscape = true;//横屏还是竖屏
    private boolean from0Index = false;//出错时是否从第一个备用源重新开始
    /**
     * Advanced after a resolved source has no nextInfo, or when a refresh returns no next URL;
     * failover ends once it reaches spareUrls.size().
     */
    private int spareUrlIndex = 0;//当前备用源的下标
    /**
     * 1 once a play URL has been resolved, 2 once main content plays, 3 after the initial resolve
     * fails for good; sent with error and pause reports.
     */
    private int upload_type = 3;//视频失败或卡顿的接口传递upload_type

    /**
     * Set after an in-place reconnect so the next prepare seeks to errorPos. Only playNext clears
     * it, so later prepares in the same episode also seek to errorPos.
     */
    private boolean timeOutSeek;
    /**
     * Values of msg.what, each handled by the switch in initData.
     */
    private static final int VIDEO_AD_TIMING = 2;//获得广告播放时长
    private static final int VIDEO_PREPARED = 3;
    private static final int VIDEO_INFO = 4;
    private static final int VIDEO_COMPLETION = 5;
    private static final int VIDEO_ERROR = 6;
    private static final int UPDATE_IMG_AD_REMAIN_TIME = 7;
    private static final int GET_ZIMU_DONE = 8;
    private static final int TIME_MAX = 5;

    /**
     * Hides the VIP skip-ad reminder 3 s after it appears.
     */
    private static final int GONE_REMIND_TEXT = 12;

    /**
     * Subtitle loop: MSG_GET_SRT runs a lookup, MSG_SET_SRT shows a found line, and MSG_HIDE_SRT,
     * sent 3 s after a miss, hides the line unless a later hit has cleared needHideMoviesubtitle.
     */
    protected static final int MSG_HIDE_SRT = 10;
    protected static final int MSG_SET_SRT = 9;
    protected static final int MSG_GET_SRT = 11;
    private boolean needHideMoviesubtitle = false;
    protected static final long MSG_GET_SRT_DELAY = 500;
    protected static final long MSG_HIDE_SRT_DELAY = 3000;
    /**
     * Result of the VIP expiry request, followed 10 s later by DISMIS_VIP_TIME_REMIND to hide the
     * tip it may show.
     */
    private static final int GET_VIP_TIME_DONE = 13;
    private static final int DISMIS_VIP_TIME_REMIND = 14;

    /**
     * Each constructor keeps the context and runs init, so the layout is inflated and the spinner
     * is visible as soon as the view exists.
     */
    public PlayerView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        Logger.LOG(TAG, "build");
        RelativeLayout rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.view_player, null, false);
        // initData must run before anything posts to handler, and initUIs before loading, which
        // reads mLoadingTv and mLoadingIv.
        initData();
        initUIs(rootView);
        addView(rootView);
        loading(true, R.string.video_loading);
    }

    private void initUIs(View rootView) {
        surfaceView = (SurfaceView) rootView.findViewById(R.id.surface_view);
        mVideoBgIv = (ImageView) rootView.findViewById(R.id.iv_video_bg);
        mLoadingIv = (ImageView) rootView.findViewById(R.id.iv_loading);
        mLoadingTv = (TextView) rootView.findViewById(R.id.tv_loading);
        mRlLoading = (RelativeLayout) rootView.findViewById(R.id.video_loading);
        mDanmakuView = (DanmakuView) rootView.findViewById(R.id.sv_danmaku);
        mSubtitle = (TextView) rootView.findViewById(R.id.tv_mediacontroller_subtitle);
        mAdSkipRemindTv = (TextView) rootView.findViewById(R.id.tv_skip_remind);
        mRlsuface = (RelativeLayout) rootView.findViewById(R.id.rl_surface);
    }

    /**
     * Builds the Handler through which every player event, timer result and network result passes,
     * and creates the two ad presenters once for the life of the view.
     */
    private void initData() {
        webViewuserAgent = IdolUtil.getwebViewuserAgent();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {

                    case GET_VIP_TIME_DONE:
                        VipEpireTime vipEpireTime = (VipEpireTime) msg.obj;
                        // Remaining VIP time arrives in ms and is reduced to whole days for the
                        // tip: 172800000 ms is 172800 s, 48 h, 2 days.
                        long times = vipEpireTime.getRemainTime();
                        long second = times / 1000;
                        long minutes = second / 60;
                        long hours = minutes / 60;
                        int days = (int) (hours / 24);
                        Logger.LOG(TAG, "VIP剩余时间days：" + days);

                        boolean remind = (boolean) SPUtils.get(context, "vip_remain_remind", true);

                        //提醒用户   vip即将到期
                        if (second <= 3 * 24 * 60 * 60 && remind) {
                            mPlayerController.showvipRemainTimeTip("温馨提醒:您的爱豆会员将于" + days + "天后过期,及时续费可以继续享受高清画质特权.");
                            SPUtils.put(context, "vip_remain_remind", false);
                            handler.sendEmptyMessageDelayed(DISMIS_VIP_TIME_REMIND, 10000);
                        } else if (second > 3 * 24 * 60 * 60) {
                            SPUtils.put(context, "vip_remain_remind", true);
                        }
                        Logger.LOG(TAG, "vip剩余时间：" + times);
                        break;
                    case DISMIS_VIP_TIME_REMIND:
                        mPlayerController.hidevipRemainTimeTip();
                        break;
                    case GET_ZIMU_DONE:
                        // Stores the parsed list and runs the first lookup, which starts the 500
                        // ms subtitle polling loop.
                        zimuArrs = msg.getData().getParcelableArrayList("zimu");
                        if (zimuArrs != null) {
                            getsrtText(getCurrentPosition(), zimuArrs);
                        }
                        break;
                    case GONE_REMIND_TEXT:
                        mAdSkipRemindTv.setVisibility(View.GONE);
                        break;
                    case VIDEO_INFO:
                        int what = msg.arg1;
                        Logs.i(TAG, "video info...what :" + what);
                        switch (what) {
                            // Buffering shows the spinner and pauses danmaku so comments do not
                            // scroll over a frozen frame.
                            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                                loading(true, R.string.video_loading);
                                if (mDanmakuView != null && IdolUtil.checkNet(context) && mDanmakuView.isPrepared()) {
                                    mDanmakuView.pause();
                                }
                                // After a seek or during playback the stall timer restarts from
                                // zero; right after a new source it keeps the start-up measurement
                                // running and only clears isInitPlay.
                                if (countTimer != null && !isInitPlay) {
                                    countTimer.cancel();
                                    countTimer.start();//开始测试超时时间
                                } else {
                                    isInitPlay = false;
                                }

                                break;

                            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                                loading(false, R.string.video_loading);

                                if (mDanmakuView != null && IdolUtil.checkNet(context) && mDanmakuView.isPrepared()) {
                                    // Danmaku resumes only for main content, never over a pre-roll
                                    // video or image ad.
                                    if (!isPreAd && !isImgAd) {
                                        mDanmakuView.resume();
                                    }
                                }
                                // Stalls during ad videos are not reported. For main content the
                                // stall is sent with its type and the position in whole seconds,
                                // and later stalls count as in-playback ones (type 1).
                                if (!isPreAd) {
                                    //告诉大数据  卡顿时的播放进度 单位换算成秒
                                    int playPos = (int) (getCurrentPosition() / 1000);
                                    reportVideoDetailBlock(block_play_type, blockTime, playPos);
                                    block_play_type = 1;
                                    isInitPlay = false;
                                }

                                if (countTimer != null) {
                                    countTimer.cancel();
                                }


                                break;
                            // First frame of the new source: hides the placeholder image and
                            // spinner, then branches on whether a pre-roll video or main content
                            // is playing.
                            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                                mVideoBgIv.setVisibility(View.GONE);
                                loading(false, R.string.video_loading);
                                // For an ad video the controller shows the ad UI and the ad's
                                // start tracking URL is requested.
                                if (isPreAd) {
                                    mPlayerController.showPreVideoAd();
                                    if (adInmobiUrl != null) {
                                        inmobiVideoAdTrack(adInmobiUrl.getStart());
                                    }
                                } else {

                                    if (IdolUtil.checkNet(context)) {
                                        if (mDanmakuView.isPrepared()) {
                                            Logs.i("弹幕isPrepared() ");
                                        } else {
                                            Logs.i("弹幕准备失败 ");
                                        }
                                    }

                                    // Main content is playing, so the next failover starts again
                                    // at the first spare and timeout errors may reconnect in place
                                    // once more.
                                    from0Index = true;
                                    needRetry = true;
                                    mPlayerController.show(5000);
                                    //开始记录播放位置
                                    if (videoPosition != null) {
                                        handler.post(videoPosition);
                                    }
                                    if (needInitIdolMoviestatistical) {
                                        Logger.LOG(TAG, "video info...needInitIdolMoviestatistical =" + needInitIdolMoviestatistical);
                                        needInitIdolMoviestatistical = false;

                                        // Seconds from the resolve to the first frame, kept to two
                                        // decimals: 1500 ms becomes "1.50" and then 1.5. If the
                                        // formatted text fails to parse, the catch leaves 0.
                                        float consumeTime = 0;
                                        if (System.currentTimeMillis() > parsingStartTime) {
                                            try {
                                                String result = String.format("%.2f", (System.currentTimeMillis() - parsingStartTime) * 1.0f / 1000);
                                                Logger.LOG(TAG, "result = " + result);
                                                consumeTime = Float.valueOf(result);
                                                Logger.LOG(TAG, "consumeTime =" + consumeTime);
                                            } catch (Exception e) {

                                            }
                                        }

                                        IdolUtilstatistical.initIdolParsingSuccess(from, hotMoviesDetailResponse, currentVideo, idolsubscribeDetail,
                                                idolsocialstarInfoListItem, idolsocialDetailid, platform, mPlayUrl, definitionSelectedplay, videoId, consumeTime);
                                        IdolUtilstatistical.initIdolMovieSuccessstatistical(from, hotMoviesDetailResponse, currentVideo, idolsubscribeDetail, idolsocialstarInfoListItem,
                                                idolsocialDetailid, platform, play_type, 1, mPlayUrl, definitionSelectedplay, videoId);
                                    }
                                    //播放成功
                                    upload_type = 2;
                                    block_play_type = 1;
                                }
                                break;
                        }
                        break;
                    case VIDEO_PREPARED:
                        // Prepared: hides the controller for ads or shows it for main content,
                        // seeks to the resume point, decides whether to offer DLNA and may start
                        // the VIP-expiry check.
                        IMediaPlayer mMediaPlayer = (IMediaPlayer) msg.obj;
                        Logger.LOG(TAG, "video prepared...是否广告：" + isPlayingAd());

                        if (txVideo) {
                            mVideoBgIv.setVisibility(View.GONE);
                            mPlayerController.setDlnaVisible(View.INVISIBLE);
                            loading(false, R.string.third_part_video_loading);
                        }
                        //广告情况
                        if (isPlayingAd()) {
                            if (txVideo) {
                                mPlayerController.setVisibility(View.GONE);
                            }
                        } else {
                            mPlayerController.setVisibility(View.VISIBLE);

                            //超时进行seek操作
                            if (timeOutSeek) {
                                Logger.LOG(TAG, "超时重新播放seek: " + errorPos);
                                seekTo((int) errorPos);
                            } else {
                                Logger.LOG(TAG, "video prepared...definitionChangeSeek: " + definitionChangeSeek);
                                Logger.LOG(TAG, "video prepared...progress: " + progress);
                                if (txVideo) {
                                    Logger.LOG(TAG, "video prepared...txVideo && mTxVideoPlayer != null");

                                } else {
                                    Logger.LOG(TAG, "video prepared...mIjkPlayer != null");
                                    Logger.LOG(TAG, "video prepared...from: " + from);
                                    Logger.LOG(TAG, "video prepared...mVideoPath ==" + mVideoPath);
                                    // For from 1 to 3 and a path containing the marker tested
                                    // here, a progress of 0 becomes 100 ms, so playback starts
                                    // from a seek to 100 rather than to 0.
                                    if ((from == 1 || from == 2 || from == 3) && mVideoPath != null && mVideoPath.contains("letv")) {
                                        //乐视源进度为0时从100毫秒开始播放
                                        if (progress == 0) {
                                            progress = 100;
                                        }
                                    }
                                }
                                //切换清晰度  直接seek到上次的进度
                                if (definitionChangeSeek > 0) {
                                    seekTo(definitionChangeSeek);
                                } else {
                                    seekTo(progress);
                                }
                                onplaystarted = true;
                            }
                            if (mMediaPlayer != null && mMediaPlayer.getMediaInfo() != null && mMediaPlayer.getMediaInfo().mMeta != null) {

                                String format = mMediaPlayer.getMediaInfo().mMeta.getString("format");
                                //判断是否需要显示dlna

                                //本地资源，已下载资源（M3U8），
                                if (isLocal || mVideoPath.contains("http://127.0.0.1") ||
                                        !mVideoPath.contains("http:")) {
                                    mPlayerController.setDlnaVisible(View.INVISIBLE);
                                } else {
                                    if (from == 4 || from == 5 ||
                                            from == 6 || from == 7) {
                                        mPlayerController.setDlnaVisible(View.INVISIBLE);
                                    } else {
                                        if (!TextUtils.isEmpty(format) && format.contains("concat")) {
                                            mPlayerController.setDlnaVisible(View.INVISIBLE);
                                        } else {
                                            mPlayerController.setDlnaVisible(View.VISIBLE);
                                        }


                                    }
                                }

                            } else {
                                Logger.LOG(TAG, "获取源格式失败");
                            }

                        }

                        //显示vip过期提醒
                        if (UserParamSharedPreference.getInstance().getUserIsVip(context) == 1 && firstTime) {
                            firstTime = false;
                            startGetVipRemainTimeTask();
                        }
                        break;
                    case VIDEO_ERROR:
                        int extra = msg.arg1;
                        Logger.LOG(TAG, "video onError...是否广告:" + isPlayingAd());
                        Logger.LOG(TAG, "video  onError(): extra = " + extra);

                        //超时  ：重新连接
                        //其他错误  提示错误并尝试备用源
                        if (isPlayingAd() || isPreAd) {
                            Logger.LOG(TAG, "前帖广告播放失败");
                            isPreAd = false;
                            mPlayerController.adFinish();
                            loading(true, R.string.video_loading);
                            startPlayer(mVideoPath);
                        } else if (extra == -2002 || (extra == -2001 && needRetry)) {
                            Logger.LOG(TAG, "超时重连：" + errorPos);
                            loading(true, R.string.video_loading);
                            if (countTimer != null) {
                                countTimer.cancel();
                                countTimer.start();//开始测试超时时间
                            }

                            isInitPlay = true;
                            block_play_type = 3;
                            resetIjkPlayer(mVideoPath, mVideoHeader);
                            timeOutSeek = true;
                        } else {
                            // Any other error goes to onVideoError, which moves to a spare source
                            // or shows the error view.
                            onVideoError(true, extra, mPlayUrl);
                        }

                        break;
                    case VIDEO_COMPLETION:
                        Logger.LOG(TAG, "video onCompletion...是否广告:" + isPlayingAd());
                        Logger.LOG(TAG, "video onCompletion...isPreAd:" + isPreAd);

                        //广告播放完成  播放下一个广告
                        if (isPreAd) {
                            if (adInmobiUrl != null) {
                                inmobiVideoAdTrack(adInmobiUrl.getComplete());
                            }
                            loading(true, R.string.video_loading);
                            prePatchTwoPresenter.playNext();
                        }
                        //播放完成
                        else {
                            if (videoPosTask != null) {
                                handler.post(videoPosTask);
                            }

                            //播放完成将ACache中记录置0
                            if (!TextUtils.isEmpty(currentVideo.get_id()) && !currentVideo.get_id().equalsIgnoreCase("null")) {
                                ACache.get(context).put(currentVideo.get_id(), "0");
                            }
                            mPlayerController.playEpisode();
                        }
                        break;
                    case VIDEO_AD_TIMING:

                        // The remaining ad time in ms drives the countdown on the ad video view.
                        int currentAdRemainTime = msg.arg1;
                        if (mApiPrePatchADVideoView != null) {
                            mApiPrePatchADVideoView.setTickTime(currentAdRemainTime);
                        }

                        if (currentAdVideoEntity == null) {
                            return;
                        }

                        double currentTime = msg.arg2;
                        double totalTime = currentAdVideoEntity.VideoLength * 1000;
                        // Fraction of the current ad played, position over the ad length in ms.
                        double currentProgress = currentTime / totalTime;
                        Logger.LOG(TAG, "当前进度:" + currentProgress);

                        // Each quartile is reported the first time the fraction falls within 0.1
                        // of it: for a 20 s ad the first-quartile window is 3000 to 7000 ms. The
                        // else-if chain reports at most one quartile per tick.
                        if (Math.abs(currentProgress - 0.25) <= 0.1 && aCount != 0) {
                            aCount = 0;
                            if (adInmobiUrl != null) {
                                inmobiVideoAdTrack(adInmobiUrl.getFirstQuartile());
                            }
                        } else if (Math.abs(currentProgress - 0.50) <= 0.1 && bCount != 0) {
                            bCount = 0;
                            if (adInmobiUrl != null) {
                                inmobiVideoAdTrack(adInmobiUrl.getMidPoint());
                            }
                        } else if (Math.abs(currentProgress - 0.75) <= 0.1 && cCount != 0) {
                            cCount = 0;
                            if (adInmobiUrl != null) {
                                inmobiVideoAdTrack(adInmobiUrl.getThirdQuartile());
                            }
                        }

                        break;
                    case MSG_SET_SRT:
                        Bundle bundlExtra = msg.getData();
                        if (bundlExtra != null) {
                            String hotMoviesubtitle = bundlExtra.getString("hotMoviesubtitle");
                            mSubtitle.setText(hotMoviesubtitle);
                            mSubtitle.setVisibility(View.VISIBLE);
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++bundlExtra == null>>>>>>");
                        }
                        // Clearing the flag makes an MSG_HIDE_SRT already queued by an earlier
                        // miss leave the line visible.
                        needHideMoviesubtitle = false;
                        // Both the found and not-found paths schedule the next MSG_GET_SRT, so
                        // once started, subtitle polling runs every 500 ms while the view is
                        // attached to a window.
                        handler.sendEmptyMessageDelayed(MSG_GET_SRT, MSG_GET_SRT_DELAY);
                        break;
                    case MSG_HIDE_SRT:
                        // Acts on the flag as it is when the message runs, so only a miss with no
                        // later hit hides the line.
                        if (!needHideMoviesubtitle) {
                            mSubtitle.setVisibility(View.VISIBLE);
                        } else {
                            mSubtitle.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case MSG_GET_SRT:
                        // Runs only while the view has a window token, so polling stops once
                        // detached and onAttachedToWindow restarts it.
                        if (getWindowToken() != null) {
                            getsrtText(getCurrentPosition(), zimuArrs);
                        }
                        break;
                }

            }
        };
        insertTwoPresenter = new InsertTwoPresenter();
        prePatchTwoPresenter = new PrePatchTwoPresenter();
    }

    /**
     * Picks the URL for an episode by the requested definition, then a downloaded copy if one
     * exists, loads the resume point and either plays at once or first runs the pre-roll decision.
     */
    public void initPlayerRecord(TelevisionSublist televisionSublist) {

        if (televisionSublist == null) {
            UIHelper.ToastMessage(context, "资源错误");
            return;
        }
        // Needs mPlayerController set already.
        mPlayerController.setDefinitionVisible(txVideo);
        if (mVideoPath != null) {
            // With mVideoPath cleared, the empty-path test in the 高清 branch below is always true
            // here, so the high list is used whenever 超清 was not chosen and high exists.
            mVideoPath = null;
        }
        onplaystarted = false;

        //1.清晰度选择问题  标清  高清  超清

        currentVideo = televisionSublist;

        // Each branch prefers the episode's all_video_url list, whose first entry is played and
        // whose rest become failover spares; without it a single playlist URL is used.
        if (definitionSelected.equalsIgnoreCase("超清") && !TextUtils.isEmpty(currentVideo.getPlaylist().get_super())) {

            if (televisionSublist.getAll_video_url() != null) {
                spareUrls = new ArrayList<String>(Arrays.asList(currentVideo.getAll_video_url().getSp()));
                mVideoPath = spareUrls.get(0);
            } else {
                mVideoPath = televisionSublist.getPlaylist().get_super();
            }

            Logger.LOG(TAG, "初始化该集为超清");
            definitionSelectedplay = "超清";
        } else if ((TextUtils.isEmpty(mVideoPath) || definitionSelected.equalsIgnoreCase("高清")) && !TextUtils.isEmpty(currentVideo.getPlaylist().getHigh())) {

            if (televisionSublist.getAll_video_url() != null) {
                spareUrls = new ArrayList<String>(Arrays.asList(currentVideo.getAll_video_url().getHigh()));
                mVideoPath = spareUrls.get(0);
            } else {
                mVideoPath = televisionSublist.getPlaylist().getHigh();
            }
            Logger.LOG(TAG, "初始化该集为高清");
            definitionSelectedplay = "高清";
        } else {
            if (televisionSublist.getAll_video_url() != null) {
                spareUrls = new ArrayList<String>(Arrays.asList(currentVideo.getAll_video_url().getLow()));
                mVideoPath = spareUrls.get(0);
            } else {
                mVideoPath = televisionSublist.getUrl_source();
            }

            Logger.LOG(TAG, "初始化该集为标清");
            definitionSelectedplay = "标清";
        }

        // Overrides the earlier choice for 标清: with definitionSelected "标清" and a high URL
        // present, the branch above first picks high and this block then replaces it with the low
        // list.
        if (definitionSelected.equalsIgnoreCase("标清")) {

            if (televisionSublist.getAll_video_url() != null) {
                spareUrls = new ArrayList<String>(Arrays.asList(currentVideo.getAll_video_url().getLow()));
                mVideoPath = spareUrls.get(0);
            } else {
                mVideoPath = televisionSublist.getUrl_source();
            }

            Logger.LOG(TAG, "初始化该集为标清");
            definitionSelectedplay = "标清";
        }

        Logger.LOG(TAG, "初始化该集清晰度选择：" + mVideoPath);

        if (spareUrls != null) {
            Logs.i("初始化备用urls：" + spareUrls.size());
        }

        // A finished download replaces the network URL, and the controller switches to its local
        // mode.
        if (!TextUtils.isEmpty(isLocalUrl())) {
            mVideoPath = isLocalUrl();
            Logger.LOG(TAG, "本地资源：" + mVideoPath);
            mPlayerController.showLocalController();
        }
        // Saved progress is in ms while play_start is in seconds: saved 30000 and play_start "90"
        // give a skip of 90000, so progress becomes 90000.
        progress = getProgress(currentVideo.get_id());

        Logger.LOG(TAG, ">>>>++++currentVideo ==" + currentVideo);
        Logger.LOG(TAG, "保存的上次播放进度：" + progress + "_id: " + currentVideo.get_id());
        String play_start = currentVideo.getPlay_start();

        if (!TextUtils.isEmpty(play_start)) {
            int skip = StringUtil.objToInt(play_start) * 1000;
            progress = (progress < skip) ? skip : progress;
        }

        //2.视频源选择
        selectPlayer();

        // Non-VIP users with a network and showAdpre go through the privilege check: status 1
        // plays at once, any other status requests a pre-roll. Everyone else plays immediately.
        if (NetworkUtil.checkNet(context) && UserParamSharedPreference.getInstance().getUserIsVip(context) != 1 && showAdpre) {
            //广告
            IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {
                @Override
                public void privilegeStatus(int isShow) {
                    if (isShow == 1) {
                        startPlayer(mVideoPath);

                    } else {
                        requestPrePatchAd();
                    }
                }
            }, 1);
        } else {
            Logger.LOG(TAG, ">>>>++++startPlayer ==");
            startPlayer(mVideoPath);
            //显示跳过广告提示
            if (UserParamSharedPreference.getInstance().getUserIsVip(context) == 1 && !txVideo && !isLocal && showAdpre) {
                mAdSkipRemindTv.setVisibility(View.VISIBLE);
                handler.sendEmptyMessageDelayed(GONE_REMIND_TEXT, 3000);
            }
        }
    }

    /**
     * 初始化单个url
     */
    private void startInitPlayerUrl(final String videoUrl) {

        Observable observable = RetrofitUtil.getRetrofit()
                .create(ApiService.class)
                .getRefreshPlayUrl(videoUrl);
        IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<PlayUrlData>() {
            @Override
            public void onCompleted() {
                Logs.i("获取播放源 onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("获取播放源 onError ==" + e.toString());

                // A failed resolve drops the spare list, so the later error cannot fail over.
                if (spareUrls != null) {
                    spareUrls.clear();
                }

                // Retries the same URL while retryTimes is at most 5; counting from 0 that is six
                // retries after the first attempt, then upload_type 3 and the error view.
                if (retryTimes <= 5) {
                    startInitPlayerUrl(videoUrl);
                    retryTimes++;
                } else {
                    upload_type = 3;
                    onVideoError(true, 0, mPlayUrl);
                }
                Logger.LOG(TAG, " upload_type = " + upload_type);

            }

            @Override
            public void onNext(PlayUrlData playUrlData) {
                Logs.i("获取播放源 onNext()" + playUrlData.toString());
                h5Url = playUrlData.getData().getUrl();
                mPlayUrl = playUrlData.getData();
                // Start of the resolve-to-first-frame time used by the success and error reports.
                parsingStartTime = System.currentTimeMillis();
                upload_type = 1;
                Logger.LOG(TAG, " upload_type = " + upload_type);

                if (!TextUtils.isEmpty(mPlayUrl.getPs())) {
                    IdolUtilstatistical.initIdolParsingStart(from, hotMoviesDetailResponse, currentVideo, idolsubscribeDetail,
                            idolsocialstarInfoListItem, idolsocialDetailid, platform, mPlayUrl, definitionSelectedplay, videoId);
                }
                // A next URL is played with the header that came with it. If the response gives no
                // nextInfo, spareUrlIndex moves on so the following failover tries the next spare.
                if (!TextUtils.isEmpty(playUrlData.getData().getNext())) {
                    mVideoPath = playUrlData.getData().getNext();
                    mVideoHeader = playUrlData.getData().getHeader();
                    play(mVideoPath);

                    nextRequstUrl = playUrlData.getData().getNextInfo();
                    Logger.LOG(TAG, "下一次更换源的请求地址：nextRequstUrl：" + nextRequstUrl);
                    if (TextUtils.isEmpty(nextRequstUrl)) {
                        spareUrlIndex++;
                    }
                } else {
                    // No playable URL came back: advance to the next spare and refresh it, or
                    // request nextInfo when one is known; once the index passes the list, show the
                    // error.
                    if (spareUrls != null && spareUrls.size() > 0) {
                        spareUrlIndex++;
                    }
                    if (spareUrlIndex < spareUrls.size()) {
                        Logger.LOG(TAG, ">>>>>>++++++spareUrls.size >0++++++");
                        if (!IdolUtil.isEmpty(nextRequstUrl)) {
                            Logger.LOG(TAG, ">>>>>>++++++nextRequstUrl==" + nextRequstUrl);
                            startGetRefreshUrl(nextRequstUrl);
                        } else {
                            Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++spareUrls.get(0)==" + spareUrls.get(spareUrlIndex));
                            if (!IdolUtil.isEmpty(spareUrls.get(spareUrlIndex))) {
                                startGetRefreshUrl(spareUrls.get(spareUrlIndex));
                            }
                        }

                    } else {
                        onVideoError(true, 0, mPlayUrl);
                    }
                }
            }
        });
    }

    /**
     * 保存播放时间点到ACache中
     */
    @Override
    public void saveProgress(long progressNew) {

        if (!TextUtils.isEmpty(currentVideo.get_id()) && !isPlayingAd() && isPlaying() && !currentVideo.get_id().equalsIgnoreCase("null")) {
            ACache.get(context).put(currentVideo.get_id(), "" + progressNew);
        }
    }

    /**
     * 重试
     */
    @Override
    public void errorRetry() {

        parsingStartTime = System.currentTimeMillis();
        loading(true, R.string.video_loading);
        if (countTimer != null) {
            countTimer.cancel();
            countTimer.start();//开始测试超时时间
        }

        isInitPlay = true;
        block_play_type = 1;
        resetIjkPlayer(mVideoPath, mVideoHeader);
        timeOutSeek = true;
    }

    /**
     * 获取播放保存时间点
     */
    public int getProgress(String id) {

        ACache aCache = ACache.get(context);

        int result = 0;
        try {
            result = StringUtil.objToInt(aCache.getAsString(id));
        } catch (Exception e) {

        }

        return result;
    }

    /**
     * 得到不同视频源地址
     */
    private void selectPlayer() {
        qqVid = currentVideo.getQqvid();
        sohuVid = currentVideo.getSohuvid();
        sohuVideo = false;
        if (!TextUtils.isEmpty(qqVid) && !qqVid.equalsIgnoreCase("null")) {
            mLoadingTv.setText(this.getResources().getString(R.string.video_loading));
        } else if (!TextUtils.isEmpty(sohuVid) && !sohuVid.equalsIgnoreCase("null")) {
            sohuVideo = true;
            mLoadingTv.setText(this.getResources().getString(R.string.third_part_video_loading));
        } else {
            mLoadingTv.setText(this.getResources().getString(R.string.video_loading));
            initIjkPlayer();
        }
        playerViewSelect();
    }

    /**
     * 得到不同视频源view
     */
    private void playerViewSelect() {
        // The surface is shown only for sources played by mIjkPlayer.
        surfaceView.setVisibility((txVideo || sohuVideo) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 播放视频
     */
    private void startPlayer(String path) {
        Logger.LOG(TAG, "播放视频：" + path);

        if (adInmobiUrl != null) {
            //前贴片开始播放
            inmobiVideoAdTrack(adInmobiUrl.getCreativeView());
        }

        if (currentVideo.getAll_video_url() != null && TextUtils.isEmpty(isLocalUrl()) && !isPreAd) {
            Logger.LOG(TAG, " need request play url：" + path);
            startInitPlayerUrl(path);
        } else {
            Logger.LOG(TAG, "don't need request play url：" + path);
            play(path);
        }

    }

    /**
     * 播放入口
     */
    private void play(String path) {
        if (!txVideo && !sohuVideo) {
            ijkPlayerStart(path);
        }
    }

    /**
     * Creates the player, applies its options, binds the display when the surface appears and
     * attaches the listeners. resetIjkPlayer applies the same options again before every data
     * source.
     */
    private void initIjkPlayer() {

        mIjkPlayer = new IjkMediaPlayer();
        //跳帧
        mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_frame", 1L);

        //断流自动重连
        mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1);
        //超时时间
        mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "timeout", 30000000);
        //rtsp 默认用udp 很容易丢包，使用tcp更稳定
        mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_transport", "tcp");
        //丢帧
        mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "framedrop", 5);
        //safe
        mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "safe", 0);
        mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user_agent", "ijkplayer");


        mSurfaceHolder = surfaceView.getHolder();
        // The display is set when the surface is created; resetIjkPlayer also sets it on each
        // reset because the surface may already exist by then.
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                Logger.LOG(TAG, "surfaceCreated");
                mIjkPlayer.setDisplay(mSurfaceHolder);

            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                Logger.LOG(TAG, "surfaceChanged");

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                Logger.LOG(TAG, "surfaceDestroyed");
            }
        });
        ijkPlayerCallback();
    }

    /**
     * Starts a source as a fresh start: resets the stall timing to type 3 and the start-up state
     * before resetting the player.
     */
    private void ijkPlayerStart(String path) {
        Logger.LOG(TAG, "播放url：" + path);

        if (!isPreAd) {
            mVideoPath = path;
        }
        isInitPlay = true;
        block_play_type = 3;
        if (countTimer != null) {
            countTimer.cancel();
            countTimer.start();//开始测试超时时间
        }


        resetIjkPlayer(path, mVideoHeader);
    }

    /**
     * 初始化监听
     */
    private void ijkPlayerCallback() {
        mIjkPlayer.setOnPreparedListener(mOnPreparedListener);
        mIjkPlayer.setOnInfoListener(mOnInfoListener);
        mIjkPlayer.setOnCompletionListener(mOnCompletionListener);
        mIjkPlayer.setOnErrorListener(mOnErrorListener);
        mIjkPlayer.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
    }

    /**
     * These helpers move each player event into handler, so all reactions run in the order the
     * events were posted.
     */
    private void onMyVideoPrepared(IMediaPlayer mMediaPlayer) {
        Logger.LOG(TAG, "videoPrepared ");
        Message msg = handler.obtainMessage(VIDEO_PREPARED);
        msg.obj = mMediaPlayer;
        handler.sendMessage(msg);
    }

    private void onMyVideoInfo(int what) {
        Message msg = handler.obtainMessage(VIDEO_INFO);
        msg.arg1 = what;
        handler.sendMessage(msg);
    }

    private void onMyVideoCompletion() {
        handler.sendEmptyMessage(VIDEO_COMPLETION);
    }

    private void onMyVideoError(int extra) {
        Message msg = handler.obtainMessage(VIDEO_ERROR);
        msg.arg1 = extra;
        handler.sendMessage(msg);
    }

    /**
     * 显示或隐藏loading
     */
    private void loading(boolean loading, int resId) {

        mLoadingTv.setText(this.getResources().getString(resId));
        if (loading) {
            if (videoLoadingAdra == null) {
                videoLoadingAdra = (AnimationDrawable) mLoadingIv.getBackground();
            }
            if (videoLoadingAdra.isRunning()) {
                videoLoadingAdra.stop();
            }

            mRlLoading.setVisibility(View.VISIBLE);
            onVideoError(false, 0, mPlayUrl);
            videoLoadingAdra.start();
        } else {
            videoLoadingAdra.stop();
            mRlLoading.setVisibility(View.GONE);
        }
    }


    @Override
    public void adClick() {

    }

    /**
     * End of an image pre-roll: clears the ad state and starts the main content with the spinner
     * shown.
     */
    @Override
    public void imgAdFinish() {
        Logger.LOG(TAG, "贴图展示结束");
        isImgAd = false;
        mPlayerController.adFinish();
        loading(true, R.string.video_loading);
        startPlayer(mVideoPath);
    }

    /**
     * 展示统计  替换统计url中的参数后上报
     */
    public void startInitIdolAdTrackDataTask(String trackUrl) {
        if (TextUtils.isEmpty(trackUrl)) {
            return;
        }
        if (trackUrl.startsWith("http://et.w.inmobi.com") && trackUrl.endsWith("$TS")) {
            trackUrl = trackUrl.replace("$TS", "" + System.currentTimeMillis());
        } else if (trackUrl.startsWith("http://c.w.inmobi.com") && trackUrl.endsWith("$TS")) {
            trackUrl = trackUrl.replace("$TS", "" + System.currentTimeMillis());
        }
        String imei = IdolUtil.getIMEI(IdolApplication.getContext());
        int latitude = (int) DeviceUtils.getLocationLatitude();
        int longitude = (int) DeviceUtils.getLocationLongitude();
        Logs.i("viewW = " + getWidth());
        Logs.i("viewH = " + getHeight());
        AdClick adClick = new AdClick();
        adClick.setImei(imei);
        adClick.setLatvalue("" + latitude);
        adClick.setLonvalue("" + longitude);
        adClick.setAdViewW(getWidth());
        adClick.setAdViewH(getHeight());
        adClick.setScreenStatus(ReportUtil.getPhoneOrtion());
        Logs.i("展示统计item = " + adClick.toString());
        String reportUrl = trackUrl.replace("{UUID}", adClick.getImei()).replace("{LATITUDE}", adClick.getLatvalue())
                .replace("{LONGITUDE}", adClick.getLonvalue()).replace("{CLICK_DOWN_X}", "").replace("{CLICK_DOWN_Y}", "")
                .replace("{CLICK_UP_X}", "").replace("{CLICK_UP_Y}", "")
                .replace("{SHOW_AREA_HEIGHT}", "" + adClick.getAdViewH())
                .replace("{SHOW_AREA_WIDTH}", "" + adClick.getAdViewW())
                .replace("{SCREEN_STATUS}", "" + adClick.getScreenStatus()).replace("{DISP_TIME}", "")
                .replace("{DISP_STATUS}", "" + adClick.getDispStatus())
                .replace("{SHOW_PERIOD_TIME}", "" + (int) (adClick.getShowTime() / 1000L))
                .replace("{CLICK_PERIOD_TIME}", "").replace("{ABSOLUTE_COORD}", "").replace("{RELATIVE_COORD}", "")
                .replace("{R_CLICK_DOWN_X}", "").replace("{R_CLICK_DOWN_Y}", "").replace("{R_CLICK_UP_X}", "")
                .replace("{R_CLICK_UP_Y}", "").replace("{TS}", "" + System.currentTimeMillis())
                .replace("{E_T_START}", "").replace("{E_T_END}", "").replace("{AZM_X}", "").replace("{AZM_Y}", "")
                .replace("{AZC_X}", "").replace("{AZC_Y}", "").replace("{APP_NAME}", "").replace("{USERAGENT}", "");
        new InitIdolAdTrackDataTask(reportUrl).start();
    }

    /**
     * 初始化展示统计
     */
    class InitIdolAdTrackDataTask extends Thread {

        private String trackUrl;

        public String getTrackUrl() {
            return trackUrl;
        }

        public void setTrackUrl(String trackUrl) {
            this.trackUrl = trackUrl;
        }

        public InitIdolAdTrackDataTask(String trackUrl) {
            this.trackUrl = trackUrl;
        }

        @Override
        public void run() {
            super.run();
            InputStream is = null;
            HttpGet request = new HttpGet(trackUrl);
            try {
                HttpResponse response = IdolHttpsClient.newHttpsClient(webViewuserAgent).execute(request);
                int status_code = response.getStatusLine().getStatusCode();
                Logger.LOG(TAG, ">>>>>>++++++++++++++++++status_code ==" + status_code);
                if (status_code == 200) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++++++++status_code == HttpStatus.SC_OK==");
                    is = response.getEntity().getContent();
                    String responseEntity = IdolUtil.getStreamTostr(is, "UTF-8");
                    Logger.LOG(TAG, ">>>>统计response ==" + responseEntity);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++++++++++++++status_code != HttpStatus.SC_OK==");
                }

            } catch (Exception e) {
                e.printStackTrace();

            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    /**
     * 竖屏横屏播放器调整
     */
    public void ConfigurationChanged(Configuration newConfig) {

        if (mGdtPrePatchADView != null) {
            mGdtPrePatchADView.onConfigurationChanged(newConfig);
        }
        if (mApiPrePatchADView != null) {
            mApiPrePatchADView.onConfigurationChanged(newConfig);
        }
        if (mApiPrePatchADVideoView != null) {
            mApiPrePatchADVideoView.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Requests a tracking URL only while a pre-roll video plays, so pause, resume and
     * creative-view events outside one are only logged.
     */
    private void inmobiVideoAdTrack(String trackUrl) {
        //只统计前贴视频广告
        if (isPreAd) {
            //判断是否存在统计链接
            if (!TextUtils.isEmpty(trackUrl)) {
                Logger.LOG(TAG, "inmobi贴片统计action：" + trackUrl);
                startInitIdolAdTrackDataTask(trackUrl);
            } else {
                Logger.LOG(TAG, "不存在该统计url：");
            }
        } else {
            Logger.LOG(TAG, "不是播放广告，不需要统计");
        }
    }

    /**
     * 播放状态提示与事件统计
     *
     * @param on          是否出现提示
     * @param extra       错误码
     * @param serviceItem item
     */
    private void onVideoError(boolean on, int extra, PlayUrl serviceItem) {



        Logger.LOG(TAG, ">>>>>>++++++onVideoError >>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++onVideoError on==" + on);
        Logger.LOG(TAG, ">>>>>>++++++onVideoError extra==" + extra);

        // from0Index turns true once the first frame of the main video renders, so the next call
        // starts failover again from the first spare URL and clears the flag. loading(true) also
        // calls this method with on = false, so showing the spinner can use up that reset as
        // well.
        if (from0Index) {
            spareUrlIndex = 0;
            from0Index = false;
        }

        // Failover needs at least one spare not yet tried; starting one also turns off in-place
        // reconnects for -2001 until the next successful render.
        if (on && spareUrls != null && spareUrls.size() > 0 && spareUrlIndex < spareUrls.size()) {
            needRetry = false;
            Logger.LOG(TAG, ">>>>>>++++++spareUrls.size >0++++++");
            //有单独url查询方式，调用此api,尝试更换源
            if (!IdolUtil.isEmpty(nextRequstUrl)) {
                Logger.LOG(TAG, ">>>>>>++++++nextRequstUrl==" + nextRequstUrl);
                startGetRefreshUrl(nextRequstUrl);
            } else {
                if (!IdolUtil.isEmpty(spareUrls.get(spareUrlIndex))) {
                    startGetRefreshUrl(spareUrls.get(spareUrlIndex));
                }

            }

        } else {
            Logger.LOG(TAG, ">>>>>>++++++spareUrls.size ==0++++++");
            if (mPlayerController != null) {
                boolean isLocalSource = false;
                if (!TextUtils.isEmpty(mVideoPath)) {
                    // A loopback path or one without "http:" counts as local for the error view.
                    if (mVideoPath.contains("http://127.0.0.1") ||
                            !mVideoPath.contains("http:")) {
                        isLocalSource = true;
                    } else {
                        isLocalSource = false;
                    }
                }
                mPlayerController.showErrorView(on ? VISIBLE : INVISIBLE, extra, isLocalSource, h5Url);
            }
            if (on) {
                loading(false, R.string.video_loading);
            }
        }
        videoerrorTime = StringUtil.longToDateFormater24(System.currentTimeMillis());
        Log.e(TAG, "videostartTime: " + videostartTime);

        String progress_time = "";

        float consumeTime = 0;


        // Once playback had started, errors count as in-playback (upload_type 2) and are always
        // reported.
        if (onplaystarted) {

            upload_type = 2;
            if (errorPos > 0) {
                // Position as whole seconds plus "S": errorPos 65400 gives "65S".
                progress_time = (errorPos / 1000) + "S";
            } else {
                progress_time = "0" + "S";
            }

            Logger.LOG(TAG, ">>>>>++++++++++++progress_time==" + progress_time);

            if (on) {

                IdolUtilstatistical.initIdolMovieErrorstatistical(from, hotMoviesDetailResponse, currentVideo,
                        idolsubscribeDetail, idolsocialstarInfoListItem, idolsocialDetailid, extra, videostartTime,
                        videoerrorTime, platform, play_type, upload_type, progress_time, serviceItem, definitionSelectedplay, videoId);


                if (System.currentTimeMillis() > parsingStartTime) {
                    String result = String.format(Locale.US, "%.2f", (System.currentTimeMillis() - parsingStartTime) * 1.0f / 1000);
                    consumeTime = Float.valueOf(result);
                    Logger.LOG(TAG, "consumeTime =" + consumeTime);
                }
                IdolUtilstatistical.initIdolParsingError(from, hotMoviesDetailResponse, currentVideo, idolsubscribeDetail,
                        idolsocialstarInfoListItem, idolsocialDetailid, platform, mPlayUrl, definitionSelectedplay, videoId, consumeTime);
            }

        } else {

            // Before playback started, an error is reported only when failover has run out: with 3
            // spares, index 3 reports while index 1 means a spare is still being tried and nothing
            // is sent.
            if (spareUrls != null && spareUrls.size() > 0 && spareUrls.size() <= spareUrlIndex) {


                if (errorPos > 0) {
                    progress_time = (errorPos / 1000) + "S";
                } else {
                    progress_time = "0" + "S";
                }

                Logger.LOG(TAG, ">>>>>++++++++++++progress_time==" + progress_time);
                if (on) {

                    IdolUtilstatistical.initIdolMovieErrorstatistical(from, hotMoviesDetailResponse, currentVideo, idolsubscribeDetail, idolsocialstarInfoListItem, idolsocialDetailid, extra,
                            videostartTime, videoerrorTime, platform, play_type, upload_type, progress_time, serviceItem, definitionSelectedplay, videoId);

                    if (System.currentTimeMillis() > parsingStartTime) {
                        String result = String.format(Locale.US, "%.2f", (System.currentTimeMillis() - parsingStartTime) * 1.0f / 1000);
                        consumeTime = Float.valueOf(result);
                        Logger.LOG(TAG, "consumeTime =" + consumeTime);
                    }
                    IdolUtilstatistical.initIdolParsingError(from, hotMoviesDetailResponse, currentVideo, idolsubscribeDetail,
                            idolsocialstarInfoListItem, idolsocialDetailid, platform, mPlayUrl, definitionSelectedplay, videoId, consumeTime);
                }
            } else if (spareUrls == null || spareUrls.size() == 0) {


                if (errorPos > 0) {
                    progress_time = (errorPos / 1000) + "S";
                } else {
                    progress_time = "0" + "S";
                }
                Logger.LOG(TAG, ">>>>>++++++++++++progress_time==" + progress_time);
                if (on) {
                    IdolUtilstatistical.initIdolMovieErrorstatistical(from, hotMoviesDetailResponse, currentVideo, idolsubscribeDetail, idolsocialstarInfoListItem, idolsocialDetailid, extra,
                            videostartTime, videoerrorTime, platform, play_type, upload_type, progress_time, serviceItem, definitionSelectedplay, videoId);

                    if (System.currentTimeMillis() > parsingStartTime) {
                        try {
                            String result = String.format("%.2f", (System.currentTimeMillis() - parsingStartTime) * 1.0f / 1000);
                            consumeTime = Float.valueOf(result);
                            Logger.LOG(TAG, "consumeTime =" + consumeTime);
                        } catch (Exception e) {

                        }
                    }
                    IdolUtilstatistical.initIdolParsingError(from, hotMoviesDetailResponse, currentVideo, idolsubscribeDetail,
                            idolsocialstarInfoListItem, idolsocialDetailid, platform, mPlayUrl, definitionSelectedplay, videoId, consumeTime);
                }
            }
        }


    }

    //获取播放中的url的平台
    private String getLinkPlatForm(String linkUrl) {
        if (TextUtils.isEmpty(linkUrl)) {
            return "";
        }
        int platformStart = 0;
        String platform = "";
        if (linkUrl.contains("http://")) {
            platformStart = 7;
        } else if (linkUrl.contains("https://")) {
            platformStart = 8;
        }
        String linkTemp = "";
        linkTemp = linkUrl.substring(platformStart);
        platform = linkTemp.substring(0, linkTemp.indexOf("/"));
        return platform;
    }

    /**
     * Restarts subtitle polling when the view returns to a window; old MSG_GET_SRT messages are
     * removed first so only one loop runs.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (zimuArrs != null) {
            handler.removeMessages(MSG_GET_SRT);
            handler.sendEmptyMessage(MSG_GET_SRT);
        }
    }

    /**
     * Stops subtitle polling and all three periodic runnables and releases the danmaku view; the
     * media player itself is released only by release().
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeMessages(MSG_GET_SRT);
        Logger.LOG(TAG, "onDetachedFromWindow播放view销毁");
        if (videoPosition != null) {
            handler.removeCallbacks(videoPosition);
        }
        if (videoPosTask != null) {
            handler.removeCallbacks(videoPosTask);
        }
        if (timingTask != null) {
            handler.removeCallbacks(timingTask);
        }
        if (mDanmakuView != null) {
            mDanmakuView.release();
        }
    }

    /**
     * 开始播放
     */
    @Override
    public void start() {

        block_play_type = 3;
        if (insertTwoPresenter != null) {
            insertTwoPresenter.onDestroy();
        }
        if (mDanmakuView != null && IdolUtil.checkNet(context) && mDanmakuView.isPrepared()) {
            if (!isPreAd && !isImgAd) {
                mDanmakuView.resume();
            }
        }
        if (!txVideo && mIjkPlayer != null) {
            mIjkPlayer.start();
        }
    }

    /**
     * 暂停
     *
     * @param startInsertAd  是否请求暂停插屏广告
     * @param showPauseState false.不显示暂停状态   true  显示暂停的状态
     */
    @Override
    public void pause(boolean startInsertAd, boolean showPauseState) {

        Logger.LOG(TAG, "pause()");
        if (mDanmakuView != null && IdolUtil.checkNet(context) && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
        if (!txVideo && mIjkPlayer != null) {
            mIjkPlayer.pause();
        }

        // The pause interstitial is requested only with a network, when the caller asks for it, in
        // landscape and for non-VIP users.
        if (IdolUtil.checkNet(context) && startInsertAd) {
            if (isLandscape) {
                if (UserParamSharedPreference.getInstance().getUserIsVip(context) != 1) {
                    requestInsertAd();
                }
            }

        }
        PublicMethod.commonCount("stop_video", "video_type", "long");
        if (mApiPrePatchADView != null) {
            mApiPrePatchADView.pauseTime();
        }
        if (mGdtPrePatchADView != null) {
            mGdtPrePatchADView.pauseTime();
        }
        if (adInmobiUrl != null) {
            //前贴片暂停
            inmobiVideoAdTrack(adInmobiUrl.getPause());
        }


        if (onplaystarted) {
            upload_type = 2;
            block_play_type = 1;
        }

        // The report carries the position as text from stringForTime, e.g. "01:05".
        if (showPauseState) {
            //播放暂停
            String position = stringForTime((int) getCurrentPosition());
            IdolUtilstatistical.initIdolMoviePausestatistical(from, hotMoviesDetailResponse, currentVideo, idolsubscribeDetail,
                    idolsocialstarInfoListItem, idolsocialDetailid, platform, play_type, upload_type, mPlayUrl, definitionSelectedplay, videoId, position);

        }
    }

    /**
     * 销毁播放页面
     */
    public void onDestroy() {

        if (mApiPrePatchADView != null) {
            mApiPrePatchADView.destroy();
        }
        if (mGdtPrePatchADView != null) {
            mGdtPrePatchADView.destroy();
        }

        if (insertTwoPresenter != null) {
            insertTwoPresenter.onDestroy();
        }
        if (prePatchTwoPresenter != null) {
            prePatchTwoPresenter.onDestroy();
        }
        if (countTimer != null) {
            countTimer.cancel();
        }

    }

    /**
     * 毫秒格式化为时间字符串
     */
    private String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        StringBuilder stringBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());
        stringBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * 广告
     */
    private void requestInsertAd() {

        com.ixrivex.android.ads.entity.AdSize adSize = new com.ixrivex.android.ads.entity.AdSize(AdSizeFactory.SIZE_5.getWidth(), AdSizeFactory.SIZE_5.getHeight());
        AdRequestEntity adRequestEntity = new AdRequestEntity(2,
                "idol_gdt_open_hot_movie_detail_pause", "YOUR_GDT_PAUSE_PLACEMENT_ID", adSize, 1);

        insertTwoPresenter.requestInsert(getContext(), null, null, adRequestEntity, LocalType.LOCAL_VIDEO_LIBRARY, new InsertTwoListener() {

            @Override
            public void onApiLoaded(ApiInsertView apiInsertView) {
                isPreAd = false;
                mPlayerController.showInsertAd(apiInsertView, null);
                SensorStatisticsManager.getInstance().adTrack(8, "影视库暂停插屏广告");
            }

            @Override
            public void onApiClicked(ApiInsertView apiInsertView) {
                SensorStatisticsManager.getInstance().adClickTrack(8, "影视库暂停插屏广告");

            }

            @Override
            public void onApiClose(ApiInsertView apiInsertView) {
                apiInsertView.destroy();
                mPlayerController.insertAdClose();
            }

            @Override
            public void onSdkLoaded(GdtExpandInsertADView gdtExpandInsertADView) {
                isPreAd = false;
                mPlayerController.showInsertAd(null, gdtExpandInsertADView);
                SensorStatisticsManager.getInstance().adTrack(8, "影视库暂停插屏广告");
            }

            @Override
            public void onSdkClicked(GdtExpandInsertADView gdtExpandInsertADView) {
                SensorStatisticsManager.getInstance().adClickTrack(8, "影视库暂停插屏广告");
            }

            @Override
            public void onSdkClose(GdtExpandInsertADView gdtExpandInsertADView) {
                gdtExpandInsertADView.destroy();
                mPlayerController.insertAdClose();

            }

            @Override
            public void onNoAD() {

            }
        });
    }

    /**
     * Starts a pre-roll: clears the previous ad views, the current ad entity and the running ad
     * length, then requests at SIZE_3. Image ads set isImgAd and are shown by the controller;
     * video ads set isPreAd and play through mIjkPlayer; completion, an SDK close or no ad clears
     * the ad state and starts the main content.
     */
    private void requestPrePatchAd() {
        mApiPrePatchADView = null;
        mApiPrePatchADVideoView = null;
        mGdtPrePatchADView = null;
        currentAdVideoEntity = null;
        tempAdVideoLength = 0;
        final com.ixrivex.android.ads.entity.AdSize adSize = new com.ixrivex.android.ads.entity.AdSize(AdSizeFactory.SIZE_3.getWidth(), AdSizeFactory.SIZE_3.getHeight());
        AdRequestEntity adRequestEntity = new AdRequestEntity(6,
                "idol_gdt_open_hot_movie_detail_patch", "YOUR_GDT_PATCH_PLACEMENT_ID", adSize, 1);

        prePatchTwoPresenter.requestPrePatch(getContext(), null, null, adRequestEntity, PatchLocalType.LOCAL_VIDEO_LIBRARY, new PrePatchTwoListener() {
            @Override
            public void onApiLoadPatchView(ApiPrePatchADView apiPrePatchADView) {
                Logs.d("onApiLoadPatchView " + apiPrePatchADView);
                mApiPrePatchADView = apiPrePatchADView;
                isImgAd = true;
                mPlayerController.showPreAd(apiPrePatchADView, null);

                //展示曝光
                prePatchViewTrack();
            }

            @Override
            public void onApiClicked(ApiPrePatchADView apiPrePatchADView) {
                //点击
                prePatchClickTrack();
            }

            @Override
            public void onApiVideoClicked(ApiPrePatchADVideoView apiPrePatchADVideoView) {
                //点击
                prePatchClickTrack();
            }

            @Override
            public void onSdkClicked(GdtPrePatchADView gdtPrePatchADView) {
                //点击
                prePatchClickTrack();
            }

            // Closing an API ad image opens the VIP centre and records the click; the ad and its
            // state are left as they are.
            @Override
            public void onApiClose(ApiPrePatchADView apiPrePatchADView) {
                Logs.d("onApiClose " + apiPrePatchADView);
                JumpUtil.jump2VipCenter(1);
                SensorsApi.sensorsVideoAdClick();
            }

            @Override
            public void onApiVideoClose(ApiPrePatchADVideoView apiPrePatchADVideoView) {
                Logs.d("onApiVideoClose " + apiPrePatchADVideoView);
                IdolUtilstatistical.initUpUserVipVideoAdClick();
                JumpUtil.jump2VipCenter(1);
                SensorsApi.sensorsVideoAdClick();
            }

            @Override
            public void onSdkClose(GdtPrePatchADView gdtPrePatchADView) {
                Logs.d("onSdkClose " + gdtPrePatchADView);
                // An SDK ad close ends the pre-roll like onShowCompleted, also destroying the ad
                // view.
                isPreAd = false;
                isImgAd = false;
                adInmobiUrl = null;
                gdtPrePatchADView.destroy();
                mPlayerController.adFinish();
                startPlayer(mVideoPath);
                if (timingTask != null) {
                    handler.removeCallbacks(timingTask);
                }
            }

            @Override
            public void onShowCompleted() {
                Logs.d("onShowCompleted ");
                //处理视频播放完成
                isPreAd = false;
                isImgAd = false;
                adInmobiUrl = null;
                mPlayerController.adFinish();
                startPlayer(mVideoPath);
                // Stops the countdown loop that the video ads started.
                if (timingTask != null) {
                    handler.removeCallbacks(timingTask);
                }
            }

            @Override
            public void onBack() {
                Logs.d("onBack ");
                mPlayerController.PreAdBack();
            }

            // Toggles mute for the ad video: muting saves the music-stream volume and sets the
            // player to 0; unmuting restores the saved value only if it is positive.
            @Override
            public void onSetMute(ApiPrePatchADVideoView apiPrePatchADVideoView) {
                if (isMute) {
                    isMute = false;
                    apiPrePatchADVideoView.setMuteView(false);
                    if (currentVolume > 0) {
                        setVolume(currentVolume, currentVolume);
                    }
                } else {
                    isMute = true;
                    apiPrePatchADVideoView.setMuteView(true);
                    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    setVolume(0, 0);
                }
            }

            // Called for each ad video: sets isPreAd, re-arms the quartile flags, converts lengths
            // to ms and adds this ad to the running total (a 30 s ad adds 30000), plays the ad URL
            // and starts the countdown 1 s later. Only the first ad is handed to the controller.
            @Override
            public void onApiLoadPatchVideoView(ApiPrePatchADVideoView apiPrePatchADVideoView, AdVideoEntity adVideoEntity,
                                                int totalVideoLength, boolean isFirstAdVideo) {
                Logs.d("onApiLoadPatchVideoView apiPrePatchADVideoView ==" + apiPrePatchADVideoView + "；adVideoEntity ==" + adVideoEntity
                        + "；totalVideoLength==" + totalVideoLength + "；isFirstAdVideo==" + isFirstAdVideo);
                //广告视频需要特殊显示
                isPreAd = true;
                currentAdVideoEntity = adVideoEntity;
                aCount = 1;
                bCount = 1;
                cCount = 1;
                mIsFirstAdVideo = isFirstAdVideo;
                totalAdVideoLength = totalVideoLength * 1000;
                tempAdVideoLength = (tempAdVideoLength + adVideoEntity.VideoLength * 1000);
                adInmobiUrl = adVideoEntity.adVideoStatistics;//获取inmobi视频贴片统计url
                mApiPrePatchADVideoView = apiPrePatchADVideoView;
                apiPrePatchADVideoView.showPreVideoAd(isMute);
                //只有第一个广告视频设置到控制器
                if (isFirstAdVideo) {
                    mPlayerController.setPreVideoAd(apiPrePatchADVideoView);
                }
                startPlayer(adVideoEntity.VideoUrl);
                handler.postDelayed(timingTask, 1000);
                //展示曝光
                prePatchViewTrack();
            }

            @Override
            public void onSdkLoadPatchView(GdtPrePatchADView gdtPrePatchADView) {
                Logs.d("onSdkLoadPatchView " + gdtPrePatchADView);
                mGdtPrePatchADView = gdtPrePatchADView;
                isImgAd = true;
                mPlayerController.showPreAd(null, gdtPrePatchADView);
                //展示曝光
                prePatchViewTrack();
            }

            @Override
            public void onNoAd() {
                Logs.d("onNoAd ");

                mApiPrePatchADView = null;
                mGdtPrePatchADView = null;
                adInmobiUrl = null;
                isPreAd = false;
                isImgAd = false;
                mPlayerController.adFinish();
                startPlayer(mVideoPath);
                if (timingTask != null) {
                    handler.removeCallbacks(timingTask);
                }
            }
        });
    }

    /**
     * Click and impression for the pre-roll are both tracked under type 7.
     */
    private void prePatchClickTrack() {
        SensorStatisticsManager.getInstance().adClickTrack(7, "影视库前贴");
    }

    private void prePatchViewTrack() {
        SensorStatisticsManager.getInstance().adTrack(7, "影视库前贴");
    }

    /**
     * Like start, but also resumes the image-ad countdowns and tracks the ad resume.
     */
    @Override
    public void resume() {

        Logger.LOG(TAG, "resume()");
        block_play_type = 3;
        if (mDanmakuView != null && IdolUtil.checkNet(context) && mDanmakuView.isPrepared()) {
            if (!isPreAd && !isImgAd) {
                mDanmakuView.resume();
            }
        }

        if (!txVideo && mIjkPlayer != null) {
            mIjkPlayer.start();
        }

        if (mApiPrePatchADView != null) {
            mApiPrePatchADView.resumeTime();
        }
        if (mGdtPrePatchADView != null) {
            mGdtPrePatchADView.resumeTime();
        }
        if (adInmobiUrl != null) {
            //前贴片恢复播放
            inmobiVideoAdTrack(adInmobiUrl.getResume());
        }
    }

    /**
     * 0 while no player exists or txVideo is set.
     */
    @Override
    public long getDuration() {

        if (!txVideo && mIjkPlayer != null) {
            return mIjkPlayer.getDuration();
        } else {
            return 0;
        }
    }

    @Override
    public long getCurrentPosition() {

        if (!txVideo && mIjkPlayer != null) {
            return mIjkPlayer.getCurrentPosition();
        } else {
            return 0;
        }
    }

    /**
     * Marks the next stall as seek-caused (type 2) and clears isInitPlay so the next
     * BUFFERING_START restarts the stall timer. Danmaku is restarted and moved to the same
     * position; an IllegalStateException from either is only printed.
     */
    @Override
    public void seekTo(int pos) {
        Logs.i("弹幕、视频 seekTo pos = " + pos);
        try {
            if (!txVideo && mIjkPlayer != null) {
                isInitPlay = false;
                block_play_type = 2;
                mIjkPlayer.seekTo(pos);
            }


            if (mDanmakuView != null && IdolUtil.checkNet(context) && mDanmakuView.isPrepared()) {


                mDanmakuView.start();
                mDanmakuView.seekTo((long) pos);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * false during any ad, so saveProgress and the controller never treat ad time as episode time.
     */
    @Override
    public boolean isPlaying() {
        if (!txVideo && mIjkPlayer != null) {
            boolean isPlaying = mIjkPlayer.isPlaying();
            if (isPreAd || isImgAd) {
                return false;

            } else {
                return isPlaying;
            }

        } else {
            return false;
        }
    }

    /**
     * 是否正在播放广告
     */
    @Override
    public boolean isPlayingAd() {

        if (txVideo) {
            return false;
        } else {

            return isPreAd || isImgAd;
        }
    }

    /**
     * Releases mIjkPlayer only for sources without qqVid or sohuVid.
     */
    @Override
    public void release() {
        if (!txVideo && !sohuVideo) {
            if (mIjkPlayer != null) {
                mIjkPlayer.release();
            }
        }
    }

    /**
     * 切换分集
     */
    @Override
    public void playNext(TelevisionSublist currentVideoNew, String videoIdNew, int indexNew, String definitionSelectedNew,
                         boolean showAdpreNew, int fromNew) {

        Logger.LOG(TAG, "playNext-切换分集：" + currentVideoNew.toString());
        Logger.LOG(TAG, "playNext-切换分集默认清晰度：" + definitionSelectedNew);
        Logger.LOG(TAG, "playNext-from：" + fromNew);

        video_id = videoIdNew;
        currentVideo = currentVideoNew;
        definitionSelected = definitionSelectedNew;
        definitionSelectedplay = definitionSelectedNew;

        showAdpre = showAdpreNew;
        from = fromNew;

        definitionChangeSeek = 0;
        gdtSdkAd = 0;
        mPlayerController.setDlnaVisible(View.INVISIBLE);
        timeOutSeek = false;
        from0Index = false;
        needInitIdolMoviestatistical = true;
        mPlayerController.setVideoFileName(currentVideo.getTitle());
        if ((TextUtils.isEmpty(currentVideo.getUrl_source()) || currentVideo.getUrl_source().equalsIgnoreCase("null"))
                && (TextUtils.isEmpty(currentVideo.getQqvid()) || currentVideo.getQqvid().equalsIgnoreCase("null"))) {
            Logger.LOG(TAG, "切换分集跳转网页播放");
            JumpUtil.jumpToBrower(context, currentVideoNew.getUrl_page());
        } else {

            // Removing before posting leaves exactly one chain of each runnable running.
            if (videoPosition != null) {
                handler.removeCallbacks(videoPosition);
                handler.post(videoPosition);
            }
            if (videoPosTask != null) {
                handler.removeCallbacks(videoPosTask);
                handler.post(videoPosTask);
            }


            loading(true, R.string.video_loading);
            initPlayerRecord(currentVideo);
            if (!TextUtils.isEmpty(videoIdNew) && IdolUtil.checkNet(context)) {
                startInitDanmuXml();
            }
            if (!TextUtils.isEmpty(currentVideoNew.getSubtitle_url()) && !currentVideoNew.getSubtitle_url().equalsIgnoreCase("null")) {
                startInitHotMoviesubtitleDataTask(currentVideoNew.getSubtitle_url());
            } else {
                Logger.LOG(TAG, "没有字幕");
            }

        }


        // Records this episode as the last one played for video_id.
        if (!TextUtils.isEmpty(video_id) && currentVideo != null && !TextUtils.isEmpty(currentVideo.get_id())) {
            IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context,
                    video_id, currentVideo.get_id());
        }
    }

    /**
     * 查询视频是否已经存于本地
     */
    private String isLocalUrl() {
        String videoUrl = null;
        if (TextUtils.isEmpty(video_id)) {
            return videoUrl;
        }
        DownloadState downloadState = DownloadSharedPreference.getInstance().querydownloadState(video_id, currentVideo.get_id());
        if (downloadState != null) {

            int state = downloadState.getState();
            //9995 为下载完成
            if (state == 9995) {
                //已保存本地
                Logger.LOG(TAG, "本地已下载");
                DownloadBean downloadBean = DownloadSharedPreference.getInstance().queryIndownloadDonebeanDetail(video_id, currentVideo.get_id());
                if (downloadBean != null) {
                    Logger.LOG(TAG, "已下载 downloadBean ==" + downloadBean);
                    Logger.LOG(TAG, "已下载 downloadBean.getM3u8Filepath ==" + downloadBean.getM3u8Filepath());
                    videoUrl = downloadBean.getM3u8Filepath();
                }
            }
        }
        return videoUrl;
    }

    /**
     * 切换清晰度
     */
    @Override
    public void changeDefinition(DefinitionItem definitionItem, int progressNew) {

        Logger.LOG(TAG, "切换清晰度：" + definitionItem.toString());
        Logger.LOG(TAG, "切换清晰度进度：" + progressNew);

        definitionChangeSeek = progressNew;
        loading(true, R.string.video_loading);

        if (definitionItem.getName().equalsIgnoreCase("超清")) {
            if (currentVideo.getAll_video_url() != null) {
                spareUrls = new ArrayList<String>(Arrays.asList(currentVideo.getAll_video_url().getSp()));
                mVideoPath = spareUrls.get(0);
            }
        } else if (definitionItem.getName().equalsIgnoreCase("高清")) {
            if (currentVideo.getAll_video_url() != null) {
                spareUrls = new ArrayList<String>(Arrays.asList(currentVideo.getAll_video_url().getHigh()));
                mVideoPath = spareUrls.get(0);
            }
        } else {
            if (currentVideo.getAll_video_url() != null) {
                spareUrls = new ArrayList<String>(Arrays.asList(currentVideo.getAll_video_url().getLow()));
                mVideoPath = spareUrls.get(0);
            }
        }
        for (int i = 0; i < spareUrls.size(); i++) {
            Logs.i("备用的urls：" + i + " = " + spareUrls);
        }
        if (!txVideo && !sohuVideo) {
            if (currentVideo.getAll_video_url() == null) {
                mVideoPath = definitionItem.getUrl();
            }
            Logger.LOG(TAG, "ijk切换清晰度mVideoPath：" + mVideoPath);
            startPlayer(mVideoPath);
        }
    }

    /**
     * The id or path of the current source, whichever kind it is.
     */
    @Override
    public String getPlayUrl() {
        if (txVideo) {
            return qqVid;
        } else if (sohuVideo) {
            return sohuVid;
        } else {
            return mVideoPath;
        }
    }

    @Override
    public void showDanmuView() {
        if (mDanmakuView != null) {
            mDanmakuView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideDanmuView() {
        if (mDanmakuView != null) {
            mDanmakuView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Needs mIjkPlayer; it is not checked for null here.
     */
    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mIjkPlayer.setVolume(leftVolume, rightVolume);
    }

    /**
     * adFrom 2 or 3 hides the spinner and tells the controller the image ad is ready; any other
     * value ends the image ad at once and starts the main content.
     */
    public void showImgAd(int adFrom) {
        if (adFrom == 2 || adFrom == 3) {
            loading(false, R.string.video_loading);
            mPlayerController.showPreAdDone(gdtSdkAd == 1);
        } else {
            imgAdFinish();
        }
    }

    public PlayerController getmPlayerController() {
        return mPlayerController;
    }

    /**
     * Also registers this view as the controller's listener; must run before any playback call.
     */
    public void setmPlayerController(PlayerController mPlayerController) {
        this.mPlayerController = mPlayerController;
        mPlayerController.setmPlayerListener(this);
    }


    /**
     * 获取弹幕
     */
    private void startInitDanmuXml() {

        String url = "https://data.danmu.example/api_moblie_idol_television.php?action=get_television_danmu_list";

        RetrofitUtil.getRetrofit()
                .create(ApiService.class)
                .getDanmuXml(url, currentVideo.get_id(), 1)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        Logger.LOG(TAG, "初始化弹幕xmlonCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.LOG(TAG, "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody response) {

                        Logger.LOG(TAG, "onNext:" + response);

                        InputStream bis = null;
                        try {
                            String responseStr = response.string();
                            if (!TextUtils.isEmpty(responseStr)) {
                                bis = new ByteArrayInputStream(responseStr.getBytes("UTF-8"));
                            }
                        } catch (Exception e) {
                            Logger.LOG(TAG, "弹幕xml解析异常：" + e.toString());
                        }
                        initDanmu(bis);
                    }
                });
    }

    /**
     * 初始化弹幕
     */
    public void initDanmu(InputStream is) {
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 10); // 滚动弹幕最大显示10行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        danmuContext = DanmakuContext.create();
        danmuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3)
                .setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);

        if (mDanmakuView != null) {
            mDanmakuView.release();
            Logger.LOG(TAG, ">>>>>>++++++mDanmakuView createParser pre ==" + System.currentTimeMillis());
            mParser = createParser(is);
            Logger.LOG(TAG, ">>>>>>++++++mDanmakuView createParser after ==" + System.currentTimeMillis());
            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void prepared() {
                    mDanmakuView.start();
                    Logger.LOG(TAG, "弹幕view prepared");
                }

                @Override
                public void updateTimer(DanmakuTimer timer) {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                    Logger.LOG(TAG, "danmakuShown:" + danmaku.text);
                }

                @Override
                public void drawingFinished() {
                    Logger.LOG(TAG, "drawingFinished");
                }
            });
            mDanmakuView.prepare(mParser, danmuContext);
            // 不显示fps
            mDanmakuView.showFPS(false);
            mDanmakuView.enableDanmakuDrawingCache(true);
        }
    }

    /**
     * With no stream it returns a parser of empty Danmakus so prepare still succeeds. Otherwise
     * the stream goes through the DanmakuLoaderFactory.TAG_BILI loader into a BiliDanmukuParser; a
     * load error is only printed and the parser is built from whatever the loader holds.
     */
    private BaseDanmakuParser createParser(InputStream stream) {

        if (stream == null) {
            return new BaseDanmakuParser() {

                @Override
                protected Danmakus parse() {
                    return new Danmakus();
                }
            };
        }

        ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_BILI);

        try {
            loader.load(stream);
        } catch (IllegalDataException e) {
            e.printStackTrace();
        }
        BaseDanmakuParser parser = new BiliDanmukuParser();
        parser.load(loader.getDataSource());
        return parser;

    }

    /**
     * 发送弹幕
     */
    @Override
    public void addDanmu(boolean islive, String inputText, int mColor) {
        // danmuContext and mParser are created by initDanmu; without them nothing is sent.
        if (danmuContext == null || mParser == null) {
            return;
        }
        BaseDanmaku danmaku = danmuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || mDanmakuView == null) {
            return;
        }
        danmaku.text = inputText;
        if (mColor != 0) {
            danmaku.textColor = mColor;
        } else {
            danmaku.textColor = getResources().getColor(R.color.white);
        }
        danmaku.padding = 5;
        danmaku.priority = 0;
        danmaku.isLive = islive;   //是否为直播
        danmaku.setTime(mDanmakuView.getCurrentTime() + 1200);
        danmaku.textSize = 20 * (mParser.getDisplayer().getDensity() - 0.6f);
        danmaku.textShadowColor = Color.BLACK; // 重要：如果有图文混排，最好不要设置描边(设textShadowColor=0)，否则会进行两次复杂的绘制导致运行效率降低
        mDanmakuView.addDanmaku(danmaku);
        Logger.LOG(TAG, "弹幕发送....." + mDanmakuView.getVisibility() + inputText);
        startCommitDanmuTask(inputText, (int) getCurrentPosition());
    }

    //弹幕发送统计并提交弹幕
    public void startCommitDanmuTask(String text, int startTime) {

        Intent intent = new Intent();
        intent.setAction("idol_movie_detail_play_danmu_send_calculate");

        Bundle bundleDanmuSend = new Bundle();
        bundleDanmuSend.putParcelable("televisionsublist", currentVideo);
        intent.putExtras(bundleDanmuSend);
        IdolApplication.getContext().sendBroadcast(intent);


        CommitPlayerDanmuRequest request = new CommitPlayerDanmuRequest.Builder(currentVideo.get_id(), text, startTime).create();
        RestHttpUtil.getInstance(context).request(request, new ResponseListener<NormalResponse>() {
            @Override
            public void onComplete(NormalResponse normalResponse) {
                Logger.LOG(TAG, ">>>>>>++++++提交弹幕response：" + normalResponse.toString());
            }

            @Override
            public void onRestException(RestException restException) {
                Logger.LOG(TAG, ">>>>>>++++++提交弹幕异常：" + restException.toString());
            }
        });
    }

    /**
     * 字幕同步
     */
    public void getsrtText(final long mediaTime, final ArrayList<HotMoviesubtitle> hotMoviesubTitleArrayList) {

        Thread myThread = new Thread(new Runnable() {
            @Override
            public void run() {

                if (hotMoviesubTitleArrayList != null && hotMoviesubTitleArrayList.size() > 0) {
                    boolean containHotMoviesubTitle = false;

                    for (int i = 0; i < hotMoviesubTitleArrayList.size(); i++) {
                        HotMoviesubtitle hotMoviesubTitle = hotMoviesubTitleArrayList.get(i);
                        if (mediaTime > hotMoviesubTitle.getBegin_time_lon() && mediaTime < hotMoviesubTitle.getEnd_time_lon()) {
                            Message msg = Message.obtain();
                            msg.what = MSG_SET_SRT;
                            Bundle bundle = new Bundle();
                            bundle.putString("hotMoviesubtitle", hotMoviesubTitle.getText());
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                            containHotMoviesubTitle = true;
                            break;

                        }
                    }


                    if (!containHotMoviesubTitle) {
                        handler.sendEmptyMessageDelayed(MSG_GET_SRT, MSG_GET_SRT_DELAY);

                        needHideMoviesubtitle = true;
                        handler.sendEmptyMessageDelayed(MSG_HIDE_SRT, MSG_HIDE_SRT_DELAY);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++containHotMoviesubTitle>>>>>>");
                    }


                } else {
                    Logger.LOG(TAG, ">>>>>>++++++hotMoviesubTitleArrayList ==null>>>>>>");
                }
            }
        });
        myThread.start();
    }

    /**
     * Starts a new thread per call to load the subtitle list.
     */
    public void startInitHotMoviesubtitleDataTask(String subTitle_url) {
        Logger.LOG(TAG, ">>>>++++++startInitHotMoviesubtitleDataTask>>>>>>>>>>>>>");
        new InitHotMoviesubtitleDataTask(subTitle_url).start();
    }

    /**
     * 初始化字幕
     */
    class InitHotMoviesubtitleDataTask extends Thread {

        private String subtitle_url;

        public String getSubtitle_url() {
            return subtitle_url;
        }

        public void setSubtitle_url(String subtitle_url) {
            this.subtitle_url = subtitle_url;
        }

        public InitHotMoviesubtitleDataTask(String subtitle_url) {
            this.subtitle_url = subtitle_url;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>imei ==" + imei);
            Logger.LOG(TAG, ">>>>>mac ==" + mac);
            Logger.LOG(TAG, ">>>>>subtitle_url ==" + subtitle_url);
            // The subtitle URL is not passed to the request builder; it is written with
            // setStaticHttpUrlInsp just before the request is built from channel id, device id and
            // MAC.
            HttpUrlParamSharedPreference.getInstance().setStaticHttpUrlInsp(context, subtitle_url);
            GetHotMoviesubtitleListRequest request = new GetHotMoviesubtitleListRequest.Builder(channelId, imei, mac).create();
            RestHttpUtil.getInstance(context).request(request, new ResponseListener<GetHotMoviesubtitleListResponse>() {
                @Override
                public void onComplete(GetHotMoviesubtitleListResponse response) {
                    Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesubtitleListResponse Finish>>>>");
                    if (response != null && response.list != null && response.list.length > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++response.list != null>>>>");

                        HotMoviesubtitle[] arrays = response.list;
                        ArrayList<HotMoviesubtitle> array = new ArrayList<HotMoviesubtitle>();
                        for (int i = 0; i < arrays.length; i++) {
                            HotMoviesubtitle item = arrays[i];
                            // Only non-empty times that are not "null" are parsed into longs;
                            // other cues keep their default numeric times but stay in the list.
                            if (item != null && item.getBegin_time() != null
                                    && !item.getBegin_time().equalsIgnoreCase("")
                                    && !item.getBegin_time().equalsIgnoreCase("null")) {
                                item.setBegin_time_lon(Long.parseLong(item.getBegin_time()));
                            }
                            if (item != null && item.getEnd_time() != null
                                    && !item.getEnd_time().equalsIgnoreCase("")
                                    && !item.getEnd_time().equalsIgnoreCase("null")) {
                                item.setEnd_time_lon(Long.parseLong(item.getEnd_time()));
                            }
                            array.add(item);
                        }

                        // An empty or missing list sends nothing, so subtitle polling never starts
                        // for that episode.
                        Message msg = Message.obtain();
                        msg.what = GET_ZIMU_DONE;
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("zimu", array);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }

                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, e.toString());
                }
            });

        }
    }

    /**
     * 重置播放器
     */
    private void resetIjkPlayer(String mVideoPath, String header) {
        try {
            if (mIjkPlayer == null) {
                initIjkPlayer();
                Logs.i("mIjkPlayer == null，重新new");
            }
            mIjkPlayer.reset();
            mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "safe", 0);
            //断流自动重连
            mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1);
            //超时时间
            mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "timeout", 30000000);
            //跳帧
            mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_frame", 1L);
            //rtsp 默认用udp 很容易丢包，使用tcp更稳定
            mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_transport", "tcp");
            //丢帧
            mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "framedrop", 5);

            mIjkPlayer.setDisplay(mSurfaceHolder);
            if (TextUtils.isEmpty(header)) {
                mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user_agent", "ijkplayer");
                mIjkPlayer.setDataSource(mVideoPath);
            } else {
                // The header is sent with CRLF line ends: "Referer: x\nCookie: y" becomes
                // "Referer: x\r\nCookie: y". Without a header, the user agent option is set
                // instead.
                header = header.replace("\n", "\r\n");
                mIjkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "headers", header);
                mIjkPlayer.setDataSource(mVideoPath);
                Logs.i("设置给播放器的header：" + header);
            }
            mIjkPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            Logs.e("播放异常：" + e.toString());
        }
    }

    /**
     * 获取vip剩余时间
     */
    private void startGetVipRemainTimeTask() {

        if (!IdolUtil.checkNet(context)) {
            return;
        }

        VipEpireTimeRequest vipEpireTimeRequest = new VipEpireTimeRequest.Builder(UserParamSharedPreference.getInstance().getUserId(context)).create();
        RestHttpUtil.getInstance(context).request(vipEpireTimeRequest, new ResponseListener<VipEpireTime>() {
            @Override
            public void onComplete(VipEpireTime response) {
                if (response != null) {
                    Logger.LOG(TAG, "获取vip剩余时间：" + response.toString());
                    Message msgVip = handler.obtainMessage(GET_VIP_TIME_DONE);
                    msgVip.obj = response;
                    handler.sendMessage(msgVip);
                } else {
                    Logger.LOG(TAG, "获取vip剩余时间 response == null：");
                }
            }

            @Override
            public void onRestException(RestException restException) {
                Logger.LOG(TAG, "获取vip剩余时间异常：" + restException.toString());
            }
        });

    }

    /**
     * 刷新播放源
     */
    private void startGetRefreshUrl(String refreshUrl) {

        float consumeTime = 0;
        if (System.currentTimeMillis() > parsingStartTime) {
            String result = String.format(Locale.US, "%.2f", (System.currentTimeMillis() - parsingStartTime) * 1.0f / 1000);
            consumeTime = Float.valueOf(result);
            Logger.LOG(TAG, "consumeTime =" + consumeTime);
        }
        IdolUtilstatistical.initIdolParsingError(from, hotMoviesDetailResponse, currentVideo, idolsubscribeDetail,
                idolsocialstarInfoListItem, idolsocialDetailid, platform, mPlayUrl, definitionSelectedplay, videoId, consumeTime);

        onplaystarted = false;

        Observable observable = RetrofitUtil.getRetrofit()
                .create(ApiService.class)
                .getRefreshPlayUrl(refreshUrl);
        IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<PlayUrlData>() {
            @Override
            public void onCompleted() {
                Logs.i("刷新播放源 onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("刷新播放源 onError ==" + e.toString());

                if (spareUrls != null) {
                    spareUrls.clear();
                }

                onVideoError(true, 0, mPlayUrl);
            }

            @Override
            public void onNext(PlayUrlData playUrlData) {
                Logs.i("刷新播放源 onNext()" + playUrlData.toString());
                h5Url = playUrlData.getData().getUrl();
                mPlayUrl = playUrlData.getData();
                parsingStartTime = System.currentTimeMillis();
                //埋点
                if (!TextUtils.isEmpty(mPlayUrl.getPs())) {
                    IdolUtilstatistical.initIdolParsingStart(from, hotMoviesDetailResponse, currentVideo, idolsubscribeDetail,
                            idolsocialstarInfoListItem, idolsocialDetailid, platform, mPlayUrl, definitionSelectedplay, videoId);
                }

                // A next URL replaces the current source directly, with its header and platform,
                // as a fresh start for stall timing; without nextInfo the spare index moves on.
                if (!TextUtils.isEmpty(playUrlData.getData().getNext())) {
                    loading(true, R.string.video_loading);
                    mVideoPath = playUrlData.getData().getNext();
                    mVideoHeader = playUrlData.getData().getHeader();
                    platform = playUrlData.getData().getPs();
                    Logger.LOG(TAG, "自动切换源mVideoPath：" + mVideoPath);
                    Logger.LOG(TAG, "自动切换源mVideoHeader：" + mVideoHeader);
                    Logger.LOG(TAG, "自动切换源platform：" + platform);
                    if (countTimer != null) {
                        countTimer.cancel();
                        countTimer.start();//开始测试超时时间
                    }

                    isInitPlay = true;
                    block_play_type = 3;

                    resetIjkPlayer(mVideoPath, mVideoHeader);
                    nextRequstUrl = playUrlData.getData().getNextInfo();
                    Logger.LOG(TAG, "下一次更换源的请求地址：nextRequstUrl：" + nextRequstUrl);
                    if (TextUtils.isEmpty(nextRequstUrl)) {
                        spareUrlIndex++;
                    }
                } else {
                    // Without a playable URL the index advances and the next spare or nextInfo is
                    // refreshed. Since each such response advances the index, the chain ends after
                    // at most spareUrls.size() requests with the error view.
                    if (spareUrls != null && spareUrls.size() > 0) {
                        spareUrlIndex++;
                    }
                    if (spareUrlIndex < spareUrls.size()) {
                        Logger.LOG(TAG, ">>>>>>++++++spareUrls.size >0++++++");
                        if (!IdolUtil.isEmpty(nextRequstUrl)) {
                            Logger.LOG(TAG, ">>>>>>++++++nextRequstUrl==" + nextRequstUrl);
                            startGetRefreshUrl(nextRequstUrl);
                        } else {
                            if (!IdolUtil.isEmpty(spareUrls.get(spareUrlIndex))) {
                                startGetRefreshUrl(spareUrls.get(spareUrlIndex));
                            }

                        }
                    } else {
                        onVideoError(true, 0, mPlayUrl);
                    }
                }
            }
        });
    }

    /**
     * Splits a header block into name/value pairs per "\n" line: "Host:a.example" splits at the
     * colon into Host and a.example. A line with no colon yields its whole text as name and a null
     * value. Any exception returns null.
     */
    private Map<String, String> getHeaderParams(String header) {

        if (TextUtils.isEmpty(header)) {
            return null;
        }

        Map<String, String> parmaMap = new HashMap<String, String>();
        try {
            String[] parms = header.split("\n");
            for (int i = 0; i < parms.length; i++) {

                String[] subParst = parms[i].split(":", parms[i].indexOf(":"));
                String paramValue = null;
                for (int j = 0; j < subParst.length; j++) {
                    if (j == 1) {
                        paramValue = subParst[j];
                    } else {
                        if (j > 1) {
                            paramValue = paramValue + subParst[j];
                        }
                    }
                }
                parmaMap.put(subParst[0], paramValue);
            }
            Iterator iter = parmaMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = (String) entry.getKey();
                String val = (String) entry.getValue();
                Logs.i("分割参数结果：" + key + "对应value:" + val);
            }
            return parmaMap;
        } catch (Exception e) {
            Logs.e("分割参数异常：" + e.toString());
            return null;
        }

    }


    //播放器卡顿统计
    private void reportVideoDetailBlock(int blockPlayType, int blockTime, int playPos) {
        IdolUtilstatistical.sensorVideoDetailBlock(from, hotMoviesDetailResponse, currentVideo, idolsubscribeDetail, idolsocialstarInfoListItem,
                idolsocialDetailid, videoId, definitionSelectedplay, mPlayUrl, blockPlayType, blockTime, playPos);

    }


    /**
     * 对外方法
     */

    public boolean isLocal() {
        return isLocal;
    }

    /**
     * Set by the caller; prepared hides DLNA when it is true. The downloaded-copy lookup in
     * initPlayerRecord does not change it.
     */
    public void setLocal(boolean local) {
        isLocal = local;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public GetHotMoviesDetailResponse getHotMoviesDetailResponse() {
        return hotMoviesDetailResponse;
    }

    public void setHotMoviesDetailResponse(GetHotMoviesDetailResponse hotMoviesDetailResponse) {
        this.hotMoviesDetailResponse = hotMoviesDetailResponse;
    }

    public String getIdolsocialDetailid() {
        return idolsocialDetailid;
    }

    public void setIdolsocialDetailid(String idolsocialDetailid) {
        this.idolsocialDetailid = idolsocialDetailid;
    }

    public StarInfoListItem getIdolsocialstarInfoListItem() {
        return idolsocialstarInfoListItem;
    }

    public void setIdolsocialstarInfoListItem(StarInfoListItem idolsocialstarInfoListItem) {
        this.idolsocialstarInfoListItem = idolsocialstarInfoListItem;
    }

    public IdolsubscribeDetail getIdolsubscribeDetail() {
        return idolsubscribeDetail;
    }

    public void setIdolsubscribeDetail(IdolsubscribeDetail idolsubscribeDetail) {
        this.idolsubscribeDetail = idolsubscribeDetail;
    }

    public int getPlay_type() {
        return play_type;
    }

    public void setPlay_type(int play_type) {
        this.play_type = play_type;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideostartTime() {
        return videostartTime;
    }

    public void setVideostartTime(String videostartTime) {
        this.videostartTime = videostartTime;
    }

    /**
     * Exposed so the caller can seed the start of the resolve-to-first-frame timing.
     */
    public long getParsingStartTime() {
        return parsingStartTime;
    }

    public void setParsingStartTime(long parsingStartTime) {
        this.parsingStartTime = parsingStartTime;
    }

    /**
     * Epoch ms when the current source's resolution started; set by each resolve or refresh result
     * and by errorRetry, and used for all consume times.
     */
    private long parsingStartTime;//解析开始时间


    private void initPldPlayer() {
    }

    @Override
    public void onClick(View v) {

    }
}
