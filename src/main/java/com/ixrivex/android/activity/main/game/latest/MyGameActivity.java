/*
 * Shows the user's game downloads in two lists, in progress and finished, plus recommended games
 * fetched from a remote JSON feed. Every list takes its state from the DataHelper database, keyed
 * by download URL. onResume rebuilds both download lists and re-syncs recommendation states, and
 * adapters call back through IFreshListener to start a download, mark a game installed or force a
 * reload. A long press stores the position and database bean, then opens a confirm dialog whose
 * buttons route back to onClick, where clear() deletes the record and file. FileDownloader status
 * events go to the in-progress adapter.
 */
package com.ixrivex.android.activity.main.game.latest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.dialog.NormalTextDialog;
import com.ixrivex.android.activity.main.game.latest.adapter.GameAdapter;
import com.ixrivex.android.activity.main.game.latest.adapter.GameAdapterrecycler;
import com.ixrivex.android.activity.main.game.latest.bean.DownLoadManagerBean;
import com.ixrivex.android.activity.main.game.latest.db.DataHelper;
import com.ixrivex.android.activity.main.game.latest.listener.IFreshListener;
import com.ixrivex.android.apis.bean.IdolGame;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.HotHttpData;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolAppUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.FullyLinearLayoutManager;
import com.ixrivex.android.util.view.MultipleStatusView;
import com.ixrivex.android.util.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.wlf.filedownloader.FileDownloader;

import rx.Observer;

/**
 * 我的游戏
 */
public class MyGameActivity extends BaseActivity implements IFreshListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, View.OnClickListener, GameAdapterrecycler.OnItemClickLitener {
    private static final String TAG = "MyGameActivity";
    private NetworkConnectChangedReceiver mNetworkChangeListener;
    private ImageView iv_game;
    private TextView tv_title;
    private TextView tv_size;
    private TextView tv_down_num;
    private TextView tv_description;
    private Button btn_down, btnState;
    private TextView game_down_size;
    private RelativeLayout rl_game_desc;

    private ImageButton mIbtnReturn;
    private TextView txt_see_more, txt_downloading, txt_downloaded;
    private LinearLayout ll_game_loading, ll_game_loaded, ll_game_recommend;
    private RecyclerView lv_loading;
    private MyListView lv_loaded, lv_recommend;
    private GameAdapterrecycler loadingAdapter;
    private GameAdapter loadedAdapter, recommendAdapter;
    private MultipleStatusView mMultipView;
    private TextView loadingTxt;
    private RelativeLayout rl_game_progress;
    /**
     * Rows of the in-progress list; the same list object is handed to every GameAdapterrecycler,
     * so it is cleared and refilled in place rather than replaced.
     */
    private List<DownLoadManagerBean> mDatas_loading = new ArrayList<>();
    private List<DownLoadManagerBean> mDatas_loaded = new ArrayList<>();
    /**
     * Collapsed preview of mDatas_loaded, shown instead of the full list when more than three
     * games are finished.
     */
    private List<DownLoadManagerBean> mDatas_loaded_temp = new ArrayList<>();
    private ArrayList<DownLoadManagerBean> mDatas_recomment = new ArrayList<>();
    /**
     * Database copy of the bean picked by the last long press; the dialog's confirm branch deletes
     * by its path.
     */
    private DownLoadManagerBean downBean;
    private List<String> urlList = new ArrayList<>();
    private NormalTextDialog dialog;
    private DataHelper sqDB;
    private List<DownLoadManagerBean> list;
    /**
     * Position from the last long press; clear() removes this index from mDatas_loading when
     * isLoading is true.
     */
    private int itemId;
    /**
     * True when the pending delete came from the in-progress list, so clear() can patch that list
     * directly instead of rebuilding everything.
     */
    private boolean isLoading = false;
    private boolean isSeeMore = false;
    private boolean isClearDownMap = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_new_game);
        sqDB = new DataHelper(IdolApplication.getApplication().getDataBase());
        // initView must run before initAdapter, which attaches adapters to the list views it looks
        // up.
        initView();
        registerBroadcast();
        initAdapter();
        getRecommendList();
        loadingTxt = (TextView) findViewById(R.id.txt_loading);
        loadingTxt.setVisibility(View.GONE);
        mMultipView.showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume so that downloads finished or installs done while the screen was
        // hidden show up in the right list.
        initLoadingLoadedData();
        refreshRecommendList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the receiver registered in onCreate and the listener registered in
        // initAdapter; leaving either registered would keep this activity referenced after
        // destruction.
        unregisterReceiver(mNetworkChangeListener);
        FileDownloader.unregisterDownloadStatusListener(loadingAdapter);
    }

    @Override
    public void onRecItemClick(View view, int position) {
        Logger.LOG(TAG, ">>>>>>++++++onRecItemClick++++++>>>>>>");
    }

    @Override
    public void onRecItemLongClick(View view, int position) {
        // Storing the position and flag here is what makes clear() remove the right row once the
        // dialog is confirmed.
        itemId = position;
        DownLoadManagerBean bean = mDatas_loading.get(position);
        isLoading = true;
        if (position == 0) {
            isClearDownMap = true;
        }
        downBean = sqDB.getBeanByUrl(bean.getPath());
        dialog = new NormalTextDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        String title = bean.getName();
        if (title == null) {
            title = "";
        }
        dialog.setContentText("确认是否删除" + title);
        dialog.setBtnText("确认", "取消");
        // Both dialog buttons report to this activity's onClick, which tells confirm from cancel
        // by view id.
        dialog.setBtnClickListener(this, this);
        dialog.show();
    }

    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mNetworkChangeListener = new NetworkConnectChangedReceiver();
        registerReceiver(mNetworkChangeListener, filter);
    }

    private void getRecommendList() {
        // Loads the recommendation feed asynchronously; success swaps the status view to content,
        // failure shows the empty view.
        IdolHttpRequest.setSubscribe(
                RetrofitUtil.getRetrofit().create(ApiService.class).getGameList("https://fanapp.example/game_center.json"),
                new Observer<HotHttpData>() {
                    @Override
                    public void onCompleted() {
                        Logger.errord("----completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        mMultipView.showEmpty();
                        loadingTxt.setVisibility(View.GONE);
                        Logger.errord("onError: " + e.toString());
                    }

                    @Override
                    public void onNext(HotHttpData hotHttpData) {
                        Logger.errord("----onNext");
                        mMultipView.showContent();
                        loadingTxt.setVisibility(View.GONE);
                        if (hotHttpData != null) {
                            mDatas_recomment.clear();
                            List<IdolGame> hot_list = hotHttpData.getHot_list();
                            List<DownLoadManagerBean> lists = new ArrayList<>();
                            // For each game, a database state of 2 or 5 reuses the stored bean and
                            // forces it to 5 in memory if its package is installed. Any other
                            // state yields a fresh bean with state 4, keyed by the CPS address.
                            for (IdolGame gameRecommend : hot_list) {
                                int state = sqDB.getState(gameRecommend.getCps_address());
                                Logger.errord("state...." + state);
                                if (state == 2 || state == 5) {
                                    DownLoadManagerBean bean = sqDB.getBeanByUrl(gameRecommend.getCps_address());
                                    if (IdolAppUtil.isPkgInstalled(getApplicationContext(), gameRecommend.getPkg())) {
                                        Logger.errord("已安装---------------" + gameRecommend.getPkg());
                                        bean.setState(5);
                                    }
                                    lists.add(bean);
                                } else {
                                    DownLoadManagerBean downLoadManagerBean = new DownLoadManagerBean();
                                    downLoadManagerBean.setIdolGame(gameRecommend);
                                    downLoadManagerBean.setState(4);
                                    downLoadManagerBean.setPath(gameRecommend.getCps_address());
                                    downLoadManagerBean.setName(gameRecommend.getTitle());
                                    downLoadManagerBean.setTime(System.currentTimeMillis());
                                    lists.add(downLoadManagerBean);
                                    Logger.errord(downLoadManagerBean.toString());
                                }
                            }
                            mDatas_recomment.addAll(lists);
                            // Overwrites every bean's state from the database again, so the
                            // in-memory adjustments above last only if the stored state agrees.
                            refreshRecommendList();
                            recommendAdapter.notifyDataSetChanged();
                            findViewById(R.id.ll_game_recommend).setVisibility(View.VISIBLE);
                            findViewById(R.id.txt_loading).setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Re-reads each recommendation's state by path. For example, stored -1, 6 or 7 becomes 4,
     * stored 4 becomes 0, and any other value is copied along with the stored download directory.
     * The list is iterated in place, so the adapter only needs a notify.
     */
    public void refreshRecommendList() {
        for (DownLoadManagerBean bean : mDatas_recomment) {
            int state = sqDB.getState(bean.getPath());
            if (state == -1 || state == 6 || state == 7) {
                bean.setState(4);
            } else {
                if (state == 4) {
                    state = 0;
                }
                bean.setState(state);
                bean.setDirectory(sqDB.getDirectory(bean.getPath()));
            }
        }
        recommendAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        // The in-progress adapter reads and writes download rows through sqDB itself, besides
        // receiving FileDownloader status events.
        loadingAdapter = new GameAdapterrecycler(this, mDatas_loading, sqDB, "");
        loadedAdapter = new GameAdapter(this, mDatas_loaded, true);
        loadedAdapter.setFreshCallBack(this);
        recommendAdapter = new GameAdapter(this, mDatas_recomment, false);
        recommendAdapter.setFreshCallBack(this);
        lv_recommend.setAdapter(recommendAdapter);
        lv_recommend.setOnItemClickListener(this);

        //添加正在下载Adapter
        lv_loading.setLayoutManager(new FullyLinearLayoutManager(MyGameActivity.this, LinearLayoutManager.VERTICAL, false));
        loadingAdapter.setFreshCallBack(this);
        loadingAdapter.setOnItemClickLitener(this);
        lv_loading.setAdapter(loadingAdapter);
        loadingAdapter.setFreshCallBack(this);
        lv_loaded.setAdapter(loadedAdapter);
        lv_loaded.setOnItemClickListener(this);
        lv_loaded.setOnItemLongClickListener(this);

        // Must be undone in onDestroy and whenever refreshData swaps in a new adapter.
        FileDownloader.registerDownloadStatusListener(loadingAdapter);
    }

    private void initLoadingLoadedData() {
        this.mDatas_loaded.clear();
        this.mDatas_loading.clear();
        urlList.clear();
        // Passing null fetches the stored download beans; each is sorted into the finished or
        // in-progress list by its state.
        this.list = sqDB.getListDownLoadBean(null);

        if (list != null && list.size() > 0) {
            for (DownLoadManagerBean bean : list) {
                if (bean.getState() == 2 || bean.getState() == 5) {
                    // A state-5 bean whose package is no longer installed is deleted instead of
                    // listed. Because isLoading is false, clear() calls this method again, so the
                    // scan restarts over the shortened table and this pass stops.
                    if (IdolAppUtil.isPkgInstalled(this, bean.getIdolGame().getPkg())) {
                        bean.setState(5);
                        sqDB.updateState(bean.getPath(), 5);
                    } else {
                        if (bean.getState() == 5) {
                            isLoading = false;
                            clear(bean.getPath(), bean);
                            return;
                        }
                    }

                    mDatas_loaded.add(bean);
                } else {
                    mDatas_loading.add(bean);
                    urlList.add(bean.getPath());
                }
            }
            // Only refreshed when the table has rows; with an empty table the empty view is shown
            // instead.
            loadingAdapter.updateShow();
        }
        if (list == null || list.size() == 0) {
            findViewById(R.id.game_empty_view).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.game_empty_view).setVisibility(View.GONE);
        }
        if (mDatas_loaded == null || mDatas_loaded.size() <= 0) {
            findViewById(R.id.ll_game_downloaded).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_game_downloaded).setVisibility(View.VISIBLE);
        }
        if (mDatas_loading == null || mDatas_loading.size() <= 0) {
            findViewById(R.id.ll_game_downloading).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_game_downloading).setVisibility(View.VISIBLE);
        }
        txt_downloading.setText("进行中(" + mDatas_loading.size() + ")");

        // With more than three finished games only the first is previewed. For example, with 5
        // finished, the temp list holds 1 and the link reads "查看更多(4)"; tapping it shows all five.
        if (mDatas_loaded.size() > 3) {
            mDatas_loaded_temp.clear();
            int i = 0;
            for (DownLoadManagerBean bean : mDatas_loaded) {
                if (i < 1) {
                    mDatas_loaded_temp.add(bean);
                    i++;
                    Logger.errord(mDatas_loaded_temp.size() + "-------------");
                }
            }
            txt_see_more.setVisibility(View.VISIBLE);
            isSeeMore = false;
            loadedAdapter.upDataList(mDatas_loaded_temp);
            int count = mDatas_loaded.size() - mDatas_loaded_temp.size();
            txt_see_more.setText("查看更多(" + count + ")");

        } else {
            txt_see_more.setVisibility(View.GONE);
            loadedAdapter.upDataList(mDatas_loaded);
        }
        txt_downloaded.setText("已完成(" + mDatas_loaded.size() + ")");
    }

    /**
     * Besides reloading data, it replaces the in-progress adapter and moves the FileDownloader
     * registration to the new one, so status events never reach a detached adapter.
     */
    @Override
    public void refreshData() {
        initLoadingLoadedData();
        FileDownloader.unregisterDownloadStatusListener(loadingAdapter);
        loadingAdapter = new GameAdapterrecycler(this, mDatas_loading, sqDB, "");
        loadingAdapter.setFreshCallBack(this);
        loadingAdapter.setOnItemClickLitener(this);
        lv_loading.setAdapter(loadingAdapter);
        FileDownloader.registerDownloadStatusListener(loadingAdapter);
        refreshRecommendList();
    }

    @Override
    public void refreshData(DownLoadManagerBean idolGame) {
        // Persists state 5 for this path and package, then pushes that state into the
        // recommendation rows.
        sqDB.updateState(5, idolGame.getPath(), idolGame.getIdolGame().getPkg());
        refreshRecommendList();
    }

    @Override
    public void refreshNotDownData(DownLoadManagerBean downLoadManagerBean) {
        // A URL already in the table is deleted first, so the insert below starts from a clean row
        // with state 4 and size 0.
        if (sqDB.containsUrl(downLoadManagerBean.getPath())) {
            IdolApplication.getInstance().showToast("该游戏已在下载列表中");
            sqDB.deleteId(downLoadManagerBean.getPath());
        }
        downLoadManagerBean.setState(4);
        downLoadManagerBean.setDsize(0);
        boolean adddb = sqDB.addDownLoadBean(downLoadManagerBean);
        Log.i(TAG, "refreshNotDownData: " + adddb);
        if (adddb) {
            IdolApplication.getInstance().showToast("添加下载成功");
        } else {
            IdolApplication.getInstance().showToast("添加下载失败");
        }
        // The bean joins the in-progress list and the download starts whatever the insert
        // returned; the toast is the only sign of a failed insert.
        mDatas_loading.add(downLoadManagerBean);
        FileDownloader.start(downLoadManagerBean.getPath());
        IdolUtilstatistical.getInstance().initIdolGameapkdownload(downLoadManagerBean.getIdolGame());
        loadingAdapter.updateShow();
        findViewById(R.id.ll_game_downloading).setVisibility(View.VISIBLE);
        txt_downloading.setText("进行中(" + mDatas_loading.size() + ")");
        findViewById(R.id.game_empty_view).setVisibility(View.GONE);
        recommendAdapter.notifyDataSetChanged();
        refreshRecommendList();
    }

    private void initView() {
        mMultipView = (MultipleStatusView) findViewById(R.id.multi_state_view);
        txt_see_more = (TextView) findViewById(R.id.see_more);
        txt_downloaded = (TextView) findViewById(R.id.txt_downloaded);
        txt_downloading = (TextView) findViewById(R.id.txt_downloading);
        txt_see_more.setOnClickListener(this);

        mIbtnReturn = (ImageButton) this.findViewById(R.id.ibtn_return);
        mIbtnReturn.setOnClickListener(this);

        ll_game_loading = (LinearLayout) this.findViewById(R.id.ll_game_downloading);
        ll_game_loaded = (LinearLayout) this.findViewById(R.id.ll_game_downloaded);
        ll_game_recommend = (LinearLayout) this.findViewById(R.id.ll_game_recommend);


        lv_loading = (RecyclerView) this.findViewById(R.id.lv_downloading1);
        lv_loaded = (MyListView) this.findViewById(R.id.lv_downloaded);
        lv_recommend = (MyListView) this.findViewById(R.id.lv_recommend);
        // A transparent cache hint and selector remove the default list highlight on both plain
        // list views.
        lv_loaded.setCacheColorHint(0);
        lv_loaded.setSelector(new ColorDrawable(0));
        lv_recommend.setCacheColorHint(0);
        lv_recommend.setSelector(new ColorDrawable(0));
        mMultipView.setOnRetryClickListener(onRetryClickListener);
    }

    private View.OnClickListener onRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 这里处理重试逻辑
            int state = mMultipView.getViewStatus();
            Logs.i("重试逻辑：" + state);

            // Retrying only acts when the status view reports state 2 or 4. It reloads the feed
            // when checkNet passes and otherwise switches to the no-network view.
            if (state == 2 || state == 4) {
                if (IdolUtil.checkNet(getBaseContext())) {
                    mMultipView.showLoading();
                    getRecommendList();

                } else {
                    Logs.i("重试逻辑：" + state);
                    mMultipView.showNoNetwork();
                }
            }
        }
    };
    /**
     * Static, so the last accepted click time is shared by every instance of this activity.
     */
    private static long lastClickTime;

    /**
     * Returns true when the previous accepted click was less than t ms ago and then keeps the old
     * timestamp. For example, with t=500, clicks at 1000 and 1300 give a gap of 300, so true; a
     * click at 1600 gives a gap of 600, so it is false and becomes the new reference.
     */
    public boolean isFastDoubleClick(int t) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < t) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        switch (parent.getId()) {
            case R.id.lv_recommend:
                IdolGame idolGame = mDatas_recomment.get(position).getIdolGame();
                // Games with H5 flag 1 do nothing on tap; others open a browser detail page built
                // from the game id.
                if (idolGame.getH5_flag() == 1) {
                    return;
                }
                JumpUtil.jumpToBrower(this, "https://fanapp.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=1");
                break;
        }
    }

    /**
     * The row's bean decides which list the delete targets, and the flags and index set here are
     * read later by clear(). Returning false leaves the event unconsumed.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        DownLoadManagerBean bean = null;
        itemId = position;
        switch (parent.getId()) {
            case R.id.lv_downloading:
                bean = mDatas_loading.get(position);
                isLoading = true;
                if (id == 0){
                    isClearDownMap = true;
                }
                break;
            case R.id.lv_downloaded:
                isLoading = false;
                bean = mDatas_loaded.get(position);
                break;
            case R.id.ibtn_return:
                finish();
                break;
        }
        downBean = sqDB.getBeanByUrl(bean.getPath());
        dialog = new NormalTextDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        String title = bean.getName();
        if (title == null) {
            title = "";
        }
        dialog.setContentText("确认是否删除" + title);
        dialog.setBtnText("确认", "取消");
        dialog.setBtnClickListener(this, this);
        dialog.show();
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                if (dialog != null && dialog.isShowing()) {
                    // Deletes by the database bean saved at long-press time, not by the row
                    // object, so the path matches the stored record.
                    clear(downBean.getPath(), downBean);
                    dialog.dismiss();
                }
                break;
            case R.id.btn_cancel:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.see_more:
                isSeeMore = true;
                loadedAdapter.upDataList(mDatas_loaded);
                txt_see_more.setVisibility(View.GONE);
                break;
            case R.id.ibtn_return:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Removes the database row and the downloaded file by path, then re-syncs recommendation
     * states. An in-progress delete patches that list by itemId and updates its header and empty
     * view; any other delete rebuilds both lists from the database.
     */
    public void clear(String filePath, DownLoadManagerBean gameInfo) {
        Logger.errord("---------------------" + sqDB.getId(filePath));
        boolean delete = sqDB.deleteId(filePath);
        FileDownloader.delete(filePath,true,null);
        Logger.errord("---------------------" + delete);
        refreshRecommendList();
        if (isLoading) {
            Log.i(TAG, "clear: " + isLoading);
            mDatas_loading.remove(itemId);
            loadingAdapter.updateShow();
            if (mDatas_loading != null && mDatas_loading.size() > 0) {
                findViewById(R.id.ll_game_downloading).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.ll_game_downloading).setVisibility(View.GONE);
            }
            txt_downloading.setText("进行中(" + mDatas_loading.size() + ")");


            // Both lists are empty only after the last game is removed, so the empty view replaces
            // both section headers.
            if (mDatas_loading.size() == 0 && mDatas_loaded.size() == 0) {
                findViewById(R.id.game_empty_view).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_game_downloaded).setVisibility(View.GONE);
                findViewById(R.id.ll_game_downloading).setVisibility(View.GONE);
            }
        } else {
            initLoadingLoadedData();
        }
    }

    /**
     * Listens for the connectivity and Wi-Fi actions registered in registerBroadcast; only Wi-Fi
     * state changes are inspected and logged, defaulting to 0 when the extra is missing.
     */
    public class NetworkConnectChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                Log.e("MyGameActivity", "wifiState" + wifiState);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLED:
                        if (mDatas_loading.size() > 0) {
                        }
                        break;
                }
            }

        }
    }
}
