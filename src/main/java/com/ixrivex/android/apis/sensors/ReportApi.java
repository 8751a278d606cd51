/*
 * Builds analytics event properties for app actions such as renew and guard clicks, page views,
 * VIP benefits, add-group popups and banners, ad loading and verification, support prompts and
 * short-video playback. Each public method packs string key/value pairs into a new HashMap and
 * hands it, with a fixed event id, to mtaRequst, which copies the pairs into a Properties object.
 * Most star-related methods return early on a null StarInfoListItem. Three guard-click and
 * log-page methods first fetch star data by id through StarInfoSingleDataTask and build their
 * event only in the success callback.
 */
package com.ixrivex.android.apis.sensors;

import com.ixrivex.android.activity.main.news.v2.task.StarInfoSingleDataCallback;
import com.ixrivex.android.activity.main.news.v2.task.StarInfoSingleDataTask;
import com.ixrivex.android.apis.bean.Guides;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.util.logger.Logs;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ReportApi {
    /**
     * Copies every entry of map into a Properties object created on each call, so calls share no
     * state and the order of calls does not matter.
     */
    public static void mtaRequst(Map<String, String> map, String eventkey) {
        try {
            Properties pro = new Properties();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // Properties is a Hashtable, so a null key or value throws NullPointerException,
                // for example a star name that is null; the copy stops at that entry.
                pro.put(entry.getKey(), entry.getValue());
            }
            //仅组装事件属性，不再实际上报
        } catch (Exception e) {
            // The loop sits inside the try, so a null map, a null entry or any other exception is
            // printed here and never reaches the caller.
            e.printStackTrace();
        }
    }


    //续费系列：点击
    //按来源区分签到或守护
    public static void mtaRenewClick(int from_status) {
        Map<String, String> map = new HashMap<>();
        // from_status 1 (FROM_RENEW_SIGN) gives Recovery_Sign_in_click; 2 (FROM_RENEW_GURAD) or
        // any other value gives Recovery_Guard_click. The map stays empty, so only the event id
        // varies.
        String id = from_status == ReportConstant.FROM_RENEW_SIGN
                ?
                "Recovery_Sign_in_click"
                :
                "Recovery_Guard_click";
        mtaRequst(map, id);
    }


    //重要时刻列表：浏览
    //（id：Important_moment_list）
    public static void mtaMomentUv(StarInfoListItem starInfo) {
        Map<String, String> map = new HashMap<>();
        // starInfo must be non-null here, since this method has no early return. Concatenating
        // with "" turns the sid into text because the map holds only strings.
        map.put("star_id", starInfo.getSid() + "");
        map.put("star_name", starInfo.getName());
        mtaRequst(map, "Important_moment_list");
    }

    //重要时刻列表：守护
    public static void mtaMomentRenew(StarInfoListItem starInfo) {
        // A null starInfo ends the call before any map is built, so no event is assembled.
        if (starInfo == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("star_id", starInfo.getSid() + "");
        map.put("star_name", starInfo.getName());
        mtaRequst(map, "Important_moment_list_Guard");
    }
    //VIP专区系列：浏览
    //（浏览id：Vip_area_tab）
    public static void mtaVipAreaTabUv() {
        Map<String, String> map = new HashMap<>();
        mtaRequst(map, "Vip_area_tab");
    }

    //VIP专区，领取福利
    //附带当前用户状态
    public static void mtaBoonReceive() {
        Map<String, String> map = new HashMap<>();
        // The status label is read at call time from login state and stored VIP level, so it
        // reflects the user's state when the benefit is received.
        map.put("User_status", ReportMethod.getUserStatus());
        mtaRequst(map, "Receive_benefits");
    }


    //新版本视频直播通道系列：浏览
    //（浏览id：MainHomepageVideo_live_new）
    public static void mtaVideoLiveTabUv() {
        Map<String, String> map = new HashMap<>();
        mtaRequst(map, "MainHomepageVideo_live_new");
    }


    //登录态失效系列、登录态失效
    //id:login_state_invalid
    public static void mtaLoginInvalid() {
        Map<String, String> map = new HashMap<>();
        mtaRequst(map, "login_state_invalid");
    }

    //签到页：浏览
    public static void mtaSigninpage() {
        Map<String, String> map = new HashMap<>();
        mtaRequst(map, "Sign_in_page");
    }

    //一键按钮：点击（One_key_patch_click）
    public static void mtaOnekeypatchclick() {
        Map<String, String> map = new HashMap<>();
        mtaRequst(map, "One_key_patch_click");
    }

    //签到页守护按钮：点击，先查询明星信息再上报
    public static void mtaSigninpageGuardclick(int starId) {
        // The event depends on a star lookup for starId. Nothing is assembled until the success
        // callback runs.
        StarInfoSingleDataTask starinfoSingleDataTask = new StarInfoSingleDataTask();
        starinfoSingleDataTask.getStarSingleData(starId, new StarInfoSingleDataCallback() {
            @Override
            public void getStarSingleDataSuccess(StarInfoListItem starInfoListItem) {
                // A null item from a successful lookup is skipped the same way as a failure, so
                // the event is built only when star data is present.
                if (starInfoListItem != null) {
                    Logs.i(">>>+++sensorIdolGuardianMainPage==" + starInfoListItem);
                    Map<String, String> map = new HashMap<>();
                    map.put("star_id", starInfoListItem.getSid() + "");
                    map.put("star_name", starInfoListItem.getName());
                    mtaRequst(map, "Sign_in_page_Guard_click");
                }
            }

            // The error callback is empty, so a failed lookup produces no event and no log.
            @Override
            public void getStarSingleDataError() {

            }
        });
    }

    //续费系列：签到点击
    //（行为：点击 id：Recovery_Sign_in_click）
    public static void mtaRecoverySigninclick() {
        Map<String, String> map = new HashMap<>();
        mtaRequst(map, "Recovery_Sign_in_click");
    }

    //补偿优惠：签到点击
    public static void mtaSupplementPreferentialSigninclick() {
        Map<String, String> map = new HashMap<>();
        mtaRequst(map, "Supplement_Preferential_Sign_in_click");
    }


    //守护记录页：浏览
    //（id：Guard_log_page）
    public static void mtaGuardlogpage(int starId) {
        // Follows the same lookup-then-build pattern as mtaSigninpageGuardclick, differing only in
        // the event id Guard_log_page.
        StarInfoSingleDataTask starinfoSingleDataTask = new StarInfoSingleDataTask();
        starinfoSingleDataTask.getStarSingleData(starId, new StarInfoSingleDataCallback() {
            @Override
            public void getStarSingleDataSuccess(StarInfoListItem starInfoListItem) {
                if (starInfoListItem != null) {
                    Logs.i(">>>+++sensorIdolGuardianMainPage==" + starInfoListItem);
                    Map<String, String> map = new HashMap<>();
                    map.put("star_id", starInfoListItem.getSid() + "");
                    map.put("star_name", starInfoListItem.getName());
                    mtaRequst(map, "Guard_log_page");
                }
            }

            @Override
            public void getStarSingleDataError() {

            }
        });

    }

    //一键守护：点击
    //(行为：点击 id：One_key_Guard_click）
    public static void mtaOnekeyGuardclick() {
        Map<String, String> map = new HashMap<>();
        mtaRequst(map, "One_key_Guard_click");
    }

    //守护页守护按钮：点击
    //(行为：点击 id：Guard_page_Guard_click）
    public static void mtaGuardpageGuardclick(int starId) {
        // Follows the same lookup-then-build pattern, with event id Guard_page_Guard_click.
        StarInfoSingleDataTask starinfoSingleDataTask = new StarInfoSingleDataTask();
        starinfoSingleDataTask.getStarSingleData(starId, new StarInfoSingleDataCallback() {
            @Override
            public void getStarSingleDataSuccess(StarInfoListItem starInfoListItem) {
                if (starInfoListItem != null) {
                    Logs.i(">>>+++sensorIdolGuardianMainPage==" + starInfoListItem);
                    Map<String, String> map = new HashMap<>();
                    map.put("star_id", starInfoListItem.getSid() + "");
                    map.put("star_name", starInfoListItem.getName());
                    mtaRequst(map, "Guard_page_Guard_click");
                }
            }

            @Override
            public void getStarSingleDataError() {

            }
        });
    }


    //续费系列：守护点击
    public static void mtaRecoveryGuardclick() {
        Map<String, String> map = new HashMap<>();
        mtaRequst(map, "Recovery_Guard_click");
    }

    //补偿优惠：守护点击
    //（id：Supplement_Preferential_Guard_click）
    public static void mtaSupplementPreferentialGuardclick() {
        Map<String, String> map = new HashMap<>();
        mtaRequst(map, "Supplement_Preferential_Guard_click");
    }

    //系统公告弹窗按钮：点击
    public static void mtaSystemBulletinPopupbuttonclick(String buttonWordding) {
        Map<String, String> map = new HashMap<>();
        // The button text is stored as given. A null value makes the Properties copy throw, and
        // mtaRequst catches it.
        map.put("button_wordding", buttonWordding);
        mtaRequst(map, "System_Bulletin_Popup_button_click");
    }


    //天使按钮：点击
    public static void mtaAngelBtnClick(
            StarInfoListItem starInfo) {
        // Returns without building anything when starInfo is null, like the other angel and
        // add-group methods below.
        if (starInfo == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("star_id", starInfo.getSid() + "");
        map.put("star_name", starInfo.getName());
        mtaRequst(map, "AngelButton_Click");
    }

    //绑定天使-弹窗展示
    public static void mtaBindDialogShow(
            StarInfoListItem starInfo, String messageId) {
        if (starInfo == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("star_id", starInfo.getSid() + "");
        map.put("star_name", starInfo.getName());
        // messageId is passed through as given, so a null id ends the copy in mtaRequst at that
        // entry.
        map.put("message_id", messageId);
        mtaRequst(map, "AngelMSG_View");
    }

    //绑定天使-弹窗按钮点击
    public static void mtaDialogBtnClick(StarInfoListItem starInfo, String buttonid) {
        if (starInfo == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("star_id", starInfo.getSid() + "");
        map.put("star_name", starInfo.getName());
        map.put("button_id", buttonid);
        mtaRequst(map, "AngleMSG_Button_Click");
    }

    //加群-全屏弹窗展示
    public static void mtaAddGpDialogShow(
            StarInfoListItem starInfo, Guides guides) {
        if (starInfo == null) {
            return;
        }
        // starInfo is null-checked but guides is not, and getPlatformType is called on it below,
        // so callers must pass a non-null guides.
        Logs.i("Addgroup_Full_screen_Popup_View guides ==" + guides);
        Map<String, String> map = new HashMap<>();
        map.put("star_id", starInfo.getSid() + "");
        map.put("star_name", starInfo.getName());
        map.put("addgroup_type", guides.getPlatformType());
        // The channel comes from the platform type: "all" in any letter case, for example "ALL",
        // gives "2", and any other type gives "1".
        map.put("channel", guides.getPlatformType().equalsIgnoreCase("all") ? "2" : "1");
        mtaRequst(map, "Addgroup_Full_screen_Popup_View");
    }

    //加群-全屏弹窗按钮点击
    public static void mtaAddGpBtnClick(StarInfoListItem starInfo, Guides guides) {
        if (starInfo == null) {
            return;
        }
        Logs.i("Addgroup_Full_screen_Popup_button_click guides ==" + guides);
        Map<String, String> map = new HashMap<>();
        map.put("star_id", starInfo.getSid() + "");
        map.put("star_name", starInfo.getName());
        map.put("addgroup_type", guides.getPlatformType());
        // Same addgroup_type and channel derivation as mtaAddGpDialogShow, so the view event and
        // the click event stay comparable.
        map.put("channel", guides.getPlatformType().equalsIgnoreCase("all") ? "2" : "1");
        mtaRequst(map, "Addgroup_Full_screen_Popup_button_click");
    }

    //加群-微信弹窗展示
    public static void mtaAddGpWxShow(StarInfoListItem starInfo, Guides guides, int preStep) {
        if (starInfo == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("star_id", starInfo.getSid() + "");
        map.put("star_name", starInfo.getName());
        map.put("addgroup_type", guides.getPlatformType());
        // preStep is stored as its decimal text, for example 3 becomes "3".
        map.put("pre_step", preStep + "");

        mtaRequst(map, "Addgroup_screen_Popup_View");
    }

    //加群-微信弹窗复制按钮点击
    public static void mtaAddGpWxCopy(StarInfoListItem starInfo, Guides guides) {
        if (starInfo == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("star_id", starInfo.getSid() + "");
        map.put("star_name", starInfo.getName());
        // Unlike the full-screen popup events, this copy event records addgroup_type but no
        // channel.
        map.put("addgroup_type", guides.getPlatformType());

        mtaRequst(map, "Addgroup_screen_Popup_button_click");
    }

    //加群-点击qq按钮
    public static void mtaAddgroupClickQQ(StarInfoListItem starInfo) {
        if (starInfo == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("star_id", starInfo.getSid() + "");
        map.put("star_name", starInfo.getName());
        mtaRequst(map, "Addgroup_screen_Popup_button_click_qq");
    }

    //加群-点击微信按钮
    public static void mtaAddgroupClickWX(StarInfoListItem starInfo) {
        if (starInfo == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("star_id", starInfo.getSid() + "");
        map.put("star_name", starInfo.getName());
        mtaRequst(map, "Addgroup_screen_Popup_button_click_wx");
    }

    //加群-Banner展示
    public static void mtaAddgroupBannerView(StarInfoListItem starInfo, Guides guides) {
        if (starInfo == null) {
            return;
        }
        Logs.i("Addgroup_Banner_View guides ==" + guides);
        Map<String, String> map = new HashMap<>();
        map.put("star_id", starInfo.getSid() + "");
        map.put("star_name", starInfo.getName());
        map.put("addgroup_type", guides.getPlatformType());
        // Same "all" → "2", otherwise "1" rule as the popup events.
        map.put("channel", guides.getPlatformType().equalsIgnoreCase("all") ? "2" : "1");
        mtaRequst(map, "Addgroup_Banner_View");
    }

    //加群-Banner点击
    public static void mtaAddgroupBannerclick(StarInfoListItem starInfo, Guides guide) {
        // Both arguments are checked here, so a null guide ends the call before getPlatformType is
        // reached.
        if (starInfo == null || guide == null) {
            return;
        }
        Logs.i("Addgroup_Banner_click guides ==" + guide);
        Map<String, String> map = new HashMap<>();
        map.put("star_id", starInfo.getSid() + "");
        map.put("star_name", starInfo.getName());
        // Only channel is recorded for this click, with no addgroup_type key.
        map.put("channel", guide.getPlatformType().equalsIgnoreCase("all") ? "2" : "1");
        mtaRequst(map, "Addgroup_Banner_click");
    }

    public static void mtaLoading_Ad(int trigger_screenName) {
        Map<String, String> map = new HashMap<>();
        // The ad events share one shape: the int screen code becomes text under
        // trigger_screenname, and only the event id differs between methods.
        map.put("trigger_screenname", trigger_screenName + "");
        mtaRequst(map, "Loading_Ad");
    }

    public static void mtaLoad_Ad_false(int trigger_screenName) {
        Map<String, String> map = new HashMap<>();
        map.put("trigger_screenname", trigger_screenName + "");
        mtaRequst(map, "Load_Ad_false");
    }

    public static void mtaLoad_Ad_true(int trigger_screenName) {
        Map<String, String> map = new HashMap<>();
        map.put("trigger_screenname", trigger_screenName + "");
        mtaRequst(map, "Load_Ad_true");
    }

    public static void mtaAdclose(int trigger_screenName) {
        Map<String, String> map = new HashMap<>();
        map.put("trigger_screenname", trigger_screenName + "");
        // The event id onAdClose does not follow the method name, so match on this string rather
        // than on mtaAdclose.
        mtaRequst(map, "onAdClose");
    }

    public static void mtaAdverifyDone(int trigger_screenName) {
        Map<String, String> map = new HashMap<>();
        map.put("trigger_screenname", trigger_screenName + "");
        mtaRequst(map, "AdVerifyDone_true");
    }

    public static void mtaAdverifyError(int trigger_screenName) {
        Map<String, String> map = new HashMap<>();
        map.put("trigger_screenname", trigger_screenName + "");
        mtaRequst(map, "AdVerifyDone_Error");
    }

    public static void angelgetstarShow(int enter) {
        Map<String, String> map = new HashMap<>();
        // The int enter code becomes text under the key enter; angelgetstar uses the same key with
        // a different event id.
        map.put("enter", enter + "");
        mtaRequst(map, "angelgetstarShow");
    }

    public static void angelgetstar(int enter) {
        Map<String, String> map = new HashMap<>();
        map.put("enter", enter + "");
        mtaRequst(map, "angelgetstar");
    }

    public static void angelgetstarvideo() {
        Map<String, String> map = new HashMap<>();
        // This event carries no properties, only its id.
        mtaRequst(map, "angelgetstarvideo");
    }

    public static void angelactivityshow(int enter) {
        Map<String, String> map = new HashMap<>();
        map.put("enter", enter + "");
        mtaRequst(map, "angelactivityshow");
    }

    public static void angelactivitypick(int enter) {
        Map<String, String> map = new HashMap<>();
        map.put("enter", enter + "");
        mtaRequst(map, "angelactivitypick");
    }


    //support
    public static void supportgetstarShow(int enter, int starid, String starname) {

        Map<String, String> map = new HashMap<>();
        map.put("enter", enter + "");
        // Support events use the keys starid and starname, unlike the star_id and star_name keys
        // of the add-group events.
        map.put("starid", starid + "");
        map.put("starname", starname);
        mtaRequst(map, "supportgetstarShow");
    }

    public static void supportgetstar(int enter, int starid, String starname) {
        Map<String, String> map = new HashMap<>();
        map.put("enter", enter + "");
        map.put("starid", starid + "");
        map.put("starname", starname);
        mtaRequst(map, "supportgetstar");
    }

    public static void supportgetstarvideo() {
        Map<String, String> map = new HashMap<>();
        mtaRequst(map, "supportgetstarvideo");
    }

    public static void supportacitivshow(int enter, int starid, String starname) {
        Map<String, String> map = new HashMap<>();
        map.put("enter", enter + "");
        map.put("starid", starid + "");
        map.put("starname", starname);
        // The event id here is supportacitivalertshow, which is not the same as the method name.
        mtaRequst(map, "supportacitivalertshow");
    }

    public static void supportactivdownshow(int starid, String starname) {
        Map<String, String> map = new HashMap<>();
        map.put("starid", starid + "");
        map.put("starname", starname);
        // This event and supporthideactivepick take no enter code, only the star id and name.
        mtaRequst(map, "supportactivdownshow");
    }

    public static void supporthideactivepick(int starid, String starname) {
        Map<String, String> map = new HashMap<>();
        map.put("starid", starid + "");
        map.put("starname", starname);
        mtaRequst(map, "supporthideactivepick");
    }

    public static void supportactivepick(int enter, int starid, String starname) {
        Map<String, String> map = new HashMap<>();
        map.put("enter", enter + "");
        map.put("starid", starid + "");
        map.put("starname", starname);
        mtaRequst(map, "supportactivepick");
    }


    //视频播放信息埋点
    public static void shortvideo_Play(int starid, String starname, String user_id, String video_id, String video_name) {
        Map<String, String> map = new HashMap<>();
        map.put("star_id", starid + "");
        map.put("star_name", starname);
        // user_id, video_id and video_name are stored as given, so any null one ends the copy in
        // mtaRequst at that entry.
        map.put("user_id", user_id);
        map.put("video_id", video_id);
        map.put("video_name", video_name);
        mtaRequst(map, "shortvideo_Play");
    }

    //视频播放错误
    public static void shortvideo_Playerror(int starid, String starname, String user_id, String video_id, String video_name) {
        Map<String, String> map = new HashMap<>();
        map.put("star_id", starid + "");
        map.put("star_name", starname);
        map.put("user_id", user_id);
        map.put("video_id", video_id);
        map.put("video_name", video_name);
        // Uses the same five keys as shortvideo_Play, so play events and error events can be
        // joined on video_id.
        mtaRequst(map, "shortvideo_Playerror");
    }

    //视频为空
    public static void shortvideo_Empty(int starid, String starname, String user_id) {
        Map<String, String> map = new HashMap<>();
        map.put("star_id", starid + "");
        // This event uses the key starname, while the two play events above use star_name.
        map.put("starname", starname);
        map.put("user_id", user_id);
        mtaRequst(map, "shortvideo_Empty");
    }

    public static void noVideoAd() {
        Map<String, String> map = new HashMap<>();
        // The event id is no_video_id, with an empty property map.
        mtaRequst(map, "no_video_id");
    }


}
