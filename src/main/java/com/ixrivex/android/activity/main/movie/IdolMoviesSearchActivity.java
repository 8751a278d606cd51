/*
 * Searches movies by title keyword, fetching results from the server ten per page, and shows a
 * loading panel, a pull-up result list or a no-result panel. A search starts from the "key" extra
 * in onCreate, the keyboard action or the search button, and the last two reset page and
 * loadFinish first. startSearchMovieTask advances page and sends the request from a new thread.
 * Its callback appends results to searchResultMoviesTemp and posts a message code to handler.
 * doHandlerStuff then copies that list into searchResultMovies, which the adapter shows, and
 * switches the panels. Pulling up requests the next page until a short page sets loadFinish, and
 * an "activity_finish" broadcast closes the screen.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.feedback.FeedbackMain;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.SearchMovieRequest;
import com.ixrivex.android.apis.SearchMovieResponse;
import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class IdolMoviesSearchActivity extends BaseActivity {

    private static final String TAG = "IdolMoviesSearchActivity";
    private Context context;
    private RestHttpUtil restHttpUtil;
    private LinearLayout returnLinearLayout;
    private LinearLayout searchLinearLayout;
    private EditText searchEditText;
    private ListView listview;
    private PullToRefreshListView pullToRefreshListView;
    private TextView feedBackTextView;
    private LinearLayout loadLinearLayout;
    private RelativeLayout noResultRelativeLayout;
    private IdolMoviesSearchActivityAdapter adapter;
    private IdolMoviesSearchActivityReceiver receiver;
    /**
     * Current search text, read by each request and handed to the adapter through setKey.
     */
    private String key;
    /**
     * The list the adapter displays. Only doHandlerStuff refills it, by copying from
     * searchResultMoviesTemp.
     */
    private ArrayList<Movie> searchResultMovies = new ArrayList<Movie>();
    /**
     * Collects pages as responses arrive in the request callback. It is cleared when a first-page
     * response comes back.
     */
    private ArrayList<Movie> searchResultMoviesTemp = new ArrayList<Movie>();
    /**
     * Number of the last page requested. 0 means no request yet, so the next request asks for page
     * 1 and shows the loading panel.
     */
    private int page = 0;
    private int allcount = 0;
    /**
     * 加载更多的时候做判断
     **/
    private boolean loadFinish;
    /**
     * Page size sent with each request. A page shorter than this sets loadFinish, for example 7
     * results on page 2.
     */
    private static final int SEARCHE_MOVIE_PAGE_COUNT = 10;

    /**
     * Message codes posted to handler by the request callback and the pull-up listener, and
     * handled in doHandlerStuff.
     */
    private static final int SEARCH_FINISH_NO_RESULT = 10010;
    private static final int SEARCH_FINISH_HAVE_RESULT = 10011;
    private static final int ON_REFRESH_NETWORK_ERROR = 10012;
    /**
     * Taken from the "pre_page" extra (default 0) and only passed through to
     * IdolUtilstatistical.initUpSearch.
     */
    private int mPre_page;

    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case SEARCH_FINISH_NO_RESULT:
                Logger.LOG(TAG, "搜索完成没有数据");
                loadLinearLayout.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.GONE);
                noResultRelativeLayout.setVisibility(View.VISIBLE);
                break;
            case SEARCH_FINISH_HAVE_RESULT:
                Logger.LOG(TAG, "搜索完成有数据");
                // Stops any running pull-up animation before the list is shown again.
                pullToRefreshListView.onRefreshComplete();
                loadLinearLayout.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                noResultRelativeLayout.setVisibility(View.INVISIBLE);
                if (searchResultMovies != null && searchResultMovies.size() > 0) {
                    searchResultMovies.clear();
                }
                // The copy keeps the list the adapter shows apart from the one the request
                // callback appends to.
                for (int i = 0; i < searchResultMoviesTemp.size(); i++) {
                    searchResultMovies.add(searchResultMoviesTemp.get(i));
                }
                adapter.setmDatas(searchResultMovies);
                adapter.notifyDataSetChanged();
                // After a short page, pulling is disabled. Otherwise pull-from-end stays on so the
                // next page can be requested.
                if (loadFinish) {
                    pullToRefreshListView.setMode(Mode.DISABLED);
                } else {
                    pullToRefreshListView.setMode(Mode.PULL_FROM_END);
                }
                break;
            // A failed later page keeps the current list and only ends the pull and shows a toast.
            case ON_REFRESH_NETWORK_ERROR:
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.activity_idol_movies_search);
        context = this;
        restHttpUtil = RestHttpUtil.getInstance(this);
        //activit管理
        IdolApplicationManager.getInstance().addActivity(this);
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("activity_finish");
        receiver = new IdolMoviesSearchActivityReceiver();
        // Registered here and unregistered in onDestroy. It lets an "activity_finish" broadcast
        // close this screen.
        registerReceiver(receiver, intentFilter);
        //注册数据
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            key = mBundle.getString("key");
        } else {
            Logger.LOG(TAG, "bundle = null>>>");
        }
        // Without a "key" extra, key stays null, so the TextUtils.isEmpty check below opens the
        // keyboard instead of searching.
        mPre_page = getIntent().getIntExtra("pre_page", 0);
        initView();
        setOnclickEvent();
        // Page is still 0 here, so this first request asks for page 1 and shows the loading panel.
        if (!TextUtils.isEmpty(key)) {
            adapter.setKey(key);
            searchEditText.setText(key);
            if (IdolUtil.checkNet(context)) {
                startSearchMovieTask();
            } else {
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
            }
        } else {
            //输入法弹出
            PublicMethod.openInputMethod(searchEditText);
        }
    }

    private void initView() {
        returnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
        noResultRelativeLayout = (RelativeLayout) findViewById(R.id.rl_search_no_result);
        searchEditText = (EditText) findViewById(R.id.et_search_movie_title);
        searchLinearLayout = (LinearLayout) findViewById(R.id.ll_search);
        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listview);
        feedBackTextView = (TextView) findViewById(R.id.tv_feedback);
        loadLinearLayout = (LinearLayout) findViewById(R.id.ll_loading);
        // Pulling stays disabled until a first result page decides the mode in doHandlerStuff.
        pullToRefreshListView.setMode(Mode.DISABLED);
        listview = pullToRefreshListView.getRefreshableView();
        listview.setDivider(null);
        listview.setCacheColorHint(0);
        listview.setSelector(new ColorDrawable(0x00000000));
        // The adapter is built over searchResultMovies, the same list object doHandlerStuff
        // refills later.
        adapter = new IdolMoviesSearchActivityAdapter(context, this, searchResultMovies, R.layout.list_item_search_movies);
        listview.setAdapter(adapter);
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            // The busy flag is set while touch-scrolling or flinging. When scrolling stops, it is
            // cleared and notifyDataSetChanged rebinds the visible rows with busy false.
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // 是当屏幕停止滚动时
                    case SCROLL_STATE_IDLE:
                        adapter.setBusy(false);
                        adapter.notifyDataSetChanged();
                        break;
                    // 当屏幕滚动且用户使用的触碰或手指还在屏幕上时
                    case SCROLL_STATE_TOUCH_SCROLL:
                        adapter.setBusy(true);
                        break;
                    // 由于用户的操作，屏幕产生惯性滑动时
                    case SCROLL_STATE_FLING:
                        adapter.setBusy(true);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });
        pullToRefreshListView
                .setOnRefreshListener(new OnRefreshListener2<ListView>() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                    }

                    // Loads the next page. Without a network it posts ON_REFRESH_NETWORK_ERROR, so
                    // the pull animation still ends.
                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        Logger.LOG(TAG, ">>>>++++++onPullUpToRefresh>>>>");
                        if (IdolUtil.checkNet(context)) {
                            startSearchMovieTask();
                        } else {
                            handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                        }
                    }
                });

    }

    private void setOnclickEvent() {
        // Any editor action runs the search, whatever its actionId, and returning true consumes
        // the event.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Logger.LOG(TAG, "回车:" + actionId + "_");
                key = searchEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(key)) {
                    if (IdolUtil.checkNet(context)) {
                        // Resetting loadFinish and page makes a new keyword start at page 1. Its
                        // first response then clears the old results in searchResultMoviesTemp.
                        loadFinish = false;
                        page = 0;
                        adapter.setKey(key);
                        startSearchMovieTask();
                    } else {
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    }
                } else {
                    UIHelper.ToastMessage(context, "请输入搜索的片名");
                }
                return true;
            }
        });
        returnLinearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchLinearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, "onClick>>>>>");
                key = searchEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(key)) {
                    if (IdolUtil.checkNet(context)) {
                        loadFinish = false;
                        page = 0;
                        adapter.setKey(key);
                        startSearchMovieTask();
                    } else {
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    }
                } else {
                    UIHelper.ToastMessage(context, "请输入搜索的片名");
                }
            }
        });
        feedBackTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent();
                mIntent.setClass(context, FeedbackMain.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle mBundle = new Bundle();
                // feedbackType 2 is passed to FeedbackMain in the extras.
                mBundle.putInt("feedbackType", 2);
                mIntent.putExtras(mBundle);
                context.startActivity(mIntent);
            }
        });
    }

    /**
     * Must be called on the UI thread, because it hides the keyboard and changes panel visibility
     * before starting the background thread.
     */
    private void startSearchMovieTask() {
        // Used to report elapsed seconds to the statistics, for example 1500 ms gives totalTime
        // 1.5.
        final long searchStartTime = System.currentTimeMillis();// 返回当前的毫秒数
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        // Only a first-page request (page 0 before the increment) shows the loading panel and
        // hides the list and no-result panel.
        if (page < 1) {
            loadLinearLayout.setVisibility(View.VISIBLE);
            noResultRelativeLayout.setVisibility(View.INVISIBLE);
            pullToRefreshListView.setVisibility(View.INVISIBLE);
        }
        page++;
        // The callback uses this final copy to know which page it answered, even if page changes
        // before the response arrives.
        final int requestPage = page;
        new Thread() {
            public void run() {
                // Do networking task in background
                String utValue = System.currentTimeMillis() + "|" + IdolUtil.getVersionCode(context) + "|And";
                Logger.LOG(TAG, ">>>>>>++++++utValue ==" + utValue);
                try {
                    String encodedData = utValue;
                    byte[] b = encodedData.getBytes();
                    Logger.LOG(TAG, ">>>>>>++++++加密前 encodedData：" + new String(b));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The last Builder argument is passed as null, and key is read when the thread
                // runs.
                SearchMovieRequest request = new SearchMovieRequest.Builder(key, requestPage, SEARCHE_MOVIE_PAGE_COUNT, null).create();
                restHttpUtil.request(request, new ResponseListener<SearchMovieResponse>() {
                    @Override
                    public void onComplete(SearchMovieResponse response) {
                        long endTime = System.currentTimeMillis();
                        float totalTime = (float) (endTime - searchStartTime) * 1.0f / 1000;
                        if (response != null) {
                            Logger.LOG(TAG, "搜索结果response != null" + response.toString());
                            Movie[] list = response.list;
                            allcount = response.allcount;
                            // For example, a page of 10 keeps pulling enabled, while page 3
                            // returning 4 items sets loadFinish, so doHandlerStuff disables
                            // pulling.
                            if (list != null && list.length < SEARCHE_MOVIE_PAGE_COUNT) {
                                loadFinish = true;
                            }
                            if (list != null) {
                                // Only a first-page response clears the accumulated results, so
                                // later pages append to earlier ones.
                                if (searchResultMoviesTemp != null && searchResultMoviesTemp.size() > 0 && requestPage <= 1) {
                                    searchResultMoviesTemp.clear();
                                }
                                for (int i = 0; i < list.length; i++) {
                                    searchResultMoviesTemp.add(list[i]);
                                }
                                // The second initUpSearch argument is 0 when results exist and 1
                                // when there are none. An empty list on a later page with nothing
                                // accumulated posts no message.
                                if (searchResultMoviesTemp.size() > 0) {
                                    handler.sendEmptyMessage(SEARCH_FINISH_HAVE_RESULT);
                                    IdolUtilstatistical.initUpSearch(totalTime, 0, key, 3, mPre_page);
                                } else if (searchResultMoviesTemp.size() <= 0 && requestPage <= 1) {
                                    handler.sendEmptyMessage(SEARCH_FINISH_NO_RESULT);
                                    IdolUtilstatistical.initUpSearch(totalTime, 1, key, 3, mPre_page);
                                }
                            } else {
                                // A null list or a null response shows the no-result panel
                                // whatever page was requested.
                                handler.sendEmptyMessage(SEARCH_FINISH_NO_RESULT);
                                IdolUtilstatistical.initUpSearch(totalTime, 1, key, 3, mPre_page);
                            }
                        } else {
                            Logger.LOG(TAG, "response == null");
                            handler.sendEmptyMessage(SEARCH_FINISH_NO_RESULT);
                            IdolUtilstatistical.initUpSearch(totalTime, 1, key, 3, mPre_page);
                        }
                    }

                    @Override
                    public void onRestException(RestException e) {
                        Logger.LOG(TAG, "搜索影片列表出现异常：" + e.toString());
                        long endTime = System.currentTimeMillis();
                        float totalTime = (float) (endTime - searchStartTime) * 1.0f / 1000;
                        // A failure on the first page shows the no-result panel; a later page ends
                        // the pull and is requested again on the next pull.
                        IdolUtilstatistical.initUpSearch(totalTime, 1, key, 3, mPre_page);
                        if (requestPage <= 1) {
                            handler.sendEmptyMessage(SEARCH_FINISH_NO_RESULT);
                        } else {
                            // The page number is rolled back only if no newer request has advanced
                            // it. For example, if page 3 fails while page is still 3, page becomes
                            // 2 and the next pull asks for 3 again.
                            if (page == requestPage) {
                                page = requestPage - 1;
                            }
                            handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                        }
                    }

                });
            }
        }.start();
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
    protected void onDestroy() {
        super.onDestroy();
        // Any exception thrown while unregistering is caught and ignored, so onDestroy always
        // completes.
        try {
            //注销广播
            if (receiver != null) {
                context.unregisterReceiver(receiver);
            }
        } catch (Exception e) {
        }
    }

    //广播定义
    class IdolMoviesSearchActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            // The action is compared case-insensitively and closes this activity.
            if (intent.getAction().equalsIgnoreCase("activity_finish")) {
                finish();
            }
        }
    }

    /**
     * Passes each message on to doHandlerStuff of the IdolMoviesSearchActivity it was built with.
     */
    private static class MyHandler extends WeakReferenceHandler<IdolMoviesSearchActivity> {

        public MyHandler(IdolMoviesSearchActivity reference) {
            super(reference);
        }

        @Override
        public void handleMessage(IdolMoviesSearchActivity reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Created with the activity itself. startSearchMovieTask's callback and the pull-up listener
     * post their message codes here.
     */
    MyHandler handler = new MyHandler(this);


}
