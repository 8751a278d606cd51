/*
 * Shows the download items that DownloadSharedPreference returns from getDownloadItemOnArrayList,
 * and lets the user pause, resume, retry, select and delete them. A storage bar under the list is
 * fed by the summed bean sizes of getDownloadItemDoneArrayList. Loading runs on a worker thread
 * that posts a message; doHandlerStuff then refills mDatas, the same list object the adapter,
 * click callbacks and broadcasts index by position. Row restarts go through changeItemState, which
 * pauses a row in state 9992 before putting the chosen row into 9992. FragmentReceiver applies row
 * updates, rate text, retries and pause-all from broadcasts, and startRefreshDownloadUrl ends in
 * handler messages that wipe state-9995 records on a worker thread and restart the row.
 */
package com.ixrivex.android.activity.main.userdownload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.bean.IdolMoiveDownloadUpInfo;
import com.ixrivex.android.apis.bean.PlayUrl;
import com.ixrivex.android.apis.bean.PlayUrlData;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.FileUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.rxdownload.bean.DownloadBean;
import com.ixrivex.android.util.rxdownload.bean.DownloadBeanVideo;
import com.ixrivex.android.util.rxdownload.bean.DownloadRecord;
import com.ixrivex.android.util.rxdownload.manager.DownloadSharedPreference;
import com.ixrivex.android.util.rxdownload.manager.DownloadVideoService;
import com.ixrivex.android.util.slide.ISlide;
import com.ixrivex.android.util.slide.OnClickSlideItemListener;
import com.ixrivex.android.util.view.RoundProgressBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;

public class MyDownloadingFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "MyDownloadingFragment";

    /**
     * Handler message codes. initViewData posts INIT_VIEW_DATA_DONE, and the delete and
     * URL-refresh paths post the other four. doHandlerStuff switches on them and ignores any other
     * value.
     */
    public static final int INIT_VIEW_DATA_DONE = 100770;

    /**
     * REFRESH_DOWNLOAD_TASK restarts one row. The two _DELETE_DOWNLOADED_DATA codes first wipe
     * that row's state-9995 records on a worker thread. REFRESH_DOWNLOAD_TASK_ALL_ERROR also
     * refills the list and resets the row's URL index to 1 before the restart.
     */
    private static final int REFRESH_DOWNLOAD_TASK = 170040;
    private static final int REFRESH_DOWNLOAD_TASK_DELETE_DOWNLOADED_DATA = 170041;
    private static final int REFRESH_DOWNLOAD_TASK_ALL_ERROR = 170047;
    private static final int REFRESH_DOWNLOAD_TASK_ALL_ERROR_DELETE_DOWNLOADED_DATA = 170048;

    private ListView listview;
    private TextView refreshDarkTextView;
    private RelativeLayout mRlMemory;

    private View mEmptyView;
    private ProgressBar mPbMemory;
    private TextView mTvMemory;

    private FragmentReceiver receiver;

    private Context context;

    private MyDownloadingFragmentAdapter adapter;
    /**
     * Backing list for the adapter. It is cleared and refilled in place, never reassigned, so
     * positions from adapter callbacks and broadcasts keep pointing into the object the adapter
     * renders.
     */
    private ArrayList<DownloadBeanVideo> mDatas = new ArrayList<>();

    /**
     * Routes messages from worker threads and network callbacks to doHandlerStuff, so list and
     * view changes happen there rather than on the sending thread.
     */
    myHandler handler = new myHandler(this);

    /**
     * Last rate text from a refresh_downloading_rate broadcast, for example 256KB/S. downloadState
     * shows it on rows in state 9992, or 0KB/S while it is still null or empty.
     */
    private String downloadRate;

    /**
     * Scratch state for the retry case of changeDownloadState. It holds the tapped row's record
     * list and the index that downloading() moves past records in state 9995.
     */
    private ArrayList<DownloadRecord> downloadRecordArr = new ArrayList<>();
    private int downloadIndex;

    /**
     * Set once the first load has finished. Until then setUserVisibleHint does not start a reload.
     */
    private boolean init;

    private TextView mTvPauseAll;

    /**
     * Static, so the 600 ms debounce in changeItemState is shared by every instance of this
     * fragment rather than kept per screen.
     */
    private static long lastClickTime;

    /**
     * Runs each posted message on the handler. INIT_VIEW_DATA_DONE rebuilds the list, storage text
     * and bar, and may auto-start one item. The REFRESH codes act on a single row through the
     * position that was put in the Bundle when the message was built.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case INIT_VIEW_DATA_DONE:
                Logger.LOG(TAG, ">>>>>>++++++init_view_data_done>>>>>>>>>>");
                Bundle bundleExtra;
                bundleExtra = msg.getData();
                if (bundleExtra != null) {
                    ArrayList<DownloadBeanVideo> mDataItemList = (ArrayList<DownloadBeanVideo>) bundleExtra.getSerializable("mDataItemList");
                    long size = bundleExtra.getLong("size");
                    Logger.LOG(TAG, ">>>>>>++++++init_view_data_done mDataItemList ==" + mDataItemList);
                    Logger.LOG(TAG, ">>>>>>++++++init_view_data_done size==" + size);
                    // Clears and copies rather than assigning, so the adapter and click callbacks
                    // keep holding the same list object.
                    if(mDatas != null && mDatas.size() > 0){
                        mDatas.clear();
                    }
                    // A missing or empty list leaves mDatas empty, which leads to the empty view
                    // below.
                    if(mDataItemList == null || (mDataItemList != null && mDataItemList.size() <= 0) ){
                    }else{
                        for(int i=0; i < mDataItemList.size(); i++){
                            mDatas.add(mDataItemList.get(i));
                        }
                    }
                    if(mDatas != null && mDatas.size() >0){
                        adapter.setmDatas(mDatas);
                        adapter.notifyDataSetChanged();
                        showEmptyView(false, mEmptyView);
                        Observable.from(mDatas).subscribe(new Action1<DownloadBeanVideo>() {
                            @Override
                            public void call(DownloadBeanVideo downloadBeanVideo) {
                                Logger.LOG(TAG, "正在下载的剧集："+downloadBeanVideo.toString());
                            }
                        });
                    }else{
                        showEmptyView(true, mEmptyView);
                    }

                    // Lets the host activity recount its downloading and downloaded numbers now
                    // that the list has changed.
                    if (getThisActivity() != null) {
                        getThisActivity().setDownloadingVideoNum();
                        getThisActivity().setDownloadedVideoNum();
                    }
                    PublicMethod.refreshStorageState();
                    // Free space is measured for the path saved under video_cache_path, using an
                    // empty string when none was saved.
                    long availableSize = PublicMethod.getAvaliableStorage4Path((String) SPUtils.get(IdolApplication.getContext(), "video_cache_path", ""));
                    // The text shows cached size and remaining space. A cached size of zero is
                    // written as 0M instead of being passed to formatFileSize.
                    if (size == 0) {
                        mTvMemory.setText("已缓存" + "0M" + " , " + "剩余" + FileUtil.getInstance().formatFileSize(availableSize,1000) + "可用");
                    }else{
                        mTvMemory.setText("已缓存" + FileUtil.getInstance().formatFileSize(size, 1000) + " , " + "剩余" + FileUtil.getInstance().formatFileSize(availableSize, 1000) + "可用");
                    }
                    // The bar shows used over used plus free as a truncated percent: 2000 used and
                    // 8000 free gives 0.2 and progress 20. If both are 0 the division yields NaN,
                    // and the int cast turns that into 0.
                    double used = 0;
                    double avali = 0;
                    used = size;
                    avali = availableSize;
                    double progress = used / (used + avali);
                    mPbMemory.setMax(100);
                    mPbMemory.setProgress((int) (progress * 100));
                    // Broadcasts update_download_item, without extras, so other listeners refresh.
                    itemDownloadupdate();

                    // Auto-resume. The first row whose first bean is in state 9992 is handed to
                    // DownloadVideoService, but only while the service reports it is not
                    // downloading. The loop stops after one start.
                    if(mDatas != null && mDatas.size() > 0){
                        for(DownloadBeanVideo downloadBeanVideo : mDatas){
                            if(downloadBeanVideo.getDownloadBeanList().get(0).getBean_downloadState() == 9992 && !DownloadVideoService.getInstance().isDownloading()) {
                                Logger.LOG(TAG, ">>>>>>++++++downloadBeanVideo bean==" + downloadBeanVideo);
                                DownloadVideoService.getInstance().startDownload(downloadBeanVideo);
                                break;
                            }
                        }
                    }

                    // Reveals the list and hides the refresh placeholder shown since
                    // onViewCreated. The memory row is left invisible, and init now allows reloads
                    // from setUserVisibleHint.
                    listview.setVisibility(View.VISIBLE);
                    mRlMemory.setVisibility(View.INVISIBLE);
                    refreshDarkTextView.setVisibility(View.INVISIBLE);
                    init = true;
                }
                break;
            case REFRESH_DOWNLOAD_TASK:
                Logger.LOG(TAG, ">>>>++++++++++REFRESH_DOWNLOAD_TASK>>>>");
                bundleExtra = msg.getData();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>++++++++++REFRESH_DOWNLOAD_TASK bundleExtra !=null++++++>>>>");
                    // Restarts the row at this position through changeItemState, which skips the
                    // call if it falls within 600 ms of the last accepted one.
                    int position = bundleExtra.getInt("position");
                    Logger.LOG(TAG, ">>>>++++++++++REFRESH_DOWNLOAD_TASK position ==" + position);
                    changeItemState(position);
                }else{
                    Logger.LOG(TAG, ">>>>++++++++++REFRESH_DOWNLOAD_TASK bundleExtra ==null++++++>>>>");
                }
                break;
            case REFRESH_DOWNLOAD_TASK_DELETE_DOWNLOADED_DATA:
                Logger.LOG(TAG, ">>>>++++++++++REFRESH_DOWNLOAD_TASK_DELETE_DOWNLOADED_DATA>>>>");
                bundleExtra = msg.getData();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>++++++++++REFRESH_DOWNLOAD_TASK_DELETE_DOWNLOADED_DATA bundleExtra !=null++++++>>>>");
                    int position = bundleExtra.getInt("position");
                    Logger.LOG(TAG, ">>>>++++++++++REFRESH_DOWNLOAD_TASK_DELETE_DOWNLOADED_DATA position ==" + position);
                    // Builds a new list holding the same item objects. Adds or removes on mDatas
                    // then do not change the list the worker thread in deleteDownloadeddata walks,
                    // while its edits to the items still reach the rows.
                    ArrayList<DownloadBeanVideo> datas = new ArrayList<>();
                    if(mDatas != null && mDatas.size() > 0){
                        for(int index=0; index<mDatas.size(); index++){
                            datas.add(mDatas.get(index));
                        }
                    }
                    deleteDownloadeddata(datas, position);
                }else{
                    Logger.LOG(TAG, ">>>>++++++++++REFRESH_DOWNLOAD_TASK_DELETE_DOWNLOADED_DATA bundleExtra ==null++++++>>>>");
                }
                break;
            case REFRESH_DOWNLOAD_TASK_ALL_ERROR:
                Logger.LOG(TAG, ">>>>++++++++++REFRESH_DOWNLOAD_TASK_ALL_ERROR>>>>");
                bundleExtra = msg.getData();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>++++++++++REFRESH_DOWNLOAD_TASK_ALL_ERROR bundleExtra !=null++++++>>>>");
                    int position = bundleExtra.getInt("position");
                    // When the list sent back by deleteDownloadeddataAllError is non-empty, its
                    // items replace the contents of mDatas. Then the row gets download_state 0 and
                    // URL index 1 before being restarted.
                    ArrayList<DownloadBeanVideo> datas = (ArrayList<DownloadBeanVideo>) bundleExtra.getSerializable("mDatas");
                    Logger.LOG(TAG, ">>>>++++++++++REFRESH_DOWNLOAD_TASK_ALL_ERROR position ==" + position);
                    Logger.LOG(TAG, ">>>>++++++++++REFRESH_DOWNLOAD_TASK_ALL_ERROR mDatas ==" + datas);
                    if(datas != null && datas.size() >0){
                        if(mDatas != null && mDatas.size() > 0){
                            mDatas.clear();
                        }
                        for(int pos=0; pos < datas.size(); pos++){
                            DownloadBeanVideo downloadBeanVideo = datas.get(pos);
                            mDatas.add(downloadBeanVideo);
                        }
                    }
                    mDatas.get(position).setDownload_state(0);
                    mDatas.get(position).getDownloadBeanList().get(0).setCurrentVideopraiseurlIndex(0+1);
                    changeItemState(position);
                }else{
                    Logger.LOG(TAG, ">>>>++++++++++REFRESH_DOWNLOAD_TASK_ALL_ERROR bundleExtra ==null++++++>>>>");
                }
                break;
            case REFRESH_DOWNLOAD_TASK_ALL_ERROR_DELETE_DOWNLOADED_DATA:
                Logger.LOG(TAG, ">>>>++++++++++REFRESH_DOWNLOAD_TASK_ALL_ERROR_DELETE_DOWNLOADED_DATA>>>>");
                bundleExtra = msg.getData();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>++++++++++REFRESH_DOWNLOAD_TASK_ALL_ERROR_DELETE_DOWNLOADED_DATA bundleExtra !=null++++++>>>>");
                    int position = bundleExtra.getInt("position");
                    Logger.LOG(TAG, ">>>>++++++++++REFRESH_DOWNLOAD_TASK_ALL_ERROR_DELETE_DOWNLOADED_DATA position ==" + position);
                    // Same shallow copy as the plain delete case, but the worker posts
                    // REFRESH_DOWNLOAD_TASK_ALL_ERROR when it is done.
                    ArrayList<DownloadBeanVideo> datas = new ArrayList<>();
                    if(mDatas != null && mDatas.size() > 0){
                        for(int index=0; index<mDatas.size(); index++){
                            datas.add(mDatas.get(index));
                        }
                    }
                    deleteDownloadeddataAllError(datas, position);
                }else{
                    Logger.LOG(TAG, ">>>>++++++++++REFRESH_DOWNLOAD_TASK_ALL_ERROR_DELETE_DOWNLOADED_DATA bundleExtra ==null++++++>>>>");
                }
                break;
            default:
                break;

        }
    }

    /**
     * Static nested class, so it carries no implicit reference to the fragment. The fragment
     * reaches handleMessage as the reference argument that was given to the WeakReferenceHandler
     * constructor.
     */
    private static class myHandler extends WeakReferenceHandler<MyDownloadingFragment> {

        public myHandler(MyDownloadingFragment reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MyDownloadingFragment reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }


    /**
     * Factory that builds the fragment with the no-argument constructor and attaches the given
     * Bundle through setArguments.
     */
    public static MyDownloadingFragment newInstance(Bundle args) {
        MyDownloadingFragment fragment = new MyDownloadingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads the list each time the page becomes visible, but only after the first load has set
     * init and while an activity is attached. A hint delivered before onViewCreated therefore does
     * not start a load against unbound views.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && getThisActivity() != null && init) {
            initViewData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.fragment_my_downloading, container, false);
        return content;
    }

    /**
     * Registers the receiver for four actions, binds the views, then the adapter, and starts the
     * first load. initView must run before initAdapter because the adapter is attached to
     * listview. The list stays hidden behind the refresh placeholder until INIT_VIEW_DATA_DONE
     * arrives.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The application context is kept in context so that onDestroy unregisters from the same
        // context the receiver was registered on.
        context = IdolApplication.getContext();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("idol_video_cache_status_update");
        intentFilter.addAction("refresh_downloading_rate");
        intentFilter.addAction("idol_video_download_tip_retry_confirm");
        intentFilter.addAction("idol_video_downloading_pause_all");
        receiver = new FragmentReceiver();
        IdolApplication.getContext().registerReceiver(receiver, intentFilter);

        initView(view);
        initAdapter();
        listview.setVisibility(View.INVISIBLE);
        mRlMemory.setVisibility(View.INVISIBLE);
        refreshDarkTextView.setVisibility(View.VISIBLE);
        initViewData();
    }

    /**
     * Looks up the views in the inflated layout and makes this fragment the pause-all button's
     * click listener. onClick routes that button to pauseAll.
     */
    private void initView(View view) {
        listview = (ListView) view.findViewById(R.id.listview);
        refreshDarkTextView = (TextView) view.findViewById(R.id.tv_refresh_dark);
        mEmptyView = view.findViewById(R.id.view_empty);
        mRlMemory = (RelativeLayout) view.findViewById(R.id.rl_memory);
        mPbMemory = (ProgressBar) view.findViewById(R.id.pb_memory);
        mTvMemory = (TextView) view.findViewById(R.id.tv_memory);
        mTvPauseAll = (TextView) view.findViewById(R.id.tv_pause_all);
        mTvPauseAll.setOnClickListener(this);
    }

    /**
     * Gives the adapter the same mDatas object, so in-place changes show after
     * notifyDataSetChanged. Both slide callbacks receive a row position and index mDatas with it
     * directly.
     */
    private void initAdapter() {
        adapter = new MyDownloadingFragmentAdapter(this, mDatas);
        listview.setAdapter(adapter);
        adapter.setupListView(listview);
        adapter.setOnClickSlideItemListener(new OnClickSlideItemListener() {
            @Override
            public void onItemClick(ISlide iSlideView, View v, int position) {
                Logger.LOG(TAG, ">>>>>>++++++setOnClickSlideItemListener >>>>>>");
                Logger.LOG(TAG, ">>>>>>++++++setOnClickSlideItemListener mDatas.get(position)==" + mDatas.get(position));
                Logger.LOG(TAG, ">>>>>>++++++setOnClickSlideItemListener position==" + position);
                // Row taps only act in edit mode; see onDownloadItemClick.
                onDownloadItemClick(mDatas.get(position), position);
            }

            @Override
            public void onClick(ISlide iSlideView, View v, int position) {
                Logger.LOG(TAG, ">>>>>>++++++onClick >>>>>>");
                Logger.LOG(TAG, ">>>>>>++++++onClick iSlideView==" + iSlideView);
                Logger.LOG(TAG, ">>>>>>++++++onClick v==" + v);
                Logger.LOG(TAG, ">>>>>>++++++onClick position==" + position);
                switch (v.getId()) {
                    // Delete button on a slid-open row. It closes the slide and removes the item
                    // from the store by its first bean's id and from mDatas. If that bean was in
                    // state 9992, the item is also paused in the store.
                    case R.id.tv_del:
                        iSlideView.close();
                        DownloadBeanVideo downloadBeanVideo = mDatas.get(position);
                        if (downloadBeanVideo != null) {
                            DownloadSharedPreference.getInstance().deleteIndownloadOn(downloadBeanVideo.getDownloadBeanList().get(0).get_id(), true);
                            mDatas.remove(position);
                            // The state is read from the removed item, which is still held in
                            // downloadBeanVideo after mDatas.remove.
                            if (downloadBeanVideo.getDownloadBeanList().get(0).getBean_downloadState() == 9992) {
                                DownloadSharedPreference.getInstance().pauseIndownloadOn(downloadBeanVideo);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // When the last row goes, shows the empty view and takes the activity out
                        // of edit mode.
                        if (mDatas.size() == 0) {
                            showEmptyView(true, mEmptyView);
                            if (getThisActivity() != null) {
                                getThisActivity().edit(false);
                            }
                        }
                        // Notifies other screens with two broadcasts, then recounts and redraws
                        // the storage bar on this thread.
                        itemDownloaddeleteupdate();
                        itemDownloadupdate();
                        initMemoryPercent();
                        break;
                }
            }
        });
    }

    /**
     * In edit mode a tap flips the row's checked flag and refreshes the activity's delete and
     * select-all buttons from the new selection. Outside edit mode, or with a null item, the tap
     * does nothing.
     */
    private void onDownloadItemClick(DownloadBeanVideo downloadBeanVideo, int position){
        Logger.LOG(TAG, ">>>>>>++++++onDownloadItemClick++++++>>>>>>");
        if(downloadBeanVideo != null){
            if(downloadBeanVideo.isEditState()){
                mDatas.get(position).setChecked(!downloadBeanVideo.isChecked());
                adapter.notifyDataSetChanged();
                ondeleteAvailable();
                onisAllSeletcted();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mTvPauseAll) {
            pauseAll();
        }
    }

    /**
     * Reads both stored lists on a new thread and sums getBean_totalSize over every bean of every
     * finished item. For example, items with beans of 300 and 200 plus one of 500 give 1000. The
     * in-progress list and the sum go to the handler in a Bundle, and views are only touched
     * there.
     */
    private void initViewData() {
        Logger.LOG(TAG, ">>>>>>++++++initViewData++++++>>>>>>");
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<DownloadBeanVideo> mDataItemOnList = DownloadSharedPreference.getInstance().getDownloadItemOnArrayList(IdolApplication.getContext());

                ArrayList<DownloadBeanVideo> mDataItemDoneList = DownloadSharedPreference.getInstance().getDownloadItemDoneArrayList(IdolApplication.getContext());
                long size = 0;
                if (mDataItemDoneList != null && mDataItemDoneList.size() > 0) {
                    for (int i = 0; i < mDataItemDoneList.size(); i++) {
                        ArrayList<DownloadBean> downloadBeanList = mDataItemDoneList.get(i).getDownloadBeanList();
                        for (DownloadBean downloadBean : downloadBeanList) {
                            size = size + downloadBean.getBean_totalSize();
                        }
                    }
                }
                Message message = Message.obtain();
                message.what = INIT_VIEW_DATA_DONE;
                Bundle data = new Bundle();
                data.putSerializable("mDataItemList", mDataItemOnList);
                data.putLong("size", size);
                message.setData(data);
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Broadcasts downloading_item_delete, without extras, after rows are removed here.
     */
    private void itemDownloaddeleteupdate(){
        Logger.LOG(TAG, ">>>>>>++++++itemDownloaddeleteupdate>>>>>>");
        Intent intent = new Intent();
        intent.setAction("downloading_item_delete");
        IdolApplication.getContext().sendBroadcast(intent);
    }

    /**
     * Broadcasts update_download_item, without extras, so listeners refresh.
     */
    private void itemDownloadupdate(){
        Intent intent1 = new Intent();
        intent1.setAction("update_download_item");
        IdolApplication.getContext().sendBroadcast(intent1);
    }

    /**
     * Synchronous form of the storage summary in INIT_VIEW_DATA_DONE. It rereads the finished list
     * on the calling thread, sums bean sizes the same way, and redraws the text and bar. The view
     * update is skipped while mTvMemory or mPbMemory is still null, as before initView.
     */
    private void initMemoryPercent(){
        if (getThisActivity() != null) {
            getThisActivity().setDownloadingVideoNum();
            getThisActivity().setDownloadedVideoNum();
        }

        ArrayList<DownloadBeanVideo> mDataItemDoneList = DownloadSharedPreference.getInstance().getDownloadItemDoneArrayList(IdolApplication.getContext());
        long size = 0;
        if (mDataItemDoneList != null &&  mDataItemDoneList.size() >0) {
            for (int i = 0; i < mDataItemDoneList.size(); i++) {
                ArrayList<DownloadBean> downloadBeanList = mDataItemDoneList.get(i).getDownloadBeanList();
                for (DownloadBean downloadBean : downloadBeanList) {
                    size = size + downloadBean.getBean_totalSize();
                }
            }
        }
        PublicMethod.refreshStorageState();
        long availableSize = PublicMethod.getAvaliableStorage4Path((String) SPUtils.get(IdolApplication.getContext(), "video_cache_path", ""));
        if(mTvMemory != null && mPbMemory != null){
            if (size == 0) {
                mTvMemory.setText("已缓存" + "0M" + " , " + "剩余" + FileUtil.getInstance().formatFileSize(availableSize, 1000) + "可用");
            }else{
                mTvMemory.setText("已缓存" + FileUtil.getInstance().formatFileSize(size, 1000) + " , " + "剩余" + FileUtil.getInstance().formatFileSize(availableSize, 1000) + "可用");
            }
            double used = 0;
            double avali = 0;
            used = size;
            avali = availableSize;
            double progress = used / (used + avali);
            mPbMemory.setMax(100);
            mPbMemory.setProgress((int) (progress * 100));
        }
    }

    /**
     * Switches between the empty view and the list. The empty view's icon and text are set each
     * time it is shown, and the pause-all button is hidden in both branches. The activity's edit
     * control changes only while this page is the visible one, so an off-screen page leaves it
     * alone.
     */
    private void showEmptyView(boolean show, View empty) {
        if (show) {
            empty.setVisibility(View.VISIBLE);
            ImageView imgv_error_tip = (ImageView) empty.findViewById(R.id.imgv_error_tip);
            TextView tv_error_tip = (TextView) empty.findViewById(R.id.tv_error_tip);
            imgv_error_tip.setImageResource(R.drawable.ic_movie_no_data);
            tv_error_tip.setText(R.string.downloaded_empty);
            listview.setVisibility(View.INVISIBLE);
            empty.setVisibility(View.VISIBLE);
            mTvPauseAll.setVisibility(View.GONE);
            if (getUserVisibleHint() && getThisActivity() != null) {
                getThisActivity().editInvisible(true);
            }
        } else {
            empty.setVisibility(View.INVISIBLE);
            listview.setVisibility(View.VISIBLE);
            mTvPauseAll.setVisibility(View.GONE);
            if (getUserVisibleHint() && getThisActivity() != null) {
                getThisActivity().editInvisible(false);
            }
        }
    }

    /**
     * Sets or clears edit mode on every row and hides pause-all. With an empty list nothing
     * changes, not even the button.
     */
    public void editState(boolean edit) {
        if(mDatas != null && mDatas.size() > 0){
            mTvPauseAll.setVisibility(View.GONE);
            for (int i = 0; i < mDatas.size(); i++) {
                mDatas.get(i).setEditState(edit);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Checks or unchecks every row. An empty list does nothing and skips the redraw.
     */
    public void selectAll(boolean select) {
        if(mDatas != null && mDatas.size() > 0){
            for (int i = 0; i < mDatas.size(); i++) {
                mDatas.get(i).setChecked(select);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes every checked row through the iterator, because removing from mDatas inside a
     * for-each loop would throw ConcurrentModificationException. Each removed item is deleted from
     * the store by its first bean's id, and also paused there when that bean was in state 9992.
     * Only the UI block is wrapped in try, so the broadcasts and storage refresh still run if it
     * throws.
     */
    public void deleteItem() {
        //deleting item from list
        Iterator<DownloadBeanVideo> iterator = mDatas.iterator();
        while (iterator != null && iterator.hasNext()) {
            DownloadBeanVideo downloadBeanvideo = iterator.next();
            if (downloadBeanvideo != null) {
                if (downloadBeanvideo.isChecked()) {
                    DownloadSharedPreference.getInstance().deleteIndownloadOn(downloadBeanvideo.getDownloadBeanList().get(0).get_id(), true);
                    iterator.remove();
                    if (downloadBeanvideo.getDownloadBeanList().get(0).getBean_downloadState() == 9992) {
                        DownloadSharedPreference.getInstance().pauseIndownloadOn(downloadBeanvideo);
                    }
                }
            }
        }
        try {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (mDatas != null && mDatas.size() == 0) {
                showEmptyView(true, mEmptyView);
                if (getThisActivity() != null) {
                    getThisActivity().edit(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        itemDownloaddeleteupdate();
        itemDownloadupdate();
        initMemoryPercent();
    }

    /**
     * Pushes whether any row is checked to the activity's delete button.
     */
    public void ondeleteAvailable() {
        if (getThisActivity() != null) {
            getThisActivity().deleteBtnState(deleteAvailable());
        }
    }

    /**
     * Pushes the all-checked result to the activity's select-all button.
     */
    public void onisAllSeletcted() {
        if (getThisActivity() != null) {
            getThisActivity().selecteAllBtnState(isAllSeletcted());
        }
    }

    /**
     * Returns true as soon as one checked row is found, and false for a null or empty list.
     */
    public boolean deleteAvailable() {
        boolean deletAvailable = false;
        if(mDatas != null && mDatas.size() > 0){
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).isChecked()) {
                    deletAvailable = true;
                    break;
                }
            }
        }
        return deletAvailable;
    }

    /**
     * True only when the list is non-empty and every row is checked. Two checked rows give true;
     * one unchecked row gives false at the first miss; an empty list gives false because the loop
     * never runs.
     */
    public boolean isAllSeletcted() {
        boolean selectAll = false;
        for (int i = 0; i < mDatas.size(); i++) {
            if (!mDatas.get(i).isChecked()) {
                selectAll = false;
                break;
            } else {
                selectAll = true;
            }
        }
        return selectAll;
    }

    /**
     * Fills one row's progress ring, status text, colour and icon from the bean's state. The
     * defaults are the waiting text, grey and the waiting icon with progress 0, so any unlisted
     * state renders as waiting. Only 9992 sets the ring to getDownloadPercent and shows
     * downloadRate. 9996 and 9997 use idol_comment_at_color, the retry icon and their own texts.
     */
    public void downloadState(RoundProgressBar progress, DownloadBean downloadBean, TextView stateText, ImageView stateDrawableRes,  int position, DownloadBeanVideo downloadBeanVideo ) {
        //进度条显示范围
        progress.setMax(100);
        progress.setProgress(0);
        String state_text = getResources().getString(R.string.downloading_state_waiting);
        int state_color = this.getResources().getColor(R.color.idol_normal_color_grey);
        Drawable state_drawable = this.getResources().getDrawable(R.drawable.ic_download_waite);
        int bean_downloadState = downloadBean.getBean_downloadState();
        switch (bean_downloadState) {
            case 9992: {
                state_text = TextUtils.isEmpty(downloadRate) ? "0KB/S" : downloadRate;
                state_color = this.getResources().getColor(R.color.idol_normal_color_grey);
                state_drawable = this.getResources().getDrawable(R.drawable.ic_upload_start);
                progress.setProgress(downloadBean.getDownloadPercent());
                break;
            }
            case 9993: {
                state_text = this.getResources().getString(R.string.downloading_state_pause);
                state_color = this.getResources().getColor(R.color.idol_normal_color_grey);
                state_drawable = this.getResources().getDrawable(R.drawable.ic_upload_pause);
                break;
            }
            case 9990:
            case 9991: {
                state_text = this.getResources().getString(R.string.downloading_state_waiting);
                state_color = this.getResources().getColor(R.color.idol_normal_color_grey);
                state_drawable = this.getResources().getDrawable(R.drawable.ic_download_waite);
                break;
            }
            // State 9995 removes the row at this position from mDatas and redraws. The views
            // passed in still receive the default waiting values below.
            case 9995: {
                mDatas.remove(position);
                adapter.notifyDataSetChanged();
                break;
            }
            case 9996: {
                state_text = this.getResources().getString(R.string.downloading_state_fail);
                state_color = this.getResources().getColor(R.color.idol_comment_at_color);
                state_drawable = this.getResources().getDrawable(R.drawable.ic_download_retry);
                break;
            }
            case 9997: {
                state_text = this.getResources().getString(R.string.downloading_state_error);
                state_color = this.getResources().getColor(R.color.idol_comment_at_color);
                state_drawable = this.getResources().getDrawable(R.drawable.ic_download_retry);
                break;
            }
            default: {
                break;
            }
        }
        stateText.setText(state_text);
        stateText.setTextColor(state_color);
        stateDrawableRes.setImageDrawable(state_drawable);
    }


    /**
     * Handles a tap on a row's state control by its first bean's state. 9992 becomes 9993 and is
     * paused in the store. 9993 sets download_state 0 and goes to changeItemState. 9990 and 9991
     * do the same but also reset the URL index to 1. 9997 sets download_state 1 and index 1 before
     * restarting. Any other state, 9995 included, does nothing.
     */
    public void changeDownloadState(DownloadBeanVideo downloadBeanVideo, int position){
        int bean_downloadState = downloadBeanVideo.getDownloadBeanList().get(0).getBean_downloadState();
        switch (bean_downloadState) {
            case 9992: {
                mDatas.get(position).getDownloadBeanList().get(0).setBean_downloadState(9993);
                adapter.notifyDataSetChanged();
                DownloadSharedPreference.getInstance().pauseIndownloadOn(downloadBeanVideo);
                break;
            }
            case 9993: {
                mDatas.get(position).setDownload_state(0);
                changeItemState(position);
                break;
            }
            case 9990:
            case 9991: {
                mDatas.get(position).setDownload_state(0);
                mDatas.get(position).getDownloadBeanList().get(0).setCurrentVideopraiseurlIndex(0+1);
                changeItemState(position);
                break;
            }
            // Retry case. Finds the first record of this bean that is not in state 9995, then
            // broadcasts idol_video_download_tip_retry with the position. Both branches send the
            // same broadcast; downloadIndex only changes what is logged.
            case 9996: {
                DownloadBean downloadBean = mDatas.get(position).getDownloadBeanList().get(0);
                // downloadIndex is reset before each walk. If the record list is null or empty, it
                // stays 0.
                downloadIndex = 0;
                if(downloadBean != null){
                    downloadRecordArr = downloadBean.getRecordList();
                    if(downloadRecordArr != null && downloadRecordArr.size() > 0) {
                        downloading(downloadRecordArr.get(downloadIndex));
                    }
                }
                if(downloadIndex > 0){
                    Logger.LOG(TAG, ">>>>>>++++++DownloadState.FAILED downloadIndex ==" + downloadIndex);
                    Logger.LOG(TAG, ">>>>>>++++++DownloadState.FAILED 点击重试->缓存已开始->弹窗提示：删除后重新下载，成功率更高哦++++++>>>>>>");
                    Intent intent = new Intent();
                    intent.setAction("idol_video_download_tip_retry");
                    Bundle vdata = new Bundle();
                    vdata.putInt("position", position);
                    intent.putExtras(vdata);
                    IdolApplication.getContext().sendBroadcast(intent);
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++DownloadState.FAILED downloadIndex ==0++++++>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++DownloadState.FAILED 点击重试->缓存未开始->尝试切换所有可下载源和解析平台++++++>>>>>>");
                    Intent intent = new Intent();
                    intent.setAction("idol_video_download_tip_retry");
                    Bundle vdata = new Bundle();
                    vdata.putInt("position", position);
                    intent.putExtras(vdata);
                    IdolApplication.getContext().sendBroadcast(intent);
                }
                break;
            }
            case 9997: {
                mDatas.get(position).setDownload_state(1);
                mDatas.get(position).getDownloadBeanList().get(0).setCurrentVideopraiseurlIndex(0+1);
                changeItemState(position);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Sets every row in state 9992 or 9991 to 9993 and pauses it in the store, leaving rows in
     * other states alone. One redraw at the end covers all changes, and an empty list skips it.
     */
    private void pauseAll() {
        if(mDatas != null && mDatas.size() > 0){
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getDownloadBeanList().get(0).getBean_downloadState() == 9992 || mDatas.get(i).getDownloadBeanList().get(0).getBean_downloadState() == 9991) {
                    mDatas.get(i).getDownloadBeanList().get(0).setBean_downloadState(9993);
                    DownloadSharedPreference.getInstance().pauseIndownloadOn(mDatas.get(i));
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Puts the row at this position into state 9992. Within 600 ms of the last accepted call it
     * returns without doing anything. Otherwise it first pauses the first row found in 9992, which
     * may be the target itself, then sets the target to 9992 and asks the store to resume it.
     * Because the pause comes first, the earlier row is released before the new one is resumed.
     */
    private void changeItemState(int position) {
        if (isFastDoubleClick(600)) {
            return;
        }
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getDownloadBeanList().get(0).getBean_downloadState() == 9992) {
                mDatas.get(i).getDownloadBeanList().get(0).setBean_downloadState(9993);
                DownloadSharedPreference.getInstance().pauseIndownloadOn(mDatas.get(i));
                break;
            }
        }
        mDatas.get(position).getDownloadBeanList().get(0).setBean_downloadState(9992);
        adapter.notifyDataSetChanged();
        DownloadSharedPreference.getInstance().resumeIndownloadOn(mDatas.get(position));
    }

    /**
     * Casts the host to MyDownloadActivity. It returns null when the fragment is detached, which
     * is why callers check it.
     */
    private MyDownloadActivity getThisActivity() {
        return (MyDownloadActivity) getActivity();
    }

    /**
     * Debounce against the static lastClickTime. A call within during ms of the last accepted one
     * returns true and leaves lastClickTime unchanged, so the window runs from the accepted call.
     * Example with 600: accepted at 1000, a call at 1400 is rejected, and one at 1700 is accepted
     * and becomes the new start. A zero or negative gap, from the same millisecond or a clock step
     * back, counts as accepted.
     */
    public boolean isFastDoubleClick(int during) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < during) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Unregisters the receiver from the application context it was registered on. An exception
     * from unregisterReceiver, such as for a receiver that is not registered, is logged and not
     * rethrown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (receiver != null) {
                context.unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            Logger.LOG(TAG, ">>>>>>++++++Exception e==" + e.toString());
        }
    }


    /**
     * On a new thread, resets each record of the row's first bean that is in state 9995 to 9990
     * and deletes its file, then sets the record list to null. The mDatas parameter shadows the
     * field: it is the copy made in doHandlerStuff, so the items are shared but the list is not.
     * Afterwards REFRESH_DOWNLOAD_TASK restarts the row at this position.
     */
    private void deleteDownloadeddata(ArrayList<DownloadBeanVideo> mDatas, int position){
        Logger.LOG(TAG, ">>>>>>++++++deleteDownloadeddata ++++++>>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++deleteDownloadeddata position==" + position);
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<DownloadRecord> downloadRecordArr = mDatas.get(position).getDownloadBeanList().get(0).getRecordList();
                if(downloadRecordArr != null && downloadRecordArr.size() > 0){
                    Logger.LOG(TAG, ">>>>>>++++++deleteDownloadeddata downloadRecordArr.size ==" + downloadRecordArr.size());
                    for(int i=0; i<downloadRecordArr.size(); i++) {
                        DownloadRecord downloadRecord = downloadRecordArr.get(i);
                        if (downloadRecord != null && downloadRecord.getState() == 9995) {
                            Logger.LOG(TAG, ">>>>>>++++++deleteDownloadeddata downloadRecord DownloadState.COMPLETED ==");
                            Logger.LOG(TAG, ">>>>>>++++++deleteDownloadeddata downloadRecord DownloadState.COMPLETED ==" + downloadRecord);
                            downloadRecord.setState(9990);
                            // A save path that is empty or the literal text null, in any case, is
                            // skipped, so no File is built from it.
                            if (downloadRecord != null && downloadRecord.getSavePath() != null && !downloadRecord.getSavePath().equalsIgnoreCase("") && !downloadRecord.getSavePath().equalsIgnoreCase("null")) {
                                File file = new File(downloadRecord.getSavePath());
                                Logger.LOG(TAG, ">>>>>>++++++deleteDownloadeddata downloadRecord file ==" + file);
                                if (file.exists()) {
                                    Logger.LOG(TAG, ">>>>>>++++++deleteDownloadeddata downloadRecord file.delete ==");
                                    file.delete();
                                }
                            }
                        }
                    }
                }
                if(mDatas != null && mDatas.get(position) != null && mDatas.get(position).getDownloadBeanList() != null && mDatas.get(position).getDownloadBeanList().get(0) != null){
                    Logger.LOG(TAG, ">>>>>>++++++deleteDownloadeddata setRecordList empty ==");
                    mDatas.get(position).getDownloadBeanList().get(0).setRecordList(null);
                }
                Message message = new Message();
                message.what = REFRESH_DOWNLOAD_TASK;
                Bundle data = new Bundle();
                data.putInt("position", position);
                data.putSerializable("mDatas", mDatas);
                message.setData(data);
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Same record wipe as deleteDownloadeddata, used by the second-attempt path of
     * startRefreshDownloadUrl. It posts REFRESH_DOWNLOAD_TASK_ALL_ERROR, whose handler uses the
     * carried list to refill mDatas before restarting the row.
     */
    private void deleteDownloadeddataAllError(ArrayList<DownloadBeanVideo> mDatas, int position){
        Logger.LOG(TAG, ">>>>>>++++++deleteDownloadeddataAllError ++++++>>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++deleteDownloadeddataAllError position==" + position);
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<DownloadRecord> downloadRecordArr = mDatas.get(position).getDownloadBeanList().get(0).getRecordList();
                if(downloadRecordArr != null && downloadRecordArr.size() > 0){
                    Logger.LOG(TAG, ">>>>>>++++++deleteDownloadeddataAllError downloadRecordArr.size ==" + downloadRecordArr.size());
                    for(int i=0; i<downloadRecordArr.size(); i++) {
                        DownloadRecord downloadRecord = downloadRecordArr.get(i);
                        if (downloadRecord != null && downloadRecord.getState() == 9995) {
                            Logger.LOG(TAG, ">>>>>>++++++deleteDownloadeddataAllError downloadRecord DownloadState.COMPLETED ==");
                            Logger.LOG(TAG, ">>>>>>++++++deleteDownloadeddataAllError downloadRecord DownloadState.COMPLETED ==" + downloadRecord);
                            downloadRecord.setState(9990);
                            if (downloadRecord != null && downloadRecord.getSavePath() != null && !downloadRecord.getSavePath().equalsIgnoreCase("") && !downloadRecord.getSavePath().equalsIgnoreCase("null")) {
                                File file = new File(downloadRecord.getSavePath());
                                Logger.LOG(TAG, ">>>>>>++++++deleteDownloadeddataAllError downloadRecord file ==" + file);
                                if (file.exists()) {
                                    Logger.LOG(TAG, ">>>>>>++++++deleteDownloadeddataAllError downloadRecord file.delete ==");
                                    file.delete();
                                }
                            }
                        }
                    }
                }
                if(mDatas != null && mDatas.get(position) != null && mDatas.get(position).getDownloadBeanList() != null && mDatas.get(position).getDownloadBeanList().get(0) != null){
                    Logger.LOG(TAG, ">>>>>>++++++deleteDownloadeddataAllError setRecordList empty ==");
                    mDatas.get(position).getDownloadBeanList().get(0).setRecordList(null);
                }
                Message message = new Message();
                message.what = REFRESH_DOWNLOAD_TASK_ALL_ERROR;
                Bundle data = new Bundle();
                data.putInt("position", position);
                data.putSerializable("mDatas", mDatas);
                message.setData(data);
                handler.sendMessage(message);
            }
        }).start();
    }


    // Skips over completed records; downloadIndex ends at the first unfinished one
    private void downloading(DownloadRecord downloadRecord){
        // Recurses once per consecutive state-9995 record, so the depth equals the length of that
        // run. For states 9995, 9995, 9993, downloadIndex ends at 2. If all three are 9995 it ends
        // at 3, equal to the size, and no further call is made.
        if(downloadRecord.getState() == 9995){
            int index = ++downloadIndex;
            if(index < downloadRecordArr.size()){
                downloading(downloadRecordArr.get(index));
            }
        }
    }

    /**
     * Picks the next URL to refresh for the bean. A non-empty PlayUrl next info wins and is
     * returned as is, with the index untouched. Otherwise the low, high and sp arrays are joined
     * in an order set by definition, with null ones replaced on the bean by empty arrays. The
     * entry at getCurrentVideopraiseurlIndex is returned and the stored index advanced by one. A
     * definition other than 0, 1 or 2, or an index past the end, returns an empty string.
     */
    public String getPraiseUrl(DownloadBean downloadBean, int position){
        Logger.LOG(TAG, ">>>>>>++++++getPraiseUrl ++++++>>>>>>"  );
        Logger.LOG(TAG, ">>>>>>++++++getPraiseUrl downloadBean==" + downloadBean );
        Logger.LOG(TAG, ">>>>>>++++++getPraiseUrl position==" + position );
        if(downloadBean == null){
            return "";
        }
        String praiseUrl = getPlayUrlNextInfo(downloadBean);
        if(praiseUrl == null || praiseUrl.equalsIgnoreCase("") || praiseUrl.equalsIgnoreCase("null")){
            Logger.LOG(TAG, ">>>>>>++++++getPraiseUrl praiseUrl==null++++++>>>>>>");
            praiseUrl = "";
            if(downloadBean != null){
                if(downloadBean.getAll_video_url() == null){
                    return "";
                }
            }
            int definition_new = downloadBean.getDefinition();
            int index_temp = downloadBean.getCurrentVideopraiseurlIndex();
            String[] all_video_url = new String[0];
            Logger.LOG(TAG, ">>>>>>++++++getPraiseUrl definition==" + definition_new );
            Logger.LOG(TAG, ">>>>>>++++++getPraiseUrl currentVideopraiseurlIndex==" + index_temp );
            // Definition 0 orders low, then high, then sp. With low l0, l1, high h0 and sp empty,
            // the list is l0, l1, h0; index 1 returns l1 and stores 2.
            if(definition_new == 0){//标清
                Logger.LOG(TAG, ">>>>>>++++++IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_STANDARD>>>>>>");
                if(downloadBean.getAll_video_url().getLow() == null ||
                        (downloadBean.getAll_video_url().getLow() != null && downloadBean.getAll_video_url().getLow().length == 0)){
                    downloadBean.getAll_video_url().setLow(new String[0]);
                }
                if(downloadBean.getAll_video_url().getHigh() == null ||
                        (downloadBean.getAll_video_url().getHigh() != null && downloadBean.getAll_video_url().getHigh().length == 0)){
                    downloadBean.getAll_video_url().setHigh(new String[0]);
                }
                if(downloadBean.getAll_video_url().getSp() == null ||
                        (downloadBean.getAll_video_url().getSp() != null && downloadBean.getAll_video_url().getSp().length == 0)){
                    downloadBean.getAll_video_url().setSp(new String[0]);
                }
                int all_video_url_length = downloadBean.getAll_video_url().getLow().length + downloadBean.getAll_video_url().getHigh().length + downloadBean.getAll_video_url().getSp().length;
                all_video_url = new String[all_video_url_length];
                for(int i=0; i<downloadBean.getAll_video_url().getLow().length; i++){
                    all_video_url[i] = downloadBean.getAll_video_url().getLow()[i];
                }
                for(int j=0; j<downloadBean.getAll_video_url().getHigh().length; j++){
                    all_video_url[downloadBean.getAll_video_url().getLow().length+j] = downloadBean.getAll_video_url().getHigh()[j];
                }
                for(int k=0; k<downloadBean.getAll_video_url().getSp().length; k++){
                    all_video_url[downloadBean.getAll_video_url().getLow().length+k+downloadBean.getAll_video_url().getHigh().length] = downloadBean.getAll_video_url().getSp()[k];
                }
                Logger.LOG(TAG, ">>>>>>++++++downloadBean.getAll_video_url.getLow.length>>>>>>" + downloadBean.getAll_video_url().getLow().length);
                Logger.LOG(TAG, ">>>>>>++++++downloadBean.getAll_video_url.getHigh.length>>>>>>" + downloadBean.getAll_video_url().getHigh().length);
                Logger.LOG(TAG, ">>>>>>++++++downloadBean.getAll_video_url.getSp.length>>>>>>" + downloadBean.getAll_video_url().getSp().length);
                Logger.LOG(TAG, ">>>>>>++++++all_video_url_length>>>>>>" + all_video_url_length);
                Logger.LOG(TAG, ">>>>>>++++++all_video_url>>>>>>" + Arrays.toString(all_video_url));
                // An index equal to or past the length leaves praiseUrl empty and the index
                // unchanged, which startRefreshDownloadUrl treats as every URL used.
                if (index_temp < all_video_url.length) {
                    praiseUrl = all_video_url[index_temp];
                    // The index is read from downloadBean but the advance is written to the row's
                    // bean in mDatas. These are the same object when FragmentReceiver passes the
                    // row's bean.
                    mDatas.get(position).getDownloadBeanList().get(0).setCurrentVideopraiseurlIndex(index_temp+1);
                }
            }else if(definition_new == 1){//高清
                // Definition 1 orders high, sp, low. With high h0, sp empty and low l0, l1, the
                // list is h0, l0, l1, so index 0 returns h0 and stores 1.
                Logger.LOG(TAG, ">>>>>>++++++IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_HD>>>>>>");
                if(downloadBean.getAll_video_url().getLow() == null ||
                        (downloadBean.getAll_video_url().getLow() != null && downloadBean.getAll_video_url().getLow().length == 0)){
                    downloadBean.getAll_video_url().setLow(new String[0]);
                }
                if(downloadBean.getAll_video_url().getHigh() == null ||
                        (downloadBean.getAll_video_url().getHigh() != null && downloadBean.getAll_video_url().getHigh().length == 0)){
                    downloadBean.getAll_video_url().setHigh(new String[0]);
                }
                if(downloadBean.getAll_video_url().getSp() == null ||
                        (downloadBean.getAll_video_url().getSp() != null && downloadBean.getAll_video_url().getSp().length == 0)){
                    downloadBean.getAll_video_url().setSp(new String[0]);
                }
                int all_video_url_length = downloadBean.getAll_video_url().getHigh().length + downloadBean.getAll_video_url().getSp().length + downloadBean.getAll_video_url().getLow().length;
                all_video_url = new String[all_video_url_length];
                for(int i=0; i<downloadBean.getAll_video_url().getHigh().length; i++){
                    all_video_url[i] = downloadBean.getAll_video_url().getHigh()[i];
                }
                for(int j=0; j<downloadBean.getAll_video_url().getSp().length ; j++){
                    all_video_url[downloadBean.getAll_video_url().getHigh().length + j] = downloadBean.getAll_video_url().getSp()[j];
                }
                for(int k=0; k<downloadBean.getAll_video_url().getLow().length; k++){
                    all_video_url[downloadBean.getAll_video_url().getHigh().length+k+downloadBean.getAll_video_url().getSp().length] = downloadBean.getAll_video_url().getLow()[k];
                }
                Logger.LOG(TAG, ">>>>>>++++++downloadBean.getAll_video_url.getLow.length>>>>>>" + downloadBean.getAll_video_url().getLow().length);
                Logger.LOG(TAG, ">>>>>>++++++downloadBean.getAll_video_url.getHigh.length>>>>>>" + downloadBean.getAll_video_url().getHigh().length);
                Logger.LOG(TAG, ">>>>>>++++++downloadBean.getAll_video_url.getSp.length>>>>>>" + downloadBean.getAll_video_url().getSp().length);
                Logger.LOG(TAG, ">>>>>>++++++all_video_url_length>>>>>>" + all_video_url_length);
                Logger.LOG(TAG, ">>>>>>++++++all_video_url>>>>>>" + Arrays.toString(all_video_url));
                if (index_temp < all_video_url.length) {
                    praiseUrl = all_video_url[index_temp];
                    mDatas.get(position).getDownloadBeanList().get(0).setCurrentVideopraiseurlIndex(index_temp+1);
                }
            }else if(definition_new == 2){//超清
                // Definition 2 orders sp, low, high. Each copy loop is offset by the lengths of
                // the arrays placed before it.
                Logger.LOG(TAG, ">>>>>>++++++IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_SUPER>>>>>>");
                if(downloadBean.getAll_video_url().getLow() == null
                        || (downloadBean.getAll_video_url().getLow() != null && downloadBean.getAll_video_url().getLow().length == 0)){
                    downloadBean.getAll_video_url().setLow(new String[0]);
                }
                if(downloadBean.getAll_video_url().getHigh() == null ||
                        (downloadBean.getAll_video_url().getHigh() != null && downloadBean.getAll_video_url().getHigh().length == 0)){
                    downloadBean.getAll_video_url().setHigh(new String[0]);
                }
                if(downloadBean.getAll_video_url().getSp() == null ||
                        (downloadBean.getAll_video_url().getSp() != null && downloadBean.getAll_video_url().getSp().length == 0)){
                    downloadBean.getAll_video_url().setSp(new String[0]);
                }
                int all_video_url_length = downloadBean.getAll_video_url().getSp().length + downloadBean.getAll_video_url().getLow().length + downloadBean.getAll_video_url().getHigh().length;
                all_video_url = new String[all_video_url_length];

                for(int i=0; i<downloadBean.getAll_video_url().getSp().length; i++){
                    all_video_url[i] = downloadBean.getAll_video_url().getSp()[i];
                }
                for(int j=0; j<downloadBean.getAll_video_url().getLow().length; j++){
                    all_video_url[downloadBean.getAll_video_url().getSp().length+j] = downloadBean.getAll_video_url().getLow()[j];
                }
                for(int k=0; k<downloadBean.getAll_video_url().getHigh().length; k++){
                    all_video_url[downloadBean.getAll_video_url().getSp().length+k+downloadBean.getAll_video_url().getLow().length] = downloadBean.getAll_video_url().getHigh()[k];
                }

                Logger.LOG(TAG, ">>>>>>++++++downloadBean.getAll_video_url.getLow.length>>>>>>" + downloadBean.getAll_video_url().getLow().length);
                Logger.LOG(TAG, ">>>>>>++++++downloadBean.getAll_video_url.getHigh.length>>>>>>" + downloadBean.getAll_video_url().getHigh().length);
                Logger.LOG(TAG, ">>>>>>++++++downloadBean.getAll_video_url.getSp.length>>>>>>" + downloadBean.getAll_video_url().getSp().length);

                Logger.LOG(TAG, ">>>>>>++++++all_video_url_length>>>>>>" + all_video_url_length);
                Logger.LOG(TAG, ">>>>>>++++++all_video_url>>>>>>" + Arrays.toString(all_video_url));
                if (index_temp < all_video_url.length) {
                    praiseUrl = all_video_url[index_temp];
                    mDatas.get(position).getDownloadBeanList().get(0).setCurrentVideopraiseurlIndex(index_temp+1);
                }
            }
        }

        Logger.LOG(TAG, ">>>>>>++++++getPraiseUrl praiseUrl==" + praiseUrl);
        return praiseUrl;
    }

    /**
     * Returns the PlayUrl next info. It returns an empty string when the bean, its PlayUrl or the
     * value is null or empty, or when the value is the text null in any case.
     */
    public String getPlayUrlNextInfo(DownloadBean downloadBean){
        Logger.LOG(TAG, ">>>>>>++++++getPlayUrlNextInfo ++++++>>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++getPlayUrlNextInfo downloadBean==" + downloadBean);
        if(downloadBean == null || downloadBean.getPlayUrl() == null || downloadBean.getPlayUrl().getNextInfo() == null
                || downloadBean.getPlayUrl().getNextInfo().equalsIgnoreCase("") || downloadBean.getPlayUrl().getNextInfo().equalsIgnoreCase("null")){
            return "";
        }
        Logger.LOG(TAG, ">>>>>>++++++downloadBean.getPlayUrl.getNextInfo != null++++++>>>>>>");
        return downloadBean.getPlayUrl().getNextInfo();
    }

    /**
     * Refreshes the row's download address in up to two tries. The first getPraiseUrl call may use
     * the stored next info. If that yields nothing, the index is reset to 0, the row's PlayUrl is
     * cleared and the arrays are walked again from the start. The chosen URL goes to
     * getRefreshPlayUrl, and the reply's next value becomes the bean's original URL. Every reply
     * posts a wipe-and-restart message; onError only logs, so the row is left as it was.
     */
    public void startRefreshDownloadUrl(DownloadBean downloadBean, int position){
        Logger.LOG(TAG, ">>>>>>++++++startRefreshDownloadUrl ++++++>>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++startRefreshDownloadUrl downloadBean==" + downloadBean);
        Logger.LOG(TAG, ">>>>>>++++++startRefreshDownloadUrl position==" + position);
        if(downloadBean == null){
            return;
        }
        String praiseUrl = "";
        if(downloadBean != null){
            if(downloadBean.getAll_video_url() == null){
                return;
            }
        }
        praiseUrl =  getPraiseUrl(downloadBean, position);
        Logger.LOG(TAG, ">>>>>>++++++++++++++++++startRefreshDownloadUrl praiseUrl==" + praiseUrl);
        if(praiseUrl == null || praiseUrl.equalsIgnoreCase("") || praiseUrl.equalsIgnoreCase("null")){
            Logger.LOG(TAG, ">>>>>>++++++++++++++++++startRefreshDownloadUrl praiseUrl ==null++++++>>>>>>");
            // All urls used up: start again from the first one
            downloadBean.setCurrentVideopraiseurlIndex(0);
            // Clearing the row bean's PlayUrl makes getPlayUrlNextInfo return empty on the retry,
            // so the second call walks the URL arrays from index 0.
            mDatas.get(position).getDownloadBeanList().get(0).setCurrentVideopraiseurlIndex(0);
            mDatas.get(position).getDownloadBeanList().get(0).setPlayUrl(null);
            String praiseUrlRetry = getPraiseUrl(downloadBean, position);
            Logger.LOG(TAG, ">>>>>>++++++++++++++++++startRefreshDownloadUrl praiseUrl==" + praiseUrlRetry);
            // Even index 0 gives nothing, so the all-error wipe is posted and the row restarts
            // without a new address.
            if(praiseUrlRetry == null || praiseUrlRetry.equalsIgnoreCase("") || praiseUrlRetry.equalsIgnoreCase("null")){
                Message message = new Message();
                message.what = REFRESH_DOWNLOAD_TASK_ALL_ERROR_DELETE_DOWNLOADED_DATA;
                Bundle data = new Bundle();
                data.putInt("position", position);
                message.setData(data);
                handler.sendMessage(message);
            }else{
                Logger.LOG(TAG, ">>>>>>++++++++++++++++++>>>>>>++++++startRefreshDownloadUrl praiseUrl ==" + praiseUrlRetry);
                Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).getRefreshPlayUrl(praiseUrlRetry);
                IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<PlayUrlData>() {
                    @Override
                    public void onCompleted() {
                        Logger.LOG(TAG, ">>>>>>++++++startInitdownloadUrl onCompleted++++++>>>>>>");
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.LOG(TAG, ">>>>>>++++++startInitdownloadUrl onError++++++>>>>>>"  + e.toString());
                    }
                    @Override
                    public void onNext(PlayUrlData playUrlData) {
                        if(playUrlData != null){
                            Logger.LOG(TAG, ">>>>>>++++++startInitdownloadUrl onNext PlayDownloadUrl++++++>>>>>>"  + playUrlData.toString());
                            PlayUrl playUrl = playUrlData.getData();
                            Logger.LOG(TAG, ">>>>>>++++++startInitdownloadUrl onNext playUrl++++++>>>>>>"  + playUrl);
                            // A reply without a usable next value still posts the wipe message, so
                            // the row restarts on its old address.
                            if(playUrl == null || (playUrl != null && playUrl.getNext() == null) ||
                                    (playUrl != null && playUrl.getNext() != null &&
                                    (playUrl.getNext().equalsIgnoreCase("") || playUrl.getNext().equalsIgnoreCase("null")))){
                                Message message = new Message();
                                message.what = REFRESH_DOWNLOAD_TASK_ALL_ERROR_DELETE_DOWNLOADED_DATA;
                                Bundle data = new Bundle();
                                data.putInt("position", position);
                                message.setData(data);
                                handler.sendMessage(message);
                                return;
                            }
                            // In this branch only the up-info receives the new PlayUrl. The bean's
                            // own PlayUrl stays null from the reset above, while the other branch
                            // sets both.
                            mDatas.get(position).getDownloadBeanList().get(0).setBean_originalurl(playUrl.getNext());
                            IdolMoiveDownloadUpInfo idolMoiveDownloadUpInfo = mDatas.get(position).getDownloadBeanList().get(0).getIdolMoiveDownloadUpInfo();
                            idolMoiveDownloadUpInfo.setPlayUrl(playUrl);
                            String encodeUrl = "";
                            if(idolMoiveDownloadUpInfo.getPlayUrl() == null || (idolMoiveDownloadUpInfo.getPlayUrl() != null && idolMoiveDownloadUpInfo.getPlayUrl().getNext() == null) || (idolMoiveDownloadUpInfo.getPlayUrl() != null && idolMoiveDownloadUpInfo.getPlayUrl().getNext() !=null && (idolMoiveDownloadUpInfo.getPlayUrl().getNext().equalsIgnoreCase("") || idolMoiveDownloadUpInfo.getPlayUrl().getNext().equalsIgnoreCase("null")))){
                                encodeUrl = "";
                                idolMoiveDownloadUpInfo.setUpLoadLink(encodeUrl);
                                idolMoiveDownloadUpInfo.setLinkPlatform(getLinkPlatForm(encodeUrl));
                            }else{
                                // The upload link is the url query parameter of the next address.
                                // It is empty when that parameter is absent, empty or the text
                                // null, and getLinkPlatForm reduces it to the part before the
                                // first slash.
                                Uri uri = Uri.parse(idolMoiveDownloadUpInfo.getPlayUrl().getNext());
                                Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean uri ==" + uri );
                                if(uri != null){
                                    Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean uri !=null>>>>>>");
                                    String url = uri.getQueryParameter("url");
                                    Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean url ==" + url );
                                    if(url != null && !url.equalsIgnoreCase("") && !url.equalsIgnoreCase("null")){
                                        Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean url !=null>>>>>>");
                                        encodeUrl = url;
                                    }
                                }
                                Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean urlPage ==" + encodeUrl );
                                idolMoiveDownloadUpInfo.setUpLoadLink(encodeUrl);
                                idolMoiveDownloadUpInfo.setLinkPlatform(getLinkPlatForm(encodeUrl));
                            }
                            mDatas.get(position).getDownloadBeanList().get(0).setIdolMoiveDownloadUpInfo(idolMoiveDownloadUpInfo);
                            Message message = new Message();
                            message.what = REFRESH_DOWNLOAD_TASK_ALL_ERROR_DELETE_DOWNLOADED_DATA;
                            Bundle data = new Bundle();
                            data.putInt("position", position);
                            message.setData(data);
                            handler.sendMessage(message);
                        }
                    }
                });
            }
        }else{
            Logger.LOG(TAG, ">>>>>>++++++++++++++++++>>>>>>++++++startRefreshDownloadUrl praiseUrl ==" + praiseUrl);
            Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).getRefreshPlayUrl(praiseUrl);
            IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<PlayUrlData>() {
                @Override
                public void onCompleted() {
                    Logger.LOG(TAG, ">>>>>>++++++startInitdownloadUrl onCompleted++++++>>>>>>");
                }
                @Override
                public void onError(Throwable e) {
                    Logger.LOG(TAG, ">>>>>>++++++startInitdownloadUrl onError++++++>>>>>>"  + e.toString());
                }
                @Override
                public void onNext(PlayUrlData playUrlData) {
                    if(playUrlData != null){
                        Logger.LOG(TAG, ">>>>>>++++++startInitdownloadUrl onNext PlayDownloadUrl++++++>>>>>>"  + playUrlData.toString());
                        PlayUrl playUrl = playUrlData.getData();
                        Logger.LOG(TAG, ">>>>>>++++++startInitdownloadUrl onNext playUrl++++++>>>>>>"  + playUrl);
                        // An empty reply posts the plain wipe-and-restart message, so the row
                        // restarts on its previous address.
                        if(playUrl == null || (playUrl != null && playUrl.getNext() == null) ||
                                (playUrl != null && playUrl.getNext() != null &&
                                (playUrl.getNext().equalsIgnoreCase("") || playUrl.getNext().equalsIgnoreCase("null")))){
                            Message message = new Message();
                            message.what = REFRESH_DOWNLOAD_TASK_DELETE_DOWNLOADED_DATA;
                            Bundle data = new Bundle();
                            data.putInt("position", position);
                            message.setData(data);
                            handler.sendMessage(message);
                            return;
                        }
                        // Stores the new address as the bean's original URL and its PlayUrl, so a
                        // later getPlayUrlNextInfo call can use the reply's next info.
                        mDatas.get(position).getDownloadBeanList().get(0).setBean_originalurl(playUrl.getNext());
                        mDatas.get(position).getDownloadBeanList().get(0).setPlayUrl(playUrl);
                        IdolMoiveDownloadUpInfo idolMoiveDownloadUpInfo = mDatas.get(position).getDownloadBeanList().get(0).getIdolMoiveDownloadUpInfo();
                        idolMoiveDownloadUpInfo.setPlayUrl(playUrl);
                        String encodeUrl = "";
                        if(idolMoiveDownloadUpInfo.getPlayUrl() == null || (idolMoiveDownloadUpInfo.getPlayUrl() != null && idolMoiveDownloadUpInfo.getPlayUrl().getNext() == null) || (idolMoiveDownloadUpInfo.getPlayUrl() != null && idolMoiveDownloadUpInfo.getPlayUrl().getNext() !=null && (idolMoiveDownloadUpInfo.getPlayUrl().getNext().equalsIgnoreCase("") || idolMoiveDownloadUpInfo.getPlayUrl().getNext().equalsIgnoreCase("null")))){
                            encodeUrl = "";
                            idolMoiveDownloadUpInfo.setUpLoadLink(encodeUrl);
                            idolMoiveDownloadUpInfo.setLinkPlatform(getLinkPlatForm(encodeUrl));
                        }else{
                            Uri uri = Uri.parse(idolMoiveDownloadUpInfo.getPlayUrl().getNext());
                            Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean uri ==" + uri );
                            if(uri != null){
                                Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean uri !=null>>>>>>");
                                String url = uri.getQueryParameter("url");
                                Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean url ==" + url );
                                if(url != null && !url.equalsIgnoreCase("") && !url.equalsIgnoreCase("null")){
                                    Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean url !=null>>>>>>");
                                    encodeUrl = url;
                                }
                            }
                            Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean urlPage ==" + encodeUrl );
                            idolMoiveDownloadUpInfo.setUpLoadLink(encodeUrl);
                            idolMoiveDownloadUpInfo.setLinkPlatform(getLinkPlatForm(encodeUrl));
                        }
                        mDatas.get(position).getDownloadBeanList().get(0).setIdolMoiveDownloadUpInfo(idolMoiveDownloadUpInfo);
                        Message message = new Message();
                        message.what = REFRESH_DOWNLOAD_TASK_DELETE_DOWNLOADED_DATA;
                        Bundle data = new Bundle();
                        data.putInt("position", position);
                        message.setData(data);
                        handler.sendMessage(message);
                    }
                }
            });
        }
    }

    public static String getLinkPlatForm(String url){
        try {
            if (TextUtils.isEmpty(url)) {
                return "";
            } else {
                if (url.contains("http://")) {
                    url = url.substring(7);
                } else if (url.contains("https://")) {
                    url = url.substring(8);
                }
                int index = url.indexOf("/");
                String str = url.substring(0, index);
                return str;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reports a cache-start event from the row's up-info fields. quality_type becomes 1, 2 or 3
     * for the three quality labels and is left out for any other value. parsing_platform is the
     * PlayUrl ps value, or empty. The start time is set on the up-info and the end time cleared
     * before sending. Any exception, including from a null up-info, is printed and the report is
     * skipped.
     */
    private void UpDownLoadStart(DownloadBean downloadBean){
        IdolMoiveDownloadUpInfo up = downloadBean.getIdolMoiveDownloadUpInfo();
        Logger.LOG(TAG, ">>>>>>++++++UpDownLoadStart ++++++>>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++UpDownLoadStart idolMoiveDownloadUpInfo==" + up);
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("movie_title", up.getMoiveTitle());		//影片标题
            map.put("video_id", up.getVideoID());			//视频ID
            map.put("ep_num", up.getEpNum());				//集数
            map.put("upload_link", up.getUpLoadLink());		//解析地址
            map.put("link_platform", up.getLinkPlatform());	//解析平台
            if(up.getQualityType() != null && up.getQualityType().equalsIgnoreCase("标清")){
                map.put("quality_type", "1");				//影片清晰度 1:标清 2:高清 3:超清
            }else if(up.getQualityType() != null&& up.getQualityType().equalsIgnoreCase("高清")){
                map.put("quality_type", "2");				//影片清晰度 1:标清 2:高清 3:超清
            }else if(up.getQualityType() != null && up.getQualityType().equalsIgnoreCase("超清")){
                map.put("quality_type", "3");				//影片清晰度 1:标清 2:高清 3:超清
            }
            if(up.getPlayUrl() == null || (up.getPlayUrl() != null && up.getPlayUrl().getPs() == null) || (up.getPlayUrl() != null && up.getPlayUrl().getPs() !=null && (up.getPlayUrl().getPs().equalsIgnoreCase("")|| up.getPlayUrl().getPs().equalsIgnoreCase("null")))){
                map.put("parsing_platform", "");		//当前正在播放地址的的解析平台
            }else{
                map.put("parsing_platform", up.getPlayUrl().getPs());		//当前正在播放地址的的解析平台
            }
            up.setStartTime(getCurrentTime());
            up.setEndTime("");
            map.put("start_time", up.getStartTime());			//缓存开始时间
            ReportApi.mtaRequst(map, "IdolMoviesDetailActivity_cache_start");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats the current local time with the pattern yyyy/MM/dd/ HH:mm:ss, which has a slash
     * after the day and a trailing space. A new formatter per call means no SimpleDateFormat is
     * shared between threads.
     */
    private String getCurrentTime(){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd/ HH:mm:ss ");
        Date date = new Date(System.currentTimeMillis());
        return formatter.format(date);
    }


    /**
     * Inner class, so onReceive reads and changes mDatas and the views directly. Four actions are
     * matched case-insensitively, and any other action is ignored.
     */
    class FragmentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("idol_video_cache_status_update")) {
                // The updated item comes from IdolApplication, not the intent. It replaces the row
                // whose first bean has the same id, after taking that row's edit and checked flags
                // so the selection survives. If its new state is 9995 the row is removed instead,
                // and only the first match is handled.
                DownloadBeanVideo downloadBeanvideo = IdolApplication.getDownloadBeanVideo();
                Logger.LOG(TAG, ">>>>>>++++++IDOL_VIDEO_CACHE_STATUS_UPDATE >>>>>>++++++获取到的数据 downloadBeanvideo：" +downloadBeanvideo);
                Logger.LOG(TAG, ">>>>>>++++++IDOL_VIDEO_CACHE_STATUS_UPDATE mDatas：" +String.valueOf(mDatas));
                if(downloadBeanvideo != null && mDatas != null && mDatas.size() > 0){
                    if(downloadBeanvideo != null){
                        Logger.LOG(TAG, "IDOL_VIDEO_CACHE_STATUS_UPDATE >>>>>>++++++更新列表item:" + downloadBeanvideo.toString());
                    }
                    for (int i = 0; i < mDatas.size(); i++) {
                        // Ids are compared ignoring case, and rows whose first bean has a null id
                        // never match.
                        if (mDatas.get(i).getDownloadBeanList().get(0).get_id() != null && mDatas.get(i).getDownloadBeanList().get(0).get_id().equalsIgnoreCase(downloadBeanvideo.getDownloadBeanList().get(0).get_id())) {
                            Logger.LOG(TAG, "IDOL_VIDEO_CACHE_STATUS_UPDATE >>>>>>++++++mDatas.get(i).getDownloadBeanList().get(0).get_id ==" + mDatas.get(i).getDownloadBeanList().get(0).get_id());
                            Logger.LOG(TAG, "IDOL_VIDEO_CACHE_STATUS_UPDATE >>>>>>++++++downloadBeanvideo.getDownloadBeanList().get(0).get_id ==" + downloadBeanvideo.getDownloadBeanList().get(0).get_id());
                            downloadBeanvideo.setEditState(mDatas.get(i).isEditState());
                            downloadBeanvideo.setChecked(mDatas.get(i).isChecked());
                            if(downloadBeanvideo.getDownloadBeanList().get(0).getBean_downloadState() == 9995){
                                mDatas.remove(i);
                            }else{
                                mDatas.set(i, downloadBeanvideo);
                            }
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // If the list is now empty, shows the empty view and leaves edit mode.
                    if (mDatas.size() == 0) {
                        showEmptyView(true, mEmptyView);
                        getThisActivity().edit(false);
                    }
                    initMemoryPercent();
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++IDOL_VIDEO_CACHE_STATUS_UPDATE 更新列表失败");
                }
            }else if(intent.getAction().equalsIgnoreCase("refresh_downloading_rate")){
                // getIntExtra defaults to 0, so a missing rate still writes 0KB/S.
                downloadRate = intent.getIntExtra("rate", 0) + "KB/S";
            }else if(intent.getAction().equalsIgnoreCase("idol_video_download_tip_retry_confirm")){
                Bundle vbundle = intent.getExtras();
                if (vbundle == null) {
                    return;
                }
                int position = vbundle.getInt("position");
                boolean retrydelete = vbundle.getBoolean("retrydelete");
                Logger.LOG(TAG, ">>>>>++++++position ==" + position);
                Logger.LOG(TAG, ">>>>>++++++retrydelete ==" + retrydelete);
                // Rejects positions outside the list and rows without beans, because the position
                // arrives from a broadcast and the list may have changed since it was sent.
                if (mDatas == null || position < 0 || position >= mDatas.size()
                        || mDatas.get(position) == null
                        || mDatas.get(position).getDownloadBeanList() == null
                        || mDatas.get(position).getDownloadBeanList().isEmpty()) {
                    return;
                }
                // With retrydelete, the row's stored files are deleted by id, download_state is
                // set to 2, a start is reported, and the address is refreshed, which ends in the
                // wipe-and-restart messages. Without it, the row is marked 1, a start is reported,
                // and the row restarts as is through changeItemState.
                if(retrydelete){
                    DownloadSharedPreference.getInstance().deleteIndownloadOnFile(mDatas.get(position).getDownloadBeanList().get(0).get_id());
                    mDatas.get(position).setDownload_state(2);
                    UpDownLoadStart(mDatas.get(position).getDownloadBeanList().get(0));
                    startRefreshDownloadUrl(mDatas.get(position).getDownloadBeanList().get(0), position);
                }else{
                    mDatas.get(position).setDownload_state(1);
                    UpDownLoadStart(mDatas.get(position).getDownloadBeanList().get(0));
                    changeItemState(position);
                }
            }else if(intent.getAction().equalsIgnoreCase("idol_video_downloading_pause_all")){
                Logger.LOG(TAG, ">>>>>++++++IDOL_VIDEO_DOWNLOADING_PAUSE_ALL ==");
                // Same effect as the pause-all button.
                pauseAll();
            }
        }
    }

}
