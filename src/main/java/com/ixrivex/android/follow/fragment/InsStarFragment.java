/*
 * Lists stars in a RecyclerView, fed by InsPresenter through the InsContract.View callbacks.
 * fetchData asks the presenter to load stars. The presenter answers with showInitStarSuccess,
 * showInitStarEmpty or showInitStarError, which switch the LoadSir wrapper between content, empty
 * and timeout layouts. A tap on an item's follow control reaches the presenter only when the
 * network check passes. Results come back as a dialog or as a replaced list. Follow and unfollow
 * status events are forwarded to the presenter.
 */
package com.ixrivex.android.follow.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.dialog.FollowStarResultDialog;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.follow.adapter.InsStarAdapter;
import com.ixrivex.android.follow.contract.InsContract;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.follow.entity.FollowStatus;
import com.ixrivex.android.follow.entity.UnFollowStatus;
import com.ixrivex.android.follow.presenter.InsPresenter;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.widget.empty.AnimateCallback;
import com.ixrivex.android.widget.empty.EmptyCallback;
import com.ixrivex.android.widget.empty.TimeoutCallback;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;

import java.util.List;

public class InsStarFragment extends BaseViewPagerFragment implements InsContract.View {

    private InsPresenter insPresenter;

    /**
     * Bound to rv_ins_star by InsStarFragment_ViewBinding during ButterKnife.bind in onCreateView.
     */
    RecyclerView mRecyclerView;
    private InsStarAdapter insStarAdapter;
    private LoadService mBaseLoadService;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ins_star, container, false);
        ButterKnife.bind(this, view);
        // Wraps the whole inflated view with LoadSir's default setup. The reload handler relies on
        // insPresenter, which is only set in onViewCreated.
        mBaseLoadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mBaseLoadService.showCallback(AnimateCallback.class);
                insPresenter.initStars();
            }
        });
        // Returns the LoadSir layout instead of the raw view, so the state layouts can replace the
        // list inside the container.
        return mBaseLoadService.getLoadLayout();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The only place insPresenter is set. The reload, retry and fetchData paths all call it.
        insPresenter = new InsPresenter(getActivity(),this);
        insStarAdapter = new InsStarAdapter(R.layout.item_ins_star_content);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setAdapter(insStarAdapter);
        addListener();
    }

    @Override
    public void fetchData() {
        insPresenter.initStars();
    }



    /**
     * Must run after insStarAdapter is built in onViewCreated, since it registers the adapter's
     * item listener.
     */
    private void addListener(){
        mBaseLoadService.setCallBack(TimeoutCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.findViewById(R.id.tv_network_error_retry).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBaseLoadService.showCallback(AnimateCallback.class);
                        insPresenter.initStars();
                    }
                });
            }
        });

        insStarAdapter.setItemClickListener(new InsStarAdapter.OnItemClickListener() {
            @Override
            public void followStatusClick(FollowStarEntity entity) {
                // Without a connection, only the no_network toast shows and the presenter is not
                // called.
                if(NetworkUtil.checkNet(getContext())) {
                    insPresenter.followOrCancel(entity);
                } else {
                    UIHelper.ToastMessage(getContext(), getContext().getResources().getString(R.string.no_network));
                }
            }
        });
    }


    /**
     * insPresenter is built directly in onViewCreated, so the presenter passed here is ignored.
     */
    @Override
    public void setPresenter(InsContract.Presenter presenter) {

    }

    @Override
    public void showInitStarSuccess(List<FollowStarEntity> listItems) {
        mBaseLoadService.showSuccess();
        // setNewData replaces the adapter's whole list, so showNotifyChange and this method both
        // redraw every item from the given list.
        insStarAdapter.setNewData(listItems);
    }

    @Override
    public void showInitStarEmpty() {
        mBaseLoadService.showCallback(EmptyCallback.class);
    }

    @Override
    public void showInitStarError() {
        mBaseLoadService.showCallback(TimeoutCallback.class);
    }

    @Override
    public void showNotifyChange(List<FollowStarEntity> followStarEntities) {
        insStarAdapter.setNewData(followStarEntities);
    }

    @Override
    public void showFollowDialog(String showMsg, boolean hasTime) {
        FollowStarResultDialog followStarResultDialog = new FollowStarResultDialog.Builder(getContext()).create();
        // showMsg is parsed as HTML, so markup in the message shows as styled text in the dialog.
        followStarResultDialog.setSpanned(Html.fromHtml(showMsg));
        followStarResultDialog.show();
        // The dialog's title is made visible only when hasTime is true, after the dialog has been
        // shown.
        if(hasTime) {
            followStarResultDialog.setTitleVisible(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        mBaseLoadService.showCallback(AnimateCallback.class);
    }


    @Override
    public boolean isActive() {
        // Returns whether the fragment is attached, so the presenter can avoid updating a detached
        // view.
        return isAdded();
    }

    @Override
    public void followStarStatus(StarInfoListItem starInfoListItem, FollowStatus followStatus) {
        // Forwards follow events to the presenter instead of touching the adapter directly.
        insPresenter.setFollowStatus(starInfoListItem,followStatus);
    }

    @Override
    public void unFollowStarStatus(StarInfoListItem starInfoListItem, UnFollowStatus unFollowStatus) {
        insPresenter.setUnFollowStatus(starInfoListItem,unFollowStatus);
    }


}
