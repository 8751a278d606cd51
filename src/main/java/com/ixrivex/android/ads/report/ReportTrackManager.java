/*
 * Fills tracking-URL templates for ads and sends each filled URL through one shared ReportAdTask.
 * Every report method first writes the device ID, whole-degree latitude and longitude, an optional
 * ad view size and the screen orientation into the caller's AdClick. It then replaces each
 * {PLACEHOLDER} in every URL of a track list with values read back from that AdClick. Impression
 * reports blank out all touch fields, while the click report fills them, including coordinates
 * scaled to the view size. The show time, touch points and visibility state must already be set on
 * the AdClick, because these methods only read them.
 */
package com.ixrivex.android.ads.report;

import android.text.TextUtils;
import android.view.View;

import com.ixrivex.android.ads.task.ReportAdTask;
import com.ixrivex.android.apis.bean.AdClick;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.DeviceUtils;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logs;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;

/**
 * 上报广告统计数据
 */
public class ReportTrackManager {

    /**
     * Created eagerly when the class loads, so getInstance normally returns this object; the null
     * branch there only runs if this field has been cleared.
     */
    private static ReportTrackManager instance = new ReportTrackManager();
    /**
     * Sends the filled URLs from every report method; one task is shared by all calls on the
     * singleton.
     */
    private ReportAdTask reportAdTask = new ReportAdTask();

    private ReportTrackManager() {

    }

    public static ReportTrackManager getInstance() {
        if (instance == null) {
            instance = new ReportTrackManager();
        }

        return instance;
    }

    /**
     * A null ad returns before anything is written. Otherwise the ad's own pre-impression list is
     * reported with no view, so the AdClick keeps whatever width and height it already holds;
     * adClick must then be non-null.
     */
    public void feedPreshowTrack(AdIdol adIdol, AdClick adclick) {
        Logs.i(">>>+++feedPreshowTrack adIdol==" + adIdol);
        if (adIdol == null) {
            return;
        }
        String[] track_impr_pre = adIdol.getTrack_impr_pre();
        reportImprPreTrack(adIdol, track_impr_pre, adclick, null);
    }

    /**
     * Same flow as feedPreshowTrack, but for the ad's regular impression list via reportImprTrack;
     * a non-null adIdol needs a non-null adClick, which is written to directly.
     */
    public void feedShowTrack(AdIdol adIdol, AdClick adClick) {
        Logs.i(">>>+++feedShowTrack adIdol==" + adIdol);
        if (adIdol == null) {
            return;
        }
        String[] track_impr = adIdol.getTrack_impr();
        reportImprTrack(adIdol, track_impr, adClick, null);
    }

    /**
     * Reports a list chosen by the caller rather than one read from adIdol, which is only used
     * inside the loop for the package name. The AdClick is changed in place, so the caller sees
     * the new device ID, location, size and orientation afterwards.
     */
    public void reportImprPreTrack(AdIdol adIdol, String[] track_impr_pres, AdClick adClick, View rootView) {
        String imei = IdolUtil.getIMEI(IdolApplication.getContext());
        // The cast truncates toward zero, so 39.9 becomes 39 and -116.4 becomes -116; the URLs
        // carry whole degrees only.
        int latitude = (int) DeviceUtils.getLocationLatitude();
        int longitude = (int) DeviceUtils.getLocationLongitude();

        // String.replace rejects a null replacement, so a null IMEI would make the {UUID}
        // substitution below throw.
        adClick.setImei(imei);
        adClick.setLatvalue(latitude + "");
        adClick.setLonvalue(longitude + "");
        // Without a root view the size fields are not touched, so {SHOW_AREA_WIDTH} and
        // {SHOW_AREA_HEIGHT} report whatever the AdClick already held.
        if (rootView != null) {
            Logs.i("viewW = " + rootView.getWidth());
            Logs.i("viewH = " + rootView.getHeight());
            adClick.setAdViewW(rootView.getWidth());
            adClick.setAdViewH(rootView.getHeight());
        }
        // Stored as 1 for portrait, 2 for landscape and 0 otherwise, as computed by ReportUtil.
        adClick.setScreenStatus(ReportUtil.getPhoneOrtion());

        Logs.i("准备展示统计item = " + adClick.toString());
        if (track_impr_pres != null && track_impr_pres.length > 0) {
            Logs.i(">>>+++reportImprPreTrack track_impr_pre==" + Arrays.asList(track_impr_pres));
        }
        // A null or empty list sends nothing, although the AdClick has already been updated above;
        // each element must be non-null because replace is called on it.
        if (track_impr_pres != null && track_impr_pres.length > 0) {
            for (int i = 0; i < track_impr_pres.length; i++) {
                String img_url = track_impr_pres[i];
                String epm_url = img_url;
                // Every placeholder that the click report fills is also handled here, and the
                // click-only ones become empty strings so those tokens are removed. {TS} is read
                // again for each URL, so two URLs can carry different times. {SHOW_PERIOD_TIME} is
                // the show time divided by 1000 and truncated, so 12345 becomes 12. {APP_NAME}
                // falls back to empty when the package name is null or empty.
                epm_url = epm_url.replace("{UUID}", adClick.getImei())// 设备IMEI
                        .replace("{LATITUDE}", adClick.getLatvalue())// 纬度
                        .replace("{LONGITUDE}", adClick.getLonvalue())// 经度
                        .replace("{CLICK_DOWN_X}", "")// ""//ad按下的x坐标
                        .replace("{CLICK_DOWN_Y}", "")// ""//ad按下的y坐标
                        .replace("{CLICK_UP_X}", "")// ""//ad弹起的x坐标
                        .replace("{CLICK_UP_Y}", "")// ""//ad弹起的y坐标
                        .replace("{SHOW_AREA_HEIGHT}", adClick.getAdViewH() + "")// ad展示区高
                        .replace("{SHOW_AREA_WIDTH}", adClick.getAdViewW() + "")// ad展示区宽
                        .replace("{SCREEN_STATUS}", adClick.getScreenStatus() + "")// 屏幕方向，1竖屏，2横屏
                        .replace("{DISP_TIME}", "")// ad展示时长

                        .replace("{DISP_STATUS}", adClick.getDispStatus() + "")// ad可见状态，1：已可见，2：未可见
                        .replace("{SHOW_PERIOD_TIME}", (int) (adClick.getShowTime() / 1000) + "")// ad展示开始时间（单位：秒）

                        .replace("{CLICK_PERIOD_TIME}", "")// ad点击时间（单位：秒）
                        .replace("{ABSOLUTE_COORD}", "")// “”//ad绝对坐标[]
                        .replace("{RELATIVE_COORD}", "")// “”//ad相对坐标[]
                        .replace("{R_CLICK_DOWN_X}", "")// ""//ad按下的x坐标相对值
                        .replace("{R_CLICK_DOWN_Y}", "")// ""//ad按下的y坐标相对值
                        .replace("{R_CLICK_UP_X}", "")// ""//ad弹起的x坐标相对值
                        .replace("{R_CLICK_UP_Y}", "")// ""//ad弹起的y坐标相对值
                        .replace("{TS}", (System.currentTimeMillis()) + "")// 当前时间戳
                        .replace("{E_T_START}", "")// ""//按下时间
                        .replace("{E_T_END}", "")// ""//弹起时间
                        .replace("{AZM_X}", "")// ""//按下的x坐标
                        .replace("{AZM_Y}", "")// ""//按下的y坐标
                        .replace("{AZC_X}", "")// ""//弹起的x坐标
                        .replace("{AZC_Y}", "")// ""//弹起的y坐标
                        .replace("{APP_NAME}", TextUtils.isEmpty(adIdol.getAd_cpa_package_name()) ? "" : adIdol.getAd_cpa_package_name()) // 广告应用包名
                        .replace("{USERAGENT}", "");// ""

                Logs.i("准备展示统计url = " + epm_url);
                // Issues one report per filled track URL, in list order.
                reportAdTask.report(epm_url);
            }
        }
    }

    /**
     * Same flow as reportImprPreTrack, applied to the regular impression list; only the log text
     * differs, so any change to the placeholder set has to be made in both methods to keep the two
     * reports alike.
     */
    public void reportImprTrack(AdIdol adIdol, String[] track_imprs, AdClick adClick, View rootView) {
        String imei = IdolUtil.getIMEI(IdolApplication.getContext());
        int latitude = (int) DeviceUtils.getLocationLatitude();
        int longitude = (int) DeviceUtils.getLocationLongitude();

        adClick.setImei(imei);
        adClick.setLatvalue(latitude + "");
        adClick.setLonvalue(longitude + "");
        if (rootView != null) {
            Logs.i("viewW = " + rootView.getWidth());
            Logs.i("viewH = " + rootView.getHeight());
            adClick.setAdViewW(rootView.getWidth());
            adClick.setAdViewH(rootView.getHeight());
        }
        adClick.setScreenStatus(ReportUtil.getPhoneOrtion());
        Logs.i("展示统计item = " + adClick.toString());
        if (track_imprs != null && track_imprs.length > 0) {
            Logs.i(">>>+++reportImprTrack track_impr==" + Arrays.asList(track_imprs));
        }
        if (track_imprs != null && track_imprs.length > 0) {
            for (int i = 0; i < track_imprs.length; i++) {
                String img_url = track_imprs[i];
                String epm_url = img_url;
                // Same substitutions as the pre-impression report: click fields are blank, while
                // times, size and visibility are read from the AdClick.
                epm_url = epm_url.replace("{UUID}", adClick.getImei())// 设备IMEI
                        .replace("{LATITUDE}", adClick.getLatvalue())// 纬度
                        .replace("{LONGITUDE}", adClick.getLonvalue())// 经度
                        .replace("{CLICK_DOWN_X}", "")// ""//ad按下的x坐标
                        .replace("{CLICK_DOWN_Y}", "")// ""//ad按下的y坐标
                        .replace("{CLICK_UP_X}", "")// ""//ad弹起的x坐标
                        .replace("{CLICK_UP_Y}", "")// ""//ad弹起的y坐标
                        .replace("{SHOW_AREA_HEIGHT}", adClick.getAdViewH() + "")// ad展示区高
                        .replace("{SHOW_AREA_WIDTH}", adClick.getAdViewW() + "")// ad展示区宽
                        .replace("{SCREEN_STATUS}", adClick.getScreenStatus() + "")// 屏幕方向，1竖屏，2横屏
                        .replace("{DISP_TIME}", "")// ad展示时长

                        .replace("{DISP_STATUS}", adClick.getDispStatus() + "")// ad可见状态，1：已可见，2：未可见
                        .replace("{SHOW_PERIOD_TIME}", (int) (adClick.getShowTime() / 1000) + "")// ad展示开始时间（单位：秒）

                        .replace("{CLICK_PERIOD_TIME}", "")// ad点击时间（单位：秒）
                        .replace("{ABSOLUTE_COORD}", "")// “”//ad绝对坐标[]
                        .replace("{RELATIVE_COORD}", "")// “”//ad相对坐标[]
                        .replace("{R_CLICK_DOWN_X}", "")// ""//ad按下的x坐标相对值
                        .replace("{R_CLICK_DOWN_Y}", "")// ""//ad按下的y坐标相对值
                        .replace("{R_CLICK_UP_X}", "")// ""//ad弹起的x坐标相对值
                        .replace("{R_CLICK_UP_Y}", "")// ""//ad弹起的y坐标相对值
                        .replace("{TS}", (System.currentTimeMillis()) + "")// 当前时间戳
                        .replace("{E_T_START}", "")// ""//按下时间
                        .replace("{E_T_END}", "")// ""//弹起时间
                        .replace("{AZM_X}", "")// ""//按下的x坐标
                        .replace("{AZM_Y}", "")// ""//按下的y坐标
                        .replace("{AZC_X}", "")// ""//弹起的x坐标
                        .replace("{AZC_Y}", "")// ""//弹起的y坐标
                        .replace("{APP_NAME}", TextUtils.isEmpty(adIdol.getAd_cpa_package_name()) ? "" : adIdol.getAd_cpa_package_name()) // 广告应用包名
                        .replace("{USERAGENT}", "");// ""

                Logs.i("展示统计url " + epm_url);
                reportAdTask.report(epm_url);
            }
        }
    }


    /**
     * Click report: unlike the impression methods, it reads its list from the ad's click tracks
     * and fills the touch fields. The down and up points, down and up times, show time and
     * visibility must already be set on the AdClick.
     */
    public void reportClickTrack(AdIdol adIdol, AdClick adClick, View adrootview) {

        String imei = IdolUtil.getIMEI(IdolApplication.getContext());
        int latitude = (int) DeviceUtils.getLocationLatitude();
        int longitude = (int) DeviceUtils.getLocationLongitude();
        // These writes happen before the null check on adIdol, so the AdClick is updated even when
        // nothing is reported.
        adClick.setImei(imei);
        adClick.setLatvalue(latitude + "");
        adClick.setLonvalue(longitude + "");
        if (adrootview != null) {
            adClick.setAdViewW(adrootview.getWidth());
            adClick.setAdViewH(adrootview.getHeight());
        }
        // Stamped at this call, so {DISP_TIME} measures from the stored show time to the report
        // rather than to the touch itself.
        adClick.setClickTime(System.currentTimeMillis());
        adClick.setScreenStatus(ReportUtil.getPhoneOrtion());

        Logs.i("点击统计item = " + adClick.toString());

        Logs.i(">>>+++reportImprTrack adIdol==" + adIdol);
        // A null ad stops here after the AdClick updates; a null or empty click list below also
        // sends nothing.
        if (adIdol == null) {
            return;
        }
        String[] track_clicks = adIdol.getTrack_click();
        if (track_clicks != null && track_clicks.length > 0) {

            for (int i = 0; i < track_clicks.length; i++) {
                // The try covers one URL at a time, so an encoding failure skips only that URL and
                // the loop moves on. UTF-8 is a charset every Java platform must support, so the
                // catch is not expected to run.
                try {
                    String img_url = track_clicks[i];
                    String epm_url = img_url;


                    // First pass fills the fields that need no encoding. {DISP_TIME} is (click
                    // time minus show time) / 1000, truncated, so a show at 10000 and a click at
                    // 13500 give 3. {CLICK_PERIOD_TIME} is the down time divided by 1000.
                    epm_url = epm_url.replace("{UUID}", adClick.getImei())// 设备IMEI
                            .replace("{LATITUDE}", adClick.getLatvalue())// 纬度
                            .replace("{LONGITUDE}", adClick.getLonvalue())// 经度
                            .replace("{CLICK_DOWN_X}", adClick.getDownX() + "")// ad按下的x坐标
                            .replace("{CLICK_DOWN_Y}", adClick.getDownY() + "")// ad按下的y坐标
                            .replace("{CLICK_UP_X}", adClick.getUpX() + "")// ad弹起的x坐标
                            .replace("{CLICK_UP_Y}", adClick.getUpY() + "")// ad弹起的y坐标
                            .replace("{SHOW_AREA_HEIGHT}", adClick.getAdViewH() + "")// ad展示区高
                            .replace("{SHOW_AREA_WIDTH}", adClick.getAdViewW() + "")// ad展示区宽
                            .replace("{SCREEN_STATUS}", adClick.getScreenStatus() + "")// 屏幕方向，1竖屏，2横屏
                            .replace("{DISP_TIME}", (int) ((adClick.getClickTime() - adClick.getShowTime()) / 1000) + "")// ad展示到点击的时长（单位：秒）

                            .replace("{DISP_STATUS}", adClick.getDispStatus() + "")// ad可见状态，1：已可见，2：未可见
                            .replace("{SHOW_PERIOD_TIME}", (int) (adClick.getShowTime() / 1000) + "")// ad展示开始时间（单位：秒）

                            .replace("{CLICK_PERIOD_TIME}", (int) (adClick.getDownTime() / 1000) + "")// ad按下时间（单位：秒）
                    ;

                    // JSON text of the raw touch points; down (120,40) and up (122,41) give
                    // {"down_x":"120","down_y":"40","up_x":"122","up_y":"41"}.
                    String abcoord = "{\"down_x\":\"" + adClick.getDownX() + "\",\"down_y\":\"" + adClick.getDownY() + "\",\"up_x\":\"" + adClick.getUpX() + "\",\"up_y\":\"" + adClick.getUpY() + "\"}";
                    Logs.i("abcoord = " + abcoord);
                    // URL-encoding keeps the braces, quotes and colons of the JSON from breaking
                    // the query string.
                    epm_url = epm_url.replace("{ABSOLUTE_COORD}", URLEncoder.encode(abcoord, "UTF-8"));// ad绝对坐标

                    // 相对广告区域宽高的坐标，取值0-1000
                    int relativeDownX = (int) ((float) adClick.getDownX() / adClick.getAdViewW() * 1000f);
                    // The float cast avoids integer division: down x 150 in a 300-wide view gives
                    // 150/300*1000 = 500. A zero width or height gives Infinity, which casts to
                    // Integer.MAX_VALUE, or NaN for a zero coordinate, which casts to 0. Touches
                    // outside the view fall below 0 or above 1000.
                    int relativeDownY = (int) ((float) adClick.getDownY() / adClick.getAdViewH() * 1000f);

                    // The up point is scaled the same way, so down and up values share one scale.
                    int relativeUpX = (int) ((float) adClick.getUpX() / adClick.getAdViewW() * 1000f);
                    int relativeUpY = (int) ((float) adClick.getUpY() / adClick.getAdViewH() * 1000f);

                    // Same JSON shape as the absolute coordinates, but it carries the scaled
                    // values.
                    String relativecoord = "{\"down_x\":\"" + relativeDownX + "\",\"down_y\":\"" + relativeDownY + "\",\"up_x\":\"" + relativeUpX + "\",\"up_y\":\"" + relativeUpY + "\"}";
                    Logs.i("relacoord = " + relativecoord);

                    // Second pass: the relative JSON is URL-encoded like the absolute one, and the
                    // scaled values also go in as plain numbers. {E_T_START} and {E_T_END} carry
                    // the raw down and up times, unlike {CLICK_PERIOD_TIME}, which was divided by
                    // 1000. {AZM_*} and {AZC_*} repeat the raw points.
                    epm_url = epm_url.replace("{RELATIVE_COORD}", URLEncoder.encode(relativecoord, "UTF-8"))// ad相对坐标
                            .replace("{R_CLICK_DOWN_X}", relativeDownX + "")// ad按下的x坐标相对值
                            .replace("{R_CLICK_DOWN_Y}", relativeDownY + "")// ad按下的y坐标相对值
                            .replace("{R_CLICK_UP_X}", relativeUpX + "")// ad弹起的x坐标相对值
                            .replace("{R_CLICK_UP_Y}", relativeUpY + "")// ad弹起的y坐标相对值
                            .replace("{TS}", (System.currentTimeMillis()) + "")// 当前时间戳
                            .replace("{E_T_START}", adClick.getDownTime() + "")// 按下时间
                            .replace("{E_T_END}", adClick.getUpTime() + "")// 弹起时间
                            .replace("{AZM_X}", adClick.getDownX() + "")// 按下的x坐标
                            .replace("{AZM_Y}", adClick.getDownY() + "")// 按下的y坐标
                            .replace("{AZC_X}", adClick.getUpX() + "")// 弹起的x坐标
                            .replace("{AZC_Y}", adClick.getUpY() + "")// 弹起的y坐标
                            .replace("{APP_NAME}", TextUtils.isEmpty(adIdol.getAd_cpa_package_name()) ? "" : adIdol.getAd_cpa_package_name()) // 广告应用包名
                            .replace("{USERAGENT}", "");// ""
                    Logs.i("点击统计 url = " + epm_url);
                    reportAdTask.report(epm_url);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

        }


    }

    /**
     * Returns a new AdClick on each call, so each ad report can carry its own touch and timing
     * state.
     */
    public AdClick packAdclick() {
        AdClick adClick = new AdClick();
        return adClick;
    }


}
