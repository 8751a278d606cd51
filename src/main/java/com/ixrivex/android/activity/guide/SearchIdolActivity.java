/*
 * Searches by keyword either the app's star library or Weibo/Instagram accounts, and shows the
 * paged results in a RecyclerView with follow and unfollow buttons. The keyword comes from the
 * "key" extra or the search box. searchInit resets the screen for a first page, then hands off to
 * startSearchIdolTask (a background thread whose results reach the UI through MyHandler and
 * doHandlerStuff) or to startSearchIdolTaskNew (a Retrofit Observer). The methods share page,
 * loadFinish, key and searchType, so every new search sets page to 1 and loadFinish to false
 * before calling searchInit. IdolSearchReceiver keeps userFollowedList in step with stored
 * follows.
 */
package com.ixrivex.android.activity.guide;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.SearchIdolRequest;
import com.ixrivex.android.apis.StarInfoListTestResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.IdolLoadMoreView;
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observer;

/**
 * Implements RequestLoadMoreListener, so the adapter calls onLoadMoreRequested when the list is
 * scrolled to its end; that is what drives paging past page 1.
 */
public class SearchIdolActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private static final String TAG = SearchIdolActivity.class.getSimpleName();
    private LinearLayout mReturnLinearLayout;
    private EditText mKeyEdt;
    private LinearLayout mSearchLinearLayout;
    private RelativeLayout mNoresultRelativeLayout;
    private LinearLayout mLoadingLinearLayout;
    private TextView mTvweibo;
    private TextView mTvins;
    private TextView mTvsearchHint;
    private RelativeLayout mRlsearchType;
    private RelativeLayout mRlweiboinsEntrence;
    private RelativeLayout mRlweiboEntrence;
    private RelativeLayout mRlinsEntrence;
    private TextView mTvweiboKey;
    private TextView mTvinsKey;
    /**
     * One-based page number. Page 1 replaces the list and anything above 1 appends to it.
     * Load-more raises the page before the request, and a failed request lowers it again.
     */
    private int page = 1;
    private Context context;
    /**
     * Entry mode from the "from" extra. onDestroy compares it with FROM_SEARCH_IDOL_AC, and row
     * taps compare it with 1001 and 1004.
     */
    private int from;
    /**
     * Read from the "pre_page" extra and passed unchanged to every
     * IdolUtilstatistical.initUpSearch call.
     */
    private int mPre_page;
    private String key;
    /**
     * Holds one of TYPE_IDOL_LIB, TYPE_WEIBO or TYPE_INS. It picks the backend in searchInit, the
     * hint text and the back-key behaviour.
     */
    private String searchType = TYPE_IDOL_LIB;
    /**
     * Set once in onCreate and true only when the activity opened in star-library mode. With the
     * current type, it decides whether back finishes the activity or returns to library mode.
     */
    private boolean fromFlag = false;
    private RestHttpUtil restHttpUtil;
    private RecyclerView mRecyclerView;
    /**
     * Library results loaded so far. Each SEARCH_IDOL_DONE message replaces it, and the background
     * thread copies it when fetching a later page. Weibo and Instagram results live only in the
     * adapter.
     */
    private ArrayList<StarInfoListItem> starInfoListItems = new ArrayList<>();
    /**
     * Star items the user follows. setResultItem checks each row against this list, and the
     * receiver rebuilds it when follow state changes.
     */
    private ArrayList<StarInfoListItem> userFollowedList = new ArrayList<>();
    private BaseQuickAdapter<StarInfoListItem, BaseViewHolder> adapter;
    private IdolSearchReceiver receiver;
    public static final String TYPE_IDOL_LIB = "idolstar";
    public static final String TYPE_WEIBO = "weibo";
    public static final String TYPE_INS = "ins";
    public static final int FROM_IDOL_AC = 0;
    public static final int FROM_SEARCH_IDOL_AC = 1;
    /**
     * Message codes used only between the library search thread and MyHandler.
     */
    private static final int SEARCH_IDOL_DONE = 10010;
    private static final int SEARCH_IDOL_NO_RESULT = 10011;

    /**
     * Built during field initialisation on the thread that creates the activity, so its messages
     * and posted runnables run there; doHandlerStuff touches views.
     */
    MyHandler handler = new MyHandler(this);

    /**
     * Sends each message to doHandlerStuff on the activity reference that WeakReferenceHandler
     * supplies.
     */
    private static class MyHandler extends WeakReferenceHandler<SearchIdolActivity> {
        public MyHandler(SearchIdolActivity idolActivity) {
            super(idolActivity);
        }

        @Override
        public void handleMessage(SearchIdolActivity reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Becomes true when a library page returns fewer than 10 items, and is reset to false by each
     * new search. It chooses loadMoreEnd over loadMoreComplete in doHandlerStuff.
     */
    private boolean loadFinish;


    /**
     * A DONE message carries the whole list so far, not just the new page. Example: 10 items on
     * page 1 plus 4 more on page 2 gives 14 items passed to setNewData, and because 4 < 10 set
     * loadFinish, load-more ends.
     */
    public void doHandlerStuff(Message message) {
        switch (message.what) {
            case SEARCH_IDOL_DONE:
                Logger.LOG(TAG, "搜索有结果");
                changeView(false, false);
                starInfoListItems = (ArrayList<StarInfoListItem>) message.obj;
                adapter.setNewData(starInfoListItems);
                if (loadFinish) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            // No results: show the empty state. loadMoreComplete still releases the adapter's
            // pending load-more request.
            case SEARCH_IDOL_NO_RESULT:
                changeView(false, true);
                adapter.loadMoreComplete();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, "onCreate>>>>");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR); // 设置屏幕方向
        setContentView(R.layout.activity_idol_search);
        context = SearchIdolActivity.this;
        // Registers the activity with the app-wide manager.
        IdolApplicationManager.getInstance().addActivity(this);
        // "activity_finish" closes this screen. "idol_follow_state_changed" refreshes the follow
        // buttons through IdolSearchReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("activity_finish");
        filter.addAction("idol_follow_state_changed");
        receiver = new IdolSearchReceiver();
        registerReceiver(receiver, filter);
        restHttpUtil = RestHttpUtil.getInstance(context);
        Bundle bundle = getIntent().getExtras();
        key = getIntent().getStringExtra("key");
        from = getIntent().getIntExtra("from", FROM_IDOL_AC);//0是从 IdolActivity 进入 ，1是SearchIdolActivity进入
        searchType = getIntent().getStringExtra("searchType");
        mPre_page = getIntent().getIntExtra("pre_page", 0);
        // A missing searchType falls back to library mode before fromFlag is computed, so a launch
        // without the extra counts as library mode.
        if (TextUtils.isEmpty(searchType)) {
            searchType = TYPE_IDOL_LIB;//默认搜索爱豆明星库
        }
        fromFlag = searchType.equalsIgnoreCase(TYPE_IDOL_LIB);
        // Uses a followed list passed in the extras when present. Otherwise it builds one from the
        // star info of each stored UserFollow; an empty or null store leaves the list empty.
        if (bundle != null && bundle.get("userFollowedList") != null) {
            userFollowedList = (ArrayList<StarInfoListItem>) bundle.get("userFollowedList");
        } else {
            ArrayList<UserFollow> userFollowedList1 = UserFollowParamSharedPreference.getInstance().getUserFollow(context);
            if (userFollowedList1 != null && userFollowedList1.size() > 0) {
                for (int i = 0; i < userFollowedList1.size(); i++) {
                    userFollowedList.add(userFollowedList1.get(i).getStarinfo());
                }
            }
        }
        // Views must exist before searchTypechanged runs inside initView. The adapter must exist
        // before searchInit can deliver results, so both calls come before the automatic search
        // below.
        initView();
        initRecyclerView();
        IdolswitchParamSharedPreference.getInstance().setVoicePlayOn(context, "from_follow_search");
        if (!TextUtils.isEmpty(key)) {//点击热搜，自动调用搜索
            mKeyEdt.setText(key);
            if (IdolUtil.checkNet(context)) {
                page = 1;
                loadFinish = false;
                searchInit();
            } else {
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
            }
        } else {
            PublicMethod.openInputMethod(mKeyEdt);// 打开软键盘
        }
    }

    /**
     * Only a first page hides the keyboard, shows the loading view and writes the keyword into the
     * Weibo and Instagram entry rows. Later pages skip this so the visible list stays put while
     * more rows load.
     */
    private void searchInit() {
        if (page <= 1) {
            ((InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    mKeyEdt.getWindowToken(), 0);
            changeView(true, false);
            // Html.fromHtml renders the typed keyword in a coloured font inside the entry-row
            // label.
            mTvweiboKey.setText(Html.fromHtml("查找微博帐号:<font color='#ff4880'>" + key + "</font>"));
            mTvinsKey.setText(Html.fromHtml("查找instagram帐号:<font color='#ff4880'>" + key + "</font>"));
        }
        if (searchType.equals(TYPE_IDOL_LIB)) {//搜索爱豆明星库
            startSearchIdolTask();
        } else {
            startSearchIdolTaskNew(searchType);//搜索微博和ins
        }
    }

    /**
     * Binds the view fields, wires the click listeners, and sets the hint and type bar for the
     * current searchType.
     */
    private void initView() {
        mReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
        mKeyEdt = (EditText) findViewById(R.id.et_search);
        mSearchLinearLayout = (LinearLayout) findViewById(R.id.ll_search);
        mNoresultRelativeLayout = (RelativeLayout) findViewById(R.id.rl_search_no_result);
        mLoadingLinearLayout = (LinearLayout) findViewById(R.id.ll_loading);
        mTvweibo = (TextView) findViewById(R.id.tv_search_weibo);
        mTvins = (TextView) findViewById(R.id.tv_search_ins);
        mTvsearchHint = (TextView) findViewById(R.id.tv_hint);
        mRlsearchType = (RelativeLayout) findViewById(R.id.rl_search_type);
        mRlweiboinsEntrence = (RelativeLayout) findViewById(R.id.rl_weibo_ins_search_entrence);
        mRlweiboEntrence = (RelativeLayout) findViewById(R.id.rl_weibo_entrence);
        mRlinsEntrence = (RelativeLayout) findViewById(R.id.rl_ins_entrence);
        mTvweiboKey = (TextView) findViewById(R.id.tv_weibo_key);
        mTvinsKey = (TextView) findViewById(R.id.tv_ins_key);
        setonclick();
        mReturnLinearLayout.setOnClickListener(this);
        mSearchLinearLayout.setOnClickListener(this);
        mTvweibo.setOnClickListener(this);
        mTvins.setOnClickListener(this);
        mRlweiboEntrence.setOnClickListener(this);
        mRlinsEntrence.setOnClickListener(this);
        if (TextUtils.isEmpty(searchType)) {
            searchType = TYPE_IDOL_LIB;
        }
        searchTypechanged();
    }

    /**
     * Sets a vertical list whose adapter binds each row through setResultItem and reports list-end
     * to this activity.
     */
    private void initRecyclerView() {
        // 使用RecyclerView
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                view.getId();
            }
        });
        adapter = new BaseQuickAdapter<StarInfoListItem, BaseViewHolder>(R.layout.activity_idol_search_list_item) {
            @Override
            protected void convert(BaseViewHolder helper, StarInfoListItem item) {
                setResultItem(helper, item);
            }
        };
        // The custom load-more footer plus this listener are what call onLoadMoreRequested.
        adapter.setLoadMoreView(new IdolLoadMoreView());
        adapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Fills one result row: name, description or follower count, verification badge, avatar,
     * follow state, and click handlers. Rows are recycled, so every visibility is set explicitly
     * on each bind.
     */
    private void setResultItem(BaseViewHolder helper, StarInfoListItem item) {
        // highlight marks the search key inside the name. If it throws, the plain name is shown
        // instead.
        try {
            ((TextView) helper.getView(R.id.tv_idol_name)).setText(StringUtil.highlight(item.getName(), key));
        } catch (Exception e) {
            helper.setText(R.id.tv_idol_name, item.getName());
        }
        // An empty description or the literal string "null" shows the care count instead. Example:
        // care_num 1200 shows "1200", and the verify text is hidden.
        if (TextUtils.isEmpty(item.getDescription()) || item.getDescription().equalsIgnoreCase("null")) {
            helper.setText(R.id.tv_hot, item.getCare_num() + "");
            helper.setVisible(R.id.tv_hot, true);
            helper.setVisible(R.id.tv_verify, false);
        } else {
            helper.setText(R.id.tv_verify, item.getDescription());
            helper.setVisible(R.id.tv_hot, false);
            helper.setVisible(R.id.tv_verify, true);
        }
        // For Weibo rows, verify values 0 to 3 hide the badge or pick one of three badge
        // drawables.
        if (item.getPlatform().equalsIgnoreCase(TYPE_WEIBO)) {
            helper.setVisible(R.id.iv_verify, true);
            int verify = item.getVerify();
            switch (verify) {
                case 0:
                    helper.setVisible(R.id.iv_verify, false);
                    break;
                case 1:
                    helper.setImageResource(R.id.iv_verify, R.drawable.weibo_v_yellow);
                    break;
                case 2:
                    helper.setImageResource(R.id.iv_verify, R.drawable.weibo_v_blue);
                    break;
                case 3:
                    helper.setImageResource(R.id.iv_verify, R.drawable.weibo_v_red);
                    break;
            }
        } else if (!TextUtils.isEmpty(item.getPlatform()) && item.getPlatform().equalsIgnoreCase(TYPE_INS)) {
            if (item.getVerify() == 1) {
                helper.setImageResource(R.id.iv_verify, R.drawable.ic_ins_verify);
                helper.setVisible(R.id.iv_verify, true);
            } else {
                helper.setVisible(R.id.iv_verify, false);
            }
        }
        // Loads the avatar with a placeholder and no fade animation.
        Glide.with(this).load(item.getLogo_img())
                .dontAnimate()
                .placeholder(R.drawable.idol_photo_loading_default_black40)
                .into((RoundedImageView) helper.getView(R.id.iv_idol_head));
        // Exactly one of the followed and follow buttons is visible, decided by
        // PublicMethod.isUserFollowed against userFollowedList.
        if (PublicMethod.isUserFollowed(userFollowedList, item)) {
            helper.setVisible(R.id.tv_idol_followed, true);
            helper.setVisible(R.id.tv_idol_follow, false);
        } else {
            helper.setVisible(R.id.tv_idol_followed, false);
            helper.setVisible(R.id.tv_idol_follow, true);
        }
        // Listeners are set again on every bind so each one captures the item now in the row. This
        // click does not update the row itself; the buttons change after the receiver refreshes
        // userFollowedList and notifies the adapter.
        helper.setOnClickListener(R.id.tv_idol_follow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IdolUtil.checkNet(context)) {
                    idolStateChanged(true, item);
                } else {
                    UIHelper.ToastMessage(context, "网络错误~");
                }
            }
        });
        helper.setOnClickListener(R.id.tv_idol_followed, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IdolUtil.checkNet(context)) {
                    idolStateChanged(false, item);
                } else {
                    UIHelper.ToastMessage(context, "网络错误~");
                }
            }
        });
        // A tap on the row opens the star page only in library mode, and only when from is neither
        // 1001 nor 1004.
        helper.setOnClickListener(R.id.ll_root_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (from != 1001 && from != 1004) {
                    if (searchType.equalsIgnoreCase(TYPE_IDOL_LIB)) {
                        JumpUtil.jumpToIdolPage(context, item);//跳转至爱豆page
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_actionbar_return) {
            // Finishes when in library mode or when not opened in library mode. Otherwise it
            // returns from a Weibo or Instagram search to library mode.
            if (searchType.equals(TYPE_IDOL_LIB) || !fromFlag) {
                finish();
            } else {
                onBackpressed();
            }
        } else if (id == R.id.ll_search) {
            // The trimmed text becomes the key. Whitespace-only input counts as empty and shows a
            // prompt instead of searching.
            key = mKeyEdt.getText().toString().trim();
            if (!TextUtils.isEmpty(key)) {
                if (IdolUtil.checkNet(context)) {
                    page = 1;
                    loadFinish = false;
                    searchInit();
                } else {
                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                }
            } else {
                UIHelper.ToastMessage(context, "请输入搜索的爱豆名称");
            }
        }
        // The type tabs only switch the mode and hint; the user still has to search. The entry
        // rows below switch mode and search at once with the key already entered.
        if (view == mTvweibo) {
            mRlsearchType.setVisibility(View.GONE);
            searchType = TYPE_WEIBO;
            searchTypechanged();
        } else if (view == mTvins) {
            mRlsearchType.setVisibility(View.GONE);
            searchType = TYPE_INS;
            searchTypechanged();
        } else if (view == mRlweiboEntrence) {
            searchType = TYPE_WEIBO;
            searchTypechanged();
            page = 1;
            loadFinish = false;
            searchInit();
        } else if (view == mRlinsEntrence) {
            searchType = TYPE_INS;
            searchTypechanged();
            page = 1;
            loadFinish = false;
            searchInit();
        }
    }

    /**
     * Weibo and Instagram modes hide the type bar. Library mode, and any unknown value, shows it.
     * Each mode sets its own hint.
     */
    private void searchTypechanged() {
        String str;
        if (searchType.equals(TYPE_WEIBO)) {
            mRlsearchType.setVisibility(View.GONE);
            str = "搜索微博帐号";
        } else if (searchType.equals(TYPE_INS)) {
            mRlsearchType.setVisibility(View.GONE);
            str = "搜索Instagram帐号";
        } else {
            mRlsearchType.setVisibility(View.VISIBLE);
            str = "搜索爱豆明星库";
        }
        mKeyEdt.setHint(str);
    }

    /**
     * Back mirrors the return button. In Weibo or Instagram mode entered from library mode, the
     * key is consumed and the screen resets instead of closing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (searchType.equals(TYPE_IDOL_LIB) || !fromFlag) {
                return super.onKeyDown(keyCode, event);
            } else {
                onBackpressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Resets to library mode without finishing: clears the text and hides results, entry rows and
     * the empty state. page is left as is, because the next search sets it to 1.
     */
    private void onBackpressed() {
        searchType = TYPE_IDOL_LIB;
        mKeyEdt.setText("");
        mKeyEdt.setHint("搜索爱豆明星库");
        mRlsearchType.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mRlweiboinsEntrence.setVisibility(View.GONE);
        mNoresultRelativeLayout.setVisibility(View.GONE);
    }

    /**
     * Any IME action runs the same search as the search button. Returning true consumes the
     * action.
     */
    private void setonclick() {
        mKeyEdt.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                key = mKeyEdt.getText().toString().trim();
                if (!TextUtils.isEmpty(key)) {
                    if (IdolUtil.checkNet(context)) {
                        page = 1;
                        loadFinish = false;
                        searchInit();
                    } else {
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    }
                } else {
                    UIHelper.ToastMessage(context, "请输入搜索的爱豆名称");
                }
                return true;
            }
        });
    }

    /**
     * The work is posted to the RecyclerView rather than run inside the adapter callback. page is
     * raised first so searchInit skips the first-page reset. Without a network, page stays
     * unchanged and loadMoreFail lets the user retry.
     */
    @Override
    public void onLoadMoreRequested() {
        Logger.LOG(TAG, "加载更多");
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (IdolUtil.checkNet(getApplicationContext())) {
                    page++;
                    searchInit();
                } else {
                    UIHelper.ToastMessage(getApplicationContext(), getApplicationContext().getResources().getString(R.string.idol_init_network_error_msg));
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Hands follow or unfollow of the tapped star to FollowHelper. The row updates only through
     * the follow-state broadcast handled by IdolSearchReceiver.
     */
    private void idolStateChanged(boolean isFollow, StarInfoListItem targetStar) {
        if (isFollow) {
            FollowHelper.getInstance(IdolApplication.getContext())
                    .startSetIdolFollow(targetStar, this, 4);
        } else if (!isFollow) {//取消关注
            FollowHelper.getInstance(IdolApplication.getContext())
                    .startSetIdolNonFollow(targetStar, this, 4);
        }
    }

    /**
     * Queries the Weibo or Instagram search with the mode, key and page, and updates the adapter
     * straight from the Observer callbacks. Statistics get the elapsed seconds, with flag 0 for
     * results and 1 for none or an error.
     */
    private void startSearchIdolTaskNew(String mode) {
        long searchStartTime = System.currentTimeMillis();
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit()
                        .create(ApiService.class)
                        .getSearchStar("https://search.starapp.example/star_search.php?", mode, key, page),
                new Observer<StarInfoListTestResponse>() {
                    @Override
                    public void onCompleted() {
                        Logger.LOG(TAG, "onCompleted");
                        // Page 1 is shown through setNewData in onNext, so only later pages need
                        // loadMoreComplete here.
                        if (page > 1) {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.LOG(TAG, "onError: " + throwable.toString());
                        // A failed first page shows the empty state. A failed later page is rolled
                        // back so a retry asks for the same page: page 3 fails, page becomes 2,
                        // and the next load-more raises it to 3 again.
                        if (page <= 1) {
                            changeView(false, true);//显示搜索无结果
                        } else {
                            page--;
                            adapter.loadMoreFail();
                        }
                        // Elapsed milliseconds become seconds, e.g. 1250 ms gives 1.25.
                        float searchTime = (System.currentTimeMillis() - searchStartTime) * 1.0f / 1000;
                        IdolUtilstatistical.initUpSearch(searchTime, 1, key, 4, mPre_page);
                    }

                    @Override
                    public void onNext(StarInfoListTestResponse starInfoListTestResponse) {
                        Logger.LOG(TAG, "搜索有结果");
                        Logger.LOG(TAG, "onNext:" + starInfoListTestResponse.toString());
                        float searchTime = (System.currentTimeMillis() - searchStartTime) * 1.0f / 1000;
                        changeView(false, false);
                        // Arrays.asList returns a fixed-size view, so the items are copied into an
                        // ArrayList before setNewData (page 1) or addData (later pages).
                        StarInfoListItem[] searchResultList = starInfoListTestResponse.list;
                        if (searchResultList != null && searchResultList.length > 0) {
                            List<StarInfoListItem> starInfoListItemList = Arrays.asList(searchResultList);
                            if (page <= 1) {
                                adapter.setNewData(new ArrayList<StarInfoListItem>(starInfoListItemList));
                            } else {
                                adapter.addData(new ArrayList<StarInfoListItem>(starInfoListItemList));
                            }
                            IdolUtilstatistical.initUpSearch(searchTime, 0, key, 4, mPre_page);
                        } else {
                            // An empty page stops further load-more. Only an empty first page
                            // shows the empty state and is logged; empty later pages are not
                            // logged.
                            adapter.loadMoreEnd(true);
                            if (page <= 1) {//当搜索结果为0时的处理
                                changeView(false, true);//显示搜索无结果
                                IdolUtilstatistical.initUpSearch(searchTime, 1, key, 4, mPre_page);
                            }
                        }
                    }
                });
    }

    /**
     * Runs the library search on a new thread through RestHttpUtil. Results go to the UI thread as
     * MyHandler messages, and page rollback is posted to the handler.
     */
    private void startSearchIdolTask() {
        final long searchStartTime = System.currentTimeMillis();
        new Thread() {
            @Override
            public void run() {
                SearchIdolRequest request = new SearchIdolRequest.Builder(key, page).create();
                restHttpUtil.request(request, new ResponseListener<StarInfoListTestResponse>() {
                    @Override
                    public void onComplete(StarInfoListTestResponse responseList) {
                        float searchTime = (System.currentTimeMillis() - searchStartTime) * 1.0f / 1000;
                        int is_empty = 0;
                        if (responseList != null) {
                            Logger.LOG(TAG, "搜索结果response != null" + responseList.toString());
                            // A first-page search starts a fresh result list; later pages append
                            // to a copy of the pages loaded so far, which replaces
                            // starInfoListItems on the UI thread.
                            ArrayList<StarInfoListItem> loadedItems = new ArrayList<>();
                            if (page > 1) {
                                loadedItems.addAll(starInfoListItems);
                            }
                            StarInfoListItem[] searchResultList = responseList.list;
                            // 少于一页的数量时不再加载更多
                            if (searchResultList != null && searchResultList.length < 10) {
                                loadFinish = true;
                            }

                            if (searchResultList != null && searchResultList.length > 0) {
                                for (int i = 0; i < searchResultList.length; i++) {
                                    loadedItems.add(searchResultList[i]);
                                }
                            }

                            // A DONE message carries loadedItems to the UI thread. An empty list
                            // can only happen on page 1, which shows the empty state.
                            if (loadedItems.size() > 0) {
                                is_empty = 0;
                                handler.sendMessage(handler.obtainMessage(SEARCH_IDOL_DONE, loadedItems));
                                IdolUtilstatistical.initUpSearch(searchTime, is_empty, key, 4, mPre_page);
                            } else {
                                is_empty = 1;
                                handler.sendEmptyMessage(SEARCH_IDOL_NO_RESULT);
                                IdolUtilstatistical.initUpSearch(searchTime, is_empty, key, 4, mPre_page);
                            }

                        } else {
                            // A null response is treated like an empty first page.
                            is_empty = 1;
                            handler.sendEmptyMessage(SEARCH_IDOL_NO_RESULT);
                            IdolUtilstatistical.initUpSearch(searchTime, is_empty, key, 4, mPre_page);
                        }
                    }

                    @Override
                    public void onRestException(RestException e) {
                        float searchTime = (System.currentTimeMillis() - searchStartTime) * 1.0f / 1000;
                        int is_empty = 0;
                        Logger.LOG(TAG, "搜索出现异常：" + e.toString());
                        is_empty = 1;
                        if (page > 1) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    page--;
                                    adapter.loadMoreFail();
                                }
                            });
                        } else {
                            handler.sendEmptyMessage(SEARCH_IDOL_NO_RESULT);
                        }
                        IdolUtilstatistical.initUpSearch(searchTime, is_empty, key, 4, mPre_page);
                    }
                });
            }

        }.start();
    }

    /**
     * Switches between loading, no-result and result states. It always hides the type bar and
     * entry rows first. In library mode, both the no-result and result states show the
     * Weibo/Instagram entry rows again, so the same keyword can be tried there.
     */
    private void changeView(boolean isLoading, boolean isNoResult) {
        mRlsearchType.setVisibility(View.GONE);
        mRlweiboinsEntrence.setVisibility(View.GONE);
        if (isLoading) {
            mLoadingLinearLayout.setVisibility(View.VISIBLE);
            mNoresultRelativeLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            if (isNoResult) {
                // INVISIBLE rather than GONE keeps the loading view's space in the layout.
                mLoadingLinearLayout.setVisibility(View.INVISIBLE);
                mNoresultRelativeLayout.setVisibility(View.VISIBLE);
                if (searchType.equalsIgnoreCase(TYPE_IDOL_LIB)) {
                    mRlweiboinsEntrence.setVisibility(View.VISIBLE);
                }
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mLoadingLinearLayout.setVisibility(View.INVISIBLE);
                mNoresultRelativeLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                if (searchType.equals(TYPE_IDOL_LIB)) {
                    mRlweiboinsEntrence.setVisibility(View.VISIBLE);
                }
            }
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
     * Teardown runs inside try/catch, so a failure there is only logged and super.onDestroy still
     * runs.
     */
    @Override
    protected void onDestroy() {
        try {
            if (receiver != null) {
                // context is this activity, the same object that registered the receiver in
                // onCreate.
                context.unregisterReceiver(receiver);
            }
            if (from == FROM_SEARCH_IDOL_AC) {
                if (userFollowedList == null || userFollowedList.size() > 0) {
                    String idols_ids = "";
                    if (userFollowedList != null) {
                        for (int i = 0; i < userFollowedList.size(); i++) {
                            idols_ids += userFollowedList.get(i).getSid() + ",";
                        }
                    } else {
                        Logger.LOG(TAG, "userFollowedList == null");
                    }
                }
            }

        } catch (Exception e) {
            Logger.LOG(TAG, e.toString());
        }
        super.onDestroy();
    }

    /**
     * Registered in onCreate for the two actions in its filter. "activity_finish" closes the
     * screen. A follow change reloads the followed stars from storage and rebinds the rows so
     * their follow buttons match.
     */
    class IdolSearchReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("activity_finish")) {
                finish();
            } else if (intent.getAction().equalsIgnoreCase("idol_follow_state_changed")) {
                Logger.LOG(TAG, "更新已关注列表大小");
                ArrayList<UserFollow> userFollowedListNew = UserFollowParamSharedPreference.getInstance().getUserFollow(context);
                if (userFollowedListNew != null && userFollowedListNew.size() > 0) {
                    userFollowedList.clear();
                    for (int i = 0; i < userFollowedListNew.size(); i++) {
                        userFollowedList.add(userFollowedListNew.get(i).getStarinfo());
                    }
                    adapter.notifyDataSetChanged();
                } else if (userFollowedListNew == null || userFollowedListNew.size() == 0) {
                    if (userFollowedList.size() == 1) {
                        userFollowedList.remove(0);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
