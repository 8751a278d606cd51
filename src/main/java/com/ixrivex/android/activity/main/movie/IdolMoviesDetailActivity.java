package com.ixrivex.android.activity.main.movie;

import android.content.Context;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.dialog.IdolAdcloseDialog;
import com.ixrivex.android.activity.main.quanzi.MainQuanziHuatiDetailHorizontalListAdapter;
import com.ixrivex.android.ads.api.template.ApiTemplateAD;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.ads.presenter.ExpressAdPresenter;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.IdolMoviesDetailNotifyResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.apis.bean.HotMoviesubtitle;
import com.ixrivex.android.apis.bean.IdolGame;
import com.ixrivex.android.apis.bean.ProgramDetail;
import com.ixrivex.android.apis.entity.MovieCommentEntity;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.HorizontalListView;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门电影页面
 */
public class IdolMoviesDetailActivity extends BaseActivity {

    private static final String TAG = "IdolMoviesDetailActivity";

    /**
     * Static nested class, so it holds no implicit reference to the activity. The activity is
     * handed in with each message by the base handler instead, and every message is routed to
     * doHandlerStuff.
     */
    private static class myHandler extends WeakReferenceHandler<IdolMoviesDetailActivity> {

        public myHandler(IdolMoviesDetailActivity reference) {
            super(reference);
        }

        @Override
        public void handleMessage(IdolMoviesDetailActivity reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    private View emptyView;
    private ImageView emptyImageView;
    private TextView emptyTextView;


    private TextView titleTextView;
    private LinearLayout transparentLinearLayout;
    private RelativeLayout detailRelativeLayout;

    private MainReceiver mainReceiver;
    private Context context;
    private HorizontalListView horizontalListView;
    private ListView listView;
    private PullToRefreshListView pullToRefreshListView;

    private String playingId;
    private String sysTime;

    private RelativeLayout downloadcacheIdolvideoDownloadRelativeLayout;
    private LinearLayout idolVideoDownloadLinearLayout;
    private ImageView idolVideoDownloadImageView;
    private TextView idolVideoDownloadNumTextView;
    private TextView idolVideoDownloadTextView;

    private RelativeLayout downloadcacheIdolvideoDownloadcapacityRelativeLayout;
    private LinearLayout idolVideoDownloadcapacityLinearLayout;
    private ImageView idolVideoDownloadcapacityImageView;
    private TextView idolVideoDownloadcapacityTextView;
    private TextView idolVideoDownloadcapacityRightTextView;
    private TextView idolVideoDownloadcapacityLeftTextView;

    private LinearLayout downloadcacheLinearLayout;
    private LinearLayout downloadcachedetailLinearLayout;
    private LinearLayout publishcommentLinearLayout;

    private EditText commentEditText;
    private ImageView sendcommentImageView;

    private IdolMoviesDetailActivityScoreDialog idolMoviesDetailActivityScoreDialog;
    private IdolMoviesDetailActivityVarietyAllFeedbackDialog idolMoviesDetailActivityVarietyAllFeedbackDialog;

    private ImageView publishPhotoAddImageView;
    private LinearLayout publishPhotoAddLinearLayout;
    private LinearLayout publishPhotoLinearLayout;
    private LinearLayout publishTextLinearLayout;
    private LinearLayout sendcommentLinearLayout;

    /**
     * This what-code, like every message constant below, goes through the one handler. Each value
     * must stay distinct from all the others, or two messages could not be told apart in
     * doHandlerStuff.
     */
    public static final int RESET_HORIZONTALLISTVIEW_POSITION = 188179;
    public static final int UPDATE_HORIZONTALLISTVIEW_POSITION = 188180;
    private int horizontalListViewchildCount = 0;
    private int horizontalListViewPosition = 0;
    private int horizontalListViewchildWidth = 0;
    private boolean hasUpdateHorizontalListViewPosition = false;

    private View viewLineDownloadcache;

    private LinearLayout loadingDarkLinearLayout;
    private LinearLayout loadingEnterLiveLinearLayout;
    private TextView progressDarkTextView;
    private TextView progressbarEnterLiveTextView;

    private ImageManager imageManager;
    private RestHttpUtil restHttpUtil;

    private IdolMoviesDetailActivityAdapter idolMoviesDetailActivityAdapter;

    public static final int UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO = 1018;
    private String collectionId;
    private LinearLayout actionbarReturnLinearLayout;
    private LinearLayout actionbarShareLinearLayout;
    private ImageView addPhotoImageView;
    private LinearLayout addPhotoLinearLayout;

    //发布话题评论或者评论别人的评论
    public static final int MODE_PUBLISH_COMMENT = 18011;
    public static final int MODE_PUBLISH_RECOMMENT = 18013;
    public static final int PUBLISH_COMMENT_DONE = 17884;
    /**
     * Publishing starts as a new comment rather than a reply to someone else's comment.
     */
    private int publishMode = MODE_PUBLISH_COMMENT;
    /**
     * The forward reference to MODE_COMMENT_NORMAL compiles because it is a static constant.
     * Static constants are set before any instance field initializer runs.
     */
    private int commentMode = MODE_COMMENT_NORMAL;

    private int deviceWidth;
    private int deviceHeight;
    private RelativeLayout view;
    private float density;
    private boolean contentLenExceed = false;
    /**
     * Starts as true and is changed only by onGlobalLayoutListener. It reflects the real keyboard
     * state only after that listener is registered and a layout pass has run.
     */
    private boolean keyboardHide = true;

    /**
     * This threshold is in raw pixels, because it is compared against view heights, which Android
     * reports in pixels. The density field is not applied here, so on denser screens 100 covers a
     * smaller physical distance.
     */
    private static final int KEYBOARD_HEIGHT = 100;
    private static final int OPEN_INPUT_METHOD = 1841170;
    private static final int CLOSE_INPUT_METHOD = 1841174;
    private static final int OPEN_INPUT_METHOD_DELAYED = 180;
    private static final int CLOSE_INPUT_METHOD_DELAYED = 180;
    private static final int PERFORM_COMMENT_ENTER_POPUPWINDOW = 1841171;
    private static final int PERFORM_COMMENT_ENTER_POPUPWINDOW_DELAYED = 180;

    private boolean hasInitcommentDone;
    //通知
    private IdolMoviesDetailNotifyResponse idolMoviesDetailNotifyResponse;
    private int copyright = 0;;
    private String commentid = "";
    private String recommentid = "";

    private ArrayList<ProgramDetail> programDetailArrayList = new ArrayList<ProgramDetail>();
    private ArrayList<ProgramDetail> programDetailTempArrayList = new ArrayList<ProgramDetail>();
    private ArrayList<MovieCommentEntity> movieCommentEntityArrayList = new ArrayList<MovieCommentEntity>();
    private ArrayList<MovieCommentEntity> movieCommentEntityTempArrayList = new ArrayList<MovieCommentEntity>();
    private ArrayList<MovieCommentEntity> movieCommentEntityFakeArrayList = new ArrayList<MovieCommentEntity>();
    private ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideorelatedArrayList = new ArrayList<StarPlanVideoDetailResponse>();
    private ArrayList<GetHotMoviesDetailResponse> hotMoviesDetailResponserecommendArrayList = new ArrayList<GetHotMoviesDetailResponse>();
    private ArrayList<HorizontalPhoto> publishPhotoItemArrayList = new ArrayList<HorizontalPhoto>();
    private ArrayList<HorizontalPhoto> publishPhotoItemArrayListTemp = new ArrayList<HorizontalPhoto>();

    private ArrayList<HotMoviesubtitle> hotMoviesubTitleArrayList = new ArrayList<HotMoviesubtitle>();
    private ArrayList<HotMoviesubtitle> hotMoviesubTitleArrayListTemp = new ArrayList<HotMoviesubtitle>();

    private String recommentNickname;
    private int recommentuserFloor;

    private int allcount;

    private IdolGame idolGame;

    private ApiTemplateAD apiCommentAd;
    private List<ApiTemplateView> apiCommentView;
    private ApiTemplateAD apiMoreCommentAd;
    private List<ApiTemplateView> apiMoreCommentView;
    private List<ApiTemplateView> apiTemplateViews;
    public static final int IDOL_MOVIE_DETAIL_COMMENT_AD_POSITION = 4;


    //Handler stuff
    public static final int DISMISS_QUANZI_HUATI_INIT_LOAD_PROGRESSBAR = 178173;
    public static final int DISMISS_QUANZI_HUATI_DETAIL_FINISH_DIALOG = 178174;
    public static final int DISMISS_QUANZI_HUATI_DETAIL_FAIL_DIALOG = 178176;

    public static final int COMMENT_MESSAGE_DELETE_DONE = 178177;
    public static final int COMMENT_MESSAGE_DELETE_FAIL = 178178;

    public static final int RECOMMENT_MESSAGE_COMMIT_DONE = 168177;
    public static final int RECOMMENT_MESSAGE_COMMIT_FAIL = 168178;

    public static final int RECOMMENT_MESSAGE_DELETE_DONE = 188177;
    public static final int RECOMMENT_MESSAGE_DELETE_FAIL = 188178;
    private static final int USER_UN_LOGIN = 17441;
    //解析错误
    private static final int INIT_NO_RESULT = 1007;
    private static final int LOAD_MORE_NO_RESULT = 1078;
    private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
    //网络错误
    private static final int INIT_NETWORK_ERROR = 1014;
    private static final int ON_REFRESH_NETWORK_ERROR = 1047;
    private static final int LOAD_MORE_NETWORK_ERROR = 1087;
    //超时错误
    private static final int INIT_TIMEOUT_ERROR = 1089;
    private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
    private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;


    public static final int DISMISS_QUANZI_HUATI_INIT_LOAD_PROGRESSBAR_DELAY = 680;

    /**
     * Created in a field initializer, so it exists before onCreate. It takes this activity while
     * the activity is still being constructed.
     */
    myHandler handler = new myHandler(this);

    private static final int USER_TOURISTS_FOLLOW_TV_UN_LOGIN =  174470;
    private static final int USER_TOURISTS_FOLLOW_TV_DATA_DONE = 174480;
    private static final int USER_TOURISTS_UNFOLLOW_TV_UN_LOGIN =  174471;
    private static final int USER_TOURISTS_UNFOLLOW_TV_DATA_DONE = 174481;

    private static final int IDOL_MOVIES_FEEDBACK_DOWNLOAD_DONE = 147041;
    private static final int IDOL_MOVIES_FEEDBACK_VIEW_DONE = 187041;
    private static final int IDOL_MOVIES_FEEDBACK_VIEW_FAIL = 187044;
    private static final int IDOL_MOVIES_SHARE_NUM_DONE = 187045;
    private static final int IDOL_MOVIES_SHARE_NUM_FAIL = 187046;
    private static final int IDOL_MOVIES_FEEDBACK_DOWNLOAD_FAIL = 147047;


    private static final int FB_NUM_DEL_SIZE = 2;
    private static final int FB_NUM_DEL_SUB_OFFSET = 1;
    private IdolMoviesDetailActivityDownloadDialog idolMoviesDetailActivityDownloadDialog;
    private RelativeLayout titleBarRelativeLayout;
    private TextView returnTextView;
    private TextView shareNumTextView;
    private TextView refreshTextView;

    private TextView num0TextView;
    private TextView num1TextView;
    private TextView num2TextView;
    private TextView num3TextView;
    private TextView num4TextView;
    private TextView num5TextView;
    private TextView num6TextView;
    private TextView num7TextView;
    private TextView num8TextView;
    private TextView num9TextView;
    private IdolAdcloseDialog idolAdcloseDialog;
    private String feedbackTvcollectionId;
    private String order = "time_rev";//默认是最新

    private RelativeLayout fbNumRelativeLayout;
    private LinearLayout fbNumEnterLinearLayout;
    private TextView fbNumEnterTextView;
    private LinearLayout fbNumBottomLinearLayout;
    private LinearLayout fbNumTopLinearLayout;
    private LinearLayout fbNumMiddleLinearLayout;
    private LinearLayout fbNumDeleteLinearLayout;

    private RelativeLayout fbNumTitleRelativeLayout;
    private ImageView fbNumCloseImageView;
    private ImageView fbNumConfirmImageView;
    private LinearLayout fbBottomNumDelLinearLayout;
    private int feedbackType;
    private GetHotMoviesDetailResponse getHotMoviesDetailResponse = new GetHotMoviesDetailResponse();

    private static final int INIT_PROGRAM_DETAIL_DATA_DONE = 100847;
    private static final int INIT_PROGRAM_DETAIL_DATA_FAIL = 100848;
    private static final int INIT_PROGRAM_DETAIL_ADD_FOLLOW_DONE = 100841;
    private static final int INIT_PROGRAM_DETAIL_ADD_FOLLOW_FAIL = 100842;
    private static final int INIT_PROGRAM_DETAIL_DEL_FOLLOW_DONE = 100843;
    private static final int INIT_PROGRAM_DETAIL_DEL_FOLLOW_FAIL = 100844;
    private static final int INIT_STARINFO_DETAIL_DATA_DONE = 1400847;
    private static final int INIT_STARINFO_DETAIL_DATA_FAIL = 1400848;

    public static final int INSTALL_PLUGIN_SUCCESSED = 0;
    public static final int INSTALL_PLUGIN_FAILED = 1;
    private static final int COMPRESS_PHOTO_FINISH = 148178;
    private boolean quanziManager = false;

    //进入直播间
    private static final int INIT_PROGRAM_DETAIL_ENTER_LIVE_DONE = 100849;
    private static final int INIT_PROGRAM_DETAIL_ENTER_LIVE_FAIL = 1008410;
    private static final int INIT_PROGRAM_DETAIL_ENTER_LIVE_USER_DONE = 1078411;
    private static final int INIT_PROGRAM_DETAIL_ENTER_LIVE_USER_FAIL = 1078417;
    public static final int INSTALL_PLUGIN_PROGRESS_CHANGED = 2;
    //观看历史
    private static final int IDOL_VIEW_HISTORY_DONE = 187039;
    private static final int IDOL_VIEW_HISTORY_FAIL = 187040;

    //获取评论
    private static final int INIT_VIDEO_COMMENT_DATA_DONE = 1008413;
    private static final int INIT_VIDEO_COMMENT_DATA_FAIL = 1008414;


    private static final int LOAD_MORE_VIDEO_COMMENT_DATA_DONE = 1008416;
    private static final int LOAD_MORE_VIDEO_COMMENT_DATA_FAIL = 1008417;

    //视频详情广告
    private static final int INIT_IDOL_AD_GAME_DONE = 18100;
    private static final int INIT_IDOL_AD_GAME_FAIL = 18104;
    private static final int INIT_IDOL_AD_GAME_ERROR = 18108;

    //视频评论广告
    private static final int INIT_IDOL_AD_COMMENT_DONE = 18410;
    private static final int INIT_IDOL_AD_COMMENT_FAIL = 18414;
    private static final int INIT_IDOL_AD_COMMENT_ERROR = 18418;


    private static final int LOAD_MORE_IDOL_AD_COMMENT_DONE = 180410;
    private static final int LOAD_MORE_IDOL_AD_COMMENT_FAIL = 180414;
    private static final int LOAD_MORE_IDOL_AD_COMMENT_ERROR = 180418;

    private static final int INIT_IDOL_NOTIFICATION_DONE = 184110;
    private static final int INIT_IDOL_NOTIFICATION_ERROR = 184117;
    private static final int INIT_IDOL_NOTIFICATION_FAIL = 184114;


    private static final int INIT_HOT_MOVIE_SUBTITLE_LIST_DONE = 1470471;
    private static final int INIT_HOT_MOVIE_SUBTITLE_LIST_FAIL = 1470477;

    private int mInstallPluginprogress = 0;
    private int USER_LOGIN_RETRY_TIME_MAX = 2;
    private int userLoginretryTime = 1;
    //加载更多
    public static final int MODE_COMMENT_NORMAL = 17400;
    //加载中
    public static final int MODE_COMMENT_LOAD = 17401;
    //空白
    public static final int MODE_COMMENT_EMPTY = 17404;
    //---标志位---

    //初始化时拉去数据
    private static final int MODE_INIT_REFRESH = 10;
    //下拉刷新
    private static final int MODE_PULL_DOWN_REFRESH = 11;

    //当前模式
    private int currentMode = MODE_INIT_REFRESH;

    private int page = 1;
    private int maxUserFloor = 0;
    private int type = 2;

    private String offset = null;
    private int shareNum = 0;

    private boolean loadFinish = false;
    private boolean needRestFakeRecommentData = false;

    //横向listview
    private MainQuanziHuatiDetailHorizontalListAdapter mainQuanziHuatiDetailHorizontalListAdapter;

    private IdolMoviesDetailActivityReplyDialog mainQuanziHuatiDetailReplyDialog;

    private IdolMoviesDetailActivityDeleteRecommentDialog mainQuanziHuatiDetailDeleteRecommentDialog;

    private IdolMoviesDetailActivityDeletecommentReportDialog mainQuanziHuatiDetailDeletecommentReportDialog;

    private IdolMoviesDetailActivityShieldRecommentDialog mainQuanziHuatiDetailShieldRecommentDialog;

    private IdolMoviesDetailActivityShieldReplyDialog mainQuanziHuatiDetailShieldReplyDialog;

    private IdolMoviesDetailActivityPublishIngDialog mainQuanziHuatiDetailPublishIngDialog;

    private IdolMoviesDetailActivityPublishFinishDialog mainQuanziHuatiDetailPublishFinishDialog;
    private IdolMoviesDetailActivityPublishFailDialog mainQuanziHuatiDetailPublishFailDialog;


    private List<NativeExpressADView> nativeExpressADViews;
    private ExpressAdPresenter expressAdPresenter;


    private LinearLayout errorLinearLayout;

    /**
     * This watcher reads commentEditText, imageManager, sendcommentImageView and
     * publishPhotoItemArrayList. All four must be set before the watcher is attached and any text
     * change can fire.
     */
    private TextWatcher contentTextChangedListener = new TextWatcher() {
        private int editStart;
        private int editEnd;
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            editStart = commentEditText.getSelectionStart();
            editEnd = commentEditText.getSelectionEnd();
            Logger.LOG(TAG, ">>>>>==== contentLen ==" + StringUtil.checkLen(editable.toString()));
            String content = editable.toString();
            // Any non-empty text, even only spaces, switches the send icon to the red one.
            if(content != null && !content.equalsIgnoreCase("")) {
                imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
            } else {
                // When the text is cleared, attached photos alone still keep the send icon red.
                // Only no text and no photos shows the disabled icon. The icon is refreshed here
                // only on text changes, so adding or removing a photo does not update it through
                // this watcher.
                if(publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
                    imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
                } else {
                    imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
                }
            }
        }
    };

    /**
     * Runs after every layout pass of the tree it is registered on. It reads view, which must be
     * assigned before the listener is added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // When the window resizes for the soft keyboard, the content view shrinks while the
            // root view keeps its full height. For example, a root of 1920 px and a view of 1180
            // px give a difference of 740, which is above 100, so the keyboard counts as shown. A
            // difference of 60 px counts as hidden.
            int heightDiff = view.getRootView().getHeight() - view.getHeight();
            // The test is strictly greater than, so a difference of exactly 100 px still counts as
            // the keyboard being hidden.
            if (heightDiff > KEYBOARD_HEIGHT) {
                keyboardHide = false;
            } else {
                keyboardHide = true;
            }
        }
    };

}
