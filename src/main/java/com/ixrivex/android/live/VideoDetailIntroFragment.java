/*
 * Fills and drives the intro panel below a playing video: title, counts, uploader, introduction,
 * tags, episode list, linked artist and schedule, related videos, an ad slot and a download
 * button. The host activity pushes data in through setVideoData, setRelationVideoData,
 * updateCollectState and lizhiHideCotent. Clicks flow back out by casting getActivity() to
 * VideoDetailActivity and calling collect, share, showCommentFm or the episode-loading methods, so
 * the host must be that activity. The response field is the shared source for the like, follow,
 * share-count and download actions. setVideoData only binds views after onViewCreated has run
 * initView. Download state is read from DownloadSharedPreference and refreshed by a receiver that
 * is registered in onViewCreated and unregistered in onDestroy.
 */
package com.ixrivex.android.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.ads.api.nested.ApiNestedAD;
import com.ixrivex.android.ads.api.nested.ApiNestedADListener;
import com.ixrivex.android.ads.api.nested.ApiNestedView;
import com.ixrivex.android.apis.ShareNumStatisticsRequest;
import com.ixrivex.android.apis.ShareNumStatisticsResponse;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.UserFollowRequest;
import com.ixrivex.android.apis.UserFollowResponse;
import com.ixrivex.android.apis.UserUnFollowRequest;
import com.ixrivex.android.apis.UserUnFollowResponse;
import com.ixrivex.android.apis.VideoAttitudeRequest;
import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.Combination;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.IdolTipParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolOpenManuParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.rxdownload.bean.DownloadState;
import com.ixrivex.android.util.rxdownload.manager.DownloadSharedPreference;
import com.ixrivex.android.util.view.GlideRoundTransform;
import com.ixrivex.android.util.view.GridViewInScrollView;
import com.ixrivex.android.util.view.HorizontalListView;
import com.ixrivex.android.util.view.ListViewInScrollView;
import com.ixrivex.android.util.view.RoundedImageView;
import com.ixrivex.android.util.view.TagBaseAdapter;
import com.ixrivex.android.util.view.TagCloudLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.protocol.HTTP;

/**
 * Implements OnClickListener itself, so a single onClick serves every clickable view and picks the
 * action by comparing the clicked view with the stored view fields.
 */
public class VideoDetailIntroFragment extends Fragment implements OnClickListener {
    private static final String TAG = "VideoDetailIntroFragment";

    //标准flowlayout
    private TagCloudLayout mTagConainer;
    /**
     * Shared by reference with TagBaseAdapter. setVideoData clears and refills it, and the tag
     * click listener reads it by position, so the list and the adapter must stay in step.
     */
    private List<String> tagList = new ArrayList<>();
    private TagBaseAdapter mAdapter;

    /**
     * The horizontal strip adapter and the popup grid adapter are both built over combinationList,
     * so one change to that list is reflected in both once each adapter is notified.
     */
    private BaseAdapterHelper<Combination> adapterCollectionHorizontal;
    private BaseAdapterHelper<Combination> adapterCollectionPopupView;
    private List<Combination> combinationList = new ArrayList<>();

    private TextView mTitleTv;
    private TextView mAuthorTv;


    private ScrollView mScrollview;
    private TextView mCollectorTv;
    private RelativeLayout mCollectionRelayout;
    private LinearLayout mTagRelayout;
    private LinearLayout mIntroduceLayout;
    private LinearLayout mLllizhiHide;
    private RelativeLayout mPopupRelayout;

    private TextView mIntroduceTv;
    private TextView mMoreIntroTv;

    private ImageView mGoneIv;
    private TextView mMoreTv;
    private TextView mCollectionNum;
    private TextView mCollectionSize;
    private HorizontalListView mCollectionHorizonList;
    private GridViewInScrollView mPopupGridView;
    private RoundedImageView mIvHead;
    private TextView mTvComment;
    private RelativeLayout mRlComment;
    private ImageView mIvCollectState;
    private ImageView mIvShare;
    private ImageView mIvPraise;
    private TextView mPlayCountTv;
    private TextView mTvShareNum;
    private TextView mTvPraiseNum;
    private TextView mTvCommentNum;
    private RelativeLayout mStarRelayout;
    private TextView mStarNameTv;
    private RelativeLayout mXcRelayout;
    private TextView mXcTimeTv;

    private ListViewInScrollView mElseVideoListview;
    private RelativeLayout mRelationVideoRelayout;
    private TextView mXcVideoNumTv;
    private TextView mXcDetailTv;
    private LinearLayout mXcLayout;

    private StarInfoListItem starInfoListItem;
    private View adView;
    private View loadingView;
    private RelativeLayout mAdrootView;
    private FrameLayout adContainer;
    /**
     * Delay in milliseconds before the ad-done message is handled. It is used whether or not an ad
     * loaded.
     */
    private static final int INIT_IDOL_AD_DONE_DELAYED = 1000;
    /**
     * The Message.what value that the handler checks to decide whether to show or hide the ad
     * block.
     */
    private static final int INIT_IDOL_AD_DONE = 5;

    private View mLine;
    /**
     * Id of the uploader, taken from the response's collector in setVideoData. The collector-name
     * click returns early when it is empty; the author-head click passes it on unchecked.
     */
    private String collectorUserid;

    /**
     * mongoid is the schedule id and starid the artist sid. setVideoData fills both, and the
     * schedule row click passes them to JumpUtil.jump2MainPlanDetailV2 with mode 3.
     */
    private String mongoid;
    private int starid;

    private RelativeLayout idolVideoDownloadstateRelativeLayout;
    private ImageView idolVideoDownloadstateImageView;
    private TextView idolVideoDownloadstateTextView;

    //视频详情
    private StarPlanVideoDetailResponse response;

    //相关列表
    private List<StarPlanVideoDetailResponse> mDatasRelation = new ArrayList<StarPlanVideoDetailResponse>();
    private BaseAdapterHelper<StarPlanVideoDetailResponse> adapterRelation;

    private MainDetailReceiver mainDetailReceiver;
    /**
     * Re-entry gate for the download receiver. It is set true before a refresh starts and reset to
     * false at the end of initdownloadstate, so broadcasts that arrive in between are ignored.
     */
    private boolean onDownloadingitemstate = false;
    /**
     * Last state read from DownloadSharedPreference for this video. Null means nothing was found,
     * and the button then shows the not-supported look.
     */
    private DownloadState downloadState;
    private boolean isScoll;

    /**
     * Built in onCreate with the WebView user agent. Only InitIdolAdTrackDataTask uses it, to send
     * ad-tracking GETs.
     */
    private HttpClient defaultHttpClient;


    /**
     * Local like state. setVideoData resets it to false, and attitude() flips it and changes
     * attitudeNum by one on every tap, without waiting for the server.
     */
    private boolean hasAttutude;//是否已点赞
    private int attitudeNum;//点赞数
    /**
     * url_source of the episode currently marked as selected. updateSubsetState uses it to find
     * the previously selected item before it overwrites the value.
     */
    private String url;

    private ApiNestedAD apiNestedAD;
    private ApiNestedView mApiNestedView;

    /**
     * Keeps the application context for later resource and request use. It also builds the HTTPS
     * client once per fragment instance, using the WebView user agent string.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>>");
        context = IdolApplication.getContext();
        String webViewuserAgent = IdolUtil.getwebViewuserAgent();
        Logger.LOG(TAG, ">>>>>++++++webViewuserAgent ==" + webViewuserAgent);
        defaultHttpClient = IdolHttpsClient.newHttpsClient(webViewuserAgent);
    }

    /**
     * Inflates the intro layout and runs ButterKnife binding on the root. All other view lookups
     * happen afterwards in initView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.LOG(TAG, ">>>>>>++++++onCreateView>>>>>>");
        View root = inflater.inflate(R.layout.fragment_video_detail_intro, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    /**
     * Order matters here: initView must assign the views before setVideoData can bind anything. A
     * response stored by an earlier setVideoData call is replayed at this point.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.LOG(TAG, ">>>>>>++++++onViewCreated>>>>>>");
        initView(view);

        // The loading cover stays visible until setVideoData reaches its bound branch and calls
        // loading(false).
        this.loading(true);
        if (response != null) {
            setVideoData(response);
        }

        // The local user's middle-size avatar goes next to the comment entry. When no URL is
        // stored, the layout default is kept.
        String userHeadImgMiddleUrl = UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(this.getContext());
        if (TextUtils.isEmpty(userHeadImgMiddleUrl)) {
        } else {
            PublicMethod.setUserHeadImg(mIvHead, userHeadImgMiddleUrl);
        }

        // Listens for three download broadcast actions. Each one triggers startInitDownloadstate,
        // subject to the onDownloadingitemstate gate. The receiver is registered on the
        // application context and is removed in onDestroy.
        IntentFilter mainDetailReceiverIntentFilter = new IntentFilter();
        mainDetailReceiverIntentFilter.addAction("downloading_item_done");
        mainDetailReceiverIntentFilter.addAction("downloading_item_delete");
        mainDetailReceiverIntentFilter.addAction("update_download_item");
        mainDetailReceiver = new MainDetailReceiver();
        IdolApplication.getContext().registerReceiver(mainDetailReceiver, mainDetailReceiverIntentFilter);
    }

    /**
     * Looks up every view, wires the click listeners, applies the channel-based download
     * visibility, and builds the tag, episode and related-video adapters. Every field used later
     * in setVideoData and the handler is assigned here, apart from the follow/fans/author-head
     * fields.
     */
    private void initView(final View view) {
        mTitleTv = (TextView) view.findViewById(R.id.tv_title);
        mScrollview = (ScrollView) view.findViewById(R.id.scroll_view);
        mIntroduceTv = (TextView) view.findViewById(R.id.tv_intro);
        mMoreIntroTv = (TextView) view.findViewById(R.id.tv_more_text);
        mAuthorTv = (TextView) view.findViewById(R.id.tv_author);
        mCollectorTv = (TextView) view.findViewById(R.id.tv_collector);
        mIntroduceLayout = (LinearLayout) view.findViewById(R.id.ll_video_intro);
        loadingView = view.findViewById(R.id.view_loading);//加载

        adView = view.findViewById(R.id.view_ad);

        mLine = view.findViewById(R.id.line);

        // The ad block is a separate included view; initAdView pulls its root and container out of
        // it.
        initAdView(adView);

        mCollectionRelayout = (RelativeLayout) view.findViewById(R.id.rl_collection);
        mMoreTv = (TextView) view.findViewById(R.id.tv_more);
        mCollectionNum = (TextView) view.findViewById(R.id.tv_collection_num);
        mCollectionSize = (TextView) view.findViewById(R.id.tv_size);
        mCollectionHorizonList = (HorizontalListView) view.findViewById(R.id.horizontalListView);
        mPopupRelayout = (RelativeLayout) view.findViewById(R.id.rl_popup_list);
        mPopupGridView = (GridViewInScrollView) view.findViewById(R.id.gridview);
        mGoneIv = (ImageView) view.findViewById(R.id.iv_gone);

        mStarRelayout = (RelativeLayout) view.findViewById(R.id.rl_star);
        mStarNameTv = (TextView) view.findViewById(R.id.tv_star);

        mXcLayout = (LinearLayout) view.findViewById(R.id.ll_xc);
        mXcRelayout = (RelativeLayout) view.findViewById(R.id.rl_xc);
        mXcTimeTv = (TextView) view.findViewById(R.id.tv_xc_time);
        mXcVideoNumTv = (TextView) view.findViewById(R.id.tv_xc_video_num);
        mXcDetailTv = (TextView) view.findViewById(R.id.tv_xc_detail);

        mTagRelayout = (LinearLayout) view.findViewById(R.id.ll_tag);
        mTagConainer = (TagCloudLayout) view.findViewById(R.id.tag_container);
        mIvHead = (RoundedImageView) view.findViewById(R.id.iv_userhead);
        mTvComment = (TextView) view.findViewById(R.id.tv_comment);
        mIvCollectState = (ImageView) view.findViewById(R.id.iv_collection);
        mIvShare = (ImageView) view.findViewById(R.id.iv_share);
        mIvPraise = (ImageView) view.findViewById(R.id.iv_praise);

        idolVideoDownloadstateRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_idol_video_download_state);
        idolVideoDownloadstateImageView = (ImageView) view.findViewById(R.id.imgv_idol_video_download_state);
        idolVideoDownloadstateTextView = (TextView) view.findViewById(R.id.tv_idol_video_download_state);


        mPlayCountTv = (TextView) view.findViewById(R.id.tv_played_count);

        mTvShareNum = (TextView) view.findViewById(R.id.tv_share_num);
        mTvPraiseNum= (TextView) view.findViewById(R.id.tv_praise_num);
        mTvCommentNum= (TextView) view.findViewById(R.id.tv_comment_num);
        mRlComment = (RelativeLayout) view.findViewById(R.id.rl_comment);

        mElseVideoListview = (ListViewInScrollView) view.findViewById(R.id.else_video_listview);
        mRelationVideoRelayout = (RelativeLayout) view.findViewById(R.id.rl_else_video);

        mLllizhiHide = (LinearLayout) view.findViewById(R.id.ll_content_lizhi_hide);


        // The related list sits inside a ScrollView. It is set up with no scrollbar, no divider
        // and transparent cache and selector colours, so rows blend into the page.
        mElseVideoListview.setHaveScrollbar(false);
        mElseVideoListview.setDivider(null);
        mElseVideoListview.setCacheColorHint(0);
        mElseVideoListview.setSelector(new ColorDrawable(0));


        // Every listener is this fragment, so a view added here also needs a matching branch in
        // onClick.
        mMoreTv.setOnClickListener(this);
        mGoneIv.setOnClickListener(this);
        mXcRelayout.setOnClickListener(this);
        mStarRelayout.setOnClickListener(this);
        mMoreIntroTv.setOnClickListener(this);
        mCollectorTv.setOnClickListener(this);
        mIvCollectState.setOnClickListener(this);
        mIvShare.setOnClickListener(this);
        mIvPraise.setOnClickListener(this);
        mRlComment.setOnClickListener(this);
        mTvComment.setOnClickListener(this);

        // mIvFollow, mIvAuthorHeader and mTvFans get no findViewById here. They rely on being
        // bound before this point, because setOnClickListener is called on them directly.
        mIvFollow.setOnClickListener(this);
        mIvAuthorHeader.setOnClickListener(this);
        idolVideoDownloadstateRelativeLayout.setOnClickListener(this);

        // For channel S00101 the download control is visible only when the stored download switch
        // equals 1; for any other channel, or a null channel id, it is made visible.
        String channelId = IdolUtil.getChanelId(IdolApplication.getContext());
        if (channelId != null && channelId.equalsIgnoreCase("S00101")) {
            Logger.LOG(TAG, ">>>>+++IDOL_CHANNEL_S00101+++>>>");
            int downloadswitchParam = IdolOpenManuParamSharedPreference.getInstance().getdownloadSwitchParam(IdolApplication.getContext());
            Logger.LOG(TAG, ">>>>+++IDOL_CHANNEL_S00101 download+++>>>" + downloadswitchParam);
            if (downloadswitchParam == 1) {
                idolVideoDownloadstateRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                idolVideoDownloadstateRelativeLayout.setVisibility(View.INVISIBLE);
            }

        } else {
            Logger.LOG(TAG, ">>>>+++!IDOL_CHANNEL_S00101+++>>>");
            idolVideoDownloadstateRelativeLayout.setVisibility(View.VISIBLE);
        }
        // Whatever the branch above chose, this line runs last, so the download control ends up
        // INVISIBLE after initView.
        idolVideoDownloadstateRelativeLayout.setVisibility(View.INVISIBLE);
        //tag -flowlayout

        mAdapter = new TagBaseAdapter(getActivity(), tagList);
        // The adapter holds tagList itself, so later refills of that list only need setmList and
        // notifyDataSetChanged.
        mTagConainer.setAdapter(mAdapter);

        // Tag taps open search with the tapped tag. The position indexes tagList directly, so the
        // adapter must be built from that same list.
        mTagConainer.setItemClickListener(new TagCloudLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                String tagStr = tagList.get(position);

                // With no network a toast is shown. With network, an empty tag (for example the
                // one produced by splitting an empty tags string) is only logged and no search
                // opens.
                if (IdolUtil.checkNet(getActivity())) {

                    if (!TextUtils.isEmpty(tagStr)) {

                        JumpUtil.jumpToSearchAc(getActivity(), 1, tagStr, 5);

                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++key ==null>>>>>>");
                    }

                } else {
                    UIHelper.ToastMessage(getActivity(), getResources().getString(R.string.idol_init_network_error_msg));
                }


            }
        });

        //集合
        adapterCollectionHorizontal = new BaseAdapterHelper<Combination>(getActivity(), combinationList, R.layout.list_item_video_collection_horizontal) {
            // Binds one episode chip in the horizontal strip. setVideoSubsetData sets its text,
            // its selection colours and its click handling.
            @Override
            public void convert(MyViewHolder helper, final Combination item, int position) {
                TextView mTitleView = (TextView) helper.getView(R.id.tv_title);
                RelativeLayout mLayout = (RelativeLayout) helper.getView(R.id.root);

                setVideoSubsetData(mTitleView, item, mLayout);

                // Only the last chip shows the extra trailing view. For a list of 3 episodes,
                // position 2 gets VISIBLE and positions 0 and 1 get GONE.
                if (position == combinationList.size() - 1) {
                    helper.setVisibility(R.id.view, View.VISIBLE);
                } else {
                    helper.setVisibility(R.id.view, View.GONE);
                }

            }
        };

        mCollectionHorizonList.setAdapter(adapterCollectionHorizontal);


        // Same binding as the strip, but for the popup grid opened by the "more" label. It has no
        // trailing view.
        adapterCollectionPopupView = new BaseAdapterHelper<Combination>(getActivity(), combinationList, R.layout.list_item_video_collection) {
            @Override
            public void convert(MyViewHolder helper, final Combination item, int position) {
                TextView mTitleView = (TextView) helper.getView(R.id.tv_title);
                RelativeLayout mLayout = (RelativeLayout) helper.getView(R.id.root);

                setVideoSubsetData(mTitleView, item, mLayout);

            }
        };
        mPopupGridView.setAdapter(adapterCollectionPopupView);

        // Binds one related video row: title, danmu count, artist name and cover. A tap on the row
        // is broadcast to the host instead of being handled here.
        adapterRelation = new BaseAdapterHelper<StarPlanVideoDetailResponse>(getActivity(), mDatasRelation, R.layout.list_item_video_related) {
            @Override
            public void convert(MyViewHolder helper, final StarPlanVideoDetailResponse item, int position) {
                helper.setText(R.id.tv_video_title, item.getText());//标题
                // Both branches leave the play-count view GONE; the non-zero branch also fills in
                // its text.
                if (item.getViews() == 0) {
                    helper.setVisibility(R.id.tv_play_count, View.GONE);
                } else {
                    helper.setVisibility(R.id.tv_play_count, View.GONE);
                    helper.setText(R.id.tv_play_count, StringUtil.formatNum(item.getViews()));
                }

                // The danmu count is shown only when it is non-zero, formatted and followed by the
                // 条 suffix; zero hides the view.
                if (item.getDanmu_num() == 0) {
                    helper.setVisibility(R.id.tv_danmu_count, View.GONE);
                } else {
                    helper.setVisibility(R.id.tv_danmu_count, View.VISIBLE);
                    helper.setText(R.id.tv_danmu_count, StringUtil.formatNum(item.getDanmu_num()) + "条");
                }

                if (item.getStarinfo() != null) {
                    helper.setText(R.id.tv_star, item.getStarinfo().getName());
                    helper.setVisibility(R.id.tv_star, View.VISIBLE);
                } else {
                    helper.setVisibility(R.id.tv_star, View.GONE);
                }

                // A cover is loaded only when the first image and its 480x270 URL exist, using
                // 4-pixel rounded corners and a dark placeholder. Otherwise the recycled view
                // keeps whatever image it last held.
                if (item.getImages() != null && item.getImages().length > 0 && item.getImages()[0] != null && !TextUtils.isEmpty(item.getImages()[0].getImg_url().getC480x270_pic())) {
                    Glide.with(context).load(item.getImages()[0].getImg_url().getC480x270_pic()).dontAnimate().transform(new GlideRoundTransform(VideoDetailIntroFragment.this.getContext(), 4)).placeholder(R.drawable.idol_photo_loading_default_black40).into(((RoundedImageView) helper.getView(R.id.imgv_video)));
                }

                // Sends the play_related_video broadcast with the video's id under the key "id",
                // which leaves it to a receiver outside this fragment to switch videos.
                helper.setOnClickListener(R.id.rl_content, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent playRelatedVideoAction = new Intent("play_related_video");
                        playRelatedVideoAction.putExtra("id", item.get_id());
                        getActivity().sendBroadcast(playRelatedVideoAction);
                    }
                });

            }
        };

        mElseVideoListview.setAdapter(adapterRelation);
        // Marks the related adapter busy during touch scrolling and flings. When scrolling goes
        // idle it clears the flag and calls notifyDataSetChanged, so rows bound while busy are
        // bound again.
        mElseVideoListview.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {

                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        adapterRelation.setBusy(true);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        adapterRelation.setBusy(false);
                        adapterRelation.notifyDataSetChanged();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        adapterRelation.setBusy(true);

                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Takes the ad root and ad container out of the included ad view. The root is given this
     * fragment as its click listener, and the matching onClick branch does nothing.
     */
    private void initAdView(View adView) {
        mAdrootView = (RelativeLayout) adView.findViewById(R.id.rl_rootview);
        adContainer = (FrameLayout) adView.findViewById(R.id.fl_ad_container);
        mAdrootView.setOnClickListener(this);
    }

    /**
     * Dispatches on the identity of the clicked view. Login-gated actions check the stored login
     * state equals 1, and otherwise open login with a per-action code (3 collect, 4 like, 2
     * comment).
     */
    @Override
    public void onClick(View v) {
        // "More" slides the episode popup in and the close icon slides it out. The animation is
        // started before the visibility change so the move is seen.
        if (v == mMoreTv) {
            Animation translate = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_show);
            mPopupRelayout.startAnimation(translate);
            mPopupRelayout.setVisibility(View.VISIBLE);
        } else if (v == mGoneIv) {
            Animation translate = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_gone);
            mPopupRelayout.startAnimation(translate);
            mPopupRelayout.setVisibility(View.GONE);
        } else if (v == mXcRelayout) {
            //跳转行程
            JumpUtil.jump2MainPlanDetailV2(starid, mongoid, 3);
        } else if (v == mStarRelayout) {
            //跳转艺人
            JumpUtil.jumpToIdolPage(getActivity(), starInfoListItem);
        } else if (v == mMoreIntroTv) {
            // The introduction toggle needs a response, because introduceOpen works on the full
            // introduction text.
            if (response != null) {
                introduceOpen(response.getIntroduction());
            }
        } else if (v == mCollectorTv) {
            // Without a collector id the tap does nothing. A logged-in user goes to that user's
            // page; anyone else is sent to login.
            if (TextUtils.isEmpty(collectorUserid)) {
                return;
            }
            if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
                JumpUtil.jumpToPersonalCenter(getActivity(), collectorUserid);
            } else {
                IdolUtil.jumpTouserLogin();
            }
        } else if (v == mIvCollectState) {
            // Collecting is delegated to the host activity. The null check covers the fragment
            // being detached, when getActivity() returns null.
            if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
                VideoDetailActivity thisActivity = (VideoDetailActivity) getActivity();
                if (thisActivity != null) {
                    thisActivity.collect();
                }
            } else {
                IdolUtil.jumpTouserLogin(3);
            }
        } else if (v == mIvShare) {
            // Share is delegated to the host activity with no login check. startCountShareNumTask
            // is not called from here.
            VideoDetailActivity thisActivity = (VideoDetailActivity) getActivity();
            if (thisActivity != null) {
                thisActivity.share();
            }
        } else if (v == mIvPraise) {
            // Only a logged-in user reaches attitude(), which changes the like state locally and
            // then sends the request.
            if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1) {
                IdolUtil.jumpTouserLogin(4);

            } else {
                attitude();
            }
        } else if (v == mAdrootView) {

        } else if (v == mRlComment) {
            // The comment row and the comment text share this flow. After login, users flagged as
            // needing a phone binding are sent to the bind screen with code 1004 instead of the
            // comment panel.
            if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1) {
                IdolUtil.jumpTouserLogin(2);
            } else {
                boolean needBindphone = IdolUtil.getNeedbindPhone();
                Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
                if (!needBindphone) {
                    //不需要打开实名认证界面
                    Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
                    getThisActivity().showCommentFm(true);


                } else {
                    Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
                    //需要打开实名认证界面-请先实名后评论
                    JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                }


            }
        } else if (v == mTvComment) {
            // Same flow as the comment row above: login check, then the phone-binding check, then
            // the comment panel.
            if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1) {
                IdolUtil.jumpTouserLogin(2);
            } else {
                boolean needBindphone = IdolUtil.getNeedbindPhone();
                Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
                if (!needBindphone) {
                    //不需要打开实名认证界面
                    Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
                    getThisActivity().showCommentFm(true);
                } else {
                    //需要打开实名认证界面-请先实名后评论
                    Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
                    JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                }


            }
        } else if (v == idolVideoDownloadstateRelativeLayout) {
            //下载弹窗
            int basedownloaddialogbox_sticky = IdolTipParamSharedPreference.getInstance().getIdolDownloadTip(IdolApplication.getContext());
            Logger.LOG(TAG, ">>>>>>++++++idolDownloadTip++++++>>>>>>");
            // The download tip broadcast fires only while the stored flag is 0. The flag is set to
            // 1 first, so the tip is shown once per install.
            if (basedownloaddialogbox_sticky == 0) {
                IdolTipParamSharedPreference.getInstance().setIdolDownloadTip(IdolApplication.getContext(), 1);
                Intent idolVideoDetailMobileDownloadTipDialog = new Intent();
                idolVideoDetailMobileDownloadTipDialog.setAction("idol_video_detail_mobile_download_tip_dialog");
                IdolApplication.getContext().sendBroadcast(idolVideoDetailMobileDownloadTipDialog);
            }

            // The if-chain only logs, except for one step: a stored code of 9990 is moved to 9991
            // before the button is redrawn, so the button switches at once to its in-progress
            // look.
            if (response != null) {
                Logger.LOG(TAG, ">>>>>>++++++VideoDetailIntroFragment.this.response != null++++++>>>>>>");
                if (downloadState != null && downloadState.getState() == 9990) {
                    Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.NORMAL ==>>>>>");
                    downloadState.setState(9991);
                } else if (downloadState != null && downloadState.getState() == 9991) {
                    Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.PREPARED ==>>>>>");
                } else if (downloadState != null && downloadState.getState() == 9992) {
                    Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.STARTED ==>>>>>");
                } else if (downloadState != null && downloadState.getState() == 9993) {
                    Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.PAUSED ==>>>>>");
                } else if (downloadState != null && downloadState.getState() == 9994) {
                    Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.STOPED ==>>>>>");
                } else if (downloadState != null && downloadState.getState() == 9996) {
                    Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.FAILED ==>>>>>");
                } else if (downloadState != null && downloadState.getState() == 9997) {
                    Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.MEMORY_NOT_ENOUGH ==>>>>>");
                } else if (downloadState != null && downloadState.getState() == 9995) {
                    Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.COMPLETED ==>>>>>");
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++TYPE == Error ==>>>>>");
                }
            }
            // The button is redrawn from the local state before startDownload is asked to begin
            // with the current response, which may be null.
            initdownloadstate();
            DownloadSharedPreference.getInstance().startDownload(response);
        } else if (v == mIvFollow) {

            // The icon and the followed flag change before the request returns. The request
            // callback then sets the final followed or follow drawable, and a failed call restores
            // the previous drawable.
            if (PublicMethod.userIsLogin(context)) {
                if (followed) {
                    if (response != null && response.getCollector()!=null ) {
                        nonfollowUser(response.getCollector().get_id());
                        mIvFollow.setImageDrawable(getResources().getDrawable(R.drawable.ic_following_new));
                        followed = false;
                    }
                } else {
                    if (response != null&&response.getCollector()!=null  ) {
                        followUser(response.getCollector().get_id());
                        mIvFollow.setImageDrawable(getResources().getDrawable(R.drawable.ic_following_new));
                        followed = true;
                    }

                }

            } else {
                Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                // A follow tap from a logged-out user opens the login/register screen with
                // arguments 0 and 10.
                JumpUtil.jump2LoginRegisterAc(context, 0, 10);
            }
        } else if (v == mIvAuthorHeader) {
            // Opens the uploader's page with no login check and no empty-id check, unlike the
            // collector-name tap.
            JumpUtil.jumpToPersonalCenter(context, collectorUserid);
        }
    }

    /**
     * These three are not set in initView. setVideoData writes mTvFans and mIvAuthorHeader, and
     * onClick and changeFollowIvState use mIvFollow.
     */
    TextView mTvFans;
    RoundedImageView mIvAuthorHeader;
    ImageView mIvFollow;
    private Context context;
    /**
     * Mirrors the collector's isfollow value from the last setVideoData. The follow tap flips it
     * before the server answers.
     */
    private boolean followed;

    /**
     * Sends a follow request for the given user id, together with channel, IMEI and MAC
     * identifiers. Success sets the followed icon and failure sets the follow icon; the followed
     * flag itself is not rolled back.
     */
    private void followUser(String user_id) {
        String channelId = IdolUtil.getChanelId(context.getApplicationContext());
        String imei = IdolUtil.getIMEI(context.getApplicationContext());
        String macAddress = IdolUtil.getMac(context.getApplicationContext());
        UserFollowRequest request = new UserFollowRequest.Builder(channelId, imei, macAddress, user_id).create();
        RestHttpUtil.getInstance(context).request(request, new ResponseListener<UserFollowResponse>() {
            @Override
            public void onComplete(UserFollowResponse response) {
                Logger.LOG(TAG, "关注：" + response.toString());
                changeFollowIvState(true);
            }

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG, "关注失败：" + e.toString());
                changeFollowIvState(false);
            }
        });
    }

    /**
     * The inverse of followUser. Success shows the follow icon, and failure puts the followed icon
     * back.
     */
    private void nonfollowUser(String user_id) {
        String channelId = IdolUtil.getChanelId(context.getApplicationContext());
        String imei = IdolUtil.getIMEI(context.getApplicationContext());
        String macAddress = IdolUtil.getMac(context.getApplicationContext());
        UserUnFollowRequest request = new UserUnFollowRequest.Builder(channelId, imei, macAddress, user_id).create();

        RestHttpUtil.getInstance(context).request(request, new ResponseListener<UserUnFollowResponse>() {
            @Override
            public void onComplete(UserUnFollowResponse response) {
                Logs.i("取消关注成功：" + response.toString());
                changeFollowIvState(false);
            }

            @Override
            public void onRestException(RestException e) {
                Logs.i("取消关注失败：" + e.toString());
                changeFollowIvState(true);
            }
        });
    }

    /**
     * Posts the icon change to mIvFollow's message queue, so the drawable is set on the view's own
     * thread whatever thread the callback runs on.
     */
    private void changeFollowIvState(final boolean state) {
        mIvFollow.post(new Runnable() {
            @Override
            public void run() {
                mIvFollow.setImageDrawable(state ? context.getResources().getDrawable(R.drawable.ic_video_followed) : context.getResources().getDrawable(R.drawable.ic_video_follow));
            }
        });
    }


    /**
     * Toggles the like state. It first sends an analytics event under VideoDetailActivity_like,
     * then the server request, then updates the icon and the count locally.
     */
    private void attitude() {
        //点赞（取消赞）
        if (hasAttutude) {
            // The report map uses "" for a missing id, title or star name (including the literal
            // string "null") and "0" for a missing or non-positive sid. Any exception while
            // building it is printed and the toggle carries on.
            try {
                Map<String, String> mtaMap = new HashMap<>();
                if (response != null && response.get_id() != null && !response.get_id().equalsIgnoreCase("") && !response.get_id().equalsIgnoreCase("null")) {
                    mtaMap.put("video_id", response.get_id());
                } else {
                    mtaMap.put("video_id", "");
                }
                if (response != null && response.getText() != null && !response.getText().equalsIgnoreCase("") && !response.getText().equalsIgnoreCase("null")) {
                    mtaMap.put("video_title", response.getText());
                } else {
                    mtaMap.put("video_title", "");
                }

                if (response != null && response.getStarinfo() != null && response.getStarinfo().getName() != null && !response.getStarinfo().getName().equalsIgnoreCase("") && !response.getStarinfo().getName().equalsIgnoreCase("null")) {
                    mtaMap.put("star_name", response.getStarinfo().getName());
                } else {
                    mtaMap.put("star_name", "");
                }
                if (response != null && response.getStarinfo() != null && response.getStarinfo().getSid() > 0) {
                    mtaMap.put("star_id", "" + response.getStarinfo().getSid());
                } else {
                    mtaMap.put("star_id", "0");
                }
                // In this branch (already liked) the report carries like = "1". The other branch
                // sends "0".
                mtaMap.put("like", "1");

                ReportApi.mtaRequst(mtaMap, "VideoDetailActivity_like");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Un-liking sends "0" and switches to the off icon. The count drops by one: from 5 it
            // goes to 4, and from 0 it goes to -1, which setAttitudeTv hides.
            startAttitudeTask("0");
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mIvPraise), R.drawable.idol_inline_appreciate_off);
            hasAttutude = false;
            attitudeNum--;
            setAttitudeTv(attitudeNum);

        } else {
            // The not-yet-liked branch builds the same report map as above, with like = "0".
            try {

                Map<String, String> mtaMap = new HashMap<>();
                if (response != null && response.get_id() != null && !response.get_id().equalsIgnoreCase("") && !response.get_id().equalsIgnoreCase("null")) {
                    mtaMap.put("video_id", response.get_id());
                } else {
                    mtaMap.put("video_id", "");
                }

                if (response != null && response.getText() != null && !response.getText().equalsIgnoreCase("") && !response.getText().equalsIgnoreCase("null")) {
                    mtaMap.put("video_title", response.getText());
                } else {
                    mtaMap.put("video_title", "");
                }

                if (response != null && response.getStarinfo() != null && response.getStarinfo().getName() != null && !response.getStarinfo().getName().equalsIgnoreCase("") && !response.getStarinfo().getName().equalsIgnoreCase("null")) {
                    mtaMap.put("star_name", response.getStarinfo().getName());
                } else {
                    mtaMap.put("star_name", "");
                }
                if (response != null && response.getStarinfo() != null && response.getStarinfo().getSid() > 0) {
                    mtaMap.put("star_id", "" + response.getStarinfo().getSid());
                } else {
                    mtaMap.put("star_id", "0");
                }

                mtaMap.put("like", "0");

                //MTA统计
                ReportApi.mtaRequst(mtaMap, "VideoDetailActivity_like");
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Liking sends "1" and switches to the on icon. The count rises by one, so 5 becomes 6
            // before setAttitudeTv redraws it.
            startAttitudeTask("1");
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mIvPraise), R.drawable.idol_inline_appreciate_on);
            hasAttutude = true;
            attitudeNum++;

            setAttitudeTv(attitudeNum);

        }
    }


    /**
     * Does nothing without a response. Otherwise it sends the video id with the given flag; both
     * the result and any error are only logged.
     */
    private void startAttitudeTask(String isCancel) {
        if (response == null) {
            return;
        }
        VideoAttitudeRequest request = new VideoAttitudeRequest.Builder(response.get_id(), isCancel)
                .create();

        // getActivity() must be non-null here, because the request uses its application context.
        RestHttpUtil.getInstance(getActivity().getApplicationContext()).request(request, new ResponseListener<NormalResponse>() {
            @Override
            public void onComplete(NormalResponse normalResponse) {
                if (normalResponse != null) {
                    Logger.LOG(TAG, "点赞成功：" + normalResponse.toString());
                }

            }

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG, "点赞异常：" + e.toString());

            }
        });
    }

    /**
     * This cast assumes the host is VideoDetailActivity; any other host throws ClassCastException.
     */
    private VideoDetailActivity getThisActivity() {
        return (VideoDetailActivity) getActivity();
    }


    /**
     * Reports one share of the current video as type "video", but only when a response exists and
     * the network is up. The outcome is only logged.
     */
    private void startCountShareNumTask() {
        if (response != null) {


            if (IdolUtil.checkNet(context)) {

                // The builder gets "0", null, the video id and "video", in that order.
                ShareNumStatisticsRequest request = new ShareNumStatisticsRequest.Builder("0", null, response.get_id(), "video").create();
                RestHttpUtil.getInstance(getActivity().getApplicationContext()).request(request, new ResponseListener<ShareNumStatisticsResponse>() {
                    @Override
                    public void onComplete(ShareNumStatisticsResponse response) {
                        if (response != null) {
                            Logger.LOG(TAG, "分享统计：" + response.toString());
                        }
                    }

                    @Override
                    public void onRestException(RestException e) {
                        Logger.LOG(TAG, "分享统计异常：" + e.toString());
                    }
                });


            }
        }
    }


    /**
     * Clears the previous ad view and then loads a new one. Both the success and the no-ad
     * callbacks post the same delayed message, so the handler decides visibility from whether
     * mApiNestedView was set.
     */
    private void requestAd() {
        mApiNestedView = null;
        // Constructed with the fragment context, two null arguments and the count 5, together with
        // a listener that fills adContainer.
        apiNestedAD = new ApiNestedAD(getContext(), null, null, 5, new ApiNestedADListener() {
                    @Override
                    public void onApiLoadSuccess(ApiNestedView view) {
                        mApiNestedView = view;

                        // The container is emptied first so that repeated loads never stack two ad
                        // views.
                        adContainer.removeAllViews();
                        adContainer.addView(mApiNestedView);

                        handler.sendEmptyMessageDelayed(INIT_IDOL_AD_DONE, INIT_IDOL_AD_DONE_DELAYED);
                    }

                    @Override
                    public void onApiNoAd() {
                        handler.sendEmptyMessageDelayed(INIT_IDOL_AD_DONE, INIT_IDOL_AD_DONE_DELAYED);
                    }

                    @Override
                    public void onApiADClicked(ApiNestedView view) {
                    }

                    @Override
                    public void onApiADClosed(ApiNestedView view) {
                    }
                }
        );
        apiNestedAD.loadAd();


    }

    /**
     * Runs on the thread that created the fragment. It is only fed INIT_IDOL_AD_DONE after an ad
     * load attempt.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Shows the ad only when a view was delivered. The separator line is hidden when the
            // artist, tag and episode rows are all GONE, so it never sits above nothing.
            if (msg.what == INIT_IDOL_AD_DONE) {
                if (mApiNestedView != null) {
                    //广告可见

                    if (mStarRelayout.getVisibility() == View.GONE && mTagRelayout.getVisibility() == View.GONE && mCollectionRelayout.getVisibility() == View.GONE) {

                        mLine.setVisibility(View.GONE);
                    } else {
                        mLine.setVisibility(View.VISIBLE);
                    }
                    adView.setVisibility(View.VISIBLE);


                    //显示广告
                    int layoutparamsWidth = deviceWidth;
                    // The ad height follows a 1280:200 ratio of deviceWidth. For a width of 1080
                    // this gives 1080*200/1280 = 168, because integer division drops the .75.
                    int layoutParamHeight = layoutparamsWidth * 200 / 1280;
                    Logger.LOG(TAG, ">>>>>layoutParamHeight == " + layoutParamHeight);

                    // The ad root's existing layout params are reused and set to full width with
                    // the computed height.
                    ViewGroup.LayoutParams linearParams = mAdrootView.getLayoutParams();
                    linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    linearParams.height = layoutParamHeight;
                    mAdrootView.setLayoutParams(linearParams);

                } else {
                    //广告gone
                    adView.setVisibility(View.GONE);
                }


            }
        }
    };

    /**
     * Stores the response first. When views are not yet bound it stops there, and onViewCreated
     * calls it again; otherwise it fills every section and then hides the loading cover.
     */
    public void setVideoData(StarPlanVideoDetailResponse response) {
        // The VIP flag is read from preferences when online, but the value is not used here.
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext());
        }

        // A null argument returns before anything is stored, so the previous response stays in
        // place.
        if (response == null) {
            return;
        }

        // Every new video starts as not liked, and the off icon is set further down. Any
        // server-side like state is not read here.
        hasAttutude = false;//是否已点赞

        // Data passed in before onViewCreated has bound the views is kept, and onViewCreated
        // shows it.
        this.response = response;
        // These two fields act as the sign that initView has run. Their null check decides whether
        // binding happens now or later.
        if (mTitleTv != null && mIvPraise != null) {

            if (this.response != null && this.response.get_id() != null) {
                Logger.LOG(TAG, ">>>>>>++++++VideoDetailIntroFragment.this.response != null>>>>>>");
                // Looks up the stored download state with the video id passed as both arguments,
                // then redraws the download button from that state.
                downloadState = DownloadSharedPreference.getInstance().querydownloadState(this.response.get_id(), this.response.get_id());
            }
            Logger.LOG(TAG, ">>>>>>++++++downloadState ==" + downloadState);
            initdownloadstate();

            //初始化点赞
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mIvPraise), R.drawable.idol_inline_appreciate_off);

            // An empty title keeps whatever text the title view already had.
            if (!TextUtils.isEmpty(response.getText())) {
                mTitleTv.setText(response.getText());
            } else {
                Logger.LOG(TAG, "getText ===null ");
            }

            // As in the related rows, the play-count view stays GONE in both cases; the non-zero
            // case only sets its text.
            if (response.getViews() == 0) {
                mPlayCountTv.setVisibility(View.GONE);
            } else {
                mPlayCountTv.setVisibility(View.GONE);
                mPlayCountTv.setText(StringUtil.formatNum(response.getViews()));
            }

            //点赞分享评论初始化
            setAttitudeTv(response.getAttitude());//
            // setAttitudeTv also seeds attitudeNum, so later like taps count up or down from the
            // server's value.
            setShareNumtv(response.getShare_num());//
            // Shows "评论" followed by the count when it is positive, and just "评论" otherwise.
            if(response.getComment_num()>0) {
                mTvCommentNum.setText("评论"+response.getComment_num());
            }else {
                mTvCommentNum.setText("评论");
            }


            //原作者
            if (!response.getIs_origin().equals("1") && !TextUtils.isEmpty(response.getAuthor_name()) &&!response.getAuthor_name().equals("null")) {
                // The original-author line appears only when is_origin is not "1" and the author
                // name is neither empty nor the string "null". getIs_origin() must not be null.
                mAuthorTv.setText("原作者：" + response.getAuthor_name());
                mAuthorTv.setVisibility(View.VISIBLE);
            } else {
                mAuthorTv.setVisibility(View.GONE);
            }

            // Fills the uploader section and copies the server's isfollow value (1 means followed)
            // into both the icon and the followed flag. The icon is only set while isAdded(),
            // because getResources() needs an attached fragment.
            if (response.getCollector() != null) {
                Collector collector = response.getCollector();
                collectorUserid = collector.get_id();
                mCollectorTv.setText(collector.getNickname());
                mTvFans.setText(collector.getFans_num() + "粉丝");
                if (collector.getImage() != null) {
                    GlideManager.loadCommonImg(context, collector.getImage().getThumbnail_pic(), mIvAuthorHeader);
                }
                if (isAdded())
                    mIvFollow.setImageDrawable(collector.getIsfollow() == 1 ? getResources().getDrawable(R.drawable.ic_video_followed) : getResources().getDrawable(R.drawable.ic_video_follow));
                followed = collector.getIsfollow() == 1;
            }

            // An empty introduction hides its block. Texts longer than 35 characters are cut to
            // their first 36 characters plus "...", and the expand label is shown: a 50-character
            // intro displays 36 characters followed by "...".
            if (TextUtils.isEmpty(response.getIntroduction())) {
                mIntroduceLayout.setVisibility(View.GONE);
            } else {
                mIntroduceLayout.setVisibility(View.VISIBLE);
                String intro = response.getIntroduction();
                if (intro.length() > 35) {
                    intro = intro.substring(0, 36) + "...";
                    mMoreIntroTv.setVisibility(View.VISIBLE);
                } else {
                    mMoreIntroTv.setVisibility(View.GONE);
                }
                mIntroduceTv.setText(intro);
            }


            //视频标签
            if (response.getTags() != null) {
                // Tags are comma-separated and each piece becomes one chip. "a,b" gives two chips,
                // and an empty string gives one empty chip. A null tags value hides the whole row.
                String[] tags = response.getTags().split(",");

                if (tagList != null && tagList.size() > 0) {
                    tagList.clear();
                }

                for (int i = 0; i < tags.length; i++) {
                    tagList.add(tags[i]);
                }

                mAdapter.setmList(tagList);
                mAdapter.notifyDataSetChanged();
                mTagRelayout.setVisibility(View.VISIBLE);
            } else {
                mTagRelayout.setVisibility(View.GONE);
            }

            //视频片集
            if (response.getCombination_list() != null && response.getCombination_list().length >= 2) {

                // The episode row is shown only for two or more episodes. The first episode is
                // marked type 1 (selected) and its url_source becomes the current url, so
                // updateSubsetState can later find it.
                Combination[] combination_list = response.getCombination_list();

                mCollectionNum.setText("" + combination_list.length);
                mCollectionSize.setText("" + combination_list.length);

                if (combinationList != null && combinationList.size() > 0) {
                    combinationList.clear();
                }

                for (int i = 0; i < combination_list.length; i++) {
                    if (i == 0) {
                        combination_list[0].setType(1);
                        url = combination_list[0].getUrl_source();
                    }
                    combinationList.add(combination_list[i]);
                }

                // Both adapters get the same refilled list and are each notified, so the strip and
                // the popup show the same selection.
                adapterCollectionHorizontal.setmDatas(combinationList);
                adapterCollectionHorizontal.notifyDataSetChanged();
                adapterCollectionPopupView.setmDatas(combinationList);
                adapterCollectionPopupView.notifyDataSetChanged();
                mCollectionRelayout.setVisibility(View.VISIBLE);
            } else {
                mCollectionRelayout.setVisibility(View.GONE);
            }
            //艺人
            if (response.getStarinfo() != null) {

                // Keeps the artist item for the artist-row click and its sid for the schedule
                // jump.
                starInfoListItem = response.getStarinfo();

                starid = starInfoListItem.getSid();
                mStarNameTv.setText("所属艺人：" + response.getStarinfo().getName());
                mStarRelayout.setVisibility(View.VISIBLE);
            } else {
                mStarRelayout.setVisibility(View.GONE);
            }

            //行程
            if (response.getXc() != null) {
                // The schedule time comes from xbegintime if it is present, otherwise from xdate,
                // and both are parsed as epoch millis with Long.parseLong. A non-numeric value
                // throws NumberFormatException. If both are empty, time stays null and the
                // concatenation prints it as "null".
                StarPlanSingleResponse xc = response.getXc();

                String time = null;
                if (!TextUtils.isEmpty(xc.getXbegintime())) {
                    time = StringUtil.longToDateFormater13((Long.parseLong(xc.getXbegintime())));
                } else if (!TextUtils.isEmpty(xc.getXdate())) {
                    time = StringUtil.longToDateFormater13(Long.parseLong(xc.getXdate()));
                }

                mXcTimeTv.setText("所属行程：" + time);

                mXcDetailTv.setText(xc.getAction());
                mXcLayout.setVisibility(View.VISIBLE);
                mongoid = xc.get_id();
            } else {
                mXcLayout.setVisibility(View.GONE);
            }

            // The loading cover is hidden only on this bound path. A call made before the views
            // exist leaves it to the replay from onViewCreated.
            loading(false);
        }


    }

    /**
     * Always stores the value into attitudeNum, which attitude() relies on. The view ends GONE in
     * both branches; a positive value also sets its formatted text.
     */
    private void setAttitudeTv(int interAttitude) {
        attitudeNum = interAttitude;
        if (interAttitude <= 0) {
            mTvPraiseNum.setVisibility(View.GONE);
        } else {
            mTvPraiseNum.setVisibility(View.GONE);
            mTvPraiseNum.setText(StringUtil.formatNum5(interAttitude));
        }
    }

    /**
     * Same pattern as setAttitudeTv for the share count, but without storing it in a field.
     */
    private void setShareNumtv(int interShareNum) {
        if (interShareNum <= 0) {
            mTvShareNum.setVisibility(View.GONE);
        } else {
            mTvShareNum.setVisibility(View.GONE);
            mTvShareNum.setText(StringUtil.formatNum5(interShareNum));
        }
    }

    /**
     * Shared by both episode adapters. It sets the chip text, applies the colours for the item's
     * type, and attaches a click that switches the playing episode through the host activity.
     */
    private void setVideoSubsetData(TextView textView, final Combination item, RelativeLayout root) {
        textView.setText(item.getText());
        updateVideoPlayState(item.getType(), textView);
        root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive while the horizontal strip is sliding are dropped, so a swipe
                // across a chip does not switch episodes. This check also applies to taps in the
                // popup grid.
                if(mCollectionHorizonList.isSliding()){
                    Logger.LOG(TAG,"是滑动事件");
                    return;
                }
                // The order is: show video loading, set the cid and its URL on the host, fetch
                // danmu for that cid, and then move the selection marker to this item's url.
                VideoDetailActivity activity = (VideoDetailActivity) getActivity();
                activity.loadingVideo();
                activity.setCid(item.getCid());
                activity.setCidUrl(item.getUrl_source());
                activity.startGetSubsetDanmuXmlTask(item.getCid());
                updateSubsetState(item.getUrl_source());
            }
        });
    }

    /**
     * list must not be null, because the log reads its size before the check. An empty list still
     * goes to the adapter, which clears the rows, and the section is hidden.
     */
    public void setRelationVideoData(List<StarPlanVideoDetailResponse> list) {

        Logger.LOG(TAG, "相关视频列表获取结束：" + list.size());

        if (list != null && list.size() > 0) {
            adapterRelation.setmDatas(list);
            adapterRelation.notifyDataSetChanged();

            mRelationVideoRelayout.setVisibility(View.VISIBLE);

        } else {
            adapterRelation.setmDatas(list);
            adapterRelation.notifyDataSetChanged();
            mRelationVideoRelayout.setVisibility(View.GONE);
        }

    }

    /**
     * Marks every item whose url_source matches url as type 1. The previously selected item
     * (this.url) becomes type 2, unless it is the same url. Example: items A, B, C with A
     * selected; tapping B makes B type 1 and A type 2, and url becomes B.
     */
    public void updateSubsetState(String url) {
        for (int i = 0; i < combinationList.size(); i++) {
            // Matching ignores case, and every item needs a non-null url_source or
            // equalsIgnoreCase throws.
            if (combinationList.get(i).getUrl_source().equalsIgnoreCase(url)) {
                combinationList.get(i).setType(1);
            }
            if (combinationList.get(i).getUrl_source().equalsIgnoreCase(this.url) && !combinationList.get(i).getUrl_source().equalsIgnoreCase(url)) {
                combinationList.get(i).setType(2);
            }

        }

        adapterCollectionHorizontal.setmDatas(combinationList);
        adapterCollectionPopupView.setmDatas(combinationList);

        adapterCollectionHorizontal.notifyDataSetChanged();
        adapterCollectionPopupView.notifyDataSetChanged();
        // Stored last, because the loop above has to compare against the previous selection.
        this.url = url;
    }


    /**
     * Toggles between the full introduction and the 36-character preview. It does nothing while
     * the expand label is hidden, which happens for intros of 35 characters or fewer.
     */
    private void introduceOpen(String intro) {

        if (mMoreIntroTv.getVisibility() == View.GONE) {
            return;
        }

        // If the label reads [展开], the full text is shown and the label becomes [收起]. Any other
        // label text cuts the intro to 36 characters plus "..." and restores [展开].
        if (mMoreIntroTv.getText().equals("[展开]")) {
            mMoreIntroTv.setText("[收起]");
        } else {
            intro = intro.substring(0, 36) + "...";
            mMoreIntroTv.setText("[展开]");
        }
        mIntroduceTv.setText(intro);
    }


    /**
     * deviceWidth feeds the ad height in the handler, where any width is scaled by 200/1280.
     */
    private int deviceWidth;
    private int deviceHeight;
    private float density;


    /**
     * Type 0 gets the accent text colour on the plain tag background, and type 2 gets the normal
     * colour on the same background. Every other value, including 1, gets the normal colour on the
     * selected background.
     */
    private void updateVideoPlayState(int type, TextView textView) {
        if (type == 0) {
            textView.setTextColor(getResources().getColor(R.color.idol_comment_at_color));
            textView.setBackground(getResources().getDrawable(R.drawable.tag_view));
        } else if (type == 2) {
            textView.setTextColor(getResources().getColor(R.color.idol_normal_color_textview));
            textView.setBackground(getResources().getDrawable(R.drawable.tag_view));
        } else {
            textView.setTextColor(getResources().getColor(R.color.idol_normal_color_textview));
            textView.setBackground(getResources().getDrawable(R.drawable.video_selected));
        }
    }

    /**
     * Called by the host to switch the collect icon between its on and off drawables.
     */
    public void updateCollectState(boolean iscollect) {
        if (iscollect) {
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mIvCollectState), R.drawable.idol_inline_collection_on);
        } else {
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mIvCollectState), R.drawable.idol_inline_collection_off);
        }
    }

    /**
     * Hides or shows the ll_content_lizhi_hide block. It is a no-op before initView, while the
     * field is still null.
     */
    public void lizhiHideCotent(boolean isHidden) {
        if (mLllizhiHide != null) {
            mLllizhiHide.setVisibility(isHidden ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Sends one ad-tracking GET on a new thread. Empty URLs, null and the string "null" are
     * skipped.
     */
    public void startInitIdolAdTrackDataTask(String trackUrl) {
        Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask>>>>>>>>>>>>>");
        if (!TextUtils.isEmpty(trackUrl) && !trackUrl.equalsIgnoreCase("null")) {

            String tagatrackUrl = null;
            // For the two tracking hosts checked here, a URL ending in $TS has every $TS replaced
            // with the current time in milliseconds. All other URLs are sent unchanged.
            if (trackUrl != null && trackUrl.startsWith("http://et.w.inmobi.com") && trackUrl.endsWith("$TS")) {
                Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl.startsWith(\"http://et.w.inmobi.com\")>>>>>>>>>>>>>");

                Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl.endsWith(\"$TS\")>>>>>>>>>>>>>");
                tagatrackUrl = trackUrl.replace("$TS", "" + System.currentTimeMillis());

            } else if (trackUrl != null && trackUrl.startsWith("http://c.w.inmobi.com") && trackUrl.endsWith("$TS")) {
                Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl.startsWith(\"http://c.w.inmobi.com\")>>>>>>>>>>>>>");

                Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl.endsWith(\"$TS\")>>>>>>>>>>>>>");
                tagatrackUrl = trackUrl.replace("$TS", "" + System.currentTimeMillis());
            } else {
                tagatrackUrl = trackUrl;
                Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl other>>>>>>");
            }
            Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl ==" + tagatrackUrl);
            // Each call starts its own thread, and nothing keeps a reference to it.
            InitIdolAdTrackDataTask initIdolAdTrackDataTask = new InitIdolAdTrackDataTask(tagatrackUrl);
            initIdolAdTrackDataTask.start();
        }
    }

    /**
     * Background thread that fires a single GET through defaultHttpClient. It reads the body only
     * on status 200, and only to log it.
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
            super();
            this.trackUrl = trackUrl;
        }

        /**
         * Runs off the main thread, because the blocking execute call must not block the UI.
         */
        @Override
        public void run() {
            super.run();

            HttpGet httpGet = new HttpGet(trackUrl);

            InputStream is = null;
            try {
                // Any exception, including a bad URL or a network failure, is caught below and
                // printed. The thread then simply ends.
                HttpResponse response = defaultHttpClient.execute(httpGet);

                //get data 'status_code'
                int status_code = response.getStatusLine().getStatusCode();

                Logger.LOG(TAG, ">>>>>>++++++++++++++++++status_code ==" + status_code);
                // Only HTTP 200 reads the body, decoded as UTF-8. Other codes are only logged.
                switch (status_code) {
                    case HttpStatus.SC_OK:
                        Logger.LOG(TAG, ">>>>>>++++++++++++++++++status_code == HttpStatus.SC_OK==");

                        HttpEntity entity = response.getEntity();

                        is = entity.getContent();

                        String response1 = IdolUtil.getStreamTostr(is, HTTP.UTF_8);
                        Logger.LOG(TAG, ">>>>++++++response ==" + response1);
                        break;
                    default:
                        Logger.LOG(TAG, ">>>>>>++++++++++++++++++status_code != HttpStatus.SC_OK==");
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The body stream is closed whenever one was opened, even if reading it threw.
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
     * Toggles the full-panel loading cover. loadingView must already be assigned by initView.
     */
    private void loading(boolean isLoading) {
        loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }


    /**
     * Bridge object for page scripts, whose openImage method is exposed through the WebView
     * JavascriptInterface annotation.
     */
    public class JavascriptInterface {

        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * 点击大图时执行的事件
         *
         * @param object   以逗号分隔的图片地址
         * @param position 被点击图片的位置
         */

        @android.webkit.JavascriptInterface
        public void openImage(String object, int position) {

            Logger.LOG(TAG, ">>>>>>++++++object ==" + object);
            Logger.LOG(TAG, ">>>>>>++++++position ==" + position);

            String imageUrls = object;
            // object is a comma-separated list of image URLs and position indexes into it. A
            // position outside the split array throws ArrayIndexOutOfBoundsException; a valid URL
            // is only logged.
            String[] split = imageUrls.split(",");
            Logger.LOG(TAG, ">>>>>>++++++====JavascriptInterface imageUrls ==>>>>" + split);
            String currentimageurl = split[position];
            Logger.LOG(TAG, ">>>>>>++++++====JavascriptInterface currentImageUrl ==>>>>" + currentimageurl);

            if (currentimageurl != null && !currentimageurl.equalsIgnoreCase("") && !currentimageurl.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++====JavascriptInterface currentImageUrl != null ==>>>>>>>");
            }
        }
    }


    /**
     * 添加图片点击事件
     */
    private void addImageClickListener(WebView view) {

        // Reads imageload.js from assets and passes its text to loadUrl. Nothing is loaded when
        // the asset is missing or empty.
        String jsBridgePath = "imageload";
        String readInjectString = getFromAssets(jsBridgePath + ".js");
        if (!TextUtils.isEmpty(readInjectString)) {
            view.loadUrl(readInjectString);
        }
    }

    /**
     * Returns the asset's lines joined with no separators, so line breaks are dropped. Any read
     * failure is printed and "" is returned.
     */
    private String getFromAssets(String fileName) {
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            String Result = "";
            // Each line is appended to the result in a loop; for large assets this builds many
            // intermediate strings.
            while ((line = bufReader.readLine()) != null)
                Result += line;
            return Result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Handles the three download actions registered in onViewCreated, all in the same way: if no
     * refresh is running, it sets the gate and rereads the download state.
     */
    class MainDetailReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // getAction() must not be null; the filter only passes the three registered actions.
            if (intent.getAction().equals("downloading_item_done")) {
                Logger.LOG(TAG, ">>>>>>++++++++++++DOWNLOADING_ITEM_DONE>>>>>>");
                if (!onDownloadingitemstate) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++DOWNLOADING_ITEM_DONE startInitDownloadstate onDownloadingitemstate>>>>>>" + onDownloadingitemstate);//false
                    onDownloadingitemstate = true;
                    startInitDownloadstate();
                } else {

                }

            } else if (intent.getAction().equals("downloading_item_delete")) {
                Logger.LOG(TAG, ">>>>>>++++++++++++DOWNLOADING_ITEM_DELETE>>>>>>");
                if (!onDownloadingitemstate) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++DOWNLOADING_ITEM_DONE startInitDownloadstate onDownloadingitemstate>>>>>>" + onDownloadingitemstate);//false
                    onDownloadingitemstate = true;
                    startInitDownloadstate();
                }
            } else if (intent.getAction().equals("update_download_item")) {
                Logger.LOG(TAG, ">>>>>>++++++++++++UPDATE_DOWNLOAD_ITEM >>>>>>");
                if (!onDownloadingitemstate) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++DOWNLOADING_ITEM_DONE startInitDownloadstate onDownloadingitemstate>>>>>>" + onDownloadingitemstate);//false
                    onDownloadingitemstate = true;
                    startInitDownloadstate();
                } else {

                }

            }
        }
    }

    /**
     * Unregistering is wrapped in try/catch, so a receiver that is already unregistered only logs
     * the exception.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (mainDetailReceiver != null) {
                IdolApplication.getContext().unregisterReceiver(mainDetailReceiver);
            }
        } catch (Exception e) {
            Logger.LOG(TAG, ">>>>>>++++++Exception error==" + e.toString());
        }
    }

    /**
     * 启动读取下载信息呈现
     */
    public void startInitDownloadstate() {

        // Public entry for rereading the download state. It returns without doing anything when
        // there is no response or no response id.
        Logger.LOG(TAG, ">>>>>>++++++startInitDownloadstate>>>>>>");

        // On this early return onDownloadingitemstate is not reset, because only initdownloadstate
        // resets it, so later download broadcasts are ignored.
        if (response != null && response.get_id() != null) {
            Logger.LOG(TAG, ">>>>>>++++++VideoDetailIntroFragment.this.response != null>>>>>>");
            downloadState = DownloadSharedPreference.getInstance().querydownloadState(response.get_id(), response.get_id());
        } else {
            return;
        }

        Logger.LOG(TAG, ">>>>>>++++++downloadState ==" + downloadState);
        initdownloadstate();

    }

    /**
     * 下载按钮状态更新
     */
    private void initdownloadstate() {
        // Maps the state code to an icon, a label and a text colour. 9991–9994 show the
        // in-progress look in red, 9995 the done look, 9996 the failed look, and 9990 or 9997 the
        // normal look; null or any other code shows not supported. It always ends by clearing the
        // receiver gate.
        Logger.LOG(TAG, ">>>>>>++++++initdownloadstate++++++>>>>>>");
        if (response != null) {
            Logger.LOG(TAG, ">>>>>>++++++VideoDetailIntroFragment.this.response != null++++++>>>>>>");
            // response was already checked just above, so for 9990 the normal drawable and label
            // are the ones used.
            if (downloadState != null && downloadState.getState() == 9990) {
                Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.NORMAL ==>>>>>");

                if (response != null) {
                    Logger.LOG(TAG, ">>>>>>++++++VideoDetailIntroFragment.this.response != null ==>>>>>");
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(idolVideoDownloadstateImageView), R.drawable.idol_video_download_state_normal);
                    idolVideoDownloadstateTextView.setText(IdolApplication.getApplication().getResources().getString(R.string.idol_video_download_state_normal));
                    idolVideoDownloadstateTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_textview));
                } else {
                    //不支持
                    Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE getHotMoviesDetailResponse.getSublist[0].getUrl_download == null>>>>>");
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(idolVideoDownloadstateImageView), R.drawable.idol_video_download_state_not_support);
                    idolVideoDownloadstateTextView.setText(IdolApplication.getApplication().getResources().getString(R.string.idol_video_download_state_not_support));
                    idolVideoDownloadstateTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_textview));
                }
            } else if (downloadState != null && downloadState.getState() == 9991) {
                // 9991, 9992, 9993 and 9994 all use the same "on" drawable and label with the red
                // text colour; only their log lines differ.
                Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.PREPARED ==>>>>>");//下载中
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(idolVideoDownloadstateImageView), R.drawable.idol_video_download_state_on);
                idolVideoDownloadstateTextView.setText(IdolApplication.getApplication().getResources().getString(R.string.idol_video_download_state_on));
                idolVideoDownloadstateTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));

            } else if (downloadState != null && downloadState.getState() == 9992) {
                Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.STARTED ==>>>>>");//下载中
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(idolVideoDownloadstateImageView), R.drawable.idol_video_download_state_on);
                idolVideoDownloadstateTextView.setText(IdolApplication.getApplication().getResources().getString(R.string.idol_video_download_state_on));
                idolVideoDownloadstateTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));

            } else if (downloadState != null && downloadState.getState() == 9993) {
                Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.PAUSED ==>>>>>");//下载中
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(idolVideoDownloadstateImageView), R.drawable.idol_video_download_state_on);
                idolVideoDownloadstateTextView.setText(IdolApplication.getApplication().getResources().getString(R.string.idol_video_download_state_on));
                idolVideoDownloadstateTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));

            } else if (downloadState != null && downloadState.getState() == 9994) {
                Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.STOPED ==>>>>>");//下载中
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(idolVideoDownloadstateImageView), R.drawable.idol_video_download_state_on);
                idolVideoDownloadstateTextView.setText(IdolApplication.getApplication().getResources().getString(R.string.idol_video_download_state_on));
                idolVideoDownloadstateTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));

            } else if (downloadState != null && downloadState.getState() == 9996) {
                // 9996 selects the failed drawable and label in the normal text colour.
                Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.FAILED ==>>>>>");//
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(idolVideoDownloadstateImageView), R.drawable.idol_video_download_state_failed);
                idolVideoDownloadstateTextView.setText(IdolApplication.getApplication().getResources().getString(R.string.idol_video_download_state_failed));
                idolVideoDownloadstateTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_textview));

            } else if (downloadState != null && downloadState.getState() == 9997) {
                // 9997 falls back to the normal download look, because response is non-null here.
                Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.MEMORY_NOT_ENOUGH ==>>>>>");

                if (response != null) {
                    Logger.LOG(TAG, ">>>>>>++++++VideoDetailIntroFragment.this.response != null ==>>>>>");
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(idolVideoDownloadstateImageView), R.drawable.idol_video_download_state_normal);
                    idolVideoDownloadstateTextView.setText(IdolApplication.getApplication().getResources().getString(R.string.idol_video_download_state_normal));
                    idolVideoDownloadstateTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_textview));
                } else {
                    //不支持
                    Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE getHotMoviesDetailResponse.getSublist[0].getUrl_download == null>>>>>");
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(idolVideoDownloadstateImageView), R.drawable.idol_video_download_state_not_support);
                    idolVideoDownloadstateTextView.setText(IdolApplication.getApplication().getResources().getString(R.string.idol_video_download_state_not_support));
                    idolVideoDownloadstateTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_textview));
                }
            } else if (downloadState != null && downloadState.getState() == 9995) {
                // 9995 selects the done drawable and label.
                Logger.LOG(TAG, ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE downloadState.getState == DownloadState.COMPLETED ==>>>>>");//已完成
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(idolVideoDownloadstateImageView), R.drawable.idol_video_download_state_done);
                idolVideoDownloadstateTextView.setText(IdolApplication.getApplication().getResources().getString(R.string.idol_video_download_state_done));
                idolVideoDownloadstateTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_textview));

            } else {
                //不支持
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(idolVideoDownloadstateImageView), R.drawable.idol_video_download_state_not_support);
                // Reached when downloadState is null or holds a code outside the ones checked
                // above.
                idolVideoDownloadstateTextView.setText(IdolApplication.getApplication().getResources().getString(R.string.idol_video_download_state_not_support));
                idolVideoDownloadstateTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_textview));
            }

        }
        // Runs even when response is null, so the receiver can start a new refresh on the next
        // broadcast.
        onDownloadingitemstate = false;
    }

    /**
     * Returns the url_source of the currently selected episode, or null before any list with two
     * or more episodes has been bound.
     */
    public String getUrl() {
        return url;
    }

    /**
     * Sets the selection anchor directly. The next updateSubsetState call marks the item with this
     * url as type 2 (previously selected).
     */
    public void setUrl(String url) {
        this.url = url;
    }

}
