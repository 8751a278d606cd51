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
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainQuanziHuatiReply extends BaseActivity{
	
	private static final String TAG = "MainQuanziHuatiReply";
	
	/**
	 * These values identify the screen the reply page was opened from, and they are held in from.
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
	private LinearLayout actionbarReturnLinearLayout;
	private RelativeLayout actionbarBgRelativeLayout;
	private TextView returnTextView;
	//源信息：
	private LinearLayout actionbarOriginLinearLayout;
	private TextView originTextView;
	private ImageView refreshImageView;
	
	
	private Context context;
	
	private int from;
	private StarInfoListItem starInfoListItem;
	private String sysTime;
	private int post_pre_page;
	private String qzid;
	private float density;

	
	private RelativeLayout view;
	private ListView listView;
	private MainQuanziHuatiReplyAdapter mainQuanziHuatiReplyAdapter;
	
	//帖子原始信息：
	private QuanziHuatiMessage quanziHuatiMessage;
	//帖子回复信息：
	private QuanziHuatiMessagecomment quanziHuatiMessagecomment;
	private String messageid;
	private String commentid;
	private String commentidOriginal;
	private String recommentid;
	private String recommentUserid;
	private String recommentNickname;
	private String collectionid;
	private String schedule_title;	
	private ImageManager imageManager;
	private EditText commentEditText;
	private RelativeLayout loadingDarkRelativeLayout;
	private boolean contentLenExceed = false;
	private int userFloorOriginal;
	
	private MainQuanziHuatiReplyPublishFinishDialog mainQuanziHuatiReplyPublishFinishDialog;
	private MainQuanziHuatiReplyPublishFailDialog mainQuanziHuatiReplyPublishFailDialog;
	private MainQuanziHuatiReplyPublishIngDialog mainQuanziHuatiReplyPublishIngDialog;
	private MainQuanziHuatiReplycommentShieldDialog mainQuanziHuatiReplycommentShieldDialog;
	
	
	public static final int MODE_QUANZI_REPLY_ORIGINAL = 1001;
	public static final int MODE_QUANZI_REPLY = 1002;
	
	public static final int RECOMMENT_MESSAGE_COMMIT_DONE = 168177;
	public static final int RECOMMENT_MESSAGE_COMMIT_FAIL = 168178;
	
	
	private static final int INIT_QUANZI_HUATI_REPLY_SINGLE_DATA_DONE = 17040;
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;
	
	/**
	 * This defaults to replying to the original post rather than to a comment.
	 */
	private int mode = MODE_QUANZI_REPLY_ORIGINAL;
	/**
	 * This starts in initial-load mode until a pull-down refresh switches it.
	 */
	private int currentMode = MODE_INIT_REFRESH; 
	
	private boolean loadFinish;
	private LinearLayout sendcommentLinearLayout;
	private ImageView sendcommentImageView;
	
	private LinearLayout publishcommentLinearLayout;
	private LinearLayout errorLinearLayout;
	private LinearLayout publishPhotoLinearLayout;
	private LinearLayout addPhotoLinearLayout;
	
	private int allcount;
	private int allcountRemainder;
	private boolean quanziManager = false;
	private int starid;
	private int superadmin;
	private String starName;
	
	private int deviceWidth;
	private int deviceHeight;

	//获取圈子权限成功：
	public static final int GET_QUANZI_AUTHORITY_DONE = 148180;
	public static final int GET_QUANZI_AUTHORITY_FAIL = 148181;
	

	
	private RelativeLayout pullRefreshListRelativeLayout;
	private PullToRefreshListView pullToRefreshListView;
	
	private TextView emptyTextView;
	private ImageView emptyImageView;
	
	private View emptyView;
	
	//无网络，无法刷新:
	private static final int ON_REFRESH_NETWORK_ERROR = 1001 + 46;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1001 + 36;
	
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1001 + 67;
	private RestHttpUtil restHttpUtil;
	private static final int INIT_TIMEOUT_ERROR = 1001 + 88;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1001 + 68;

	private static final int LOAD_MORE_NO_RESULT = 1001 + 7;
	private static final int INIT_NO_RESULT = 1001 + 76;

	private static final int INIT_NETWORK_ERROR = 1001 + 13;
	private static final int LOAD_MORE_NETWORK_ERROR = 1001 + 86;
	private String offset;
	
	
	public static final int RECOMMENT_MESSAGE_DELETE_DONE = 188177;
	public static final int RECOMMENT_MESSAGE_DELETE_FAIL = 188178;
	private MainQuanziHuatiReplyDeleteRecommentDialog mainQuanziHuatiReplyDeleteRecommentDialog;
	private ArrayList<RecommentMessage> recommentMessageArrayList = new ArrayList<RecommentMessage>();
	/**
	 * This holds a freshly fetched batch apart from the list currently shown.
	 */
	private ArrayList<RecommentMessage> recommentMessageArrayListTemp = new ArrayList<RecommentMessage>();
	/**
	 * Paging starts at page 1, and count asks for up to 10000 replies per request.
	 */
	private int page = 1;
	private int count = 10000;
    private String circle_name;
    
    //评论成功之后：刷新
    public static final int PUBLISH_RECOMMENT_DONE = 17884;
    private MainQuanziHuatiReplyReceiver mainQuanziHuatiReplyReceiver;
    private static final int INIT_QUANZI_HUATI_REPLY_LIST_DATA_DONE = 17041;
    private static final int USER_UN_LOGIN = 17441;
    private static final int LOAD_MORE_QUANZI_HUATI_REPLY_LIST_DATA_DONE = 17047;
    /**
     * This is a threshold in pixels, compared against a difference of view heights.
     */
    private static final int KEYBOARD_HEIGHT = 100;
    /**
     * This starts as true, so the keyboard counts as hidden until the first layout pass says
     * otherwise.
     */
    private boolean keyboardHide = true;
    //获取软件盘的高度：
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			// 当前视图最外层的高度减去现在所占的高度得到软键盘的高度
			int heightDifference = view.getRootView().getHeight() - view.getHeight();
			 // A difference above 100 px is treated as an open soft keyboard; smaller gaps such as
			 // system bars count as hidden. For example, a root of 1920 and a content height of
			 // 1100 gives 820, so keyboardHide becomes false.
			 if (heightDifference > KEYBOARD_HEIGHT) {
		          keyboardHide = false;
		        } else {
		          keyboardHide = true;
		        }
		}
	};
    
    
    /**
     * It is static, so it holds no implicit reference to the enclosing activity; the activity is
     * handed to handleMessage, which forwards every message to doHandlerStuff.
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
     * This is built during field initialisation with this, before onCreate runs.
     */
    myHandler handler = new myHandler(this);
    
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
			// The selection bounds are recorded on every edit.
			editStart = commentEditText.getSelectionStart();
			editEnd = commentEditText.getSelectionEnd();
			// The measured length is only logged here; it does not decide the send icon.
			int contentLen =  StringUtil.checkLen(s.toString());
			Logger.LOG("MainQuanziHuatiReply", ">>>>>==== contentLen ==" + contentLen);
			 String content = s.toString();
			// Any non-empty text, whitespace included, shows the red send icon, and clearing the
			// field shows the disabled one.
			if (content != null && !content.equalsIgnoreCase("")) {
				imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView),
						R.drawable.ic_navbar_send_red);
			} else {
				imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView),
						R.drawable.ic_navbar_send_disabled);
			}
		}
	};
    
}
