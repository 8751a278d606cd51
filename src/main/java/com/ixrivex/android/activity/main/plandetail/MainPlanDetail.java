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
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.HorizontalListView;

import java.util.ArrayList;

public class MainPlanDetail extends BaseActivity
{
	/**
	 * Every int constant in this block has a distinct value, from 0 and 1 up to six digits, so no
	 * two can be mistaken for each other when compared by value. A new constant should not reuse
	 * an existing number.
	 */
	private static final int MODE_PULL_DOWN_REFRESH = 11;
	private static final int MODE_INIT_REFRESH = 10;
	public static final int MODE_PUBLISH_COMMENT = 18011;
	public static final int MODE_PUBLISH_RECOMMENT = 18013;
	private static final String CONTENT_COUNT_TYPE = "1,2,3,4";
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
	private static final int KEYBOARD_HEIGHT = 100;
	
    private static final String TAG = "MainPlanDetail";
    private Context context;
    private RestHttpUtil restHttpUtil;
    private int currentMode = MODE_INIT_REFRESH;
    /**
     * Starts as a top-level comment. MODE_PUBLISH_RECOMMENT is the only other value declared here.
     */
    private int publishMode = MODE_PUBLISH_COMMENT;
    private int starid;
    private String _id;
    /**
     * Paging starts at 1, not 0.
     */
    private int page = 1;
    private boolean onLoadMore = false;
    private int maxUserFloor = 0;
    private StarPlanSingleResponse starPlanSingleResponse;
    /**
     * Starts as an empty string, not null, so it can be compared or concatenated before any id is
     * assigned.
     */
    private String commentid = "";
    private String recommentid = "";
    private String offset;
    private String sysTime;
    private int allcount;
    private String recommentNickname;
    private int recommentuserFloor;
    private ArrayList<StarPlanContentCountItem> starPlanContentCountArrayList = new ArrayList();
    private ArrayList<MainPlanDetailItem> planDetailItemArrayList = new ArrayList();
    private ArrayList<MainPlanDetailItem> planDetailItemArrayListTemp = new ArrayList();
    private ArrayList<QuanziHuatiMessagecomment> quanziHuaticommentMessageArrayList = new ArrayList<QuanziHuatiMessagecomment>();
    private ArrayList<QuanziHuatiMessagecomment> quanziHuaticommentMessageTempArrayList = new ArrayList<QuanziHuatiMessagecomment>();
    private ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentFakeArrayList = new ArrayList<QuanziHuatiMessagecomment>();
    
	private ArrayList<HorizontalPhoto> publishPhotoItemArrayList = new ArrayList();
	private ArrayList<HorizontalPhoto> publishPhotoItemArrayListTemp = new ArrayList();
	private boolean contentLenExceed = false;
	/**
	 * Assumes the keyboard is hidden until a layout pass reports a larger height difference.
	 */
	private boolean keyboardHide = true;
	private boolean quanziManager = false;
	private String order = "time";
	private View view;
	private int deviceWidth;
	private int deviceHeight;
	private LinearLayout errorLinearLayout;
	private LinearLayout loadingDarkPagejumpLinearLayout;
	private TextView progressDarkPagejumpTextView;
	private ImageView refreshDarkPagejumpImageView;
	private LinearLayout loadingDarkLinearLayout;
	private ImageView refreshDarkImageView;
	private LinearLayout loadingDeleteDarkLinearLayout;
	private ImageView refreshDeleteDarkImageView;
	private TextView progressDeleteDarkTextView;
	private RelativeLayout loadingBrightRelativeLayout;
	private ImageView refreshBrightImageView;
	private TextView progressDarkTextView;
	private ImageView refreshImageView;
	private float density; 
	
	private View emptyView;
	private ImageView emptyImageView;
	private TextView emptyTextView;
	
	private TextView returnTextView;
	private LinearLayout planshareLinearLayout;
    private LinearLayout publishcommentLinearLayout;
    private LinearLayout sendcommentLinearLayout;
    private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
    private RelativeLayout pullToRefreshListViewRelativeLayout;
	private MainPlanDetailAdapter mainPlanDetailAdapter;
	private ImageManager imageManager;
	private EditText commentEditText;
	private LinearLayout transparentLinearLayout;
	private MainPlanDetailReplyDialog mainPlanDetailReplyDialog;
	private MainPlanDetailDeleteRecommentDialog mainPlanDetailDeleteRecommentDialog;
	private MainPlanDetailShieldRecommentDialog mainPlanDetailShieldRecommentDialog;
	private MainPlanDetailShieldReplyDialog mainPlanDetailShieldReplyDialog;
	private MainPlanDetailDeletecommentReportDialog mainPlanDetailDeletecommentReportDialog;
	
	private MainPlanDetailPublishIngDialog mainPlanDetailPublishIngDialog;
	private MainPlanDetailPublishFinishDialog mainPlanDetailPublishFinishDialog;
	private MainPlanDetailPublishFailDialog mainPlanDetailPublishFailDialog;
    private LinearLayout addPhotoLinearLayout;
    private ImageView addPhotoImageView;
    private ImageView sendcommentImageView;
    
    private LinearLayout publishPhotoAddLinearLayout;
    private LinearLayout publishTextLinearLayout;
    private LinearLayout publishPhotoLinearLayout;
    private ImageView publishPhotoAddImageView;
    private HorizontalListView horizontalListView;
    private MainQuanziHuatiDetailHorizontalListAdapter mainQuanziHuatiDetailHorizontalListAdapter;

	private int typePhotocount;
	private int typeFeaturedcount;
	private int typeVideocount = 0;
	private MainReceiver mainReceiver;
    private RelativeLayout titleBarRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
    
	private TextView titleTextView;
	
	/**
	 * Declared static so it keeps no implicit reference to the enclosing activity. Every message
	 * is handed to doHandlerStuff on the instance passed in as ref.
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
	 * Created in a field initializer, so it receives this before any lifecycle method has run.
	 */
	myHandler handler = new myHandler(this);
    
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
				// Only the empty string is rejected, so whitespace-only text also turns the icon
				// red.
				imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView),R.drawable.ic_navbar_send_red);
			} else if(publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
				// Reached only when the text is empty. A null photo list is treated the same as no
				// photos.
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
			// getHeight() returns raw pixels and KEYBOARD_HEIGHT is not scaled by density. For
			// example, a root of 1920 minus a view of 1100 gives 820, which is over 100, so
			// keyboardHide becomes false. This runs on every layout pass, so view must already be
			// set when the listener is attached.
			if(view.getRootView().getHeight() - view.getHeight() > KEYBOARD_HEIGHT) {
				keyboardHide = false;
			} else {
				keyboardHide = true;
			}
        }
    };
    
    private boolean loadFinish = false;
	
}
