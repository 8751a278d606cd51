/*
 * Serves as the pull-to-refresh header for SmartRefreshLayout: a 50dp-high view holding an image
 * whose background is a frame animation. As the user pulls, the image fades in, and the frames run
 * from the start animator until the finish callback. State changes are only logged.
 */
package com.ixrivex.android.util.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logs;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class RefreshHeader extends RelativeLayout implements com.scwang.smartrefresh.layout.api.RefreshHeader {
    /**
     * mIvrefresh is the image whose background holds the frame animation; it starts fully
     * transparent.
     */
    private ImageView mIvrefresh;
    private AnimationDrawable animationDrawable;
    public RefreshHeader(Context context) {
        super(context);
        initView(context, null, 0);
    }
    public RefreshHeader(Context context, AttributeSet  attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }
    public RefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }
    /**
     * The 50dp value is used for both the minimum height and the inflated child's height. The
     * iv_refresh background in the layout must be an AnimationDrawable, or the cast below throws.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        int minHeight = dp2px(context, 50);
        int offsetTop = dp2px(context,  50);
        this.setMinimumHeight(minHeight);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, offsetTop);
        View root = View.inflate(context, R.layout.refresh_header, null);
        mIvrefresh = (ImageView)root.findViewById(R.id.iv_refresh);
        mIvrefresh.setAlpha(0f);
        animationDrawable = (AnimationDrawable) mIvrefresh.getBackground();
        addView(root, lp);
    }

    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // With Translate the header moves together with the pulled content instead of staying
        // fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // Whatever colours are passed in, the background is always set to the transparent colour
        // resource.
        this.setBackgroundColor(this.getResources().getColor(R.color.idol_transparent));
        //设置主要的颜色
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onPullingDown(float percent, int offset, int height, int maxDragHeight) {
        if (mIvrefresh == null) {
            return;
        }
        Logs.i("onPullingDown " + percent);
        //下拉过程中加载动画的alpha
        if (percent > 0.2f && percent < 1) {
            mIvrefresh.setAlpha(percent);
        }
    }

    @Override
    public void onReleasing(float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        Logs.i("onStartAnimator ");
        //下拉刷新动画
        if(animationDrawable.isRunning()){
            animationDrawable.stop();
        }
        animationDrawable.start();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        //结束图片动画
        if(animationDrawable.isRunning()){
            animationDrawable.stop();
        }
        Logs.i("onFinish ");
        //返回延迟值
        return 300;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is turned off, so onHorizontalDrag is never needed.
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Logging only; states not listed here fall through without any action.
        switch (newState) {
            case None:
                Logs.i("onStateChanged 无状态");
                break;
            case PullDownToRefresh:
                Logs.i("onStateChanged 下拉即可刷新");
                break;
            case ReleaseToRefresh:
                Logs.i("onStateChanged 松开立即刷新");
                break;
            case Refreshing:
                Logs.i("onStateChanged 正在刷新数据");
                break;
        }
    }

    /**
     * Converts dp to pixels with the screen density, and the cast drops the fraction: 50dp at
     * density 2.75 gives 137.5, so the result is 137.
     */
    private int dp2px(Context context, float dp) {
        float px =  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics());

        return (int) px;
    }


}
