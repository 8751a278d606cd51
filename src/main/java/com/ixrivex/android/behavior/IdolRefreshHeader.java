/*
 * Custom pull-to-refresh header for SmartRefreshLayout that inflates a layout holding one image
 * whose background is a frame animation. The image starts fully transparent. As the user pulls,
 * onPullingDown fades it in. onStartAnimator plays the frames once refreshing begins, and onFinish
 * stops them. The other callbacks only log state changes or do nothing, and the header returns
 * itself as its view and moves with the content by translation.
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

public class IdolRefreshHeader extends RelativeLayout implements RefreshHeader {

    private ImageView mIvrefresh;
    /**
     * Cast from the image's background in initView, so the inflated layout must give iv_refresh an
     * animation-list background. The start and finish callbacks use it without a null check.
     */
    private AnimationDrawable animationDrawable;

    public IdolRefreshHeader(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public IdolRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public IdolRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The header may shrink to 50dp, while the inflated content below is laid out full width
        // and 70dp tall.
        setMinimumHeight(dp2px(context, 50));

        // 初始化layoutParams
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(context, 70));
        // 获取layout
        View view = View.inflate(context, R.layout.my_refresh_header_red, null);
        mIvrefresh = (ImageView) view.findViewById(R.id.iv_refresh);
        // Keeps the image invisible until a pull passes 20% of the header height.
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
            // Alpha follows the pull fraction, e.g. 0.45 gives 45% opacity. Fractions of 0.2 or
            // less, or 1 or more, leave the alpha where it was, so pulling back below 20% does not
            // fade the image out again.
            mIvrefresh.setAlpha(percent);
        }
    }

    // startAnimator
    @Override
    public void onStartAnimator(RefreshLayout layout, int headHeight, int extendHeight) {
        Logs.i("onStartAnimator ");
        // AnimationDrawable.start does nothing while the animation is already running, so stopping
        // first makes each refresh replay the frames from the start.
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
        // The 300 returned is the time in milliseconds the layout is given for the finish before
        // the header retracts. The success flag is not read.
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
        // Only logs. States without a case here are ignored, and so is oldState.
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
        // The colours passed in are ignored; the background is always the idol_transparent colour
        // resource.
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
        // Converts using the screen density and truncates, e.g. 50dp at density 2.75 gives 137.5,
        // which is returned as 137.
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
