package com.ixrivex.android.live;

import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.ads.presenter.InsertTwoPresenter;
import com.ixrivex.android.ads.presenter.Listener.InsertTwoListener;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.Gift;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.manager.BiliDanmukuParser;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.GiftPanelView;
import com.ixrivex.android.util.view.GiftShowLayout;
import java.io.InputStream;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Map;
import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoDetailActivity extends BaseActivity implements View.OnClickListener, InsertTwoListener {

    private static final String TAG = VideoDetailActivity.class.getSimpleName();

    private Context context;
    //视频信息是否获取完成
    private boolean videoInfoDone;
    //竖版的播放器控制栏
    private RelativeLayout mControllerRelayout;
    //横版的播放器控制栏
    private RelativeLayout mControllerFullRelayout;
    //顶部标题栏
    private RelativeLayout mTitleBarRelayout;
    //底部状态栏开始/暂停键
    private ImageButton mPauseBtn;
    //底部状态栏全屏模式开始/暂停键
    private ImageButton mPauseFullBtn;
    //显示视频播放暂停
    private ImageView mPauseIv;

    private IjkMediaPlayer mIjkPlayer;
    //当前是否是全屏
    private boolean isFullScreen;

    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;
    //非wifi提醒显示标识
    private boolean nonWifiVisible;
    /**
     * True while the title bar and a controller bar are shown. show() and hide() only change
     * visibility when this flag changes.
     */
    private boolean mShowing;
    private boolean autoPause;
    private ImageManager imageManager;

    private boolean webvideo;
    private FrameLayout adContainer;
    /**
     * Set when an ad is hidden for full screen and cleared once it is shown again in portrait.
     */
    private boolean needShowAd;
    private InsertTwoPresenter insertTwoPresenter;
    private StarPlanVideoDetailResponse response;
    /**
     * When true, the play/pause paths leave mIjkPlayer alone and only update danmaku and UI state.
     */
    private boolean txVideo=false;

    private DanmakuView mDanmakuView;
    /**
     * Danmaku starts on, and this flag also controls whether the portrait gift animation is shown.
     */
    private boolean danmuSwitch = true;
    private GiftPanelView mGiftPanelView;
    private GiftShowLayout mGiftShowView;
    private ImageView mIvGiftFull;
    public void startInitsensorsDatavideocomment(){
        Logger.LOG(TAG, ">>>>>>++++++startInitsensorsDatavideocomment>>>>>>");
        try {
            Map<String, String> properties = new HashMap<>();
            // Each field falls back to "" when it is null, empty or the literal "null" (any case).
            // star_id becomes "0" unless the sid is positive. The same rules are repeated in every
            // startInitsensorsData* method so all events carry the same keys.
            if(response!=null&&response.get_id()!=null&&!response.get_id().equalsIgnoreCase("")&&!response.get_id().equalsIgnoreCase("null"))
                properties.put("video_id",response.get_id());
            else
                properties.put("video_id","");
            if(response!=null&&response.getText()!=null&&!response.getText().equalsIgnoreCase("")&&!response.getText().equalsIgnoreCase("null"))
                properties.put("video_title",response.getText());
            else
                properties.put("video_title","");
            if(response!=null&&response.getStarinfo()!=null&&response.getStarinfo().getName()!=null&&!response.getStarinfo().getName().equalsIgnoreCase("")&&!response.getStarinfo().getName().equalsIgnoreCase("null"))
                properties.put("star_name",response.getStarinfo().getName());
            else
                properties.put("star_name","");
            if(response!=null&&response.getStarinfo()!=null&&response.getStarinfo().getSid()>0)
                properties.put("star_id",""+response.getStarinfo().getSid());
            else
                properties.put("star_id","0");
            // Any exception while building or sending the event is caught and printed, so a
            // reporting failure never reaches the caller.
            ReportApi.mtaRequst(properties, "VideoDetailActivity_comment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startInitsensorsDatavideocommentdel(){
        Logger.LOG(TAG, ">>>>>>++++++startInitsensorsDatavideocommentdel>>>>>>");
        try {
            Map<String, String> properties = new HashMap<>();
            if(response!=null&&response.get_id()!=null&&!response.get_id().equalsIgnoreCase("")&&!response.get_id().equalsIgnoreCase("null"))
                properties.put("video_id",response.get_id());
            else
                properties.put("video_id","");
            if(response!=null&&response.getText()!=null&&!response.getText().equalsIgnoreCase("")&&!response.getText().equalsIgnoreCase("null"))
                properties.put("video_title",response.getText());
            else
                properties.put("video_title","");
            if(response!=null&&response.getStarinfo()!=null&&response.getStarinfo().getName()!=null&&!response.getStarinfo().getName().equalsIgnoreCase("")&&!response.getStarinfo().getName().equalsIgnoreCase("null"))
                properties.put("star_name",response.getStarinfo().getName());
            else
                properties.put("star_name","");
            if(response!=null&&response.getStarinfo()!=null&&response.getStarinfo().getSid()>0)
                properties.put("star_id",""+response.getStarinfo().getSid());
            else
                properties.put("star_id","0");
            ReportApi.mtaRequst(properties, "VideoDetailActivity_comment_del");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startInitsensorsDatavideocommentlike( int addOrSubtract){
        Logger.LOG(TAG, ">>>>>>++++++startInitsensorsDatavideocommentlike>>>>>>");
        try {
            Map<String, String> properties = new HashMap<>();
            if(response!=null&&response.get_id()!=null&&!response.get_id().equalsIgnoreCase("")&&!response.get_id().equalsIgnoreCase("null"))
                properties.put("video_id",response.get_id());
            else
                properties.put("video_id","");
            if(response!=null&&response.getText()!=null&&!response.getText().equalsIgnoreCase("")&&!response.getText().equalsIgnoreCase("null"))
                properties.put("video_title",response.getText());
            else
                properties.put("video_title","");
            if(response!=null&&response.getStarinfo()!=null&&response.getStarinfo().getName()!=null&&!response.getStarinfo().getName().equalsIgnoreCase("")&&!response.getStarinfo().getName().equalsIgnoreCase("null"))
                properties.put("star_name",response.getStarinfo().getName());
            else
                properties.put("star_name","");
            if(response!=null&&response.getStarinfo()!=null&&response.getStarinfo().getSid()>0)
                properties.put("star_id",""+response.getStarinfo().getSid());
            else
                properties.put("star_id","0");
            // The value of addOrSubtract is sent as given in "like", so the caller decides its
            // sign.
            properties.put("like",""+addOrSubtract);
            ReportApi.mtaRequst(properties, "VideoDetailActivity_comment_like");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startInitsensorsDatavideoplay(){
        Logger.LOG(TAG, ">>>>>>++++++startInitsensorsDatavideoplay>>>>>>");
        try {
            Map<String, String> properties = new HashMap<>();
            if(response!=null&&response.get_id()!=null&&!response.get_id().equalsIgnoreCase("")&&!response.get_id().equalsIgnoreCase("null"))
                properties.put("video_id",response.get_id());
            else
                properties.put("video_id","");
            if(response!=null&&response.getText()!=null&&!response.getText().equalsIgnoreCase("")&&!response.getText().equalsIgnoreCase("null"))
                properties.put("video_title",response.getText());
            else
                properties.put("video_title","");
            if(response!=null&&response.getStarinfo()!=null&&response.getStarinfo().getName()!=null&&!response.getStarinfo().getName().equalsIgnoreCase("")&&!response.getStarinfo().getName().equalsIgnoreCase("null"))
                properties.put("star_name",response.getStarinfo().getName());
            else
                properties.put("star_name","");
            if(response!=null&&response.getStarinfo()!=null&&response.getStarinfo().getSid()>0)
                properties.put("star_id",""+response.getStarinfo().getSid());
            else
                properties.put("star_id","0");
            ReportApi.mtaRequst(properties, "VideoDetailActivity_play");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startInitsensorsDatavideopause(){
        Logger.LOG(TAG, ">>>>>>++++++startInitsensorsDatavideopause>>>>>>");
        try {
            Map<String, String> properties = new HashMap<>();
            if(response!=null&&response.get_id()!=null&&!response.get_id().equalsIgnoreCase("")&&!response.get_id().equalsIgnoreCase("null"))
                properties.put("video_id",response.get_id());
            else
                properties.put("video_id","");
            if(response!=null&&response.getText()!=null&&!response.getText().equalsIgnoreCase("")&&!response.getText().equalsIgnoreCase("null"))
                properties.put("video_title",response.getText());
            else
                properties.put("video_title","");
            if(response!=null&&response.getStarinfo()!=null&&response.getStarinfo().getName()!=null&&!response.getStarinfo().getName().equalsIgnoreCase("")&&!response.getStarinfo().getName().equalsIgnoreCase("null"))
                properties.put("star_name",response.getStarinfo().getName());
            else
                properties.put("star_name","");
            if(response!=null&&response.getStarinfo()!=null&&response.getStarinfo().getSid()>0)
                properties.put("star_id",""+response.getStarinfo().getSid());
            else
                properties.put("star_id","0");
            ReportApi.mtaRequst(properties, "VideoDetailActivity_pause");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void startInitsensorsDataDanmusend(){
        Logger.LOG(TAG, ">>>>>>++++++startInitsensorsDataDanmusend >>>>>>");
        try {
            Map<String, String> properties = new HashMap<>();
            if (response != null && response.get_id() != null && !response.get_id().equalsIgnoreCase("") && !response.get_id().equalsIgnoreCase("null"))
                properties.put("video_id", response.get_id());
            else
                properties.put("video_id", "");
            if (response != null && response.getText() != null && !response.getText().equalsIgnoreCase("") && !response.getText().equalsIgnoreCase("null"))
                properties.put("video_title", response.getText());
            else
                properties.put("video_title", "");
            if (response != null && response.getStarinfo() != null && response.getStarinfo().getName() != null && !response.getStarinfo().getName().equalsIgnoreCase("") && !response.getStarinfo().getName().equalsIgnoreCase("null"))
                properties.put("star_name", response.getStarinfo().getName());
            else
                properties.put("star_name", "");
            if (response != null && response.getStarinfo() != null && response.getStarinfo().getSid() > 0)
                properties.put("star_id", "" + response.getStarinfo().getSid());
            else
                properties.put("star_id", "0");
            ReportApi.mtaRequst(properties, "VideoDetailActivity_danmu_send");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startInitsensorsDataGiftsend(Gift gift){
        Logger.LOG(TAG, ">>>>>>++++++startInitsensorsDataGiftsend >>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++startInitsensorsDataGiftsend gitf==" + gift);
        try {
            Map<String, String> properties = new HashMap<>();
            if (response != null && response.get_id() != null && !response.get_id().equalsIgnoreCase("") && !response.get_id().equalsIgnoreCase("null"))
                properties.put("video_id", response.get_id());
            else
                properties.put("video_id", "");
            if (response != null && response.getText() != null && !response.getText().equalsIgnoreCase("") && !response.getText().equalsIgnoreCase("null"))
                properties.put("video_title", response.getText());
            else
                properties.put("video_title", "");
            if (response != null && response.getStarinfo() != null && response.getStarinfo().getName() != null && !response.getStarinfo().getName().equalsIgnoreCase("") && !response.getStarinfo().getName().equalsIgnoreCase("null"))
                properties.put("star_name", response.getStarinfo().getName());
            else
                properties.put("star_name", "");
            if (response != null && response.getStarinfo() != null && response.getStarinfo().getSid() > 0)
                properties.put("star_id", "" + response.getStarinfo().getSid());
            else
                properties.put("star_id", "0");
            // A null gift throws here. The catch below swallows it, and no gift event is sent.
            properties.put("gift_name", gift.getTitle() + "");
            properties.put("gift_id", gift.get_id() + "");
            properties.put("gift_price", gift.getValue() + "");
            ReportApi.mtaRequst(properties, "VideoDetailActivity_gift_send");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats a millisecond position as a clock string. Hours appear only when nonzero and are not
     * padded or wrapped: 3725000 -> "1:02:05", 65000 -> "01:05", 90000000 -> "25:00:00".
     */
    public String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // The builder is cleared before every format call, so each result starts from empty rather
        // than following earlier output.
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    private void updatePausePlay() {
        // Both buttons must exist before either icon is changed, so the two icons never show
        // different states.
        if (mPauseBtn == null || mPauseFullBtn == null)
            return;
        //更改播放/暂停键样式
        if (mIjkPlayer.isPlaying()) {
            imageManager.cacheResourceImage(new ImageWrapper(mPauseFullBtn), R.drawable.liveplayer_mediacontroller_pause);
            imageManager.cacheResourceImage((new ImageWrapper(mPauseBtn)), R.drawable.liveplayer_mediacontroller_pause);
        } else {
            imageManager.cacheResourceImage(new ImageWrapper(mPauseFullBtn), R.drawable.liveplayer_mediacontroller_play);
            imageManager.cacheResourceImage((new ImageWrapper(mPauseBtn)), R.drawable.liveplayer_mediacontroller_play);
        }
    }

    public void show(int timeout) {
        Logger.LOG(TAG, "显示播放控制栏：" + mShowing);
        Logger.LOG(TAG, "显示播放控制栏videoInfoDone：" + videoInfoDone);
        if (!mShowing) {
            setProgress();
            if (isFullScreen) {
                mControllerFullRelayout.setVisibility(View.VISIBLE);
                // The full-screen gift button is always hidden whenever the full-screen controller
                // appears.
                mIvGiftFull.setVisibility(View.GONE);
            } else {
                //wifi或视频信息已获取完成再显示底栏
                if (!videoInfoDone || nonWifiVisible||webvideo) {
                    Logger.LOG(TAG, "显示播放控制栏3");
                } else {
                    Logger.LOG(TAG, "显示播放控制栏1");
                    mControllerRelayout.setVisibility(View.VISIBLE);
                }
            }
            mTitleBarRelayout.setVisibility(View.VISIBLE);
            mShowing = true;
        }
        updatePausePlay();

        // cause the progress bar to be updated even if mShowing
        // was already true.
        handler.sendEmptyMessage(1);

        Message msg = handler.obtainMessage(2);
        // The hide message is only rescheduled when timeout is nonzero, so show(0) keeps the bar
        // up but leaves any delay set by an earlier call pending. A nonzero timeout removes that
        // older message first, so only the latest delay counts.
        if (timeout != 0) {
            handler.removeMessages(2);
            handler.sendMessageDelayed(msg, timeout);
        }
    }

    private void hide() {
        if (mShowing) {
            try {
                // Message 1 is removed so the progress refresh stops while the controls are
                // hidden.
                handler.removeMessages(1);
                if (isFullScreen) {
                    mControllerFullRelayout.setVisibility(View.INVISIBLE);
                    mIvGiftFull.setVisibility(View.GONE);
                } else {
                    mControllerRelayout.setVisibility(View.INVISIBLE);
                }
                mTitleBarRelayout.setVisibility(View.GONE);
            } catch (IllegalArgumentException ex) {
                Log.w("MediaController", "already removed");
            }
            // mShowing is reset even if hiding a view threw, so the next show() redraws the
            // controls.
            mShowing = false;
        }
    }

    private void pauseOnclic(View v) {
        Logger.LOG(TAG, ">>>>>>+++++++++pauseOnclic>>>>>>");
        if (mIjkPlayer == null)
            return;
        if (mIjkPlayer.isPlaying()) {
            // The pause event is reported before the player is touched, so it is logged even if
            // pausing fails.
            startInitsensorsDatavideopause();
            // For Tencent videos the player is not paused, yet the danmaku, the flags and the
            // pause icon still switch. The branch is chosen from mIjkPlayer.isPlaying() either
            // way.
            if(!txVideo){
                mIjkPlayer.pause();
            }
            mDanmakuView.pause();
            // autoPause records a user-started pause, and resuming clears it.
            autoPause = true;
            mPauseIv.setVisibility(View.VISIBLE);

            if (IdolUtil.checkNet(context)) {
                //暂停时 起插屏广告
              if( UserParamSharedPreference.getInstance().getUserIsVip(context)!=1) {
                  // An interstitial ad is requested only when the network is up, the user is not
                  // VIP (flag != 1), and the call came from a real click. Callers passing null
                  // pause without an ad.
                  if (v != null) {
                     requestInsertAd();

                  }
              }
                // The short-video stop count is sent only when the network check passes.
                PublicMethod.commonCount("stop_video","video_type","short");
            }
        } else {
            if(!txVideo){
                mIjkPlayer.start();
            }
            mDanmakuView.resume();
            autoPause = false;
            mPauseIv.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            // Resuming closes any interstitial that the pause opened, so no ad stays over playing
            // video.
            insertTwoPresenter.onDestroy();
        }
        updatePausePlay();

        // Show the media controller
        show(3000);
    }

    private BaseDanmakuParser createParser(InputStream stream) {
        // With no stream, this returns a parser that yields an empty Danmakus, so the view starts
        // with no comments.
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
            // A malformed stream is only logged. The parser below still reads whatever data source
            // the loader holds.
            loader.load(stream);
        } catch (IllegalDataException e) {
            e.printStackTrace();
        }

        BaseDanmakuParser parser = new BiliDanmukuParser();
        parser.load(loader.getDataSource());
        return parser;
    }

    private void changeView(boolean isFullScreen) {
        // The video size is recalculated before the controller views are switched.
        videoSizeChange();

        mControllerRelayout.setVisibility(isFullScreen ? View.VISIBLE : View.INVISIBLE);//竖屏显示
        mControllerFullRelayout.setVisibility(!isFullScreen ? View.VISIBLE : View.INVISIBLE);//横屏显示
        if (isFullScreen) {
            // Danmaku and the gift animation are hidden in full screen. In portrait they come back
            // only while danmuSwitch is on, and otherwise keep their current visibility.
            mDanmakuView.setVisibility(View.GONE);//关闭全屏弹幕
        } else {
            if (danmuSwitch){
                mDanmakuView.setVisibility(View.VISIBLE);//打开竖屏弹幕
            }
        }
        mIvGiftFull.setVisibility(View.GONE);//关闭全屏礼物按钮
        // The gift panel and full-screen gift button are closed on every orientation change, so
        // neither carries over into the other layout.
        mGiftPanelView.setVisibility(View.GONE);//关闭礼物面板
        if (isFullScreen) {
            mGiftShowView.setVisibility(View.GONE);//关闭竖屏礼物动画；
        } else {
            if (danmuSwitch){
                mGiftShowView.setVisibility(View.VISIBLE);//打开竖屏礼物动画；
            }
        }

        //横竖屏幕切换时控制广告关闭或显示
        if (isFullScreen) { //如果切换全屏，关闭广告
            // needShowAd remembers that an ad was visible before entering full screen, so it can
            // come back when leaving.
            if (adContainer.getVisibility() == View.VISIBLE) {//如果显示
                needShowAd = true; //标识横屏需要显示广告
                adContainer.setVisibility(View.GONE);
            }
        } else { //退出全屏切换竖屏
            if (needShowAd) { //如果需要显示广告
                // On returning to portrait the ad is restored only if the video is paused or is a
                // Tencent video. Otherwise needShowAd stays set, and a later portrait switch while
                // paused shows it.
                if (!txVideo && mIjkPlayer.isPlaying()) { //视频是否在播放时不显示广告
                    Logger.LOG(TAG, "视频在播，不显示广告");
                } else { //最终判断是否显示广告
                    Logger.LOG(TAG, "视频暂停，显示广告");
                    adContainer.setVisibility(View.VISIBLE);
                    needShowAd = false;
                }
            }
        }
        mTitleBarRelayout.setVisibility(View.VISIBLE);
        //全屏竖屏切换保留控件显示时间
        show(3000);
    }
}
