/*
 * Shows the episode list of one variety collection for caching, lets the user choose the cache
 * definition and the storage volume, and opens the cloud download page. Data moves in two stages:
 * a request thread fetches a page of episodes into the staging list
 * televisionsublistItemArrayListTemp and posts a *_DOWNLOAD_STATE message. Its handler starts a
 * second thread that stamps each staged episode with its saved download state and then posts the
 * matching *_DATA_DONE. The DATA_DONE cases copy the staged list into the list the adapter shows
 * and reveal the screen. Paging pairs a page number with an offset cursor taken from the last
 * episode's public time; a pull-down resets both, and failures restore them or roll them back. A
 * receiver registered in onCreate and removed in onDestroy opens the per-episode download dialog,
 * or finishes the screen, when the matching broadcast arrives.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.dialog.StorageChangeDialog;
import com.ixrivex.android.activity.main.userdownload.MyDownloadActivity;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.GetHotMoviesDetailSubListRequest;
import com.ixrivex.android.apis.GetHotMoviesDetailSubListResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StorageInfo;
import com.ixrivex.android.apis.bean.TelevisionLive;
import com.ixrivex.android.apis.bean.TelevisionRelateVideo;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.api.HotMoviesDetailVarietyParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolMoviesDetailcacheDefinitionParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.FileUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.rxdownload.bean.DownloadState;
import com.ixrivex.android.util.rxdownload.manager.DownloadSharedPreference;

import java.util.ArrayList;
import java.util.List;

/**
 * Several threads share this state. Request tasks and their callbacks write page, offset,
 * onLoadMore, sysTime, allcount and the staging list. Download-state threads write onto staged
 * episodes. doHandlerStuff reads all of it when the posted message is handled.
 */
public class IdolMoviesDetailActivityNewOnlineVarietyDownload extends BaseActivity {
    private static final String TAG = "IdolMoviesDetailActivityNewOnlineVarietyDownload";

    /**
     * Posted by the initial-load error callback for code 10115, whatever the load mode.
     * doHandlerStuff answers by calling IdolUtil.jumpTouserMainWelLogin and changes no list or
     * view.
     */
    private static final int USER_UN_LOGIN = 17441;

    /**
     * The what codes come in two-step pairs. A request callback posts the _DOWNLOAD_STATE code
     * after staging episodes. The download-state thread then posts the matching _DATA_DONE code.
     * The init pair is public and the load-more pair is private.
     */
    public static final int INIT_IDOL_MOVIE_DETAIL_DATA_DOWNLOAD_STATE = 100740;                                                                                                                           //获取初始化播放列表下载状态
    public static final int INIT_IDOL_MOVIE_DETAIL_DATA_DONE = 100741;                                                                                                                                     //获取初始化播放列表数据完成
    private static final int LOAD_MORE_IDOL_MOVIE_DETAIL_DOWNLOAD_STATE = 10460;                                                                                                                           //获取加载更多播放列表下载状态
    private static final int LOAD_MORE_IDOL_MOVIE_DETAIL_DATA_DONE = 10461;                                                                                                                                //获取加载更多播放列表数据完成

    /**
     * Failure codes fall into three families, chosen by what started the request. INIT_* covers
     * the first load and retries from the error view, and swaps the list for the full-screen error
     * view. The pull-down codes keep the old list and toast. LOAD_MORE_* steps page back and shows
     * a retry tip in the footer.
     */
    private static final int INIT_TIMEOUT_ERROR = 1089;                                                                                                                                                    //初始化请求超时
    private static final int INIT_NETWORK_ERROR = 1014;                                                                                                                                                    //初始化网络异常
    private static final int INIT_NO_RESULT = 1007;                                                                                                                                                        //初始化数据为空
    private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;                                                                                                                                         //下拉刷新请求超时
    private static final int ON_REFRESH_NETWORK_ERROR = 1047;                                                                                                                                              //下拉刷新网络异常
    private static final int PULL_TO_REFRESH_NO_RESULT = 1077;                                                                                                                                             //下拉刷新数据为空
    private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;                                                                                                                                               //加载更多请求超时
    private static final int LOAD_MORE_NETWORK_ERROR = 1087;                                                                                                                                               //加载更多网络异常
    private static final int LOAD_MORE_NO_RESULT = 1078;                                                                                                                                                   //加载更多没有返回数据

    /**
     * Read by the initial-load callbacks and by INIT_IDOL_MOVIE_DETAIL_DATA_DONE to choose between
     * the INIT_* and pull-down failure codes; any other value only logs. It is read when the
     * callback runs, so a change made while a request is in flight routes that request's result by
     * the new value.
     */
    private int loadDataMode = MODE_INIT_REFRESH;                                                                                                                                                          //加载模式
    private static final int MODE_INIT_REFRESH = 10;                                                                                                                                                       //初始化加调模式
    private static final int MODE_PULL_DOWN_REFRESH = 11;                                                                                                                                                  //下拉刷新模式

    //分页
    private int page = 1;
    /**
     * count is the page size sent with every request. page counts the pages already asked for. A
     * load-more thread increments it before building its request, and each LOAD_MORE failure case
     * decrements it back.
     */
    private int count = 20;
    /**
     * Cursor sent with each request: the public time of the last episode in the most recent
     * non-empty page. It is null before the first page and after each reset, and only a successful
     * page advances it.
     */
    private String offset;
    /**
     * Page and cursor held when the last pull-down started; put back if that refresh fails.
     */
    private int pageBeforeRefresh = 1;
    private String offsetBeforeRefresh;
    /**
     * Counts pull-downs; a load-more started before the latest one drops its result.
     */
    private int refreshCount = 0;
    /**
     * True from the moment a load-more thread bumps page until a DATA_DONE or failure case clears
     * it. The scroll listener starts no second load-more while it is set. onPullDownToRefresh uses
     * it to tell whether page already includes an increment from a load-more still in flight.
     */
    private boolean onLoadMore = false;
    /**
     * Records whether footerView is attached, so repeated INIT DATA_DONE cases add it only once.
     * It also lets them remove it when the list shrinks to six episodes or fewer.
     */
    private boolean containFooterView = false;
    /**
     * Set back to false whenever paging restarts from page 1, on a pull-down or a retry from the
     * error view.
     */
    private boolean loadFinish = false;
    /**
     * Guards startInitDownloadstate so a second init download-state pass does not start while one
     * is running. INIT_IDOL_MOVIE_DETAIL_DATA_DONE clears it at its end. The load-more pass has no
     * such guard.
     */
    private boolean onDownloadingitemstate = false;
    /**
     * Copied from every non-null sub-list response. The initial-load callback also stores both
     * values through HotMoviesDetailVarietyParamSharedPreference under the collection id.
     */
    private String sysTime;
    private int allcount;

    /**
     * Set to the activity itself in onCreate. It is used by the listeners, the receiver wiring and
     * the request threads.
     */
    private Context context;

    private RestHttpUtil restHttpUtil;
    private ImageManager imageManager;
    /**
     * Taken from the default display in onCreate.
     */
    private float density;
    private int deviceWidth;
    private int deviceHeight;

    /**
     * Icons for the remaining-space label. drawableOn or drawableSd is used when more than one
     * storage volume is listed, and drawableOff otherwise. onCreate sets their bounds because
     * setCompoundDrawables draws a drawable only within bounds that have been set.
     */
    private Drawable drawableSd;
    private Drawable drawableOn;
    private Drawable drawableOff;



    private MainReceiver mainReceiver;                                                                                                                                                                      //receiver
    /**
     * Every request and download-state thread reports back by posting a what code here. myHandler
     * forwards each Message to doHandlerStuff, so the shown list and the views are changed in that
     * method.
     */
    myHandler handler = new myHandler(this);                                                                                                                                                                      //主Handler

    private IdolMoviesDetailActivityNewOnlineVarietyDownloadAdapter idolMoviesDetailActivityNewOnlineAdapter;
    /**
     * The list the adapter displays. It is created once and only cleared and refilled, never
     * replaced. Each DATA_DONE case passes this same instance to the adapter again.
     */
    private ArrayList<TelevisionSublist> televisionsublistItemArrayList = new ArrayList<TelevisionSublist>();


    private String tv_collection_id;
    private GetHotMoviesDetailResponse getHotMoviesDetailResponse;

    private View viewLineTop;
    private View viewLineBottom;

    /**
     * Staging list that request callbacks fill and that download-state threads annotate off the UI
     * thread. The init callback clears it first, and load-more callbacks append to it. It
     * therefore holds every loaded page, and each DATA_DONE case copies all of it into the shown
     * list.
     */
    private ArrayList<TelevisionSublist> televisionsublistItemArrayListTemp = new ArrayList<TelevisionSublist>();


    private LinearLayout actionbarReturnLinearLayout;
    private LinearLayout cacheTitleLinearLayout;
    private RelativeLayout clarityTypeRelativeLayout;
    private TextView clarityTypeTextView;
    private LinearLayout bottomLinearLayout;
    private LinearLayout downloadcloudLinearLayout;
    private TextView downloadTypeTextView;
    private TextView pwTextView;

    private TextView mTvremainStorage;
    private TextView mDownloadManager;

    private PullToRefreshListView pullToRefreshListView;
    private ListView listView;
    private TextView refreshTextView;
    private View emptyView;
    private TextView emptyTextView;
    private ImageView emptyImageView;
    private LinearLayout errorLinearLayout;

    private LinearLayout transparentLinearLayout;
    private RelativeLayout actionbarOverflowRelativeLayout;
    private LinearLayout clarityAllLinearLayout;
    private LinearLayout clarityAlllowLinearLayout;
    private TextView clarityAlllowTextView;
    private LinearLayout clarityAllhdLinearLayout;
    private TextView clarityAllhdTextView;

    private LinearLayout clarityAllsuperLinearLayout;
    private TextView clarityAllsuperTextView;
    private LinearLayout clarityLowHdLinearLayout;
    private LinearLayout clarityLowHdLowLinearLayout;
    private TextView clarityLowHdLowTextView;
    private TextView clarityLowHdHdTextView;
    private LinearLayout clarityLowHdHdLinearLayout;

    /**
     * Built once in onCreate and reused for every episode. MainReceiver sets its response and
     * episode before each show.
     */
    private IdolMoviesDetailActivityNewOnlineVarietyDownloadDialog idolMoviesDetailActivityNewOnlineVarietyDownloadDialog;

    /**
     * Footer widgets. They toggle between the loading row and the tap-to-retry tip.
     */
    private RelativeLayout loadMoreRelativeLayout;                                                                                                                                                          //加载更多
    private View footerView;
    private LinearLayout loadMoreLinearLayout;
    private ProgressBar loadMoreProgressBar;
    private TextView loadMoreTextView;
    private LinearLayout loadMoreErrorTipLinearLayout;
    private TextView loadMoreErrorTipTextView;

    /**
     * Replaced on each refreshStorageState call. The volume dialog is offered only when it holds
     * more than one entry.
     */
    private List<StorageInfo> storageList = new ArrayList<StorageInfo>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Wires the screen in a fixed order. It reads the collection id and detail response from
        // the extras, finds the views, builds the dialog, and sets the definition label and
        // storage state. It then attaches the listeners, sets up the list and pull-to-refresh,
        // registers the receiver, and starts the first load last, once everything its callbacks
        // touch exists.
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>>");
        // requestWindowFeature has to come before setContentView; Android rejects it once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.idol_movie_detail_activity_cache_variety);

        context = this;
        IdolApplicationManager.getInstance().addActivity(IdolMoviesDetailActivityNewOnlineVarietyDownload.this);
        restHttpUtil = RestHttpUtil.getInstance(context);
        imageManager = IdolApplication.getImageLoader();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();





        // tv_collection_id comes from the extras, and falls back to the id of the passed detail
        // response when that key is absent. With no extras both stay null. The closing check then
        // starts no load, so the loading text stays on screen and the download button does
        // nothing.
        Bundle bundleExtra = getIntent().getExtras();
        if(bundleExtra != null){
            Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
            tv_collection_id = bundleExtra.getString("tv_collection_id");
            getHotMoviesDetailResponse = bundleExtra.getParcelable("getHotMoviesDetailResponse");
            Logger.LOG(TAG, ">>>>>>++++++tv_collection_id ==" + tv_collection_id);
            Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse ==" + getHotMoviesDetailResponse);
            if(tv_collection_id == null){
                tv_collection_id = getHotMoviesDetailResponse.get_id();
            }
        }else{
            Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
        }

        actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
        cacheTitleLinearLayout = (LinearLayout) findViewById(R.id.ll_cache_title);
        clarityTypeRelativeLayout = (RelativeLayout) findViewById(R.id.rl_clarity_type);
        clarityTypeTextView = (TextView) findViewById(R.id.tv_clarity_type);
        bottomLinearLayout = (LinearLayout) findViewById(R.id.ll_bottom);
        downloadcloudLinearLayout = (LinearLayout) findViewById(R.id.ll_download_cloud);
        downloadTypeTextView = (TextView) findViewById(R.id.tv_download_type);
        pwTextView = (TextView) findViewById(R.id.tv_pw);

        mTvremainStorage = (TextView) findViewById(R.id.tv_remain_storage);
        mDownloadManager = (TextView) findViewById(R.id.tv_download_manager);

        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        refreshTextView = (TextView) findViewById(R.id.tv_refresh_dark);
        transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
        actionbarOverflowRelativeLayout = (RelativeLayout) findViewById(R.id.rl_actionbar_overflow);
        clarityAllLinearLayout = (LinearLayout) findViewById(R.id.ll_clarity_all);
        clarityAlllowLinearLayout = (LinearLayout) findViewById(R.id.ll_clarity_all_low);
        clarityAlllowTextView = (TextView) findViewById(R.id.tv_clarity_all_low);
        viewLineTop = findViewById(R.id.view_line_top);
        clarityAllhdLinearLayout = (LinearLayout) findViewById(R.id.ll_clarity_all_hd);
        clarityAllhdTextView = (TextView) findViewById(R.id.tv_clarity_all_hd);
        viewLineBottom = findViewById(R.id.view_line_bottom);
        clarityAllsuperLinearLayout = (LinearLayout) findViewById(R.id.ll_clarity_all_super);
        clarityAllsuperTextView = (TextView) findViewById(R.id.tv_clarity_all_super);
        clarityLowHdLinearLayout = (LinearLayout) findViewById(R.id.ll_clarity_low_hd);
        clarityLowHdLowLinearLayout = (LinearLayout) findViewById(R.id.ll_clarity_low_hd_low);
        clarityLowHdLowTextView = (TextView) findViewById(R.id.tv_clarity_low_hd_low);
        clarityLowHdHdLinearLayout = (LinearLayout) findViewById(R.id.ll_clarity_low_hd_hd);
        clarityLowHdHdTextView = (TextView) findViewById(R.id.tv_clarity_low_hd_hd);

        // The same activity is passed for both builder arguments.
        idolMoviesDetailActivityNewOnlineVarietyDownloadDialog = new IdolMoviesDetailActivityNewOnlineVarietyDownloadDialog.Builder(IdolMoviesDetailActivityNewOnlineVarietyDownload.this, IdolMoviesDetailActivityNewOnlineVarietyDownload.this  ).create();

        // Sets the clarity label from the saved definition before the menu is ever opened.
        updateIdolMovieDetailNewcacheTitleDefinition();


        // Each icon's bounds are set to its minimum size so it draws at its natural size beside
        // the label text.
        drawableSd = getResources().getDrawable(R.drawable.ic_storage_sd);
        drawableSd.setBounds(0, 0, drawableSd.getMinimumWidth(),
                drawableSd.getMinimumHeight());

        drawableOn = getResources().getDrawable(R.drawable.ic_storage_state_on);
        drawableOn.setBounds(0, 0, drawableOn.getMinimumWidth(),
                drawableOn.getMinimumHeight());
        drawableOff = getResources().getDrawable(R.drawable.ic_storage_state_off);
        drawableOff.setBounds(0, 0, drawableOff.getMinimumWidth(),
                drawableOff.getMinimumHeight());
        // Fills the remaining-space label and makes sure video_cache_path holds a volume path
        // before any download starts.
        refreshStorageState();

        mDownloadManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MyDownloadActivity. Coming back triggers onRestart, which broadcasts
                // update_download_item and refreshes the storage label.
                JumpUtil.jumpNonData(context, MyDownloadActivity.class);
            }
        });
        // Re-reads the volumes first, so the dialog sees the current set with fresh checked flags.
        // The dialog's callback refreshes the label again once it fires. With one volume or none,
        // the tap only refreshes the label.
        mTvremainStorage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshStorageState();

                if (storageList != null && storageList.size() > 1) {
                    StorageChangeDialog dialog = new StorageChangeDialog.Builder(context, storageList).create();
                    dialog.setClickCallback(new StorageChangeDialog.ClickCallback() {
                        @Override
                        public void onClick() {
                            refreshStorageState();
                        }
                    });
                    dialog.show();
                }
            }
        });




        // The transparent layer sits behind the definition menu and the download dialog. Tapping
        // it hides both the overflow panel and the layer.
        transparentLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(IdolMoviesDetailActivityNewOnlineVarietyDownload.this,">>>>++++++transparentLinearLayout onClicked>>>>");
                actionbarOverflowRelativeLayout.setVisibility(View.INVISIBLE);
                setTransparentBgVisibility(View.INVISIBLE);
            }
        });

        // Recolors the options for the saved definition before the menu shows. It then shows the
        // overlay behind the menu so a tap outside closes them.
        clarityTypeRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(IdolMoviesDetailActivityNewOnlineVarietyDownload.this,">>>>++++++clarityTypeRelativeLayout onClicked>>>>");
                updateIdolMovieDetailNewcacheDefinition();
                actionbarOverflowRelativeLayout.setVisibility(View.VISIBLE);
                setTransparentBgVisibility(View.VISIBLE);

            }
        });

        // Each option stores its definition index (0, 1 or 2) through
        // IdolMoviesDetailcacheDefinitionParamSharedPreference. It then relabels the title from
        // that stored value and closes the menu and overlay. The two-option panel's entries below
        // store 0 and 1 the same way.
        clarityAlllowLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(IdolMoviesDetailActivityNewOnlineVarietyDownload.this,">>>>++++++clarityAlllowLinearLayout onClicked>>>>");
                IdolMoviesDetailcacheDefinitionParamSharedPreference.getInstance().setIdolMovieDetailcacheDefinition(context, 0);
                updateIdolMovieDetailNewcacheTitleDefinition();
                actionbarOverflowRelativeLayout.setVisibility(View.INVISIBLE);
                setTransparentBgVisibility(View.INVISIBLE);
            }
        });
        clarityAllhdLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(IdolMoviesDetailActivityNewOnlineVarietyDownload.this,">>>>++++++clarityAllhdLinearLayout onClicked>>>>");
                IdolMoviesDetailcacheDefinitionParamSharedPreference.getInstance().setIdolMovieDetailcacheDefinition(context, 1);
                updateIdolMovieDetailNewcacheTitleDefinition();
                actionbarOverflowRelativeLayout.setVisibility(View.INVISIBLE);
                setTransparentBgVisibility(View.INVISIBLE);

            }
        });
        clarityAllsuperLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(IdolMoviesDetailActivityNewOnlineVarietyDownload.this,">>>>++++++clarityAllsuperLinearLayout onClicked>>>>");
                IdolMoviesDetailcacheDefinitionParamSharedPreference.getInstance().setIdolMovieDetailcacheDefinition(context, 2);
                updateIdolMovieDetailNewcacheTitleDefinition();
                actionbarOverflowRelativeLayout.setVisibility(View.INVISIBLE);
                setTransparentBgVisibility(View.INVISIBLE);

            }
        });

        clarityLowHdLowLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(IdolMoviesDetailActivityNewOnlineVarietyDownload.this,">>>>++++++clarityLowHdLowLinearLayout onClicked>>>>");
                IdolMoviesDetailcacheDefinitionParamSharedPreference.getInstance().setIdolMovieDetailcacheDefinition(context, 0);
                updateIdolMovieDetailNewcacheTitleDefinition();
                actionbarOverflowRelativeLayout.setVisibility(View.INVISIBLE);
                setTransparentBgVisibility(View.INVISIBLE);
            }
        });
        clarityLowHdHdLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(IdolMoviesDetailActivityNewOnlineVarietyDownload.this,">>>>++++++clarityLowHdHdLinearLayout onClicked>>>>");
                IdolMoviesDetailcacheDefinitionParamSharedPreference.getInstance().setIdolMovieDetailcacheDefinition(context, 1);
                updateIdolMovieDetailNewcacheTitleDefinition();
                actionbarOverflowRelativeLayout.setVisibility(View.INVISIBLE);
                setTransparentBgVisibility(View.INVISIBLE);

            }
        });

        // Inflated once and set as the list's empty view only by the INIT_* failure cases. Each of
        // those cases sets its own image and text.
        emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
        emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
        emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
        errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);


        // Footer shown under lists of more than six episodes. It carries the loading row and the
        // tap-to-retry tip, and each handler shows one and hides the other. The progress bar is
        // hidden from the start, so only the loading text shows.
        footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
        loadMoreRelativeLayout = (RelativeLayout) footerView.findViewById(R.id.rl_load_more);
        loadMoreLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
        loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
        loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);
        loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
        loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);
        loadMoreProgressBar.setVisibility(View.GONE);
        loadMoreTextView.setText("正在加载...");



        // Starting state: only the loading text is visible. The list, the title bar and the bottom
        // bar stay hidden until a DATA_DONE or an INIT_* failure case reveals them.
        refreshTextView.setVisibility(View.VISIBLE);
        cacheTitleLinearLayout.setVisibility(View.GONE);
        bottomLinearLayout.setVisibility(View.GONE);
        pullToRefreshListView.setVisibility(View.INVISIBLE);


        actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++++++++actionbarReturnLinearLayout onClick>>>>>>");
                finish();
            }
        });





        // Acts only while the retry tip is showing. A second tap during the reload therefore finds
        // the loading row visible and does nothing. With a network it starts another load-more,
        // which bumps page again from the value the failure case rolled back. Without one it shows
        // the loading row and, after 480 ms, the network-error tip again.
        loadMoreErrorTipLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
                if(loadMoreLinearLayout.getVisibility() == View.INVISIBLE && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE ) {
                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                    if (IdolUtil.checkNet(context)) {
                        onLoadMore = false;
                        loadMoreLinearLayout.setVisibility(View.VISIBLE);
                        loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                        if (!onLoadMore) {
                            Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
                            startLoadMoreMoviesDetailVarietyAllListDataTask(tv_collection_id);
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
                        }

                    } else {
                        onLoadMore = false;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                            }
                        }, 480);

                    }
                }
            }
        });




        // Retry from the full-screen error view. It shows the loading text and restarts paging at
        // page 1 with no cursor in init mode, so any failure is again reported through the INIT_*
        // cases. Without a network it posts INIT_NETWORK_ERROR at once and the error view stays.
        errorLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++++++++errorLinearLayout onClick>>>>>>");
                refreshTextView.setVisibility(View.VISIBLE);
                cacheTitleLinearLayout.setVisibility(View.GONE);
                bottomLinearLayout.setVisibility(View.GONE);
                pullToRefreshListView.setVisibility(View.INVISIBLE);
                if (IdolUtil.checkNet(IdolApplication.getContext())) {
                    //加载数据
                    page = 1;
                    offset = null;
                    loadFinish = false;
                    loadDataMode = MODE_INIT_REFRESH;
                    // A null id, an empty id or the literal text null in any case all count as no
                    // id, and then nothing is requested.
                    if (tv_collection_id != null && !tv_collection_id.equalsIgnoreCase("") && !tv_collection_id.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++++++++tv_collection_id != null>>>>>>");
                        startInitMoviesDetailVarietyAllListDataTask(tv_collection_id);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++++++++tv_collection_id == null>>>>>>");
                    }
                } else {
                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                }

            }
        });


        // Opens the cloud download page only when the detail response has a non-empty
        // download_desc; otherwise it toasts that no resource exists. Of the fields read here,
        // only download_page, download_page_pass, download_desc and the id change behavior; the
        // rest are logged.
        downloadcloudLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++downloadcloudLinearLayout onClick>>>>>>");
                if (getHotMoviesDetailResponse != null) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++getHotMoviesDetailResponse != null>>>>>>");
                    String hotMovieid = getHotMoviesDetailResponse.get_id();
                    String add_time = getHotMoviesDetailResponse.getAdd_time();
                    int episode_count = getHotMoviesDetailResponse.getEpisode_count();
                    String title = getHotMoviesDetailResponse.getTitle();
                    int type = Integer.valueOf(getHotMoviesDetailResponse.getType());
                    String download_page = getHotMoviesDetailResponse.getDownload_page();
                    String download_page_pass = getHotMoviesDetailResponse.getDownload_page_pass();
                    String download_desc = getHotMoviesDetailResponse.getDownload_desc();
                    String update_desc = getHotMoviesDetailResponse.getUpdate_desc();
                    String update_desc_str = getHotMoviesDetailResponse.getUpdate_desc_str();
                    String full_desc_str = getHotMoviesDetailResponse.getFull_desc_str();
                    StarInfoListItem[] starlist = getHotMoviesDetailResponse.getStarlist();
                    String desc = getHotMoviesDetailResponse.getDesc();
                    ImgItem cover = getHotMoviesDetailResponse.getCover();
                    ImgItem screen_img = getHotMoviesDetailResponse.getScreen_img();
                    int subcount = getHotMoviesDetailResponse.getSubcount();
                    TelevisionSublist[] sublists = getHotMoviesDetailResponse.getSublist();
                    TelevisionRelateVideo[] relate_video_lists = getHotMoviesDetailResponse.getRelate_video_list();
                    TelevisionLive televisionLive = getHotMoviesDetailResponse.getLive_obj();
                    String url_download = getHotMoviesDetailResponse.getUrl_download();
                    String transfer_url = getHotMoviesDetailResponse.getTransfer_url();
                    String transfer_logo = getHotMoviesDetailResponse.getTransfer_logo();
                    String transfer_name = getHotMoviesDetailResponse.getTransfer_name();
                    int follow_status = getHotMoviesDetailResponse.getFollow_status();
                    String source = getHotMoviesDetailResponse.getSource();
                    String qqvid = getHotMoviesDetailResponse.getQqvid();
                    String sohuvid = getHotMoviesDetailResponse.getSohuvid();

                    Logger.LOG(TAG, ">>>>>>++++++hotMovieid ==" + hotMovieid);
                    Logger.LOG(TAG, ">>>>>>++++++add_time ==" + add_time);
                    Logger.LOG(TAG, ">>>>>>++++++episode_count ==" + episode_count);
                    Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
                    Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
                    Logger.LOG(TAG, ">>>>>>++++++download_page ==" + download_page);
                    Logger.LOG(TAG, ">>>>>>++++++download_page_pass ==" + download_page_pass);
                    Logger.LOG(TAG, ">>>>>>++++++download_desc ==" + download_desc);
                    Logger.LOG(TAG, ">>>>>>++++++update_desc ==" + update_desc);
                    Logger.LOG(TAG, ">>>>>>++++++update_desc_str ==" +update_desc_str);
                    Logger.LOG(TAG, ">>>>>>++++++full_desc_str ==" + full_desc_str);
                    Logger.LOG(TAG, ">>>>>>++++++starlist ==" +starlist);
                    Logger.LOG(TAG, ">>>>>>++++++movie_detail ==" + desc);
                    Logger.LOG(TAG, ">>>>>>++++++cover ==" + cover);
                    Logger.LOG(TAG, ">>>>>>++++++screen_img ==" + screen_img);
                    Logger.LOG(TAG, ">>>>>>++++++subcount ==" + subcount);
                    Logger.LOG(TAG, ">>>>>>++++++sublist ==" + sublists);
                    Logger.LOG(TAG, ">>>>>>++++++relate_video_list ==" + relate_video_lists);
                    Logger.LOG(TAG, ">>>>>>++++++televisionLive ==" + televisionLive);
                    Logger.LOG(TAG, ">>>>>>++++++url_download ==" + url_download);
                    Logger.LOG(TAG, ">>>>>>++++++transfer_url ==" + transfer_url);
                    Logger.LOG(TAG, ">>>>>>++++++transfer_logo ==" + transfer_logo);
                    Logger.LOG(TAG, ">>>>>>++++++transfer_name ==" +transfer_name);
                    Logger.LOG(TAG, ">>>>>>++++++follow_status ==" + follow_status);
                    Logger.LOG(TAG, ">>>>>>++++++source ==" + source);
                    Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + qqvid);
                    Logger.LOG(TAG, ">>>>>>++++++sohuvid ==" + sohuvid);


                    if (download_desc != null && !download_desc.equalsIgnoreCase("") && !download_desc.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++download_desc !=null>>>>>>");
                        if (download_page_pass != null && !download_page_pass.equalsIgnoreCase("") && !download_page_pass.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++download_page_pass !=null>>>>>>");
                            // Picks the clipboard API by SDK level. Above 11 it uses
                            // android.content.ClipboardManager with a plain-text ClipData,
                            // otherwise the older android.text.ClipboardManager.setText. The copy
                            // and its toast happen before the browser opens.
                            if (Build.VERSION.SDK_INT > 11) {
                                ClipboardManager c = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                c.setPrimaryClip(ClipData.newPlainText("download_password", download_page_pass));
                            } else {
                                android.text.ClipboardManager c = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                c.setText(download_page_pass);
                            }
                            UIHelper.ToastMessage(context, context.getResources().getString(R.string.copy_pw_successfully));
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++download_page_pass ==null>>>>>>");
                        }
                        // BrowserActivity receives the download page under the extra key url and
                        // is started with FLAG_ACTIVITY_NEW_TASK. Then a broadcast with action
                        // log_idol_movies_video_download_view carries the collection id under
                        // tv_collection_id.
                        Intent intent = new Intent();
                        intent.setClass(context, BrowserActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("url", download_page);
                        context.startActivity(intent);

                        Intent intentLog = new Intent();
                        intentLog.setAction("log_idol_movies_video_download_view");
                        Bundle bundle = new Bundle();
                        bundle.putString("tv_collection_id",hotMovieid);
                        intentLog.putExtras(bundle);
                        context.sendBroadcast(intentLog);

                    } else {
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_television_detail_download_no_resource));
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++++++++getHotMoviesDetailResponse == null>>>>>>");
                }
            }
        });





        // No divider, no cache color hint and a transparent selector, so pressing a row shows no
        // list highlight.
        listView = pullToRefreshListView.getRefreshableView();
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // The adapter is given the shown list instance, which later cases refill in place.
        idolMoviesDetailActivityNewOnlineAdapter = new IdolMoviesDetailActivityNewOnlineVarietyDownloadAdapter(context, IdolMoviesDetailActivityNewOnlineVarietyDownload.this, IdolMoviesDetailActivityNewOnlineVarietyDownload.this, false, televisionsublistItemArrayList);

        listView.setAdapter(idolMoviesDetailActivityNewOnlineAdapter);
        // While the list is touched or flung, the adapter is marked busy. On idle the flag is
        // cleared and the adapter redrawn. Also on idle, reaching the last position starts a
        // load-more unless one is in flight. getCount includes the footer when it is attached.
        // Example: 20 episodes plus the footer give a count of 21, so the load starts once
        // position 20 is the last visible. With six or fewer episodes there is no footer, so
        // showing the last episode is enough.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 判断滚动到底部
                        idolMoviesDetailActivityNewOnlineAdapter.setBusy(false);
                        idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
                        if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                            if (!onLoadMore) {
                                Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
                                if (IdolUtil.checkNet(context)) {
                                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                                    startLoadMoreMoviesDetailVarietyAllListDataTask(tv_collection_id);

                                } else {
                                    // Offline: the footer shows the network-error tip, and tapping
                                    // it retries through the tip's listener.
                                    onLoadMore = false;
                                    loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                                    loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                                    loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                                }
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
                            }
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        idolMoviesDetailActivityNewOnlineAdapter.setBusy(true);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        idolMoviesDetailActivityNewOnlineAdapter.setBusy(true);
                        break;
                }
            }


            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // Pulling stays off until the first DATA_DONE switches it to PULL_FROM_START. The INIT_*
        // failure cases turn it off again.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // Saves the paging position, then bumps refreshCount so any load-more still in flight
            // drops its result. It clears staging and restarts at page 1 in pull-down mode. The
            // shown list stays untouched until the new DATA_DONE replaces it, or until a failure
            // refills staging from it.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
                // A load-more thread increments page before it sets onLoadMore, so while one is in
                // flight page is already one ahead. Example: pages 1 and 2 are shown and a load
                // for page 3 is running, so page is 3 and onLoadMore is true. The value saved is
                // 2, and a failed refresh resumes from page 2.
                pageBeforeRefresh = onLoadMore ? page - 1 : page;
                offsetBeforeRefresh = offset;
                refreshCount++;
                if (IdolUtil.checkNet(context)) {
                    if (televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() > 0) {
                        televisionsublistItemArrayListTemp.clear();
                    }
                    //加载数据
                    page = 1;
                    offset = null;
                    loadFinish = false;
                    loadDataMode = MODE_PULL_DOWN_REFRESH;
                    if (tv_collection_id != null && !tv_collection_id.equalsIgnoreCase("") && !tv_collection_id.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++++++++tv_collection_id != null>>>>>>");
                        startInitMoviesDetailVarietyAllListDataTask(tv_collection_id);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++++++++tv_collection_id == null>>>>>>");
                    }
                } else {
                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                }
            }

            // Starts the next page, or posts LOAD_MORE_NETWORK_ERROR when there is no network.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
                if (IdolUtil.checkNet(context)) {
                    startLoadMoreMoviesDetailVarietyAllListDataTask(tv_collection_id);
                } else {
                    handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                }
            }
        });
        pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                Logger.LOG(TAG, ">>>>++++++onLastItemVisible>>>>");

            }
        });
        pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {

            }
        });

        // Listens for two actions. idol_movies_detail_mobile_download_new_variety_dialog opens the
        // download dialog, and activity_finish closes the screen. onDestroy unregisters the
        // receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("idol_movies_detail_mobile_download_new_variety_dialog");
        intentFilter.addAction("activity_finish");
        mainReceiver = new MainReceiver();
        context.registerReceiver(mainReceiver, intentFilter);

        // The first load runs in init mode with the field defaults, page 1 and no offset.
        if (tv_collection_id != null && !tv_collection_id.equalsIgnoreCase("") && !tv_collection_id.equalsIgnoreCase("null")) {
            Logger.LOG(TAG, ">>>>>>++++++++++++tv_collection_id != null>>>>>>");
            startInitMoviesDetailVarietyAllListDataTask(tv_collection_id);
        } else {
            Logger.LOG(TAG, ">>>>>>++++++++++++tv_collection_id == null>>>>>>");
        }


    }

    /**
     * Chooses the cache volume and updates the remaining-space label. With two or more volumes, it
     * sets an unset video_cache_path to the first volume's path and checks each volume whose path
     * the saved path contains. It then shows that path's free space. Otherwise it shows the phone
     * memory with the off icon and saves the first volume's path if one exists.
     */
    private void refreshStorageState() {
        storageList = PublicMethod.listAllStorage(context);
        if (storageList != null && storageList.size() > 1) {
            String path = (String) SPUtils.get(context, "video_cache_path", "");
            if (TextUtils.isEmpty(path)) {
                path = storageList.get(0).getPath();
                SPUtils.put(context, "video_cache_path", path);
            }
            for (int i = 0; i < storageList.size(); i++) {
                // The match uses contains, so a saved path below a volume root still checks that
                // volume. Example: a saved path of /storage/emulated/0/videos contains
                // /storage/emulated/0, so that entry is checked.
                if (path.contains(storageList.get(i).getPath())) {
                    storageList.get(i).setChecked(true);
                }
            }
            long size = PublicMethod.getAvaliableStorage4Path(path);
            // A path containing emulated gets drawableOn; any other path gets drawableSd.
            mTvremainStorage.setCompoundDrawables(
                    path.contains("emulated") ? drawableOn : drawableSd, null, null,
                    null);
            mTvremainStorage.setTextColor(getResources().getColor(R.color.idol_comment_at_color));
            // The trailing > appears only in this branch, where tapping the label opens the volume
            // dialog.
            mTvremainStorage.setText("剩余空间" + FileUtil.getInstance().formatFileSize(size, 1000) + " >");
        } else {
            mTvremainStorage.setCompoundDrawables(drawableOff, null, null, null);
            mTvremainStorage.setTextColor(getResources().getColor(R.color.idol_normal_text_color));
            mTvremainStorage.setText("剩余空间" + FileUtil.getInstance().formatFileSize(PublicMethod.getPhoneMemory(), 1000));
            if (storageList != null && storageList.size() > 0 && storageList.get(0) != null) {
                SPUtils.put(context, "video_cache_path", storageList.get(0).getPath());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Runs when the screen comes back from another activity, such as the download manager. It
     * broadcasts update_download_item through the application context and redraws the storage
     * label for the currently saved volume.
     */
    @Override
    public void onRestart() {
        Logger.LOG(TAG, ">>>>>>++++++onRestart>>>>>>");
        super.onRestart();
        Intent intent =new Intent();
        intent.setAction("update_download_item");
        IdolApplication.getContext().sendBroadcast(intent);
        refreshStorageState();


    }

    /**
     * Unregisters this activity's receiver and asks the adapter to unregister its own. Both calls
     * share one try, so an exception in the first skips the second and is only printed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.LOG(TAG, ">>>>>>++++++onDestroy>>>>>>");
        try {
            if (mainReceiver != null) {
                context.unregisterReceiver(mainReceiver);
            }
            if(idolMoviesDetailActivityNewOnlineAdapter != null){
                idolMoviesDetailActivityNewOnlineAdapter.unregisterReceiver();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MovieDetail Variety业务处理
     */
    public void doHandlerStuff(Message msg) {
        // Runs for every what code posted to the handler. It is the only place where staged
        // episodes reach the shown list. After each DATA_DONE and failure case onLoadMore is false
        // again, so scrolling can start the next load-more.
        switch (msg.what) {
            case INIT_IDOL_MOVIE_DETAIL_DATA_DOWNLOAD_STATE:
                Logger.LOG(TAG, ">>>>++++++++++INIT_IDOL_MOVIE_DETAIL_DATA_DOWNLOAD_STATE>>>>");
                // Does nothing while an earlier init pass is still running.
                startInitDownloadstate();
                break;
            case INIT_IDOL_MOVIE_DETAIL_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++++++INIT_IDOL_MOVIE_DETAIL_DATA_DONE>>>>");
                // Turns on pull-down and replaces the shown list with all staged episodes. It
                // attaches the footer only when more than six are shown. Example: a first page of
                // 20 adds the footer. A page of 5 removes it, so scrolling to the fifth episode is
                // what starts a load-more.
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                if(televisionsublistItemArrayList != null && televisionsublistItemArrayList.size() != 0){
                    televisionsublistItemArrayList.clear();
                }
                if (televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() > 0) {
                    for (int i = 0; i < televisionsublistItemArrayListTemp.size(); i++) {
                        televisionsublistItemArrayList.add(televisionsublistItemArrayListTemp.get(i));
                    }
                }
                if (televisionsublistItemArrayList != null && televisionsublistItemArrayList.size() > 6) {
                    if (!containFooterView) {
                        listView.addFooterView(footerView);
                        containFooterView = true;
                    }
                } else {
                    listView.removeFooterView(footerView);
                    containFooterView = false;
                }
                // A detail response with a usable id gates the adapter setup. Without one, the
                // result is reported as no data for the current mode, and that case decides what
                // shows.
                if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.get_id() != null && !getHotMoviesDetailResponse.get_id().equalsIgnoreCase("") && !getHotMoviesDetailResponse.get_id().equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++getHotMoviesDetailResponse != null>>>>>>");
                    String hotMovieid = getHotMoviesDetailResponse.get_id();
                    int copyright = getHotMoviesDetailResponse.getCopyright();
                    String add_time = getHotMoviesDetailResponse.getAdd_time();
                    int episode_count = getHotMoviesDetailResponse.getEpisode_count();
                    String title = getHotMoviesDetailResponse.getTitle();
                    int type = Integer.valueOf(getHotMoviesDetailResponse.getType());
                    String download_page = getHotMoviesDetailResponse.getDownload_page();
                    String download_page_pass = getHotMoviesDetailResponse.getDownload_page_pass();
                    String download_desc = getHotMoviesDetailResponse.getDownload_desc();
                    String update_desc = getHotMoviesDetailResponse.getUpdate_desc();
                    String update_desc_str = getHotMoviesDetailResponse.getUpdate_desc_str();
                    String full_desc_str = getHotMoviesDetailResponse.getFull_desc_str();
                    StarInfoListItem[] starlist = getHotMoviesDetailResponse.getStarlist();
                    String desc = getHotMoviesDetailResponse.getDesc();
                    ImgItem cover = getHotMoviesDetailResponse.getCover();
                    ImgItem screen_img = getHotMoviesDetailResponse.getScreen_img();
                    int subcount = getHotMoviesDetailResponse.getSubcount();
                    TelevisionSublist[] sublists = getHotMoviesDetailResponse.getSublist();
                    TelevisionRelateVideo[] relate_video_lists = getHotMoviesDetailResponse.getRelate_video_list();
                    TelevisionLive televisionLive = getHotMoviesDetailResponse.getLive_obj();
                    String url_download = getHotMoviesDetailResponse.getUrl_download();
                    String transfer_url = getHotMoviesDetailResponse.getTransfer_url();
                    String transfer_logo = getHotMoviesDetailResponse.getTransfer_logo();
                    String transfer_name = getHotMoviesDetailResponse.getTransfer_name();
                    int follow_status = getHotMoviesDetailResponse.getFollow_status();
                    String source = getHotMoviesDetailResponse.getSource();
                    String qqvid = getHotMoviesDetailResponse.getQqvid();
                    String sohuvid = getHotMoviesDetailResponse.getSohuvid();
                    String notify_text = getHotMoviesDetailResponse.getNotify_text();
                    String update_text = getHotMoviesDetailResponse.getUpdate_text();


                    Logger.LOG(TAG, ">>>>>>++++++hotMovieid ==" + hotMovieid);
                    Logger.LOG(TAG, ">>>>>>++++++copyright ==" + copyright);


                    Logger.LOG(TAG, ">>>>>>++++++add_time ==" + add_time);
                    Logger.LOG(TAG, ">>>>>>++++++episode_count ==" + episode_count);
                    Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
                    Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
                    Logger.LOG(TAG, ">>>>>>++++++download_page ==" + download_page);
                    Logger.LOG(TAG, ">>>>>>++++++download_page_pass ==" + download_page_pass);
                    Logger.LOG(TAG, ">>>>>>++++++download_desc ==" + download_desc);
                    Logger.LOG(TAG, ">>>>>>++++++update_desc ==" + update_desc);
                    Logger.LOG(TAG, ">>>>>>++++++update_desc_str ==" + update_desc_str);
                    Logger.LOG(TAG, ">>>>>>++++++full_desc_str ==" + full_desc_str);
                    Logger.LOG(TAG, ">>>>>>++++++starlist ==" + starlist);
                    Logger.LOG(TAG, ">>>>>>++++++movie_detail ==" + desc);
                    Logger.LOG(TAG, ">>>>>>++++++cover ==" + cover);
                    Logger.LOG(TAG, ">>>>>>++++++screen_img ==" + screen_img);
                    Logger.LOG(TAG, ">>>>>>++++++subcount ==" + subcount);
                    Logger.LOG(TAG, ">>>>>>++++++sublist ==" + sublists);
                    Logger.LOG(TAG, ">>>>>>++++++relate_video_list ==" + relate_video_lists);
                    Logger.LOG(TAG, ">>>>>>++++++televisionLive ==" + televisionLive);
                    Logger.LOG(TAG, ">>>>>>++++++url_download ==" + url_download);
                    Logger.LOG(TAG, ">>>>>>++++++transfer_url ==" + transfer_url);
                    Logger.LOG(TAG, ">>>>>>++++++transfer_logo ==" + transfer_logo);
                    Logger.LOG(TAG, ">>>>>>++++++transfer_name ==" + transfer_name);
                    Logger.LOG(TAG, ">>>>>>++++++follow_status ==" + follow_status);
                    Logger.LOG(TAG, ">>>>>>++++++source ==" + source);
                    Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + qqvid);
                    Logger.LOG(TAG, ">>>>>>++++++sohuvid ==" + sohuvid);
                    Logger.LOG(TAG, ">>>>>>++++++notify_text ==" + notify_text);
                    Logger.LOG(TAG, ">>>>>>++++++update_text ==" + update_text);


                    idolMoviesDetailActivityNewOnlineAdapter.setType(type);
                    idolMoviesDetailActivityNewOnlineAdapter.setCopyright(copyright);
                    idolMoviesDetailActivityNewOnlineAdapter.setTv_collection_id(hotMovieid);
                    idolMoviesDetailActivityNewOnlineAdapter.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
                    idolMoviesDetailActivityNewOnlineAdapter.setTransfer_url(transfer_url);
                    idolMoviesDetailActivityNewOnlineAdapter.setTransfer_logo(transfer_logo);
                    idolMoviesDetailActivityNewOnlineAdapter.setTransfer_name(transfer_name);
                    idolMoviesDetailActivityNewOnlineAdapter.setTelevisionsublistVarietyVideoArrayList(televisionsublistItemArrayList);
                    idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();

                    // The cloud download row shows only with a non-empty download_desc. Its
                    // password line shows only when download_page_pass is also set.
                    if (download_desc != null && !download_desc.equalsIgnoreCase("") && !download_desc.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++download_desc !=null>>>>>>");
                        downloadcloudLinearLayout.setVisibility(View.VISIBLE);
                        downloadTypeTextView.setText(download_desc);
                        downloadTypeTextView.setVisibility(View.VISIBLE);
                        if (download_page_pass != null && !download_page_pass.equalsIgnoreCase("") && !download_page_pass.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++download_page_pass !=null>>>>>>");
                            pwTextView.setText("密码 : " + download_page_pass);
                            pwTextView.setVisibility(View.VISIBLE);
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++download_page_pass ==null>>>>>>");
                            pwTextView.setVisibility(View.GONE);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++download_desc ==null>>>>>>");
                        downloadcloudLinearLayout.setVisibility(View.GONE);
                    }
                    // Reveals the title, list and bottom bar. onRefreshComplete ends any pull-down
                    // spinner that started this load.
                    refreshTextView.setVisibility(View.INVISIBLE);
                    cacheTitleLinearLayout.setVisibility(View.VISIBLE);
                    bottomLinearLayout.setVisibility(View.VISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    pullToRefreshListView.onRefreshComplete();

                } else {
                    if (loadDataMode == MODE_INIT_REFRESH) {
                        handler.sendEmptyMessage(INIT_NO_RESULT);
                    } else if (loadDataMode == MODE_PULL_DOWN_REFRESH) {
                        handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                    } else {
                        Logger.LOG(TAG, ">>>>mode error>>>>");
                    }
                }
                // Clearing onDownloadingitemstate here lets the next init or pull-down run its own
                // download-state pass.
                onLoadMore = false;
                onDownloadingitemstate = false;
                break;

            case LOAD_MORE_IDOL_MOVIE_DETAIL_DOWNLOAD_STATE:
                Logger.LOG(TAG, ">>>>++++++++++LOAD_MORE_IDOL_MOVIE_DETAIL_DOWNLOAD_STATE>>>>");
                startLoadmoreDownloadstate();
                break;
            // Copies staging into the shown list like the init case, but leaves the footer and the
            // cloud row as they are. Staging holds every page, so the list grows by the new page.
            // An unusable detail response routes to LOAD_MORE_NO_RESULT instead, which steps page
            // back.
            case LOAD_MORE_IDOL_MOVIE_DETAIL_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++++++LOAD_MORE_IDOL_MOVIE_DETAIL_DATA_DONE>>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                if(televisionsublistItemArrayList != null && televisionsublistItemArrayList.size() != 0){
                    televisionsublistItemArrayList.clear();
                }
                if (televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() > 0) {
                    for (int i = 0; i < televisionsublistItemArrayListTemp.size(); i++) {
                        televisionsublistItemArrayList.add(televisionsublistItemArrayListTemp.get(i));
                    }
                }
                if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.get_id() != null && !getHotMoviesDetailResponse.get_id().equalsIgnoreCase("") && !getHotMoviesDetailResponse.get_id().equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++getHotMoviesDetailResponse != null>>>>>>");
                    String hotMovieid = getHotMoviesDetailResponse.get_id();
                    int copyright = getHotMoviesDetailResponse.getCopyright();
                    String add_time = getHotMoviesDetailResponse.getAdd_time();
                    int episode_count = getHotMoviesDetailResponse.getEpisode_count();
                    String title = getHotMoviesDetailResponse.getTitle();
                    int type = Integer.valueOf(getHotMoviesDetailResponse.getType());
                    String download_page = getHotMoviesDetailResponse.getDownload_page();
                    String download_page_pass = getHotMoviesDetailResponse.getDownload_page_pass();
                    String download_desc = getHotMoviesDetailResponse.getDownload_desc();
                    String update_desc = getHotMoviesDetailResponse.getUpdate_desc();
                    String update_desc_str = getHotMoviesDetailResponse.getUpdate_desc_str();
                    String full_desc_str = getHotMoviesDetailResponse.getFull_desc_str();
                    StarInfoListItem[] starlist = getHotMoviesDetailResponse.getStarlist();
                    String desc = getHotMoviesDetailResponse.getDesc();
                    ImgItem cover = getHotMoviesDetailResponse.getCover();
                    ImgItem screen_img = getHotMoviesDetailResponse.getScreen_img();
                    int subcount = getHotMoviesDetailResponse.getSubcount();
                    TelevisionSublist[] sublists = getHotMoviesDetailResponse.getSublist();
                    TelevisionRelateVideo[] relate_video_lists = getHotMoviesDetailResponse.getRelate_video_list();
                    TelevisionLive televisionLive = getHotMoviesDetailResponse.getLive_obj();
                    String url_download = getHotMoviesDetailResponse.getUrl_download();
                    String transfer_url = getHotMoviesDetailResponse.getTransfer_url();
                    String transfer_logo = getHotMoviesDetailResponse.getTransfer_logo();
                    String transfer_name = getHotMoviesDetailResponse.getTransfer_name();
                    int follow_status = getHotMoviesDetailResponse.getFollow_status();
                    String source = getHotMoviesDetailResponse.getSource();
                    String qqvid = getHotMoviesDetailResponse.getQqvid();
                    String sohuvid = getHotMoviesDetailResponse.getSohuvid();
                    String notify_text = getHotMoviesDetailResponse.getNotify_text();
                    String update_text = getHotMoviesDetailResponse.getUpdate_text();


                    Logger.LOG(TAG, ">>>>>>++++++hotMovieid ==" + hotMovieid);
                    Logger.LOG(TAG, ">>>>>>++++++copyright ==" + copyright);


                    Logger.LOG(TAG, ">>>>>>++++++add_time ==" + add_time);
                    Logger.LOG(TAG, ">>>>>>++++++episode_count ==" + episode_count);
                    Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
                    Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
                    Logger.LOG(TAG, ">>>>>>++++++download_page ==" + download_page);
                    Logger.LOG(TAG, ">>>>>>++++++download_page_pass ==" + download_page_pass);
                    Logger.LOG(TAG, ">>>>>>++++++download_desc ==" + download_desc);
                    Logger.LOG(TAG, ">>>>>>++++++update_desc ==" + update_desc);
                    Logger.LOG(TAG, ">>>>>>++++++update_desc_str ==" + update_desc_str);
                    Logger.LOG(TAG, ">>>>>>++++++full_desc_str ==" + full_desc_str);
                    Logger.LOG(TAG, ">>>>>>++++++starlist ==" + starlist);
                    Logger.LOG(TAG, ">>>>>>++++++movie_detail ==" + desc);
                    Logger.LOG(TAG, ">>>>>>++++++cover ==" + cover);
                    Logger.LOG(TAG, ">>>>>>++++++screen_img ==" + screen_img);
                    Logger.LOG(TAG, ">>>>>>++++++subcount ==" + subcount);
                    Logger.LOG(TAG, ">>>>>>++++++sublist ==" + sublists);
                    Logger.LOG(TAG, ">>>>>>++++++relate_video_list ==" + relate_video_lists);
                    Logger.LOG(TAG, ">>>>>>++++++televisionLive ==" + televisionLive);
                    Logger.LOG(TAG, ">>>>>>++++++url_download ==" + url_download);
                    Logger.LOG(TAG, ">>>>>>++++++transfer_url ==" + transfer_url);
                    Logger.LOG(TAG, ">>>>>>++++++transfer_logo ==" + transfer_logo);
                    Logger.LOG(TAG, ">>>>>>++++++transfer_name ==" + transfer_name);
                    Logger.LOG(TAG, ">>>>>>++++++follow_status ==" + follow_status);
                    Logger.LOG(TAG, ">>>>>>++++++source ==" + source);
                    Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + qqvid);
                    Logger.LOG(TAG, ">>>>>>++++++sohuvid ==" + sohuvid);
                    Logger.LOG(TAG, ">>>>>>++++++notify_text ==" + notify_text);
                    Logger.LOG(TAG, ">>>>>>++++++update_text ==" + update_text);


                    idolMoviesDetailActivityNewOnlineAdapter.setType(type);
                    idolMoviesDetailActivityNewOnlineAdapter.setCopyright(copyright);
                    idolMoviesDetailActivityNewOnlineAdapter.setTv_collection_id(hotMovieid);
                    idolMoviesDetailActivityNewOnlineAdapter.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
                    idolMoviesDetailActivityNewOnlineAdapter.setTransfer_url(transfer_url);
                    idolMoviesDetailActivityNewOnlineAdapter.setTransfer_logo(transfer_logo);
                    idolMoviesDetailActivityNewOnlineAdapter.setTransfer_name(transfer_name);
                    idolMoviesDetailActivityNewOnlineAdapter.setTelevisionsublistVarietyVideoArrayList(televisionsublistItemArrayList);
                    idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();


                    refreshTextView.setVisibility(View.INVISIBLE);
                    cacheTitleLinearLayout.setVisibility(View.VISIBLE);
                    bottomLinearLayout.setVisibility(View.VISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    pullToRefreshListView.onRefreshComplete();

                } else {

                    handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                }
                onLoadMore = false;

                break;
            case INIT_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
                // Both lists are cleared and the adapter redrawn so the empty view appears. The
                // empty view is attached to pullToRefreshListView, so the list is made visible
                // while the title and bottom bars stay hidden. The INIT_* cases differ only in
                // image and text.
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                if (televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() != 0) {
                    televisionsublistItemArrayListTemp.clear();
                }
                if(televisionsublistItemArrayList != null && televisionsublistItemArrayList.size() != 0){
                    televisionsublistItemArrayList.clear();
                }
                idolMoviesDetailActivityNewOnlineAdapter.setTelevisionsublistVarietyVideoArrayList(televisionsublistItemArrayList);
                idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
                idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshTextView.setVisibility(View.INVISIBLE);
                cacheTitleLinearLayout.setVisibility(View.GONE);
                bottomLinearLayout.setVisibility(View.GONE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;
            case INIT_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                if (televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() != 0) {
                    televisionsublistItemArrayListTemp.clear();
                }
                if(televisionsublistItemArrayList != null && televisionsublistItemArrayList.size() != 0){
                    televisionsublistItemArrayList.clear();
                }
                idolMoviesDetailActivityNewOnlineAdapter.setTelevisionsublistVarietyVideoArrayList(televisionsublistItemArrayList);
                idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshTextView.setVisibility(View.INVISIBLE);
                cacheTitleLinearLayout.setVisibility(View.GONE);
                bottomLinearLayout.setVisibility(View.GONE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;
            // Used for an empty or null first page, an unusable detail response and the exception
            // code mapped to no data.
            case INIT_NO_RESULT:
                Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                if (televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() != 0) {
                    televisionsublistItemArrayListTemp.clear();
                }
                if(televisionsublistItemArrayList != null && televisionsublistItemArrayList.size() != 0){
                    televisionsublistItemArrayList.clear();
                }
                idolMoviesDetailActivityNewOnlineAdapter.setTelevisionsublistVarietyVideoArrayList(televisionsublistItemArrayList);
                idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
                idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshTextView.setVisibility(View.INVISIBLE);
                cacheTitleLinearLayout.setVisibility(View.GONE);
                bottomLinearLayout.setVisibility(View.GONE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;
            // The pull-down failures keep the shown list. Staging is refilled from it, and page
            // and offset return to their values from before the pull, so the next load-more
            // continues where the old list ended.
            case PULL_TO_REFRESH_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
                restoreListAfterFailedRefresh();
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                onLoadMore = false;
                break;
            case ON_REFRESH_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
                restoreListAfterFailedRefresh();
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
                onLoadMore = false;
                break;
            // A pull-down that returns no data shows no toast. It only restores the list state and
            // stops the spinner.
            case PULL_TO_REFRESH_NO_RESULT:
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
                restoreListAfterFailedRefresh();
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;

                break;
            // page-- undoes the increment made by the load-more thread. offset is untouched
            // because only a successful page advances it. Example: with page 2 shown, the thread
            // asks for 3 and fails, page returns to 2, and tapping the tip asks for 3 again.
            case LOAD_MORE_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                onLoadMore = false;

                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));


                break;
            case LOAD_MORE_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;

                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));

                break;
            // Posted for an empty page, a null response, any load-more exception and an unusable
            // detail response. The tip then offers tap to load more.
            case LOAD_MORE_NO_RESULT:
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;

                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));


                break;

            // Falls through into default, which only breaks.
            case USER_UN_LOGIN: {
                Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                IdolUtil.jumpTouserMainWelLogin();
            }
            default:
                break;
        }
    }

    /**
     * Runs the per-episode lookups on a new thread and always posts
     * INIT_IDOL_MOVIE_DETAIL_DATA_DONE at the end, even when staging is empty, so the screen moves
     * on. Each state is queried from DownloadSharedPreference and written onto the staged episode
     * object. The shown list later holds those same objects.
     */
    public void startInitDownloadstate(){
        Logger.LOG(TAG, ">>>>>>++++++startInitDownloadstate>>>>>>");
        if(!onDownloadingitemstate) {
            Logger.LOG(TAG, ">>>>>>++++++++++++startInitDownloadstate onDownloadingitemstate>>>>>>" + onDownloadingitemstate);
            onDownloadingitemstate = true;

            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (televisionsublistItemArrayListTemp != null) {
                        Logger.LOG(TAG, ">>>>>>++++++televisionsublistItemArrayListTemp !=null>>>>>>");
                        ArrayList<TelevisionSublist> videoItemArrayList = televisionsublistItemArrayListTemp;
                        if (videoItemArrayList != null && videoItemArrayList.size() > 0) {
                            Logger.LOG(TAG, ">>>>>>++++++sublist != null++++++>>>>>>");

                            for (int i = 0; i < videoItemArrayList.size(); i++) {
                                TelevisionSublist videoItem = videoItemArrayList.get(i);
                                if (videoItem != null) {

                                    // The detail response's id, not tv_collection_id, keys the
                                    // lookup, so that response has to be present here.
                                    DownloadState downloadState = DownloadSharedPreference.getInstance().querydownloadState(getHotMoviesDetailResponse.get_id(), videoItem.get_id());
                                    Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++++++++downloadState ==" + downloadState);
                                    videoItem.setDownloadState(downloadState);
                                }
                            }
                        }
                    }
                    handler.sendEmptyMessage(INIT_IDOL_MOVIE_DETAIL_DATA_DONE);
                }
            }).start();
        }

    }

    /**
     * The same lookups for load-more, without the running guard, ending in
     * LOAD_MORE_IDOL_MOVIE_DETAIL_DATA_DONE. Staging holds every page, so earlier episodes have
     * their states re-read as well.
     */
    public void startLoadmoreDownloadstate(){
        Logger.LOG(TAG, ">>>>>>++++++startLoadmoreDownloadstate>>>>>>");

        new Thread(new Runnable() {
            @Override
            public void run() {
                if (televisionsublistItemArrayListTemp != null) {
                    Logger.LOG(TAG, ">>>>>>++++++televisionsublistItemArrayListTemp !=null>>>>>>");
                    ArrayList<TelevisionSublist> videoItemArrayList = televisionsublistItemArrayListTemp;
                    if (videoItemArrayList != null && videoItemArrayList.size() > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++sublist != null++++++>>>>>>");

                        for (int i = 0; i < videoItemArrayList.size(); i++) {
                            TelevisionSublist videoItem = videoItemArrayList.get(i);
                            if (videoItem != null) {

                                DownloadState downloadState = DownloadSharedPreference.getInstance().querydownloadState(getHotMoviesDetailResponse.get_id(), videoItem.get_id());
                                Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++++++++downloadState ==" + downloadState);
                                videoItem.setDownloadState(downloadState);
                            }
                        }
                    }
                }
                handler.sendEmptyMessage(LOAD_MORE_IDOL_MOVIE_DETAIL_DATA_DONE);
            }
        }).start();



    }

    /**
     * Labels the clarity button from the stored definition: 0 standard, 1 HD and 2 super, as the
     * case comments say. Any other stored value leaves the label as it was.
     */
    private void updateIdolMovieDetailNewcacheTitleDefinition(){
        int definition = IdolMoviesDetailcacheDefinitionParamSharedPreference.getInstance().getIdolMovieDetailcacheDefinition(IdolApplication.getContext());

        switch (definition) {
            case 0://标清
                Logger.LOG(TAG, ">>>>>>++++++++++++IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_STANDARD>>>>>>");
                clarityTypeTextView.setText("标清");
                break;
            case 1://高清
                Logger.LOG(TAG, ">>>>>>++++++++++++IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_HD>>>>>>");
                clarityTypeTextView.setText("高清");
                break;
            case 2://超清
                Logger.LOG(TAG, ">>>>>>++++++++++++IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_SUPER>>>>>>");
                clarityTypeTextView.setText("超清");
                break;
        }
    }

    /**
     * Highlights the stored definition with tab_current_color and dims the other options in both
     * panels. For definition 2, the two-option panel highlights its low entry. Every case shows
     * the three-option panel and hides the two-option one, and other values change nothing.
     */
    private void updateIdolMovieDetailNewcacheDefinition(){
        int definition = IdolMoviesDetailcacheDefinitionParamSharedPreference.getInstance().getIdolMovieDetailcacheDefinition(IdolApplication.getContext());
        switch (definition) {
            case 0:
                Logger.LOG(TAG, ">>>>>>++++++++++++IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_STANDARD>>>>>>");
                clarityAlllowTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_current_color));
                clarityAllhdTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_not_current_color));
                clarityAllsuperTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_not_current_color));
                clarityLowHdLowTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_current_color));
                clarityLowHdHdTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_not_current_color));
                clarityAllLinearLayout.setVisibility(View.VISIBLE);
                clarityLowHdLinearLayout.setVisibility(View.INVISIBLE);
                break;
            case 1:
                Logger.LOG(TAG, ">>>>>>++++++++++++IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_HD>>>>>>");
                clarityAlllowTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_not_current_color));
                clarityAllhdTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_current_color));
                clarityAllsuperTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_not_current_color));
                clarityLowHdLowTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_not_current_color));
                clarityLowHdHdTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_current_color));
                clarityAllLinearLayout.setVisibility(View.VISIBLE);
                clarityLowHdLinearLayout.setVisibility(View.INVISIBLE);
                break;
            case 2:
                Logger.LOG(TAG, ">>>>>>++++++++++++IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_SUPER>>>>>>");
                clarityAlllowTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_not_current_color));
                clarityAllhdTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_not_current_color));
                clarityAllsuperTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_current_color));
                clarityLowHdLowTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_current_color));
                clarityLowHdHdTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.tab_not_current_color));
                clarityAllLinearLayout.setVisibility(View.VISIBLE);
                clarityLowHdLinearLayout.setVisibility(View.INVISIBLE);
                break;
        }
    }



    /**
     * Shared by the menu listeners and MainReceiver to show or hide the overlay.
     */
    public void setTransparentBgVisibility(int visibility){
        transparentLinearLayout.setVisibility(visibility);
    }

    /**
     * Each call starts a fresh thread. That thread reads page and offset when it builds its
     * request and reads loadDataMode when its callback runs, so callers set those fields first.
     */
    public void startInitMoviesDetailVarietyAllListDataTask(String tv_collection_id){
        Logger.LOG(TAG, ">>>>++++++startInitMoviesDetailVarietyAllListDataTask>>>>>>>>>>>>>");
        InitMoviesDetailVarietyAllListDataTask initMoviesDetailVarietyAllListDataTask = new InitMoviesDetailVarietyAllListDataTask(tv_collection_id);
        initMoviesDetailVarietyAllListDataTask.start();
    }

    /**
     * The task records refreshCount when it is constructed here, on the calling thread, before its
     * run starts.
     */
    public void startLoadMoreMoviesDetailVarietyAllListDataTask(String tv_collection_id){
        Logger.LOG(TAG, ">>>>++++++startLoadMoreMoviesDetailVarietyAllListDataTask>>>>>>>>>>>>>");
        LoadMoreMoviesDetailVarietyAllListDataTask loadMoreMoviesDetailVarietyAllListDataTask = new LoadMoreMoviesDetailVarietyAllListDataTask(tv_collection_id);
        loadMoreMoviesDetailVarietyAllListDataTask.start();
    }

    /**
     * Rebuilds staging from the shown list so the next load-more appends to what is on screen
     * rather than to the staging list the failed pull cleared. The restored page and offset line
     * up with that list.
     */
    private void restoreListAfterFailedRefresh() {
        televisionsublistItemArrayListTemp.clear();
        televisionsublistItemArrayListTemp.addAll(televisionsublistItemArrayList);
        page = pageBeforeRefresh;
        offset = offsetBeforeRefresh;
    }

    /**
     * 网络请求线程 获取更多播放列表
     */
    class LoadMoreMoviesDetailVarietyAllListDataTask extends Thread {
        private String tv_collection_id;
        /**
         * Set by the field initializer when the task object is constructed. Both callbacks return
         * early if a pull-down has bumped refreshCount since then, so a stale page is neither
         * staged nor reported.
         */
        private int refreshCountAtStart = refreshCount;

        public String getTv_collection_id() {
            return tv_collection_id;
        }

        public void setTv_collection_id(String tv_collection_id) {
            this.tv_collection_id = tv_collection_id;
        }

        public LoadMoreMoviesDetailVarietyAllListDataTask(String tv_collection_id){
            this.tv_collection_id = tv_collection_id;
        }
        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>+++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>+++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>+++++mac ==" + mac);
            // Increments page and marks the load in flight before building the request. The
            // request therefore asks for the page after those shown, along with the current offset
            // cursor.
            page++;
            Logger.LOG(TAG, ">>>>>++++++page ==" + page);
            onLoadMore = true;
            GetHotMoviesDetailSubListRequest getHotMoviesDetailSubListRequest = new GetHotMoviesDetailSubListRequest.Builder(channelId, imei, mac, page, count, offset, tv_collection_id,-1, IdolUtil.onVpnstate(context)).create();
            restHttpUtil.request(getHotMoviesDetailSubListRequest, new ResponseListener<GetHotMoviesDetailSubListResponse>() {

                @Override
                public void onComplete(GetHotMoviesDetailSubListResponse response) {
                    if (refreshCountAtStart != refreshCount) return;
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailVarietyShowListResponse != null");
                        TelevisionSublist[] sublists = response.list;
                        sysTime = response.sys_time;
                        allcount = response.allcount;

                        ArrayList<TelevisionSublist> tempTelevisionsublistItemArrayList = new ArrayList<TelevisionSublist>();
                        // Each episode is appended to staging, and the public time of the last one
                        // becomes the new offset. Example: a page of 20 takes offset from
                        // sublists[19]. An empty or null page posts LOAD_MORE_NO_RESULT, which
                        // steps page back so the same page is asked for next time.
                        if (sublists != null && sublists.length > 0) {
                            for (int i = 0; i < sublists.length; i++) {
                                TelevisionSublist subitem = sublists[i];
                                if(i == sublists.length - 1){
                                    offset = sublists[i].getPublic_time();
                                }
                                tempTelevisionsublistItemArrayList.add(subitem);
                                televisionsublistItemArrayListTemp.add(subitem);
                            }
                            handler.sendEmptyMessage(LOAD_MORE_IDOL_MOVIE_DETAIL_DOWNLOAD_STATE);
                        } else {
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);

                        }
                    } else {

                        handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);

                    }
                }

                @Override
                public void onRestException(RestException re) {
                    Logger.LOG(TAG, ">>>>>>RestException ==" + re.toString());
                    // Any exception code, after the stale check, ends as LOAD_MORE_NO_RESULT,
                    // which shows the tap-to-load-more tip.
                    if (refreshCountAtStart != refreshCount) return;

                        handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);

                }

            });
        }
    }

    /**
     * 网络请求线程 获取初始化播放列表
     */
    class InitMoviesDetailVarietyAllListDataTask extends Thread {
        private String tv_collection_id;

        public String getTv_collection_id() {
            return tv_collection_id;
        }

        public void setTv_collection_id(String tv_collection_id) {
            this.tv_collection_id = tv_collection_id;
        }

        public InitMoviesDetailVarietyAllListDataTask(String tv_collection_id){
            this.tv_collection_id = tv_collection_id;
        }
        @Override
        public void run() {
            super.run();

            // No refreshCount check is made here; every init result is handled by whichever mode
            // loadDataMode holds when the callback runs.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>+++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>+++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>+++++mac ==" + mac);
            Logger.LOG(TAG, ">>>>>+++++page ==" + page);
            Logger.LOG(TAG, ">>>>>+++++offset ==" + offset);
            Logger.LOG(TAG, ">>>>>+++++tv_collection_id ==" + tv_collection_id);
            GetHotMoviesDetailSubListRequest getHotMoviesDetailSubListRequest = new GetHotMoviesDetailSubListRequest.Builder(channelId, imei, mac, page, count, offset, tv_collection_id,-1, IdolUtil.onVpnstate(context)).create();
            restHttpUtil.request(getHotMoviesDetailSubListRequest, new ResponseListener<GetHotMoviesDetailSubListResponse>() {

                @Override
                public void onComplete(GetHotMoviesDetailSubListResponse response) {
                    // A non-null response clears staging before adding, so staging then holds only
                    // the first page. The non-empty and the empty branch both persist the staged
                    // list, offset, sysTime and allcount under tv_collection_id. Only the
                    // non-empty branch goes on to the download-state pass.
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailVarietyShowListResponse != null");
                        TelevisionSublist[] sublists = response.list;
                        sysTime = response.sys_time;
                        allcount = response.allcount;

                        ArrayList<TelevisionSublist> tempTelevisionsublistItemArrayList = new ArrayList<TelevisionSublist>();
                        if (televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() > 0) {
                            televisionsublistItemArrayListTemp.clear();
                        }
                        if (sublists != null && sublists.length > 0) {
                            for (int i = 0; i < sublists.length; i++) {
                                TelevisionSublist subitem = sublists[i];
                                if(i == sublists.length - 1){
                                    offset = sublists[i].getPublic_time();
                                }
                                tempTelevisionsublistItemArrayList.add(subitem);
                                televisionsublistItemArrayListTemp.add(subitem);
                            }
                            HotMoviesDetailVarietyParamSharedPreference.getInstance().setHotMoviesTelevisionSublistArrayList(context, televisionsublistItemArrayListTemp,tv_collection_id);
                            HotMoviesDetailVarietyParamSharedPreference.getInstance().setOffset(context,offset,tv_collection_id);
                            HotMoviesDetailVarietyParamSharedPreference.getInstance().setSysTime(context,sysTime,tv_collection_id);
                            HotMoviesDetailVarietyParamSharedPreference.getInstance().setAllcount(context,allcount,tv_collection_id);

                            handler.sendEmptyMessage(INIT_IDOL_MOVIE_DETAIL_DATA_DOWNLOAD_STATE);
                        } else {
                            HotMoviesDetailVarietyParamSharedPreference.getInstance().setHotMoviesTelevisionSublistArrayList(context, televisionsublistItemArrayListTemp,tv_collection_id);
                            HotMoviesDetailVarietyParamSharedPreference.getInstance().setOffset(context,offset,tv_collection_id);
                            HotMoviesDetailVarietyParamSharedPreference.getInstance().setSysTime(context,sysTime,tv_collection_id);
                            HotMoviesDetailVarietyParamSharedPreference.getInstance().setAllcount(context,allcount,tv_collection_id);
                            // An empty first page still overwrites the stored values. It then
                            // reports no data through the INIT_* or pull-down family chosen by
                            // loadDataMode.
                            if (loadDataMode == MODE_INIT_REFRESH) {
                                handler.sendEmptyMessage(INIT_NO_RESULT);
                            } else if (loadDataMode == MODE_PULL_DOWN_REFRESH) {
                                handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                            } else {
                                Logger.LOG(TAG, ">>>>mode error>>>>");
                            }

                        }
                    } else {
                        // A null response stores nothing and reports no data for the current mode.
                        if (loadDataMode == MODE_INIT_REFRESH) {
                            handler.sendEmptyMessage(INIT_NO_RESULT);
                        } else if (loadDataMode == MODE_PULL_DOWN_REFRESH) {
                            handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                        } else {
                            Logger.LOG(TAG, ">>>>mode error>>>>");
                        }
                    }
                }

                @Override
                public void onRestException(RestException re) {
                    Logger.LOG(TAG, ">>>>>>RestException ==" + re.toString());
                    // Maps codes to families by loadDataMode. 10094, 10097 and any unlisted code
                    // go to the network-error cases, and 10096 goes to no-result. 10098 and 10099
                    // go to the timeout cases, and 10115 goes to USER_UN_LOGIN whatever the mode.
                    // Example: a 10098 during a pull-down posts PULL_TO_REFRESH_TIMEOUT_ERROR,
                    // which keeps the old list and toasts.
                    int errorCode = re.getCode();
                    switch (errorCode) {
                        case 10094:
                            Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
                            if (loadDataMode == MODE_INIT_REFRESH) {
                                handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                            } else if (loadDataMode == MODE_PULL_DOWN_REFRESH) {
                                handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                            } else {
                                Logger.LOG(TAG, ">>>>mode error>>>>");
                            }

                            break;
                        case 10097:
                            Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
                            if (loadDataMode == MODE_INIT_REFRESH) {
                                handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                            } else if (loadDataMode == MODE_PULL_DOWN_REFRESH) {
                                handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                            } else {
                                Logger.LOG(TAG, ">>>>mode error>>>>");
                            }
                            break;
                        case 10096:
                            Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
                            if (loadDataMode == MODE_INIT_REFRESH) {
                                handler.sendEmptyMessage(INIT_NO_RESULT);
                            } else if (loadDataMode == MODE_PULL_DOWN_REFRESH) {
                                handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                            } else {
                                Logger.LOG(TAG, ">>>>mode error>>>>");
                            }
                            break;
                        case 10098:
                            Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
                            if (loadDataMode == MODE_INIT_REFRESH) {
                                handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                            } else if (loadDataMode == MODE_PULL_DOWN_REFRESH) {
                                handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                            } else {
                                Logger.LOG(TAG, ">>>>mode error>>>>");
                            }
                            break;
                        case 10099:
                            Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
                            if (loadDataMode == MODE_INIT_REFRESH) {
                                handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                            } else if (loadDataMode == MODE_PULL_DOWN_REFRESH) {
                                handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                            } else {
                                Logger.LOG(TAG, ">>>>mode error>>>>");
                            }
                            break;
                        case 10115:
                            Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
                            handler.sendEmptyMessage(USER_UN_LOGIN);
                            break;
                        default:
                            if (loadDataMode == MODE_INIT_REFRESH) {
                                handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                            } else if (loadDataMode == MODE_PULL_DOWN_REFRESH) {
                                handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                            } else {
                                Logger.LOG(TAG, ">>>>mode error>>>>");
                            }
                            break;
                    }
                }

            });
        }
    }


    /**
     * 将消息转交给 doHandlerStuff 处理
     */
    private static class myHandler extends WeakReferenceHandler<IdolMoviesDetailActivityNewOnlineVarietyDownload> {

        /**
         * A static nested class holds no implicit reference to the activity. The activity is
         * passed to WeakReferenceHandler, which hands it to handleMessage along with each message.
         */
        public myHandler(IdolMoviesDetailActivityNewOnlineVarietyDownload reference) {
            super(reference);
        }

        @Override
        public void handleMessage(IdolMoviesDetailActivityNewOnlineVarietyDownload reference, Message msg) {
            // Every what code is handled in doHandlerStuff on the handler's thread.
            reference.doHandlerStuff(msg);
        }
    }



    /**
     * Handles the two actions registered in onCreate; any other action does nothing.
     */
    class MainReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("idol_movies_detail_mobile_download_new_variety_dialog")) {
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver IDOL_MOVIES_DETAIL_MOBILE_DOWNLOAD_NEW_VARIETY_DIALOG>>>>");
                Bundle bundle = intent.getExtras();
                if (bundle != null){
                    Logger.LOG(TAG, ">>>>>>>=====bundleExtra != null>>>>>>");
                    GetHotMoviesDetailResponse getHotMoviesDetailResponse = bundle.getParcelable("getHotMoviesDetailResponse");
                    TelevisionSublist televisionSublist = bundle.getParcelable("televisionSublist");
                    Logger.LOG(TAG, ">>>>>>>=====getHotMoviesDetailResponse ==" + getHotMoviesDetailResponse);
                    Logger.LOG(TAG, ">>>>>>>=====televisionSublist ==" + televisionSublist);
                    // Only a response whose id equals this screen's tv_collection_id, ignoring
                    // case, opens the dialog, so broadcasts for other collections are ignored. The
                    // reused dialog gets the response and episode from the broadcast, and the
                    // overlay is shown behind it.
                    if(getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.get_id() != null && getHotMoviesDetailResponse.get_id().equalsIgnoreCase(tv_collection_id))
                    {
                        idolMoviesDetailActivityNewOnlineVarietyDownloadDialog.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
                        idolMoviesDetailActivityNewOnlineVarietyDownloadDialog.setTelevisionSublist(televisionSublist);
                        idolMoviesDetailActivityNewOnlineVarietyDownloadDialog.show();
                        setTransparentBgVisibility(View.VISIBLE);
                    }
                }
            }  else if (intent.getAction().equals("activity_finish")) {
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver activity_finish>>>>");
                // Closes the screen; onDestroy then unregisters both receivers.
                finish();

            }
        }
    }

}
