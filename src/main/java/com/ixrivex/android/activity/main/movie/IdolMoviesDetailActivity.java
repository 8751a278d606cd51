package com.ixrivex.android.activity.main.movie;

import android.view.inputmethod.InputMethodManager;
import com.ixrivex.android.apis.loginregister.TouristsUserLoginRequest;
import com.ixrivex.android.apis.loginregister.TouristsUserLoginResponse;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.manager.ShareSdkManager;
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
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.activity.main.quanzi.MainQuanziHuatiReply;
import com.ixrivex.android.apis.GetTvStationUrlResponse;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.TelevisionLive;
import com.ixrivex.android.apis.bean.TelevisionRelateVideo;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.IdolLargeDataTransferSharePreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolMoviesDetailPlayprogressParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolOpenManuParamSharedPreference;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.UIHelper;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import com.ixrivex.android.ads.api.template.ApiTemplateADListener;
import com.ixrivex.android.ads.entity.AdRequestEntity;
import com.ixrivex.android.ads.entity.AdSize;
import com.ixrivex.android.ads.entity.AdSizeFactory;
import com.ixrivex.android.ads.entity.ExpressViewType;
import com.ixrivex.android.ads.presenter.Listener.ExpressListener;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.util.logger.Logs;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.AbsListView;
import com.ixrivex.android.activity.main.service.PublishHuatiDetailPhotoService;
import com.ixrivex.android.activity.main.userdownload.MyDownloadActivity;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.api.IdolScreenshotParamSharedPreference;
import com.ixrivex.android.util.DeviceUtils;
import com.ixrivex.android.util.FileUtil;
import com.ixrivex.android.util.PublicMethod;
import com.umeng.analytics.MobclickAgent;
import android.view.WindowManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import com.ixrivex.android.gallery.PhotoSelectorActivity;
import com.ixrivex.android.util.BitmapUtil;
import com.ixrivex.android.util.ExifUtil;
import com.ixrivex.android.util.ThumbnailUtil;
import android.view.Menu;
import android.content.BroadcastReceiver;
import com.ixrivex.android.activity.main.dialog.VipGuideDialog;
import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.apis.RecommentListResponse;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.UserPlayRecord;
import com.ixrivex.android.config.sharedpreference.api.UserPlayRecordListParamSharedPreference;
import com.ixrivex.android.gallery.PhotoModel;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.apis.CommentMessageDeleteRequest;
import com.ixrivex.android.apis.CommentMessageDeleteResponse;
import com.ixrivex.android.apis.GetHotMoviesAddFollowRequest;
import com.ixrivex.android.apis.GetHotMoviesAddFollowResponse;
import com.ixrivex.android.apis.GetHotMoviesDelFollowRequest;
import com.ixrivex.android.apis.GetHotMoviesDelFollowResponse;
import com.ixrivex.android.apis.RecommentMessageDeleteRequest;
import com.ixrivex.android.apis.RecommentMessageDeleteResponse;
import com.ixrivex.android.apis.RecommentMessagecommitRequest;
import com.ixrivex.android.apis.RecommentMessagecommitResponse;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.apis.GetHotMoviesDetailcommentListRequest;
import com.ixrivex.android.apis.GetHotMoviesDetailcommentListResponse;
import com.ixrivex.android.apis.GetHotMoviesDetailRequest;
import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.config.sharedpreference.HttpUrlParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.HotMoviesFollowedListParamSharedPreference;
import com.ixrivex.android.apis.GetHotMoviesDetailShareNumRequest;
import com.ixrivex.android.apis.GetHotMoviesDetailShareNumResponse;
import com.ixrivex.android.apis.GetHotMoviesubtitleListRequest;
import com.ixrivex.android.apis.GetHotMoviesubtitleListResponse;
import com.ixrivex.android.apis.LogHotMovieVideoViewDownloadRequest;
import com.ixrivex.android.apis.LogHotMovieVideoViewDownloadResponse;
import com.ixrivex.android.apis.LogHotMovieVideoViewNotifyRequest;
import com.ixrivex.android.apis.LogHotMovieVideoViewNotifyResponse;
import com.ixrivex.android.apis.LogHotMovieVideoViewPlayRequest;
import com.ixrivex.android.apis.LogHotMovieVideoViewPlayResponse;
import com.ixrivex.android.apis.LogHotMovieVideoViewRequest;
import com.ixrivex.android.apis.LogHotMovieVideoViewResponse;
import com.ixrivex.android.apis.GetHotMoviesFeedbackDownloadRequest;
import com.ixrivex.android.apis.GetHotMoviesFeedbackDownloadResponse;
import com.ixrivex.android.apis.GetHotMoviesFeedbackViewRequest;
import com.ixrivex.android.apis.GetHotMoviesFeedbackViewResponse;
import com.ixrivex.android.apis.GetTvStationUrlRequest;
import com.ixrivex.android.apis.IdolGameDetailHotMovieRequest;
import com.ixrivex.android.apis.IdolGameDetailHotMovieResponse;
import com.ixrivex.android.apis.IdolMoviesDetailNotifyRequest;
import com.ixrivex.android.apis.PayLiveSingleRequest;
import com.ixrivex.android.apis.ShareNumMoviesStatisticsRequest;
import com.ixrivex.android.apis.ShareNumMoviesStatisticsResponse;
import com.ixrivex.android.apis.StarInfoSingleRequest;
import com.ixrivex.android.apis.UserPlayRecordViewRequest;
import com.ixrivex.android.apis.UserPlayRecordViewResponse;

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
    // Local Data
    private LinearLayout transparentLinearLayout;
    private RelativeLayout detailRelativeLayout;

    private MainReceiver mainReceiver;
    // Context
    private Context context = null;
    private HorizontalListView horizontalListView;
    // View
    private ListView listView;
    private PullToRefreshListView pullToRefreshListView;

    private String playingId;
    // 记录时间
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

    // 键盘管理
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
    /**横向ListView每一项的宽*/
    private int horizontalListViewchildWidth = 0;
    /**
     * Set once the horizontal list position has been scheduled, so later broadcasts do not repeat
     * it.
     */
    private boolean hasUpdateHorizontalListViewPosition = false;

    private View viewLineDownloadcache;

    private LinearLayout loadingDarkLinearLayout;
    // LOADING
    private LinearLayout loadingEnterLiveLinearLayout;
    private TextView progressDarkTextView;
    private TextView progressbarEnterLiveTextView;

    private ImageManager imageManager;
    private RestHttpUtil restHttpUtil;

    private IdolMoviesDetailActivityAdapter idolMoviesDetailActivityAdapter;

    public static final int UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO = 1018;
    /**
     * Id of the movie collection shown; used as the message id for comments and as the key for
     * follow, share and play records.
     */
    private String collectionId;
    private LinearLayout actionbarReturnLinearLayout;
    private LinearLayout actionbarShareLinearLayout;
    private ImageView addPhotoImageView;
    //Emoji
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

    // 初始化评论是否完成
    private boolean hasInitcommentDone;
    //通知
    private IdolMoviesDetailNotifyResponse idolMoviesDetailNotifyResponse;
    /**
     * Passed to the adapter unchanged on every full rebuild.
     */
    private int copyright = 0;;
    /**
     * Target comment for a reply; set to null after a failed reply.
     */
    private String commentid = "";
    /**
     * Target reply id; set to null after both success and failure.
     */
    private String recommentid = "";

    // Adapter
    private ArrayList<ProgramDetail> programDetailArrayList = new ArrayList<ProgramDetail>();
    /**
     * Staging rows: always rebuilt in full, then copied into programDetailArrayList.
     */
    private ArrayList<ProgramDetail> programDetailTempArrayList = new ArrayList<ProgramDetail>();
    /**
     * Comment entities currently shown; always a full copy of movieCommentEntityTempArrayList,
     * refilled after each change.
     */
    private ArrayList<MovieCommentEntity> movieCommentEntityArrayList = new ArrayList<MovieCommentEntity>();
    /**
     * Staging comment entities; the source every display rebuild copies from, and where a new
     * local comment is appended.
     */
    private ArrayList<MovieCommentEntity> movieCommentEntityTempArrayList = new ArrayList<MovieCommentEntity>();
    /**
     * Locally inserted comments waiting for the upload result. Each one is removed when a finish
     * or fail broadcast names its id.
     */
    private ArrayList<MovieCommentEntity> movieCommentEntityFakeArrayList = new ArrayList<MovieCommentEntity>();
    /**
     * Filled from relatedList only when its first entry has a real id.
     */
    private ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideorelatedArrayList = new ArrayList<StarPlanVideoDetailResponse>();
    /**
     * Filled from recommendList only when its first entry has a real id.
     */
    private ArrayList<GetHotMoviesDetailResponse> hotMoviesDetailResponserecommendArrayList = new ArrayList<GetHotMoviesDetailResponse>();
    /**
     * Photos shown in the reply box; copied from publishPhotoItemArrayListTemp and cleared after a
     * comment is posted.
     */
    private ArrayList<HorizontalPhoto> publishPhotoItemArrayList = new ArrayList<HorizontalPhoto>();
    /**
     * Picked photos waiting to be shown; copied in by message
     * UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO and cleared after posting.
     */
    private ArrayList<HorizontalPhoto> publishPhotoItemArrayListTemp = new ArrayList<HorizontalPhoto>();

    private ArrayList<HotMoviesubtitle> hotMoviesubTitleArrayList = new ArrayList<HotMoviesubtitle>();
    /**
     * Filled elsewhere, then copied into hotMoviesubTitleArrayList before playback starts.
     */
    private ArrayList<HotMoviesubtitle> hotMoviesubTitleArrayListTemp = new ArrayList<HotMoviesubtitle>();

    /**
     * Nickname used when opening the reply input for message PERFORM_COMMENT_ENTER_POPUPWINDOW.
     */
    private String recommentNickname;
    private int recommentuserFloor;

    /**
     * Total comment count; raised by one when a comment is posted locally.
     */
    private int allcount;

    private IdolGame idolGame;

    private ApiTemplateAD apiCommentAd;
    private List<ApiTemplateView> apiCommentView;
    private ApiTemplateAD apiMoreCommentAd;
    private List<ApiTemplateView> apiMoreCommentView;
    /**
     * Template ads; only element 0 is ever placed in the detail list.
     */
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
    //分享次数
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
    /**
     * Collection id and type from the last feedback broadcast that matched this screen.
     */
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
    /**
     * Starts as an empty response, so the getters in the handlers run on default values until the
     * detail is loaded.
     */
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
    /**
     * Chooses the manager dialogs, which offer shield and black-list, over the ordinary reply
     * dialogs.
     */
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
    // 关注重试次数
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

    /**
     * Comment paging state. page 1 with a null offset means the first request, and a reorder
     * restores both.
     */
    private int page = 1;
    // 最新回复的userfloor
    private int maxUserFloor = 0;
    //影片分类，1电影，2电视剧，3综艺，5节目
    private int type = 2;

    /**
     * Sent unchanged with every request. Nothing in these tasks sets it, so it stays null unless
     * changed elsewhere.
     */
    private String offset = null;
    /**
     * Shares count; shown only when above zero.
     */
    private int shareNum = 0;

    /**
     * Set to true by either task once no further page is expected.
     */
    private boolean loadFinish = false;
    /**
     * Set on reorder so placeholder reply state is rebuilt with the fresh comment list.
     */
    private boolean needRestFakeRecommentData = false;

    //横向listview
    private MainQuanziHuatiDetailHorizontalListAdapter mainQuanziHuatiDetailHorizontalListAdapter;

    private IdolMoviesDetailActivityReplyDialog mainQuanziHuatiDetailReplyDialog;

    private IdolMoviesDetailActivityDeleteRecommentDialog mainQuanziHuatiDetailDeleteRecommentDialog;

    private IdolMoviesDetailActivityDeletecommentReportDialog mainQuanziHuatiDetailDeletecommentReportDialog;

    private IdolMoviesDetailActivityShieldRecommentDialog mainQuanziHuatiDetailShieldRecommentDialog;

    private IdolMoviesDetailActivityShieldReplyDialog mainQuanziHuatiDetailShieldReplyDialog;

    // Popdialog
    private IdolMoviesDetailActivityPublishIngDialog mainQuanziHuatiDetailPublishIngDialog;

    private IdolMoviesDetailActivityPublishFinishDialog mainQuanziHuatiDetailPublishFinishDialog;
    private IdolMoviesDetailActivityPublishFailDialog mainQuanziHuatiDetailPublishFailDialog;


    //Advertisement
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

    /**
     * Dispatches on msg.what and runs on the thread that created the handler, the one that
     * constructs the activity. Several branches rebuild programDetailArrayList from the staging
     * lists, so the staging lists must be filled before the matching message is sent.
     */
    public void doHandlerStuff(Message msg) {
        switch(msg.what) {
            case PERFORM_COMMENT_ENTER_POPUPWINDOW:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++PERFORM_COMMENT_ENTER_POPUPWINDOW>>>>>");
                // Opens the input for a reply using the stored recommentNickname. It may be null
                // when no reply target was set.
                performIdolMovieDetailPublishPhotocommentTextViewclick(recommentNickname);
                break;
            case OPEN_INPUT_METHOD:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++OPEN_INPUT_METHOD>>>>>");
                // Opening is deferred 40 ms on the same handler, so it runs after any messages
                // already queued, not inside this one.
                handler.postDelayed(new Runnable() {

                    public void run() {
                        openInputMethod();
                    }
                }, 40);
                break;
            case CLOSE_INPUT_METHOD:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++CLOSE_INPUT_METHOD>>>>>");
                // Closing is deferred by the same 40 ms as opening, so an open and a close sent
                // together keep their order.
                handler.postDelayed(new Runnable() {

                    public void run() {
                        closeInputMethod(commentEditText);
                    }
                }, 40);
                break;
            case RESET_HORIZONTALLISTVIEW_POSITION:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++RESET_HORIZONTALLISTVIEW_POSITION>>>>>>");
                resetHorizontalListViewPosition();
                break;
            case UPDATE_HORIZONTALLISTVIEW_POSITION:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++UPDATE_HORIZONTALLISTVIEW_POSITION>>>>>>");
                updateHorizontalListViewPosition();
                break;
            // 更新圈子话题评论图片
            case UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++更新圈子话题评论图片>>>>");
                // Clears the shown photo list before copying, so sending this message twice does
                // not repeat the photos.
                if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
                    publishPhotoItemArrayList.clear();
                }
                // Copies from the temp list filled elsewhere. The horizontal adapter is not
                // notified in this branch.
                for (int i = 0; i < publishPhotoItemArrayListTemp.size(); i++) {
                    publishPhotoItemArrayList.add(publishPhotoItemArrayListTemp.get(i));
                }
                break;
            // 回复圈子评论成功
            case RECOMMENT_MESSAGE_COMMIT_DONE:
                {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++回复圈子评论成功>>>>>>");
                    Bundle bundlereplydata = msg.getData();
                    // This local commentid shadows the field; the field itself is left unchanged on
                    // success.
                    String commentid = bundlereplydata.getString("commentid");
                    int userFloor = bundlereplydata.getInt("userFloor");
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++commentid ==" + commentid);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++userFloor ==" + userFloor);
                    Intent intentReply = new Intent();
                    intentReply.setClass(this, MainQuanziHuatiReply.class);
                    Bundle bundleReply = new Bundle();
                    bundleReply.putInt("from", 170005);
                    // Fixed qzid used for every comment call in this screen. It must match the value
                    // sent at 1206, 2165 and in the comment tasks at 2409 and 2421.
                    bundleReply.putString("qzid", "55ec0447cd4e7079438b45c6");
                    bundleReply.putString("messageid", collectionId);
                    bundleReply.putString("commentid", commentid);
                    bundleReply.putInt("userFloor", userFloor);
                    intentReply.putExtras(bundleReply);
                    context.startActivity(intentReply);
                    // 还原模式
                    publishMode = MODE_PUBLISH_COMMENT;
                    // publishMode goes back to MODE_PUBLISH_COMMENT, its starting value, so the
                    // next send is a plain comment again.
                    // 切换对话框显示/隐藏背景
                    setTransparentBgVisibility(View.INVISIBLE);
                    mainQuanziHuatiDetailPublishIngDialog.dismiss();
                    // 清空输入框
                    commentEditText.setText("");
                    // On success only recommentid is cleared. The failure branch also clears the
                    // commentid field.
                    recommentid = null;
                    commentEditText.setHint("我来回复~");
                    // 显示添加图片布局
                    addPhotoLinearLayout.setVisibility(View.VISIBLE);
                    // 显示回复成功提示
                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_recomment_done_tip));
                    break;
                }
            // 回复圈子评论失败
            case RECOMMENT_MESSAGE_COMMIT_FAIL:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++回复圈子评论失败>>>>>>");
                // 还原模式
                publishMode = MODE_PUBLISH_COMMENT;
                // 切换对话框显示/隐藏背景
                setTransparentBgVisibility(View.INVISIBLE);
                mainQuanziHuatiDetailPublishIngDialog.dismiss();
                // 清空输入框
                commentEditText.setText("");
                // On failure both ids are cleared, so a retry has to pick the target comment
                // again.
                commentid = null;
                recommentid = null;
                commentEditText.setHint("我来回复~");
                // 显示添加图片布局
                addPhotoLinearLayout.setVisibility(View.VISIBLE);
                // 显示回复失败提示
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_recomment_fail_tip));
                break;
            // 发布评论后在本地显示
            case PUBLISH_COMMENT_DONE:
                {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++发布假评论>>>>");
                    // Closes the keyboard only if it is still open, tracked by keyboardHide.
                    if (!keyboardHide) {
                        closeInputMethod(commentEditText);
                    }
                    // 最新回复的userfloor增加1层
                    Bundle bundleComment = msg.getData();
                    String qzidComment = bundleComment.getString("qzid");
                    String messageidComment = bundleComment.getString("messageid");
                    String commentidComment = bundleComment.getString("commentid");
                    String textComment = bundleComment.getString("text");
                    ArrayList<Parcelable> publishPhotoItemList = msg.getData().getParcelableArrayList("publishPhotoItemArrayList");
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++qzid ==" + qzidComment);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++messageid ==" + messageidComment);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++commentid ==" + commentidComment);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++text ==" + textComment);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++publishPhotoItemArrayList ==" + publishPhotoItemList);
                    // The new comment takes the next floor number, e.g. 12 becomes 13. The increment
                    // has to come before setUserFloor below.
                    maxUserFloor++;
                    // 提交评论数据访问本地显示
                    QuanziHuatiMessagecomment item = new QuanziHuatiMessagecomment();
                    // The item is built locally from the message and the stored profile of the current
                    // user, not from a server reply, so it can show before the list is reloaded.
                    item.set_id(commentidComment);
                    item.setIstop(0);
                    item.setItemType(4);
                    item.setStatus(10071);
                    item.setMessageid(messageidComment);
                    // The publish time is the device clock in milliseconds, turned into a string.
                    item.setPublic_time(String.valueOf(System.currentTimeMillis()));
                    item.setText(textComment);
                    item.setUserFloor(maxUserFloor);
                    item.setUserid(UserParamSharedPreference.getInstance().getUserId(context));
                    UserInfo author = new UserInfo();
                    author.set_id(UserParamSharedPreference.getInstance().getUserId(context));
                    ImgItem image = new ImgItem();
                    image.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
                    image.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
                    image.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
                    author.setImage(image);
                    author.setNickname(UserParamSharedPreference.getInstance().getNickName(context));
                    author.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
                    author.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
                    author.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
                    author.setScore(UserParamSharedPreference.getInstance().getScore(context));
                    author.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
                    author.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
                    author.setIs_vip(UserParamSharedPreference.getInstance().getUserIsVip(context));
                    author.setVip_expire_time(UserParamSharedPreference.getInstance().getUserVipExpireTime(context));
                    // 设置个人资料挂件
                    author.setPendant(UserParamSharedPreference.getInstance().getUserHeadPendant(IdolApplication.getContext()));
                    item.setUserinfo(author);
                    if (publishPhotoItemList != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++publishPhotoItemArrayList.size ==" + publishPhotoItemList.size());
                    }
                    if (publishPhotoItemList != null && publishPhotoItemList.size() > 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++publishPhotoItemArrayList !=null>>>>>>");
                        // The array is sized to the whole photo list. A slot whose photo or URL is
                        // null stays null, so readers of getImages must allow null elements.
                        ImgItemwithId[] imagesArray = new ImgItemwithId[publishPhotoItemList.size()];
                        for (int i = 0; i < publishPhotoItemList.size(); i++) {
                            ImgItemwithId imgItemwithId = new ImgItemwithId();
                            // Image ids are just the list index as text: "0", "1" and so on.
                            imgItemwithId.set_id("" + i);
                            HorizontalPhoto horizontalPhoto = (HorizontalPhoto) publishPhotoItemList.get(i);
                            // The same URL fills all three sizes because only one is known for a
                            // locally posted picture.
                            if (horizontalPhoto != null && horizontalPhoto.getImage_url() != null) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++horizontalPhoto !=null>>>>>>");
                                ImgItem imageItem = new ImgItem();
                                imageItem.setThumbnail_pic(horizontalPhoto.getImage_url());
                                imageItem.setMiddle_pic(horizontalPhoto.getImage_url());
                                imageItem.setOrigin_pic(horizontalPhoto.getImage_url());
                                imgItemwithId.setImg_url(imageItem);
                                imagesArray[i] = imgItemwithId;
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++horizontalPhoto !=null>>>>>>");
                            }
                        }
                        item.setImages(imagesArray);
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++publishPhotoItemArrayList ==null>>>>>>");
                    }
                    // 总数据先加1
                    allcount++;
                    //移除defaultitem
                    for (int i = 0; i < movieCommentEntityTempArrayList.size(); i++) {
                        MovieCommentEntity commentEntity = movieCommentEntityTempArrayList.get(i);
                        // Every non-ad entity must carry a QuanziHuatiMessagecomment in data, or this
                        // cast throws. Item types 3 and 5 are placeholder rows; they are taken out so
                        // the new comment is not placed after them.
                        if (!commentEntity.isAd && ((QuanziHuatiMessagecomment) commentEntity.data).getItemType() == 3) {
                            movieCommentEntityTempArrayList.remove(i);
                        }
                    }
                    //移除nomoreitem
                    for (int i = 0; i < movieCommentEntityTempArrayList.size(); i++) {
                        MovieCommentEntity commentEntity = movieCommentEntityTempArrayList.get(i);
                        if (!commentEntity.isAd && ((QuanziHuatiMessagecomment) commentEntity.data).getItemType() == 5) {
                            movieCommentEntityTempArrayList.remove(i);
                        }
                    }
                    // The new comment goes at the end of the staging list, so it appears as the last
                    // row. The list is then moved to the bottom.
                    MovieCommentEntity newCommentEntity = new MovieCommentEntity<>();
                    newCommentEntity.isAd = false;
                    newCommentEntity.data = item;
                    movieCommentEntityTempArrayList.add(newCommentEntity);
                    // 设置数据源
                    if (movieCommentEntityArrayList != null) {
                        // The display list is always refilled from the staging list, never edited
                        // directly, so the staging list is where comment changes must go.
                        movieCommentEntityArrayList.clear();
                        movieCommentEntityArrayList.addAll(movieCommentEntityTempArrayList);
                    }
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++quanziHuaticommentMessageTempArrayList.size ==" + movieCommentEntityTempArrayList.size());
                    String _id = getHotMoviesDetailResponse.get_id();
                    String add_time = getHotMoviesDetailResponse.getAdd_time();
                    int episode_count = getHotMoviesDetailResponse.getEpisode_count();
                    String title = getHotMoviesDetailResponse.getTitle();
                    // The local type is parsed from the response for logging only and shadows the type
                    // field. The row logic in the other builders reads this.type, so changing one
                    // never changes the other. getType() must hold a decimal integer string or
                    // Integer.valueOf throws here.
                    int type = Integer.valueOf(getHotMoviesDetailResponse.getType());
                    String download_page = getHotMoviesDetailResponse.getDownload_page();
                    String download_page_pass = getHotMoviesDetailResponse.getDownload_page_pass();
                    String download_desc = getHotMoviesDetailResponse.getDownload_desc();
                    String update_desc = getHotMoviesDetailResponse.getUpdate_desc();
                    String update_desc_str = getHotMoviesDetailResponse.getUpdate_desc_str();
                    ImgItem cover = getHotMoviesDetailResponse.getCover();
                    ImgItem screen_img = getHotMoviesDetailResponse.getScreen_img();
                    TelevisionSublist[] sublist = getHotMoviesDetailResponse.getSublist();
                    TelevisionRelateVideo[] relate_video_list = getHotMoviesDetailResponse.getRelate_video_list();
                    TelevisionLive live_obj = getHotMoviesDetailResponse.getLive_obj();
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++_id ==" + _id);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++add_time ==" + add_time);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++episode_count ==" + episode_count);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++title ==" + title);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type ==" + type);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_page ==" + download_page);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_page_pass ==" + download_page_pass);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_desc ==" + download_desc);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++update_desc ==" + update_desc);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++update_desc_str ==" + update_desc_str);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++cover ==" + cover);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++screen_img ==" + screen_img);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==" + sublist);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==" + relate_video_list);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==" + live_obj);
                    // Rebuilt here with only head, game, live, ad and comment header rows. Episode,
                    // star, related and recommendation rows are not re-added by this branch.
                    if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                        programDetailTempArrayList.clear();
                    }
                    // 设置图片头部View
                    ProgramDetail headViewObject = new ProgramDetail();
                    // The head row, type 0, is always the first row in every builder.
                    headViewObject.setItemType(0);
                    programDetailTempArrayList.add(headViewObject);
                    // 广告位
                    int getdownloadSwitchParam = IdolOpenManuParamSharedPreference.getInstance().getdownloadSwitchParam(IdolApplication.getContext());
                    // On channel "S00101" the game row appears only when the download switch is 1. On
                    // any other channel, including a null channel id, it appears whenever idolGame is
                    // set.
                    if (IdolUtil.getChanelId(IdolApplication.getContext()) != null && IdolUtil.getChanelId(IdolApplication.getContext()).equalsIgnoreCase("S00101")) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>+++IDOL_CHANNEL_S00101+++>>>");
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>+++IDOL_CHANNEL_S00101 download+++>>>" + getdownloadSwitchParam);
                        if (getdownloadSwitchParam == 1) {
                            if (idolGame != null) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame !=null>>>>>>");
                                ProgramDetail gameViewObject = new ProgramDetail();
                                gameViewObject.setItemType(29);
                                programDetailTempArrayList.add(gameViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame ==null>>>>>>");
                            }
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>+++!IDOL_CHANNEL_S00101+++>>>");
                        if (idolGame != null) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame !=null>>>>>>");
                            ProgramDetail gameViewObject = new ProgramDetail();
                            gameViewObject.setItemType(29);
                            programDetailTempArrayList.add(gameViewObject);
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame ==null>>>>>>");
                        }
                    }
                    //直播状态
                    if (live_obj != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive !=null>>>>>>");
                        int isliving = live_obj.getIsliving();
                        // isliving 0 and 1 both add the live entry row. For 2 or any other value the
                        // row is left out.
                        if (isliving == 0) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++直播前>>>>>>");
                            // 添加直播入口
                            ProgramDetail programDetailLiveViewObject = new ProgramDetail();
                            programDetailLiveViewObject.setItemType(1);
                            programDetailTempArrayList.add(programDetailLiveViewObject);
                        } else if (isliving == 1) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++正在直播>>>>>>");
                            // 添加直播入口
                            ProgramDetail programDetailLiveViewObject = new ProgramDetail();
                            programDetailLiveViewObject.setItemType(1);
                            programDetailTempArrayList.add(programDetailLiveViewObject);
                        } else if (isliving == 2) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++直播已结束>>>>>>");
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==null>>>>>>");
                    }
                    // 非VIP用户显示广告
                    if (UserParamSharedPreference.getInstance().getUserIsVip(context) != 1) {
                        // Ads are built only for users whose VIP flag is not 1. An API template ad
                        // takes priority; the native express ad is the fallback and also needs
                        // THIRD_AD_OPEN. Only the first view of either list is used.
                        if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
                            ProgramDetail nativeAdViewObject = new ProgramDetail();
                            nativeAdViewObject.setItemType(21);
                            nativeAdViewObject.isAd = true;
                            // The same view object is placed in the row, so one ad view is shown at
                            // most once in this list.
                            nativeAdViewObject.adView = apiTemplateViews.get(0);
                            programDetailTempArrayList.add(nativeAdViewObject);
                        } else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty() && IdolGlobalConfig.THIRD_AD_OPEN) {
                            ProgramDetail nativeExpressAdViewObject = new ProgramDetail();
                            nativeExpressAdViewObject.setItemType(22);
                            nativeExpressAdViewObject.isAd = true;
                            nativeExpressAdViewObject.adView = nativeExpressADViews.get(0);
                            programDetailTempArrayList.add(nativeExpressAdViewObject);
                        }
                    }
                    // 添加评论悬浮Header
                    ProgramDetail floatViewObject = new ProgramDetail();
                    // The floating comment header 28 and the count row 15 must come after all detail
                    // rows and right before the comment rows; the comment section starts there.
                    floatViewObject.setItemType(28);
                    programDetailTempArrayList.add(floatViewObject);
                    // 添加总评论次数
                    ProgramDetail commentViewObject = new ProgramDetail();
                    commentViewObject.setItemType(15);
                    programDetailTempArrayList.add(commentViewObject);
                    // The display list is cleared and refilled from the staging list, which still
                    // holds the rows just built.
                    if (programDetailArrayList != null && programDetailArrayList.size() > 0) {
                        programDetailArrayList.clear();
                    }
                    // 头部信息
                    if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                        for (int i = 0; i < programDetailTempArrayList.size(); i++) {
                            ProgramDetail programDetail = programDetailTempArrayList.get(i);
                            programDetailArrayList.add(programDetail);
                        }
                    }
                    // 设置个人评论列表数据
                    if (movieCommentEntityArrayList != null) {
                        for (int i = 0; i < movieCommentEntityArrayList.size(); i++) {
                            MovieCommentEntity quanziHuatiMessagecomment = movieCommentEntityArrayList.get(i);
                            ProgramDetail programDetail = new ProgramDetail();
                            // Comment ads become type 30 rows with their own view; real comments
                            // become type 16 rows that carry the comment object.
                            if (quanziHuatiMessagecomment.isAd) {
                                programDetail.isAd = true;
                                programDetail.adView = quanziHuatiMessagecomment.adView;
                                programDetail.setItemType(30);
                            } else {
                                programDetail.isAd = false;
                                programDetail.setItemType(16);
                                programDetail.setQuanziHuatiMessagecomment((QuanziHuatiMessagecomment) movieCommentEntityArrayList.get(i).data);
                            }
                            programDetailArrayList.add(programDetail);
                        }
                    }
                    // The row list goes in before the flags and notifyDataSetChanged, so the redraw
                    // uses the new rows.
                    idolMoviesDetailActivityAdapter.setProgramDetailArrayList(programDetailArrayList);
                    //设置game位置
                    idolMoviesDetailActivityAdapter.setIdolGame(idolGame);
                    idolMoviesDetailActivityAdapter.setSysTime(sysTime);
                    // allcount here already includes the comment added above.
                    idolMoviesDetailActivityAdapter.setQuanziHuatiMessageAllcount(allcount);
                    idolMoviesDetailActivityAdapter.setQuanziHuatiMessagecommentArrayList(movieCommentEntityArrayList);
                    idolMoviesDetailActivityAdapter.setStarPlanVideoDetailResponseVideorelatedArrayList(starPlanVideoDetailResponseVideorelatedArrayList);
                    idolMoviesDetailActivityAdapter.setHotMoviesDetailResponserecommendArrayList(hotMoviesDetailResponserecommendArrayList);
                    idolMoviesDetailActivityAdapter.performIdolVideocommentNumUpdate(allcount);
                    idolMoviesDetailActivityAdapter.setNeedNotifyOnlineChanged(true);
                    idolMoviesDetailActivityAdapter.setNeedNotityOnlineRelatedChanged(true);
                    idolMoviesDetailActivityAdapter.setNeedNotityDownloadChanged(true);
                    idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoIdolChanged(true);
                    idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRelatedChanged(true);
                    idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRecommendChanged(true);
                    idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoOnlineNewChanged(true);
                    // Notified before the list jumps to its last row, so the new row is in place when
                    // the list moves.
                    idolMoviesDetailActivityAdapter.notifyDataSetChanged();
                    // 调到到最新一楼
                    listView.setSelection(programDetailArrayList.size());
                    // 按钮状态还原
                    refreshTextView.setVisibility(View.INVISIBLE);
                    // The pull list is shown again and its refresh state ended, whether or not a
                    // refresh was running.
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    pullToRefreshListView.onRefreshComplete();
                    // 清除输入框
                    commentEditText.setText("");
                    // 发送图片布局隐藏
                    publishPhotoLinearLayout.setVisibility(View.GONE);
                    // 发送按钮置灰
                    imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
                    // Both photo lists are cleared after posting, so the next comment starts with no
                    // attached pictures. The horizontal adapter is refreshed below to match.
                    if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0) {
                        publishPhotoItemArrayListTemp.clear();
                    }
                    if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
                        publishPhotoItemArrayList.clear();
                    }
                    mainQuanziHuatiDetailHorizontalListAdapter.setPublishPhotoItemArrayList(publishPhotoItemArrayList);
                    mainQuanziHuatiDetailHorizontalListAdapter.notifyDataSetChanged();
                    break;
                }
            // 隐藏载入Progressbar
            case DISMISS_QUANZI_HUATI_INIT_LOAD_PROGRESSBAR:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++隐藏载入Progressbar>>>>");
                // Only hides the loading text; the list state is left as is.
                refreshTextView.setVisibility(View.INVISIBLE);
                break;
            // 隐藏提交圈子话题评论数据完成对话框
            case DISMISS_QUANZI_HUATI_DETAIL_FINISH_DIALOG:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++隐藏提交圈子话题评论数据完成对话框>>>>");
                mainQuanziHuatiDetailPublishFinishDialog.dismiss();
                break;
            // 隐藏提交圈子话题评论数据失败对话框
            case DISMISS_QUANZI_HUATI_DETAIL_FAIL_DIALOG:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++隐藏提交圈子话题评论数据失败对话框>>>>");
                mainQuanziHuatiDetailPublishFailDialog.dismiss();
                break;
            // 删除圈子评论成功
            case COMMENT_MESSAGE_DELETE_DONE:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++删除圈子评论成功>>>>>>");
                break;
            // 删除圈子评论失败
            case COMMENT_MESSAGE_DELETE_FAIL:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++删除圈子评论失败>>>>>>");
                // 显示删除失败提示
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_delete_comment_fail_tip));
                break;
            // 删除圈子评论回复成功
            case RECOMMENT_MESSAGE_DELETE_DONE:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++删除圈子评论回复成功>>>>>>");
                break;
            // 删除圈子评论回复失败
            case RECOMMENT_MESSAGE_DELETE_FAIL:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++删除圈子评论回复失败>>>>>>");
                // 显示删除失败提示
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_delete_recomment_fail_tip));
                break;
            // 初始化时没有返回数据
            case INIT_NO_RESULT:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++初始化时，没有返回数据>>>>");
                // On the first load with no data, pulling is turned off, so the user cannot pull
                // to retry from the empty view.
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
                // All change flags are set even on an error, so the adapter redraws every part
                // with what it holds.
                idolMoviesDetailActivityAdapter.setNeedNotifyOnlineChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotityOnlineRelatedChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotityDownloadChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoIdolChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRelatedChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRecommendChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoOnlineNewChanged(true);
                idolMoviesDetailActivityAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                break;
            case INIT_PROGRAM_DETAIL_DATA_DONE:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++加载视频数据完成>>>>");
                // 按钮状态还原
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                // Detail loaded: only the staging rows are shown. Comment rows are added later by
                // the comment handlers. Share count and comment ad requests start after the list
                // is shown.
                if (programDetailArrayList != null && programDetailArrayList.size() > 0) {
                    programDetailArrayList.clear();
                }
                // 头部信息
                if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                    for (int i = 0; i < programDetailTempArrayList.size(); i++) {
                        ProgramDetail programDetail = programDetailTempArrayList.get(i);
                        programDetailArrayList.add(programDetail);
                    }
                }
                idolMoviesDetailActivityAdapter.setProgramDetailArrayList(programDetailArrayList);
                //设置game位置
                idolMoviesDetailActivityAdapter.setIdolGame(idolGame);
                idolMoviesDetailActivityAdapter.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
                idolMoviesDetailActivityAdapter.setIdolMoviesDetailNotifyResponse(idolMoviesDetailNotifyResponse);
                idolMoviesDetailActivityAdapter.setCopyright(copyright);
                //影視相關
                idolMoviesDetailActivityAdapter.setStarPlanVideoDetailResponseVideorelatedArrayList(starPlanVideoDetailResponseVideorelatedArrayList);
                //影視推荐
                idolMoviesDetailActivityAdapter.setHotMoviesDetailResponserecommendArrayList(hotMoviesDetailResponserecommendArrayList);
                //直播
                idolMoviesDetailActivityAdapter.setNeedNotifyOnlineChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotityOnlineRelatedChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotityDownloadChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoIdolChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRelatedChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRecommendChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoOnlineNewChanged(true);
                idolMoviesDetailActivityAdapter.notifyDataSetChanged();
                // 按钮状态清除
                refreshTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                // Refresh state is cleared before the share count and comment ad tasks start, so a
                // slow request does not keep the spinner up.
                pullToRefreshListView.onRefreshComplete();
                // 加载分享次数
                startInitshareNumDataTask(collectionId);
                // 加载评论广告
                requestCommentAd();
                break;
            case INIT_PROGRAM_DETAIL_DATA_FAIL:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++加载视频数据失败>>>>");
                // 按钮状态清除
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
                idolMoviesDetailActivityAdapter.setNeedNotifyOnlineChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotityOnlineRelatedChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotityDownloadChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoIdolChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRelatedChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRecommendChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoOnlineNewChanged(true);
                idolMoviesDetailActivityAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                break;
            // 点击进入直播成功
            case INIT_PROGRAM_DETAIL_ENTER_LIVE_DONE:
                {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++init_program_detail_enter_live_done>>>>");
                    // Local Data
                    loadingEnterLiveLinearLayout.setVisibility(View.INVISIBLE);
                    // Both cover layouts are hidden before the jump, so coming back does not show a
                    // stuck loading screen.
                    transparentLinearLayout.setVisibility(View.INVISIBLE);
                    Bundle bundle1 = msg.getData();
                    String tvTitle = bundle1.getString("tvTitle");
                    // The parcelable is read as given and passed to the jump without a null check.
                    GetTvStationUrlResponse getTvStationUrlResponse = bundle1.getParcelable("getTvStationUrlResponse");
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++tvTitle ==" + tvTitle);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getTvStationUrlResponse ==" + getTvStationUrlResponse);
                    // 跳转到直播功能
                    JumpUtil.jumpToKoreaTvMain(getTvStationUrlResponse, true, 7);
                    break;
                }
            case INIT_PROGRAM_DETAIL_ENTER_LIVE_FAIL:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++init_program_detail_enter_live_fail>>>>");
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_television_detail_enter_live_fail));
                // Local Data
                loadingEnterLiveLinearLayout.setVisibility(View.INVISIBLE);
                transparentLinearLayout.setVisibility(View.INVISIBLE);
                break;
            // 登录成功后直播入口
            case INIT_PROGRAM_DETAIL_ENTER_LIVE_USER_DONE:
                {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++init_program_detail_enter_live_user_done>>>>");
                    Bundle bundle = msg.getData();
                    // Without a bundle the jump is skipped and the failure toast is shown. The cover
                    // layouts are hidden either way.
                    if (bundle != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++bundleExtra !=null>>>>>>>>>>");
                        IdolLive idolLiveX = bundle.getParcelable("idolLive");
                        // 跳转到IdolLive直播页面
                        JumpUtil.jumpToIdolLiveNew(context, idolLiveX);
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++bundleExtra ==null>>>>>>>>>>");
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_television_detail_enter_live_fail));
                    }
                    // Local Data
                    loadingEnterLiveLinearLayout.setVisibility(View.INVISIBLE);
                    transparentLinearLayout.setVisibility(View.INVISIBLE);
                    break;
                }
            case INIT_PROGRAM_DETAIL_ENTER_LIVE_USER_FAIL:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++init_program_detail_enter_live_user_fail>>>>");
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_television_detail_enter_live_fail));
                // Local Data
                loadingEnterLiveLinearLayout.setVisibility(View.INVISIBLE);
                transparentLinearLayout.setVisibility(View.INVISIBLE);
                break;
            // 初始化评论成功
            case INIT_VIDEO_COMMENT_DATA_DONE:
                {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++初始化评论数据完成>>>>");
                    // Pulling from the end, to load more, is allowed only when at least one comment
                    // entity exists; with none, only pull to refresh.
                    if (movieCommentEntityTempArrayList != null && movieCommentEntityTempArrayList.size() >= 1) {
                        // 按钮状态清除
                        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                    } else {
                        // 按钮状态清除
                        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                    // Set on both success and failure, so it marks that the first comment load
                    // finished, not that it worked.
                    hasInitcommentDone = true;
                    // These values are read for logging. Only the lists taken from the response drive
                    // the rows below.
                    String _id = getHotMoviesDetailResponse.get_id();
                    String add_time = getHotMoviesDetailResponse.getAdd_time();
                    int episode_count = getHotMoviesDetailResponse.getEpisode_count();
                    String title = getHotMoviesDetailResponse.getTitle();
                    int type = Integer.valueOf(getHotMoviesDetailResponse.getType());
                    int share_num = getHotMoviesDetailResponse.getShare_num();
                    String web_url = getHotMoviesDetailResponse.getWeb_url();
                    String download_page = getHotMoviesDetailResponse.getDownload_page();
                    String download_page_pass = getHotMoviesDetailResponse.getDownload_page_pass();
                    String download_desc = getHotMoviesDetailResponse.getDownload_desc();
                    String update_desc = getHotMoviesDetailResponse.getUpdate_desc();
                    String update_desc_str = getHotMoviesDetailResponse.getUpdate_desc_str();
                    int download_type = getHotMoviesDetailResponse.getDownload_type();
                    ImgItem cover = getHotMoviesDetailResponse.getCover();
                    ImgItem screen_img = getHotMoviesDetailResponse.getScreen_img();
                    getHotMoviesDetailResponse.getSubcount();
                    TelevisionSublist[] sublist = getHotMoviesDetailResponse.getSublist();
                    TelevisionRelateVideo[] relate_video_list = getHotMoviesDetailResponse.getRelate_video_list();
                    TelevisionLive live_obj = getHotMoviesDetailResponse.getLive_obj();
                    StarInfoListItem[] starList = getHotMoviesDetailResponse.getStarlist();
                    StarPlanVideoDetailResponse[] relatedList = getHotMoviesDetailResponse.getRelatedList();
                    GetHotMoviesDetailResponse[] recommendList = getHotMoviesDetailResponse.getRecommendList();
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++_id ==" + _id);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++add_time ==" + add_time);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++episode_count ==" + episode_count);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++title ==" + title);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type ==" + type);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++share_num ==" + share_num);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++web_url ==" + web_url);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_page ==" + download_page);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_page_pass ==" + download_page_pass);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_desc ==" + download_desc);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++update_desc ==" + update_desc);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++update_desc_str ==" + update_desc_str);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_type ==" + download_type);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++cover ==" + cover);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++screen_img ==" + screen_img);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==" + sublist);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==" + relate_video_list);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==" + live_obj);
                    if (starList != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList ==" + Arrays.toString(starList));
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList == null>>>>>>");
                    }
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList ==" + relatedList);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList ==" + recommendList);
                    // Logging only; the row decisions below check sublist again.
                    if (sublist != null && sublist.length > 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist !=null>>>>>>");
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist.length ==" + sublist.length);
                        for (int i = 0; i < sublist.length; i++) {
                            TelevisionSublist televisionSublist = sublist[i];
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionSublist ==" + televisionSublist);
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==null>>>>>>");
                    }
                    if (relate_video_list != null && relate_video_list.length > 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list.length ==" + relate_video_list.length);
                        for (int i = 0; i < relate_video_list.length; i++) {
                            TelevisionRelateVideo televisionRelateVideo = relate_video_list[i];
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionRelateVideo ==" + televisionRelateVideo);
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                    }
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==" + live_obj);
                    // The staging list is rebuilt from scratch on each comment load, so rows never
                    // pile up across reloads.
                    if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                        programDetailTempArrayList.clear();
                    }
                    // 设置图片头部View
                    ProgramDetail headViewObject = new ProgramDetail();
                    headViewObject.setItemType(0);
                    programDetailTempArrayList.add(headViewObject);
                    // 广告位
                    int getdownloadSwitchParam = IdolOpenManuParamSharedPreference.getInstance().getdownloadSwitchParam(IdolApplication.getContext());
                    // Same channel rule as in the posting branch: "S00101" needs download switch 1,
                    // other channels only need idolGame.
                    if (IdolUtil.getChanelId(IdolApplication.getContext()) != null && IdolUtil.getChanelId(IdolApplication.getContext()).equalsIgnoreCase("S00101")) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>+++IDOL_CHANNEL_S00101+++>>>");
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>+++IDOL_CHANNEL_S00101 download+++>>>" + getdownloadSwitchParam);
                        if (getdownloadSwitchParam == 1) {
                            if (idolGame != null) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame !=null>>>>>>");
                                ProgramDetail gameViewObject = new ProgramDetail();
                                gameViewObject.setItemType(29);
                                programDetailTempArrayList.add(gameViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame ==null>>>>>>");
                            }
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>+++!IDOL_CHANNEL_S00101+++>>>");
                        if (idolGame != null) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame !=null>>>>>>");
                            ProgramDetail gameViewObject = new ProgramDetail();
                            gameViewObject.setItemType(29);
                            programDetailTempArrayList.add(gameViewObject);
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame ==null>>>>>>");
                        }
                    }
                    //直播状态
                    if (live_obj != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive !=null>>>>>>");
                        // Same live rule: 0 and 1 show the entry row, anything else does not.
                        int isliving = live_obj.getIsliving();
                        if (isliving == 0) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++直播前>>>>>>");
                            // 添加直播入口
                            ProgramDetail programDetailLiveViewObject = new ProgramDetail();
                            programDetailLiveViewObject.setItemType(1);
                            programDetailTempArrayList.add(programDetailLiveViewObject);
                        } else if (isliving == 1) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++正在直播>>>>>>");
                            // 添加直播入口
                            ProgramDetail programDetailLiveViewObject = new ProgramDetail();
                            programDetailLiveViewObject.setItemType(1);
                            programDetailTempArrayList.add(programDetailLiveViewObject);
                        } else if (isliving == 2) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++直播已结束>>>>>>");
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==null>>>>>>");
                    }
                    // 设置剧集View
                    if (sublist != null && sublist.length > 0) {
                        // The flag turns true if at least one non-null episode has isempty other than
                        // 1. For isempty values [1, 1, 0] it is true; for [1, 1] or all-null entries
                        // it stays false.
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist !=null>>>>>>");
                        boolean containOnlineProgramData = false;
                        for (int i = 0; i < sublist.length; i++) {
                            TelevisionSublist televisionSublist = sublist[i];
                            if (televisionSublist != null) {
                                int isEmpty = televisionSublist.getIsempty();
                                if (isEmpty != 1) {
                                    containOnlineProgramData = true;
                                }
                            }
                        }
                        // With playable episodes, types 2, 3 and 5 get the episode header 27. Type 1
                        // never gets 27 or 6 in any branch.
                        if (containOnlineProgramData) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++containOnlineProgramData>>>>>>");
                            // Uses the field this.type, not the local type parsed above. Only 1, 2, 3
                            // and 5 add rows; any other value adds none and is only logged.
                            if (this.type == 2) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");
                                // 在线剧集
                                ProgramDetail hotProgramListviewHeaderObject = new ProgramDetail();
                                hotProgramListviewHeaderObject.setItemType(27);
                                programDetailTempArrayList.add(hotProgramListviewHeaderObject);
                                if (relate_video_list != null && relate_video_list.length > 0) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                    // 相关花絮
                                    ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                    hotProgramVideoListViewObject.setItemType(6);
                                    programDetailTempArrayList.add(hotProgramVideoListViewObject);
                                } else {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                }
                            } else if (this.type == 1) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
                            } else if (this.type == 3) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");
                                ProgramDetail hotProgramListviewHeaderObject = new ProgramDetail();
                                hotProgramListviewHeaderObject.setItemType(27);
                                programDetailTempArrayList.add(hotProgramListviewHeaderObject);
                                if (relate_video_list != null && relate_video_list.length > 0) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                    // 相关花絮
                                    ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                    hotProgramVideoListViewObject.setItemType(6);
                                    programDetailTempArrayList.add(hotProgramVideoListViewObject);
                                } else {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                }
                            } else if (this.type == 5) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_program>>>>>>");
                                ProgramDetail hotProgramListviewHeaderObject = new ProgramDetail();
                                hotProgramListviewHeaderObject.setItemType(27);
                                programDetailTempArrayList.add(hotProgramListviewHeaderObject);
                                if (relate_video_list != null && relate_video_list.length > 0) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                    // 相关花絮
                                    ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                    hotProgramVideoListViewObject.setItemType(6);
                                    programDetailTempArrayList.add(hotProgramVideoListViewObject);
                                } else {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                }
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type error>>>>>>");
                            }
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++!containOnlineProgramData>>>>>>");
                            // Without playable episodes, types 2, 3 and 5 still get the related clips
                            // row 6 when relate_video_list is non-empty, only without header 27.
                            if (this.type == 2) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");
                                if (relate_video_list != null && relate_video_list.length > 0) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                    // 相关花絮
                                    ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                    hotProgramVideoListViewObject.setItemType(6);
                                    programDetailTempArrayList.add(hotProgramVideoListViewObject);
                                } else {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                }
                            } else if (this.type == 1) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
                            } else if (this.type == 3) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");
                                if (relate_video_list != null && relate_video_list.length > 0) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                    // 相关花絮
                                    ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                    hotProgramVideoListViewObject.setItemType(6);
                                    programDetailTempArrayList.add(hotProgramVideoListViewObject);
                                } else {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                }
                            } else if (this.type == 5) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_program>>>>>>");
                                if (relate_video_list != null && relate_video_list.length > 0) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                    // 相关花絮
                                    ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                    hotProgramVideoListViewObject.setItemType(6);
                                    programDetailTempArrayList.add(hotProgramVideoListViewObject);
                                } else {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                }
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type error>>>>>>");
                            }
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==null>>>>>>");
                        // A null or empty sublist takes the same path as a sublist with no playable
                        // episodes: row 6 only, for types 2, 3 and 5.
                        if (this.type == 2) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");
                            if (relate_video_list != null && relate_video_list.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                // 相关花絮
                                ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                hotProgramVideoListViewObject.setItemType(6);
                                programDetailTempArrayList.add(hotProgramVideoListViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                            }
                        } else if (this.type == 1) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
                        } else if (this.type == 3) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");
                            if (relate_video_list != null && relate_video_list.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                // 相关花絮
                                ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                hotProgramVideoListViewObject.setItemType(6);
                                programDetailTempArrayList.add(hotProgramVideoListViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                            }
                        } else if (this.type == 5) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_program>>>>>>");
                            if (relate_video_list != null && relate_video_list.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                // 相关花絮
                                ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                hotProgramVideoListViewObject.setItemType(6);
                                programDetailTempArrayList.add(hotProgramVideoListViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                            }
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type error>>>>>>");
                        }
                    }
                    // 非VIP用户显示广告
                    if (UserParamSharedPreference.getInstance().getUserIsVip(context) != 1) {
                        // Same ad rule as elsewhere: non-VIP, API template first, native express only
                        // with THIRD_AD_OPEN.
                        if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
                            ProgramDetail nativeAdViewObject = new ProgramDetail();
                            nativeAdViewObject.setItemType(21);
                            nativeAdViewObject.isAd = true;
                            nativeAdViewObject.adView = apiTemplateViews.get(0);
                            programDetailTempArrayList.add(nativeAdViewObject);
                        } else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty() && IdolGlobalConfig.THIRD_AD_OPEN) {
                            ProgramDetail nativeExpressAdViewObject = new ProgramDetail();
                            nativeExpressAdViewObject.setItemType(22);
                            nativeExpressAdViewObject.isAd = true;
                            nativeExpressAdViewObject.adView = nativeExpressADViews.get(0);
                            programDetailTempArrayList.add(nativeExpressAdViewObject);
                        }
                    }
                    // The star list header is added only for a non-empty array. The stars themselves
                    // are not copied here.
                    if (starList != null && starList.length > 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList != null>>>>>>");
                        ProgramDetail programDetailStarListHeaderViewObject = new ProgramDetail();
                        programDetailStarListHeaderViewObject.setItemType(24);
                        programDetailTempArrayList.add(programDetailStarListHeaderViewObject);
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList == null>>>>>>");
                    }
                    if (relatedList != null && relatedList.length > 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList != null>>>>>>");
                        // Row 25 is added only when the first related entry has an id that is not
                        // empty and not the text "null"; only element 0 is checked. If the check
                        // fails, starPlanVideoDetailResponseVideorelatedArrayList is not cleared and
                        // keeps what it held before.
                        if (relatedList[0] != null && relatedList[0].get_id() != null && !relatedList[0].get_id().equalsIgnoreCase("") && !relatedList[0].get_id().equalsIgnoreCase("null")) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList[0] != null>>>>>>");
                            ProgramDetail programDetailStarListVideoHeaderViewObject = new ProgramDetail();
                            programDetailStarListVideoHeaderViewObject.setItemType(25);
                            programDetailTempArrayList.add(programDetailStarListVideoHeaderViewObject);
                            // The old entries are cleared only once the first new entry passed the
                            // check above.
                            if (starPlanVideoDetailResponseVideorelatedArrayList != null && starPlanVideoDetailResponseVideorelatedArrayList.size() > 0) {
                                starPlanVideoDetailResponseVideorelatedArrayList.clear();
                            }
                            // Copies every element, later null or id-less entries included, so the
                            // adapter list has the same length as the response array.
                            for (int i = 0; i < relatedList.length; i++) {
                                StarPlanVideoDetailResponse starPlanVideoDetailResponse = relatedList[i];
                                starPlanVideoDetailResponseVideorelatedArrayList.add(starPlanVideoDetailResponse);
                            }
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList == null>>>>>>");
                    }
                    if (recommendList != null && recommendList.length > 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList != null>>>>>>");
                        // Same rule for recommendations: row 26 depends only on element 0 having a
                        // real id, and the recommend list keeps its earlier contents when the check
                        // fails.
                        if (recommendList[0] != null && recommendList[0].get_id() != null && !recommendList[0].get_id().equalsIgnoreCase("") && !recommendList[0].get_id().equalsIgnoreCase("null")) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList[0] != null>>>>>>");
                            ProgramDetail programDetailStarListVideoHeaderViewObject = new ProgramDetail();
                            programDetailStarListVideoHeaderViewObject.setItemType(26);
                            programDetailTempArrayList.add(programDetailStarListVideoHeaderViewObject);
                            if (hotMoviesDetailResponserecommendArrayList != null && hotMoviesDetailResponserecommendArrayList.size() > 0) {
                                hotMoviesDetailResponserecommendArrayList.clear();
                            }
                            for (int i = 0; i < recommendList.length; i++) {
                                GetHotMoviesDetailResponse getHotMoviesDetailResponsex = recommendList[i];
                                hotMoviesDetailResponserecommendArrayList.add(getHotMoviesDetailResponsex);
                            }
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList == null>>>>>>");
                    }
                    // 移除默认View
                    if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                        for (int i = 0; i < programDetailTempArrayList.size(); i++) {
                            ProgramDetail programDetail = programDetailTempArrayList.get(i);
                            // Drops itemType 12 entries before the comment rows are appended. None of
                            // the builders shown here add type 12, so this only matters if the staging
                            // list is filled elsewhere.
                            if (programDetail != null && programDetail.getItemType() == 12) {
                                programDetailTempArrayList.remove(i);
                            }
                        }
                    }
                    // 添加评论悬浮Header
                    ProgramDetail floatViewObject = new ProgramDetail();
                    // Comment header and count rows are appended after the type 12 removal, so they
                    // are never removed by it.
                    floatViewObject.setItemType(28);
                    programDetailTempArrayList.add(floatViewObject);
                    // 添加总评论次数
                    ProgramDetail commentViewObject = new ProgramDetail();
                    commentViewObject.setItemType(15);
                    programDetailTempArrayList.add(commentViewObject);
                    if (programDetailArrayList != null && programDetailArrayList.size() > 0) {
                        programDetailArrayList.clear();
                    }
                    // 头部信息
                    if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                        for (int i = 0; i < programDetailTempArrayList.size(); i++) {
                            ProgramDetail programDetail = programDetailTempArrayList.get(i);
                            programDetailArrayList.add(programDetail);
                        }
                    }
                    // 清空数据源
                    if (movieCommentEntityArrayList != null) {
                        // The shown comment list is replaced with the staging list, which already
                        // holds the loaded comments.
                        movieCommentEntityArrayList.clear();
                        // 设置数据
                        movieCommentEntityArrayList.addAll(movieCommentEntityTempArrayList);
                    }
                    // 设置个人评论列表数据
                    if (movieCommentEntityArrayList != null) {
                        for (int i = 0; i < movieCommentEntityArrayList.size(); i++) {
                            MovieCommentEntity quanziHuatiMessagecomment = movieCommentEntityArrayList.get(i);
                            ProgramDetail programDetail = new ProgramDetail();
                            if (quanziHuatiMessagecomment.isAd) {
                                programDetail.isAd = true;
                                programDetail.adView = quanziHuatiMessagecomment.adView;
                                programDetail.setItemType(30);
                            } else {
                                programDetail.isAd = false;
                                programDetail.setItemType(16);
                                programDetail.setQuanziHuatiMessagecomment((QuanziHuatiMessagecomment) movieCommentEntityArrayList.get(i).data);
                            }
                            programDetailArrayList.add(programDetail);
                        }
                    }
                    // Rows, detail data, sysTime and the comment list all go to the adapter before the
                    // flags and notify below.
                    idolMoviesDetailActivityAdapter.setProgramDetailArrayList(programDetailArrayList);
                    //设置game位置
                    idolMoviesDetailActivityAdapter.setIdolGame(idolGame);
                    idolMoviesDetailActivityAdapter.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
                    idolMoviesDetailActivityAdapter.setIdolMoviesDetailNotifyResponse(idolMoviesDetailNotifyResponse);
                    idolMoviesDetailActivityAdapter.setCopyright(copyright);
                    idolMoviesDetailActivityAdapter.setSysTime(sysTime);
                    //影視相關
                    idolMoviesDetailActivityAdapter.setStarPlanVideoDetailResponseVideorelatedArrayList(starPlanVideoDetailResponseVideorelatedArrayList);
                    //影視推荐
                    idolMoviesDetailActivityAdapter.setHotMoviesDetailResponserecommendArrayList(hotMoviesDetailResponserecommendArrayList);
                    // The message object built here carries the fixed qzid and this collection id, so
                    // the adapter can post comments against this movie.
                    QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
                    quanziHuatiMessage.setQzid("55ec0447cd4e7079438b45c6");
                    quanziHuatiMessage.set_id(collectionId);
                    // 使用用户个人信息
                    UserInfo author = new UserInfo();
                    // The author id and nickname are random values from RandomNumUtil.random7(); only
                    // the avatar and profile fields come from the stored user.
                    author.set_id(RandomNumUtil.random7());
                    ImgItem image = new ImgItem();
                    image.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
                    image.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
                    image.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
                    author.setImage(image);
                    author.setNickname(RandomNumUtil.random7());
                    author.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
                    author.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
                    author.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
                    author.setScore(UserParamSharedPreference.getInstance().getScore(context));
                    author.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
                    author.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
                    quanziHuatiMessage.setUserinfo(author);
                    // Type and sort order go to the adapter along with the message, so its sort
                    // control shows the current order.
                    idolMoviesDetailActivityAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
                    idolMoviesDetailActivityAdapter.setType(this.type);
                    idolMoviesDetailActivityAdapter.setOrder(order);
                    idolMoviesDetailActivityAdapter.setQuanziHuatiMessageAllcount(allcount);
                    idolMoviesDetailActivityAdapter.setQuanziHuatiMessagecommentArrayList(movieCommentEntityArrayList);
                    idolMoviesDetailActivityAdapter.performIdolVideocommentNumUpdate(allcount);
                    idolMoviesDetailActivityAdapter.setNeedNotifyOnlineChanged(true);
                    idolMoviesDetailActivityAdapter.setNeedNotityOnlineRelatedChanged(true);
                    idolMoviesDetailActivityAdapter.setNeedNotityDownloadChanged(true);
                    idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoIdolChanged(true);
                    idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRelatedChanged(true);
                    idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRecommendChanged(true);
                    idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoOnlineNewChanged(true);
                    idolMoviesDetailActivityAdapter.notifyDataSetChanged();
                    // 按钮状态还原
                    pullToRefreshListView.onRefreshComplete();
                    // Local Data
                    loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                    // The loading covers are hidden last, after the list already holds the new rows.
                    setTransparentBgVisibility(View.INVISIBLE);
                    // mta
                    if (getHotMoviesDetailResponse != null) {
                        // Always true at this point, since getHotMoviesDetailResponse was already
                        // dereferenced above without a check.
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse != null>>>>");
                        // Any exception while building the report, such as a non-numeric area, skips
                        // the whole report; the screen is not affected.
                        try {
                            Map<String, String> mtaMapParam = new HashMap<String, String>();
                            if (getHotMoviesDetailResponse != null) {
                                mtaMapParam.put("movie_id", getHotMoviesDetailResponse.get_id());
                            } else {
                                mtaMapParam.put("movie_id", "");
                            }
                            if (getHotMoviesDetailResponse != null) {
                                mtaMapParam.put("movie_title", getHotMoviesDetailResponse.getTitle());
                            } else {
                                mtaMapParam.put("movie_title", "");
                            }
                            int movieType = getMovieType(getHotMoviesDetailResponse);
                            mtaMapParam.put("movie_type", "" + movieType);
                            if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getArea() != null) {
                                // getArea() must be a decimal integer string; "12" is reported as
                                // "12", while "abc" throws and the report is skipped.
                                int area = Integer.parseInt(getHotMoviesDetailResponse.getArea());
                                mtaMapParam.put("movie_area", "" + area);
                            } else {
                                mtaMapParam.put("movie_area", "0");
                            }
                            // A zero or negative count is reported as "0".
                            if (allcount > 0) {
                                mtaMapParam.put("comment_allcount", "" + allcount);
                            } else {
                                mtaMapParam.put("comment_allcount", "0");
                            }
                            // Report sent once per successful first comment load.
                            ReportApi.mtaRequst(mtaMapParam, "IdolMoviesDetailActivity");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse == null>>>>");
                    }
                    break;
                }
            // 初始化评论失败
            case INIT_VIDEO_COMMENT_DATA_FAIL:
                {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++初始化评论数据失败>>>>");
                    // After a failed comment load only pull to refresh is offered, since there are no
                    // comments to page.
                    pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    // Also set on failure, so the first load counts as finished.
                    hasInitcommentDone = true;
                    String _id = getHotMoviesDetailResponse.get_id();
                    String add_time = getHotMoviesDetailResponse.getAdd_time();
                    int episode_count = getHotMoviesDetailResponse.getEpisode_count();
                    String title = getHotMoviesDetailResponse.getTitle();
                    int type = Integer.valueOf(getHotMoviesDetailResponse.getType());
                    int share_num = getHotMoviesDetailResponse.getShare_num();
                    String web_url = getHotMoviesDetailResponse.getWeb_url();
                    String download_page = getHotMoviesDetailResponse.getDownload_page();
                    String download_page_pass = getHotMoviesDetailResponse.getDownload_page_pass();
                    String download_desc = getHotMoviesDetailResponse.getDownload_desc();
                    String update_desc = getHotMoviesDetailResponse.getUpdate_desc();
                    String update_desc_str = getHotMoviesDetailResponse.getUpdate_desc_str();
                    int download_type = getHotMoviesDetailResponse.getDownload_type();
                    ImgItem cover = getHotMoviesDetailResponse.getCover();
                    ImgItem screen_img = getHotMoviesDetailResponse.getScreen_img();
                    getHotMoviesDetailResponse.getSubcount();
                    TelevisionSublist[] sublist = getHotMoviesDetailResponse.getSublist();
                    TelevisionRelateVideo[] relate_video_list = getHotMoviesDetailResponse.getRelate_video_list();
                    TelevisionLive live_obj = getHotMoviesDetailResponse.getLive_obj();
                    StarInfoListItem[] starList = getHotMoviesDetailResponse.getStarlist();
                    StarPlanVideoDetailResponse[] relatedList = getHotMoviesDetailResponse.getRelatedList();
                    GetHotMoviesDetailResponse[] recommendList = getHotMoviesDetailResponse.getRecommendList();
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++_id ==" + _id);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++add_time ==" + add_time);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++episode_count ==" + episode_count);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++title ==" + title);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type ==" + type);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++share_num ==" + share_num);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++web_url ==" + web_url);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_page ==" + download_page);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_page_pass ==" + download_page_pass);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_desc ==" + download_desc);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++update_desc ==" + update_desc);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++update_desc_str ==" + update_desc_str);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_type ==" + download_type);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++cover ==" + cover);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++screen_img ==" + screen_img);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==" + sublist);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==" + relate_video_list);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==" + live_obj);
                    if (starList != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList ==" + Arrays.toString(starList));
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList == null>>>>>>");
                    }
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList ==" + relatedList);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList ==" + recommendList);
                    if (sublist != null && sublist.length > 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist !=null>>>>>>");
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist.length ==" + sublist.length);
                        for (int i = 0; i < sublist.length; i++) {
                            TelevisionSublist televisionSublist = sublist[i];
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionSublist ==" + televisionSublist);
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==null>>>>>>");
                    }
                    if (relate_video_list != null && relate_video_list.length > 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list.length ==" + relate_video_list.length);
                        for (int i = 0; i < relate_video_list.length; i++) {
                            TelevisionRelateVideo televisionRelateVideo = relate_video_list[i];
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionRelateVideo ==" + televisionRelateVideo);
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                    }
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==" + live_obj);
                    if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                        programDetailTempArrayList.clear();
                    }
                    // 设置图片头部View
                    ProgramDetail headViewObject = new ProgramDetail();
                    headViewObject.setItemType(0);
                    programDetailTempArrayList.add(headViewObject);
                    // 广告位
                    int getdownloadSwitchParam = IdolOpenManuParamSharedPreference.getInstance().getdownloadSwitchParam(IdolApplication.getContext());
                    if (IdolUtil.getChanelId(IdolApplication.getContext()) != null && IdolUtil.getChanelId(IdolApplication.getContext()).equalsIgnoreCase("S00101")) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>+++IDOL_CHANNEL_S00101+++>>>");
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>+++IDOL_CHANNEL_S00101 download+++>>>" + getdownloadSwitchParam);
                        if (getdownloadSwitchParam == 1) {
                            if (idolGame != null) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame !=null>>>>>>");
                                ProgramDetail gameViewObject = new ProgramDetail();
                                gameViewObject.setItemType(29);
                                programDetailTempArrayList.add(gameViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame ==null>>>>>>");
                            }
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>+++!IDOL_CHANNEL_S00101+++>>>");
                        if (idolGame != null) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame !=null>>>>>>");
                            ProgramDetail gameViewObject = new ProgramDetail();
                            gameViewObject.setItemType(29);
                            programDetailTempArrayList.add(gameViewObject);
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame ==null>>>>>>");
                        }
                    }
                    //直播状态
                    if (live_obj != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive !=null>>>>>>");
                        int isliving = live_obj.getIsliving();
                        if (isliving == 0) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++直播前>>>>>>");
                            // 添加直播入口
                            ProgramDetail programDetailLiveViewObject = new ProgramDetail();
                            programDetailLiveViewObject.setItemType(1);
                            programDetailTempArrayList.add(programDetailLiveViewObject);
                        } else if (isliving == 1) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++正在直播>>>>>>");
                            // 添加直播入口
                            ProgramDetail programDetailLiveViewObject = new ProgramDetail();
                            programDetailLiveViewObject.setItemType(1);
                            programDetailTempArrayList.add(programDetailLiveViewObject);
                        } else if (isliving == 2) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++直播已结束>>>>>>");
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==null>>>>>>");
                    }
                    // 设置剧集View
                    if (sublist != null && sublist.length > 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist !=null>>>>>>");
                        boolean containOnlineProgramData = false;
                        for (int i = 0; i < sublist.length; i++) {
                            TelevisionSublist televisionSublist = sublist[i];
                            if (televisionSublist != null) {
                                int isEmpty = televisionSublist.getIsempty();
                                if (isEmpty != 1) {
                                    containOnlineProgramData = true;
                                }
                            }
                        }
                        if (containOnlineProgramData) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++containOnlineProgramData>>>>>>");
                            if (this.type == 2) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");
                                // 在线剧集
                                ProgramDetail hotProgramListviewHeaderObject = new ProgramDetail();
                                hotProgramListviewHeaderObject.setItemType(27);
                                programDetailTempArrayList.add(hotProgramListviewHeaderObject);
                                if (relate_video_list != null && relate_video_list.length > 0) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                    // 相关花絮
                                    ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                    hotProgramVideoListViewObject.setItemType(6);
                                    programDetailTempArrayList.add(hotProgramVideoListViewObject);
                                } else {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                }
                            } else if (this.type == 1) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
                            } else if (this.type == 3) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");
                                ProgramDetail hotProgramListviewHeaderObject = new ProgramDetail();
                                hotProgramListviewHeaderObject.setItemType(27);
                                programDetailTempArrayList.add(hotProgramListviewHeaderObject);
                                if (relate_video_list != null && relate_video_list.length > 0) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                    // 相关花絮
                                    ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                    hotProgramVideoListViewObject.setItemType(6);
                                    programDetailTempArrayList.add(hotProgramVideoListViewObject);
                                } else {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                }
                            } else if (this.type == 5) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_program>>>>>>");
                                ProgramDetail hotProgramListviewHeaderObject = new ProgramDetail();
                                hotProgramListviewHeaderObject.setItemType(27);
                                programDetailTempArrayList.add(hotProgramListviewHeaderObject);
                                if (relate_video_list != null && relate_video_list.length > 0) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                    // 相关花絮
                                    ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                    hotProgramVideoListViewObject.setItemType(6);
                                    programDetailTempArrayList.add(hotProgramVideoListViewObject);
                                } else {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                }
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type error>>>>>>");
                            }
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++!containOnlineProgramData>>>>>>");
                            if (this.type == 2) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");
                                if (relate_video_list != null && relate_video_list.length > 0) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                    // 相关花絮
                                    ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                    hotProgramVideoListViewObject.setItemType(6);
                                    programDetailTempArrayList.add(hotProgramVideoListViewObject);
                                } else {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                }
                            } else if (this.type == 1) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
                            } else if (this.type == 3) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");
                                if (relate_video_list != null && relate_video_list.length > 0) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                    // 相关花絮
                                    ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                    hotProgramVideoListViewObject.setItemType(6);
                                    programDetailTempArrayList.add(hotProgramVideoListViewObject);
                                } else {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                }
                            } else if (this.type == 5) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_program>>>>>>");
                                if (relate_video_list != null && relate_video_list.length > 0) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                    // 相关花絮
                                    ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                    hotProgramVideoListViewObject.setItemType(6);
                                    programDetailTempArrayList.add(hotProgramVideoListViewObject);
                                } else {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                }
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type error>>>>>>");
                            }
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==null>>>>>>");
                        if (this.type == 2) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");
                            if (relate_video_list != null && relate_video_list.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                // 相关花絮
                                ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                hotProgramVideoListViewObject.setItemType(6);
                                programDetailTempArrayList.add(hotProgramVideoListViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                            }
                        } else if (this.type == 1) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
                        } else if (this.type == 3) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");
                            if (relate_video_list != null && relate_video_list.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                // 相关花絮
                                ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                hotProgramVideoListViewObject.setItemType(6);
                                programDetailTempArrayList.add(hotProgramVideoListViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                            }
                        } else if (this.type == 5) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_program>>>>>>");
                            if (relate_video_list != null && relate_video_list.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                // 相关花絮
                                ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                hotProgramVideoListViewObject.setItemType(6);
                                programDetailTempArrayList.add(hotProgramVideoListViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                            }
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type error>>>>>>");
                        }
                    }
                    // 非VIP用户显示广告
                    if (UserParamSharedPreference.getInstance().getUserIsVip(context) != 1) {
                        if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
                            ProgramDetail nativeAdViewObject = new ProgramDetail();
                            nativeAdViewObject.setItemType(21);
                            nativeAdViewObject.isAd = true;
                            nativeAdViewObject.adView = apiTemplateViews.get(0);
                            programDetailTempArrayList.add(nativeAdViewObject);
                        } else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty() && IdolGlobalConfig.THIRD_AD_OPEN) {
                            ProgramDetail nativeExpressAdViewObject = new ProgramDetail();
                            nativeExpressAdViewObject.setItemType(22);
                            nativeExpressAdViewObject.isAd = true;
                            nativeExpressAdViewObject.adView = nativeExpressADViews.get(0);
                            programDetailTempArrayList.add(nativeExpressAdViewObject);
                        }
                    }
                    if (starList != null && starList.length > 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList != null>>>>>>");
                        ProgramDetail programDetailStarListHeaderViewObject = new ProgramDetail();
                        programDetailStarListHeaderViewObject.setItemType(24);
                        programDetailTempArrayList.add(programDetailStarListHeaderViewObject);
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList == null>>>>>>");
                    }
                    if (relatedList != null && relatedList.length > 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList != null>>>>>>");
                        if (relatedList[0] != null && relatedList[0].get_id() != null && !relatedList[0].get_id().equalsIgnoreCase("") && !relatedList[0].get_id().equalsIgnoreCase("null")) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList[0] != null>>>>>>");
                            ProgramDetail programDetailStarListVideoHeaderViewObject = new ProgramDetail();
                            programDetailStarListVideoHeaderViewObject.setItemType(25);
                            programDetailTempArrayList.add(programDetailStarListVideoHeaderViewObject);
                            if (starPlanVideoDetailResponseVideorelatedArrayList != null && starPlanVideoDetailResponseVideorelatedArrayList.size() > 0) {
                                starPlanVideoDetailResponseVideorelatedArrayList.clear();
                            }
                            for (int i = 0; i < relatedList.length; i++) {
                                StarPlanVideoDetailResponse starPlanVideoDetailResponse = relatedList[i];
                                starPlanVideoDetailResponseVideorelatedArrayList.add(starPlanVideoDetailResponse);
                            }
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList == null>>>>>>");
                    }
                    if (recommendList != null && recommendList.length > 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList != null>>>>>>");
                        if (recommendList[0] != null && recommendList[0].get_id() != null && !recommendList[0].get_id().equalsIgnoreCase("") && !recommendList[0].get_id().equalsIgnoreCase("null")) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList[0] != null>>>>>>");
                            ProgramDetail programDetailStarListVideoHeaderViewObject = new ProgramDetail();
                            programDetailStarListVideoHeaderViewObject.setItemType(26);
                            programDetailTempArrayList.add(programDetailStarListVideoHeaderViewObject);
                            if (hotMoviesDetailResponserecommendArrayList != null && hotMoviesDetailResponserecommendArrayList.size() > 0) {
                                hotMoviesDetailResponserecommendArrayList.clear();
                            }
                            for (int i = 0; i < recommendList.length; i++) {
                                GetHotMoviesDetailResponse getHotMoviesDetailResponsex = recommendList[i];
                                hotMoviesDetailResponserecommendArrayList.add(getHotMoviesDetailResponsex);
                            }
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList == null>>>>>>");
                    }
                    // 添加评论悬浮Header
                    ProgramDetail floatViewObject = new ProgramDetail();
                    floatViewObject.setItemType(28);
                    programDetailTempArrayList.add(floatViewObject);
                    // 添加评论加载失败View
                    ProgramDetail commentViewObject = new ProgramDetail();
                    // On failure, row 14 takes the place of the count row 15 and no comment rows are
                    // appended.
                    commentViewObject.setItemType(14);
                    programDetailTempArrayList.add(commentViewObject);
                    // The display list is rebuilt only from the staging rows; any comments shown
                    // before are dropped.
                    if (programDetailArrayList != null && programDetailArrayList.size() > 0) {
                        programDetailArrayList.clear();
                    }
                    // 头部信息
                    if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                        for (int i = 0; i < programDetailTempArrayList.size(); i++) {
                            ProgramDetail programDetail = programDetailTempArrayList.get(i);
                            programDetailArrayList.add(programDetail);
                        }
                    }
                    // The order is set first here, so the failure view still shows the current sort
                    // mode.
                    idolMoviesDetailActivityAdapter.setOrder(order);
                    idolMoviesDetailActivityAdapter.setProgramDetailArrayList(programDetailArrayList);
                    //设置game位置
                    idolMoviesDetailActivityAdapter.setIdolGame(idolGame);
                    idolMoviesDetailActivityAdapter.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
                    idolMoviesDetailActivityAdapter.setIdolMoviesDetailNotifyResponse(idolMoviesDetailNotifyResponse);
                    idolMoviesDetailActivityAdapter.setCopyright(copyright);
                    //影視相關
                    idolMoviesDetailActivityAdapter.setStarPlanVideoDetailResponseVideorelatedArrayList(starPlanVideoDetailResponseVideorelatedArrayList);
                    //影視推荐
                    idolMoviesDetailActivityAdapter.setHotMoviesDetailResponserecommendArrayList(hotMoviesDetailResponserecommendArrayList);
                    // The count shown is whatever allcount held before the failed load.
                    idolMoviesDetailActivityAdapter.performIdolVideocommentNumUpdate(allcount);
                    idolMoviesDetailActivityAdapter.setNeedNotifyOnlineChanged(true);
                    idolMoviesDetailActivityAdapter.setNeedNotityOnlineRelatedChanged(true);
                    idolMoviesDetailActivityAdapter.setNeedNotityDownloadChanged(true);
                    idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoIdolChanged(true);
                    idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRelatedChanged(true);
                    idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRecommendChanged(true);
                    idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoOnlineNewChanged(true);
                    idolMoviesDetailActivityAdapter.notifyDataSetChanged();
                    // 按钮状态还原
                    pullToRefreshListView.onRefreshComplete();
                    // Local Data
                    loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                    setTransparentBgVisibility(View.INVISIBLE);
                    // mta
                    if (getHotMoviesDetailResponse != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse != null>>>>");
                        try {
                            Map<String, String> mtaMapParam = new HashMap<String, String>();
                            if (getHotMoviesDetailResponse != null) {
                                mtaMapParam.put("movie_id", getHotMoviesDetailResponse.get_id());
                            } else {
                                mtaMapParam.put("movie_id", "");
                            }
                            if (getHotMoviesDetailResponse != null) {
                                mtaMapParam.put("movie_title", getHotMoviesDetailResponse.getTitle());
                            } else {
                                mtaMapParam.put("movie_title", "");
                            }
                            int movieType = getMovieType(getHotMoviesDetailResponse);
                            mtaMapParam.put("movie_type", "" + movieType);
                            if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getArea() != null) {
                                int area = Integer.parseInt(getHotMoviesDetailResponse.getArea());
                                mtaMapParam.put("movie_area", "" + area);
                            } else {
                                mtaMapParam.put("movie_area", "0");
                            }
                            // The count is always reported as "0" on failure, whatever allcount holds.
                            mtaMapParam.put("comment_allcount", "0");
                            ReportApi.mtaRequst(mtaMapParam, "IdolMoviesDetailActivity");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse == null>>>>");
                    }
                    break;
                }
            // 加载更多评论成功
            case LOAD_MORE_VIDEO_COMMENT_DATA_DONE:
                {
                    // Load more rebuilds the whole list, header rows included, from the current
                    // response and the grown comment staging list. Pulling from the end stays enabled
                    // here even if no new comments arrived.
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++载入更多评论数据完成>>>>");
                    // 按钮状态还原
                    pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                    String _id = getHotMoviesDetailResponse.get_id();
                    String add_time = getHotMoviesDetailResponse.getAdd_time();
                    int episode_count = getHotMoviesDetailResponse.getEpisode_count();
                    String title = getHotMoviesDetailResponse.getTitle();
                    int type = Integer.valueOf(getHotMoviesDetailResponse.getType());
                    int share_num = getHotMoviesDetailResponse.getShare_num();
                    String web_url = getHotMoviesDetailResponse.getWeb_url();
                    String download_page = getHotMoviesDetailResponse.getDownload_page();
                    String download_page_pass = getHotMoviesDetailResponse.getDownload_page_pass();
                    String download_desc = getHotMoviesDetailResponse.getDownload_desc();
                    String update_desc = getHotMoviesDetailResponse.getUpdate_desc();
                    String update_desc_str = getHotMoviesDetailResponse.getUpdate_desc_str();
                    int download_type = getHotMoviesDetailResponse.getDownload_type();
                    ImgItem cover = getHotMoviesDetailResponse.getCover();
                    ImgItem screen_img = getHotMoviesDetailResponse.getScreen_img();
                    getHotMoviesDetailResponse.getSubcount();
                    TelevisionSublist[] sublist = getHotMoviesDetailResponse.getSublist();
                    TelevisionRelateVideo[] relate_video_list = getHotMoviesDetailResponse.getRelate_video_list();
                    TelevisionLive live_obj = getHotMoviesDetailResponse.getLive_obj();
                    StarInfoListItem[] starList = getHotMoviesDetailResponse.getStarlist();
                    StarPlanVideoDetailResponse[] relatedList = getHotMoviesDetailResponse.getRelatedList();
                    GetHotMoviesDetailResponse[] recommendList = getHotMoviesDetailResponse.getRecommendList();
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++_id ==" + _id);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++add_time ==" + add_time);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++episode_count ==" + episode_count);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++title ==" + title);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type ==" + type);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++share_num ==" + share_num);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++web_url ==" + web_url);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_page ==" + download_page);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_page_pass ==" + download_page_pass);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_desc ==" + download_desc);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++update_desc ==" + update_desc);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++update_desc_str ==" + update_desc_str);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_type ==" + download_type);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++cover ==" + cover);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++screen_img ==" + screen_img);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==" + sublist);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==" + relate_video_list);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==" + live_obj);
                    if (starList != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList ==" + Arrays.toString(starList));
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList == null>>>>>>");
                    }
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList ==" + relatedList);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList ==" + recommendList);
                    if (sublist != null && sublist.length > 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist !=null>>>>>>");
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist.length ==" + sublist.length);
                        for (int i = 0; i < sublist.length; i++) {
                            TelevisionSublist televisionSublist = sublist[i];
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionSublist ==" + televisionSublist);
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==null>>>>>>");
                    }
                    if (relate_video_list != null && relate_video_list.length > 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list.length ==" + relate_video_list.length);
                        for (int i = 0; i < relate_video_list.length; i++) {
                            TelevisionRelateVideo televisionRelateVideo = relate_video_list[i];
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionRelateVideo ==" + televisionRelateVideo);
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                    }
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==" + live_obj);
                    if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                        programDetailTempArrayList.clear();
                    }
                    // 设置图片头部View
                    ProgramDetail headViewObject = new ProgramDetail();
                    headViewObject.setItemType(0);
                    programDetailTempArrayList.add(headViewObject);
                    // 广告位
                    int getdownloadSwitchParam = IdolOpenManuParamSharedPreference.getInstance().getdownloadSwitchParam(IdolApplication.getContext());
                    if (IdolUtil.getChanelId(IdolApplication.getContext()) != null && IdolUtil.getChanelId(IdolApplication.getContext()).equalsIgnoreCase("S00101")) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>+++IDOL_CHANNEL_S00101+++>>>");
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>+++IDOL_CHANNEL_S00101 download+++>>>" + getdownloadSwitchParam);
                        if (getdownloadSwitchParam == 1) {
                            if (idolGame != null) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame !=null>>>>>>");
                                ProgramDetail gameViewObject = new ProgramDetail();
                                gameViewObject.setItemType(29);
                                programDetailTempArrayList.add(gameViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame ==null>>>>>>");
                            }
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>+++!IDOL_CHANNEL_S00101+++>>>");
                        if (idolGame != null) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame !=null>>>>>>");
                            ProgramDetail gameViewObject = new ProgramDetail();
                            gameViewObject.setItemType(29);
                            programDetailTempArrayList.add(gameViewObject);
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame ==null>>>>>>");
                        }
                    }
                    //直播状态
                    if (live_obj != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive !=null>>>>>>");
                        int isliving = live_obj.getIsliving();
                        if (isliving == 0) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++直播前>>>>>>");
                            // 添加直播入口
                            ProgramDetail programDetailLiveViewObject = new ProgramDetail();
                            programDetailLiveViewObject.setItemType(1);
                            programDetailTempArrayList.add(programDetailLiveViewObject);
                        } else if (isliving == 1) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++正在直播>>>>>>");
                            // 添加直播入口
                            ProgramDetail programDetailLiveViewObject = new ProgramDetail();
                            programDetailLiveViewObject.setItemType(1);
                            programDetailTempArrayList.add(programDetailLiveViewObject);
                        } else if (isliving == 2) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++直播已结束>>>>>>");
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==null>>>>>>");
                    }
                    // 设置剧集View
                    if (sublist != null && sublist.length > 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist !=null>>>>>>");
                        boolean containOnlineProgramData = false;
                        for (int i = 0; i < sublist.length; i++) {
                            TelevisionSublist televisionSublist = sublist[i];
                            if (televisionSublist != null) {
                                int isEmpty = televisionSublist.getIsempty();
                                if (isEmpty != 1) {
                                    containOnlineProgramData = true;
                                }
                            }
                        }
                        if (containOnlineProgramData) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++containOnlineProgramData>>>>>>");
                            if (this.type == 2) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");
                                // 在线剧集
                                ProgramDetail hotProgramListviewHeaderObject = new ProgramDetail();
                                hotProgramListviewHeaderObject.setItemType(27);
                                programDetailTempArrayList.add(hotProgramListviewHeaderObject);
                                if (relate_video_list != null && relate_video_list.length > 0) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                    // 相关花絮
                                    ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                    hotProgramVideoListViewObject.setItemType(6);
                                    programDetailTempArrayList.add(hotProgramVideoListViewObject);
                                } else {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                }
                            } else if (this.type == 1) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
                            } else if (this.type == 3) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");
                                ProgramDetail hotProgramListviewHeaderObject = new ProgramDetail();
                                hotProgramListviewHeaderObject.setItemType(27);
                                programDetailTempArrayList.add(hotProgramListviewHeaderObject);
                                if (relate_video_list != null && relate_video_list.length > 0) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                    // 相关花絮
                                    ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                    hotProgramVideoListViewObject.setItemType(6);
                                    programDetailTempArrayList.add(hotProgramVideoListViewObject);
                                } else {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                }
                            } else if (this.type == 5) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_program>>>>>>");
                                ProgramDetail hotProgramListviewHeaderObject = new ProgramDetail();
                                hotProgramListviewHeaderObject.setItemType(27);
                                programDetailTempArrayList.add(hotProgramListviewHeaderObject);
                                if (relate_video_list != null && relate_video_list.length > 0) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                    // 相关花絮
                                    ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                    hotProgramVideoListViewObject.setItemType(6);
                                    programDetailTempArrayList.add(hotProgramVideoListViewObject);
                                } else {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                }
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type error>>>>>>");
                            }
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++!containOnlineProgramData>>>>>>");
                            if (this.type == 2) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");
                                if (relate_video_list != null && relate_video_list.length > 0) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                    // 相关花絮
                                    ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                    hotProgramVideoListViewObject.setItemType(6);
                                    programDetailTempArrayList.add(hotProgramVideoListViewObject);
                                } else {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                }
                            } else if (this.type == 1) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
                            } else if (this.type == 3) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");
                                if (relate_video_list != null && relate_video_list.length > 0) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                    // 相关花絮
                                    ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                    hotProgramVideoListViewObject.setItemType(6);
                                    programDetailTempArrayList.add(hotProgramVideoListViewObject);
                                } else {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                }
                            } else if (this.type == 5) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_program>>>>>>");
                                if (relate_video_list != null && relate_video_list.length > 0) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                    // 相关花絮
                                    ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                    hotProgramVideoListViewObject.setItemType(6);
                                    programDetailTempArrayList.add(hotProgramVideoListViewObject);
                                } else {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                }
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type error>>>>>>");
                            }
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==null>>>>>>");
                        if (this.type == 2) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");
                            if (relate_video_list != null && relate_video_list.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                // 相关花絮
                                ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                hotProgramVideoListViewObject.setItemType(6);
                                programDetailTempArrayList.add(hotProgramVideoListViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                            }
                        } else if (this.type == 1) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
                        } else if (this.type == 3) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");
                            if (relate_video_list != null && relate_video_list.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                // 相关花絮
                                ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                hotProgramVideoListViewObject.setItemType(6);
                                programDetailTempArrayList.add(hotProgramVideoListViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                            }
                        } else if (this.type == 5) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_program>>>>>>");
                            if (relate_video_list != null && relate_video_list.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                // 相关花絮
                                ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                hotProgramVideoListViewObject.setItemType(6);
                                programDetailTempArrayList.add(hotProgramVideoListViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                            }
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type error>>>>>>");
                        }
                    }
                    // 非VIP用户显示广告
                    if (UserParamSharedPreference.getInstance().getUserIsVip(context) != 1) {
                        if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
                            ProgramDetail nativeAdViewObject = new ProgramDetail();
                            nativeAdViewObject.setItemType(21);
                            nativeAdViewObject.isAd = true;
                            nativeAdViewObject.adView = apiTemplateViews.get(0);
                            programDetailTempArrayList.add(nativeAdViewObject);
                        } else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty()) {
                            ProgramDetail nativeExpressAdViewObject = new ProgramDetail();
                            nativeExpressAdViewObject.setItemType(22);
                            nativeExpressAdViewObject.isAd = true;
                            nativeExpressAdViewObject.adView = nativeExpressADViews.get(0);
                            programDetailTempArrayList.add(nativeExpressAdViewObject);
                        }
                    }
                    if (starList != null && starList.length > 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList != null>>>>>>");
                        ProgramDetail programDetailStarListHeaderViewObject = new ProgramDetail();
                        programDetailStarListHeaderViewObject.setItemType(24);
                        programDetailTempArrayList.add(programDetailStarListHeaderViewObject);
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList == null>>>>>>");
                    }
                    if (relatedList != null && relatedList.length > 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList != null>>>>>>");
                        if (relatedList[0] != null && relatedList[0].get_id() != null && !relatedList[0].get_id().equalsIgnoreCase("") && !relatedList[0].get_id().equalsIgnoreCase("null")) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList[0] != null>>>>>>");
                            ProgramDetail programDetailStarListVideoHeaderViewObject = new ProgramDetail();
                            programDetailStarListVideoHeaderViewObject.setItemType(25);
                            programDetailTempArrayList.add(programDetailStarListVideoHeaderViewObject);
                            if (starPlanVideoDetailResponseVideorelatedArrayList != null && starPlanVideoDetailResponseVideorelatedArrayList.size() > 0) {
                                starPlanVideoDetailResponseVideorelatedArrayList.clear();
                            }
                            for (int i = 0; i < relatedList.length; i++) {
                                StarPlanVideoDetailResponse starPlanVideoDetailResponse = relatedList[i];
                                starPlanVideoDetailResponseVideorelatedArrayList.add(starPlanVideoDetailResponse);
                            }
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList == null>>>>>>");
                    }
                    if (recommendList != null && recommendList.length > 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList != null>>>>>>");
                        if (recommendList[0] != null && recommendList[0].get_id() != null && !recommendList[0].get_id().equalsIgnoreCase("") && !recommendList[0].get_id().equalsIgnoreCase("null")) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList[0] != null>>>>>>");
                            ProgramDetail programDetailStarListVideoHeaderViewObject = new ProgramDetail();
                            programDetailStarListVideoHeaderViewObject.setItemType(26);
                            programDetailTempArrayList.add(programDetailStarListVideoHeaderViewObject);
                            if (hotMoviesDetailResponserecommendArrayList != null && hotMoviesDetailResponserecommendArrayList.size() > 0) {
                                hotMoviesDetailResponserecommendArrayList.clear();
                            }
                            for (int i = 0; i < recommendList.length; i++) {
                                GetHotMoviesDetailResponse getHotMoviesDetailResponsex = recommendList[i];
                                hotMoviesDetailResponserecommendArrayList.add(getHotMoviesDetailResponsex);
                            }
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList == null>>>>>>");
                    }
                    // 移除默认View
                    if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                        for (int i = 0; i < programDetailTempArrayList.size(); i++) {
                            ProgramDetail programDetail = programDetailTempArrayList.get(i);
                            if (programDetail != null && programDetail.getItemType() == 12) {
                                programDetailTempArrayList.remove(i);
                            }
                        }
                    }
                    // 添加评论悬浮Header
                    ProgramDetail floatViewObject = new ProgramDetail();
                    floatViewObject.setItemType(28);
                    programDetailTempArrayList.add(floatViewObject);
                    // 添加总评论次数
                    ProgramDetail commentViewObject = new ProgramDetail();
                    commentViewObject.setItemType(15);
                    programDetailTempArrayList.add(commentViewObject);
                    if (programDetailArrayList != null && programDetailArrayList.size() > 0) {
                        programDetailArrayList.clear();
                    }
                    // 头部信息
                    if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                        for (int i = 0; i < programDetailTempArrayList.size(); i++) {
                            ProgramDetail programDetail = programDetailTempArrayList.get(i);
                            programDetailArrayList.add(programDetail);
                        }
                    }
                    // 清空数据源
                    if (movieCommentEntityArrayList != null) {
                        movieCommentEntityArrayList.clear();
                        // 设置数据
                        movieCommentEntityArrayList.addAll(movieCommentEntityTempArrayList);
                    }
                    // 设置个人评论列表数据
                    if (movieCommentEntityArrayList != null) {
                        for (int i = 0; i < movieCommentEntityArrayList.size(); i++) {
                            MovieCommentEntity quanziHuatiMessagecomment = movieCommentEntityArrayList.get(i);
                            ProgramDetail programDetail = new ProgramDetail();
                            if (quanziHuatiMessagecomment.isAd) {
                                programDetail.isAd = true;
                                programDetail.adView = quanziHuatiMessagecomment.adView;
                                programDetail.setItemType(30);
                            } else {
                                programDetail.isAd = false;
                                programDetail.setItemType(16);
                                programDetail.setQuanziHuatiMessagecomment((QuanziHuatiMessagecomment) movieCommentEntityArrayList.get(i).data);
                            }
                            programDetailArrayList.add(programDetail);
                        }
                    }
                    // Same adapter setup as the first comment load, so both leave the adapter in the
                    // same state.
                    idolMoviesDetailActivityAdapter.setProgramDetailArrayList(programDetailArrayList);
                    //设置game位置
                    idolMoviesDetailActivityAdapter.setIdolGame(idolGame);
                    idolMoviesDetailActivityAdapter.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
                    idolMoviesDetailActivityAdapter.setIdolMoviesDetailNotifyResponse(idolMoviesDetailNotifyResponse);
                    idolMoviesDetailActivityAdapter.setCopyright(copyright);
                    idolMoviesDetailActivityAdapter.setSysTime(sysTime);
                    //影視相關
                    idolMoviesDetailActivityAdapter.setStarPlanVideoDetailResponseVideorelatedArrayList(starPlanVideoDetailResponseVideorelatedArrayList);
                    //影視推荐
                    idolMoviesDetailActivityAdapter.setHotMoviesDetailResponserecommendArrayList(hotMoviesDetailResponserecommendArrayList);
                    QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
                    quanziHuatiMessage.setQzid("55ec0447cd4e7079438b45c6");
                    quanziHuatiMessage.set_id(collectionId);
                    // 使用用户个人信息
                    UserInfo author = new UserInfo();
                    author.set_id(RandomNumUtil.random7());
                    ImgItem image = new ImgItem();
                    image.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
                    image.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
                    image.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
                    author.setImage(image);
                    author.setNickname(RandomNumUtil.random7());
                    author.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
                    author.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
                    author.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
                    author.setScore(UserParamSharedPreference.getInstance().getScore(context));
                    author.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
                    author.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
                    quanziHuatiMessage.setUserinfo(author);
                    idolMoviesDetailActivityAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
                    idolMoviesDetailActivityAdapter.setType(this.type);
                    idolMoviesDetailActivityAdapter.setOrder(order);
                    idolMoviesDetailActivityAdapter.setQuanziHuatiMessageAllcount(allcount);
                    idolMoviesDetailActivityAdapter.setQuanziHuatiMessagecommentArrayList(movieCommentEntityArrayList);
                    idolMoviesDetailActivityAdapter.performIdolVideocommentNumUpdate(allcount);
                    idolMoviesDetailActivityAdapter.setNeedNotifyOnlineChanged(true);
                    idolMoviesDetailActivityAdapter.setNeedNotityOnlineRelatedChanged(true);
                    idolMoviesDetailActivityAdapter.setNeedNotityDownloadChanged(true);
                    idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoIdolChanged(true);
                    idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRelatedChanged(true);
                    idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRecommendChanged(true);
                    idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoOnlineNewChanged(true);
                    idolMoviesDetailActivityAdapter.notifyDataSetChanged();
                    // 按钮状态还原
                    pullToRefreshListView.onRefreshComplete();
                    // Local Data
                    loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                    setTransparentBgVisibility(View.INVISIBLE);
                    break;
                }
            // 加载更多评论数据失败
            case LOAD_MORE_VIDEO_COMMENT_DATA_FAIL:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++载入更多评论数据失败>>>>");
                // A failed load more only ends the refresh; the list and mode stay as they were.
                pullToRefreshListView.onRefreshComplete();
                break;
            case PULL_TO_REFRESH_TIMEOUT_ERROR:
                // Same timeout toast as LOAD_MORE_TIMEOUT_ERROR. The two codes differ only in their
                // log text.
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++下拉刷新时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                break;
            case LOAD_MORE_TIMEOUT_ERROR:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++加载更多时，请求超时>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                break;
            // 网络异常或timeout
            case INIT_NETWORK_ERROR:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++初始化时，网络异常>>>>");
                // A network error on the first load also turns pulling off; the empty view shows
                // the network error image and text.
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                idolMoviesDetailActivityAdapter.setNeedNotifyOnlineChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotityOnlineRelatedChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotityDownloadChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoIdolChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRelatedChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRecommendChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoOnlineNewChanged(true);
                idolMoviesDetailActivityAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                break;
            case INIT_TIMEOUT_ERROR:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++初始化时，请求超时>>>>");
                // Same as INIT_NETWORK_ERROR but with the timeout text.
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
                idolMoviesDetailActivityAdapter.setNeedNotifyOnlineChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotityOnlineRelatedChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotityDownloadChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoIdolChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRelatedChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRecommendChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoOnlineNewChanged(true);
                idolMoviesDetailActivityAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                break;
            case ON_REFRESH_NETWORK_ERROR:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++下拉刷新时，网络异常>>>>");
                // Refresh and load more network errors keep the current list and only show a
                // toast.
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
                break;
            case LOAD_MORE_NETWORK_ERROR:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++加载更多时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_load_more_network_error));
                break;
            //没有返回数据
            case PULL_TO_REFRESH_NO_RESULT:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
                // No data on refresh or load more just ends the refresh; the rows are kept.
                pullToRefreshListView.onRefreshComplete();
                break;
            case LOAD_MORE_NO_RESULT:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++加载更多时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();
                break;
            // 关注视频完成
            case INIT_PROGRAM_DETAIL_ADD_FOLLOW_DONE:
                // The follow and unfollow results only log; no view is changed here.
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++关注视频完成>>>>");
                break;
            // 关注视频失败
            case INIT_PROGRAM_DETAIL_ADD_FOLLOW_FAIL:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++关注视频失败>>>>");
                break;
            // 取消关注视频完成
            case INIT_PROGRAM_DETAIL_DEL_FOLLOW_DONE:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++取消关注视频完成>>>>");
                break;
            // 取消关注视频失败
            case INIT_PROGRAM_DETAIL_DEL_FOLLOW_FAIL:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++取消关注视频失败>>>>");
                break;
            // 用户未登录
            case USER_UN_LOGIN:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++用户未登录>>>>");
                // Not logged in: goes straight to the login screen; nothing else is reset.
                IdolUtil.jumpTouserMainWelLogin();
                break;
            // 游客关注UNLOGIN
            case USER_TOURISTS_FOLLOW_TV_UN_LOGIN:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++USER_TOURISTS_FOLLOW_TV_UN_LOGIN>>>>");
                // The message code is passed on as is, so the visitor init knows whether a follow
                // or an unfollow started it.
                startInitTourists(USER_TOURISTS_FOLLOW_TV_UN_LOGIN);
                break;
            // 游客取消关注UNLOGIN
            case USER_TOURISTS_UNFOLLOW_TV_UN_LOGIN:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++USER_TOURISTS_UNFOLLOW_TV_UN_LOGIN>>>>");
                startInitTourists(USER_TOURISTS_UNFOLLOW_TV_UN_LOGIN);
                break;
            // 游客关注DATA_DONE
            case USER_TOURISTS_FOLLOW_TV_DATA_DONE:
                {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++USER_TOURISTS_FOLLOW_TV_DATA_DONE>>>>");
                    Bundle followBundleExtra = msg.getData();
                    if (followBundleExtra != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++=bundleExtra !=null>>>>>>");
                        String tvcollectionId = followBundleExtra.getString("collectionId");
                        // Acts only when the returned id matches this screen's collection, ignoring
                        // case. Results for another collection are ignored.
                        if (tvcollectionId != null && tvcollectionId.equalsIgnoreCase(collectionId)) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++tvcollectionId != null>>>>>>");
                            // The retry runs only with a network connection. userLoginretryTime, which
                            // starts at 1, counts each retry.
                            if (IdolUtil.checkNet(context)) {
                                userLoginretryTime++;
                                startInitProgramDetailAddFollowTask(tvcollectionId);
                            }
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++=bundleExtra ==null>>>>>>");
                    }
                    break;
                }
            // 游客取消关注DATA_DONE
            case USER_TOURISTS_UNFOLLOW_TV_DATA_DONE:
                {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++USER_TOURISTS_UNFOLLOW_TV_DATA_DONE>>>>");
                    Bundle unfollowBundleExtra = msg.getData();
                    if (unfollowBundleExtra != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++=bundleExtra !=null>>>>>>");
                        String tvcollectionId = unfollowBundleExtra.getString("collectionId");
                        if (tvcollectionId != null && tvcollectionId.equalsIgnoreCase(collectionId)) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++tvcollectionId != null>>>>>>");
                            if (IdolUtil.checkNet(context)) {
                                userLoginretryTime++;
                                startInitProgramDetailDelFollowTask(tvcollectionId);
                            }
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++=bundleExtra ==null>>>>>>");
                    }
                    break;
                }
            case INIT_IDOL_NOTIFICATION_DONE:
                {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++init_idol_notification_done>>>>>");
                    // Done, failed and error for the notification all go on the same way: load the
                    // detail now, then the video strip 480 ms later.
                    startInitProgramDetailDataTask(currentMode, collectionId);
                    // 加载roll
                    Runnable initialIdolMovieDetailRollRunnable = new Runnable() {

                        @Override
                        public void run() {
                            startInitHotMovieVideoViewDataTask(collectionId);
                        }
                    };
                    // The 480 ms delay starts the strip request after the detail request rather than
                    // alongside it.
                    handler.postDelayed(initialIdolMovieDetailRollRunnable, 480L);
                    break;
                }
            case INIT_IDOL_NOTIFICATION_FAIL:
                {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++init_idol_notification_fail>>>>>");
                    startInitProgramDetailDataTask(currentMode, collectionId);
                    // 加载roll
                    Runnable initialIdolMovieFaileDetailRollRunnable = new Runnable() {

                        @Override
                        public void run() {
                            startInitHotMovieVideoViewDataTask(collectionId);
                        }
                    };
                    handler.postDelayed(initialIdolMovieFaileDetailRollRunnable, 480L);
                    break;
                }
            case INIT_IDOL_NOTIFICATION_ERROR:
                {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++init_idol_notification_error>>>>>");
                    startInitProgramDetailDataTask(currentMode, collectionId);
                    // 加载roll
                    Runnable initialIdolMovieErrorDetailRollRunnable = new Runnable() {

                        @Override
                        public void run() {
                            startInitHotMovieVideoViewDataTask(collectionId);
                        }
                    };
                    handler.postDelayed(initialIdolMovieErrorDetailRollRunnable, 480L);
                    break;
                }
            case LOAD_MORE_IDOL_AD_COMMENT_DONE:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++load_more_idol_ad_comment_done>>>>>");
                // The comment ad result, good or bad, is always followed by the load more comments
                // request with the current mode, qzid, collection and order.
                startLoadMoreVideoHuaticommentDataListTask(currentMode, "55ec0447cd4e7079438b45c6", collectionId, order);
                break;
            case LOAD_MORE_IDOL_AD_COMMENT_FAIL:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++load_more_idol_ad_comment_fail>>>>>");
                startLoadMoreVideoHuaticommentDataListTask(currentMode, "55ec0447cd4e7079438b45c6", collectionId, order);
                break;
            case LOAD_MORE_IDOL_AD_COMMENT_ERROR:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++load_more_idol_ad_comment_error>>>>>");
                startLoadMoreVideoHuaticommentDataListTask(currentMode, "55ec0447cd4e7079438b45c6", collectionId, order);
                break;
            case INIT_IDOL_AD_COMMENT_DONE:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++init_idol_ad_comment_done>>>>>");
                // The same applies to the first comment load: it starts after the comment ad
                // request ends, in every outcome.
                startInitVideoHuaticommentDataListTask(currentMode, "55ec0447cd4e7079438b45c6", collectionId, order);
                break;
            case INIT_IDOL_AD_COMMENT_FAIL:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++init_idol_ad_comment_fail>>>>>");
                startInitVideoHuaticommentDataListTask(currentMode, "55ec0447cd4e7079438b45c6", collectionId, order);
                break;
            case INIT_IDOL_AD_COMMENT_ERROR:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++init_idol_ad_comment_error>>>>>");
                startInitVideoHuaticommentDataListTask(currentMode, "55ec0447cd4e7079438b45c6", collectionId, order);
                break;
            case IDOL_VIEW_HISTORY_DONE:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++idol_view_history_done>>>>");
                break;
            case IDOL_VIEW_HISTORY_FAIL:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++idol_view_history_fail>>>>");
                break;
            case INIT_IDOL_AD_GAME_DONE:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++init_idol_ad_game_done>>>>>");
                // The game ad result, in every outcome, is followed by requestAd, so ads are
                // requested only after the game check ends.
                requestAd();
                break;
            case INIT_IDOL_AD_GAME_FAIL:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++init_idol_ad_game_fail>>>>>");
                requestAd();
                break;
            case INIT_IDOL_AD_GAME_ERROR:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++init_idol_ad_game_error>>>>>");
                requestAd();
                break;
            case IDOL_MOVIES_FEEDBACK_VIEW_DONE:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++idol_movies_feedback_view_done>>>>");
                // Feedback results only show a toast.
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_television_detail_feedback_done));
                break;
            case IDOL_MOVIES_FEEDBACK_VIEW_FAIL:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++idol_movies_feedback_view_fail>>>>");
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_television_detail_feedback_fail));
                break;
            case IDOL_MOVIES_FEEDBACK_DOWNLOAD_DONE:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++idol_movies_feedback_download_done>>>>");
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_television_detail_feedback_download));
                break;
            case IDOL_MOVIES_FEEDBACK_DOWNLOAD_FAIL:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++idol_movies_feedback_download_fail>>>>");
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_television_detail_feedback_fail));
                break;
            case IDOL_MOVIES_SHARE_NUM_DONE:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++获取分享次数完成>>>>");
                // The count shows only when above zero, e.g. 12 shows as "(12次)". Zero or less
                // hides the text.
                if (shareNum > 0) {
                    shareNumTextView.setText("(" + shareNum + "次)");
                    shareNumTextView.setVisibility(View.VISIBLE);
                } else {
                    shareNumTextView.setVisibility(View.GONE);
                }
                break;
            case IDOL_MOVIES_SHARE_NUM_FAIL:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++获取分享次数失败>>>>");
                break;
            case COMPRESS_PHOTO_FINISH:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++图片压缩完成>>>>>>");
                // Picture compression finished: the publishing dialog and its background cover are
                // dismissed.
                setTransparentBgVisibility(View.INVISIBLE);
                mainQuanziHuatiDetailPublishIngDialog.dismiss();
                break;
            case INIT_HOT_MOVIE_SUBTITLE_LIST_DONE:
                {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++init_hot_movie_subtitle_list_done>>>>");
                    // The subtitle list is refilled from its temp list before either player path reads
                    // it, so both get the fresh list.
                    if (hotMoviesubTitleArrayList != null && hotMoviesubTitleArrayList.size() > 0) {
                        hotMoviesubTitleArrayList.clear();
                    }
                    if (hotMoviesubTitleArrayListTemp != null && hotMoviesubTitleArrayListTemp.size() > 0) {
                        for (int i = 0; i < hotMoviesubTitleArrayListTemp.size(); i++) {
                            HotMoviesubtitle hotMoviesubtitle = hotMoviesubTitleArrayListTemp.get(i);
                            hotMoviesubTitleArrayList.add(hotMoviesubtitle);
                        }
                    }
                    // Local Data
                    loadingEnterLiveLinearLayout.setVisibility(View.INVISIBLE);
                    // The loading covers are hidden before any jump, so coming back shows the detail
                    // page.
                    transparentLinearLayout.setVisibility(View.INVISIBLE);
                    Bundle bundleExtra = msg.getData();
                    // Without a bundle nothing is started and the play index is not saved.
                    if (bundleExtra != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++bundleExtra != null>>>>");
                        String subtitle_url = bundleExtra.getString("subtitle_url");
                        String transfer_url = bundleExtra.getString("transfer_url");
                        String transfer_logo = bundleExtra.getString("transfer_logo");
                        String transfer_name = bundleExtra.getString("transfer_name");
                        String videoId = bundleExtra.getString("videoId");
                        String play_start = bundleExtra.getString("play_start");
                        String play_end = bundleExtra.getString("play_end");
                        String videoUrl = bundleExtra.getString("videoUrl");
                        String videoName = bundleExtra.getString("videoName");
                        String qqvid = bundleExtra.getString("qqvid");
                        ArrayList<Parcelable> televisionSublistArrList = bundleExtra.getParcelableArrayList("televisionSublistArrList");
                        String playingId = bundleExtra.getString("playingId");
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++subtitle_url ==" + subtitle_url);
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++transfer_url ==" + transfer_url);
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++transfer_logo ==" + transfer_logo);
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++transfer_name ==" + transfer_name);
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++videoId ==" + videoId);
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++play_start ==" + play_start);
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++play_end ==" + play_end);
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++videoUrl ==" + videoUrl);
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++videoName ==" + videoName);
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++qqvid ==" + qqvid);
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++televisionSublistArrList ==" + televisionSublistArrList);
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++playingId ==" + playingId);
                        // A real transfer URL, not empty and not the text "null", opens the in-app
                        // browser. Anything else opens the in-app player.
                        if (transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++transfer_url != null>>>>>");
                            Intent intent = new Intent();
                            intent.setClass(context, BrowserActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK is set because the start goes through context,
                            // not the activity's own startActivity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("from", 10076);
                            intent.putExtra("transfer_url", transfer_url);
                            intent.putExtra("transfer_logo", transfer_logo);
                            intent.putExtra("transfer_name", transfer_name);
                            intent.putExtra("videoUrl", videoUrl);
                            intent.putExtra("videoName", videoName);
                            intent.putExtra("play_start", play_start);
                            intent.putExtra("play_end", play_end);
                            intent.putExtra("qqvid", qqvid);
                            // The subtitle list object is put in the intent as filled just above.
                            intent.putParcelableArrayListExtra("hotMoviesubTitleArrayList", hotMoviesubTitleArrayList);
                            context.startActivity(intent);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++updateHotMoviesDetailPlayIndex playingId ==" + playingId);
                            // The episode that was played is saved per collection, after the browser
                            // has been started.
                            IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, collectionId, playingId);
                            // 通知节目详情播放,并且设置播放记录
                            Intent openIntent = new Intent();
                            // The broadcast tells listeners which episode of this collection was
                            // played.
                            openIntent.setAction("log_idol_movies_video_play_view");
                            // Defaults to episode "1" when no sublist entry matches videoId. If
                            // several match, the last one wins.
                            String mSubDesc = "1";
                            int mTelevisionSublistArrayLength = 0;
                            if (televisionSublistArrList != null) {
                                mTelevisionSublistArrayLength = televisionSublistArrList.size();
                                for (int i = 0; i < mTelevisionSublistArrayLength; i++) {
                                    TelevisionSublist televisionSublist = (TelevisionSublist) televisionSublistArrList.get(i);
                                    if (televisionSublist != null) {
                                        // Matches the sublist id against videoId, ignoring case.
                                        if (televisionSublist.get_id() != null && televisionSublist.get_id().equalsIgnoreCase(videoId)) {
                                            mSubDesc = televisionSublist.getEpisode();
                                        }
                                    }
                                }
                            }
                            Bundle openDesbundle = new Bundle();
                            openDesbundle.putString("tv_collection_id", collectionId);
                            openDesbundle.putString("video_id", videoId);
                            // e.g. episode "8" gives "上次播放到8集".
                            openDesbundle.putString("sub_desc", "上次播放到" + mSubDesc + "集");
                            openIntent.putExtras(openDesbundle);
                            context.sendBroadcast(openIntent);
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++transfer_url == null>>>>>");
                            Intent intent = new Intent();
                            intent.setClass(context, IdolPlayerActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            // from 1 and showAdPre true are always sent on the player path.
                            bundle.putInt("from", 1);
                            bundle.putBoolean("showAdPre", true);
                            // play_start and play_end are put in only when set and not the text
                            // "null". videoUrl, videoName and qqvid are always put in, even when null.
                            if (play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++play_start != null>>>>>>");
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++play_start ==" + play_start);
                                bundle.putString("play_start", play_start);
                            }
                            if (play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++play_end != null>>>>>>");
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++play_end ==" + play_end);
                                bundle.putString("play_end", play_end);
                            }
                            bundle.putString("videoUrl", videoUrl);
                            bundle.putString("videoName", videoName);
                            bundle.putString("qqvid", qqvid);
                            // getType() must parse as an integer here; this line comes before the null
                            // check below.
                            bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
                            // The detail response goes to the player through
                            // IdolLargeDataTransferSharePreference, not inside the bundle.
                            if (getHotMoviesDetailResponse != null) {
                                IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
                            }
                            // Subtitles, episode list and the playing id go in the bundle so the
                            // player can switch episodes.
                            bundle.putParcelableArrayList("hotMoviesubTitleArrayList", hotMoviesubTitleArrayList);
                            bundle.putParcelableArrayList("televisionSublistArr", televisionSublistArrList);
                            bundle.putString("playingId", playingId);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++updateHotMoviesDetailPlayIndex playingId ==" + playingId);
                            // The player path saves the play index and broadcasts the same way as the
                            // browser path.
                            IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, collectionId, playingId);
                            // 通知节目详情播放,并且设置播放记录
                            Intent openIntent = new Intent();
                            openIntent.setAction("log_idol_movies_video_play_view");
                            String mSubDesc = "1";
                            int mTelevisionSublistArrayLength = 0;
                            if (televisionSublistArrList != null) {
                                mTelevisionSublistArrayLength = televisionSublistArrList.size();
                                for (int i = 0; i < mTelevisionSublistArrayLength; i++) {
                                    TelevisionSublist televisionSublist = (TelevisionSublist) televisionSublistArrList.get(i);
                                    if (televisionSublist != null) {
                                        if (televisionSublist.get_id() != null && televisionSublist.get_id().equalsIgnoreCase(videoId)) {
                                            mSubDesc = televisionSublist.getEpisode();
                                        }
                                    }
                                }
                            }
                            Bundle openDesbundle = new Bundle();
                            openDesbundle.putString("tv_collection_id", collectionId);
                            openDesbundle.putString("video_id", videoId);
                            openDesbundle.putString("sub_desc", "上次播放到" + mSubDesc + "集");
                            openIntent.putExtras(openDesbundle);
                            // The broadcast is sent after the player start, like the browser path.
                            context.sendBroadcast(openIntent);
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++bundleExtra == null>>>>");
                    }
                    break;
                }
            case INIT_HOT_MOVIE_SUBTITLE_LIST_FAIL:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++init_hot_movie_subtitle_list_fail>>>>");
                // Local Data
                loadingEnterLiveLinearLayout.setVisibility(View.INVISIBLE);
                transparentLinearLayout.setVisibility(View.INVISIBLE);
                // On failure the covers are hidden and a toast shown; nothing is started.
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_television_detail_enter_live_subtitle_list_fail));
                break;
            case INIT_STARINFO_DETAIL_DATA_DONE:
                {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++INIT_STARINFO_DETAIL_DATA_DONE>>>>");
                    Bundle bundleStarinfoDetail = msg.getData();
                    if (bundleStarinfoDetail != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++bundleExtra != null>>>>");
                        // Jumps to the star page only when the star item came back. Otherwise nothing
                        // happens.
                        StarInfoListItem starInfoSingleResponse = bundleStarinfoDetail.getParcelable("starInfoSingleResponse");
                        if (starInfoSingleResponse != null) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++starInfoSingleResponse != null>>>>");
                            JumpUtil.jumpToIdolPage(context, starInfoSingleResponse);
                        }
                    }
                    break;
                }
            case INIT_STARINFO_DETAIL_DATA_FAIL:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++INIT_STARINFO_DETAIL_DATA_FAIL>>>>");
                // A failed star detail load is only logged.
                break;
            default:
                break;
        }
    }

    /**
     * 请求广告
     */
    private void requestAd() {
        try {
            // When third-party ads are off no ad is asked for, but INIT_IDOL_NOTIFICATION_DONE is
            // still sent, so the detail loads.
            if (!IdolGlobalConfig.THIRD_AD_OPEN) {
                handler.sendEmptyMessage(INIT_IDOL_NOTIFICATION_DONE);
                return;
            }
            // Both result lists are cleared first so that results from an earlier request are not
            // shown with the new one. The handler should only see fresh values or null.
            apiTemplateViews = null;
            nativeExpressADViews = null;
            AdSize adSize = new AdSize(AdSizeFactory.SIZE_8.getWidth(), AdSizeFactory.SIZE_8.getHeight());
            AdRequestEntity adRequestEntity = new AdRequestEntity(20, "idol_gdt_open_hot_movie_detail", "YOUR_GDT_POSITION_ID", adSize, 1);
            expressAdPresenter.requestExpress(context, adRequestEntity, ExpressViewType.LEFT_IMAGE, "", collectionId, new ExpressListener() {

                /**
                 * 接口广告回调
                 * @param mApiTemplateViews
                 */
                @Override
                public void onApiLoaded(List<ApiTemplateView> mApiTemplateViews) {
                    Logs.d("ExpressAdPresenter onApiLoaded " + mApiTemplateViews.size());
                    apiTemplateViews = mApiTemplateViews;
                    // The API result, the SDK result and the no-ad case all send the same
                    // INIT_IDOL_NOTIFICATION_DONE message. The handler tells them apart only by
                    // which list is non-null.
                    handler.sendEmptyMessage(INIT_IDOL_NOTIFICATION_DONE);
                }

                /**
                 * 腾讯SDK广告回调
                 * @param mNativeExpressADViews
                 */
                @Override
                public void onSdkLoaded(List<NativeExpressADView> mNativeExpressADViews) {
                    Logs.d("ExpressAdPresenter onSdkLoaded " + mNativeExpressADViews.size());
                    nativeExpressADViews = mNativeExpressADViews;
                    handler.sendEmptyMessage(INIT_IDOL_NOTIFICATION_DONE);
                }

                @Override
                public void onApiClicked(ApiTemplateView mApiTemplateView) {
                    Logs.d("ExpressAdPresenter onApiClicked " + mApiTemplateView);
                    // API and SDK clicks report the same code 6 and label, so statistics do not
                    // tell the two sources apart.
                    SensorStatisticsManager.getInstance().adClickTrack(6, "影视库详情");
                }

                @Override
                public void onSdkClicked(NativeExpressADView nativeExpressADView) {
                    Logs.d("ExpressAdPresenter onSdkClicked " + nativeExpressADView);
                    SensorStatisticsManager.getInstance().adClickTrack(6, "影视库详情");
                }

                @Override
                public void onApiClose(ApiTemplateView mApiTemplateView) {
                    Logs.d("ExpressAdPresenter onApiClose " + mApiTemplateView);
                    // API and SDK closes send an identical broadcast (type 7 plus this collection
                    // id), so the receiver treats both the same way.
                    Intent intent = new Intent();
                    intent.setAction("idol_ad_close_dialog");
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 7);
                    bundle.putString("_id", collectionId);
                    intent.putExtras(bundle);
                    IdolApplication.getContext().sendBroadcast(intent);
                }

                @Override
                public void onSdkClose(NativeExpressADView nativeExpressADView) {
                    Logs.d("ExpressAdPresenter onSdkClose " + nativeExpressADView);
                    Intent intent = new Intent();
                    intent.setAction("idol_ad_close_dialog");
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 7);
                    bundle.putString("_id", collectionId);
                    intent.putExtras(bundle);
                    IdolApplication.getContext().sendBroadcast(intent);
                }

                @Override
                public void onNoAD() {
                    Logs.d("ExpressAdPresenter onNoAD ");
                    // On no ad both lists stay null, but INIT_IDOL_NOTIFICATION_DONE is still sent
                    // so the handler moves on.
                    handler.sendEmptyMessage(INIT_IDOL_NOTIFICATION_DONE);
                }
            });
        } catch (Exception e) {
            Logs.i("广告加载错误 e == " + e.toString());
            // A failure while building the request also sends INIT_IDOL_NOTIFICATION_DONE, with
            // whatever the lists hold at that point.
            handler.sendEmptyMessage(INIT_IDOL_NOTIFICATION_DONE);
        }
    }

    public void requestCommentAd() {
        // Cleared before loading so a failed load cannot leave the previous comment ad in place.
        apiCommentView = null;
        apiCommentAd = new ApiTemplateAD(this, null, collectionId, 23, ExpressViewType.FULL_IMAGE, new ApiTemplateADListener() {

            /**
             * 接口广告回调
             * @param mApiTemplateViews
             */
            @Override
            public void onApiLoaded(List<ApiTemplateView> mApiTemplateViews) {
                apiCommentView = mApiTemplateViews;
                // INIT_IDOL_AD_COMMENT_DONE means the comment slot loaded and
                // INIT_IDOL_AD_COMMENT_FAIL means it has no ad. The "more comments" slot uses
                // LOAD_MORE_IDOL_AD_COMMENT_DONE/LOAD_MORE_IDOL_AD_COMMENT_FAIL, so the handler can
                // tell the two slots apart even though both request position 23 with FULL_IMAGE.
                handler.sendEmptyMessage(INIT_IDOL_AD_COMMENT_DONE);
            }

            @Override
            public void onApiNoAd() {
                handler.sendEmptyMessage(INIT_IDOL_AD_COMMENT_FAIL);
            }

            @Override
            public void onApiADClicked(ApiTemplateView mApiTemplateView) {
            }

            @Override
            public void onApiADClosed(ApiTemplateView mApiTemplateView) {
            }
        }).loadAd();
    }

    private void requestMoreCommentAd() {
        // Cleared before loading, for the same reason as apiCommentView.
        apiMoreCommentView = null;
        apiMoreCommentAd = new ApiTemplateAD(this, null, collectionId, 23, ExpressViewType.FULL_IMAGE, new ApiTemplateADListener() {

            /**
             * 接口广告回调
             * @param mApiTemplateViews
             */
            @Override
            public void onApiLoaded(List<ApiTemplateView> mApiTemplateViews) {
                apiMoreCommentView = mApiTemplateViews;
                handler.sendEmptyMessage(LOAD_MORE_IDOL_AD_COMMENT_DONE);
            }

            @Override
            public void onApiNoAd() {
                handler.sendEmptyMessage(LOAD_MORE_IDOL_AD_COMMENT_FAIL);
            }

            @Override
            public void onApiADClicked(ApiTemplateView mApiTemplateView) {
            }

            @Override
            public void onApiADClosed(ApiTemplateView mApiTemplateView) {
            }
        }).loadAd();
    }

    /**
     * Maps the detail response type to the page layout type: 1 stays 1, 2 stays 2, 3 and 5 both
     * give 3, any other value gives 2, and a null response gives 0. For example, type 5 returns 3
     * and type 4 returns 2.
     */
    private int getMovieType(GetHotMoviesDetailResponse resp) {
        int movieType = 0;
        // Defaults to 0 when resp is null, and 0 matches none of the explicit branches below.
        int respType = 0;
        if (resp != null) {
            respType = Integer.valueOf(resp.getType());
        }
        if (resp != null && respType == 1) {
            movieType = 1;
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE>>>>>");
        } else if (resp != null && respType == 2) {
            movieType = 2;
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_TV_PLAY>>>>>");
        } else if (resp != null && respType == 3) {
            movieType = 3;
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_VARIETY>>>>>");
        } else if (resp != null && respType == 5) {
            movieType = 3;
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_PROGRAM>>>>>");
        } else if (resp != null) {
            // any other type is handled like a TV play
            movieType = 2;
        }
        return movieType;
    }

    @Override
    protected void onStart() {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++onStart>>>>>>");
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++onCreate>>>>>>");
        // This must run before setContentView. Android refuses window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Orientation is fixed and ignores the sensor, so rotating the device does not recreate
        // the activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.activity_idol_movies_detail);
        context = this;
        // The activity is registered with the application-wide activity manager before any views
        // are set up.
        IdolApplicationManager.getInstance().addActivity(this);
        expressAdPresenter = new ExpressAdPresenter();
        restHttpUtil = RestHttpUtil.getInstance(context);
        imageManager = IdolApplication.getImageLoader();
        /**
         * 获取屏幕信息
         */
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 屏幕密度（0.75 / 1.0 / 1.5）
        density = dm.density;
        // Width and height are in pixels, as in the example of 480 × 800.
        // 屏幕宽（像素，如：480px）
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        // 屏幕高（像素，如：800px）
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
        // Each item in the horizontal photo strip is one sixth of the screen width, using integer
        // division. For example, 480 px gives 80 px, and 1081 px gives 180 px with the remainder
        // dropped.
        horizontalListViewchildWidth = deviceWidth / 6;
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++density==" + density);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++deviceWidth ==" + deviceWidth);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++deviceHeight ==" + deviceHeight);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++horizontalListViewchildWidth ==" + horizontalListViewchildWidth);
        // An analytics event is logged each time the activity is created.
        MobclickAgent.onEvent(context, "idol_movie_library_detail");
        /**
         * 获取intent数据，影视库ID
         */
        Bundle bundleExtra = getIntent().getExtras();
        // Without extras, collectionId and playingId stay null. That null then reaches the
        // screenshot record, the feedback dialog, the adapter and the data task.
        if (bundleExtra != null) {
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++bundleExtra !=null>>>>>>");
            collectionId = bundleExtra.getString("collectionId");
            playingId = bundleExtra.getString("subId");
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++collectionId ==" + collectionId);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++playingId ==" + playingId);
        } else {
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++bundleExtra ==null>>>>>>");
        }
        // The ad-close dialog is created before it is needed and kept for reuse.
        idolAdcloseDialog = new IdolAdcloseDialog.Builder(this).create();
        /**
         * 存入记录用户内容的参数值
         */
        IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotType(context, 17040);
        // The screenshot record is stored under type 17040, with collectionId as the id. The id
        // may be null.
        IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotId(context, collectionId);
        view = (RelativeLayout) findViewById(R.id.root_view);
        titleBarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
        actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
        returnTextView = (TextView) findViewById(R.id.tv_return);
        titleTextView = (TextView) findViewById(R.id.tv_title);
        actionbarShareLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_share);
        shareNumTextView = (TextView) findViewById(R.id.tv_share_num);
        publishcommentLinearLayout = (LinearLayout) findViewById(R.id.ll_publish_comment);
        publishTextLinearLayout = (LinearLayout) findViewById(R.id.ll_publish_text);
        addPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_add_photo);
        addPhotoImageView = (ImageView) findViewById(R.id.imgv_add_photo);
        commentEditText = (EditText) findViewById(R.id.edt_comment);
        sendcommentLinearLayout = (LinearLayout) findViewById(R.id.ll_send_comment);
        sendcommentImageView = (ImageView) findViewById(R.id.imgv_send_comment);
        publishPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_publish_photo);
        publishPhotoAddLinearLayout = (LinearLayout) findViewById(R.id.ll_publish_photo_add);
        publishPhotoAddImageView = (ImageView) findViewById(R.id.imgv_publish_photo_add);
        horizontalListView = (HorizontalListView) findViewById(R.id.horizontalListView);
        detailRelativeLayout = (RelativeLayout) findViewById(R.id.rl_detail);
        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        refreshTextView = (TextView) findViewById(R.id.tv_refresh);
        transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
        loadingEnterLiveLinearLayout = (LinearLayout) findViewById(R.id.ll_loading_enter_live);
        progressbarEnterLiveTextView = (TextView) findViewById(R.id.tv_progressbar_enter_live);
        loadingDarkLinearLayout = (LinearLayout) findViewById(R.id.ll_loading_dark);
        progressDarkTextView = (TextView) findViewById(R.id.tv_progress_dark);
        downloadcacheLinearLayout = (LinearLayout) findViewById(R.id.ll_download_cache);
        viewLineDownloadcache = findViewById(R.id.view_line_download_cache);
        downloadcachedetailLinearLayout = (LinearLayout) findViewById(R.id.ll_download_cache_detail);
        downloadcacheIdolvideoDownloadcapacityRelativeLayout = (RelativeLayout) findViewById(R.id.rl_download_cache_idol_video_download_capacity);
        idolVideoDownloadcapacityImageView = (ImageView) findViewById(R.id.imgv_idol_video_download_capacity);
        idolVideoDownloadcapacityLinearLayout = (LinearLayout) findViewById(R.id.ll_idol_video_download_capacity);
        idolVideoDownloadcapacityLeftTextView = (TextView) findViewById(R.id.tv_idol_video_download_capacity_left);
        idolVideoDownloadcapacityTextView = (TextView) findViewById(R.id.tv_idol_video_download_capacity);
        idolVideoDownloadcapacityRightTextView = (TextView) findViewById(R.id.tv_idol_video_download_capacity_right);
        downloadcacheIdolvideoDownloadRelativeLayout = (RelativeLayout) findViewById(R.id.rl_download_cache_idol_video_download);
        idolVideoDownloadImageView = (ImageView) findViewById(R.id.imgv_idol_video_download);
        idolVideoDownloadLinearLayout = (LinearLayout) findViewById(R.id.ll_idol_video_download);
        idolVideoDownloadTextView = (TextView) findViewById(R.id.tv_idol_video_download);
        idolVideoDownloadNumTextView = (TextView) findViewById(R.id.tv_idol_video_download_num);
        // The download bar is hidden but keeps its space, since INVISIBLE is used rather than
        // GONE.
        downloadcacheLinearLayout.setVisibility(View.INVISIBLE);
        downloadcacheIdolvideoDownloadRelativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++++++++downloadcacheIdolvideoDownloadRelativeLayout onClick>>>>>>");
                // Tapping the download bar opens the download list without passing any data.
                JumpUtil.jumpNonData(context, MyDownloadActivity.class);
            }
        });
        String phoneMemory = FileUtil.getInstance().formatFileSize(PublicMethod.getPhoneMemory(), 1000);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++++++++downloadcacheIdolvideoDownloadRelativeLayout phoneMemory==" + phoneMemory);
        // The storage figure is formatted with a base of 1000 and shown as plain text.
        idolVideoDownloadcapacityTextView.setText(phoneMemory);
        fbNumRelativeLayout = (RelativeLayout) findViewById(R.id.rl_fb_num);
        fbNumTitleRelativeLayout = (RelativeLayout) findViewById(R.id.rl_fb_num_title);
        fbNumCloseImageView = (ImageView) findViewById(R.id.imgv_fb_num_close);
        fbNumConfirmImageView = (ImageView) findViewById(R.id.imgv_fb_num_confirm);
        fbNumEnterLinearLayout = (LinearLayout) findViewById(R.id.ll_num_fb_enter);
        fbNumEnterTextView = (TextView) findViewById(R.id.tv_fb_num_enter);
        fbNumTopLinearLayout = (LinearLayout) findViewById(R.id.ll_fb_num_top);
        num1TextView = (TextView) findViewById(R.id.tv_num_1);
        num2TextView = (TextView) findViewById(R.id.tv_num_2);
        num3TextView = (TextView) findViewById(R.id.tv_num_3);
        fbNumMiddleLinearLayout = (LinearLayout) findViewById(R.id.ll_fb_num_middle);
        num4TextView = (TextView) findViewById(R.id.tv_num_4);
        num5TextView = (TextView) findViewById(R.id.tv_num_5);
        num6TextView = (TextView) findViewById(R.id.tv_num_6);
        fbNumBottomLinearLayout = (LinearLayout) findViewById(R.id.ll_fb_num_bottom);
        num7TextView = (TextView) findViewById(R.id.tv_num_7);
        num8TextView = (TextView) findViewById(R.id.tv_num_8);
        num9TextView = (TextView) findViewById(R.id.tv_num_9);
        fbBottomNumDelLinearLayout = (LinearLayout) findViewById(R.id.ll_fb_bottom_num_del);
        num0TextView = (TextView) findViewById(R.id.tv_num_0);
        fbNumDeleteLinearLayout = (LinearLayout) findViewById(R.id.ll_fb_num_delete);
        // All publish, reply, delete, shield, download and score dialogs are built once here and
        // reused.
        mainQuanziHuatiDetailPublishFinishDialog = new IdolMoviesDetailActivityPublishFinishDialog.Builder(this).create();
        mainQuanziHuatiDetailPublishFailDialog = new IdolMoviesDetailActivityPublishFailDialog.Builder(this).create();
        mainQuanziHuatiDetailPublishIngDialog = new IdolMoviesDetailActivityPublishIngDialog.Builder(this).create();
        mainQuanziHuatiDetailReplyDialog = new IdolMoviesDetailActivityReplyDialog.Builder(this, this).create();
        mainQuanziHuatiDetailShieldReplyDialog = new IdolMoviesDetailActivityShieldReplyDialog.Builder(this, this).create();
        mainQuanziHuatiDetailDeleteRecommentDialog = new IdolMoviesDetailActivityDeleteRecommentDialog.Builder(this, this).create();
        mainQuanziHuatiDetailDeletecommentReportDialog = new IdolMoviesDetailActivityDeletecommentReportDialog.Builder(this, this).create();
        mainQuanziHuatiDetailShieldRecommentDialog = new IdolMoviesDetailActivityShieldRecommentDialog.Builder(this, this).create();
        // The feedback dialog receives collectionId when it is built. It must therefore be created
        // after the extras are read, and it gets null when the intent had no extras.
        idolMoviesDetailActivityVarietyAllFeedbackDialog = new IdolMoviesDetailActivityVarietyAllFeedbackDialog.Builder(this, this, collectionId).create();
        idolMoviesDetailActivityDownloadDialog = new IdolMoviesDetailActivityDownloadDialog.Builder(this, this).create();
        idolMoviesDetailActivityScoreDialog = new IdolMoviesDetailActivityScoreDialog.Builder(this, this).create();
        // The refresh text stays visible and the list hidden until loaded data switches them.
        refreshTextView.setVisibility(View.VISIBLE);
        pullToRefreshListView.setVisibility(View.INVISIBLE);
        // The error layout is inflated with no parent, so layout attributes on its root element
        // are not applied until it is added to a parent.
        emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
        emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
        emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
        errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
        // This listener runs on every layout pass of the root view tree, not just once.
        view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        // The photo strip adapter is built on publishPhotoItemArrayList, the same list whose size
        // drives publishing.
        mainQuanziHuatiDetailHorizontalListAdapter = new MainQuanziHuatiDetailHorizontalListAdapter(context, publishPhotoItemArrayList);
        horizontalListView.setAdapter(mainQuanziHuatiDetailHorizontalListAdapter);
        // As with the keypad title, this listener only consumes taps on the title bar.
        titleBarRelativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++titleBarRelativeLayout onClick>>>>>>");
            }
        });
        actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
                finish();
            }
        });
        // Sharing needs the loaded detail response. Before it arrives, the tap does nothing.
        actionbarShareLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++actionbarShareLinearLayout onClick>>>>>>");
                // Both the response and its title must be non-null before any share text is built.
                if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getTitle() != null) {
                    String mMobShareContent = "";
                    String mMobShareTitle = "";
                    final String thumbNailUrl;
                    final String mMobShareTargetUrl;
                    String videoTitle = getHotMoviesDetailResponse.getTitle();
                    // A title that is empty, or the literal text "null" in any letter case, is
                    // treated as missing. In that case, or when screen_img is null, the share
                    // button does nothing.
                    if (!videoTitle.equalsIgnoreCase("") && !getHotMoviesDetailResponse.getTitle().equalsIgnoreCase("null")) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>==== getHotMoviesDetailResponse.getTitle() != null>>>>>");
                        // Sharing proceeds only when a screen image is present, even though the
                        // thumbnail used comes from the cover.
                        if (getHotMoviesDetailResponse.getScreen_img() != null) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>==== title == " + getHotMoviesDetailResponse.getTitle());
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>==== getHotMoviesDetailResponse.getScreen_img[0].getImg_url().getMiddle_pic() ==" + getHotMoviesDetailResponse.getScreen_img().getMiddle_pic());
                            // The stored play id is looked up by the response's _id, not by
                            // collectionId from the intent.
                            String palyIdStr = IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().getHotMoviesDetailPlayIndex(context, getHotMoviesDetailResponse.get_id());
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++playingId ==" + palyIdStr);
                            // playingindexs defaults to 0, so a missing match points at the first
                            // episode.
                            int playingindexs = 0;
                            boolean hasSublist = false;
                            TelevisionSublist currTelevisionSublist = null;
                            // Every entry is marked selected or unselected, so the list ends up
                            // with at most one selected entry per matching id. The first entry is
                            // the fallback. When several ids match, the last match wins.
                            if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getSublist() != null && getHotMoviesDetailResponse.getSublist().length > 0) {
                                for (int i = 0; i < getHotMoviesDetailResponse.getSublist().length; i++) {
                                    TelevisionSublist mTelevisionSublist = getHotMoviesDetailResponse.getSublist()[i];
                                    if (i == 0) {
                                        currTelevisionSublist = mTelevisionSublist;
                                    }
                                    if (mTelevisionSublist != null && mTelevisionSublist.get_id() != null && mTelevisionSublist.get_id().equalsIgnoreCase(palyIdStr)) {
                                        mTelevisionSublist.setSelected(true);
                                        playingindexs = i;
                                        currTelevisionSublist = mTelevisionSublist;
                                    } else {
                                        // Every non-matching entry is explicitly unselected,
                                        // clearing selection left over from an earlier share.
                                        mTelevisionSublist.setSelected(false);
                                    }
                                }
                                hasSublist = true;
                            }
                            // For a type other than 1, 2 or 3, the title and content stay empty
                            // strings and the share still starts.
                            if (hasSublist) {
                                if (type == 2) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");
                                    if (palyIdStr == null || TextUtils.isEmpty(palyIdStr)) {
                                        // With no stored play id, the episode text comes from
                                        // update_desc rather than from a list position.
                                        videoTitle = "《" + getHotMoviesDetailResponse.getTitle() + "》" + "第" + getHotMoviesDetailResponse.getUpdate_desc() + "集";
                                        mMobShareTitle = videoTitle;
                                        mMobShareContent = "[更新至第";
                                        mMobShareContent = mMobShareContent + getHotMoviesDetailResponse.getUpdate_desc();
                                    } else {
                                        // Episode numbers are the 1-based position of the stored
                                        // play id in the sublist. A match at index 4 gives "第5集".
                                        // If the stored id matches nothing, playingindexs stays 0
                                        // and the title says "第1集".
                                        videoTitle = "《" + getHotMoviesDetailResponse.getTitle() + "》" + "第" + ((playingindexs + 1)) + "集";
                                        mMobShareTitle = videoTitle;
                                        mMobShareContent = "[更新至第";
                                        mMobShareContent = mMobShareContent + ((playingindexs + 1));
                                    }
                                    mMobShareContent = mMobShareContent + "集";
                                    mMobShareContent = mMobShareContent + "]";
                                    mMobShareContent = mMobShareContent + "/";
                                    mMobShareContent = mMobShareContent + "[";
                                    // The content reads like "[更新至第5集]/[16集全]…", where the second
                                    // number is episode_count as returned.
                                    mMobShareContent = mMobShareContent + getHotMoviesDetailResponse.getEpisode_count();
                                    mMobShareContent = mMobShareContent + "集全]";
                                    mMobShareContent = mMobShareContent + "最快最全的韩剧更新，尽在「爱豆APP」";
                                } else if (type == 1) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
                                    videoTitle = "《" + getHotMoviesDetailResponse.getTitle() + "》";
                                    mMobShareTitle = videoTitle;
                                    String movieArea = getHotMoviesDetailResponse.getArea();
                                    String movieAreaStr = "";
                                    if (movieArea != null && !TextUtils.isEmpty(movieArea)) {
                                        // A non-empty area must be a numeric string.
                                        // Integer.parseInt throws NumberFormatException otherwise.
                                        // A null or empty area is shown as "其他".
                                        movieAreaStr = IdolUtil.toAreastr(Integer.parseInt(movieArea));
                                    } else {
                                        movieAreaStr = "其他";
                                    }
                                    mMobShareContent = "[电影-" + movieAreaStr + "]";
                                    mMobShareContent = mMobShareContent + "  ";
                                    mMobShareContent = mMobShareContent + "最快最全的韩剧更新，尽在「爱豆APP」";
                                } else if (type == 3) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");
                                    // currTelevisionSublist here is the entry matching the stored
                                    // play id, or the first entry when none matches.
                                    videoTitle = currTelevisionSublist.getTitle();
                                    mMobShareTitle = videoTitle;
                                    mMobShareContent = "《" + getHotMoviesDetailResponse.getTitle() + "》";
                                    mMobShareContent = mMobShareContent + getHotMoviesDetailResponse.getUpdate_desc_str();
                                    mMobShareContent = mMobShareContent + "  ";
                                    mMobShareContent = mMobShareContent + "最快最全的韩剧更新，尽在「爱豆APP」";
                                }
                            } else {
                                videoTitle = "《" + getHotMoviesDetailResponse.getTitle() + "》" + "即将开播，来和我一起追剧吧！";
                                mMobShareTitle = videoTitle;
                                // The same fixed slogan closes every share text built in this
                                // method.
                                mMobShareContent = "最快最全的韩剧更新，尽在「爱豆APP」";
                            }
                            // The share links to the selected episode's page when it has one.
                            // Otherwise it uses the page of the whole title.
                            if (currTelevisionSublist != null && currTelevisionSublist.getWeb_url() != null) {
                                mMobShareTargetUrl = currTelevisionSublist.getWeb_url();
                            } else {
                                mMobShareTargetUrl = getHotMoviesDetailResponse.getWeb_url();
                            }
                            // getCover() must be non-null once the earlier checks pass. Only the
                            // thumbnail URL is passed on to the share.
                            thumbNailUrl = getHotMoviesDetailResponse.getCover().getThumbnail_pic();
                            getHotMoviesDetailResponse.getCover().getMiddle_pic();
                            getHotMoviesDetailResponse.getCover().getOrigin_pic();
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>++++========mMobShareTitle ==" + mMobShareTitle);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>++++========mMobSharecontent ==" + mMobShareContent);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>++++========thumbNailUrl ==" + thumbNailUrl);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>++++========mMobShareTargetUrl ==" + mMobShareTargetUrl);
                            // The share task receives the title, content, thumbnail URL and target
                            // URL exactly as built above.
                            startInitMobshareTask(mMobShareTitle, mMobShareContent, thumbNailUrl, mMobShareTargetUrl);
                        }
                    }
                }
            }
        });
        errorLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++errorLinearLayout onClick>>>>>>");
                refreshTextView.setVisibility(View.VISIBLE);
                pullToRefreshListView.setVisibility(View.INVISIBLE);
                if (IdolUtil.checkNet(context)) {
                    if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                        programDetailTempArrayList.clear();
                    }
                    // The adapter mode is switched before the reload, so rows render in the 17007
                    // mode while the new data arrives.
                    idolMoviesDetailActivityAdapter.setCurrentModeMovieDetail(17007);
                    // Paging state is reset before the reload starts, so it begins from the first
                    // page with no offset or floor carried over. This is the same reset as
                    // pull-down, except that currentMode is MODE_INIT_REFRESH here and
                    // MODE_PULL_DOWN_REFRESH there.
                    page = 1;
                    offset = null;
                    maxUserFloor = 0;
                    loadFinish = false;
                    currentMode = MODE_INIT_REFRESH;
                    startInitAdGameIdolDataTask(collectionId);
                } else {
                    // Each offline path sends its own message: INIT_NETWORK_ERROR here and at
                    // startup, ON_REFRESH_NETWORK_ERROR for pull-down and LOAD_MORE_NETWORK_ERROR
                    // for pull-up.
                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                }
            }
        });
        // Tapping the dimmed background closes the episode keypad, the same as the close button.
        transparentLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++transparentLinearLayout onClick>>>>>>");
                transparentLinearLayout.setVisibility(View.INVISIBLE);
                fbNumRelativeLayout.setVisibility(View.INVISIBLE);
            }
        });
        commentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>>>====commentEditText 获得焦点>>>>>>>");
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>>>====commentEditText 失去焦点>>>>>>>");
                }
            }
        });
        commentEditText.addTextChangedListener(contentTextChangedListener);
        sendcommentLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The network is checked before any validation, so offline taps only show the
                // network error.
                if (IdolUtil.checkNet(context)) {
                    // Text is checked first. With text, the length flag decides; without text, a
                    // comment made of photos alone is still sent.
                    if (commentEditText.getText().toString() != null && !commentEditText.getText().toString().equalsIgnoreCase("")) {
                        // contentLenExceed is only read here. While it is true, nothing is sent,
                        // whatever the publish mode.
                        if (contentLenExceed) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++内容长度已超过限制字数>>>>>>");
                            UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_text_limit_error));
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++内容长度未超过限制字数>>>>>>");
                            // Only modes MODE_PUBLISH_RECOMMENT (reply) and MODE_PUBLISH_COMMENT
                            // (new comment) send anything. Any other publishMode ignores the tap.
                            if (publishMode == MODE_PUBLISH_RECOMMENT) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++publishMode == mode_publish_recomment>>>>>>");
                                setTransparentBgVisibility(View.VISIBLE);
                                mainQuanziHuatiDetailPublishIngDialog.show();
                                // The keyboard is closed only when keyboardHide says it is still
                                // open.
                                if (!keyboardHide) {
                                    closeInputMethod(commentEditText);
                                }
                                // The same literal is sent as qzid when a new comment is
                                // published.
                                String userid = "55ec0447cd4e7079438b45c6";
                                startQuanziHuatiRecommentMessagecommitDataTask(commentEditText.getText().toString(), userid, collectionId, commentid, recommentid, recommentuserFloor);
                            } else if (publishMode == MODE_PUBLISH_COMMENT) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++publishMode == mode_publish_comment>>>>>>");
                                if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++publishPhotoItemArrayList != null>>>>>>");
                                    setTransparentBgVisibility(View.VISIBLE);
                                    mainQuanziHuatiDetailPublishIngDialog.show();
                                    // The placeholder id "fake_" plus a random suffix is passed
                                    // both to compressBitmap and to the upload service. Both sides
                                    // then refer to the same pending comment.
                                    String tempCommentId = "fake_" + RandomNumUtil.random7();
                                    compressBitmap(publishPhotoItemArrayList, tempCommentId, commentEditText.getText().toString());
                                    Bundle bundle = new Bundle();
                                    bundle.putString("qzid", "55ec0447cd4e7079438b45c6");
                                    bundle.putString("messageid", collectionId);
                                    bundle.putString("commentid", tempCommentId);
                                    bundle.putString("text", commentEditText.getText().toString());
                                    // The bundle carries only the image URLs, gathered into a
                                    // String list that Bundle can hold.
                                    ArrayList<String> publishPhotoStringItemArrayList = new ArrayList<String>();
                                    for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
                                        String imageUrl = publishPhotoItemArrayList.get(i).getImage_url();
                                        publishPhotoStringItemArrayList.add(imageUrl);
                                    }
                                    bundle.putStringArrayList("publishPhotoItemArrayList", publishPhotoStringItemArrayList);
                                    Intent intent = new Intent();
                                    intent.setClass(context, PublishHuatiDetailPhotoService.class);
                                    intent.putExtras(bundle);
                                    // Publishing is handed to a service, so the upload runs
                                    // outside this activity's click handler.
                                    context.startService(intent);
                                } else {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++publishPhotoItemArrayList == null>>>>>>");
                                    setTransparentBgVisibility(View.VISIBLE);
                                    mainQuanziHuatiDetailPublishIngDialog.show();
                                    String tempCommentId = "fake_" + RandomNumUtil.random7();
                                    compressBitmap(publishPhotoItemArrayList, tempCommentId, commentEditText.getText().toString());
                                    Bundle bundle = new Bundle();
                                    bundle.putString("qzid", "55ec0447cd4e7079438b45c6");
                                    bundle.putString("messageid", collectionId);
                                    bundle.putString("commentid", tempCommentId);
                                    bundle.putString("text", commentEditText.getText().toString());
                                    ArrayList<String> publishPhotoStringItemArrayList = new ArrayList<String>();
                                    for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
                                        String imageUrl = publishPhotoItemArrayList.get(i).getImage_url();
                                        publishPhotoStringItemArrayList.add(imageUrl);
                                    }
                                    bundle.putStringArrayList("publishPhotoItemArrayList", publishPhotoStringItemArrayList);
                                    Intent intent = new Intent();
                                    intent.setClass(context, PublishHuatiDetailPhotoService.class);
                                    intent.putExtras(bundle);
                                    context.startService(intent);
                                }
                            }
                        }
                    } else {
                        // Photos with no text are allowed. With neither text nor photos, only a
                        // toast is shown.
                        if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++publishPhotoItemArrayList != null>>>>>>");
                            // The in-progress dialog and dim background are shown before
                            // compressing and starting the upload, so the user sees feedback at
                            // once.
                            setTransparentBgVisibility(View.VISIBLE);
                            mainQuanziHuatiDetailPublishIngDialog.show();
                            String tempCommentId = "fake_" + RandomNumUtil.random7();
                            compressBitmap(publishPhotoItemArrayList, tempCommentId, commentEditText.getText().toString());
                            Bundle bundle = new Bundle();
                            bundle.putString("qzid", "55ec0447cd4e7079438b45c6");
                            bundle.putString("messageid", collectionId);
                            bundle.putString("commentid", tempCommentId);
                            bundle.putString("text", commentEditText.getText().toString());
                            ArrayList<String> publishPhotoStringItemArrayList = new ArrayList<String>();
                            for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
                                String imageUrl = publishPhotoItemArrayList.get(i).getImage_url();
                                publishPhotoStringItemArrayList.add(imageUrl);
                            }
                            bundle.putStringArrayList("publishPhotoItemArrayList", publishPhotoStringItemArrayList);
                            Intent intent = new Intent();
                            intent.setClass(context, PublishHuatiDetailPhotoService.class);
                            intent.putExtras(bundle);
                            context.startService(intent);
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++publishPhotoItemArrayList == null>>>>>>");
                            UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_empty));
                        }
                    }
                } else {
                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });
        addPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++++addPhotoLinearLayout onClick>>>>>>");
                // This toggles only between VISIBLE and GONE. If the layout is INVISIBLE, the tap
                // changes nothing.
                if (publishPhotoLinearLayout.getVisibility() == View.VISIBLE) {
                    publishPhotoLinearLayout.setVisibility(View.GONE);
                } else if (publishPhotoLinearLayout.getVisibility() == View.GONE) {
                    publishPhotoLinearLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        publishPhotoAddLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++publishPhotoAddLinearLayout onClick>>>>>>");
                // The cap is checked against publishPhotoItemArrayListTemp. Once it holds 10 or
                // more items, picking is refused; below that, choosePicture runs.
                if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() >= 10) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++++publishPhotoItemArrayListTemp size>10===>>>>>>");
                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_publish_comment_photo_num_max));
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++++publishPhotoItemArrayListTemp size<10 ==>>>>>>");
                    choosePicture();
                }
            }
        });
        fbNumCloseImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++fbNumCloseImageView onClick>>>>>>");
                // The close button hides the keypad and the dim background together, leaving the
                // entered digits as they are.
                transparentLinearLayout.setVisibility(View.INVISIBLE);
                fbNumRelativeLayout.setVisibility(View.INVISIBLE);
            }
        });
        fbNumConfirmImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The network is checked before the entered episode is read, so offline confirms
                // show only the network error.
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++fbNumConfirmImageView onClick>>>>>>");
                if (IdolUtil.checkNet(context)) {
                    String fbNumstr = fbNumEnterTextView.getText().toString().trim();
                    // After trim() the string is never null, so the empty check is the only gate
                    // before parsing.
                    if (fbNumstr != null && fbNumstr.equalsIgnoreCase("")) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++fbNumstr ==null>>>>>>");
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_television_detail_feedback_episode_empty));
                    } else if (fbNumstr != null && !fbNumstr.equalsIgnoreCase("")) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++fbNumstr !=null>>>>>>");
                        // The keypad puts no limit on the number of digits. Integer.parseInt
                        // throws NumberFormatException above 2147483647, for example on eleven 9s.
                        int fbNum = Integer.parseInt(fbNumstr);
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++fbNum ==" + fbNum);
                        // Zero, including "00", is rejected with the episode error toast. Leading
                        // zeros are accepted: "05" is sent as "5".
                        if (fbNum > 0) {
                            transparentLinearLayout.setVisibility(View.INVISIBLE);
                            fbNumRelativeLayout.setVisibility(View.INVISIBLE);
                            // The panel is hidden before the task starts, and the episode is sent
                            // as the decimal string of the parsed number.
                            startInitFeedbackViewDataTask(feedbackTvcollectionId, "" + fbNum, feedbackType);
                        } else {
                            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_television_detail_feedback_episode_error));
                        }
                    } else {
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_television_detail_feedback_episode_error));
                    }
                } else {
                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });
        // A click listener makes the view clickable, so taps on the keypad title are consumed here
        // and not passed to views beneath it.
        fbNumTitleRelativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++fbNumTitleRelativeLayout onClick>>>>>>");
            }
        });
        num1TextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++num1TextView onClick>>>>>>");
                String tempStr = fbNumEnterTextView.getText().toString().trim();
                // Digits are appended to the entered text as typed. Nothing strips leading zeros
                // here.
                tempStr = tempStr + "1";
                fbNumEnterTextView.setText(tempStr);
            }
        });
        num2TextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each digit key appends one character to the trimmed text currently shown.
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++num2TextView onClick>>>>>>");
                String tempStr = fbNumEnterTextView.getText().toString().trim();
                tempStr = tempStr + "2";
                fbNumEnterTextView.setText(tempStr);
            }
        });
        num3TextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++num3TextView onClick>>>>>>");
                String tempStr = fbNumEnterTextView.getText().toString().trim();
                tempStr = tempStr + "3";
                fbNumEnterTextView.setText(tempStr);
            }
        });
        num4TextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++num4TextView onClick>>>>>>");
                String tempStr = fbNumEnterTextView.getText().toString().trim();
                tempStr = tempStr + "4";
                fbNumEnterTextView.setText(tempStr);
            }
        });
        num5TextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++num5TextView onClick>>>>>>");
                String tempStr = fbNumEnterTextView.getText().toString().trim();
                tempStr = tempStr + "5";
                fbNumEnterTextView.setText(tempStr);
            }
        });
        num6TextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++num6TextView onClick>>>>>>");
                String tempStr = fbNumEnterTextView.getText().toString().trim();
                tempStr = tempStr + "6";
                fbNumEnterTextView.setText(tempStr);
            }
        });
        num7TextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++num7TextView onClick>>>>>>");
                String tempStr = fbNumEnterTextView.getText().toString().trim();
                tempStr = tempStr + "7";
                fbNumEnterTextView.setText(tempStr);
            }
        });
        num8TextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++num8TextView onClick>>>>>>");
                String tempStr = fbNumEnterTextView.getText().toString().trim();
                tempStr = tempStr + "8";
                fbNumEnterTextView.setText(tempStr);
            }
        });
        num9TextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++num9TextView onClick>>>>>>");
                String tempStr = fbNumEnterTextView.getText().toString().trim();
                tempStr = tempStr + "9";
                fbNumEnterTextView.setText(tempStr);
            }
        });
        num0TextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++num0TextView onClick>>>>>>");
                String tempStr = fbNumEnterTextView.getText().toString().trim();
                tempStr = tempStr + "0";
                fbNumEnterTextView.setText(tempStr);
            }
        });
        fbNumDeleteLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The delete key removes one character from the end of the entered digits.
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++fbNumDeleteLinearLayout onClick>>>>>>");
                String tempStr = fbNumEnterTextView.getText().toString().trim();
                // A single character, or an empty field, is cleared to "". Longer text loses its
                // last character.
                if (tempStr.length() >= FB_NUM_DEL_SIZE) {
                    tempStr = tempStr.substring(0, tempStr.length() - FB_NUM_DEL_SUB_OFFSET);
                    fbNumEnterTextView.setText(tempStr);
                } else {
                    fbNumEnterTextView.setText("");
                }
            }
        });
        // The time is taken once, in milliseconds as a decimal string, and handed to the adapter
        // below.
        sysTime = String.valueOf(System.currentTimeMillis());
        listView = pullToRefreshListView.getRefreshableView();
        listView.setDivider(null);
        // A cache color hint of 0 and a transparent selector keep the list background from showing
        // a solid color while scrolling, and remove the tap highlight.
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        idolMoviesDetailActivityAdapter = new IdolMoviesDetailActivityAdapter(context, this, this, contentTextChangedListener, type, collectionId, copyright, idolMoviesDetailNotifyResponse, programDetailArrayList, getHotMoviesDetailResponse, sysTime);
        listView.setAdapter(idolMoviesDetailActivityAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch(scrollState) {
                    /**
                     * 当屏幕停止滚动时
                     */
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // Rows are drawn with busy set while the list is dragged or flung. On idle,
                        // busy is cleared and the whole list is redrawn so those rows render in full.
                        idolMoviesDetailActivityAdapter.setBusy(false);
                        idolMoviesDetailActivityAdapter.notifyDataSetChanged();
                        break;
                    /**
                     * 当屏幕滚动且用户使用的触碰或手指还在屏幕上时
                     */
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        idolMoviesDetailActivityAdapter.setBusy(true);
                        break;
                    /**
                     * 由于用户的操作，屏幕产生惯性滑动时
                     */
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        idolMoviesDetailActivityAdapter.setBusy(true);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // Pull gestures start disabled. The refresh listeners below fire only after the mode is
        // switched to something other than DISABLED.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++onPullDownToRefresh>>>>");
                if (IdolUtil.checkNet(context)) {
                    if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                        programDetailTempArrayList.clear();
                    }
                    idolMoviesDetailActivityAdapter.setCurrentModeMovieDetail(17007);
                    page = 1;
                    offset = null;
                    maxUserFloor = 0;
                    loadFinish = false;
                    // Pull-down sets currentMode MODE_PULL_DOWN_REFRESH, while the first load and
                    // the error retry use MODE_INIT_REFRESH.
                    currentMode = MODE_PULL_DOWN_REFRESH;
                    startInitAdGameIdolDataTask(collectionId);
                } else {
                    // A pull-down while offline sends message ON_REFRESH_NETWORK_ERROR instead of
                    // reloading.
                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++onPullUpToRefresh>>>>");
                if (IdolUtil.checkNet(context)) {
                    // A pull-up fetches more rows without resetting the paging state that
                    // pull-down resets.
                    requestMoreCommentAd();
                } else {
                    // A pull-up while offline sends message LOAD_MORE_NETWORK_ERROR instead of
                    // loading more.
                    handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                }
            }
        });
        pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++onLastItemVisible>>>>");
            }
        });
        pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            }
        });
        // 添加动态广播的Action
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("idol_movies_add_follow_data");
        intentFilter.addAction("idol_movies_del_follow_data");
        intentFilter.addAction("idol_movies_detail_add_play_record");
        intentFilter.addAction("idol_movies_detail_feedback_view_show");
        intentFilter.addAction("idol_movies_detail_feedback_view");
        intentFilter.addAction("idol_movies_detail_feedback_download");
        intentFilter.addAction("idol_movies_detail_enter_get_subtitle_list");
        intentFilter.addAction("idol_movies_detail_enter_live_user");
        intentFilter.addAction("idol_movies_detail_enter_live");
        intentFilter.addAction("log_idol_movies_video_view");
        intentFilter.addAction("log_idol_movies_video_notify_view");
        intentFilter.addAction("log_idol_movies_video_play_view");
        intentFilter.addAction("log_idol_movies_video_download_view");
        intentFilter.addAction("upload_quanzi_huati_detail_comment_finish");
        intentFilter.addAction("upload_quanzi_huati_detail_comment_fail_debug_param");
        intentFilter.addAction("upload_quanzi_huati_detail_comment_fail_debug_result");
        intentFilter.addAction("upload_quanzi_huati_detail_comment_fail_debug_error");
        intentFilter.addAction("upload_quanzi_huati_detail_comment_fail");
        intentFilter.addAction("quanzi_huati_detail_comment_delete");
        intentFilter.addAction("quanzi_huati_detail_recomment_delete");
        intentFilter.addAction("quanzi_huati_detail_comment_reply");
        intentFilter.addAction("change_quanzi_huati_detail_comment_order");
        intentFilter.addAction("user_quanzi_huati_detail_comment_reply");
        intentFilter.addAction("user_quanzi_huati_detail_comment_reply_direct");
        intentFilter.addAction("user_quanzi_huati_detail_comment_report");
        intentFilter.addAction("selecte_photo_finish");
        intentFilter.addAction("user_quanzi_huati_detail_comment_update_photo");
        intentFilter.addAction("idol_ad_close_dialog");
        intentFilter.addAction("idol_ad_close_current");
        intentFilter.addAction("idol_vip_pay_done");
        intentFilter.addAction("idol_movies_detail_mobile_download_dialog");
        intentFilter.addAction("idol_movies_detail_score_dialog");
        intentFilter.addAction("idol_movie_detail_play_danmu_send_calculate");
        intentFilter.addAction("idol_movies_detail_init_starinfo");
        intentFilter.addAction("idol_movies_detail_update_horizontallistview_position");
        intentFilter.addAction("idol_movies_detail_update_horizontallistview");
        // The receiver also listens for activity_finish alongside the page's own actions.
        intentFilter.addAction("activity_finish");
        mainReceiver = new MainReceiver();
        // 注册广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mainReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mainReceiver, intentFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
        }
        /**
         * 开放屏蔽虚拟机
         */
        int blockVm = IdolOpenManuParamSharedPreference.getInstance().getBlockvm(IdolApplication.getContext());
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>=======blockVm ==" + blockVm);
        // The initial load runs only after every view, dialog, listener, adapter and the receiver
        // are in place. When blockVm is 1 and the device is detected as virtual, message
        // INIT_NO_RESULT is sent and no data is requested.
        if (blockVm == 1) {
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>=======GetOpenManuResponse.OPEN_ON>>>>>>");
            // The virtual-device check runs only when blockVm is 1. Any other value skips it and
            // goes straight to the network check.
            if (DeviceUtils.onVirtualstate(IdolApplication.getContext())) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++++++++++++++++++++onVirtualstate>>>>>>");
                handler.sendEmptyMessage(INIT_NO_RESULT);
            } else {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++++++++++++++++++++!onVirtualstate>>>>>>");
                // Loading needs a network connection. Offline, message INIT_NETWORK_ERROR is sent
                // and no request is made.
                if (IdolUtil.checkNet(context)) {
                    // currentMode MODE_INIT_REFRESH marks this as the first load, the same value
                    // used by the retry on the error view.
                    currentMode = MODE_INIT_REFRESH;
                    startInitAdGameIdolDataTask(collectionId);
                } else {
                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                }
            }
        } else {
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>=======GetOpenManuResponse.OPEN_OFF>>>>>>");
            if (IdolUtil.checkNet(context)) {
                // Same first load as the branch above, reached when blockVm is not 1.
                currentMode = MODE_INIT_REFRESH;
                startInitAdGameIdolDataTask(collectionId);
            } else {
                // Offline at startup, message INIT_NETWORK_ERROR is sent, the same as for the error
                // retry.
                handler.sendEmptyMessage(INIT_NETWORK_ERROR);
            }
        }
    }

    @Override
    public void onResume() {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++onResume" + ">>>>>>");
        super.onResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++onRestart>>>>>>");
        /**
         * ***用于表示执行此业务的activity type*********
         */
        com.ixrivex.android.config.sharedpreference.api.IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotType(context, 17040);
        /**
         * ***用于表示执行此业务的activity的唯一标示id*********
         */
        com.ixrivex.android.config.sharedpreference.api.IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotId(context, collectionId);
        // Flags the adapter so its video idol and online new sections are refreshed after
        // returning to this screen.
        if (idolMoviesDetailActivityAdapter != null) {
            idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoIdolChanged(true);
            idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoOnlineNewChanged(true);
        }
        // 通知刷新下载项
        Intent intent = new Intent();
        intent.setAction("update_download_item");
        IdolApplication.getContext().sendBroadcast(intent);
    }

    @Override
    public void onPause() {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++onStop>>>>>>");
        super.onPause();
        // Type 0 and a null id mark that this activity is no longer the screenshot target.
        // onRestart sets them again.
        com.ixrivex.android.config.sharedpreference.api.IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotType(context, 0);
        com.ixrivex.android.config.sharedpreference.api.IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotId(context, null);
    }

    @Override
    protected void onStop() {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++onStop" + ">>>>>>");
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++onWindowFocusChanged>>>>>>");
    }

    @Override
    protected void onDestroy() {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++onDestroy" + ">>>>>>");
        super.onDestroy();
        // All cleanup shares one try block, so an exception in an earlier step skips every later
        // unregister, destroy and screenshot reset.
        try {
            // The layout listener is removed before the receivers and ad objects are released.
            view.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
            if (mainReceiver != null) {
                context.unregisterReceiver(mainReceiver);
            }
            if (idolMoviesDetailActivityAdapter != null) {
                idolMoviesDetailActivityAdapter.unregisterReceiver();
            }
            if (idolMoviesDetailActivityAdapter != null && idolMoviesDetailActivityAdapter.getIdolMoviesDetailActivityOnlineDownloadAdapter() != null) {
                idolMoviesDetailActivityAdapter.getIdolMoviesDetailActivityOnlineDownloadAdapter().unregisterReceiver();
            }
            if (idolMoviesDetailActivityAdapter != null && idolMoviesDetailActivityAdapter.getIdolMoviesDetailActivityOnlineProgramDownloadAdapter() != null) {
                idolMoviesDetailActivityAdapter.getIdolMoviesDetailActivityOnlineProgramDownloadAdapter().unregisterReceiver();
            }
            if (idolMoviesDetailActivityAdapter != null && idolMoviesDetailActivityAdapter.getIdolMoviesDetailActivityOnlineVarietyDownloadAdapter() != null) {
                idolMoviesDetailActivityAdapter.getIdolMoviesDetailActivityOnlineVarietyDownloadAdapter().unregisterReceiver();
            }
            if (expressAdPresenter != null) {
                expressAdPresenter.onDestroy();
            }
            if (apiCommentAd != null) {
                apiCommentAd.destroy();
            }
            if (apiMoreCommentAd != null) {
                apiMoreCommentAd.destroy();
            }
            // Clears the screenshot type and id here as well as in onPause.
            com.ixrivex.android.config.sharedpreference.api.IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotType(context, 0);
            com.ixrivex.android.config.sharedpreference.api.IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotId(context, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTransparentBgVisibility(int visibility) {
        transparentLinearLayout.setVisibility(visibility);
    }

    public void setHasUpdateHorizontalListViewPosition(boolean hasUpdate) {
        hasUpdateHorizontalListViewPosition = hasUpdate;
    }

    public void resetHorizontalListViewPosition() {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++++resetHorizontalListViewPosition===>>>>>>");
        // Selection is deferred by posting a message 80 ms later, and only when the tab view
        // already exists. Otherwise nothing is queued.
        if (idolMoviesDetailActivityAdapter != null && idolMoviesDetailActivityAdapter.getScrollabletabview() != null) {
            handler.sendEmptyMessageDelayed(UPDATE_HORIZONTALLISTVIEW_POSITION, 80);
        }
    }

    public void updateHorizontalListViewPosition() {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++++updateHorizontalListViewPosition===>>>>>>");
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++++updateHorizontalListViewPosition horizontalListViewPosition==" + horizontalListViewPosition);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++++updateHorizontalListViewPosition horizontalListViewchildCount==" + horizontalListViewchildCount);
        if (idolMoviesDetailActivityAdapter != null && idolMoviesDetailActivityAdapter.getScrollabletabview() != null) {
            // An index at or past the count wraps to the first tab. For example, position 5 with 5
            // tabs selects tab 0, and any position with a count of 0 also becomes 0. Negative
            // values are not clamped.
            if (horizontalListViewPosition >= horizontalListViewchildCount) {
                horizontalListViewPosition = 0;
            }
            idolMoviesDetailActivityAdapter.getScrollabletabview().selectTab(horizontalListViewPosition);
        }
    }

    /**
     * Stores the tab index and the tab count together, so that updateHorizontalListViewPosition
     * can check the index against the count it was saved with.
     */
    public void setHorizontalListViewPosition(int position, int childCount) {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++++setHorizontalListViewPosition===>>>>>>");
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++++setHorizontalListViewPosition position==" + position);
        horizontalListViewPosition = position;
        horizontalListViewchildCount = childCount;
    }

    public void setListViewPosition(int position) {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++++setListViewPosition===>>>>>>");
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++++setListViewPosition position==" + position);
        // Position 0 and negative positions are ignored, so the list keeps its current scroll.
        if (position > 0) {
            listView.setSelection(position);
        }
    }

    public void performIdolMoviesDetailDakenBackground(Float bgcolor) {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++++performIdolMoviesDetailDakenBackground===>>>>>>");
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++++performIdolMoviesDetailDakenBackground bgcolor ==" + bgcolor);
        // Applies bgcolor as the window alpha and turns on dimming behind the window. A value of 1
        // leaves the window fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    public void performIdolMovieDetailPublishPhotoAddclick() {
        // At most 10 photos may be queued. A tenth photo is still allowed, but once the list holds
        // 10 the picker is not opened and a toast is shown instead.
        if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() >= 10) {
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++++publishPhotoItemArrayListTemp size>10===>>>>>>");
            UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_publish_comment_photo_num_max));
        } else {
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++++publishPhotoItemArrayListTemp size<10 ==>>>>>>");
            choosePicture();
        }
    }

    /**
     * Publishes a comment or a reply. Checks run in this order: network, text presence, length
     * limit, then publishMode. With no network only a toast is shown. Each publishing branch shows
     * the progress dialog, starts the work, reports, and broadcasts the popup hide action.
     */
    public void performIdolMovieDetailPublishPhotosendclick(String commentData) {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++performIdolMovieDetailPublishPhotosendclick>>>>>>");
        boolean isNetConnected = IdolUtil.checkNet(context);
        if (isNetConnected == true) {
            // Text counts as present only if it is non-null, not empty, and not the string "null"
            // in any letter case.
            if (commentData != null && !commentData.equalsIgnoreCase("") && !commentData.equalsIgnoreCase("null")) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++++++++++++++++commentData !=null>>>>>>");
                // contentLenExceed is set elsewhere. While it is true, every text publish is
                // refused with a toast and nothing is sent.
                if (contentLenExceed == true) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++内容长度已超过限制字数>>>>>>");
                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_text_limit_error));
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++内容长度未超过限制字数>>>>>>");
                    // Only MODE_PUBLISH_RECOMMENT and MODE_PUBLISH_COMMENT are handled. Any other
                    // publishMode value makes a non-empty text submission do nothing at all.
                    if (publishMode == MODE_PUBLISH_RECOMMENT) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++publishMode == mode_publish_recomment>>>>>>");
                        // The background dimming and progress dialog go up before the work starts,
                        // so they are visible while the task runs and the keyboard closes.
                        setTransparentBgVisibility(View.VISIBLE);
                        mainQuanziHuatiDetailPublishIngDialog.show();
                        // The keyboard is closed only when it is tracked as shown.
                        if (keyboardHide == false) {
                            closeInputMethod(commentEditText);
                        }
                        // Reply path. It uses the commentid, recommentid and recommentuserFloor
                        // fields instead of a generated id, and attached photos are not sent.
                        startQuanziHuatiRecommentMessagecommitDataTask(commentData, "55ec0447cd4e7079438b45c6", collectionId, commentid, recommentid, recommentuserFloor);
                        if (getHotMoviesDetailResponse != null) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse != null>>>>");
                            try {
                                Map<String, String> mtaMap = new HashMap<String, String>();
                                if (getHotMoviesDetailResponse != null) {
                                    mtaMap.put("movie_id", getHotMoviesDetailResponse.get_id());
                                } else {
                                    mtaMap.put("movie_id", "");
                                }
                                if (getHotMoviesDetailResponse != null) {
                                    mtaMap.put("movie_title", getHotMoviesDetailResponse.getTitle());
                                } else {
                                    mtaMap.put("movie_title", "");
                                }
                                // Reporting sits inside try/catch so a failure there cannot stop
                                // the broadcast below. The comment task has already been started
                                // by this point.
                                ReportApi.mtaRequst(mtaMap, "IdolMoviesDetailActivity_comment");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse == null>>>>");
                        }
                        // The action names the comment entry popup hide event. It is sent through
                        // the application context, only after the publish work has been started.
                        Intent intent = new Intent();
                        intent.setAction("idol_movie_detail_comment_enter_popup_window_hide");
                        IdolApplication.getContext().sendBroadcast(intent);
                    } else if (publishMode == MODE_PUBLISH_COMMENT) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++publishMode == mode_publish_comment>>>>>>");
                        if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++publishPhotoItemArrayList != null>>>>>>");
                            setTransparentBgVisibility(View.VISIBLE);
                            mainQuanziHuatiDetailPublishIngDialog.show();
                            // This local id shadows the commentid field used for replies. The same
                            // "fake_"-prefixed random id goes to compressBitmap and to the service
                            // bundle, so both carry the same value for this comment.
                            String commentid = "fake_" + RandomNumUtil.random7();
                            compressBitmap(publishPhotoItemArrayList, commentid, commentData);
                            Bundle bundle = new Bundle();
                            bundle.putString("qzid", "55ec0447cd4e7079438b45c6");
                            bundle.putString("messageid", collectionId);
                            bundle.putString("commentid", commentid);
                            bundle.putString("text", commentData);
                            ArrayList<String> arrayList = new ArrayList<String>();
                            for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
                                arrayList.add(publishPhotoItemArrayList.get(i).getImage_url());
                            }
                            bundle.putStringArrayList("publishPhotoItemArrayList", arrayList);
                            Intent intent = new Intent();
                            intent.setClass(context, PublishHuatiDetailPhotoService.class);
                            intent.putExtras(bundle);
                            context.startService(intent);
                            //评论拍电影脑洞大开详情页评论图片_提交web服务统计埋点
                            if (getHotMoviesDetailResponse != null) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse != null>>>>");
                                try {
                                    Map<String, String> mtaMap = new HashMap<String, String>();
                                    if (getHotMoviesDetailResponse != null) {
                                        mtaMap.put("movie_id", getHotMoviesDetailResponse.get_id());
                                    } else {
                                        mtaMap.put("movie_id", "");
                                    }
                                    if (getHotMoviesDetailResponse != null) {
                                        mtaMap.put("movie_title", getHotMoviesDetailResponse.getTitle());
                                    } else {
                                        mtaMap.put("movie_title", "");
                                    }
                                    ReportApi.mtaRequst(mtaMap, "IdolMoviesDetailActivity_comment");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse == null>>>>");
                            }
                            Intent intent3 = new Intent();
                            intent3.setAction("idol_movie_detail_comment_enter_popup_window_hide");
                            IdolApplication.getContext().sendBroadcast(intent3);
                        } else {
                            // Text-only comments take the same route as photo comments:
                            // compressBitmap and the service both run, and the path list is simply
                            // empty.
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++publishPhotoItemArrayList == null>>>>>>");
                            setTransparentBgVisibility(View.VISIBLE);
                            mainQuanziHuatiDetailPublishIngDialog.show();
                            String commentid = "fake_" + RandomNumUtil.random7();
                            compressBitmap(publishPhotoItemArrayList, commentid, commentData);
                            Bundle bundle = new Bundle();
                            bundle.putString("qzid", "55ec0447cd4e7079438b45c6");
                            bundle.putString("messageid", collectionId);
                            bundle.putString("commentid", commentid);
                            bundle.putString("text", commentData);
                            ArrayList<String> arrayList = new ArrayList<String>();
                            for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
                                arrayList.add(publishPhotoItemArrayList.get(i).getImage_url());
                            }
                            bundle.putStringArrayList("publishPhotoItemArrayList", arrayList);
                            Intent intent = new Intent();
                            intent.setClass(context, PublishHuatiDetailPhotoService.class);
                            intent.putExtras(bundle);
                            context.startService(intent);
                            //评论拍电影脑洞大开详情页评论图片_提交web服务统计埋点
                            if (getHotMoviesDetailResponse != null) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse != null>>>>");
                                try {
                                    Map<String, String> mtaMap = new HashMap<String, String>();
                                    if (getHotMoviesDetailResponse != null) {
                                        mtaMap.put("movie_id", getHotMoviesDetailResponse.get_id());
                                    } else {
                                        mtaMap.put("movie_id", "");
                                    }
                                    if (getHotMoviesDetailResponse != null) {
                                        mtaMap.put("movie_title", getHotMoviesDetailResponse.getTitle());
                                    } else {
                                        mtaMap.put("movie_title", "");
                                    }
                                    ReportApi.mtaRequst(mtaMap, "IdolMoviesDetailActivity_comment");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse == null>>>>");
                            }
                            Intent intent3 = new Intent();
                            intent3.setAction("idol_movie_detail_comment_enter_popup_window_hide");
                            IdolApplication.getContext().sendBroadcast(intent3);
                        }
                    }
                }
            } else if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
                // Reached when the text is null, blank or the literal "null" but photos are
                // attached, so a photo-only comment is published. The length check is skipped
                // here, and the bundle's "text" holds commentData exactly as received.
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++publishPhotoItemArrayList != null>>>>>>");
                setTransparentBgVisibility(View.VISIBLE);
                mainQuanziHuatiDetailPublishIngDialog.show();
                String commentid = "fake_" + RandomNumUtil.random7();
                compressBitmap(publishPhotoItemArrayList, commentid, commentData);
                Bundle bundle = new Bundle();
                bundle.putString("qzid", "55ec0447cd4e7079438b45c6");
                bundle.putString("messageid", collectionId);
                bundle.putString("commentid", commentid);
                bundle.putString("text", commentData);
                ArrayList<String> arrayList = new ArrayList<String>();
                for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
                    arrayList.add(publishPhotoItemArrayList.get(i).getImage_url());
                }
                bundle.putStringArrayList("publishPhotoItemArrayList", arrayList);
                Intent intent = new Intent();
                intent.setClass(context, PublishHuatiDetailPhotoService.class);
                intent.putExtras(bundle);
                context.startService(intent);
                //评论拍电影脑洞大开详情页评论图片_提交web服务统计埋点
                if (getHotMoviesDetailResponse != null) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse != null>>>>");
                    try {
                        Map<String, String> mtaMap = new HashMap<String, String>();
                        if (getHotMoviesDetailResponse != null) {
                            mtaMap.put("movie_id", getHotMoviesDetailResponse.get_id());
                        } else {
                            mtaMap.put("movie_id", "");
                        }
                        if (getHotMoviesDetailResponse != null) {
                            mtaMap.put("movie_title", getHotMoviesDetailResponse.getTitle());
                        } else {
                            mtaMap.put("movie_title", "");
                        }
                        ReportApi.mtaRequst(mtaMap, "IdolMoviesDetailActivity_comment");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse == null>>>>");
                }
                Intent intent3 = new Intent();
                intent3.setAction("idol_movie_detail_comment_enter_popup_window_hide");
                IdolApplication.getContext().sendBroadcast(intent3);
            } else {
                // No usable text and no photos: only a toast is shown and nothing is sent.
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++publishPhotoItemArrayList == null>>>>>>");
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_empty));
            }
        } else {
            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
        }
    }

    public void performIdolMovieDetailPublishPhotocommentTextViewclick() {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>>>====performIdolMovieDetailPublishPhotocommentTextViewclick>>>>>>>");
        // The null nickname is passed on to the popup unchanged.
        performIdolMovieDetailPublishPhotocommentTextViewclick(null);
    }

    public void performIdolMovieDetailPublishPhotocommentTextViewclick(String recommentNickname) {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>>>++++++++++++performIdolMovieDetailPublishPhotocommentTextViewclick>>>>>>>");
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>>>++++++++++++performIdolMovieDetailPublishPhotocommentTextViewclick recommentNickname==" + recommentNickname);
        int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
        // Only login state 1 can open the popup; any other value goes to login. A logged-in user
        // who still needs phone binding is sent to binding instead.
        if (userLoginState == 1) {
            Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++用户已登录>>>>");
            boolean needbindphone = IdolUtil.getNeedbindPhone();
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needbindphone);
            if (needbindphone == false) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
                // The popup receives this activity's own photo list instance, so whatever that
                // list holds is what the send-click method later publishes.
                IdolMoviesDetailActivitycommentEnterPopupWindow ideoladvertpublishphotoSendPopupWindow = new IdolMoviesDetailActivitycommentEnterPopupWindow(this, this, publishPhotoItemArrayList, recommentNickname);
                ideoladvertpublishphotoSendPopupWindow.showAtLocation(findViewById(R.id.root_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
                JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
            }
        } else {
            Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++用户未登录>>>>");
            IdolUtil.jumpTouserLogin(2);
        }
    }

    public void performIdolMovieDetailonFocusChanged(boolean hasFocus) {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>>>====performIdolMovieDetailonFocusChanged>>>>>>>");
        if (hasFocus) {
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>>>====commentEditText 获得焦点>>>>>>>");
            // The keyboard is opened only when tracked as hidden, so repeated focus events do not
            // reopen it.
            if (keyboardHide == true) {
                openInputMethod();
            }
        } else {
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>>>====commentEditText 失去焦点>>>>>>>");
        }
    }

    public boolean onTouch(View v, MotionEvent event) {
        event.getAction();
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Compresses every selected photo off the main thread. Each one is bounded by 720 and 1280,
     * rotated by its EXIF orientation, cached, saved at quality 85 into the publish photo
     * directory, and has its path rewritten. Results reach the UI only through handler messages.
     * An empty list skips the loop but still sends both messages.
     */
    private void compressBitmap(final ArrayList<HorizontalPhoto> publishPhotocompressedArrayList, final String commentid, final String commentData) {
        Thread compressDetailPublishPhotoThread = new Thread() {

            @Override
            public void run() {
                super.run();
                for (int i = 0; i < publishPhotocompressedArrayList.size(); i++) {
                    HorizontalPhoto photoItem = publishPhotocompressedArrayList.get(i);
                    String imageRealPath = photoItem.getImage_url();
                    Bitmap bitmap = ThumbnailUtil.getInstance().getThumbnail(imageRealPath, -1, 720, 1280);
                    int exifRotateDegrees = ExifUtil.getOrientation(imageRealPath).getOrientation();
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>exifRotateDegree>>>>>" + exifRotateDegrees);
                    Matrix matrix = new Matrix();
                    matrix.setRotate(exifRotateDegrees);
                    // Rotating by the EXIF angle turns the bitmap upright. For 90 or 270 degrees,
                    // width and height swap, so a 720x1280 thumbnail comes out 1280x720. The last
                    // argument asks for filtered scaling.
                    Bitmap imageReal = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    imageManager.put("lightwall_photo_", imageReal);
                    //压缩后的图片的保存路径
                    String savePath = IdolGlobalConfig.INTERACTIVE_LIGHTWALL_PUBLISH_PHOTO_PATH;
                    String saveFileName = RandomNumUtil.random7();
                    // Each saved file gets a fresh random name in the publish photo directory. The
                    // returned path becomes the photo's new image_url.
                    String detailPublishPhotoPath = BitmapUtil.getInstance(IdolMoviesDetailActivity.this.context).saveBitmap(saveFileName, savePath, imageReal, 85);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++新图片的路径==" + detailPublishPhotoPath);
                    // The path is replaced in place. The list passed in is the activity's own
                    // photo list when called from the publish method, so after this it points at
                    // the compressed files instead of the originals.
                    photoItem.setImage_url(detailPublishPhotoPath);
                }
                // Both messages go to the handler only after every photo has been processed. The
                // empty one is sent first, then the one carrying the bundle, and the handler
                // receives them in that order.
                handler.sendEmptyMessage(COMPRESS_PHOTO_FINISH);
                Message detailPublishPhotoCompressMsg = Message.obtain();
                detailPublishPhotoCompressMsg.what = PUBLISH_COMMENT_DONE;
                Bundle bundle = new Bundle();
                bundle.putString("qzid", "55ec0447cd4e7079438b45c6");
                bundle.putString("messageid", collectionId);
                bundle.putString("text", commentData);
                bundle.putString("commentid", commentid);
                // This bundle carries the HorizontalPhoto objects themselves, already holding the
                // new paths. The service started by the caller received a separate list of path
                // strings instead.
                bundle.putParcelableArrayList("publishPhotoItemArrayList", publishPhotocompressedArrayList);
                detailPublishPhotoCompressMsg.setData(bundle);
                handler.sendMessage(detailPublishPhotoCompressMsg);
            }
        };
        compressDetailPublishPhotoThread.start();
    }

    // 打开相册选择照片
    public void choosePicture() {
        // Started with startActivity, not for a result, so onActivityResult below receives nothing
        // from the picker.
        Intent intent = new Intent();
        intent.setClass(this.context, PhotoSelectorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("albumName", "最近照片");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void startInitStarInfoSingleDataTask(int starId) {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++startInitStarInfoSingleDataTask>>>>>>>>>>>>>");
        InitStarInfoSingleDataTask mInitStarInfoSingleDataTask = new InitStarInfoSingleDataTask(starId);
        mInitStarInfoSingleDataTask.start();
    }

    public void startInitAdGameIdolDataTask(String gameId) {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++startInitAdGameIdolDataTask>>>>>>>>>>>>>");
        InitAdGameIdolDataTask mInitAdGameIdolDataTask = new InitAdGameIdolDataTask(gameId);
        mInitAdGameIdolDataTask.start();
    }

    public void startInitNotificationDataTask(String notificationData) {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++startInitNotificationDataTask>>>>>>>>>>>>>");
        InitNotificationDataTask mInitNotificationDataTask = new InitNotificationDataTask(notificationData);
        mInitNotificationDataTask.start();
    }

    public void startInitshareNumDataTask(String tv_collection_id) {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++startInitshareNumDataTask>>>>>>>>>>>>>");
        InitshareNumDataTask mInitshareNumDataTask = new InitshareNumDataTask(tv_collection_id);
        mInitshareNumDataTask.start();
    }

    public void startInitProgramDetailAddFollowTask(String collectionId) {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++startInitProgramDetailAddFollowTask>>>>>>>>>>>>>");
        InitProgramDetailAddFollowTask mInitProgramDetailAddFollowTask = new InitProgramDetailAddFollowTask(collectionId);
        mInitProgramDetailAddFollowTask.start();
    }

    public void startInitProgramDetailDelFollowTask(String collectionId) {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++startInitProgramDetailDelFollowTask>>>>>>>>>>>>>");
        InitProgramDetailDelFollowTask mInitProgramDetailDelFollowTask = new InitProgramDetailDelFollowTask(collectionId);
        mInitProgramDetailDelFollowTask.start();
    }

    public void startInitProgramDetailDataTask(int mode, String collectionId) {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++startInitProgramDetailDataTask>>>>>>>>>>>>>");
        InitProgramDetailDataTask mInitProgramDetailDataTask = new InitProgramDetailDataTask(mode, collectionId);
        mInitProgramDetailDataTask.start();
    }

    public void startInitVideoHuaticommentDataListTask(int mode, String qzid, String messageid, String order) {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++startInitVideoHuaticommentDataListTask>>>>>>>>>>>>>");
        InitVideoHuaticommentDataListTask mInitVideoHuaticommentDataListTask = new InitVideoHuaticommentDataListTask(mode, qzid, messageid, order);
        mInitVideoHuaticommentDataListTask.start();
    }

    public void startLoadMoreVideoHuaticommentDataListTask(int mode, String qzid, String messageid, String order) {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++startLoadMoreVideoHuaticommentDataListTask>>>>>>>>>>>>>");
        LoadMoreVideoHuaticommentDataListTask mLoadMoreVideoHuaticommentDataListTask = new LoadMoreVideoHuaticommentDataListTask(mode, qzid, messageid, order);
        mLoadMoreVideoHuaticommentDataListTask.start();
    }

    public void startQuanziHuatiRecommentMessagecommitDataTask(String text, String qzid, String messageid, String commentid, String recommentid, int userFloor) {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++startQuanziHuatiRecommentMessagecommitDataTask>>>>>>>>>>>>>");
        QuanziHuatiRecommentMessagecommitDataTask mQuanziHuatiRecommentMessagecommitDataTask = new QuanziHuatiRecommentMessagecommitDataTask(text, qzid, messageid, commentid, recommentid, userFloor);
        mQuanziHuatiRecommentMessagecommitDataTask.start();
    }

    public void startQuanziHuaticommentMessagedeleteDataTask(String commentid, String qzid) {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++startQuanziHuaticommentMessagedeleteDataTask>>>>>>>>>>>>>");
        QuanziHuaticommentMessagedeleteDataTask mQuanziHuaticommentMessagedeleteDataTask = new QuanziHuaticommentMessagedeleteDataTask(commentid, qzid);
        mQuanziHuaticommentMessagedeleteDataTask.start();
    }

    public void startQuanziHuatiRecommentMessagedeleteDataTask(String recommentid, String qzid) {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++startQuanziHuatiRecommentMessagedeleteDataTask>>>>>>>>>>>>>");
        QuanziHuatiRecommentMessagedeleteDataTask mQuanziHuatiRecommentMessagedeleteDataTask = new QuanziHuatiRecommentMessagedeleteDataTask(recommentid, qzid);
        mQuanziHuatiRecommentMessagedeleteDataTask.start();
    }

    public void startInitHotMoviesubtitleDataTask(String subtitle_url, String transfer_url, String transfer_logo, String transfer_name, String videoId, String videoUrl, String videoName, String play_start, String play_end, String qqvid, ArrayList<TelevisionSublist> televisionSublistArrList, String playingId, GetHotMoviesDetailResponse response) {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++startInitHotMoviesubtitleDataTask>>>>>>>>>>>>>");
        InitHotMoviesubtitleDataTask mInitHotMoviesubtitleDataTask = new InitHotMoviesubtitleDataTask(subtitle_url, transfer_url, transfer_logo, transfer_name, videoId, videoUrl, videoName, play_start, play_end, qqvid, televisionSublistArrList, playingId, response);
        mInitHotMoviesubtitleDataTask.start();
    }

    public void startInitHotMovieVideoViewDataTask(String collection_id) {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++startInitHotMovieVideoViewDataTask>>>>>>>>>>>>>");
        InitHotMovieVideoViewDataTask mInitHotMovieVideoViewDataTask = new InitHotMovieVideoViewDataTask(collection_id);
        mInitHotMovieVideoViewDataTask.start();
    }

    public void startInitHotMovieVideoViewNotifyDataTask(String collection_id) {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++startInitHotMovieVideoViewNotifyDataTask>>>>>>>>>>>>>");
        InitHotMovieVideoViewNotifyDataTask mInitHotMovieVideoViewNotifyDataTask = new InitHotMovieVideoViewNotifyDataTask(collection_id);
        mInitHotMovieVideoViewNotifyDataTask.start();
    }

    public void startInitHotMovieVideoViewPlayDataTask(String video_id) {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++startInitHotMovieVideoViewPlayDataTask>>>>>>>>>>>>>");
        InitHotMovieVideoViewPlayDataTask mInitHotMovieVideoViewPlayDataTask = new InitHotMovieVideoViewPlayDataTask(video_id);
        mInitHotMovieVideoViewPlayDataTask.start();
    }

    public void startInitHotMovieVideoViewDownloadDataTask(String collection_id) {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++startInitHotMovieVideoViewDownloadDataTask>>>>>>>>>>>>>");
        InitHotMovieVideoViewDownloadDataTask mInitHotMovieVideoViewDownloadDataTask = new InitHotMovieVideoViewDownloadDataTask(collection_id);
        mInitHotMovieVideoViewDownloadDataTask.start();
    }

    public void startInitHistoryDataTask(int type, String collection_id, String video_id) {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++startInitHistoryDataTask>>>>>>>>>>>>>");
        InitHistoryDataTask mInitHistoryDataTask = new InitHistoryDataTask(type, collection_id, video_id);
        mInitHistoryDataTask.start();
    }

    public void startInitFeedbackDownloadDataTask(String tv_collection_id) {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++startInitFeedbackDownloadDataTask>>>>>>>>>>>>>");
        InitFeedbackDownloadDataTask mInitFeedbackDownloadDataTask = new InitFeedbackDownloadDataTask(tv_collection_id);
        mInitFeedbackDownloadDataTask.start();
    }

    public void startInitFeedbackViewDataTask(String tv_collection_id, String episode, int type) {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++startInitFeedbackViewDataTask>>>>>>>>>>>>>");
        InitFeedbackViewDataTask mInitFeedbackViewDataTask = new InitFeedbackViewDataTask(tv_collection_id, episode, type);
        mInitFeedbackViewDataTask.start();
    }

    public void startInitProgramDetailEnterLiveDataTask(String tvTitle, String tvstationId) {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++startInitProgramDetailEnterLiveDataTask>>>>>>>>>>>>>");
        InitProgramDetailEnterLiveDataTask mInitProgramDetailEnterLiveDataTask = new InitProgramDetailEnterLiveDataTask(tvTitle, tvstationId);
        mInitProgramDetailEnterLiveDataTask.start();
    }

    public void startInitPayLiveDataTask(String _id) {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++startInitPayLiveDataTask>>>>>>>>>>>>>");
        InitPayLiveDataTask mInitPayLiveDataTask = new InitPayLiveDataTask(_id);
        mInitPayLiveDataTask.start();
    }

    /**
     * Signs in as a visitor before a follow (taskId USER_TOURISTS_FOLLOW_TV_UN_LOGIN) or an
     * unfollow (USER_TOURISTS_UNFOLLOW_TV_UN_LOGIN) of this collection is retried. Once the visitor
     * token is stored, USER_TOURISTS_FOLLOW_TV_UN_LOGIN is answered with
     * USER_TOURISTS_FOLLOW_TV_DATA_DONE and USER_TOURISTS_UNFOLLOW_TV_UN_LOGIN with
     * USER_TOURISTS_UNFOLLOW_TV_DATA_DONE, each carrying the collection id; a failure is only
     * logged.
     */
    private void startInitTourists(final int taskId) {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++startInitTourists taskId>>>>>>" + taskId);
        if (IdolUtil.checkNet(context)) {
            UsercookieSharedPreference.getInstance().setCookie(IdolApplication.getContext(), "");
            TouristsUserLoginRequest request = new TouristsUserLoginRequest.Builder().create();
            restHttpUtil.request(request, new ResponseListener<TouristsUserLoginResponse>() {
                @Override
                public void onComplete(TouristsUserLoginResponse response) {
                    if (response == null) {
                        return;
                    }
                    String touristsId = response.get_id();
                    String tourists_access_token = response.getTourists_access_token();
                    if (touristsId != null && !touristsId.equalsIgnoreCase("") && !touristsId.equalsIgnoreCase("null")) {
                        UserParamSharedPreference.getInstance().setTouristsUserId(IdolApplication.getContext(), touristsId);
                    }
                    if (tourists_access_token != null && !tourists_access_token.equalsIgnoreCase("") && !tourists_access_token.equalsIgnoreCase("null")) {
                        UserParamSharedPreference.getInstance().setTouristsAccessToken(IdolApplication.getContext(), tourists_access_token);
                        int doneMessage = taskId == USER_TOURISTS_FOLLOW_TV_UN_LOGIN ? USER_TOURISTS_FOLLOW_TV_DATA_DONE
                                : taskId == USER_TOURISTS_UNFOLLOW_TV_UN_LOGIN ? USER_TOURISTS_UNFOLLOW_TV_DATA_DONE : -1;
                        if (doneMessage != -1) {
                            Message msg = Message.obtain();
                            msg.what = doneMessage;
                            Bundle bundle = new Bundle();
                            bundle.putString("collectionId", collectionId);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>startInitTourists onRestException ==" + e.toString());
                }
            });
        }
    }

    /**
     * Shares this title; without a network only a toast is shown.
     */
    public void startInitMobshareTask(String mobShareTitle, String mobShareContent, String mobSharePhotoUrl, String mobShareTargetUrl) {
        if (IdolUtil.checkNet(context)) {
            ShareSdkManager.showShare(IdolMoviesDetailActivity.this, mobShareTitle, mobShareContent, mobSharePhotoUrl, mobShareTargetUrl);
        } else {
            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
        }
    }

    /** Toggles the soft keyboard (shows it when hidden). */
    public void openInputMethod() {
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /** Hides the soft keyboard opened for the given (attached) view. */
    public void closeInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Shows the soft keyboard for whichever view has the focus, e.g. in the comment popup. */
    public void openInputMethodGlobal() {
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /** Hides the soft keyboard whatever view opened it. */
    public void closeInputMethodGlobal() {
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Rebuilds every row from scratch into programDetailTempArrayList and then publishes the rows
     * to the adapter. The row order is fixed by the order of the adds below: video, game, live,
     * episodes, related video, ad, star list, idol-related, recommend, row 28, then the comment
     * section. requestCode picks the comment section: MODE_COMMENT_NORMAL lists the comments,
     * MODE_COMMENT_LOAD adds row 12, and MODE_COMMENT_EMPTY adds row 14. The adapter and the
     * context must already be set, or the calls below throw a NullPointerException.
     */
    private void refreshIdolMoviesDetail(int requestCode) {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++refreshIdolMoviesDetail>>>>>>");
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++refreshIdolMoviesDetail commentMode ==" + requestCode);
        String _id = getHotMoviesDetailResponse.get_id();
        String add_time = getHotMoviesDetailResponse.getAdd_time();
        int episode_count = getHotMoviesDetailResponse.getEpisode_count();
        String title = getHotMoviesDetailResponse.getTitle();
        // movieType is only logged. All branching below reads the field type, not the value
        // returned in the response.
        int movieType = Integer.valueOf(getHotMoviesDetailResponse.getType());
        int share_num = getHotMoviesDetailResponse.getShare_num();
        String web_url = getHotMoviesDetailResponse.getWeb_url();
        String download_page = getHotMoviesDetailResponse.getDownload_page();
        String download_page_pass = getHotMoviesDetailResponse.getDownload_page_pass();
        String download_desc = getHotMoviesDetailResponse.getDownload_desc();
        String update_desc = getHotMoviesDetailResponse.getUpdate_desc();
        String update_desc_str = getHotMoviesDetailResponse.getUpdate_desc_str();
        int download_type = getHotMoviesDetailResponse.getDownload_type();
        ImgItem cover = getHotMoviesDetailResponse.getCover();
        ImgItem screen_img = getHotMoviesDetailResponse.getScreen_img();
        getHotMoviesDetailResponse.getSubcount();
        TelevisionSublist[] sublist = getHotMoviesDetailResponse.getSublist();
        TelevisionRelateVideo[] relate_video_list = getHotMoviesDetailResponse.getRelate_video_list();
        TelevisionLive live_obj = getHotMoviesDetailResponse.getLive_obj();
        StarInfoListItem[] starList = getHotMoviesDetailResponse.getStarlist();
        StarPlanVideoDetailResponse[] relatedList = getHotMoviesDetailResponse.getRelatedList();
        GetHotMoviesDetailResponse[] recommendList = getHotMoviesDetailResponse.getRecommendList();
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++_id ==" + _id);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++add_time ==" + add_time);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++episode_count ==" + episode_count);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++title ==" + title);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type ==" + movieType);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++share_num ==" + share_num);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++web_url ==" + web_url);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_page ==" + download_page);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_page_pass ==" + download_page_pass);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_desc ==" + download_desc);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++update_desc ==" + update_desc);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++update_desc_str ==" + update_desc_str);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_type ==" + download_type);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++cover ==" + cover);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++screen_img ==" + screen_img);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==" + sublist);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==" + relate_video_list);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==" + live_obj);
        if (starList != null) {
            // Arrays.toString prints the elements. The other arrays in these log lines print only
            // their type and identity hash.
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList ==" + Arrays.toString(starList));
        } else {
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList == null>>>>>>");
        }
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList ==" + relatedList);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList ==" + recommendList);
        if (sublist != null && sublist.length > 0) {
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist !=null>>>>>>");
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist.length ==" + sublist.length);
            for (int i = 0; i < sublist.length; i++) {
                TelevisionSublist TelevisionSublist = sublist[i];
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionSublist ==" + TelevisionSublist);
                if (IdolGlobalConfig.DEBUG_CURRENT_VERSION) {
                }
            }
        } else {
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==null>>>>>>");
        }
        if (relate_video_list != null && relate_video_list.length > 0) {
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list.length ==" + relate_video_list.length);
            for (int i = 0; i < relate_video_list.length; i++) {
                TelevisionRelateVideo televisionRelateVideo = relate_video_list[i];
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionRelateVideo ==" + televisionRelateVideo);
            }
        } else {
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
        }
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==" + live_obj);
        // Emptying the temp list first keeps rows from an earlier call from piling up. Every row
        // after this point is appended in display order.
        if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
            programDetailTempArrayList.clear();
        }
        //video
        {
            ProgramDetail videoProgramDetail = new ProgramDetail();
            videoProgramDetail.setItemType(0);
            programDetailTempArrayList.add(videoProgramDetail);
        }
        //game
        int switchParam = IdolOpenManuParamSharedPreference.getInstance().getdownloadSwitchParam(IdolApplication.getContext());
        // The null check comes first so that equalsIgnoreCase is never called on null. On channel
        // S00101 the game row also needs the download switch to equal 1. On every other channel, a
        // non-null idolGame is enough.
        if (IdolUtil.getChanelId(IdolApplication.getContext()) != null && (IdolUtil.getChanelId(IdolApplication.getContext()).equalsIgnoreCase("S00101"))) {
            Logger.LOG("IdolMoviesDetailActivity", ">>>>+++IDOL_CHANNEL_S00101+++>>>");
            Logger.LOG("IdolMoviesDetailActivity", ">>>>+++IDOL_CHANNEL_S00101 download+++>>>" + switchParam);
            if (switchParam == 1) {
                if (idolGame != null) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame !=null>>>>>>");
                    ProgramDetail idolGameRankProgramDetail = new ProgramDetail();
                    idolGameRankProgramDetail.setItemType(29);
                    programDetailTempArrayList.add(idolGameRankProgramDetail);
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame ==null>>>>>>");
                }
            }
        } else {
            Logger.LOG("IdolMoviesDetailActivity", ">>>>+++!IDOL_CHANNEL_S00101+++>>>");
            if (idolGame != null) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame !=null>>>>>>");
                ProgramDetail idolGameRankProgramDetail = new ProgramDetail();
                idolGameRankProgramDetail.setItemType(29);
                programDetailTempArrayList.add(idolGameRankProgramDetail);
            } else {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame ==null>>>>>>");
            }
        }
        {
            // The live row (type 1) is added only for isliving 0 or 1. A value of 2, or any other
            // value, adds no row, and so does a null live_obj.
            if (live_obj != null) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive !=null>>>>>>");
                int isLiving = live_obj.getIsliving();
                if (isLiving == 0) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++直播前>>>>>>");
                    ProgramDetail videoLiveDetailProgramDetail = new ProgramDetail();
                    videoLiveDetailProgramDetail.setItemType(1);
                    programDetailTempArrayList.add(videoLiveDetailProgramDetail);
                } else if (isLiving == 1) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++正在直播>>>>>>");
                    ProgramDetail videoLiveDetailProgramDetail = new ProgramDetail();
                    videoLiveDetailProgramDetail.setItemType(1);
                    programDetailTempArrayList.add(videoLiveDetailProgramDetail);
                } else if (isLiving == 2) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++直播已结束>>>>>>");
                }
            } else {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==null>>>>>>");
            }
        }
        // Online episode data counts as present when at least one non-null sublist entry has
        // isempty other than 1. For example, isempty values [1, null, 0] give true, and [1, 1]
        // give false. Null entries never count.
        if (sublist != null && sublist.length > 0) {
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist !=null>>>>>>");
            boolean containOnlineProgramData = false;
            for (int i = 0; i < sublist.length; i++) {
                TelevisionSublist TelevisionSublist = sublist[i];
                if (TelevisionSublist != null) {
                    if (TelevisionSublist.getIsempty() != 1) {
                        containOnlineProgramData = true;
                    }
                }
            }
            if (containOnlineProgramData) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++containOnlineProgramData>>>>>>");
                // With online data, types 2, 3 and 5 each add the episode row 27 followed by row
                // 6, and row 6 only when relate_video_list is non-empty. Type 1 adds nothing here.
                if (type == 2) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");
                    ProgramDetail videoPlayerLinearProgramDetail = new ProgramDetail();
                    videoPlayerLinearProgramDetail.setItemType(27);
                    programDetailTempArrayList.add(videoPlayerLinearProgramDetail);
                    if (relate_video_list != null && relate_video_list.length > 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                        ProgramDetail videoRelatedProgramDetail = new ProgramDetail();
                        videoRelatedProgramDetail.setItemType(6);
                        programDetailTempArrayList.add(videoRelatedProgramDetail);
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                    }
                } else if (type == 1) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
                } else if (type == 3) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");
                    ProgramDetail videoPlayerLinearProgramDetail = new ProgramDetail();
                    videoPlayerLinearProgramDetail.setItemType(27);
                    programDetailTempArrayList.add(videoPlayerLinearProgramDetail);
                    if (relate_video_list != null && relate_video_list.length > 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                        ProgramDetail videoRelatedProgramDetail = new ProgramDetail();
                        videoRelatedProgramDetail.setItemType(6);
                        programDetailTempArrayList.add(videoRelatedProgramDetail);
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                    }
                } else if (type == 5) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_program>>>>>>");
                    ProgramDetail videoPlayerLinearProgramDetail = new ProgramDetail();
                    videoPlayerLinearProgramDetail.setItemType(27);
                    programDetailTempArrayList.add(videoPlayerLinearProgramDetail);
                    if (relate_video_list != null && relate_video_list.length > 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                        ProgramDetail videoRelatedProgramDetail = new ProgramDetail();
                        videoRelatedProgramDetail.setItemType(6);
                        programDetailTempArrayList.add(videoRelatedProgramDetail);
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type error>>>>>>");
                }
            } else {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++!containOnlineProgramData>>>>>>");
                // Without online data, types 2, 3 and 5 add only row 6, and only when
                // relate_video_list is non-empty. The episode row 27 is never added on this path.
                if (type == 2) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");
                    if (relate_video_list != null && relate_video_list.length > 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                        ProgramDetail videoRelatedProgramDetail = new ProgramDetail();
                        videoRelatedProgramDetail.setItemType(6);
                        programDetailTempArrayList.add(videoRelatedProgramDetail);
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                    }
                } else if (type == 1) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
                } else if (type == 3) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");
                    if (relate_video_list != null && relate_video_list.length > 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                        ProgramDetail videoRelatedProgramDetail = new ProgramDetail();
                        videoRelatedProgramDetail.setItemType(6);
                        programDetailTempArrayList.add(videoRelatedProgramDetail);
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                    }
                } else if (type == 5) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_program>>>>>>");
                    if (relate_video_list != null && relate_video_list.length > 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                        ProgramDetail videoRelatedProgramDetail = new ProgramDetail();
                        videoRelatedProgramDetail.setItemType(6);
                        programDetailTempArrayList.add(videoRelatedProgramDetail);
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type error>>>>>>");
                }
            }
        } else {
            // A null or empty sublist gives the same rows as a sublist in which every entry is
            // empty or null.
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==null>>>>>>");
            if (type == 2) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");
                if (relate_video_list != null && relate_video_list.length > 0) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                    ProgramDetail videoRelatedProgramDetail = new ProgramDetail();
                    videoRelatedProgramDetail.setItemType(6);
                    programDetailTempArrayList.add(videoRelatedProgramDetail);
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                }
            } else if (type == 1) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
            } else if (type == 3) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");
                if (relate_video_list != null && relate_video_list.length > 0) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                    ProgramDetail videoRelatedProgramDetail = new ProgramDetail();
                    videoRelatedProgramDetail.setItemType(6);
                    programDetailTempArrayList.add(videoRelatedProgramDetail);
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                }
            } else if (type == 5) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_program>>>>>>");
                if (relate_video_list != null && relate_video_list.length > 0) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                    ProgramDetail videoRelatedProgramDetail = new ProgramDetail();
                    videoRelatedProgramDetail.setItemType(6);
                    programDetailTempArrayList.add(videoRelatedProgramDetail);
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                }
            } else {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type error>>>>>>");
            }
        }
        {
            //ad, only for non-vip users
            int userVipNum = UserParamSharedPreference.getInstance().getUserIsVip(context);
            // Any value other than 1 counts as non-vip, so it shows an ad. At most one ad row is
            // added, and it always uses the first view in its list. The api template ad (type 21)
            // wins whenever one exists. The native express ad (type 22) also needs THIRD_AD_OPEN.
            if (userVipNum != 1) {
                if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
                    ProgramDetail idolMoviesDetailProgramDetail = new ProgramDetail();
                    idolMoviesDetailProgramDetail.setItemType(21);
                    idolMoviesDetailProgramDetail.isAd = true;
                    ApiTemplateView apiTemplateView = apiTemplateViews.get(0);
                    idolMoviesDetailProgramDetail.adView = apiTemplateView;
                    programDetailTempArrayList.add(idolMoviesDetailProgramDetail);
                } else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty() && IdolGlobalConfig.THIRD_AD_OPEN) {
                    ProgramDetail idolMoviesDetailProgramDetail = new ProgramDetail();
                    idolMoviesDetailProgramDetail.setItemType(22);
                    idolMoviesDetailProgramDetail.isAd = true;
                    NativeExpressADView nativeExpressADView = nativeExpressADViews.get(0);
                    idolMoviesDetailProgramDetail.adView = nativeExpressADView;
                    programDetailTempArrayList.add(idolMoviesDetailProgramDetail);
                }
            }
        }
        //starlist
        if (starList != null && starList.length > 0) {
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList != null>>>>>>");
            ProgramDetail videoStarListProgramDetail = new ProgramDetail();
            videoStarListProgramDetail.setItemType(24);
            programDetailTempArrayList.add(videoStarListProgramDetail);
        } else {
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList == null>>>>>>");
        }
        //相关视频
        if (relatedList != null && relatedList.length > 0) {
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList != null>>>>>>");
            // Only the first element is checked. Its id must be non-null, non-empty and not the
            // literal text "null" in any letter case. When it passes, the whole array is copied,
            // null elements included. When it fails, no row 25 is added and
            // starPlanVideoDetailResponseVideorelatedArrayList is neither cleared nor refilled, so
            // the adapter still gets whatever it held before.
            if (relatedList[0] != null && relatedList[0].get_id() != null && !relatedList[0].get_id().equalsIgnoreCase("") && !relatedList[0].get_id().equalsIgnoreCase("null")) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList[0] != null>>>>>>");
                ProgramDetail videoRelatedVideoIdolProgramDetail = new ProgramDetail();
                videoRelatedVideoIdolProgramDetail.setItemType(25);
                programDetailTempArrayList.add(videoRelatedVideoIdolProgramDetail);
                // Clearing before the copy keeps the list at exactly relatedList.length entries.
                // The list instance itself is reused.
                if (starPlanVideoDetailResponseVideorelatedArrayList != null && starPlanVideoDetailResponseVideorelatedArrayList.size() > 0) {
                    starPlanVideoDetailResponseVideorelatedArrayList.clear();
                }
                for (int i = 0; i < relatedList.length; i++) {
                    StarPlanVideoDetailResponse starPlanVideoDetailResponse = relatedList[i];
                    starPlanVideoDetailResponseVideorelatedArrayList.add(starPlanVideoDetailResponse);
                }
            }
        } else {
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList == null>>>>>>");
        }
        //recommend
        if (recommendList != null && recommendList.length > 0) {
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList != null>>>>>>");
            // This uses the same first-element rule as relatedList. When it fails, no row 26 is
            // added and hotMoviesDetailResponserecommendArrayList keeps its earlier contents.
            if (recommendList[0] != null && recommendList[0].get_id() != null && !recommendList[0].get_id().equalsIgnoreCase("") && !recommendList[0].get_id().equalsIgnoreCase("null")) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList[0] != null>>>>>>");
                ProgramDetail videoRecommendVideoProgramDetail = new ProgramDetail();
                videoRecommendVideoProgramDetail.setItemType(26);
                programDetailTempArrayList.add(videoRecommendVideoProgramDetail);
                if (hotMoviesDetailResponserecommendArrayList != null && hotMoviesDetailResponserecommendArrayList.size() > 0) {
                    hotMoviesDetailResponserecommendArrayList.clear();
                }
                for (int i = 0; i < recommendList.length; i++) {
                    // This local variable hides the field of the same name. Inside the loop the
                    // name refers to the recommend entry, not to the screen's own response.
                    GetHotMoviesDetailResponse getHotMoviesDetailResponse = recommendList[i];
                    hotMoviesDetailResponserecommendArrayList.add(getHotMoviesDetailResponse);
                }
            }
        } else {
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList == null>>>>>>");
        }
        {
            //drop a leftover comment loading row
            if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                for (int i = 0; i < programDetailTempArrayList.size(); i++) {
                    ProgramDetail programDetail = programDetailTempArrayList.get(i);
                    if (programDetail != null) {
                        if (programDetail.getItemType() == 12) {
                            programDetailTempArrayList.remove(i);
                        }
                    }
                }
            }
            // Row 28 is always the last row before the comment section, whatever requestCode is.
            ProgramDetail programDetail = new ProgramDetail();
            programDetail.setItemType(28);
            programDetailTempArrayList.add(programDetail);
            // Only these three codes copy the rebuilt rows into programDetailArrayList. Any other
            // code leaves programDetailArrayList as an earlier call left it. The adapter is still
            // given that list and notified below.
            switch(requestCode) {
                //comment list loaded
                case MODE_COMMENT_NORMAL:
                    {
                        // Row 15 heads the comment rows that are appended after the copy.
                        ProgramDetail idolComment15alogcProgramDetail = new ProgramDetail();
                        idolComment15alogcProgramDetail.setItemType(15);
                        programDetailTempArrayList.add(idolComment15alogcProgramDetail);
                        // programDetailArrayList is emptied and refilled in place rather than
                        // replaced, so the instance passed to the adapter stays the same across
                        // calls. The rows are shared with the temp list, not copied.
                        if (programDetailArrayList != null && programDetailArrayList.size() > 0) {
                            programDetailArrayList.clear();
                        }
                        if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                            for (int i = 0; i < programDetailTempArrayList.size(); i++) {
                                programDetailArrayList.add(programDetailTempArrayList.get(i));
                            }
                        }
                        // The comment list is refilled from the temp list so that the rows built
                        // below match, one for one, the list later passed to
                        // setQuanziHuatiMessagecommentArrayList.
                        if (movieCommentEntityArrayList != null) {
                            movieCommentEntityArrayList.clear();
                            movieCommentEntityArrayList.addAll(movieCommentEntityTempArrayList);
                        }
                        //one row per comment or ad
                        if (movieCommentEntityArrayList != null) {
                            for (int i = 0; i < movieCommentEntityArrayList.size(); i++) {
                                MovieCommentEntity movieCommentEntity = movieCommentEntityArrayList.get(i);
                                ProgramDetail commentProgramDetail = new ProgramDetail();
                                // Ad entries become type 30 rows carrying their adView, and all
                                // other entries become type 16 rows. For example, comments [c1,
                                // ad, c2] give rows 15, 16, 30, 16 after row 28. Entries must be
                                // non-null. A non-ad entry's data must be a
                                // QuanziHuatiMessagecomment, or the cast throws a
                                // ClassCastException.
                                if (movieCommentEntity.isAd) {
                                    commentProgramDetail.isAd = true;
                                    commentProgramDetail.adView = movieCommentEntity.adView;
                                    commentProgramDetail.setItemType(30);
                                } else {
                                    commentProgramDetail.isAd = false;
                                    commentProgramDetail.setItemType(16);
                                    commentProgramDetail.setQuanziHuatiMessagecomment((QuanziHuatiMessagecomment) movieCommentEntityArrayList.get(i).data);
                                }
                                programDetailArrayList.add(commentProgramDetail);
                            }
                        }
                    }
                    break;
                case MODE_COMMENT_LOAD:
                    {
                        ProgramDetail idolCommentProgramDetail = new ProgramDetail();
                        // Here the section ends with row 12 instead of comment rows. The comment
                        // list is not refreshed on this path, so it keeps its previous contents.
                        idolCommentProgramDetail.setItemType(12);
                        programDetailTempArrayList.add(idolCommentProgramDetail);
                        if (programDetailArrayList != null && programDetailArrayList.size() > 0) {
                            programDetailArrayList.clear();
                        }
                        if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                            for (int i = 0; i < programDetailTempArrayList.size(); i++) {
                                programDetailArrayList.add(programDetailTempArrayList.get(i));
                            }
                        }
                    }
                    break;
                case MODE_COMMENT_EMPTY:
                    {
                        ProgramDetail idolCommentProgramDetail = new ProgramDetail();
                        // Here the section ends with row 14 instead of comment rows. The comment
                        // list is left as it was, just as in the MODE_COMMENT_LOAD case.
                        idolCommentProgramDetail.setItemType(14);
                        programDetailTempArrayList.add(idolCommentProgramDetail);
                        if (programDetailArrayList != null && programDetailArrayList.size() > 0) {
                            programDetailArrayList.clear();
                        }
                        if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                            for (int i = 0; i < programDetailTempArrayList.size(); i++) {
                                programDetailArrayList.add(programDetailTempArrayList.get(i));
                            }
                        }
                    }
                    break;
            }
        }
        // The adapter receives the same list instances on every call. Their contents were replaced
        // above.
        idolMoviesDetailActivityAdapter.setProgramDetailArrayList(programDetailArrayList);
        idolMoviesDetailActivityAdapter.setIdolGame(idolGame);
        //movie comment
        idolMoviesDetailActivityAdapter.setQuanziHuatiMessagecommentArrayList(movieCommentEntityArrayList);
        //add related video list
        idolMoviesDetailActivityAdapter.setStarPlanVideoDetailResponseVideorelatedArrayList(starPlanVideoDetailResponseVideorelatedArrayList);
        //add recommend video list
        idolMoviesDetailActivityAdapter.setHotMoviesDetailResponserecommendArrayList(hotMoviesDetailResponserecommendArrayList);
        //update video comment num
        idolMoviesDetailActivityAdapter.performIdolVideocommentNumUpdate(allcount);
        // All change flags are set before notifyDataSetChanged so that they are already in place
        // for the rebind it triggers.
        idolMoviesDetailActivityAdapter.setNeedNotifyOnlineChanged(true);
        idolMoviesDetailActivityAdapter.setNeedNotityOnlineRelatedChanged(true);
        idolMoviesDetailActivityAdapter.setNeedNotityDownloadChanged(true);
        idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoIdolChanged(true);
        idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRelatedChanged(true);
        idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRecommendChanged(true);
        idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoOnlineNewChanged(true);
        idolMoviesDetailActivityAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the options menu be shown, but nothing is added to it here, so it
        // stays empty.
        return true;
    }

    /**
     * Handles every broadcast this screen listens for. Most branches act only when the carried
     * collection id matches collectionId ignoring case, and many also require a network
     * connection.
     */
    class MainReceiver extends BroadcastReceiver {

        private static final String TAG = "IdolMoviesDetailActivity";

        @SuppressWarnings({ "unchecked", "deprecation" })
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("idol_movies_add_follow_data")) {
                Logger.LOG(TAG, ">>>>>>++++++idol_movies_add_follow_data>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>+++++=bundleExtra !=null>>>>>>");
                    String tvcollectionId = bundleExtra.getString("collectionId");
                    // The follow change is applied only for this collection and only when online.
                    // Offline it is dropped silently, with no toast.
                    if (tvcollectionId != null && tvcollectionId.equalsIgnoreCase(collectionId)) {
                        Logger.LOG(TAG, ">>>>>>++++++tvcollectionId != null>>>>>>");
                        boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);
                        if (netWorkEnabled) {
                            // Each broadcast-triggered follow request starts with a fresh retry
                            // count.
                            userLoginretryTime = 1;
                            startInitProgramDetailAddFollowTask(tvcollectionId);
                        }
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>+++++=bundleExtra ==null>>>>>>");
                }
            } else if (intent.getAction().equals("idol_movies_del_follow_data")) {
                Logger.LOG(TAG, ">>>>>>++++++idol_movies_del_follow_data>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>+++++=bundleExtra !=null>>>>>>");
                    String tvcollectionId = bundleExtra.getString("collectionId");
                    if (tvcollectionId != null && tvcollectionId.equalsIgnoreCase(collectionId)) {
                        Logger.LOG(TAG, ">>>>>>++++++tvcollectionId != null>>>>>>");
                        boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);
                        if (netWorkEnabled) {
                            userLoginretryTime = 1;
                            startInitProgramDetailDelFollowTask(tvcollectionId);
                        }
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>+++++=bundleExtra ==null>>>>>>");
                }
            } else if (intent.getAction().equals("idol_movies_detail_add_play_record")) {
                Logger.LOG(TAG, ">>>>>>++++++idol_movies_detail_add_play_record>>>>>>");
                int type = intent.getExtras().getInt("type");
                String tvcollectionId = intent.getExtras().getString("tvcollectionId");
                String videoId = intent.getExtras().getString("videoId");
                Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
                Logger.LOG(TAG, ">>>>>>++++++tvcollectionId ==" + tvcollectionId);
                Logger.LOG(TAG, ">>>>>>++++++videoId ==" + videoId);
                if (tvcollectionId != null && tvcollectionId.equalsIgnoreCase(collectionId)) {
                    Logger.LOG(TAG, ">>>>>>++++++tvcollectionId != null>>>>>>");
                    boolean netWorkEnabled = IdolUtil.checkNet(context);
                    if (netWorkEnabled) {
                        // Type 0 is the same value the play-view branch puts into this broadcast.
                        startInitHistoryDataTask(0, tvcollectionId, videoId);
                    }
                }
            } else if (intent.getAction().equals("idol_movies_detail_feedback_view_show")) {
                Logger.LOG(TAG, ">>>>>>++++++idol_movies_detail_feeback_view_show>>>>>>");
                String tvcollectionId = intent.getExtras().getString("tv_collection_id");
                int type = intent.getExtras().getInt("type");
                Logger.LOG(TAG, ">>>>>>++++++feedbackTvcollectionId ==" + tvcollectionId);
                Logger.LOG(TAG, ">>>>>>++++++feedbackType ==" + type);
                if (tvcollectionId != null && tvcollectionId.equalsIgnoreCase(collectionId)) {
                    feedbackTvcollectionId = tvcollectionId;
                    feedbackType = type;
                    Logger.LOG(TAG, ">>>>>>++++++IdolMoviesDetailActivity.this.feedbackTvcollectionId ==" + IdolMoviesDetailActivity.this.feedbackTvcollectionId);
                    Logger.LOG(TAG, ">>>>>>++++++IdolMoviesDetailActivity.this.feedbackType ==" + IdolMoviesDetailActivity.this.feedbackType);
                    // Types 1 and 2 open the number-entry overlay with an empty field. Types 3 and
                    // 5 need the network and open the full feedback dialog.
                    if (type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++feedbackType == 影视剧>>>>>>");
                        setTransparentBgVisibility(View.VISIBLE);
                        fbNumRelativeLayout.setVisibility(View.VISIBLE);
                        fbNumEnterTextView.setText("");
                    } else if (type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++feedbackType == 电影>>>>>>");
                        setTransparentBgVisibility(View.VISIBLE);
                        fbNumRelativeLayout.setVisibility(View.VISIBLE);
                        fbNumEnterTextView.setText("");
                    } else if (type == 3) {
                        Logger.LOG(TAG, ">>>>>>++++++feedbackType == 综艺>>>>>>");
                        boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);
                        if (netWorkEnabled) {
                            setTransparentBgVisibility(View.VISIBLE);
                            // The dialog is configured with this screen's collectionId, which
                            // equals the broadcast id ignoring case.
                            idolMoviesDetailActivityVarietyAllFeedbackDialog.setTv_collection_id(collectionId);
                            if (getHotMoviesDetailResponse != null) {
                                idolMoviesDetailActivityVarietyAllFeedbackDialog.setType(Integer.valueOf(getHotMoviesDetailResponse.getType()));
                            }
                            idolMoviesDetailActivityVarietyAllFeedbackDialog.show();
                        } else {
                            UIHelper.ToastMessage(IdolMoviesDetailActivity.this.context, IdolMoviesDetailActivity.this.context.getResources().getString(R.string.idol_init_network_error_msg));
                        }
                    } else if (type == 5) {
                        Logger.LOG(TAG, ">>>>>>++++++feedbackType == 节目>>>>>>");
                        boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);
                        if (netWorkEnabled) {
                            setTransparentBgVisibility(View.VISIBLE);
                            idolMoviesDetailActivityVarietyAllFeedbackDialog.setTv_collection_id(collectionId);
                            if (getHotMoviesDetailResponse != null) {
                                idolMoviesDetailActivityVarietyAllFeedbackDialog.setType(Integer.valueOf(getHotMoviesDetailResponse.getType()));
                            }
                            idolMoviesDetailActivityVarietyAllFeedbackDialog.show();
                        } else {
                            UIHelper.ToastMessage(IdolMoviesDetailActivity.this.context, IdolMoviesDetailActivity.this.context.getResources().getString(R.string.idol_init_network_error_msg));
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++feedbackType == error>>>>>>");
                    }
                }
            } else if (intent.getAction().equals("idol_movies_detail_feedback_view")) {
                Logger.LOG(TAG, ">>>>>>++++++idol_movies_detail_feeback_view>>>>>>");
                String tv_collection_id = intent.getExtras().getString("tv_collection_id");
                String episode = intent.getExtras().getString("episode");
                int type = intent.getExtras().getInt("type");
                Logger.LOG(TAG, ">>>>>>++++++tv_collection_id ==" + tv_collection_id);
                Logger.LOG(TAG, ">>>>>>++++++episode ==" + episode);
                Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
                if (tv_collection_id != null && tv_collection_id.equalsIgnoreCase(collectionId)) {
                    boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);
                    if (netWorkEnabled) {
                        startInitFeedbackViewDataTask(tv_collection_id, episode, type);
                    } else {
                        UIHelper.ToastMessage(context, IdolMoviesDetailActivity.this.context.getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }
            } else if (intent.getAction().equals("idol_movies_detail_feedback_download")) {
                Logger.LOG(TAG, ">>>>>>++++++idol_movies_detail_feedback_download>>>>>>");
                String tv_collection_id = intent.getExtras().getString("tv_collection_id");
                Logger.LOG(TAG, ">>>>>>++++++tv_collection_id ==" + tv_collection_id);
                if (tv_collection_id != null && tv_collection_id.equalsIgnoreCase(collectionId)) {
                    boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);
                    if (netWorkEnabled) {
                        // The in-progress toast is shown before the download feedback task starts.
                        UIHelper.ToastMessage(context, IdolMoviesDetailActivity.this.context.getResources().getString(R.string.idol_television_detail_feedback_ing));
                        startInitFeedbackDownloadDataTask(tv_collection_id);
                    } else {
                        UIHelper.ToastMessage(context, IdolMoviesDetailActivity.this.context.getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }
            } else if (intent.getAction().equals("idol_movies_detail_enter_get_subtitle_list")) {
                Logger.LOG(TAG, ">>>>>>++++++idol_movies_detail_enter_get_subtitle_list>>>>>>");
                String tv_collection_id = intent.getExtras().getString("tv_collection_id");
                String transfer_url = intent.getExtras().getString("transfer_url");
                String transfer_logo = intent.getExtras().getString("transfer_logo");
                String transfer_name = intent.getExtras().getString("transfer_name");
                String subtitle_url = intent.getExtras().getString("subtitle_url");
                String videoId = intent.getExtras().getString("videoId");
                String videoUrl = intent.getExtras().getString("videoUrl");
                String videoName = intent.getExtras().getString("videoName");
                String play_start = intent.getExtras().getString("play_start");
                String play_end = intent.getExtras().getString("play_end");
                String qqvid = intent.getExtras().getString("qqvid");
                ArrayList<TelevisionSublist> televisionSublistArrList = intent.getExtras().getParcelableArrayList("televisionSublistArr");
                String playingId = intent.getExtras().getString("playingId");
                // This local shadows the activity's own getHotMoviesDetailResponse field. The
                // subtitle task gets the parcel carried by the intent, not the response this
                // screen loaded.
                GetHotMoviesDetailResponse getHotMoviesDetailResponse = intent.getParcelableExtra("getHotMoviesDetailResponse");
                Logger.LOG(TAG, ">>>>>>++++++tv_collection_id ==" + tv_collection_id);
                Logger.LOG(TAG, ">>>>>>++++++transfer_url ==" + transfer_url);
                Logger.LOG(TAG, ">>>>>>++++++transfer_logo ==" + transfer_logo);
                Logger.LOG(TAG, ">>>>>>++++++transfer_name ==" + transfer_name);
                Logger.LOG(TAG, ">>>>>>++++++subtitle_url ==" + subtitle_url);
                Logger.LOG(TAG, ">>>>>>++++++videoId ==" + videoId);
                Logger.LOG(TAG, ">>>>>>++++++videoUrl ==" + videoUrl);
                Logger.LOG(TAG, ">>>>>>++++++videoName ==" + videoName);
                Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
                Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
                Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + qqvid);
                Logger.LOG(TAG, ">>>>>>++++++televisionSublistArrList ==" + televisionSublistArrList);
                Logger.LOG(TAG, ">>>>>>++++++playingId ==" + playingId);
                if (tv_collection_id != null && tv_collection_id.equalsIgnoreCase(collectionId)) {
                    boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);
                    if (netWorkEnabled) {
                        // The dimmed background and enter-live loading view are shown before the
                        // task starts. This branch does not hide them.
                        transparentLinearLayout.setVisibility(View.VISIBLE);
                        loadingEnterLiveLinearLayout.setVisibility(View.VISIBLE);
                        startInitHotMoviesubtitleDataTask(subtitle_url, transfer_url, transfer_logo, transfer_name, videoId, videoUrl, videoName, play_start, play_end, qqvid, televisionSublistArrList, playingId, getHotMoviesDetailResponse);
                    }
                }
            } else if (intent.getAction().equals("idol_movies_detail_enter_live_user")) {
                Logger.LOG(TAG, ">>>>>>++++++idol_movies_detail_enter_live_user>>>>>>");
                String tv_collection_id = intent.getExtras().getString("tv_collection_id");
                String payliveId = intent.getExtras().getString("payliveId");
                Logger.LOG(TAG, ">>>>>>++++++tv_collection_id ==" + tv_collection_id);
                Logger.LOG(TAG, ">>>>>>++++++payliveId ==" + payliveId);
                if (tv_collection_id != null && tv_collection_id.equalsIgnoreCase(collectionId)) {
                    boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);
                    if (netWorkEnabled) {
                        transparentLinearLayout.setVisibility(View.VISIBLE);
                        loadingEnterLiveLinearLayout.setVisibility(View.VISIBLE);
                        startInitPayLiveDataTask(payliveId);
                    }
                }
            } else if (intent.getAction().equals("idol_movies_detail_enter_live")) {
                Logger.LOG(TAG, ">>>>>>++++++idol_movies_detail_enter_live>>>>>>");
                String tv_collection_id = intent.getExtras().getString("tv_collection_id");
                String tvTitle = intent.getExtras().getString("tvTitle");
                String tvstationId = intent.getExtras().getString("tvstationId");
                Logger.LOG(TAG, ">>>>>>++++++tv_collection_id ==" + tv_collection_id);
                Logger.LOG(TAG, ">>>>>>++++++tvTitle ==" + tvTitle);
                Logger.LOG(TAG, ">>>>>>++++++tvstationId ==" + tvstationId);
                if (tv_collection_id != null && tv_collection_id.equalsIgnoreCase(collectionId)) {
                    boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);
                    if (netWorkEnabled) {
                        transparentLinearLayout.setVisibility(View.VISIBLE);
                        loadingEnterLiveLinearLayout.setVisibility(View.VISIBLE);
                        startInitProgramDetailEnterLiveDataTask(tvTitle, tvstationId);
                    }
                }
            } else if (intent.getAction().equals("log_idol_movies_video_view")) {
                Logger.LOG(TAG, ">>>>>>++++++log_idol_movies_video_view>>>>>>");
                String tv_collection_id = intent.getExtras().getString("tv_collection_id");
                if (tv_collection_id != null && tv_collection_id.equalsIgnoreCase(collectionId)) {
                    boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);
                    if (netWorkEnabled) {
                        // The task receives the activity's collectionId rather than the
                        // broadcast's copy. They are equal ignoring case.
                        startInitHotMovieVideoViewDataTask(collectionId);
                    }
                }
            } else if (intent.getAction().equals("log_idol_movies_video_notify_view")) {
                Logger.LOG(TAG, ">>>>>>++++++log_idol_movies_video_notify_view>>>>>>");
                String tv_collection_id = intent.getExtras().getString("tv_collection_id");
                if (tv_collection_id != null && tv_collection_id.equalsIgnoreCase(collectionId)) {
                    boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);
                    if (netWorkEnabled) {
                        startInitHotMovieVideoViewNotifyDataTask(collectionId);
                    }
                }
            } else if (intent.getAction().equals("log_idol_movies_video_play_view")) {
                Logger.LOG(TAG, ">>>>>>++++++log_idol_movies_video_play_view>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
                    String tv_collection_id = intent.getExtras().getString("tv_collection_id");
                    if (tv_collection_id != null && tv_collection_id.equalsIgnoreCase(collectionId)) {
                        String videoId = bundleExtra.getString("video_id");
                        String sub_desc = bundleExtra.getString("sub_desc");
                        // sub_desc is copied onto the shared response before the video id is
                        // checked. It is updated even when the broadcast carries no usable
                        // video_id and no play record is written.
                        getHotMoviesDetailResponse.setSub_desc(sub_desc);
                        // An empty video id, and the literal text "null" in any letter case, both
                        // count as no video. In those cases nothing is recorded or reported.
                        if (videoId != null && !videoId.equalsIgnoreCase("") && !videoId.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++video_id !=null>>>>>>");
                            boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);
                            if (netWorkEnabled) {
                                // 发送播放记录的广播
                                Intent intent2 = new Intent();
                                intent2.setAction("idol_movies_detail_add_play_record");
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 0);
                                bundle.putString("tvcollectionId", collectionId);
                                bundle.putString("videoId", videoId);
                                intent2.putExtras(bundle);
                                context.sendBroadcast(intent2);
                                // The local record stores the activity's response object, which
                                // now carries the sub_desc set a few lines up. Play time is the
                                // current epoch milliseconds written as a decimal string.
                                UserPlayRecord userPlayRecord = new UserPlayRecord();
                                userPlayRecord.setItemType(0);
                                userPlayRecord.setType(0);
                                userPlayRecord.setPlay_time(System.currentTimeMillis() + "");
                                userPlayRecord.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
                                UserPlayRecordListParamSharedPreference.getInstance().addUserPlayRecord(context, userPlayRecord);
                                startInitHotMovieVideoViewPlayDataTask(videoId);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++video_id ==null>>>>>>");
                        }
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
                }
            } else if (intent.getAction().equals("log_idol_movies_video_download_view")) {
                Logger.LOG(TAG, ">>>>>>++++++log_idol_movies_video_download_view>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
                    String tv_collection_id = intent.getExtras().getString("tv_collection_id");
                    if (tv_collection_id != null && tv_collection_id.equalsIgnoreCase(collectionId)) {
                        boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);
                        if (netWorkEnabled) {
                            startInitHotMovieVideoViewDownloadDataTask(collectionId);
                        }
                    }
                }
            } else if (intent.getAction().equals("user_quanzi_huati_detail_comment_reply")) {
                Logger.LOG(TAG, ">>>>++++++MainQuanziHuatiReceiver user_quanzi_huati_detail_comment_reply>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
                    // This branch reads the collection id under the key "collectionid" with a
                    // lowercase i. The follow and report branches read "collectionId". Senders
                    // must use the key that matches the action.
                    String collectionid = bundleExtra.getString("collectionid");
                    String commentid = bundleExtra.getString("commentid");
                    String recommentid = bundleExtra.getString("recommentid");
                    String userId = bundleExtra.getString("userId");
                    String userNickname = bundleExtra.getString("userNickname");
                    int recommentuserFloor = bundleExtra.getInt("recommentuserFloor");
                    Logger.LOG(TAG, ">>>>>>++++++collectionid ==" + collectionid);
                    Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);
                    Logger.LOG(TAG, ">>>>>>++++++recommentid ==" + recommentid);
                    Logger.LOG(TAG, ">>>>>>++++++userId ==" + userId);
                    Logger.LOG(TAG, ">>>>>>++++++userNickname ==" + userNickname);
                    Logger.LOG(TAG, ">>>>>>++++++recommentuserFloor ==" + recommentuserFloor);
                    if (collectionid != null && collectionid.equalsIgnoreCase(collectionId)) {
                        // A reply to yourself is detected by comparing nicknames, ignoring case,
                        // not user ids. Two users whose nicknames differ only in case would be
                        // treated as the same person here.
                        if (userNickname != null && userNickname.equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context))) {
                            UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_recomment_not_current_user));
                        } else {
                            // Circle managers get the shield-reply dialog, which also receives the
                            // black-list user id and superadmin 0. Everyone else gets the plain
                            // reply dialog. Both dialogs use the same qzid constant and type "2".
                            if (quanziManager) {
                                Logger.LOG(TAG, ">>>>>>++++++quanziManager 圈子管理员>>>>>>");
                                setTransparentBgVisibility(View.VISIBLE);
                                mainQuanziHuatiDetailShieldReplyDialog.setQzid("55ec0447cd4e7079438b45c6");
                                mainQuanziHuatiDetailShieldReplyDialog.setUserid(userId);
                                mainQuanziHuatiDetailShieldReplyDialog.setType("2");
                                mainQuanziHuatiDetailShieldReplyDialog.setCommentid(commentid);
                                mainQuanziHuatiDetailShieldReplyDialog.setRecommentid(recommentid);
                                mainQuanziHuatiDetailShieldReplyDialog.setNickName(userNickname);
                                mainQuanziHuatiDetailShieldReplyDialog.setRecommentuserFloor(recommentuserFloor);
                                mainQuanziHuatiDetailShieldReplyDialog.setBlackUserid(userId);
                                // Superadmin 0 is passed to every shield dialog opened from this
                                // receiver.
                                mainQuanziHuatiDetailShieldReplyDialog.setSuperadmin(0);
                                mainQuanziHuatiDetailShieldReplyDialog.show();
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++quanziManager 非圈子管理员>>>>>>");
                                setTransparentBgVisibility(View.VISIBLE);
                                mainQuanziHuatiDetailReplyDialog.setQzid("55ec0447cd4e7079438b45c6");
                                mainQuanziHuatiDetailReplyDialog.setUserid(userId);
                                mainQuanziHuatiDetailReplyDialog.setType("2");
                                mainQuanziHuatiDetailReplyDialog.setCommentid(commentid);
                                mainQuanziHuatiDetailReplyDialog.setRecommentid(recommentid);
                                mainQuanziHuatiDetailReplyDialog.setNickName(userNickname);
                                mainQuanziHuatiDetailReplyDialog.setRecommentuserFloor(recommentuserFloor);
                                mainQuanziHuatiDetailReplyDialog.show();
                            }
                        }
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
                }
            } else if (intent.getAction().equals("user_quanzi_huati_detail_comment_reply_direct")) {
                Logger.LOG(TAG, ">>>>++++++MainQuanziHuatiReceiver user_quanzi_huati_detail_comment_reply_direct>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
                    String collectionid = bundleExtra.getString("collectionid");
                    String commentid = bundleExtra.getString("commentid");
                    String recommentid = bundleExtra.getString("recommentid");
                    String userNickname = bundleExtra.getString("userNickname");
                    String userId = bundleExtra.getString("userId");
                    Logger.LOG(TAG, ">>>>>>++++++collectionid ==" + collectionid);
                    Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);
                    Logger.LOG(TAG, ">>>>>>++++++recommentid ==" + recommentid);
                    Logger.LOG(TAG, ">>>>>>++++++userNickname ==" + userNickname);
                    Logger.LOG(TAG, ">>>>>>++++++userId ==" + userId);
                    if (collectionid != null && collectionid.equalsIgnoreCase(collectionId)) {
                        // On a reply written by the current user, the only action offered is the
                        // delete dialog. Managers get the shield dialog. Other users are routed
                        // back through the quanzi_huati_detail_comment_reply broadcast handled
                        // further down.
                        if (userNickname != null && userNickname.equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context))) {
                            setTransparentBgVisibility(View.VISIBLE);
                            mainQuanziHuatiDetailDeleteRecommentDialog.setQzid("55ec0447cd4e7079438b45c6");
                            mainQuanziHuatiDetailDeleteRecommentDialog.setCommentid(commentid);
                            mainQuanziHuatiDetailDeleteRecommentDialog.setRecommentid(recommentid);
                            mainQuanziHuatiDetailDeleteRecommentDialog.show();
                        } else {
                            if (quanziManager) {
                                Logger.LOG(TAG, ">>>>>>++++++quanziManager 圈子管理员>>>>>>");
                                setTransparentBgVisibility(View.VISIBLE);
                                mainQuanziHuatiDetailShieldRecommentDialog.setQzid("55ec0447cd4e7079438b45c6");
                                mainQuanziHuatiDetailShieldRecommentDialog.setCommentid(commentid);
                                mainQuanziHuatiDetailShieldRecommentDialog.setRecommentid(recommentid);
                                mainQuanziHuatiDetailShieldRecommentDialog.setUserNickname(userNickname);
                                mainQuanziHuatiDetailShieldRecommentDialog.setBlackUserid(userId);
                                mainQuanziHuatiDetailShieldRecommentDialog.setSuperadmin(0);
                                mainQuanziHuatiDetailShieldRecommentDialog.show();
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++quanziManager 非圈子管理员>>>>>>");
                                // This broadcast carries no recommentuserFloor. Bundle.getInt
                                // returns 0 for a missing key, so the reply branch stores a floor
                                // of 0 for replies started from here.
                                Intent intent2 = new Intent();
                                intent2.setAction("quanzi_huati_detail_comment_reply");
                                Bundle bundle = new Bundle();
                                bundle.putString("commentid", commentid);
                                bundle.putString("recommentid", recommentid);
                                bundle.putString("recommentNickname", userNickname);
                                intent2.putExtras(bundle);
                                context.sendBroadcast(intent2);
                            }
                        }
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
                }
            } else if (intent.getAction().equals("user_quanzi_huati_detail_comment_report")) {
                Logger.LOG(TAG, ">>>>++++++MainQuanziHuatiReceiver  user_quanzi_huati_detail_comment_report>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
                    // This local collectionId shadows the activity field, which is why the match
                    // below has to name IdolMoviesDetailActivity.this.collectionId explicitly.
                    String collectionId = bundleExtra.getString("collectionId");
                    String contentid = bundleExtra.getString("contentid");
                    String userId = bundleExtra.getString("userId");
                    Logger.LOG(TAG, ">>>>>>++++++collectionId ==" + collectionId);
                    Logger.LOG(TAG, ">>>>>>++++++contentid ==" + contentid);
                    Logger.LOG(TAG, ">>>>>>++++++userId ==" + userId);
                    if (collectionId != null && collectionId.equalsIgnoreCase(IdolMoviesDetailActivity.this.collectionId)) {
                        setTransparentBgVisibility(View.VISIBLE);
                        mainQuanziHuatiDetailDeletecommentReportDialog.setQzid("55ec0447cd4e7079438b45c6");
                        mainQuanziHuatiDetailDeletecommentReportDialog.setUserid(userId);
                        mainQuanziHuatiDetailDeletecommentReportDialog.setType("2");
                        mainQuanziHuatiDetailDeletecommentReportDialog.setCommentid(contentid);
                        mainQuanziHuatiDetailDeletecommentReportDialog.show();
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
                }
            } else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_finish")) {
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver 提交圈子话题评论数据完成>>>>");
                // The publish mode returns to MODE_PUBLISH_COMMENT whether or not the finished
                // upload belongs to this collection.
                publishMode = MODE_PUBLISH_COMMENT;
                Bundle bundle = intent.getExtras();
                String qzid = bundle.getString("qzid");
                String messageid = bundle.getString("messageid");
                String commentid = bundle.getString("commentid");
                String real_commentid = bundle.getString("real_commentid");
                Logger.LOG(TAG, ">>>>>>++++++qzid ==" + qzid);
                Logger.LOG(TAG, ">>>>>>++++++messageid ==" + messageid);
                Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);
                Logger.LOG(TAG, ">>>>>>++++++real_commentid ==" + real_commentid);
                // An empty messageid, or the literal text "null", is treated as missing. The
                // upload is then only logged.
                if (messageid != null && !messageid.equalsIgnoreCase("") && !messageid.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++messageid != null>>>>>>");
                    if (messageid.equalsIgnoreCase(collectionId)) {
                        Logger.LOG(TAG, ">>>>>>++++++当前圈子话题>>>>>>");
                        //删除假数据
                        for (int i = 0; i < movieCommentEntityFakeArrayList.size(); i++) {
                            MovieCommentEntity movieCommentEntity = movieCommentEntityFakeArrayList.get(i);
                            if (!movieCommentEntity.isAd) {
                                QuanziHuatiMessagecomment quanziHuatiMessagecomment = (QuanziHuatiMessagecomment) movieCommentEntity.data;
                                Logger.LOG(TAG, ">>>>>>++++++删除假数据 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
                                if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
                                    movieCommentEntityFakeArrayList.remove(i);
                                }
                            }
                        }
                        // 设置假数据状态
                        for (int i = 0; i < movieCommentEntityTempArrayList.size(); i++) {
                            MovieCommentEntity movieCommentEntity = movieCommentEntityTempArrayList.get(i);
                            if (!movieCommentEntity.isAd) {
                                QuanziHuatiMessagecomment quanziHuatiMessagecomment = (QuanziHuatiMessagecomment) movieCommentEntity.data;
                                if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
                                    Logger.LOG(TAG, ">>>>>>++++++设置假数据提交状态 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
                                    Logger.LOG(TAG, ">>>>>>++++++设置假数据提交状态>>>>>> - status_publish_done ==");
                                    // On success the placeholder entry is kept in the list. It
                                    // takes the server's real_commentid and status 10074, so later
                                    // deletes of this comment no longer see a fake_ id.
                                    quanziHuatiMessagecomment.set_id(real_commentid);
                                    quanziHuatiMessagecomment.setStatus(10074);
                                }
                            }
                        }
                        // The adapter's list is rebuilt from the temp list, not the other way
                        // round. movieCommentEntityTempArrayList is the working copy every branch
                        // edits first.
                        if (movieCommentEntityArrayList != null) {
                            movieCommentEntityArrayList.clear();
                            movieCommentEntityArrayList.addAll(movieCommentEntityTempArrayList);
                        }
                        refreshIdolMoviesDetail(MODE_COMMENT_NORMAL);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++非当前圈子话题>>>>>>");
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++messageid == null>>>>>>");
                }
            } else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail_debug_param")) {
                // The debug param and error branches only log. The debug result branch does
                // nothing.
                Bundle bundle = intent.getExtras();
                String param = bundle.getString("param");
                Logger.LOG(TAG, ">>>>>>++++++param ==" + param);
            } else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail_debug_result")) {
                // 调试结果不做处理
            } else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail_debug_error")) {
                Bundle bundle = intent.getExtras();
                String error = bundle.getString("error");
                Logger.LOG(TAG, ">>>>>>++++++error ==" + error);
            } else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail")) {
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver 提交圈子话题评论数据失败>>>>");
                // The failure toast is shown before the message id is checked, so it appears even
                // for other collections.
                publishMode = MODE_PUBLISH_COMMENT;
                // Undoes the floor reserved for the failed comment, never going below zero. For
                // example 5 becomes 4, 1 becomes 0, and 0 stays 0.
                maxUserFloor = maxUserFloor - 1 > 0 ? maxUserFloor - 1 : 0;
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_publish_comment_fail));
                Bundle bundle = intent.getExtras();
                String qzid = bundle.getString("qzid");
                String messageid = bundle.getString("messageid");
                String commentid = bundle.getString("commentid");
                Logger.LOG(TAG, ">>>>>>++++++qzid ==" + qzid);
                Logger.LOG(TAG, ">>>>>>++++++messageid ==" + messageid);
                Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);
                if (messageid != null && !messageid.equalsIgnoreCase("") && !messageid.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++messageid != null>>>>>>");
                    if (messageid.equalsIgnoreCase(collectionId)) {
                        Logger.LOG(TAG, ">>>>>>++++++当前圈子话题>>>>>>");
                        //删除假数据
                        for (int i = 0; i < movieCommentEntityFakeArrayList.size(); i++) {
                            MovieCommentEntity movieCommentEntity = movieCommentEntityFakeArrayList.get(i);
                            if (!movieCommentEntity.isAd) {
                                QuanziHuatiMessagecomment quanziHuatiMessagecomment = (QuanziHuatiMessagecomment) movieCommentEntity.data;
                                Logger.LOG(TAG, ">>>>>>++++++删除假数据 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
                                if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
                                    movieCommentEntityFakeArrayList.remove(i);
                                }
                            }
                        }
                        // 设置假数据状态
                        for (int i = 0; i < movieCommentEntityTempArrayList.size(); i++) {
                            MovieCommentEntity movieCommentEntity = movieCommentEntityTempArrayList.get(i);
                            if (!movieCommentEntity.isAd) {
                                QuanziHuatiMessagecomment quanziHuatiMessagecomment = (QuanziHuatiMessagecomment) movieCommentEntity.data;
                                if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
                                    Logger.LOG(TAG, ">>>>>>++++++设置假数据提交状态 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
                                    Logger.LOG(TAG, ">>>>>>++++++设置假数据提交状态>>>>>> - status_publish_fail ==");
                                    // On failure the placeholder keeps its temporary id and only
                                    // its status changes, to 10078. The entry stays in the list so
                                    // it can still be shown or deleted.
                                    quanziHuatiMessagecomment.setStatus(10078);
                                }
                            }
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++非当前圈子话题>>>>>>");
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++messageid == null>>>>>>");
                }
            } else if (intent.getAction().equals("quanzi_huati_detail_comment_delete")) {
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver 删除圈子话题评论数据>>>>");
                Logger.LOG(TAG, ">>>>>>>=====圈子话题_删除某人评论>>>>>>");
                String commentid = intent.getExtras().getString("commentid");
                String qzid = intent.getExtras().getString("qzid");
                Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);
                Logger.LOG(TAG, ">>>>>>++++++qzid ==" + qzid);
                boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);
                if (netWorkEnabled) {
                    // Removal happens locally first so the list updates at once. The server delete
                    // below is sent only afterwards, and only for ids that are not placeholders.
                    for (int i = 0; i < movieCommentEntityTempArrayList.size(); i++) {
                        MovieCommentEntity movieCommentEntity = movieCommentEntityTempArrayList.get(i);
                        if (!movieCommentEntity.isAd) {
                            QuanziHuatiMessagecomment quanziHuatiMessagecomment = (QuanziHuatiMessagecomment) movieCommentEntity.data;
                            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessagecomment.get_id ==" + quanziHuatiMessagecomment.get_id());
                            Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);
                            if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
                                movieCommentEntityTempArrayList.remove(i);
                                // allcount follows each local removal and is clamped at zero. A
                                // repeated delete broadcast cannot push it negative.
                                allcount = allcount - 1;
                                if (allcount < 0) {
                                    allcount = 0;
                                }
                            }
                        }
                    }
                    if (movieCommentEntityArrayList != null) {
                        movieCommentEntityArrayList.clear();
                        movieCommentEntityArrayList.addAll(movieCommentEntityTempArrayList);
                    }
                    Logger.LOG(TAG, ">>>>>>++++++quanziHuaticommentMessageTempArrayList.size ==" + movieCommentEntityTempArrayList.size());
                    // Refresh code MODE_COMMENT_NORMAL is used when comments remain and
                    // MODE_COMMENT_EMPTY when the list is empty. Both the delete-comment and
                    // delete-reply branches follow this rule.
                    if (movieCommentEntityArrayList != null && movieCommentEntityArrayList.size() > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++quanziHuaticommentMessageArrayList !=null>>>>>>");
                        // 有数据
                        refreshIdolMoviesDetail(MODE_COMMENT_NORMAL);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++quanziHuaticommentMessageArrayList ==null>>>>>>");
                        // 没有数据时
                        refreshIdolMoviesDetail(MODE_COMMENT_EMPTY);
                    }
                    // Ids starting with "fake_" exist only on this device, so no server delete is
                    // sent for them. A null commentid also skips the request.
                    if (commentid != null && !commentid.startsWith("fake_")) {
                        startQuanziHuaticommentMessagedeleteDataTask(commentid, qzid);
                    }
                }
            } else if (intent.getAction().equals("quanzi_huati_detail_recomment_delete")) {
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver 删除圈子话题评论回复数据>>>>");
                Logger.LOG(TAG, ">>>>>>>=====圈子话题_删除某人评论回复>>>>>>");
                String commentid = intent.getExtras().getString("commentid");
                String recommentid = intent.getExtras().getString("recommentid");
                String qzid = intent.getExtras().getString("qzid");
                Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);
                Logger.LOG(TAG, ">>>>>>++++++recommentid ==" + recommentid);
                Logger.LOG(TAG, ">>>>>>++++++qzid ==" + qzid);
                boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);
                if (netWorkEnabled) {
                    for (int i = 0; i < movieCommentEntityTempArrayList.size(); i++) {
                        MovieCommentEntity movieCommentEntity = movieCommentEntityTempArrayList.get(i);
                        if (!movieCommentEntity.isAd) {
                            QuanziHuatiMessagecomment quanziHuatiMessagecomment = (QuanziHuatiMessagecomment) movieCommentEntity.data;
                            if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
                                RecommentListResponse recommentListResponse = quanziHuatiMessagecomment.getRecomment_list();
                                if (recommentListResponse != null && recommentListResponse.list != null && recommentListResponse.list.length > 0) {
                                    // The reply array is rebuilt without the deleted reply.
                                    // Entries with a null _id are dropped as well, because only
                                    // non-null ids different from recommentid are copied.
                                    ArrayList<RecommentMessage> array = new ArrayList<RecommentMessage>();
                                    for (int j = 0; j < recommentListResponse.list.length; j++) {
                                        String _id = recommentListResponse.list[j].get_id();
                                        if (_id != null && !_id.equalsIgnoreCase(recommentid)) {
                                            array.add(recommentListResponse.list[j]);
                                        }
                                    }
                                    // 转化
                                    recommentListResponse.list = array.toArray(new RecommentMessage[array.size()]);
                                    // allcount is reset to the surviving count rather than
                                    // decremented. For example, three replies with one deleted
                                    // leaves allcount at 2.
                                    recommentListResponse.allcount = array.size();
                                }
                            }
                        }
                    }
                    if (movieCommentEntityArrayList != null) {
                        movieCommentEntityArrayList.clear();
                        movieCommentEntityArrayList.addAll(movieCommentEntityTempArrayList);
                    }
                    if (movieCommentEntityArrayList != null && movieCommentEntityArrayList.size() > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++quanziHuaticommentMessageArrayList !=null>>>>>>");
                        // 有数据
                        refreshIdolMoviesDetail(MODE_COMMENT_NORMAL);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++quanziHuaticommentMessageArrayList ==null>>>>>>");
                        // 没有数据时
                        refreshIdolMoviesDetail(MODE_COMMENT_EMPTY);
                    }
                    startQuanziHuatiRecommentMessagedeleteDataTask(recommentid, qzid);
                }
            } else if (intent.getAction().equals("quanzi_huati_detail_comment_reply")) {
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver 回复圈子话题评论数据>>>>");
                Logger.LOG(TAG, ">>>>>>>=====圈子话题_回复某人评论>>>>>>");
                // MODE_PUBLISH_RECOMMENT switches the next send from a new comment to a reply. The
                // upload-finish, upload-fail and order-change branches set it back to
                // MODE_PUBLISH_COMMENT.
                publishMode = MODE_PUBLISH_RECOMMENT;
                // These are the activity fields, not locals. They hold the reply target until
                // another reply broadcast overwrites them.
                commentid = intent.getExtras().getString("commentid");
                recommentid = intent.getExtras().getString("recommentid");
                recommentNickname = intent.getExtras().getString("recommentNickname");
                recommentuserFloor = intent.getExtras().getInt("recommentuserFloor");
                Logger.LOG(TAG, ">>>>>++++++commentid ==" + commentid);
                Logger.LOG(TAG, ">>>>>++++++recommentid ==" + recommentid);
                Logger.LOG(TAG, ">>>>>++++++recommentNickname ==" + recommentNickname);
                Logger.LOG(TAG, ">>>>>++++++recommentuserFloor ==" + recommentuserFloor);
                if (recommentNickname != null) {
                    Logger.LOG(TAG, ">>>>======recommentNickname != null>>>>>");
                    commentEditText.setHint("回复 " + recommentNickname);
                    // Moves the cursor to the end of any text already typed, so switching the hint
                    // does not lose or reorder the draft.
                    commentEditText.setSelection(commentEditText.getText().toString().length());
                } else {
                    Logger.LOG(TAG, ">>>>======recommentNickname == null>>>>>");
                    commentEditText.setHint("我来回复~");
                    commentEditText.setSelection(commentEditText.getText().toString().length());
                }
                // Photo attachment is hidden while replying, so a reply is text only.
                addPhotoLinearLayout.setVisibility(View.GONE);
                // myHandler handles message PERFORM_COMMENT_ENTER_POPUPWINDOW 180 ms later, after
                // the hint and cursor changes above have been applied.
                handler.sendEmptyMessageDelayed(PERFORM_COMMENT_ENTER_POPUPWINDOW, PERFORM_COMMENT_ENTER_POPUPWINDOW_DELAYED);
            } else if (intent.getAction().equals("change_quanzi_huati_detail_comment_order")) {
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver 切换圈子话题评论数据>>>>");
                publishMode = MODE_PUBLISH_COMMENT;
                String order = intent.getExtras().getString("order");
                Logger.LOG(TAG, ">>>>>>>>>>++++++++++++MainDetailReceiver order ==" + order);
                // The three order branches differ only in the stored order value and the progress
                // text. Any other value, including null, is only logged and changes nothing.
                if (order != null && order.equalsIgnoreCase("time")) {
                    Logger.LOG(TAG, ">>>>>>>>>>++++++++++++order TIME==>>>>>>");
                    boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);
                    if (netWorkEnabled) {
                        IdolMoviesDetailActivity.this.order = order;
                        idolMoviesDetailActivityAdapter.setOrder(order);
                        setTransparentBgVisibility(View.VISIBLE);
                        loadingDarkLinearLayout.setVisibility(View.VISIBLE);
                        progressDarkTextView.setText(IdolMoviesDetailActivity.this.context.getResources().getString(R.string.idol_load_latest_comment_new));
                        // The network is checked a second time here. Message
                        // ON_REFRESH_NETWORK_ERROR is sent from both the outer and inner offline
                        // paths.
                        boolean netWorkEnabled1 = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);
                        if (netWorkEnabled1) {
                            if (movieCommentEntityTempArrayList != null && movieCommentEntityTempArrayList.size() > 0)
                                movieCommentEntityTempArrayList.clear();
                            // The adapter is switched to mode 17007 before the temp list is
                            // refilled.
                            idolMoviesDetailActivityAdapter.setCurrentModeMovieDetail(17007);
                            // Paging state is reset before requestCommentAd so the reload starts
                            // from the first page. The floor counter and placeholder-reply state
                            // restart as well.
                            page = 1;
                            offset = null;
                            maxUserFloor = 0;
                            needRestFakeRecommentData = true;
                            loadFinish = false;
                            requestCommentAd();
                        } else {
                            handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                        }
                    } else {
                        handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                    }
                } else if (order != null && order.equalsIgnoreCase("time_rev")) {
                    Logger.LOG(TAG, ">>>>>>>>>>++++++++++++order TIME_REV==>>>>>>");
                    boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);
                    if (netWorkEnabled) {
                        IdolMoviesDetailActivity.this.order = order;
                        idolMoviesDetailActivityAdapter.setOrder(order);
                        setTransparentBgVisibility(View.VISIBLE);
                        loadingDarkLinearLayout.setVisibility(View.VISIBLE);
                        progressDarkTextView.setText(IdolMoviesDetailActivity.this.context.getResources().getString(R.string.idol_load_earliest_comment_new));
                        boolean netWorkEnabled1 = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);
                        if (netWorkEnabled1) {
                            if (movieCommentEntityTempArrayList != null && movieCommentEntityTempArrayList.size() > 0)
                                movieCommentEntityTempArrayList.clear();
                            idolMoviesDetailActivityAdapter.setCurrentModeMovieDetail(17007);
                            page = 1;
                            offset = null;
                            maxUserFloor = 0;
                            needRestFakeRecommentData = true;
                            loadFinish = false;
                            requestCommentAd();
                        } else {
                            handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                        }
                    } else {
                        handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                    }
                } else if (order != null && order.equalsIgnoreCase("hot")) {
                    Logger.LOG(TAG, ">>>>>>>>>>++++++++++++order HOT==>>>>>>");
                    boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);
                    if (netWorkEnabled) {
                        IdolMoviesDetailActivity.this.order = order;
                        idolMoviesDetailActivityAdapter.setOrder(order);
                        setTransparentBgVisibility(View.VISIBLE);
                        loadingDarkLinearLayout.setVisibility(View.VISIBLE);
                        progressDarkTextView.setText(IdolMoviesDetailActivity.this.context.getResources().getString(R.string.idol_load_hot_comment));
                        boolean netWorkEnabled1 = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);
                        if (netWorkEnabled1) {
                            if (movieCommentEntityTempArrayList != null && movieCommentEntityTempArrayList.size() > 0)
                                movieCommentEntityTempArrayList.clear();
                            idolMoviesDetailActivityAdapter.setCurrentModeMovieDetail(17007);
                            page = 1;
                            offset = null;
                            maxUserFloor = 0;
                            needRestFakeRecommentData = true;
                            loadFinish = false;
                            requestCommentAd();
                        } else {
                            handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                        }
                    } else {
                        handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>>>>>++++++++++++order error==>>>>>>");
                }
            } else if (intent.getAction().equalsIgnoreCase("selecte_photo_finish")) {
                Logger.LOG(TAG, ">>>>++++++SELECTE_PHOTO_FINISH>>>>");
                // Picked photos are appended to any already chosen, not put in their place.
                // Picking twice accumulates both selections.
                ArrayList<PhotoModel> photosChecked = intent.getExtras().getParcelableArrayList("photosChecked");
                if (photosChecked != null) {
                    for (PhotoModel photoModel : photosChecked) {
                        Logger.LOG(TAG, ">>>>>>++++++SELECTE_PHOTO_FINISH：" + photoModel.getOriginalPath());
                        HorizontalPhoto horizontalPhoto = new HorizontalPhoto();
                        // Item type 1 marks these as user-picked local images; the value is the
                        // file's original path.
                        horizontalPhoto.setItemType(1);
                        horizontalPhoto.setImage_url(photoModel.getOriginalPath());
                        publishPhotoItemArrayListTemp.add(horizontalPhoto);
                    }
                    // myHandler redraws the photo strip on message
                    // UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO. It is sent only when the intent
                    // carried a photo list.
                    handler.sendEmptyMessage(UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO);
                }
                // 有文字或图片时发送按钮可用
                String commentchatContentStr = commentEditText.getText().toString();
                // The send icon turns red when there is text or at least one photo. It shows
                // disabled only when both are empty.
                if (commentchatContentStr != null && !commentchatContentStr.equalsIgnoreCase("")) {
                    imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
                } else {
                    if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0) {
                        imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
                    } else {
                        imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
                    }
                }
            } else if (intent.getAction().equals("user_quanzi_huati_detail_comment_update_photo")) {
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver 圈子话题详情页更新选择图片>>>>");
                String publishPhotoPath = intent.getExtras().getString("publishPhotoPath");
                // Photos are matched by path, ignoring case. Every entry with that path is a
                // removal candidate, not just the first.
                for (int i = 0; i < publishPhotoItemArrayListTemp.size(); i++) {
                    if (publishPhotoItemArrayListTemp.get(i) != null && publishPhotoItemArrayListTemp.get(i).getImage_url() != null && publishPhotoItemArrayListTemp.get(i).getImage_url().equalsIgnoreCase(publishPhotoPath)) {
                        publishPhotoItemArrayListTemp.remove(i);
                    }
                }
                handler.sendEmptyMessage(UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO);
                // 有文字或图片时发送按钮可用
                String commentchatContentStr = commentEditText.getText().toString();
                if (commentchatContentStr != null && !commentchatContentStr.equalsIgnoreCase("")) {
                    imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
                } else {
                    if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0) {
                        imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
                    } else {
                        imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
                    }
                }
            } else if (intent.getAction().equals("idol_ad_close_dialog")) {
                Logger.LOG(TAG, ">>>>>>>=====IDOL_AD_CLOSE_DIALOG>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>>=====bundleExtra != null>>>>>>");
                    int type = bundleExtra.getInt("type");
                    String _id = bundleExtra.getString("_id");
                    AdIdol adIdol = bundleExtra.getParcelable("adIdol");
                    Logger.LOG(TAG, ">>>>>>>=====type ==" + type);
                    Logger.LOG(TAG, ">>>>>>>=====_id ==" + _id);
                    Logger.LOG(TAG, ">>>>>>>=====adIdol ==" + adIdol);
                    // Per the log text, type 7 is the movie-detail ad type. The _id must also
                    // match this screen's collection.
                    if (type == 7) {
                        Logger.LOG(TAG, ">>>>>>>=====type == IdolAdcloseDialog.IDOL_AD_TYPE_MOVIES_DETAIL>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
                        Logger.LOG(TAG, ">>>>>>++++++IdolMoviesDetailActivity.this.collectionId ==" + IdolMoviesDetailActivity.this.collectionId);
                        if (_id != null && _id.equalsIgnoreCase(collectionId)) {
                            Logger.LOG(TAG, ">>>>>>++++++_id !=null>>>>>>");
                            IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {

                                @Override
                                public void privilegeStatus(int privilegeStatus) {
                                    // 0,没权限
                                    if (privilegeStatus == 0) {
                                        // The callback's thread is not assumed. Posting through
                                        // listView creates and shows the dialog on the UI thread.
                                        listView.post(new Runnable() {

                                            @Override
                                            public void run() {
                                                VipGuideDialog dialog = new VipGuideDialog(IdolMoviesDetailActivity.this);
                                                dialog.setFrom(1);
                                                dialog.setEventListener(new VipGuideDialog.EventListener() {

                                                    @Override
                                                    public void dismissed() {
                                                    }

                                                    @Override
                                                    public void confirmClick() {
                                                        //传感器上报 广告点击_click
                                                        IdolUtilstatistical.getInstance().sensorIdolPrivilegefeedAdclick();
                                                    }
                                                });
                                                dialog.show();
                                            }
                                        });
                                    }
                                }
                            }, 1);
                        }
                    }
                }
            } else if (intent.getAction().equals("idol_vip_pay_done")) {
                Logger.LOG(TAG, ">>>>>>>=====IDOL_VIP_PAY_DONE>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>>=====bundleExtra != null>>>>>>");
                    int type = bundleExtra.getInt("type");
                    Logger.LOG(TAG, ">>>>>>>=====type ==" + type);
                    // Type 7 is the same movie-detail type used in the ad-close branch. After a
                    // VIP purchase, rows of item type 21 and then 22 are taken out of the temp
                    // list.
                    if (type == 7) {
                        Logger.LOG(TAG, ">>>>>>>=====type == IdolAdcloseDialog.IDOL_AD_TYPE_MOVIES_DETAIL>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++IdolMoviesDetailActivity.this.collectionId ==" + IdolMoviesDetailActivity.this.collectionId);
                        if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                            Logger.LOG(TAG, ">>>>>>>=====IdolMoviesDetailActivity.this.programDetailTempArrayList != null>>>>>>");
                            for (int i = 0; i < programDetailTempArrayList.size(); i++) {
                                ProgramDetail programDetail = programDetailTempArrayList.get(i);
                                if (programDetail != null && programDetail.getItemType() == 21) {
                                    programDetailTempArrayList.remove(i);
                                }
                            }
                        }
                        if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                            Logger.LOG(TAG, ">>>>>>>=====IdolMoviesDetailActivity.this.programDetailTempArrayList != null>>>>>>");
                            for (int i = 0; i < programDetailTempArrayList.size(); i++) {
                                ProgramDetail programDetail = programDetailTempArrayList.get(i);
                                if (programDetail != null && programDetail.getItemType() == 22) {
                                    programDetailTempArrayList.remove(i);
                                }
                            }
                        }
                        // The visible program list is cleared and refilled from the temp list,
                        // keeping the temp list as the source of truth.
                        if (programDetailArrayList != null && programDetailArrayList.size() > 0) {
                            Logger.LOG(TAG, ">>>>>>>++++++IdolMoviesDetailActivity.this.programDetailArrayList != null>>>>>>>");
                            programDetailArrayList.clear();
                        }
                        if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                            Logger.LOG(TAG, ">>>>>>>++++++IdolMoviesDetailActivity.this.programDetailTempArrayList != null>>>>>>>");
                            for (int i = 0; i < programDetailTempArrayList.size(); i++) {
                                ProgramDetail programDetail = programDetailTempArrayList.get(i);
                                programDetailArrayList.add(programDetail);
                            }
                        }
                        // All four adapter inputs are set again before notifyDataSetChanged, not
                        // only the program list.
                        idolMoviesDetailActivityAdapter.setProgramDetailArrayList(programDetailArrayList);
                        idolMoviesDetailActivityAdapter.setIdolGame(idolGame);
                        idolMoviesDetailActivityAdapter.setStarPlanVideoDetailResponseVideorelatedArrayList(starPlanVideoDetailResponseVideorelatedArrayList);
                        idolMoviesDetailActivityAdapter.setHotMoviesDetailResponserecommendArrayList(hotMoviesDetailResponserecommendArrayList);
                        idolMoviesDetailActivityAdapter.notifyDataSetChanged();
                        // The loading overlay and dim background are hidden, and the list jumps
                        // back to the top after the refresh.
                        loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                        setTransparentBgVisibility(View.INVISIBLE);
                        listView.setSelection(0);
                        // Ends any pull-to-refresh animation still running once the rebuilt list
                        // is shown.
                        pullToRefreshListView.onRefreshComplete();
                    }
                }
            } else if (intent.getAction().equals("idol_movies_detail_mobile_download_dialog")) {
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver IDOL_MOVIES_DETAIL_MOBILE_DOWNLOAD_DIALOG>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>>=====bundleExtra != null>>>>>>");
                    GetHotMoviesDetailResponse getHotMoviesDetailResponse = (GetHotMoviesDetailResponse) bundleExtra.getParcelable("getHotMoviesDetailResponse");
                    TelevisionSublist televisionSublist = (TelevisionSublist) bundleExtra.getParcelable("televisionSublist");
                    Logger.LOG(TAG, ">>>>>>>=====getHotMoviesDetailResponse ==" + getHotMoviesDetailResponse);
                    Logger.LOG(TAG, ">>>>>>>=====televisionSublist ==" + televisionSublist);
                    // The dialog opens only when the parcelled response's id matches this screen.
                    // A missing parcel or id ends the branch silently.
                    if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.get_id() != null && getHotMoviesDetailResponse.get_id().equalsIgnoreCase(collectionId)) {
                        idolMoviesDetailActivityDownloadDialog.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
                        idolMoviesDetailActivityDownloadDialog.setTelevisionSublist(televisionSublist);
                        idolMoviesDetailActivityDownloadDialog.show();
                        setTransparentBgVisibility(View.VISIBLE);
                    }
                }
            } else if (intent.getAction().equals("idol_movies_detail_score_dialog")) {
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver IDOL_MOVIES_DETAIL_SCORE_DIALOG>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>>=====bundleExtra != null>>>>>>");
                    String _id = bundleExtra.getString("_id");
                    Logger.LOG(TAG, ">>>>>>>=====_id ==" + _id);
                    if (_id != null && _id.equalsIgnoreCase(collectionId)) {
                        // A login state of 1 means logged in. Logged-in users who still need phone
                        // binding go to the bind-phone screen with request 1004 instead of the
                        // score dialog.
                        int islogin = UserParamSharedPreference.getInstance().getUserLoginState(context);
                        if (islogin == 1) {
                            Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                            boolean needBindphone = IdolUtil.getNeedbindPhone();
                            Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
                            if (!needBindphone) {
                                // 不需要打开
                                Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
                                // 已经登陆
                                idolMoviesDetailActivityScoreDialog.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
                                idolMoviesDetailActivityScoreDialog.setCollection_id(_id);
                                idolMoviesDetailActivityScoreDialog.show();
                                setTransparentBgVisibility(View.VISIBLE);
                            } else {
                                // 需要打开
                                Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
                                // The bind-phone jump uses the application context, not this
                                // activity.
                                JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                            IdolUtil.jumpTouserLogin();
                        }
                    }
                }
            } else if (intent.getAction().equals("idol_movie_detail_play_danmu_send_calculate")) {
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver IDOL_MOVIE_DETAIL_PLAY_DANMU_SEND_CALCULATE>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>>=====bundleExtra != null>>>>>>");
                    // The key here is "televisionsublist" in lowercase. The download-dialog branch
                    // reads "televisionSublist".
                    TelevisionSublist televisionSublist = (TelevisionSublist) bundleExtra.getParcelable("televisionsublist");
                    Logger.LOG(TAG, ">>>>>>>=====televisionsublist ==" + televisionSublist);
                    if (getHotMoviesDetailResponse != null) {
                        Logger.LOG(TAG, ">>>>++++++getHotMoviesDetailResponse != null>>>>");
                        // Any exception while building or sending the report is caught and
                        // printed, for example from a missing televisionsublist or a type that is
                        // not a number. The receiver then carries on.
                        try {
                            Map<String, String> mtaParamsMap = new HashMap<String, String>();
                            if (getHotMoviesDetailResponse != null) {
                                mtaParamsMap.put("movie_id", getHotMoviesDetailResponse.get_id());
                            } else {
                                mtaParamsMap.put("movie_id", "");
                            }
                            if (getHotMoviesDetailResponse != null) {
                                mtaParamsMap.put("movie_title", getHotMoviesDetailResponse.getTitle());
                            } else {
                                mtaParamsMap.put("movie_title", "");
                            }
                            if (getHotMoviesDetailResponse != null) {
                                // For types 3 and 5 the report's ep_num holds the sub-item title.
                                // For every other type it holds the episode value.
                                if (Integer.valueOf(getHotMoviesDetailResponse.getType()).intValue() != 3 && Integer.valueOf(getHotMoviesDetailResponse.getType()).intValue() != 5) {
                                    mtaParamsMap.put("ep_num", televisionSublist.getEpisode());
                                } else {
                                    mtaParamsMap.put("ep_num", televisionSublist.getTitle());
                                }
                            }
                            ReportApi.mtaRequst(mtaParamsMap, "IdolMoviesDetailActivity_danmu_send");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>++++++getHotMoviesDetailResponse == null>>>>");
                    }
                }
            } else if (intent.getAction().equals("idol_movies_detail_init_starinfo")) {
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver IDOL_MOVIES_DETAIL_INIT_STARINFO>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>>=====bundleExtra != null>>>>>>");
                    String _id = bundleExtra.getString("_id");
                    int starid = bundleExtra.getInt("starid");
                    Logger.LOG(TAG, ">>>>>>>=====_id ==" + _id);
                    Logger.LOG(TAG, ">>>>>>>=====starid ==" + starid);
                    if (_id != null && _id.equalsIgnoreCase(collectionId)) {
                        // The star id defaults to 0 when the extra is missing, as Bundle.getInt
                        // does.
                        startInitStarInfoSingleDataTask(starid);
                    }
                }
            } else if (intent.getAction().equals("idol_movies_detail_update_horizontallistview_position")) {
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver IDOL_MOVIES_DETAIL_UPDATE_HORIZONTALLISTVIEW_POSITION>>>>");
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver IDOL_MOVIES_DETAIL_UPDATE_HORIZONTALLISTVIEW_POSITION hasInitcommentDone ==" + hasInitcommentDone);
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver IDOL_MOVIES_DETAIL_UPDATE_HORIZONTALLISTVIEW_POSITION hasUpdateHorizontalListViewPosition ==" + hasUpdateHorizontalListViewPosition);
                // One-shot. The position update is scheduled only after comments have first
                // loaded, and only once per activity instance. Message
                // RESET_HORIZONTALLISTVIEW_POSITION follows after 80 ms.
                if (hasInitcommentDone && !hasUpdateHorizontalListViewPosition) {
                    hasUpdateHorizontalListViewPosition = true;
                    handler.sendEmptyMessageDelayed(RESET_HORIZONTALLISTVIEW_POSITION, 80);
                }
            } else if (intent.getAction().equals("idol_movies_detail_update_horizontallistview")) {
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver IDOL_MOVIES_DETAIL_UPDATE_HORIZONTALLISTVIEW>>>>");
                if (idolMoviesDetailActivityAdapter != null) {
                    // Both flags are raised before notifyDataSetChanged so the adapter redraws its
                    // video-idol and online-new rows on this pass.
                    idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoIdolChanged(true);
                    idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoOnlineNewChanged(true);
                }
                if (idolMoviesDetailActivityAdapter != null)
                    idolMoviesDetailActivityAdapter.notifyDataSetChanged();
            } else if (intent.getAction().equals("activity_finish")) {
                Logger.LOG(TAG, ">>>>++++++MainReceiver activity_finish>>>>");
                // There is no collectionId check here. Every instance listening for
                // activity_finish closes.
                IdolMoviesDetailActivity.this.finish();
            }
        }
    }

    /**
     * Follows a movie collection on a background thread. Its own collectionId shadows the activity
     * field, so the value passed to the constructor is the one sent.
     */
    class InitProgramDetailAddFollowTask extends Thread {

        private String collectionId = "";

        public String getCollectionId() {
            return collectionId;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }

        public InitProgramDetailAddFollowTask(String collectionId) {
            this.collectionId = collectionId;
        }

        @Override
        public void run() {
            super.run();
            // Device identifiers are read through the application context on this worker thread
            // and sent with every request.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++imei ==" + imei);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++mac ==" + mac);
            GetHotMoviesAddFollowRequest getHotMoviesAddFollowRequest = new GetHotMoviesAddFollowRequest.Builder(channelId, imei, mac, collectionId).create();
            restHttpUtil.request(getHotMoviesAddFollowRequest, new ResponseListener<GetHotMoviesAddFollowResponse>() {

                @Override
                public void onComplete(GetHotMoviesAddFollowResponse getHotMoviesAddFollowResponse) {
                    // Success needs both a response and ok equal to 1. A response with any other
                    // ok value is treated like an error and sends
                    // INIT_PROGRAM_DETAIL_ADD_FOLLOW_FAIL.
                    if (null != getHotMoviesAddFollowResponse && 1 == getHotMoviesAddFollowResponse.ok) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesDetailResponse != null");
                        handler.sendEmptyMessage(INIT_PROGRAM_DETAIL_ADD_FOLLOW_DONE);
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesDetailResponse == null");
                        handler.sendEmptyMessage(INIT_PROGRAM_DETAIL_ADD_FOLLOW_FAIL);
                    }
                }

                @Override
                public void onRestException(RestException restException) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++RestException ==" + restException.toString());
                    // 10115: the user is not logged in
                    if (restException.getCode() == 10115) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++RestException.UNLOGIN ++++++>>>>");
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++RestException.UNLOGIN userLoginretryTime ==" + userLoginretryTime);
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++RestException.UNLOGIN USER_LOGIN_RETRY_TIME_MAX==" + USER_LOGIN_RETRY_TIME_MAX);
                        // With userLoginretryTime starting at 1 and the limit at 2, the first
                        // not-logged-in error goes on to the login-state check. Once the counter
                        // reaches 2, this branch reports a plain failure instead.
                        if (userLoginretryTime < USER_LOGIN_RETRY_TIME_MAX) {
                            // A stored login state of 2 is the not-logged-in case, so the follow
                            // action is answered with USER_TOURISTS_FOLLOW_TV_UN_LOGIN rather than
                            // a failure. Any other state means the server refused a session the app
                            // holds as logged in, and that is reported as
                            // INIT_PROGRAM_DETAIL_ADD_FOLLOW_FAIL.
                            if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 2) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++UserParamSharedPreference.NO_LOGIN>>>>");
                                handler.sendEmptyMessage(USER_TOURISTS_FOLLOW_TV_UN_LOGIN);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++!UserParamSharedPreference.NO_LOGIN>>>>");
                                handler.sendEmptyMessage(INIT_PROGRAM_DETAIL_ADD_FOLLOW_FAIL);
                            }
                        } else {
                            handler.sendEmptyMessage(INIT_PROGRAM_DETAIL_ADD_FOLLOW_FAIL);
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++onRestException default++++++>>>>");
                        handler.sendEmptyMessage(INIT_PROGRAM_DETAIL_ADD_FOLLOW_FAIL);
                    }
                }
            });
        }
    }

    /**
     * Unfollow counterpart of the add-follow task, with the same login handling and the codes
     * INIT_PROGRAM_DETAIL_DEL_FOLLOW_DONE/INIT_PROGRAM_DETAIL_DEL_FOLLOW_FAIL.
     */
    class InitProgramDetailDelFollowTask extends Thread {

        private String collectionId = "";

        public String getCollectionId() {
            return collectionId;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }

        public InitProgramDetailDelFollowTask(String collectionId) {
            this.collectionId = collectionId;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++imei ==" + imei);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++mac ==" + mac);
            GetHotMoviesDelFollowRequest getHotMoviesDelFollowRequest = new GetHotMoviesDelFollowRequest.Builder(channelId, imei, mac, collectionId).create();
            restHttpUtil.request(getHotMoviesDelFollowRequest, new ResponseListener<GetHotMoviesDelFollowResponse>() {

                @Override
                public void onComplete(GetHotMoviesDelFollowResponse getHotMoviesDelFollowResponse) {
                    // Same rule as following: ok must be 1, otherwise
                    // INIT_PROGRAM_DETAIL_DEL_FOLLOW_FAIL is sent.
                    if (null != getHotMoviesDelFollowResponse && 1 == getHotMoviesDelFollowResponse.ok) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesDelFollowResponse != null");
                        handler.sendEmptyMessage(INIT_PROGRAM_DETAIL_DEL_FOLLOW_DONE);
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesDelFollowResponse == null");
                        handler.sendEmptyMessage(INIT_PROGRAM_DETAIL_DEL_FOLLOW_FAIL);
                    }
                }

                @Override
                public void onRestException(RestException restException) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++RestException ==" + restException.toString());
                    // 10115: the user is not logged in
                    if (restException.getCode() == 10115) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++RestException.UNLOGIN ++++++>>>>");
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++RestException.UNLOGIN userLoginretryTime ==" + userLoginretryTime);
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++RestException.UNLOGIN USER_LOGIN_RETRY_TIME_MAX==" + USER_LOGIN_RETRY_TIME_MAX);
                        if (userLoginretryTime < USER_LOGIN_RETRY_TIME_MAX) {
                            // Same rule as the follow task, but the not-logged-in case sends
                            // USER_TOURISTS_UNFOLLOW_TV_UN_LOGIN, so the receiver can tell an
                            // unfollow from a follow.
                            if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 2) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++UserParamSharedPreference.NO_LOGIN>>>>");
                                handler.sendEmptyMessage(USER_TOURISTS_UNFOLLOW_TV_UN_LOGIN);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++!UserParamSharedPreference.NO_LOGIN>>>>");
                                handler.sendEmptyMessage(INIT_PROGRAM_DETAIL_DEL_FOLLOW_FAIL);
                            }
                        } else {
                            handler.sendEmptyMessage(INIT_PROGRAM_DETAIL_DEL_FOLLOW_FAIL);
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++onRestException default++++++>>>>");
                        handler.sendEmptyMessage(INIT_PROGRAM_DETAIL_DEL_FOLLOW_FAIL);
                    }
                }
            });
        }
    }

    /**
     * Deletes a comment. Its commentid shadows the activity field of the same name, so the
     * constructor argument is what gets sent.
     */
    class QuanziHuaticommentMessagedeleteDataTask extends Thread {

        private String commentid = "";

        private String qzid = "";

        public String getCommentid() {
            return commentid;
        }

        public void setCommentid(String commentid) {
            this.commentid = commentid;
        }

        public String getQzid() {
            return qzid;
        }

        public void setQzid(String qzid) {
            this.qzid = qzid;
        }

        public QuanziHuaticommentMessagedeleteDataTask(String commentid, String qzid) {
            this.commentid = commentid;
            this.qzid = qzid;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++imei ==" + imei);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++mac ==" + mac);
            CommentMessageDeleteRequest commentMessageDeleteRequest = new CommentMessageDeleteRequest.Builder(channelId, imei, mac, commentid, qzid, null).create();
            restHttpUtil.request(commentMessageDeleteRequest, new ResponseListener<CommentMessageDeleteResponse>() {

                @Override
                public void onComplete(CommentMessageDeleteResponse commentMessageDeleteResponse) {
                    // Unlike the follow tasks, any non-null response counts as a deleted comment;
                    // no ok field is checked.
                    if (null != commentMessageDeleteResponse) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++IdolsocialDetailcommentMessageDeleteResponse != null");
                        if (getHotMoviesDetailResponse != null) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse != null>>>>");
                            // Reporting errors are caught here, so COMMENT_MESSAGE_DELETE_DONE is
                            // still sent after the comment has been deleted.
                            try {
                                Map<String, String> params = new HashMap<String, String>();
                                if (getHotMoviesDetailResponse != null) {
                                    params.put("movie_id", getHotMoviesDetailResponse.get_id());
                                } else {
                                    params.put("movie_id", "");
                                }
                                if (getHotMoviesDetailResponse != null) {
                                    params.put("movie_title", getHotMoviesDetailResponse.getTitle());
                                } else {
                                    params.put("movie_title", "");
                                }
                                ReportApi.mtaRequst(params, "IdolMoviesDetailActivity_comment_del");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse == null>>>>");
                        }
                        handler.sendEmptyMessage(COMMENT_MESSAGE_DELETE_DONE);
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++IdolsocialDetailcommentMessageDeleteResponse == null");
                        handler.sendEmptyMessage(COMMENT_MESSAGE_DELETE_FAIL);
                    }
                }

                // Any request error, whatever its code, counts as a failed deletion; there is no
                // login-state path here.
                @Override
                public void onRestException(RestException restException) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++onRestException error ==" + restException.toString());
                    handler.sendEmptyMessage(COMMENT_MESSAGE_DELETE_FAIL);
                }
            });
        }
    }

    /**
     * Deletes a reply. It sends RECOMMENT_MESSAGE_DELETE_DONE on any non-null response and
     * RECOMMENT_MESSAGE_DELETE_FAIL on a null response or a request error.
     */
    class QuanziHuatiRecommentMessagedeleteDataTask extends Thread {

        private String recommentid = "";

        private String qzid = "";

        public String getRecommentid() {
            return recommentid;
        }

        public void setRecommentid(String recommentid) {
            this.recommentid = recommentid;
        }

        public String getQzid() {
            return qzid;
        }

        public void setQzid(String qzid) {
            this.qzid = qzid;
        }

        public QuanziHuatiRecommentMessagedeleteDataTask(String recommentid, String qzid) {
            this.recommentid = recommentid;
            this.qzid = qzid;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++imei ==" + imei);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++mac ==" + mac);
            RecommentMessageDeleteRequest recommentMessageDeleteRequest = new RecommentMessageDeleteRequest.Builder(channelId, imei, mac, recommentid, qzid, null).create();
            restHttpUtil.request(recommentMessageDeleteRequest, new ResponseListener<RecommentMessageDeleteResponse>() {

                @Override
                public void onComplete(RecommentMessageDeleteResponse recommentMessageDeleteResponse) {
                    if (null != recommentMessageDeleteResponse) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse != null");
                        if (getHotMoviesDetailResponse != null) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse != null>>>>");
                            try {
                                Map<String, String> params = new HashMap<String, String>();
                                if (getHotMoviesDetailResponse != null) {
                                    params.put("movie_id", getHotMoviesDetailResponse.get_id());
                                } else {
                                    params.put("movie_id", "");
                                }
                                if (getHotMoviesDetailResponse != null) {
                                    params.put("movie_title", getHotMoviesDetailResponse.getTitle());
                                } else {
                                    params.put("movie_title", "");
                                }
                                // Reply deletions are reported under the same event name as
                                // comment deletions, so the report does not tell the two apart.
                                ReportApi.mtaRequst(params, "IdolMoviesDetailActivity_comment_del");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse == null>>>>");
                        }
                        handler.sendEmptyMessage(RECOMMENT_MESSAGE_DELETE_DONE);
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse == null");
                        handler.sendEmptyMessage(RECOMMENT_MESSAGE_DELETE_FAIL);
                    }
                }

                @Override
                public void onRestException(RestException restException) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++onRestException error ==" + restException.toString());
                    handler.sendEmptyMessage(RECOMMENT_MESSAGE_DELETE_FAIL);
                }
            });
        }
    }

    /**
     * Posts a reply. userFloor is not sent with the request; it is only handed back in the success
     * message.
     */
    class QuanziHuatiRecommentMessagecommitDataTask extends Thread {

        private String text = "";

        private String qzid = "";

        private String messageid = "";

        private String commentid = "";

        private String recommentid = "";

        private int userFloor = 0;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getQzid() {
            return qzid;
        }

        public void setQzid(String qzid) {
            this.qzid = qzid;
        }

        public String getMessageid() {
            return messageid;
        }

        public void setMessageid(String messageid) {
            this.messageid = messageid;
        }

        public String getCommentid() {
            return commentid;
        }

        public void setCommentid(String commentid) {
            this.commentid = commentid;
        }

        public String getRecommentid() {
            return recommentid;
        }

        public void setRecommentid(String recommentid) {
            this.recommentid = recommentid;
        }

        public int getUserFloor() {
            return userFloor;
        }

        public void setUserFloor(int userFloor) {
            this.userFloor = userFloor;
        }

        public QuanziHuatiRecommentMessagecommitDataTask(String text, String qzid, String messageid, String commentid, String recommentid, int userFloor) {
            this.text = text;
            this.qzid = qzid;
            this.messageid = messageid;
            this.commentid = commentid;
            this.recommentid = recommentid;
            this.userFloor = userFloor;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++imei ==" + imei);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++mac ==" + mac);
            RecommentMessagecommitRequest recommentMessagecommitRequest = new RecommentMessagecommitRequest.Builder(channelId, imei, mac, text, qzid, messageid, commentid, recommentid, null).create();
            restHttpUtil.request(recommentMessagecommitRequest, new ResponseListener<RecommentMessagecommitResponse>() {

                @Override
                public void onComplete(RecommentMessagecommitResponse recommentMessagecommitResponse) {
                    // Any non-null response counts as success. Its fields are only logged, not
                    // passed on in the message.
                    if (null != recommentMessagecommitResponse) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++IdolsocialDetailRecommentMessagecommitResponse != null");
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++ response _id ==" + recommentMessagecommitResponse._id);
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++ response messageid ==" + recommentMessagecommitResponse.messageid);
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++ response public_time ==" + recommentMessagecommitResponse.public_time);
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++ response text ==" + recommentMessagecommitResponse.text);
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++ response userid ==" + recommentMessagecommitResponse.userid);
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++ response author ==" + recommentMessagecommitResponse.userinfo);
                        // The success message carries the commentid and userFloor this task was
                        // built with, under the keys "commentid" and "userFloor". The receiver of
                        // RECOMMENT_MESSAGE_COMMIT_DONE must read the same keys. Message.obtain
                        // takes a pooled message instead of allocating a new one.
                        Message msg = Message.obtain();
                        msg.what = RECOMMENT_MESSAGE_COMMIT_DONE;
                        Bundle data = new Bundle();
                        data.putString("commentid", commentid);
                        data.putInt("userFloor", userFloor);
                        msg.setData(data);
                        handler.sendMessage(msg);
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++IdolsocialDetailRecommentMessagecommitResponse == null");
                        handler.sendEmptyMessage(RECOMMENT_MESSAGE_COMMIT_FAIL);
                    }
                }

                // Request errors and null responses both end as RECOMMENT_MESSAGE_COMMIT_FAIL, so
                // the receiver cannot tell them apart.
                @Override
                public void onRestException(RestException restException) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++onRestException error ==" + restException.toString());
                    handler.sendEmptyMessage(RECOMMENT_MESSAGE_COMMIT_FAIL);
                }
            });
        }
    }

    /**
     * Background load of the first page of comments, used both for the initial load and for
     * pull-to-refresh.
     */
    class InitVideoHuaticommentDataListTask extends Thread {

        private int mode;

        private String qzid;

        private String messageid;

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

        public String getMessageid() {
            return messageid;
        }

        public void setMessageid(String messageid) {
            this.messageid = messageid;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public InitVideoHuaticommentDataListTask(int mode, String qzid, String messageid, String order) {
            this.mode = mode;
            this.qzid = qzid;
            this.messageid = messageid;
            this.order = order;
        }

        @Override
        public void run() {
            super.run();
            // Pending fake entries are rebuilt on every run. Entries from an earlier run are never
            // kept unless the refresh branch finds them again in the temp list.
            if (movieCommentEntityFakeArrayList != null) {
                movieCommentEntityFakeArrayList.clear();
            }
            hasInitcommentDone = false;
            // The branch follows the activity's currentMode, not this task's mode field.
            // MODE_PULL_DOWN_REFRESH is the pull-to-refresh path and any other value is treated as
            // the initial load.
            if (currentMode == MODE_PULL_DOWN_REFRESH) {
                // 下拉刷新
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++加载数据模式为下拉刷新>>>>>>");
                if (!needRestFakeRecommentData) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++needRestFakeRecommentData ==" + needRestFakeRecommentData);
                    needRestFakeRecommentData = false;
                    if (movieCommentEntityTempArrayList != null && movieCommentEntityTempArrayList.size() > 0) {
                        for (int i = 0; i < movieCommentEntityTempArrayList.size(); i++) {
                            if (!movieCommentEntityTempArrayList.get(i).isAd) {
                                QuanziHuatiMessagecomment quanziHuatiMessagecomment = (QuanziHuatiMessagecomment) movieCommentEntityTempArrayList.get(i).data;
                                String fakeMessageCommentId = quanziHuatiMessagecomment.get_id();
                                if (fakeMessageCommentId != null) {
                                    // Only entries whose id starts with "fake_" are considered
                                    // here. Of those, only status 10071 (logged as on-publish) is
                                    // carried over. Statuses 10074 and 10078 are only logged and
                                    // then dropped, because the temp list is cleared below.
                                    if (fakeMessageCommentId.startsWith("fake_")) {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++假数据_id ==" + fakeMessageCommentId);
                                        int status = quanziHuatiMessagecomment.getStatus();
                                        if (status == 10071) {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++status_on_publush>>>>>>");
                                            MovieCommentEntity movieCommentEntity = new MovieCommentEntity();
                                            movieCommentEntity.isAd = false;
                                            movieCommentEntity.data = quanziHuatiMessagecomment;
                                            movieCommentEntityFakeArrayList.add(movieCommentEntity);
                                        } else if (status == 10074) {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++status_publish_done>>>>>>");
                                        } else if (status == 10078) {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++status_publish_fail>>>>>>");
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++needRestFakeRecommentData ==" + needRestFakeRecommentData);
                }
                // This must run after the fake entries have been collected above. Clearing first
                // would lose the in-progress entries that the response handler appends again.
                if (movieCommentEntityTempArrayList != null && movieCommentEntityTempArrayList.size() > 0) {
                    //清空临时对象，准备加载网络数据
                    movieCommentEntityTempArrayList.clear();
                }
            } else {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++加载数据模式为初始化操作>>>>>>");
                //初始化
            }
            String channelId = IdolUtil.getChanelId(IdolMoviesDetailActivity.this.context.getApplicationContext());
            String imei = IdolUtil.getIMEI(IdolMoviesDetailActivity.this.context.getApplicationContext());
            String mac = IdolUtil.getMac(IdolMoviesDetailActivity.this.context.getApplicationContext());
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++imei ==" + imei);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++mac ==" + mac);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++messageid ==" + messageid);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++page ==" + page);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++offset ==" + offset);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++order ==" + order);
            GetHotMoviesDetailcommentListRequest request = new GetHotMoviesDetailcommentListRequest.Builder(channelId, imei, mac, qzid, messageid, page, offset, order, "1").create();
            // The shared lists and counters are updated inside this callback. The screen learns of
            // the result only through the handler message sent at the end of each branch.
            restHttpUtil.request(request, new ResponseListener<GetHotMoviesDetailcommentListResponse>() {

                @Override
                public void onComplete(GetHotMoviesDetailcommentListResponse response) {
                    if (response != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesDetailcommentListResponse != null");
                        QuanziHuatiMessagecomment[] hotVideoDetailcomment = response.list;
                        sysTime = response.sys_time;
                        // Overwritten by every response, then raised by the fake entry count
                        // before the handler is notified.
                        allcount = response.allcount;
                        if (hotVideoDetailcomment != null && hotVideoDetailcomment.length > 0) {
                            // The initial load is marked finished only when the first page holds
                            // every comment the server reports. An exact length match with
                            // allcount is required.
                            if (hotVideoDetailcomment.length == allcount) {
                                loadFinish = true;
                            }
                            ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecomments = new ArrayList<QuanziHuatiMessagecomment>();
                            for (int j = 0; j < hotVideoDetailcomment.length; j++) {
                                quanziHuatiMessagecomments.add(hotVideoDetailcomment[j]);
                            }
                            if (quanziHuatiMessagecomments.size() > 0) {
                                for (int i = 0; i < quanziHuatiMessagecomments.size(); i++) {
                                    MovieCommentEntity<QuanziHuatiMessagecomment> movieCommentEntity = new MovieCommentEntity<QuanziHuatiMessagecomment>();
                                    movieCommentEntity.isAd = false;
                                    movieCommentEntity.data = quanziHuatiMessagecomments.get(i);
                                    movieCommentEntityTempArrayList.add(movieCommentEntity);
                                }
                            }
                            // Users flagged as VIP (value 1) get no ad row. Everyone else gets one
                            // only when an ad view is available.
                            if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++UserInfo.USER_IS_VIP - 会员用户>>>>>>");
                            } else {
                                if (apiCommentView != null && !apiCommentView.isEmpty()) {
                                    MovieCommentEntity<MovieCommentEntity> movieCommentEntity = new MovieCommentEntity<MovieCommentEntity>();
                                    movieCommentEntity.isAd = true;
                                    // The first ad template view is used as the row's view. The
                                    // same view instance is reused on every load that inserts an
                                    // ad.
                                    movieCommentEntity.adView = (View) apiCommentView.get(0);
                                    // 广告放在第4条
                                    if (3 < movieCommentEntityTempArrayList.size()) {
                                        movieCommentEntityTempArrayList.add(3, movieCommentEntity);
                                    } else {
                                        movieCommentEntityTempArrayList.add(movieCommentEntity);
                                    }
                                }
                            }
                            // The floor base is offset by whole earlier pages of 10. On page 1
                            // this adds 0, so the n comments get floors maxUserFloor+1 through
                            // maxUserFloor+n.
                            maxUserFloor = maxUserFloor + (page - 1) * 10;
                            for (int i = 0; i < quanziHuatiMessagecomments.size(); i++) {
                                QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecomments.get(i);
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment.toString());
                                if (i == (quanziHuatiMessagecomments.size() - 1)) {
                                    quanziHuatiMessagecomment.setItemType(4);
                                } else {
                                    quanziHuatiMessagecomment.setItemType(4);
                                }
                                maxUserFloor = maxUserFloor + 1;
                                quanziHuatiMessagecomment.setUserFloor(maxUserFloor);
                            }
                            // Carried-over fake entries go after the server comments. Their floors
                            // continue from the last server comment, so with 10 server comments
                            // and 2 fakes they get floors 11 and 12.
                            for (int i = 0; i < movieCommentEntityFakeArrayList.size(); i++) {
                                MovieCommentEntity movieCommentEntity = movieCommentEntityFakeArrayList.get(i);
                                if (!movieCommentEntity.isAd && movieCommentEntity.data != null) {
                                    QuanziHuatiMessagecomment quanziHuatiMessagecomment = (QuanziHuatiMessagecomment) movieCommentEntity.data;
                                    maxUserFloor = maxUserFloor + 1;
                                    quanziHuatiMessagecomment.setUserFloor(maxUserFloor);
                                    movieCommentEntityTempArrayList.add(movieCommentEntity);
                                }
                            }
                            // The total shown includes the pending fake entries as well as the
                            // server's allcount.
                            allcount = allcount + movieCommentEntityFakeArrayList.size();
                            // The success message is sent only when the server returned at least
                            // one comment. An empty list, a null response and an exception all
                            // send INIT_VIDEO_COMMENT_DATA_FAIL.
                            handler.sendEmptyMessage(INIT_VIDEO_COMMENT_DATA_DONE);
                        } else {
                            handler.sendEmptyMessage(INIT_VIDEO_COMMENT_DATA_FAIL);
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesDetailcommentListResponse == null");
                        handler.sendEmptyMessage(INIT_VIDEO_COMMENT_DATA_FAIL);
                    }
                }

                @Override
                public void onRestException(RestException restException) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++RestException ==" + restException.toString());
                    handler.sendEmptyMessage(INIT_VIDEO_COMMENT_DATA_FAIL);
                }
            });
        }
    }

    /**
     * Background load of the next comment page. It appends to the existing rows and never clears
     * them.
     */
    class LoadMoreVideoHuaticommentDataListTask extends Thread {

        private int mode;

        private String qzid;

        private String messageid;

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

        public String getMessageid() {
            return messageid;
        }

        public void setMessageid(String messageid) {
            this.messageid = messageid;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public LoadMoreVideoHuaticommentDataListTask(int mode, String qzid, String messageid, String order) {
            this.mode = mode;
            this.qzid = qzid;
            this.messageid = messageid;
            this.order = order;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(IdolMoviesDetailActivity.this.context.getApplicationContext());
            String imei = IdolUtil.getIMEI(IdolMoviesDetailActivity.this.context.getApplicationContext());
            String mac = IdolUtil.getMac(IdolMoviesDetailActivity.this.context.getApplicationContext());
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++channelId ==" + channelId);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++imei ==" + imei);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++mac ==" + mac);
            // Page advances before the request is built, so this request asks for the next page.
            // The increment is kept even when the request fails or returns nothing.
            page = page + 1;
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++page ==" + page);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++mode ==" + mode);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++collectionId ==" + collectionId);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++order ==" + order);
            GetHotMoviesDetailcommentListRequest request = new GetHotMoviesDetailcommentListRequest.Builder(channelId, imei, mac, qzid, messageid, page, offset, order, "1").create();
            restHttpUtil.request(request, new ResponseListener<GetHotMoviesDetailcommentListResponse>() {

                @Override
                public void onComplete(GetHotMoviesDetailcommentListResponse response) {
                    if (response != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesDetailcommentListResponse != null");
                        QuanziHuatiMessagecomment[] hotVideoDetailcomment = response.list;
                        sysTime = response.sys_time;
                        allcount = response.allcount;
                        if (hotVideoDetailcomment != null && hotVideoDetailcomment.length > 0) {
                            // A page shorter than 10 items is taken as the last page. The
                            // load-more path judges this by page size, while the initial path
                            // compares against allcount.
                            if (hotVideoDetailcomment.length < 10) {
                                loadFinish = true;
                            }
                            ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecomments = new ArrayList<QuanziHuatiMessagecomment>();
                            for (int j = 0; j < hotVideoDetailcomment.length; j++) {
                                quanziHuatiMessagecomments.add(hotVideoDetailcomment[j]);
                            }
                            if (quanziHuatiMessagecomments.size() > 0) {
                                for (int i = 0; i < quanziHuatiMessagecomments.size(); i++) {
                                    MovieCommentEntity<QuanziHuatiMessagecomment> movieCommentEntity = new MovieCommentEntity<QuanziHuatiMessagecomment>();
                                    movieCommentEntity.isAd = false;
                                    movieCommentEntity.data = quanziHuatiMessagecomments.get(i);
                                    movieCommentEntityTempArrayList.add(movieCommentEntity);
                                }
                            }
                            int initalValue = 0;
                            for (MovieCommentEntity myMovieCommentEntity : movieCommentEntityTempArrayList) {
                                if (myMovieCommentEntity.isAd) {
                                    initalValue++;
                                }
                            }
                            // This counts every ad already in the list, including earlier pages.
                            // For example, with 11 entries (one of them an ad) and a page of 10,
                            // the size becomes 21, adIndex = 21 - 10 + 1 = 12, and index below =
                            // 15.
                            int adIndex = movieCommentEntityTempArrayList.size() - quanziHuatiMessagecomments.size() + initalValue;
                            if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++UserInfo.USER_IS_VIP - 会员用户>>>>>>");
                            } else {
                                if (apiMoreCommentView != null && !apiMoreCommentView.isEmpty()) {
                                    MovieCommentEntity<MovieCommentEntity> movieCommentEntity = new MovieCommentEntity<MovieCommentEntity>();
                                    movieCommentEntity.isAd = true;
                                    movieCommentEntity.adView = (View) apiMoreCommentView.get(0);
                                    // 广告放在本页第4条
                                    int index = adIndex + IDOL_MOVIE_DETAIL_COMMENT_AD_POSITION - 1;
                                    // When the computed index is past the end of the list, the ad
                                    // is appended as the last row.
                                    if (index < movieCommentEntityTempArrayList.size()) {
                                        movieCommentEntityTempArrayList.add(index, movieCommentEntity);
                                    } else {
                                        movieCommentEntityTempArrayList.add(movieCommentEntity);
                                    }
                                }
                            }
                            for (int i = 0; i < quanziHuatiMessagecomments.size(); i++) {
                                QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecomments.get(i);
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment.toString());
                                if (i == (quanziHuatiMessagecomments.size() - 1)) {
                                    quanziHuatiMessagecomment.setItemType(4);
                                } else {
                                    quanziHuatiMessagecomment.setItemType(4);
                                }
                                // Floors keep counting from the previous page without the page
                                // offset that the initial load applies.
                                maxUserFloor = maxUserFloor + 1;
                                quanziHuatiMessagecomment.setUserFloor(maxUserFloor);
                            }
                            // This adds the pending fake entries left from the last initial load
                            // or refresh. The list itself is not changed here.
                            allcount = allcount + movieCommentEntityFakeArrayList.size();
                            // As on the initial path, an empty page, a null response and an
                            // exception all send LOAD_MORE_VIDEO_COMMENT_DATA_FAIL instead.
                            handler.sendEmptyMessage(LOAD_MORE_VIDEO_COMMENT_DATA_DONE);
                        } else {
                            handler.sendEmptyMessage(LOAD_MORE_VIDEO_COMMENT_DATA_FAIL);
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesDetailcommentListResponse == null");
                        handler.sendEmptyMessage(LOAD_MORE_VIDEO_COMMENT_DATA_FAIL);
                    }
                }

                @Override
                public void onRestException(RestException restException) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++RestException ==" + restException.toString());
                    handler.sendEmptyMessage(LOAD_MORE_VIDEO_COMMENT_DATA_FAIL);
                }
            });
        }
    }

    /**
     * 获取详情数据信息
     */
    class InitProgramDetailDataTask extends Thread {

        /**
         * mode selects which message each network error sends. Only MODE_INIT_REFRESH and
         * MODE_PULL_DOWN_REFRESH are mapped, and any other value makes onRestException log instead
         * of notifying the handler.
         */
        private int mode;

        /**
         * This field shadows the activity's collectionId within the task, and the request path
         * reads this one.
         */
        private String collectionId;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public String getCollectionId() {
            return collectionId;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }

        public InitProgramDetailDataTask(int mode, String collectionId) {
            this.mode = mode;
            this.collectionId = collectionId;
        }

        /**
         * run executes on the task's own thread. All results leave through handler messages, which
         * are sent from the response listener.
         */
        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imeiString = IdolUtil.getIMEI(context.getApplicationContext());
            String macString = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++imei ==" + imeiString);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++mac ==" + macString);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++IdolUtil.onVpnstate(context) ==" + IdolUtil.onVpnstate(context));
            String pathString = "";
            // Inside this task, collectionId is the task's own field, which shadows the activity's
            // field of the same name, so the path is built from the task's value. For example,
            // collectionId "5a1", VPN state 0, unique id "u1" and version code 312 give
            // "/5a1.json?vn=0&unique_id=u1&version=312&app_platform=android".
            pathString = "/" + collectionId + ".json" + "?vn=" + IdolUtil.onVpnstate(context) + "&" + "unique_id=" + IdolUtil.getUniqueId() + "&" + "version=" + IdolUtil.getVersionCode(context) + "&" + "app_platform=" + "android";
            Logger.LOG("IdolMoviesDetailActivity", pathString);
            Logs.i(pathString);
            // The builder below receives only the channel, IMEI and MAC. The per-collection path
            // goes only into HttpUrlParamSharedPreference, and it is written before the request is
            // created and sent, so this write has to stay ahead of the builder call.
            HttpUrlParamSharedPreference.getInstance().setStaticHttpUrlInsp(IdolApplication.getContext(), pathString);
            GetHotMoviesDetailRequest mReq = new GetHotMoviesDetailRequest.Builder(channelId, imeiString, macString).create();
            // Exactly one of onComplete or onRestException is expected per request. Both report
            // only through handler messages, using INIT_PROGRAM_DETAIL_DATA_DONE for success and
            // INIT_PROGRAM_DETAIL_DATA_FAIL for an empty or invalid response.
            restHttpUtil.request(mReq, new ResponseListener<GetHotMoviesDetailResponse>() {

                @Override
                public void onComplete(GetHotMoviesDetailResponse response) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesDetailResponse ==" + response);
                    if (response != null) {
                        // An id that is null, empty or the literal text "null" (any case) is
                        // handled like a null response, and INIT_PROGRAM_DETAIL_DATA_FAIL is sent.
                        // No field is changed on that path.
                        if (response.get_id() != null && !response.get_id().equalsIgnoreCase("") && !response.get_id().equalsIgnoreCase("null")) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesDetailResponse != null");
                            //update view content
                            getHotMoviesDetailResponse = response;
                            // The selection pass runs only when both a playingId and a sublist are
                            // present. Each entry is then set selected exactly when its id equals
                            // playingId, ignoring case, which leaves at most the matching entries
                            // selected.
                            if (playingId != null && !StringUtil.isEmpty(playingId) && getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getSublist() != null) {
                                for (int i = 0; i < getHotMoviesDetailResponse.getSublist().length; i++) {
                                    TelevisionSublist televisionSublist = getHotMoviesDetailResponse.getSublist()[i];
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesDetailResponse IdolMoviesDetailActivity.this.playingId ==" + IdolMoviesDetailActivity.this.playingId);
                                    if (televisionSublist != null) {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesDetailResponse televisionSublist.get_id ==" + televisionSublist.get_id());
                                    }
                                    if (televisionSublist != null && televisionSublist.get_id() != null && televisionSublist.get_id().equalsIgnoreCase(IdolMoviesDetailActivity.this.playingId)) {
                                        televisionSublist.setSelected(true);
                                        // This uses the activity's collectionId, not the task's
                                        // shadowing field, as the key for the stored play index.
                                        // The stored value is the playing id, and it is written
                                        // once for every matching entry.
                                        IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(IdolApplication.getContext(), IdolMoviesDetailActivity.this.collectionId, IdolMoviesDetailActivity.this.playingId);
                                    } else {
                                        televisionSublist.setSelected(false);
                                    }
                                }
                            }
                            copyright = response.getCopyright();
                            // sysTime holds the local clock in milliseconds, as text, at the
                            // moment the response was handled, not a server time.
                            sysTime = String.valueOf(System.currentTimeMillis());
                            // type is overwritten from the response here, before the episode and
                            // relate rows are chosen, so the default of 2 only matters until a
                            // valid response arrives.
                            type = Integer.valueOf(response.getType());
                            //{关注状态通过本地关注列表判断}start
                            ArrayList<Movie> hotMoviesFollowedArrayList = HotMoviesFollowedListParamSharedPreference.getInstance().getHotMoviesFollowedListArrayList(context);
                            // A non-empty local followed list takes precedence. If any entry's id
                            // matches the response id, ignoring case, the status is 100741
                            // whatever the server's isFollow says. With no match, or with a null
                            // or empty list, only an isFollow of "true" (any case) gives 100741,
                            // and everything else, including null, gives 100747.
                            if (hotMoviesFollowedArrayList != null && hotMoviesFollowedArrayList.size() > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++hotMoviesFollowedArrayList !=null>>>>>>");
                                boolean followedVideoFlag = false;
                                if (hotMoviesFollowedArrayList != null && hotMoviesFollowedArrayList.size() > 0) {
                                    for (int i = 0; i < hotMoviesFollowedArrayList.size(); i++) {
                                        Movie hotMoviesFollowedMovie = hotMoviesFollowedArrayList.get(i);
                                        if (hotMoviesFollowedMovie != null && hotMoviesFollowedMovie.get_id() != null && getHotMoviesDetailResponse != null && hotMoviesFollowedMovie.get_id().equalsIgnoreCase(getHotMoviesDetailResponse.get_id())) {
                                            followedVideoFlag = true;
                                        }
                                    }
                                }
                                if (followedVideoFlag == false) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++没有存在关注视频数据>>>>>>");
                                    if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getIsFollow() != null && getHotMoviesDetailResponse.getIsFollow().equalsIgnoreCase("true")) {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++没有存在关注视频数据 getHotMoviesDetailResponse.getIsFollow ==>>>>>>true++++>>>>");
                                        getHotMoviesDetailResponse.setFollow_status(100741);
                                    } else {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++没有存在关注视频数据 getHotMoviesDetailResponse.getIsFollow ==>>>>>>false++++>>>>");
                                        getHotMoviesDetailResponse.setFollow_status(100747);
                                    }
                                } else {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++存在关注视频数据>>>>");
                                    getHotMoviesDetailResponse.setFollow_status(100741);
                                }
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++hotMoviesFollowedArrayList ==null>>>>>>");
                                if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getIsFollow() != null && getHotMoviesDetailResponse.getIsFollow().equalsIgnoreCase("true")) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++hotMoviesFollowedArrayList ==null +++ getHotMoviesDetailResponse.getIsFollow ==>>>>>>true++++>>>>");
                                    getHotMoviesDetailResponse.setFollow_status(100741);
                                } else {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++hotMoviesFollowedArrayList ==null +++ getHotMoviesDetailResponse.getIsFollow ==>>>>>>false++++>>>>");
                                    getHotMoviesDetailResponse.setFollow_status(100747);
                                }
                            }
                            //{关注状态通过本地关注列表判断}end
                            String _id = getHotMoviesDetailResponse.get_id();
                            String add_time = getHotMoviesDetailResponse.getAdd_time();
                            int episode_count = getHotMoviesDetailResponse.getEpisode_count();
                            String title = getHotMoviesDetailResponse.getTitle();
                            int typeValue = Integer.valueOf(getHotMoviesDetailResponse.getType());
                            int share_num = getHotMoviesDetailResponse.getShare_num();
                            String web_url = getHotMoviesDetailResponse.getWeb_url();
                            String download_page = getHotMoviesDetailResponse.getDownload_page();
                            String download_page_pass = getHotMoviesDetailResponse.getDownload_page_pass();
                            String download_desc = getHotMoviesDetailResponse.getDownload_desc();
                            String update_desc = getHotMoviesDetailResponse.getUpdate_desc();
                            String update_desc_str = getHotMoviesDetailResponse.getUpdate_desc_str();
                            int download_type = getHotMoviesDetailResponse.getDownload_type();
                            ImgItem cover = getHotMoviesDetailResponse.getCover();
                            ImgItem screen_img = getHotMoviesDetailResponse.getScreen_img();
                            getHotMoviesDetailResponse.getSubcount();
                            TelevisionSublist[] sublist = getHotMoviesDetailResponse.getSublist();
                            TelevisionRelateVideo[] relate_video_list = getHotMoviesDetailResponse.getRelate_video_list();
                            TelevisionLive televisionLive = getHotMoviesDetailResponse.getLive_obj();
                            StarInfoListItem[] starList = getHotMoviesDetailResponse.getStarlist();
                            StarPlanVideoDetailResponse[] relatedList = getHotMoviesDetailResponse.getRelatedList();
                            GetHotMoviesDetailResponse[] recommendList = getHotMoviesDetailResponse.getRecommendList();
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++_id ==" + _id);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++add_time ==" + add_time);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++episode_count ==" + episode_count);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++title ==" + title);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type ==" + typeValue);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++share_num ==" + share_num);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++web_url ==" + web_url);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_page ==" + download_page);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_page_pass ==" + download_page_pass);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_desc ==" + download_desc);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++update_desc ==" + update_desc);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++update_desc_str ==" + update_desc_str);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_type ==" + download_type);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++cover ==" + cover);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++screen_img ==" + screen_img);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==" + sublist);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==" + relate_video_list);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==" + televisionLive);
                            if (starList != null) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList ==" + Arrays.toString(starList));
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList == null>>>>>>");
                            }
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList ==" + relatedList);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList ==" + recommendList);
                            if (sublist != null && sublist.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist !=null>>>>>>");
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist.length ==" + sublist.length);
                                for (int i = 0; i < sublist.length; i++) {
                                    TelevisionSublist televisionSublist = sublist[i];
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionSublist ==" + televisionSublist);
                                    if (IdolGlobalConfig.DEBUG_CURRENT_VERSION) {
                                    }
                                }
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==null>>>>>>");
                            }
                            if (relate_video_list != null && relate_video_list.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list.length ==" + relate_video_list.length);
                                for (int i = 0; i < relate_video_list.length; i++) {
                                    TelevisionRelateVideo televisionRelateVideo = relate_video_list[i];
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionRelateVideo ==" + televisionRelateVideo);
                                }
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                            }
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==" + televisionLive);
                            // The shared row list is emptied before every rebuild, so a repeated
                            // load replaces the rows instead of appending a second copy.
                            if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                                programDetailTempArrayList.clear();
                            }
                            //01.IMAGEVIEW
                            ProgramDetail programDetail01 = new ProgramDetail();
                            // The row of type 0 is always the first one appended, whatever the
                            // response holds.
                            programDetail01.setItemType(0);
                            programDetailTempArrayList.add(programDetail01);
                            // 02.游戏画报
                            final int downloadFlag = IdolOpenManuParamSharedPreference.getInstance().getdownloadSwitchParam(IdolApplication.getContext());
                            // On channel "S00101" the game row (29) also needs the download switch
                            // to equal 1. On every other channel it depends only on idolGame being
                            // non-null when the response is handled.
                            if (IdolUtil.getChanelId(IdolApplication.getContext()) != null && IdolUtil.getChanelId(IdolApplication.getContext()).equalsIgnoreCase("S00101")) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>+++IDOL_CHANNEL_S00101+++>>>");
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>+++IDOL_CHANNEL_S00101 download+++>>>" + downloadFlag);
                                if (downloadFlag == 1) {
                                    if (idolGame != null) {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame !=null>>>>>>");
                                        ProgramDetail programDetail28 = new ProgramDetail();
                                        programDetail28.setItemType(29);
                                        programDetailTempArrayList.add(programDetail28);
                                    } else {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame ==null>>>>>>");
                                    }
                                }
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>+++!IDOL_CHANNEL_S00101+++>>>");
                                if (idolGame != null) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame !=null>>>>>>");
                                    ProgramDetail programDetail28 = new ProgramDetail();
                                    programDetail28.setItemType(29);
                                    programDetailTempArrayList.add(programDetail28);
                                } else {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame ==null>>>>>>");
                                }
                            }
                            // 03.直播
                            if (televisionLive != null) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive !=null>>>>>>");
                                //Integer 0：未开播（直播前）、1：正在直播（live 直播中）、2：直播结束（直播已结束）
                                int isLivingFlag = televisionLive.getIsliving();
                                // States 0 and 1 both add the same live row (1). State 2, or any
                                // other value, adds no live row.
                                if (isLivingFlag == 0) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++直播前>>>>>>");
                                    ProgramDetail programDetail20 = new ProgramDetail();
                                    programDetail20.setItemType(1);
                                    programDetailTempArrayList.add(programDetail20);
                                } else if (isLivingFlag == 1) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++正在直播>>>>>>");
                                    ProgramDetail programDetail20 = new ProgramDetail();
                                    programDetail20.setItemType(1);
                                    programDetailTempArrayList.add(programDetail20);
                                } else if (isLivingFlag == 2) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++直播已结束>>>>>>");
                                }
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==null>>>>>>");
                            }
                            // 04. 选集和线下选集
                            if (sublist != null && sublist.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist !=null>>>>>>");
                                //sublist在，判断是否有线下选集
                                boolean containOnlineProgramData = false;
                                // Episodes count as present when at least one non-null entry has
                                // isempty other than 1. Null entries are skipped, so a list
                                // holding only nulls or only isempty == 1 entries takes the
                                // no-episode branch.
                                for (int i = 0; i < sublist.length; i++) {
                                    TelevisionSublist televisionSublist = sublist[i];
                                    if (televisionSublist != null && televisionSublist.getIsempty() != 1) {
                                        containOnlineProgramData = true;
                                    }
                                }
                                boolean onLinetBoolean = containOnlineProgramData;
                                // With episodes present, types 2, 3 and 5 add the episode row (27)
                                // and then, if relate_video_list is non-empty, the relate row (6).
                                // Type 1 adds neither row, and any other type only logs.
                                if (onLinetBoolean) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++containOnlineProgramData>>>>>>");
                                    //存在剧集
                                    if (type == 2) {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");
                                        //hot_movies_detail_type_tv_play
                                        ProgramDetail programDetail = new ProgramDetail();
                                        programDetail.setItemType(27);
                                        programDetailTempArrayList.add(programDetail);
                                        if (relate_video_list != null && relate_video_list.length > 0) {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                            ProgramDetail programDetail02 = new ProgramDetail();
                                            programDetail02.setItemType(6);
                                            programDetailTempArrayList.add(programDetail02);
                                        } else {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                        }
                                    } else if (type == 1) {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
                                        //hot_movies_detail_type_movie
                                    } else if (type == 3) {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");
                                        //hot_movies_detail_type_variety
                                        ProgramDetail programDetail = new ProgramDetail();
                                        programDetail.setItemType(27);
                                        programDetailTempArrayList.add(programDetail);
                                        if (relate_video_list != null && relate_video_list.length > 0) {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                            ProgramDetail programDetail02 = new ProgramDetail();
                                            programDetail02.setItemType(6);
                                            programDetailTempArrayList.add(programDetail02);
                                        } else {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                        }
                                    } else if (type == 5) {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_program>>>>>>");
                                        //hot_movies_detail_type_program
                                        ProgramDetail programDetail = new ProgramDetail();
                                        programDetail.setItemType(27);
                                        programDetailTempArrayList.add(programDetail);
                                        if (relate_video_list != null && relate_video_list.length > 0) {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                            ProgramDetail programDetail02 = new ProgramDetail();
                                            programDetail02.setItemType(6);
                                            programDetailTempArrayList.add(programDetail02);
                                        } else {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                        }
                                    } else {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type error>>>>>>");
                                    }
                                } else {
                                    //不存在剧集
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++!containOnlineProgramData>>>>>>");
                                    // Without episodes, types 2, 3 and 5 add only the relate row
                                    // (6), and only when relate_video_list is non-empty. So the
                                    // episode row is the sole difference from the branch above.
                                    if (type == 2) {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");
                                        if (relate_video_list != null && relate_video_list.length > 0) {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                            ProgramDetail programDetail02 = new ProgramDetail();
                                            programDetail02.setItemType(6);
                                            programDetailTempArrayList.add(programDetail02);
                                        } else {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                        }
                                    } else if (type == 1) {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
                                        //hot_movies_detail_type_movie
                                    } else if (type == 3) {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");
                                        //hot_movies_detail_type_variety
                                        if (relate_video_list != null && relate_video_list.length > 0) {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                            ProgramDetail programDetail02 = new ProgramDetail();
                                            programDetail02.setItemType(6);
                                            programDetailTempArrayList.add(programDetail02);
                                        } else {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                        }
                                    } else if (type == 5) {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_program>>>>>>");
                                        //hot_movies_detail_type_program
                                        if (relate_video_list != null && relate_video_list.length > 0) {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                            ProgramDetail programDetail02 = new ProgramDetail();
                                            programDetail02.setItemType(6);
                                            programDetailTempArrayList.add(programDetail02);
                                        } else {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                        }
                                    } else {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type error>>>>>>");
                                    }
                                }
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==null>>>>>>");
                                // With a null or empty sublist, the rows added match the
                                // no-episode branch above: row 6 for types 2, 3 and 5 when
                                // relate_video_list is non-empty, and nothing for type 1 or any
                                // other type.
                                if (type == 2) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");
                                    if (relate_video_list != null && relate_video_list.length > 0) {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                        ProgramDetail programDetail02 = new ProgramDetail();
                                        programDetail02.setItemType(6);
                                        programDetailTempArrayList.add(programDetail02);
                                    } else {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                    }
                                } else if (type == 1) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
                                    //hot_movies_detail_type_movie
                                } else if (type == 3) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");
                                    //hot_movies_detail_type_variety
                                    if (relate_video_list != null && relate_video_list.length > 0) {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                        ProgramDetail programDetail02 = new ProgramDetail();
                                        programDetail02.setItemType(6);
                                        programDetailTempArrayList.add(programDetail02);
                                    } else {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                    }
                                } else if (type == 5) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_program>>>>>>");
                                    //hot_movies_detail_type_program
                                    if (relate_video_list != null && relate_video_list.length > 0) {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                        ProgramDetail programDetail02 = new ProgramDetail();
                                        programDetail02.setItemType(6);
                                        programDetailTempArrayList.add(programDetail02);
                                    } else {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                    }
                                } else {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type error>>>>>>");
                                }
                            }
                            // 05. 广点通或者百度联盟广告 01/02
                            if (UserParamSharedPreference.getInstance().getUserIsVip(context) == 1) {
                            } else {
                                // This branch runs only for users whose VIP flag is not 1, so VIP
                                // users get no ad row. A template ad (21) takes precedence over a
                                // native express ad (22). The native ad also needs THIRD_AD_OPEN,
                                // and only the first view of either list is used.
                                if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
                                    ProgramDetail programDetail = new ProgramDetail();
                                    programDetail.setItemType(21);
                                    programDetail.isAd = true;
                                    programDetail.adView = (View) apiTemplateViews.get(0);
                                    programDetailTempArrayList.add(programDetail);
                                } else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty() && IdolGlobalConfig.THIRD_AD_OPEN) {
                                    ProgramDetail programDetail = new ProgramDetail();
                                    programDetail.setItemType(22);
                                    programDetail.isAd = true;
                                    programDetail.adView = (View) nativeExpressADViews.get(0);
                                    programDetailTempArrayList.add(programDetail);
                                }
                            }
                            // 06.演员表
                            if (starList != null && starList.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList != null>>>>>>");
                                // The cast row (24) is added only for a non-empty starList. Its
                                // entries are not checked for null.
                                ProgramDetail programDetail19 = new ProgramDetail();
                                programDetail19.setItemType(24);
                                programDetailTempArrayList.add(programDetail19);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList == null>>>>>>");
                            }
                            // 07.相关视频
                            if (relatedList != null && relatedList.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList != null>>>>>>");
                                // Only the first entry decides whether the related section
                                // appears. Its id must be non-null, non-empty and not "null" (any
                                // case). Later entries are not checked, so nulls among them are
                                // copied as they are.
                                if (relatedList[0] != null && relatedList[0].get_id() != null && !relatedList[0].get_id().equalsIgnoreCase("") && !relatedList[0].get_id().equalsIgnoreCase("null")) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList[0] != null>>>>>>");
                                    ProgramDetail programDetail23 = new ProgramDetail();
                                    programDetail23.setItemType(25);
                                    programDetailTempArrayList.add(programDetail23);
                                    if (starPlanVideoDetailResponseVideorelatedArrayList != null && starPlanVideoDetailResponseVideorelatedArrayList.size() > 0) {
                                        starPlanVideoDetailResponseVideorelatedArrayList.clear();
                                    }
                                    // The cached list is cleared and refilled only when the first
                                    // entry passes. If it fails, no row is added and the list
                                    // keeps whatever a previous load put there.
                                    for (int i = 0; i < relatedList.length; i++) {
                                        StarPlanVideoDetailResponse starPlanVideoDetailResponse = relatedList[i];
                                        starPlanVideoDetailResponseVideorelatedArrayList.add(starPlanVideoDetailResponse);
                                    }
                                }
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList == null>>>>>>");
                            }
                            // 08.(recommendList)相关视频
                            if (recommendList != null && recommendList.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList != null>>>>>>");
                                // The same first-entry rule as the related list applies here:
                                // recommendList[0] alone decides whether row 26 is added and
                                // whether hotMoviesDetailResponserecommendArrayList is cleared and
                                // refilled with the whole array.
                                if (recommendList[0] != null && recommendList[0].get_id() != null && !recommendList[0].get_id().equalsIgnoreCase("") && !recommendList[0].get_id().equalsIgnoreCase("null")) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList[0] != null>>>>>>");
                                    ProgramDetail programDetail25 = new ProgramDetail();
                                    programDetail25.setItemType(26);
                                    programDetailTempArrayList.add(programDetail25);
                                    if (hotMoviesDetailResponserecommendArrayList != null && hotMoviesDetailResponserecommendArrayList.size() > 0) {
                                        hotMoviesDetailResponserecommendArrayList.clear();
                                    }
                                    for (int i = 0; i < recommendList.length; i++) {
                                        GetHotMoviesDetailResponse hotMoviesDetailResponse = recommendList[i];
                                        hotMoviesDetailResponserecommendArrayList.add(hotMoviesDetailResponse);
                                    }
                                }
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList == null>>>>>>");
                            }
                            // 09.联系我们
                            ProgramDetail programDetail27 = new ProgramDetail();
                            // Row 12 is always appended last on every successful parse, so it
                            // stays at the end of the list.
                            programDetail27.setItemType(12);
                            programDetailTempArrayList.add(programDetail27);
                            // Every row is appended before this message is sent, so whatever
                            // handles INIT_PROGRAM_DETAIL_DATA_DONE sees the finished
                            // programDetailTempArrayList and the refreshed related and recommend
                            // lists. Sending earlier would expose a half-built list.
                            handler.sendEmptyMessage(INIT_PROGRAM_DETAIL_DATA_DONE);
                        } else {
                            // This path is reached when the response exists but fails the id check
                            // above.
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesDetailResponse == null");
                            handler.sendEmptyMessage(INIT_PROGRAM_DETAIL_DATA_FAIL);
                        }
                    } else {
                        // A null response is reported with the same message,
                        // INIT_PROGRAM_DETAIL_DATA_FAIL, as an invalid id.
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesDetailResponse == null");
                        handler.sendEmptyMessage(INIT_PROGRAM_DETAIL_DATA_FAIL);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++RestException ==" + e.toString());
                    int errorCode = e.getCode();
                    // The code and the mode together choose the message, and only modes
                    // MODE_INIT_REFRESH and MODE_PULL_DOWN_REFRESH send anything. 10094 and 10097
                    // share INIT_NETWORK_ERROR/ON_REFRESH_NETWORK_ERROR. 10098 and 10099 share
                    // INIT_TIMEOUT_ERROR/PULL_TO_REFRESH_TIMEOUT_ERROR. 10096 and any unlisted code
                    // share INIT_NO_RESULT/PULL_TO_REFRESH_NO_RESULT.
                    switch(errorCode) {
                        case 10094:
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++onRestException 网络不可用>>>>");
                            if (mode == MODE_INIT_REFRESH) {
                                handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                            } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++mode error>>>>");
                            }
                            break;
                        case 10114:
                            // A login failure only logs, so no message reaches the handler for
                            // this code.
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>onRestException 登陆失败>>>>");
                            break;
                        case 10115:
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>onRestException 用户没有登陆>>>>");
                            // This is the only error that sends a message whatever the mode.
                            handler.sendEmptyMessage(USER_UN_LOGIN);
                            break;
                        case 10096:
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++onRestException 服务器错误>>>>");
                            if (mode == MODE_INIT_REFRESH) {
                                handler.sendEmptyMessage(INIT_NO_RESULT);
                            } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++mode error>>>>");
                            }
                            break;
                        case 10097:
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>onRestException 网络错误>>>>");
                            if (mode == MODE_INIT_REFRESH) {
                                handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                            } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++mode error>>>>");
                            }
                            break;
                        case 10098:
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>onRestException 服务器响应超时>>>>");
                            if (mode == MODE_INIT_REFRESH) {
                                handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                            } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++mode error>>>>");
                            }
                            break;
                        case 10099:
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>onRestException 服务器请求超时>>>>");
                            if (mode == MODE_INIT_REFRESH) {
                                handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                            } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++mode error>>>>");
                            }
                            break;
                        default:
                            if (mode == MODE_INIT_REFRESH) {
                                handler.sendEmptyMessage(INIT_NO_RESULT);
                            } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++mode error>>>>");
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Loads the share count of a collection and posts it to the handler.
     */
    class InitshareNumDataTask extends Thread {

        private String tv_collection_id;

        public String getTv_collection_id() {
            return tv_collection_id;
        }

        public void setTv_collection_id(String tv_collection_id) {
            this.tv_collection_id = tv_collection_id;
        }

        public InitshareNumDataTask(String tv_collection_id) {
            this.tv_collection_id = tv_collection_id;
        }

        @Override
        public void run() {
            super.run();
            // The application context is used for these device lookups.
            String channelId = IdolUtil.getChanelId(IdolMoviesDetailActivity.this.context.getApplicationContext());
            String imei = IdolUtil.getIMEI(IdolMoviesDetailActivity.this.context.getApplicationContext());
            String mac = IdolUtil.getMac(IdolMoviesDetailActivity.this.context.getApplicationContext());
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>channelId ==" + channelId);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>imei ==" + imei);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>mac ==" + mac);
            // Unlike the logging tasks, this request is built from the channel id, IMEI and MAC
            // read above.
            GetHotMoviesDetailShareNumRequest request = new GetHotMoviesDetailShareNumRequest.Builder(channelId, imei, mac, tv_collection_id).create();
            IdolMoviesDetailActivity.this.restHttpUtil.request(request, new ResponseListener<GetHotMoviesDetailShareNumResponse>() {

                @Override
                public void onComplete(GetHotMoviesDetailShareNumResponse response) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesDetailShareNumResponse Finish>>>>");
                    if (response != null) {
                        // shareNum is written on the thread that runs this callback, and
                        // the same value is also sent in the bundle below.
                        IdolMoviesDetailActivity.this.shareNum = response.share_num;
                        Message message = Message.obtain();
                        // IDOL_MOVIES_SHARE_NUM_DONE means a share count arrived and
                        // IDOL_MOVIES_SHARE_NUM_FAIL means the request failed. A null response
                        // sends no message at all, so the handler hears nothing in that case.
                        message.what = IDOL_MOVIES_SHARE_NUM_DONE;
                        Bundle bundle = new Bundle();
                        // The collection id travels with the count so the receiver knows
                        // which collection the number belongs to.
                        bundle.putString("tv_collection_id", tv_collection_id);
                        bundle.putInt("share_num", response.share_num);
                        message.setData(bundle);
                        IdolMoviesDetailActivity.this.handler.sendMessage(message);
                    }
                }

                @Override
                public void onRestException(RestException error) {
                    Logger.LOG("IdolMoviesDetailActivity", error.toString());
                    IdolMoviesDetailActivity.this.handler.sendEmptyMessage(IDOL_MOVIES_SHARE_NUM_FAIL);
                }
            });
        }
    }

    /**
     * Loads the subtitle list from subtitle_url and posts the playback parameters to the handler.
     */
    class InitHotMoviesubtitleDataTask extends Thread {

        private String subtitle_url;

        private String transfer_url;

        private String transfer_logo;

        private String transfer_name;

        private String videoId;

        private String videoUrl;

        private String videoName;

        private String play_start;

        private String play_end;

        private String qqvid;

        private ArrayList<TelevisionSublist> televisionSublistArrList;

        private String playingId;

        private final GetHotMoviesDetailResponse response;

        public String getSubtitle_url() {
            return subtitle_url;
        }

        public void setSubtitle_url(String subtitle_url) {
            this.subtitle_url = subtitle_url;
        }

        public String getTransfer_url() {
            return transfer_url;
        }

        public void setTransfer_url(String transfer_url) {
            this.transfer_url = transfer_url;
        }

        public String getTransfer_logo() {
            return transfer_logo;
        }

        public void setTransfer_logo(String transfer_logo) {
            this.transfer_logo = transfer_logo;
        }

        public String getTransfer_name() {
            return transfer_name;
        }

        public void setTransfer_name(String transfer_name) {
            this.transfer_name = transfer_name;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getPlay_start() {
            return play_start;
        }

        public void setPlay_start(String play_start) {
            this.play_start = play_start;
        }

        public String getPlay_end() {
            return play_end;
        }

        public void setPlay_end(String play_end) {
            this.play_end = play_end;
        }

        public String getQqvid() {
            return qqvid;
        }

        public void setQqvid(String qqvid) {
            this.qqvid = qqvid;
        }

        public ArrayList<TelevisionSublist> getTelevisionSublistArrList() {
            return televisionSublistArrList;
        }

        public void setTelevisionSublistArrList(ArrayList<TelevisionSublist> televisionSublistArrList) {
            this.televisionSublistArrList = televisionSublistArrList;
        }

        public String getPlayingId() {
            return playingId;
        }

        public void setPlayingId(String playingId) {
            this.playingId = playingId;
        }

        /**
         * Every argument except response is copied unchanged into the
         * INIT_HOT_MOVIE_SUBTITLE_LIST_DONE bundle on success. Only subtitle_url is used before
         * that, to choose where the request goes.
         */
        public InitHotMoviesubtitleDataTask(String subtitle_url, String transfer_url, String transfer_logo, String transfer_name, String videoId, String videoUrl, String videoName, String play_start, String play_end, String qqvid, ArrayList<TelevisionSublist> televisionSublistArrList, String playingId, GetHotMoviesDetailResponse response) {
            this.subtitle_url = subtitle_url;
            this.transfer_url = transfer_url;
            this.transfer_logo = transfer_logo;
            this.transfer_name = transfer_name;
            this.videoId = videoId;
            this.videoUrl = videoUrl;
            this.videoName = videoName;
            this.play_start = play_start;
            this.play_end = play_end;
            this.qqvid = qqvid;
            this.televisionSublistArrList = televisionSublistArrList;
            this.playingId = playingId;
            this.response = response;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(IdolMoviesDetailActivity.this.context.getApplicationContext());
            String imei = IdolUtil.getIMEI(IdolMoviesDetailActivity.this.context.getApplicationContext());
            String mac = IdolUtil.getMac(IdolMoviesDetailActivity.this.context.getApplicationContext());
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>channelId ==" + channelId);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>imei ==" + imei);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>mac ==" + mac);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>subtitle_url ==" + subtitle_url);
            // the subtitle request is sent to the stored static url
            HttpUrlParamSharedPreference.getInstance().setStaticHttpUrlInsp(IdolMoviesDetailActivity.this.context, subtitle_url);
            // This request is built after the url is stored above. Building it first would send it
            // before subtitle_url is in place.
            GetHotMoviesubtitleListRequest request = new GetHotMoviesubtitleListRequest.Builder(channelId, imei, mac).create();
            IdolMoviesDetailActivity.this.restHttpUtil.request(request, new ResponseListener<GetHotMoviesubtitleListResponse>() {

                @Override
                public void onComplete(GetHotMoviesubtitleListResponse response) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesubtitleListResponse Finish>>>>");
                    if (response != null) {
                        // The outer null check already holds here, so only the list and
                        // its length decide between the two messages.
                        if (response != null && response.list != null && response.list.length > 0) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++response.list != null>>>>");
                            HotMoviesubtitle[] moviesubTitleArray = response.list;
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++response.list ==" + response.list);
                            // The list is cleared only on this non-empty path, so a new
                            // load replaces the old lines instead of appending to them.
                            // When a load returns an empty list or fails, the previous
                            // lines stay in place.
                            if (IdolMoviesDetailActivity.this.hotMoviesubTitleArrayListTemp != null && IdolMoviesDetailActivity.this.hotMoviesubTitleArrayListTemp.size() > 0) {
                                IdolMoviesDetailActivity.this.hotMoviesubTitleArrayListTemp.clear();
                            }
                            for (int i = 0; i < moviesubTitleArray.length; i++) {
                                HotMoviesubtitle hotMoviesubtitle = moviesubTitleArray[i];
                                // Begin time is parsed only when it is non-empty and not
                                // the literal text "null" (any case). Otherwise
                                // begin_time_lon is left as it was. For example "90500"
                                // becomes 90500L. A non-numeric value such as "12.5"
                                // throws NumberFormatException, which nothing here
                                // catches.
                                if (hotMoviesubtitle != null && hotMoviesubtitle.getBegin_time() != null && hotMoviesubtitle.getBegin_time().equalsIgnoreCase("") == false && hotMoviesubtitle.getBegin_time().equalsIgnoreCase("null") == false) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++hotMoviesubtitle.getBegin_time != null>>>>");
                                    hotMoviesubtitle.setBegin_time_lon(Long.parseLong(hotMoviesubtitle.getBegin_time()));
                                } else {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++hotMoviesubtitle.getBegin_time == null>>>>");
                                }
                                // End time follows the same rule as begin time. Entries
                                // missing one or both times are still added below, just
                                // without the parsed long.
                                if (hotMoviesubtitle != null && hotMoviesubtitle.getEnd_time() != null && hotMoviesubtitle.getEnd_time().equalsIgnoreCase("") == false && hotMoviesubtitle.getEnd_time().equalsIgnoreCase("null") == false) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++hotMoviesubtitle.getEnd_time != null>>>>");
                                    hotMoviesubtitle.setEnd_time_lon(Long.parseLong(hotMoviesubtitle.getEnd_time()));
                                } else {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++hotMoviesubtitle.getEnd_time == null>>>>");
                                }
                                // Every array element is added, including a null one,
                                // because the two checks above only guard the parsing.
                                IdolMoviesDetailActivity.this.hotMoviesubTitleArrayListTemp.add(hotMoviesubtitle);
                            }
                            // Message INIT_HOT_MOVIE_SUBTITLE_LIST_DONE carries only the playback
                            // parameters. The subtitle lines themselves reach the handler through
                            // hotMoviesubTitleArrayListTemp, which is filled before this
                            // message is sent.
                            Message message = Message.obtain();
                            message.what = INIT_HOT_MOVIE_SUBTITLE_LIST_DONE;
                            Bundle bundle = new Bundle();
                            bundle.putString("subtitle_url", subtitle_url);
                            bundle.putString("transfer_url", transfer_url);
                            bundle.putString("transfer_logo", transfer_logo);
                            bundle.putString("transfer_name", transfer_name);
                            bundle.putString("videoId", videoId);
                            bundle.putString("videoUrl", videoUrl);
                            bundle.putString("videoName", videoName);
                            bundle.putString("play_start", play_start);
                            bundle.putString("play_end", play_end);
                            bundle.putString("qqvid", qqvid);
                            // putParcelableArrayList accepts only lists of Parcelable
                            // elements, so TelevisionSublist must stay Parcelable for this
                            // to compile.
                            bundle.putParcelableArrayList("televisionSublistArrList", televisionSublistArrList);
                            bundle.putString("playingId", playingId);
                            message.setData(bundle);
                            IdolMoviesDetailActivity.this.handler.sendMessage(message);
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++response.list == null>>>>");
                            // A null or empty subtitle list reports the same
                            // INIT_HOT_MOVIE_SUBTITLE_LIST_FAIL as a null response or a request
                            // error. The handler cannot tell these cases apart.
                            IdolMoviesDetailActivity.this.handler.sendEmptyMessage(INIT_HOT_MOVIE_SUBTITLE_LIST_FAIL);
                        }
                    } else {
                        IdolMoviesDetailActivity.this.handler.sendEmptyMessage(INIT_HOT_MOVIE_SUBTITLE_LIST_FAIL);
                    }
                }

                @Override
                public void onRestException(RestException error) {
                    Logger.LOG("IdolMoviesDetailActivity", error.toString());
                    // The error path sends the same failure code as an empty list.
                    IdolMoviesDetailActivity.this.handler.sendEmptyMessage(INIT_HOT_MOVIE_SUBTITLE_LIST_FAIL);
                }
            });
        }
    }

    /**
     * Logs a download of a collection's video.
     */
    class InitHotMovieVideoViewDownloadDataTask extends Thread {

        private String collection_id;

        public String getCollection_id() {
            return collection_id;
        }

        public void setCollection_id(String collection_id) {
            this.collection_id = collection_id;
        }

        public InitHotMovieVideoViewDownloadDataTask(String collection_id) {
            this.collection_id = collection_id;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(IdolMoviesDetailActivity.this.context.getApplicationContext());
            String imei = IdolUtil.getIMEI(IdolMoviesDetailActivity.this.context.getApplicationContext());
            String mac = IdolUtil.getMac(IdolMoviesDetailActivity.this.context.getApplicationContext());
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++channelId ==" + channelId);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++imei ==" + imei);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++mac ==" + mac);
            // The channel id, IMEI and MAC read above only go to the log lines. This request is
            // built from collection_id, null and "android".
            LogHotMovieVideoViewDownloadRequest request = new LogHotMovieVideoViewDownloadRequest.Builder(collection_id, null, "android").create();
            IdolMoviesDetailActivity.this.restHttpUtil.request(request, new ResponseListener<LogHotMovieVideoViewDownloadResponse>() {

                // The outcome is only logged. A failed or empty download log never reaches
                // the handler or the UI.
                @Override
                public void onComplete(LogHotMovieVideoViewDownloadResponse response) {
                    if (response != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++LogHotMovieVideoViewDownloadResponse !=null>>>>>>");
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++LogHotMovieVideoViewDownloadResponse ==null>>>>>>");
                    }
                }

                @Override
                public void onRestException(RestException error) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++LogHotMovieVideoViewDownloadResponse error ==" + error.toString());
                }
            });
        }
    }

    /**
     * Logs a play of a video.
     */
    class InitHotMovieVideoViewPlayDataTask extends Thread {

        private String video_id;

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public InitHotMovieVideoViewPlayDataTask(String video_id) {
            this.video_id = video_id;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(IdolMoviesDetailActivity.this.context.getApplicationContext());
            String imei = IdolUtil.getIMEI(IdolMoviesDetailActivity.this.context.getApplicationContext());
            String mac = IdolUtil.getMac(IdolMoviesDetailActivity.this.context.getApplicationContext());
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++channelId ==" + channelId);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++imei ==" + imei);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++mac ==" + mac);
            // The device values read above are only logged. The request carries just video_id and
            // "android".
            LogHotMovieVideoViewPlayRequest request = new LogHotMovieVideoViewPlayRequest.Builder(video_id, "android").create();
            IdolMoviesDetailActivity.this.restHttpUtil.request(request, new ResponseListener<LogHotMovieVideoViewPlayResponse>() {

                // The result is only logged, and nothing is posted to the handler.
                @Override
                public void onComplete(LogHotMovieVideoViewPlayResponse response) {
                    if (response != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++LogHotMovieVideoViewPlayResponse !=null>>>>>>");
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++LogHotMovieVideoViewPlayResponse ==null>>>>>>");
                    }
                }

                @Override
                public void onRestException(RestException error) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++LogHotMovieVideoViewPlayResponse error ==" + error.toString());
                }
            });
        }
    }

    /**
     * Logs a notify view of a collection.
     */
    class InitHotMovieVideoViewNotifyDataTask extends Thread {

        private String collection_id;

        public String getCollection_id() {
            return collection_id;
        }

        public void setCollection_id(String collection_id) {
            this.collection_id = collection_id;
        }

        public InitHotMovieVideoViewNotifyDataTask(String collection_id) {
            this.collection_id = collection_id;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(IdolMoviesDetailActivity.this.context.getApplicationContext());
            String imei = IdolUtil.getIMEI(IdolMoviesDetailActivity.this.context.getApplicationContext());
            String mac = IdolUtil.getMac(IdolMoviesDetailActivity.this.context.getApplicationContext());
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++channelId ==" + channelId);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++imei ==" + imei);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++mac ==" + mac);
            // The device values read above are only logged. The request carries just collection_id
            // and "android".
            LogHotMovieVideoViewNotifyRequest request = new LogHotMovieVideoViewNotifyRequest.Builder(collection_id, "android").create();
            IdolMoviesDetailActivity.this.restHttpUtil.request(request, new ResponseListener<LogHotMovieVideoViewNotifyResponse>() {

                // The result is only logged, and nothing is posted to the handler.
                @Override
                public void onComplete(LogHotMovieVideoViewNotifyResponse response) {
                    if (response != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++LogHotMovieVideoViewNotifyResponse !=null>>>>>>");
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++LogHotMovieVideoViewNotifyResponse ==null>>>>>>");
                    }
                }

                @Override
                public void onRestException(RestException error) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++LogHotMovieVideoViewNotifyResponse error ==" + error.toString());
                }
            });
        }
    }

    /**
     * Logs a view of a collection.
     */
    class InitHotMovieVideoViewDataTask extends Thread {

        private String collection_id;

        public String getCollection_id() {
            return collection_id;
        }

        public void setCollection_id(String collection_id) {
            this.collection_id = collection_id;
        }

        public InitHotMovieVideoViewDataTask(String collection_id) {
            this.collection_id = collection_id;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(IdolMoviesDetailActivity.this.context.getApplicationContext());
            String imei = IdolUtil.getIMEI(IdolMoviesDetailActivity.this.context.getApplicationContext());
            String mac = IdolUtil.getMac(IdolMoviesDetailActivity.this.context.getApplicationContext());
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++channelId ==" + channelId);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++imei ==" + imei);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++mac ==" + mac);
            // The device values read above are only logged. The request carries just collection_id
            // and "android".
            LogHotMovieVideoViewRequest request = new LogHotMovieVideoViewRequest.Builder(collection_id, "android").create();
            IdolMoviesDetailActivity.this.restHttpUtil.request(request, new ResponseListener<LogHotMovieVideoViewResponse>() {

                // The result is only logged, and nothing is posted to the handler.
                @Override
                public void onComplete(LogHotMovieVideoViewResponse response) {
                    if (response != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++LogHotMovieVideoViewResponse !=null>>>>>>");
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++LogHotMovieVideoViewResponse ==null>>>>>>");
                    }
                }

                @Override
                public void onRestException(RestException error) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++LogHotMovieVideoViewResponse error ==" + error.toString());
                }
            });
        }
    }

    /**
     * Non-static inner thread that reads the activity's context and restHttpUtil, so both must be
     * set before start(). The activity stays reachable until run() and its callbacks end. Success
     * posts IDOL_VIEW_HISTORY_DONE with the parameters; a RestException posts
     * IDOL_VIEW_HISTORY_FAIL with no data.
     */
    class InitHistoryDataTask extends Thread {

        private int type;

        private String collection_id;

        private String video_id;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCollection_id() {
            return collection_id;
        }

        public void setCollection_id(String collection_id) {
            this.collection_id = collection_id;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public InitHistoryDataTask(int type, String collection_id, String video_id) {
            super();
            this.type = type;
            this.collection_id = collection_id;
            this.video_id = video_id;
        }

        @Override
        public void run() {
            // The thread was built without a Runnable, so super.run() does nothing here.
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>channelId ==" + channelId);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>imei ==" + imei);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>mac ==" + mac);
            UserPlayRecordViewRequest request = new UserPlayRecordViewRequest.Builder(channelId, imei, mac, type, collection_id, video_id).create();
            restHttpUtil.request(request, new ResponseListener<UserPlayRecordViewResponse>() {

                @Override
                public void onComplete(UserPlayRecordViewResponse response) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++UserPlayRecordViewResponse Finish>>>>");
                    Message msg = Message.obtain();
                    msg.what = IDOL_VIEW_HISTORY_DONE;
                    Bundle data = new Bundle();
                    // The parameters are read through the task at completion time and echoed so
                    // the handler can tell which request finished. A setter called after start
                    // changes what is echoed here but not what was sent.
                    data.putInt("type", InitHistoryDataTask.this.type);
                    data.putString("collection_id", InitHistoryDataTask.this.collection_id);
                    data.putString("video_id", InitHistoryDataTask.this.video_id);
                    msg.setData(data);
                    handler.sendMessage(msg);
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG("IdolMoviesDetailActivity", e.toString());
                    handler.sendEmptyMessage(IDOL_VIEW_HISTORY_FAIL);
                }
            });
        }
    }

    /**
     * Success posts IDOL_MOVIES_FEEDBACK_DOWNLOAD_DONE with tv_collection_id; a RestException posts
     * IDOL_MOVIES_FEEDBACK_DOWNLOAD_FAIL with no data.
     */
    class InitFeedbackDownloadDataTask extends Thread {

        private String tv_collection_id;

        public String getTv_collection_id() {
            return tv_collection_id;
        }

        public void setTv_collection_id(String tv_collection_id) {
            this.tv_collection_id = tv_collection_id;
        }

        public InitFeedbackDownloadDataTask(String tv_collection_id) {
            super();
            this.tv_collection_id = tv_collection_id;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>channelId ==" + channelId);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>imei ==" + imei);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>mac ==" + mac);
            GetHotMoviesFeedbackDownloadRequest request = new GetHotMoviesFeedbackDownloadRequest.Builder(channelId, imei, mac, tv_collection_id).create();
            restHttpUtil.request(request, new ResponseListener<GetHotMoviesFeedbackDownloadResponse>() {

                @Override
                public void onComplete(GetHotMoviesFeedbackDownloadResponse response) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesFeedbackDownloadResponse Finish>>>>");
                    Message msg = Message.obtain();
                    msg.what = IDOL_MOVIES_FEEDBACK_DOWNLOAD_DONE;
                    Bundle data = new Bundle();
                    data.putString("tv_collection_id", InitFeedbackDownloadDataTask.this.tv_collection_id);
                    msg.setData(data);
                    handler.sendMessage(msg);
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG("IdolMoviesDetailActivity", e.toString());
                    handler.sendEmptyMessage(IDOL_MOVIES_FEEDBACK_DOWNLOAD_FAIL);
                }
            });
        }
    }

    /**
     * Success posts IDOL_MOVIES_FEEDBACK_VIEW_DONE echoing collection id, episode and type; a
     * RestException posts IDOL_MOVIES_FEEDBACK_VIEW_FAIL with no data.
     */
    class InitFeedbackViewDataTask extends Thread {

        private String tv_collection_id;

        private String episode;

        private int type;

        public String getTv_collection_id() {
            return tv_collection_id;
        }

        public void setTv_collection_id(String tv_collection_id) {
            this.tv_collection_id = tv_collection_id;
        }

        public String getEpisode() {
            return episode;
        }

        public void setEpisode(String episode) {
            this.episode = episode;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public InitFeedbackViewDataTask(String tv_collection_id, String episode, int type) {
            super();
            this.tv_collection_id = tv_collection_id;
            this.episode = episode;
            this.type = type;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>channelId ==" + channelId);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>imei ==" + imei);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>mac ==" + mac);
            GetHotMoviesFeedbackViewRequest request = new GetHotMoviesFeedbackViewRequest.Builder(channelId, imei, mac, tv_collection_id, episode, type).create();
            restHttpUtil.request(request, new ResponseListener<GetHotMoviesFeedbackViewResponse>() {

                @Override
                public void onComplete(GetHotMoviesFeedbackViewResponse response) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++UserPlayRecordViewResponse Finish>>>>");
                    Message msg = Message.obtain();
                    msg.what = IDOL_MOVIES_FEEDBACK_VIEW_DONE;
                    Bundle data = new Bundle();
                    data.putString("tv_collection_id", InitFeedbackViewDataTask.this.tv_collection_id);
                    data.putString("episode", InitFeedbackViewDataTask.this.episode);
                    data.putInt("type", InitFeedbackViewDataTask.this.type);
                    msg.setData(data);
                    handler.sendMessage(msg);
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG("IdolMoviesDetailActivity", e.toString());
                    handler.sendEmptyMessage(IDOL_MOVIES_FEEDBACK_VIEW_FAIL);
                }
            });
        }
    }

    class InitProgramDetailEnterLiveDataTask extends Thread {

        private String tvTitle;

        private String tvstationId;

        public String getTvTitle() {
            return tvTitle;
        }

        public void setTvTitle(String tvTitle) {
            this.tvTitle = tvTitle;
        }

        public String getTvstationId() {
            return tvstationId;
        }

        public void setTvstationId(String tvstationId) {
            this.tvstationId = tvstationId;
        }

        public InitProgramDetailEnterLiveDataTask(String tvTitle, String tvstationId) {
            super();
            this.tvTitle = tvTitle;
            this.tvstationId = tvstationId;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++imei ==" + imei);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++mac ==" + mac);
            // The station id is sent with a "tv_" prefix; for an id of "12" the request carries
            // "tv_12".
            GetTvStationUrlRequest request = new GetTvStationUrlRequest.Builder(channelId, imei, mac, "tv_" + tvstationId).create();
            restHttpUtil.request(request, new ResponseListener<GetTvStationUrlResponse>() {

                @Override
                public void onComplete(GetTvStationUrlResponse response) {
                    GetTvStationUrlResponse getTvStationUrlResponse = response;
                    if (getTvStationUrlResponse != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetTvStationUrlResponse != null");
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++getTvStationUrlResponse ==" + getTvStationUrlResponse);
                        Message msg = Message.obtain();
                        msg.what = INIT_PROGRAM_DETAIL_ENTER_LIVE_DONE;
                        Bundle data = new Bundle();
                        data.putString("tvTitle", InitProgramDetailEnterLiveDataTask.this.tvTitle);
                        // The whole response travels in the bundle as a Parcelable, together with
                        // the title it was requested for.
                        data.putParcelable("getTvStationUrlResponse", getTvStationUrlResponse);
                        msg.setData(data);
                        handler.sendMessage(msg);
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetTvStationUrlResponse == null");
                        // A null response and a RestException both map to
                        // INIT_PROGRAM_DETAIL_ENTER_LIVE_FAIL with no data, so the handler cannot
                        // tell them apart.
                        handler.sendEmptyMessage(INIT_PROGRAM_DETAIL_ENTER_LIVE_FAIL);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++RestException ==" + e.toString());
                    handler.sendEmptyMessage(INIT_PROGRAM_DETAIL_ENTER_LIVE_FAIL);
                }
            });
        }
    }

    class InitPayLiveDataTask extends Thread {

        private String _id;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public InitPayLiveDataTask(String _id) {
            super();
            this._id = _id;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++channelId ==" + channelId);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++imei ==" + imei);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++mac ==" + mac);
            // The request takes only the id; the device values above are used just for logging.
            PayLiveSingleRequest request = new PayLiveSingleRequest.Builder(_id).create();
            restHttpUtil.request(request, new ResponseListener<IdolLive>() {

                @Override
                public void onComplete(IdolLive response) {
                    IdolLive idolLive = response;
                    if (idolLive != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>response != null");
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolLive ==" + idolLive);
                        Message msg = Message.obtain();
                        msg.what = INIT_PROGRAM_DETAIL_ENTER_LIVE_USER_DONE;
                        Bundle data = new Bundle();
                        // The live item is passed in the bundle under "idolLive"; nothing is
                        // stored on the activity.
                        data.putParcelable("idolLive", idolLive);
                        msg.setData(data);
                        handler.sendMessage(msg);
                    } else {
                        // A null body and a RestException both send
                        // INIT_PROGRAM_DETAIL_ENTER_LIVE_USER_FAIL, delayed by 1000 ms rather than
                        // sent at once.
                        handler.sendEmptyMessageDelayed(INIT_PROGRAM_DETAIL_ENTER_LIVE_USER_FAIL, 1000);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++RestException ==" + e.toString());
                    handler.sendEmptyMessageDelayed(INIT_PROGRAM_DETAIL_ENTER_LIVE_USER_FAIL, 1000);
                }
            });
        }
    }

    /**
     * 分享数统计
     */
    class StartshareNumDataTask extends Thread {

        private String messageId;

        public String getMessageId() {
            return messageId;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public StartshareNumDataTask(String messageId) {
            super();
            this.messageId = messageId;
        }

        @Override
        public void run() {
            super.run();
            // No device values are sent and no message is posted; the outcome is only logged
            // either way.
            ShareNumMoviesStatisticsRequest request = new ShareNumMoviesStatisticsRequest.Builder(messageId).create();
            restHttpUtil.request(request, new ResponseListener<ShareNumMoviesStatisticsResponse>() {

                @Override
                public void onComplete(ShareNumMoviesStatisticsResponse response) {
                    Logs.i("分享次数统计成功");
                }

                @Override
                public void onRestException(RestException e) {
                    Logs.i("分享次数统计异常" + e.toString());
                }
            });
        }
    }

    /**
     * Three outcomes get three codes: a non-null response INIT_IDOL_NOTIFICATION_DONE, a null
     * response INIT_IDOL_NOTIFICATION_FAIL, a RestException INIT_IDOL_NOTIFICATION_ERROR.
     */
    class InitNotificationDataTask extends Thread {

        private String _id;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public InitNotificationDataTask(String _id) {
            super();
            this._id = _id;
        }

        @Override
        public void run() {
            super.run();
            // Uses the application context from IdolApplication instead of the activity's context
            // field, so this task does not depend on that field being set.
            String channelId = IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
            String imei = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
            // The IMSI is only logged; the request is built without it.
            String uid = IdolUtil.getIMSI(IdolApplication.getContext().getApplicationContext());
            String mac = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++channelId ==" + channelId);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++imei ==" + imei);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++imsi ==" + uid);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++mac ==" + mac);
            IdolMoviesDetailNotifyRequest request = new IdolMoviesDetailNotifyRequest.Builder(channelId, imei, mac, _id).create();
            restHttpUtil.request(request, new ResponseListener<IdolMoviesDetailNotifyResponse>() {

                @Override
                public void onComplete(IdolMoviesDetailNotifyResponse response) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++response ==" + response);
                    if (response != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++response != null>>>>>>");
                        // The field is written on the callback thread before the message is sent,
                        // so whatever reads it on INIT_IDOL_NOTIFICATION_DONE sees this response.
                        // Both failure paths clear it to null, so an older response is never left
                        // behind.
                        IdolMoviesDetailActivity.this.idolMoviesDetailNotifyResponse = response;
                        handler.sendEmptyMessage(INIT_IDOL_NOTIFICATION_DONE);
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++response == null>>>>>>");
                        IdolMoviesDetailActivity.this.idolMoviesDetailNotifyResponse = null;
                        handler.sendEmptyMessage(INIT_IDOL_NOTIFICATION_FAIL);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++RestException error ==" + e.toString());
                    IdolMoviesDetailActivity.this.idolMoviesDetailNotifyResponse = null;
                    handler.sendEmptyMessage(INIT_IDOL_NOTIFICATION_ERROR);
                }
            });
        }
    }

    /**
     * Unlike most tasks it sends no device values; the request is built from the id alone.
     */
    class InitAdGameIdolDataTask extends Thread {

        private String _id;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public InitAdGameIdolDataTask(String _id) {
            super();
            this._id = _id;
        }

        @Override
        public void run() {
            super.run();
            IdolGameDetailHotMovieRequest request = new IdolGameDetailHotMovieRequest.Builder(_id).create();
            restHttpUtil.request(request, new ResponseListener<IdolGameDetailHotMovieResponse>() {

                @Override
                public void onComplete(IdolGameDetailHotMovieResponse response) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++response ==" + response);
                    if (response != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++response != null>>>>>>");
                        if (response != null && response.list != null && response.list.length > 0) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++response.list.length >0++++++>>>>>>");
                            // Only the first entry of the list is kept, and it is stored before
                            // INIT_IDOL_AD_GAME_DONE is sent. A null response and an empty list
                            // both end in INIT_IDOL_AD_GAME_FAIL; only a RestException gives
                            // INIT_IDOL_AD_GAME_ERROR.
                            IdolMoviesDetailActivity.this.idolGame = response.list[0];
                            handler.sendEmptyMessage(INIT_IDOL_AD_GAME_DONE);
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++response.list.length <=0++++++>>>>>>");
                            handler.sendEmptyMessage(INIT_IDOL_AD_GAME_FAIL);
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++response == null>>>>>>");
                        handler.sendEmptyMessage(INIT_IDOL_AD_GAME_FAIL);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++RestException error ==" + e.toString());
                    handler.sendEmptyMessage(INIT_IDOL_AD_GAME_ERROR);
                }
            });
        }
    }

    class InitStarInfoSingleDataTask extends Thread {

        private int starid;

        public int getStarid() {
            return starid;
        }

        public void setStarid(int starid) {
            this.starid = starid;
        }

        public InitStarInfoSingleDataTask(int starid) {
            super();
            this.starid = starid;
        }

        /**
         * This run() skips super.run(), which changes nothing since there is no Runnable target. A
         * non-null result posts INIT_STARINFO_DETAIL_DATA_DONE with the star info parcelled; a null
         * result or a RestException both post INIT_STARINFO_DETAIL_DATA_FAIL.
         */
        @Override
        public void run() {
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++++++++channelId ==" + channelId);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++++++++imei ==" + imei);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++++++++mac ==" + mac);
            StarInfoSingleRequest request = new StarInfoSingleRequest.Builder(channelId, imei, mac, starid).create();
            restHttpUtil.request(request, new ResponseListener<StarInfoListItem>() {

                @Override
                public void onComplete(StarInfoListItem response) {
                    StarInfoListItem starInfoListItem = response;
                    if (starInfoListItem != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>StarInfoSingleResponse != null &&" + starInfoListItem.toString());
                        Message msg = Message.obtain();
                        msg.what = INIT_STARINFO_DETAIL_DATA_DONE;
                        Bundle data = new Bundle();
                        data.putParcelable("starInfoSingleResponse", starInfoListItem);
                        msg.setData(data);
                        handler.sendMessage(msg);
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++++++++StarInfoSingleResponse == null>>>>>>");
                        handler.sendEmptyMessage(INIT_STARINFO_DETAIL_DATA_FAIL);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++++++++onRestException ==" + e.toString());
                    handler.sendEmptyMessage(INIT_STARINFO_DETAIL_DATA_FAIL);
                }
            });
        }
    }

}
