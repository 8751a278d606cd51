/*
 * Fetches and pages the comments for one item, identified by starid and messageid, and shows them
 * in a RecyclerView with a title row at index 0. startGetComments sends a request, and its onNext
 * appends results to commentsList, which is also the adapter's data. dealCommentsResponse or
 * showSoft then set the adapter's load-more state and choose among the loading, network error,
 * content error and mViewSoft views. The fields page, type, offset, loadFinish and needLoadMore
 * are shared by refresh, changetype, loadMore and the adapter's load-more callback; refresh and
 * changetype reset paging to page 1 before fetching.
 */
package com.ixrivex.android.activity.main.comments.photo;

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
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.IdolLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;

public class PhotoCommentsFragment extends BaseCommentsFragment {
    /**
     * Next page to request. It starts at 1, is reset to 1 by refresh and changetype, and is
     * incremented only in dealCommentsResponse. Many branches treat page == 1 as meaning a first
     * load.
     */
    private int page = 1;
    /**
     * Sent as the "type" parameter; it stays "latest" until changetype replaces it.
     */
    private String type = "latest";
    /**
     * Sent only when non-null; refresh and changetype reset it to null.
     */
    private String offset;

    /**
     * The same list instance is given to the adapter, so rows added or cleared here change what
     * the adapter shows on its next redraw.
     */
    private List<BaseComment> commentsList = new ArrayList<>();
    private MultiItemAdapter adapter;

    private int starid;
    private String messageid;
    /**
     * The count that the title row displays; updateComment sets it and refresh zeroes it.
     */
    private int commentnum;
    /**
     * Gate for the adapter's load-more callback: that callback clears it, and only refresh sets it
     * again.
     */
    public boolean needLoadMore;
    /**
     * Marks the last response as the end of the data; it selects loadMoreEnd over loadMoreComplete
     * and is also passed to each comment row.
     */
    public boolean loadFinish;

    RecyclerView mRecyclerView;
    LinearLayout rootViewLinearLayout;

    LinearLayout mViewErrorNetwork;
    LinearLayout mViewErrorcontent;
    LinearLayout mViewLoad;
    LinearLayout mViewSoft;

    ImageView networkErrorImageView;
    TextView networkErrorTextView;
    TextView networkErrorRetryTextView;

    ImageView contentErrorImageView;
    TextView contentErrorTextView;

    LinearLayout conentErrorLinearLayout;
    LinearLayout networkErrorLinearLayout;


    public BaseCommentsInitListener initListener;
    public BaseCommentsTypeListener typeListener;
    public BaseCommentsMoreListener moreListener;

    /**
     * Creates a separate fragment instead of configuring this one. The bundle must hold the int
     * "starid" and the string "messageid" that finishCreateView reads.
     */
    public PhotoCommentsFragment newInstance(Bundle bundle) {
        PhotoCommentsFragment fragment = new PhotoCommentsFragment();
        fragment.setArguments(bundle);
        return fragment;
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
    public void finishCreateView(View view, Bundle savedInstanceState) {
        Logs.i("finishCreateView");
        // A missing key yields 0 or null here, and those values are sent with every request.
        starid = getArguments().getInt("starid");
        messageid = getArguments().getString("messageid");
        Logs.i("finishCreateView starid=" + starid);
        Logs.i("finishCreateView messageid==" + messageid);


        ButterKnife.bind(R.layout.idol_error_new_network, mViewErrorNetwork);
        ButterKnife.bind(R.layout.idol_error_new_content, mViewErrorcontent);

        ButterKnife.bind(R.layout.idol_error_new_load_v2, mViewLoad);
        ButterKnife.bind(R.layout.idol_error_new_soft_v2, mViewSoft);



        // Must run before any fetch, because the fetch callbacks and the show methods use the
        // adapter created there.
        initRecyclerView();



        mViewErrorNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logs.i("mViewErrorNetwork onClick");
            }
        });
        mViewErrorcontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logs.i("mViewErrorcontent onClick");
            }
        });

        // With a network, retry refetches from page 1; offline it only shows a toast and leaves
        // the error view in place.
        networkErrorRetryTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logs.i("networkErrorRetryTextView onClick");
                if (IdolUtil.checkNet(IdolApplication.getContext())) {
                    refresh();
                } else {
                    String msg = IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg);
                    UIHelper.ToastMessage(IdolApplication.getContext(), msg);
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

        // The fetch is queued on the UI thread rather than run inside the caller. Nothing is
        // fetched while page is 1, which means before the first page has loaded.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                Logs.i("loadMore page==" + page);

                if (page>1) {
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
     * With a network, this shows the loading view and fetches using the current type; offline, it
     * shows the network error view and fetches nothing.
     */
    public void initComments(){
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            showLoad();
            startGetComments(type);
        } else {
            showErrorNetwork();
        }
    }

    /**
     * Offline, this does nothing at all, so the existing rows and state stay as they are.
     */
    public void refresh() {
        Logs.i("refresh");
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            page = 1;
            offset = null;
            loadFinish = false;
            needLoadMore = true;
            commentnum = 0;

            if (commentsList!=null&&commentsList.size()>0){
                commentsList.clear();
            }
            startGetComments(type);
        }
    }

    /**
     * The new type is stored even when offline, so the next fetch uses it. Unlike refresh, this
     * leaves needLoadMore and commentnum unchanged.
     */
    public void changetype(String type){
        Logs.i("changetype type==" + type);
        this.type = type;
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            page = 1;
            offset = null;
            loadFinish = false;
            if (commentsList!=null&&commentsList.size()>0){
                commentsList.clear();
            }
            startGetComments(this.type);
        }
    }
    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));



        adapter = new MultiItemAdapter(commentsList);
        adapter.setLoadMoreView(new IdolLoadMoreView());
        // The callback fetches only when needLoadMore is set and page is exactly 2, and it clears
        // needLoadMore first. For example, after refresh and a successful first page, the first
        // trigger loads page 2, and any later trigger does nothing until the next refresh.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                mRecyclerView.post(new Runnable() {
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

                });
            }
        });
        mRecyclerView.setAdapter(adapter);


    }




    /**
     * Returns true when the visible extent plus the scroll offset reaches the total range. For
     * example, extent 800, offset 1200 and range 2000 give true, while offset 1100 gives false. A
     * null view gives false.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null)
            return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }






    /**
     * Receives commentsList, which on page 1 already includes the title row. For a non-empty list
     * it replaces the adapter data, sets the load-more state, advances page and shows the list.
     */
    private void dealCommentsResponse(List<BaseComment> list) {

        if (list != null && list.size() > 0) {
            adapter.setNewData(list);
            if (loadFinish) {
                if (page == 1) {
                    // Subtracting 1 leaves out the title row. For example, three comments make
                    // four items, 3 > 3 is false, and loadMoreEnd(true) is used; five comments
                    // take the plain loadMoreEnd().
                    if (list != null && list.size() - 1 > 3) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreEnd(true);
                    }

                } else {
                    adapter.loadMoreEnd();
                }
            } else {

                adapter.loadMoreComplete();
            }
            // A failed request never reaches this line, so page stays the same and a retry asks
            // for the same number.
            page++;
            showData();
        } else if (page == 1) {
            // An empty first page gets a title row at index 0 and is shown through showSoft.
            if (list != null && list.size() == 0) {
                adapter.loadMoreEnd(true);
                BaseComment item = new BaseComment();

                item.setItemType(4);
                list.add(0, item);
                showSoft(list);

            } else {
                if (loadFinish) {
                    if (page == 1) {
                        if (list != null && list.size() - 1 > 3) {
                            adapter.loadMoreEnd();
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
            }
        } else {

            if (loadFinish) {
                if (list != null && list.size() - 1 > 3) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreEnd(true);
                }

            } else {

                adapter.loadMoreComplete();
            }
            showData();
        }
    }

    /**
     * Chooses by view type: type 4 is the title row, given commentnum, type and typeListener; type
     * 5 is a comment row, given the item, the list size, loadFinish and moreListener. Any other
     * type draws nothing.
     */
    private void setItemData(BaseViewHolder helper, BaseComment item) {
        int itemViewType = helper.getItemViewType();

        switch (itemViewType) {

            case 4:
                Logs.i("setItemData TYPE_CONTENT_COMMENT_TITLE_LATEST ==");
                Logs.i("setItemData TYPE_CONTENT_COMMENT_TITLE_LATEST helper.getAdapterPosition==" + helper.getAdapterPosition());
                Logs.i("setItemData TYPE_CONTENT_COMMENT_TITLE_LATEST NewsCommentsFragment.this.commentsList.size==" + commentsList.size());
                Logs.i("setItemData TYPE_CONTENT_COMMENT_TITLE_LATEST loadFinish==" + loadFinish);

                PhotoCommentsFragmentHelperTitle.convert(helper, getActivity(), typeListener,commentnum, type);

                break;

            case 5:

                Logs.i("setItemData TYPE_CONTENT_COMMENT ==");
                Logs.i("setItemData TYPE_CONTENT_COMMENT helper.getAdapterPosition==" + helper.getAdapterPosition());
                Logs.i("setItemData TYPE_CONTENT_COMMENT NewsCommentsFragment.this.commentsList.size==" + commentsList.size());
                Logs.i("setItemData TYPE_CONTENT_COMMENT loadFinish==" + loadFinish);

                PhotoCommentsFragmentHelper.convert(helper, getActivity(), moreListener, item, commentsList.size(), loadFinish);

                break;

            default:
                break;
        }

    }


    /**
     * Maps item type 4 to the title layout and type 5 to the comment layout; binding is passed on
     * to setItemData.
     */
    private class MultiItemAdapter extends BaseMultiItemQuickAdapter<BaseComment, BaseViewHolder> {

        public MultiItemAdapter(List<BaseComment> data) {
            super(data);
            addItemType(4, R.layout.fragment_comments_item_title_news);
            addItemType(5, R.layout.fragment_comments_item);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final BaseComment item) {


            setItemData(helper, item);


        }
    }






    /**
     * On the first page, the list is reduced to a single title row and load-more is ended; on
     * later pages only the visible views change. The RecyclerView stays visible together with the
     * error view.
     */
    private void showErrorNetwork() {


        if (page == 1) {
            if (commentsList!=null&&commentsList.size()>0){
                commentsList.clear();
            }
            BaseComment item = new BaseComment();
            item.setItemType(4);
            commentsList.add(0, item);
            adapter.loadMoreEnd(true);
        }
        mViewLoad.setVisibility(View.GONE);
        mViewErrorNetwork.setVisibility(View.VISIBLE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewSoft.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);



    }

    /**
     * Works like showErrorNetwork but shows the content error view; onError calls it when the
     * first page fails.
     */
    private void showErrorcontent() {

        if (page == 1) {
            if (commentsList!=null&&commentsList.size()>0){
                commentsList.clear();
            }
            BaseComment item = new BaseComment();
            item.setItemType(4);
            commentsList.add(0, item);
            adapter.loadMoreEnd(true);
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
     * Used for an empty first page, when list holds only the title row. For example, one row gives
     * 1 < 10, so loadMoreEnd(true) is called.
     */
    private void showSoft(List<BaseComment> list) {
        if (list != null && list.size() > 0) {
            adapter.setNewData(list);

            if (list != null && list.size() < 10) {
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
     * Stores the count read by the title row, but redraws the adapter only on the first call,
     * guarded by initcommentnum; later counts appear when the title row is next bound.
     */
    public void updateComment(int commentnum) {
        Logs.i("updateComment commentnum ==" + commentnum);
        Logs.i("updateComment initcommentnum ==" + initcommentnum);

        this.commentnum = commentnum;

        if (!initcommentnum) {
            initcommentnum = true;
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    //获取评论数据
    private void startGetComments(String type) {

        // Requests one page for starid and messageid, sending page, type and, when set, offset.
        // The outcome arrives in onNext or onError below.
        Logs.i("startGetComments starid==" + starid);
        Logs.i("startGetComments messageid==" + messageid);
        Logs.i("startGetComments page==" + page);
        Logs.i("startGetComments offset==" + offset);
        Logs.i("startGetComments type==" + type);

        String url = "https://data.service.example/api_moblie_idol.php?action=get_user_guangying_comment";
        Map<String, Object> params = new HashMap<>();
        params.put("starid", starid);
        params.put("messageid", messageid);
        params.put("page", page);
        if (offset != null) {
            params.put("offset", offset);
        }
        params.put("type", type);

        ApiService request = RetrofitUtil.getRetrofit().create(ApiService.class);
        Observable call = request.getComments(url, params);


        IdolHttpRequest.getInstance();
        IdolHttpRequest.setSubscribe(call, new Observer<StarPlanNewsCommentListResponsev2>() {

            @Override
            public void onCompleted() {
                Logs.i("startGetComments onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("startGetComments onError==" + e.toString());


                // Only a failure on the first page is reported, through initfail and the content
                // error view; a failure on a later page is only logged.
                if (page == 1) {
                    if (initListener != null) {
                        initListener.initfail();
                    }
                    showErrorcontent();
                }
            }

            @Override
            public void onNext(final StarPlanNewsCommentListResponsev2 response) {
                Logs.i("startGetComments onNext response==" + response);


                // A first-page response replaces all earlier rows, including any old title row, so
                // a refresh never duplicates them.
                if (page == 1) {
                    if (commentsList != null && commentsList.size() > 0) {
                        commentsList.clear();
                    }
                }

                if (response != null && response.list != null && response.list.length > 0) {

                    int i = 0;
                    for (BaseComment item : response.list) {
                        //按页计算楼层号
                        item.setUserFloor((page - 1) * 10 + (i + 1));
                        i++;
                        item.setItemType(5);
                        commentsList.add(item);
                    }
                }




                // On the first page, one to three comments mean there is nothing more to load,
                // while more than three or none leave loadFinish false. On later pages only an
                // empty list marks the end.
                if (page == 1) {
                    if (response != null && response.list != null && response.list.length > 0) {

                        if (response.list != null && response.list.length <= 3) {
                            loadFinish = true;
                        } else {
                            loadFinish = false;
                        }

                    } else {
                        loadFinish = false;
                    }
                } else {
                    if (response != null && response.list != null && response.list.length == 0) {
                        loadFinish = true;
                    } else {
                        loadFinish = false;
                    }
                }



                //添加标题区域到列表
                if (page == 1) {

                    // The title row is inserted at index 0 after the comments have been appended,
                    // so it sits above them; initdone receives the server's allcount.
                    BaseComment item = new BaseComment();
                    item.setItemType(4);
                    commentsList.add(0, item);

                    if (initListener != null && response != null) {
                        initListener.initdone(response.allcount);
                    }
                }



                // An empty first page goes to showSoft with only the title row; every other case,
                // including a null response, goes to dealCommentsResponse.
                if (response != null && response.list!=null&&  response.list.length == 0) {
                    if (page == 1) {
                        showSoft(commentsList);
                    } else {
                        dealCommentsResponse(commentsList);
                    }
                } else {
                    dealCommentsResponse(commentsList);
                }

            }
        });
    }














}
