/*
 * Builds fixed sample ad objects in memory, with no network or parsing involved, so ad display
 * code can be exercised against known values. getAdIdol fills an image ad with one extra image and
 * one URL each for pre-display, display and click tracking. getVideoAdIdol gets its video URL and
 * length from getAdVideoEntity, copies them into an otherwise similar ad, and sets no tracking
 * arrays. Every call builds new instances, so callers may change the results freely.
 */
package com.ixrivex.android.ads.test;

import com.ixrivex.android.ads.entity.AdVideoEntity;
import com.ixrivex.android.apis.bean.AdIdol;

public class TestAdIdol {

    public static AdIdol getAdIdol() {
        AdIdol ad = new AdIdol();
        ad.setAd_show(1);
        ad.setAd_description("免费韩语直播课程大礼包，三天后你就是大神");
        ad.setAd_type(8);
        ad.setAd_location(11);
        ad.setAd_img("http://img.fanapp.example//origin//2018//02//26//485b74df551400c0544de3d4219595de1519610376.jpg");
        // Each image and tracking list here is a one-element array, so reading code should not
        // expect anything past index 0.
        String[] adImgArrList = new String[1];
        adImgArrList[0] = "http://img.fanapp.example/origin/2018/05/30/93966343bcebc934e6a814cddd4e9adf1527651003.jpg";
        ad.setAd_img_arr(adImgArrList);
        ad.setAd_landingpage("http: //www.toutiaopage.com/tetris/page/1589026622040071/");
        String[] impr_pre = new String[1];
        impr_pre[0] = "http: //statistic.fanapp.example/ad_common_statistic.php?action=pre_display&ad_location=11&ad_type=8&platform=android&ad_img=http%3A%2F%2Fimg.fanapp.example%2Forigin%2F2018%2F01%2F09%2Fb2eeb82c84b42bf0f953482b137b07291515462521.jpg&date=2018-01-10";
        ad.setTrack_impr_pre(impr_pre);

        String[] impr = new String[1];
        impr[0] = "http: //statistic.fanapp.example/ad_common_statistic.php?action=display&ad_location=11&ad_type=8&ad_type=8&platform=android&ad_img=http%3A%2F%2Fimg.fanapp.example%2Forigin%2F2018%2F01%2F09%2Fb2eeb82c84b42bf0f953482b137b07291515462521.jpg&date=2018-01-10";
        ad.setTrack_impr(impr);

        String[] clicks = new String[1];
        clicks[0] = "http: //statistic.fanapp.example/ad_common_statistic.php?action=click&ad_location=11&ad_type=8&ad_type=8&platform=android&ad_img=http%3A%2F%2Fimg.fanapp.example%2Forigin%2F2018%2F01%2F09%2Fb2eeb82c84b42bf0f953482b137b07291515462521.jpg&date=2018-01-10";
        ad.setTrack_click(clicks);

        return ad;
    }

    public static AdIdol getVideoAdIdol() {
        // Both video fields come from getAdVideoEntity, so the video ad and the entity share one
        // length and URL source.
        AdVideoEntity videoentity = getAdVideoEntity();
        AdIdol ad = new AdIdol();
        ad.setAd_video(videoentity.VideoUrl);
        // Concatenating with an empty string turns the numeric length into text because the setter
        // takes a String, e.g. 15000 becomes "15000".
        ad.setAd_length(videoentity.VideoLength + "");
        ad.setAd_show(1);
        ad.setAd_description("免费韩语直播课程大礼包，三天后你就是大神");
        ad.setAd_type(8);
        ad.setAd_location(11);

        ad.setAd_landingpage("http: //www.toutiaopage.com/tetris/page/1589026622040071/");
        ad.setAd_img("http://img.fanapp.example/origin/2018/01/09/b2eeb82c84b42bf0f953482b137b07291515462521.jpg");
        return ad;
    }

    public static AdVideoEntity getAdVideoEntity() {
        AdVideoEntity videoentity = new AdVideoEntity();
        // Stored as the product 15 * 1000, that is 15000, which getVideoAdIdol later passes on as
        // "15000".
        videoentity.VideoLength = 15 * 1000;
        videoentity.VideoUrl = "http://ips.ifeng.com/video19.ifeng.com/video09/2017/01/18/1512819-102-009-212616.mp4?vid=4c4e0fd0-a47d-44e6-9a77-017a336dc843&uid=1513906302149_nx88368416&from=v_Free&pver=vHTML5Player_v2.0.0&sver=&se=%E5%AF%B9%E5%81%B6%E5%83%8F%E8%AF%B4%E6%83%85%E8%AF%9D&cat=212-213&ptype=212&platform=pc&sourceType=h5&dt=1484582400000&gid=kyu9UWEl7AzR&sign=deb217cc7c692bbb1d3bcb977edc8eca&tm=1516759682258";
        return videoentity;
    }
}
