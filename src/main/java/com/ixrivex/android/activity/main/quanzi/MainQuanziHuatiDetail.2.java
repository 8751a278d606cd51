package com.ixrivex.android.activity.main.quanzi;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.service.PublishHuatiDetailPhotoService;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.apis.bean.HomePageMainIdolshop;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarInteraction;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolAppUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.qq.e.ads.nativ.NativeExpressADView;
import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen for one topic, identified by qzid and messageid, with its comments. Most state
 * changes arrive as messages on handler and are applied in doHandlerStuff to the lists, the
 * adapter and the views.
 */
public class MainQuanziHuatiDetail extends BaseActivity {
	private Context context;
	private ListView listView;
	private MainQuanziHuatiDetailAdapter mainQuanziHuatiDetailAdapter;
	private MainQuanziHuatiDetailHorizontalListAdapter mainQuanziHuatiDetailHorizontalListAdapter;
	private MainQuanziHuatiDetailDeleteDialog mainQuanziHuatiDetailDeleteDialog;
	private MainQuanziHuatiDetailDeleteDoneDialog mainQuanziHuatiDetailDeleteDoneDialog;
	private MainQuanziHuatiDetailMasterDeleteDoneDialog mainQuanziHuatiDetailMasterDeleteDoneDialog;
	private MainQuanziHuatiDetailPublishIngDialog mainQuanziHuatiDetailPublishIngDialog;
	private MainQuanziHuatiDetailPublishFinishDialog mainQuanziHuatiDetailPublishFinishDialog;
	private MainQuanziHuatiDetailPublishFailDialog mainQuanziHuatiDetailPublishFailDialog;
	/**
	 * Source screen code. 170010 and 17003 are logged as FROM_MAIN_FEED_HUATI_MASTER and
	 * FROM_QUANZI_REPLY_ALL_MASTER and change favourite, delete and upload handling.
	 */
	private int from = 17001;
	private QuanziHuatiMessage quanziHuatiMessage;
	private QuanziNew quanziNew;
	private StarInfoListItem starInfoListItem;
	/**
	 * Asks for a scroll to the top after the next list build. Only the 1747480 builds act on it,
	 * and almost every other case clears it.
	 */
	private boolean needScrollTop = false;
	private String qzid;
	private String messageid;
	private PullToRefreshListView pullToRefreshListView;
	private View emptyView;
	private ImageView emptyImageView;
	private TextView emptyTextView;
	private LinearLayout loadingDarkLinearLayout;
	private LinearLayout transparentLinearLayout;
	private LinearLayout publishcommentLinearLayout;

	private ImageManager imageManager;
	private LinearLayout moreLinearLayout;
	private LinearLayout actionbarcollectLinearLayout;
	private ImageView actionbarcollectImageView;
	private LinearLayout actionbarShareLinearLayout;
	private ImageView sendcommentImageView;
	private LinearLayout publishPhotoLinearLayout;
	private LinearLayout addPhotoLinearLayout;
	private LinearLayout loadingDarkPagejumpLinearLayout;
	private ImageView refreshImageView;
	private RelativeLayout loadingDarkRelativeLayout;
	private EditText commentEditText;
	private TextView topTextView, essenceTextView;
	private TextView topHomePageTextView;

	private LinearLayout topDoneLinearLayout;
	private LinearLayout untopDoneLinearLayout;
	private LinearLayout essenceDoneLinearLayout;
	private LinearLayout unessenceDoneLinearLayout;
	private LinearLayout collectDoneLinearLayout;
	private LinearLayout uncollectDoneLinearLayout;
	private TextView shieldDeleteTopTextView;
	private TextView shieldDeleteEssenceTextView;
	private TextView shieldDeleteActionbarTopHomePageTextView;

	private boolean quanziManager = false;
	/**
	 * 1 means on and 0 means off, as the label code reads it.
	 */
	private int is_top = 0;
	private int is_essence = 0;
	/**
	 * Kept as text and compared with "true" or "false" without case.
	 */
	private String is_recommend = "false";
	private String is_banned = "false";
	private boolean hasEnshrine; // 收藏状态
	/**
	 * Guards the single post of the banned screen.
	 */
	private boolean hasInitBanned = false;
	private boolean initQuanziHuatiDataDone = false;
	private boolean initQuanziHuaticommentDataDone = false;
	private boolean loadFinish;
	/**
	 * 10 for the first load and 11 after a pull-down refresh, a reply or a delete, as logged in
	 * 177014.
	 */
	private int currentMode = 10;
	myHandler handler = new myHandler(this);
	private String sysTime;
	private String collectionId;
	private boolean initHuatiData = false;
	boolean onPause = false;

	/**
	 * Floor given to the next local comment. It is raised before each use.
	 */
	private int maxUserFloor = 0;

	// 添加图片部分
	private ArrayList<HorizontalPhoto> publishPhotoItemArrayList = new ArrayList<HorizontalPhoto>();
	/**
	 * The selection being edited. 1018 copies it into publishPhotoItemArrayList, the list shown in
	 * the photo strip and sent when publishing.
	 */
	private ArrayList<HorizontalPhoto> publishPhotoItemArrayListTemp = new ArrayList<HorizontalPhoto>();
	/**
	 * 18011 sends a top-level comment and 18013 a reply to commentid and recommentid, as logged in
	 * 1040413.
	 */
	private int publishMode = 18011;
	/**
	 * Reply target used only when publishMode is 18013.
	 */
	private String commentid = "";
	private String recommentid = "";
	private int recommentuserFloor;
	/**
	 * Sort order passed to the comment list request.
	 */
	private String order = "time";
	private HomePageMainIdolshop homePageMainIdolshop = new HomePageMainIdolshop();
	private List<NativeExpressADView> nativeExpressADViews;
	private List<ApiTemplateView> apiTemplateViews;
	private int mCommentMode;
	/**
	 * When true, a post with text is stopped with a toast.
	 */
	private boolean contentLenExceed = false;
	private boolean keyboardHide = true;
	/**
	 * The cases edit the temp list and then copy it into this one, which is the list the adapter
	 * holds. Changes to the temp list show only after that copy and notifyDataSetChanged.
	 */
	private ArrayList<QuanziHuatiMessagecomment> quanziHuaticommentMessageArrayList = new ArrayList<QuanziHuatiMessagecomment>();
	private ArrayList<QuanziHuatiMessagecomment> quanziHuaticommentMessageTempArrayList = new ArrayList<QuanziHuatiMessagecomment>();

	/**
	 * Comment total shown by the adapter. It goes up on a local post and down on delete, never
	 * below 0 in this class.
	 */
	private int allcount;
	private int interactionListallcount;
	/**
	 * interactionList is what the adapter is given. It is refilled from interactionListTemp in the
	 * cases that rebuild the page.
	 */
	private List<StarInteraction> interactionList = new ArrayList<StarInteraction>();
	private List<StarInteraction> interactionListTemp = new ArrayList<StarInteraction>();
	private ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentFakeArrayList = new ArrayList<QuanziHuatiMessagecomment>();

	/**
	 * Handles the messages posted to {@link #handler}: list refreshes, comment publishing,
	 * favourite / top / essence / recommend state and ad insertion.
	 */
	public void doHandlerStuff(Message msg) {
		// Message codes are plain numbers, and many cases post further codes, so one user action
		// can pass through several cases. For example, sending a reply goes 1040413, then 17889,
		// then 17886 after 480 ms, and the reply request starts there.
		switch (msg.what) {

		case 1008:
			// Shared end of a refresh for 1008, 1047, 1068, 1069 and 1087: the pull ends and the
			// loading overlays hide. The error codes also show a toast.
			pullToRefreshListView.onRefreshComplete();
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
			setTransparentBgVisibility(View.INVISIBLE);
			needScrollTop = false;
			break;
		case 1014:
			if (null != quanziHuaticommentMessageTempArrayList && quanziHuaticommentMessageTempArrayList.size() > 0) {
				quanziHuaticommentMessageTempArrayList.clear();
			}
			if (null != quanziHuaticommentMessageArrayList && quanziHuaticommentMessageArrayList.size() > 0) {
				quanziHuaticommentMessageArrayList.clear();
			}
			if (null != interactionListTemp && interactionListTemp.size() != 0) {
				interactionListTemp.clear();
			}
			// The adapter gets the emptied comment list together with the current favourite, shop
			// and interaction state.
			mainQuanziHuatiDetailAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
			mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
			mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
			mainQuanziHuatiDetailAdapter.setInteractionListallcount(interactionListallcount);
			mainQuanziHuatiDetailAdapter.setQuanziHuatiMessagecommentArrayList(quanziHuaticommentMessageArrayList);
			mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
			// 下拉刷新
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			loadingDarkRelativeLayout.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			publishcommentLinearLayout.setVisibility(View.VISIBLE);
			loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
			setTransparentBgVisibility(View.INVISIBLE);
			pullToRefreshListView.onRefreshComplete();
			needScrollTop = false;
			break;
		case 1018:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u66f4\u65b0\u5708\u5b50\u8bdd\u9898\u8bc4\u8bba\u56fe\u7247>>>>");
			if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
				publishPhotoItemArrayList.clear();
			}
			// The new selection is copied into the same list object that the strip adapter holds.
			for (int i = 0; i < publishPhotoItemArrayListTemp.size(); i++) {
				publishPhotoItemArrayList.add(publishPhotoItemArrayListTemp.get(i));
			}
			mainQuanziHuatiDetailHorizontalListAdapter.setPublishPhotoItemArrayList(publishPhotoItemArrayList);
			needScrollTop = false;
			mainQuanziHuatiDetailHorizontalListAdapter.notifyDataSetChanged();
			break;
		case 1037:
			pullToRefreshListView.onRefreshComplete();
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
			setTransparentBgVisibility(View.INVISIBLE);
			initQuanziHuaticommentDataDone = true;
			needScrollTop = false;
			break;
		case 1047:
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
			setTransparentBgVisibility(View.INVISIBLE);
			needScrollTop = false;
			break;
		case 1068:
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
			setTransparentBgVisibility(View.INVISIBLE);
			needScrollTop = false;
			break;
		case 1069:
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
			setTransparentBgVisibility(View.INVISIBLE);
			needScrollTop = false;
			break;
		case 1077: {
			for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
				if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 1) {
					quanziHuaticommentMessageTempArrayList.remove(i);
				}
			}
			for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
				if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 5) {
					quanziHuaticommentMessageTempArrayList.remove(i);
				}
			}
			// The type 1 row and the type 5 row go where the last type 3 row was, or at the top
			// when there was none. Example: [0, 3, c1, c2] becomes [0, 1, 5, c1, c2].
			int indexLoad = 0;

			for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
				if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 3) {
					quanziHuaticommentMessageTempArrayList.remove(i);
					indexLoad = i;
				}
			}
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>indexLoad ==" + indexLoad);
			QuanziHuatiMessagecomment quanziHuatiMessagecommentLoad = new QuanziHuatiMessagecomment();
			quanziHuatiMessagecommentLoad.setItemType(1);

			quanziHuaticommentMessageTempArrayList.add(indexLoad, quanziHuatiMessagecommentLoad);
			QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
			quanziHuatiMessagecomment.setItemType(5);
			quanziHuaticommentMessageTempArrayList.add(indexLoad + 1, quanziHuatiMessagecomment);

			if (null != quanziHuaticommentMessageArrayList && quanziHuaticommentMessageArrayList.size() != 0) {
				quanziHuaticommentMessageArrayList.clear();
			}

			for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
				quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(i));
			}
			if (null != interactionListTemp && interactionListTemp.size() != 0) {
				interactionListTemp.clear();
			}
			mainQuanziHuatiDetailAdapter.setSysTime(sysTime);
			mainQuanziHuatiDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
			mainQuanziHuatiDetailAdapter.setCollectionId(collectionId);
			mainQuanziHuatiDetailAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
			mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
			mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
			mainQuanziHuatiDetailAdapter.setInteractionListallcount(interactionListallcount);
			mainQuanziHuatiDetailAdapter.setQuanziHuatiMessagecommentArrayList(quanziHuaticommentMessageArrayList);

			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			loadingDarkRelativeLayout.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			publishcommentLinearLayout.setVisibility(View.VISIBLE);
			loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
			setTransparentBgVisibility(View.INVISIBLE);
			pullToRefreshListView.onRefreshComplete();
			// Unlike 1089, this case marks the comment data as loaded.
			initQuanziHuaticommentDataDone = true;
			needScrollTop = false;
			break;
		}
		case 1087:
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_load_more_network_error));
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
			setTransparentBgVisibility(View.INVISIBLE);
			needScrollTop = false;
			break;
		case 1089: {
			for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
				if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 1) {
					quanziHuaticommentMessageTempArrayList.remove(i);
				}
			}
			for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
				if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 5) {
					quanziHuaticommentMessageTempArrayList.remove(i);
				}
			}
			int indexLoadMore = 0;

			for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
				if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 3) {
					quanziHuaticommentMessageTempArrayList.remove(i);
					indexLoadMore = i;
				}
			}
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++indexLoad ==" + indexLoadMore);
			QuanziHuatiMessagecomment quanziHuatiMessagecommentMore = new QuanziHuatiMessagecomment();
			quanziHuatiMessagecommentMore.setItemType(1);

			quanziHuaticommentMessageTempArrayList.add(indexLoadMore, quanziHuatiMessagecommentMore);
			QuanziHuatiMessagecomment quanziHuatiMessagecomment0 = new QuanziHuatiMessagecomment();
			quanziHuatiMessagecomment0.setItemType(5);
			quanziHuaticommentMessageTempArrayList.add(indexLoadMore + 1, quanziHuatiMessagecomment0);

			if (null != quanziHuaticommentMessageArrayList && quanziHuaticommentMessageArrayList.size() != 0) {
				quanziHuaticommentMessageArrayList.clear();
			}

			for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
				quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(i));
			}
			if (null != interactionListTemp && interactionListTemp.size() != 0) {
				interactionListTemp.clear();
			}
			mainQuanziHuatiDetailAdapter.setSysTime(sysTime);
			mainQuanziHuatiDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
			mainQuanziHuatiDetailAdapter.setCollectionId(collectionId);
			mainQuanziHuatiDetailAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
			mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
			mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
			mainQuanziHuatiDetailAdapter.setInteractionListallcount(interactionListallcount);
			mainQuanziHuatiDetailAdapter.setQuanziHuatiMessagecommentArrayList(quanziHuaticommentMessageArrayList);

			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			loadingDarkRelativeLayout.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			publishcommentLinearLayout.setVisibility(View.VISIBLE);
			loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
			setTransparentBgVisibility(View.INVISIBLE);
			pullToRefreshListView.onRefreshComplete();
			needScrollTop = false;
			break;
		}
		case 17039:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u521d\u59cb\u5316\u5708\u5b50\u8bdd\u9898\u6570\u636e\u5b8c\u6210 - init_quanzi_huati_comment_data_from_notification_done>>>>");
			// VIP status (getUserIsVip == 1) decides the route. Members post 1747480 at once with
			// this code as commentMode. Others keep the code in mCommentMode and call requestAd().
			// 17040, 17041 and 17042 follow the same pattern.
			if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserInfo.USER_IS_VIP - \u4f1a\u5458\u7528\u6237>>>>>>");
				Message msg1 = Message.obtain();
				msg1.what = 1747480;
				Bundle bundle = new Bundle();
				bundle.putInt("commentMode", 17039);
				msg1.setData(bundle);
				handler.sendMessage(msg1);
			} else {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++!UserInfo.USER_IS_VIP - \u975e\u4f1a\u5458\u7528\u6237>>>>>>");
				mCommentMode = 17039;
				requestAd();
			}
			break;
		case 17040:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u521d\u59cb\u5316\u5708\u5b50\u8bdd\u9898\u6570\u636e\u5931\u8d25 - init_quanzi_huati_comment_data_from_notification_fail>>>>");
			if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserInfo.USER_IS_VIP - \u4f1a\u5458\u7528\u6237>>>>>>");
				Message msg1 = Message.obtain();
				msg1.what = 1747480;
				Bundle bundle = new Bundle();
				bundle.putInt("commentMode", 17040);
				msg1.setData(bundle);
				handler.sendMessage(msg1);
			} else {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++!UserInfo.USER_IS_VIP - \u975e\u4f1a\u5458\u7528\u6237>>>>>>");
				mCommentMode = 17040;
				requestAd();
			}
			break;
		case 17041:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u521d\u59cb\u5316\u5708\u5b50\u8bdd\u9898\u6570\u636e\u5b8c\u6210 - init_quanzi_huati_comment_data_done>>>>");
			if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserInfo.USER_IS_VIP - \u4f1a\u5458\u7528\u6237>>>>>>");
				Message msg1 = Message.obtain();
				msg1.what = 1747480;
				Bundle bundle = new Bundle();
				bundle.putInt("commentMode", 17041);
				msg1.setData(bundle);
				handler.sendMessage(msg1);
			} else {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++!UserInfo.USER_IS_VIP - \u975e\u4f1a\u5458\u7528\u6237>>>>>>");
				mCommentMode = 17041;
				requestAd();
			}
			break;
		case 17042:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u521d\u59cb\u5316\u5708\u5b50\u8bdd\u9898\u6570\u636e\u5931\u8d25 - init_quanzi_huati_comment_data_fail>>>>");
			if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserInfo.USER_IS_VIP - \u4f1a\u5458\u7528\u6237>>>>>>");
				Message msg1 = Message.obtain();
				msg1.what = 1747480;
				Bundle bundle = new Bundle();
				bundle.putInt("commentMode", 17042);
				msg1.setData(bundle);
				handler.sendMessage(msg1);
			} else {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++!UserInfo.USER_IS_VIP - \u975e\u4f1a\u5458\u7528\u6237>>>>>>");
				mCommentMode = 17042;
				requestAd();
			}
			break;
		case 17047:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u52a0\u8f7d\u66f4\u591a\u5708\u5b50\u8bdd\u9898\u6570\u636e\u5b8c\u6210>>>>");
			if (null != quanziHuaticommentMessageArrayList && quanziHuaticommentMessageArrayList.size() != 0) {
				quanziHuaticommentMessageArrayList.clear();
			}
			for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
				quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(i));
			}
			if (interactionList != null && interactionList.size() != 0) {
				interactionList.clear();
			}
			for (int i = 0; i < interactionListTemp.size(); i++) {
				interactionList.add(interactionListTemp.get(i));
			}
			mainQuanziHuatiDetailAdapter.setSysTime(sysTime);
			mainQuanziHuatiDetailAdapter.setIs_top(is_top);
			mainQuanziHuatiDetailAdapter.setIs_essence(is_essence);
			mainQuanziHuatiDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
			mainQuanziHuatiDetailAdapter.setFrom(from);
			mainQuanziHuatiDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
			mainQuanziHuatiDetailAdapter.setCollectionId(collectionId);
			mainQuanziHuatiDetailAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
			mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
			mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
			mainQuanziHuatiDetailAdapter.setInteractionListallcount(interactionListallcount);
			mainQuanziHuatiDetailAdapter.setQuanziHuatiMessagecommentArrayList(quanziHuaticommentMessageArrayList);
			mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			loadingDarkRelativeLayout.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
			setTransparentBgVisibility(View.INVISIBLE);
			needScrollTop = false;
			pullToRefreshListView.onRefreshComplete();
			break;
		case 17441:
			if (null != quanziHuaticommentMessageTempArrayList && quanziHuaticommentMessageTempArrayList.size() != 0) {
				quanziHuaticommentMessageTempArrayList.clear();
			}
			if (null != quanziHuaticommentMessageArrayList && quanziHuaticommentMessageArrayList.size() != 0) {
				quanziHuaticommentMessageArrayList.clear();
			}
			if (null != interactionListTemp && interactionListTemp.size() != 0) {
				interactionListTemp.clear();
			}
			// Access error: the lists are emptied, pulling is turned off, the publish bar is
			// hidden, and then the forced login screen opens.
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
			mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			loadingDarkRelativeLayout.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			publishcommentLinearLayout.setVisibility(View.INVISIBLE);
			loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
			setTransparentBgVisibility(View.INVISIBLE);
			pullToRefreshListView.onRefreshComplete();
			IdolUtil.jumpTouserMainWelLoginForce(this);
			break;
		case 17884: {
			// 插入一条提交中的本地评论
			String publishQzid = msg.getData().getString("qzid");
			String publishMessageid = msg.getData().getString("messageid");
			String publishCommentid = msg.getData().getString("commentid");
			String publishText = msg.getData().getString("text");
			// Photos arrive here as HorizontalPhoto parcelables. Each one is read only through its
			// image URL below.
			ArrayList publishPhotos = msg.getData().getParcelableArrayList("publishPhotoItemArrayList");
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++qzid ==" + publishQzid);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++messageid ==" + publishMessageid);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++commentid ==" + publishCommentid);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++text ==" + publishText);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++publishPhotoItemArrayList ==" + publishPhotos);
			// The floor is raised before it is used, so with maxUserFloor at 0 the first local
			// comment shows floor 1 and the next one floor 2.
			maxUserFloor++;
			QuanziHuatiMessagecomment fakeComment = new QuanziHuatiMessagecomment();
			fakeComment.set_id(publishCommentid);
			fakeComment.setIstop(0);
			fakeComment.setItemType(4);
			// A local entry shown before the server answers. It carries item type 4 and status
			// 10071 until 184010 finds it by its id, sets status 10074 and replaces the id with
			// the server's.
			fakeComment.setStatus(10071);
			fakeComment.setMessageid(publishMessageid);
			// Publish time is the device clock in milliseconds, stored as text.
			fakeComment.setPublic_time(String.valueOf(System.currentTimeMillis()));
			fakeComment.setText(publishText);
			fakeComment.setUserFloor(maxUserFloor);
			fakeComment.setUserid(UserParamSharedPreference.getInstance().getUserId(context));
			UserInfo userInfo = new UserInfo();
			userInfo.set_id(UserParamSharedPreference.getInstance().getUserId(context));
			ImgItem headImage = new ImgItem();
			headImage.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
			headImage.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
			headImage.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
			userInfo.setImage(headImage);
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
			fakeComment.setUserinfo(userInfo);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++publishPhotoItemArrayList.size ==" + publishPhotos.size());
			if (publishPhotos != null && publishPhotos.size() > 0) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++publishPhotoItemArrayList !=null>>>>>>");
				// One slot per photo, with the slot index as its id ("0", "1", ...). A photo that
				// is null or has no URL leaves its slot null. The single known URL fills the
				// thumbnail, middle and origin sizes.
				ImgItemwithId[] images = new ImgItemwithId[publishPhotos.size()];
				for (int i = 0; i < publishPhotos.size(); i++) {
					ImgItemwithId image = new ImgItemwithId();
					image.set_id("" + i);
					HorizontalPhoto photo = (HorizontalPhoto) publishPhotos.get(i);
					if (photo != null && photo.getImage_url() != null) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++horizontalPhoto !=null>>>>>>");
						ImgItem photoImage = new ImgItem();
						photoImage.setThumbnail_pic(photo.getImage_url());
						photoImage.setMiddle_pic(photo.getImage_url());
						photoImage.setOrigin_pic(photo.getImage_url());
						image.setImg_url(photoImage);
						images[i] = image;
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++horizontalPhoto !=null>>>>>>");
					}
				}
				fakeComment.setImages(images);
			} else {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++publishPhotoItemArrayList ==null>>>>>>");
			}
			// allcount goes up as soon as the local entry exists. 178177 lowers it on delete and
			// keeps it at 0 or above.
			allcount++;
			// Type 3 and type 5 rows are removed before appending, so the new comment lands at the
			// end of the list after the existing comments.
			for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
				if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 3) {
					quanziHuaticommentMessageTempArrayList.remove(i);
				}
			}
			for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
				if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 5) {
					quanziHuaticommentMessageTempArrayList.remove(i);
				}
			}
			// Appended to the temp list. The adapter only sees it after the copy into
			// quanziHuaticommentMessageArrayList and notifyDataSetChanged below.
			quanziHuaticommentMessageTempArrayList.add(fakeComment);
			if (null != quanziHuaticommentMessageArrayList && quanziHuaticommentMessageArrayList.size() != 0) {
				quanziHuaticommentMessageArrayList.clear();
			}
			for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
				quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(i));
			}
			if (interactionList != null && interactionList.size() != 0) {
				interactionList.clear();
			}
			for (int i = 0; i < interactionListTemp.size(); i++) {
				interactionList.add(interactionListTemp.get(i));
			}
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuaticommentMessageTempArrayList.size ==" + quanziHuaticommentMessageTempArrayList.size());
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuaticommentMessageArrayList ==" + quanziHuaticommentMessageArrayList.size());
			mainQuanziHuatiDetailAdapter.setSysTime(sysTime);
			mainQuanziHuatiDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
			mainQuanziHuatiDetailAdapter.setFrom(from);
			mainQuanziHuatiDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
			mainQuanziHuatiDetailAdapter.setCollectionId(collectionId);
			mainQuanziHuatiDetailAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
			mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
			mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
			mainQuanziHuatiDetailAdapter.setInteractionListallcount(interactionListallcount);
			mainQuanziHuatiDetailAdapter.setQuanziHuatiMessagecommentArrayList(quanziHuaticommentMessageArrayList);
			mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
			// Moves the list to its end so the new comment is in view.
			listView.setSelection(quanziHuaticommentMessageArrayList.size());
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			loadingDarkRelativeLayout.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			// Once the local row is in place, the input is reset: the text is cleared, the photo
			// strip hidden, the send icon shown as disabled, and both photo lists emptied, so the
			// next post starts with no photos.
			commentEditText.setText("");
			publishPhotoLinearLayout.setVisibility(View.GONE);
			imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
			if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0) {
				publishPhotoItemArrayListTemp.clear();
			}
			if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
				publishPhotoItemArrayList.clear();
			}
			mainQuanziHuatiDetailHorizontalListAdapter.setPublishPhotoItemArrayList(publishPhotoItemArrayList);
			needScrollTop = false;
			mainQuanziHuatiDetailHorizontalListAdapter.notifyDataSetChanged();
			break;
		}
		case 17886: {
			String recommentQzid = msg.getData().getString("qzid");
			String recommentMessageid = msg.getData().getString("messageid");
			String recommentCommentid = msg.getData().getString("commentid");
			String recommentRecommentid = msg.getData().getString("recommentid");
			String recommentText = msg.getData().getString("text");
			int recommentFloor = msg.getData().getInt("recommentuserFloor");
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++qzid ==" + recommentQzid);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++messageid ==" + recommentMessageid);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++commentid ==" + recommentCommentid);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++recommentid ==" + recommentRecommentid);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++text ==" + recommentText);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++recommentuserFloor ==" + recommentFloor);
			// The reply request uses the floor and ids passed along from 1040413 through 17889.
			startQuanziHuatiRecommentMessagecommitDataTask(recommentText, recommentQzid, recommentMessageid, recommentCommentid, recommentRecommentid, recommentFloor);
			break;
		}
		case 17887: {
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u5173\u95ed\u8f6f\u952e\u76d8 close_input_method_before_publish_comment>>>>");
			// keyboardHide is true while the keyboard is already down, and then the close call is
			// skipped.
			if (!keyboardHide) {
				closeInputMethod(commentEditText);
			}
			String publishQzid = msg.getData().getString("qzid");
			String publishMessageid = msg.getData().getString("messageid");
			String publishCommentid = msg.getData().getString("commentid");
			String publishText = msg.getData().getString("text");
			ArrayList publishPhotos = msg.getData().getParcelableArrayList("publishPhotoItemArrayList");
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++qzid ==" + publishQzid);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++messageid ==" + publishMessageid);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++commentid ==" + publishCommentid);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++text ==" + publishText);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++publishPhotoItemArrayList ==" + publishPhotos);
			// 等软键盘收起后再插入本地评论
			Message msg1 = Message.obtain();
			msg1.what = 17884;
			Bundle bundle = new Bundle();
			bundle.putString("qzid", publishQzid);
			bundle.putString("messageid", publishMessageid);
			bundle.putString("commentid", publishCommentid);
			bundle.putString("text", publishText);
			bundle.putParcelableArrayList("publishPhotoItemArrayList", publishPhotos);
			msg1.setData(bundle);
			// The 480 ms pause gives the keyboard time to close before 17884 inserts the local
			// comment and moves the list.
			handler.sendMessageDelayed(msg1, 480L);
			break;
		}
		case 17889: {
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u5173\u95ed\u8f6f\u952e\u76d8 close_input_method_before_publish_recomment>>>>");
			if (!keyboardHide) {
				closeInputMethod(commentEditText);
			}
			String recommentQzid = msg.getData().getString("qzid");
			String recommentMessageid = msg.getData().getString("messageid");
			String recommentCommentid = msg.getData().getString("commentid");
			String recommentRecommentid = msg.getData().getString("recommentid");
			String recommentText = msg.getData().getString("text");
			int recommentFloor = msg.getData().getInt("recommentuserFloor");
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++qzid ==" + recommentQzid);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++messageid ==" + recommentMessageid);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++commentid ==" + recommentCommentid);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++recommentid ==" + recommentRecommentid);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++text ==" + recommentText);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++recommentuserFloor ==" + recommentFloor);
			Message msg1 = Message.obtain();
			msg1.what = 17886;
			Bundle bundle = new Bundle();
			bundle.putString("qzid", recommentQzid);
			bundle.putString("messageid", recommentMessageid);
			bundle.putString("commentid", recommentCommentid);
			bundle.putString("recommentid", recommentRecommentid);
			// The reply text is read again from the input box here instead of being taken from the
			// incoming bundle. The box is cleared only when the reply result arrives in 168177 or
			// 168178.
			bundle.putString("text", commentEditText.getText().toString());
			bundle.putInt("recommentuserFloor", recommentFloor);
			msg1.setData(bundle);
			// Same 480 ms pause as the comment path, so the keyboard is closed before 17886 starts
			// the reply request.
			handler.sendMessageDelayed(msg1, 480L);
			break;
		}

		case 147501:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u521d\u59cb\u5316\u6536\u85cf\u72b6\u6001 - \u5df2\u6536\u85cf>>>>");
			// Pages opened from the master sources leave hasEnshrine as it was and never show the
			// collect button. The adapter is still given the value below.
			if (from == 170010) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++from == FROM_MAIN_FEED_HUATI_MASTER>>>>");
			} else if (from == 17003) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++from == FROM_QUANZI_REPLY_ALL_MASTER>>>>");
			} else {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++from other>>>>");
				hasEnshrine = true;
				actionbarcollectLinearLayout.setVisibility(View.VISIBLE);
				actionbarcollectImageView.setVisibility(View.VISIBLE);
				imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), R.drawable.ic_navbar_collect_on);
			}
			mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
			mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
			break;
		case 147502:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u521d\u59cb\u5316\u6536\u85cf\u72b6\u6001 - \u672a\u6536\u85cf>>>>");
			if (from == 170010) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++from == FROM_MAIN_FEED_HUATI_MASTER>>>>");
			} else if (from == 17003) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++from == FROM_QUANZI_REPLY_ALL_MASTER>>>>");
			} else {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++from other>>>>");
				hasEnshrine = false;
				actionbarcollectLinearLayout.setVisibility(View.VISIBLE);
				actionbarcollectImageView.setVisibility(View.VISIBLE);
				imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), R.drawable.ic_navbar_collect_off);
			}
			mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
			mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
			break;
		case 147503:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u6dfb\u52a0\u6536\u85cf\u5b8c\u6210>>>>");
			hasEnshrine = true; // 收藏
			imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), R.drawable.ic_navbar_collect_on);
			collectDoneLinearLayout.setVisibility(View.VISIBLE);
			// The collected banner is hidden by 174741 one second later. 147505 does the same with
			// 174747 for the uncollected banner.
			handler.sendEmptyMessageDelayed(174741, 1000L);
			mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
			mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
			break;
		case 147504:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u6dfb\u52a0\u6536\u85cf\u5931\u8d25>>>>");
			break;
		case 147505: {
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u53d6\u6d88\u6536\u85cf\u5b8c\u6210>>>>");
			Bundle bundleExtra = msg.getData();
			if (bundleExtra != null) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++bundleExtra != null>>>>");
				String _id = bundleExtra.getString("_id");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++_id ==" + _id);
				// The broadcast goes out only with a usable _id, meaning not null, not empty and
				// not the text "null". The local state below changes either way.
				if (_id != null && !_id.equalsIgnoreCase("") && !_id.equalsIgnoreCase("null")) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++_id !=null>>>>>>");
					Intent broadcastIntent1 = new Intent();
					broadcastIntent1.setAction("idol_user_main_unenshrine_confirm");
					Bundle bundle1 = new Bundle();
					bundle1.putInt("type", 3);
					bundle1.putString("_id", _id);
					broadcastIntent1.putExtras(bundle1);
					context.sendBroadcast(broadcastIntent1);
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++_id ==null>>>>>>");
				}
			} else {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++bundleExtra == null>>>>");
			}
			hasEnshrine = false; // 取消收藏
			imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), R.drawable.ic_navbar_collect_off);
			uncollectDoneLinearLayout.setVisibility(View.VISIBLE);
			handler.sendEmptyMessageDelayed(174747, 1000L);
			mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
			mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
			break;
		}
		case 147506:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u53d6\u6d88\u6536\u85cf\u5931\u8d25>>>>");
			break;
		case 148171:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5220\u9664\u5708\u5b50\u8bdd\u9898\u6570\u636e\u6210\u529f>>>>>>");
			if (from == 170010) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_main_feed_huati_master>>>>>>");
				// The transparent background stays visible because a done dialog is shown on top
				// of it.
				setTransparentBgVisibility(View.VISIBLE);
				mainQuanziHuatiDetailDeleteDialog.dismiss();
				mainQuanziHuatiDetailMasterDeleteDoneDialog.show();
				// Master sources broadcast only messageid under delete_master_huati_detail_done.
				// Other sources use delete_quanzi_huati_detail_done and add qzid.
				Intent broadcastIntent = new Intent();
				broadcastIntent.setAction("delete_master_huati_detail_done");
				Bundle bundle = new Bundle();
				bundle.putString("messageid", messageid);
				broadcastIntent.putExtras(bundle);
				context.sendBroadcast(broadcastIntent);
			} else if (from == 17003) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_quanzi_reply_all_master>>>>>>");
				setTransparentBgVisibility(View.VISIBLE);
				mainQuanziHuatiDetailDeleteDialog.dismiss();
				mainQuanziHuatiDetailMasterDeleteDoneDialog.show();
				Intent broadcastIntent = new Intent();
				broadcastIntent.setAction("delete_master_huati_detail_done");
				Bundle bundle = new Bundle();
				bundle.putString("messageid", messageid);
				broadcastIntent.putExtras(bundle);
				context.sendBroadcast(broadcastIntent);
			} else {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from other>>>>>>");
				setTransparentBgVisibility(View.VISIBLE);
				mainQuanziHuatiDetailDeleteDialog.dismiss();
				mainQuanziHuatiDetailDeleteDoneDialog.show();
				Intent broadcastIntent = new Intent();
				broadcastIntent.setAction("delete_quanzi_huati_detail_done");
				Bundle bundle = new Bundle();
				bundle.putString("qzid", qzid);
				bundle.putString("messageid", messageid);
				broadcastIntent.putExtras(bundle);
				context.sendBroadcast(broadcastIntent);
			}
			needScrollTop = false;
			break;
		case 148174:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5220\u9664\u5708\u5b50\u8bdd\u9898\u6570\u636e\u5931\u8d25>>>>>>");
			setTransparentBgVisibility(View.INVISIBLE);
			// All three dialogs are dismissed because any one of them may be showing.
			mainQuanziHuatiDetailDeleteDialog.dismiss();
			mainQuanziHuatiDetailDeleteDoneDialog.dismiss();
			mainQuanziHuatiDetailMasterDeleteDoneDialog.dismiss();
			if (from == 170010) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_main_feed_huati_master>>>>>>");
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_quanzi_huati_feed_master_delete_fail));
			} else if (from == 17003) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_quanzi_reply_all_master>>>>>>");
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_quanzi_huati_feed_master_delete_fail));
			} else {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from other>>>>>>");
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_delete_fail_tip));
			}
			needScrollTop = false;
			break;
		case 148176: {
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u83b7\u53d6\u5355\u4e2a\u5708\u5b50\u8bdd\u9898\u6570\u636e\u6210\u529f>>>>>>");
			Bundle bundleExtra = msg.getData();
			// Within this case from is a local read from the message bundle, and it shadows the
			// field of the same name. Every from test below in this case, the one before
			// startQuanziAuthorityTask included, reads this local and not the screen's source
			// code. A missing bundle leaves it at 0, which reaches the error branch and stops.
			int from = 0;
			if (bundleExtra != null) {
				from = bundleExtra.getInt("from");
			}
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u83b7\u53d6\u5355\u4e2a\u5708\u5b50\u8bdd\u9898\u6570\u636e\u6210\u529f from>>>>>>" + from);
			// 1 shows the undo label and 0 the set label. Any other value leaves the labels as
			// they were. is_recommend is compared as text without case, and null leaves both
			// labels unchanged.
			if (is_top == 1) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_top == QuanziHuatiMessage.TYPE_TOP>>>>>>");
				topTextView.setText("\u53d6\u6d88\u7f6e\u9876");
				shieldDeleteTopTextView.setText("\u53d6\u6d88\u7f6e\u9876");
			} else if (is_top == 0) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_top == QuanziHuatiMessage.TYPE_NOT_TOP>>>>>>");
				topTextView.setText("\u7f6e\u9876");
				shieldDeleteTopTextView.setText("\u7f6e\u9876");
			}
			if (is_essence == 1) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_essence == QuanziHuatiMessage.TYPE_ESSENCE_ON>>>>>>");
				essenceTextView.setText("\u53d6\u6d88\u52a0\u7cbe");
				shieldDeleteEssenceTextView.setText("\u53d6\u6d88\u52a0\u7cbe");
			} else if (is_essence == 0) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_essence == QuanziHuatiMessage.TYPE_ESSENCE_OFF>>>>>>");
				essenceTextView.setText("\u52a0\u7cbe");
				shieldDeleteEssenceTextView.setText("\u52a0\u7cbe");
			}

			if (is_recommend != null && is_recommend.equalsIgnoreCase("false")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_recommend == QuanziHuatiMessage.TYPE_TOP_HOMEPAGE_OFF>>>>>>");
				topHomePageTextView.setText("\u9996\u9875\u63a8\u8350");
				shieldDeleteActionbarTopHomePageTextView.setText("\u9996\u9875\u63a8\u8350");
			} else if (is_recommend != null && is_recommend.equalsIgnoreCase("true")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_recommend == QuanziHuatiMessage.TYPE_TOP_HOMEPAGE_ON>>>>>>");
				topHomePageTextView.setText("\u53d6\u6d88\u9996\u9875\u63a8\u8350");
				shieldDeleteActionbarTopHomePageTextView.setText("\u53d6\u6d88\u9996\u9875\u63a8\u8350");
			}

			// A banned topic ends here. hasInitBanned makes sure the banned screen (1747481) is
			// posted only once, even when this message arrives again.
			if ("true".equals(is_banned)) {
				if (!hasInitBanned) {
					hasInitBanned = true;
					handler.sendEmptyMessage(1747481);
				}
				break;
			}
			// Only three sources go on to the list build: 177014 when the message has no positive
			// star id, and the star-info results 1040401, 1040407 and 1040408. Any other from
			// value ends here with the list untouched.
			if (from == 177014) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>+++++++++from == INIT_QUANZI_HUATI_DATA>>>>>>");
				// With a star id above 0, the star info is fetched first and this pass ends. The
				// star-info result cases further down re-post this message with their own code as
				// from, and that second pass builds the list.
				if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null
						&& quanziHuatiMessage.getQuanzi().getStarid() > 0) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage.getQuanzi.getStarid ==" + quanziHuatiMessage.getQuanzi().getStarid());
					startInitStarInfoSingleDataTask(quanziHuatiMessage.getQuanzi().getStarid());
					break;
				}
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage.getQuanzi.getStarid ==null>>>>>>");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>+++++++++quanziHuatiMessage>>>>>>" + quanziHuatiMessage);
			} else if (from == 1040401 || from == 1040407 || from == 1040408) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>+++++++++from == INIT_STARINFO_LISTITEM_DATA_DONE>>>>>>");
			} else {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>+++++++++from == error>>>>>>");
				break;
			}
			if (quanziHuatiMessage != null && null != quanziHuatiMessage.get_id()) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>+++++++++quanziHuatiMessage != null>>>>>>");
				// Rows are built from the top down. The type 3 row goes in at 0, then the ad or
				// shop row and a type 0 row are each inserted at 0 above it. With an api template
				// ad the head becomes [0, 8, 3, ...]. With nothing to show it is [0, 3, ...].
				QuanziHuatiMessagecomment quanziHuatiMessagecomment0 = new QuanziHuatiMessagecomment();
				quanziHuatiMessagecomment0.setItemType(3);
				quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecomment0);
				// Priority: api template ads, then native express ads, then a shop item with an
				// open_iid, then a shop series with a URL. Only the ad rows (8 and 9) get isAd =
				// true.
				if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
					QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecomment.setItemType(8);
					quanziHuatiMessagecomment.isAd = true;
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecomment);
					QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeAd = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecommentFakeAd.setItemType(0);
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeAd);
				} else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty()) {
					QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecomment.setItemType(9);
					quanziHuatiMessagecomment.isAd = true;
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecomment);
					QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeAd = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecommentFakeAd.setItemType(0);
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeAd);
				} else if (homePageMainIdolshop != null
						&& homePageMainIdolshop.getIdol_shop() != null
						&& homePageMainIdolshop.getIdol_shop().getOpen_iid() != null
						&& !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("")
						&& !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("null")) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop.getOpen_iid ==" + homePageMainIdolshop.getIdol_shop().getOpen_iid());
					QuanziHuatiMessagecomment topshop = new QuanziHuatiMessagecomment();
					topshop.setItemType(6);
					quanziHuaticommentMessageTempArrayList.add(0, topshop);
					QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeTopShop = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecommentFakeTopShop.setItemType(0);
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeTopShop);
				} else if (homePageMainIdolshop != null
						&& homePageMainIdolshop.getIdol_shop_series() != null
						&& homePageMainIdolshop.getIdol_shop_series().getUrl() != null
						&& !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("")
						&& !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("null")) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop_series.getWeb_url ==" + homePageMainIdolshop.getIdol_shop_series().getUrl());
					QuanziHuatiMessagecomment topshopseries = new QuanziHuatiMessagecomment();
					topshopseries.setItemType(7);
					quanziHuaticommentMessageTempArrayList.add(0, topshopseries);
					QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeTopShopSeries = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecommentFakeTopShopSeries.setItemType(0);
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeTopShopSeries);
				} else {
					QuanziHuatiMessagecomment quanziHuatiMessagecommentFake = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecommentFake.setItemType(0);
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFake);
				}

				// 下拉刷新
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				if (quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() != 0) {
					quanziHuaticommentMessageArrayList.clear();
				}
				for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
					quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(i));
				}
				if (interactionList != null && interactionList.size() != 0) {
					interactionList.clear();
				}
				for (int i = 0; i < interactionListTemp.size(); i++) {
					interactionList.add(interactionListTemp.get(i));
				}
				mainQuanziHuatiDetailAdapter.setSysTime(sysTime);
				mainQuanziHuatiDetailAdapter.setIs_top(is_top);
				mainQuanziHuatiDetailAdapter.setIs_essence(is_essence);
				mainQuanziHuatiDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
				mainQuanziHuatiDetailAdapter.setCollectionId(collectionId);
				mainQuanziHuatiDetailAdapter.setApiTemplateViews(apiTemplateViews);
				mainQuanziHuatiDetailAdapter.setNativeExpressADViews(nativeExpressADViews);
				mainQuanziHuatiDetailAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
				mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
				mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
				mainQuanziHuatiDetailAdapter.setInteractionListallcount(interactionListallcount);

				mainQuanziHuatiDetailAdapter.setQuanziHuatiMessagecommentArrayList(quanziHuaticommentMessageArrayList);

				mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
				// The delayed 178173 hides the loading spinner one second after the list is
				// filled.
				try {
					handler.sendEmptyMessageDelayed(178173, 1000L);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					transparentLinearLayout.setVisibility(View.INVISIBLE);
					loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				pullToRefreshListView.onRefreshComplete();

				if (from == 170010 || from == 17003) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_main_feed_huati_master>>>>>>");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_quanzi_reply_all_master>>>>>>");
					handler.sendEmptyMessage(148181);
				} else {
					startQuanziAuthorityTask(qzid);
				}

			} else {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>+++++++++quanziHuatiMessage == null>>>>>>");
				handler.sendEmptyMessage(1077);
			}
			break;
		}
		case 148178:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++\u56fe\u7247\u538b\u7f29\u5b8c\u6210>>>>>>");
			setTransparentBgVisibility(View.INVISIBLE);
			mainQuanziHuatiDetailPublishIngDialog.dismiss();
			break;
		case 148179:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u83b7\u53d6\u5355\u4e2a\u5708\u5b50\u8bdd\u9898\u6570\u636e\u5931\u8d25>>>>>>");
			break;
		case 148180:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++\u83b7\u53d6\u5708\u5b50\u6743\u9650\u6210\u529f>>>>>>");
			// Success and failure both mark the topic data as loaded and go on to the
			// interactions. Only quanziManager differs.
			quanziManager = true;
			initQuanziHuatiDataDone = true;
			startGetStarInteraction(qzid, messageid);
			break;
		case 148181:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++\u83b7\u53d6\u5708\u5b50\u6743\u9650\u5931\u8d25>>>>>>");
			quanziManager = false;
			initQuanziHuatiDataDone = true;
			startGetStarInteraction(qzid, messageid);
			break;
		case 168177: {
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u56de\u590d\u5708\u5b50\u8bc4\u8bba\u6210\u529f>>>>>>");
			String comment_commentid = msg.getData().getString("commentid");
			int reply_msg_user_floor = msg.getData().getInt("userFloor");
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++commentid ==" + comment_commentid);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++userFloor ==" + reply_msg_user_floor);

			Intent intent = new Intent();
			intent.setClass(MainQuanziHuatiDetail.this, MainQuanziHuatiReply.class);
			String quanziname;
			// The circle name comes from quanziNew, then from the message's quanzi, and is empty
			// otherwise. A title that is empty or the text "null" counts as missing.
			if (quanziNew != null && quanziNew.getTitle() != null && !quanziNew.getTitle().equalsIgnoreCase("") && !quanziNew.getTitle().equalsIgnoreCase("null")) {
				quanziname = quanziNew.getTitle();
			} else if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().getTitle() != null
					&& !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("null")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
				quanziname = quanziHuatiMessage.getQuanzi().getTitle();
			} else {
				quanziname = "";
			}

			Bundle bundle = new Bundle();
			// The reply screen is told it was opened from 170001 and gets the floor of the comment
			// being replied to.
			bundle.putInt("from", 170001);
			bundle.putString("qzid", qzid);
			bundle.putString("messageid", messageid);
			bundle.putString("commentid", comment_commentid);
			bundle.putParcelable("starInfoListItem", starInfoListItem);
			bundle.putParcelable("quanziHuatiMessage", quanziHuatiMessage);
			bundle.putInt("userFloor", reply_msg_user_floor);
			bundle.putString("circle_name", quanziname);
			intent.putExtras(bundle);
			context.startActivity(intent);
			// publishMode goes back to 18011 so the next send is a top-level comment again.
			publishMode = 18011;
			setTransparentBgVisibility(View.INVISIBLE);
			mainQuanziHuatiDetailPublishIngDialog.dismiss();
			// 重置
			commentEditText.setText("");
			// Only recommentid is reset here and commentid keeps its value. The failure case below
			// resets both.
			recommentid = null;
			commentEditText.setHint("\u6211\u6765\u56de\u590d~");
			addPhotoLinearLayout.setVisibility(View.VISIBLE);
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_recomment_done_tip));
			// From here on currentMode is 11, so a later 177014 only reloads the interactions.
			currentMode = 11;
			startRefreshStarInteraction(qzid, messageid);
			needScrollTop = false;
			break;
		}
		case 168178:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u56de\u590d\u5708\u5b50\u8bc4\u8bba\u5931\u8d25>>>>>>");
			publishMode = 18011;
			setTransparentBgVisibility(View.INVISIBLE);
			mainQuanziHuatiDetailPublishIngDialog.dismiss();
			// 重置
			commentEditText.setText("");
			commentid = null;
			recommentid = null;
			commentEditText.setHint("\u6211\u6765\u56de\u590d~");
			addPhotoLinearLayout.setVisibility(View.VISIBLE);
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_recomment_fail_tip));
			needScrollTop = false;
			break;
		case 170408:
			// onPauseExit runs only when this screen is paused, the app is not in the foreground,
			// and this activity is on top of the app's stack.
			if (onPause) {
				boolean appOnForeground = IdolAppUtil.isAppOnForeground(false, IdolUtil.getPackageName(IdolApplication.getContext()));
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++appIsOnForeground ==" + appOnForeground);
				if (!appOnForeground) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++!appIsOnForeground>>>>>>");
					if (IdolApplicationManager.getInstance().topActivity(MainQuanziHuatiDetail.class.getName())) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++topActivity>>>>>>");
						IdolUtil.getInstance(IdolApplication.getContext());
						IdolUtil.onPauseExit(context);
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++!topActivity>>>>>>");
					}
				}
			}
			break;
		case 174741:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++hide_enshrine_done_status>>>>>");
			collectDoneLinearLayout.setVisibility(View.INVISIBLE);
			break;
		case 174747:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++hide_unenshrine_done_status>>>>>");
			uncollectDoneLinearLayout.setVisibility(View.INVISIBLE);
			break;
		case 177014:
			// currentMode 10 builds the header rows, or fetches the message first when it is not
			// loaded yet. Mode 11 only reloads the interactions. Any other value is only logged.
			if (currentMode == 10) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++INIT_QUANZI_HUATI_DATA currentMode mode_init_refresh>>>>>>");
				if (quanziHuatiMessage != null && null != quanziHuatiMessage.get_id()) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>+++++++++quanziHuatiMessage != null>>>>>>");
					QuanziHuatiMessagecomment quanziHuatiMessagecomment0 = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecomment0.setItemType(3);
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecomment0);
					if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
						QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
						quanziHuatiMessagecomment.setItemType(8);
						quanziHuatiMessagecomment.isAd = true;
						quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecomment);
						QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeAd = new QuanziHuatiMessagecomment();
						quanziHuatiMessagecommentFakeAd.setItemType(0);
						quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeAd);
					} else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty()) {
						QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
						quanziHuatiMessagecomment.setItemType(9);
						quanziHuatiMessagecomment.isAd = true;
						quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecomment);
						QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeAd = new QuanziHuatiMessagecomment();
						quanziHuatiMessagecommentFakeAd.setItemType(0);
						quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeAd);
					} else if (homePageMainIdolshop != null
							&& homePageMainIdolshop.getIdol_shop() != null
							&& homePageMainIdolshop.getIdol_shop().getOpen_iid() != null
							&& !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("")
							&& !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("null")) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop.getOpen_iid ==" + homePageMainIdolshop.getIdol_shop().getOpen_iid());
						QuanziHuatiMessagecomment topshop = new QuanziHuatiMessagecomment();
						topshop.setItemType(6);
						quanziHuaticommentMessageTempArrayList.add(0, topshop);
						QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeTopShop = new QuanziHuatiMessagecomment();
						quanziHuatiMessagecommentFakeTopShop.setItemType(0);
						quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeTopShop);
					} else if (homePageMainIdolshop != null
							&& homePageMainIdolshop.getIdol_shop_series() != null
							&& homePageMainIdolshop.getIdol_shop_series().getUrl() != null
							&& !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("")
							&& !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("null")) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop_series.getWeb_url ==" + homePageMainIdolshop.getIdol_shop_series().getUrl());
						QuanziHuatiMessagecomment topshopseries = new QuanziHuatiMessagecomment();
						topshopseries.setItemType(7);
						quanziHuaticommentMessageTempArrayList.add(0, topshopseries);
						QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeTopShopSeries = new QuanziHuatiMessagecomment();
						quanziHuatiMessagecommentFakeTopShopSeries.setItemType(0);
						quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeTopShopSeries);
					} else {
						QuanziHuatiMessagecomment quanziHuatiMessagecommentFake = new QuanziHuatiMessagecomment();
						quanziHuatiMessagecommentFake.setItemType(0);
						quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFake);
					}

					// 下拉刷新
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					if (quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() != 0) {
						quanziHuaticommentMessageArrayList.clear();
					}
					for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
						quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(i));
					}
					if (interactionList != null && interactionList.size() != 0) {
						interactionList.clear();
					}
					for (int i = 0; i < interactionListTemp.size(); i++) {
						interactionList.add(interactionListTemp.get(i));
					}
					mainQuanziHuatiDetailAdapter.setSysTime(sysTime);
					mainQuanziHuatiDetailAdapter.setIs_top(is_top);
					mainQuanziHuatiDetailAdapter.setIs_essence(is_essence);
					mainQuanziHuatiDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
					mainQuanziHuatiDetailAdapter.setCollectionId(collectionId);
					mainQuanziHuatiDetailAdapter.setApiTemplateViews(apiTemplateViews);
					mainQuanziHuatiDetailAdapter.setNativeExpressADViews(nativeExpressADViews);
					mainQuanziHuatiDetailAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
					mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
					mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
					mainQuanziHuatiDetailAdapter.setInteractionListallcount(interactionListallcount);

					mainQuanziHuatiDetailAdapter.setQuanziHuatiMessagecommentArrayList(quanziHuaticommentMessageArrayList);

					mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
					try {
						handler.sendEmptyMessageDelayed(178173, 1000L);
						pullToRefreshListView.setVisibility(View.VISIBLE);
						transparentLinearLayout.setVisibility(View.INVISIBLE);
						loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
					} catch (Exception e) {
						e.printStackTrace();
					}
					pullToRefreshListView.onRefreshComplete();

					// Here from is the field. Pages opened from the master sources (170010, 17003)
					// post 148181 directly instead of asking for manager rights, which leaves
					// quanziManager false.
					if (from == 170010 || from == 17003) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from_main_feed_huati_master>>>>>>");
						handler.sendEmptyMessage(148181);
					} else {
						startQuanziAuthorityTask(qzid);
					}

				} else {
					// The fetch is tagged 177014, the value the 148176 case checks in from.
					startInitQuanziHuatiMessagesingleTask(qzid, messageid, 177014, false);
				}
			} else if (currentMode == 11) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++INIT_QUANZI_HUATI_DATA currentMode mode_pull_down_refresh>>>>>>");
				currentMode = 11;
				startGetStarInteraction(qzid, messageid);
			} else {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++INIT_QUANZI_HUATI_DATA currentMode error>>>>>>");
			}
			break;
		case 177040:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++\u5708\u5b50\u8bdd\u9898\u9605\u8bfb\u7edf\u8ba1\u5b8c\u6210>>>>>>");
			break;
		case 178173:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u9690\u85cf\u8f7d\u5165Progressbar>>>>");
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			loadingDarkRelativeLayout.setVisibility(View.INVISIBLE);
			break;
		case 178174:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u9690\u85cf\u63d0\u4ea4\u5708\u5b50\u8bdd\u9898\u8bc4\u8bba\u6570\u636e\u5b8c\u6210\u5bf9\u8bdd\u6846>>>>");
			mainQuanziHuatiDetailPublishFinishDialog.dismiss();
			break;
		case 178176:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u9690\u85cf\u63d0\u4ea4\u5708\u5b50\u8bdd\u9898\u8bc4\u8bba\u6570\u636e\u5931\u8d25\u5bf9\u8bdd\u6846>>>>");
			mainQuanziHuatiDetailPublishFailDialog.dismiss();
			break;
		case 178177:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5220\u9664\u5708\u5b50\u8bc4\u8bba\u6210\u529f >>>>>>");
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage>>>>>>" + quanziHuatiMessage);
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_delete_comment_done_tip));
			// Keeps the count at 0 or above: 3 becomes 2, 1 becomes 0, and 0 stays 0.
			if (allcount - 1 > 0) {
				allcount = allcount - 1;
			} else {
				allcount = 0;
			}
			// The interactions are reloaded only for topics with getIs_activity() == 1.
			if (quanziHuatiMessage != null && quanziHuatiMessage.getIs_activity() == 1) {
				currentMode = 11;
				startRefreshStarInteraction(qzid, messageid);
			}
			needScrollTop = false;
			break;
		case 178178:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5220\u9664\u5708\u5b50\u8bc4\u8bba\u5931\u8d25>>>>>>");
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_delete_comment_fail_tip));
			needScrollTop = false;
			break;

		case 184010: {
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++upload_quanzi_huati_detail_comment_finish_done>>>>");
			Bundle bundleExtra5 = msg.getData();
			if (bundleExtra5 != null) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++bundleExtra !=null++++++>>>>");
				// Both branches end in the same id swap and refresh and differ only in which ids
				// must match. publishMode goes back to 18011 either way, even when the result
				// belongs to another topic.
				if (from != 170010 && from != 17003) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_main_feed_huati_master>>>>>>");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_quanzi_reply_all_master>>>>>>");
					publishMode = 18011;
					String bundleQzid = bundleExtra5.getString("qzid");
					String bundleMessageid = bundleExtra5.getString("messageid");
					String bundleCommentid = bundleExtra5.getString("commentid");
					String real_commentid = bundleExtra5.getString("real_commentid");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++qzid ==" + bundleQzid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid ==" + bundleMessageid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++commentid ==" + bundleCommentid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++real_commentid ==" + real_commentid);
					// Outside the master sources, a result is applied only when both qzid and
					// messageid match this page. An upload that finishes for another topic leaves
					// this list alone.
					if (bundleQzid.equalsIgnoreCase(qzid)
							&& bundleMessageid.equalsIgnoreCase(messageid)) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5f53\u524d\u5708\u5b50\u8bdd\u9898 >>>>>>");
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5f53\u524d\u5708\u5b50\u8bdd\u9898 quanziHuatiMessagecommentFakeArrayList=="
								+ quanziHuatiMessagecommentFakeArrayList);
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5f53\u524d\u5708\u5b50\u8bdd\u9898 quanziHuaticommentMessageTempArrayList=="
								+ quanziHuaticommentMessageTempArrayList);
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5f53\u524d\u5708\u5b50\u8bdd\u9898 quanziHuaticommentMessageArrayList=="
								+ quanziHuaticommentMessageArrayList);
						// Entries are matched by the local id sent with the publish request, which
						// is the "fake_" id built in 1040413, compared without case. Entries with
						// a null id are skipped.
						for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecommentFakeArrayList.get(i);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5220\u9664\u5047\u6570\u636e - quanziHuatiMessagecomment =="
									+ quanziHuatiMessagecomment);
							if (quanziHuatiMessagecomment != null
									&& quanziHuatiMessagecomment.get_id() != null
									&& quanziHuatiMessagecomment.get_id().equalsIgnoreCase(bundleCommentid)) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5220\u9664\u5047\u6570\u636e>>>>>> - quanziHuatiMessagecomment =="
										+ quanziHuatiMessagecomment);
								quanziHuatiMessagecommentFakeArrayList.remove(i);
							}
						}

						for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageTempArrayList.get(i);
							if (quanziHuatiMessagecomment != null
									&& quanziHuatiMessagecomment.get_id() != null
									&& quanziHuatiMessagecomment.get_id().equalsIgnoreCase(bundleCommentid)) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u8bbe\u7f6e\u5047\u6570\u636e\u63d0\u4ea4\u72b6\u6001 - quanziHuatiMessagecomment =="
										+ quanziHuatiMessagecomment);
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u8bbe\u7f6e\u5047\u6570\u636e\u63d0\u4ea4\u72b6\u6001>>>>>> - status_publish_done ==");
								quanziHuatiMessagecomment.set_id(real_commentid);
								quanziHuatiMessagecomment.setStatus(10074);
							}
						}
						// Both lists hold the same comment objects, because the displayed list is
						// refilled element by element from the temp list. Once the loop above has
						// renamed an entry to real_commentid, this loop no longer matches that
						// entry. It only changes entries that are held in the displayed list
						// alone.
						for (int i = 0; i < quanziHuaticommentMessageArrayList.size(); i++) {
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageArrayList.get(i);
							if (quanziHuatiMessagecomment != null
									&& quanziHuatiMessagecomment.get_id() != null
									&& quanziHuatiMessagecomment.get_id().equalsIgnoreCase(bundleCommentid)) {
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u8bbe\u7f6e\u5047\u6570\u636e\u63d0\u4ea4\u72b6\u6001 - quanziHuatiMessagecomment =="
										+ quanziHuatiMessagecomment);
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u8bbe\u7f6e\u5047\u6570\u636e\u63d0\u4ea4\u72b6\u6001>>>>>> - status_publish_done ==");
								quanziHuatiMessagecomment.set_id(real_commentid);
								quanziHuatiMessagecomment.setStatus(10074);
							}
						}

						initUpMainQuanziHuatiDetail_comment();
						if (interactionList != null && interactionList.size() != 0) {
							interactionList.clear();
						}
						for (int i = 0; i < interactionListTemp.size(); i++) {
							interactionList.add(interactionListTemp.get(i));
						}
						mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
						mainQuanziHuatiDetailAdapter.setInteractionListallcount(interactionListallcount);
						mainQuanziHuatiDetailAdapter.setQuanziHuatiMessagecommentArrayList(quanziHuaticommentMessageArrayList);
						mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u975e\u5f53\u524d\u5708\u5b50\u8bdd\u9898>>>>>>");
					}
				} else {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from == from_main_feed_huati_master || from == from_quanzi_reply_all_master>>>>>>");
					publishMode = 18011;
					String bundleQzid = bundleExtra5.getString("qzid");
					String bundleMessageid = bundleExtra5.getString("messageid");
					String bundleCommentid = bundleExtra5.getString("commentid");
					String real_commentid = bundleExtra5.getString("real_commentid");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++qzid ==" + bundleQzid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid ==" + bundleMessageid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++commentid ==" + bundleCommentid);
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++real_commentid ==" + real_commentid);
					// For the master sources only messageid is compared and qzid is not checked.
					// An empty messageid, or the text "null", is ignored.
					if (bundleMessageid != null && !bundleMessageid.equalsIgnoreCase("")
							&& !bundleMessageid.equalsIgnoreCase("null")) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid != null>>>>>>");
						if (bundleMessageid.equalsIgnoreCase(messageid)) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5f53\u524d\u5708\u5b50\u8bdd\u9898 quanziHuatiMessagecommentFakeArrayList=="
									+ quanziHuatiMessagecommentFakeArrayList);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5f53\u524d\u5708\u5b50\u8bdd\u9898 quanziHuaticommentMessageTempArrayList=="
									+ quanziHuaticommentMessageTempArrayList);
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5f53\u524d\u5708\u5b50\u8bdd\u9898 quanziHuaticommentMessageArrayList=="
									+ quanziHuaticommentMessageArrayList);
							for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
								QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecommentFakeArrayList.get(i);
								Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5220\u9664\u5047\u6570\u636e - quanziHuatiMessagecomment =="
										+ quanziHuatiMessagecomment);
								if (quanziHuatiMessagecomment != null
										&& quanziHuatiMessagecomment.get_id() != null
										&& quanziHuatiMessagecomment.get_id().equalsIgnoreCase(bundleCommentid)) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++>>>>>>\u5220\u9664\u5047\u6570\u636e - quanziHuatiMessagecomment =="
											+ quanziHuatiMessagecomment);
									quanziHuatiMessagecommentFakeArrayList.remove(i);
								}
							}

							for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
								QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageTempArrayList.get(i);
								if (quanziHuatiMessagecomment != null
										&& quanziHuatiMessagecomment.get_id() != null
										&& quanziHuatiMessagecomment.get_id().equalsIgnoreCase(bundleCommentid)) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u8bbe\u7f6e\u5047\u6570\u636e\u63d0\u4ea4\u72b6\u6001 - quanziHuatiMessagecomment =="
											+ quanziHuatiMessagecomment);
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u8bbe\u7f6e\u5047\u6570\u636e\u63d0\u4ea4\u72b6\u6001>>>>>> - status_publish_done ==");
									quanziHuatiMessagecomment.set_id(real_commentid);
									quanziHuatiMessagecomment.setStatus(10074);
								}
							}
							// Same sharing as in the branch above: an entry already renamed
							// through the temp list is not matched again here, so this loop only
							// reaches entries found in the displayed list alone.
							for (int i = 0; i < quanziHuaticommentMessageArrayList.size(); i++) {
								QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuaticommentMessageArrayList.get(i);
								if (quanziHuatiMessagecomment != null
										&& quanziHuatiMessagecomment.get_id() != null
										&& quanziHuatiMessagecomment.get_id().equalsIgnoreCase(bundleCommentid)) {
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u8bbe\u7f6e\u5047\u6570\u636e\u63d0\u4ea4\u72b6\u6001 - quanziHuatiMessagecomment =="
											+ quanziHuatiMessagecomment);
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u8bbe\u7f6e\u5047\u6570\u636e\u63d0\u4ea4\u72b6\u6001>>>>>> - status_publish_done ==");
									quanziHuatiMessagecomment.set_id(real_commentid);
									quanziHuatiMessagecomment.setStatus(10074);
								}
							}

							initUpMainQuanziHuatiDetail_comment();
							if (interactionList != null && interactionList.size() != 0) {
								interactionList.clear();
							}
							for (int i = 0; i < interactionListTemp.size(); i++) {
								interactionList.add(interactionListTemp.get(i));
							}
							mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
							mainQuanziHuatiDetailAdapter.setInteractionListallcount(interactionListallcount);
							mainQuanziHuatiDetailAdapter.setQuanziHuatiMessagecommentArrayList(quanziHuaticommentMessageArrayList);
							mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u975e\u5f53\u524d\u5708\u5b50\u8bdd\u9898>>>>>>");
						}
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid == null>>>>>>");
					}
				}

				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage>>>>>>" + quanziHuatiMessage);
				// Interactions are reloaded after an upload only for topics with getIs_activity()
				// == 1, the same rule used after comment and reply deletes.
				if (quanziHuatiMessage != null && quanziHuatiMessage.getIs_activity() == 1) {
					currentMode = 11;
					startRefreshStarInteraction(qzid, messageid);
				}

			} else {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++bundleExtra ==null++++++>>>>");
			}
			needScrollTop = false;
			break;
		}
		case 188177:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5220\u9664\u5708\u5b50\u8bc4\u8bba\u56de\u590d\u6210\u529f>>>>>>");
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage>>>>>>" + quanziHuatiMessage);
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_delete_recomment_done_tip));
			if (quanziHuatiMessage != null && quanziHuatiMessage.getIs_activity() == 1) {
				currentMode = 11;
				startRefreshStarInteraction(qzid, messageid);
			}
			needScrollTop = false;
			break;
		case 188178:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5220\u9664\u5708\u5b50\u8bc4\u8bba\u56de\u590d\u5931\u8d25>>>>>>");
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_delete_recomment_fail_tip));
			needScrollTop = false;
			break;
		case 1040401:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++INIT_STARINFO_LISTITEM_DATA_DONE>>>>>>");
			// initHuatiData picks between fetching the message now, tagged with this code, and
			// re-posting 148176 with from set to this code, which lets the list build there run.
			// 1040407 and 1040408 follow the same pattern with their own codes.
			if (!initHuatiData) {
				startInitQuanziHuatiMessagesingleTask(qzid, messageid, 1040401, false);
			} else {
				Message msgforce = Message.obtain();
				msgforce.what = 148176;
				Bundle bundleExtraforce = new Bundle();
				bundleExtraforce.putInt("from", 1040401);
				msgforce.setData(bundleExtraforce);
				handler.sendMessage(msgforce);
			}
			break;
		case 1040407:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++INIT_STARINFO_LISTITEM_DATA_FAIL>>>>>>");
			if (!initHuatiData) {
				startInitQuanziHuatiMessagesingleTask(qzid, messageid, 1040407, false);
			} else {
				Message msgforce = Message.obtain();
				msgforce.what = 148176;
				Bundle bundleExtraforce = new Bundle();
				bundleExtraforce.putInt("from", 1040407);
				msgforce.setData(bundleExtraforce);
				handler.sendMessage(msgforce);
			}
			break;
		case 1040408:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++INIT_STARINFO_LISTITEM_DATA_ERROR>>>>>>");
			if (!initHuatiData) {
				startInitQuanziHuatiMessagesingleTask(qzid, messageid, 1040408, false);
			} else {
				Message msgforce = Message.obtain();
				msgforce.what = 148176;
				Bundle bundleExtraforce = new Bundle();
				bundleExtraforce.putInt("from", 1040408);
				msgforce.setData(bundleExtraforce);
				handler.sendMessage(msgforce);
			}
			break;
		case 1040413: {
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++INIT_BANNED_WORD_STATUS_DONE>>>>");
			// Publishing is checked in this order: login state, phone binding, network, then text
			// length. Each failed check ends the case, so a later check never runs for a user
			// stopped by an earlier one.
			if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++\u7528\u6237\u672a\u767b\u5f55>>>>");
				IdolUtil.jumpTouserLogin(2);
				break;
			}
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++\u7528\u6237\u5df2\u767b\u5f55>>>>");
			boolean needbindPhone = IdolUtil.getNeedbindPhone();
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u662f\u5426\u9700\u8981\u5b9e\u540d\u8ba4\u8bc1 - needBindphone ==" + needbindPhone);
			if (needbindPhone) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++\u9700\u8981\u6253\u5f00\u5b9e\u540d\u8ba4\u8bc1 - needBindphone>>>>");
				JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
				break;
			}
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++++++\u4e0d\u9700\u8981\u6253\u5f00\u5b9e\u540d\u8ba4\u8bc1 - !needBindphone>>>>");
			if (!IdolUtil.checkNet(context)) {
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				break;
			}
			if (commentEditText.getText().toString() != null
					&& !commentEditText.getText().toString().equalsIgnoreCase("")) {
				// contentLenExceed is only read when there is text, so a photo-only post skips the
				// length check.
				if (contentLenExceed) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++\u5185\u5bb9\u957f\u5ea6\u5df2\u8d85\u8fc7\u9650\u5236\u5b57\u6570>>>>>>");
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_text_limit_error));
					break;
				}
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++\u5185\u5bb9\u957f\u5ea6\u672a\u8d85\u8fc7\u9650\u5236\u5b57\u6570>>>>>>");
				// In reply mode the publishing dialog opens here, and the request only leaves
				// after the keyboard delay in 17889.
				if (publishMode == 18013) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++publishMode == mode_publish_recomment>>>>>>");
					setTransparentBgVisibility(View.VISIBLE);
					mainQuanziHuatiDetailPublishIngDialog.show();
					Message msg1 = new Message();
					msg1.what = 17889;
					Bundle bundle = new Bundle();
					bundle.putString("qzid", qzid);
					bundle.putString("messageid", messageid);
					bundle.putString("commentid", commentid);
					bundle.putString("recommentid", recommentid);
					bundle.putString("text", commentEditText.getText().toString());
					bundle.putInt("recommentuserFloor", recommentuserFloor);
					msg1.setData(bundle);
					handler.sendMessage(msg1);
				} else if (publishMode == 18011) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++publishMode == mode_publish_comment>>>>>>");
					// The photo list is only logged at this point. It is passed on below whether
					// or not it holds any photos.
					if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++publishPhotoItemArrayList != null>>>>>>");
					} else {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++publishPhotoItemArrayList == null>>>>>>");
					}
					setTransparentBgVisibility(View.VISIBLE);
					mainQuanziHuatiDetailPublishIngDialog.show();
					// The local id is "fake_" followed by RandomNumUtil.random7(). The same id
					// goes to compressBitmap and to the service, and 184010 later looks it up to
					// replace it with real_commentid.
					String fakeCommentid = "fake_" + RandomNumUtil.random7();
					compressBitmap(publishPhotoItemArrayList, fakeCommentid);
					Bundle bundle = new Bundle();
					bundle.putInt("from", from);
					bundle.putString("qzid", qzid);
					bundle.putString("messageid", messageid);
					bundle.putString("commentid", fakeCommentid);
					bundle.putString("text", commentEditText.getText().toString());
					// The service gets the photos as a plain list of image URL strings under the
					// key publishPhotoItemArrayList, not as HorizontalPhoto objects.
					ArrayList<String> photoUrls = new ArrayList<String>();
					for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
						photoUrls.add(publishPhotoItemArrayList.get(i).getImage_url());
					}
					bundle.putStringArrayList("publishPhotoItemArrayList", photoUrls);
					Intent intent = new Intent();
					intent.setClass(context, PublishHuatiDetailPhotoService.class);
					intent.putExtras(bundle);
					context.startService(intent);
				}
				break;
			}
			// This point is reached only with empty text. A post with photos and no text still
			// goes out as a top-level comment, whatever publishMode is. Text with a publishMode
			// other than 18011 or 18013 leaves through the break above without sending anything.
			if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++publishPhotoItemArrayList != null>>>>>>");
				setTransparentBgVisibility(View.VISIBLE);
				mainQuanziHuatiDetailPublishIngDialog.show();
				String fakeCommentid = "fake_" + RandomNumUtil.random7();
				compressBitmap(publishPhotoItemArrayList, fakeCommentid);
				Bundle bundle = new Bundle();
				bundle.putInt("from", from);
				bundle.putString("qzid", qzid);
				bundle.putString("messageid", messageid);
				bundle.putString("commentid", fakeCommentid);
				bundle.putString("text", commentEditText.getText().toString());
				ArrayList<String> photoUrls = new ArrayList<String>();
				for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
					photoUrls.add(publishPhotoItemArrayList.get(i).getImage_url());
				}
				bundle.putStringArrayList("publishPhotoItemArrayList", photoUrls);
				Intent intent = new Intent();
				intent.setClass(context, PublishHuatiDetailPhotoService.class);
				intent.putExtras(bundle);
				context.startService(intent);
				break;
			}
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>+++++publishPhotoItemArrayList == null>>>>>>");
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_comment_empty));
			break;
		}
		case 1040417:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++INIT_BANNED_WORD_STATUS_FAIL>>>>");
			UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_quanzi_detail_banned_word));
			break;
		case 1481760:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5237\u65b0\u5355\u4e2a\u5708\u5b50\u8bdd\u9898\u6570\u636e\u6210\u529f>>>>>>");
			if (is_top == 1) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_top == QuanziHuatiMessage.TYPE_TOP>>>>>>");
				topTextView.setText("\u53d6\u6d88\u7f6e\u9876");
				shieldDeleteTopTextView.setText("\u53d6\u6d88\u7f6e\u9876");
			} else if (is_top == 0) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_top == QuanziHuatiMessage.TYPE_NOT_TOP>>>>>>");
				topTextView.setText("\u7f6e\u9876");
				shieldDeleteTopTextView.setText("\u7f6e\u9876");
			}
			if (is_essence == 1) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_essence == QuanziHuatiMessage.TYPE_ESSENCE_ON>>>>>>");
				essenceTextView.setText("\u53d6\u6d88\u52a0\u7cbe");
				shieldDeleteEssenceTextView.setText("\u53d6\u6d88\u52a0\u7cbe");
			} else if (is_essence == 0) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_essence == QuanziHuatiMessage.TYPE_ESSENCE_OFF>>>>>>");
				essenceTextView.setText("\u52a0\u7cbe");
				shieldDeleteEssenceTextView.setText("\u52a0\u7cbe");
			}
			if (is_recommend != null && is_recommend.equalsIgnoreCase("false")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_recommend == QuanziHuatiMessage.TYPE_TOP_HOMEPAGE_OFF>>>>>>");
				topHomePageTextView.setText("\u9996\u9875\u63a8\u8350");
				shieldDeleteActionbarTopHomePageTextView.setText("\u9996\u9875\u63a8\u8350");
			} else if (is_recommend != null && is_recommend.equalsIgnoreCase("true")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++is_recommend == QuanziHuatiMessage.TYPE_TOP_HOMEPAGE_ON>>>>>>");
				topHomePageTextView.setText("\u53d6\u6d88\u9996\u9875\u63a8\u8350");
				shieldDeleteActionbarTopHomePageTextView.setText("\u53d6\u6d88\u9996\u9875\u63a8\u8350");
			}
			if ("true".equals(is_banned)) {
				if (!hasInitBanned) {
					hasInitBanned = true;
					handler.sendEmptyMessage(1747481);
				}
				break;
			}
			// The refresh updates the topic fields in the adapter and keeps the comment list as it
			// is.
			mainQuanziHuatiDetailAdapter.setSysTime(sysTime);
			mainQuanziHuatiDetailAdapter.setIs_top(is_top);
			mainQuanziHuatiDetailAdapter.setIs_essence(is_essence);
			mainQuanziHuatiDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
			mainQuanziHuatiDetailAdapter.setCollectionId(collectionId);
			mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
			mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
			break;
		case 1481790:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++\u5237\u65b0\u5355\u4e2a\u5708\u5b50\u8bdd\u9898\u6570\u636e\u5931\u8d25>>>>>>");
			break;
		case 1704100:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++INIT_QUANZI_HUATI_COMMENT_TOP_DATA_DONE>>>>");
			// Whether loading the top data succeeded or failed, the comment list and the favourite
			// status are loaded next, using the current mode and sort order.
			startInitQuanziHuaticommentDataListTask(currentMode, qzid, messageid, order);
			startInitUserEnshrineStatusDataTask(messageid);
			break;
		case 1704101:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++REFRESH_QUANZI_HUATI_COMMENT_TOP_DATA_DONE>>>>");
			// An empty refresh result keeps the interactions already shown. Only 1704203 clears
			// them.
			if (interactionListTemp != null && interactionListTemp.size() > 0) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++REFRESH_QUANZI_HUATI_COMMENT_TOP_DATA_DONE interactionListTemp != null>>>>");
				if (interactionList != null && interactionList.size() != 0) {
					interactionList.clear();
				}
				for (int i = 0; i < interactionListTemp.size(); i++) {
					interactionList.add(interactionListTemp.get(i));
				}
				mainQuanziHuatiDetailAdapter.setInitstarInteractionView(true);
				mainQuanziHuatiDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
				mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
				mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
			} else {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++REFRESH_QUANZI_HUATI_COMMENT_TOP_DATA_DONE interactionListTemp == null>>>>");
			}
			break;
		case 1704200:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++INIT_QUANZI_HUATI_COMMENT_TOP_DATA_FAIL>>>>");
			startInitQuanziHuaticommentDataListTask(currentMode, qzid, messageid, order);
			startInitUserEnshrineStatusDataTask(messageid);
			break;
		case 1704201:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++REFRESH_QUANZI_HUATI_COMMENT_TOP_DATA_ERROR>>>>");
			break;
		case 1704203:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++REFRESH_QUANZI_HUATI_COMMENT_TOP_DATA_FAIL>>>>");
			if (interactionListTemp != null && interactionListTemp.size() != 0) {
				interactionListTemp.clear();
			}
			if (interactionList != null && interactionList.size() != 0) {
				interactionList.clear();
			}
			// On a failed refresh both interaction lists are emptied, and the adapter is still
			// told to set up the interaction view.
			mainQuanziHuatiDetailAdapter.setInitstarInteractionView(true);
			mainQuanziHuatiDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
			mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
			mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
			break;
		case 1747480: {
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++INIT_IDOL_AD_DONE>>>>>>");
			Bundle bundleExtra = msg.getData();
			if (bundleExtra == null) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++bundleExtra !=null>>>>>>");
				break;
			}
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++bundleExtra !=null>>>>>>");
			// A missing commentMode reads as 0 and falls to the default branch, so nothing is
			// rebuilt.
			int commentMode = bundleExtra.getInt("commentMode");
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++commentMode ==" + commentMode);
			// Each mode first removes marker rows left by an earlier load, then inserts them again
			// at the head. Example for 17039 with an api template ad: [0, 8, 1, 2, comments...].
			switch (commentMode) {
			case 17039: {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_DONE>>>>>>");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u521d\u59cb\u5316\u5708\u5b50\u8bdd\u9898\u6570\u636e\u5b8c\u6210 - init_quanzi_huati_comment_data_from_notification_done>>>>");
				// With loadFinish true only pull-down stays on. Otherwise BOTH also turns on
				// pull-up. The failure modes 17040 and 17042 always use pull-down only.
				if (loadFinish) {
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				} else {
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
				}
				initQuanziHuaticommentDataDone = true;
				for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
					if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 3) {
						quanziHuaticommentMessageTempArrayList.remove(i);
					}
				}
				for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
					if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 2) {
						quanziHuaticommentMessageTempArrayList.remove(i);
					}
				}
				for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
					if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 1) {
						quanziHuaticommentMessageTempArrayList.remove(i);
					}
				}
				for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
					if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 0) {
						quanziHuaticommentMessageTempArrayList.remove(i);
					}
				}
				// Rows go in at 0 in reverse order: first the type 2 row, then the type 1 row
				// above it, then the ad or shop pair above both.
				QuanziHuatiMessagecomment quanziHuatiMessagecommentNotification = new QuanziHuatiMessagecomment();
				quanziHuatiMessagecommentNotification.setItemType(2);
				quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentNotification);
				QuanziHuatiMessagecomment quanziHuatiMessagecommentLoad = new QuanziHuatiMessagecomment();
				quanziHuatiMessagecommentLoad.setItemType(1);
				quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentLoad);
				if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
					QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecomment.setItemType(8);
					quanziHuatiMessagecomment.isAd = true;
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecomment);
					QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeAd = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecommentFakeAd.setItemType(0);
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeAd);
				} else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty()) {
					QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecomment.setItemType(9);
					quanziHuatiMessagecomment.isAd = true;
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecomment);
					QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeAd = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecommentFakeAd.setItemType(0);
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeAd);
				} else if (homePageMainIdolshop != null
						&& homePageMainIdolshop.getIdol_shop() != null
						&& homePageMainIdolshop.getIdol_shop().getOpen_iid() != null
						&& !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("")
						&& !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("null")) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop.getOpen_iid ==" + homePageMainIdolshop.getIdol_shop().getOpen_iid());
					QuanziHuatiMessagecomment topshop = new QuanziHuatiMessagecomment();
					topshop.setItemType(6);
					quanziHuaticommentMessageTempArrayList.add(0, topshop);
					QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeTopShop = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecommentFakeTopShop.setItemType(0);
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeTopShop);
				} else if (homePageMainIdolshop != null
						&& homePageMainIdolshop.getIdol_shop_series() != null
						&& homePageMainIdolshop.getIdol_shop_series().getUrl() != null
						&& !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("")
						&& !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("null")) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop_series.getWeb_url ==" + homePageMainIdolshop.getIdol_shop_series().getUrl());
					QuanziHuatiMessagecomment topshopseries = new QuanziHuatiMessagecomment();
					topshopseries.setItemType(7);
					quanziHuaticommentMessageTempArrayList.add(0, topshopseries);
					QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeTopShopSeries = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecommentFakeTopShopSeries.setItemType(0);
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeTopShopSeries);
				} else {
					QuanziHuatiMessagecomment quanziHuatiMessagecommentFake = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecommentFake.setItemType(0);
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFake);
				}
				if (interactionList != null && interactionList.size() != 0) {
					interactionList.clear();
				}
				for (int i = 0; i < interactionListTemp.size(); i++) {
					interactionList.add(interactionListTemp.get(i));
				}
				if (quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() != 0) {
					quanziHuaticommentMessageArrayList.clear();
				}
				for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
					quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(i));
				}
				mainQuanziHuatiDetailAdapter.setSysTime(sysTime);
				mainQuanziHuatiDetailAdapter.setIs_top(is_top);
				mainQuanziHuatiDetailAdapter.setIs_essence(is_essence);
				mainQuanziHuatiDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
				mainQuanziHuatiDetailAdapter.setFrom(from);
				mainQuanziHuatiDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
				mainQuanziHuatiDetailAdapter.setCollectionId(collectionId);
				mainQuanziHuatiDetailAdapter.setApiTemplateViews(apiTemplateViews);
				mainQuanziHuatiDetailAdapter.setNativeExpressADViews(nativeExpressADViews);
				mainQuanziHuatiDetailAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
				mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
				mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
				mainQuanziHuatiDetailAdapter.setInteractionListallcount(interactionListallcount);
				mainQuanziHuatiDetailAdapter.setQuanziHuatiMessagecommentArrayList(quanziHuaticommentMessageArrayList);
				mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
				// needScrollTop is acted on only in these four list builds. Nearly every other
				// case clears it, so a pending scroll to the top is dropped if another message is
				// handled first.
				if (needScrollTop) {
					listView.setSelection(0);
					needScrollTop = false;
				}
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				loadingDarkRelativeLayout.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				publishcommentLinearLayout.setVisibility(View.VISIBLE);
				loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
				pullToRefreshListView.onRefreshComplete();
				// initUpMainQuanziHuatiDetail() runs only once the message itself has been loaded.
				if (quanziHuatiMessage != null) {
					initUpMainQuanziHuatiDetail();
				}
				break;
			}
			case 17040: {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++INIT_QUANZI_HUATI_COMMENT_DATA_FROM_NOTIFICATION_FAIL>>>>>>");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u521d\u59cb\u5316\u5708\u5b50\u8bdd\u9898\u6570\u636e\u5b8c\u6210 - init_quanzi_huati_comment_data_from_notification_done>>>>");
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				initQuanziHuaticommentDataDone = true;
				for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
					if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 3) {
						quanziHuaticommentMessageTempArrayList.remove(i);
					}
				}
				for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
					if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 5) {
						quanziHuaticommentMessageTempArrayList.remove(i);
					}
				}
				for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
					if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 2) {
						quanziHuaticommentMessageTempArrayList.remove(i);
					}
				}
				for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
					if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 1) {
						quanziHuaticommentMessageTempArrayList.remove(i);
					}
				}
				for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
					if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 0) {
						quanziHuaticommentMessageTempArrayList.remove(i);
					}
				}
				// The failure layout from the top is [0, optional ad or shop row, 1, 2, 5,
				// comments...]. Type 5 is inserted only by the failure modes and by 1077 and 1089.
				QuanziHuatiMessagecomment quanziHuatiMessagecommentTip = new QuanziHuatiMessagecomment();
				quanziHuatiMessagecommentTip.setItemType(5);
				quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentTip);
				QuanziHuatiMessagecomment quanziHuatiMessagecommentNotification = new QuanziHuatiMessagecomment();
				quanziHuatiMessagecommentNotification.setItemType(2);
				quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentNotification);
				QuanziHuatiMessagecomment quanziHuatiMessagecommentLoad = new QuanziHuatiMessagecomment();
				quanziHuatiMessagecommentLoad.setItemType(1);
				quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentLoad);
				if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
					QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecomment.setItemType(8);
					quanziHuatiMessagecomment.isAd = true;
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecomment);
					QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeAd = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecommentFakeAd.setItemType(0);
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeAd);
				} else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty()) {
					QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecomment.setItemType(9);
					quanziHuatiMessagecomment.isAd = true;
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecomment);
					QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeAd = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecommentFakeAd.setItemType(0);
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeAd);
				} else if (homePageMainIdolshop != null
						&& homePageMainIdolshop.getIdol_shop() != null
						&& homePageMainIdolshop.getIdol_shop().getOpen_iid() != null
						&& !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("")
						&& !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("null")) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop.getOpen_iid ==" + homePageMainIdolshop.getIdol_shop().getOpen_iid());
					QuanziHuatiMessagecomment topshop = new QuanziHuatiMessagecomment();
					topshop.setItemType(6);
					quanziHuaticommentMessageTempArrayList.add(0, topshop);
					QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeTopShop = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecommentFakeTopShop.setItemType(0);
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeTopShop);
				} else if (homePageMainIdolshop != null
						&& homePageMainIdolshop.getIdol_shop_series() != null
						&& homePageMainIdolshop.getIdol_shop_series().getUrl() != null
						&& !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("")
						&& !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("null")) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop_series.getWeb_url ==" + homePageMainIdolshop.getIdol_shop_series().getUrl());
					QuanziHuatiMessagecomment topshopseries = new QuanziHuatiMessagecomment();
					topshopseries.setItemType(7);
					quanziHuaticommentMessageTempArrayList.add(0, topshopseries);
					QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeTopShopSeries = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecommentFakeTopShopSeries.setItemType(0);
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeTopShopSeries);
				} else {
					QuanziHuatiMessagecomment quanziHuatiMessagecommentFake = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecommentFake.setItemType(0);
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFake);
				}
				if (interactionList != null && interactionList.size() != 0) {
					interactionList.clear();
				}
				for (int i = 0; i < interactionListTemp.size(); i++) {
					interactionList.add(interactionListTemp.get(i));
				}
				if (quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() != 0) {
					quanziHuaticommentMessageArrayList.clear();
				}
				for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
					quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(i));
				}
				mainQuanziHuatiDetailAdapter.setSysTime(sysTime);
				mainQuanziHuatiDetailAdapter.setIs_top(is_top);
				mainQuanziHuatiDetailAdapter.setIs_essence(is_essence);
				mainQuanziHuatiDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
				mainQuanziHuatiDetailAdapter.setFrom(from);
				mainQuanziHuatiDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
				mainQuanziHuatiDetailAdapter.setCollectionId(collectionId);
				mainQuanziHuatiDetailAdapter.setApiTemplateViews(apiTemplateViews);
				mainQuanziHuatiDetailAdapter.setNativeExpressADViews(nativeExpressADViews);
				mainQuanziHuatiDetailAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
				mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
				mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
				mainQuanziHuatiDetailAdapter.setInteractionListallcount(interactionListallcount);
				mainQuanziHuatiDetailAdapter.setQuanziHuatiMessagecommentArrayList(quanziHuaticommentMessageArrayList);
				mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++needScrollTop ==" + needScrollTop);
				if (needScrollTop) {
					listView.setSelection(0);
					needScrollTop = false;
				}
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				loadingDarkRelativeLayout.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				publishcommentLinearLayout.setVisibility(View.VISIBLE);
				loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
				pullToRefreshListView.onRefreshComplete();
				if (quanziHuatiMessage != null) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
					initUpMainQuanziHuatiDetail();
				}
				break;
			}
			case 17041: {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++INIT_QUANZI_HUATI_COMMENT_DATA_DONE>>>>>>");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u521d\u59cb\u5316\u5708\u5b50\u8bdd\u9898\u6570\u636e\u5b8c\u6210 - init_quanzi_huati_comment_data_done>>>>");
				if (loadFinish) {
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				} else {
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
				}
				initQuanziHuaticommentDataDone = true;
				for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
					if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 3) {
						quanziHuaticommentMessageTempArrayList.remove(i);
					}
				}
				for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
					if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 2) {
						quanziHuaticommentMessageTempArrayList.remove(i);
					}
				}
				for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
					if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 1) {
						quanziHuaticommentMessageTempArrayList.remove(i);
					}
				}
				for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
					if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 0) {
						quanziHuaticommentMessageTempArrayList.remove(i);
					}
				}
				// The success layout from the top is [0, optional ad or shop row, 1, comments...],
				// with no type 2 row.
				QuanziHuatiMessagecomment quanziHuatiMessagecommentLoad = new QuanziHuatiMessagecomment();
				quanziHuatiMessagecommentLoad.setItemType(1);
				quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentLoad);
				if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
					QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecomment.setItemType(8);
					quanziHuatiMessagecomment.isAd = true;
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecomment);
					QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeAd = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecommentFakeAd.setItemType(0);
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeAd);
				} else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty()) {
					QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecomment.setItemType(9);
					quanziHuatiMessagecomment.isAd = true;
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecomment);
					QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeAd = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecommentFakeAd.setItemType(0);
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeAd);
				} else if (homePageMainIdolshop != null
						&& homePageMainIdolshop.getIdol_shop() != null
						&& homePageMainIdolshop.getIdol_shop().getOpen_iid() != null
						&& !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("")
						&& !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("null")) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop.getOpen_iid ==" + homePageMainIdolshop.getIdol_shop().getOpen_iid());
					QuanziHuatiMessagecomment topshop = new QuanziHuatiMessagecomment();
					topshop.setItemType(6);
					quanziHuaticommentMessageTempArrayList.add(0, topshop);
					QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeTopShop = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecommentFakeTopShop.setItemType(0);
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeTopShop);
				} else if (homePageMainIdolshop != null
						&& homePageMainIdolshop.getIdol_shop_series() != null
						&& homePageMainIdolshop.getIdol_shop_series().getUrl() != null
						&& !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("")
						&& !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("null")) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop_series.getWeb_url ==" + homePageMainIdolshop.getIdol_shop_series().getUrl());
					QuanziHuatiMessagecomment topshopseries = new QuanziHuatiMessagecomment();
					topshopseries.setItemType(7);
					quanziHuaticommentMessageTempArrayList.add(0, topshopseries);
					QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeTopShopSeries = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecommentFakeTopShopSeries.setItemType(0);
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeTopShopSeries);
				} else {
					QuanziHuatiMessagecomment quanziHuatiMessagecommentFake = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecommentFake.setItemType(0);
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFake);
				}
				if (interactionList != null && interactionList.size() != 0) {
					interactionList.clear();
				}
				for (int i = 0; i < interactionListTemp.size(); i++) {
					interactionList.add(interactionListTemp.get(i));
				}
				if (quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() != 0) {
					quanziHuaticommentMessageArrayList.clear();
				}
				for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
					quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(i));
				}
				mainQuanziHuatiDetailAdapter.setSysTime(sysTime);
				mainQuanziHuatiDetailAdapter.setIs_top(is_top);
				mainQuanziHuatiDetailAdapter.setIs_essence(is_essence);
				mainQuanziHuatiDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
				mainQuanziHuatiDetailAdapter.setFrom(from);
				mainQuanziHuatiDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
				mainQuanziHuatiDetailAdapter.setCollectionId(collectionId);
				mainQuanziHuatiDetailAdapter.setApiTemplateViews(apiTemplateViews);
				mainQuanziHuatiDetailAdapter.setNativeExpressADViews(nativeExpressADViews);
				mainQuanziHuatiDetailAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
				mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
				mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
				mainQuanziHuatiDetailAdapter.setInteractionListallcount(interactionListallcount);
				mainQuanziHuatiDetailAdapter.setQuanziHuatiMessagecommentArrayList(quanziHuaticommentMessageArrayList);
				mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++needScrollTop ==" + needScrollTop);
				if (needScrollTop) {
					listView.setSelection(0);
					needScrollTop = false;
				}
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				loadingDarkRelativeLayout.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				publishcommentLinearLayout.setVisibility(View.VISIBLE);
				loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
				pullToRefreshListView.onRefreshComplete();
				if (quanziHuatiMessage != null) {
					initUpMainQuanziHuatiDetail();
				}
				break;
			}
			case 17042: {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++INIT_QUANZI_HUATI_COMMENT_DATA_FAIL>>>>>>");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++\u521d\u59cb\u5316\u5708\u5b50\u8bdd\u9898\u6570\u636e\u5b8c\u6210 - init_quanzi_huati_comment_data_done>>>>");
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				initQuanziHuaticommentDataDone = true;
				for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
					if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 3) {
						quanziHuaticommentMessageTempArrayList.remove(i);
					}
				}
				for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
					if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 2) {
						quanziHuaticommentMessageTempArrayList.remove(i);
					}
				}
				for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
					if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 5) {
						quanziHuaticommentMessageTempArrayList.remove(i);
					}
				}
				for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
					if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 1) {
						quanziHuaticommentMessageTempArrayList.remove(i);
					}
				}
				for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
					if (quanziHuaticommentMessageTempArrayList.get(i).getItemType() == 0) {
						quanziHuaticommentMessageTempArrayList.remove(i);
					}
				}
				// Same as 17040 without the type 2 row: [0, optional ad or shop row, 1, 5,
				// comments...].
				QuanziHuatiMessagecomment quanziHuatiMessagecommentTip = new QuanziHuatiMessagecomment();
				quanziHuatiMessagecommentTip.setItemType(5);
				quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentTip);
				QuanziHuatiMessagecomment quanziHuatiMessagecommentLoad = new QuanziHuatiMessagecomment();
				quanziHuatiMessagecommentLoad.setItemType(1);
				quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentLoad);
				if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
					QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecomment.setItemType(8);
					quanziHuatiMessagecomment.isAd = true;
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecomment);
					QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeAd = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecommentFakeAd.setItemType(0);
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeAd);
				} else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty()) {
					QuanziHuatiMessagecomment quanziHuatiMessagecomment = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecomment.setItemType(9);
					quanziHuatiMessagecomment.isAd = true;
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecomment);
					QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeAd = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecommentFakeAd.setItemType(0);
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeAd);
				} else if (homePageMainIdolshop != null
						&& homePageMainIdolshop.getIdol_shop() != null
						&& homePageMainIdolshop.getIdol_shop().getOpen_iid() != null
						&& !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("")
						&& !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("null")) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop.getOpen_iid ==" + homePageMainIdolshop.getIdol_shop().getOpen_iid());
					QuanziHuatiMessagecomment topshop = new QuanziHuatiMessagecomment();
					topshop.setItemType(6);
					quanziHuaticommentMessageTempArrayList.add(0, topshop);
					QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeTopShop = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecommentFakeTopShop.setItemType(0);
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeTopShop);
				} else if (homePageMainIdolshop != null
						&& homePageMainIdolshop.getIdol_shop_series() != null
						&& homePageMainIdolshop.getIdol_shop_series().getUrl() != null
						&& !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("")
						&& !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("null")) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop_series.getWeb_url ==" + homePageMainIdolshop.getIdol_shop_series().getUrl());
					QuanziHuatiMessagecomment topshopseries = new QuanziHuatiMessagecomment();
					topshopseries.setItemType(7);
					quanziHuaticommentMessageTempArrayList.add(0, topshopseries);
					QuanziHuatiMessagecomment quanziHuatiMessagecommentFakeTopShopSeries = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecommentFakeTopShopSeries.setItemType(0);
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFakeTopShopSeries);
				} else {
					QuanziHuatiMessagecomment quanziHuatiMessagecommentFake = new QuanziHuatiMessagecomment();
					quanziHuatiMessagecommentFake.setItemType(0);
					quanziHuaticommentMessageTempArrayList.add(0, quanziHuatiMessagecommentFake);
				}
				if (interactionList != null && interactionList.size() != 0) {
					interactionList.clear();
				}
				for (int i = 0; i < interactionListTemp.size(); i++) {
					interactionList.add(interactionListTemp.get(i));
				}
				if (quanziHuaticommentMessageArrayList != null && quanziHuaticommentMessageArrayList.size() != 0) {
					quanziHuaticommentMessageArrayList.clear();
				}
				for (int i = 0; i < quanziHuaticommentMessageTempArrayList.size(); i++) {
					quanziHuaticommentMessageArrayList.add(quanziHuaticommentMessageTempArrayList.get(i));
				}
				mainQuanziHuatiDetailAdapter.setSysTime(sysTime);
				mainQuanziHuatiDetailAdapter.setIs_top(is_top);
				mainQuanziHuatiDetailAdapter.setIs_essence(is_essence);
				mainQuanziHuatiDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
				mainQuanziHuatiDetailAdapter.setFrom(from);
				mainQuanziHuatiDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
				mainQuanziHuatiDetailAdapter.setCollectionId(collectionId);
				mainQuanziHuatiDetailAdapter.setApiTemplateViews(apiTemplateViews);
				mainQuanziHuatiDetailAdapter.setNativeExpressADViews(nativeExpressADViews);
				mainQuanziHuatiDetailAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
				mainQuanziHuatiDetailAdapter.setHasEnshrine(hasEnshrine);
				mainQuanziHuatiDetailAdapter.setInteractionList(interactionList);
				mainQuanziHuatiDetailAdapter.setInteractionListallcount(interactionListallcount);
				mainQuanziHuatiDetailAdapter.setQuanziHuatiMessagecommentArrayList(quanziHuaticommentMessageArrayList);
				mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++needScrollTop ==" + needScrollTop);
				if (needScrollTop) {
					listView.setSelection(0);
					needScrollTop = false;
				}
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				loadingDarkRelativeLayout.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				publishcommentLinearLayout.setVisibility(View.VISIBLE);
				loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
				pullToRefreshListView.onRefreshComplete();
				if (quanziHuatiMessage != null) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
					initUpMainQuanziHuatiDetail();
				}
				break;
			}
			default:
				break;
			}
			break;
		}
		case 1747481:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++INIT_DATA_BANNED>>>>>");
			if (null != quanziHuaticommentMessageTempArrayList && quanziHuaticommentMessageTempArrayList.size() != 0) {
				quanziHuaticommentMessageTempArrayList.clear();
			}
			if (null != quanziHuaticommentMessageArrayList && quanziHuaticommentMessageArrayList.size() != 0) {
				quanziHuaticommentMessageArrayList.clear();
			}
			if (null != interactionListTemp && interactionListTemp.size() != 0) {
				interactionListTemp.clear();
			}
			// The banned screen turns off pulling and hides the publish bar and the share, collect
			// and more buttons, leaving the page with no actions.
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error_banned));
			mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			loadingDarkRelativeLayout.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			publishcommentLinearLayout.setVisibility(View.INVISIBLE);
			loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
			actionbarShareLinearLayout.setVisibility(View.INVISIBLE);
			actionbarcollectLinearLayout.setVisibility(View.INVISIBLE);
			moreLinearLayout.setVisibility(View.INVISIBLE);
			setTransparentBgVisibility(View.INVISIBLE);
			needScrollTop = false;
			pullToRefreshListView.onRefreshComplete();
			break;
		case 14718170:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++\u9690\u85cf\u5df2\u7f6e\u9876\u5bf9\u8bdd\u6846>>>>>>");
			topDoneLinearLayout.setVisibility(View.INVISIBLE);
			setTransparentBgVisibility(View.INVISIBLE);
			topTextView.setText("\u53d6\u6d88\u7f6e\u9876");
			shieldDeleteTopTextView.setText("\u53d6\u6d88\u7f6e\u9876");
			// is_top and is_essence change only when their done overlay is hidden. The 148176 and
			// 1481760 cases rebuild the labels from these values.
			is_top = 1;
			break;
		case 14718171:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++\u9690\u85cf\u5df2\u52a0\u7cbe\u5bf9\u8bdd\u6846>>>>>>");
			essenceDoneLinearLayout.setVisibility(View.INVISIBLE);
			setTransparentBgVisibility(View.INVISIBLE);
			essenceTextView.setText("\u53d6\u6d88\u52a0\u7cbe");
			shieldDeleteEssenceTextView.setText("\u53d6\u6d88\u52a0\u7cbe");
			is_essence = 1;
			break;
		case 14718174:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++\u9690\u85cf\u53d6\u6d88\u7f6e\u9876\u5bf9\u8bdd\u6846>>>>>>");
			untopDoneLinearLayout.setVisibility(View.INVISIBLE);
			setTransparentBgVisibility(View.INVISIBLE);
			topTextView.setText("\u7f6e\u9876");
			shieldDeleteTopTextView.setText("\u7f6e\u9876");
			is_top = 0;
			break;
		case 14718177:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++\u9690\u85cf\u53d6\u6d88\u52a0\u7cbe\u5bf9\u8bdd\u6846>>>>>>");
			unessenceDoneLinearLayout.setVisibility(View.INVISIBLE);
			setTransparentBgVisibility(View.INVISIBLE);
			essenceTextView.setText("\u52a0\u7cbe");
			shieldDeleteEssenceTextView.setText("\u52a0\u7cbe");
			is_essence = 0;
			break;
		case 14718179:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++\u9690\u85cf\u9996\u9875\u63a8\u8350\u5bf9\u8bdd\u6846 - HIDE_QUANZI_HUATI_HOMEPAGE_TOP_DONE>>>>>>");
			setTransparentBgVisibility(View.INVISIBLE);
			topHomePageTextView.setText("\u53d6\u6d88\u9996\u9875\u63a8\u8350");
			shieldDeleteActionbarTopHomePageTextView.setText("\u53d6\u6d88\u9996\u9875\u63a8\u8350");
			// is_recommend is kept as the text "true" or "false", matching the case-insensitive
			// tests in 148176 and 1481760.
			is_recommend = "true";
			break;
		case 14718180:
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++\u9690\u85cf\u53d6\u6d88\u9996\u9875\u63a8\u8350\u5bf9\u8bdd\u6846 - HIDE_QUANZI_HUATI_HOMEPAGE_UNTOP_DONE>>>>>>");
			setTransparentBgVisibility(View.INVISIBLE);
			topHomePageTextView.setText("\u9996\u9875\u63a8\u8350");
			shieldDeleteActionbarTopHomePageTextView.setText("\u9996\u9875\u63a8\u8350");
			is_recommend = "false";
			break;
		default:
			break;
		}
	}
}
