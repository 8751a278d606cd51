/*
 * Shows the user's uploaded videos in a pull-to-refresh list. It first posts the list cached in
 * shared preferences, then asks the server for page 1, and asks for further pages of 10 when the
 * list is scrolled to its end. Every result, failure and broadcast reaches a single main-thread
 * Handler as a Message; the handler swaps the adapter data, switches between the loading, empty
 * and no-network views, and clears the loading flag. A page-1 response drops status-2 items, puts
 * local items the server does not list yet on top, and writes the merged list back to the cache.
 * Row menus and dialog callbacks lead to edit, share, delete and retry; delete and upload
 * broadcasts end in refreshCache, which posts the cached list again.
 */
package com.ixrivex.android.activity.main.uservideo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.dialog.IdolRemindDialog;
import com.ixrivex.android.activity.main.dialog.UploadingVideoDialog;
import com.ixrivex.android.activity.main.quanzi.publish.MainFragmentMainQuanziHuatiPublishNew;
import com.ixrivex.android.activity.main.service.UploadVideoService;
import com.ixrivex.android.apis.HomePageMainFeedVideoDelRequest;
import com.ixrivex.android.apis.HomePageMainFeedVideoDelResponse;
import com.ixrivex.android.apis.HomePageMainFeedVideouserListRequest;
import com.ixrivex.android.apis.HomePageMainFeedVideouserListResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.TranscodeVideoRequest;
import com.ixrivex.android.apis.bean.IdolVideoLocal;
import com.ixrivex.android.apis.bean.LiveItem;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserUploadedVideoListSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Listens for clicks on the upload button and implements the callbacks of the upload-choice dialog
 * and the remind dialog. Its broadcast receiver is registered in onCreate and unregistered in
 * onDestroy.
 */
public class MyVideoUploadedFragment extends BaseFragment implements View.OnClickListener, UploadingVideoDialog.DiaologClickCallBack, IdolRemindDialog.DiaologClickCallBack {
    private static final String TAG = MyVideoUploadedFragment.class.getSimpleName();

    private PullToRefreshListView pullToRefreshListView;

    private ListView listview;
    private BaseAdapterHelper adapter;
    /**
     * The list the adapter currently shows. Each DONE message replaces it with the list it
     * carries. The retry click indexes it by row position, so it must match what is on screen.
     */
    private List<StarPlanVideoDetailResponse> mDatas= new ArrayList<>();
    /**
     * Collects server pages: it is cleared for page 1 and each later page is appended to it. After
     * a network response it is the list the DONE message carries, and removeFromLoadedList deletes
     * from it.
     */
    private ArrayList<StarPlanVideoDetailResponse> mDatasTemp =new ArrayList<StarPlanVideoDetailResponse>();
    /**
     * Rows of the last shown non-empty list whose url_source is set and has no "http:", meaning
     * they are not on the server yet. On a page-1 response they are merged on top of the server
     * list.
     */
    private ArrayList<StarPlanVideoDetailResponse> mDatasLocal = new ArrayList<StarPlanVideoDetailResponse>();

    private MyVideoActivity ac;
    private RelativeLayout mLoadingRelayout;
    private RelativeLayout mRootRelayout;
    private ImageView mRefreshIv;
    private View mNowifiView;
    private RelativeLayout mNoDataRelayout;
    private TextView mUploadVideoTv;
    private View footerView;

    /**
     * One-based page number sent with the list request. It is raised before a load-more request
     * and lowered again when that request fails.
     */
    private int page = 1;
    /**
     * Once true, scrolling to the end stops requesting pages; only pull-down sets it back to
     * false.
     */
    private boolean loaded = false; // no more pages to load
    private boolean loading = false; // a page request is running
    /**
     * True once a non-empty list has been shown from the cache or the server. Page-1 failures then
     * keep that list on screen instead of showing the empty or no-network view.
     */
    private boolean haveCache = false;

    /**
     * Item whose popup menu was opened last. The popup delete and onClickConfirm both act on it,
     * so one of them must run after showPopupWindow has set it.
     */
    private StarPlanVideoDetailResponse itemDel;

    /**
     * What codes the handler acts on: a list to show, a first-page failure, a load-more failure,
     * and no network.
     */
    private static final int GET_UPLOADING_VIDEO_LIST_DONE = 0;
    private static final int GET_UPLOADING_VIDEO_LIST_FAIL = 1;
    private static final int GET_MORE_VIDEO_LIST_FAIL = 2;
    private static final int NET_WORK_ERROR = 4;

    /**
     * Total count from the last list response; in this class it is only stored and logged.
     */
    private int uploadedNum;

    private HomePageMainFeedVideouserListRequest request;

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the fragment. All list and view changes pass through here.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_UPLOADING_VIDEO_LIST_DONE:
                    pullToRefreshListView.onRefreshComplete();
                    // May be null, for example when refreshCache finds no cached list; the null
                    // check below then takes the empty branch.
                    mDatas = msg.getData().getParcelableArrayList("mVideoList");
                    // Read again on every message because the fragment can be detached; with no
                    // activity the count is just not updated.
                    ac = (MyVideoActivity) getActivity();
                    if(mDatas!=null && mDatas.size()>0){
                        if(ac!=null){
                            // The count includes local items, because it is the size of the merged
                            // list.
                            ac.setOneNum(mDatas.size());
                        }
                        showLoadingView(false);
                        adapter.setmDatas(mDatas);
                        adapter.notifyDataSetChanged();
                        // Hide the empty view only if an earlier empty result showed it.
                        if (mNoDataRelayout.getVisibility() == View.VISIBLE) {
                            showEmptyView(false);
                        }
                    }else{
                        if(ac!=null){
                            ac.setOneNum(0);
                        }
                        showLoadingView(false);
                        showEmptyView(true);
                    }
                    // Always remove the load-more footer, whether this list came from the cache,
                    // page 1 or a later page.
                    if (listview.getFooterViewsCount() > 0) {
                        listview.removeFooterView(footerView);
                    }
                    // Clearing the flag lets onScroll start the next page request.
                    loading = false;

                    // remember the items that are still local (not yet on the server)
                    if(mDatas != null && mDatas.size()>0){
                        if(mDatasLocal != null) {
                            // Rebuilt only when the new list is non-empty; an empty or null list
                            // leaves the previous local items in place for the next merge.
                            mDatasLocal.clear();
                        }

                        for(int i=0;i<mDatas.size();i++){
                            if(!TextUtils.isEmpty(mDatas.get(i).getUrl_source()) && !mDatas.get(i).getUrl_source().contains("http:")){
                                mDatasLocal.add(mDatas.get(i));
                            }
                        }

                        Logger.LOG(TAG, "\u65b0\u7684\u5047\u6570\u636e\u5217\u8868\uff1a" + mDatasLocal.size());
                    }


                    break;
                case GET_UPLOADING_VIDEO_LIST_FAIL:

                    // First page failed: stop the pull indicator and the loading view, and show
                    // the empty view only when nothing was shown before.
                    pullToRefreshListView.onRefreshComplete();
                    if (listview.getFooterViewsCount() > 0) {
                        listview.removeFooterView(footerView);
                    }
                    loading = false;
                    showLoadingView(false);
                    if(!haveCache){
                        showEmptyView(true);
                    }


                    break;
                case GET_MORE_VIDEO_LIST_FAIL:
                    // Undo the page increment done in onScroll. For example, if page 3 fails, page
                    // goes back to 2 and the next scroll to the end asks for 3 again.
                    if (page > 1) {
                        page = page - 1;
                    }
                    pullToRefreshListView.onRefreshComplete();
                    if (listview.getFooterViewsCount() > 0) {
                        listview.removeFooterView(footerView);
                    }
                    loading = false;
                    break;

                case NET_WORK_ERROR:

                    // Posted by startGetUploadedVideoTask when the network check fails before any
                    // request is sent.
                    pullToRefreshListView.onRefreshComplete();
                    Logger.LOG(TAG, "\u65e0\u7f51\u7edc ");
                    // Page above 1 means a load-more attempt. It toasts and sets loaded, so later
                    // scrolls stop requesting until a pull-down resets the flag.
                    if (page > 1) {
                        UIHelper.ToastMessage(getActivity(), getResources().getString(R.string.idol_init_network_error_msg));
                        loaded = true;
                        if (listview.getFooterViewsCount() > 0) {
                            listview.removeFooterView(footerView);
                        }
                    } else {
                        // On the first page the cached list stays visible if there is one;
                        // otherwise the no-network view with its tap-to-retry image appears.
                        if (!haveCache) {

                            showNowifiView();

                        }
                    }

                    loading = false;

                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, "onCreate()");
        // The receiver is registered on the application context, so it gets the two upload actions
        // even while the view is gone, until onDestroy unregisters it.
        receiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("uploaded_one_item");
        intentFilter.addAction("uploaded_one_item_done");
        IdolApplication.getContext().registerReceiver(receiver, intentFilter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The views are looked up in onViewCreated, not here.
        return inflater.inflate(R.layout.fragment_my_video_uploaded, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Logger.LOG(TAG, "onViewCreated()");

        // The order matters: initView finds the pull-to-refresh view that initListView needs, and
        // initListView creates the list and footer that initAdapter uses.
        initView(view);
        initListView();


        initAdapter();

        // The spinner stays until the handler processes the first DONE or failure message.
        showLoadingView(true);

        // show the cached list first, then refresh from the server
        ArrayList<StarPlanVideoDetailResponse> cacheList = UserUploadedVideoListSharedPreference.getInstance().getUploadedList(getActivity());
        // With a cache, the cached list is queued on the handler before the request starts, so it
        // is shown first and the server result replaces it when it arrives.
        if (cacheList != null && cacheList.size() > 0) {

            haveCache = true;
            Message m = Message.obtain();
            m.what = GET_UPLOADING_VIDEO_LIST_DONE;
            Bundle b = new Bundle();
            b.putParcelableArrayList("mVideoList", cacheList);
            m.setData(b);
            handler.sendMessage(m);
            startGetUploadedVideoTask();
        } else {

            // With no cache, haveCache stays false, so a failure here shows the empty or
            // no-network view.
            Logger.LOG(TAG, "\u65e0\u7f13\u5b58");

            startGetUploadedVideoTask();

        }

    }


    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Binds the views of the inflated layout; only the upload text view gets a listener here.
     */
    private void initView(View parentView) {

        pullToRefreshListView = (PullToRefreshListView) parentView.findViewById(R.id.pull_refresh_list);

        mLoadingRelayout = (RelativeLayout) parentView.findViewById(R.id.rl_load);
        mRootRelayout = (RelativeLayout) parentView.findViewById(R.id.rl_root);
        mRefreshIv = (ImageView) parentView.findViewById(R.id.imgv_refresh);
        mNowifiView = parentView.findViewById(R.id.view_empty);

        mNoDataRelayout = (RelativeLayout) parentView.findViewById(R.id.rl_no_video);
        mUploadVideoTv = (TextView) parentView.findViewById(R.id.tv_upload_video);
        mUploadVideoTv.setOnClickListener(this);

    }

    private void initListView(){
        // The inner ListView of the pull-to-refresh wrapper; footer, adapter and scroll listener
        // all go on it.
        listview = pullToRefreshListView.getRefreshableView();

        listview.setDivider(null);
        listview.setCacheColorHint(Color.TRANSPARENT);

        listview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // Inflated once and reused: onScroll adds it while a page loads, and the handler removes
        // it.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.idol_list_item_more, null);

        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down always starts again at page 1 and re-enables paging; it does not check
                // the loading flag.
                page = 1;
                loaded = false;
                startGetUploadedVideoTask();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

        });

        // load the next page automatically when the list is scrolled to its end
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The busy flag reaches the image loading in setVideoData through
                // adapter.isBusy(). When scrolling stops, notifyDataSetChanged binds the visible
                // rows again with busy false.
                switch (scrollState) {
                    case SCROLL_STATE_FLING:

                        adapter.setBusy(true);

                        break;
                    case SCROLL_STATE_IDLE:
                        adapter.setBusy(false);
                        adapter.notifyDataSetChanged();

                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:

                        adapter.setBusy(true);

                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {

                // Skips the case where the first row is still at the top, for example a 5-row list
                // that fits on one screen, so a short list never asks for more.
                if (firstVisibleItem != 0) {

                    // True when the last row is visible. For example, first 3 plus 7 visible
                    // equals a total of 10, which starts a load.
                    if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
                        if (!loaded && !loading) {
                            Logger.LOG(TAG, "\u5f00\u59cb\u81ea\u52a8\u52a0\u8f7d");
                            // Setting loading before the request blocks the repeated onScroll
                            // calls that come while the list rests at its end. The page is raised
                            // first so the request uses the new number.
                            loading = true;
                            page = page + 1;
                            listview.addFooterView(footerView);
                            startGetUploadedVideoTask();

                        } else {
                            return;
                        }
                    }
                }
            }

        });
    }

    private void initAdapter(){

        // Built over the still-empty mDatas; the handler later gives it each new list through
        // setmDatas.
        adapter = new BaseAdapterHelper<StarPlanVideoDetailResponse>(getActivity(), mDatas, R.layout.list_item_my_video_uploaded) {

            @Override
            public void convert(MyViewHolder helper, final StarPlanVideoDetailResponse item, final int position) {
                setVideoData(helper, item, position);
            }

        };
        // the footer has to be present once before setAdapter so it can be added later
        listview.addFooterView(footerView);
        // Set while the footer is attached, then detached at once, so no footer shows until a load
        // starts.
        listview.setAdapter(adapter);
        listview.removeFooterView(footerView);

    }


    @Override
    public void onClick(View v) {
        // The dialog calls back into onClickShot, onClickUpload or onClickCancle of this fragment.
        if (v == mUploadVideoTv) {
            UploadingVideoDialog dialog = new UploadingVideoDialog.Builder(getActivity()).create();
            dialog.setClickCallBack(this);
            dialog.show();
        }
    }


    /**
     * Binds one row. Each setting is made in both directions, visible and hidden and both colours,
     * because recycled rows keep the state of the item shown before.
     */
    private void setVideoData(MyViewHolder helper, final StarPlanVideoDetailResponse item, final int position) {


        // local items that are not yet uploaded get no menu
        if(!TextUtils.isEmpty(item.get_id()) && item.get_id().contains("local_id")){
            helper.setVisibility(R.id.iv_more, View.INVISIBLE);
        }else{
            helper.setVisibility(R.id.iv_more, View.VISIBLE);

        }

        // A row with no text gets the stored user name followed by a fixed suffix; the row click
        // uses the same rule for the player title.
        if(TextUtils.isEmpty(item.getText())){
            String userName = UserParamSharedPreference.getInstance().getUserName(getActivity());
            helper.setText(R.id.tv_video_title, userName + "\u7684\u539f\u521b\u89c6\u9891");
        }else{
            helper.setText(R.id.tv_video_title, item.getText());
        }


        // A zero count hides its label instead of showing 0. Danmu and comment counts get a fixed
        // suffix after StringUtil.formatNum.
        if(item.getViews()==0){
            helper.setVisibility(R.id.tv_play_count, View.GONE);
        }else{
            helper.setVisibility(R.id.tv_play_count, View.VISIBLE);
            helper.setText(R.id.tv_play_count, StringUtil.formatNum(item.getViews()));
        }

        if(item.getDanmu_num()==0){
            helper.setVisibility(R.id.tv_danmu_count, View.GONE);
        }else{
            helper.setVisibility(R.id.tv_danmu_count, View.VISIBLE);
            helper.setText(R.id.tv_danmu_count, StringUtil.formatNum(item.getDanmu_num())+"\u6761");
        }

        if(item.getComment_num()==0){
            helper.setVisibility(R.id.tv_comment_count, View.GONE);
        }else{
            helper.setVisibility(R.id.tv_comment_count, View.VISIBLE);
            helper.setText(R.id.tv_comment_count, StringUtil.formatNum(item.getComment_num())+"\u6761");
        }

        // status 1: blocked; 3, 4, 5: publishing failed
        if(item.getStatus()==1){
            helper.setText(R.id.tv_done, "\u89c6\u9891\u5df2\u88ab\u5c4f\u853d\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d");
            helper.setTextColor(R.id.tv_done, getResources().getColor(R.color.idol_error_text_color));
            helper.setTextColor(R.id.tv_video_title, getResources().getColor(R.color.idol_error_text_color));
            helper.setVisibility(R.id.tv_retry, View.GONE);
            helper.setVisibility(R.id.tv_video_time, View.GONE);
            helper.setVisibility(R.id.rl_upload_done, View.VISIBLE);
        }else if(item.getStatus()==3 || item.getStatus()==4 || item.getStatus()==5){

            helper.setText(R.id.tv_done, "\u53d1\u5e03\u5931\u8d25\u8bf7\u91cd\u8bd5");
            helper.setTextColor(R.id.tv_done, getResources().getColor(R.color.idol_error_text_color));
            helper.setTextColor(R.id.tv_video_title, getResources().getColor(R.color.idol_error_text_color));
            helper.setVisibility(R.id.tv_retry, View.VISIBLE);
            helper.setVisibility(R.id.tv_video_time, View.GONE);
            helper.setVisibility(R.id.rl_upload_done, View.VISIBLE);

        }else{

            // Any other status, including 0 and the uploading status 2, resets the title colour
            // and hides the status bar that an earlier item may have shown.
            helper.setTextColor(R.id.tv_video_title, getResources().getColor(R.color.textview_color_transparent_85));
            helper.setVisibility(R.id.tv_video_time, View.VISIBLE);
            helper.setVisibility(R.id.rl_upload_done, View.GONE);
        }



        // The cover loads only when the whole chain down to the image URL is non-null; the busy
        // flag is passed along while the list scrolls.
        if(item.getImages() != null && item.getImages().length > 0 && item.getImages()[0] != null && item.getImages()[0].getImg_url() != null){
            PublicMethod.setUserHeadImg(getActivity(), (ImageView) helper.getView(R.id.imgv_video), item.getImages()[0].getImg_url().getC480x270_pic(), adapter.isBusy());
        }

        // public_time holds epoch milliseconds as text. A value that is not a number makes
        // Long.parseLong throw NumberFormatException.
        if(!TextUtils.isEmpty(item.getPublic_time())){
            helper.setText(R.id.tv_video_time, StringUtil.longToDateFormater27(Long.parseLong(item.getPublic_time())));
        }

        // Only the first row shows the top spacer view.
        if (position == 0) {
            helper.setVisibility(R.id.view, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.view, View.GONE);
        }

        if(item.getStarinfo()!=null){
            helper.setText(R.id.tv_star, item.getStarinfo().getName());
            helper.setVisibility(R.id.tv_star, View.VISIBLE);
        }else{
            helper.setVisibility(R.id.tv_star, View.GONE);
        }


        helper.setOnClickListener(R.id.rl_content, new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Status 0 opens the detail page by id, 1 shows a blocked message, and 3 to 5 show
                // a failure message. Any other status, such as 2 or a local item, plays url_source
                // directly.
                switch (item.getStatus()){

                    case 0:

                        JumpUtil.jumpToNewVideoDetaiAc(getActivity(),item.get_id());
                        break;

                    case 1:

                        UIHelper.ToastMessage(getActivity(), "\u89c6\u9891\u5df2\u88ab\u5c4f\u853d");
                        break;

                    case 3:

                        UIHelper.ToastMessage(getActivity(), "\u53d1\u5e03\u5931\u8d25\u8bf7\u91cd\u8bd5");
                        break;
                    case 4:
                        UIHelper.ToastMessage(getActivity(), "\u53d1\u5e03\u5931\u8d25\u8bf7\u91cd\u8bd5");

                        break;
                    case 5:
                        UIHelper.ToastMessage(getActivity(), "\u53d1\u5e03\u5931\u8d25\u8bf7\u91cd\u8bd5");

                        break;

                    default:

                        String title = "";
                        if(TextUtils.isEmpty(item.getText())){
                            String userName = UserParamSharedPreference.getInstance().getUserName(IdolApplication.getContext());
                            title = userName + "\u7684\u539f\u521b\u89c6\u9891";
                        }else{
                            title = item.getText();
                        }
                        JumpUtil.jumpToIdolPlayerActivity(IdolApplication.getContext(),item.getUrl_source(), title);
                        break;
                }
            }
        });


        helper.setOnClickListener(R.id.tv_retry, new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Retry needs the network; without it the row keeps its failed state.
                if (!IdolUtil.checkNet(getActivity())) {

                    UIHelper.ToastMessage(getActivity(), getResources().getString(R.string.idol_init_network_error_msg));
                    return;
                }


                // status 3: transcoding failed, retry it; 4 and 5: upload again
                if(item.getStatus()==3){
                    startRetyrTask(item.get_id());
                }else if(item.getStatus()==4 || item.getStatus()==5){
                    Logger.LOG(TAG, "\u542f\u52a8\u4e0a\u4f20\u670d\u52a1");
                    Intent idolUploadVideoServiceIntent = new Intent(IdolApplication.getContext(), UploadVideoService.class);
                    idolUploadVideoServiceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // A retried upload gets the item's own IdolVideoLocal, so the service has the
                    // data it needs for the new attempt.
                    idolUploadVideoServiceIntent.putExtra("idolVideoLocal", item.getVideoLocal());
                    IdolApplication.getContext().startService(idolUploadVideoServiceIntent);
                }

                // The row is set to status 2 at once, so it shows the normal layout and hides the
                // retry button. The position indexes mDatas, which is the list bound to the
                // adapter.
                mDatas.get(position).setStatus(2);
                adapter.setmDatas(mDatas);
                adapter.notifyDataSetChanged();

                Logger.LOG(TAG,"\u91cd\u8bd5\u53d1\u5e03...." + item.get_id());
                Logger.LOG(TAG,"\u91cd\u8bd5\u53d1\u5e03...." + item.getStatus());


            }
        });


        helper.setOnClickListener(R.id.iv_more, new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The popup is centred over the root layout, not anchored to the row.
                showPopupWindow(mRootRelayout,item,position);
            }
        });

    }
    private MyReceiver receiver;

    /**
     * Sends one list request for the current page and turns every outcome into a handler message:
     * DONE on data, a fail code through noData, and NET_WORK_ERROR when there is no network.
     */
    private void startGetUploadedVideoTask() {
        Logger.LOG(TAG, "page == " + page );
        if (IdolUtil.checkNet(IdolApplication.getContext())) {

            // Uses getActivity() without a null check, so it must run while the fragment is
            // attached.
            String channel = IdolUtil.getChanelId(getActivity().getApplicationContext());
            String imei = IdolUtil.getIMEI(getActivity().getApplicationContext());
            String mac = IdolUtil.getMac(getActivity().getApplicationContext());
            // Asks for 10 items per page; the other arguments are passed as the request builder
            // expects them.
            request = new HomePageMainFeedVideouserListRequest.Builder(channel, imei, mac, null, page, 10, "1").create();
            RestHttpUtil.      getInstance(getActivity()).request(request, new ResponseListener<HomePageMainFeedVideouserListResponse>() {
                @Override
                public void onComplete(final HomePageMainFeedVideouserListResponse response) {
                    if (response != null) {
                        Logger.LOG(TAG, "\u89c6\u9891\u5217\u8868\uff1a" + response.toString());
                        StarPlanVideoDetailResponse[] list = response.list;
                        uploadedNum = response.allcount;
                        Logger.LOG(TAG, "\u5927\u5c0f\uff1a" + uploadedNum);
                        // An empty array ends paging. It then also goes to noData below, so it
                        // counts as a failure of that page. A null list goes to noData without
                        // ending paging.
                        if(list!=null && list.length<=0){
                            loaded = true;
                        }



                        if(list != null && list.length>0){

                            // Page 1 starts from an empty list; later pages are appended to what
                            // is already there.
                            if (page <= 1) {
                                if(mDatasTemp!=null)
                                {
                                    mDatasTemp.clear();
                                }

                            }


                            Collections.addAll(mDatasTemp, list);
                            long startCal = System.currentTimeMillis();

                            // Filtering, merging and the cache write happen only for page 1; later
                            // pages are only appended to the shown list.
                            if (page <= 1) {

                                // drop items that are still uploading
                                for (int i = 0; i < mDatasTemp.size(); ) {

                                    // The index advances only when nothing was removed, so two
                                    // status-2 items in a row are both dropped.
                                    if(mDatasTemp.get(i).getStatus()==2){
                                        mDatasTemp.remove(i);
                                    } else {
                                        i++;

                                    }

                                }

                                Logger.LOG(TAG, "\u8fd4\u56de\u6570\u636e1\uff1a" + mDatasTemp.size());
                                Logger.LOG(TAG, "\u8fd4\u56de\u6570\u636e2\uff1a" + mDatasLocal.size());


                                // merge local items that the server does not know yet on top of the list
                                if (mDatasLocal.size() > 0) {

                                    // Matching is by id, ignoring case. For locals [A, B] with B
                                    // in the server list: A matches nothing, B matches and is
                                    // removed, and i-- together with break moves on to the next
                                    // local without skipping one.
                                    if(mDatasTemp.size()>0){
                                        for (int i = 0; i < mDatasLocal.size(); i++) {
                                            for (int j = 0; j < mDatasTemp.size(); j++) {

                                                if (mDatasLocal.get(i).get_id().equalsIgnoreCase(mDatasTemp.get(j).get_id())) {

                                                    mDatasLocal.remove(i);

                                                    Logger.LOG(TAG, "\u8fd4\u56de\u6570\u636e3\uff1a" + i);

                                                    i--;
                                                    break;
                                                } else {
                                                    Logger.LOG(TAG, "\u672a\u5339\u914d\uff1a" + i + "===" + j);
                                                }
                                            }
                                        }

                                        if(mDatasLocal.size()>0){
                                            Logger.LOG(TAG, "\u8fd4\u56de\u6570\u636e4\uff1a" + mDatasLocal.size());
                                            // Going backward while inserting at 0 keeps the local
                                            // order: [A, B] puts B first, then A, which gives [A,
                                            // B, server items].
                                            for (int i = mDatasLocal.size()-1; i >=0; i--) {

                                                mDatasTemp.add(0,mDatasLocal.get(i));
                                            }
                                        }
                                    }
                                    else{
                                        // The server returned nothing usable after filtering, so
                                        // every remaining local item is put at the front.
                                        Logger.LOG(TAG, "\u8fd4\u56de\u6570\u636e5\uff1a");
                                        for (int i = 0; i < mDatasLocal.size(); i++) {

                                            mDatasTemp.add(0,mDatasLocal.get(i));
                                        }

                                    }



                                }

                                long endCal = System.currentTimeMillis();
                                Logger.LOG(TAG, "\u8ba1\u7b97\u8017\u65f6\uff1a" + (endCal - startCal));
                                Logger.LOG(TAG, "\u66f4\u65b0\u7f13\u5b58\uff1a" + mDatasTemp.size());
                                // The merged page 1 becomes the new cache, which the next start
                                // and refreshCache read.
                                UserUploadedVideoListSharedPreference.getInstance().setLoadedListt(IdolApplication.getContext(), mDatasTemp);
                            }


                            // From now on a first-page failure keeps the list instead of the empty
                            // view.
                            haveCache = true;
                            Message msg = Message.obtain();
                            msg.what = GET_UPLOADING_VIDEO_LIST_DONE;
                            Bundle b = new Bundle();
                            b.putParcelableArrayList("mVideoList", mDatasTemp);
                            msg.setData(b);
                            handler.sendMessage(msg);

                        }else{
                            // A null response, or an empty or null list, counts as a failed page.
                            noData();
                        }
                    } else {
                        noData();
                    }
                }


                @Override
                public void onRestException(RestException e) {

                    // Request errors are handled the same way as an empty response.
                    noData();

                }
            });
        }else{
            handler.sendEmptyMessage(NET_WORK_ERROR);
        }

    }

    /**
     * The fail code follows the page: page 1 may show the empty view, and a later page rolls the
     * page number back.
     */
    private void noData(){
        Logger.LOG(TAG, "\u83b7\u53d6\u89c6\u9891\u5931\u8d25");

        if (page <= 1) {
            handler.sendEmptyMessage(GET_UPLOADING_VIDEO_LIST_FAIL);
        } else {
            handler.sendEmptyMessage(GET_MORE_VIDEO_LIST_FAIL);
        }
    }

    /**
     * Walks backward so that removing an element does not skip the next one, and removes every
     * entry with the given id. It only changes mDatasTemp, not the cache.
     */
    private void removeFromLoadedList(String id) {
        for (int i = mDatasTemp.size() - 1; i >= 0; i--) {
            if (id.equals(mDatasTemp.get(i).get_id())) {
                mDatasTemp.remove(i);
            }
        }
    }

    /**
     * Sends the server delete and only logs the result. The list on screen was already updated
     * from the cache before this call.
     */
    private void startDeleteVideoTask(final StarPlanVideoDetailResponse item) {
        if (!IdolUtil.checkNet(getActivity())) {
            UIHelper.ToastMessage(getActivity(), getResources().getString(R.string.idol_init_network_error_msg));
            return;

        }
        String videoId = item.get_id();
        String channel = IdolUtil.getChanelId(getActivity().getApplicationContext());
        String imei = IdolUtil.getIMEI(getActivity().getApplicationContext());
        String mac = IdolUtil.getMac(getActivity().getApplicationContext());
        HomePageMainFeedVideoDelRequest request = new HomePageMainFeedVideoDelRequest.Builder(channel, imei, mac, videoId).create();
        RestHttpUtil.getInstance(getActivity()).request(request, new ResponseListener<HomePageMainFeedVideoDelResponse>() {
            @Override
            public void onComplete(final HomePageMainFeedVideoDelResponse response) {
                Logger.LOG(TAG, "\u5220\u9664\u89c6\u9891\u6210\u529f\uff1a" + response.toString());

            }

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG, "\u5220\u9664\u89c6\u9891\u5f02\u5e38\uff1a" + e.toString());

            }
        });
    }

    /**
     * Asks the server to transcode the video again. The result is only logged, and the retry click
     * has already checked the network.
     */
    private void startRetyrTask(final String video_id) {
        String channel = IdolUtil.getChanelId(getActivity().getApplicationContext());
        String imei = IdolUtil.getIMEI(getActivity().getApplicationContext());
        String mac = IdolUtil.getMac(getActivity().getApplicationContext());
        TranscodeVideoRequest request = new TranscodeVideoRequest.Builder(channel, imei, mac, video_id).create();
        RestHttpUtil.getInstance(getActivity()).request(request, new ResponseListener<NormalResponse>() {
            @Override
            public void onComplete(final NormalResponse response) {
                Logger.LOG(TAG, "\u91cd\u8bd5\u8f6c\u7801\u6210\u529f\uff1a" + response.toString());

            }

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG, "\u91cd\u8bd5\u8f6c\u7801\u5f02\u5e38\uff1a" + e.toString());

            }
        });
    }


    /**
     * Loads a fresh rotation animation on each call. Passing true starts the spinner and hides the
     * list; passing false stops it and shows the list.
     */
    public void showLoadingView(boolean isShowLoading) {

        Animation animation = AnimationUtils.loadAnimation(IdolApplication.getContext(),
                R.anim.refresh_anim);
        LinearInterpolator lir = new LinearInterpolator();
        animation.setInterpolator(lir);
        if (isShowLoading) {
            mRefreshIv.startAnimation(animation);
            mLoadingRelayout.setVisibility(View.VISIBLE);
            listview.setVisibility(View.INVISIBLE);
        } else {
            mRefreshIv.clearAnimation();
            mLoadingRelayout.setVisibility(View.INVISIBLE);
            listview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the loading view with the no-network tip. Tapping the image hides the tip and asks
     * for page 1 again.
     */
    private void showNowifiView() {
        showLoadingView(false);
        mNowifiView.setVisibility(View.VISIBLE);
        ImageView noWifiImg = (ImageView) mNowifiView.findViewById(R.id.imgv_error_tip);
        TextView textView = (TextView) mNowifiView.findViewById(R.id.tv_error_tip);
        IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(noWifiImg), R.drawable.idol_network_error);
        textView.setText(R.string.idol_on_network_error);
        noWifiImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNowifiView.setVisibility(View.GONE);
                showLoadingView(true);
                page = 1;
                startGetUploadedVideoTask();
            }
        });
    }

    private void showEmptyView(boolean b){
        // Hides the whole pull-to-refresh view, not just the list, so pull-down is not possible
        // while the empty view shows.
        mNoDataRelayout.setVisibility(b?View.VISIBLE:View.GONE);
        pullToRefreshListView.setVisibility(b?View.GONE:View.VISIBLE);

    }



    /**
     * Shows the edit / share / delete menu for a video.
     */
    private void showPopupWindow(View parent, final StarPlanVideoDetailResponse item, final int position) {
        // Stored for the delete click, which reads the field rather than the captured item.
        itemDel = item;

        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_video_manager_window, null);
        final LinearLayout ll_edite = (LinearLayout) view.findViewById(R.id.ll_edite);
        final LinearLayout ll_share = (LinearLayout) view.findViewById(R.id.ll_share);
        LinearLayout ll_delete = (LinearLayout) view.findViewById(R.id.ll_delete);

        // A blocked item offers delete only.
        if(item.getStatus()==1){
            ll_edite.setVisibility(View.GONE);
            ll_share.setVisibility(View.GONE);
        }else{

            ll_edite.setVisibility(View.VISIBLE);
            ll_share.setVisibility(View.VISIBLE);
        }


        // The focusable flag, together with the transparent background set below, lets a touch
        // outside the popup close it.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);


        ll_edite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++item.getUrl_source =="+item.getUrl_source());
                Logger.LOG(TAG, ">>>>>>++++++item.getStarinfo =="+item.getStarinfo());
                Logger.LOG(TAG, ">>>>>>++++++item.getXc =="+item.getXc());



                // Edit needs the network. Without url_source nothing happens and the popup stays
                // open.
                if (!IdolUtil.checkNet(IdolApplication.getContext())) {
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                    return;
                }


                if(item.getUrl_source()!=null){


                    Logger.LOG(TAG, ">>>>>>++++++item.getUrl_source != null>>>>>>");

                    // The branches below differ only in which of star info, converted schedule
                    // item and original cover URL they pass; each opens the publish screen with
                    // the same extras and then closes the popup.
                    if(item.getStarinfo()!=null){

                        Logger.LOG(TAG, ">>>>>>++++++item.getStarinfo != null>>>>>>");
                        IdolVideoLocal idolVideoLocal;
                        if(item.getXc()!=null){

                            Logger.LOG(TAG, ">>>>>>++++++item.getXc != null>>>>>>");

                            // Copies the item's xc fields into a StarPlanMonthListItem for
                            // IdolVideoLocal, with an empty live array in place of a missing or
                            // empty one.
                            StarPlanMonthListItem starPlanMonthListItem =  new StarPlanMonthListItem();

                            starPlanMonthListItem.set_id(item.getXc().get_id());
                            if(item.getXc().getLive()!=null && item.getXc().getLive().length>0){
                                starPlanMonthListItem.setLive(item.getXc().getLive());
                            }else{
                                LiveItem[] live=new LiveItem[0];
                                starPlanMonthListItem.setLive(live);
                            }
                            starPlanMonthListItem.setType(item.getXc().getType());
                            starPlanMonthListItem.setAction(item.getXc().getAction());
                            starPlanMonthListItem.setArea(item.getXc().getArea());
                            starPlanMonthListItem.setCity(item.getXc().getCity());
                            starPlanMonthListItem.setDesc(item.getXc().getDesc());
                            starPlanMonthListItem.setImg(item.getXc().getImg());
                            starPlanMonthListItem.setIslving(item.getXc().getIsliving());
                            starPlanMonthListItem.setPublic_station(item.getXc().getPublic_station());
                            starPlanMonthListItem.setType_cn(item.getXc().getType_cn());
                            starPlanMonthListItem.setXbegintime(item.getXc().getXbegintime());
                            starPlanMonthListItem.setXdate(item.getXc().getXdate());

                            // The original cover URL is passed only when the whole chain down to
                            // it is non-null; otherwise null is passed.
                            if(item.getImages()!=null && item.getImages().length>0 && item.getImages()[0]!=null && item.getImages()[0].getImg_url()!=null && item.getImages()[0].getImg_url().getOrigin_pic()!=null){
                                idolVideoLocal = new IdolVideoLocal(item.get_id(), 1001, item.getUrl_source(), item.getText(), item.getIntroduction(), item.getImages()[0].getImg_url().getOrigin_pic(), null, item.getStarinfo(), starPlanMonthListItem, item.getPublic_time(),item.getTags());
                                Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal=="+idolVideoLocal);
                                Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setClass(getActivity(), MainFragmentMainQuanziHuatiPublishNew.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("from", 100743);
                                bundle.putParcelable("idolVideoLocal",idolVideoLocal);
                                intent.putExtras(bundle);
                                getActivity().startActivity(intent);

                                popupWindow.dismiss();
                            }else{
                                idolVideoLocal = new IdolVideoLocal(item.get_id(), 1001, item.getUrl_source(), item.getText(), item.getIntroduction(), null, null, item.getStarinfo(), starPlanMonthListItem, item.getPublic_time(),item.getTags());
                                Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal=="+idolVideoLocal);
                                Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setClass(getActivity(), MainFragmentMainQuanziHuatiPublishNew.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("from", 100743);
                                bundle.putParcelable("idolVideoLocal",idolVideoLocal);
                                intent.putExtras(bundle);
                                getActivity().startActivity(intent);

                                popupWindow.dismiss();
                            }

                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++item.getXc != null>>>>>>");

                            if(item.getImages()!=null && item.getImages().length>0 && item.getImages()[0]!=null && item.getImages()[0].getImg_url()!=null && item.getImages()[0].getImg_url().getOrigin_pic()!=null){
                                idolVideoLocal = new IdolVideoLocal(item.get_id(), 1001, item.getUrl_source(), item.getText(), item.getIntroduction(), item.getImages()[0].getImg_url().getOrigin_pic(), null, item.getStarinfo(), null, item.getPublic_time(),item.getTags());
                                Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal=="+idolVideoLocal);
                                Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setClass(getActivity(), MainFragmentMainQuanziHuatiPublishNew.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("from", 100743);
                                bundle.putParcelable("idolVideoLocal",idolVideoLocal);
                                intent.putExtras(bundle);
                                getActivity().startActivity(intent);

                                popupWindow.dismiss();
                            }else{
                                idolVideoLocal = new IdolVideoLocal(item.get_id(), 1001, item.getUrl_source(), item.getText(), item.getIntroduction(), null, null, item.getStarinfo(), null, item.getPublic_time(),item.getTags());
                                Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal=="+idolVideoLocal);
                                Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setClass(getActivity(), MainFragmentMainQuanziHuatiPublishNew.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("from", 100743);
                                bundle.putParcelable("idolVideoLocal",idolVideoLocal);
                                intent.putExtras(bundle);
                                getActivity().startActivity(intent);

                                popupWindow.dismiss();
                            }

                        }

                    }else {


                        IdolVideoLocal idolVideoLocal;
                        if(item.getImages()!=null && item.getImages().length>0&& item.getImages()[0]!=null && item.getImages()[0].getImg_url()!=null && item.getImages()[0].getImg_url().getOrigin_pic()!=null){
                            idolVideoLocal = new IdolVideoLocal(item.get_id(), 1001, item.getUrl_source(), item.getText(), item.getIntroduction(), item.getImages()[0].getImg_url().getOrigin_pic(), null, null, null, item.getPublic_time(),item.getTags());
                            Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal=="+idolVideoLocal);
                            Intent intent = new Intent();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setClass(getActivity(), MainFragmentMainQuanziHuatiPublishNew.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("from", 100743);
                            bundle.putParcelable("idolVideoLocal",idolVideoLocal);
                            intent.putExtras(bundle);
                            getActivity().startActivity(intent);

                            popupWindow.dismiss();
                        }else{
                            idolVideoLocal = new IdolVideoLocal(item.get_id(), 1001, item.getUrl_source(), item.getText(), item.getIntroduction(), null, null, null, null, item.getPublic_time(),item.getTags());
                            Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal=="+idolVideoLocal);
                            Intent intent = new Intent();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setClass(getActivity(), MainFragmentMainQuanziHuatiPublishNew.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("from", 100743);
                            bundle.putParcelable("idolVideoLocal",idolVideoLocal);
                            intent.putExtras(bundle);
                            getActivity().startActivity(intent);

                            popupWindow.dismiss();
                        }

                    }


                } else {
                    Logger.LOG(TAG, ">>>>>>++++++item.getUrl_source == null>>>>>>");
                }


            }
        });

        ll_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                share(item);

                popupWindow.dismiss();
            }
        });

        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes first, even when the delete then stops for lack of network.
                popupWindow.dismiss();

                if (!IdolUtil.checkNet(getActivity())) {
                    UIHelper.ToastMessage(getActivity(), getResources().getString(R.string.idol_init_network_error_msg));
                    return;
                }

                // The cache is changed first, then the in-memory list, then refreshCache posts the
                // cached list, so the row disappears before the server call is sent.
                UserUploadedVideoListSharedPreference.getInstance().deleteUploadedItem(getActivity(), itemDel.get_id());
                removeFromLoadedList(itemDel.get_id());
                refreshCache();

                // local items only exist in the cache
                if(!itemDel.get_id().contains("local_id")){
                    startDeleteVideoTask(itemDel);
                }



            }
        });

        // Needed together with the focusable flag for a touch outside to close the popup.
        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(cd);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Logger.LOG(TAG, "popupWindow disimis>>>");

            }
        });
        // Placed at the centre of the parent view with no offset.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

    }


    @Override
    public void onClickShot() {
        // Below API 15 it only shows a fixed message; at 15 or above it logs and does nothing.
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        Logger.LOG(TAG, ">>>>++++++currentapiVersion == " + currentapiVersion);
        if (currentapiVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            Logger.LOG(TAG, ">>>>++++++currentapiVersion >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1>>>>>>");


        } else {
            Logger.LOG(TAG, ">>>>++++++currentapiVersion < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1>>>>>>");
            UIHelper.ToastMessage(getActivity(), "\u5f53\u524d\u624b\u673a\u7cfb\u7edf\u7248\u672c\u4e0d\u652f\u6301\u62cd\u6444 , \u8bf7\u5347\u7ea7\u624b\u673a\u7cfb\u7edf\u52304.0.3\u7248\u672c\u6216\u4ee5\u4e0a");
        }
    }

    @Override
    public void onClickUpload() {
        // The upload choice opens the system content picker.
        chooseVideo();
    }

    @Override
    public void onClickCancle() {

    }

    @Override
    public void onClickConfirm() {


        // Removes itemDel from the cache and the server, as the popup delete does, but without
        // touching mDatasTemp.
        if (!IdolUtil.checkNet(getActivity())) {
            UIHelper.ToastMessage(getActivity(), getResources().getString(R.string.idol_init_network_error_msg));
            return;
        }

        UserUploadedVideoListSharedPreference.getInstance().deleteUploadedItem(getActivity(), itemDel.get_id());
        refreshCache();

        // Items with a local id exist only in the cache, so no server call is made for them.
        if(!itemDel.get_id().contains("local_id")){
            startDeleteVideoTask(itemDel);
        }

    }

    // pick a video file; the result is delivered to the activity's onActivityResult
    public void chooseVideo() {
        // The picker is started from the activity, so the activity's onActivityResult receives the
        // chosen video, not this fragment.
        try {

            Intent intent = new Intent();
            intent.setType("video/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            getActivity().startActivityForResult( intent, 1003);
        } catch (Exception e) {
            // Catches failures to start the picker, such as ActivityNotFoundException when no app
            // handles the intent.
            e.printStackTrace();
        }
    }


    /**
     * Shares a video through ShareSDK.
     */
    private void share(StarPlanVideoDetailResponse item){

        // Sharing needs non-empty text and a first image with URLs; otherwise the click only
        // closes the popup.
        if(item!=null && !TextUtils.isEmpty(item.getText()) && item.getImages()!=null && item.getImages().length>0 && item.getImages()[0].getImg_url()!=null){
            // A fixed text is placed around the video title; the introduction, web page and
            // thumbnail are passed as they are.
            String title =  "\u7231\u8c46APP\u6709\uff1a\u300a"+item.getText()+"\u300b\uff0c\u5feb\u70b9\u51fb\u89c2\u770b";
            String text = item.getIntroduction();
            String titleUrl = item.getWeb_page();
            String imagePath = item.getImages()[0].getImg_url().getThumbnail_pic();

            ShareSdkManager.showShare(getContext(),title, text, imagePath,titleUrl);
        }


    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering throws IllegalArgumentException if the receiver is not registered; the
        // catch only logs it.
        try {
            if (receiver != null) {
                IdolApplication.getContext().getApplicationContext().unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            Logger.LOG(TAG, "onDestroy:" + e.toString());
        }
    }
    /**
     * Both actions reload the list from the cache rather than from the server; the item extra of
     * the first action is only logged.
     */
    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // The actions are compared ignoring case; the filter in onCreate admits only these
            // two.
            if (intent.getAction().equalsIgnoreCase("uploaded_one_item")) {

                StarPlanVideoDetailResponse item = (StarPlanVideoDetailResponse) intent.getExtras().get("item");
                Logger.LOG(TAG, "\u63d2\u5165\u4e00\u6761\u5047\u6570\u636elocal_id\uff1a" + item);

                refreshCache();
            } else if(intent.getAction().equalsIgnoreCase("uploaded_one_item_done")){

                Logger.LOG(TAG, "\u89c6\u9891\u4e0a\u4f20\u6210\u529f\uff1a");

                refreshCache();

            }


        }
    }


    /**
     * Does not call the server. It posts whatever list is cached, and the handler treats a null or
     * empty list as empty.
     */
    private void refreshCache(){
        // reload the list from the local cache
        ArrayList<StarPlanVideoDetailResponse> list  =  UserUploadedVideoListSharedPreference.getInstance().getUploadedList(IdolApplication.getContext().getApplicationContext());
        Message msg = Message.obtain();
        msg.what = GET_UPLOADING_VIDEO_LIST_DONE;
        Bundle b = new Bundle();
        b.putParcelableArrayList("mVideoList", list);
        msg.setData(b);
        // Sent through the handler, so a call from the receiver or a click updates the views in
        // the same order as every other list update.
        handler.sendMessage(msg);
    }
}
