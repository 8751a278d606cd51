/*
 * Shows the user's Weibo star list in a RecyclerView inside a LoadSir layout that switches between
 * loading, empty, timeout, unbound and content views. onCreateView must run before onViewCreated:
 * the first builds the load service, and the second builds the presenter and adapter, then wires
 * listeners that use all three. fetchData starts the flow. It shows the unbound view when no uid
 * is stored and otherwise asks the presenter for the first page. The presenter replies through the
 * show methods, which pick a state view or fill the adapter, while taps and scroll paging go back
 * to the presenter.
 */
package com.ixrivex.android.follow.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.dialog.FollowStarResultDialog;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.follow.adapter.WeiboStarAdapter;
import com.ixrivex.android.follow.contract.WeiBoContract;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.follow.entity.FollowStatus;
import com.ixrivex.android.follow.entity.UnFollowStatus;
import com.ixrivex.android.follow.presenter.WeiBoStarPresenter;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.view.IdolLoadMoreView;
import com.ixrivex.android.widget.empty.AnimateCallback;
import com.ixrivex.android.widget.empty.TimeoutCallback;
import com.ixrivex.android.widget.empty.WeiBoEmptyCallback;
import com.ixrivex.android.widget.empty.WeiBoUnbindCallback;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;

import java.util.List;

public class MyWeiboStarFragment extends BaseViewPagerFragment implements WeiBoContract.View {
    @BindView(R.id.rv_weibo_star)
    RecyclerView mRecyclerView;
    /**
     * Becomes the fragment's root in onCreateView and decides whether a registered state view or
     * the real list content is visible.
     */
    private LoadService mBaseLoadService;
    private WeiBoStarPresenter weiBoStarPresenter;
    private WeiboStarAdapter weiboStarAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weibo_star,container,false);
        ButterKnife.bind(this,view);
        // AnimateCallback is the default, so the list stays hidden behind the loading view until
        // the presenter reports success, empty or error.
        mBaseLoadService = new LoadSir.Builder()
                .addCallback(new AnimateCallback())//加载
                .addCallback(new WeiBoEmptyCallback())//空
                .addCallback(new TimeoutCallback())//超时
                .addCallback(new WeiBoUnbindCallback())//未绑定微博
                .setDefaultCallback(AnimateCallback.class)
                .build()
                .register(view, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        // The loading view replaces the current state view before the first page
                        // is requested again.
                        mBaseLoadService.showCallback(AnimateCallback.class);
                        weiBoStarPresenter.initStars();
                    }
                });
        // The LoadSir wrapper, not the inflated view, is returned as the root, while ButterKnife
        // was bound to the inflated view.
        return mBaseLoadService.getLoadLayout();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter and adapter only exist from here on, so addListener has to run after both
        // are assigned because it registers on the adapter and its listeners call the presenter.
        weiBoStarPresenter = new WeiBoStarPresenter(getActivity(), this);
        weiboStarAdapter = new WeiboStarAdapter(R.layout.item_weibo_star_content);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setAdapter(weiboStarAdapter);
        weiboStarAdapter.setLoadMoreView(new IdolLoadMoreView());
        addListener();
    }

    @Override
    public void fetchData() {
        // The empty-string default makes a missing key count as not bound, and the cast assumes
        // any value stored under this key is a CharSequence.
        CharSequence weiboUid = (CharSequence) SPUtils.get(getContext(), "sina_uid","");
        if(!TextUtils.isEmpty(weiboUid)){
            // 已授权微博
            weiBoStarPresenter.initStars();
        }else{
            // 未授权微博
            mBaseLoadService.showCallback(WeiBoUnbindCallback.class);
        }
    }

    private void addListener(){
        // Each Transport is applied to its state view so that view's button gets a listener, and
        // the timeout retry repeats the same steps as onReload.
        mBaseLoadService.setCallBack(TimeoutCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.findViewById(R.id.tv_network_error_retry).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBaseLoadService.showCallback(AnimateCallback.class);
                        weiBoStarPresenter.initStars();
                    }
                });
            }
        });

        // The bind button only hands authorization to the presenter, and this class reacts to the
        // outcome in the showBindWeiBo methods below.
        mBaseLoadService.setCallBack(WeiBoUnbindCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.findViewById(R.id.tv_weibo_authorized).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        weiBoStarPresenter.bindWeiBo();
                    }
                });
            }
        });

        // Passing mRecyclerView ties load-more to scrolling this list, and the presenter answers
        // through the showMoreStar methods.
        weiboStarAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                weiBoStarPresenter.loadMore();
            }
        }, mRecyclerView);

        weiboStarAdapter.setItemClickListener(new WeiboStarAdapter.OnItemClickListener() {
            @Override
            public void followStatusClick(FollowStarEntity followStarEntity) {
                // Connectivity is checked first, so with no network a tap only shows a toast and
                // never reaches the presenter.
                if (!NetworkUtil.checkNet(getContext())) {
                    UIHelper.ToastMessage(getContext(), getContext().getResources().getString(R.string.no_network));
                } else {
                    weiBoStarPresenter.followOrCancel(followStarEntity);
                }
            }
        });
    }

    @Override
    public void showBindWeiBoSuccess() {
        // After a successful bind, the loading view is shown and the first page is fetched, the
        // same steps as a reload.
        UIHelper.ToastMessage(getContext(),getResources().getString(R.string.sina_weibo_auth_done));
        mBaseLoadService.showCallback(AnimateCallback.class);
        weiBoStarPresenter.initStars();
    }

    @Override
    public void showBindWeiBoError() {
        UIHelper.ToastMessage(getContext(),getResources().getString(R.string.sina_weibo_auth_fail));
        // Failure and cancel both return to the unbound view so the bind button can be tapped
        // again.
        mBaseLoadService.showCallback(WeiBoUnbindCallback.class);
    }

    @Override
    public void showBindWeiBoCancel() {
        UIHelper.ToastMessage(getContext(),getResources().getString(R.string.sina_weibo_auth_cancel));
        mBaseLoadService.showCallback(WeiBoUnbindCallback.class);
    }

    @Override
    public void showInitStarSuccess(List<FollowStarEntity> list) {
        // showSuccess reveals the real list before setNewData replaces every row with the first
        // page.
        mBaseLoadService.showSuccess();
        weiboStarAdapter.setNewData(list);
    }

    @Override
    public void showInitStarEmpty() {
        mBaseLoadService.showCallback(WeiBoEmptyCallback.class);
    }

    @Override
    public void showInitStarError() {
        mBaseLoadService.showCallback(TimeoutCallback.class);
    }

    @Override
    public void showMoreStarSuccess(List<FollowStarEntity> list) {
        // Ending the footer's loading state before appending lets a later scroll request the next
        // page.
        weiboStarAdapter.loadMoreComplete();
        weiboStarAdapter.addData(list);
    }

    @Override
    public void showMoreStarEmpty() {
        // loadMoreEnd stops further load-more requests, and the true argument hides the footer
        // instead of showing an end marker.
        weiboStarAdapter.loadMoreEnd(true);
    }

    @Override
    public void showMoreStarError() {

    }

    @Override
    public void showNotifyChange(List<FollowStarEntity> list) {
        // The whole list is redrawn from what the presenter passes rather than one row being
        // updated.
        weiboStarAdapter.setNewData(list);
    }

    @Override
    public void showFollowDialog(String msg, boolean isOnceFollow) {
        // The message is parsed as HTML into styled text, and the title is made visible only when
        // isOnceFollow is true, after the dialog is shown.
        FollowStarResultDialog mFollowStarResultDialog = new FollowStarResultDialog.Builder(getContext()).create();
        mFollowStarResultDialog.setSpanned(Html.fromHtml(msg));
        mFollowStarResultDialog.show();
        if (isOnceFollow) {
            mFollowStarResultDialog.setTitleVisible(View.VISIBLE);
        }
    }

    @Override
    public void showNetWorkError() {
        UIHelper.ToastMessage(getContext(), getResources().getString(R.string.idol_init_network_error_msg));
    }

    @Override
    public void showLoading() {
        mBaseLoadService.showCallback(AnimateCallback.class);
    }

    @Override
    public void setPresenter(WeiBoContract.Presenter presenter) {

    }

    @Override
    public boolean isActive() {
        // Active means the fragment is currently added to its activity.
        return isAdded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released when the fragment itself is destroyed, not when only its view
        // is.
        weiBoStarPresenter.destroy();
    }

    @Override
    public void followStarStatus(StarInfoListItem targetStarInfoListItem, FollowStatus followStatus) {
        // Follow and unfollow results received by the view go straight back to the presenter
        // together with the target item.
        weiBoStarPresenter.setFollowStatus(targetStarInfoListItem, followStatus);
    }

    @Override
    public void unFollowStarStatus(StarInfoListItem targetStarInfoListItem, UnFollowStatus unFollowStatus) {
        weiBoStarPresenter.setUnFollowStatus(targetStarInfoListItem, unFollowStatus);
    }
}
