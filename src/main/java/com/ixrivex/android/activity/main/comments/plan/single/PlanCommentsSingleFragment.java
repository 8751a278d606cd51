/*
 * Shows one comment thread: the comment itself, followed by its replies, fetched in two chained
 * network calls. finishCreateView reads qzid, commentid, starid, messageid, a cached plan response
 * and userFloor from the arguments, builds the list, and starts the first request. The comment
 * request fills baseComment and a type 0 placeholder row, then requests up to 100 replies, which
 * are appended as a type 5 title row and type 1 rows. The show methods switch which of the
 * loading, error, empty and list views is visible, and the two static listeners receive init and
 * row-action callbacks.
 */
package com.ixrivex.android.activity.main.comments.plan.single;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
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
import com.ixrivex.android.apis.RecommentListResponse;
import com.ixrivex.android.apis.StarPlanSingleRequest;
import com.ixrivex.android.apis.StarPlanSingleResponse;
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

public class PlanCommentsSingleFragment extends BaseCommentsFragment {

    //数据初始化
    private static BaseCommentsReplyInitListener initListener;
    //更多操作点击
    private static BaseCommentsMoreListener moreListener;

    /**
     * Backing list handed straight to the adapter; both request callbacks change it in place. The
     * detail placeholder sits at index 0, the title row at index 1 and replies from index 2, and
     * the reply row helper relies on this layout when it checks adapter positions.
     */
    private ArrayList<RecommentMessage> commentsList = new ArrayList<RecommentMessage>();

    private MultiItemAdapter adapter;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * The four state containers are shown one at a time by the show methods below; mViewSoft is
     * the only one ever visible together with the list.
     */
    @BindView(R.id.view_error_network)
    LinearLayout mViewErrorNetwork;
    @BindView(R.id.view_error_content)
    LinearLayout mViewErrorcontent;
    @BindView(R.id.view_load)
    LinearLayout mViewLoad;
    @BindView(R.id.view_soft)
    LinearLayout mViewSoft;
    @BindView(R.id.linearLayout_contenterror)
    LinearLayout conentErrorLinearLayout;

    @BindView(R.id.contenterror_retry_textview)
    TextView contentErrorTextView;

    @BindView(R.id.errcode_close_imageview)
    ImageView contentErrorImageView;

    @BindView(R.id.linearLayout_networkerror)
    LinearLayout networkErrorLinearLayout;

    @BindView(R.id.networkerror_retry_textview)
    TextView networkErrorRetryTextView;

    @BindView(R.id.networkerr_msg_textview)
    TextView networkErrorTextView;

    @BindView(R.id.networkerror_imageview)
    ImageView networkErrorImageView;

    /**
     * Set from the comment response and passed to every row helper; the empty-reply branch adds
     * the detail row only when this is non-null.
     */
    private BaseComment baseComment;
    /**
     * Last reply-list response; dealCommentsResponse reads its list length to choose the footer
     * state.
     */
    private RecommentListResponse recomment;
    private int userFloor;

    private int starid;
    private String qzid;
    private String messageid;
    private String commentid;
    /**
     * Comes from the arguments or is filled by InitMainDataTask; once set, upcommentdel reports
     * without fetching.
     */
    private StarPlanSingleResponse starPlanSingleResponse;
    /**
     * Reply total taken from the reply-list response, not counted from the page, and left
     * unchanged when the response is null; the title row shows it and reply rows receive it plus
     * 2.
     */
    private int allcount;


    /**
     * The bundle must carry the keys read in finishCreateView; a missing int key reads as 0 and a
     * missing string as null.
     */
    public static PlanCommentsSingleFragment newInstance(Bundle args) {
        PlanCommentsSingleFragment fragment = new PlanCommentsSingleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Writes a static field, so one listener is shared by every instance of this fragment and
     * stays until it is replaced.
     */
    public void setBaseCommentsInitListener(BaseCommentsReplyInitListener mListener) {
        this.initListener = mListener;
    }

    /**
     * Same static sharing as the init listener; reply rows get this listener for their reply and
     * menu taps.
     */
    public void setBaseCommentsMoreListener(BaseCommentsMoreListener mListener) {
        this.moreListener = mListener;
    }


    @Override
    public void finishCreateView(View rootView, Bundle savedInstanceState) {
        Logs.i("finishCreateView");

        // getArguments() is dereferenced without a check, so arguments must be set, as newInstance
        // does, before the view is created.
        starid = getArguments().getInt("starid");
        qzid = getArguments().getString("qzid");
        messageid = getArguments().getString("messageid");
        commentid = getArguments().getString("commentid");
        starPlanSingleResponse = getArguments().getParcelable("starPlanSingleResponse");
        userFloor = getArguments().getInt("userFloor");
        Logs.i("finishCreateView qzid=" + qzid);
        Logs.i("finishCreateView messageid=" + messageid);
        Logs.i("finishCreateView commentid=" + commentid);
        Logs.i("finishCreateView starPlanSingleResponse=" + starPlanSingleResponse);
        Logs.i("finishCreateView userFloor=" + userFloor);

        ButterKnife.bind(R.layout.idol_error_new_network, mViewErrorNetwork);
        ButterKnife.bind(R.layout.idol_error_new_content, mViewErrorcontent);
        ButterKnife.bind(R.layout.idol_error_new_load_v2, mViewLoad);
        ButterKnife.bind(R.layout.idol_error_new_soft_v2, mViewSoft);
        // The adapter must exist before any request starts, because every callback calls adapter
        // methods.
        initRecyclerView();

        // Offline, no request is made and the network error view stays up until the retry text
        // succeeds through refresh.
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            showLoad();
            startInitReplysingle(qzid, commentid);
        } else {
            showErrorNetwork();
        }

        // These two error containers only log on click; the actual retry is on
        // networkErrorRetryTextView.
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
     * The adapter wraps commentsList itself, so later add and clear calls on that list show up
     * after a notify or setNewData. The load-more callback only posts a log, so the single request
     * of 100 replies is all this fragment loads.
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
     * Publishes the list, then picks the footer state from the last reply page. With 4 to 99
     * replies it calls loadMoreEnd() with no argument. With 0 to 3 replies, 100 or more, or no
     * response, it calls loadMoreEnd(true). For example, 50 replies take the first path and 2
     * replies the second. The list view is shown last.
     */
    private void dealCommentsResponse(List<RecommentMessage> data) {
        if (data != null && data.size() > 0) {
            adapter.setNewData(data);
        }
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

    // item types: 0 = comment detail, 1 = reply, 5 = reply title
    private void setItemData(BaseViewHolder helper, RecommentMessage item) {
        // Types match those registered in MultiItemAdapter and set in the two request callbacks;
        // any other type leaves the holder unbound.
        switch (helper.getItemViewType()) {
            case 0:
                Logs.i("setItemData TYPE_QUANZI_HUATI_REPLY_DETAIL ==");
                PlanCommentsSingleFragmentHelper.convert(helper, getActivity(), baseComment, item, userFloor);
                break;
            case 1:
                Logs.i("setItemData TYPE_QUANZI_HUATI_REPLY ==");
                // allcount + 2 lets the helper treat adapter positions 2 through allcount+1 as
                // reply rows; with 3 replies it receives 5, and the last reply sits at position 4.
                PlanCommentsSingleFragmentCommentHelper.convert(helper, getActivity(), moreListener, qzid, baseComment, item, allcount + 2);
                break;
            case 5:
                Logs.i("setItemData TYPE_QUANZI_HUATI_REPLY ==");
                PlanCommentsSingleFragmentCommentHelperTitle.convert(helper, allcount);
                break;
            default:
                break;
        }
    }


    /**
     * Maps each item type to its row layout: 0 to the comment detail, 5 to the reply title and 1
     * to a reply; binding is routed back to setItemData.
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
     * Each show method sets all five containers, so a call fully replaces whatever state was
     * showing before.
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
     * Used when there are no replies: mViewSoft and the list are shown together, so the detail and
     * title rows stay visible alongside the empty view.
     */
    private void showSoft(List<RecommentMessage> data) {
        if (data != null && data.size() > 0) {
            adapter.setNewData(data);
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
     * Re-runs the chain from the comment request without switching to the loading view; offline it
     * does nothing.
     */
    public void refresh() {
        Logs.i("refresh");
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            startInitReplysingle(qzid, commentid);
        }
    }


    public void changetype(String type) {
        Logs.i("changetype type ==" + type);
    }

    /**
     * Reports a comment deletion against the plan detail. With a cached plan response it reports
     * at once. Otherwise, when online, it fetches the plan on a new thread and reports when the
     * response returns; offline, no report is made.
     */
    public void upcommentdel(){
        Logs.i("upcommentdel" );
        Logs.i("upcommentdel starPlanSingleResponse==" + starPlanSingleResponse);
        if (starPlanSingleResponse != null) {
            IdolUtilstatistical.getInstance();
            IdolUtilstatistical.initUpMainPlanDetail_comment_del(starPlanSingleResponse);
        } else {
            if (IdolUtil.checkNet(IdolApplication.getContext())) {
                startInitMainDataTask(starid, messageid);
            }
        }
    }


    public void startInitMainDataTask(int starid, String _id) {
        InitMainDataTask mizteDataTask = new InitMainDataTask(starid, _id);
        mizteDataTask.start();
    }

    /**
     * Builds a plan request from the channel id, IMEI, MAC, star id and message id and sends it
     * through RestHttpUtil. A non-null response is cached in the fragment before reporting, so
     * later upcommentdel calls skip the fetch; errors are ignored.
     */
    class InitMainDataTask extends Thread {
        private int starid;
        private String _id;

        public InitMainDataTask(int starid, String _id) {
            this.starid = starid;
            this._id = _id;
        }

        @Override
        public void run() {
            super.run();
            String marketid = IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
            String imei = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
            String mac = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());
            StarPlanSingleRequest request = new StarPlanSingleRequest.Builder(marketid, imei, mac, starid, _id).create();
            RestHttpUtil restHttpUtil = RestHttpUtil.getInstance(IdolApplication.getContext());
            restHttpUtil.request(request, new ResponseListener<StarPlanSingleResponse>() {
                @Override
                public void onComplete(StarPlanSingleResponse response) {
                    if (response != null) {
                        starPlanSingleResponse = response;
                        IdolUtilstatistical.getInstance();
                        IdolUtilstatistical.initUpMainPlanDetail_comment_del(starPlanSingleResponse);
                    }
                }

                @Override
                public void onRestException(RestException e) {

                }
            });
        }
    }

    /**
     * 获取单条评论详情
     *
     */
    public void startInitReplysingle(final String qzid,final String commentid) {

        // getadmin is sent as the string "1" in both requests.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("qzid", qzid);
        paramsMap.put("commentid", commentid);
        paramsMap.put("getadmin", "1");

        Observable<BaseCommentResponse> observable = RetrofitUtil.getRetrofit().create(ApiService.class).getCommentsQuanziSingle("https://data.app.example/api_moblie_idol_userquanzi.php?action=get_message_comment_single", paramsMap);
        IdolHttpRequest retrofitRequest = IdolHttpRequest.getInstance();
        retrofitRequest.setSubscribe(observable, new Observer<BaseCommentResponse>() {
            @Override
            public void onError(Throwable e) {
                Logs.i("startInitReplysingle onError==" + e.toString());
                showErrorcontent();
            }

            @Override
            public void onCompleted() {
                Logs.i("startInitReplysingle onCompleted");
            }

            @Override
            public void onNext(BaseCommentResponse response) {
                Logs.i("startInitReplysingle onNext response==" + response);
                // A null response takes the content error path. On success the list is reset to a
                // single type 0 placeholder, whose content comes from baseComment when bound. Only
                // after that are replies requested, so the title and reply rows land behind it.
                if (response != null) {
                    baseComment = response.comment;
                    if (commentsList != null && commentsList.size() > 0) {
                        commentsList.clear();
                    }

                    RecommentMessage replyMessage = new RecommentMessage();
                    replyMessage.setItemType(0);
                    commentsList.add(replyMessage);
                    adapter.notifyDataSetChanged();

                    // Always page 1 with a count of 100; no later page is requested here.
                    startInitReplysingleRecommentList(qzid, commentid, 1, 100);

                    if (response != null && response.comment != null && response.comment.getUserinfo() != null) {
                        // Passes the response and a reply prompt built from the author's nickname
                        // to the static init listener, which must already be set. It is skipped
                        // when the comment or its author is missing.
                        initListener.initdone(response, "回复" + response.comment.getUserinfo().getNickname());
                    }

                } else {
                    showErrorcontent();
                }

            }

        });

    }


    /**
     * 获取评论单个回复回复列表
     *
     */
    public void startInitReplysingleRecommentList(final String qzid, final String commentid, final int page, final int count) {

        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("qzid", qzid);
        paramsMap.put("commentid", commentid);
        paramsMap.put("page", page);
        paramsMap.put("count", count);
        paramsMap.put("getadmin", "1");

        Observable<RecommentListResponse> observable = RetrofitUtil.getRetrofit().create(ApiService.class).getCommentsQuanziSingleRecommentList("https://data.app.example/api_moblie_idol_userquanzi.php?action=get_message_recomment_list", paramsMap);
        IdolHttpRequest retrofitRequest = IdolHttpRequest.getInstance();
        retrofitRequest.setSubscribe(observable, new Observer<RecommentListResponse>() {
            @Override
            public void onError(Throwable e) {
                // If the detail placeholder is already in the list, the page still shows it
                // without replies; otherwise the content error view appears.
                Logs.i("startInitReplysingleRecommentList onError==" + e.toString());
                if (commentsList != null && commentsList.size() > 0) {
                    dealCommentsResponse(commentsList);
                } else {
                    showErrorcontent();
                }
            }

            @Override
            public void onCompleted() {
                Logs.i("startInitReplysingleRecommentList onCompleted");
            }

            @Override
            public void onNext(RecommentListResponse response) {
                Logs.i("startInitReplysingleRecommentList onNext response==" + response);
                recomment = response;
                if(recomment!=null) {
                    allcount = recomment.allcount;
                }
                // Non-empty page: appends without clearing, relying on the comment callback having
                // just reset the list to the placeholder.
                if (response != null && response.list != null && response.list.length > 0) {

                    RecommentMessage replyMessageTitle = new RecommentMessage();
                    replyMessageTitle.setItemType(5);
                    commentsList.add(replyMessageTitle);

                    for (int i = 0; i < response.list.length; i++) {
                        RecommentMessage recommentMessage = response.list[i];
                        recommentMessage.setItemType(1);
                        commentsList.add(recommentMessage);
                    }

                    dealCommentsResponse(commentsList);
                }else {
                    // Empty page: rebuilds the list from scratch. The detail row is added only if
                    // baseComment was loaded, and the title row is always added so it can show
                    // allcount.
                    if (commentsList != null && commentsList.size() > 0) {
                        commentsList.clear();
                    }
                    if (baseComment != null) {
                        RecommentMessage replyMessage = new RecommentMessage();
                        replyMessage.setItemType(0);
                        commentsList.add(replyMessage);
                    }
                    RecommentMessage replyMessage = new RecommentMessage();
                    replyMessage.setItemType(5);
                    commentsList.add(replyMessage);
                    showSoft(commentsList);
                }
            }

        });

    }

}
