/*
 * Shows a paged list of comments for one subscription message in a RecyclerView, switching between
 * loading, network-error, content-error, empty and data panels. finishCreateView reads the message
 * id and detail from the arguments, builds the adapter, then either starts the first request or
 * shows the network error, depending on connectivity. startGetComments sends messageid, page, the
 * last offset and the sort order through CommentsTask; onNext numbers each comment's floor,
 * appends it to commentsList and hands off to dealCommentsResponse or showSoft, which set the
 * adapter's load-more state. page, offset and loadFinish are shared by all these paths, and
 * refresh and changetype reset them before fetching again.
 */
package com.ixrivex.android.activity.main.comments.subscribe;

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
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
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

public class SubscribeCommentsFragment extends BaseCommentsFragment {

    LinearLayout mViewLoad;//加载中的view
    LinearLayout mViewErrorNetwork;//网络差的view
    LinearLayout mViewErrorcontent;//加载出错的view

    LinearLayout mViewSoft;//无评论时的view
    RecyclerView mRecyclerView;

    LinearLayout networkErrorLinearLayout;
    ImageView networkErrorImageView;
    TextView networkErrorTextView;
    TextView networkErrorRetryTextView;


    LinearLayout conentErrorLinearLayout;
    ImageView contentErrorImageView;
    TextView contentErrorTextView;

    /**
     * Page number sent with the next request. It starts at 1 and is only advanced by
     * dealCommentsResponse, so it stays 1 after an empty first page or a failed request.
     */
    private int page = 1;
    /**
     * Offset returned by the last response, echoed back with the next request; while null it is
     * left out of the request map.
     */
    private String offset;
    /**
     * Set in onNext once the server has no more comments; while true, startGetComments returns at
     * once, so every load-more path becomes a no-op until refresh or changetype clears it.
     */
    public boolean loadFinish = false;
    private String messageid;
    private IdolsubscribeDetail item;
    private List<BaseComment> commentsList = new ArrayList<>();
    private MultiItemAdapter adapter;
    private BaseCommentListResponse response;
    /**
     * Comment count passed to the title rows when they bind; set through updateComment and reset
     * to 0 by refresh.
     */
    private int commentnum ;
    /**
     * Told initfail when the first page fails and initdone with the response's allcount when the
     * first page arrives.
     */
    public BaseCommentsInitListener initListener;
    /**
     * One-shot permission for the adapter's load-more callback to fetch page 2; it is set only by
     * refresh and cleared the first time the callback runs.
     */
    public boolean needLoadMore;

    private String type = "time_rev";//评论排序方式，time_rev:按时间倒序

    public BaseCommentsTypeListener typeListener;

    public void setBaseCommentsInitListener(BaseCommentsInitListener initListener) {
        this.initListener = initListener;
    }

    public void setBaseCommentsTypeListener(BaseCommentsTypeListener typeListener) {
        this.typeListener = typeListener;
    }

    public BaseCommentsMoreListener moreListener;

    public void setBaseCommentsMoreListener(BaseCommentsMoreListener moreListener) {
        this.moreListener = moreListener;
    }


    /**
     * The Bundle must carry "subscribeDetailId" and "idolsubscribeDetail", which finishCreateView
     * reads back.
     */
    public static SubscribeCommentsFragment newInstance(Bundle arg) {
        SubscribeCommentsFragment newInstanceCommentsFragment = new SubscribeCommentsFragment();
        newInstanceCommentsFragment.setArguments(arg);
        return newInstanceCommentsFragment;
    }

    @Override
    public void finishCreateView(View view, Bundle savedInstanceState) {
        Logs.i("finishCreateView");

        messageid = getArguments().getString("subscribeDetailId");
        item = getArguments().getParcelable("idolsubscribeDetail");

        Logs.i("finishCreateView messageid==" + messageid);
        Logs.i("finishCreateView item==" + item);


        ButterKnife.bind(R.layout.idol_error_new_network, mViewErrorNetwork);
        ButterKnife.bind(R.layout.idol_error_new_content, mViewErrorcontent);
        ButterKnife.bind(R.layout.idol_error_new_load_v2, mViewLoad);
        ButterKnife.bind(R.layout.idol_error_new_soft_v2, mViewSoft);

        initRecyclerView();

        // Offline at creation, no request is made and the network-error panel is shown over a list
        // holding only the title row.
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            showLoad();
            startGetComments(type);
        } else {
            showErrorNetwork();
        }

        // Taps on the whole error panels only log; retrying goes through networkErrorRetryTextView
        // below.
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

        networkErrorRetryTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i("networkErrorRetryTextView onClick");
                if (IdolUtil.checkNet(IdolApplication.getContext())) {
                    // refresh clears paging state and refetches page 1; the panels switch only
                    // when the response arrives, because refresh does not call showLoad.
                    refresh();
                } else {
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        Logs.i("getLayoutResId");
        return R.layout.fragment_comments;
    }

    @Override
    public void loadMore() {
        // Posted to the RecyclerView so the request starts from the UI thread's queue instead of
        // inside the caller's current work.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                Logs.i("loadMore page==" + page);

                // page only exceeds 1 after dealCommentsResponse has handled the first page, so no
                // later page can be requested before page 1 has landed.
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

    public void refresh() {
        Logs.i("refresh");

        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            // Same reset as changetype, but it also re-arms needLoadMore and zeroes commentnum;
            // when offline nothing is reset or fetched.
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

    public void changetype(String type) {
        Logs.i("changetype type==" + type);
        // The new order is stored even when offline, so the next successful fetch uses it.
        this.type = type;

        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            page = 1;
            offset = null;
            loadFinish = false;

            if (commentsList != null && commentsList.size() > 0) {
                commentsList.clear();
            }
            startGetComments(this.type);
        }
    }

    /**
     * Reports a deleted comment for this fragment's subscription detail through
     * IdolUtilstatistical.
     */
    public void upcommentdel() {
        Logs.i("upcommentdel");
        IdolUtilstatistical.getInstance().initUpMainSubscrbeDetail_comment_del(item);
    }

    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Every row type goes through setItemData via convert; load-more requests from the adapter
        // are routed back into startGetComments.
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
                        // needLoadMore is cleared before checking the page, so this callback
                        // fetches at most once per refresh, and only when page 2 is next; later
                        // pages come through loadMore.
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
     * Treats the list as at the bottom once the visible extent plus the scroll offset reaches the
     * total range, e.g. extent 400 + offset 600 >= range 1000 gives true.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() 
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * Pushes the accumulated list to the adapter, sets the footer state from loadFinish and page,
     * shows the list, then advances page for the next request.
     */
    private void dealCommentsResponse(List<BaseComment> commentsList) {
        Logs.i("dealCommentsResponse");
        Logs.i("dealCommentsResponse loadFinish==" + loadFinish);
        Logs.i("dealCommentsResponse page==" + page);

        if (commentsList != null && commentsList.size() > 0) {
            adapter.setNewData(commentsList);
        }

        // On page 1, loadFinish is only true for 1 to 3 comments, so that path reaches
        // loadMoreEnd(true), which in BaseQuickAdapter hides the end footer; a finished later page
        // keeps the footer visible with loadMoreEnd(), and an unfinished one calls
        // loadMoreComplete to allow another request.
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
        // Incremented only after a successful non-empty first page or any later page, e.g. after
        // page 1 is handled the next request asks for page 2.
        page++;
    }

    private class MultiItemAdapter extends BaseMultiItemQuickAdapter<BaseComment, BaseViewHolder> {

        public MultiItemAdapter(List<BaseComment> data) {
            super(data);
            // Types 3 and 4 share the title layout and type 5 uses the comment row layout; other
            // types get no layout here and fall to the default branch in setItemData.
            addItemType(3, R.layout.fragment_comments_item_title);
            addItemType(4, R.layout.fragment_comments_item_title);
            addItemType(5, R.layout.fragment_comments_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, BaseComment item) {
            setItemData(helper, item);
        }
    }

    private void setItemData(BaseViewHolder helper, BaseComment item) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 3:
                Logs.i("setItemData TYPE_CONTENT_COMMENT_TITLE_HOT ==");
                // Title rows read the latest stored response, commentnum and sort order, so they
                // stay current only when rebound after those change.
                SubscribeCommentsFragmentHelperTitle.convert(helper, typeListener, response, commentnum, itemViewType, type);
                break;
            case 4:
                Logs.i("setItemData TYPE_CONTENT_COMMENT_TITLE_LATEST ==");
                SubscribeCommentsFragmentHelperTitle.convert(helper, typeListener, response, commentnum, itemViewType, type);
                break;
            case 5:
                Logs.i("setItemData TYPE_CONTENT_COMMENT ==");
                Logs.i("setItemData TYPE_CONTENT_COMMENT helper.getAdapterPosition==" + helper.getAdapterPosition());
                Logs.i("setItemData TYPE_CONTENT_COMMENT commentsList.size==" + commentsList.size());
                Logs.i("setItemData TYPE_CONTENT_COMMENT loadFinish==" + loadFinish);
                // item is the comment being bound, while this.item is the fragment's subscription
                // detail; the helper also receives the list size and loadFinish.
                SubscribeCommentsFragmentHelper.convert(helper, getActivity(), moreListener, item, this.item, commentsList.size(), loadFinish);
                break;
            default:
                break;
        }

    }

    private void showErrorNetwork() {
        // On page 1 the list is replaced by a single title row, so size 1 < 10 always ends
        // load-more with the footer hidden.
        if (page == 1) {
            if (commentsList != null && commentsList.size() > 0) {
                commentsList.clear();
            }
            BaseComment item = new BaseComment();
            item.setItemType(4);
            commentsList.add(item);
        }

        // Applies only when page is past 1; the list is then left as it was and only the panels
        // change.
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

    private void showErrorcontent() {
        // Same list handling as showErrorNetwork; only the content-error panel is made visible.
        if (page == 1) {
            if (commentsList != null && commentsList.size() > 0) {
                commentsList.clear();
            }
            BaseComment item = new BaseComment();
            item.setItemType(4);
            commentsList.add(item);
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

    /**
     * The only state that hides the RecyclerView; every other show method keeps it visible under
     * the panel.
     */
    private void showLoad() {
        mViewLoad.setVisibility(View.VISIBLE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewSoft.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
    }

    private void showSoft() {
        // Empty first page: the list keeps just the title row, and the empty panel is shown above
        // it.
        if (page == 1) {
            if (commentsList != null && commentsList.size() > 0) {
                commentsList.clear();
            }
            BaseComment item = new BaseComment();
            item.setItemType(4);
            commentsList.add(item);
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
     * The count is always stored, but the list is redrawn only on the first call, so title rows
     * bound later pick up any newer value.
     */
    public void updateComment(int commentnum) {
        Logs.i("updateComment commentnum ==" + commentnum);
        Logs.i("updateComment initcommentnum ==" + initcommentnum);

        this.commentnum = commentnum;
        if (!initcommentnum) {
            initcommentnum = true;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void startGetComments(String type) {
        Logs.i("startGetComments messageid==" + messageid);
        Logs.i("startGetComments page==" + page);
        Logs.i("startGetComments offset==" + offset);
        Logs.i("startGetComments type==" + type);
        // Stops any request once the end is reached, including duplicates from loadMore and the
        // adapter callback.
        if (loadFinish) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("messageid", messageid);//所属消息id
        map.put("page", page);//评论页码
        if (offset != null) {
            map.put("offset", offset);//上次返回的偏移
        }
        map.put("order", type);//排序方式

        // Every callback below runs against the shared page, offset and commentsList fields, so a
        // response is applied to whatever page is current when it arrives.
        CommentsTask.getInstance().startGetComments("https://data.example/api_moblie_idol_theme.php?action=get_message_comment_list",
                map, new CommentsTaskListener() {

            @Override
            public void onCompleted() {
                Logs.i("startGetComments onCompleted");
            }

            // Only a first-page failure changes the screen; on later pages the error is just
            // logged and page is not advanced.
            @Override
            public void onError(Throwable e) {
                Logs.i("startGetComments onError==" + e.toString());
                if (page == 1) {
                    if (initListener != null) {
                        initListener.initfail();
                    }
                    showErrorcontent();
                }
            }

            @Override
            public void onNext(BaseCommentListResponse response) {
                Logs.i("startGetComments onNext response==" + response);

                // Kept in the field so title rows bound later can read from it, and so initdone
                // can report its allcount.
                SubscribeCommentsFragment.this.response = response;
                if (response != null) {
                    SubscribeCommentsFragment.this.offset = response.offset;
                }

                // Page 1 with 1 to 3 comments ends paging; 4 or more, or none, leaves it open.
                if (page == 1) {
                    if (response != null && response.list != null && response.list.length > 0) {
                        if (response.list != null && response.list.length <= 3) {
                            loadFinish = true;//评论不超过三条时加载完成
                        } else {
                            loadFinish = false;
                        }
                    } else {
                        loadFinish = false;
                    }
                } else {
                    // A later page ends paging only when it comes back empty, e.g. 8 comments on
                    // page 2 still lead to a request for page 3.
                    loadFinish = response != null && response.list != null && response.list.length == 0;
                }

                if (page == 1) {
                    //添加标题项
                    BaseComment item = new BaseComment();
                    item.setItemType(4);
                    commentsList.add(item);

                    int index = 0;
                    if (response != null && response.list != null) {
                    for (BaseComment comment : response.list) {
                        index++;
                        // Floors assume 10 comments per page, e.g. the third comment on page 2
                        // gets floor (2 - 1) * 10 + 3 = 13; the title row is not counted.
                        int floor = (page - 1) * 10 + index;

                        Logs.i("startGetComments onNext page==" + page);
                        Logs.i("startGetComments onNext floor==" + floor);

                        comment.setUserFloor(floor);

                        Logs.i("startGetComments onNext comment==" + comment);

                        commentsList.add(comment);
                    }
                    }

                    if (initListener != null) {
                        if (SubscribeCommentsFragment.this.response != null) {
                            // Skipped when the response is null, so the listener then hears
                            // neither initdone nor initfail.
                            initListener.initdone(SubscribeCommentsFragment.this.response.allcount);
                        }
                    }

                    // An empty or missing first page calls showSoft without advancing page. page
                    // stays 1, so neither load-more path sends another request.
                    if (response == null || response.list == null || response.list.length == 0) {
                        showSoft();
                    } else {
                        dealCommentsResponse(commentsList);
                    }

                } else {
                    int index = 0;
                    if (response != null && response.list != null) {
                    for (BaseComment comment : response.list) {
                        index++;
                        int floor = (page - 1) * 10 + index;

                        Logs.i("startGetCommentsMore onNext page==" + page);
                        Logs.i("startGetCommentsMore onNext floor==" + floor);

                        comment.setUserFloor(floor);

                        Logs.i("startGetCommentsMore onNext comment==" + comment);

                        commentsList.add(comment);
                    }
                    }
                    // Later pages append to the same list, so the adapter receives every comment
                    // loaded so far, not just the new page.
                    dealCommentsResponse(commentsList);
                }
            }
        });
    }
}
