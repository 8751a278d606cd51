/*
 * Shows the detail of a single social post in a RecyclerView and hands all loading to
 * SocialDetailContentPresenter, which calls back through the show methods here. onCreate resolves
 * which post to load from the arguments, registers the share receiver and builds the presenter.
 * onViewCreated wraps the root layout in a LoadSir service with loading, timeout and empty
 * screens, attaches the adapter and starts the first request. The host is kept in sync by
 * broadcasts: like state and title go out, and share requests come in.
 */
package com.ixrivex.android.activity.main.social.detail.v2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.widget.empty.DetailEmptyCallback;
import com.ixrivex.android.widget.empty.DetailLoadingCallback;
import com.ixrivex.android.widget.empty.DetailTimeoutCallback;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;

/**
 * 详情界面
 */

public class MainFoundsocialDetailContentFragment extends BaseFragment implements SocialDetailContentContract.View {

    /**
     * Static, so all instances share it and the most recent onCreate wins.
     */
    private static String type;
    private StarInfoListItem starInfoListItem;
    private String messageid;
    private LoadService mBaseLoadService;
    /**
     * Replaced by every successful load, and null until then unless passed in the arguments.
     */
    public MainFoundsocialDetailItem item;
    private SocialDetailContentPresenter socialDetailContentPresenter;
    private SocialDetailAdapter socialDetailAdapter;
    @BindView(R.id.rv_social_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_root)
    LinearLayout detailRoot;
    /**
     * Becomes true only after the first request is issued in onViewCreated.
     */
    public boolean init;
    private ShareReceiver shareReceiver;
    /**
     * Stays 0 when neither the arguments nor the item supply a star id.
     */
    private int starid;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Logs.i("BaseFragment", "onCreate");
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            item = getArguments().getParcelable("item");
            starInfoListItem = getArguments().getParcelable("starInfoListItem");
            messageid = getArguments().getString("messageid");
            type = getArguments().getString("type");
            starid = getArguments().getInt("starid");
            Logs.i("item == " + item);
            Logs.i("starInfoListItem == " + starInfoListItem);
            Logs.i("messageid == " + messageid);
            Logs.i("type == " + type);
            Logs.i("starid == " + starid);
            // A passed item overrides the separate arguments. For example, messageid "a" with an
            // item whose id is "b" loads "b". starid is replaced only when the item has a star.
            if (item != null) {
                messageid = item.get_id();
                type = item.getType();
                starInfoListItem = item.getStar();
                if (starInfoListItem != null) {
                    starid = starInfoListItem.getSid();
                }
            }
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("social_detail_share");
        shareReceiver = new ShareReceiver();
        // Paired with the unregister in onDestroy; the receiver lives for the whole fragment, not
        // just while its view exists.
        getActivity().registerReceiver(shareReceiver, filter);
        // Created before any view exists, so it must not be asked to load until onViewCreated has
        // bound the views.
        socialDetailContentPresenter = new SocialDetailContentPresenter(this, item, starInfoListItem, starid, messageid, type);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logs.i("BaseFragment", "onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_social_detail, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Logs.i("BaseFragment", "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // register swaps detailRoot for a container that starts on the loading screen; showSuccess
        // later restores the original content.
        mBaseLoadService = new LoadSir.Builder()
                .addCallback(new DetailLoadingCallback())
                .addCallback(new DetailTimeoutCallback())
                .addCallback(new DetailEmptyCallback())
                .setDefaultCallback(DetailLoadingCallback.class)
                .build()
                .register(detailRoot, new Callback.OnReloadListener() {

            @Override
            public void onReload(View v) {
                // When offline, shows a toast and leaves the current state screen unchanged
                // instead of going back to loading.
                if (!NetworkUtil.checkNet(getContext())) {
                    UIHelper.ToastMessage(getContext(), getResources().getString(R.string.no_network));
                    return;
                }
                mBaseLoadService.showCallback(DetailLoadingCallback.class);
                socialDetailContentPresenter.requestSingleDetail();
            }
        });
        // The Transport runs on the timeout layout so its retry button follows the same network
        // check and reload path as onReload.
        mBaseLoadService.setCallBack(DetailTimeoutCallback.class, new Transport() {

            @Override
            public void order(Context context, View view) {
                View tvNetworkErrorRetry = view.findViewById(R.id.tv_network_error_retry);
                tvNetworkErrorRetry.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!NetworkUtil.checkNet(getContext())) {
                            UIHelper.ToastMessage(getContext(), getResources().getString(R.string.no_network));
                            return;
                        }
                        mBaseLoadService.showCallback(DetailLoadingCallback.class);
                        socialDetailContentPresenter.requestSingleDetail();
                    }
                });
            }
        });
        // Must exist before the request below, because a fast success would otherwise skip setData
        // due to the null check.
        socialDetailAdapter = new SocialDetailAdapter();
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(socialDetailAdapter);
        socialDetailContentPresenter.requestSingleDetail();
        init = true;
    }

    @Override
    public boolean isActive() {
        // Tells the presenter whether the fragment is still attached, so late responses can be
        // dropped.
        return isAdded();
    }

    /**
     * Left empty because the presenter is built directly in onCreate.
     */
    @Override
    public void setPresenter(SocialDetailContentContract.Presenter presenter) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shareReceiver != null) {
            getActivity().unregisterReceiver(shareReceiver);
        }
    }

    /**
     * Lets the host force a reload through the presenter outside the normal retry paths.
     */
    public void forceGetDetail() {
        socialDetailContentPresenter.forceGetSingleDetail();
    }

    /**
     * Uses the application context, so the broadcast does not depend on the fragment still being
     * attached.
     */
    private void sendLike(boolean like) {
        Intent intent = new Intent();
        intent.setAction("social_detail_like");
        Bundle bundle = new Bundle();
        bundle.putBoolean("like", like);
        intent.putExtras(bundle);
        IdolApplication.getContext().sendBroadcast(intent);
    }

    @Override
    public void showRequestDetailLoading() {
        Logs.i("showRequestDetailLoading");
        mBaseLoadService.showCallback(DetailLoadingCallback.class);
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * The like broadcast is true only when isattituded is 1. For example, 0 or 2 both send false.
     */
    @Override
    public void showRequestDetailSuccess(MainFoundsocialDetailItem bean, StarInfoListItem starInfoListItem, String type) {
        Logs.i("showRequestDetailSuccess" + bean);
        item = bean;
        if (socialDetailAdapter != null) {
            socialDetailAdapter.setData(item, starInfoListItem, type);
        }
        if (item != null) {
            sendLike(item.getIsattituded() == 1);
        }
        mBaseLoadService.showSuccess();
        // Shown only on success; loading, empty and timeout all hide the list.
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRequestDetailEmpty() {
        Logs.i("showRequestDetailEmpty");
        mBaseLoadService.showCallback(DetailEmptyCallback.class);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showRequestDetailTimeout() {
        Logs.i("showRequestDetailTimeout");
        mBaseLoadService.showCallback(DetailTimeoutCallback.class);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showDetailTitle(String name) {
        Intent intent = new Intent();
        intent.setAction("social_detail_title");
        intent.putExtra("title", name);
        getActivity().sendBroadcast(intent);
    }

    /**
     * Registered only for "social_detail_share", and the action check guards any other intent that
     * reaches it.
     */
    class ShareReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("social_detail_share".equals(action)) {
                socialDetailContentPresenter.share();
            }
        }
    }
}
