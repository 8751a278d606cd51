/*
 * Shows one social-feed comment with its replies in a RecyclerView. When the view is created, the
 * fragment reads its arguments. If the network is up, it fetches the comment and builds a list
 * whose first row is the head comment. It then fetches up to 100 replies and appends a title row
 * and one row per reply. The show methods toggle the loading, network-error, content-error and
 * empty-reply views and the list, so only the state reached is visible, and a separate thread can
 * fetch the feed item so that a comment-deletion statistic can be reported.
 */
package com.ixrivex.android.activity.main.comments.social.single;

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
import com.ixrivex.android.activity.main.comments.bean.BaseCommentResponse;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsMoreListener;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsReplyInitListener;
import com.ixrivex.android.apis.IdolsocialDetailFeedsingleRequest;
import com.ixrivex.android.apis.IdolsocialDetailFeedsingleResponse;
import com.ixrivex.android.apis.RecommentListResponse;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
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

public class SocialCommentsSingleFragment extends BaseCommentsFragment {


    /**
     * The next six fields are copied from the fragment arguments in finishCreateView. commentid
     * selects the comment that is loaded, and userFloor goes to the head-comment row. starid,
     * messageid, type and item are only used by upcommentdel and the feed fetch it can start.
     */
    private String type;
    private int starid;
    private String messageid;
    private String commentid;
    private int userFloor;
    private MainFoundsocialDetailItem item;


    /**
     * These listeners are static, so every instance shares whichever listener was set last through
     * the instance setters. The init listener is called once the head comment arrives, and the
     * more listener is handed to each reply row.
     */
    private static BaseCommentsReplyInitListener initListener = null;
    private static BaseCommentsMoreListener moreListener = null;

    /**
     * This is the adapter's backing list, rebuilt on each load. Row 0 is the head comment (type
     * 0), then a title row (type 5), then the replies (type 1). The reply-row helper relies on
     * this order for its positions.
     */
    private ArrayList<RecommentMessage> commentsList = new ArrayList<>();
    private MultiItemAdapter adapter;


    /**
     * recomment is the last reply-list response, which dealCommentsResponse reads to pick the end
     * footer. baseComment is the head comment passed to the row binders. allcount is the server's
     * total reply count, used for the title row and the reply dividers.
     */
    private RecommentListResponse recomment;
    private BaseComment baseComment;
    private int allcount;

    LinearLayout conentErrorLinearLayout;
    ImageView contentErrorImageView;
    TextView contentErrorTextView;
    RecyclerView mRecyclerView;
    LinearLayout mViewErrorNetwork;
    LinearLayout mViewErrorcontent;
    LinearLayout mViewLoad;
    LinearLayout mViewSoft;
    ImageView networkErrorImageView;
    LinearLayout networkErrorLinearLayout;
    TextView networkErrorRetryTextView;
    TextView networkErrorTextView;

    public SocialCommentsSingleFragment() {
    }

    /**
     * The bundle must carry starid, messageid, commentid, type, userFloor and the parcelable item,
     * because finishCreateView reads all of them from getArguments().
     */
    public static SocialCommentsSingleFragment newInstance(Bundle args) {
        SocialCommentsSingleFragment fragment = new SocialCommentsSingleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setBaseCommentsInitListener(BaseCommentsReplyInitListener listener) {
        initListener = listener;
    }

    public void setBaseCommentsMoreListener(BaseCommentsMoreListener listener) {
        moreListener = listener;
    }

    @Override
    public void finishCreateView(View view,Bundle saveInstanceState) {
        Logs.i("finishCreateView");
        this.starid = getArguments().getInt("starid");
        this.messageid = getArguments().getString("messageid");
        this.commentid = getArguments().getString("commentid");
        this.type = getArguments().getString("type");
        this.userFloor = getArguments().getInt("userFloor");
        this.item = getArguments().getParcelable("item");

        Logs.i("finishCreateView starid=" + this.starid);
        Logs.i("finishCreateView messageid=" + this.messageid);
        Logs.i("finishCreateView commentid=" + this.commentid);
        Logs.i("finishCreateView type=" + this.type);
        Logs.i("finishCreateView userFloor=" + this.userFloor);
        Logs.i("finishCreateView item=" + this.item);

        ButterKnife.bind(R.layout.idol_error_new_network, mViewErrorNetwork);
        ButterKnife.bind(R.layout.idol_error_new_content, mViewErrorcontent);
        ButterKnife.bind(R.layout.idol_error_new_load_v2, mViewLoad);
        ButterKnife.bind(R.layout.idol_error_new_soft_v2, mViewSoft);

        // The adapter has to exist before any request starts, because the response callbacks write
        // into it and call notifyDataSetChanged.
        initRecyclerView();

        // Without a connection no request is made and only the network error view is shown. The
        // retry text set up below can start the load later.
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            showLoad();
            startInitReplysingle(this.commentid);
        } else {
            showErrorNetwork();
        }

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

        networkErrorRetryTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logs.i("networkErrorRetryTextView onClick");
                // Retry reloads only when a connection exists. Otherwise it shows a toast and the
                // error view stays up.
                if (IdolUtil.checkNet(IdolApplication.getContext())) {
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
        return R.layout.fragment_comments_single;
    }

    @Override
    public void loadMore() {
        Logs.i("loadMore");
    }

    /**
     * Sets up a vertical list bound to commentsList. The load-more listener only logs, and replies
     * are fetched in a single page of up to 100 in startInitReplysingleRecommentList.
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
                        Logs.i("onLoadMoreRequested");
                    }
                });
            }
        });

        mRecyclerView.setAdapter(adapter);

    }

    /**
     * Publishes the rebuilt list, sets the footer and switches to the list view. A reply page of 4
     * to 99 entries ends with the visible no-more-data footer. A page of 0 to 3 entries, 100 or
     * more, or no reply response at all ends loading with the footer hidden through
     * loadMoreEnd(true). For example, 10 replies show the footer and 2 replies do not.
     */
    private void dealCommentsResponse(List<RecommentMessage> comments) {

        if (comments != null && comments.size() > 0) {
            adapter.setNewData(comments);
        }

        if (recomment != null && recomment.list != null && recomment.list.length < 100) {
            if (recomment != null && recomment.list != null && recomment.list.length > 3) {
                //显示No more data
                adapter.loadMoreEnd();
            } else {
                //不显示No more data
                adapter.loadMoreEnd(true);
            }

        } else {
            adapter.loadMoreEnd(true);
        }

        showData();

    }

    /**
     * Background thread that fetches the feed detail for a star, message id and type, sending the
     * device's channel id, IMEI and MAC. On success it stores the feed in the fragment's item
     * field and reports the comment-deletion statistic. Failures are ignored, so item stays as it
     * was.
     */
    class InitMainDataTask extends Thread {
        private int starid;
        private String type;
        private String _id;

        public InitMainDataTask(int starid, String _id, String type) {
            this.starid = starid;
            this._id = _id;
            this.type = type;
        }

        @Override
        public void run() {
            super.run();
            String chanelid = IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
            String imei = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
            String mac = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());
            Logs.i(">>>>>++++++starid ==" + starid);
            Logs.i(">>>>>++++++_id ==" + _id);
            Logs.i(">>>>>++++++type ==" + type);
            IdolsocialDetailFeedsingleRequest request = new IdolsocialDetailFeedsingleRequest.Builder(chanelid, imei, mac, starid, _id, type).create();
            RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<IdolsocialDetailFeedsingleResponse>() {
                @Override
                public void onComplete(IdolsocialDetailFeedsingleResponse idolFeedDetailResponse) {
                    if (idolFeedDetailResponse != null) {
                        if (idolFeedDetailResponse.feed != null) {
                            // A feed id that is null, empty or the text "null" in any case counts
                            // as no feed, so item is not replaced and nothing is reported.
                            if (idolFeedDetailResponse.feed.get_id() != null && !idolFeedDetailResponse.feed.get_id().equalsIgnoreCase("") && !idolFeedDetailResponse.feed.get_id().equalsIgnoreCase("null")) {
                                item = idolFeedDetailResponse.feed;
                                IdolUtilstatistical.getInstance().initUpMainFragmentstarsocialDetail_comment_del(item);
                            }

                        }
                    }
                }

                @Override
                public void onRestException(RestException exception) {

                }
            });
        }
    }


    /**
     * Maps row types to layouts: 0 is the head comment, 5 the reply title and 1 a single reply.
     * The type set on each RecommentMessage picks its layout.
     */
    private class MultiItemAdapter extends BaseMultiItemQuickAdapter<RecommentMessage, BaseViewHolder> {

        public MultiItemAdapter(List<RecommentMessage> data) {
            super(data);
            addItemType(0, R.layout.fragment_comments_single_item_comment);
            addItemType(5, R.layout.fragment_comments_single_item_comment_reply_title);
            addItemType(1, R.layout.fragment_comments_single_item_comment_reply);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecommentMessage item) {
            setItemData(helper, item);
        }
    }

    /**
     * Chooses the binder by view type. Reply rows get allcount + 2, which adds the head row and
     * the title row to the reply total. For 3 replies that is 5, and the reply helper uses it to
     * find the last reply at position 4. The head row receives baseComment together with its empty
     * placeholder item.
     */
    private void setItemData(BaseViewHolder helper, RecommentMessage item) {

        switch (helper.getItemViewType()) {
            case 1:
                Logs.i("setItemData TYPE_QUANZI_HUATI_REPLY ==");
                SocialCommentsSingleFragmentCommentHelper.convert(helper, getActivity(), moreListener, baseComment, item, allcount + 2);
                break;
            case 0:
                Logs.i("setItemData TYPE_QUANZI_HUATI_REPLY_DETAIL ==");
                SocialCommentsSingleFragmentHelper.convert(helper, getActivity(), baseComment, item, userFloor);
                break;
            case 5:
                Logs.i("setItemData TYPE_QUANZI_HUATI_REPLY ==");
                SocialCommentsSingleFragmentCommentHelperTitle.convert(helper, allcount);
                break;
        }
    }


    /**
     * Each show method makes one state view visible and hides the others. showSoft alone also
     * keeps the list visible.
     */
    private void showErrorNetwork() {
        mViewLoad.setVisibility(View.GONE);
        mViewErrorNetwork.setVisibility(View.VISIBLE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewSoft.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
    }


    private void showErrorcontent() {
        mViewLoad.setVisibility(View.GONE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.VISIBLE);
        mViewSoft.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
    }

    private void showLoad() {
        mViewLoad.setVisibility(View.VISIBLE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewSoft.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Used when the comment has no replies. The list then holds the head row and the title row,
     * ends with the visible no-more-data footer, and mViewSoft is shown together with the list.
     */
    private void showSoft(List<RecommentMessage> comments) {

        if (comments != null && comments.size() > 0) {
            adapter.setNewData(comments);
            adapter.loadMoreEnd();//显示 NO more data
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
     * Reloads from the head comment without switching to the loading view. With no connection it
     * does nothing.
     */
    public void refresh() {
        Logs.i("refresh");
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            startInitReplysingle(this.commentid);
        }
    }

    public void changetype(String type) {
        Logs.i("changetype type ==" + type);
    }

    /**
     * Reports the comment-deletion statistic for the feed item. If item or its id is missing, it
     * first fetches the feed on a background thread, which reports on success. With no connection
     * nothing is reported.
     */
    public void upcommentdel() {
        Logs.i("upcommentdel");
        Logs.i("upcommentdel item==" + item);
        if (this.item != null && this.item.get_id() != null) {
            IdolUtilstatistical.getInstance().initUpMainFragmentstarsocialDetail_comment_del(item);
        } else {
            if (IdolUtil.checkNet(IdolApplication.getContext())) {
                startInitMainDataTask(starid, messageid, type);
            }
        }

    }


    public void startInitMainDataTask(int starid, String messageid, String type) {
        InitMainDataTask initMainDataTask = new InitMainDataTask(starid, messageid, type);
        initMainDataTask.start();
    }

    /**
     * First of two chained requests. On a response it stores the head comment, resets the list to
     * the single head row and then requests the first 100 replies. The reply request fills in the
     * rest and picks the final view. A null response or an error shows the content error view.
     */
    public void startInitReplysingle(String commentId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("commentid", commentId);

        Observable mObservable = RetrofitUtil.getRetrofit().create(ApiService.class)
                .getCommentsSocialSingle("https://data.fanapp.example/api_moblie_idol_star_dongtai.php?action=get_message_comment_single", params);
        IdolHttpRequest mHttpRequest = IdolHttpRequest.getInstance();
        mHttpRequest.setSubscribe(mObservable, new Observer<BaseCommentResponse>() {
            @Override
            public void onCompleted() {
                Logs.i("startInitReplysingle onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("startInitReplysingle onError==" + e.toString());
                //错误了显示错误数据页面
                showErrorcontent();
            }

            @Override
            public void onNext(BaseCommentResponse response) {
                Logs.i("startInitReplysingle onNext response==" + response);
                if (response != null) {
                    baseComment = response.comment;
                    // Clearing first keeps a refresh from stacking a second head row on top of the
                    // old replies.
                    if (commentsList != null && commentsList.size() > 0) {
                        commentsList.clear();
                    }

                    RecommentMessage comments = new RecommentMessage();
                    comments.setItemType(0);
                    commentsList.add(comments);
                    adapter.notifyDataSetChanged();

                    //查询其他评论列表
                    startInitReplysingleRecommentList(commentId, 1, 100);

                    if (response !=null && response.comment !=null && response.comment.getUserinfo() !=null){
                        // The prompt is 回复 followed by the commenter's nickname. It is sent only
                        // when user info came back with the comment.
                        initListener.initdone(response,"回复"+response.comment.getUserinfo().getNickname());
                    }
                } else {
                    showErrorcontent();
                }
            }
        });
    }

    /**
     * Requests one page of replies and appends them to the list built by startInitReplysingle, so
     * the head row is expected to be in place already.
     */
    public void startInitReplysingleRecommentList(String commentId, int page, int count) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("commentid", commentId);
        params.put("page", page);
        params.put("count", count);

        Observable mObservable = RetrofitUtil.getRetrofit().create(ApiService.class)
                .getCommentsSocialSingleRecommentList("https://data.fanapp.example/api_moblie_idol_star_dongtai.php?action=get_message_recomment_list", params);
        IdolHttpRequest mHttpRequest = IdolHttpRequest.getInstance();
        mHttpRequest.setSubscribe(mObservable, new Observer<RecommentListResponse>() {
            @Override
            public void onCompleted() {
                Logs.i("startInitReplysingleRecommentList onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("startInitReplysingleRecommentList onError==" + e.toString());
                // If the reply request fails, the head comment already in the list is still shown.
                // Only an empty list falls back to the content error view.
                if (commentsList != null && commentsList.size() > 0) {
                    dealCommentsResponse(commentsList);
                } else {
                    //错误了显示错误数据页面
                    showErrorcontent();
                }
            }

            @Override
            public void onNext(RecommentListResponse response) {
                Logs.i("startInitReplysingleRecommentList onNext response==" + response);
                recomment = response;
                if (recomment != null) {
                    // allcount is the server's total, not the number of rows in the returned page.
                    allcount = recomment.allcount;
                }
                if (response != null && response.list != null && response.list.length > 0) {
                    //增加回复列表头部
                    RecommentMessage itemreal = new RecommentMessage();
                    itemreal.setItemType(5);
                    commentsList.add(itemreal);

                    for (int m = 0; m < response.list.length; m++) {
                        RecommentMessage item = response.list[m];
                        item.setItemType(1);
                        commentsList.add(item);
                    }
                    dealCommentsResponse(commentsList);
                } else {
                    //添加没有回复的头部
                    if (commentsList != null && commentsList.size() > 0) {
                        commentsList.clear();
                    }

                    if (baseComment != null) {
                        RecommentMessage comments = new RecommentMessage();
                        comments.setItemType(0);
                        commentsList.add(comments);
                    }

                    RecommentMessage itemreal = new RecommentMessage();
                    itemreal.setItemType(5);
                    commentsList.add(itemreal);
                    showSoft(commentsList);
                }

            }
        });
    }


}
