/*
 * Shows one social feed entry above its comments and lets a signed-in user comment with photos,
 * reply, report and delete. Network work runs in Thread subclasses that fill
 * mainFoundsocialDetailItemArrayListTemp and post codes to handler, and doHandlerStuff then copies
 * that temp list into the list bound to MainFoundsocialDetailAdapter and switches the loading
 * views. The first load runs delDetailResponse, which picks itemType and posts
 * INIT_MAIN_DATA_DONE, and that starts InitHuaticommentDataListTask, whose result comes back as
 * INIT_COMMENT_DATA_DONE or INIT_COMMENT_DATA_FAIL. A sent comment appears at once as a row whose
 * id starts with fake_, and MainReceiver later marks it done or failed from broadcasts.
 * publishMode, commentid and recommentid are shared by the receiver, the send button and the
 * handler, and they decide whether the next send is a comment or a reply.
 */
package com.ixrivex.android.activity.main.social.detail;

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
import com.ixrivex.android.activity.main.dialog.IdolNewFeedDelDialog;
import com.ixrivex.android.activity.main.quanzi.MainQuanziHuatiDetailHorizontalListAdapter;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.HorizontalListView;

import java.util.ArrayList;
import android.content.Intent;
import android.os.Bundle;
import com.ixrivex.android.activity.main.quanzi.MainQuanziHuatisocialDetailReply;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserEnterParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.util.IdolAppUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.UIHelper;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import com.ixrivex.android.activity.main.service.PublishFoundsocialHuatiDetailPhotoService;
import com.ixrivex.android.util.JumpUtil;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import com.ixrivex.android.manager.ShareSdkManagerUtil;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.BaseResponse;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import rx.Observable;
import rx.Observer;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.gallery.PhotoSelectorActivity;
import com.ixrivex.android.util.BitmapUtil;
import com.ixrivex.android.util.ExifUtil;
import com.ixrivex.android.util.ThumbnailUtil;
import android.content.BroadcastReceiver;
import com.ixrivex.android.apis.RecommentListResponse;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.gallery.PhotoModel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import com.ixrivex.android.apis.IdolsocialDetailRecommentMessageDeleteRequest;
import com.ixrivex.android.apis.IdolsocialDetailRecommentMessageDeleteResponse;
import com.ixrivex.android.apis.IdolsocialDetailRecommentMessagecommitRequest;
import com.ixrivex.android.apis.IdolsocialDetailRecommentMessagecommitResponse;
import com.ixrivex.android.apis.IdolsocialDetailcommentListRequest;
import com.ixrivex.android.apis.IdolsocialDetailcommentListResponse;
import com.ixrivex.android.apis.IdolsocialDetailcommentMessageDeleteRequest;
import com.ixrivex.android.apis.IdolsocialDetailcommentMessageDeleteResponse;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.apis.IdolsocialDetailFeedsingleRequest;
import com.ixrivex.android.apis.IdolsocialDetailFeedsingleResponse;
import com.ixrivex.android.apis.IdolsocialDetailViewsRequest;
import com.ixrivex.android.apis.IdolsocialDetailViewsResponse;
import com.ixrivex.android.apis.IdolsocialDetailcommentHomepageRequest;
import com.ixrivex.android.apis.IdolsocialDetailcommentHomepageResponse;
import com.ixrivex.android.apis.IdolsocialDetailshareNumStatisticsRequest;
import com.ixrivex.android.apis.IdolsocialDetailshareNumStatisticsResponse;
import com.ixrivex.android.util.logger.Logs;

/**
 * The fields are shared without locks. Worker threads write offset, page, sysTime, allcount,
 * maxUserFloor and the temp item list, while the handler and MainReceiver read and change them on
 * the main thread. The adapter list mainFoundsocialDetailItemArrayList changes in structure only
 * inside handler cases and initadapterLoad, which is itself called from a handler case. Each time
 * it is cleared and refilled from the temp list, so the adapter sees one finished list per redraw.
 */
public class MainFoundsocialDetail extends BaseActivity {

	/**
	 * Log tag used by the text watcher; every other log call in this class passes the class name
	 * as a literal instead.
	 */
	private static final String TAG = "MainFoundsocialDetail";

	/**
	 * This code and the two below are public so other classes can post them to the public handler
	 * field; doHandlerStuff has a case for each of the three.
	 */
	public static final int DISMISS_QUANZI_HUATI_DETAIL_FINISH_DIALOG = 178174;

	public static final int DISMISS_QUANZI_HUATI_DETAIL_FAIL_DIALOG = 178176;

	public static final int DISMISS_QUANZI_HUATI_INIT_LOAD_PROGRESSBAR = 178173;

	public static final int DISMISS_QUANZI_HUATI_INIT_LOAD_PROGRESSBAR_DELAY = 680;

	/**
	 * Posted by the compressBitmap thread after the last photo is saved. The handler hides the
	 * overlay and the publishing dialog before the PUBLISH_COMMENT_DONE message that follows adds
	 * the local fake_ row.
	 */
	private static final int COMPRESS_PHOTO_FINISH = 148178;
	/**
	 * Posted one minute after each onPause. If it arrives while the activity is still paused, the
	 * app is not in the foreground and IdolApplicationManager reports this activity on top, the
	 * handler calls IdolUtil.onPauseExit.
	 */
	private static final int DESTORY_MAIN_FRAGMENT_MAIN_HOMEPAGE = 170408;
	private static final int FB_NUM_DEL_SIZE = 2;
	private static final int FB_NUM_DEL_SUB_OFFSET = 1;
	/**
	 * Posted 8 * 60 = 480 ms after initadapterLoad, and it hides initLoadLinearLayout once the
	 * first rows have been handed to the adapter.
	 */
	private static final int INIT_ADAPTER_LOAD = 17447;

	/**
	 * Outcomes of the first comment page. DONE copies the temp list as the worker built it.
	 * NO_RESULT and FAIL both replace the list with the main content row plus a type-42 row, so
	 * the entry still shows when there are no comments.
	 */
	private static final int INIT_COMMENT_DATA_DONE = 1008413;
	private static final int INIT_COMMENT_DATA_NO_RESULT = 1008414;
	private static final int INIT_COMMENT_DATA_FAIL = 1008415;

	/**
	 * Results of startIdolFeedDelTask. Both show a toast and then finish the activity; only DONE
	 * also broadcasts idol_enter_delete_feed first.
	 */
	private static final int INIT_IDOL_FEED_DEL_DONE = 1007410;
	private static final int INIT_IDOL_FEED_DEL_FAIL = 1007411;

	/**
	 * Posted by delDetailResponse once itemType is chosen; the handler then starts the comment
	 * homepage load for _id.
	 */
	private static final int INIT_MAIN_DATA_DONE = 10420;

	/**
	 * Posted when the entry cannot be fetched or its type is not recognised; the handler passes it
	 * on as INIT_NO_RESULT.
	 */
	private static final int INIT_MAIN_DATA_NO_RESULT = 10421;

	/**
	 * Error and empty-result codes. The INIT_ ones put the error empty view on the list and enable
	 * pull-down so the user can retry, while the refresh and load-more ones keep the current rows
	 * and only stop the refresh indicator, some with a toast.
	 */
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int INIT_NO_RESULT = 1007;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int KEYBOARD_HEIGHT = 100;

	/**
	 * Load-more outcomes. DONE rebuilds the adapter list from the temp list, which already holds
	 * the earlier pages, and FAIL decrements page to undo the increment made by
	 * LoadMoreHuaticommentDataListTask.
	 */
	private static final int LOAD_MORE_COMMENT_DATA_DONE = 1008416;

	private static final int LOAD_MORE_COMMENT_DATA_FAIL = 1008417;

	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int LOAD_MORE_NO_RESULT = 1078;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;

	/**
	 * Posted by LogViewsDataTask after either result. doHandlerStuff has no case for it, so it
	 * reaches the default branch and nothing happens.
	 */
	private static final int LOG_VIEWS_DATA_DONE = 1008418;

	/**
	 * currentMode value for the first load and for the error-view retry. INIT_MAIN_DATA_DONE runs
	 * initadapterLoad only in this mode, and INIT_COMMENT_DATA_DONE can scroll to the first
	 * comment only in this mode.
	 */
	private static final int MODE_INIT_REFRESH = 10;

	/**
	 * currentMode value set by pull-down refresh; InitHuaticommentDataListTask checks for it
	 * before deciding which in-progress fake_ rows to carry over.
	 */
	private static final int MODE_PULL_DOWN_REFRESH = 11;

	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	public static final int PUBLISH_COMMENT_DONE = 17884;
	private static final int PUBLISH_ERROR_TIP = 1072;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int USER_UN_LOGIN = 17441;

	/**
	 * Default publishMode, in which the send button posts a new top-level comment through
	 * PublishFoundsocialHuatiDetailPhotoService instead of a reply task.
	 */
	public static final int MODE_PUBLISH_COMMENT = 18011;

	/**
	 * Message handler whose handleMessage receives the activity reference held by
	 * WeakReferenceHandler and passes every message to doHandlerStuff, so results from worker
	 * threads all end up in one method.
	 */
	private static class myHandler extends WeakReferenceHandler<MainFoundsocialDetail> {

		public myHandler (MainFoundsocialDetail reference){
			super(reference);
		}

		@Override
		public void handleMessage(MainFoundsocialDetail reference, Message message) {

			reference.doHandlerStuff(message);

		}

	}

	/**
	 * Static, so every instance of this activity shares it and the last onCreate to run sets it.
	 * delDetailResponse reads it to choose itemType, and the reply screen receives it in its
	 * bundle.
	 */
	private static String type;

	private Context context;

	/**
	 * Holds MODE_INIT_REFRESH or MODE_PULL_DOWN_REFRESH. onCreate and the retry set the first and
	 * pull-down refresh sets the second, while load-more passes the current value along unchanged.
	 */
	private int currentMode = MODE_INIT_REFRESH;// 当前状态模式

	/**
	 * Holds MODE_PUBLISH_COMMENT or MODE_PUBLISH_RECOMMENT. The quanzi_huati_detail_comment_reply
	 * broadcast switches it to reply, and every publish result, success or failure, sets it back
	 * to comment.
	 */
	private int publishMode = MODE_PUBLISH_COMMENT;// 发布状态模式

	/**
	 * Read from the default display metrics in onCreate and written to the log there.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;

	/**
	 * Root layout watched by onGlobalLayoutListener; its height is compared with the window root's
	 * height to tell whether the soft keyboard is open.
	 */
	private View view;

	// 初始化图片设置
	private ImageManager imageManager;
	/**
	 * REST client used by every Thread-based task below; only the feed delete call goes through
	 * Retrofit instead.
	 */
	private RestHttpUtil restHttpUtil;

	// 内容长度超过的标志
	private boolean contentLenExceed = false;

	// title bar
	private RelativeLayout titleBarRelativeLayout;
	private TextView returnTextView;
	private TextView titleTextView;

	private LinearLayout publishTextLinearLayout;

	/**
	 * Photo strip under the composer. addPhotoLinearLayout toggles it between VISIBLE and GONE,
	 * and it is hidden again after a comment is published.
	 */
	private LinearLayout publishPhotoLinearLayout;

	/**
	 * Bottom comment bar. Every comment-load outcome shows it, and the INIT_, refresh and
	 * pull-to-refresh error cases hide it.
	 */
	private LinearLayout publishcommentLinearLayout;
	/**
	 * 评论编辑框
	 */
	private EditText commentEditText;
	/**
	 * Tap target for sending. Its click handler runs the login and phone gates, then chooses
	 * between a reply task and the publish service.
	 */
	private LinearLayout sendcommentLinearLayout;
	/**
	 * 发送按钮
	 */
	private ImageView sendcommentImageView;
	/**
	 * Horizontal listview for add photo
	 */
	private LinearLayout addPhotoLinearLayout;
	private ImageView addPhotoImageView;
	/**
	 * Opens the photo picker unless ten or more photos are already queued in
	 * publishPhotoItemArrayListTemp.
	 */
	private LinearLayout publishPhotoAddLinearLayout;
	private ImageView publishPhotoAddImageView;

	/**
	 * Back arrow in the title bar; tapping it finishes the activity.
	 */
	private LinearLayout actionbarReturnLinearLayout;

	/**
	 * More menu that opens the delete popup. The comment-result cases show it only when the
	 * entry's star sid equals the star id stored by UserEnterParamSharedPreference.
	 */
	private LinearLayout moreLinearLayout;

	/**
	 * Share button that hands the current item to ShareSdkManagerUtil.
	 */
	private LinearLayout actionbarShareLinearLayout;
	/**
	 * Kept current by onGlobalLayoutListener. It starts true and is read before opening or closing
	 * the keyboard, because openInputMethod toggles rather than sets.
	 */
	private boolean keyboardHide = true;

	// 管理员
	private boolean quanziManager = false;

	/**
	 * Order sent with the first comment page, through INIT_MAIN_DATA_DONE.
	 */
	private String order = "time";
	/**
	 * Order sent with every load-more page from onPullUpToRefresh.
	 */
	private String orderrev = "time_rev";

	/**
	 * When true, finishing the comment load in mode MODE_INIT_REFRESH scrolls to the first type-40
	 * row.
	 */
	private boolean forceJumpcomment = false;
	/**
	 * The comment load sets these three; refresh and retry clear them. PUBLISH_COMMENT_DONE reads
	 * the hot and latest flags to decide whether a latest header must be added above a new
	 * comment.
	 */
	private boolean containcomment = false;
	private boolean containcommentHot = false;
	private boolean containcommentLatest = false;
	/**
	 * Reply target set by the quanzi_huati_detail_comment_reply broadcast and read by the send
	 * button in reply mode. PUBLISH_ERROR_TIP and reply failure set it to null together with the
	 * mode reset.
	 */
	private String commentid = "";
	private String recommentid = "";

	public static final int COMMENT_MESSAGE_DELETE_DONE = 178177;
	public static final int COMMENT_MESSAGE_DELETE_FAIL = 178178;

	/**
	 * 刷新明亮进度条
	 */
	private RelativeLayout loadingBrightRelativeLayout;
	private ImageView refreshBrightImageView;

	/**
	 * 暗色刷新进度条
	 */
	private LinearLayout loadingDarkLinearLayout;
	private ImageView refreshDarkImageView;
	private TextView progressDarkTextView;

	/**
	 * 跳页刷新
	 */
	private LinearLayout loadingDarkPagejumpLinearLayout;
	private ImageView refreshDarkPagejumpImageView;
	private TextView progressDarkPagejumpTextView;

	/**
	 * 删除刷新
	 */
	private LinearLayout loadingDeleteDarkLinearLayout;
	private ImageView refreshDeleteDarkImageView;
	private TextView progressDeleteDarkTextView;

	/**
	 * Initial loading layout, hidden by the INIT_ADAPTER_LOAD message 480 ms after the first rows
	 * are bound.
	 */
	private LinearLayout initLoadLinearLayout;
	/**
	 * Lives inside emptyView, and tapping it retries the whole first load.
	 */
	private LinearLayout errorLinearLayout;
	/**
	 * 载入进度条
	 */
	private ImageView refreshImageView;

	/**
	 * Inflated from idol_error. The INIT_ error cases attach it as the list's empty view and set
	 * its image and text.
	 */
	private View emptyView;
	private ImageView emptyImageView;
	private TextView emptyTextView;

	/**
	 * Paging cursor returned by the last comment response. Refresh and retry reset it to null, and
	 * both comment tasks send it with their request.
	 */
	private String offset;

	/**
	 * These counters are copied from the entry by delDetailResponse, and the INIT_ and LOAD_MORE_
	 * comment cases write them back onto mainFoundsocialDetailItem before each redraw.
	 */
	private int attitude_num = 0;

	private int comment_num = 0;

	private int view_num = 0;

	private int share_num = 0;

	private String share_url;

	private int shareNum = 0;

	/**
	 * 系统当前的时间
	 */
	private String sysTime;

	// Message的id
	private String _id;

	/**
	 * Row type of the main content, derived from type by delDetailResponse.
	 * addMainFoundsocialDetailAdapterMaincontentType puts a row of this type at the top of the
	 * list.
	 */
	private int itemType;

	/**
	 * Comment total from the last response, plus the fake row count. PUBLISH_COMMENT_DONE adds one
	 * for each local send, and the adapter receives the value on every redraw.
	 */
	private int allcount;

	/**
	 * Set true when a load-more page has fewer than 10 comments, and reset to false by refresh and
	 * retry.
	 */
	private boolean loadFinish;

	/**
	 * The entry being shown. onCreate takes it from the launch extras and delDetailResponse
	 * replaces it, and it is also passed to the adapter, the statistics calls, sharing and the
	 * reply screen.
	 */
	public MainFoundsocialDetailItem mainFoundsocialDetailItem = new MainFoundsocialDetailItem();

	/**
	 * Value copied from the entry by delDetailResponse and written back before each comment
	 * redraw.
	 */
	private int isattituded = 0;

	/**
	 * Set by onPause and cleared by onResume. The delayed DESTORY message checks it to decide
	 * whether to exit.
	 */
	boolean onPause = false;

	/**
	 * Comment page number. It starts at 1, the load-more task increments it before each request,
	 * and a failed load-more decrements it again.
	 */
	private int page = 1;

	/**
	 * Floor number of the last numbered comment. Latest and load-more comments continue the count,
	 * a local send takes the next number, and a publish failure takes one back.
	 */
	private int maxUserFloor = 0;

	private boolean onLoadMore = false;

	/**
	 * Read only by InitHuaticommentDataListTask in pull-down mode. False makes it carry
	 * in-progress fake_ rows over, and true just clears the temp list.
	 */
	private boolean needRestFakeRecommentData = false;

	/**
	 * Set by the reply broadcast. The nickname goes into the editor hint and the floor is passed
	 * to the reply task when sending.
	 */
	private String recommentNickname;
	private int recommentuserFloor ;

	private RelativeLayout pullToRefreshListViewRelativeLayout;
	/**
	 * The pull-to-refresh wrapper; its mode decides whether pull-down, pull-up or both are
	 * allowed.
	 */
	private PullToRefreshListView pullToRefreshListView;
	/**
	 * The inner ListView of pullToRefreshListView, used for setSelection jumps to the first
	 * comment or the newest row.
	 */
	private ListView listView;
	private MainFoundsocialDetailAdapter mainFoundsocialDetailAdapter;

	/**
	 * Star id from the extras or the item's star. It is passed to InitMainDataTask, the adapter
	 * and the delete dialog.
	 */
	private int starid;

	private StarInfoListItem starInfoListItem;

	/**
	 * Created and registered in onCreate, and unregistered in onDestroy.
	 */
	private MainReceiver mainReceiver;

	/**
	 * Reply commit results. DONE opens the reply screen and FAIL shows a toast; both clear the
	 * composer and return publishMode to comment.
	 */
	public static final int RECOMMENT_MESSAGE_COMMIT_DONE = 168177;
	public static final int RECOMMENT_MESSAGE_COMMIT_FAIL = 168178;

	/**
	 * Reply delete results from QuanziHuatiRecommentMessagedeleteDataTask; each only shows a
	 * toast.
	 */
	public static final int RECOMMENT_MESSAGE_DELETE_DONE = 188177;
	public static final int RECOMMENT_MESSAGE_DELETE_FAIL = 188178;

	/**
	 * publishMode value set by the reply broadcast; the send button then posts through
	 * QuanziHuatiRecommentMessagecommitDataTask.
	 */
	public static final int MODE_PUBLISH_RECOMMENT = 18013;

	/**
	 * 半透明背景
	 */
	private LinearLayout transparentLinearLayout;
	/**
	 * Posted by the photo selection broadcast after photos are queued; the handler only logs it.
	 */
	public static final int UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO = 1018;

	/**
	 * Confirms deleting the entry. The more popup sets starid and _id on it before showing it, and
	 * a tap on the overlay dismisses it.
	 */
	private IdolNewFeedDelDialog idolNewFeedDelDialog;

	/**
	 * Report dialog, configured and shown by the user_quanzi_huati_detail_comment_report
	 * broadcast.
	 */
	private MainFoundsocialDetailDeletecommentReportDialog mainFoundsocialDetailDeletecommentReportDialog;

	/**
	 * Reply dialog for users who are not managers, opened by the
	 * user_quanzi_huati_detail_comment_reply broadcast.
	 */
	private MainFoundsocialDetailReplyDialog mainFoundsocialDetailReplyDialog;

	/**
	 * Shield dialog for a reply, shown instead of the reply flow when quanziManager is true.
	 */
	private MainFoundsocialDetailShieldRecommentDialog mainFoundsocialDetailShieldRecommentDialog;

	// Shield dialog
	private MainFoundsocialDetailShieldReplyDialog mainFoundsocialDetailShieldReplyDialog;

	/**
	 * Delete dialog for one's own reply, opened by the direct reply broadcast when the nickname is
	 * the current user's.
	 */
	private MainFoundsocialDetailDeleteRecommentDialog mainFoundsocialDetailDeleteRecommentDialog;

	/**
	 * 发布中对话框
	 */
	private MainFoundsocialDetailPublishIngDialog mainFoundsocialDetailPublishIngDialog;

	/**
	 * Dismissed by both the FINISH and FAIL dismiss codes.
	 */
	private MainFoundsocialDetailPublishFinishDialog mainFoundsocialDetailPublishFinishDialog;

	private MainFoundsocialDetailPublishFailDialog mainFoundsocialDetailPublishFailDialog;

	/**
	 * Strip of queued photos under the composer, bound to
	 * mainQuanziHuatiDetailHorizontalListAdapter.
	 */
	private HorizontalListView horizontalListView;

	/**
	 * Shows publishPhotoItemArrayList. It is re-set and notified after a photo is removed and
	 * after a comment is published.
	 */
	private MainQuanziHuatiDetailHorizontalListAdapter mainQuanziHuatiDetailHorizontalListAdapter;

	// 贴图ArrayList数据
	private ArrayList<HorizontalPhoto> publishPhotoItemArrayList = new ArrayList<HorizontalPhoto>();
	// 贴图ArrayList数据
	private ArrayList<HorizontalPhoto> publishPhotoItemArrayListTemp = new ArrayList<HorizontalPhoto>();

	// 假数据
	private ArrayList<MainFoundsocialDetailItem> mainFoundsocialDetailItemFakeArrayList = new ArrayList<MainFoundsocialDetailItem>();

	/**
	 * The list bound to the adapter. It is only cleared and refilled from the temp list, never
	 * built in place, so partial results never reach the adapter.
	 */
	private ArrayList<MainFoundsocialDetailItem> mainFoundsocialDetailItemArrayList = new ArrayList<MainFoundsocialDetailItem>();
	/**
	 * Working list. Worker threads and the receiver add, remove and change rows here, and the
	 * handler copies it into the adapter list.
	 */
	private ArrayList<MainFoundsocialDetailItem> mainFoundsocialDetailItemArrayListTemp = new ArrayList<MainFoundsocialDetailItem>();


	/**
	 * Public so dialogs and other classes can post the public message codes; the worker threads
	 * here post through it too.
	 */
	public myHandler handler = new myHandler(this);


	/**
	 * Only updates the send icon. It turns red when the editor has text or
	 * publishPhotoItemArrayList holds a photo, and it is shown as disabled otherwise.
	 */
	private TextWatcher contentTextChangedListener = new TextWatcher() {


		private int editStart;
		private int editEnd;


		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {

			editStart = commentEditText.getSelectionStart();
			editEnd = commentEditText.getSelectionEnd();

			int contentLen = StringUtil.checkLen(s.toString());
			Logger.LOG(TAG, ">>>>>==== contentLen ==" + contentLen);

			// 有文字或有贴图时显示红色箭头，否则显示不可用箭头
			String content = s.toString();
			// Empty text turns the icon red only if the list shown by the photo strip has an item;
			// any other text, whitespace included, always turns it red.
			if (content == null || content.equalsIgnoreCase("")){

				if(publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0){
					imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView),R.drawable.ic_navbar_send_red);
				}else{
					imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView),R.drawable.ic_navbar_send_disabled);
				}
			}else{
				imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView),R.drawable.ic_navbar_send_red);
			}

		}
	};


	/**
	 * Runs on every layout pass of the tree, so keyboardHide follows the keyboard without a
	 * callback from the input method.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			// Example: a root of 1920 px and a layout of 1100 px differ by 820, which is more than
			// 100, so the keyboard counts as open; a difference of 60 counts as closed.
			int heightDiff = view.getRootView()
					.getHeight() - view.getHeight();
			if (heightDiff > 100) { // 说明键盘是弹出状态
				keyboardHide = false;
			} else {
				keyboardHide = true;
			}
		}
	};

	/**
	 * Runs on the handler's thread and does the UI side of every background result. Its cases
	 * cover error and empty results, the chain from main data to comment data, load-more, the
	 * local row for a published comment, reply and delete results, the feed delete and the
	 * idle-exit timer. Each redraw case rebuilds the adapter list from the temp list and passes
	 * the item, a header message, sysTime and allcount to the adapter before notifying it.
	 */
	public void doHandlerStuff(Message msg) {
		switch(msg.what) {
			// Only logged; the photo strip itself is refreshed by the
			// user_quanzi_huati_detail_comment_update_photo broadcast.
			case UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO:
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++更新圈子话题评论图片>>>>");
				break;
			// First load without network. Pull-down is enabled so the user can retry by pulling,
			// and the network error image and text go into the empty view.
			case INIT_NETWORK_ERROR:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++初始化时，网络异常>>>>");
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
				mainFoundsocialDetailAdapter.notifyDataSetChanged();
				// This block hides every loader view and its animation, shows the list and hides
				// the comment bar and overlay. Any exception inside it is printed, and the case
				// still reaches onRefreshComplete below.
				try {
					refreshImageView.clearAnimation();
					refreshImageView.setVisibility(View.INVISIBLE);
					refreshBrightImageView.clearAnimation();
					refreshBrightImageView.setVisibility(View.INVISIBLE);
					loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
					refreshDarkImageView.setVisibility(View.INVISIBLE);
					progressDarkTextView.setVisibility(View.INVISIBLE);
					loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
					refreshDarkPagejumpImageView.clearAnimation();
					refreshDarkPagejumpImageView.setVisibility(View.INVISIBLE);
					loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
					refreshDeleteDarkImageView.clearAnimation();
					refreshDeleteDarkImageView.setVisibility(View.INVISIBLE);
					loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					publishcommentLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Ends the pull-to-refresh state, so another pull can start.
				pullToRefreshListView.onRefreshComplete();
				break;
			// Pull-down refresh without network. The rows already shown stay, only the loaders are
			// hidden and a toast explains why.
			case ON_REFRESH_NETWORK_ERROR:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++下拉刷新时，网络异常>>>>");
				try {
					refreshImageView.clearAnimation();
					refreshImageView.setVisibility(View.INVISIBLE);
					refreshBrightImageView.clearAnimation();
					refreshBrightImageView.setVisibility(View.INVISIBLE);
					loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
					refreshDarkImageView.setVisibility(View.INVISIBLE);
					progressDarkTextView.setVisibility(View.INVISIBLE);
					loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
					refreshDarkPagejumpImageView.clearAnimation();
					refreshDarkPagejumpImageView.setVisibility(View.INVISIBLE);
					loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
					refreshDeleteDarkImageView.clearAnimation();
					refreshDeleteDarkImageView.setVisibility(View.INVISIBLE);
					loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					publishcommentLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
				break;
			// The load-more task never started here, so page was not incremented and needs no
			// rollback.
			case LOAD_MORE_NETWORK_ERROR:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++加载更多时，网络异常>>>>");
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, getResources().getString(R.string.idol_load_more_network_error));
				break;
			// Only stops the refresh indicator; nothing is rolled back.
			case LOAD_MORE_NO_RESULT:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++加载更多时，没有返回数据>>>>");
				pullToRefreshListView.onRefreshComplete();
				break;
			// Reached directly and through INIT_MAIN_DATA_NO_RESULT; it shows the data error image
			// and text in the empty view.
			case INIT_NO_RESULT:
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++初始化时，没有返回数据>>>>");
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_init_data_error));
				mainFoundsocialDetailAdapter.notifyDataSetChanged();
				try {
					refreshImageView.clearAnimation();
					refreshImageView.setVisibility(View.INVISIBLE);
					refreshBrightImageView.clearAnimation();
					refreshBrightImageView.setVisibility(View.INVISIBLE);
					loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
					refreshDarkImageView.setVisibility(View.INVISIBLE);
					progressDarkTextView.setVisibility(View.INVISIBLE);
					loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
					refreshDarkPagejumpImageView.clearAnimation();
					refreshDarkPagejumpImageView.setVisibility(View.INVISIBLE);
					loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
					refreshDeleteDarkImageView.clearAnimation();
					refreshDeleteDarkImageView.setVisibility(View.INVISIBLE);
					loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					publishcommentLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				pullToRefreshListView.onRefreshComplete();
				break;
			// Load-more timeout keeps the rows and shows a retry-later toast.
			case LOAD_MORE_TIMEOUT_ERROR:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++加载更多时，请求超时>>>>");
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
				break;
			// First-load timeout. The empty view text asks the user to tap, and the tap on
			// errorLinearLayout runs the retry.
			case INIT_TIMEOUT_ERROR:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++初始化时，请求超时>>>>");
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
				mainFoundsocialDetailAdapter.notifyDataSetChanged();
				try {
					refreshImageView.clearAnimation();
					refreshImageView.setVisibility(View.INVISIBLE);
					refreshBrightImageView.clearAnimation();
					refreshBrightImageView.setVisibility(View.INVISIBLE);
					loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
					refreshDarkImageView.setVisibility(View.INVISIBLE);
					progressDarkTextView.setVisibility(View.INVISIBLE);
					loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
					refreshDarkPagejumpImageView.clearAnimation();
					refreshDarkPagejumpImageView.setVisibility(View.INVISIBLE);
					loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
					refreshDeleteDarkImageView.clearAnimation();
					refreshDeleteDarkImageView.setVisibility(View.INVISIBLE);
					loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					publishcommentLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				pullToRefreshListView.onRefreshComplete();
				break;
			// Pull-down refresh that returned nothing. The loaders are hidden and the comment bar
			// stays hidden; no toast is shown.
			case PULL_TO_REFRESH_NO_RESULT:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
				try {
					refreshImageView.clearAnimation();
					refreshImageView.setVisibility(View.INVISIBLE);
					refreshBrightImageView.clearAnimation();
					refreshBrightImageView.setVisibility(View.INVISIBLE);
					loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
					refreshDarkImageView.setVisibility(View.INVISIBLE);
					progressDarkTextView.setVisibility(View.INVISIBLE);
					loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
					refreshDarkPagejumpImageView.clearAnimation();
					refreshDarkPagejumpImageView.setVisibility(View.INVISIBLE);
					loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
					refreshDeleteDarkImageView.clearAnimation();
					refreshDeleteDarkImageView.setVisibility(View.INVISIBLE);
					loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					publishcommentLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				pullToRefreshListView.onRefreshComplete();
				break;
			// Pull-down refresh timeout; it resets the views as above and adds a retry-later
			// toast.
			case PULL_TO_REFRESH_TIMEOUT_ERROR:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++下拉刷新时，网络异常>>>>");
				try {
					refreshImageView.clearAnimation();
					refreshImageView.setVisibility(View.INVISIBLE);
					refreshBrightImageView.clearAnimation();
					refreshBrightImageView.setVisibility(View.INVISIBLE);
					loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
					refreshDarkImageView.setVisibility(View.INVISIBLE);
					progressDarkTextView.setVisibility(View.INVISIBLE);
					loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
					refreshDarkPagejumpImageView.clearAnimation();
					refreshDarkPagejumpImageView.setVisibility(View.INVISIBLE);
					loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
					refreshDeleteDarkImageView.clearAnimation();
					refreshDeleteDarkImageView.setVisibility(View.INVISIBLE);
					loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					publishcommentLinearLayout.setVisibility(View.INVISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
				break;
			// Posted by the reply task for unknown REST errors that carry text. It resets the
			// composer like a failed reply and shows the server's description from the msg_data
			// extra.
			case PUBLISH_ERROR_TIP:
				{
					Logger.LOG("MainFoundsocialDetail", ">>>>>>>>++++++publish_error_tip>>>>>>");
					// publishMode goes back to MODE_PUBLISH_COMMENT after every finished or failed
					// publish, so the next send starts from the same mode.
					publishMode = MODE_PUBLISH_COMMENT;
					setTransparentBgVisibility(View.INVISIBLE);
					mainFoundsocialDetailPublishIngDialog.dismiss();
					//清空数据
					commentEditText.setText("");
					// Both reply targets are cleared, so the next reply has to be armed by a new
					// quanzi_huati_detail_comment_reply broadcast.
					commentid = null;
					recommentid = null;
					commentEditText.setHint("我来回复~");
					addPhotoLinearLayout.setVisibility(View.GONE);
					String errorMsg = msg.getData().getString("msg_data");
					UIHelper.ToastMessage(context, errorMsg);
				}
				break;
			// Second step of the entry load. The entry is typed at this point, so either the
			// loading row is drawn or the comment request goes straight out for _id with order
			// time.
			case INIT_MAIN_DATA_DONE:
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++init_main_data_done>>>>");
				// In mode MODE_INIT_REFRESH the adapter loading step runs before the comment list
				// task starts; other modes start the task directly.
				if (currentMode == MODE_INIT_REFRESH) {
					initadapterLoad();
				}
				startInitHuaticommentDataListTask(currentMode, _id, order);
				break;
			case INIT_MAIN_DATA_NO_RESULT:
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++init_main_data_no_result>>>>");
				// A main-data "no result" is handled exactly like the INIT_NO_RESULT init "no data"
				// case.
				handler.sendEmptyMessage(INIT_NO_RESULT);
				break;
			case USER_UN_LOGIN:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>>>++++++用户未登录>>>>>>");
				IdolUtil.jumpTouserMainWelLogin();
				break;
			// First comment page ready. The type-40 rows in the temp list are counted, the pull
			// mode is set from that count, and the adapter list is rebuilt.
			case INIT_COMMENT_DATA_DONE:
				{
					Logger.LOG("MainFoundsocialDetail", ">>>>++++++初始化评论数据完成>>>>");
					int mcomment_num = 0;
					if (mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
						for (int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i++) {
							MainFoundsocialDetailItem childitem = mainFoundsocialDetailItemArrayListTemp.get(i);
							if (childitem != null) {
								if (childitem.getItemType() == 40) {
									mcomment_num = mcomment_num + 1;
								}
							}
						}
					}
					Logger.LOG("MainFoundsocialDetail", ">>>>++++++comment_num ==" + mcomment_num);
					// More than six comment rows enable pull-up as well: seven type-40 rows give
					// BOTH, six leave only pull-down, and no load-more can start.
					if (mcomment_num > 6) {
						pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
					} else {
						pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					}
					// Clear-and-copy keeps the adapter list and the temp list separate, so later
					// edits to the temp list do not show until the next redraw.
					if (mainFoundsocialDetailItemArrayList != null && mainFoundsocialDetailItemArrayList.size() > 0) {
						mainFoundsocialDetailItemArrayList.clear();
					}
					if (mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
						for (int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i++) {
							MainFoundsocialDetailItem childitem = mainFoundsocialDetailItemArrayListTemp.get(i);
							mainFoundsocialDetailItemArrayList.add(childitem);
						}
					}
					// The header message is built locally with a fixed qzid literal, _id, a user
					// id and nickname from RandomNumUtil.random7, and the current user's avatar
					// and profile fields from UserParamSharedPreference.
					QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
					quanziHuatiMessage.setQzid("55ec0447cd4e7079438b45c6");
					quanziHuatiMessage.set_id(_id);
					UserInfo userInfo = new UserInfo();
					userInfo.set_id(RandomNumUtil.random7());
					ImgItem imgItem = new ImgItem();
					imgItem.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
					imgItem.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
					imgItem.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
					userInfo.setImage(imgItem);
					userInfo.setNickname(RandomNumUtil.random7());
					userInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
					userInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
					userInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
					userInfo.setScore(UserParamSharedPreference.getInstance().getScore(context));
					userInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
					userInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
					quanziHuatiMessage.setUserinfo(userInfo);
					mainFoundsocialDetailItem.setShare_num(share_num);
					mainFoundsocialDetailItem.setView_num(view_num);
					// Here the comment count written onto the item is the number of type-40 rows
					// just counted, not the stored comment_num that the other cases use.
					mainFoundsocialDetailItem.setComment_num(mcomment_num);
					mainFoundsocialDetailItem.setAttitude(attitude_num);
					mainFoundsocialDetailItem.setIsattituded(isattituded);
					mainFoundsocialDetailAdapter.setMainFoundsocialDetailItem(mainFoundsocialDetailItem);
					mainFoundsocialDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
					mainFoundsocialDetailAdapter.setSysTime(sysTime);
					mainFoundsocialDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
					mainFoundsocialDetailAdapter.setMainFoundsocialDetailItemArrayList(mainFoundsocialDetailItemArrayList);
					mainFoundsocialDetailAdapter.notifyDataSetChanged();
					try {
						refreshImageView.clearAnimation();
						refreshImageView.setVisibility(View.INVISIBLE);
						refreshBrightImageView.clearAnimation();
						refreshBrightImageView.setVisibility(View.INVISIBLE);
						loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
						refreshDarkImageView.setVisibility(View.INVISIBLE);
						progressDarkTextView.setVisibility(View.INVISIBLE);
						loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
						refreshDarkPagejumpImageView.clearAnimation();
						refreshDarkPagejumpImageView.setVisibility(View.INVISIBLE);
						loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
						refreshDeleteDarkImageView.clearAnimation();
						refreshDeleteDarkImageView.setVisibility(View.INVISIBLE);
						loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
						pullToRefreshListView.setVisibility(View.VISIBLE);
						// Successful loads keep the comment bar visible, unlike the error cases.
						publishcommentLinearLayout.setVisibility(View.VISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					} catch (Exception e) {
						e.printStackTrace();
					}
					pullToRefreshListView.onRefreshComplete();
					// Only in mode MODE_INIT_REFRESH with forceJumpcomment set does the list scroll
					// to the first type-40 row; if none is found the position stays 0, the top of
					// the list.
					if (currentMode == MODE_INIT_REFRESH) {
						if (forceJumpcomment) {
							int idolcommentPosition = 0;
							if (mainFoundsocialDetailItemArrayList != null && mainFoundsocialDetailItemArrayList.size() > 0) {
								for (int i = 0; i < mainFoundsocialDetailItemArrayList.size(); i++) {
									MainFoundsocialDetailItem childitem = mainFoundsocialDetailItemArrayList.get(i);
									//定位到第一条评论
									if ((childitem != null) && (childitem.getItemType() == 40)) {
										idolcommentPosition = i;
										break;
									}
								}
							}
							Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++++++++idolcommentPosition ==" + idolcommentPosition);
							listView.setSelection(idolcommentPosition);
						}
					}
					// The statistics call gets the comment_num stored from the entry, not the row
					// count used above.
					IdolUtilstatistical.getInstance().initUpMainFragmentstarsocialDetail(mainFoundsocialDetailItem, comment_num);
					// The more button is visible only when the entry has a star and its sid equals
					// the entered star id; a missing star hides it.
					if (mainFoundsocialDetailItem != null && mainFoundsocialDetailItem.getStar() != null) {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++item.getStar==" + mainFoundsocialDetailItem.getStar());
						//获取进入偶像id
						int enterstarid = UserEnterParamSharedPreference.getInstance().getEnterstarid(IdolApplication.getContext());
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++enterstarid==" + enterstarid);
						if (enterstarid == mainFoundsocialDetailItem.getStar().getSid()) {
							moreLinearLayout.setVisibility(View.VISIBLE);
						} else {
							moreLinearLayout.setVisibility(View.GONE);
						}
					} else {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++item.getStar==null>>>>>>");
						moreLinearLayout.setVisibility(View.GONE);
					}
				}
				break;
			// The homepage response had no comments. The list becomes the main content row plus a
			// type-42 row, and only pull-down is enabled.
			case INIT_COMMENT_DATA_NO_RESULT:
				{
					Logger.LOG("MainFoundsocialDetail", ">>>>++++++初始化评论，没有返回数据>>>>");
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					if (mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
						mainFoundsocialDetailItemArrayListTemp.clear();
					}
					// Rebuilt from an empty temp list, so the main content row from itemType comes
					// first and the type-42 row second.
					addMainFoundsocialDetailAdapterMaincontentType();
					MainFoundsocialDetailItem nodatamainFoundsocialDetailItem = new MainFoundsocialDetailItem();
					nodatamainFoundsocialDetailItem.setItemType(42);
					mainFoundsocialDetailItemArrayListTemp.add(nodatamainFoundsocialDetailItem);
					if (mainFoundsocialDetailItemArrayList != null && mainFoundsocialDetailItemArrayList.size() > 0) {
						mainFoundsocialDetailItemArrayList.clear();
					}
					if (mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
						for (int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i++) {
							MainFoundsocialDetailItem childitem = mainFoundsocialDetailItemArrayListTemp.get(i);
							mainFoundsocialDetailItemArrayList.add(childitem);
						}
					}
					QuanziHuatiMessage nodataquanziHuatiMessage = new QuanziHuatiMessage();
					nodataquanziHuatiMessage.setQzid("55ec0447cd4e7079438b45c6");
					nodataquanziHuatiMessage.set_id(_id);
					UserInfo nodatauserInfo = new UserInfo();
					nodatauserInfo.set_id(RandomNumUtil.random7());
					ImgItem nodataimgItem = new ImgItem();
					nodataimgItem.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
					nodataimgItem.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
					nodataimgItem.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
					nodatauserInfo.setImage(nodataimgItem);
					nodatauserInfo.setNickname(RandomNumUtil.random7());
					nodatauserInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
					nodatauserInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
					nodatauserInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
					nodatauserInfo.setScore(UserParamSharedPreference.getInstance().getScore(context));
					nodatauserInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
					nodatauserInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
					nodataquanziHuatiMessage.setUserinfo(nodatauserInfo);
					mainFoundsocialDetailItem.setShare_num(share_num);
					mainFoundsocialDetailItem.setView_num(view_num);
					// This case and the FAIL case write back the stored comment_num, because there
					// are no rows to count.
					mainFoundsocialDetailItem.setComment_num(comment_num);
					mainFoundsocialDetailItem.setAttitude(attitude_num);
					mainFoundsocialDetailItem.setIsattituded(isattituded);
					mainFoundsocialDetailAdapter.setMainFoundsocialDetailItem(mainFoundsocialDetailItem);
					mainFoundsocialDetailAdapter.setQuanziHuatiMessage(nodataquanziHuatiMessage);
					mainFoundsocialDetailAdapter.setSysTime(sysTime);
					mainFoundsocialDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
					mainFoundsocialDetailAdapter.setMainFoundsocialDetailItemArrayList(mainFoundsocialDetailItemArrayList);
					mainFoundsocialDetailAdapter.notifyDataSetChanged();
					try {
						refreshImageView.clearAnimation();
						refreshImageView.setVisibility(View.INVISIBLE);
						refreshBrightImageView.clearAnimation();
						refreshBrightImageView.setVisibility(View.INVISIBLE);
						loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
						refreshDarkImageView.setVisibility(View.INVISIBLE);
						progressDarkTextView.setVisibility(View.INVISIBLE);
						loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
						refreshDarkPagejumpImageView.clearAnimation();
						refreshDarkPagejumpImageView.setVisibility(View.INVISIBLE);
						loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
						refreshDeleteDarkImageView.clearAnimation();
						refreshDeleteDarkImageView.setVisibility(View.INVISIBLE);
						loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
						pullToRefreshListView.setVisibility(View.VISIBLE);
						publishcommentLinearLayout.setVisibility(View.VISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					} catch (Exception e) {
						e.printStackTrace();
					}
					pullToRefreshListView.onRefreshComplete();
					// Statistics are reported with a comment count of 0 here.
					IdolUtilstatistical.getInstance().initUpMainFragmentstarsocialDetail(mainFoundsocialDetailItem, 0);
					if (mainFoundsocialDetailItem != null && mainFoundsocialDetailItem.getStar() != null) {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++item.getStar==" + mainFoundsocialDetailItem.getStar());
						//获取进入偶像id
						int enterstarid = UserEnterParamSharedPreference.getInstance().getEnterstarid(IdolApplication.getContext());
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++enterstarid==" + enterstarid);
						if (enterstarid == mainFoundsocialDetailItem.getStar().getSid()) {
							moreLinearLayout.setVisibility(View.VISIBLE);
						} else {
							moreLinearLayout.setVisibility(View.GONE);
						}
					} else {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++item.getStar==null>>>>>>");
						moreLinearLayout.setVisibility(View.GONE);
					}
				}
				break;
			// A null response, a REST error or an empty homepage all arrive here, and the list
			// takes the same shape as in the no-result case.
			case INIT_COMMENT_DATA_FAIL:
				{
					Logger.LOG("MainFoundsocialDetail", ">>>>++++++初始化评论数据失败>>>>");
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					if (mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
						mainFoundsocialDetailItemArrayListTemp.clear();
					}
					addMainFoundsocialDetailAdapterMaincontentType();
					MainFoundsocialDetailItem nomainFoundsocialDetailItem = new MainFoundsocialDetailItem();
					nomainFoundsocialDetailItem.setItemType(42);
					mainFoundsocialDetailItemArrayListTemp.add(nomainFoundsocialDetailItem);
					if (mainFoundsocialDetailItemArrayList != null && mainFoundsocialDetailItemArrayList.size() > 0) {
						mainFoundsocialDetailItemArrayList.clear();
					}
					if (mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
						for (int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i++) {
							MainFoundsocialDetailItem childitem = mainFoundsocialDetailItemArrayListTemp.get(i);
							mainFoundsocialDetailItemArrayList.add(childitem);
						}
					}
					QuanziHuatiMessage commentfailquanziHuatiMessage = new QuanziHuatiMessage();
					commentfailquanziHuatiMessage.setQzid("55ec0447cd4e7079438b45c6");
					commentfailquanziHuatiMessage.set_id(_id);
					UserInfo commentfailuserInfo = new UserInfo();
					commentfailuserInfo.set_id(RandomNumUtil.random7());
					ImgItem commentfailimgItem = new ImgItem();
					commentfailimgItem.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
					commentfailimgItem.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
					commentfailimgItem.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
					commentfailuserInfo.setImage(commentfailimgItem);
					commentfailuserInfo.setNickname(RandomNumUtil.random7());
					commentfailuserInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
					commentfailuserInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
					commentfailuserInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
					commentfailuserInfo.setScore(UserParamSharedPreference.getInstance().getScore(context));
					commentfailuserInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
					commentfailuserInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
					commentfailquanziHuatiMessage.setUserinfo(commentfailuserInfo);
					mainFoundsocialDetailItem.setShare_num(share_num);
					mainFoundsocialDetailItem.setView_num(view_num);
					mainFoundsocialDetailItem.setComment_num(comment_num);
					mainFoundsocialDetailItem.setAttitude(attitude_num);
					mainFoundsocialDetailItem.setIsattituded(isattituded);
					mainFoundsocialDetailAdapter.setMainFoundsocialDetailItem(mainFoundsocialDetailItem);
					mainFoundsocialDetailAdapter.setQuanziHuatiMessage(commentfailquanziHuatiMessage);
					mainFoundsocialDetailAdapter.setSysTime(sysTime);
					mainFoundsocialDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
					mainFoundsocialDetailAdapter.setMainFoundsocialDetailItemArrayList(mainFoundsocialDetailItemArrayList);
					mainFoundsocialDetailAdapter.notifyDataSetChanged();
					try {
						refreshImageView.clearAnimation();
						refreshImageView.setVisibility(View.INVISIBLE);
						refreshBrightImageView.clearAnimation();
						refreshBrightImageView.setVisibility(View.INVISIBLE);
						loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
						refreshDarkImageView.setVisibility(View.INVISIBLE);
						progressDarkTextView.setVisibility(View.INVISIBLE);
						loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
						refreshDarkPagejumpImageView.clearAnimation();
						refreshDarkPagejumpImageView.setVisibility(View.INVISIBLE);
						loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
						refreshDeleteDarkImageView.clearAnimation();
						refreshDeleteDarkImageView.setVisibility(View.INVISIBLE);
						loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
						pullToRefreshListView.setVisibility(View.VISIBLE);
						publishcommentLinearLayout.setVisibility(View.VISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					} catch (Exception e) {
						e.printStackTrace();
					}
					pullToRefreshListView.onRefreshComplete();
					IdolUtilstatistical.getInstance().initUpMainFragmentstarsocialDetail(mainFoundsocialDetailItem, 0);
					if (mainFoundsocialDetailItem != null && mainFoundsocialDetailItem.getStar() != null) {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++item.getStar==" + mainFoundsocialDetailItem.getStar());
						//获取进入偶像id
						int enterstarid = UserEnterParamSharedPreference.getInstance().getEnterstarid(IdolApplication.getContext());
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++enterstarid==" + enterstarid);
						if (enterstarid == mainFoundsocialDetailItem.getStar().getSid()) {
							moreLinearLayout.setVisibility(View.VISIBLE);
						} else {
							moreLinearLayout.setVisibility(View.GONE);
						}
					} else {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++item.getStar==null>>>>>>");
						moreLinearLayout.setVisibility(View.GONE);
					}
				}
				break;
			// The temp list already holds the earlier rows plus the page just appended, so
			// clear-and-copy gives the whole list in order. BOTH keeps load-more available.
			case LOAD_MORE_COMMENT_DATA_DONE:
				{
					Logger.LOG("MainFoundsocialDetail", ">>>>++++++载入更多评论数据完成>>>>");
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
					if (mainFoundsocialDetailItemArrayList != null && mainFoundsocialDetailItemArrayList.size() > 0) {
						mainFoundsocialDetailItemArrayList.clear();
					}
					if (mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
						for (int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i++) {
							MainFoundsocialDetailItem childitem = mainFoundsocialDetailItemArrayListTemp.get(i);
							mainFoundsocialDetailItemArrayList.add(childitem);
						}
					}
					QuanziHuatiMessage loadmorecommentquanziHuatiMessage = new QuanziHuatiMessage();
					loadmorecommentquanziHuatiMessage.setQzid("55ec0447cd4e7079438b45c6");
					loadmorecommentquanziHuatiMessage.set_id(_id);
					UserInfo loadmorecommentuserInfo = new UserInfo();
					loadmorecommentuserInfo.set_id(RandomNumUtil.random7());
					ImgItem loadmorecommentimgItem = new ImgItem();
					loadmorecommentimgItem.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
					loadmorecommentimgItem.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
					loadmorecommentimgItem.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
					loadmorecommentuserInfo.setImage(loadmorecommentimgItem);
					loadmorecommentuserInfo.setNickname(RandomNumUtil.random7());
					loadmorecommentuserInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
					loadmorecommentuserInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
					loadmorecommentuserInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
					loadmorecommentuserInfo.setScore(UserParamSharedPreference.getInstance().getScore(context));
					loadmorecommentuserInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
					loadmorecommentuserInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
					loadmorecommentquanziHuatiMessage.setUserinfo(loadmorecommentuserInfo);
					mainFoundsocialDetailItem.setShare_num(share_num);
					mainFoundsocialDetailItem.setView_num(view_num);
					mainFoundsocialDetailItem.setComment_num(comment_num);
					mainFoundsocialDetailItem.setAttitude(attitude_num);
					mainFoundsocialDetailItem.setIsattituded(isattituded);
					mainFoundsocialDetailAdapter.setMainFoundsocialDetailItem(mainFoundsocialDetailItem);
					mainFoundsocialDetailAdapter.setQuanziHuatiMessage(loadmorecommentquanziHuatiMessage);
					mainFoundsocialDetailAdapter.setSysTime(sysTime);
					mainFoundsocialDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
					mainFoundsocialDetailAdapter.setMainFoundsocialDetailItemArrayList(mainFoundsocialDetailItemArrayList);
					mainFoundsocialDetailAdapter.notifyDataSetChanged();
					try {
						refreshImageView.clearAnimation();
						refreshImageView.setVisibility(View.INVISIBLE);
						refreshBrightImageView.clearAnimation();
						refreshBrightImageView.setVisibility(View.INVISIBLE);
						loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
						refreshDarkImageView.setVisibility(View.INVISIBLE);
						progressDarkTextView.setVisibility(View.INVISIBLE);
						loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
						refreshDarkPagejumpImageView.clearAnimation();
						refreshDarkPagejumpImageView.setVisibility(View.INVISIBLE);
						loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
						refreshDeleteDarkImageView.clearAnimation();
						refreshDeleteDarkImageView.setVisibility(View.INVISIBLE);
						loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
						pullToRefreshListView.setVisibility(View.VISIBLE);
						publishcommentLinearLayout.setVisibility(View.VISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					} catch (Exception e) {
						e.printStackTrace();
					}
					pullToRefreshListView.onRefreshComplete();
				}
				break;
			// Rolls back the increment made by LoadMoreHuaticommentDataListTask: with page 3, the
			// task asked for 4 and this returns it to 3, so the next pull-up asks for 4 again.
			case LOAD_MORE_COMMENT_DATA_FAIL:
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++载入更多评论数据失败>>>>");
				pullToRefreshListView.onRefreshComplete();
				page--;
				break;
			// Idle exit. It acts only if the activity is still paused when the minute is up, the
			// app is not in the foreground, and this activity is the top one.
			case DESTORY_MAIN_FRAGMENT_MAIN_HOMEPAGE:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++destory_main_fragment_main_homepage>>>>>>");
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++onPause ==" + onPause);
				if (onPause) {
					boolean appIsOnForeground = IdolAppUtil.isAppOnForeground(false, IdolUtil.getPackageName(IdolApplication.getContext()));
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++appIsOnForeground ==" + appIsOnForeground);
					if (!appIsOnForeground) {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++!appIsOnForeground>>>>>>");
						if (IdolApplicationManager.getInstance().topActivity(MainFoundsocialDetail.class.getName())) {
							Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++topActivity>>>>>>");
							IdolUtil.getInstance(IdolApplication.getContext());
							IdolUtil.onPauseExit(context);
						} else {
							Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++!topActivity>>>>>>");
						}
					}
				}
				break;
			// Hides the initial loading layout. initadapterLoad posts this 480 ms after the rows
			// are bound.
			case INIT_ADAPTER_LOAD:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>>>++++++INIT_ADAPTER_LOAD>>>>>>");
				initLoadLinearLayout.setVisibility(View.INVISIBLE);
				break;
			// Stops and hides the spinning loader image only; the other loader views are left as
			// they are.
			case DISMISS_QUANZI_HUATI_INIT_LOAD_PROGRESSBAR:
				{
					Logger.LOG("MainFoundsocialDetail", ">>>>++++++隐藏载入Progressbar>>>>");
					refreshImageView.clearAnimation();
					refreshImageView.setVisibility(View.INVISIBLE);
					break;
				}
			case DISMISS_QUANZI_HUATI_DETAIL_FINISH_DIALOG:
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++隐藏提交圈子话题评论数据完成对话框>>>>");
				mainFoundsocialDetailPublishFinishDialog.dismiss();
				break;
			case DISMISS_QUANZI_HUATI_DETAIL_FAIL_DIALOG:
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++隐藏提交圈子话题评论数据失败对话框>>>>");
				mainFoundsocialDetailPublishFinishDialog.dismiss();
				break;
			// Compression ended, so the overlay and publishing dialog close before the local row
			// is added.
			case COMPRESS_PHOTO_FINISH:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++图片压缩完成>>>>");
				setTransparentBgVisibility(View.INVISIBLE);
				mainFoundsocialDetailPublishIngDialog.dismiss();
				break;
			case PUBLISH_COMMENT_DONE:
				{
					// Adds the comment just sent as a local row at the end of the list, before the
					// server confirms it. The bundle comes from compressBitmap and holds the fake_
					// id, the text and the photo list with the resized paths.
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++发布假评论>>>>");
					// keyboardHide comes from the layout listener; the keyboard is closed only
					// when it is reported open.
					if (!keyboardHide) {
						//隐藏输入键盘
						closeInputMethod(commentEditText);
					}
					String qzid = msg.getData().getString("qzid");
					String messageid = msg.getData().getString("messageid");
					String commentid = msg.getData().getString("commentid");
					String text = msg.getData().getString("text");
					// This local list shadows the field of the same name until the end of the
					// case. Code below that reads this.publishPhotoItemArrayList refers to the
					// field.
					ArrayList<HorizontalPhoto> publishPhotoItemArrayList = msg.getData().getParcelableArrayList("publishPhotoItemArrayList");
					Logger.LOG("MainFoundsocialDetail", ">>>>++++++++qzid ==" + qzid);
					Logger.LOG("MainFoundsocialDetail", ">>>>++++++++messageid ==" + messageid);
					Logger.LOG("MainFoundsocialDetail", ">>>>++++++++commentid ==" + commentid);
					Logger.LOG("MainFoundsocialDetail", ">>>>++++++++text ==" + text);
					Logger.LOG("MainFoundsocialDetail", ">>>>++++++++publishPhotoItemArrayList ==" + publishPhotoItemArrayList);
					// The new row takes the next floor: after a load that numbered five latest
					// comments, maxUserFloor goes from 5 to 6. A later publish fail broadcast
					// takes one back.
					maxUserFloor++;
					QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecomment.set_id(commentid);
					quanziHuatiMessagecomment.setIstop(0);
					quanziHuatiMessagecomment.setItemType(4);
					// Status 10071 is the value InitHuaticommentDataListTask logs as
					// status_on_publush; the receiver later changes it to 10074 or 10078.
					quanziHuatiMessagecomment.setStatus(10071);
					quanziHuatiMessagecomment.setMessageid(messageid);
					// public_time is the current epoch time in milliseconds, written as a decimal
					// string.
					quanziHuatiMessagecomment.setPublic_time(String.valueOf(System.currentTimeMillis()));
					quanziHuatiMessagecomment.setText(text);
					quanziHuatiMessagecomment.setUserFloor(maxUserFloor);
					quanziHuatiMessagecomment.setUserid(UserParamSharedPreference.getInstance().getUserId(context));
					UserInfo userInfo = new UserInfo();
					userInfo.set_id(UserParamSharedPreference.getInstance().getUserId(context));
					ImgItem imgItem = new ImgItem();
					imgItem.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
					imgItem.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
					imgItem.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
					userInfo.setImage(imgItem);
					userInfo.setNickname(UserParamSharedPreference.getInstance().getNickName(context));
					userInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
					userInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
					userInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
					userInfo.setScore(UserParamSharedPreference.getInstance().getScore(context));
					userInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
					userInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
					userInfo.setIs_vip(UserParamSharedPreference.getInstance().getUserIsVip(context));
					userInfo.setVip_expire_time(UserParamSharedPreference.getInstance().getUserVipExpireTime(context));
					userInfo.setPendant(UserParamSharedPreference.getInstance().getUserHeadPendant(IdolApplication.getContext()));
					quanziHuatiMessagecomment.setUserinfo(userInfo);
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++publishPhotoItemArrayList.size ==" + publishPhotoItemArrayList.size());
					// Each photo becomes an ImgItemwithId whose id is its index as a string, for
					// example "0", "1", "2". All three sizes point at the same local path, and a
					// photo with no path leaves its array slot null.
					if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++publishPhotoItemArrayList !=null>>>>>>");
						ImgItemwithId[] images = new ImgItemwithId[publishPhotoItemArrayList.size()];
						for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
							ImgItemwithId image = new ImgItemwithId();
							image.set_id("" + i);
							HorizontalPhoto horizontalPhoto = publishPhotoItemArrayList.get(i);
							if (horizontalPhoto != null && horizontalPhoto.getImage_url() != null) {
								Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++horizontalPhoto !=null>>>>>>");
								ImgItem img_url = new ImgItem();
								img_url.setThumbnail_pic(horizontalPhoto.getImage_url());
								img_url.setMiddle_pic(horizontalPhoto.getImage_url());
								img_url.setOrigin_pic(horizontalPhoto.getImage_url());
								image.setImg_url(img_url);
								images[i] = image;
							} else {
								Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++horizontalPhoto !=null>>>>>>");
							}
						}
						quanziHuatiMessagecomment.setImages(images);
					} else {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++publishPhotoItemArrayList ==null>>>>>>");
					}
					// allcount grows by one for the local row, so the total shown includes it
					// before the server confirms.
					allcount = allcount + 1;
					// Type-42 rows mean there are no comments; they are taken out now that a
					// comment is being added.
					if (mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
						for (int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i++) {
							MainFoundsocialDetailItem nohuatiquanziHuatiDetailItemxx = mainFoundsocialDetailItemArrayListTemp.get(i);
							if ((nohuatiquanziHuatiDetailItemxx != null) && nohuatiquanziHuatiDetailItemxx.getItemType() == 42) {
								//指的是暂无评论数据的情况
								mainFoundsocialDetailItemArrayListTemp.remove(i);
							}
						}
					}
					// These branches follow the hot and latest flags from the last comment load.
					// With both set the row is appended after the latest section, and with only
					// latest set the row is appended alone. With hot only, or with neither,
					// type-38 headers are removed and a fresh type-38 header plus the row are
					// appended. None of the branches change the flags, so later sends in the same
					// state take the same branch.
					if (containcommentHot && containcommentLatest) {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++MainFoundsocialDetail.this.containcommentHot>>>>>>");
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++MainFoundsocialDetail.this.containcommentLatest>>>>>>");
						//条件成立时说明已经有评论热门和最新
						MainFoundsocialDetailItem mainFoundsocialDetailItem = new MainFoundsocialDetailItem();
						// The item declared just above is local and shadows the field inside this
						// block, so the field keeps the entry.
						mainFoundsocialDetailItem.setItemType(40);
						mainFoundsocialDetailItem.setQuanziHuatiMessagecomment(quanziHuatiMessagecomment);
						mainFoundsocialDetailItemArrayListTemp.add(mainFoundsocialDetailItem);
					} else if (containcommentHot && (!containcommentLatest)) {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++MainFoundsocialDetail.this.containcommentHot>>>>>>");
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++!MainFoundsocialDetail.this.containcommentLatest>>>>>>");
						//条件成立时说明已经有评论热门，没有最新
						if (mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
							for (int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i++) {
								MainFoundsocialDetailItem huatiquanziHuatiDetailItemxx = mainFoundsocialDetailItemArrayListTemp.get(i);
								if ((huatiquanziHuatiDetailItemxx != null) && huatiquanziHuatiDetailItemxx.getItemType() == 38) {
									// Removes type-38 header rows before a new header is appended
									// below.
									mainFoundsocialDetailItemArrayListTemp.remove(i);
								}
							}
						}
						MainFoundsocialDetailItem mainFoundsocialDetailItem = new MainFoundsocialDetailItem();
						mainFoundsocialDetailItem.setItemType(38);
						mainFoundsocialDetailItemArrayListTemp.add(mainFoundsocialDetailItem);
						MainFoundsocialDetailItem mainFoundsocialDetailItemcommentLatest = new MainFoundsocialDetailItem();
						mainFoundsocialDetailItemcommentLatest.setItemType(40);
						mainFoundsocialDetailItemcommentLatest.setQuanziHuatiMessagecomment(quanziHuatiMessagecomment);
						mainFoundsocialDetailItemArrayListTemp.add(mainFoundsocialDetailItemcommentLatest);
					} else if (!(containcommentHot) && containcommentLatest) {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++!MainFoundsocialDetail.this.containcommentHot>>>>>>");
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++MainFoundsocialDetail.this.containcommentLatest>>>>>>");
						//条件成立时说明没有评论热门，有最新
						MainFoundsocialDetailItem mainFoundsocialDetailItemcommentLatest = new MainFoundsocialDetailItem();
						mainFoundsocialDetailItemcommentLatest.setItemType(40);
						mainFoundsocialDetailItemcommentLatest.setQuanziHuatiMessagecomment(quanziHuatiMessagecomment);
						mainFoundsocialDetailItemArrayListTemp.add(mainFoundsocialDetailItemcommentLatest);
					} else if ((!containcommentHot) && (!containcommentLatest)) {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++!MainFoundsocialDetail.this.containcommentHot>>>>>>");
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++!MainFoundsocialDetail.this.containcommentLatest>>>>>>");
						//条件成立时说明没有评论热门，也没有最新
						if (mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
							for (int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i++) {
								MainFoundsocialDetailItem huatiquanziHuatiDetailItemxx = mainFoundsocialDetailItemArrayListTemp.get(i);
								if ((huatiquanziHuatiDetailItemxx != null) && huatiquanziHuatiDetailItemxx.getItemType() == 38) {
									mainFoundsocialDetailItemArrayListTemp.remove(i);
								}
							}
						}
						MainFoundsocialDetailItem mainFoundsocialDetailItem = new MainFoundsocialDetailItem();
						mainFoundsocialDetailItem.setItemType(38);
						mainFoundsocialDetailItemArrayListTemp.add(mainFoundsocialDetailItem);
						MainFoundsocialDetailItem mainFoundsocialDetailItemcommentLatest = new MainFoundsocialDetailItem();
						mainFoundsocialDetailItemcommentLatest.setItemType(40);
						mainFoundsocialDetailItemcommentLatest.setQuanziHuatiMessagecomment(quanziHuatiMessagecomment);
						mainFoundsocialDetailItemArrayListTemp.add(mainFoundsocialDetailItemcommentLatest);
					}
					// Clear-and-copy, as in the other redraw cases, so the adapter gets the temp
					// list with the new row included.
					if (mainFoundsocialDetailItemArrayList != null && mainFoundsocialDetailItemArrayList.size() != 0) {
						mainFoundsocialDetailItemArrayList.clear();
					}
					if (mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
						for (int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i++) {
							MainFoundsocialDetailItem childitem = mainFoundsocialDetailItemArrayListTemp.get(i);
							mainFoundsocialDetailItemArrayList.add(childitem);
						}
					}
					// Unlike the load cases, this header message carries the current user's real
					// profile built above instead of random values.
					QuanziHuatiMessage messagequanziHuatiMessage = new QuanziHuatiMessage();
					messagequanziHuatiMessage.setQzid("55ec0447cd4e7079438b45c6");
					messagequanziHuatiMessage.set_id(_id);
					messagequanziHuatiMessage.setUserinfo(userInfo);
					// The block-local items are out of scope here, so this passes the entry field
					// to the adapter.
					mainFoundsocialDetailAdapter.setMainFoundsocialDetailItem(mainFoundsocialDetailItem);
					mainFoundsocialDetailAdapter.setQuanziHuatiMessage(messagequanziHuatiMessage);
					mainFoundsocialDetailAdapter.setSysTime(sysTime);
					mainFoundsocialDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
					mainFoundsocialDetailAdapter.setMainFoundsocialDetailItemArrayList(mainFoundsocialDetailItemArrayList);
					mainFoundsocialDetailAdapter.notifyDataSetChanged();
					// size - 1 has to exceed 0, so a single-row list is not moved; with five rows
					// the selection goes to index 4, the new comment.
					if (mainFoundsocialDetailItemArrayList != null && (mainFoundsocialDetailItemArrayList.size() - 1) > 0) {
						//定位到最后一行
						listView.setSelection(mainFoundsocialDetailItemArrayList.size() - 1);
					}
					try {
						refreshImageView.clearAnimation();
						refreshImageView.setVisibility(View.INVISIBLE);
						refreshBrightImageView.clearAnimation();
						refreshBrightImageView.setVisibility(View.INVISIBLE);
						loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
						refreshDarkImageView.setVisibility(View.INVISIBLE);
						progressDarkTextView.setVisibility(View.INVISIBLE);
						loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
						refreshDarkPagejumpImageView.clearAnimation();
						refreshDarkPagejumpImageView.setVisibility(View.INVISIBLE);
						loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
						refreshDeleteDarkImageView.clearAnimation();
						refreshDeleteDarkImageView.setVisibility(View.INVISIBLE);
						loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
						pullToRefreshListView.setVisibility(View.VISIBLE);
						publishcommentLinearLayout.setVisibility(View.VISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					} catch (Exception e) {
						e.printStackTrace();
					}
					pullToRefreshListView.onRefreshComplete();
					//清空数据
					commentEditText.setText("");
					// Resets the composer: the photo strip is hidden and the send icon is
					// disabled; the text was cleared above.
					publishPhotoLinearLayout.setVisibility(View.GONE);
					imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
					// Both photo lists are emptied and the strip adapter is re-set and notified,
					// so the next comment starts with no photos.
					if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0) {
						publishPhotoItemArrayListTemp.clear();
					}
					if (this.publishPhotoItemArrayList != null && this.publishPhotoItemArrayList.size() > 0) {
						this.publishPhotoItemArrayList.clear();
					}
					mainQuanziHuatiDetailHorizontalListAdapter.setPublishPhotoItemArrayList(this.publishPhotoItemArrayList);
					mainQuanziHuatiDetailHorizontalListAdapter.notifyDataSetChanged();
					break;
				}
			// A reply was accepted. The reply screen opens for the replied comment with its floor,
			// and the composer returns to comment mode.
			case RECOMMENT_MESSAGE_COMMIT_DONE:
				{
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++回复圈子评论成功>>>>>>");
					String newcommentid = msg.getData().getString("commentid");
					int userFloor = msg.getData().getInt("userFloor");
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++commentid ==" + newcommentid);
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++userFloor ==" + userFloor);
					// The reply screen gets a fixed qzid literal, the entry _id, the comment id
					// and floor from the task, the static type, the star info and the entry item,
					// with from set to 17011.
					Intent intent1 = new Intent();
					intent1.setClass(MainFoundsocialDetail.this, MainQuanziHuatisocialDetailReply.class);
					Bundle bundle = new Bundle();
					bundle.putInt("from", 17011);
					bundle.putString("qzid", "7697741ff7a117199198b46ab");
					bundle.putString("messageid", _id);
					bundle.putString("commentid", newcommentid);
					bundle.putString("type", type);
					bundle.putInt("userFloor", userFloor);
					bundle.putParcelable("starInfoListItem", starInfoListItem);
					bundle.putParcelable("item", MainFoundsocialDetail.this.mainFoundsocialDetailItem);
					intent1.putExtras(bundle);
					context.startActivity(intent1);
					publishMode = MODE_PUBLISH_COMMENT;
					setTransparentBgVisibility(View.INVISIBLE);
					mainFoundsocialDetailPublishIngDialog.dismiss();
					//清空数据
					commentEditText.setText("");
					recommentid = null;
					commentEditText.setHint("我来回复~");
					addPhotoLinearLayout.setVisibility(View.GONE);
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_recomment_done_tip));
				}
				break;
			case RECOMMENT_MESSAGE_COMMIT_FAIL:
				{
					// Reply failed with no usable server text; the composer is reset like
					// PUBLISH_ERROR_TIP, but with a fixed failure toast.
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++回复圈子评论失败>>>>>>");
					publishMode = MODE_PUBLISH_COMMENT;
					setTransparentBgVisibility(View.INVISIBLE);
					mainFoundsocialDetailPublishIngDialog.dismiss();
					//清空数据
					commentEditText.setText("");
					commentid = null;
					recommentid = null;
					commentEditText.setHint("我来回复~");
					addPhotoLinearLayout.setVisibility(View.GONE);
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_recomment_fail_tip));
				}
				break;
			// The receiver removes the row before the request starts. Success and failure only
			// show a toast, and a failure does not put the row back.
			case COMMENT_MESSAGE_DELETE_DONE:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++删除圈子评论成功>>>>>>");
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_delete_comment_done_tip));
				break;
			case COMMENT_MESSAGE_DELETE_FAIL:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++删除圈子评论失败>>>>>>");
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_delete_comment_fail_tip));
				break;
			case RECOMMENT_MESSAGE_DELETE_DONE:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++删除圈子评论回复成功>>>>>>");
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_delete_recomment_done_tip));
				break;
			case RECOMMENT_MESSAGE_DELETE_FAIL:
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++删除圈子评论回复失败>>>>>>");
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_delete_recomment_fail_tip));
				break;
			// The entry was deleted. The broadcast lets other screens drop it, and then this
			// screen closes.
			case INIT_IDOL_FEED_DEL_DONE:
				{
					Logger.LOG("MainFoundsocialDetail", ">>>>++++++INIT_IDOL_FEED_DEL_DONE>>>>");
					UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_feed_del_done));
					Intent deleteIntent = new Intent();
					deleteIntent.setAction("idol_enter_delete_feed");
					IdolApplication.getContext().sendBroadcast(deleteIntent);
					finish();
				}
				break;
			// A failed delete also closes the screen after the toast.
			case INIT_IDOL_FEED_DEL_FAIL:
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++INIT_IDOL_FEED_DEL_FAIL>>>>");
				UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_feed_del_fail));
				finish();
				break;
			default:
				break;
		}
	}

	/**
	 * Sets up the window and views, reads the launch extras, creates the dialogs and adapters,
	 * wires every listener and the broadcast receiver, then starts the first load. The composer
	 * listeners share one gate: login state 1 first, then the phone-binding check, and otherwise
	 * the login or bind-phone screen opens.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG("MainFoundsocialDetail", ">>>>++++++onCreate>>>>");
		// requestWindowFeature has to run before setContentView, because Android rejects window
		// features once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The orientation stays fixed and ignores the sensor, so rotation does not recreate the
		// activity during a load.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_fragment_tab_found_social_detail);
		context = MainFoundsocialDetail.this;
		// Registered so IdolApplicationManager can report whether this activity is on top when the
		// one-minute pause timer fires.
		IdolApplicationManager.getInstance().addActivity(MainFoundsocialDetail.this);
		restHttpUtil = RestHttpUtil.getInstance(context);
		imageManager = IdolApplication.getImageLoader();
		WindowManager wManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wManager.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		density = dm.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		Logger.LOG("MainFoundsocialDetail", ">>>>>++++++density ==" + density);
		Logger.LOG("MainFoundsocialDetail", ">>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG("MainFoundsocialDetail", ">>>>>++++++deviceHeight ==" + deviceHeight);
		// Root layout used by the keyboard check in onGlobalLayoutListener.
		view = this.findViewById(R.id.rl_root_view);
		// title bar
		titleBarRelativeLayout = (RelativeLayout) this.findViewById(R.id.title_bar);
		actionbarReturnLinearLayout = (LinearLayout) this.findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView) this.findViewById(R.id.tv_return);
		titleTextView = (TextView) this.findViewById(R.id.tv_title);
		actionbarShareLinearLayout = (LinearLayout) this.findViewById(R.id.ll_actionbar_share);
		moreLinearLayout = (LinearLayout) this.findViewById(R.id.ll_more);
		loadingBrightRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_loading_bright);
		refreshImageView = (ImageView) this.findViewById(R.id.imgv_refresh);
		refreshBrightImageView = (ImageView) this.findViewById(R.id.imgv_refresh_birght);
		loadingDarkLinearLayout = (LinearLayout) this.findViewById(R.id.ll_loading_dark);
		refreshDarkImageView = (ImageView) this.findViewById(R.id.imgv_refresh_dark);
		progressDarkTextView = (TextView) this.findViewById(R.id.tv_progress_dark);
		loadingDarkPagejumpLinearLayout = (LinearLayout) this.findViewById(R.id.ll_loading_dark_page_jump);
		refreshDarkPagejumpImageView = (ImageView) this.findViewById(R.id.imgv_refresh_dark_page_jump);
		progressDarkPagejumpTextView = (TextView) this.findViewById(R.id.tv_progress_dark_page_jump);
		loadingDeleteDarkLinearLayout = (LinearLayout) this.findViewById(R.id.ll_delete_loading_dark);
		refreshDeleteDarkImageView = (ImageView) this.findViewById(R.id.imgv_delete_refresh_dark);
		progressDeleteDarkTextView = (TextView) this.findViewById(R.id.tv_delete_progress_dark);
		publishcommentLinearLayout = (LinearLayout) this.findViewById(R.id.ll_publish_comment);
		publishTextLinearLayout = (LinearLayout) this.findViewById(R.id.ll_publish_text);
		addPhotoLinearLayout = (LinearLayout) this.findViewById(R.id.ll_add_photo);
		addPhotoImageView = (ImageView) this.findViewById(R.id.imgv_add_photo);
		commentEditText = (EditText) this.findViewById(R.id.edt_comment);
		sendcommentLinearLayout = (LinearLayout) this.findViewById(R.id.ll_send_comment);
		sendcommentImageView = (ImageView) this.findViewById(R.id.imgv_send_comment);
		publishPhotoLinearLayout = (LinearLayout) this.findViewById(R.id.ll_publish_photo);
		publishPhotoAddLinearLayout = (LinearLayout) this.findViewById(R.id.ll_publish_photo_add);
		publishPhotoAddImageView = (ImageView) this.findViewById(R.id.imgv_publish_photo_add);
		horizontalListView = (HorizontalListView) this.findViewById(R.id.horizontalListView);
		pullToRefreshListViewRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_pull_refresh_list);
		pullToRefreshListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
		initLoadLinearLayout = (LinearLayout) this.findViewById(R.id.ll_init_load);
		transparentLinearLayout = (LinearLayout) this.findViewById(R.id.ll_transparent);
		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);
		// getExtras returns null when the intent carries none, and the next line would then throw,
		// so callers have to pass extras. When an item parcel is present, its _id, type and star
		// replace the separate extras.
		Bundle bundlefrom = this.getIntent().getExtras();
		forceJumpcomment = bundlefrom.getBoolean("forceJumpcomment", false);
		mainFoundsocialDetailItem = (MainFoundsocialDetailItem) bundlefrom.getParcelable("item");
		_id = bundlefrom.getString("_id");
		type = bundlefrom.getString("type");
		starid = bundlefrom.getInt("starid");
		starInfoListItem = (StarInfoListItem) bundlefrom.getParcelable("starInfoListItem");
		if (mainFoundsocialDetailItem != null) {
			_id = mainFoundsocialDetailItem.get_id();
			type = mainFoundsocialDetailItem.getType();
			starInfoListItem = mainFoundsocialDetailItem.getStar();
			if (starInfoListItem != null) {
				starid = starInfoListItem.getSid();
			}
		}
		Logger.LOG("MainFoundsocialDetail", ">>>>>++++++item ==" + mainFoundsocialDetailItem);
		Logger.LOG("MainFoundsocialDetail", ">>>>>++++++forceJumpcomment ==" + forceJumpcomment);
		Logger.LOG("MainFoundsocialDetail", ">>>>>++++++starid ==" + starid);
		Logger.LOG("MainFoundsocialDetail", ">>>>>++++++_id ==" + _id);
		Logger.LOG("MainFoundsocialDetail", ">>>>>++++++type ==" + type);
		// Each dialog is built once here and then configured with setters before every show.
		mainFoundsocialDetailPublishFinishDialog = new MainFoundsocialDetailPublishFinishDialog.Builder(MainFoundsocialDetail.this).create();
		mainFoundsocialDetailPublishFailDialog = new MainFoundsocialDetailPublishFailDialog.Builder(MainFoundsocialDetail.this).create();
		mainFoundsocialDetailPublishIngDialog = new MainFoundsocialDetailPublishIngDialog.Builder(MainFoundsocialDetail.this).create();
		mainFoundsocialDetailReplyDialog = new MainFoundsocialDetailReplyDialog.Builder(MainFoundsocialDetail.this, MainFoundsocialDetail.this).create();
		mainFoundsocialDetailShieldReplyDialog = new MainFoundsocialDetailShieldReplyDialog.Builder(MainFoundsocialDetail.this, MainFoundsocialDetail.this).create();
		mainFoundsocialDetailDeleteRecommentDialog = new MainFoundsocialDetailDeleteRecommentDialog.Builder(MainFoundsocialDetail.this, MainFoundsocialDetail.this).create();
		mainFoundsocialDetailDeletecommentReportDialog = new MainFoundsocialDetailDeletecommentReportDialog.Builder(MainFoundsocialDetail.this, MainFoundsocialDetail.this).create();
		mainFoundsocialDetailShieldRecommentDialog = new MainFoundsocialDetailShieldRecommentDialog.Builder(MainFoundsocialDetail.this, MainFoundsocialDetail.this).create();
		idolNewFeedDelDialog = new IdolNewFeedDelDialog.Builder(MainFoundsocialDetail.this, MainFoundsocialDetail.this).create();
		// Added here and removed in onDestroy; it keeps keyboardHide current for the send, reply
		// and focus paths.
		view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
		// Inflated without a parent; it is only attached when an INIT_ error case sets it as the
		// list's empty view.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
		// The strip adapter starts with the same ArrayList object as publishPhotoItemArrayList;
		// later updates hand it that list again before notifying.
		mainQuanziHuatiDetailHorizontalListAdapter = new MainQuanziHuatiDetailHorizontalListAdapter(context, publishPhotoItemArrayList);
		horizontalListView.setAdapter(mainQuanziHuatiDetailHorizontalListAdapter);
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		// The adapter receives the same ArrayList instance as mainFoundsocialDetailItemArrayList,
		// and the redraw cases also set it again before notifyDataSetChanged.
		mainFoundsocialDetailAdapter = new MainFoundsocialDetailAdapter(context, _id, starid, MainFoundsocialDetail.this, mainFoundsocialDetailItem, mainFoundsocialDetailItemArrayList, starInfoListItem, type);
		listView.setAdapter(mainFoundsocialDetailAdapter);
		// The adapter is marked busy while the user touches or flings the list. On idle the flag
		// is cleared and a redraw is requested.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch(scrollState) {
					case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
						{
							mainFoundsocialDetailAdapter.setIsBusy(false);
							mainFoundsocialDetailAdapter.notifyDataSetChanged();
							break;
						}
					case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
						{
							Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++type == TYPE_TW_UN_FOLLOW>>>>>>");
							mainFoundsocialDetailAdapter.setIsBusy(true);
							break;
						}
					case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
						{
							mainFoundsocialDetailAdapter.setIsBusy(true);
							break;
						}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
		// Pulling stays off until a load result sets a mode. Errors and short comment lists set
		// PULL_FROM_START, and more than six comment rows or a load-more page set BOTH.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++onPullDownToRefresh>>>>");
				// Without network the rows stay and ON_REFRESH_NETWORK_ERROR only hides the
				// loaders and shows a toast.
				if (IdolUtil.checkNet(context)) {
					// Reset all paging and section flags before reloading, so the new load
					// starts at page 1 with no offset and no hot or latest section carried
					// over. A pull-down refresh uses mode MODE_PULL_DOWN_REFRESH.
					if (mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
						mainFoundsocialDetailItemArrayListTemp.clear();
					}
					page = 1;
					offset = null;
					maxUserFloor = 0;
					onLoadMore = false;
					loadFinish = false;
					containcomment = false;
					containcommentHot = false;
					containcommentLatest = false;
					currentMode = MODE_PULL_DOWN_REFRESH;
					// With a launch item the entry is not fetched again; delDetailResponse reuses
					// the stored item and only the comments reload. Without one, InitMainDataTask
					// fetches the entry first. The view log is sent in both cases.
					if (mainFoundsocialDetailItem != null && mainFoundsocialDetailItem.get_id() != null) {
						startInitLogViewsDataTask(_id);
						delDetailResponse(mainFoundsocialDetailItem);
					} else {
						startInitLogViewsDataTask(_id);
						startInitMainDataTask(currentMode, starid, _id, type);
					}
				} else {
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++onPullUpToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					// Load-more passes orderrev and the current mode. The task increments page and
					// LOAD_MORE_COMMENT_DATA_FAIL restores it if nothing comes back.
					startLoadMoreHuaticommentDataListTask(currentMode, _id, orderrev);
				} else {
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
			}
		});
		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				Logger.LOG("MainFoundsocialDetail", ">>>>onLastItemVisible>>>>");
			}
		});
		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
			}
		});
		// Leaving through the title bar only finishes the activity.
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				finish();
			}
		});
		// Shares the current item through ShareSdkManagerUtil.
		actionbarShareLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++actionbarShareLinearLayout onClick>>>>>>");
				startInitMobshareTask();
			}
		});
		// Opens the delete popup anchored under the more button.
		moreLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainFoundsocialDetail", ">>>>>==== MainFoundsocialDetail.this.item.get_id == null>>>>>");
				showPopupWindow(moreLinearLayout);
			}
		});
		// The retry shows the spinning loader and hides the list, then does the same reset as a
		// pull-down refresh, but with mode MODE_INIT_REFRESH. Without network it posts the same
		// handler message as the first load.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {

			// The spinner starts before the network check, so without network it is the
			// INIT_NETWORK_ERROR case that stops it again.
			@Override
			public void onClick(View v) {
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++errorLinearLayout onClick>>>>>>");
				Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				LinearInterpolator lin = new LinearInterpolator();
				operatingAnim.setInterpolator(lin);
				refreshImageView.startAnimation(operatingAnim);
				refreshImageView.setVisibility(View.VISIBLE);
				loadingBrightRelativeLayout.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				if (IdolUtil.checkNet(context)) {
					if (mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
						mainFoundsocialDetailItemArrayListTemp.clear();
					}
					page = 1;
					offset = null;
					maxUserFloor = 0;
					onLoadMore = false;
					loadFinish = false;
					containcomment = false;
					containcommentHot = false;
					containcommentLatest = false;
					currentMode = MODE_INIT_REFRESH;
					if (mainFoundsocialDetailItem != null && mainFoundsocialDetailItem.get_id() != null) {
						startInitLogViewsDataTask(_id);
						delDetailResponse(mainFoundsocialDetailItem);
					} else {
						startInitLogViewsDataTask(_id);
						startInitMainDataTask(currentMode, starid, _id, type);
					}
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		// A tap on the dim overlay closes the delete dialog if it exists; the overlay itself stays
		// as it is.
		transparentLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++transparentLinearLayout onClick>>>>>>");
				if (idolNewFeedDelDialog != null) {
					idolNewFeedDelDialog.dismiss();
				}
			}
		});
		// Typed or pasted newlines become spaces, so comments stay on one line.
		commentEditText.setFilters(new InputFilter[] { new EnterFilter() });
		// Focus alone can open the keyboard. A logged-in user without a pending phone binding gets
		// it, opened only when keyboardHide says it is closed because openInputMethod toggles.
		// Other users go to the bind-phone or login screen.
		commentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					Logger.LOG("MainFoundsocialDetail", ">>>>>>>>====commentEditText 获得焦点>>>>>>>");
					if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
						Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++用户已登录>>>>");
						boolean needBindphone = IdolUtil.getNeedbindPhone();
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
						if (!needBindphone) {
							Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
							if (keyboardHide) {
								openInputMethod();
							}
						} else {
							Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
							JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
						}
					} else {
						Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++用户未登录>>>>");
						IdolUtil.jumpTouserLogin(2);
					}
				} else {
					Logger.LOG("MainFoundsocialDetail", ">>>>>>>>====commentEditText 失去焦点>>>>>>>");
				}
			}
		});
		commentEditText.addTextChangedListener(contentTextChangedListener);
		// A tap repeats only the login and phone-binding checks; it does not open the keyboard
		// itself.
		commentEditText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++commentEditText onClick>>>>>>");
				if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
					Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++用户已登录>>>>");
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if (!needBindphone) {
						Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
					} else {
						Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
		// A tap on the bar outside the editor runs the same gate and does nothing else for a ready
		// user.
		publishcommentLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++publishcommentLinearLayout onClick>>>>>>");
				if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
					Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++用户已登录>>>>");
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if (!needBindphone) {
						Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
					} else {
						Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
		sendcommentLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Send path after the login and phone gates. Without network only a toast is
				// shown. With text, a reply or a comment is published according to publishMode.
				// With empty text, photos are published as a comment if any are queued, and
				// otherwise an empty-comment toast is shown.
				if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
					Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++用户已登录>>>>");
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if (!needBindphone) {
						Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
						if (IdolUtil.checkNet(context)) {
							String recomment = commentEditText.getText().toString();
							// toString never returns null here, so the empty-string test decides;
							// text of only spaces counts as text and is sent.
							if (recomment != null && !commentEditText.getText().toString().equalsIgnoreCase("")) {
								// contentLenExceed blocks a text send before either mode runs;
								// only the toast is shown.
								if (contentLenExceed) {
									Logger.LOG("MainFoundsocialDetail", ">>>>>>+++++内容长度已超过限制字数>>>>>>");
									UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_text_limit_error));
								} else {
									Logger.LOG("MainFoundsocialDetail", ">>>>>>+++++内容长度未超过限制字数>>>>>>");
									// MODE_PUBLISH_RECOMMENT posts a reply through a task, using
									// commentid, recommentid and recommentuserFloor as last set.
									// MODE_PUBLISH_COMMENT posts a top-level comment through the
									// service. Any other publishMode value sends nothing.
									if (publishMode == MODE_PUBLISH_RECOMMENT) {
										Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++publishMode == mode_publish_recomment>>>>>>");
										// 0 equals View.VISIBLE. The overlay and publishing dialog
										// stay up until a reply result or PUBLISH_ERROR_TIP resets
										// them.
										setTransparentBgVisibility(0);
										mainFoundsocialDetailPublishIngDialog.show();
										if (keyboardHide == false) {
											closeInputMethod(commentEditText);
										}
										IdolUtilstatistical.getInstance().initUpMainFragmentstarsocialDetail_comment(mainFoundsocialDetailItem);
										// A reply carries a fixed qzid literal, the entry _id and
										// the stored commentid, recommentid and
										// recommentuserFloor.
										startQuanziHuatiRecommentMessagecommitDataTask(commentEditText.getText().toString(), "7697741ff7a117199198b46ab", _id, commentid, recommentid, recommentuserFloor);
									} else if (publishMode == MODE_PUBLISH_COMMENT) {
										Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++publishMode == mode_publish_comment>>>>>>");
										if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
											Logger.LOG("MainFoundsocialDetail", ">>>>>>+++++publishPhotoItemArrayList != null>>>>>>");
											setTransparentBgVisibility(0);
											mainFoundsocialDetailPublishIngDialog.show();
											// The fake_ prefix plus a random part names the
											// comment. compressBitmap builds the local row from
											// this id and the service receives the same id, so the
											// finish or fail broadcast can find that row by
											// commentid.
											final String commentid = "fake_" + RandomNumUtil.random7();
											compressBitmap(publishPhotoItemArrayList, commentid);
											Bundle bundle = new Bundle();
											bundle.putString("qzid", "7697741ff7a117199198b46ab");
											bundle.putString("messageid", _id);
											bundle.putString("commentid", commentid);
											bundle.putString("text", commentEditText.getText().toString());
											ArrayList<String> publishPhotoStringArrayList = new ArrayList<String>();
											for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
												publishPhotoStringArrayList.add(publishPhotoItemArrayList.get(i).getImage_url());
											}
											// The service receives plain path strings, not
											// HorizontalPhoto items.
											bundle.putStringArrayList("publishPhotoItemArrayList", publishPhotoStringArrayList);
											IdolUtilstatistical.getInstance().initUpMainFragmentstarsocialDetail_comment(mainFoundsocialDetailItem);
											Intent intent = new Intent();
											intent.setClass(context, PublishFoundsocialHuatiDetailPhotoService.class);
											intent.putExtras(bundle);
											context.startService(intent);
										} else {
											// publishPhotoItemArrayList is empty in this branch,
											// so compressBitmap's loop does nothing and it posts
											// COMPRESS_PHOTO_FINISH and PUBLISH_COMMENT_DONE at
											// once. The service receives an empty path list.
											Logger.LOG("MainFoundsocialDetail", ">>>>>>+++++publishPhotoItemArrayList == null>>>>>>");
											setTransparentBgVisibility(0);
											mainFoundsocialDetailPublishIngDialog.show();
											final String commentid = "fake_" + RandomNumUtil.random7();
											compressBitmap(publishPhotoItemArrayList, commentid);
											Bundle bundle = new Bundle();
											bundle.putString("qzid", "7697741ff7a117199198b46ab");
											bundle.putString("messageid", _id);
											bundle.putString("commentid", commentid);
											bundle.putString("text", commentEditText.getText().toString());
											ArrayList<String> publishPhotoStringArrayList = new ArrayList<String>();
											for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
												publishPhotoStringArrayList.add(publishPhotoItemArrayList.get(i).getImage_url());
											}
											bundle.putStringArrayList("publishPhotoItemArrayList", publishPhotoStringArrayList);
											IdolUtilstatistical.getInstance().initUpMainFragmentstarsocialDetail_comment(mainFoundsocialDetailItem);
											Intent intent = new Intent();
											intent.setClass(context, PublishFoundsocialHuatiDetailPhotoService.class);
											intent.putExtras(bundle);
											context.startService(intent);
										}
									}
								}
							} else {
								// Empty text with queued photos still publishes, with an empty
								// text extra. This path ignores publishMode, so it always posts a
								// top-level comment.
								if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
									Logger.LOG("MainFoundsocialDetail", ">>>>>>+++++publishPhotoItemArrayList != null>>>>>>");
									setTransparentBgVisibility(0);
									mainFoundsocialDetailPublishIngDialog.show();
									final String commentid = "fake_" + RandomNumUtil.random7();
									compressBitmap(publishPhotoItemArrayList, commentid);
									Bundle bundle = new Bundle();
									bundle.putString("qzid", "7697741ff7a117199198b46ab");
									bundle.putString("messageid", _id);
									bundle.putString("commentid", commentid);
									bundle.putString("text", commentEditText.getText().toString());
									ArrayList<String> publishPhotoStringArrayList = new ArrayList<String>();
									for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
										publishPhotoStringArrayList.add(publishPhotoItemArrayList.get(i).getImage_url());
									}
									bundle.putStringArrayList("publishPhotoItemArrayList", publishPhotoStringArrayList);
									IdolUtilstatistical.getInstance().initUpMainFragmentstarsocialDetail_comment(mainFoundsocialDetailItem);
									Intent intent = new Intent();
									intent.setClass(context, PublishFoundsocialHuatiDetailPhotoService.class);
									intent.putExtras(bundle);
									context.startService(intent);
								} else {
									Logger.LOG("MainFoundsocialDetail", ">>>>>>+++++publishPhotoItemArrayList == null>>>>>>");
									UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_empty));
								}
							}
						} else {
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
						}
					} else {
						Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
		addPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainFoundsocialDetail", ">>>>>>+++++++addPhotoLinearLayout onClick>>>>>>");
				if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
					Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++用户已登录>>>>");
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if (!needBindphone) {
						Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
						// Toggles between VISIBLE and GONE only; a strip in any other state is
						// left alone.
						if (publishPhotoLinearLayout.getVisibility() == View.VISIBLE) {
							publishPhotoLinearLayout.setVisibility(View.GONE);
						} else if (publishPhotoLinearLayout.getVisibility() == View.GONE) {
							publishPhotoLinearLayout.setVisibility(View.VISIBLE);
						}
					} else {
						Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
		publishPhotoAddLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++publishPhotoAddLinearLayout onClick>>>>>>");
				if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
					Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++用户已登录>>>>");
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if (!needBindphone) {
						Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
						// With ten or more queued photos the picker is refused: nine still opens
						// it and ten shows the limit toast. One pick may return several photos,
						// and all of them are appended.
						if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() >= 10) {
							Logger.LOG("MainFoundsocialDetail", ">>>>>>+++++++publishPhotoItemArrayListTemp size>10===>>>>>>");
							UIHelper.ToastMessage(MainFoundsocialDetail.this, MainFoundsocialDetail.this.getResources().getString(R.string.quanzi_huati_publish_comment_photo_num_max));
						} else {
							Logger.LOG("MainFoundsocialDetail", ">>>>>>+++++++publishPhotoItemArrayListTemp size<10 ==>>>>>>");
							choosePicture();
						}
					} else {
						Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					Logger.LOG("MainFoundsocialDetail", ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
		// Actions handled by MainReceiver: publish results and their debug variants, comment and
		// reply deletion, reply and report requests, photo selection and removal, and a request to
		// finish.
		IntentFilter filter = new IntentFilter();
		filter.addAction("upload_quanzi_huati_detail_comment_finish");
		filter.addAction("upload_quanzi_huati_detail_comment_fail_debug_param");
		filter.addAction("upload_quanzi_huati_detail_comment_fail_debug_result");
		filter.addAction("upload_quanzi_huati_detail_comment_fail_debug_error");
		filter.addAction("upload_quanzi_huati_detail_comment_fail");
		filter.addAction("quanzi_huati_detail_comment_delete");
		filter.addAction("quanzi_huati_detail_recomment_delete");
		filter.addAction("quanzi_huati_detail_comment_reply");
		filter.addAction("user_quanzi_huati_detail_comment_reply");
		filter.addAction("user_quanzi_huati_detail_comment_reply_direct");
		filter.addAction("user_quanzi_huati_detail_comment_report");
		filter.addAction("selecte_photo_finish");
		filter.addAction("user_quanzi_huati_detail_comment_update_photo");
		filter.addAction("activity_finish");
		mainReceiver = new MainReceiver();
		// From API 33 a receiver for app broadcasts has to declare whether it is exported, so the
		// not-exported flag is passed. Earlier versions register with IdolBroadcastConfig's
		// permission, which a sender must hold for delivery.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(mainReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(mainReceiver, filter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
		}
		// On the first load with an item, the loader shows without the spinning image and the item
		// renders directly. Without an item, the spinner runs while the detail is fetched. Without
		// network, only message INIT_NETWORK_ERROR is posted.
		if (IdolUtil.checkNet(context)) {
			// With an item from the launch extras the loader shows without the spinning image;
			// without one the spinner runs while the entry is fetched.
			currentMode = MODE_INIT_REFRESH;
			if (mainFoundsocialDetailItem != null && mainFoundsocialDetailItem.get_id() != null) {
				refreshImageView.setVisibility(View.INVISIBLE);
				loadingBrightRelativeLayout.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				startInitLogViewsDataTask(_id);
				delDetailResponse(mainFoundsocialDetailItem);
			} else {
				Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				LinearInterpolator lin = new LinearInterpolator();
				operatingAnim.setInterpolator(lin);
				refreshImageView.startAnimation(operatingAnim);
				refreshImageView.setVisibility(View.VISIBLE);
				loadingBrightRelativeLayout.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				startInitLogViewsDataTask(_id);
				startInitMainDataTask(currentMode, starid, _id, type);
			}
		} else {
			handler.sendEmptyMessage(INIT_NETWORK_ERROR);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.LOG("MainFoundsocialDetail", ">>>>++++++onResume>>>>");
		// onResume does not cancel a pending DESTORY message; it only clears the flag that the
		// handler checks.
		onPause = false;
	}

	@Override
	protected void onPause() {
		// The super call comes first, as Android requires for lifecycle callbacks.
		super.onPause();
		Logger.LOG("MainFoundsocialDetail", ">>>>++++++onPause>>>>");
		onPause = true;
		// Every pause posts DESTORY_MAIN_FRAGMENT_MAIN_HOMEPAGE after 60 * 1000 = 60,000 ms (one
		// minute). onResume does not remove it, so it still arrives after a quick pause and resume.
		// The onPause flag records whether the activity is paused when it lands.
		handler.sendEmptyMessageDelayed(DESTORY_MAIN_FRAGMENT_MAIN_HOMEPAGE, 60 * 1000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.LOG("MainFoundsocialDetail", ">>>>++++++onDestroy>>>>");
		try {
			// Both calls sit in one try, so an exception in the first skips the second and is
			// printed instead of crashing onDestroy.
			view.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
			if (mainReceiver != null) {
				unregisterReceiver(mainReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void startInitMobshareTask() {
		// Hands the current item to ShareSdkManagerUtil to start the share.
		ShareSdkManagerUtil.getInstance().startSocialShare(mainFoundsocialDetailItem, 3);
	}

	/**
	 * Dims the screen with the overlay, then shows the delete popup below the given view. Choosing
	 * delete passes starid and _id to idolNewFeedDelDialog and shows it, and the popup's dismiss
	 * listener hides the overlay.
	 */
	private void showPopupWindow(View view) {
		transparentLinearLayout.setVisibility(View.VISIBLE);
		View contentView = LayoutInflater.from(context).inflate(R.layout.idol_publish_del_dialog, null);
		RelativeLayout containerRelativeLayout = (RelativeLayout) contentView.findViewById(R.id.rl_root_view);
		LinearLayout publishLinearLinearLayout = (LinearLayout) contentView.findViewById(R.id.ll_publish_del);
		// With focusable true and the background set below, a tap outside the popup closes it, and
		// that runs the dismiss listener.
		final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		publishLinearLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainFoundsocialDetail", ">>>>>++++++publishLinearLinearLayout onClick>>>>>>");
				setTransparentBgVisibility(View.VISIBLE);
				idolNewFeedDelDialog.setStarid(starid);
				idolNewFeedDelDialog.setObjid(_id);
				idolNewFeedDelDialog.show();
				popupWindow.dismiss();
			}
		});
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				setTransparentBgVisibility(View.INVISIBLE);
			}
		});
		popupWindow.showAsDropDown(view);
	}

	/**
	 * Deletes the entry through the Retrofit ApiService. IdolHttpRequest subscribes this Observer
	 * to the Observable, and each outcome becomes a handler message, so the toast and finish
	 * happen in doHandlerStuff.
	 */
	public void startIdolFeedDelTask(String action, int starid, String objid) {
		Logger.LOG("MainFoundsocialDetail", ">>>>>++++++startIdolFeedDelTask ==");
		Logger.LOG("MainFoundsocialDetail", ">>>>>++++++startIdolFeedDelTask action==" + action);
		Logger.LOG("MainFoundsocialDetail", ">>>>>++++++startIdolFeedDelTask starid==" + starid);
		Logger.LOG("MainFoundsocialDetail", ">>>>>++++++startIdolFeedDelTask objid==" + objid);
		Observable<BaseResponse> observable = RetrofitUtil.getRetrofit().create(ApiService.class).delIdolFeed(action, starid, objid);
		IdolHttpRequest.setSubscribe(observable, new Observer<BaseResponse>() {

			@Override
			public void onCompleted() {
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++onCompleted>>>>>>");
			}

			@Override
			public void onError(Throwable e) {
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++Throwable>>>>>>" + e.toString());
				handler.sendEmptyMessage(INIT_IDOL_FEED_DEL_FAIL);
			}

			@Override
			public void onNext(BaseResponse baseResponse) {
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++BaseResponse>>>>>>" + baseResponse.toString());
				// Only code 200 posts INIT_IDOL_FEED_DEL_DONE. Any other code, and any onError,
				// posts INIT_IDOL_FEED_DEL_FAIL.
				if (baseResponse != null && baseResponse.getCode() == 200) {
					handler.sendEmptyMessage(INIT_IDOL_FEED_DEL_DONE);
				} else {
					handler.sendEmptyMessage(INIT_IDOL_FEED_DEL_FAIL);
				}
			}
		});
	}

	/**
	 * Appends a row of the current itemType, the main content row. Each caller in this class
	 * clears the temp list first, so the row ends up first in the list.
	 */
	public void addMainFoundsocialDetailAdapterMaincontentType() {
		Logger.LOG("MainFoundsocialDetail", ">>>>>++++++addMainFoundsocialDetailAdapterMaincontentType>>>>>>");
		MainFoundsocialDetailItem mainFoundsocialDetailAdapterAddItem = new MainFoundsocialDetailItem();
		mainFoundsocialDetailAdapterAddItem.setItemType(itemType);
		mainFoundsocialDetailItemArrayListTemp.add(mainFoundsocialDetailAdapterAddItem);
	}

	/**
	 * Copies text to the system clipboard; it is public so other classes can call it.
	 */
	public void addcopyData(String data) {
		Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++addcopyData>>>>>>");
		Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++data ==" + data);
		int sysCurrentVersion = android.os.Build.VERSION.SDK_INT;
		// HONEYCOMB is API 11, so API 12 and later use the ClipData clipboard and API 11 and older
		// use the text clipboard.
		if (sysCurrentVersion > android.os.Build.VERSION_CODES.HONEYCOMB) {
			ClipboardManager mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData mClipData = ClipData.newPlainText("data", data);
			mClipboardManager.setPrimaryClip(mClipData);
		} else {
			android.text.ClipboardManager mtextClipboardManager = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			mtextClipboardManager.setText(data);
		}
	}

	/**
	 * Starts the share-count report thread for the given id; its outcome is only logged.
	 */
	public void startInitshareNumDataTask(String _id) {
		Logger.LOG("MainFoundsocialDetail", ">>>>++++++startInitshareNumDataTask>>>>>>>>>>>>>");
		new MainFoundsocialDetail.StartshareNumDataTask(_id).start();
	}

	/**
	 * Starts a view-count report for the entry. onCreate, refresh and retry all start it next to
	 * the entry or comment load.
	 */
	public void startInitLogViewsDataTask(String _id) {
		Logger.LOG("MainFoundsocialDetail", ">>>>++++++startInitLogViewsDataTask>>>>>>>>>>>>>");
		new MainFoundsocialDetail.LogViewsDataTask(_id).start();
	}

	/**
	 * The arguments go on in order as InitMainDataTask's mode, star id, entry id and type, and the
	 * callers pass currentMode, starid, _id and type.
	 */
	public void startInitMainDataTask(int action, int pagesize, String id, String sysTime) {
		Logger.LOG("MainFoundsocialDetail", ">>>>++++++startInitMainDataTask>>>>>>>>>>>>>");
		new MainFoundsocialDetail.InitMainDataTask(action, pagesize, id, sysTime).start();
	}

	/**
	 * Called only from INIT_MAIN_DATA_DONE in MODE_INIT_REFRESH, before any comments arrive. The
	 * list becomes the main content row plus a type-41 row, the loaders are hidden and the list
	 * and comment bar shown, so the entry is visible while the comment request runs.
	 */
	private void initadapterLoad() {
		Logger.LOG("MainFoundsocialDetail", ">>>>>=======initadapterLoad>>>>>> ");
		if (mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
			mainFoundsocialDetailItemArrayListTemp.clear();
		}
		addMainFoundsocialDetailAdapterMaincontentType();
		MainFoundsocialDetailItem mainFoundsocialDetailAdapterAddItem = new MainFoundsocialDetailItem();
		mainFoundsocialDetailAdapterAddItem.setItemType(41);
		mainFoundsocialDetailItemArrayListTemp.add(mainFoundsocialDetailAdapterAddItem);
		if (mainFoundsocialDetailItemArrayList != null && mainFoundsocialDetailItemArrayList.size() > 0) {
			mainFoundsocialDetailItemArrayList.clear();
		}
		if (mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
			for (int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i++) {
				mainFoundsocialDetailItemArrayList.add(mainFoundsocialDetailItemArrayListTemp.get(i));
			}
		}
		QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
		quanziHuatiMessage.setQzid("55ec0447cd4e7079438b45c6");
		quanziHuatiMessage.set_id(_id);
		UserInfo userInfo = new UserInfo();
		userInfo.set_id(RandomNumUtil.random7());
		ImgItem image = new ImgItem();
		image.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
		image.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
		image.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
		userInfo.setImage(image);
		userInfo.setNickname(RandomNumUtil.random7());
		userInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
		userInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
		userInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
		userInfo.setScore(UserParamSharedPreference.getInstance().getScore(context));
		userInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
		userInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
		quanziHuatiMessage.setUserinfo(userInfo);
		mainFoundsocialDetailAdapter.setMainFoundsocialDetailItem(mainFoundsocialDetailItem);
		mainFoundsocialDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
		mainFoundsocialDetailAdapter.setSysTime(sysTime);
		mainFoundsocialDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
		mainFoundsocialDetailAdapter.setMainFoundsocialDetailItemArrayList(mainFoundsocialDetailItemArrayList);
		mainFoundsocialDetailAdapter.notifyDataSetChanged();
		try {
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			refreshBrightImageView.clearAnimation();
			refreshBrightImageView.setVisibility(View.INVISIBLE);
			loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
			refreshDarkImageView.setVisibility(View.INVISIBLE);
			progressDarkTextView.setVisibility(View.INVISIBLE);
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			refreshDarkPagejumpImageView.clearAnimation();
			refreshDarkPagejumpImageView.setVisibility(View.INVISIBLE);
			loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
			refreshDeleteDarkImageView.clearAnimation();
			refreshDeleteDarkImageView.setVisibility(View.INVISIBLE);
			loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			publishcommentLinearLayout.setVisibility(View.VISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		pullToRefreshListView.onRefreshComplete();
		// 8 * 60 = 480 ms later, INIT_ADAPTER_LOAD hides the initial loading layout.
		handler.sendEmptyMessageDelayed(INIT_ADAPTER_LOAD, 8 * 60);
	}

	/**
	 * Stores the entry and its counters, then derives itemType from the static type, compared
	 * ignoring case. Every recognised type sends INIT_MAIN_DATA_DONE. A null or unknown type sends
	 * INIT_MAIN_DATA_NO_RESULT and leaves itemType as it was.
	 */
	private void delDetailResponse(MainFoundsocialDetailItem mainFoundsocialDetailItem) {
		// A sysTime already set by a response is kept; a missing one falls back to the current
		// epoch milliseconds as a string.
		if (sysTime == null) {
			sysTime = System.currentTimeMillis() + "";
		}
		// The entry replaces the field and its counters are copied to fields, so the
		// comment-result cases can write them back onto the item before each redraw.
		this.mainFoundsocialDetailItem = mainFoundsocialDetailItem;
		share_url = mainFoundsocialDetailItem.getShare_url();
		share_num = mainFoundsocialDetailItem.getShare_num();
		view_num = mainFoundsocialDetailItem.getView_num();
		comment_num = mainFoundsocialDetailItem.getComment_num();
		attitude_num = mainFoundsocialDetailItem.getAttitude();
		isattituded = mainFoundsocialDetailItem.getIsattituded();
		// 根据动态类型选择展示的item类型
		if (type != null && type.equalsIgnoreCase("common")) {
			// A common entry gets row type 43 with no further checks on its data.
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_COMMON - 通用动态>>>>>> ");
			itemType = 43;
			handler.sendEmptyMessage(INIT_MAIN_DATA_DONE);
		} else if (type != null && type.equalsIgnoreCase("weibo_new")) {
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_WEIBO_NEW - 新微博>>>>>> ");
			if (mainFoundsocialDetailItem != null && mainFoundsocialDetailItem.getData_weibo_new() != null && mainFoundsocialDetailItem.getData_weibo_new().getRetweeted_status() != null && mainFoundsocialDetailItem.getData_weibo_new().getRetweeted_status().getId() != null) {
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++MainFoundsocialDetail.this.item.getData_weibo_new().getRetweeted_status().getId() != null>>>>>>");
				Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_WEIBO_NEW - 转发微博>>>>>> ");
				itemType = 2;
			} else {
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++item.getData_weibo_new().getRetweeted_status().getId() == null>>>>>>");
				Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_WEIBO_NEW - 非转发微博>>>>>> ");
				itemType = 0;
			}
			handler.sendEmptyMessage(INIT_MAIN_DATA_DONE);
		} else if (type != null && type.equalsIgnoreCase("weibo_like")) {
			// The remaining weibo types map one to one: like 1, huati 3, top 4, search 5,
			// add_follow 6, be_rollcall 7, comment 8, be_like 9, be_comment 10.
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_WEIBO_LIKE - 微博赞>>>>>> ");
			itemType = 1;
			handler.sendEmptyMessage(INIT_MAIN_DATA_DONE);
		} else if (type != null && type.equalsIgnoreCase("weibo_huati")) {
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_WEIBO_HUATI - 微博话题>>>>>> ");
			itemType = 3;
			handler.sendEmptyMessage(INIT_MAIN_DATA_DONE);
		} else if (type != null && type.equalsIgnoreCase("weibo_top")) {
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_WEIBO_TOP - 热门微博>>>>>> ");
			itemType = 4;
			handler.sendEmptyMessage(INIT_MAIN_DATA_DONE);
		} else if (type != null && type.equalsIgnoreCase("weibo_search")) {
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_WEIBO_SEARCH - 微博热搜>>>>>> ");
			itemType = 5;
			handler.sendEmptyMessage(INIT_MAIN_DATA_DONE);
		} else if (type != null && type.equalsIgnoreCase("weibo_add_follow")) {
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_WEIBO_ADD_FOLLOW - 微博关注谁>>>>>> ");
			itemType = 6;
			handler.sendEmptyMessage(INIT_MAIN_DATA_DONE);
		} else if (type != null && type.equalsIgnoreCase("weibo_be_rollcall")) {
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_WEIBO_ADD_FOLLOW - 微博被@>>>>>> ");
			itemType = 7;
			handler.sendEmptyMessage(INIT_MAIN_DATA_DONE);
		} else if (type != null && type.equalsIgnoreCase("weibo_comment")) {
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_WEIBO_ADD_FOLLOW - 微博评论>>>>>> ");
			itemType = 8;
			handler.sendEmptyMessage(INIT_MAIN_DATA_DONE);
		} else if (type != null && type.equalsIgnoreCase("weibo_be_like")) {
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_WEIBO_ADD_FOLLOW - 微博被赞>>>>>> ");
			itemType = 9;
			handler.sendEmptyMessage(INIT_MAIN_DATA_DONE);
		} else if (type != null && type.equalsIgnoreCase("weibo_be_comment")) {
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_WEIBO_ADD_FOLLOW - 微博被评论>>>>>> ");
			itemType = 10;
			handler.sendEmptyMessage(INIT_MAIN_DATA_DONE);
		} else if (type != null && type.equalsIgnoreCase("ins_new")) {
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_INS_NEW - 发布新instagram>>>>>> ");
			//根据多种instagram类型，设置不同的item类型
			if (mainFoundsocialDetailItem != null && mainFoundsocialDetailItem.getData_ins_new() != null) {
				Logger.LOG("MainFoundsocialDetail", ">>>>>=======MainFoundsocialDetail.this.item.getData_ins_new() != null>>>>>> ");
				if (mainFoundsocialDetailItem.getData_ins_new().getMix_pics() != null && mainFoundsocialDetailItem.getData_ins_new().getMix_pics().length > 1) {
					//instagram item_type 对象：item_type =17的对象，其mix_pics.length>1
					itemType = 17;
				} else if (mainFoundsocialDetailItem.getData_ins_new().getVideos() != null) {
					itemType = 14;
				} else if (mainFoundsocialDetailItem.getData_ins_new().getImages() != null) {
					itemType = 13;
				} else if (mainFoundsocialDetailItem.getData_ins_new().getText() != null) {
					itemType = 12;
				}
			} else {
				Logger.LOG("MainFoundsocialDetail", ">>>>>=======MainFoundsocialDetail.this.item.getData_ins_new() == null>>>>>> ");
			}
			handler.sendEmptyMessage(INIT_MAIN_DATA_DONE);
		} else if (type != null && type.equalsIgnoreCase("ins_add_follow")) {
			// Follow changes map to fixed types: ins_add_follow 15, ins_cancel_follow 16,
			// tw_add_follow 21, tw_cancel_follow 22, and idol_message 27.
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_INS_ADD_FOLLOW - instagram新增关注>>>>>> ");
			itemType = 15;
			handler.sendEmptyMessage(INIT_MAIN_DATA_DONE);
		} else if (type != null && type.equalsIgnoreCase("ins_cancel_follow")) {
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_INS_CANCEL_FOLLOW - instagram取消关注>>>>>> ");
			itemType = 16;
			handler.sendEmptyMessage(INIT_MAIN_DATA_DONE);
		} else if (type != null && type.equalsIgnoreCase("tw_new")) {
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_TW_NEW - 发布新twitter>>>>>> ");
			// Video wins over images. Two or more images give 23, one or an empty array gives 19,
			// and text alone gives 18. A null data_tw_new leaves itemType as it was.
			if (mainFoundsocialDetailItem != null && mainFoundsocialDetailItem.getData_tw_new() != null) {
				Logger.LOG("MainFoundsocialDetail", ">>>>>=======MainFoundsocialDetail.this.item.getData_tw_new() != null>>>>>> ");
				if (mainFoundsocialDetailItem.getData_tw_new().getVideo() != null) {
					itemType = 20;
				} else if (mainFoundsocialDetailItem.getData_tw_new().getImages() != null) {
					if (mainFoundsocialDetailItem.getData_tw_new().getImages().length > 1) {
						itemType = 23;
					} else {
						itemType = 19;
					}
				} else if (mainFoundsocialDetailItem.getData_tw_new().getText() != null) {
					itemType = 18;
				}
			} else {
				Logger.LOG("MainFoundsocialDetail", ">>>>>=======item.getData_tw_new() == null>>>>>> ");
			}
			handler.sendEmptyMessage(INIT_MAIN_DATA_DONE);
		} else if (type != null && type.equalsIgnoreCase("tw_add_follow")) {
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_TW_ADD_FOLLOW - twitter新增关注>>>>>> ");
			itemType = 21;
			handler.sendEmptyMessage(INIT_MAIN_DATA_DONE);
		} else if (type != null && type.equalsIgnoreCase("tw_cancel_follow")) {
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_TW_CANCEL_FOLLOW - twitter取消关注>>>>>> ");
			itemType = 22;
			handler.sendEmptyMessage(INIT_MAIN_DATA_DONE);
		} else if (type != null && type.equalsIgnoreCase("idol_message")) {
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_IDOL_MESSAGE - 发布爱豆App动态>>>>>> ");
			itemType = 27;
			handler.sendEmptyMessage(INIT_MAIN_DATA_DONE);
		} else {
			// Any other string, or a null type, ends the load as INIT_MAIN_DATA_NO_RESULT and the
			// error view.
			handler.sendEmptyMessage(INIT_MAIN_DATA_NO_RESULT);
		}
	}

	/**
	 * The arguments go on in order as the task's mode, messageid and order; INIT_MAIN_DATA_DONE
	 * passes currentMode, _id and order.
	 */
	public void startInitHuaticommentDataListTask(int type, String start, String count) {
		Logger.LOG("MainFoundsocialDetail", ">>>>++++++startInitHuaticommentDataListTask>>>>>>>>>>>>>");
		new InitHuaticommentDataListTask(type, start, count).start();
	}

	/**
	 * Called by pull-up with orderrev. The task reads page and offset from the fields, not from
	 * these arguments.
	 */
	public void startLoadMoreHuaticommentDataListTask(int mode, String messageid, String order) {
		Logger.LOG("MainFoundsocialDetail", ">>>>++++++startLoadMoreHuaticommentDataListTask>>>>>>>>>>>>>");
		new LoadMoreHuaticommentDataListTask(mode, messageid, order).start();
	}

	/**
	 * Each of these starters runs one request on a new thread, and its result comes back only as
	 * handler messages.
	 */
	public void startQuanziHuatiRecommentMessagecommitDataTask(String text, String qzid, String messageid, String commentid, String recommentid, int userFloor) {
		Logger.LOG("MainFoundsocialDetail", ">>>>++++++startQuanziHuatiRecommentMessagecommitDataTask>>>>>>>>>>>>>");
		new QuanziHuatiRecommentMessagecommitDataTask(text, qzid, messageid, commentid, recommentid, userFloor).start();
	}

	/**
	 * The receiver calls this only for ids without the fake_ prefix, after the row is already gone
	 * from the temp list.
	 */
	public void startQuanziHuaticommentMessagedeleteDataTask(String commentid, String qzid) {
		Logger.LOG("MainFoundsocialDetail", ">>>>++++++startQuanziHuaticommentMessagedeleteDataTask>>>>>>>>>>>>>");
		new QuanziHuaticommentMessagedeleteDataTask(commentid, qzid).start();
	}

	/**
	 * The receiver calls this after the reply has been filtered out of its comment's reply array.
	 */
	public void startQuanziHuatiRecommentMessagedeleteDataTask(String recommentid, String qzid) {
		Logger.LOG("MainFoundsocialDetail", ">>>>++++++startQuanziHuatiRecommentMessagedeleteDataTask>>>>>>>>>>>>>");
		new QuanziHuatiRecommentMessagedeleteDataTask(recommentid, qzid).start();
	}

	//防止这个activity伴随着这个输入软键盘
	public void closeInputMethod(View view) {
		// hideSoftInputFromWindow needs the window token of an attached view; callers pass the
		// comment editor.
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	//强制打开输入法键盘
	public void openInputMethod() {
		// toggleSoftInput flips the keyboard state, so callers check keyboardHide first to avoid
		// closing a keyboard that is open.
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * 设置透明层的可见性
	 */
	public void setTransparentBgVisibility(int visibility) {
		// Callers pass View constants or 0, which equals View.VISIBLE.
		transparentLinearLayout.setVisibility(visibility);
	}

	/**
	 * Resizes and rotates each queued photo on a new thread and rewrites every item's image_url to
	 * the saved copy. Then it posts COMPRESS_PHOTO_FINISH and a PUBLISH_COMMENT_DONE message
	 * carrying the fake comment id and the same list object.
	 */
	private void compressBitmap(final ArrayList<HorizontalPhoto> publishPhotocompressedArrayList, final String commentid) {
		new Thread() {

			@Override
			public void run() {
				super.run();
				// An empty list skips the loop, so the two messages are posted at once.
				for (int i = 0; i < publishPhotocompressedArrayList.size(); i++) {
					HorizontalPhoto item = publishPhotocompressedArrayList.get(i);
					String path = item.getImage_url();
					// ThumbnailUtil loads the file with -1, 720 and 1280 as its size arguments;
					// the bitmap that comes back is what gets rotated and saved.
					Bitmap thumbnailBitmap = ThumbnailUtil.getInstance().getThumbnail(path, -1, 720, 1280);
					// The value from ExifUtil is used as degrees for Matrix.setRotate, so a photo
					// stored sideways is turned upright before saving.
					int exifRotateDegree = ExifUtil.getOrientation(path).getOrientation();
					Logger.LOG("MainFoundsocialDetail", ">>>>>exifRotateDegree>>>>>" + exifRotateDegree);
					// 创建操作图片是用的Matrix 对象
					Matrix matrix = new Matrix();
					// 执行图片的旋转动作
					matrix.setRotate(exifRotateDegree);
					// 创建并返回旋转后的位图对象
					Bitmap rotaterThumbnailBitmap = Bitmap.createBitmap(thumbnailBitmap, 0, 0, thumbnailBitmap.getWidth(), thumbnailBitmap.getHeight(), matrix, true);
					// The rotated bitmap is put into imageManager under the fixed key
					// lightwall_photo_ for each photo.
					imageManager.put("lightwall_photo_", rotaterThumbnailBitmap);
					String photoPaths = IdolGlobalConfig.INTERACTIVE_LIGHTWALL_PUBLISH_PHOTO_PATH;
					String targetImagePathName = RandomNumUtil.random7();
					// Saved under a random name in INTERACTIVE_LIGHTWALL_PUBLISH_PHOTO_PATH with
					// 85 as the quality argument. The item's image_url then points at the returned
					// path, so the local row shows the saved file.
					String localPath = BitmapUtil.getInstance(context).saveBitmap(targetImagePathName, photoPaths, rotaterThumbnailBitmap, 85);
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++新图片的路径==" + localPath);
					item.setImage_url(localPath);
				}
				// Sent only after every photo has been processed, and before the
				// PUBLISH_COMMENT_DONE send message.
				handler.sendEmptyMessage(COMPRESS_PHOTO_FINISH);
				// The message carries the editor text as read on this worker thread, the fake id
				// and the same list, whose items now hold the new paths.
				Message message = Message.obtain();
				message.what = PUBLISH_COMMENT_DONE;
				Bundle bundle = new Bundle();
				bundle.putString("qzid", "7697741ff7a117199198b46ab");
				bundle.putString("messageid", _id);
				bundle.putString("text", commentEditText.getText().toString());
				bundle.putString("commentid", commentid);
				bundle.putParcelableArrayList("publishPhotoItemArrayList", publishPhotocompressedArrayList);
				message.setData(bundle);
				handler.sendMessage(message);
			}
		}.start();
	}

	/**
	 * Opens the picker with the album name 最近照片 and asks for no result. Chosen photos are taken in
	 * by the receiver's selecte_photo_finish branch.
	 */
	public void choosePicture() {
		Intent intent = new Intent();
		intent.setClass(context, PhotoSelectorActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("albumName", "最近照片");
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Back calls finish, and the key is still passed to the superclass afterwards.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	/**
	 * Registered in onCreate for the listed actions and unregistered in onDestroy. It runs on the
	 * main thread, so it changes the lists and views directly and hands redraws to the handler by
	 * posting comment-result codes.
	 */
	class MainReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The filter matches on action, so every delivered intent has one and the equals calls
			// below do not see null.
			String action = intent.getAction();
			// Publish finished. The extras name the local row as commentid and the server's id as
			// real_commentid, and rows change only when messageid equals _id, ignoring case.
			if (action.equals("upload_quanzi_huati_detail_comment_finish")) {
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++MainDetailReceiver 提交圈子话题评论数据完成>>>>");
				// A finished publish returns the mode to MODE_PUBLISH_COMMENT even when the message
				// id below belongs to another message.
				publishMode = MODE_PUBLISH_COMMENT;
				Bundle extraBundle = intent.getExtras();
				String qzid = extraBundle.getString("qzid");
				String messageid = extraBundle.getString("messageid");
				String commentid = extraBundle.getString("commentid");
				String real_commentid = extraBundle.getString("real_commentid");
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++qzid ==" + qzid);
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++messageid ==" + messageid);
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++commentid ==" + commentid);
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++real_commentid ==" + real_commentid);
				// A messageid that is null, empty or the literal null changes nothing, although
				// publishMode has already been reset.
				if (null != messageid && !messageid.equalsIgnoreCase("") && !messageid.equalsIgnoreCase("null")) {
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++messageid != null>>>>>>");
					// 当前动态id
					if (messageid.equalsIgnoreCase(_id)) {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++当前圈子话题>>>>>>");
						//删除假数据
						for (int i = 0; i < mainFoundsocialDetailItemFakeArrayList.size(); i++) {
							// Entries in the fake list whose comment has this fake id are dropped,
							// so the next comment load does not carry them over.
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = mainFoundsocialDetailItemFakeArrayList.get(i).getQuanziHuatiMessagecomment();
							Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++删除假数据 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
							if (null != quanziHuatiMessagecomment && null != quanziHuatiMessagecomment.get_id() && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
								Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++>>>>>>删除假数据 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
								mainFoundsocialDetailItemFakeArrayList.remove(i);
							}
						}
						// 设置假数据提交状态
						for (int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i++) {
							// The matching temp row takes the server id and status 10074, which
							// the comment loader logs as status_publish_done. The adapter list
							// holds the same item objects, so the change shows after the redraw.
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = mainFoundsocialDetailItemArrayListTemp.get(i).getQuanziHuatiMessagecomment();
							if (null != quanziHuatiMessagecomment && null != quanziHuatiMessagecomment.get_id() && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
								Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++设置假数据提交状态 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
								Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++设置假数据提交状态>>>>>> - status_publish_done ==");
								quanziHuatiMessagecomment.set_id(real_commentid);
								quanziHuatiMessagecomment.setStatus(10074);
							}
						}
						// INIT_COMMENT_DATA_DONE redraws with comments present. The toast follows
						// the redraw request.
						handler.sendEmptyMessage(INIT_COMMENT_DATA_DONE);
						// Toast
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_publish_comment_done));
					} else // 非当前动态id
					{
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++messageid == null>>>>>>");
					}
				}
			} else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail_debug_param")) {
				Bundle bundleExtra = intent.getExtras();
				String param = bundleExtra.getString("param");
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++param ==" + param);
			} else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail_debug_result")) {
				// debug result is not handled
			} else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail_debug_error")) {
				Bundle bundleExtra = intent.getExtras();
				String error = bundleExtra.getString("error");
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++error ==" + error);
			} else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail")) {
				// Publish failed. The toast is shown for any message id, but rows change only when
				// messageid matches _id.
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++MainDetailReceiver 提交圈子话题评论数据失败>>>>");
				// publishMode returns to comment, and maxUserFloor below drops by one but never
				// below zero: 6 becomes 5, while 1 and 0 both become 0.
				publishMode = MODE_PUBLISH_COMMENT;
				// 失败 user_floor - 1
				maxUserFloor = maxUserFloor - 1 > 0 ? (maxUserFloor - 1) : 0;
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_publish_comment_fail));
				Bundle extraBundle = intent.getExtras();
				String qzid = extraBundle.getString("qzid");
				String messageid = extraBundle.getString("messageid");
				String commentid = extraBundle.getString("commentid");
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++qzid ==" + qzid);
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++messageid ==" + messageid);
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++commentid ==" + commentid);
				if (null != messageid && !messageid.equalsIgnoreCase("") && !messageid.equalsIgnoreCase("null")) {
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++messageid != null>>>>>>");
					// 当前动态id
					if (messageid.equalsIgnoreCase(_id)) {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++当前圈子话题>>>>>>");
						//删除假数据
						for (int i = 0; i < mainFoundsocialDetailItemFakeArrayList.size(); i++) {
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = mainFoundsocialDetailItemFakeArrayList.get(i).getQuanziHuatiMessagecomment();
							Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++删除假数据 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
							if (null != quanziHuatiMessagecomment && null != quanziHuatiMessagecomment.get_id() && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
								Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++删除假数据>>>>>> - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
								mainFoundsocialDetailItemFakeArrayList.remove(i);
							}
						}
						// 设置假数据提交状态
						for (int i = 0; i < mainFoundsocialDetailItemArrayList.size(); i++) {
							// Here the adapter list is searched rather than the temp list. Both
							// hold the same item objects, and the match gets status 10078, which
							// the loader logs as status_publish_fail; no redraw message is posted.
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = mainFoundsocialDetailItemArrayList.get(i).getQuanziHuatiMessagecomment();
							if (null != quanziHuatiMessagecomment && null != quanziHuatiMessagecomment.get_id() && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
								Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++设置假数据提交状态 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
								Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++设置假数据提交状态>>>>>> - status_publish_fail ==");
								quanziHuatiMessagecomment.setStatus(10078);
							}
						}
					} else // 非当前动态id
					{
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++非当前圈子话题>>>>>>");
					}
				} else {
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++messageid == null>>>>>>");
				}
			} else if (intent.getAction().equals("quanzi_huati_detail_comment_delete")) {
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++MainDetailReceiver 删除圈子话题评论数据>>>>");
				Logger.LOG("MainFoundsocialDetail", ">>>>>>>=====圈子话题_删除某人评论>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				String commentid = bundleExtra.getString("commentid");
				String qzid = bundleExtra.getString("qzid");
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++commentid ==" + commentid);
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++qzid ==" + qzid);
				if (IdolUtil.checkNet(MainFoundsocialDetail.this.context)) {
					for (int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i++) {
						QuanziHuatiMessagecomment quanziHuatiMessagecomment = mainFoundsocialDetailItemArrayListTemp.get(i).getQuanziHuatiMessagecomment();
						if (null != quanziHuatiMessagecomment && null != quanziHuatiMessagecomment.get_id() && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
							Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++quanziHuatiMessagecomment.get_id ==" + quanziHuatiMessagecomment.get_id());
							Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++commentid ==" + commentid);
							mainFoundsocialDetailItemArrayListTemp.remove(i);
						}
					}
					// Item type 40 marks a comment row. If any remain, INIT_COMMENT_DATA_DONE
					// redraws the list; otherwise INIT_COMMENT_DATA_NO_RESULT is sent instead.
					boolean containcomment = false;
					// Type 40 marks a comment row, and one remaining row is enough to take the
					// comments-present redraw.
					if (null != mainFoundsocialDetailItemArrayListTemp && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
						for (int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i++) {
							MainFoundsocialDetailItem item = mainFoundsocialDetailItemArrayListTemp.get(i);
							if (item != null) {
								if (item.getItemType() == 40) {
									containcomment = true;
								}
							}
						}
					}
					if (containcomment) {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++containcomment>>>>>>");
						handler.sendEmptyMessage(INIT_COMMENT_DATA_DONE);
					} else {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++!containcomment>>>>>>");
						handler.sendEmptyMessage(INIT_COMMENT_DATA_NO_RESULT);
					}
					// A fake_ id was never stored on the server, so only real ids are counted for
					// statistics and sent for deletion.
					if (null != commentid && !commentid.startsWith("fake_")) {
						// 统计
						IdolUtilstatistical.getInstance().initUpMainFragmentstarsocialDetail_comment_del(mainFoundsocialDetailItem);
						startQuanziHuaticommentMessagedeleteDataTask(commentid, qzid);
					}
				}
			} else if (intent.getAction().equals("quanzi_huati_detail_recomment_delete")) {
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++MainDetailReceiver 删除圈子话题评论回复数据>>>>");
				Logger.LOG("MainFoundsocialDetail", ">>>>>>>=====圈子话题_删除某人评论回复>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				String commentid = bundleExtra.getString("commentid");
				String recommentid = bundleExtra.getString("recommentid");
				String qzid = bundleExtra.getString("qzid");
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++commentid ==" + commentid);
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++recommentid ==" + recommentid);
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++qzid ==" + qzid);
				if (IdolUtil.checkNet(MainFoundsocialDetail.this.context)) {
					for (int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i++) {
						QuanziHuatiMessagecomment quanziHuatiMessagecomment = mainFoundsocialDetailItemArrayListTemp.get(i).getQuanziHuatiMessagecomment();
						if (null != quanziHuatiMessagecomment && null != quanziHuatiMessagecomment.get_id() && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
							RecommentListResponse recomment_list = quanziHuatiMessagecomment.getRecomment_list();
							// Every reply whose id differs from recommentid is kept, and replies
							// with a null id are dropped as well. Three replies with one deleted
							// leave two, and allcount becomes 2.
							if (null != recomment_list && null != recomment_list.list && recomment_list.list.length > 0) {
								ArrayList<RecommentMessage> recomment_arraylist = new ArrayList<RecommentMessage>();
								for (int j = 0; j < recomment_list.list.length; j++) {
									String resommentid = recomment_list.list[j].get_id();
									if (null != resommentid && !resommentid.equalsIgnoreCase(recommentid)) {
										recomment_arraylist.add(recomment_list.list[j]);
									}
								}
								recomment_list.list = recomment_arraylist.toArray(new RecommentMessage[recomment_arraylist.size()]);
								recomment_list.allcount = recomment_arraylist.size();
							}
						}
					}
					boolean containcomment = false;
					if (null != mainFoundsocialDetailItemArrayListTemp && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
						for (int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i++) {
							MainFoundsocialDetailItem item = mainFoundsocialDetailItemArrayListTemp.get(i);
							if (item != null) {
								if (item.getItemType() == 40) {
									containcomment = true;
								}
							}
						}
					}
					if (containcomment) {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++containcomment>>>>>>");
						handler.sendEmptyMessage(INIT_COMMENT_DATA_DONE);
					} else {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++!containcomment>>>>>>");
						handler.sendEmptyMessage(INIT_COMMENT_DATA_NO_RESULT);
					}
					// 统计
					IdolUtilstatistical.getInstance().initUpMainFragmentstarsocialDetail_comment_del(mainFoundsocialDetailItem);
					// Unlike comment deletion, the reply id is sent without a fake_ check.
					startQuanziHuatiRecommentMessagedeleteDataTask(recommentid, qzid);
				}
			} else if (intent.getAction().equals("quanzi_huati_detail_comment_reply")) {
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++MainDetailReceiver 回复圈子话题评论数据>>>>");
				Logger.LOG("MainFoundsocialDetail", ">>>>>>>=====圈子话题_回复某人评论>>>>>>");
				// MODE_PUBLISH_RECOMMENT marks that the next send is a reply to
				// commentid/recommentid rather than a new comment.
				publishMode = MODE_PUBLISH_RECOMMENT;
				Bundle bundleExtra = intent.getExtras();
				commentid = bundleExtra.getString("commentid");
				recommentid = bundleExtra.getString("recommentid");
				recommentNickname = bundleExtra.getString("recommentNickname");
				recommentuserFloor = bundleExtra.getInt("recommentuserFloor");
				Logger.LOG("MainFoundsocialDetail", ">>>>>++++++commentid ==" + commentid);
				Logger.LOG("MainFoundsocialDetail", ">>>>>++++++recommentid ==" + recommentid);
				Logger.LOG("MainFoundsocialDetail", ">>>>>++++++recommentNickname ==" + recommentNickname);
				Logger.LOG("MainFoundsocialDetail", ">>>>>++++++recommentuserFloor ==" + recommentuserFloor);
				// 回复
				if (null != recommentNickname) {
					// The hint becomes the 回复 prefix plus the nickname, and the cursor moves to
					// the end of any text already typed.
					Logger.LOG("MainFoundsocialDetail", ">>>>======recommentNickname != null>>>>>");
					commentEditText.setHint("回复 " + recommentNickname);
					// Set选中 光标后置
					commentEditText.setSelection(commentEditText.getText().toString().length());
				} else {
					Logger.LOG("MainFoundsocialDetail", ">>>>======recommentNickname == null>>>>>");
				}
				// requestFocus on an unfocused editor fires the focus listener, which opens the
				// keyboard after the login gate; an editor that is already focused opens it here
				// only if it is closed.
				if (!commentEditText.isFocused()) {
					//获取焦点
					// Request edittext focused
					commentEditText.requestFocus();
				} else {
					if (keyboardHide) {
						// open keyboard
						openInputMethod();
					}
				}
				// Replies hide the photo picker row.
				// 隐藏添加图片布局
				addPhotoLinearLayout.setVisibility(View.GONE);
			} else if (intent.getAction().equals("user_quanzi_huati_detail_comment_reply")) {
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++MainQuanziHuatiReceiver user_quanzi_huati_detail_comment_reply>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (null != bundleExtra) {
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++bundleExtra !=null>>>>>>");
					String commentid = bundleExtra.getString("commentid");
					String recommentid = bundleExtra.getString("recommentid");
					String userid = bundleExtra.getString("userId");
					String userNickname = bundleExtra.getString("userNickname");
					int recommentuserFloor = bundleExtra.getInt("recommentuserFloor");
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++commentid ==" + commentid);
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++recommentid ==" + recommentid);
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++userId ==" + userid);
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++userNickname ==" + userNickname);
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++recommentuserFloor ==" + recommentuserFloor);
					// Nickname equality is the only test for the current user; user ids are not
					// compared.
					if (userNickname != null && userNickname.equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context))) {
						// userNickname不能是当前用户
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_recomment_not_current_user));
					} else if (quanziManager) {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++quanziManager 圈子管理员>>>>>>");
						setTransparentBgVisibility(View.VISIBLE);
						mainFoundsocialDetailShieldReplyDialog.setQzid("55ec0447cd4e7079438b45c6");
						mainFoundsocialDetailShieldReplyDialog.setUserid(userid);
						mainFoundsocialDetailShieldReplyDialog.setType("2");
						mainFoundsocialDetailShieldReplyDialog.setCommentid(commentid);
						mainFoundsocialDetailShieldReplyDialog.setRecommentid(recommentid);
						mainFoundsocialDetailShieldReplyDialog.setNickName(userNickname);
						mainFoundsocialDetailShieldReplyDialog.setRecommentuserFloor(recommentuserFloor);
						mainFoundsocialDetailShieldReplyDialog.setBlackUserid(userid);
						mainFoundsocialDetailShieldReplyDialog.setSuperadmin(0);
						mainFoundsocialDetailShieldReplyDialog.show();
					} else {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++quanziManager 非圈子管理员>>>>>>");
						setTransparentBgVisibility(View.VISIBLE);
						mainFoundsocialDetailReplyDialog.setQzid("55ec0447cd4e7079438b45c6");
						mainFoundsocialDetailReplyDialog.setUserid(userid);
						mainFoundsocialDetailReplyDialog.setType("2");
						mainFoundsocialDetailReplyDialog.setCommentid(commentid);
						mainFoundsocialDetailReplyDialog.setRecommentid(recommentid);
						mainFoundsocialDetailReplyDialog.setNickName(userNickname);
						mainFoundsocialDetailReplyDialog.setRecommentuserFloor(recommentuserFloor);
						mainFoundsocialDetailReplyDialog.show();
					}
				} else {
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
			} else if (intent.getAction().equals("user_quanzi_huati_detail_comment_reply_direct")) {
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++MainQuanziHuatiReceiver user_quanzi_huati_detail_comment_reply_direct>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (null != bundleExtra) {
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++bundleExtra !=null>>>>>>");
					String commentid = bundleExtra.getString("commentid");
					String recommentid = bundleExtra.getString("recommentid");
					String userNickname = bundleExtra.getString("userNickname");
					String userid = bundleExtra.getString("userId");
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++commentid ==" + commentid);
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++recommentid ==" + recommentid);
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++userNickname ==" + userNickname);
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++userId ==" + userid);
					// One's own reply opens the delete-reply dialog instead of a toast.
					if (userNickname != null && userNickname.equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context))) {
						setTransparentBgVisibility(View.VISIBLE);
						mainFoundsocialDetailDeleteRecommentDialog.setQzid("55ec0447cd4e7079438b45c6");
						mainFoundsocialDetailDeleteRecommentDialog.setCommentid(commentid);
						mainFoundsocialDetailDeleteRecommentDialog.setRecommentid(recommentid);
						mainFoundsocialDetailDeleteRecommentDialog.show();
					} else if (quanziManager) {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++quanziManager 圈子管理员>>>>>>");
						setTransparentBgVisibility(View.VISIBLE);
						mainFoundsocialDetailShieldRecommentDialog.setQzid("55ec0447cd4e7079438b45c6");
						mainFoundsocialDetailShieldRecommentDialog.setCommentid(commentid);
						mainFoundsocialDetailShieldRecommentDialog.setRecommentid(recommentid);
						mainFoundsocialDetailShieldRecommentDialog.setUserNickname(userNickname);
						mainFoundsocialDetailShieldRecommentDialog.setBlackUserid(userid);
						mainFoundsocialDetailShieldRecommentDialog.setSuperadmin(0);
						mainFoundsocialDetailShieldRecommentDialog.show();
					} else {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++quanziManager 非圈子管理员>>>>>>");
						// Users who are not managers get the reply flow through a re-broadcast of
						// quanzi_huati_detail_comment_reply. No recommentuserFloor extra is set,
						// so that branch reads 0 from Bundle.getInt's default.
						Intent intent_ = new Intent();
						intent_.setAction("quanzi_huati_detail_comment_reply");
						Bundle bundle = new Bundle();
						bundle.putString("commentid", commentid);
						bundle.putString("recommentid", recommentid);
						bundle.putString("recommentNickname", userNickname);
						intent_.putExtras(bundle);
						context.sendBroadcast(intent_);
					}
				} else {
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
			} else if (intent.getAction().equals("user_quanzi_huati_detail_comment_report")) {
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++MainQuanziHuatiReceiver  user_quanzi_huati_detail_comment_report>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (null != bundleExtra) {
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++bundleExtra !=null>>>>>>");
					String commentid = bundleExtra.getString("contentid");
					String userid = bundleExtra.getString("userId");
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++contentid ==" + commentid);
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++userId ==" + userid);
					setTransparentBgVisibility(View.VISIBLE);
					mainFoundsocialDetailDeletecommentReportDialog.setQzid("55ec0447cd4e7079438b45c6");
					mainFoundsocialDetailDeletecommentReportDialog.setUserid(userid);
					mainFoundsocialDetailDeletecommentReportDialog.setType("2");
					mainFoundsocialDetailDeletecommentReportDialog.setCommentid(commentid);
					mainFoundsocialDetailDeletecommentReportDialog.show();
				} else {
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
			} else if (intent.getAction().equalsIgnoreCase("selecte_photo_finish")) {
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++MainDetailReceiver 选择图片完成>>>>");
				Bundle bundle = intent.getExtras();
				ArrayList<PhotoModel> photosChecked = bundle.getParcelableArrayList("photosChecked");
				// Chosen photos are appended to publishPhotoItemArrayListTemp as type-1 items
				// holding the original file path. Message UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO
				// follows; a null list adds nothing and sends no message.
				if (null != photosChecked) {
					// Each selected PhotoModel becomes a type-1 HorizontalPhoto holding the
					// original file path.
					for (PhotoModel publishPhotoItem : photosChecked) {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++图片选择完毕：" + publishPhotoItem.getOriginalPath());
						HorizontalPhoto horizontalPhoto = new HorizontalPhoto();
						horizontalPhoto.setItemType(1);
						horizontalPhoto.setImage_url(publishPhotoItem.getOriginalPath());
						publishPhotoItemArrayListTemp.add(horizontalPhoto);
					}
					handler.sendEmptyMessage(UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO);
				}
				// 发送
				String comment = commentEditText.getText().toString();
				// The send icon turns red for text or for queued photos, judged here by
				// publishPhotoItemArrayListTemp.
				if (null == comment || comment.equalsIgnoreCase("")) {
					if (null != publishPhotoItemArrayListTemp && publishPhotoItemArrayListTemp.size() > 0) {
						imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
					} else {
						// 对话框恢复
						imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
					}
				} else {
					imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
				}
			} else if (intent.getAction().equals("user_quanzi_huati_detail_comment_update_photo")) {
				Logger.LOG("MainFoundsocialDetail", ">>>>++++++MainDetailReceiver 圈子话题详情页更新选择图片>>>>");
				Bundle bundleExtra = intent.getExtras();
				String publishPhotoPath = bundleExtra.getString("publishPhotoPath");
				for (int i = 0; i < publishPhotoItemArrayListTemp.size(); i++) {
					if (null != publishPhotoItemArrayListTemp.get(i) && null != publishPhotoItemArrayListTemp.get(i).getImage_url() && publishPhotoItemArrayListTemp.get(i).getImage_url().equalsIgnoreCase(publishPhotoPath)) {
						publishPhotoItemArrayListTemp.remove(i);
					}
				}
				if (null != publishPhotoItemArrayList && publishPhotoItemArrayList.size() > 0) {
					// The adapter list is cleared and refilled from publishPhotoItemArrayListTemp,
					// so afterwards it holds the same items in the same order.
					// 清空数据，保存加载数据
					publishPhotoItemArrayList.clear();
				}
				// 内存复制
				for (int i = 0; i < publishPhotoItemArrayListTemp.size(); i++) {
					// Afterwards the strip list holds the same objects in the same order as the
					// temp list.
					publishPhotoItemArrayList.add(publishPhotoItemArrayListTemp.get(i));
				}
				// Notify数据改变
				mainQuanziHuatiDetailHorizontalListAdapter.setPublishPhotoItemArrayList(publishPhotoItemArrayList);
				// The adapter gets the list again before notifying, so it draws the rebuilt
				// contents.
				mainQuanziHuatiDetailHorizontalListAdapter.notifyDataSetChanged();
				// 发送
				String comment = commentEditText.getText().toString();
				if (null == comment || comment.equalsIgnoreCase("")) {
					if (null != publishPhotoItemArrayListTemp && publishPhotoItemArrayListTemp.size() > 0) {
						imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
					} else {
						// 对话框恢复
						imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
					}
				} else {
					imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
				}
			} else if (intent.getAction().equals("activity_finish")) {
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++activity_finish>>>>>>");
				finish();
			}
		}
	}

	// Replaces every line break in the input with a space, keeping the spans of the source.
	public static class EnterFilter implements InputFilter {

		/**
		 * Called by the editor for every edit, with the inserted text as source.
		 */
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			// A zero-length source, as on deletion, returns null, which InputFilter treats as
			// accepting the change unmodified.
			if (source.length() < 1) {
				return null;
			}
			char[] v = source.toString().toCharArray();
			char[] v2 = new char[v.length];
			int j = 0;
			// Each newline becomes a space and every other char is copied, so the output has the
			// input's length: a, b, newline, c becomes "ab c".
			for (int i = 0; i < v.length; i++) {
				if (v[i] == '\n') {
					v2[j] = ' ';
					j++;
				} else {
					v2[j] = v[i];
					j++;
				}
			}
			String str = String.valueOf(v2);
			// Spanned input keeps its styling: spans in the start to end range are copied onto the
			// new text starting at offset 0.
			if (source instanceof Spanned) {
				SpannableString sp = new SpannableString(str);
				TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
				return sp;
			} else {
				return str;
			}
		}
	}

	/**
	 * Posts a reply to a comment. It sends RECOMMENT_MESSAGE_COMMIT_DONE with the comment id and
	 * floor on success, RECOMMENT_MESSAGE_COMMIT_FAIL on a null response, and PUBLISH_ERROR_TIP
	 * with the server's description for unknown REST errors that carry one.
	 */
	class QuanziHuatiRecommentMessagecommitDataTask extends Thread {

		/**
		 * These fields are captured at construction, so later changes to the activity's commentid
		 * or recommentid do not affect a request already running.
		 */
		private String commentid;

		private String messageid;

		private String text;

		private String qzid;

		private String recommentid;

		private int userFloor;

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

		/**
		 * Runs on its own thread. It gets the channel id, IMEI and MAC through IdolUtil, builds
		 * the reply request and hands it to restHttpUtil, whose listener turns the result into
		 * handler messages.
		 */
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(MainFoundsocialDetail.this.context.getApplicationContext());
			String imei = IdolUtil.getIMEI(MainFoundsocialDetail.this.context.getApplicationContext());
			String mac = IdolUtil.getMac(MainFoundsocialDetail.this.context.getApplicationContext());
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++mac ==" + mac);
			IdolsocialDetailRecommentMessagecommitRequest quanziHuatiRecommentMessagecommitRequest = new IdolsocialDetailRecommentMessagecommitRequest.Builder(channelId, imei, mac, this.text, null, this.messageid, this.commentid, this.recommentid).create();
			restHttpUtil.request(quanziHuatiRecommentMessagecommitRequest, new ResponseListener<IdolsocialDetailRecommentMessagecommitResponse>() {

				@Override
				public void onComplete(IdolsocialDetailRecommentMessagecommitResponse response) {
					// Any non-null response counts as success. Only the task's own commentid and
					// userFloor are passed on, for the reply screen that the handler opens.
					if (response != null) {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++IdolsocialDetailRecommentMessagecommitResponse != null");
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++ response _id ==" + response._id);
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++ response messageid ==" + response.messageid);
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++ response public_time ==" + response.public_time);
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++ response text ==" + response.text);
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++ response userid ==" + response.userid);
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++ response author ==" + response.userinfo);
						Message msg = Message.obtain();
						msg.what = RECOMMENT_MESSAGE_COMMIT_DONE;
						Bundle bundle = new Bundle();
						bundle.putString("commentid", QuanziHuatiRecommentMessagecommitDataTask.this.commentid);
						bundle.putInt("userFloor", QuanziHuatiRecommentMessagecommitDataTask.this.userFloor);
						msg.setData(bundle);
						MainFoundsocialDetail.this.handler.sendMessage(msg);
					} else {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++IdolsocialDetailRecommentMessagecommitResponse == null");
						MainFoundsocialDetail.this.handler.sendEmptyMessage(RECOMMENT_MESSAGE_COMMIT_FAIL);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++onRestException error ==" + e.toString());
					int exceptionCode = e.getCode();
					String exceptionDescription = e.getDescription();
					Logger.LOG("MainFoundsocialDetail", ">>>++++++++++exceptionCode ==" + exceptionCode);
					Logger.LOG("MainFoundsocialDetail", ">>>++++++++++exceptionDescription ==" + exceptionDescription);
					// RestException.inKnownException sorts the code. Known codes, and unknown ones
					// whose description is empty or the literal null, get the generic
					// reply-failure toast.
					boolean inKnownException = RestException.inKnownException(MainFoundsocialDetail.this.context, exceptionCode);
					Logger.LOG("MainFoundsocialDetail", ">>>++++++++++inKnownException ==" + inKnownException);
					// Only descriptions of unknown errors are shown to the user
					if (inKnownException == false) {
						if (exceptionDescription != null && !(exceptionDescription.equalsIgnoreCase("")) && !(exceptionDescription.equalsIgnoreCase("null"))) {
							Message msg = Message.obtain();
							msg.what = PUBLISH_ERROR_TIP;
							Bundle bundle = new Bundle();
							bundle.putString("msg_data", exceptionDescription);
							msg.setData(bundle);
							MainFoundsocialDetail.this.handler.sendMessage(msg);
						} else {
							MainFoundsocialDetail.this.handler.sendEmptyMessage(RECOMMENT_MESSAGE_COMMIT_FAIL);
						}
					} else {
						MainFoundsocialDetail.this.handler.sendEmptyMessage(RECOMMENT_MESSAGE_COMMIT_FAIL);
					}
				}
			});
		}
	}

	/**
	 * Deletes a reply by its id. It sends RECOMMENT_MESSAGE_DELETE_DONE on success and
	 * RECOMMENT_MESSAGE_DELETE_FAIL otherwise.
	 */
	class QuanziHuatiRecommentMessagedeleteDataTask extends Thread {

		/**
		 * Both fields are set once by the constructor; the request below sends only the reply id.
		 */
		private String recommentid;

		private String qzid;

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

		/**
		 * Uses the same device-value steps as the other tasks. A non-null response counts as
		 * success and any REST exception as failure.
		 */
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(MainFoundsocialDetail.this.context.getApplicationContext());
			String imei = IdolUtil.getIMEI(MainFoundsocialDetail.this.context.getApplicationContext());
			String mac = IdolUtil.getMac(MainFoundsocialDetail.this.context.getApplicationContext());
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++mac ==" + mac);
			IdolsocialDetailRecommentMessageDeleteRequest quanziHuatiRecommentMessageDeleteRequest = new IdolsocialDetailRecommentMessageDeleteRequest.Builder(channelId, imei, mac, this.recommentid, null, null).create();
			restHttpUtil.request(quanziHuatiRecommentMessageDeleteRequest, new ResponseListener<IdolsocialDetailRecommentMessageDeleteResponse>() {

				@Override
				public void onComplete(IdolsocialDetailRecommentMessageDeleteResponse response) {
					if (response != null) {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse != null");
						MainFoundsocialDetail.this.handler.sendEmptyMessage(RECOMMENT_MESSAGE_DELETE_DONE);
					} else {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse == null");
						MainFoundsocialDetail.this.handler.sendEmptyMessage(RECOMMENT_MESSAGE_DELETE_FAIL);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++onRestException error ==" + e.toString());
					MainFoundsocialDetail.this.handler.sendEmptyMessage(RECOMMENT_MESSAGE_DELETE_FAIL);
				}
			});
		}
	}

	/**
	 * Deletes a comment by its id. It sends COMMENT_MESSAGE_DELETE_DONE on success and
	 * COMMENT_MESSAGE_DELETE_FAIL otherwise.
	 */
	class QuanziHuaticommentMessagedeleteDataTask extends Thread {

		/**
		 * The row was removed before this task started, so the result only chooses which toast the
		 * handler shows.
		 */
		private String commentid;

		private String qzid;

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
			String channelId = IdolUtil.getChanelId(MainFoundsocialDetail.this.context.getApplicationContext());
			String imei = IdolUtil.getIMEI(MainFoundsocialDetail.this.context.getApplicationContext());
			String mac = IdolUtil.getMac(MainFoundsocialDetail.this.context.getApplicationContext());
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++mac ==" + mac);
			IdolsocialDetailcommentMessageDeleteRequest quanziHuaticommentMessageDeleteRequest = new IdolsocialDetailcommentMessageDeleteRequest.Builder(channelId, imei, mac, this.commentid, null, null).create();
			restHttpUtil.request(quanziHuaticommentMessageDeleteRequest, new ResponseListener<IdolsocialDetailcommentMessageDeleteResponse>() {

				@Override
				public void onComplete(IdolsocialDetailcommentMessageDeleteResponse response) {
					if (response != null) {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++IdolsocialDetailcommentMessageDeleteResponse != null");
						MainFoundsocialDetail.this.handler.sendEmptyMessage(COMMENT_MESSAGE_DELETE_DONE);
					} else {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++IdolsocialDetailcommentMessageDeleteResponse == null");
						MainFoundsocialDetail.this.handler.sendEmptyMessage(COMMENT_MESSAGE_DELETE_FAIL);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++onRestException error ==" + e.toString());
					MainFoundsocialDetail.this.handler.sendEmptyMessage(COMMENT_MESSAGE_DELETE_FAIL);
				}
			});
		}
	}

	/**
	 * Loads the next page of comments for a message. It sends LOAD_MORE_COMMENT_DATA_DONE when
	 * items were added to the temp list, and LOAD_MORE_COMMENT_DATA_FAIL for an empty page, a null
	 * response or a REST exception.
	 */
	class LoadMoreHuaticommentDataListTask extends Thread {

		/**
		 * mode is stored and logged only. The request uses messageid, order, and the activity's
		 * page and offset.
		 */
		private int mode;

		private String messageid;

		private String order;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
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

		public LoadMoreHuaticommentDataListTask(int mode, String messageid, String order) {
			this.mode = mode;
			this.messageid = messageid;
			this.order = order;
		}

		/**
		 * page is incremented on the shared field before the request is built, so the first
		 * load-more asks for page 2. LOAD_MORE_COMMENT_DATA_FAIL decrements it so the same page is
		 * asked for next time.
		 */
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(MainFoundsocialDetail.this.context.getApplicationContext());
			String imei = IdolUtil.getIMEI(MainFoundsocialDetail.this.context.getApplicationContext());
			String mac = IdolUtil.getMac(MainFoundsocialDetail.this.context.getApplicationContext());
			Logger.LOG("MainFoundsocialDetail", ">>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFoundsocialDetail", ">>>>>++++++imei ==" + imei);
			Logger.LOG("MainFoundsocialDetail", ">>>>>++++++mac ==" + mac);
			++MainFoundsocialDetail.this.page;
			Logger.LOG("MainFoundsocialDetail", ">>>>>++++++page ==" + MainFoundsocialDetail.this.page);
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++mode ==" + this.mode);
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++_id ==" + MainFoundsocialDetail.this._id);
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++order ==" + this.order);
			// offset is the cursor stored from the previous response, null on the first page; the
			// last argument is the literal "1".
			IdolsocialDetailcommentListRequest quanziHuatiDetailConmmentListRequest = new IdolsocialDetailcommentListRequest.Builder(channelId, imei, mac, this.messageid, MainFoundsocialDetail.this.page, MainFoundsocialDetail.this.offset, this.order, "1").create();
			restHttpUtil.request(quanziHuatiDetailConmmentListRequest, new ResponseListener<IdolsocialDetailcommentListResponse>() {

				@Override
				public void onComplete(IdolsocialDetailcommentListResponse response) {
					if (response != null) {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++IdolsocialDetailcommentListResponse != null");
						QuanziHuatiMessagecomment[] list = response.list;
						// A sys_time that is missing, empty or the literal null falls back to the
						// current epoch milliseconds.
						if (response.sys_time != null && !(response.sys_time.equalsIgnoreCase("")) && !(response.sys_time.equalsIgnoreCase("null"))) {
							MainFoundsocialDetail.this.sysTime = response.sys_time;
						} else {
							MainFoundsocialDetail.this.sysTime = "" + System.currentTimeMillis();
						}
						// offset and allcount are overwritten from every non-null response, even
						// one whose list is empty.
						MainFoundsocialDetail.this.offset = response.offset;
						MainFoundsocialDetail.this.allcount = response.allcount;
						// An empty or null list posts the same FAIL code as an error, so page is
						// rolled back and a later pull-up asks for the same page.
						if (list != null && list.length > 0) {
							// A short page means there is nothing more to load
							if (list.length < 10) {
								MainFoundsocialDetail.this.loadFinish = true;
							}
							for (int i = 0; i < list.length; ++i) {
								QuanziHuatiMessagecomment quanziHuatiMessagecomment = list[i];
								// Floors continue the shared count: with maxUserFloor at 12, a
								// page of 10 gets floors 13 to 22.
								++MainFoundsocialDetail.this.maxUserFloor;
								quanziHuatiMessagecomment.setUserFloor(MainFoundsocialDetail.this.maxUserFloor);
								quanziHuatiMessagecomment.setItemType(4);
								MainFoundsocialDetailItem mainFoundsocialDetailItem = new MainFoundsocialDetailItem();
								mainFoundsocialDetailItem.setItemType(40);
								mainFoundsocialDetailItem.setQuanziHuatiMessagecomment(quanziHuatiMessagecomment);
								// Items are only collected here. The LOAD_MORE_COMMENT_DATA_DONE
								// message tells the handler to pick them up from the temp list.
								MainFoundsocialDetail.this.mainFoundsocialDetailItemArrayListTemp.add(mainFoundsocialDetailItem);
							}
							// allcount adds the fake row count, so 40 from the server plus 2 fake
							// rows gives 42.
							MainFoundsocialDetail.this.allcount = MainFoundsocialDetail.this.allcount + MainFoundsocialDetail.this.mainFoundsocialDetailItemFakeArrayList.size();
							MainFoundsocialDetail.this.handler.sendEmptyMessage(LOAD_MORE_COMMENT_DATA_DONE);
						} else {
							MainFoundsocialDetail.this.handler.sendEmptyMessage(LOAD_MORE_COMMENT_DATA_FAIL);
						}
					} else {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++IdolsocialDetailcommentListResponse == null");
						MainFoundsocialDetail.this.handler.sendEmptyMessage(LOAD_MORE_COMMENT_DATA_FAIL);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++RestException ==" + e.toString());
					MainFoundsocialDetail.this.handler.sendEmptyMessage(LOAD_MORE_COMMENT_DATA_FAIL);
				}
			});
		}
	}

	/**
	 * Loads the first comment page as hot and latest lists. In pull-down mode it first decides
	 * which in-progress fake_ rows to carry over. It then rebuilds the temp list as main row, hot
	 * section, latest section and fake rows, and posts the result after 100 ms.
	 */
	class InitHuaticommentDataListTask extends Thread {

		/**
		 * 更新mode
		 */
		private int mode;

		/**
		 * The getters and setters change this task's fields only; run reads them as it was
		 * constructed.
		 */
		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		/**
		 * 话题ID
		 */
		private String messageid;

		public String getMessageid() {
			return messageid;
		}

		public void setMessageid(String messageid) {
			this.messageid = messageid;
		}

		/**
		 * 排序方式
		 */
		private String order;

		public String getOrder() {
			return order;
		}

		public void setOrder(String order) {
			this.order = order;
		}

		public InitHuaticommentDataListTask(int mode, String messageid, String order) {
			this.mode = mode;
			this.messageid = messageid;
			this.order = order;
		}

		public void run() {
			super.run();
			// The fake list is emptied at the start of each comment load, so only rows collected
			// below survive into this load.
			if (mainFoundsocialDetailItemFakeArrayList != null && mainFoundsocialDetailItemFakeArrayList.size() > 0) {
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++mainFoundsocialDetailItemFakeArrayList>>>>>>>");
				mainFoundsocialDetailItemFakeArrayList.clear();
			}
			// This tests the activity's currentMode, not this task's mode field.
			// MODE_PULL_DOWN_REFRESH is treated as pull-down refresh; any other value, including
			// the default MODE_INIT_REFRESH, skips placeholder handling.
			if (currentMode == MODE_PULL_DOWN_REFRESH) {
				Logger.LOG("MainFoundsocialDetail", ">>>>>>+++++MODE_PULL_DOWN_REFRESH>>>>>>");
				// With the flag false, each temp row whose comment id starts with fake_ and whose
				// status is 10071 adds a new empty type-40 row to the fake list; rows with the
				// other two statuses are only logged. The temp list is cleared afterwards.
				if (needRestFakeRecommentData == false) {
					Logger.LOG("MainFoundsocialDetail", ">>>>>>+++++needRestFakeRecommentData ==" + needRestFakeRecommentData);
					needRestFakeRecommentData = false;
					if (mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
						for (int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i++) {
							MainFoundsocialDetailItem mainFoundsocialDetailItem = mainFoundsocialDetailItemArrayListTemp.get(i);
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = mainFoundsocialDetailItem.getQuanziHuatiMessagecomment();
							String _id = quanziHuatiMessagecomment.get_id();
							if (_id != null && _id.startsWith("fake_")) {
								Logger.LOG("MainFoundsocialDetail", ">>>>>>+++++假数据_id ==" + _id);
								if (quanziHuatiMessagecomment.getStatus() == 10071) {
									Logger.LOG("MainFoundsocialDetail", ">>>>>>+++++status_on_publush>>>>>>");
									MainFoundsocialDetailItem mainFoundsocialDetailItem2 = new MainFoundsocialDetailItem();
									mainFoundsocialDetailItem2.setItemType(40);
									mainFoundsocialDetailItemFakeArrayList.add(mainFoundsocialDetailItem2);
								} else if (quanziHuatiMessagecomment.getStatus() == 10074) {
									Logger.LOG("MainFoundsocialDetail", ">>>>>>+++++status_publish_done>>>>>>");
								} else if (quanziHuatiMessagecomment.getStatus() == 10078) {
									Logger.LOG("MainFoundsocialDetail", ">>>>>>+++++status_publish_fail>>>>>>");
								}
							}
						}
						if (mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
							mainFoundsocialDetailItemArrayListTemp.clear();
						}
					}
				} else {
					// With the flag true, the temp list is just cleared and no fake rows are
					// carried.
					Logger.LOG("MainFoundsocialDetail", ">>>>>>+++++needRestFakeRecommentData ==" + needRestFakeRecommentData);
					if (mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
						mainFoundsocialDetailItemArrayListTemp.clear();
					}
				}
			} else {
				Logger.LOG("MainFoundsocialDetail", ">>>>>>+++++MODE_INIT_REFRESH>>>>>>");
			}
			// Read from the application context so that the values do not depend on the activity's
			// own context.
			final String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			final String imei = IdolUtil.getIMEI(context.getApplicationContext());
			final String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++mac ==" + mac);
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++messageid ==" + messageid);
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++page ==" + page);
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++offset ==" + offset);
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++order ==" + order);
			// Built from messageid, this task's order, the activity's page and offset, and the
			// literal "1".
			IdolsocialDetailcommentHomepageRequest idolsocialDetailcommentHomepageRequest = new IdolsocialDetailcommentHomepageRequest.Builder(channelId, imei, mac, messageid, page, offset, order, "1").create();
			restHttpUtil.request(idolsocialDetailcommentHomepageRequest, new ResponseListener<IdolsocialDetailcommentHomepageResponse>() {

				@Override
				public void onComplete(IdolsocialDetailcommentHomepageResponse idolsocialDetailcommentHomepageResponse) {
					if (idolsocialDetailcommentHomepageResponse != null) {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++idolsocialDetailcommentHomepageResponse != null");
						QuanziHuatiMessagecomment[] quanziHuatiMessagecommentHotList = idolsocialDetailcommentHomepageResponse.hot_list;
						QuanziHuatiMessagecomment[] quanziHuatiMessagecommentLatestList = idolsocialDetailcommentHomepageResponse.latest_list;
						// sysTime from the server is preferred; the adapter receives it with every
						// redraw.
						if (idolsocialDetailcommentHomepageResponse.sys_time != null && !idolsocialDetailcommentHomepageResponse.sys_time.equalsIgnoreCase("") && !idolsocialDetailcommentHomepageResponse.sys_time.equalsIgnoreCase("null")) {
							sysTime = idolsocialDetailcommentHomepageResponse.sys_time;
						} else {
							sysTime = System.currentTimeMillis() + "";
						}
						// offset and allcount come from the response, and allcount later grows by
						// the fake row count.
						offset = idolsocialDetailcommentHomepageResponse.offset;
						allcount = idolsocialDetailcommentHomepageResponse.allcount;
						// page is 1 after a refresh, retry or first load and this task does not
						// change it, so this adds (1 - 1) * 10 = 0. With page 3 it would add 20
						// before the latest floors are numbered.
						maxUserFloor = maxUserFloor + (page - 1) * 10;
						// size and size1 each become 1 when the hot or latest list has items, and
						// containcomment is true when either does: an empty hot list with three
						// latest comments gives 0 + 1.
						int size = 0;
						int size1 = 0;
						if (mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
							// The temp list is cleared again here, since it may have changed while
							// the request was running.
							mainFoundsocialDetailItemArrayListTemp.clear();
						}
						if (quanziHuatiMessagecommentHotList != null && quanziHuatiMessagecommentHotList.length > 0) {
							Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++quanziHuatiMessagecommentHotList != null");
							size++;
							if (quanziHuatiMessagecommentLatestList != null && quanziHuatiMessagecommentLatestList.length > 0) {
								Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++quanziHuatiMessagecommentLatestList != null");
								size1++;
							} else {
								Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++quanziHuatiMessagecommentLatestList == null");
							}
						} else {
							Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++quanziHuatiMessagecommentHotList == null");
							if (quanziHuatiMessagecommentLatestList != null && quanziHuatiMessagecommentLatestList.length > 0) {
								Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++quanziHuatiMessagecommentLatestList != null");
								size1++;
							} else {
								Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++quanziHuatiMessagecommentLatestList == null");
							}
						}
						containcomment = size + size1 > 0 ? true : false;
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++containcomment ==" + containcomment);
						if (containcomment) {
							Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++containcomment>>>>>>");
							//增加主内容
							addMainFoundsocialDetailAdapterMaincontentType();
							// Hot rows follow a type-39 row and keep their server fields; they get
							// no floor numbers.
							if (quanziHuatiMessagecommentHotList != null && quanziHuatiMessagecommentHotList.length > 0) {
								Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++quanziHuatiMessagecommentHotList != null");
								containcommentHot = true;
								MainFoundsocialDetailItem mainFoundsocialDetailItem = new MainFoundsocialDetailItem();
								mainFoundsocialDetailItem.setItemType(39);
								mainFoundsocialDetailItemArrayListTemp.add(mainFoundsocialDetailItem);
								for (int i = 0; i < quanziHuatiMessagecommentHotList.length; i++) {
									QuanziHuatiMessagecomment quanziHuatiMessagecommentItem = quanziHuatiMessagecommentHotList[i];
									quanziHuatiMessagecommentItem.setItemType(4);
									MainFoundsocialDetailItem mainFoundsocialDetailItem2 = new MainFoundsocialDetailItem();
									mainFoundsocialDetailItem2.setItemType(40);
									mainFoundsocialDetailItem2.setQuanziHuatiMessagecomment(quanziHuatiMessagecommentItem);
									mainFoundsocialDetailItemArrayListTemp.add(mainFoundsocialDetailItem2);
								}
							} else {
								Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++quanziHuatiMessagecommentHotList == null");
							}
							// Latest rows follow a type-38 row, and only these get floors: with
							// maxUserFloor at 0, five latest comments get floors 1 to 5 and
							// load-more continues from 6.
							if (quanziHuatiMessagecommentLatestList != null && quanziHuatiMessagecommentLatestList.length > 0) {
								Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++quanziHuatiMessagecommentLatestList != null");
								containcommentLatest = true;
								MainFoundsocialDetailItem mainFoundsocialDetailItem = new MainFoundsocialDetailItem();
								mainFoundsocialDetailItem.setItemType(38);
								mainFoundsocialDetailItemArrayListTemp.add(mainFoundsocialDetailItem);
								for (int i = 0; i < quanziHuatiMessagecommentLatestList.length; i++) {
									QuanziHuatiMessagecomment quanziHuatiMessagecommentItem = quanziHuatiMessagecommentLatestList[i];
									quanziHuatiMessagecommentItem.setItemType(4);
									maxUserFloor++;
									quanziHuatiMessagecommentItem.setUserFloor(maxUserFloor);
									MainFoundsocialDetailItem mainFoundsocialDetailItem2 = new MainFoundsocialDetailItem();
									mainFoundsocialDetailItem2.setItemType(40);
									mainFoundsocialDetailItem2.setQuanziHuatiMessagecomment(quanziHuatiMessagecommentItem);
									mainFoundsocialDetailItemArrayListTemp.add(mainFoundsocialDetailItem2);
								}
							} else {
								Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++quanziHuatiMessagecommentLatestList == null");
							}
							// Fake rows carried over from the scan before the request go last,
							// after both server sections.
							if (mainFoundsocialDetailItemFakeArrayList != null && mainFoundsocialDetailItemFakeArrayList.size() > 0) {
								for (int kk = 0; kk < mainFoundsocialDetailItemFakeArrayList.size(); kk++) {
									MainFoundsocialDetailItem mainFoundsocialDetailItem = mainFoundsocialDetailItemFakeArrayList.get(kk);
									mainFoundsocialDetailItemArrayListTemp.add(mainFoundsocialDetailItem);
								}
							}
							// The total includes the carried fake rows, the same way load-more
							// counts them.
							allcount = allcount + mainFoundsocialDetailItemFakeArrayList.size();
							//加载评论
							handler.sendEmptyMessageDelayed(INIT_COMMENT_DATA_DONE, 100);
						} else {
							// No hot and no latest comments is reported as INIT_COMMENT_DATA_FAIL,
							// the same as a null response or a REST error, and the handler draws
							// the main row with a type-42 row in all three cases.
							Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++!containcomment>>>>>>");
							handler.sendEmptyMessageDelayed(INIT_COMMENT_DATA_FAIL, 100);
						}
					} else {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++idolsocialDetailcommentHomepageResponse == null");
						handler.sendEmptyMessageDelayed(INIT_COMMENT_DATA_FAIL, 100);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++RestException ==" + e.toString());
					handler.sendEmptyMessageDelayed(INIT_COMMENT_DATA_FAIL, 100);
				}
			});
		}
	}

	/**
	 * Fetches one feed entry by star id, entry id and type. A usable entry goes to
	 * delDetailResponse, which posts the next message, and anything else posts
	 * INIT_MAIN_DATA_NO_RESULT.
	 */
	class InitMainDataTask extends Thread {

		/**
		 * 更新类型
		 */
		private int mode;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		/**
		 * 明星ID
		 */
		private int starid;

		public int getStarid() {
			return starid;
		}

		public void setStarid(int starid) {
			this.starid = starid;
		}

		/**
		 * FeedsID
		 */
		private String _id;

		public String get_id() {
			return _id;
		}

		public void set_id(String _id) {
			this._id = _id;
		}

		/**
		 * 信息类型
		 */
		private String type;

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public InitMainDataTask(int mode, int starid, String _id, String type) {
			this.mode = mode;
			this.starid = starid;
			this._id = _id;
			this.type = type;
		}

		public void run() {
			super.run();
			final String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			final String imei = IdolUtil.getIMEI(context.getApplicationContext());
			final String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFoundsocialDetail", ">>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFoundsocialDetail", ">>>>>++++++imei ==" + imei);
			Logger.LOG("MainFoundsocialDetail", ">>>>>++++++mac ==" + mac);
			Logger.LOG("MainFoundsocialDetail", ">>>>>++++++mode ==" + mode);
			Logger.LOG("MainFoundsocialDetail", ">>>>>++++++starid ==" + starid);
			Logger.LOG("MainFoundsocialDetail", ">>>>>++++++_id ==" + _id);
			Logger.LOG("MainFoundsocialDetail", ">>>>>++++++type ==" + type);
			// The device values and the star id, entry id and type captured by the constructor
			// make up the request.
			final IdolsocialDetailFeedsingleRequest idolsocialDetailFeedsingleRequest = new IdolsocialDetailFeedsingleRequest.Builder(channelId, imei, mac, starid, _id, type).create();
			restHttpUtil.request(idolsocialDetailFeedsingleRequest, new ResponseListener<IdolsocialDetailFeedsingleResponse>() {

				@Override
				public void onComplete(IdolsocialDetailFeedsingleResponse idolsocialDetailFeedsingleResponse) {
					// A response counts as a post only if feed is present and its _id is not null,
					// not empty and not the literal "null". Anything else, and any request error,
					// posts INIT_MAIN_DATA_NO_RESULT.
					if (idolsocialDetailFeedsingleResponse != null && idolsocialDetailFeedsingleResponse.feed != null && idolsocialDetailFeedsingleResponse.feed.get_id() != null && !idolsocialDetailFeedsingleResponse.feed.get_id().equalsIgnoreCase("") && !idolsocialDetailFeedsingleResponse.feed.get_id().equalsIgnoreCase("null")) {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++IdolsocialDetailFeedsingleResponse.feed ==" + idolsocialDetailFeedsingleResponse.feed);
						// The response's sys_time is stored before delDetailResponse runs, so its
						// own fallback does not replace it.
						if (idolsocialDetailFeedsingleResponse.sys_time != null && !idolsocialDetailFeedsingleResponse.sys_time.equalsIgnoreCase("") && !idolsocialDetailFeedsingleResponse.sys_time.equalsIgnoreCase("null")) {
							sysTime = idolsocialDetailFeedsingleResponse.sys_time;
						} else {
							sysTime = System.currentTimeMillis() + "";
						}
						// delDetailResponse only sets fields and posts messages, so it can run on
						// whichever thread the REST callback uses.
						delDetailResponse(idolsocialDetailFeedsingleResponse.feed);
					} else {
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++IdolsocialDetailFeedsingleResponse == null");
						handler.sendEmptyMessage(INIT_MAIN_DATA_NO_RESULT);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainFoundsocialDetail", ">>>>>>onRestException ==" + e.toString());
					// Any request error is shown as the same no-result view as a missing entry.
					handler.sendEmptyMessage(INIT_MAIN_DATA_NO_RESULT);
				}
			});
		}
	}

	/**
	 * Reports a view of the topic. LOG_VIEWS_DATA_DONE is posted after both success and failure, so
	 * whatever waits on it always continues.
	 */
	class LogViewsDataTask extends Thread {

		/**
		 * 话题ID
		 */
		private String messageId;

		public String getMessageId() {
			return messageId;
		}

		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}

		public LogViewsDataTask(String messageId) {
			this.messageId = messageId;
		}

		public void run() {
			super.run();
			// Only the message id is sent, and the response content is not read.
			final IdolsocialDetailViewsRequest idolsocialDetailViewsRequest = new IdolsocialDetailViewsRequest.Builder(messageId).create();
			restHttpUtil.request(idolsocialDetailViewsRequest, new ResponseListener<IdolsocialDetailViewsResponse>() {

				@Override
				public void onComplete(IdolsocialDetailViewsResponse idolsocialDetailViewsResponse) {
					Logger.LOG("MainFoundsocialDetail", ">>>>+++++IdolsocialDetailViewsResponse Finish>>>>");
					handler.sendEmptyMessage(LOG_VIEWS_DATA_DONE);
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainFoundsocialDetail", e.toString());
					Logger.LOG("MainFoundsocialDetail", ">>>>+++++IdolsocialDetailViewsResponse Finish>>>>");
					handler.sendEmptyMessage(LOG_VIEWS_DATA_DONE);
				}
			});
		}
	}

	/**
	 * Reports one share of the message. Success and failure are only logged, and nothing is posted
	 * to the handler.
	 */
	class StartshareNumDataTask extends Thread {

		/**
		 * 话题ID
		 */
		private String messageId;

		public String getMessageId() {
			return messageId;
		}

		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}

		public StartshareNumDataTask(String messageId) {
			this.messageId = messageId;
		}

		public void run() {
			super.run();
			// Only the message id goes into the request, as in the view report.
			final IdolsocialDetailshareNumStatisticsRequest idolsocialDetailshareNumStatisticsRequest = new IdolsocialDetailshareNumStatisticsRequest.Builder(messageId).create();
			restHttpUtil.request(idolsocialDetailshareNumStatisticsRequest, new ResponseListener<IdolsocialDetailshareNumStatisticsResponse>() {

				@Override
				public void onComplete(IdolsocialDetailshareNumStatisticsResponse idolsocialDetailshareNumStatisticsResponse) {
					Logs.i("分享次数统计成功");
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainFoundsocialDetail", e.toString());
					Logs.i("分享次数统计异常" + e.toString());
				}
			});
		}
	}


}
