/*
 * Shows one API banner ad image and records the touch and display details that click and
 * impression reporting need. init inflates the layout, sets a default size from
 * AdSizeFactory.SIZE_9 and, after the first layout pass, resizes to the parent. It then loads the
 * image with a callback that records display status and time in the shared AdClick. parseData
 * stores the AdIdol and wires up touch handling: ACTION_DOWN and ACTION_UP coordinates and times
 * fill AdClick before a click goes to the adapter, ReportTrackManager and AdClickManager. render
 * re-applies a size and reloads the image, and reportTrack sends impression tracking once.
 */
package com.ixrivex.android.ads.api.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.ads.adevent.AdEvent;
import com.ixrivex.android.ads.entity.AdSizeFactory;
import com.ixrivex.android.ads.manager.AdClickManager;
import com.ixrivex.android.ads.report.LoadImgListener;
import com.ixrivex.android.ads.report.ReportTrackManager;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.bean.AdClick;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.util.logger.Logs;

/**
 * 用于展示自己api里面的广告。
 */
public class ApiBannerView extends RelativeLayout {

    private View rootView;

    private ImageView adLogo;

    /**
     * Set only by parseData, so it stays null until a non-null AdIdol has been parsed.
     */
    private AdIdol adIdol;
    /**
     * Pixel size used for layout; it starts as the SIZE_9 dip size converted to pixels, then takes
     * the parent's measured width and height once layout has run.
     */
    private int mWidth;
    private int mHeight;

    private ApiBannerAD.ApiBannerListenerAdapter apiBannerListenerAdapter;

    /**
     * One AdClick per view collects touch points, times, display status and show time; it goes
     * along with click and impression reports, and later touches overwrite earlier values.
     */
    private AdClick adClick = new AdClick();

    public ApiBannerView(Context context) {
        super(context);
        init(context);
    }

    public ApiBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ApiBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        removeAllViews();
        rootView = View.inflate(context, R.layout.layout_banner_ad_view, null);
        adLogo = (ImageView) rootView.findViewById(R.id.iv_banner_logo);
        addView(rootView);

        //初始化下大小，免得为0
        mWidth = ViewUtil.dipToPx(context, AdSizeFactory.SIZE_9.getWidth());
        mHeight = ViewUtil.dipToPx(context, AdSizeFactory.SIZE_9.getHeight());

        //布局完成后按父布局大小调整并加载图片
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed at once, so the resize and image load run only on the first
                        // layout pass and not on every later one.
                        rootView.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        try {
                            // The cast fails if the parent is not a ViewGroup; the catch then
                            // keeps the default size.
                            ViewGroup parentView = (ViewGroup) getParent(); //找到父布局
                            if (parentView != null) {
                                //父布局宽高不为0时取父布局的宽高
                                if (parentView.getMeasuredWidth() != 0) {
                                    mWidth = parentView.getMeasuredWidth();
                                }
                                if (parentView.getMeasuredHeight() != 0) {
                                    mHeight = parentView.getMeasuredHeight();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The image and its container both take the chosen size; rootView already
                        // has params because addView gave it defaults.
                        adLogo.setLayoutParams(new LayoutParams(mWidth, mHeight));
                        ViewGroup.LayoutParams params = rootView.getLayoutParams();
                        params.width = mWidth;
                        params.height = mHeight;
                        rootView.setLayoutParams(params);
                        if (adIdol != null && !StringUtil.isEmpty(adIdol.getAd_img())) {
                            // Unlike the load in parseData, this one reports back: success sets
                            // display status 1 and the show time, failure sets status 0, and that
                            // state goes with the next click or impression report.
                            GlideManager.loadAdimgCallback(IdolApplication.getContext(), adIdol.getAd_img(), adLogo,
                                    new LoadImgListener() {
                                        @Override
                                        public void onDone(int width, int height) {
                                            Logs.i("onDone apibannerview");
                                            adClick.setDispStatus(1);
                                            adClick.setShowTime(System.currentTimeMillis());
                                        }

                                        @Override
                                        public void onError() {
                                            Logs.i("onError apibannerview");
                                            adClick.setDispStatus(0);
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Should run after setAdListener, as ApiBannerAD does, so the ERROR for null data reaches the
     * adapter; with no adapter the event is dropped.
     */
    public void parseData(AdIdol adIdol) {

        Logs.d("ApiExpressView parseData adIdol ==" + adIdol);
        if (adIdol == null) {
            Logs.d("ApiExpressView parseData data is null ");
            callbackEvent(new AdEvent(AdEvent.ERROR));
            return;
        }

        this.adIdol = adIdol; //保存一个数据类

        String imgUrl = adIdol.getAd_img();
        if (!StringUtil.isEmpty(imgUrl)) {
            // Loads at the current default size; the layout callback loads the image again, with
            // display reporting, if adIdol is set by the time it runs.
            GlideManager.loadCommonImg(IdolApplication.getContext(), imgUrl, adLogo);
        }

        //点击在onTouch的ACTION_UP中处理
        adLogo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        adLogo.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Logs.i("event.getAction() = " + event.getAction());
                // Every ACTION_UP reports a click, whatever its distance from the down point;
                // other actions such as MOVE and CANCEL only log.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        int downX = (int) event.getX();
                        int downY = (int) event.getY();
                        adClick.setDownX(downX);
                        adClick.setDownY(downY);
                        adClick.setDownTime(System.currentTimeMillis());
                        Logs.i("ad onTouch ACTION_DOWN downX: " + downX);
                        Logs.i("ad onTouch ACTION_DOWN downY: " + downY);
                        break;
                    case MotionEvent.ACTION_UP:
                        int upX = (int) event.getX();
                        int upY = (int) event.getY();
                        adClick.setUpX(upX);
                        adClick.setUpY(upY);
                        adClick.setUpTime(System.currentTimeMillis());
                        Logs.i("ad onTouch ACTION_UP upX: " + upX);
                        Logs.i("ad onTouch ACTION_UP upY: " + upY);
                        adClick();
                        break;
                }
                // Returning false leaves the event to the view's own handling, which the empty
                // click listener keeps active.
                return false;
            }
        });

    }

    /**
     * The listener hears the click first, then the click track is reported and the ad's click
     * action runs, all with the same AdClick data.
     */
    private void adClick() {
        Object[] arr = new Object[1];
        arr[0] = this;
        callbackEvent(new AdEvent(AdEvent.CLICK_VIEW, arr));
        ReportTrackManager.getInstance().reportClickTrack(adIdol, adClick, adLogo);
        AdClickManager.clickApiAd(adIdol, adClick, adLogo);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void render() {

        // Uses the stored size, which stays the SIZE_9 default until the first layout pass
        // replaces it.
        int width = mWidth;
        int height = mHeight;
        adLogo.setLayoutParams(new LayoutParams(width, height));
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        params.width = width;
        params.height = height;
        rootView.setLayoutParams(params);
        if (adIdol != null && !StringUtil.isEmpty(adIdol.getAd_img())) {
            Logs.d("ApiBannerView img  ", adIdol.getAd_img());
            GlideManager.loadCommonImg(IdolApplication.getContext(), adIdol.getAd_img(), adLogo);
        }
    }

    public void render(int width, int height) {

        // A zero argument falls back to the stored size for that dimension; for example, render(0,
        // 200) keeps mWidth and uses height 200. Neither argument is stored, so a later render()
        // goes back to mWidth and mHeight.
        if (width == 0) {
            width = mWidth;
        }
        if (height == 0) {
            height = mHeight;
        }
        adLogo.setLayoutParams(new LayoutParams(width, height));
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        params.width = width;
        params.height = height;
        rootView.setLayoutParams(params);

        if (adIdol != null && !StringUtil.isEmpty(adIdol.getAd_img())) {
            Logs.d("ApiBannerView img  ", adIdol.getAd_img());
            GlideManager.loadCommonImg(IdolApplication.getContext(), adIdol.getAd_img(), adLogo);
        }
    }


    public void setAdListener(ApiBannerAD.ApiBannerListenerAdapter apiBannerListenerAdapter) {
        this.apiBannerListenerAdapter = apiBannerListenerAdapter;
    }


    public String getAdTitle() {
        // Returns the ad description, or an empty string when no data has been parsed.
        String title = "";
        if (adIdol != null) {
            title = adIdol.getAd_description();
        }
        return title;
    }

    public int getAdShowLocation() {
        // -1 marks a view without data; ApiBannerAD sorts views by this value.
        if (adIdol == null) {
            return -1;
        } else {
            return adIdol.getShow_location();
        }
    }

    public boolean equalsAd(ApiBannerView apiExpressView) {

        // Two views match only when both have ids and these are equal ignoring case; missing data
        // on either side gives false, so a view without an id does not even equal itself.
        if (adIdol == null || adIdol.getAd_uniqueid() == null) {
            return false;
        }

        if (apiExpressView == null || apiExpressView.adIdol == null ||
                apiExpressView.adIdol.getAd_uniqueid() == null) {
            return false;
        }

        return adIdol.getAd_uniqueid().equalsIgnoreCase(apiExpressView.adIdol.getAd_uniqueid());
    }


    /**
     * 事件回调，参数见{@link AdEvent}
     */
    private void callbackEvent(AdEvent event) {
        if (apiBannerListenerAdapter != null) {
            apiBannerListenerAdapter.onADEvent(event);
        }
    }

    public void reportTrack() {

        // Sends impression tracking at most once per AdIdol; both the pre list and the visible
        // list go through reportImprPreTrack with the same AdClick and image view.
        if (this.adIdol != null) {
            int track_impr_on = adIdol.getTrack_impr_on();  //是否允许本地上报展示
            String[] track_impr_pre = adIdol.getTrack_impr_pre();   //广告不可见绘制时上报
            String[] track_impr = adIdol.getTrack_impr();     //广告可见绘制时上报

            Logs.i("广告上报统计：" + track_impr_on);
            Logs.i("广告上报统计：" + track_impr_pre.length);
            Logs.i("广告上报统计：" + track_impr.length);

            // The flag is reset to 0 before reporting, so a repeat call on the same AdIdol sends
            // nothing.
            if (track_impr_on == 1) {
                adIdol.setTrack_impr_on(0);
                //上报广告不可见绘制时上报
                ReportTrackManager.getInstance().reportImprPreTrack(adIdol, track_impr_pre, adClick, adLogo);

                //上报可见绘制时上报
                ReportTrackManager.getInstance().reportImprPreTrack(adIdol, track_impr, adClick, adLogo);
            }
        }
    }

    //广告相关神策统计
    public void BannerViewTrack(int adid, String posid, int type, String adname, int dsp) {
        // Passes the arguments straight to SensorStatisticsManager; this view adds no data of its
        // own.
        SensorStatisticsManager.getInstance().adTrack(adid, posid, type, adname, dsp);
    }

    public void BannerClickTrack(int adid, String posid, int type, String adname, int dsp) {
        // Click counterpart of BannerViewTrack, likewise passing its arguments through unchanged.
        SensorStatisticsManager.getInstance().adClickTrack(adid, posid, type, adname, dsp);
    }

}
