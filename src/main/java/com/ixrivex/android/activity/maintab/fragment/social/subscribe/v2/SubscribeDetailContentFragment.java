/*
 * Screen fragment for one subscription detail. onCreate reads an id, an optional ready-made detail
 * and the source screen from the arguments, registers a receiver for share broadcasts, and builds
 * the presenter. onViewCreated wraps the root layout in LoadSir with loading, timeout and empty
 * states, wires retry actions, installs the one-row adapter and asks the presenter for data. The
 * presenter answers through the show methods, which switch the LoadSir state and the list's
 * visibility. The share receiver lives from onCreate until onDestroy.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.widget.empty.DetailEmptyCallback;
import com.ixrivex.android.widget.empty.DetailLoadingCallback;
import com.ixrivex.android.widget.empty.DetailTimeoutCallback;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;

public class SubscribeDetailContentFragment extends BaseFragment implements SubscribeDetailContentContract.View{


    /**
     * Both views are assigned by ButterKnife.bind in onCreateView through the matching
     * _ViewBinding class, and are null before that.
     */
    RecyclerView mRecyclerView;
    LinearLayout detailRoot;
    private SubscribeDetailContentPresenter subscribeDetailPresenter;
    private String subscribeDetailId;
    private IdolsubscribeDetail idolsubscribeDetail;
    private LoadService mBaseLoadService;
    private ShareReceiver shareReceiver;
    private SubscribeDetailAdapter subscribeDetailAdapter;
    private int screenFrom;
    /**
     * Shares the presenter's current detail when the share action arrives. It does nothing until
     * the presenter holds a detail, either from the arguments or from a successful load.
     */
    class ShareReceiver extends BroadcastReceiver{
        public ShareReceiver(){
        }
        @Override
        public void onReceive(Context context, Intent intent) {
            if( "subscribe_detail_share".equals(intent.getAction()) ==true){
                if(subscribeDetailPresenter.getSubscribeDetail() != null){
                    IdolUtil.getInstance(IdolApplication.getContext()).startInitsubscribeDatashareTask(subscribeDetailPresenter.getSubscribeDetail(), SubscribeDetailContentFragment.this.getActivity(), screenFrom);
                }
            }
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are optional. Without them the id and the detail stay null and screenFrom
        // stays 0, so the presenter has nothing to request by.
        if(getArguments() != null){
            subscribeDetailId = getArguments().getString("subscribeDetailId");
            idolsubscribeDetail = (IdolsubscribeDetail)getArguments().getParcelable("idolsubscribeDetail");
            screenFrom = getArguments().getInt("screenFrom");
        }
        IntentFilter shareIntentFilter = new IntentFilter();
        shareIntentFilter.addAction("subscribe_detail_share");
        shareReceiver = new ShareReceiver();
        // Registered on the activity, so it must be matched by the unregister in onDestroy, or the
        // activity keeps a receiver that points at this fragment.
        getActivity().registerReceiver(shareReceiver, shareIntentFilter);

        // Created once per fragment instance, so the detail it has loaded survives re-creation of
        // the view.
        subscribeDetailPresenter = new SubscribeDetailContentPresenter(this, subscribeDetailId, idolsubscribeDetail, screenFrom);
    }

    @Override
    public View  onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_subscribe_detail_content, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading state is the default and covers detailRoot until the presenter reports back.
        // A reload first checks the network: when offline it only shows a toast and keeps the
        // current state.
        mBaseLoadService = new LoadSir.Builder()
                .addCallback(new DetailLoadingCallback())
                .addCallback(new DetailTimeoutCallback())
                .addCallback(new DetailEmptyCallback())
                .setDefaultCallback(DetailLoadingCallback.class)
                .build()
                .register(detailRoot, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if(NetworkUtil.checkNet(SubscribeDetailContentFragment.this.getContext()) == false){
                    UIHelper.ToastMessage(SubscribeDetailContentFragment.this.getContext(), SubscribeDetailContentFragment.this.getResources().getString(R.string.no_network));
                    return;
                }
                mBaseLoadService.showCallback(DetailLoadingCallback.class);
                subscribeDetailPresenter.requestSubscribeData();
            }
        });

        // Runs on the timeout view to hook its retry text, repeating the reload logic: check the
        // network, show loading, then request again.
        mBaseLoadService .setCallBack(DetailTimeoutCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                View retry_view = view.findViewById(R.id.tv_network_error_retry);
                retry_view.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View arg0){
                        if(NetworkUtil.checkNet(SubscribeDetailContentFragment.this.getContext()) == false){
                            UIHelper.ToastMessage(SubscribeDetailContentFragment.this.getContext(), SubscribeDetailContentFragment.this.getResources().getString(R.string.no_network));
                            return;
                        }
                        mBaseLoadService.showCallback(DetailLoadingCallback.class);
                        subscribeDetailPresenter.requestSubscribeData();
                    }
                });

            }
        });
        // The adapter and mBaseLoadService must exist before the request below. The presenter
        // calls showSubscribeDetail synchronously when it already holds a detail.
        subscribeDetailAdapter = new SubscribeDetailAdapter();
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(subscribeDetailAdapter);

        subscribeDetailPresenter.requestSubscribeData();
    }


    /**
     * Ignored: the presenter is built directly in onCreate.
     */
    @Override
    public void setPresenter(SubscribeDetailContentContract.Presenter presenter) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showSubscribeDetail(IdolsubscribeDetail detail) {
        // The time string is the current time in milliseconds as decimal text, taken each time a
        // detail is shown, not when it was loaded.
        subscribeDetailAdapter.setData(detail,""+System.currentTimeMillis(), screenFrom);
        mBaseLoadService.showSuccess();
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSubscribeDetailEmpty() {
        // The list is hidden so only the LoadSir empty state shows. showSubscribeDetail makes it
        // visible again.
        mBaseLoadService.showCallback(DetailEmptyCallback.class);
        mRecyclerView.setVisibility(View.GONE);

    }

    @Override
    public void showSubscribeDetailTimeout() {
        mBaseLoadService.showCallback(DetailTimeoutCallback.class);
        mRecyclerView.setVisibility(View.GONE);

    }

    @Override
    public boolean isActive() {
        // The presenter checks this before handling a network result, so results that arrive after
        // the fragment is detached are dropped.
        return isAdded();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // shareReceiver is set in every onCreate, so this check only matters if onDestroy runs
        // without a prior onCreate.
        if(shareReceiver != null)
            getActivity().unregisterReceiver(shareReceiver);
    }

    /**
     * Same network check as a retry, but it does not switch to the loading state first. If a
     * detail is already held, it is shown again at once before the fetch.
     */
    public void forceGetDetail() {
        if(NetworkUtil.checkNet(SubscribeDetailContentFragment.this.getContext()) == false){
            UIHelper.ToastMessage(SubscribeDetailContentFragment.this.getContext(), SubscribeDetailContentFragment.this.getResources().getString(R.string.no_network));
            return;
        }
        subscribeDetailPresenter.requestSubscribeData();
    }
}
