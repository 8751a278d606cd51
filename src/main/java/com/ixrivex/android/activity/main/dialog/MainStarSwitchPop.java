package com.ixrivex.android.activity.main.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.bean.StarDotSecondary;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.view.tabLayout.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Drop-down grid of followed stars, five per row, ending in an "add" cell. Clicks on a cell are
 * reported through PopClickListener.
 */
public class MainStarSwitchPop extends PopupWindow implements View.OnClickListener {
    private Context context;
    private ImageView mIvSwitch;
    private List<UserFollow> follows;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<UserFollow, BaseViewHolder> adapter;
    private static final int SPANCOUNT = 5;

    public PopClickListener getListener() {
        return listener;
    }

    public void setListener(PopClickListener listener) {
        this.listener = listener;
    }

    private PopClickListener listener;

    public MainStarSwitchPop(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View pop = layoutInflater.inflate(R.layout.pop_star_switch, null);
        setContentView(pop);
        // initData must run before initView, because initView sizes the grid from follows and
        // hands follows to the adapter.
        initData();
        initView(pop);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimTop);
        // Half-transparent black backdrop (alpha 0x80).
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // 拦截PopupWindow以外的触摸事件
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming ACTION_OUTSIDE keeps those events from the popup's own outside-touch
                // handling. Every other event passes through.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Reloads follows from preferences and appends one empty UserFollow as the "add" cell.
     * convert() treats the last position as that cell, so the placeholder must stay last. A null
     * stored list yields a grid with only the add cell.
     */
    private void initData() {
        follows = UserFollowParamSharedPreference.getInstance().getUserFollow(context);
        if (follows == null) {
            follows = new ArrayList<>();
        }
        //占位
        UserFollow userFollow = new UserFollow();
        follows.add(userFollow);

    }

    private void initView(View pop) {
        mIvSwitch = pop.findViewById(R.id.iv_switch);
        mIvSwitch.setOnClickListener(this);
        mRecyclerView = pop.findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, SPANCOUNT));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(SPANCOUNT, 44, false));

        adapter = new BaseQuickAdapter<UserFollow, BaseViewHolder>(R.layout.recycler_item_star) {
            @Override
            protected void convert(BaseViewHolder helper, UserFollow item) {
                StarInfoListItem starinfo = item.getStarinfo();
                // The last position is always the placeholder, so it shows the add icon and no
                // name, and its starinfo is not read.
                if (helper.getPosition() == getData().size() - 1) {
                    helper.setVisible(R.id.tv_name, false);
                    helper.setImageDrawable(R.id.iv_header, MainStarSwitchPop.this.getContext().getResources().getDrawable(R.drawable.ic_add_idol));
                    helper.getView(R.id.line_bottom).setVisibility(View.VISIBLE);
                } else {
                    helper.setText(R.id.tv_name, starinfo.getName());
                    helper.setVisible(R.id.tv_name, true);
                    GlideManager.loadCommonImg(MainStarSwitchPop.this.getContext(), starinfo.getLogo_img(), helper.getView(R.id.iv_header));
                    helper.getView(R.id.line_bottom).setVisibility(View.GONE);

                }
                // The red dot shows only for a positive unread count, as set by updateDotState.
                helper.setVisible(R.id.iv_dot, item.getUnreadNum() > 0);

                helper.setOnClickListener(R.id.rl_header, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The popup closes before the listener runs. The second argument is true
                        // only for the add cell.
                        dismiss();
                        if (listener != null) {
                            listener.onStarClick(item, helper.getPosition() == getData().size() - 1);
                        }
                    }
                });
            }
        };
        mRecyclerView.setAdapter(adapter);
        resetPopHeight();
        adapter.setNewData(follows);

    }

    /**
     * More than 10 items (the placeholder included) caps the grid at 240dp so it scrolls. For
     * example, 10 follows plus the placeholder makes 11 and takes the cap, while 9 plus the
     * placeholder makes 10 and fills the parent.
     */
    private void resetPopHeight() {
        if (follows != null && follows.size() > 10) {
            int dp2pxPopHeight = PublicMethod.dp2px(getContext(), 240);
            mRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2pxPopHeight));
        } else {
            mRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        adapter.setNewData(follows);
    }

    @Override
    public void onClick(View v) {
        if (v == mIvSwitch) {
            dismiss();
        }
    }

    /**
     * Reloads the follows and the add placeholder, then resizes and rebinds the grid. Call after
     * the follow list changes.
     */
    public void updateData() {
        initData();
        resetPopHeight();
        adapter.setNewData(follows);

    }

    /**
     * 更新星球账号的红点数据
     */
    public void updateDotState(List<StarDotSecondary> starDotSecondaries) {
        // Drops entries with a non-positive count from the caller's list itself, so the argument
        // is modified in place.
        Iterator<StarDotSecondary> iterator = starDotSecondaries.iterator();
        while (iterator.hasNext()) {
            StarDotSecondary next = iterator.next();
            if (next.star_total_number <= 0) {
                iterator.remove();
            }
        }

        for (int j = 0; j < follows.size(); j++) {

            for (int i = 0; i < starDotSecondaries.size(); i++) {
                // Matches sid to starid. If several entries share a starid, the last one wins.
                if (follows.get(j).getStarinfo().getSid() == starDotSecondaries.get(i).starid) {
                    follows.get(j).setUnreadNum(starDotSecondaries.get(i).star_total_number);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void dismiss() {
        // Every dismissal, including a cell click, sets a -90° rotation about the centre on the
        // switch icon.
        super.dismiss();
        switchAnimDismiss(mIvSwitch);
    }


    private void switchAnimDismiss(View view) {
        RotateAnimation rotateDown = new RotateAnimation(0, -90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setInterpolator(new LinearInterpolator());
        rotateDown.setDuration(500);
        view.setAnimation(rotateDown);
    }


    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * isAdd is true only when the trailing placeholder cell was clicked.
     */
    public interface PopClickListener {
        void onStarClick(UserFollow userFollow, boolean isAdd);
    }


}
