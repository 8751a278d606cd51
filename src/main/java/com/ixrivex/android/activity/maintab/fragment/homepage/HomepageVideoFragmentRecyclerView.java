/*
 * Shows a star's video home tab as a vertical list of sections built from one video-index
 * response: a search row, then recent-update, collection and recommended sections when the
 * response carries their lists. Loading starts from finishCreateView for the first page, from
 * onVisible the first time another page is shown, or from update() when the fragment is rebound to
 * a star. initData() renders any cached response at once and then requests fresh data.
 * startGetVideoList() stores each reply in the preference cache and the dot cache, and
 * dealResponse() rebuilds the rows. The fields response, tagList, lastSearch, update_count, cached
 * and isRefreshing are shared between the request callback and the row binders, and a set of
 * visibility helpers switches between the list, loading, empty and error layers.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseLazyFragment;
import com.ixrivex.android.activity.maintab.fragment.RefreshHeader;
import com.ixrivex.android.activity.maintab.fragment.homepage.api.HomePageDotCache;
import com.ixrivex.android.activity.maintab.fragment.homepage.api.HomepageVideoParamSharedPreference;
import com.ixrivex.android.apis.IdolMainVideoResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.VideoCollectionTypeResponse;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.apis.bean.StarPlanVideoCollection;
import com.ixrivex.android.apis.bean.VideoCollectionType;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.TagBaseAdapter;
import com.ixrivex.android.util.view.TagCloudLayout;
import com.ixrivex.android.util.view.tabLayout.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * Arguments are read in onCreate: starid, starInfoListItem, position and type; update() can later
 * replace starid, starInfoListItem and position.
 */
public class HomepageVideoFragmentRecyclerView extends BaseLazyFragment {

    private static final String TAG = HomepageVideoFragmentRecyclerView.class.getSimpleName();
    /**
     * Spacing handed to the shared GridSpacingItemDecoration, together with SPANCOUNT, for every
     * inner section grid.
     */
    private static final int ITEMDECORATION = 10;
    /**
     * Column count for each inner GridLayoutManager and for the shared decoration, so the two must
     * stay equal.
     */
    private static final int SPANCOUNT = 2;
    /**
     * None of these view fields is assigned in this class, yet finishCreateView and every
     * visibility helper dereference them, so they must be non-null before finishCreateView runs.
     */
    RecyclerView mRecyclerView;
    TextView contentErrorTextView;
    ImageView contentErrorImageView;
    LinearLayout mViewErrorcontent;
    TextView networkErrorTextView;
    TextView networkErrorRetryTextView;
    LinearLayout mViewErrorNetwork;
    LinearLayout loadLinearLayout;
    ImageView loadImageView;
    LinearLayout mViewLoad;
    LinearLayout networkErrorLinearLayout;
    ImageView networkErrorImageView;
    LinearLayout conentErrorLinearLayout;
    NestedScrollView scrollview;
    LinearLayout mViewRefreshResult;
    RelativeLayout refreshResultRelativeLayout;
    TextView refreshResultTextView;
    /**
     * Filled in onCreate from the default display.
     */
    private float density;
    private int deviceWidth;
    private int deviceHeight;
    private Context context;
    private AnimationDrawable animationDrawable;
    /**
     * Latest index response, taken from the cache in initData or from the network in onNext;
     * dealResponse and every section binder read it, so a row shows whatever response was current
     * when it was bound.
     */
    private IdolMainVideoResponse response;
    private RefreshHeader mRefreshHeader;
    /**
     * Milliseconds the pull-to-refresh result banner stays up before showPullRefreshResult hides
     * it.
     */
    private static final int REFRESH_MODE_ON_PULL_TO_REFRESH_HIDE_TIME = 2000;
    private MultiItemAdapter adapter;
    /**
     * Set at the end of finishCreateView, after the adapter exists; onVisible checks it so that
     * initData never runs against an unbuilt list.
     */
    private boolean isPrepared = false;
    /**
     * Set true by initData before any loading; update() resets it to false when it cannot load
     * now, so the next onVisible loads the new star.
     */
    private boolean isInited;
    /**
     * Initial backing list for the adapter; setNewData later swaps in fresh row lists.
     */
    private ArrayList<IdolMainVideoResponse> dataItemArrayList = new ArrayList<IdolMainVideoResponse>();
    private StarInfoListItem starInfoListItem;
    private String type;
    /**
     * Only position 0 loads eagerly, in finishCreateView and in update(); other positions wait for
     * onVisible.
     */
    private int position;
    /**
     * When update() receives true here it takes the new star but skips initData.
     */
    private boolean updateFromcache;
    /**
     * Set only when both the old and the new star items are non-null and their sids differ, and
     * cleared again at once in update().
     */
    private boolean starchange;
    private int starid;
    private TagBaseAdapter mAdapter;
    /**
     * Collection type names copied from response.type_list in dealResponse; the collection row
     * shows them as tags and its tag clicks index into this list.
     */
    private List<String> tagList = new ArrayList<>();
    /**
     * Handle of the request in flight; update() unsubscribes it when the star changes so a reply
     * for the old star is dropped.
     */
    private Subscription subscription;
    /**
     * True from the start of startGetVideoList until the request completes, fails or delivers a
     * reply; refreshData does nothing while it is set.
     */
    private boolean isRefreshing;
    /**
     * Listener kept from the last refreshData call that passed one; showPullRefreshResult reports
     * to it.
     */
    private HomepageRefreshProgressListener homepageRefreshProgressListener;
    /**
     * One decoration instance shared by all inner grids; binders remove it before adding so a
     * recycled grid never carries it twice.
     */
    private GridSpacingItemDecoration gridSpacingItemDecoration;
    /**
     * Count of new items from the last successful reply, shown in the header or banner message.
     */
    private int update_count;
    /**
     * Time of the last successful fetch as a millisecond string, read from the dot cache and sent
     * as the lastSearch parameter; null or empty means the parameter is left out.
     */
    private String lastSearch = null;
    /**
     * True when initData rendered a cached response; request failures then keep that list on
     * screen instead of switching to the content error layer.
     */
    private boolean cached;

    /**
     * This factory does not put position or type, so onCreate reads position as 0 and type as
     * null, and the fragment therefore loads at once in finishCreateView. quanziNew is stored but
     * onCreate does not read it.
     */
    public static HomepageVideoFragmentRecyclerView newInstance(int starid, StarInfoListItem starInfoListItem, QuanziNew quanziNew) {
        HomepageVideoFragmentRecyclerView fragment = new HomepageVideoFragmentRecyclerView();
        Bundle args = new Bundle();
        args.putInt("starid", starid);
        args.putParcelable("starInfoListItem", starInfoListItem);
        args.putParcelable("quanziNew", quanziNew);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The caller's bundle must already hold the keys onCreate reads; missing ints read as 0 and
     * missing strings as null.
     */
    public static HomepageVideoFragmentRecyclerView newInstance(Bundle args) {
        HomepageVideoFragmentRecyclerView fragment = new HomepageVideoFragmentRecyclerView();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>++++++onCreate++++++>>>>");
        Bundle bundle = getArguments();
        // Setting the fragment's class loader lets the Parcelable star item be unmarshalled from
        // the arguments.
        bundle.setClassLoader(getClass().getClassLoader());
        starInfoListItem = bundle.getParcelable("starInfoListItem");
        starid = bundle.getInt("starid");
        position = bundle.getInt("position");
        type = bundle.getString("type");
        setType(type);
        // The application context outlives the activity and is later used for the offline toasts.
        context = getActivity().getApplicationContext();
        Display display = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        density = dm.density; // 屏幕密度（像素比例：0.75/1.0/1.5/2.0）
        deviceWidth = display.getWidth(); // 屏幕宽（像素，如：480px）
        deviceHeight = display.getHeight(); // 屏幕高（像素，如：800px）

    }

    @Override
    public int getLayoutResId() {
        Logger.LOG(TAG, ">>>>++++++getLayoutResId++++++>>>>");

        return R.layout.fragment_tab_homepage_recyclerview;
    }

    /**
     * On the first visible pass after the view is ready, this loads data. On later passes it
     * refreshes with a scroll to top, and only when the dot cache reports a count above zero for
     * starid under the "3" key.
     */
    @Override
    protected void onVisible() {
        Logs.i("onVisible");
        Logs.i("onVisible isprepared==" + isPrepared);
        Logs.i("onVisible isInited==" + isInited);
        if (isPrepared && !isInited && isAdded()) {
            initData();
        }
        if (isInited && isAdded()) {
            int currentTypeNum = HomePageDotCache.getSecondaryDotCacheTypeNum(IdolApplication.getContext(), starid, "3");
            Logs.i("onVisible currentTypeNum==" + currentTypeNum);
            if (currentTypeNum > 0) {
                refreshData(null, true);
            }
        }
    }

    @Override
    public void finishCreateView(View view, Bundle savedInstanceState) {
        Logger.LOG(TAG, ">>>>++++++finishCreateView++++++>>>>");
        ButterKnife.bind(R.layout.layout_refresh_header_load_result, mViewRefreshResult);
        ButterKnife.bind(R.layout.idol_error_new_network, mViewErrorNetwork);
        ButterKnife.bind(R.layout.idol_error_new_content, mViewErrorcontent);
        ButterKnife.bind(R.layout.idol_error_new_load, mViewLoad);
        mViewErrorNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLoadView();
                initData();
            }
        });
        mViewErrorcontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLoadView();
                initData();
            }
        });

        initRecyclerView();
        isPrepared = true;
        // Only the first page loads here; other pages load through onVisible once shown.
        if (!isInited && position == 0) {
            initData();
        }
    }

    @Override
    public void update(Bundle arg) {
        arg.setClassLoader(getClass().getClassLoader());
        Logs.i("视频数据更新 ：" + position);
        Logs.i("视频数据更新 isPrepared：" + isPrepared);
        Logs.i("视频数据更新 isInited：" + isInited);
        Logs.i("视频数据更新 getUserVisibleHint()：" + getUserVisibleHint());
        // Returns only when the fragment is neither added nor detached; an added or detached
        // fragment still takes the new star values.
        if (!isAdded() && !isDetached()) {
            return;
        }
        if (arg != null) {
            updateFromcache = arg.getBoolean("updateFromcache");
            StarInfoListItem newStarInfoListItem = (StarInfoListItem) arg.getParcelable("starInfoListItem");
            int newstarid = arg.getInt("starid");
            position = arg.getInt("position");
            // A first binding, where either item is null, is not treated as a star change.
            if (starInfoListItem != null && newStarInfoListItem != null && newStarInfoListItem.getSid() != starInfoListItem.getSid()) {
                starchange = true;
            }

            starInfoListItem = newStarInfoListItem;
            starid = newstarid;
            // Hiding every layer and cancelling the request keeps the old star's list and a late
            // reply from showing under the new star.
            if (starchange) {
                starchange = false;
                initcontentViewEmpty();
                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                    hideRefreshHeader();
                    Logs.i("视频数据更新 取消上个请求的回调订阅");
                }

            }
            Logs.i("视频数据更新 updateFromcache：" + updateFromcache);
            Logs.i("视频数据更新 所属明星：" + newStarInfoListItem.getName());

            // The fragment loads now only when it is added, visible and at position 0. Otherwise
            // isInited is cleared so that onVisible loads the new star when the tab is shown.
            if (isAdded() && getUserVisibleHint() && position == 0) {
                if (!updateFromcache) {
                    Logs.i("视频数据更新 满足条件 ");
                    initData();
                }
            } else {
                isInited = false;
                Logs.i("视频数据更新 不满足条件 ");
            }
        }
    }

    /**
     * Called only after response has been set non-null. It always yields a search row of type 0,
     * then types 1, 2 and 3 for each present list. Example: a reply with video_new and
     * video_recommend lists but no video_collection list gives rows [0, 1, 3].
     */
    private void dealResponse() {
        VideoCollectionTypeResponse typeResponse = response.type_list;
        Logger.LOG(TAG, ">>>>>>++++++typeResponse ==" + typeResponse);
        if (typeResponse != null) {
            Logger.LOG(TAG, ">>>>>>++++++typeResponse != null++++++");
            VideoCollectionType[] videoCollectionItems = typeResponse.list;
            // tagList is replaced only when the new type list is non-empty; a missing or empty
            // list leaves the previous tags in place.
            if (videoCollectionItems != null && videoCollectionItems.length > 0) {
                if (tagList != null && tagList.size() > 0) {
                    tagList.clear();
                }
                for (int i = 0; i < videoCollectionItems.length; i++) {
                    tagList.add(videoCollectionItems[i].getName());
                }
            }
        }

        // Rows are empty marker objects that carry only an item type; the binders take their
        // content from the response field.
        ArrayList<IdolMainVideoResponse> videoResponseArrayList = new ArrayList<IdolMainVideoResponse>();
        IdolMainVideoResponse idolMainVideoResponseSearchItem = new IdolMainVideoResponse();
        idolMainVideoResponseSearchItem.setItemType(0);
        videoResponseArrayList.add(idolMainVideoResponseSearchItem);


        if (response != null && response.video_new != null && response.video_new.list != null) {
            IdolMainVideoResponse idolMainVideoResponseNewItem = new IdolMainVideoResponse();
            idolMainVideoResponseNewItem.setItemType(1);
            videoResponseArrayList.add(idolMainVideoResponseNewItem);
        }
        if (response != null && response.video_collection != null && response.video_collection.list != null) {
            IdolMainVideoResponse idolMainVideoResponseCollectionItem = new IdolMainVideoResponse();
            idolMainVideoResponseCollectionItem.setItemType(2);
            videoResponseArrayList.add(idolMainVideoResponseCollectionItem);
        }
        if (response != null && response.video_recommend != null && response.video_recommend.list != null) {
            IdolMainVideoResponse idolMainVideoResponseCollectionItem = new IdolMainVideoResponse();
            idolMainVideoResponseCollectionItem.setItemType(3);
            videoResponseArrayList.add(idolMainVideoResponseCollectionItem);
        }
        Logs.i("deal response datas.size() = " + videoResponseArrayList.size());
        // Replacing the rows makes the adapter bind every section again against the current
        // response, after which the list layer is shown.
        adapter.setNewData(videoResponseArrayList);
        initcontentView();
    }

    /**
     * isInited is set first so onVisible will not start a second load. With a cache it renders the
     * cache, then fetches if online or toasts if offline, keeping the cached list. Without a cache
     * it fetches with the header showing, or shows the network error layer when offline.
     */
    public void initData() {
        isInited = true;
        cached = false;
        response = HomepageVideoParamSharedPreference.getInstance().getIdolVideoMainResponse(getContext(), starid);
        lastSearch = HomePageDotCache.getSecondaryDotCacheLastSearchbyType(starid, "3");
        initcontentView();
        // Rows are cleared first so the previous star's sections disappear even when no cache
        // exists for this star.
        adapter.setNewData(new ArrayList<IdolMainVideoResponse>());
        if (response != null) {
            Logs.i("有缓存数据");
            cached = true;
            dealResponse();
            if (IdolUtil.checkNet(IdolApplication.getContext())) {
                showRefreshHeader();
                startGetVideoList(false);
            } else {
                UIHelper.ToastCustomMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
            }
        } else {
            Logs.i("无缓存数据");
            cached = false;
            if (IdolUtil.checkNet(IdolApplication.getContext())) {
                showRefreshHeader();
                startGetVideoList(false);
            } else {
                initErrornetworkView();
            }

        }


    }

    @Override
    public boolean refreshData(HomepageRefreshProgressListener homepageRefreshProgressListener, boolean scrollToTop) {
        Logger.LOG(TAG, ">>>>++++++refreshData HomepageRefreshProgressListener++++++>>>>");
        if (isRefreshing)
            return isRefreshing;
        if (mRecyclerView != null && scrollToTop)
            mRecyclerView.scrollToPosition(0);

        if (homepageRefreshProgressListener != null) {
            this.homepageRefreshProgressListener = homepageRefreshProgressListener;
        }
        if (IdolUtil.checkNet(getContext())) {
            if (mRefreshHeader != null && scrollToTop) {
                showRefreshHeader();
            }
            startGetVideoList(!scrollToTop);

        } else {

            UIHelper.ToastCustomMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
        }
        return false;
    }

    /**
     * The outer list is a vertical linear list of section rows. The refresh header view is created
     * once here and reused by show/hideRefreshHeader.
     */
    private void initRecyclerView() {
        mRefreshHeader = new RefreshHeader(getContext());
        gridSpacingItemDecoration = new GridSpacingItemDecoration(SPANCOUNT, ITEMDECORATION, false);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MultiItemAdapter(dataItemArrayList);
        mRecyclerView.setAdapter(adapter);

    }


    /**
     * 推荐视频详情
     */
    private void initRecommendModle(RecyclerView recommendRecyclerView) {
        BaseQuickAdapter<StarPlanVideoDetailResponse, BaseViewHolder> recommendAdapter = new BaseQuickAdapter<StarPlanVideoDetailResponse, BaseViewHolder>(R.layout.recycler_item_main_video_item) {
            @Override
            protected void convert(BaseViewHolder helper, StarPlanVideoDetailResponse item) {
                setVideoDetailData(helper, item);
            }
        };
        recommendRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), SPANCOUNT));

        // removeItemDecoration on a decoration that is not attached has no effect, so removing
        // before adding leaves exactly one copy on a recycled grid.
        recommendRecyclerView.removeItemDecoration(gridSpacingItemDecoration);
        recommendRecyclerView.addItemDecoration(gridSpacingItemDecoration);
        recommendRecyclerView.setAdapter(recommendAdapter);
        if (response != null && response.video_recommend != null && response.video_recommend.list != null) {
            recommendAdapter.setNewData(new ArrayList<StarPlanVideoDetailResponse>(Arrays.asList(response.video_recommend.list)));
        }

    }

    /**
     * Same as the recommended grid but fed from response.video_share; only a type 4 row reaches
     * it.
     */
    private void initShareModle(RecyclerView recommendRecyclerView) {
        BaseQuickAdapter<StarPlanVideoDetailResponse, BaseViewHolder> shareAdapter = new BaseQuickAdapter<StarPlanVideoDetailResponse, BaseViewHolder>(R.layout.recycler_item_main_video_item) {
            @Override
            protected void convert(BaseViewHolder helper, StarPlanVideoDetailResponse item) {
                setVideoDetailData(helper, item);
            }
        };
        recommendRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), SPANCOUNT));

        recommendRecyclerView.removeItemDecoration(gridSpacingItemDecoration);
        recommendRecyclerView.addItemDecoration(gridSpacingItemDecoration);
        recommendRecyclerView.setAdapter(shareAdapter);
        if (response != null && response.video_share != null && response.video_share.list != null) {
            shareAdapter.setNewData(new ArrayList<StarPlanVideoDetailResponse>(Arrays.asList(response.video_share.list)));
        }

    }


    /**
     * The title is always set. The cover and the click to the video detail page are set only when
     * the first image has a non-empty origin_pic, so an item without one is not clickable.
     */
    private void setVideoDetailData(BaseViewHolder helper, final StarPlanVideoDetailResponse item) {
        helper.setText(R.id.tv_name, item.getText());
        if (item.getImages() != null && item.getImages().length > 0 && item.getImages()[0].getImg_url() != null && !TextUtils.isEmpty(item.getImages()[0].getImg_url().getOrigin_pic())) {
            ImageView imageView = helper.getView(R.id.iv_cover);

            ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40);
            imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
            // The image loader reads what to fetch from the tag set just before, with the loading
            // drawable also used on error.
            imageView.setTag(imageTagFactory.build(item.getImages()[0].getImg_url().getOrigin_pic(), IdolApplication.getContext()));
            IdolApplication.getImageLoader().getLoader().load(imageView, false);
            helper.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtil.jumpToNewVideoDetaiAc(getContext(), item.get_id());
                }
            });
        }

    }

    /**
     * 视频集
     */
    private void initCollectionsModle(RecyclerView collectionsRecyclerView) {
        BaseQuickAdapter<StarPlanVideoCollection, BaseViewHolder> compositeAdapter = new BaseQuickAdapter<StarPlanVideoCollection, BaseViewHolder>(R.layout.recycler_item_main_video_item) {
            @Override
            protected void convert(BaseViewHolder helper, final StarPlanVideoCollection item) {
                helper.setText(R.id.tv_name, item.getTitle());
                if (item.getImages() != null && !TextUtils.isEmpty(item.getImages().getOrigin_pic())) {
                    ImageView imageView = helper.getView(R.id.iv_cover);
                    ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40);
                    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    imageView.setTag(imageTagFactory.build(item.getImages().getOrigin_pic(), IdolApplication.getContext()));
                    IdolApplication.getImageLoader().getLoader().load(imageView, false);
                }
                helper.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpUtil.jumpToVideoCollectionAc(getContext(), item.get_id(), item.getTitle(), starid);
                    }
                });
            }
        };

        collectionsRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), SPANCOUNT));

        collectionsRecyclerView.removeItemDecoration(gridSpacingItemDecoration);
        collectionsRecyclerView.addItemDecoration(gridSpacingItemDecoration);
        collectionsRecyclerView.setAdapter(compositeAdapter);
        if (response != null && response.video_collection != null && response.video_collection.list != null) {
            compositeAdapter.setNewData(new ArrayList<StarPlanVideoCollection>(Arrays.asList(response.video_collection.list)));
        }


    }

    /**
     * 最近更新
     */
    private void initRecentModle(RecyclerView recentRecyclerView) {
        BaseQuickAdapter<StarPlanVideo, BaseViewHolder> adapter = new BaseQuickAdapter<StarPlanVideo, BaseViewHolder>(R.layout.recycler_item_main_video_item) {
            @Override
            protected void convert(BaseViewHolder helper, final StarPlanVideo item) {
                helper.setText(R.id.tv_name, item.getText());
                if (item.getImages() != null && item.getImages().length > 0 && item.getImages()[0].getImg_url() != null && !TextUtils.isEmpty(item.getImages()[0].getImg_url().getOrigin_pic())) {
                    ImageView imageView = helper.getView(R.id.iv_cover);

                    ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40);
                    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    imageView.setTag(imageTagFactory.build(item.getImages()[0].getImg_url().getOrigin_pic(), IdolApplication.getContext()));
                    IdolApplication.getImageLoader().getLoader().load(imageView, false);
                }
                helper.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpUtil.jumpToNewVideoDetaiAc(getContext(), item.get_id());
                    }
                });
            }
        };

        recentRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), SPANCOUNT));

        recentRecyclerView.removeItemDecoration(gridSpacingItemDecoration);
        recentRecyclerView.addItemDecoration(gridSpacingItemDecoration);
        recentRecyclerView.setAdapter(adapter);
        if (response != null && response.video_new != null && response.video_new.list != null) {
            StarPlanVideo[] newVideo = response.video_new.list;
            adapter.setNewData(new ArrayList<StarPlanVideo>(Arrays.asList(newVideo)));

        }

    }

    /**
     * Type 0 uses the search layout and types 1 to 4 share one section layout; setItemData fills
     * each row by its view type.
     */
    private class MultiItemAdapter extends BaseMultiItemQuickAdapter<IdolMainVideoResponse, BaseViewHolder> {

        public MultiItemAdapter(List<IdolMainVideoResponse> data) {
            super(data);
            //添加多种item类型
            addItemType(0, R.layout.fragment_idol_video_search);
            addItemType(1, R.layout.recycler_item_main_video);
            addItemType(2, R.layout.recycler_item_main_video);
            addItemType(3, R.layout.recycler_item_main_video);
            addItemType(4, R.layout.recycler_item_main_video);
        }

        @Override
        protected void convert(BaseViewHolder helper, final IdolMainVideoResponse item) {
            setItemData(helper, item);
        }
    }

    /**
     * Each section row gets a title, an icon, an inner grid built from the current response, and a
     * "more" click carrying starid.
     */
    private void setItemData(final BaseViewHolder helper, IdolMainVideoResponse item) {
        switch (helper.getItemViewType()) {
            case 0:
                helper.setOnClickListener(R.id.rl_search, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpUtil.jumpToSearchAc(getContext(), 1, null, 3);
                    }
                });
                break;
            case 1:
                helper.setText(R.id.tv_title, "最近更新");
                // getResources needs the fragment to be attached, so the icon is skipped while
                // detached.
                if (isAdded())
                    helper.setImageDrawable(R.id.iv_tag, getResources().getDrawable(R.drawable.ic_video_recent));
                RecyclerView recentRecyclerView = helper.getView(R.id.recycler);
                recentRecyclerView.setNestedScrollingEnabled(false);
                initRecentModle(recentRecyclerView);
                helper.setOnClickListener(R.id.rl_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpUtil.jump2VideoLatestMore(starid);
                    }
                });
                break;
            case 2:
                // A new tag adapter is built over the shared tagList on every bind. Clicks use
                // tagList.get(position), so the tags must still match tagList when tapped.
                mAdapter = new TagBaseAdapter(getContext(), tagList);
                TagCloudLayout tagCloudLayout = helper.getView(R.id.tag_container);
                tagCloudLayout.setAdapter(mAdapter);
                tagCloudLayout.setItemClickListener(new TagCloudLayout.TagItemClickListener() {
                    @Override
                    public void itemClick(int position) {
                        JumpUtil.jumpToVideoCollectionAllAc(getContext(), starid, starInfoListItem, tagList.get(position));
                    }
                });
                // With no collection types the tag cloud is hidden, and the collection grid still
                // shows.
                if (tagList == null || tagList.size() == 0) {
                    tagCloudLayout.setVisibility(View.GONE);
                } else {
                    Logger.LOG(TAG, "视频集类型大小：" + tagList.size());
                    mAdapter.setmList(tagList);
                    mAdapter.notifyDataSetChanged();
                    tagCloudLayout.setVisibility(View.VISIBLE);
                }

                helper.setText(R.id.tv_title, "视频集");
                if (isAdded())
                    helper.setImageDrawable(R.id.iv_tag, getResources().getDrawable(R.drawable.ic_video_collection));
                RecyclerView collectionRecyclerView = helper.getView(R.id.recycler);
                collectionRecyclerView.setNestedScrollingEnabled(false);
                initCollectionsModle(collectionRecyclerView);
                helper.setOnClickListener(R.id.rl_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing null as the type opens the full collection list instead of a
                        // single tag.
                        JumpUtil.jumpToVideoCollectionAllAc(getContext(), starid, starInfoListItem,null);
                    }
                });
                break;
            case 3:
                helper.setText(R.id.tv_title, "推荐视频");
                if (isAdded())
                    helper.setImageDrawable(R.id.iv_tag, getResources().getDrawable(R.drawable.ic_video_recommend));
                RecyclerView recommendRecyclerView = helper.getView(R.id.recycler);
                recommendRecyclerView.setNestedScrollingEnabled(false);
                initRecommendModle(recommendRecyclerView);
                helper.setOnClickListener(R.id.rl_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpUtil.jump2VideoRecommendMore(starid);
                    }
                });
                break;
            case 4:
                helper.setText(R.id.tv_title, "家人分享");
                if (isAdded())
                    helper.setImageDrawable(R.id.iv_tag, getResources().getDrawable(R.drawable.ic_video_share));
                RecyclerView recommendShareRecyclerView = helper.getView(R.id.recycler);
                recommendShareRecyclerView.setNestedScrollingEnabled(false);
                initShareModle(recommendShareRecyclerView);
                helper.setOnClickListener(R.id.rl_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpUtil.jump2VideoShareMore(starid);
                    }
                });
                break;


        }

    }

    /**
     * Puts the reusable header view at the top of the outer list and starts its loading state,
     * with a 200 ms add animation.
     */
    private void showRefreshHeader() {
        mRecyclerView.getItemAnimator().setAddDuration(200);
        adapter.setHeaderView(mRefreshHeader);
        mRefreshHeader.showLoading();
    }

    /**
     * Removal waits 1800 ms so the message set by loadingFinish stays readable; the later full
     * notify rebinds all rows.
     */
    private void hideRefreshHeader() {
        mRefreshHeader.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.getItemAnimator().setRemoveDuration(200);
                adapter.removeHeaderView(mRefreshHeader);
                adapter.notifyDataSetChanged();
            }
        }, 1800);
    }

    /**
     * The listener is told the refresh finished whether or not there is news. The banner shows
     * only for update_count above zero; for example, 5 gives the update message with 5 and hides
     * after REFRESH_MODE_ON_PULL_TO_REFRESH_HIDE_TIME.
     */
    private void showPullRefreshResult() {

        if(homepageRefreshProgressListener != null)
            homepageRefreshProgressListener.refreshFinish(false);

        if (update_count > 0) {
            refreshResultTextView.setText("爱豆为您更新了" + update_count + "条消息");
            mViewRefreshResult.setVisibility(View.VISIBLE);
            refreshResultRelativeLayout.setVisibility(View.VISIBLE);
            refreshResultTextView.setVisibility(View.VISIBLE);
            mRecyclerView.postDelayed(new Runnable() {


                @Override
                public void run() {
                    mViewRefreshResult.setVisibility(View.GONE);
                }
            }, REFRESH_MODE_ON_PULL_TO_REFRESH_HIDE_TIME);
        } else {
            Logs.i("下拉刷新无新消息 无需提示");
        }
    }

    /**
     * A pull refresh reports through the banner. Any other refresh writes the count, or the
     * no-result text, into the header and then hides it, which also clears a header shown for a
     * failed request.
     */
    private void dealResultToast(boolean pullTorefresh) {

        if (pullTorefresh) {
            showPullRefreshResult();
        } else {
            if (mRefreshHeader != null) {
                if (update_count > 0) {
                    mRefreshHeader.loadingFinish("爱豆为您更新了" + update_count + "条消息");
                } else {
                    if (isAdded())
                        mRefreshHeader.loadingFinish(getResources().getString(R.string.refresh_no_result));
                }
                hideRefreshHeader();

            }
        }

    }


    /**
     * isRefreshing is set before the request so refreshData ignores overlapping calls. The body
     * always carries starid and carries lastSearch only when it is non-empty.
     */
    private void startGetVideoList(final boolean pullTorefresh) {
        isRefreshing = true;
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("starid", starid);
        if (lastSearch != null && !TextUtils.isEmpty(lastSearch)) {
            jsonParams.put("lastSearch", lastSearch);
        }

        if (IdolGlobalConfig.DEBUG_DOT_REFRESH) {
            Logger.LOG("MainFragment", ">>>>>>++++++>>>>>>+++获取视频列表数据 lastSearch ==" + lastSearch + "；starid==" + starid);
            if (lastSearch != null && !TextUtils.isEmpty(lastSearch)) {
                // lastSearch must parse as a long here, or this debug log throws.
                Logger.LOG("MainFragment", ">>>>+++>>>>>>++++>>>获取视频列表数据 lastSearchFormater ==" + StringUtil.longToDateFormater(Long.parseLong(lastSearch)) + "；starid==" + starid);
            }

        }
        // A new service proxy is created for each request.
        Observable<IdolMainVideoResponse> o = RetrofitUtil.getRetrofit().create(ApiService.class).getVideoList("https://data.example/api_moblie_idol.php?action=get_index_video_all", jsonParams);
        IdolHttpRequest.getInstance();
        // The subscription is kept so update() can cancel it on a star change.
        subscription = IdolHttpRequest.setSubscribe(o, new Observer<IdolMainVideoResponse>() {
            @Override
            public void onCompleted() {
                Logs.i("onCompleted");
                isRefreshing = false;
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("视频列表onError: " + e.toString());
                isRefreshing = false;
                // A failure keeps a cached list on screen and shows the content error layer only
                // when nothing was cached.
                if (!cached) {
                    initErrorcontentView();
                }
                dealResultToast(pullTorefresh);

            }

            @Override
            public void onNext(IdolMainVideoResponse mResponse) {
                Logs.i("获取视频列表onNext pullTorefresh = " + pullTorefresh);

                isRefreshing = false;
                if (mResponse != null) {
                    Logger.LOG(TAG, ">>>>>>++++++response != null");
                    // The reply is stored both in memory and in the per-star preference cache
                    // before the rows are rebuilt, so the next initData for this star can render
                    // it.
                    response = mResponse;
                    HomepageVideoParamSharedPreference.getInstance().setIdolVideoMainResponse(getContext(), mResponse, starid);
                    // The new lastSearch is the current time in milliseconds as a decimal string;
                    // it is sent with the next request.
                    lastSearch = System.currentTimeMillis() + "";
                    update_count = mResponse.update_count;
                    if (lastSearch != null && !TextUtils.isEmpty(lastSearch)) {

                        long lastSearchLong = Long.parseLong(lastSearch);


                        Logger.LOG(TAG, ">>>>>++++++response update lastSearchFormater ==" + StringUtil.longToDateFormater(lastSearchLong));

                    }
                    IdolUtilstatistical.initIdolHomepagenew(starInfoListItem, Integer.parseInt("3"));
                    // Persists the timestamp under the same "3" key that initData reads, so later
                    // sessions request from this point.
                    HomePageDotCache.updateSecondaryDotCacheLastSearch(starid, "3", lastSearch);
                    // The header or banner message is set before dealResponse replaces the rows.
                    dealResultToast(pullTorefresh);
                    dealResponse();
                } else {
                    // A null reply changes nothing when a cache is shown; without one, the content
                    // error layer appears.
                    if (!cached) {
                        initErrorcontentView();
                    }
                }
            }
        });

    }


    /**
     * Shows only the list. The error and loading layers live inside scrollview, which is hidden
     * with them.
     */
    private void initcontentView() {
        Logger.LOG(TAG, ">>>>++++++initcontentView++++++>>>>");
        mRecyclerView.setVisibility(View.VISIBLE);
        scrollview.setVisibility(View.GONE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewLoad.setVisibility(View.GONE);
    }


    /**
     * Hides every layer, including the list; update() uses it while switching stars so nothing
     * from the old star stays visible.
     */
    private void initcontentViewEmpty() {
        Logger.LOG(TAG, ">>>>++++++initcontentViewEmpty++++++>>>>");
        mRecyclerView.setVisibility(View.GONE);
        scrollview.setVisibility(View.GONE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewLoad.setVisibility(View.GONE);
    }

    /**
     * The loading image's background must be an AnimationDrawable, or the cast throws. Stopping a
     * running animation before start() makes it replay from the first frame.
     */
    private void initLoadView() {
        Logger.LOG(TAG, ">>>>++++++initLoadView++++++>>>>");
        mRecyclerView.setVisibility(View.GONE);
        scrollview.setVisibility(View.VISIBLE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewLoad.setVisibility(View.VISIBLE);
        loadImageView.setVisibility(View.VISIBLE);
        animationDrawable = (AnimationDrawable) loadImageView.getBackground();
        if (animationDrawable != null) {
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            animationDrawable.start();
        }
    }

    /**
     * Shown when there is no usable data and no cache; tapping it retries through initData.
     */
    private void initErrorcontentView() {
        Logger.LOG(TAG, ">>>>++++++initErrorcontentView++++++>>>>");
        mRecyclerView.setVisibility(View.GONE);
        scrollview.setVisibility(View.VISIBLE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.VISIBLE);
        mViewLoad.setVisibility(View.GONE);
    }

    /**
     * Shown by initData when there is no cache and no network; tapping it retries through
     * initData.
     */
    private void initErrornetworkView() {
        Logger.LOG(TAG, ">>>>++++++initErrornetworkView++++++>>>>");
        mRecyclerView.setVisibility(View.GONE);
        scrollview.setVisibility(View.VISIBLE);
        mViewErrorNetwork.setVisibility(View.VISIBLE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewLoad.setVisibility(View.GONE);
    }

}
