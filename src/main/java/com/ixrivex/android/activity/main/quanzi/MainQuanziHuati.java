package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;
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
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.WeakReferenceHandler;
import java.util.ArrayList;

//圈子主贴
public class MainQuanziHuati extends BaseActivity {

    private static final String TAG = "MainQuanziHuati";

    private Context context;

    private float density;
    private int deviceWidth;
    private int deviceHeight;

    private RestHttpUtil restHttpUtil;
    private IdolVideoLocal idolVideoLocal;

    private String cameraFilePath;

    private String title;


    private LinearLayout actionbarReturnLinearLayout;
    private TextView returnTextView;

    private LinearLayout actionbarAddLinearLayout;
    private ImageView addImageView;

    private LinearLayout actionbarOverflowLinearLayout;
    private LinearLayout actionbarLatestReplyOnLinearLayout;
    private LinearLayout actionbarLatestReplyOffLinearLayout;
    private LinearLayout actionbarLatestPublishOnLinearLayout;
    private LinearLayout actionbarLatestPublishOffLinearLayout;


    private LinearLayout loadDarkLinearLayout;
    private LinearLayout errorLinearLayout;

    private RelativeLayout pullRefreshListRelativeLayout;
    private PullToRefreshListView pullToRefreshListView;
    private ListView listView;

    private View emptyView;
    private TextView emptyTextView;
    private ImageView emptyImageView;
    private LinearLayout transparentLinearLayout;

    private IdolAdcloseDialog idolAdcloseDialog;

    private QuanziNew quanziNew;
    private StarInfoListItem starInfoListItem;
    private MainQuanziHuatiAdapter mainQuanziHuatiAdapter;
    private RelativeLayout loadingDarkRelativeLayout;
    private TextView progressbarTextView;

    /**
     * Public request codes, one per source (camera, chooser, video chooser); they must stay
     * distinct from each other.
     */
    public static final int REQUEST_CAPTURE_IMAGE = 1001;
    public static final int REQUEST_CHOOSE = 1002;
    public static final int REQUEST_CHOOSE_VIDEO = 1003;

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
    private MainQuanziHuatiReceiver mainQuanziHuatiReceiver;

    private RelativeLayout titleBarRelativeLayout;
    private NotBindPhoneDialog notBindPhoneDialog;
    private NotBindAccountDialog notBindAccountDialog;
    private NotBannedWordDialog notBannedWordDialog;

    /**
     * Defaults to 18001, the same value as FROM_QUANZI_MAIN.
     */
    private int from = 18001;


    private int lock = 0;
    /**
     * MODE_INIT_REFRESH is a static compile-time constant, so using it before its declaration is
     * legal and this starts as 10.
     */
    private int currentMode = MODE_INIT_REFRESH;
    /**
     * Starts at 1 against a maximum of 2.
     */
    private int userLoginretryTime = 1;
    private int USER_LOGIN_RETRY_TIME_MAX = 2;
    /**
     * Paging starts at page 1 with 10 items per page.
     */
    private int page = 1;
    private int defaultPagesize = 10;
    private String qzid;
    private String starid;
    /**
     * Default sort key for the list.
     */
    private String order = "recom_time";
    private String offset;
    private int allcount;
    private String sysTime;
    /**
     * Starts true.
     */
    private boolean containTopData = true;
    /**
     * Both lists are created empty, so they are never null after construction.
     */
    private ArrayList<QuanziHuatiMessage> quanziHuatiMessageArrayList = new ArrayList<QuanziHuatiMessage>();
    private ArrayList<QuanziHuatiMessage> quanziHuatiMessageTempArrayList = new ArrayList<QuanziHuatiMessage>();

    /**
     * Status codes for this screen; every value in this block and the ones below is distinct, so a
     * new code must not reuse an existing number.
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
     * Mode values 10 and 11 are a separate set from the status codes above and do not overlap
     * them.
     */
    private static final int MODE_INIT_REFRESH = 10;
    private static final int MODE_PULL_DOWN_REFRESH = 11;
    private static final int PULL_TO_REFRESH_NO_RESULT = 1037;
    private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
    private static final int ON_REFRESH_NETWORK_ERROR = 1047;

    private static final int USER_UN_LOGIN = 17441;

    /**
     * List type values 1 and 2; callers may compare against these public constants, so the numbers
     * must not change.
     */
    public static final int TYPE_QUANZI_HUATI = 1;//圈子主贴
    public static final int TYPE_QUANZI_HUATI_VIDEO = 2;//圈子短视频

    /**
     * Public constant 4, used as the ad insertion position.
     */
    public static final int MAIN_FEED_QUANZI_HUATI_LIST_AD_POSITION = 4;//插入广告位置
    public static final int FROM_QUANZI_MAIN = 18001;
    public static final int FROM_QUANZI_HUATI_DETAIL = 18004;

    private String photoPath;

    myHandler handler = new myHandler(this);

    /**
     * Static nested class, so it holds no implicit reference to the enclosing activity; the
     * activity is handed in through the constructor instead.
     */
    private static class myHandler extends WeakReferenceHandler<MainQuanziHuati> {

        public myHandler(MainQuanziHuati reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MainQuanziHuati reference, Message msg) {
            // Every message is forwarded to doHandlerStuff on the activity passed to the
            // constructor, so all message codes are handled in one place.
            reference.doHandlerStuff(msg);
        }
    }

}
