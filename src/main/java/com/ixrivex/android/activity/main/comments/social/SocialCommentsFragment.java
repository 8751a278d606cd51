/*
 * Shows the comments of one social post in a RecyclerView, fetching pages through CommentsTask and
 * switching between loading, network-error, content-error, empty and data views. finishCreateView
 * reads starid, messageid and item from the arguments, sets up the adapter and starts the first
 * fetch; refresh(), loadMore() and the adapter's load-more callback request further pages. Each
 * response reaches the onNext callback in startGetComments, which numbers the comments into
 * commentsList, and dealCommentsResponse then pushes that list into the adapter and advances page.
 * The fields page, offset, loadFinish and needLoadMore are shared by these paths and decide
 * whether another request is sent.
 */
package com.ixrivex.android.activity.main.comments.social;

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
import com.ixrivex.android.activity.main.comments.bean.BaseCommentListResponse;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsInitListener;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsMoreListener;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsTypeListener;
import com.ixrivex.android.activity.main.comments.task.CommentsTask;
import com.ixrivex.android.activity.main.comments.task.CommentsTaskListener;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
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

public class SocialCommentsFragment extends BaseCommentsFragment {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.view_error_network)
    LinearLayout mViewErrorNetwork;

    @BindView(R.id.view_error_content)
    LinearLayout mViewErrorcontent;

    @BindView(R.id.view_load)
    LinearLayout mViewLoad;

    @BindView(R.id.view_soft)
    LinearLayout mViewSoft;


    private MultiItemAdapter adapter;
    private BaseCommentListResponse response;
    /**
     * Next page to request. It starts at 1 and only dealCommentsResponse advances it, so an empty
     * or failed first page leaves it at 1; refresh() sets it back to 1.
     */
    private int page=1;
    private int starid;
    private String messageid;
    /**
     * Comment count supplied by updateComment and handed to the title rows; refresh() resets it to
     * 0.
     */
    private int commentnum;

    /**
     * Backing list shared with the adapter. After page 1 its first entry is a type-4 title
     * placeholder, followed by the numbered comments.
     */
    private List<BaseComment> commentsList=new ArrayList<BaseComment>();

    /**
     * Cursor taken from each response and sent back as "offset" on the next request; while it is
     * null the parameter is left out, as after refresh().
     */
    private String offset=null;

    /**
     * Set when a response shows there are no more pages; startGetComments returns at once while it
     * is true.
     */
    public boolean loadFinish=false;

    /**
     * Gate for the adapter's load-more callback. In the code shown, only refresh() sets it true,
     * and the callback clears it before fetching.
     */
    public boolean needLoadMore;


    //network
    @BindView(R.id.ll_error_network)
    LinearLayout networkErrorLinearLayout;
    @BindView(R.id.iv_error_network)
    ImageView networkErrorImageView;
    @BindView(R.id.net_error_retry_tv)
    TextView networkErrorRetryTextView;
    @BindView(R.id.bottom_net_error_tv)
    TextView networkErrorTextView;
    //content
    @BindView(R.id.ll_error_content)
    LinearLayout conentErrorLinearLayout;
    @BindView(R.id.iv_error_content)
    ImageView contentErrorImageView;
    @BindView(R.id.content_error_tv)
    TextView contentErrorTextView;


    /**
     * Post being commented on, read from the "item" argument and passed to comment rows and to the
     * delete statistic.
     */
    private MainFoundsocialDetailItem item;



    /**
     * Receives initdone with the total count after the first page arrives, and initfail when the
     * first page request errors.
     */
    public BaseCommentsInitListener initListener;

    public void setBaseCommentsInitListener(BaseCommentsInitListener initListener) {
        this.initListener = initListener;
    }

    public BaseCommentsTypeListener typeListener;

    public void setBaseCommentsTypeListener(BaseCommentsTypeListener typeListener) {
        this.typeListener = typeListener;
    }

    /**
     * Passed through unchanged to each comment row's binder.
     */
    public BaseCommentsMoreListener moreListener;

    public void setBaseCommentsMoreListener(BaseCommentsMoreListener moreListener) {
        this.moreListener = moreListener;
    }





    /**
     * The bundle is read in finishCreateView as int "starid", String "messageid" and parcelable
     * "item".
     */
    public static SocialCommentsFragment newInstance(Bundle bundle){
        SocialCommentsFragment fragment = new SocialCommentsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void finishCreateView(View view, Bundle savedInstanceState) {
        Logs.i("finishCreateView");
        starid=getArguments().getInt("starid");
        messageid=getArguments().getString("messageid");
        item= (MainFoundsocialDetailItem) getArguments().getParcelable("item");

        Logs.i("finishCreateView starid="+starid);
        Logs.i("finishCreateView messageid=="+messageid);
        Logs.i("finishCreateView item=="+item);

        ButterKnife.bind(R.layout.idol_error_new_network,mViewErrorNetwork);
        ButterKnife.bind(R.layout.idol_error_new_content,mViewErrorcontent);
        ButterKnife.bind(R.layout.idol_error_new_load_v2,mViewLoad);
        ButterKnife.bind(R.layout.idol_error_new_soft_v2,mViewSoft);

        initRecyclerView();

        // Without a connection no request is sent, and showErrorNetwork leaves a single title row
        // above the error view.
        if(IdolUtil.checkNet(IdolApplication.getContext())) {
            showLoad();
            startGetComments();
        }else{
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
                // Retrying goes through refresh(), which resets paging; without a connection only
                // a toast appears.
                if(IdolUtil.checkNet(IdolApplication.getContext())) {
                    refresh();
                }else{
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });


    }

    @Override
    public void loadMore() {
        // Deferred through the RecyclerView's message queue. It fetches only when page is above 1,
        // so this path never requests the first page.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                Logs.i("loadMore page==" + page);
                if (page > 1) {
                    if(IdolUtil.checkNet(IdolApplication.getContext())) {
                        startGetComments();
                    }else{
                        UIHelper.ToastCustomMessage(IdolApplication.getContext(), getResources().getString(R.string.idol_load_more_network_error));
                    }
                }

            }
        });

    }

    @Override
    public int getLayoutResId() {
        Logs.i("getLayoutResId");
        return R.layout.fragment_comments;
    }



    /**
     * Resets all paging state and empties commentsList, then fetches page 1 again. Clearing
     * loadFinish is required because startGetComments returns early while it is true. With no
     * connection nothing is reset.
     */
    public void refresh(){
        Logs.i("refresh");
        if(IdolUtil.checkNet(IdolApplication.getContext())) {
            page=1;
            offset=null;
            loadFinish=false;
            needLoadMore=true;
            commentnum=0;
            if(commentsList!=null&&commentsList.size()>0){
                commentsList.clear();
            }
            startGetComments();
        }
    }

    public void changetype(String type){
        Logs.i("changetype type=="+type);
    }

    public void upcommentdel(){
        Logs.i("upcommentdel");
        // Only records a statistics event for the post; the list is not reloaded here.
        IdolUtilstatistical.getInstance().initUpMainFragmentstarsocialDetail_comment_del(item);
    }



    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MultiItemAdapter(commentsList);
        adapter.setLoadMoreView(new IdolLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {


                // Fetches only when needLoadMore is set and page equals 2, which is just after a
                // first page that followed refresh(). The flag is cleared first, so repeated
                // callbacks before the response cannot send a second request.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        Logs.i("onLoadMoreRequested needLoadMore=="+needLoadMore);
                        Logs.i("onLoadMoreRequested page=="+page);
                        if(needLoadMore) {
                            needLoadMore=false;
                            if (page == 2) {
                                if (IdolUtil.checkNet(IdolApplication.getContext())) {
                                    startGetComments();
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
     * Returns true when the visible extent plus the scroll offset reaches the total range; for
     * example 800 + 1200 >= 2000. A null view gives false.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * Sets the given list as the adapter data, then settles the load-more footer: loadMoreEnd when
     * paging is over, loadMoreComplete otherwise. For a first page of 2 comments, loadFinish is
     * true and the count is under 10, so loadMoreEnd(true) ends and hides the footer. Showing the
     * data view and incrementing page come last, so the next request asks for the following page.
     */
    private void dealCommentsResponse(List<BaseComment> comments) {
        if (comments != null && comments.size() > 0) {
            adapter.setNewData(comments);
        }
        if(loadFinish) {
            if(page==1) {
                if (response != null && response.list != null && response.list.length < 10) {
                    if (response != null && response.list != null && response.list.length > 3) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreEnd(true);
                    }
                } else {
                    adapter.loadMoreEnd(true);
                }
            }else{
                adapter.loadMoreEnd();
            }
        }else {
            adapter.loadMoreComplete();
        }
        showData();
        page++;
    }

    // item types: 3 = hot comments title, 4 = latest comments title, 5 = comment
    private void setItemData(final BaseViewHolder helper, final BaseComment item) {
        // Title rows (3 and 4) get the whole response and commentnum; comment rows get the row's
        // own comment.
        switch (helper.getItemViewType()) {
            case 3:
                Logs.i("setItemData TYPE_CONTENT_COMMENT_TITLE_HOT ==");
                SocialCommentsFragmentHelperTitle.convert(helper, response, commentnum, 3);
                break;
            case 4:
                Logs.i("setItemData TYPE_CONTENT_COMMENT_TITLE_LATEST ==");
                SocialCommentsFragmentHelperTitle.convert(helper, response, commentnum, 4);
                break;
            case 5:
                Logs.i("setItemData TYPE_CONTENT_COMMENT ==");
                Logs.i("setItemData TYPE_CONTENT_COMMENT helper.getAdapterPosition=="+helper.getAdapterPosition());
                Logs.i("setItemData TYPE_CONTENT_COMMENT commentsList.size=="+commentsList.size());
                Logs.i("setItemData TYPE_CONTENT_COMMENT loadFinish=="+loadFinish);
                // The parameter item shadows the field, so the post is reached through
                // SocialCommentsFragment.this.item.
                SocialCommentsFragmentHelper.convert(helper, SocialCommentsFragment.this.getActivity(), moreListener, item,SocialCommentsFragment.this.item,commentsList.size(),loadFinish);
                break;
            default:
                break;
        }
    }


    /**
     * Maps types 3 and 4 to the title layout and type 5 to the comment layout; every bind is
     * delegated to setItemData.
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
     * On page 1 the list is cut to one type-4 title placeholder, so the header row still shows
     * above the error view. With that single entry the size is under 10, so the footer is ended
     * with loadMoreEnd(true).
     */
    private void showErrorNetwork(){
        if(page==1){
            if(commentsList!=null&&commentsList.size()>0) {
                commentsList.clear();
            }
            BaseComment temp=new BaseComment();
            temp.setItemType(4);
            commentsList.add(temp);
        }
        if(commentsList!=null&&commentsList.size()>0) {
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
     * Handles the list the same way as showErrorNetwork, then shows the content-error view; it is
     * reached when the first page request fails.
     */
    private void showErrorcontent(){
        if(page==1){
            if(commentsList!=null&&commentsList.size()>0) {
                commentsList.clear();
            }
            BaseComment temp=new BaseComment();
            temp.setItemType(4);
            commentsList.add(temp);
        }
        if(commentsList!=null&&commentsList.size()>0) {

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
     * The only state that hides the RecyclerView; used before the first fetch.
     */
    private void showLoad(){
        mViewLoad.setVisibility(View.VISIBLE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewSoft.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
    }
    /**
     * Empty state for a first page with no comments. Like the error states, it leaves one title
     * row, and page stays at 1.
     */
    private void showSoft(){
        if(page==1){
            if(commentsList!=null&&commentsList.size()>0) {
                commentsList.clear();
            }
            BaseComment temp=new BaseComment();
            temp.setItemType(4);
            commentsList.add(temp);
        }
        if(commentsList!=null&&commentsList.size()>0) {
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

    private void showData(){
        mViewLoad.setVisibility(View.GONE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewSoft.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }


    /**
     * Stores the count for the title rows. Only a call made while initcommentnum is false sets
     * that flag and forces a full adapter redraw; later calls take effect at the next bind.
     */
    public void updateComment(int num){
        Logs.i("updateComment commentnum =="+num);
        Logs.i("updateComment initcommentnum =="+initcommentnum);
        commentnum=num;
        if(!initcommentnum){
            initcommentnum=true;
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }
        }
    }




    /**
     * Sends one request for the current page unless loadFinish is set. The request carries
     * messageid, page, the offset when known, getadmin and a reverse-time order. The listener then
     * updates state in a fixed order: response and offset first, then loadFinish, then the list.
     */
    private void startGetComments(){
        Logs.i("startGetComments starid=="+starid);
        Logs.i("startGetComments messageid=="+messageid);
        Logs.i("startGetComments page=="+page);
        Logs.i("startGetComments offset=="+offset);

        if(loadFinish){
            return;
        }

        Map<String,Object> map=new HashMap<String, Object>();
        map.put("messageid", messageid);
        map.put("page",page);
        if(offset!=null){
            map.put("offset", offset);
        }
        map.put("getadmin", "1");
        map.put("order","time_rev");

        CommentsTask.getInstance().startGetComments("https://data.service.example/api_moblie_idol_star_dongtai.php?action=get_message_comment_list_v2", map, new CommentsTaskListener() {
            @Override
            public void onCompleted() {
                Logs.i("startGetComments onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("startGetComments onError=="+e.toString());
                // Only a failed first page changes the UI; a failed later page is just logged and
                // the footer is left as it is.
                if(page==1) {
                    if (initListener != null) {
                        initListener.initfail();
                    }
                    showErrorcontent();
                }
            }



            @Override
            public void onNext(BaseCommentListResponse response) {

                Logs.i("startGetComments onNext response=="+response);

                SocialCommentsFragment.this.response=response;

                if(response!=null){
                    offset=response.offset;
                }

                // A first page of 1 to 3 comments counts as complete; an empty or larger first
                // page does not. On later pages only an empty list ends paging, so a null response
                // or null list leaves loadFinish false.
                if(page==1) {
                    if (response != null && response.list != null && response.list.length > 0) {
                        if (response != null && response.list != null && response.list.length <= 3) {
                            loadFinish = true;
                        } else {
                            loadFinish = false;
                        }
                    } else {
                        loadFinish = false;
                    }
                }else{
                    if (response != null && response.list != null && response.list.length == 0) {
                        loadFinish = true;
                    } else {
                        loadFinish = false;
                    }
                }


                // On page 1 the latest-title placeholder is added first so it becomes row 0, with
                // the comments after it.
                if(page==1){
                    BaseComment temp=new BaseComment();
                    temp.setItemType(4);
                    commentsList.add(temp);
                    int floor_in_page=0;
                    int floor=0;
                    if(response!=null&&response.list!=null) for (BaseComment comment:response.list) {
                        floor_in_page++;
                        // The floor is the comment's position across pages at 10 per page: the
                        // third comment of page 2 gets (2-1)*10+3 = 13.
                        floor=(page-1)*10+floor_in_page;
                        Logs.i("startGetComments onNext page=="+page);
                        Logs.i("startGetComments onNext floor=="+floor);
                        comment.setUserFloor(floor);
                        Logs.i("startGetComments onNext comment=="+comment);
                        commentsList.add(comment);
                    }
                    if(initListener!=null&&response!=null){
                        initListener.initdone(response.allcount);
                    }

                    // An empty first page goes straight to the empty view without calling
                    // dealCommentsResponse, so page is not advanced.
                    if(response==null||response.list==null||response.list.length==0){
                        showSoft();
                    }else {
                        dealCommentsResponse(commentsList);
                    }
                }else{
                    // Later pages are appended to commentsList, and the whole list goes to
                    // dealCommentsResponse, which sets it as the adapter data again.
                    int floor_in_page=0;
                    int floor=0;
                    if(response!=null&&response.list!=null) for (BaseComment comment:response.list) {
                        floor_in_page++;
                        floor=(page-1)*10+floor_in_page;
                        Logs.i("startGetCommentsMore onNext page=="+page);
                        Logs.i("startGetCommentsMore onNext floor=="+floor);
                        comment.setUserFloor(floor);
                        Logs.i("startGetCommentsMore onNext comment=="+comment);
                        commentsList.add(comment);
                    }
                    dealCommentsResponse(commentsList);
                }


            }

        });


    }




}
