package com.ixrivex.android.live;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.bean.UserRankLiveNew;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.WeakReferenceHandler;

import java.util.ArrayList;

public class IdolLiveFragmentRankNew extends BaseFragment {

	private static final String TAG = "IdolLiveFragmentRankNew";

	public static final int USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN_TOTAL = 100740;
	/**
	 * This has the same value, 100741, as INIT_RANK_DATA_FAN_TOTAL_DONE. A rank type and a handler
	 * message code therefore can't be told apart by value, so never compare them against each
	 * other or branch on both in one switch.
	 */
	public static final int USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN = 100741;
	
	public static final int TYPE_SCREEN_FULL_ON = 1;
	public static final int TYPE_SCREEN_FULL_OFF = 0;
	private float density;
	private Context context;
	private ImageManager imageManager;
	private RelativeLayout rootViewRelativeLayout;
	private MainPageReceiver mainPageReceiver;
	/**
	 * MODE_INIT_REFRESH is a static constant, so this forward reference is legal. The fragment
	 * always starts in initial-load mode, not pull-down mode.
	 */
	private int currentMode = MODE_INIT_REFRESH;
	private TextView loadMoreTextView;
	private ProgressBar loadMoreProgressBar;
	
	private RelativeLayout loadMoreRelativeLayout;

	private int deviceWidth;
	private int deviceHeight;

	private PullToRefreshListView pullToRefreshListView;
	private View footerView;

	private ListView listView;
	private IdolLiveFragmentRankNewAdapter idolLiveFragmentRankAdapter;
	
	private LinearLayout loadMoreLinearLayout;

	private LinearLayout loadMoreErrorTipLinearLayout;

	private TextView loadMoreErrorTipTextView;


	private View emptyView;

	private TextView emptyTextView;

	private ImageView emptyImageView;

	private RestHttpUtil restHttpUtil;
	private String begindate;
	private String enddate;
	private String offset;


	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;// 超时失败
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;// 超时失败
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;// 当前网络不可用，请稍后再试
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;// 当前网络不可用，请稍后再试
	private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
	private static final int LOAD_MORE_NO_RESULT = 1078;// 没有更多的数据
	private static final int LOAD_MORE_RANK_DATA_DONE = 1046;// 加载更多数据成功
	/**
	 * This is a delay value rather than a message code, and it shares 480 with
	 * INIT_RANK_DATA_DONE_DELAYED and INIT_CACHE_DATA_DONE_DELAYED. Using it as a message code
	 * would make it impossible to tell those apart.
	 */
	private static final int LOAD_MORE_RANK_DATA_DONE_DELAYED = 480;// 加载更多数据成功延迟加载
	private static final int INIT_NO_RESULT = 1007;
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;
	private static final int INIT_NETWORK_ERROR = 1014;// 当前网络不可用，请稍后再试
	private static final int INIT_TIMEOUT_ERROR = 1089;// 超时失败

	private static final int INIT_RANK_DATA_DONE = 1008;// 初始化数据完成
	/**
	 * This is also a delay value, equal to the load-more and cache delays, so changing one does
	 * not change the others.
	 */
	private static final int INIT_RANK_DATA_DONE_DELAYED = 480;// 初始化数据完成延迟加载

	/**
	 * Paging starts at page 1, not 0.
	 */
	private int page = 1;
	/**
	 * Full-screen mode is off until it is set to TYPE_SCREEN_FULL_ON.
	 */
	private int screenType = TYPE_SCREEN_FULL_OFF;
	private int count = 10;
	private boolean onRefresh;
	private boolean onLoadMore = false;
	private boolean containFooterView = false;
	private String liveUserId;



	private ArrayList<UserRankLiveNew> userRankLiveNewItemArrayList = new ArrayList<UserRankLiveNew>();
	private ArrayList<UserRankLiveNew> userRankLiveNewItemArrayListTemp = new ArrayList<UserRankLiveNew>();
	private ArrayList<UserRankLiveNew> userRankLiveNewFanTotalArrayListTemp = new ArrayList<UserRankLiveNew>();


	private ArrayList<UserRankLiveNew> userRankLiveNewFanArrayList = new ArrayList<UserRankLiveNew>();
	private ArrayList<UserRankLiveNew> userRankLiveNewFanArrayListTemp = new ArrayList<UserRankLiveNew>();

	private ArrayList<UserRankLiveNew> userRankLiveNewIdolArrayList = new ArrayList<UserRankLiveNew>();
	private ArrayList<UserRankLiveNew> userRankLiveNewIdolArrayListTemp = new ArrayList<UserRankLiveNew>();


	private int roomType = 1;

	private boolean autoInit = false;// 是自动刷新
	private boolean hasInit = false;

	private LinearLayout errorLinearLayout;

	private static final int INIT_CACHE_DATA_DONE = 10416;// 加載緩存成功
	/**
	 * This is the cache delay, kept equal to the other two delayed constants at 480.
	 */
	private static final int INIT_CACHE_DATA_DONE_DELAYED = 480;// 加載緩存成功延迟加载

	private boolean hasInitFragmentcurrent = false;
	private boolean hasInitFragmentAll = false;





	private int rankType = 2;
	private String roomId;


	private RelativeLayout liveTitlebarRelativeLayout;
	private RelativeLayout actionbarLatestRelativeLayout;
	private RelativeLayout actionbarHotRelativeLayout;
	private TextView progressBarTextView;
	private LinearLayout actionbarTypeLinearLayout;
	private RelativeLayout pullToRefreshListRelativeLayout;
	private LinearLayout actionbarLatestOnLinearLayout;
	private LinearLayout actionbarLatestOffLinearLayout;

	private LinearLayout actionbarHotOnLinearLayout;
	private LinearLayout actionbarHotOffLinearLayout;

	private LinearLayout loadDarkLinearLayout;

	private RelativeLayout tabNavigatorAllRelativeLayout;
	private RelativeLayout tabNavigatorHomeRelativeLayout;
	private TextView navigatorAllTextView;
	private TextView navigatorHomeTextView;
	private View navigatorAllLineView;
	private View navigatorHomeLineView;


	private LinearLayout navigatorLinearLayout;

	/**
	 * This has the same value as USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN, so it should only be
	 * matched against Message.what and never against rankRequestType.
	 */
	private static final int INIT_RANK_DATA_FAN_TOTAL_DONE = 100741;// 初始化数据完成
	private static final int INIT_RANK_DATA_FAN_DONE = 100744;// 初始化数据完成

	private static final int INIT_RANK_DATA_FAN_TOTAL_FAIL = 100743;// 初始化数据失败
	private static final int INIT_RANK_DATA_FAN_FAIL = 100747;// 初始化数据失败

	private static final int INIT_RANK_DATA_DETAIL_DONE = 100748;// 初始化数据完成
	private static final int LOAD_MORE_RANK_DATA_DETAIL_DONE = 100749;// 加载更多数据成功

	private static final int USER_UN_LOGIN = 17441;


	/**
	 * The fan-total list is the one requested until the request type is switched.
	 */
	private int rankRequestType = USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN_TOTAL;
	private IdolLiveFragmentRankNewMainvipOpenDialog idolLiveFragmentRankNewMainvipOpenDialog;


	// 通过弱引用把消息转交给 fragment 处理
	private static class myHandler extends WeakReferenceHandler<IdolLiveFragmentRankNew> {

		public myHandler(IdolLiveFragmentRankNew reference)
		{
			super(reference);
		}

		@Override
		public void handleMessage(IdolLiveFragmentRankNew reference, Message msg)
		{
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * The handler is created along with the fragment, so messages can be posted as soon as the
	 * fragment exists. They reach doHandlerStuff only through the weak reference.
	 */
	myHandler handler = new myHandler(IdolLiveFragmentRankNew.this);







	public String getLiveUserId() {
		return liveUserId;
	}

	public void setLiveUserId(String liveUserId) {
		this.liveUserId = liveUserId;
	}



}
