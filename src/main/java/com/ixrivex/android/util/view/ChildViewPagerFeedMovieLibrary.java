/*
 * Turns a banner ViewPager into a tap target. It claims every touch, lets drags page normally, and
 * treats a press and release that move less than 8 pixels as a tap on the current page. A tap
 * notifies the optional listener, checks the network, and looks up the banner item one index
 * before the current page. Items with an ad object send a click report, fire each click-tracking
 * URL on its own thread through a newly built HTTP client, then start a download service or open
 * the landing page. Plain items send a promote report and jump to their web URL. Context,
 * activity, data list and frame number come only through the setters.
 */
package com.ixrivex.android.util.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.service.DownloadCpaService;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideolunbotuItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

public class ChildViewPagerFeedMovieLibrary extends ViewPager {
    private static final String TAG = "ChildViewPagerFeedMovieLibrary";
    /**
     * Banner items, read with an offset of one: page n reads entry n - 1. setDataArrayList
     * replaces the reference, so the pager reads whatever list the caller passed.
     */
    private ArrayList<HomePageMainFeedVideolunbotuItem> dataArrayList = new ArrayList<HomePageMainFeedVideolunbotuItem>();;
    /**
     * Page index as of the latest intercepted touch event, so onSingleTouch reads the page that
     * was showing when the tap happened.
     */
    private int currPosition;
    /**
     * Down point and latest point of the current gesture; their difference on release decides
     * between tap and swipe.
     */
    PointF downP = new PointF();
    PointF curP = new PointF();
    OnSingleTouchListener onSingleTouchListener;
    /**
     * The constructors do not assign this field; only setContext fills it, and onSingleTouch uses
     * it for the network check, the toast and adJump.
     */
    private Context context;
    private Activity activity;
    /**
     * Rebuilt on each ad tap and then read by the tracking threads, so it has to be assigned
     * before they start.
     */
    private HttpClient idolNewHttpsClient;
    /**
     * Value forwarded unchanged to both click reports; it is set only through setFrame_num and is
     * separate from the page index.
     */
    private int frame_num;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public ArrayList<HomePageMainFeedVideolunbotuItem> getDataArrayList() {
        return dataArrayList;
    }

    public void setDataArrayList(ArrayList<HomePageMainFeedVideolunbotuItem> dataArrayList) {
        this.dataArrayList = dataArrayList;
    }

    public int getFrame_num() {
        return frame_num;
    }

    public void setFrame_num(int frame_num) {
        this.frame_num = frame_num;
    }

    public ChildViewPagerFeedMovieLibrary(Context context) {
        super(context);
    }

    public ChildViewPagerFeedMovieLibrary(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning true claims every event for this pager, DOWN included, so page children never
     * receive touches and all handling happens in onTouchEvent; the current page is recorded on
     * each pass.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        currPosition = getCurrentItem();
        Logger.LOG(TAG, ">>>>currPosition ==" + currPosition);
        return true;
    }

    /**
     * Separates taps from swipes. Example: down at (100, 50) and up at (105, 53) give dX 5 and dY
     * 3, both under 8, so onSingleTouch runs and the release is consumed without reaching
     * ViewPager; up at (120, 50) gives dX 20 and the event goes to super.onTouchEvent, which
     * settles the swipe.
     */
    public boolean onTouchEvent(MotionEvent event) {
        // The latest position is updated before the action checks, so on UP it holds the release
        // point.
        curP.x = event.getX();
        curP.y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downP.x = event.getX();
            downP.y = event.getY();
            // 阻止父视图拦截手势事件
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // 阻止父视图拦截手势事件
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dX = Math.abs(downP.x - curP.x);
            float dY = Math.abs(downP.y - curP.y);
            Logger.LOG(TAG, "Math.abs(downP.x - curP.x) = " + dX + " ,Math.abs(downP.y - curP.y) = " + dY);
            if (dX < 8 && dY < 8) {
                onSingleTouch();
                return true;
            }
        }

        Logger.LOG(TAG, "MotionEvent=" + event.getAction() + ",downP.x =" + downP.x + ",curP.x =" + curP.x + ",curP.y=" + curP.y
                + ",downP.y=" + downP.y);
        // DOWN and MOVE events, and releases that moved too far, fall through here so dragging and
        // flinging keep working.
        return super.onTouchEvent(event);

    }

    /**
     * Callback for code that wants to know about taps; it fires before the network check, so it
     * runs even offline.
     */
    public static interface OnSingleTouchListener {
        public void onSingleTouch();
    }

    /**
     * Acts on a tap. The listener is notified first; then, only with a network connection, the
     * item at currPosition - 1 is handled, otherwise a network-error toast is shown. Example: with
     * 4 items, page 1 opens item 0 and page 4 opens item 3, while page 0 or page 5 fails the
     * bounds check and nothing more happens.
     */
    public void onSingleTouch() {
        Logger.LOG(TAG, ">>>>onSingleTouch>>>>");
        if (onSingleTouchListener != null) {
            onSingleTouchListener.onSingleTouch();
        }

        if (IdolUtil.checkNet(context)) {
            if ((currPosition - 1) >= 0 && dataArrayList.size() > (currPosition - 1)) {
                HomePageMainFeedVideolunbotuItem lunbotuItem = dataArrayList.get((currPosition - 1));
                String _id = lunbotuItem.get_id();
                String adv_id = lunbotuItem.getAdv_id();
                String lunbotuTitle = lunbotuItem.getTitle();
                String lunbotuImageUrl = lunbotuItem.getImg_url();
                String lunbotuStarTag = lunbotuItem.getStar_tag();
                String lunbotuWebUrl = lunbotuItem.getWeb_url();
                AdIdol lunbotuAdIdol = lunbotuItem.getAdIdol();
                Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
                Logger.LOG(TAG, ">>>>>>++++++adv_id ==" + adv_id);
                Logger.LOG(TAG, ">>>>>>++++++title ==" + lunbotuTitle);
                Logger.LOG(TAG, ">>>>>>++++++img_url ==" + lunbotuImageUrl);
                Logger.LOG(TAG, ">>>>>>++++++star_tag ==" + lunbotuStarTag);
                Logger.LOG(TAG, ">>>>>>++++++web_url ==" + lunbotuWebUrl);
                Logger.LOG(TAG, ">>>>>>++++++adIdol ==" + lunbotuAdIdol);

                // An attached ad object selects the ad path; without one the item is handled as a
                // promotion.
                if (lunbotuAdIdol != null) {
                    Logger.LOG(TAG, ">>>>++++++adIdol != null>>>>>>");

                    int ad_type = lunbotuAdIdol.getAd_type();
                    int ad_location = lunbotuAdIdol.getAd_location();
                    String ad_img = lunbotuAdIdol.getAd_img();
                    String[] ad_img_arr = lunbotuAdIdol.getAd_img_arr();
                    String ad_html = lunbotuAdIdol.getAd_html();
                    String ad_landingpage = lunbotuAdIdol.getAd_landingpage();
                    String[] track_impr_pre = lunbotuAdIdol.getTrack_impr_pre();
                    String[] track_impr = lunbotuAdIdol.getTrack_impr();
                    String[] track_click = lunbotuAdIdol.getTrack_click();
                    String ad_description = lunbotuAdIdol.getAd_description();
                    int ad_cpa = lunbotuAdIdol.getAd_cpa();
                    String ad_cpa_url = lunbotuAdIdol.getAd_cpa_url();
                    String ad_app_name = lunbotuAdIdol.getAd_cpa_app_name();
                    String ad_cpa_icon_url = lunbotuAdIdol.getAd_cpa_icon_url();
                    String ad_cpa_package_name = lunbotuAdIdol.getAd_cpa_package_name();
                    String ad_cpa_file_length = lunbotuAdIdol.getAd_cpa_file_length();
                    String[] track_download_complete = lunbotuAdIdol.getTrack_download_complete();
                    String[] track_setup_open = lunbotuAdIdol.getTrack_setup_open();
                    int track_impr_on = lunbotuAdIdol.getTrack_impr_on();
                    Logger.LOG(TAG, ">>>>>>++++++ChildViewPagerHomePage adIdol ad_type ==" + ad_type);

                    String webViewuserAgent = IdolUtil.getwebViewuserAgent();
                    Logger.LOG(TAG, ">>>>>++++++webViewuserAgent ==" + webViewuserAgent);
                    // Built here, before any tracking thread starts, because
                    // InitIdolAdTrackDataTask reads this field when it runs.
                    idolNewHttpsClient = IdolHttpsClient.newHttpsClient(webViewuserAgent);

                    // ad tracker
                    startInitIdolAdNewClickTrackDataTask(frame_num);

                    // Each click-tracking URL is sent on its own thread; a null or empty array
                    // sends none, and entries that are empty or "null" are dropped inside
                    // startInitIdolAdTrackDataTask.
                    if (track_click != null && track_click.length > 0) {

                        Logger.LOG(TAG, ">>>>>>++++++track_click.length ==" + track_click.length);

                        for (int i = 0; i < track_click.length; i++) {
                            Logger.LOG(TAG, ">>>>>>++++++track_click ==" + track_click[i]);
                            startInitIdolAdTrackDataTask(track_click[i]);
                        }
                    }

                    // Download-type ads pass the whole ad object to DownloadCpaService as a
                    // Parcelable under "adIdol"; the landing page is not opened on this path.
                    if (ad_cpa == AdIdol.AD_CPA_ON) {
                        Logger.LOG(TAG, ">>>>>>++++++ad_cpa == AdIdol.AD_CPA_ON ==");

                        Intent i = new Intent();
                        i.setClass(IdolApplication.getContext(), DownloadCpaService.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("adIdol", lunbotuAdIdol);
                        i.putExtras(bundle);
                        IdolApplication.getContext().startService(i);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++ad_cpa == AdIdol.AD_CPA_OFF ==");

                        // A landing page that is null, empty, or the text "null" in any case is
                        // ignored, so the tap only produces the reports.
                        if (ad_landingpage != null && !ad_landingpage.equalsIgnoreCase("")
                                && !ad_landingpage.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++ad_landingpage ==" + ad_landingpage);
                            Intent intent_ad = new Intent();
                            intent_ad.setClass(IdolApplication.getContext(), BrowserActivity.class);
                            // The application context is not an Activity, so Android requires a
                            // new task to start the browser from it.
                            intent_ad.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent_ad.putExtra("url", ad_landingpage);
                            IdolApplication.getContext().startActivity(intent_ad);
                        }
                    }
                } else {
                    // promote tracker
                    startInitIdolPromoteNewClickTrackDataTask(frame_num);
                    // Same null, empty and "null" filtering as the landing page; adJump receives
                    // the activity and both ids of the item.
                    if (lunbotuWebUrl != null && !lunbotuWebUrl.equalsIgnoreCase("")
                            && !lunbotuWebUrl.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>>>+++++lunbotuWebUrl != null>>>>>>");
                        IdolUtil.getInstance(context).adJump(activity, lunbotuWebUrl, adv_id, _id);
                    }

                }

            }
        } else {
            // Shown only when offline; the listener has already been called by this point.
            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
        }

    }

    public void setOnSingleTouchListener(OnSingleTouchListener onSingleTouchListener) {
        this.onSingleTouchListener = onSingleTouchListener;
    }

    /**
     * One-shot background GET of a tracking URL, run off the UI thread because the request blocks;
     * each instance sends once and ends.
     */
    class InitIdolAdTrackDataTask extends Thread {
        private String trackUrl;

        public String getTrackUrl() {
            return trackUrl;
        }

        public void setTrackUrl(String trackUrl) {
            this.trackUrl = trackUrl;
        }

        public InitIdolAdTrackDataTask(String trackUrl) {
            this.trackUrl = trackUrl;
        }

        @Override
        public void run() {
            super.run();

            // 启动任务执行的逻辑
            InputStream responseInputStream = null;
            String responseText = "";
            try {
                HttpGet get = new HttpGet(trackUrl);
                // Uses the client most recently stored in the enclosing pager's field.
                HttpResponse response = idolNewHttpsClient.execute(get);
                int status_code = response.getStatusLine().getStatusCode();
                Logger.LOG(TAG, ">>>>>>++++++++++++++++++InitIdolAdTrackDataTask status_code ==" + status_code);
                // Only a 200 response has its body read, and the text is used only for logging;
                // other status codes are logged and not retried.
                if (status_code == HttpStatus.SC_OK) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++++++++InitIdolAdTrackDataTask status_code == HttpStatus.SC_OK==");
                    responseInputStream = response.getEntity().getContent();
                    responseText = IdolUtil.getStreamTostr(responseInputStream, "UTF-8");
                    Logger.LOG(TAG, ">>>>++++++InitIdolAdTrackDataTask response ==" + responseText);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++++++++++++++InitIdolAdTrackDataTask status_code != HttpStatus.SC_OK==");
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream exists only if a 200 body was opened; closing it here runs on both
                // success and failure.
                if (responseInputStream != null) {
                    try {
                        responseInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

        }

    }

    /**
     * Reports a promotion click with a fixed section code, label and the given frame number; no
     * HTTP request is made here.
     */
    public void startInitIdolPromoteNewClickTrackDataTask(int frame_num) {
        Logger.LOG(TAG, ">>>>++++++startInitIdolPromoteNewClickTrackDataTask >>>>>>>>>>>>>");
        SensorStatisticsManager.getInstance().promoteClickTrack(13, "影视库首页轮播图", frame_num);
    }

    /**
     * Ad counterpart of the promote report, with the same code, label and frame number.
     */
    public void startInitIdolAdNewClickTrackDataTask(int frame_num) {
        Logger.LOG(TAG, ">>>>++++++startInitIdolAdNewClickTrackDataTask >>>>>>>>>>>>>");
        SensorStatisticsManager.getInstance().adClickTrack(13, "影视库首页轮播图", frame_num);
    }

    /**
     * Checks and rewrites one tracking URL, then starts a new InitIdolAdTrackDataTask for it;
     * empty URLs and the literal "null" start nothing.
     */
    public void startInitIdolAdTrackDataTask(String trackUrl) {
        Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask>>>>>>>>>>>>>");

        if (!TextUtils.isEmpty(trackUrl) && !trackUrl.equalsIgnoreCase("null")) {
            Logger.LOG(TAG, ">>>>++++++trackUrl !=null++++++>>>>>>");
            // For URLs from either of the two listed hosts that end in the "$TS" placeholder,
            // every "$TS" is replaced by System.currentTimeMillis(), so a URL ending "t=$TS" is
            // sent as "t=" followed by the current milliseconds; other URLs go out unchanged.
            if (trackUrl != null && trackUrl.startsWith("http://et.w.inmobi.com") && trackUrl.endsWith("$TS")) {
                Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl.startsWith(\"http://et.w.inmobi.com\")>>>>>>>>>>>>>");
                Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl.endsWith(\"$TS\")>>>>>>>>>>>>>");
                trackUrl = trackUrl.replace("$TS", System.currentTimeMillis() + "");
            } else if (trackUrl != null && trackUrl.startsWith("http://c.w.inmobi.com") && trackUrl.endsWith("$TS")) {
                Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl.startsWith(\"http://c.w.inmobi.com\")>>>>>>>>>>>>>");
                Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl.endsWith(\"$TS\")>>>>>>>>>>>>>");
                trackUrl = trackUrl.replace("$TS", System.currentTimeMillis() + "");
            } else {
                Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl other>>>>>>");
            }

            Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl ==" + trackUrl);
            new InitIdolAdTrackDataTask(trackUrl).start();
        }

    }

}
