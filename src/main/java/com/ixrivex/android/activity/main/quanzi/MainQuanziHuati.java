/*
 * Shows one circle's topic list and keeps it current. onCreate takes the circle from the extras
 * and per-circle preference caches, paints cached topics at once, and otherwise starts worker
 * threads that fetch the circle record and then a page of topics. Workers post int codes to the
 * handler; doHandlerStuff applies them on the main thread, mostly by copying the staging list into
 * the shown list the adapter holds. A broadcast receiver patches both lists and the cache for
 * follow, publish, delete, video-upload, ad and shield events. Publishing passes login, lock and
 * banned-word checks first.
 */
package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.dialog.IdolAdcloseDialog;
import com.ixrivex.android.activity.main.dialog.NotBannedWordDialog;
import com.ixrivex.android.activity.main.dialog.NotBindAccountDialog;
import com.ixrivex.android.activity.main.dialog.NotBindPhoneDialog;
import com.ixrivex.android.apis.bean.IdolVideoLocal;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.WeakReferenceHandler;
import java.util.ArrayList;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.AbsListView;
import com.ixrivex.android.R;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainQuanziNewParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.QuanziHuatiMessageListParamSharedPreference;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import java.util.HashMap;
import java.util.Map;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import com.ixrivex.android.activity.main.quanzi.publish.MainFragmentMainQuanziHuatiPublish;
import com.ixrivex.android.activity.main.quanzi.publish.MainFragmentMainQuanziHuatiPublishNew;
import com.ixrivex.android.apis.loginregister.TouristsUserLoginRequest;
import com.ixrivex.android.apis.loginregister.TouristsUserLoginResponse;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.BitmapUtil;
import com.ixrivex.android.util.ExifUtil;
import com.ixrivex.android.util.FileUtil;
import com.ixrivex.android.util.ImageUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.ThumbnailUtil;
import com.ixrivex.android.util.UriToFilePathUtil;
import java.io.File;
import android.view.KeyEvent;
import android.content.BroadcastReceiver;
import android.text.TextUtils;
import com.ixrivex.android.activity.main.dialog.VipGuideDialog;
import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.apis.QuanziEditTopicContentPublishResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.apis.QuanziGetHuatiMessageListRequest;
import com.ixrivex.android.apis.QuanziGetHuatiMessageListResponse;
import com.ixrivex.android.apis.QuanziGetNewFollowRequest;
import com.ixrivex.android.apis.QuanziGetNewFollowResponse;
import com.ixrivex.android.apis.QuanziGetNewUnFollowRequest;
import com.ixrivex.android.apis.QuanziGetNewUnFollowResponse;
import com.ixrivex.android.apis.GetBindOpenstatusRequest;
import com.ixrivex.android.apis.GetBindOpenstatusResponse;
import com.ixrivex.android.apis.GetBindPhonestatusRequest;
import com.ixrivex.android.apis.GetBindPhonestatusResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageBannedUserWordStateRequest;
import com.ixrivex.android.apis.QuanziGetHuatiMessageBannedUserWordStateResponse;
import com.ixrivex.android.apis.QuanziGetSingleRequest;
import com.ixrivex.android.apis.StarInfoSingleRequest;

//圈子主贴
public class MainQuanziHuati extends BaseActivity {

    /**
     * Log tag used by doHandlerStuff and InitQuanziDataListTask. The other methods pass the same
     * text as a literal, so renaming this constant alone leaves most log lines under the old tag.
     */
    private static final String TAG = "MainQuanziHuati";

    /**
     * Set to this activity in onCreate before anything reads it. The worker threads use it to get
     * the application context for channel, device id and MAC, and the receiver uses it for toasts
     * and preferences. registerReceiver and unregisterReceiver both go through it, so the pair
     * must keep using the same object.
     */
    private Context context;

    /**
     * Pixels per dp from DisplayMetrics. onActivityResult multiplies it by 90 for the photo
     * thumbnail width, e.g. 90 × 2.75 = 247.5, cut to 247 px by the int cast, and the adapter
     * receives it at construction.
     */
    private float density;
    /**
     * Display size in pixels, read once in onCreate and only passed on to the adapter constructor;
     * nothing in this class reads them again or updates them later.
     */
    private int deviceWidth;
    private int deviceHeight;

    /**
     * One shared RestHttpUtil from getInstance. Every task thread hands its request to it and
     * receives the answer in a ResponseListener. Fields written inside those callbacks, such as
     * quanziNew, allcount, sysTime, offset and the staging list, are read later on the main thread
     * after the handler message that follows the write.
     */
    private RestHttpUtil restHttpUtil;
    /**
     * The last video record built from request REQUEST_CHOOSE_VIDEO, also passed to the publish
     * screen.
     */
    private IdolVideoLocal idolVideoLocal;

    private String cameraFilePath;

    /**
     * Circle title copied from the quanziNew extra in onCreate, before any cache swap. It is
     * passed as the title extra to the topic publish screen when the banned-word check passes;
     * with no quanziNew extra it stays null and that screen gets null.
     */
    private String title;


    private LinearLayout actionbarReturnLinearLayout;
    private TextView returnTextView;

    private LinearLayout actionbarAddLinearLayout;
    private ImageView addImageView;

    private LinearLayout actionbarOverflowLinearLayout;
    /**
     * Each of the two sort modes has an on view and an off view. Every place that changes the
     * order shows the on view of the chosen mode and the off view of the other, e.g. public_time
     * gives reply-off and publish-on, so exactly one on view is visible after each change.
     */
    private LinearLayout actionbarLatestReplyOnLinearLayout;
    private LinearLayout actionbarLatestReplyOffLinearLayout;
    private LinearLayout actionbarLatestPublishOnLinearLayout;
    private LinearLayout actionbarLatestPublishOffLinearLayout;


    /**
     * Loading cover shown by the add, topic and video clicks while the banned-word request runs.
     * Each banned-word and bind answer in the handler hides it again, and while it is visible the
     * overlay click handler ignores taps.
     */
    private LinearLayout loadDarkLinearLayout;
    /**
     * 空数据线性布局
     */
    private LinearLayout errorLinearLayout;

    private RelativeLayout pullRefreshListRelativeLayout;
    private PullToRefreshListView pullToRefreshListView;
    /**
     * 列表
     */
    private ListView listView;

    /**
     * 空数据布局
     */
    private View emptyView;
    /**
     * 空数据提示语
     */
    private TextView emptyTextView;
    /**
     * 空数据希望图
     */
    private ImageView emptyImageView;
    /**
     * Full-screen overlay. It backs the overflow menu, and a tap on it toggles both; it also stays
     * visible behind the not-bound and banned dialogs, because the handler shows it before those
     * dialogs and does not hide it afterwards.
     */
    private LinearLayout transparentLinearLayout;

    private IdolAdcloseDialog idolAdcloseDialog;

    /**
     * Current circle record. onCreate takes it from the extras and may swap in the cached copy,
     * InitQuanziDataTask replaces it with the server answer, and the follow branches of the
     * receiver replace it with the broadcast copy. While it is null the adapter gets null, no
     * analytics are sent, and publish and new-video broadcasts are ignored because their circle id
     * check fails.
     */
    private QuanziNew quanziNew;
    /**
     * Star record of the circle. It stays null until INIT_USERINFO_STATUS_DONE delivers it, which
     * only happens for a circle whose star id is above 0. onActivityResult uses it to decide
     * whether the local video record carries a star and which from value the publish screen gets.
     */
    private StarInfoListItem starInfoListItem;
    /**
     * Built once in onCreate with the starting field values. Later data reaches it only through
     * its setters followed by notifyDataSetChanged, which has to run on the main thread; that is
     * why the workers never touch it and post a handler code instead.
     */
    private MainQuanziHuatiAdapter mainQuanziHuatiAdapter;
    private RelativeLayout loadingDarkRelativeLayout;
    private TextView progressbarTextView;

    /**
     * Request codes matched in onActivityResult. chooseVideo starts REQUEST_CHOOSE_VIDEO. Each
     * code selects one branch of the switch, and a result with any other code falls through it
     * with no effect.
     */
    public static final int REQUEST_CAPTURE_IMAGE = 1001;
    public static final int REQUEST_CHOOSE = 1002;
    public static final int REQUEST_CHOOSE_VIDEO = 1003;

    /**
     * Set to true once a camera or gallery photo has been cut, scaled and stored in the image
     * loader under uploadPhotoBitmap; no code in this class sets it back to false.
     */
    private boolean hasGetPhoto = false;
    private LinearLayout quanziListtypeLinearLayout;
    private LinearLayout quanziHuatiLinearLayout;
    private LinearLayout quanziHuatiVideoLinearLayout;
    private RelativeLayout actionbarBgRelativeLayout;
    private RelativeLayout rootViewRelativeLayout;
    private ImageManager imageManager;
    private RelativeLayout actionbarLatestReplyRelativeLayout;
    private RelativeLayout actionbarLatestPublishRelativeLayout;
    private TextView refreshTextView;
    private MainQuanziHuatiMoreDialog mainQuanziHuatiMoreDialog;
    private MainQuanziHuatiMoreDeleteDialog mainQuanziHuatiMoreDeleteDialog;
    /**
     * Created and registered in onCreate, unregistered in onDestroy. Its onReceive runs on the
     * main thread, the default when no scheduler handler is given, so its branches can edit the
     * lists and the adapter directly.
     */
    private MainQuanziHuatiReceiver mainQuanziHuatiReceiver;

    private RelativeLayout titleBarRelativeLayout;
    private NotBindPhoneDialog notBindPhoneDialog;
    /*******************权限跳转dialog start*******************/
    private NotBindAccountDialog notBindAccountDialog;
    /**
     * Dialogs built once in onCreate. The handler fills in tipText on the phone and banned-word
     * dialogs from the request error text before showing them; the account dialog is shown without
     * extra text.
     */
    private NotBannedWordDialog notBannedWordDialog;

    /**
     * Where the screen was opened from. Bundle.getInt returns 0 for a missing key, so extras
     * without a from key replace the FROM_QUANZI_MAIN default with 0; only a launch with no extras
     * at all keeps the default.
     */
    private int from = FROM_QUANZI_MAIN;


    //默认没有被锁定
    private int lock = 0;
    /**
     * Load mode of the latest first-page request, MODE_INIT_REFRESH or MODE_PULL_DOWN_REFRESH. It
     * is set before each call to startInitQuanziDataTask and read twice later: the handler passes
     * it on when INIT_QUANZI_DONE starts the list request, and InitQuanziDataListTask checks it
     * while merging. Load-more passes it along, but its messages are the same in either mode.
     */
    private int currentMode = MODE_INIT_REFRESH;
    /**
     * Counts tourist-login attempts for one follow or unfollow action. It starts at 1, is reset to
     * 1 when a follow broadcast asks for a request, and grows by 1 each time the handler starts a
     * tourist login. With a maximum of 2, the first not-logged-in error sees 1 < 2 and retries;
     * the second sees 2 < 2 false and reports failure.
     */
    private int userLoginretryTime = 1;
    // 网络请求重试最大次数.
    private int USER_LOGIN_RETRY_TIME_MAX = 2;
    /**
     * Page number for list requests. First-page loads set it to 1 before asking, and
     * LoadMoreQuanziDataListTask adds 1 before its request, so after a first page the next
     * load-more asks for page 2 and the one after for page 3. It is written both from worker
     * threads and from the main thread.
     */
    private int page = 1;
    // 分页.
    private int defaultPagesize = 10;
    /**
     * Circle id sent with every request and used as the key of every per-circle preference: order,
     * count, system time, pin flag, cached topics and the cached circle record. onCreate sets it
     * from the qzid extra and then from the circle record when one is passed.
     */
    private String qzid;
    // 2、public_time   按照发表时间排序
    private String starid;
    /**
     * Sort key sent with list requests, "recom_time" or "public_time". onCreate overwrites this
     * default with the value stored for qzid and then forces public_time when lock is 1. The four
     * sort views set it, save it under qzid and start a refresh.
     */
    private String order = "recom_time";
    /**
     * Publish time of the first item of the latest non-empty first page, written on the list
     * thread.
     */
    private String offset;
    /**
     * 总条数
     */
    private int allcount;
    /**
     * 服务器返回的当前系统时间
     */
    private String sysTime;
    private boolean containTopData = true;
    /**
     * List the adapter shows. It is rebuilt from the staging list when the handler gets a load
     * result and when ads are removed, and the receiver edits it in place for publish, delete,
     * video and shield events. Rebuilds clear it and copy items over; the field itself is never
     * reassigned, so the object stays the same for the whole activity.
     */
    private ArrayList<QuanziHuatiMessage> quanziHuatiMessageArrayList = new ArrayList<QuanziHuatiMessage>();
    /**
     * Staging list of loaded items in display order: pins, kept local items, page items and one
     * trailing item of type 2, with the type-0 row put in front by the handler or the cache path.
     * Worker threads append to it or replace its contents, and the handler then copies it into the
     * shown list. onCreate replaces the object with the cached list, or with a new list when the
     * cache has none.
     */
    private ArrayList<QuanziHuatiMessage> quanziHuatiMessageTempArrayList = new ArrayList<QuanziHuatiMessage>();

    /**
     * Handler codes posted by the worker threads and by the click and refresh listeners. They all
     * share the switch in doHandlerStuff, so each value has to differ from the others; a code with
     * no case there falls to default and is dropped.
     */
    private static final int INIT_QUANZI_HUATI_DATA_DONE = 17041;
    private static final int INIT_QUANZI_HUATI_DATA_FAIL = 17047;
    private static final int LOAD_MORE_QUANZI_HUATI_DATA_DONE = 17048;
    private static final int INIT_QUANZI_DONE = 100700;
    private static final int INIT_QUANZI_FAIL = 100701;
    private static final int REFRESH_QUANZI_FAIL = 100704;
    private static final int INIT_FOLLOW_QUANZI_DONE = 10474;
    private static final int INIT_FOLLOW_QUANZI_FAIL = 10484;
    private static final int INIT_UNFOLLOW_QUANZI_DONE = 10477;
    private static final int INIT_UNFOLLOW_QUANZI_FAIL = 10487;
    private static final int INIT_USER_BIND_STATUS_DONE = 170474;
    private static final int INIT_USER_BIND_STATUS_FAIL = 170476;
    private static final int INIT_USER_BIND_STATUS_ERROR = 170478;
    private static final int INIT_BANNED_WORD_STATUS_DONE = 170484;
    private static final int INIT_BANNED_WORD_STATUS_FAIL = 170486;
    private static final int INIT_BANNED_WORD_STATUS_ERROR = 170488;
    private static final int INIT_PHONE_BIND_STATUS_DONE = 171474;
    private static final int INIT_PHONE_BIND_STATUS_FAIL = 171476;
    private static final int INIT_PHONE_BIND_STATUS_ERROR = 171478;
    private static final int USER_TOURISTS_QUANZI_ADD_FOLLOW_UN_LOGIN = 184470;
    private static final int USER_TOURISTS_QUANZI_ADD_FOLLOW_DATA_DONE = 184471;

    private static final int USER_TOURISTS_QUANZI_DEL_FOLLOW_UN_LOGIN = 184474;
    private static final int USER_TOURISTS_QUANZI_DEL_FOLLOW_DATA_DONE = 184477;

    private static final int LOAD_MORE_NO_RESULT = 1008;
    private static final int INIT_NETWORK_ERROR = 1014;
    private static final int INIT_TIMEOUT_ERROR = 1089;
    private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
    private static final int LOAD_MORE_NETWORK_ERROR = 1087;


    private static final int INIT_USERINFO_STATUS_DONE = 1714740;
    private static final int INIT_USERINFO_STATUS_FAIL = 1714760;
    private static final int INIT_USERINFO_STATUS_ERROR = 1714780;
    private static final int INIT_NO_RESULT = 1077;

    /**
     * Load modes carried by the first-page tasks. An initial load that fails ends in the empty
     * view through showEmptyList, while a failed pull-down keeps the rows on screen and only
     * closes the refresh indicator, with a toast for network and timeout errors.
     */
    private static final int MODE_INIT_REFRESH = 10;
    private static final int MODE_PULL_DOWN_REFRESH = 11;
    private static final int PULL_TO_REFRESH_NO_RESULT = 1037;
    private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
    private static final int ON_REFRESH_NETWORK_ERROR = 1047;

    private static final int USER_UN_LOGIN = 17441;

    /**
     * Values for the type argument of the banned-word check. The handler reads it back from the
     * DONE message: TYPE_QUANZI_HUATI_VIDEO opens the video chooser, and any other value,
     * including 0 from a missing key, opens the topic publish screen.
     */
    public static final int TYPE_QUANZI_HUATI = 1;//圈子主贴
    public static final int TYPE_QUANZI_HUATI_VIDEO = 2;//圈子短视频

    public static final int MAIN_FEED_QUANZI_HUATI_LIST_AD_POSITION = 4;//插入广告位置
    public static final int FROM_QUANZI_MAIN = 18001;
    public static final int FROM_QUANZI_HUATI_DETAIL = 18004;

    /**
     * Path of the latest photo taken or picked: cameraFilePath for the camera, the converted file
     * path for a gallery URI, or the saved file for a bitmap found in the data extra. It goes out
     * in the cover-update broadcast.
     */
    private String photoPath;

    /**
     * handler消息
     */
    myHandler handler = new myHandler(this);

    /**
     * Passes each message to doHandlerStuff of the activity given to WeakReferenceHandler at
     * construction. Every worker result and listener code enters the activity through this one
     * method.
     */
    private static class myHandler extends WeakReferenceHandler<MainQuanziHuati> {

        public myHandler(MainQuanziHuati reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MainQuanziHuati reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Setup runs in a fixed order: views and dialogs, then the extras and caches that fill
     * quanziNew, qzid, lock and starid, then the follow type, receiver, listeners and adapter, and
     * last the first paint from cache or the first request. The adapter and every request read
     * those fields, so moving the data steps below the adapter or the first load would hand them
     * nulls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG("MainQuanziHuati", ">>>>++++++onCreate>>>>");
        // Has to run before setContentView; Android throws if a window feature is requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        /**
         * *********************************
         *  设置之后，不随传感器进行横竖屏切换
         * ***********************************
         */
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.idol_quanzi_huati_mainlist);
        context = this;
        // Adds this activity to the activity list kept by IdolApplicationManager.
        IdolApplicationManager.getInstance().addActivity(this);
        restHttpUtil = RestHttpUtil.getInstance(context);
        /**
         * ***************************获取设备信息 start*******************************************
         */
        DisplayMetrics dm = new DisplayMetrics();
        // Only density is taken from these metrics; width and height below come from the same
        // display's own getters, in pixels.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
        /**
         * ***************************获取设备信息 end*******************************************
         */
        /**
         * *****************************加载网络图片工具方法******************************************
         */
        imageManager = IdolApplication.getImageLoader();
        /**
         * *****************************加载网络图片工具方法******************************************
         */
        /**
         * *****************************控件初始化 start*******************************
         */
        rootViewRelativeLayout = (RelativeLayout) findViewById(R.id.root_view);
        // Views are looked up once here and used through the fields afterwards. findViewById
        // returns null for an id missing from idol_quanzi_huati_mainlist, and that null would only
        // surface at the first use of the field.
        titleBarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
        actionbarBgRelativeLayout = (RelativeLayout) findViewById(R.id.rl_actionbar_bg);
        actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
        returnTextView = (TextView) findViewById(R.id.tv_return);
        quanziListtypeLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_type);
        actionbarAddLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_add);
        addImageView = (ImageView) findViewById(R.id.imgv_add);
        pullRefreshListRelativeLayout = (RelativeLayout) findViewById(R.id.rl_pull_refresh_list);
        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        loadingDarkRelativeLayout = (RelativeLayout) findViewById(R.id.rl_loading_dark);
        refreshTextView = (TextView) findViewById(R.id.tv_refresh);
        transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
        loadDarkLinearLayout = (LinearLayout) findViewById(R.id.ll_loading_dark);
        progressbarTextView = (TextView) findViewById(R.id.tv_progressbar);
        actionbarOverflowLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_overflow);
        quanziHuatiLinearLayout = (LinearLayout) findViewById(R.id.ll_quanzi_huati);
        quanziHuatiVideoLinearLayout = (LinearLayout) findViewById(R.id.ll_quanzi_huati_video);
        actionbarLatestReplyRelativeLayout = (RelativeLayout) findViewById(R.id.rl_actionbar_latest_reply);
        actionbarLatestReplyOffLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_latest_reply_off);
        actionbarLatestReplyOnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_latest_reply_on);
        actionbarLatestPublishRelativeLayout = (RelativeLayout) findViewById(R.id.rl_actionbar_latest_publish);
        actionbarLatestPublishOffLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_latest_publish_off);
        actionbarLatestPublishOnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_latest_publish_on);
        // All six dialogs are built now and only shown later by the handler and the receiver, so
        // they exist before any result arrives. The account, phone, banned-word and two
        // more-dialogs get this activity twice, as context and as the second builder argument; the
        // ad-close dialog gets it once.
        notBindAccountDialog = new NotBindAccountDialog.Builder(this, this).create();
        notBindPhoneDialog = new NotBindPhoneDialog.Builder(this, this).create();
        notBannedWordDialog = new NotBannedWordDialog.Builder(this, this).create();
        idolAdcloseDialog = new IdolAdcloseDialog.Builder(this).create();
        mainQuanziHuatiMoreDialog = new MainQuanziHuatiMoreDialog.Builder(this, this).create();
        mainQuanziHuatiMoreDeleteDialog = new MainQuanziHuatiMoreDeleteDialog.Builder(this, this).create();
        /**
         * *****************************控件初始化 end*******************************
         */
        pullToRefreshListView.setVisibility(View.INVISIBLE);
        refreshTextView.setVisibility(View.VISIBLE);
        /**
         * **************************友盟统计 start****************************
         */
        MobclickAgent.onEvent(context, "idol_quanzi_main");
        /**
         * **************************友盟统计 end****************************
         */
        Bundle bundleExtra = this.getIntent().getExtras();
        // With no extras, qzid, quanziNew, title and starid stay null, lock stays 0 and from keeps
        // FROM_QUANZI_MAIN.
        if (bundleExtra != null) {
            Logger.LOG("MainQuanziHuati", ">>>>>++++++bundleExtra != null>>>>>>");
            qzid = bundleExtra.getString("qzid");
            quanziNew = bundleExtra.getParcelable("quanziNew");
            from = bundleExtra.getInt("from");
            Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew ==" + quanziNew);
            Logger.LOG("MainQuanziHuati", ">>>>>++++++from ==" + from);
            // A passed circle record wins over the qzid extra: its title, id, lock and star id are
            // copied out. starid is built by string concatenation, so a star id of 0 becomes the
            // text "0", not null.
            if (quanziNew != null) {
                Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew != null>>>>>>");
                Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew ==" + quanziNew);
                title = quanziNew.getTitle();
                qzid = quanziNew.get_id();
                lock = quanziNew.getLock();
                starid = quanziNew.getStarid() + "";
                Logger.LOG("MainQuanziHuati", ">>>>>++++++title ==" + title);
                Logger.LOG("MainQuanziHuati", ">>>>>++++++qzid ==" + qzid);
                Logger.LOG("MainQuanziHuati", ">>>>>++++++lock ==" + lock);
                Logger.LOG("MainQuanziHuati", ">>>>>++++++starid ==" + starid);
                // Only a usable id is looked up in the cache: null, empty and the text "null",
                // ignoring case, are all skipped.
                if (qzid != null && !qzid.equalsIgnoreCase("") && !qzid.equalsIgnoreCase("null")) {
                    //获取圈子信息缓存
                    QuanziNew quanziNewCache = QuanziHuatiMessageListParamSharedPreference.getInstance().getQuanziNew(IdolApplication.getContext(), qzid);
                    Logger.LOG("MainQuanziHuati", ">>>>>++++++>>>>>>quanziNew cache++++++==" + quanziNewCache);
                    if (quanziNewCache != null && quanziNewCache.get_id() != null && !quanziNewCache.get_id().equalsIgnoreCase("") && !quanziNewCache.get_id().equalsIgnoreCase("null")) {
                        quanziNew = quanziNewCache;
                        Logger.LOG("MainQuanziHuati", ">>>>>++++++>>>>>>MainQuanziHuati.this.quanziNew cache++++++==" + quanziNew);
                    }
                }
            } else {
                Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew == null>>>>>>");
            }
        } else {
            Logger.LOG("MainQuanziHuati", ">>>>>++++++bundleExtra == null>>>>>>");
        }
        /**
         * ******************************MTA 统计自定义事件 start******************************************
         */
        if (quanziNew != null) {
            Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew != null>>>>>>");
            Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew ==" + quanziNew);
            try {
                Map<String, String> prop = new HashMap<String, String>();
                prop.put("circle_id", quanziNew.get_id());
                prop.put("circle_name", quanziNew.getTitle());
                String star_name = "";
                int star_id = 0;
                // star_id is the circle's star id when above 0, else 0; star_name takes the circle
                // title in that case and stays empty otherwise.
                if (quanziNew != null && quanziNew.getStarid() > 0) {
                    star_id = quanziNew.getStarid();
                    star_name = quanziNew.getTitle();
                }
                prop.put("star_id", "" + star_id);
                prop.put("star_name", star_name);
                ReportApi.mtaRequst(prop, "MainQuanziHuati");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew == null>>>>>>");
        }
        /**
         * ******************************MTA 统计自定义事件 end******************************************
         */
        /**
         * 支持最新发布和最新回复
         */
        /**
         * ****************************圈子是否关注 start******************************
         */
        ArrayList<QuanziNew> quanziNewFollowArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
        Logger.LOG("MainQuanziHuati", ">>>>>++++++oncreate quanziNewFollowArrayList ==>>>>>>" + quanziNewFollowArrayList);
        boolean followExist = false;
        if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() > 0) {
            for (int i = 0; i < quanziNewFollowArrayList.size(); i++) {
                QuanziNew temp = quanziNewFollowArrayList.get(i);
                if (temp != null && temp.get_id() != null && quanziNew != null && quanziNew.get_id() != null && temp.get_id().equalsIgnoreCase(quanziNew.get_id())) {
                    //圈子id已存在
                    followExist = true;
                    break;
                }
            }
        }
        if (quanziNew != null) {
            if (followExist) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++\u5708\u5b50\u5df2\u88ab\u5173\u6ce8>>>>>>");
                quanziNew.setFollowType(17003);
            } else {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++\u5708\u5b50\u6ca1\u6709\u88ab\u5173\u6ce8>>>>>>");
                if (quanziNew != null && quanziNew.getIsFollow() != null && quanziNew.getIsFollow().equalsIgnoreCase("true")) {
                    quanziNew.setFollowType(17003);
                } else {
                    quanziNew.setFollowType(17001);
                }
            }
        }
        /**
         * ****************************圈子是否关注 end******************************
         */
        /**
         * 空数据的本地希望图
         */
        emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error_transparent, null);
        emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
        emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
        errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
        /**
         * ******************************判断圈子的状态，是否锁定 start**********************************
         */
        if (lock == 1) {
            //圈子被锁定
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++lock == QUANZI_LOCK_ON>>>>>>");
            // The add button is shown for every lock value. Lock 1 gives the off icon and lock 0
            // the normal icon; any other value keeps the icon from the layout. The click handler
            // tests the lock again, so the icon alone decides nothing.
            this.actionbarAddLinearLayout.setVisibility(View.VISIBLE);
            imageManager.cacheResourceImage(new ImageWrapper(addImageView), R.drawable.ic_navbar_add_off);
        } else if (lock == 0) {
            //圈子没有被锁定
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++lock == QUANZI_LOCK_OFF>>>>>>");
            this.actionbarAddLinearLayout.setVisibility(View.VISIBLE);
            imageManager.cacheResourceImage(new ImageWrapper(addImageView), R.drawable.ic_navbar_add);
        } else {
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++lock == error>>>>>>");
            this.actionbarAddLinearLayout.setVisibility(View.VISIBLE);
        }
        /**
         * ******************************判断圈子的状态，是否锁定 end**********************************
         */
        /**
         * ******************************注册本地广播 start******************************************
         */
        IntentFilter mainQuanziHuatiReceiverIntentFilter = new IntentFilter();
        //关注圈子
        mainQuanziHuatiReceiverIntentFilter.addAction("main_quanzi_huati_list_follow_quanzi");
        //取消关注圈子
        mainQuanziHuatiReceiverIntentFilter.addAction("main_quanzi_huati_list_unfollow_quanzi");
        //帖子发布成功
        mainQuanziHuatiReceiverIntentFilter.addAction("user_publish_topic_finish");
        //帖子发布成功
        mainQuanziHuatiReceiverIntentFilter.addAction("user_publish_topic_finish_real");
        //帖子发布失败
        mainQuanziHuatiReceiverIntentFilter.addAction("user_publish_topic_fail_real");
        //帖子发布失败---未绑定账号
        mainQuanziHuatiReceiverIntentFilter.addAction("user_publish_topic_fail_real_not_bind_account");
        //帖子删除成功
        mainQuanziHuatiReceiverIntentFilter.addAction("delete_quanzi_huati_detail_done");
        //Service-添加视频
        mainQuanziHuatiReceiverIntentFilter.addAction("idol_quanzi_huati_new_video_add");
        //Service-移除视频
        mainQuanziHuatiReceiverIntentFilter.addAction("idol_quanzi_huati_new_video_remove");
        //Service-上传中
        mainQuanziHuatiReceiverIntentFilter.addAction("idol_quanzi_huati_new_video_upload_ing");
        //Service-上传成功
        mainQuanziHuatiReceiverIntentFilter.addAction("idol_quanzi_huati_new_video_upload_done");
        //Service-上传失败
        mainQuanziHuatiReceiverIntentFilter.addAction("idol_quanzi_huati_new_video_upload_fail");
        //Service-上传失败删除
        mainQuanziHuatiReceiverIntentFilter.addAction("idol_quanzi_huati_new_video_upload_fail_delete");
        //Service-上传失败删除确认
        mainQuanziHuatiReceiverIntentFilter.addAction("idol_quanzi_huati_new_video_upload_fail_delete_confirm");
        //Service-上传失败删除确认 on
        mainQuanziHuatiReceiverIntentFilter.addAction("idol_quanzi_huati_new_video_upload_fail_delete_confirm_on");
        //广告关闭弹窗
        mainQuanziHuatiReceiverIntentFilter.addAction("idol_ad_close_dialog");
        //广告关闭当前页面
        mainQuanziHuatiReceiverIntentFilter.addAction("idol_ad_close_current");
        //VIP支付完成
        mainQuanziHuatiReceiverIntentFilter.addAction("idol_vip_pay_done");
        //主页圈子-话题列表，状态刷新
        mainQuanziHuatiReceiverIntentFilter.addAction("idol_main_quanzi_huati_refresh");
        //主页圈子-话题列表，屏蔽状态刷新
        mainQuanziHuatiReceiverIntentFilter.addAction("idol_main_quanzi_huati_shield");
        // One receiver covers all twenty actions added above; onReceive tells them apart by
        // comparing the action text.
        mainQuanziHuatiReceiver = new MainQuanziHuatiReceiver();
        // From API 33, RECEIVER_NOT_EXPORTED keeps broadcasts sent by other apps from reaching the
        // receiver. Older versions register with a broadcast permission instead, so a sender must
        // hold IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION; the null scheduler makes
        // onReceive run on the main thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mainQuanziHuatiReceiver, mainQuanziHuatiReceiverIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(mainQuanziHuatiReceiver, mainQuanziHuatiReceiverIntentFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
        }
        /**
         * ******************************注册本地广播 end******************************************
         */
        /**
         * ****************************顶部标题栏点击事件 start********************************************
         */
        /**
         * 返回
         */
        actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View paramView) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
                // Finishing leads to onDestroy, which unregisters the receiver.
                finish();
            }
        });
        /**
         * 添加话题
         */
        actionbarAddLinearLayout.setOnClickListener(new View.OnClickListener() {

            // Publishing goes through three gates in order: login state 1, then lock 0, then the
            // bind-phone flag. Only when all pass does the banned-word request start, with the
            // loading cover and overlay shown until the handler answers. A logged-out user goes to
            // login, a locked circle gets a toast, a needed phone bind opens the bind screen, and
            // any other lock value only logs.
            public void onClick(View paramView) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++actionbarAddLinearLayout onClick>>>>>>");
                if (UserParamSharedPreference.getInstance().getUserLoginState(MainQuanziHuati.this.context) == 1) {
                    Logger.LOG("MainQuanziHuati", ">>>>++++++++++\u7528\u6237\u5df2\u767b\u5f55>>>>");
                    if (lock == 1) {
                        //圈子被锁定
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++lock == QUANZI_LOCK_ON>>>>>>");
                        UIHelper.ToastMessage(MainQuanziHuati.this.context, MainQuanziHuati.this.context.getResources().getString(R.string.quanzi_publish_lock_tip));
                    } else if (lock == 0) {
                        //圈子没有被锁定
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++lock == QUANZI_LOCK_OFF>>>>>>");
                        boolean needBindphone = IdolUtil.getNeedbindPhone();
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++\u662f\u5426\u9700\u8981\u5b9e\u540d\u8ba4\u8bc1 - needBindphone ==" + needBindphone);
                        if (!needBindphone) {
                            //不需要绑定手机
                            Logger.LOG("MainQuanziHuati", ">>>>++++++++++\u4e0d\u9700\u8981\u6253\u5f00\u5b9e\u540d\u8ba4\u8bc1 - !needBindphone>>>>");
                            MainQuanziHuati.this.setTransparentBgVisibility(View.VISIBLE);
                            MainQuanziHuati.this.loadDarkLinearLayout.setVisibility(View.VISIBLE);
                            // First argument is 1 from this button and the topic button, and 2
                            // from the video button.
                            //判断用户是否被禁言
                            MainQuanziHuati.this.startInitBannedUserWordstatusDataTask(TYPE_QUANZI_HUATI, UserParamSharedPreference.getInstance().getUserId(MainQuanziHuati.this.context), qzid);
                        } else {
                            //绑定手机模式
                            Logger.LOG("MainQuanziHuati", ">>>>++++++++++\u9700\u8981\u6253\u5f00\u5b9e\u540d\u8ba4\u8bc1 - needBindphone>>>>");
                            JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                        }
                    } else {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++lock == error>>>>>>");
                    }
                } else {
                    //用户未登录
                    Logger.LOG("MainQuanziHuati", ">>>>++++++++++\u7528\u6237\u672a\u767b\u5f55>>>>");
                    IdolUtil.jumpTouserLogin(5);
                }
            }
        });
        /**
         * 圈子类型
         */
        quanziListtypeLinearLayout.setOnClickListener(new View.OnClickListener() {

            // Only logs; tapping the type selector has no other effect.
            public void onClick(View paramView) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziListtypeLinearLayout onClick>>>>>>");
            }
        });
        /**
         * 透明背景
         */
        transparentLinearLayout.setOnClickListener(new View.OnClickListener() {

            // While the loading cover is visible, taps on the overlay are ignored, so it stays
            // until the pending check answers. Otherwise each tap flips the overflow menu and the
            // overlay together: when the menu is visible both are hidden, and in any other state
            // both are shown.
            public void onClick(View paramView) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++transparentLinearLayout onClick>>>>>>");
                if (loadDarkLinearLayout != null && loadDarkLinearLayout.getVisibility() == View.VISIBLE) {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++loadDarkLinearLayout != null>>>>>>");
                } else {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++loadDarkLinearLayout == null>>>>>>");
                    if (actionbarOverflowLinearLayout != null && actionbarOverflowLinearLayout.getVisibility() == View.VISIBLE) {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++actionbarOverflowLinearLayout != null>>>>>>");
                        actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
                        transparentLinearLayout.setVisibility(View.INVISIBLE);
                    } else {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++actionbarOverflowLinearLayout == null>>>>>>");
                        actionbarOverflowLinearLayout.setVisibility(View.VISIBLE);
                        transparentLinearLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        /**
         * 圈子话题
         */
        quanziHuatiLinearLayout.setOnClickListener(new View.OnClickListener() {

            // Menu entry for a text topic. It hides the menu and overlay first and then tests only
            // the lock before the banned-word request; a lock other than 0 or 1 does nothing
            // beyond a log line.
            public void onClick(View paramView) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziHuatiLinearLayout onClick>>>>>>");
                MainQuanziHuati.this.actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
                MainQuanziHuati.this.transparentLinearLayout.setVisibility(View.INVISIBLE);
                if (lock == 1) {
                    //圈子被锁定
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++lock == QUANZI_LOCK_ON>>>>>>");
                    UIHelper.ToastMessage(MainQuanziHuati.this.context, MainQuanziHuati.this.context.getResources().getString(R.string.quanzi_publish_lock_tip));
                } else if (lock == 0) {
                    //圈子没有被锁定
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++lock == QUANZI_LOCK_OFF>>>>>>");
                    MainQuanziHuati.this.setTransparentBgVisibility(View.VISIBLE);
                    MainQuanziHuati.this.loadDarkLinearLayout.setVisibility(View.VISIBLE);
                    //判断用户是否被禁言
                    MainQuanziHuati.this.startInitBannedUserWordstatusDataTask(TYPE_QUANZI_HUATI, UserParamSharedPreference.getInstance().getUserId(MainQuanziHuati.this.context), qzid);
                } else {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++lock == error>>>>>>");
                }
            }
        });
        /**
         * 话题视频
         */
        quanziHuatiVideoLinearLayout.setOnClickListener(new View.OnClickListener() {

            // Menu entry for a video. When the banned-word check passes, the handler calls
            // chooseVideo, and the picked file comes back through onActivityResult under
            // REQUEST_CHOOSE_VIDEO.
            public void onClick(View paramView) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziHuatiVideoLinearLayout onClick>>>>>>");
                MainQuanziHuati.this.actionbarOverflowLinearLayout.setVisibility(View.INVISIBLE);
                MainQuanziHuati.this.transparentLinearLayout.setVisibility(View.INVISIBLE);
                if (lock == 1) {
                    //圈子被锁定
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++lock == QUANZI_LOCK_ON>>>>>>");
                    UIHelper.ToastMessage(MainQuanziHuati.this.context, MainQuanziHuati.this.context.getResources().getString(R.string.quanzi_publish_lock_tip));
                } else if (lock == 0) {
                    //圈子没有被锁定
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++lock == QUANZI_LOCK_OFF>>>>>>");
                    MainQuanziHuati.this.setTransparentBgVisibility(View.VISIBLE);
                    MainQuanziHuati.this.loadDarkLinearLayout.setVisibility(View.VISIBLE);
                    // Same flow as the topic button, but passes 2 as the first argument.
                    //判断用户是否被禁言
                    MainQuanziHuati.this.startInitBannedUserWordstatusDataTask(TYPE_QUANZI_HUATI_VIDEO, UserParamSharedPreference.getInstance().getUserId(MainQuanziHuati.this.context), qzid);
                } else {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++lock == error>>>>>>");
                }
            }
        });
        /**
         * 最新回复
         */
        actionbarLatestReplyOnLinearLayout.setOnClickListener(new View.OnClickListener() {

            // Changing the order does not fetch directly. It saves the new order under qzid, swaps
            // the toggle views, tells the adapter which order is active (1 for recom_time),
            // scrolls to the top and, 100 ms later, starts the list's refresh, which is handled by
            // onPullDownToRefresh and loads page 1 with the new order. Without a network only a
            // toast shows and the order stays as it was.
            public void onClick(View paramView) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++actionbarLatestReplyOnLinearLayout onClick>>>>>>");
                MainQuanziHuati.this.transparentLinearLayout.setVisibility(View.INVISIBLE);
                if (IdolUtil.checkNet(MainQuanziHuati.this.context)) {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++\u8bbe\u7f6e\u8bdd\u9898\u7c7b\u578b\u4e3a\u6700\u65b0\u56de\u590d>>>>>>");
                    MainQuanziHuati.this.order = "recom_time";
                    QuanziHuatiMessageListParamSharedPreference.getInstance().setquanziHuatiOrder(MainQuanziHuati.this.context, order, qzid);
                    MainQuanziHuati.this.actionbarLatestReplyOnLinearLayout.setVisibility(View.VISIBLE);
                    MainQuanziHuati.this.actionbarLatestReplyOffLinearLayout.setVisibility(View.INVISIBLE);
                    MainQuanziHuati.this.actionbarLatestPublishOnLinearLayout.setVisibility(View.INVISIBLE);
                    MainQuanziHuati.this.actionbarLatestPublishOffLinearLayout.setVisibility(View.VISIBLE);
                    MainQuanziHuati.this.pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    MainQuanziHuati.this.mainQuanziHuatiAdapter.setjumpQuanziHuatiDetailPre(1);
                    MainQuanziHuati.this.listView.setSelection(0);
                    MainQuanziHuati.this.handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            MainQuanziHuati.this.pullToRefreshListView.setRefreshing(false);
                        }
                    }, 100);
                } else {
                    UIHelper.ToastMessage(MainQuanziHuati.this.context, MainQuanziHuati.this.context.getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });
        /**
         * 最新回复
         */
        actionbarLatestReplyOffLinearLayout.setOnClickListener(new View.OnClickListener() {

            // Same as the latest-reply on view. Both views of a pair take the click, so tapping
            // the mode that is already chosen also saves it and refreshes.
            public void onClick(View paramView) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++actionbarLatestReplyOffLinearLayout onClick>>>>>>");
                MainQuanziHuati.this.transparentLinearLayout.setVisibility(View.INVISIBLE);
                if (IdolUtil.checkNet(MainQuanziHuati.this.context)) {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++\u8bbe\u7f6e\u8bdd\u9898\u7c7b\u578b\u4e3a\u6700\u65b0\u56de\u590d>>>>>>");
                    MainQuanziHuati.this.order = "recom_time";
                    QuanziHuatiMessageListParamSharedPreference.getInstance().setquanziHuatiOrder(MainQuanziHuati.this.context, order, qzid);
                    MainQuanziHuati.this.actionbarLatestReplyOnLinearLayout.setVisibility(View.VISIBLE);
                    MainQuanziHuati.this.actionbarLatestReplyOffLinearLayout.setVisibility(View.INVISIBLE);
                    MainQuanziHuati.this.actionbarLatestPublishOnLinearLayout.setVisibility(View.INVISIBLE);
                    MainQuanziHuati.this.actionbarLatestPublishOffLinearLayout.setVisibility(View.VISIBLE);
                    MainQuanziHuati.this.pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    MainQuanziHuati.this.mainQuanziHuatiAdapter.setjumpQuanziHuatiDetailPre(1);
                    MainQuanziHuati.this.listView.setSelection(0);
                    MainQuanziHuati.this.handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            MainQuanziHuati.this.pullToRefreshListView.setRefreshing(false);
                        }
                    }, 100);
                } else {
                    UIHelper.ToastMessage(MainQuanziHuati.this.context, MainQuanziHuati.this.context.getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });
        /**
         * 最新发布
         */
        actionbarLatestPublishOnLinearLayout.setOnClickListener(new View.OnClickListener() {

            // Switches to public_time: the publish pair turns on, the reply pair off, and the
            // adapter gets 2. The rest matches the reply handlers, including the network test
            // before anything changes.
            public void onClick(View paramView) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++actionbarLatestPublishOnLinearLayout onClick>>>>>>");
                MainQuanziHuati.this.transparentLinearLayout.setVisibility(View.INVISIBLE);
                if (IdolUtil.checkNet(MainQuanziHuati.this.context)) {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++\u8bbe\u7f6e\u8bdd\u9898\u7c7b\u578b\u4e3a\u6700\u65b0\u53d1\u5e03>>>>>>");
                    MainQuanziHuati.this.order = "public_time";
                    QuanziHuatiMessageListParamSharedPreference.getInstance().setquanziHuatiOrder(MainQuanziHuati.this.context, order, qzid);
                    MainQuanziHuati.this.actionbarLatestReplyOnLinearLayout.setVisibility(View.INVISIBLE);
                    MainQuanziHuati.this.actionbarLatestReplyOffLinearLayout.setVisibility(View.VISIBLE);
                    MainQuanziHuati.this.actionbarLatestPublishOnLinearLayout.setVisibility(View.VISIBLE);
                    MainQuanziHuati.this.actionbarLatestPublishOffLinearLayout.setVisibility(View.INVISIBLE);
                    MainQuanziHuati.this.pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    MainQuanziHuati.this.mainQuanziHuatiAdapter.setjumpQuanziHuatiDetailPre(2);
                    MainQuanziHuati.this.listView.setSelection(0);
                    MainQuanziHuati.this.handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            MainQuanziHuati.this.pullToRefreshListView.setRefreshing(false);
                        }
                    }, 100);
                } else {
                    UIHelper.ToastMessage(MainQuanziHuati.this.context, MainQuanziHuati.this.context.getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });
        /**
         * 最新发布
         */
        actionbarLatestPublishOffLinearLayout.setOnClickListener(new View.OnClickListener() {

            // Off view of the publish pair; same effect as tapping its on view.
            public void onClick(View paramView) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++actionbarLatestPublishOffLinearLayout onClick>>>>>>");
                MainQuanziHuati.this.transparentLinearLayout.setVisibility(View.INVISIBLE);
                if (IdolUtil.checkNet(MainQuanziHuati.this.context)) {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++\u8bbe\u7f6e\u8bdd\u9898\u7c7b\u578b\u4e3a\u6700\u65b0\u53d1\u5e03>>>>>>");
                    MainQuanziHuati.this.order = "public_time";
                    QuanziHuatiMessageListParamSharedPreference.getInstance().setquanziHuatiOrder(MainQuanziHuati.this.context, order, qzid);
                    MainQuanziHuati.this.actionbarLatestReplyOnLinearLayout.setVisibility(View.INVISIBLE);
                    MainQuanziHuati.this.actionbarLatestReplyOffLinearLayout.setVisibility(View.VISIBLE);
                    MainQuanziHuati.this.actionbarLatestPublishOnLinearLayout.setVisibility(View.VISIBLE);
                    MainQuanziHuati.this.actionbarLatestPublishOffLinearLayout.setVisibility(View.INVISIBLE);
                    MainQuanziHuati.this.pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    MainQuanziHuati.this.mainQuanziHuatiAdapter.setjumpQuanziHuatiDetailPre(2);
                    MainQuanziHuati.this.listView.setSelection(0);
                    MainQuanziHuati.this.handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            MainQuanziHuati.this.pullToRefreshListView.setRefreshing(false);
                        }
                    }, 100);
                } else {
                    UIHelper.ToastMessage(MainQuanziHuati.this.context, MainQuanziHuati.this.context.getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });
        /**
         * ********************** 空数据布局加载 复用 start****************************************
         */
        errorLinearLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View paramView) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++errorLinearLayout onClick>>>>>>");
                // The list hides behind the refresh text while the retry runs; the handler's DONE
                // or empty cases show the list again.
                MainQuanziHuati.this.refreshTextView.setVisibility(View.VISIBLE);
                MainQuanziHuati.this.pullToRefreshListView.setVisibility(View.INVISIBLE);
                if (!IdolUtil.checkNet(MainQuanziHuati.this.context)) {
                    // No network: message INIT_NETWORK_ERROR goes to the handler, the same code as
                    // the no-cache, no-network case at the end of onCreate.
                    MainQuanziHuati.this.handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                } else {
                    // The staging list is emptied and paging restarts at page 1 in mode
                    // MODE_INIT_REFRESH, so the reload cannot mix with previously staged items.
                    if (quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0) {
                        quanziHuatiMessageTempArrayList.clear();
                    }
                    MainQuanziHuati.this.page = 1;
                    MainQuanziHuati.this.currentMode = MODE_INIT_REFRESH;
                    startInitQuanziDataTask(currentMode, qzid);
                }
            }
        });
        /**
         * ****************************空数据布局加载 复用 end*****************************************
         */
        /**
         * **************************** 列 表 start************************************
         */
        listView = pullToRefreshListView.getRefreshableView();
        // The list itself draws no divider, and the transparent selector and cache-color hint mean
        // the ListView paints no press highlight or fade color of its own.
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0));
        // allcount, sysTime and starInfoListItem still hold their defaults here, 0, null and null.
        // The real values reach the adapter through its setters after the cache is read or a
        // request answers, so the adapter sees the defaults until then.
        mainQuanziHuatiAdapter = new MainQuanziHuatiAdapter(context, quanziNew, allcount, lock, quanziHuatiMessageArrayList, sysTime, containTopData, density, deviceWidth, deviceHeight, starInfoListItem);
        listView.setAdapter(mainQuanziHuatiAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Marks the adapter busy while a finger scrolls or the list flings, and clears the
                // flag when scrolling stops. The idle case also calls notifyDataSetChanged, so
                // rows drawn while busy are drawn again with the flag off.
                switch(scrollState) {
                    case // 手指触摸滚动时
                    AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        MainQuanziHuati.this.mainQuanziHuatiAdapter.setBusy(true);
                        break;
                    case // 停止滚动时
                    AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        MainQuanziHuati.this.mainQuanziHuatiAdapter.setBusy(false);
                        MainQuanziHuati.this.mainQuanziHuatiAdapter.notifyDataSetChanged();
                        break;
                    case // 抬起手指后惯性滑动时
                    AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        MainQuanziHuati.this.mainQuanziHuatiAdapter.setBusy(true);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        /**
         * **************************** 列 表 end*****************************************
         */
        /**
         * **************************** 下拉刷新 start***************************************
         */
        // 下拉刷新
        // 刚开始只能下拉刷新
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // A pull from the top reloads page 1 and a pull from the bottom asks for the next page.
        // Bottom pulls are only possible after the handler sets the mode to BOTH, which it does
        // when a first page gives six or more shown items.
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG("MainQuanziHuati", ">>>>++++++onPullDownToRefresh>>>>");
                if (!IdolUtil.checkNet(MainQuanziHuati.this.context)) {
                    // No network: code ON_REFRESH_NETWORK_ERROR goes to the handler and no request
                    // starts.
                    MainQuanziHuati.this.handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                } else {
                    // A pull from the top always restarts at page 1 in mode MODE_PULL_DOWN_REFRESH.
                    // Mode MODE_INIT_REFRESH is used for the first load and error-view reloads.
                    MainQuanziHuati.this.page = 1;
                    MainQuanziHuati.this.currentMode = MODE_PULL_DOWN_REFRESH;
                    startInitQuanziDataTask(currentMode, qzid);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG("MainQuanziHuati", ">>>>++++++onPullUpToRefresh>>>>");
                if (!IdolUtil.checkNet(MainQuanziHuati.this.context)) {
                    // No network: code LOAD_MORE_NETWORK_ERROR goes to the handler.
                    MainQuanziHuati.this.handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                } else {
                    // The task raises page itself and appends to the staging list; the order sent
                    // is the one in effect when the pull happens.
                    MainQuanziHuati.this.startLoadMoreQuanziDataListTask(currentMode, qzid, order);
                }
            }
        });
        // This listener and the pull-event listener below only log.
        pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                //列表滑到最后一项
                Logger.LOG("MainQuanziHuati", ">>>>++++++onLastItemVisible>>>>");
            }
        });
        pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
                Logger.LOG("MainQuanziHuati", ">>>>++++++onPullEvent>>>>");
            }
        });
        /**
         * *****************************下拉刷新 end**************************************
         */
        /**
         * ***************************************数据初始化 start*****************************************************
         */
        //总量
        int allcount = QuanziHuatiMessageListParamSharedPreference.getInstance().getAllcount(context, qzid);
        //置顶
        int containViewtopData = QuanziHuatiMessageListParamSharedPreference.getInstance().getcontainViewtopData(context, qzid);
        //系统时间
        String systemTime = QuanziHuatiMessageListParamSharedPreference.getInstance().getSystemTime(context, qzid);
        //order
        order = QuanziHuatiMessageListParamSharedPreference.getInstance().getquanziHuatiOrder(context, qzid);
        //缓存中获取数据
        quanziHuatiMessageTempArrayList = QuanziHuatiMessageListParamSharedPreference.getInstance().getQuanziHuatiMessageItemArrayList(context, qzid);
        // A missing cache comes back as null here; a new empty list takes its place, so the
        // workers and the receiver find a list to append to.
        if (quanziHuatiMessageTempArrayList == null) {
            quanziHuatiMessageTempArrayList = new ArrayList<>();
        }
        Logger.LOG("MainQuanziHuati", ">>>>>>>++++++===allcount ==" + allcount);
        Logger.LOG("MainQuanziHuati", ">>>>>>>++++++===containTopData ==" + containViewtopData);
        Logger.LOG("MainQuanziHuati", ">>>>>>>++++++===sysTime ==" + systemTime);
        Logger.LOG("MainQuanziHuati", ">>>>>>>++++++===order ==" + order);
        Logger.LOG("MainQuanziHuati", ">>>>>>>++++++===quanziHuatiMessageTempArrayList ==" + quanziHuatiMessageTempArrayList);
        if (lock == 1) {
            //圈子被锁定
            // A locked circle forces "public_time" for this visit only; the preference is not
            // rewritten, so the saved order is unchanged.
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++lock == QUANZI_LOCK_ON>>>>>>");
            order = "public_time";
            Logger.LOG("MainQuanziHuati", ">>>>>>>===\u8bbe\u7f6e\u7c7b\u578b\u4e3a\u6700\u65b0\u53d1\u5e03>>>>>>");
            MainQuanziHuati.this.actionbarLatestReplyOnLinearLayout.setVisibility(View.INVISIBLE);
            MainQuanziHuati.this.actionbarLatestReplyOffLinearLayout.setVisibility(View.VISIBLE);
            MainQuanziHuati.this.actionbarLatestPublishOnLinearLayout.setVisibility(View.VISIBLE);
            MainQuanziHuati.this.actionbarLatestPublishOffLinearLayout.setVisibility(View.INVISIBLE);
        } else if (lock == 0) {
            //圈子没有被锁定
            // Any stored order other than the two known names shows the latest-reply pair, while
            // the order field keeps the stored value.
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++lock == QUANZI_LOCK_OFF>>>>>>");
            if ("recom_time".equals(order)) {
                //最新回复排序
                Logger.LOG("MainQuanziHuati", ">>>>>>>===\u8bbe\u7f6e\u7c7b\u578b\u4e3a\u6700\u65b0\u56de\u590d>>>>>>");
                MainQuanziHuati.this.actionbarLatestReplyOnLinearLayout.setVisibility(View.VISIBLE);
                MainQuanziHuati.this.actionbarLatestReplyOffLinearLayout.setVisibility(View.INVISIBLE);
                MainQuanziHuati.this.actionbarLatestPublishOnLinearLayout.setVisibility(View.INVISIBLE);
                MainQuanziHuati.this.actionbarLatestPublishOffLinearLayout.setVisibility(View.VISIBLE);
            } else if ("public_time".equals(order)) {
                //最新发布排序
                Logger.LOG("MainQuanziHuati", ">>>>>>>===\u8bbe\u7f6e\u7c7b\u578b\u4e3a\u6700\u65b0\u53d1\u5e03>>>>>>");
                MainQuanziHuati.this.actionbarLatestReplyOnLinearLayout.setVisibility(View.INVISIBLE);
                MainQuanziHuati.this.actionbarLatestReplyOffLinearLayout.setVisibility(View.VISIBLE);
                MainQuanziHuati.this.actionbarLatestPublishOnLinearLayout.setVisibility(View.VISIBLE);
                MainQuanziHuati.this.actionbarLatestPublishOffLinearLayout.setVisibility(View.INVISIBLE);
            } else {
                Logger.LOG("MainQuanziHuati", ">>>>>>>===order error>>>>>>");
                MainQuanziHuati.this.actionbarLatestReplyOnLinearLayout.setVisibility(View.VISIBLE);
                MainQuanziHuati.this.actionbarLatestReplyOffLinearLayout.setVisibility(View.INVISIBLE);
                MainQuanziHuati.this.actionbarLatestPublishOnLinearLayout.setVisibility(View.INVISIBLE);
                MainQuanziHuati.this.actionbarLatestPublishOffLinearLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // An unknown lock value paints the toggles from the stored order the same way as lock
            // 0.
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++lock == error>>>>>>");
            if ("recom_time".equals(order)) {
                //最新回复排序
                Logger.LOG("MainQuanziHuati", ">>>>>>>===\u8bbe\u7f6e\u7c7b\u578b\u4e3a\u6700\u65b0\u56de\u590d>>>>>>");
                MainQuanziHuati.this.actionbarLatestReplyOnLinearLayout.setVisibility(View.VISIBLE);
                MainQuanziHuati.this.actionbarLatestReplyOffLinearLayout.setVisibility(View.INVISIBLE);
                MainQuanziHuati.this.actionbarLatestPublishOnLinearLayout.setVisibility(View.INVISIBLE);
                MainQuanziHuati.this.actionbarLatestPublishOffLinearLayout.setVisibility(View.VISIBLE);
            } else if ("public_time".equals(order)) {
                //最新发布排序
                Logger.LOG("MainQuanziHuati", ">>>>>>>===\u8bbe\u7f6e\u7c7b\u578b\u4e3a\u6700\u65b0\u53d1\u5e03>>>>>>");
                MainQuanziHuati.this.actionbarLatestReplyOnLinearLayout.setVisibility(View.INVISIBLE);
                MainQuanziHuati.this.actionbarLatestReplyOffLinearLayout.setVisibility(View.VISIBLE);
                MainQuanziHuati.this.actionbarLatestPublishOnLinearLayout.setVisibility(View.VISIBLE);
                MainQuanziHuati.this.actionbarLatestPublishOffLinearLayout.setVisibility(View.INVISIBLE);
            } else {
                Logger.LOG("MainQuanziHuati", ">>>>>>>===order error>>>>>>");
                MainQuanziHuati.this.actionbarLatestReplyOnLinearLayout.setVisibility(View.VISIBLE);
                MainQuanziHuati.this.actionbarLatestReplyOffLinearLayout.setVisibility(View.INVISIBLE);
                MainQuanziHuati.this.actionbarLatestPublishOnLinearLayout.setVisibility(View.INVISIBLE);
                MainQuanziHuati.this.actionbarLatestPublishOffLinearLayout.setVisibility(View.VISIBLE);
            }
        }
        /**
         * *************** 判断要请求网络的本地数据 模块 start*************
         */
        //false 未全都缓存到本地 true 全都缓存到本地
        boolean necessaryModuleIsAllCache = false;
        // Any cached topic counts as a full cache: the list is painted from it at once and, with a
        // network, refreshed right after. With no cached topic the first page is requested, or the
        // network error is shown.
        if (quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0) {
            Logger.LOG("MainQuanziHuati", ">>>>>>>===quanziHuatiMessageTempArrayList ==" + quanziHuatiMessageTempArrayList);
            necessaryModuleIsAllCache = true;
        } else {
            Logger.LOG("MainQuanziHuati", ">>>>++++++quanziHuatiMessageTempArrayList == null>>>>>");
        }
        /**
         * *************** 判断要请求网络的数据 模块 end*************
         */
        if (necessaryModuleIsAllCache) {
            Logger.LOG("MainQuanziHuati", ">>>>>>=====\u5fc5\u8981\u7684\u6a21\u5757\u6570\u636e\u5df2\u5168\u90e8\u7f13\u5b58>>>>>>");
            // 刚开始只能下拉刷新
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            // On a fresh activity the shown list is still empty here; the clear only matters when
            // it already holds items.
            if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() != 0) {
                quanziHuatiMessageArrayList.clear();
            }
            /**
             * *****************************话题 数据填充 start*******************************
             */
            /**
             * 先去掉缓存中类型为0的数据项
             */
            if (quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0) {
                Logger.LOG("MainQuanziHuati", ">>>>>>>===quanziHuatiMessageTempArrayList ==" + quanziHuatiMessageTempArrayList);
                for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
                    QuanziHuatiMessage msg = quanziHuatiMessageTempArrayList.get(i);
                    if (msg != null && msg.getItemType() == 0) {
                        quanziHuatiMessageTempArrayList.remove(i);
                    }
                }
            }
            // One new row of type 0 goes in front, so cached [A, B] shows as [row, A, B]. It is
            // added to the staging list too, which is why the handler strips type-0 items from
            // staging before adding its own.
            QuanziHuatiMessage quanziInfoItem = new QuanziHuatiMessage();
            quanziInfoItem.setItemType(0);
            quanziHuatiMessageTempArrayList.add(0, quanziInfoItem);
            /**
             * 复制到列表数据
             */
            for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
                // Both lists now hold the same item objects, so a change made to an item through
                // one list is seen through the other.
                quanziHuatiMessageArrayList.add(quanziHuatiMessageTempArrayList.get(i));
            }
            /**
             * *****************************话题 数据填充 end*******************************
             */
            mainQuanziHuatiAdapter.setSysTime(systemTime);
            mainQuanziHuatiAdapter.setOrder(order);
            mainQuanziHuatiAdapter.setQuanziNew(quanziNew);
            mainQuanziHuatiAdapter.setQuanziHuatiAllcount(allcount);
            mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
            mainQuanziHuatiAdapter.setStarInfoListItem(starInfoListItem);
            mainQuanziHuatiAdapter.notifyDataSetChanged();
            refreshTextView.setVisibility(View.INVISIBLE);
            pullToRefreshListView.setVisibility(View.VISIBLE);
            // Ends any refresh indicator before deciding below whether to start a new refresh.
            pullToRefreshListView.onRefreshComplete();
            /**
             * 如果网络正常 列表自动刷新
             */
            if (IdolUtil.checkNet(context)) {
                // With a network the cached rows stay visible while a refresh starts 100 ms later.
                // page and currentMode are set by the pull-down listener that refresh leads to,
                // not here.
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                listView.setSelection(0);
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        MainQuanziHuati.this.pullToRefreshListView.setRefreshing(false);
                    }
                }, 100);
            }
        } else {
            Logger.LOG("MainQuanziHuati", ">>>>>>=====\u5fc5\u8981\u7684\u6a21\u5757\u6570\u636e\u6ca1\u6709\u5168\u90e8\u7f13\u5b58>>>>>>");
            //重新请求数据
            if (IdolUtil.checkNet(context)) {
                // Nothing cached and a network is present: first page in mode MODE_INIT_REFRESH.
                page = 1;
                currentMode = MODE_INIT_REFRESH;
                startInitQuanziDataTask(MODE_INIT_REFRESH, qzid);
            } else {
                // Nothing cached and no network: message INIT_NETWORK_ERROR, the same code the
                // error-view click uses.
                handler.sendEmptyMessage(INIT_NETWORK_ERROR);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters through the same context used to register in onCreate. The catch turns a
        // failed unregister, such as the IllegalArgumentException Android throws for a receiver
        // that is not registered, into a printed stack trace during teardown.
        super.onDestroy();
        try {
            if (mainQuanziHuatiReceiver != null) {
                context.unregisterReceiver(mainQuanziHuatiReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three request codes, three branches. A result code other than RESULT_OK, or missing
        // data, ends the branch without a message; only the video checks after the URI show
        // toasts.
        super.onActivityResult(requestCode, resultCode, data);
        Logger.LOG("MainQuanziHuati", ">>>>onActivityResult>>>>");
        Logger.LOG("MainQuanziHuati", ">>>>requestCode ==>>>>" + requestCode);
        Logger.LOG("MainQuanziHuati", ">>>>resultCode ==>>>>" + resultCode);
        switch(requestCode) {
            case REQUEST_CAPTURE_IMAGE:
                if (resultCode == RESULT_OK) {
                    // A null cameraFilePath leaves no file to read, so the result is dropped.
                    if (cameraFilePath != null) {
                        photoPath = cameraFilePath;
                        try {
                            Bitmap bitmap = null;
                            final int photoTargetMaxWidth = 400;
                            final int photoTargeMaxHeight = 400;
                            ThumbnailUtil thumbnailUtil = ThumbnailUtil.getInstance();
                            // Decodes the photo at a size bounded by 400 × 400 instead of full
                            // resolution; the -1 goes to ThumbnailUtil as is.
                            bitmap = thumbnailUtil.getThumbnail(photoPath, -1, photoTargetMaxWidth, photoTargeMaxHeight);
                            //设置照片角度
                            ExifUtil.OrientationExif exifUtil = ExifUtil.getOrientation(photoPath);
                            int exifRotateDegree = exifUtil.getOrientation();
                            Logger.LOG("MainQuanziHuati", ">>>>>exifRotateDegree>>>>>" + exifRotateDegree);
                            Matrix matrix = new Matrix();
                            //旋转图片
                            matrix.setRotate(exifRotateDegree);
                            Bitmap thumbnailBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            if (thumbnailBitmap != null) {
                                // Target width is 90 dp in pixels: at density 3.0, 90 × 3.0 = 270
                                // px. matrixCut runs first with 0, and matrixScaleWidth then
                                // scales the result to that width.
                                int scaleWidth = (int) (90 * density);
                                Logger.LOG("MainQuanziHuati", ">>>>scaleWidth ==" + scaleWidth);
                                Bitmap newThumbnailBitmap = ImageUtil.matrixCut(thumbnailBitmap, 0);
                                newThumbnailBitmap = ImageUtil.matrixScaleWidth(newThumbnailBitmap, scaleWidth);
                                // Width and height are read only for the log lines below.
                                int photoWidth = newThumbnailBitmap.getWidth();
                                int photoHeight = newThumbnailBitmap.getHeight();
                                Logger.LOG("MainQuanziHuati", ">>>>++++++photoWidth ==" + photoWidth);
                                Logger.LOG("MainQuanziHuati", ">>>>++++++photoHeight ==" + photoHeight);
                                // Stored in the image loader under the key uploadPhotoBitmap, and
                                // the path goes out in a broadcast with action
                                // personal_fragment_main_update_cover_from_adapter, an action this
                                // activity's receiver does not list.
                                imageManager.put("uploadPhotoBitmap", newThumbnailBitmap);
                                hasGetPhoto = true;
                                Intent mIntent = new Intent();
                                mIntent.setAction("personal_fragment_main_update_cover_from_adapter");
                                Bundle mBundle = new Bundle();
                                mBundle.putString("photoPath", photoPath);
                                mIntent.putExtras(mBundle);
                                // 发送广播
                                context.sendBroadcast(mIntent);
                            }
                        } catch (Exception e) {
                            // Any failure while decoding, rotating or scaling is printed and the
                            // photo dropped, with no message to the user.
                            e.printStackTrace();
                        }
                    } else {
                    }
                } else {
                }
                break;
            // Gallery result. A URI is turned into a file path and handled like a camera photo.
            // Without a URI, a Bitmap under the data extra is used instead and, having no file, is
            // saved first so the broadcast still carries a path.
            case REQUEST_CHOOSE:
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        Logger.LOG("MainQuanziHuati", ">>>>\u56fe\u5e93 data == null>>>>");
                    } else {
                        //从相册选择
                        Uri fileUri = data.getData();
                        if (fileUri != null) {
                            // The path comes from UriToFilePathUtil; if it cannot be resolved, the
                            // decode below fails inside the try and the photo is dropped.
                            photoPath = UriToFilePathUtil.getInstance().convertUriToFilePath(context, fileUri);
                            Logger.LOG("MainQuanziHuati", ">>>>photoPath ==" + photoPath);
                            try {
                                Bitmap bitmap = null;
                                final int photoTargetMaxWidth = 400;
                                final int photoTargeMaxHeight = 400;
                                ThumbnailUtil thumbnailUtil = ThumbnailUtil.getInstance();
                                bitmap = thumbnailUtil.getThumbnail(photoPath, -1, photoTargetMaxWidth, photoTargeMaxHeight);
                                //设置照片角度
                                ExifUtil.OrientationExif exifUtil = ExifUtil.getOrientation(photoPath);
                                int exifRotateDegree = exifUtil.getOrientation();
                                Logger.LOG("MainQuanziHuati", ">>>>>exifRotateDegree>>>>>" + exifRotateDegree);
                                Matrix matrix = new Matrix();
                                //旋转图片
                                matrix.setRotate(exifRotateDegree);
                                Bitmap thumbnailBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                if (thumbnailBitmap != null) {
                                    int scaleWidth = (int) (90 * density);
                                    Logger.LOG("MainQuanziHuati", ">>>>scaleWidth ==" + scaleWidth);
                                    Bitmap newThumbnailBitmap = ImageUtil.matrixCut(thumbnailBitmap, 0);
                                    newThumbnailBitmap = ImageUtil.matrixScaleWidth(newThumbnailBitmap, scaleWidth);
                                    int photoWidth = newThumbnailBitmap.getWidth();
                                    int photoHeight = newThumbnailBitmap.getHeight();
                                    Logger.LOG("MainQuanziHuati", ">>>>photoWidth ==" + photoWidth);
                                    Logger.LOG("MainQuanziHuati", ">>>>photoHeight ==" + photoHeight);
                                    imageManager.put("uploadPhotoBitmap", newThumbnailBitmap);
                                    hasGetPhoto = true;
                                    Intent mIntent = new Intent();
                                    mIntent.setAction("personal_fragment_main_update_cover_from_adapter");
                                    Bundle mBundle = new Bundle();
                                    mBundle.putString("photoPath", photoPath);
                                    mIntent.putExtras(mBundle);
                                    // 发送广播
                                    context.sendBroadcast(mIntent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Bundle bundle = data.getExtras();
                            if (bundle != null) {
                                // This bitmap skips the 400 × 400 decode and the EXIF rotation and
                                // goes straight to cut and scale.
                                Bitmap bitmap = (Bitmap) bundle.getParcelable("data");
                                if (bitmap != null) {
                                    int scaleWidth = (int) (90 * density);
                                    Logger.LOG("MainQuanziHuati", ">>>>scaleWidth ==" + scaleWidth);
                                    Bitmap newThumbnailBitmap = ImageUtil.matrixCut(bitmap, 0);
                                    newThumbnailBitmap = ImageUtil.matrixScaleWidth(newThumbnailBitmap, scaleWidth);
                                    int photoWidth = newThumbnailBitmap.getWidth();
                                    int photoHeight = newThumbnailBitmap.getHeight();
                                    Logger.LOG("MainQuanziHuati", ">>>>photoWidth ==" + photoWidth);
                                    Logger.LOG("MainQuanziHuati", ">>>>photoHeight ==" + photoHeight);
                                    // Saved as lightwall_photo_path_ plus a number from random7 in
                                    // the INTERACTIVE_LIGHTWALL_PUBLISH_PHOTO_PATH folder; the
                                    // path saveBitmap returns becomes photoPath.
                                    photoPath = BitmapUtil.getInstance(context).saveBitmap("lightwall_photo_path_" + RandomNumUtil.random7(), IdolGlobalConfig.INTERACTIVE_LIGHTWALL_PUBLISH_PHOTO_PATH, newThumbnailBitmap);
                                    Logger.LOG("MainQuanziHuati", ">>>>photoPath ==" + photoPath);
                                    imageManager.put("uploadPhotoBitmap", newThumbnailBitmap);
                                    hasGetPhoto = true;
                                    Intent mIntent = new Intent();
                                    mIntent.setAction("personal_fragment_main_update_cover_from_adapter");
                                    Bundle mBundle = new Bundle();
                                    mBundle.putString("photoPath", photoPath);
                                    mIntent.putExtras(mBundle);
                                    // 发送广播
                                    context.sendBroadcast(mIntent);
                                }
                            }
                        }
                    }
                } else {
                }
                break;
            // Video result. Checks run in order: data, URI, a non-empty path, the file existing, a
            // length above 0, and FileUtil's video-type test. A null data or URI ends quietly;
            // each later failure shows a toast. A file that passes becomes an IdolVideoLocal
            // record that opens the new publish screen.
            case REQUEST_CHOOSE_VIDEO:
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++\u89c6\u9891 data == null>>>>");
                    } else {
                        Uri mVideoCaptureUri = data.getData();
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++mVideoCaptureUri ==" + mVideoCaptureUri);
                        if (mVideoCaptureUri != null) {
                            Logger.LOG("MainQuanziHuati", ">>>>>>++++++mVideoCaptureUri !=null>>>>>>");
                            String videoPath = UriToFilePathUtil.getInstance().convertUriToFilePath(context, mVideoCaptureUri);
                            Logger.LOG("MainQuanziHuati", ">>>>++++++videoPath ==" + videoPath);
                            // A null or empty path goes straight to the not-exist toast below.
                            if (videoPath != null && !videoPath.equalsIgnoreCase("") && !videoPath.equalsIgnoreCase("")) {
                                Logger.LOG("MainQuanziHuati", ">>>>++++++videoPath != null>>>>>>");
                                File videoFile = new File(videoPath);
                                if (videoFile.exists()) {
                                    Logger.LOG("MainQuanziHuati", ">>>>++++++++++videoFile exists>>>>>>");
                                    // A zero-length file gets the same not-exist toast as a
                                    // missing one.
                                    if (videoFile.length() > 0) {
                                        Logger.LOG("MainQuanziHuati", ">>>>++++++++++videoFile.length ==" + videoFile.length());
                                        // FileUtil decides from the path whether the file is a
                                        // video; a false answer shows the not-a-video toast.
                                        boolean fileonVideoType = FileUtil.getInstance().fileonVideoType(videoPath);
                                        if (fileonVideoType) {
                                            Logger.LOG("MainQuanziHuati", ">>>>++++++fileonVideoType>>>>>>");
                                            // A 480 × 480 thumbnail is taken from the video, with
                                            // the final 2 passed to ThumbnailUtil as is. A null
                                            // thumbnail does not stop publishing: the else branch
                                            // below builds the same record without thumbnail
                                            // paths.
                                            Bitmap videoThumbBitmap = ThumbnailUtil.getInstance().getVideoThumbnail(videoPath, 480, 480, 2);
                                            Logger.LOG("MainQuanziHuati", ">>>>++++++videoThumbBitmap ==" + videoThumbBitmap);
                                            if (videoThumbBitmap != null) {
                                                Logger.LOG("MainQuanziHuati", ">>>>++++++videoThumbBitmap ==" + videoThumbBitmap);
                                                // Kept in the image loader under the key
                                                // idol_video_thumb_bitmap.
                                                imageManager.put("idol_video_thumb_bitmap", videoThumbBitmap);
                                                BitmapUtil.getInstance(context).saveBitmap(videoPath, videoPath, videoThumbBitmap);
                                                // Saved as idol_video_thumb_bitmap_ plus a number
                                                // from random7 in VIDEO_THUMBNAIL_PATH; the returned
                                                // path fills both thumbnail slots of the record.
                                                String videoThumbFilePath = BitmapUtil.getInstance(context).saveBitmap("idol_video_thumb_bitmap_" + RandomNumUtil.random7(), IdolGlobalConfig.VIDEO_THUMBNAIL_PATH, videoThumbBitmap);
                                                Logger.LOG("MainQuanziHuati", ">>>>++++++videoThumbFilePath ==" + videoThumbFilePath);
                                                if (videoPath != null && !videoPath.equalsIgnoreCase("") && !videoPath.equalsIgnoreCase("")) {
                                                    // The id is idol_video_ plus the current time in
                                                    // milliseconds, and the creation time comes from a
                                                    // second clock reading, so the two numbers can
                                                    // differ by a few milliseconds.
                                                    String videoId = "idol_video_" + System.currentTimeMillis();
                                                    String createEventTime = "" + System.currentTimeMillis();
                                                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++videoId==" + videoId);
                                                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++videoTime==" + createEventTime);
                                                    // 1007 is passed to the record's constructor as is,
                                                    // and the same thumbnail path goes into both
                                                    // thumbnail arguments.
                                                    IdolVideoLocal idolVideoLocal = new IdolVideoLocal(videoId, 1007, videoPath, videoThumbFilePath, videoThumbFilePath, createEventTime);
                                                    // The video id is fake_ plus a number from random7,
                                                    // and the record keeps the current circle record,
                                                    // which may be null.
                                                    idolVideoLocal.setVideo_id("fake_" + RandomNumUtil.random7());
                                                    idolVideoLocal.setVideo_quanzi(quanziNew);
                                                    // A loaded star with sid above 0 is attached and the
                                                    // publish screen gets from 100747; otherwise the
                                                    // star is set to null and from is 100748. In both
                                                    // cases the record is also kept in idolVideoLocal
                                                    // and passed in the extras.
                                                    if (MainQuanziHuati.this.starInfoListItem != null && MainQuanziHuati.this.starInfoListItem.getSid() > 0) {
                                                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++MainQuanziHuati.this.starInfoListItem.getSid >0++++++");
                                                        idolVideoLocal.setVideo_idol(MainQuanziHuati.this.starInfoListItem);
                                                        MainQuanziHuati.this.idolVideoLocal = idolVideoLocal;
                                                        Intent dialogIntent = new Intent();
                                                        dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        dialogIntent.setClass(context, MainFragmentMainQuanziHuatiPublishNew.class);
                                                        Bundle mBundle = new Bundle();
                                                        mBundle.putInt("from", 100747);
                                                        //传递视频信息
                                                        mBundle.putParcelable("idolVideoLocal", idolVideoLocal);
                                                        dialogIntent.putExtras(mBundle);
                                                        context.startActivity(dialogIntent);
                                                    } else {
                                                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++MainQuanziHuati.this.starInfoListItem.getSid ==0++++++");
                                                        idolVideoLocal.setVideo_idol(null);
                                                        MainQuanziHuati.this.idolVideoLocal = idolVideoLocal;
                                                        Intent dialogIntent = new Intent();
                                                        dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        dialogIntent.setClass(context, MainFragmentMainQuanziHuatiPublishNew.class);
                                                        Bundle mBundle = new Bundle();
                                                        mBundle.putInt("from", 100748);
                                                        //传递视频信息
                                                        mBundle.putParcelable("idolVideoLocal", idolVideoLocal);
                                                        dialogIntent.putExtras(mBundle);
                                                        context.startActivity(dialogIntent);
                                                    }
                                                } else {
                                                }
                                            } else {
                                                // No thumbnail: the same record is built with null
                                                // thumbnail paths, and the same star rule picks the
                                                // from value.
                                                Logger.LOG("MainQuanziHuati", ">>>>++++++videoThumbBitmap ==null>>>>>>");
                                                if (videoPath != null && !videoPath.equalsIgnoreCase("") && !videoPath.equalsIgnoreCase("")) {
                                                    String videoId = "idol_video_" + System.currentTimeMillis();
                                                    String createEventTime = "" + System.currentTimeMillis();
                                                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++videoId==" + videoId);
                                                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++videoTime==" + createEventTime);
                                                    IdolVideoLocal idolVideoLocal = new IdolVideoLocal(videoId, 1007, videoPath, null, null, createEventTime);
                                                    idolVideoLocal.setVideo_id("fake_" + RandomNumUtil.random7());
                                                    idolVideoLocal.setVideo_quanzi(quanziNew);
                                                    if (MainQuanziHuati.this.starInfoListItem != null && MainQuanziHuati.this.starInfoListItem.getSid() > 0) {
                                                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++MainQuanziHuati.this.starInfoListItem.getSid >0++++++");
                                                        idolVideoLocal.setVideo_idol(MainQuanziHuati.this.starInfoListItem);
                                                        MainQuanziHuati.this.idolVideoLocal = idolVideoLocal;
                                                        Intent dialogIntent = new Intent();
                                                        dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        dialogIntent.setClass(context, MainFragmentMainQuanziHuatiPublishNew.class);
                                                        Bundle mBundle = new Bundle();
                                                        mBundle.putInt("from", 100747);
                                                        //传递视频信息
                                                        mBundle.putParcelable("idolVideoLocal", idolVideoLocal);
                                                        dialogIntent.putExtras(mBundle);
                                                        context.startActivity(dialogIntent);
                                                    } else {
                                                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++MainQuanziHuati.this.starInfoListItem.getSid ==0++++++");
                                                        idolVideoLocal.setVideo_idol(null);
                                                        MainQuanziHuati.this.idolVideoLocal = idolVideoLocal;
                                                        Intent dialogIntent = new Intent();
                                                        dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        dialogIntent.setClass(context, MainFragmentMainQuanziHuatiPublishNew.class);
                                                        Bundle mBundle = new Bundle();
                                                        mBundle.putInt("from", 100748);
                                                        //传递视频信息
                                                        mBundle.putParcelable("idolVideoLocal", idolVideoLocal);
                                                        dialogIntent.putExtras(mBundle);
                                                        context.startActivity(dialogIntent);
                                                    }
                                                } else {
                                                }
                                            }
                                        } else {
                                            Logger.LOG("MainQuanziHuati", ">>>>++++++!fileonVideoType>>>>>>");
                                            // The picked file exists and has content but is not a
                                            // video, so nothing is published.
                                            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_video_update_fail_not_video_tip));
                                        }
                                    } else {
                                        Logger.LOG("MainQuanziHuati", ">>>>++++++++++videoFile.length ==0>>>>>>");
                                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_video_update_fail_video_not_exist_tip));
                                    }
                                } else {
                                    Logger.LOG("MainQuanziHuati", ">>>>++++++++++!videoFile exists>>>>>>");
                                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_video_update_fail_video_not_exist_tip));
                                }
                            } else {
                                Logger.LOG("MainQuanziHuati", ">>>>++++++videoPath == null>>>>>>");
                                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_video_update_fail_video_not_exist_tip));
                            }
                        } else {
                            Logger.LOG("MainQuanziHuati", ">>>>>>++++++mVideoCaptureUri ==null>>>>>>");
                        }
                    }
                } else {
                }
                break;
        }
    }

    /**
     * 服务端初始化游客
     */
    private void startInitTourists(final int taskId) {
        // Logs in as a tourist and stores the returned id and token. The saved cookie is set to
        // empty before the request is built. Without a network nothing is sent and no message
        // follows, so a follow or unfollow waiting on this login is not repeated.
        Logger.LOG("MainQuanziHuati", ">>>>>>++++++startInitTourists >>>>>>");
        Logger.LOG("MainQuanziHuati", ">>>>>>++++++startInitTourists taskId>>>>>>" + taskId);
        if (IdolUtil.checkNet(context)) {
            UsercookieSharedPreference.getInstance().setCookie(IdolApplication.getContext(), "");
            TouristsUserLoginRequest request = new TouristsUserLoginRequest.Builder().create();
            restHttpUtil.request(request, new ResponseListener<TouristsUserLoginResponse>() {

                @Override
                public void onComplete(TouristsUserLoginResponse response) {
                    if (response != null) {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++TouristsUserLoginResponse != null &&" + response.toString());
                        // Id and token are checked separately: each is stored only when not null,
                        // empty or the text "null", so a missing id does not stop the token from
                        // being stored.
                        String touristsId = response.get_id();
                        String tourists_access_token = response.getTourists_access_token();
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++TouristsUserLoginResponse touristsId ==" + touristsId);
                        // The token is logged as *** when present, so its value stays out of the
                        // log.
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++TouristsUserLoginResponse tourists_access_token ==" + (tourists_access_token != null ? "***" : null));
                        if (touristsId != null && !touristsId.equalsIgnoreCase("") && !touristsId.equalsIgnoreCase("null")) {
                            Logger.LOG("MainQuanziHuati", ">>>>>>++++++TouristsUserLoginResponse touristsId !=null++++++>>>>>>>");
                            UserParamSharedPreference.getInstance().setTouristsUserId(IdolApplication.getContext(), touristsId);
                        } else {
                            Logger.LOG("MainQuanziHuati", ">>>>>>++++++TouristsUserLoginResponse touristsId ==null++++++>>>>>>>");
                        }
                        if (tourists_access_token != null && !tourists_access_token.equalsIgnoreCase("") && !tourists_access_token.equalsIgnoreCase("null")) {
                            Logger.LOG("MainQuanziHuati", ">>>>>>++++++TouristsUserLoginResponse tourists_access_token !=null++++++>>>>>>>");
                            UserParamSharedPreference.getInstance().setTouristsAccessToken(IdolApplication.getContext(), tourists_access_token);
                            // Taking the tourist login as a step before another task, taskId
                            // USER_TOURISTS_QUANZI_ADD_FOLLOW_UN_LOGIN is answered with message
                            // USER_TOURISTS_QUANZI_ADD_FOLLOW_DATA_DONE and
                            // USER_TOURISTS_QUANZI_DEL_FOLLOW_UN_LOGIN with
                            // USER_TOURISTS_QUANZI_DEL_FOLLOW_DATA_DONE. The message is sent only
                            // after the token is stored; any other taskId stores the token and
                            // sends nothing.
                            if (taskId == USER_TOURISTS_QUANZI_ADD_FOLLOW_UN_LOGIN) {
                                MainQuanziHuati.this.handler.sendEmptyMessage(USER_TOURISTS_QUANZI_ADD_FOLLOW_DATA_DONE);
                            } else if (taskId == USER_TOURISTS_QUANZI_DEL_FOLLOW_UN_LOGIN) {
                                MainQuanziHuati.this.handler.sendEmptyMessage(USER_TOURISTS_QUANZI_DEL_FOLLOW_DATA_DONE);
                            }
                        } else {
                            Logger.LOG("MainQuanziHuati", ">>>>>>++++++TouristsUserLoginResponse tourists_access_token ==null++++++>>>>>>>");
                        }
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    // A failed tourist login is only logged. No handler message is sent, so the
                    // follow or unfollow that asked for it is not repeated.
                    Logger.LOG("MainQuanziHuati", ">>>>>>onRestException ==" + e.toString());
                }
            });
        }
    }

    /**
     * Runs on the main thread for every code the data tasks post: circle info, the topic list
     * (first load, pull-down, load more), follow and unfollow, tourist login, and the bind and
     * banned-word checks that come before publishing.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            // The circle info is in (or could not be had): the list is loaded next in the same
            // mode. A star circle also loads its star info.
            case INIT_QUANZI_DONE:
                // Copies lock from the fresh record, so the add, topic and video clicks use the
                // server value from now on.
                Logger.LOG(TAG, ">>>>++++++INIT_QUANZI_DONE>>>>");
                if (quanziNew != null) {
                    lock = quanziNew.getLock();
                    mainQuanziHuatiAdapter.setQuanziNew(quanziNew);
                    mainQuanziHuatiAdapter.notifyDataSetChanged();
                    // The star request runs beside the list request started below; either answer
                    // may arrive first, and each updates the adapter on its own.
                    if (quanziNew.getStarid() > 0) {
                        startInitStarInfoSingleDataTask(quanziNew.getStarid());
                    }
                }
                // Reads currentMode and order at this moment, so a sort change made while the
                // circle request ran is used by the list request.
                startInitQuanziDataListTask(currentMode, qzid, order);
                break;
            // A failed circle request does not block the topics: the list is still requested, with
            // whatever circle record onCreate had.
            case INIT_QUANZI_FAIL:
            case REFRESH_QUANZI_FAIL:
                Logger.LOG(TAG, ">>>>++++++INIT_QUANZI_FAIL>>>>");
                startInitQuanziDataListTask(currentMode, qzid, order);
                break;
            case INIT_USERINFO_STATUS_DONE: {
                StarInfoListItem starInfo = msg.getData().getParcelable("starInfoListItem");
                // A null star leaves the previous value in place.
                if (starInfo != null) {
                    starInfoListItem = starInfo;
                    mainQuanziHuatiAdapter.setStarInfoListItem(starInfoListItem);
                    mainQuanziHuatiAdapter.notifyDataSetChanged();
                }
                break;
            }
            case INIT_USERINFO_STATUS_FAIL:
            case INIT_USERINFO_STATUS_ERROR:
                Logger.LOG(TAG, ">>>>++++++INIT_USERINFO_STATUS_FAIL>>>>");
                break;
            // The staged page becomes the shown list, with the circle-info row (type 0) first,
            // as on the cache path in onCreate.
            case INIT_QUANZI_HUATI_DATA_DONE: {
                Logger.LOG(TAG, ">>>>++++++INIT_QUANZI_HUATI_DATA_DONE>>>>");
                // Scans backward, so removing an item does not shift the ones still to be checked;
                // after the loop no type-0 item is left, and exactly one new one is added in
                // front.
                for (int i = quanziHuatiMessageTempArrayList.size() - 1; i >= 0; i--) {
                    QuanziHuatiMessage item = quanziHuatiMessageTempArrayList.get(i);
                    if (item != null && item.getItemType() == 0) {
                        quanziHuatiMessageTempArrayList.remove(i);
                    }
                }
                QuanziHuatiMessage quanziInfoItem = new QuanziHuatiMessage();
                quanziInfoItem.setItemType(0);
                quanziHuatiMessageTempArrayList.add(0, quanziInfoItem);
                // The shown list is cleared and refilled rather than replaced, so the adapter
                // keeps working with the same list object.
                quanziHuatiMessageArrayList.clear();
                quanziHuatiMessageArrayList.addAll(quanziHuatiMessageTempArrayList);
                // Bottom pulls open at six shown items: the type-0 row plus 4 topics plus the
                // trailing type-2 item is 6 and gives BOTH, while the row plus 3 topics plus the
                // trailing item is 5 and keeps top pulls only.
                if (quanziHuatiMessageArrayList.size() >= 6) {
                    pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                } else {
                    pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                // sysTime and allcount here are the fields InitQuanziDataListTask wrote just
                // before sending this message.
                mainQuanziHuatiAdapter.setSysTime(sysTime);
                mainQuanziHuatiAdapter.setOrder(order);
                mainQuanziHuatiAdapter.setQuanziNew(quanziNew);
                mainQuanziHuatiAdapter.setQuanziHuatiAllcount(allcount);
                mainQuanziHuatiAdapter.setStarInfoListItem(starInfoListItem);
                mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
                mainQuanziHuatiAdapter.notifyDataSetChanged();
                refreshTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                pullToRefreshListView.onRefreshComplete();
                break;
            }
            // The staging list holds every page so far; it is shown in full.
            case LOAD_MORE_QUANZI_HUATI_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++LOAD_MORE_QUANZI_HUATI_DATA_DONE>>>>");
                // Load-more appended to the staging list, which already starts with the type-0 row
                // from the first page, so no row is added here and the mode is left as it is.
                quanziHuatiMessageArrayList.clear();
                quanziHuatiMessageArrayList.addAll(quanziHuatiMessageTempArrayList);
                mainQuanziHuatiAdapter.setSysTime(sysTime);
                mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
                mainQuanziHuatiAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                break;
            // The first load brought nothing: the empty view with the data-error picture, and
            // the circle-info row stays so the header still shows.
            case INIT_QUANZI_HUATI_DATA_FAIL:
            case INIT_NO_RESULT:
                Logger.LOG(TAG, ">>>>++++++INIT_NO_RESULT>>>>");
                // Both codes show the data-error picture. INIT_QUANZI_HUATI_DATA_FAIL means the
                // server sent an empty page; INIT_NO_RESULT comes from a null answer, a server
                // error or an unlisted error code.
                showEmptyList(R.drawable.idol_access_data_error, context.getResources().getString(R.string.idol_publish_all_huati_feed_empty));
                break;
            case INIT_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>++++++INIT_NETWORK_ERROR>>>>");
                // Used by the list task's network errors and by the no-network paths in onCreate
                // and the retry click.
                showEmptyList(R.drawable.idol_network_error, context.getResources().getString(R.string.idol_on_network_error));
                break;
            case INIT_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>++++++INIT_TIMEOUT_ERROR>>>>");
                // Sent by the list task for codes 10098 and 10099 during an initial load.
                showEmptyList(R.drawable.idol_network_error, context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
                break;
            // A failed pull-down or load-more keeps what is shown and only closes the indicator.
            case PULL_TO_REFRESH_NO_RESULT:
            case LOAD_MORE_NO_RESULT:
                // An empty pull-down or load-more keeps the current rows and only ends the
                // indicator, without a toast.
                pullToRefreshListView.onRefreshComplete();
                break;
            case ON_REFRESH_NETWORK_ERROR:
            case LOAD_MORE_NETWORK_ERROR:
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
                break;
            case PULL_TO_REFRESH_TIMEOUT_ERROR:
            case LOAD_MORE_TIMEOUT_ERROR:
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                break;
            case USER_UN_LOGIN:
                Logger.LOG(TAG, ">>>>++++++USER_UN_LOGIN>>>>");
                // Ends the indicator and hides both covers before calling
                // IdolUtil.jumpTouserMainWelLogin, so nothing stays blocked when the user comes
                // back.
                pullToRefreshListView.onRefreshComplete();
                loadDarkLinearLayout.setVisibility(View.INVISIBLE);
                setTransparentBgVisibility(View.INVISIBLE);
                IdolUtil.jumpTouserMainWelLogin();
                break;
            // The receiver already updated the adapter and the cached follow list; the server
            // answer is only logged.
            case INIT_FOLLOW_QUANZI_DONE:
            case INIT_UNFOLLOW_QUANZI_DONE:
                // The result is only logged; the receiver already changed the adapter and the
                // cached follow list before the request.
                Logger.LOG(TAG, ">>>>++++++follow state sent qzid ==" + msg.getData().getString("qzid"));
                break;
            case INIT_FOLLOW_QUANZI_FAIL:
            case INIT_UNFOLLOW_QUANZI_FAIL:
                Logger.LOG(TAG, ">>>>++++++follow state failed qzid ==" + msg.getData().getString("qzid"));
                break;
            // A tourist without a session logs in first; the follow request is then sent again.
            case USER_TOURISTS_QUANZI_ADD_FOLLOW_UN_LOGIN:
            case USER_TOURISTS_QUANZI_DEL_FOLLOW_UN_LOGIN:
                // Raised before the tourist login, so when the repeated follow request fails again
                // as not logged in, it sees 2 and reports failure instead of starting another
                // login.
                userLoginretryTime++;
                // msg.what is the task id, which tells startInitTourists which DATA_DONE code to
                // send after storing the token.
                startInitTourists(msg.what);
                break;
            case USER_TOURISTS_QUANZI_ADD_FOLLOW_DATA_DONE:
                // The repeat uses the qzid field, the circle this screen shows; the unfollow case
                // below does the same.
                startInitQuanziFollowDataTask(qzid);
                break;
            case USER_TOURISTS_QUANZI_DEL_FOLLOW_DATA_DONE:
                startInitQuanziUnFollowDataTask(qzid);
                break;
            case INIT_USER_BIND_STATUS_DONE:
                // A bound account needs nothing more; only the covers are hidden.
                loadDarkLinearLayout.setVisibility(View.INVISIBLE);
                setTransparentBgVisibility(View.INVISIBLE);
                break;
            // No bound account: the dialog offers the settings screen.
            case INIT_USER_BIND_STATUS_FAIL:
            case INIT_USER_BIND_STATUS_ERROR:
                loadDarkLinearLayout.setVisibility(View.INVISIBLE);
                // The overlay stays visible behind the dialog.
                setTransparentBgVisibility(View.VISIBLE);
                notBindAccountDialog.show();
                break;
            case INIT_PHONE_BIND_STATUS_DONE:
                loadDarkLinearLayout.setVisibility(View.INVISIBLE);
                setTransparentBgVisibility(View.INVISIBLE);
                break;
            case INIT_PHONE_BIND_STATUS_FAIL:
            case INIT_PHONE_BIND_STATUS_ERROR:
                loadDarkLinearLayout.setVisibility(View.INVISIBLE);
                setTransparentBgVisibility(View.VISIBLE);
                // FAIL messages carry no tipText, so the dialog gets null; only ERROR messages
                // carry the request's error description.
                notBindPhoneDialog.setTipText(msg.getData().getString("tipText"));
                notBindPhoneDialog.show();
                break;
            // Not banned: type TYPE_QUANZI_HUATI opens the topic publish screen of this circle,
            // type TYPE_QUANZI_HUATI_VIDEO the video chooser.
            case INIT_BANNED_WORD_STATUS_DONE: {
                loadDarkLinearLayout.setVisibility(View.INVISIBLE);
                setTransparentBgVisibility(View.INVISIBLE);
                // type is the value given to startInitBannedUserWordstatusDataTask and echoed by
                // the task.
                int type = msg.getData().getInt("type");
                if (type == TYPE_QUANZI_HUATI_VIDEO) {
                    chooseVideo();
                } else {
                    // The publish screen gets the circle title and id; title is null when no
                    // circle record came with the extras.
                    Intent intent = new Intent();
                    intent.setClass(context, MainFragmentMainQuanziHuatiPublish.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("qzid", qzid);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            }
            case INIT_BANNED_WORD_STATUS_FAIL:
            case INIT_BANNED_WORD_STATUS_ERROR:
                loadDarkLinearLayout.setVisibility(View.INVISIBLE);
                setTransparentBgVisibility(View.VISIBLE);
                // As with the phone dialog, tipText exists only on ERROR messages.
                notBannedWordDialog.setTipText(msg.getData().getString("tipText"));
                notBannedWordDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Empties the list but for the circle-info row and shows the empty view with the given
     * picture and text; tapping it reloads (see errorLinearLayout).
     */
    private void showEmptyList(int imageResId, String tip) {
        // Both lists are emptied, including any type-0 row, so the next load starts from an empty
        // staging list.
        quanziHuatiMessageTempArrayList.clear();
        quanziHuatiMessageArrayList.clear();
        mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
        mainQuanziHuatiAdapter.notifyDataSetChanged();
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Attaches the view inflated in onCreate; the list shows it while the adapter has no rows.
        pullToRefreshListView.setEmptyView(emptyView);
        // Picture and text are set on the one shared view each time, so the latest failure decides
        // what it shows.
        imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), imageResId);
        emptyTextView.setText(tip);
        pullToRefreshListView.onRefreshComplete();
        refreshTextView.setVisibility(View.INVISIBLE);
        pullToRefreshListView.setVisibility(View.VISIBLE);
    }

    public void setTransparentBgVisibility(int visibility) {
        // Shows or hides the full-screen overlay behind menus and dialogs.
        transparentLinearLayout.setVisibility(visibility);
    }

    /**
     *
     * 选择视频
     *
     */
    public void chooseVideo() {
        // Opens any app that offers video content; the result comes back in onActivityResult as
        // request REQUEST_CHOOSE_VIDEO. The catch keeps the activity alive when no app can handle
        // the intent.
        try {
            Intent intent = new Intent();
            intent.setType("video/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, REQUEST_CHOOSE_VIDEO);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the open-account bind check on a new thread; its answer comes back as
     * INIT_USER_BIND_STATUS_DONE, FAIL or ERROR, each carrying userid.
     */
    public void startInitUserBindstatusDataTask(String uid) {
        Logger.LOG("MainQuanziHuati", ">>>>++++++startInitUserBindstatusDataTask>>>>>>>>>>>>>");
        new InitUserBindstatusDataTask(uid).start();
    }

    /**
     * Each call creates and starts a new InitPhoneBindstatusDataTask with the given type and
     * userid.
     */
    public void startInitPhoneBindstatusDataTask(int type, String userid) {
        Logger.LOG("MainQuanziHuati", ">>>>++++++startInitPhoneBindstatusDataTask>>>>>>>>>>>>>");
        new InitPhoneBindstatusDataTask(type, userid).start();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts the check that gates publishing. Only qzid goes into the request; type and userid
     * ride along to be echoed in the answer, and type decides which screen opens.
     */
    public void startInitBannedUserWordstatusDataTask(int type, String userid, String qzid) {
        Logger.LOG("MainQuanziHuati", ">>>>++++++startInitBannedUserWordstatusDataTask >>>>>>>>>>>>>");
        Logger.LOG("MainQuanziHuati", ">>>>++++++startInitBannedUserWordstatusDataTask type==" + type);
        Logger.LOG("MainQuanziHuati", ">>>>++++++startInitBannedUserWordstatusDataTask userid==" + userid);
        Logger.LOG("MainQuanziHuati", ">>>>++++++startInitBannedUserWordstatusDataTask qzid==" + qzid);
        InitBannedUserWordstatusDataTask initBannedUserWordstatusDataTask = new InitBannedUserWordstatusDataTask(type, userid, qzid);
        initBannedUserWordstatusDataTask.start();
    }

    /**
     * Each call starts a new thread for the star record; answers from two calls would both reach
     * the handler, and the later one is kept.
     */
    public void startInitStarInfoSingleDataTask(int starid) {
        Logger.LOG("MainQuanziHuati", ">>>>>>++++++startInitStarInfoSingleDataTask>>>>>>>>>>>>>");
        InitStarInfoSingleDataTask initStarInfoSingleDataTask = new InitStarInfoSingleDataTask(starid);
        initStarInfoSingleDataTask.start();
    }

    /**
     * Each call starts a new circle request. Its result code also starts the list request, so
     * every first-page load begins here.
     */
    public void startInitQuanziDataTask(int mode, String qzid) {
        Logger.LOG("MainQuanziHuati", ">>>>++++++startInitQuanziDataTask>>>>>>>>>>>>>");
        InitQuanziDataTask initQuanziDataTask = new InitQuanziDataTask(mode, qzid);
        initQuanziDataTask.start();
    }

    /**
     * Called from the handler after the circle answer; the task reads the page field when it
     * builds the request.
     */
    public void startInitQuanziDataListTask(int mode, String qzid, String order) {
        Logger.LOG("MainQuanziHuati", ">>>>++++++startInitQuanziDataListTask>>>>>>>>>>>>>");
        InitQuanziDataListTask initQuanziDataListTask = new InitQuanziDataListTask(mode, qzid, order);
        initQuanziDataListTask.start();
    }

    /**
     * Each call raises page by 1 inside its task, so two quick bottom pulls ask for two different
     * pages.
     */
    public void startLoadMoreQuanziDataListTask(int mode, String qzid, String order) {
        Logger.LOG("MainQuanziHuati", ">>>>++++++startLoadMoreQuanziDataListTask>>>>>>>>>>>>>");
        LoadMoreQuanziDataListTask loadMoreQuanziDataListTask = new LoadMoreQuanziDataListTask(mode, qzid, order);
        loadMoreQuanziDataListTask.start();
    }

    /**
     * Both follow starters are called with the qzid field, from the follow branches of the
     * receiver and from the tourist-login repeat.
     */
    public void startInitQuanziFollowDataTask(String qzid) {
        Logger.LOG("MainQuanziHuati", ">>>>++++++startInitQuanziFollowDataTask>>>>>>>>>>>>>");
        InitQuanziFollowDataTask initQuanziFollowDataTask = new InitQuanziFollowDataTask(qzid);
        initQuanziFollowDataTask.start();
    }

    public void startInitQuanziUnFollowDataTask(String qzid) {
        Logger.LOG("MainQuanziHuati", ">>>>++++++startInitQuanziUnFollowDataTask>>>>>>>>>>>>>");
        InitQuanziUnFollowDataTask initQuanziUnFollowDataTask = new InitQuanziUnFollowDataTask(qzid);
        initQuanziUnFollowDataTask.start();
    }

    // Reacts to quanzi follow, topic, video upload and ad events and keeps the list, its cache and the adapter in sync.
    class MainQuanziHuatiReceiver extends BroadcastReceiver {

        /**
         * Tests the action text branch by branch and handles only the first match. Most branches
         * read their extras and skip the work when the bundle or a key value is missing.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // Follow: only with a network. The broadcast circle becomes quanziNew when it has an
            // id, the adapter shows it, and the cached follow list gets it. A request is sent when
            // needRequest is true.
            if (intent.getAction().equals("main_quanzi_huati_list_follow_quanzi")) {
                Logger.LOG("MainQuanziHuati", ">>>>++++++MainQuanziHuatiReceiver main_quanzi_huati_list_follow_quanzi>>>>");
                if (IdolUtil.checkNet(MainQuanziHuati.this.context)) {
                    Bundle bundleExtra = intent.getExtras();
                    QuanziNew quanziNewFollowed = bundleExtra.getParcelable("quanziNew");
                    // getBoolean gives false for a missing key, so a broadcast without needRequest
                    // only changes local state.
                    boolean needFollowRequest = bundleExtra.getBoolean("needRequest");
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziNew ==" + quanziNewFollowed);
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++needRequest ==" + needFollowRequest);
                    if (quanziNewFollowed != null && quanziNewFollowed.get_id() != null) {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziNew ==" + quanziNewFollowed);
                        quanziNew = quanziNewFollowed;
                    } else {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziNew == null>>>>>>");
                    }
                    // The adapter gets the broadcast record even when it was null and quanziNew
                    // kept its previous value.
                    mainQuanziHuatiAdapter.setQuanziNew(quanziNewFollowed);
                    mainQuanziHuatiAdapter.setStarInfoListItem(starInfoListItem);
                    mainQuanziHuatiAdapter.notifyDataSetChanged();
                    ArrayList<QuanziNew> quanziNewFollowTempArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
                    if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziNewFollowTempArrayList !=null>>>>>>");
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziNewFollowTempArrayList ==" + quanziNewFollowTempArrayList);
                        boolean contain = false;
                        for (int i = 0; i < quanziNewFollowTempArrayList.size(); i++) {
                            QuanziNew quanziNewFollow = quanziNewFollowTempArrayList.get(i);
                            String quanziNewFollowId = null;
                            if (quanziNewFollow != null && quanziNewFollow.get_id() != null) {
                                quanziNewFollowId = quanziNewFollow.get_id();
                            }
                            String quanziNewId = null;
                            if (quanziNewFollowed != null && quanziNewFollowed.get_id() != null) {
                                quanziNewId = quanziNewFollowed.get_id();
                            }
                            if (quanziNewFollowId != null && quanziNewFollowId.equalsIgnoreCase(quanziNewId)) {
                                contain = true;
                                break;
                            }
                        }
                        // New circle: its record is cached under its id, then it is placed by its
                        // sp flag, 1 at the front and any other value at the end.
                        if (contain == false) {
                            Logger.LOG("MainQuanziHuati", ">>>>>>++++++没有存在该圈子数据>>>>>>");
                            QuanziHuatiMessageListParamSharedPreference.getInstance().setQuanziNew(IdolApplication.getContext(), quanziNewFollowed.get_id(), quanziNewFollowed);
                            if (quanziNewFollowed != null && quanziNewFollowed.getSp() == 1) {
                                Logger.LOG("MainQuanziHuati", ">>>>>>++++++置顶圈子数据>>>>>>");
                                quanziNewFollowTempArrayList.add(0, quanziNewFollowed);
                            } else {
                                Logger.LOG("MainQuanziHuati", ">>>>>>++++++非置顶圈子数据>>>>>>");
                                quanziNewFollowTempArrayList.add(quanziNewFollowed);
                            }
                        } else {
                            // Already followed: the first matching entry is removed and the new
                            // record added by the same sp rule, so [X, Y] with Y again and sp 0
                            // becomes [X, Y'], and with sp 1 becomes [Y', X].
                            Logger.LOG("MainQuanziHuati", ">>>>>>++++++已存在该圈子数据>>>>>>>");
                            if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
                                Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziNewFollowTempArrayList !=null>>>>>>");
                                for (int i = 0; i < quanziNewFollowTempArrayList.size(); i++) {
                                    QuanziNew quanziNewFollow = quanziNewFollowTempArrayList.get(i);
                                    String quanziNewFollowId = null;
                                    if (quanziNewFollow != null && quanziNewFollow.get_id() != null) {
                                        quanziNewFollowId = quanziNewFollow.get_id();
                                    }
                                    String quanziNewId = null;
                                    if (quanziNewFollowed != null && quanziNewFollowed.get_id() != null) {
                                        quanziNewId = quanziNewFollowed.get_id();
                                    }
                                    if (quanziNewFollowId != null && quanziNewFollowId.equalsIgnoreCase(quanziNewId)) {
                                        quanziNewFollowTempArrayList.remove(i);
                                        break;
                                    }
                                }
                            }
                            if (quanziNewFollowed != null && quanziNewFollowed.getSp() == 1) {
                                Logger.LOG("MainQuanziHuati", ">>>>>>++++++置顶圈子数据>>>>>>");
                                quanziNewFollowTempArrayList.add(0, quanziNewFollowed);
                            } else {
                                Logger.LOG("MainQuanziHuati", ">>>>>>++++++非置顶圈子数据>>>>>>");
                                quanziNewFollowTempArrayList.add(quanziNewFollowed);
                            }
                        }
                    } else {
                        // An empty or missing list is started fresh with just this circle.
                        quanziNewFollowTempArrayList = new ArrayList<QuanziNew>();
                        if (quanziNewFollowed != null && quanziNewFollowed.getSp() == 1) {
                            Logger.LOG("MainQuanziHuati", ">>>>>>++++++置顶圈子数据>>>>>>");
                            quanziNewFollowTempArrayList.add(0, quanziNewFollowed);
                        } else {
                            Logger.LOG("MainQuanziHuati", ">>>>>>++++++非置顶圈子数据>>>>>>");
                            quanziNewFollowTempArrayList.add(quanziNewFollowed);
                        }
                    }
                    // The list is saved before any request, so the follow shows locally even if
                    // the request then fails; the handler only logs the result.
                    MainFragmentMainQuanziNewParamSharedPreference.getInstance().setQuanziFollowArrayList(MainQuanziHuati.this.context, quanziNewFollowTempArrayList);
                    if (needFollowRequest) {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++执行关注请求操作>>>>>>");
                        userLoginretryTime = 1;
                        // Sent for the qzid field, the circle this screen shows, not for the id of
                        // the broadcast record.
                        startInitQuanziFollowDataTask(qzid);
                    } else {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++不需要执行关注请求操作>>>>>>");
                    }
                }
            } else if (intent.getAction().equals("main_quanzi_huati_list_unfollow_quanzi")) {
                Logger.LOG("MainQuanziHuati", ">>>>++++++MainQuanziHuatiReceiver main_quanzi_huati_list_unfollow_quanzi>>>>");
                if (IdolUtil.checkNet(MainQuanziHuati.this.context)) {
                    Bundle bundleExtra = intent.getExtras();
                    QuanziNew quanziNewFollowed = bundleExtra.getParcelable("quanziNew");
                    boolean needFollowRequest = bundleExtra.getBoolean("needRequest");
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziNew ==" + quanziNewFollowed);
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++needRequest ==" + needFollowRequest);
                    if (quanziNewFollowed != null && quanziNewFollowed.get_id() != null) {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziNew ==" + quanziNewFollowed);
                        quanziNew = quanziNewFollowed;
                    } else {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziNew == null>>>>>>");
                    }
                    mainQuanziHuatiAdapter.setQuanziNew(quanziNewFollowed);
                    mainQuanziHuatiAdapter.setStarInfoListItem(starInfoListItem);
                    mainQuanziHuatiAdapter.notifyDataSetChanged();
                    ArrayList<QuanziNew> quanziNewFollowTempArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
                    if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziNewFollowTempArrayList !=null>>>>>>");
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziNewFollowTempArrayList quanziNewFollowTempArrayList ==" + quanziNewFollowTempArrayList);
                        for (int i = 0; i < quanziNewFollowTempArrayList.size(); i++) {
                            QuanziNew quanziNewFollow = quanziNewFollowTempArrayList.get(i);
                            String quanziNewFollowId = null;
                            if (quanziNewFollow != null && quanziNewFollow.get_id() != null) {
                                quanziNewFollowId = quanziNewFollow.get_id();
                            }
                            String quanziNewId = null;
                            if (quanziNewFollowed != null && quanziNewFollowed.get_id() != null) {
                                quanziNewId = quanziNewFollowed.get_id();
                            }
                            if (quanziNewFollowId != null && quanziNewFollowId.equalsIgnoreCase(quanziNewId)) {
                                QuanziNew quanziNewFollowedtemp = QuanziHuatiMessageListParamSharedPreference.getInstance().getQuanziNew(IdolApplication.getContext(), quanziNewFollowed.get_id());
                                Logger.LOG("MainQuanziHuati", ">>>>>++++++>>>>>>quanziNewFollowed cache++++++==" + quanziNewFollowedtemp);
                                if (quanziNewFollowedtemp != null && quanziNewFollowedtemp.get_id() != null && quanziNewFollowedtemp.get_id().equalsIgnoreCase(quanziNewFollowed.get_id())) {
                                    QuanziHuatiMessageListParamSharedPreference.getInstance().setQuanziNew(IdolApplication.getContext(), quanziNewFollowed.get_id(), null);
                                }
                                quanziNewFollowTempArrayList.remove(i);
                                break;
                            }
                        }
                    }
                    // Saved even when nothing was removed, e.g. when the circle was not in the
                    // list.
                    MainFragmentMainQuanziNewParamSharedPreference.getInstance().setQuanziFollowArrayList(MainQuanziHuati.this.context, quanziNewFollowTempArrayList);
                    if (needFollowRequest) {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++执行关注请求操作>>>>>>");
                        userLoginretryTime = 1;
                        startInitQuanziUnFollowDataTask(qzid);
                    } else {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++不需要执行关注请求操作>>>>>>");
                    }
                }
            } else if (intent.getAction().equals("user_publish_topic_finish")) {
                Logger.LOG("MainQuanziHuati", ">>>>++++++MainQuanziHuatiReceiver user_publish_topic_finish>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++bundleExtra !=null>>>>>>");
                    ArrayList<String> publishPhotoArrayList = bundleExtra.getStringArrayList("publishPhotoItemArrayList");
                    String title = bundleExtra.getString("title");
                    String text = bundleExtra.getString("text");
                    String html_text = bundleExtra.getString("html_text");
                    String userName = bundleExtra.getString("userName");
                    Long publishTime = bundleExtra.getLong("publish_time");
                    String qzid = bundleExtra.getString("qzid");
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++publishPhotoArrayList ==" + publishPhotoArrayList);
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++title ==" + title);
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++text ==" + text);
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++userName ==" + userName);
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++publishTime ==" + publishTime);
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++qzid ==" + qzid);
                    if (quanziNew != null && quanziNew.get_id() != null && quanziNew.get_id().equalsIgnoreCase(qzid)) {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++current quanziNew ==" + String.valueOf(quanziNew));
                        // One image entry per photo URL, with thumbnail, middle and original all
                        // set to that URL.
                        ImgItemwithId[] imgItemwithIds = new ImgItemwithId[publishPhotoArrayList.size()];
                        for (int i = 0; i < publishPhotoArrayList.size(); i++) {
                            imgItemwithIds[i] = new ImgItemwithId();
                        }
                        for (int j = 0; j < publishPhotoArrayList.size(); j++) {
                            String imgUrl = publishPhotoArrayList.get(j);
                            Logger.LOG("MainQuanziHuati", ">>>>>>++++++photoUrl ==" + imgUrl);
                            ImgItem imgItem = new ImgItem();
                            imgItem.setMiddle_pic(imgUrl);
                            imgItem.setOrigin_pic(imgUrl);
                            imgItem.setThumbnail_pic(imgUrl);
                            imgItemwithIds[j].setImg_url(imgItem);
                        }
                        QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
                        // -14014 marks the local copy; InitQuanziDataListTask keeps items with
                        // this id when it merges a fresh page.
                        quanziHuatiMessage.set_id("-14014");
                        quanziHuatiMessage.setTitle(title);
                        quanziHuatiMessage.setText(text);
                        quanziHuatiMessage.setComment_num(0);
                        quanziHuatiMessage.setHtml_text(html_text);
                        quanziHuatiMessage.setImages(imgItemwithIds);
                        quanziHuatiMessage.setIstop(0);
                        quanziHuatiMessage.setPublic_time(String.valueOf(publishTime));
                        quanziHuatiMessage.setQuanzi(quanziNew);
                        quanziHuatiMessage.setUserid(UserParamSharedPreference.getInstance().getUserId(context));
                        UserInfo userInfo = new UserInfo();
                        userInfo.set_id(UserParamSharedPreference.getInstance().getUserId(context));
                        userInfo.setNickname(UserParamSharedPreference.getInstance().getNickName(context));
                        ImgItem headImage = new ImgItem();
                        headImage.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
                        headImage.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
                        headImage.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
                        userInfo.setImage(headImage);
                        userInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
                        userInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
                        userInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
                        userInfo.setScore(UserParamSharedPreference.getInstance().getScore(context));
                        userInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
                        userInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
                        userInfo.setIs_vip(UserParamSharedPreference.getInstance().getUserIsVip(context));
                        userInfo.setVip_expire_time(UserParamSharedPreference.getInstance().getUserVipExpireTime(context));
                        quanziHuatiMessage.setUserinfo(userInfo);
                        String sysTime = System.currentTimeMillis() + "";
                        // Public and recom time end up as the current time in milliseconds; the
                        // publish_time extra set above is overwritten here.
                        quanziHuatiMessage.setPublic_time(sysTime);
                        quanziHuatiMessage.setRecom_time(sysTime);
                        // Layout by photo count: 0 gives 6, 1 gives 5, 2 gives 4, and 3 or more
                        // give 3, the same rule the list tasks use.
                        int itemType = 0;
                        if (publishPhotoArrayList.size() == 0) {
                            itemType = 6;
                        } else if (publishPhotoArrayList.size() == 1) {
                            itemType = 5;
                        } else if (publishPhotoArrayList.size() == 2) {
                            itemType = 4;
                        } else if (publishPhotoArrayList.size() > 2) {
                            itemType = 3;
                        } else {
                            itemType = 6;
                        }
                        quanziHuatiMessage.setItemType(itemType);
                        int viewtopDataindex = 0;
                        boolean containViewtopData = false;
                        // Counts pinned items, istop 1, anywhere in the shown list. With [row, P1,
                        // P2, A] the count is 2 and the new topic goes to index 1 + 2 = 3, giving
                        // [row, P1, P2, new, A].
                        for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++) {
                            QuanziHuatiMessage quanziHuatiMessage_item = quanziHuatiMessageArrayList.get(i);
                            String _id = quanziHuatiMessage_item.get_id();
                            int istop = quanziHuatiMessage_item.getIstop();
                            Logger.LOG("MainQuanziHuati", ">>>>>>++++++_id ==" + _id);
                            Logger.LOG("MainQuanziHuati", ">>>>>>++++++istop ==" + istop);
                            if (quanziHuatiMessage_item != null) {
                                Logger.LOG("MainQuanziHuati", ">>>>>>++++++title ==" + quanziHuatiMessage_item.getTitle());
                            }
                            if (istop == 1) {
                                Logger.LOG("MainQuanziHuati", ">>>>>>++++++置顶数据==");
                                viewtopDataindex++;
                                containViewtopData = true;
                            } else {
                                Logger.LOG("MainQuanziHuati", ">>>>>>++++++非置顶数据==");
                                if (quanziHuatiMessage_item != null && quanziHuatiMessage_item.getItemType() == 2) {
                                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++type_quanzi_huati_blank==");
                                }
                            }
                        }
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++containViewtopData ==" + containViewtopData);
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++viewtopDataindex ==" + viewtopDataindex);
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziHuatiMessage ==" + quanziHuatiMessage);
                        // An empty list has no type-0 row to step over, so the item goes to index
                        // 0.
                        if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() == 0) {
                            quanziHuatiMessageArrayList.add(0, quanziHuatiMessage);
                        } else {
                            quanziHuatiMessageArrayList.add(1 + viewtopDataindex, quanziHuatiMessage);
                        }
                        mainQuanziHuatiAdapter.setOrder(order);
                        mainQuanziHuatiAdapter.setSysTime(MainQuanziHuati.this.sysTime);
                        mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
                        // Scrolls to the top, where the new topic sits just below the row and the
                        // pins.
                        listView.setSelection(0);
                        mainQuanziHuatiAdapter.notifyDataSetChanged();
                    } else {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++not current quanziNew>>>>>>");
                    }
                } else {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++bundleExtra ==null>>>>>>");
                }
            } else if (intent.getAction().equals("user_publish_topic_finish_real")) {
                Logger.LOG("MainQuanziHuati", ">>>>++++++MainQuanziHuatiReceiver user_publish_topic_finish_real>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++bundleExtra !=null>>>>>>");
                    QuanziEditTopicContentPublishResponse publishTopicResponse = bundleExtra.getParcelable("publishTopicResponse");
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++publishTopicResponse ==" + publishTopicResponse);
                    if (publishTopicResponse != null) {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++publishTopicResponse !=null>>>>>>");
                        if (quanziNew != null) {
                            Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew != null>>>>>>");
                            Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew ==" + String.valueOf(quanziNew));
                            try {
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("post_id", publishTopicResponse.get_id());
                                // post_title uses the title when usable, else the text; when
                                // neither is usable the key is left out.
                                if (publishTopicResponse != null && publishTopicResponse.getTitle() != null && !publishTopicResponse.getTitle().equalsIgnoreCase("") && !publishTopicResponse.getTitle().equalsIgnoreCase("null")) {
                                    map.put("post_title", publishTopicResponse.getTitle());
                                } else if (publishTopicResponse != null && publishTopicResponse.getText() != null && !publishTopicResponse.getText().equalsIgnoreCase("") && !publishTopicResponse.getText().equalsIgnoreCase("null")) {
                                    map.put("post_title", publishTopicResponse.getText());
                                }
                                map.put("circle_name", quanziNew.getTitle());
                                map.put("circle_id", quanziNew.get_id());
                                if (quanziNew != null && quanziNew.getStarid() > 0) {
                                    map.put("star_id", "" + quanziNew.getStarid());
                                    map.put("star_name", quanziNew.getTitle());
                                } else {
                                    map.put("star_id", "0");
                                    map.put("star_name", "");
                                }
                                ReportApi.mtaRequst(map, "MainQuanziHuati_new_huati");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew == null>>>>>>");
                        }
                        // Each item still holding the marker takes the server id and images.
                        for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++) {
                            QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayList.get(i);
                            if (quanziHuatiMessage != null && quanziHuatiMessage.get_id() != null && quanziHuatiMessage.get_id().equalsIgnoreCase("-14014")) {
                                Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziHuatiMessage -14014 ==>>>>>>");
                                quanziHuatiMessage.set_id(publishTopicResponse.get_id());
                                quanziHuatiMessage.setImages(publishTopicResponse.getImages());
                            }
                        }
                        mainQuanziHuatiAdapter.notifyDataSetChanged();
                    } else {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++publishTopicResponse ==null>>>>>>");
                    }
                } else {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++bundleExtra ==null>>>>>>");
                }
            } else if (intent.getAction().equals("user_publish_topic_fail_real")) {
                // The local copy stays in the list with its marker id; only a toast reports the
                // failure.
                Logger.LOG("MainQuanziHuati", ">>>>++++++MainQuanziHuatiReceiver user_publish_topic_fail_real>>>>");
                UIHelper.ToastMessage(context, MainQuanziHuati.this.context.getResources().getString(R.string.quanzi_huati_publish_fail));
            } else if (intent.getAction().equals("user_publish_topic_fail_real_not_bind_account")) {
                Logger.LOG("MainQuanziHuati", ">>>>++++++MainQuanziHuatiReceiver USER_PUBLISH_TOPIC_FAIL_REAL_NOT_BIND_ACCOUNT>>>>");
                // The overlay is shown first, then the account dialog on top of it.
                MainQuanziHuati.this.setTransparentBgVisibility(View.VISIBLE);
                notBindAccountDialog.show();
            } else if (intent.getAction().equals("delete_quanzi_huati_detail_done")) {
                Logger.LOG("MainQuanziHuati", ">>>>++++++MainQuanziHuatiReceiver delete_quanzi_huati_detail_done>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++bundleExtra !=null>>>>>>");
                    String qzid = bundleExtra.getString("qzid");
                    String messageid = bundleExtra.getString("messageid");
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++qzid ==" + qzid);
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++messageid ==" + messageid);
                    for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++) {
                        QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayList.get(i);
                        if (quanziHuatiMessage != null && quanziHuatiMessage.get_id() != null && quanziHuatiMessage.get_id().equalsIgnoreCase(messageid)) {
                            Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziHuatiMessage == messageid>>>>>>");
                            if (quanziNew != null) {
                                Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew != null>>>>>>");
                                Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew ==" + String.valueOf(quanziNew));
                                try {
                                    Map<String, String> map = new HashMap<String, String>();
                                    map.put("post_id", messageid);
                                    if (quanziHuatiMessage != null && quanziHuatiMessage.getTitle() != null && !quanziHuatiMessage.getTitle().equalsIgnoreCase("") && !quanziHuatiMessage.getTitle().equalsIgnoreCase("null")) {
                                        map.put("post_title", quanziHuatiMessage.getTitle());
                                    } else if (quanziHuatiMessage != null && quanziHuatiMessage.getText() != null && !quanziHuatiMessage.getText().equalsIgnoreCase("") && !quanziHuatiMessage.getText().equalsIgnoreCase("null")) {
                                        map.put("post_title", quanziHuatiMessage.getText());
                                    }
                                    map.put("circle_name", quanziNew.getTitle());
                                    // circle_id takes the first usable value: the current circle
                                    // id, then the topic's own circle id, then the qzid extra,
                                    // else empty. The text "null" counts as unusable.
                                    if (quanziNew != null && (!TextUtils.isEmpty(quanziNew.get_id())) && !"null".equals(quanziNew.get_id())) {
                                        map.put("circle_id", quanziNew.get_id());
                                    } else if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && (!TextUtils.isEmpty(quanziHuatiMessage.getQuanzi().get_id())) && !"null".equalsIgnoreCase(quanziHuatiMessage.getQuanzi().get_id())) {
                                        map.put("circle_id", quanziHuatiMessage.getQuanzi().get_id());
                                    } else if (!TextUtils.isEmpty(qzid)) {
                                        map.put("circle_id", qzid);
                                    } else {
                                        map.put("circle_id", "");
                                    }
                                    if (quanziNew != null && quanziNew.getStarid() > 0) {
                                        map.put("star_id", "" + quanziNew.getStarid());
                                        map.put("star_name", quanziNew.getTitle());
                                    } else {
                                        map.put("star_id", "0");
                                        map.put("star_name", "");
                                    }
                                    ReportApi.mtaRequst(map, "MainQuanziHuati_del_huati");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew == null>>>>>>");
                            }
                            quanziHuatiMessageArrayList.remove(i);
                        }
                    }
                    // Only the shown list changes here; the staging list and the cache keep the
                    // deleted topic until a later load or event rebuilds them.
                    mainQuanziHuatiAdapter.notifyDataSetChanged();
                } else {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++bundleExtra ==null>>>>>>");
                }
            } else if (intent.getAction().equals("idol_quanzi_huati_new_video_add")) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++MainFragmentMainQuanziHuatiPublishNewReceiver idol_quanzi_huati_new_video_add>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++bundleExtra !=null>>>>>>");
                    String qzid = bundleExtra.getString("qzid");
                    String videoid = bundleExtra.getString("videoid");
                    StarPlanVideoDetailResponse video = bundleExtra.getParcelable("video");
                    IdolVideoLocal idolVideoLocal = bundleExtra.getParcelable("idolVideoLocal");
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++qzid ==" + qzid);
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++videoid ==" + videoid);
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++video ==" + video);
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++idolVideoLocal ==" + idolVideoLocal);
                    if (quanziNew != null) {
                        Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew != null>>>>>>");
                        Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew ==" + String.valueOf(quanziNew));
                        try {
                            Map<String, String> map = new HashMap<String, String>();
                            // Analytics run before the circle check below, so they are sent even
                            // for another circle's video.
                            map.put("video_id", videoid);
                            if (video != null && video.getTitle() != null && !video.getTitle().equalsIgnoreCase("") && !video.getTitle().equalsIgnoreCase("null")) {
                                Logger.LOG("MainQuanziHuati", ">>>>>>++++++video.getTitle ==" + video.getTitle());
                                map.put("video_title", video.getTitle());
                            } else {
                                map.put("video_title", "");
                            }
                            map.put("circle_name", quanziNew.getTitle());
                            map.put("circle_id", quanziNew.get_id());
                            // star_name and star_id come from the star stored in the local record,
                            // with empty and "0" when it is missing.
                            if (idolVideoLocal != null && idolVideoLocal.getVideo_idol() != null && idolVideoLocal.getVideo_idol().getName() != null && !idolVideoLocal.getVideo_idol().getName().equalsIgnoreCase("") && !idolVideoLocal.getVideo_idol().getName().equalsIgnoreCase("null")) {
                                map.put("star_name", idolVideoLocal.getVideo_idol().getName());
                            } else {
                                map.put("star_name", "");
                            }
                            if (idolVideoLocal != null && idolVideoLocal.getVideo_idol() != null && idolVideoLocal.getVideo_idol().getSid() > 0) {
                                map.put("star_id", "" + idolVideoLocal.getVideo_idol().getSid());
                            } else {
                                map.put("star_id", "0");
                            }
                            ReportApi.mtaRequst(map, "MainQuanziHuati_new_video");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew == null>>>>>>");
                    }
                    if (quanziNew != null && quanziNew.get_id() != null && quanziNew.get_id().equalsIgnoreCase(qzid)) {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++current quanziNew ==" + String.valueOf(quanziNew));
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++current quanziHuatiMessageTempArrayList.size ==" + quanziHuatiMessageTempArrayList.size());
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++current quanziHuatiMessageArrayList.size ==" + quanziHuatiMessageArrayList.size());
                        if (quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0) {
                            Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziHuatiMessageTemp !=null>>>>>>");
                            for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
                                QuanziHuatiMessage quanziHuatiMessageTemp = quanziHuatiMessageTempArrayList.get(i);
                                Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziHuatiMessageTemp ==" + quanziHuatiMessageTemp);
                                // Matched on the video's _id; items without a video object stay.
                                if (quanziHuatiMessageTemp != null && quanziHuatiMessageTemp.getVideo() != null && quanziHuatiMessageTemp.getVideo().get_id() != null && video != null && video.get_id() != null && quanziHuatiMessageTemp.getVideo().get_id().equalsIgnoreCase(video.get_id())) {
                                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++++++++++++++quanziHuatiMessageTemp remove==" + quanziHuatiMessageTemp);
                                    quanziHuatiMessageTempArrayList.remove(i);
                                }
                            }
                        }
                        if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0) {
                            quanziHuatiMessageArrayList.clear();
                        }
                        if (quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0) {
                            for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
                                QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageTempArrayList.get(i);
                                quanziHuatiMessageArrayList.add(quanziHuatiMessage);
                            }
                        }
                        // The adapter is handed the rebuilt list before the placeholder is added,
                        // and again after.
                        mainQuanziHuatiAdapter.setOrder(order);
                        mainQuanziHuatiAdapter.setSysTime(sysTime);
                        mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
                        listView.setSelection(0);
                        mainQuanziHuatiAdapter.notifyDataSetChanged();
                        QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
                        // The placeholder id is fake_video_ plus a number from random7; the
                        // videoid extra is what the later progress, done, fail and remove
                        // broadcasts match on.
                        quanziHuatiMessage.set_id("fake_video_" + RandomNumUtil.random7());
                        if (video != null && video.getTitle() != null && !video.getTitle().equalsIgnoreCase("") && !video.getTitle().equalsIgnoreCase("null")) {
                            Logger.LOG("MainQuanziHuati", ">>>>>>++++++video.getTitle ==" + video.getTitle());
                            quanziHuatiMessage.setTitle(video.getTitle());
                        }
                        quanziHuatiMessage.setComment_num(0);
                        quanziHuatiMessage.setIstop(0);
                        quanziHuatiMessage.setQuanzi(quanziNew);
                        quanziHuatiMessage.setUserid(UserParamSharedPreference.getInstance().getUserId(context));
                        // Status 1 marks an upload in progress; InitQuanziDataListTask keeps
                        // status 1 and 2 items across first-page reloads.
                        quanziHuatiMessage.setVideo_status(1);
                        quanziHuatiMessage.setVideoid(videoid);
                        quanziHuatiMessage.setVideo(video);
                        quanziHuatiMessage.setIdolVideoLocal(idolVideoLocal);
                        UserInfo userInfo = new UserInfo();
                        userInfo.set_id(UserParamSharedPreference.getInstance().getUserId(context));
                        userInfo.setNickname(UserParamSharedPreference.getInstance().getNickName(context));
                        ImgItem headImage = new ImgItem();
                        headImage.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
                        headImage.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
                        headImage.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
                        userInfo.setImage(headImage);
                        userInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
                        userInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
                        userInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
                        userInfo.setScore(UserParamSharedPreference.getInstance().getScore(context));
                        userInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
                        userInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
                        userInfo.setIs_vip(UserParamSharedPreference.getInstance().getUserIsVip(context));
                        userInfo.setVip_expire_time(UserParamSharedPreference.getInstance().getUserVipExpireTime(context));
                        quanziHuatiMessage.setUserinfo(userInfo);
                        String sysTime = System.currentTimeMillis() + "";
                        quanziHuatiMessage.setPublic_time(sysTime);
                        quanziHuatiMessage.setRecom_time(sysTime);
                        // Type 7 is the video layout, the same value the list tasks give items
                        // that hold a video with a usable id.
                        int itemType = 7;
                        quanziHuatiMessage.setItemType(itemType);
                        int viewtopDataindex = 0;
                        boolean containViewtopData = false;
                        for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++) {
                            QuanziHuatiMessage quanziHuatiMessage_item = quanziHuatiMessageArrayList.get(i);
                            String _id = quanziHuatiMessage_item.get_id();
                            int istop = quanziHuatiMessage_item.getIstop();
                            Logger.LOG("MainQuanziHuati", ">>>>>>++++++_id ==" + _id);
                            Logger.LOG("MainQuanziHuati", ">>>>>>++++++istop ==" + istop);
                            if (quanziHuatiMessage_item != null) {
                                Logger.LOG("MainQuanziHuati", ">>>>>>++++++title ==" + quanziHuatiMessage_item.getTitle());
                            }
                            if (istop == 1) {
                                Logger.LOG("MainQuanziHuati", ">>>>>>++++++置顶数据==");
                                viewtopDataindex++;
                                containViewtopData = true;
                            } else {
                                Logger.LOG("MainQuanziHuati", ">>>>>>++++++非置顶数据==");
                                if (quanziHuatiMessage_item != null && quanziHuatiMessage_item.getItemType() == 2) {
                                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++type_quanzi_huati_blank==");
                                }
                            }
                        }
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++containViewtopData ==" + containViewtopData);
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++viewtopDataindex ==" + viewtopDataindex);
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziHuatiMessage ==" + quanziHuatiMessage);
                        if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() == 0) {
                            quanziHuatiMessageArrayList.add(0, quanziHuatiMessage);
                        } else {
                            // Same pin rule as a new topic: with two pins after the type-0 row,
                            // the placeholder lands at index 3.
                            quanziHuatiMessageArrayList.add(1 + viewtopDataindex, quanziHuatiMessage);
                        }
                        // Staging is rebuilt from the shown list so both hold the placeholder, and
                        // the cache is written so the placeholder is there when the screen next
                        // opens from cache.
                        if (quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0) {
                            quanziHuatiMessageTempArrayList.clear();
                        }
                        if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0) {
                            for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++) {
                                QuanziHuatiMessage quanziHuatiMessageitem = quanziHuatiMessageArrayList.get(i);
                                quanziHuatiMessageTempArrayList.add(quanziHuatiMessageitem);
                            }
                        }
                        mainQuanziHuatiAdapter.setOrder(order);
                        mainQuanziHuatiAdapter.setSysTime(MainQuanziHuati.this.sysTime);
                        mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
                        QuanziHuatiMessageListParamSharedPreference.getInstance().setQuanziHuatiMessageItemArrayList(context, quanziHuatiMessageArrayList, qzid);
                        listView.setSelection(0);
                        mainQuanziHuatiAdapter.notifyDataSetChanged();
                    } else {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++not current quanziNew>>>>>>");
                    }
                } else {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++bundleExtra ==null>>>>>>");
                }
            } else if (intent.getAction().equals("idol_quanzi_huati_new_video_remove")) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++MainFragmentMainQuanziHuatiPublishNewReceiver idol_quanzi_huati_new_video_remove>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++bundleExtra !=null>>>>>>");
                    String video_id = bundleExtra.getString("video_id");
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++video_id ==" + video_id);
                    if (video_id != null && !video_id.equalsIgnoreCase("") && !video_id.equalsIgnoreCase("null")) {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++video_id !=null>>>>>>");
                        for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++) {
                            QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayList.get(i);
                            if (quanziHuatiMessage != null) {
                                Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziHuatiMessage != null>>>>>>");
                                if (video_id != null && video_id.equalsIgnoreCase(quanziHuatiMessage.getVideoid())) {
                                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziHuatiMessage video_id == quanziHuatiMessage.getVideoid>>>>>>");
                                    if (quanziNew != null) {
                                        Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew != null>>>>>>");
                                        Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew ==" + String.valueOf(quanziNew));
                                        try {
                                            Map<String, String> map = new HashMap<String, String>();
                                            map.put("video_id", video_id);
                                            if (quanziHuatiMessage != null && quanziHuatiMessage.getTitle() != null && !quanziHuatiMessage.getTitle().equalsIgnoreCase("") && !quanziHuatiMessage.getTitle().equalsIgnoreCase("null")) {
                                                map.put("video_title", quanziHuatiMessage.getTitle());
                                            } else if (quanziHuatiMessage != null && quanziHuatiMessage.getText() != null && !quanziHuatiMessage.getText().equalsIgnoreCase("") && !quanziHuatiMessage.getText().equalsIgnoreCase("null")) {
                                                map.put("video_title", quanziHuatiMessage.getText());
                                            }
                                            map.put("circle_name", quanziNew.getTitle());
                                            map.put("circle_id", quanziNew.get_id());
                                            // star_name comes from the star in the item's local
                                            // video record, empty when missing or unusable.
                                            if (quanziHuatiMessage != null && quanziHuatiMessage.getIdolVideoLocal() != null && quanziHuatiMessage.getIdolVideoLocal().getVideo_idol() != null && quanziHuatiMessage.getIdolVideoLocal().getVideo_idol().getName() != null && !quanziHuatiMessage.getIdolVideoLocal().getVideo_idol().getName().equalsIgnoreCase("") && !quanziHuatiMessage.getIdolVideoLocal().getVideo_idol().getName().equalsIgnoreCase("null")) {
                                                map.put("star_name", quanziHuatiMessage.getIdolVideoLocal().getVideo_idol().getName());
                                            } else {
                                                map.put("star_name", "");
                                            }
                                            if (quanziHuatiMessage != null && quanziHuatiMessage.getIdolVideoLocal() != null && quanziHuatiMessage.getIdolVideoLocal().getVideo_idol() != null && quanziHuatiMessage.getIdolVideoLocal().getVideo_idol().getName() != null && quanziHuatiMessage.getIdolVideoLocal().getVideo_idol().getSid() > 0) {
                                                map.put("star_id", "" + quanziHuatiMessage.getIdolVideoLocal().getVideo_idol().getSid());
                                            } else {
                                                map.put("star_id", "0");
                                            }
                                            ReportApi.mtaRequst(map, "MainQuanziHuati_del_video");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        Logger.LOG("MainQuanziHuati", ">>>>>++++++quanziNew == null>>>>>>");
                                    }
                                    quanziHuatiMessageArrayList.remove(i);
                                }
                            }
                        }
                        mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
                        mainQuanziHuatiAdapter.notifyDataSetChanged();
                        if (quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0) {
                            quanziHuatiMessageTempArrayList.clear();
                        }
                        if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0) {
                            for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++) {
                                QuanziHuatiMessage quanziHuatiMessageitem = quanziHuatiMessageArrayList.get(i);
                                quanziHuatiMessageTempArrayList.add(quanziHuatiMessageitem);
                            }
                        }
                        QuanziHuatiMessageListParamSharedPreference.getInstance().setQuanziHuatiMessageItemArrayList(context, quanziHuatiMessageArrayList, qzid);
                    }
                }
            } else if (intent.getAction().equals("idol_quanzi_huati_new_video_upload_ing")) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++MainFragmentMainQuanziHuatiPublishNewReceiver idol_quanzi_huati_new_video_upload_ing>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++bundleExtra !=null>>>>>>");
                    String video_id = bundleExtra.getString("video_id");
                    double progressInFile = bundleExtra.getDouble("progressInFile");
                    int progressIntInFile = (int) progressInFile;
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++video_id ==" + video_id);
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++progressInFile ==" + progressInFile);
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++progressIntInFile ==" + progressIntInFile);
                    if (video_id != null && !video_id.equalsIgnoreCase("") && !video_id.equalsIgnoreCase("null")) {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++video_id !=null>>>>>>");
                        for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++) {
                            QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayList.get(i);
                            if (quanziHuatiMessage != null) {
                                Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziHuatiMessage != null>>>>>>");
                                if (video_id != null && video_id.equalsIgnoreCase(quanziHuatiMessage.getVideoid())) {
                                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziHuatiMessage video_id == quanziHuatiMessage.getVideoid>>>>>>");
                                    quanziHuatiMessage.set_id("real_video_" + RandomNumUtil.random7());
                                    quanziHuatiMessage.setVideo_status(1);
                                    quanziHuatiMessage.setVideo_progress(progressIntInFile);
                                }
                            }
                        }
                        if (quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0) {
                            quanziHuatiMessageTempArrayList.clear();
                        }
                        if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0) {
                            for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++) {
                                QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayList.get(i);
                                quanziHuatiMessageTempArrayList.add(quanziHuatiMessage);
                            }
                        }
                        // The cache is written on every progress event, so a reload keeps the
                        // latest state.
                        QuanziHuatiMessageListParamSharedPreference.getInstance().setQuanziHuatiMessageItemArrayList(context, quanziHuatiMessageArrayList, qzid);
                        mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
                        mainQuanziHuatiAdapter.notifyDataSetChanged();
                    } else {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++video_id ==null>>>>>>");
                    }
                } else {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++bundleExtra ==null>>>>>>");
                }
            } else if (intent.getAction().equals("idol_quanzi_huati_new_video_upload_done")) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++MainFragmentMainQuanziHuatiPublishNewReceiver idol_quanzi_huati_new_video_upload_done>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++bundleExtra !=null>>>>>>");
                    String video_id = bundleExtra.getString("video_id");
                    StarPlanVideoDetailResponse video = bundleExtra.getParcelable("video");
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++video_id ==" + video_id);
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++video ==" + video);
                    if (video != null && video.get_id() != null && !video.get_id().equalsIgnoreCase("") && !video.get_id().equalsIgnoreCase("null")) {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++video !=null>>>>>>");
                        for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++) {
                            QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayList.get(i);
                            if (quanziHuatiMessage != null) {
                                Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
                                if (video_id != null && video_id.equalsIgnoreCase(quanziHuatiMessage.getVideoid())) {
                                    // Status 0 is not kept by the next first-page merge, so from
                                    // then on the item shows only if the server page contains it.
                                    quanziHuatiMessage.setVideo_status(0);
                                    quanziHuatiMessage.setVideoid(video.get_id());
                                    if (quanziHuatiMessage.getVideo() != null) {
                                        quanziHuatiMessage.getVideo().set_id(video.get_id());
                                        IdolVideoLocal idolVideoLocal = quanziHuatiMessage.getIdolVideoLocal();
                                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++idolVideoLocal ==" + idolVideoLocal);
                                        // url_source is set only when the local record has a
                                        // usable path.
                                        if (idolVideoLocal != null && idolVideoLocal.getVideo_path() != null && !idolVideoLocal.getVideo_path().equalsIgnoreCase("") && !idolVideoLocal.getVideo_path().equalsIgnoreCase("null")) {
                                            Logger.LOG("MainQuanziHuati", ">>>>>>++++++idolVideoLocal.getVideo_path ==" + idolVideoLocal.getVideo_path());
                                            quanziHuatiMessage.getVideo().setUrl_source(idolVideoLocal.getVideo_path());
                                        }
                                    }
                                }
                            }
                        }
                        if (quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0) {
                            quanziHuatiMessageTempArrayList.clear();
                        }
                        if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0) {
                            for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++) {
                                QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayList.get(i);
                                quanziHuatiMessageTempArrayList.add(quanziHuatiMessage);
                            }
                        }
                        QuanziHuatiMessageListParamSharedPreference.getInstance().setQuanziHuatiMessageItemArrayList(context, quanziHuatiMessageArrayList, qzid);
                        mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
                        mainQuanziHuatiAdapter.notifyDataSetChanged();
                    } else {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++video ==null>>>>>>");
                    }
                } else {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++bundleExtra ==null>>>>>>");
                }
            } else if (intent.getAction().equals("idol_quanzi_huati_new_video_upload_fail")) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++MainFragmentMainQuanziHuatiPublishNewReceiver idol_quanzi_huati_new_video_upload_fail>>>>");
                UIHelper.ToastMessage(context, MainQuanziHuati.this.context.getResources().getString(R.string.quanzi_huati_publish_fail));
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++bundleExtra !=null>>>>>>");
                    String video_id = bundleExtra.getString("video_id");
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++video_id ==" + video_id);
                    if (video_id != null && !video_id.equalsIgnoreCase("") && !video_id.equalsIgnoreCase("null")) {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++video_id !=null>>>>>>");
                        for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++) {
                            QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayList.get(i);
                            if (quanziHuatiMessage != null) {
                                Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
                                if (video_id != null && video_id.equalsIgnoreCase(quanziHuatiMessage.getVideoid())) {
                                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++video_id ==" + quanziHuatiMessage.getVideoid());
                                    quanziHuatiMessage.setVideo_status(2);
                                }
                            }
                        }
                        if (quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0) {
                            quanziHuatiMessageTempArrayList.clear();
                        }
                        if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0) {
                            for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++) {
                                QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayList.get(i);
                                quanziHuatiMessageTempArrayList.add(quanziHuatiMessage);
                            }
                        }
                        QuanziHuatiMessageListParamSharedPreference.getInstance().setQuanziHuatiMessageItemArrayList(context, quanziHuatiMessageArrayList, qzid);
                        mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
                        mainQuanziHuatiAdapter.notifyDataSetChanged();
                    } else {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++video_id ==null>>>>>>");
                    }
                } else {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++bundleExtra ==null>>>>>>");
                }
            } else if (intent.getAction().equals("idol_quanzi_huati_new_video_upload_fail_delete")) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++IDOL_QUANZI_HUATI_NEW_VIDEO_UPLOAD_FAIL_DELETE>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++bundleExtra !=null>>>>>>");
                    String feedid = bundleExtra.getString("feedid");
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++feedid ==" + feedid);
                    if (feedid != null && !feedid.equalsIgnoreCase("") && !feedid.equalsIgnoreCase("null")) {
                        mainQuanziHuatiMoreDialog.setFeedid(feedid);
                        mainQuanziHuatiMoreDialog.show();
                        MainQuanziHuati.this.setTransparentBgVisibility(View.VISIBLE);
                    }
                }
            } else if (intent.getAction().equals("idol_quanzi_huati_new_video_upload_fail_delete_confirm")) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++IDOL_QUANZI_HUATI_NEW_VIDEO_UPLOAD_FAIL_DELETE_CONFIRM>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++bundleExtra !=null>>>>>>");
                    String feedid = bundleExtra.getString("feedid");
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++feedid ==" + feedid);
                    if (feedid != null && !feedid.equalsIgnoreCase("") && !feedid.equalsIgnoreCase("null")) {
                        mainQuanziHuatiMoreDeleteDialog.setFeedid(feedid);
                        mainQuanziHuatiMoreDeleteDialog.show();
                        MainQuanziHuati.this.setTransparentBgVisibility(View.VISIBLE);
                    }
                }
            } else if (intent.getAction().equals("idol_quanzi_huati_new_video_upload_fail_delete_confirm_on")) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++IDOL_QUANZI_HUATI_NEW_VIDEO_UPLOAD_FAIL_DELETE_CONFIRM_ON>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++bundleExtra !=null>>>>>>");
                    String feedid = bundleExtra.getString("feedid");
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++feedid ==" + feedid);
                    if (feedid != null && !feedid.equalsIgnoreCase("") && !feedid.equalsIgnoreCase("null")) {
                        if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0) {
                            for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++) {
                                QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayList.get(i);
                                if (quanziHuatiMessage != null && quanziHuatiMessage.getVideo() != null) {
                                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
                                    if (feedid != null && feedid.equalsIgnoreCase(quanziHuatiMessage.getVideo().get_id())) {
                                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++feedid ==" + quanziHuatiMessage.getVideo().get_id());
                                        quanziHuatiMessage.setVideo_status(2);
                                        quanziHuatiMessageArrayList.remove(i);
                                    }
                                }
                            }
                        }
                        if (quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0) {
                            quanziHuatiMessageTempArrayList.clear();
                        }
                        if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0) {
                            for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++) {
                                QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayList.get(i);
                                quanziHuatiMessageTempArrayList.add(quanziHuatiMessage);
                            }
                        }
                        QuanziHuatiMessageListParamSharedPreference.getInstance().setQuanziHuatiMessageItemArrayList(context, quanziHuatiMessageArrayList, qzid);
                        mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
                        mainQuanziHuatiAdapter.notifyDataSetChanged();
                    }
                }
            } else if (intent.getAction().equals("idol_ad_close_dialog")) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++IDOL_AD_CLOSE_DIALOG>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++bundleExtra != null>>>>>>");
                    int type = bundleExtra.getInt("type");
                    AdIdol adIdol = bundleExtra.getParcelable("adIdol");
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++type ==" + type);
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++adIdol ==" + adIdol);
                    if (type == 3) {
                        IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {

                            @Override
                            public void privilegeStatus(int status) {
                                if (status == 0) {
                                    // listView.post runs the dialog code on the main thread,
                                    // whichever thread the privilege callback runs on.
                                    listView.post(new Runnable() {

                                        @Override
                                        public void run() {
                                            VipGuideDialog vipGuideDialog = new VipGuideDialog(MainQuanziHuati.this);
                                            vipGuideDialog.setFrom(1);
                                            vipGuideDialog.setEventListener(new VipGuideDialog.EventListener() {

                                                @Override
                                                public void dismissed() {
                                                }

                                                @Override
                                                public void confirmClick() {
                                                    // Only the confirm click is reported; a dismiss does
                                                    // nothing.
                                                    IdolUtilstatistical.getInstance().sensorIdolPrivilegefeedAdclick();
                                                }
                                            });
                                            vipGuideDialog.show();
                                        }
                                    });
                                }
                            }
                        }, 1);
                    }
                }
            } else if (intent.getAction().equals("idol_ad_close_current")) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++IDOL_AD_CLOSE_CURRENT>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++bundleExtra != null>>>>>>");
                    int type = bundleExtra.getInt("type");
                    AdIdol adIdol = bundleExtra.getParcelable("adIdol");
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++type ==" + type);
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++adIdol ==" + adIdol);
                    if (type == 3) {
                        if (quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0) {
                            for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
                                QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageTempArrayList.get(i);
                                if (quanziHuatiMessage != null && quanziHuatiMessage.getItemType() == 8) {
                                    Logger.LOG("MainQuanziHuati", ">>>>>>+++++++quanziHuatiMessage.getItemType == TYPE_QUANZI_HUATI_IDOL_AD>>>>>>");
                                    AdIdol adIdolHomePage = quanziHuatiMessage.getAdIdol();
                                    Logger.LOG("MainQuanziHuati", ">>>>>>+++++++adIdolHomePage ==" + adIdolHomePage);
                                    // Matched by ad image text, ignoring case.
                                    if (adIdolHomePage != null && adIdolHomePage.getAd_img() != null && adIdol != null && adIdolHomePage.getAd_img().equalsIgnoreCase(adIdol.getAd_img())) {
                                        quanziHuatiMessageTempArrayList.remove(i);
                                    }
                                }
                            }
                        }
                        if (quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0) {
                            for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
                                QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageTempArrayList.get(i);
                                if (quanziHuatiMessage != null && quanziHuatiMessage.getItemType() == 9) {
                                    Logger.LOG("MainQuanziHuati", ">>>>>>+++++++quanziHuatiMessage.getItemType == TYPE_QUANZI_HUATI_IDOL_AD_MULTI>>>>>>");
                                    AdIdol adIdolHomePage = quanziHuatiMessage.getAdIdol();
                                    Logger.LOG("MainQuanziHuati", ">>>>>>+++++++adIdolHomePage ==" + adIdolHomePage);
                                    if (adIdolHomePage != null && adIdolHomePage.getAd_img() != null && adIdol != null && adIdolHomePage.getAd_img().equalsIgnoreCase(adIdol.getAd_img())) {
                                        quanziHuatiMessageTempArrayList.remove(i);
                                    }
                                }
                            }
                        }
                        if (quanziHuatiMessageArrayList != null) {
                            quanziHuatiMessageArrayList.clear();
                        }
                        if (quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0) {
                            for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
                                quanziHuatiMessageArrayList.add(quanziHuatiMessageTempArrayList.get(i));
                            }
                        }
                        mainQuanziHuatiAdapter.setOrder(order);
                        mainQuanziHuatiAdapter.setSysTime(sysTime);
                        mainQuanziHuatiAdapter.setContainTopData(containTopData);
                        mainQuanziHuatiAdapter.setQuanziHuatiAllcount(allcount);
                        mainQuanziHuatiAdapter.setQuanziNew(quanziNew);
                        mainQuanziHuatiAdapter.setStarInfoListItem(starInfoListItem);
                        mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
                        mainQuanziHuatiAdapter.notifyDataSetChanged();
                        refreshTextView.setVisibility(View.INVISIBLE);
                        pullToRefreshListView.setVisibility(View.VISIBLE);
                        pullToRefreshListView.onRefreshComplete();
                    }
                }
            } else if (intent.getAction().equals("idol_vip_pay_done")) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++IDOL_VIP_PAY_DONE>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++bundleExtra != null>>>>>>");
                    int type = bundleExtra.getInt("type");
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++type ==" + type);
                    if (type == 3) {
                        if (quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0) {
                            for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
                                QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageTempArrayList.get(i);
                                if (quanziHuatiMessage != null && quanziHuatiMessage.getItemType() == 8) {
                                    Logger.LOG("MainQuanziHuati", ">>>>>>+++++++quanziHuatiMessage.getItemType == TYPE_QUANZI_HUATI_IDOL_AD>>>>>>");
                                    Logger.LOG("MainQuanziHuati", ">>>>>>+++++++adIdolHomePage ==" + quanziHuatiMessage.getAdIdol());
                                    quanziHuatiMessageTempArrayList.remove(i);
                                }
                            }
                        }
                        if (quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0) {
                            for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
                                QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageTempArrayList.get(i);
                                if (quanziHuatiMessage != null && quanziHuatiMessage.getItemType() == 9) {
                                    Logger.LOG("MainQuanziHuati", ">>>>>>+++++++quanziHuatiMessage.getItemType == TYPE_QUANZI_HUATI_IDOL_AD_MULTI>>>>>>");
                                    Logger.LOG("MainQuanziHuati", ">>>>>>+++++++adIdolHomePage ==" + quanziHuatiMessage.getAdIdol());
                                    quanziHuatiMessageTempArrayList.remove(i);
                                }
                            }
                        }
                        if (quanziHuatiMessageArrayList != null) {
                            quanziHuatiMessageArrayList.clear();
                        }
                        if (quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0) {
                            for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
                                quanziHuatiMessageArrayList.add(quanziHuatiMessageTempArrayList.get(i));
                            }
                        }
                        mainQuanziHuatiAdapter.setOrder(order);
                        mainQuanziHuatiAdapter.setSysTime(sysTime);
                        mainQuanziHuatiAdapter.setContainTopData(containTopData);
                        mainQuanziHuatiAdapter.setQuanziHuatiAllcount(allcount);
                        mainQuanziHuatiAdapter.setQuanziNew(quanziNew);
                        mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
                        mainQuanziHuatiAdapter.setStarInfoListItem(starInfoListItem);
                        mainQuanziHuatiAdapter.notifyDataSetChanged();
                        refreshTextView.setVisibility(View.INVISIBLE);
                        pullToRefreshListView.setVisibility(View.VISIBLE);
                        listView.setSelection(0);
                        pullToRefreshListView.onRefreshComplete();
                    }
                }
            } else if (intent.getAction().equals("idol_main_quanzi_huati_refresh")) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++IDOL_MAIN_QUANZI_HUATI_REFRESH>>>>>>");
                if (IdolUtil.checkNet(IdolApplication.getContext())) {
                    page = 1;
                    currentMode = MODE_PULL_DOWN_REFRESH;
                    startInitQuanziDataTask(currentMode, qzid);
                }
            } else if (intent.getAction().equals("idol_main_quanzi_huati_shield")) {
                Logger.LOG("MainQuanziHuati", ">>>>>>++++++ IDOL_MAIN_QUANZI_HUATI_SHIELD>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG("MainQuanziHuati", ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD bundleExtra != null>>>>>>");
                    String qzid = bundleExtra.getString("qzid");
                    String messageid = bundleExtra.getString("messageid");
                    Logger.LOG("MainQuanziHuati", ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD qzid ==" + qzid);
                    Logger.LOG("MainQuanziHuati", ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD messageid ==" + messageid);
                    if (quanziHuatiMessageArrayList != null && quanziHuatiMessageArrayList.size() > 0) {
                        for (int i = 0; i < quanziHuatiMessageArrayList.size(); i++) {
                            QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayList.get(i);
                            if (quanziHuatiMessage != null && quanziHuatiMessage.get_id() != null && quanziHuatiMessage.get_id().equalsIgnoreCase(messageid)) {
                                quanziHuatiMessage.setIsBanned("true");
                            }
                        }
                    }
                    if (mainQuanziHuatiAdapter != null) {
                        mainQuanziHuatiAdapter.setQuanziHuatiMessageArrayList(quanziHuatiMessageArrayList);
                        mainQuanziHuatiAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /***************************************************************************************/
    class InitQuanziUnFollowDataTask extends Thread {

        /**
         * Circle id to unfollow, set at construction; every result message echoes it.
         */
        private String qzid;

        public String getQzid() {
            return qzid;
        }

        public void setQzid(String qzid) {
            this.qzid = qzid;
        }

        public InitQuanziUnFollowDataTask(String qzid) {
            this.qzid = qzid;
        }

        @Override
        public void run() {
            // Runs the request on this thread. restHttpUtil answers through onComplete or
            // onRestException, and each path posts exactly one handler code.
            super.run();
            // 开启网络操作.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String deviceId = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++imei ==" + deviceId);
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++mac ==" + mac);
            QuanziGetNewUnFollowRequest quanzigetnewunfollowrequest = new QuanziGetNewUnFollowRequest.Builder(channelId, deviceId, mac, qzid).create();
            restHttpUtil.request(quanzigetnewunfollowrequest, new ResponseListener<QuanziGetNewUnFollowResponse>() {

                @Override
                public void onComplete(QuanziGetNewUnFollowResponse responseData) {
                    // Success needs ok equal to "1", ignoring case. A null response or a null ok
                    // counts as failure and sends INIT_UNFOLLOW_QUANZI_FAIL. Every outcome puts
                    // qzid in the bundle so the handler can match the result to its quanzi.
                    if (null != responseData && null != responseData.ok && responseData.ok.equalsIgnoreCase("1")) {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++QuanziGetNewUnFollowResponse != null");
                        Message message = Message.obtain();
                        message.what = INIT_UNFOLLOW_QUANZI_DONE;
                        Bundle bundle = new Bundle();
                        bundle.putString("qzid", qzid);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    } else {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++QuanziGetNewUnFollowResponse == null");
                        Message message = Message.obtain();
                        message.what = INIT_UNFOLLOW_QUANZI_FAIL;
                        Bundle bundle = new Bundle();
                        bundle.putString("qzid", qzid);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    // 10115 is the code the list tasks label as not logged in; only then is the
                    // tourist route tried, and any other error is a plain failure.
                    if (e.getCode() == 10115) {
                        // 引导用户重新登陆相应的界面.
                        Logger.LOG("MainQuanziHuati", ">>>>++++++RestException.UNLOGIN ++++++>>>>");
                        Logger.LOG("MainQuanziHuati", ">>>>++++++RestException.UNLOGIN userLoginretryTime ==" + userLoginretryTime);
                        Logger.LOG("MainQuanziHuati", ">>>>++++++RestException.UNLOGIN USER_LOGIN_RETRY_TIME_MAX==" + USER_LOGIN_RETRY_TIME_MAX);
                        // The tourist route is allowed while the counter is below the maximum; see
                        // userLoginretryTime for the worked count.
                        if (userLoginretryTime < USER_LOGIN_RETRY_TIME_MAX) {
                            // 引导用户去登陆操作.
                            int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                            // Only login state 2, logged as NO_LOGIN, sends
                            // USER_TOURISTS_QUANZI_DEL_FOLLOW_UN_LOGIN. Every other state sends
                            // INIT_UNFOLLOW_QUANZI_FAIL, the same failure code as any other error.
                            if (userLoginState == 2) {
                                {
                                    {
                                        Logger.LOG("MainQuanziHuati", ">>>>++++++++++UserParamSharedPreference.NO_LOGIN>>>>");
                                        handler.sendEmptyMessage(USER_TOURISTS_QUANZI_DEL_FOLLOW_UN_LOGIN);
                                    }
                                }
                            } else {
                                Logger.LOG("MainQuanziHuati", ">>>>++++++++++!UserParamSharedPreference.NO_LOGIN>>>>");
                                Message message = Message.obtain();
                                message.what = INIT_UNFOLLOW_QUANZI_FAIL;
                                Bundle bundle = new Bundle();
                                bundle.putString("qzid", qzid);
                                message.setData(bundle);
                                handler.sendMessage(message);
                            }
                        } else {
                            // 登陆失败，重试后也失败.
                            Message message = Message.obtain();
                            message.what = INIT_UNFOLLOW_QUANZI_FAIL;
                            Bundle bundle = new Bundle();
                            bundle.putString("qzid", qzid);
                            message.setData(bundle);
                            handler.sendMessage(message);
                        }
                    } else {
                        // 除了登陆错误，其他的请求错误.
                        Message message = Message.obtain();
                        message.what = INIT_UNFOLLOW_QUANZI_FAIL;
                        Bundle bundle = new Bundle();
                        bundle.putString("qzid", qzid);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
                }
            });
        }
    }

    /***************************************************************************************/
    class InitQuanziFollowDataTask extends Thread {

        /**
         * Circle id to follow, set at construction; every result message echoes it.
         */
        private String qzid;

        public String getQzid() {
            return qzid;
        }

        public void setQzid(String qzid) {
            this.qzid = qzid;
        }

        public InitQuanziFollowDataTask(String qzid) {
            this.qzid = qzid;
        }

        @Override
        public void run() {
            // Same flow as the unfollow task, with the INIT_FOLLOW_QUANZI codes and
            // USER_TOURISTS_QUANZI_ADD_FOLLOW_UN_LOGIN for the tourist route.
            super.run();
            // 开启网络操作.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String deviceId = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++imei ==" + deviceId);
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++mac ==" + mac);
            QuanziGetNewFollowRequest quanzigetnewfollowrequest = new QuanziGetNewFollowRequest.Builder(channelId, deviceId, mac, qzid).create();
            restHttpUtil.request(quanzigetnewfollowrequest, new ResponseListener<QuanziGetNewFollowResponse>() {

                @Override
                public void onComplete(QuanziGetNewFollowResponse responseData) {
                    // Success needs ok equal to "1", ignoring case, and sends
                    // INIT_FOLLOW_QUANZI_DONE. A null response or a null ok sends
                    // INIT_FOLLOW_QUANZI_FAIL. qzid travels in the bundle in every case.
                    if (null != responseData && null != responseData.ok && responseData.ok.equalsIgnoreCase("1")) {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++QuanziGetNewFollowResponse != null");
                        Message message = Message.obtain();
                        message.what = INIT_FOLLOW_QUANZI_DONE;
                        Bundle bundle = new Bundle();
                        bundle.putString("qzid", qzid);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    } else {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++QuanziGetNewFollowResponse == null");
                        Message message = Message.obtain();
                        message.what = INIT_FOLLOW_QUANZI_FAIL;
                        Bundle bundle = new Bundle();
                        bundle.putString("qzid", qzid);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    // As in the unfollow task, only 10115 can lead to the tourist route.
                    if (e.getCode() == 10115) {
                        // 引导用户重新登陆相应的界面.
                        Logger.LOG("MainQuanziHuati", ">>>>++++++RestException.UNLOGIN ++++++>>>>");
                        Logger.LOG("MainQuanziHuati", ">>>>++++++RestException.UNLOGIN userLoginretryTime ==" + userLoginretryTime);
                        Logger.LOG("MainQuanziHuati", ">>>>++++++RestException.UNLOGIN USER_LOGIN_RETRY_TIME_MAX==" + USER_LOGIN_RETRY_TIME_MAX);
                        if (userLoginretryTime < USER_LOGIN_RETRY_TIME_MAX) {
                            // 引导用户去登陆操作.
                            int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                            // Only login state 2, logged as NO_LOGIN, sends
                            // USER_TOURISTS_QUANZI_ADD_FOLLOW_UN_LOGIN. Every other state sends the
                            // ordinary failure code INIT_FOLLOW_QUANZI_FAIL.
                            if (userLoginState == 2) {
                                {
                                    {
                                        Logger.LOG("MainQuanziHuati", ">>>>++++++++++UserParamSharedPreference.NO_LOGIN>>>>");
                                        handler.sendEmptyMessage(USER_TOURISTS_QUANZI_ADD_FOLLOW_UN_LOGIN);
                                    }
                                }
                            } else {
                                Logger.LOG("MainQuanziHuati", ">>>>++++++++++!UserParamSharedPreference.NO_LOGIN>>>>");
                                Message message = Message.obtain();
                                message.what = INIT_FOLLOW_QUANZI_FAIL;
                                Bundle bundle = new Bundle();
                                bundle.putString("qzid", qzid);
                                message.setData(bundle);
                                handler.sendMessage(message);
                            }
                        } else {
                            // 登陆失败，重试后也失败.
                            Message message = Message.obtain();
                            message.what = INIT_FOLLOW_QUANZI_FAIL;
                            Bundle bundle = new Bundle();
                            bundle.putString("qzid", qzid);
                            message.setData(bundle);
                            handler.sendMessage(message);
                        }
                    } else {
                        // 除了登陆错误，其他的请求错误.
                        Message message = Message.obtain();
                        message.what = INIT_FOLLOW_QUANZI_FAIL;
                        Bundle bundle = new Bundle();
                        bundle.putString("qzid", qzid);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
                }
            });
        }
    }

    /**
     * Fetches the next page with the order captured at construction and appends it to the staging
     * list, keeping one trailing type-2 item at the end. Results return as LOAD_MORE codes or
     * USER_UN_LOGIN.
     */
    class LoadMoreQuanziDataListTask extends Thread {

        private int mode;

        private String qzid;

        private String order;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public String getQzid() {
            return qzid;
        }

        public void setQzid(String qzid) {
            this.qzid = qzid;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public LoadMoreQuanziDataListTask(int mode, String qzid, String order) {
            this.mode = mode;
            this.qzid = qzid;
            this.order = order;
        }

        @Override
        public void run() {
            super.run();
            // 开启网络操作.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String deviceId = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("MainQuanziHuati", ">>>>>++++++channelId ==" + channelId);
            Logger.LOG("MainQuanziHuati", ">>>>>++++++imei ==" + deviceId);
            Logger.LOG("MainQuanziHuati", ">>>>>++++++mac ==" + mac);
            // page grows before the request, so after a first page, page 1 becomes 2.
            page++;
            Logger.LOG("MainQuanziHuati", ">>>>>++++++page ==" + page);
            // Ten items per page, the order captured at construction, and three last arguments
            // passed to the request as is.
            QuanziGetHuatiMessageListRequest quanzigetfeedslistrequest = new QuanziGetHuatiMessageListRequest.Builder(channelId, deviceId, mac, page, defaultPagesize, qzid, order, 1, "1", 1).create();
            restHttpUtil.request(quanzigetfeedslistrequest, new ResponseListener<QuanziGetHuatiMessageListResponse>() {

                @Override
                public void onComplete(QuanziGetHuatiMessageListResponse responseData) {
                    if (null != responseData) {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++QuanziGetHuatiMessageListResponse != null");
                        {
                            {
                                // 从responseData里面取出数据.
                                QuanziHuatiMessage[] quanziHuatiMessageArray = responseData.list;
                                // A null or empty list sends LOAD_MORE_NO_RESULT, the same code as
                                // a null response. The handler gets the same signal for an empty
                                // page as for a missing response.
                                if (quanziHuatiMessageArray != null && quanziHuatiMessageArray.length > 0) {
                                    int totalPosttieziNum = quanziHuatiMessageArray.length;
                                    ArrayList<QuanziHuatiMessage> tempArrayList = new ArrayList<QuanziHuatiMessage>();
                                    for (int i = 0; i < quanziHuatiMessageArray.length; i++) {
                                        tempArrayList.add(quanziHuatiMessageArray[i]);
                                    }
                                    // New items go after everything staged, including the previous
                                    // trailing type-2 item, which the loop below removes.
                                    if (tempArrayList.size() > 0) {
                                        for (int i = 0; i < tempArrayList.size(); i++) {
                                            quanziHuatiMessageTempArrayList.add(tempArrayList.get(i));
                                        }
                                    }
                                    // Types are set on the same objects just appended, so the
                                    // staged items take them.
                                    for (int i = 0; i < quanziHuatiMessageArray.length; i++) {
                                        QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArray[i];
                                        // 获取参数.
                                        String _id = quanziHuatiMessage.get_id();
                                        String public_time = quanziHuatiMessage.getPublic_time();
                                        String text = quanziHuatiMessage.getText();
                                        String title = quanziHuatiMessage.getTitle();
                                        String userid = quanziHuatiMessage.getUserid();
                                        int commentNum = quanziHuatiMessage.getComment_num();
                                        UserInfo author = quanziHuatiMessage.getUserinfo();
                                        ImgItemwithId[] images = quanziHuatiMessage.getImages();
                                        int istop = quanziHuatiMessage.getIstop();
                                        QuanziNew quanziNew = quanziHuatiMessage.getQuanzi();
                                        // video.
                                        String videoid = quanziHuatiMessage.getVideoid();
                                        StarPlanVideoDetailResponse video = quanziHuatiMessage.getVideo();
                                        int is_activity = quanziHuatiMessage.getIs_activity();
                                        String ac_logo = quanziHuatiMessage.getAc_logo();
                                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++_id ==" + _id);
                                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++public_time ==" + public_time);
                                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++text ==" + text);
                                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++title ==" + title);
                                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++userid ==" + userid);
                                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++commentNum ==" + commentNum);
                                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++author ==" + author);
                                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++images ==" + images);
                                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++istop ==" + istop);
                                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziNew ==" + quanziNew);
                                        Logger.LOG("MainQuanziHuati", ">>>>>>>>>>>>++++++++++++videoid ==" + videoid);
                                        Logger.LOG("MainQuanziHuati", ">>>>>>>>>>>>++++++++++++video ==" + video);
                                        Logger.LOG("MainQuanziHuati", ">>>>>>>>>>>>++++++++++++is_activity ==" + is_activity);
                                        Logger.LOG("MainQuanziHuati", ">>>>>>>>>>>>++++++++++++ac_logo ==" + ac_logo);
                                        int quanziItemType = quanziHuatiMessage.getItemType();
                                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziItemType ==" + quanziItemType);
                                        int totalimageNum = 0;
                                        if (images != null) {
                                            // 图片是否存在，基础判断.
                                            Logger.LOG("MainQuanziHuati", ">>>>>>++++++images !=null>>>>>>");
                                            totalimageNum = images.length;
                                            Logger.LOG("MainQuanziHuati", ">>>>>>++++++totalimageNum ==" + totalimageNum);
                                        } else {
                                            Logger.LOG("MainQuanziHuati", ">>>>>>++++++images == null>>>>>>");
                                        }
                                        // 添加多种ItemType.
                                        if (quanziItemType == 0 || quanziItemType == 1 || quanziItemType == 2 || quanziItemType == 8 || quanziItemType == 9) {
                                            Logger.LOG("MainQuanziHuati", ">>>>>>++++++quanziItemType == error>>>>>>");
                                        } else {
                                            if (is_activity == 1) {
                                                quanziHuatiMessage.setItemType(10);
                                            } else {
                                                if (video != null && video.get_id() != null && !video.get_id().equalsIgnoreCase("") && !video.get_id().equalsIgnoreCase("null")) {
                                                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++video - 视频类型结构>>>>>>");
                                                    quanziHuatiMessage.setItemType(7);
                                                } else {
                                                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++video - 话题类型结构>>>>>>");
                                                    if (totalimageNum == 0) {
                                                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++type_quanzi_huati_no_photo>>>>>>");
                                                        quanziHuatiMessage.setItemType(6);
                                                    } else if (totalimageNum == 1) {
                                                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++type_quanzi_huati_single_photo>>>>>>");
                                                        quanziHuatiMessage.setItemType(5);
                                                    } else if (totalimageNum == 2) {
                                                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++type_quanzi_huati_double_photo>>>>>>");
                                                        quanziHuatiMessage.setItemType(4);
                                                    } else if (totalimageNum > 2) {
                                                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++type_quanzi_huati_multi_photo>>>>>>");
                                                        quanziHuatiMessage.setItemType(3);
                                                    } else {
                                                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++totalimageNum == error>>>>>>");
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    //  for循环的结束.
                                    // 去除itemType为2的项.
                                    for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
                                        QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageTempArrayList.get(i);
                                        if (quanziHuatiMessage != null) {
                                            if (quanziHuatiMessage.getItemType() == 2) {
                                                //去除
                                                quanziHuatiMessageTempArrayList.remove(i);
                                                continue;
                                            }
                                        }
                                    }
                                    // After every non-empty page, an entry carrying only item type
                                    // 2 and no data is added as the last element.
                                    // LOAD_MORE_QUANZI_HUATI_DATA_DONE is sent only after it is in
                                    // place.
                                    QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
                                    quanziHuatiMessage.setItemType(2);
                                    quanziHuatiMessageTempArrayList.add(quanziHuatiMessage);
                                    // Sent only after the new tail is in place, so the handler
                                    // copies a complete list.
                                    handler.sendEmptyMessage(LOAD_MORE_QUANZI_HUATI_DATA_DONE);
                                } else {
                                    // end list != null
                                    handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                }
                            }
                        }
                    } else {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++QuanziGetHuatiMessageListResponse == null");
                        // 同样是失败.
                        handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG("MainQuanziHuati", ">>>>>>RestException ==" + e.toString());
                    // Connection errors 10094 and 10097, and any code not listed, send
                    // LOAD_MORE_NETWORK_ERROR. Server error 10096 sends LOAD_MORE_NO_RESULT. Both
                    // timeouts, 10098 and 10099, send LOAD_MORE_TIMEOUT_ERROR. Not logged in,
                    // 10115, sends USER_UN_LOGIN.
                    switch(e.getCode()) {
                        case // 网络没有连接.
                        10094:
                            Logger.LOG("MainQuanziHuati", ">>>>onRestException 网络不可用>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                            break;
                        case // 服务器响应错误.
                        10096:
                            Logger.LOG("MainQuanziHuati", ">>>>onRestException 服务器错误>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                            break;
                        case // 网络错误.
                        10097:
                            Logger.LOG("MainQuanziHuati", ">>>>onRestException 网络错误>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                            break;
                        case // 用户没有登陆.
                        10115:
                            Logger.LOG("MainQuanziHuati", ">>>>onRestException 用户没有登陆>>>>");
                            handler.sendEmptyMessage(USER_UN_LOGIN);
                            break;
                        case // 服务器响应超时.
                        10098:
                            Logger.LOG("MainQuanziHuati", ">>>>onRestException 服务器响应超时>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                            break;
                        case // 服务器请求超时.
                        10099:
                            Logger.LOG("MainQuanziHuati", ">>>>onRestException 服务器请求超时>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                            break;
                        default:
                            handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Fetches a first page and merges it with the local items that must survive a reload: the
     * unconfirmed -14014 topic and video uploads with status 1 or 2. The merged list of pins, kept
     * items, page items and tail is typed, written to the per-circle cache and handed over with
     * INIT_QUANZI_HUATI_DATA_DONE.
     */
    class InitQuanziDataListTask extends Thread {

        private int mode;

        private String qzid;

        private String order;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public String getQzid() {
            return qzid;
        }

        public void setQzid(String qzid) {
            this.qzid = qzid;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public InitQuanziDataListTask(int mode, String qzid, String order) {
            this.mode = mode;
            this.qzid = qzid;
            this.order = order;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
            // Uses the page field, which the callers set to 1 before the chain starts.
            QuanziGetHuatiMessageListRequest quanziGetHuatiMessageListRequest = new QuanziGetHuatiMessageListRequest.Builder(channelId, imei, mac, page, defaultPagesize, qzid, order, 1, "1", 1).create();
            restHttpUtil.request(quanziGetHuatiMessageListRequest, new ResponseListener<QuanziGetHuatiMessageListResponse>() {

                @Override
                public void onComplete(QuanziGetHuatiMessageListResponse response) {
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>>++++++QuanziGetHuatiMessageListResponse != null");
                        // allcount and sysTime are written to the fields in this callback, before
                        // the handler message that reads them.
                        allcount = response.allcount;
                        sysTime = response.sys_time;
                        Logger.LOG(TAG, ">>>>>>++++++allcount ==" + allcount);
                        Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);
                        if (response.list != null) {
                            Logger.LOG(TAG, ">>>>>>++++++response.list.length ==" + response.list.length);
                        }
                        QuanziHuatiMessage[] quanziHuatiMessageArray = response.list;
                        // A null or empty list goes to the else branch below; only a non-empty
                        // page replaces the staging list.
                        if (quanziHuatiMessageArray != null && quanziHuatiMessageArray.length > 0) {
                            QuanziHuatiMessage quanziHuatiMessageFirst = quanziHuatiMessageArray[0];
                            offset = quanziHuatiMessageFirst.getPublic_time();
                            int quanziHuatiMessageArrayLength = quanziHuatiMessageArray.length;
                            ArrayList<QuanziHuatiMessage> quanziHuatiMessageArrayListTempAll = new ArrayList<QuanziHuatiMessage>();
                            for (int i = 0; i < quanziHuatiMessageArray.length; i++) {
                                QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArray[i];
                                quanziHuatiMessageArrayListTempAll.add(quanziHuatiMessage);
                            }
                            int viewtopDataindex = 0;
                            boolean containViewtopData = false;
                            for (int i = 0; i < quanziHuatiMessageArrayListTempAll.size(); i++) {
                                QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayListTempAll.get(i);
                                String quanziHuatiMessageId = quanziHuatiMessage.get_id();
                                String quanziHuatiMessagep_ublime = quanziHuatiMessage.getPublic_time();
                                String quanziHuatiMessageText = quanziHuatiMessage.getText();
                                String quanziHuatiMessageTitle = quanziHuatiMessage.//话题名称Title
                                getTitle();
                                String quanziHuatiMessageUserId = quanziHuatiMessage.getUserid();
                                int quanziHuatiMessageCommentNum = quanziHuatiMessage.getComment_num();
                                UserInfo quanziHuatiMessageUserInfo = quanziHuatiMessage.getUserinfo();
                                ImgItemwithId[] quanziHuatiMessageImage = quanziHuatiMessage.getImages();
                                int quanziHuatiMessageIstop = quanziHuatiMessage.//是否置顶，1置顶
                                getIstop();
                                QuanziNew quanziHuatiMeeage_quanziNew = quanziHuatiMessage.getQuanzi();
                                Logger.LOG(TAG, ">>>>>>++++++_id ==" + quanziHuatiMessageId);
                                Logger.LOG(TAG, ">>>>>>++++++public_time ==" + quanziHuatiMessagep_ublime);
                                Logger.LOG(TAG, ">>>>>>++++++text ==" + quanziHuatiMessageText);
                                Logger.LOG(TAG, ">>>>>>++++++title ==" + quanziHuatiMessageTitle);
                                Logger.LOG(TAG, ">>>>>>++++++userid ==" + quanziHuatiMessageUserId);
                                Logger.LOG(TAG, ">>>>>>++++++commentNum ==" + quanziHuatiMessageCommentNum);
                                Logger.LOG(TAG, ">>>>>>++++++author ==" + quanziHuatiMessageUserInfo);
                                Logger.LOG(TAG, ">>>>>>++++++images ==" + quanziHuatiMessageImage);
                                Logger.LOG(TAG, ">>>>>>++++++istop ==" + quanziHuatiMessageIstop);
                                Logger.LOG(TAG, ">>>>>>++++++quanziNew ==" + quanziHuatiMeeage_quanziNew);
                                // Pinned items get type 1 and are counted; the count is the index
                                // where the kept local items go.
                                if (quanziHuatiMessageIstop == 1) {
                                    Logger.LOG(TAG, ">>>>>>++++++置顶数据==");
                                    int itemType = 1;
                                    quanziHuatiMessage.setItemType(itemType);
                                    containViewtopData = true;
                                    ++viewtopDataindex;
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++非置顶数据==");
                                }
                            }
                            Logger.LOG(TAG, ">>>>>>++++++containViewtopData==" + containViewtopData);
                            Logger.LOG(TAG, ">>>>>>++++++viewtopDataindex==" + viewtopDataindex);
                            //末尾追加占位数据
                            QuanziHuatiMessage dummyQuanziHuatiMessage = new QuanziHuatiMessage();
                            int itemType = 2;
                            dummyQuanziHuatiMessage.setItemType(itemType);
                            quanziHuatiMessageArrayListTempAll.add(dummyQuanziHuatiMessage);
                            ArrayList<QuanziHuatiMessage> quanziHuatiMessageArrayListTemp = new ArrayList<QuanziHuatiMessage>();
                            // Reads the currentMode field rather than this task's mode; both
                            // branches apply the same filter to staging.
                            if (currentMode == MODE_PULL_DOWN_REFRESH) {
                                Logger.LOG(TAG, ">>>>>>+++++MODE_PULL_DOWN_REFRESH>>>>>>");
                                Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageArrayListTemp.size ==" + quanziHuatiMessageTempArrayList.size());
                                for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
                                    QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageTempArrayList.get(i);
                                    Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageArrayListTemp quanziHuatiMessage ==" + quanziHuatiMessage);
                                }
                                if (quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0) {
                                    for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
                                        QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageTempArrayList.get(i);
                                        String _id = quanziHuatiMessage.get_id();
                                        int status = quanziHuatiMessage.getVideo_status();
                                        Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageArrayListTemp _id ==" + _id);
                                        Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageArrayListTemp video_status ==" + status);
                                        // The unconfirmed local topic is kept whatever its video
                                        // status.
                                        if (_id != null && _id.equalsIgnoreCase("-14014")) {
                                            quanziHuatiMessageArrayListTemp.add(quanziHuatiMessage);
                                        } else {
                                            // Status 1 and 2 items are kept and every other status
                                            // dropped; e.g. staging [A status 0, U status 1, F
                                            // status 2] keeps [U, F].
                                            switch(status) {
                                                case 0:
                                                    Logger.LOG(TAG, ">>>>>>++++++QuanziHuatiMessage.TYPE_VIDEO_PUBLISH_VIDEO_DONE ==");
                                                    break;
                                                case 1:
                                                    Logger.LOG(TAG, ">>>>>>++++++QuanziHuatiMessage.TYPE_VIDEO_PUBLISH_VIDEO_ING ==");
                                                    quanziHuatiMessageArrayListTemp.add(quanziHuatiMessage);
                                                    break;
                                                case 2:
                                                    Logger.LOG(TAG, ">>>>>>++++++QuanziHuatiMessage.TYPE_VIDEO_PUBLISH_VIDEO_ING ==");
                                                    quanziHuatiMessageArrayListTemp.add(quanziHuatiMessage);
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    }
                                }
                                Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageArrayListTemp.size ==" + quanziHuatiMessageArrayListTemp.size());
                                for (int i = 0; i < quanziHuatiMessageArrayListTemp.size(); i++) {
                                    QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayListTemp.get(i);
                                    Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageArrayListTemp quanziHuatiMessage ==" + quanziHuatiMessage);
                                }
                                if (quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0) {
                                    quanziHuatiMessageTempArrayList.clear();
                                }
                                for (int i = 0; i < quanziHuatiMessageArrayListTemp.size(); i++) {
                                    quanziHuatiMessageTempArrayList.add(quanziHuatiMessageArrayListTemp.get(i));
                                }
                                for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
                                    QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageTempArrayList.get(i);
                                    Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageTempArrayList quanziHuatiMessage ==" + quanziHuatiMessage);
                                }
                            } else {
                                // 不是下拉刷新，则是初始化刷新
                                Logger.LOG(TAG, ">>>>>>+++++MODE_INIT_REFRESH>>>>>>");
                                Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageArrayListTemp.size ==" + quanziHuatiMessageTempArrayList.size());
                                for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
                                    QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageTempArrayList.get(i);
                                    Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageArrayListTemp quanziHuatiMessage ==" + quanziHuatiMessage);
                                }
                                if (quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0) {
                                    for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
                                        QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageTempArrayList.get(i);
                                        String _id = quanziHuatiMessage.get_id();
                                        int status = quanziHuatiMessage.getVideo_status();
                                        Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageArrayListTemp _id ==" + _id);
                                        Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageArrayListTemp video_status ==" + status);
                                        if (_id != null && _id.equalsIgnoreCase("-14014")) {
                                            quanziHuatiMessageArrayListTemp.add(quanziHuatiMessage);
                                        } else {
                                            switch(status) {
                                                case 0:
                                                    Logger.LOG(TAG, ">>>>>>++++++QuanziHuatiMessage.TYPE_VIDEO_PUBLISH_VIDEO_DONE ==");
                                                    break;
                                                case 1:
                                                    Logger.LOG(TAG, ">>>>>>++++++QuanziHuatiMessage.TYPE_VIDEO_PUBLISH_VIDEO_ING ==");
                                                    quanziHuatiMessageArrayListTemp.add(quanziHuatiMessage);
                                                    break;
                                                case 2:
                                                    Logger.LOG(TAG, ">>>>>>++++++QuanziHuatiMessage.TYPE_VIDEO_PUBLISH_VIDEO_ING ==");
                                                    quanziHuatiMessageArrayListTemp.add(quanziHuatiMessage);
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    }
                                }
                                Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageArrayListTemp.size ==" + quanziHuatiMessageArrayListTemp.size());
                                for (int i = 0; i < quanziHuatiMessageArrayListTemp.size(); i++) {
                                    QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayListTemp.get(i);
                                    Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageArrayListTemp quanziHuatiMessage ==" + quanziHuatiMessage);
                                }
                                if (quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0) {
                                    quanziHuatiMessageTempArrayList.clear();
                                }
                                for (int i = 0; i < quanziHuatiMessageArrayListTemp.size(); i++) {
                                    quanziHuatiMessageTempArrayList.add(quanziHuatiMessageArrayListTemp.get(i));
                                }
                                for (int i = 0; i < quanziHuatiMessageTempArrayList.size(); i++) {
                                    QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageTempArrayList.get(i);
                                    Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessageTempArrayList quanziHuatiMessage ==" + quanziHuatiMessage);
                                }
                            }
                            //保留的数据插入到置顶数据之后
                            quanziHuatiMessageArrayListTempAll.addAll(viewtopDataindex, quanziHuatiMessageTempArrayList);
                            //处理item_type
                            for (int i = 0; i < quanziHuatiMessageArrayListTempAll.size(); i++) {
                                QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayListTempAll.get(i);
                                String quanziHuatiMessageId = quanziHuatiMessage.get_id();
                                String quanziHuatiMessagep_ublime = quanziHuatiMessage.getPublic_time();
                                String quanziHuatiMessageText = quanziHuatiMessage.getText();
                                String quanziHuatiMessageTitle = quanziHuatiMessage.//话题名称Title
                                getTitle();
                                String quanziHuatiMessageUserId = quanziHuatiMessage.getUserid();
                                int quanziHuatiMessageCommentNum = quanziHuatiMessage.getComment_num();
                                UserInfo quanziHuatiMessageUserInfo = quanziHuatiMessage.getUserinfo();
                                ImgItemwithId[] quanziHuatiMessageImage = quanziHuatiMessage.getImages();
                                int quanziHuatiMessageIstop = quanziHuatiMessage.//是否置顶，1置顶
                                getIstop();
                                QuanziNew quanziHuatiMeeage_quanziNew = quanziHuatiMessage.getQuanzi();
                                //视频相关
                                String quanziHuatiMessage_videoId = quanziHuatiMessage.getVideoid();
                                StarPlanVideoDetailResponse quanziHuatiMessageStarPlanVideoDetailResponse = quanziHuatiMessage.getVideo();
                                //是否是活动，1是
                                int quanziHuatiMessageIs_activity = quanziHuatiMessage.getIs_activity();
                                String quanziHuatiMessageAclogo = quanziHuatiMessage.getAc_logo();
                                Logger.LOG(TAG, ">>>>>>++++++_id ==" + quanziHuatiMessageId);
                                Logger.LOG(TAG, ">>>>>>++++++public_time ==" + quanziHuatiMessagep_ublime);
                                Logger.LOG(TAG, ">>>>>>++++++text ==" + quanziHuatiMessageText);
                                Logger.LOG(TAG, ">>>>>>++++++title ==" + quanziHuatiMessageTitle);
                                Logger.LOG(TAG, ">>>>>>++++++userid ==" + quanziHuatiMessageUserId);
                                Logger.LOG(TAG, ">>>>>>++++++commentNum ==" + quanziHuatiMessageCommentNum);
                                Logger.LOG(TAG, ">>>>>>++++++author ==" + quanziHuatiMessageUserInfo);
                                Logger.LOG(TAG, ">>>>>>++++++images ==" + quanziHuatiMessageImage);
                                Logger.LOG(TAG, ">>>>>>++++++istop ==" + quanziHuatiMessageIstop);
                                Logger.LOG(TAG, ">>>>>>++++++quanziNew ==" + quanziHuatiMeeage_quanziNew);
                                Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++videoid ==" + quanziHuatiMessage_videoId);
                                Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++video ==" + quanziHuatiMessageStarPlanVideoDetailResponse);
                                Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++is_activity ==" + quanziHuatiMessageIs_activity);
                                Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++ac_logo ==" + quanziHuatiMessageAclogo);
                                int quanziHuatiMessageItemType = quanziHuatiMessage.getItemType();
                                Logger.LOG(TAG, ">>>>>>++++++quanziItemType ==" + quanziHuatiMessageItemType);
                                int quanziHuatiMessageImageNum = 0;
                                int totalimageNum = 0;
                                if (quanziHuatiMessageImage != null) {
                                    Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
                                    quanziHuatiMessageImageNum = quanziHuatiMessageImage.length;
                                    totalimageNum = quanziHuatiMessageImageNum;
                                    Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + totalimageNum);
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
                                }
                                // Types 0, 1, 2, 8 and 9 are left alone, so pins stay 1 and the
                                // tail stays 2; the rest follow the activity, video and
                                // image-count rule.
                                if (quanziHuatiMessageItemType != 0 && quanziHuatiMessageItemType != 1 && quanziHuatiMessageItemType != 2 && quanziHuatiMessageItemType != 8 && quanziHuatiMessageItemType != 9) {
                                    //普通的图文 图片 视频
                                    if (quanziHuatiMessageIs_activity == 1) {
                                        quanziHuatiMessage.setItemType(10);
                                    } else {
                                        if (quanziHuatiMessageStarPlanVideoDetailResponse != null && quanziHuatiMessageStarPlanVideoDetailResponse.get_id() != null && !quanziHuatiMessageStarPlanVideoDetailResponse.get_id().equalsIgnoreCase("") && !quanziHuatiMessageStarPlanVideoDetailResponse.get_id().equalsIgnoreCase("null")) {
                                            Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++video - 视频类型结构>>>>>>");
                                            quanziHuatiMessage.setItemType(7);
                                        } else {
                                            Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++video - 话题类型结构>>>>>>");
                                            if (totalimageNum == 0) {
                                                Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_no_photo>>>>>>");
                                                quanziHuatiMessage.setItemType(6);
                                            } else if (totalimageNum == 1) {
                                                Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_single_photo>>>>>>");
                                                quanziHuatiMessage.setItemType(5);
                                            } else if (totalimageNum == 2) {
                                                Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_double_photo>>>>>>");
                                                quanziHuatiMessage.setItemType(4);
                                            } else if (totalimageNum > 2) {
                                                Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_multi_photo>>>>>>");
                                                quanziHuatiMessage.setItemType(3);
                                            } else {
                                                Logger.LOG(TAG, ">>>>>>++++++totalimageNum == error>>>>>>");
                                            }
                                        }
                                    }
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++quanziItemType == error>>>>>>");
                                }
                            }
                            // Staging is replaced by the merged list, which has no type-0 row; the
                            // handler adds one before showing it.
                            if (quanziHuatiMessageTempArrayList != null && quanziHuatiMessageTempArrayList.size() > 0) {
                                quanziHuatiMessageTempArrayList.clear();
                            }
                            for (int i = 0; i < quanziHuatiMessageArrayListTempAll.size(); i++) {
                                quanziHuatiMessageTempArrayList.add(quanziHuatiMessageArrayListTempAll.get(i));
                            }
                            // The cache gets the count, the system time, the merged list and a pin
                            // flag of 1 or 0; the cached list holds no type-0 row, which the cache
                            // path in onCreate adds.
                            QuanziHuatiMessageListParamSharedPreference.getInstance().setAllcount(context, allcount, qzid);
                            QuanziHuatiMessageListParamSharedPreference.getInstance().setSystemTime(context, sysTime, qzid);
                            QuanziHuatiMessageListParamSharedPreference.getInstance().setQuanziHuatiMessageItemArrayList(context, quanziHuatiMessageTempArrayList, qzid);
                            if (!containViewtopData) {
                                QuanziHuatiMessageListParamSharedPreference.getInstance().setcontainViewtopData(context, 0, qzid);
                            } else {
                                QuanziHuatiMessageListParamSharedPreference.getInstance().setcontainViewtopData(context, 1, qzid);
                            }
                            // INIT_QUANZI_HUATI_DATA_DONE is sent only after the merged list and
                            // flags are saved.
                            handler.sendEmptyMessage(INIT_QUANZI_HUATI_DATA_DONE);
                        } else {
                            //没有返回话题数据
                            // A null or empty list leaves the stored list, the shared list
                            // and offset untouched; only a message is sent.
                            switch(mode) {
                                // In an initial load an empty page ends in the empty view; in a
                                // pull-down it only closes the indicator.
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_QUANZI_HUATI_DATA_FAIL);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++QuanziGetHuatiMessageListResponse == null");
                        // A null response sends the same messages as a server error: INIT_NO_RESULT
                        // on the initial load, PULL_TO_REFRESH_NO_RESULT on pull-down.
                        switch(mode) {
                            case MODE_INIT_REFRESH:
                                handler.sendEmptyMessage(INIT_NO_RESULT);
                                break;
                            case MODE_PULL_DOWN_REFRESH:
                                handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                break;
                            default:
                                break;
                        }
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    // 10094 and 10097 lead to the same messages (INIT_NETWORK_ERROR or
                    // ON_REFRESH_NETWORK_ERROR). 10098 and 10099 share INIT_TIMEOUT_ERROR or
                    // PULL_TO_REFRESH_TIMEOUT_ERROR. 10096 shares INIT_NO_RESULT or
                    // PULL_TO_REFRESH_NO_RESULT with every unlisted code.
                    switch(e.getCode()) {
                        case 10094:
                            {
                                Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
                                switch(mode) {
                                    case MODE_INIT_REFRESH:
                                        handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                        break;
                                    case MODE_PULL_DOWN_REFRESH:
                                        handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 10096:
                            {
                                Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
                                switch(mode) {
                                    case MODE_INIT_REFRESH:
                                        handler.sendEmptyMessage(INIT_NO_RESULT);
                                        break;
                                    case MODE_PULL_DOWN_REFRESH:
                                        handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 10097:
                            {
                                Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
                                switch(mode) {
                                    case MODE_INIT_REFRESH:
                                        handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                        break;
                                    case MODE_PULL_DOWN_REFRESH:
                                        handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 10099:
                            {
                                Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
                                switch(mode) {
                                    case MODE_INIT_REFRESH:
                                        handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                        break;
                                    case MODE_PULL_DOWN_REFRESH:
                                        handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 10098:
                            {
                                Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
                                switch(mode) {
                                    case MODE_INIT_REFRESH:
                                        handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                        break;
                                    case MODE_PULL_DOWN_REFRESH:
                                        handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 10115:
                            {
                                Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
                                handler.sendEmptyMessage(USER_UN_LOGIN);
                            }
                            break;
                        // 10114 only logs; no message is sent for it.
                        case 10114:
                            {
                                Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
                            }
                            break;
                        default:
                            {
                                switch(mode) {
                                    case MODE_INIT_REFRESH:
                                        handler.sendEmptyMessage(INIT_NO_RESULT);
                                        break;
                                    case MODE_PULL_DOWN_REFRESH:
                                        handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Fetches one star record by id on its own thread and posts it to the handler, which stores it
     * and hands it to the adapter.
     */
    class InitStarInfoSingleDataTask extends Thread {

        private int starid;

        public int getStarid() {
            return starid;
        }

        public void setStarid(int starid) {
            this.starid = starid;
        }

        public InitStarInfoSingleDataTask(int starid) {
            this.starid = starid;
        }

        @Override
        public void run() {
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("MainQuanziHuati", ">>>>>channelId ==" + channelId);
            Logger.LOG("MainQuanziHuati", ">>>>>imei ==" + imei);
            Logger.LOG("MainQuanziHuati", ">>>>>mac ==" + mac);
            // starid comes from the circle record's star id, passed in by the handler after
            // INIT_QUANZI_DONE.
            final StarInfoSingleRequest request = new StarInfoSingleRequest.Builder(channelId, imei, mac, starid).create();
            restHttpUtil.request(request, new ResponseListener<StarInfoListItem>() {

                @Override
                public void onComplete(StarInfoListItem starInfoListItem) {
                    if (starInfoListItem != null) {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "StarInfoSingleResponse != null &&" + starInfoListItem.toString());
                        Message msg = Message.obtain();
                        // INIT_USERINFO_STATUS_DONE carries the star item in the bundle.
                        // INIT_USERINFO_STATUS_FAIL is sent for a null item and
                        // INIT_USERINFO_STATUS_ERROR for a request error, both with no data.
                        msg.what = INIT_USERINFO_STATUS_DONE;
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("starInfoListItem", starInfoListItem);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    } else {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "StarInfoSingleResponse == null" + ">>>>>>");
                        handler.sendEmptyMessage(INIT_USERINFO_STATUS_FAIL);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "onRestException ==" + e.toString());
                    handler.sendEmptyMessage(INIT_USERINFO_STATUS_ERROR);
                }
            });
        }
    }

    /**
     * Fetches the circle record for qzid, works out its follow state, caches it, and sends
     * INIT_QUANZI_DONE, which starts the list request.
     */
    class InitQuanziDataTask extends Thread {

        private int mode;

        private String qzid;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public String getQzid() {
            return qzid;
        }

        public void setQzid(String id) {
            this.qzid = id;
        }

        public InitQuanziDataTask(int mode, String qzid) {
            this.mode = mode;
            this.qzid = qzid;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "channelId ==" + channelId);
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "imei ==" + imei);
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "mac ==" + mac);
            final QuanziGetSingleRequest request = new QuanziGetSingleRequest.Builder(channelId, imei, mac, qzid).create();
            restHttpUtil.request(request, new ResponseListener<QuanziNew>() {

                @Override
                public void onComplete(QuanziNew response) {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++>>>>>>++++++" + "QuanziNew response==" + response);
                    if (response != null) {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++>>>>>>++++++" + "response != null++++++>>>>>>");
                        // Written from the response callback before INIT_QUANZI_DONE is sent, so
                        // the handler can read quanziNew when it gets that message.
                        quanziNew = response;
                        // Same follow test as onCreate, now on the server record.
                        ArrayList<QuanziNew> quanziFollowArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
                        boolean isQuanziFollow = false;
                        if (quanziFollowArrayList != null && quanziFollowArrayList.size() > 0) {
                            for (int i = 0; i < quanziFollowArrayList.size(); i++) {
                                QuanziNew bean = quanziFollowArrayList.get(i);
                                if (bean != null && bean.get_id() != null && quanziNew != null && quanziNew.get_id() != null && bean.get_id().equalsIgnoreCase(quanziNew.get_id())) {
                                    isQuanziFollow = true;
                                    break;
                                }
                            }
                        }
                        if (quanziNew != null) {
                            if (isQuanziFollow) {
                                Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "圈子已被关注>>>>>>");
                                quanziNew.setFollowType(17003);
                            } else {
                                Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "圈子没有被关注>>>>>>");
                                // The server says followed but the local list lacks it: the record
                                // is appended to the local follow list and saved, so the two
                                // agree.
                                if (quanziNew != null && quanziNew.getIsFollow() != null && quanziNew.getIsFollow().equalsIgnoreCase("true")) {
                                    if (quanziFollowArrayList == null) {
                                        quanziFollowArrayList = new ArrayList<QuanziNew>();
                                    }
                                    quanziFollowArrayList.add(quanziNew);
                                    MainFragmentMainQuanziNewParamSharedPreference.getInstance().setQuanziFollowArrayList(IdolApplication.getContext(), quanziFollowArrayList);
                                    quanziNew.setFollowType(17003);
                                } else {
                                    quanziNew.setFollowType(17001);
                                }
                            }
                        }
                        // Cached under its id only when that id is usable; onCreate reads this
                        // record on the next visit.
                        if (quanziNew != null && quanziNew.get_id() != null && !(quanziNew.get_id().equalsIgnoreCase("")) && !(quanziNew.get_id().equalsIgnoreCase("null"))) {
                            Logger.LOG("MainQuanziHuati", ">>>>>>++++++>>>>>>++++++quanziNew.get_id++++++>>>>>>" + quanziNew.get_id());
                            QuanziHuatiMessageListParamSharedPreference.getInstance().setQuanziNew(IdolApplication.getContext(), quanziNew.get_id(), quanziNew);
                        }
                        handler.sendEmptyMessage(INIT_QUANZI_DONE);
                    } else {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++>>>>>>++++++response == null++++++>>>>>>");
                        // A null response and a request error share the same codes per mode:
                        // MODE_INIT_REFRESH sends INIT_QUANZI_FAIL and MODE_PULL_DOWN_REFRESH sends
                        // REFRESH_QUANZI_FAIL. Any other mode sends nothing, so the handler gets no
                        // message at all.
                        switch(mode) {
                            case MODE_INIT_REFRESH:
                                handler.sendEmptyMessage(INIT_QUANZI_FAIL);
                                break;
                            case MODE_PULL_DOWN_REFRESH:
                                handler.sendEmptyMessage(REFRESH_QUANZI_FAIL);
                                break;
                            default:
                                break;
                        }
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    // A request error sends the same codes as a null answer, so the list request
                    // still starts.
                    switch(mode) {
                        case MODE_INIT_REFRESH:
                            handler.sendEmptyMessage(INIT_QUANZI_FAIL);
                            break;
                        case MODE_PULL_DOWN_REFRESH:
                            handler.sendEmptyMessage(REFRESH_QUANZI_FAIL);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Checks whether the user has a bound account and posts INIT_USER_BIND_STATUS_DONE, FAIL or
     * ERROR, each with userid.
     */
    class InitUserBindstatusDataTask extends Thread {

        private String userid;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public InitUserBindstatusDataTask(String userid) {
            this.userid = userid;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "channelId ==" + channelId);
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "imei ==" + imei);
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "mac ==" + mac);
            // The request carries the device values and the user id.
            final GetBindOpenstatusRequest request = new GetBindOpenstatusRequest.Builder(channelId, imei, mac, userid).create();
            restHttpUtil.request(request, new ResponseListener<GetBindOpenstatusResponse>() {

                @Override
                public void onComplete(GetBindOpenstatusResponse response) {
                    // Success needs ok equal to "1", ignoring case. A null response, a
                    // null ok or any other value all go to INIT_USER_BIND_STATUS_FAIL, even though
                    // the log line only names the null case.
                    if (response != null && response.getOk() != null && response.getOk().equalsIgnoreCase("1")) {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "GetBindOpenstatusResponse != null");
                        Message msg = Message.obtain();
                        msg.what = INIT_USER_BIND_STATUS_DONE;
                        Bundle bundle = new Bundle();
                        bundle.putString("userid", userid);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    } else {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "GetBindOpenstatusResponse == null");
                        Message msg = Message.obtain();
                        msg.what = INIT_USER_BIND_STATUS_FAIL;
                        Bundle bundle = new Bundle();
                        bundle.putString("userid", userid);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    // A request error still echoes userid, under INIT_USER_BIND_STATUS_ERROR, so
                    // every outcome of this task carries the user it was for.
                    Message msg = Message.obtain();
                    msg.what = INIT_USER_BIND_STATUS_ERROR;
                    Bundle bundle = new Bundle();
                    bundle.putString("userid", userid);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                }
            });
        }
    }

    /**
     * Checks the user's phone binding and posts INIT_PHONE_BIND_STATUS codes with type and userid,
     * or a bare USER_UN_LOGIN.
     */
    class InitPhoneBindstatusDataTask extends Thread {

        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        private String userid;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public InitPhoneBindstatusDataTask(int type, String userid) {
            this.type = type;
            this.userid = userid;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "channelId ==" + channelId);
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "imei ==" + imei);
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "mac ==" + mac);
            // The trailing 2 is passed to the request as is.
            final GetBindPhonestatusRequest request = new GetBindPhonestatusRequest.Builder(channelId, imei, mac, userid, 2).create();
            restHttpUtil.request(request, new ResponseListener<GetBindPhonestatusResponse>() {

                @Override
                public void onComplete(GetBindPhonestatusResponse response) {
                    // Same rule as the open bind check: ok must be "1", otherwise
                    // INIT_PHONE_BIND_STATUS_FAIL.
                    if (response != null && response.getOk() != null && response.getOk().equalsIgnoreCase("1")) {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "GetBindPhonestatusResponse != null");
                        Message msg = Message.obtain();
                        msg.what = INIT_PHONE_BIND_STATUS_DONE;
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", type);
                        bundle.putString("userid", userid);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    } else {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "GetBindPhonestatusResponse == null");
                        Message msg = Message.obtain();
                        msg.what = INIT_PHONE_BIND_STATUS_FAIL;
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", type);
                        bundle.putString("userid", userid);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    // Error code 10115 sends a bare USER_UN_LOGIN with no bundle, so type, userid
                    // and tipText are not available for it. The return skips the generic
                    // error message below.
                    if (e.getCode() == 10115) {
                        Logger.LOG("MainQuanziHuati", ">>>>++++++" + "onRestException 用户没有登陆>>>>");
                        handler.sendEmptyMessage(USER_UN_LOGIN);
                        return;
                    } else {
                        Message msg = Message.obtain();
                        msg.what = INIT_PHONE_BIND_STATUS_ERROR;
                        Bundle bundle = new Bundle();
                        bundle.putString("tipText", e.getDescription());
                        bundle.putInt("type", type);
                        bundle.putString("userid", userid);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }
                }
            });
        }
    }

    /**
     * Asks whether the current user may post in circle qzid; the answer reaches the handler with
     * type and userid, which decide what opens next.
     */
    class InitBannedUserWordstatusDataTask extends Thread {

        private int type;

        private String userid;

        private String qzid;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getQzid() {
            return qzid;
        }

        public void setQzid(String qzid) {
            this.qzid = qzid;
        }

        public InitBannedUserWordstatusDataTask(int type, String userid, String qzid) {
            this.type = type;
            this.userid = userid;
            this.qzid = qzid;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "channelId ==" + channelId);
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "imei ==" + imei);
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "mac ==" + mac);
            // Only the device values and qzid go into the request; userid is kept to be echoed
            // back.
            final QuanziGetHuatiMessageBannedUserWordStateRequest request = new QuanziGetHuatiMessageBannedUserWordStateRequest.Builder(channelId, imei, mac, qzid).create();
            restHttpUtil.request(request, new ResponseListener<QuanziGetHuatiMessageBannedUserWordStateResponse>() {

                @Override
                public void onComplete(QuanziGetHuatiMessageBannedUserWordStateResponse response) {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "QuanziGetHuatiMessageBannedUserWordStateResponse response ==" + response);
                    // Only an isBanned value equal to "false", ignoring case,
                    // gives INIT_BANNED_WORD_STATUS_DONE. A null response, a null field, "true" or
                    // any other text all give INIT_BANNED_WORD_STATUS_FAIL.
                    if (response != null && response.isBanned != null && response.isBanned.equalsIgnoreCase("false")) {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "QuanziGetHuatiMessageBannedUserWordStateResponse != null");
                        Message msg = Message.obtain();
                        msg.what = INIT_BANNED_WORD_STATUS_DONE;
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", type);
                        bundle.putString("userid", userid);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    } else {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "QuanziGetHuatiMessageBannedUserWordStateResponse == null");
                        Message msg = Message.obtain();
                        msg.what = INIT_BANNED_WORD_STATUS_FAIL;
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", type);
                        bundle.putString("userid", userid);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    // Same handling as the phone bind check: 10115 sends a bare
                    // USER_UN_LOGIN and returns early.
                    if (e.getCode() == 10115) {
                        Logger.LOG("MainQuanziHuati", ">>>>++++++" + "onRestException 用户没有登陆>>>>");
                        handler.sendEmptyMessage(USER_UN_LOGIN);
                        return;
                    } else {
                        Message msg = Message.obtain();
                        msg.what = INIT_BANNED_WORD_STATUS_ERROR;
                        Bundle bundle = new Bundle();
                        // As in the phone bind check, tipText is present only on
                        // the INIT_BANNED_WORD_STATUS_ERROR error message.
                        bundle.putString("tipText", e.getDescription());
                        bundle.putInt("type", type);
                        bundle.putString("userid", userid);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }
                }
            });
        }
    }

}
