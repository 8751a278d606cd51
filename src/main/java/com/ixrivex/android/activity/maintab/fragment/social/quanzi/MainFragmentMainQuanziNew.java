package com.ixrivex.android.activity.maintab.fragment.social.quanzi;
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
import com.ixrivex.android.activity.main.dialog.IdolAdcloseDialog;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.ads.api.banner.ApiBannerAD;
import com.ixrivex.android.ads.api.banner.ApiBannerView;
import com.ixrivex.android.ads.api.template.ApiTemplateAD;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.apis.bean.QuanziHuatiLunbotu;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.entity.CircleTopicEntity;
import com.ixrivex.android.apis.entity.VideoBannerEntity;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.WeakReferenceHandler;
import java.util.ArrayList;
import java.util.List;

public class MainFragmentMainQuanziNew extends BaseFragment implements RefreshListener {
	private static final String TAG = "MainFragmentMainQuanziNew";

	private static final int QUANZI_FEED_LIST_INIT_REFRESH = 10;
	private static final int QUANZI_FEED_LIST_PULL_DOWN_REFRESH = 11;

	/**
	 * Starts in the initial-refresh mode, value 10; the only other mode declared here is pull-down
	 * refresh, value 11.
	 */
	private int quanziFeedListMode = QUANZI_FEED_LIST_INIT_REFRESH;

	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	private ImageView refreshImageView;
	private RelativeLayout refreshRelativeLayout;
	private TextView refreshTextView;
	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private Context context;
	private View footerView;
	private MainFragmentMainQuanziNewAdapter mainFragmentMainQuanziNewAdapter;
	private LinearLayout loadMoreLinearLayout;
	private RelativeLayout loadMoreRelativeLayout;
	private ProgressBar loadMoreProgressBar;
	private TextView loadMoreTextView;
	private View emptyView;
	private ImageView emptyImageView;
	private TextView emptyTextView;
	private LinearLayout errorLinearLayout;
	private int mType;

	public static final int IDOL_AD_MODE_INIT = 100740;
	public static final int IDOL_AD_MODE_LOAD_MORE = 100741;

	/**
	 * Starts in the initial ad mode; the public codes above are the only two modes declared here.
	 */
	private int adMode = IDOL_AD_MODE_INIT;

	private RelativeLayout rootviewRelativeLayout;

	private MainQuanziNewReceiver mainQuanziNewReceiver;

	private LinearLayout loadMoreErrorTipLinearLayout;

	private TextView loadMoreErrorTipTextView;

	private IdolAdcloseDialog idolAdcloseDialog;

	/**
	 * The codes from here to the user-login block are all distinct values. A new code must not
	 * reuse one of them, since they are told apart only by value.
	 */
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int INIT_NO_RESULT = 1077;
	private static final int LOAD_MORE_NO_RESULT = 1008;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1037;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;

	private static final int INIT_CACHE_DATA_DONE = 10416;
	private static final int INIT_QUANZI_FOLLOW_LIST_DATA_FINISH = 10417;
	private static final int INIT_QUANZI_FOLLOW_LIST_DATA_FAIL = 10418;
	private static final int INIT_FOLLOW_QUANZI_DONE = 10474;
	private static final int INIT_FOLLOW_QUANZI_FAIL = 10478;
	private static final int INIT_UNFOLLOW_QUANZI_DONE = 10477;
	private static final int INIT_UNFOLLOW_QUANZI_FAIL = 10487;
	private static final int INIT_QUANZI_NEW_LUNBOTU_DATA_FINISH = 10480;

	private static final int INIT_QUANZI_NEW_DATA_FINISH = 10483;
	private static final int LOAD_MORE_QUANZI_NEW_DATA_FINISH = 10484;

	private static final int INIT_IDOL_AD_BANNER_DONE = 1078001;
	private static final int INIT_IDOL_AD_DONE = 1078110;
	private static final int LOAD_MORE_IDOL_AD_DONE = 1078117;

	private static final int TYPE_IDOL_AD_INIT_QUANZI_FOLLOW_INIT = 1;
	private static final int TYPE_IDOL_AD_INIT_QUANZI_FOLLOWED = 2;

	private static final int REFRESH_QUANZI_NEW_DATA = 104837;

	private static final int USER_UN_LOGIN = 17441;
	private static final int USER_TOURISTS_QUANZI_FOLLOW_LIST_UN_LOGIN = 17447;
	private static final int USER_TOURISTS_QUANZI_FOLLOW_LIST_DATA_DONE = 17448;
	private static final int USER_TOURISTS_QUANZI_HOMEPAGE_UN_LOGIN = 174470;
	private static final int USER_TOURISTS_QUANZI_HOMEPAGE_DATA_DONE = 174480;
	private static final int USER_TOURISTS_QUANZI_ADD_FOLLOW_UN_LOGIN = 184470;
	private static final int USER_TOURISTS_QUANZI_ADD_FOLLOW_DATA_DONE = 184471;
	private static final int USER_TOURISTS_QUANZI_DEL_FOLLOW_UN_LOGIN = 184474;
	private static final int USER_TOURISTS_QUANZI_DEL_FOLLOW_DATA_DONE = 184477;
	private int userLoginretryTime = 1;
	/**
	 * Despite the constant-style name, this is a non-final instance field. The counter above
	 * starts at 1 against this maximum of 2.
	 */
	private int USER_LOGIN_RETRY_TIME_MAX = 2;


	private ApiBannerAD apiBannerAD;
	private List<ApiBannerView> apiBannerViewList;
	private ApiTemplateAD apiCommentAd;
	private List<ApiTemplateView> apiCommentView;
	private ApiTemplateAD apiMoreCommentAd;
	private List<ApiTemplateView> apiMoreCommentView;
	private int default_ad_position = 2;
	private int default_ad_spacing = 3;

	/**
	 * These two are public, static and not final, so any code can change them, and a change
	 * applies to every instance of this fragment.
	 */
	public static int ITEMS_PER_AD = 10;
	public static int FIRST_AD_POSITION = 3;
	public static final int MAIN_FEED_QUANZI_AD_POSITION = 4;


	private boolean autoInit = false;
	private boolean hasInit = false;
	private boolean needForceRefreshUserFollow = false;

	/**
	 * True from construction, before any data has been requested.
	 */
	private boolean onInitData = true;

	private boolean containFooterView = false;
	private boolean needstartTimer = true;


	private boolean onLoadMore = false;
	private boolean onPullToRefresh = false;

	/**
	 * Paging starts at page 1 with 10 items per request, and offset starts as null.
	 */
	private int page = 1;
	private int count = 10;
	private int quanziGetNewLunbotuAllcount;

	private String offset = null;

	private String sysTime;

	private int huatiNewAllcount;

	private QuanziNew quanziNewFollow;
	private QuanziNew quanziNewunFollow;

	private ArrayList<QuanziHuatiLunbotu> quanziHuatiLunbotuTempArrayList = new ArrayList<QuanziHuatiLunbotu>();

	private ArrayList<VideoBannerEntity> videoBannerEntityArrayList = new ArrayList<VideoBannerEntity>();
	private ArrayList<VideoBannerEntity> videoBannerEntityArrayListTemp = new ArrayList<VideoBannerEntity>();


	private ArrayList<QuanziNew> quanziNewFollowPartArrayList = new ArrayList<QuanziNew>();
	private ArrayList<QuanziNew> quanziNewFollowPartTempArrayList = new ArrayList<QuanziNew>();

	private ArrayList<QuanziNew> quanziNewFollowArrayList = new ArrayList<QuanziNew>();
	private ArrayList<QuanziNew> quanziNewFollowTempArrayList = new ArrayList<QuanziNew>();

	private ArrayList<CircleTopicEntity> circleTopicEntityList = new ArrayList<CircleTopicEntity>();

	private ArrayList<CircleTopicEntity> circleTopicEntityArrayListTemp = new ArrayList<>();


	/**
	 * Being a static nested class, it holds no implicit reference to the enclosing fragment; the
	 * fragment reaches it only through the reference passed to the base class.
	 */
	private static class myHandler extends WeakReferenceHandler<MainFragmentMainQuanziNew> {

		public myHandler(MainFragmentMainQuanziNew reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainFragmentMainQuanziNew reference, Message msg) {
			// Every message, whatever its code, goes to the fragment's doHandlerStuff; this class
			// does no dispatch of its own.
			reference.doHandlerStuff(msg);
		}

	}

	/**
	 * Built in a field initializer, so the handler exists as soon as the constructor runs, before
	 * any lifecycle callback.
	 */
	myHandler handler = new myHandler(this);

}
