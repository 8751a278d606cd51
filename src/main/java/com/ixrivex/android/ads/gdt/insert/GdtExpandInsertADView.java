/*
 * Hosts one SDK express ad inside an inflated layout with a close button, sizing the ad area for
 * the current orientation. setExpressView swaps the ad into the container, render sizes the area
 * and starts SDK rendering, renderSuccess reveals the close button, and onConfigurationChanged
 * re-sizes on rotation. A close-button click goes out as an AdEvent of type 1 carrying this view,
 * through the adapter set by setAdListener, and is dropped if no adapter was set.
 */
package com.ixrivex.android.ads.gdt.insert;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.ads.adevent.AdEvent;
import com.ixrivex.android.ads.api.insert.LocalType;
import com.ixrivex.android.ads.entity.AdSize;
import com.ixrivex.android.ads.entity.AdSizeFactory;
import com.ixrivex.android.util.ViewUtil;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * 广点通插屏广告布局 主要功能
 *  1.将广点通广告添加到容器
 *  2.横竖屏切换监听
 */
public class GdtExpandInsertADView extends RelativeLayout {
    private View rootView;
    private LinearLayout adLlRoot;
    private RelativeLayout adGroup;
    private FrameLayout adContainer;
    private NativeExpressADView nativeExpressADView;
    private ImageView adClose;
    private LocalType localType;

    public GdtExpandInsertADView(Context context) {
        super(context);
        init(context);
    }

    public GdtExpandInsertADView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GdtExpandInsertADView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor funnels here; removeAllViews first leaves the inflated root as the only
     * child.
     */
    private void init(Context context) {
        removeAllViews();
        this.rootView = View.inflate(context, R.layout.layout_insert_gdt_ad_view, null);
        adLlRoot = ((LinearLayout) this.rootView.findViewById(R.id.ll_gdt_root_view));
        adGroup = this.rootView.findViewById(R.id.rl_insert_gdt_ad);
        adContainer = this.rootView.findViewById(R.id.fl_insert_gdt_contain);
        adClose = this.rootView.findViewById(R.id.iv_insert_gdt_close);
        addView(this.rootView);
        addListener();
    }

    private void addListener() {
        adClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type 1: close
                callbackEvent(new AdEvent(1, new Object[]{GdtExpandInsertADView.this}));
            }
        });
    }


    //设置广告布局
    public void setExpressView(NativeExpressADView nativeExpressADView, AdSize adSize) {
        // Removes any previous ad first, so the container holds at most one ad; the stored
        // reference is what render, adjustSize and destroy act on.
        this.nativeExpressADView = nativeExpressADView;
        adContainer.removeAllViews();
        adContainer.addView(nativeExpressADView);
    }

    /**
     * Landscape sizes the area from SIZE_5 and portrait from SIZE_0, both scaled by density, while
     * the SDK ratio uses SIZE_5 and SIZE_4 unscaled; for example, portrait at density 2 gives a
     * 600x500 px area and an ADSize of 300x168. Any other orientation leaves a 0x0 area and a null
     * ADSize.
     */
    private void adjustSize(Configuration newConfig) {
        ADSize adSize = null;
        int containerWidth = 0;
        int containerHeight = 0;
        float density = ViewUtil.getDensity();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//水平
            //广告显示宽度
            containerWidth = (int) (AdSizeFactory.SIZE_5.getWidth() * density);
            //广告显示高度
            containerHeight = (int) (AdSizeFactory.SIZE_5.getHeight() * density);
            //广点通显示宽高比
            adSize = new ADSize(AdSizeFactory.SIZE_5.getWidth(), AdSizeFactory.SIZE_5.getHeight());
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//垂直
            //广告显示宽度
            containerWidth = (int) (AdSizeFactory.SIZE_0.getWidth() * density);
            //广告显示高度
            containerHeight = (int) (AdSizeFactory.SIZE_0.getHeight() * density);
            //广点通显示宽高比
            adSize = new ADSize(AdSizeFactory.SIZE_4.getWidth(), AdSizeFactory.SIZE_4.getHeight());
        }
        ViewGroup.LayoutParams layoutParams = this.adGroup.getLayoutParams();
        layoutParams.width = containerWidth;
        layoutParams.height = containerHeight;
        this.adGroup.setLayoutParams(layoutParams);
        this.adGroup.setGravity(Gravity.CENTER);
        this.setGravity(Gravity.CENTER);
        // Exceptions from the SDK resize are caught and printed, so the layout changes above still
        // apply.
        try {
            this.nativeExpressADView.setAdSize(adSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //销毁广告
    public void destroy() {
        // Destroys the SDK ad before removing children; nothing re-inflates the layout afterwards.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        this.removeAllViews();
    }


    /**
     * Called once the SDK reports rendering; until then the close button keeps the visibility the
     * layout gives it.
     */
    public void renderSuccess() {
        this.adClose.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the current configuration so the area is sized before the SDK renders; call it after
     * setExpressView, since with no ad view the render step is skipped.
     */
    public void render() {
        Configuration newConfig = this.getResources().getConfiguration();
        this.adjustSize(newConfig);
        if (nativeExpressADView != null) {
            nativeExpressADView.render();//开始渲染广告
        }
    }

    //屏幕旋转监听
    public void onConfigurationChanged(Configuration newConfig) {
        this.adjustSize(newConfig);
    }

    //设置广告尺寸
    public void setAdSize(ADSize adSize) {
        if (nativeExpressADView != null) {
            nativeExpressADView.setAdSize(adSize);
        }
    }

    public void setAdListener(GdtExpandInsertAD.GdtExpandInsertListenerAdapter gdtExpandInsertListenerAdapter) {
        // The field shares its name with the adapter type; each call replaces any earlier adapter.
        GdtExpandInsertListenerAdapter = gdtExpandInsertListenerAdapter;
    }

    private GdtExpandInsertAD.GdtExpandInsertListenerAdapter GdtExpandInsertListenerAdapter;

    private void callbackEvent(AdEvent adEvent) {
        if (GdtExpandInsertListenerAdapter != null) {
            GdtExpandInsertListenerAdapter.onADEvent(adEvent);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the inflated layout on detach without destroying the SDK ad; nothing re-inflates
        // it if the view is attached again.
        this.removeAllViews();
    }

}
