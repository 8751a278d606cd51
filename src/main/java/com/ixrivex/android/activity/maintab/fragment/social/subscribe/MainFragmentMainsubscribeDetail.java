package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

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
import com.ixrivex.android.apis.GetAdIdolListResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailcommentHomepageListResponse;
import com.ixrivex.android.apis.QuanzicommentMessagecommentResponse;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.HorizontalListView;

import java.util.ArrayList;

public class MainFragmentMainsubscribeDetail extends BaseActivity {

	/**
	 * publishMode holds either this value or MODE_PUBLISH_RECOMMENT, and starts as this one.
	 */
	public static final int MODE_PUBLISH_COMMENT = 18011;

	/**
	 * Being static, the handler holds no implicit reference to the activity. It reaches the
	 * activity only through the reference given to the superclass, so a queued message does not
	 * keep the activity alive through this class.
	 */
	private static class myHandler extends WeakReferenceHandler<MainFragmentMainsubscribeDetail> {
		public myHandler(MainFragmentMainsubscribeDetail reference) {
			super(reference);
		}
		@Override
		public void handleMessage(MainFragmentMainsubscribeDetail reference, Message msg) {
			// Every message code below goes through this one dispatch, so a new code must not
			// reuse any existing value.
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * These refresh modes live in currentMode. They are a separate number space from the handler
	 * message codes.
	 */
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;
	private static final int MODE_INIT_REFRESH_NEW = 12;
	
	public static final int REQUEST_CAPTURE_IMAGE = 1001;
	public static final int REQUEST_CHOOSE = 1002;
	private String cameraFilePath;
	public static final int PUBLISH_COMMENT_DONE = 17884;
	public static final int CLOSE_INPUT_METHOD_BEFORE_PUBLISH_COMMENT = 17887;
	public static final int PUBLISH_RECOMMENT_DONE = 17886;
	public static final int CLOSE_INPUT_METHOD_BEFORE_PUBLISH_RECOMMENT = 17889;
	
	public static final int MODE_PUBLISH_RECOMMENT = 18013;
	
	public static final int PUBLISH_COMMENT_DONE_DELAYED = 480;
	public static final int PUBLISH_RECOMMENT_DONE_DELAYED = 480;
	
	/**
	 * Compared in pixels against the height difference between the root view and the content view.
	 */
	private static final int KEYBOARD_HEIGHT = 100;
	private static final int LOAD_MORE_COMMENT_DATA_DONE = 174841;
	
	private static final int LOAD_MORE_COMMENT_DATA_FAIL = 174847;
	private static final int INIT_COMMENT_DATA_DONE = 144841;
	private static final int INIT_COMMENT_DATA_FAIL = 144847;
	private static final int COMPRESS_PHOTO_FINISH = 148178;
	private static final int INIT_IDOL_SUBSCRIBE_DATA_DONE = 10483;
	private static final int REFRESH_IDOL_SUBSCRIBE_DATA_DONE = 10484;
	private static final int INIT_MAIN_SUBSCRIBE_DETAIL_LIST_DONE = 174848;
	
	private static final int GET_NOTIFICATION_LIST_UNREAD_COUNT_FINISH = 10417;
	public static final int UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO = 1018;
	
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int INIT_NO_RESULT = 1077;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1037;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int LOAD_MORE_NO_RESULT = 1008;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	private int currentMode = MODE_INIT_REFRESH;
	
	public static final int DISMISS_QUANZI_HUATI_INIT_LOAD_PROGRESSBAR = 178173;
	public static final int DISMISS_QUANZI_HUATI_INIT_LOAD_PROGRESSBAR_DELAY = 680;

	public static final int DISMISS_QUANZI_HUATI_DETAIL_FINISH_DIALOG = 178174;
	public static final int DISMISS_QUANZI_HUATI_DETAIL_FAIL_DIALOG = 178176;
	
	public static final int COMMENT_MESSAGE_DELETE_DONE = 178177;
	public static final int COMMENT_MESSAGE_DELETE_FAIL = 178178;
	
	public static final int RECOMMENT_MESSAGE_COMMIT_DONE = 168177;
	public static final int RECOMMENT_MESSAGE_COMMIT_FAIL = 168178;
	
	public static final int RECOMMENT_MESSAGE_DELETE_DONE = 188177;
	public static final int RECOMMENT_MESSAGE_DELETE_FAIL = 188178;

	private boolean contentLenExceed = false;
	private static final String TAG = "MainFragmentMainsubscribeDetail";

	private Context context;
	private TextView returnTextView;
	private TextView titleTextView;
	private LinearLayout publishcommentLinearLayout;
	private PullToRefreshListView pullToRefreshListView;
	private EditText commentEditText;
	private LinearLayout publishPhotoLinearLayout;
	private LinearLayout addPhotoLinearLayout;
	private ImageView addPhotoImageView;
	
	private ImageView publishPhotoAddImageView;
	private LinearLayout publishPhotoAddLinearLayout;
	private LinearLayout publishTextLinearLayout;
	/**
	 * Starts true so the keyboard counts as hidden until the first global layout pass reports
	 * otherwise.
	 */
	private boolean keyboardHide = true;
	private ImageView sendcommentImageView;
	private View emptyView;
	private ImageView emptyImageView;
	private TextView emptyTextView;
	private LinearLayout errorLinearLayout;
	private ImageView refreshImageView;
	private LinearLayout sendcommentLinearLayout;
	private RelativeLayout view;
	private MainReceiver mainReceiver;
	private boolean quanziManager = false;
	private boolean onInitcomment = false;
	private boolean onLoadMore = false;
	private boolean loadFinish = false;
	private ListView listView;
	private QuanzicommentMessagecommentResponse quanzicommentMessagecommentResponse;
	private GetMainFragmentsubscribeDetailcommentHomepageListResponse commentResponse;
	private GetAdIdolListResponse adIdolListResponse;
	private GetAdIdolListResponse adIdolListMoreResponse;
	private RelativeLayout pullToRefreshRelativeLayout;
	private static final int USER_UN_LOGIN = 17441;
	
	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;
	private boolean forceJump = false;
	private boolean forceJumpcomment = false;
	private int publishMode = MODE_PUBLISH_COMMENT;
	/**
	 * Both ids start empty rather than null, so string methods can be called on them before any
	 * selection.
	 */
	private String commentid = "";
	private String recommentid = "";
	private float density;
	private String recommentNickname;
	private String photoPath;
	private boolean needRestFakeRecommentData = false;
	private int deviceWidth = 0;
	private int deviceHeight = 0;
	private RelativeLayout titleRelativeLayout;
	private LinearLayout actionBarReturnLinearLayout;
	private LinearLayout actionBarShareLinearLayout;
	
	private MainFragmentMainsubscribeDetailAdapter mainFragmentMainsubscribeAdapter;
	private MainFragmentMainsubscribeDetailDeleteDialog mainQuanziHuatiDetailDeleteDialog;
	private MainFragmentMainsubscribeDetailDeleteDoneDialog mainQuanziHuatiDetailDeleteDoneDialog;
	private MainFragmentMainsubscribeDetailDeleteRecommentDialog mainQuanziHuatiDetailDeleteRecommentDialog;
	private MainFragmentMainsubscribeDetailDeletecommentReportDialog mainQuanziHuatiDetailDeletecommentReportDialog;
	private MainQuanziHuatiDetailHorizontalListAdapter mainQuanziHuatiDetailHorizontalListAdapter;
	private MainFragmentMainsubscribeDetailPublishFailDialog mainQuanziHuatiDetailPublishFailDialog;
	private MainFragmentMainsubscribeDetailPublishFinishDialog mainQuanziHuatiDetailPublishFinishDialog;
	private MainFragmentMainsubscribeDetailPublishIngDialog mainQuanziHuatiDetailPublishIngDialog;
	private MainFragmentMainsubscribeDetailReplyDialog mainQuanziHuatiDetailReplyDialog;
	private MainFragmentMainsubscribeDetailShieldRecommentDialog mainQuanziHuatiDetailShieldRecommentDialog;
	private MainFragmentMainsubscribeDetailShieldReplyDialog mainQuanziHuatiDetailShieldReplyDialog;
	private int recommentuserFloor;
	private LinearLayout transparentLinearLayout;
	private int screenFrom;
	private String subscribeDetailId;
	private HorizontalListView horizontalListView;
	private String sysTime;
	private IdolsubscribeDetail idolsubscribeDetail;
	private QuanziHuatiMessage quanziHuatiMessage;
	private int allcount;
	private ArrayList<HorizontalPhoto> publishPhotoItemArrayList = new ArrayList<>();
	private ArrayList<HorizontalPhoto> publishPhotoItemArrayListTemp = new ArrayList<>();
	/**
	 * Paging starts at page 1 with no offset.
	 */
	private int page = 1;
	private int maxUserFloor = 0;
	private int count = 10;
	private String offset = null;
	private ArrayList<IdolsubscribeDetail> quanziHuatiMessagecommentFakeArrayList = new ArrayList<>();
	private ArrayList<IdolsubscribeDetail> idolsubscribeArrayList = new ArrayList<>();
	private ArrayList<IdolsubscribeDetail> idolsubscribeArrayListTemp = new ArrayList<>();
	/**
	 * Created during field initialisation, so it exists before any lifecycle callback can post to
	 * it.
	 */
	myHandler handler = new myHandler(this);

	// switches the send icon between enabled and disabled depending on text or attached photos
	private TextWatcher contentTextChangedListener = new TextWatcher() {
		private int editEnd;
		private int editStart;

		@Override
		public void afterTextChanged(Editable editable) {
			editStart = commentEditText.getSelectionStart();
			editEnd = commentEditText.getSelectionEnd();
			Logger.LOG(TAG, ">>>>>==== contentLen ==" + StringUtil.checkLen(editable.toString()));
			String s = editable.toString();
			// equalsIgnoreCase("") matches only the empty string, so whitespace-only text still
			// turns the send icon red.
			if (s != null && !s.equalsIgnoreCase("")) {
				imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
			} else if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
				imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
			} else {
				imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence sequence, int start, int before, int after) {}

		@Override
		public void onTextChanged(CharSequence sequence, int start, int before, int after) {}
	};

	// the soft keyboard counts as shown when the root view is taller than the content view by more than KEYBOARD_HEIGHT
	private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			// Both heights are raw pixels and are not scaled by density, so the 100 px margin is
			// smaller on dense screens. Example: root 1920, content 1180 gives 740 > 100, so the
			// keyboard counts as shown.
			if (view.getRootView().getHeight() - view.getHeight() > KEYBOARD_HEIGHT) {
				keyboardHide = false;
			} else {
				keyboardHide = true;
			}
		}
	};
}
