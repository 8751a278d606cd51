/*
 * Shows one subscribe message as the first row of a pull-to-refresh list and loads its hot and
 * latest comments below it. The signed-in user can also publish comments with photos, reply to
 * comments, and delete comments and replies. Worker threads (the Task classes and the photo
 * compression thread) call the REST layer and report back by posting codes to the handler field,
 * and doHandlerStuff rebuilds the screen from those codes. Rows are staged in
 * idolsubscribeArrayListTemp and copied into idolsubscribeArrayList, the list the adapter draws,
 * at the end of each rebuild step; itemsubscribeType tells the adapter how to draw each row. A new
 * comment appears at once as a local row whose id starts with "fake_", and MainReceiver later
 * applies the upload result, along with reply, delete, report and photo-pick broadcasts.
 */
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
import android.text.TextUtils;
import com.ixrivex.android.activity.main.quanzi.MainQuanziHuatiReply;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.UIHelper;
import java.util.HashMap;
import java.util.Map;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import com.ixrivex.android.activity.main.service.PublishIdolsubscribeDetailPhotoService;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.NotificationParam;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainsubscribePushLatestParamSharedPreference;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.RandomNumUtil;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.gallery.PhotoSelectorActivity;
import com.ixrivex.android.util.BitmapUtil;
import com.ixrivex.android.util.ExifUtil;
import com.ixrivex.android.util.ThumbnailUtil;
import com.ixrivex.android.util.UriToFilePathUtil;
import android.content.BroadcastReceiver;
import com.ixrivex.android.apis.RecommentListResponse;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.gallery.PhotoModel;
import java.util.List;
import com.ixrivex.android.apis.CommentMessageDeleteResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailRecommentAddRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailRecommentDelRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailcommentDelRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailcommentListRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailcommentListResponse;
import com.ixrivex.android.apis.RecommentMessageDeleteResponse;
import com.ixrivex.android.apis.RecommentMessagecommitResponse;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailcommentHomepageListRequest;

/**
 * Subscribe detail screen: shows a subscribe message with its comments and handles
 * publishing, replying to and deleting comments.
 */
public class MainFragmentMainsubscribeDetail extends BaseActivity {

	/**
	 * Default value of publishMode. In this mode the send button publishes a top-level comment
	 * through compressBitmap and the photo service. The reply broadcast switches publishMode to
	 * MODE_PUBLISH_RECOMMENT, and both reply commit results and both upload broadcasts switch it
	 * back to this value.
	 */
	public static final int MODE_PUBLISH_COMMENT = 18011;

	/**
	 * Static handler class that hands each message, together with the activity reference it was
	 * built with, to doHandlerStuff. Every worker thread, the compression thread and MainReceiver
	 * post their results through the single instance kept in the handler field, so all screen
	 * changes pass through that one switch.
	 */
	private static class myHandler extends WeakReferenceHandler<MainFragmentMainsubscribeDetail> {
		public myHandler(MainFragmentMainsubscribeDetail reference) {
			super(reference);
		}
		@Override
		public void handleMessage(MainFragmentMainsubscribeDetail reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * Load modes. MODE_INIT_REFRESH is the first load without a detail and the retry from the
	 * error view. MODE_PULL_DOWN_REFRESH is a pull-down. MODE_INIT_REFRESH_NEW is the background
	 * detail reload started when a detail already came with the intent. InitDetailDataTask maps
	 * each mode to different handler codes, and only MODE_PULL_DOWN_REFRESH enters the
	 * fake-comment carry-over branch of InitcommentHomepageDataListTask.
	 */
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;
	private static final int MODE_INIT_REFRESH_NEW = 12;
	
	/**
	 * Request codes matched in onActivityResult. Both results add the photo to
	 * publishPhotoItemArrayListTemp and then post UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO so the
	 * photo strip redraws.
	 */
	public static final int REQUEST_CAPTURE_IMAGE = 1001;
	public static final int REQUEST_CHOOSE = 1002;
	private String cameraFilePath;
	/**
	 * Two-step publish codes. Each CLOSE_INPUT_METHOD_BEFORE_* step hides the keyboard and reposts
	 * its data under the matching *_DONE code. The comment bundle carries messageid, commentid,
	 * text and publishPhotoItemArrayList; the reply bundle carries messageid, commentid,
	 * recommentid, text and recommentuserFloor. Renaming a key on one side breaks the other side.
	 */
	public static final int PUBLISH_COMMENT_DONE = 17884;
	public static final int CLOSE_INPUT_METHOD_BEFORE_PUBLISH_COMMENT = 17887;
	public static final int PUBLISH_RECOMMENT_DONE = 17886;
	public static final int CLOSE_INPUT_METHOD_BEFORE_PUBLISH_RECOMMENT = 17889;
	
	/**
	 * Set by the quanzi_huati_detail_comment_reply broadcast. While it is active, tapping send
	 * with text skips the photo service and goes to CLOSE_INPUT_METHOD_BEFORE_PUBLISH_RECOMMENT,
	 * using the commentid, recommentid and recommentuserFloor fields that broadcast stored.
	 */
	public static final int MODE_PUBLISH_RECOMMENT = 18013;
	
	/**
	 * Delays in milliseconds between hiding the keyboard and acting on the publish or the reply.
	 * Both are 480. For a comment the delay starts only after compressBitmap has finished its
	 * loop, so the local row appears roughly half a second after the photos are processed.
	 */
	public static final int PUBLISH_COMMENT_DONE_DELAYED = 480;
	public static final int PUBLISH_RECOMMENT_DONE_DELAYED = 480;
	
	/**
	 * Pixel threshold for the keyboard test in onGlobalLayoutListener. The keyboard counts as open
	 * only when the root view is more than 100 px taller than the content view, so a gap of
	 * exactly 100 px still counts as closed.
	 */
	private static final int KEYBOARD_HEIGHT = 100;
	/**
	 * Result codes of LoadMorecommentDataListTask. DONE copies the appended rows into the shown
	 * list and turns on both pull directions. FAIL only ends the pull animation and leaves the
	 * list as it is.
	 */
	private static final int LOAD_MORE_COMMENT_DATA_DONE = 174841;
	
	private static final int LOAD_MORE_COMMENT_DATA_FAIL = 174847;
	/**
	 * Results of a comment load. DONE means rows were added to the staging list, and its handler
	 * goes on to INIT_MAIN_SUBSCRIBE_DETAIL_LIST_DONE. FAIL rebuilds the staging list as the
	 * detail plus the type-8 "no comment" row. The receiver's delete branches reuse both codes
	 * after editing the staging list locally.
	 */
	private static final int INIT_COMMENT_DATA_DONE = 144841;
	private static final int INIT_COMMENT_DATA_FAIL = 144847;
	/**
	 * Posted by the compression thread after its loop over the photos ends. Its handler hides the
	 * dim overlay and the publishing dialog just before the close-keyboard step for the local row
	 * is handled.
	 */
	private static final int COMPRESS_PHOTO_FINISH = 148178;
	/**
	 * INIT_IDOL_SUBSCRIBE_DATA_DONE shows the detail with a blank row and starts the comment load.
	 * REFRESH_IDOL_SUBSCRIBE_DATA_DONE is posted only by InitDetailDataTask in
	 * MODE_INIT_REFRESH_NEW, after a background detail fetch.
	 */
	private static final int INIT_IDOL_SUBSCRIBE_DATA_DONE = 10483;
	private static final int REFRESH_IDOL_SUBSCRIBE_DATA_DONE = 10484;
	/**
	 * Final rebuild after comments are ready. It puts the freshly classified detail back at the
	 * top of the staging list, copies the list to the adapter, turns on both pull directions, and
	 * may scroll to the comments.
	 */
	private static final int INIT_MAIN_SUBSCRIBE_DETAIL_LIST_DONE = 174848;
	
	/**
	 * Posted once from onCreate after the unread counters have been lowered. Its handler asks
	 * IdolUtil to refresh the main tab notice.
	 */
	private static final int GET_NOTIFICATION_LIST_UNREAD_COUNT_FINISH = 10417;
	/**
	 * Copies publishPhotoItemArrayListTemp into publishPhotoItemArrayList, the list the photo
	 * strip shows. The pickers and the photo-removal broadcast edit only the Temp list and then
	 * post this code so the strip catches up.
	 */
	public static final int UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO = 1018;
	
	/**
	 * Outcome codes for detail loads and load-more. The INIT_* codes disable pulling and set the
	 * error view as the list's empty view. The PULL_TO_REFRESH_* and ON_REFRESH_* codes only stop
	 * the pull animation, some with a toast. The LOAD_MORE_* codes also step page back by one.
	 */
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int INIT_NO_RESULT = 1077;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1037;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int LOAD_MORE_NO_RESULT = 1008;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	/**
	 * Comment list mode passed to the comment load; the jump to comments happens only in mode
	 * MODE_INIT_REFRESH.
	 */
	private int currentMode = MODE_INIT_REFRESH;
	
	/**
	 * Codes handled in doHandlerStuff that stop the loading spinner or dismiss the
	 * publish-finished and publish-failed dialogs.
	 */
	public static final int DISMISS_QUANZI_HUATI_INIT_LOAD_PROGRESSBAR = 178173;
	public static final int DISMISS_QUANZI_HUATI_INIT_LOAD_PROGRESSBAR_DELAY = 680;

	public static final int DISMISS_QUANZI_HUATI_DETAIL_FINISH_DIALOG = 178174;
	public static final int DISMISS_QUANZI_HUATI_DETAIL_FAIL_DIALOG = 178176;
	
	/**
	 * Results of the server deletions. DONE only logs, because the receiver removed the row or
	 * reply from the staging list before starting the request. FAIL shows a toast, and the local
	 * removal stays in place.
	 */
	public static final int COMMENT_MESSAGE_DELETE_DONE = 178177;
	public static final int COMMENT_MESSAGE_DELETE_FAIL = 178178;
	
	/**
	 * Reply commit results from QuanziHuatiRecommentMessagecommitDataTask. DONE carries commentid
	 * and userFloor in its bundle so the handler can open the reply screen. Both results reset the
	 * form to comment mode.
	 */
	public static final int RECOMMENT_MESSAGE_COMMIT_DONE = 168177;
	public static final int RECOMMENT_MESSAGE_COMMIT_FAIL = 168178;
	
	public static final int RECOMMENT_MESSAGE_DELETE_DONE = 188177;
	public static final int RECOMMENT_MESSAGE_DELETE_FAIL = 188178;

	// 动态内容长度已经超过限制字数
	private boolean contentLenExceed = false;
	private static final String TAG = "MainFragmentMainsubscribeDetail";

	/**
	 * Set to this activity at the start of onCreate, before any view or preference access. The
	 * worker threads use it for device ids, resources and starting services.
	 */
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
	 * Kept current by onGlobalLayoutListener. True means the soft keyboard is treated as closed.
	 * It decides whether the publish steps call closeInputMethod, and whether focus and reply
	 * events call openInputMethod, which toggles the keyboard.
	 */
	private boolean keyboardHide = true;
	private ImageView sendcommentImageView;
	/**
	 * Error view inflated from idol_error in onCreate and attached as the list's empty view by the
	 * INIT_* error codes. Its ll_error child is the retry button set up in onCreate.
	 */
	private View emptyView;
	private ImageView emptyImageView;
	private TextView emptyTextView;
	private LinearLayout errorLinearLayout;
	private ImageView refreshImageView;
	private LinearLayout sendcommentLinearLayout;
	/**
	 * Root layout rl_rootview. The difference between its root view's height and its own height is
	 * the keyboard test. onDestroy removes the layout listener registered on its tree observer.
	 */
	private RelativeLayout view;
	/**
	 * Registered in onCreate for the actions listed there and unregistered in onDestroy.
	 */
	private MainReceiver mainReceiver;
	/**
	 * Chooses in MainReceiver between the admin dialogs (shield reply, shield recomment) and the
	 * plain reply dialog or the reply broadcast. It starts as false.
	 */
	private boolean quanziManager = false;
	/**
	 * True while the first comment load runs; INIT_COMMENT_DATA_DONE and INIT_COMMENT_DATA_FAIL
	 * clear it, and REFRESH_IDOL_SUBSCRIBE_DATA_DONE reads it to choose how to rebuild.
	 */
	private boolean onInitcomment = false;
	/**
	 * Cleared by the list rebuild cases and by the error and load-more result codes.
	 */
	private boolean onLoadMore = false;
	/**
	 * Set to true when a comment response brings fewer than 10 latest or listed comments, marking
	 * the end of the comment pages.
	 */
	private boolean loadFinish = false;
	/**
	 * Inner ListView of pullToRefreshListView. setSelection is called on it to scroll to a newly
	 * published comment or to the first comment row.
	 */
	private ListView listView;
	private QuanzicommentMessagecommentResponse quanzicommentMessagecommentResponse;
	/**
	 * Last first-page comment response, saved by InitcommentHomepageDataListTask before it is
	 * processed. REFRESH_IDOL_SUBSCRIBE_DATA_DONE replays it with a freshly fetched detail instead
	 * of requesting the comments again.
	 */
	private GetMainFragmentsubscribeDetailcommentHomepageListResponse commentResponse;
	private GetAdIdolListResponse adIdolListResponse;
	private GetAdIdolListResponse adIdolListMoreResponse;
	private RelativeLayout pullToRefreshRelativeLayout;
	/**
	 * Posted when the detail request fails with code 10115, which the code logs as the user not
	 * being logged in. Unlike the other error codes it is posted in every mode, and its handler
	 * jumps to the login welcome screen.
	 */
	private static final int USER_UN_LOGIN = 17441;
	
	/**
	 * Application image loader. Here it sets the send icon and the error image, and compressBitmap
	 * puts each compressed bitmap into it under the key lightwall_photo_.
	 */
	private ImageManager imageManager;
	/**
	 *
	 * 异步提交
	 *
	 */
	private RestHttpUtil restHttpUtil;
	private boolean forceJump = false;
	/**
	 * When set, the list scrolls to the first comment after a rebuild, only in mode
	 * MODE_INIT_REFRESH.
	 */
	private boolean forceJumpcomment = false;
	/**
	 * publishMode: 18011发表评论
	 */
	private int publishMode = MODE_PUBLISH_COMMENT;
	/**
	 * Target comment of a reply. It is filled by the quanzi_huati_detail_comment_reply broadcast
	 * and read by the send button in reply mode. A failed reply sets it to null; a successful
	 * reply leaves it as it was.
	 */
	private String commentid = "";
	/**
	 * Reply being answered, when the reply targets another reply. It is filled by the same
	 * broadcast, and both commit results set it to null.
	 */
	private String recommentid = "";
	private float density;
	/**
	 * Nickname of the person being replied to. The reply broadcast puts it into the input hint as
	 * 回复 followed by the name. A null nickname leaves the hint unchanged.
	 */
	private String recommentNickname;
	/**
	 * Last picked or captured file path. onActivityResult treats null, an empty string or the text
	 * null as no photo, and adds nothing to the Temp list in that case.
	 */
	private String photoPath;
	/**
	 *
	 * 是否需要重置预制的假数据
	 *
	 */
	private boolean needRestFakeRecommentData = false;
	private int deviceWidth = 0;
	private int deviceHeight = 0;
	private RelativeLayout titleRelativeLayout;
	private LinearLayout actionBarReturnLinearLayout;
	private LinearLayout actionBarShareLinearLayout;
	
	/**
	 * Draws idolsubscribeArrayList row by row according to itemsubscribeType. Each rebuild case
	 * hands it the list, allcount and sysTime before calling notifyDataSetChanged. Its busy flag
	 * is set by the scroll listener in onCreate.
	 */
	private MainFragmentMainsubscribeDetailAdapter mainFragmentMainsubscribeAdapter;
	private MainFragmentMainsubscribeDetailDeleteDialog mainQuanziHuatiDetailDeleteDialog;
	private MainFragmentMainsubscribeDetailDeleteDoneDialog mainQuanziHuatiDetailDeleteDoneDialog;
	//删除回复
	private MainFragmentMainsubscribeDetailDeleteRecommentDialog mainQuanziHuatiDetailDeleteRecommentDialog;
	//删除、举报评论
	private MainFragmentMainsubscribeDetailDeletecommentReportDialog mainQuanziHuatiDetailDeletecommentReportDialog;
	/**
	 * Adapter of the photo strip under the input. It is built in onCreate over
	 * publishPhotoItemArrayList and given that list again after each photo change.
	 */
	private MainQuanziHuatiDetailHorizontalListAdapter mainQuanziHuatiDetailHorizontalListAdapter;
	private MainFragmentMainsubscribeDetailPublishFailDialog mainQuanziHuatiDetailPublishFailDialog;
	private MainFragmentMainsubscribeDetailPublishFinishDialog mainQuanziHuatiDetailPublishFinishDialog;
	private MainFragmentMainsubscribeDetailPublishIngDialog mainQuanziHuatiDetailPublishIngDialog;
	//回复
	private MainFragmentMainsubscribeDetailReplyDialog mainQuanziHuatiDetailReplyDialog;
	//屏蔽回复
	private MainFragmentMainsubscribeDetailShieldRecommentDialog mainQuanziHuatiDetailShieldRecommentDialog;
	//举报、屏蔽回复
	private MainFragmentMainsubscribeDetailShieldReplyDialog mainQuanziHuatiDetailShieldReplyDialog;
	/**
	 * Floor number taken from the reply broadcast. It is passed through both reply steps to the
	 * commit task and comes back in RECOMMENT_MESSAGE_COMMIT_DONE, which opens the reply screen at
	 * that floor.
	 */
	private int recommentuserFloor;
	/**
	 * Dim overlay, shown together with the publishing dialog and the action dialogs and hidden
	 * when the publish or reply ends.
	 */
	private LinearLayout transparentLinearLayout;
	//界面来源
	private int screenFrom;
	/** message id**/
	private String subscribeDetailId;
	private HorizontalListView horizontalListView;
	/**
	 * Server time from the last comment response. It is still null when the adapter is built in
	 * onCreate, and each rebuild hands the adapter the latest value.
	 */
	private String sysTime;
	/**
	 * The detail drawn in the first row. It comes from the intent or from InitDetailDataTask,
	 * which replaces it on success. Each classification block writes its itemsubscribeType in
	 * place, so the adapter sees the type chosen last.
	 */
	private IdolsubscribeDetail idolsubscribeDetail;
	/**
	 * Placeholder message built by initUserHuatiMsg and passed once to the adapter's constructor
	 * in onCreate.
	 */
	private QuanziHuatiMessage quanziHuatiMessage;
	/**
	 * Comment total shown by the adapter. It is set from each comment response, raised by the
	 * number of fake comments and by each local publish, and lowered by one per deleted row with a
	 * floor of 0.
	 */
	private int allcount;
	/**
	 * Photos shown in the strip under the input; it is refilled from publishPhotoItemArrayListTemp
	 * in UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO.
	 */
	private ArrayList<HorizontalPhoto> publishPhotoItemArrayList = new ArrayList<>();
	/**
	 * Photos picked so far. The pickers append here, and UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO
	 * copies them into the shown list. The add-photo button refuses to open the picker once this
	 * list holds 10 entries.
	 */
	private ArrayList<HorizontalPhoto> publishPhotoItemArrayListTemp = new ArrayList<>();
	/**
	 * Comment page number. It is reset to 1 on each full load, raised by
	 * LoadMorecommentDataListTask before its request, and lowered again by the LOAD_MORE_* error
	 * codes.
	 */
	private int page = 1;
	/**
	 * Highest floor number given out so far. Example: a first page with 3 latest comments gives
	 * floors 1 to 3, a local publish then takes 4, a load-more of 2 comments takes 5 and 6, and a
	 * failed upload steps the value back to 5.
	 */
	private int maxUserFloor = 0;
	private int count = 10;
	/**
	 * Paging cursor from the last comment response. It is null on a fresh load and sent with each
	 * load-more request.
	 */
	private String offset = null;
	/**
	 * Fake comments to keep across a reload. InitcommentHomepageDataListTask empties it on each
	 * run and can refill it only in pull-down mode; delDetailcommentResponse appends its entries
	 * after the latest comments; the upload result branches remove entries by comment id.
	 */
	private ArrayList<IdolsubscribeDetail> quanziHuatiMessagecommentFakeArrayList = new ArrayList<>();
	/**
	 * The list the adapter draws. It is refilled by copying a staging list at the end of each
	 * rebuild step, so edits to the staging list show up only when such a step runs.
	 */
	private ArrayList<IdolsubscribeDetail> idolsubscribeArrayList = new ArrayList<>();
	/**
	 * Staging list. Tasks, receiver branches and handler cases edit it, and a rebuild step then
	 * copies it into idolsubscribeArrayList. The receiver branches first refill it from the shown
	 * list so that their edits start from what is on screen.
	 */
	private ArrayList<IdolsubscribeDetail> idolsubscribeArrayListTemp = new ArrayList<>();
	/**
	 * Single handler for this screen. Worker threads, the compression thread and MainReceiver post
	 * codes here, and doHandlerStuff acts on them.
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
			// The icon turns red when the text is non-empty or when the shown photo list has
			// entries, and is disabled otherwise. It reads publishPhotoItemArrayList rather than
			// the Temp list, so it reflects picked photos only after
			// UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO has run.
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
			// Example: a 1920 px root view with a 1100 px content view gives a gap of 820, which
			// is above 100, so keyboardHide becomes false. Equal heights give 0, and keyboardHide
			// becomes true.
			if (view.getRootView().getHeight() - view.getHeight() > KEYBOARD_HEIGHT) {
				keyboardHide = false;
			} else {
				keyboardHide = true;
			}
		}
	};

	/**
	 * Runs every step of this screen by msg.what: publishing goes
	 * CLOSE_INPUT_METHOD_BEFORE_PUBLISH_COMMENT then PUBLISH_COMMENT_DONE, replying goes
	 * CLOSE_INPUT_METHOD_BEFORE_PUBLISH_RECOMMENT then PUBLISH_RECOMMENT_DONE, and a detail load
	 * goes INIT_IDOL_SUBSCRIBE_DATA_DONE, then the comment load, then
	 * INIT_MAIN_SUBSCRIBE_DETAIL_LIST_DONE.
	 */
	public void doHandlerStuff(Message msg) {
		switch(msg.what) {
			// Publish step one: close the keyboard if it is open, then post the same payload as
			// PUBLISH_COMMENT_DONE after 480 ms.
			case CLOSE_INPUT_METHOD_BEFORE_PUBLISH_COMMENT:
				{
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++关闭软键盘 close_input_method_before_publish_comment>>>>");
					// keyboardHide reflects the last layout pass, so closeInputMethod runs only
					// when that pass saw the keyboard open.
					if (!keyboardHide) {
						this.closeInputMethod(commentEditText);
					}
					// These locals shadow the commentid and publishPhotoItemArrayList fields, so a
					// comment publish leaves the reply target and the shown photo list alone at
					// this step.
					String messageid = msg.getData().getString("messageid");
					String commentid = msg.getData().getString("commentid");
					String text = msg.getData().getString("text");
					// The list arrives from compressBitmap. Its HorizontalPhoto entries already
					// point at the compressed copies written by that thread.
					ArrayList<HorizontalPhoto> publishPhotoItemArrayList = msg.getData().getParcelableArrayList("publishPhotoItemArrayList");
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++messageid ==" + messageid);
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++commentid ==" + commentid);
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++text ==" + text);
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++publishPhotoItemArrayList ==" + publishPhotoItemArrayList);
					// Publish once the soft keyboard has had time to close
					Message newmsg = Message.obtain();
					newmsg.what = PUBLISH_COMMENT_DONE;
					Bundle bundle = new Bundle();
					bundle.putString("messageid", messageid);
					bundle.putString("commentid", commentid);
					bundle.putString("text", text);
					bundle.putParcelableArrayList("publishPhotoItemArrayList", publishPhotoItemArrayList);
					newmsg.setData(bundle);
					handler.sendMessageDelayed(newmsg, PUBLISH_COMMENT_DONE_DELAYED);
					break;
				}
			// Reply step one: close the keyboard if it is open, then post PUBLISH_RECOMMENT_DONE
			// after 480 ms, which sends the reply.
			case CLOSE_INPUT_METHOD_BEFORE_PUBLISH_RECOMMENT:
				{
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++关闭软键盘 close_input_method_before_publish_recomment>>>>");
					if (!keyboardHide) {
						this.closeInputMethod(commentEditText);
					}
					String messageid1 = msg.getData().getString("messageid");
					String commentid1 = msg.getData().getString("commentid");
					String recommentid = msg.getData().getString("recommentid");
					String textrecomment = msg.getData().getString("text");
					// getInt returns 0 when the bundle has no recommentuserFloor entry.
					int recommentuserFloor = msg.getData().getInt("recommentuserFloor");
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++messageid ==" + messageid1);
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++commentid ==" + commentid1);
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++recommentid ==" + recommentid);
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++text ==" + textrecomment);
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++recommentuserFloor ==" + recommentuserFloor);
					Message newmsg1 = Message.obtain();
					newmsg1.what = PUBLISH_RECOMMENT_DONE;
					Bundle bundle1 = new Bundle();
					bundle1.putString("messageid", messageid1);
					bundle1.putString("commentid", commentid1);
					bundle1.putString("recommentid", recommentid);
					// The reply text is read from the input box at this moment, not from the "text" entry
					// of the incoming bundle, so what is sent is whatever the box holds when
					// CLOSE_INPUT_METHOD_BEFORE_PUBLISH_RECOMMENT runs.
					bundle1.putString("text", commentEditText.getText().toString());
					bundle1.putInt("recommentuserFloor", recommentuserFloor);
					newmsg1.setData(bundle1);
					handler.sendMessageDelayed(newmsg1, PUBLISH_RECOMMENT_DONE_DELAYED);
					break;
				}
			case PUBLISH_COMMENT_DONE:
				{
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++发布假评论>>>>");
					String messageid2 = msg.getData().getString("messageid");
					String commentid2 = msg.getData().getString("commentid");
					String text2 = msg.getData().getString("text");
					ArrayList<HorizontalPhoto> publishPhotoItemArrayList2 = msg.getData().getParcelableArrayList("publishPhotoItemArrayList");
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++messageid ==" + messageid2);
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++commentid ==" + commentid2);
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++text ==" + text2);
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++publishPhotoItemArrayList ==" + publishPhotoItemArrayList2);
					// Show the just published comment locally, built from the current user's profile
					maxUserFloor = maxUserFloor + 1;
					QuanziHuatiMessagecomment messagecomment = new QuanziHuatiMessagecomment();
					messagecomment.set_id(commentid2);
					messagecomment.setIstop(0);
					messagecomment.setItemType(4);
					// Status 10071 is the value InitcommentHomepageDataListTask treats as still
					// publishing. The upload broadcasts later change it to 10074 on success or
					// 10078 on failure.
					messagecomment.setStatus(10071);
					messagecomment.setMessageid(messageid2);
					// The publish time is the device clock in milliseconds, stored as a decimal
					// string.
					long publishTime = System.currentTimeMillis();
					messagecomment.setPublic_time(String.valueOf(publishTime));
					messagecomment.setText(text2);
					messagecomment.setUserFloor(maxUserFloor);
					// The author fields come from the saved profile of the current user, so the
					// row is drawn like a real comment before the server confirms it.
					messagecomment.setUserid(UserParamSharedPreference.getInstance().getUserId(context));
					UserInfo user = new UserInfo();
					user.set_id(UserParamSharedPreference.getInstance().getUserId(context));
					ImgItem image = new ImgItem();
					image.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
					image.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
					image.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
					user.setImage(image);
					user.setNickname(UserParamSharedPreference.getInstance().getNickName(context));
					user.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
					user.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
					user.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
					user.setScore(UserParamSharedPreference.getInstance().getScore(context));
					user.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
					user.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
					user.setIs_vip(UserParamSharedPreference.getInstance().getUserIsVip(context));
					user.setVip_expire_time(UserParamSharedPreference.getInstance().getUserVipExpireTime(context));
					user.setPendant(UserParamSharedPreference.getInstance().getUserHeadPendant(IdolApplication.getContext()));
					messagecomment.setUserinfo(user);
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++publishPhotoItemArrayList.size ==" + publishPhotoItemArrayList2.size());
					if (publishPhotoItemArrayList2 != null && publishPhotoItemArrayList2.size() > 0) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++publishPhotoItemArrayList !=null>>>>>>");
						// Photos become ImgItemwithId entries with ids "0", "1" and so on by
						// position, and all three size URLs point at the same local file. A null
						// photo or a null path leaves its slot in the array null.
						ImgItemwithId[] publishImages = new ImgItemwithId[publishPhotoItemArrayList2.size()];
						for (int i = 0; i < publishPhotoItemArrayList2.size(); i++) {
							ImgItemwithId image2 = new ImgItemwithId();
							image2.set_id("" + i);
							HorizontalPhoto horizontalPhoto = publishPhotoItemArrayList2.get(i);
							if (horizontalPhoto != null && horizontalPhoto.getImage_url() != null) {
								Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++horizontalPhoto !=null>>>>>>");
								ImgItem image3 = new ImgItem();
								image3.setThumbnail_pic(horizontalPhoto.getImage_url());
								image3.setMiddle_pic(horizontalPhoto.getImage_url());
								image3.setOrigin_pic(horizontalPhoto.getImage_url());
								image2.setImg_url(image3);
								publishImages[i] = image2;
							} else {
								Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++horizontalPhoto !=null>>>>>>");
							}
						}
						messagecomment.setImages(publishImages);
					} else {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++publishPhotoItemArrayList ==null>>>>>>");
					}
					// allcount counts the local row at once. The upload failure branch does not
					// lower it again.
					allcount = allcount + 1;
					// Removes type-8 "no comment" rows so that the new comment is not shown under
					// that placeholder.
					if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
						for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
							IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
							if (idolsubscribeDetail.getItemsubscribeType() == 8) {
								idolsubscribeArrayListTemp.remove(i);
							}
						}
					}
					// Removes type-7 blank rows, which INIT_IDOL_SUBSCRIBE_DATA_DONE adds while
					// the comments are still loading.
					if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
						for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
							IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
							if (idolsubscribeDetail.getItemsubscribeType() == 7) {
								idolsubscribeArrayListTemp.remove(i);
							}
						}
					}
					// Type 5 is the latest-comments header that delDetailcommentResponse adds.
					// When no such header exists yet, one is created, with the new comment
					// attached, so the comment is placed under a heading.
					boolean containLatestcomment = false;
					if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
						for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
							IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
							if (idolsubscribeDetail != null) {
								if (idolsubscribeDetail.getItemsubscribeType() == 5) {
									containLatestcomment = true;
								}
							}
						}
					}
					if (containLatestcomment) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++containLatestcomment>>>>>>");
					} else {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++!containLatestcomment>>>>>>");
						if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
							for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
								IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
								if (idolsubscribeDetail.getItemsubscribeType() == 5) {
									idolsubscribeArrayListTemp.remove(i);
								}
							}
						}
						IdolsubscribeDetail maxFloorCommentTitle = new IdolsubscribeDetail();
						maxFloorCommentTitle.setItemsubscribeType(5);
						maxFloorCommentTitle.setComment(messagecomment);
						idolsubscribeArrayListTemp.add(maxFloorCommentTitle);
					}
					// Type 6 is an ordinary comment row. The response rows, the receiver's id
					// lookups and the jump to comments all use this same type.
					IdolsubscribeDetail commentItem = new IdolsubscribeDetail();
					commentItem.setItemsubscribeType(6);
					commentItem.setComment(messagecomment);
					idolsubscribeArrayListTemp.add(commentItem);
					if (idolsubscribeArrayList != null && idolsubscribeArrayList.size() != 0) {
						idolsubscribeArrayList.clear();
					}
					if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
						for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
							idolsubscribeArrayList.add(idolsubscribeArrayListTemp.get(i));
						}
					}
					this.mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailArrayList(idolsubscribeArrayList);
					this.mainFragmentMainsubscribeAdapter.setAllcount(allcount);
					this.mainFragmentMainsubscribeAdapter.setSysTime(sysTime);
					this.mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
					refreshImageView.clearAnimation();
					refreshImageView.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					// Selecting the position equal to the staging list's size scrolls to the end,
					// where the new row was just appended.
					listView.setSelection(idolsubscribeArrayListTemp.size());
					pullToRefreshListView.onRefreshComplete();
					commentEditText.setText("");
					publishPhotoLinearLayout.setVisibility(View.GONE);
					// Clearing the text fires the text watcher while the photo list is still
					// filled, which sets the icon red. The icon is therefore set to disabled after
					// the clear, and the photo lists are emptied after that.
					imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
					// Both photo lists are emptied and the strip adapter is given the empty list,
					// so the next comment starts with no photos and the strip is hidden above.
					if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0) {
						publishPhotoItemArrayListTemp.clear();
					}
					if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
						publishPhotoItemArrayList.clear();
					}
					this.mainQuanziHuatiDetailHorizontalListAdapter.setPublishPhotoItemArrayList(publishPhotoItemArrayList);
					this.mainQuanziHuatiDetailHorizontalListAdapter.notifyDataSetChanged();
					break;
				}
			case PUBLISH_RECOMMENT_DONE:
				{
					String messageid3 = msg.getData().getString("messageid");
					String commentid3 = msg.getData().getString("commentid");
					String recommentid3 = msg.getData().getString("recommentid");
					String recommenttext = msg.getData().getString("text");
					int recommentFloor = msg.getData().getInt("recommentuserFloor");
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++messageid ==" + messageid3);
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++commentid ==" + commentid3);
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++recommentid ==" + recommentid3);
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++text ==" + recommenttext);
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++recommentuserFloor ==" + recommentFloor);
					// The reply request is sent here, after the keyboard delay. The commit task
					// answers with RECOMMENT_MESSAGE_COMMIT_DONE or RECOMMENT_MESSAGE_COMMIT_FAIL.
					this.startQuanziHuatiRecommentMessagecommitDataTask(messageid3, commentid3, recommentid3, recommenttext, recommentFloor);
					break;
				}
			case USER_UN_LOGIN:
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++用户未登录>>>>");
				IdolUtil.jumpTouserMainWelLogin();
				break;
			case GET_NOTIFICATION_LIST_UNREAD_COUNT_FINISH:
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>>>>++++++++分类未阅读数量>>>>");
				IdolUtil.updateMainTabnotice();
				break;
			case UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO:
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++更新圈子话题评论图片>>>>");
				// The shown list is emptied and refilled in order from Temp, and the strip adapter
				// is told to redraw. Temp itself is left unchanged.
				if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
					publishPhotoItemArrayList.clear();
				}
				for (int i = 0; i < publishPhotoItemArrayListTemp.size(); i++) {
					publishPhotoItemArrayList.add(publishPhotoItemArrayListTemp.get(i));
				}
				this.mainQuanziHuatiDetailHorizontalListAdapter.setPublishPhotoItemArrayList(publishPhotoItemArrayList);
				this.mainQuanziHuatiDetailHorizontalListAdapter.notifyDataSetChanged();
				break;
			case INIT_IDOL_SUBSCRIBE_DATA_DONE:
				{
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++INIT_IDOL_SUBSCRIBE_DATA_DONE>>>>");
					// Starts from an empty staging list. While the comment request runs, only the
					// detail and a type-7 blank row are shown.
					if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() != 0) {
						idolsubscribeArrayListTemp.clear();
					}
					// Pick the list item type that matches the detail's content
					if (idolsubscribeDetail != null && idolsubscribeDetail.getJump_type() == 2) {
						idolsubscribeDetail.setItemsubscribeType(9);
					} else if (idolsubscribeDetail != null && idolsubscribeDetail.getMix_pics() != null && idolsubscribeDetail.getMix_pics().length > 0 && idolsubscribeDetail.getMix_pics()[0] != null && !TextUtils.isEmpty(idolsubscribeDetail.getMix_pics()[0].getIs_video())) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++++++++idolsubscribeDetail.getMix_pics.get_id>>>>>>");
						idolsubscribeDetail.setItemsubscribeType(10);
					} else if (idolsubscribeDetail != null && idolsubscribeDetail.getVideo() != null && idolsubscribeDetail.getVideo().get_id() != null && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("") && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("null")) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++++++++idolsubscribeDetail.getDetail_video.get_id>>>>>>");
						idolsubscribeDetail.setItemsubscribeType(3);
					} else if (idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length > 1) {
						idolsubscribeDetail.setItemsubscribeType(2);
					} else if (idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length == 1) {
						if (idolsubscribeDetail.getImages()[0] != null && idolsubscribeDetail.getImages()[0].getImg_url() != null && idolsubscribeDetail.getImages()[0].getImg_url().getMiddle_pic() != null) {
							idolsubscribeDetail.setItemsubscribeType(1);
						} else {
							idolsubscribeDetail.setItemsubscribeType(0);
						}
					} else if (idolsubscribeDetail != null && idolsubscribeDetail.getText() != null) {
						// A non-null detail with no images and null text keeps whatever
						// itemsubscribeType it already had.
						idolsubscribeDetail.setItemsubscribeType(0);
					}
					idolsubscribeArrayListTemp.add(idolsubscribeDetail);
					IdolsubscribeDetail blankArea = new IdolsubscribeDetail();
					blankArea.setItemsubscribeType(7);
					idolsubscribeArrayListTemp.add(blankArea);
					// Only pull-down is allowed until comments arrive; LOAD_MORE_COMMENT_DATA_DONE
					// and INIT_MAIN_SUBSCRIBE_DETAIL_LIST_DONE switch to both directions so
					// load-more works.
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					if (idolsubscribeArrayList != null && idolsubscribeArrayList.size() != 0) {
						idolsubscribeArrayList.clear();
					}
					if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
						for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
							idolsubscribeArrayList.add(idolsubscribeArrayListTemp.get(i));
						}
					}
					this.mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailArrayList(idolsubscribeArrayList);
					this.mainFragmentMainsubscribeAdapter.setAllcount(allcount);
					this.mainFragmentMainsubscribeAdapter.setSysTime(sysTime);
					this.mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
					refreshImageView.clearAnimation();
					refreshImageView.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					pullToRefreshListView.onRefreshComplete();
					onLoadMore = false;
					publishcommentLinearLayout.setVisibility(View.VISIBLE);
					// The share button is set invisible whether or not a share URL exists.
					if (idolsubscribeDetail != null && idolsubscribeDetail.getShare_url() != null && !idolsubscribeDetail.getShare_url().equalsIgnoreCase("") && !idolsubscribeDetail.getShare_url().equalsIgnoreCase("null")) {
						actionBarShareLinearLayout.setVisibility(View.INVISIBLE);
					} else {
						actionBarShareLinearLayout.setVisibility(View.INVISIBLE);
					}
					// Starts the comment load with the current mode.
					// startInitcommentHomepageDataListTask sets onInitcomment to true before the
					// thread starts.
					this.startInitcommentHomepageDataListTask(currentMode, subscribeDetailId);
					break;
				}
			// Comments loaded: INIT_MAIN_SUBSCRIBE_DETAIL_LIST_DONE rebuilds the list;
			// onInitcomment is cleared here so a later REFRESH_IDOL_SUBSCRIBE_DATA_DONE takes the
			// rebuild path.
			case INIT_COMMENT_DATA_DONE:
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++INIT_COMMENT_DATA_DONE>>>>");
				handler.sendEmptyMessage(INIT_MAIN_SUBSCRIBE_DETAIL_LIST_DONE);
				// The detail view is reported to the statistics helper each time this code runs.
				// That includes the receiver's upload and delete branches, which reuse
				// INIT_COMMENT_DATA_DONE.
				IdolUtilstatistical.sensorSubscribeDetail(idolsubscribeDetail, screenFrom);
				onInitcomment = false;
				break;
			// Comment load failed: the list becomes the detail plus the "no comment" item, then
			// INIT_MAIN_SUBSCRIBE_DETAIL_LIST_DONE rebuilds it the same way as on success.
			case INIT_COMMENT_DATA_FAIL:
				{
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++INIT_COMMENT_DATA_FAIL>>>>");
					if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() != 0) {
						idolsubscribeArrayListTemp.clear();
					}
					if (idolsubscribeDetail != null && idolsubscribeDetail.getJump_type() == 2) {
						idolsubscribeDetail.setItemsubscribeType(9);
					} else if (idolsubscribeDetail != null && idolsubscribeDetail.getMix_pics() != null && idolsubscribeDetail.getMix_pics().length > 0 && idolsubscribeDetail.getMix_pics()[0] != null && !TextUtils.isEmpty(idolsubscribeDetail.getMix_pics()[0].getIs_video())) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++++++++idolsubscribeDetail.getMix_pics.get_id>>>>>>");
						idolsubscribeDetail.setItemsubscribeType(10);
					} else if (idolsubscribeDetail != null && idolsubscribeDetail.getVideo() != null && idolsubscribeDetail.getVideo().get_id() != null && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("") && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("null")) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++++++++idolsubscribeDetail.getDetail_video.get_id>>>>>>");
						idolsubscribeDetail.setItemsubscribeType(3);
					} else if (idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length > 1) {
						idolsubscribeDetail.setItemsubscribeType(2);
					} else if (idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length == 1) {
						if (idolsubscribeDetail.getImages()[0] != null && idolsubscribeDetail.getImages()[0].getImg_url() != null && idolsubscribeDetail.getImages()[0].getImg_url().getMiddle_pic() != null) {
							idolsubscribeDetail.setItemsubscribeType(1);
						} else {
							idolsubscribeDetail.setItemsubscribeType(0);
						}
					} else if (idolsubscribeDetail != null && idolsubscribeDetail.getText() != null) {
						idolsubscribeDetail.setItemsubscribeType(0);
					}
					// The detail row is followed by a type-8 row. The jump in
					// INIT_MAIN_SUBSCRIBE_DETAIL_LIST_DONE accepts type 8 as the comment position,
					// just like type 6.
					idolsubscribeArrayListTemp.add(idolsubscribeDetail);
					IdolsubscribeDetail noneCommentView = new IdolsubscribeDetail();
					noneCommentView.setItemsubscribeType(8);
					idolsubscribeArrayListTemp.add(noneCommentView);
					handler.sendEmptyMessage(INIT_MAIN_SUBSCRIBE_DETAIL_LIST_DONE);
					IdolUtilstatistical.sensorSubscribeDetail(idolsubscribeDetail, screenFrom);
					// SENSORS
					try {
						// Report properties fall back to empty strings, "0" for the star id or "无"
						// for a missing theme. Any exception, for example from Long.parseLong on a
						// public_time that is not a number, is caught and only printed, so the
						// handler step still ends normally.
						Map<String, String> properties = new HashMap<String, String>();
						if (idolsubscribeDetail != null) {
							properties.put("sub_message_id", idolsubscribeDetail.get_id());
						} else {
							properties.put("sub_message_id", "");
						}
						if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null && idolsubscribeDetail.getTheme().getStarinfo() != null && idolsubscribeDetail.getTheme().getStarinfo().getName() != null && !idolsubscribeDetail.getTheme().getStarinfo().getName().equalsIgnoreCase("") && !idolsubscribeDetail.getTheme().getStarinfo().getName().equalsIgnoreCase("null")) {
							properties.put("star_name", idolsubscribeDetail.getTheme().getStarinfo().getName());
						} else {
							properties.put("star_name", "");
						}
						if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null && idolsubscribeDetail.getTheme().getStarinfo() != null && idolsubscribeDetail.getTheme().getStarinfo().getSid() != 0) {
							properties.put("star_id", idolsubscribeDetail.getTheme().getStarinfo().getSid() + "");
						} else {
							properties.put("star_id", "0");
						}
						if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {
							properties.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());
						} else {
							properties.put("sub_theme_name", "无");
						}
						if (idolsubscribeDetail != null) {
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++SensorsDataAPI idolsubscribeDetail.getTheme ==" + idolsubscribeDetail.getTheme());
						}
						if (idolsubscribeDetail != null && idolsubscribeDetail.getPublic_time() != null && !idolsubscribeDetail.getPublic_time().equalsIgnoreCase("") && !idolsubscribeDetail.getPublic_time().equalsIgnoreCase("null")) {
							properties.put("public_time_str", StringUtil.longToDateFormater27(Long.parseLong(idolsubscribeDetail.getPublic_time())));
						} else {
							properties.put("public_time_str", "");
						}
						ReportApi.mtaRequst(properties, "MainFragmentMainsubscribeDetail");
					} catch (Exception e) {
						e.printStackTrace();
					}
					onInitcomment = false;
					break;
				}
			case LOAD_MORE_COMMENT_DATA_DONE:
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++LOAD_MORE_COMMENT_DATA_DONE>>>>");
				// Pull-up is switched on here because INIT_IDOL_SUBSCRIBE_DATA_DONE limited the
				// list to pull-down while the comments were loading.
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
				if (idolsubscribeArrayList != null && idolsubscribeArrayList.size() != 0) {
					idolsubscribeArrayList.clear();
				}
				if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
					for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
						idolsubscribeArrayList.add(idolsubscribeArrayListTemp.get(i));
					}
				}
				this.mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailArrayList(idolsubscribeArrayList);
				this.mainFragmentMainsubscribeAdapter.setAllcount(allcount);
				this.mainFragmentMainsubscribeAdapter.setSysTime(sysTime);
				this.mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
				onLoadMore = false;
				publishcommentLinearLayout.setVisibility(View.VISIBLE);
				break;
			case LOAD_MORE_COMMENT_DATA_FAIL:
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++LOAD_MORE_COMMENT_DATA_FAIL>>>>");
				// Stops the pull animation and leaves both lists as they are.
				pullToRefreshListView.onRefreshComplete();
				break;
			case INIT_MAIN_SUBSCRIBE_DETAIL_LIST_DONE:
				{
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++INIT_MAIN_SUBSCRIBE_DETAIL_LIST_DONE>>>>");
					// Drop the first detail item found; it is put back freshly classified at the top
					boolean containDetail = false;
					if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
						for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
							IdolsubscribeDetail detail = idolsubscribeArrayListTemp.get(i);
							// Types 0, 1, 2, 3, 9 and 10 are the values the classification chain
							// assigns to a detail. The first row of one of these types is removed
							// and the loop stops, so at most one detail row is taken out.
							if (detail != null && (detail.getItemsubscribeType() == 9 || detail.getItemsubscribeType() == 10 || detail.getItemsubscribeType() == 3 || detail.getItemsubscribeType() == 2 || detail.getItemsubscribeType() == 1 || detail.getItemsubscribeType() == 0)) {
								Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++INIT_MAIN_SUBSCRIBE_DETAIL_LIST_DONE idolsubscribeDetail++++>>>>" + detail);
								Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++INIT_MAIN_SUBSCRIBE_DETAIL_LIST_DONE IdolsubscribeDetail response.getText==" + detail.getText());
								Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++INIT_MAIN_SUBSCRIBE_DETAIL_LIST_DONE MainFragmentMainsubscribeDetail.this.idolsubscribeDetail++++>>>>" + MainFragmentMainsubscribeDetail.this.idolsubscribeDetail);
								if (MainFragmentMainsubscribeDetail.this.idolsubscribeDetail != null) {
									Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++INIT_MAIN_SUBSCRIBE_DETAIL_LIST_DONE IdolsubscribeDetail response.getText==" + MainFragmentMainsubscribeDetail.this.idolsubscribeDetail.getText());
								}
								idolsubscribeArrayListTemp.remove(i);
								containDetail = true;
								break;
							}
						}
					}
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++INIT_MAIN_SUBSCRIBE_DETAIL_LIST_DONE containDetail++++>>>>" + containDetail);
					// Without a detail row in the staging list, nothing is inserted at the top and
					// the rows are shown as they stand.
					if (containDetail) {
						if (idolsubscribeDetail != null && idolsubscribeDetail.getJump_type() == 2) {
							idolsubscribeDetail.setItemsubscribeType(9);
						} else if (idolsubscribeDetail != null && idolsubscribeDetail.getMix_pics() != null && idolsubscribeDetail.getMix_pics().length > 0 && idolsubscribeDetail.getMix_pics()[0] != null && !TextUtils.isEmpty(idolsubscribeDetail.getMix_pics()[0].getIs_video())) {
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++++++++idolsubscribeDetail.getMix_pics.get_id>>>>>>");
							idolsubscribeDetail.setItemsubscribeType(10);
						} else if (idolsubscribeDetail != null && idolsubscribeDetail.getVideo() != null && idolsubscribeDetail.getVideo().get_id() != null && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("") && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("null")) {
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++++++++idolsubscribeDetail.getDetail_video.get_id>>>>>>");
							idolsubscribeDetail.setItemsubscribeType(3);
						} else if (idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length > 1) {
							idolsubscribeDetail.setItemsubscribeType(2);
						} else if (idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length == 1) {
							if (idolsubscribeDetail.getImages()[0] != null && idolsubscribeDetail.getImages()[0].getImg_url() != null && idolsubscribeDetail.getImages()[0].getImg_url().getMiddle_pic() != null) {
								idolsubscribeDetail.setItemsubscribeType(1);
							} else {
								idolsubscribeDetail.setItemsubscribeType(0);
							}
						} else if (idolsubscribeDetail != null && idolsubscribeDetail.getText() != null) {
							idolsubscribeDetail.setItemsubscribeType(0);
						}
						// Inserting at index 0 keeps the detail as the first row even when it was
						// found further down the list.
						idolsubscribeArrayListTemp.add(0, idolsubscribeDetail);
					}
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
					if (idolsubscribeArrayList != null && idolsubscribeArrayList.size() != 0) {
						idolsubscribeArrayList.clear();
					}
					if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
						for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
							idolsubscribeArrayList.add(idolsubscribeArrayListTemp.get(i));
						}
					}
					this.mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailArrayList(idolsubscribeArrayList);
					this.mainFragmentMainsubscribeAdapter.setAllcount(allcount);
					this.mainFragmentMainsubscribeAdapter.setSysTime(sysTime);
					this.mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
					refreshImageView.clearAnimation();
					refreshImageView.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					pullToRefreshListView.onRefreshComplete();
					if (currentMode == MODE_INIT_REFRESH && forceJumpcomment) {
						// Scroll to the first comment (or the "no comment" item)
						int idolcommentPosition = 0;
						if (idolsubscribeArrayList != null && idolsubscribeArrayList.size() > 0) {
							for (int i = 0; i < idolsubscribeArrayList.size(); i++) {
								IdolsubscribeDetail detail = idolsubscribeArrayList.get(i);
								if (detail != null && (detail.getItemsubscribeType() == 8 || detail.getItemsubscribeType() == 6)) {
									idolcommentPosition = i;
									break;
								}
							}
						}
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++++++++idolcommentPosition ==" + idolcommentPosition);
						listView.setSelection(idolcommentPosition);
					}
					onLoadMore = false;
					publishcommentLinearLayout.setVisibility(View.VISIBLE);
					break;
				}
			case LOAD_MORE_NO_RESULT:
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++加载更多时，没有返回数据>>>>");
				pullToRefreshListView.onRefreshComplete();
				onLoadMore = false;
				// The task raised page before its request, so page goes back by one. Example: an
				// empty answer for page 3 leaves page at 2, and the next pull-up asks for page 3
				// again.
				page--;
				break;
			case LOAD_MORE_NETWORK_ERROR:
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++加载更多时，网络异常>>>>");
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, this.getResources().getString(R.string.idol_load_more_network_error));
				onLoadMore = false;
				page--;
				break;
			case LOAD_MORE_TIMEOUT_ERROR:
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++加载更多时，请求超时>>>>");
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, this.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
				onLoadMore = false;
				page--;
				break;
			case INIT_NO_RESULT:
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++初始化时，没有返回数据>>>>");
				// Both pull directions are disabled, so the error view's ll_error is the only way
				// left to retry the load.
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
				mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
				pullToRefreshListView.onRefreshComplete();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				onLoadMore = false;
				break;
			case INIT_NETWORK_ERROR:
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++初始化时，网络异常>>>>");
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
				mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
				pullToRefreshListView.onRefreshComplete();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				onLoadMore = false;
				break;
			case INIT_TIMEOUT_ERROR:
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++初始化时，请求超时>>>>");
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
				pullToRefreshListView.onRefreshComplete();
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				onLoadMore = false;
				break;
			case PULL_TO_REFRESH_NO_RESULT:
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>+++++下拉刷新时，没有返回数据>>>>");
				pullToRefreshListView.onRefreshComplete();
				onLoadMore = false;
				break;
			case ON_REFRESH_NETWORK_ERROR:
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++下拉刷新时，网络异常>>>>");
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, this.getResources().getString(R.string.idol_on_refresh_network_error));
				onLoadMore = false;
				break;
			case PULL_TO_REFRESH_TIMEOUT_ERROR:
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++下拉刷新时，网络异常>>>>");
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, this.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
				onLoadMore = false;
				break;
			case REFRESH_IDOL_SUBSCRIBE_DATA_DONE:
				{
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++REFRESH_IDOL_SUBSCRIBE_DATA_DONE ++++>>>>");
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++REFRESH_IDOL_SUBSCRIBE_DATA_DONE onInitcomment++++>>>>" + onInitcomment);
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++REFRESH_IDOL_SUBSCRIBE_DATA_DONE MainFragmentMainsubscribeDetail.this.idolsubscribeDetail++++>>>>" + MainFragmentMainsubscribeDetail.this.idolsubscribeDetail);
					if (MainFragmentMainsubscribeDetail.this.idolsubscribeDetail != null) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++REFRESH_IDOL_SUBSCRIBE_DATA_DONE IdolsubscribeDetail response.getText==" + MainFragmentMainsubscribeDetail.this.idolsubscribeDetail.getText());
					}
					// While the first comment request is still running, the new detail is shown
					// with a type-7 blank row built in a local list. The staging field that the
					// request will fill is not touched.
					if (onInitcomment) {
						ArrayList<IdolsubscribeDetail> idolsubscribeArrayListTemp = new ArrayList<IdolsubscribeDetail>();
						IdolsubscribeDetail idolsubscribeDetail = MainFragmentMainsubscribeDetail.this.idolsubscribeDetail;
						if (idolsubscribeDetail != null && idolsubscribeDetail.getJump_type() == 2) {
							idolsubscribeDetail.setItemsubscribeType(9);
						} else if (idolsubscribeDetail != null && idolsubscribeDetail.getMix_pics() != null && idolsubscribeDetail.getMix_pics().length > 0 && idolsubscribeDetail.getMix_pics()[0] != null && !TextUtils.isEmpty(idolsubscribeDetail.getMix_pics()[0].getIs_video())) {
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++++++++idolsubscribeDetail.getMix_pics.get_id>>>>>>");
							idolsubscribeDetail.setItemsubscribeType(10);
						} else if (idolsubscribeDetail != null && idolsubscribeDetail.getVideo() != null && idolsubscribeDetail.getVideo().get_id() != null && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("") && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("null")) {
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++++++++idolsubscribeDetail.getDetail_video.get_id>>>>>>");
							idolsubscribeDetail.setItemsubscribeType(3);
						} else if (idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length > 1) {
							idolsubscribeDetail.setItemsubscribeType(2);
						} else if (idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length == 1) {
							if (idolsubscribeDetail.getImages()[0] != null && idolsubscribeDetail.getImages()[0].getImg_url() != null && idolsubscribeDetail.getImages()[0].getImg_url().getMiddle_pic() != null) {
								idolsubscribeDetail.setItemsubscribeType(1);
							} else {
								idolsubscribeDetail.setItemsubscribeType(0);
							}
						} else if (idolsubscribeDetail != null && idolsubscribeDetail.getText() != null) {
							idolsubscribeDetail.setItemsubscribeType(0);
						}
						idolsubscribeArrayListTemp.add(idolsubscribeDetail);
						IdolsubscribeDetail blankArea = new IdolsubscribeDetail();
						blankArea.setItemsubscribeType(7);
						idolsubscribeArrayListTemp.add(blankArea);
						pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						if (idolsubscribeArrayList != null && idolsubscribeArrayList.size() != 0) {
							idolsubscribeArrayList.clear();
						}
						if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
							for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
								idolsubscribeArrayList.add(idolsubscribeArrayListTemp.get(i));
							}
						}
						this.mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailArrayList(idolsubscribeArrayList);
						this.mainFragmentMainsubscribeAdapter.setAllcount(allcount);
						this.mainFragmentMainsubscribeAdapter.setSysTime(sysTime);
						this.mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
						refreshImageView.clearAnimation();
						refreshImageView.setVisibility(View.INVISIBLE);
						pullToRefreshListView.setVisibility(View.VISIBLE);
						pullToRefreshListView.onRefreshComplete();
						onLoadMore = false;
						publishcommentLinearLayout.setVisibility(View.VISIBLE);
						if (idolsubscribeDetail != null && idolsubscribeDetail.getShare_url() != null && !idolsubscribeDetail.getShare_url().equalsIgnoreCase("") && !idolsubscribeDetail.getShare_url().equalsIgnoreCase("null")) {
							actionBarShareLinearLayout.setVisibility(View.INVISIBLE);
						} else {
							actionBarShareLinearLayout.setVisibility(View.INVISIBLE);
						}
					} else {
						// After the comments have loaded, the stored commentResponse is replayed.
						// The staging list restarts with the freshly classified detail, and
						// delDetailcommentResponse appends the comments and posts
						// INIT_COMMENT_DATA_DONE or INIT_COMMENT_DATA_FAIL, which rebuilds the
						// list.
						if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
							idolsubscribeArrayListTemp.clear();
						}
						IdolsubscribeDetail idolsubscribeDetail = MainFragmentMainsubscribeDetail.this.idolsubscribeDetail;
						if (idolsubscribeDetail != null && idolsubscribeDetail.getJump_type() == 2) {
							idolsubscribeDetail.setItemsubscribeType(9);
						} else if (idolsubscribeDetail != null && idolsubscribeDetail.getMix_pics() != null && idolsubscribeDetail.getMix_pics().length > 0 && idolsubscribeDetail.getMix_pics()[0] != null && !TextUtils.isEmpty(idolsubscribeDetail.getMix_pics()[0].getIs_video())) {
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++++++++idolsubscribeDetail.getMix_pics.get_id>>>>>>");
							idolsubscribeDetail.setItemsubscribeType(10);
						} else if (idolsubscribeDetail != null && idolsubscribeDetail.getVideo() != null && idolsubscribeDetail.getVideo().get_id() != null && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("") && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("null")) {
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++++++++idolsubscribeDetail.getDetail_video.get_id>>>>>>");
							idolsubscribeDetail.setItemsubscribeType(3);
						} else if (idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length > 1) {
							idolsubscribeDetail.setItemsubscribeType(2);
						} else if (idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length == 1) {
							if (idolsubscribeDetail.getImages()[0] != null && idolsubscribeDetail.getImages()[0].getImg_url() != null && idolsubscribeDetail.getImages()[0].getImg_url().getMiddle_pic() != null) {
								idolsubscribeDetail.setItemsubscribeType(1);
							} else {
								idolsubscribeDetail.setItemsubscribeType(0);
							}
						} else if (idolsubscribeDetail != null && idolsubscribeDetail.getText() != null) {
							idolsubscribeDetail.setItemsubscribeType(0);
						}
						idolsubscribeArrayListTemp.add(idolsubscribeDetail);
						// Floors restart from 0 before the replay. delDetailcommentResponse adds
						// (page - 1) * 10 first, so with page 1 the latest comments get 1, 2, 3,
						// and with page 2 they start at 11.
						maxUserFloor = 0;
						delDetailcommentResponse(commentResponse);
					}
					break;
				}
			case COMPRESS_PHOTO_FINISH:
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>++++++图片压缩完成>>>>>>");
				setTransparentBgVisibility(View.INVISIBLE);
				mainQuanziHuatiDetailPublishIngDialog.dismiss();
				break;
			case DISMISS_QUANZI_HUATI_INIT_LOAD_PROGRESSBAR:
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++隐藏载入Progressbar>>>>");
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				break;
			case DISMISS_QUANZI_HUATI_DETAIL_FINISH_DIALOG:
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++隐藏提交圈子话题评论数据完成对话框>>>>");
				mainQuanziHuatiDetailPublishFinishDialog.dismiss();
				break;
			case DISMISS_QUANZI_HUATI_DETAIL_FAIL_DIALOG:
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++隐藏提交圈子话题评论数据失败对话框>>>>");
				mainQuanziHuatiDetailPublishFailDialog.dismiss();
				break;
			// Reply sent: opens the reply screen for that comment and floor, then resets the form to
			// plain comment mode (MODE_PUBLISH_COMMENT).
			case RECOMMENT_MESSAGE_COMMIT_DONE:
				{
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++回复圈子评论成功>>>>>>");
					String commentid2 = msg.getData().getString("commentid");
					int userFloor = msg.getData().getInt("userFloor");
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++commentid ==" + commentid2);
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++userFloor ==" + userFloor);
					Intent intent = new Intent();
					// Opens the reply screen for the comment that was replied to. The from value
					// 170009 and the fixed qzid string are passed as they stand, together with
					// this screen's message id, the comment id and the floor.
					intent.setClass(MainFragmentMainsubscribeDetail.this, MainQuanziHuatiReply.class);
					Bundle bundle2 = new Bundle();
					bundle2.putInt("from", 170009);
					bundle2.putString("qzid", "55ec0447cd4e7079438b45c6");
					bundle2.putString("messageid", subscribeDetailId);
					bundle2.putString("commentid", commentid2);
					bundle2.putInt("userFloor", userFloor);
					intent.putExtras(bundle2);
					this.context.startActivity(intent);
					// Returns to top-level comment mode. The hint and the add-photo button, which
					// reply mode changed, are restored below.
					publishMode = MODE_PUBLISH_COMMENT;
					setTransparentBgVisibility(View.INVISIBLE);
					mainQuanziHuatiDetailPublishIngDialog.dismiss();
					commentEditText.setText("");
					// On success only recommentid is cleared and commentid is kept; on failure
					// (RECOMMENT_MESSAGE_COMMIT_FAIL) both are cleared.
					recommentid = null;
					commentEditText.setHint("我来回复~");
					addPhotoLinearLayout.setVisibility(View.VISIBLE);
					UIHelper.ToastMessage(this.context, this.context.getResources().getString(R.string.quanzi_huati_recomment_done_tip));
					break;
				}
			case RECOMMENT_MESSAGE_COMMIT_FAIL:
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++回复圈子评论失败>>>>>>");
				publishMode = MODE_PUBLISH_COMMENT;
				setTransparentBgVisibility(View.INVISIBLE);
				mainQuanziHuatiDetailPublishIngDialog.dismiss();
				commentEditText.setText("");
				commentid = null;
				recommentid = null;
				commentEditText.setHint("我来回复~");
				addPhotoLinearLayout.setVisibility(View.VISIBLE);
				UIHelper.ToastMessage(this.context, this.context.getResources().getString(R.string.quanzi_huati_recomment_fail_tip));
				break;
			case COMMENT_MESSAGE_DELETE_DONE:
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++删除圈子评论成功>>>>>>");
				break;
			case COMMENT_MESSAGE_DELETE_FAIL:
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++删除圈子评论失败>>>>>>");
				UIHelper.ToastMessage(this.context, this.context.getResources().getString(R.string.quanzi_huati_delete_comment_fail_tip));
				break;
			case RECOMMENT_MESSAGE_DELETE_DONE:
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++删除圈子评论回复成功>>>>>>");
				break;
			case RECOMMENT_MESSAGE_DELETE_FAIL:
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++删除圈子评论回复失败>>>>>>");
				UIHelper.ToastMessage(this.context, this.context.getResources().getString(R.string.quanzi_huati_delete_recomment_fail_tip));
				break;
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>++++++++++onCreate>>>>>");
		// 无标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// SCREEN_ORIENTATION_NOSENSOR makes the orientation ignore the sensor, so the layout does
		// not rotate with the device.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_fragment_tab_subscribe_detail);
		// context has to be set here, before the lines below read preferences, system services and
		// views through it.
		context = this;
		restHttpUtil = RestHttpUtil.getInstance(this);
		imageManager = IdolApplication.getImageLoader();
		IdolApplicationManager.getInstance().addActivity(MainFragmentMainsubscribeDetail.this);
		// 获取屏幕密度和宽高
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		density = dm.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++density ==" + density);
		Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++deviceHeight ==" + deviceHeight);
		view = (RelativeLayout) findViewById(R.id.rl_rootview);
		titleRelativeLayout = (RelativeLayout) findViewById(R.id.rl_title);
		actionBarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView) findViewById(R.id.tv_return);
		titleTextView = (TextView) findViewById(R.id.tv_title);
		actionBarShareLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_share);
		pullToRefreshRelativeLayout = (RelativeLayout) findViewById(R.id.rl_pull_refresh_list);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);
		transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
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
		//动态 - 发布完毕dailog
		mainQuanziHuatiDetailPublishFinishDialog = new MainFragmentMainsubscribeDetailPublishFinishDialog.Builder(this).create();
		//动态 - 是否发布失败dailog
		mainQuanziHuatiDetailPublishFailDialog = new MainFragmentMainsubscribeDetailPublishFailDialog.Builder(this).create();
		//动态 - 正在发布dailog
		mainQuanziHuatiDetailPublishIngDialog = new MainFragmentMainsubscribeDetailPublishIngDialog.Builder(this).create();
		//动态 - 是否删除动态dailog
		mainQuanziHuatiDetailDeleteDialog = new MainFragmentMainsubscribeDetailDeleteDialog.Builder(this).create();
		//动态 - 动态删除完毕dailog
		mainQuanziHuatiDetailDeleteDoneDialog = new MainFragmentMainsubscribeDetailDeleteDoneDialog.Builder(this).create();
		//动态详情 - 是否删除盖楼评论或盖楼回复或举报盖楼评论dailog
		mainQuanziHuatiDetailDeletecommentReportDialog = new MainFragmentMainsubscribeDetailDeletecommentReportDialog.Builder(this, this).create();
		//动态详情 - 是否删除盖楼回复dailog
		mainQuanziHuatiDetailDeleteRecommentDialog = new MainFragmentMainsubscribeDetailDeleteRecommentDialog.Builder(this, this).create();
		//发布动态详情回复盖楼 - 点击item-回复dailog
		mainQuanziHuatiDetailReplyDialog = new MainFragmentMainsubscribeDetailReplyDialog.Builder(this, this).create();
		//发布动态详情回复盖楼 - 屏蔽盖楼回复dailog
		mainQuanziHuatiDetailShieldRecommentDialog = new MainFragmentMainsubscribeDetailShieldRecommentDialog.Builder(this, this).create();
		//发布动态详情回复盖楼 - 屏蔽回复dailog
		mainQuanziHuatiDetailShieldReplyDialog = new MainFragmentMainsubscribeDetailShieldReplyDialog.Builder(this, this).create();
		// Reads forceJump, forceJumpcomment, subscribeDetailId, the parcelable idolsubscribeDetail
		// and screenFrom. Missing booleans read as false, a missing screenFrom as 0, and a missing
		// id or detail as null.
		Intent intentData = getIntent();
		if (intentData != null && intentData.getExtras() != null) {
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++intent != null>>>>>>");
			Bundle bundleExta = intentData.getExtras();
			if (bundleExta != null) {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++bundleExta != null>>>>>>");
				forceJump = bundleExta.getBoolean("forceJump");
				forceJumpcomment = bundleExta.getBoolean("forceJumpcomment");
				subscribeDetailId = bundleExta.getString("subscribeDetailId");
				idolsubscribeDetail = (IdolsubscribeDetail) bundleExta.getParcelable("idolsubscribeDetail");
				screenFrom = bundleExta.getInt("screenFrom");
			}
		}
		Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++forceJump ==" + forceJump);
		Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++forceJumpcomment ==" + forceJumpcomment);
		Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++subscribeDetailId ==" + subscribeDetailId);
		Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++idolsubscribeDetail ==" + idolsubscribeDetail);
		// 正在刷新动画
		Animation refreshAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator refreshLin = new LinearInterpolator();
		refreshAnimation.setInterpolator(refreshLin);
		// Until the first rebuild, the spinner is shown while the list and the input bar are
		// hidden. The rebuild and error handlers reverse this.
		refreshImageView.startAnimation(refreshAnimation);
		refreshImageView.setVisibility(View.VISIBLE);
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		publishcommentLinearLayout.setVisibility(View.GONE);
		// Inflated without a parent. It becomes visible only once an INIT_* error code sets it as
		// the list's empty view.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
		// 返回
		actionBarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++actionBarReturnLinearLayout onClick>>>>>>");
				finish();
			}
		});
		// 分享
		actionBarShareLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++actionBarShareLinearLayout onClick>>>>>>");
				// 分享
				if (idolsubscribeDetail != null && idolsubscribeDetail.getShare_url() != null && !idolsubscribeDetail.getShare_url().equalsIgnoreCase("") && !idolsubscribeDetail.getShare_url().equalsIgnoreCase("null")) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++MainFragmentMainsubscribeDetail.this.idolsubscribeDetail.getShare_url !=null>>>>>>");
					if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++MainFragmentMainsubscribeDetail.this.idolsubscribeDetail.getTheme !=null>>>>>>");
						if (idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length > 0 && idolsubscribeDetail.getImages()[0] != null && idolsubscribeDetail.getImages()[0].getImg_url() != null && idolsubscribeDetail.getImages()[0].getImg_url().getMiddle_pic() != null) {
							// sid stays 0 unless the theme's star info has a positive sid.
							int sid = 0;
							if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null && idolsubscribeDetail.getTheme().getStarinfo() != null && idolsubscribeDetail.getTheme().getStarinfo().getSid() > 0) {
								sid = idolsubscribeDetail.getTheme().getStarinfo().getSid();
							}
							IdolUtil idolUtil = IdolUtil.getInstance(IdolApplication.getContext());
							idolUtil.startShare("subscription", subscribeDetailId, sid, idolsubscribeDetail.getText(), "来自「" + idolsubscribeDetail.getTheme().getTitle() + "」", idolsubscribeDetail.getShare_url(), idolsubscribeDetail.getImages()[0].getImg_url().getMiddle_pic(), MainFragmentMainsubscribeDetail.this, idolsubscribeDetail, 4);
						} else {
							int sid = 0;
							if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null && idolsubscribeDetail.getTheme().getStarinfo() != null && idolsubscribeDetail.getTheme().getStarinfo().getSid() > 0) {
								sid = idolsubscribeDetail.getTheme().getStarinfo().getSid();
							}
							IdolUtil idolUtil = IdolUtil.getInstance(IdolApplication.getContext());
							idolUtil.startShare("subscription", subscribeDetailId, sid, idolsubscribeDetail.getText(), "来自「" + idolsubscribeDetail.getTheme().getTitle() + "」", idolsubscribeDetail.getShare_url(), idolsubscribeDetail.getTheme().getCover(), MainFragmentMainsubscribeDetail.this, idolsubscribeDetail, 4);
						}
					}
				}
			}
		});
		//添加图片点击事件
		addPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++++addPhotoLinearLayout onClick>>>>>>");
				//判断用户是否登录
				int isLogin = UserParamSharedPreference.getInstance().getUserLoginState(context);
				// A login state of 1 means logged in. Any other value opens the login screen with
				// argument 2. The same login check, followed by the phone-binding check, guards
				// each input control below.
				if (isLogin == 1) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++用户已登录>>>>");
					// 首先判断是否需要打开实名认证
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if (!needBindphone) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
						// Toggles the photo strip between VISIBLE and GONE. A strip in the
						// INVISIBLE state is left as it is.
						if (publishPhotoLinearLayout.getVisibility() == View.VISIBLE) {
							publishPhotoLinearLayout.setVisibility(View.GONE);
						} else if (publishPhotoLinearLayout.getVisibility() == View.GONE) {
							publishPhotoLinearLayout.setVisibility(View.VISIBLE);
						}
					} else {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						//跳转到实名认证
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
		//图片添加事件
		publishPhotoAddLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++publishPhotoAddLinearLayout onClick>>>>>>");
				//判断用户是否登录
				int isLogin = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if (isLogin == 1) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++用户已登录>>>>");
					// 首先判断是否需要打开实名认证
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if (!needBindphone) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
						// The picker opens only while fewer than 10 photos are queued. Example:
						// with 9 queued it opens, and with 10 a toast is shown instead.
						if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() >= 10) {
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++++publishPhotoItemArrayListTemp size>10===>>>>>>");
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_publish_comment_photo_num_max));
						} else {
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++++publishPhotoItemArrayListTemp size<10 ==>>>>>>");
							choosePicture();
						}
					} else {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						//跳转到实名认证
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
		//评论输入框获取焦点
		commentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Gaining focus opens the keyboard for logged-in users who need no phone binding.
				// openInputMethod toggles the keyboard, so it is called only when keyboardHide
				// says the keyboard is closed.
				if (hasFocus) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>>====commentEditText 获得焦点>>>>>>>");
					//判断用户是否登录
					int isLogin = UserParamSharedPreference.getInstance().getUserLoginState(context);
					if (isLogin == 1) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++用户已登录>>>>");
						// 首先判断是否需要打开实名认证
						boolean needBindphone = IdolUtil.getNeedbindPhone();
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
						if (!needBindphone) {
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
							if (keyboardHide) {
								openInputMethod();
							}
						} else {
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
							//跳转到实名认证
							JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
						}
					} else {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++用户未登录>>>>");
						IdolUtil.jumpTouserLogin(2);
					}
				} else {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>>====commentEditText 失去焦点>>>>>>>");
				}
			}
		});
		commentEditText.addTextChangedListener(contentTextChangedListener);
		//点击输入框
		commentEditText.setOnClickListener(new View.OnClickListener() {

			// Tapping the field, like tapping the comment bar below, only runs the login and
			// phone-binding checks. The keyboard itself is opened by the focus listener.
			@Override
			public void onClick(View v) {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++commentEditText onClick>>>>>>");
				//判断用户是否登录
				int isLogin = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if (isLogin == 1) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++用户已登录>>>>");
					// 首先判断是否需要打开实名认证
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if (!needBindphone) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
					} else {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						//跳转到实名认证
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
		// 点击评论区
		publishcommentLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++publishcommentLinearLayout onClick>>>>>>");
				//判断用户是否登录
				int isLogin = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if (isLogin == 1) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++用户已登录>>>>");
					// 首先判断是否需要打开实名认证
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if (!needBindphone) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
					} else {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						//跳转到实名认证
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
		// 发布动态的评论按钮
		sendcommentLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//判断用户是否登录
				int isLogin = UserParamSharedPreference.getInstance().getUserLoginState(context);
				// Send path: login, then phone binding, then network, then content. With text, the
				// action depends on publishMode. With empty text, a comment is published only if
				// photos are queued; otherwise a toast asks for content.
				if (isLogin == 1) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++用户已登录>>>>");
					// 首先判断是否需要打开实名认证
					boolean needBindphone = IdolUtil.getNeedbindPhone();
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
					if (!needBindphone) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
						if (IdolUtil.checkNet(context)) {
							if (commentEditText.getText() != null && !commentEditText.getText().toString().equalsIgnoreCase("")) {
								if (contentLenExceed) {
									Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++内容长度已超过限制字数>>>>>>");
									// 否则提示
									UIHelper.ToastMessage(MainFragmentMainsubscribeDetail.this, context.getResources().getString(R.string.interactive_comment_text_limit_error));
								} else {
									Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++内容长度未超过限制字数>>>>>>");
									//判断是发布动态評論还是动态回复评论或回复盖楼
									if (publishMode == MODE_PUBLISH_RECOMMENT) {
										// Reply mode skips photo handling and compression and goes
										// straight to the keyboard-close step with the stored
										// reply target.
										Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++publishMode == mode_publish_recomment>>>>>>");
										// 提示正在发布动态评论或动态回复评论或动态盖楼回复评论
										setTransparentBgVisibility(View.VISIBLE);
										mainQuanziHuatiDetailPublishIngDialog.show();
										Message msg = new Message();
										msg.what = CLOSE_INPUT_METHOD_BEFORE_PUBLISH_RECOMMENT;
										Bundle bundle = new Bundle();
										//发布动态回复评论或动态回复盖楼评论
										bundle.putString("messageid", subscribeDetailId);
										bundle.putString("commentid", commentid);
										bundle.putString("recommentid", recommentid);
										bundle.putString("text", commentEditText.getText().toString());
										bundle.putInt("recommentuserFloor", recommentuserFloor);
										msg.setData(bundle);
										handler.sendMessage(msg);
									} else if (publishMode == MODE_PUBLISH_COMMENT) {
										Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++publishMode == mode_publish_comment>>>>>>");
										// Both comment branches do the same work. compressBitmap
										// runs on its own thread and later posts the
										// close-keyboard step that adds the local row, while the
										// photo service is started at once with the same fake id,
										// the text and the photo paths.
										if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
											//发了图片
											Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++publishPhotoItemArrayList != null>>>>>>");
											// 提示正在发布动态评论或动态回复评论或动态盖楼回复评论
											setTransparentBgVisibility(View.VISIBLE);
											mainQuanziHuatiDetailPublishIngDialog.show();
											Bundle bundle = new Bundle();
											//生成fakecommentid
											String commentId = "fake_" + RandomNumUtil.random7();
											// The id is fake_ followed by a random7 value.
											// MainReceiver's upload and delete branches recognise
											// local rows by this prefix and by the exact id.
											compressBitmap(publishPhotoItemArrayList, commentId);
											//发布动态回复评论
											bundle.putString("messageid", subscribeDetailId);
											bundle.putString("commentid", commentId);
											bundle.putString("text", commentEditText.getText().toString());
											//传入headimagearraylist
											ArrayList<String> headimagesArrayList = new ArrayList<String>();
											// The service gets plain path strings read at this
											// moment, under the key publishPhotoItemArrayList,
											// together with messageid, commentid and text.
											for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
												headimagesArrayList.add(publishPhotoItemArrayList.get(i).getImage_url());
											}
											bundle.putStringArrayList("publishPhotoItemArrayList", headimagesArrayList);
											Intent intent = new Intent();
											intent.setClass(context, PublishIdolsubscribeDetailPhotoService.class);
											intent.putExtras(bundle);
											context.startService(intent);
										} else {
											Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++publishPhotoItemArrayList == null>>>>>>");
											// 提示正在发布动态评论或动态回复评论或动态盖楼回复评论
											setTransparentBgVisibility(View.VISIBLE);
											mainQuanziHuatiDetailPublishIngDialog.show();
											//生成fakecommentid
											String commentId = "fake_" + RandomNumUtil.random7();
											// With no photos, compressBitmap's loop does nothing,
											// so the thread only posts COMPRESS_PHOTO_FINISH and
											// the close-keyboard step. The local row is still
											// created through that thread.
											compressBitmap(publishPhotoItemArrayList, commentId);
											Bundle bundle = new Bundle();
											//发布动态回复评论
											bundle.putString("messageid", subscribeDetailId);
											bundle.putString("commentid", commentId);
											bundle.putString("text", commentEditText.getText().toString());
											//传入headimagearraylist
											ArrayList<String> headimagesArrayList = new ArrayList<String>();
											for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
												headimagesArrayList.add(publishPhotoItemArrayList.get(i).getImage_url());
											}
											bundle.putStringArrayList("publishPhotoItemArrayList", headimagesArrayList);
											Intent intent = new Intent();
											intent.setClass(context, PublishIdolsubscribeDetailPhotoService.class);
											intent.putExtras(bundle);
											context.startService(intent);
										}
									}
								}
							} else {
								// Empty text with queued photos publishes a photo-only top-level
								// comment. This branch does not check publishMode.
								if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
									//发了图片
									Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++publishPhotoItemArrayList != null>>>>>>");
									// 提示正在发布动态评论或动态回复评论或动态盖楼回复评论
									setTransparentBgVisibility(View.VISIBLE);
									mainQuanziHuatiDetailPublishIngDialog.show();
									Bundle bundle = new Bundle();
									//发布动态回复评论
									//生成fakecommentid
									String commentId = "fake_" + RandomNumUtil.random7();
									compressBitmap(publishPhotoItemArrayList, commentId);
									bundle.putString("messageid", subscribeDetailId);
									bundle.putString("commentid", commentId);
									bundle.putString("text", commentEditText.getText().toString());
									//传入headimagearraylist
									ArrayList<String> headimagesArrayList = new ArrayList<String>();
									for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
										headimagesArrayList.add(publishPhotoItemArrayList.get(i).getImage_url());
									}
									bundle.putStringArrayList("publishPhotoItemArrayList", headimagesArrayList);
									Intent intent = new Intent();
									intent.setClass(context, PublishIdolsubscribeDetailPhotoService.class);
									intent.putExtras(bundle);
									context.startService(intent);
								} else {
									Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++publishPhotoItemArrayList == null>>>>>>");
									// 否则提示
									UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_empty));
								}
							}
						} else {
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
						}
					} else {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
						//跳转到实名认证
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
		// 新网络加载失败时点击刷新的点击事件
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++errorLinearLayout onClick>>>>>>");
				// 正在刷新动画
				Animation refreshAnimation = AnimationUtils.loadAnimation(MainFragmentMainsubscribeDetail.this.context, R.anim.refresh_anim);
				LinearInterpolator refreshLin = new LinearInterpolator();
				refreshAnimation.setInterpolator(refreshLin);
				refreshImageView.startAnimation(refreshAnimation);
				refreshImageView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				if (IdolUtil.checkNet(context)) {
					if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
						idolsubscribeArrayListTemp.clear();
					}
					// A retry restarts paging with page 1 and no offset, and uses
					// MODE_INIT_REFRESH, the only mode in which the forced jump to the comments
					// can happen.
					page = 1;
					offset = null;
					currentMode = MODE_INIT_REFRESH;
					// If the detail already has an _id, only message INIT_IDOL_SUBSCRIBE_DATA_DONE
					// is sent and no network task starts here. Otherwise the detail is loaded by
					// subscribeDetailId.
					if (idolsubscribeDetail != null && idolsubscribeDetail.get_id() != null) {
						handler.sendEmptyMessage(INIT_IDOL_SUBSCRIBE_DATA_DONE);
					} else {
						startInitDetailDataTask(MainFragmentMainsubscribeDetail.this.subscribeDetailId, currentMode);
					}
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
		// Both adapters are created after the views and before the data load at the end of
		// onCreate, so the handler steps that load posts always find them in place.
		mainQuanziHuatiDetailHorizontalListAdapter = new MainQuanziHuatiDetailHorizontalListAdapter(this.context, publishPhotoItemArrayList);
		horizontalListView.setAdapter(mainQuanziHuatiDetailHorizontalListAdapter);
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		// A transparent cache hint and an empty color selector remove the ListView's default tap
		// and scroll backgrounds.
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		// 本人相关信息
		quanziHuatiMessage = initUserHuatiMsg(subscribeDetailId);
		// The adapter receives the idolsubscribeArrayList object itself, and sysTime is still null
		// at this point. Later rebuilds pass the same list and the current sysTime again.
		mainFragmentMainsubscribeAdapter = new MainFragmentMainsubscribeDetailAdapter(MainFragmentMainsubscribeDetail.this.context, MainFragmentMainsubscribeDetail.this, false, sysTime, subscribeDetailId, quanziHuatiMessage, idolsubscribeDetail, idolsubscribeArrayList);
		listView.setAdapter(mainFragmentMainsubscribeAdapter);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView absListView, int scrollState) {
				// setBusy(true) during touch scrolls and flings; when the list goes idle,
				// setBusy(false) is followed by a full redraw.
				switch(scrollState) {
					case SCROLL_STATE_FLING:
						mainFragmentMainsubscribeAdapter.setBusy(true);
						break;
					case SCROLL_STATE_IDLE:
						mainFragmentMainsubscribeAdapter.setBusy(false);
						mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
						break;
					case SCROLL_STATE_TOUCH_SCROLL:
						mainFragmentMainsubscribeAdapter.setBusy(true);
						break;
				}
			}

			@Override
			public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
		// Set a listener to be invoked when the list should be refreshed.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++onPullDownToRefresh>>>>");
				if (IdolUtil.checkNet(MainFragmentMainsubscribeDetail.this.context)) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++idolUtil network normal>>>>>>");
					//执行刷新
					if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
						idolsubscribeArrayListTemp.clear();
					}
					// A pull-down restarts page, offset and floors and clears the staging list
					// before reloading.
					page = 1;
					offset = null;
					maxUserFloor = 0;
					currentMode = MODE_PULL_DOWN_REFRESH;
					// When a detail with an id is already held, the reload skips the detail
					// request and goes straight to the comment load through
					// INIT_IDOL_SUBSCRIBE_DATA_DONE.
					if (idolsubscribeDetail != null && idolsubscribeDetail.get_id() != null) {
						handler.sendEmptyMessage(INIT_IDOL_SUBSCRIBE_DATA_DONE);
					} else {
						startInitDetailDataTask(subscribeDetailId, currentMode);
					}
				} else {
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++onPullUpToRefresh>>>>");
				// Load-more only runs with a network connection. Otherwise message
				// LOAD_MORE_NETWORK_ERROR is sent and no task starts.
				if (IdolUtil.checkNet(MainFragmentMainsubscribeDetail.this.context)) {
					//加载更多
					startLoadMorecommentDataListTask(subscribeDetailId);
				} else {
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
			}
		});
		// Add an end-of-list listener
		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++onLastItemVisible>>>>");
			}
		});
		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
			}
		});
		// 注册广播接收器
		IntentFilter intentFilter = new IntentFilter();
		// Actions handled by MainReceiver's if-else chain. An action added here without a branch
		// there is received and ignored.
		intentFilter.addAction("upload_quanzi_huati_detail_comment_finish");
		intentFilter.addAction("upload_quanzi_huati_detail_comment_fail_debug_param");
		intentFilter.addAction("upload_quanzi_huati_detail_comment_fail_debug_result");
		intentFilter.addAction("upload_quanzi_huati_detail_comment_fail_debug_error");
		intentFilter.addAction("upload_quanzi_huati_detail_comment_fail");
		intentFilter.addAction("quanzi_huati_detail_comment_delete");
		intentFilter.addAction("quanzi_huati_detail_recomment_delete");
		intentFilter.addAction("quanzi_huati_detail_comment_reply");
		intentFilter.addAction("user_quanzi_huati_detail_comment_reply");
		intentFilter.addAction("user_quanzi_huati_detail_comment_reply_direct");
		intentFilter.addAction("user_quanzi_huati_detail_comment_report");
		intentFilter.addAction("selecte_photo_finish");
		intentFilter.addAction("user_quanzi_huati_detail_comment_update_photo");
		intentFilter.addAction("activity_finish");
		mainReceiver = new MainReceiver();
		// On TIRAMISU and later the receiver is registered as not exported. Older versions instead
		// require senders to hold IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, and pass a
		// null handler.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			this.context.registerReceiver(mainReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			this.context.registerReceiver(mainReceiver, intentFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
		}
		//点击通知栏动态详情后 ， 取消通知栏数字
		int unread = NotificationParam.getInstance().getNotificationSubscribeMsgUnread(context);
		Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++unread ==" + unread);
		// Opening the screen counts as reading one subscribe notification. Both counters drop by
		// one and stop at 0. Example: unread 1 becomes 0 and the stored latest push item is
		// cleared; unread 0 also stays 0 and clears it.
		int unread_sub = unread - 1;
		if (unread_sub < 0) {
			unread_sub = 0;
		}
		Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++unread -1==" + (unread_sub - 1));
		int totalunread = NotificationParam.getInstance().getNotificationTotalUnread(context);
		int totalunread_sub = totalunread - 1;
		NotificationParam.getInstance().setNotificationTotalUnread(context, totalunread_sub < 0 ? 0 : totalunread_sub);
		Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++totalUnread - 1 ==" + totalunread_sub);
		NotificationParam.getInstance().setNotificationSubscribeMsgUnread(context, unread_sub);
		if (unread_sub <= 0) {
			MainFragmentMainsubscribePushLatestParamSharedPreference.getInstance().setIdolsubscribeDetailLatestItem(IdolApplication.getContext(), null);
		}
		//Redpoint -1
		Intent redpointIntent = new Intent();
		// The idol_subscribe_push_new broadcast carries no extras. It only signals that the
		// subscribe red point should be updated.
		redpointIntent.setAction("idol_subscribe_push_new");
		IdolApplication.getContext().sendBroadcast(redpointIntent);
		handler.sendEmptyMessage(GET_NOTIFICATION_LIST_UNREAD_COUNT_FINISH);
		//点击后立即发送刷新消息
		if (IdolUtil.checkNet(context)) {
			if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
				idolsubscribeArrayListTemp.clear();
			}
			page = 1;
			offset = null;
			maxUserFloor = 0;
			// When a detail object arrived with the intent, message INIT_IDOL_SUBSCRIBE_DATA_DONE
			// is queued first so the list can fill from it, and a network reload in mode
			// MODE_INIT_REFRESH_NEW still runs. The message is only handled after onCreate returns,
			// so the fetch task is already started by then.
			if (idolsubscribeDetail != null && idolsubscribeDetail.get_id() != null) {
				handler.sendEmptyMessage(INIT_IDOL_SUBSCRIBE_DATA_DONE);
				currentMode = MODE_INIT_REFRESH_NEW;
				startInitDetailDataTask(subscribeDetailId, currentMode);
			} else {
				// Without a detail that has an id, the screen waits for InitDetailDataTask, which
				// posts INIT_IDOL_SUBSCRIBE_DATA_DONE on success and an INIT_* error code
				// otherwise.
				currentMode = MODE_INIT_REFRESH;
				startInitDetailDataTask(subscribeDetailId, currentMode);
			}
		} else {
			handler.sendEmptyMessage(INIT_NETWORK_ERROR);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>+++++onDestroy>>>>");
		try {
			view.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
			if (mainReceiver != null) {
				context.unregisterReceiver(mainReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the placeholder message passed to the adapter. Its id is the given string, and the
	 * user takes the saved avatar URLs, verify, weibo, score and level values, but a random7 value
	 * as user id and as nickname.
	 */
	private QuanziHuatiMessage initUserHuatiMsg(String commentString) {
		Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++initUserHuatiMsg _id==" + commentString);
		QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
		quanziHuatiMessage.set_id(commentString);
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
		return quanziHuatiMessage;
	}

	/**
	 * Re-saves each queued photo on a new thread, then posts the two messages that create the
	 * local comment row. Each photo is thumbnailed with getThumbnail(path, -1, 720, 1280), rotated
	 * by its EXIF orientation, put into the image loader, saved under a random file name in
	 * INTERACTIVE_LIGHTWALL_PUBLISH_PHOTO_PATH, and given that new path.
	 */
	private void compressBitmap(final ArrayList<HorizontalPhoto> publishPhotocompressedArrayList, final String commentString) {
		new Thread() {

			@Override
			public void run() {
				super.run();
				for (int i = 0; i < publishPhotocompressedArrayList.size(); i++) {
					HorizontalPhoto horizontalPhoto = publishPhotocompressedArrayList.get(i);
					String imageurl = horizontalPhoto.getImage_url();
					Bitmap theBitmap = ThumbnailUtil.getInstance().getThumbnail(imageurl, -1, 720, 1280);
					// The EXIF value is used as rotation in degrees. A value of 0 gives an
					// identity matrix, so the picture keeps its orientation.
					int rotate = ExifUtil.getOrientation(imageurl).getOrientation();
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>exifRotateDegree>>>>>" + rotate);
					Matrix matrix = new Matrix();
					matrix.setRotate(rotate);
					theBitmap = Bitmap.createBitmap(theBitmap, 0, 0, theBitmap.getWidth(), theBitmap.getHeight(), matrix, true);
					imageManager.put("lightwall_photo_", theBitmap);
					String cacheDirPath = IdolGlobalConfig.INTERACTIVE_LIGHTWALL_PUBLISH_PHOTO_PATH;
					String fileName = RandomNumUtil.random7();
					String photo2Path = BitmapUtil.getInstance(context).saveBitmap(fileName, cacheDirPath, theBitmap, 85);
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++新图片的路径==" + photo2Path);
					horizontalPhoto.setImage_url(photo2Path);
				}
				// COMPRESS_PHOTO_FINISH is sent before CLOSE_INPUT_METHOD_BEFORE_PUBLISH_COMMENT,
				// so the handler gets it before the commit data that follows.
				handler.sendEmptyMessage(COMPRESS_PHOTO_FINISH);
				Message msg = Message.obtain();
				msg.what = CLOSE_INPUT_METHOD_BEFORE_PUBLISH_COMMENT;
				Bundle data = new Bundle();
				data.putString("messageid", subscribeDetailId);
				data.putString("commentid", commentString);
				// The text is read from the input box on this thread when the loop ends, not at
				// the moment send was tapped.
				data.putString("text", commentEditText.getText().toString());
				data.putParcelableArrayList("publishPhotoItemArrayList", publishPhotocompressedArrayList);
				msg.setData(data);
				handler.sendMessage(msg);
			}
		}.start();
	}

	/**
	 * Opens the in-app photo selector with the album name 最近照片. It is started with startActivity,
	 * so no result comes back through onActivityResult; picked photo lists are taken in by
	 * MainReceiver's selecte_photo_finish branch.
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
		switch(requestCode) {
			case REQUEST_CAPTURE_IMAGE:
				if (resultCode == RESULT_OK) {
					// Request REQUEST_CAPTURE_IMAGE reads its photo from cameraFilePath, which is
					// set before the capture starts. The data Intent is not used. If cameraFilePath
					// is null, nothing happens and UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO is not
					// sent.
					if (cameraFilePath != null) {
						photoPath = cameraFilePath;
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++photoPath ==" + photoPath);
						// An empty path or the literal text "null" counts as no photo. The list is
						// then left as it is, but the send icon is still refreshed and
						// UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO is still sent.
						if (photoPath != null && !photoPath.equalsIgnoreCase("") && !photoPath.equalsIgnoreCase("null")) {
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>>++++++++++++++photoPath != null>>>>>>");
							HorizontalPhoto horizontalPhoto = new HorizontalPhoto();
							horizontalPhoto.setItemType(1);
							horizontalPhoto.setImage_url(photoPath);
							publishPhotoItemArrayListTemp.add(horizontalPhoto);
						} else {
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>>++++++++++++++photoPath == null>>>>>>");
						}
						// The send icon turns red when the box has text or when the Temp list,
						// which already holds the new photo, is non-empty.
						String quanziHuatiDetailTopicContent = commentEditText.getText().toString();
						if (quanziHuatiDetailTopicContent == null || (quanziHuatiDetailTopicContent != null && quanziHuatiDetailTopicContent.equalsIgnoreCase(""))) {
							if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0) {
								imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
							} else {
								imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
							}
						} else {
							imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
						}
						handler.sendEmptyMessage(UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO);
					}
				}
				break;
			case REQUEST_CHOOSE:
				if (resultCode == RESULT_OK) {
					if (data != null) {
						// Request REQUEST_CHOOSE accepts either a content Uri, which is turned into
						// a file path, or a Bitmap in the extras under "data", which is saved as a
						// file first.
						Uri uri = data.getData();
						if (uri != null) {
							photoPath = UriToFilePathUtil.getInstance().convertUriToFilePath(context, uri);
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>photoPath ==" + photoPath);
							if (photoPath != null && !photoPath.equalsIgnoreCase("") && !photoPath.equalsIgnoreCase("null")) {
								Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>>++++++++++photoPath != null>>>>>>");
								HorizontalPhoto horizontalPhoto = new HorizontalPhoto();
								horizontalPhoto.setItemType(1);
								horizontalPhoto.setImage_url(photoPath);
								publishPhotoItemArrayListTemp.add(horizontalPhoto);
							} else {
								Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>>++++++++++photoPath == null>>>>>>");
							}
							String quanziHuatiDetailTopicContent = commentEditText.getText().toString();
							if (quanziHuatiDetailTopicContent == null || (quanziHuatiDetailTopicContent != null && quanziHuatiDetailTopicContent.equalsIgnoreCase(""))) {
								if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0) {
									imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
								} else {
									imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
								}
							} else {
								imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
							}
							handler.sendEmptyMessage(UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO);
						} else {
							Bundle extras = data.getExtras();
							if (extras != null) {
								Bitmap bitmap = extras.getParcelable("data");
								// If there is neither a Uri nor a Bitmap extra, no photo is added, the
								// send icon is not refreshed and
								// UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO is not sent.
								if (bitmap != null) {
									String prefix = "edit_photo_" + RandomNumUtil.random7();
									// The returned Bitmap is saved under USER_EDIT_FILE_PATH with
									// an edit_photo_ name, so the strip can treat it like any
									// other file path.
									photoPath = BitmapUtil.getInstance(context).saveBitmap(prefix, IdolGlobalConfig.USER_EDIT_FILE_PATH, bitmap);
									Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>photoPath ==" + photoPath);
									if (photoPath != null && !photoPath.equalsIgnoreCase("") && !photoPath.equalsIgnoreCase("null")) {
										Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>>++++++photoPath != null>>>>>>");
										HorizontalPhoto horizontalPhoto = new HorizontalPhoto();
										horizontalPhoto.setItemType(1);
										horizontalPhoto.setImage_url(photoPath);
										publishPhotoItemArrayListTemp.add(horizontalPhoto);
									} else {
										Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>>++++++photoPath == null>>>>>>");
									}
									String quanziHuatiDetailTopicContent = commentEditText.getText().toString();
									if (quanziHuatiDetailTopicContent == null || (quanziHuatiDetailTopicContent != null && quanziHuatiDetailTopicContent.equalsIgnoreCase(""))) {
										if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0) {
											imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
										} else {
											imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
										}
									} else {
										imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
									}
									handler.sendEmptyMessage(UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO);
								}
							}
						}
					} else {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++图库 data == null>>>>");
					}
				}
				break;
		}
	}

	/**
	 * Shows or hides the dim overlay. Callers pair VISIBLE with showing a dialog and INVISIBLE
	 * with dismissing it.
	 */
	public void setTransparentBgVisibility(int visibility) {
		transparentLinearLayout.setVisibility(visibility);
	}

	/**
	 * Runs InitDetailDataTask on a new thread. The mode decides which handler codes its success or
	 * failure produces.
	 */
	public void startInitDetailDataTask(String messageTopicId, int mode) {
		Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++startInitDetailDataTask>>>>>>>>>>>>>");
		InitDetailDataTask initDetailDataTask = new InitDetailDataTask(messageTopicId, mode);
		initDetailDataTask.start();
	}

	/**
	 * onInitcomment is set before the thread starts, so a REFRESH_IDOL_SUBSCRIBE_DATA_DONE
	 * arriving before the comment response takes the interim path. The task stores type, but its
	 * carry-over check reads the currentMode field.
	 */
	public void startInitcommentHomepageDataListTask(int type, String messageTopicId) {
		Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++startInitcommentHomepageDataListTask>>>>>>>>>>>>>");
		onInitcomment = true;
		InitcommentHomepageDataListTask initcommentHomepageDataListTask = new InitcommentHomepageDataListTask(type, messageTopicId);
		initcommentHomepageDataListTask.start();
	}

	/**
	 * Turns a first-page comment response into rows appended to the staging list: a type-4 header
	 * with hot comments, a type-5 header with latest comments numbered by floor, then the
	 * carried-over fake comments. sys_time, allcount and offset are stored before checking whether
	 * any comments came back.
	 */
	private void delDetailcommentResponse(GetMainFragmentsubscribeDetailcommentHomepageListResponse getMainFragmentFriendHomepageQuanziListResponse) {
		if (getMainFragmentFriendHomepageQuanziListResponse != null) {
			QuanziHuatiMessagecomment[] quanziHuatiMessagecommentHotList = getMainFragmentFriendHomepageQuanziListResponse.hot_list;
			QuanziHuatiMessagecomment[] quanziHuatiMessagecommentLatestList = getMainFragmentFriendHomepageQuanziListResponse.latest_list;
			sysTime = getMainFragmentFriendHomepageQuanziListResponse.sys_time;
			allcount = getMainFragmentFriendHomepageQuanziListResponse.allcount;
			offset = getMainFragmentFriendHomepageQuanziListResponse.offset;
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++GetMainFragmentsubscribeDetailcommentHomepageListResponse quanziHuatiMessagecommentHotList ==" + quanziHuatiMessagecommentHotList);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++GetMainFragmentsubscribeDetailcommentHomepageListResponse quanziHuatiMessagecommentLatestList ==" + quanziHuatiMessagecommentLatestList);
			// The rows are built only when at least one list has items. An empty or null result
			// takes the INIT_COMMENT_DATA_FAIL path, and the temp list is not touched.
			if ((quanziHuatiMessagecommentHotList != null && quanziHuatiMessagecommentHotList.length > 0) || (quanziHuatiMessagecommentLatestList != null && quanziHuatiMessagecommentLatestList.length > 0)) {
				// Fewer than 10 latest comments marks the last page. A null latest list leaves
				// loadFinish unchanged.
				if (quanziHuatiMessagecommentLatestList != null && quanziHuatiMessagecommentLatestList.length < 10) {
					loadFinish = true;
				}
				// Floors continue from earlier pages. Example: page 1 with maxUserFloor 0 gives 0,
				// so the latest comments get 1, 2, 3; page 2 with maxUserFloor 0 gives 10, so they
				// start at 11.
				maxUserFloor = ((page - 1) * 10 + maxUserFloor);
				int length = 0;
				// Hot comments go under their own header and are not given floor numbers.
				if (quanziHuatiMessagecommentHotList != null && quanziHuatiMessagecommentHotList.length > 0) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>>>>>>++++++++++++quanziHuatiMessagecommentHotList != null");
					IdolsubscribeDetail hotHead = new IdolsubscribeDetail();
					hotHead.setItemsubscribeType(4);
					idolsubscribeArrayListTemp.add(hotHead);
					length = quanziHuatiMessagecommentHotList.length;
					for (int i = 0; i < length; i++) {
						QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecommentHotList[i];
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>>>>>>++++++++++++++++++++++++++++++Hot quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
						IdolsubscribeDetail idolsubscribe = new IdolsubscribeDetail();
						idolsubscribe.setItemsubscribeType(6);
						idolsubscribe.setComment(quanziHuatiMessagecomment);
						idolsubscribeArrayListTemp.add(idolsubscribe);
					}
				}
				if (quanziHuatiMessagecommentLatestList != null && quanziHuatiMessagecommentLatestList.length > 0) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>>>>>>++++++++++++quanziHuatiMessagecommentLatestList != null");
					IdolsubscribeDetail latestHead = new IdolsubscribeDetail();
					latestHead.setItemsubscribeType(5);
					idolsubscribeArrayListTemp.add(latestHead);
					length = quanziHuatiMessagecommentLatestList.length;
					for (int i = 0; i < length; i++) {
						QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecommentLatestList[i];
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>>>>>>++++++++++++++++++++++++++++++Latest quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
						quanziHuatiMessagecomment.setUserFloor(++maxUserFloor);
						IdolsubscribeDetail idolsubscribe = new IdolsubscribeDetail();
						idolsubscribe.setItemsubscribeType(6);
						idolsubscribe.setComment(quanziHuatiMessagecomment);
						idolsubscribeArrayListTemp.add(idolsubscribe);
					}
				}
				if (quanziHuatiMessagecommentFakeArrayList != null && quanziHuatiMessagecommentFakeArrayList.size() > 0) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>>>>>>++++++++++++quanziHuatiMessagecommentFakeArrayList != null");
					for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
						QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecommentFakeArrayList.get(i).getComment();
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>>>>>>++++++++++++++++++++++++++++++Fake quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
						quanziHuatiMessagecomment.setUserFloor(++maxUserFloor);
						IdolsubscribeDetail idolsubscribe = new IdolsubscribeDetail();
						idolsubscribe.setItemsubscribeType(6);
						idolsubscribe.setComment(quanziHuatiMessagecomment);
						idolsubscribeArrayListTemp.add(idolsubscribe);
					}
				}
				// allcount grows by the number of fake comments appended above.
				allcount += quanziHuatiMessagecommentFakeArrayList.size();
				// INIT_COMMENT_DATA_DONE signals that rows were added to
				// idolsubscribeArrayListTemp. INIT_COMMENT_DATA_FAIL, sent in both other branches,
				// signals that nothing was added.
				handler.sendEmptyMessage(INIT_COMMENT_DATA_DONE);
			} else {
				handler.sendEmptyMessage(INIT_COMMENT_DATA_FAIL);
			}
		} else {
			handler.sendEmptyMessage(INIT_COMMENT_DATA_FAIL);
		}
	}

	/**
	 * Starts a load-more thread for the given message id. The thread reads and changes the shared
	 * page, offset and maxUserFloor fields.
	 */
	public void startLoadMorecommentDataListTask(String messageTopicId) {
		Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++startLoadMorecommentDataListTask>>>>>>>>>>>>>");
		LoadMorecommentDataListTask loadMorecommentDataListTask = new LoadMorecommentDataListTask(messageTopicId);
		loadMorecommentDataListTask.start();
	}

	/**
	 * Starts the reply commit thread with the ids, text and floor taken from the
	 * PUBLISH_RECOMMENT_DONE bundle.
	 */
	public void startQuanziHuatiRecommentMessagecommitDataTask(String messageid, String commentid, String recommentid, String text, int userFloor) {
		Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++startQuanziHuatiRecommentMessagecommitDataTask>>>>>>>>>>>>>");
		QuanziHuatiRecommentMessagecommitDataTask quanziHuatiRecommentMessagecommitDataTask = new QuanziHuatiRecommentMessagecommitDataTask(messageid, commentid, recommentid, text, userFloor);
		quanziHuatiRecommentMessagecommitDataTask.start();
	}

	/**
	 * Starts the server delete for a top-level comment. The receiver calls it only for a non-null
	 * id that does not start with fake_.
	 */
	public void startQuanziHuaticommentMessagedeleteDataTask(String commentid) {
		Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++startQuanziHuaticommentMessagedeleteDataTask>>>>>>>>>>>>>");
		QuanziHuaticommentMessagedeleteDataTask quanziHuaticommentMessagedeleteDataTask = new QuanziHuaticommentMessagedeleteDataTask(commentid);
		quanziHuaticommentMessagedeleteDataTask.start();
	}

	/**
	 * Starts the server delete for one reply. The receiver calls it after the reply has been
	 * removed from the local comment row.
	 */
	public void startQuanziHuatiRecommentMessagedeleteDataTask(String recommentid) {
		Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++startQuanziHuatiRecommentMessagedeleteDataTask>>>>>>>>>>>>>");
		QuanziHuatiRecommentMessagedeleteDataTask quanziHuatiRecommentMessagedeleteDataTask = new QuanziHuatiRecommentMessagedeleteDataTask(recommentid);
		quanziHuatiRecommentMessagedeleteDataTask.start();
	}

	/**
	 * Hides the soft keyboard tied to the window that holds the given view.
	 */
	public void closeInputMethod(View view) {
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * toggleSoftInput flips the keyboard's state, so callers check keyboardHide first to make sure
	 * the call opens the keyboard rather than closing it.
	 */
	public void openInputMethod() {
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * Receives the actions registered in onCreate. Registered without a handler, it runs on the
	 * main thread, so its branches edit the staging list, the photo lists and the form fields
	 * directly before posting handler codes.
	 */
	class MainReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("user_quanzi_huati_detail_comment_reply")) {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++MainQuanziHuatiReceiver user_quanzi_huati_detail_comment_reply>>>>");
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++bundleExtra !=null>>>>>>");
					String commentid = bundle.getString("commentid");
					String recommentid = bundle.getString("recommentid");
					String userId = bundle.getString("userId");
					String userNickname = bundle.getString("userNickname");
					int recommentuserFloor = bundle.getInt("recommentuserFloor");
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++commentid ==" + commentid);
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++recommentid ==" + recommentid);
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++userId ==" + userId);
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++userNickname ==" + userNickname);
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++recommentuserFloor ==" + recommentuserFloor);
					// Replying to one's own comment is refused with a toast. The match compares
					// nicknames, ignoring case.
					if (userNickname != null && userNickname.equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context))) {
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_recomment_not_current_user));
					} else {
						// Admins get the shield-reply dialog with type "2", the user as blacklist
						// target and superadmin 0. Everyone else gets the plain reply dialog with
						// the same ids, nickname and floor.
						if (quanziManager) {
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++quanziManager 圈子管理员>>>>>>");
							setTransparentBgVisibility(View.VISIBLE);
							mainQuanziHuatiDetailShieldReplyDialog.setUserid(userId);
							mainQuanziHuatiDetailShieldReplyDialog.setType("2");
							mainQuanziHuatiDetailShieldReplyDialog.setCommentid(commentid);
							mainQuanziHuatiDetailShieldReplyDialog.setRecommentid(recommentid);
							mainQuanziHuatiDetailShieldReplyDialog.setNickName(userNickname);
							mainQuanziHuatiDetailShieldReplyDialog.setRecommentuserFloor(recommentuserFloor);
							mainQuanziHuatiDetailShieldReplyDialog.setBlackUserid(userId);
							mainQuanziHuatiDetailShieldReplyDialog.setSuperadmin(0);
							mainQuanziHuatiDetailShieldReplyDialog.show();
						} else {
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++quanziManager 非圈子管理员>>>>>>");
							setTransparentBgVisibility(View.VISIBLE);
							mainQuanziHuatiDetailReplyDialog.setUserid(userId);
							mainQuanziHuatiDetailReplyDialog.setType("2");
							mainQuanziHuatiDetailReplyDialog.setCommentid(commentid);
							mainQuanziHuatiDetailReplyDialog.setRecommentid(recommentid);
							mainQuanziHuatiDetailReplyDialog.setNickName(userNickname);
							mainQuanziHuatiDetailReplyDialog.setRecommentuserFloor(recommentuserFloor);
							mainQuanziHuatiDetailReplyDialog.show();
						}
					}
				} else {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
			} else if (intent.getAction().equals("user_quanzi_huati_detail_comment_reply_direct")) {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++MainQuanziHuatiReceiver user_quanzi_huati_detail_comment_reply_direct>>>>");
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++bundleExtra !=null>>>>>>");
					String commentid = bundle.getString("commentid");
					String recommentid = bundle.getString("recommentid");
					String userNickname = bundle.getString("userNickname");
					String userId = bundle.getString("userId");
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++commentid ==" + commentid);
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++recommentid ==" + recommentid);
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++userNickname ==" + userNickname);
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++userId ==" + userId);
					// A reply by the current user, matched by nickname, opens the delete dialog.
					// For another user's reply, admins get the shield dialog, and others switch
					// straight into reply mode.
					if (userNickname != null && userNickname.equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context))) {
						setTransparentBgVisibility(View.VISIBLE);
						mainQuanziHuatiDetailDeleteRecommentDialog.setCommentid(commentid);
						mainQuanziHuatiDetailDeleteRecommentDialog.setRecommentid(recommentid);
						mainQuanziHuatiDetailDeleteRecommentDialog.show();
					} else {
						if (quanziManager) {
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++quanziManager 圈子管理员>>>>>>");
							setTransparentBgVisibility(View.VISIBLE);
							mainQuanziHuatiDetailShieldRecommentDialog.setCommentid(commentid);
							mainQuanziHuatiDetailShieldRecommentDialog.setRecommentid(recommentid);
							mainQuanziHuatiDetailShieldRecommentDialog.setUserNickname(userNickname);
							mainQuanziHuatiDetailShieldRecommentDialog.setBlackUserid(userId);
							mainQuanziHuatiDetailShieldRecommentDialog.setSuperadmin(0);
							mainQuanziHuatiDetailShieldRecommentDialog.show();
						} else {
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++quanziManager 非圈子管理员>>>>>>");
							// This broadcast carries no recommentuserFloor, so the reply-mode
							// branch reads the floor as 0.
							Intent moreintent = new Intent();
							moreintent.setAction("quanzi_huati_detail_comment_reply");
							Bundle bundleTemp = new Bundle();
							bundleTemp.putString("commentid", commentid);
							bundleTemp.putString("recommentid", recommentid);
							bundleTemp.putString("recommentNickname", userNickname);
							moreintent.putExtras(bundleTemp);
							context.sendBroadcast(moreintent);
						}
					}
				} else {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
			} else if (intent.getAction().equals("user_quanzi_huati_detail_comment_report")) {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++MainQuanziHuatiReceiver  user_quanzi_huati_detail_comment_report>>>>");
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++bundleExtra !=null>>>>>>");
					// The report dialog takes its id from the contentid extra and opens with type
					// "2".
					String commentid = bundle.getString("contentid");
					String userId = bundle.getString("userId");
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++contentid ==" + commentid);
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++userId ==" + userId);
					setTransparentBgVisibility(View.VISIBLE);
					mainQuanziHuatiDetailDeletecommentReportDialog.setUserid(userId);
					mainQuanziHuatiDetailDeletecommentReportDialog.setType("2");
					mainQuanziHuatiDetailDeletecommentReportDialog.setCommentid(commentid);
					mainQuanziHuatiDetailDeletecommentReportDialog.show();
				} else {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++bundleExtra ==null>>>>>>");
				}
			} else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_finish")) {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++MainDetailReceiver 提交圈子话题评论数据完成>>>>");
				// Any publish result, success or failure, sets the mode back to the default
				// MODE_PUBLISH_COMMENT.
				publishMode = MODE_PUBLISH_COMMENT;
				Bundle bundle = intent.getExtras();
				String messageid = bundle.getString("messageid");
				String commentid = bundle.getString("commentid");
				String real_commentid = bundle.getString("real_commentid");
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++messageid ==" + messageid);
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++commentid ==" + commentid);
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++real_commentid ==" + real_commentid);
				if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() != 0) {
					idolsubscribeArrayListTemp.clear();
				}
				if (idolsubscribeArrayList != null && idolsubscribeArrayList.size() > 0) {
					for (int i = 0; i < idolsubscribeArrayList.size(); i++) {
						idolsubscribeArrayListTemp.add(idolsubscribeArrayList.get(i));
					}
				}
				if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeArrayListTemp.size !=null>>>>>>");
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeArrayListTemp.size ==" + idolsubscribeArrayListTemp.size());
					for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
						IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeDetail ==" + idolsubscribeDetail);
					}
				} else {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeArrayListTemp.size ==null>>>>>>");
				}
				// Results are applied only when messageid names the message this screen shows.
				// Results for other messages are only logged.
				if (messageid != null && !messageid.equalsIgnoreCase("") && !messageid.equalsIgnoreCase("null")) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++messageid != null>>>>>>");
					if (messageid.equalsIgnoreCase(subscribeDetailId)) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++当前圈子话题>>>>>>");
						// The matching fake entry is removed so that a later reload does not
						// append it again.
						for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
							IdolsubscribeDetail idolsubscribeDetailFakeTemp = quanziHuatiMessagecommentFakeArrayList.get(i);
							QuanziHuatiMessagecomment quanziHuatiMessagecommentFake = idolsubscribeDetailFakeTemp.getComment();
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++删除假数据 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecommentFake);
							if (quanziHuatiMessagecommentFake != null && quanziHuatiMessagecommentFake.get_id() != null && quanziHuatiMessagecommentFake.get_id().equalsIgnoreCase(commentid)) {
								Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++>>>>>>删除假数据 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecommentFake);
								quanziHuatiMessagecommentFakeArrayList.remove(i);
							}
						}
						if (quanziHuatiMessagecommentFakeArrayList != null && quanziHuatiMessagecommentFakeArrayList.size() > 0) {
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====quanziHuatiMessagecommentFakeArrayList.size !=null>>>>>>");
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====quanziHuatiMessagecommentFakeArrayList.size ==" + quanziHuatiMessagecommentFakeArrayList.size());
							for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
								IdolsubscribeDetail idolsubscribeDetail = quanziHuatiMessagecommentFakeArrayList.get(i);
								Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeDetail ==" + idolsubscribeDetail);
							}
						} else {
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====quanziHuatiMessagecommentFakeArrayList.size ==null>>>>>>");
						}
						for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
							IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
							if (idolsubscribeDetail != null && idolsubscribeDetail.getItemsubscribeType() == 6) {
								QuanziHuatiMessagecomment quanziHuatiMessagecomment = idolsubscribeDetail.getComment();
								if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
									Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++设置假数据提交状态 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
									Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++设置假数据提交状态>>>>>> - status_publish_done ==");
									// The local row keeps its place but takes the server id and
									// status 10074, a status the pull-down carry-over leaves out.
									// INIT_COMMENT_DATA_DONE then rebuilds the shown list.
									quanziHuatiMessagecomment.set_id(real_commentid);
									quanziHuatiMessagecomment.setStatus(10074);
								}
							}
						}
						if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>++++++++++++=====idolsubscribeArrayListTemp.size !=null>>>>>>");
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeArrayListTemp.size ==" + idolsubscribeArrayListTemp.size());
							for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
								IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
								Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>++++++++++++=====idolsubscribeDetail ==" + idolsubscribeDetail);
							}
						} else {
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>++++++++++++=====idolsubscribeArrayListTemp.size ==null>>>>>>");
						}
						// Message INIT_COMMENT_DATA_DONE is sent only after a result for this detail.
						handler.sendEmptyMessage(INIT_COMMENT_DATA_DONE);
					} else {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++非当前圈子话题>>>>>>");
					}
				} else {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++messageid == null>>>>>>");
				}
			} else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail_debug_param")) {
				Bundle bundle = intent.getExtras();
				String param = bundle.getString("param");
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++param ==" + param);
			} else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail_debug_result")) {
			} else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail_debug_error")) {
				Bundle bundle = intent.getExtras();
				String error = bundle.getString("error");
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++error ==" + error);
			} else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail")) {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++MainDetailReceiver 提交圈子话题评论数据失败>>>>");
				publishMode = MODE_PUBLISH_COMMENT;
				// Floors step back by one and stop at 0. Example: 6 becomes 5, and 1 or 0 becomes
				// 0.
				if (maxUserFloor - 1 > 0) {
					maxUserFloor = maxUserFloor - 1;
				} else {
					maxUserFloor = 0;
				}
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_publish_comment_fail));
				Bundle bundle = intent.getExtras();
				int error_code = bundle.getInt("error_code");
				String error_description = bundle.getString("error_description");
				String messageid = bundle.getString("messageid");
				String commentid = bundle.getString("commentid");
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++error_code ==" + error_code);
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++error_description ==" + error_description);
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++messageid ==" + messageid);
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++commentid ==" + commentid);
				// A positive error_code with a usable description adds a second toast with the
				// server's text after the generic failure toast.
				if (error_code > 0) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++error_code ==" + error_code);
					if (error_description != null && !error_description.equalsIgnoreCase("") && !error_description.equalsIgnoreCase("null")) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++error_description !=null>>>>>>");
						UIHelper.ToastMessage(context, error_description);
					} else {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++error_description ==null>>>>>>");
					}
				} else {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++error_code == 0>>>>>>");
				}
				if (messageid != null && !messageid.equalsIgnoreCase("") && !messageid.equalsIgnoreCase("null")) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++messageid != null>>>>>>");
					if (messageid.equalsIgnoreCase(subscribeDetailId)) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++当前圈子话题>>>>>>");
						for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
							IdolsubscribeDetail idolsubscribeDetailFakeTemp = quanziHuatiMessagecommentFakeArrayList.get(i);
							QuanziHuatiMessagecomment quanziHuatiMessagecommentFake = idolsubscribeDetailFakeTemp.getComment();
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++删除假数据 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecommentFake);
							if (quanziHuatiMessagecommentFake != null && quanziHuatiMessagecommentFake.get_id() != null && quanziHuatiMessagecommentFake.get_id().equalsIgnoreCase(commentid)) {
								Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++删除假数据>>>>>> - quanziHuatiMessagecomment ==" + quanziHuatiMessagecommentFake);
								quanziHuatiMessagecommentFakeArrayList.remove(i);
							}
						}
						// The failed row keeps its place with status 10078. No rebuild is posted
						// here, but the row object is shared with the shown list, so the adapter
						// draws the new status on its next redraw.
						for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
							IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = idolsubscribeDetail.getComment();
							if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
								Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++设置假数据提交状态 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
								Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++设置假数据提交状态>>>>>> - status_publish_fail ==");
								quanziHuatiMessagecomment.setStatus(10078);
							}
						}
					} else {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++非当前圈子话题>>>>>>");
					}
				} else {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++messageid == null>>>>>>");
				}
			} else if (intent.getAction().equals("quanzi_huati_detail_comment_delete")) {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++MainDetailReceiver 删除圈子话题评论数据>>>>");
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====圈子话题_删除某人评论>>>>>>");
				Bundle bundle = intent.getExtras();
				String commentid = bundle.getString("commentid");
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++commentid ==" + commentid);
				if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() != 0) {
					idolsubscribeArrayListTemp.clear();
				}
				if (idolsubscribeArrayList != null && idolsubscribeArrayList.size() > 0) {
					for (int i = 0; i < idolsubscribeArrayList.size(); i++) {
						idolsubscribeArrayListTemp.add(idolsubscribeArrayList.get(i));
					}
				}
				if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeArrayListTemp.size !=null>>>>>>");
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeArrayListTemp.size ==" + idolsubscribeArrayListTemp.size());
					for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
						IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeDetail ==" + idolsubscribeDetail);
					}
				} else {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeArrayListTemp.size ==null>>>>>>");
				}
				// Without a network connection, nothing is removed, no message is posted and no
				// server delete starts.
				if (IdolUtil.checkNet(MainFragmentMainsubscribeDetail.this.context)) {
					for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
						IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
						if (idolsubscribeDetail != null && idolsubscribeDetail.getItemsubscribeType() == 6) {
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = idolsubscribeDetail.getComment();
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
							if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
								Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====圈子话题_删除某人评论 commentid==>>>>>>" + commentid);
								// allcount drops by one per removed row and stops at 0.
								idolsubscribeArrayListTemp.remove(i);
								allcount = allcount - 1 < 0 ? 0 : allcount - 1;
							}
						}
					}
					if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>++++++++++++=====idolsubscribeArrayListTemp.size !=null>>>>>>");
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeArrayListTemp.size ==" + idolsubscribeArrayListTemp.size());
						for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
							IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>++++++++++++=====idolsubscribeDetail ==" + idolsubscribeDetail);
						}
					} else {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>++++++++++++=====idolsubscribeArrayListTemp.size ==null>>>>>>");
					}
					// Picks the handler message by whether any type-6 item is left:
					// INIT_COMMENT_DATA_DONE if at least one remains, INIT_COMMENT_DATA_FAIL if
					// none do.
					boolean containidolsubscribeDetailcomment = false;
					if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
						for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
							IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
							if (idolsubscribeDetail != null && idolsubscribeDetail.getItemsubscribeType() == 6) {
								containidolsubscribeDetailcomment = true;
							}
						}
					}
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++containidolsubscribeDetailcomment ==" + containidolsubscribeDetailcomment);
					if (containidolsubscribeDetailcomment) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++containidolsubscribeDetailcomment>>>>>>");
						handler.sendEmptyMessage(INIT_COMMENT_DATA_DONE);
					} else {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++!containidolsubscribeDetailcomment>>>>>>");
						handler.sendEmptyMessage(INIT_COMMENT_DATA_FAIL);
					}
					// fake_ comments exist only locally, so there is nothing to delete on the server
					if (commentid == null || commentid.startsWith("fake_")) {
					} else {
						startQuanziHuaticommentMessagedeleteDataTask(commentid);
					}
				}
			} else if (intent.getAction().equals("quanzi_huati_detail_recomment_delete")) {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++MainDetailReceiver 删除圈子话题评论回复数据>>>>");
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====圈子话题_删除某人评论回复>>>>>>");
				Bundle bundle = intent.getExtras();
				String commentid = bundle.getString("commentid");
				String recommentid = bundle.getString("recommentid");
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++commentid ==" + commentid);
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++recommentid ==" + recommentid);
				if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() != 0) {
					idolsubscribeArrayListTemp.clear();
				}
				if (idolsubscribeArrayList != null && idolsubscribeArrayList.size() > 0) {
					for (int i = 0; i < idolsubscribeArrayList.size(); i++) {
						idolsubscribeArrayListTemp.add(idolsubscribeArrayList.get(i));
					}
				}
				if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeArrayListTemp.size !=null>>>>>>");
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeArrayListTemp.size ==" + idolsubscribeArrayListTemp.size());
					for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
						IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeDetail ==" + idolsubscribeDetail);
					}
				} else {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeArrayListTemp.size ==null>>>>>>");
				}
				if (IdolUtil.checkNet(MainFragmentMainsubscribeDetail.this.context)) {
					for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
						IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
						if (idolsubscribeDetail != null && idolsubscribeDetail.getItemsubscribeType() == 6) {
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = idolsubscribeDetail.getComment();
							if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
								RecommentListResponse recomment_list = quanziHuatiMessagecomment.getRecomment_list();
								// The reply is removed by rebuilding the comment's reply array
								// without the matching id. Replies with a null id are left out
								// too, and the list's allcount becomes the new array length.
								if (recomment_list != null && recomment_list.list != null && recomment_list.list.length > 0) {
									List<RecommentMessage> recommentMessageList = new ArrayList<RecommentMessage>();
									for (int j = 0; j < recomment_list.list.length; j++) {
										String _id = recomment_list.list[j].get_id();
										if (_id != null && !_id.equalsIgnoreCase(recommentid)) {
											recommentMessageList.add(recomment_list.list[j]);
										}
									}
									RecommentMessage[] recommentMessageArray = null;
									recommentMessageArray = recommentMessageList.toArray(new RecommentMessage[recommentMessageList.size()]);
									recomment_list.list = recommentMessageArray;
									recomment_list.allcount = recommentMessageList.size();
								}
							}
						}
					}
					if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>++++++++++++=====idolsubscribeArrayListTemp.size !=null>>>>>>");
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeArrayListTemp.size ==" + idolsubscribeArrayListTemp.size());
						for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
							IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>++++++++++++=====idolsubscribeDetail ==" + idolsubscribeDetail);
						}
					} else {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>++++++++++++=====idolsubscribeArrayListTemp.size ==null>>>>>>");
					}
					boolean containidolsubscribeDetailcomment = false;
					if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
						for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
							IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
							if (idolsubscribeDetail != null && idolsubscribeDetail.getItemsubscribeType() == 6) {
								containidolsubscribeDetailcomment = true;
							}
						}
					}
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++containidolsubscribeDetailcomment ==" + containidolsubscribeDetailcomment);
					if (containidolsubscribeDetailcomment) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++containidolsubscribeDetailcomment>>>>>>");
						handler.sendEmptyMessage(INIT_COMMENT_DATA_DONE);
					} else {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++!containidolsubscribeDetailcomment>>>>>>");
						handler.sendEmptyMessage(INIT_COMMENT_DATA_FAIL);
					}
					// The server delete starts after the local edit and the rebuild message, so
					// the reply is gone from the screen whatever the request returns.
					startQuanziHuatiRecommentMessagedeleteDataTask(recommentid);
				}
			} else if (intent.getAction().equals("quanzi_huati_detail_comment_reply")) {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++MainDetailReceiver 回复圈子话题评论数据>>>>");
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====圈子话题_回复某人评论>>>>>>");
				// Enters reply mode. The target ids, nickname and floor are stored in fields for
				// the send button, and the add-photo button is hidden because the reply path sends
				// text only.
				publishMode = MODE_PUBLISH_RECOMMENT;
				Bundle bundle = intent.getExtras();
				commentid = bundle.getString("commentid");
				recommentid = bundle.getString("recommentid");
				recommentNickname = bundle.getString("recommentNickname");
				recommentuserFloor = bundle.getInt("recommentuserFloor");
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>++++++commentid ==" + commentid);
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>++++++recommentid ==" + recommentid);
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>++++++recommentNickname ==" + recommentNickname);
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>++++++recommentuserFloor ==" + recommentuserFloor);
				if (recommentNickname != null) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>======recommentNickname != null>>>>>");
					commentEditText.setHint("回复 " + recommentNickname + "");
					commentEditText.setSelection(commentEditText.getText().toString().length());
				} else {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>======recommentNickname == null>>>>>");
				}
				// Requesting focus fires the focus listener, which opens the keyboard. When the
				// box already has focus, the keyboard is opened here instead, if it counts as
				// closed.
				if (!commentEditText.isFocused()) {
					commentEditText.requestFocus();
				} else {
					if (keyboardHide) {
						//KEYBOARD_HIDE
						openInputMethod();
					}
				}
				addPhotoLinearLayout.setVisibility(View.GONE);
			} else if (intent.getAction().equalsIgnoreCase("selecte_photo_finish")) {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++MainDetailReceiver 选择图片完成>>>>");
				Bundle bundle = intent.getExtras();
				// Each picked photo's original path is appended to Temp as an item of type 1, and
				// the strip update is posted only when the list is non-null.
				ArrayList<PhotoModel> photosChecked = bundle.getParcelableArrayList("photosChecked");
				if (photosChecked != null) {
					for (PhotoModel photoModel : photosChecked) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++图片选择完毕：" + photoModel.getOriginalPath());
						HorizontalPhoto photo = new HorizontalPhoto();
						photo.setItemType(1);
						photo.setImage_url(photoModel.getOriginalPath());
						publishPhotoItemArrayListTemp.add(photo);
					}
					handler.sendEmptyMessage(UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO);
				}
				// The send icon is set from the text and the Temp list, because the strip update
				// posted above has not been handled yet.
				String sendcomment = commentEditText.getText().toString();
				if (sendcomment != null && !sendcomment.equalsIgnoreCase("")) {
					imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
				} else {
					if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0) {
						imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
					} else {
						imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
					}
				}
			} else if (intent.getAction().equals("user_quanzi_huati_detail_comment_update_photo")) {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++MainDetailReceiver 圈子话题详情页更新选择图片>>>>");
				Bundle bundle = intent.getExtras();
				String publishPhotoPath = bundle.getString("publishPhotoPath");
				// Removes the photo whose path matches, ignoring case, and then redraws through
				// message UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO.
				for (int i = 0; i < publishPhotoItemArrayListTemp.size(); i++) {
					if (publishPhotoItemArrayListTemp.get(i) != null && publishPhotoItemArrayListTemp.get(i).getImage_url() != null && publishPhotoItemArrayListTemp.get(i).getImage_url().equalsIgnoreCase(publishPhotoPath)) {
						publishPhotoItemArrayListTemp.remove(i);
					}
				}
				handler.sendEmptyMessage(UPDATE_QUANZI_HUATI_DETAIL_COMMENT_PHOTO);
				String sendcomment = commentEditText.getText().toString();
				if (sendcomment != null && !sendcomment.equalsIgnoreCase("")) {
					imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
				} else {
					if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0) {
						imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
					} else {
						imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
					}
				}
			} else if (intent.getAction().equals("activity_finish")) {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++MainReceiver activity_finish>>>>");
				finish();
			}
		}
	}

	/**
	 * Deletes one reply by id on its own thread. A non-null response sends
	 * RECOMMENT_MESSAGE_DELETE_DONE, while a null response or a RestException sends
	 * RECOMMENT_MESSAGE_DELETE_FAIL.
	 */
	class QuanziHuatiRecommentMessagedeleteDataTask extends Thread {

		private String recommentid;

		public String getRecommentid() {
			return recommentid;
		}

		public void setRecommentid(String recommentid) {
			this.recommentid = recommentid;
		}

		public QuanziHuatiRecommentMessagedeleteDataTask(String recommentid) {
			super();
			this.recommentid = recommentid;
		}

		@Override
		public void run() {
			super.run();
			// Each request carries the channel id, IMEI and MAC, read through IdolUtil on this
			// worker thread.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++mac ==" + mac);
			GetMainFragmentsubscribeDetailRecommentDelRequest request = new GetMainFragmentsubscribeDetailRecommentDelRequest.Builder(channelId, imei, mac, recommentid).create();
			restHttpUtil.request(request, new ResponseListener<RecommentMessageDeleteResponse>() {

				@Override
				public void onComplete(RecommentMessageDeleteResponse response) {
					if (response != null) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++RecommentMessageDeleteResponse != null");
						/**
						 * ********************** mta上报******************************
						 */
						try {
							// Report properties fall back to "" or "无". A failure in the report is
							// caught, so the DONE message is still posted.
							Map<String, String> properties = new HashMap<String, String>();
							if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {
								properties.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());
							} else {
								properties.put("sub_theme_id", "");
							}
							if (idolsubscribeDetail != null) {
								properties.put("sub_message_id", idolsubscribeDetail.get_id());
							} else {
								properties.put("sub_message_id", "");
							}
							if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {
								properties.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());
							} else {
								properties.put("sub_theme_name", "无");
							}
							ReportApi.mtaRequst(properties, "view_subscribe_feed_comment_del");
						} catch (Exception e) {
							e.printStackTrace();
						}
						/**
						 * ********************mta结束**************************
						 */
						Message msg = handler.obtainMessage(RECOMMENT_MESSAGE_DELETE_DONE);
						handler.sendMessage(msg);
					} else {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++RecommentMessageDeleteResponse == null");
						Message msg = handler.obtainMessage(RECOMMENT_MESSAGE_DELETE_FAIL);
						handler.sendMessage(msg);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++onRestException error ==" + e.toString());
					Message msg = handler.obtainMessage(RECOMMENT_MESSAGE_DELETE_FAIL);
					handler.sendMessage(msg);
				}
			});
		}
	}

	/**
	 * Posts a reply under a comment on its own thread. A non-null response sends
	 * RECOMMENT_MESSAGE_COMMIT_DONE, while a null response or a RestException sends
	 * RECOMMENT_MESSAGE_COMMIT_FAIL.
	 */
	class QuanziHuatiRecommentMessagecommitDataTask extends Thread {

		private String messageid;

		private String commentid;

		private String recommentid;

		private String text;

		private int userFloor;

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

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}

		public int getUserFloor() {
			return userFloor;
		}

		public void setUserFloor(int userFloor) {
			this.userFloor = userFloor;
		}

		public QuanziHuatiRecommentMessagecommitDataTask(String messageid, String commentid, String recommentid, String text, int userFloor) {
			super();
			this.messageid = messageid;
			this.commentid = commentid;
			this.recommentid = recommentid;
			this.text = text;
			this.userFloor = userFloor;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++mac ==" + mac);
			// The request uses the values captured by the constructor, not the activity fields,
			// which a later reply broadcast may already have changed.
			GetMainFragmentsubscribeDetailRecommentAddRequest request = new GetMainFragmentsubscribeDetailRecommentAddRequest.Builder(channelId, imei, mac, messageid, commentid, recommentid, text).create();
			restHttpUtil.request(request, new ResponseListener<RecommentMessagecommitResponse>() {

				@Override
				public void onComplete(RecommentMessagecommitResponse response) {
					if (response != null) {
						/**
						 * ********************** mta上报******************************
						 */
						try {
							Map<String, String> properties = new HashMap<String, String>();
							if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {
								properties.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());
							} else {
								properties.put("sub_theme_id", "");
							}
							if (idolsubscribeDetail != null) {
								properties.put("sub_message_id", idolsubscribeDetail.get_id());
							} else {
								properties.put("sub_message_id", "");
							}
							if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {
								properties.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());
							} else {
								properties.put("sub_theme_name", "无");
							}
							ReportApi.mtaRequst(properties, "view_subscribe_feed_comment");
						} catch (Exception e) {
							e.printStackTrace();
						}
						/**
						 * ********************mta结束**************************
						 */
						Message msg = handler.obtainMessage(RECOMMENT_MESSAGE_COMMIT_DONE);
						Bundle b = new Bundle();
						// The bundle returns the task's own commentid and floor.
						// RECOMMENT_MESSAGE_COMMIT_DONE uses them to open the reply screen.
						b.putString("commentid", commentid);
						b.putInt("userFloor", userFloor);
						msg.setData(b);
						handler.sendMessage(msg);
					} else {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++RecommentMessagecommitResponse == null");
						Message msg = handler.obtainMessage(RECOMMENT_MESSAGE_COMMIT_FAIL);
						handler.sendMessage(msg);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++onRestException error ==" + e.toString());
					Message msg = handler.obtainMessage(RECOMMENT_MESSAGE_COMMIT_FAIL);
					handler.sendMessage(msg);
				}
			});
		}
	}

	/**
	 * Deletes one top-level comment by id on its own thread. A non-null response sends
	 * COMMENT_MESSAGE_DELETE_DONE, while a null response or a RestException sends
	 * COMMENT_MESSAGE_DELETE_FAIL.
	 */
	class QuanziHuaticommentMessagedeleteDataTask extends Thread {

		private String commentid;

		public String getCommentid() {
			return commentid;
		}

		public void setCommentid(String commentid) {
			this.commentid = commentid;
		}

		public QuanziHuaticommentMessagedeleteDataTask(String commentid) {
			super();
			this.commentid = commentid;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++mac ==" + mac);
			GetMainFragmentsubscribeDetailcommentDelRequest request = new GetMainFragmentsubscribeDetailcommentDelRequest.Builder(channelId, imei, mac, commentid).create();
			restHttpUtil.request(request, new ResponseListener<CommentMessageDeleteResponse>() {

				@Override
				public void onComplete(CommentMessageDeleteResponse response) {
					if (response != null) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++CommentMessageDeleteResponse != null");
						/**
						 * ********************** mta上报******************************
						 */
						try {
							Map<String, String> properties = new HashMap<String, String>();
							if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {
								properties.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());
							} else {
								properties.put("sub_theme_id", "");
							}
							if (idolsubscribeDetail != null) {
								properties.put("sub_message_id", idolsubscribeDetail.get_id());
							} else {
								properties.put("sub_message_id", "");
							}
							if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {
								properties.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());
							} else {
								properties.put("sub_theme_name", "无");
							}
							ReportApi.mtaRequst(properties, "view_subscribe_feed_comment_del");
						} catch (Exception e) {
							e.printStackTrace();
						}
						/**
						 * ********************mta结束**************************
						 */
						Message msg = handler.obtainMessage(COMMENT_MESSAGE_DELETE_DONE);
						handler.sendMessage(msg);
					} else {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++CommentMessageDeleteResponse == null");
						Message msg = handler.obtainMessage(COMMENT_MESSAGE_DELETE_FAIL);
						handler.sendMessage(msg);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++onRestException error ==" + e.toString());
					Message msg = handler.obtainMessage(COMMENT_MESSAGE_DELETE_FAIL);
					handler.sendMessage(msg);
				}
			});
		}
	}

	/**
	 * Fetches the next page of comments for messageid and appends them to
	 * idolsubscribeArrayListTemp. The handler is told LOAD_MORE_COMMENT_DATA_DONE when at least one
	 * comment was added, and LOAD_MORE_COMMENT_DATA_FAIL otherwise.
	 */
	class LoadMorecommentDataListTask extends Thread {

		private String messageid;

		public String getMessageid() {
			return messageid;
		}

		public void setMessageid(String messageid) {
			this.messageid = messageid;
		}

		public LoadMorecommentDataListTask(String messageid) {
			super();
			this.messageid = messageid;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>++++++mac ==" + mac);
			// page is raised before the request. Example: after the first page, it asks for page 2
			// with the stored offset and the order time_rev.
			page++;
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>++++++page ==" + page);
			GetMainFragmentsubscribeDetailcommentListRequest request = new GetMainFragmentsubscribeDetailcommentListRequest.Builder(channelId, imei, mac, messageid, page, offset, "time_rev").create();
			restHttpUtil.request(request, new ResponseListener<GetMainFragmentsubscribeDetailcommentListResponse>() {

				@Override
				public void onComplete(GetMainFragmentsubscribeDetailcommentListResponse response) {
					if (response != null) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++GetMainFragmentsubscribeDetailcommentListResponse != null");
						QuanziHuatiMessagecomment[] array = response.list;
						// sys_time and offset are taken from every non-null response, even one
						// with an empty list, so the next request uses the new offset.
						sysTime = response.sys_time;
						offset = response.offset;
						// An empty or null list sends LOAD_MORE_COMMENT_DATA_FAIL and leaves
						// loadFinish unchanged.
						if (array != null && array.length > 0) {
							// fewer than a full page means there is nothing more to load
							if (array.length < 10) {
								loadFinish = true;
							}
							for (int i = 0; i < array.length; i++) {
								QuanziHuatiMessagecomment idolsubscribeDetailTemp = array[i];
								// Each appended comment gets the next floor. Example: maxUserFloor
								// 8 and 4 comments give floors 9 to 12 and leave maxUserFloor at
								// 12.
								maxUserFloor += 1;
								idolsubscribeDetailTemp.setUserFloor(maxUserFloor);
								IdolsubscribeDetail idolsubscribeDetail = new IdolsubscribeDetail();
								idolsubscribeDetail.setItemsubscribeType(6);
								idolsubscribeDetail.setComment(idolsubscribeDetailTemp);
								// Rows are added at the end of the staging list, after any header,
								// fake or local rows already there.
								idolsubscribeArrayListTemp.add(idolsubscribeDetail);
							}
							Message msg = handler.obtainMessage(LOAD_MORE_COMMENT_DATA_DONE);
							handler.sendMessage(msg);
						} else {
							Message msg = handler.obtainMessage(LOAD_MORE_COMMENT_DATA_FAIL);
							handler.sendMessage(msg);
						}
					} else {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++GetMainFragmentsubscribeDetailcommentListResponse == null");
						Message msg = handler.obtainMessage(LOAD_MORE_COMMENT_DATA_FAIL);
						handler.sendMessage(msg);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++RestException ==" + e.toString());
					Message msg = handler.obtainMessage(LOAD_MORE_COMMENT_DATA_FAIL);
					handler.sendMessage(msg);
				}
			});
		}
	}

	/**
	 * Fetches the detail for subscribeDetailId on its own thread. On success it replaces the
	 * activity's idolsubscribeDetail and posts a code chosen by mode. A null response or a
	 * RestException maps to error codes, but only for MODE_INIT_REFRESH and
	 * MODE_PULL_DOWN_REFRESH, apart from the login code.
	 */
	class InitDetailDataTask extends Thread {

		private String subscribeDetailId;

		private int mode;

		public String getSubscribeDetailId() {
			return subscribeDetailId;
		}

		public void setSubscribeDetailId(String subscribeDetailId) {
			this.subscribeDetailId = subscribeDetailId;
		}

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public InitDetailDataTask(String subscribeDetailId, int mode) {
			this.subscribeDetailId = subscribeDetailId;
			this.mode = mode;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++mac ==" + mac);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++subscribeDetailId ==" + subscribeDetailId);
			GetMainFragmentsubscribeDetailRequest request = new GetMainFragmentsubscribeDetailRequest.Builder(channelId, imei, mac, subscribeDetailId).create();
			restHttpUtil.request(request, new ResponseListener<IdolsubscribeDetail>() {

				@Override
				public void onComplete(IdolsubscribeDetail response) {
					if (response != null) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++IdolsubscribeDetail != null>>>>>>");
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++IdolsubscribeDetail response==" + response);
						// The field is replaced before the mode switch, so the handler step that
						// follows reads the fetched detail.
						idolsubscribeDetail = response;
						if (response != null) {
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++IdolsubscribeDetail response.getText==" + response.getText());
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++IdolsubscribeDetail response.getImages==" + response.getImages());
						}
						// Modes MODE_INIT_REFRESH and MODE_PULL_DOWN_REFRESH share one success
						// code. Mode MODE_INIT_REFRESH_NEW gets its own, and any other mode sends
						// nothing.
						switch(mode) {
							case MODE_INIT_REFRESH:
								handler.sendEmptyMessage(INIT_IDOL_SUBSCRIBE_DATA_DONE);
								break;
							case MODE_PULL_DOWN_REFRESH:
								handler.sendEmptyMessage(INIT_IDOL_SUBSCRIBE_DATA_DONE);
								break;
							case MODE_INIT_REFRESH_NEW:
								handler.sendEmptyMessage(REFRESH_IDOL_SUBSCRIBE_DATA_DONE);
								break;
						}
					} else {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++IdolsubscribeDetail == null>>>>>>");
						// A null response reuses the server-error codes (INIT_NO_RESULT or
						// PULL_TO_REFRESH_NO_RESULT). Mode MODE_INIT_REFRESH_NEW gets no message
						// here.
						switch(mode) {
							case MODE_INIT_REFRESH:
								handler.sendEmptyMessage(INIT_NO_RESULT);
								break;
							case MODE_PULL_DOWN_REFRESH:
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
								break;
						}
					}
				}

				@Override
				public void onRestException(RestException ex) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++RestException ==" + ex.toString());
					int errorCode = ex.getCode();
					// Only modes MODE_INIT_REFRESH and MODE_PULL_DOWN_REFRESH get error messages,
					// except 10115, which sends USER_UN_LOGIN in every mode. Code 10114 is only
					// logged.
					switch(errorCode) {
						// "Network unavailable" and "network error" (10097) both send
						// INIT_NETWORK_ERROR or ON_REFRESH_NETWORK_ERROR.
						case 10094:
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++onRestException 网络不可用>>>>");
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_NETWORK_ERROR);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
							}
							break;
						case 10114:
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++onRestException 登陆失败>>>>");
							break;
						case 10115:
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++onRestException 用户没有登陆>>>>");
							handler.sendEmptyMessage(USER_UN_LOGIN);
							break;
						case 10096:
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++onRestException 服务器错误>>>>");
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_NO_RESULT);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							}
							break;
						case 10097:
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++onRestException 网络错误>>>>");
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_NETWORK_ERROR);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
							}
							break;
						// Both timeout codes, 10098 and 10099, send INIT_TIMEOUT_ERROR or
						// PULL_TO_REFRESH_TIMEOUT_ERROR.
						case 10098:
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++onRestException 服务器响应超时>>>>");
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
							}
							break;
						case 10099:
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++onRestException 服务器请求超时>>>>");
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
							}
							break;
						// Any other code is handled like the server error 10096: INIT_NO_RESULT or
						// PULL_TO_REFRESH_NO_RESULT.
						default:
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_NO_RESULT);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							}
							break;
					}
				}
			});
		}
	}

	/**
	 * Loads the first comment page on its own thread. It empties the fake list and refills it only
	 * in pull-down mode, resets the staging list to just the classified detail, then requests the
	 * hot and latest lists. delDetailcommentResponse turns the response into rows.
	 */
	class InitcommentHomepageDataListTask extends Thread {

		private int mode;

		private String messageid;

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

		public InitcommentHomepageDataListTask(int mode, String messageid) {
			this.mode = mode;
			this.messageid = messageid;
		}

		@Override
		public void run() {
			super.run();
			/**
			 * 预制的假数据
			 */
			if (quanziHuatiMessagecommentFakeArrayList != null && quanziHuatiMessagecommentFakeArrayList.size() > 0) {
				quanziHuatiMessagecommentFakeArrayList.clear();
			}
			// Only mode MODE_PULL_DOWN_REFRESH carries over fake comments. Every other mode starts
			// with an empty fake list.
			if (currentMode == MODE_PULL_DOWN_REFRESH) {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++加载数据模式为下拉刷新>>>>>>");
				/**
				 * 构建预制的假数据
				 */
				if (needRestFakeRecommentData == false) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++needRestFakeRecommentData ==" + needRestFakeRecommentData);
					needRestFakeRecommentData = false;
					// Scans the staging list for rows whose id starts with fake_. Only rows still
					// in status 10071 are kept; rows in 10074 or 10078 are left out.
					if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
						for (int m = 0; m < idolsubscribeArrayListTemp.size(); m++) {
							IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(m);
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = idolsubscribeDetail.getComment();
							if (quanziHuatiMessagecomment != null) {
								String comment_id = quanziHuatiMessagecomment.get_id();
								if (comment_id != null && comment_id.startsWith("fake_")) {
									Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++假数据_id ==" + comment_id);
									// 假数据
									if (quanziHuatiMessagecomment.getStatus() == 10071) {
										Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++status_on_publush>>>>>>");
										// 评论正在发表中
										IdolsubscribeDetail idolsubscribeDetailcomment = new IdolsubscribeDetail();
										idolsubscribeDetailcomment.setComment(quanziHuatiMessagecomment);
										// 缓存该评论到预制假数据
										quanziHuatiMessagecommentFakeArrayList.add(idolsubscribeDetailcomment);
									} else if (quanziHuatiMessagecomment.getStatus() == 10074) {
										Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++status_publish_done>>>>>>");
										// 评论已经发表完成
									} else if (quanziHuatiMessagecomment.getStatus() == 10078) {
										Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++status_publish_fail>>>>>>");
										// 评论发表失败
									}
								}
							}
						}
					}
					for (int j = 0; j < quanziHuatiMessagecommentFakeArrayList.size(); j++) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++quanziHuatiMessagecommentFakeArrayList idolsubscribeDetailcomment ==" + quanziHuatiMessagecommentFakeArrayList.get(j));
					}
				} else {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++needRestFakeRecommentData ==" + needRestFakeRecommentData);
				}
			} else {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++加载数据模式为初始化操作>>>>>>");
			}
			/**
			 * 构建网络交换数据
			 */
			// 初始化数据
			if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
				// The staging list is cleared after the scan, so the scan has to run first to read
				// the rows it needs.
				idolsubscribeArrayListTemp.clear();
			}
			IdolsubscribeDetail idolsubscribeDetail = MainFragmentMainsubscribeDetail.this.idolsubscribeDetail;
			// 根据内容设置条目类型
			if (idolsubscribeDetail != null && idolsubscribeDetail.getJump_type() == 2) {
				idolsubscribeDetail.setItemsubscribeType(9);
			} else if (idolsubscribeDetail != null && idolsubscribeDetail.getMix_pics() != null && idolsubscribeDetail.getMix_pics().length > 0 && idolsubscribeDetail.getMix_pics()[0] != null && !TextUtils.isEmpty(idolsubscribeDetail.getMix_pics()[0].getIs_video())) {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++++++++idolsubscribeDetail.getMix_pics.get_id>>>>>>");
				idolsubscribeDetail.setItemsubscribeType(10);
			} else if (idolsubscribeDetail != null && idolsubscribeDetail.getVideo() != null && idolsubscribeDetail.getVideo().get_id() != null && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("") && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("null")) {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++++++++idolsubscribeDetail.getDetail_video.get_id>>>>>>");
				idolsubscribeDetail.setItemsubscribeType(3);
			} else if (idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length > 1) {
				idolsubscribeDetail.setItemsubscribeType(2);
			} else if (idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length == 1) {
				if (idolsubscribeDetail.getImages()[0] != null && idolsubscribeDetail.getImages()[0].getImg_url() != null && idolsubscribeDetail.getImages()[0].getImg_url().getMiddle_pic() != null) {
					idolsubscribeDetail.setItemsubscribeType(1);
				} else {
					idolsubscribeDetail.setItemsubscribeType(0);
				}
			} else if (idolsubscribeDetail != null && idolsubscribeDetail.getText() != null) {
				idolsubscribeDetail.setItemsubscribeType(0);
			}
			// The detail is the only entry in the staging list until the response arrives and
			// delDetailcommentResponse appends the comment rows.
			idolsubscribeArrayListTemp.add(idolsubscribeDetail);
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++mac ==" + mac);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++messageid ==" + messageid);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++page ==" + page);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++offset ==" + offset);
			// The request takes only the message id. page and offset are logged above but not
			// sent.
			GetMainFragmentsubscribeDetailcommentHomepageListRequest request = new GetMainFragmentsubscribeDetailcommentHomepageListRequest.Builder(channelId, imei, mac, messageid).create();
			restHttpUtil.request(request, new ResponseListener<GetMainFragmentsubscribeDetailcommentHomepageListResponse>() {

				@Override
				public void onComplete(GetMainFragmentsubscribeDetailcommentHomepageListResponse response) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++GetMainFragmentsubscribeDetailcommentHomepageListResponse response ==" + response);
					// The response is stored before processing, even when it is null, so
					// REFRESH_IDOL_SUBSCRIBE_DATA_DONE can replay exactly what was received.
					commentResponse = response;
					delDetailcommentResponse(response);
				}

				@Override
				public void onRestException(RestException ex) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++RestException ==" + ex.toString());
					// Every error code, in every mode, sends the same message,
					// INIT_COMMENT_DATA_FAIL.
					handler.sendEmptyMessage(INIT_COMMENT_DATA_FAIL);
				}
			});
		}
	}
}
