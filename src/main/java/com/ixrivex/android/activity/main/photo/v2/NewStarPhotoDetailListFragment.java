/*
 * Shows one photo's detail header above a paged list of that photo's comments, and acts as the
 * View half of the contract whose presenter it creates itself. onCreate reads the arguments into
 * starId and picId before building the presenter. onViewCreated wires the adapter, its two headers
 * and an empty slot managed by LoadSir. fetchData then starts both the header load and the first
 * list request. The presenter reports back through the show* callbacks, which replace or extend
 * the adapter data, switch the LoadSir state and push the comment count to the header and to the
 * static activity listener. Comment actions picked in the popup go through moreListener to the
 * reply, copy, delete and report helpers, each of which first dismisses the popup.
 */
package com.ixrivex.android.activity.main.photo.v2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsDeleteListener;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsMoreListener;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsPublishListener;
import com.ixrivex.android.activity.main.comments.photo.helper.PhotoCommentsFragmentHelperCommentDelete;
import com.ixrivex.android.activity.main.comments.photo.more.PhotoCommentsMorePopupWindow;
import com.ixrivex.android.activity.main.comments.photo.publish.PhotoCommentsPublishFragmentDialog;
import com.ixrivex.android.activity.main.comments.util.PopupWindowUtil;
import com.ixrivex.android.activity.main.photo.v2.adapter.PhotoDetailListAdapter;
import com.ixrivex.android.activity.main.photo.v2.contract.StarPhotoDetailListContract;
import com.ixrivex.android.activity.main.photo.v2.presenter.StarPhotoDetailListPresenter;
import com.ixrivex.android.activity.main.ranklist.fragment.BaseRankViewPagerFragment;
import com.ixrivex.android.activity.main.report.MainFoundReport;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.apis.bean.StarPlanPhotoAlbum;
import com.ixrivex.android.apis.bean.StarPlanPhotoGen;
import com.ixrivex.android.apis.bean.StarPlanPhotoHd;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.IdolLoadMoreView;
import com.ixrivex.android.widget.empty.PhotoDetailEmptyCallback;
import com.ixrivex.android.widget.empty.PhotoDetailLoadingCallback;
import com.ixrivex.android.widget.empty.PhotoDetailTimeoutCallback;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;

import java.util.ArrayList;
import java.util.List;

/**
 * 偶像图片详情页面
 */
public class NewStarPhotoDetailListFragment extends BaseRankViewPagerFragment implements StarPhotoDetailListContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in onCreate, not through setPresenter, so it exists before any view is built.
     */
    private StarPhotoDetailListPresenter starPhotoDetailListPresenter;
    private PhotoDetailListAdapter photoDetailListAdapter;

    /**
     * Wraps only the empty-view FrameLayout, so loading, timeout and empty states show below the
     * headers rather than over the whole page.
     */
    private LoadService mBaseLoadService;
    private int starId;
    /**
     * Stays null unless the "from" argument matches one of the three cases in getBundleData. It is
     * passed to the presenter, the publish dialog and updateCommentListener.
     */
    private String picId;

    /**
     * Static, so every instance shares it and each newInstance call overwrites the value set by
     * the previous one. It is cleared only in onDestroy when the activity is finishing.
     */
    private static BaseCommentsPublishListener baseCommentsPublishListener;
    private static StarPhotoDetailActivity.UpdateCommentListener updateCommentListener;
    private PhotoDetailContentView photoDetailContentView;
    private TextView tvCommentNumView;

    /**
     * Holds the last popup shown by onshowPhoto so that each action handler can dismiss it; it is
     * replaced on every new popup.
     */
    private PhotoCommentsMorePopupWindow moreView;

    /**
     * Toggles a like. isattituded 1 sends commentLike(id, false) and 0 sends commentLike(id,
     * true); any other value and a null comment send nothing.
     */
    private CommentsLikeListener commentsLikeListener=new CommentsLikeListener() {
        @Override
        public void commentsLike(BaseComment baseComment) {
            if(baseComment!=null){
                if(baseComment.getIsattituded()==1){
                    starPhotoDetailListPresenter.commentLike(baseComment.get_id(),false);
                }else if(baseComment.getIsattituded()==0){
                    starPhotoDetailListPresenter.commentLike(baseComment.get_id(),true);
                }
            }
        }
    };

    /**
     * Only the photo-related callbacks (onshowPhoto, onreplyPhoto, oncopy, ondelete, oncharge) do
     * anything here; the rest are empty.
     */
    private BaseCommentsMoreListener moreListener = new BaseCommentsMoreListener() {
        @Override
        public void onshowNews(View view, BaseComment baseComment, StarPlanNews starPlanNews) {

        }

        @Override
        public void onshowSubscribe(View view, BaseComment baseComment, RecommentMessage recommentMessage, IdolsubscribeDetail idolsubscribeDetail) {

        }

        @Override
        public void onshowPlan(View view, BaseComment baseComment, RecommentMessage recommentMessage, StarPlanSingleResponse starPlanSingleResponse) {

        }

        @Override
        public void onshowQuanzi(View view, BaseComment baseComment, RecommentMessage recommentMessage, QuanziNew quanziNew, QuanziHuatiMessage quanziHuatiMessage) {

        }

        @Override
        public void onshowSocial(View view, BaseComment baseComment, RecommentMessage recommentMessage, MainFoundsocialDetailItem mainFoundsocialDetailItem) {

        }

        @Override
        public void onshowPhoto(final View view, final BaseComment baseComment) {
            // Inflated only so PopupWindowUtil can measure it; the popup itself is built from the
            // comment and this listener.
            View contentView = getPopupWindowContentView();

            moreView = new PhotoCommentsMorePopupWindow(getActivity(), baseComment, this);
            moreView.setBackgroundDrawable(new BitmapDrawable());
            moreView.backgroundAlpha(0.7f);

            // Returns the popup's screen position as {x, y}, computed from the anchor view and the
            // measured content. Only x is adjusted afterwards.
            int[] measurePopView = PopupWindowUtil.calculatePopWindowPos(view, contentView);
            //左移20
            measurePopView[0] = measurePopView[0] - 20;
            // 设置popupWindow显示的位置
            moreView.showAtLocation(view, Gravity.TOP | Gravity.START, measurePopView[0], measurePopView[1]);
        }

        @Override
        public void onshowSingle(View view, BaseComment baseComment, RecommentMessage recommentMessage) {

        }

        @Override
        public void onreplySubscribe(BaseComment baseComment, RecommentMessage recommentMessage, IdolsubscribeDetail idolsubscribeDetail) {

        }

        @Override
        public void onreplyNews(BaseComment baseComment, StarPlanNews starPlanNews) {

        }

        @Override
        public void onreplyPlan(BaseComment baseComment, RecommentMessage recommentMessage, StarPlanSingleResponse starPlanSingleResponse) {

        }

        @Override
        public void onreplyQuanzi(BaseComment baseComment, RecommentMessage recommentMessage, QuanziNew quanziNew, QuanziHuatiMessage quanziHuatiMessage) {

        }

        @Override
        public void onreplySocial(BaseComment baseComment, RecommentMessage recommentMessage, MainFoundsocialDetailItem mainFoundsocialDetailItem) {

        }

        @Override
        public void onreplySingle(BaseComment baseComment, RecommentMessage recommentMessage, String s) {

        }

        @Override
        public void ondeleteRecomment(RecommentMessage recommentMessage) {

        }

        @Override
        public void onreplyPhoto(BaseComment baseComment) {
            Logs.i("onreplyPhoto");
            // The popup passes itself as listener, so a reply chosen there arrives back here.
            replyComment(baseComment);
        }


        @Override
        public void oncopy(BaseComment baseComment) {
            copyComment(baseComment);
        }

        @Override
        public void ondelete(BaseComment baseComment) {
            deleteComment(baseComment);
        }

        @Override
        public void onshielding(BaseComment baseComment, RecommentMessage recommentMessage) {

        }

        @Override
        public void oncharge(BaseComment baseComment) {
            jumpCharge(baseComment);
        }
    };

    /**
     * Stores both listeners in the static fields before creating the instance, so they apply to
     * every live instance. The bundle must carry the keys that getBundleData and
     * PhotoDetailContentView.setBundleData read.
     */
    public static NewStarPhotoDetailListFragment newInstance(Bundle bundle, BaseCommentsPublishListener baseCommentsPublishListenerTmp, StarPhotoDetailActivity.UpdateCommentListener updateCommentListenerTmp) {
        baseCommentsPublishListener = baseCommentsPublishListenerTmp;
        updateCommentListener = updateCommentListenerTmp;
        NewStarPhotoDetailListFragment f = new NewStarPhotoDetailListFragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * Left empty because onCreate builds the presenter directly.
     */
    @Override
    public void setPresenter(StarPhotoDetailListContract.Presenter presenter) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: the presenter constructor receives starId and picId, and this call is
        // what fills them.
        getBundleData();
        starPhotoDetailListPresenter = new StarPhotoDetailListPresenter(this,starId,picId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Keeps the static listeners when the fragment is destroyed while its activity lives on,
        // so a recreated instance still reports counts. They are dropped only when the activity
        // itself is finishing.
        if (getActivity() != null && getActivity().isFinishing()) {
            baseCommentsPublishListener = null;
            updateCommentListener = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.new_star_plan_photo_detail_v2, container, false);

        // Binds recyclerView from the inflated root; anything that touches recyclerView must run
        // after this.
        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registers three states, with loading as the default, so the empty slot shows the loading
        // view as soon as it is registered.
        LoadSir loadSir = new LoadSir.Builder()
                .addCallback(new PhotoDetailLoadingCallback())
                .addCallback(new PhotoDetailTimeoutCallback())
                .addCallback(new PhotoDetailEmptyCallback())
                .setDefaultCallback(PhotoDetailLoadingCallback.class)
                .build();


        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        //设置布局管理器
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        //这里用线性显示 类似于listview
        photoDetailListAdapter = new PhotoDetailListAdapter(new ArrayList<>(), moreListener, commentsLikeListener);
        photoDetailListAdapter.setLoadMoreView(new IdolLoadMoreView());

        // The header gets the same arguments as the fragment and loads its own content when
        // fetchData calls initDetail.
        photoDetailContentView = new PhotoDetailContentView(getContext());
        photoDetailContentView.setBundleData(getArguments());
        photoDetailListAdapter.setHeaderView(photoDetailContentView);

        // Inflated with a null parent and used as a second header; its type row is hidden so only
        // the comment-count label remains.
        View commentTypeview = LayoutInflater.from(getContext()).inflate(R.layout.fragment_comments_item_title_news,null,false);
        RelativeLayout relativeLayout = (RelativeLayout) commentTypeview.findViewById(R.id.rl_comment_type);
        if(relativeLayout!=null){
            relativeLayout.setVisibility(View.GONE);
        }
        tvCommentNumView = (TextView)commentTypeview.findViewById(R.id.tv_comment_num);
        // Index 1 places the comment-count header after the photo content header at index 0.
        photoDetailListAdapter.setHeaderView(commentTypeview, 1);

        final FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Without this the adapter would hide the headers while the empty view is showing, and the
        // photo detail would vanish on an empty or failed comment list.
        photoDetailListAdapter.setHeaderAndEmpty(true);
        photoDetailListAdapter.setEmptyView(frameLayout);
        // A tap on the registered state view shows loading again and restarts the first-page
        // request.
        mBaseLoadService=loadSir.register(frameLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mBaseLoadService.showCallback(PhotoDetailLoadingCallback.class);
                starPhotoDetailListPresenter.initList();
            }
        });
        //设置Adapter
        recyclerView.setAdapter(photoDetailListAdapter);
        addListener();
    }



    /**
     * Must run after mBaseLoadService is assigned in onViewCreated, because it sets a Transport on
     * it.
     */
    private void addListener() {
        photoDetailListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener()  {
            @Override
            public void onLoadMoreRequested() {
                // With no network the load-more footer is marked failed (so it can be retried) and
                // a toast is shown; the presenter is not called.
                boolean isNetworkConnected = IdolUtil.checkNet(IdolApplication.getContext());
                if (!isNetworkConnected) {
                    photoDetailListAdapter.loadMoreFail();
                    UIHelper.ToastCustomMessage(IdolApplication.getContext(),getResources().getString(R.string.idol_load_more_network_error));
                   return;
                }else{
                    starPhotoDetailListPresenter.loadMore();
                }


            }
        },recyclerView);


        // The Transport runs against the timeout view when that callback is set up, so the retry
        // button is wired on it. The retry checks the network again and, if there is none, only
        // shows a toast.
        mBaseLoadService.setCallBack(PhotoDetailTimeoutCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.findViewById(R.id.tv_network_error_retry).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isNetworkConnected = NetworkUtil.checkNet(IdolApplication.getContext());
                        if (!isNetworkConnected) {
                            UIHelper.ToastMessage(IdolApplication.getContext(),R.string.no_network_retry);
                            return;
                        }else{
                            mBaseLoadService.showCallback(PhotoDetailLoadingCallback.class);
                            starPhotoDetailListPresenter.initList();
                        }

                    }
                });
            }
        });
    }
    /**
     * Reads starid and "from"; only the three listed "from" values set picId, each from its own
     * parcelable key. An unknown value or a missing parcelable leaves picId null. The _id,
     * starName and collector values read here go unused.
     */
    private void getBundleData() {
        if(getArguments() !=null){
            Bundle bundle = getArguments();
            starId = bundle.getInt("starid");
            int from=bundle.getInt("from");
            String commentid=bundle.getString("_id");
            String starName = bundle.getString("starName");
            switch (from) {
                case 10070: {
                    StarPlanPhotoAlbum starPlanPhotoAlbum = bundle.getParcelable("starPlanPhotoAlbum");
                    if (starPlanPhotoAlbum != null) {
                        picId = starPlanPhotoAlbum.get_id();
                        Collector collectorTmp = starPlanPhotoAlbum.getCollector();
                    }
                    break;
                }
                case 10071: {
                    StarPlanPhotoHd starPlanPhotoHd = bundle.getParcelable("starPlanPhotoHd");
                    if (starPlanPhotoHd != null) {
                        picId = starPlanPhotoHd.get_id();
                        Collector collectorTmp = starPlanPhotoHd.getCollector();
                    }
                    break;
                }
                case 10074: {
                    StarPlanPhotoGen starPlanPhotoGen = bundle.getParcelable("starPlanPhotoGen");
                    if (starPlanPhotoGen != null) {
                        picId = starPlanPhotoGen.get_id();
                        Collector collectorTmp = starPlanPhotoGen.getCollector();
                    }
                    break;
                }
            }

        }
    }
    /**
     * Resets the count label to plain "all comments" and notifies the listener with 0 before the
     * request, so a stale count from an earlier load is not shown while the request is running.
     */
    @Override
    public void fetchData() {
        if (photoDetailContentView != null) {
            photoDetailContentView.initDetail();
        }
        updateComment(0);
        refresh();
    }

    public void refresh() {
        starPhotoDetailListPresenter.initList();
    }

    /**
     * Example: counts 12 formats all_comment_count with 12; counts 0 or below shows the plain
     * all_comment string. The activity listener is always told (picId, counts) when it is set,
     * even if the header view is not built yet.
     */
    public void updateComment(int counts) {
        if (tvCommentNumView != null) {
            if (counts > 0) {
                tvCommentNumView.setText(getResources().getString(R.string.all_comment_count, counts));
            } else {
                tvCommentNumView.setText(getResources().getString(R.string.all_comment));
            }
        }
        if (updateCommentListener != null) {
            updateCommentListener.updateComment(picId, counts);
        }
    }
    /*
    * 展示初始化数据
    * */
    @Override
    public void showInitListSuccess(List<BaseComment> list,int commentnums) {
        // Passes true here and in showRefreshListSuccess, and false in showLoadMoreSuccess.
        photoDetailListAdapter.setData(list, true);
        updateComment(commentnums);
        // A first page of 3 or fewer comments ends paging at once; 4 or more enables load more.
        // Example: 3 items calls loadMoreEnd, 4 items calls loadMoreComplete.
        if (list.size() <= 3) {
            photoDetailListAdapter.loadMoreEnd();
        } else {
            photoDetailListAdapter.setEnableLoadMore(true);
            photoDetailListAdapter.loadMoreComplete();
        }

    }
    /*
    * 初始化数据联网错误
    * */
    @Override
    public void showInitListError() {
        // The list is cleared before the size is read, so updateComment always receives 0 here and
        // the header falls back to the plain label.
        photoDetailListAdapter.getData().clear();
        photoDetailListAdapter.loadMoreComplete();
        photoDetailListAdapter.notifyDataSetChanged();
        // Shows the timeout state in the empty slot; its retry button was wired in addListener.
        mBaseLoadService.showCallback(PhotoDetailTimeoutCallback.class);
        updateComment(photoDetailListAdapter.getData().size());
    }
    /*
    * 初始化数据成功，但是没有数据
    * */
    @Override
    public void showInitListEmpty() {
        photoDetailListAdapter.getData().clear();
        photoDetailListAdapter.loadMoreComplete();
        photoDetailListAdapter.notifyDataSetChanged();
        // Same reset as the error path, but the empty state is shown instead of the timeout state.
        mBaseLoadService.showCallback(PhotoDetailEmptyCallback.class);
        updateComment(photoDetailListAdapter.getData().size());
    }
    /*
    * 下拉刷新完成
    * */
    @Override
    public void showRefreshListSuccess(List<BaseComment> list,int commentnums) {
        // Same handling as showInitListSuccess, including the 3-item threshold for ending paging.
        photoDetailListAdapter.setData(list, true);
        updateComment(commentnums);
        if (list.size() <= 3) {
            photoDetailListAdapter.loadMoreEnd();
        } else {
            photoDetailListAdapter.setEnableLoadMore(true);
            photoDetailListAdapter.loadMoreComplete();
        }
    }
    /*
    * 下拉刷新，联网错误
    * */
    @Override
    public void showRefreshListError() {
        // Mirrors showInitListError: clears the list, shows the timeout state and reports a count
        // of 0.
        photoDetailListAdapter.getData().clear();
        photoDetailListAdapter.loadMoreComplete();
        photoDetailListAdapter.notifyDataSetChanged();
        mBaseLoadService.showCallback(PhotoDetailTimeoutCallback.class);
        updateComment(photoDetailListAdapter.getData().size());
    }
    /*
    * 下拉刷新，成功，但是没有数据
    * */
    @Override
    public void showRefreshListEmpty() {
        // Mirrors showInitListEmpty: clears the list, shows the empty state and reports a count of
        // 0.
        photoDetailListAdapter.getData().clear();
        photoDetailListAdapter.loadMoreComplete();
        photoDetailListAdapter.notifyDataSetChanged();
        mBaseLoadService.showCallback(PhotoDetailEmptyCallback.class);
        updateComment(photoDetailListAdapter.getData().size());
    }

    @Override
    public void showLoadMoreSuccess(List<BaseComment> list,int commentnums) {
        // Unlike the first-page paths, this does not check the page size; paging ends only when
        // the presenter calls showLoadMoreEmpty.
        photoDetailListAdapter.setData(list, false);
        photoDetailListAdapter.loadMoreComplete();
        updateComment(commentnums);
    }

    @Override
    public void showLoadMoreError() {
        // Leaves existing items in place and lets the footer offer a retry.
        photoDetailListAdapter.loadMoreFail();
    }

    @Override
    public void showLoadMoreEmpty() {
        photoDetailListAdapter.loadMoreEnd();
    }


    @Override
    public void showLoading() {

    }


    @Override
    public boolean isActive() {
        // True only while the fragment is attached to an activity.
        return isAdded();
    }




    /**
     * Requires login state 1; otherwise it opens the login screen. The dialog is opened in reply
     * mode with the target's nickname and id, so comment.getUserinfo() must not be null.
     */
    private void replyComment(BaseComment comment) {
        if (moreView != null) {
            moreView.dismiss();
        }
        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext())==1) {
            PhotoCommentsPublishFragmentDialog.create(getActivity(), getChildFragmentManager(), baseCommentsPublishListener, starId, picId)
                    .setViewListener(new PhotoCommentsPublishFragmentDialog.ViewListener() {

                        @Override
                        public void bindView(View v) {
                            Logs.i("bindView");

                        }
                    })
                    .setLayoutRes(R.layout.popup_comment_view_v2)
                    .setRecomment(comment.getUserinfo().getNickname(), comment.get_id())
                    .setDimAmount(0.5f)
                    .setTag("reply")
                    .show();
        } else {
            IdolUtil.jumpTouserLogin();
        }
    }
    private void copyComment(BaseComment comment) {
        if (moreView != null) {
            moreView.dismiss();
        }
        // Above API 11 it uses the ClipData-based ClipboardManager; older devices fall back to the
        // text-only android.text.ClipboardManager.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) IdolApplication.getContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("data", comment.getText());
            clipboard.setPrimaryClip(clip);
        } else {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) IdolApplication.getContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(comment.getText());
        }
        UIHelper.ToastMessage(IdolApplication.getContext(),"已复制到剪贴板");
    }
    /**
     * Requires login state 1. It opens the report screen with starid passed as a string, type "3"
     * and the comment id as contentid.
     */
    private void jumpCharge(BaseComment comment) {
        if (moreView != null) {
            moreView.dismiss();
        }
        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext())==1) {
            Intent intent = new Intent();
            intent.setClass(IdolApplication.getContext(), MainFoundReport.class);
            // Needed because the activity is started from the application context, which has no
            // task of its own.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("starid", starId+"");
            bundle.putString("type", "3");
            bundle.putString("contentid",comment.get_id());
            intent.putExtras(bundle);
            IdolApplication.getContext().startActivity(intent);
        } else {
            IdolUtil.jumpTouserLogin();
        }
    }

    /**
     * Requires login state 1. On success it reloads the first page and tells the activity listener
     * about the deletion; on failure it does nothing.
     */
    private void deleteComment(BaseComment comment) {
        if (moreView != null) {
            moreView.dismiss();
        }
        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext())==1) {
            PhotoCommentsFragmentHelperCommentDelete.getInstance().delete(starId,comment.get_id(), new BaseCommentsDeleteListener() {
                @Override
                public void deletedone() {
                    // Skips the refresh if the fragment is no longer attached. Otherwise the work
                    // is posted to the UI handler, so refresh runs on the main thread.
                    if (isAdded()) {
                        IdolApplication.getInstance().getUIHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                refresh();
                                if (updateCommentListener != null) {
                                    updateCommentListener.updateCommentDelStatistical();
                                }
                            }
                        });
                    }
                }

                @Override
                public void deletefail() {

                }
            });
        } else {
            IdolUtil.jumpTouserLogin();
        }
    }
    /**
     * Inflated with a null parent, so the root's layout params are not applied; the view serves
     * only for measuring the popup position.
     */
    private View getPopupWindowContentView(){
        return LayoutInflater.from(IdolApplication.getContext()).inflate(R.layout.comments_news_dialog,null);
    }


    /**
     * Implemented by commentsLikeListener and handed to the adapter, which calls it for each
     * tapped like.
     */
    public interface CommentsLikeListener {
        void commentsLike(BaseComment baseComment);
    }
}
