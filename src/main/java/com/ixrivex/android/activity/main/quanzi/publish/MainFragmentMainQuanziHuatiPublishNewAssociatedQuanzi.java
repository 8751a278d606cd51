/*
 * Shows, in a grid, the circles the user follows, fetched from the server on a background thread,
 * so a circle can be picked to link with a new post. onCreate builds the views, starts the refresh
 * spinner, registers a finish receiver and starts InitQuanziFollowListTask in init mode. The
 * task's response listener fills quanziNewFollowTempArrayList from the server or, failing that,
 * from the shared preference cache, then posts a message code to the handler. doHandlerStuff
 * copies that temp list into the list the adapter holds, or clears both and shows the error view,
 * and in every handled case stops the spinner and shows the grid.
 */
package com.ixrivex.android.activity.main.quanzi.publish;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.QuanziGetNewFollowListRequest;
import com.ixrivex.android.apis.QuanziGetNewFollowListResponse;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainQuanziNewParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Screen that lists followed circles; it closes on the back button or on either of two broadcast
 * actions, and a tap on the error view reloads the list.
 */
public class MainFragmentMainQuanziHuatiPublishNewAssociatedQuanzi extends BaseActivity {

    /**
     * Default value of from; a launching Intent whose extras hold no "from" key leaves from at 0
     * instead (see onCreate).
     */
    public static final int FROM_MAIN_FRAGMENT_MAIN_QUANZI_MAIN = 100741;

    private static final String TAG = "MainFragmentMainQuanziHuatiPublishNewAssociatedQuanzi";

    /**
     * Request modes and message codes sent to handler; only MODE_INIT_REFRESH is passed by the
     * shown callers, and doHandlerStuff only has cases for USER_UN_LOGIN, the INIT_ codes and the
     * two codes below.
     */
    private static final int MODE_INIT_REFRESH = 10;
    private static final int MODE_PULL_DOWN_REFRESH = 11;
    private static final int USER_UN_LOGIN = 17441;
    private static final int INIT_NO_RESULT = 1007;
    private static final int INIT_NETWORK_ERROR = 1014;
    private static final int ON_REFRESH_NETWORK_ERROR = 1047;
    private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
    private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
    private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
    private static final int LOAD_MORE_NO_RESULT = 1078;
    private static final int INIT_TIMEOUT_ERROR = 1089;
    private static final int LOAD_MORE_NETWORK_ERROR = 1087;

    /**
     * Outcome of a load, posted once the list is ready (from the server or the cache) or when
     * neither gave any item.
     */
    private static final int INIT_QUANZI_FOLLOW_LIST_DATA_FINISH = 100748;
    private static final int INIT_QUANZI_FOLLOW_LIST_DATA_FAIL = 100749;

    private Context context;
    private RestHttpUtil restHttpUtil;
    private ImageManager imageManager;
    private RelativeLayout rootviewRelativeLayout;
    private LinearLayout titleBarLinearLayout;
    private RelativeLayout titleBarRelativeLayout;
    private LinearLayout actionbarReturnLinearLayout;
    private TextView returnTextView;
    private TextView titleTextView;
    private ImageView refreshImageView;
    private GridView gridView;
    private View emptyView;
    private TextView emptyTextView;
    private ImageView emptyImageView;

    private LinearLayout errorLinearLayout;
    private LinearLayout transparentLinearLayout;

    /**
     * Set from the "from" int extra in onCreate; kept here for the launcher's use and not read
     * elsewhere in this class.
     */
    private int from = FROM_MAIN_FRAGMENT_MAIN_QUANZI_MAIN;
    /**
     * Created in onCreate around quanziNewFollowArrayList; each handler case passes that same list
     * back through setQuanziNewFollowArrayList before notifying.
     */
    private MainFragmentMainQuanziHuatiPublishNewAssociatedQuanziAdapter mainFragmentMainQuanziHuatiPublishNewAssociatedQuanziAdapter;
    /**
     * Holds up to the first four items of the temp list, rebuilt on every successful load; empty
     * when the loaded list has four or fewer items.
     */
    private ArrayList<QuanziNew> quanziNewFollowPartArrayList = new ArrayList<QuanziNew>();
    /**
     * Recomputed alongside quanziNewFollowPartArrayList's source data: cleared first, then given
     * items 0..3 only when the temp list holds more than four.
     */
    private ArrayList<QuanziNew> quanziNewFollowPartTempArrayList = new ArrayList<QuanziNew>();
    /**
     * List shown by the grid; changed only in doHandlerStuff, so the adapter sees new items only
     * after a handler message arrives.
     */
    private ArrayList<QuanziNew> quanziNewFollowArrayList = new ArrayList<QuanziNew>();
    /**
     * Filled by the request callbacks; on a cache fallback this field is replaced by the list the
     * cache returns rather than filled in place.
     */
    private ArrayList<QuanziNew> quanziNewFollowTempArrayList = new ArrayList<QuanziNew>();
    /**
     * Screen density and size are read in onCreate and only logged.
     */
    private float density;
    private int deviceWidth;
    private int deviceHeight;

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private MainFragmentMainQuanziTopicPublishNewReceiver mainReceiver;

    /**
     * Messages sent from the request callbacks arrive here and are passed on to doHandlerStuff.
     */
    myHandler handler = new myHandler(this);

    /**
     * Holds the activity through WeakReferenceHandler, which is given the activity as its referent
     * and calls the two-argument handleMessage with it.
     */
    private static class myHandler extends WeakReferenceHandler<MainFragmentMainQuanziHuatiPublishNewAssociatedQuanzi> {
        public myHandler(MainFragmentMainQuanziHuatiPublishNewAssociatedQuanzi mainFragmentMainQuanziHuatiPublishNewAssociatedQuanzi) {
            super(mainFragmentMainQuanziHuatiPublishNewAssociatedQuanzi);
        }

        @Override
        public void handleMessage(MainFragmentMainQuanziHuatiPublishNewAssociatedQuanzi mainFragmentMainQuanziHuatiPublishNewAssociatedQuanzi, Message msg) {
            mainFragmentMainQuanziHuatiPublishNewAssociatedQuanzi.doHandlerStuff(msg);
        }
    }

    /**
     * Turns a message code into UI state: FINISH copies the loaded items into the shown list; FAIL
     * and the INIT_ error codes empty both lists and show the error view with a code-specific
     * image and text; USER_UN_LOGIN jumps to the login screen.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case USER_UN_LOGIN:
                Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                IdolUtil.jumpTouserMainWelLogin();
                break;
            // Neither server nor cache gave any item; the grid is emptied and the access-data
            // error text shown.
            case INIT_QUANZI_FOLLOW_LIST_DATA_FAIL:
                Logger.LOG(TAG, ">>>>++++++++++初始化关注圈子列表数据失败>>>>");
                // Both lists are cleared so the grid cannot keep items from an earlier load while
                // the error view is up.
                if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() != 0) {
                    quanziNewFollowTempArrayList.clear();
                }
                if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() != 0) {
                    quanziNewFollowArrayList.clear();
                }
                mainFragmentMainQuanziHuatiPublishNewAssociatedQuanziAdapter.setQuanziNewFollowArrayList(quanziNewFollowArrayList);
                mainFragmentMainQuanziHuatiPublishNewAssociatedQuanziAdapter.notifyDataSetChanged();
                // The error view is set as the grid's empty view only on failures, so a successful
                // load never installs it.
                gridView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                gridView.setVisibility(View.VISIBLE);
                break;
            // Example: the task left 5 items in the temp list and the grid showed 3; the shown
            // list is cleared to 0, then the 5 are added in order, and the adapter is told to
            // redraw.
            case INIT_QUANZI_FOLLOW_LIST_DATA_FINISH:
                Logger.LOG(TAG, ">>>>++++++++++初始化关注圈子列表数据完成>>>>");
                // Cleared rather than replaced because the adapter was built around this exact
                // list object.
                if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++quanziNewFollowArrayList != null>>>>>>");
                    quanziNewFollowArrayList.clear();
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++quanziNewFollowArrayList == null>>>>>>");
                }
                // Items are copied one by one, so later changes to the temp list, such as a
                // clear() on the next retry, do not reach the shown list.
                if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++quanziNewFollowTempArrayList != null>>>>>>");
                    for (int m = 0; m < quanziNewFollowTempArrayList.size(); m++) {
                        QuanziNew quanziNew = quanziNewFollowTempArrayList.get(m);
                        quanziNewFollowArrayList.add(quanziNew);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++quanziNewFollowTempArrayList == null>>>>>>");
                }
                mainFragmentMainQuanziHuatiPublishNewAssociatedQuanziAdapter.setQuanziNewFollowArrayList(quanziNewFollowArrayList);
                mainFragmentMainQuanziHuatiPublishNewAssociatedQuanziAdapter.notifyDataSetChanged();
                // The spinner started in onCreate or by a retry is stopped and hidden, and the
                // grid hidden during loading is made visible again.
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                gridView.setVisibility(View.VISIBLE);
                break;
            // Posted when the server reported the error code mapped to no result, or an unmapped
            // code, with an empty cache.
            case INIT_NO_RESULT:
                Logger.LOG(TAG, ">>>>++++++++++初始化时，没有返回数据>>>>");
                if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() != 0) {
                    quanziNewFollowTempArrayList.clear();
                }
                if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() != 0) {
                    quanziNewFollowArrayList.clear();
                }
                mainFragmentMainQuanziHuatiPublishNewAssociatedQuanziAdapter.setQuanziNewFollowArrayList(quanziNewFollowArrayList);
                mainFragmentMainQuanziHuatiPublishNewAssociatedQuanziAdapter.notifyDataSetChanged();
                gridView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                gridView.setVisibility(View.VISIBLE);
                break;
            // Posted for either timeout code (10098, 10099) with an empty cache; only the text
            // differs from the no-result case.
            case INIT_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
                if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() != 0) {
                    quanziNewFollowTempArrayList.clear();
                }
                if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() != 0) {
                    quanziNewFollowArrayList.clear();
                }
                mainFragmentMainQuanziHuatiPublishNewAssociatedQuanziAdapter.setQuanziNewFollowArrayList(quanziNewFollowArrayList);
                mainFragmentMainQuanziHuatiPublishNewAssociatedQuanziAdapter.notifyDataSetChanged();
                gridView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                gridView.setVisibility(View.VISIBLE);
                break;
            // Posted for the two network codes (10094, 10097) with an empty cache, or straight
            // from the retry click when the device reports no network.
            case INIT_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
                if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() != 0) {
                    quanziNewFollowTempArrayList.clear();
                }
                if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() != 0) {
                    quanziNewFollowArrayList.clear();
                }
                mainFragmentMainQuanziHuatiPublishNewAssociatedQuanziAdapter.setQuanziNewFollowArrayList(quanziNewFollowArrayList);
                mainFragmentMainQuanziHuatiPublishNewAssociatedQuanziAdapter.notifyDataSetChanged();
                gridView.setEmptyView(emptyView);
                // Only this case uses the network-error image; the other failures share the
                // access-data error image.
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                gridView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Sets up views and listeners, then starts the first load; the spinner runs and the grid stays
     * hidden until the handler reports an outcome.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        context = MainFragmentMainQuanziHuatiPublishNewAssociatedQuanzi.this;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.main_fragment_main_quanzi_huati_publish_new_associated_quanzi);
        context = this;
        // Shared HTTP helper and image loader used by the load task and the error view.
        restHttpUtil = RestHttpUtil.getInstance(this);
        imageManager = IdolApplication.getImageLoader();
        IdolApplicationManager.getInstance().addActivity(this);
        // The metrics are only logged; nothing in this class sizes views from them.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
        Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
        Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + deviceHeight);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Bundle.getInt returns 0 when the key is absent, so a bundle without "from"
                // replaces the default with 0.
                from = bundle.getInt("from");
                Logger.LOG(TAG, ">>>>>>++++++from ==" + from);
            }
        }

        rootviewRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_rootview);
        titleBarLinearLayout = (LinearLayout) this.findViewById(R.id.ll_title_bar);
        titleBarRelativeLayout = (RelativeLayout) this.findViewById(R.id.title_bar);
        actionbarReturnLinearLayout = (LinearLayout) this.findViewById(R.id.ll_actionbar_return);
        returnTextView = (TextView) this.findViewById(R.id.tv_return);
        titleTextView = (TextView) this.findViewById(R.id.tv_title);
        refreshImageView = (ImageView) this.findViewById(R.id.imgv_refresh);
        gridView = (GridView) findViewById(R.id.gridview);

        // Inflated with no parent; its text, image and click target are found by id and filled by
        // the handler's failure cases.
        emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);

        emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
        emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);

        errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);

        // A linear interpolator keeps the spin at a steady speed; the grid is hidden while the
        // spinner shows.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        refreshImageView.startAnimation(animation);
        refreshImageView.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.INVISIBLE);

        // Either action closes this screen via the receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("idol_main_quanzi_video_associated_quanzi_activity_finish");
        intentFilter.addAction("activity_finish");
        mainReceiver = new MainFragmentMainQuanziTopicPublishNewReceiver();
        context.registerReceiver(mainReceiver, intentFilter);

        actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>>");
                finish();
            }
        });

        // The adapter is given quanziNewFollowArrayList itself, which is why the handler clears
        // and refills that list instead of assigning a new one.
        mainFragmentMainQuanziHuatiPublishNewAssociatedQuanziAdapter = new MainFragmentMainQuanziHuatiPublishNewAssociatedQuanziAdapter(context, quanziNewFollowArrayList);
        gridView.setAdapter(mainFragmentMainQuanziHuatiPublishNewAssociatedQuanziAdapter);
        // The adapter's busy flag is set while the grid is touched or flung and cleared on idle.
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_FLING:
                        mainFragmentMainQuanziHuatiPublishNewAssociatedQuanziAdapter.setBusy(true);
                        break;
                    // On idle the flag is cleared and the grid redrawn, so rows bound while busy
                    // are bound again.
                    case SCROLL_STATE_IDLE:
                        mainFragmentMainQuanziHuatiPublishNewAssociatedQuanziAdapter.setBusy(false);
                        mainFragmentMainQuanziHuatiPublishNewAssociatedQuanziAdapter.notifyDataSetChanged();
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        mainFragmentMainQuanziHuatiPublishNewAssociatedQuanziAdapter.setBusy(true);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Tapping the error view retries the load: spinner on, grid hidden, then either a new
        // request or, when offline, an immediate network-error message with no request.
        errorLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>++++++errorLinearLayout onClick>>>>");
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                refreshImageView.startAnimation(animation);
                refreshImageView.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.INVISIBLE);
                if (IdolUtil.checkNet(context)) {
                    // Old temp items are dropped before the retry so a failed retry cannot leave
                    // them behind.
                    if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
                        quanziNewFollowTempArrayList.clear();
                    }

                    startInitQuanziFollowListTask(MODE_INIT_REFRESH);
                } else {
                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                }
            }
        });

        // The temp list is new at this point, so this normally takes the empty branch and only
        // logs.
        if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
            Logger.LOG(TAG, ">>>>>>++++++quanziNewFollowTempArrayList != null>>>>>>");
            quanziNewFollowTempArrayList.clear();
        } else {
            Logger.LOG(TAG, ">>>>>>++++++quanziNewFollowTempArrayList == null>>>>>>");
        }

        // First load; its outcome arrives later in doHandlerStuff.
        startInitQuanziFollowListTask(MODE_INIT_REFRESH);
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
     * Unregistering a receiver that is not registered throws IllegalArgumentException, so the call
     * is wrapped and the exception only printed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.LOG(TAG, ">>>>>>>++++++onDestroy>>>>>>>");
        try {
            if (mainReceiver != null) {
                context.unregisterReceiver(mainReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets the visibility of transparentLinearLayout, which nothing in this class assigns.
     */
    public void setTransparentBgVisibility(int visight) {
        transparentLinearLayout.setVisibility(visight);
    }

    /**
     * Both handled actions finish the activity; any other action is ignored.
     */
    class MainFragmentMainQuanziTopicPublishNewReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("idol_main_quanzi_video_associated_quanzi_activity_finish")) {
                Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainQuanziHuatiPublishNewReceiver idol_main_quanzi_video_associated_quanzi_activity_finish>>>>");
                finish();
            } else if (intent.getAction().equals("activity_finish")) {
                Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainQuanziHuatiPublishNewReceiver activity_finish>>>>");
                finish();
            }
        }
    }

    /**
     * Each call starts a new thread; calls do not wait for or cancel an earlier load, and all
     * threads write the same temp lists.
     */
    public void startInitQuanziFollowListTask(int mode) {
        Logger.LOG(TAG, ">>>>++++++startInitQuanziFollowListTask>>>>>>>>>>>>>");
        InitQuanziFollowListTask initQuanziFollowListTask = new InitQuanziFollowListTask(mode);
        initQuanziFollowListTask.start();
    }

    /**
     * Thread that sends one follow-list request; its callbacks write the activity's temp lists and
     * report through handler.
     */
    class InitQuanziFollowListTask extends Thread {
        private int mode;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public InitQuanziFollowListTask(int mode) {
            this.mode = mode;
        }

        /**
         * Reads the device channel id, IMEI and MAC and sends them in the request; all further
         * work happens in the listener callbacks.
         */
        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imeiString = IdolUtil.getIMEI(context.getApplicationContext());
            String macString = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>>++++++imei ==" + imeiString);
            Logger.LOG(TAG, ">>>>>>++++++mac ==" + macString);

            QuanziGetNewFollowListRequest quanziGetNewFollowListRequest = new QuanziGetNewFollowListRequest.Builder(channelId, imeiString, macString).create();
            restHttpUtil.request(quanziGetNewFollowListRequest, new ResponseListener<QuanziGetNewFollowListResponse>() {
                @Override
                public void onComplete(QuanziGetNewFollowListResponse response) {
                    // A non-empty server list wins; an empty list, a null list or a null response
                    // falls back to the cache, and only an empty cache gives FAIL.
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>>++++++QuanziGetNewFollowListResponse != null");
                        QuanziNew[] quanziNewFollowItemList = response.list;
                        Logger.LOG(TAG, ">>>>>>++++++quanziNewFollowItemList ==" + quanziNewFollowItemList);
                        if (quanziNewFollowItemList != null && quanziNewFollowItemList.length > 0) {
                            Logger.LOG(TAG, ">>>>>>++++++quanziNewFollowItemList != null");
                            Logger.LOG(TAG, ">>>>>>+++++++++++++++++++++++++++++++++++++++++++++++++quanziNewFollowItemList.length ==" + quanziNewFollowItemList.length);
                            // Cleared so a second load does not append to the first one's items.
                            if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
                                quanziNewFollowTempArrayList.clear();
                            }
                            // items with sp == 1 are moved to the front of the list
                            ArrayList<QuanziNew> specialQuanziNewFollowTempArrayList = new ArrayList<QuanziNew>();
                            for (int i = 0; i < quanziNewFollowItemList.length; i++) {
                                QuanziNew quanziNew = quanziNewFollowItemList[i];
                                Logger.LOG(TAG, ">>>>>>++++++quanziNew ==" + quanziNew);
                                // Each item is stamped with follow type 17003 before it is sorted.
                                quanziNew.setFollowType(17003);
                                if (quanziNew.getSp() == 1) {
                                    specialQuanziNewFollowTempArrayList.add(quanziNew);
                                } else {
                                    quanziNewFollowTempArrayList.add(quanziNew);
                                }
                            }
                            // Each special item is inserted at index 0, so their order is
                            // reversed: specials A then B from the server end up as B, A, followed
                            // by the rest in server order.
                            for (int k = 0; k < specialQuanziNewFollowTempArrayList.size(); k++) {
                                QuanziNew specialQuanziNew = specialQuanziNewFollowTempArrayList.get(k);
                                quanziNewFollowTempArrayList.add(0, specialQuanziNew);
                            }
                            //=================part==================================
                            if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {
                                // Example: 6 items give a part list of items 0..3; 3 or 4 items
                                // leave it empty, since the copy needs more than four.
                                quanziNewFollowPartTempArrayList.clear();
                            }
                            if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 4) {
                                Logger.LOG(TAG, ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
                                for (int m = 0; m < 4; m++) {
                                    quanziNewFollowPartTempArrayList.add(quanziNewFollowTempArrayList.get(m));
                                }
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
                            }
                            //================cache==========================
                            MainFragmentMainQuanziNewParamSharedPreference.getInstance().setQuanziFollowArrayList(context, quanziNewFollowTempArrayList);
                            // Only this path writes the cache, so the cache holds the last
                            // non-empty sorted list.
                            handler.sendEmptyMessage(INIT_QUANZI_FOLLOW_LIST_DATA_FINISH);
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++quanziNewFollowItemList == null");
                            // Cached items are used as loaded, without the follow-type stamp or sp
                            // sort applied above.
                            ArrayList<QuanziNew> quanziFollowArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
                            if (quanziFollowArrayList != null && quanziFollowArrayList.size() > 0) {
                                Logger.LOG(TAG, ">>>>>>>===quanziNewFollowTempArrayList ==" + quanziFollowArrayList);
                                // The field now refers to the cache's list, so the handler copies
                                // from that object.
                                quanziNewFollowTempArrayList = quanziFollowArrayList;
                                //=================part==================================
                                if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {
                                    quanziNewFollowPartTempArrayList.clear();
                                }
                                if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 4) {
                                    Logger.LOG(TAG, ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
                                    for (int m = 0; m < 4; m++) {
                                        quanziNewFollowPartTempArrayList.add(quanziNewFollowTempArrayList.get(m));
                                    }
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
                                }
                                handler.sendEmptyMessage(INIT_QUANZI_FOLLOW_LIST_DATA_FINISH);
                            } else {
                                // Server sent no items and the cache is empty.
                                handler.sendEmptyMessage(INIT_QUANZI_FOLLOW_LIST_DATA_FAIL);
                            }
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++QuanziGetNewFollowListResponse == null");
                        // A null response follows the same cache fallback as an empty list.
                        ArrayList<QuanziNew> quanziFollowArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
                        if (quanziFollowArrayList != null && quanziFollowArrayList.size() > 0) {
                            Logger.LOG(TAG, ">>>>>>>===quanziNewFollowTempArrayList ==" + quanziFollowArrayList);
                            quanziNewFollowTempArrayList = quanziFollowArrayList;
                            //=================part==================================
                            if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {
                                quanziNewFollowPartTempArrayList.clear();
                            }
                            if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 4) {
                                Logger.LOG(TAG, ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
                                for (int m = 0; m < 4; m++) {
                                    quanziNewFollowPartTempArrayList.add(quanziNewFollowTempArrayList.get(m));
                                }
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
                            }
                            handler.sendEmptyMessage(INIT_QUANZI_FOLLOW_LIST_DATA_FINISH);
                        } else {
                            handler.sendEmptyMessage(INIT_QUANZI_FOLLOW_LIST_DATA_FAIL);
                        }
                    }
                }

                @Override
                public void onRestException(RestException restException) {
                    // A request error is hidden whenever the cache has items: they are shown as a
                    // normal FINISH and the error code is not read.
                    ArrayList<QuanziNew> quanziFollowArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
                    if (quanziFollowArrayList != null && quanziFollowArrayList.size() > 0) {
                        Logger.LOG(TAG, ">>>>>>>===quanziNewFollowTempArrayList ==" + quanziFollowArrayList);
                        quanziNewFollowTempArrayList = quanziFollowArrayList;
                        //=================part==================================
                        if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {
                            quanziNewFollowPartTempArrayList.clear();
                        }
                        if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 4) {
                            Logger.LOG(TAG, ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
                            for (int m = 0; m < 4; m++) {
                                quanziNewFollowPartTempArrayList.add(quanziNewFollowTempArrayList.get(m));
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
                        }
                        handler.sendEmptyMessage(INIT_QUANZI_FOLLOW_LIST_DATA_FINISH);
                    } else {
                        Logger.LOG(TAG, ">>>>>>>===quanziNewFollowTempArrayList ==null>>>>>>");
                        // Only with an empty cache does the error code pick the message; each
                        // mapped code sends an INIT_ code in init mode and a PULL_ or ON_REFRESH_
                        // code in pull-down mode.
                        int restCode = restException.getCode();
                        switch (restCode) {
                            // Logged as a server error; handled like no result.
                            case 10096:
                                Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
                                switch (mode) {
                                    case MODE_INIT_REFRESH:
                                        handler.sendEmptyMessage(INIT_NO_RESULT);
                                        break;
                                    case MODE_PULL_DOWN_REFRESH:
                                        handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                        break;
                                }
                                break;
                            // Logged as response and request timeouts; both codes lead to the
                            // timeout text.
                            case 10098:
                                Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
                                switch (mode) {
                                    case MODE_INIT_REFRESH:
                                        handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                        break;
                                    case MODE_PULL_DOWN_REFRESH:
                                        handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                        break;
                                }
                                break;
                            case 10099:
                                Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
                                switch (mode) {
                                    case MODE_INIT_REFRESH:
                                        handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                        break;
                                    case MODE_PULL_DOWN_REFRESH:
                                        handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                        break;
                                }
                                break;
                            // Logged as a login failure; no message is sent, so the handler is not
                            // called.
                            case 10114:
                                Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
                                break;
                            // Logged as not logged in; the handler sends the user to the login
                            // screen.
                            case 10115:
                                Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
                                handler.sendEmptyMessage(USER_UN_LOGIN);
                                break;
                            // Logged as network unavailable and network error; both lead to the
                            // network-error view.
                            case 10094:
                                Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
                                switch (mode) {
                                    case MODE_INIT_REFRESH:
                                        handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                        break;
                                    case MODE_PULL_DOWN_REFRESH:
                                        handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                        break;
                                }
                                break;
                            case 10097:
                                Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
                                switch (mode) {
                                    case MODE_INIT_REFRESH:
                                        handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                        break;
                                    case MODE_PULL_DOWN_REFRESH:
                                        handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                        break;
                                }
                                break;
                            // Any other code is handled like no result.
                            default:
                                switch (mode) {
                                    case MODE_INIT_REFRESH:
                                        handler.sendEmptyMessage(INIT_NO_RESULT);
                                        break;
                                    case MODE_PULL_DOWN_REFRESH:
                                        handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                        break;
                                }
                                break;
                        }
                    }
                }
            });
        }
    }
}
