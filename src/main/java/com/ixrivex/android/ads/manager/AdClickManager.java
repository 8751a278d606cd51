/*
 * Handles a click on an API-served ad by taking one of three routes: open the ad's URI scheme
 * through IdolUtil, start DownloadCpaService for CPA ads, or open the landing page. clickApiAd
 * tries these in that order, after it has checked for a network connection and a non-null ad. The
 * two handlers are public and can also be called directly.
 */
package com.ixrivex.android.ads.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.service.DownloadCpaService;
import com.ixrivex.android.ads.report.ReportUtil;
import com.ixrivex.android.apis.bean.AdClick;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.DeviceUtils;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.jump.ProtocolJumpImpl;
import com.ixrivex.android.util.logger.Logs;

public class AdClickManager {

    /**
     * Read once, when the class loads, by building a WebView on the application context; it is the
     * user agent given to the HTTPS client for scheme links.
     */
    private static String webViewUserAgent = new WebView(IdolApplication.getContext()).getSettings().getUserAgentString();

    private static final String FROM_FIELD = "from";
    private static final String AD_IDOL_FIELD = "adIdol";
    private static final String URL_FIELD = "url";
    private static final String AD_SCHEME = "adscheme";
    private static final String AD_PACKAGENAME = "adpackageName";

    public static void clickApiAd(final AdIdol adIdol, AdClick adClick, View view){

        // Without a network, shows the error toast and stops before the null check or any routing.
        if(!IdolUtil.checkNet(IdolApplication.getContext())){
            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
            return ;
        }

        if (adIdol == null) {
            Logs.d("clickApiAd adIdol is null");
            return;
        }

        // A non-empty URI scheme wins even when the ad is also marked CPA. Only ad_cpa == 1
        // selects the CPA route; anything else goes to the landing page with from = -1.
        if(!StringUtil.isEmpty(adIdol.getUri_scheme())) {

            IdolUtil.getInstance(IdolApplication.getContext()).openLinkactive(adIdol, IdolHttpsClient.newHttpsClient(webViewUserAgent));

        }else if(adIdol.getAd_cpa() == 1) {

            handleAdByCpa(adIdol, adClick, view);

        }else {

            handleAdByBrowserActivity(adIdol, -1);

        }
    }

    /**
     * adClick and view must be non-null. Fills the click record with the device ID, truncated
     * location, view size, click time and orientation, links it to the ad, and passes both as
     * parcelables to DownloadCpaService.
     */
    public static void handleAdByCpa(AdIdol adIdol, AdClick adClick, View view){

        String phoneIEMI = IdolUtil.getIMEI(IdolApplication.getContext());
        // The cast truncates toward zero, so a latitude of 31.98 is sent as "31" and -0.5 as "0".
        int latvalue = (int) DeviceUtils.getLocationLatitude();
        int lonvalue = (int) DeviceUtils.getLocationLongitude();
        adClick.setImei(phoneIEMI);
        adClick.setLatvalue(latvalue+"");
        adClick.setLonvalue(lonvalue+"");
        adClick.setAdViewW(view.getWidth());
        adClick.setAdViewH(view.getHeight());
        adClick.setClickTime(System.currentTimeMillis());
        adClick.setScreenStatus(ReportUtil.getPhoneOrtion());
        adIdol.setAdClick(adClick);
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), DownloadCpaService.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(AD_IDOL_FIELD, adIdol);
        bundle.putParcelable("adClick", adClick);
        intent.putExtras(bundle);
        IdolApplication.getContext().startService(intent);
    }

    public static void handleAdByBrowserActivity(AdIdol adIdol, int from){

        if (adIdol == null) {
            return;
        }

        if (StringUtil.isEmpty(adIdol.getAd_landingpage())) {
            return;
        }

        String gotoUrl = adIdol.getAd_landingpage().trim();
        if(gotoUrl.startsWith("idolapp://")) {
            Uri uri = Uri.parse(gotoUrl);
            Activity mainActivity = IdolApplication.getInstance().getCurrentActivity();
            ProtocolJumpImpl.getInstance().JumpUri(mainActivity, uri, 0);
        }else {
            Intent intent = new Intent();
            intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
            // Needed because the activity is started from the application context, not from an
            // Activity. The URL extra carries the landing page as stored, not the trimmed gotoUrl.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(FROM_FIELD, from);
            intent.putExtra(URL_FIELD, adIdol.getAd_landingpage());
            intent.putExtra(AD_SCHEME, adIdol.getBrowser_scheme());
            intent.putExtra(AD_PACKAGENAME, adIdol.getAd_cpa_package_name());
            IdolApplication.getContext().startActivity(intent);
        }
    }
}
