/*
 * A full-screen vertical video feed view: it shows IdolsubscribeDetail items one page each in a
 * RecyclerView that snaps to the top, and plays the chosen item through the shared PlayerManager.
 * dataUpdate replaces the list, and after a short delay enterFullWindow plays item 0. When
 * scrolling stops, the most visible item becomes the target, any other player is released, and
 * autoplay runs only on Wi-Fi; a finished video scrolls the list to the next item. Load-more
 * fetches further pages keyed by the publish time of the last item and passes each page to a
 * FeedChangeListener. The close button or a "hide_video_feed" broadcast releases the player and
 * hands the current item to a FeedStateListener, while likes update the item locally, post to the
 * server and broadcast the item.
 */
package com.ixrivex.android.activity.main.player.playernew;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.rubensousa.gravitysnaphelper.GravityPagerSnapHelper;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.player.PlayerStateListener;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.ShareItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.VideoSize;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.apis.sensors.SensorsApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.HttpData;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.ACache;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.LoadMoreBlack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.functions.Func1;

/**
 * Routes its own close, mute and bar clicks through onClick; the two constructors cover creation
 * from code and from XML, and both run init before returning.
 */
public class VideoFeedFrameLayout extends RelativeLayout implements View.OnClickListener{

    /**
     * One page layout per detail; convert delegates all binding to setFeedData, so it runs again
     * each time a holder is rebound.
     */
    private BaseQuickAdapter<IdolsubscribeDetail,BaseViewHolder> mAdapter ;
    private LinearLayoutManager mLayoutManager;

    /**
     * Written in onScrolled from the LinearLayoutManager; firstItemPosition and visibleItemCount
     * are what scrollVisible receives once scrolling goes idle.
     */
    private int lastItemPosition = 0;
    private int firstItemPosition = 0;
    private int visibleItemCount = 0;
    /**
     * Index among the RecyclerView's current children (not an adapter position) of the most
     * visible child found by scrollVisible; it keeps its old value when no child beats zero
     * visibility.
     */
    private int position = 0;
    /**
     * Adapter position that start() tries to play.
     */
    private int itemPosition = 0;
    /**
     * Adapter position of the item treated as playing; scrollVisible releases the player when this
     * differs from itemPosition, and playCompletion and exitFullWindow read it.
     */
    private int playerPosition = 0;

    /**
     * Last STREAM_MUSIC volume read from AudioManager, applied to the player whenever sound is on.
     */
    private int currentVolume=0;
    private boolean isMute=false;//默认开启音量

    /**
     * Paging cursor for load-more: first set by dataUpdate, then replaced by the public time of
     * the last item of each loaded page, and left out of the request when empty.
     */
    private String offset;
    /**
     * Supplies the star id for load-more and the name and id for analytics; share, like, play and
     * load-more all dereference it, so dataUpdate must have set it first.
     */
    private StarInfoListItem starInfoListItem;

    private Context mContext;

    /**
     * Set by enterFullWindow and cleared by exitFullWindow only when a state listener is present;
     * the broadcast receiver acts only while it is true.
     */
    private boolean openFeed;//是否开启Feed


    /**
     * Filled by ButterKnife from the inflated root in init, so they are null until that bind has
     * run.
     */
    @BindView(R.id.iv_metu) ImageView mIvMetu;
    @BindView(R.id.iv_close) ImageView mIvClose;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.rl_bar) RelativeLayout mRlBar;


    private FeedStateListener stateListener;
    private FeedChangeListener dataChangeListener;

    /**
     * Non-null only between onAttachedToWindow and onDetachedFromWindow.
     */
    private FragmentReceiver receiver;


    /**
     * Listens for the feed-hiding broadcast so that other screens can close this feed without
     * holding a reference to the view.
     */
    class FragmentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action is compared ignoring case, and a broadcast that arrives while the feed is
            // closed does nothing.
            if (action.equalsIgnoreCase("hide_video_feed")) {
                if (openFeed){
                    exitFullWindow();
                }
            }
        }
    }


    /**
     * scrollXY gets the vertical delta of every onScrolled call; dataUpdate gets the new offset
     * and only the page that was just loaded, not the whole list.
     */
    public interface FeedChangeListener{
        void scrollXY(int dy);

        void dataUpdate(String offset, List<IdolsubscribeDetail> data);
    }

    /**
     * exitFull receives the item that was playing, or the last item, when the feed closes.
     */
    public interface FeedStateListener{
        void exitFull(IdolsubscribeDetail detail);
    }


    public VideoFeedFrameLayout(Context context) {
        this(context, null);
    }

    /**
     * The constructor used for XML inflation; init runs here, so the views and the list already
     * exist before onFinishInflate.
     */
    public VideoFeedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        init();
    }


    /**
     * The bind must come before initRecyclerView and initClick because both use the bound views;
     * the mute icon is set from the starting isMute value.
     */
    private void init(){
        Logs.i("build()");
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View rootView = inflater.inflate(R.layout.framelayout_video_feed, null, false);
        ButterKnife.bind(this,rootView );
        initRecyclerView();
        initClick();
        addView(rootView);

        //设置静音
        mIvMetu.setImageResource(isMute ? R.drawable.ic_video_mute:R.drawable.ic_video_non_mute);
    }





    /**
     * All three views share onClick; the bar matches neither branch there, so a tap on it only
     * takes the touch and does nothing else.
     */
    private void initClick() {
        mIvClose.setOnClickListener(this);
        mIvMetu.setOnClickListener(this);
        mRlBar.setOnClickListener(this);
    }

    /**
     * Replaces the whole list rather than appending; data must be non-null because its size is
     * logged first, and offset becomes the cursor for the next load-more.
     */
    public void dataUpdate(List<IdolsubscribeDetail> data,String offset,StarInfoListItem star){
        // The layout and receiver are set up once in init(); an update only replaces the data.
        this.offset=offset;
        this.starInfoListItem=star;
        Logs.i("更新数据："+data.size());
        mAdapter.setNewData(data);
        // The list is reused, so it is brought back to the first item that enterFullWindow plays.
        mRecyclerView.scrollToPosition(0);
        // The 300 ms delay gives the list time to lay out row 0, because start() finds it with
        // findViewHolderForAdapterPosition and returns without playing when no holder exists yet.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                enterFullWindow();
            }
        }, 300);

    }


    private void initRecyclerView(){
        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Snapping each fling so that one item's top rests at the top of the list makes the feed
        // page one video at a time.
        GravityPagerSnapHelper snapHelper =new GravityPagerSnapHelper(Gravity.TOP);
        snapHelper.attachToRecyclerView(mRecyclerView);
        mAdapter = new BaseQuickAdapter<IdolsubscribeDetail, BaseViewHolder>(R.layout.recycler_item_video_feed_full) {
            @Override
            protected void convert(BaseViewHolder helper, IdolsubscribeDetail item) {
                setFeedData(helper,item);
            }
        };
        // Load-more is triggered by the adapter as the end of the list nears.
        mAdapter.setLoadMoreView(new LoadMoreBlack());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posting moves the work out of the adapter callback; with no network the load is
                // marked failed, so the adapter can request it again later.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (IdolUtil.checkNet(mContext)){
                            startGetStarVideoSteam();
                        }else {
                            mAdapter.loadMoreFail();
                            UIHelper.ToastCustomMessage(mContext,mContext.getResources().getString(
                                    R.string.idol_init_network_error_msg));
                        }
                    }
                });

            }
        }, mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only an idle list chooses a new item, so playback does not switch mid-fling;
                // autoPlayVideo(true) then plays it only when Wi-Fi is active.
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollVisible(recyclerView,firstItemPosition,visibleItemCount);
                    autoPlayVideo(true);
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // The cached range is refreshed only for a LinearLayoutManager; otherwise the old
                // values stay in place.
                if (layoutManager instanceof LinearLayoutManager){
                    LinearLayoutManager layoutManager1 = (LinearLayoutManager)layoutManager;
                    lastItemPosition =layoutManager1.findLastVisibleItemPosition();
                    firstItemPosition = layoutManager1.findFirstVisibleItemPosition();
                    visibleItemCount = layoutManager1.getChildCount();
                }
                if (dataChangeListener!=null){
                    dataChangeListener.scrollXY(dy);
                }
            }
        });
        // A recycled holder may hold the current player; releasing it then stops playback before
        // that view is rebound to another item.
        mRecyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                BaseViewHolder helper = (BaseViewHolder)holder;
                IdolVideoView videoView = helper.getView(R.id.videoview);
                if(videoView == PlayerManager.getInstance().getCurrentVideoPlayer()) {
                    PlayerManager.getInstance().releaseVideoPlayer();
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * Binds the like state, a fresh player controller, cover, size, share and like handlers; an
     * item without a video returns early and gets none of these.
     */
    private void setFeedData(BaseViewHolder helper,IdolsubscribeDetail item){
        /* 底部点赞信息 */
        Logs.i("填充item数据："+helper.getLayoutPosition());
        if(item.getVideo() == null) {
            return;
        }
        TextView tvPraise =  helper.getView(R.id.tv_praise);
        // A positive count shows as count plus "赞", for example 3 becomes "3赞"; zero or below
        // shows "0赞".
        tvPraise.setText(item.getZan_num()>0 ? item.getZan_num()+"赞" : "0赞");
        tvPraise.setTextColor(item.getIsattituded() == 1 ?
                getResources().getColor(R.color.idol_comment_at_color) :
                getResources().getColor(R.color.idol_normal_color_textview));
        helper.setImageResource(R.id.iv_praise, item.getIsattituded() == 1 ?
                            R.drawable.ic_video_praised_feed_full :
                            R.drawable.ic_video_praise_feed_full);

        /* 直接在Item里的视频 */
        IdolVideoView videoView =  helper.getView(R.id.videoview);
        ImageView mIvStar =  helper.getView(R.id.center_start);
        // Each bind creates a new controller; states 0, 4, 6 and 7 show the centre play icon and
        // 1, 3 and 5 hide it, while 7 also starts playCompletion; any other state leaves the icon
        // as it was.
        FeedPlayerController controller = new FeedPlayerController(mContext, true, new PlayerStateListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                switch (playState) {
                    case 0:
                        mIvStar.setVisibility(VISIBLE);
                        break;
                    case 1:
                        mIvStar.setVisibility(GONE);
                        break;
                    case 3:
                        mIvStar.setVisibility(GONE);
                        break;
                    case 4:
                        mIvStar.setVisibility(VISIBLE);
                        break;
                    case 5:
                        mIvStar.setVisibility(GONE);
                        break;
                    case 6:
                        mIvStar.setVisibility(VISIBLE);
                        break;
                    case 7:
                        mIvStar.setVisibility(VISIBLE);
                        playCompletion();
                        break;
                }
            }
        });

        // Tapping the centre icon with no network only shows a toast; on mobile data with the
        // Wi-Fi switch still on it opens the data-use dialog; otherwise it plays this item at
        // once, even off Wi-Fi.
        mIvStar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IdolUtil.checkNet(mContext)){
                    if (getWifiPlaySwitch() && !NetworkUtil.isWifiActive(mContext)){
                        wifiStateDialog(helper);
                    }else {
                        // Both positions point at the tapped item, so a later scrollVisible that
                        // lands on it again will not release its player.
                        itemPosition= helper.getLayoutPosition();
                        playerPosition = itemPosition;
                        autoPlayVideo(false);//直接点击播放
                    }
                }else {
                    UIHelper.ToastCustomMessage(IdolApplication.getContext(), getResources().getString(R.string.no_network));
                }

            }
        });

        // 设置默认背景
        ImgItemwithId[] video_images = item.getVideo().getImages();
        // The cover comes from the origin picture of the first image and is set only when that
        // image and its URL holder exist.
        if (video_images != null && video_images.length > 0) {
            if (video_images[0].getImg_url() != null) {
                controller.setCover(video_images[0].getImg_url().getOrigin_pic(),true);
            }
        }
        videoView.setController(controller);

        /* 视频尺寸 */
        RelativeLayout rl_video =  helper.getView(R.id.rl_video);
        // getShowSize fills the screen width; for example, a landscape video on a 1080 px wide
        // screen gets 1080 x 810.
        VideoSize size = getShowSize(item.getVideo().getSize());
        RelativeLayout.LayoutParams param=new RelativeLayout.LayoutParams(size.getWidth(),size.getHeight());
        videoView.setLayoutParams(param);
        /* 点击 */
        // 分享
        helper.setOnClickListener(R.id.iv_share, new OnClickListener() {
            @Override
            public void onClick(View view) {
                String shareImg = null;
                ImgItemwithId[] video_images = item.getVideo().getImages();
                if (video_images != null && video_images.length > 0) {
                    if (video_images[0].getImg_url() != null) {
                        shareImg = video_images[0].getImg_url().getMiddle_pic();
                    }
                }

                ShareItem shareItem =new ShareItem();
                shareItem.setTitle(item.getTitle());
                shareItem.setText(item.getText());
                shareItem.setImg(shareImg);
                shareItem.setShare_url(item.getShare_url());

                ShareSdkManager.startShareTask(shareItem, "video_stream", item.get_id(), starInfoListItem.getSid(), null, null, null,new ShareSdkManager.IdolShareListener() {
                    @Override
                    public void onComplete(Platform platform) {
                        SensorsApi.sensorsTuijianVideotabshare(item.get_id(),starInfoListItem.getName(),starInfoListItem.getSid(),2,0);
                    }

                    @Override
                    public void onError(Platform platform, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform) {
                        SensorsApi.sensorsTuijianVideotabshare(item.get_id(),starInfoListItem.getName(),starInfoListItem.getSid(),2,1);
                    }
                },null);
            }
        });

        helper.setOnClickListener(R.id.iv_praise, new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps within 1000 ms of the previous one are ignored, so a double tap cannot
                // toggle twice.
                if (IdolUtil.isFastDoubleClick(1000)) {
                    return;
                }
                // A logged-out user goes to login, and neither the item nor the server changes.
                if (UserParamSharedPreference.getInstance().getUserLoginState(mContext)!= 1) {// 未登录
                    IdolUtil.jumpTouserLogin(4);
                    return;
                }
                boolean praise ;
                // Unliking lowers the count but never below zero, so 0 stays 0; liking adds one
                // and plays the burst animation.
                if (item.getIsattituded() == 1){//点赞取消点赞
                    praise=false;
                    item.setIsattituded(0);
                    item.setZan_num(item.getZan_num() -1 < 0 ? 0 :item.getZan_num() -1);
                }else {//没有点赞  点赞
                    praise=true;
                    item.setIsattituded(1);
                    item.setZan_num(item.getZan_num() + 1);
                    ImageView ivPraise1 =  helper.getView(R.id.iv_praise_1);
                    ImageView ivPraise2 = helper.getView(R.id.iv_praise_2);
                    ImageView ivPraise3 = helper.getView(R.id.iv_praise_3);
                    ImageView ivPraise4 = helper.getView(R.id.iv_praise_4);
                    ImageView ivPraise5 = helper.getView(R.id.iv_praise_5);
                    ImageView ivPraise6 = helper.getView(R.id.iv_praise_6);
                    ImageView ivPraise7 = helper.getView(R.id.iv_praise_7);
                    ImageView ivPraise8 = helper.getView(R.id.iv_praise_8);
                    ImageView ivPraise = helper.getView(R.id.iv_praise);
                    RelativeLayout rl_video =  helper.getView(R.id.rl_video);
                    RelativeLayout rl_praise =  helper.getView(R.id.rl_praise);
                    // The animation origin is the like button's centre in the item: for example,
                    // top 20, video height 810, button height 60 and burst icon height 40 give
                    // dyOffset 20+810+30-20 = 840; left 900 with burst width 40 gives dxOffset
                    // 900+30-20 = 910.
                    int top = rl_praise.getTop();
                    int left = rl_praise.getLeft();
                    int height = rl_video.getHeight();
                    int dyOffset = top + height + ivPraise.getHeight()/2 - ivPraise1.getHeight()/2;
                    int dxOffset = left + ivPraise.getHeight()/2 - ivPraise1.getWidth()/2;
                    Logs.i("dyOffset = " + dyOffset);
                    Logs.i("dxOffset = " + dxOffset);

                    PlayerUtil.praiseAnim(dyOffset,dxOffset,ivPraise1,ivPraise2,ivPraise3,ivPraise4,ivPraise5,ivPraise6,ivPraise7,ivPraise8);
                    // Analytics records likes only; unliking sends no event.
                    SensorsApi.sensorsTuijianVideotablike(item.get_id(),starInfoListItem.getName(),starInfoListItem.getSid(),2);
                }
                tvPraise.setText(item.getZan_num()>0 ? item.getZan_num()+"赞" : "0赞");
                tvPraise.setTextColor(item.getIsattituded() == 1 ?
                        getResources().getColor(R.color.idol_comment_at_color) :
                        getResources().getColor(R.color.idol_normal_color_textview));

                // The request carries the new state after the local update; its result is only
                // logged, so the count and icon keep the local value whatever the server answers.
                startAttitude(praise,item);
                helper.setImageResource(R.id.iv_praise, item.getIsattituded() == 1 ?
                        R.drawable.ic_video_praised_feed_full :
                        R.drawable.ic_video_praise_feed_full);

                praiseDo(item);

            }
        });



    }

    /**
     * 点赞 发送广播
     */
    private void praiseDo(IdolsubscribeDetail item) {
        // Sends the updated item as a Parcelable in an application-wide broadcast, so any receiver
        // of that action can mirror the like change.
        Intent intent = new Intent();
        intent.setAction("video_feed_praise");
        Bundle bundle = new Bundle();
        bundle.putParcelable("item", item);
        intent.putExtras(bundle);
        IdolApplication.getContext().sendBroadcast(intent);
    }



    /**
     * isAuto is true only for the scroll-idle path, which is skipped when Wi-Fi is not active;
     * taps, the dialog, completion and enterFullWindow pass false and always try to play.
     */
    private void autoPlayVideo(boolean isAuto) {
        Logs.i("autoPlayVideo..." + itemPosition);
        if (isAuto && !NetworkUtil.isWifiActive(mContext)) {
            return;
        }
        start();
    }


    /**
     * Plays the item at itemPosition only if its holder is laid out and the item has a non-empty
     * source URL; otherwise it logs or returns quietly.
     */
    private void start() {
        BaseViewHolder childViewHolder = (BaseViewHolder) mRecyclerView.findViewHolderForAdapterPosition(itemPosition);
        if (childViewHolder == null) {
            Logs.i("autoPlayVideo error...childViewHolder == null");
            return;
        }
        IdolVideoView idolVideoView = (IdolVideoView) childViewHolder.getView(R.id.videoview);
        if(idolVideoView != null){
            IdolsubscribeDetail item =  mAdapter.getData().get(itemPosition);
            if (item != null && item.getVideo() != null && !TextUtils.isEmpty(item.getVideo().getUrl_source())){
                idolVideoView.setUp(item.getVideo().getUrl_source(), "");
                idolVideoView.start();

                // The volume is read again at each start, so a change to the system volume since
                // the last start is picked up.
                currentVolume = ((AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
                Logs.i("当前音量currentVolume = "+currentVolume);
                // The volume goes to whatever PlayerManager reports as the current player after
                // start(); muted gives 0, otherwise the music stream volume just read.
                PlayerManager.getInstance().getCurrentVideoPlayer().setVolume(isMute ?0:currentVolume);

                //神策数据
                SensorsApi.sensorsTuijianVideotabplay(item.get_id(),starInfoListItem.getName(),starInfoListItem.getSid(),2);
            }

        } else {
            Logs.i("error idolVideoView == null");
        }

    }

    /**
     * On the last item the same itemPosition is played again with no scroll; otherwise the list
     * scrolls to the next item, and the idle scroll event that follows picks that item and
     * autoplays it on Wi-Fi.
     */
    private void playCompletion() {
        Logs.i("播放结束 pos = " + playerPosition);
        PlayerManager.getInstance().releaseVideoPlayer();
        if(playerPosition == mAdapter.getData().size()-1){
            autoPlayVideo(false);
        }else{
            int firstItem = mLayoutManager.findFirstVisibleItemPosition();
            // Child index is the adapter position minus the first visible position: playerPosition
            // 4 with first visible 4 gives child 1, the next item.
            View view = mRecyclerView.getChildAt(playerPosition + 1 - firstItem);
            if (view == null) {
                Logs.i("error view == null");
                // When the next row is not laid out, the list instead scrolls by the height of the
                // finished item's container.
                BaseViewHolder childViewHolder = (BaseViewHolder) mRecyclerView.findViewHolderForAdapterPosition(playerPosition);
                LinearLayout ll_item =childViewHolder.getView(R.id.ll_item);
                int containerHeight =ll_item.getHeight();
                mRecyclerView.smoothScrollBy(0, containerHeight);
                Logs.i("error view height = " + containerHeight);
            } else {
                // Scrolling by the next child's top brings that top to the top of the list.
                int top = view.getTop();
                mRecyclerView.smoothScrollBy(0, top);
                Logs.i("firstItem = " + firstItem);
                Logs.i("top = " + top);
            }

        }
    }


    /**
     * 提示消流量
     */
    private void wifiStateDialog(BaseViewHolder helper){
        // Cancel only closes the dialog; confirm allows mobile-data playback for a while and plays
        // the tapped item.
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCancelable(true);
        View contentView = View.inflate(mContext, R.layout.dialog_wifi_tips, null);
        dialog.setView(contentView);
        contentView.findViewById(R.id.tv_cancle).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing "1" makes getWifiPlaySwitch return false until the cache entry expires,
                // so the dialog stays away for that time.
                setWifiPlaySwitch("1");//一个小时内 wifi开关
                itemPosition= helper.getLayoutPosition();
                playerPosition = itemPosition;
                autoPlayVideo(false);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void setWifiPlaySwitch(String wifiSwitch) {
        // The entry is saved with a lifetime of 60*60 = 3600, one hour as the caller's comment
        // states.
        ACache.get(mContext).put("WIFI_SWITCH",wifiSwitch, 60*60);
    }

    /**
     * Returns true, meaning ask before playing on mobile data, when nothing is stored or the entry
     * has expired, or when the value is "0"; any other value, such as "1", allows playback.
     */
    private boolean getWifiPlaySwitch(){
        String switchStr = ACache.get(mContext).getAsString("WIFI_SWITCH");
        return TextUtils.isEmpty(switchStr) || switchStr.equalsIgnoreCase("0");
    }

    /**
     * Picks the child with the highest visibility percentage; ties keep the earlier child. For
     * example, first visible 3 with percentages 30 and 70 gives position 1 and itemPosition 4, and
     * if that differs from playerPosition the old player is released.
     */
    private void scrollVisible(RecyclerView view, int firstVisibleItem, int visibleItemCount) {
        Logs.i("scrollVisible visibleItemCount = " + visibleItemCount);
        int visiblePercent = 0;
        for(int index = 0; index < visibleItemCount; index++){
            if(null != view){
                BaseViewHolder childViewHolder;
                // The loop stops at the first child without ll_item, such as a load-more footer
                // row.
                View childAt = view.getChildAt(index).findViewById(R.id.ll_item);
                int visibilityPercents = 0;
                if(childAt == null){
                    Logs.i("childAt == null");
                    break;
                }else{
                    childViewHolder = (BaseViewHolder) view.getChildViewHolder(view.getChildAt(index));
                    if(childViewHolder != null){
                        IdolVideoView videoView =  childViewHolder.getView(R.id.videoview);
                        // Each visible video whose getmContainer() returns null gets its
                        // controller mask shown again.
                        if (videoView!=null && videoView.getmContainer()==null){
                            FeedPlayerController playerController = (FeedPlayerController)videoView.getController();
                            playerController.setMaskedVisible(true);
                        }
                    }

                    visibilityPercents = PlayerUtil.getVisibilityPercents(childAt);
                }
                if(visibilityPercents > visiblePercent){
                    visiblePercent = visibilityPercents;
                    position = index;
                }
            }
        }

        itemPosition = firstVisibleItem + position;
        if(playerPosition != itemPosition){
            PlayerManager.getInstance().releaseVideoPlayer();
            playerPosition = itemPosition;
        }
    }


    @Override
    public void onClick(View view) {
        // Close goes through the same exitFullWindow path as the hide broadcast.
        if (view == mIvClose){
            exitFullWindow();

        }else if (view ==mIvMetu){
            IdolVideoView videoView = PlayerManager.getInstance().getCurrentVideoPlayer();
            // With no current player the mute tap does nothing, and neither the icon nor isMute
            // changes.
            if (videoView==null){
                return;
            }
            if (isMute){
                mIvMetu.setImageResource(R.drawable.ic_video_non_mute);
                // Unmuting reads the system music volume at that moment rather than a saved level.
                currentVolume = ((AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
                Logs.i("当前音量："+currentVolume);
                videoView.setVolume(currentVolume);
            }else {
                mIvMetu.setImageResource(R.drawable.ic_video_mute);
                videoView.setVolume(0);
            }

            isMute=!isMute;//切换静音和非静音

        }
    }



    /**
     * Adds only logging to the parent's behaviour.
     */
    @Override
    protected void attachViewToParent(View child, int index, ViewGroup.LayoutParams params) {
        super.attachViewToParent(child, index, params);
        Logs.i("attachViewToParent index = " + index);
    }


    /**
     * Always restarts at item 0 and plays it without the Wi-Fi check, and marks the feed open so
     * the hide broadcast can close it.
     */
    public void enterFullWindow(){
        openFeed=true;
        itemPosition=0;
        playerPosition=0;
        autoPlayVideo(false);
    }


    /**
     * The player is released first; with an empty list it returns before any callback, and
     * openFeed stays set.
     */
    private void exitFullWindow(){
        PlayerManager.getInstance().releaseVideoPlayer();
        List<IdolsubscribeDetail> data = mAdapter.getData();
        if (data ==null || data.size() ==0){
            return;
        }
        Logs.i("数据大小:"+data.size());
        Logs.i("播放位置 playerPosition :"+playerPosition);
        if (stateListener!=null){
            // A position past the end maps to the last item: with 5 items and playerPosition 7,
            // index 4 is returned.
            stateListener.exitFull(playerPosition>=data.size()?data.get(data.size()-1):data.get(playerPosition));
            openFeed=false;
        }

    }


    public void setStateListener(FeedStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setDataChangeListener(FeedChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }


    /**
     * starid is always sent and offset only when non-empty; the map step turns the HttpData
     * response into its list.
     */
    private void startGetStarVideoSteam() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("starid",starInfoListItem.getSid());
        if (!TextUtils.isEmpty(offset)){
            map.put("offset",offset);
        }
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class)
                .getStarVideoSteam("https://data.fanapp.example/api_moblie_idol_theme.php?action=get_star_video_stream", map)
                .map(new Func1<HttpData<List<IdolsubscribeDetail>>, List<IdolsubscribeDetail>>() {
                    @Override
                    public List<IdolsubscribeDetail> call(HttpData<List<IdolsubscribeDetail>> value) {
                        return value.getList();
                    }
                }), new Observer<List<IdolsubscribeDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logs.i("获取视频流onError:"+e.toString());
                        // A failure ends load-more for this adapter rather than marking it failed,
                        // and shows a toast.
                        mAdapter.loadMoreEnd();
                        UIHelper.ToastCustomMessage(mContext, "加载失败");
                    }

                    @Override
                    public void onNext(List<IdolsubscribeDetail> data) {
                        Logs.i("获取视频流onNext: "+data.size());
                        // A non-empty page moves the cursor to its last item's public time,
                        // appends it, and passes only this page to the listener; an empty page
                        // ends load-more.
                        if (data!=null && data.size()>0){
                            IdolsubscribeDetail item = data.get(data.size() - 1);
                            offset=item.getPublic_time();
                            mAdapter.addData(data);
                            mAdapter.loadMoreComplete();
                            if (dataChangeListener!=null){
                                dataChangeListener.dataUpdate(offset,data);
                            }
                        }else {
                            mAdapter.loadMoreEnd();
                        }
                    }


                });
    }


    /**
     * Static and not awaited: it sends attitude 1 for a like and 0 for an unlike, keyed by the
     * message id, and only logs the outcome.
     */
    private static void startAttitude(boolean oP,IdolsubscribeDetail item) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("messageid",item.get_id());
        map.put("attitude",oP? 1 : 0);
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class)
                .commitFeedAttitude("https://update.fanapp.example/api_moblie_idol_theme.php?action=commit_message_attitude", map),
                new Observer<NormalResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logs.i("点赞 onError ："+e.toString());
                    }

                    @Override
                    public void onNext(NormalResponse data) {
                        Logs.i("点赞成功："+data.toString());
                    }


                });
    }

    /**
     * Only logs; the layout was already built in the constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Logs.i("onFinishInflate()");
    }



    // The receiver is registered on the application context only while the view is attached.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check keeps a single registration if the view is attached again without a
        // detach in between.
        if (receiver == null) {
            receiver = new FragmentReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("hide_video_feed");
            IdolApplication.getContext().registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logs.i("onDetachedFromWindow()");
        // Clearing the field lets the next attach register a new receiver.
        if (receiver != null) {
            IdolApplication.getContext().unregisterReceiver(receiver);
            receiver = null;
        }

    }


    /**
     * 宽度铺满屏幕，高度按视频宽高比计算
     */
    private VideoSize getShowSize(VideoSize size) {
        // Changes and returns the passed object, or a new one when size is null, which gets a
        // fixed height of 249 dp.
        int screenWidth = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        int showHeight;
        if (size == null) {
            size = new VideoSize();
            showHeight = PublicMethod.dp2px(mContext, 249.0F);
        } else {
            int width = size.getWidth();
            int height = size.getHeight();
            // Landscape gives 3/4 of the width, portrait 4/3, and square the full width, using
            // integer arithmetic: on a 1080 px screen these are 810, 1440 and 1080.
            showHeight = width > height ? screenWidth * 3 / 4 : width < height ? screenWidth * 4 / 3 : screenWidth;
        }
        size.setHeight(showHeight);
        size.setWidth(screenWidth);
        return size;
    }


}
