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
import com.ixrivex.android.apis.PayWalletstatusResponse;
import com.ixrivex.android.apis.UserRankLiveDiamondTotalResponse;
import com.ixrivex.android.apis.UserRankVideoDiamondTotalResponse;
import com.ixrivex.android.apis.bean.UserRankLive;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.WeakReferenceHandler;

import java.util.ArrayList;

public class IdolLiveFragmentRank extends BaseFragment {

    private static final String TAG = "IdolLiveFragmentRank";

    /**
     * Message codes for the handler's outcomes. Each value differs from every other code here, so
     * a new code must not reuse one, or two outcomes become impossible to tell apart.
     */
    private static final int INIT_RANK_DATA_DONE = 1008;

    private static final int ON_REFRESH_NETWORK_ERROR = 1047;
    private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
    private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;

    private static final int INIT_NETWORK_ERROR = 1014;
    private static final int INIT_NO_RESULT = 1007;
    private static final int INIT_TIMEOUT_ERROR = 1089;

    private static final int LOAD_MORE_NETWORK_ERROR = 1087;
    private static final int LOAD_MORE_NO_RESULT = 1078;
    private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;

    private static final int USER_UN_LOGIN = 17441;

    private static final int LOAD_MORE_RANK_DATA_DONE = 1046;

    private static final int MODE_INIT_REFRESH = 10;
    private static final int MODE_PULL_DOWN_REFRESH = 11;

    private static final int INIT_CACHE_DATA_DONE = 10416;

    /**
     * The three delay constants share 480, so cache, first-load and load-more results are all held
     * back by the same amount.
     */
    private static final int INIT_CACHE_DATA_DONE_DELAYED = 480;

    private static final int INIT_RANK_DATA_DONE_DELAYED = 480;

    private static final int LOAD_MORE_RANK_DATA_DONE_DELAYED = 480;

    private static final int INIT_LIVE_DIAMOND_TOTAL_DONE = 100741;
    private static final int INIT_LIVE_DIAMOND_TOTAL_FAIL = 100747;
    private static final int INIT_LIVE_DIAMOND_TOTAL_ERROR = 100748;

    private static final int INIT_VIDEO_DIAMOND_USER_TOTAL_DONE = 180741;
    private static final int INIT_VIDEO_DIAMOND_USER_TOTAL_FAIL = 180747;
    private static final int INIT_VIDEO_DIAMOND_USER_TOTAL_ERROR = 180748;

    private static final int INIT_LIVE_DIAMOND_USER_TOTAL_DONE = 140741;
    private static final int INIT_LIVE_DIAMOND_USER_TOTAL_FAIL = 140747;
    private static final int INIT_LIVE_DIAMOND_USER_TOTAL_ERROR = 140748;

    private Context context;

    private ImageManager imageManager;

    /**
     * Starts in the initial-refresh mode, so the first load counts as an init rather than a
     * pull-down refresh.
     */
    private int currentMode = MODE_INIT_REFRESH;

    private boolean autoInit = false;
    private boolean hasInit = false;

    private boolean hasInitFragmentcurrent = false;
    private boolean hasInitFragmentAll = false;

    private RestHttpUtil restHttpUtil;

    /**
     * Paging starts at 1, not 0, with 10 items requested per page.
     */
    private int page = 1;
    private int count = 10;
    private boolean onLoadMore = false;
    private boolean containFooterView = false;

    private String liveUserId;
    private String roomId;
    private String videoId;
    private String cid;

    /**
     * The rank list starts empty rather than null, so it can be read before the first load
     * finishes.
     */
    private ArrayList<UserRankLive> userRankArrayList = new ArrayList<UserRankLive>();
    private ArrayList<UserRankLive> userRankArrayListTemp = new ArrayList<UserRankLive>();

    private String offset;

    private int roomType = 1;
    private int rankType = 2;

    private View footerView;

    private boolean onRefresh;

    private MainPageReceiver mainPageReceiver;

    private LinearLayout loadDarkLinearLayout;

    private PayWalletstatusResponse payWalletstatusResponse;

    private UserRankLiveDiamondTotalResponse userRankLiveDiamondTotalResponse;

    private UserRankVideoDiamondTotalResponse userRankVideoDiamondTotalResponse;

    private float density;
    private int deviceHeight;
    private int deviceWidth;

    private RelativeLayout rootViewRelativeLayout;
    private RelativeLayout liveTitlebarRelativeLayout;
    private LinearLayout titlebarLinearLayout;
    private RelativeLayout titlebarRelativeLayout;
    private TextView titleTextView;
    private TextView titleLandscapeTextView;
    private TextView returnTextView;

    private LinearLayout actionbarCloseLinearLayout;
    private LinearLayout actionbarReturnLinearLayout;
    private LinearLayout actionbarTypeLinearLayout;
    private RelativeLayout actionbarHotRelativeLayout;
    private LinearLayout actionbarHotOnLinearLayout;
    private LinearLayout actionbarHotOffLinearLayout;
    private RelativeLayout actionbarLatestRelativeLayout;
    private LinearLayout actionbarLatestOnLinearLayout;
    private LinearLayout actionbarLatestOffLinearLayout;

    private LinearLayout navigatorLinearLayout;
    private RelativeLayout tabNavigatorHomeRelativeLayout;
    private TextView navigatorHomeTextView;
    private View navigatorHomeLineView;
    private RelativeLayout tabNavigatorAllRelativeLayout;
    private TextView navigatorAllTextView;
    private View navigatorAllLineView;

    private LinearLayout beanLinearLayout;
    private TextView beanTextView;

    private RelativeLayout pullToRefreshListRelativeLayout;
    private PullToRefreshListView pullToRefreshListView;
    private ListView listView;
    private IdolLiveFragmentRankAdapter idolLiveFragmentRankAdapter;
    private IdolLiveFragmentRankMainvipOpenDialog idolLiveFragmentRankMainvipOpenDialog;

    private View emptyView;
    private ImageView emptyImageView;
    private TextView emptyTextView;
    private LinearLayout errorLinearLayout;
    private ImageView refreshImageView;
    private TextView progressBarTextView;

    private RelativeLayout loadMoreRelativeLayout;
    private LinearLayout loadMoreLinearLayout;
    private ProgressBar loadMoreProgressBar;
    private TextView loadMoreTextView;
    private LinearLayout loadMoreErrorTipLinearLayout;
    private TextView loadMoreErrorTipTextView;

    // Forwards messages to the fragment while it is still referenced
    private static class myHandler extends WeakReferenceHandler<IdolLiveFragmentRank> {

        /**
         * The fragment goes to the superclass and is not kept in a field of this static class, so
         * the handler holds no direct field reference to it.
         */
        public myHandler(IdolLiveFragmentRank idolliveFragmentrank) {
            super(idolliveFragmentrank);
        }

        @Override
        public void handleMessage(IdolLiveFragmentRank reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Built during field initialisation, so the handler exists as soon as the fragment object
     * does, before any lifecycle callback. Only the reference to this is passed at that point;
     * nothing on the fragment is called yet.
     */
    myHandler handler = new myHandler(this);


}
