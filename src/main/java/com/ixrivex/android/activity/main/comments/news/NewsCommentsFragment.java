/*
 * Shows the comments for one news item in a RecyclerView, fetching pages from a remote endpoint
 * and switching among loading, network-error, content-error, empty and data panels.
 * finishCreateView reads the star id, message id and news object from the arguments, builds the
 * adapter, then requests page 1. Later pages come from loadMore or from the adapter's load-more
 * callback. Every reply goes through the observer in startGetComments, which numbers the comments,
 * puts a title row at index 0 on page 1, and passes the list to dealCommentsResponse or showSoft.
 * The fields page, loadFinish, needLoadMore, type and commentsList are shared state that refresh
 * and changetype reset before fetching again.
 */
package com.ixrivex.android.activity.main.comments.news;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.BaseCommentsFragment;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsInitListener;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsMoreListener;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsTypeListener;
import com.ixrivex.android.apis.StarPlanNewsCommentListResponsev2;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.IdolLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;

public class NewsCommentsFragment extends BaseCommentsFragment {

    LinearLayout rootViewLinearLayout;
    LinearLayout mViewErrorNetwork;
    LinearLayout networkErrorLinearLayout;
    ImageView networkErrorImageView;
    TextView networkErrorTextView, networkErrorRetryTextView;
    LinearLayout mViewErrorcontent;
    LinearLayout conentErrorLinearLayout;
    ImageView contentErrorImageView;
    TextView contentErrorTextView;
    /**
     * mViewLoad is the loading panel and mViewSoft the empty-state panel. Each show method makes
     * exactly one of the four panels visible.
     */
    LinearLayout mViewLoad,mViewSoft;
    RecyclerView mRecyclerView;
    /**
     * Built in initRecyclerView over commentsList. Every setNewData call in this class also passes
     * commentsList, so the adapter and the fragment work on one list object.
     */
    private MultiItemAdapter adapter;
    private List<BaseComment> commentsList;
    /**
     * The next page to request, counted from 1. dealCommentsResponse raises it only after a
     * non-empty list is shown, and refresh and changetype set it back to 1. Many branches test
     * page == 1 to tell a first load from a later one.
     */
    private int page = 1;
    /**
     * onNext sets loadFinish when the server has no more comments: either a first page of 1 to 3
     * comments or an empty later page. needLoadMore lets the adapter's load-more callback fetch
     * once, and only refresh sets it back to true.
     */
    public boolean loadFinish,needLoadMore;
    /**
     * The sort type sent to the server and passed to the title row; changetype replaces it.
     */
    private String type = "latest";
    private String offset;//用来翻页
    private int starid;
    private String messageid;
    /**
     * Callbacks supplied by the host. initListener hears whether page 1 succeeded or failed,
     * typeListener is handed to the title row, and moreListener is handed to each comment row.
     */
    public BaseCommentsInitListener initListener;
    public BaseCommentsTypeListener typeListener;
    public BaseCommentsMoreListener moreListener;
    /**
     * The last reply received, kept so the title row can be bound from it.
     */
    private StarPlanNewsCommentListResponsev2 responsev2;
    /**
     * The count shown by the title row. updateComment sets it and refresh sets it to zero.
     */
    private int commentnum;

    private StarPlanNews news;

    /**
     * The list is created once here and never reassigned, so the adapter, the error panels and
     * onNext all share one non-null list.
     */
    public NewsCommentsFragment(){
        commentsList = new ArrayList<>();
    }

    /**
     * Works on any instance and returns a new fragment carrying args. finishCreateView later
     * expects starid, messageid and starPlanNewsDetailResponse in them.
     */
    public NewsCommentsFragment newInstance(Bundle args) {
        NewsCommentsFragment commentsFragment = new NewsCommentsFragment();
        commentsFragment.setArguments(args);
        return commentsFragment;
    }

    public void setBaseCommentsInitListener(BaseCommentsInitListener initListener) {
        this.initListener = initListener;
    }

    public void setBaseCommentsTypeListener(BaseCommentsTypeListener typeListener) {
        this.typeListener = typeListener;
    }

    public void setBaseCommentsMoreListener(BaseCommentsMoreListener moreListener) {
        this.moreListener = moreListener;
    }

    @Override
    public int getLayoutResId() {
        Logs.i("getLayoutResId");
        return R.layout.fragment_comments;
    }

    /**
     * Reads the arguments, binds the panels and sets up the adapter. It then starts the first
     * request if the device is online; otherwise it shows the network error panel with a title
     * row. initRecyclerView has to run before startGetComments and showErrorNetwork, because both
     * lead to adapter calls.
     */
    @Override
    public void finishCreateView(View view, Bundle state) {
        Logs.i("finishCreateView");
        // getArguments() must be non-null here. getInt yields 0 when starid is absent.
        starid = getArguments().getInt("starid");
        messageid = getArguments().getString("messageid");
        news = getArguments().getParcelable("starPlanNewsDetailResponse");
        Logs.i("finishCreateView starid=" + starid);
        Logs.i("finishCreateView messageid==" + messageid);
        Logs.i("finishCreateView news==" + news);
        ButterKnife.bind(R.layout.idol_error_new_network, mViewErrorNetwork);
        ButterKnife.bind(R.layout.idol_error_new_content, mViewErrorcontent);
        ButterKnife.bind(R.layout.idol_error_new_load_v2, mViewLoad);
        ButterKnife.bind(R.layout.idol_error_new_soft_v2, mViewSoft);
        initRecyclerView();
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            showLoad();
            startGetComments(type);
        } else {
            showErrorNetwork();
        }

        mViewErrorNetwork.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Logs.i("mViewErrorNetwork onClick");
            }
        });

        mViewErrorcontent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Logs.i("mViewErrorcontent onClick");

            }
        });

        // Retry fetches again only when the device is online. It goes through refresh, so the
        // paging state is reset and loading starts again from page 1.
        networkErrorRetryTextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Logs.i("networkErrorRetryTextView onClick");

                if (IdolUtil.checkNet(IdolApplication.getContext())) {
                    refresh();
                } else {
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });
    }

    /**
     * Posts the request to the RecyclerView's message queue instead of running it inside the
     * current call. page > 1 means page 1 has already been shown; before that, nothing is fetched.
     */
    @Override
    public void loadMore() {
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                Logs.i("loadMore page==" + page);
                if (page > 1) {
                    if (IdolUtil.checkNet(IdolApplication.getContext())) {
                        startGetComments(type);
                    } else {
                        UIHelper.ToastCustomMessage(IdolApplication.getContext(), getResources().getString(R.string.idol_load_more_network_error));
                    }
                }
            }
        });
    }

    /**
     * Starts over from page 1 with the current type. When offline it does nothing and shows no
     * message. It also sets needLoadMore back to true, so the adapter's load-more callback can
     * fetch page 2 again.
     */
    public void refresh() {
        Logs.i("refresh");

        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            page = 1;
            offset = null;
            loadFinish = false;
            needLoadMore = true;
            commentnum = 0;
            if( null != commentsList && commentsList.size()>0){
                commentsList.clear();
            }
            startGetComments(type);
        }
    }

    /**
     * type is replaced even when offline, so the next refresh or load uses the new sort. Only when
     * online does it clear the list and fetch page 1 again. Unlike refresh, it leaves needLoadMore
     * and commentnum unchanged.
     */
    public void changetype(String changetype) {
        Logs.i("changetype type==" + changetype);
        type = changetype;
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            page = 1;
            offset = null;
            loadFinish = false;
            if( null != commentsList && commentsList.size()>0){
                commentsList.clear();
            }
            startGetComments(type);
        }
    }

    public void upcommentdel(){
        Logs.i("upcommentdel");
        // Hands the current news object to the statistics helper. news stays null until
        // finishCreateView has read the arguments.
        IdolUtilstatistical.getInstance().initUpMainPlanStarNews_comment_del(news);
    }

    /**
     * Sets up a vertical list, the custom load-more footer and the load-more callback.
     */
    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MultiItemAdapter(commentsList);
        adapter.setLoadMoreView(new IdolLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        Logs.i("onLoadMoreRequested needLoadMore==" + needLoadMore);
                        Logs.i("onLoadMoreRequested page==" + page);
                        // needLoadMore is cleared before fetching, so repeated callbacks from the
                        // same scroll send only one request. A fetch happens only when page is 2,
                        // so this path loads just the second page; later pages go through
                        // loadMore.
                        if (needLoadMore) {
                            needLoadMore = false;
                            if (page == 2) {
                                if (IdolUtil.checkNet(IdolApplication.getContext())) {
                                    startGetComments(type);
                                } else {
                                    UIHelper.ToastCustomMessage(IdolApplication.getContext(), getResources().getString(R.string.idol_load_more_network_error));
                                }
                            }
                        }
                    }
                });
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * True when the visible extent plus the scrolled offset reaches the total range. For example,
     * range 2000, extent 800 and offset 1200 give 2000 >= 2000, so the list is at its bottom. A
     * null view returns false.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * Pushes the list into the adapter and sets the footer state from loadFinish. When called from
     * onNext the list is commentsList. On page 1 it holds at least the title row and on later
     * pages it holds the earlier comments, so the first branch is the one taken from there.
     */
    private void dealCommentsResponse(final List<BaseComment> data) {
        if (data != null && data.size() > 0) {
            adapter.setNewData(data);
            // size() - 1 leaves out the title row. For example, a finished first page of 2
            // comments gives size 3, and 3 - 1 = 2 is not > 3, so loadMoreEnd(true) hides the
            // footer. A finished later page ends with the footer left showing.
            if (true == loadFinish) {
                if(page==1){
                    if(null != data && data.size()-1 > 3 ){
                        adapter.loadMoreEnd();
                    }else{
                        adapter.loadMoreEnd(true);
                    }
                }else{
                    adapter.loadMoreEnd();
                }
            } else {
                adapter.loadMoreComplete();
            }
            // A failed fetch never reaches this line, so page stays the same and the next try asks
            // for the same page.
            page++;
            showData();
        } else {
            // Reached only with a null or empty list. On page 1 an empty list gets one item of
            // type 4, and the empty panel is shown.
            if (page == 1) {
                if(null != data && data.size() == 0 ){
                    adapter.loadMoreEnd(true);
                    BaseComment baseComment = new BaseComment();
                    baseComment.setItemType(4);
                    data.add(0, baseComment);
                    showSoft(data);
                }else{
                    if (true == loadFinish) {
                        if(page==1){
                            if(null != data && data.size()-1 > 3 ){
                                adapter.loadMoreEnd();
                            }else{
                                adapter.loadMoreEnd(true);
                            }
                        }else{
                            adapter.loadMoreEnd();
                        }
                    } else {
                        adapter.loadMoreComplete();
                    }
                    showData();
                }
            }else{
                if (true == loadFinish) {
                    if(null != data && data.size()-1 > 3 ){
                        adapter.loadMoreEnd();
                    }else{
                        adapter.loadMoreEnd(true);
                    }
                } else {
                    adapter.loadMoreComplete();
                }
                showData();
            }
        }
    }

    /**
     * Binds a row by its view type. The title row gets the latest reply, the comment count, the
     * sort type and the type listener. A comment row gets its item, the news, the current list
     * size and loadFinish. Other types are left unbound.
     */
    private void setItemData(BaseViewHolder helper, BaseComment item) {
        switch (helper.getItemViewType()) {
            case BaseComment.TYPE_CONTENT_COMMENT_TITLE_LATEST:
                Logs.i("setItemData TYPE_CONTENT_COMMENT_TITLE_LATEST ==");
                Logs.i("setItemData TYPE_CONTENT_COMMENT_TITLE_LATEST helper.getAdapterPosition==" + helper.getAdapterPosition());
                Logs.i("setItemData TYPE_CONTENT_COMMENT_TITLE_LATEST NewsCommentsFragment.this.commentsList.size==" + NewsCommentsFragment.this.commentsList.size());
                Logs.i("setItemData TYPE_CONTENT_COMMENT_TITLE_LATEST loadFinish==" + loadFinish);
                NewsCommentsFragmentHelperTitle.convert(helper, getActivity(), typeListener, responsev2,commentnum,type);
                break;
            case BaseComment.TYPE_CONTENT_COMMENT:
                Logs.i("setItemData TYPE_CONTENT_COMMENT ==");
                Logs.i("setItemData TYPE_CONTENT_COMMENT helper.getAdapterPosition==" + helper.getAdapterPosition());
                Logs.i("setItemData TYPE_CONTENT_COMMENT NewsCommentsFragment.this.commentsList.size==" + NewsCommentsFragment.this.commentsList.size());
                Logs.i("setItemData TYPE_CONTENT_COMMENT loadFinish==" + loadFinish);
                NewsCommentsFragmentHelper.convert(helper, getActivity(), moreListener, item, news,NewsCommentsFragment.this.commentsList.size(),loadFinish);
                break;
        }
    }

    /**
     * On page 1 the list is cut down to just the title row, so the header stays visible above the
     * error panel, and the footer is hidden. On later pages the loaded comments stay.
     */
    private void showErrorNetwork() {
        if (page == 1) {
            if( null != commentsList && commentsList.size()>0){
                commentsList.clear();
            }
            BaseComment baseComment = new BaseComment();
            baseComment.setItemType(BaseComment.TYPE_CONTENT_COMMENT_TITLE_LATEST);
            commentsList.add(0, baseComment);
            adapter.loadMoreEnd(true);
        }
        mViewLoad.setVisibility(View.GONE);
        mViewErrorNetwork.setVisibility(View.VISIBLE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewSoft.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Does the same page-1 reset as showErrorNetwork; onError uses it when the page-1 request
     * fails.
     */
    private void showErrorcontent() {
        if (page == 1) {
            if( null != commentsList && commentsList.size()>0){
                commentsList.clear();
            }
            BaseComment baseComment = new BaseComment();
            baseComment.setItemType(BaseComment.TYPE_CONTENT_COMMENT_TITLE_LATEST);
            commentsList.add(0, baseComment);
            adapter.loadMoreEnd(true);
        }
        mViewLoad.setVisibility(View.GONE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.VISIBLE);
        mViewSoft.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * The only state that hides the RecyclerView; finishCreateView uses it before the first
     * request.
     */
    private void showLoad() {
        mViewLoad.setVisibility(View.VISIBLE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewSoft.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);

    }

    /**
     * Shows the empty-state panel while the list stays visible. A list of fewer than 10 items,
     * such as the lone title row of an empty first page, ends loading with the footer hidden.
     */
    private void showSoft(List<BaseComment> data) {
        if (data != null && data.size() > 0) {
            adapter.setNewData(data);
            if(null != data && data.size()<10) {
                adapter.loadMoreEnd(true);
            }else{
                adapter.loadMoreComplete();
            }
        }
        mViewLoad.setVisibility(View.GONE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewSoft.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    private void showData() {
        mViewLoad.setVisibility(View.GONE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewSoft.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Maps the two item types to their layouts and passes binding to setItemData.
     */
    private class MultiItemAdapter extends BaseMultiItemQuickAdapter<BaseComment, BaseViewHolder> {

        public MultiItemAdapter(List<BaseComment> data) {
            super(data);
            addItemType(BaseComment.TYPE_CONTENT_COMMENT_TITLE_LATEST, R.layout.fragment_comments_item_title_news);
            addItemType(BaseComment.TYPE_CONTENT_COMMENT, R.layout.fragment_comments_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, BaseComment item) {
            setItemData(helper, item);
        }
    }

    /**
     * Stores the count for the title row. Only the first call, made while initcommentnum is false,
     * redraws the list. Later calls just keep the number until rows are bound again.
     */
    public void updateComment(int commentnumdata){
        Logs.i("updateComment commentnum =="+commentnumdata);
        Logs.i("updateComment initcommentnum =="+initcommentnum);

        commentnum = commentnumdata;
        if(false == initcommentnum){
            initcommentnum = true;
            if(null != adapter){
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sends starid, messageid, page, type and, when non-null, offset to the comment endpoint, and
     * handles the reply in an Observer. Results land in commentsList. onError changes the UI only
     * for page 1, so a failed later page shows nothing.
     */
    private void startGetComments(String type) {
        Logs.i("startGetComments starid==" + starid);
        Logs.i("startGetComments messageid==" + messageid);
        Logs.i("startGetComments page==" + page);
        Logs.i("startGetComments offset==" + offset);
        Logs.i("startGetComments type==" + type);
        Map<String, Object> param = new HashMap<>();
        param.put("starid", starid);
        param.put("messageid", messageid);
        param.put("page", page);
        if (offset != null) {
            param.put("offset", offset);
        }
        param.put("type", type);

        Observable<StarPlanNewsCommentListResponsev2> cashflowsObservable = RetrofitUtil.getRetrofit().create(ApiService.class).getComments("https://data.example/api_moblie_idol.php?action=get_user_guangying_comment",param);
        IdolHttpRequest.getInstance().setSubscribe(cashflowsObservable, new Observer<StarPlanNewsCommentListResponsev2>() {
            @Override
            public void onCompleted() {
                Logs.i("startGetComments onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("startGetComments onError==" + e.toString());
                if (page == 1) {
                    if (null != initListener) {
                        initListener.initfail();
                    }
                    showErrorcontent();
                }
            }

            @Override
            public void onNext(StarPlanNewsCommentListResponsev2 response) {
                Logs.i("startGetComments onNext response==" + response);
                // Stored before the list is rebuilt, so the title row binds against this reply.
                responsev2 = response;
                // The list is cleared only on page 1; later pages add to what is already there.
                if(page==1){
                    if (commentsList != null && commentsList.size() > 0) {
                        commentsList.clear();
                    }
                }

                if(null != response){
                    if (null != response.list && response.list.length > 0) {
                        // floor number: 10 comments per page, 1-based within the page
                        int i = 0;
                        for (BaseComment baseComment : response.list) {
                            i++;
                            // For example, the third comment of page 2 gets (2 - 1) * 10 + 3 = 13.
                            baseComment.setUserFloor((page - 1) * 10 + i);
                            baseComment.setItemType(BaseComment.TYPE_CONTENT_COMMENT);
                            commentsList.add(baseComment);
                        }
                    }
                }

                // A first page of 1 to 3 comments is treated as all there is; an empty or larger
                // first page is not. On later pages only an empty reply marks the end, so a short
                // later page still allows one more request.
                if (page == 1) {
                    if(null != response && null != response.list && response.list.length>0){
                        if(null != response.list && response.list.length <=3 ){
                            loadFinish = true;
                        }else{
                            loadFinish = false;
                        }
                    }else{
                        loadFinish = false;
                    }
                } else {
                    if(null != response && null != response.list && response.list.length ==0){
                        loadFinish = true;
                    }else{
                        loadFinish = false;
                    }
                }
                // The title row is inserted after the comments so that it sits at index 0.
                // initListener receives the server's total count.
                if (page == 1) {
                    BaseComment baseComment = new BaseComment();
                    baseComment.setItemType(BaseComment.TYPE_CONTENT_COMMENT_TITLE_LATEST);
                    commentsList.add(0, baseComment);
                    if(null != initListener && null != response){
                        initListener.initdone(response.allcount);
                    }
                }

                // An empty first page shows the empty panel with only the title row. An empty
                // later page still goes through dealCommentsResponse. That shows the comments
                // gathered so far and ends loading, because loadFinish is then true.
                if(null != response && null != response.list && response.list.length==0){
                    if (page == 1) {
                        showSoft(commentsList);
                    }else{
                        dealCommentsResponse(commentsList);
                    }
                }else{
                    dealCommentsResponse(commentsList);
                }
            }
        });
    }
}
