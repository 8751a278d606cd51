/*
 * Hosts the hot star strip: it inflates a layout holding a horizontal RecyclerView, attaches a
 * HotStarAdapter and creates a HotStarPresenter that reports back through the HotStarContact.View
 * methods. initData starts loading; the loaded list goes to the adapter, and success or failure is
 * passed to the HotStarListener. Row clicks flow from the adapter to the presenter's follow or
 * unfollow requests. Results passed to setFollowStatus or setUnFollowStatus update both the
 * adapter and the presenter.
 */
package com.ixrivex.android.follow.widget.hotstar;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.dialog.FollowStarResultDialog;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.follow.entity.FollowStatus;
import com.ixrivex.android.follow.entity.UnFollowStatus;
import com.ixrivex.android.follow.widget.avatar.SpaceItemDecoration;
import com.ixrivex.android.follow.widget.star.FollowStarContact;

import java.util.List;

public class HotStarContainer extends LinearLayout implements HotStarContact.View {

    private RecyclerView recyclerView;

    private HotStarAdapter hotStarAdapter;

    private HotStarListener hotStarListener;

    private HotStarPresenter hotStarPresenter;

    public HotStarContainer(Context context) {
        super(context);
        init(context);
    }

    public HotStarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HotStarContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Children are cleared first because every constructor calls init. The inflated view is
        // built with no parent and is added at the end.
        removeAllViews();
        View view = View.inflate(context, R.layout.layout_hot_star_container, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_hot_star);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Change animations are turned off right after this, so the payload-only notifyItemChanged
        // calls from the adapter swap the follow icon in place without a change animation.
        recyclerView.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setHasFixedSize(true);
        int space = getResources().getDimensionPixelSize(R.dimen.padding_8);
        recyclerView.addItemDecoration(new SpaceItemDecoration(space, false));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        hotStarAdapter = new HotStarAdapter();
        recyclerView.setAdapter(hotStarAdapter);
        addView(view);
        addListener();
        // The presenter is created last. This is fine because the click listener added above reads
        // hotStarPresenter only when a row is clicked.
        hotStarPresenter = new HotStarPresenter(this);
    }

    private void addListener() {
        hotStarAdapter.setListener(new HotStarAdapter.ClickItemListener() {
            @Override
            public void follow(StarInfoListItem starInfoListItem) {
                hotStarPresenter.followStar(starInfoListItem);
            }

            @Override
            public void unFollow(StarInfoListItem starInfoListItem) {
                hotStarPresenter.unFollowStar(starInfoListItem);
            }
        });
    }

    public void setHotStarListener(HotStarListener listener) {
        hotStarListener = listener;
    }

    /**
     * This must be called before follow clicks are handled, because the presenter keeps this
     * activity and passes it to every follow and unfollow request.
     */
    public void initData(Activity context) {
        hotStarPresenter.initStars(context);
    }

    @Override
    public void showInitStarSuccess(List<FollowStarEntity> followStarEntities) {
        hotStarAdapter.setData(followStarEntities);
        if (hotStarListener != null) {
            hotStarListener.initDataSuccess();
        }
    }

    @Override
    public void showInitStarError() {
        if (hotStarListener != null) {
            hotStarListener.initDataError();
        }
    }

    @Override
    public void showNotifyChange(List<FollowStarEntity> followStarEntities) {
        // Replaces the rows without notifying hotStarListener, unlike showInitStarSuccess.
        hotStarAdapter.setData(followStarEntities);
    }


    @Override
    public void showFollowDialog(String message, boolean starChange) {
        FollowStarResultDialog followStarResultDialog = new FollowStarResultDialog.Builder(getContext()).create();
        followStarResultDialog.setSpanned(Html.fromHtml(message));
        followStarResultDialog.show();
        // The title is made visible only for a merged star, which the presenter reports with
        // starChange set to true.
        if (starChange) {
            followStarResultDialog.setTitleVisible(View.VISIBLE);
        }
    }

    public void setUnFollowStatus(StarInfoListItem starInfoListItem, UnFollowStatus unFollowStatus) {
        // The adapter is updated first so the row redraws, and the presenter then applies the same
        // mapping to its own list.
        hotStarAdapter.setUnFollowStatus(starInfoListItem, unFollowStatus);
        hotStarPresenter.setUnFollowStatus(starInfoListItem, unFollowStatus);
    }

    public void setFollowStatus(StarInfoListItem starInfoListItem, FollowStatus followStatus) {
        hotStarAdapter.setFollowStatus(starInfoListItem, followStatus);
        hotStarPresenter.setFollowStatus(starInfoListItem, followStatus);
    }

    @Override
    public void setPresenter(FollowStarContact.Presenter presenter) {
    }
}
