/*
 * Pull-to-refresh header for SmartRefreshLayout built from the my_refresh_header layout, whose
 * iv_refresh image carries a frame animation as its background. The image is hidden at first and
 * gains opacity as the pull grows. The frames run from the start of refreshing until the finish
 * callback. The remaining callbacks log or are empty, and the header translates along with the
 * content, acting as its own view.
 */
package com.ixrivex.android.behavior;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logs;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class MyRefreshHeader extends RelativeLayout implements RefreshHeader {

    private ImageView mIvrefresh;
    /**
     * Taken from the image's background during initView, so that background must be an
     * animation-list drawable. The animator callbacks use it directly, with no null check.
     */
    private AnimationDrawable animationDrawable;

    public MyRefreshHeader(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public MyRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public MyRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The minimum height matches the 70dp height given to the inflated content below.
        setMinimumHeight(dp2px(context, 70));

        // 初始化layoutParams
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(context, 70));
        // 获取layout
        View view = View.inflate(context, R.layout.my_refresh_header, null);
        mIvrefresh = (ImageView) view.findViewById(R.id.iv_refresh);
        // Hidden at first; opacity appears only once a pull exceeds one fifth of the header
        // height.
        mIvrefresh.setAlpha(0.0F);
        // frameAnim
        animationDrawable = (AnimationDrawable) mIvrefresh.getBackground();
        // 添加layout
        addView(view, layoutParams);
    }

    // 当下拉头部开始滑动的回调，percent 为滑动距离占头部的百分比
    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {

        if (mIvrefresh == null) {
            return;
        }

        Logs.i("onPullingDown " + percent);

        // 当滑动距离为头部的 20% 到 100% 的时候设置透明度
        if (percent > 0.2F && percent < 1) {
            // Opacity equals the pull fraction, e.g. 0.6 gives 60%. At 0.2 and below, or at 1 and
            // above, the last alpha stays, so a partial pull that is released keeps whatever
            // opacity it reached.
            mIvrefresh.setAlpha(percent);
        }
    }

    // startAnimator
    @Override
    public void onStartAnimator(RefreshLayout layout, int headHeight, int extendHeight) {
        Logs.i("onStartAnimator ");
        // Because start is a no-op while the frames are already running, the stop here makes every
        // refresh begin the animation again from its first frame.
        if (animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        animationDrawable.start();
    }

    // 结束时停止动画
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        Logs.i("onFinish ");
        // Tells the layout the finish takes 300 milliseconds before the header springs back.
        // Success and failure are treated alike.
        return 300;
    }

    /**
     * 是否支持水平方向拖动操作
     */
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }


    /**
     * 状态改变事件，可以根据不同的状态做出不同的动作。
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Each case only writes a log line. Any other state does nothing, and oldState is never
        // used.
        switch (newState) {
            case None:
                Logs.i("onStateChanged 无状态");
                break;

            // 松开立即刷新
            case ReleaseToRefresh:
                Logs.i("onStateChanged 松开立即刷新");
                break;
            // 下拉刷新;
            case PullDownToRefresh:
                Logs.i("onStateChanged 下拉即可刷新");
                break;
            // 正在刷新
            case Refreshing:
                Logs.i("onStateChanged 正在刷新数据");
                break;
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // Whatever colours the layout supplies, the background is set to the idol_transparent
        // resource colour.
        setBackgroundColor(getResources().getColor(R.color.idol_transparent));
    }

    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;//指定为平移，不能null
    }

    private int dp2px(Context context, float dp) {
        // Scales by display density and drops the fraction, e.g. 70dp at density 1.5 gives exactly
        // 105.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        //初始化，添加刷新视图之后会回调此方法
    }

    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {
        //释放时刻，用户释放拖动之后，在回弹到最终状态之前会回调此方法
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        //正在水平拖动
    }
}
