/*
 * Runs the subscribe tab's feed. When the stored follow count is positive, a cached copy from
 * preferences is shown first. A refresh chain then fetches the lunbotu carousel, the recommended
 * subscription list and the first feed page, and scrolling to the end loads further pages. Thread
 * tasks and an Rx observer make the requests and report with message codes to a weakly held
 * handler, whose doHandlerStuff copies the Temp lists into the displayed lists and starts the next
 * step; each publish is followed by a banner ad request, then a feed ad request whose reply addAd
 * merges into the last page. page, offset, currentMode and the onPullToRefresh and onLoadMore
 * flags are shared by the tasks and the handler, and each entry point resets them before starting;
 * MainReceiver, registered in onViewCreated and removed in onDestroy, turns follow, login and
 * ad-close broadcasts into requests or republishes.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.dialog.IdolAdcloseDialog;
import com.ixrivex.android.activity.main.feedad.StarFeedSubscribeEntity;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.ads.api.banner.ApiBannerAD;
import com.ixrivex.android.ads.api.banner.ApiBannerView;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.ads.presenter.ExpressAdPresenter;
import com.ixrivex.android.apis.GetAdIdolListResponse;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.MainFoundLunbotuNewItem;
import com.ixrivex.android.apis.entity.VideoBannerEntity;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.List;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.IdolsubscribewithIdol;
import com.ixrivex.android.apis.bean.MainFoundLunbotuNew;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainsubscribeParamSharedPreference;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AbsListView;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.config.sharedpreference.NotificationParam;
import java.util.HashMap;
import android.content.Intent;
import com.ixrivex.android.apis.loginregister.TouristsUserLoginRequest;
import com.ixrivex.android.apis.loginregister.TouristsUserLoginResponse;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainsubscribePushLatestParamSharedPreference;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.activity.main.feedad.TransformFeedSubscribeData;
import com.ixrivex.android.ads.api.banner.ApiBannerAdListener;
import com.ixrivex.android.ads.entity.AdRequestEntity;
import com.ixrivex.android.ads.entity.AdSize;
import com.ixrivex.android.ads.entity.AdSizeFactory;
import com.ixrivex.android.ads.entity.ExpressViewType;
import com.ixrivex.android.ads.presenter.Listener.ExpressListener;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.logger.Logs;
import rx.Observable;
import rx.Observer;
import android.content.BroadcastReceiver;
import android.text.TextUtils;
import com.ixrivex.android.activity.main.dialog.VipGuideDialog;
import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowAddRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowAddResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowDelRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowDelResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribeHomepageListRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeHomepageListResponse;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.PublicMethod;
import java.util.Map;
import com.ixrivex.android.apis.GetMainFragmentsubscribeHomepageRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeHomepageResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribeListIdolAddRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeListIdolAddResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribeListIdolNewRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeListIdolNewResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribeListRecommendRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeListRecommendResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowDefaultListRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowDefaultListResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowNumRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowNumResponse;
import com.ixrivex.android.apis.GetsubscribeUnreadResetRequest;
import com.ixrivex.android.apis.GetsubscribeUnreadResetResponse;

/**
 * Subscribe tab fragment. Reacts to the results of the loading, refreshing and
 * login tasks posted to its handler.
 */
public class MainFragmentMainsubscribe extends BaseFragment implements
		RefreshListener {

	private static final String TAG = "MainFragmentMainsubscribe";
	
	/**
	 * Set in onViewCreated to the activity's application context, so it can outlive the activity.
	 * The receiver is registered on it and later unregistered from the same context in onDestroy,
	 * and every toast, resource lookup and task request uses it.
	 */
	private Context context;
	/**
	 * Filled once per view creation from the default display's metrics, together with deviceWidth
	 * and deviceHeight below.
	 */
	private float density;
	/**
	 * 宽高
	 */
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * Error layout inflated once in onViewCreated. Only the three INIT_* error cases attach it to
	 * the list as its empty view, and each case puts its own image and text into it. Its
	 * errorLinearLayout child is the retry target.
	 */
	private View emptyView = null;
	private TextView emptyTextView;
	private ImageView emptyImageView;
	/**
	 * Latest push item. InitDetailDataTask, the cache load and the idol_subscribe_push_new action
	 * each read it from the push-latest preferences. It is passed to the adapter, together with
	 * the square item below, on every publish.
	 */
	private IdolsubscribeDetail idolsubscribeDetailPush = null;
	/**
	 * Square item, taken from the homepage response's detail_square. When its _id is non-null,
	 * non-empty and not the text "null", a type 1 row is added to the feed headers.
	 */
	private IdolsubscribeDetail idolsubscribeDetailSquare = null;
	// 刷新ListView
	private PullToRefreshListView pullToRefreshListView = null;
	/**
	 * Load-more footer. containFooterView records whether it is attached, so each publish adds it
	 * at most once and removes it when the feed list is empty.
	 */
	private View footerView = null;
	/**
	 * Built once in onViewCreated over the displayed lists. Every publish passes those same list
	 * objects back through its setters before calling notifyDataSetChanged.
	 */
	private MainFragmentMainsubscribeAdapter mainFragmentMainsubscribeAdapter = null;

	private ListView listView = null;

	private RelativeLayout loadMoreRelativeLayout;

	private LinearLayout loadMoreLinearLayout = null;

	private ProgressBar loadMoreProgressBar;

	private TextView loadMoreTextView;
	private LinearLayout loadMoreErrorTipLinearLayout = null;
	private TextView loadMoreErrorTipTextView = null;
	// 下拉刷新
	private RelativeLayout refreshRelativeLayout = null;
	private ImageView refreshImageView;
	// 下拉刷新提示
	private TextView refreshTextView = null;


	private ImageManager imageManager = null;

	/**
	 * Inline views found in the layout, not separate windows. The handler shows at most one of the
	 * two at a time: showing either one sets the other to GONE.
	 */
	private MainFragmentMainsubscribeIdolDefaultDialog mainFragmentMainsubscribeIdolDefaultDialog = null;
	private MainFragmentMainsubscribeIdolNewDialog mainFragmentMainsubscribeIdolNewDialog = null;

	private MainReceiver mainReceiver;

	/**
	 * Created in initAdDialog, and only when the fragment is attached to an activity at that time.
	 */
	private IdolAdcloseDialog idolAdcloseDialog;

	/**
	 * Child fragment added to rl_rootview when the stored follow count is zero or less. When a
	 * later INIT_SUBSCRIBE_FOLLOW_NUM_DONE sees a positive count, it is removed again before the
	 * cache load starts.
	 */
	private MainFragmentMainsubscribeTopicFragment mainFragmentMainTopicsubscribe;

	/**
	 * The two modes decide which message a failed detail load sends. MODE_INIT_REFRESH leads to
	 * the INIT_* codes, which show the empty view. MODE_PULL_DOWN_REFRESH leads to the pull-down
	 * codes, which keep the current list and only end the refresh.
	 */
	private static final int MODE_INIT_REFRESH = 10;
    private static final int MODE_PULL_DOWN_REFRESH = 11;
    /**
     * Passed to the follow and detail tasks. INIT_CACHE_DATA_DONE sets it back to MODE_INIT_REFRESH
     * when it restarts loading.
     */
    private int currentMode = MODE_INIT_REFRESH;

    /**
     * Attempt count for the unread-reset request after a not-logged-in error, with a maximum of 2.
     * Trace: the count is 1 and the first reset fails with 10115, so a guest login runs and the
     * retry message raises the count to 2. If the retry also fails with 10115, 2 < 2 is false, and
     * only the local unread count is zeroed.
     */
    private int userLoginretryTime = 1;
    private int USER_LOGIN_RETRY_TIME_MAX = 2;

    /**
     * Codes posted to doHandlerStuff. They are only compared in its switch, so a change must keep
     * every code distinct from all the others.
     */
    private static final int USER_UN_LOGIN = 17441;
    private static final int USER_UN_LOGIN_RELOGIN = 17442;
    private static final int INIT_DATA_FINISH = 10483;

	/**
	 * Child of emptyView that serves as the retry button on the three INIT_* error screens.
	 */
	private LinearLayout errorLinearLayout;

	private static final int INIT_SUBSCRIBE_FOLLOW_NEW_DONE = 104821;


	private static final int INIT_SET_SUBSCRIBE_FOLLOW_NEW_DONE = 104824;


	private static final int INIT_REFRESH_SUBSCRIBE_RECOMMEND_LIST_DATA_DONE = 104800;

	private static final int INIT_REFRESH_SUBSCRIBE_RECOMMEND_LIST_DATA_FAIL = 104810;

	private static final int INIT_REFRESH_SUBSCRIBE_RECOMMEND_LIST_DATA_ERROR = 104820;



	/**
	 * The UNLOGIN value is never a message code. It travels as taskId in the USER_UN_LOGIN_RELOGIN
	 * bundle, and startInitTourists compares against it to decide whether to post
	 * USER_IDOL_SUBSCRIBE_UNREAD_RESET_DATA_TASK after a guest login.
	 */
	private static final int USER_IDOL_SUBSCRIBE_UNREAD_RESET_DATA_TASK = 180741;
	private static final int USER_IDOL_SUBSCRIBE_UNREAD_RESET_DATA_TASK_UNLOGIN = 180740;

    /**
     * Pull-down outcomes. PULL_TO_REFRESH_NO_RESULT and PULL_TO_REFRESH_TIMEOUT_ERROR both keep
     * the list on screen and clear both flags; only the timeout case also shows a toast.
     */
    private static final int PULL_TO_REFRESH_NO_RESULT = 1037;
    private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;

    /**
     * Load-more outcomes. All three cases step page back by one. Only NO_RESULT and TIMEOUT switch
     * the footer to its tappable tip.
     */
    private static final int LOAD_MORE_NO_RESULT = 1008;
    private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;

    private static final int ON_REFRESH_NETWORK_ERROR = 1047;

    private static final int LOAD_MORE_NETWORK_ERROR = 1087;

    private static final int INIT_NETWORK_ERROR = 1014;
    private static final int INIT_TIMEOUT_ERROR = 1089;
    private static final int INIT_NO_RESULT = 1077;


    /**
     * Cleared by most result cases. USER_IDOL_SUBSCRIBE_UNREAD_RESET_DATA_TASK,
     * INIT_SUBSCRIBE_FOLLOW_NUM_DONE, INIT_SUBSCRIBE_FOLLOW_DEFAULT_LIST_DONE, 10480 to 10482,
     * INIT_REFRESH_SUBSCRIBE_RECOMMEND_LIST_DATA_DONE and USER_UN_LOGIN_RELOGIN leave it unchanged.
     */
    private boolean onPullToRefresh = false;
    private boolean containFooterView = false;
    /**
     * Reset to false by every path that restarts loading from page 1. The next INIT_DATA_FINISH
     * therefore runs the default-dialog check once more.
     */
    private boolean hasInitidolsubscribe = false;
    /**
     * Set true by LoadMoreDetailDataTask before its request, and cleared by the handler's result
     * cases. While it is true, the scroll listener starts no further load.
     */
    private boolean onLoadMore = false;


	/***************************
	 * 网络参数
	 *****************************************************/
	private RestHttpUtil restHttpUtil;

	//推荐热度
	private int IDOL_SUBSCRIBE_SQUARE_RECOMMEND_PAGE_HOT = 1;




	/**
	 * With COUNT_HOT 3 and COUNT_HOT_MAX 6, a held recommend list of exactly six keeps its last
	 * three items and fetches three more, so it ends at six again. A shorter held list is emptied
	 * and refilled by a request for six.
	 */
	private int IDOL_SUBSCRIBE_SQUARE_RECOMMEND_COUNT_HOT = 3;



	private int IDOL_SUBSCRIBE_SQUARE_RECOMMEND_COUNT_HOT_MAX = 6;




	/**
	 * All three initial recommend outcomes lead the handler on to the detail load. A failed
	 * recommend request therefore does not stop the feed from loading.
	 */
	private static final int INIT_SUBSCRIBE_RECOMMEND_LIST_DATA_DONE = 10480;
	private static final int INIT_SUBSCRIBE_RECOMMEND_LIST_DATA_FAIL = 10481;
	private static final int INIT_SUBSCRIBE_RECOMMEND_LIST_DATA_ERROR = 10482;

	private static final int INIT_CACHE_DATA_DONE = 10416;

	private static final int LOAD_MORE_DATA_FINISH = 10484;


	/**
	 * Paging state for load-more. page starts at 1 and is advanced before each request. count is
	 * the page size sent to the server. offset is the public time of the first item from the last
	 * full load, sent unchanged with every later page; each restart sets it back to null.
	 */
	private int page = 1;
	private int count = 10;
	private String offset = null;
	// 时间
	private String sysTime;


	/**
	 * The plain lists are the ones the adapter shows. Tasks fill the Temp lists, and a publish
	 * step copies them across element by element. The displayed lists therefore change only inside
	 * those publish steps.
	 */
	private ArrayList<Idolsubscribe> idolsubscribeArrayList = new ArrayList<Idolsubscribe>();
	private ArrayList<Idolsubscribe> idolsubscribeArrayListTemp = new ArrayList<Idolsubscribe>();

	/**
	 * Feed rows. Each is a StarFeedSubscribeEntity wrapping an IdolsubscribeDetail, and the item
	 * type set on it selects its row. Ad rows appear only after addAd has merged a page.
	 */
	private ArrayList<StarFeedSubscribeEntity> idolsubscribeDetailArrayList = new ArrayList<StarFeedSubscribeEntity>();
	private ArrayList<StarFeedSubscribeEntity> idolsubscribeDetailArrayListTemp = new ArrayList<StarFeedSubscribeEntity>();

	/**
	 * Raw details of the most recent page still waiting for an ad merge. Both detail loads clear
	 * and refill it, and addAd empties it once it has merged the page.
	 */
	private ArrayList<IdolsubscribeDetail> pageListOri = new ArrayList<IdolsubscribeDetail>();
	/**
	 * Running result of all ad merges. Only the pull-down listener clears it, and addAd rebuilds
	 * the whole feed from it.
	 */
	private List<StarFeedSubscribeEntity> idolsubscribeDetailListOriAdresult= new ArrayList<StarFeedSubscribeEntity>();

	// 轮播图
	private List<MainFoundLunbotuNewItem> lunbotu = new ArrayList<>();
	/**
	 * Carousel entries, rebuilt from lunbotu by the cache load, InitDetailDataTask and addAd. Each
	 * rebuild clears the list first and inserts at most one banner ad.
	 */
	private ArrayList<VideoBannerEntity> videoBannerEntityList = new ArrayList<VideoBannerEntity>();


	public static final int INIT_SUBSCRIBE_FOLLOW_NUM_DONE = 17400;

	private static final int GET_NOTIFICATION_LIST_UNREAD_COUNT_FINISH = 10417;


	public static final int INIT_SUBSCRIBE_FOLLOW_DEFAULT_LIST_DONE = 17100;

    /**
     * Every task reports here. doHandlerStuff does all view work for those reports.
     */
    myHandler handler = new myHandler(this);

	// Forwards messages to the fragment through a weak reference.
	private static class myHandler extends WeakReferenceHandler<MainFragmentMainsubscribe>{

		public myHandler(MainFragmentMainsubscribe reference) {
			super(reference);
		}
		
		@Override
		public void handleMessage(MainFragmentMainsubscribe reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	private RelativeLayout rootviewRelativeLayout;
	/**
	 * Feed ads from the latest requestFeedAd. Both lists are set to null before each request, and
	 * each load callback passes exactly one of them to addAd.
	 */
	private List<NativeExpressADView> nativeExpressADViews;
	//--------------信息流------------------------
	private ExpressAdPresenter expressAdPresenter;
	private List<ApiTemplateView> apiTemplateViews;
	//------------------SDK广告-----------------------------------------------------------------------------
	private List<ApiBannerView> apiBannerViewList;
	/**
	 * apiBannerViewList is set to null at the start of each requestBannerAd. A carousel rebuilt
	 * before the reply arrives therefore has no ad.
	 */
	private ApiBannerAD apiBannerAD;
	/**
	 * Used when an ad reports show location 0. Location minus one gives -1, which is replaced by
	 * this index, so the ad is inserted at index 2, after the first two entries.
	 */
	private int default_ad_position = 2; //第2个item
	private int default_ad_spacing = 3; //每隔3个item
	private GetAdIdolListResponse adIdolListResponse;
	private GetAdIdolListResponse adIdolListMoreResponse;

	// Message codes are posted by the loading tasks; each case logs what it handles.
	public void doHandlerStuff(Message msg) {
		switch(msg.what) {
			case INIT_DATA_FINISH:
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++INIT_DATA_FINISH>>>>");
				// Pull-down only. Load-more starts from the scroll listener and the footer tip,
				// never from pulling up.
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				// The Temp lists are copied element by element rather than assigned, so the
				// adapter keeps the list objects it was built with.
				if (idolsubscribeArrayList != null && idolsubscribeArrayList.size() > 0) {
					idolsubscribeArrayList.clear();
				}
				if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
					for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
						idolsubscribeArrayList.add(idolsubscribeArrayListTemp.get(i));
					}
				}
				if (idolsubscribeDetailArrayList != null && idolsubscribeDetailArrayList.size() > 0) {
					idolsubscribeDetailArrayList.clear();
				}
				if (idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0) {
					for (int i = 0; i < idolsubscribeDetailArrayListTemp.size(); i++) {
						idolsubscribeDetailArrayList.add(idolsubscribeDetailArrayListTemp.get(i));
					}
				}
				if (idolsubscribeDetailArrayList != null && idolsubscribeDetailArrayList.size() > 0) {
					Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++idolsubscribeDetailArrayList !=null>>>>>>");
					// The footer goes in only once. Removing it when the feed is empty also hides
					// the load-more progress and tip.
					if (!containFooterView) {
						listView.addFooterView(footerView);
						containFooterView = true;
					}
				} else {
					Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++idolsubscribeDetailArrayList ==null>>>>>>");
					listView.removeFooterView(footerView);
					containFooterView = false;
				}
				// The adapter gets every list and value again before the notify, and both carousel
				// flags are set to true on each publish.
				mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailSquare(idolsubscribeDetailSquare);
				mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailPush(idolsubscribeDetailPush);
				mainFragmentMainsubscribeAdapter.setIdolsubscribeArrayList(idolsubscribeArrayList);
				mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailArrayList(idolsubscribeDetailArrayList);
				mainFragmentMainsubscribeAdapter.setVideoBannerEntities(videoBannerEntityList);
				mainFragmentMainsubscribeAdapter.setSysTime(sysTime);
				mainFragmentMainsubscribeAdapter.setContainFooterView(containFooterView);
				mainFragmentMainsubscribeAdapter.setNeedLunbotuDatasetChanged(true);
				mainFragmentMainsubscribeAdapter.setNeedRefreshLunbotuTop(true);
				mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
				// Replaces the loading view shown since onViewCreated with the list.
				refreshRelativeLayout.setVisibility(View.INVISIBLE);
				refreshTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
				onLoadMore = false;
				// Each USER_IDOL_SUBSCRIBE_UNREAD_RESET_DATA_TASK adds one to the attempt count and
				// starts the unread-reset task again; a successful init puts the count back to 1.
				userLoginretryTime = 1;
				startInitUserIdolsubscribeUnreadResetDataTask();
				// The default-subscribe check runs once per initialisation. INIT_CACHE_DATA_DONE sets
				// hasInitidolsubscribe back to false when it restarts loading.
				if (!hasInitidolsubscribe) {
					Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++!hasInitidolsubscribe>>>>>>");
					hasInitidolsubscribe = true;
					// InitsubscribeFollowDefaultListDataTask writes this stored default list. When
					// it holds items it is shown and then set to null in preferences, so it
					// appears once. Otherwise, when online, items newer than the stored time are
					// requested, and the reply may show the new-item dialog instead.
					ArrayList<IdolsubscribewithIdol> idolsubscribewithIdolArrayList = MainFragmentMainsubscribeParamSharedPreference.getInstance().getIdolsubscribeDefaultItemArrayList(IdolApplication.getContext());
					if (idolsubscribewithIdolArrayList != null && idolsubscribewithIdolArrayList.size() > 0) {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++INIT_SUBSCRIBE_FOLLOW_DEFAULT idolsubscribewithIdolArrayList != null++++++>>>>>>");
						mainFragmentMainsubscribeIdolDefaultDialog.setIdolsubscribewithIdolArrayList(idolsubscribewithIdolArrayList);
						mainFragmentMainsubscribeIdolDefaultDialog.notifysubscribeData(idolsubscribewithIdolArrayList);
						mainFragmentMainsubscribeIdolDefaultDialog.setVisibility(View.VISIBLE);
						mainFragmentMainsubscribeIdolNewDialog.setVisibility(View.GONE);
						MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribeDefaultItemArrayList(IdolApplication.getContext(), null);
					} else {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++INIT_SUBSCRIBE_FOLLOW_DEFAULT idolsubscribewithIdolArrayList == null++++++>>>>>>");
						if (IdolUtil.checkNet(IdolApplication.getContext())) {
							String sysTime = MainFragmentMainsubscribeParamSharedPreference.getInstance().getsubscribeNewSystemTime(IdolApplication.getContext());
							Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++sysTime ==" + sysTime);
							startInitsubscribestateDataTask(sysTime);
						}
					}
				}
				onPullToRefresh = false;
				// Each publish requests a fresh banner ad, and that request leads on to the feed
				// ad request. A merge into the feed happens only while pageListOri still holds the
				// page just loaded.
				requestBannerAd();
				break;
			case USER_IDOL_SUBSCRIBE_UNREAD_RESET_DATA_TASK:
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++USER_IDOL_SUBSCRIBE_UNREAD_RESET_DATA_TASK>>>>");
				userLoginretryTime = userLoginretryTime + 1;
				startInitUserIdolsubscribeUnreadResetDataTask();
				break;
			case GET_NOTIFICATION_LIST_UNREAD_COUNT_FINISH:
				Logger.LOG("MainFragmentMainsubscribe", ">>>>>>>>>>++++++++分类未阅读数量>>>>");
				IdolUtil.updateMainTabnotice();
				onPullToRefresh = false;
				break;
			case PULL_TO_REFRESH_NO_RESULT:
				Logger.LOG("MainFragmentMainsubscribe", ">>>>+++++下拉刷新时，没有返回数据>>>>");
				// Keeps the current list on screen and only closes the refresh header.
				pullToRefreshListView.onRefreshComplete();
				onLoadMore = false;
				onPullToRefresh = false;
				break;
			case PULL_TO_REFRESH_TIMEOUT_ERROR:
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++下拉刷新时，网络异常>>>>");
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
				onLoadMore = false;
				onPullToRefresh = false;
				break;
			case ON_REFRESH_NETWORK_ERROR:
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++下拉刷新时，网络异常>>>>");
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
				onLoadMore = false;
				onPullToRefresh = false;
				break;
			case LOAD_MORE_NO_RESULT:
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++加载更多时，没有返回数据>>>>");
				pullToRefreshListView.onRefreshComplete();
				onLoadMore = false;
				onPullToRefresh = false;
				// Undoes the increment made by LoadMoreDetailDataTask, so a retry asks for the
				// same page. Trace: the task raises page from 2 to 3, the request returns nothing,
				// page goes back to 2, and the next attempt asks for 3 again.
				page = page - 1;
				// Switches the footer from progress to the tappable tip. Its click listener in
				// onViewCreated restarts the load.
				loadMoreLinearLayout.setVisibility(View.INVISIBLE);
				loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
				loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
				break;
			case LOAD_MORE_TIMEOUT_ERROR:
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++加载更多时，请求超时>>>>");
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
				onLoadMore = false;
				onPullToRefresh = false;
				page = page - 1;
				loadMoreLinearLayout.setVisibility(View.INVISIBLE);
				loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
				loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
				break;
			case LOAD_MORE_NETWORK_ERROR:
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++加载更多时，网络异常>>>>");
				pullToRefreshListView.onRefreshComplete();
				UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_load_more_network_error));
				onLoadMore = false;
				onPullToRefresh = false;
				// Unlike LOAD_MORE_NO_RESULT and LOAD_MORE_TIMEOUT_ERROR, this case leaves the
				// load-more tip views as they are and only shows a toast.
				page = page - 1;
				break;
			case INIT_NETWORK_ERROR:
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++初始化时，网络异常>>>>");
				// The three INIT_* error cases build the same screen. Only the image and the text
				// differ, and only the timeout case skips the adapter notify.
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				pullToRefreshListView.setEmptyView(emptyView);
				// The network-error image is used here and for a timeout; INIT_NO_RESULT uses the
				// access-data image.
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
				mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
				pullToRefreshListView.onRefreshComplete();
				refreshRelativeLayout.setVisibility(View.INVISIBLE);
				refreshTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				onLoadMore = false;
				onPullToRefresh = false;
				break;
			case INIT_TIMEOUT_ERROR:
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++初始化时，请求超时>>>>");
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
				// Unlike INIT_NETWORK_ERROR and INIT_NO_RESULT, this case does not call
				// notifyDataSetChanged on the adapter.
				pullToRefreshListView.onRefreshComplete();
				refreshRelativeLayout.setVisibility(View.INVISIBLE);
				refreshTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				onLoadMore = false;
				onPullToRefresh = false;
				break;
			case INIT_NO_RESULT:
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++初始化时，没有返回数据>>>>");
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				pullToRefreshListView.setEmptyView(emptyView);
				imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
				emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error_subscribe_data));
				mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
				pullToRefreshListView.onRefreshComplete();
				refreshRelativeLayout.setVisibility(View.INVISIBLE);
				refreshTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				onLoadMore = false;
				onPullToRefresh = false;
				break;
			case LOAD_MORE_DATA_FINISH:
				// Same publish as INIT_DATA_FINISH, minus the unread reset and the default-dialog
				// check. The Temp list already holds the earlier rows plus the new page, since
				// LoadMoreDetailDataTask appends to it.
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++LOAD_MORE_DATA_FINISH>>>>");
				if (idolsubscribeArrayList != null && idolsubscribeArrayList.size() > 0) {
					idolsubscribeArrayList.clear();
				}
				if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
					for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
						idolsubscribeArrayList.add(idolsubscribeArrayListTemp.get(i));
					}
				}
				if (idolsubscribeDetailArrayList != null && idolsubscribeDetailArrayList.size() > 0) {
					idolsubscribeDetailArrayList.clear();
				}
				if (idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0) {
					for (int i = 0; i < idolsubscribeDetailArrayListTemp.size(); i++) {
						idolsubscribeDetailArrayList.add(idolsubscribeDetailArrayListTemp.get(i));
					}
				}
				if (idolsubscribeDetailArrayList != null && idolsubscribeDetailArrayList.size() > 0) {
					Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++idolsubscribeDetailArrayList !=null>>>>>>");
					if (!containFooterView) {
						listView.addFooterView(footerView);
						containFooterView = true;
					}
				} else {
					Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++idolsubscribeDetailArrayList ==null>>>>>>");
					listView.removeFooterView(footerView);
					containFooterView = false;
				}
				mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailSquare(idolsubscribeDetailSquare);
				mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailPush(idolsubscribeDetailPush);
				mainFragmentMainsubscribeAdapter.setIdolsubscribeArrayList(idolsubscribeArrayList);
				mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailArrayList(idolsubscribeDetailArrayList);
				mainFragmentMainsubscribeAdapter.setVideoBannerEntities(videoBannerEntityList);
				mainFragmentMainsubscribeAdapter.setSysTime(sysTime);
				mainFragmentMainsubscribeAdapter.setContainFooterView(containFooterView);
				mainFragmentMainsubscribeAdapter.setNeedLunbotuDatasetChanged(true);
				mainFragmentMainsubscribeAdapter.setNeedRefreshLunbotuTop(true);
				mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
				refreshRelativeLayout.setVisibility(View.INVISIBLE);
				refreshTextView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();
				onLoadMore = false;
				onPullToRefresh = false;
				requestBannerAd();
				break;
			case INIT_CACHE_DATA_DONE:
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++INIT_CACHE_DATA_DONE>>>>");
				// Keys must match those written in startInitcacheDataTask. A missing key reads as
				// null or false, and false takes the incomplete-cache branch.
				Bundle bundleInitCache = msg.getData();
				boolean cacheAllDataFinish = bundleInitCache.getBoolean("cacheAllDataFinish");
				MainFoundLunbotuNew mainFoundLunbotuNew = bundleInitCache.getParcelable("mainFoundLunbotuNew");
				IdolsubscribeDetail idolsubscribeDetailSquareTemp = bundleInitCache.getParcelable("idolsubscribeDetailSquare");
				IdolsubscribeDetail idolsubscribeDetailPushTemp = bundleInitCache.getParcelable("idolsubscribeDetailPush");
				ArrayList<Idolsubscribe> idolsubscribeArrayListTempCache = bundleInitCache.getParcelableArrayList("idolsubscribeArrayListTemp");
				ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayListTempCache = bundleInitCache.getParcelableArrayList("idolsubscribeDetailArrayListTemp");
				// Carousel entries are rebuilt only when a cached banner response exists. Entries
				// rebuilt here all have isAd false.
				if (mainFoundLunbotuNew != null) {
					if (mainFoundLunbotuNew != null && mainFoundLunbotuNew.getList() != null && mainFoundLunbotuNew.getList().length > 0) {
						if (lunbotu != null) {
							lunbotu.clear();
						}
						for (int i = 0; i < mainFoundLunbotuNew.getList().length; i++) {
							lunbotu.add(mainFoundLunbotuNew.getList()[i]);
						}
					}
					if (lunbotu != null && lunbotu.size() > 0) {
						if (videoBannerEntityList != null) {
							videoBannerEntityList.clear();
						}
						for (int i = 0; i < lunbotu.size(); i++) {
							MainFoundLunbotuNewItem item = lunbotu.get(i);
							String bannerImagePath = item.getImg_upload();
							String bannerImageTitle = item.getTitle();
							String bannerImageContent = item.getStar_tag();
							VideoBannerEntity temp = new VideoBannerEntity(bannerImagePath, bannerImageTitle, bannerImageContent);
							temp.isAd = false;
							temp.data = item;
							videoBannerEntityList.add(temp);
						}
					}
				}
				// Cached square and push values replace the fields only when present, so a missing
				// cache entry keeps the current value.
				if (idolsubscribeDetailSquareTemp != null) {
					idolsubscribeDetailSquare = idolsubscribeDetailSquareTemp;
				}
				if (idolsubscribeDetailPushTemp != null) {
					idolsubscribeDetailPush = idolsubscribeDetailPushTemp;
				}
				// The cached recommend list replaces the Temp field only when it is non-empty.
				// startInitcacheDataTask sends an empty list, not null, when none is stored.
				if (idolsubscribeArrayListTempCache != null) {
					if (idolsubscribeArrayListTempCache.size() > 0) {
						this.idolsubscribeArrayListTemp = idolsubscribeArrayListTempCache;
					}
				}
				// Cached details become entities that carry their stored item type. Header rows
				// saved with the page list, such as types 14, 0, 1, 3 and 4, therefore come back
				// in their places.
				if (idolsubscribeDetailArrayListTempCache != null) {
					if (idolsubscribeDetailArrayListTempCache.size() > 0) {
						if (idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0) {
							idolsubscribeDetailArrayListTemp.clear();
						}
						for (int i = 0; i < idolsubscribeDetailArrayListTempCache.size(); i++) {
							IdolsubscribeDetail idolsubscribeDetail = idolsubscribeDetailArrayListTempCache.get(i);
							StarFeedSubscribeEntity item = new StarFeedSubscribeEntity();
							item.isAd = false;
							item.setItemType(idolsubscribeDetail.getItemType());
							item.idolsubscribeDetail = idolsubscribeDetail;
							idolsubscribeDetailArrayListTemp.add(item);
						}
					}
				}
				// True only when both cached lists were non-empty. The cache is shown at once, and
				// when online a network refresh follows through setRefreshing, which does nothing
				// if a refresh is already marked.
				if (cacheAllDataFinish) {
					pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					if (idolsubscribeArrayList != null && idolsubscribeArrayList.size() > 0) {
						idolsubscribeArrayList.clear();
					}
					if (idolsubscribeArrayListTempCache != null && idolsubscribeArrayListTempCache.size() > 0) {
						for (int i = 0; i < idolsubscribeArrayListTempCache.size(); i++) {
							idolsubscribeArrayList.add(idolsubscribeArrayListTempCache.get(i));
						}
					}
					if (idolsubscribeDetailArrayList != null && idolsubscribeDetailArrayList.size() > 0) {
						idolsubscribeDetailArrayList.clear();
					}
					if (idolsubscribeDetailArrayListTempCache != null && idolsubscribeDetailArrayListTempCache.size() > 0) {
						for (int i = 0; i < idolsubscribeDetailArrayListTempCache.size(); i++) {
							IdolsubscribeDetail idolsubscribeDetail = idolsubscribeDetailArrayListTempCache.get(i);
							StarFeedSubscribeEntity item = new StarFeedSubscribeEntity();
							item.isAd = false;
							item.setItemType(idolsubscribeDetail.getItemType());
							item.idolsubscribeDetail = idolsubscribeDetail;
							idolsubscribeDetailArrayList.add(item);
						}
					}
					if (idolsubscribeDetailArrayList != null && idolsubscribeDetailArrayList.size() > 0) {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++idolsubscribeDetailArrayList !=null>>>>>>");
						if (!containFooterView) {
							listView.addFooterView(footerView);
							containFooterView = true;
						}
					} else {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++idolsubscribeDetailArrayList ==null>>>>>>");
						listView.removeFooterView(footerView);
						containFooterView = false;
					}
					mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailSquare(idolsubscribeDetailSquare);
					mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailPush(idolsubscribeDetailPush);
					mainFragmentMainsubscribeAdapter.setIdolsubscribeArrayList(idolsubscribeArrayList);
					mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailArrayList(idolsubscribeDetailArrayList);
					mainFragmentMainsubscribeAdapter.setVideoBannerEntities(videoBannerEntityList);
					mainFragmentMainsubscribeAdapter.setSysTime(sysTime);
					mainFragmentMainsubscribeAdapter.setContainFooterView(containFooterView);
					mainFragmentMainsubscribeAdapter.setNeedLunbotuDatasetChanged(true);
					mainFragmentMainsubscribeAdapter.setNeedRefreshLunbotuTop(true);
					mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
					refreshRelativeLayout.setVisibility(View.INVISIBLE);
					refreshTextView.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					pullToRefreshListView.onRefreshComplete();
					if (IdolUtil.checkNet(context)) {
						setRefreshing();
					}
				} else {
					// With an incomplete cache and no network, this falls through to the same screen
					// as INIT_NETWORK_ERROR. With network, paging, offset, mode and the one-time
					// default check are reset, and loading restarts from the banner request.
					if (!IdolUtil.checkNet(context)) {
						handler.sendEmptyMessage(INIT_NETWORK_ERROR);
					} else {
						refreshTextView.setVisibility(View.VISIBLE);
						if (idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0) {
							idolsubscribeDetailArrayListTemp.clear();
						}
						this.page = 1;
						offset = null;
						hasInitidolsubscribe = false;
						currentMode = MODE_INIT_REFRESH;
						startInitLunbotutop();
					}
				}
				onLoadMore = false;
				onPullToRefresh = false;
				break;
			case INIT_SUBSCRIBE_FOLLOW_NUM_DONE:
				Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++INIT_SUBSCRIBE_FOLLOW_NUM_DONE>>>>>>");
				int subscribeFollowNum = MainFragmentMainsubscribeParamSharedPreference.getInstance().getsubscribeFollowNum(IdolApplication.getContext());
				Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++INIT_SUBSCRIBE_FOLLOW_NUM_DONE subscribeFollowNum ==" + subscribeFollowNum);
				// A positive count means the feed should show. Any topic fragment is removed, and
				// executePendingTransactions applies the removal at once, before the cache load
				// starts. A count of zero or less instead adds a new topic fragment over the root
				// view.
				if (subscribeFollowNum > 0) {
					if (mainFragmentMainTopicsubscribe != null) {
						FragmentManager fm = getChildFragmentManager();
						FragmentTransaction transaction = fm.beginTransaction();
						transaction.remove(mainFragmentMainTopicsubscribe);
						// commitAllowingStateLoss does not throw when the state has already been
						// saved, but the change may then be lost on restore.
						transaction.commitAllowingStateLoss();
						fm.executePendingTransactions();
					}
					startInitcacheDataTask();
				} else {
					mainFragmentMainTopicsubscribe = MainFragmentMainsubscribeTopicFragment.newInstance();
					FragmentManager fm = getChildFragmentManager();
					fm.beginTransaction().add(R.id.rl_rootview, mainFragmentMainTopicsubscribe).commitAllowingStateLoss();
				}
				break;
			case INIT_SUBSCRIBE_FOLLOW_DEFAULT_LIST_DONE:
				Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++INIT_SUBSCRIBE_FOLLOW_DEFAULT_LIST_DONE>>>>>>");
				// currentMode, set by loginStatechange or the retry view, decides whether the
				// follow-count reply comes back as INIT_SUBSCRIBE_FOLLOW_NUM_DONE.
				startInitsubscribeFollowDataTask(currentMode);
				break;
			case INIT_SUBSCRIBE_RECOMMEND_LIST_DATA_DONE:
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++INIT_SUBSCRIBE_RECOMMEND_LIST_DATA_DONE>>>>");
				// The detail load always uses the current mode, which a pull-down or setRefreshing
				// may have changed since the chain started.
				startInitDetailDataTask(currentMode);
				break;
			case INIT_SUBSCRIBE_RECOMMEND_LIST_DATA_FAIL:
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++INIT_SUBSCRIBE_RECOMMEND_LIST_DATA_FAIL>>>>");
				startInitDetailDataTask(currentMode);
				break;
			case INIT_SUBSCRIBE_RECOMMEND_LIST_DATA_ERROR:
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++INIT_SUBSCRIBE_RECOMMEND_LIST_DATA_ERROR>>>>");
				startInitDetailDataTask(currentMode);
				break;
			case INIT_SET_SUBSCRIBE_FOLLOW_NEW_DONE:
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++INIT_SET_SUBSCRIBE_FOLLOW_NEW_DONE>>>>");
				onPullToRefresh = false;
				break;
			case INIT_SUBSCRIBE_FOLLOW_NEW_DONE:
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++INIT_SUBSCRIBE_FOLLOW_NEW_DONE>>>>");
				Bundle bundleExtra = msg.getData();
				if (bundleExtra != null) {
					Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++INIT_SUBSCRIBE_FOLLOW_NEW_DONE bundleExtra != null>>>>");
					ArrayList<IdolsubscribewithIdol> idolsubscribewithIdolArrayList = bundleExtra.getParcelableArrayList("idolsubscribewithIdolArrayList");
					Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++INIT_SUBSCRIBE_FOLLOW_NEW_DONE idolsubscribewithIdolArrayList>>>>>>" + idolsubscribewithIdolArrayList);
					if (idolsubscribewithIdolArrayList != null && idolsubscribewithIdolArrayList.size() > 0) {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++INIT_SUBSCRIBE_FOLLOW_NEW_DONE idolsubscribewithIdolArrayList != null++++++>>>>>>");
						// Shows the list sent by InitsubscribestateDataTask and hides the default
						// dialog.
						mainFragmentMainsubscribeIdolNewDialog.setIdolsubscribewithIdolArrayList(idolsubscribewithIdolArrayList);
						mainFragmentMainsubscribeIdolNewDialog.notifysubscribeData(idolsubscribewithIdolArrayList, true);
						mainFragmentMainsubscribeIdolNewDialog.setVisibility(View.VISIBLE);
						mainFragmentMainsubscribeIdolDefaultDialog.setVisibility(View.GONE);
					}
				}
				onPullToRefresh = false;
				break;
			case INIT_REFRESH_SUBSCRIBE_RECOMMEND_LIST_DATA_DONE:
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++INIT_REFRESH_SUBSCRIBE_RECOMMEND_LIST_DATA_DONE>>>>");
				// Clears the adapter's refresh flag for every outcome of
				// InitRefreshHomepageRecommendDetailDataTask.
				mainFragmentMainsubscribeAdapter.setOnrefreshHomepageRecommendData(false);
				// The refreshed recommend data is shown through the same path as a finished init.
				// Being posted, INIT_DATA_FINISH runs after this message returns.
				handler.sendEmptyMessage(INIT_DATA_FINISH);
				break;
			case INIT_REFRESH_SUBSCRIBE_RECOMMEND_LIST_DATA_FAIL:
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++INIT_REFRESH_SUBSCRIBE_RECOMMEND_LIST_DATA_FAIL>>>>");
				mainFragmentMainsubscribeAdapter.setOnrefreshHomepageRecommendData(false);
				onPullToRefresh = false;
				break;
			case INIT_REFRESH_SUBSCRIBE_RECOMMEND_LIST_DATA_ERROR:
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++INIT_REFRESH_SUBSCRIBE_RECOMMEND_LIST_DATA_ERROR>>>>");
				mainFragmentMainsubscribeAdapter.setOnrefreshHomepageRecommendData(false);
				onPullToRefresh = false;
				break;
			case USER_UN_LOGIN:
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++USER_UN_LOGIN>>>>");
				// Opens the forced login screen. No further task is started from here, and
				// onLoadMore keeps its current value.
				IdolUtil.jumpTouserMainWelLoginForce(getActivity());
				onPullToRefresh = false;
				break;
			case USER_UN_LOGIN_RELOGIN:
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++USER_UN_LOGIN_RELOGIN>>>>");
				Bundle bundleUserLoginrelogin = msg.getData();
				if (bundleUserLoginrelogin != null) {
					// taskId tells startInitTourists which task to resume after the guest login.
					int taskIdrelogin = bundleUserLoginrelogin.getInt("taskId");
					Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++USER_UN_LOGIN_RELOGIN taskId>>>>" + taskIdrelogin);
					startInitTourists(taskIdrelogin);
				}
				break;
			default:
				break;
		}
	}

	public static MainFragmentMainsubscribe newInstance() {
		MainFragmentMainsubscribe fragment = new MainFragmentMainsubscribe();
		return fragment;
	}

	public static MainFragmentMainsubscribe newInstance(Bundle args) {
		MainFragmentMainsubscribe fragment = new MainFragmentMainsubscribe();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.main_fragment_tab_subscribe, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Logger.LOG("MainFragmentMainsubscribe", ">>>>+++++onViewCreated>>>>");
		// The application context outlives the activity. It is used for resources, requests and
		// the receiver registration.
		context = getActivity().getApplicationContext();
		restHttpUtil = RestHttpUtil.getInstance(context);
		DisplayMetrics metric = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
		density = metric.density;
		deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
		imageManager = IdolApplication.getImageLoader();
		rootviewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
		pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
		refreshRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_refresh);
		refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
		refreshTextView = (TextView) view.findViewById(R.id.tv_refresh);
		restHttpUtil = RestHttpUtil.getInstance(context);
		// Until the first publish or error, only the loading view is visible and the list is
		// hidden.
		refreshRelativeLayout.setVisibility(View.VISIBLE);
		refreshTextView.setVisibility(View.INVISIBLE);
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		// Inflated without a parent; the three INIT_* error cases set it as the list's empty view.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
		// The footer has two states: progress in loadMoreLinearLayout and a tappable tip in
		// loadMoreErrorTipLinearLayout. The code switches between them with INVISIBLE, so the
		// footer keeps its height.
		footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more_red, null);
		loadMoreRelativeLayout = (RelativeLayout) footerView.findViewById(R.id.rl_load_more);
		loadMoreLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
		loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
		loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);
		loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
		loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);
		loadMoreProgressBar.setVisibility(View.VISIBLE);
		loadMoreTextView.setText("\u6b63\u5728\u52a0\u8f7d...");
		loadMoreTextView.setVisibility(View.GONE);
		// Acts only while the tip is showing. Online, it clears onLoadMore and starts the load for
		// the next page. Offline, progress shows for 480 ms, and then the tip returns with the
		// network error text, so the tap still gives visible feedback.
		loadMoreErrorTipLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
				if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE) {
					loadMoreLinearLayout.setVisibility(View.VISIBLE);
					loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
					if (IdolUtil.checkNet(context)) {
						onLoadMore = false;
						loadMoreLinearLayout.setVisibility(View.VISIBLE);
						loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
						if (!onLoadMore) {
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++~onLoadMore>>>>>>");
							startLoadMoreDetailDataTask();
						} else {
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++onLoadMore>>>>>>");
						}
					} else {
						onLoadMore = false;
						handler.postDelayed(new Runnable() {

							@Override
							public void run() {
								loadMoreLinearLayout.setVisibility(View.INVISIBLE);
								loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
							}
						}, 480L);
					}
				}
			}
		});
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++errorLinearLayout onClick>>>>>>");
				refreshRelativeLayout.setVisibility(View.VISIBLE);
				refreshTextView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				if (IdolUtil.checkNet(context)) {
					page = 1;
					offset = null;
					hasInitidolsubscribe = false;
					currentMode = MODE_INIT_REFRESH;
					startInitLunbotutop();
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		mainFragmentMainsubscribeIdolDefaultDialog = (MainFragmentMainsubscribeIdolDefaultDialog) view.findViewById(R.id.rl_default_dialog);
		mainFragmentMainsubscribeIdolNewDialog = (MainFragmentMainsubscribeIdolNewDialog) view.findViewById(R.id.rl_new_dialog);
		initAdDialog();
		// The inner ListView holds the adapter and the footer, while the wrapper draws the pull
		// header.
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		// A zero cache colour hint and a transparent selector keep the list from drawing its own
		// scroll background or press highlight.
		listView.setCacheColorHint(0);
		ColorDrawable dw = new ColorDrawable(0x00000000);
		listView.setSelector(dw);
		// sysTime and the square and push items may still be null here. Each publish passes the
		// current values again.
		mainFragmentMainsubscribeAdapter = new MainFragmentMainsubscribeAdapter(context, getActivity(), this, sysTime, idolsubscribeDetailSquare, idolsubscribeDetailPush, idolsubscribeArrayList, idolsubscribeDetailArrayList);
		listView.setAdapter(mainFragmentMainsubscribeAdapter);
		// While the user touches or flings the list, the adapter is marked busy. On idle it is
		// cleared and the list redrawn. Idle with the last position visible starts load-more: with
		// 12 positions, footer included, a last visible position of 11 equals count - 1.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch(scrollState) {
					case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
						mainFragmentMainsubscribeAdapter.setBusy(true);
						break;
					case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
						mainFragmentMainsubscribeAdapter.setBusy(false);
						mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
						int lastItemCount = view.getLastVisiblePosition();
						int itemCount = view.getCount();
						if (lastItemCount == itemCount - 1) {
							if (!onLoadMore) {
								Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++~onLoadMore>>>>>>");
								boolean checkNetwork = IdolUtil.checkNet(context);
								// Offline, the tip shows the network error instead of a request
								// being started.
								if (checkNetwork) {
									loadMoreLinearLayout.setVisibility(View.VISIBLE);
									loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
									startLoadMoreDetailDataTask();
								} else {
									onLoadMore = false;
									loadMoreLinearLayout.setVisibility(View.INVISIBLE);
									loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
									loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
								}
							} else {
								Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++onLoadMore>>>>>>");
							}
						}
						break;
					case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
						mainFragmentMainsubscribeAdapter.setBusy(true);
						break;
					default:
						break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			// Restarts from page 1 with a null offset, clears the merged-ad history and runs the
			// banner, recommend and detail chain in pull-down mode, so a failure keeps the current
			// list. Unlike setRefreshing, it does not set onPullToRefresh.
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onPullDownToRefresh>>>>");
				boolean checkNetWork = IdolUtil.checkNet(context);
				if (checkNetWork) {
					Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++idolUtil network normal>>>>>>");
					page = 1;
					offset = null;
					hasInitidolsubscribe = false;
					if (null != idolsubscribeDetailListOriAdresult) {
						idolsubscribeDetailListOriAdresult.clear();
					}
					currentMode = MODE_PULL_DOWN_REFRESH;
					startInitLunbotutop();
				} else {
					// Offline pull-down sends ON_REFRESH_NETWORK_ERROR, while the other offline
					// paths send INIT_NETWORK_ERROR.
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onPullUpToRefresh>>>>");
			}
		});
		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onLastItemVisible>>>>");
			}
		});
		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
			}
		});
		// Kept for the fragment's life; requestFeedAd reuses it for every feed ad request.
		expressAdPresenter = new ExpressAdPresenter();
		try {
			// Errors from the view report are caught and printed, so reporting cannot stop the
			// view setup.
			HashMap<String, String> params = new HashMap<String, String>();
			ReportApi.mtaRequst(params, "MainHomepagesubscribe_homepage");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Nine actions, all handled by MainReceiver. idol_ad_close_dialog is also sent by this
		// fragment's own feed ad close callbacks.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("idol_subscribe_add_follow");
		intentFilter.addAction("idol_subscribe_del_follow");
		intentFilter.addAction("idol_subscribe_state_change");
		intentFilter.addAction("idol_push_state_change");
		intentFilter.addAction("idol_subscribe_push_new");
		intentFilter.addAction("idol_subscribe_set_subscribe_follow_new");
		intentFilter.addAction("idol_ad_close_dialog");
		intentFilter.addAction("idol_subscribe_done");
		intentFilter.addAction("idol_main_tab_login_state_change");
		mainReceiver = new MainReceiver();
		// From API 33, the RECEIVER_NOT_EXPORTED flag keeps other apps from delivering to this
		// receiver. Older versions instead require senders to hold the permission named in
		// IdolBroadcastConfig. In both forms onReceive runs on the main thread.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(mainReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(mainReceiver, intentFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
		}
		// Opening the tab zeroes the stored unread count for subscribe feed messages. The
		// server-side reset runs after each publish through the unread-reset task.
		NotificationParam.getInstance().setNotificationSubscribeFeedMsgUnread(context, 0);
		// setOnClickListener keeps one listener per view, so taps on the retry view run this one.
		// Online, it marks an initial refresh and starts from the default-list request, which
		// leads through the follow count to the cache load.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++errorLinearLayout onClick>>>>");
				if (IdolUtil.checkNet(IdolApplication.getContext())) {
					currentMode = MODE_INIT_REFRESH;
					startInitsubscribeFollowDefaultListDataTask();
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		// Starts the first load. The same method runs again on idol_main_tab_login_state_change.
		loginStatechange();
	}

	@Override
	public void refresh() {
		// A local copy, so the null check and the call use the same reference. Before
		// onViewCreated the field is null and nothing happens.
		PullToRefreshListView pullToRefreshListView = this.pullToRefreshListView;
		if (null != pullToRefreshListView) {
			pullToRefreshListView.setRefreshing();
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

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Logger.LOG("MainFragmentMainsubscribe", ">>>>+++++onDestroyView>>>>");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG("MainFragmentMainsubscribe", ">>>>+++++onDestroy>>>>");
		try {
			// Dropping all pending messages and callbacks, including the 480 ms tip runnable,
			// stops queued replies from running after destroy. The receiver is removed from the
			// application context it was registered on. Exceptions, such as unregistering a
			// receiver that is not registered, are caught and printed.
			if (null != handler) {
				handler.removeCallbacksAndMessages(null);
			}
			if (null != mainReceiver) {
				context.unregisterReceiver(mainReceiver);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Reads the stored follow count. When it is positive, message INIT_SUBSCRIBE_FOLLOW_NUM_DONE is
	 * sent first and a load in mode MODE_PULL_DOWN_REFRESH starts only if online, with no offline
	 * message. Otherwise it loads in mode MODE_INIT_REFRESH, or sends INIT_NETWORK_ERROR when
	 * offline.
	 */
	public void loginStatechange() {
		Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++loginStatechange>>>>");
		int getsubscribeFollowNum = MainFragmentMainsubscribeParamSharedPreference.getInstance().getsubscribeFollowNum(IdolApplication.getContext());
		Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++subscribeFollowNum ==" + getsubscribeFollowNum);
		// Trace: a stored count of 5, online, shows the cache first, while the default-list and
		// follow-count requests only update the stored values. A stored count of 0, online, runs
		// the default list and then the follow count in initial mode. Its reply posts
		// INIT_SUBSCRIBE_FOLLOW_NUM_DONE, which picks the feed or the topic fragment.
		if (getsubscribeFollowNum > 0) {
			Message showRefreshMsg = Message.obtain();
			showRefreshMsg.what = INIT_SUBSCRIBE_FOLLOW_NUM_DONE;
			handler.sendMessage(showRefreshMsg);
			boolean checkNetwork = IdolUtil.checkNet(IdolApplication.getContext());
			if (checkNetwork) {
				currentMode = MODE_PULL_DOWN_REFRESH;
				startInitsubscribeFollowDefaultListDataTask();
			}
		} else {
			boolean checkNetwork = IdolUtil.checkNet(IdolApplication.getContext());
			if (checkNetwork) {
				currentMode = MODE_INIT_REFRESH;
				startInitsubscribeFollowDefaultListDataTask();
			} else {
				handler.sendEmptyMessage(INIT_NETWORK_ERROR);
			}
		}
	}

	/**
	 * First step of the follow chain: the default list, then, through
	 * INIT_SUBSCRIBE_FOLLOW_DEFAULT_LIST_DONE, the follow count, and then possibly the cache load.
	 */
	public void startInitsubscribeFollowDefaultListDataTask() {
		InitsubscribeFollowDefaultListDataTask initsubscribeFollowDefaultListDataTask = new InitsubscribeFollowDefaultListDataTask();
		initsubscribeFollowDefaultListDataTask.start();
	}

	/**
	 * mode is passed to the task and decides whether its reply reaches the handler.
	 */
	public void startInitsubscribeFollowDataTask(int mode) {
		InitsubscribeFollowDataTask initsubscribeFollowDataTask = new InitsubscribeFollowDataTask(mode);
		initsubscribeFollowDataTask.start();
	}

	private void initAdDialog() {
		if (getActivity() != null) {
			idolAdcloseDialog = new IdolAdcloseDialog.Builder(getActivity()).create();
		}
	}

	private void startInitTourists(int taskId) {
		Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++startInitTourists >>>>>>");
		Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++startInitTourists taskId>>>>>>" + taskId);
		// Offline, it returns without sending a message, which ends the retry chain here. Online,
		// the stored cookie is overwritten before the guest login request is built.
		if (IdolUtil.checkNet(context) == false) {
			return;
		}
		//游客登录
		UsercookieSharedPreference.getInstance().setCookie(IdolApplication.getContext(), "");
		TouristsUserLoginRequest touristsUserLoginRequest = new TouristsUserLoginRequest.Builder().create();
		restHttpUtil.request(touristsUserLoginRequest, new ResponseListener<TouristsUserLoginResponse>() {

			@Override
			public void onComplete(TouristsUserLoginResponse response) {
				if (response != null) {
					Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++TouristsUserLoginResponse != null &&" + response.toString());
					String touristsId = response.get_id();
					String tourists_access_token = response.getTourists_access_token();
					Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++TouristsUserLoginResponse touristsId ==" + touristsId);
					Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++TouristsUserLoginResponse tourists_access_token ==" + tourists_access_token);
					// The id and the token are each stored only when non-null, non-empty and not
					// the text "null". Only a stored token can resume the waiting task.
					if (touristsId != null && !touristsId.equalsIgnoreCase("") && !touristsId.equalsIgnoreCase("null")) {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++TouristsUserLoginResponse touristsId !=null" + "++++++>>>>>>>");
						UserParamSharedPreference.getInstance().setTouristsUserId(IdolApplication.getContext(), touristsId);
					} else {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++TouristsUserLoginResponse touristsId ==null" + "++++++>>>>>>>");
					}
					if (tourists_access_token != null && !tourists_access_token.equalsIgnoreCase("") && !tourists_access_token.equalsIgnoreCase("null")) {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++TouristsUserLoginResponse tourists_access_token !=null" + "++++++>>>>>>>");
						UserParamSharedPreference.getInstance().setTouristsAccessToken(IdolApplication.getContext(), tourists_access_token);
						// only this task continues through the handler once the guest token is stored
						if (taskId == USER_IDOL_SUBSCRIBE_UNREAD_RESET_DATA_TASK_UNLOGIN) {
							handler.sendEmptyMessage(USER_IDOL_SUBSCRIBE_UNREAD_RESET_DATA_TASK);
						}
					} else {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++TouristsUserLoginResponse tourists_access_token ==null" + "++++++>>>>>>>");
					}
				}
			}

			// A failed guest login sends no message, so the unread-reset retry stops here.
			@Override
			public void onRestException(RestException e) {
				Logger.LOG("MainFragmentMainsubscribe", ">>>>>>onRestException ==" + e.toString());
			}
		});
	}

	public void setRefreshing() {
		Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++setRefreshing >>>>>>");
		Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++setRefreshing onPullToRefresh==" + onPullToRefresh);
		// The flag keeps a second chain from starting while one runs; handler result cases clear
		// it. Before starting, the detail Temp list is emptied and page, offset and the one-time
		// default check are reset.
		if (onPullToRefresh == false) {
			if (this.idolsubscribeDetailArrayListTemp != null && this.idolsubscribeDetailArrayListTemp.size() > 0) {
				this.idolsubscribeDetailArrayListTemp.clear();
			}
			page = 1;
			offset = null;
			onPullToRefresh = true;
			hasInitidolsubscribe = false;
			currentMode = MODE_PULL_DOWN_REFRESH;
			startInitLunbotutop();
		}
	}

	public void startInitcacheDataTask() {
		// Preferences are read on a worker thread. sysTime is assigned here directly, while the
		// other values travel to the handler in the message bundle.
		new Thread(new Runnable() {

			@Override
			public void run() {
				ArrayList<Idolsubscribe> idolsubscribeArrayListTemp = MainFragmentMainsubscribeParamSharedPreference.getInstance().getIdolsubscribeItemArrayList(context);
				ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayListTemp = MainFragmentMainsubscribeParamSharedPreference.getInstance().getIdolsubscribeDetailItemArrayList(context);
				IdolsubscribeDetail idolsubscribeDetailSquare = MainFragmentMainsubscribeParamSharedPreference.getInstance().getIdolsubscribeSquare(context);
				IdolsubscribeDetail idolsubscribeDetailPush = MainFragmentMainsubscribePushLatestParamSharedPreference.getInstance().getIdolsubscribeDetailLatestItem(context);
				MainFoundLunbotuNew mainFoundLunbotuNew = MainFragmentMainsubscribeParamSharedPreference.getInstance().getIdolsubscribeLunbotuNew(context);
				sysTime = MainFragmentMainsubscribeParamSharedPreference.getInstance().getSystemTime(context);
				boolean cacheAllDataFinish = false;
				// Complete only when both the recommend list and the detail list are non-empty. A
				// null recommend list is replaced by an empty one, so the handler always receives
				// a list for it.
				if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
					Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++idolsubscribeArrayListTemp !=null>>>>>>");
					if (idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0) {
						cacheAllDataFinish = true;
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++idolsubscribeDetailArrayListTemp !=null>>>>>>");
					}
				} else {
					Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++idolsubscribeArrayListTemp ==null>>>>>>");
					idolsubscribeArrayListTemp = new ArrayList<Idolsubscribe>();
				}
				Message message = Message.obtain();
				message.what = INIT_CACHE_DATA_DONE;
				Bundle data = new Bundle();
				data.putBoolean("cacheAllDataFinish", cacheAllDataFinish);
				data.putParcelableArrayList("idolsubscribeArrayListTemp", idolsubscribeArrayListTemp);
				data.putParcelableArrayList("idolsubscribeDetailArrayListTemp", idolsubscribeDetailArrayListTemp);
				data.putParcelable("idolsubscribeDetailSquare", idolsubscribeDetailSquare);
				data.putParcelable("idolsubscribeDetailPush", idolsubscribeDetailPush);
				data.putParcelable("mainFoundLunbotuNew", mainFoundLunbotuNew);
				message.setData(data);
				// The handler receives the cached data with what = INIT_CACHE_DATA_DONE.
				handler.sendMessage(message);
			}
		}).start();
	}

	public void startInitUserIdolsubscribeUnreadResetDataTask() {
		Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++startInitUserIdolsubscribeUnreadResetDataTask>>>>>>>>>>>>>");
		new InitUserIdolsubscribeUnreadResetDataTask().start();
	}

	/**
	 * Broadcasts the followed item to the main tab under action
	 * homepage_main_tab_popupwindow_subscribe. It is called after a follow request gets a reply.
	 */
	public void showsubscribePushPop(Idolsubscribe idolsubscribe) {
		Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++showsubscribePushPop>>>>>>");
		Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++showsubscribePushPop idolsubscribe==" + idolsubscribe);
		Intent intent = new Intent();
		intent.setAction("homepage_main_tab_popupwindow_subscribe");
		Bundle bundle = new Bundle();
		bundle.putParcelable("idolsubscribe", idolsubscribe);
		intent.putExtras(bundle);
		context.sendBroadcast(intent);
	}

	/**
	 * Trims the held recommend list before new items are appended. With six or more, the items
	 * from index 3 on are kept, so [a, b, c, d, e, f] becomes [d, e, f]. With fewer than six, the
	 * list is emptied and its stored copy set to null. It changes the field in place and returns
	 * nothing.
	 */
	public void updateHomepageRecommendData() {
		Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++updateHomepageRecommendData>>>>>>>>>>>>>");
		ArrayList<Idolsubscribe> idolsubscribeArrayListTemp = new ArrayList<Idolsubscribe>();
		if (this.idolsubscribeArrayListTemp != null && this.idolsubscribeArrayListTemp.size() >= 6) {
			Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++++++++++updateHomepageRecommendData MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.size ==" + this.idolsubscribeArrayListTemp.size());
			for (int i = 0; i < this.idolsubscribeArrayListTemp.size(); i++) {
				Idolsubscribe idolsubscribe = this.idolsubscribeArrayListTemp.get(i);
				Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++idolsubscribe ==" + idolsubscribe);
				if (i >= 3) {
					Logger.LOG("MainFragmentMainsubscribe", ">>>>>>>>>>>>++++++idolsubscribe ==" + idolsubscribe);
					idolsubscribeArrayListTemp.add(idolsubscribe);
				}
			}
		} else {
			if (this.idolsubscribeArrayListTemp != null && this.idolsubscribeArrayListTemp.size() > 0) {
				this.idolsubscribeArrayListTemp.clear();
			}
			MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribeItemArrayList(IdolApplication.getContext(), null);
		}
		// The kept items are first copied into a new list, then the field is refilled from it, so
		// the field keeps the same list object.
		if (idolsubscribeArrayListTemp.size() > 0) {
			if (this.idolsubscribeArrayListTemp != null && this.idolsubscribeArrayListTemp.size() > 0) {
				this.idolsubscribeArrayListTemp.clear();
			}
			for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
				Idolsubscribe idolsubscribe = idolsubscribeArrayListTemp.get(i);
				Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++idolsubscribe ==" + idolsubscribe);
				this.idolsubscribeArrayListTemp.add(idolsubscribe);
			}
		}
		if (this.idolsubscribeArrayListTemp != null && this.idolsubscribeArrayListTemp.size() > 0) {
			Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++>>>>>>++++++updateHomepageRecommendData MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.size ==" + this.idolsubscribeArrayListTemp.size());
			for (int i = 0; i < this.idolsubscribeArrayListTemp.size(); i++) {
				Idolsubscribe idolsubscribe = this.idolsubscribeArrayListTemp.get(i);
				Logger.LOG("MainFragmentMainsubscribe", ">>>>>>>>>>>>++++++++++++++++++++++++updateHomepageRecommendData idolsubscribe ==" + idolsubscribe);
			}
		}
	}

	public void startInitsubscribestateDataTask(String time) {
		Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++startInitsubscribestateDataTask>>>>>>>>>>>>>");
		new InitsubscribestateDataTask(time).start();
	}

	public void startInitsetsubscribeFollowDataTask(String subscribeid) {
		Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++startInitsetsubscribeFollowDataTask>>>>>>>>>>>>>");
		new InitsetsubscribeFollowDataTask(subscribeid).start();
	}

	public void startInitHomepageRecommendDataTask(int mode) {
		Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++startInitHomepageRecommendDataTask>>>>>>>>>>>>>");
		new InitHomepageRecommendDetailDataTask(mode).start();
	}

	/**
	 * Entry point for a recommend-only refresh. Its DONE outcome republishes through
	 * INIT_DATA_FINISH.
	 */
	public void startInitRefreshHomepageRecommendDataTask() {
		Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++startInitRefreshHomepageRecommendDataTask>>>>>>>>>>>>>");
		new InitRefreshHomepageRecommendDetailDataTask().start();
	}

	public void startInitDetailDataTask(int mode) {
		Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++startInitDetailDataTask>>>>>>>>>>>>>");
		new InitDetailDataTask(mode).start();
	}

	public void startLoadMoreDetailDataTask() {
		Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++startLoadMoreDetailDataTask>>>>>>>>>>>>>");
		new LoadMoreDetailDataTask().start();
	}

	/**
	 * Merges the page into the running result, then rebuilds the whole feed from that result with
	 * the same header rows as InitDetailDataTask. Types 4, 3, 1, 0 and 14 are each inserted at
	 * index 0, so a merged [A, ad, B] becomes [14, 0, 1, 3, 4, A, ad, B], with every header except
	 * 3 present only under its condition. It publishes straight to the adapter without going
	 * through the handler, so it has to run on the thread that owns the views.
	 */
	private void addAd(List<StarFeedSubscribeEntity> idolsubscribeDetailListOriAdresult, ArrayList<IdolsubscribeDetail> pageListOri, List<ApiTemplateView> apitempateliestview, List<NativeExpressADView> nativeExpressADViews) {
		Logs.d("addAd");
		// Exactly one of the two ad lists is non-null, depending on which callback arrived.
		List adresult = TransformFeedSubscribeData.transformFeedEntity(pageListOri, apitempateliestview, nativeExpressADViews);
		if (adresult != null && adresult.size() > 0) {
			for (int i = 0; i < adresult.size(); i++) {
				((List) idolsubscribeDetailListOriAdresult).add(adresult.get(i));
			}
			// The page is merged once; emptying it keeps a later ad load from adding it again.
			pageListOri.clear();
		}
		if (adresult != null) {
			Logs.i("addAd idolsubscribeDetailListOriAdresult ==" + adresult.size());
		}
		this.idolsubscribeDetailListOriAdresult = idolsubscribeDetailListOriAdresult;
		if (idolsubscribeDetailListOriAdresult != null) {
			Logs.i("addAd MainFragmentMainsubscribe.this.idolsubscribeDetailListOriAdresult ==" + MainFragmentMainsubscribe.this.idolsubscribeDetailListOriAdresult.size());
		}
		// Temp is emptied and refilled from the running result, which drops the old header rows so
		// they are not doubled when added again below.
		if (idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0) {
			idolsubscribeDetailArrayListTemp.clear();
		}
		if (MainFragmentMainsubscribe.this.idolsubscribeDetailListOriAdresult != null && MainFragmentMainsubscribe.this.idolsubscribeDetailListOriAdresult.size() > 0) {
			for (int i = 0; i < MainFragmentMainsubscribe.this.idolsubscribeDetailListOriAdresult.size(); i++) {
				idolsubscribeDetailArrayListTemp.add(MainFragmentMainsubscribe.this.idolsubscribeDetailListOriAdresult.get(i));
			}
		}
		if (idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0) {
			IdolsubscribeDetail idolsubscribeDetail = new IdolsubscribeDetail();
			idolsubscribeDetail.setItemType(4);
			StarFeedSubscribeEntity idolsubscribeDetailEntity = new StarFeedSubscribeEntity();
			idolsubscribeDetailEntity.isAd = false;
			idolsubscribeDetailEntity.setItemType(4);
			idolsubscribeDetailEntity.idolsubscribeDetail = idolsubscribeDetail;
			idolsubscribeDetailArrayListTemp.add(0, idolsubscribeDetailEntity);
		}
		IdolsubscribeDetail idolsubscribeDetail = new IdolsubscribeDetail();
		idolsubscribeDetail.setItemType(3);
		StarFeedSubscribeEntity idolsubscribeDetailEntity = new StarFeedSubscribeEntity();
		idolsubscribeDetailEntity.isAd = false;
		idolsubscribeDetailEntity.setItemType(idolsubscribeDetail.getItemType());
		idolsubscribeDetailEntity.idolsubscribeDetail = idolsubscribeDetail;
		idolsubscribeDetailArrayListTemp.add(0, idolsubscribeDetailEntity);
		if (idolsubscribeDetailSquare != null && idolsubscribeDetailSquare.get_id() != null && !idolsubscribeDetailSquare.get_id().equalsIgnoreCase("") && !idolsubscribeDetailSquare.get_id().equalsIgnoreCase("null")) {
			// 广场
			IdolsubscribeDetail idolsubscribeDetail1 = new IdolsubscribeDetail();
			idolsubscribeDetail1.setItemType(1);
			StarFeedSubscribeEntity idolsubscribeDetailEntity1 = new StarFeedSubscribeEntity();
			idolsubscribeDetailEntity1.isAd = false;
			idolsubscribeDetailEntity1.setItemType(idolsubscribeDetail1.getItemType());
			idolsubscribeDetailEntity1.idolsubscribeDetail = idolsubscribeDetail1;
			idolsubscribeDetailArrayListTemp.add(0, idolsubscribeDetailEntity1);
		}
		if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
			IdolsubscribeDetail idolsubscribeDetail2 = new IdolsubscribeDetail();
			idolsubscribeDetail2.setItemType(0);
			StarFeedSubscribeEntity idolsubscribeDetailEntity2 = new StarFeedSubscribeEntity();
			idolsubscribeDetailEntity2.isAd = false;
			idolsubscribeDetailEntity2.setItemType(idolsubscribeDetail2.getItemType());
			idolsubscribeDetailEntity2.idolsubscribeDetail = idolsubscribeDetail2;
			idolsubscribeDetailArrayListTemp.add(0, idolsubscribeDetailEntity2);
		}
		// 轮播图
		if (lunbotu != null && lunbotu.size() > 0) {
			Logs.i(">>++addAd lunbotu.size ==" + MainFragmentMainsubscribe.this.lunbotu.size());
			if (videoBannerEntityList != null) {
				videoBannerEntityList.clear();
			}
			for (int i = 0; i < MainFragmentMainsubscribe.this.lunbotu.size(); i++) {
				MainFoundLunbotuNewItem lunbotuNewItem = MainFragmentMainsubscribe.this.lunbotu.get(i);
				String imgUpload = lunbotuNewItem.getImg_upload();
				String title = lunbotuNewItem.getTitle();
				String starTag = lunbotuNewItem.getStar_tag();
				VideoBannerEntity videoBannerEntity = new VideoBannerEntity<>(imgUpload, title, starTag);
				videoBannerEntity.isAd = false;
				videoBannerEntity.data = lunbotuNewItem;
				videoBannerEntityList.add(videoBannerEntity);
			}
			// 广告
			if (apiBannerViewList != null && !apiBannerViewList.isEmpty()) {
				ApiBannerView apiView = apiBannerViewList.get(0);
				String title = apiView.getAdTitle();
				VideoBannerEntity videoBannerEntity = new VideoBannerEntity<>("", title, "广告");
				videoBannerEntity.isAd = true;
				videoBannerEntity.adView = apiView;
				// Only the first banner ad is used, and its show location counts from 1: location
				// 3 gives index 2. Location 0 gives -1 and falls back to default_ad_position. An
				// index up to the list size inserts; a larger one appends, so index 6 with four
				// entries goes last.
				int pos = apiView.getAdShowLocation() - 1;
				if (pos == -1) {
					pos = default_ad_position;
				}
				if (pos < videoBannerEntityList.size() + 1) {
					videoBannerEntityList.add(pos, videoBannerEntity);
				} else {
					videoBannerEntityList.add(videoBannerEntity);
				}
			}
			// 轮播图
			IdolsubscribeDetail idolsubscribeDetail3 = new IdolsubscribeDetail();
			idolsubscribeDetail3.setItemType(14);
			StarFeedSubscribeEntity idolsubscribeDetailEntity3 = new StarFeedSubscribeEntity();
			idolsubscribeDetailEntity3.isAd = false;
			idolsubscribeDetailEntity3.setItemType(idolsubscribeDetail3.getItemType());
			idolsubscribeDetailEntity3.idolsubscribeDetail = idolsubscribeDetail3;
			idolsubscribeDetailArrayListTemp.add(0, idolsubscribeDetailEntity3);
		}
		// Copied element by element into the list the adapter already holds.
		if (idolsubscribeDetailArrayList != null && idolsubscribeDetailArrayList.size() > 0) {
			idolsubscribeDetailArrayList.clear();
		}
		if (idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0) {
			for (int i = 0; i < idolsubscribeDetailArrayListTemp.size(); i++) {
				idolsubscribeDetailArrayList.add(idolsubscribeDetailArrayListTemp.get(i));
			}
		}
		mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailSquare(idolsubscribeDetailSquare);
		mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailPush(idolsubscribeDetailPush);
		mainFragmentMainsubscribeAdapter.setIdolsubscribeArrayList(idolsubscribeArrayList);
		mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailArrayList(idolsubscribeDetailArrayList);
		mainFragmentMainsubscribeAdapter.setVideoBannerEntities(videoBannerEntityList);
		mainFragmentMainsubscribeAdapter.setSysTime(sysTime);
		mainFragmentMainsubscribeAdapter.setContainFooterView(containFooterView);
		mainFragmentMainsubscribeAdapter.setNeedLunbotuDatasetChanged(true);
		mainFragmentMainsubscribeAdapter.setNeedRefreshLunbotuTop(true);
		mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
		refreshRelativeLayout.setVisibility(View.INVISIBLE);
		refreshTextView.setVisibility(View.INVISIBLE);
		pullToRefreshListView.setVisibility(View.VISIBLE);
		// 停止刷新
		pullToRefreshListView.onRefreshComplete();
	}

	/**
	 * First step of every refresh chain. The banner request runs as an Rx observable, and both
	 * onNext and onError go on to the recommend load in currentMode, so a banner failure does not
	 * stop the feed. onError empties lunbotu, while an empty response leaves the previous entries
	 * in place.
	 */
	private void startInitLunbotutop() {
		Logs.i("startInitLunbotutop");
		String url = "http://data.example/api_mobile.php?action=discovery_v5_9_banner";
		Observable<MainFoundLunbotuNew> observable = RetrofitUtil.getRetrofit().create(ApiService.class).getsocialLunbotutop(url, new HashMap<>());
		IdolHttpRequest.getInstance();
		IdolHttpRequest.setSubscribe(observable, new Observer<MainFoundLunbotuNew>() {

			@Override
			public void onCompleted() {
				Logs.i(">>++startInitLunbotutop onCompleted++>>");
			}

			@Override
			public void onError(Throwable e) {
				Logs.i(">>++startInitLunbotutop onError e++>>" + e.toString());
				if (lunbotu != null) {
					lunbotu.clear();
				}
				startInitHomepageRecommendDataTask(currentMode);
			}

			@Override
			public void onNext(MainFoundLunbotuNew response) {
				Logs.i(">>++startInitLunbotutop onNext response++>>" + response);
				// Only a non-empty list replaces lunbotu. That response is what
				// startInitcacheDataTask reads back for INIT_CACHE_DATA_DONE.
				if (response != null && response.getList() != null && response.getList().length > 0) {
					Logs.i(">>++startInitLunbotutop onNext response.getList.length++>>" + response.getList().length);
					if (lunbotu != null) {
						lunbotu.clear();
					}
					for (int i = 0; i < response.getList().length; i++) {
						lunbotu.add(response.getList()[i]);
					}
					// 把轮播图数据保存到SharedPreference缓存里
					MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribeLunbotuNew(IdolApplication.getContext(), response);
				}
				// 加载推荐数据
				startInitHomepageRecommendDataTask(currentMode);
			}
		});
	}

	/**
	 * Runs after each publish. Success stores the banner list for the next carousel rebuild, and
	 * both success and no-ad go on to requestFeedAd, so the two ad requests run one after the
	 * other.
	 */
	private void requestBannerAd() {
		Logs.i("requestBannerAd");
		apiBannerViewList = null;
		int channel = 34;
		apiBannerAD = new ApiBannerAD(getContext(), null, null, channel, new ApiBannerAdListener() {

			@Override
			public void onApiLoadSuccess(List<ApiBannerView> list) {
				apiBannerViewList = list;
				requestFeedAd();
			}

			@Override
			public void onApiNoAd() {
				requestFeedAd();
			}

			@Override
			public void onApiADClicked(ApiBannerView apiBannerView) {
				// Finds the carousel index of the clicked ad with equalsAd and reports it counting
				// from 1, so an ad at index 2 is reported as 3. With no match, the report uses 1.
				int position = 0;
				if (videoBannerEntityList != null && videoBannerEntityList.size() > 0) {
					for (int i = 0; i < videoBannerEntityList.size(); i++) {
						VideoBannerEntity videoBannerEntity = videoBannerEntityList.get(i);
						if (videoBannerEntity != null) {
							if (videoBannerEntity.adView != null && videoBannerEntity.adView instanceof ApiBannerView) {
								ApiBannerView apiView = (ApiBannerView) videoBannerEntity.adView;
								Logger.LOG("MainFragmentMainsubscribe", ">>>>++++apiView ==" + apiView);
								Logger.LOG("MainFragmentMainsubscribe", ">>>>++++apiBannerView ==" + apiBannerView);
								if (apiView != null) {
									if (apiView.equalsAd(apiBannerView)) {
										position = i;
									}
								}
							}
						}
					}
				}
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++position ==" + position);
				//  埋点
				SensorStatisticsManager.getInstance().adClickTrack(17, "发现Tab轮播图", position + 1);
			}
		});
		apiBannerAD.loadAd();
	}

	/**
	 * Clears both feed ad lists, then asks the presenter for left-image template ads. The request
	 * values are passed through as they are.
	 */
	private void requestFeedAd() {
		Logs.i("requestFeedAd");
		apiTemplateViews = null;
		nativeExpressADViews = null;
		AdSize adSize = new AdSize(AdSizeFactory.SIZE_8.getWidth(), AdSizeFactory.SIZE_8.getHeight());
		AdRequestEntity adRequestEntity = new AdRequestEntity(36, "idol_gdt_open_subscribe_list", "2020037455499165", adSize, 2);
		expressAdPresenter.requestExpress(context, adRequestEntity, ExpressViewType.LEFT_IMAGE, "", "", new ExpressListener() {

			@Override
			public void onApiLoaded(List<ApiTemplateView> list) {
				Logs.d("ExpressAdPresenter onApiLoaded " + list.size());
				// Skipped when no page is loaded or the page was already merged, since addAd
				// empties pageListOri after a merge. A second callback after a merge therefore
				// adds nothing.
				if (pageListOri != null && pageListOri.size() > 0) {
					apiTemplateViews = list;
					addAd(idolsubscribeDetailListOriAdresult, pageListOri, apiTemplateViews, null);
				}
			}

			@Override
			public void onSdkLoaded(List<NativeExpressADView> list) {
				Logs.d("ExpressAdPresenter onSdkLoaded " + list.size());
				if (pageListOri != null && pageListOri.size() > 0) {
					nativeExpressADViews = list;
					addAd(idolsubscribeDetailListOriAdresult, pageListOri, null, nativeExpressADViews);
				}
			}

			@Override
			public void onApiClicked(ApiTemplateView apiTemplateView) {
				Logs.d("ExpressAdPresenter onApiClicked " + apiTemplateView);
			}

			@Override
			public void onSdkClicked(NativeExpressADView nativeExpressADView) {
				Logs.d("ExpressAdPresenter onSdkClicked " + nativeExpressADView);
			}

			// Both close callbacks broadcast idol_ad_close_dialog with type 9, and MainReceiver
			// turns that into a VIP privilege check.
			@Override
			public void onApiClose(ApiTemplateView apiTemplateView) {
				Logs.d("ExpressAdPresenter onApiClose " + apiTemplateView);
				Intent intentCloseDialog = new Intent();
				intentCloseDialog.setAction("idol_ad_close_dialog");
				Bundle bundleCloseDialog = new Bundle();
				bundleCloseDialog.putInt("type", 9);
				intentCloseDialog.putExtras(bundleCloseDialog);
				IdolApplication.getContext().sendBroadcast(intentCloseDialog);
			}

			@Override
			public void onSdkClose(NativeExpressADView nativeExpressADView) {
				Logs.d("ExpressAdPresenter onSdkClose " + nativeExpressADView);
				Intent intentCloseDialog = new Intent();
				intentCloseDialog.setAction("idol_ad_close_dialog");
				Bundle bundleCloseDialog = new Bundle();
				bundleCloseDialog.putInt("type", 9);
				intentCloseDialog.putExtras(bundleCloseDialog);
				IdolApplication.getContext().sendBroadcast(intentCloseDialog);
			}

			@Override
			public void onNoAD() {
				Logs.d("ExpressAdPresenter onNoAD");
			}
		});
	}

	/**
	 * Handles the nine registered actions. Follow and unfollow run requests and, on a non-null
	 * reply, broadcast the new state through PublicMethod.subscribeStateChange. Other actions
	 * update held data and republish through the handler, start a task, or rerun loginStatechange.
	 */
	class MainReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// 关评add事件
			if (intent.getAction().equals("idol_subscribe_add_follow")) {
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++MainReceiver IDOL_SUBSCRIBE_ADD_FOLLOW>>>>");
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					Idolsubscribe temp = (Idolsubscribe) bundle.getParcelable("idolsubscribe");
					// An id that is null, empty or the text "null" is ignored without feedback.
					if (temp != null && temp.get_id() != null && !temp.get_id().equalsIgnoreCase("") && !temp.get_id().equalsIgnoreCase("null")) {
						final Idolsubscribe idolsubscribe = temp;
						boolean isNetConnected = IdolUtil.checkNet(IdolApplication.getContext());
						// The report event sends subscribe 0 for a follow and 1 for an unfollow.
						// Report errors are caught, so the request still goes out.
						if (isNetConnected) {
							try {
								Map<String, String> eventparams = new HashMap<String, String>();
								eventparams.put("sub_theme_id", idolsubscribe.get_id());
								eventparams.put("sub_theme_name", idolsubscribe.getTitle());
								eventparams.put("subscribe", "0");
								eventparams.put("subscribe_page", "0");
								ReportApi.mtaRequst(eventparams, "view_subscribe_feed_follow");
							} catch (Exception e) {
								e.printStackTrace();
							}
							GetMainFragmentsubscribeFollowAddRequest getMainFragmentsubscribeFollowAddRequest = new GetMainFragmentsubscribeFollowAddRequest.Builder(idolsubscribe.get_id()).create();
							RestHttpUtil restHttpUtil = RestHttpUtil.getInstance(IdolApplication.getContext());
							restHttpUtil.request(getMainFragmentsubscribeFollowAddRequest, new ResponseListener<GetMainFragmentsubscribeFollowAddResponse>() {

								@Override
								public void onComplete(GetMainFragmentsubscribeFollowAddResponse getMainFragmentSubscribeResponse) {
									if (getMainFragmentSubscribeResponse != null) {
										Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeFollowAddResponse != null");
										// 发送关注改变的广播
										PublicMethod.subscribeStateChange(idolsubscribe.get_id(), 1);
										// After the state broadcast, the followed item is also
										// sent to the main tab.
										showsubscribePushPop(idolsubscribe);
									} else {
										Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeFollowAddResponse == null");
									}
								}

								@Override
								public void onRestException(RestException e) {
									Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++RestException ==" + e.toString());
								}
							});
						} else {
							UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
						}
					}
				}
			} else // 取消关评add事件
			if (intent.getAction().equals("idol_subscribe_del_follow")) {
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++MainReceiver IDOL_SUBSCRIBE_DEL_FOLLOW>>>>");
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					Idolsubscribe temp = (Idolsubscribe) bundle.getParcelable("idolsubscribe");
					if (temp != null && temp.get_id() != null && !temp.get_id().equalsIgnoreCase("") && !temp.get_id().equalsIgnoreCase("null")) {
						final Idolsubscribe idolsubscribe = temp;
						boolean isNetConnected = IdolUtil.checkNet(IdolApplication.getContext());
						if (isNetConnected) {
							try {
								Map<String, String> eventparams = new HashMap<String, String>();
								eventparams.put("sub_theme_id", idolsubscribe.get_id());
								eventparams.put("sub_theme_name", idolsubscribe.getTitle());
								eventparams.put("subscribe", "1");
								eventparams.put("subscribe_page", "0");
								ReportApi.mtaRequst(eventparams, "view_subscribe_feed_follow");
							} catch (Exception e) {
								e.printStackTrace();
							}
							GetMainFragmentsubscribeFollowDelRequest getMainFragmentsubscribeFollowDelRequest = new GetMainFragmentsubscribeFollowDelRequest.Builder(idolsubscribe.get_id()).create();
							RestHttpUtil restHttpUtil = RestHttpUtil.getInstance(IdolApplication.getContext());
							restHttpUtil.request(getMainFragmentsubscribeFollowDelRequest, new ResponseListener<GetMainFragmentsubscribeFollowDelResponse>() {

								@Override
								public void onComplete(GetMainFragmentsubscribeFollowDelResponse getMainFragmentSubscribeResponse) {
									if (getMainFragmentSubscribeResponse != null) {
										Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeFollowDelResponse != null");
										// 发送关注改变的广播
										PublicMethod.subscribeStateChange(idolsubscribe.get_id(), 0);
									} else {
										Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeFollowDelResponse == null");
									}
								}

								@Override
								public void onRestException(RestException e) {
									Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++RestException ==" + e.toString());
								}
							});
						} else {
							UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
						}
					}
				}
			} else if (intent.getAction().equals("idol_subscribe_state_change")) {
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++MainReceiver idol_subscribe_state_change>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++MainReceiver bundleExtra !=null>>>>");
					String idolsubscribe_ID = bundleExtra.getString("_id");
					int state = bundleExtra.getInt("state");
					Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++MainReceiver _id==" + idolsubscribe_ID);
					Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++MainReceiver state==" + state);
					// Sets follow_state on every held recommend item whose _id matches, ignoring
					// case, and then republishes. With no held recommend items nothing is
					// republished. INIT_DATA_FINISH also restarts the unread reset and the banner
					// ad request each time.
					if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
						for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
							Idolsubscribe idolsubscribe = idolsubscribeArrayListTemp.get(i);
							Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++MainReceiver idolsubscribe==" + idolsubscribe);
							if (idolsubscribe != null && idolsubscribe.get_id() != null && idolsubscribe.get_id().equalsIgnoreCase(idolsubscribe_ID)) {
								Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++++MainReceiver idolsubscribe==" + idolsubscribe);
								idolsubscribe.setFollow_state(state);
							}
						}
						handler.sendEmptyMessage(INIT_DATA_FINISH);
					}
				}
			} else if (intent.getAction().equals("idol_push_state_change")) {
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++MainReceiver idol_push_state_change>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++MainReceiver bundleExtra !=null>>>>");
					String idolsubscribe_ID = bundleExtra.getString("_id");
					int state = bundleExtra.getInt("state");
					Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++MainReceiver _id==" + idolsubscribe_ID);
					Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++MainReceiver state==" + state);
				}
			} else if (intent.getAction().equals("idol_subscribe_push_new")) {
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++MainReceiver idol_subscribe_push_new>>>>");
				// The latest push item is read back from its own preferences and copied into the
				// subscribe preferences, so the next cache load sees it too.
				IdolsubscribeDetail idolsubscribeDetailTemp = MainFragmentMainsubscribePushLatestParamSharedPreference.getInstance().getIdolsubscribeDetailLatestItem(IdolApplication.getContext());
				Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++++++++detailpush ==" + idolsubscribeDetailTemp);
				idolsubscribeDetailPush = idolsubscribeDetailTemp;
				MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribePush(context, idolsubscribeDetailPush);
				// Message INIT_DATA_FINISH is queued before
				// GET_NOTIFICATION_LIST_UNREAD_COUNT_FINISH. The handler processes them in that
				// order.
				handler.sendEmptyMessage(INIT_DATA_FINISH);
				handler.sendEmptyMessage(GET_NOTIFICATION_LIST_UNREAD_COUNT_FINISH);
			} else // 关评事件
			if (intent.getAction().equals("idol_subscribe_set_subscribe_follow_new")) {
				Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++MainReceiver idol_subscribe_set_subscribe_follow_new>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++MainReceiver idol_subscribe_set_subscribe_follow_new bundleExtra != null>>>>");
					// The follow request for this id replies only with
					// INIT_SET_SUBSCRIBE_FOLLOW_NEW_DONE, which clears onPullToRefresh.
					String _id = bundleExtra.getString("subscribeid");
					startInitsetsubscribeFollowDataTask(_id);
				} else {
					Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++MainReceiver idol_subscribe_set_subscribe_follow_new bundleExtra == null>>>>");
				}
			} else if (intent.getAction().equals("idol_ad_close_dialog")) {
				Bundle bundle = intent.getExtras();
				// Type 9 is sent by the feed ad close callbacks in requestFeedAd.
				int type = bundle.getInt("type");
				if (type == 9) {
					// A privilege status of 0 leads to the VIP guide dialog. It is posted to the
					// list view, so it is built on the UI thread. The second argument, 1, is
					// passed as is.
					IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {

						@Override
						public void privilegeStatus(int status) {
							if (status == 0) {
								listView.post(new Runnable() {

									@Override
									public void run() {
										VipGuideDialog vipGuideDialog = new VipGuideDialog(getActivity());
										vipGuideDialog.setFrom(1);
										vipGuideDialog.setEventListener(new VipGuideDialog.EventListener() {

											@Override
											public void confirmClick() {
												IdolUtilstatistical.getInstance().sensorIdolPrivilegefeedAdclick();
											}

											@Override
											public void dismissed() {
											}
										});
										vipGuideDialog.show();
									}
								});
							}
						}
					}, 1);
				}
			} else if (intent.getAction().equals("idol_subscribe_done")) {
				// Message INIT_SUBSCRIBE_FOLLOW_NUM_DONE is sent only when the stored follow count
				// is above zero.
				int subscribeNum = MainFragmentMainsubscribeParamSharedPreference.getInstance().getsubscribeFollowNum(IdolApplication.getContext());
				if (subscribeNum > 0) {
					Message msg = Message.obtain();
					msg.what = INIT_SUBSCRIBE_FOLLOW_NUM_DONE;
					handler.sendMessage(msg);
				}
			} else if (intent.getAction().equals("idol_main_tab_login_state_change")) {
				// Reruns the startup decision with the current stored follow count.
				loginStatechange();
			}
		}
	}

	/**
	 * Requests the next feed page with page, count and offset. New rows are appended to the detail
	 * Temp list, pageListOri holds only this page for a later ad merge, and LOAD_MORE_DATA_FINISH
	 * publishes. A null reply or an empty list sends LOAD_MORE_NO_RESULT.
	 */
	class LoadMoreDetailDataTask extends Thread {

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac_address = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++mac ==" + mac_address);
			// page is advanced on this worker thread before the request, for example from 1 to 2;
			// the handler's failure cases step it back.
			page++;
			onLoadMore = true;
			// The filter "all" and the offset from the last full load stay fixed across pages;
			// only page changes.
			GetMainFragmentsubscribeHomepageListRequest getMainFragmentsubscribeHomepageListRequest = new GetMainFragmentsubscribeHomepageListRequest.Builder(channelId, imei, mac_address, "all", page, count, offset).create();
			restHttpUtil.request(getMainFragmentsubscribeHomepageListRequest, new ResponseListener<GetMainFragmentsubscribeHomepageListResponse>() {

				@Override
				public void onComplete(GetMainFragmentsubscribeHomepageListResponse getMainFragmentsubscribeHomepageListResponse) {
					if (getMainFragmentsubscribeHomepageListResponse != null) {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeHomepageListResponse != null");
						IdolsubscribeDetail[] idolsubscribeDetailList = getMainFragmentsubscribeHomepageListResponse.list;
						ArrayList<IdolsubscribeDetail> pageList = new ArrayList<IdolsubscribeDetail>();
						// pageListOri is cleared even if an earlier page is still waiting for a
						// merge, so only the latest page can receive ads.
						if (pageListOri != null && pageListOri.size() > 0) {
							pageListOri.clear();
						}
						if (idolsubscribeDetailList != null && idolsubscribeDetailList.length > 0) {
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++idolsubscribeDetailList != null");
							for (int i = 0; i < idolsubscribeDetailList.length; i++) {
								// The first matching rule wins. A detail whose first mixed picture
								// has a non-empty is_video gets 11 even if it also has a video id;
								// one with two images gets 7. A detail that matches no rule keeps
								// whatever item type it arrived with.
								IdolsubscribeDetail idolsubscribeDetail = idolsubscribeDetailList[i];
								// 按内容确定条目类型
								if (idolsubscribeDetail != null && idolsubscribeDetail.getMix_pics() != null && idolsubscribeDetail.getMix_pics().length > 0 && idolsubscribeDetail.getMix_pics()[0] != null && !TextUtils.isEmpty(idolsubscribeDetail.getMix_pics()[0].getIs_video())) {
									idolsubscribeDetail.setItemType(11);
								} else if (idolsubscribeDetail != null && idolsubscribeDetail.getVideo() != null && idolsubscribeDetail.getVideo().get_id() != null && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("") && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("null")) {
									Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++idolsubscribeDetail.getVideo.get_id>>>>>>");
									idolsubscribeDetail.setItemType(8);
								} else if (idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length > 1) {
									idolsubscribeDetail.setItemType(7);
								} else if (idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length == 1) {
									idolsubscribeDetail.setItemType(6);
								} else if (idolsubscribeDetail != null && idolsubscribeDetail.getText() != null) {
									idolsubscribeDetail.setItemType(5);
								}
								pageList.add(idolsubscribeDetail);
								StarFeedSubscribeEntity starFeedSubscribeEntity = new StarFeedSubscribeEntity();
								starFeedSubscribeEntity.isAd = false;
								starFeedSubscribeEntity.setItemType(idolsubscribeDetail.getItemType());
								starFeedSubscribeEntity.idolsubscribeDetail = idolsubscribeDetail;
								pageListOri.add(idolsubscribeDetail);
								idolsubscribeDetailArrayListTemp.add(starFeedSubscribeEntity);
							}
							// Sent once, after the whole page has been appended.
							handler.sendEmptyMessage(LOAD_MORE_DATA_FINISH);
						} else {
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++idolsubscribeDetailList == null");
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}
					} else {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeMainListResponse == null");
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++RestException ==" + e.toString());
					// Two network failures, 10094 and 10097, map to LOAD_MORE_NETWORK_ERROR. Both
					// timeouts, 10098 and 10099, map to LOAD_MORE_TIMEOUT_ERROR. Not logged in
					// (10115) maps to USER_UN_LOGIN. Server errors and unknown codes map to
					// LOAD_MORE_NO_RESULT. A failed login (10114) sends no message at all.
					int restRet = e.getCode();
					switch(restRet) {
						// 网络不可用
						case 10094:
							Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onRestException 网络不可用>>>>");
							handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
							break;
						// 用户没有登陆
						case 10115:
							Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onRestException 用户没有登陆>>>>");
							handler.sendEmptyMessage(USER_UN_LOGIN);
							break;
						// 登陆失败
						case 10114:
							Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onRestException 登陆失败>>>>");
							break;
						// 服务器错误
						case 10096:
							Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onRestException 服务器错误>>>>");
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
							break;
						// 网络错误
						case 10097:
							Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onRestException 网络错误>>>>");
							handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
							break;
						// 服务器响应超时
						case 10098:
							Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onRestException 服务器响应超时>>>>");
							handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
							break;
						// 服务器请求超时
						case 10099:
							Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onRestException 服务器请求超时>>>>");
							handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
							break;
						default:
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
							break;
					}
				}
			});
		}
	}

	/**
	 * Loads the feed's first page and builds the full row list, headers included, in the detail
	 * Temp list. The response's sys_time, the square item and the built page list are saved to
	 * preferences for the cache load. mode matters only on failure.
	 */
	class InitDetailDataTask extends Thread {

		private int mode;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public InitDetailDataTask(int mode) {
			this.mode = mode;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++mac ==" + mac);
			GetMainFragmentsubscribeHomepageRequest getSocialStarFeedHomePageRequest = new GetMainFragmentsubscribeHomepageRequest.Builder(channelId, imei, mac).create();
			restHttpUtil.request(getSocialStarFeedHomePageRequest, new ResponseListener<GetMainFragmentsubscribeHomepageResponse>() {

				@Override
				public void onComplete(GetMainFragmentsubscribeHomepageResponse response) {
					if (response != null) {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeHomepageResponse != null");
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeHomepageResponse response==" + response);
						// The push item comes from preferences, not from the response.
						IdolsubscribeDetail idolsubscribeDetailSquare = response.detail_square;
						IdolsubscribeDetail idolsubscribeDetailLatestItem = MainFragmentMainsubscribePushLatestParamSharedPreference.getInstance().getIdolsubscribeDetailLatestItem(IdolApplication.getContext());
						IdolsubscribeDetail[] idolsubscribeDetailList = response.detail_list;
						// sysTime is assigned here, on the response thread; the handler reads it
						// at the next publish.
						sysTime = response.sys_time;
						// Temp and pageListOri are emptied first, so a full load replaces any rows
						// added by load-more.
						if (idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0) {
							idolsubscribeDetailArrayListTemp.clear();
						}
						if (pageListOri != null && pageListOri.size() > 0) {
							pageListOri.clear();
						}
						ArrayList<IdolsubscribeDetail> pageList = new ArrayList<IdolsubscribeDetail>();
						if (idolsubscribeDetailList != null && idolsubscribeDetailList.length > 0) {
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++idolsubscribeDetailList != null");
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++idolsubscribeDetailList.length ==" + idolsubscribeDetailList.length);
							for (int i = 0; i < idolsubscribeDetailList.length; i++) {
								IdolsubscribeDetail idolsubscribeDetail = idolsubscribeDetailList[i];
								// offset comes from the first item only, before any item type is
								// set; load-more pages send it unchanged.
								if (i == 0) {
									offset = idolsubscribeDetail.getPublic_time();
								}
								// item type by content: mixed video 11, video 8, several images 7, one image 6, text 5
								if (idolsubscribeDetail != null && idolsubscribeDetail.getMix_pics() != null && idolsubscribeDetail.getMix_pics().length > 0 && idolsubscribeDetail.getMix_pics()[0] != null && !TextUtils.isEmpty(idolsubscribeDetail.getMix_pics()[0].getIs_video())) {
									idolsubscribeDetail.setItemType(11);
								} else if (idolsubscribeDetail != null && idolsubscribeDetail.getVideo() != null && idolsubscribeDetail.getVideo().get_id() != null && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("") && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("null")) {
									Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++idolsubscribeDetail.getVideo.get_id>>>>>>");
									idolsubscribeDetail.setItemType(8);
								} else if (idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length > 1) {
									idolsubscribeDetail.setItemType(7);
								} else if (idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length == 1) {
									idolsubscribeDetail.setItemType(6);
								} else if (idolsubscribeDetail != null && idolsubscribeDetail.getText() != null) {
									idolsubscribeDetail.setItemType(5);
								}
								pageList.add(idolsubscribeDetail);
								StarFeedSubscribeEntity entity = new StarFeedSubscribeEntity();
								entity.isAd = false;
								entity.setItemType(idolsubscribeDetail.getItemType());
								entity.idolsubscribeDetail = idolsubscribeDetail;
								pageListOri.add(idolsubscribeDetail);
								idolsubscribeDetailArrayListTemp.add(entity);
							}
							// Each header is inserted at index 0, so the last one inserted ends on
							// top. For details [A, B] with every condition met: [4, A, B], then
							// [3, 4, A, B], [1, 3, 4, A, B], [0, 1, 3, 4, A, B] and finally [14,
							// 0, 1, 3, 4, A, B]. pageList gets the same order, holding plain
							// details instead of entities.
							if (idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0) {
								IdolsubscribeDetail idolsubscribeDetailUnread = new IdolsubscribeDetail();
								idolsubscribeDetailUnread.setItemType(4);
								pageList.add(0, idolsubscribeDetailUnread);
								StarFeedSubscribeEntity entity = new StarFeedSubscribeEntity();
								entity.isAd = false;
								entity.setItemType(idolsubscribeDetailUnread.getItemType());
								entity.idolsubscribeDetail = idolsubscribeDetailUnread;
								idolsubscribeDetailArrayListTemp.add(0, entity);
							}
							// Type 3 is added with no condition.
							IdolsubscribeDetail idolsubscribeDetailWrittingTips = new IdolsubscribeDetail();
							idolsubscribeDetailWrittingTips.setItemType(3);
							pageList.add(0, idolsubscribeDetailWrittingTips);
							StarFeedSubscribeEntity entty = new StarFeedSubscribeEntity();
							entty.isAd = false;
							entty.setItemType(idolsubscribeDetailWrittingTips.getItemType());
							entty.idolsubscribeDetail = idolsubscribeDetailWrittingTips;
							idolsubscribeDetailArrayListTemp.add(0, entty);
							if (idolsubscribeDetailSquare != null && idolsubscribeDetailSquare.get_id() != null && !idolsubscribeDetailSquare.get_id().equalsIgnoreCase("") && !idolsubscribeDetailSquare.get_id().equalsIgnoreCase("null")) {
								IdolsubscribeDetail idolsubscribeDetailRecommand = new IdolsubscribeDetail();
								idolsubscribeDetailRecommand.setItemType(1);
								pageList.add(0, idolsubscribeDetailRecommand);
								StarFeedSubscribeEntity entty2 = new StarFeedSubscribeEntity();
								entty2.isAd = false;
								entty2.setItemType(idolsubscribeDetailRecommand.getItemType());
								entty2.idolsubscribeDetail = idolsubscribeDetailRecommand;
								idolsubscribeDetailArrayListTemp.add(0, entty2);
							}
							// Depends on the recommend task that ran earlier in the same chain; an
							// empty recommend list means no type 0 row.
							if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
								IdolsubscribeDetail idolsubscribeDetailSubScribe = new IdolsubscribeDetail();
								idolsubscribeDetailSubScribe.setItemType(0);
								pageList.add(0, idolsubscribeDetailSubScribe);
								StarFeedSubscribeEntity entity2 = new StarFeedSubscribeEntity();
								entity2.isAd = false;
								entity2.setItemType(idolsubscribeDetailSubScribe.getItemType());
								entity2.idolsubscribeDetail = idolsubscribeDetailSubScribe;
								idolsubscribeDetailArrayListTemp.add(0, entity2);
							}
							// Carousel entries and the type 14 row appear only when there are
							// banner items. The banner ad list from the last requestBannerAd is
							// used if it is still held.
							if (lunbotu != null) {
								if (lunbotu != null && lunbotu.size() > 0) {
									Logs.i(">>++lunbotu.size ==" + lunbotu.size());
									if (videoBannerEntityList != null) {
										videoBannerEntityList.clear();
									}
									for (int i = 0; i < lunbotu.size(); i++) {
										MainFoundLunbotuNewItem foundLunboItem = lunbotu.get(i);
										String imgUrl = foundLunboItem.getImg_upload();
										String title = foundLunboItem.getTitle();
										String label = foundLunboItem.getStar_tag();
										VideoBannerEntity<MainFoundLunbotuNewItem> videoBannerEntity = new VideoBannerEntity<MainFoundLunbotuNewItem>(imgUrl, title, label);
										videoBannerEntity.isAd = false;
										videoBannerEntity.data = foundLunboItem;
										videoBannerEntityList.add(videoBannerEntity);
									}
									// Same placement rule for the banner ad as in addAd.
									ApiBannerView apiBannerView = null;
									if (apiBannerViewList != null && !apiBannerViewList.isEmpty()) {
										apiBannerView = apiBannerViewList.get(0);
										String imgUrl = "";
										String title = apiBannerView.getAdTitle();
										String label = "广告";
										VideoBannerEntity<ApiBannerView> videoBannerEntity = new VideoBannerEntity<ApiBannerView>(imgUrl, title, label);
										videoBannerEntity.isAd = true;
										videoBannerEntity.adView = apiBannerView;
										int adPosition = apiBannerView.getAdShowLocation() - 1;
										if (adPosition == -1) {
											adPosition = default_ad_position;
										}
										if (adPosition < videoBannerEntityList.size() + 1) {
											videoBannerEntityList.add(adPosition, videoBannerEntity);
										} else {
											videoBannerEntityList.add(videoBannerEntity);
										}
									}
									IdolsubscribeDetail idolsubscribeDetailBanner = new IdolsubscribeDetail();
									idolsubscribeDetailBanner.setItemType(14);
									pageList.add(0, idolsubscribeDetailBanner);
									StarFeedSubscribeEntity entity3 = new StarFeedSubscribeEntity();
									entity3.isAd = false;
									entity3.setItemType(idolsubscribeDetailBanner.getItemType());
									entity3.idolsubscribeDetail = idolsubscribeDetailBanner;
									idolsubscribeDetailArrayListTemp.add(0, entity3);
								}
							}
							// The field is set even when the response has no square, which removes
							// an earlier square.
							MainFragmentMainsubscribe.this.idolsubscribeDetailSquare = idolsubscribeDetailSquare;
							// Square, push item, page list and system time are all written to
							// preferences before message INIT_DATA_FINISH is sent. So the stored
							// state belongs to this response by the time the message goes out.
							MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribeSquare(context, MainFragmentMainsubscribe.this.idolsubscribeDetailSquare);
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++++++++++++++detailpush==" + idolsubscribeDetailLatestItem);
							idolsubscribeDetailPush = idolsubscribeDetailLatestItem;
							MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribePush(context, idolsubscribeDetailPush);
							MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribeDetailItemArrayList(context, pageList);
							MainFragmentMainsubscribeParamSharedPreference.getInstance().setSystemTime(context, sysTime);
							handler.sendEmptyMessage(INIT_DATA_FINISH);
						} else {
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++idolsubscribeDetailList == null");
							// With no feed items, a type 9 row is added. Temp is then built by
							// inserting at index 0 and ends as [14, 0, 1, 3, 4, 9] when every
							// condition holds.
							IdolsubscribeDetail idolsubscribeDetailWriteDymanic = new IdolsubscribeDetail();
							idolsubscribeDetailWriteDymanic.setItemType(9);
							pageList.add(idolsubscribeDetailWriteDymanic);
							StarFeedSubscribeEntity entity = new StarFeedSubscribeEntity();
							entity.isAd = false;
							entity.setItemType(idolsubscribeDetailWriteDymanic.getItemType());
							entity.idolsubscribeDetail = idolsubscribeDetailWriteDymanic;
							idolsubscribeDetailArrayListTemp.add(entity);
							// Temp already holds the type 9 row, so the type 4 row is always added
							// here.
							if (idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0) {
								IdolsubscribeDetail idolsubscribeDetailUnread = new IdolsubscribeDetail();
								idolsubscribeDetailUnread.setItemType(4);
								pageList.add(idolsubscribeDetailUnread);
								StarFeedSubscribeEntity entity2 = new StarFeedSubscribeEntity();
								entity2.isAd = false;
								entity2.setItemType(idolsubscribeDetailUnread.getItemType());
								entity2.idolsubscribeDetail = idolsubscribeDetailUnread;
								idolsubscribeDetailArrayListTemp.add(0, entity2);
							}
							IdolsubscribeDetail idolsubscribeDetailWrittingTips = new IdolsubscribeDetail();
							idolsubscribeDetailWrittingTips.setItemType(3);
							pageList.add(idolsubscribeDetailWrittingTips);
							StarFeedSubscribeEntity entity3 = new StarFeedSubscribeEntity();
							entity3.isAd = false;
							entity3.setItemType(idolsubscribeDetailWrittingTips.getItemType());
							entity3.idolsubscribeDetail = idolsubscribeDetailWrittingTips;
							idolsubscribeDetailArrayListTemp.add(0, entity3);
							if (idolsubscribeDetailSquare != null && idolsubscribeDetailSquare.get_id() != null && !idolsubscribeDetailSquare.get_id().equalsIgnoreCase("") && !idolsubscribeDetailSquare.get_id().equalsIgnoreCase("null")) {
								IdolsubscribeDetail idolsubscribeDetailRecommand = new IdolsubscribeDetail();
								idolsubscribeDetailRecommand.setItemType(1);
								pageList.add(idolsubscribeDetailRecommand);
								StarFeedSubscribeEntity entity4 = new StarFeedSubscribeEntity();
								entity4.isAd = false;
								entity4.setItemType(idolsubscribeDetailRecommand.getItemType());
								entity4.idolsubscribeDetail = idolsubscribeDetailRecommand;
								idolsubscribeDetailArrayListTemp.add(0, entity4);
							}
							if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
								IdolsubscribeDetail idolsubscribeDetailSubScribe = new IdolsubscribeDetail();
								idolsubscribeDetailSubScribe.setItemType(0);
								pageList.add(idolsubscribeDetailSubScribe);
								StarFeedSubscribeEntity entity5 = new StarFeedSubscribeEntity();
								entity5.isAd = false;
								entity5.setItemType(idolsubscribeDetailSubScribe.getItemType());
								entity5.idolsubscribeDetail = idolsubscribeDetailSubScribe;
								idolsubscribeDetailArrayListTemp.add(0, entity5);
							}
							if (lunbotu != null) {
								if (lunbotu != null && lunbotu.size() > 0) {
									Logs.i(">>++lunbotu.size ==" + lunbotu.size());
									if (videoBannerEntityList != null) {
										videoBannerEntityList.clear();
									}
									for (int i = 0; i < lunbotu.size(); i++) {
										MainFoundLunbotuNewItem foundLunboItem = lunbotu.get(i);
										String imgUrl = foundLunboItem.getImg_upload();
										String title = foundLunboItem.getTitle();
										String label = foundLunboItem.getStar_tag();
										VideoBannerEntity<MainFoundLunbotuNewItem> videoBannerEntity = new VideoBannerEntity<MainFoundLunbotuNewItem>(imgUrl, title, label);
										videoBannerEntity.isAd = false;
										videoBannerEntity.data = foundLunboItem;
										videoBannerEntityList.add(videoBannerEntity);
									}
									ApiBannerView apiBannerView = null;
									if (apiBannerViewList != null && !apiBannerViewList.isEmpty()) {
										apiBannerView = apiBannerViewList.get(0);
										String imgUrl = "";
										String title = apiBannerView.getAdTitle();
										String label = "广告";
										VideoBannerEntity<ApiBannerView> videoBannerEntity = new VideoBannerEntity<ApiBannerView>(imgUrl, title, label);
										videoBannerEntity.isAd = true;
										videoBannerEntity.adView = apiBannerView;
										int adPosition = apiBannerView.getAdShowLocation() - 1;
										if (adPosition == -1) {
											adPosition = default_ad_position;
										}
										if (adPosition < videoBannerEntityList.size() + 1) {
											videoBannerEntityList.add(adPosition, videoBannerEntity);
										} else {
											videoBannerEntityList.add(videoBannerEntity);
										}
									}
									IdolsubscribeDetail idolsubscribeDetailBanner = new IdolsubscribeDetail();
									idolsubscribeDetailBanner.setItemType(14);
									pageList.add(0, idolsubscribeDetailBanner);
									StarFeedSubscribeEntity entity6 = new StarFeedSubscribeEntity();
									entity6.isAd = false;
									entity6.setItemType(idolsubscribeDetailBanner.getItemType());
									entity6.idolsubscribeDetail = idolsubscribeDetailBanner;
									idolsubscribeDetailArrayListTemp.add(0, entity6);
								}
							}
							MainFragmentMainsubscribe.this.idolsubscribeDetailSquare = idolsubscribeDetailSquare;
							MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribeSquare(context, MainFragmentMainsubscribe.this.idolsubscribeDetailSquare);
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++++++++++++++detailpush==" + idolsubscribeDetailLatestItem);
							idolsubscribeDetailPush = idolsubscribeDetailLatestItem;
							MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribePush(context, idolsubscribeDetailPush);
							MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribeDetailItemArrayList(context, pageList);
							MainFragmentMainsubscribeParamSharedPreference.getInstance().setSystemTime(context, sysTime);
							handler.sendEmptyMessage(INIT_DATA_FINISH);
						}
					} else {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeHomepageResponse == null");
						// Failure messages depend on mode: MODE_INIT_REFRESH and
						// MODE_PULL_DOWN_REFRESH map to different message codes, and any other mode
						// sends nothing.
						if (mode == MODE_INIT_REFRESH) {
							handler.sendEmptyMessage(INIT_NO_RESULT);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						}
					}
				}

				@Override
				public void onRestException(RestException re) {
					Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++RestException ==" + re.toString());
					int errcode = re.getCode();
					// Codes 10094 and 10097 send the same messages, 10098 and 10099 share theirs,
					// and 10096 and any unlisted code send the same messages as a null response.
					// 10115 sends USER_UN_LOGIN whatever the mode, and 10114 sends nothing.
					switch(errcode) {
						case 10094:
							Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onRestException 网络不可用>>>>");
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_NETWORK_ERROR);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
							}
							break;
						case 10096:
							Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onRestException 服务器错误>>>>");
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_NO_RESULT);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
							}
							break;
						case 10097:
							Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onRestException 网络错误>>>>");
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_NETWORK_ERROR);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
							}
							break;
						case 10098:
							Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onRestException 服务器响应超时>>>>");
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
							}
							break;
						case 10099:
							Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onRestException 服务器请求超时>>>>");
							if (mode == MODE_INIT_REFRESH) {
								handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
							} else if (mode == MODE_PULL_DOWN_REFRESH) {
								handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
							}
							break;
						case 10115:
							Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onRestException 用户没有登陆>>>>");
							handler.sendEmptyMessage(USER_UN_LOGIN);
							break;
						case 10114:
							Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onRestException 登陆失败>>>>");
							break;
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
	 * Refresh of the recommend list. It always requests page 1 with three "random" items. It
	 * answers with INIT_REFRESH_SUBSCRIBE_RECOMMEND_LIST_DATA_DONE on data,
	 * INIT_REFRESH_SUBSCRIBE_RECOMMEND_LIST_DATA_FAIL on an empty or null response, and
	 * INIT_REFRESH_SUBSCRIBE_RECOMMEND_LIST_DATA_ERROR on a request error.
	 */
	class InitRefreshHomepageRecommendDetailDataTask extends Thread {

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++mac ==" + mac);
			GetMainFragmentsubscribeListRecommendRequest.Builder builder = new GetMainFragmentsubscribeListRecommendRequest.Builder(channelId, imei, mac, "random", IDOL_SUBSCRIBE_SQUARE_RECOMMEND_PAGE_HOT, IDOL_SUBSCRIBE_SQUARE_RECOMMEND_COUNT_HOT);
			GetMainFragmentsubscribeListRecommendRequest getMainFragmentsubscribeListRecommendRequest = builder.create();
			restHttpUtil.request(getMainFragmentsubscribeListRecommendRequest, new ResponseListener<GetMainFragmentsubscribeListRecommendResponse>() {

				@Override
				public void onComplete(GetMainFragmentsubscribeListRecommendResponse response) {
					if (response != null) {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeListRecommendResponse != null");
						Idolsubscribe[] idolsubscribeList = response.list;
						// The trim runs before the reply list is checked, so the held list is
						// trimmed even when the reply is empty. Six held items [a..f] leave [d, e,
						// f], and three new ones make six again.
						updateHomepageRecommendData();
						if (idolsubscribeList != null && idolsubscribeList.length > 0) {
							ArrayList<Idolsubscribe> idolsubscribeArrayListTemp = new ArrayList<Idolsubscribe>();
							Idolsubscribe idolsubscribe = null;
							if (idolsubscribeList != null && idolsubscribeList.length > 0) {
								Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++idolsubscribeList != null");
								for (int i = 0; i < idolsubscribeList.length; i++) {
									idolsubscribe = idolsubscribeList[i];
									idolsubscribeArrayListTemp.add(idolsubscribe);
									// New items are appended to the held list after the trim.
									MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.add(idolsubscribe);
								}
							}
							if (MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp != null && MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.size() > 0) {
								for (int i = 0; i < MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.size(); i++) {
									Idolsubscribe idolsubscribe1 = MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.get(i);
									Logger.LOG("MainFragmentMainsubscribe", ">>>>>>>>>>>>++++++++>>>>>>++++++++++++++++idolsubscribe ==" + idolsubscribe1);
								}
							}
							/* 保存结果----------------------------begin **/
							MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribeItemArrayList(context, MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp);
							handler.sendEmptyMessage(INIT_REFRESH_SUBSCRIBE_RECOMMEND_LIST_DATA_DONE);
							/* 保存结果----------------------------end **/
						} else {
							handler.sendEmptyMessage(INIT_REFRESH_SUBSCRIBE_RECOMMEND_LIST_DATA_FAIL);
						}
					} else {
						handler.sendEmptyMessage(INIT_REFRESH_SUBSCRIBE_RECOMMEND_LIST_DATA_FAIL);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++RestException ==" + e.toString());
					int code = e.getCode();
					// Code 10115 is routed to USER_UN_LOGIN. Every other error code becomes
					// INIT_REFRESH_SUBSCRIBE_RECOMMEND_LIST_DATA_ERROR.
					if (code != 10115) {
						handler.sendEmptyMessage(INIT_REFRESH_SUBSCRIBE_RECOMMEND_LIST_DATA_ERROR);
					} else {
						//用户没有登陆
						Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
					}
				}
			});
		}
	}

	/**
	 * Initial load of the recommend list. Its codes are INIT_SUBSCRIBE_RECOMMEND_LIST_DATA_DONE,
	 * INIT_SUBSCRIBE_RECOMMEND_LIST_DATA_FAIL and INIT_SUBSCRIBE_RECOMMEND_LIST_DATA_ERROR, so the
	 * handler can tell it apart from the refresh task. The mode value is stored but not read in
	 * run().
	 */
	class InitHomepageRecommendDetailDataTask extends Thread {

		private int mode;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public InitHomepageRecommendDetailDataTask(int mode) {
			this.mode = mode;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++mac ==" + mac);
			// pagecount is chosen from the held list's size before the reply trims it: six or more
			// ask for 3, anything smaller asks for 6.
			int pagecount = IDOL_SUBSCRIBE_SQUARE_RECOMMEND_COUNT_HOT_MAX;
			if (MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp != null && MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.size() >= 6) {
				Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp != null >>>>>>");
				Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.size ==" + MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.size());
				pagecount = IDOL_SUBSCRIBE_SQUARE_RECOMMEND_COUNT_HOT;
			} else {
				Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp == null >>>>>>");
				pagecount = IDOL_SUBSCRIBE_SQUARE_RECOMMEND_COUNT_HOT_MAX;
			}
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++pagecount ==" + pagecount);
			GetMainFragmentsubscribeListRecommendRequest.Builder builder = new GetMainFragmentsubscribeListRecommendRequest.Builder(channelId, imei, mac, "random", IDOL_SUBSCRIBE_SQUARE_RECOMMEND_PAGE_HOT, pagecount);
			GetMainFragmentsubscribeListRecommendRequest getMainFragmentsubscribeListRecommendRequest = builder.create();
			restHttpUtil.request(getMainFragmentsubscribeListRecommendRequest, new ResponseListener<GetMainFragmentsubscribeListRecommendResponse>() {

				@Override
				public void onComplete(GetMainFragmentsubscribeListRecommendResponse response) {
					if (response != null) {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeListRecommendResponse != null");
						Idolsubscribe[] idolsubscribeList = response.list;
						// An empty held list is replaced by a new one; a non-empty one is trimmed.
						if (MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp != null && MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.size() > 0) {
							updateHomepageRecommendData();
						} else {
							MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp = new ArrayList<Idolsubscribe>();
						}
						if (MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp != null && MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.size() > 0) {
							for (int i = 0; i < MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.size(); i++) {
								Idolsubscribe idolsubscribe = MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.get(i);
								Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++idolsubscribe ==" + idolsubscribe);
							}
						}
						if (idolsubscribeList != null && idolsubscribeList.length > 0) {
							ArrayList<Idolsubscribe> idolsubscribeArrayListTemp = new ArrayList<Idolsubscribe>();
							Idolsubscribe idolsubscribe = null;
							if (idolsubscribeList != null && idolsubscribeList.length > 0) {
								Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++idolsubscribeList != null");
								for (int i = 0; i < idolsubscribeList.length; i++) {
									idolsubscribe = idolsubscribeList[i];
									idolsubscribeArrayListTemp.add(idolsubscribe);
									Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++>>>>>>idolsubscribe ==" + idolsubscribe);
									MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.add(idolsubscribe);
								}
							}
							if (MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp != null && MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.size() > 0) {
								for (int i = 0; i < MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.size(); i++) {
									Idolsubscribe idolsubscribe1 = MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.get(i);
									Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++>>>>>>++++++idolsubscribe ==" + idolsubscribe1);
								}
							}
							/* 保存结果----------------------------begin **/
							MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribeItemArrayList(context, MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp);
							handler.sendEmptyMessage(INIT_SUBSCRIBE_RECOMMEND_LIST_DATA_DONE);
							/* 保存结果----------------------------end **/
						} else {
							/* 保存结果----------------------------begin **/
							MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribeItemArrayList(context, MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp);
							handler.sendEmptyMessage(INIT_SUBSCRIBE_RECOMMEND_LIST_DATA_FAIL);
							/* 保存结果----------------------------end **/
						}
					} else {
						/**
						 * 保存结果----------------------------begin *
						 */
						MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribeItemArrayList(context, MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp);
						handler.sendEmptyMessage(INIT_SUBSCRIBE_RECOMMEND_LIST_DATA_FAIL);
						/**
						 * 保存结果----------------------------end *
						 */
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++RestException ==" + e.toString());
					int code = e.getCode();
					// Code 10115 sends USER_UN_LOGIN. Any other code sends
					// INIT_SUBSCRIBE_RECOMMEND_LIST_DATA_ERROR and leaves both the field and the
					// stored list untouched.
					if (code != 10115) {
						handler.sendEmptyMessage(INIT_SUBSCRIBE_RECOMMEND_LIST_DATA_ERROR);
					} else {
						// 用户没有登陆
						Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
					}
				}
			});
		}
	}

	/**
	 * Follows the given subscription id. Success, a null response and a request error all send the
	 * same INIT_SET_SUBSCRIBE_FOLLOW_NEW_DONE, so the handler cannot tell which one happened.
	 */
	class InitsetsubscribeFollowDataTask extends Thread {

		private String subscribeid;

		public String getSubscribeid() {
			return subscribeid;
		}

		public void setSubscribeid(String subscribeid) {
			this.subscribeid = subscribeid;
		}

		public InitsetsubscribeFollowDataTask(String subscribeid) {
			this.subscribeid = subscribeid;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++mac ==" + mac);
			// subscribeid goes into the add request as it is.
			GetMainFragmentsubscribeListIdolAddRequest.Builder builder = new GetMainFragmentsubscribeListIdolAddRequest.Builder(channelId, imei, mac, subscribeid);
			GetMainFragmentsubscribeListIdolAddRequest getMainFragmentsubscribeListIdolAddRequest = builder.create();
			restHttpUtil.request(getMainFragmentsubscribeListIdolAddRequest, new ResponseListener<GetMainFragmentsubscribeListIdolAddResponse>() {

				@Override
				public void onComplete(GetMainFragmentsubscribeListIdolAddResponse response) {
					if (response != null) {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeListIdolAddResponse != null");
						Message msg = new Message();
						msg.what = INIT_SET_SUBSCRIBE_FOLLOW_NEW_DONE;
						handler.sendMessage(msg);
					} else {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeListIdolAddResponse == null");
						Message msg = new Message();
						msg.what = INIT_SET_SUBSCRIBE_FOLLOW_NEW_DONE;
						handler.sendMessage(msg);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++RestException ==" + e.toString());
					Message msg = new Message();
					msg.what = INIT_SET_SUBSCRIBE_FOLLOW_NEW_DONE;
					handler.sendMessage(msg);
				}
			});
		}
	}

	/**
	 * Fetches new subscription items, using the given time in the request. Only a non-empty list
	 * reaches the handler, as INIT_SUBSCRIBE_FOLLOW_NEW_DONE.
	 */
	class InitsubscribestateDataTask extends Thread {

		private String time;

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public InitsubscribestateDataTask(String time) {
			this.time = time;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++mac ==" + mac);
			GetMainFragmentsubscribeListIdolNewRequest.Builder builder = new GetMainFragmentsubscribeListIdolNewRequest.Builder(channelId, imei, mac, time);
			GetMainFragmentsubscribeListIdolNewRequest getMainFragmentsubscribeListIdolNewRequest = builder.create();
			restHttpUtil.request(getMainFragmentsubscribeListIdolNewRequest, new ResponseListener<GetMainFragmentsubscribeListIdolNewResponse>() {

				@Override
				public void onComplete(GetMainFragmentsubscribeListIdolNewResponse response) {
					if (response != null) {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeListIdolNewResponse != null");
						// The server time is stored for the next call; INIT_DATA_FINISH reads it
						// back as this task's time argument.
						if (response != null && response.sys_time != null) {
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++response != null>>>>>>");
							MainFragmentMainsubscribeParamSharedPreference.getInstance().setsubscribeNewSystemTime(IdolApplication.getContext(), response.sys_time);
						} else {
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++response == null>>>>>>");
						}
						// Items are sent in a Parcelable bundle, and the handler shows them in the
						// new-item dialog.
						if (response != null && response.list.length > 0) {
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++response.list.length > 0++++++>>>>>>");
							ArrayList<IdolsubscribewithIdol> arrayList = new ArrayList<>();
							for (int i = 0; i < response.list.length; i++) {
								IdolsubscribewithIdol idolsubscribewithIdol = response.list[i];
								Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeListIdolNewResponse idolsubscribewithIdol ==" + idolsubscribewithIdol);
								arrayList.add(idolsubscribewithIdol);
							}
							Message msg = new Message();
							msg.what = INIT_SUBSCRIBE_FOLLOW_NEW_DONE;
							Bundle data = new Bundle();
							data.putParcelableArrayList("idolsubscribewithIdolArrayList", arrayList);
							msg.setData(data);
							handler.sendMessage(msg);
						} else {
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++response.list.length == 0++++++>>>>>>");
						}
					} else {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeListIdolNewResponse == null");
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++RestException ==" + e.toString());
					int code = e.getCode();
					// Only 10115 reaches the handler, as USER_UN_LOGIN. Other errors are logged and
					// dropped, with no message sent.
					if (code == 10115) {
						// 用户没有登陆
						Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(USER_UN_LOGIN);
					}
				}
			});
		}
	}

	/**
	 * Asks the server to reset the subscribe unread count. Any reply zeroes the local count. A
	 * 10115 error may trigger one guest login and a retry, counted by userLoginretryTime.
	 */
	class InitUserIdolsubscribeUnreadResetDataTask extends Thread {

		public InitUserIdolsubscribeUnreadResetDataTask() {
		}

		@Override
		public void run() {
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>channelId ==" + channelId);
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>imei ==" + imei);
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>mac ==" + mac);
			GetsubscribeUnreadResetRequest getsubscribeUnreadResetRequest = new GetsubscribeUnreadResetRequest.Builder(channelId, imei, mac).create();
			restHttpUtil.request(getsubscribeUnreadResetRequest, new ResponseListener<GetsubscribeUnreadResetResponse>() {

				@Override
				public void onComplete(GetsubscribeUnreadResetResponse response) {
					if (response != null) {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetsubscribeUnreadResetResponse != null" + "&&" + response.toString());
						NotificationParam.getInstance().setNotificationSubscribeFeedMsgUnread(IdolApplication.getContext(), 0);
					} else {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetsubscribeUnreadResponse == null>>>>>>");
						NotificationParam.getInstance().setNotificationSubscribeFeedMsgUnread(IdolApplication.getContext(), 0);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++onRestException ==" + e.toString());
					// 10115: user not logged in
					if (e.getCode() == 10115) {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onRestException 用户没有登陆>>>>");
						Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++RestException.UNLOGIN userLoginretryTime ==" + userLoginretryTime);
						Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++RestException.UNLOGIN USER_LOGIN_RETRY_TIME_MAX==" + USER_LOGIN_RETRY_TIME_MAX);
						if (userLoginretryTime < USER_LOGIN_RETRY_TIME_MAX) {
							Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++RestException.UNLOGIN userLoginretryTime < USER_LOGIN_RETRY_TIME_MAX++++++==");
							// 1: logged in
							if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
								Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++onResume UserParamSharedPreference.HAS_LOGIN>>>>");
								// State 1 means the user is logged in, so USER_UN_LOGIN is
								// posted with no data.
								handler.sendEmptyMessage(USER_UN_LOGIN);
							} else {
								Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++onResume UserParamSharedPreference.NO_LOGIN>>>>");
								// Not logged in: USER_UN_LOGIN_RELOGIN carries taskId
								// USER_IDOL_SUBSCRIBE_UNREAD_RESET_DATA_TASK_UNLOGIN in its bundle,
								// so the handler can tell which task asked.
								Message msg = Message.obtain();
								msg.what = USER_UN_LOGIN_RELOGIN;
								Bundle b = new Bundle();
								b.putInt("taskId", USER_IDOL_SUBSCRIBE_UNREAD_RESET_DATA_TASK_UNLOGIN);
								msg.setData(b);
								handler.sendMessage(msg);
							}
						} else {
							// Out of retries, the local unread count is still zeroed.
							Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++RestException.UNLOGIN userLoginretryTime >= USER_LOGIN_RETRY_TIME_MAX++++++==");
							NotificationParam.getInstance().setNotificationSubscribeFeedMsgUnread(IdolApplication.getContext(), 0);
						}
					}
				}
			});
		}
	}

	/**
	 * 获取关注偶像数量的算法
	 */
	class InitsubscribeFollowDataTask extends Thread {

		/**
		 * MODE_INIT_REFRESH for the initial refresh, MODE_PULL_DOWN_REFRESH for pull-down refresh.
		 * Any other value only logs.
		 */
		private int mode;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		/**
		 * Fetches the followed-idol count and stores it. Only mode MODE_INIT_REFRESH signals the
		 * handler.
		 */
		public InitsubscribeFollowDataTask(int mode) {
			this.mode = mode;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++mac ==" + mac);
			GetMainFragmentsubscribeFollowNumRequest getGetMainFragmentsubscribeFollowNumRequest = new GetMainFragmentsubscribeFollowNumRequest.Builder(channelId, imei, mac).create();
			restHttpUtil.request(getGetMainFragmentsubscribeFollowNumRequest, new ResponseListener<GetMainFragmentsubscribeFollowNumResponse>() {

				@Override
				public void onComplete(GetMainFragmentsubscribeFollowNumResponse response) {
					if (response != null) {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeFollowNumResponse != null");
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeFollowNumResponse response==" + response);
						// allcount is stored in both modes. loginStatechange, the
						// idol_subscribe_done action and INIT_SUBSCRIBE_FOLLOW_NUM_DONE read it
						// later.
						int allcount = response.allcount;
						MainFragmentMainsubscribeParamSharedPreference.getInstance().setsubscribeFollowNum(IdolApplication.getContext(), allcount);
						// 10: initial refresh, 11: pull-down refresh
						if (mode == MODE_INIT_REFRESH) {
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++mode == MODE_INIT_REFRESH>>>>>>");
							// Only the initial refresh posts INIT_SUBSCRIBE_FOLLOW_NUM_DONE.
							// Pull-down refresh just updates the stored count.
							Message msg = Message.obtain();
							msg.what = INIT_SUBSCRIBE_FOLLOW_NUM_DONE;
							handler.sendMessage(msg);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++mode == MODE_PULL_DOWN_REFRESH>>>>>>");
						} else {
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++mode == error>>>>>>");
						}
					} else {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeFollowNumResponse == null");
						// A null reply stores 0. In initial mode, the handler then shows the topic
						// fragment.
						MainFragmentMainsubscribeParamSharedPreference.getInstance().setsubscribeFollowNum(IdolApplication.getContext(), 0);
						if (mode == MODE_INIT_REFRESH) {
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++mode == MODE_INIT_REFRESH>>>>>>");
							Message msg = Message.obtain();
							msg.what = INIT_SUBSCRIBE_FOLLOW_NUM_DONE;
							handler.sendMessage(msg);
						} else if (mode == MODE_PULL_DOWN_REFRESH) {
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++mode == MODE_PULL_DOWN_REFRESH>>>>>>");
						} else {
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++mode == error>>>>>>");
						}
					}
				}

				@Override
				public void onRestException(RestException restException) {
					Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++RestException ==" + restException.toString());
					// On error the stored count keeps its previous value. Mode MODE_INIT_REFRESH
					// still posts INIT_SUBSCRIBE_FOLLOW_NUM_DONE so the initial refresh always gets a
					// completion message.
					if (mode == MODE_INIT_REFRESH) {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++mode == MODE_INIT_REFRESH>>>>>>");
						Message msg = Message.obtain();
						msg.what = INIT_SUBSCRIBE_FOLLOW_NUM_DONE;
						handler.sendMessage(msg);
					} else if (mode == MODE_PULL_DOWN_REFRESH) {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++mode == MODE_PULL_DOWN_REFRESH>>>>>>");
					} else {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++mode == error>>>>>>");
					}
				}
			});
		}
	}

	/**
	 * Fetches the default subscribe list. All three outcomes post
	 * INIT_SUBSCRIBE_FOLLOW_DEFAULT_LIST_DONE, so the handler is always told the request finished.
	 */
	class InitsubscribeFollowDefaultListDataTask extends Thread {

		public InitsubscribeFollowDefaultListDataTask() {
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++mac ==" + mac);
			GetMainFragmentsubscribeFollowDefaultListRequest getGetMainFragmentsubscribeFollowDefaultListRequest = new GetMainFragmentsubscribeFollowDefaultListRequest.Builder(channelId, imei, mac).create();
			restHttpUtil.request(getGetMainFragmentsubscribeFollowDefaultListRequest, new ResponseListener<GetMainFragmentsubscribeFollowDefaultListResponse>() {

				@Override
				public void onComplete(GetMainFragmentsubscribeFollowDefaultListResponse response) {
					if (response != null) {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeFollowDefaultListResponse != null");
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeFollowDefaultListResponse response==" + response);
						IdolsubscribewithIdol[] struct = response.default_list;
						ArrayList<IdolsubscribewithIdol> mArrayList = new ArrayList<IdolsubscribewithIdol>();
						// A missing or empty default_list stores an empty list. INIT_DATA_FINISH
						// treats that the same as null and skips the default dialog.
						if (struct != null && struct.length > 0) {
							for (int i = 0; i < struct.length; i++) {
								mArrayList.add(struct[i]);
							}
						}
						MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribeDefaultItemArrayList(IdolApplication.getContext(), mArrayList);
						Message msg = Message.obtain();
						msg.what = INIT_SUBSCRIBE_FOLLOW_DEFAULT_LIST_DONE;
						handler.sendMessage(msg);
					} else {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeFollowDefaultListResponse == null");
						// A null reply stores null, which the handler treats the same as an empty
						// list.
						MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribeDefaultItemArrayList(IdolApplication.getContext(), null);
						Message msg = Message.obtain();
						msg.what = INIT_SUBSCRIBE_FOLLOW_DEFAULT_LIST_DONE;
						handler.sendMessage(msg);
					}
				}

				@Override
				public void onRestException(RestException restException) {
					Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++RestException ==" + restException.toString());
					// The stored list is left as it was, but
					// INIT_SUBSCRIBE_FOLLOW_DEFAULT_LIST_DONE is still posted.
					Message msg = Message.obtain();
					msg.what = INIT_SUBSCRIBE_FOLLOW_DEFAULT_LIST_DONE;
					handler.sendMessage(msg);
				}
			});
		}
	}

}
