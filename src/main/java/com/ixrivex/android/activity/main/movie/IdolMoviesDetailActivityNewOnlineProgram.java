/*
 * Shows one collection's sub-list entries, twenty per request, with a spinner before the first
 * page, pull-down refresh and a footer that loads further pages. The init task requests page 1,
 * and the load-more task raises page and appends; both use offset, the last entry's public time,
 * as the cursor. Their callbacks fill televisionsublistItemArrayListTemp and post a code to
 * handler rather than touching views, and doHandlerStuff then copies that list into the adapter's
 * list and sets the views. loadDataMode picks which failure code the init task posts, and
 * refreshCount plus the saved page and offset keep stale or failed loads off the shown list.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.GetHotMoviesDetailSubListRequest;
import com.ixrivex.android.apis.GetHotMoviesDetailSubListResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.TelevisionLive;
import com.ixrivex.android.apis.bean.TelevisionRelateVideo;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.api.HotMoviesDetailVarietyParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnPullEventListener;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.State;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * onCreate wires the views and listeners and starts the first load. onDestroy removes the finish
 * receiver. All view changes after that go through doHandlerStuff.
 */
public class IdolMoviesDetailActivityNewOnlineProgram extends BaseActivity {
    private static final String TAG = "IdolMoviesDetailActivityNewOnlineProgram";
    private LinearLayout actionbarReturnLinearLayout;
    private TextView returnTextView;
    private TextView titleTextView;
    private RelativeLayout titlebarRelativeLayout;
    private LinearLayout onlineTitleLinearLayout;
    private RelativeLayout onlineTitleRelativeLayout;
    private TextView onlineTitleTextView;
    private LinearLayout pullRefreshListLinearLayout;
    private PullToRefreshListView pullToRefreshListView;
    private ListView listView;
    private ImageView refreshImageView;

    private View emptyView;
    private TextView emptyTextView;
    private ImageView emptyImageView;
    private LinearLayout errorLinearLayout;
    private View footerView;

    private RelativeLayout loadMoreRelativeLayout;
    private LinearLayout loadMoreLinearLayout;
    private ProgressBar loadMoreProgressBar;
    private TextView loadMoreTextView;
    private LinearLayout loadMoreErrorTipLinearLayout;
    private TextView loadMoreErrorTipTextView;

    /**
     * MODE_INIT_REFRESH is used for the first load and for the retry from the error view, and
     * MODE_PULL_DOWN_REFRESH for a pull. Only the init task's callbacks and the data-done case
     * read it, to choose between the INIT_* codes and the pull-down codes. A load-more never
     * changes it, so it still holds the mode of the last full load.
     */
    private int loadDataMode = MODE_INIT_REFRESH;//当前加载模式
    private static final int MODE_INIT_REFRESH = 10;
    private static final int MODE_PULL_DOWN_REFRESH = 11;
    /**
     * These are the what codes posted to handler and dispatched in doHandlerStuff. INIT_* replace
     * the list with the error view, the pull-down codes keep the list on screen, and the
     * LOAD_MORE_* codes only change the footer. The values only need to differ from each other and
     * from the data-done and login codes below.
     */
    private static final int INIT_NO_RESULT = 1007;
    private static final int INIT_TIMEOUT_ERROR = 1089;
    private static final int INIT_NETWORK_ERROR = 1014;
    private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
    private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
    private static final int ON_REFRESH_NETWORK_ERROR = 1047;

    private static final int LOAD_MORE_NO_RESULT = 1078;
    private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
    private static final int LOAD_MORE_NETWORK_ERROR = 1087;

    private float density;
    private int deviceWidth;
    private int deviceHeight;

    /**
     * The adapter is built over televisionsublistItemArrayList itself. Rows change when that list
     * is cleared and refilled in doHandlerStuff and notifyDataSetChanged is called.
     */
    private IdolMoviesDetailActivityNewOnlineProgramAdapter idolMoviesDetailActivityNewOnlineAdapter;

    private RestHttpUtil restHttpUtil;
    /**
     * This is taken from the extras, or from the passed detail response's id when the extra is
     * missing. A request is started only when the id is non-null, not empty and not the text
     * "null", compared case-insensitively.
     */
    private String tv_collection_id;

    /**
     * The page number sent with each request. The init path resets it to 1, every load-more run
     * raises it by one when it starts, and every load-more failure code lowers it again. Example:
     * page 1 is shown, a load-more sends 2, it fails and page returns to 1, so the retry asks for
     * 2 again.
     */
    private int page = 1;
    /**
     * The cursor sent with the next request. It is null for a fresh load and afterwards holds the
     * public time of the last entry of the latest non-empty page. An empty page leaves it
     * unchanged.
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
     * Server time and total count from the latest response. The init task saves them per
     * collection id; the load-more task only updates the fields.
     */
    private String sysTime;
    private int allcount;
    /**
     * Page size sent with every request, by both the init and the load-more task.
     */
    private int count = 20;
    /**
     * Set to true inside a load-more run and cleared by nearly every handled result code. The
     * scroll listener starts no new load-more while it is true. onPullDownToRefresh reads it to
     * tell whether page already holds the increment of a running load-more.
     */
    private boolean onLoadMore = false;
    /**
     * Records whether footerView is attached, so addFooterView is called only once however many
     * first-page loads succeed.
     */
    private boolean containFooterView = false;

    /**
     * The adapter draws from this list. Outside the adapter only doHandlerStuff and
     * restoreListAfterFailedRefresh read or change it, and the request callbacks use a local of
     * the same name instead.
     */
    private ArrayList<TelevisionSublist> televisionsublistItemArrayList = new ArrayList<TelevisionSublist>();//基本数据
    /**
     * Staging list written by the request callbacks. The init callback clears and refills it,
     * load-more appends to it, and the data-done cases copy all of it into the shown list. After a
     * success it therefore holds every loaded page in order.
     */
    private ArrayList<TelevisionSublist> televisionsublistItemArrayListTemp = new ArrayList<TelevisionSublist>();//存放临时数据

    private MainReceiver mainReceiver;
    /**
     * Detail of the collection, passed in by the caller. The data-done cases take the header text
     * and the adapter settings from it. If its id is missing or blank, they post a no-result code
     * even when the fetched page had entries.
     */
    private GetHotMoviesDetailResponse getHotMoviesDetailResponse;
    private Context context;
    private ImageManager imageManager;
    private boolean loadFinish;

    /**
     * The what code for a successful first page or pull-down refresh. It is the only public
     * message code in the class.
     */
    public static final int INIT_IDOL_MOVIE_DETAIL_DATA_DONE = 100740;

    private static final int LOAD_MORE_IDOL_MOVIE_DETAIL_DATA_DONE = 1046;

    /**
     * Posted when a request fails with error code 10115, in either mode. The handler then calls
     * IdolUtil.jumpTouserMainWelLogin and leaves the spinner and the list as they are.
     */
    private static final int USER_UN_LOGIN = 17441;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>>");
        // This must run before setContentView below, because Android rejects window features
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A fixed orientation means turning the device causes no orientation change that would
        // recreate the activity and start the load again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.idol_movie_detail_activity_online_program);
        context = IdolMoviesDetailActivityNewOnlineProgram.this;
        IdolApplicationManager.getInstance().addActivity(IdolMoviesDetailActivityNewOnlineProgram.this);
        restHttpUtil = RestHttpUtil.getInstance(context);
        imageManager = IdolApplication.getImageLoader();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();

        // Without extras, tv_collection_id stays null and the check at the end of onCreate starts
        // no request, so the spinner keeps running.
        Bundle bundleExtra = getIntent().getExtras();
        if (bundleExtra != null) {
            Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
            tv_collection_id = bundleExtra.getString("tv_collection_id");
            getHotMoviesDetailResponse = (GetHotMoviesDetailResponse) bundleExtra.getParcelable("getHotMoviesDetailResponse");
            Logger.LOG(TAG, ">>>>>>++++++tv_collection_id ==" + tv_collection_id);
            Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse ==" + getHotMoviesDetailResponse);
            // When the caller sends only the detail response, its id becomes the collection id.
            // This line reads getHotMoviesDetailResponse, so a caller must send at least one of
            // the two extras.
            if (tv_collection_id == null) {
                tv_collection_id = getHotMoviesDetailResponse.get_id();
            }
        } else {
            Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
        }

        titlebarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
        actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
        returnTextView = (TextView) findViewById(R.id.tv_return);
        titleTextView = (TextView) findViewById(R.id.tv_title);

        onlineTitleLinearLayout = (LinearLayout) findViewById(R.id.ll_online_title);
        onlineTitleRelativeLayout = (RelativeLayout) findViewById(R.id.rl_online_title);
        onlineTitleTextView = (TextView) findViewById(R.id.tv_online_title);

        pullRefreshListLinearLayout = (LinearLayout) findViewById(R.id.ll_pull_refresh_list);
        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        refreshImageView = (ImageView) findViewById(R.id.imgv_refresh_dark);

        // The error view is inflated without a parent. It is attached with setEmptyView only when
        // an INIT_* code is handled, and its errorLinearLayout restarts the first load.
        emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
        emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
        emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
        errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);


        // The footer has two rows: loadMoreLinearLayout with the progress bar, and
        // loadMoreErrorTipLinearLayout with a tap-to-retry message. Every code path that touches
        // them makes one VISIBLE and the other INVISIBLE.
        footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
        loadMoreRelativeLayout = (RelativeLayout) footerView.findViewById(R.id.rl_load_more);
        loadMoreLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
        loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
        loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);

        loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
        loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);

        // The spinner runs until a result is handled. The data-done and INIT_* cases clear the
        // animation and hide it; the pull-down and load-more failures leave it alone because it is
        // already hidden by then.
        final Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        refreshImageView.startAnimation(animation);
        refreshImageView.setVisibility(View.VISIBLE);

        // The header row and the list stay hidden until the first result code is handled, so the
        // user sees only the spinner.
        onlineTitleLinearLayout.setVisibility(View.GONE);
        pullToRefreshListView.setVisibility(View.INVISIBLE);

        /********************************初始化导航条********************************/
        //返回
        actionbarReturnLinearLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++++++++actionbarReturnLinearLayout onClick>>>>>>");
                IdolMoviesDetailActivityNewOnlineProgram.this.finish();
            }
        });

        /********************************初始化底部加载更多状态********************************/
        loadMoreErrorTipLinearLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
                if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE) {
                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                    // With a connection, the progress row comes back and a new load-more starts.
                    // Without one, the progress row stays up for 480 ms and then the tip returns
                    // with the network error text.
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

        //点击重新进入
        errorLinearLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++++++++errorLinearLayout onClick>>>>>>");
                final Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                refreshImageView.startAnimation(animation);
                refreshImageView.setVisibility(View.VISIBLE);

                onlineTitleLinearLayout.setVisibility(View.GONE);
                pullToRefreshListView.setVisibility(View.INVISIBLE);

                if (IdolUtil.checkNet(IdolApplication.getContext())) {
                    page = 1;
                    offset = null;
                    loadFinish = false;
                    loadDataMode = MODE_INIT_REFRESH;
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

        /********************************下拉上拉刷新动画********************************/
        listView = pullToRefreshListView.getRefreshableView();
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0));


        /********************************初始化ListAdapter********************************/
        idolMoviesDetailActivityNewOnlineAdapter = new IdolMoviesDetailActivityNewOnlineProgramAdapter(context, IdolMoviesDetailActivityNewOnlineProgram.this, false, televisionsublistItemArrayList);
        listView.setAdapter(idolMoviesDetailActivityNewOnlineAdapter);
        // The adapter is marked busy while the list is touched or flung. When scrolling stops,
        // busy is cleared, the rows are redrawn and the end-of-list check below runs.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        idolMoviesDetailActivityNewOnlineAdapter.setBusy(false);
                        idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
                        //当滚动的最后一个控件是listview的最后一项时
                        if (absListView.getLastVisiblePosition() == (absListView.getCount() - 1)) {
                            // onLoadMore blocks a second load-more while one is running. Without a
                            // connection the footer shows the tip instead of starting a request.
                            if (!onLoadMore) {
                                Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
                                if (IdolUtil.checkNet(context)) {
                                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                                    startLoadMoreMoviesDetailVarietyAllListDataTask(tv_collection_id);
                                } else {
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
                    default:
                        break;
                }

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Pulling is off until a first page succeeds. The data-done cases switch it to
        // PULL_FROM_START and the INIT_* failures turn it off again; nothing in this class sets a
        // mode that allows pulling from the end.
        pullToRefreshListView.setMode(Mode.DISABLED);
        pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
                // A running load-more has already raised page, so one is taken off to record the
                // page that matches the shown list. Example: page 2 is shown and a load-more is
                // running with page 3, so 2 is saved. If 3 were saved, a failed refresh would
                // restore 3 and the next load-more would ask for 4, skipping a page.
                pageBeforeRefresh = onLoadMore ? page - 1 : page;
                offsetBeforeRefresh = offset;
                // Raising the counter makes any load-more built before this pull drop its
                // response, whether or not the refresh succeeds.
                refreshCount++;
                if (IdolUtil.checkNet(context)) {
                    // Temp is emptied so the init callback can fill it with the new first page. If
                    // the refresh fails, restoreListAfterFailedRefresh refills it from the list on
                    // screen.
                    if (televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() > 0) {
                        televisionsublistItemArrayListTemp.clear();
                    }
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
                    // Without a connection the pull ends at once. The handler puts back the page
                    // and offset saved above and shows a toast.
                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                }
            }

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
        // This listener only logs; load-more is started by the scroll listener and by the footer
        // tip.
        pullToRefreshListView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                Logger.LOG(TAG, ">>>>++++++onLastItemVisible>>>>");
            }

        });
        pullToRefreshListView.setOnPullEventListener(new OnPullEventListener<ListView>() {

            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, State state, Mode direction) {

            }
        });

        // A broadcast with the "activity_finish" action closes this screen. The receiver is
        // registered on the activity and removed in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("activity_finish");
        mainReceiver = new MainReceiver();
        context.registerReceiver(mainReceiver, filter);


        // The first load starts only for a usable id; otherwise nothing is requested and the
        // spinner stays up.
        if (tv_collection_id != null && !tv_collection_id.equalsIgnoreCase("") && !tv_collection_id.equalsIgnoreCase("null")) {
            Logger.LOG(TAG, ">>>>>>++++++++++++tv_collection_id != null>>>>>>");
            startInitMoviesDetailVarietyAllListDataTask(tv_collection_id);
        } else {
            Logger.LOG(TAG, ">>>>>>++++++++++++tv_collection_id == null>>>>>>");
        }
    }

    /**
     * Finishes the activity when the "activity_finish" action arrives. The action check repeats
     * what the registered filter already allows through.
     */
    class MainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("activity_finish")) {
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver activity_finish>>>>");
                finish();
            }
        }

    }

    /**
     * A static nested class holds no implicit reference to the activity. It receives the activity
     * given to its constructor and forwards every posted code to doHandlerStuff, so the request
     * callbacks never touch views directly.
     */
    private static class myHandler extends WeakReferenceHandler<IdolMoviesDetailActivityNewOnlineProgram> {

        public myHandler(IdolMoviesDetailActivityNewOnlineProgram reference) {
            super(reference);
        }

        @Override
        public void handleMessage(IdolMoviesDetailActivityNewOnlineProgram reference, Message msg) {
            reference.doHandlerStuff(msg);
        }

    }

    /**
     * Built while the activity is constructed, with the activity as its reference. Every result
     * code from the tasks and listeners passes through it.
     */
    myHandler handler = new myHandler(IdolMoviesDetailActivityNewOnlineProgram.this);

    /**
     * All results reach the UI here. Success cases copy temp into the shown list. INIT_* failures
     * empty both lists and show the error view. Pull-down failures keep the shown list and roll
     * back paging. Load-more failures undo the page increment and show the footer tip. Every case
     * except USER_UN_LOGIN and default clears onLoadMore.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case USER_UN_LOGIN:
                Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                IdolUtil.jumpTouserMainWelLogin();
                break;
            case INIT_IDOL_MOVIE_DETAIL_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++++++INIT_IDOL_MOVIE_DETAIL_DATA_DONE>>>>");
                // A successful load enables pull-down refresh, and the shown list is rebuilt from
                // temp rather than appended to, so the adapter shows exactly what the callbacks
                // staged.
                pullToRefreshListView.setMode(Mode.PULL_FROM_START);
                if (televisionsublistItemArrayList != null && televisionsublistItemArrayList.size() != 0) {
                    televisionsublistItemArrayList.clear();
                }
                if (televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() > 0) {
                    for (int i = 0; i < televisionsublistItemArrayListTemp.size(); i++) {
                        televisionsublistItemArrayList.add(televisionsublistItemArrayListTemp.get(i));
                    }
                }
                // The footer appears only when more than 6 entries are shown. Example: 20 entries
                // add it once; a later refresh down to 5 entries removes it, so that short list
                // has no load-more row.
                if (televisionsublistItemArrayList != null && televisionsublistItemArrayList.size() > 6) {
                    if (!containFooterView) {
                        listView.addFooterView(footerView);
                        containFooterView = true;
                    }
                } else {
                    listView.removeFooterView(footerView);
                    containFooterView = false;
                }

                //更新播放列表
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
                    String movie_detail = getHotMoviesDetailResponse.getDesc();
                    ImgItem cover = getHotMoviesDetailResponse.getCover();
                    ImgItem screen_img = getHotMoviesDetailResponse.getScreen_img();
                    int subcount = getHotMoviesDetailResponse.getSubcount();
                    TelevisionSublist[] sublist = getHotMoviesDetailResponse.getSublist();
                    TelevisionRelateVideo[] relate_video_list = getHotMoviesDetailResponse.getRelate_video_list();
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
                    Logger.LOG(TAG, ">>>>>>++++++movie_detail ==" + movie_detail);
                    Logger.LOG(TAG, ">>>>>>++++++cover ==" + cover);
                    Logger.LOG(TAG, ">>>>>>++++++screen_img ==" + screen_img);
                    Logger.LOG(TAG, ">>>>>>++++++subcount ==" + subcount);
                    Logger.LOG(TAG, ">>>>>>++++++sublist ==" + sublist);
                    Logger.LOG(TAG, ">>>>>>++++++relate_video_list ==" + relate_video_list);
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

                    // update_text becomes the header line above the list. A null, blank or "null"
                    // value hides the header row.
                    if (update_text != null && !update_text.equalsIgnoreCase("") && !update_text.equalsIgnoreCase("null")) {
                        onlineTitleTextView.setText(update_text);
                        onlineTitleLinearLayout.setVisibility(View.VISIBLE);
                    } else {
                        onlineTitleLinearLayout.setVisibility(View.GONE);
                    }

                    // The adapter gets the collection's settings and the whole response again on
                    // every success, then the shown list, which is the same object it was built
                    // with.
                    idolMoviesDetailActivityNewOnlineAdapter.setType(type);
                    idolMoviesDetailActivityNewOnlineAdapter.setCopyright(copyright);
                    idolMoviesDetailActivityNewOnlineAdapter.setTv_collection_id(hotMovieid);
                    idolMoviesDetailActivityNewOnlineAdapter.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
                    idolMoviesDetailActivityNewOnlineAdapter.setTransfer_url(transfer_url);
                    idolMoviesDetailActivityNewOnlineAdapter.setTransfer_logo(transfer_logo);
                    idolMoviesDetailActivityNewOnlineAdapter.setTransfer_name(transfer_name);
                    idolMoviesDetailActivityNewOnlineAdapter.setTelevisionsublistVarietyVideoArrayList(televisionsublistItemArrayList);
                    idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
                    // The spinner stops and the list is revealed. onRefreshComplete ends any pull
                    // gesture still in progress.
                    refreshImageView.clearAnimation();
                    refreshImageView.setVisibility(View.INVISIBLE);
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
                // Cleared here so the next scroll to the end can start a load-more.
                onLoadMore = false;
                break;
            // Same steps as the first-page case, except the footer is left as it is and a missing
            // response id posts LOAD_MORE_NO_RESULT. Because temp still holds earlier pages, the
            // shown list grows: 20 entries plus a page of 20 gives 40.
            case LOAD_MORE_IDOL_MOVIE_DETAIL_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++++++LOAD_MORE_IDOL_MOVIE_DETAIL_DATA_DONE>>>>");
                pullToRefreshListView.setMode(Mode.PULL_FROM_START);
                if (televisionsublistItemArrayList != null && televisionsublistItemArrayList.size() != 0) {
                    televisionsublistItemArrayList.clear();
                }
                if (televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() > 0) {
                    for (int i = 0; i < televisionsublistItemArrayListTemp.size(); i++) {
                        televisionsublistItemArrayList.add(televisionsublistItemArrayListTemp.get(i));
                    }
                }

                //更新播放列表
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
                    String movie_detail = getHotMoviesDetailResponse.getDesc();
                    ImgItem cover = getHotMoviesDetailResponse.getCover();
                    ImgItem screen_img = getHotMoviesDetailResponse.getScreen_img();
                    int subcount = getHotMoviesDetailResponse.getSubcount();
                    TelevisionSublist[] sublist = getHotMoviesDetailResponse.getSublist();
                    TelevisionRelateVideo[] relate_video_list = getHotMoviesDetailResponse.getRelate_video_list();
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
                    Logger.LOG(TAG, ">>>>>>++++++movie_detail ==" + movie_detail);
                    Logger.LOG(TAG, ">>>>>>++++++cover ==" + cover);
                    Logger.LOG(TAG, ">>>>>>++++++screen_img ==" + screen_img);
                    Logger.LOG(TAG, ">>>>>>++++++subcount ==" + subcount);
                    Logger.LOG(TAG, ">>>>>>++++++sublist ==" + sublist);
                    Logger.LOG(TAG, ">>>>>>++++++relate_video_list ==" + relate_video_list);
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

                    if (update_text != null && !update_text.equalsIgnoreCase("") && !update_text.equalsIgnoreCase("null")) {
                        onlineTitleTextView.setText(update_text);
                        onlineTitleLinearLayout.setVisibility(View.VISIBLE);
                    } else {
                        onlineTitleLinearLayout.setVisibility(View.GONE);
                    }

                    idolMoviesDetailActivityNewOnlineAdapter.setType(type);
                    idolMoviesDetailActivityNewOnlineAdapter.setCopyright(copyright);
                    idolMoviesDetailActivityNewOnlineAdapter.setTv_collection_id(hotMovieid);
                    idolMoviesDetailActivityNewOnlineAdapter.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
                    idolMoviesDetailActivityNewOnlineAdapter.setTransfer_url(transfer_url);
                    idolMoviesDetailActivityNewOnlineAdapter.setTransfer_logo(transfer_logo);
                    idolMoviesDetailActivityNewOnlineAdapter.setTransfer_name(transfer_name);
                    idolMoviesDetailActivityNewOnlineAdapter.setTelevisionsublistVarietyVideoArrayList(televisionsublistItemArrayList);
                    idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
                    refreshImageView.clearAnimation();
                    refreshImageView.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    pullToRefreshListView.onRefreshComplete();
                } else {
                    handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                }
                onLoadMore = false;
                break;

            // A first-load failure wipes both lists, disables pulling and attaches the error view,
            // which the list shows because it is now empty. The three INIT_* cases differ only in
            // the image and the message.
            case INIT_NO_RESULT:
                Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
                pullToRefreshListView.setMode(Mode.DISABLED);
                if (televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() != 0) {
                    televisionsublistItemArrayListTemp.clear();
                }
                if (televisionsublistItemArrayList != null && televisionsublistItemArrayList.size() != 0) {
                    televisionsublistItemArrayList.clear();
                }
                idolMoviesDetailActivityNewOnlineAdapter.setTelevisionsublistVarietyVideoArrayList(televisionsublistItemArrayList);
                idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
                idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;
            case INIT_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
                pullToRefreshListView.setMode(Mode.DISABLED);
                if (televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() != 0) {
                    televisionsublistItemArrayListTemp.clear();
                }
                if (televisionsublistItemArrayList != null && televisionsublistItemArrayList.size() != 0) {
                    televisionsublistItemArrayList.clear();
                }
                idolMoviesDetailActivityNewOnlineAdapter.setTelevisionsublistVarietyVideoArrayList(televisionsublistItemArrayList);
                idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
                idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;
            case INIT_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
                pullToRefreshListView.setMode(Mode.DISABLED);
                if (televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() != 0) {
                    televisionsublistItemArrayListTemp.clear();
                }
                if (televisionsublistItemArrayList != null && televisionsublistItemArrayList.size() != 0) {
                    televisionsublistItemArrayList.clear();
                }
                idolMoviesDetailActivityNewOnlineAdapter.setTelevisionsublistVarietyVideoArrayList(televisionsublistItemArrayList);
                idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                idolMoviesDetailActivityNewOnlineAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;
            case PULL_TO_REFRESH_NO_RESULT:
                // The page and cursor restored here were saved when the pull started.
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
                // A refresh failure only ends the gesture. The list already on screen stays
                // visible, and the temp list, page and cursor are put back to match it.
                restoreListAfterFailedRefresh();
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                break;

            case PULL_TO_REFRESH_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
                restoreListAfterFailedRefresh();
                pullToRefreshListView.onRefreshComplete();
                // A timeout during a pull also shows a toast, since the list and error view stay
                // unchanged.
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                onLoadMore = false;
                break;

            case ON_REFRESH_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
                restoreListAfterFailedRefresh();
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
                onLoadMore = false;
                break;

            // Lowering page undoes the increment from run(), so tapping the tip asks for the same
            // page again. offset is not touched because a load-more moves it only on a non-empty
            // page.
            case LOAD_MORE_NO_RESULT:
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));

                break;
            // Same as the no-result case, plus a toast about the timeout.
            case LOAD_MORE_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                onLoadMore = false;
                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
                break;
            // Same footer handling, but the tip shows the network error text.
            case LOAD_MORE_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                break;
            default:
                break;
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
     * Removes the finish receiver. Any exception from the call is caught and printed so that
     * destruction still completes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.LOG(TAG, ">>>>>>++++++onDestroy>>>>>>");
        try {
            if (mainReceiver != null) {
                context.unregisterReceiver(mainReceiver);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call starts a new thread. Earlier init tasks are not stopped, so overlapping loads each
     * post their own result.
     */
    public void startInitMoviesDetailVarietyAllListDataTask(String tv_collection_id) {
        Logger.LOG(TAG, ">>>>++++++startInitMoviesDetailVarietyAllListDataTask>>>>>>>>>>>>>");
        new InitMoviesDetailVarietyAllListDataTask(tv_collection_id).start();
    }

    /**
     * Thread that builds a sub-list request from the current page, count and offset and hands it
     * to restHttpUtil. Every outcome comes back through the listener and is turned into a handler
     * code.
     */
    class InitMoviesDetailVarietyAllListDataTask extends Thread {
        private String tv_collection_id;

        public String getTv_collection_id() {
            return tv_collection_id;
        }

        public void setTv_collection_id(String tv_collection_id) {
            this.tv_collection_id = tv_collection_id;
        }

        public InitMoviesDetailVarietyAllListDataTask(String tv_collection_id) {
            this.tv_collection_id = tv_collection_id;
        }

        @SuppressWarnings("unused")
        @Override
        public void run() {
            super.run();
            // Channel and device identifiers are read on this thread and sent with the request,
            // together with the VPN state read below.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG(TAG, ">>>>>+++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>+++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>+++++mac ==" + mac);
            Logger.LOG(TAG, ">>>>>+++++page ==" + page);
            Logger.LOG(TAG, ">>>>>+++++offset ==" + offset);
            Logger.LOG(TAG, ">>>>>+++++tv_collection_id ==" + tv_collection_id);
            // Both tasks send -1 as sublist_sort.
            int sublist_sort = -1;

            int vpnstate = IdolUtil.onVpnstate(context);
            // page and offset are read when run() starts, after the caller has reset them to 1 and
            // null. That is why the reset happens before the task is started.
            GetHotMoviesDetailSubListRequest getHotMoviesDetailSubListRequest = new GetHotMoviesDetailSubListRequest.Builder(channelId, imei, mac, page, count, offset, tv_collection_id, sublist_sort
                    , vpnstate).create();
            restHttpUtil.request(getHotMoviesDetailSubListRequest, new ResponseListener<GetHotMoviesDetailSubListResponse>() {
                @Override
                public void onComplete(GetHotMoviesDetailSubListResponse getHotMoviesDetailVarietyShowListResponse) {
                    // A non-null response clears temp before filling it, so temp ends up holding
                    // exactly this page.
                    if (getHotMoviesDetailVarietyShowListResponse != null) {
                        Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailVarietyShowListResponse != null");
                        TelevisionSublist[] list = getHotMoviesDetailVarietyShowListResponse.list;
                        sysTime = getHotMoviesDetailVarietyShowListResponse.sys_time;
                        allcount = getHotMoviesDetailVarietyShowListResponse.allcount;
                        TelevisionSublist televisionSublist = null;
                        @SuppressWarnings("unchecked")
                        ArrayList<TelevisionSublist> televisionsublistItemArrayList = new ArrayList();
                        if (televisionsublistItemArrayListTemp != null && televisionsublistItemArrayListTemp.size() > 0) {
                            televisionsublistItemArrayListTemp.clear();
                        }
                        if (list != null && list.length > 0) {
                            for (int i = 0; i < list.length; i++) {
                                televisionSublist = list[i];
                                // The last entry's public time becomes the cursor for the next
                                // page. Example: if the page ends with an entry whose public time
                                // is T, the next load-more sends offset T.
                                if (i == list.length - 1) {
                                    offset = list[i].getPublic_time();
                                }
                                televisionsublistItemArrayList.add(televisionSublist);
                                televisionsublistItemArrayListTemp.add(televisionSublist);

                            }
                            // The page and its paging values are saved per collection id before
                            // the done code is posted.
                            HotMoviesDetailVarietyParamSharedPreference.getInstance().setHotMoviesTelevisionSublistArrayList(context, televisionsublistItemArrayListTemp, tv_collection_id);
                            HotMoviesDetailVarietyParamSharedPreference.getInstance().setOffset(context, offset, tv_collection_id);
                            HotMoviesDetailVarietyParamSharedPreference.getInstance().setSysTime(context, sysTime, tv_collection_id);
                            HotMoviesDetailVarietyParamSharedPreference.getInstance().setAllcount(context, allcount, tv_collection_id);
                            handler.sendEmptyMessage(INIT_IDOL_MOVIE_DETAIL_DATA_DONE);
                        } else {
                            // An empty page still saves the now-empty temp list and the unchanged
                            // offset, then posts the no-result code for the current mode.
                            HotMoviesDetailVarietyParamSharedPreference.getInstance().setHotMoviesTelevisionSublistArrayList(context, televisionsublistItemArrayListTemp, tv_collection_id);
                            HotMoviesDetailVarietyParamSharedPreference.getInstance().setOffset(context, offset, tv_collection_id);
                            HotMoviesDetailVarietyParamSharedPreference.getInstance().setSysTime(context, sysTime, tv_collection_id);
                            HotMoviesDetailVarietyParamSharedPreference.getInstance().setAllcount(context, allcount, tv_collection_id);

                            if (loadDataMode == MODE_INIT_REFRESH) {
                                handler.sendEmptyMessage(INIT_NO_RESULT);
                            } else if (loadDataMode == MODE_PULL_DOWN_REFRESH) {
                                handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                            } else {
                                Logger.LOG(TAG, ">>>>mode error>>>>");
                            }
                        }
                    } else {
                        // A null response is treated like an empty page but saves nothing.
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
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
                    int errorCode = e.getCode();
                    switch (errorCode) {
                        case 10094:
                            Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
                            if(loadDataMode == MODE_INIT_REFRESH){
                                handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                            }else if(loadDataMode == MODE_PULL_DOWN_REFRESH){
                                handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                            }else{
                                Logger.LOG(TAG, ">>>>mode error>>>>");
                            }
                            break;
                        case 10096:
                            Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
                            if(loadDataMode == MODE_INIT_REFRESH){
                                handler.sendEmptyMessage(INIT_NO_RESULT);
                            }else if(loadDataMode == MODE_PULL_DOWN_REFRESH){
                                handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                            }else{
                                Logger.LOG(TAG, ">>>>mode error>>>>");
                            }
                            break;
                        case 10097:
                            Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
                            if(loadDataMode == MODE_INIT_REFRESH){
                                handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                            }else if(loadDataMode == MODE_PULL_DOWN_REFRESH){
                                handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                            }else{
                                Logger.LOG(TAG, ">>>>mode error>>>>");
                            }
                            break;
                        case 10098:
                            Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
                            if(loadDataMode == MODE_INIT_REFRESH){
                                handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                            }else if(loadDataMode == MODE_PULL_DOWN_REFRESH){
                                handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);;
                            }else{
                                Logger.LOG(TAG, ">>>>mode error>>>>");
                            }
                            break;
                        case 10099:
                            Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
                            if(loadDataMode == MODE_INIT_REFRESH){
                                handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                            }else if(loadDataMode == MODE_PULL_DOWN_REFRESH){
                                handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);;
                            }else{
                                Logger.LOG(TAG, ">>>>mode error>>>>");
                            }
                            break;
                        case 10115:
                            Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
                            handler.sendEmptyMessage(USER_UN_LOGIN);
                            break;

                        default:
                            if(loadDataMode == MODE_INIT_REFRESH){
                                handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                            }else if(loadDataMode == MODE_PULL_DOWN_REFRESH){
                                handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                            }else{
                                Logger.LOG(TAG, ">>>>mode error>>>>");
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Undoes what the pull prepared. Temp is rebuilt from the list still on screen, and page and
     * offset go back to the values saved in onPullDownToRefresh, so the next load-more continues
     * after the shown entries. Example: 40 entries are shown at page 2; the pull sets page 1 and
     * clears temp; on failure temp gets the 40 back and page returns to 2.
     */
    private void restoreListAfterFailedRefresh() {
        televisionsublistItemArrayListTemp.clear();
        televisionsublistItemArrayListTemp.addAll(televisionsublistItemArrayList);
        page = pageBeforeRefresh;
        offset = offsetBeforeRefresh;
    }

    /**
     * Each call starts a new thread. The callers' onLoadMore check is what keeps runs apart, and
     * the flag is set only once run() begins on the new thread.
     */
    public void startLoadMoreMoviesDetailVarietyAllListDataTask(String tv_collection_id) {
        Logger.LOG(TAG, ">>>>++++++startLoadMoreMoviesDetailVarietyAllListDataTask>>>>>>>>>>>>>");
        new LoadMoreMoviesDetailVarietyAllListDataTask(tv_collection_id).start();
    }

    /**
     * Load-more thread. It raises page, sets onLoadMore, sends the request with the current offset
     * and on success appends the new page to temp.
     */
    class LoadMoreMoviesDetailVarietyAllListDataTask extends Thread {
        private String tv_collection_id;
        /**
         * Captured when the task object is built on the caller's thread, so any pull after this
         * point makes the counts differ.
         */
        private int refreshCountAtStart = refreshCount;

        public String getTv_collection_id() {
            return tv_collection_id;
        }

        public void setTv_collection_id(String tv_collection_id) {
            this.tv_collection_id = tv_collection_id;
        }

        public LoadMoreMoviesDetailVarietyAllListDataTask(String tv_collection_id) {
            this.tv_collection_id = tv_collection_id;
        }

        @SuppressWarnings("unused")
        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG(TAG, ">>>>>+++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>+++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>+++++mac ==" + mac);
            // page is raised here, not by the caller, and every load-more failure code lowers it
            // again.
            page++;
            Logger.LOG(TAG, ">>>>>++++++page ==" + page);
            onLoadMore = true;
            int sublist_sort = -1;

            int vpnstate = IdolUtil.onVpnstate(context);
            GetHotMoviesDetailSubListRequest getHotMoviesDetailSubListRequest = new GetHotMoviesDetailSubListRequest.Builder(channelId, imei, mac, page, count, offset, tv_collection_id, sublist_sort
                    , vpnstate).create();
            restHttpUtil.request(getHotMoviesDetailSubListRequest, new ResponseListener<GetHotMoviesDetailSubListResponse>() {
                @Override
                public void onComplete(GetHotMoviesDetailSubListResponse getHotMoviesDetailDanceShowListResponse) {
                    // A response from before the latest pull is dropped before it can move offset
                    // or add to temp. It posts nothing, so onLoadMore stays true until the
                    // refresh's own result case clears it.
                    if (refreshCountAtStart != refreshCount) return;
                    if (getHotMoviesDetailDanceShowListResponse != null) {
                        Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailVarietyShowListResponse != null");
                        TelevisionSublist[] list = getHotMoviesDetailDanceShowListResponse.list;
                        sysTime = getHotMoviesDetailDanceShowListResponse.sys_time;
                        allcount = getHotMoviesDetailDanceShowListResponse.allcount;
                        TelevisionSublist televisionSublist = null;
                        @SuppressWarnings("unchecked")
                        ArrayList<TelevisionSublist> televisionsublistItemArrayList = new ArrayList();
                        if (list != null && list.length > 0) {
                            for (int i = 0; i < list.length; i++) {
                                televisionSublist = list[i];
                                if (i == list.length - 1) {
                                    offset = list[i].getPublic_time();
                                }
                                televisionsublistItemArrayList.add(televisionSublist);
                                // Entries are appended after the pages already staged, and the
                                // done case copies the lot into the shown list.
                                televisionsublistItemArrayListTemp.add(televisionSublist);

                            }
                            handler.sendEmptyMessage(LOAD_MORE_IDOL_MOVIE_DETAIL_DATA_DONE);
                        } else {
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                        }
                    } else {
                        handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
                    // Stale failures are dropped the same way. All others post LOAD_MORE_NO_RESULT
                    // whatever the error code, so the footer always offers the tap-to-load tip.
                    if (refreshCountAtStart != refreshCount) return;
                    handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                }
            });

        }
    }
}
