/*
 * Shows one comment from a circle topic, with its replies, as a single list: a header row, a
 * reply-count title row and one row per reply. finishCreateView reads the arguments and builds the
 * adapter. If the network is up, it starts two independent request chains. One fetches the topic
 * and then the admin permission, and rebroadcasts both. The other fetches the comment and then its
 * replies. The comment callback clears and reseeds commentsList, the reply callback appends to it,
 * and the show* helpers then choose which overlay views and whether the recycler are visible.
 */
package com.ixrivex.android.activity.main.comments.quanzi.single;

import android.content.Intent;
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
import com.ixrivex.android.activity.main.quanzi.v2.task.AdminPermissionCallback;
import com.ixrivex.android.activity.main.quanzi.v2.task.AdminPermissionTask;
import com.ixrivex.android.activity.main.quanzi.v2.task.CircleThemeSingleMessageCallback;
import com.ixrivex.android.activity.main.quanzi.v2.task.CircleThemeSingleMessageTask;
import com.ixrivex.android.apis.GetAdminAuthorityResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageSingleRequest;
import com.ixrivex.android.apis.QuanziGetHuatiMessageSingleResponse;
import com.ixrivex.android.apis.RecommentListResponse;
import com.ixrivex.android.apis.UserFeedGetHuatiMessageSingleRequest;
import com.ixrivex.android.apis.UserFeedGetHuatiMessageSingleResponse;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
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

/**
 * 圈子评论
 */
public class QuanziCommentsSingleFragment extends BaseCommentsFragment {
    /**
     * Read from the arguments. InitMainDataTask uses it to choose between the user-feed and circle
     * request for the topic, and reply rows also receive it.
     */
    private int from;
    private String qzid;//圈子ID
    private String messageid;//圈子话题ID
    private String commentid;//圈子后评论ID
    private QuanziNew quanziNew;
    private QuanziHuatiMessage quanziHuatiMessage;
    /**
     * Read from the arguments and passed to the header row helper when the type 0 row is bound.
     */
    private int userFloor;//楼层
    /**
     * Latest reply-list response, possibly null. dealCommentsResponse reads its list length to
     * decide how the load-more footer ends.
     */
    private RecommentListResponse recomment;
    /**
     * Copied from the reply-list response only when that response is non-null, so a null response
     * keeps the previous count. The title row shows this value, and each reply row receives it
     * plus two.
     */
    private int allcount;
    /**
     * Comment returned by the comment request. The header and reply rows render from it, and the
     * empty-reply branch adds a header row only when it is set.
     */
    private BaseComment baseComment;

    private MultiItemAdapter adapter;
    /**
     * Backing list handed to the adapter in initRecyclerView. The network callbacks clear and
     * append to this same object and then pass it back to the adapter.
     */
    private ArrayList<RecommentMessage> commentsList = new ArrayList<>();

    TextView networkErrorTextView;
    TextView networkErrorRetryTextView;
    ImageView networkErrorImageView;
    LinearLayout networkErrorLinearLayout;
    TextView contentErrorTextView;
    ImageView contentErrorImageView;
    LinearLayout conentErrorLinearLayout;

    RecyclerView mRecyclerView;

    /**
     * Overlay views switched by the show* helpers. Each helper leaves at most one of them visible,
     * and only showSoft and showData leave the recycler visible.
     */
    LinearLayout mViewErrorNetwork;
    LinearLayout mViewErrorcontent;
    LinearLayout mViewLoad;
    LinearLayout mViewSoft;

    /**
     * Static, so these listeners are shared by every instance of this fragment, and a setter
     * called on any instance replaces them for all.
     */
    private static BaseCommentsReplyInitListener initListener;
    private static BaseCommentsMoreListener moreListener;

    /**
     * The bundle should carry the keys read in finishCreateView. A missing int key reads as 0 and
     * a missing string key as null.
     */
    public static QuanziCommentsSingleFragment newInstance(Bundle args) {
        QuanziCommentsSingleFragment fragment = new QuanziCommentsSingleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setBaseCommentsInitListener(BaseCommentsReplyInitListener listener) {
        this.initListener = listener;
    }

    public void setBaseCommentsMoreListener(BaseCommentsMoreListener listener) {
        this.moreListener = listener;
    }


    @Override
    public void finishCreateView(View view, Bundle savedInstanceState) {
        Logs.i("finishCreateView");
        from = getArguments().getInt("from");
        qzid = getArguments().getString("qzid");
        messageid = getArguments().getString("messageid");
        commentid = getArguments().getString("commentid");
        quanziNew = getArguments().getParcelable("quanziNew");
        quanziHuatiMessage = getArguments().getParcelable("quanziHuatiMessage");
        userFloor = getArguments().getInt("userFloor");

        Logs.i("finishCreateView from=" + from);
        Logs.i("finishCreateView qzid=" + qzid);
        Logs.i("finishCreateView messageid=" + messageid);
        Logs.i("finishCreateView commentid=" + commentid);
        Logs.i("finishCreateView quanziNew=" + quanziNew);
        Logs.i("finishCreateView quanziHuatiMessage=" + quanziHuatiMessage);
        Logs.i("finishCreateView userFloor=" + userFloor);

        ButterKnife.bind(R.layout.idol_error_new_network, mViewErrorNetwork);
        ButterKnife.bind(R.layout.idol_error_new_content, mViewErrorcontent);
        ButterKnife.bind(R.layout.idol_error_new_load_v2, mViewLoad);
        ButterKnife.bind(R.layout.idol_error_new_soft_v2, mViewSoft);

        initRecyclerView();

        // The network check gates both request chains. With no network nothing is requested, and
        // only the network error view is shown.
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            showLoad();
            //获取单个帖子信息，判断是否是管理员
            circleThemeSingleMessage();
            startInitReplysingle(qzid, commentid);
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

        // Retry repeats only the comment/reply chain through refresh. The topic and admin
        // permission are not requested again.
        networkErrorRetryTextView.setOnClickListener(new View.OnClickListener() {
            @Override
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
     * Must run before any request starts, because every network callback writes through the
     * adapter this method creates.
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
     * Sets the list only when it is non-empty, then ends load-more based on the last reply count.
     * From 4 to 99 replies, loadMoreEnd() keeps the end footer. With 0 to 3 replies, 100 or more,
     * or no response, loadMoreEnd(true) hides it. For example, 50 replies keep the footer and 2
     * replies hide it. Finally it shows the recycler and hides every overlay.
     */
    private void dealCommentsResponse(List<RecommentMessage> messages) {
        if (messages != null && messages.size() > 0) {
            adapter.setNewData(messages);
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

    /**
     * Dispatches on the view types registered in MultiItemAdapter: 0 is the header comment, 5 is
     * the count title and 1 is a reply. Reply rows get allcount + 2, so a count of 7 reaches the
     * helper as 9. Any other type is left unbound.
     */
    private void setItemData(BaseViewHolder holder, RecommentMessage item) {
        int type = holder.getItemViewType();
        switch (type) {
            case 0:
                Logs.i("setItemData TYPE_QUANZI_HUATI_REPLY_DETAIL ==");
                QuanziCommentsSingleFragmentHelper.convert(holder, getActivity(), baseComment, item,userFloor);
                break;
            case 5:
                Logs.i("setItemData TYPE_QUANZI_HUATI_REPLY ==");
                QuanziCommentsSingleFragmentCommentHelperTitle.convert(holder, allcount);
                break;
            case 1:
                Logs.i("setItemData TYPE_QUANZI_HUATI_REPLY ==");
                QuanziCommentsSingleFragmentCommentHelper.convert(holder, getActivity(), moreListener, from, qzid, baseComment, item, allcount + 2);
                break;
            default:
                break;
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
     * Used when the reply request returns no replies. The soft view and the recycler are visible
     * together, so the header and title rows still show with the soft view.
     */
    private void showSoft(List<RecommentMessage> messages) {
        if (messages != null && messages.size() > 0) {
            adapter.setNewData(messages);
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
     * Repeats only the comment request, which clears and reseeds the list and then fetches replies
     * again. Without network it does nothing and shows no message.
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
     * If the topic and its circle are already known, from the arguments or from
     * circleThemeSingleMessage, the deletion is reported at once. Otherwise the topic is fetched
     * again, and the same report is made from the response.
     */
    public void upcommentdel() {
        Logs.i("upcommentdel");
        Logs.i("upcommentdel quanziNew==" + quanziNew);
        Logs.i("upcommentdel quanziHuatiMessage==" + quanziHuatiMessage);
        if (quanziNew != null && quanziHuatiMessage != null) {
            IdolUtilstatistical.getInstance().initUpMainQuanziHuatiDetail_comment_del(quanziNew, quanziHuatiMessage);
        } else {
            //重新网络走一次
            if (IdolUtil.checkNet(IdolApplication.getContext())) {
                startInitMainDataTask(from, qzid, messageid);
            }
        }
    }

    public void startInitMainDataTask(int from, String qzid, String id) {
        new InitMainDataTask(from, qzid, id).start();
    }

    /**
     * Worker thread that collects the channel id, IMEI and MAC, then issues the single-topic
     * request. Failures are ignored, so nothing is reported when the request fails.
     */
    class InitMainDataTask extends Thread {
        private String qzid;
        private int from;
        private String _id;

        public InitMainDataTask(int from, String qzid, String id) {
            this.from = from;
            this.qzid = qzid;
            this._id = id;
        }

        @Override
        public void run() {
            super.run();
            String chanelid = IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
            String imei = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
            String mac = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());
            // A from value of 170010 or 17003 selects the user-feed variant of the request. Every
            // other value, including the default 0, uses the circle variant.
            if (from == 170010 || from == 17003) {
                UserFeedGetHuatiMessageSingleRequest request = new UserFeedGetHuatiMessageSingleRequest.Builder(chanelid, imei, mac, qzid, _id, 1, "1", "1").create();
                RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<UserFeedGetHuatiMessageSingleResponse>() {
                    @Override
                    public void onComplete(UserFeedGetHuatiMessageSingleResponse response) {
                        if (response != null && response.message_single != null) {
                            IdolUtilstatistical.getInstance().initUpMainQuanziHuatiDetail_comment_del(response.message_single.getQuanzi(), response.message_single);
                        }
                    }

                    @Override
                    public void onRestException(RestException e) {
                    }
                });
            } else {
                QuanziGetHuatiMessageSingleRequest request = new QuanziGetHuatiMessageSingleRequest.Builder(chanelid, imei, mac, qzid, _id, 1, "1", "1").create();
                RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<QuanziGetHuatiMessageSingleResponse>() {
                    @Override
                    public void onComplete(QuanziGetHuatiMessageSingleResponse response) {
                        if (response != null && response.message_single != null) {
                            IdolUtilstatistical.getInstance().initUpMainQuanziHuatiDetail_comment_del(response.message_single.getQuanzi(), response.message_single);

                        }

                    }

                    @Override
                    public void onRestException(RestException e) {
                    }
                });
            }
        }
    }

    /**
     * Each RecommentMessage carries its own item type, set in the network callbacks, and the
     * adapter picks the row layout from that type.
     */
    private class MultiItemAdapter extends BaseMultiItemQuickAdapter<RecommentMessage, BaseViewHolder> {

        public MultiItemAdapter(List<RecommentMessage> data) {
            super(data);
            //头评论详情
            addItemType(0, R.layout.fragment_comments_single_item_comment);
            addItemType(5, R.layout.fragment_comments_single_item_comment_reply_title);
            //楼层评论
            addItemType(1, R.layout.fragment_comments_single_item_comment_reply);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecommentMessage item) {
            setItemData(helper, item);
        }
    }

    /**
     * On success, caches the topic (and its circle, when present) and broadcasts it. The admin
     * permission request is made from both the success and the error callback, so it follows every
     * completed topic request.
     */
    private void circleThemeSingleMessage() {
        CircleThemeSingleMessageTask task = new CircleThemeSingleMessageTask();
        task.getSingleMessage(qzid, messageid, new CircleThemeSingleMessageCallback() {
            @Override
            public void requestSingeMessageSuccess(QuanziGetHuatiMessageSingleResponse response) {
                if (response != null && response.message_single != null) {
                    quanziHuatiMessage = response.message_single;
                    // If the response carries no circle, the quanziNew value from the arguments is
                    // kept.
                    if (quanziHuatiMessage.getQuanzi() != null) {
                        quanziNew = quanziHuatiMessage.getQuanzi();
                    }
                    // 更新帖子的数据
                    updateThemeData(quanziHuatiMessage, true);
                }
                getAdminPermission();
            }

            @Override
            public void requestSingeMessageError() {
                getAdminPermission();
            }
        });
    }

    private void getAdminPermission() {
        AdminPermissionTask adminPermissionTask = new AdminPermissionTask();
        adminPermissionTask.getPermission(qzid, new AdminPermissionCallback() {
            @Override
            public void getPermissionSuccess(GetAdminAuthorityResponse response) {
                Logs.i("getPermissionSuccess" + response);
                sendAdminAuthority(response);
            }

            @Override
            public void getPermissionError() {
                Logs.i("getPermissionError");
            }
        });

    }

    /**
     * Sends an app-wide broadcast with action circle_theme_update, carrying the topic and whether
     * it came from the server.
     */
    private void updateThemeData(QuanziHuatiMessage quanziHuatiMessage, boolean isServiceData) {
        Intent intent = new Intent();
        intent.setAction("circle_theme_update");
        Bundle bundle = new Bundle();
        bundle.putParcelable("QuanziHuatiMessage", quanziHuatiMessage);
        bundle.putBoolean("isServiceData", isServiceData);
        intent.putExtras(bundle);
        IdolApplication.getContext().sendBroadcast(intent);
    }

    /**
     * Sends the admin permission response as a Serializable extra under action circle_theme_admin.
     */
    private void sendAdminAuthority(GetAdminAuthorityResponse response) {
        Intent intent = new Intent();
        intent.setAction("circle_theme_admin");
        Bundle bundle = new Bundle();
        bundle.putSerializable("GetAdminAuthorityResponse", response);
        intent.putExtras(bundle);
        IdolApplication.getContext().sendBroadcast(intent);
    }

    /**
     * Fetches the head comment. On success it clears the list, seeds a header row and only then
     * requests page 1 of up to 100 replies. That order puts the replies after the header.
     */
    public void startInitReplysingle(String qzid, String commentid) {

        Map<String, Object> options = new HashMap<>();
        options.put("qzid", qzid);
        options.put("commentid", commentid);
        options.put("getadmin", "1");

        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).getCommentsQuanziSingle("https://data.example/api_moblie_app_userquanzi.php?action=get_message_comment_single", options);
        IdolHttpRequest.getInstance().setSubscribe(observable, new rx.Observer<BaseCommentResponse>() {
            @Override
            public void onCompleted() {
                Logs.i("startInitReplysingle onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                // Any failure of the comment request shows the content error view, even if older
                // rows are still in the list.
                Logs.i("startInitReplysingle onError==" + e.toString());
                showErrorcontent();
            }

            @Override
            public void onNext(BaseCommentResponse response) {
                Logs.i("startInitReplysingle onNext response==" + response);
                if (response != null) {
                    baseComment = response.comment;
                    if (commentsList != null && commentsList.size() > 0) {
                        commentsList.clear();
                    }

                    //添加第一个Item
                    RecommentMessage firstItem = new RecommentMessage();
                    firstItem.setItemType(0);
                    commentsList.add(firstItem);
                    adapter.notifyDataSetChanged();

                    startInitReplysingleRecommentList(qzid, commentid, 1, 100);

                    // initListener is called only when the comment and its user info are both
                    // present. The text passed is the reply prompt followed by the commenter's
                    // nickname.
                    if (response != null && response.comment != null && response.comment.getUserinfo() != null) {
                        initListener.initdone(response, "回复" + response.comment.getUserinfo().getNickname());
                    }

                } else {
                    showErrorcontent();
                }
            }
        });
    }

    /**
     * Requests one page of replies. The callbacks append to the list that startInitReplysingle has
     * just reseeded, so they depend on that call having run first.
     */
    public void startInitReplysingleRecommentList(String qzid, String commentid, int page, int count) {
        Map<String, Object> options = new HashMap<>();
        options.put("qzid", qzid);
        options.put("commentid", commentid);
        options.put("page", page);
        options.put("count", count);
        options.put("getadmin", "1");

        Observable observable = RetrofitUtil.getRetrofit().create(ApiService.class).getCommentsQuanziSingleRecommentList("https://data.example/api_moblie_app_userquanzi.php?action=get_message_recomment_list", options);
        IdolHttpRequest.getInstance().setSubscribe(observable, new rx.Observer<RecommentListResponse>() {
            @Override
            public void onCompleted() {
                Logs.i("startInitReplysingleRecommentList onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                // If the header is already in the list, the rows gathered so far are shown. The
                // previous recomment value, or null, then decides the footer. An empty list shows
                // the content error view instead.
                Logs.i("startInitReplysingleRecommentList onError==" + e.toString());
                if (commentsList != null && commentsList.size() > 0) {
                    dealCommentsResponse(commentsList);
                } else {
                    showErrorcontent();
                }
            }

            @Override
            public void onNext(RecommentListResponse response) {
                Logs.i("startInitReplysingleRecommentList onNext response==" + response);
                // Stored even when null. A null response then makes dealCommentsResponse hide the
                // footer on its next call.
                recomment = response;
                if (recomment != null) {
                    allcount = recomment.allcount;
                }
                // Non-empty case: a title row is added, then each reply tagged as type 1. With 3
                // replies the list becomes header, title, r1, r2, r3 (5 rows), and 3 replies hide
                // the footer.
                if (response != null && response.list != null && response.list.length > 0) {
                    //添加title回答的数量
                    RecommentMessage recommentMessage = new RecommentMessage();
                    recommentMessage.setItemType(5);
                    commentsList.add(recommentMessage);

                    for (int i = 0; i < response.list.length; i++) {
                        RecommentMessage replyMessage = response.list[i];
                        replyMessage.setItemType(1);
                        commentsList.add(replyMessage);
                    }
                    dealCommentsResponse(commentsList);
                } else {
                    // Empty or null reply list: the list is rebuilt from scratch. The header row
                    // is added only if baseComment is set, and the title row is always added,
                    // showing allcount, which may still be 0.
                    if (commentsList != null && commentsList.size() > 0) {
                        commentsList.clear();
                    }
                    //添加第一个Item
                    if (baseComment != null) {
                        RecommentMessage firstItem = new RecommentMessage();
                        firstItem.setItemType(0);
                        commentsList.add(firstItem);
                    }

                    //添加title回答的数量
                    RecommentMessage recommentMessage = new RecommentMessage();
                    recommentMessage.setItemType(5);
                    commentsList.add(recommentMessage);

                    showSoft(commentsList);
                }
            }
        });
    }

}
