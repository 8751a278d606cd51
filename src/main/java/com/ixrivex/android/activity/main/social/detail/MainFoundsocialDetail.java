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
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.HorizontalListView;

import java.util.ArrayList;

public class MainFoundsocialDetail extends BaseActivity {

	private static final String TAG = "MainFoundsocialDetail";

	/**
	 * These public message codes can be used by other classes when they send messages to handler.
	 */
	public static final int DISMISS_QUANZI_HUATI_DETAIL_FINISH_DIALOG = 178174;

	public static final int DISMISS_QUANZI_HUATI_DETAIL_FAIL_DIALOG = 178176;

	public static final int DISMISS_QUANZI_HUATI_INIT_LOAD_PROGRESSBAR = 178173;

	public static final int DISMISS_QUANZI_HUATI_INIT_LOAD_PROGRESSBAR_DELAY = 680;

	private static final int COMPRESS_PHOTO_FINISH = 148178;
	private static final int DESTORY_MAIN_FRAGMENT_MAIN_HOMEPAGE = 170408;
	private static final int FB_NUM_DEL_SIZE = 2;
	private static final int FB_NUM_DEL_SUB_OFFSET = 1;
	private static final int INIT_ADAPTER_LOAD = 17447;

	private static final int INIT_COMMENT_DATA_DONE = 1008413;
	private static final int INIT_COMMENT_DATA_NO_RESULT = 1008414;
	private static final int INIT_COMMENT_DATA_FAIL = 1008415;

	private static final int INIT_IDOL_FEED_DEL_DONE = 1007410;
	private static final int INIT_IDOL_FEED_DEL_FAIL = 1007411;

	private static final int INIT_MAIN_DATA_DONE = 10420;

	private static final int INIT_MAIN_DATA_NO_RESULT = 10421;

	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int INIT_NO_RESULT = 1007;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int KEYBOARD_HEIGHT = 100;

	private static final int LOAD_MORE_COMMENT_DATA_DONE = 1008416;

	private static final int LOAD_MORE_COMMENT_DATA_FAIL = 1008417;

	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int LOAD_MORE_NO_RESULT = 1078;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;

	private static final int LOG_VIEWS_DATA_DONE = 1008418;

	private static final int MODE_INIT_REFRESH = 10;

	private static final int MODE_PULL_DOWN_REFRESH = 11;

	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	public static final int PUBLISH_COMMENT_DONE = 17884;
	private static final int PUBLISH_ERROR_TIP = 1072;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int USER_UN_LOGIN = 17441;

	public static final int MODE_PUBLISH_COMMENT = 18011;

	/**
	 * This is a static nested class, so it holds no implicit reference to the activity. Each
	 * message is passed to doHandlerStuff on the activity given as reference.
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
	 * This is static, so the value is shared by every instance of this activity and outlives any
	 * single one.
	 */
	private static String type;

	private Context context;

	/**
	 * It starts in the first-load mode. MODE_PULL_DOWN_REFRESH is the other refresh mode defined
	 * here.
	 */
	private int currentMode = MODE_INIT_REFRESH;// 当前状态模式

	/**
	 * It starts as MODE_PUBLISH_COMMENT. MODE_PUBLISH_RECOMMENT is the other publish mode defined
	 * in this class.
	 */
	private int publishMode = MODE_PUBLISH_COMMENT;// 发布状态模式

	private float density;
	private int deviceWidth;
	private int deviceHeight;

	private View view;

	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;

	// 内容长度超过的标志
	private boolean contentLenExceed = false;

	private RelativeLayout titleBarRelativeLayout;
	private TextView returnTextView;
	private TextView titleTextView;

	private LinearLayout publishTextLinearLayout;

	private LinearLayout publishPhotoLinearLayout;

	private LinearLayout publishcommentLinearLayout;
	private EditText commentEditText;
	private LinearLayout sendcommentLinearLayout;
	private ImageView sendcommentImageView;
	private LinearLayout addPhotoLinearLayout;
	private ImageView addPhotoImageView;
	private LinearLayout publishPhotoAddLinearLayout;
	private ImageView publishPhotoAddImageView;

	private LinearLayout actionbarReturnLinearLayout;

	private LinearLayout moreLinearLayout;

	private LinearLayout actionbarShareLinearLayout;
	/**
	 * It starts as true until the layout listener measures a larger height difference.
	 */
	private boolean keyboardHide = true;

	private boolean quanziManager = false;

	private String order = "time";
	private String orderrev = "time_rev";

	private boolean forceJumpcomment = false;
	private boolean containcomment = false;
	private boolean containcommentHot = false;
	private boolean containcommentLatest = false;
	private String commentid = "";
	private String recommentid = "";

	public static final int COMMENT_MESSAGE_DELETE_DONE = 178177;
	public static final int COMMENT_MESSAGE_DELETE_FAIL = 178178;

	private RelativeLayout loadingBrightRelativeLayout;
	private ImageView refreshBrightImageView;

	private LinearLayout loadingDarkLinearLayout;
	private ImageView refreshDarkImageView;
	private TextView progressDarkTextView;

	private LinearLayout loadingDarkPagejumpLinearLayout;
	private ImageView refreshDarkPagejumpImageView;
	private TextView progressDarkPagejumpTextView;

	private LinearLayout loadingDeleteDarkLinearLayout;
	private ImageView refreshDeleteDarkImageView;
	private TextView progressDeleteDarkTextView;

	private LinearLayout initLoadLinearLayout;
	private LinearLayout errorLinearLayout;
	private ImageView refreshImageView;

	private View emptyView;
	private ImageView emptyImageView;
	private TextView emptyTextView;

	private String offset;

	private int attitude_num;

	private int comment_num;

	private int view_num;

	private int share_num;

	private String share_url;

	private int shareNum = 0;

	private String sysTime;

	private String _id;

	private int itemType;

	private int allcount;

	private boolean loadFinish;

	public MainFoundsocialDetailItem mainFoundsocialDetailItem = new MainFoundsocialDetailItem();

	private int isattituded = 0;

	boolean onPause = false;

	/**
	 * Paging starts at 1, not 0.
	 */
	private int page = 1;

	private int maxUserFloor = 0;

	private boolean onLoadMore = false;

	private boolean needRestFakeRecommentData = false;

	private String recommentNickname;
	private int recommentuserFloor ;

	private RelativeLayout pullToRefreshListViewRelativeLayout;
	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	private MainFoundsocialDetailAdapter mainFoundsocialDetailAdapter;

	private int starid;

	private StarInfoListItem starInfoListItem;

	private MainReceiver mainReceiver;

	public static final int RECOMMENT_MESSAGE_COMMIT_DONE = 168177;
	public static final int RECOMMENT_MESSAGE_COMMIT_FAIL = 168178;

	public static final int RECOMMENT_MESSAGE_DELETE_DONE = 188177;
	public static final int RECOMMENT_MESSAGE_DELETE_FAIL = 188178;

	public static final int MODE_PUBLISH_RECOMMENT = 18013;

	private LinearLayout transparentLinearLayout;
	public static final int UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO = 1018;

	private IdolNewFeedDelDialog idolNewFeedDelDialog;

	private MainFoundsocialDetailDeletecommentReportDialog mainFoundsocialDetailDeletecommentReportDialog;

	private MainFoundsocialDetailReplyDialog mainFoundsocialDetailReplyDialog;

	private MainFoundsocialDetailShieldRecommentDialog mainFoundsocialDetailShieldRecommentDialog;

	private MainFoundsocialDetailShieldReplyDialog mainFoundsocialDetailShieldReplyDialog;

	private MainFoundsocialDetailDeleteRecommentDialog mainFoundsocialDetailDeleteRecommentDialog;

	private MainFoundsocialDetailPublishIngDialog mainFoundsocialDetailPublishIngDialog;

	private MainFoundsocialDetailPublishFinishDialog mainFoundsocialDetailPublishFinishDialog;

	private MainFoundsocialDetailPublishFailDialog mainFoundsocialDetailPublishFailDialog;

	private HorizontalListView horizontalListView;

	private MainQuanziHuatiDetailHorizontalListAdapter mainQuanziHuatiDetailHorizontalListAdapter;

	// 贴图ArrayList数据
	private ArrayList<HorizontalPhoto> publishPhotoItemArrayList = new ArrayList<HorizontalPhoto>();
	// 贴图ArrayList数据
	private ArrayList<HorizontalPhoto> publishPhotoItemArrayListTemp = new ArrayList<HorizontalPhoto>();

	private ArrayList<MainFoundsocialDetailItem> mainFoundsocialDetailItemFakeArrayList = new ArrayList<MainFoundsocialDetailItem>();

	private ArrayList<MainFoundsocialDetailItem> mainFoundsocialDetailItemArrayList = new ArrayList<MainFoundsocialDetailItem>();
	private ArrayList<MainFoundsocialDetailItem> mainFoundsocialDetailItemArrayListTemp = new ArrayList<MainFoundsocialDetailItem>();


	/**
	 * It is created during construction with this, so it exists before onCreate runs. It is public
	 * so other classes can post to it.
	 */
	public myHandler handler = new myHandler(this);


	/**
	 * Watches commentEditText so the send icon follows whether there is anything to send.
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

			// The length comes from StringUtil.checkLen rather than String.length and is only
			// logged. contentLenExceed is not updated in this method.
			int contentLen = StringUtil.checkLen(s.toString());
			Logger.LOG(TAG, ">>>>>==== contentLen ==" + contentLen);

			// 有文字或有贴图时显示红色箭头，否则显示不可用箭头
			String content = s.toString();
			// The send arrow is red when there is text, or when the text is empty but at least one
			// photo is attached. It is disabled only when both are empty. Text made only of
			// whitespace still counts as text here.
			if (content == null || content.equalsIgnoreCase("")){

				// Checks the list that holds the attached photos, so removing photos from it
				// changes the icon the next time the text changes.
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
	 * This runs on every global layout pass of the tree it is registered on, so it must stay
	 * cheap. It only refreshes keyboardHide.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			// Root view height minus this view's height gives the space the soft keyboard takes
			// when the window resizes. For example, a root of 1920 and a view of 1100 give 820, so
			// keyboardHide becomes false.
			int heightDiff = view.getRootView()
					.getHeight() - view.getHeight();
			// The threshold is 100 raw pixels and is not scaled by density, so any gap under 100
			// pixels counts as the keyboard being hidden. It has the same value as
			// KEYBOARD_HEIGHT, but the literal is used here, so changing that constant does not
			// change this check.
			if (heightDiff > 100) { // 说明键盘是弹出状态
				keyboardHide = false;
			} else {
				keyboardHide = true;
			}
		}
	};


}
