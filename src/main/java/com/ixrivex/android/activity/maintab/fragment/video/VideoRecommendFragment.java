/*
 * Shows a pull-to-refresh, paged feed of short videos for one followed star at a time, with a star
 * list header for picking the star, an optional TV list header, and muted auto-play of the most
 * visible video on Wi-Fi. initData uses login state and the cached follow and star lists to choose
 * between asking the server for the star list and using local data. Either path sets mStarInfo and
 * calls startGetStarVideoSteam, which pages using the last item's public_time kept in offset.
 * Scrolling keeps itemPosition on the most visible row, and start() plays that row; a tap opens a
 * full-screen VideoFeedFrameLayout overlay that shares the adapter data and offset. A broadcast
 * receiver reloads the star list when follows change and copies praise updates back into the rows.
 */
package com.ixrivex.android.activity.maintab.fragment.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseLazyFragment;
import com.ixrivex.android.activity.main.player.PlayerStateListener;
import com.ixrivex.android.activity.main.player.playernew.FeedPlayerController;
import com.ixrivex.android.activity.main.player.playernew.IdolVideoView;
import com.ixrivex.android.activity.main.player.playernew.PlayerManager;
import com.ixrivex.android.activity.main.player.playernew.PlayerUtil;
import com.ixrivex.android.activity.main.player.playernew.VideoFeedFrameLayout;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.ShareItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.apis.bean.VideoSize;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.apis.sensors.SensorsApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolOpenManuParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.StarWithVideoFeedSharePreference;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.HttpData;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.ACache;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.LoadMoreRed;
import com.ixrivex.android.widget.CustomLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.functions.Func1;

public class VideoRecommendFragment extends BaseLazyFragment implements View.OnClickListener,RefreshListener{
    /**
     * The three state views are switched by showNodata, showNoNetwork, showAddFollow and
     * showContent, which keep at most one of them visible while the list stays shown.
     */
    View mViewAddFollow;
    View mViewNodata;
    View mViewNoNet;

    private Context mContext;
    /**
     * Adapter positions count the header views ahead of the data, so start() and exitFullWindow
     * map between them by an offset of one (adapter position 1 is data index 0).
     */
    private BaseQuickAdapter<IdolsubscribeDetail, BaseViewHolder> mAdapterFeed;
    SmartRefreshLayout refreshLayout;
    RecyclerView mRecyclerFeed;
    TextView mTvAddFollow;
    TextView mTvRetry;

    /**
     * isInited is set only once initData finds a network, so a visit made while offline tries
     * again on the next onVisible; isPrepared is set after the views are bound.
     */
    private boolean isInited = false;
    private boolean isPrepared;

    private CustomLinearLayoutManager mLayoutManager;
    private Subscription subscription;

    /**
     * Filled by onScrolled and read by scrollVisible when scrolling stops; lastItemPosition is
     * only logged.
     */
    private int lastItemPosition = 0;
    private int firstItemPosition = 0;
    private int visibleItemCount = 0;
    /**
     * Index among the visible child views, not an adapter position, of the row scrollVisible found
     * most visible; it keeps its previous value when no child beats 0 percent.
     */
    private int position = 0;
    /**
     * Adapter position of the row to play or open, read by start(); autoPlayVideo raises it to at
     * least 1 so the first header is never targeted.
     */
    private int itemPosition = 0;
    /**
     * Adapter position chosen last time; scrollVisible releases the player only when the newly
     * chosen position differs from it.
     */
    private int playerPosition = 0;
    /**
     * Built once per attach and re-added to the activity content view on each enterFullWindow.
     */
    private VideoFeedFrameLayout feedFrameLayout;
    /**
     * True while the full-screen overlay is attached; the list's own load-more then stops
     * fetching, because the overlay pages through its own listener.
     */
    private boolean fullVisible;
    /**
     * Star whose videos are shown; its sid goes into the stream request and the analytics calls,
     * so those calls assume it has been set by one of the star list paths.
     */
    private StarInfoListItem mStarInfo;

    /**
     * Paging cursor, the public_time of the last loaded video; written both by
     * startGetStarVideoSteam and by the overlay's dataUpdate callback, so both page from the same
     * point.
     */
    private String offset;
    private ActivityReceiver receiver;
    private StarListPartView mStarPartView;
    private TvListPartView mTvPartView;
    /**
     * Registered on the application context in initView and unregistered in onDestroy, so
     * broadcasts arrive even while the fragment is hidden.
     */
    class ActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A follow change reloads the star list with refresh set to true, so a failed request
            // leaves the current list as it is.
            if (intent.getAction().equalsIgnoreCase("user_follow_changed")) {
                startGetStarVideoSteamState(true);
            } else if (intent.getAction().equalsIgnoreCase("video_feed_praise")) {
                Logs.i("点赞状态更新");
                // The praised item is matched by _id, ignoring case; only the first match is
                // replaced, and the list is redrawn even when nothing matched.
                IdolsubscribeDetail detail = intent.getExtras().getParcelable("item");
                if (detail == null || mAdapterFeed == null) return;
                List<IdolsubscribeDetail> data = mAdapterFeed.getData();
                for (int i = 0; i < data.size(); i++) {
                    IdolsubscribeDetail detail1 = data.get(i);
                    if (detail.get_id().equalsIgnoreCase(detail1.get_id())) {
                        data.set(i, detail);
                        Logs.i("点赞状态更新:"+i);
                        break;
                    }
                }
                mAdapterFeed.notifyDataSetChanged();
            }
        }
    }

    /**
     * Standard factory; the arguments bundle is stored as given and not read anywhere in this
     * class.
     */
    public static VideoRecommendFragment newInstance(Bundle args) {
        VideoRecommendFragment fragment = new VideoRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Setup runs in order: the listeners and receiver first, then the refresh header, then the
     * adapter with its headers; isPrepared is set last so onVisible cannot call initData before
     * mAdapterFeed and mStarPartView exist.
     */
    @Override
    public void finishCreateView(View rootView, Bundle savedInstanceState) {
        ButterKnife.bind(R.layout.idol_error_common_add_follow, mViewAddFollow);
        ButterKnife.bind(R.layout.idol_error_common_nodata, mViewNodata);
        ButterKnife.bind(R.layout.idol_error_common_network, mViewNoNet);
        initView();
        initRefresh();
        initRecyclerView();
        isPrepared = true;
    }

    private void initView() {
        mTvAddFollow.setOnClickListener(this);
        mTvRetry.setOnClickListener(this);
        receiver = new ActivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("user_follow_changed");
        filter.addAction("video_feed_praise");
        // Uses the application context so the registration is independent of the activity;
        // onDestroy must undo it.
        IdolApplication.getContext().registerReceiver(receiver, filter);
    }

    /**
     * Loads data on the first visible pass only, then resumes the player and checks login state
     * again on every visible pass.
     */
    @Override
    protected void onVisible() {
        Logs.i("onVisible() ..");
        if (isPrepared && !isInited && isAdded()) {
            initData();
        }
        // Runs even on the first pass, so a user who logs in elsewhere and comes back gets a
        // reload from the login check inside.
        resumeVideoPlayer();
    }

    @Override
    protected void onInvisible() {
        Logs.i("onInvisible() ..");
        //停止视频播放
        suspendVideoPlayer();
    }

    /**
     * Both player hooks go through the PlayerManager singleton, so they act on whichever video is
     * current, not on a particular row.
     */
    public void suspendVideoPlayer() {
        PlayerManager.getInstance().suspendVideoPlayer();
    }

    /**
     * Besides resuming playback, keeps the empty-state prompt in step with login: logged out with
     * no follows clears the cached star list and shows the add-follow prompt, and being logged in
     * while that prompt is still shown triggers a full reload.
     */
    public void resumeVideoPlayer() {
        PlayerManager.getInstance().resumeVideoPlayer();

        List<UserFollow> userFollows = UserFollowParamSharedPreference.getInstance().getUserFollow(mContext);
        // The check on the prompt's GONE state keeps the list from being cleared again each time
        // the fragment becomes visible while it already shows the prompt.
        if (!PublicMethod.userIsLogin(mContext) && (userFollows == null || userFollows.size() == 0) && mViewAddFollow.getVisibility() == View.GONE) {//未登录，且没有数据就提示添加
            StarWithVideoFeedSharePreference.getInstance().setVideoStarList(mContext, null);//删除本地缓存的
            mStarPartView.updateData(null); //明星列表为空
            mAdapterFeed.setNewData(new ArrayList<IdolsubscribeDetail>());
            showAddFollow();
        } else if (PublicMethod.userIsLogin(mContext) && mViewAddFollow.getVisibility() == View.VISIBLE) {
            initData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logs.i("onHiddenChanged() .." + hidden);
    }

    /**
     * Entry point for first load, retry and pull-to-refresh. It resets the star selection, shows
     * five placeholder rows and then picks a data path; each path ends by finishing the refresh,
     * either here or in a request callback.
     */
    private void initData() {
        mStarPartView.setSelectedPos(0);
        // The placeholders are empty IdolsubscribeDetail objects; setFeedData draws any row
        // without a video as its loading layout.
        addLoadingData();
        showContent();
        // With no network, isInited stays false and the no-network view replaces the placeholders.
        if (IdolUtil.checkNet(mContext)) {
            isInited = true;
            // The TV header request runs alongside the star list request; its result only fills
            // mTvPartView.
            startGetStarVideoSteamTv();
            if (PublicMethod.userIsLogin(mContext)) {
                //如果登录了，就获取关注的明星列表
                startGetStarVideoSteamState(false);
            } else {
                //如果没登录，就获取关注的明星列表 userFollows
                List<UserFollow> userFollows = UserFollowParamSharedPreference.getInstance().getUserFollow(mContext);
                List<StarInfoListItem> starInfoItems = StarWithVideoFeedSharePreference.getInstance().getVideoStarList(mContext);
                // Both lists missing or empty means nothing can be requested, so show the prompt and end
                // the pull-to-refresh.
                if ((userFollows == null || userFollows.size() == 0) && (starInfoItems == null || starInfoItems.size() == 0)) {
                    Logs.i("未登录，且没有关注明星");
                    mAdapterFeed.setNewData(new ArrayList<IdolsubscribeDetail>());
                    showAddFollow();
                    refreshLayout.finishRefresh();
                } else if (starInfoItems != null && starInfoItems.size() > 0) {
                    //如果本地视频关注列表不为空
                    startGetStarVideoSteamState(false);
                    Logs.i("未登录，本地有存列表");
                } else {
                    //如果本地视频关注列表为空
                    mStarInfo = userFollows.get(0).getStarinfo();
                    List<StarInfoListItem> starInfoList = new ArrayList<>();
                    for (int i = 0; i < userFollows.size(); i++) {
                        starInfoList.add(userFollows.get(i).getStarinfo());
                    }
                    mStarPartView.updateData(starInfoList);
                    //默认用关注列表的userFollows.get(0)
                    startGetStarVideoSteam(false);
                    Logs.i("未登录，且没有本地列表，使用本地关注列表");
                }
            }
        } else {
            showNoNetwork();
            mAdapterFeed.setNewData(new ArrayList<IdolsubscribeDetail>()); //数据为空
        }
    }


    /**
     * Creates the overlay here rather than in the view setup, and connects its callbacks back into
     * this list.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
        // Closing the overlay calls exitFullWindow with the item last shown, so the inline list
        // can resume near it.
        feedFrameLayout = new VideoFeedFrameLayout(getActivity());
        feedFrameLayout.setStateListener(new VideoFeedFrameLayout.FeedStateListener() {
            @Override
            public void exitFull(IdolsubscribeDetail item) {
                exitFullWindow(item);
            }
        });
        feedFrameLayout.setDataChangeListener(new VideoFeedFrameLayout.FeedChangeListener() {
            @Override
            public void dataUpdate(String offsetTemp, List<IdolsubscribeDetail> detailList) {
                // Pages the overlay loads are appended to this adapter as well, and the cursor
                // moves with them, so the list and the overlay stay aligned.
                offset = offsetTemp;
                mAdapterFeed.addData(detailList);
                mAdapterFeed.loadMoreComplete();
            }

            @Override
            public void scrollXY(int y) {
                // Scrolls the list vertically by the distance the overlay reports.
                mRecyclerFeed.scrollBy(0, y);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mTvAddFollow) {
            JumpUtil.jump2FollowAdd(mContext, 1);
        } else if (v == mTvRetry) {
            // Retry from the no-network view runs the full initData path again.
            initData();
        }
    }

    private void initRecyclerView() {
        Logs.i("CustomLinearLayoutManager");
        mLayoutManager = new CustomLinearLayoutManager(mContext);
        mRecyclerFeed.setLayoutManager(mLayoutManager);

        // Each row is drawn by setFeedData, which also attaches the play, praise and share
        // handlers for that row.
        mAdapterFeed = new BaseQuickAdapter<IdolsubscribeDetail, BaseViewHolder>(R.layout.recycler_item_video_feed) {
            protected void convert(final BaseViewHolder helper, final IdolsubscribeDetail item) {
                setFeedData(helper, item);
            }
        };
        mAdapterFeed.setLoadMoreView(new LoadMoreRed());

        // Load-more is posted to the RecyclerView so it runs after the current layout pass rather
        // than inside the adapter callback.
        mAdapterFeed.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mRecyclerFeed.post(new Runnable() {
                    @Override
                    public void run() {
                        if (IdolUtil.checkNet(mContext)) {
                            // While the overlay is open the list only clears its loading footer;
                            // the overlay's own paging feeds this adapter through dataUpdate.
                            if (!fullVisible) startGetStarVideoSteam(true);
                            else mAdapterFeed.loadMoreComplete();
                        } else {
                            mAdapterFeed.loadMoreFail();
                            UIHelper.ToastCustomMessage(mContext, mContext.getResources().getString(R.string.idol_init_network_error_msg));
                        }
                    }
                });
            }
        }, mRecyclerFeed);

        mRecyclerFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only when scrolling stops does it pick the most visible row and try to auto-play
                // it, so playback does not restart during a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollVisible(recyclerView, firstItemPosition, visibleItemCount);
                    autoPlayVideo();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = ((LinearLayoutManager) layoutManager);
                    lastItemPosition = manager.findLastVisibleItemPosition();
                    firstItemPosition = manager.findFirstVisibleItemPosition();
                    visibleItemCount = manager.getChildCount();
                    Logs.i("onScrolled firstItemPosition ：" + firstItemPosition);
                    Logs.i("onScrolled lastItemPosition ：" + lastItemPosition);
                    Logs.i("onScrolled visibleItemCount ：" + visibleItemCount);
                }
            }
        });

        // The TV header is added only when the stored flag is 1; it is added before the star
        // header, so the star list sits below it when both are shown.
        int telivisionnew = IdolOpenManuParamSharedPreference.getInstance().getTelevisionnew(IdolApplication.getContext());
        mTvPartView = new TvListPartView(mContext);
        if (telivisionnew == 1) mAdapterFeed.addHeaderView(mTvPartView);

        // Picking a star cancels the stream request still in flight, shows placeholders, stops
        // playback, and then after 300 ms fetches the new star's first page and moves the star to
        // the front of the cached list.
        mStarPartView = new StarListPartView(mContext, new StarListPartView.ItemClickListener() {
            public void itemClick(final StarInfoListItem item) {
                mStarInfo = item;
                // Without this, a late response for the old star could replace the new star's
                // list.
                if (subscription != null) subscription.unsubscribe();
                addLoadingData();
                PlayerManager.getInstance().releaseVideoPlayer();
                mRecyclerFeed.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startGetStarVideoSteam(false);
                        changeStarPos(item);
                        SensorsApi.sensorsVideosfilter(item.getName(), item.getSid());
                    }
                }, 300);
            }
        });
        mAdapterFeed.addHeaderView(mStarPartView);

        // Set after both headers are added, so the header count is fixed before any row is bound.
        mRecyclerFeed.setAdapter(mAdapterFeed);
    }

    /**
     * Moves the chosen star to the front of the cached list, creating the list if none is stored.
     * For example, a cache of A, B, C with C tapped becomes C, A, B, and since dealStarList keeps
     * the cached order, C stays first after the next server merge.
     */
    private void changeStarPos(StarInfoListItem item) {
        List<StarInfoListItem> starInfoList = StarWithVideoFeedSharePreference.getInstance().getVideoStarList(mContext);
        if (starInfoList != null && starInfoList.contains(item)) {
            starInfoList.remove(item);
        }
        if (starInfoList == null) {
            starInfoList = new ArrayList<>();
        }
        starInfoList.add(0, item);
        StarWithVideoFeedSharePreference.getInstance().setVideoStarList(mContext, starInfoList);
    }


    /**
     * Shows five placeholder rows while a request is pending; setNewData replaces whatever the
     * list held.
     */
    private void addLoadingData() {
        showContent();
        List<IdolsubscribeDetail> items = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            IdolsubscribeDetail detail = new IdolsubscribeDetail();
            items.add(detail);
        }
        mAdapterFeed.setNewData(items);
    }

    private void initRefresh() {
        // The drag rate and header max drag rate shape the pull gesture, and the rebound duration
        // is 500 ms.
        refreshLayout.setDragRate(2);
        refreshLayout.setHeaderMaxDragRate(1.2f);//最大显示下拉高度/Header标准高度
        refreshLayout.setReboundDuration(500);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Releases the current player before reloading so no video keeps playing from a
                // row that is about to be replaced.
                if (IdolUtil.checkNet(mContext)) {
                    PlayerManager.getInstance().releaseVideoPlayer();
                    initData();
                } else {
                    VideoRecommendFragment.this.refreshLayout.finishRefresh();
                    UIHelper.ToastCustomMessage(mContext, mContext.getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });
    }

    /**
     * Binds one row. Rows without a video show only the loading layout; the others get counts, a
     * cover, a sized player and click handlers that capture this holder and item.
     */
    private void setFeedData(final BaseViewHolder helper, final IdolsubscribeDetail item) {
        Logs.i("填充item数据：" + helper.getLayoutPosition());
        if (item.getVideo() == null) {
            helper.setGone(R.id.ll_item, false).setGone(R.id.ll_loading, true);
            return;
        }
        helper.setGone(R.id.ll_item, true).setGone(R.id.ll_loading, false);

        final TextView mTvPraise = helper.getView(R.id.tv_praise);
        // A count of 0 or below is shown as 0.
        mTvPraise.setText(item.getZan_num() > 0 ? item.getZan_num() + "赞" : "0赞");
        mTvPraise.setTextColor(item.getIsattituded() == 1 ? getResources().getColor(R.color.idol_comment_at_color) : getResources().getColor(R.color.idol_normal_color_textview));
        helper.setImageResource(R.id.iv_praise, item.getIsattituded() == 1 ? R.drawable.ic_video_praised_feed : R.drawable.ic_video_praise_feed);

        final IdolVideoView videoView = helper.getView(R.id.videoview);
        final ImageView mIvStar = helper.getView(R.id.center_start);
        // The controller's state callback toggles the centre play icon: states 0, 4 and 6 show it,
        // 1, 3 and 5 hide it, and 7 either moves to the next auto-play on Wi-Fi or shows the icon.
        FeedPlayerController controller = new FeedPlayerController(mContext, false, new PlayerStateListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                switch (playState) {
                    case 0:
                        mIvStar.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mIvStar.setVisibility(View.GONE);
                        break;
                    case 3:
                        mIvStar.setVisibility(View.GONE);
                        break;
                    case 4:
                        mIvStar.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        mIvStar.setVisibility(View.GONE);
                        break;
                    case 6:
                        mIvStar.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        Logs.i("播放结束");
                        // On Wi-Fi the finished player is released and autoPlayVideo plays
                        // itemPosition again, since nothing here advances the position.
                        if (NetworkUtil.isWifiActive(mContext)) {
                            PlayerManager.getInstance().getCurrentVideoPlayer().release();
                            autoPlayVideo();
                            //下一个播放
                        } else mIvStar.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // Tapping the play icon plays inline, or on Wi-Fi opens the overlay; off Wi-Fi the consent
        // dialog comes first if getWifiPlaySwitch says it is still needed.
        mIvStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!IdolUtil.checkNet(mContext)) {
                    UIHelper.ToastCustomMessage(IdolApplication.getContext(), getResources().getString(R.string.no_network));
                    return;
                }

                // The tapped row's position is stored before any branch, because prepareStart and
                // the dialog both play from itemPosition.
                itemPosition = helper.getLayoutPosition();
                if (NetworkUtil.isWifiActive(mContext)) {
                    enterFullWindow(videoView, helper.getLayoutPosition());
                } else {
                    if (getWifiPlaySwitch()) {
                        wifiStateDialog(videoView, helper, true);
                    } else {
                        itemPosition = helper.getLayoutPosition();
                        prepareStart(false);
                    }
                }
            }
        });

        // The first image's origin_pic becomes the cover; a missing image list or image URL leaves
        // the cover unset.
        ImgItemwithId[] images = item.getVideo().getImages();
        if (images != null && images.length > 0 && images[0].getImg_url() != null) {
            controller.setCover(images[0].getImg_url().getOrigin_pic(), false);
        }
        videoView.setController(controller);
        // Width is the display width and height follows the video's shape; see getShowSize.
        VideoSize size = getShowSize(item.getVideo().getSize());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size.getWidth(), size.getHeight());
        videoView.setLayoutParams(layoutParams);


        // Tapping the video area is like tapping the play icon, except that off Wi-Fi with consent
        // it plays inline only when the play icon is visible, and opens the overlay when the icon
        // is hidden.
        helper.setOnClickListener(R.id.rl_video, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!IdolUtil.checkNet(mContext)) {
                    UIHelper.ToastCustomMessage(IdolApplication.getContext(), getResources().getString(R.string.no_network));
                    return;
                }

                if (NetworkUtil.isWifiActive(mContext)) {
                    enterFullWindow(videoView, helper.getLayoutPosition());
                } else {
                    if (getWifiPlaySwitch()) {
                        wifiStateDialog(videoView, helper, true);
                    } else {
                        if (mIvStar.getVisibility() == View.VISIBLE) {
                            itemPosition = helper.getLayoutPosition();
                            prepareStart(false);
                        } else {
                            enterFullWindow(videoView, helper.getLayoutPosition());
                        }
                    }
                }
            }
        });


        // Updates the praise state on the row right away and then sends it to the server without
        // waiting; the item object is changed in place, so the adapter data already holds the new
        // state.
        helper.setOnClickListener(R.id.iv_praise, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 1000 ms of the last one are ignored, so repeated taps do not send
                // several toggles.
                if (IdolUtil.isFastDoubleClick(1000)) return;
                // Login state must be exactly 1; any other value opens the login screen with
                // argument 4.
                if ((UserParamSharedPreference.getInstance().getUserLoginState(mContext)) != 1) {//user logout
                    IdolUtil.jumpTouserLogin(4);
                } else {
                    if (item.getIsattituded() == 1) {
                        item.setIsattituded(0);
                        //取消点赞
                        item.setZan_num(item.getZan_num() - 1 < 0 ? 0 : item.getZan_num() - 1);
                    } else {
                        item.setIsattituded(1);
                        //点赞
                        item.setZan_num(item.getZan_num() + 1);
                        final ImageView mIvPar1 = helper.getView(R.id.iv_praise_1);
                        final ImageView mIvPar2 = helper.getView(R.id.iv_praise_2);
                        ImageView mIvPar3 = helper.getView(R.id.iv_praise_3);
                        ImageView mIvPar4 = helper.getView(R.id.iv_praise_4);
                        ImageView mIvPar5 = helper.getView(R.id.iv_praise_5);
                        ImageView mIvPar6 = helper.getView(R.id.iv_praise_6);
                        ImageView mIvPar7 = helper.getView(R.id.iv_praise_7);
                        ImageView mIvPar8 = helper.getView(R.id.iv_praise_8);
                        ImageView mIvPar = helper.getView(R.id.iv_praise);
                        RelativeLayout mRlVideo = helper.getView(R.id.rl_video);
                        RelativeLayout mRlParise = helper.getView(R.id.rl_praise);

                        // The burst is placed from the praise area's position inside the row.
                        // Example: rl_praise top 20, rl_video height 600, iv_praise height 48 and
                        // iv_praise_1 height 24 give dyOffset = 20 + 600 + 24 - 12 = 632.
                        int topOffset = mRlParise.getTop();
                        int leftConfig = mRlParise.getLeft();
                        int dyOffset = topOffset + mRlVideo.getHeight() + mIvPar.getHeight() / 2 - mIvPar1.getHeight() / 2;
                        int dxOffset = leftConfig + mIvPar.getHeight() / 2 - mIvPar1.getWidth() / 2;

                        Logs.i("dyOffset = " + dyOffset);
                        Logs.i("dxOffset = " + dxOffset);
                        PlayerUtil.praiseAnim(dyOffset, dxOffset, mIvPar1, mIvPar2, mIvPar3, mIvPar4, mIvPar5, mIvPar6, mIvPar7, mIvPar8);

                        // Analytics is sent only when praising, not when un-praising, and reads
                        // mStarInfo, so it needs a star to be set.
                        SensorsApi.sensorsTuijianVideotablike(item.get_id(), mStarInfo.getName(), mStarInfo.getSid(), 1);

                    }
                    mTvPraise.setText(item.getZan_num() > 0 ? item.getZan_num() + "赞" : "0赞");
                    mTvPraise.setTextColor(item.getIsattituded() == 1 ? getResources().getColor(R.color.idol_comment_at_color) : getResources().getColor(R.color.idol_normal_color_textview));
                    // Sends the state after the change, 1 for praised and 0 for not; a failed
                    // request is only logged and the row is not reverted.
                    startAttitude(item.getIsattituded() == 1, item);
                    helper.setImageResource(R.id.iv_praise, item.getIsattituded() == 1 ? R.drawable.ic_video_praised_feed : R.drawable.ic_video_praise_feed);
                }

            }
        });


        // Shares the middle_pic of the first image when one exists; otherwise the image is left
        // null.
        helper.setOnClickListener(R.id.iv_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImgItemwithId[] images = item.getVideo().getImages();
                String mSrc = null;
                if (images != null && images.length > 0 && images[0].getImg_url() != null) {
                    mSrc = images[0].getImg_url().getMiddle_pic();
                }
                ShareItem shareItem = new ShareItem();
                shareItem.setTitle(item.getTitle());
                shareItem.setText(item.getText());
                shareItem.setImg(mSrc);
                shareItem.setShare_url(item.getShare_url());
                // Success and cancel are reported to analytics with final flags 0 and 1; errors
                // are not reported.
                ShareSdkManager.startShareTask(shareItem, "video_stream", item.get_id(), mStarInfo.getSid(), null, null, null, new ShareSdkManager.IdolShareListener() {
                    @Override
                    public void onComplete(Platform platform) {
                        SensorsApi.sensorsTuijianVideotabshare(item.get_id(), mStarInfo.getName(), mStarInfo.getSid(), 1, 0);
                    }

                    @Override
                    public void onError(Platform platform, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform) {
                        SensorsApi.sensorsTuijianVideotabshare(item.get_id(), mStarInfo.getName(), mStarInfo.getSid(), 1, 1);
                    }
                }, null);

            }
        });
    }

    /**
     * Asks once for consent to play off Wi-Fi. Confirming stores "1" so getWifiPlaySwitch returns
     * false, and then either plays the row inline or opens the overlay depending on prepareStart;
     * cancelling only closes the dialog.
     */
    private void wifiStateDialog(IdolVideoView videoView, BaseViewHolder helper, boolean prepareStart) {
        final AlertDialog dia = new AlertDialog.Builder(mContext).create();
        dia.setCancelable(true);
        View view = View.inflate(mContext, R.layout.dialog_wifi_tips, null);
        dia.setView(view);
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dia.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setWifiPlaySwitch("1");
                if (prepareStart) {
                    // The position is read when the button is pressed, so it is the holder's
                    // current layout position, not the one at the time of the tap.
                    itemPosition = helper.getLayoutPosition();
                    prepareStart(false);
                } else enterFullWindow(videoView, helper.getLayoutPosition());
                dia.dismiss();
            }
        });
        dia.show();
    }

    private void setWifiPlaySwitch(String text) {
        // Stores the value under WIFI_SWITCH with a 60 * 60 time argument.
        ACache.get(mContext).put("WIFI_SWITCH", text, 60 * 60);
    }

    //设置获取自动播放开关
    private boolean getWifiPlaySwitch() {
        // Returns true, meaning the dialog is still needed, when nothing is stored or the value is
        // "0"; any other stored value counts as consent.
        String asString = ACache.get(mContext).getAsString("WIFI_SWITCH");
        return TextUtils.isEmpty(asString) || asString.equalsIgnoreCase("0");
    }

    /**
     * Opens the full-screen overlay over the activity content view. It stops the inline player,
     * hides the action bar and passes the rows from the tapped one to the end, with the current
     * cursor and star; position is an adapter position.
     */
    private void enterFullWindow(IdolVideoView videoView, int position) {

        PlayerManager.getInstance().releaseVideoPlayer();

        PlayerUtil.hideActionBar(mContext);
        //获取根布局
        ViewGroup gsyVideoPanelContainer = (ViewGroup) PlayerUtil.scanForActivity(getActivity()).findViewById(android.R.id.content);
        FrameLayout.LayoutParams lpParent = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The list built below starts at data index position - 1; tapping the first video at
        // adapter position 1 copies data from index 0 on.
        final List<IdolsubscribeDetail> data = mAdapterFeed.getData();

        //构建数据源
        List<IdolsubscribeDetail> feedDatas = new ArrayList<>();
        for (int i = position - 1; i < data.size(); i++) {
            IdolsubscribeDetail detail = data.get(i);
            feedDatas.add(detail);
        }

        feedFrameLayout.dataUpdate(feedDatas, offset, mStarInfo);
        // The overlay is kept across openings, so it is removed from any earlier parent before
        // being added, because a view can have only one parent.
        if (feedFrameLayout.getParent() != null) {
            ViewGroup parent = (ViewGroup) feedFrameLayout.getParent();
            parent.removeView(feedFrameLayout);
        }
        gsyVideoPanelContainer.addView(feedFrameLayout, lpParent);
        // From here on, the list's load-more leaves paging to the overlay.
        fullVisible = true;
        Logs.i("进入沉浸列表播放：" + position);
    }

    /**
     * Closes the overlay and resumes inline play on the row with the same _id as the item the
     * overlay last showed; if no row matches, nothing starts.
     */
    private void exitFullWindow(IdolsubscribeDetail item) {
        PlayerUtil.showActionBar(mContext);
        ViewGroup gsyVideoPanelContainer = (ViewGroup) PlayerUtil.scanForActivity(mContext).findViewById(android.R.id.content);
        gsyVideoPanelContainer.removeView(feedFrameLayout);
        List<IdolsubscribeDetail> data = mAdapterFeed.getData();

        for (int i = 0; i < data.size(); i++) {
            IdolsubscribeDetail feedBean = data.get(i);
            if (feedBean.get_id().equalsIgnoreCase(item.get_id())) {
                // Data index i becomes adapter position i + 1 to account for the header ahead of
                // the data.
                itemPosition = i + 1;
                // Setting playerPosition too means the next scrollVisible pass on this row will
                // not release the player that starts here.
                playerPosition = itemPosition;
                autoPlayVideo();
                break;
            }
        }
        fullVisible = false;
    }


    /**
     * Auto-play is Wi-Fi only and always plays the row in itemPosition; a value of 0 or below is
     * raised to 1 first.
     */
    private void autoPlayVideo() {
        Logs.i("autoPlayVideo..." + itemPosition);
        itemPosition = itemPosition <= 0 ? 1 : itemPosition;
        if (!NetworkUtil.isWifiActive(mContext)) return;
        prepareStart(true);
    }


    /**
     * Callers that already have consent pass false to skip the Wi-Fi check; autoPlayVideo passes
     * true.
     */
    private void prepareStart(boolean wifiOnly) {
        if (wifiOnly && !NetworkUtil.isWifiActive(mContext)) return;
        start();
    }

    /**
     * Plays the row at itemPosition if its holder is currently laid out; rows scrolled away have
     * no holder and are skipped.
     */
    private void start() {
        BaseViewHolder childViewHolder = (BaseViewHolder) mRecyclerFeed.findViewHolderForAdapterPosition(itemPosition);
        if (childViewHolder == null) {
            Logs.i("childViewHolder == null position = " + itemPosition);
            return;
        }
        IdolVideoView player = childViewHolder.getView(R.id.videoview);
        Logs.i("itemPosition = " + itemPosition + "  列表大小：" + mAdapterFeed.getData().size());

        // The position must not exceed the data size so that index itemPosition - 1 is in range;
        // rows without a video or with an empty source URL are skipped too.
        if (player != null && itemPosition <= mAdapterFeed.getData().size()) {
            IdolsubscribeDetail detail = mAdapterFeed.getData().get(itemPosition - 1);
            if (detail == null || detail.getVideo() == null || TextUtils.isEmpty(detail.getVideo().getUrl_source())) {
                return;
            }

            player.setUp(detail.getVideo().getUrl_source(), "");
            player.start();
            // Playback starts muted.
            player.setVolume(0);
            Logs.i("播放,位置 itemPosition = " + itemPosition);
            SensorsApi.sensorsTuijianVideotabplay(detail.get_id(), mStarInfo.getName(), mStarInfo.getSid(), 1);
        }
    }

    /**
     * Sets itemPosition to the visible row whose ll_item shows the largest share, and releases the
     * old player when that row changes. Example: firstItemPosition 3 with child 0 at 40 percent
     * and child 1 at 80 percent gives position 1 and itemPosition 4.
     */
    private void scrollVisible(RecyclerView recyclerView, int firstItemPosition, int visibleItemCount) {
        Logs.i("scrollVisible visibleItemCount = " + visibleItemCount);
        int maxVisibleOffset = 0;
        for (int i = 0; i < visibleItemCount; i++) {
            if (recyclerView != null) {
                // Child indexes run from the first visible child; the loop stops at the first
                // child that has no ll_item view.
                View childAt = recyclerView.getChildAt(i).findViewById(R.id.ll_item);
                if (childAt == null) {
                    Logs.i("childAt == null");
                    break;
                }
                int visibilityPercents = PlayerUtil.getVisibilityPercents(childAt);
                Logs.i("滑动时，计算百分比位置 i=：" + i + " 百分比 visibilityPercents =" + visibilityPercents);
                // A strict greater-than keeps the earlier child when two share the same
                // percentage.
                if (visibilityPercents > maxVisibleOffset) {
                    position = i;
                    maxVisibleOffset = visibilityPercents;
                }
            }
        }
        itemPosition = firstItemPosition + position;
        Logs.i("最大显示百分比位置 itemPosition = " + itemPosition);
        // Moving to a different row stops the old video; staying on the same row leaves it
        // playing.
        if (playerPosition != itemPosition) {
            PlayerManager.getInstance().releaseVideoPlayer();
            playerPosition = itemPosition;
        }
    }

    /**
     * Loads the TV header content; an error or empty result passes null so the header shows no
     * entries.
     */
    private void startGetStarVideoSteamTv() {
        HashMap<String, Object> map = new HashMap<>();

        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class)
                        .getStarVideoSteamTv("https://data.videoapp.example/api_moblie_idol_theme.php?action=get_star_video_stream_tv", map)
                        .map(new Func1<HttpData<List<GetHotMoviesDetailResponse>>, List<GetHotMoviesDetailResponse>>() {
                            @Override
                            public List<GetHotMoviesDetailResponse> call(HttpData<List<GetHotMoviesDetailResponse>> response) {
                                return response.getList();
                            }
                        }), new Observer<List<GetHotMoviesDetailResponse>>() {
            @Override
            public void onCompleted() {
                Logs.i("获取影视列表onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("获取影视剧列表onError:" + e.toString());
                mTvPartView.updateData(null);
            }

            @Override
            public void onNext(List<GetHotMoviesDetailResponse> response) {
                if (response == null || response.size() == 0) {
                    Logs.i("获取影视列表onNext response == null ");
                    mTvPartView.updateData(null);
                    return;
                }

                Logs.i("获取影视列表onNext: " + response.size());
                mTvPartView.updateData(response);
            }
        });
    }

    /**
     * 获取有视频的明星列表
     *
     * @param refresh 是否为关注变化后的刷新，为true时出错不做处理
     */
    private void startGetStarVideoSteamState(final boolean refresh) {
        // The server list replaces the local star list. An empty list clears the cache and shows
        // the add-follow prompt; otherwise the list is merged with the cache, its first star
        // becomes current and the first video page is requested.
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class)
                .getStarVideoSteamState("https://data.videoapp.example/api_moblie_idol_theme.php?action=get_star_video_stream_status")
                .map(new Func1<HttpData<List<StarInfoListItem>>, List<StarInfoListItem>>() {
                    @Override
                    public List<StarInfoListItem> call(HttpData<List<StarInfoListItem>> response) {
                        return response.getList();
                    }
                }), new Observer<List<StarInfoListItem>>() {
            @Override
            public void onCompleted() {
                Logs.i("获取明星列表onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("获取明星列表onError:" + e.toString());
                // Only a normal load falls back on error: the cached star list is used if present,
                // otherwise the no-data view appears; the refresh ends here because no stream
                // request may follow.
                if (!refresh) {
                    List<StarInfoListItem> starInfoList = StarWithVideoFeedSharePreference.getInstance().getVideoStarList(mContext);
                    if (starInfoList == null || starInfoList.size() <= 0) {
                        mStarPartView.updateData(null);
                        showNodata(); //展示没有数据
                    } else {
                        mStarPartView.updateData(starInfoList);
                        mStarInfo = starInfoList.get(0);
                        startGetStarVideoSteam(false); //获取本地视频流列表
                    }
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onNext(List<StarInfoListItem> response) {

                if (response == null || response.size() == 0) {
                    Logs.i("获取明星列表onNext: response.size() == 0");
                    mStarPartView.updateData(null); //明星列表为空
                    showAddFollow();
                    refreshLayout.finishRefresh();
                    StarWithVideoFeedSharePreference.getInstance().setVideoStarList(mContext, null);
                } else {
                    Logs.i("获取明星列表onNext: " + response.size());
                    // The merge keeps the user's local order, so a star moved to the front by
                    // changeStarPos stays the default.
                    List<StarInfoListItem> starInfoList = StarWithVideoFeedSharePreference.getInstance().getVideoStarList(mContext);
                    //进行数据合并、去重 对比本地
                    if (starInfoList == null || starInfoList.size() == 0) {
                        StarWithVideoFeedSharePreference.getInstance().setVideoStarList(mContext, response);
                    } else {
                        response = dealStarList(response, starInfoList);
                        StarWithVideoFeedSharePreference.getInstance().setVideoStarList(mContext, response);
                    }
                    mStarPartView.updateData(response);
                    // The first star of the merged list is the default, matching setSelectedPos(0)
                    // in initData.
                    mStarInfo = response.get(0);
                    startGetStarVideoSteam(false); //获取明星视频流列表
                }
            }
        });
    }

    /**
     * Changes starInfoList in place and returns it: cached stars missing from the response are
     * dropped, then response stars not yet cached are appended. Example: cache A, B, C and
     * response C, D, A give A, C, D. Membership is tested with contains, which uses equals on
     * StarInfoListItem.
     */
    private List<StarInfoListItem> dealStarList(List<StarInfoListItem> response, List<StarInfoListItem> starInfoList) {
        Iterator<StarInfoListItem> iterator1 = starInfoList.iterator();
        while (iterator1.hasNext()) {
            StarInfoListItem itemLocal = iterator1.next();
            if (!response.contains(itemLocal)) {
                iterator1.remove();
            }
        }

        Iterator<StarInfoListItem> iterator2 = response.iterator();
        while (iterator2.hasNext()) {
            StarInfoListItem itemRequest = iterator2.next();
            if (!starInfoList.contains(itemRequest)) {
                starInfoList.add(itemRequest);
            }
        }
        return starInfoList;
    }

    /**
     * Reloads the star header from the cached list, passing 0 with it.
     */
    public void updateFollowedStar() {
        ArrayList<StarInfoListItem> videoStarList = StarWithVideoFeedSharePreference.getInstance().getVideoStarList(mContext);
        mStarPartView.updateData(videoStarList, 0);
    }

    /**
     * 获取明星视频
     *
     * @param loadMore 是否加载更多
     */

    private void startGetStarVideoSteam(final boolean loadMore) {
        // Load-more is turned on again for every request, after loadMoreEnd may have ended it for
        // an earlier star.
        mAdapterFeed.setEnableLoadMore(true);
        Map<String, Object> map = new HashMap<>();
        // With no current star, a starid of 0 is sent.
        map.put("starid", mStarInfo != null ? mStarInfo.getSid() : 0);
        // The cursor is sent only when loading more and non-empty, so a fresh load always starts
        // at the first page.
        if (!TextUtils.isEmpty(offset) && loadMore) {
            map.put("offset", offset);
        }

        // The subscription is kept so a star tap can cancel it before asking for another star.
        subscription = IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class)
                .getStarVideoSteam("https://data.videoapp.example/api_moblie_idol_theme.php?action=get_star_video_stream", map)
                .map(new Func1<HttpData<List<IdolsubscribeDetail>>, List<IdolsubscribeDetail>>() {
                    @Override
                    public List<IdolsubscribeDetail> call(HttpData<List<IdolsubscribeDetail>> response) {
                        return response.getList();
                    }
                }), new Observer<List<IdolsubscribeDetail>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("获取视频流onError:" + e.toString());
                // A failed page ends paging and shows a toast; a failed first load clears the list
                // and shows the no-data view.
                if (loadMore) {
                    mAdapterFeed.loadMoreEnd();
                    UIHelper.ToastCustomMessage(mContext, "加载失败");
                } else {
                    showNodata(); //展示没有数据
                    mAdapterFeed.setNewData(new ArrayList<IdolsubscribeDetail>()); //数据为空
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onNext(List<IdolsubscribeDetail> response) {
                Logs.i("获取视频流onNext: " + response.size());
                if (response == null || response.size() <= 0) {
                    if (loadMore) {
                        mAdapterFeed.loadMoreEnd();
                    } else {
                        showNodata(); //展示没有数据
                        mAdapterFeed.setNewData(new ArrayList<IdolsubscribeDetail>()); //数据为空
                        refreshLayout.finishRefresh();
                    }
                } else {
                    showContent();
                    // The last item's public_time becomes the cursor for the next page.
                    offset = response.get(response.size() - 1).getPublic_time();
                    if (loadMore) {
                        mAdapterFeed.addData(response);
                        mAdapterFeed.loadMoreComplete();
                    } else {
                        mAdapterFeed.setNewData(response);
                        // Auto-play is delayed 300 ms so the new rows can be laid out; before
                        // that, findViewHolderForAdapterPosition would find no holder.
                        mRecyclerFeed.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                autoPlayVideo();
                            }
                        }, 300);
                        refreshLayout.finishRefresh();
                    }
                }
            }
        });
    }

    /**
     * Sends one praise toggle, with attitude 1 to praise and 0 to undo; the result is only logged.
     */
    private void startAttitude(final boolean attitude, final IdolsubscribeDetail item) {
        Map<String, Object> map = new HashMap<>();
        map.put("messageid", item.get_id());
        map.put("attitude", attitude ? 1 : 0);

        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class)
                .commitFeedAttitude("https://update.videoapp.example/api_moblie_idol_theme.php?action=commit_message_attitude", map), new Observer<NormalResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logs.i("点赞 onError ：" + e.toString());
            }

            @Override
            public void onNext(NormalResponse normalResponse) {
                Logs.i("点赞成功：" + normalResponse.toString());
            }
        });
    }

    /**
     * Shows the no-data view; passing null to setNewData clears the rows but keeps the headers.
     */
    private void showNodata() {
        mViewNoNet.setVisibility(View.GONE);
        mViewAddFollow.setVisibility(View.GONE);
        mViewNodata.setVisibility(View.VISIBLE);
        mRecyclerFeed.setVisibility(View.VISIBLE);
        mAdapterFeed.setNewData(null);
    }

    //显示网络异常 adapter
    private void showNoNetwork() {
        // Also clears the TV header when it already exists, so no stale entries show while
        // offline.
        mViewNoNet.setVisibility(View.VISIBLE);
        mViewAddFollow.setVisibility(View.GONE);
        mViewNodata.setVisibility(View.GONE);
        mRecyclerFeed.setVisibility(View.VISIBLE);
        mAdapterFeed.setNewData(null);
        if(mTvPartView!=null){
            mTvPartView.updateData(null); //影视列表为空
        }
    }

    /**
     * Hides every state view but does not change the adapter data; callers fill it before or
     * after.
     */
    private void showContent() {
        mViewNoNet.setVisibility(View.GONE);
        mViewAddFollow.setVisibility(View.GONE);
        mViewNodata.setVisibility(View.GONE);
        mRecyclerFeed.setVisibility(View.VISIBLE);
    }

    //添加关注提示
    private void showAddFollow() {
        // Clears the rows under the add-follow prompt; resumeVideoPlayer uses this view's
        // visibility to decide when to reload.
        mViewNoNet.setVisibility(View.GONE);
        mViewAddFollow.setVisibility(View.VISIBLE);
        mViewNodata.setVisibility(View.GONE);
        mRecyclerFeed.setVisibility(View.VISIBLE);
        mAdapterFeed.setNewData(null);
    }

    //根据屏幕宽度设置播放控件大小
    private VideoSize getShowSize(VideoSize size) {
        // Width is always the display width. Width greater than height is treated as landscape and
        // gets 3:4 of it, width less than height gets 4:3, and equal sides give a square.
        int showHeight = 0;
        // The display width is read from the window manager's default display.
        int width = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        if (size != null) {
            int videoWidth = size.getWidth();
            int videoHeight = size.getHeight();
            //横屏
            if (videoWidth > videoHeight) {
                // Example: a display width of 1080 gives 810 for landscape and 1440 for portrait.
                showHeight = width * 3 / 4;
            }
            //竖屏
            else if (videoWidth < videoHeight) {
                showHeight = width * 4 / 3;
            }//正方形
            else {
                showHeight = width;
            }
        } else {
            // With no size from the server, a new VideoSize is filled with a fixed height of 249
            // dp.
            size = new VideoSize();
            showHeight = PublicMethod.dp2px(mContext, 249);
        }
        // The result is written into the same object that was passed in, so the item's stored size
        // now holds display sizes; binding the row again keeps the same shape, since 1080 by 810
        // stays landscape and 1080 by 1440 stays portrait.
        size.setHeight(showHeight);
        size.setWidth(width);
        return size;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is ignored, so onDestroy completes even if the receiver
        // is no longer registered.
        try {
            if (receiver != null) {
                IdolApplication.getContext().unregisterReceiver(receiver);
            }
        } catch (Exception ignored) {

        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_video_recommend;
    }


    /**
     * External refresh trigger: scrolls to the top and starts the pull-to-refresh animation, whose
     * listener runs initData; it does nothing before the views exist.
     */
    @Override
    public void refresh() {
        if (refreshLayout != null && mRecyclerFeed != null) {
            mRecyclerFeed.scrollToPosition(0);
            refreshLayout.autoRefresh();
        }
    }
}
