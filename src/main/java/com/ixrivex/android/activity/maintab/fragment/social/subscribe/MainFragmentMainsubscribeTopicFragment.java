/*
 * Shows a four-column grid of recommended topics, fetched page by page, and lets the user toggle
 * each topic's selection. Once at least two topics are selected, it sends one subscribe request
 * per selected topic. Selection is held both in each item's follow_state and in datasChecked, and
 * the item click handler keeps the two in step. The page field drives paging: load-more increments
 * it before a fetch, and a failed later page decrements it back. When every subscribe request has
 * answered, whether it succeeded or failed, the selection count is saved to preferences and an
 * "idol_subscribe_done" broadcast is sent.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainsubscribeParamSharedPreference;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.IdolLoadMoreView;
import com.ixrivex.android.util.view.tabLayout.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class MainFragmentMainsubscribeTopicFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener{

    private RecyclerView mRecyclerView;
    private View mEmptyView;
    private BaseQuickAdapter<Idolsubscribe,BaseViewHolder> adapter;
    private static final String TAG ="MainFragmentMainsubscribeTopicFragment";
    /**
     * page is the 1-based number of the most recently requested recommendation page.
     */
    private int count=12,page=1;
    private TextView mPbLoadView,mTvDone;
    /**
     * Holds the topics currently selected, in click order; its size gates the done button and it
     * supplies the ids for subscribing.
     */
    private List<Idolsubscribe> datasChecked=new ArrayList<>();
    /**
     * Counts the subscribe replies still outstanding; it is set to the selection size before the
     * requests go out and is decremented by each reply or error.
     */
    private int countRequst;

    public static MainFragmentMainsubscribeTopicFragment newInstance(){
        MainFragmentMainsubscribeTopicFragment mainFragmentMainsubscribeTopicFragment=new MainFragmentMainsubscribeTopicFragment();
        return mainFragmentMainsubscribeTopicFragment;
    }

    public static MainFragmentMainsubscribeTopicFragment newInstance(final Bundle bundle) {
        final MainFragmentMainsubscribeTopicFragment fragment = new MainFragmentMainsubscribeTopicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>>>++++++onCreate++++++>>>>>>");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_subscribe_topic, container, false);
        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        Logger.LOG(TAG, ">>>>>>++++++onViewCreated>>>>>>");
        initView(view);
        // Without a network the first fetch is skipped, and the empty view shows its network-error
        // variant (isFail false).
        boolean h = IdolUtil.checkNet(getContext());
        if (h) {
            startGetRecommendTopic();
        } else {
            showEmptyView(mEmptyView, false);
        }
    }

    private void initView(View view) {

        mEmptyView=view.findViewById(R.id.view_empty);
        mPbLoadView=view.findViewById(R.id.tv_load_more);
        mTvDone=view.findViewById(R.id.tv_done);
        mRecyclerView=view.findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRecyclerView.addItemDecoration(new GridItemDecoration(getContext(),R.drawable.divider_white, R.dimen.dividerW_grid_topic_subscribe_fragment, R.dimen.dividerH_grid_topic_subscribe_fragment));
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if(view.getId()==R.id.root){
                    Idolsubscribe bean= (Idolsubscribe) adapter.getData().get(position);
                    // Flips between 1 (selected) and 0; the whole list is then redrawn so that
                    // convert picks the matching icon.
                    bean.setFollow_state(bean.getFollow_state()==0?1:0);
                    adapter.notifyDataSetChanged();
                    Logger.LOG(TAG,"点击后，该item状态："+bean.getFollow_state());
                    // Keeps datasChecked in step with the flag by adding on select and removing on
                    // deselect, so clicking an item twice leaves the list as it was.
                    if(bean.getFollow_state()==1)
                        datasChecked.add(bean);
                    else
                        datasChecked.remove(bean);
                    Logger.LOG(TAG,"点击后，当前选中条目数量："+datasChecked.size());
                    // Two is the minimum selection. With one topic selected, the label shows
                    // "(1/2)" before the done text and uses the inactive color; at two or more it
                    // shows the plain done text in the highlight color.
                    if(datasChecked.size()>=2){
                        mTvDone.setText("完成");
                        mTvDone.setBackgroundColor(getResources().getColor(R.color.idol_comment_at_color));
                    }else{
                        mTvDone.setText("("+datasChecked.size()+"/2)完成");
                        mTvDone.setBackgroundColor(getResources().getColor(R.color.idol_normal_color_line));
                    }
                }
            }
        });
        adapter =new BaseQuickAdapter<Idolsubscribe, BaseViewHolder>(R.layout.recycler_item_subscribe_topic) {
            @Override
            protected void convert(BaseViewHolder helper, final Idolsubscribe item) {

                // The selection icon follows follow_state, which the item click handler flips.
                if(item.getFollow_state()==1){
                    helper.setImageResource(R.id.iv_selecte,R.drawable.ic_topic_selected);
                }else{
                    helper.setImageResource(R.id.iv_selecte,R.drawable.ic_topic_non_selected);
                }
                helper.setText(R.id.tv_title,item.getTitle());
                ImageView imageView=helper.getView(R.id.iv_cover);
                ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40);
                imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                // The image loader takes the cover URL and the placeholder images from the view's
                // tag, so the tag must be set before load is called.
                imageView.setTag(imageTagFactory.build(item.getCover(), IdolApplication.getContext()));
                IdolApplication.getImageLoader().getLoader().load(imageView,false);
                // Registers root as a child-click target; this is what lets the item touch
                // listener in initView receive its clicks.
                helper.addOnClickListener(R.id.root);
            }
        };
        adapter.setLoadMoreView(new IdolLoadMoreView());
        adapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(adapter);
        mTvDone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // A tap on done with fewer than two selections does nothing.
        if (v == mTvDone) {
            if (datasChecked.size()>=2) {
                if (IdolUtil.checkNet(getContext())) {
                    // The counter is set to the number of requests about to be sent, so the reply
                    // that brings it to zero can tell that all have finished.
                    countRequst=datasChecked.size();
                    for (int i = 0; i < datasChecked.size(); i++) {
                        startSubscribeTopic(datasChecked.get(i).get_id());
                    }
                } else {
                    UIHelper.ToastMessage(getContext(), getContext().getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        }
    }

    private void startGetRecommendTopic() {

        // The page size is fixed at 12, and results are appended to the adapter's existing data
        // rather than replacing it.
        IdolHttpRequest.getInstance().getRecommendTopicList(page,12,"",new Observer<List<Idolsubscribe>>() {

            @Override
            public void onCompleted() {

                Logger.LOG(TAG,"onCompleted");
                // On the first page the loading text view is hidden; on later pages the adapter's
                // load-more footer is completed instead.
                if(page<=1){
                    mPbLoadView.setVisibility(View.GONE);
                }else{
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Throwable e) {

                Logger.LOG(TAG,"onError: "+e.toString());
                // A failed first page shows the load-failure empty view. A failed later page rolls
                // page back, so the next load-more asks for the same number again: page 3 failing
                // sets page to 2, and the next request raises it back to 3.
                if(page<=1){
                    showEmptyView(mEmptyView,true);
                }else{
                    page--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onNext(List<Idolsubscribe> list) {

                mPbLoadView.setVisibility(View.GONE);
                mTvDone.setVisibility(View.VISIBLE);
                if(list!=null) {
                    Logger.LOG(TAG, "获取推荐列表onNext: " + list.size());
                    // An empty page marks loading as ended (the true argument hides the end
                    // footer) and, on page 1, also shows the empty view. A null list changes only
                    // the visibilities set above.
                    if(list.size()<=0){
                        adapter.loadMoreEnd(true);
                        if(page<=1){
                            showEmptyView(mEmptyView,true);
                        }
                    }else{
                        adapter.loadMoreComplete();
                    }
                    adapter.addData(list);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void startSubscribeTopic(String themeId){

        ApiService apiService= RetrofitUtil.getRetrofit().create(ApiService.class);
        IdolHttpRequest.setSubscribe(apiService.startSubscribeTopic("https://update.service.example/api_moblie_idol_theme.php?action=add_theme_follow",themeId), new Observer<NormalResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                Logger.LOG(TAG,"onError: "+e.toString());
                // An error is counted like a reply, so a failed subscribe still lets the counter
                // reach zero and the done broadcast fire.
                onNext(null);
            }

            @Override
            public void onNext(NormalResponse normalResponse) {

                countRequst--;
                Logger.LOG(TAG,"剩余未完成的请求数量："+countRequst);
                // Only the reply that brings the counter to zero saves the count and broadcasts.
                // The saved number is the selection size, not the number of requests that
                // succeeded.
                if(countRequst<=0) {
                    MainFragmentMainsubscribeParamSharedPreference.getInstance().setsubscribeFollowNum(IdolApplication.getContext(), datasChecked.size());
                    Intent intent=new Intent();
                    intent.setAction("idol_subscribe_done");
                    IdolApplication.getContext().sendBroadcast(intent);
                }
            }
        });
    }

    public void showEmptyView(final View view, boolean isFail) {

        // Shows the error tip and hides the loading text; the done button stays visible.
        view.setVisibility(View.VISIBLE);
        mPbLoadView.setVisibility(View.GONE);
        mTvDone.setVisibility(View.VISIBLE);
        ImageView imgvErrorTip=(ImageView)view.findViewById(R.id.imgv_error_tip);
        TextView tvErrorTip=(TextView)view.findViewById(R.id.tv_error_tip);
        if(isFail){
            imgvErrorTip.setImageResource(R.drawable.ic_subscribe_error);
            tvErrorTip.setText(R.string.subscribe_load_fail);
        }else {
            imgvErrorTip.setImageResource(R.drawable.idol_network_error);
            tvErrorTip.setText(R.string.subscribe_load_net_error);
        }
        // Tapping the tip image reloads from page 1 when online; otherwise it shows this view
        // again with the network-error text.
        imgvErrorTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                view.setVisibility(View.GONE);
                mPbLoadView.setVisibility(View.VISIBLE);
                mTvDone.setVisibility(View.GONE);
                boolean isNetOpen = IdolUtil.checkNet(getContext());
                if(isNetOpen){
                    page=1;
                    startGetRecommendTopic();
                }else{
                    showEmptyView(mEmptyView,false);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {

        // Posting to the RecyclerView runs the fetch on a later UI-thread pass instead of inside
        // the adapter's load-more callback.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {

                boolean isNetOpen = IdolUtil.checkNet(getContext());
                if(isNetOpen){
                    page++;
                    startGetRecommendTopic();
                }else {
                    // When offline, the footer is put into its failed state and a toast is shown;
                    // page is left unchanged.
                    adapter.loadMoreFail();
                    UIHelper.ToastMessage(getContext(), getContext().getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });
    }
}
