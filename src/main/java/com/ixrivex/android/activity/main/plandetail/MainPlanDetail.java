/*
 * Shows one schedule entry with its comment thread. The first load runs as a chain of threads: the
 * entry, then its content counts, then the first comment page. Each thread reports back by posting
 * a message code to the handler, and doHandlerStuff rebuilds the adapter's rows, switches the
 * spinners and sets the empty view. MainReceiver turns reply, report, delete, ordering, photo-pick
 * and upload-result broadcasts into list edits, dialogs and more requests. Sending a comment adds
 * a local placeholder with a fake_ id and status 10071, and the upload-result broadcasts later
 * mark it done or failed. The comment lists and the paging state (page, offset, maxUserFloor,
 * currentMode) are fields shared by the handler, the receiver and the task threads.
 */
package com.ixrivex.android.activity.main.plandetail;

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
import com.ixrivex.android.activity.main.quanzi.MainQuanziHuatiDetailHorizontalListAdapter;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.apis.bean.MainPlanDetailItem;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.StarPlanContentCountItem;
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
import android.os.Build;
import android.os.Bundle;
import com.ixrivex.android.activity.main.quanzi.MainQuanziHuatiReply;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.UIHelper;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import com.ixrivex.android.activity.main.service.PublishHuatiDetailPhotoService;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnPullEventListener;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.State;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.umeng.analytics.MobclickAgent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import cn.sharesdk.framework.Platform;
import com.ixrivex.android.apis.bean.ShareItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.gallery.PhotoSelectorActivity;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.util.BitmapUtil;
import com.ixrivex.android.util.ExifUtil;
import com.ixrivex.android.util.ThumbnailUtil;
import java.util.HashMap;
import java.util.Map;
import android.content.BroadcastReceiver;
import com.ixrivex.android.apis.RecommentListResponse;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.gallery.PhotoModel;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import com.ixrivex.android.apis.CommentMessageDeleteRequest;
import com.ixrivex.android.apis.CommentMessageDeleteResponse;
import com.ixrivex.android.apis.QuanziGetNewQuanziHuaticommentListRequest;
import com.ixrivex.android.apis.QuanziGetNewQuanziHuaticommentListResponse;
import com.ixrivex.android.apis.RecommentMessageDeleteRequest;
import com.ixrivex.android.apis.RecommentMessageDeleteResponse;
import com.ixrivex.android.apis.RecommentMessagecommitRequest;
import com.ixrivex.android.apis.RecommentMessagecommitResponse;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.apis.StarPlanContentCountRequest;
import com.ixrivex.android.apis.StarPlanContentCountResponse;
import com.ixrivex.android.apis.StarPlanSingleRequest;
import com.ixrivex.android.apis.bean.StarPlanContentCountLastData;

/*
 * 行程详情页：处理handler消息，更新行程详情列表、评论、待发布图片及回复相关控件。
 */
public class MainPlanDetail extends BaseActivity
{
	/**
	 * Values of currentMode and of the mode argument of the comment-list tasks.
	 * InitQuanziHuaticommentDataListTask picks a different failure message for each: the INIT_
	 * codes in the initial mode and the pull-to-refresh codes in pull-down mode.
	 */
	private static final int MODE_PULL_DOWN_REFRESH = 11;
	private static final int MODE_INIT_REFRESH = 10;
	/**
	 * Values of publishMode. In MODE_PUBLISH_COMMENT the send button posts a new comment with
	 * optional photos. In MODE_PUBLISH_RECOMMENT it sends the text as a reply to the stored
	 * commentid and recommentid.
	 */
	public static final int MODE_PUBLISH_COMMENT = 18011;
	public static final int MODE_PUBLISH_RECOMMENT = 18013;
	/**
	 * These are the content types the count task asks for. It sends the same four types as a
	 * literal and folds them into three counts: type 1 sets the featured count, types 2 and 3 add
	 * to the photo count, and type 4 sets the video count.
	 */
	private static final String CONTENT_COUNT_TYPE = "1,2,3,4";
	/**
	 * Message codes handled by doHandlerStuff, posted by the task threads, the receiver and the
	 * click handlers. The switch dispatches on msg.what alone, so every code must keep a value
	 * different from all the others, the public ones included.
	 */
	private static final int COMPRESS_PHOTO_FINISH = 148178;
	private static final int LOAD_MORE_NO_RESULT = 1008;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1037;
	private static final int INIT_CONTENT_COUNT_DATA_DONE = 10420;
	private static final int INIT_CONTENT_COUNT_NO_RESULT = 10421;
	private static final int INIT_MAIN_PLAN_DATA_DONE = 10418;
	private static final int INIT_MAIN_PLAN_DATA_NO_RESULT = 10419;
	private static final int INIT_COMMENT_DATA_DONE = 1051;
	private static final int INIT_COMMENT_NO_DATA = 1053;
	private static final int INIT_NO_RESULT = 1077;
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int LOAD_MORE_COMMENT_DATA_DONE = 1054;
	/**
	 * Values reported in the share field of the share event: 0 after a completed share and 1 after
	 * a cancelled one. A share error sends no report.
	 */
	private static final int SHARE_COMPLETE = 0;
	private static final int SHARE_CANCEL = 1;
	public static final int UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO = 1018;
	public static final int DISMISS_QUANZI_HUATI_DETAIL_FINISH_DIALOG = 178174;
	public static final int DISMISS_QUANZI_HUATI_INIT_LOAD_PROGRESSBAR = 178173;
	public static final int DISMISS_QUANZI_HUATI_INIT_LOAD_PROGRESSBAR_DELAY = 680;
	public static final int DISMISS_QUANZI_HUATI_DETAIL_FAIL_DIALOG = 178176;
	public static final int RECOMMENT_MESSAGE_COMMIT_DONE = 168177;
	public static final int RECOMMENT_MESSAGE_COMMIT_FAIL = 168178;
	public static final int RECOMMENT_MESSAGE_DELETE_DONE = 188177;
	public static final int RECOMMENT_MESSAGE_DELETE_FAIL = 188178;
	public static final int COMMENT_MESSAGE_DELETE_DONE = 178177;
	public static final int COMMENT_MESSAGE_DELETE_FAIL = 178178;
	public static final int PUBLISH_COMMENT_DONE = 17884;
	private static final int USER_UN_LOGIN = 17441;
	/**
	 * Used by onGlobalLayoutListener as a plain pixel difference. It is not scaled by density, so
	 * the same number of pixels decides on every screen.
	 */
	private static final int KEYBOARD_HEIGHT = 100;
	
    /**
     * Log tag used by every log line in this class and its inner classes.
     */
    private static final String TAG = "MainPlanDetail";
    /**
     * Set to this activity in onCreate. The inner classes and task threads use it for resources,
     * network checks, system services and the device ids sent with requests.
     */
    private Context context;
    /**
     * Shared REST client. Every task thread calls request on it with a ResponseListener, and that
     * listener only posts message codes to the handler.
     */
    private RestHttpUtil restHttpUtil = null;
    /**
     * Mode of the latest full reload. Pull-down and an order change set MODE_PULL_DOWN_REFRESH,
     * and the error retry sets MODE_INIT_REFRESH. InitQuanziHuaticommentDataListTask reads this
     * field, not its own mode argument, to decide whether pending placeholders are kept.
     */
    private int currentMode = MODE_INIT_REFRESH;
    /**
     * Decides what the send button does. Only the quanzi_huati_detail_comment_reply broadcast
     * switches it to MODE_PUBLISH_RECOMMENT, and the reply results, upload results and order
     * changes set it back.
     */
    private int publishMode = MODE_PUBLISH_COMMENT;
    //明星id
    private int starid;
    //单条行程ID
    private String _id;
    /**
     * One-based page number sent with every comment request. Reloads reset it to 1, each load-more
     * thread increments it before building its request, and the initial task offsets floor numbers
     * by (page - 1) * 10.
     */
    private int page = 1;
    private boolean onLoadMore = false;
    /**
     * Highest floor number given out so far. Loaded comments get consecutive floors, a new
     * placeholder takes the next one, and a failed upload steps it back by one but never below 0.
     */
    private int maxUserFloor = 0;
    /**
     * Entry returned by InitMainPlanDataTask. It stays null until that load succeeds, so the
     * share, report and reply code checks it before reading the star name, action or image.
     */
    private StarPlanSingleResponse starPlanSingleResponse;
    /**
     * Parent comment of the pending reply. It is set by the quanzi_huati_detail_comment_reply
     * broadcast and handed to the reply request when the send button runs in reply mode.
     */
    private String commentid = "";
    /**
     * Reply being answered, if any. It is stored together with commentid and reset to null after
     * every reply result.
     */
    private String recommentid = "";
    /**
     * Sent with every comment request as the paging offset. Each reload resets it to null before
     * the first page is requested.
     */
    private String offset;
    /**
     * Server time from the latest entry or comment response. It is handed to the adapter on every
     * rebuild.
     */
    private String sysTime;
    /**
     * Comment total shown by the adapter. Each comment response sets it, it is then raised by the
     * number of pending placeholders, and each local placeholder adds one more.
     */
    private int allcount;
    /**
     * Target nickname of the pending reply. The reply broadcast puts it into the input hint.
     */
    private String recommentNickname;
    /**
     * Floor of the reply target. It is sent with the reply request and comes back in
     * RECOMMENT_MESSAGE_COMMIT_DONE for the reply screen.
     */
    private int recommentuserFloor;
    /**
     * Collects every count item the count task receives. Each count load appends to it.
     */
    private ArrayList<StarPlanContentCountItem> starPlanContentCountArrayList = new ArrayList();
    /**
     * Row list handed to the adapter. Each rebuild clears it in place, copies in the fixed rows
     * from the temp list, then appends one type 4 row per comment, so the adapter keeps the same
     * list object.
     */
    private ArrayList<MainPlanDetailItem> planDetailItemArrayList = new ArrayList();
    //业务实体容器临时
    private ArrayList<MainPlanDetailItem> planDetailItemArrayListTemp = new ArrayList();
    /**
     * Copy of the master comment list made just before each rebuild. The type 4 rows are created
     * from this list, in its order.
     */
    private ArrayList<QuanziHuatiMessagecomment> quanziHuaticommentMessageArrayList = new ArrayList<QuanziHuatiMessagecomment>();
    /**
     * Master list of loaded comments plus local placeholders. Tasks append pages to it, reloads
     * clear it, and the delete and upload broadcasts edit its entries in place.
     */
    private ArrayList<QuanziHuatiMessagecomment> quanziHuaticommentMessageTempArrayList = new ArrayList<QuanziHuatiMessagecomment>();
    //假数据
    private ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentFakeArrayList = new ArrayList<QuanziHuatiMessagecomment>();
    
	/**
	 * Photos shown in the horizontal strip and sent with the next comment.
	 * UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO rebuilds it from publishPhotoItemArrayListTemp.
	 */
	private ArrayList<HorizontalPhoto> publishPhotoItemArrayList = new ArrayList();
	//发布评论的临时照片集合
	private ArrayList<HorizontalPhoto> publishPhotoItemArrayListTemp = new ArrayList();
	/**
	 * When true the send button shows the length-limit toast instead of sending text.
	 */
	private boolean contentLenExceed = false;
	/**
	 * Kept current by onGlobalLayoutListener. The focus and reply handlers only open the keyboard
	 * when it is true, and the publish handlers only close it when it is false, because
	 * openInputMethod toggles rather than shows.
	 */
	private boolean keyboardHide = true;
	//是否是圈子管理员 - true:是圈子管理员 false:不是圈子管理员
	private boolean quanziManager = false;
	/**
	 * Comment sort key sent with every comment request. It starts as time, and the order broadcast
	 * sets it to time, time_rev or hot when the network is up.
	 */
	private String order = "time";
	/**
	 * Root view found in onCreate. Keyboard detection compares its height with the height of its
	 * root view.
	 */
	private View view;
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * Lives inside the empty view. Tapping it restarts the whole load chain.
	 */
	private LinearLayout errorLinearLayout;
	// 加载中控件
	private LinearLayout loadingDarkPagejumpLinearLayout;
	private TextView progressDarkPagejumpTextView;
	private ImageView refreshDarkPagejumpImageView;
	// 加载中控件
	private LinearLayout loadingDarkLinearLayout;
	private ImageView refreshDarkImageView;
	// 加载中控件
	private LinearLayout loadingDeleteDarkLinearLayout;
	private ImageView refreshDeleteDarkImageView;
	private TextView progressDeleteDarkTextView;
	// 加载中控件
	private RelativeLayout loadingBrightRelativeLayout;
	private ImageView refreshBrightImageView;
	private TextView progressDarkTextView;
	/**
	 * Spinner shown during the first load and the error retry. Most handler cases stop its
	 * animation and hide it.
	 */
	private ImageView refreshImageView;
	private float density; 
	
	/**
	 * Inflated from idol_error and attached to the list only by the initial failure cases, which
	 * set its image and text before showing it.
	 */
	private View emptyView;
	private ImageView emptyImageView;
	private TextView emptyTextView;
	
	private TextView returnTextView;
	private LinearLayout planshareLinearLayout;
    // 发布话题评论
    private LinearLayout publishcommentLinearLayout;
    private LinearLayout sendcommentLinearLayout;
    /**
     * Pull wrapper around the list. Its mode decides which pull gestures are live, and the handler
     * switches it between PULL_FROM_START and BOTH.
     */
    private PullToRefreshListView pullToRefreshListView;
	/**
	 * Inner list of the wrapper. It holds mainPlanDetailAdapter and is scrolled to the end after a
	 * placeholder is added.
	 */
	private ListView listView;
    private RelativeLayout pullToRefreshListViewRelativeLayout;
	/**
	 * Every rebuild passes the row list, counts, order, entry and times through setters before
	 * calling notifyDataSetChanged. The scroll listener marks it busy during touch scroll and
	 * fling.
	 */
	private MainPlanDetailAdapter mainPlanDetailAdapter;
	private ImageManager imageManager = null;
	// 评论添加控件
	private EditText commentEditText;
	// 渐变透明控件
	private LinearLayout transparentLinearLayout;
	/**
	 * Shown to non-managers who tap another user's comment. The receiver fills its ids, nickname
	 * and floor before each show.
	 */
	private MainPlanDetailReplyDialog mainPlanDetailReplyDialog;
	//删除评论回复
	private MainPlanDetailDeleteRecommentDialog mainPlanDetailDeleteRecommentDialog;
	//屏蔽评论回复
	private MainPlanDetailShieldRecommentDialog mainPlanDetailShieldRecommentDialog;
	/**
	 * Manager version of the reply dialog. It also gets the user to block and superadmin 0.
	 */
	private MainPlanDetailShieldReplyDialog mainPlanDetailShieldReplyDialog;
	/**
	 * Report dialog filled with the content id and user id of a comment report broadcast.
	 */
	private MainPlanDetailDeletecommentReportDialog mainPlanDetailDeletecommentReportDialog;
	
	/**
	 * Stays up from a send until COMPRESS_PHOTO_FINISH or a reply result dismisses it, together
	 * with the transparent overlay.
	 */
	private MainPlanDetailPublishIngDialog mainPlanDetailPublishIngDialog;
	private MainPlanDetailPublishFinishDialog mainPlanDetailPublishFinishDialog;
	private MainPlanDetailPublishFailDialog mainPlanDetailPublishFailDialog;
    // 图片添加
    private LinearLayout addPhotoLinearLayout;
    private ImageView addPhotoImageView;
    // 发送按钮
    private ImageView sendcommentImageView;
    
    private LinearLayout publishPhotoAddLinearLayout;
    private LinearLayout publishTextLinearLayout;
    // 发布图片
    private LinearLayout publishPhotoLinearLayout;
    private ImageView publishPhotoAddImageView;
    /**
     * Strip showing the photos chosen for the next comment. Its adapter is repointed at the field
     * photo list after each change.
     */
    private HorizontalListView horizontalListView;
    private MainQuanziHuatiDetailHorizontalListAdapter mainQuanziHuatiDetailHorizontalListAdapter;

	/**
	 * Content counts filled by the count task and passed to the adapter on every rebuild. They
	 * keep their previous values when a count load fails.
	 */
	private int typePhotocount;
	private int typeFeaturedcount;
	private int typeVideocount = 0;
	/**
	 * Registered at the end of onCreate and unregistered in onDestroy.
	 */
	private MainReceiver mainReceiver;
    private RelativeLayout titleBarRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
    
	private TextView titleTextView;
	
	/**
	 * Holds the activity through WeakReferenceHandler and forwards each message to doHandlerStuff.
	 * Being a static nested class, it carries no implicit reference to the activity.
	 */
	private static class myHandler extends WeakReferenceHandler<MainPlanDetail> {
		public myHandler(MainPlanDetail ref) {
			super(ref);
		}

		@Override
		public void handleMessage(MainPlanDetail ref, Message msg) {
			ref.doHandlerStuff(msg);
		}
	}
	/**
	 * Created with the field initializers, so it exists before onCreate runs. The task threads,
	 * compressBitmap, the receiver and the click handlers all post to it.
	 */
	myHandler handler = new myHandler(this);
    
    /**
     * Recolours the send icon after every edit. It is active when the text is non-empty or photos
     * are queued in publishPhotoItemArrayList, and disabled otherwise.
     */
    private TextWatcher contentTextChangedListener = new TextWatcher()
    {
        private int editStart ;
        private int editEnd ;
        @Override
        public void afterTextChanged(Editable s){
			editStart = commentEditText.getSelectionStart();
			editEnd = commentEditText.getSelectionEnd();

			int contentLen = StringUtil.checkLen(s.toString());
			Logger.LOG(TAG, ">>>>>==== contentLen ==" + contentLen);
			String editableString = s.toString();
			// the send icon is active when there is text or at least one photo to publish
			if(editableString != null && !editableString.equalsIgnoreCase("")) {
				imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView),R.drawable.ic_navbar_send_red);
			} else if(publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
				imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView),R.drawable.ic_navbar_send_red);
			} else {
				imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView),R.drawable.ic_navbar_send_disabled);
			}
        }  
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,int after) 
        {  
        }
        @Override  
        public void onTextChanged(CharSequence s, int start, int before,int count) {
        }  
    };
    
    // treats a root/view height difference above KEYBOARD_HEIGHT as the soft keyboard being shown
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
    {
        @Override
        public void onGlobalLayout() {
			// Example: a root height of 1920 and a content height of 1200 differ by 720, which is
			// above 100, so the keyboard counts as shown. Equal heights differ by 0 and mark it
			// hidden.
			if(view.getRootView().getHeight() - view.getHeight() > KEYBOARD_HEIGHT) {
				keyboardHide = false;
			} else {
				keyboardHide = true;
			}
        }
    };
    
    /**
     * True once the last comment page has arrived. It is set when the first page holds all
     * allcount comments, or when a load-more page has fewer than 10. INIT_COMMENT_DATA_DONE then
     * allows only pulling from the start.
     */
    private boolean loadFinish = false;
	
	/**
	 * 处理handler发来的消息
	 * @param msg
	 */
	public void doHandlerStuff(Message msg) {
		// Reused as the loop index by many of the cases below. Each case sets it again before
		// reading it.
		int i = 0;
		switch(msg.what) {
			// A pull-down got no usable data. Every spinner and overlay is hidden and the list is
			// shown with the rows it already had. Unlike the success cases, this one hides the
			// comment bar.
			case PULL_TO_REFRESH_NO_RESULT:
				{
					Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
					// The hide steps sit in a try block, so an exception among them is printed and
					// onRefreshComplete below still ends the pull gesture.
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
					// Ends the pull gesture so the list leaves its refreshing state, whatever
					// happened above.
					pullToRefreshListView.onRefreshComplete();
					break;
				}
			// Posted by a pull-down or an order change that found no network, or by a network
			// error code in pull-down mode. It does the same view reset as the case above and adds
			// a network-error toast.
			case ON_REFRESH_NETWORK_ERROR:
				{
					Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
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
					UIHelper.ToastMessage(this.context, getResources().getString(R.string.idol_on_refresh_network_error));
					break;
				}
			case LOAD_MORE_COMMENT_DATA_DONE:
				{
					// Rebuilds the rows after a load-more page has been appended to the master
					// comment list by LoadMoreQuanziHuaticommentDataListTask.
					Logger.LOG(TAG, ">>>>++++++加载更多行程评论数据完成>>>>");
					// This case always allows pulling from both ends. Case INIT_COMMENT_DATA_DONE
					// instead chooses by loadFinish.
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
					// The two removal passes and the clear that follows leave
					// planDetailItemArrayListTemp empty, ready for the fixed rows added below.
					for (i = 0; i < planDetailItemArrayListTemp.size(); i++) {
						if (this.planDetailItemArrayListTemp.get(i).getItemType() == 1) {
							this.planDetailItemArrayListTemp.remove(i);
						}
					}
					for (i = 0; i < planDetailItemArrayListTemp.size(); i++) {
						if (this.planDetailItemArrayListTemp.get(i).getItemType() == 2) {
							this.planDetailItemArrayListTemp.remove(i);
						}
					}
					if (null != planDetailItemArrayListTemp && planDetailItemArrayListTemp.size() > 0) {
						planDetailItemArrayListTemp.clear();
					}
					// The row source list is refilled from the master list, which already holds
					// the appended page and any placeholders.
					if (null != quanziHuaticommentMessageArrayList && quanziHuaticommentMessageArrayList.size() > 0) {
						quanziHuaticommentMessageArrayList.clear();
					}
					if (null != quanziHuaticommentMessageTempArrayList && quanziHuaticommentMessageTempArrayList.size() > 0) {
						for (i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
							quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(i));
						}
					}
					/**
					 * **************头部*******************
					 */
					MainPlanDetailItem mainQuanziHuatiDetailHeaderItem = new MainPlanDetailItem();
					// Type 0 is always the first row handed to the adapter, ahead of the title and
					// the comments.
					mainQuanziHuatiDetailHeaderItem.setItemType(0);
					planDetailItemArrayListTemp.add(mainQuanziHuatiDetailHeaderItem);
					/**
					 * **************评论标题*******************
					 */
					boolean containTypecommentTitle = false;
					// Looks for a type 3 title row. The temp list was just emptied and holds only
					// the header, so the title row is added here.
					for (i = 0; i < this.planDetailItemArrayListTemp.size(); i++) {
						if (this.planDetailItemArrayListTemp.get(i).getItemType() == 3) {
							containTypecommentTitle = true;
						}
					}
					if (!containTypecommentTitle) {
						Logger.LOG(TAG, ">>>>>>>++++++!containTypecommentTitle>>>>>>");
						MainPlanDetailItem itemTypecommentTitle = new MainPlanDetailItem();
						itemTypecommentTitle.setItemType(3);
						planDetailItemArrayListTemp.add(itemTypecommentTitle);
					} else {
						Logger.LOG(TAG, ">>>>>>>++++++containTypecommentTitle>>>>>>>");
					}
					// The adapter's list is refilled in place rather than replaced, so the adapter
					// keeps reading the same object.
					if (null != planDetailItemArrayList && planDetailItemArrayList.size() != 0) {
						planDetailItemArrayList.clear();
					}
					if (null != planDetailItemArrayListTemp && planDetailItemArrayListTemp.size() > 0) {
						for (i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							planDetailItemArrayList.add(planDetailItemArrayListTemp.get(i));
						}
					}
					// Each comment becomes one type 4 row after the fixed rows, in list order.
					// Example: 12 comments give 14 rows, the header and the title followed by 12
					// comment rows.
					if (null != quanziHuaticommentMessageArrayList && quanziHuaticommentMessageArrayList.size() > 0) {
						for (i = 0; i < quanziHuaticommentMessageArrayList.size(); i++) {
							MainPlanDetailItem mainQuanziHuatiDetailItem = new MainPlanDetailItem();
							mainQuanziHuatiDetailItem.setItemType(4);
							mainQuanziHuatiDetailItem.setQuanziHuatiMessagecomment(quanziHuaticommentMessageArrayList.get(i));
							planDetailItemArrayList.add(mainQuanziHuatiDetailItem);
						}
					}
					// Builds a message object for the adapter from the fixed qzid literal, this
					// entry's _id and the signed-in user's stored avatar, verification and level
					// fields. The user id and nickname are values from RandomNumUtil.random7().
					QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
					quanziHuatiMessage.setQzid("569793ff7a117399398b46ab");
					quanziHuatiMessage.set_id(_id);
					UserInfo quanziHuatiMessageUserInfo = new UserInfo();
					quanziHuatiMessageUserInfo.set_id(RandomNumUtil.random7());
					ImgItem quanziHuatiItem = new ImgItem();
					quanziHuatiItem.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
					quanziHuatiItem.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
					quanziHuatiItem.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
					quanziHuatiMessageUserInfo.setImage(quanziHuatiItem);
					quanziHuatiMessageUserInfo.setNickname(RandomNumUtil.random7());
					quanziHuatiMessageUserInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
					quanziHuatiMessageUserInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
					quanziHuatiMessageUserInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
					quanziHuatiMessageUserInfo.setScore(UserParamSharedPreference.getInstance().getScore(context));
					quanziHuatiMessageUserInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
					quanziHuatiMessageUserInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
					quanziHuatiMessage.setUserinfo(quanziHuatiMessageUserInfo);
					// All setters run before notifyDataSetChanged, so the redraw already sees the
					// new rows, counts, order and entry.
					mainPlanDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
					mainPlanDetailAdapter.setMainPlanDetailItemArrayList(planDetailItemArrayList);
					mainPlanDetailAdapter.setSysTime(sysTime);
					mainPlanDetailAdapter.setOrder(order);
					mainPlanDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
					mainPlanDetailAdapter.setStarid(starid);
					mainPlanDetailAdapter.set_id(_id);
					mainPlanDetailAdapter.setTypeFeaturedcount(typeFeaturedcount);
					mainPlanDetailAdapter.setTypeVideocount(typeVideocount);
					mainPlanDetailAdapter.setTypePhotocount(typePhotocount);
					mainPlanDetailAdapter.setStarPlanSingleResponse(starPlanSingleResponse);
					mainPlanDetailAdapter.notifyDataSetChanged();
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
						// The comment bar becomes visible once comments are shown. The failure
						// cases hide it instead.
						publishcommentLinearLayout.setVisibility(View.VISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
					} catch (Exception e) {
						e.printStackTrace();
					}
					pullToRefreshListView.onRefreshComplete();
					break;
				}
			// Only ends the pull gesture. The rows and the pull mode stay as they were.
			case LOAD_MORE_NO_RESULT:
				{
					Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
					pullToRefreshListView.onRefreshComplete();
					break;
				}
			// Load-more failures keep the list as it is and show a toast. None of them touch the
			// spinners or the empty view.
			case LOAD_MORE_NETWORK_ERROR:
				{
					Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
					pullToRefreshListView.onRefreshComplete();
					UIHelper.ToastMessage(this.context, getResources().getString(R.string.idol_load_more_network_error));
					break;
				}
			case LOAD_MORE_TIMEOUT_ERROR:
				{
					Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
					pullToRefreshListView.onRefreshComplete();
					UIHelper.ToastMessage(this.context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
					break;
				}
			// Posted by the comment tasks on code 10115. It sends the user to the login welcome
			// screen and leaves the list unchanged.
			case USER_UN_LOGIN:
				{
					Logger.LOG(TAG, ">>>>>>>>++++++用户未登录>>>>>>");
					IdolUtil.jumpTouserMainWelLogin();
					break;
				}
			// Timeout on a pull-down or order change. It does the same reset as the network-error
			// case and shows the retry-later timeout toast.
			case PULL_TO_REFRESH_TIMEOUT_ERROR:
				{
					Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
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
					UIHelper.ToastMessage(this.context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
					break;
				}
			// First-load network failure. It allows only pulling from the start, attaches the
			// empty view with the error image and network text, and hides the comment bar. Tapping
			// the error layout inside the empty view restarts the chain.
			case INIT_NETWORK_ERROR:
				{
					Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					pullToRefreshListView.setEmptyView(emptyView);
					imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
					emptyTextView.setText(this.context.getResources().getString(R.string.idol_on_network_error));
					this.mainPlanDetailAdapter.notifyDataSetChanged();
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
				}
			// Same handling as INIT_NETWORK_ERROR, but the empty view shows the click-to-retry
			// timeout text.
			case INIT_TIMEOUT_ERROR:
				{
					Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					pullToRefreshListView.setEmptyView(emptyView);
					imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
					emptyTextView.setText(this.context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
					this.mainPlanDetailAdapter.notifyDataSetChanged();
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
				}
			// Same handling again with the access-data error text. INIT_MAIN_PLAN_DATA_NO_RESULT
			// and server or unknown errors in the initial mode lead here.
			case INIT_NO_RESULT:
				{
					Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					pullToRefreshListView.setEmptyView(emptyView);
					imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
					emptyTextView.setText(this.context.getResources().getString(R.string.idol_on_access_data_error));
					this.mainPlanDetailAdapter.notifyDataSetChanged();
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
				}
			// First comment page arrived, from the first load, a pull-down or an order change. The
			// rows are rebuilt exactly as in LOAD_MORE_COMMENT_DATA_DONE, but the pull mode
			// depends on loadFinish.
			case INIT_COMMENT_DATA_DONE:
				{
					Logger.LOG(TAG, ">>>>++++++初始化行程评论数据完成>>>>");
					// With BOTH the user can pull up, which starts
					// LoadMoreQuanziHuaticommentDataListTask for the next page. With
					// PULL_FROM_START only a pull-down reload is possible.
					if (loadFinish) {
						pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					} else {
						pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
					}
					for (i = 0; i < planDetailItemArrayListTemp.size(); i++) {
						if (this.planDetailItemArrayListTemp.get(i).getItemType() == 1) {
							this.planDetailItemArrayListTemp.remove(i);
						}
					}
					for (i = 0; i < planDetailItemArrayListTemp.size(); i++) {
						if (this.planDetailItemArrayListTemp.get(i).getItemType() == 2) {
							this.planDetailItemArrayListTemp.remove(i);
						}
					}
					if (null != planDetailItemArrayListTemp && planDetailItemArrayListTemp.size() > 0) {
						planDetailItemArrayListTemp.clear();
					}
					if (null != quanziHuaticommentMessageArrayList && quanziHuaticommentMessageArrayList.size() > 0) {
						quanziHuaticommentMessageArrayList.clear();
					}
					if (null != quanziHuaticommentMessageTempArrayList && quanziHuaticommentMessageTempArrayList.size() > 0) {
						for (i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
							quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(i));
						}
					}
					/**
					 * **************头部*******************
					 */
					MainPlanDetailItem mainQuanziHuatiDetailHeaderItem = new MainPlanDetailItem();
					mainQuanziHuatiDetailHeaderItem.setItemType(0);
					planDetailItemArrayListTemp.add(mainQuanziHuatiDetailHeaderItem);
					/**
					 * **************评论标题*******************
					 */
					boolean containTypecommentTitle = false;
					for (i = 0; i < this.planDetailItemArrayListTemp.size(); i++) {
						if (this.planDetailItemArrayListTemp.get(i).getItemType() == 3) {
							containTypecommentTitle = true;
						}
					}
					if (!containTypecommentTitle) {
						Logger.LOG(TAG, ">>>>>>>++++++!containTypecommentTitle>>>>>>");
						MainPlanDetailItem itemTypecommentTitle = new MainPlanDetailItem();
						itemTypecommentTitle.setItemType(3);
						planDetailItemArrayListTemp.add(itemTypecommentTitle);
					} else {
						Logger.LOG(TAG, ">>>>>>>++++++containTypecommentTitle>>>>>>>");
					}
					if (null != planDetailItemArrayList && planDetailItemArrayList.size() != 0) {
						planDetailItemArrayList.clear();
					}
					if (null != planDetailItemArrayListTemp && planDetailItemArrayListTemp.size() > 0) {
						for (i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							planDetailItemArrayList.add(planDetailItemArrayListTemp.get(i));
						}
					}
					if (null != quanziHuaticommentMessageArrayList && quanziHuaticommentMessageArrayList.size() > 0) {
						for (i = 0; i < quanziHuaticommentMessageArrayList.size(); i++) {
							MainPlanDetailItem mainQuanziHuatiDetailItem = new MainPlanDetailItem();
							mainQuanziHuatiDetailItem.setItemType(4);
							mainQuanziHuatiDetailItem.setQuanziHuatiMessagecomment(quanziHuaticommentMessageArrayList.get(i));
							planDetailItemArrayList.add(mainQuanziHuatiDetailItem);
						}
					}
					QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
					quanziHuatiMessage.setQzid("569793ff7a117399398b46ab");
					quanziHuatiMessage.set_id(_id);
					UserInfo quanziHuatiMessageUserInfo = new UserInfo();
					quanziHuatiMessageUserInfo.set_id(RandomNumUtil.random7());
					ImgItem quanziHuatiItem = new ImgItem();
					quanziHuatiItem.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
					quanziHuatiItem.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
					quanziHuatiItem.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
					quanziHuatiMessageUserInfo.setImage(quanziHuatiItem);
					quanziHuatiMessageUserInfo.setNickname(RandomNumUtil.random7());
					quanziHuatiMessageUserInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
					quanziHuatiMessageUserInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
					quanziHuatiMessageUserInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
					quanziHuatiMessageUserInfo.setScore(UserParamSharedPreference.getInstance().getScore(context));
					quanziHuatiMessageUserInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
					quanziHuatiMessageUserInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
					quanziHuatiMessage.setUserinfo(quanziHuatiMessageUserInfo);
					mainPlanDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
					mainPlanDetailAdapter.setMainPlanDetailItemArrayList(planDetailItemArrayList);
					mainPlanDetailAdapter.setSysTime(sysTime);
					mainPlanDetailAdapter.setOrder(order);
					mainPlanDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
					mainPlanDetailAdapter.setStarid(starid);
					mainPlanDetailAdapter.set_id(_id);
					mainPlanDetailAdapter.setTypeFeaturedcount(typeFeaturedcount);
					mainPlanDetailAdapter.setTypeVideocount(typeVideocount);
					mainPlanDetailAdapter.setTypePhotocount(typePhotocount);
					mainPlanDetailAdapter.setStarPlanSingleResponse(starPlanSingleResponse);
					mainPlanDetailAdapter.notifyDataSetChanged();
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
					break;
				}
			// The comment request succeeded without comments, or returned nothing during the first
			// load. The rows become header, title and a type 2 footer, and the pull mode is left
			// as it was.
			case INIT_COMMENT_NO_DATA:
				{
					Logger.LOG(TAG, ">>>>++++++初始化行程评论，没有返回数据>>>>");
					for (i = 0; i < planDetailItemArrayListTemp.size(); i++) {
						if (this.planDetailItemArrayListTemp.get(i).getItemType() == 1) {
							this.planDetailItemArrayListTemp.remove(i);
						}
					}
					for (i = 0; i < planDetailItemArrayListTemp.size(); i++) {
						if (this.planDetailItemArrayListTemp.get(i).getItemType() == 2) {
							this.planDetailItemArrayListTemp.remove(i);
						}
					}
					if (null != planDetailItemArrayListTemp && planDetailItemArrayListTemp.size() > 0) {
						planDetailItemArrayListTemp.clear();
					}
					/**
					 * **************头部*******************
					 */
					MainPlanDetailItem mainQuanziHuatiDetailHeaderItem = new MainPlanDetailItem();
					mainQuanziHuatiDetailHeaderItem.setItemType(0);
					planDetailItemArrayListTemp.add(mainQuanziHuatiDetailHeaderItem);
					/**
					 * **************评论标题*******************
					 */
					boolean containTypecommentTitle = false;
					for (i = 0; i < this.planDetailItemArrayListTemp.size(); i++) {
						if (this.planDetailItemArrayListTemp.get(i).getItemType() == 3) {
							containTypecommentTitle = true;
						}
					}
					if (!containTypecommentTitle) {
						Logger.LOG(TAG, ">>>>>>>++++++!containTypecommentTitle>>>>>>");
						MainPlanDetailItem itemTypecommentTitle = new MainPlanDetailItem();
						itemTypecommentTitle.setItemType(3);
						planDetailItemArrayListTemp.add(itemTypecommentTitle);
					} else {
						Logger.LOG(TAG, ">>>>>>>++++++containTypecommentTitle>>>>>>>");
					}
					/**
					 * **************脚部*******************
					 */
					MainPlanDetailItem mainQuanziHuatiDetailFooterItem = new MainPlanDetailItem();
					// The footer row is added only when there are no comments to show. The success
					// cases never add one.
					mainQuanziHuatiDetailFooterItem.setItemType(2);
					planDetailItemArrayListTemp.add(mainQuanziHuatiDetailFooterItem);
					if (null != planDetailItemArrayList && planDetailItemArrayList.size() != 0) {
						planDetailItemArrayList.clear();
					}
					if (null != planDetailItemArrayListTemp && planDetailItemArrayListTemp.size() > 0) {
						for (i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							planDetailItemArrayList.add(planDetailItemArrayListTemp.get(i));
						}
					}
					QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
					quanziHuatiMessage.setQzid("569793ff7a117399398b46ab");
					quanziHuatiMessage.set_id(_id);
					UserInfo quanziHuatiMessageUserInfo = new UserInfo();
					quanziHuatiMessageUserInfo.set_id(RandomNumUtil.random7());
					ImgItem quanziHuatiItem = new ImgItem();
					quanziHuatiItem.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
					quanziHuatiItem.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
					quanziHuatiItem.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
					quanziHuatiMessageUserInfo.setImage(quanziHuatiItem);
					quanziHuatiMessageUserInfo.setNickname(RandomNumUtil.random7());
					quanziHuatiMessageUserInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
					quanziHuatiMessageUserInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
					quanziHuatiMessageUserInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
					quanziHuatiMessageUserInfo.setScore(UserParamSharedPreference.getInstance().getScore(context));
					quanziHuatiMessageUserInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
					quanziHuatiMessageUserInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
					quanziHuatiMessage.setUserinfo(quanziHuatiMessageUserInfo);
					mainPlanDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
					mainPlanDetailAdapter.setMainPlanDetailItemArrayList(planDetailItemArrayList);
					mainPlanDetailAdapter.setSysTime(sysTime);
					mainPlanDetailAdapter.setOrder(order);
					mainPlanDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
					mainPlanDetailAdapter.setStarid(starid);
					mainPlanDetailAdapter.set_id(_id);
					mainPlanDetailAdapter.setTypeFeaturedcount(typeFeaturedcount);
					mainPlanDetailAdapter.setTypeVideocount(typeVideocount);
					mainPlanDetailAdapter.setTypePhotocount(typePhotocount);
					mainPlanDetailAdapter.setStarPlanSingleResponse(starPlanSingleResponse);
					mainPlanDetailAdapter.notifyDataSetChanged();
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
					break;
				}
			// Posted by compressBitmap's thread once the photos are saved. It adds a local
			// placeholder comment at the end of the list while the upload service is still working
			// on it.
			case PUBLISH_COMMENT_DONE:
				{
					Logger.LOG(TAG, ">>>>>>++++++发布假评论>>>>");
					// Hides the keyboard first, but only if onGlobalLayoutListener saw it open,
					// because closing an already hidden keyboard is not needed.
					if (!keyboardHide) {
						closeInputMethod(commentEditText);
					}
					// The bundle carries the placeholder id with its fake_ prefix, built by the
					// send button, along with the comment text and the compressed photo list.
					String qzid = msg.getData().getString("qzid");
					String messageid = msg.getData().getString("messageid");
					String commentid = msg.getData().getString("commentid");
					String text = msg.getData().getString("text");
					// This local list shadows the field of the same name. It is the list
					// compressBitmap put into the message, whose items now point at the saved
					// files.
					ArrayList<HorizontalPhoto> publishPhotoItemArrayList = msg.getData().getParcelableArrayList("publishPhotoItemArrayList");
					Logger.LOG(TAG, ">>>>++++++++qzid ==" + qzid);
					Logger.LOG(TAG, ">>>>++++++++messageid ==" + messageid);
					Logger.LOG(TAG, ">>>>++++++++commentid ==" + commentid);
					Logger.LOG(TAG, ">>>>++++++++text ==" + text);
					Logger.LOG(TAG, ">>>>++++++++publishPhotoItemArrayList ==" + publishPhotoItemArrayList);
					long sendcommentTime = System.currentTimeMillis();
					// Floors continue from the loaded comments. Example: with 23 comments loaded,
					// maxUserFloor goes from 23 to 24 and the placeholder shows as floor 24.
					maxUserFloor = maxUserFloor + 1;
					QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecomment.set_id(commentid);
					quanziHuatiMessagecomment.setIstop(0);
					quanziHuatiMessagecomment.setItemType(4);
					// Status 10071 marks a placeholder that is still publishing. The upload-result
					// broadcasts change it to 10074 or 10078, and a pull-down reload keeps only
					// placeholders still at 10071.
					quanziHuatiMessagecomment.setStatus(10071);
					quanziHuatiMessagecomment.setMessageid(messageid);
					// The public time is this device's clock in milliseconds, not the server time
					// stored in sysTime.
					quanziHuatiMessagecomment.setPublic_time(String.valueOf(sendcommentTime));
					quanziHuatiMessagecomment.setText(text);
					quanziHuatiMessagecomment.setUserFloor(maxUserFloor);
					// The author fields come from the signed-in user's stored profile, so the
					// placeholder renders like a real comment from that user.
					quanziHuatiMessagecomment.setUserid(UserParamSharedPreference.getInstance().getUserId(this.context));
					UserInfo quanziHuatiMessageUserInfo = new UserInfo();
					quanziHuatiMessageUserInfo.set_id(UserParamSharedPreference.getInstance().getUserId(this.context));
					ImgItem quanziHuatiItem = new ImgItem();
					quanziHuatiItem.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(this.context));
					quanziHuatiItem.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(this.context));
					quanziHuatiItem.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(this.context));
					quanziHuatiMessageUserInfo.setImage(quanziHuatiItem);
					quanziHuatiMessageUserInfo.setNickname(UserParamSharedPreference.getInstance().getNickName(this.context));
					quanziHuatiMessageUserInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(this.context));
					quanziHuatiMessageUserInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(this.context));
					quanziHuatiMessageUserInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(this.context));
					quanziHuatiMessageUserInfo.setScore(UserParamSharedPreference.getInstance().getScore(this.context));
					quanziHuatiMessageUserInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(this.context));
					quanziHuatiMessageUserInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(this.context));
					quanziHuatiMessageUserInfo.setIs_vip(UserParamSharedPreference.getInstance().getUserIsVip(this.context));
					quanziHuatiMessageUserInfo.setVip_expire_time(UserParamSharedPreference.getInstance().getUserVipExpireTime(this.context));
					quanziHuatiMessageUserInfo.setPendant(UserParamSharedPreference.getInstance().getUserHeadPendant(IdolApplication.getContext()));
					quanziHuatiMessagecomment.setUserinfo(quanziHuatiMessageUserInfo);
					Logger.LOG(TAG, ">>>>>>++++++publishPhotoItemArrayList.size ==" + publishPhotoItemArrayList.size());
					if (null != publishPhotoItemArrayList && publishPhotoItemArrayList.size() > 0) {
						Logger.LOG(TAG, ">>>>>>++++++publishPhotoItemArrayList !=null>>>>>>");
						// Each photo becomes an image entry with ids 0, 1, 2 and so on, with all
						// three sizes pointing at the same local path. An entry whose photo or
						// path is null stays null in the array.
						ImgItemwithId[] imgItemwithIds = new ImgItemwithId[publishPhotoItemArrayList.size()];
						for (int i1 = 0; i1 < publishPhotoItemArrayList.size(); i1++) {
							ImgItemwithId imgItemwithId = new ImgItemwithId();
							imgItemwithId.set_id("" + i1);
							HorizontalPhoto horizontalPhoto = publishPhotoItemArrayList.get(i1);
							if (null != horizontalPhoto && null != horizontalPhoto.getImage_url()) {
								Logger.LOG(TAG, ">>>>>>++++++horizontalPhoto !=null>>>>>>");
								ImgItem img_url = new ImgItem();
								img_url.setThumbnail_pic(horizontalPhoto.getImage_url());
								img_url.setMiddle_pic(horizontalPhoto.getImage_url());
								img_url.setOrigin_pic(horizontalPhoto.getImage_url());
								imgItemwithId.setImg_url(img_url);
								imgItemwithIds[i1] = imgItemwithId;
							} else {
								Logger.LOG(TAG, ">>>>>>++++++horizontalPhoto !=null>>>>>>");
							}
						}
						quanziHuatiMessagecomment.setImages(imgItemwithIds);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++publishPhotoItemArrayList ==null>>>>>>");
					}
					// The total grows by one at once, so the shown count already includes the
					// placeholder before the server confirms it.
					allcount = allcount + 1;
					// Drops entries marked item type 3 or 5 from the master comment list before
					// the placeholder is appended at its end.
					for (i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
						if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 3) {
							quanziHuaticommentMessageTempArrayList.remove(i);
						}
					}
					for (i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
						if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 5) {
							quanziHuaticommentMessageTempArrayList.remove(i);
						}
					}
					quanziHuaticommentMessageTempArrayList.add(quanziHuatiMessagecomment);
					if (null != quanziHuaticommentMessageArrayList && quanziHuaticommentMessageArrayList.size() != 0) {
						quanziHuaticommentMessageArrayList.clear();
					}
					for (i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
						quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(i));
					}
					Logger.LOG(TAG, ">>>>>>++++++quanziHuaticommentMessageTempArrayList.size ==" + quanziHuaticommentMessageTempArrayList.size());
					Logger.LOG(TAG, ">>>>>>++++++quanziHuaticommentMessageArrayList ==" + quanziHuaticommentMessageArrayList.size());
					// Unlike the load cases, the fixed rows are rebuilt directly: the temp list is
					// cleared, then the header and the title are added, with no footer.
					if (null != planDetailItemArrayListTemp && planDetailItemArrayListTemp.size() > 0) {
						planDetailItemArrayListTemp.clear();
					}
					MainPlanDetailItem mainQuanziHuatiDetailHeaderItem = new MainPlanDetailItem();
					mainQuanziHuatiDetailHeaderItem.setItemType(0);
					planDetailItemArrayListTemp.add(mainQuanziHuatiDetailHeaderItem);
					MainPlanDetailItem itemTypecommentTitle = new MainPlanDetailItem();
					itemTypecommentTitle.setItemType(3);
					planDetailItemArrayListTemp.add(itemTypecommentTitle);
					if (null != planDetailItemArrayList && planDetailItemArrayList.size() > 0) {
						planDetailItemArrayList.clear();
					}
					if (null != planDetailItemArrayListTemp && planDetailItemArrayListTemp.size() > 0) {
						for (i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							planDetailItemArrayList.add(planDetailItemArrayListTemp.get(i));
						}
					}
					if (null != quanziHuaticommentMessageArrayList && quanziHuaticommentMessageArrayList.size() > 0) {
						for (i = 0; i < quanziHuaticommentMessageArrayList.size(); i++) {
							MainPlanDetailItem mainQuanziHuatiDetailItem = new MainPlanDetailItem();
							mainQuanziHuatiDetailItem.setItemType(4);
							mainQuanziHuatiDetailItem.setQuanziHuatiMessagecomment(quanziHuaticommentMessageArrayList.get(i));
							planDetailItemArrayList.add(mainQuanziHuatiDetailItem);
						}
					}
					// The adapter's message object is not replaced here. It keeps the one set by
					// the last load case.
					mainPlanDetailAdapter.setMainPlanDetailItemArrayList(planDetailItemArrayList);
					mainPlanDetailAdapter.setSysTime(sysTime);
					mainPlanDetailAdapter.setOrder(order);
					mainPlanDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
					mainPlanDetailAdapter.setStarid(starid);
					mainPlanDetailAdapter.set_id(_id);
					mainPlanDetailAdapter.setTypeFeaturedcount(typeFeaturedcount);
					mainPlanDetailAdapter.setTypeVideocount(typeVideocount);
					mainPlanDetailAdapter.setTypePhotocount(typePhotocount);
					mainPlanDetailAdapter.setStarPlanSingleResponse(starPlanSingleResponse);
					mainPlanDetailAdapter.notifyDataSetChanged();
					// Selecting the position equal to the row count scrolls to the end, so the new
					// placeholder comes into view.
					listView.setSelection(planDetailItemArrayList.size());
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
					// Clearing the text fires the TextWatcher while the field photo list is still
					// full, which can set the active icon. The next statements then set the
					// disabled icon and empty the photo lists.
					commentEditText.setText("");
					// Collapses the photo strip for the next comment.
					publishPhotoLinearLayout.setVisibility(View.GONE);
					this.imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
					//set add public comment photo gridview adapter
					if (null != publishPhotoItemArrayListTemp && publishPhotoItemArrayListTemp.size() > 0) {
						publishPhotoItemArrayListTemp.clear();
					}
					if (null != this.publishPhotoItemArrayList && this.publishPhotoItemArrayList.size() > 0) {
						this.publishPhotoItemArrayList.clear();
					}
					// The strip adapter is pointed at the emptied field list and redrawn, so no
					// old photos stay on screen.
					mainQuanziHuatiDetailHorizontalListAdapter.setPublishPhotoItemArrayList(this.publishPhotoItemArrayList);
					mainQuanziHuatiDetailHorizontalListAdapter.notifyDataSetChanged();
					break;
				}
			// A successful delete needs no UI work, because the receiver already removed the
			// comment locally before sending the request.
			case COMMENT_MESSAGE_DELETE_DONE:
				{
					Logger.LOG(TAG, ">>>>>>++++++删除圈子评论成功>>>>>>");
					break;
				}
			// The list keeps its local removal. This case only shows the delete-failure toast.
			case COMMENT_MESSAGE_DELETE_FAIL:
				{
					Logger.LOG(TAG, ">>>>>>++++++删除圈子评论失败>>>>>>");
					UIHelper.ToastMessage(this.context, context.getResources().getString(R.string.quanzi_huati_delete_comment_fail_tip));
					break;
				}
			case RECOMMENT_MESSAGE_DELETE_DONE:
				{
					Logger.LOG(TAG, ">>>>>>++++++删除圈子评论回复成功>>>>>>");
					break;
				}
			case RECOMMENT_MESSAGE_DELETE_FAIL:
				{
					Logger.LOG(TAG, ">>>>>>++++++删除圈子评论回复失败>>>>>>");
					UIHelper.ToastMessage(this.context, context.getResources().getString(R.string.quanzi_huati_delete_recomment_fail_tip));
					break;
				}
			// Reply accepted. It opens the reply screen for the parent comment with its floor,
			// then puts the input bar back into comment mode.
			case RECOMMENT_MESSAGE_COMMIT_DONE:
				{
					Logger.LOG(TAG, ">>>>>>++++++回复圈子评论成功>>>>>>");
					Bundle bundle = msg.getData();
					String commentid = bundle.getString("commentid");
					int userFloor = bundle.getInt("userFloor");
					Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);
					Logger.LOG(TAG, ">>>>>>++++++userFloor ==" + userFloor);
					Intent intent = new Intent();
					intent.setClass(this, MainQuanziHuatiReply.class);
					// The star name and the schedule title go to the reply screen as empty strings
					// when they are missing, empty or the literal text null.
					String starName = "";
					if (null != starPlanSingleResponse && null != starPlanSingleResponse.getStarinfo() && null != starPlanSingleResponse.getStarinfo().getName() && !starPlanSingleResponse.getStarinfo().getName().equalsIgnoreCase("") && !starPlanSingleResponse.getStarinfo().getName().equalsIgnoreCase("null")) {
						starName = starPlanSingleResponse.getStarinfo().getName();
					} else {
						starName = "";
					}
					String scheduleTitle = "";
					if (null != starPlanSingleResponse && null != starPlanSingleResponse.getAction() && !starPlanSingleResponse.getAction().equalsIgnoreCase("") && !starPlanSingleResponse.getAction().equalsIgnoreCase("null")) {
						scheduleTitle = starPlanSingleResponse.getAction();
					} else {
						scheduleTitle = "";
					}
					Bundle mbundle = new Bundle();
					mbundle.putInt("starid", starid);
					// from is a fixed value passed to the reply screen, with the fixed qzid
					// literal and this entry's _id as messageid.
					mbundle.putInt("from", 170007);
					mbundle.putString("qzid", "569793ff7a117399398b46ab");
					mbundle.putString("messageid", _id);
					mbundle.putString("commentid", commentid);
					mbundle.putString("starName", starName);
					mbundle.putString("schedule_title", scheduleTitle);
					mbundle.putInt("userFloor", userFloor);
					intent.putExtras(mbundle);
					this.context.startActivity(intent);
					// publishMode goes back to its starting value MODE_PUBLISH_COMMENT after a
					// reply, whether it succeeded or failed.
					publishMode = MODE_PUBLISH_COMMENT;
					// Hides the overlay and the in-progress dialog that the send button showed
					// before committing the reply.
					setTransparentBgVisibility(View.INVISIBLE);
					mainPlanDetailPublishIngDialog.dismiss();
					commentEditText.setText("");
					// Only recommentid is reset here, because the commentid in this block is the local
					// one. Case RECOMMENT_MESSAGE_COMMIT_FAIL resets the field commentid as well.
					recommentid = null;
					commentEditText.setHint("我来回复~");
					// The add-photo button stays hidden after a reply, as the reply broadcast left
					// it.
					addPhotoLinearLayout.setVisibility(View.GONE);
					UIHelper.ToastMessage(this.context, context.getResources().getString(R.string.quanzi_huati_recomment_done_tip));
					break;
				}
			// Reply failed. It does the same reset as on success (mode, overlay, dialog, text,
			// hint) and also clears the field commentid, without opening the reply screen.
			case RECOMMENT_MESSAGE_COMMIT_FAIL:
				{
					Logger.LOG(TAG, ">>>>>>++++++回复圈子评论失败>>>>>>");
					publishMode = MODE_PUBLISH_COMMENT;
					setTransparentBgVisibility(View.INVISIBLE);
					mainPlanDetailPublishIngDialog.dismiss();
					commentEditText.setText("");
					commentid = null;
					recommentid = null;
					commentEditText.setHint("我来回复~");
					addPhotoLinearLayout.setVisibility(View.GONE);
					UIHelper.ToastMessage(this.context, context.getResources().getString(R.string.quanzi_huati_recomment_fail_tip));
					break;
				}
			// compressBitmap posts this code right before PUBLISH_COMMENT_DONE. It closes the
			// overlay and the in-progress dialog opened by the send button.
			case COMPRESS_PHOTO_FINISH:
				{
					Logger.LOG(TAG, ">>>>>++++++图片压缩完成>>>>>>");
					setTransparentBgVisibility(View.INVISIBLE);
					mainPlanDetailPublishIngDialog.dismiss();
					break;
				}
			case INIT_CONTENT_COUNT_DATA_DONE:
				{
					Logger.LOG(TAG, ">>>>++++++初始化行程资源数据完成>>>>");
					Logger.LOG(TAG, ">>>>++++++typePhotocount ==" + typePhotocount);
					Logger.LOG(TAG, ">>>>++++++typeVideocount ==" + typeVideocount);
					Logger.LOG(TAG, ">>>>++++++typeFeaturedcount ==" + typeFeaturedcount);
					// currentMode and order are passed as held in the fields. Their starting values
					// are MODE_INIT_REFRESH and "time".
					startInitQuanziHuaticommentDataListTask(currentMode, "569793ff7a117399398b46ab", _id, order);
					break;
				}
			// Counts are optional. A failed or empty count load still moves on to the comments,
			// with the three counts left at their earlier values.
			case INIT_CONTENT_COUNT_NO_RESULT:
				{
					Logger.LOG(TAG, ">>>>++++++初始化行程资源，没有返回数据>>>>");
					Logger.LOG(TAG, ">>>>++++++typePhotocount ==" + typePhotocount);
					Logger.LOG(TAG, ">>>>++++++typeVideocount ==" + typeVideocount);
					Logger.LOG(TAG, ">>>>++++++typeFeaturedcount ==" + typeFeaturedcount);
					startInitQuanziHuaticommentDataListTask(currentMode, "569793ff7a117399398b46ab", _id, order);
					break;
				}
			case INIT_MAIN_PLAN_DATA_NO_RESULT:
				{
					Logger.LOG(TAG, ">>>>++++++初始化行程，没有返回数据>>>>");
					// This failure is passed on as message INIT_NO_RESULT, so it shares that case's
					// empty view handling. The message is handled later, not within this call.
					this.handler.sendEmptyMessage(INIT_NO_RESULT);
					break;
				}
			case INIT_MAIN_PLAN_DATA_DONE:
				{
					Logger.LOG(TAG, ">>>>++++++初始化行程数据完成>>>>");
					// The loads run as a chain: plan data (INIT_MAIN_PLAN_DATA_DONE), then content
					// counts, then comments (INIT_CONTENT_COUNT_DATA_DONE or
					// INIT_CONTENT_COUNT_NO_RESULT).
					startInitPlancontentcountTask(starid, _id);
					break;
				}
			// Copies the temp photo list into the strip's list in order, so after an add or remove
			// broadcast the strip shows the current picks.
			case UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO:
				{
					Logger.LOG(TAG, ">>>>++++++更新圈子话题评论图片>>>>");
					if (null != publishPhotoItemArrayList && publishPhotoItemArrayList.size() > 0) {
						publishPhotoItemArrayList.clear();
					}
					for (i = 0; i < publishPhotoItemArrayListTemp.size(); i++) {
						publishPhotoItemArrayList.add(publishPhotoItemArrayListTemp.get(i));
					}
					mainQuanziHuatiDetailHorizontalListAdapter.setPublishPhotoItemArrayList(publishPhotoItemArrayList);
					mainQuanziHuatiDetailHorizontalListAdapter.notifyDataSetChanged();
					break;
				}
			// Stops only the first-load spinner. No other view changes here.
			case DISMISS_QUANZI_HUATI_INIT_LOAD_PROGRESSBAR:
				{
					Logger.LOG(TAG, ">>>>++++++隐藏载入Progressbar>>>>");
					refreshImageView.clearAnimation();
					refreshImageView.setVisibility(View.INVISIBLE);
					break;
				}
			// Closes the publish-finish dialog. It changes no list and no other view.
			case DISMISS_QUANZI_HUATI_DETAIL_FINISH_DIALOG:
				{
					Logger.LOG(TAG, ">>>>++++++隐藏提交圈子话题评论数据完成对话框>>>>");
					mainPlanDetailPublishFinishDialog.dismiss();
					break;
				}
			case DISMISS_QUANZI_HUATI_DETAIL_FAIL_DIALOG:
				{
					Logger.LOG(TAG, ">>>>++++++隐藏提交圈子话题评论数据失败对话框>>>>");
					mainPlanDetailPublishFailDialog.dismiss();
					break;
				}
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
		// Must run before setContentView, because window features cannot be requested once the
		// content has been set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		this.setContentView(R.layout.main_fragment_tab_plan_detail);
		this.context = this;
		// Registers this activity with the application's activity manager, next to the shared REST
		// client and image loader fetched below.
		IdolApplicationManager.getInstance().addActivity(this);
		restHttpUtil = RestHttpUtil.getInstance(context);
		imageManager = IdolApplication.getImageLoader();
		// Density and screen size are read from the default display. This method only logs them.
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		density = displayMetrics.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		Logger.LOG(TAG, ">>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
		// The view counter is sent only when the network is up. The analytics event below is
		// logged on every create.
		if (IdolUtil.checkNet(context)) {
			PublicMethod.commonCount("view_" + "xingcheng" + "_detail", null, null);
		}
		MobclickAgent.onEvent(context, "idol_plan_detail");
		// rl_root_view is the view whose height the keyboard detector compares with its root view.
		view = findViewById(R.id.rl_root_view);
		titleBarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView) findViewById(R.id.tv_return);
		titleTextView = (TextView) findViewById(R.id.tv_title);
		planshareLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_share);
		refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);
		loadingBrightRelativeLayout = (RelativeLayout) findViewById(R.id.rl_loading_bright);
		refreshBrightImageView = (ImageView) findViewById(R.id.imgv_refresh_birght);
		loadingDarkLinearLayout = (LinearLayout) findViewById(R.id.ll_loading_dark);
		refreshDarkImageView = (ImageView) findViewById(R.id.imgv_refresh_dark);
		progressDarkTextView = (TextView) findViewById(R.id.tv_progress_dark);
		loadingDarkPagejumpLinearLayout = (LinearLayout) findViewById(R.id.ll_loading_dark_page_jump);
		refreshDarkPagejumpImageView = (ImageView) findViewById(R.id.imgv_refresh_dark_page_jump);
		progressDarkPagejumpTextView = (TextView) findViewById(R.id.tv_progress_dark_page_jump);
		loadingDeleteDarkLinearLayout = (LinearLayout) findViewById(R.id.ll_delete_loading_dark);
		refreshDeleteDarkImageView = (ImageView) findViewById(R.id.imgv_delete_refresh_dark);
		progressDeleteDarkTextView = (TextView) findViewById(R.id.tv_delete_progress_dark);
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
		pullToRefreshListViewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_pull_refresh_list);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);
		// The launching intent must carry extras with starid and _id. _id is later replaced by the
		// id returned with the entry.
		Bundle bundle = this.getIntent().getExtras();
		starid = bundle.getInt("starid");
		_id = bundle.getString("_id");
		// All dialogs are built once here and reused. The receiver sets their fields before each
		// show.
		mainPlanDetailPublishFinishDialog = new MainPlanDetailPublishFinishDialog.Builder(MainPlanDetail.this).create();
		mainPlanDetailPublishFailDialog = new MainPlanDetailPublishFailDialog.Builder(MainPlanDetail.this).create();
		mainPlanDetailPublishIngDialog = new MainPlanDetailPublishIngDialog.Builder(MainPlanDetail.this).create();
		mainPlanDetailReplyDialog = new MainPlanDetailReplyDialog.Builder(MainPlanDetail.this, MainPlanDetail.this).create();
		mainPlanDetailShieldReplyDialog = new MainPlanDetailShieldReplyDialog.Builder(MainPlanDetail.this, MainPlanDetail.this).create();
		mainPlanDetailDeleteRecommentDialog = new MainPlanDetailDeleteRecommentDialog.Builder(MainPlanDetail.this, MainPlanDetail.this).create();
		mainPlanDetailDeletecommentReportDialog = new MainPlanDetailDeletecommentReportDialog.Builder(MainPlanDetail.this, MainPlanDetail.this).create();
		mainPlanDetailShieldRecommentDialog = new MainPlanDetailShieldRecommentDialog.Builder(MainPlanDetail.this, MainPlanDetail.this).create();
		// The first-load spinner runs and the list stays hidden until a handler case makes it
		// visible again.
		Animation rotation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		rotation.setInterpolator(new LinearInterpolator());
		refreshImageView.startAnimation(rotation);
		refreshImageView.setVisibility(View.VISIBLE);
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		// The keyboard detector is attached here and removed in onDestroy.
		view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
		LayoutInflater inflater = LayoutInflater.from(context);
		// The empty view is inflated without a parent and enters the layout only when a failure
		// case calls setEmptyView.
		emptyView = inflater.inflate(R.layout.idol_error, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
		// The strip adapter starts on the field photo list, which is empty at this point.
		mainQuanziHuatiDetailHorizontalListAdapter = new MainQuanziHuatiDetailHorizontalListAdapter(context, publishPhotoItemArrayList);
		horizontalListView.setAdapter(mainQuanziHuatiDetailHorizontalListAdapter);
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// The adapter starts with zero counts and an empty row list. The first handler rebuild
		// fills both.
		mainPlanDetailAdapter = new MainPlanDetailAdapter(context, _id, starid, typeFeaturedcount, typePhotocount, typeVideocount, order, planDetailItemArrayList);
		listView.setAdapter(mainPlanDetailAdapter);
		// The adapter is marked busy during touch scroll and fling. When the list goes idle the
		// flag is cleared and the rows are redrawn.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch(scrollState) {
					case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
						mainPlanDetailAdapter.setIsBusy(true);
						break;
					case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
						mainPlanDetailAdapter.setIsBusy(false);
						mainPlanDetailAdapter.notifyDataSetChanged();
						break;
					case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
						mainPlanDetailAdapter.setIsBusy(true);
						break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
		// Only pulling from the start is enabled, so onPullUpToRefresh runs only if the mode is
		// later widened to allow pulling from the end.
		//pull down
		pullToRefreshListView.setMode(Mode.PULL_FROM_START);
		pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					// Both temp lists are emptied before the reload, so the old page's rows and
					// comments are not mixed with the new ones.
					if (planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0) {
						planDetailItemArrayListTemp.clear();
					}
					if (quanziHuaticommentMessageTempArrayList != null && quanziHuaticommentMessageTempArrayList.size() > 0) {
						quanziHuaticommentMessageTempArrayList.clear();
					}
					// A pull-down resets paging the same way as the first load and the error
					// retry. The only difference is currentMode MODE_PULL_DOWN_REFRESH here,
					// against MODE_INIT_REFRESH there, and that value is later handed to the
					// load-more task.
					page = 1;
					offset = null;
					onLoadMore = false;
					maxUserFloor = 0;
					currentMode = MODE_PULL_DOWN_REFRESH;
					startInitMainPlanDataTask(starid, _id);
				} else {
					// Each offline case posts its own message code: ON_REFRESH_NETWORK_ERROR for
					// pull-down, LOAD_MORE_NETWORK_ERROR for pull-up, and INIT_NETWORK_ERROR for
					// the first load and the error retry.
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					// Loads the next comment page in the current order. The task increments page
					// itself before its request.
					startLoadMoreQuanziHuaticommentDataListTask(currentMode, "569793ff7a117399398b46ab", _id, order);
				} else {
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
			}
		});
		pullToRefreshListView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				Logger.LOG(TAG, ">>>>onLastItemVisible>>>>");
			}
		});
		pullToRefreshListView.setOnPullEventListener(new OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, State state, Mode direction) {
			}
		});
		actionbarReturnLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				finish();
			}
		});
		errorLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
				// A retry shows the spinners and hides the list before checking the network. When
				// offline, message INIT_NETWORK_ERROR is sent with the spinners still showing.
				Animation rotation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				rotation.setInterpolator(new LinearInterpolator());
				refreshImageView.startAnimation(rotation);
				refreshImageView.setVisibility(View.VISIBLE);
				loadingBrightRelativeLayout.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				if (IdolUtil.checkNet(context)) {
					if (planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0) {
						planDetailItemArrayListTemp.clear();
					}
					if (quanziHuaticommentMessageTempArrayList != null && quanziHuaticommentMessageTempArrayList.size() > 0) {
						quanziHuaticommentMessageTempArrayList.clear();
					}
					page = 1;
					offset = null;
					onLoadMore = false;
					maxUserFloor = 0;
					currentMode = MODE_INIT_REFRESH;
					startInitMainPlanDataTask(starid, _id);
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		planshareLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++planshareLinearLayout onClick>>>>>>");
				// Shares the entry with its image. When the image is empty or the literal text
				// null, a fixed fallback image is used, and nothing happens at all until the entry
				// has loaded.
				if (starPlanSingleResponse != null && starPlanSingleResponse.getImg() != null && !starPlanSingleResponse.getImg().equalsIgnoreCase("") && !starPlanSingleResponse.getImg().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++starPlanSingleResponse.getImg != null>>>>>>");
					startInitMobshareTask(starPlanSingleResponse.getStarinfo(), starPlanSingleResponse.getAction(), starPlanSingleResponse.getImg(), starPlanSingleResponse.getWeb_url());
				} else {
					Logger.LOG(TAG, ">>>>>>++++++starPlanSingleResponse.getImg == null>>>>>>");
					if (starPlanSingleResponse != null) {
						startInitMobshareTask(starPlanSingleResponse.getStarinfo(), starPlanSingleResponse.getAction(), "http://img.example/android_sys/app_logo.jpg", starPlanSingleResponse.getWeb_url());
					}
				}
			}
		});
		commentEditText.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					Logger.LOG(TAG, ">>>>>>>>====" + "commentEditText 获得焦点" + ">>>>>>>");
					// Only a signed-in user, which the code reads as login state 1, with no
					// pending phone binding gets the keyboard, and only while it is hidden. Others
					// are sent to phone binding or to login.
					if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
						Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
						boolean needBindphone = IdolUtil.getNeedbindPhone();
						Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
						if (!needBindphone) {
							Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
							if (keyboardHide) {
								openInputMethod();
							}
						} else {
							Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
							//打开手机认证界面
							JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
						}
					} else {
						Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
						IdolUtil.jumpTouserLogin(2);
					}
				} else {
					Logger.LOG(TAG, ">>>>>>>>====" + "commentEditText 失去焦点" + ">>>>>>>");
				}
			}
		});
		commentEditText.addTextChangedListener(contentTextChangedListener);
		commentEditText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++commentEditText onClick>>>>>>");
				// Same login and phone-binding checks as the focus listener, but a tap never opens
				// the keyboard itself.
				if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if (!needBindphone) {
						Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
					} else {
						Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						//打开手机认证界面
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
		publishcommentLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++publishcommentLinearLayout onClick>>>>>>");
				// Tapping the comment bar runs the same login and phone-binding checks and does
				// nothing more for a user who passes them.
				if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if (!needBindphone) {
						Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
					} else {
						Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						//打开手机认证界面
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
		sendcommentLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sends only for a signed-in user with no pending phone binding and a network.
				// Non-empty text goes through the length check and then the reply or comment path.
				// With empty text, queued photos alone are sent, otherwise an empty-comment toast
				// is shown.
				if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if (!needBindphone) {
						Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
						//发表文字或者文件
						if (IdolUtil.checkNet(context)) {
							if (commentEditText.getText().toString() != null && !commentEditText.getText().toString().equalsIgnoreCase("")) {
								//如果描述内容有字
								if (contentLenExceed) {
									Logger.LOG(TAG, ">>>>>>+++++内容长度已超过限制字数>>>>>>");
									UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_text_limit_error));
								} else {
									Logger.LOG(TAG, ">>>>>>+++++内容长度未超过限制字数>>>>>>");
									// Reply path: shows the overlay and dialog, closes the
									// keyboard if open, reports the comment event, and commits the
									// reply to the stored target with its floor. Photos are not
									// sent with a reply.
									if (publishMode == MODE_PUBLISH_RECOMMENT) {
										Logger.LOG(TAG, ">>>>>>++++++publishMode == mode_publish_recomment>>>>>>");
										setTransparentBgVisibility(View.VISIBLE);
										mainPlanDetailPublishIngDialog.show();
										if (!keyboardHide) {
											closeInputMethod(commentEditText);
										}
										initUpMainPlanDetail_comment();
										startQuanziHuatiRecommentMessagecommitDataTask(commentEditText.getText().toString(), "569793ff7a117399398b46ab", _id, commentid, recommentid, recommentuserFloor);
									} else if (publishMode == MODE_PUBLISH_COMMENT) {
										Logger.LOG(TAG, ">>>>>>++++++publishMode == mode_publish_comment>>>>>>");
										// Comment path. The placeholder id is fake_ plus
										// RandomNumUtil.random7(). compressBitmap builds the local
										// placeholder while the upload service gets the same id,
										// the text and the photo paths read here, so its result
										// broadcast can find the placeholder.
										if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
											Logger.LOG(TAG, ">>>>>>+++++publishPhotoItemArrayList != null>>>>>>");
											initUpMainPlanDetail_comment();
											setTransparentBgVisibility(View.VISIBLE);
											mainPlanDetailPublishIngDialog.show();
											// The same id goes to compressBitmap, which posts it
											// in PUBLISH_COMMENT_DONE, and to the service bundle,
											// whose result broadcasts carry it back.
											String fakeUserComment = "fake_" + RandomNumUtil.random7();
											compressBitmap(publishPhotoItemArrayList, fakeUserComment);
											Bundle bundle = new Bundle();
											bundle.putString("starid", "" + starid);
											bundle.putString("qzid", "569793ff7a117399398b46ab");
											bundle.putString("messageid", _id);
											bundle.putString("commentid", fakeUserComment);
											bundle.putString("text", commentEditText.getText().toString());
											ArrayList<String> publishAndroidPhotoArrayList = new ArrayList<String>();
											for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
												publishAndroidPhotoArrayList.add(publishPhotoItemArrayList.get(i).getImage_url());
											}
											bundle.putStringArrayList("publishPhotoItemArrayList", publishAndroidPhotoArrayList);
											Intent intent = new Intent();
											intent.setClass(context, PublishHuatiDetailPhotoService.class);
											intent.putExtras(bundle);
											context.startService(intent);
										} else {
											// This branch runs the same steps. With an empty photo
											// list, the service gets an empty path list and
											// compressBitmap posts its two messages straight away.
											Logger.LOG(TAG, ">>>>>>+++++publishPhotoItemArrayList == null>>>>>>");
											initUpMainPlanDetail_comment();
											setTransparentBgVisibility(View.VISIBLE);
											mainPlanDetailPublishIngDialog.show();
											String fakeUserComment = "fake_" + RandomNumUtil.random7();
											compressBitmap(publishPhotoItemArrayList, fakeUserComment);
											Bundle bundle = new Bundle();
											bundle.putString("starid", "" + starid);
											bundle.putString("qzid", "569793ff7a117399398b46ab");
											bundle.putString("messageid", _id);
											bundle.putString("commentid", fakeUserComment);
											bundle.putString("text", commentEditText.getText().toString());
											ArrayList<String> publishAndroidPhotoArrayList = new ArrayList<String>();
											for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
												publishAndroidPhotoArrayList.add(publishPhotoItemArrayList.get(i).getImage_url());
											}
											bundle.putStringArrayList("publishPhotoItemArrayList", publishAndroidPhotoArrayList);
											Intent intent = new Intent();
											intent.setClass(context, PublishHuatiDetailPhotoService.class);
											intent.putExtras(bundle);
											context.startService(intent);
										}
									}
								}
							} else {
								//如果描述内容没有字
								if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
									Logger.LOG(TAG, ">>>>>>+++++publishPhotoItemArrayList != null>>>>>>");
									// Photos without text go through the same comment path, with
									// an empty string as the text.
									initUpMainPlanDetail_comment();
									setTransparentBgVisibility(View.VISIBLE);
									mainPlanDetailPublishIngDialog.show();
									String fakeUserComment = "fake_" + RandomNumUtil.random7();
									compressBitmap(publishPhotoItemArrayList, fakeUserComment);
									Bundle bundle = new Bundle();
									bundle.putString("starid", "" + starid);
									bundle.putString("qzid", "569793ff7a117399398b46ab");
									bundle.putString("messageid", _id);
									bundle.putString("commentid", fakeUserComment);
									bundle.putString("text", commentEditText.getText().toString());
									ArrayList<String> publishAndroidPhotoArrayList = new ArrayList<String>();
									for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
										publishAndroidPhotoArrayList.add(publishPhotoItemArrayList.get(i).getImage_url());
									}
									bundle.putStringArrayList("publishPhotoItemArrayList", publishAndroidPhotoArrayList);
									Intent intent = new Intent();
									intent.setClass(context, PublishHuatiDetailPhotoService.class);
									intent.putExtras(bundle);
									context.startService(intent);
								} else {
									Logger.LOG(TAG, ">>>>>>+++++publishPhotoItemArrayList == null>>>>>>");
									UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_empty));
								}
							}
						} else {
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
						}
					} else {
						Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						//打开手机认证界面
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
		addPhotoLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>+++++++addPhotoLinearLayout onClick>>>>>>");
				if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if (!needBindphone) {
						Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
						// Toggles the photo strip between GONE and VISIBLE. A strip that is
						// INVISIBLE is left unchanged.
						if (publishPhotoLinearLayout.getVisibility() == View.VISIBLE) {
							publishPhotoLinearLayout.setVisibility(View.GONE);
						} else if (publishPhotoLinearLayout.getVisibility() == View.GONE) {
							publishPhotoLinearLayout.setVisibility(View.VISIBLE);
						}
					} else {
						Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						//打开手机认证界面
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
		publishPhotoAddLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++publishPhotoAddLinearLayout onClick>>>>>>");
				if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if (!needBindphone) {
						Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
						// The limit is checked on the temp list. At 10 or more picked photos a
						// toast replaces the picker. Example: with 9 picked the picker opens, and
						// its result broadcast may add several photos at once.
						if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() >= 10) {
							Logger.LOG(TAG, ">>>>>>+++++++publishPhotoItemArrayListTemp size>10===>>>>>>");
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_publish_comment_photo_num_max));
						} else {
							Logger.LOG(TAG, ">>>>>>+++++++publishPhotoItemArrayListTemp size<10 ==>>>>>>");
							choosePicture();
						}
					} else {
						Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						//打开手机认证界面
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
		// Actions handled by MainReceiver. An action not added to this filter never reaches
		// onReceive.
		IntentFilter filter = new IntentFilter();
		filter.addAction("upload_quanzi_huati_detail_comment_finish");
		filter.addAction("upload_quanzi_huati_detail_comment_fail_debug_param");
		filter.addAction("upload_quanzi_huati_detail_comment_fail_debug_result");
		filter.addAction("upload_quanzi_huati_detail_comment_fail_debug_error");
		filter.addAction("upload_quanzi_huati_detail_comment_fail");
		filter.addAction("quanzi_huati_detail_comment_delete");
		filter.addAction("quanzi_huati_detail_recomment_delete");
		filter.addAction("quanzi_huati_detail_comment_reply");
		filter.addAction("change_quanzi_huati_detail_comment_order");
		filter.addAction("user_quanzi_huati_detail_comment_reply");
		filter.addAction("user_quanzi_huati_detail_comment_reply_direct");
		filter.addAction("user_quanzi_huati_detail_comment_report");
		filter.addAction("selecte_photo_finish");
		filter.addAction("user_quanzi_huati_detail_comment_update_photo");
		filter.addAction("activity_finish");
		mainReceiver = new MainReceiver();
		// On Android 13 (TIRAMISU) and later the receiver is registered as not exported. Earlier
		// versions instead require senders to hold the app's permission.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(mainReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(mainReceiver, filter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
		}
		// The first load mirrors the error retry: with no network, message INIT_NETWORK_ERROR is
		// posted instead.
		if (IdolUtil.checkNet(context)) {
			startInitMainPlanDataTask(starid, _id);
		} else {
			handler.sendEmptyMessage(INIT_NETWORK_ERROR);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * init MainPlanDetail_comment
	 */
	private void initUpMainPlanDetail_comment() {
		// Reports a comment event with the schedule id, title, star name and star id. Missing
		// values are sent as empty strings or 0, and any exception is only printed.
		try {
			Map<String, String> map = new HashMap<String, String>();
			map.put("schedule_id", _id);
			if (starPlanSingleResponse != null && starPlanSingleResponse.getAction() != null && !starPlanSingleResponse.getAction().equalsIgnoreCase("") && !starPlanSingleResponse.getAction().equalsIgnoreCase("null")) {
				map.put("schedule_title", "" + starPlanSingleResponse.getAction());
			} else {
				map.put("schedule_title", "");
			}
			if (starPlanSingleResponse != null && starPlanSingleResponse.getStarinfo() != null) {
				if (starPlanSingleResponse.getStarinfo().getName() != null && !starPlanSingleResponse.getStarinfo().getName().equalsIgnoreCase("") && !starPlanSingleResponse.getStarinfo().getName().equalsIgnoreCase("null")) {
					map.put("star_name", "" + starPlanSingleResponse.getStarinfo().getName());
				} else {
					map.put("star_name", "");
				}
				// A star id of 0 and a missing star info both report star_id 0.
				if (starPlanSingleResponse.getStarinfo().getSid() != 0) {
					map.put("star_id", "" + starPlanSingleResponse.getStarinfo().getSid());
				} else {
					map.put("star_id", "" + 0);
				}
			} else {
				map.put("star_name", "");
				map.put("star_id", "" + 0);
			}
			ReportApi.mtaRequst(map, "MainPlanDetail_comment");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * init MainPlanDetail_share
	 */
	private void initMainPlanDetail_share(int share) {
		// Same fields as the comment report, plus share: SHARE_COMPLETE or SHARE_CANCEL.
		try {
			Map<String, String> map = new HashMap<String, String>();
			map.put("schedule_id", _id);
			if (starPlanSingleResponse != null && starPlanSingleResponse.getAction() != null && !starPlanSingleResponse.getAction().equalsIgnoreCase("") && !starPlanSingleResponse.getAction().equalsIgnoreCase("null")) {
				map.put("schedule_title", "" + starPlanSingleResponse.getAction());
			} else {
				map.put("schedule_title", "");
			}
			if (starPlanSingleResponse != null && starPlanSingleResponse.getStarinfo() != null) {
				if (starPlanSingleResponse.getStarinfo().getName() != null && !starPlanSingleResponse.getStarinfo().getName().equalsIgnoreCase("") && !starPlanSingleResponse.getStarinfo().getName().equalsIgnoreCase("null")) {
					map.put("star_name", "" + starPlanSingleResponse.getStarinfo().getName());
				} else {
					map.put("star_name", "");
				}
				if (starPlanSingleResponse.getStarinfo().getSid() != 0) {
					map.put("star_id", "" + starPlanSingleResponse.getStarinfo().getSid());
				} else {
					map.put("star_id", "" + 0);
				}
			} else {
				map.put("star_name", "");
				map.put("star_id", "" + 0);
			}
			map.put("share", "" + share);
			ReportApi.mtaRequst(map, "MainPlanDetail_share");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.LOG(TAG, ">>>>++++++onResume>>>>");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.LOG(TAG, ">>>>++++++onPause>>>>");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>++++++onDestroy>>>>");
		try {
			// Undoes the two registrations made in onCreate. Both sit in one try block, and
			// exceptions are only printed.
			view.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
			if (mainReceiver != null) {
				unregisterReceiver(mainReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * InitPlancontentcountTask
	 */
	public void startInitPlancontentcountTask(final int page, final String id) {
		// The parameter named page carries the star id. The caller passes starid, and it becomes
		// the task's starid.
		Logger.LOG(TAG, ">>>>++++++startInitPlancontentcountTask>>>>>>>>>>>>>");
		InitPlancontentcountTask task = new InitPlancontentcountTask(page, id);
		task.start();
	}

	/**
	 * startInitMainPlanDataTask
	 */
	public void startInitMainPlanDataTask(final int starid, final String id) {
		Logger.LOG(TAG, ">>>>++++++startInitMainPlanDataTask>>>>>>>>>>>>>");
		// Starts the first link of the load chain on a new thread. The task's callbacks post
		// INIT_MAIN_PLAN_DATA_DONE or INIT_MAIN_PLAN_DATA_NO_RESULT.
		InitMainPlanDataTask startInitMainPlanDataTask = new InitMainPlanDataTask(starid, id);
		startInitMainPlanDataTask.start();
	}

	/**
	 * InitQuanziHuaticommentDataListTask
	 */
	public void startInitQuanziHuaticommentDataListTask(final int mode, final String qzid, final String messageid, final String order) {
		Logger.LOG(TAG, ">>>>++++++startInitQuanziHuaticommentDataListTask>>>>>>>>>>>>>");
		// Mode and order are arguments, but the task reads page, offset and currentMode from the
		// fields when it runs, so callers set those fields first.
		InitQuanziHuaticommentDataListTask initQuanziHuaticommentDataListTask = new InitQuanziHuaticommentDataListTask(mode, qzid, messageid, order);
		initQuanziHuaticommentDataListTask.start();
	}

	/**
	 * LoadMoreQuanziHuaticommentDataListTask
	 */
	public void startLoadMoreQuanziHuaticommentDataListTask(final int mode, final String qzid, final String messageid, final String order) {
		Logger.LOG(TAG, ">>>>++++++startLoadMoreQuanziHuaticommentDataListTask>>>>>>>>>>>>>");
		// Each call starts a new thread, and that thread advances page before it requests.
		LoadMoreQuanziHuaticommentDataListTask loadMoreQuanziHuaticommentDataListTask = new LoadMoreQuanziHuaticommentDataListTask(mode, qzid, messageid, order);
		loadMoreQuanziHuaticommentDataListTask.start();
	}

	/**
	 * QuanziHuatiRecommentMessagecommitDataTask
	 */
	public void startQuanziHuatiRecommentMessagecommitDataTask(final String text, final String qzid, final String messageid, final String commentid, final String recommentid, final int userFloor) {
		Logger.LOG(TAG, ">>>>++++++startQuanziHuatiRecommentMessagecommitDataTask>>>>>>>>>>>>>");
		// The reply text is read by the caller before the input box is cleared by the result
		// cases.
		QuanziHuatiRecommentMessagecommitDataTask CommitUserQuanziHuatiRecommentDataTask = new QuanziHuatiRecommentMessagecommitDataTask(text, qzid, messageid, commentid, recommentid, userFloor);
		CommitUserQuanziHuatiRecommentDataTask.start();
	}

	/**
	 * QuanziHuaticommentMessagedeleteDataTask
	 */
	public void startQuanziHuaticommentMessagedeleteDataTask(final String commentid, final String qzid) {
		Logger.LOG(TAG, ">>>>++++++startQuanziHuaticommentMessagedeleteDataTask>>>>>>>>>>>>>");
		// Only called for comments whose id does not start with fake_.
		QuanziHuaticommentMessagedeleteDataTask deleteQuanziHuaticommentMessageDataTask = new QuanziHuaticommentMessagedeleteDataTask(commentid, qzid);
		deleteQuanziHuaticommentMessageDataTask.start();
	}

	/**
	 * QuanziHuatiRecommentMessagedeleteDataTask
	 */
	public void startQuanziHuatiRecommentMessagedeleteDataTask(final String recommentid, final String qzid) {
		Logger.LOG(TAG, ">>>>++++++startQuanziHuatiRecommentMessagedeleteDataTask>>>>>>>>>>>>>");
		QuanziHuatiRecommentMessagedeleteDataTask deleteQuanziHuatiRecommentMessageDataTask = new QuanziHuatiRecommentMessagedeleteDataTask(recommentid, qzid);
		deleteQuanziHuatiRecommentMessageDataTask.start();
	}

	/**
	 * 分享----Task
	 */
	public void startInitMobshareTask(final StarInfoListItem starinfo, final String action, final String img, final String targetUrl_in) {
		// Builds the title from the star name and action, adds a fixed promotional text, and uses
		// a fixed share page when the target URL is empty or the literal text null. Nothing
		// happens when starinfo or action is null, and offline only a toast is shown.
		if (IdolUtil.checkNet(context)) {
			if (starinfo != null && action != null) {
				String starname = starinfo.getName();
				String title = starname + "行程：" + action;
				String text = starname + "的所有行程爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦~";
				// 分享链接
				String targetUrl = targetUrl_in;
				if (targetUrl == null || targetUrl.equalsIgnoreCase("") || targetUrl.equalsIgnoreCase("null")) {
					targetUrl = "http://share.example/m.html";
				} else {
					Logger.LOG(TAG, ">>>>>>++++++targetUrl != null++++++");
				}
				ShareItem shareItem = new ShareItem();
				shareItem.setTitle(title);
				shareItem.setText(text);
				shareItem.setShare_url(targetUrl);
				shareItem.setImg(img);
				// Share results are reported only for complete and cancel. The error and copy
				// callbacks do nothing.
				ShareSdkManager.startShareTask(shareItem, "schedule", _id, starid, null, null, null, new ShareSdkManager.IdolShareListener() {

					@Override
					public void onComplete(Platform platform) {
						initMainPlanDetail_share(SHARE_COMPLETE);
					}

					@Override
					public void onError(Platform platform, Throwable error) {
					}

					@Override
					public void onCancel(Platform platform) {
						initMainPlanDetail_share(SHARE_CANCEL);
					}
				}, new ShareSdkManager.IdolCopyListener() {

					@Override
					public void copySuccess() {
					}
				});
			}
		} else {
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
		}
	}

	/**
	 * closeInputMethod
	 */
	public void closeInputMethod(View view) {
		// Hides the keyboard for the window that holds the given view.
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * openInputMethod
	 */
	public void openInputMethod() {
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the keyboard state instead of forcing it open, which is why
		// callers check keyboardHide first.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * setTransparentBgVisibility
	 */
	public void setTransparentBgVisibility(int visibility) {
		transparentLinearLayout.setVisibility(visibility);
	}

	/**
	 * compressBitmap
	 */
	private void compressBitmap(final ArrayList<HorizontalPhoto> publishPhotocompressedArrayList, final String commentid) {
		// Runs on its own thread. For each photo it decodes a bounded thumbnail, rotates it by the
		// EXIF angle, saves it with quality argument 85 under a random name, and replaces the
		// item's image_url with the saved path. It then posts COMPRESS_PHOTO_FINISH and
		// PUBLISH_COMMENT_DONE, in that order.
		new Thread() {

			public void run() {
				super.run();
				for (int i = 0; i < publishPhotocompressedArrayList.size(); i++) {
					HorizontalPhoto item = publishPhotocompressedArrayList.get(i);
					String imagePath = item.getImage_url();
					ThumbnailUtil thumbnailUtil = ThumbnailUtil.getInstance();
					// Loads a thumbnail bounded to 720x1280 before rotating, so the full-size
					// image is never decoded here.
					//形状相同大小不同的图片
					Bitmap bitmap = thumbnailUtil.getThumbnail(imagePath, -1, 720, 1280);
					// Example: an EXIF angle of 90 turns a 720x1280 thumbnail into a 1280x720
					// bitmap, and an angle of 0 leaves it unrotated.
					int exifRotateDegree = ExifUtil.getOrientation(imagePath).getOrientation();
					Logger.LOG(TAG, ">>>>>exifRotateDegree>>>>>" + exifRotateDegree);
					Matrix m = new Matrix();
					m.setRotate(exifRotateDegree);
					Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
					imageManager.put("lightwall_photo_", newBitmap);
					//开始保存
					String btimapPath = IdolGlobalConfig.INTERACTIVE_LIGHTWALL_PUBLISH_PHOTO_PATH;
					String fileName = RandomNumUtil.random7();
					String pathname;
					BitmapUtil bitmalUtil = BitmapUtil.getInstance(context);
					// The file name comes from RandomNumUtil.random7(), and the saved file goes
					// under the configured lightwall publish photo folder.
					pathname = bitmalUtil.saveBitmap(fileName, btimapPath, newBitmap, 85);
					Logger.LOG(TAG, ">>>>>>++++++新图片的路径==" + pathname);
					// Changes the caller's items in place, so the send button's field list now
					// holds the saved paths as well.
					item.setImage_url(pathname);
				}
				// COMPRESS_PHOTO_FINISH is queued first, so the dialog closes before the
				// placeholder row is added.
				handler.sendEmptyMessage(COMPRESS_PHOTO_FINISH);
				Message msg = Message.obtain();
				msg.what = PUBLISH_COMMENT_DONE;
				Bundle data = new Bundle();
				data.putString("qzid", "569793ff7a117399398b46ab");
				data.putString("messageid", _id);
				// The text is read from the edit box at this point, on this worker thread, after
				// compression has finished.
				data.putString("text", commentEditText.getText().toString());
				data.putString("commentid", commentid);
				data.putParcelableArrayList("publishPhotoItemArrayList", publishPhotocompressedArrayList);
				msg.setData(data);
				handler.sendMessage(msg);
			}
		}.start();
	}

	/**
	 * choosePicture
	 */
	public void choosePicture() {
		// Opens the photo picker on the recent-photos album without asking for a result. The picks
		// reach this activity through the selecte_photo_finish broadcast.
		Intent intent = new Intent();
		intent.setClass(context, PhotoSelectorActivity.class);
		Bundle mBundle = new Bundle();
		mBundle.putString("albumName", "最近照片");
		intent.putExtras(mBundle);
		context.startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	/**
	 * MainPlanDetail_comment_del
	 */
	private void initUpMainPlanDetail_comment_del() {
		// Reports a delete event with the same schedule and star fields as the comment report.
		// Exceptions are only printed.
		try {
			Map<String, String> map = new HashMap<String, String>();
			map.put("schedule_id", _id);
			if (starPlanSingleResponse != null && starPlanSingleResponse.getAction() != null && !starPlanSingleResponse.getAction().equalsIgnoreCase("") && !starPlanSingleResponse.getAction().equalsIgnoreCase("null")) {
				map.put("schedule_title", "" + starPlanSingleResponse.getAction());
			} else {
				map.put("schedule_title", "");
			}
			if (starPlanSingleResponse != null && starPlanSingleResponse.getStarinfo() != null) {
				if (starPlanSingleResponse.getStarinfo().getName() != null && !starPlanSingleResponse.getStarinfo().getName().equalsIgnoreCase("") && !starPlanSingleResponse.getStarinfo().getName().equalsIgnoreCase("null")) {
					map.put("star_name", "" + starPlanSingleResponse.getStarinfo().getName());
				} else {
					map.put("star_name", "");
				}
				if (starPlanSingleResponse.getStarinfo().getSid() != 0) {
					map.put("star_id", "" + starPlanSingleResponse.getStarinfo().getSid());
				} else {
					map.put("star_id", "" + 0);
				}
			} else {
				map.put("star_name", "");
				map.put("star_id", "" + 0);
			}
			ReportApi.mtaRequst(map, "MainPlanDetail_comment_del");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Handles comment reply, report, publish, delete, ordering and photo selection broadcasts.
	class MainReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Tap on a comment. The user's own comment gets a toast instead of a dialog, a manager
			// gets the shield dialog, and others get the reply dialog. Ownership is judged by
			// comparing nicknames case-insensitively.
			if (intent.getAction().equals("user_quanzi_huati_detail_comment_reply")) {
				Logger.LOG(TAG, ">>>>++++++MainQuanziHuatiReceiver user_quanzi_huati_detail_comment_reply>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
					String commentid = bundleExtra.getString("commentid");
					String recommentid = bundleExtra.getString("recommentid");
					String userId = bundleExtra.getString("userId");
					String userNickname = bundleExtra.getString("userNickname");
					int recommentuserFloor = bundleExtra.getInt("recommentuserFloor");
					Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);
					Logger.LOG(TAG, ">>>>>>++++++recommentid ==" + recommentid);
					Logger.LOG(TAG, ">>>>>>++++++userId ==" + userId);
					Logger.LOG(TAG, ">>>>>>++++++userNickname ==" + userNickname);
					Logger.LOG(TAG, ">>>>>>++++++recommentuserFloor ==" + recommentuserFloor);
					if (userNickname != null && userNickname.equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context))) {
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_recomment_not_current_user));
					} else {
						if (quanziManager) {
							Logger.LOG(TAG, ">>>>>>++++++quanziManager 圈子管理员>>>>>>");
							setTransparentBgVisibility(View.VISIBLE);
							mainPlanDetailShieldReplyDialog.setQzid("569793ff7a117399398b46ab");
							mainPlanDetailShieldReplyDialog.setUserid(userId);
							mainPlanDetailShieldReplyDialog.setType("2");
							mainPlanDetailShieldReplyDialog.setCommentid(commentid);
							mainPlanDetailShieldReplyDialog.setRecommentid(recommentid);
							mainPlanDetailShieldReplyDialog.setNickName(userNickname);
							mainPlanDetailShieldReplyDialog.setRecommentuserFloor(recommentuserFloor);
							mainPlanDetailShieldReplyDialog.setBlackUserid(userId);
							mainPlanDetailShieldReplyDialog.setSuperadmin(0);
							mainPlanDetailShieldReplyDialog.show();
						} else {
							Logger.LOG(TAG, ">>>>>>++++++quanziManager 非圈子管理员>>>>>>");
							setTransparentBgVisibility(View.VISIBLE);
							mainPlanDetailReplyDialog.setQzid("569793ff7a117399398b46ab");
							mainPlanDetailReplyDialog.setUserid(userId);
							mainPlanDetailReplyDialog.setType("2");
							mainPlanDetailReplyDialog.setCommentid(commentid);
							mainPlanDetailReplyDialog.setRecommentid(recommentid);
							mainPlanDetailReplyDialog.setNickName(userNickname);
							mainPlanDetailReplyDialog.setRecommentuserFloor(recommentuserFloor);
							mainPlanDetailReplyDialog.show();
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
					String commentid = bundleExtra.getString("commentid");
					String recommentid = bundleExtra.getString("recommentid");
					String userNickname = bundleExtra.getString("userNickname");
					String userId = bundleExtra.getString("userId");
					Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);
					Logger.LOG(TAG, ">>>>>>++++++recommentid ==" + recommentid);
					Logger.LOG(TAG, ">>>>>>++++++userNickname ==" + userNickname);
					Logger.LOG(TAG, ">>>>>>++++++userId ==" + userId);
					if (userNickname != null && userNickname.equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context))) {
						setTransparentBgVisibility(View.VISIBLE);
						mainPlanDetailDeleteRecommentDialog.setQzid("569793ff7a117399398b46ab");
						mainPlanDetailDeleteRecommentDialog.setCommentid(commentid);
						mainPlanDetailDeleteRecommentDialog.setRecommentid(recommentid);
						mainPlanDetailDeleteRecommentDialog.show();
					} else {
						if (quanziManager) {
							Logger.LOG(TAG, ">>>>>>++++++quanziManager 圈子管理员>>>>>>");
							setTransparentBgVisibility(View.VISIBLE);
							mainPlanDetailShieldRecommentDialog.setQzid("569793ff7a117399398b46ab");
							mainPlanDetailShieldRecommentDialog.setCommentid(commentid);
							mainPlanDetailShieldRecommentDialog.setRecommentid(recommentid);
							mainPlanDetailShieldRecommentDialog.setUserNickname(userNickname);
							mainPlanDetailShieldRecommentDialog.setBlackUserid(userId);
							mainPlanDetailShieldRecommentDialog.setSuperadmin(0);
							mainPlanDetailShieldRecommentDialog.show();
						} else {
							Logger.LOG(TAG, ">>>>>>++++++quanziManager 非圈子管理员>>>>>>");
							Intent intentQuanziHuatiMessageDetail = new Intent();
							intentQuanziHuatiMessageDetail.setAction("quanzi_huati_detail_comment_reply");
							Bundle bundle = new Bundle();
							bundle.putString("commentid", commentid);
							bundle.putString("recommentid", recommentid);
							bundle.putString("recommentNickname", userNickname);
							intentQuanziHuatiMessageDetail.putExtras(bundle);
							context.sendBroadcast(intentQuanziHuatiMessageDetail);
						}
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
			} else if (intent.getAction().equals("user_quanzi_huati_detail_comment_report")) {
				// A report tap opens the report dialog with the content id as its commentid.
				// Nothing happens without extras.
				Logger.LOG(TAG, ">>>>++++++MainQuanziHuatiReceiver  user_quanzi_huati_detail_comment_report>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
					String contentid = bundleExtra.getString("contentid");
					String userId = bundleExtra.getString("userId");
					Logger.LOG(TAG, ">>>>>>++++++contentid ==" + contentid);
					Logger.LOG(TAG, ">>>>>>++++++userId ==" + userId);
					setTransparentBgVisibility(View.VISIBLE);
					mainPlanDetailDeletecommentReportDialog.setQzid("569793ff7a117399398b46ab");
					mainPlanDetailDeletecommentReportDialog.setUserid(userId);
					mainPlanDetailDeletecommentReportDialog.setType("2");
					mainPlanDetailDeletecommentReportDialog.setCommentid(contentid);
					mainPlanDetailDeletecommentReportDialog.show();
				} else {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
			} else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_finish")) {
				Logger.LOG(TAG, ">>>>++++++MainDetailReceiver 提交圈子话题评论数据完成>>>>");
				// publishMode goes back to its initial value MODE_PUBLISH_COMMENT after any publish
				// result, so a pending reply target does not carry over to the next comment.
				publishMode = MODE_PUBLISH_COMMENT;
				// The bundle pairs the placeholder id (commentid) with the id the server gave the
				// comment (real_commentid).
				Bundle bundle = intent.getExtras();
				String qzid = bundle.getString("qzid");
				String messageid = bundle.getString("messageid");
				String commentid = bundle.getString("commentid");
				String real_commentid = bundle.getString("real_commentid");
				Logger.LOG(TAG, ">>>>>>++++++qzid ==" + qzid);
				Logger.LOG(TAG, ">>>>>>++++++messageid ==" + messageid);
				Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);
				Logger.LOG(TAG, ">>>>>>++++++real_commentid ==" + real_commentid);
				if (messageid != null && !messageid.equalsIgnoreCase("") && !messageid.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++messageid != null>>>>>>");
					// Only results for this entry are applied. Results for other entries are
					// logged and ignored.
					if (messageid.equalsIgnoreCase(_id)) {
						Logger.LOG(TAG, ">>>>>>++++++当前圈子话题>>>>>>");
						for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecommentFakeArrayList.get(i);
							Logger.LOG(TAG, ">>>>>>++++++删除假数据 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
							if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
								Logger.LOG(TAG, ">>>>>>++++++>>>>>>删除假数据 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
								quanziHuatiMessagecommentFakeArrayList.remove(i);
							}
						}
						// The placeholder keeps its position and floor but takes the real id and
						// status 10074, so a later delete sends the server id.
						for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageTempArrayList.get(i);
							if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
								Logger.LOG(TAG, ">>>>>>++++++设置假数据提交状态 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
								Logger.LOG(TAG, ">>>>>>++++++设置假数据提交状态>>>>>> - status_publish_done ==");
								quanziHuatiMessagecomment.set_id(real_commentid);
								quanziHuatiMessagecomment.setStatus(10074);
							}
						}
						if (quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() > 0) {
							quanziHuaticommentMessageArrayList.clear();
						}
						if (quanziHuaticommentMessageTempArrayList != null && quanziHuaticommentMessageTempArrayList.size() > 0) {
							for (int j = 0; j < quanziHuaticommentMessageTempArrayList.size(); j++) {
								quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(j));
							}
						}
						for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							if (planDetailItemArrayListTemp.get(i).getItemType() == 1) {
								planDetailItemArrayListTemp.remove(i);
							}
						}
						for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							if (planDetailItemArrayListTemp.get(i).getItemType() == 2) {
								planDetailItemArrayListTemp.remove(i);
							}
						}
						if (planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0) {
							planDetailItemArrayListTemp.clear();
						}
						// Rebuilds the rows as the load cases do: header, title, then one row per
						// comment, with the spinners hidden and the comment bar shown.
						MainPlanDetailItem mainPlanDetailItemCommentTitle = new MainPlanDetailItem();
						mainPlanDetailItemCommentTitle.setItemType(0);
						planDetailItemArrayListTemp.add(mainPlanDetailItemCommentTitle);
						//是否包含最新评论父标题Item
						boolean containTypecommentTitle = false;
						for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							if (planDetailItemArrayListTemp.get(i).getItemType() == 3) {
								containTypecommentTitle = true;
							}
						}
						if (!containTypecommentTitle) {
							Logger.LOG(TAG, ">>>>>>>++++++!containTypecommentTitle>>>>>>");
							//添加"最新评论"Item
							MainPlanDetailItem mainPlanDetailItemRecommentTitle = new MainPlanDetailItem();
							mainPlanDetailItemRecommentTitle.setItemType(3);
							planDetailItemArrayListTemp.add(mainPlanDetailItemRecommentTitle);
						} else {
							Logger.LOG(TAG, ">>>>>>>++++++containTypecommentTitle>>>>>>>");
						}
						if (planDetailItemArrayList != null && planDetailItemArrayList.size() != 0) {
							planDetailItemArrayList.clear();
						}
						if (planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0) {
							for (int j = 0; j < planDetailItemArrayListTemp.size(); j++) {
								planDetailItemArrayList.add(planDetailItemArrayListTemp.get(j));
							}
						}
						if (quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() > 0) {
							for (int i = 0; i < quanziHuaticommentMessageArrayList.size(); i++) {
								MainPlanDetailItem mainPlanDetailItem = new MainPlanDetailItem();
								mainPlanDetailItem.setItemType(4);
								QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageArrayList.get(i);
								mainPlanDetailItem.setQuanziHuatiMessagecomment(quanziHuatiMessagecomment);
								planDetailItemArrayList.add(mainPlanDetailItem);
							}
						}
						mainPlanDetailAdapter.setMainPlanDetailItemArrayList(planDetailItemArrayList);
						mainPlanDetailAdapter.setSysTime(sysTime);
						mainPlanDetailAdapter.setOrder(order);
						mainPlanDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
						mainPlanDetailAdapter.setStarid(starid);
						mainPlanDetailAdapter.set_id(_id);
						mainPlanDetailAdapter.setTypeFeaturedcount(typeFeaturedcount);
						mainPlanDetailAdapter.setTypeVideocount(typeVideocount);
						mainPlanDetailAdapter.setTypePhotocount(typePhotocount);
						mainPlanDetailAdapter.setStarPlanSingleResponse(starPlanSingleResponse);
						mainPlanDetailAdapter.notifyDataSetChanged();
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
					} else {
						Logger.LOG(TAG, ">>>>>>++++++非当前圈子话题>>>>>>");
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++messageid == null>>>>>>");
				}
			} else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail_debug_param")) {
				// Debug broadcasts from the upload only log their param or error extra.
				Bundle bundle = intent.getExtras();
				String param = bundle.getString("param");
				Logger.LOG(TAG, ">>>>>>++++++param ==" + param);
			} else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail_debug_result")) {
				// result debug broadcasts are ignored
			} else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail_debug_error")) {
				Bundle bundle = intent.getExtras();
				String error = bundle.getString("error");
				Logger.LOG(TAG, ">>>>>>++++++error ==" + error);
			} else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail")) {
				Logger.LOG(TAG, ">>>>++++++MainDetailReceiver 提交圈子话题评论数据失败>>>>");
				publishMode = MODE_PUBLISH_COMMENT;
				// Example: floor 24 becomes 23, and a floor of 0 or 1 becomes 0.
				maxUserFloor = maxUserFloor - 1 > 0 ? maxUserFloor - 1 : 0;
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_publish_comment_fail));
				Bundle bundle = intent.getExtras();
				int error_code = bundle.getInt("error_code");
				String error_description = bundle.getString("error_description");
				String qzid = bundle.getString("qzid");
				String messageid = bundle.getString("messageid");
				String commentid = bundle.getString("commentid");
				Logger.LOG(TAG, ">>>>>>++++++error_code ==" + error_code);
				Logger.LOG(TAG, ">>>>>>++++++error_description ==" + error_description);
				Logger.LOG(TAG, ">>>>>>++++++qzid ==" + qzid);
				Logger.LOG(TAG, ">>>>>>++++++messageid ==" + messageid);
				Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);
				// A positive error code with a usable description shows that description as a
				// second toast after the generic failure toast.
				if (error_code > 0) {
					Logger.LOG(TAG, ">>>>>>++++++error_code ==" + error_code);
					if (error_description != null && !error_description.equalsIgnoreCase("") && !error_description.equalsIgnoreCase("null")) {
						Logger.LOG(TAG, ">>>>>>++++++error_description !=null>>>>>>");
						UIHelper.ToastMessage(context, error_description);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++error_description ==null>>>>>>");
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++error_code == 0>>>>>>");
				}
				if (messageid != null && !messageid.equalsIgnoreCase("") && !messageid.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++messageid != null>>>>>>");
					if (messageid.equalsIgnoreCase(_id)) {
						Logger.LOG(TAG, ">>>>>>++++++当前圈子话题>>>>>>");
						for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecommentFakeArrayList.get(i);
							Logger.LOG(TAG, ">>>>>>++++++删除假数据 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
							if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
								Logger.LOG(TAG, ">>>>>>++++++删除假数据>>>>>> - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
								quanziHuatiMessagecommentFakeArrayList.remove(i);
							}
						}
						// The failed placeholder stays in the list with status 10078. The rows are
						// not rebuilt here.
						for (int k = 0; k < quanziHuaticommentMessageTempArrayList.size(); k++) {
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageTempArrayList.get(k);
							if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
								Logger.LOG(TAG, ">>>>>>++++++设置假数据提交状态 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
								Logger.LOG(TAG, ">>>>>>++++++设置假数据提交状态>>>>>> - status_publish_fail ==");
								quanziHuatiMessagecomment.setStatus(10078);
							}
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++非当前圈子话题>>>>>>");
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++messageid == null>>>>>>");
				}
			} else if (intent.getAction().equals("quanzi_huati_detail_comment_delete")) {
				// Removes the comment locally first, rebuilds the rows, then asks the server to
				// delete it. When offline, nothing changes at all.
				Logger.LOG(TAG, ">>>>++++++MainDetailReceiver 删除圈子话题评论数据>>>>");
				Logger.LOG(TAG, ">>>>>>>=====圈子话题_删除某人评论>>>>>>");
				Bundle bundle = intent.getExtras();
				String commentid = bundle.getString("commentid");
				String qzid = bundle.getString("qzid");
				Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);
				Logger.LOG(TAG, ">>>>>>++++++qzid ==" + qzid);
				if (IdolUtil.checkNet(MainPlanDetail.this.context)) {
					// Comment ids are matched case-insensitively against the broadcast's
					// commentid.
					for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
						QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageTempArrayList.get(i);
						Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessagecomment.get_id ==" + quanziHuatiMessagecomment.get_id());
						Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);
						if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
							quanziHuaticommentMessageTempArrayList.remove(i);
						}
					}
					if (quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() != 0) {
						quanziHuaticommentMessageArrayList.clear();
					}
					if (quanziHuaticommentMessageTempArrayList != null && quanziHuaticommentMessageTempArrayList.size() > 0) {
						for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
							quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(i));
						}
					}
					Logger.LOG(TAG, ">>>>>>++++++quanziHuaticommentMessageTempArrayList.size ==" + quanziHuaticommentMessageTempArrayList.size());
					Logger.LOG(TAG, ">>>>>>++++++quanziHuaticommentMessageArrayList.size ==" + quanziHuaticommentMessageArrayList.size());
					// If comments remain, the rows are header, title and comments. If none remain,
					// the else branch shows header, title and a footer.
					if (quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() > 0) {
						Logger.LOG(TAG, ">>>>>>++++++quanziHuaticommentMessageArrayList !=null>>>>>>");
						for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							if (planDetailItemArrayListTemp.get(i).getItemType() == 1) {
								planDetailItemArrayListTemp.remove(i);
							}
						}
						for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							if (planDetailItemArrayListTemp.get(i).getItemType() == 2) {
								planDetailItemArrayListTemp.remove(i);
							}
						}
						if (planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0) {
							planDetailItemArrayListTemp.clear();
						}
						MainPlanDetailItem mainPlanDetailItemCommentTitle = new MainPlanDetailItem();
						mainPlanDetailItemCommentTitle.setItemType(0);
						planDetailItemArrayListTemp.add(mainPlanDetailItemCommentTitle);
						//是否包含最新评论父标题Item
						boolean containTypecommentTitle = false;
						for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							if (planDetailItemArrayListTemp.get(i).getItemType() == 3) {
								containTypecommentTitle = true;
							}
						}
						if (!containTypecommentTitle) {
							Logger.LOG(TAG, ">>>>>>>++++++!containTypecommentTitle>>>>>>");
							//添加"最新评论"Item
							MainPlanDetailItem mainPlanDetailItemRecommentTitle = new MainPlanDetailItem();
							mainPlanDetailItemRecommentTitle.setItemType(3);
							planDetailItemArrayListTemp.add(mainPlanDetailItemRecommentTitle);
						} else {
							Logger.LOG(TAG, ">>>>>>>++++++containTypecommentTitle>>>>>>>");
						}
						if (planDetailItemArrayList != null && planDetailItemArrayList.size() != 0) {
							planDetailItemArrayList.clear();
						}
						if (planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0) {
							for (int j = 0; j < planDetailItemArrayListTemp.size(); j++) {
								planDetailItemArrayList.add(planDetailItemArrayListTemp.get(j));
							}
						}
						if (quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() > 0) {
							for (int i = 0; i < quanziHuaticommentMessageArrayList.size(); i++) {
								MainPlanDetailItem mainPlanDetailItem = new MainPlanDetailItem();
								mainPlanDetailItem.setItemType(4);
								QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageArrayList.get(i);
								mainPlanDetailItem.setQuanziHuatiMessagecomment(quanziHuatiMessagecomment);
								planDetailItemArrayList.add(mainPlanDetailItem);
							}
						}
						mainPlanDetailAdapter.setMainPlanDetailItemArrayList(planDetailItemArrayList);
						mainPlanDetailAdapter.setSysTime(sysTime);
						mainPlanDetailAdapter.setOrder(order);
						mainPlanDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
						mainPlanDetailAdapter.setStarid(starid);
						mainPlanDetailAdapter.set_id(_id);
						mainPlanDetailAdapter.setTypeFeaturedcount(typeFeaturedcount);
						mainPlanDetailAdapter.setTypeVideocount(typeVideocount);
						mainPlanDetailAdapter.setTypePhotocount(typePhotocount);
						mainPlanDetailAdapter.setStarPlanSingleResponse(starPlanSingleResponse);
						mainPlanDetailAdapter.notifyDataSetChanged();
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
					} else {
						Logger.LOG(TAG, ">>>>>>++++++quanziHuaticommentMessageArrayList ==null>>>>>>");
						for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							if (planDetailItemArrayListTemp.get(i).getItemType() == 1) {
								planDetailItemArrayListTemp.remove(i);
							}
						}
						for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							if (planDetailItemArrayListTemp.get(i).getItemType() == 2) {
								planDetailItemArrayListTemp.remove(i);
							}
						}
						if (planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0) {
							planDetailItemArrayListTemp.clear();
						}
						MainPlanDetailItem mainPlanDetailItemCommentTitle = new MainPlanDetailItem();
						mainPlanDetailItemCommentTitle.setItemType(0);
						planDetailItemArrayListTemp.add(mainPlanDetailItemCommentTitle);
						//是否包含最新评论父标题Item
						boolean containTypecommentTitle = false;
						for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							if (planDetailItemArrayListTemp.get(i).getItemType() == 3) {
								containTypecommentTitle = true;
							}
						}
						if (!containTypecommentTitle) {
							Logger.LOG(TAG, ">>>>>>>++++++!containTypecommentTitle>>>>>>");
							//添加"最新评论"Item
							MainPlanDetailItem mainPlanDetailItemRecommentTitle = new MainPlanDetailItem();
							mainPlanDetailItemRecommentTitle.setItemType(3);
							planDetailItemArrayListTemp.add(mainPlanDetailItemRecommentTitle);
						} else {
							Logger.LOG(TAG, ">>>>>>>++++++containTypecommentTitle>>>>>>>");
						}
						// If no comments are left after the delete, a type 2 footer row is added.
						// The adapter then gets exactly three rows: type 0, type 3 and type 2.
						// 添加底部Item
						MainPlanDetailItem footItemNoMore = new MainPlanDetailItem();
						footItemNoMore.setItemType(2);
						planDetailItemArrayListTemp.add(footItemNoMore);
						if (planDetailItemArrayList != null && planDetailItemArrayList.size() != 0) {
							planDetailItemArrayList.clear();
						}
						if (planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0) {
							for (int j = 0; j < planDetailItemArrayListTemp.size(); j++) {
								planDetailItemArrayList.add(planDetailItemArrayListTemp.get(j));
							}
						}
						mainPlanDetailAdapter.setMainPlanDetailItemArrayList(planDetailItemArrayList);
						mainPlanDetailAdapter.setSysTime(sysTime);
						mainPlanDetailAdapter.setOrder(order);
						mainPlanDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
						mainPlanDetailAdapter.setStarid(starid);
						mainPlanDetailAdapter.set_id(_id);
						mainPlanDetailAdapter.setTypeFeaturedcount(typeFeaturedcount);
						mainPlanDetailAdapter.setTypeVideocount(typeVideocount);
						mainPlanDetailAdapter.setTypePhotocount(typePhotocount);
						mainPlanDetailAdapter.setStarPlanSingleResponse(starPlanSingleResponse);
						mainPlanDetailAdapter.notifyDataSetChanged();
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
					// Ids starting with fake_ are removed only locally. No delete request and no
					// report are sent for them.
					if (commentid != null && !commentid.startsWith("fake_")) {
						initUpMainPlanDetail_comment_del();
						startQuanziHuaticommentMessagedeleteDataTask(commentid, qzid);
					}
				}
			} else if (intent.getAction().equals("quanzi_huati_detail_recomment_delete")) {
				// Removes one reply from its parent comment, rebuilds the rows and then sends the
				// delete request. When offline, nothing changes.
				Logger.LOG(TAG, ">>>>++++++MainDetailReceiver 删除圈子话题评论回复数据>>>>");
				Logger.LOG(TAG, ">>>>>>>=====圈子话题_删除某人评论回复>>>>>>");
				Bundle bundle = intent.getExtras();
				String commentid = bundle.getString("commentid");
				String recommentid = bundle.getString("recommentid");
				String qzid = bundle.getString("qzid");
				Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);
				Logger.LOG(TAG, ">>>>>>++++++recommentid ==" + recommentid);
				Logger.LOG(TAG, ">>>>>>++++++qzid ==" + qzid);
				if (IdolUtil.checkNet(MainPlanDetail.this.context)) {
					for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
						QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageTempArrayList.get(i);
						if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
							RecommentListResponse recomment_list = quanziHuatiMessagecomment.getRecomment_list();
							if (recomment_list != null && recomment_list.list != null && recomment_list.list.length > 0) {
								ArrayList<RecommentMessage> repliesList = new ArrayList<RecommentMessage>();
								for (int j = 0; j < recomment_list.list.length; j++) {
									// This local _id shadows the activity field inside the loop.
									String _id = recomment_list.list[j].get_id();
									if (_id != null && !_id.equalsIgnoreCase(recommentid)) {
										repliesList.add(recomment_list.list[j]);
									}
								}
								// Example: a parent with 3 replies, one of them matching, ends
								// with a 2-element list and allcount 2.
								recomment_list.list = repliesList.toArray(new RecommentMessage[repliesList.size()]);
								recomment_list.allcount = repliesList.size();
							}
						}
					}
					if (quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() != 0) {
						quanziHuaticommentMessageArrayList.clear();
					}
					if (quanziHuaticommentMessageTempArrayList != null && quanziHuaticommentMessageTempArrayList.size() > 0) {
						for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
							quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(i));
						}
					}
					if (quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() > 0) {
						Logger.LOG(TAG, ">>>>>>++++++quanziHuaticommentMessageArrayList !=null>>>>>>");
						for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							if (planDetailItemArrayListTemp.get(i).getItemType() == 1) {
								planDetailItemArrayListTemp.remove(i);
							}
						}
						for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							if (planDetailItemArrayListTemp.get(i).getItemType() == 2) {
								planDetailItemArrayListTemp.remove(i);
							}
						}
						if (planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0) {
							planDetailItemArrayListTemp.clear();
						}
						MainPlanDetailItem mainPlanDetailItemCommentTitle = new MainPlanDetailItem();
						mainPlanDetailItemCommentTitle.setItemType(0);
						planDetailItemArrayListTemp.add(mainPlanDetailItemCommentTitle);
						//是否包含最新评论父标题Item
						boolean containTypecommentTitle = false;
						for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							if (planDetailItemArrayListTemp.get(i).getItemType() == 3) {
								containTypecommentTitle = true;
							}
						}
						if (!containTypecommentTitle) {
							Logger.LOG(TAG, ">>>>>>>++++++!containTypecommentTitle>>>>>>");
							//添加"最新评论"Item
							MainPlanDetailItem mainPlanDetailItemRecommentTitle = new MainPlanDetailItem();
							mainPlanDetailItemRecommentTitle.setItemType(3);
							planDetailItemArrayListTemp.add(mainPlanDetailItemRecommentTitle);
						} else {
							Logger.LOG(TAG, ">>>>>>>++++++containTypecommentTitle>>>>>>>");
						}
						if (planDetailItemArrayList != null && planDetailItemArrayList.size() != 0) {
							planDetailItemArrayList.clear();
						}
						if (planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0) {
							for (int j = 0; j < planDetailItemArrayListTemp.size(); j++) {
								planDetailItemArrayList.add(planDetailItemArrayListTemp.get(j));
							}
						}
						if (quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() > 0) {
							for (int i = 0; i < quanziHuaticommentMessageArrayList.size(); i++) {
								MainPlanDetailItem mainPlanDetailItem = new MainPlanDetailItem();
								mainPlanDetailItem.setItemType(4);
								QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageArrayList.get(i);
								mainPlanDetailItem.setQuanziHuatiMessagecomment(quanziHuatiMessagecomment);
								planDetailItemArrayList.add(mainPlanDetailItem);
							}
						}
						mainPlanDetailAdapter.setMainPlanDetailItemArrayList(planDetailItemArrayList);
						mainPlanDetailAdapter.setSysTime(sysTime);
						mainPlanDetailAdapter.setOrder(order);
						mainPlanDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
						mainPlanDetailAdapter.setStarid(starid);
						mainPlanDetailAdapter.set_id(_id);
						mainPlanDetailAdapter.setTypeFeaturedcount(typeFeaturedcount);
						mainPlanDetailAdapter.setTypeVideocount(typeVideocount);
						mainPlanDetailAdapter.setTypePhotocount(typePhotocount);
						mainPlanDetailAdapter.setStarPlanSingleResponse(starPlanSingleResponse);
						mainPlanDetailAdapter.notifyDataSetChanged();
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
					} else {
						Logger.LOG(TAG, ">>>>>>++++++quanziHuaticommentMessageArrayList ==null>>>>>>");
						for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							if (planDetailItemArrayListTemp.get(i).getItemType() == 1) {
								planDetailItemArrayListTemp.remove(i);
							}
						}
						for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							if (planDetailItemArrayListTemp.get(i).getItemType() == 2) {
								planDetailItemArrayListTemp.remove(i);
							}
						}
						if (planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0) {
							planDetailItemArrayListTemp.clear();
						}
						MainPlanDetailItem mainPlanDetailItemCommentTitle = new MainPlanDetailItem();
						mainPlanDetailItemCommentTitle.setItemType(0);
						planDetailItemArrayListTemp.add(mainPlanDetailItemCommentTitle);
						//是否包含最新评论父标题Item
						boolean containTypecommentTitle = false;
						for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
							if (planDetailItemArrayListTemp.get(i).getItemType() == 3) {
								containTypecommentTitle = true;
							}
						}
						if (!containTypecommentTitle) {
							Logger.LOG(TAG, ">>>>>>>++++++!containTypecommentTitle>>>>>>");
							//添加"最新评论"Item
							MainPlanDetailItem mainPlanDetailItemRecommentTitle = new MainPlanDetailItem();
							mainPlanDetailItemRecommentTitle.setItemType(3);
							planDetailItemArrayListTemp.add(mainPlanDetailItemRecommentTitle);
						} else {
							Logger.LOG(TAG, ">>>>>>>++++++containTypecommentTitle>>>>>>>");
						}
						// 添加底部Item
						MainPlanDetailItem footItemNoMore = new MainPlanDetailItem();
						footItemNoMore.setItemType(2);
						planDetailItemArrayListTemp.add(footItemNoMore);
						if (planDetailItemArrayList != null && planDetailItemArrayList.size() != 0) {
							planDetailItemArrayList.clear();
						}
						if (planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0) {
							for (int j = 0; j < planDetailItemArrayListTemp.size(); j++) {
								planDetailItemArrayList.add(planDetailItemArrayListTemp.get(j));
							}
						}
						mainPlanDetailAdapter.setMainPlanDetailItemArrayList(planDetailItemArrayList);
						mainPlanDetailAdapter.setSysTime(sysTime);
						mainPlanDetailAdapter.setOrder(order);
						mainPlanDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
						mainPlanDetailAdapter.setStarid(starid);
						mainPlanDetailAdapter.set_id(_id);
						mainPlanDetailAdapter.setTypeFeaturedcount(typeFeaturedcount);
						mainPlanDetailAdapter.setTypeVideocount(typeVideocount);
						mainPlanDetailAdapter.setTypePhotocount(typePhotocount);
						mainPlanDetailAdapter.setStarPlanSingleResponse(starPlanSingleResponse);
						mainPlanDetailAdapter.notifyDataSetChanged();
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
					// Unlike comment deletes, the request and report are sent for any reply id.
					initUpMainPlanDetail_comment_del();
					startQuanziHuatiRecommentMessagedeleteDataTask(recommentid, qzid);
				}
			} else if (intent.getAction().equals("quanzi_huati_detail_comment_reply")) {
				Logger.LOG(TAG, ">>>>++++++MainDetailReceiver 回复圈子话题评论数据>>>>");
				Logger.LOG(TAG, ">>>>>>>=====圈子话题_回复某人评论>>>>>>");
				// publishMode stays at MODE_PUBLISH_RECOMMENT until a publish finishes, a publish
				// fails or the comment order is changed. Each of those sets it back to
				// MODE_PUBLISH_COMMENT.
				publishMode = MODE_PUBLISH_RECOMMENT;
				Bundle bundle = intent.getExtras();
				// The fields set here are read later by the send button in reply mode.
				commentid = bundle.getString("commentid");
				recommentid = bundle.getString("recommentid");
				recommentNickname = bundle.getString("recommentNickname");
				recommentuserFloor = bundle.getInt("recommentuserFloor");
				Logger.LOG(TAG, ">>>>>++++++commentid ==" + commentid);
				Logger.LOG(TAG, ">>>>>++++++recommentid ==" + recommentid);
				Logger.LOG(TAG, ">>>>>++++++recommentNickname ==" + recommentNickname);
				Logger.LOG(TAG, ">>>>>++++++recommentuserFloor ==" + recommentuserFloor);
				// The hint shows the target nickname, and the cursor moves to the end of any text
				// already typed.
				if (recommentNickname != null) {
					Logger.LOG(TAG, ">>>>======recommentNickname != null>>>>>");
					commentEditText.setHint("回复 " + recommentNickname);
					commentEditText.setSelection(commentEditText.getText().toString().length());
				} else {
					Logger.LOG(TAG, ">>>>======recommentNickname == null>>>>>");
				}
				// Requesting focus fires the focus listener, which opens the keyboard. If the box
				// is already focused, the keyboard is opened here when hidden.
				if (!commentEditText.isFocused()) {
					commentEditText.requestFocus();
				} else {
					if (keyboardHide) {
						openInputMethod();
					}
				}
				// The photo button is hidden, since replies are sent without photos.
				addPhotoLinearLayout.setVisibility(View.GONE);
			} else if (intent.getAction().equals("change_quanzi_huati_detail_comment_order")) {
				// Changing the order also leaves reply mode.
				Logger.LOG(TAG, ">>>>++++++MainDetailReceiver 切换圈子话题评论数据>>>>");
				publishMode = MODE_PUBLISH_COMMENT;
				Bundle bundle = intent.getExtras();
				String order = bundle.getString("order");
				Logger.LOG(TAG, ">>>>>>>>>>++++++++++++MainDetailReceiver order ==" + order);
				// time, time_rev and hot each run the same steps with their own loading text. Any
				// other order, or a null one, is only logged.
				if (order != null && order.equalsIgnoreCase("time")) {
					Logger.LOG(TAG, ">>>>>>>>>>++++++++++++order TIME==>>>>>>");
					if (IdolUtil.checkNet(MainPlanDetail.this.context)) {
						// The order is stored only when online, so an offline switch leaves the
						// previous order in place.
						MainPlanDetail.this.order = order;
						mainPlanDetailAdapter.setOrder(order);
						// Shows the overlay and the dark spinner with the order's loading text.
						// INIT_COMMENT_DATA_DONE or a failure case hides them again.
						setTransparentBgVisibility(View.VISIBLE);
						Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
						LinearInterpolator lin = new LinearInterpolator();
						animation.setInterpolator(lin);
						refreshDarkImageView.startAnimation(animation);
						progressDarkTextView.setText(MainPlanDetail.this.context.getResources().getString(R.string.idol_load_latest_comment));
						loadingDarkLinearLayout.setVisibility(View.VISIBLE);
						refreshDarkImageView.setVisibility(View.VISIBLE);
						progressDarkTextView.setVisibility(View.VISIBLE);
						if (IdolUtil.checkNet(MainPlanDetail.this.context)) {
							publishcommentLinearLayout.setVisibility(View.VISIBLE);
							if (planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0) {
								planDetailItemArrayListTemp.clear();
							}
							// Shows header, title and a type 1 loading row at once, so the old
							// comments vanish while the new order loads.
							MainPlanDetailItem mainPlanDetailItemCommentTitle = new MainPlanDetailItem();
							mainPlanDetailItemCommentTitle.setItemType(0);
							planDetailItemArrayListTemp.add(mainPlanDetailItemCommentTitle);
							//是否包含最新评论父标题Item
							boolean containTypecommentTitle = false;
							for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
								if (planDetailItemArrayListTemp.get(i).getItemType() == 3) {
									containTypecommentTitle = true;
								}
							}
							if (!containTypecommentTitle) {
								Logger.LOG(TAG, ">>>>>>>++++++!containTypecommentTitle>>>>>>");
								//添加"最新评论"Item
								mainPlanDetailItemCommentTitle = new MainPlanDetailItem();
								mainPlanDetailItemCommentTitle.setItemType(3);
								planDetailItemArrayListTemp.add(mainPlanDetailItemCommentTitle);
							} else {
								Logger.LOG(TAG, ">>>>>>>++++++containTypecommentTitle>>>>>>>");
							}
							mainPlanDetailItemCommentTitle = new MainPlanDetailItem();
							// 头部加载新数据的标志
							mainPlanDetailItemCommentTitle.setItemType(1);
							planDetailItemArrayListTemp.add(mainPlanDetailItemCommentTitle);
							if (planDetailItemArrayList != null && planDetailItemArrayList.size() > 0) {
								planDetailItemArrayList.clear();
							}
							if (planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0) {
								for (int j = 0; j < planDetailItemArrayListTemp.size(); j++) {
									planDetailItemArrayList.add(planDetailItemArrayListTemp.get(j));
								}
							}
							mainPlanDetailAdapter.setMainPlanDetailItemArrayList(planDetailItemArrayList);
							mainPlanDetailAdapter.setSysTime(sysTime);
							mainPlanDetailAdapter.setOrder(order);
							mainPlanDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
							mainPlanDetailAdapter.setStarid(starid);
							mainPlanDetailAdapter.set_id(_id);
							mainPlanDetailAdapter.setTypeFeaturedcount(typeFeaturedcount);
							mainPlanDetailAdapter.setTypeVideocount(typeVideocount);
							mainPlanDetailAdapter.setTypePhotocount(typePhotocount);
							mainPlanDetailAdapter.setStarPlanSingleResponse(starPlanSingleResponse);
							mainPlanDetailAdapter.notifyDataSetChanged();
							if (IdolUtil.checkNet(MainPlanDetail.this.context)) {
								if (planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0) {
									planDetailItemArrayListTemp.clear();
								}
								if (quanziHuaticommentMessageTempArrayList != null && quanziHuaticommentMessageTempArrayList.size() > 0) {
									quanziHuaticommentMessageTempArrayList.clear();
								}
								// Changing the order restarts paging: page 1, no offset, not
								// loading more, floor counter back to 0, and currentMode
								// MODE_PULL_DOWN_REFRESH for the initial load task.
								page = 1;
								offset = null;
								onLoadMore = false;
								maxUserFloor = 0;
								currentMode = MODE_PULL_DOWN_REFRESH;
								startInitQuanziHuaticommentDataListTask(currentMode, "569793ff7a117399398b46ab", _id, order);
							} else {
								// With no network, only message ON_REFRESH_NETWORK_ERROR is posted
								// to the handler. The order and the list stay as they were.
								handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
							}
						} else {
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}
					} else {
						handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
					}
				} else if (order != null && order.equalsIgnoreCase("time_rev")) {
					Logger.LOG(TAG, ">>>>>>>>>>++++++++++++order TIME_REV==>>>>>>");
					if (IdolUtil.checkNet(MainPlanDetail.this.context)) {
						MainPlanDetail.this.order = order;
						mainPlanDetailAdapter.setOrder(order);
						setTransparentBgVisibility(View.VISIBLE);
						Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
						LinearInterpolator lin = new LinearInterpolator();
						animation.setInterpolator(lin);
						refreshDarkImageView.startAnimation(animation);
						progressDarkTextView.setText(MainPlanDetail.this.context.getResources().getString(R.string.idol_load_latest_comment_new));
						loadingDarkLinearLayout.setVisibility(View.VISIBLE);
						refreshDarkImageView.setVisibility(View.VISIBLE);
						progressDarkTextView.setVisibility(View.VISIBLE);
						if (IdolUtil.checkNet(MainPlanDetail.this.context)) {
							publishcommentLinearLayout.setVisibility(View.VISIBLE);
							if (planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0) {
								planDetailItemArrayListTemp.clear();
							}
							MainPlanDetailItem mainPlanDetailItemCommentTitle = new MainPlanDetailItem();
							mainPlanDetailItemCommentTitle.setItemType(0);
							planDetailItemArrayListTemp.add(mainPlanDetailItemCommentTitle);
							//是否包含最新评论父标题Item
							boolean containTypecommentTitle = false;
							for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
								if (planDetailItemArrayListTemp.get(i).getItemType() == 3) {
									containTypecommentTitle = true;
								}
							}
							if (!containTypecommentTitle) {
								Logger.LOG(TAG, ">>>>>>>++++++!containTypecommentTitle>>>>>>");
								//添加"最新评论"Item
								mainPlanDetailItemCommentTitle = new MainPlanDetailItem();
								mainPlanDetailItemCommentTitle.setItemType(3);
								planDetailItemArrayListTemp.add(mainPlanDetailItemCommentTitle);
							} else {
								Logger.LOG(TAG, ">>>>>>>++++++containTypecommentTitle>>>>>>>");
							}
							mainPlanDetailItemCommentTitle = new MainPlanDetailItem();
							// 头部加载新数据的标志
							mainPlanDetailItemCommentTitle.setItemType(1);
							planDetailItemArrayListTemp.add(mainPlanDetailItemCommentTitle);
							if (planDetailItemArrayList != null && planDetailItemArrayList.size() > 0) {
								planDetailItemArrayList.clear();
							}
							if (planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0) {
								for (int j = 0; j < planDetailItemArrayListTemp.size(); j++) {
									planDetailItemArrayList.add(planDetailItemArrayListTemp.get(j));
								}
							}
							mainPlanDetailAdapter.setMainPlanDetailItemArrayList(planDetailItemArrayList);
							mainPlanDetailAdapter.setSysTime(sysTime);
							mainPlanDetailAdapter.setOrder(order);
							mainPlanDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
							mainPlanDetailAdapter.setStarid(starid);
							mainPlanDetailAdapter.set_id(_id);
							mainPlanDetailAdapter.setTypeFeaturedcount(typeFeaturedcount);
							mainPlanDetailAdapter.setTypeVideocount(typeVideocount);
							mainPlanDetailAdapter.setTypePhotocount(typePhotocount);
							mainPlanDetailAdapter.setStarPlanSingleResponse(starPlanSingleResponse);
							mainPlanDetailAdapter.notifyDataSetChanged();
							if (IdolUtil.checkNet(MainPlanDetail.this.context)) {
								if (planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0) {
									planDetailItemArrayListTemp.clear();
								}
								if (quanziHuaticommentMessageTempArrayList != null && quanziHuaticommentMessageTempArrayList.size() > 0) {
									quanziHuaticommentMessageTempArrayList.clear();
								}
								page = 1;
								offset = null;
								onLoadMore = false;
								maxUserFloor = 0;
								currentMode = MODE_PULL_DOWN_REFRESH;
								startInitQuanziHuaticommentDataListTask(currentMode, "569793ff7a117399398b46ab", _id, order);
							} else {
								handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
							}
						} else {
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}
					} else {
						handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
					}
				} else if (order != null && order.equalsIgnoreCase("hot")) {
					Logger.LOG(TAG, ">>>>>>>>>>++++++++++++order HOT==>>>>>>");
					if (IdolUtil.checkNet(MainPlanDetail.this.context)) {
						MainPlanDetail.this.order = order;
						mainPlanDetailAdapter.setOrder(order);
						setTransparentBgVisibility(View.VISIBLE);
						Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
						LinearInterpolator lin = new LinearInterpolator();
						animation.setInterpolator(lin);
						refreshDarkImageView.startAnimation(animation);
						progressDarkTextView.setText(MainPlanDetail.this.context.getResources().getString(R.string.idol_load_hot_comment));
						loadingDarkLinearLayout.setVisibility(View.VISIBLE);
						refreshDarkImageView.setVisibility(View.VISIBLE);
						progressDarkTextView.setVisibility(View.VISIBLE);
						if (IdolUtil.checkNet(MainPlanDetail.this.context)) {
							publishcommentLinearLayout.setVisibility(View.VISIBLE);
							if (planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0) {
								planDetailItemArrayListTemp.clear();
							}
							MainPlanDetailItem mainPlanDetailItemCommentTitle = new MainPlanDetailItem();
							mainPlanDetailItemCommentTitle.setItemType(0);
							planDetailItemArrayListTemp.add(mainPlanDetailItemCommentTitle);
							//是否包含最新评论父标题Item
							boolean containTypecommentTitle = false;
							for (int i = 0; i < planDetailItemArrayListTemp.size(); i++) {
								if (planDetailItemArrayListTemp.get(i).getItemType() == 3) {
									containTypecommentTitle = true;
								}
							}
							if (!containTypecommentTitle) {
								Logger.LOG(TAG, ">>>>>>>++++++!containTypecommentTitle>>>>>>");
								//添加"最新评论"Item
								mainPlanDetailItemCommentTitle = new MainPlanDetailItem();
								mainPlanDetailItemCommentTitle.setItemType(3);
								planDetailItemArrayListTemp.add(mainPlanDetailItemCommentTitle);
							} else {
								Logger.LOG(TAG, ">>>>>>>++++++containTypecommentTitle>>>>>>>");
							}
							mainPlanDetailItemCommentTitle = new MainPlanDetailItem();
							// 头部加载新数据的标志
							mainPlanDetailItemCommentTitle.setItemType(1);
							planDetailItemArrayListTemp.add(mainPlanDetailItemCommentTitle);
							if (planDetailItemArrayList != null && planDetailItemArrayList.size() > 0) {
								planDetailItemArrayList.clear();
							}
							if (planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0) {
								for (int j = 0; j < planDetailItemArrayListTemp.size(); j++) {
									planDetailItemArrayList.add(planDetailItemArrayListTemp.get(j));
								}
							}
							mainPlanDetailAdapter.setMainPlanDetailItemArrayList(planDetailItemArrayList);
							mainPlanDetailAdapter.setSysTime(sysTime);
							mainPlanDetailAdapter.setOrder(order);
							mainPlanDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
							mainPlanDetailAdapter.setStarid(starid);
							mainPlanDetailAdapter.set_id(_id);
							mainPlanDetailAdapter.setTypeFeaturedcount(typeFeaturedcount);
							mainPlanDetailAdapter.setTypeVideocount(typeVideocount);
							mainPlanDetailAdapter.setTypePhotocount(typePhotocount);
							mainPlanDetailAdapter.setStarPlanSingleResponse(starPlanSingleResponse);
							mainPlanDetailAdapter.notifyDataSetChanged();
							if (IdolUtil.checkNet(MainPlanDetail.this.context)) {
								if (planDetailItemArrayListTemp != null && planDetailItemArrayListTemp.size() > 0) {
									planDetailItemArrayListTemp.clear();
								}
								if (quanziHuaticommentMessageTempArrayList != null && quanziHuaticommentMessageTempArrayList.size() > 0) {
									quanziHuaticommentMessageTempArrayList.clear();
								}
								page = 1;
								offset = null;
								onLoadMore = false;
								maxUserFloor = 0;
								currentMode = MODE_PULL_DOWN_REFRESH;
								startInitQuanziHuaticommentDataListTask(currentMode, "569793ff7a117399398b46ab", _id, order);
							} else {
								handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
							}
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
				// Appends each picked photo's original path as a type 1 strip item, then asks the
				// handler to refresh the strip.
				Logger.LOG(TAG, ">>>>++++++MainDetailReceiver 选择图片完成>>>>");
				Bundle bundle = intent.getExtras();
				ArrayList<PhotoModel> photosChecked = bundle.getParcelableArrayList("photosChecked");
				if (photosChecked != null) {
					for (PhotoModel temp : photosChecked) {
						String path = temp.getOriginalPath();
						Logger.LOG(TAG, ">>>>>>++++++图片选择完毕：" + path);
						HorizontalPhoto horizontalPhoto = new HorizontalPhoto();
						horizontalPhoto.setItemType(1);
						String str = path;
						horizontalPhoto.setImage_url(str);
						publishPhotoItemArrayListTemp.add(horizontalPhoto);
					}
					handler.sendEmptyMessage(UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO);
				}
				// The send icon is recoloured from the temp list here, because the field list only
				// changes when the queued message runs.
				String comment_text = commentEditText.getText().toString();
				if (comment_text != null && !comment_text.equalsIgnoreCase("")) {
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
				Bundle bundle = intent.getExtras();
				// The path to remove comes from the broadcast's publishPhotoPath extra.
				String publishPhotoPath = bundle.getString("publishPhotoPath");
				// Every photo whose path matches publishPhotoPath case-insensitively is a removal
				// target. Message UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO is then posted whether
				// or not anything was removed.
				for (int i = 0; i < publishPhotoItemArrayListTemp.size(); i++) {
					if (publishPhotoItemArrayListTemp.get(i) != null && publishPhotoItemArrayListTemp.get(i).getImage_url() != null && publishPhotoItemArrayListTemp.get(i).getImage_url().equalsIgnoreCase(publishPhotoPath)) {
						publishPhotoItemArrayListTemp.remove(i);
					}
				}
				handler.sendEmptyMessage(UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO);
				String comment_text = commentEditText.getText().toString();
				if (comment_text != null && !comment_text.equalsIgnoreCase("")) {
					imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
				} else {
					if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0) {
						imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
					} else {
						imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
					}
				}
			} else if (intent.getAction().equals("activity_finish")) {
				// Closes this activity on request. onDestroy then unregisters the receiver.
				Logger.LOG(TAG, ">>>>++++++MainReceiver activity_finish>>>>");
				finish();
			}
		}
	}

	/** Replaces line breaks in the entered text with spaces, keeping spans. */
	public static class EnterFilter implements InputFilter {

		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			// Returning null keeps the typed text unchanged, so an empty source is accepted as it
			// is.
			CharSequence cs = null;
			if (source.length() < 1)
				return cs;
			// Each character maps to exactly one output character, so the result keeps its length.
			// Example: "a\nb" becomes "a b".
			char[] buffer = new char[source.length()];
			String s = source.toString();
			char[] first = s.toCharArray();
			int next = 0;
			for (int i = 0; i < first.length; i++) {
				if (first[i] != '\n') {
					buffer[next++] = first[i];
				} else {
					buffer[next++] = ' ';
				}
			}
			s = String.valueOf(buffer);
			// A span-carrying source gets a SpannableString with its spans copied, so styling
			// survives the replacement. Plain input comes back as a String.
			if (source instanceof Spanned) {
				SpannableString sp = new SpannableString(s);
				TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
				return sp;
			} else {
				return s;
			}
		}
	}

	/**
	 * Fetches the next comment page in the stored order and appends it to the master list. The
	 * handler then rebuilds the rows from it.
	 */
	class LoadMoreQuanziHuaticommentDataListTask extends Thread {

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

		public LoadMoreQuanziHuaticommentDataListTask(int mode, String qzid, String messageid, String order) {
			this.mode = mode;
			this.qzid = qzid;
			this.messageid = messageid;
			this.order = order;
		}

		@Override
		public void run() {
			super.run();
			// Channel id, IMEI and MAC are read on this thread and sent with the request. Every
			// task thread reads them again.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			// Example: after a reload page is 1, so this request asks for page 2.
			page++;
			Logger.LOG(TAG, ">>>>>++++++page ==" + page);
			Logger.LOG(TAG, ">>>>>>++++++messageid ==" + messageid);
			Logger.LOG(TAG, ">>>>>>++++++page ==" + page);
			Logger.LOG(TAG, ">>>>>>++++++offset ==" + offset);
			Logger.LOG(TAG, ">>>>>>++++++order ==" + order);
			// The request uses the offset field and this task's order, both read when the thread
			// runs.
			QuanziGetNewQuanziHuaticommentListRequest requestMeaasge = new QuanziGetNewQuanziHuaticommentListRequest.Builder(channelId, imei, mac, qzid, messageid, page, offset, order, "1").create();
			restHttpUtil.request(requestMeaasge, new ResponseListener<QuanziGetNewQuanziHuaticommentListResponse>() {

				@Override
				public void onComplete(QuanziGetNewQuanziHuaticommentListResponse response) {
					if (response != null) {
						Logger.LOG(TAG, ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse != null");
						QuanziHuatiMessagecomment[] quanziHuaticommentListdata = response.list;
						// sysTime and allcount are overwritten from the response before the list
						// is checked.
						sysTime = response.sys_time;
						allcount = response.allcount;
						if (quanziHuaticommentListdata != null && quanziHuaticommentListdata.length > 0) {
							// A page shorter than 10 marks the end. A page of exactly 10 leaves
							// more pages possible.
							if (quanziHuaticommentListdata.length < 10) {
								loadFinish = true;
							}
							ArrayList<QuanziHuatiMessagecomment> tempList = new ArrayList<>();
							for (int i = 0; i < quanziHuaticommentListdata.length; i++) {
								tempList.add(quanziHuaticommentListdata[i]);
								quanziHuaticommentMessageTempArrayList.add(quanziHuaticommentListdata[i]);
							}
							for (int i = 0; i < quanziHuaticommentListdata.length; i++) {
								QuanziHuatiMessagecomment quanziHuaticommentData = quanziHuaticommentListdata[i];
								Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessagecomment ==" + quanziHuaticommentData.toString());
								// Every comment in the page gets item type 4, whichever branch
								// runs.
								if (i == quanziHuaticommentListdata.length - 1) {
									quanziHuaticommentData.setItemType(4);
								} else {
									quanziHuaticommentData.setItemType(4);
								}
								// Floors continue from maxUserFloor. Example: with 10 loaded, a
								// page of 4 gets floors 11 to 14.
								maxUserFloor++;
								quanziHuaticommentData.setUserFloor(maxUserFloor);
							}
							// Pending placeholders are added on top of the server total.
							allcount = allcount + quanziHuatiMessagecommentFakeArrayList.size();
							// LOAD_MORE_COMMENT_DATA_DONE means new comments were appended.
							// LOAD_MORE_NO_RESULT covers an empty list, a null response and a
							// server error.
							handler.sendEmptyMessage(LOAD_MORE_COMMENT_DATA_DONE);
						} else {
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse == null");
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
					int error = e.getCode();
					// Maps error codes to handler messages. Both timeouts (10099 request, 10098
					// response) send LOAD_MORE_TIMEOUT_ERROR. The network error, the unavailable
					// network and any unknown code send LOAD_MORE_NETWORK_ERROR. Not logged in
					// (10115) sends USER_UN_LOGIN.
					switch(error) {
						case 10099:
							Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
							handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
							break;
						case 10098:
							Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
							handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
							break;
						case 10096:
							Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
							break;
						case 10097:
							Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
							handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
							break;
						case 10115:
							Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
							handler.sendEmptyMessage(USER_UN_LOGIN);
							break;
						case 10094:
							Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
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

	/**
	 * Deletes comment commentid in circle qzid. The handler gets COMMENT_MESSAGE_DELETE_DONE on a
	 * non-null response, and COMMENT_MESSAGE_DELETE_FAIL on a null response or an error.
	 */
	class QuanziHuaticommentMessagedeleteDataTask extends Thread {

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
			// Device ids for the delete request, read on this thread.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
			CommentMessageDeleteRequest requestMeaasge = new CommentMessageDeleteRequest.Builder(channelId, imei, mac, commentid, qzid, null).create();
			restHttpUtil.request(requestMeaasge, new ResponseListener<CommentMessageDeleteResponse>() {

				@Override
				public void onComplete(CommentMessageDeleteResponse response) {
					if (response != null) {
						Logger.LOG(TAG, ">>>>>>++++++IdolsocialDetailcommentMessageDeleteResponse != null");
						handler.sendEmptyMessage(COMMENT_MESSAGE_DELETE_DONE);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++IdolsocialDetailcommentMessageDeleteResponse == null");
						handler.sendEmptyMessage(COMMENT_MESSAGE_DELETE_FAIL);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++onRestException error ==" + e.toString());
					handler.sendEmptyMessage(COMMENT_MESSAGE_DELETE_FAIL);
				}
			});
		}
	}

	/**
	 * Sends the reply text with commentid, recommentid and the activity's starid, then reports the
	 * result to the handler.
	 */
	class QuanziHuatiRecommentMessagecommitDataTask extends Thread {

		private String text;

		private String qzid;

		private String messageid;

		private String commentid;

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

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
			// starid is read from the activity field, not passed through the constructor.
			RecommentMessagecommitRequest requestMeaasge = new RecommentMessagecommitRequest.Builder(channelId, imei, mac, text, qzid, messageid, commentid, recommentid, starid + "").create();
			restHttpUtil.request(requestMeaasge, new ResponseListener<RecommentMessagecommitResponse>() {

				@Override
				public void onComplete(RecommentMessagecommitResponse response) {
					if (response != null) {
						Logger.LOG(TAG, ">>>>>>++++++IdolsocialDetailRecommentMessagecommitResponse != null");
						Logger.LOG(TAG, ">>>>>>++++++ response _id ==" + response._id);
						Logger.LOG(TAG, ">>>>>>++++++ response messageid ==" + response.messageid);
						Logger.LOG(TAG, ">>>>>>++++++ response public_time ==" + response.public_time);
						Logger.LOG(TAG, ">>>>>>++++++ response text ==" + response.text);
						Logger.LOG(TAG, ">>>>>>++++++ response userid ==" + response.userid);
						Logger.LOG(TAG, ">>>>>>++++++ response author ==" + response.userinfo);
						// On success, commentid and userFloor go to the handler so it can open the
						// reply screen on that comment.
						Message msg = Message.obtain();
						msg.what = RECOMMENT_MESSAGE_COMMIT_DONE;
						Bundle data = new Bundle();
						data.putString("commentid", commentid);
						data.putInt("userFloor", userFloor);
						msg.setData(data);
						handler.sendMessage(msg);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++IdolsocialDetailRecommentMessagecommitResponse == null");
						// RECOMMENT_MESSAGE_COMMIT_FAIL covers both a null response and a request
						// error.
						handler.sendEmptyMessage(RECOMMENT_MESSAGE_COMMIT_FAIL);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++onRestException error ==" + e.toString());
					handler.sendEmptyMessage(RECOMMENT_MESSAGE_COMMIT_FAIL);
				}
			});
		}
	}

	/**
	 * Deletes reply recommentid in circle qzid. The handler gets RECOMMENT_MESSAGE_DELETE_DONE on a
	 * non-null response, and RECOMMENT_MESSAGE_DELETE_FAIL on a null response or an error.
	 */
	class QuanziHuatiRecommentMessagedeleteDataTask extends Thread {

		/**
		 * Reply id sent in the delete request.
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

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
			RecommentMessageDeleteRequest requestMeaasge = new RecommentMessageDeleteRequest.Builder(channelId, imei, mac, recommentid, qzid, null).create();
			restHttpUtil.request(requestMeaasge, new ResponseListener<RecommentMessageDeleteResponse>() {

				@Override
				public void onComplete(RecommentMessageDeleteResponse response) {
					if (response != null) {
						Logger.LOG(TAG, ">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse != null");
						handler.sendEmptyMessage(RECOMMENT_MESSAGE_DELETE_DONE);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse == null");
						handler.sendEmptyMessage(RECOMMENT_MESSAGE_DELETE_FAIL);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++onRestException error ==" + e.toString());
					handler.sendEmptyMessage(RECOMMENT_MESSAGE_DELETE_FAIL);
				}
			});
		}
	}

	/**
	 * Second link of the load chain. It fetches the content counts for the entry and folds them
	 * into the three count fields.
	 */
	class InitPlancontentcountTask extends Thread {

		private int starid;

		private String _id;

		public int getStarid() {
			return starid;
		}

		public void setStarid(int starid) {
			this.starid = starid;
		}

		public String get_id() {
			return _id;
		}

		public void set_id(String _id) {
			this._id = _id;
		}

		public InitPlancontentcountTask(int starid, String _id) {
			super();
			this.starid = starid;
			this._id = _id;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			// The requested types match CONTENT_COUNT_TYPE.
			StarPlanContentCountRequest starPlanContentCountRequest = new StarPlanContentCountRequest.Builder(channelId, imei, mac, starid, _id, "1,2,3,4").create();
			restHttpUtil.request(starPlanContentCountRequest, new ResponseListener<StarPlanContentCountResponse>() {

				@Override
				public void onComplete(StarPlanContentCountResponse response) {
					if (response != null) {
						StarPlanContentCountItem[] list = response.list;
						if (list != null && list.length > 0) {
							ArrayList<StarPlanContentCountItem> tempArrayList = new ArrayList<StarPlanContentCountItem>();
							for (int i = 0; i < list.length; i++) {
								tempArrayList.add(list[i]);
								starPlanContentCountArrayList.add(list[i]);
							}
							// The counts are reset to 0 before folding, so types missing from the
							// response count as 0. Example: type 2 with 5 and type 3 with 7 give
							// typePhotocount 12.
							typeFeaturedcount = 0;
							typePhotocount = 0;
							typeVideocount = 0;
							for (int j = 0; j < list.length; j++) {
								String type = list[j].type;
								String count = list[j].count;
								StarPlanContentCountLastData starPlanContentCountLastData = list[j].starPlanContentCountLastData;
								// Each item must carry a type and a decimal count.
								// Integer.parseInt throws NumberFormatException on any other text.
								if (type.equalsIgnoreCase("1")) {
									typeFeaturedcount = Integer.parseInt(count);
								} else if (type.equalsIgnoreCase("2")) {
									typePhotocount = typePhotocount + Integer.parseInt(count);
								} else if (type.equalsIgnoreCase("3")) {
									typePhotocount = typePhotocount + Integer.parseInt(count);
								} else if (type.equalsIgnoreCase("4")) {
									typeVideocount = Integer.parseInt(count);
								}
								Logger.LOG(TAG, ">>>>>>StarPlanContentCountResponse type == " + type);
								Logger.LOG(TAG, ">>>>>>StarPlanContentCountResponse count ==" + count);
								if (starPlanContentCountLastData != null) {
									Logger.LOG(TAG, ">>>>>>StarPlanContentCountResponse starPlanContentCountLastData _id ==" + starPlanContentCountLastData.get_id());
									Logger.LOG(TAG, ">>>>>>StarPlanContentCountResponse starPlanContentCountLastData public_time ==" + starPlanContentCountLastData.getPublic_time());
								}
							}
							Logger.LOG(TAG, ">>>>>>>typeFeaturedcount ==" + typeFeaturedcount);
							Logger.LOG(TAG, ">>>>>>>typePhotocount ==" + typePhotocount);
							Logger.LOG(TAG, ">>>>>>>typeVideocount ==" + typeVideocount);
							// INIT_CONTENT_COUNT_DATA_DONE is sent only for a non-empty list; null
							// responses, empty lists and REST errors all send
							// INIT_CONTENT_COUNT_NO_RESULT.
							handler.sendEmptyMessage(INIT_CONTENT_COUNT_DATA_DONE);
						} else {
							handler.sendEmptyMessage(INIT_CONTENT_COUNT_NO_RESULT);
						}
					} else {
						handler.sendEmptyMessage(INIT_CONTENT_COUNT_NO_RESULT);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
					handler.sendEmptyMessage(INIT_CONTENT_COUNT_NO_RESULT);
				}
			});
		}
	}

	/**
	 * First link of the load chain. It fetches the entry and stores it with its id and server time
	 * before posting INIT_MAIN_PLAN_DATA_DONE.
	 */
	class InitMainPlanDataTask extends Thread {

		private int starid;

		private String _id;

		public int getStarid() {
			return starid;
		}

		public void setStarid(int starid) {
			this.starid = starid;
		}

		public String get_id() {
			return _id;
		}

		public void set_id(String _id) {
			this._id = _id;
		}

		public InitMainPlanDataTask(int starid, String _id) {
			super();
			this.starid = starid;
			this._id = _id;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			Logger.LOG(TAG, ">>>>>++++++starid ==" + starid);
			Logger.LOG(TAG, ">>>>>++++++_id ==" + _id);
			// The request uses this task's own starid and _id copies, taken when the task was
			// built.
			StarPlanSingleRequest starPlanSingleRequest = new StarPlanSingleRequest.Builder(channelId, imei, mac, starid, _id).create();
			restHttpUtil.request(starPlanSingleRequest, new ResponseListener<StarPlanSingleResponse>() {

				@Override
				public void onComplete(StarPlanSingleResponse response) {
					if (response != null) {
						Logger.LOG(TAG, ">>>>>>++++++response != null>>>>>>");
						// An id counts only if it is non-null, non-empty and not the
						// literal text "null"; any other case sends INIT_MAIN_PLAN_DATA_NO_RESULT.
						if (response.get_id() != null && !response.get_id().equalsIgnoreCase("") && !response.get_id().equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++response.get_id !=null>>>>>>");
							// The activity's _id takes the id from the response, so later requests
							// use the id the server returned.
							_id = response._id;
							starPlanSingleResponse = response;
							sysTime = response.sys_time;
							Logger.LOG(TAG, ">>>>>>++++++_id == " + _id);
							Logger.LOG(TAG, ">>>>>>++++++starPlanSingleResponse== " + starPlanSingleResponse);
							Logger.LOG(TAG, ">>>>>>++++++sysTime == " + sysTime);
							handler.sendEmptyMessage(INIT_MAIN_PLAN_DATA_DONE);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++response.get_id ==null>>>>>>");
							handler.sendEmptyMessage(INIT_MAIN_PLAN_DATA_NO_RESULT);
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++response == null>>>>>>");
						handler.sendEmptyMessage(INIT_MAIN_PLAN_DATA_NO_RESULT);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
					handler.sendEmptyMessage(INIT_MAIN_PLAN_DATA_NO_RESULT);
				}
			});
		}
	}

	/**
	 * Third link of the load chain, also started by the order broadcast. It fetches the first
	 * page, keeps pending placeholders on a pull-down, numbers the floors and appends the
	 * placeholders after the page.
	 */
	class InitQuanziHuaticommentDataListTask extends Thread {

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

		public InitQuanziHuaticommentDataListTask(int mode, String qzid, String messageid, String order) {
			super();
			this.mode = mode;
			this.qzid = qzid;
			this.messageid = messageid;
			this.order = order;
		}

		@Override
		public void run() {
			super.run();
			// Placeholders from an earlier run are dropped before this run collects its own.
			if (quanziHuatiMessagecommentFakeArrayList != null && quanziHuatiMessagecommentFakeArrayList.size() > 0) {
				quanziHuatiMessagecommentFakeArrayList.clear();
			}
			if (currentMode == MODE_PULL_DOWN_REFRESH) {
				Logger.LOG(TAG, ">>>>>>+++++\u52a0\u8f7d\u6570\u636e\u6a21\u5f0f\u4e3a\u4e0b\u62c9\u5237\u65b0>>>>>>");
				// 保留仍在发布中的假数据
				if (quanziHuaticommentMessageTempArrayList != null && quanziHuaticommentMessageTempArrayList.size() > 0) {
					for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
						QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageTempArrayList.get(i);
						String _id = quanziHuatiMessagecomment.get_id();
						// Only fake_ placeholders still at status 10071 are kept. Done or failed
						// ones go when the master list is cleared below.
						if (_id != null && _id.startsWith("fake_")) {
							Logger.LOG(TAG, ">>>>>>+++++\u5047\u6570\u636e_id ==" + _id);
							if (quanziHuatiMessagecomment.getStatus() == 10071) {
								Logger.LOG(TAG, ">>>>>>+++++status_on_publish>>>>>>");
								quanziHuatiMessagecommentFakeArrayList.add(quanziHuatiMessagecomment);
							} else if (quanziHuatiMessagecomment.getStatus() == 10074) {
								Logger.LOG(TAG, ">>>>>>+++++status_publish_done>>>>>>");
							} else if (quanziHuatiMessagecomment.getStatus() == 10078) {
								Logger.LOG(TAG, ">>>>>>+++++status_publish_fail>>>>>>");
							}
						}
					}
				}
				for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
					QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecommentFakeArrayList.get(i);
					Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessagecommentFakeArrayList quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
				}
				// In pull-down mode the master list is emptied after the placeholders are saved.
				// In the initial mode it is left as it is.
				if (quanziHuaticommentMessageTempArrayList != null && quanziHuaticommentMessageTempArrayList.size() > 0) {
					quanziHuaticommentMessageTempArrayList.clear();
				}
			} else {
				Logger.LOG(TAG, ">>>>>>+++++\u52a0\u8f7d\u6570\u636e\u6a21\u5f0f\u4e3a\u521d\u59cb\u5316\u64cd\u4f5c>>>>>>");
			}
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
			Logger.LOG(TAG, ">>>>>>++++++messageid ==" + messageid);
			Logger.LOG(TAG, ">>>>>>++++++page ==" + page);
			Logger.LOG(TAG, ">>>>>>++++++offset ==" + offset);
			Logger.LOG(TAG, ">>>>>>++++++order ==" + order);
			// The request uses the page and offset fields, which the reloading callers reset to 1
			// and null beforehand.
			QuanziGetNewQuanziHuaticommentListRequest request = new QuanziGetNewQuanziHuaticommentListRequest.Builder(channelId, imei, mac, qzid, messageid, page, offset, order, "1").create();
			restHttpUtil.request(request, new ResponseListener<QuanziGetNewQuanziHuaticommentListResponse>() {

				@Override
				public void onComplete(QuanziGetNewQuanziHuaticommentListResponse response) {
					if (response != null) {
						Logger.LOG(TAG, ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse != null");
						QuanziHuatiMessagecomment[] list = response.list;
						sysTime = response.sys_time;
						allcount = response.allcount;
						if (list != null && list.length > 0) {
							// Example: allcount 6 with 6 comments returned sets loadFinish.
							// allcount 30 with 10 returned clears it.
							if (list.length == allcount) {
								//计算出来只加载一页数据。
								loadFinish = true;
							} else {
								loadFinish = false;
							}
							ArrayList<QuanziHuatiMessagecomment> messageArrayList = new ArrayList<QuanziHuatiMessagecomment>();
							for (int i = 0; i < list.length; i++) {
								messageArrayList.add(list[i]);
								quanziHuaticommentMessageTempArrayList.add(list[i]);
							}
							// Floors start after the earlier pages. Example: on page 1 with
							// maxUserFloor 0 nothing is added, and the comments get floors 1, 2, 3
							// and so on.
							maxUserFloor = maxUserFloor + (page - 1) * 10;
							for (int j = 0; j < list.length; j++) {
								QuanziHuatiMessagecomment quanziHuatiMessagecomment = list[j];
								Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment.toString());
								if (j == list.length - 1) {
									quanziHuatiMessagecomment.setItemType(4);
								} else {
									quanziHuatiMessagecomment.setItemType(4);
								}
								maxUserFloor = maxUserFloor + 1;
								quanziHuatiMessagecomment.setUserFloor(maxUserFloor);
							}
							// Kept placeholders are appended after the fresh page with the next
							// floors. Example: a 10-comment page plus one pending placeholder
							// gives floors 1 to 10, then 11, and allcount grows by 1.
							for (int k = 0; k < quanziHuatiMessagecommentFakeArrayList.size(); k++) {
								QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecommentFakeArrayList.get(k);
								maxUserFloor = maxUserFloor + 1;
								quanziHuatiMessagecomment.setUserFloor(maxUserFloor);
								quanziHuaticommentMessageTempArrayList.add(quanziHuatiMessagecomment);
							}
							allcount = allcount + quanziHuatiMessagecommentFakeArrayList.size();
							handler.sendEmptyMessage(INIT_COMMENT_DATA_DONE);
						} else {
							//返回的list为NULL.
							switch(mode) {
								case MODE_INIT_REFRESH:
									//由于返回码为成功，但是list为空。所以停止加载数据
									handler.sendEmptyMessage(INIT_COMMENT_NO_DATA);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(INIT_COMMENT_NO_DATA);
									break;
							}
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse == null");
						// A null response stops loading in mode MODE_INIT_REFRESH but sends a
						// different message in mode MODE_PULL_DOWN_REFRESH.
						switch(mode) {
							case MODE_INIT_REFRESH:
								//由于返回码为成功，但是response为空，所以停止加载数据
								handler.sendEmptyMessage(INIT_COMMENT_NO_DATA);
								break;
							case MODE_PULL_DOWN_REFRESH:
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								break;
						}
					}
				}

				@Override
				public void onRestException(RestException e) {
					// Maps each error code to a failure message for the mode. Network codes go to
					// the network-error cases, timeouts to the timeout cases, and server or
					// unknown codes to the no-result cases. Code 10114 posts nothing, and neither
					// does a mode other than the two known ones.
					int errorCode = e.getCode();
					switch(errorCode) {
						case 10094:
							// 网络不可用,不可上网。
							Logger.LOG(TAG, ">>>>++++++onRestException \u7f51\u7edc\u4e0d\u53ef\u7528>>>>");
							switch(mode) {
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
									break;
							}
							break;
						case // 网络错误
						10097:
							Logger.LOG(TAG, ">>>>++++++onRestException \u7f51\u7edc\u9519\u8bef>>>>");
							switch(mode) {
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_NETWORK_ERROR);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
									break;
							}
							break;
						case // 服务器请求超时
						10099:
							Logger.LOG(TAG, ">>>>++++++onRestException \u670d\u52a1\u5668\u8bf7\u6c42\u8d85\u65f6>>>>");
							switch(mode) {
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
									break;
							}
							break;
						case // 服务器响应超时
						10098:
							Logger.LOG(TAG, ">>>>++++++onRestException \u670d\u52a1\u5668\u54cd\u5e94\u8d85\u65f6>>>>");
							switch(mode) {
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
									break;
							}
							break;
						case // 服务器错误
						10096:
							Logger.LOG(TAG, ">>>>++++++onRestException \u670d\u52a1\u5668\u9519\u8bef>>>>");
							switch(mode) {
								case MODE_INIT_REFRESH:
									handler.sendEmptyMessage(INIT_NO_RESULT);
									break;
								case MODE_PULL_DOWN_REFRESH:
									handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
									break;
							}
							break;
						case 10114:
							Logger.LOG(TAG, ">>>>++++++onRestException \u767b\u9646\u5931\u8d25>>>>");
							break;
						case 10115:
							Logger.LOG(TAG, ">>>>++++++onRestException \u7528\u6237\u6ca1\u6709\u767b\u9646>>>>");
							handler.sendEmptyMessage(USER_UN_LOGIN);
							break;
						default:
							switch(mode) {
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
			});
		}
	}

}
