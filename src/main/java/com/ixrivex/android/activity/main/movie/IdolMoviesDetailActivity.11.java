package com.ixrivex.android.activity.main.movie;

import android.content.Context;
import android.view.View;

import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.apis.GetHotMoviesDetailRequest;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.IdolGame;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.apis.bean.ProgramDetail;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.TelevisionLive;
import com.ixrivex.android.apis.bean.TelevisionRelateVideo;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.HttpUrlParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.HotMoviesFollowedListParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolMoviesDetailPlayprogressParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolOpenManuParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The detail screen for one collection. A background task loads the collection, derives follow and
 * selection state, and builds a typed row list in a fixed order for the handler to pick up.
 */
public class IdolMoviesDetailActivity extends BaseActivity {
    private Context context;
    private RestHttpUtil restHttpUtil;
    private String collectionId;
    private GetHotMoviesDetailResponse getHotMoviesDetailResponse = new GetHotMoviesDetailResponse();
    private String playingId;
    private int copyright = 0;
    /**
     * type starts at 2 and is replaced by the parsed response type on each valid load.
     */
    private int type = 2;

    private String sysTime;
    private List<NativeExpressADView> nativeExpressADViews;
    private List<ApiTemplateView> apiTemplateViews;
    /**
     * The rows are rebuilt in full by each successful load. Their order is the order of appends in
     * the task: row 0, game, live, episodes, relate, ad, cast, related, recommend, then row 12.
     */
    private ArrayList<ProgramDetail> programDetailTempArrayList = new ArrayList<ProgramDetail>();
    /**
     * This list is refilled from relatedList only when that array's first entry has a usable id.
     */
    private ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideorelatedArrayList = new ArrayList<StarPlanVideoDetailResponse>();
    /**
     * This list is refilled from recommendList only when that array's first entry has a usable id.
     */
    private ArrayList<GetHotMoviesDetailResponse> hotMoviesDetailResponserecommendArrayList = new ArrayList<GetHotMoviesDetailResponse>();
    private IdolGame idolGame;
    myHandler handler = new myHandler(this);


    /**
     * 获取详情数据信息
     */
    class InitProgramDetailDataTask extends Thread {
        /**
         * mode selects which message each network error sends. Only 10 and 11 are mapped, and any
         * other value makes onRestException log instead of notifying the handler.
         */
        private int mode;
        /**
         * This field shadows the activity's collectionId within the task, and the request path
         * reads this one.
         */
        private String collectionId;

        /**
         * run executes on the task's own thread. All results leave through handler messages, which
         * are sent from the response listener.
         */
        @Override
        public void run() {
            super.run();

            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imeiString = IdolUtil.getIMEI(context.getApplicationContext());
            String macString = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++imei ==" + imeiString);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++mac ==" + macString);
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++IdolUtil.onVpnstate(context) ==" + IdolUtil.onVpnstate(context));

            String pathString = "";
            // Inside this task, collectionId is the task's own field, which shadows the activity's
            // field of the same name, so the path is built from the task's value. For example,
            // collectionId "5a1", VPN state 0, unique id "u1" and version code 312 give
            // "/5a1.json?vn=0&unique_id=u1&version=312&app_platform=android".
            pathString = "/" + collectionId + ".json" + "?vn=" + IdolUtil.onVpnstate(context) + "&" + "unique_id=" + IdolUtil.getUniqueId() + "&" + "version=" + IdolUtil.getVersionCode(context) + "&" + "app_platform=" + "android";
            Logger.LOG("IdolMoviesDetailActivity", pathString);
            Logs.i(pathString);
            // The builder below receives only the channel, IMEI and MAC. The per-collection path
            // goes only into HttpUrlParamSharedPreference, and it is written before the request is
            // created and sent, so this write has to stay ahead of the builder call.
            HttpUrlParamSharedPreference.getInstance().setStaticHttpUrlInsp(IdolApplication.getContext(), pathString);

            GetHotMoviesDetailRequest mReq = new GetHotMoviesDetailRequest.Builder(channelId, imeiString, macString).create();

            // Exactly one of onComplete or onRestException is expected per request. Both report
            // only through handler messages, using 100847 for success and 100848 for an empty or
            // invalid response.
            restHttpUtil.request(mReq, new ResponseListener<GetHotMoviesDetailResponse>() {
                @Override
                public void onComplete(GetHotMoviesDetailResponse response) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesDetailResponse ==" + response);
                    if (response != null) {
                        // An id that is null, empty or the literal text "null" (any case) is
                        // handled like a null response, and 100848 is sent. No field is changed on
                        // that path.
                        if (response.get_id() != null && !response.get_id().equalsIgnoreCase("") && !response.get_id().equalsIgnoreCase("null")) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesDetailResponse != null");
                            //update view content
                            getHotMoviesDetailResponse = response;

                            // The selection pass runs only when both a playingId and a sublist are
                            // present. Each entry is then set selected exactly when its id equals
                            // playingId, ignoring case, which leaves at most the matching entries
                            // selected.
                            if(playingId != null && !StringUtil.isEmpty(playingId) && getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getSublist() != null){
                                for (int i = 0; i < getHotMoviesDetailResponse.getSublist().length; i++) {
                                    TelevisionSublist televisionSublist = getHotMoviesDetailResponse.getSublist()[i];
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesDetailResponse IdolMoviesDetailActivity.this.playingId ==" + IdolMoviesDetailActivity.this.playingId);
                                    if(televisionSublist != null){
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesDetailResponse televisionSublist.get_id ==" + televisionSublist.get_id());
                                    }
                                    if(televisionSublist != null && televisionSublist.get_id() != null && televisionSublist.get_id().equalsIgnoreCase(IdolMoviesDetailActivity.this.playingId)){
                                        televisionSublist.setSelected(true);
                                        // This uses the activity's collectionId, not the task's
                                        // shadowing field, as the key for the stored play index.
                                        // The stored value is the playing id, and it is written
                                        // once for every matching entry.
                                        IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(IdolApplication.getContext(), IdolMoviesDetailActivity.this.collectionId, IdolMoviesDetailActivity.this.playingId);
                                    }else {
                                        televisionSublist.setSelected(false);
                                    }
                                }
                            }

                            copyright = response.getCopyright();
                            // sysTime holds the local clock in milliseconds, as text, at the
                            // moment the response was handled, not a server time.
                            sysTime = String.valueOf(System.currentTimeMillis());
                            // type is overwritten from the response here, before the episode and
                            // relate rows are chosen, so the default of 2 only matters until a
                            // valid response arrives.
                            type = Integer.valueOf(response.getType());

                            //{关注状态通过本地关注列表判断}start
                            ArrayList<Movie> hotMoviesFollowedArrayList = HotMoviesFollowedListParamSharedPreference.getInstance().getHotMoviesFollowedListArrayList(context);

                            // A non-empty local followed list takes precedence. If any entry's id
                            // matches the response id, ignoring case, the status is 100741
                            // whatever the server's isFollow says. With no match, or with a null
                            // or empty list, only an isFollow of "true" (any case) gives 100741,
                            // and everything else, including null, gives 100747.
                            if(hotMoviesFollowedArrayList != null && hotMoviesFollowedArrayList.size() > 0){
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++hotMoviesFollowedArrayList !=null>>>>>>");
                                boolean followedVideoFlag = false;
                                if (hotMoviesFollowedArrayList != null && hotMoviesFollowedArrayList.size() > 0) {
                                    for (int i = 0; i < hotMoviesFollowedArrayList.size(); i++) {
                                        Movie hotMoviesFollowedMovie = hotMoviesFollowedArrayList.get(i);
                                        if (hotMoviesFollowedMovie != null && hotMoviesFollowedMovie.get_id() != null && getHotMoviesDetailResponse != null && hotMoviesFollowedMovie.get_id().equalsIgnoreCase(getHotMoviesDetailResponse.get_id())) {
                                            followedVideoFlag = true;
                                        }
                                    }
                                }

                                if (followedVideoFlag == false) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++没有存在关注视频数据>>>>>>");
                                        if(getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getIsFollow() != null && getHotMoviesDetailResponse.getIsFollow().equalsIgnoreCase("true")){
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++没有存在关注视频数据 getHotMoviesDetailResponse.getIsFollow ==>>>>>>true++++>>>>");
                                            getHotMoviesDetailResponse.setFollow_status(100741);
                                        }else {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++没有存在关注视频数据 getHotMoviesDetailResponse.getIsFollow ==>>>>>>false++++>>>>");
                                            getHotMoviesDetailResponse.setFollow_status(100747);
                                        }
                                } else {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++存在关注视频数据>>>>");
                                    getHotMoviesDetailResponse.setFollow_status(100741);
                                }
                            }else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++hotMoviesFollowedArrayList ==null>>>>>>");
                                if(getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getIsFollow() != null && getHotMoviesDetailResponse.getIsFollow().equalsIgnoreCase("true")){
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++hotMoviesFollowedArrayList ==null +++ getHotMoviesDetailResponse.getIsFollow ==>>>>>>true++++>>>>");
                                    getHotMoviesDetailResponse.setFollow_status(100741);
                                }else {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++hotMoviesFollowedArrayList ==null +++ getHotMoviesDetailResponse.getIsFollow ==>>>>>>false++++>>>>");
                                    getHotMoviesDetailResponse.setFollow_status(100747);
                                }
                            }
                            //{关注状态通过本地关注列表判断}end

                            String _id = getHotMoviesDetailResponse.get_id();
                            String add_time = getHotMoviesDetailResponse.getAdd_time();
                            int episode_count = getHotMoviesDetailResponse.getEpisode_count();
                            String title = getHotMoviesDetailResponse.getTitle();
                            int typeValue = Integer.valueOf(getHotMoviesDetailResponse.getType());
                            int share_num = getHotMoviesDetailResponse.getShare_num();
                            String web_url = getHotMoviesDetailResponse.getWeb_url();

                            String download_page = getHotMoviesDetailResponse.getDownload_page();
                            String download_page_pass = getHotMoviesDetailResponse.getDownload_page_pass();
                            String download_desc = getHotMoviesDetailResponse.getDownload_desc();
                            String update_desc = getHotMoviesDetailResponse.getUpdate_desc();
                            String update_desc_str = getHotMoviesDetailResponse.getUpdate_desc_str();
                            int download_type = getHotMoviesDetailResponse.getDownload_type();

                            ImgItem cover = getHotMoviesDetailResponse.getCover();
                            ImgItem screen_img = getHotMoviesDetailResponse.getScreen_img();
                            getHotMoviesDetailResponse.getSubcount();
                            TelevisionSublist[] sublist = getHotMoviesDetailResponse.getSublist();
                            TelevisionRelateVideo[] relate_video_list = getHotMoviesDetailResponse.getRelate_video_list();
                            TelevisionLive televisionLive = getHotMoviesDetailResponse.getLive_obj();
                            StarInfoListItem[] starList = getHotMoviesDetailResponse.getStarlist();
                            StarPlanVideoDetailResponse[] relatedList = getHotMoviesDetailResponse.getRelatedList();
                            GetHotMoviesDetailResponse[] recommendList = getHotMoviesDetailResponse.getRecommendList();

                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++_id ==" + _id);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++add_time ==" + add_time);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++episode_count ==" + episode_count);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++title ==" + title);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type ==" + typeValue);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++share_num ==" + share_num);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++web_url ==" + web_url);

                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_page ==" + download_page);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_page_pass ==" + download_page_pass);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_desc ==" + download_desc);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++update_desc ==" + update_desc);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++update_desc_str ==" + update_desc_str);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_type ==" + download_type);

                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++cover ==" + cover);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++screen_img ==" + screen_img);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==" + sublist);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==" + relate_video_list);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==" + televisionLive);
                            if (starList != null) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList ==" + Arrays.toString(starList));
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList == null>>>>>>");
                            }
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList ==" + relatedList);
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList ==" + recommendList);


                            if (sublist != null && sublist.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist !=null>>>>>>");
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist.length ==" + sublist.length);
                                for (int i = 0; i < sublist.length; i++) {
                                    TelevisionSublist televisionSublist = sublist[i];

                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionSublist ==" + televisionSublist);
                                    if (IdolGlobalConfig.DEBUG_CURRENT_VERSION) {
                                    }
                                }
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==null>>>>>>");
                            }
                            if (relate_video_list != null && relate_video_list.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list.length ==" + relate_video_list.length);
                                for (int i = 0; i < relate_video_list.length; i++) {
                                    TelevisionRelateVideo televisionRelateVideo = relate_video_list[i];
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionRelateVideo ==" + televisionRelateVideo);
                                }
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                            }
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==" + televisionLive);


                            // The shared row list is emptied before every rebuild, so a repeated
                            // load replaces the rows instead of appending a second copy.
                            if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                                programDetailTempArrayList.clear();
                            }

                            //01.IMAGEVIEW
                            ProgramDetail programDetail01 = new ProgramDetail();
                            // The row of type 0 is always the first one appended, whatever the
                            // response holds.
                            programDetail01.setItemType(0);
                            programDetailTempArrayList.add(programDetail01);

                            // 02.游戏画报
                            final int downloadFlag = IdolOpenManuParamSharedPreference.getInstance().getdownloadSwitchParam(IdolApplication.getContext());
                            // On channel "S00101" the game row (29) also needs the download switch
                            // to equal 1. On every other channel it depends only on idolGame being
                            // non-null when the response is handled.
                            if(IdolUtil.getChanelId(IdolApplication.getContext()) != null && IdolUtil.getChanelId(IdolApplication.getContext()).equalsIgnoreCase("S00101")){
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>+++IDOL_CHANNEL_S00101+++>>>");
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>+++IDOL_CHANNEL_S00101 download+++>>>" + downloadFlag);
                                if(downloadFlag == 1){
                                    if (idolGame != null) {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame !=null>>>>>>");
                                        ProgramDetail programDetail28 = new ProgramDetail();
                                        programDetail28.setItemType(29);
                                        programDetailTempArrayList.add(programDetail28);
                                    } else {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame ==null>>>>>>");
                                    }
                                }
                            }else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>+++!IDOL_CHANNEL_S00101+++>>>");
                                if (idolGame != null) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame !=null>>>>>>");
                                    ProgramDetail programDetail28 = new ProgramDetail();
                                    programDetail28.setItemType(29);
                                    programDetailTempArrayList.add(programDetail28);
                                } else {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame ==null>>>>>>");
                                }
                            }

                            // 03.直播
                            if (televisionLive != null) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive !=null>>>>>>");
                                int isLivingFlag = televisionLive.getIsliving();//Integer 0：未开播（直播前）、1：正在直播（live 直播中）、2：直播结束（直播已结束）

                                // States 0 and 1 both add the same live row (1). State 2, or any
                                // other value, adds no live row.
                                if (isLivingFlag == 0) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++直播前>>>>>>");
                                    ProgramDetail programDetail20 = new ProgramDetail();
                                    programDetail20.setItemType(1);
                                    programDetailTempArrayList.add(programDetail20);
                                } else if (isLivingFlag == 1) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++正在直播>>>>>>");
                                    ProgramDetail programDetail20 = new ProgramDetail();
                                    programDetail20.setItemType(1);
                                    programDetailTempArrayList.add(programDetail20);
                                } else if (isLivingFlag == 2) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++直播已结束>>>>>>");
                                }
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==null>>>>>>");
                            }

                            // 04. 选集和线下选集
                            if (sublist != null && sublist.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist !=null>>>>>>");

                                //sublist在，判断是否有线下选集
                                boolean containOnlineProgramData = false;
                                // Episodes count as present when at least one non-null entry has
                                // isempty other than 1. Null entries are skipped, so a list
                                // holding only nulls or only isempty == 1 entries takes the
                                // no-episode branch.
                                for (int i = 0; i < sublist.length; i++) {
                                    TelevisionSublist televisionSublist = sublist[i];
                                    if(televisionSublist != null && televisionSublist.getIsempty() != 1){
                                        containOnlineProgramData = true;
                                    }
                                }

                                boolean onLinetBoolean = containOnlineProgramData;
                                // With episodes present, types 2, 3 and 5 add the episode row (27)
                                // and then, if relate_video_list is non-empty, the relate row (6).
                                // Type 1 adds neither row, and any other type only logs.
                                if (onLinetBoolean) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++containOnlineProgramData>>>>>>");
                                    //存在剧集
                                    if (type == 2) {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");
                                        //hot_movies_detail_type_tv_play
                                        ProgramDetail programDetail = new ProgramDetail();
                                        programDetail.setItemType(27);
                                        programDetailTempArrayList.add(programDetail);

                                        if (relate_video_list != null && relate_video_list.length > 0) {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                            ProgramDetail programDetail02 = new ProgramDetail();
                                            programDetail02.setItemType(6);
                                            programDetailTempArrayList.add(programDetail02);
                                        } else {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                        }

                                    } else if (type == 1) {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
                                        //hot_movies_detail_type_movie
                                    } else if (type == 3) {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");
                                        //hot_movies_detail_type_variety
                                        ProgramDetail programDetail = new ProgramDetail();
                                        programDetail.setItemType(27);
                                        programDetailTempArrayList.add(programDetail);

                                        if (relate_video_list != null && relate_video_list.length > 0) {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                            ProgramDetail programDetail02 = new ProgramDetail();
                                            programDetail02.setItemType(6);
                                            programDetailTempArrayList.add(programDetail02);
                                        } else {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                        }

                                    } else if (type == 5) {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_program>>>>>>");
                                        //hot_movies_detail_type_program
                                        ProgramDetail programDetail = new ProgramDetail();
                                        programDetail.setItemType(27);
                                        programDetailTempArrayList.add(programDetail);

                                        if (relate_video_list != null && relate_video_list.length > 0) {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                            ProgramDetail programDetail02 = new ProgramDetail();
                                            programDetail02.setItemType(6);
                                            programDetailTempArrayList.add(programDetail02);
                                        } else {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                        }

                                    } else {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type error>>>>>>");
                                    }

                                } else {
                                    //不存在剧集
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++!containOnlineProgramData>>>>>>");
                                    // Without episodes, types 2, 3 and 5 add only the relate row
                                    // (6), and only when relate_video_list is non-empty. So the
                                    // episode row is the sole difference from the branch above.
                                    if (type == 2) {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");
                                        if (relate_video_list != null && relate_video_list.length > 0) {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                            ProgramDetail programDetail02 = new ProgramDetail();
                                            programDetail02.setItemType(6);
                                            programDetailTempArrayList.add(programDetail02);
                                        } else {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                        }

                                    } else if (type == 1) {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
                                        //hot_movies_detail_type_movie
                                    } else if (type == 3) {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");
                                        //hot_movies_detail_type_variety
                                        if (relate_video_list != null && relate_video_list.length > 0) {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                            ProgramDetail programDetail02 = new ProgramDetail();
                                            programDetail02.setItemType(6);
                                            programDetailTempArrayList.add(programDetail02);
                                        } else {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                        }

                                    } else if (type == 5) {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_program>>>>>>");
                                        //hot_movies_detail_type_program
                                        if (relate_video_list != null && relate_video_list.length > 0) {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                            ProgramDetail programDetail02 = new ProgramDetail();
                                            programDetail02.setItemType(6);
                                            programDetailTempArrayList.add(programDetail02);
                                        } else {
                                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                        }

                                    } else {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type error>>>>>>");
                                    }
                                }

                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==null>>>>>>");
                                // With a null or empty sublist, the rows added match the
                                // no-episode branch above: row 6 for types 2, 3 and 5 when
                                // relate_video_list is non-empty, and nothing for type 1 or any
                                // other type.
                                if (type == 2) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");

                                    if (relate_video_list != null && relate_video_list.length > 0) {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                        ProgramDetail programDetail02 = new ProgramDetail();
                                        programDetail02.setItemType(6);
                                        programDetailTempArrayList.add(programDetail02);
                                    } else {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                    }

                                } else if (type == 1) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
                                    //hot_movies_detail_type_movie
                                } else if (type == 3) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");
                                    //hot_movies_detail_type_variety
                                    if (relate_video_list != null && relate_video_list.length > 0) {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                        ProgramDetail programDetail02 = new ProgramDetail();
                                        programDetail02.setItemType(6);
                                        programDetailTempArrayList.add(programDetail02);
                                    } else {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                    }

                                } else if (type == 5) {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_program>>>>>>");
                                    //hot_movies_detail_type_program
                                    if (relate_video_list != null && relate_video_list.length > 0) {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                        ProgramDetail programDetail02 = new ProgramDetail();
                                        programDetail02.setItemType(6);
                                        programDetailTempArrayList.add(programDetail02);
                                    } else {
                                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                                    }

                                } else {
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type error>>>>>>");
                                }
                            }
                            // 05. 广点通或者百度联盟广告 01/02
                            if (UserParamSharedPreference.getInstance().getUserIsVip(context) == 1) {

                            } else {
                                // This branch runs only for users whose VIP flag is not 1, so VIP
                                // users get no ad row. A template ad (21) takes precedence over a
                                // native express ad (22). The native ad also needs THIRD_AD_OPEN,
                                // and only the first view of either list is used.
                                if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
                                    ProgramDetail programDetail = new ProgramDetail();
                                    programDetail.setItemType(21);
                                    programDetail.isAd = true;
                                    programDetail.adView = (View) apiTemplateViews.get(0);
                                    programDetailTempArrayList.add(programDetail);

                                } else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty() && IdolGlobalConfig.THIRD_AD_OPEN) {
                                    ProgramDetail programDetail = new ProgramDetail();
                                    programDetail.setItemType(22);
                                    programDetail.isAd = true;
                                    programDetail.adView = (View) nativeExpressADViews.get(0);
                                    programDetailTempArrayList.add(programDetail);
                                }
                            }

                            // 06.演员表
                            if (starList != null && starList.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList != null>>>>>>");

                                // The cast row (24) is added only for a non-empty starList. Its
                                // entries are not checked for null.
                                ProgramDetail programDetail19 = new ProgramDetail();
                                programDetail19.setItemType(24);
                                programDetailTempArrayList.add(programDetail19);

                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList == null>>>>>>");
                            }


                            // 07.相关视频
                            if (relatedList != null && relatedList.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList != null>>>>>>");
                                // Only the first entry decides whether the related section
                                // appears. Its id must be non-null, non-empty and not "null" (any
                                // case). Later entries are not checked, so nulls among them are
                                // copied as they are.
                                if(relatedList[0] != null && relatedList[0].get_id() != null && !relatedList[0].get_id().equalsIgnoreCase("") && !relatedList[0].get_id().equalsIgnoreCase("null")){
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList[0] != null>>>>>>");
                                    ProgramDetail programDetail23 = new ProgramDetail();
                                    programDetail23.setItemType(25);
                                    programDetailTempArrayList.add(programDetail23);

                                    if (starPlanVideoDetailResponseVideorelatedArrayList != null && starPlanVideoDetailResponseVideorelatedArrayList.size() > 0) {
                                        starPlanVideoDetailResponseVideorelatedArrayList.clear();
                                    }

                                    // The cached list is cleared and refilled only when the first
                                    // entry passes. If it fails, no row is added and the list
                                    // keeps whatever a previous load put there.
                                    for (int i = 0; i < relatedList.length; i++) {
                                        StarPlanVideoDetailResponse starPlanVideoDetailResponse = relatedList[i];
                                        starPlanVideoDetailResponseVideorelatedArrayList.add(starPlanVideoDetailResponse);
                                    }
                                }

                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList == null>>>>>>");
                            }

                            // 08.(recommendList)相关视频
                            if (recommendList != null && recommendList.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList != null>>>>>>");
                                // The same first-entry rule as the related list applies here:
                                // recommendList[0] alone decides whether row 26 is added and
                                // whether hotMoviesDetailResponserecommendArrayList is cleared and
                                // refilled with the whole array.
                                if(recommendList[0] != null && recommendList[0].get_id() != null && !recommendList[0].get_id().equalsIgnoreCase("") && !recommendList[0].get_id().equalsIgnoreCase("null")){
                                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList[0] != null>>>>>>");
                                    ProgramDetail programDetail25 = new ProgramDetail();
                                    programDetail25.setItemType(26);
                                    programDetailTempArrayList.add(programDetail25);

                                    if (hotMoviesDetailResponserecommendArrayList != null && hotMoviesDetailResponserecommendArrayList.size() > 0) {
                                        hotMoviesDetailResponserecommendArrayList.clear();
                                    }

                                    for (int i = 0; i < recommendList.length; i++) {
                                        GetHotMoviesDetailResponse hotMoviesDetailResponse = recommendList[i];
                                        hotMoviesDetailResponserecommendArrayList.add(hotMoviesDetailResponse);
                                    }
                                }

                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList == null>>>>>>");
                            }


                            // 09.联系我们
                            ProgramDetail programDetail27 = new ProgramDetail();
                            // Row 12 is always appended last on every successful parse, so it
                            // stays at the end of the list.
                            programDetail27.setItemType(12);
                            programDetailTempArrayList.add(programDetail27);

                            // Every row is appended before this message is sent, so whatever
                            // handles 100847 sees the finished programDetailTempArrayList and the
                            // refreshed related and recommend lists. Sending earlier would expose
                            // a half-built list.
                            handler.sendEmptyMessage(100847);

                        } else {
                            // This path is reached when the response exists but fails the id check
                            // above.
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesDetailResponse == null");
                            handler.sendEmptyMessage(100848);
                        }
                    } else {
                        // A null response is reported with the same message, 100848, as an invalid
                        // id.
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesDetailResponse == null");
                        handler.sendEmptyMessage(100848);
                    }


                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++RestException ==" + e.toString());
                    int errorCode = e.getCode();
                    // The code and the mode together choose the message, and only modes 10 and 11
                    // send anything. 10094 and 10097 share 1014/1047. 10098 and 10099 share
                    // 1089/1068. 10096 and any unlisted code share 1007/1077.
                    switch (errorCode) {
                        case 10094:
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++onRestException 网络不可用>>>>");
                            if (mode == 10) {
                                handler.sendEmptyMessage(1014);
                            } else if (mode == 11) {
                                handler.sendEmptyMessage(1047);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++mode error>>>>");
                            }
                            break;
                        case 10114:
                            // A login failure only logs, so no message reaches the handler for
                            // this code.
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>onRestException 登陆失败>>>>");
                            break;
                        case 10115:
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>onRestException 用户没有登陆>>>>");
                            // This is the only error that sends a message whatever the mode.
                            handler.sendEmptyMessage(17441);
                            break;
                        case 10096:
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++onRestException 服务器错误>>>>");
                            if (mode == 10) {
                                handler.sendEmptyMessage(1007);
                            } else if (mode == 11) {
                                handler.sendEmptyMessage(1077);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++mode error>>>>");
                            }
                            break;
                        case 10097:
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>onRestException 网络错误>>>>");
                            if (mode == 10) {
                                handler.sendEmptyMessage(1014);
                            } else if (mode == 11) {
                                handler.sendEmptyMessage(1047);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++mode error>>>>");
                            }
                            break;
                        case 10098:
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>onRestException 服务器响应超时>>>>");
                            if (mode == 10) {
                                handler.sendEmptyMessage(1089);
                            } else if (mode == 11) {
                                handler.sendEmptyMessage(1068);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++mode error>>>>");
                            }
                            break;
                        case 10099:
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>onRestException 服务器请求超时>>>>");
                            if (mode == 10) {
                                handler.sendEmptyMessage(1089);
                            } else if (mode == 11) {
                                handler.sendEmptyMessage(1068);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++mode error>>>>");
                            }
                            break;
                        default:
                            if (mode == 10) {
                                handler.sendEmptyMessage(1007);
                            } else if (mode == 11) {
                                handler.sendEmptyMessage(1077);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++mode error>>>>");
                            }
                            break;
                    }
                }
            });
        }
    }

}
