/*
 * Shows the paged comment list for one plan message: a header row plus comment rows in a
 * multi-type RecyclerView adapter, fetched page by page through CommentsTask. finishCreateView
 * reads the message id, builds the adapter and either starts the first request or shows the
 * network-error state. onNext numbers each comment's floor and appends it to commentsList, which
 * the adapter also holds. dealCommentsResponse then sets the load-more footer, shows the list and
 * advances page. The fields page, offset and loadFinish drive every request, so refresh and
 * changetype reset them before asking for page 1 again.
 */
package com.ixrivex.android.activity.main.comments.plan;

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
import com.ixrivex.android.activity.main.comments.bean.BaseCommentListResponse;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsInitListener;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsMoreListener;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsTypeListener;
import com.ixrivex.android.activity.main.comments.task.CommentsTask;
import com.ixrivex.android.activity.main.comments.task.CommentsTaskListener;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.IdolLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlanCommentsFragment extends BaseCommentsFragment {


    /**
     * The 1-based page to request next. It rises by one only in dealCommentsResponse, after a page
     * has been shown, so 2 means the first page is on screen.
     */
    private int page = 1;
    /**
     * Cursor returned with the last response and sent back as the offset parameter. Null means
     * none is sent, as after refresh or changetype.
     */
    private String offset;
    private String messageid;
    private BaseCommentListResponse response;
    /**
     * Sort order sent as the order parameter and passed to the title rows. It starts as time and
     * is replaced by changetype.
     */
    private String type = "time";
    /**
     * Set once the response rules in onNext decide no pages remain. startGetComments then returns
     * without a request until refresh or changetype clears it.
     */
    public boolean loadFinish;
    /**
     * One-shot gate for the adapter's load-more callback. Only refresh sets it, and the first use
     * clears it, so that callback can fetch page 2 once.
     */
    public boolean needLoadMore;
    private MultiItemAdapter adapter;
    /**
     * Backing list given to the adapter in initRecyclerView. After a first-page load it starts
     * with a type-4 title row, followed by the comments.
     */
    private List<BaseComment> commentsList = new ArrayList<>();
    public BaseCommentsInitListener initListener;
    public BaseCommentsTypeListener typeListener;
    public BaseCommentsMoreListener moreListener;
    /**
     * Total comment count from the last response, shown by the title rows.
     */
    private int commentnum;
    private StarPlanSingleResponse starPlanSingleResponse;

    LinearLayout mViewErrorNetwork;

    LinearLayout mViewErrorcontent;

    LinearLayout mViewSoft;

    RecyclerView mRecyclerView;

    LinearLayout mViewLoad;

    LinearLayout conentErrorLinearLayout;

    ImageView networkErrorImageView;

    TextView networkErrorTextView;

    TextView networkErrorRetryTextView;

    LinearLayout networkErrorLinearLayout;

    ImageView contentErrorImageView;

    TextView contentErrorTextView;


    public void setBaseCommentsInitListener(BaseCommentsInitListener listener) {
        initListener = listener;
    }

    public void setBaseCommentsTypeListener(BaseCommentsTypeListener listener) {
        typeListener = listener;
    }

    public void setBaseCommentsMoreListener(BaseCommentsMoreListener listener) {
        moreListener = listener;
    }

    /**
     * The arguments must hold the message id under _id, which finishCreateView reads.
     */
    public static PlanCommentsFragment newInstance(Bundle args) {
        PlanCommentsFragment fragment = new PlanCommentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void finishCreateView(View root, Bundle state) {
        Logs.i("finishCreateView");

        // getArguments must be non-null here, so the fragment has to be created through
        // newInstance or be given arguments some other way.
        messageid = getArguments().getString("_id");
        Logs.i("finishCreateView messageid==" + messageid);

        ButterKnife.bind(R.layout.idol_error_new_network, mViewErrorNetwork);
        ButterKnife.bind(R.layout.idol_error_new_content, mViewErrorcontent);
        ButterKnife.bind(R.layout.idol_error_new_load_v2, mViewLoad);
        ButterKnife.bind(R.layout.idol_error_new_soft_v2, mViewSoft);

        initRecyclerView();

        // Without a connection no request is made. showErrorNetwork instead puts a title row into
        // the list and shows the network-error view.
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            showLoad();
            startGetComments(type);
        } else {
            showErrorNetwork();
        }

        mViewErrorNetwork.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logs.i("mViewErrorNetwork onClick");
            }

        });

        mViewErrorcontent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logs.i("mViewErrorcontent onClick");
            }

        });

        // Retry runs refresh, which resets paging state and fetches page 1. Offline it only shows
        // a toast.
        networkErrorRetryTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logs.i("networkErrorRetryTextView onClick");
                if (IdolUtil.checkNet(IdolApplication.getContext())) {
                    refresh();
                } else {
                    String toastmsg = IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg);
                    UIHelper.ToastMessage(IdolApplication.getContext(), toastmsg);
                }
            }

        });

    }

    /**
     * 获取当前界面视图资源Id
     *
     * @return 视图资源Id
     */
    @Override
    public int getLayoutResId() {
        Logs.i("getLayoutResId");
        return R.layout.fragment_comments;
    }


    /**
     * Posting to the RecyclerView runs the fetch on the UI thread after the current layout pass.
     * Only pages after the first are fetched here (page > 1), and startGetComments itself skips
     * the request once loadFinish is set.
     */
    @Override
    public void loadMore() {
        Runnable loadMoreCommentsThread = new Runnable() {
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
        };
        mRecyclerView.post(loadMoreCommentsThread);
    }

    /**
     * Keeps the plan detail used by the comment rows and by statistics. notifyDataSetChanged
     * re-binds all rows so they pick it up. Before the adapter exists the value is only stored.
     */
    public void updateItem(StarPlanSingleResponse response) {
        Logs.i("updateItem response ==" + response);
        starPlanSingleResponse = response;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Resets all paging state and empties the shared list before fetching page 1. Setting
     * needLoadMore lets the adapter's load-more callback fetch page 2 once. Offline the call does
     * nothing.
     */
    public void refresh() {
        Logs.i("refresh");
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            page = 1;
            offset = null;
            loadFinish = false;
            needLoadMore = true;
            commentnum = 0;
            if (commentsList != null && commentsList.size() > 0) {
                commentsList.clear();
            }
            startGetComments(type);
        }
    }

    /**
     * The new order is stored even offline, so the next fetch uses it. Unlike refresh, this leaves
     * needLoadMore and commentnum unchanged.
     */
    public void changetype(String now_type) {
        Logs.i("changetype type==" + now_type);
        type = now_type;
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            page = 1;
            offset = null;
            loadFinish = false;
            if (commentsList != null && commentsList.size() > 0) {
                commentsList.clear();
            }
            startGetComments(type);
        }
    }

    /**
     * Reports a comment deletion for the current plan to the statistics helper.
     */
    public void upcommentdel() {
        Logs.i("upcommentdel");

        IdolUtilstatistical.getInstance();
        IdolUtilstatistical.initUpMainPlanDetail_comment_del(starPlanSingleResponse);

    }

    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new MultiItemAdapter(commentsList);
        adapter.setLoadMoreView(new IdolLoadMoreView());
        // The adapter calls this when it wants the next page. The work is posted so it runs after
        // the current layout pass. A request is made only while needLoadMore is set and page is 2,
        // that is, right after the first page. needLoadMore is cleared first, so repeated
        // callbacks start no second request.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Runnable loadMoreRunnable = new Runnable() {
                    @Override
                    public void run() {
                        Logs.i("onLoadMoreRequested needLoadMore==" + needLoadMore);
                        Logs.i("onLoadMoreRequested page==" + page);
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
                };
                mRecyclerView.post(loadMoreRunnable);
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Reports whether the list is scrolled to its end: visible extent plus scroll offset reaching
     * the total range. For example, range 2000, extent 800 and offset 1200 give 2000 >= 2000, so
     * true; offset 1100 gives false. A null view gives false.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
            return true;
        }
        return false;
    }

    /**
     * Hands the list to the adapter, sets the footer state, shows the list and publishes the
     * total, then advances page. response must already be set, as onNext does first, because
     * allcount is read from it.
     */
    private void dealCommentsResponse(List<BaseComment> commentsList) {
        if (commentsList != null && commentsList.size() > 0) {
            adapter.setNewData(commentsList);
        }

        // loadMoreEnd(true) hides the footer, and loadMoreEnd() shows the end-of-list footer. When
        // loadFinish is set, a first page of 4 to 9 items shows the end footer, any other size
        // hides it, and later pages show the end footer. When more pages remain, loadMoreComplete
        // lets the adapter ask again.
        if (loadFinish) {
            if (page == 1) {
                if (response != null && response.list != null && response.list.length < 10) {
                    if (response != null && response.list != null && response.list.length > 3) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreEnd(true);
                    }
                } else {
                    adapter.loadMoreEnd(true);
                }
            } else {
                adapter.loadMoreEnd();
            }
        } else {
            adapter.loadMoreComplete();
        }

        showData();
        updateComment(response.allcount);

        //请求加载页数递增
        page++;
    }

    /**
     * Maps BaseComment item types to layouts: 3 and 4 share the title layout and 5 uses the
     * comment row layout. convert passes each row to setItemData.
     */
    private class MultiItemAdapter extends BaseMultiItemQuickAdapter<BaseComment, BaseViewHolder> {

        public MultiItemAdapter(List<BaseComment> data) {
            super(data);
            addItemType(3, R.layout.fragment_comments_item_title);
            addItemType(4, R.layout.fragment_comments_item_title);
            addItemType(5, R.layout.fragment_comments_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, BaseComment item) {
            setItemData(helper, item);
        }

    }

    /**
     * Chooses by view type. Both title types go to the title helper with the current total and
     * order, and the value 3 or 4 tells it which title to draw. Comment rows get the plan detail,
     * the list size and loadFinish.
     */
    private void setItemData(BaseViewHolder helper, BaseComment item) {
        switch (helper.getItemViewType()) {

            case 3: {
                Logs.i("setItemData TYPE_CONTENT_COMMENT_TITLE_HOT ==");
                PlanCommentsFragmentHelperTitle.convert(helper, typeListener, response, commentnum, 3, type);
            }
            break;
            case 4: {
                Logs.i("setItemData TYPE_CONTENT_COMMENT_TITLE_LATEST ==");
                PlanCommentsFragmentHelperTitle.convert(helper, typeListener, response, commentnum, 4, type);
            }
            break;
            case 5: {
                Logs.i("setItemData TYPE_CONTENT_COMMENT ==");
                Logs.i("setItemData TYPE_CONTENT_COMMENT helper.getAdapterPosition==" + helper.getAdapterPosition());
                Logs.i("setItemData TYPE_CONTENT_COMMENT commentsList.size==" + commentsList.size());
                Logs.i("setItemData TYPE_CONTENT_COMMENT loadFinish==" + loadFinish);
                PlanCommentsFragmentHelper.convert(helper, getActivity(), moreListener, item, starPlanSingleResponse, commentsList.size(), loadFinish);
            }
            break;

        }
    }

    /**
     * On page 1 the list is replaced by a lone type-4 title row, so the header still shows above
     * the error. With fewer than 10 entries, loadMoreEnd(true) hides the footer. The network-error
     * view and the list are then both shown.
     */
    private void showErrorNetwork() {

        if (page == 1) {
            if (commentsList != null && commentsList.size() > 0) {
                commentsList.clear();
            }

            BaseComment comment = new BaseComment();
            comment.setItemType(4);
            commentsList.add(comment);

        }

        if (commentsList != null && commentsList.size() > 0) {

            if (page == 1) {
                adapter.setNewData(commentsList);
            } else {
                adapter.addData(commentsList);
            }

            if (commentsList != null && commentsList.size() < 10) {
                adapter.loadMoreEnd(true);
            } else {
                adapter.loadMoreComplete();
            }
        }

        mViewLoad.setVisibility(View.GONE);
        mViewErrorNetwork.setVisibility(View.VISIBLE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewSoft.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Same list handling as showErrorNetwork, but it shows the content-error view. onError calls
     * it only for page 1.
     */
    private void showErrorcontent() {

        if (page == 1) {
            if (commentsList != null && commentsList.size() > 0) {
                commentsList.clear();
            }

            BaseComment comment = new BaseComment();
            comment.setItemType(4);
            commentsList.add(comment);

        }

        if (commentsList != null && commentsList.size() > 0) {

            if (page == 1) {
                adapter.setNewData(commentsList);
            } else {
                adapter.addData(commentsList);
            }

            if (commentsList != null && commentsList.size() < 10) {
                adapter.loadMoreEnd(true);
            } else {
                adapter.loadMoreComplete();
            }

        }

        mViewLoad.setVisibility(View.GONE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.VISIBLE);
        mViewSoft.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    private void showLoad() {
        mViewLoad.setVisibility(View.VISIBLE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewSoft.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Used when page 1 comes back empty. The list becomes just the title row with the footer
     * hidden, and the empty-state view is shown beside it.
     */
    private void showSoft() {

        if (page == 1) {
            if (commentsList != null && commentsList.size() > 0) {
                commentsList.clear();
            }

            BaseComment comment = new BaseComment();
            comment.setItemType(4);
            commentsList.add(comment);

        }

        if (commentsList != null && commentsList.size() > 0) {

            if (page == 1) {
                adapter.setNewData(commentsList);
            } else {
                adapter.addData(commentsList);
            }

            if (commentsList != null && commentsList.size() < 10) {
                adapter.loadMoreEnd(true);
            } else {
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
     * Stores the total shown by the title rows. Only while the initcommentnum flag is false does
     * the call re-bind the adapter and set the flag. Later calls just store the number, which
     * appears at the next re-bind.
     */
    public void updateComment(int commentnum1) {
        Logs.i("updateComment commentnum ==" + commentnum1);
        Logs.i("updateComment initcommentnum ==" + initcommentnum);
        commentnum = commentnum1;
        if (!initcommentnum) {
            initcommentnum = true;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds the request for the current page and order and handles its callbacks. Nothing is sent
     * once loadFinish is set.
     */
    private void startGetComments(String now_type) {

        Logs.i("startGetComments messageid==" + messageid);
        Logs.i("startGetComments page==" + page);
        Logs.i("startGetComments offset==" + offset);
        Logs.i("startGetComments order==" + now_type);

        if (loadFinish) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // This value is sent unchanged with every request, while page, offset and order change
        // between calls.
        params.put("qzid", "569793ff7a117399398b46ab");
        params.put("messageid", messageid);
        params.put("page", page);
        if (offset != null) {
            params.put("offset", offset);
        }
        params.put("getadmin", "1");
        params.put("order", now_type);


        CommentsTask.getInstance().startGetComments("https://data.comments-host.example/api_moblie_idol_userquanzi.php?action=get_message_comment_list", params, new CommentsTaskListener() {
            @Override
            public void onCompleted() {
                Logs.i("startGetComments onCompleted");
            }

            // Only a first-page failure changes the screen: initListener gets initfail, the
            // content-error view shows and a count of zero is reported. Failures on later pages
            // are only logged.
            @Override
            public void onError(Throwable e) {
                Logs.i("startGetComments onError==" + e.toString());
                if (page == 1) {
                    if (initListener != null) {
                        initListener.initfail();
                    }
                    showErrorcontent();
                    IdolUtilstatistical.initMainPlanDetail(starPlanSingleResponse, 0);
                }
            }

            @Override
            public void onNext(BaseCommentListResponse baseCommentListResultResponse) {
                Logs.i("startGetComments onNext response==" + baseCommentListResultResponse);
                response = baseCommentListResultResponse;

                // The offset from each non-null response is sent with the next page request.
                if (response != null) {
                    offset = baseCommentListResultResponse.offset;
                }

                if (page == 1) {
                    if (baseCommentListResultResponse != null) {
                        IdolUtilstatistical.initMainPlanDetail(starPlanSingleResponse, baseCommentListResultResponse.allcount);
                    }
                }

                //首页不超过3条时翻页结束，之后的页返回空列表时翻页结束
                if (page == 1) {
                    // For example, a first page with 2 items sets loadFinish and one with 10
                    // clears it. An empty first page also leaves loadFinish false, because
                    // showSoft handles that case. On later pages only an empty list ends paging.
                    if (baseCommentListResultResponse != null && baseCommentListResultResponse.list != null &&
                            baseCommentListResultResponse.list.length > 0) {
                        if (baseCommentListResultResponse.list != null && baseCommentListResultResponse.list.length <= 3) {
                            loadFinish = true;
                        } else {
                            loadFinish = false;
                        }
                    } else {
                        loadFinish = false;
                    }
                } else {
                    if (baseCommentListResultResponse != null && baseCommentListResultResponse.list != null &&
                            baseCommentListResultResponse.list.length == 0) {
                        loadFinish = true;
                    } else {
                        loadFinish = false;
                    }
                }

                // The title row is added before the comments. The list is expected to be empty
                // here, because refresh and changetype clear it first.
                if (page == 1) {
                    BaseComment comment = new BaseComment();
                    comment.setItemType(4);
                    commentsList.add(comment);

                    for (int i = 0; baseCommentListResultResponse != null && baseCommentListResultResponse.list != null && i < baseCommentListResultResponse.list.length; i++) {
                        // Floor numbers assume 10 comments per page: on page 2, i = 0 gives (2 -
                        // 1) * 10 + 1 = 11.
                        int floor = (page - 1) * 10 + (i + 1);
                        Logs.i("startGetComments onNext page==" + page);
                        Logs.i("startGetComments onNext floor==" + floor);
                        baseCommentListResultResponse.list[i].setUserFloor(floor);
                        Logs.i("startGetComments onNext comment==" + baseCommentListResultResponse.list[i]);
                        commentsList.add(baseCommentListResultResponse.list[i]);
                    }

                    if (initListener != null && response != null) {
                        initListener.initdone(response.allcount);
                    }

                    // An empty or missing first page goes to the empty state and skips
                    // dealCommentsResponse. page then stays 1, so neither load-more path sends a
                    // request.
                    if (baseCommentListResultResponse == null || baseCommentListResultResponse.list == null || baseCommentListResultResponse.list.length == 0) {
                        showSoft();
                    } else {
                        dealCommentsResponse(commentsList);
                    }
                } else {
                    // A null list on a later page only releases the footer. page is not advanced,
                    // so the next attempt asks for the same page.
                    if (baseCommentListResultResponse == null || baseCommentListResultResponse.list == null) {
                        adapter.loadMoreComplete();
                        return;
                    }
                    for (int i = 0; i < baseCommentListResultResponse.list.length; i++) {
                        int floor = (page - 1) * 10 + (i + 1);
                        Logs.i("startGetCommentsMore onNext page==" + page);
                        Logs.i("startGetCommentsMore onNext floor==" + floor);
                        baseCommentListResultResponse.list[i].setUserFloor(floor);
                        Logs.i("startGetCommentsMore onNext comment==" + baseCommentListResultResponse.list[i]);
                        commentsList.add(baseCommentListResultResponse.list[i]);
                    }
                    dealCommentsResponse(commentsList);
                }
            }
        });
    }

}
