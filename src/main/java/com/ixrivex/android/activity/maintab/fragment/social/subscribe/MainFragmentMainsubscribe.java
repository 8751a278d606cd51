package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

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
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentMainsubscribe extends BaseFragment implements
		RefreshListener {

	private static final String TAG = "MainFragmentMainsubscribe";
	
	private Context context;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private View emptyView;
	private TextView emptyTextView;
	private ImageView emptyImageView;
	private IdolsubscribeDetail idolsubscribeDetailPush;
	private IdolsubscribeDetail idolsubscribeDetailSquare;
	private PullToRefreshListView pullToRefreshListView;
	private View footerView;
	private MainFragmentMainsubscribeAdapter mainFragmentMainsubscribeAdapter;

	private ListView listView;

	private RelativeLayout loadMoreRelativeLayout;

	private LinearLayout loadMoreLinearLayout;

	private ProgressBar loadMoreProgressBar;

	private TextView loadMoreTextView;
	private LinearLayout loadMoreErrorTipLinearLayout;
	private TextView loadMoreErrorTipTextView;
	private RelativeLayout refreshRelativeLayout;
	private ImageView refreshImageView;
	private TextView refreshTextView;


	private ImageManager imageManager;

	private MainFragmentMainsubscribeIdolDefaultDialog mainFragmentMainsubscribeIdolDefaultDialog;
	private MainFragmentMainsubscribeIdolNewDialog mainFragmentMainsubscribeIdolNewDialog;

	private MainReceiver mainReceiver;

	private IdolAdcloseDialog idolAdcloseDialog;

	private MainFragmentMainsubscribeTopicFragment mainFragmentMainTopicsubscribe;

	/**
	 * currentMode holds only one of these two values. It starts in the initial-load mode.
	 */
	private static final int MODE_INIT_REFRESH = 10;
    private static final int MODE_PULL_DOWN_REFRESH = 11;
    private int currentMode = MODE_INIT_REFRESH;

    private int userLoginretryTime = 1;
    private int USER_LOGIN_RETRY_TIME_MAX = 2;

    /**
     * These codes travel as Message.what through the single handler below, so each value must stay
     * distinct from every other code in this class. A duplicate would send two events into the
     * same branch.
     */
    private static final int USER_UN_LOGIN = 17441;
    private static final int USER_UN_LOGIN_RELOGIN = 17442;
    private static final int INIT_DATA_FINISH = 10483;

	private LinearLayout errorLinearLayout;

	private static final int INIT_SUBSCRIBE_FOLLOW_NEW_DONE = 104821;


	private static final int INIT_SET_SUBSCRIBE_FOLLOW_NEW_DONE = 104824;


	private static final int INIT_REFRESH_SUBSCRIBE_RECOMMEND_LIST_DATA_DONE = 104800;

	private static final int INIT_REFRESH_SUBSCRIBE_RECOMMEND_LIST_DATA_FAIL = 104810;

	private static final int INIT_REFRESH_SUBSCRIBE_RECOMMEND_LIST_DATA_ERROR = 104820;



	private static final int USER_IDOL_SUBSCRIBE_UNREAD_RESET_DATA_TASK = 180741;
	private static final int USER_IDOL_SUBSCRIBE_UNREAD_RESET_DATA_TASK_UNLOGIN = 180740;

    private static final int PULL_TO_REFRESH_NO_RESULT = 1037;
    private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;

    private static final int LOAD_MORE_NO_RESULT = 1008;
    private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;

    private static final int ON_REFRESH_NETWORK_ERROR = 1047;

    private static final int LOAD_MORE_NETWORK_ERROR = 1087;

    private static final int INIT_NETWORK_ERROR = 1014;
    private static final int INIT_TIMEOUT_ERROR = 1089;
    private static final int INIT_NO_RESULT = 1077;


    private boolean onPullToRefresh = false;
    private boolean containFooterView = false;
    private boolean hasInitidolsubscribe = false;
    private boolean onLoadMore = false;


	private RestHttpUtil restHttpUtil;

	private int IDOL_SUBSCRIBE_SQUARE_RECOMMEND_PAGE_HOT = 1;




	private int IDOL_SUBSCRIBE_SQUARE_RECOMMEND_COUNT_HOT = 3;



	private int IDOL_SUBSCRIBE_SQUARE_RECOMMEND_COUNT_HOT_MAX = 6;




	private static final int INIT_SUBSCRIBE_RECOMMEND_LIST_DATA_DONE = 10480;
	private static final int INIT_SUBSCRIBE_RECOMMEND_LIST_DATA_FAIL = 10481;
	private static final int INIT_SUBSCRIBE_RECOMMEND_LIST_DATA_ERROR = 10482;

	private static final int INIT_CACHE_DATA_DONE = 10416;

	private static final int LOAD_MORE_DATA_FINISH = 10484;


	/**
	 * Paging starts at page 1 with 10 items per request. offset stays null until it is assigned.
	 */
	private int page = 1;
	private int count = 10;
	private String offset = null;
	private String sysTime;


	/**
	 * Each list is paired with a Temp list of the same element type.
	 */
	private ArrayList<Idolsubscribe> idolsubscribeArrayList = new ArrayList<Idolsubscribe>();
	private ArrayList<Idolsubscribe> idolsubscribeArrayListTemp = new ArrayList<Idolsubscribe>();

	private ArrayList<StarFeedSubscribeEntity> idolsubscribeDetailArrayList = new ArrayList<StarFeedSubscribeEntity>();
	private ArrayList<StarFeedSubscribeEntity> idolsubscribeDetailArrayListTemp = new ArrayList<StarFeedSubscribeEntity>();

	private ArrayList<IdolsubscribeDetail> pageListOri = new ArrayList<IdolsubscribeDetail>();
	private List<StarFeedSubscribeEntity> idolsubscribeDetailListOriAdresult= new ArrayList<StarFeedSubscribeEntity>();

	private List<MainFoundLunbotuNewItem> lunbotu = new ArrayList<>();
	private ArrayList<VideoBannerEntity> videoBannerEntityList = new ArrayList<VideoBannerEntity>();


	/**
	 * Public, so code outside this class can post this code. Changing the value must keep both
	 * sides in step.
	 */
	public static final int INIT_SUBSCRIBE_FOLLOW_NUM_DONE = 17400;

	private static final int GET_NOTIFICATION_LIST_UNREAD_COUNT_FINISH = 10417;


	/**
	 * Public for the same reason as the follow-count code above, and it must stay distinct from
	 * the private codes.
	 */
	public static final int INIT_SUBSCRIBE_FOLLOW_DEFAULT_LIST_DONE = 17100;

    /**
     * The handler is a static nested class, so it holds no implicit reference to this fragment and
     * a queued message does not keep a closed fragment in memory. Every message it receives is
     * passed to doHandlerStuff.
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
	private List<NativeExpressADView> nativeExpressADViews;
	private ExpressAdPresenter expressAdPresenter;
	private List<ApiTemplateView> apiTemplateViews;
	private List<ApiBannerView> apiBannerViewList;
	private ApiBannerAD apiBannerAD;
	/**
	 * Both values count list items, per the notes beside them: the first ad goes at item 2, then
	 * the spacing is 3 items.
	 */
	private int default_ad_position = 2; //第2个item
	private int default_ad_spacing = 3; //每隔3个item
	private GetAdIdolListResponse adIdolListResponse;
	private GetAdIdolListResponse adIdolListMoreResponse;

}
