/*
 * FrameLayout that hosts the avatar RecyclerView, owns an AvatarAdapter and an AvatarPresenter,
 * and turns outside follow and unfollow events into adapter calls. Tapping an avatar checks the
 * network and asks the presenter to unfollow that star. Each adapter data change reaches the
 * AvatarListener as an empty-state flag. setSensorScreenName should run before any tap, because it
 * supplies the activity passed to unFollow and the screen id used for statistics.
 */
package com.ixrivex.android.follow.widget.avatar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.follow.entity.FollowStatus;
import com.ixrivex.android.follow.entity.UnFollowStatus;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class AvatarContainer extends FrameLayout implements AvatarContact.View {

    private RecyclerView recyclerView;
    private AvatarAdapter adapter;
    private AvatarPresenter avatarPresenter;
    private Activity ac;
    private AvatarListener listener;

    public AvatarContainer(Context context) {
        this(context, null);
    }

    public AvatarContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The height comes from attribute index 0 of R.styleable.AvatarContainer and defaults to 34dp
     * converted to pixels. It is then forced onto the RecyclerView's layout params. The adapter
     * must exist before addListener, which registers on it.
     */
    private void init(Context context, AttributeSet attrs) {
        int defHeight =  ViewUtil.dipToPx(context, 34.0F);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AvatarContainer);
            defHeight = typedArray.getDimensionPixelSize(0, defHeight);
            typedArray.recycle();
        }

        removeAllViews();
        View view = View.inflate(context, R.layout.layout_avatar_container, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_avatar);
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        params.height = defHeight;
        recyclerView.setLayoutParams(params);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        adapter = new AvatarAdapter();
        recyclerView.setAdapter(adapter);
        addView(view);

        addListener();
        avatarPresenter = new AvatarPresenter(this);
    }

    public void setData(List<StarInfoListItem> starInfoList) {
        adapter.setDataStarInfoList(starInfoList);
    }

    public void setData(ArrayList<FollowStarEntity> data) {
        adapter.setData(data);
    }

    public ArrayList<FollowStarEntity> getFollowStarList() {
        return adapter.getData();
    }


    public boolean hasFollowStar() {
        return adapter.hasFollowStar();
    }


    /**
     * Stores the activity that unFollow later receives; until this runs, ac is null.
     */
    public void setSensorScreenName(int interactiveScreenName, Activity ac) {
        avatarPresenter.setSensorScreenName(interactiveScreenName);
        this.ac = ac;
    }


    /**
     * With no network, a tap only shows a toast. The data change callback is dropped while no
     * AvatarListener is set.
     */
    private void addListener() {
        adapter.setListener(new AvatarAdapter.ClickItemListener() {
            @Override
            public void onItemClick(FollowStarEntity followStarEntity) {
                boolean havenet = NetworkUtil.checkNet(getContext());
                if (!havenet) {
                    UIHelper.ToastMessage(getContext(), getResources().getString(R.string.no_network));
                    return;
                }
                avatarPresenter.unFollow(followStarEntity,ac);
            }
        });

        adapter.setDataChangeListener(new AvatarAdapter.DataChangeListener() {
            @Override
            public void AvatarNotifyChange(boolean isEmptyState) {
                if(listener != null){
                    listener.followCountChange(isEmptyState);
                }
            }
        });
    }


    /**
     * FollowStatus codes map to adapter calls: 1 adds or refreshes with a partial rebind and
     * scrolls to the front, 2 updates in place, 3 adds or refreshes with a full rebind, and 4
     * removes. Any other code does nothing.
     */
    public  synchronized void setFollowStatus(StarInfoListItem starInfoListItem, FollowStatus status) {
        switch (status.getStatus()) {
            case 1:
                adapter.add(starInfoListItem, false);
                recyclerView.scrollToPosition(0);
                break;
            case 2:
                adapter.update(starInfoListItem);
                break;
            case 3:
                adapter.add(starInfoListItem, true);
                break;
            case 4:
                adapter.remove(starInfoListItem);
                break;
        }
    }



    /**
     * UnFollowStatus codes map as follows: 1 switches the star's row to the empty layout, 2
     * removes it, and 3 shows it again. Any other code does nothing.
     */
    public  synchronized void setUnFollowStatus(StarInfoListItem starInfoListItem, UnFollowStatus status) {
        switch (status.getStatus()) {
            case 1:
                adapter.setHide(starInfoListItem);
                break;
            case 2:
                adapter.remove(starInfoListItem);
                break;
            case 3:
                adapter.setShow(starInfoListItem);
                break;
        }
    }


    public void setAvatarListener(AvatarListener listener){
        this.listener = listener;
    }

    /**
     * The container builds its own presenter in init, so a presenter passed here is not stored.
     */
    @Override
    public void setPresenter(AvatarContact.Presenter presenter) {
    }
}
