/*
 * Renders one API ad as a template view and records display and touch data for reporting.
 * createView inflates one layout per ExpressViewType and binds its image, title and close views.
 * parseData must follow: it fills those views from an AdIdol, starts the image loads and attaches
 * the close and touch handlers. A single AdClick instance per view accumulates display status,
 * timings, image size and touch coordinates, and is handed to the impression and click reports.
 * Close, click and failure are announced to the owner as AdEvents through the adapter set by
 * setAdListener.
 */
package com.ixrivex.android.ads.api.template;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.ads.adevent.AdEvent;
import com.ixrivex.android.ads.entity.ExpressViewType;
import com.ixrivex.android.ads.manager.AdClickManager;
import com.ixrivex.android.ads.report.LoadImgListener;
import com.ixrivex.android.ads.report.ReportTrackManager;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.bean.AdClick;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logs;

public class ApiTemplateView extends FrameLayout {

    private View rootView;
    private AdIdol adIdol;
    /**
     * MULTI_IMAGE layouts use the left, middle and right image views; the other layouts use
     * adLogo.
     */
    private ImageView adLogo, adClose, adLeftLogo, adMiddleLogo, adRightLogo;
    private TextView adTitle;

    private ExpressViewType expressViewType;

    private ApiTemplateAD.ApiExpressListenerAdapter apiSplashListenerAdapter;

    private RelativeLayout adFill;

    /**
     * Shared by the pre-show, show and click reports, so values written by an earlier step, such
     * as display status and size, are still present when a later click is reported.
     */
    private AdClick adClick;

    public ApiTemplateView(Context context) {
        super(context);
        adClick = new AdClick();
    }

    public ApiTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adClick = new AdClick();
    }

    public ApiTemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        adClick = new AdClick();
    }

    /**
     * Calling this again replaces the previous layout, since all children are removed first. It
     * must run before parseData, which writes into the views bound here.
     */
    public ApiTemplateView createView(ExpressViewType expressViewType) {
        this.expressViewType = expressViewType;
        removeAllViews();
        switch (expressViewType) {
            case LEFT_IMAGE:
                rootView = View.inflate(getContext(), R.layout.layout_express_ad_left_image, null);
                adLogo = rootView.findViewById(R.id.iv_express_ad_photo);
                break;

            case LEFT_IMAGE_NO_CLOSE:
                rootView = View.inflate(getContext(), R.layout.layout_express_ad_left_image_no_close, null);
                adLogo = rootView.findViewById(R.id.iv_express_ad_photo);
                break;

            case RIGHT_IMAGE:
                // RIGHT_IMAGE shares the default layout.
                rootView = View.inflate(getContext(), R.layout.layout_express_ad_default, null);
                adLogo = rootView.findViewById(R.id.iv_express_ad_photo);
                break;

            case DOWN_IMAGE:
                rootView = View.inflate(getContext(), R.layout.layout_express_ad_down_image, null);
                adLogo = rootView.findViewById(R.id.iv_express_ad_photo);
                break;

            case MULTI_IMAGE:
                rootView = View.inflate(getContext(), R.layout.layout_express_ad_multi, null);
                adLeftLogo = rootView.findViewById(R.id.iv_express_ad_photo_left);
                adMiddleLogo = rootView.findViewById(R.id.iv_express_ad_photo_middle);
                adRightLogo = rootView.findViewById(R.id.iv_express_ad_photo_right);
                break;

            case FULL_IMAGE:
                rootView = View.inflate(getContext(), R.layout.layout_express_ad_full_image, null);
                adLogo = rootView.findViewById(R.id.iv_express_ad_photo);
                break;

            default:
                rootView = View.inflate(getContext(), R.layout.layout_express_ad_default, null);
                adLogo = rootView.findViewById(R.id.iv_express_ad_photo);
                break;

        }


        if (rootView != null) {

            adFill = rootView.findViewById(R.id.rl_express_ad_fill);
            adLogo = rootView.findViewById(R.id.iv_express_ad_photo);
            adClose = rootView.findViewById(R.id.iv_express_ad_close);
            adTitle = rootView.findViewById(R.id.tv_express_ad_title);

            addView(rootView);
        }

        // Only LEFT_IMAGE_NO_CLOSE and FULL_IMAGE hide the close button; every other type shows
        // it.
        if (expressViewType == ExpressViewType.LEFT_IMAGE_NO_CLOSE || expressViewType == ExpressViewType.FULL_IMAGE) {
            adClose.setVisibility(GONE);
        } else {
            adClose.setVisibility(VISIBLE);
        }

        return this;
    }

    /**
     * The view stays bound to this AdIdol; getAdShowLocation, equalsAd and the trackers all read
     * it afterwards.
     */
    public void parseData(AdIdol idolAd) {
        this.adIdol = idolAd;

        if (idolAd == null) {
            Logs.d("ApiExpressView parseData data is null ");
            // Event 5 tells the owner the ad failed. Nothing else is set up, so no click or close
            // handlers are attached.
            callbackEvent(new AdEvent(5));
            return;
        }

        String adImgUrl = adIdol.getAd_img();
        String adTitleStr = adIdol.getAd_description();

        // An empty description hides the title instead of leaving a blank line.
        if (!StringUtil.isEmpty(adTitleStr)) {
            adTitle.setText(adTitleStr);
            adTitle.setVisibility(View.VISIBLE);
        } else {
            adTitle.setVisibility(View.GONE);
        }

        // MULTI_IMAGE reads the image array; every other type uses the single ad image URL.
        if (expressViewType == ExpressViewType.MULTI_IMAGE) {
            if (adIdol.getAd_img_arr() != null) {
                String ad_img_url_one = null;
                String ad_img_url_two = null;
                String ad_img_url_three = null;
                // Only the first three entries are kept. Extra entries are ignored, and missing
                // ones stay null and skip loading. Example: an array of two URLs fills the left
                // and middle images and leaves the right one empty.
                for (int i = 0; i < adIdol.getAd_img_arr().length; i++) {
                    if (i == 0) {
                        ad_img_url_one = adIdol.getAd_img_arr()[0];
                    } else if (i == 1) {
                        ad_img_url_two = adIdol.getAd_img_arr()[1];
                    } else if (i == 2) {
                        ad_img_url_three = adIdol.getAd_img_arr()[2];
                    }
                }

                // Pre-show is reported with zero size because no image has loaded yet.
                preShowTrack(0, 0);
                if (!StringUtil.isEmpty(ad_img_url_one)) {
                    GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), ad_img_url_one, adLeftLogo);
                }

                if (!StringUtil.isEmpty(ad_img_url_two)) {
                    GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), ad_img_url_two, adMiddleLogo);
                }

                if (!StringUtil.isEmpty(ad_img_url_three)) {
                    // Only the third image's load drives the show report, using that image's size;
                    // the first two images load without a callback. With fewer than three URLs,
                    // showTrack is not reached on this path.
                    GlideManager.loadFeedAdCallback(IdolApplication.getContext(), ad_img_url_three, adRightLogo, new LoadImgListener() {
                        @Override
                        public void onDone(int width, int height) {
                            showTrack(width, height);
                        }

                        @Override
                        public void onError() {
                            // A failed load leaves the display status at 0, and later click
                            // reports carry that value.
                            adClick.setDispStatus(0);
                        }
                    });
                }

            }

        } else {
            // With no image URL, neither a pre-show nor a show report is made for this ad.
            if (!StringUtil.isEmpty(adImgUrl)) {

                preShowTrack(0, 0);
                GlideManager.loadAdimgCallback(IdolApplication.getContext(), adImgUrl, adLogo, new LoadImgListener() {
                    @Override
                    public void onDone(int width, int height) {
                        Logs.i("onDone h = " + adLogo.getHeight());
                        Logs.i("onDone w = " + adLogo.getWidth());
                        showTrack(width, height);
                    }

                    @Override
                    public void onError() {
                        adClick.setDispStatus(0);
                    }
                });
            }
        }


        adClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callbackEvent(new AdEvent(1, new Object[]{ApiTemplateView.this}));
            }
        });

        // The empty click listener makes rootView clickable, so it keeps receiving the touch
        // stream after ACTION_DOWN and ACTION_UP reaches the touch listener below.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Returns false, so the touch is never consumed here and normal view handling still runs.
        // Coordinates are relative to rootView.
        rootView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                Logs.i("event.getAction() = " + event.getAction());
                int currentX;
                int currentY;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        currentX = (int) event.getX();
                        currentY = (int) event.getY();
                        adClick.setDownX(currentX);
                        adClick.setDownY(currentY);
                        adClick.setDownTime(System.currentTimeMillis());
                        Logs.i("ad onTouch ACTION_DOWN downX: " + currentX);
                        Logs.i("ad onTouch ACTION_DOWN downY: " + currentY);
                        break;


                    // A click is counted on every ACTION_UP, with no distance or time threshold;
                    // ACTION_CANCEL records nothing.
                    case MotionEvent.ACTION_UP:
                        currentX = (int) event.getX();
                        currentY = (int) event.getY();
                        adClick.setUpX(currentX);
                        adClick.setUpY(currentY);
                        adClick.setUpTime(System.currentTimeMillis());
                        Logs.i("ad onTouch ACTION_UP upX: " + currentX);
                        Logs.i("ad onTouch ACTION_UP upY: " + currentY);
                        adClick();
                        break;
                    default:
                        break;
                }

                return false;
            }
        });

    }


    /**
     * Announces the click to the owner first, then passes the ad, the touch data and an image view
     * to both the click report and the click handler. For MULTI_IMAGE the right image is used, the
     * same image whose load sets the display size.
     */
    private void adClick() {
        callbackEvent(new AdEvent(2, new Object[]{ApiTemplateView.this}));
        ImageView adLogoTemp;
        if (expressViewType == ExpressViewType.MULTI_IMAGE) {
            adLogoTemp = adRightLogo;
        } else {
            adLogoTemp = adLogo;
        }
        ReportTrackManager.getInstance().reportClickTrack(adIdol, adClick, adLogoTemp);
        AdClickManager.clickApiAd(adIdol, adClick, adLogoTemp);


    }

    /**
     * Returns -1 when no ad is bound yet or when parseData was given null.
     */
    public int getAdShowLocation() {
        if (adIdol == null){
            return -1;
        }
        return adIdol.getShow_location();

    }


    /**
     * Compares the ids assigned at load time, ignoring case; the result is false if either view,
     * its ad or its id is null.
     */
    public boolean equalsAd(ApiTemplateView apiExpressView) {
        return adIdol != null && adIdol.getAd_uniqueid() != null && apiExpressView  != null && apiExpressView.adIdol != null && apiExpressView.adIdol.getAd_uniqueid() != null ? adIdol.getAd_uniqueid().equalsIgnoreCase(apiExpressView.adIdol.getAd_uniqueid()) : false;

    }

    /**
     * 曝光前统计，track_impr_on == 1 时上报一次
     */
    private void preShowTrack(int realW, int realH){

        // Display status is reset to 0 on every call; only showTrack, after a successful image
        // load, raises it to 1.
        adClick.setDispStatus(0);
        adClick.setShowTime(System.currentTimeMillis());
        // The flag is cleared on the AdIdol itself, so a later parseData with the same object
        // sends no second pre-show report.
        if (adIdol.getTrack_impr_on() == 1) {
            adIdol.setTrack_impr_on(0);
            adClick.setAdViewW(realW);
            adClick.setAdViewH(realH);
            ReportTrackManager.getInstance().feedPreshowTrack(adIdol, adClick);
        }

    }

    /**
     * Called from an image-load callback with that image's size. It reports on every call, with no
     * once-only flag.
     */
    private void showTrack(int realW,int realH){

        adClick.setDispStatus(1);
        adClick.setShowTime(System.currentTimeMillis());
        adClick.setAdViewW(realW); //实际view宽高
        adClick.setAdViewH(realH);
        ReportTrackManager.getInstance().feedShowTrack(adIdol, adClick);

    }

    public void reportTrack() {
    }

    /**
     * Without this call, callbackEvent drops every event, including the failure raised by
     * parseData.
     */
    public void setAdListener(ApiTemplateAD.ApiExpressListenerAdapter apiSplashListenerAdapter) {
        this.apiSplashListenerAdapter = apiSplashListenerAdapter;
    }

    private void callbackEvent(AdEvent action) {
        if (apiSplashListenerAdapter != null) {
            apiSplashListenerAdapter.onADEvent(action);
        }

    }


    public void sensorStaticTrack(int eventId, String type, int adshowfrequency, String popMessage) {

        // Reported at most once per AdIdol: the flag goes from 0 to 1 on the first call, and an
        // unbound view is skipped.
        if (adIdol != null && adIdol.getSensorsdatacalculateon() == 0) {
            adIdol.setSensorsdatacalculateon(1);
            SensorStatisticsManager.getInstance().adTrack(eventId, type, adshowfrequency, popMessage);
        }

    }

    public void sensorClickStaticTrack(int eventId, String type, int position, String popMessage) {

            // Unlike sensorStaticTrack, this reports on every call and does not need a bound ad.
            SensorStatisticsManager.getInstance().adClickTrack(eventId, type, position, popMessage);


    }

}
