/*
 * Shows a vertical, page-snapping feed of short videos for one star, loads it page by page from a
 * remote list endpoint, and plays the item that is most visible once scrolling settles.
 * initRecyclerView wires the adapter and the scroll listener; on idle, scrollVisible picks the
 * best visible row into itemPosition, and autoPlayVideo then start resolve that row's play URL and
 * hand it to startVideoView. The fields itemPosition and playerPosition are shared by the scroll,
 * click, dialog and completion paths, and PlayerManager holds the single active player that they
 * release or mute. Playback state changes feed fire-and-forget statistics requests and analytics
 * reports.
 */
package com.ixrivex.android.activity.main.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.rubensousa.gravitysnaphelper.GravityPagerSnapHelper;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.player.PlayerStateListener;
import com.ixrivex.android.activity.main.player.playernew.FeedPlayerController;
import com.ixrivex.android.activity.main.player.playernew.IdolVideoView;
import com.ixrivex.android.activity.main.player.playernew.PlayerManager;
import com.ixrivex.android.activity.main.player.playernew.PlayerUtil;
import com.ixrivex.android.apis.bean.NVideo;
import com.ixrivex.android.apis.bean.PlayUrlData;
import com.ixrivex.android.apis.bean.VideoSize;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.HttpData;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.NApiService;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.ACache;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.LoadMoreBlack;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

/**
 * 视频流页面
 */

public class VideoFeedActivity extends BaseActivityNew implements View.OnClickListener{

    /**
     * Views below are used from initedViews onward, so they must already be bound to the layout by
     * the base activity before it runs.
     */
    RecyclerView mRecyclerView;
    RelativeLayout mRlBar;
    ImageView mIvClose;
    TextView mTvNodata;
    ImageView mIvMetu;
    /**
     * One-based page number sent to the feed request; the load-more callback increments it before
     * each further request.
     */
    private int page = 1;
    private Context mContext;
    /**
     * Star id read from the launching intent, with 0 when absent; it is sent with the feed,
     * completion and analytics calls.
     */
    private int sid;
    private String starName;
    private BaseQuickAdapter<NVideo, BaseViewHolder> mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Mute flag applied whenever a player starts; it only flips when the mute button is pressed
     * while a current player exists.
     */
    private boolean isMute = false;
    private int currentVolume;
    private int lastItemPosition = 0;
    /**
     * firstItemPosition and visibleItemCount are captured on every onScrolled call and read by
     * scrollVisible when the scroll goes idle.
     */
    private int firstItemPosition = 0;
    private int visibleItemCount = 0;
    /**
     * Index within the visible children of the best-seen row; it is not reset between
     * scrollVisible calls, so when no child is more than 0% visible the previous index is reused.
     */
    private int position = 0;
    /**
     * itemPosition is the adapter position that start plays next; playerPosition is the position
     * the active player was last associated with, and a mismatch between them makes scrollVisible
     * release the player.
     */
    private int itemPosition = 0;
    private int playerPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_feed;
    }

    @Override
    protected boolean needFullScreen() {
        return true;
    }

    @Override
    public void initedViews() {
        // Reads the launch extras, sets up the list and clicks, and only requests the first page
        // when the network check passes, otherwise it toasts an error.
        sid = getIntent().getIntExtra("sid", 0);
        starName = getIntent().getStringExtra("starName");
        mContext = this;

        initRecyclerView();
        initClick();
        // The icon reflects isMute, which starts false, so a new screen always opens unmuted.
        mIvMetu.setImageResource(isMute ? R.drawable.ic_video_mute:R.drawable.ic_video_non_mute);

        if (IdolUtil.checkNet(mContext)) {
            startGetStarVideoSteam();
        } else {
            UIHelper.ToastCustomMessage(mContext, mContext.getResources().getString(R.string.idol_init_network_error_msg));
        }
    }

    private void initClick() {
        mIvClose.setOnClickListener(this);
        mIvMetu.setOnClickListener(this);
        mRlBar.setOnClickListener(this);
    }


    private void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Snapping to TOP makes each fling settle with one row aligned to the top, which is the
        // idle state the scroll listener waits for.
        GravityPagerSnapHelper snapHelper = new GravityPagerSnapHelper(Gravity.TOP);
        snapHelper.attachToRecyclerView(mRecyclerView);

        mAdapter = new BaseQuickAdapter<NVideo, BaseViewHolder>(R.layout.recycler_item_video_feed_main) {

            @Override
            protected void convert(BaseViewHolder helper, NVideo item) {
                setFeedData(helper, item);
            }
        };

        mAdapter.setLoadMoreView(new LoadMoreBlack());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                           @Override
                                           public void onLoadMoreRequested() {
                                               // Posting defers the request past the current layout
                                               // pass; page is only incremented when the network is
                                               // up, and loadMoreFail otherwise leaves the footer
                                               // in a retryable state without skipping a page.
                                               mRecyclerView.post(new Runnable() {
                                                   @Override
                                                   public void run() {
                                                       if (IdolUtil.checkNet(mContext)) {
                                                           page++;
                                                           startGetStarVideoSteam();
                                                       }else {
                                                           mAdapter.loadMoreFail();
                                                           UIHelper.ToastCustomMessage(mContext, mContext.getResources().getString(R.string.idol_init_network_error_msg));
                                                       }
                                                   }
                                               });
                                           }
                                       },
                mRecyclerView);


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A video is picked and started only once the snap has settled, not during the
                // drag or fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollVisible(recyclerView, firstItemPosition, visibleItemCount);
                    autoPlayVideo(true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Visible range is recorded here rather than recomputed on idle, so scrollVisible
                // works from the last scroll event's values.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    visibleItemCount = linearLayoutManager.getChildCount();
                }
            }
        });

        // When the row holding the active player is recycled, the player is released so it does
        // not stay tied to a view about to be rebound to another item.
        mRecyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                IdolVideoView idolVideoView = ((BaseViewHolder) holder).getView(R.id.videoview);
                if (idolVideoView == PlayerManager.getInstance().getCurrentVideoPlayer()) {
                    PlayerManager.getInstance().releaseVideoPlayer();
                }

            }
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Binds one row: author header, name, title, like count and state, a new FeedPlayerController
     * with the cover, and the play, retry, like and header click handlers, all closing over this
     * row's item and holder.
     */
    private void setFeedData(final BaseViewHolder helper, final NVideo item) {
        Logs.i("填充item数据：" + helper.getLayoutPosition());
        GlideManager.loadCommonImgHead(this, item.getAuthor_head_img(),helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_name,item.getAuthor_name());
        helper.setText(R.id.tv_title,item.getTitle());
        final TextView tvPraise = helper.getView(R.id.tv_praise);
        // Negative or zero like counts are shown as 0.
        tvPraise.setText(item.getLikes() > 0 ? item.getLikes() +"赞" :"0赞");
        tvPraise.setTextColor(item.getIs_like() == 1 ? getResources().getColor(R.color.idol_comment_at_color) : getResources().getColor(R.color.idol_normal_color_textview));
        helper.setImageResource(R.id.iv_praise, item.getIs_like() == 1 ? R.drawable.ic_video_praised_feed_full : R.drawable.ic_video_praise_feed_full);

        IdolVideoView videoView = helper.getView(R.id.videoview);
        final ImageView mIvStar = helper.getView(R.id.center_start);
        final TextView mTvError = helper.getView(R.id.tv_error);
        // Each bind creates a fresh controller whose listener updates this row's play button and
        // error text and sends statistics on selected states.
        final FeedPlayerController controller = new FeedPlayerController(mContext, true, new PlayerStateListener() {

            @Override
            public void onPlayStateChanged(int state) {
                Logs.i("播放状态改变："+state);
                switch (state) {
                    //播放完成
                    case 7:
                        // On completion the play button returns, the completion statistic is sent,
                        // and playCompletion advances the feed.
                        mIvStar.setVisibility(View.VISIBLE);
                        startPlayedCount(item);
                        playCompletion();
                        break;
                    case 5:
                        mIvStar.setVisibility(View.GONE);
                        break;
                    case 6:
                        mIvStar.setVisibility(View.VISIBLE);
                        break;
                    //播放错误
                    case -1:
                        // On error both the error statistic and the analytics error report (state
                        // 2) are sent and the retry text is shown.
                        startPlayErrorCount(item);
                        mtaReport(item,2);
                        mTvError.setVisibility(View.VISIBLE);
                        break;
                    //播放中
                    case 3:
                        mIvStar.setVisibility(View.GONE);
                        Logs.i("播放 STATE_PLAYING：");
                        break;
                    case 4:
                        mIvStar.setVisibility(View.VISIBLE);
                        break;
                    // This state restores the play button and hides any earlier error text.
                    case 0:
                        mIvStar.setVisibility(View.VISIBLE);
                        mTvError.setVisibility(View.GONE);
                        break;
                    case 1:
                        // This state sends the play statistic and the analytics play report (state
                        // 1).
                        mIvStar.setVisibility(View.GONE);
                        startPlayCount(item);
                        mtaReport(item,1);
                        Logs.i("播放上报：");
                        break;
                }
            }
        });

        // Manual play: with no network it only toasts; when the non-Wi-Fi prompt is still required
        // and Wi-Fi is off, the dialog is shown; otherwise this row becomes both itemPosition and
        // playerPosition and starts with the Wi-Fi check bypassed.
        mIvStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IdolUtil.checkNet(mContext)){
                    if (getWifiPlaySwitch() && !NetworkUtil.isWifiActive(mContext)) {
                        wifiStateDialog(helper);
                    } else {
                        // Setting playerPosition equal to itemPosition keeps the next idle
                        // scrollVisible from releasing this player if the same row stays the most
                        // visible.
                        itemPosition = helper.getLayoutPosition();
                        playerPosition = itemPosition;
                        autoPlayVideo(false);
                    }
                }else {
                    UIHelper.ToastCustomMessage(IdolApplication.getContext(),getResources().getString(R.string.no_network));
                }
            }
        });

        mTvError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry hides the error text and calls autoPlayVideo(false), which starts whatever
                // row itemPosition currently names.
                mTvError.setVisibility(View.GONE);
                autoPlayVideo(false);
            }
        });

        controller.setCover(item.getCover_img(), true);
        videoView.setController(controller);

        helper.setOnClickListener(R.id.iv_praise, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A repeated tap reported by isFastDoubleClick(1000) is dropped so one like or
                // unlike is sent per intended tap.
                if(IdolUtil.isFastDoubleClick(1000)) {
                    return;
                }

                //检查登部登录，就跳转到登录页面
                int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(mContext);
                // Users not in login state 1 are sent to the login screen and the like state is
                // left unchanged.
                if (userLoginState != 1) {
                    IdolUtil.jumpTouserLogin(4);
                    return;
                }

                // Toggles the like locally before the request; unliking clamps the count at 0,
                // e.g. a count of 0 stays 0 instead of becoming -1.
                if(item.getIs_like() == 1){
                    item.setIs_like(0);
                    item.setLikes(item.getLikes() -1 < 0 ? 0 :item.getLikes() -1);
                }else {
                    item.setIs_like(1);
                    item.setLikes(item.getLikes() +1);

                    // The floating-heart animation only runs when liking, not when unliking.
                    ImageView mIvPraise1 = helper.getView(R.id.iv_praise_1);
                    ImageView mIvPraise2 = helper.getView(R.id.iv_praise_2);
                    ImageView mIvPraise3 = helper.getView(R.id.iv_praise_3);
                    ImageView mIvPraise4 = helper.getView(R.id.iv_praise_4);
                    ImageView mIvPraise5 = helper.getView(R.id.iv_praise_5);
                    ImageView mIvPraise6 = helper.getView(R.id.iv_praise_6);
                    ImageView mIvPraise7 = helper.getView(R.id.iv_praise_7);
                    ImageView mIvPraise8 = helper.getView(R.id.iv_praise_8);
                    ImageView ivPraise = helper.getView(R.id.iv_praise);
                    RelativeLayout mRlVideo = helper.getView(R.id.rl_video);
                    RelativeLayout mRlPraise = helper.getView(R.id.rl_praise);

                    int top = mRlPraise.getTop();
                    int left = mRlPraise.getLeft();

                    // Offsets place the small hearts at the centre of the like button, measured
                    // from the top of rl_video; e.g. top 100, video height 600, button height 60
                    // and heart height 20 give dyOffset 100 + 600 + 30 - 10 = 720. The horizontal
                    // offset uses the button's height as its width.
                    int dyOffset = top + mRlVideo.getHeight() + ivPraise.getHeight()/2 - mIvPraise1.getHeight()/2;
                    int dxOffset = left + ivPraise.getHeight()/2 -mIvPraise1.getWidth()/2;

                    Logs.i("dyOffset = " + dyOffset);
                    Logs.i("dxOffset = " + dxOffset);

                    PlayerUtil.praiseAnim(dyOffset,dxOffset,mIvPraise1,mIvPraise2,mIvPraise3,mIvPraise4,mIvPraise5,mIvPraise6,mIvPraise7,mIvPraise8);
                }

                // Text, colour and icon are refreshed from the toggled item, and startLikeCount
                // sends the new state (1 liked, 0 not).
                tvPraise.setText(item.getLikes() > 0 ? item.getLikes() +"赞" :"0赞");
                tvPraise.setTextColor(item.getIs_like() == 1 ? getResources().getColor(R.color.idol_comment_at_color) : getResources().getColor(R.color.idol_normal_color_textview));
                startLikeCount(item.getIs_like() == 1,item);
                helper.setImageResource(R.id.iv_praise, item.getIs_like() == 1 ? R.drawable.ic_video_praised_feed_full : R.drawable.ic_video_praise_feed_full);
            }
        });

        helper.setOnClickListener(R.id.iv_header, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows without an author id ignore the header tap.
                if(TextUtils.isEmpty(item.getAuthor_id())){
                    return;
                }
                JumpUtil.jumpToPersonalCenter(VideoFeedActivity.this,item.getAuthor_id());
            }
        });
    }

    /**
     * 获取视频第一帧
     *
     * @param filePath
     * @param isLocal
     * @return
     */
    public Bitmap getBitmap(String filePath, boolean isLocal) {
        // Returns the first frame that MediaMetadataRetriever can take, or null when any
        // RuntimeException occurs while reading; the retriever is released in every case and a
        // failure on release is also swallowed.
        Bitmap b = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Local paths are opened through a file Uri with this activity as context; remote ones
            // go through the URL overload with an empty header map on API 14 and above.
            if (isLocal) {
                retriever.setDataSource(VideoFeedActivity.this, Uri.fromFile(new File(filePath)));
            } else {
                if (Build.VERSION.SDK_INT >= 14)
                    retriever.setDataSource(filePath, new HashMap<String, String>());
                else
                    retriever.setDataSource(filePath);
            }
            b = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
            }
        }
        return b;
    }

    /**
     * Picks the visible child with the highest visibility percentage and maps it to an adapter
     * position. E.g. firstPosition 4 and two children at 30% and 70% give position 1, so
     * itemPosition becomes 5; if playerPosition was 4, the player is released and playerPosition
     * becomes 5.
     */
    private void scrollVisible(RecyclerView recyclerView, int firstPosition, int visibleItemCount) {
        Logs.i("scrollVisible visibleItemCount = " + visibleItemCount);
        int temp = 0;
        for (int i = 0; i < visibleItemCount; i++) {
            if (recyclerView == null) continue;

            //通过位置拿到holder和其中的播放器
            View childAt = recyclerView.getChildAt(i);

            //找不到item确立不播放
            View mLlItem = childAt.findViewById(R.id.ll_item);
            // A child without ll_item ends the scan, so children after it are never considered.
            if(mLlItem == null){
                Logs.i("childAt == null");
                break;
            }

            BaseViewHolder holder = (BaseViewHolder)recyclerView.getChildViewHolder(childAt);

            if (holder != null) {
                IdolVideoView idolVideoView = holder.getView(R.id.videoview);
                if (idolVideoView != null) {
                    FeedPlayerController controller = (FeedPlayerController) idolVideoView.getController();
                    // Rows whose video view has no container get their controller mask shown.
                    if (idolVideoView.getmContainer() == null) {
                        controller.setMaskedVisible(true);
                    }
                }
            }

            //获取可见数得到index，得到最大可见区域来播放
            int percent = PlayerUtil.getVisibilityPercents(mLlItem);
            // Strict comparison keeps the first child on ties, and a row must be more than 0%
            // visible to win.
            if (percent > temp) {
                position = i;
                temp = percent;
            }
        }

        itemPosition = position + firstPosition;
        // Only a change of chosen row releases the current player; settling back on the same row
        // leaves playback running.
        if (playerPosition != itemPosition) {
            PlayerManager.getInstance().releaseVideoPlayer();
            playerPosition = itemPosition;
        }
    }

    /**
     * isNet true is the automatic path (scroll idle, first page load) and only plays on Wi-Fi;
     * false is used after a user action and skips that check.
     */
    private void autoPlayVideo(boolean isNet) {
        Logs.i("autoPlayVideo..." + itemPosition);

        if (isNet && !NetworkUtil.isWifiActive(mContext)) return;

        start();
    }

    /**
     * 开始播放视频
     */
    private void start() {

        //找到view先，在初始化idoVideoView
        BaseViewHolder childViewHolder = (BaseViewHolder)mRecyclerView.findViewHolderForAdapterPosition(itemPosition);
        // findViewHolderForAdapterPosition returns null when the row is not laid out, in which
        // case nothing is played.
        if(childViewHolder == null){
            Logs.i("autoPlayVideo error...childViewHolder == null");
            return;
        }
        IdolVideoView idolVideoView = childViewHolder.getView(R.id.videoview);

        if (idolVideoView != null) {

            final NVideo entity = mAdapter.getData().get(itemPosition);

            //有刷新地址时先获取新的播放地址，否则直接用源播放地址
            if(entity == null || TextUtils.isEmpty(entity.getUrl_info())){
                startVideoView(idolVideoView,entity.getSource_url(),null);
            }else {
                startGetRefreshUrl(idolVideoView,entity, entity.getUrl_info());
            }
        }else{
            Logs.i("error idolVideoView == null");
        }
    }

    /**
     * Sets up and starts the view, then reads the system music stream volume and applies it, or 0
     * when muted, to the player PlayerManager reports as current.
     */
    private void startVideoView(IdolVideoView idolVideoView, String playUrl, String header) {
        idolVideoView.setUp(playUrl, header);
        idolVideoView.start();

        //获取当前音量
        AudioManager mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        Logs.i("当前音量currentVolume = " + currentVolume);

        PlayerManager.getInstance().getCurrentVideoPlayer().setVolume(isMute ? 0 :currentVolume);
    }

    /**
     * Releases the finished player, then either restarts at itemPosition when the finished row was
     * the last loaded one, or scrolls to the next row so the idle scroll handler picks and plays
     * it.
     */
    private void playCompletion() {
        Logs.i("播放结束 pos = " + playerPosition);

        PlayerManager.getInstance().releaseVideoPlayer();
        if (playerPosition == mAdapter.getData().size() - 1) {
            autoPlayVideo(false);
        } else {
            //获取对应下一个position
            int firstPosition = mLayoutManager.findFirstVisibleItemPosition();

            //通过位置拿到RecyclerView里面的item View，获取相对父view最顶端的Y上对应距离的偏移量，直接滑动这个偏移量就是占满父控件了
            View childAt = mRecyclerView.getChildAt(playerPosition + 1 - firstPosition);
            if (childAt != null) {
                int top = childAt.getTop();
                mRecyclerView.smoothScrollBy(0, top);
                Logs.i("firstItem = " + firstPosition);
                Logs.i("top = " + top);
            } else {
                Logs.i("error view == null");
                // When the next child is not attached, the list scrolls by the finished row's
                // height instead.
                BaseViewHolder childViewHolder = (BaseViewHolder) mRecyclerView.findViewHolderForAdapterPosition(playerPosition);
                LinearLayout mLlItem = childViewHolder.getView(R.id.ll_item);
                int height = mLlItem.getHeight();
                mRecyclerView.smoothScrollBy(0, height);
                Logs.i("error view height = " + height);
            }
        }
    }

    /**
     * Asks before playing on a non-Wi-Fi network; confirming stores the switch and plays this row
     * with the Wi-Fi check bypassed, cancelling only dismisses.
     */
    private void wifiStateDialog(final BaseViewHolder holder) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCancelable(true);
        View view = View.inflate(mContext, R.layout.dialog_wifi_tips, null);
        dialog.setView(view);

        // 取消播放
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // 继续播放
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing "1" makes getWifiPlaySwitch return false, so the prompt is skipped until
                // the cached value expires.
                setWifiPlaySwitch("1");
                itemPosition = holder.getLayoutPosition();
                playerPosition = itemPosition;
                autoPlayVideo(false);
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * 保存非wifi下播放的开关，缓存一小时
     *
     * @param isPlay
     */
    private void setWifiPlaySwitch(String isPlay) {
        // The value is cached with a lifetime of 3600, matching the one-hour note above.
        ACache.get(mContext).put("WIFI_SWITCH", isPlay, 3600);
    }

    /**
     * Returns true, meaning the prompt is still needed, when nothing is cached or the cached value
     * is "0"; any other value, such as "1", returns false.
     */
    private boolean getWifiPlaySwitch() {
        String WIFI_SWITCH = ACache.get(mContext).getAsString("WIFI_SWITCH");
        if (TextUtils.isEmpty(WIFI_SWITCH)) {
            return true;
        }

        if (WIFI_SWITCH.equalsIgnoreCase("0")) {
            return true;
        }

        return false;
    }

    /**
     * Width is always the screen width; height is 249dp without a size, otherwise 3/4 of the width
     * for landscape, 4/3 for portrait and equal for square. E.g. width 1080 gives 810, 1440 or
     * 1080.
     */
    private VideoSize getShowSize(VideoSize videoSize) {
        int screenWidth = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
        int height;

        if (videoSize == null) {
            height = PublicMethod.dp2px(mContext, 249f);
        } else {
            int videoWidth = videoSize.getWidth();
            int videoHeight = videoSize.getHeight();
            if (videoWidth > videoHeight) {
                height = screenWidth * 3 / 4;
            } else if (videoWidth < videoHeight) {
                height = screenWidth * 4 / 3;
            } else {
                height = screenWidth;
            }
        }
        videoSize.setHeight(height);
        videoSize.setWidth(screenWidth);
        return videoSize;
    }

    @Override
    public void onClick(View v) {
        // Close finishes the activity; the mute button toggles the active player's volume and
        // icon. Clicks on the top bar reach this handler but match neither branch.
        if (v == mIvClose) {
            finish();
        }else if (v == mIvMetu){
            IdolVideoView currentVideoPlayer = PlayerManager.getInstance().getCurrentVideoPlayer();
            if (currentVideoPlayer == null) return;

            if (isMute) {
                mIvMetu.setImageResource(R.drawable.ic_video_non_mute);
                // Unmuting re-reads the current system music volume rather than restoring an
                // earlier value.
                AudioManager mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                Logs.i("当前音量：" + currentVolume);
                currentVideoPlayer.setVolume(currentVolume);
            } else {
                mIvMetu.setImageResource(R.drawable.ic_video_mute);
                currentVideoPlayer.setVolume( 0);
            }
            isMute = !isMute;

        }
    }

    @Override
    public void onBackPressed() {

        /**
         * 视频全屏状态，退出全屏，这里不用考虑视频的回收
         *
         */
        IdolVideoView currentVideoPlayer = PlayerManager.getInstance().getCurrentVideoPlayer();
        // While the active player is full screen, back only exits full screen and the activity
        // stays open.
        if (currentVideoPlayer != null && currentVideoPlayer.isFullScreen()) {
            currentVideoPlayer.exitFullScreen();
            return;
        }

        super.onBackPressed();
    }


    /**
     * Requests one page of the star's video list using the logged-in user id, or the tourist id
     * when none is stored, together with sid and page.
     */
    private void startGetStarVideoSteam() {
        Map<String, Object> map = new HashMap<>();
        map.put("sid", sid);

        String userId = UserParamSharedPreference.getInstance().getUserId(this);
        if (!TextUtils.isEmpty(userId)) {
            map.put("userid", userId);
        } else {
            map.put("userid", UserParamSharedPreference.getInstance().getTouristsUserId(this));
        }
        map.put("page", page);
        Observable mObservable = RetrofitUtil.getRetrofit().create(NApiService.class).getVideoFeed("https://data.videofeed.example/api_moblie_video.php?action=get_video_list",map);
        // The response wrapper is reduced to its list before reaching the observer.
        IdolHttpRequest.setSubscribe(mObservable.map(new Func1<HttpData<List<NVideo>>, List<NVideo>>() {
            @Override
            public List<NVideo> call(HttpData httpData) {
                return (List<NVideo>) httpData.getList();
            }
        }), new Observer<List<NVideo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logs.i("获取视频流onError:"+e.toString());
                // A failed request ends load-more for this session, and on the first page the
                // no-data text is shown.
                mAdapter.loadMoreEnd();
                if (page == 1){
                    mTvNodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNext(List<NVideo> list) {
                Logs.i("获取视频流onNext: "+list.size());
                // An empty page ends load-more; on the first page the no-data text is shown and
                // the empty-feed analytics report (state 3) is sent.
                if (list == null || list.size() <= 0) {
                    mAdapter.loadMoreEnd();
                    if (page == 1){
                        mTvNodata.setVisibility(View.VISIBLE);
                        mtaReport(null,3);
                    }
                    return;
                }
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();

                // Only the first page schedules autoplay, 2000 ms after the data is added, with
                // the Wi-Fi check applied.
                if (page == 1) {
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            autoPlayVideo(true);
                        }
                    }, 2000);

                }
            }
        });
    }

    /**
     * 统计播放成功
     *
     * @param item
     */
    private void startPlayCount(final NVideo item) {
        // Play statistic: sends the item id and only logs the outcome, so failures never affect
        // playback.
        Map<String, Object> map = new HashMap<>();
        map.put("id", item.get_id());

        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(NApiService.class).videoPlayCount("https://data.videofeed.example/api_moblie_video.php?action=play", map),
                new Observer<NormalResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logs.e("播放 onError ：" + e.toString());
                    }

                    @Override
                    public void onNext(NormalResponse normalResponse) {
                        Logs.i("播放：" + normalResponse.toString());
                    }
                });
    }

    /** 统计播放失败
     * @param item
     */
    private void startPlayErrorCount(final NVideo item) {
        // Play-error statistic: sends the item id and only logs the outcome.
        Map<String, Object> map = new HashMap<>();
        map.put("id", item.get_id());
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(NApiService.class).videoPlayErrorCount("https://data.videofeed.example/api_moblie_video.php?action=play_error", map),
                new Observer<NormalResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logs.e("播放失败 onError ：" + e.toString());
                    }

                    @Override
                    public void onNext(NormalResponse normalResponse) {
                        Logs.i("播放失败：" + normalResponse.toString());
                    }
                });
    }

    /** 视频播放完成后调该接口
     * @param item
     */
    private void startPlayedCount(final NVideo item) {
        // Completion statistic: sends the item id, sid and the logged-in or tourist user id, and
        // only logs the outcome.
        Map<String, Object> map = new HashMap<>();
        map.put("id", item.get_id());
        map.put("sid", sid);

        String userId = UserParamSharedPreference.getInstance().getUserId(this);
        if (!TextUtils.isEmpty(userId)) {
            map.put("userid", userId);
        } else {
            map.put("userid", UserParamSharedPreference.getInstance().getTouristsUserId(this));
        }

        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(NApiService.class).videoPlayedCount("https://data.videofeed.example/api_moblie_video.php?action=played", map),
                new Observer<NormalResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logs.e("播放完成 onError ：" + e.toString());
                    }

                    @Override
                    public void onNext(NormalResponse normalResponse) {
                        Logs.i("播放完成：" + normalResponse.toString());
                    }
                });
    }

    /** 视频点赞接口
     * @param likeState
     * @param item
     */
    private void startLikeCount(boolean likeState ,final NVideo item) {
        // Sends the new like state as islike 1 or 0 with the item id and user id; the local state
        // is already updated and is not rolled back on failure.
        Map<String, Object> map = new HashMap<>();
        map.put("id", item.get_id());
        map.put("islike",likeState?1:0);

        String userId = UserParamSharedPreference.getInstance().getUserId(this);
        if (!TextUtils.isEmpty(userId)) {
            map.put("userid", userId);
        } else {
            map.put("userid", UserParamSharedPreference.getInstance().getTouristsUserId(this));
        }

        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(NApiService.class).videoLikeCount("https://data.videofeed.example/api_moblie_video.php?action=like", map),
                new Observer<NormalResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logs.e("点赞 onError ：" + e.toString());
                    }

                    @Override
                    public void onNext(NormalResponse normalResponse) {
                        Logs.i("点赞：" + normalResponse.toString());
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared player so playback does not continue after the screen is destroyed.
        PlayerManager.getInstance().releaseVideoPlayer();
    }

    /**
     * Sends an analytics event for the given state: 1 play, 2 play error, 3 empty feed. State 3
     * does not read video, which is why the empty-feed path passes null.
     */
    private void mtaReport(NVideo video, int state){
        String senseV1UserId = UserParamSharedPreference.getInstance().getUserId(this);
        if (TextUtils.isEmpty(senseV1UserId)) {
            senseV1UserId = UserParamSharedPreference.getInstance().getTouristsUserId(this);
        }
        switch (state){
            case 1:
                ReportApi.shortvideo_Play(sid,starName,senseV1UserId,video.get_id(),video.getTitle());
                break;
                case 2:
                    ReportApi.shortvideo_Playerror(sid,starName,senseV1UserId,video.get_id(),video.getTitle());
                    break;
            case 3:
                ReportApi.shortvideo_Empty(sid,starName,senseV1UserId);
                break;
        }
    }

    /**
     * Fetches a refreshed play address from url; a request error, a missing body or an empty next
     * address falls back to the item's source URL with no header, otherwise next is played with
     * the returned header.
     */
    private void startGetRefreshUrl(final IdolVideoView idolVideoView, final NVideo item, String url) {
        /**
         * 请求更新播放地址，如果失败取源播放地址，同时播放
         */
        Observable<PlayUrlData> observable = RetrofitUtil.getRetrofit().create(ApiService.class).getRefreshPlayUrl(url);
        IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<PlayUrlData>() {
            @Override
            public void onCompleted() {
                Logs.i("刷新播放源 onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("刷新播放源 onError ==" + e.toString());
                startVideoView(idolVideoView,item.getSource_url(), null);
            }

            @Override
            public void onNext(PlayUrlData playUrlData) {
                Logs.i("刷新播放源 onNext()" + playUrlData.toString());
                if (playUrlData == null || playUrlData.getData() == null || TextUtils.isEmpty(playUrlData.getData().getNext())) {
                    startVideoView(idolVideoView,item.getSource_url(), null);
                    return;
                }
                String next = playUrlData.getData().getNext();
                String header = playUrlData.getData().getHeader();
                startVideoView(idolVideoView,next, header);

            }
        });
    }

}
