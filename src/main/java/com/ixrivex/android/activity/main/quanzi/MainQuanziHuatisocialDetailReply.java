/*
 * Shows one circle-topic comment with all of its replies, lets the user reply to that comment or
 * to a single reply, and removes replies on request. onCreate reads the launch extras and fetches
 * the comment; when it arrives, the reply list is fetched next. Background Thread tasks call
 * RestHttpUtil, write shared fields such as the reply lists, counts and sysTime, and then post a
 * message id. doHandlerStuff turns that id into list, hint and toast updates. A BroadcastReceiver
 * carries row actions into this screen, and sending a reply first adds a local row, then posts the
 * reply to the server.
 */
package com.ixrivex.android.activity.main.quanzi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.social.detail.MainFoundsocialDetail;
import com.ixrivex.android.apis.IdolsocialDetailRecommentMessageDeleteRequest;
import com.ixrivex.android.apis.IdolsocialDetailRecommentMessageDeleteResponse;
import com.ixrivex.android.apis.IdolsocialDetailRecommentMessageListRequest;
import com.ixrivex.android.apis.IdolsocialDetailRecommentMessageListResponse;
import com.ixrivex.android.apis.IdolsocialDetailRecommentMessageSingleRequest;
import com.ixrivex.android.apis.IdolsocialDetailRecommentMessageSingleResponse;
import com.ixrivex.android.apis.IdolsocialDetailRecommentMessagecommitRequest;
import com.ixrivex.android.apis.IdolsocialDetailRecommentMessagecommitResponse;
import com.ixrivex.android.apis.StarInfoSingleRequest;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnPullEventListener;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.State;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class MainQuanziHuatisocialDetailReply extends BaseActivity {

	private static final String TAG = "MainQuanziHuatisocialDetailReply";

	/**
	 * Chooses what the send button replies to. MODE_QUANZI_REPLY_ORIGINAL targets the opened
	 * comment, and MODE_QUANZI_REPLY targets the single reply picked through the receiver. Each
	 * commit result sets it back to the original mode, but only when the comment and its user info
	 * are loaded.
	 */
	private int mode = MODE_QUANZI_REPLY_ORIGINAL;

	public static final int MODE_QUANZI_REPLY_ORIGINAL = 1001;
	public static final int MODE_QUANZI_REPLY = 1002;

	/**
	 * Decides which failure id the comment and list fetches post. MODE_INIT_REFRESH leads to
	 * INIT_NO_RESULT, which swaps in the full error view; MODE_PULL_DOWN_REFRESH leads to
	 * PULL_TO_REFRESH_NO_RESULT, which only ends the pull. The load-more task never reads it.
	 */
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;
	private int currentMode = MODE_INIT_REFRESH;

	/**
	 * The two launch sources, read from the "from" extra. With any other value the origin button
	 * stays hidden and no load is started in onCreate, on retry or on pull-down.
	 */
	public static final int FROM_NOTIFICATION_SOCIAL_DETAIL = 17010;
	public static final int FROM_SOCIAL_DETAIL_RECOMMENT = 17011;
	/**
	 * Results of the star info fetch; only the DONE case changes state, the other two are just
	 * logged.
	 */
	private static final int INIT_IDOLSTARINFO_LISTITEM_DATA_DONE = 17447;
	private static final int INIT_IDOLSTARINFO_LISTITEM_DATA_FAIL = 17448;
	private static final int INIT_IDOLSTARINFO_LISTITEM_DATA_ERROR = 17449;
	private static final int USER_UN_LOGIN = 17441;

	/**
	 * The comment-done id chains the reply list fetch, and the list-done id copies the fetched
	 * replies into the shown list.
	 */
	private static final int INIT_QUANZI_HUATI_REPLY_SINGLE_DATA_DONE = 17040;
	private static final int INIT_QUANZI_HUATI_REPLY_LIST_DATA_DONE = 17041;
	
	private static final int LOAD_MORE_QUANZI_HUATI_REPLY_LIST_DATA_DONE = 17047;

	/**
	 * Failure ids come in three groups, initial load, pull-down and load-more, because each group
	 * needs a different amount of UI reset in doHandlerStuff.
	 */
	private static final int ON_REFRESH_NETWORK_ERROR = 1047; // 刷新时网络错误
	private static final int PULL_TO_REFRESH_NO_RESULT = 1037; // 刷新时获取数据为空
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068; // 下拉刷新时超时
	private static final int LOAD_MORE_NETWORK_ERROR = 1087; // 加载更多时网络错误
	private static final int LOAD_MORE_NO_RESULT = 1008; // 加载更多时获取数据为空
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069; // 加载更多时超时
	private static final int INIT_NETWORK_ERROR = 1014; // 初始化时网络错误
	private static final int INIT_NO_RESULT = 1077; // 初始化时获取数据为空
	private static final int INIT_TIMEOUT_ERROR = 1089; // 初始化时超时

	/**
	 * Public ids for the reply commit and delete results; both only reach this class's handler
	 * through the task threads below.
	 */
	public static final int RECOMMENT_MESSAGE_COMMIT_DONE = 168177;
	public static final int RECOMMENT_MESSAGE_COMMIT_FAIL = 168178;
	public static final int RECOMMENT_MESSAGE_DELETE_DONE = 188177;
	public static final int RECOMMENT_MESSAGE_DELETE_FAIL = 188178;
	
	/**
	 * Posted by the send button before the commit request starts, so the user's reply appears at
	 * once as a local row.
	 */
	public static final int PUBLISH_RECOMMENT_DONE = 17884;
	
	private Context context;
	private RestHttpUtil restHttpUtil;
	/**
	 * Every background result reaches the screen through this handler, which forwards each message
	 * to doHandlerStuff; the task threads only set fields and post ids.
	 */
	myHandler handler = new myHandler(this);
	private ImageManager imageManager;

	/**
	 * Registered in onCreate for five actions and unregistered in onDestroy.
	 */
	private MainQuanziHuatiReplyReceiver mainQuanziHuatiReplyReceiver;

	/**
	 * Target of a reply to a single reply, filled by the receiver. The two ids are cleared after
	 * each commit result, while the user id and nickname stay until the next broadcast overwrites
	 * them.
	 */
	private String commentid;
	private String recommentid;
	private String recommentUserid;
	private String recommentNickname;

	private MainQuanziHuatisocialDetailReplyPublishIngDialog mainQuanziHuatiReplyPublishIngDialog;
	private MainQuanziHuatisocialDetailReplyPublishFinishDialog mainQuanziHuatiReplyPublishFinishDialog;
	private MainQuanziHuatisocialDetailReplyPublishFailDialog mainQuanziHuatiReplyPublishFailDialog;
	private MainQuanziHuatisocialDetailReplyDeleteRecommentDialog mainQuanziHuatiReplyDeleteRecommentDialog;
	private MainQuanziHuatisocialDetailReplycommentShieldDialog mainQuanziHuatiReplycommentShieldDialog;
	
	/**
	 * The comment shown above the replies, set by the comment fetch. The list fetch still shows it
	 * when no replies come back, and the commit results only reset the input while it and its user
	 * info are non-null.
	 */
	private QuanziHuatiMessagecomment quanziHuatiMessagecomment;
	/**
	 * sysTime and allcount are overwritten by each list response, and allcountRemainder is derived
	 * from allcount. All three are handed to the adapter on every list update.
	 */
	private String sysTime;
	private int allcount;
	private int allcountRemainder;

	/**
	 * The field default only holds when the intent has no extras at all; Bundle.getInt returns 0
	 * for a missing "from" key, which then matches neither launch source.
	 */
	private int from = FROM_SOCIAL_DETAIL_RECOMMENT;
	private int starid;
	private String messageid;
	/**
	 * Used only to report commit and delete statistics, and only when it carries a non-empty id.
	 */
	private MainFoundsocialDetailItem item;
	private String type;
	private int superadmin;
	private StarInfoListItem starInfoListItem;
	private String qzid;
	/**
	 * commentidOriginal is the opened comment, used for every comment and list fetch.
	 * userFloorOriginal is its floor from the launch extras and sets the comment's rank after each
	 * fetch.
	 */
	private String commentidOriginal;
	private int userFloorOriginal;
	
	/**
	 * Paging state for the list request. page starts at 1 and load-more raises it before each
	 * request; count asks for 10000 rows per page. offset is reset to null on every refresh and is
	 * passed through unchanged.
	 */
	private String offset;
	private int page = 1;
	private int count = 10000;

	/**
	 * Set once the computed remainder reaches 0 and cleared on every refresh; the handler only
	 * logs it.
	 */
	private boolean loadFinish;

	/**
	 * The adapter receives the displayed list instance in its constructor, and every later
	 * setRecommentMessageArrayList passes that same instance back.
	 */
	private MainQuanziHuatisocialDetailReplyAdapter mainQuanziHuatiReplyAdapter;
	/**
	 * The displayed list is rebuilt by clearing it and copying every row of the temp list, which
	 * holds the header row and all fetched replies. A placeholder row added on send goes only into
	 * the displayed list, so the next rebuild drops it unless the server returns it.
	 */
	private ArrayList<RecommentMessage> recommentMessageArrayList = new ArrayList<RecommentMessage>();
	private ArrayList<RecommentMessage> recommentMessageArrayListTemp = new ArrayList<RecommentMessage>();

	/**
	 * Screen metrics taken once in onCreate and passed only to the adapter's constructor.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;

	private PullToRefreshListView pullToRefreshListView;
	private ImageView refreshImageView;
	private View emptyView;
	private ImageView emptyImageView;
	private TextView emptyTextView;
	private ListView listView;

	private RelativeLayout view;
	private RelativeLayout titleBarRelativeLayout;
	private RelativeLayout actionbarBgRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	private LinearLayout actionbarOriginLinearLayout;
	private TextView originTextView;
	private LinearLayout publishcommentLinearLayout;
	private LinearLayout addPhotoLinearLayout;
	private EditText commentEditText;
	private LinearLayout sendcommentLinearLayout;
	private ImageView sendcommentImageView;
	private LinearLayout publishPhotoLinearLayout;
	private RelativeLayout pullRefreshListRelativeLayout;
	private RelativeLayout loadingDarkRelativeLayout;
	private LinearLayout transparentLinearLayout;
	private LinearLayout errorLinearLayout;

	/**
	 * contentLenExceed blocks sending when set, and keyboardHide is kept current by the layout
	 * listener. KEYBOARD_HEIGHT is the pixel gap above which the keyboard counts as shown.
	 * quanziManager picks the receiver branch, and each load path sets it to false before
	 * fetching.
	 */
	private boolean contentLenExceed = false;
	private boolean keyboardHide = true;
	private static final int KEYBOARD_HEIGHT = 100;
	private boolean quanziManager = false;
	
	/**
	 * Applies every UI change that follows a background result, on the handler's thread.
	 * Initial-load failures install the error empty view and reveal the list. Pull-down and
	 * load-more failures keep the current rows and only end the pull, sometimes with a toast. The
	 * data-done cases push the shared fields into the adapter before notifying it, so the adapter
	 * never draws from a partly set state.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++初始化时，网络异常>>>>");
			// PULL_FROM_START plus the empty view lets the user retry by pulling or by tapping the
			// error view. The spinner started in onCreate is then stopped and the list revealed,
			// or the screen would stay on the spinner.
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),
					R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(
					R.string.idol_on_network_error));
			// The adapter is notified even with no rows so the list can switch to the empty view
			// that was just set.
			mainQuanziHuatiReplyAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;

		// A pull-down failure leaves the rows already shown in place; only the pull header is
		// closed and a toast explains why.
		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(
					context,
					getResources().getString(
							R.string.idol_on_refresh_network_error));
			break;

		case LOAD_MORE_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>++++++加载更多时，网络异常>>>>");
			// Load-more failures clear the adapter's dealing flag before ending the pull, matching
			// the success path, so the adapter does not stay in that state.
			mainQuanziHuatiReplyAdapter.setOnDealingPraise(false);
			mainQuanziHuatiReplyAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(
					context,
					getResources()
							.getString(R.string.idol_load_more_network_error));
			break;

		case INIT_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),
					R.drawable.idol_access_data_error);
			emptyTextView.setText(context.getResources().getString(
					R.string.idol_on_access_data_error));
			mainQuanziHuatiReplyAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;

		// An empty pull-down result shows no toast and keeps the existing rows.
		case PULL_TO_REFRESH_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++下拉刷新时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			break;

		case LOAD_MORE_NO_RESULT:
			Logger.LOG(TAG, ">>>>++++++加载更多时，没有返回数据>>>>");
			mainQuanziHuatiReplyAdapter.setOnDealingPraise(false);
			mainQuanziHuatiReplyAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			break;

		case INIT_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>++++++初始化时，请求超时>>>>");
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView),
					R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(
					R.string.idol_on_network_timeout_error_click_to_retry));
			mainQuanziHuatiReplyAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;

		case PULL_TO_REFRESH_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(
					context,
					getResources().getString(
							R.string.idol_on_network_timeout_error_retry_later));
			break;

		case LOAD_MORE_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>++++++加载更多时，请求超时>>>>");
			mainQuanziHuatiReplyAdapter.setOnDealingPraise(false);
			mainQuanziHuatiReplyAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(
					context,
					getResources().getString(
							R.string.idol_on_network_timeout_error_retry_later));
			break;
			
			// Only the load-more failure mapping posts this, after which the login screen is
			// opened.
			case USER_UN_LOGIN:
			Logger.LOG(TAG, ">>>>++++++用户未登录>>>>");
			IdolUtil.jumpTouserMainWelLogin();
			break;
			
		case INIT_IDOLSTARINFO_LISTITEM_DATA_DONE:
			Logger.LOG(TAG,
					">>>>>>++++++INIT_IDOLSTARINFO_LISTITEM_DATA_DONE>>>>>>");
			// Accepts a fetched star only when its name is non-null, non-empty and not the text
			// "null". Otherwise the star taken from the launch extras, or null, stays in place,
			// and the origin button keeps doing nothing.
			if (msg.getData() != null) {
				Logger.LOG(
						TAG,
						">>>>>>++++++INIT_IDOLSTARINFO_LISTITEM_DATA_DONE bundleExtra != null>>>>>>");
				StarInfoListItem starInfoListItemTemp = null;
				starInfoListItemTemp = (StarInfoListItem) msg.getData()
						.getParcelable("starInfoListItem");
				Logger.LOG(
						TAG,
						">>>>>>++++++INIT_IDOLSTARINFO_LISTITEM_DATA_DONE starInfoListItem =="
								+ starInfoListItemTemp);
				if (starInfoListItemTemp != null) {
					if (starInfoListItemTemp.getName() != null
							&& !starInfoListItemTemp.getName()
									.equalsIgnoreCase("")
							&& !starInfoListItemTemp.getName()
									.equalsIgnoreCase("null")) {
						starInfoListItem = starInfoListItemTemp;
					}
				}
			} else {
				Logger.LOG(TAG,
						">>>>>>++++++INIT_IDOLSTARINFO_LISTITEM_DATA_DONE bundleExtra == null>>>>>>");
			}
			break;

		case INIT_IDOLSTARINFO_LISTITEM_DATA_FAIL:
			Logger.LOG(TAG,
					">>>>>>++++++INIT_IDOLSTARINFO_LISTITEM_DATA_FAIL>>>>>>");
			break;

		case INIT_IDOLSTARINFO_LISTITEM_DATA_ERROR:
			Logger.LOG(TAG,
					">>>>>>++++++INIT_IDOLSTARINFO_LISTITEM_DATA_ERROR>>>>>>");
			break;

		// Both commit results put the input back into reply-to-comment state: empty text, cleared
		// target ids and the hint "回复 " plus the comment author's nickname. When the comment or
		// its user info is missing nothing is reset, so the sent text and the old target stay in
		// the box.
		case RECOMMENT_MESSAGE_COMMIT_DONE:
			Logger.LOG(TAG, ">>>>>>++++++回复圈子评论成功>>>>>>");
			if (quanziHuatiMessagecomment != null
					&& quanziHuatiMessagecomment.getUserinfo() != null) {
				Logger.LOG(TAG,
						">>>>>>++++++quanziHuatiMessagecomment !=null>>>>>>");
				mode = MODE_QUANZI_REPLY_ORIGINAL;
				commentEditText.setText("");
				commentid = null;
				recommentid = null;
				commentEditText.setHint("回复 "
						+ quanziHuatiMessagecomment.getUserinfo().getNickname());
				UIHelper.ToastMessage(context, context.getResources()
						.getString(R.string.quanzi_huati_recomment_done_tip));
			} else {
				Logger.LOG(TAG,
						">>>>>>++++++quanziHuatiMessagecomment ==null>>>>>>");
			}
			break;

		case RECOMMENT_MESSAGE_COMMIT_FAIL:
			Logger.LOG(TAG, ">>>>>>++++++回复圈子评论失败>>>>>>");
			if (quanziHuatiMessagecomment != null
					&& quanziHuatiMessagecomment.getUserinfo() != null) {
				Logger.LOG(TAG,
						">>>>>>++++++quanziHuatiMessagecomment !=null>>>>>>");
				mode = MODE_QUANZI_REPLY_ORIGINAL;
				commentEditText.setText("");
				commentid = null;
				recommentid = null;
				commentEditText.setHint("回复 "
						+ quanziHuatiMessagecomment.getUserinfo().getNickname());
				UIHelper.ToastMessage(context, context.getResources()
						.getString(R.string.quanzi_huati_recomment_fail_tip));
			} else {
				Logger.LOG(TAG,
						">>>>>>++++++quanziHuatiMessagecomment ==null>>>>>>");
			}
			break;
			
		// Delete results are only logged; the receiver already removed the row locally before the
		// request, and the removed row is not put back on failure.
		case RECOMMENT_MESSAGE_DELETE_DONE:
			Logger.LOG(TAG, ">>>>>>++++++删除圈子评论回复成功>>>>>>");
			break;

		case RECOMMENT_MESSAGE_DELETE_FAIL:
			Logger.LOG(TAG, ">>>>>>++++++删除圈子评论回复失败>>>>>>");
			break;
			
		// Sets the input hint from the fetched comment, then starts the reply list fetch. The list
		// fetch comes only after the comment is stored, because its empty-result path checks
		// quanziHuatiMessagecomment to decide whether to show the comment alone.
		case INIT_QUANZI_HUATI_REPLY_SINGLE_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++初始化圈子话题评论回复列表数据完成>>>>");
			if (quanziHuatiMessagecomment != null
					&& quanziHuatiMessagecomment.getUserinfo() != null) {
				Logger.LOG(TAG,
						">>>>>>++++++quanziHuatiMessagecomment !=null>>>>>>");
				commentEditText.setHint("回复 "+quanziHuatiMessagecomment.getUserinfo().getNickname());
			} else {
				Logger.LOG(TAG,
						">>>>>>++++++quanziHuatiMessagecomment ==null>>>>>>");
			}
			startInitQuanziHuatiReplyListDataTask(qzid, commentidOriginal);
			break;
			
		case INIT_QUANZI_HUATI_REPLY_LIST_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++初始化圈子话题评论回复列表数据完成>>>>");
			// Inserts a header row, item type 0, at index 0 of the temp list; refresh and retry
			// clear the temp list first, so each load has one header. Example: the server returns
			// three replies, the temp list becomes header plus three, and the shown list has four
			// rows.
			RecommentMessage recommentMessage = new RecommentMessage();
			recommentMessage.setItemType(0);
			recommentMessageArrayListTemp.add(0, recommentMessage);
			if (loadFinish) {
				Logger.LOG(TAG, ">>>>>>++++++已加载完成>>>>>>");
			} else {
				Logger.LOG(TAG, ">>>>>>++++++没有加载完成>>>>>>");
			}
			// The displayed list is emptied and refilled from the temp list rather than replaced,
			// so the adapter keeps the same instance.
			if (recommentMessageArrayList != null && recommentMessageArrayList.size() != 0) {
				recommentMessageArrayList.clear();
			}
			for (int i = 0; i < recommentMessageArrayListTemp.size(); i++) {
				recommentMessageArrayList.add(recommentMessageArrayListTemp.get(i));
			}
			mainQuanziHuatiReplyAdapter.setOnDealingPraise(false);
			mainQuanziHuatiReplyAdapter.setAllcount(allcount);
			mainQuanziHuatiReplyAdapter.setAllcountRemainder(allcountRemainder);
			mainQuanziHuatiReplyAdapter.setSysTime(sysTime);
			mainQuanziHuatiReplyAdapter.setQuanziHuatiMessagecomment(quanziHuatiMessagecomment);
			mainQuanziHuatiReplyAdapter.setRecommentMessageArrayList(recommentMessageArrayList);
			mainQuanziHuatiReplyAdapter.notifyDataSetChanged();
			// When opened from the social detail, the list jumps to the last row. Example: four
			// rows, so setSelection(3). A notification launch starts at the top.
			if (from == FROM_SOCIAL_DETAIL_RECOMMENT) {
				listView.setSelection(recommentMessageArrayList.size()-1);
			} else {
				listView.setSelection(0);
			}
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			break;
			
		// No header is inserted here; the temp list already holds the one added by the initial
		// fetch, and new rows were appended after it, so recopying the whole temp list keeps the
		// order.
		case LOAD_MORE_QUANZI_HUATI_REPLY_LIST_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++加载更多圈子话题评论回复列表数据完成>>>>");
			if (loadFinish) {
				Logger.LOG(TAG, ">>>>>>++++++已加载完成>>>>>>");
			} else {
				Logger.LOG(TAG, ">>>>>>++++++没有加载完成>>>>>>");
			}
			if (recommentMessageArrayList != null && recommentMessageArrayList.size() != 0) {
				recommentMessageArrayList.clear();
			}
			for (int i = 0; i < recommentMessageArrayListTemp.size(); i++) {
				recommentMessageArrayList.add(recommentMessageArrayListTemp.get(i));
			}
			mainQuanziHuatiReplyAdapter.setOnDealingPraise(false);
			mainQuanziHuatiReplyAdapter.setAllcount(allcount);
			mainQuanziHuatiReplyAdapter.setAllcountRemainder(allcountRemainder);
			mainQuanziHuatiReplyAdapter.setSysTime(sysTime);
			mainQuanziHuatiReplyAdapter.setQuanziHuatiMessagecomment(quanziHuatiMessagecomment);
			mainQuanziHuatiReplyAdapter.setRecommentMessageArrayList(recommentMessageArrayList);
			mainQuanziHuatiReplyAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			break;
			
			// Builds a local reply row from the stored user profile in UserParamSharedPreference,
			// with id "-1701" and the current time in milliseconds as its publish time. In
			// original mode the bundle has no "recommentMessageTo", so the row's target is null.
			// The row is appended only to the displayed list and the list jumps to it.
			case PUBLISH_RECOMMENT_DONE:
			Logger.LOG(TAG, ">>>>>>++++++发布假回复>>>>>>");
			String text = msg.getData().getString(
					"text");
			RecommentMessage recommentMessageTo = msg.getData()
					.getParcelable("recommentMessageTo");
			RecommentMessage recommentMessageTemp = new RecommentMessage();
			recommentMessageTemp.set_id("-1701");
			recommentMessageTemp.setQzid(qzid);
			recommentMessageTemp.setMessageid(messageid);
			recommentMessageTemp.setPublic_time(System.currentTimeMillis()+"");
			recommentMessageTemp.setUserid(UserParamSharedPreference.getInstance().getUserId(context));
			UserInfo userInfo = new UserInfo();
			userInfo.set_id(UserParamSharedPreference.getInstance().getUserId(context));
			ImgItem image = new ImgItem();
			image.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
			image.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
			image.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
			userInfo.setImage(image);
			userInfo.setNickname(UserParamSharedPreference.getInstance().getNickName(context));
			userInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
			userInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
			userInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
			userInfo.setScore(UserParamSharedPreference.getInstance().getScore(context));
			userInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
			userInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
			userInfo.setIs_vip(UserParamSharedPreference.getInstance().getUserIsVip(context));
			userInfo.setVip_expire_time(UserParamSharedPreference.getInstance().getUserVipExpireTime(context));
			recommentMessageTemp.setUserinfo(userInfo);
			recommentMessageTemp.setText(text);
			recommentMessageTemp.setRecomment(recommentMessageTo);
			recommentMessageArrayList.add(recommentMessageTemp);
			mainQuanziHuatiReplyAdapter.setOnDealingPraise(false);
			mainQuanziHuatiReplyAdapter.setAllcount(allcount);
			mainQuanziHuatiReplyAdapter.setAllcountRemainder(allcountRemainder);
			mainQuanziHuatiReplyAdapter.setSysTime(sysTime);
			mainQuanziHuatiReplyAdapter.setQuanziHuatiMessagecomment(quanziHuatiMessagecomment);
			mainQuanziHuatiReplyAdapter.setRecommentMessageArrayList(recommentMessageArrayList);
			mainQuanziHuatiReplyAdapter.notifyDataSetChanged();
			// Selecting size minus one moves to the new row. Example: five rows shown before
			// sending, so six after, and setSelection(5).
			listView.setSelection(recommentMessageArrayList.size()-1);
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			break;
		}
	}

	/**
	 * Builds the screen, reads the launch extras, registers the receiver and listeners, and starts
	 * the first load. The list stays invisible and the spinner runs until a handler message
	 * reveals it. The extras must be read before the listeners, since several of them read from,
	 * qzid and commentidOriginal.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
		// requestWindowFeature has to come before setContentView, or the window rejects the
		// feature.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.idol_quanzi_huati_reply);
		context = this;
		IdolApplicationManager.getInstance().addActivity(this);
		restHttpUtil = RestHttpUtil.getInstance(context);

		// Density and the display size are measured once here and only passed to the adapter.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();

		imageManager = IdolApplication.getImageLoader();
		view = (RelativeLayout) findViewById(R.id.root_view);
		titleBarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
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

		// Every dialog is created once here and reused by the receiver through setters, so each
		// show reflects only the latest setter values.
		mainQuanziHuatiReplyPublishIngDialog = new MainQuanziHuatisocialDetailReplyPublishIngDialog.Builder(
				this).create();
		mainQuanziHuatiReplyPublishFinishDialog = new MainQuanziHuatisocialDetailReplyPublishFinishDialog.Builder(
				this).create();
		mainQuanziHuatiReplyPublishFailDialog = new MainQuanziHuatisocialDetailReplyPublishFailDialog.Builder(
				this).create();
		mainQuanziHuatiReplyDeleteRecommentDialog = new MainQuanziHuatisocialDetailReplyDeleteRecommentDialog.Builder(
				this, this).create();
		mainQuanziHuatiReplycommentShieldDialog = new MainQuanziHuatisocialDetailReplycommentShieldDialog.Builder(
				this, this).create();

		// The spinner runs from the start and is stopped in each initial-load result case of
		// doHandlerStuff.
		Animation icoAnim = AnimationUtils.loadAnimation(context,
				R.anim.refresh_anim);
		LinearInterpolator linearInterpolator = new LinearInterpolator();
		icoAnim.setInterpolator(linearInterpolator);
		refreshImageView.startAnimation(icoAnim);

		pullToRefreshListView.setVisibility(View.INVISIBLE);
		refreshImageView.setVisibility(View.VISIBLE);
		// The error layout is inflated without a parent. It becomes the list's empty view only in
		// the initial-load failure cases, and its error area is the retry target below.
		emptyView = LayoutInflater.from(context).inflate(
				R.layout.idol_error_transparent, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout)emptyView.findViewById(R.id.ll_error);
		Intent intent = this.getIntent();
		if (intent != null) {
			Logger.LOG(TAG, ">>>>>>++++++intent !=null>>>>>>");
			Bundle bundleExtra = intent.getExtras();
			if (bundleExtra != null) {
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
				// Missing keys come back as 0 for ints and null for strings and parcelables. For
				// example, an absent "userFloor" gives 0, which the comment fetch turns into rank
				// 0.
				from = bundleExtra.getInt("from");
				starid = bundleExtra.getInt("starid");
				messageid = bundleExtra.getString("messageid");
				item = bundleExtra.getParcelable("item");
				type = bundleExtra.getString("type");
				qzid = bundleExtra.getString("qzid");
				commentidOriginal = bundleExtra.getString("commentid");
				userFloorOriginal = bundleExtra.getInt("userFloor");
				// Only the social-detail launch brings a star in the extras; the notification
				// launch depends on the star info fetch started at the end of onCreate.
				if (from == FROM_SOCIAL_DETAIL_RECOMMENT) {
					starInfoListItem = (StarInfoListItem) bundleExtra
							.getParcelable("starInfoListItem");
				}
				Logger.LOG(TAG, ">>>>>>++++++from ==" + from);
				Logger.LOG(TAG, ">>>>>>++++++starid ==" + starid);
				Logger.LOG(TAG, ">>>>>>++++++messageid ==" + messageid);
				Logger.LOG(TAG, ">>>>>>++++++item ==" + item);
				Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
				Logger.LOG(TAG, ">>>>>>++++++qzid ==" + qzid);
				Logger.LOG(TAG, ">>>>>>++++++commentidOriginal ==" + commentidOriginal);
				Logger.LOG(TAG, ">>>>>>++++++userFloorOriginal ==" + userFloorOriginal);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
			}
		} else {
			Logger.LOG(TAG, ">>>>>>++++++intent ==null>>>>>>");
		}

		// The origin button is shown only for a notification launch; its click handler also checks
		// this source.
		if (from == FROM_NOTIFICATION_SOCIAL_DETAIL) {
			Logger.LOG(TAG,
					">>>>>>++++++from_notification_social_detail>>>>>>");
			actionbarOriginLinearLayout.setVisibility(View.VISIBLE);
			originTextView.setText(context.getResources().getString(
					R.string.quanzi_reply_actionbar_original));
		} else if (from == FROM_SOCIAL_DETAIL_RECOMMENT) {
			Logger.LOG(TAG, ">>>>>>++++++from_social_detail_recomment>>>>>>");
			actionbarOriginLinearLayout.setVisibility(View.INVISIBLE);
		} else {
			Logger.LOG(TAG, ">>>>>>++++++from error>>>>>>");
			actionbarOriginLinearLayout.setVisibility(View.INVISIBLE);
		}

		// One receiver serves the reply, direct reply, load-more, delete and finish actions;
		// onReceive tells them apart by action string.
		IntentFilter intentFilter2 = new IntentFilter();
		intentFilter2.addAction("quanzi_huati_detail_comment_reply_all");
		intentFilter2
				.addAction("quanzi_huati_detail_comment_reply_all_direct");
		intentFilter2.addAction("quanzi_huati_detail_load_more_comment_reply");
		intentFilter2
				.addAction("quanzi_huati_detail_all_reply_recomment_delete");
		intentFilter2.addAction("activity_finish");
		mainQuanziHuatiReplyReceiver = new MainQuanziHuatiReplyReceiver();
		// From Android 13 the registration takes the RECEIVER_NOT_EXPORTED flag. Older versions
		// get a permission string instead, so only senders holding that permission reach this
		// receiver.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(mainQuanziHuatiReplyReceiver, intentFilter2, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(mainQuanziHuatiReplyReceiver, intentFilter2, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
		}

		// Each layout pass recomputes keyboardHide; the listener is removed in onDestroy.
		view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
		// Opens the star's social detail for the current message only when a star with a usable
		// name is known; otherwise the tap does nothing. FLAG_ACTIVITY_NEW_TASK is set on the
		// intent before starting it.
		actionbarOriginLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG,
						">>>>>>++++++actionbarOriginLinearLayout onClick>>>>>>");
				if (from == FROM_NOTIFICATION_SOCIAL_DETAIL) {
					Logger.LOG(TAG,
							">>>>>>++++++from_notification_social_detail >>>>>>");
					Logger.LOG(
							TAG,
							">>>>>>++++++from_notification_social_detail starInfoListItem=="
									+ String.valueOf(starInfoListItem));
					if (starInfoListItem != null) {
						if (starInfoListItem.getName() != null
								&& !starInfoListItem.getName()
										.equalsIgnoreCase("")
								&& !starInfoListItem.getName()
										.equalsIgnoreCase("null")) {
							Intent intent = new Intent();
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.setClass(context, MainFoundsocialDetail.class);
							Bundle bundleExtra = new Bundle();
							bundleExtra.putInt("starid", starid);
							bundleExtra.putParcelable("starInfoListItem",
									starInfoListItem);
							bundleExtra.putString("_id", messageid);
							bundleExtra.putString("type", type);
							intent.putExtras(bundleExtra);
							context.startActivity(intent);
						}
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++not from_notification>>>>>>");
				}
			}
		});

		// The keyboard is opened on focus only while it is hidden, because openInputMethod toggles
		// it and would close a keyboard that is already up.
		commentEditText.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					Logger.LOG(TAG, ">>>>>>>>====commentEditText 获得焦点>>>>>>>");
					if (keyboardHide) {
						openInputMethod();
					}
				} else {
					Logger.LOG(TAG, ">>>>>>>>====commentEditText 失去焦点>>>>>>>");
				}
			}
		});
		commentEditText.addTextChangedListener(contentTextChangedListener);

		// Checks, in order, the network, non-empty text and the length flag, with a toast for each
		// failure. It then closes the keyboard, posts the local row and starts the commit. The
		// text is read again for the commit, which is the same text because the box is only
		// cleared by a commit result.
		sendcommentLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (IdolUtil.checkNet(context)) {
					if (commentEditText.getText().toString() != null
							&& !commentEditText.getText().toString()
									.equalsIgnoreCase("")) {
						if (contentLenExceed) {
							Logger.LOG(TAG,
									">>>>>>+++++内容长度已超过限制字数>>>>>>");
							UIHelper.ToastMessage(
									context,
									context.getResources()
											.getString(
													R.string.interactive_comment_text_limit_error));
						} else {
							Logger.LOG(TAG,
									">>>>>>+++++内容长度未超过限制字数>>>>>>");
							if (!keyboardHide) {
								closeInputMethod(commentEditText);
							}
							// Reply to the opened comment: the commit gets commentidOriginal and
							// the current recommentid, which is null after any earlier commit
							// result has reset it.
							if (mode == MODE_QUANZI_REPLY_ORIGINAL) {
								Logger.LOG(
										TAG,
										">>>>>>++++++mode_quanzi_reply_original>>>>>>");
								Message handlerMsg = Message.obtain();
								handlerMsg.what = PUBLISH_RECOMMENT_DONE;
								Bundle bundle = new Bundle();
								bundle.putString("text",
										commentEditText.getText().toString());
								handlerMsg.setData(bundle);
								handler.sendMessage(handlerMsg);
								startQuanziHuatiRecommentMessagecommitDataTask(
										commentEditText.getText().toString(),
										qzid, messageid, commentidOriginal,
										recommentid);
							} else if (mode == MODE_QUANZI_REPLY) {
								Logger.LOG(TAG,
										">>>>>>+++++mode_quanzi_reply>>>>>>");
								Message handlerMsg = Message.obtain();
								handlerMsg.what = PUBLISH_RECOMMENT_DONE;
								Bundle bundle = new Bundle();
								bundle.putString("text",
										commentEditText.getText().toString());
								RecommentMessage recommentMessageTo = new RecommentMessage();
								UserInfo userInfo = new UserInfo();
								userInfo.set_id(recommentUserid);
								userInfo.setNickname(recommentNickname);
								recommentMessageTo.setUserinfo(userInfo);
								bundle.putParcelable("recommentMessageTo", recommentMessageTo);
								handlerMsg.setData(bundle);
								handler.sendMessage(handlerMsg);
								startQuanziHuatiRecommentMessagecommitDataTask(
										commentEditText.getText().toString(),
										qzid, messageid, commentid, recommentid);
							} else {
								Logger.LOG(TAG, ">>>>>>++++++mode error>>>>>>");
							}
						}
					} else {
						UIHelper.ToastMessage(
								context,
								context.getResources().getString(
										R.string.interactive_comment_empty));
					}
				} else {
					UIHelper.ToastMessage(
							context,
							context.getResources().getString(
									R.string.idol_init_network_error_msg));
				}
			}
		});

		actionbarReturnLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Logger.LOG(TAG,
						">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				finish();
			}
		});

		// A click listener makes this overlay clickable, so taps on it do not reach the views
		// below while a dialog is showing.
		transparentLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Logger.LOG(TAG,
						">>>>>>++++++transparentLinearLayout onClick>>>>>>");
			}
		});

		// Retry from the error view restarts the whole load. It clears the temp list and resets
		// page, offset and loadFinish. currentMode is set back to initial so a second failure
		// shows the error view again. The star info is not fetched again.
		errorLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Logger.LOG(TAG,
						">>>>>>++++++errorLinearLayout onClick>>>>>>");
				Animation icoAnim = AnimationUtils.loadAnimation(context,
						R.anim.refresh_anim);
				LinearInterpolator linearInterpolator = new LinearInterpolator();
				icoAnim.setInterpolator(linearInterpolator);
				refreshImageView.startAnimation(icoAnim);
				refreshImageView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				if (IdolUtil.checkNet(context)) {
					if (recommentMessageArrayListTemp != null
							&& recommentMessageArrayListTemp.size() > 0) {
						recommentMessageArrayListTemp.clear();
					}
					page = 1;
					offset = null;
					loadFinish = false;
					currentMode = MODE_INIT_REFRESH;
					if (from == FROM_SOCIAL_DETAIL_RECOMMENT) {
						Logger.LOG(TAG,
								">>>>++++++from_social_detail_recomment>>>>");
						quanziManager = false;
						startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
					} else if (from == FROM_NOTIFICATION_SOCIAL_DETAIL) {
						Logger.LOG(TAG,
								">>>>++++++from_notification_social_detail>>>>");
						quanziManager = false;
						startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
					} else {
						Logger.LOG(TAG, ">>>>++++++from error>>>>");
					}
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		
		// The pull-to-refresh widget wraps this ListView; dividers are removed and the selector
		// and cache hint are made transparent.
		listView = pullToRefreshListView.getRefreshableView(); 
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		mainQuanziHuatiReplyAdapter = new MainQuanziHuatisocialDetailReplyAdapter(
				context, quanziHuatiMessagecomment, recommentMessageArrayList, sysTime, allcount,
				allcountRemainder, density, deviceWidth, deviceHeight);
		
		listView.setAdapter(mainQuanziHuatiReplyAdapter);
		// The adapter is marked busy while the list is dragged or flung and is refreshed once
		// scrolling stops; the flag is only set here and read by the adapter.
		listView.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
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
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});

		// The list is pulled only from the start here; loading more is started from
		// onPullUpToRefresh or the load-more broadcast.
		pullToRefreshListView.setMode(Mode.PULL_FROM_START);
		pullToRefreshListView
				.setOnRefreshListener(new OnRefreshListener2<ListView>() {

					// Pull-down follows the same reset as the retry tap but marks
					// MODE_PULL_DOWN_REFRESH, so a failure keeps the shown rows instead of showing
					// the error view.
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> mRefreshView) {
						Logger.LOG(TAG, ">>>>++++++onPullDownToRefresh>>>>");
						if (IdolUtil.checkNet(context)) {
							if (recommentMessageArrayListTemp != null
									&& recommentMessageArrayListTemp.size() > 0) {
								recommentMessageArrayListTemp.clear();
							}
							page = 1;
							offset = null;
							loadFinish = false;
							currentMode = MODE_PULL_DOWN_REFRESH;
							if (from == FROM_SOCIAL_DETAIL_RECOMMENT) {
								Logger.LOG(
										TAG,
										">>>>++++++from_social_detail_recomment>>>>");
								quanziManager = false;
								startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
							} else if (from == FROM_NOTIFICATION_SOCIAL_DETAIL) {
								Logger.LOG(
										TAG,
										">>>>++++++from_notification_social_detail>>>>");
								quanziManager = false;
								startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
							} else {
								Logger.LOG(TAG, ">>>>++++++from error>>>>");
							}
						} else {
							handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						}
					}

					// Loads the next page after the network check; the same task is started by the
					// load-more broadcast.
					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> mRefreshView) {
						Logger.LOG(TAG, ">>>>++++++onPullUpToRefresh>>>>");
						if (IdolUtil.checkNet(context)) {
							startLoadMoreQuanziHuatiReplyListDataTask(qzid, commentidOriginal);
						} else {
							handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						}
					}
				});

		pullToRefreshListView
				.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {

					@Override
					public void onLastItemVisible() {
						Logger.LOG(TAG, ">>>>++++++onLastItemVisible>>>>");
					}
				});

		pullToRefreshListView
				.setOnPullEventListener(new OnPullEventListener<ListView>() {

					@Override
					public void onPullEvent(
							PullToRefreshBase<ListView> refreshView,
							State state, Mode direction) {
						Logger.LOG(TAG, ">>>>++++++onPullEvent>>>>");
					}
				});

		// The first load starts the star info fetch and the comment fetch side by side. Their
		// results are independent, and the reply list is fetched only after the comment arrives.
		// Without a network the error view is shown and nothing is requested.
		if (IdolUtil.checkNet(context)) {
			if (from == FROM_SOCIAL_DETAIL_RECOMMENT) {
				Logger.LOG(TAG, ">>>>++++++from_social_detail_recomment>>>>");
				quanziManager = false;
				startInitStarInfoSingleDataTask(starid);
				startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
			} else if (from == FROM_NOTIFICATION_SOCIAL_DETAIL) {
				Logger.LOG(TAG,
						">>>>++++++from_notification_social_detail>>>>");
				quanziManager = false;
				startInitStarInfoSingleDataTask(starid);
				startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
			} else {
				Logger.LOG(TAG, ">>>>++++++from error>>>>");
			}
		} else {
			handler.sendEmptyMessage(INIT_NETWORK_ERROR);
		}
	}

	public void onResume() {
		super.onResume();
	}

	public void onPause() {
		super.onPause();
	}

	/**
	 * Removes the layout listener and unregisters the receiver. The exception from unregistering
	 * is caught and printed, since unregisterReceiver throws when the receiver is not registered.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>++++++onDestroy>>>>");
		view.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
		try {
			if (mainQuanziHuatiReplyReceiver != null) {
				context.unregisterReceiver(mainQuanziHuatiReplyReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows or hides the full-screen overlay; the receiver shows it before each dialog.
	 */
	public void setTransparentBgVisibility(int visibility) {
		transparentLinearLayout.setVisibility(visibility);
	}

	/**
	 * Starts one comment fetch on a new thread; each call creates its own task.
	 */
	public void startInitQuanziHuatiReplysingleDataTask(String commentid,String qzid)  {
		Logger.LOG(TAG, ">>>>++++++startInitQuanziHuatiReplysingleDataTask>>>>>>>>>>>>>");
		InitQuanziHuatiReplysingleDataTask initQuanziHuatiReplysingleDataTask = new InitQuanziHuatiReplysingleDataTask(commentid, qzid);
		initQuanziHuatiReplysingleDataTask.start();
	}

	/**
	 * Fetches the opened comment by id, fixes its rank and floor from the launch extras, stores it
	 * in quanziHuatiMessagecomment and posts the id that chains the reply list fetch.
	 */
	class InitQuanziHuatiReplysingleDataTask extends Thread {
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

		public InitQuanziHuatiReplysingleDataTask(String commentid,String qzid) {
			this.commentid = commentid;
			this.qzid = qzid;
		}

		@Override
		public void run() {
			super.run();

			// Channel id, IMEI and MAC are read on the task thread and passed with every request
			// in this class.
			String channelId = IdolUtil
					.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);

			IdolsocialDetailRecommentMessageSingleRequest idolsocialDetailRecommentMessageSingleRequest = new IdolsocialDetailRecommentMessageSingleRequest.Builder(
					channelId, imei, mac, commentid, null, null).create();
			restHttpUtil
					.request(
							idolsocialDetailRecommentMessageSingleRequest,
							new ResponseListener<IdolsocialDetailRecommentMessageSingleResponse>() {
								@Override
								public void onComplete(
										IdolsocialDetailRecommentMessageSingleResponse response) {
									if (response != null) {
										Logger.LOG(TAG, ">>>>>>++++++response !=null>>>>>>");
										Logger.LOG(TAG, ">>>>>>++++++response ==" + response);
										QuanziHuatiMessagecomment quanziHuatiMessagecommentTemp = response.comment;
										// A response counts only when it carries a comment with an
										// id; otherwise it goes down the same no-result path as a
										// null response.
										if (quanziHuatiMessagecommentTemp != null && quanziHuatiMessagecommentTemp.get_id() != null) {
											String _id = quanziHuatiMessagecommentTemp.get_id();
											String messageid = quanziHuatiMessagecommentTemp.getMessageid();
											String public_time = quanziHuatiMessagecommentTemp.getPublic_time();
											String text = quanziHuatiMessagecommentTemp.getText();
											String userid = quanziHuatiMessagecommentTemp.getUserid();
											ImgItemwithId[] imagesTemp = quanziHuatiMessagecommentTemp.getImages();
											UserInfo author = quanziHuatiMessagecommentTemp.getUserinfo();
											QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessagecommentTemp.getMessage();
											int rank = quanziHuatiMessagecommentTemp.getRank();
											int userRank = 0;
											int userFloor = quanziHuatiMessagecommentTemp.getUserFloor();
											int istop = quanziHuatiMessagecommentTemp.getIstop();
											Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
											Logger.LOG(TAG, ">>>>>>++++++messageid ==" + messageid);
											Logger.LOG(TAG, ">>>>>>++++++public_time ==" + public_time);
											Logger.LOG(TAG, ">>>>>>++++++text ==" + text);
											Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
											Logger.LOG(TAG, ">>>>>>++++++images ==" + imagesTemp);
											Logger.LOG(TAG, ">>>>>>++++++author ==" + author);
											Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage ==" + quanziHuatiMessage);
											Logger.LOG(TAG, ">>>>>>++++++rank ==" + rank);
											Logger.LOG(TAG, ">>>>>>++++++userFloor ==" + userFloor);
											Logger.LOG(TAG, ">>>>>>++++++istop ==" + istop);
											// Rank is the launch floor minus one, floored at zero.
											// Example: floor 5 gives rank 4, and floor 0 from a
											// missing extra gives minus one, stored as 0. Both
											// launch sources do the same, and any other source
											// keeps the server's rank and floor.
											if (from == FROM_NOTIFICATION_SOCIAL_DETAIL) {
												Logger.LOG(TAG, ">>>>>>++++++from_notification_social_detail>>>>>>");
												userRank = userFloorOriginal-1;
												if ((userFloorOriginal-1)>=0) {
													userRank = userFloorOriginal-1;
												}else {
													userRank = 0;
												}
												Logger.LOG(TAG, ">>>>>>++++++userRankOriginal ==" + userRank);
												quanziHuatiMessagecommentTemp.setRank(userRank);
												quanziHuatiMessagecommentTemp.setUserFloor(userFloorOriginal);
											} else if (from == FROM_SOCIAL_DETAIL_RECOMMENT) {
												Logger.LOG(TAG, ">>>>>>++++++from_social_detail_recomment>>>>>>");
												userRank = userFloorOriginal-1;
												if ((userFloorOriginal-1)>=0) {
													userRank = userFloorOriginal-1;
												}else {
													userRank = 0;
												}
												Logger.LOG(TAG, ">>>>>>++++++userRankOriginal ==" + userRank);
												quanziHuatiMessagecommentTemp.setRank(userRank);
												quanziHuatiMessagecommentTemp.setUserFloor(userFloorOriginal);
											} else {
												Logger.LOG(TAG, ">>>>>>++++++from error>>>>>>");
											}
											// The field is set before the id is posted, so the
											// handler case reads the new comment.
											quanziHuatiMessagecomment = quanziHuatiMessagecommentTemp;
											handler.sendEmptyMessage(INIT_QUANZI_HUATI_REPLY_SINGLE_DATA_DONE);
										} else {
											// Empty data, a null response and a request exception
											// all post the same no-result id, chosen by
											// currentMode.
											if (currentMode == MODE_INIT_REFRESH) {
												handler.sendEmptyMessage(INIT_NO_RESULT);
											} else if (currentMode == MODE_PULL_DOWN_REFRESH) {
												handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
											}
										}
									} else {
										Logger.LOG(TAG, ">>>>>>++++++response ==null>>>>>>");
										if (currentMode == MODE_INIT_REFRESH) {
											handler.sendEmptyMessage(INIT_NO_RESULT);
										} else if (currentMode == MODE_PULL_DOWN_REFRESH) {
											handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
										}
									}
								}

								@Override
								public void onRestException(RestException e) {
									Logger.LOG(TAG, ">>>>>>++++++RestException error ==" + e.toString());
									if (currentMode == MODE_INIT_REFRESH) {
										handler.sendEmptyMessage(INIT_NO_RESULT);
									} else if (currentMode == MODE_PULL_DOWN_REFRESH) {
										handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
									}
								}
							});
		}
	}

	/**
	 * Starts one fetch of the reply list on a new thread.
	 */
	public void startInitQuanziHuatiReplyListDataTask(String qzid, String commentid)  {
		Logger.LOG(TAG, ">>>>++++++startInitQuanziHuatiReplyListDataTask>>>>>>>>>>>>>");
		InitQuanziHuatiReplyListDataTask initQuanziHuatiReplyListDataTask = new InitQuanziHuatiReplyListDataTask(qzid,
				commentid);
		initQuanziHuatiReplyListDataTask.start();
	}

	/**
	 * Fetches one page of replies for the comment, appends them to the temp list, works out how
	 * many rows remain and posts the list-done id. If no replies come back but the comment is
	 * known, it still posts list-done, so the comment shows with no replies.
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

			String channelId = IdolUtil
					.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);

			// page, count and offset are read from the activity's fields when the request is
			// built, not when the task is created.
			IdolsocialDetailRecommentMessageListRequest idolsocialDetailRecommentMessageListRequest = new IdolsocialDetailRecommentMessageListRequest.Builder(
					channelId, imei, mac, null, commentid, page, count,
					offset, null).create();
			restHttpUtil
					.request(
							idolsocialDetailRecommentMessageListRequest,
							new ResponseListener<IdolsocialDetailRecommentMessageListResponse>() {
								@Override
								public void onComplete(
										IdolsocialDetailRecommentMessageListResponse response) {
									if (response != null) {
										Logger.LOG(TAG, ">>>>>>++++++response !=null>>>>>>");
										RecommentMessage[] recommentMessageArray = response.list;
										// sysTime and allcount are taken from every non-null
										// response, even when its list is empty.
										sysTime = response.sys_time;
										allcount = response.allcount;
										if (recommentMessageArray != null&& recommentMessageArray.length > 0) {
											// Rows left after this page are allcount minus page
											// times count, floored at zero. Example: allcount 25
											// and page 1 give 25 minus 10000, stored as 0, so
											// loadFinish becomes true. With allcount 10025 the
											// remainder is 25 and loading is not finished.
											allcountRemainder = allcount-(page) * count;
											if (allcountRemainder < 0) {
												Logger.LOG(TAG,">>>>>>++++++allcountRemainder <0 ++++++");
												allcountRemainder = 0;
											}else {
												Logger.LOG(TAG,">>>>>>++++++allcountRemainder =="+ allcountRemainder);
											}
											if (allcountRemainder == 0) {
												Logger.LOG(TAG,">>>>>>++++++++++++已加载完成>>>>>>");
												loadFinish = true;
											}else {
												Logger.LOG(TAG,">>>>>>++++++++++++没有加载完成>>>>>>");
											}
											List<RecommentMessage> recommentMessageList = new ArrayList<RecommentMessage>();
											for (int i = 0; i < recommentMessageArray.length; i++) {
												recommentMessageList.add(recommentMessageArray[i]);
												// Rows go into the temp list; the handler then
												// copies that list into the one the adapter shows.
												recommentMessageArrayListTemp.add(recommentMessageArray[i]);
											}
											for (int i = 0; i < recommentMessageArray.length; i++) {
												Logger.LOG(TAG,">>>>>>++++++recommentMessage =="+ recommentMessageArray[i].toString());
											}
											handler.sendEmptyMessage(INIT_QUANZI_HUATI_REPLY_LIST_DATA_DONE);
										} else if (quanziHuatiMessagecomment != null) {
											allcountRemainder = 0;
											loadFinish = true;
											handler.sendEmptyMessage(INIT_QUANZI_HUATI_REPLY_LIST_DATA_DONE);
										} else {
											if (currentMode == MODE_INIT_REFRESH) {
												handler.sendEmptyMessage(INIT_NO_RESULT);
											} else if (currentMode == MODE_PULL_DOWN_REFRESH) {
												handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
											}
										}
									} else {
										Logger.LOG(TAG, ">>>>>>++++++response ==null>>>>>>");
										if (currentMode == MODE_INIT_REFRESH) {
											handler.sendEmptyMessage(INIT_NO_RESULT);
										} else if (currentMode == MODE_PULL_DOWN_REFRESH) {
											handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
										}
									}
								}

								@Override
								public void onRestException(RestException e) {
									Logger.LOG(TAG, ">>>>>>++++++RestException error ==" + e.toString());
									if (currentMode == MODE_INIT_REFRESH) {
										handler.sendEmptyMessage(INIT_NO_RESULT);
									} else if (currentMode == MODE_PULL_DOWN_REFRESH) {
										handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
									}
								}
							});
		}
	}

	/**
	 * Starts one next-page fetch on a new thread.
	 */
	public void startLoadMoreQuanziHuatiReplyListDataTask(String qzid, String commentid)  {
		Logger.LOG(TAG, ">>>>++++++startLoadMoreQuanziHuatiReplyListDataTask>>>>>>>>>>>>>");
		LoadMoreQuanziHuatiReplyListDataTask loadMoreQuanziHuatiReplyListDataTask = new LoadMoreQuanziHuatiReplyListDataTask(
				qzid, commentid);
		loadMoreQuanziHuatiReplyListDataTask.start();
	}

	/**
	 * Fetches the next page of replies and appends it to the temp list. Unlike the initial fetch,
	 * an empty page or a failure keeps the rows already shown, and request exceptions are mapped
	 * by code to network, timeout, login or no-result ids.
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

		public LoadMoreQuanziHuatiReplyListDataTask(String qzid,
				String commentid) {
			this.qzid = qzid;
			this.commentid = commentid;
		}

		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil
					.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);

			// page is raised before the request and is not lowered on failure. Example: page 1
			// becomes 2, and the remainder becomes allcount minus 20000.
			page = page + 1;
			Logger.LOG(TAG, ">>>>>page ==" + page);
			Logger.LOG(TAG, ">>>>>offset ==" + offset);
			IdolsocialDetailRecommentMessageListRequest idolsocialDetailRecommentMessageListRequest = new IdolsocialDetailRecommentMessageListRequest.Builder(
					channelId, imei, mac, null, commentid, page, count,
					offset, null).create();
			restHttpUtil
					.request(
							idolsocialDetailRecommentMessageListRequest,
							new ResponseListener<IdolsocialDetailRecommentMessageListResponse>() {
								@Override
								public void onComplete(
										IdolsocialDetailRecommentMessageListResponse response) {
									if (response != null) {
										Logger.LOG(TAG, ">>>>>>IdolsocialDetailRecommentMessageListResponse != null");
										RecommentMessage[] recommentMessageArray = response.list;
										sysTime = response.sys_time;
										allcount = response.allcount;
										if (recommentMessageArray != null&& recommentMessageArray.length > 0) {
											allcountRemainder = allcount-(page) * count;
											if (allcountRemainder < 0) {
												Logger.LOG(TAG,">>>>>>++++++allcountRemainder <0 ++++++");
												allcountRemainder = 0;
											}else {
												Logger.LOG(TAG,">>>>>>++++++allcountRemainder =="+ allcountRemainder);
											}
											if (allcountRemainder == 0) {
												Logger.LOG(TAG,">>>>>>++++++++++++已加载完成>>>>>>");
												loadFinish = true;
											}else {
												Logger.LOG(TAG,">>>>>>++++++++++++没有加载完成>>>>>>");
											}
											List<RecommentMessage> recommentMessageList = new ArrayList<RecommentMessage>();
											for (int i = 0; i < recommentMessageArray.length; i++) {
												recommentMessageList.add(recommentMessageArray[i]);
												recommentMessageArrayListTemp.add(recommentMessageArray[i]);
											}
											for (int i = 0; i < recommentMessageArray.length; i++) {
												Logger.LOG(TAG,">>>>>>++++++recommentMessage =="+ recommentMessageArray[i].toString());
											}
											handler.sendEmptyMessage(LOAD_MORE_QUANZI_HUATI_REPLY_LIST_DATA_DONE);
										} else {
											handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
										}
									} else {
										handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
									}
								}

								@Override
								public void onRestException(RestException e) {
									Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
									// Codes not listed below fall back to the network-error toast.
									int errorCode = e.getCode();
									switch (errorCode) {
									case 10094:
										// 网络不可用
										Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
										handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
										break;

									case 10096:
										// 服务器错误
										Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
										handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
										break;

									case 10097:
										// 网络错误
										Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
										handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
										break;

									case 10098:
										// 服务器响应超时
										Logger.LOG(TAG,">>>>onRestException 服务器响应超时>>>>");
										handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
										break;

									case 10099:
										// 服务器请求超时
										Logger.LOG(TAG,">>>>onRestException 服务器请求超时>>>>");
										handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
										break;

									case 10115:
										// 用户没有登陆
										Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
										handler.sendEmptyMessage(USER_UN_LOGIN);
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
	 * Handles the broadcasts registered in onCreate. These are picking a reply to answer, a direct
	 * reply, load-more, deleting a reply and closing the screen. Every branch except finish reads
	 * its data from the intent extras.
	 */
	class MainQuanziHuatiReplyReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(
					"quanzi_huati_detail_comment_reply_all")) {
				Logger.LOG(TAG,
						">>>>++++++MainDetailReceiver 回复圈子话题评论数据>>>>");
				Logger.LOG(TAG, ">>>>>>>=====圈子话题_回复某人评论>>>>>>");
				// The manager branch also reads "type" and shows the shield dialog for other
				// users' replies; each load path in this class sets quanziManager to false before
				// fetching.
				if (quanziManager) {
					Logger.LOG(TAG, ">>>>>>>=====圈子管理员>>>>>>");
					mode = MODE_QUANZI_REPLY;
					int type = intent.getExtras().getInt("type");
					commentid = intent.getExtras().getString("commentid");
					recommentid = intent.getExtras().getString("recommentid");
					recommentUserid = intent.getExtras().getString("recommentUserid");
					recommentNickname = intent.getExtras().getString("recommentNickname");
					Logger.LOG(TAG, ">>>>>++++++commentid ==" + commentid);
					Logger.LOG(TAG, ">>>>>++++++recommentid ==" + recommentid);
					Logger.LOG(TAG, ">>>>>++++++recommentNickname ==" + recommentNickname);
					// The reply is treated as the user's own when its nickname matches the stored
					// nickname, ignoring case. Then the delete dialog is shown instead of
					// preparing an answer, although mode and the target ids have already been set.
					if (recommentNickname != null
							&& recommentNickname.equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context))) {
						Logger.LOG(TAG,
								">>>>>>++++++recommentNickname !=null>>>>>>");
						setTransparentBgVisibility(View.VISIBLE);
						mainQuanziHuatiReplyDeleteRecommentDialog.setQzid(qzid);
						mainQuanziHuatiReplyDeleteRecommentDialog.setCommentid(commentid);
						mainQuanziHuatiReplyDeleteRecommentDialog.setRecommentid(recommentid);
						mainQuanziHuatiReplyDeleteRecommentDialog.show();
					} else {
						Logger.LOG(TAG,
								">>>>>>++++++recommentNickname ==null>>>>>>");
						setTransparentBgVisibility(View.VISIBLE);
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
					Logger.LOG(TAG, ">>>>>>>=====非圈子管理员>>>>>>");
					mode = MODE_QUANZI_REPLY;
					commentid = intent.getExtras().getString("commentid");
					recommentid = intent.getExtras().getString("recommentid");
					recommentUserid = intent.getExtras().getString("recommentUserid");
					recommentNickname = intent.getExtras().getString("recommentNickname");
					Logger.LOG(TAG, ">>>>>++++++commentid ==" + commentid);
					Logger.LOG(TAG, ">>>>>++++++recommentid ==" + recommentid);
					Logger.LOG(TAG, ">>>>>++++++recommentNickname ==" + recommentNickname);
					if (recommentNickname != null
							&& recommentNickname.equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context))) {
						Logger.LOG(TAG,">>>>>>++++++recommentNickname !=null>>>>>>");
						setTransparentBgVisibility(View.VISIBLE);
						mainQuanziHuatiReplyDeleteRecommentDialog.setQzid(qzid);
						mainQuanziHuatiReplyDeleteRecommentDialog.setCommentid(commentid);
						mainQuanziHuatiReplyDeleteRecommentDialog.setRecommentid(recommentid);
						mainQuanziHuatiReplyDeleteRecommentDialog.show();
					} else {
						Logger.LOG(TAG,">>>>>>++++++recommentNickname ==null>>>>>>");
						// The hint names the picked user, and the cursor moves to the end of any
						// text already typed.
						if (recommentNickname != null) {
							Logger.LOG(TAG, ">>>>======recommentNickname != null>>>>>");
							commentEditText.setHint("回复 " + recommentNickname);
							commentEditText.setSelection(commentEditText.getText().toString().length());
						} else {
							Logger.LOG(TAG, ">>>>======recommentNickname == null>>>>>");
						}
						// requestFocus fires the focus listener, which opens the keyboard. When
						// the box already has focus that listener does not fire again, so the
						// keyboard is opened here directly, and only if it is hidden.
						if (!commentEditText.isFocused()) {
							commentEditText.requestFocus();
						}else {
							if (keyboardHide) {
								openInputMethod();
							}
						}
					}
				}
			} else if (intent.getAction().equals(
					"quanzi_huati_detail_comment_reply_all_direct")) {
				Logger.LOG(TAG,
						">>>>++++++MainQuanziHuatiReplyReceiver quanzi_huati_detail_comment_reply_all_direct>>>>");
				String recommentNicknameTemp = intent.getExtras().getString("recommentNickname");
				if (recommentNicknameTemp != null) {
					Logger.LOG(TAG, ">>>>======recommentNickname != null>>>>>");
					commentEditText.setHint("回复 " + recommentNicknameTemp);
					commentEditText.setSelection(commentEditText.getText().toString().length());
				} else {
					Logger.LOG(TAG, ">>>>======recommentNickname == null>>>>>");
				}
				if (!commentEditText.isFocused()) {
					commentEditText.requestFocus();
				}else {
					if (keyboardHide) {
						openInputMethod();
					}
				}
			} else if (intent.getAction().equals("quanzi_huati_detail_load_more_comment_reply")) {
				Logger.LOG(TAG,
						">>>>++++++MainQuanziHuatiReplyReceiver quanzi_huati_detail_load_more_comment_reply>>>>");
				if (IdolUtil.checkNet(context)) {
					startLoadMoreQuanziHuatiReplyListDataTask(qzid, commentidOriginal);
				} else {
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
			}else if (intent.getAction().equals("quanzi_huati_detail_all_reply_recomment_delete")) {
				Logger.LOG(TAG,
						">>>>++++++MainQuanziHuatiReplyReceiver quanzi_huati_detail_all_reply_recomment_delete>>>>");
				Logger.LOG(TAG,
						">>>>++++++MainDetailReceiver 删除圈子话题评论回复数据>>>>");
				Logger.LOG(TAG, ">>>>>>>=====圈子话题_删除某人评论回复>>>>>>");
				String commentid = intent.getExtras().getString("commentid");
				String recommentid = intent.getExtras().getString("recommentid");
				String qzid = intent.getExtras().getString("qzid");
				Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);
				Logger.LOG(TAG, ">>>>>>++++++recommentid ==" + recommentid);
				Logger.LOG(TAG, ">>>>>>++++++qzid ==" + qzid);
				if (IdolUtil.checkNet(MainQuanziHuatisocialDetailReply.this.context)) {
					for (int i = 0; i < recommentMessageArrayListTemp.size(); i++) {
						RecommentMessage recommentMessageTemp = recommentMessageArrayListTemp.get(i);
						if (recommentMessageTemp != null && recommentMessageTemp.get_id() != null 
								&& recommentMessageTemp.get_id().equalsIgnoreCase(recommentid)) {
							recommentMessageArrayListTemp.remove(i);
						}
					}
					if (recommentMessageArrayList != null && recommentMessageArrayList.size() != 0) {
						recommentMessageArrayList.clear();
					}
					for (int i = 0; i < recommentMessageArrayListTemp.size(); i++) {
						recommentMessageArrayList.add(recommentMessageArrayListTemp.get(i));
					}
					mainQuanziHuatiReplyAdapter.setRecommentMessageArrayList(recommentMessageArrayList);
					mainQuanziHuatiReplyAdapter.notifyDataSetChanged();
					startQuanziHuatiRecommentMessagedeleteDataTask(recommentid, qzid);
				}
			}else if (intent.getAction().equals("activity_finish")) {
				Logger.LOG(TAG,
						">>>>++++++MainQuanziHuatiReplyReceiver activity_finish>>>>");
				finish();
			}
		}
	}

	/**
	 * Starts one reply commit on a new thread with the text and target ids captured at send time.
	 */
	public void startQuanziHuatiRecommentMessagecommitDataTask(String text,String qzid,String messageid,String commentid,String recommentid)  {
		Logger.LOG(TAG, ">>>>++++++startQuanziHuatiRecommentMessagecommitDataTask>>>>>>>>>>>>>");
		QuanziHuatiRecommentMessagecommitDataTask quanziHuatiRecommentMessagecommitDataTask = new QuanziHuatiRecommentMessagecommitDataTask(
				text, qzid, messageid, commentid, recommentid);
		quanziHuatiRecommentMessagecommitDataTask.start();
	}
	
	/**
	 * Posts a reply to the server and reports only success or failure to the handler. Success
	 * means a non-null response; the response fields are logged but the local row is not replaced
	 * with the server's row.
	 */
	class QuanziHuatiRecommentMessagecommitDataTask extends Thread {
		private String text;
		private String qzid;
		private String messageid;
		private String commentid;
		private String recommentid;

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

		public QuanziHuatiRecommentMessagecommitDataTask(String text,
				String qzid, String messageid, String commentid,
				String recommentid) {
			this.text = text;
			this.qzid = qzid;
			this.messageid = messageid;
			this.commentid = commentid;
			this.recommentid = recommentid;
		}

		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil
					.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
			// Statistics are recorded only for a launch item with a non-empty id, before the
			// request is sent.
			if (item != null && !TextUtils.isEmpty(item.get_id())) {
				IdolUtilstatistical.getInstance()
						.initUpMainFragmentstarsocialDetail_comment(item);
			}
			// The request carries the text, messageid, commentid and recommentid; qzid is held by
			// the task but not passed to the builder.
			IdolsocialDetailRecommentMessagecommitRequest idolsocialDetailRecommentMessagecommitRequest = new IdolsocialDetailRecommentMessagecommitRequest.Builder(
					channelId, imei, mac, text, null, messageid, commentid, recommentid).create();
			restHttpUtil
					.request(
							idolsocialDetailRecommentMessagecommitRequest,
							new ResponseListener<IdolsocialDetailRecommentMessagecommitResponse>() {
								@Override
								public void onComplete(
										IdolsocialDetailRecommentMessagecommitResponse response) {
									if (response != null) {
										Logger.LOG(TAG,
												">>>>>>++++++IdolsocialDetailRecommentMessagecommitResponse != null");
										Logger.LOG(TAG,
												">>>>>>++++++ response _id ==" + response._id);
										Logger.LOG(TAG,
												">>>>>>++++++ response messageid ==" + response.messageid);
										Logger.LOG(TAG,
												">>>>>>++++++ response public_time ==" + response.public_time);
										Logger.LOG(TAG,
												">>>>>>++++++ response text ==" + response.text);
										Logger.LOG(TAG,
												">>>>>>++++++ response userid ==" + response.userid);
										Logger.LOG(TAG,
												">>>>>>++++++ response author ==" + response.userinfo);
										handler.sendEmptyMessage(RECOMMENT_MESSAGE_COMMIT_DONE);
									} else {
										Logger.LOG(TAG, 
												">>>>>>++++++IdolsocialDetailRecommentMessagecommitResponse == null");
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
	 * Starts one reply delete on a new thread.
	 */
	public void startQuanziHuatiRecommentMessagedeleteDataTask(String recommentid,String qzid)  {
		Logger.LOG(TAG, ">>>>++++++startQuanziHuatiRecommentMessagedeleteDataTask>>>>>>>>>>>>>");
		QuanziHuatiRecommentMessagedeleteDataTask quanziHuatiRecommentMessagedeleteDataTask = new QuanziHuatiRecommentMessagedeleteDataTask(
				recommentid, qzid);
		quanziHuatiRecommentMessagedeleteDataTask.start();
	}
	
	/**
	 * Asks the server to delete one reply by recommentid and posts a done or fail id. Neither
	 * result changes the list, since the receiver already removed the row.
	 */
	class QuanziHuatiRecommentMessagedeleteDataTask extends Thread {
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

		public QuanziHuatiRecommentMessagedeleteDataTask(String recommentid,String qzid) {
			this.recommentid = recommentid;
			this.qzid = qzid;
		}

		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil
					.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
			if (item != null && !TextUtils.isEmpty(item.get_id())) {
				IdolUtilstatistical.getInstance()
						.initUpMainFragmentstarsocialDetail_comment_del(item);
			}
			IdolsocialDetailRecommentMessageDeleteRequest idolsocialDetailRecommentMessageDeleteRequest = new IdolsocialDetailRecommentMessageDeleteRequest.Builder(
					channelId, imei, mac, recommentid, null, null).create();
			restHttpUtil
					.request(
							idolsocialDetailRecommentMessageDeleteRequest,
							new ResponseListener<IdolsocialDetailRecommentMessageDeleteResponse>() {
								@Override
								public void onComplete(
										IdolsocialDetailRecommentMessageDeleteResponse response) {
									if (response != null) {
										Logger.LOG(TAG,
												">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse != null");
										handler.sendEmptyMessage(RECOMMENT_MESSAGE_DELETE_DONE);
									} else {
										Logger.LOG(TAG,
												">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse == null");
										handler.sendEmptyMessage(RECOMMENT_MESSAGE_DELETE_FAIL);
									}
								}

								@Override
								public void onRestException(RestException e) {
									Logger.LOG(TAG,
											">>>>>>++++++onRestException error ==" + e.toString());
									handler.sendEmptyMessage(RECOMMENT_MESSAGE_DELETE_FAIL);
								}
							});
		}
	}
	
	/**
	 * Starts one star info fetch on a new thread.
	 */
	public void startInitStarInfoSingleDataTask(int starid) {
		Logger.LOG(TAG,
				">>>>>>++++++startInitStarInfoSingleDataTask>>>>>>>>>>>>>");
		InitStarInfoSingleDataTask initStarInfoSingleDataTask = new InitStarInfoSingleDataTask(
				starid);
		initStarInfoSingleDataTask.start();
	}

	/**
	 * Fetches the star by id and passes it to the handler inside the message's Bundle, not through
	 * a field. A null result and a request exception post separate ids, and both are only logged.
	 */
	class InitStarInfoSingleDataTask extends Thread {
		private int starid;

		public int getStarid() {
			return starid;
		}

		public void setStarid(int starid) {
			this.starid = starid;
		}

		public InitStarInfoSingleDataTask(int starid) {
			this.starid = starid;
		}

		@Override
		public void run() {
			String channelId = IdolUtil
					.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);

			StarInfoSingleRequest singleRequest = new StarInfoSingleRequest.Builder(
					channelId, imei, mac, starid).create();
			RestHttpUtil httpUtil = restHttpUtil;
			httpUtil.request(singleRequest,
					new ResponseListener<StarInfoListItem>() {

						@Override
						public void onComplete(
								StarInfoListItem starInfoListItem) {
							if (starInfoListItem != null) {
								Logger.LOG(TAG,
										">>>>>>StarInfoSingleResponse != null &&"
												+ starInfoListItem.toString());
								Message msg = new Message();
								msg.what = INIT_IDOLSTARINFO_LISTITEM_DATA_DONE;
								Bundle bundle = new Bundle();
								bundle.putParcelable("starInfoListItem",
										starInfoListItem);
								msg.setData(bundle);
								handler.sendMessage(msg);
							} else {
								Logger.LOG(TAG,
										">>>>>>++++++StarInfoSingleResponse == null>>>>>>");
								Message msg = new Message();
								msg.what = INIT_IDOLSTARINFO_LISTITEM_DATA_FAIL;
								handler.sendMessage(msg);
							}
						}

						@Override
						public void onRestException(RestException e) {
							Logger.LOG(TAG,
									">>>>>>++++++onRestException ==" + e.toString());
							Message msg = new Message();
							msg.what = INIT_IDOLSTARINFO_LISTITEM_DATA_ERROR;
							handler.sendMessage(msg);
						}
					});
		}
	}
	
	/**
	 * Hides the keyboard attached to the given view's window; the send button passes the input
	 * box.
	 */
	public void closeInputMethod(View view) {
		Context context = getApplicationContext();
		InputMethodManager inputMethodManager = (InputMethodManager) context
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * toggleSoftInput flips the keyboard's state rather than forcing it open, so every caller
	 * first checks keyboardHide.
	 */
	public void openInputMethod() {
		Context context = getApplicationContext();
		InputMethodManager inputMethodManager = (InputMethodManager) context
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	// Keyboard is treated as shown when the root view is noticeably taller than the content view
	private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

		@Override
		public void onGlobalLayout() {
			// Example: a root view 1920 pixels high over a view 1200 high gives a gap of 720,
			// above 100, so the keyboard counts as shown; a gap of 0 marks it hidden.
			int heightDiff = view.getRootView().getHeight()- view.getHeight();
			if (heightDiff > KEYBOARD_HEIGHT) {
				keyboardHide = false;
			} else {
				keyboardHide = true;
			}
		}
	};
	
	/**
	 * Watches the input box to switch the send icon between its active and disabled images.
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

		// The selection and the measured length are recorded, but only the empty check changes
		// anything: the red send icon for any text, the disabled one for none.
		@Override
		public void afterTextChanged(Editable s) {
			editStart = commentEditText.getSelectionStart();
			editEnd = commentEditText.getSelectionEnd();
			int contentLen = StringUtil.checkLen(s.toString());
			Logger.LOG(TAG, ">>>>>====" + " contentLen ==" + contentLen);
			String content = s.toString();
			if (content != null && !content.equalsIgnoreCase("")) {
				imageManager.cacheResourceImage(new ImageWrapper(
						sendcommentImageView), R.drawable.ic_navbar_send_red);
			} else {
				imageManager.cacheResourceImage(new ImageWrapper(
						sendcommentImageView),
						R.drawable.ic_navbar_send_disabled);
			}
		}
	};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
	
	/**
	 * Static nested class, so it holds no implicit reference to the activity; the activity is
	 * passed to the constructor and each message is forwarded to its doHandlerStuff.
	 */
	private static class myHandler extends WeakReferenceHandler<MainQuanziHuatisocialDetailReply> {
		public myHandler(MainQuanziHuatisocialDetailReply reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainQuanziHuatisocialDetailReply reference,
				Message msg) {
			reference.doHandlerStuff(msg);
		}
	};
	
}
