/*
 * Shows one comment and its replies in a single RecyclerView list. On creation it reads its
 * arguments and checks the network, then fetches the single comment. On success the list is reset
 * to a header row, and one page of up to 100 replies is fetched. The reply response appends a
 * title row and one row per reply, and each row's item type picks the helper that binds it in
 * setItemData. commentsList is the adapter's backing list and is rebuilt by both network
 * callbacks. The show* methods switch which of the four state views and the list are visible.
 * upcommentdel reports a deletion statistic, fetching the subscribe detail on a background thread
 * first when it is not held.
 */
package com.ixrivex.android.activity.main.comments.subscribe.single;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.BaseCommentsFragment;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.activity.main.comments.bean.BaseCommentResponse;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsMoreListener;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsReplyInitListener;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailRequest;
import com.ixrivex.android.apis.RecommentListResponse;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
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

public class SubscribeCommentsSingleFragment extends BaseCommentsFragment {

    private MultiItemAdapter adapter;
    private BaseComment baseComment;

    /**
     * Backing list passed to the adapter constructor and later to setNewData; rows are added and
     * cleared in place by the response callbacks, so the order header (type 0), title (type 5),
     * replies (type 1) is built only here.
     */
    private ArrayList<RecommentMessage> commentsList = new ArrayList<>();
    /**
     * Static, although set through instance setters, so the listener is shared by every instance
     * of this fragment.
     */
    private static BaseCommentsMoreListener moreListener;
    /**
     * Must be set before the single-comment response arrives, because onNext calls initdone on it
     * without a null check.
     */
    private static BaseCommentsReplyInitListener initListener;
    /**
     * Total reply count from the reply-list response. The title row shows it, and reply rows get
     * it plus 2 so the comment helper can count the header and title rows.
     */
    private int allcount;


    RecyclerView mRecyclerView;

    LinearLayout mViewLoad;
    LinearLayout mViewErrorNetwork;
    LinearLayout mViewErrorcontent;
    LinearLayout mViewSoft;

    LinearLayout networkErrorLinearLayout;
    ImageView networkErrorImageView;
    TextView networkErrorTextView;
    TextView networkErrorRetryTextView;

    LinearLayout conentErrorLinearLayout;
    ImageView contentErrorImageView;
    TextView contentErrorTextView;

    private String messageid;
    private String commentid;
    private IdolsubscribeDetail subscribe;
    private int userFloor;
    /**
     * Last reply-list response, kept even when null; dealCommentsResponse reads its list length to
     * choose the load-more footer state.
     */
    private RecommentListResponse recomment;


    public SubscribeCommentsSingleFragment() {

    }

    /**
     * Expects the extras keys "messageid", "commentid", "item" (a parcelable IdolsubscribeDetail)
     * and "userFloor", which finishCreateView reads.
     */
    public static SubscribeCommentsSingleFragment newInstance(Bundle extras) {
        SubscribeCommentsSingleFragment baseCommentsFragment = new SubscribeCommentsSingleFragment();
        baseCommentsFragment.setArguments(extras);
        return baseCommentsFragment;
    }

    public void setBaseCommentsInitListener(BaseCommentsReplyInitListener baseCommentsInitListener) {
        this.initListener = baseCommentsInitListener;
    }

    public void setBaseCommentsMoreListener(BaseCommentsMoreListener baseCommentsMoreListener) {
        this.moreListener = baseCommentsMoreListener;
    }

    @Override
    public void loadMore() {
        Logs.i("loadMore");
    }

    @Override
    public int getLayoutResId() {
        Logs.i("getLayoutResId");
        return R.layout.fragment_comments_single;
    }


    @Override
    public void finishCreateView(View view, Bundle savedInstanceState) {
        Logs.i("finishCreateView");
        // Relies on the arguments set by newInstance; a fragment built through the empty
        // constructor with no arguments gets null here and fails.
        messageid = getArguments().getString("messageid");

        commentid = getArguments().getString("commentid");
        subscribe = getArguments().getParcelable("item");
        userFloor = getArguments().getInt("userFloor");

        Logs.i("finishCreateView messageid=" + messageid);
        Logs.i("finishCreateView commentid=" + commentid);
        Logs.i("finishCreateView subscribe=" + subscribe);
        Logs.i("finishCreateView userFloor=" + userFloor);

        ButterKnife.bind(R.layout.idol_error_new_network, mViewErrorNetwork);
        ButterKnife.bind(R.layout.idol_error_new_content, mViewErrorcontent);
        ButterKnife.bind(R.layout.idol_error_new_load_v2, mViewLoad);
        ButterKnife.bind(R.layout.idol_error_new_soft_v2, mViewSoft);
        // The adapter must exist before the first request starts, since its onNext calls
        // adapter.notifyDataSetChanged.
        initRecyclerView();

        // With no network no request is sent, and the network error view stays until the retry
        // text is tapped.
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            showLoad();
            startInitReplysingle(commentid);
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

        networkErrorRetryTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i("networkErrorRetryTextView onClick");
                boolean isConnectNetwork = IdolUtil.checkNet(IdolApplication.getContext());
                if (isConnectNetwork) {
                    // refresh sends the request again without switching back to the loading view.
                    refresh();
                } else {
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter wraps commentsList itself, so in-place edits appear after a notify call.
        adapter = new MultiItemAdapter(commentsList);

        adapter.setLoadMoreView(new IdolLoadMoreView());
        // The load-more request only posts a logging Runnable; replies are fetched as one page of
        // up to 100 in startInitReplysingle.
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
     * Pushes the rows to the adapter, sets the load-more footer from the last reply response, and
     * always ends by showing the list.
     */
    private void dealCommentsResponse(List<RecommentMessage> list) {
        if (list != null && list.size() > 0) {
            adapter.setNewData(list);
        }
        // Example: 50 replies is under 100 and over 3, so loadMoreEnd() shows the end footer. 2
        // replies, 100 or more, or a null response reaches loadMoreEnd(true), which hides the
        // footer.
        if (recomment != null && recomment.list != null && recomment.list.length < 100) {
            if (recomment != null && recomment.list != null && recomment.list.length > 3) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreEnd(true);
            }
        } else {
            adapter.loadMoreEnd(true);
        }
        showData();
    }

    /**
     * [设置数据]
     *
     * @param helper       [helper]
     * @param recommentMsg [item]
     */
    private void setItemData(BaseViewHolder helper, RecommentMessage recommentMsg) {
        // Item types are set by the response callbacks: 0 is the commented header, 1 a reply, 5
        // the reply title; any other type is left unbound.
        int itemType = helper.getItemViewType();
        switch (itemType) {
            case 0:
                Logs.i("setItemData TYPE_QUANZI_HUATI_REPLY_DETAIL ==");
                SubscribeCommentsSingleFragmentHelper.convert(helper, getActivity(), baseComment, recommentMsg, userFloor);
                break;
            case 1:
                Logs.i("setItemData TYPE_QUANZI_HUATI_REPLY ==");
                // Passes allcount + 2 because rows 0 and 1 are the header and title; the helper
                // subtracts 2 again and treats adapter position 2 as the first reply.
                SubscribeCommentsSingleFragmentCommentHelper.convert(helper, getActivity(), moreListener, baseComment, recommentMsg, subscribe, allcount + 2);
                break;
            case 5:
                Logs.i("setItemData TYPE_QUANZI_HUATI_REPLY ==");
                SubscribeCommentsSingleFragmentCommentHelperTitle.convert(helper, allcount);
                break;

        }
    }

    /**
     * [适配器]
     */
    private class MultiItemAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<RecommentMessage, com.chad.library.adapter.base.BaseViewHolder> {

        public MultiItemAdapter(List<RecommentMessage> recommendMsgList) {
            super(recommendMsgList);

            // These type numbers must match the setItemType values used in the response callbacks.
            addItemType(0, R.layout.fragment_comments_single_item_comment);
            addItemType(5, R.layout.fragment_comments_single_item_comment_reply_title);
            addItemType(1, R.layout.fragment_comments_single_item_comment_reply);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, RecommentMessage recommendMsg) {
            setItemData(helper, recommendMsg);
        }
    }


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
     * Unlike showData, this leaves both the soft view and the list visible, so the header and
     * title rows stay on screen when there are no replies.
     */
    private void showSoft(List<com.ixrivex.android.apis.bean.RecommentMessage> list) {
        if (list != null && list.size() > 0) {
            adapter.setNewData(list);
            adapter.loadMoreEnd();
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
     * Does nothing offline; online it rebuilds the whole list from the single-comment request.
     */
    public void refresh() {
        Logs.i("refresh");
        boolean isNetWorkConnect = IdolUtil.checkNet(IdolApplication.getContext());
        if (isNetWorkConnect) {
            startInitReplysingle(commentid);
        }
    }


    public void changetype(String changeType) {
        Logs.i("changetype type ==" + changeType);
    }

    /**
     * When the subscribe detail or its id is missing, it is fetched by messageid first and the
     * statistic is reported from that callback; offline nothing is reported.
     */
    public void upcommentdel() {
        Logs.i("upcommentdel");
        Logs.i("upcommentdel subscribe==" + subscribe);
        if (subscribe != null && subscribe.get_id() != null) {
            IdolUtilstatistical.getInstance().initUpMainSubscrbeDetail_comment_del(subscribe);
        } else {
            boolean isConnectNetwork = IdolUtil.checkNet(IdolApplication.getContext());
            if (isConnectNetwork) {
                startInitMainDataTask(messageid);
            }
        }
    }


    public void startInitMainDataTask(String messageid) {
        InitMainDataTask initMainDataTask = new InitMainDataTask(messageid);
        initMainDataTask.start();
    }

    /**
     * Runs the detail request off the calling thread. The response callback stores the result in
     * the fragment's subscribe field before reporting.
     */
    class InitMainDataTask extends Thread {

        private String _id;

        public InitMainDataTask(String uid) {
            this._id = uid;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
            String imei = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
            String mac = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());
            Logs.i(">>>>>++++++_id ==" + _id);
            // The request carries the channel id, IMEI and MAC of the device together with the
            // message id.
            GetMainFragmentsubscribeDetailRequest request = new GetMainFragmentsubscribeDetailRequest.Builder(channelId, imei, mac, _id).create();
            RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<IdolsubscribeDetail>() {
                @Override
                public void onComplete(IdolsubscribeDetail mIdolsubscribeDetail) {
                    if (mIdolsubscribeDetail != null) {
                        subscribe = mIdolsubscribeDetail;
                        IdolUtilstatistical.getInstance().initUpMainSubscrbeDetail_comment_del(subscribe);
                    }

                }

                @Override
                public void onRestException(RestException ex) {
                }
            });
        }

    }

    /**
     * First of two chained requests: the reply list is requested only after this one returns a
     * non-null response.
     */
    public void startInitReplysingle(String commentid) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("commentid", commentid);
        Observable<BaseCommentResponse> observable = RetrofitUtil.getRetrofit().create(ApiService.class)
                .getCommentsSubscribeSingle("https://data.fanapp.example/api_moblie_idol_theme.php?action=get_message_comment_single", params);
        IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<BaseCommentResponse>() {
            @Override
            public void onCompleted() {
                Logs.i("startInitReplysingle onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("startInitReplysingle onError==" + e.toString());
                showErrorcontent();
            }

            @Override
            public void onNext(BaseCommentResponse response) {
                Logs.i("startInitReplysingle onNext response==" + response);
                if (response != null) {
                    baseComment = response.comment;
                    // 先删除，再添加
                    if (commentsList != null && commentsList.size() > 0) {
                        // Clearing before adding the header keeps a refresh from duplicating rows.
                        commentsList.clear();
                    }
                    RecommentMessage recommentMessage0 = new RecommentMessage();
                    recommentMessage0.setItemType(0);
                    commentsList.add(recommentMessage0);
                    adapter.notifyDataSetChanged();
                    final int page = 1;
                    final int pageSize = 100;
                    // Page 1 with a count of 100 matches the under-100 threshold
                    // dealCommentsResponse uses for the footer.
                    startInitReplysingleRecommentList(commentid, page, pageSize);

                    if (response != null && response.comment != null && response.comment.getUserinfo() != null) {
                        // The reply hint handed to initListener is the reply prefix followed by
                        // the comment author's nickname.
                        initListener.initdone(response, "回复" + response.comment.getUserinfo().getNickname());
                    }
                } else {
                    showErrorcontent();
                }
            }
        });
    }


    public void startInitReplysingleRecommentList(String commentid, int page, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("commentid", commentid);
        params.put("page", page);
        params.put("count", pageSize);
        Observable<RecommentListResponse> observable = RetrofitUtil.getRetrofit().create(ApiService.class)
                .getCommentsSubscribeSingleRecommentList("https://data.fanapp.example/api_moblie_idol_theme.php?action=get_message_recomment_list", params);
        IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<RecommentListResponse>() {
            @Override
            public void onCompleted() {
                Logs.i("startInitReplysingleRecommentList onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("startInitReplysingleRecommentList onError==" + e.toString());
                // If the header row is already in the list, it is still shown as data; recomment
                // may then be null or stale, which picks the footer state.
                if (commentsList != null && commentsList.size() > 0) {
                    dealCommentsResponse(commentsList);
                } else {
                    showErrorcontent();
                }
            }

            @Override
            public void onNext(RecommentListResponse response) {
                Logs.i("startInitReplysingleRecommentList onNext response==" + response);
                // Stored before the null check so dealCommentsResponse sees this response, or
                // null, rather than an older one.
                recomment = response;
                if (recomment != null) {
                    allcount = recomment.allcount;
                }
                // Rows are appended after the header already added: with 3 replies the list
                // becomes header, title, and replies at positions 2 to 4, five rows in all.
                if (response != null && response.list != null && response.list.length > 0) {
                    RecommentMessage recommentMessage0 = new RecommentMessage();
                    recommentMessage0.setItemType(5);
                    commentsList.add(recommentMessage0);
                    for (int i = 0; i < response.list.length; i++) {
                        com.ixrivex.android.apis.bean.RecommentMessage recommentMessage = response.list[i];
                        recommentMessage.setItemType(1);
                        commentsList.add(recommentMessage);
                    }
                    dealCommentsResponse(commentsList);
                } else {
                    // With no replies the list is rebuilt as the header (only if the single
                    // comment loaded) plus the title row, and shown through showSoft.
                    if (commentsList != null && commentsList.size() > 0) {
                        commentsList.clear();
                    }
                    if (baseComment != null) {
                        RecommentMessage recommentMessage0 = new RecommentMessage();
                        recommentMessage0.setItemType(0);
                        commentsList.add(recommentMessage0);
                    }
                    RecommentMessage recommentMessage0 = new RecommentMessage();
                    recommentMessage0.setItemType(5);
                    commentsList.add(recommentMessage0);
                    showSoft(commentsList);
                }
            }
        });
    }
}
