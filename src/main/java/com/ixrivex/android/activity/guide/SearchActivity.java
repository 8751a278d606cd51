/*
 * Runs a one-box search over several kinds of content. search() trims the query into key,
 * startSearchAllTask sends it as one SearchAllRequest, and a non-empty reply is copied into seven
 * lists: stars, movies, videos, news, quanzi, huati and users. Network callbacks touch no views;
 * they post GET_RESULT_DONE or GET_RESULT_FAIL to handler, which binds the lists through the
 * set*Data methods and then calls changeView to swap the entrance, loading, no-result and result
 * panes. onClick reads the same lists by card index, and each more row passes key and mPre_page to
 * a category search. An activity_finish broadcast closes the screen.
 */
package com.ixrivex.android.activity.guide;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.GetUserInfoDetailResponse;
import com.ixrivex.android.apis.SearchAllRequest;
import com.ixrivex.android.apis.SearchAllResponse;
import com.ixrivex.android.apis.SearchMovieResponse;
import com.ixrivex.android.apis.SearchVideoResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagesingle;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.ArrayList;

/**
 * Registers itself as the click listener of every tappable view it binds, so onClick tells clicks
 * apart by comparing the clicked view with the fields below rather than by view id.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "SearchActivity";
    /**
     * Set to this activity in onCreate and used for toasts, jumps, image loading and resource
     * lookups; it is null until onCreate runs.
     */
    private Context context;
    private LinearLayout mLlActionbarReturn;
    private EditText mEtSearch;
    private ImageView mIvClear;
    private LinearLayout mLlSearch;
    private RelativeLayout mRlEntrance;
    private RelativeLayout mRlSearchVideo;
    private RelativeLayout mRlSearchMovie;
    private RelativeLayout mRlSearchIdol;
    private RelativeLayout mRlSearchUser;
    private RelativeLayout mRlSearchNews;
    private RelativeLayout mRlSearchHuati;

    private RelativeLayout mRlIdolWeiboEnt;// 到数据采集 跳微博子界面
    private TextView mTvIdolweibokey;// 到数据采集 跳微博子界面
    private RelativeLayout mRlIdolInsEnt;// 到数据采集 跳ins子界面
    private TextView mTvIdolinskey;// 到数据采集 跳ins子界面

    /**
     * At most one of this pane, mRlEntrance and mSearchResult is visible at a time; changeView and
     * the clear button always set all three together.
     */
    private RelativeLayout mRlSearchNoResult;
    private LinearLayout mLlLoading;
    private ImageView mImgvRefresh;
    /**
     * Container holding all six result parts. initResultView looks the parts up inside it, and
     * each set*Data method hides its own part when its list is empty.
     */
    private View mSearchResult;
    private View mPartIdol;
    private View mPartMovies;
    private View mPartVideo;
    private View mPartNews;
    private View mPartHuati;
    private View mPartUser;

    private RelativeLayout mRlIdolOne;
    private RoundedImageView mIvHeadOne;
    private TextView mTvNameOne;
    private RelativeLayout mRlIdolTwo;
    private RoundedImageView mIvHeadTwo;
    private TextView mTvNameTwo;
    private RelativeLayout mRlIdolThree;
    private RoundedImageView mIvHeadThree;
    private TextView mTvNameThree;
    private RelativeLayout mRlIdolFour;
    private RoundedImageView mIvHeadFour;
    private TextView mTvNameFour;
    private RelativeLayout mRlMoreIdol;

    private LinearLayout mLlVideoLeft;
    private LinearLayout mLlVideoMiddle;
    private LinearLayout mLlVideoRight;
    private ImageView mImgvMovieLeft;
    private ImageView mImgvMovieMiddle;
    private ImageView mImgvMovieRight;
    private TextView mTvDescLeft;
    private TextView mTvDescMiddle;
    private TextView mTvDescRight;
    private TextView mTvTypeLeft;
    private TextView mTvTypeMiddle;
    private TextView mTvTypeRight;
    private TextView mTvMovieTitleLeft;
    private TextView mTvMovieTitleMiddle;
    private TextView mTvMovieTitleRight;
    private RelativeLayout mRlMoreMovies;
    private TextView mTvScoreLeft;
    private TextView mTvScoreMiddle;
    private TextView mTvScoreRight;
    private RelativeLayout mDescLeftRelativeLayout;
    private RelativeLayout mDescMiddleRelativeLayout;
    private RelativeLayout mDescRightRelativeLayout;
    private RelativeLayout mRlUnavailableLeft;
    private RelativeLayout mRlUnavailableMiddle;
    private RelativeLayout mRlUnavailableRight;

    private RelativeLayout mRlContentOne;
    private RoundedImageView mIvCoverOne;
    private TextView mTvStarOne;
    private TextView mTvVideoTitleOne;
    private TextView mTvViewersOne;
    private RelativeLayout mRlContentTwo;
    private RoundedImageView mIvCoverTwo;
    private TextView mTvStarTwo;
    private TextView mTvVideoTitleTwo;
    private TextView mTvViewersTwo;
    private RelativeLayout mRlContentThree;
    private RoundedImageView mIvCoverThree;
    private TextView mTvStarThree;
    private TextView mTvVideoTitleThree;
    private TextView mTvViewersThree;
    private RelativeLayout mRlMoreVideo;

    private RelativeLayout mRlRootOne;
    private RoundedImageView mIvCoverOneNews;
    private TextView mTvTitleOne;
    private TextView mTvUserNameOne;
    private TextView mTvTimeOne;
    private RelativeLayout mRlRootTwo;
    private RoundedImageView mIvCoverTwoNews;
    private TextView mTvTitleTwo;
    private TextView mTvUserNameTwo;
    private TextView mTvTimeTwo;
    private RelativeLayout mRlRootThree;
    private RoundedImageView mIvCoverThreeNews;
    private TextView mTvTitleThree;
    private TextView mTvUserNameThree;
    private TextView mTvTimeThree;
    private RelativeLayout mRlMoreNews;
    private TextView mTvViewsOne;
    private View mLineOne;
    private TextView mTvCommentsOne;
    private TextView mTvViewsTwo;
    private View mLineTwo;
    private TextView mTvCommentsTwo;
    private TextView mTvViewsThree;
    private View mLineThree;
    private TextView mTvCommentsThree;

    private LinearLayout mLlQuanzi;
    private RelativeLayout mRlQuanziLeft;
    private RoundedImageView mIvQuanziOne;
    private TextView mTvQuanziNameOne;
    private RelativeLayout mRlQuanziMiddle;
    private RoundedImageView mIvQuanziTwo;
    private TextView mTvQuanziNameTwo;
    private RelativeLayout mRlQuanziRight;
    private RoundedImageView mIvQuanziThree;
    private RoundedImageView mIvVideoOne;
    private RoundedImageView mIvVideoTwo;
    private TextView mTvQuanziNameThree;
    private RelativeLayout mRlMoreQuanzi;

    private RelativeLayout mRlMoreHuati;
    private RelativeLayout mRlVideoImgOne;
    private RelativeLayout mRlVideoImgTwo;
    private LinearLayout mLlHuatiImgOne;
    private LinearLayout mLlHuatiImgTwo;
    private TextView mTvHuatiTitleOne;
    private LinearLayout mLlHuaitiOne;
    private ImageView mIvOneLeft;
    private ImageView mIvOneMiddle;
    private ImageView mIvOneRight;
    private TextView mTvHuatiTimeOne;
    private TextView mTvFromOne;
    private TextView mTvHuatiTitleTwo;
    private LinearLayout mLlHuaitiTwo;
    private ImageView mIvTwoLeft;
    private ImageView mIvTwoMiddle;
    private ImageView mIvTwoRight;
    private TextView mTvHuatiTimeTwo;
    private TextView mTvFromTwo;

    private RelativeLayout mRlUserLeft;
    private RoundedImageView mIvUserLeft;
    private TextView mTvUserNameLeft;
    private RelativeLayout mRlUserMiddle;
    private RoundedImageView mIvUserMiddle;
    private TextView mTvUserNameMiddle;
    private RelativeLayout mRlUserRight;
    private RoundedImageView mIvUserRight;
    private TextView mTvUserNameRight;
    private RelativeLayout mRlMoreUser;
    /**
     * Server time taken from the last non-null reply. It is the reference "now" when publish times
     * are turned into relative text, and it stays 0 until the first reply arrives.
     */
    private long sysTime;

    /**
     * Replaced on every search that passes the network check; only the last request built is kept.
     */
    private SearchAllRequest request;
    /**
     * Value of the pre_page extra from the launching intent, or 0 when the extra is absent. It is
     * forwarded unchanged to each category jump and to each search statistic upload.
     */
    private int mPre_page;
    private ActivityReceiver receiver;

    /**
     * The seven result lists are created once. On each reply with results the matching deal method
     * clears and refills its list; on an empty or failed reply the lists are left as they are.
     * Each list's size picks how many cards of its part are shown, and onClick reads cards by
     * index from the same lists, so the lists and the visible cards must stay in step.
     */
    private ArrayList<StarInfoListItem> starInfoListItemArr = new ArrayList<StarInfoListItem>();
    private ArrayList<Movie> moviesArr = new ArrayList<Movie>();
    private ArrayList<StarPlanVideo> videosArr = new ArrayList<StarPlanVideo>();
    private ArrayList<StarPlanNews> newsArr = new ArrayList<StarPlanNews>();
    private ArrayList<QuanziNew> quanziArr = new ArrayList<QuanziNew>();
    private ArrayList<QuanziHuatiMessagesingle> huatiArr = new ArrayList<QuanziHuatiMessagesingle>();
    private ArrayList<GetUserInfoDetailResponse> userArr = new ArrayList<GetUserInfoDetailResponse>();

    /**
     * Trimmed query of the last search. search() sets it and the clear button sets it to null. It
     * is read when highlighting result text and when a category or more row opens a follow-up
     * search.
     */
    private String key;

    /**
     * Message codes posted from the network callbacks to handler. DONE is posted after the lists
     * are filled; FAIL is posted for an empty reply, a null reply or a request exception.
     */
    private static final int GET_RESULT_DONE = 1;
    private static final int GET_RESULT_FAIL = 2;
    /**
     * Built with the no-argument constructor while the activity object is created, so it is tied
     * to that thread's looper, which for an activity is the main thread. The response callbacks
     * only post messages here, which keeps every view change on this thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_RESULT_DONE:
                    // Views are bound before the result pane is made visible, so the pane appears
                    // already filled with the new data.
                    setResultData();
                    changeView(false, true);
                    break;
                case GET_RESULT_FAIL:
                    // Shared by every unsuccessful outcome; each one ends on the no-result pane.
                    changeView(false, false);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, "onCreate>>>>");
        // Ignores the orientation sensor, so turning the device does not rotate this screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.activity_search);
        context = this;
        // Hands this activity to IdolApplicationManager, which keeps its own record of open
        // activities.
        IdolApplicationManager.getInstance().addActivity(this);
        Intent intent = getIntent();
        // Defaults to 0 when the caller sets no pre_page extra.
        mPre_page = intent.getIntExtra("pre_page", 0);

        // The receiver listens for the single action activity_finish. It is registered on this
        // activity and unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("activity_finish");
        receiver = new ActivityReceiver();
        registerReceiver(receiver, filter);

        // Views must be bound first, because the voice switch call and openInputMethod come after
        // it and openInputMethod receives mEtSearch, which initView assigns.
        initView();
        // 声音开关控制
        IdolswitchParamSharedPreference.getInstance().setVoicePlayOn(context, "from_follow_search");
        // Opens the soft keyboard on the search box so the user can type at once.
        PublicMethod.openInputMethod(mEtSearch);
    }

    /**
     * Binds the top bar, the pre-search entrance rows, the no-result and loading panes and the
     * result container. It then wires the input box listeners and the click listener on each
     * control. It must run before anything reads these fields, and onCreate calls it right after
     * setContentView.
     */
    private void initView() {
        mLlActionbarReturn = (LinearLayout) findViewById(R.id.ll_actionbar_return);// 返回按钮
        mEtSearch = (EditText) findViewById(R.id.et_search);// 输入框
        mIvClear = (ImageView) findViewById(R.id.iv_clear);// 清空输入框按钮
        mLlSearch = (LinearLayout) findViewById(R.id.ll_search);// 搜索-旋转按钮

        mRlEntrance = (RelativeLayout) findViewById(R.id.rl_entrance);// 搜索前页面

        mRlSearchVideo = (RelativeLayout) findViewById(R.id.rl_search_video);// 视频列表结果详情
        mRlSearchMovie = (RelativeLayout) findViewById(R.id.rl_search_movie);// 电影列表结果详情
        mRlSearchIdol = (RelativeLayout) findViewById(R.id.rl_search_idol);// 爱豆列表结果详情
        mRlSearchUser = (RelativeLayout) findViewById(R.id.rl_search_user);// 用户列表结果详情
        mRlSearchNews = (RelativeLayout) findViewById(R.id.rl_search_news);// 新闻列表结果详情
        mRlSearchHuati = (RelativeLayout) findViewById(R.id.rl_search_huati);// 话题列表结果详情

        mRlSearchNoResult = (RelativeLayout) findViewById(R.id.rl_search_no_result);// 搜索后无结果页面
        mLlLoading = (LinearLayout) findViewById(R.id.ll_loading);// loading中界面
        mImgvRefresh = (ImageView) findViewById(R.id.imgv_refresh);// 搜索失败刷新按钮
        // The refresh icon on the failure pane is hidden here, and nothing in the activity makes
        // it visible again, so a failed search is retried only by searching again.
        mImgvRefresh.setVisibility(View.GONE);
        mSearchResult = findViewById(R.id.search_result);// 搜索到的内容
        // Looks up every card of the six result parts inside mSearchResult, so views with the same
        // id elsewhere in the layout are not picked up.
        initResultView(mSearchResult);// 搜索到的内容区域

        // Any editor action, such as the keyboard's search or enter key, runs search. Returning
        // true consumes the action, so the keyboard's default handling does not follow.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search();
                return true;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon while the box holds at least one character and hides it,
                // keeping its space, when the box is empty. Whitespace-only text still counts as
                // content here, although search() trims it away.
                if (s.toString().length() > 0) {
                    mIvClear.setVisibility(View.VISIBLE);
                } else {
                    mIvClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The top bar, the search button and the six entrance rows share this activity as listener
        // and are told apart in onClick.
        mLlActionbarReturn.setOnClickListener(this);
        mLlSearch.setOnClickListener(this);
        mRlSearchVideo.setOnClickListener(this);
        mRlSearchMovie.setOnClickListener(this);
        mRlSearchIdol.setOnClickListener(this);
        mRlSearchUser.setOnClickListener(this);
        mRlSearchNews.setOnClickListener(this);
        mRlSearchHuati.setOnClickListener(this);

        mIvClear.setOnClickListener(this);
    }

    /**
     * Each part view is found first and then passed to its init method, which searches only inside
     * that part. The part fields are kept so the set*Data methods can hide a whole part when its
     * list is empty.
     */
    private void initResultView(View view) {
        mPartIdol = view.findViewById(R.id.part_idol);
        initPartIdol(mPartIdol);

        mPartMovies = view.findViewById(R.id.part_movies);
        initPartMovies(mPartMovies);

        mPartVideo = view.findViewById(R.id.part_video);
        initPartVideo(mPartVideo);

        mPartNews = view.findViewById(R.id.part_news);
        initPartNews(mPartNews);

        // The huati part also holds the quanzi row, so setHuatiData decides the part's visibility
        // from both lists.
        mPartHuati = view.findViewById(R.id.part_huati);
        initPartHuati(mPartHuati);

        mPartUser = view.findViewById(R.id.part_user);
        initPartUser(mPartUser);
    }

    /**
     * Binds the four star cards, the more row and the two account-lookup rows. The text of the
     * lookup rows is filled in by search() with the current key.
     */
    private void initPartIdol(View view) {
        mIvHeadOne = (RoundedImageView) view.findViewById(R.id.iv_head_one);
        mTvNameOne = (TextView) view.findViewById(R.id.tv_name_one);
        mIvHeadTwo = (RoundedImageView) view.findViewById(R.id.iv_head_two);
        mTvNameTwo = (TextView) view.findViewById(R.id.tv_name_two);
        mIvHeadThree = (RoundedImageView) view.findViewById(R.id.iv_head_three);
        mTvNameThree = (TextView) view.findViewById(R.id.tv_name_three);
        mIvHeadFour = (RoundedImageView) view.findViewById(R.id.iv_head_four);
        mTvNameFour = (TextView) view.findViewById(R.id.tv_name_four);
        mRlMoreIdol = (RelativeLayout) view.findViewById(R.id.rl_more_idol);
        mRlIdolOne = (RelativeLayout) view.findViewById(R.id.rl_idol_one);
        mRlIdolTwo = (RelativeLayout) view.findViewById(R.id.rl_idol_two);
        mRlIdolThree = (RelativeLayout) view.findViewById(R.id.rl_idol_three);
        mRlIdolFour = (RelativeLayout) view.findViewById(R.id.rl_idol_four);

        mRlIdolWeiboEnt = (RelativeLayout) view.findViewById(R.id.rl_weibo_entrence);// 到数据采集 跳微博子界面
        mTvIdolweibokey = (TextView) view.findViewById(R.id.tv_weibo_key);// 到数据采集 跳微博子界面
        mRlIdolInsEnt = (RelativeLayout) view.findViewById(R.id.rl_ins_entrence);// 到数据采集 跳ins子界面
        mTvIdolinskey = (TextView) view.findViewById(R.id.tv_ins_key);// 到数据采集 跳ins子界面


        // Cards listen on their whole container, so a tap anywhere on a card counts. onClick maps
        // card one to list index 0 through card four to index 3.
        mRlMoreIdol.setOnClickListener(this);
        mRlIdolOne.setOnClickListener(this);
        mRlIdolTwo.setOnClickListener(this);
        mRlIdolThree.setOnClickListener(this);
        mRlIdolFour.setOnClickListener(this);

        mRlIdolWeiboEnt.setOnClickListener(this);// 到数据采集 跳微博子界面
        mRlIdolInsEnt.setOnClickListener(this);// 到数据采集 跳ins子界面
    }

    /**
     * Binds three movie slots: left, middle and right. Each slot has a cover, title, description,
     * score, type label, description holder and an unavailable overlay. onClick checks the
     * overlay's visibility before opening a movie.
     */
    private void initPartMovies(View view) {
        mLlVideoLeft = (LinearLayout) view.findViewById(R.id.ll_video_left);
        mImgvMovieLeft = (ImageView) view.findViewById(R.id.imgv_movie_left);
        mDescLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_desc_left);
        mTvDescLeft = (TextView) view.findViewById(R.id.tv_desc_left);
        mTvScoreLeft = (TextView) view.findViewById(R.id.tv_score_left);
        mTvTypeLeft = (TextView) view.findViewById(R.id.tv_type_left);
        mTvMovieTitleLeft = (TextView) view.findViewById(R.id.tv_movie_title_left);
        mLlVideoMiddle = (LinearLayout) view.findViewById(R.id.ll_video_middle);
        mImgvMovieMiddle = (ImageView) view.findViewById(R.id.imgv_movie_middle);
        mDescMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_desc_middle);
        mTvDescMiddle = (TextView) view.findViewById(R.id.tv_desc_middle);
        mTvScoreMiddle = (TextView) view.findViewById(R.id.tv_score_middle);
        mTvTypeMiddle = (TextView) view.findViewById(R.id.tv_type_middle);
        mTvMovieTitleMiddle = (TextView) view.findViewById(R.id.tv_movie_title_middle);
        mLlVideoRight = (LinearLayout) view.findViewById(R.id.ll_video_right);
        mImgvMovieRight = (ImageView) view.findViewById(R.id.imgv_movie_right);
        mDescRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_desc_right);
        mTvDescRight = (TextView) view.findViewById(R.id.tv_desc_right);
        mTvScoreRight = (TextView) view.findViewById(R.id.tv_score_right);
        mTvTypeRight = (TextView) view.findViewById(R.id.tv_type_right);
        mTvMovieTitleRight = (TextView) view.findViewById(R.id.tv_movie_title_right);
        mRlMoreMovies = (RelativeLayout) view.findViewById(R.id.rl_more_movies);

        mRlUnavailableLeft = (RelativeLayout) view.findViewById(R.id.rl_unavailable_left);
        mRlUnavailableMiddle = (RelativeLayout) view.findViewById(R.id.rl_unavailable_middle);
        mRlUnavailableRight = (RelativeLayout) view.findViewById(R.id.rl_unavailable_right);

        // Only the three slot containers and the more row take taps in this part.
        mLlVideoLeft.setOnClickListener(this);
        mLlVideoMiddle.setOnClickListener(this);
        mLlVideoRight.setOnClickListener(this);
        mRlMoreMovies.setOnClickListener(this);

    }

    /**
     * Binds up to three video cards, each with a cover, star name, title and view count, plus the
     * more row. Card one maps to videosArr index 0 in onClick.
     */
    private void initPartVideo(View view) {
        mRlContentOne = (RelativeLayout) view.findViewById(R.id.rl_content_one);
        mIvCoverOne = (RoundedImageView) view.findViewById(R.id.iv_cover_one);
        mTvStarOne = (TextView) view.findViewById(R.id.tv_star_one);
        mTvVideoTitleOne = (TextView) view.findViewById(R.id.tv_video_title_one);
        mTvViewersOne = (TextView) view.findViewById(R.id.tv_viewers_one);
        mRlContentTwo = (RelativeLayout) view.findViewById(R.id.rl_content_two);
        mIvCoverTwo = (RoundedImageView) view.findViewById(R.id.iv_cover_two);
        mTvStarTwo = (TextView) view.findViewById(R.id.tv_star_two);
        mTvVideoTitleTwo = (TextView) view.findViewById(R.id.tv_video_title_two);
        mTvViewersTwo = (TextView) view.findViewById(R.id.tv_viewers_two);
        mRlContentThree = (RelativeLayout) view.findViewById(R.id.rl_content_three);
        mIvCoverThree = (RoundedImageView) view.findViewById(R.id.iv_cover_three);
        mTvStarThree = (TextView) view.findViewById(R.id.tv_star_three);
        mTvVideoTitleThree = (TextView) view.findViewById(R.id.tv_video_title_three);
        mTvViewersThree = (TextView) view.findViewById(R.id.tv_viewers_three);
        mRlMoreVideo = (RelativeLayout) view.findViewById(R.id.rl_more_video);
        mRlContentOne.setOnClickListener(this);
        mRlContentTwo.setOnClickListener(this);
        mRlContentThree.setOnClickListener(this);
        mRlMoreVideo.setOnClickListener(this);
    }

    /**
     * Binds three news cards. The cover ids iv_cover_one to iv_cover_three are also used by the
     * video part, but each lookup here runs inside the news part view, so these fields get the
     * news part's own covers.
     */
    private void initPartNews(View view) {
        mRlRootOne = (RelativeLayout) view.findViewById(R.id.rl_root_one);
        mIvCoverOneNews = (RoundedImageView) view.findViewById(R.id.iv_cover_one);
        mTvTitleOne = (TextView) view.findViewById(R.id.tv_title_one);
        mTvUserNameOne = (TextView) view.findViewById(R.id.tv_user_name_one);
        mTvTimeOne = (TextView) view.findViewById(R.id.tv_time_one);
        mRlRootTwo = (RelativeLayout) view.findViewById(R.id.rl_root_two);
        mIvCoverTwoNews = (RoundedImageView) view.findViewById(R.id.iv_cover_two);
        mTvTitleTwo = (TextView) view.findViewById(R.id.tv_title_two);
        mTvUserNameTwo = (TextView) view.findViewById(R.id.tv_user_name_two);
        mTvTimeTwo = (TextView) view.findViewById(R.id.tv_time_two);
        mRlRootThree = (RelativeLayout) view.findViewById(R.id.rl_root_three);
        mIvCoverThreeNews = (RoundedImageView) view.findViewById(R.id.iv_cover_three);
        mTvTitleThree = (TextView) view.findViewById(R.id.tv_title_three);
        mTvUserNameThree = (TextView) view.findViewById(R.id.tv_user_name_three);
        mTvTimeThree = (TextView) view.findViewById(R.id.tv_time_three);
        mRlMoreNews = (RelativeLayout) view.findViewById(R.id.rl_more_news);

        // Each news card has a view count, a comment count and a divider between them, and
        // setNewsData shows or hides all three per card.
        mTvViewsOne = (TextView) view.findViewById(R.id.tv_views_one);
        mLineOne = view.findViewById(R.id.line_one);
        mTvCommentsOne = (TextView) view.findViewById(R.id.tv_comments_one);
        mTvViewsTwo = (TextView) view.findViewById(R.id.tv_views_two);
        mLineTwo = view.findViewById(R.id.line_two);
        mTvCommentsTwo = (TextView) view.findViewById(R.id.tv_comments_two);
        mTvViewsThree = (TextView) view.findViewById(R.id.tv_views_three);
        mLineThree = view.findViewById(R.id.line_three);
        mTvCommentsThree = (TextView) view.findViewById(R.id.tv_comments_three);

        mRlRootOne.setOnClickListener(this);
        mRlRootTwo.setOnClickListener(this);
        mRlRootThree.setOnClickListener(this);
        mRlMoreNews.setOnClickListener(this);
    }

    /**
     * Binds the quanzi row (three cards and a more row) and two huati rows. Each huati row has an
     * image strip for posts without a video and a separate video cover holder, and setHuatiData
     * shows one of the two per row.
     */
    private void initPartHuati(View view) {
        mIvQuanziOne = (RoundedImageView) view.findViewById(R.id.iv_quanzi_one);
        mTvQuanziNameOne = (TextView) view.findViewById(R.id.tv_quanzi_name_one);
        mIvQuanziTwo = (RoundedImageView) view.findViewById(R.id.iv_quanzi_two);
        mTvQuanziNameTwo = (TextView) view.findViewById(R.id.tv_quanzi_name_two);
        mIvQuanziThree = (RoundedImageView) view.findViewById(R.id.iv_quanzi_three);
        mTvQuanziNameThree = (TextView) view.findViewById(R.id.tv_quanzi_name_three);
        mRlMoreQuanzi = (RelativeLayout) view.findViewById(R.id.rl_more_quanzi);

        mLlHuaitiOne = (LinearLayout) view.findViewById(R.id.ll_huaiti_one);
        mTvHuatiTitleOne = (TextView) view.findViewById(R.id.tv_huati_title_one);
        mIvOneLeft = (ImageView) view.findViewById(R.id.iv_one_left);
        mIvOneMiddle = (ImageView) view.findViewById(R.id.iv_one_middle);
        mIvOneRight = (ImageView) view.findViewById(R.id.iv_one_right);
        mTvHuatiTimeOne = (TextView) view.findViewById(R.id.tv_huati_time_one);
        mTvFromOne = (TextView) view.findViewById(R.id.tv_from_one);
        mLlHuaitiTwo = (LinearLayout) view.findViewById(R.id.ll_huaiti_two);
        mTvHuatiTitleTwo = (TextView) view.findViewById(R.id.tv_huati_title_two);
        mIvTwoLeft = (ImageView) view.findViewById(R.id.iv_two_left);
        mIvTwoMiddle = (ImageView) view.findViewById(R.id.iv_two_middle);
        mIvTwoRight = (ImageView) view.findViewById(R.id.iv_two_right);
        mTvHuatiTimeTwo = (TextView) view.findViewById(R.id.tv_huati_time_two);
        mTvFromTwo = (TextView) view.findViewById(R.id.tv_from_two);
        mRlMoreHuati = (RelativeLayout) view.findViewById(R.id.rl_more_huati);

        mRlQuanziLeft = (RelativeLayout) view.findViewById(R.id.rl_quanzi_left);
        mRlQuanziMiddle = (RelativeLayout) view.findViewById(R.id.rl_quanzi_middle);
        mRlQuanziRight = (RelativeLayout) view.findViewById(R.id.rl_quanzi_right);

        mRlVideoImgOne = (RelativeLayout) view.findViewById(R.id.rl_video_img_one);
        mRlVideoImgTwo = (RelativeLayout) view.findViewById(R.id.rl_video_img_two);
        mLlHuatiImgOne = (LinearLayout) view.findViewById(R.id.ll_huati_img_one);
        mLlHuatiImgTwo = (LinearLayout) view.findViewById(R.id.ll_huati_img_two);
        mIvVideoOne = (RoundedImageView) view.findViewById(R.id.imgv_video_photo_one);
        mIvVideoTwo = (RoundedImageView) view.findViewById(R.id.imgv_video_photo_two);

        // Wrapper of the quanzi cards. setQuanziData hides it when quanziArr is empty, while the
        // rest of the huati part may stay visible.
        mLlQuanzi = (LinearLayout) view.findViewById(R.id.ll_quanzi);

        mRlMoreQuanzi.setOnClickListener(this);
        mLlHuaitiOne.setOnClickListener(this);
        mLlHuaitiTwo.setOnClickListener(this);
        mRlMoreHuati.setOnClickListener(this);
        mRlQuanziLeft.setOnClickListener(this);
        mRlQuanziMiddle.setOnClickListener(this);
        mRlQuanziRight.setOnClickListener(this);


    }

    /**
     * Binds three user cards and the more row. Left, middle and right map to userArr indexes 0, 1
     * and 2 in onClick.
     */
    private void initPartUser(View view) {
        mIvUserLeft = (RoundedImageView) view.findViewById(R.id.iv_user_left);
        mTvUserNameLeft = (TextView) view.findViewById(R.id.tv_user_name_left);
        mIvUserMiddle = (RoundedImageView) view.findViewById(R.id.iv_user_middle);
        mTvUserNameMiddle = (TextView) view.findViewById(R.id.tv_user_name_middle);
        mIvUserRight = (RoundedImageView) view.findViewById(R.id.iv_user_right);
        mTvUserNameRight = (TextView) view.findViewById(R.id.tv_user_name_right);
        mRlMoreUser = (RelativeLayout) view.findViewById(R.id.rl_more_user);

        mRlUserLeft = (RelativeLayout) view.findViewById(R.id.rl_user_left);
        mRlUserMiddle = (RelativeLayout) view.findViewById(R.id.rl_user_middle);
        mRlUserRight = (RelativeLayout) view.findViewById(R.id.rl_user_right);

        mRlMoreUser.setOnClickListener(this);
        mRlUserLeft.setOnClickListener(this);
        mRlUserMiddle.setOnClickListener(this);
        mRlUserRight.setOnClickListener(this);
    }

    /**
     * Dispatches every click by comparing the view with the bound fields. Card taps read the
     * result lists by fixed index. Each card is visible only when its list holds an item at that
     * index, a part whose list is empty is GONE, and views that are not visible receive no taps,
     * so a tap comes only from a card with data behind it. Entrance rows pass a null key except
     * the huati row; every more row passes the current key.
     */
    @Override
    public void onClick(View v) {
        if (v == mLlActionbarReturn) {
            finish();
        } else if (v == mIvClear) {
            Logger.LOG(TAG, "清空搜索内容");
            key = null;
            mEtSearch.setText("");
            mIvClear.setVisibility(View.INVISIBLE);
            // Stops a running spinner. A reply that arrives later still posts to handler and
            // brings back its own pane.
            loading(false);
            mRlEntrance.setVisibility(View.VISIBLE);
            mRlSearchNoResult.setVisibility(View.INVISIBLE);
            mSearchResult.setVisibility(View.INVISIBLE);
        } else if (v == mLlSearch) {
            search();
        } else if (v == mRlSearchVideo) {
            // Each entrance row uses the same number as the more row of the same part further
            // down, together with a null key.
            JumpUtil.jumpToSearchAc(context, 1, null, mPre_page);
        } else if (v == mRlSearchMovie) {
            JumpUtil.jumpToSearchAc(context, 2, null, mPre_page);
        } else if (v == mRlSearchIdol) {
            JumpUtil.jumpToSearchAc(context, 3, null, mPre_page);
        } else if (v == mRlSearchUser) {
            JumpUtil.jumpToSearchAc(context, 4, null, mPre_page);
        } else if (v == mRlSearchNews) {
            JumpUtil.jumpToSearchAc(context, 5, null, mPre_page);
        } else if (v == mRlSearchHuati) {
            // Only the huati entrance row passes the current key along with its number.
            JumpUtil.jumpToSearchAc(context, 6, key, mPre_page);
        } else if (v == mRlIdolOne) {
            // Indexes 0 to 3 follow the card order, and setIdolData fills the cards from the same
            // indexes.
            JumpUtil.jumpToIdolPage(context, starInfoListItemArr.get(0));
        } else if (v == mRlIdolTwo) {
            JumpUtil.jumpToIdolPage(context, starInfoListItemArr.get(1));
        } else if (v == mRlIdolThree) {
            JumpUtil.jumpToIdolPage(context, starInfoListItemArr.get(2));
        } else if (v == mRlIdolFour) {
            JumpUtil.jumpToIdolPage(context, starInfoListItemArr.get(3));
        } else if (v == mRlMoreIdol) {
            JumpUtil.jumpToSearchAc(context, 3, key, mPre_page);
        } else if (v == mLlVideoLeft) {
            // setUnavailab shows the overlay when the movie's status is "2". In that case a toast
            // replaces the detail page, so a tap on an overlaid slot never opens the movie.
            if (mRlUnavailableLeft.getVisibility() == View.VISIBLE) {
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_television_detail_off_the_shelf));
            } else {
                JumpUtil.jumpToMovieDetalAc(context, moviesArr.get(0).get_id());
            }
        } else if (v == mLlVideoMiddle) {
            if (mRlUnavailableMiddle.getVisibility() == View.VISIBLE) {
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_television_detail_off_the_shelf));
            } else {
                JumpUtil.jumpToMovieDetalAc(context, moviesArr.get(1).get_id());
            }
        } else if (v == mLlVideoRight) {
            if (mRlUnavailableRight.getVisibility() == View.VISIBLE) {
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_television_detail_off_the_shelf));
            } else {
                JumpUtil.jumpToMovieDetalAc(context, moviesArr.get(2).get_id());
            }
        } else if (v == mRlMoreMovies) {
            JumpUtil.jumpToSearchAc(context, 2, key, mPre_page);
        } else if (v == mRlContentOne) {
            // Video cards open the video detail page with the id of the item at the same index.
            JumpUtil.jumpToNewVideoDetaiAc(context, videosArr.get(0).get_id());
        } else if (v == mRlContentTwo) {
            JumpUtil.jumpToNewVideoDetaiAc(context, videosArr.get(1).get_id());
        } else if (v == mRlContentThree) {
            JumpUtil.jumpToNewVideoDetaiAc(context, videosArr.get(2).get_id());
        } else if (v == mRlMoreVideo) {
            JumpUtil.jumpToSearchAc(context, 1, key, mPre_page);
        } else if (v == mRlRootOne) {
            // News cards pass both the item's star id and its own id to the news page.
            JumpUtil.jumpToMainPlanStarNews(context, newsArr.get(0).getStarid(), newsArr.get(0).get_id());
        } else if (v == mRlRootTwo) {
            JumpUtil.jumpToMainPlanStarNews(context, newsArr.get(1).getStarid(), newsArr.get(1).get_id());
        } else if (v == mRlRootThree) {
            JumpUtil.jumpToMainPlanStarNews(context, newsArr.get(2).getStarid(), newsArr.get(2).get_id());
        } else if (v == mRlMoreNews) {
            JumpUtil.jumpToSearchAc(context, 5, key, mPre_page);
        } else if (v == mRlQuanziLeft) {
            Logger.LOG(TAG, "mRlQuanziLeft onclick");
            // Quanzi cards hand the whole list item to the jump rather than just an id.
            JumpUtil.jumpToMainQuanziHuati(context, quanziArr.get(0));
        } else if (v == mRlQuanziMiddle) {
            JumpUtil.jumpToMainQuanziHuati(context, quanziArr.get(1));
        } else if (v == mRlQuanziRight) {
            JumpUtil.jumpToMainQuanziHuati(context, quanziArr.get(2));
        } else if (v == mRlMoreQuanzi) {
            JumpUtil.jumpToSearchAc(context, 6, key, mPre_page);
        } else if (v == mLlHuaitiOne) {
            // textVideo不为空，跳转到视频详情页，否则，跳转到话题详情
            StarPlanVideoDetailResponse video = huatiArr.get(0).getVideo();
            // A huati item whose video is null or has an empty id opens the huati detail with its
            // qzid and its own id; otherwise the video detail opens. setHuatiData uses the same
            // test to pick the row's layout, so what the row shows matches where the tap goes.
            if (video == null || TextUtils.isEmpty(video.get_id())) {
                JumpUtil.jumpToMainQuanziHuatiDetailBySreach(context, huatiArr.get(0).getQzid(), huatiArr.get(0).get_id());
            } else {
                JumpUtil.jumpToNewVideoDetaiAc(context, huatiArr.get(0).getVideo().get_id());
            }
        } else if (v == mLlHuaitiTwo) {
            StarPlanVideoDetailResponse video = huatiArr.get(1).getVideo();
            if (video == null || TextUtils.isEmpty(video.get_id())) {
                JumpUtil.jumpToMainQuanziHuatiDetailBySreach(context, huatiArr.get(1).getQzid(), huatiArr.get(1).get_id());
            } else {
                JumpUtil.jumpToNewVideoDetaiAc(context, huatiArr.get(1).getVideo().get_id());
            }
        } else if (v == mRlMoreHuati) {
            JumpUtil.jumpToSearchAc(context, 6, key, mPre_page);
        } else if (v == mRlUserLeft) {
            // User cards open the personal page for the id of the user at the same index.
            JumpUtil.jumpToPersonalCenter(context, userArr.get(0).get_id());
        } else if (v == mRlUserMiddle) {
            JumpUtil.jumpToPersonalCenter(context, userArr.get(1).get_id());
        } else if (v == mRlUserRight) {
            JumpUtil.jumpToPersonalCenter(context, userArr.get(2).get_id());
        } else if (v == mRlMoreUser) {
            JumpUtil.jumpToSearchAc(context, 4, key, mPre_page);
        } else if (v == mRlIdolWeiboEnt) {// 到数据采集 跳微博子界面
            // Both lookup rows pass the current key and a fixed source string to the star account
            // search; search() set their labels from the same key.
            JumpUtil.jumpToSearchIdol(context, key, "weibo", mPre_page);
        } else if (v == mRlIdolInsEnt) {// 到数据采集 跳ins子界面
            JumpUtil.jumpToSearchIdol(context, key, "ins", mPre_page);
        }
    }

    /**
     * Reads and trims the box text into key. If the text is empty after trimming, it only shows a
     * toast, key becomes the empty string and no request is sent. Otherwise the search starts and
     * both lookup labels are rewritten with the new key. For example, the input "  abc " becomes
     * the key "abc".
     */
    private void search() {
        key = mEtSearch.getText().toString().trim();

        if (TextUtils.isEmpty(key)) {
            UIHelper.ToastMessage(context, "请输入搜索的内容");
        } else {
            startSearchAllTask();
            // Html.fromHtml renders the key inside a font tag so it appears in the accent color
            // after the label. The labels change even when startSearchAllTask returned early for
            // lack of network.
            mTvIdolweibokey.setText(Html.fromHtml("查找微博帐号:<font color='#ff4880'>" + key + "</font>"));// 到数据采集 跳微博子界面
            mTvIdolinskey.setText(Html.fromHtml("查找instagram帐号:<font color='#ff4880'>" + key + "</font>"));// 到数据采集 跳ins子界面
        }
    }

    /**
     * Sends one combined search request for key and routes the outcome to handler. Without a
     * network it only shows a toast and leaves the current panes unchanged. Otherwise it closes
     * the keyboard, shows the loading state, builds the request from the channel, device and
     * network identifiers plus key, and times the call so each outcome is uploaded with its
     * response time.
     */
    private void startSearchAllTask() {
        if (!IdolUtil.checkNet(context)) {
            UIHelper.ToastMessage(context, getResources().getString(R.string.idol_init_network_error_msg));
            return;
        }
        // Captured before the request so both callbacks measure the full round trip; it is final
        // so the anonymous listener can read it.
        final long searchStartTime = System.currentTimeMillis();

        PublicMethod.closeInputMethod(mEtSearch, context);
        // The loading state hides the entrance, no-result and result panes, so old results are not
        // seen while waiting.
        changeView(true, false);

        // The identifiers are read from the application context; together with key they are the
        // only inputs of the request.
        String channel = IdolUtil.getChanelId(context.getApplicationContext());
        String imei = IdolUtil.getIMEI(context.getApplicationContext());
        String mac = IdolUtil.getMac(context.getApplicationContext());
        request = new SearchAllRequest.Builder(channel, imei, mac, key).create();
        // The listener has a success callback and an exception callback. Each path below posts one
        // message to handler and uploads one statistic.
        RestHttpUtil.getInstance(context).request(request, new ResponseListener<SearchAllResponse>() {
            @Override
            public void onComplete(SearchAllResponse result) {
                final long searchEndTime = System.currentTimeMillis();
                // Elapsed milliseconds become seconds as a float. For example, a start of 1000 and
                // an end of 3500 give 2500 * 1.0f / 1000 = 2.5. Multiplying by 1.0f first keeps
                // the fraction that integer division would drop.
                final float searchResponseTime = (searchEndTime - searchStartTime) * 1.0f / 1000;// 单位秒，由毫秒换算
                Logger.LOG(TAG, "searchResponseTime = " + searchResponseTime);
                if (null != result) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++response：" + result.toString());
                    // Saved even when nothing was found. Only the result binding reads it, as the
                    // current time for relative publish times.
                    sysTime = result.sys_time;

                    // An allcount of 0 is treated as no result: the lists are not touched and the
                    // no-result pane is shown. The second statistic argument is 1 on this path and
                    // on the null and exception paths, and 0 only when results exist.
                    if (result.allcount == 0) {
                        handler.sendEmptyMessage(GET_RESULT_FAIL);
                        // 统计 上传
                        IdolUtilstatistical.initUpSearch(searchResponseTime, 1, key, 1, mPre_page);
                    } else {
                        // Each deal method clears its list and copies the matching array. All
                        // seven must finish before GET_RESULT_DONE is posted, because
                        // setResultData reads the lists when that message is handled.
                        dealResulStars(result.stars);
                        dealResultMovies(result.search_movie);
                        dealResultVideo(result.search_video);
                        dealResulNews(result.news);
                        dealResulQuanzi(result.qzs);
                        dealResulHuati(result.userquan);
                        dealResulUser(result.users);

                        // Posted only after all seven lists hold the new reply's data.
                        handler.sendEmptyMessage(GET_RESULT_DONE);
                        // 统计 上传
                        IdolUtilstatistical.initUpSearch(searchResponseTime, 0, key, 1, mPre_page);
                    }
                } else {
                    // A null reply is handled like an empty one.
                    handler.sendEmptyMessage(GET_RESULT_FAIL);
                    // 统计 上传
                    IdolUtilstatistical.initUpSearch(searchResponseTime, 1, key, 1, mPre_page);
                }
            }

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG, "异常：" + e.toString());
                handler.sendEmptyMessage(GET_RESULT_FAIL);
                final long searchEndTime = System.currentTimeMillis();
                final float searchResponseTime = (searchEndTime - searchStartTime) * 1.0f / 1000;// 单位秒，由毫秒换算
                Logger.LOG(TAG, "searchResponseTime = " + searchResponseTime);
                // 统计 上传
                IdolUtilstatistical.initUpSearch(searchResponseTime, 1, key, 1, mPre_page);
            }
        });
    }

    /**
     * Clears starInfoListItemArr and copies every element of stars into it in order. A null or
     * empty array leaves the list empty, which makes setIdolData hide the star part. Elements are
     * not null-checked; each is logged with toString as it is added.
     */
    private void dealResulStars(StarInfoListItem[] stars) {
        if (starInfoListItemArr != null) {
            starInfoListItemArr.clear();
        }
        if (null != stars && stars.length > 0) {
            for (int i = 0; i < stars.length; i++) {
                starInfoListItemArr.add(stars[i]);
                Logger.LOG(TAG, "爱豆stars" + stars[i].toString());
            }
        } else {
            Logger.LOG(TAG, "爱豆stars == NULL");
        }
    }

    /**
     * Same clear-and-copy pattern for movies, reading the list array inside the response wrapper.
     * A null wrapper or a null or empty array leaves moviesArr empty and the movie part hidden.
     */
    private void dealResultMovies(SearchMovieResponse search_movie) {
        if (moviesArr != null) {
            moviesArr.clear();
        }
        if (null != search_movie && null != search_movie.list && search_movie.list.length > 0) {
            for (int i = 0; i < search_movie.list.length; i++) {
                moviesArr.add(search_movie.list[i]);
                Logger.LOG(TAG, "影视数据：" + search_movie.list[i].toString());
            }
        } else {
            Logger.LOG(TAG, "movies == NULL");

        }
    }

    /**
     * Same clear-and-copy pattern for videos. A null wrapper or a null or empty list leaves
     * videosArr empty, so setVideoData hides the video part.
     */
    private void dealResultVideo(SearchVideoResponse search_video) {
        if (videosArr != null) {
            videosArr.clear();
        }
        if (null != search_video && null != search_video.list && search_video.list.length > 0) {
            for (int i = 0; i < search_video.list.length; i++) {
                videosArr.add(search_video.list[i]);
                Logger.LOG(TAG, "视频数据：" + search_video.list[i].toString());
            }
        } else {
            Logger.LOG(TAG, "video == NULL");

        }
    }

    /**
     * Copies the news array into newsArr after clearing it. A null or empty array leaves the list
     * empty and the news part hidden.
     */
    private void dealResulNews(StarPlanNews[] news) {
        if (newsArr != null) {
            newsArr.clear();
        }
        if (null != news && news.length > 0) {
            for (int i = 0; i < news.length; i++) {
                newsArr.add(news[i]);
                Logger.LOG(TAG, "新闻数据：" + news[i].toString());
            }
        } else {
            Logger.LOG(TAG, "news == NULL");

        }
    }

    /**
     * Copies the qzs array into quanziArr after clearing it. An empty result hides only the quanzi
     * row, not the whole huati part.
     */
    private void dealResulQuanzi(QuanziNew[] qzs) {
        if (quanziArr != null) {
            quanziArr.clear();
        }
        if (null != qzs && qzs.length > 0) {
            for (int i = 0; i < qzs.length; i++) {
                quanziArr.add(qzs[i]);
                Logger.LOG(TAG, "qzs数据：" + qzs[i].toString());
            }
        } else {
            Logger.LOG(TAG, "qzs == NULL");

        }
    }

    /**
     * Fills huatiArr from the userquan array of the reply, after clearing it.
     */
    private void dealResulHuati(QuanziHuatiMessagesingle[] userquan) {
        if (huatiArr != null) {
            huatiArr.clear();
        }
        if (null != userquan && userquan.length > 0) {
            for (int i = 0; i < userquan.length; i++) {
                huatiArr.add(userquan[i]);
                Logger.LOG(TAG, "话题数据：" + userquan[i].toString());
            }
        } else {
            Logger.LOG(TAG, "userquan == NULL");

        }
    }

    /**
     * Copies the users array into userArr after clearing it. A null or empty array hides the user
     * part.
     */
    private void dealResulUser(GetUserInfoDetailResponse[] users) {
        if (userArr != null) {
            userArr.clear();
        }
        if (null != users && users.length > 0) {
            for (int i = 0; i < users.length; i++) {
                userArr.add(users[i]);
                Logger.LOG(TAG, "users用户：" + users[i].toString());
            }
        } else {
            Logger.LOG(TAG, "users == NULL");

        }
    }

    /**
     * Binds every part from its list. setHuatiData runs after setQuanziData because it decides the
     * visibility of the whole huati part, which also contains the quanzi row, from both lists.
     */
    private void setResultData() {
        setIdolData();
        setMovieData();
        setVideoData();
        setNewsData();
        setQuanziData();
        setHuatiData();
        setUserData();
    }

    /**
     * Shows up to four star cards from starInfoListItemArr. Sizes 1 to 3 fill that many cards,
     * hide the rest as INVISIBLE so the row keeps its spacing, and hide the more row. Four or more
     * fill all four cards and show the more row. For example, six stars show the first four plus
     * more, while an empty list hides the whole part.
     */
    private void setIdolData() {
        if (starInfoListItemArr.size() == 0) {
            mPartIdol.setVisibility(View.GONE);
        } else if (starInfoListItemArr.size() == 1) {
            mPartIdol.setVisibility(View.VISIBLE);
            mRlMoreIdol.setVisibility(View.GONE);

            // setImage and setText skip empty values, so a slot whose item lacks a logo or name
            // keeps what an earlier search put there.
            setImage(mIvHeadOne, starInfoListItemArr.get(0).getLogo_img());

            setText(mTvNameOne, starInfoListItemArr.get(0).getName());
            mRlIdolOne.setVisibility(View.VISIBLE);
            mRlIdolTwo.setVisibility(View.INVISIBLE);
            mRlIdolThree.setVisibility(View.INVISIBLE);
            mRlIdolFour.setVisibility(View.INVISIBLE);
        } else if (starInfoListItemArr.size() == 2) {
            mPartIdol.setVisibility(View.VISIBLE);
            mRlMoreIdol.setVisibility(View.GONE);

            setImage(mIvHeadOne, starInfoListItemArr.get(0).getLogo_img());
            setImage(mIvHeadTwo, starInfoListItemArr.get(1).getLogo_img());

            setText(mTvNameOne, starInfoListItemArr.get(0).getName());
            setText(mTvNameTwo, starInfoListItemArr.get(1).getName());
            mRlIdolOne.setVisibility(View.VISIBLE);
            mRlIdolTwo.setVisibility(View.VISIBLE);
            mRlIdolThree.setVisibility(View.INVISIBLE);
            mRlIdolFour.setVisibility(View.INVISIBLE);
        } else if (starInfoListItemArr.size() == 3) {
            mPartIdol.setVisibility(View.VISIBLE);
            mRlMoreIdol.setVisibility(View.GONE);

            setImage(mIvHeadOne, starInfoListItemArr.get(0).getLogo_img());
            setImage(mIvHeadTwo, starInfoListItemArr.get(1).getLogo_img());
            setImage(mIvHeadThree, starInfoListItemArr.get(2).getLogo_img());

            setText(mTvNameOne, starInfoListItemArr.get(0).getName());
            setText(mTvNameTwo, starInfoListItemArr.get(1).getName());
            setText(mTvNameThree, starInfoListItemArr.get(2).getName());
            mRlIdolOne.setVisibility(View.VISIBLE);
            mRlIdolTwo.setVisibility(View.VISIBLE);
            mRlIdolThree.setVisibility(View.VISIBLE);
            mRlIdolFour.setVisibility(View.INVISIBLE);
        } else {
            // Reached for four or more items; only indexes 0 to 3 are shown, and the rest are
            // reached through the more row.
            mPartIdol.setVisibility(View.VISIBLE);
            mRlMoreIdol.setVisibility(View.VISIBLE);

            setImage(mIvHeadOne, starInfoListItemArr.get(0).getLogo_img());
            setImage(mIvHeadTwo, starInfoListItemArr.get(1).getLogo_img());
            setImage(mIvHeadThree, starInfoListItemArr.get(2).getLogo_img());
            setImage(mIvHeadFour, starInfoListItemArr.get(3).getLogo_img());

            setText(mTvNameOne, starInfoListItemArr.get(0).getName());
            setText(mTvNameTwo, starInfoListItemArr.get(1).getName());
            setText(mTvNameThree, starInfoListItemArr.get(2).getName());
            setText(mTvNameFour, starInfoListItemArr.get(3).getName());
            mRlIdolOne.setVisibility(View.VISIBLE);
            mRlIdolTwo.setVisibility(View.VISIBLE);
            mRlIdolThree.setVisibility(View.VISIBLE);
            mRlIdolFour.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds up to three movie slots. Per slot it sets the cover (the cover's origin picture, when
     * a cover exists), the title and update description, the score when a rating is present, the
     * description holder, the type label and the unavailable overlay. Sizes 1 and 2 hide the
     * unused slots as INVISIBLE and hide the more row. Three or more fill all slots and show more.
     */
    private void setMovieData() {
        if (moviesArr.size() == 0) {
            mPartMovies.setVisibility(View.GONE);
        } else if (moviesArr.size() == 1) {
            mPartMovies.setVisibility(View.VISIBLE);
            mRlMoreMovies.setVisibility(View.GONE);

            if (null != moviesArr.get(0).getCover()) {
                setImage(mImgvMovieLeft, moviesArr.get(0).getCover().getOrigin_pic());
            }
            setText(mTvMovieTitleLeft, moviesArr.get(0).getTitle());
            setText(mTvDescLeft, moviesArr.get(0).getUpdate_desc_str());

            // Type 1 hides the description text. setMoviesType below applies the same rule again
            // and runs last, so its result is what the slot ends with.
            if (moviesArr.get(0).getType() == 1) {
                mTvDescLeft.setVisibility(View.INVISIBLE);
            } else {
                mTvDescLeft.setVisibility(View.VISIBLE);
            }

            // A rating counts as missing when it is null, empty, or the literal text null in any
            // letter case, and then the score is hidden. For example, a rating of "NULL" hides the
            // score, while "8.5" shows 8.5.
            if (moviesArr.get(0).getRating() == null || moviesArr.get(0).getRating().equalsIgnoreCase("") || moviesArr.get(0).getRating().equalsIgnoreCase("null")) {
                mTvScoreLeft.setVisibility(View.INVISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
                mTvScoreLeft.setText(moviesArr.get(0).getRating());
                mTvScoreLeft.setVisibility(View.VISIBLE);
            }


            // The description holder is hidden only when both the update description and the
            // rating are missing by the same test. For example, an empty description with a rating
            // of 8.5 keeps it visible, while a null description with a null rating hides it.
            if (moviesArr.get(0).getUpdate_desc_str() == null || moviesArr.get(0).getUpdate_desc_str().equalsIgnoreCase("") || moviesArr.get(0).getUpdate_desc_str().equalsIgnoreCase("null")) {
                if (moviesArr.get(0).getRating() == null || moviesArr.get(0).getRating().equalsIgnoreCase("") || moviesArr.get(0).getRating().equalsIgnoreCase("null")) {
                    mDescLeftRelativeLayout.setVisibility(View.INVISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
                    mDescLeftRelativeLayout.setVisibility(View.VISIBLE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++update_desc_str !=null>>>>>>");
                mDescLeftRelativeLayout.setVisibility(View.VISIBLE);
            }

            // Sets the type label's text and color and, for type 1, hides the description text
            // again.
            setMoviesType(mTvTypeLeft, moviesArr.get(0).getType(), mTvDescLeft);

            // 已下架
            setUnavailab(moviesArr.get(0), mRlUnavailableLeft);

            // Only the left slot is visible for a single movie. The other slots are INVISIBLE, so
            // their layout space stays reserved.
            mLlVideoLeft.setVisibility(View.VISIBLE);
            mLlVideoMiddle.setVisibility(View.INVISIBLE);
            mLlVideoRight.setVisibility(View.INVISIBLE);
        } else if (moviesArr.size() == 2) {
            // Two movies fill the left and middle slots with the same per-slot rules as the left
            // slot.
            mPartMovies.setVisibility(View.VISIBLE);
            mRlMoreMovies.setVisibility(View.GONE);

            if (null != moviesArr.get(0).getCover()) {
                setImage(mImgvMovieLeft, moviesArr.get(0).getCover().getOrigin_pic());
            }
            if (null != moviesArr.get(1).getCover()) {
                setImage(mImgvMovieMiddle, moviesArr.get(1).getCover().getOrigin_pic());
            }

            setText(mTvMovieTitleLeft, moviesArr.get(0).getTitle());
            setText(mTvMovieTitleMiddle, moviesArr.get(1).getTitle());

            setText(mTvDescLeft, moviesArr.get(0).getUpdate_desc_str());
            setText(mTvDescMiddle, moviesArr.get(1).getUpdate_desc_str());

            if (moviesArr.get(0).getType() == 1) {
                mTvDescLeft.setVisibility(View.INVISIBLE);
            } else {
                mTvDescLeft.setVisibility(View.VISIBLE);
            }

            if (moviesArr.get(1).getType() == 1) {
                mTvDescMiddle.setVisibility(View.INVISIBLE);
            } else {
                mTvDescMiddle.setVisibility(View.VISIBLE);
            }

            if (moviesArr.get(0).getRating() == null || moviesArr.get(0).getRating().equalsIgnoreCase("") || moviesArr.get(0).getRating().equalsIgnoreCase("null")) {
                mTvScoreLeft.setVisibility(View.INVISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
                mTvScoreLeft.setText(moviesArr.get(0).getRating());
                mTvScoreLeft.setVisibility(View.VISIBLE);
            }

            if (moviesArr.get(0).getUpdate_desc_str() == null || moviesArr.get(0).getUpdate_desc_str().equalsIgnoreCase("") || moviesArr.get(0).getUpdate_desc_str().equalsIgnoreCase("null")) {
                if (moviesArr.get(0).getRating() == null || moviesArr.get(0).getRating().equalsIgnoreCase("") || moviesArr.get(0).getRating().equalsIgnoreCase("null")) {
                    mDescLeftRelativeLayout.setVisibility(View.INVISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
                    mDescLeftRelativeLayout.setVisibility(View.VISIBLE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++update_desc_str !=null>>>>>>");
                mDescLeftRelativeLayout.setVisibility(View.VISIBLE);
            }


            if (moviesArr.get(1).getRating() == null || moviesArr.get(1).getRating().equalsIgnoreCase("") || moviesArr.get(1).getRating().equalsIgnoreCase("null")) {
                mTvScoreMiddle.setVisibility(View.INVISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
                mTvScoreMiddle.setText(moviesArr.get(1).getRating());
                mTvScoreMiddle.setVisibility(View.VISIBLE);
            }

            if (moviesArr.get(1).getUpdate_desc_str() == null || moviesArr.get(1).getUpdate_desc_str().equalsIgnoreCase("") || moviesArr.get(1).getUpdate_desc_str().equalsIgnoreCase("null")) {
                if (moviesArr.get(1).getRating() == null || moviesArr.get(1).getRating().equalsIgnoreCase("") || moviesArr.get(1).getRating().equalsIgnoreCase("null")) {
                    mDescMiddleRelativeLayout.setVisibility(View.INVISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
                    mDescMiddleRelativeLayout.setVisibility(View.VISIBLE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++update_desc_str !=null>>>>>>");
                mDescMiddleRelativeLayout.setVisibility(View.VISIBLE);
            }

            setMoviesType(mTvTypeLeft, moviesArr.get(0).getType(), mTvDescLeft);
            setMoviesType(mTvTypeMiddle, moviesArr.get(1).getType(), mTvDescMiddle);

            // 已下架
            setUnavailab(moviesArr.get(0), mRlUnavailableLeft);
            setUnavailab(moviesArr.get(1), mRlUnavailableMiddle);

            mLlVideoLeft.setVisibility(View.VISIBLE);
            mLlVideoMiddle.setVisibility(View.VISIBLE);
            mLlVideoRight.setVisibility(View.INVISIBLE);
        } else {
            // Three or more movies fill all three slots from indexes 0 to 2 and show the more row;
            // later items are reached only through more.
            mPartMovies.setVisibility(View.VISIBLE);
            mRlMoreMovies.setVisibility(View.VISIBLE);

            if (null != moviesArr.get(0).getCover()) {
                setImage(mImgvMovieLeft, moviesArr.get(0).getCover().getOrigin_pic());
            }
            if (null != moviesArr.get(1).getCover()) {
                setImage(mImgvMovieMiddle, moviesArr.get(1).getCover().getOrigin_pic());
            }
            if (null != moviesArr.get(2).getCover()) {
                setImage(mImgvMovieRight, moviesArr.get(2).getCover().getOrigin_pic());
            }

            setText(mTvMovieTitleLeft, moviesArr.get(0).getTitle());
            setText(mTvMovieTitleMiddle, moviesArr.get(1).getTitle());
            setText(mTvMovieTitleRight, moviesArr.get(2).getTitle());

            setText(mTvDescLeft, moviesArr.get(0).getUpdate_desc_str());
            setText(mTvDescMiddle, moviesArr.get(1).getUpdate_desc_str());
            setText(mTvDescRight, moviesArr.get(2).getUpdate_desc_str());

            if (moviesArr.get(0).getType() == 1) {
                mTvDescLeft.setVisibility(View.INVISIBLE);
            } else {
                mTvDescLeft.setVisibility(View.VISIBLE);
            }

            if (moviesArr.get(1).getType() == 1) {
                mTvDescMiddle.setVisibility(View.INVISIBLE);
            } else {
                mTvDescMiddle.setVisibility(View.VISIBLE);
            }

            if (moviesArr.get(2).getType() == 1) {
                mTvDescRight.setVisibility(View.INVISIBLE);
            } else {
                mTvDescRight.setVisibility(View.VISIBLE);
            }

            if (moviesArr.get(0).getRating() == null || moviesArr.get(0).getRating().equalsIgnoreCase("") || moviesArr.get(0).getRating().equalsIgnoreCase("null")) {
                mTvScoreLeft.setVisibility(View.INVISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
                mTvScoreLeft.setText(moviesArr.get(0).getRating());
                mTvScoreLeft.setVisibility(View.VISIBLE);
            }

            if (moviesArr.get(0).getUpdate_desc_str() == null || moviesArr.get(0).getUpdate_desc_str().equalsIgnoreCase("") || moviesArr.get(0).getUpdate_desc_str().equalsIgnoreCase("null")) {
                if (moviesArr.get(0).getRating() == null || moviesArr.get(0).getRating().equalsIgnoreCase("") || moviesArr.get(0).getRating().equalsIgnoreCase("null")) {
                    mDescLeftRelativeLayout.setVisibility(View.INVISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
                    mDescLeftRelativeLayout.setVisibility(View.VISIBLE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++update_desc_str !=null>>>>>>");
                mDescLeftRelativeLayout.setVisibility(View.VISIBLE);
            }

            if (moviesArr.get(1).getRating() == null || moviesArr.get(1).getRating().equalsIgnoreCase("") || moviesArr.get(1).getRating().equalsIgnoreCase("null")) {
                mTvScoreMiddle.setVisibility(View.INVISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
                mTvScoreMiddle.setText(moviesArr.get(1).getRating());
                mTvScoreMiddle.setVisibility(View.VISIBLE);
            }

            if (moviesArr.get(1).getUpdate_desc_str() == null || moviesArr.get(1).getUpdate_desc_str().equalsIgnoreCase("") || moviesArr.get(1).getUpdate_desc_str().equalsIgnoreCase("null")) {
                if (moviesArr.get(1).getRating() == null || moviesArr.get(1).getRating().equalsIgnoreCase("") || moviesArr.get(1).getRating().equalsIgnoreCase("null")) {
                    mDescMiddleRelativeLayout.setVisibility(View.INVISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
                    mDescMiddleRelativeLayout.setVisibility(View.VISIBLE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++update_desc_str !=null>>>>>>");
                mDescMiddleRelativeLayout.setVisibility(View.VISIBLE);
            }

            if (moviesArr.get(2).getRating() == null || moviesArr.get(2).getRating().equalsIgnoreCase("") || moviesArr.get(2).getRating().equalsIgnoreCase("null")) {
                mTvScoreRight.setVisibility(View.INVISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
                mTvScoreRight.setText(moviesArr.get(2).getRating());
                mTvScoreRight.setVisibility(View.VISIBLE);
            }

            if (moviesArr.get(2).getUpdate_desc_str() == null || moviesArr.get(2).getUpdate_desc_str().equalsIgnoreCase("") || moviesArr.get(2).getUpdate_desc_str().equalsIgnoreCase("null")) {
                if (moviesArr.get(2).getRating() == null || moviesArr.get(2).getRating().equalsIgnoreCase("") || moviesArr.get(2).getRating().equalsIgnoreCase("null")) {
                    mDescRightRelativeLayout.setVisibility(View.INVISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
                    mDescRightRelativeLayout.setVisibility(View.VISIBLE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++update_desc_str !=null>>>>>>");
                mDescRightRelativeLayout.setVisibility(View.VISIBLE);
            }

            setMoviesType(mTvTypeLeft, moviesArr.get(0).getType(), mTvDescLeft);
            setMoviesType(mTvTypeMiddle, moviesArr.get(1).getType(), mTvDescMiddle);
            setMoviesType(mTvTypeRight, moviesArr.get(2).getType(), mTvDescRight);

            // 已下架
            setUnavailab(moviesArr.get(0), mRlUnavailableLeft);
            setUnavailab(moviesArr.get(1), mRlUnavailableMiddle);
            setUnavailab(moviesArr.get(2), mRlUnavailableRight);

            mLlVideoLeft.setVisibility(View.VISIBLE);
            mLlVideoMiddle.setVisibility(View.VISIBLE);
            mLlVideoRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the overlay only when the status is exactly the string "2"; a null or empty status, or
     * any other value, hides it. The overlay's visibility then decides in onClick whether the slot
     * opens its movie or shows a toast.
     */
    private void setUnavailab(Movie movie, RelativeLayout rl_unavailable) {
        if (!TextUtils.isEmpty(movie.getStatus()) && movie.getStatus().equals("2")) {
            rl_unavailable.setVisibility(View.VISIBLE);
        } else {
            rl_unavailable.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Binds up to three video cards. Unused cards are GONE, not INVISIBLE, so the part shrinks to
     * the cards that have data. Each card takes its cover from the origin picture of its first
     * image, its title from the item text, a formatted view count, and the star name when one
     * exists.
     */
    private void setVideoData() {
        if (videosArr.size() == 0) {
            mPartVideo.setVisibility(View.GONE);
        } else if (videosArr.size() == 1) {
            mPartVideo.setVisibility(View.VISIBLE);
            mRlMoreVideo.setVisibility(View.GONE);
            // Every link of the chain is checked before use: the images array, its length, the
            // first element and its img_url. When any of them is missing, the cover is left
            // unchanged.
            if (null != videosArr.get(0).getImages() && videosArr.get(0).getImages().length > 0 && null != videosArr.get(0).getImages()[0] && null != videosArr.get(0).getImages()[0].getImg_url()) {
                setImage(mIvCoverOne, videosArr.get(0).getImages()[0].getImg_url().getOrigin_pic());
            }
            setText(mTvVideoTitleOne, videosArr.get(0).getText());
            // StringUtil.formatNum turns the raw view count into display text before setText
            // highlights it.
            setText(mTvViewersOne, StringUtil.formatNum(videosArr.get(0).getViews()));
            // The star label turns INVISIBLE, keeping its space, when the item has no star or the
            // star's name is empty.
            if (!(videosArr.get(0).getStarInfoListItem() == null) && !TextUtils.isEmpty(videosArr.get(0).getStarInfoListItem().getName())) {
                setText(mTvStarOne, videosArr.get(0).getStarInfoListItem().getName());
                mTvStarOne.setVisibility(View.VISIBLE);
            } else {
                mTvStarOne.setVisibility(View.INVISIBLE);
            }
            // A single video shows card one only; cards two and three and the more row are GONE.
            mRlContentOne.setVisibility(View.VISIBLE);
            mRlContentTwo.setVisibility(View.GONE);
            mRlContentThree.setVisibility(View.GONE);
        } else if (videosArr.size() == 2) {
            // Two videos fill cards one and two with the same rules; card three and the more row
            // are GONE.
            mPartVideo.setVisibility(View.VISIBLE);
            mRlMoreVideo.setVisibility(View.GONE);
            if (null != videosArr.get(0).getImages() && videosArr.get(0).getImages().length > 0 && null != videosArr.get(0).getImages()[0] && null != videosArr.get(0).getImages()[0].getImg_url()) {
                setImage(mIvCoverOne, videosArr.get(0).getImages()[0].getImg_url().getOrigin_pic());
            }
            if (null != videosArr.get(1).getImages() && videosArr.get(1).getImages().length > 0 && null != videosArr.get(1).getImages()[0] && null != videosArr.get(1).getImages()[0].getImg_url()) {
                setImage(mIvCoverTwo, videosArr.get(1).getImages()[0].getImg_url().getOrigin_pic());
            }
            setText(mTvVideoTitleOne, videosArr.get(0).getText());
            setText(mTvVideoTitleTwo, videosArr.get(1).getText());
            setText(mTvViewersOne, StringUtil.formatNum(videosArr.get(0).getViews()));
            setText(mTvViewersTwo, StringUtil.formatNum(videosArr.get(1).getViews()));
            if (!(videosArr.get(0).getStarInfoListItem() == null) && !TextUtils.isEmpty(videosArr.get(0).getStarInfoListItem().getName())) {
                setText(mTvStarOne, videosArr.get(0).getStarInfoListItem().getName());
                mTvStarOne.setVisibility(View.VISIBLE);
            } else {
                mTvStarOne.setVisibility(View.INVISIBLE);
            }
            if (!(videosArr.get(1).getStarInfoListItem() == null) && !TextUtils.isEmpty(videosArr.get(1).getStarInfoListItem().getName())) {
                setText(mTvStarTwo, videosArr.get(1).getStarInfoListItem().getName());
                mTvStarTwo.setVisibility(View.VISIBLE);
            } else {
                mTvStarTwo.setVisibility(View.INVISIBLE);
            }
            mRlContentOne.setVisibility(View.VISIBLE);
            mRlContentTwo.setVisibility(View.VISIBLE);
            mRlContentThree.setVisibility(View.GONE);
        } else {
            // Three or more videos show all three cards and the more row.
            mPartVideo.setVisibility(View.VISIBLE);
            mRlMoreVideo.setVisibility(View.VISIBLE);
            if (null != videosArr.get(0).getImages() && videosArr.get(0).getImages().length > 0 && null != videosArr.get(0).getImages()[0] && null != videosArr.get(0).getImages()[0].getImg_url()) {
                setImage(mIvCoverOne, videosArr.get(0).getImages()[0].getImg_url().getOrigin_pic());
            }
            if (null != videosArr.get(1).getImages() && videosArr.get(1).getImages().length > 0 && null != videosArr.get(1).getImages()[0] && null != videosArr.get(1).getImages()[0].getImg_url()) {
                setImage(mIvCoverTwo, videosArr.get(1).getImages()[0].getImg_url().getOrigin_pic());
            }
            if (null != videosArr.get(2).getImages() && videosArr.get(2).getImages().length > 0 && null != videosArr.get(2).getImages()[0] && null != videosArr.get(2).getImages()[0].getImg_url()) {
                setImage(mIvCoverThree, videosArr.get(2).getImages()[0].getImg_url().getOrigin_pic());
            }

            setText(mTvVideoTitleOne, videosArr.get(0).getText());
            setText(mTvVideoTitleTwo, videosArr.get(1).getText());
            setText(mTvVideoTitleThree, videosArr.get(2).getText());
            setText(mTvViewersOne, StringUtil.formatNum(videosArr.get(0).getViews()));
            setText(mTvViewersTwo, StringUtil.formatNum(videosArr.get(1).getViews()));
            setText(mTvViewersThree, StringUtil.formatNum(videosArr.get(2).getViews()));

            if (!(videosArr.get(0).getStarInfoListItem() == null) && !TextUtils.isEmpty(videosArr.get(0).getStarInfoListItem().getName())) {
                setText(mTvStarOne, videosArr.get(0).getStarInfoListItem().getName());
                mTvStarOne.setVisibility(View.VISIBLE);
            } else {
                mTvStarOne.setVisibility(View.INVISIBLE);
            }
            if (!(videosArr.get(1).getStarInfoListItem() == null) && !TextUtils.isEmpty(videosArr.get(1).getStarInfoListItem().getName())) {
                setText(mTvStarTwo, videosArr.get(1).getStarInfoListItem().getName());
                mTvStarTwo.setVisibility(View.VISIBLE);
            } else {
                mTvStarTwo.setVisibility(View.INVISIBLE);
            }
            if (!(videosArr.get(2).getStarInfoListItem() == null) && !TextUtils.isEmpty(videosArr.get(2).getStarInfoListItem().getName())) {
                setText(mTvStarThree, videosArr.get(2).getStarInfoListItem().getName());
                mTvStarThree.setVisibility(View.VISIBLE);
            } else {
                mTvStarThree.setVisibility(View.INVISIBLE);
            }

            mRlContentOne.setVisibility(View.VISIBLE);
            mRlContentTwo.setVisibility(View.VISIBLE);
            mRlContentThree.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds up to three news cards. Each card gets its cover from the first image, its title, the
     * collector's nickname, a relative publish time, and the comment and view counts with a
     * divider. Unused cards are GONE, and a count of 0 or less hides its own label.
     */
    private void setNewsData() {
        if (newsArr.size() == 0) {
            mPartNews.setVisibility(View.GONE);
        } else if (newsArr.size() == 1) {
            mPartNews.setVisibility(View.VISIBLE);
            mRlMoreNews.setVisibility(View.GONE);

            // The cover is set only when images exists, is non-empty and its first element has an
            // img_url.
            if (null != newsArr.get(0).getImages() && newsArr.get(0).getImages().length > 0 && null != newsArr.get(0).getImages()[0].getImg_url()) {
                setImage(mIvCoverOneNews, newsArr.get(0).getImages()[0].getImg_url().getOrigin_pic());
            }
            setText(mTvTitleOne, newsArr.get(0).getTitle());
            // The nickname comes from the collector object and is skipped when there is none.
            if (null != newsArr.get(0).getCollector()) {
                setText(mTvUserNameOne, newsArr.get(0).getCollector().getNickname());
            }
            // public_time must be a decimal integer string, since Long.parseLong reads it. It goes
            // to friendlyTimeBefor together with sysTime from the same reply to build the relative
            // time. An empty time leaves the old text.
            if (!TextUtils.isEmpty(newsArr.get(0).getPublic_time())) {
                setText(mTvTimeOne, StringUtil.friendlyTimeBefor(Long.parseLong(newsArr.get(0).getPublic_time()), sysTime));
            }
            // When the comment count is above 0, it is shown with its prefix and formatNum4
            // formatting; otherwise the label and the divider are GONE.
            if (newsArr.get(0).getComment_num() > 0) {
                setText(mTvCommentsOne, "评 " + StringUtil.formatNum4(newsArr.get(0).getComment_num()));
                mTvCommentsOne.setVisibility(View.VISIBLE);
                mLineOne.setVisibility(View.VISIBLE);
            } else {
                mTvCommentsOne.setVisibility(View.GONE);
                mLineOne.setVisibility(View.GONE);
            }
            // The view block runs after the comment block and sets the same divider, so the
            // divider ends up following the view count alone. For example, 12 comments and 0 views
            // leave the comment label visible and the divider GONE, while 0 comments and 30 views
            // show the divider.
            if (newsArr.get(0).getViews() > 0) {
                setText(mTvViewsOne, "阅 " + StringUtil.formatNum4(newsArr.get(0).getViews()));
                mTvViewsOne.setVisibility(View.VISIBLE);
                mLineOne.setVisibility(View.VISIBLE);
            } else {
                mTvViewsOne.setVisibility(View.GONE);
                mLineOne.setVisibility(View.GONE);
            }

            mRlRootOne.setVisibility(View.VISIBLE);
            mRlRootTwo.setVisibility(View.GONE);
            mRlRootThree.setVisibility(View.GONE);
        } else if (newsArr.size() == 2) {
            // Two news items fill cards one and two; card three and the more row are GONE.
            mPartNews.setVisibility(View.VISIBLE);
            mRlMoreNews.setVisibility(View.GONE);

            if (null != newsArr.get(0).getImages() && newsArr.get(0).getImages().length > 0 && null != newsArr.get(0).getImages()[0].getImg_url()) {
                setImage(mIvCoverOneNews, newsArr.get(0).getImages()[0].getImg_url().getOrigin_pic());
            }
            if (null != newsArr.get(1).getImages() && newsArr.get(1).getImages().length > 0 && null != newsArr.get(1).getImages()[0].getImg_url()) {
                setImage(mIvCoverTwoNews, newsArr.get(1).getImages()[0].getImg_url().getOrigin_pic());
            }
            setText(mTvTitleOne, newsArr.get(0).getTitle());
            setText(mTvTitleTwo, newsArr.get(1).getTitle());
            if (null != newsArr.get(0).getCollector()) {
                setText(mTvUserNameOne, newsArr.get(0).getCollector().getNickname());
            }
            if (null != newsArr.get(1).getCollector()) {
                setText(mTvUserNameTwo, newsArr.get(1).getCollector().getNickname());
            }
            if (!TextUtils.isEmpty(newsArr.get(0).getPublic_time())) {
                setText(mTvTimeOne, StringUtil.friendlyTimeBefor(Long.parseLong(newsArr.get(0).getPublic_time()), sysTime));
            }
            if (!TextUtils.isEmpty(newsArr.get(1).getPublic_time())) {
                setText(mTvTimeTwo, StringUtil.friendlyTimeBefor(Long.parseLong(newsArr.get(1).getPublic_time()), sysTime));
            }
            if (newsArr.get(0).getComment_num() > 0) {
                setText(mTvCommentsOne, "评 " + StringUtil.formatNum4(newsArr.get(0).getComment_num()));
                mTvCommentsOne.setVisibility(View.VISIBLE);
                mLineOne.setVisibility(View.VISIBLE);
            } else {
                mTvCommentsOne.setVisibility(View.GONE);
                mLineOne.setVisibility(View.GONE);
            }
            if (newsArr.get(1).getComment_num() > 0) {
                setText(mTvCommentsTwo, "评 " + StringUtil.formatNum4(newsArr.get(1).getComment_num()));
                mTvCommentsTwo.setVisibility(View.VISIBLE);
                mLineTwo.setVisibility(View.VISIBLE);
            } else {
                mTvCommentsTwo.setVisibility(View.GONE);
                mLineTwo.setVisibility(View.GONE);
            }
            if (newsArr.get(0).getViews() > 0) {
                setText(mTvViewsOne, "阅 " + StringUtil.formatNum4(newsArr.get(0).getViews()));
                mTvViewsOne.setVisibility(View.VISIBLE);
                mLineOne.setVisibility(View.VISIBLE);
            } else {
                mTvViewsOne.setVisibility(View.GONE);
                mLineOne.setVisibility(View.GONE);
            }
            if (newsArr.get(1).getViews() > 0) {
                setText(mTvViewsTwo, "阅 " + StringUtil.formatNum4(newsArr.get(1).getViews()));
                mTvViewsTwo.setVisibility(View.VISIBLE);
                mLineTwo.setVisibility(View.VISIBLE);
            } else {
                mTvViewsTwo.setVisibility(View.GONE);
                mLineTwo.setVisibility(View.GONE);
            }

            mRlRootOne.setVisibility(View.VISIBLE);
            mRlRootTwo.setVisibility(View.VISIBLE);
            mRlRootThree.setVisibility(View.GONE);
        } else {
            // Three or more news items fill all three cards and show the more row; later items are
            // reached only through more.
            mPartNews.setVisibility(View.VISIBLE);
            mRlMoreNews.setVisibility(View.VISIBLE);

            // Same cover rule as in the smaller branches, with the array read once into a local.
            ImgItemwithId[] images = newsArr.get(0).getImages();
            if (null != images && images.length > 0 && null != images[0].getImg_url()) {
                setImage(mIvCoverOneNews, images[0].getImg_url().getOrigin_pic());
            }
            if (null != newsArr.get(1).getImages() && newsArr.get(1).getImages().length > 0 && null != newsArr.get(1).getImages()[0].getImg_url()) {
                setImage(mIvCoverTwoNews, newsArr.get(1).getImages()[0].getImg_url().getOrigin_pic());
            }
            if (null != newsArr.get(2).getImages() && newsArr.get(2).getImages().length > 0 && null != newsArr.get(2).getImages()[0].getImg_url()) {
                setImage(mIvCoverThreeNews, newsArr.get(2).getImages()[0].getImg_url().getOrigin_pic());
            }
            setText(mTvTitleOne, newsArr.get(0).getTitle());
            setText(mTvTitleTwo, newsArr.get(1).getTitle());
            setText(mTvTitleThree, newsArr.get(2).getTitle());

            if (null != newsArr.get(0).getCollector()) {
                setText(mTvUserNameOne, newsArr.get(0).getCollector().getNickname());
            }
            if (null != newsArr.get(1).getCollector()) {
                setText(mTvUserNameTwo, newsArr.get(1).getCollector().getNickname());
            }
            if (null != newsArr.get(2).getCollector()) {
                setText(mTvUserNameThree, newsArr.get(2).getCollector().getNickname());
            }
            if (!TextUtils.isEmpty(newsArr.get(0).getPublic_time())) {
                setText(mTvTimeOne, StringUtil.friendlyTimeBefor(Long.parseLong(newsArr.get(0).getPublic_time()), sysTime));
            }
            if (!TextUtils.isEmpty(newsArr.get(1).getPublic_time())) {
                setText(mTvTimeTwo, StringUtil.friendlyTimeBefor(Long.parseLong(newsArr.get(1).getPublic_time()), sysTime));
            }
            if (!TextUtils.isEmpty(newsArr.get(2).getPublic_time())) {
                setText(mTvTimeThree, StringUtil.friendlyTimeBefor(Long.parseLong(newsArr.get(2).getPublic_time()), sysTime));
            }
            if (newsArr.get(0).getComment_num() > 0) {
                setText(mTvCommentsOne, "评 " + StringUtil.formatNum4(newsArr.get(0).getComment_num()));
                mTvCommentsOne.setVisibility(View.VISIBLE);
                mLineOne.setVisibility(View.VISIBLE);
            } else {
                mTvCommentsOne.setVisibility(View.GONE);
                mLineOne.setVisibility(View.GONE);
            }
            if (newsArr.get(1).getComment_num() > 0) {
                setText(mTvCommentsTwo, "评 " + StringUtil.formatNum4(newsArr.get(1).getComment_num()));
                mTvCommentsTwo.setVisibility(View.VISIBLE);
                mLineTwo.setVisibility(View.VISIBLE);
            } else {
                mTvCommentsTwo.setVisibility(View.GONE);
                mLineTwo.setVisibility(View.GONE);
            }
            if (newsArr.get(2).getComment_num() > 0) {
                setText(mTvCommentsThree, "评 " + StringUtil.formatNum4(newsArr.get(2).getComment_num()));
                mTvCommentsThree.setVisibility(View.VISIBLE);
                mLineThree.setVisibility(View.VISIBLE);
            } else {
                mTvCommentsThree.setVisibility(View.GONE);
                mLineThree.setVisibility(View.GONE);
            }

            if (newsArr.get(0).getViews() > 0) {
                setText(mTvViewsOne, "阅 " + StringUtil.formatNum4(newsArr.get(0).getViews()));
                mTvViewsOne.setVisibility(View.VISIBLE);
                mLineOne.setVisibility(View.VISIBLE);
            } else {
                mTvViewsOne.setVisibility(View.GONE);
                mLineOne.setVisibility(View.GONE);
            }
            if (newsArr.get(1).getViews() > 0) {
                setText(mTvViewsTwo, "阅 " + StringUtil.formatNum4(newsArr.get(1).getViews()));
                mTvViewsTwo.setVisibility(View.VISIBLE);
                mLineTwo.setVisibility(View.VISIBLE);
            } else {
                mTvViewsTwo.setVisibility(View.GONE);
                mLineTwo.setVisibility(View.GONE);
            }
            if (newsArr.get(2).getViews() > 0) {
                setText(mTvViewsThree, "阅 " + StringUtil.formatNum4(newsArr.get(2).getViews()));
                mTvViewsThree.setVisibility(View.VISIBLE);
                mLineThree.setVisibility(View.VISIBLE);
            } else {
                mTvViewsThree.setVisibility(View.GONE);
                mLineThree.setVisibility(View.GONE);
            }

            mRlRootOne.setVisibility(View.VISIBLE);
            mRlRootTwo.setVisibility(View.VISIBLE);
            mRlRootThree.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds up to three quanzi cards into mLlQuanzi. Unused cards and the more row are INVISIBLE
     * rather than GONE, so the row keeps its layout. The more row appears only for three or more
     * items. An empty list hides just the quanzi row; setHuatiData decides the whole part.
     */
    private void setQuanziData() {
        if (quanziArr.size() == 0) {
            mLlQuanzi.setVisibility(View.GONE);
        } else if (quanziArr.size() == 1) {
            mLlQuanzi.setVisibility(View.VISIBLE);
            mRlMoreQuanzi.setVisibility(View.INVISIBLE);

            // The image is skipped for a null item, and setImage also skips an empty img.
            if (null != quanziArr.get(0)) {
                setImage(mIvQuanziOne, quanziArr.get(0).getImg());
            }
            setText(mTvQuanziNameOne, quanziArr.get(0).getTitle());

            mRlQuanziLeft.setVisibility(View.VISIBLE);
            mRlQuanziMiddle.setVisibility(View.INVISIBLE);
            mRlQuanziRight.setVisibility(View.INVISIBLE);
        } else if (quanziArr.size() == 2) {
            mLlQuanzi.setVisibility(View.VISIBLE);
            mRlMoreQuanzi.setVisibility(View.INVISIBLE);

            if (null != quanziArr.get(0)) {
                setImage(mIvQuanziOne, quanziArr.get(0).getImg());
            }
            if (null != quanziArr.get(1)) {
                setImage(mIvQuanziTwo, quanziArr.get(1).getImg());
            }
            setText(mTvQuanziNameOne, quanziArr.get(0).getTitle());
            setText(mTvQuanziNameTwo, quanziArr.get(1).getTitle());

            mRlQuanziLeft.setVisibility(View.VISIBLE);
            mRlQuanziMiddle.setVisibility(View.VISIBLE);
            mRlQuanziRight.setVisibility(View.INVISIBLE);
        } else {
            // Three or more quanzi fill all three cards from indexes 0 to 2 and show the more row.
            mLlQuanzi.setVisibility(View.VISIBLE);
            mRlMoreQuanzi.setVisibility(View.VISIBLE);

            if (null != quanziArr.get(0)) {
                setImage(mIvQuanziOne, quanziArr.get(0).getImg());
            }
            if (null != quanziArr.get(1)) {
                setImage(mIvQuanziTwo, quanziArr.get(1).getImg());
            }
            if (null != quanziArr.get(2)) {
                setImage(mIvQuanziThree, quanziArr.get(2).getImg());
            }

            setText(mTvQuanziNameOne, quanziArr.get(0).getTitle());
            setText(mTvQuanziNameTwo, quanziArr.get(1).getTitle());
            setText(mTvQuanziNameThree, quanziArr.get(2).getTitle());

            mRlQuanziLeft.setVisibility(View.VISIBLE);
            mRlQuanziMiddle.setVisibility(View.VISIBLE);
            mRlQuanziRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds up to two huati rows, picking one of two layouts per shown item. An item with no video
     * or an empty video id gets the image strip, its title (or its text when the title is empty),
     * the source quanzi and a relative time. An item with a video gets the video thumbnail, text
     * and time instead. The more row appears only for two or more items. Last, the whole part is
     * hidden only when both quanziArr and huatiArr are empty.
     */
    private void setHuatiData() {
        // With no huati, both rows and the more row are GONE; the quanzi row in the same part may
        // still be visible.
        if (huatiArr.size() == 0) {
            mLlHuaitiOne.setVisibility(View.GONE);
            mLlHuaitiTwo.setVisibility(View.GONE);
            mRlMoreHuati.setVisibility(View.GONE);
        } else if (huatiArr.size() == 1) {
            mRlMoreHuati.setVisibility(View.GONE);
            if (null != huatiArr.get(0)) {
                StarPlanVideoDetailResponse video = huatiArr.get(0).getVideo();
                // Same test as in onClick, so the layout chosen here matches the page a tap opens.
                if (video == null || TextUtils.isEmpty(video.get_id())) {
                    mLlHuatiImgOne.setVisibility(View.VISIBLE);
                    mRlVideoImgOne.setVisibility(View.GONE);
                    ImgItemwithId[] images = huatiArr.get(0).getImages();
                    // Up to three images fill the left, middle and right views. Each view needs a
                    // non-null element with an img_url; otherwise that image view keeps its
                    // earlier picture.
                    if (null != images && images.length >= 1 && images[0] != null && images[0].getImg_url() != null) {
                        setImage(mIvOneLeft, images[0].getImg_url().getOrigin_pic());
                        Logger.LOG(TAG, "话题第一张图：" + images[0].getImg_url().getOrigin_pic());
                    }
                    if (null != images && images.length >= 2 && images[1] != null && images[1].getImg_url() != null) {
                        setImage(mIvOneMiddle, images[1].getImg_url().getOrigin_pic());
                        Logger.LOG(TAG, "话题第2张图：" + images[1].getImg_url().getOrigin_pic());
                    }
                    if (null != images && images.length >= 3 && images[2] != null && images[2].getImg_url() != null) {
                        setImage(mIvOneRight, images[2].getImg_url().getOrigin_pic());
                        Logger.LOG(TAG, "话题第3张图：" + images[2].getImg_url().getOrigin_pic());
                    }
                    // Visibility follows the array length, not how many images were actually set.
                    // For example, length 2 shows left and middle and leaves right INVISIBLE,
                    // length 5 shows all three, and a null or empty array makes all three GONE.
                    if (null != images && images.length > 0) {
                        if (images.length == 1) {
                            mIvOneLeft.setVisibility(View.VISIBLE);
                            mIvOneMiddle.setVisibility(View.INVISIBLE);
                            mIvOneRight.setVisibility(View.INVISIBLE);
                        } else if (images.length == 2) {
                            mIvOneLeft.setVisibility(View.VISIBLE);
                            mIvOneMiddle.setVisibility(View.VISIBLE);
                            mIvOneRight.setVisibility(View.INVISIBLE);
                        } else {
                            mIvOneLeft.setVisibility(View.VISIBLE);
                            mIvOneMiddle.setVisibility(View.VISIBLE);
                            mIvOneRight.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mIvOneLeft.setVisibility(View.GONE);
                        mIvOneMiddle.setVisibility(View.GONE);
                        mIvOneRight.setVisibility(View.GONE);
                    }


                    // The title wins; the item text is used only when the title is empty.
                    setText(mTvHuatiTitleOne, TextUtils.isEmpty(huatiArr.get(0).getTitle()) ? huatiArr.get(0).getText() : huatiArr.get(0).getTitle());

                    // The source line is the quanzi title after a fixed prefix, and it is skipped
                    // when the item has no quanzi.
                    if (null != huatiArr.get(0).getQuanzi()) {
                        setText(mTvFromOne, "来自 " + huatiArr.get(0).getQuanzi().getTitle());
                    }
                    if (!TextUtils.isEmpty(huatiArr.get(0).getPublic_time())) {
                        setText(mTvHuatiTimeOne, StringUtil.friendlyTimeBefor(Long.parseLong(huatiArr.get(0).getPublic_time()), sysTime));
                    }
                } else {

                    mLlHuatiImgOne.setVisibility(View.GONE);
                    // The image strip is GONE and the video holder shows the first image's
                    // thumbnail picture, loaded directly rather than through setImage. The holder
                    // is GONE when any link of the chain is missing or the thumbnail is empty.
                    ImgItemwithId[] images = video.getImages();
                    if (null != images && images.length > 0 && images[0] != null && images[0].getImg_url() != null && !TextUtils.isEmpty(images[0].getImg_url().getThumbnail_pic())) {
                        PublicMethod.setUserHeadImg(context, mIvVideoOne, images[0].getImg_url().getThumbnail_pic(), false);
                        mRlVideoImgOne.setVisibility(View.VISIBLE);
                    } else {
                        mRlVideoImgOne.setVisibility(View.GONE);
                    }
                    // For the first row, the video text is preferred and the video title is the
                    // fallback.
                    setText(mTvHuatiTitleOne,
                            TextUtils.isEmpty(huatiArr.get(0).getVideo().getText()) ? huatiArr.get(0).getVideo().getTitle() : huatiArr.get(0).getVideo().getText());

                    if (null != huatiArr.get(0).getQuanzi()) {
                        setText(mTvFromOne, "来自 " + huatiArr.get(0).getQuanzi().getTitle());
                    }
                    // The time comes from the video's own public_time, measured against sysTime.
                    if (!TextUtils.isEmpty(huatiArr.get(0).getVideo().getPublic_time())) {
                        setText(mTvHuatiTimeOne, StringUtil.friendlyTimeBefor(Long.parseLong(huatiArr.get(0).getVideo().getPublic_time()), sysTime));
                    }
                }
            }
            // Row visibility is set after binding. Row one is shown even when the item itself is
            // null, and then it keeps whatever it held before.
            mLlHuaitiOne.setVisibility(View.VISIBLE);
            mLlHuaitiTwo.setVisibility(View.GONE);

        } else if (huatiArr.size() >= 2) {
            // With two or more items, only indexes 0 and 1 are shown, and the more row leads to
            // the rest.
            mRlMoreHuati.setVisibility(View.VISIBLE);
            if (null != huatiArr.get(0)) {
                StarPlanVideoDetailResponse video = huatiArr.get(0).getVideo();
                if (video == null || TextUtils.isEmpty(video.get_id())) {
                    mLlHuatiImgOne.setVisibility(View.VISIBLE);
                    mRlVideoImgOne.setVisibility(View.GONE);
                    ImgItemwithId[] images = huatiArr.get(0).getImages();
                    if (null != images && images.length >= 1 && images[0] != null && images[0].getImg_url() != null) {
                        setImage(mIvOneLeft, images[0].getImg_url().getOrigin_pic());
                        Logger.LOG(TAG, "话题第一张图：" + images[0].getImg_url().getOrigin_pic());
                    }
                    if (null != images && images.length >= 2 && images[1] != null && images[1].getImg_url() != null) {
                        setImage(mIvOneMiddle, images[1].getImg_url().getOrigin_pic());
                        Logger.LOG(TAG, "话题第2张图：" + images[1].getImg_url().getOrigin_pic());
                    }
                    if (null != images && images.length >= 3 && images[2] != null && images[2].getImg_url() != null) {
                        setImage(mIvOneRight, images[2].getImg_url().getOrigin_pic());
                        Logger.LOG(TAG, "话题第3张图：" + images[2].getImg_url().getOrigin_pic());
                    }

                    if (null != images && images.length > 0) {
                        if (images.length == 1) {
                            mIvOneLeft.setVisibility(View.VISIBLE);
                            mIvOneMiddle.setVisibility(View.INVISIBLE);
                            mIvOneRight.setVisibility(View.INVISIBLE);
                        } else if (images.length == 2) {
                            mIvOneLeft.setVisibility(View.VISIBLE);
                            mIvOneMiddle.setVisibility(View.VISIBLE);
                            mIvOneRight.setVisibility(View.INVISIBLE);
                        } else {
                            mIvOneLeft.setVisibility(View.VISIBLE);
                            mIvOneMiddle.setVisibility(View.VISIBLE);
                            mIvOneRight.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mIvOneLeft.setVisibility(View.GONE);
                        mIvOneMiddle.setVisibility(View.GONE);
                        mIvOneRight.setVisibility(View.GONE);
                    }


                    setText(mTvHuatiTitleOne, TextUtils.isEmpty(huatiArr.get(0).getTitle()) ? huatiArr.get(0).getText() : huatiArr.get(0).getTitle());

                    if (null != huatiArr.get(0).getQuanzi()) {
                        setText(mTvFromOne, "来自 " + huatiArr.get(0).getQuanzi().getTitle());
                    }
                    if (!TextUtils.isEmpty(huatiArr.get(0).getPublic_time())) {
                        setText(mTvHuatiTimeOne, StringUtil.friendlyTimeBefor(Long.parseLong(huatiArr.get(0).getPublic_time()), sysTime));
                    }
                } else {

                    mLlHuatiImgOne.setVisibility(View.GONE);
                    ImgItemwithId[] images = video.getImages();
                    if (null != images && images.length > 0 && images[0] != null && images[0].getImg_url() != null && !TextUtils.isEmpty(images[0].getImg_url().getThumbnail_pic())) {
                        PublicMethod.setUserHeadImg(context, mIvVideoOne, images[0].getImg_url().getThumbnail_pic(), false);
                        mRlVideoImgOne.setVisibility(View.VISIBLE);
                    } else {
                        mRlVideoImgOne.setVisibility(View.GONE);
                    }
                    setText(mTvHuatiTitleOne,
                            TextUtils.isEmpty(huatiArr.get(0).getVideo().getText()) ? huatiArr.get(0).getVideo().getTitle() : huatiArr.get(0).getVideo().getText());

                    if (null != huatiArr.get(0).getQuanzi()) {
                        setText(mTvFromOne, "来自 " + huatiArr.get(0).getQuanzi().getTitle());
                    }
                    if (!TextUtils.isEmpty(huatiArr.get(0).getVideo().getPublic_time())) {
                        setText(mTvHuatiTimeOne, StringUtil.friendlyTimeBefor(Long.parseLong(huatiArr.get(0).getVideo().getPublic_time()), sysTime));
                    }
                }
            }
            // The second row follows the same two-layout rule, using the Two views and the item at
            // index 1.
            if (null != huatiArr.get(1)) {
                StarPlanVideoDetailResponse video = huatiArr.get(1).getVideo();
                if (video == null || TextUtils.isEmpty(video.get_id())) {
                    mLlHuatiImgTwo.setVisibility(View.VISIBLE);
                    mRlVideoImgTwo.setVisibility(View.GONE);
                    ImgItemwithId[] images = huatiArr.get(1).getImages();
                    if (null != images && images.length >= 1 && images[0] != null && images[0].getImg_url() != null) {
                        setImage(mIvTwoLeft, images[0].getImg_url().getOrigin_pic());
                    }
                    if (null != images && images.length >= 2 && images[1] != null && images[1].getImg_url() != null) {
                        setImage(mIvTwoMiddle, images[1].getImg_url().getOrigin_pic());
                    }
                    if (null != images && images.length >= 3 && images[2] != null && images[2].getImg_url() != null) {
                        setImage(mIvTwoRight, images[2].getImg_url().getOrigin_pic());
                    }
                    if (null != images && images.length > 0) {
                        if (images.length == 1) {
                            mIvTwoLeft.setVisibility(View.VISIBLE);
                            mIvTwoMiddle.setVisibility(View.INVISIBLE);
                            mIvTwoRight.setVisibility(View.INVISIBLE);
                        } else if (images.length == 2) {
                            mIvTwoLeft.setVisibility(View.VISIBLE);
                            mIvTwoMiddle.setVisibility(View.VISIBLE);
                            mIvTwoRight.setVisibility(View.INVISIBLE);
                        } else {
                            mIvTwoLeft.setVisibility(View.VISIBLE);
                            mIvTwoMiddle.setVisibility(View.VISIBLE);
                            mIvTwoRight.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mIvTwoLeft.setVisibility(View.GONE);
                        mIvTwoMiddle.setVisibility(View.GONE);
                        mIvTwoRight.setVisibility(View.GONE);
                    }

                    setText(mTvHuatiTitleTwo, TextUtils.isEmpty(huatiArr.get(1).getTitle()) ? huatiArr.get(1).getText() : huatiArr.get(1).getTitle());

                    if (null != huatiArr.get(1).getQuanzi()) {
                        setText(mTvFromTwo, "来自 " + huatiArr.get(1).getQuanzi().getTitle());
                    }
                    if (!TextUtils.isEmpty(huatiArr.get(1).getPublic_time())) {
                        setText(mTvHuatiTimeTwo, StringUtil.friendlyTimeBefor(Long.parseLong(huatiArr.get(1).getPublic_time()), sysTime));
                    }
                } else {

                    mLlHuatiImgTwo.setVisibility(View.GONE);
                    ImgItemwithId[] images = video.getImages();
                    if (null != images && images.length > 0 && images[0] != null && images[0].getImg_url() != null && !TextUtils.isEmpty(images[0].getImg_url().getThumbnail_pic())) {
                        PublicMethod.setUserHeadImg(context, mIvVideoTwo, images[0].getImg_url().getThumbnail_pic(), false);
                        mRlVideoImgTwo.setVisibility(View.VISIBLE);
                    } else {
                        mRlVideoImgTwo.setVisibility(View.GONE);
                    }
                    // Unlike the first row, the second row prefers the video title and falls back
                    // to the video text.
                    setText(mTvHuatiTitleTwo, TextUtils.isEmpty(huatiArr.get(1).getVideo().getTitle()) ? huatiArr.get(1).getVideo().getText() : huatiArr.get(1).getVideo().getTitle());

                    if (null != huatiArr.get(1).getQuanzi()) {
                        setText(mTvFromTwo, "来自 " + huatiArr.get(1).getQuanzi().getTitle());
                    }
                    if (!TextUtils.isEmpty(huatiArr.get(1).getVideo().getPublic_time())) {
                        setText(mTvHuatiTimeTwo, StringUtil.friendlyTimeBefor(Long.parseLong(huatiArr.get(1).getVideo().getPublic_time()), sysTime));
                    }
                }
            }
            mLlHuaitiOne.setVisibility(View.VISIBLE);
            mLlHuaitiTwo.setVisibility(View.VISIBLE);
        }

        // The huati part also holds the quanzi row, so it stays visible while either list has
        // items.
        if (quanziArr.size() == 0 && huatiArr.size() == 0) {
            mPartHuati.setVisibility(View.GONE);
        } else {
            mPartHuati.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds up to three user cards, each from the middle-size picture of the user's image and the
     * nickname. Unused cards are INVISIBLE, and the more row is shown only for three or more
     * users.
     */
    private void setUserData() {
        if (userArr.size() == 0) {
            mPartUser.setVisibility(View.GONE);
        } else if (userArr.size() == 1) {
            mPartUser.setVisibility(View.VISIBLE);
            mRlMoreUser.setVisibility(View.GONE);
            // The picture is skipped when the user or its image is missing.
            if (null != userArr.get(0) && null != userArr.get(0).getImage()) {
                setImage(mIvUserLeft, userArr.get(0).getImage().getMiddle_pic());
            }
            setText(mTvUserNameLeft, userArr.get(0).getNickname());
            mRlUserLeft.setVisibility(View.VISIBLE);
            mRlUserMiddle.setVisibility(View.INVISIBLE);
            mRlUserRight.setVisibility(View.INVISIBLE);
        } else if (userArr.size() == 2) {
            mPartUser.setVisibility(View.VISIBLE);
            mRlMoreUser.setVisibility(View.GONE);
            if (null != userArr.get(0) && null != userArr.get(0).getImage()) {
                setImage(mIvUserLeft, userArr.get(0).getImage().getMiddle_pic());
            }
            if (null != userArr.get(1) && null != userArr.get(1).getImage()) {
                setImage(mIvUserMiddle, userArr.get(1).getImage().getMiddle_pic());
            }
            setText(mTvUserNameLeft, userArr.get(0).getNickname());
            setText(mTvUserNameMiddle, userArr.get(1).getNickname());
            mRlUserLeft.setVisibility(View.VISIBLE);
            mRlUserMiddle.setVisibility(View.VISIBLE);
            mRlUserRight.setVisibility(View.INVISIBLE);
        } else {
            // Three or more users fill all three cards from indexes 0 to 2 and show the more row.
            mPartUser.setVisibility(View.VISIBLE);
            mRlMoreUser.setVisibility(View.VISIBLE);
            if (null != userArr.get(0) && null != userArr.get(0).getImage()) {
                setImage(mIvUserLeft, userArr.get(0).getImage().getMiddle_pic());
            }
            if (null != userArr.get(1) && null != userArr.get(1).getImage()) {
                setImage(mIvUserMiddle, userArr.get(1).getImage().getMiddle_pic());
            }
            if (null != userArr.get(2) && null != userArr.get(2).getImage()) {
                setImage(mIvUserRight, userArr.get(2).getImage().getMiddle_pic());
            }

            setText(mTvUserNameLeft, userArr.get(0).getNickname());
            setText(mTvUserNameMiddle, userArr.get(1).getNickname());
            setText(mTvUserNameRight, userArr.get(2).getNickname());
            mRlUserLeft.setVisibility(View.VISIBLE);
            mRlUserMiddle.setVisibility(View.VISIBLE);
            mRlUserRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads url into view only when the url is non-empty. On an empty or null url the view keeps
     * its current picture, which may come from an earlier search.
     */
    private void setImage(ImageView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            PublicMethod.setUserHeadImg(context, view, url, false);
        }
    }

    /**
     * Sets text on tv with the current key highlighted by StringUtil.highlight; every bound result
     * label goes through here, so matches of the query stand out in all parts.
     */
    private void setText(TextView tv, String text) {
        Logger.LOG(TAG, ">>>>>>++++++tv==" + tv);
        Logger.LOG(TAG, ">>>>>>++++++text==" + text);
        Logger.LOG(TAG, ">>>>>>++++++key==" + key);
        // Null, empty, or the literal text null in any letter case is skipped, and the view keeps
        // its old text.
        if (!TextUtils.isEmpty(text) && !text.equalsIgnoreCase("null")) {
            try {
                // Any exception from highlighting or setting the text is logged, and the view
                // keeps its old text.
                tv.setText(StringUtil.highlight(text, key));
            } catch (Exception e) {
                Logger.LOG(TAG, "关键字高亮异常" + e.toString());
            }
        }
    }

    /**
     * Writes the label and background color for a movie type code and sets the visibility of the
     * slot's description text. The description is made visible first and hidden only for code 1.
     * Codes 1, 2 and 3 have their own colors; 4, 5 and any other code keep the default program
     * color. For example, code 2 gives the TV series label, its color and a visible description,
     * and code 9 gives the fallback label and the default color.
     */
    private void setMoviesType(TextView tvType, int contentType, TextView integratedTextView) {
        integratedTextView.setVisibility(View.VISIBLE);
        String name = null;
        // Default background, replaced only by the codes that have their own color.
        int bg = context.getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_program_bg);
        switch (contentType) {
            case 1:// 1电影
                name = "电影";
                bg = context.getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_movie);
                integratedTextView.setVisibility(View.INVISIBLE);
                break;
            case 2:// 2电视剧
                name = "电视剧";
                bg = context.getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_tv_play_bg);
                break;
            case 3:// 3综艺
                name = "综艺";
                bg = context.getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_variety_bg);
                break;
            case 4:// 4动漫
                name = "动漫";
                break;
            case 5:// 5节目
                name = "节目";
                break;
            default:
                name = "其他";
                break;
        }
        // Label and color are applied together after the switch, so every code ends with both set.
        tvType.setText(name);
        tvType.setBackgroundColor(bg);

    }

    /**
     * Sets the pane state. With loading true, it shows the loading pane and hides the entrance,
     * no-result and result panes whatever success says. Otherwise loading ends, and success picks
     * either the result container or the no-result pane. The entrance pane is hidden in all three
     * states; only the clear button brings it back.
     */
    private void changeView(boolean loading, boolean success) {
        if (loading) {
            loading(true);
            mRlEntrance.setVisibility(View.INVISIBLE);
            mRlSearchNoResult.setVisibility(View.INVISIBLE);
            mSearchResult.setVisibility(View.INVISIBLE);
        } else if (success) {
            loading(false);
            mRlEntrance.setVisibility(View.INVISIBLE);
            mRlSearchNoResult.setVisibility(View.INVISIBLE);
            mSearchResult.setVisibility(View.VISIBLE);
        } else {
            loading(false);
            mRlEntrance.setVisibility(View.INVISIBLE);
            mRlSearchNoResult.setVisibility(View.VISIBLE);
            mSearchResult.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only the visibility of the loading container changes here: true makes it VISIBLE and false
     * makes it INVISIBLE.
     */
    private void loading(boolean show) {
        final Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);

        if (show) {
            mLlLoading.setVisibility(View.VISIBLE);
        } else {
            mLlLoading.setVisibility(View.INVISIBLE);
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

    /**
     * Unregisters the finish receiver. Exceptions are caught and ignored, so an unregister that
     * throws, for example for a receiver that is not registered, does not interrupt destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (null != receiver) {
                context.unregisterReceiver(receiver);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Closes this activity when a broadcast with the action activity_finish arrives; onCreate
     * registers it with a filter for that action only.
     */
    class ActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared ignoring letter case.
            if (intent.getAction().equalsIgnoreCase("activity_finish")) {
                finish();
            }
        }
    }
}
