/*
 * A RelativeLayout that shows stars in a four-column grid with a change footer, acting as the view
 * of FollowStarContact and driving a FollowStarPresenter it builds itself. initData asks the
 * presenter for the first batch; results come back through the show callbacks, which refill the
 * adapter and report to an optional FollowStarListener. Tapping the footer shows the loading state
 * and asks for a new batch, and each change callback restores the idle state. Follow results from
 * outside arrive through setFollowStatus and setUnFollowStatus, which update the adapter rows and
 * pass the same status on to the presenter. The presenter is destroyed when the view leaves the
 * window.
 */
package com.ixrivex.android.follow.widget.star;

import android.app.Activity;
import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.dialog.FollowStarResultDialog;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.follow.entity.FollowStatus;
import com.ixrivex.android.follow.entity.UnFollowStatus;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.view.tabLayout.GridSpacingItemDecoration;

import java.util.List;

/**
 * 关注Star的列表
 * */
public class FollowStarContainer extends RelativeLayout implements FollowStarContact.View {

    private FollowStarPresenter followStarPresenter;

    private View footView;
    private PercentRelativeLayout rlChange;
    private ImageView ivChange;
    private ProgressBar pbLoading;
    private RelativeLayout rlLoading;
    private RecyclerView recyclerView;
    private FollowStarAdapter followStarAdapter;

    private FollowStarListener followStarListener;


    public FollowStarContainer(Context context) {
        super(context);
        init(context);
    }


    public FollowStarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FollowStarContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        removeAllViews();
        // Inflated without a parent, so its root layout attributes are not applied here; it
        // becomes a child only through addView below.
        View  view = View.inflate(context, R.layout.layout_follow_star_container, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_follow_star);
        rlLoading = (RelativeLayout)view.findViewById(R.id.rl_loading);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        int space = this.getResources().getDimensionPixelSize(R.dimen.grid_space_width);
        // The decoration's column count must match the GridLayoutManager's 4, or the spacing falls
        // out of line with the columns.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, space, false));
        // 解决调用 notifyItemChanged 闪烁的问题
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // A zero change duration works with the disabled change animation so payload updates
        // redraw at once.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setHasFixedSize(true);
        followStarAdapter = new FollowStarAdapter();
        recyclerView.setAdapter(followStarAdapter);

        // Only inflated here; the footer joins the adapter when the first batch loads in
        // showInitStarSuccess.
        footView = View.inflate(context, R.layout.item_follow_change,null);
        rlChange = (PercentRelativeLayout)footView.findViewById(R.id.prl_change);
        ivChange = (ImageView)footView.findViewById(R.id.iv_follow_change);
        pbLoading = (ProgressBar)footView.findViewById(R.id.pb_follow_loading);
        addView(view);
        addListener();
        // Built last, after the adapter and listeners exist, because the presenter receives this
        // container as its view.
        followStarPresenter = new FollowStarPresenter(this);
    }

    private void addListener(){
        footView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check comes before the loading state, so an offline tap leaves the
                // footer as it was.
                if(!NetworkUtil.checkNet(getContext())){
                    UIHelper.ToastMessage(getContext(),getResources().getString(R.string.no_network));
                    return;
                }
                changeStar(false);
                followStarPresenter.changeStars();
            }
        });
        // Item clicks go straight to the presenter; the adapter only updates rows once a status
        // arrives through setFollowStatus or setUnFollowStatus.
        followStarAdapter.setListener(new FollowStarAdapter.ClickItemListener() {
            @Override
            public void follow(StarInfoListItem starInfoListItem) {
                followStarPresenter.followStar(starInfoListItem);
            }
            @Override
            public void unFollow(StarInfoListItem starInfoListItem) {
                followStarPresenter.unFollowStar(starInfoListItem);
            }
        });
    }

    public void setFollowStarListener(FollowStarListener listener){
        followStarListener = listener;

    }

    public void initData(Activity activity){
        followStarPresenter.initStars(activity);
    }


    /**
     * true is the idle state with the change icon showing; false hides the icon and shows both the
     * footer spinner and the overlay over the grid.
     */
    private void changeStar(boolean isSuccess){
        if(isSuccess){
            ivChange.setVisibility(VISIBLE);
            pbLoading.setVisibility(GONE);
            rlLoading.setVisibility(GONE);
        }else {
            ivChange.setVisibility(GONE);
            pbLoading.setVisibility(VISIBLE);
            rlLoading.setVisibility(VISIBLE);
        }

    }



    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The presenter is released with the view, so it should not be used once the view is
        // detached.
        followStarPresenter.destroy();
    }

    @Override
    public void setPresenter(FollowStarContact.Presenter presenter) {

    }

    @Override
    public void showInitStarSuccess(List<FollowStarEntity> followStarEntities) {
        // Removing before adding keeps a repeated load from attaching the footer a second time.
        followStarAdapter.removeFooterView(footView);
        followStarAdapter.addFooterView(footView);
        //数据填充
        followStarAdapter.setData(followStarEntities);
        if (followStarListener != null){
            followStarListener.initDataSuccess();
        }
    }

    /**
     * Only the listener is told; no message is shown here.
     */
    @Override
    public void showInitStarError() {
        if (followStarListener!=null){
            followStarListener.initDataError();
        }
    }

    @Override
    public void showChangeStarSuccess(List<FollowStarEntity> followStarEntities) {
        changeStar(true);
        followStarAdapter.setData(followStarEntities);
    }

    /**
     * A failed change shows the no-network message and returns the footer to idle.
     */
    @Override
    public void showChangeStarError() {
        UIHelper.ToastMessage(getContext(),getResources().getString(R.string.no_network));
        changeStar(true);
    }

    @Override
    public void showChangeIsAllFollow() {
        changeStar(true);
        UIHelper.ToastMessage(getContext(),getResources().getString(R.string.all_follow_tip));
    }

    @Override
    public void showNotifyChange(List<FollowStarEntity> followStarEntities) {
        followStarAdapter.setData(followStarEntities);
    }

    @Override
    public void showFollowDialog(String starName, boolean isFollowed) {

        // The text is parsed as HTML before it is set, and the title is shown only for a follow
        // result.
        FollowStarResultDialog followStarResultDialog = new FollowStarResultDialog.Builder(getContext()).create();
        Spanned fromHtml = Html.fromHtml(starName);
        followStarResultDialog.setSpanned(fromHtml);
        followStarResultDialog.show();
        if(isFollowed){
            followStarResultDialog.setTitleVisible(View.VISIBLE);
        }
    }


    /**
     * The adapter row is updated first, then the presenter receives the same status.
     */
    public void setUnFollowStatus(StarInfoListItem starInfoListItem, UnFollowStatus unFollowStatus){
        followStarAdapter.setUnFollowStatus(starInfoListItem,unFollowStatus);
        followStarPresenter.setUnFollowStatus(starInfoListItem,unFollowStatus);
    }

    /**
     * Same order as the unfollow case: adapter first, then presenter.
     */
    public void setFollowStatus(StarInfoListItem starInfoListItem, FollowStatus followStatus){
        followStarAdapter.setFollowStatus(starInfoListItem,followStatus);
        followStarPresenter.setFollowStatus(starInfoListItem,followStatus);
    }



}
