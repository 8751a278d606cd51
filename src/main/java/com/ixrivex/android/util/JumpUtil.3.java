package com.ixrivex.android.util;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.guide.SearchActivity;
import com.ixrivex.android.activity.guide.SearchIdolActivity;
import com.ixrivex.android.activity.guide.SearchQuanziActivity;
import com.ixrivex.android.activity.guide.SearchUserActivity;
import com.ixrivex.android.activity.main.movie.IdolMoviesDetailActivity;
import com.ixrivex.android.activity.main.movie.IdolMoviesDetailActivityVarietyAll;
import com.ixrivex.android.activity.main.movie.IdolMoviesSearchActivity;
import com.ixrivex.android.activity.main.news.MainPlanStarNews;
import com.ixrivex.android.activity.main.news.v2.MainPlanStarNewsv2;
import com.ixrivex.android.activity.main.newsedit.MainPlanStarEditFragmentActivity;
import com.ixrivex.android.activity.main.quanzi.MainQuanziHuati;
import com.ixrivex.android.activity.main.quanzi.v2.CircleThemeDetailActivity;
import com.ixrivex.android.activity.main.quanzi.v2.task.CircleThemeSingleMessageCallback;
import com.ixrivex.android.activity.main.quanzi.v2.task.CircleThemeSingleMessageTask;
import com.ixrivex.android.activity.main.search.IdolSearchVideosActivity;
import com.ixrivex.android.activity.main.userpublish.MainUserPublishAllActivity;
import com.ixrivex.android.activity.maintab.fragment.homepage.video.IdolVideoCollectionActivity;
import com.ixrivex.android.activity.maintab.fragment.homepage.video.MainFoundVideocollectionNewVideoList;
import com.ixrivex.android.activity.maintab.fragment.social.subscribe.MainFragmentMainsubscribeMain;
import com.ixrivex.android.apis.QuanziGetHuatiMessageSingleResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.live.idol.IdolLiveActivity;
import com.ixrivex.android.util.logger.Logger;

/**
 * Static helpers that build an explicit Intent for one screen and start it. Every jump sets
 * FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from a non-Activity
 * context, such as the application context several methods here use. The extras keys are the
 * contract with each target activity, so renaming one here breaks the receiver.
 */
public class JumpUtil {
    /**
     * Log tag for the Logger calls in this class.
     */
    public static final String TAG;

    /**
     * Sends the message id, stream URL and chatroom count as separate extras, with no IdolLive
     * parcel.
     */
    public static void jumpToIdolLiveAcNew(Context context, String messageid, String rtmpUrl, int chatroom_total) {
        Intent intent = new Intent();
        intent.setClass(context, IdolLiveActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("messageid", messageid);
        intent.putExtra("rtmp", rtmpUrl);
        intent.putExtra("chatroom_total", chatroom_total);
        context.startActivity(intent);
    }

    /**
     * Passes the whole IdolLive as a parcel instead of separate fields. No yugao extra is set.
     */
    public static void jumpToIdolLiveAcNew(Context context, IdolLive idolLive) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("idolLive", idolLive);
        Intent intent = new Intent();
        intent.setClass(context, IdolLiveActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jumpToIdolLiveAcNew(Context context, IdolLive idolLive, boolean yugao) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("idolLive", idolLive);
        bundle.putBoolean("yugao", yugao);
        Intent intent = new Intent();
        intent.setClass(context, IdolLiveActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jumpToVideoCollectionAc(Context context, String videoCollectionId, String title, int starid) {
        Intent intent = new Intent();
        intent.setClass(context, MainFoundVideocollectionNewVideoList.class);
        // addFlags keeps any flags already on the intent, while the other methods use setFlags.
        // The result is the same here because the intent is new.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("videoCollectionId", videoCollectionId);
        bundle.putString("title", title);
        bundle.putInt("starid", starid);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jumpToVideoCollectionAllAc(Context context, int starid, StarInfoListItem starInfoListItem, String pageTag) {
        Intent intent = new Intent();
        intent.setClass(context, IdolVideoCollectionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("starid", starid);
        bundle.putParcelable("starInfoListItem", starInfoListItem);
        bundle.putString("pageTag", pageTag);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jumpToSearchAc(Context context, int searchtag, String key, int pre_page) {
        Intent intent = new Intent();
        // Tags 0 to 6 pick the target. Tags 1 and 5 share IdolSearchVideosActivity and differ only
        // in isVideoSearch. Any other tag leaves the intent without a target class.
        if (searchtag == 0) {
            intent.setClass(context, SearchActivity.class);
        } else if (searchtag == 1) {
            intent.setClass(context, IdolSearchVideosActivity.class);
            intent.putExtra("isVideoSearch", true);
        } else if (searchtag == 2) {
            intent.setClass(context, IdolMoviesSearchActivity.class);
        } else if (searchtag == 3) {
            intent.setClass(context, SearchIdolActivity.class);
            intent.putExtra("from", 1);
        } else if (searchtag == 4) {
            intent.setClass(context, SearchUserActivity.class);
        } else if (searchtag == 5) {
            intent.setClass(context, IdolSearchVideosActivity.class);
            intent.putExtra("isVideoSearch", false);
        } else if (searchtag == 6) {
            intent.setClass(context, SearchQuanziActivity.class);
        }
        // These extras are added for every tag, whichever branch ran.
        intent.putExtra("key", key);
        intent.putExtra("pre_page", pre_page);
        // setFlags replaces any flags set earlier rather than adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void jumpToSearchIdol(Context context, String keyWord, String searchType, int pre_page) {
        Intent intent = new Intent();
        intent.putExtra("key", keyWord);
        intent.putExtra("searchType", searchType);
        intent.putExtra("pre_page", pre_page);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, SearchIdolActivity.class);
        context.startActivity(intent);
    }

    public static void jumpToSearchIdol(Context context, String keyWord, String searchType, int from, int pre_page) {
        Intent intent = new Intent();
        intent.putExtra("key", keyWord);
        intent.putExtra("searchType", searchType);
        intent.putExtra("from", from);
        intent.putExtra("pre_page", pre_page);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, SearchIdolActivity.class);
        context.startActivity(intent);
    }

    public static void jumpToMovieDetalAc(Context context, String collectionId) {
        Intent intent = new Intent();
        intent.setClass(context, IdolMoviesDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("collectionId", collectionId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jumpToMovieDetalAc(Context context, String collectionId, String subId) {
        Intent intent = new Intent();
        intent.setClass(context, IdolMoviesDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("collectionId", collectionId);
        bundle.putString("subId", subId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    public static void jumpToMainPlanStarNews(Context context, int starid, String messageid) {
        Intent intent = new Intent();
        intent.setClass(context, MainPlanStarNewsv2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("starid", starid);
        bundle.putString("messageid", messageid);
        // The origin code is fixed here; use the four-argument overload to pass a different one.
        bundle.putInt("from", 10005);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jumpToMainPlanStarNews(Context context, int starid, String messageid, int from) {
        Intent intent = new Intent();
        intent.setClass(context, MainPlanStarNewsv2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("starid", starid);
        bundle.putString("messageid", messageid);
        bundle.putInt("from", from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jumpToMainPlanStarNewsWithDetail(Context context, int starid, String messageid, StarPlanNews starPlanNews, int from) {
        // Only forwards to the V2 method with the same arguments.
        jumpToMainPlanStarNewsWithDetailV2( context, starid, messageid, starPlanNews, from);
    }
    public static void jumpToMainPlanStarNewsWithDetailV2(Context context, int starid, String messageid, StarPlanNews starPlanNews, int from) {
        Intent intent = new Intent();
        intent.setClass(context, MainPlanStarNewsv2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("starid", starid);
        bundle.putString("messageid", messageid);
        // The key name ends in "DetailResponse" but the value is a StarPlanNews. The receiver
        // reads it by this key.
        bundle.putParcelable("starPlanNewsDetailResponse", starPlanNews);
        bundle.putInt("from", from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jumpToMainPlanStarNewswithFrom(Context context, int starid, String _id, int from) {
        Intent intent = new Intent();
        // Targets the older MainPlanStarNews, not the v2 screen, and sends the id under "_id"
        // rather than "messageid".
        intent.setClass(context, MainPlanStarNews.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("starid", starid);
        bundle.putString("_id", _id);
        bundle.putInt("from", from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jumpToMainQuanziHuatiDetailBySreach(Context context, String qzid, String messageId) {
        CircleThemeSingleMessageTask cirmessageTask = new CircleThemeSingleMessageTask();
        // The request is asynchronous, so this method returns before any jump happens. The passed
        // context is never used.
        cirmessageTask.getSingleMessage(qzid, messageId, new CircleThemeSingleMessageCallback() {
            @Override
            public void requestSingeMessageSuccess(QuanziGetHuatiMessageSingleResponse quanziGetHuatiMessageSingleResponse) {
                if (quanziGetHuatiMessageSingleResponse != null && quanziGetHuatiMessageSingleResponse.message_single != null) {
                    // The callback starts from the application context, not the caller's; the
                    // NEW_TASK flag set in the jump allows that. A null response, or one without
                    // message_single, opens nothing.
                    jump2CircleThemeDetailActivity(IdolApplication.getContext(), quanziGetHuatiMessageSingleResponse.message_single.getQuanzi(), quanziGetHuatiMessageSingleResponse.message_single, 17008, 8);
                }
            }

            @Override
            public void requestSingeMessageError() {
            }
        });
    }

    public static void jumpToMainQuanziHuatiDetailByProtocol(Context context, String qzid, String messageId) {
        CircleThemeSingleMessageTask cirmessageTask = new CircleThemeSingleMessageTask();
        cirmessageTask.getSingleMessage(qzid, messageId, new CircleThemeSingleMessageCallback() {
            @Override
            public void requestSingeMessageSuccess(QuanziGetHuatiMessageSingleResponse quanziGetHuatiMessageSingleResponse) {
                if (quanziGetHuatiMessageSingleResponse != null && quanziGetHuatiMessageSingleResponse.message_single != null) {
                    // This is the same as the search variant except that post_pre_page is 4
                    // instead of 8.
                    jump2CircleThemeDetailActivity(IdolApplication.getContext(), quanziGetHuatiMessageSingleResponse.message_single.getQuanzi(), quanziGetHuatiMessageSingleResponse.message_single, 17008, 4);
                }
            }

            @Override
            public void requestSingeMessageError() {
            }
        });
    }

    public static void jumpToMainPlanStarEdit(Context context, int starid) {
         /*判断用户是否为游客身份*/
        if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
            Intent intent = new Intent();
            intent.setClass(context, MainPlanStarEditFragmentActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putInt("starid", starid);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            IdolUtil.jumpTouserLogin(8);
        }
    }

    public static void jumpToMainQuanziHuati(Context context, String qzid) {
        Intent intent = new Intent();
        intent.setClass(context, MainQuanziHuati.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("qzid", qzid);
        // Both overloads send the same fixed from value. They differ only in passing the circle as
        // an id or as a parcel.
        bundle.putInt("from", 18001);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    public static void jumpToMainQuanziHuati(Context context, QuanziNew quanziNew) {
        Intent intent = new Intent();
        intent.setClass(context, MainQuanziHuati.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putParcelable("quanziNew", quanziNew);
        bundle.putInt("from", 18001);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    /**
     * needCircle defaults to true here.
     */
    public static void jumpToMainQuanziHuatiDetail(Context context, QuanziNew quanziNew, QuanziHuatiMessage quanziHuatiMessage, int from, int post_pre_page) {
        jump2CircleThemeDetailActivity(context, quanziNew, quanziHuatiMessage, from, post_pre_page, true);
    }

    public static void jumpToMainQuanziHuatiDetail(Context context, QuanziNew quanziNew, QuanziHuatiMessage quanziHuatiMessage, int from, int post_pre_page, boolean needCircle) {
        jump2CircleThemeDetailActivity(context, quanziNew, quanziHuatiMessage, from, post_pre_page, needCircle);
    }

    /**
     * Takes no Context and always starts from the application context. Only ids are sent, without
     * the quanziNew and quanziHuatiMessage parcels the other overloads add, and needCircle is
     * always true.
     */
    public static void jump2CircleThemeDetailActivity(String qzid, String messageId, int from, int post_pre_page) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), CircleThemeDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        bundle.putString("qzid", qzid);
        bundle.putString("messageId", messageId);
        bundle.putInt("post_pre_page", post_pre_page);
        bundle.putBoolean("needCircle", true);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    /**
     * Same as the six-argument overload with needCircle set to true.
     */
    public static void jump2CircleThemeDetailActivity(Context context, QuanziNew quanziNew, QuanziHuatiMessage quanziHuatiMessage, int from, int post_pre_page) {
        jump2CircleThemeDetailActivity(context, quanziNew, quanziHuatiMessage, from, post_pre_page, true);
    }

    /**
     * Routing rules. A null message opens nothing. If is_activity is 1, the circle theme detail
     * opens directly. Otherwise a message with a usable video id opens the video detail. A message
     * whose id is "-14014" only shows the on-publish toast. Any other message opens the circle
     * theme detail. Both detail paths also need a non-null quanziNew, or nothing opens.
     */
    public static void jump2CircleThemeDetailActivity(Context context, QuanziNew quanziNew, QuanziHuatiMessage quanziHuatiMessage, int from, int post_pre_page, boolean needCircle) {
        if (quanziHuatiMessage != null && quanziHuatiMessage.getIs_activity() == 1) {
            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage.getIs_activity ==1>>>>>");
            if (quanziNew != null && quanziHuatiMessage != null) {
                Intent intent = new Intent();
                intent.setClass(context, CircleThemeDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putInt("from", from);
                bundle.putString("qzid", quanziNew.get_id());
                bundle.putString("messageId", quanziHuatiMessage.get_id());
                bundle.putParcelable("quanziNew", quanziNew);
                bundle.putParcelable("quanziHuatiMessage", quanziHuatiMessage);
                bundle.putInt("post_pre_page", post_pre_page);
                bundle.putBoolean("needCircle", needCircle);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        } else {
            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage.getIs_activity !=1>>>>>");
            if (quanziHuatiMessage != null) {
                StarPlanVideoDetailResponse video = quanziHuatiMessage.getVideo();
                // An id that is empty, or the literal text "null" in any case, counts as no video,
                // so the message falls through to the topic path. This check runs before the
                // "-14014" check, so a message with a usable video id never reaches that check.
                if (video != null && video.get_id() != null && !video.get_id().equalsIgnoreCase("") && !video.get_id().equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++video - 视频类型结构>>>>>>");
                    jumpToNewVideoDetaiAc(context, video.get_id());
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++video - 话题类型结构>>>>>>");
                    /*判断上传的状态*/
                    if (quanziHuatiMessage != null && quanziHuatiMessage.get_id() != null && quanziHuatiMessage.get_id().equalsIgnoreCase("-14014")) {
                        Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage.get_id == -14014>>>>>>");
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_on_publish));
                    }/*其它类型*/
                    else {
                        Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage.get_id != -14014>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++quanziNew==" + quanziNew);
                        Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage==" + quanziHuatiMessage);

                        if (quanziNew != null && quanziHuatiMessage != null) {
                            Intent intent = new Intent();
                            intent.setClass(context, CircleThemeDetailActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putInt("from", from);
                            bundle.putString("qzid", quanziNew.get_id());
                            bundle.putString("messageId", quanziHuatiMessage.get_id());
                            bundle.putParcelable("quanziNew", quanziNew);
                            bundle.putParcelable("quanziHuatiMessage", quanziHuatiMessage);
                            bundle.putInt("post_pre_page", post_pre_page);
                            bundle.putBoolean("needCircle", needCircle);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }
    }


    public static void jumpToMovieDetalAc(Context context, Movie movie) {
        // A null movie, or a movie without a cover, opens nothing. The cover URL is read only for
        // the log.
        if (movie != null && movie.getCover() != null) {
            String coverUrl = movie.getCover().getMiddle_pic();
            Logger.LOG(TAG, ">>>>++++++++coverUrl==" + coverUrl);
            Intent intent = new Intent();
            // Unlike the id-based overloads, this opens IdolMoviesDetailActivityVarietyAll, with
            // from fixed at 10040 and the movie id sent as tv_collection_id.
            intent.setClass(context, IdolMoviesDetailActivityVarietyAll.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putInt("copyright", movie.getCopyright());
            bundle.putInt("type", movie.getType());
            bundle.putInt("from", 10040);
            bundle.putString("tv_collection_id", movie.get_id());
            bundle.putParcelable("getHotMoviesDetailResponse", movie);
            bundle.putString("transfer_url", movie.getTransfer_url());
            bundle.putString("transfer_logo", movie.getTransfer_logo());
            bundle.putString("transfer_name", movie.getTransfer_name());
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

    }


    public static void jumpToMainUerPublishAll(Context context, String userid, int defaultPager) {
        Intent intent = new Intent();
        intent.setClass(context, MainUserPublishAllActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("userid", userid);
        intent.putExtra("defaultPager", defaultPager);
        context.startActivity(intent);
    }

    /**
     * The context argument is ignored; the application context starts the activity.
     */
    public static void jumpToMainsubscribe(Context context, String _id) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), MainFragmentMainsubscribeMain.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("_id", _id);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }


    public static void jumpToMainsubscribeDetail(Context context, IdolsubscribeDetail idolsubscribeDetail, int from) {

        Logger.LOG(TAG, ">>>>>>++++++++++++jumpToMainsubscribeDetail>>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++++++++jumpToMainsubscribeDetail idolsubscribeDetail==" + idolsubscribeDetail);


        // forceJump defaults to false.
        jumpToMainsubscribeDetail(context, idolsubscribeDetail, false, from);
    }

    public static void jumpToMainsubscribeDetail(Context context, IdolsubscribeDetail idolsubscribeDetail, boolean forceJump, int from) {

        Logger.LOG(TAG, ">>>>>>++++++++++++jumpToMainsubscribeDetail>>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++++++++jumpToMainsubscribeDetail idolsubscribeDetail==" + idolsubscribeDetail);
        Logger.LOG(TAG, ">>>>>>++++++++++++jumpToMainsubscribeDetail forceJump==" + forceJump);

        // Forwards with one more argument, always false.
        jumpToMainsubscribeDetail(context, idolsubscribeDetail, forceJump, false, from);
    }

}
