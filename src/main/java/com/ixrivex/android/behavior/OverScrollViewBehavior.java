/*
 * AppBarLayout behaviour that tracks how far the bar has collapsed and reports it to the rest of
 * the app. On each layout it looks up a toolbar and a middle view by tag and a zoom image by id,
 * then registers one offset listener that fades the toolbar in as the bar collapses. Nested
 * pre-scrolls record their direction, and flings have their velocity sign aligned with it. A
 * broadcast with action scroll_state carries true when the bar first becomes fully collapsed and
 * false whenever a nested scroll stops.
 */
package com.ixrivex.android.behavior;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.logger.Logs;

/**
 * 图片的缩放行为的封装
 */

public class OverScrollViewBehavior extends AppBarLayout.Behavior {

    // 大图片控件的布局
    private static final String COVER_LAYOUT = "cover_layout";

    // Toolbar 控件
    private static final String TAG_TOOLBAR = "toolbar";

    // 中间的View
    private static final String TAG_MIDDLE = "middle";

    // 头部高度
    private int mParentHeight;

    // 图片布局
    private View mTargetView;

    // 图片高度
    private int mTargetViewHeight;

    // 中部layout
    private ViewGroup middleLayout;

    // toolbar
    private Toolbar mToolBar;

    // 偏移监听
    private AppBarLayout.OnOffsetChangedListener mOffsetListener;

    // 百分比
    private float percent;
    // 上一次百分比（上一次滑动的百分比）
    private float lastPercent;

    // 是否正方向
    private boolean isPositive;

    // 最上面的item索引
    private static final int TOP_CHILD_FLING_THRESHOLD = 3;

    public OverScrollViewBehavior() {
        super();
    }

    public OverScrollViewBehavior(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 布局AppBarLayout时查找toolbar、中部布局和图片控件，并监听偏移变化。
     *
     * @param parent
     * @param abl
     * @param layoutDirection
     * @return
     */
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        // 1.先由父类完成布局
        boolean handled = super.onLayoutChild(parent, abl, layoutDirection);
        // Each lookup runs only while its field is still null, so a view that appears later can
        // still be found on a later layout pass.
        if (mToolBar == null) {
            mToolBar = (Toolbar) parent.findViewWithTag(TAG_TOOLBAR);
        }
        if (middleLayout == null) {
            middleLayout = (ViewGroup) parent.findViewWithTag(TAG_MIDDLE);
        }
        if (mTargetView == null) {
            mTargetView = parent.findViewById(R.id.iv_zoom);
            if (mTargetView != null) {
                // Runs once, on the first layout pass in which iv_zoom is found; the heights it
                // records come from that pass.
                initial(abl);
            }
        }
        // This listener is created once and registered on the bar only once. It dereferences mToolBar without a check,
        // so a view tagged "toolbar" must exist. The offset runs from 0 to -totalScrollRange, e.g.
        // -150 of 300 gives alpha 0.5. A range of 0 yields NaN or Infinity, not an exception.
        if (mOffsetListener == null) {
        mOffsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // 移动的百分比
                percent = Float.valueOf(Math.abs(verticalOffset)) / Float.valueOf(appBarLayout.getTotalScrollRange());
                // ues Math.abs(verticalOffset) as that will return the absolute value of numeric, so passing in -100 or 100 will give the same output
                mToolBar.setAlpha(percent);
                // 刚滑动到最顶部
                if (percent != 0 && percent == 1f && lastPercent != 1f) {
                    // Fires only on the transition into full collapse: percent must be exactly 1
                    // and the previous value must not be, so staying collapsed across several
                    // offset events sends a single broadcast.
                    changeScrollState(true);
                }
                lastPercent = percent;
            }
        };
        }
        // Removing before adding keeps repeated layout passes from registering the same listener
        // more than once.
        abl.removeOnOffsetChangedListener(mOffsetListener);
        abl.addOnOffsetChangedListener(mOffsetListener);
        return handled;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes) {
        // Masks the vertical bit. Any scroll that includes the vertical axis is accepted without
        // the superclass's checks; all others are left to the superclass.
        int str = nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL;
        if (str != 0){
            Logs.i("onStartNestedScroll  = 竖直方向" + str);
            // 竖直方向的滚动直接接受
            return true;
        }
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        // 滚动方向 是 正的 向上移动
        isPositive = dy > 0;
        // isPositive is true when dy is greater than zero. onNestedFling reads it later to correct
        // the fling's sign.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
    }

    // fling
    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        Logs.i("onNestedFling isPositive = " + isPositive);
        Logs.i("onNestedFling velocityY = " + velocityY);
        Logs.i("onNestedFling RecyclerView = " + (target instanceof RecyclerView));

        // 方向与速度相反才会倒转方向
        if ((velocityY > 0 && !isPositive) || (velocityY < 0 && isPositive)) {
            // Forces the velocity sign to agree with the last pre-scroll direction, e.g.
            // isPositive true with velocityY -800 becomes 800, and isPositive false with 800
            // becomes -800.
            velocityY = -velocityY;
        }

        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            // 获得第一个元素的索引
            int firstChildIndex = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
            Logs.i("onNestedFling childAdapterPosition = " + firstChildIndex);
            // For a negative-velocity fling from a RecyclerView, the fling is reported as consumed
            // when the first attached child's adapter position is above 3, e.g. position 10 gives
            // true and position 2 gives false. For other targets the incoming flag passes through
            // unchanged.
            consumed = firstChildIndex > 3;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);
        Logs.i("onStopNestedScroll " + percent);
        // Every stop of a nested scroll broadcasts false, even when the bar is still fully
        // collapsed.
        changeScrollState(false);

    }

    private void initial(AppBarLayout abLayout) {
        // Lets children draw outside the bar's bounds. The two heights read next are stored and
        // logged.
        abLayout.setClipChildren(false);
        mParentHeight = abLayout.getHeight();
        mTargetViewHeight = mTargetView.getHeight();
        Logs.i("初始化组件高度 mParentHeight = " + mParentHeight);
        Logs.i("初始化组件高度 mTargetViewHeight = " + mTargetViewHeight);
    }

    private void changeScrollState(boolean state) {
        // Sends an implicit broadcast through the application context, with action scroll_state
        // and the boolean extra scroll.
        Intent intent = new Intent();
        intent.setAction("scroll_state");
        intent.putExtra("scroll", state);
        IdolApplication.getContext().sendBroadcast(intent);
    }

}
