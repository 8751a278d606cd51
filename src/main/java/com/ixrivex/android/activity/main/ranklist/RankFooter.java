/*
 * Acts as a pull-up footer for the refresh layout. It supplies only itself as the view and a
 * translating spinner style, and every drag, state and animation callback is left empty. As a
 * result it adds no visuals beyond whatever children the layout gives it.
 */
package com.ixrivex.android.activity.main.ranklist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class RankFooter extends RelativeLayout implements RefreshFooter {

    /**
     * Translate style means the footer moves with the content as it is pulled; `getSpinnerStyle`
     * returns this field, so it must not be set to null.
     */
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;


    public RankFooter(Context context) {
        super(context);
    }

    public RankFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RankFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;//指定为平移，不能null
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {

        // The return value is the delay in milliseconds before the layout retracts the footer; 0
        // retracts it immediately after loading finishes.
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    @Override
    public void onPullingUp(float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onPullReleasing(float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;//是否响应水平方向的拖动
    }

    @Override
    public boolean setLoadmoreFinished(boolean finished) {
        // Always returns false, so the footer reports that it does not handle the "all data
        // loaded" state itself.
        return false;
    }
}
