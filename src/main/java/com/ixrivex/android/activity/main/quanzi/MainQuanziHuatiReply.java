/*
 * Shows one comment with its replies, lets the user reply to the comment or to a single reply, and
 * handles refreshing, paging and deleting those replies. onCreate reads the opening screen's
 * extras, chiefly from, and starts a load chain. Its steps run on worker threads and report back
 * only by posting message codes to handler, which doHandlerStuff turns into screen changes. For
 * FROM_QUANZI_HUATI and FROM_NOTIFICATION_QUANZI_HUATI an admin authority check comes first; every
 * source then fetches the single comment and then its reply list. List tasks append into
 * recommentMessageArrayListTemp, and the handler copies that staging list into
 * recommentMessageArrayList, the list object the adapter holds. Broadcasts caught by
 * MainQuanziHuatiReplyReceiver choose the reply target, request more pages, delete a reply or
 * close the page, and the from value chooses the endpoint in the single, list, load-more, commit
 * and delete tasks.
 */
package com.ixrivex.android.activity.main.quanzi;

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
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import com.ixrivex.android.activity.main.movie.IdolMoviesDetailActivity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnPullEventListener;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.State;
import com.ixrivex.android.util.JumpUtil;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import com.ixrivex.android.apis.sensors.ReportApi;
import java.util.HashMap;
import java.util.Map;
import android.content.BroadcastReceiver;
import com.ixrivex.android.apis.GetAdminAuthorityRequest;
import com.ixrivex.android.apis.GetAdminAuthorityResponse;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailRecommentAddRequest;
import com.ixrivex.android.apis.RecommentMessageDeleteIdolsbuscribeRequest;
import com.ixrivex.android.apis.RecommentMessageDeleteIdolsubscribeResponse;
import com.ixrivex.android.apis.RecommentMessageDeleteRequest;
import com.ixrivex.android.apis.RecommentMessageDeleteResponse;
import com.ixrivex.android.apis.RecommentMessagecommitRequest;
import com.ixrivex.android.apis.RecommentMessagecommitResponse;
import com.ixrivex.android.apis.RecommentMessageListIdolsbuscribeRequest;
import com.ixrivex.android.apis.RecommentMessageListIdolsubscribeResponse;
import com.ixrivex.android.apis.RecommentMessageListRequest;
import com.ixrivex.android.apis.RecommentMessageListResponse;
import com.ixrivex.android.apis.RecommentMessageSingleIdolsubscribeRequest;
import com.ixrivex.android.apis.RecommentMessageSingleIdolsubscribeResponse;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.RecommentMessageSingleRequest;
import com.ixrivex.android.apis.RecommentMessageSingleResponse;

/**
 * Worker threads write shared fields such as page, allcount, allcountRemainder, sysTime,
 * loadFinish, quanziHuatiMessagecomment and the staging list, then post a code to handler.
 * doHandlerStuff reads those fields once the code arrives, so every task sets its fields before it
 * posts. The from value is assigned only once, in onCreate, so the endpoint family chosen at start
 * holds for the whole life of the screen.
 */
public class MainQuanziHuatiReply extends BaseActivity{
	
	private static final String TAG = "MainQuanziHuatiReply";
	
	/**
	 * Values for the from extra; each source has a plain form and a notification form. Only the
	 * notification forms show the action bar origin button. After the first list load, the plain
	 * forms and FROM_NOTIFICATION_IDOL_SUBSCRIBE scroll to the last entry, while the other
	 * notification forms stay at the top. The QUANZI_HUATI pair checks admin authority before
	 * loading, and the IDOL_SUBSCRIBE pair uses the subscribe endpoints, which take no qzid.
	 */
	public static final int FROM_QUANZI_HUATI = 170001;
	public static final int FROM_NOTIFICATION_QUANZI_HUATI = 170002;
	public static final int FROM_MASTER = 170003;
	public static final int FROM_NOTIFICATION_MASTER = 170004;
	public static final int FROM_HOT_MOVIE = 170005;
	public static final int FROM_NOTIFICATION_HOT_MOVIE = 170006;
	public static final int FROM_PLAN = 170007;
	public static final int FROM_NOTIFICATION_PLAN = 170008;
	public static final int FROM_IDOL_SUBSCRIBE = 170009;
	public static final int FROM_NOTIFICATION_IDOL_SUBSCRIBE = 170010;
	
	
	
	//返回：
	private RelativeLayout titleBarRelativeLayout;
	//标题——返回
	private LinearLayout actionbarReturnLinearLayout;
	//标题——背景
	private RelativeLayout actionbarBgRelativeLayout;
	//标题——返回
	private TextView returnTextView;
	//源信息：
	private LinearLayout actionbarOriginLinearLayout;
	//标题
	private TextView originTextView;
	//刷新
	private ImageView refreshImageView;
	
	
	/**
	 * Set to this activity in onCreate. Worker threads use it to read the channel id and device
	 * ids, the receiver uses it for network checks, and it registers and unregisters the receiver.
	 */
	private Context context;
	
	/**
	 * Read once from the extra named from. With no extras it stays 0, which matches none of the
	 * FROM_ constants. The first load then only logs, starts no request and leaves the spinner
	 * turning over an invisible list.
	 */
	private int from;
	private StarInfoListItem starInfoListItem;
	/**
	 * Server time from the latest list or load-more response, null until one arrives. Each done
	 * case hands it to the adapter through setSysTime, and the adapter constructor receives the
	 * initial null.
	 */
	private String sysTime = null;
	//每页多少条数据
	private int post_pre_page;
	//圈子ID
	private String qzid = null;
	//屏幕密度
	private float density = 0;

	
	//将此view用以判断软键盘的显示和隐藏
	private RelativeLayout view;
	/**
	 * The ListView inside pullToRefreshListView, taken in onCreate. setSelection on it is how the
	 * done cases scroll the reply list.
	 */
	private ListView listView;
	//reply
	private MainQuanziHuatiReplyAdapter mainQuanziHuatiReplyAdapter;
	
	//帖子原始信息：
	private QuanziHuatiMessage quanziHuatiMessage;
	//帖子回复信息：
	private QuanziHuatiMessagecomment quanziHuatiMessagecomment = null;
	//话题ID
	private String messageid = null;
	//评论ID
	private String commentid = null;
	/**
	 * Id from the extra commentid. Unlike commentid, no broadcast changes it. Every single-comment
	 * load, every list and load-more request and every send in mode MODE_QUANZI_REPLY_ORIGINAL
	 * uses this value.
	 */
	private String commentidOriginal;
	/**
	 * Reply targeted by the next send. The quanzi_huati_detail_comment_reply_all broadcast sets it
	 * together with commentid, recommentUserid and recommentNickname. A commit result arriving
	 * while the comment is loaded sets it back to null along with commentid.
	 */
	private String recommentid;
	/**
	 * Builds the target user of the local reply in mode MODE_QUANZI_REPLY and, in the manager
	 * branch of the receiver, is the user handed to the shield dialog through setBlackUserid.
	 */
	private String recommentUserid;
	private String recommentNickname;
	/**
	 * Used only by the origin button: sent as collectionId to the movie detail screen and passed
	 * to the plan detail jump.
	 */
	private String collectionid;
	/**
	 * Sent as schedule_title in both plan analytics events; empty unless from is FROM_PLAN.
	 */
	private String schedule_title;	
	/**
	 * Loader taken from IdolApplication in onCreate. In this class it only sets resource
	 * drawables: the send icon state and the empty-view picture.
	 */
	private ImageManager imageManager;
	//发表评论
	private EditText commentEditText;
	//loading后semi_black遮罩
	private RelativeLayout loadingDarkRelativeLayout;
	/**
	 * When true, a tap on send shows the text-limit toast, and nothing is posted or sent.
	 */
	private boolean contentLenExceed = false;
	//原始层号
	private int userFloorOriginal = 0;
	
	/**
	 * All five dialogs are built in onCreate. The delete and shield dialogs get this activity as a
	 * second builder argument, and the receiver fills them through setters right before calling
	 * show.
	 */
	private MainQuanziHuatiReplyPublishFinishDialog mainQuanziHuatiReplyPublishFinishDialog;
	private MainQuanziHuatiReplyPublishFailDialog mainQuanziHuatiReplyPublishFailDialog;
	private MainQuanziHuatiReplyPublishIngDialog mainQuanziHuatiReplyPublishIngDialog;
	private MainQuanziHuatiReplycommentShieldDialog mainQuanziHuatiReplycommentShieldDialog;
	
	
	/**
	 * Reply target modes. MODE_QUANZI_REPLY_ORIGINAL sends against commentidOriginal, and
	 * MODE_QUANZI_REPLY sends against commentid and recommentid taken from a broadcast. These
	 * values only appear in comparisons with mode, never as handler codes.
	 */
	public static final int MODE_QUANZI_REPLY_ORIGINAL = 1001;
	public static final int MODE_QUANZI_REPLY = 1002;
	
	/**
	 * Posted by the commit task: DONE for a non-null response, FAIL for a null response or a
	 * request error. In doHandlerStuff both reset the input the same way.
	 */
	public static final int RECOMMENT_MESSAGE_COMMIT_DONE = 168177;
	public static final int RECOMMENT_MESSAGE_COMMIT_FAIL = 168178;
	
	
	/**
	 * Private handler codes for the two load steps. MODE_INIT_REFRESH and MODE_PULL_DOWN_REFRESH
	 * are values for currentMode, not messages.
	 */
	private static final int INIT_QUANZI_HUATI_REPLY_SINGLE_DATA_DONE = 17040;
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;
	
	/**
	 * Starts as MODE_QUANZI_REPLY_ORIGINAL. Only the reply_all broadcast moves it to
	 * MODE_QUANZI_REPLY, and only a commit result that arrives while the comment is loaded moves
	 * it back.
	 */
	private int mode = MODE_QUANZI_REPLY_ORIGINAL;
	/**
	 * Decides which failure code the single-comment and init-list tasks post: INIT_NO_RESULT for
	 * MODE_INIT_REFRESH and PULL_TO_REFRESH_NO_RESULT for MODE_PULL_DOWN_REFRESH. The error retry
	 * and pull-down set it, and the first load uses the initial value. The load-more task does not
	 * read it.
	 */
	private int currentMode = MODE_INIT_REFRESH; 
	
	/**
	 * Set true by a list or load-more task once the computed remainder reaches 0, or when the
	 * first page comes back empty while the comment is loaded. The error retry and pull-down reset
	 * it to false.
	 */
	private boolean loadFinish = false;
	//发表评论
	private LinearLayout sendcommentLinearLayout;
	//发表评论图标
	private ImageView sendcommentImageView;
	
	//发表评论
	private LinearLayout publishcommentLinearLayout;
	/**
	 * Error area inside emptyView. A click on it retries the whole load from the first page.
	 */
	private LinearLayout errorLinearLayout;
	//发表图片
	private LinearLayout publishPhotoLinearLayout;
	//添加照片
	private LinearLayout addPhotoLinearLayout;
	
	/**
	 * Total reply count from the latest list response. Together with page and count it gives
	 * allcountRemainder, and the done cases pass both to the adapter.
	 */
	private int allcount = 0;
	//剩余数量
	private int allcountRemainder = 0;
	/**
	 * True only after GET_QUANZI_AUTHORITY_DONE; the non-quanzi sources set it to false before
	 * they load. The reply_all broadcast uses it to choose between the shield dialog and the reply
	 * input for a reply written by someone else.
	 */
	private boolean quanziManager = false;
	/**
	 * Star id from the extras, 0 when missing. Plan commits and deletes send it as text, so 0 goes
	 * out as "0". The analytics events use it only when it is above 0.
	 */
	private int starid;
	/**
	 * superadmin from the latest non-null authority response, stored even when admin is not 1. It
	 * is handed to the shield dialog when a manager taps another user's reply.
	 */
	private int superadmin;
	/**
	 * Sent as star_name in the plan analytics events, or as an empty string when empty.
	 */
	private String starName;
	
	//设备宽度
	private int deviceWidth;
	//设备高度
	private int deviceHeight;

	//获取圈子权限成功：
	public static final int GET_QUANZI_AUTHORITY_DONE = 148180;
	/**
	 * Posted when the authority response has admin other than 1, when the response is null and
	 * when the request fails. The handler then loads the comment without manager rights.
	 */
	public static final int GET_QUANZI_AUTHORITY_FAIL = 148181;
	

	
	//下拉刷新
	private RelativeLayout pullRefreshListRelativeLayout;
	//下拉刷新
	private PullToRefreshListView pullToRefreshListView;
	
	private TextView emptyTextView;
	private ImageView emptyImageView;
	
	/**
	 * Inflated from idol_error_transparent and attached as the list's empty view only by the three
	 * init failure cases, which also swap its picture and text.
	 */
	private View emptyView;
	
	//无网络，无法刷新:
	private static final int ON_REFRESH_NETWORK_ERROR = 1001 + 46;
	/**
	 * Private message codes built as 1001 plus an offset; for example 1001 + 46 gives 1047. Every
	 * code posted to handler must stay distinct, since doHandlerStuff switches on them and Java
	 * rejects duplicate case labels.
	 */
	private static final int PULL_TO_REFRESH_NO_RESULT = 1001 + 36;
	
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1001 + 67;
	//http请求
	private RestHttpUtil restHttpUtil;
	private static final int INIT_TIMEOUT_ERROR = 1001 + 88;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1001 + 68;

	/**
	 * Also posted for server code 10096 during paging, so that server error looks the same as an
	 * empty page: no toast, and the loaded replies stay.
	 */
	private static final int LOAD_MORE_NO_RESULT = 1001 + 7;
	private static final int INIT_NO_RESULT = 1001 + 76;

	private static final int INIT_NETWORK_ERROR = 1001 + 13;
	private static final int LOAD_MORE_NETWORK_ERROR = 1001 + 86;
	/**
	 * Offset passed into every list and load-more request. The retry and pull-down paths set it
	 * back to null before they reload.
	 */
	private String offset = null;
	
	
	/**
	 * Posted by the delete task. doHandlerStuff only logs both codes, because the receiver removed
	 * the reply from the screen before the request started.
	 */
	public static final int RECOMMENT_MESSAGE_DELETE_DONE = 188177;
	public static final int RECOMMENT_MESSAGE_DELETE_FAIL = 188178;
	private MainQuanziHuatiReplyDeleteRecommentDialog mainQuanziHuatiReplyDeleteRecommentDialog;
	/**
	 * 回复的评论对象的集合
	 */
	private ArrayList<RecommentMessage> recommentMessageArrayList = new ArrayList<RecommentMessage>();
	/**
	 * Staging list holding every loaded reply across pages, in load order. List and load-more
	 * tasks append to it from their threads, and the done cases copy it into
	 * recommentMessageArrayList. Only the init done case inserts the type 0 entry at index 0, so
	 * later pages land after it. It is cleared only by the retry and pull-down, and the delete
	 * broadcast removes single entries.
	 */
	private ArrayList<RecommentMessage> recommentMessageArrayListTemp = new ArrayList<RecommentMessage>();
	/**
	 * Page number sent with list requests. It starts at 1, each load-more task raises it by 1
	 * before building its request, and the retry and pull-down reset it to 1. Example: after the
	 * first load and two load-more calls, the next load-more asks for page 4.
	 */
	private int page = 1;
	/**
	 * Sent as the request size, and used as the page size in the remainder calculation.
	 */
	private int count = 10000;
    /**
     * From the extra circle_name when from is FROM_QUANZI_HUATI, otherwise empty. The topic
     * analytics events send it as circle_name and, when not empty, as star_name.
     */
    private String circle_name;
    
    //评论成功之后：刷新
    public static final int PUBLISH_RECOMMENT_DONE = 17884;
    /**
     * Registered in onCreate for five actions and unregistered in onDestroy.
     */
    private MainQuanziHuatiReplyReceiver mainQuanziHuatiReplyReceiver = null;
    /**
     * Code for a finished load-more. Unlike the init done code, its case adds no type 0 entry and
     * calls no setSelection.
     */
    private static final int INIT_QUANZI_HUATI_REPLY_LIST_DATA_DONE = 17041;
    private static final int USER_UN_LOGIN = 17441;
    private static final int LOAD_MORE_QUANZI_HUATI_REPLY_LIST_DATA_DONE = 17047;
    /**
     * Pixel threshold. A gap above 100 between the root view height and the root_view layout
     * height counts as the soft keyboard being shown.
     */
    private static final int KEYBOARD_HEIGHT = 100;
    /**
     * Kept current by onGlobalLayoutListener. Callers check it before openInputMethod, because
     * toggleSoftInput would hide a keyboard that is already up.
     */
    private boolean keyboardHide = true;
    //获取软件盘的高度：
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			// 当前视图最外层的高度减去现在所占的高度得到软键盘的高度
			int heightDifference = view.getRootView().getHeight() - view.getHeight();
			 // Example: root height 1920 and layout height 1100 give 820, above 100, so the
			 // keyboard counts as shown. Heights of 1920 and 1850 give 70, so it counts as hidden.
			 if (heightDifference > KEYBOARD_HEIGHT) {
		          keyboardHide = false;
		        } else {
		          keyboardHide = true;
		        }
		}
	};
    
    
    /**
     * Static, so it holds no hidden reference to the activity. The activity goes to the
     * WeakReferenceHandler constructor, and each message is forwarded to doHandlerStuff on it.
     */
    private static class myHandler extends WeakReferenceHandler<MainQuanziHuatiReply>{
    	public myHandler(MainQuanziHuatiReply cls) {
			super(cls);
		}
    	@Override
		public void handleMessage(MainQuanziHuatiReply cls, Message msg) {
			cls.doHandlerStuff(msg);
		}
    }
    /**
     * Created while the activity object is constructed, before onCreate runs. Every worker task in
     * this class posts its result codes here.
     */
    myHandler handler = new myHandler(this);
    
    /**
     * Only afterTextChanged does work. It swaps the send icon between the red and the disabled
     * drawable depending on whether the text is empty. The length measured with
     * StringUtil.checkLen goes to the log.
     */
    private TextWatcher contentTextChangedListener = new TextWatcher() {
		private int editStart;
		private int editEnd;
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			editStart = commentEditText.getSelectionStart();
			editEnd = commentEditText.getSelectionEnd();
			int contentLen =  StringUtil.checkLen(s.toString());
			Logger.LOG("MainQuanziHuatiReply", ">>>>>==== contentLen ==" + contentLen);
			 String content = s.toString();
			// Any non-empty text, spaces only included, turns the icon red. The send click makes
			// the same emptiness check before it sends.
			if (content != null && !content.equalsIgnoreCase("")) {
				imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView),
						R.drawable.ic_navbar_send_red);
			} else {
				imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView),
						R.drawable.ic_navbar_send_disabled);
			}
		}
	};
    
	//透明 防止点击被穿透
	private LinearLayout transparentLinearLayout;

	// Updates the reply list, the comment state and the load and refresh views for each message code.
	public void doHandlerStuff(Message msg) {
		// Each case runs when handler delivers a code that a task or listener posted. That keeps
		// every view change here rather than on the worker threads.
		switch(msg.what) {
			// Clears the praise-in-progress flag and ends the refresh indicator. It shows no toast
			// and leaves the list alone, so the pages already loaded stay on screen.
			case LOAD_MORE_NO_RESULT:
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++加载更多时，没有返回数据>>>>");
				mainQuanziHuatiReplyAdapter.setOnDealingPraise(false);
				mainQuanziHuatiReplyAdapter.notifyDataSetChanged();
				pullToRefreshListView.onRefreshComplete();
				break;
			// Second step of the load chain. A task has already stored the comment, so its
			// author's nickname becomes the input hint and the reply list load starts. Without the
			// comment or its author the hint stays as it was, and the list load still starts.
			case INIT_QUANZI_HUATI_REPLY_SINGLE_DATA_DONE:
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++初始化圈子话题评论回复列表数据完成>>>>");
				if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.getUserinfo() != null) {
					Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++quanziHuatiMessagecomment !=null>>>>>>");
					commentEditText.setHint("回复 " + quanziHuatiMessagecomment.getUserinfo().getNickname());
				} else {
					Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++quanziHuatiMessagecomment ==null>>>>>>");
				}
				// Argument order here is qzid, then comment id, the reverse of
				// startInitQuanziHuatiReplysingleDataTask.
				startInitQuanziHuatiReplyListDataTask(qzid, commentidOriginal);
				break;
			case INIT_QUANZI_HUATI_REPLY_LIST_DATA_DONE:
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++初始化圈子话题评论回复列表数据完成>>>>");
				// An entry with item type 0 and no other data goes first in the staging list,
				// ahead of the replies the task appended. Example: with 3 replies loaded, the
				// staging list holds the type 0 entry plus 3, so 4 entries reach the adapter.
				RecommentMessage recommentMessage = new RecommentMessage();
				recommentMessage.setItemType(0);
				recommentMessageArrayListTemp.add(0, recommentMessage);
				if (!loadFinish) {
					Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++没有加载完成>>>>>>");
				} else {
					Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++已加载完成>>>>>>");
				}
				// Clears and refills the same list object instead of swapping in the staging list,
				// so the adapter keeps the same reference and later edits here, such as the local
				// reply appended in PUBLISH_RECOMMENT_DONE, reach it.
				if (this.recommentMessageArrayList != null && this.recommentMessageArrayList.size() != 0) {
					this.recommentMessageArrayList.clear();
				}
				for (int i = 0; i < recommentMessageArrayListTemp.size(); i++) {
					this.recommentMessageArrayList.add(recommentMessageArrayListTemp.get(i));
				}
				mainQuanziHuatiReplyAdapter.setOnDealingPraise(false);
				mainQuanziHuatiReplyAdapter.setAllcount(allcount);
				mainQuanziHuatiReplyAdapter.setAllcountRemainder(allcountRemainder);
				mainQuanziHuatiReplyAdapter.setSysTime(sysTime);
				mainQuanziHuatiReplyAdapter.setQuanziHuatiMessagecomment(quanziHuatiMessagecomment);
				mainQuanziHuatiReplyAdapter.setRecommentMessageArrayList(this.recommentMessageArrayList);
				mainQuanziHuatiReplyAdapter.notifyDataSetChanged();
				// FROM_QUANZI_HUATI, FROM_MASTER, FROM_HOT_MOVIE, FROM_PLAN, FROM_IDOL_SUBSCRIBE
				// and FROM_NOTIFICATION_IDOL_SUBSCRIBE jump to the last entry, for example index 3
				// of 4 entries. The other notification sources, and any unknown from, open at
				// index 0.
				if (from == FROM_QUANZI_HUATI) {
					listView.setSelection(recommentMessageArrayList.size() - 1);
				} else if (from == FROM_MASTER) {
					listView.setSelection(recommentMessageArrayList.size() - 1);
				} else if (from == FROM_HOT_MOVIE) {
					listView.setSelection(recommentMessageArrayList.size() - 1);
				} else if (from == FROM_PLAN) {
					listView.setSelection(recommentMessageArrayList.size() - 1);
				} else if (from == FROM_IDOL_SUBSCRIBE) {
					listView.setSelection(recommentMessageArrayList.size() - 1);
				} else if (from == FROM_IDOL_SUBSCRIBE) {
					listView.setSelection(recommentMessageArrayList.size() - 1);
				} else if (from == FROM_NOTIFICATION_IDOL_SUBSCRIBE) {
					listView.setSelection(recommentMessageArrayList.size() - 1);
				} else {
					listView.setSelection(0);
				}
				// Stops the spinner started by onCreate or by the retry and shows the list, which
				// stays invisible until a load ends.
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
				break;
			case INIT_NETWORK_ERROR:
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++初始化时，网络异常>>>>");
				// Sets the pull mode back to PULL_FROM_START and attaches emptyView, whose error
				// area runs the retry on click.
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				pullToRefreshListView.setEmptyView(emptyView);
				// Codes INIT_NETWORK_ERROR, INIT_TIMEOUT_ERROR and INIT_NO_RESULT differ only in
				// the image and text of the empty view.
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
				emptyTextView.setText(this.context.getResources().getString(R.string.idol_on_network_error));
				mainQuanziHuatiReplyAdapter.notifyDataSetChanged();
				pullToRefreshListView.onRefreshComplete();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				break;
			case INIT_TIMEOUT_ERROR:
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++初始化时，请求超时>>>>");
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
				emptyTextView.setText(this.context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
				mainQuanziHuatiReplyAdapter.notifyDataSetChanged();
				pullToRefreshListView.onRefreshComplete();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				break;
			case INIT_NO_RESULT:
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++初始化时，没有返回数据>>>>");
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
				emptyTextView.setText(this.context.getResources().getString(R.string.idol_on_access_data_error));
				mainQuanziHuatiReplyAdapter.notifyDataSetChanged();
				pullToRefreshListView.onRefreshComplete();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				break;
			case LOAD_MORE_NETWORK_ERROR:
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++加载更多时，网络异常>>>>");
				// Load-more failures clear the praise-in-progress flag and end the refresh
				// indicator but keep the replies already shown; LOAD_MORE_NETWORK_ERROR and
				// LOAD_MORE_TIMEOUT_ERROR also show a toast, LOAD_MORE_NO_RESULT does not.
				mainQuanziHuatiReplyAdapter.setOnDealingPraise(false);
				mainQuanziHuatiReplyAdapter.notifyDataSetChanged();
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(this.context, getResources().getString(R.string.idol_load_more_network_error));
				break;
			case LOAD_MORE_TIMEOUT_ERROR:
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++加载更多时，请求超时>>>>");
				mainQuanziHuatiReplyAdapter.setOnDealingPraise(false);
				mainQuanziHuatiReplyAdapter.notifyDataSetChanged();
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(this.context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
				break;
			// Copies the staging list into the displayed list the same way as the init done case.
			// No type 0 entry is added, since the one added at first load is still at index 0, and
			// setSelection is not called.
			case LOAD_MORE_QUANZI_HUATI_REPLY_LIST_DATA_DONE:
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++加载更多圈子话题评论回复列表数据完成>>>>");
				if (!loadFinish) {
					Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++没有加载完成>>>>>>");
				} else {
					Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++已加载完成>>>>>>");
				}
				if (this.recommentMessageArrayList != null && this.recommentMessageArrayList.size() != 0) {
					this.recommentMessageArrayList.clear();
				}
				for (int i = 0; i < recommentMessageArrayListTemp.size(); i++) {
					this.recommentMessageArrayList.add(recommentMessageArrayListTemp.get(i));
				}
				mainQuanziHuatiReplyAdapter.setOnDealingPraise(false);
				mainQuanziHuatiReplyAdapter.setAllcount(allcount);
				mainQuanziHuatiReplyAdapter.setAllcountRemainder(allcountRemainder);
				mainQuanziHuatiReplyAdapter.setSysTime(sysTime);
				mainQuanziHuatiReplyAdapter.setQuanziHuatiMessagecomment(quanziHuatiMessagecomment);
				mainQuanziHuatiReplyAdapter.setRecommentMessageArrayList(this.recommentMessageArrayList);
				mainQuanziHuatiReplyAdapter.notifyDataSetChanged();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
				break;
			case ON_REFRESH_NETWORK_ERROR:
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++下拉刷新时，网络异常>>>>");
				// Pull-down failures only end the refresh indicator; PULL_TO_REFRESH_NO_RESULT
				// shows no toast.
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(this.context, getResources().getString(R.string.idol_on_refresh_network_error));
				break;
			case PULL_TO_REFRESH_TIMEOUT_ERROR:
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++下拉刷新时，网络异常>>>>");
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(this.context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
				break;
			case PULL_TO_REFRESH_NO_RESULT:
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++下拉刷新时，没有返回数据>>>>");
				pullToRefreshListView.onRefreshComplete();
				break;
			// Only the load-more task posts this, for server code 10115. It opens the login screen
			// and leaves the list as it is.
			case USER_UN_LOGIN:
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++用户未登录>>>>");
				IdolUtil.jumpTouserMainWelLogin();
				break;
			// Authority success and failure both go on to the single-comment load. The result
			// changes only quanziManager, which later decides what a tap on another user's reply
			// opens.
			case GET_QUANZI_AUTHORITY_DONE:
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++获取圈子权限成功>>>>>>");
				quanziManager = true;
				startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
				break;
			case GET_QUANZI_AUTHORITY_FAIL:
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++获取圈子权限失败>>>>>>");
				quanziManager = false;
				startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
				break;
			// The receiver already removed the reply from the screen, so neither code changes the
			// list. A reply whose delete failed stays hidden until the next reload brings it back
			// from the server.
			case RECOMMENT_MESSAGE_DELETE_DONE:
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++删除圈子评论回复成功>>>>>>");
				break;
			case RECOMMENT_MESSAGE_DELETE_FAIL:
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++删除圈子评论回复失败>>>>>>");
				break;
			case RECOMMENT_MESSAGE_COMMIT_DONE:
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++回复圈子评论成功>>>>>>");
				// When the comment or its author is missing, nothing is reset and no toast shows,
				// so mode, text and target ids keep their values.
				if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.getUserinfo() != null) {
					Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++quanziHuatiMessagecomment !=null>>>>>>");
					// Returns the input to its starting state: mode back to the initial
					// MODE_QUANZI_REPLY_ORIGINAL, text cleared and both target ids nulled, so the
					// next send replies to the comment itself rather than to an earlier reply.
					// Success and failure reset the same way and differ only in the toast.
					mode = MODE_QUANZI_REPLY_ORIGINAL;
					commentEditText.setText("");
					commentid = null;
					recommentid = null;
					commentEditText.setHint("回复 " + quanziHuatiMessagecomment.getUserinfo().getNickname());
					UIHelper.ToastMessage(this.context, context.getResources().getString(R.string.quanzi_huati_recomment_done_tip));
				} else {
					Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++quanziHuatiMessagecomment ==null>>>>>>");
				}
				break;
			case RECOMMENT_MESSAGE_COMMIT_FAIL:
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++回复圈子评论失败>>>>>>");
				if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.getUserinfo() != null) {
					Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++quanziHuatiMessagecomment !=null>>>>>>");
					mode = MODE_QUANZI_REPLY_ORIGINAL;
					commentEditText.setText("");
					commentid = null;
					recommentid = null;
					commentEditText.setHint("回复 " + quanziHuatiMessagecomment.getUserinfo().getNickname());
					UIHelper.ToastMessage(this.context, context.getResources().getString(R.string.quanzi_huati_recomment_fail_tip));
				} else {
					Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++quanziHuatiMessagecomment ==null>>>>>>");
				}
				break;
			// Adds the reply just sent to the displayed list at once, before the commit task
			// answers, built from the stored profile of the current user. It goes only into
			// recommentMessageArrayList, not the staging list. The next init or load-more copy
			// replaces the displayed list without it, and so does the rebuild after a delete.
			case PUBLISH_RECOMMENT_DONE:
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++发布假回复>>>>>>");
				String text = msg.getData().getString("text");
				// Absent in mode MODE_QUANZI_REPLY_ORIGINAL. Bundle.getParcelable then returns
				// null, and the local reply gets no recomment target.
				RecommentMessage recommentMessageTo = (RecommentMessage) msg.getData().getParcelable("recommentMessageTo");
				RecommentMessage recommentMessageFrom = new RecommentMessage();
				// Every local reply gets this same fixed id, so several sends in a row produce
				// entries that share one id.
				recommentMessageFrom.set_id("-1701");
				recommentMessageFrom.setQzid(qzid);
				recommentMessageFrom.setMessageid(messageid);
				// Current time in milliseconds since the epoch, as text.
				recommentMessageFrom.setPublic_time("" + System.currentTimeMillis());
				recommentMessageFrom.setUserid(UserParamSharedPreference.getInstance().getUserId(this.context));
				UserInfo fromUserInfo = new UserInfo();
				fromUserInfo.set_id(UserParamSharedPreference.getInstance().getUserId(this.context));
				ImgItem fromImage = new ImgItem();
				fromImage.setThumbnail_pic((UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(this.context)));
				fromImage.setMiddle_pic((UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(this.context)));
				fromImage.setOrigin_pic((UserParamSharedPreference.getInstance().getUserHeadOriginUrl(this.context)));
				fromUserInfo.setImage(fromImage);
				fromUserInfo.setNickname(UserParamSharedPreference.getInstance().getNickName(this.context));
				fromUserInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(this.context));
				fromUserInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(this.context));
				fromUserInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(this.context));
				fromUserInfo.setScore(UserParamSharedPreference.getInstance().getScore(this.context));
				fromUserInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(this.context));
				fromUserInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(this.context));
				fromUserInfo.setIs_vip(UserParamSharedPreference.getInstance().getUserIsVip(this.context));
				fromUserInfo.setVip_expire_time(UserParamSharedPreference.getInstance().getUserVipExpireTime(this.context));
				recommentMessageFrom.setUserinfo(fromUserInfo);
				recommentMessageFrom.setText(text);
				recommentMessageFrom.setRecomment(recommentMessageTo);
				// Appended after the last loaded entry. allcount and allcountRemainder are not
				// raised for it, so the adapter still sees the server totals.
				recommentMessageArrayList.add(recommentMessageFrom);
				mainQuanziHuatiReplyAdapter.setOnDealingPraise(false);
				mainQuanziHuatiReplyAdapter.setAllcount(allcount);
				mainQuanziHuatiReplyAdapter.setAllcountRemainder(allcountRemainder);
				mainQuanziHuatiReplyAdapter.setSysTime(sysTime);
				mainQuanziHuatiReplyAdapter.setQuanziHuatiMessagecomment(quanziHuatiMessagecomment);
				mainQuanziHuatiReplyAdapter.setRecommentMessageArrayList(recommentMessageArrayList);
				mainQuanziHuatiReplyAdapter.notifyDataSetChanged();
				// Scrolls to the new last entry. Then, as in the done cases, the spinner is
				// stopped and the refresh indicator ended.
				listView.setSelection(recommentMessageArrayList.size() - 1);
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
				break;
			default:
				break;
		}
	}

	/**
	 * Builds the views, reads the extras, registers the receiver and the listeners, and attaches
	 * the adapter. The first load is the very last step, so it runs only after from, the ids and
	 * the adapter are in place.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG("MainQuanziHuatiReply", ">>>>++++++onCreate>>>>");
		// A window feature must be requested before setContentView, which comes next.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.idol_quanzi_huati_reply);
		context = this;
		IdolApplicationManager.getInstance().addActivity(this);
		restHttpUtil = RestHttpUtil.getInstance(context);
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Density and display width and height are read here and passed to the adapter when it is
		// built.
		density = dm.density;
		deviceWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = this.getWindowManager().getDefaultDisplay().getHeight();
		imageManager = IdolApplication.getImageLoader();
		view = (RelativeLayout) this.findViewById(R.id.root_view);
		titleBarRelativeLayout = (RelativeLayout) this.findViewById(R.id.title_bar);
		actionbarBgRelativeLayout = (RelativeLayout) findViewById(R.id.rl_actionbar_bg);
		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView) findViewById(R.id.tv_return);
		actionbarOriginLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_origin);
		originTextView = (TextView) findViewById(R.id.tv_origin);
		publishcommentLinearLayout = (LinearLayout) findViewById(R.id.ll_publish_comment);
		addPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_add_photo);
		commentEditText = (EditText) findViewById(R.id.edt_comment);
		sendcommentLinearLayout = (LinearLayout) findViewById(R.id.ll_send_comment);
		sendcommentImageView = (ImageView) findViewById(R.id.imgv_send_comment);
		publishPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_publish_photo);
		pullRefreshListRelativeLayout = (RelativeLayout) findViewById(R.id.rl_pull_refresh_list);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		loadingDarkRelativeLayout = (RelativeLayout) findViewById(R.id.rl_loading_dark);
		refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);
		transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
		mainQuanziHuatiReplyPublishIngDialog = new MainQuanziHuatiReplyPublishIngDialog.Builder(this).create();
		mainQuanziHuatiReplyPublishFinishDialog = new MainQuanziHuatiReplyPublishFinishDialog.Builder(this).create();
		mainQuanziHuatiReplyPublishFailDialog = new MainQuanziHuatiReplyPublishFailDialog.Builder(this).create();
		mainQuanziHuatiReplyDeleteRecommentDialog = new MainQuanziHuatiReplyDeleteRecommentDialog.Builder(this, this).create();
		mainQuanziHuatiReplycommentShieldDialog = new MainQuanziHuatiReplycommentShieldDialog.Builder(this, this).create();
		// The spinner turns while the list is invisible. Whichever handler case ends the load
		// stops it and shows the list.
		Animation refreshImageViewAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator refreshImageViewLin = new LinearInterpolator();
		refreshImageViewAnimation.setInterpolator(refreshImageViewLin);
		refreshImageView.startAnimation(refreshImageViewAnimation);
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		refreshImageView.setVisibility(View.VISIBLE);
		// Inflated without a parent. It reaches the screen only when an init failure attaches it
		// as the list's empty view.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error_transparent, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
		Intent intent = getIntent();
		if (intent != null) {
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++intent !=null>>>>>>");
			Bundle bundleExtra = intent.getExtras();
			if (bundleExtra != null) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++bundleExtra !=null>>>>>>");
				// Bundle.getInt returns 0 for a missing key, so a missing from, starid, userFloor
				// or post_pre_page reads as 0.
				from = bundleExtra.getInt("from");
				starid = bundleExtra.getInt("starid");
				starName = bundleExtra.getString("starName");
				qzid = bundleExtra.getString("qzid");
				messageid = bundleExtra.getString("messageid");
				collectionid = bundleExtra.getString("collectionid");
				commentidOriginal = bundleExtra.getString("commentid");
				// Floor the comment is shown with. The single-comment tasks write this value over
				// the server's floor and set the rank to one less, clamped at 0.
				userFloorOriginal = bundleExtra.getInt("userFloor");
				// circle_name is read only when from is FROM_QUANZI_HUATI and schedule_title only
				// when from is FROM_PLAN; every other source gets empty strings.
				if (from == FROM_QUANZI_HUATI) {
					circle_name = bundleExtra.getString("circle_name");
				} else {
					circle_name = "";
				}
				if (from == FROM_PLAN) {
					schedule_title = bundleExtra.getString("schedule_title");
				} else {
					schedule_title = "";
				}
				starInfoListItem = bundleExtra.getParcelable("starInfoListItem");
				quanziHuatiMessage = bundleExtra.getParcelable("quanziHuatiMessage");
				// Used only when the origin button opens the topic detail.
				post_pre_page = bundleExtra.getInt("post_pre_page");
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from ==" + from);
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++starid ==" + starid);
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++qzid ==" + qzid);
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++messageid ==" + messageid);
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++collectionid ==" + collectionid);
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++commentidOriginal ==" + commentidOriginal);
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++userFloorOriginal ==" + userFloorOriginal);
			} else {
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++bundleExtra ==null>>>>>>");
			}
		} else {
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++intent ==null>>>>>>");
		}
		// The "original" button in the action bar is shown only for the notification entry points
		// FROM_NOTIFICATION_QUANZI_HUATI, FROM_NOTIFICATION_MASTER, FROM_NOTIFICATION_HOT_MOVIE,
		// FROM_NOTIFICATION_PLAN and FROM_NOTIFICATION_IDOL_SUBSCRIBE. Its click handler branches
		// on the same five values.
		if (from == FROM_NOTIFICATION_QUANZI_HUATI) {
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from_notification_quanzi_huati>>>>>>");
			actionbarOriginLinearLayout.setVisibility(View.VISIBLE);
			originTextView.setText(context.getResources().getString(R.string.quanzi_reply_actionbar_original));
		} else if (from == FROM_NOTIFICATION_MASTER) {
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from_notification_master>>>>>>");
			actionbarOriginLinearLayout.setVisibility(View.VISIBLE);
			originTextView.setText(context.getResources().getString(R.string.quanzi_reply_actionbar_original));
		} else if (from == FROM_NOTIFICATION_HOT_MOVIE) {
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from_notification_hot_movie>>>>>>");
			actionbarOriginLinearLayout.setVisibility(View.VISIBLE);
			originTextView.setText(context.getResources().getString(R.string.quanzi_reply_actionbar_original));
		} else if (from == FROM_NOTIFICATION_PLAN) {
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from_notification_plan>>>>>>");
			actionbarOriginLinearLayout.setVisibility(View.VISIBLE);
			originTextView.setText(context.getResources().getString(R.string.quanzi_reply_actionbar_original));
		} else if (from == FROM_NOTIFICATION_IDOL_SUBSCRIBE) {
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from_notification_idol_subscribe>>>>>>");
			actionbarOriginLinearLayout.setVisibility(View.VISIBLE);
			originTextView.setText(context.getResources().getString(R.string.quanzi_reply_actionbar_original));
		} else {
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from error>>>>>>");
			actionbarOriginLinearLayout.setVisibility(View.INVISIBLE);
		}
		// Five actions, each handled by one branch of MainQuanziHuatiReplyReceiver.onReceive.
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("quanzi_huati_detail_comment_reply_all");
		myIntentFilter.addAction("quanzi_huati_detail_comment_reply_all_direct");
		myIntentFilter.addAction("quanzi_huati_detail_load_more_comment_reply");
		myIntentFilter.addAction("quanzi_huati_detail_all_reply_recomment_delete");
		myIntentFilter.addAction("activity_finish");
		mainQuanziHuatiReplyReceiver = new MainQuanziHuatiReplyReceiver();
		// On API 33 and later the receiver is registered as not exported. Older versions instead
		// require senders to hold the broadcast permission from IdolBroadcastConfig. The null
		// scheduler delivers onReceive on the main thread.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(mainQuanziHuatiReplyReceiver, myIntentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(mainQuanziHuatiReplyReceiver, myIntentFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
		}
		// Keeps keyboardHide current on each layout pass; onDestroy removes it again.
		view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
		actionbarOriginLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++actionbarOriginLinearLayout onClick>>>>>>");
				// FROM_NOTIFICATION_QUANZI_HUATI and FROM_NOTIFICATION_MASTER open the topic detail
				// with post_pre_page. FROM_NOTIFICATION_HOT_MOVIE opens the movie detail,
				// FROM_NOTIFICATION_PLAN the plan detail and FROM_NOTIFICATION_IDOL_SUBSCRIBE the
				// subscribe detail.
				if (from == FROM_NOTIFICATION_QUANZI_HUATI) {
					Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from_notification_quanzi_huati>>>>>>");
					JumpUtil.jump2CircleThemeDetailActivity(qzid, messageid, 17008, post_pre_page);
				} else if (from == FROM_NOTIFICATION_MASTER) {
					Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from_notification_master>>>>>>");
					JumpUtil.jump2CircleThemeDetailActivity(qzid, messageid, 17003, post_pre_page);
				} else if (from == FROM_NOTIFICATION_HOT_MOVIE) {
					Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from_notification_hot_movie>>>>>>");
					Intent intent = new Intent();
					intent.setClass(context, IdolMoviesDetailActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle bundle = new Bundle();
					bundle.putString("collectionId", collectionid);
					intent.putExtras(bundle);
					context.startActivity(intent);
				} else if (from == FROM_NOTIFICATION_PLAN) {
					Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from_notification_plan>>>>>>");
					JumpUtil.jump2MainPlanDetailV2(starid, collectionid, 3);
				} else if (from == FROM_NOTIFICATION_IDOL_SUBSCRIBE) {
					Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from_notification_idol_subscribe>>>>>>");
					JumpUtil.jumpToMainsubscribeDetail(messageid, false, false, -1);
				} else {
					Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++not from_notification>>>>>>");
				}
			}
		});
		// A press on the input first checks the login state, and any value but 1 opens the login
		// screen. Returning false lets the EditText handle the touch as well, so focus and the
		// cursor still move.
		commentEditText.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1) {
						IdolUtil.jumpTouserLogin();
					}
				}
				return false;
			}
		});
		// When the input gains focus while keyboardHide says the keyboard is down, the keyboard is
		// opened. When the keyboard is already up, toggleSoftInput would hide it, which is why
		// keyboardHide is checked.
		commentEditText.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					Logger.LOG("MainQuanziHuatiReply", ">>>>>>>>====commentEditText 获得焦点>>>>>>>");
					if (keyboardHide) {
						openInputMethod();
					}
				} else {
					Logger.LOG("MainQuanziHuatiReply", ">>>>>>>>====commentEditText 失去焦点>>>>>>>");
				}
			}
		});
		commentEditText.addTextChangedListener(contentTextChangedListener);
		// The checks run in order: network, non-empty text, length flag. Only after all three pass
		// is the keyboard closed, the local reply posted and the commit task started. A failed
		// check shows a toast and leaves text and mode untouched.
		sendcommentLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (IdolUtil.checkNet(context)) {
					if (commentEditText.getText().toString() != null && !commentEditText.getText().toString().equalsIgnoreCase("")) {
						if (contentLenExceed) {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>+++++内容长度已超过限制字数>>>>>>");
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_text_limit_error));
						} else {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>+++++内容长度未超过限制字数>>>>>>");
							// Closes the keyboard only while it is shown, using the input's window
							// token.
							if (!keyboardHide) {
								closeInputMethod(commentEditText);
							}
							// Mode MODE_QUANZI_REPLY_ORIGINAL replies to the comment this screen
							// was opened for (commentidOriginal). Mode MODE_QUANZI_REPLY replies to
							// a reply, using commentid and naming the target user. recommentid is
							// passed in both modes.
							if (mode == MODE_QUANZI_REPLY_ORIGINAL) {
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++mode_quanzi_reply_original>>>>>>");
								// The handler gets message PUBLISH_RECOMMENT_DONE with the text
								// before the commit task starts. In mode MODE_QUANZI_REPLY_ORIGINAL
								// the message carries no recommentMessageTo.
								Message msg = Message.obtain();
								msg.what = PUBLISH_RECOMMENT_DONE;
								Bundle b = new Bundle();
								b.putString("text", commentEditText.getText().toString());
								msg.setData(b);
								handler.sendMessage(msg);
								// In this mode recommentid is always null: it starts null, and
								// every path back to MODE_QUANZI_REPLY_ORIGINAL clears it.
								startQuanziHuatiRecommentMessagecommitDataTask(commentEditText.getText().toString(), qzid, messageid, commentidOriginal, recommentid);
							} else if (mode == MODE_QUANZI_REPLY) {
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>+++++mode_quanzi_reply>>>>>>");
								Message msg = Message.obtain();
								msg.what = PUBLISH_RECOMMENT_DONE;
								Bundle b = new Bundle();
								b.putString("text", commentEditText.getText().toString());
								// The target carries only the user id and nickname from the
								// reply_all broadcast; the local reply uses it to show whom it
								// answers.
								RecommentMessage recommentMessageTo = new RecommentMessage();
								UserInfo userInfo = new UserInfo();
								userInfo.set_id(recommentUserid);
								userInfo.setNickname(recommentNickname);
								recommentMessageTo.setUserinfo(userInfo);
								b.putParcelable("recommentMessageTo", recommentMessageTo);
								msg.setData(b);
								handler.sendMessage(msg);
								// Sends against commentid and recommentid from the broadcast
								// instead of commentidOriginal.
								startQuanziHuatiRecommentMessagecommitDataTask(commentEditText.getText().toString(), qzid, messageid, commentid, recommentid);
							} else {
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++mode error>>>>>>");
							}
						}
					} else {
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_empty));
					}
				} else {
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
		actionbarReturnLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				finish();
			}
		});
		transparentLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++transparentLinearLayout onClick>>>>>>");
			}
		});
		errorLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++errorLinearLayout onClick>>>>>>");
				// Restarts the spinner and hides the list before reloading. The handler case that
				// ends the reload hides the spinner again.
				Animation refreshImageViewAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				LinearInterpolator refreshImageViewLin = new LinearInterpolator();
				refreshImageViewAnimation.setInterpolator(refreshImageViewLin);
				refreshImageView.startAnimation(refreshImageViewAnimation);
				refreshImageView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				if (IdolUtil.checkNet(context)) {
					// Clears only the staging list. The displayed list keeps its entries until the
					// init done case copies the new staging list into it.
					if (recommentMessageArrayListTemp != null && recommentMessageArrayListTemp.size() > 0) {
						recommentMessageArrayListTemp.clear();
					}
					// Reset paging before reloading from the first page: page back to 1, no
					// offset, loadFinish cleared. currentMode MODE_INIT_REFRESH marks this retry as
					// an initial load, unlike pull-down, which uses MODE_PULL_DOWN_REFRESH.
					page = 1;
					offset = null;
					loadFinish = false;
					currentMode = MODE_INIT_REFRESH;
					// This branch on from is repeated for error retry, pull-down and first load;
					// keep all three in step. FROM_QUANZI_HUATI and FROM_NOTIFICATION_QUANZI_HUATI
					// start with the circle authority check. 170003 to 170008 force quanziManager
					// to false and load the single comment with qzid. FROM_IDOL_SUBSCRIBE and
					// FROM_NOTIFICATION_IDOL_SUBSCRIBE use the idol-subscribe loader, which takes
					// only the comment id.
					if (from == FROM_QUANZI_HUATI) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_quanzi_huati>>>>");
						startQuanziAuthorityTask(qzid);
					} else if (from == FROM_NOTIFICATION_QUANZI_HUATI) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_notification_quanzi_huati>>>>");
						startQuanziAuthorityTask(qzid);
					} else if (from == FROM_MASTER) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_master>>>>");
						quanziManager = false;
						startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
					} else if (from == FROM_NOTIFICATION_MASTER) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_notification_master>>>>");
						quanziManager = false;
						startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
					} else if (from == FROM_HOT_MOVIE) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_hot_movie>>>>");
						quanziManager = false;
						startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
					} else if (from == FROM_NOTIFICATION_HOT_MOVIE) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_notification_hot_movie>>>>");
						quanziManager = false;
						startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
					} else if (from == FROM_PLAN) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_plan>>>>");
						quanziManager = false;
						startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
					} else if (from == FROM_NOTIFICATION_PLAN) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_notification_plan>>>>");
						quanziManager = false;
						startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
					} else if (from == FROM_IDOL_SUBSCRIBE) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_idol_subscribe>>>>");
						quanziManager = false;
						startInitQuanziHuatiIdolsubscribeReplysingleDataTask(commentidOriginal);
					} else if (from == FROM_NOTIFICATION_IDOL_SUBSCRIBE) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_notification_idol_subscribe>>>>");
						quanziManager = false;
						startInitQuanziHuatiIdolsubscribeReplysingleDataTask(commentidOriginal);
					} else {
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from error>>>>");
					}
				} else {
					// An offline retry posts INIT_NETWORK_ERROR, which stops the spinner just
					// started and shows the error view again.
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		// Transparent cache colour hint and a fully transparent selector drawable.
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		// The adapter gets the same list object that doHandlerStuff later clears and refills. The
		// comment, server time and counts are still null or 0 here, and each done case passes the
		// current values through setters.
		mainQuanziHuatiReplyAdapter = new MainQuanziHuatiReplyAdapter(context, quanziHuatiMessagecomment, recommentMessageArrayList, sysTime, allcount, allcountRemainder, density, deviceWidth, deviceHeight);
		listView.setAdapter(mainQuanziHuatiReplyAdapter);
		// The adapter's busy flag is on while the user scrolls by touch or flings, and off when
		// scrolling stops, at which point the adapter is refreshed.
		listView.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch(scrollState) {
					case OnScrollListener.SCROLL_STATE_FLING:
						mainQuanziHuatiReplyAdapter.setBusy(true);
						break;
					case OnScrollListener.SCROLL_STATE_IDLE:
						mainQuanziHuatiReplyAdapter.setBusy(false);
						mainQuanziHuatiReplyAdapter.notifyDataSetChanged();
						break;
					case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
						mainQuanziHuatiReplyAdapter.setBusy(true);
						break;
					default:
						break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
		// Only pull from start is set, here and by the init failure cases. More pages are also
		// requested through the quanzi_huati_detail_load_more_comment_reply broadcast.
		pullToRefreshListView.setMode(Mode.PULL_FROM_START);
		pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++onPullDownToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					// Same reset as the error retry, but currentMode MODE_PULL_DOWN_REFRESH marks
					// the reload as a pull-down refresh.
					if (recommentMessageArrayListTemp != null && recommentMessageArrayListTemp.size() > 0) {
						recommentMessageArrayListTemp.clear();
					}
					page = 1;
					offset = null;
					loadFinish = false;
					currentMode = MODE_PULL_DOWN_REFRESH;
					if (from == FROM_QUANZI_HUATI) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_quanzi_huati>>>>");
						startQuanziAuthorityTask(qzid);
					} else if (from == FROM_NOTIFICATION_QUANZI_HUATI) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_notification_quanzi_huati>>>>");
						startQuanziAuthorityTask(qzid);
					} else if (from == FROM_MASTER) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_master>>>>");
						quanziManager = false;
						startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
					} else if (from == FROM_NOTIFICATION_MASTER) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_notification_master>>>>");
						quanziManager = false;
						startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
					} else if (from == FROM_HOT_MOVIE) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_hot_movie>>>>");
						quanziManager = false;
						startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
					} else if (from == FROM_NOTIFICATION_HOT_MOVIE) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_notification_hot_movie>>>>");
						quanziManager = false;
						startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
					} else if (from == FROM_PLAN) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_plan>>>>");
						quanziManager = false;
						startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
					} else if (from == FROM_NOTIFICATION_PLAN) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_notification_plan>>>>");
						quanziManager = false;
						startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
					} else if (from == FROM_IDOL_SUBSCRIBE) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_idol_subscribe>>>>");
						quanziManager = false;
						startInitQuanziHuatiIdolsubscribeReplysingleDataTask(commentidOriginal);
					} else if (from == FROM_NOTIFICATION_IDOL_SUBSCRIBE) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_notification_idol_subscribe>>>>");
						quanziManager = false;
						startInitQuanziHuatiIdolsubscribeReplysingleDataTask(commentidOriginal);
					} else {
						Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from error>>>>");
					}
				} else {
					// Each offline path posts its own code: INIT_NETWORK_ERROR for first load and
					// retry, ON_REFRESH_NETWORK_ERROR for pull-down, LOAD_MORE_NETWORK_ERROR for
					// pull-up.
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			// No reset here. The load-more task raises page itself and appends to the staging
			// list.
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++onPullUpToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					startLoadMoreQuanziHuatiReplyListDataTask(qzid, commentidOriginal);
				} else {
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
			}
		});
		// This listener and the pull event listener below only log.
		pullToRefreshListView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++onLastItemVisible>>>>");
			}
		});
		pullToRefreshListView.setOnPullEventListener(new OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, State state, Mode direction) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++onPullEvent>>>>");
			}
		});
		// first load, chosen by the screen that opened this one
		if (IdolUtil.checkNet(context)) {
			// For the QUANZI_HUATI pair the chain runs authority check, then single comment, then
			// list. The other sources start at the single-comment step.
			if (from == FROM_QUANZI_HUATI) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_quanzi_huati>>>>");
				startQuanziAuthorityTask(qzid);
			} else if (from == FROM_NOTIFICATION_QUANZI_HUATI) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_notification_quanzi_huati>>>>");
				startQuanziAuthorityTask(qzid);
			} else if (from == FROM_MASTER) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_master>>>>");
				quanziManager = false;
				startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
			} else if (from == FROM_NOTIFICATION_MASTER) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_notification_master>>>>");
				quanziManager = false;
				startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
			} else if (from == FROM_HOT_MOVIE) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_hot_movie>>>>");
				quanziManager = false;
				startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
			} else if (from == FROM_NOTIFICATION_HOT_MOVIE) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_notification_hot_movie>>>>");
				quanziManager = false;
				startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
			} else if (from == FROM_PLAN) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_plan>>>>");
				quanziManager = false;
				startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
			} else if (from == FROM_NOTIFICATION_PLAN) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_notification_plan>>>>");
				quanziManager = false;
				startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
			} else if (from == FROM_IDOL_SUBSCRIBE) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_idol_subscribe>>>>");
				quanziManager = false;
				startInitQuanziHuatiIdolsubscribeReplysingleDataTask(commentidOriginal);
			} else if (from == FROM_NOTIFICATION_IDOL_SUBSCRIBE) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from_notification_idol_subscribe>>>>");
				quanziManager = false;
				startInitQuanziHuatiIdolsubscribeReplysingleDataTask(commentidOriginal);
			} else {
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++from error>>>>");
			}
		} else {
			// An offline first load goes straight to the error view through INIT_NETWORK_ERROR.
			handler.sendEmptyMessage(INIT_NETWORK_ERROR);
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
	 * Removes the layout listener and unregisters the receiver. unregisterReceiver throws
	 * IllegalArgumentException for a receiver that is not registered, and the try prints and
	 * swallows any such exception.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.LOG("MainQuanziHuatiReply", ">>>>++++++onDestroy>>>>");
		view.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
		try {
			if (null != mainQuanziHuatiReplyReceiver) {
				context.unregisterReceiver(mainQuanziHuatiReplyReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The receiver calls this with 0, the value of View.VISIBLE, right before it shows the delete
	 * or shield dialog.
	 */
	public void setTransparentBgVisibility(int visibility) {
		transparentLinearLayout.setVisibility(visibility);
	}

	/**
	 * Each start method creates and starts a new Thread on every call, and nothing tracks earlier
	 * ones, so two calls in a row run two requests that both write the shared fields. In this
	 * method the comment id comes first and qzid second.
	 */
	public void startInitQuanziHuatiReplysingleDataTask(String commentid, String qzid) {
		Logger.LOG("MainQuanziHuatiReply", ">>>>++++++startInitQuanziHuatiReplysingleDataTask>>>>>>>>>>>>>");
		InitQuanziHuatiReplysingleDataTask mInitQuanziHuatiReplysingleDataTask = new InitQuanziHuatiReplysingleDataTask(commentid, qzid);
		mInitQuanziHuatiReplysingleDataTask.start();
	}

	public void startInitQuanziHuatiIdolsubscribeReplysingleDataTask(String commentid) {
		Logger.LOG("MainQuanziHuatiReply", ">>>>++++++startInitQuanziHuatiIdolsubscribeReplysingleDataTask>>>>>>>>>>>>>");
		InitQuanziHuatiIdolsubscribeReplysingleDataTask mInitQuanziHuatiIdolsubscribeReplysingleDataTask = new InitQuanziHuatiIdolsubscribeReplysingleDataTask(commentid);
		mInitQuanziHuatiIdolsubscribeReplysingleDataTask.start();
	}

	/**
	 * Argument order is qzid, then comment id.
	 */
	public void startInitQuanziHuatiReplyListDataTask(String qzid, String commentid) {
		Logger.LOG("MainQuanziHuatiReply", ">>>>++++++startInitQuanziHuatiReplyListDataTask>>>>>>>>>>>>>");
		InitQuanziHuatiReplyListDataTask mInitQuanziHuatiReplyListDataTask = new InitQuanziHuatiReplyListDataTask(qzid, commentid);
		mInitQuanziHuatiReplyListDataTask.start();
	}

	/**
	 * Callers pass qzid and commentidOriginal.
	 */
	public void startLoadMoreQuanziHuatiReplyListDataTask(String qzid, String commentid) {
		Logger.LOG("MainQuanziHuatiReply", ">>>>++++++startLoadMoreQuanziHuatiReplyListDataTask>>>>>>>>>>>>>");
		LoadMoreQuanziHuatiReplyListDataTask mLoadMoreQuanziHuatiReplyListDataTask = new LoadMoreQuanziHuatiReplyListDataTask(qzid, commentid);
		mLoadMoreQuanziHuatiReplyListDataTask.start();
	}

	/**
	 * Parameter order is text, qzid, messageid, comment id, recommentid, the same as the task
	 * constructor.
	 */
	public void startQuanziHuatiRecommentMessagecommitDataTask(String text, String qzid, String messageid, String commentid, String recommentid) {
		Logger.LOG("MainQuanziHuatiReply", ">>>>++++++startQuanziHuatiRecommentMessagecommitDataTask>>>>>>>>>>>>>");
		QuanziHuatiRecommentMessagecommitDataTask mQuanziHuatiRecommentMessagecommitDataTask = new QuanziHuatiRecommentMessagecommitDataTask(text, qzid, messageid, commentid, recommentid);
		mQuanziHuatiRecommentMessagecommitDataTask.start();
	}

	/**
	 * The receiver calls this after it has already removed the reply from the screen.
	 */
	public void startQuanziHuatiRecommentMessagedeleteDataTask(String recommentid, String qzid) {
		Logger.LOG("MainQuanziHuatiReply", ">>>>++++++startQuanziHuatiRecommentMessagedeleteDataTask>>>>>>>>>>>>>");
		QuanziHuatiRecommentMessagedeleteDataTask mQuanziHuatiRecommentMessagedeleteDataTask = new QuanziHuatiRecommentMessagedeleteDataTask(recommentid, qzid);
		mQuanziHuatiRecommentMessagedeleteDataTask.start();
	}

	/**
	 * Started only for the QUANZI_HUATI pair of sources. Either result code leads on to the
	 * single-comment load.
	 */
	public void startQuanziAuthorityTask(String qzid) {
		Logger.LOG("MainQuanziHuatiReply", ">>>>++++++startQuanziAuthorityTask>>>>>>>>>>>>>");
		QuanziAuthorityTask mQuanziAuthorityTask = new QuanziAuthorityTask(qzid);
		mQuanziAuthorityTask.start();
	}

	/**
	 * Hides the keyboard attached to the window of the given view.
	 */
	public void closeInputMethod(View v) {
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// 隐藏键盘
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/**
	 * @Description: 打开输入法
	 */
	public void openInputMethod() {
		// toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown, so
		// callers check keyboardHide first.
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * @Description: 当前Activity显示的时候
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	/**
	 * @Description: 问答MainQuanziHuatiDetail_comment上传
	 */
	private void initUpMainQuanziHuatiDetail_comment() {
		// Builds the MainQuanziHuatiDetail_comment event and sends it through ReportApi.mtaRequst.
		// It is called only by the commit task, on a non-null response when from is
		// FROM_QUANZI_HUATI, just before RECOMMENT_MESSAGE_COMMIT_DONE is posted.
		try {
			Map<String, String> mLogUpMap = new HashMap<String, String>();
			mLogUpMap.put("post_id", qzid);
			String cycleName = circle_name;
			mLogUpMap.put("circle_name", cycleName);
			//圈子id
			mLogUpMap.put("circle_id", messageid);
			// star_id prefers the starid extra when it is above 0. Otherwise it takes the star id
			// of the post's quanzi when that quanzi has an id that is neither empty nor the text
			// null, and otherwise 0. Example: starid 0 and a quanzi whose star id is 12 send "12".
			int starId = 0;
			if (starid > 0) {
				starId = starid;
			} else {
				if (null != quanziHuatiMessage && null != quanziHuatiMessage.getQuanzi() && null != quanziHuatiMessage.getQuanzi().get_id() && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
					starId = quanziHuatiMessage.getQuanzi().getStarid();
				}
			}
			String starname = "";
			// star_name is circle_name when set, otherwise the quanzi title under the same id
			// check as the star id, otherwise empty.
			if (!TextUtils.isEmpty(circle_name)) {
				starname = circle_name;
			} else {
				if (null != quanziHuatiMessage && null != quanziHuatiMessage.getQuanzi() && null != quanziHuatiMessage.getQuanzi().get_id() && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
					starname = quanziHuatiMessage.getQuanzi().getTitle();
				}
			}
			mLogUpMap.put("star_id", "" + starId);
			mLogUpMap.put("star_name", starname);
			// post_type is the post's is_activity value as text, or "0" when no post was passed
			// in.
			if (null != quanziHuatiMessage) {
				int isActivity = quanziHuatiMessage.getIs_activity();
				mLogUpMap.put("post_type", "" + isActivity);
			} else {
				mLogUpMap.put("post_type", "0");
			}
			//0不是官方帖子 1是官方活动帖子
			ReportApi.mtaRequst(mLogUpMap, "MainQuanziHuatiDetail_comment");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @Description: 问答MainQuanziHuatiDetail_comment_del上传
	 */
	private void initUpMainQuanziHuatiDetail_comment_del() {
		// Sends the same fields as the comment event, as MainQuanziHuatiDetail_comment_del. The
		// delete task calls it after a successful delete when from is FROM_QUANZI_HUATI.
		try {
			Map<String, String> mLogUpMap = new HashMap<String, String>();
			mLogUpMap.put("post_id", qzid);
			String cycleName = circle_name;
			mLogUpMap.put("circle_name", cycleName);
			//圈子id
			mLogUpMap.put("circle_id", messageid);
			int starId = 0;
			if (starid > 0) {
				starId = starid;
			} else {
				if (null != quanziHuatiMessage && null != quanziHuatiMessage.getQuanzi() && null != quanziHuatiMessage.getQuanzi().get_id() && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
					starId = quanziHuatiMessage.getQuanzi().getStarid();
				}
			}
			String starname = "";
			if (!TextUtils.isEmpty(circle_name)) {
				starname = circle_name;
			} else {
				if (null != quanziHuatiMessage && null != quanziHuatiMessage.getQuanzi() && null != quanziHuatiMessage.getQuanzi().get_id() && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
					starname = quanziHuatiMessage.getQuanzi().getTitle();
				}
			}
			mLogUpMap.put("star_id", "" + starId);
			mLogUpMap.put("star_name", starname);
			if (null != quanziHuatiMessage) {
				int isActivity = quanziHuatiMessage.getIs_activity();
				mLogUpMap.put("post_type", "" + isActivity);
			} else {
				mLogUpMap.put("post_type", "0");
			}
			//0不是官方帖子 1是官方活动帖子
			ReportApi.mtaRequst(mLogUpMap, "MainQuanziHuatiDetail_comment_del");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @Description: 话题MainPlanDetail_comment上传
	 */
	private void initUpMainPlanDetail_comment() {
		// Plan comment event. messageid goes out as schedule_id, and missing star data goes out as
		// an empty star_name and star_id "0". Called only after a successful commit when from is
		// FROM_PLAN.
		try {
			Map<String, String> mLogUpMap = new HashMap<String, String>();
			mLogUpMap.put("schedule_id", messageid);
			mLogUpMap.put("schedule_title", schedule_title);
			if (!TextUtils.isEmpty(starName)) {
				mLogUpMap.put("star_name", starName);
			} else {
				mLogUpMap.put("star_name", "");
			}
			if (starid > 0) {
				mLogUpMap.put("star_id", "" + starid);
			} else {
				mLogUpMap.put("star_id", "0");
			}
			ReportApi.mtaRequst(mLogUpMap, "MainPlanDetail_comment");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @Description: 话题MainPlanDetail_comment_del上传
	 */
	private void initUpMainPlanDetail_comment_del() {
		// Sends the same fields as the plan comment event; the delete task calls it after a
		// successful delete when from is FROM_PLAN.
		try {
			Map<String, String> mLogUpMap = new HashMap<String, String>();
			mLogUpMap.put("schedule_id", messageid);
			mLogUpMap.put("schedule_title", schedule_title);
			if (!TextUtils.isEmpty(starName)) {
				mLogUpMap.put("star_name", starName);
			} else {
				mLogUpMap.put("star_name", "");
			}
			if (starid > 0) {
				mLogUpMap.put("star_id", "" + starid);
			} else {
				mLogUpMap.put("star_id", "0");
			}
			ReportApi.mtaRequst(mLogUpMap, "MainPlanDetail_comment_del");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 回复评论Receiver 接收回复、加载更多、删除回复及关闭页面的广播
	 */
	class MainQuanziHuatiReplyReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The branches read values through getExtras(), which returns null for an intent with
			// no extras, so every action except activity_finish must carry extras.
			if (intent.getAction().equals("quanzi_huati_detail_comment_reply_all")) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++MainDetailReceiver 回复圈子话题评论数据>>>>");
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>>=====圈子话题_回复某人评论>>>>>>");
				// Both branches take the reply target from the extras and switch mode to
				// MODE_QUANZI_REPLY. In both, a reply whose nickname equals the user's own,
				// ignoring case, opens the delete dialog. Otherwise a manager gets the shield
				// dialog, while a non-manager gets the input focused with the target's nickname as
				// its hint.
				if (quanziManager) {
					Logger.LOG("MainQuanziHuatiReply", ">>>>>>>=====圈子管理员>>>>>>");
					// mode moves from its initial MODE_QUANZI_REPLY_ORIGINAL to MODE_QUANZI_REPLY
					// whenever a specific reply is targeted, in both the manager and non-manager
					// branches.
					mode = MODE_QUANZI_REPLY;
					// type is read only in the manager branch, where it goes to the shield dialog.
					int type = intent.getExtras().getInt("type");
					commentid = intent.getExtras().getString("commentid");
					recommentid = intent.getExtras().getString("recommentid");
					recommentUserid = intent.getExtras().getString("recommentUserid");
					recommentNickname = intent.getExtras().getString("recommentNickname");
					Logger.LOG("MainQuanziHuatiReply", ">>>>>++++++commentid ==" + commentid);
					Logger.LOG("MainQuanziHuatiReply", ">>>>>++++++recommentid ==" + recommentid);
					Logger.LOG("MainQuanziHuatiReply", ">>>>>++++++recommentNickname ==" + recommentNickname);
					// Ownership is decided by nickname, not by user id, and a null nickname never
					// counts as the user's own.
					if (recommentNickname != null && recommentNickname.equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context))) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++recommentNickname !=null>>>>>>");
						setTransparentBgVisibility(0);
						mainQuanziHuatiReplyDeleteRecommentDialog.setQzid(qzid);
						mainQuanziHuatiReplyDeleteRecommentDialog.setCommentid(commentid);
						mainQuanziHuatiReplyDeleteRecommentDialog.setRecommentid(recommentid);
						mainQuanziHuatiReplyDeleteRecommentDialog.show();
					} else {
						Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++recommentNickname ==null>>>>>>");
						setTransparentBgVisibility(0);
						mainQuanziHuatiReplycommentShieldDialog.setType(type);
						mainQuanziHuatiReplycommentShieldDialog.setQzid(qzid);
						mainQuanziHuatiReplycommentShieldDialog.setCommentid(commentid);
						mainQuanziHuatiReplycommentShieldDialog.setRecommentid(recommentid);
						mainQuanziHuatiReplycommentShieldDialog.setRecommentNickname(recommentNickname);
						mainQuanziHuatiReplycommentShieldDialog.setBlackUserid(recommentUserid);
						mainQuanziHuatiReplycommentShieldDialog.setSuperadmin(superadmin);
						mainQuanziHuatiReplycommentShieldDialog.show();
					}
				} else {
					Logger.LOG("MainQuanziHuatiReply", ">>>>>>>=====非圈子管理员>>>>>>");
					mode = MODE_QUANZI_REPLY;
					commentid = intent.getExtras().getString("commentid");
					recommentid = intent.getExtras().getString("recommentid");
					recommentUserid = intent.getExtras().getString("recommentUserid");
					recommentNickname = intent.getExtras().getString("recommentNickname");
					Logger.LOG("MainQuanziHuatiReply", ">>>>>++++++commentid ==" + commentid);
					Logger.LOG("MainQuanziHuatiReply", ">>>>>++++++recommentid ==" + recommentid);
					Logger.LOG("MainQuanziHuatiReply", ">>>>>++++++recommentNickname ==" + recommentNickname);
					if (recommentNickname != null && recommentNickname.equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context))) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++recommentNickname !=null>>>>>>");
						setTransparentBgVisibility(0);
						mainQuanziHuatiReplyDeleteRecommentDialog.setQzid(qzid);
						mainQuanziHuatiReplyDeleteRecommentDialog.setCommentid(commentid);
						mainQuanziHuatiReplyDeleteRecommentDialog.setRecommentid(recommentid);
						mainQuanziHuatiReplyDeleteRecommentDialog.show();
					} else {
						Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++recommentNickname ==null>>>>>>");
						// The cursor goes to the end of any text already typed, which is kept.
						if (recommentNickname != null) {
							Logger.LOG("MainQuanziHuatiReply", ">>>>======recommentNickname != null>>>>>");
							commentEditText.setHint("回复 " + recommentNickname);
							commentEditText.setSelection(commentEditText.getText().toString().length());
						} else {
							Logger.LOG("MainQuanziHuatiReply", ">>>>======recommentNickname == null>>>>>");
						}
						// requestFocus fires the focus listener, which opens the keyboard. If the
						// input already has focus that listener does not fire again, so the
						// keyboard is opened here when it is down.
						if (!commentEditText.isFocused()) {
							commentEditText.requestFocus();
						} else {
							if (keyboardHide) {
								openInputMethod();
							}
						}
					}
				}
			} else if (intent.getAction().equals("quanzi_huati_detail_comment_reply_all_direct")) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++MainQuanziHuatiReplyReceiver quanzi_huati_detail_comment_reply_all_direct>>>>");
				String recommentNickname = intent.getExtras().getString("recommentNickname");
				if (recommentNickname != null) {
					Logger.LOG("MainQuanziHuatiReply", ">>>>======recommentNickname != null>>>>>");
					commentEditText.setHint("回复 " + recommentNickname);
					commentEditText.setSelection(commentEditText.getText().toString().length());
				} else {
					Logger.LOG("MainQuanziHuatiReply", ">>>>======recommentNickname == null>>>>>");
				}
				if (!commentEditText.isFocused()) {
					commentEditText.requestFocus();
				} else {
					if (keyboardHide) {
						openInputMethod();
					}
				}
			} else if (intent.getAction().equals("quanzi_huati_detail_load_more_comment_reply")) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++MainQuanziHuatiReplyReceiver quanzi_huati_detail_load_more_comment_reply>>>>");
				if (IdolUtil.checkNet(context)) {
					startLoadMoreQuanziHuatiReplyListDataTask(qzid, commentidOriginal);
				} else {
					// With no network, nothing is requested and only message
					// LOAD_MORE_NETWORK_ERROR is posted.
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
			} else if (intent.getAction().equals("quanzi_huati_detail_all_reply_recomment_delete")) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++MainQuanziHuatiReplyReceiver quanzi_huati_detail_all_reply_recomment_delete>>>>");
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++MainDetailReceiver 删除圈子话题评论回复数据>>>>");
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>>=====圈子话题_删除某人评论回复>>>>>>");
				String commentid = intent.getExtras().getString("commentid");
				String recommentid = intent.getExtras().getString("recommentid");
				String qzid = intent.getExtras().getString("qzid");
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++commentid ==" + commentid);
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++recommentid ==" + recommentid);
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++qzid ==" + qzid);
				// The outer activity context is named because onReceive's own parameter is also
				// called context.
				if (IdolUtil.checkNet(MainQuanziHuatiReply.this.context)) {
					//先删除数据，再刷新适配器
					for (int i = 0; i < recommentMessageArrayListTemp.size(); i++) {
						RecommentMessage recommentMessageEntry = recommentMessageArrayListTemp.get(i);
						if (recommentMessageEntry != null) {
							if (recommentMessageEntry.get_id() != null) {
								// Matches by id, ignoring case; entries with no id are kept.
								if (recommentMessageEntry.get_id().equalsIgnoreCase(recommentid)) {
									recommentMessageArrayListTemp.remove(i);
								}
							}
						}
					}
					// The displayed list is then rebuilt from the staging list. Local replies from
					// PUBLISH_RECOMMENT_DONE live only in the displayed list, so they disappear
					// here too.
					if (recommentMessageArrayList == null || recommentMessageArrayList.size() == 0) {
					} else {
						recommentMessageArrayList.clear();
					}
					for (int j = 0; j < recommentMessageArrayListTemp.size(); j++) {
						recommentMessageArrayList.add(recommentMessageArrayListTemp.get(j));
					}
					mainQuanziHuatiReplyAdapter.setRecommentMessageArrayList(recommentMessageArrayList);
					mainQuanziHuatiReplyAdapter.notifyDataSetChanged();
					// The request starts only after the screen update. Offline, this branch does
					// nothing at all: no removal, no request and no toast.
					startQuanziHuatiRecommentMessagedeleteDataTask(recommentid, qzid);
				}
			} else if (intent.getAction().equals("activity_finish")) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>++++++MainQuanziHuatiReplyReceiver activity_finish>>>>");
				// Any sender this receiver accepts can close this page by broadcasting activity_finish.
				MainQuanziHuatiReply.this.finish();
			}
		}
	}

	/**
	 * Fetches admin authority for one circle off the main thread. The result reaches the UI only
	 * through the handler: GET_QUANZI_AUTHORITY_DONE when admin is 1, and GET_QUANZI_AUTHORITY_FAIL
	 * for any other value, a null response or a request error.
	 */
	class QuanziAuthorityTask extends Thread {

		private String qzid;

		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public QuanziAuthorityTask(String qzid) {
			super();
			this.qzid = qzid;
		}

		@Override
		public void run() {
			super.run();
			// The channel id, IMEI and MAC from IdolUtil are read on this thread and passed to the
			// request builder, as in every task in this class.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++mac ==" + mac);
			GetAdminAuthorityRequest create = new GetAdminAuthorityRequest.Builder(channelId, imei, mac, qzid).create();
			restHttpUtil.request(create, new ResponseListener<GetAdminAuthorityResponse>() {

				@Override
				public void onComplete(GetAdminAuthorityResponse getAdminAuthorityResponse) {
					if (getAdminAuthorityResponse != null) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++GetAdminAuthorityResponse != null");
						// Only admin equal to 1 counts as manager rights.
						if (getAdminAuthorityResponse.admin == 1) {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++admin_authority_on>>>>>>");
							handler.sendEmptyMessage(GET_QUANZI_AUTHORITY_DONE);
						} else {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++admin_authority_off>>>>>>");
							handler.sendEmptyMessage(GET_QUANZI_AUTHORITY_FAIL);
						}
						// Stored only for a non-null response. A null response or an error keeps
						// the earlier value, which is 0 at start.
						superadmin = getAdminAuthorityResponse.superadmin;
					} else {
						Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++GetAdminAuthorityResponse == null");
						handler.sendEmptyMessage(GET_QUANZI_AUTHORITY_FAIL);
					}
				}

				@Override
				public void onRestException(RestException error) {
					Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++onRestException error ==" + error.toString());
					handler.sendEmptyMessage(GET_QUANZI_AUTHORITY_FAIL);
				}
			});
		}
	}

	/**
	 * Deletes a reply in the background and reports the result through the handler.
	 */
	class QuanziHuatiRecommentMessagedeleteDataTask extends Thread {

		private String recommentid;

		public QuanziHuatiRecommentMessagedeleteDataTask(String recommentid, String qzid) {
			super();
			this.recommentid = recommentid;
			this.qzid = qzid;
		}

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

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++mac ==" + mac);
			// The value of from picks the endpoint. FROM_IDOL_SUBSCRIBE and
			// FROM_NOTIFICATION_IDOL_SUBSCRIBE use the subscribe delete request, which takes no
			// qzid. FROM_PLAN and FROM_NOTIFICATION_PLAN fall to the final branch and send the star
			// id. Every other value deletes with a null star id.
			if (from != FROM_PLAN && from != FROM_NOTIFICATION_PLAN && from != FROM_IDOL_SUBSCRIBE && from != FROM_NOTIFICATION_IDOL_SUBSCRIBE) {
				// Quanzi-side delete with null in the last builder slot.
				RecommentMessageDeleteRequest.Builder builder = new RecommentMessageDeleteRequest.Builder(channelId, imei, mac, recommentid, qzid, null);
				RecommentMessageDeleteRequest request = builder.create();
				restHttpUtil.request(request, new ResponseListener<RecommentMessageDeleteResponse>() {

					@Override
					public void onComplete(RecommentMessageDeleteResponse response) {
						if (null != response) {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse != null");
							// Of the sources routed to this branch, only FROM_QUANZI_HUATI runs the
							// topic detail refresh before the success message. The others
							// only notify the handler.
							if (from == FROM_QUANZI_HUATI) {
								initUpMainQuanziHuatiDetail_comment_del();
							}
							// RECOMMENT_MESSAGE_DELETE_DONE reports a successful delete. Both a
							// null response and a RestException report
							// RECOMMENT_MESSAGE_DELETE_FAIL, so the handler cannot tell them apart.
							handler.sendEmptyMessage(RECOMMENT_MESSAGE_DELETE_DONE);
						} else {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse == null");
							handler.sendEmptyMessage(RECOMMENT_MESSAGE_DELETE_FAIL);
						}
					}

					@Override
					public void onRestException(RestException error) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++onRestException error ==" + error.toString());
						handler.sendEmptyMessage(RECOMMENT_MESSAGE_DELETE_FAIL);
					}
				});
			} else if (from == FROM_IDOL_SUBSCRIBE || from == FROM_NOTIFICATION_IDOL_SUBSCRIBE) {
				// The subscribe delete takes only the reply id: no qzid and no star id.
				RecommentMessageDeleteIdolsbuscribeRequest.Builder builder = new RecommentMessageDeleteIdolsbuscribeRequest.Builder(channelId, imei, mac, recommentid);
				RecommentMessageDeleteIdolsbuscribeRequest request = builder.create();
				restHttpUtil.request(request, new ResponseListener<RecommentMessageDeleteIdolsubscribeResponse>() {

					@Override
					public void onComplete(RecommentMessageDeleteIdolsubscribeResponse response) {
						if (null != response) {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse != null");
							handler.sendEmptyMessage(RECOMMENT_MESSAGE_DELETE_DONE);
						} else {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse == null");
							handler.sendEmptyMessage(RECOMMENT_MESSAGE_DELETE_FAIL);
						}
					}

					@Override
					public void onRestException(RestException error) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++onRestException error ==" + error.toString());
						handler.sendEmptyMessage(RECOMMENT_MESSAGE_DELETE_FAIL);
					}
				});
			} else {
				// plan replies are sent with the star id
				RecommentMessageDeleteRequest.Builder builder = new RecommentMessageDeleteRequest.Builder(channelId, imei, mac, recommentid, qzid, starid + "");
				RecommentMessageDeleteRequest request = builder.create();
				restHttpUtil.request(request, new ResponseListener<RecommentMessageDeleteResponse>() {

					@Override
					public void onComplete(RecommentMessageDeleteResponse response) {
						if (null != response) {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse != null");
							// Both FROM_PLAN and FROM_NOTIFICATION_PLAN reach this branch, but only
							// FROM_PLAN runs the plan detail refresh.
							if (from == FROM_PLAN) {
								initUpMainPlanDetail_comment_del();
							}
							handler.sendEmptyMessage(RECOMMENT_MESSAGE_DELETE_DONE);
						} else {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse == null");
							handler.sendEmptyMessage(RECOMMENT_MESSAGE_DELETE_FAIL);
						}
					}

					@Override
					public void onRestException(RestException error) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++onRestException error ==" + error.toString());
						handler.sendEmptyMessage(RECOMMENT_MESSAGE_DELETE_FAIL);
					}
				});
			}
		}
	}

	/**
	 * Sends a reply in the background and reports the result through the handler.
	 */
	class QuanziHuatiRecommentMessagecommitDataTask extends Thread {

		/**
		 * Copies the send arguments at creation, so later changes to the activity's commentid and
		 * recommentid fields do not affect a commit that is already running.
		 */
		public QuanziHuatiRecommentMessagecommitDataTask(String text, String qzid, String messageid, String commentid, String recommentid) {
			super();
			this.text = text;
			this.qzid = qzid;
			this.messageid = messageid;
			this.commentid = commentid;
			this.recommentid = recommentid;
		}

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

		private String text;

		private String qzid;

		private String messageid;

		private String commentid;

		private String recommentid;

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++mac ==" + mac);
			// Routing matches the delete task: FROM_IDOL_SUBSCRIBE and
			// FROM_NOTIFICATION_IDOL_SUBSCRIBE go to the subscribe add request, FROM_PLAN and
			// FROM_NOTIFICATION_PLAN send the star id, and everything else sends null in that slot.
			if (from != FROM_PLAN && from != FROM_NOTIFICATION_PLAN && from != FROM_IDOL_SUBSCRIBE && from != FROM_NOTIFICATION_IDOL_SUBSCRIBE) {
				// Quanzi-side commit with null in the last builder slot.
				RecommentMessagecommitRequest.Builder builder = new RecommentMessagecommitRequest.Builder(channelId, imei, mac, text, qzid, messageid, commentid, recommentid, null);
				RecommentMessagecommitRequest request = builder.create();
				restHttpUtil.request(request, new ResponseListener<RecommentMessagecommitResponse>() {

					@Override
					public void onComplete(RecommentMessagecommitResponse response) {
						if (null != response) {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++IdolsocialDetailRecommentMessagecommitResponse != null");
							// The response fields only reach the log. The local reply already on
							// screen keeps its fixed id and local time.
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++ response _id ==" + response._id);
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++ response messageid ==" + response.messageid);
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++ response public_time ==" + response.public_time);
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++ response text ==" + response.text);
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++ response userid ==" + response.userid);
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++ response author ==" + response.userinfo);
							// Only FROM_QUANZI_HUATI triggers the topic detail refresh after a reply
							// is added. Other values reaching this branch skip it.
							if (from == FROM_QUANZI_HUATI) {
								initUpMainQuanziHuatiDetail_comment();
							}
							// RECOMMENT_MESSAGE_COMMIT_DONE reports a successful reply.
							// RECOMMENT_MESSAGE_COMMIT_FAIL covers both a null response and a
							// RestException.
							handler.sendEmptyMessage(RECOMMENT_MESSAGE_COMMIT_DONE);
						} else {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++IdolsocialDetailRecommentMessagecommitResponse == null");
							handler.sendEmptyMessage(RECOMMENT_MESSAGE_COMMIT_FAIL);
						}
					}

					@Override
					public void onRestException(RestException error) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++onRestException error ==" + error.toString());
						handler.sendEmptyMessage(RECOMMENT_MESSAGE_COMMIT_FAIL);
					}
				});
			} else if (from == FROM_IDOL_SUBSCRIBE || from == FROM_NOTIFICATION_IDOL_SUBSCRIBE) {
				// The subscribe builder takes messageid, comment id, recommentid and then text, an
				// order different from the quanzi builder's, and it takes no qzid.
				GetMainFragmentsubscribeDetailRecommentAddRequest.Builder builder = new GetMainFragmentsubscribeDetailRecommentAddRequest.Builder(channelId, imei, mac, messageid, commentid, recommentid, text);
				GetMainFragmentsubscribeDetailRecommentAddRequest request = builder.create();
				restHttpUtil.request(request, new ResponseListener<RecommentMessagecommitResponse>() {

					@Override
					public void onComplete(RecommentMessagecommitResponse response) {
						if (null != response) {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++IdolsocialDetailRecommentMessagecommitResponse != null");
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++ response _id ==" + response._id);
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++ response messageid ==" + response.messageid);
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++ response public_time ==" + response.public_time);
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++ response text ==" + response.text);
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++ response userid ==" + response.userid);
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++ response author ==" + response.userinfo);
							handler.sendEmptyMessage(RECOMMENT_MESSAGE_COMMIT_DONE);
						} else {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++IdolsocialDetailRecommentMessagecommitResponse == null");
							handler.sendEmptyMessage(RECOMMENT_MESSAGE_COMMIT_FAIL);
						}
					}

					@Override
					public void onRestException(RestException error) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++onRestException error ==" + error.toString());
						handler.sendEmptyMessage(RECOMMENT_MESSAGE_COMMIT_FAIL);
					}
				});
			} else {
				// plan replies are sent with the star id
				RecommentMessagecommitRequest.Builder builder = new RecommentMessagecommitRequest.Builder(channelId, imei, mac, text, qzid, messageid, commentid, recommentid, starid + "");
				RecommentMessagecommitRequest request = builder.create();
				restHttpUtil.request(request, new ResponseListener<RecommentMessagecommitResponse>() {

					@Override
					public void onComplete(RecommentMessagecommitResponse response) {
						if (null != response) {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++IdolsocialDetailRecommentMessagecommitResponse != null");
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++ response _id ==" + response._id);
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++ response messageid ==" + response.messageid);
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++ response public_time ==" + response.public_time);
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++ response text ==" + response.text);
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++ response userid ==" + response.userid);
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++ response author ==" + response.userinfo);
							// Only FROM_PLAN refreshes the plan detail. FROM_NOTIFICATION_PLAN
							// takes this branch but skips the refresh.
							if (from == FROM_PLAN) {
								initUpMainPlanDetail_comment();
							}
							handler.sendEmptyMessage(RECOMMENT_MESSAGE_COMMIT_DONE);
						} else {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++IdolsocialDetailRecommentMessagecommitResponse == null");
							handler.sendEmptyMessage(RECOMMENT_MESSAGE_COMMIT_FAIL);
						}
					}

					@Override
					public void onRestException(RestException error) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++onRestException error ==" + error.toString());
						handler.sendEmptyMessage(RECOMMENT_MESSAGE_COMMIT_FAIL);
					}
				});
			}
		}
	}

	/**
	 * Requests the next page and appends it to the staging list. It branches on from like the init
	 * list task: the QUANZI_HUATI pair sends "1" last, the IDOL_SUBSCRIBE pair uses the subscribe
	 * endpoint without qzid, and other sources send null last. Failures map server codes to
	 * load-more messages instead of following currentMode.
	 */
	class LoadMoreQuanziHuatiReplyListDataTask extends Thread {

		private String qzid;

		private String commentid;

		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public String getCommentid() {
			return commentid;
		}

		public void setCommentid(String commentid) {
			this.commentid = commentid;
		}

		public LoadMoreQuanziHuatiReplyListDataTask(String qzid, String commentid) {
			this.qzid = qzid;
			this.commentid = commentid;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiReply", ">>>>>channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiReply", ">>>>>imei ==" + imei);
			Logger.LOG("MainQuanziHuatiReply", ">>>>>mac ==" + mac);
			// page is raised before the request is built, so the request asks for the page after
			// the last one loaded. Example: after the first load page is 1, so this request asks
			// for page 2.
			page++;
			Logger.LOG("MainQuanziHuatiReply", ">>>>>page ==" + page);
			Logger.LOG("MainQuanziHuatiReply", ">>>>>offset ==" + offset);
			// The QUANZI_HUATI pair pages with "1" as the last argument, the same value its init
			// list request uses.
			if (from == FROM_QUANZI_HUATI || from == FROM_NOTIFICATION_QUANZI_HUATI) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from ==" + from);
				RecommentMessageListRequest recommentMessageListRequest = new RecommentMessageListRequest.Builder(channelId, imei, mac, qzid, commentid, page, count, offset, "1").create();
				restHttpUtil.request(recommentMessageListRequest, new ResponseListener<RecommentMessageListResponse>() {

					@Override
					public void onComplete(RecommentMessageListResponse response) {
						if (response != null) {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>IdolsocialDetailRecommentMessageListResponse != null");
							RecommentMessage[] recommentMessages = response.list;
							// sysTime and allcount are updated from any non-null response, even
							// one with an empty list.
							sysTime = response.sys_time;
							allcount = response.allcount;
							// A null or empty list is handled like a null response and sends
							// LOAD_MORE_NO_RESULT. The remainder and loadFinish are left untouched
							// in that case.
							if (recommentMessages != null && recommentMessages.length > 0) {
								// Counts count items per page to find how many are still unloaded.
								// Example: allcount 25 with count 10 on page 2 gives 5, so loading
								// is not finished. On page 3 it gives -5, which is clamped to 0 and
								// marks loading finished.
								allcountRemainder = allcount - page * count;
								// With the field's value of 10000, allcount 120 on page 2 gives
								// 120 - 20000 = -19880, which is clamped to 0, so loading is
								// finished.
								if (allcountRemainder < 0) {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++allcountRemainder <0 ++++++");
									allcountRemainder = 0;
								} else {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++allcountRemainder ==" + allcountRemainder);
								}
								if (allcountRemainder == 0) {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++++++++已加载完成>>>>>>");
									loadFinish = true;
								} else {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++++++++没有加载完成>>>>>>");
								}
								ArrayList<RecommentMessage> recommentMessageArrayTemp = new ArrayList<RecommentMessage>();
								for (int i = 0; i < recommentMessages.length; i++) {
									RecommentMessage recommentMessage = recommentMessages[i];
									recommentMessageArrayTemp.add(recommentMessage);
									// Each reply goes to the end of the staging list, after the
									// type 0 entry and the earlier pages.
									recommentMessageArrayListTemp.add(recommentMessage);
								}
								for (int i = 0; i < recommentMessages.length; i++) {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++recommentMessage ==" + recommentMessages[i].toString());
								}
								// Posted only after the staging list holds the new page, so the
								// copy in doHandlerStuff includes it.
								handler.sendEmptyMessage(LOAD_MORE_QUANZI_HUATI_REPLY_LIST_DATA_DONE);
							} else {
								// 提示用户没有数据，直接更新界面为无数据形式
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
							}
						} else {
							// 提示用户没有数据，直接更新界面为无数据形式
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>>>RestException ==" + e.toString());
						int statusCode = e.getCode();
						// Error codes map to handler messages. 10115 sends USER_UN_LOGIN. 10096 sends
						// LOAD_MORE_NO_RESULT, the same as no data. 10099 and 10098 both send
						// LOAD_MORE_TIMEOUT_ERROR. 10094, 10097 and any unknown code send
						// LOAD_MORE_NETWORK_ERROR.
						switch(statusCode) {
							case 10115:
								Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 用户没有登陆>>>>");
								handler.sendEmptyMessage(USER_UN_LOGIN);
								break;
							case 10096:
								Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 服务器错误>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
								break;
							case 10099:
								Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 服务器请求超时>>>>");
								handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
								break;
							case 10098:
								Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 服务器响应超时>>>>");
								handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
								break;
							case 10094:
								Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 网络不可用>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
								break;
							case 10097:
								Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 网络错误>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
								break;
							default:
								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
								break;
						}
					}
				});
			} else if (from == FROM_IDOL_SUBSCRIBE || from == FROM_NOTIFICATION_IDOL_SUBSCRIBE) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from ==" + from);
				// Subscribe paging sends no qzid.
				RecommentMessageListIdolsbuscribeRequest recommentMessageListIdolsbuscribeRequest = new RecommentMessageListIdolsbuscribeRequest.Builder(channelId, imei, mac, commentid, page, count, offset).create();
				restHttpUtil.request(recommentMessageListIdolsbuscribeRequest, new ResponseListener<RecommentMessageListIdolsubscribeResponse>() {

					@Override
					public void onComplete(RecommentMessageListIdolsubscribeResponse response) {
						if (response != null) {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>IdolsocialDetailRecommentMessageListResponse != null");
							RecommentMessage[] recommentMessages = response.list;
							sysTime = response.sys_time;
							allcount = response.allcount;
							if (recommentMessages != null && recommentMessages.length > 0) {
								// Same paging arithmetic as the first branch: count items per page,
								// clamped at 0.
								allcountRemainder = allcount - page * count;
								if (allcountRemainder < 0) {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++allcountRemainder <0 ++++++");
									allcountRemainder = 0;
								} else {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++allcountRemainder ==" + allcountRemainder);
								}
								if (allcountRemainder == 0) {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++++++++已加载完成>>>>>>");
									loadFinish = true;
								} else {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++++++++没有加载完成>>>>>>");
								}
								ArrayList<RecommentMessage> recommentMessageArrayTemp = new ArrayList<RecommentMessage>();
								for (int i = 0; i < recommentMessages.length; i++) {
									RecommentMessage recommentMessage = recommentMessages[i];
									recommentMessageArrayTemp.add(recommentMessage);
									recommentMessageArrayListTemp.add(recommentMessage);
								}
								for (int i = 0; i < recommentMessages.length; i++) {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++recommentMessage ==" + recommentMessages[i].toString());
								}
								handler.sendEmptyMessage(LOAD_MORE_QUANZI_HUATI_REPLY_LIST_DATA_DONE);
							} else {
								// 提示用户没有数据，直接更新界面为无数据形式
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
							}
						} else {
							// 提示用户没有数据，直接更新界面为无数据形式
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>>>RestException ==" + e.toString());
						int statusCode = e.getCode();
						switch(statusCode) {
							case 10115:
								Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 用户没有登陆>>>>");
								handler.sendEmptyMessage(USER_UN_LOGIN);
								break;
							case 10096:
								Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 服务器错误>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
								break;
							case 10099:
								Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 服务器请求超时>>>>");
								handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
								break;
							case 10098:
								Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 服务器响应超时>>>>");
								handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
								break;
							case 10094:
								Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 网络不可用>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
								break;
							case 10097:
								Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 网络错误>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
								break;
							default:
								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
								break;
						}
					}
				});
			} else {
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from other>>>>>>");
				// Other sources page with null as the last argument.
				RecommentMessageListRequest recommentMessageListRequest = new RecommentMessageListRequest.Builder(channelId, imei, mac, qzid, commentid, page, count, offset, null).create();
				restHttpUtil.request(recommentMessageListRequest, new ResponseListener<RecommentMessageListResponse>() {

					@Override
					public void onComplete(RecommentMessageListResponse response) {
						if (response != null) {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>IdolsocialDetailRecommentMessageListResponse != null");
							RecommentMessage[] recommentMessages = response.list;
							sysTime = response.sys_time;
							allcount = response.allcount;
							if (recommentMessages != null && recommentMessages.length > 0) {
								// Same paging arithmetic as the other branches: count items per
								// page, clamped at 0.
								allcountRemainder = allcount - page * count;
								if (allcountRemainder < 0) {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++allcountRemainder <0 ++++++");
									allcountRemainder = 0;
								} else {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++allcountRemainder ==" + allcountRemainder);
								}
								if (allcountRemainder == 0) {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++++++++已加载完成>>>>>>");
									loadFinish = true;
								} else {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++++++++没有加载完成>>>>>>");
								}
								ArrayList<RecommentMessage> recommentMessageArrayTemp = new ArrayList<RecommentMessage>();
								for (int i = 0; i < recommentMessages.length; i++) {
									RecommentMessage recommentMessage = recommentMessages[i];
									recommentMessageArrayTemp.add(recommentMessage);
									recommentMessageArrayListTemp.add(recommentMessage);
								}
								for (int i = 0; i < recommentMessages.length; i++) {
									Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++recommentMessage ==" + recommentMessages[i].toString());
								}
								handler.sendEmptyMessage(LOAD_MORE_QUANZI_HUATI_REPLY_LIST_DATA_DONE);
							} else {
								// 提示用户没有数据，直接更新界面为无数据形式
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
							}
						} else {
							// 提示用户没有数据，直接更新界面为无数据形式
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>>>RestException ==" + e.toString());
						int statusCode = e.getCode();
						switch(statusCode) {
							case 10115:
								Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 用户没有登陆>>>>");
								handler.sendEmptyMessage(USER_UN_LOGIN);
								break;
							case 10096:
								Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 服务器错误>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
								break;
							case 10099:
								Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 服务器请求超时>>>>");
								handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
								break;
							case 10098:
								Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 服务器响应超时>>>>");
								handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
								break;
							case 10094:
								Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 网络不可用>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
								break;
							case 10097:
								Logger.LOG("MainQuanziHuatiReply", ">>>>onRestException 网络错误>>>>");
								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
								break;
							default:
								handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
								break;
						}
					}
				});
			}
		}
	}

	/**
	 * Loads the first page of replies for the comment fetched by the single-comment step. It posts
	 * INIT_QUANZI_HUATI_REPLY_LIST_DATA_DONE, or a failure code chosen by currentMode.
	 */
	class InitQuanziHuatiReplyListDataTask extends Thread {

		private String qzid;

		private String commentid;

		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public String getCommentid() {
			return commentid;
		}

		public void setCommentid(String commentid) {
			this.commentid = commentid;
		}

		public InitQuanziHuatiReplyListDataTask(String qzid, String commentid) {
			this.qzid = qzid;
			this.commentid = commentid;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(MainQuanziHuatiReply.this.context.getApplicationContext());
			String imei = IdolUtil.getIMEI(MainQuanziHuatiReply.this.context.getApplicationContext());
			String mac = IdolUtil.getMac(MainQuanziHuatiReply.this.context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++mac ==" + mac);
			// FROM_QUANZI_HUATI and FROM_NOTIFICATION_QUANZI_HUATI send the list request with "1"
			// in its last argument. Other values that reach the final branch send null there.
			if (from == FROM_QUANZI_HUATI || from == FROM_NOTIFICATION_QUANZI_HUATI) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from ==" + from);
				// page is 1 here, both on the first load and after the retry or pull-down reset,
				// since this task is started only from the single-comment done case.
				RecommentMessageListRequest mRequest = new RecommentMessageListRequest.Builder(channelId, imei, mac, qzid, commentid, page, count, offset, "1").create();
				restHttpUtil.request(mRequest, new ResponseListener<RecommentMessageListResponse>() {

					@Override
					public void onComplete(RecommentMessageListResponse response) {
						if (response != null) {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++response !=null>>>>>>");
							RecommentMessage[] list = response.list;
							sysTime = response.sys_time;
							allcount = response.allcount;
							if (list != null) {
								if (list.length > 0) {
									// count items are assumed per page. For example, with count 10,
									// allcount 25 on page 1 leaves 15, so loading is not finished.
									// allcount 8 on page 1 gives -2, which is clamped to 0.
									allcountRemainder = allcount - page * count;
									if (allcountRemainder < 0) {
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++allcountRemainder <0 ++++++");
										allcountRemainder = 0;
									} else {
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++allcountRemainder ==" + allcountRemainder);
									}
									if (allcountRemainder == 0) {
										//加载完成
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++++++++已加载完成>>>>>>");
										loadFinish = true;
									} else {
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++++++++没有加载完成>>>>>>");
									}
									ArrayList<RecommentMessage> tmpList = new ArrayList<RecommentMessage>();
									for (int i = 0; i < list.length; i++) {
										tmpList.add(list[i]);
										// Appended after anything already in the staging list. The
										// reload paths clear it first, so there it holds only this
										// page until the type 0 entry is added.
										recommentMessageArrayListTemp.add(list[i]);
									}
									for (int i = 0; i < list.length; i++) {
										RecommentMessage recommentMessage = list[i];
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++recommentMessage ==" + recommentMessage.toString());
									}
									// Posted only after the staging list holds the page and the
									// counts are set, so the handler copies complete data.
									handler.sendEmptyMessage(INIT_QUANZI_HUATI_REPLY_LIST_DATA_DONE);
								} else if (quanziHuatiMessagecomment != null) {
									// The comment has no replies: it is shown on its own.
									allcountRemainder = 0;
									loadFinish = true;
									handler.sendEmptyMessage(INIT_QUANZI_HUATI_REPLY_LIST_DATA_DONE);
								} else {
									// Without the comment, an empty list is reported the same way
									// as a failure. Mode MODE_INIT_REFRESH sends INIT_NO_RESULT,
									// mode MODE_PULL_DOWN_REFRESH sends PULL_TO_REFRESH_NO_RESULT,
									// and any other mode sends no message.
									switch(currentMode) {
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
							} else {
								switch(currentMode) {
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
						} else {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++response ==null>>>>>>");
							switch(currentMode) {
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
					public void onRestException(RestException error) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++RestException error ==" + error.toString());
						// A request error follows the same mode rule, so in a mode other than
						// MODE_INIT_REFRESH or MODE_PULL_DOWN_REFRESH the screen gets no message.
						switch(currentMode) {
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
				});
			} else if (from == FROM_IDOL_SUBSCRIBE || from == FROM_NOTIFICATION_IDOL_SUBSCRIBE) {
				// FROM_IDOL_SUBSCRIBE and FROM_NOTIFICATION_IDOL_SUBSCRIBE use the idol-subscribe
				// list endpoint, which takes no qzid. The response handling matches the branch
				// above.
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from ==" + from);
				// The subscribe list request needs no qzid.
				RecommentMessageListIdolsbuscribeRequest mRequest = new RecommentMessageListIdolsbuscribeRequest.Builder(channelId, imei, mac, commentid, page, count, offset).create();
				restHttpUtil.request(mRequest, new ResponseListener<RecommentMessageListIdolsubscribeResponse>() {

					@Override
					public void onComplete(RecommentMessageListIdolsubscribeResponse response) {
						if (response != null) {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++response !=null>>>>>>");
							RecommentMessage[] list = response.list;
							sysTime = response.sys_time;
							allcount = response.allcount;
							if (list != null) {
								if (list.length > 0) {
									// With count at 10000, any allcount up to 10000 finishes on
									// page 1; for example allcount 37 gives 37 - 10000, clamped to
									// 0.
									allcountRemainder = allcount - page * count;
									if (allcountRemainder < 0) {
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++allcountRemainder <0 ++++++");
										allcountRemainder = 0;
									} else {
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++allcountRemainder ==" + allcountRemainder);
									}
									if (allcountRemainder == 0) {
										//加载完成
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++++++++已加载完成>>>>>>");
										loadFinish = true;
									} else {
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++++++++没有加载完成>>>>>>");
									}
									ArrayList<RecommentMessage> tmpList = new ArrayList<RecommentMessage>();
									for (int i = 0; i < list.length; i++) {
										tmpList.add(list[i]);
										recommentMessageArrayListTemp.add(list[i]);
									}
									for (int i = 0; i < list.length; i++) {
										RecommentMessage recommentMessage = list[i];
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++recommentMessage ==" + recommentMessage.toString());
									}
									handler.sendEmptyMessage(INIT_QUANZI_HUATI_REPLY_LIST_DATA_DONE);
								} else if (quanziHuatiMessagecomment != null) {
									// The comment has no replies: it is shown on its own.
									allcountRemainder = 0;
									loadFinish = true;
									handler.sendEmptyMessage(INIT_QUANZI_HUATI_REPLY_LIST_DATA_DONE);
								} else {
									switch(currentMode) {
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
							} else {
								switch(currentMode) {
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
						} else {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++response ==null>>>>>>");
							switch(currentMode) {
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
					public void onRestException(RestException error) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++RestException error ==" + error.toString());
						switch(currentMode) {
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
				});
			} else {
				// Sources outside the quanzi and subscribe pairs list replies with null as the
				// last argument.
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from other>>>>>>");
				RecommentMessageListRequest mRequest = new RecommentMessageListRequest.Builder(channelId, imei, mac, qzid, commentid, page, count, offset, null).create();
				restHttpUtil.request(mRequest, new ResponseListener<RecommentMessageListResponse>() {

					@Override
					public void onComplete(RecommentMessageListResponse response) {
						if (response != null) {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++response !=null>>>>>>");
							RecommentMessage[] list = response.list;
							sysTime = response.sys_time;
							allcount = response.allcount;
							if (list != null) {
								if (list.length > 0) {
									// Same arithmetic as the other branches; for example allcount
									// 10005 on page 1 leaves 5, so loadFinish stays false.
									allcountRemainder = allcount - page * count;
									if (allcountRemainder < 0) {
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++allcountRemainder <0 ++++++");
										allcountRemainder = 0;
									} else {
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++allcountRemainder ==" + allcountRemainder);
									}
									if (allcountRemainder == 0) {
										//加载完成
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++++++++已加载完成>>>>>>");
										loadFinish = true;
									} else {
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++++++++没有加载完成>>>>>>");
									}
									ArrayList<RecommentMessage> tmpList = new ArrayList<RecommentMessage>();
									for (int i = 0; i < list.length; i++) {
										tmpList.add(list[i]);
										recommentMessageArrayListTemp.add(list[i]);
									}
									for (int i = 0; i < list.length; i++) {
										RecommentMessage recommentMessage = list[i];
										Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++recommentMessage ==" + recommentMessage.toString());
									}
									handler.sendEmptyMessage(INIT_QUANZI_HUATI_REPLY_LIST_DATA_DONE);
								} else if (quanziHuatiMessagecomment != null) {
									// The comment has no replies: it is shown on its own.
									allcountRemainder = 0;
									loadFinish = true;
									handler.sendEmptyMessage(INIT_QUANZI_HUATI_REPLY_LIST_DATA_DONE);
								} else {
									switch(currentMode) {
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
							} else {
								switch(currentMode) {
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
						} else {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++response ==null>>>>>>");
							switch(currentMode) {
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
					public void onRestException(RestException error) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++RestException error ==" + error.toString());
						switch(currentMode) {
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
				});
			}
		}
	}

	/**
	 * Fetches one idol-subscribe comment by id and hands it to the handler with message
	 * INIT_QUANZI_HUATI_REPLY_SINGLE_DATA_DONE.
	 */
	class InitQuanziHuatiIdolsubscribeReplysingleDataTask extends Thread {

		private String commentid;

		public String getCommentid() {
			return commentid;
		}

		public void setCommentid(String commentid) {
			this.commentid = commentid;
		}

		public InitQuanziHuatiIdolsubscribeReplysingleDataTask(String commentid) {
			this.commentid = commentid;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(MainQuanziHuatiReply.this.context.getApplicationContext());
			String imei = IdolUtil.getIMEI(MainQuanziHuatiReply.this.context.getApplicationContext());
			String mac = IdolUtil.getMac(MainQuanziHuatiReply.this.context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++mac ==" + mac);
			// Subscribe single-comment request, used by
			// startInitQuanziHuatiIdolsubscribeReplysingleDataTask for the IDOL_SUBSCRIBE pair.
			RecommentMessageSingleIdolsubscribeRequest mRequest = new RecommentMessageSingleIdolsubscribeRequest.Builder(channelId, imei, mac, commentid).create();
			restHttpUtil.request(mRequest, new ResponseListener<RecommentMessageSingleIdolsubscribeResponse>() {

				@Override
				public void onComplete(RecommentMessageSingleIdolsubscribeResponse response) {
					if (response != null) {
						Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++response !=null>>>>>>");
						Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++response ==" + response);
						QuanziHuatiMessagecomment comment = response.comment;
						if (comment != null) {
							if (comment.get_id() != null) {
								String _id = comment.get_id();
								String messageid = comment.getMessageid();
								String public_time = comment.getPublic_time();
								String text = comment.getText();
								String userid = comment.getUserid();
								ImgItemwithId[] images = comment.getImages();
								UserInfo author = comment.getUserinfo();
								QuanziHuatiMessage quanziHuatiMessage = comment.getMessage();
								int rank = comment.getRank();
								int userFloor = comment.getUserFloor();
								int istop = comment.getIstop();
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++_id ==" + _id);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++messageid ==" + messageid);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++public_time ==" + public_time);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++text ==" + text);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++userid ==" + userid);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++images ==" + images);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++author ==" + author);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++quanziHuatiMessage ==" + quanziHuatiMessage);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++rank ==" + rank);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++userFloor ==" + userFloor);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++istop ==" + istop);
								// Rank is the opening floor minus one, never below 0. Example:
								// userFloorOriginal 5 gives rank 4, and 0, the value when the
								// extra is missing, gives -1, which is clamped to 0.
								int userRankOriginal = 0;
								if (userFloorOriginal - 1 < 0) {
									userRankOriginal = 0;
								} else {
									userRankOriginal = userFloorOriginal - 1;
								}
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++userRankOriginal ==" + userRankOriginal);
								comment.setRank(userRankOriginal);
								comment.setUserFloor(userFloorOriginal);
								// Stored before INIT_QUANZI_HUATI_REPLY_SINGLE_DATA_DONE is sent,
								// so the handler finds the comment already in place.
								quanziHuatiMessagecomment = comment;
								handler.sendEmptyMessage(INIT_QUANZI_HUATI_REPLY_SINGLE_DATA_DONE);
							} else {
								// A comment with no id counts as a failure and is reported by
								// currentMode, like a null response.
								switch(currentMode) {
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
						} else {
							switch(currentMode) {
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
					} else {
						Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++response ==null>>>>>>");
						switch(currentMode) {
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
				public void onRestException(RestException error) {
					Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++RestException error ==" + error.toString());
					switch(currentMode) {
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
			});
		}
	}

	/**
	 *异步类
	 */
	class InitQuanziHuatiReplysingleDataTask extends Thread {

		/**
		 * Every caller passes commentidOriginal here.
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

		public InitQuanziHuatiReplysingleDataTask(String commentid, String qzid) {
			super();
			this.commentid = commentid;
			this.qzid = qzid;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++mac ==" + mac);
			// The value of from picks the endpoint. FROM_QUANZI_HUATI and
			// FROM_NOTIFICATION_QUANZI_HUATI send the single-comment request with "1" as the last
			// argument. FROM_IDOL_SUBSCRIBE and FROM_NOTIFICATION_IDOL_SUBSCRIBE use the subscribe
			// variant. Every other value sends the single-comment request with null. All three
			// branches handle the response the same way, so a change to one usually belongs in all
			// three.
			if (from == FROM_QUANZI_HUATI || from == FROM_NOTIFICATION_QUANZI_HUATI) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from==" + from);
				RecommentMessageSingleRequest nRequest = new RecommentMessageSingleRequest.Builder(channelId, imei, mac, commentid, qzid, "1").create();
				restHttpUtil.request(nRequest, new ResponseListener<RecommentMessageSingleResponse>() {

					@Override
					public void onComplete(RecommentMessageSingleResponse response) {
						if (response != null) {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++response !=null>>>>>>");
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++response ==" + response);
							QuanziHuatiMessagecomment response_comment = response.comment;
							if (response_comment != null && response_comment.get_id() != null) {
								String _id = response_comment.get_id();
								String messageid = response_comment.getMessageid();
								String public_time = response_comment.getPublic_time();
								String text = response_comment.getText();
								String userid = response_comment.getUserid();
								// 图片地址
								ImgItemwithId[] images = response_comment.getImages();
								UserInfo userinfo = response_comment.getUserinfo();
								QuanziHuatiMessage quanziHuatiMessage = response_comment.getMessage();
								int rank = response_comment.getRank();
								int userFloor = response_comment.getUserFloor();
								int istop = response_comment.getIstop();
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++_id ==" + _id);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++messageid ==" + messageid);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++public_time ==" + public_time);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++text ==" + text);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++userid ==" + userid);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++images ==" + images);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++author ==" + userinfo);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++quanziHuatiMessage ==" + quanziHuatiMessage);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++rank ==" + rank);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++userFloor ==" + userFloor);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++istop ==" + istop);
								// Same floor arithmetic as the subscribe task: userFloorOriginal 3
								// gives rank 2, and 0 gives 0 after the clamp.
								int userRankOriginal = userFloorOriginal - 1;
								if (userRankOriginal < 0) {
									userRankOriginal = 0;
								} else {
									userRankOriginal = userFloorOriginal - 1;
								}
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++userRankOriginal ==" + userRankOriginal);
								// Rank and floor from the server are overwritten here, so
								// they only ever reach the log. The stored comment keeps
								// the floor it was opened with, whatever the server
								// reports.
								//自己设置为userRank
								response_comment.setRank(userRankOriginal);
								//自己设置为userfloor
								response_comment.setUserFloor(userFloorOriginal);
								// The field is written on the request callback before
								// message INIT_QUANZI_HUATI_REPLY_SINGLE_DATA_DONE is posted, so
								// the handler can read it. Keep this order, or the handler may see
								// the previous comment.
								quanziHuatiMessagecomment = response_comment;
								handler.sendEmptyMessage(INIT_QUANZI_HUATI_REPLY_SINGLE_DATA_DONE);
							} else {
								// The failure message depends on the mode: MODE_INIT_REFRESH sends
								// INIT_NO_RESULT, MODE_PULL_DOWN_REFRESH sends
								// PULL_TO_REFRESH_NO_RESULT, and any other mode sends nothing, so
								// the screen gets no failure signal at all. The same switch appears
								// in every failure path of all three branches.
								switch(currentMode) {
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
						} else {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++response ==null>>>>>>");
							switch(currentMode) {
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
						Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++RestException error ==" + e.toString());
						switch(currentMode) {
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
				});
			} else if (from == FROM_IDOL_SUBSCRIBE || from == FROM_NOTIFICATION_IDOL_SUBSCRIBE) {
				Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++from ==" + from);
				// Same subscribe request as InitQuanziHuatiIdolsubscribeReplysingleDataTask, with
				// the same response handling as the branch above.
				RecommentMessageSingleIdolsubscribeRequest nRequest = new RecommentMessageSingleIdolsubscribeRequest.Builder(channelId, imei, mac, commentid).create();
				restHttpUtil.request(nRequest, new ResponseListener<RecommentMessageSingleIdolsubscribeResponse>() {

					@Override
					public void onComplete(RecommentMessageSingleIdolsubscribeResponse response) {
						if (response != null) {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++response !=null>>>>>>");
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++response ==" + response);
							QuanziHuatiMessagecomment response_comment = response.comment;
							if (response_comment != null && response_comment.get_id() != null) {
								String _id = response_comment.get_id();
								String messageid = response_comment.getMessageid();
								String public_time = response_comment.getPublic_time();
								String text = response_comment.getText();
								String userid = response_comment.getUserid();
								// 图片地址
								ImgItemwithId[] images = response_comment.getImages();
								UserInfo userinfo = response_comment.getUserinfo();
								QuanziHuatiMessage quanziHuatiMessage = response_comment.getMessage();
								int rank = response_comment.getRank();
								int userFloor = response_comment.getUserFloor();
								int istop = response_comment.getIstop();
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++_id ==" + _id);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++messageid ==" + messageid);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++public_time ==" + public_time);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++text ==" + text);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++userid ==" + userid);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++images ==" + images);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++author ==" + userinfo);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++quanziHuatiMessage ==" + quanziHuatiMessage);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++rank ==" + rank);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++userFloor ==" + userFloor);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++istop ==" + istop);
								int userRankOriginal = userFloorOriginal - 1;
								if (userRankOriginal < 0) {
									userRankOriginal = 0;
								} else {
									userRankOriginal = userFloorOriginal - 1;
								}
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++userRankOriginal ==" + userRankOriginal);
								// As in the first branch, the locally held floor replaces
								// the server's rank and floor.
								//自己设置为userRank
								response_comment.setRank(userRankOriginal);
								//自己设置为userfloor
								response_comment.setUserFloor(userFloorOriginal);
								quanziHuatiMessagecomment = response_comment;
								handler.sendEmptyMessage(INIT_QUANZI_HUATI_REPLY_SINGLE_DATA_DONE);
							} else {
								switch(currentMode) {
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
						} else {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++response ==null>>>>>>");
							switch(currentMode) {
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
						Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++RestException error ==" + e.toString());
						switch(currentMode) {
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
				});
			} else {
				// All other sources fetch the comment with null in the last builder slot.
				RecommentMessageSingleRequest nRequest = new RecommentMessageSingleRequest.Builder(channelId, imei, mac, commentid, qzid, null).create();
				restHttpUtil.request(nRequest, new ResponseListener<RecommentMessageSingleResponse>() {

					@Override
					public void onComplete(RecommentMessageSingleResponse response) {
						if (response != null) {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++response !=null>>>>>>");
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++response ==" + response);
							QuanziHuatiMessagecomment response_comment = response.comment;
							if (response_comment != null && response_comment.get_id() != null) {
								String _id = response_comment.get_id();
								String messageid = response_comment.getMessageid();
								String public_time = response_comment.getPublic_time();
								String text = response_comment.getText();
								String userid = response_comment.getUserid();
								// 图片地址
								ImgItemwithId[] images = response_comment.getImages();
								UserInfo userinfo = response_comment.getUserinfo();
								QuanziHuatiMessage quanziHuatiMessage = response_comment.getMessage();
								int rank = response_comment.getRank();
								int userFloor = response_comment.getUserFloor();
								int istop = response_comment.getIstop();
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++_id ==" + _id);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++messageid ==" + messageid);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++public_time ==" + public_time);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++text ==" + text);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++userid ==" + userid);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++images ==" + images);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++author ==" + userinfo);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++quanziHuatiMessage ==" + quanziHuatiMessage);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++rank ==" + rank);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++userFloor ==" + userFloor);
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++istop ==" + istop);
								int userRankOriginal = userFloorOriginal - 1;
								if (userRankOriginal < 0) {
									userRankOriginal = 0;
								} else {
									userRankOriginal = userFloorOriginal - 1;
								}
								Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++userRankOriginal ==" + userRankOriginal);
								//自己设置为userRank
								response_comment.setRank(userRankOriginal);
								//自己设置为userfloor
								response_comment.setUserFloor(userFloorOriginal);
								quanziHuatiMessagecomment = response_comment;
								handler.sendEmptyMessage(INIT_QUANZI_HUATI_REPLY_SINGLE_DATA_DONE);
							} else {
								switch(currentMode) {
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
						} else {
							Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++response ==null>>>>>>");
							switch(currentMode) {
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
						Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++RestException error ==" + e.toString());
						switch(currentMode) {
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
				});
			}
		}
	}

}
