package com.ixrivex.android.activity.main.movie;

import android.content.Context;
import android.view.Menu;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.IdolGame;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ProgramDetail;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.TelevisionLive;
import com.ixrivex.android.apis.bean.TelevisionRelateVideo;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.apis.entity.MovieCommentEntity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolOpenManuParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Detail screen for one hot-movie entry. It shows a single list of typed ProgramDetail rows built
 * from getHotMoviesDetailResponse, and the adapter draws each row according to its item type.
 */
public class IdolMoviesDetailActivity extends BaseActivity {
    private int allcount;
    private List<ApiTemplateView> apiTemplateViews;
    private List<NativeExpressADView> nativeExpressADViews;
    private GetHotMoviesDetailResponse getHotMoviesDetailResponse = new GetHotMoviesDetailResponse();
    /**
     * Selects which episode and related-video rows are built. Only 1, 2, 3 and 5 are handled; any
     * other value logs "type error" and adds neither row. It starts at 2, so the tv-play layout
     * applies unless it is set elsewhere.
     */
    private int type = 2;
    private ArrayList<ProgramDetail> programDetailArrayList = new ArrayList<ProgramDetail>();
    private ArrayList<ProgramDetail> programDetailTempArrayList = new ArrayList<ProgramDetail>();

    private ArrayList<MovieCommentEntity> movieCommentEntityArrayList = new ArrayList<MovieCommentEntity>();
    private ArrayList<MovieCommentEntity> movieCommentEntityTempArrayList = new ArrayList<MovieCommentEntity>();
    private ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideorelatedArrayList = new ArrayList<StarPlanVideoDetailResponse>();
    private ArrayList<GetHotMoviesDetailResponse> hotMoviesDetailResponserecommendArrayList = new ArrayList<GetHotMoviesDetailResponse>();

    private IdolGame idolGame;

    private IdolMoviesDetailActivityAdapter idolMoviesDetailActivityAdapter;
    private Context context;

    /**
     * Rebuilds every row from scratch into programDetailTempArrayList and then publishes the rows
     * to the adapter. The row order is fixed by the order of the adds below: video, game, live,
     * episodes, related video, ad, star list, idol-related, recommend, row 28, then the comment
     * section. requestCode picks the comment section: 17400 lists the comments, 17401 adds row 12,
     * and 17404 adds row 14. The adapter and the context must already be set, or the calls below
     * throw a NullPointerException.
     */
    private void refreshIdolMoviesDetail(int requestCode)
    {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++refreshIdolMoviesDetail>>>>>>");
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++refreshIdolMoviesDetail commentMode ==" + requestCode);
        String _id = 	getHotMoviesDetailResponse.get_id();
        String add_time = getHotMoviesDetailResponse.getAdd_time();
        int episode_count = getHotMoviesDetailResponse.getEpisode_count();
        String title = getHotMoviesDetailResponse.getTitle();
        // movieType is only logged. All branching below reads the field type, not the value
        // returned in the response.
        int movieType = Integer.valueOf(getHotMoviesDetailResponse.getType());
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
        TelevisionLive live_obj = getHotMoviesDetailResponse.getLive_obj();
        StarInfoListItem[] starList = getHotMoviesDetailResponse.getStarlist();
        StarPlanVideoDetailResponse[] relatedList = getHotMoviesDetailResponse.getRelatedList();
        GetHotMoviesDetailResponse[] recommendList = getHotMoviesDetailResponse.getRecommendList();

        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++_id ==" + _id);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++add_time ==" + add_time);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++episode_count ==" + episode_count);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++title ==" + title);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type ==" + movieType);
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
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==" + live_obj);

        if(starList != null) {
            // Arrays.toString prints the elements. The other arrays in these log lines print only
            // their type and identity hash.
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList ==" + Arrays.toString(starList));
        }else{
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList == null>>>>>>");
        }
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList ==" + relatedList);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList ==" + recommendList);


        if(sublist != null && sublist.length > 0){
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist !=null>>>>>>");
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist.length ==" + sublist.length);
            for(int i = 0; i < sublist.length; i ++) {
                TelevisionSublist TelevisionSublist = sublist[i];
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionSublist ==" + TelevisionSublist);
                if(IdolGlobalConfig.DEBUG_CURRENT_VERSION) {
                }
            }
        }else{
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==null>>>>>>");
        }

        if(relate_video_list != null && relate_video_list.length > 0){
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list.length ==" + relate_video_list.length);
            for(int i = 0; i < relate_video_list.length; i ++) {
                TelevisionRelateVideo televisionRelateVideo = relate_video_list[i];
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionRelateVideo ==" + televisionRelateVideo);
            }
        }else{
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
        }

        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==" + live_obj);

        // Emptying the temp list first keeps rows from an earlier call from piling up. Every row
        // after this point is appended in display order.
        if(programDetailTempArrayList != null && programDetailTempArrayList.size() > 0){
            programDetailTempArrayList.clear();
        }


        //video
        {
            ProgramDetail videoProgramDetail = new ProgramDetail();
            videoProgramDetail.setItemType(0);
            programDetailTempArrayList.add(videoProgramDetail);
        }


        //game
        int switchParam = IdolOpenManuParamSharedPreference.getInstance().getdownloadSwitchParam(IdolApplication.getContext());
        // The null check comes first so that equalsIgnoreCase is never called on null. On channel
        // S00101 the game row also needs the download switch to equal 1. On every other channel, a
        // non-null idolGame is enough.
        if(IdolUtil.getChanelId(IdolApplication.getContext()) != null && (IdolUtil.getChanelId(IdolApplication.getContext()).equalsIgnoreCase("S00101"))){
            Logger.LOG("IdolMoviesDetailActivity", ">>>>+++IDOL_CHANNEL_S00101+++>>>");
            Logger.LOG("IdolMoviesDetailActivity", ">>>>+++IDOL_CHANNEL_S00101 download+++>>>" + switchParam);
            if(switchParam == 1) {
                if (idolGame != null) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame !=null>>>>>>");
                    ProgramDetail idolGameRankProgramDetail = new ProgramDetail();
                    idolGameRankProgramDetail.setItemType(29);
                    programDetailTempArrayList.add(idolGameRankProgramDetail);
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame ==null>>>>>>");
                }
            }
        }else{
            Logger.LOG("IdolMoviesDetailActivity", ">>>>+++!IDOL_CHANNEL_S00101+++>>>");
            if (idolGame != null) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame !=null>>>>>>");
                ProgramDetail idolGameRankProgramDetail = new ProgramDetail();
                idolGameRankProgramDetail.setItemType(29);
                programDetailTempArrayList.add(idolGameRankProgramDetail);
            } else {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame ==null>>>>>>");
            }
        }


        {
            // The live row (type 1) is added only for isliving 0 or 1. A value of 2, or any other
            // value, adds no row, and so does a null live_obj.
            if (live_obj != null) {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive !=null>>>>>>");
                int isLiving = live_obj.getIsliving();
                if (isLiving == 0) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++直播前>>>>>>");

                    ProgramDetail videoLiveDetailProgramDetail = new ProgramDetail();
                    videoLiveDetailProgramDetail.setItemType(1);
                    programDetailTempArrayList.add(videoLiveDetailProgramDetail);

                } else if (isLiving == 1) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++正在直播>>>>>>");

                    ProgramDetail videoLiveDetailProgramDetail = new ProgramDetail();
                    videoLiveDetailProgramDetail.setItemType(1);
                    programDetailTempArrayList.add(videoLiveDetailProgramDetail);

                } else if (isLiving == 2) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++直播已结束>>>>>>");
                }
            } else {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==null>>>>>>");
            }
        }

        // Online episode data counts as present when at least one non-null sublist entry has
        // isempty other than 1. For example, isempty values [1, null, 0] give true, and [1, 1]
        // give false. Null entries never count.
        if(sublist != null && sublist.length > 0){
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist !=null>>>>>>");
            boolean containOnlineProgramData = false;
            for(int i = 0; i < sublist.length; i ++) {
                TelevisionSublist TelevisionSublist = sublist[i];
                if(TelevisionSublist != null){
                    if(TelevisionSublist.getIsempty() != 1){
                        containOnlineProgramData = true;
                    }
                }
            }
            if(containOnlineProgramData) {

                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++containOnlineProgramData>>>>>>");

                // With online data, types 2, 3 and 5 each add the episode row 27 followed by row
                // 6, and row 6 only when relate_video_list is non-empty. Type 1 adds nothing here.
                if(type == 2){
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");
                    ProgramDetail videoPlayerLinearProgramDetail = new ProgramDetail();
                    videoPlayerLinearProgramDetail.setItemType(27);
                    programDetailTempArrayList.add(videoPlayerLinearProgramDetail);

                    if(relate_video_list != null && relate_video_list.length > 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                        ProgramDetail videoRelatedProgramDetail = new ProgramDetail();
                        videoRelatedProgramDetail.setItemType(6);
                        programDetailTempArrayList.add(videoRelatedProgramDetail);
                    }else{
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                    }


                }else if(type == 1){
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
                }else if(type == 3){
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");

                    ProgramDetail videoPlayerLinearProgramDetail = new ProgramDetail();
                    videoPlayerLinearProgramDetail.setItemType(27);
                    programDetailTempArrayList.add(videoPlayerLinearProgramDetail);

                    if(relate_video_list != null && relate_video_list.length > 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                        ProgramDetail videoRelatedProgramDetail = new ProgramDetail();
                        videoRelatedProgramDetail.setItemType(6);
                        programDetailTempArrayList.add(videoRelatedProgramDetail);
                    }else{
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                    }


                }else if(type == 5){
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_program>>>>>>");
                    ProgramDetail videoPlayerLinearProgramDetail = new ProgramDetail();
                    videoPlayerLinearProgramDetail.setItemType(27);
                    programDetailTempArrayList.add(videoPlayerLinearProgramDetail);

                    if(relate_video_list != null && relate_video_list.length > 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                        ProgramDetail videoRelatedProgramDetail = new ProgramDetail();
                        videoRelatedProgramDetail.setItemType(6);
                        programDetailTempArrayList.add(videoRelatedProgramDetail);
                    }else{
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                    }


                }else{
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type error>>>>>>");
                }

            }else{
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++!containOnlineProgramData>>>>>>");

                // Without online data, types 2, 3 and 5 add only row 6, and only when
                // relate_video_list is non-empty. The episode row 27 is never added on this path.
                if(type == 2){
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");

                    if(relate_video_list != null && relate_video_list.length > 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                        ProgramDetail videoRelatedProgramDetail = new ProgramDetail();
                        videoRelatedProgramDetail.setItemType(6);
                        programDetailTempArrayList.add(videoRelatedProgramDetail);
                    }else{
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                    }


                }else if(type == 1){
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
                }else if(type == 3){
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");

                    if(relate_video_list != null && relate_video_list.length > 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                        ProgramDetail videoRelatedProgramDetail = new ProgramDetail();
                        videoRelatedProgramDetail.setItemType(6);
                        programDetailTempArrayList.add(videoRelatedProgramDetail);
                    }else{
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                    }

                }else if(type == 5){
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_program>>>>>>");
                    if(relate_video_list != null && relate_video_list.length > 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                        ProgramDetail videoRelatedProgramDetail = new ProgramDetail();
                        videoRelatedProgramDetail.setItemType(6);
                        programDetailTempArrayList.add(videoRelatedProgramDetail);
                    }else{
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                    }


                }else{
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type error>>>>>>");
                }
            }
        }else{
            // A null or empty sublist gives the same rows as a sublist in which every entry is
            // empty or null.
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==null>>>>>>");

            if(type == 2){
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");

                if(relate_video_list != null && relate_video_list.length > 0) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                    ProgramDetail videoRelatedProgramDetail = new ProgramDetail();
                    videoRelatedProgramDetail.setItemType(6);
                    programDetailTempArrayList.add(videoRelatedProgramDetail);
                }else{
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                }
            }else if(type == 1){
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
            }else if(type == 3){
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");
                if(relate_video_list != null && relate_video_list.length > 0) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                    ProgramDetail videoRelatedProgramDetail = new ProgramDetail();
                    videoRelatedProgramDetail.setItemType(6);
                    programDetailTempArrayList.add(videoRelatedProgramDetail);
                }else{
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                }
            }else if(type == 5){
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_program>>>>>>");
                if(relate_video_list != null && relate_video_list.length > 0) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                    ProgramDetail videoRelatedProgramDetail = new ProgramDetail();
                    videoRelatedProgramDetail.setItemType(6);
                    programDetailTempArrayList.add(videoRelatedProgramDetail);
                }else{
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                }
            }else{
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type error>>>>>>");
            }
        }

        {
            //ad, only for non-vip users
            int userVipNum = UserParamSharedPreference.getInstance().getUserIsVip(context);
            // Any value other than 1 counts as non-vip, so it shows an ad. At most one ad row is
            // added, and it always uses the first view in its list. The api template ad (type 21)
            // wins whenever one exists. The native express ad (type 22) also needs THIRD_AD_OPEN.
            if(userVipNum != 1) {
                if(apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
                    ProgramDetail idolMoviesDetailProgramDetail = new ProgramDetail();
                    idolMoviesDetailProgramDetail.setItemType(21);
                    idolMoviesDetailProgramDetail.isAd = true;
                    ApiTemplateView apiTemplateView = apiTemplateViews.get(0);
                    idolMoviesDetailProgramDetail.adView = apiTemplateView;
                    programDetailTempArrayList.add(idolMoviesDetailProgramDetail);
                }else if(nativeExpressADViews != null && !nativeExpressADViews.isEmpty() && IdolGlobalConfig.THIRD_AD_OPEN) {
                    ProgramDetail idolMoviesDetailProgramDetail = new ProgramDetail();
                    idolMoviesDetailProgramDetail.setItemType(22);
                    idolMoviesDetailProgramDetail.isAd = true;
                    NativeExpressADView nativeExpressADView = nativeExpressADViews.get(0);
                    idolMoviesDetailProgramDetail.adView = nativeExpressADView;
                    programDetailTempArrayList.add(idolMoviesDetailProgramDetail);
                }
            }
        }
        //starlist
        if(starList != null && starList.length > 0){
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList != null>>>>>>");
            ProgramDetail videoStarListProgramDetail = new ProgramDetail();
            videoStarListProgramDetail.setItemType(24);
            programDetailTempArrayList.add(videoStarListProgramDetail);
        }else{
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList == null>>>>>>");
        }
        //相关视频
        if(relatedList != null && relatedList.length > 0){
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList != null>>>>>>");

            // Only the first element is checked. Its id must be non-null, non-empty and not the
            // literal text "null" in any letter case. When it passes, the whole array is copied,
            // null elements included. When it fails, no row 25 is added and
            // starPlanVideoDetailResponseVideorelatedArrayList is neither cleared nor refilled, so
            // the adapter still gets whatever it held before.
            if(relatedList[0] != null && relatedList[0].get_id() != null && !relatedList[0].get_id().equalsIgnoreCase("") && !relatedList[0].get_id().equalsIgnoreCase("null")){
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList[0] != null>>>>>>");

                ProgramDetail videoRelatedVideoIdolProgramDetail = new ProgramDetail();
                videoRelatedVideoIdolProgramDetail.setItemType(25);
                programDetailTempArrayList.add(videoRelatedVideoIdolProgramDetail);

                // Clearing before the copy keeps the list at exactly relatedList.length entries.
                // The list instance itself is reused.
                if(starPlanVideoDetailResponseVideorelatedArrayList != null && starPlanVideoDetailResponseVideorelatedArrayList.size() > 0){
                    starPlanVideoDetailResponseVideorelatedArrayList.clear();
                }
                for(int i = 0; i < relatedList.length; i ++) {
                    StarPlanVideoDetailResponse starPlanVideoDetailResponse = relatedList[i];
                    starPlanVideoDetailResponseVideorelatedArrayList.add(starPlanVideoDetailResponse);
                }
            }
        }else{
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList == null>>>>>>");
        }

        //recommend
        if(recommendList != null && recommendList.length > 0){
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList != null>>>>>>");
            // This uses the same first-element rule as relatedList. When it fails, no row 26 is
            // added and hotMoviesDetailResponserecommendArrayList keeps its earlier contents.
            if(recommendList[0] != null && recommendList[0].get_id() != null && !recommendList[0].get_id().equalsIgnoreCase("") && !recommendList[0].get_id().equalsIgnoreCase("null")){
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList[0] != null>>>>>>");
                ProgramDetail videoRecommendVideoProgramDetail = new ProgramDetail();
                videoRecommendVideoProgramDetail.setItemType(26);
                programDetailTempArrayList.add(videoRecommendVideoProgramDetail);

                if(hotMoviesDetailResponserecommendArrayList != null && hotMoviesDetailResponserecommendArrayList.size() > 0){
                    hotMoviesDetailResponserecommendArrayList.clear();
                }
                for(int i = 0; i < recommendList.length; i ++) {
                    // This local variable hides the field of the same name. Inside the loop the
                    // name refers to the recommend entry, not to the screen's own response.
                    GetHotMoviesDetailResponse getHotMoviesDetailResponse = recommendList[i];
                    hotMoviesDetailResponserecommendArrayList.add(getHotMoviesDetailResponse);
                }
            }
        }else{
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList == null>>>>>>");
        }


        {
            //drop a leftover comment loading row
            if(programDetailTempArrayList != null && programDetailTempArrayList.size() > 0){
                for(int i = 0; i < programDetailTempArrayList.size(); i ++){
                    ProgramDetail programDetail = programDetailTempArrayList.get(i);
                    if(programDetail != null) {
                        if(programDetail.getItemType() == 12){
                            programDetailTempArrayList.remove(i);
                        }
                    }
                }
            }

            // Row 28 is always the last row before the comment section, whatever requestCode is.
            ProgramDetail programDetail = new ProgramDetail();
            programDetail.setItemType(28);
            programDetailTempArrayList.add(programDetail);

            // Only these three codes copy the rebuilt rows into programDetailArrayList. Any other
            // code leaves programDetailArrayList as an earlier call left it. The adapter is still
            // given that list and notified below.
            switch (requestCode) {
                //comment list loaded
                case 17400:
                    {
                        // Row 15 heads the comment rows that are appended after the copy.
                        ProgramDetail idolComment15alogcProgramDetail = new ProgramDetail();
                        idolComment15alogcProgramDetail.setItemType(15);
                        programDetailTempArrayList.add(idolComment15alogcProgramDetail);

                        // programDetailArrayList is emptied and refilled in place rather than
                        // replaced, so the instance passed to the adapter stays the same across
                        // calls. The rows are shared with the temp list, not copied.
                        if(programDetailArrayList != null && programDetailArrayList.size() > 0){
                            programDetailArrayList.clear();
                        }
                        if(programDetailTempArrayList != null && programDetailTempArrayList.size() > 0){
                            for(int i = 0; i < programDetailTempArrayList.size(); i ++){
                                programDetailArrayList.add(programDetailTempArrayList.get(i));
                            }
                        }

                        // The comment list is refilled from the temp list so that the rows built
                        // below match, one for one, the list later passed to
                        // setQuanziHuatiMessagecommentArrayList.
                        if(movieCommentEntityArrayList != null) {
                            movieCommentEntityArrayList.clear();
                            movieCommentEntityArrayList.addAll(movieCommentEntityTempArrayList);
                        }

                        //one row per comment or ad
                        if(movieCommentEntityArrayList != null) {
                            for (int i = 0; i < movieCommentEntityArrayList.size(); i++) {
                                MovieCommentEntity movieCommentEntity = movieCommentEntityArrayList.get(i);
                                ProgramDetail commentProgramDetail = new ProgramDetail();

                                // Ad entries become type 30 rows carrying their adView, and all
                                // other entries become type 16 rows. For example, comments [c1,
                                // ad, c2] give rows 15, 16, 30, 16 after row 28. Entries must be
                                // non-null. A non-ad entry's data must be a
                                // QuanziHuatiMessagecomment, or the cast throws a
                                // ClassCastException.
                                if (movieCommentEntity.isAd) {
                                    commentProgramDetail.isAd = true;
                                    commentProgramDetail.adView = movieCommentEntity.adView;
                                    commentProgramDetail.setItemType(30);
                                } else {
                                    commentProgramDetail.isAd = false;
                                    commentProgramDetail.setItemType(16);
                                    commentProgramDetail.setQuanziHuatiMessagecomment((QuanziHuatiMessagecomment) movieCommentEntityArrayList.get(i).data);
                                }
                                programDetailArrayList.add(commentProgramDetail);
                            }
                        }
                    }
                    break;
                case 17401:
                    {
                        ProgramDetail idolCommentProgramDetail = new ProgramDetail();
                        // Here the section ends with row 12 instead of comment rows. The comment
                        // list is not refreshed on this path, so it keeps its previous contents.
                        idolCommentProgramDetail.setItemType(12);
                        programDetailTempArrayList.add(idolCommentProgramDetail);

                        if(programDetailArrayList != null && programDetailArrayList.size() > 0){
                            programDetailArrayList.clear();
                        }
                        if(programDetailTempArrayList != null && programDetailTempArrayList.size() > 0){
                            for(int i = 0; i < programDetailTempArrayList.size(); i ++){
                                programDetailArrayList.add(programDetailTempArrayList.get(i));
                            }
                        }
                    }

                    break;
                case 17404:
                    {
                        ProgramDetail idolCommentProgramDetail = new ProgramDetail();
                        // Here the section ends with row 14 instead of comment rows. The comment
                        // list is left as it was, just as in the 17401 case.
                        idolCommentProgramDetail.setItemType(14);
                        programDetailTempArrayList.add(idolCommentProgramDetail);

                        if(programDetailArrayList != null && programDetailArrayList.size() > 0){
                            programDetailArrayList.clear();
                        }

                        if(programDetailTempArrayList != null && programDetailTempArrayList.size() > 0){
                            for(int i = 0; i < programDetailTempArrayList.size(); i ++){
                                programDetailArrayList.add(programDetailTempArrayList.get(i));
                            }
                        }

                    }

                    break;
            }
        }

        // The adapter receives the same list instances on every call. Their contents were replaced
        // above.
        idolMoviesDetailActivityAdapter.setProgramDetailArrayList(programDetailArrayList);
        idolMoviesDetailActivityAdapter.setIdolGame(idolGame);

        //movie comment
        idolMoviesDetailActivityAdapter.setQuanziHuatiMessagecommentArrayList(movieCommentEntityArrayList);

        //add related video list
        idolMoviesDetailActivityAdapter.setStarPlanVideoDetailResponseVideorelatedArrayList(starPlanVideoDetailResponseVideorelatedArrayList);
        //add recommend video list
        idolMoviesDetailActivityAdapter.setHotMoviesDetailResponserecommendArrayList(hotMoviesDetailResponserecommendArrayList);
        //update video comment num
        idolMoviesDetailActivityAdapter.performIdolVideocommentNumUpdate(allcount);

        // All change flags are set before notifyDataSetChanged so that they are already in place
        // for the rebind it triggers.
        idolMoviesDetailActivityAdapter.setNeedNotifyOnlineChanged(true);
        idolMoviesDetailActivityAdapter.setNeedNotityOnlineRelatedChanged(true);
        idolMoviesDetailActivityAdapter.setNeedNotityDownloadChanged(true);
        idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoIdolChanged(true);
        idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRelatedChanged(true);
        idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRecommendChanged(true);
        idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoOnlineNewChanged(true);

        idolMoviesDetailActivityAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the options menu be shown, but nothing is added to it here, so it
        // stays empty.
        return true;
    }
}
