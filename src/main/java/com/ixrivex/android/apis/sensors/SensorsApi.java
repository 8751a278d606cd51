/*
 * Turns user actions in the app into analytics events. Most helpers copy fields from app objects
 * such as stars, posts, live rooms and gifts into a map of strings, then pass that map with a
 * fixed event name to ReportApi.mtaRequst. Numbers are made into strings with "" + value. Most
 * helpers do their work inside a try block that prints any exception, so a missing field drops the
 * event and does not crash the calling screen. Beyond their arguments, the helpers read only the
 * application's current star, the stored login state and user id, and device build values.
 */
package com.ixrivex.android.apis.sensors;

import android.os.Build;
import android.text.TextUtils;

import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.Gift;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class SensorsApi {

    //申请微博授权时的申请页面
    public static final int WEIBO_AUTH_SOFA=1;  //抢沙发
    public static final int WEIBO_AUTH_FOLLOW=2;    //关注
    public static final int WEIBO_AUTH_COMMENT=3;   //评论

    //微博申请授权结果
    public static final int WEIBO_AUTHED_SEND_DONE=1;   //已授权发布抢沙发成功
    public static final int WEIBO_AUTH_SEND_DONE=2; //未授权 微博发布成功
    public static final int WEIBO_AUTH_CANCEL=3;    //申请取消
    public static final int WEIBO_AUTH_FAIL=4;      //微博发布失败（点击homtab触文案界面弹出授权并授权成功但发布失败（只限于抢沙发））
    public static final int WEIBO_ERROR=5;          //申请错误  （评论和关注时授权失败）

    //播放页面
    public static final int PLAY_MODE_LIST=1;    //列表循环
    public static final int PLAY_MODE_FEED=2;  //单集循环

    /**
     * Here success is 0 and failure is 1, while ACTION_DONE in SensorsConstant is 1, so callers
     * must pair each event with its own set of codes.
     */
    public static final int RESULT_0=0;      //修改成功
    public static final int RESULT_1=1;  //未修改成功

    /**
     * Sends binding_account with the account type, entry point and result. A failRes of -1 leaves
     * the linked_accounts_fail_reason key out entirely rather than sending it as "-1". For
     * example, (2, 3, 1, -1) sends three keys, while (2, 3, 2, 4) also sends
     * linked_accounts_fail_reason "4".
     */
    public static void sensorsAccountBind(int accountType,int from, int actionResult, int failRes) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("linked_accounts", "" + accountType);
            params.put("linked_accounts_from", "" + from);
            params.put("linked_accounts_result", "" + actionResult);//绑定手机的时候会传这个参数1代表成功2代表失败
            if (failRes != -1) {
                params.put("linked_accounts_fail_reason", "" + failRes);
            }
            ReportApi.mtaRequst(params, "binding_account");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unbinding sends only the account type and result, and it has no failure-reason key.
     */
    public static void sensorsAccountUnbind(int accountType, int actionResult) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("linked_accounts", "" + accountType);
            params.put("unbind_accounts_result", "" + actionResult);
            ReportApi.mtaRequst(params, "unbinding_accounts");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the event name; an empty map is still built because mtaRequst takes a map in
     * every call here.
     */
    public static void sensorsGuanzhuVideotab() {
        try {
            Map<String, String> params = new HashMap<>();
            ReportApi.mtaRequst(params, "Guanzhu_Video_tab");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sensorsTuijianVideotab() {
        try {
            Map<String, String> params = new HashMap<>();
            ReportApi.mtaRequst(params, "Tuijian_Video_tab");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The play, like and share helpers send the same four keys: video_id, star_name, star_id and
     * play_type. The star id is converted with "" + starId, so 42 becomes "42".
     */
    public static void sensorsTuijianVideotabplay(String videoId, String starName, int starId, int playType) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("video_id", videoId);
            params.put("star_name", starName);
            params.put("star_id", "" + starId);
            params.put("play_type", "" + playType);
            ReportApi.mtaRequst(params, "Tuijian_Video_tab_play");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sensorsTuijianVideotablike(String videoId, String starName, int starId, int playType) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("video_id", videoId);
            params.put("star_name", starName);
            params.put("star_id", "" + starId);
            params.put("play_type", "" + playType);
            ReportApi.mtaRequst(params, "Tuijian_Video_tab_like");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same keys as the play and like events, plus share, which carries the share result code.
     */
    public static void sensorsTuijianVideotabshare(String videoId, String starName, int starId, int playType, int shareResult) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("video_id", videoId);
            params.put("star_name", starName);
            params.put("star_id", "" + starId);
            params.put("play_type", "" + playType);
            params.put("share", "" + shareResult);
            ReportApi.mtaRequst(params, "Tuijian_Video_tab_share");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the star chosen in the video filter as both its name and its numeric id.
     */
    public static void sensorsVideosfilter(String starName, int starId) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("star_name", starName);
            params.put("star_id", "" + starId);
            ReportApi.mtaRequst(params, "Videos_filter");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The click position is sent as a string, so position 3 becomes "3".
     */
    public static void sensorsVideoResourceClick(int clickPosition) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("click_position", "" + clickPosition);
            ReportApi.mtaRequst(params, "Video_resource_click");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sensorsIdolMoviesTab() {
        try {
            Map<String, String> params = new HashMap<>();
            ReportApi.mtaRequst(params, "IdolMovies_tab");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null star returns before any map is built, so no usersign event is sent. The sign_status
     * values follow the codes noted on the put below.
     */
    public static void sensorsSignClick(StarInfoListItem starInfoListItem, int signResult) {
        //非空校验
        if (starInfoListItem == null) {
            return;
        }
        try {
            Map<String, String> params = new HashMap<>();
            params.put("star_id", "" + starInfoListItem.getSid());
            params.put("star_name", starInfoListItem.getName());
            params.put("sign_status", "" + signResult);//1：第一次签到，2：补签，3：已签到
            ReportApi.mtaRequst(params, "usersign");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * There is no null check here: a null item throws NullPointerException inside the try, which
     * is printed, and no event is sent.
     */
    public static void sensorsMediaSocial(StarInfoListItem starInfoListItem) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("star_id", "" + starInfoListItem.getSid());
            params.put("star_name", starInfoListItem.getName());
            ReportApi.mtaRequst(params, "Star_Media_list");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mixes two stars: star_id and star_name come from the application's current star, and the
     * member fields come from the post's own star. The two lookups run before the try, so a null
     * detail throws out of this method. A null current star or member star fails inside the try
     * instead and drops the event.
     */
    public static void sensorsSocialSofa(MainFoundsocialDetailItem detail, int result) {
        StarInfoListItem topStar=IdolApplication.getInstance().getmCurrentStar();
        StarInfoListItem memberStar=detail.getStar();
        try {
            Map<String, String> params = new HashMap<>();
            params.put("star_id", "" + topStar.getSid());
            params.put("star_name", topStar.getName());
            params.put("star_member_id", "" + memberStar.getSid());
            params.put("star_member_name", memberStar.getName());
            // sns_newtype is worked out from the whole post by IdolUtilstatistical.getsnsNewtype,
            // not read from a single field.
            int snsNewType = IdolUtilstatistical.getsnsNewtype(detail);
            params.put("sns_newtype", "" + snsNewType);
            params.put("is_weibo_result", "" + result);
            ReportApi.mtaRequst(params, "Rob_sofa");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the scene that asked for Weibo authorization together with its outcome code.
     */
    public static void sensorsWeiboAuth(int scene,int authResult) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("authorization_scene", "" + scene);
            params.put("authorization_result", "" + authResult);
            ReportApi.mtaRequst(params, "Weibo_authorization");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same star and member keys as sensorsSocialSofa, adds the post id as sns_id and
     * has no result key. The same precondition applies: detail must not be null.
     */
    public static void sensorsTimeLineClick(MainFoundsocialDetailItem detail) {
        StarInfoListItem topStar=IdolApplication.getInstance().getmCurrentStar();
        StarInfoListItem memberStar=detail.getStar();
        try {
            Map<String, String> params = new HashMap<>();
            params.put("sns_id", detail.get_id());
            params.put("star_id", "" + topStar.getSid());
            params.put("star_name", topStar.getName());
            params.put("star_member_id", "" + memberStar.getSid());
            params.put("star_member_name", memberStar.getName());
            int snsNewType = IdolUtilstatistical.getsnsNewtype(detail);
            params.put("sns_newtype", "" + snsNewType);
            ReportApi.mtaRequst(params, "Timetable_more_click");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * download_result is always "1", because this helper takes no argument that could send 0.
     */
    public static void sensorsLoginBgDownload() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("download_result",""+1);//1 为点击 0 为未点击
            ReportApi.mtaRequst(params, "login_register_page_download_click");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null star returns early. The element code says which part of the sign-in popup was tapped.
     */
    public static void sensorsSignPopClick(StarInfoListItem startInfo,int element){
        //非空校验
        if(startInfo==null){
            return;
        }
        try {
            Map<String, String> params = new HashMap<>();
            params.put("star_id",""+startInfo.getSid());
            params.put("star_name", startInfo.getName());
            params.put("Popup_element",""+element);//1 开通VIP  2 重新开通 3 小程序     4 签到历史（pv）  5 积分明细入口点击量    6关闭弹窗
            ReportApi.mtaRequst(params, "sign_Popup_element_click");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * These six codes, 1 to 6, match the Popup_element values listed in the comment inside
     * sensorsSignPopClick.
     */
    public static final int ELEMENT_OPEN_VIP=1;
    public static final int ELEMENT_REOPEN_VIP=2;
    public static final int ELEMENT_GO_MINI_PROGRAM=3;
    public static final int ELEMENT_SIGN_HISTORY=4;
    public static final int ELEMENT_SCORE_ENTER=5;
    public static final int ELEMENT_CLOSE_POP=6;

    public static void sensorsGuardStarList() {
        try {
            Map<String, String> params = new HashMap<>();
            ReportApi.mtaRequst(params, "Guard_star_list_page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null live returns early, but a null gift throws inside the try and drops the event. A
     * missing live id, live title or gift star name is sent as "". A missing star id or star name
     * is sent as "0". For example, a star with sid 0 and name "A" gives star_id "0" and star_name
     * "A".
     */
    public static void payLiveSendGift(IdolLive liveDetail, Gift gift, StarInfoListItem starInfoItem) {

        //非空校验
        if (liveDetail == null) {
            return;
        }
        try {
            Map<String, String> params = new HashMap<>();
            if (!TextUtils.isEmpty(liveDetail.get_id())) {
                params.put("live_id", liveDetail.get_id());
            } else {
                params.put("live_id", "");
            }
            if (!TextUtils.isEmpty(liveDetail.getTitle())) {
                params.put("live_title", liveDetail.getTitle());
            } else {
                params.put("live_title", "");
            }
            // Gift fields are read without checks, so an exception from any of them drops the
            // whole event.
            params.put("gift_name", gift.getTitle());
            params.put("gift_id", gift.get_id());
            params.put("gift_price", "" + gift.getValue());
            params.put("gift_star_id", "" + gift.getStarid());
            if (!IdolUtil.isEmpty(gift.getStarname())) {
                params.put("gift_star_name", gift.getStarname());
            } else {
                params.put("gift_star_name", "");
            }
            //星际名称 id
            if (starInfoItem != null && starInfoItem.getSid() > 0) {
                params.put("star_id", "" + starInfoItem.getSid());
            } else {
                params.put("star_id", "" + "0");
            }
            if (starInfoItem != null && !TextUtils.isEmpty(starInfoItem.getName())) {
                params.put("star_name", starInfoItem.getName());
            } else {
                params.put("star_name", "" + "0");
            }
            ReportApi.mtaRequst(params, "IdolLiveActivity_snedgift");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 直播页面统计
     *
     * @param liveDetail
     * @param livePrePage
     */
    public static void sensorsLiveData(IdolLive liveDetail, int livePrePage) {

        //非空校验
        if (liveDetail == null) {
            return;
        }
        try {
            // As in payLiveSendGift, an empty id or title is sent as "" so the key is always
            // present.
            Map<String, String> params = new HashMap<>();
            if (!TextUtils.isEmpty(liveDetail.get_id())) {
                params.put("live_id", liveDetail.get_id());
            } else {
                params.put("live_id", "");
            }
            if (!TextUtils.isEmpty(liveDetail.getTitle())) {
                params.put("live_title", liveDetail.getTitle());
            } else {
                params.put("live_title", "");
            }
            // Without an author, both author keys are set to "" instead of being left out.
            if (liveDetail.getAuthor() != null) {
                params.put("live_user_id", liveDetail.getAuthor().get_id());
                params.put("live_user_nick", liveDetail.getAuthor().getNickname());
            } else {
                params.put("live_user_id", "");
                params.put("live_user_nick", "");
            }
            params.put("live_status", "" + liveDetail.getLive_status());
            // Star names are joined with commas. The i == 0 branch starts the string so there is
            // no leading comma: stars A, B and C give "A,B,C", and a single star gives "A". A null
            // or empty array gives "".
            if (liveDetail.getStars() != null && liveDetail.getStars().length > 0) {
                String starName = "";
                for (int i = 0; i < liveDetail.getStars().length; i++) {
                    if (i == 0) {
                        starName = liveDetail.getStars()[i].getName();
                    } else {
                        starName = starName + "," + liveDetail.getStars()[i].getName();
                    }
                }
                params.put("star_name", starName);
            } else {
                params.put("star_name", "");
            }
            params.put("live_type", "" + liveDetail.getLive_type());
            // live_pre_page is the caller's code for the page that opened the live room, passed
            // through unchanged.
            params.put("live_pre_page", "" + livePrePage);
            ReportApi.mtaRequst(params, "IdolLiveActivity");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sensorsVipCenter() {

        try {
            Map<String, String> params = new HashMap<>();
            ReportApi.mtaRequst(params, "vip_Center_page");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null currentStar throws inside the try, so the event is dropped rather than sent with
     * blank fields.
     */
    public static void sensorsHomepageAcClick(StarInfoListItem currentStar) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("star_id", "" + currentStar.getSid());
            params.put("star_name", currentStar.getName());
            ReportApi.mtaRequst(params, "user_privilege_homepage_leveltab_click");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * There is no null check on liveItem; a null item is caught inside the try and no event is
     * sent.
     */
    public static void sensorsHDliveBanner(IdolLive liveItem) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("live_id", liveItem.get_id());
            params.put("live_title", liveItem.getTitle());
            ReportApi.mtaRequst(params, "user_privilege_live_HD_click");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sensorsLiveQualityClick(IdolLive liveItem) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("live_id", liveItem.get_id());
            params.put("live_title", liveItem.getTitle());
            // Unlike the other live events, star_name here comes from getStar_tag rather than from
            // a star list.
            params.put("star_name", liveItem.getStar_tag());
            ReportApi.mtaRequst(params, "user_privilege_live_quality_click");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sensorsVideoAdClick() {
        try {
            Map<String, String> params = new HashMap<>();
            ReportApi.mtaRequst(params, "user_privilege_video_ad_click");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When collector is null, the collector_id and collector_nick keys are left out rather than
     * sent empty. The other keys are always added.
     */
    public static void mainPlanStarPhotoDetail(int starId, String starName, String picId, String collectionId, Collector collector) {
        try {
            Map<String, String> params=new HashMap<>();
            params.put("star_id",""+starId);
            params.put("star_name",starName);
            params.put("pic_id",picId);
            if (collector!=null){
                params.put("collector_id",collector.get_id());
                params.put("collector_nick",collector.getNickname());
            }
            params.put("collection_id", collectionId);
            ReportApi.mtaRequst(params, "MainPlanStarPhoto");

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Records a playback error code together with the live room's id and title; a null live drops
     * the event inside the try.
     */
    public static void idolLiveError(IdolLive live,int errcode) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("live_id", live.get_id());
            params.put("live_title", live.getTitle());
            params.put("error_code", ""+errcode);
            ReportApi.mtaRequst(params, "IdolLiveActivity_error");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records which photo in which collection had its original image opened, along with the star's
     * name and id.
     */
    public static void starPhotoClickOrigin(String collectionId,String photoId,String starName,int starId){
        try {
            Map<String, String> params = new HashMap<>();
            params.put("collection_id", collectionId);
            params.put("pic_id", photoId);
            params.put("star_name", starName);
            params.put("star_id", ""+starId);
            ReportApi.mtaRequst(params, "MainPlanStarPhoto_click_origin");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //虚拟币
    public static void sensorsShureH5Tips(String starId,String starName) {
        try {
            Map<String, String> params = new HashMap<>();
            // starId is already a String here, so "" + starId changes only a null id, which
            // becomes the text "null".
            params.put("star_id", ""+starId);
            params.put("star_name", starName);
            ReportApi.mtaRequst(params, "ShureH5_Tips");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same keys as sensorsShureH5Tips but a different event name, so showing a tip and
     * clicking it can be counted apart.
     */
    public static void sensorsShureH5TipsClick(String starId,String starName) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("star_id", ""+starId);
            params.put("star_name", starName);
            ReportApi.mtaRequst(params, "ShureH5_Tips_click");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the on/off state together with who the user is and which device they use.
     */
    public static void sensorsAixiaodouonoff(int aixiaodou) {
        try {
            Map<String, String> params = new HashMap<>();

            params.put("on_off_state", ""+aixiaodou);
            // A login state of 1 sends the stored user id with login "1". Any other state sends
            // IdolUtil.getUniqueId() with login "0", so idol_id is filled in either way.
            if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext())==1){
                params.put("idol_id", UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()));
                params.put("login", "1");
            }else {
                params.put("idol_id", IdolUtil.getUniqueId());
                params.put("login", "0");
            }
            // Spaces are removed from the model name: a model "AB 12" is sent as "AB12". The OS
            // release string is sent as is.
            params.put("equipment_id", Build.MODEL.replace(" ", ""));
            params.put("os_version", Build.VERSION.RELEASE);

            ReportApi.mtaRequst(params, "Aixiaodou_on_off");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    //爱偶个星的统计
    public static void sensorsAixiaodouTips(String tipsId) {
        // A null or empty tipsId is stored as tips_id "0"; any other value is stored as given.
        if (tipsId!=null && !TextUtils.isEmpty(tipsId)){
            try {
                Properties properties = new Properties();
                properties.put("tips_id",""+tipsId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            try {
                Properties properties = new Properties();
                properties.put("tips_id","0");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static void sensorsAixiaodouTipsClick(String tipsId) {
        // Uses the same rule as sensorsAixiaodouTips: a null or empty id becomes tips_id "0".
        if (tipsId!=null && !TextUtils.isEmpty(tipsId)){
            try {
                Properties properties = new Properties();
                properties.put("tips_id",""+tipsId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            try {
                Properties properties = new Properties();
                properties.put("tips_id","0");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
