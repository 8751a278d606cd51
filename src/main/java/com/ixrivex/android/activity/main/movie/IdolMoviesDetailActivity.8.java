package com.ixrivex.android.activity.main.movie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.dialog.VipGuideDialog;
import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.RecommentListResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.apis.bean.IdolGame;
import com.ixrivex.android.apis.bean.ProgramDetail;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.apis.bean.UserPlayRecord;
import com.ixrivex.android.apis.entity.MovieCommentEntity;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserPlayRecordListParamSharedPreference;
import com.ixrivex.android.gallery.PhotoModel;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Detail screen for one movie collection, identified by collectionId. Program rows, related
 * videos, recommendations and a comment thread share one pull-to-refresh list, driven by the
 * broadcasts handled in MainReceiver.
 */
public class IdolMoviesDetailActivity extends BaseActivity {
    private Context context;
    private PullToRefreshListView pullToRefreshListView;
    private ListView listView;
    /**
     * Comment total shown by the screen. Local deletes decrement it, and it is clamped at zero.
     */
    private int allcount;
    /**
     * Retry counter for the follow tasks. It is reset to 1 before each add or remove follow
     * request.
     */
    private int userLoginretryTime = 1;
    private IdolGame idolGame;
    private IdolMoviesDetailActivityAdapter idolMoviesDetailActivityAdapter;

    /**
     * Publish mode for the comment box. 18011 is the default and 18013 is set while a reply target
     * is selected.
     */
    private int publishMode = 18011;

    /**
     * Chooses the manager dialogs, which offer shield and black-list, over the ordinary reply
     * dialogs.
     */
    private boolean quanziManager = false;
    /**
     * Every collection-scoped broadcast is matched against this id ignoring case. Broadcasts meant
     * for other detail screens are therefore ignored.
     */
    private String collectionId;
    /**
     * The receiver accepts "time", "time_rev" or "hot". The screen starts in "time_rev".
     */
    private String order = "time_rev";
    private EditText commentEditText;
    private LinearLayout addPhotoLinearLayout, transparentLinearLayout, loadingDarkLinearLayout, loadingEnterLiveLinearLayout;
    private ImageView sendcommentImageView;
    private TextView progressDarkTextView;
    private ImageManager imageManager;
    /**
     * Starts as an empty instance, so the play-view branch can set sub_desc on it before any
     * detail has loaded.
     */
    private GetHotMoviesDetailResponse getHotMoviesDetailResponse = new GetHotMoviesDetailResponse();

    private RelativeLayout fbNumRelativeLayout;
    private TextView fbNumEnterTextView;

    /**
     * Set once the horizontal list position has been scheduled, so later broadcasts do not repeat
     * it.
     */
    private boolean hasUpdateHorizontalListViewPosition;
    private IdolMoviesDetailActivityScoreDialog idolMoviesDetailActivityScoreDialog;
    private IdolMoviesDetailActivityDownloadDialog idolMoviesDetailActivityDownloadDialog;
    private IdolMoviesDetailActivityShieldReplyDialog mainQuanziHuatiDetailShieldReplyDialog;
    private IdolMoviesDetailActivityReplyDialog mainQuanziHuatiDetailReplyDialog;
    private IdolMoviesDetailActivityDeleteRecommentDialog mainQuanziHuatiDetailDeleteRecommentDialog;
    private IdolMoviesDetailActivityShieldRecommentDialog mainQuanziHuatiDetailShieldRecommentDialog;
    private IdolMoviesDetailActivityDeletecommentReportDialog mainQuanziHuatiDetailDeletecommentReportDialog;
    private IdolMoviesDetailActivityVarietyAllFeedbackDialog idolMoviesDetailActivityVarietyAllFeedbackDialog;

    /**
     * Collection id and type from the last feedback broadcast that matched this screen.
     */
    private String feedbackTvcollectionId;
    private int feedbackType;
    private boolean hasInitcommentDone;

    /**
     * Visible program rows. Always refilled from programDetailTempArrayList.
     */
    private ArrayList<ProgramDetail> programDetailArrayList = new ArrayList<ProgramDetail>();
    private ArrayList<ProgramDetail> programDetailTempArrayList = new ArrayList<ProgramDetail>();
    /**
     * Comment paging state. page 1 with a null offset means the first request, and a reorder
     * restores both.
     */
    private int page = 1;
    /**
     * Highest floor handed out so far. A failed publish gives one back, never below zero, and a
     * reorder resets it to 0.
     */
    private int maxUserFloor = 0;

    /**
     * List the adapter draws. Branches edit movieCommentEntityTempArrayList and then copy it in
     * here.
     */
    private ArrayList<MovieCommentEntity> movieCommentEntityArrayList = new ArrayList<MovieCommentEntity>();
    private ArrayList<MovieCommentEntity> movieCommentEntityTempArrayList = new ArrayList<MovieCommentEntity>();
    /**
     * Locally inserted comments waiting for the upload result. Each one is removed when a finish
     * or fail broadcast names its id.
     */
    private ArrayList<MovieCommentEntity> movieCommentEntityFakeArrayList = new ArrayList<MovieCommentEntity>();

    private ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideorelatedArrayList = new ArrayList<StarPlanVideoDetailResponse>();
    private ArrayList<GetHotMoviesDetailResponse> hotMoviesDetailResponserecommendArrayList = new ArrayList<GetHotMoviesDetailResponse>();

    private String offset = null;
    private boolean loadFinish = false;

    /**
     * Set on reorder so placeholder reply state is rebuilt with the fresh comment list.
     */
    private boolean needRestFakeRecommentData = false;

    /**
     * Reply target chosen through the comment_reply broadcast. It stays until the next such
     * broadcast.
     */
    private String commentid = "";
    private String recommentid = "";
    private String recommentNickname;
    private int recommentuserFloor;

    /**
     * Photos picked for the next comment, each with item type 1 and a local path.
     */
    private ArrayList<HorizontalPhoto> publishPhotoItemArrayListTemp = new ArrayList<HorizontalPhoto>();

    myHandler handler = new myHandler(this);


    /**
     * Handles every broadcast this screen listens for. Most branches act only when the carried
     * collection id matches collectionId ignoring case, and many also require a network
     * connection.
     */
    class MainReceiver extends BroadcastReceiver {
        private static final String TAG = "IdolMoviesDetailActivity";

        @SuppressWarnings({"unchecked", "deprecation"})
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("idol_movies_add_follow_data")) {
                Logger.LOG(TAG, ">>>>>>++++++idol_movies_add_follow_data>>>>>>");

                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>+++++=bundleExtra !=null>>>>>>");
                    String tvcollectionId = bundleExtra.getString("collectionId");
                    // The follow change is applied only for this collection and only when online.
                    // Offline it is dropped silently, with no toast.
                    if (tvcollectionId != null && tvcollectionId.equalsIgnoreCase(collectionId)) {
                        Logger.LOG(TAG, ">>>>>>++++++tvcollectionId != null>>>>>>");

                        boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);

                        if (netWorkEnabled) {
                            // Each broadcast-triggered follow request starts with a fresh retry
                            // count.
                            userLoginretryTime = 1;
                            startInitProgramDetailAddFollowTask(tvcollectionId);
                        }
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>+++++=bundleExtra ==null>>>>>>");
                }
            } else if (intent.getAction().equals("idol_movies_del_follow_data")) {
                Logger.LOG(TAG, ">>>>>>++++++idol_movies_del_follow_data>>>>>>");

                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>+++++=bundleExtra !=null>>>>>>");
                    String tvcollectionId = bundleExtra.getString("collectionId");
                    if (tvcollectionId != null && tvcollectionId.equalsIgnoreCase(collectionId)) {
                        Logger.LOG(TAG, ">>>>>>++++++tvcollectionId != null>>>>>>");
                        boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);

                        if (netWorkEnabled) {
                            userLoginretryTime = 1;
                            startInitProgramDetailDelFollowTask(tvcollectionId);
                        }
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>+++++=bundleExtra ==null>>>>>>");
                }

            } else if (intent.getAction().equals("idol_movies_detail_add_play_record")) {
                Logger.LOG(TAG, ">>>>>>++++++idol_movies_detail_add_play_record>>>>>>");
                int type = intent.getExtras().getInt("type");
                String tvcollectionId = intent.getExtras().getString("tvcollectionId");
                String videoId = intent.getExtras().getString("videoId");
                Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
                Logger.LOG(TAG, ">>>>>>++++++tvcollectionId ==" + tvcollectionId);
                Logger.LOG(TAG, ">>>>>>++++++videoId ==" + videoId);

                if (tvcollectionId != null && tvcollectionId.equalsIgnoreCase(collectionId)) {
                    Logger.LOG(TAG, ">>>>>>++++++tvcollectionId != null>>>>>>");
                    boolean netWorkEnabled = IdolUtil.checkNet(context);

                    if (netWorkEnabled) {
                        // Type 0 is the same value the play-view branch puts into this broadcast.
                        startInitHistoryDataTask(0, tvcollectionId, videoId);
                    }
                }
            } else if (intent.getAction().equals("idol_movies_detail_feedback_view_show")) {
                Logger.LOG(TAG, ">>>>>>++++++idol_movies_detail_feeback_view_show>>>>>>");
                String tvcollectionId = intent.getExtras().getString("tv_collection_id");
                int type = intent.getExtras().getInt("type");
                Logger.LOG(TAG, ">>>>>>++++++feedbackTvcollectionId ==" + tvcollectionId);
                Logger.LOG(TAG, ">>>>>>++++++feedbackType ==" + type);


                if (tvcollectionId != null && tvcollectionId.equalsIgnoreCase(collectionId)) {
                    feedbackTvcollectionId = tvcollectionId;
                    feedbackType = type;
                    Logger.LOG(TAG, ">>>>>>++++++IdolMoviesDetailActivity.this.feedbackTvcollectionId ==" + IdolMoviesDetailActivity.this.feedbackTvcollectionId);
                    Logger.LOG(TAG, ">>>>>>++++++IdolMoviesDetailActivity.this.feedbackType ==" + IdolMoviesDetailActivity.this.feedbackType);

                    // Types 1 and 2 open the number-entry overlay with an empty field. Types 3 and
                    // 5 need the network and open the full feedback dialog.
                    if (type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++feedbackType == 影视剧>>>>>>");
                        setTransparentBgVisibility(View.VISIBLE);
                        fbNumRelativeLayout.setVisibility(View.VISIBLE);
                        fbNumEnterTextView.setText("");
                    } else if (type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++feedbackType == 电影>>>>>>");
                        setTransparentBgVisibility(View.VISIBLE);
                        fbNumRelativeLayout.setVisibility(View.VISIBLE);
                        fbNumEnterTextView.setText("");
                    } else if (type == 3) {
                        Logger.LOG(TAG, ">>>>>>++++++feedbackType == 综艺>>>>>>");
                        boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);

                        if (netWorkEnabled) {
                            setTransparentBgVisibility(View.VISIBLE);

                            // The dialog is configured with this screen's collectionId, which
                            // equals the broadcast id ignoring case.
                            idolMoviesDetailActivityVarietyAllFeedbackDialog.setTv_collection_id(collectionId);

                            if (getHotMoviesDetailResponse != null) {
                                idolMoviesDetailActivityVarietyAllFeedbackDialog.setType(Integer.valueOf(getHotMoviesDetailResponse.getType()));
                            }
                            idolMoviesDetailActivityVarietyAllFeedbackDialog.show();

                        } else {
                            UIHelper.ToastMessage(IdolMoviesDetailActivity.this.context, IdolMoviesDetailActivity.this.context.getResources().getString(R.string.idol_init_network_error_msg));
                        }
                    } else if (type == 5) {
                        Logger.LOG(TAG, ">>>>>>++++++feedbackType == 节目>>>>>>");
                        boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);

                        if (netWorkEnabled) {
                            setTransparentBgVisibility(View.VISIBLE);
                            idolMoviesDetailActivityVarietyAllFeedbackDialog.setTv_collection_id(collectionId);
                            if (getHotMoviesDetailResponse != null) {
                                idolMoviesDetailActivityVarietyAllFeedbackDialog.setType(Integer.valueOf(getHotMoviesDetailResponse.getType()));
                            }
                            idolMoviesDetailActivityVarietyAllFeedbackDialog.show();
                        } else {
                            UIHelper.ToastMessage(IdolMoviesDetailActivity.this.context, IdolMoviesDetailActivity.this.context.getResources().getString(R.string.idol_init_network_error_msg));
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++feedbackType == error>>>>>>");
                    }
                }

            } else if (intent.getAction().equals("idol_movies_detail_feedback_view")) {
                Logger.LOG(TAG, ">>>>>>++++++idol_movies_detail_feeback_view>>>>>>");
                String tv_collection_id = intent.getExtras().getString("tv_collection_id");
                String episode = intent.getExtras().getString("episode");
                int type = intent.getExtras().getInt("type");
                Logger.LOG(TAG, ">>>>>>++++++tv_collection_id ==" + tv_collection_id);
                Logger.LOG(TAG, ">>>>>>++++++episode ==" + episode);
                Logger.LOG(TAG, ">>>>>>++++++type ==" + type);


                if (tv_collection_id != null && tv_collection_id.equalsIgnoreCase(collectionId)) {
                    boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);

                    if (netWorkEnabled) {
                        startInitFeedbackViewDataTask(tv_collection_id, episode, type);
                    } else {
                        UIHelper.ToastMessage(context, IdolMoviesDetailActivity.this.context.getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }

            } else if (intent.getAction().equals("idol_movies_detail_feedback_download")) {
                Logger.LOG(TAG, ">>>>>>++++++idol_movies_detail_feedback_download>>>>>>");
                String tv_collection_id = intent.getExtras().getString("tv_collection_id");
                Logger.LOG(TAG, ">>>>>>++++++tv_collection_id ==" + tv_collection_id);


                if (tv_collection_id != null && tv_collection_id.equalsIgnoreCase(collectionId)) {
                    boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);

                    if (netWorkEnabled) {
                        // The in-progress toast is shown before the download feedback task starts.
                        UIHelper.ToastMessage(context, IdolMoviesDetailActivity.this.context.getResources().getString(R.string.idol_television_detail_feedback_ing));
                        startInitFeedbackDownloadDataTask(tv_collection_id);
                    } else {
                        UIHelper.ToastMessage(context, IdolMoviesDetailActivity.this.context.getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }
            } else if (intent.getAction().equals("idol_movies_detail_enter_get_subtitle_list")) {
                Logger.LOG(TAG, ">>>>>>++++++idol_movies_detail_enter_get_subtitle_list>>>>>>");
                String tv_collection_id = intent.getExtras().getString("tv_collection_id");
                String transfer_url = intent.getExtras().getString("transfer_url");
                String transfer_logo = intent.getExtras().getString("transfer_logo");
                String transfer_name = intent.getExtras().getString("transfer_name");
                String subtitle_url = intent.getExtras().getString("subtitle_url");
                String videoId = intent.getExtras().getString("videoId");
                String videoUrl = intent.getExtras().getString("videoUrl");
                String videoName = intent.getExtras().getString("videoName");
                String play_start = intent.getExtras().getString("play_start");
                String play_end = intent.getExtras().getString("play_end");
                String qqvid = intent.getExtras().getString("qqvid");
                ArrayList<TelevisionSublist> televisionSublistArrList = intent.getExtras().getParcelableArrayList("televisionSublistArr");
                String playingId = intent.getExtras().getString("playingId");
                // This local shadows the activity's own getHotMoviesDetailResponse field. The
                // subtitle task gets the parcel carried by the intent, not the response this
                // screen loaded.
                GetHotMoviesDetailResponse getHotMoviesDetailResponse = intent.getParcelableExtra("getHotMoviesDetailResponse");
                Logger.LOG(TAG, ">>>>>>++++++tv_collection_id ==" + tv_collection_id);
                Logger.LOG(TAG, ">>>>>>++++++transfer_url ==" + transfer_url);
                Logger.LOG(TAG, ">>>>>>++++++transfer_logo ==" + transfer_logo);
                Logger.LOG(TAG, ">>>>>>++++++transfer_name ==" + transfer_name);
                Logger.LOG(TAG, ">>>>>>++++++subtitle_url ==" + subtitle_url);
                Logger.LOG(TAG, ">>>>>>++++++videoId ==" + videoId);
                Logger.LOG(TAG, ">>>>>>++++++videoUrl ==" + videoUrl);
                Logger.LOG(TAG, ">>>>>>++++++videoName ==" + videoName);
                Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
                Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
                Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + qqvid);
                Logger.LOG(TAG, ">>>>>>++++++televisionSublistArrList ==" + televisionSublistArrList);
                Logger.LOG(TAG, ">>>>>>++++++playingId ==" + playingId);


                if (tv_collection_id != null && tv_collection_id.equalsIgnoreCase(collectionId)) {
                    boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);

                    if (netWorkEnabled) {
                        // The dimmed background and enter-live loading view are shown before the
                        // task starts. This branch does not hide them.
                        transparentLinearLayout.setVisibility(View.VISIBLE);
                        loadingEnterLiveLinearLayout.setVisibility(View.VISIBLE);
                        startInitHotMoviesubtitleDataTask(subtitle_url, transfer_url, transfer_logo, transfer_name, videoId, videoUrl, videoName, play_start, play_end, qqvid, televisionSublistArrList, playingId, getHotMoviesDetailResponse);
                    }
                }
            } else if (intent.getAction().equals("idol_movies_detail_enter_live_user")) {
                Logger.LOG(TAG, ">>>>>>++++++idol_movies_detail_enter_live_user>>>>>>");
                String tv_collection_id = intent.getExtras().getString("tv_collection_id");
                String payliveId = intent.getExtras().getString("payliveId");
                Logger.LOG(TAG, ">>>>>>++++++tv_collection_id ==" + tv_collection_id);
                Logger.LOG(TAG, ">>>>>>++++++payliveId ==" + payliveId);


                if (tv_collection_id != null && tv_collection_id.equalsIgnoreCase(collectionId)) {
                    boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);

                    if (netWorkEnabled) {
                        transparentLinearLayout.setVisibility(View.VISIBLE);
                        loadingEnterLiveLinearLayout.setVisibility(View.VISIBLE);
                        startInitPayLiveDataTask(payliveId);
                    }
                }


            } else if (intent.getAction().equals("idol_movies_detail_enter_live")) {
                Logger.LOG(TAG, ">>>>>>++++++idol_movies_detail_enter_live>>>>>>");
                String tv_collection_id = intent.getExtras().getString("tv_collection_id");
                String tvTitle = intent.getExtras().getString("tvTitle");
                String tvstationId = intent.getExtras().getString("tvstationId");
                Logger.LOG(TAG, ">>>>>>++++++tv_collection_id ==" + tv_collection_id);
                Logger.LOG(TAG, ">>>>>>++++++tvTitle ==" + tvTitle);
                Logger.LOG(TAG, ">>>>>>++++++tvstationId ==" + tvstationId);

                if (tv_collection_id != null && tv_collection_id.equalsIgnoreCase(collectionId)) {
                    boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);

                    if (netWorkEnabled) {
                        transparentLinearLayout.setVisibility(View.VISIBLE);
                        loadingEnterLiveLinearLayout.setVisibility(View.VISIBLE);
                        startInitProgramDetailEnterLiveDataTask(tvTitle, tvstationId);
                    }
                }
            } else if (intent.getAction().equals("log_idol_movies_video_view")) {
                Logger.LOG(TAG, ">>>>>>++++++log_idol_movies_video_view>>>>>>");
                String tv_collection_id = intent.getExtras().getString("tv_collection_id");

                if (tv_collection_id != null && tv_collection_id.equalsIgnoreCase(collectionId)) {
                    boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);

                    if (netWorkEnabled) {
                        // The task receives the activity's collectionId rather than the
                        // broadcast's copy. They are equal ignoring case.
                        startInitHotMovieVideoViewDataTask(collectionId);
                    }
                }

            } else if (intent.getAction().equals("log_idol_movies_video_notify_view")) {
                Logger.LOG(TAG, ">>>>>>++++++log_idol_movies_video_notify_view>>>>>>");
                String tv_collection_id = intent.getExtras().getString("tv_collection_id");

                if (tv_collection_id != null && tv_collection_id.equalsIgnoreCase(collectionId)) {
                    boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);

                    if (netWorkEnabled) {
                        startInitHotMovieVideoViewNotifyDataTask(collectionId);
                    }
                }

            } else if (intent.getAction().equals("log_idol_movies_video_play_view")) {
                Logger.LOG(TAG, ">>>>>>++++++log_idol_movies_video_play_view>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
                    String tv_collection_id = intent.getExtras().getString("tv_collection_id");

                    if (tv_collection_id != null && tv_collection_id.equalsIgnoreCase(collectionId)) {
                        String videoId = bundleExtra.getString("video_id");
                        String sub_desc = bundleExtra.getString("sub_desc");
                        // sub_desc is copied onto the shared response before the video id is
                        // checked. It is updated even when the broadcast carries no usable
                        // video_id and no play record is written.
                        getHotMoviesDetailResponse.setSub_desc(sub_desc);
                        // An empty video id, and the literal text "null" in any letter case, both
                        // count as no video. In those cases nothing is recorded or reported.
                        if (videoId != null && !videoId.equalsIgnoreCase("") && !videoId.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++video_id !=null>>>>>>");
                            boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);

                            if (netWorkEnabled) {

                                // 发送播放记录的广播
                                Intent intent2 = new Intent();
                                intent2.setAction("idol_movies_detail_add_play_record");
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 0);
                                bundle.putString("tvcollectionId", collectionId);
                                bundle.putString("videoId", videoId);
                                intent2.putExtras(bundle);
                                context.sendBroadcast(intent2);


                                // The local record stores the activity's response object, which
                                // now carries the sub_desc set a few lines up. Play time is the
                                // current epoch milliseconds written as a decimal string.
                                UserPlayRecord userPlayRecord = new UserPlayRecord();
                                userPlayRecord.setItemType(0);
                                userPlayRecord.setType(0);
                                userPlayRecord.setPlay_time(System.currentTimeMillis() + "");
                                userPlayRecord.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
                                UserPlayRecordListParamSharedPreference.getInstance().addUserPlayRecord(context, userPlayRecord);
                                startInitHotMovieVideoViewPlayDataTask(videoId);

                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++video_id ==null>>>>>>");
                        }
                    }

                } else {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
                }
            } else if (intent.getAction().equals("log_idol_movies_video_download_view")) {
                Logger.LOG(TAG, ">>>>>>++++++log_idol_movies_video_download_view>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
                    String tv_collection_id = intent.getExtras().getString("tv_collection_id");

                    if (tv_collection_id != null && tv_collection_id.equalsIgnoreCase(collectionId)) {

                        boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);

                        if (netWorkEnabled) {
                            startInitHotMovieVideoViewDownloadDataTask(collectionId);
                        }
                    }

                }
            } else if (intent.getAction().equals("user_quanzi_huati_detail_comment_reply")) {
                Logger.LOG(TAG, ">>>>++++++MainQuanziHuatiReceiver user_quanzi_huati_detail_comment_reply>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
                    // This branch reads the collection id under the key "collectionid" with a
                    // lowercase i. The follow and report branches read "collectionId". Senders
                    // must use the key that matches the action.
                    String collectionid = bundleExtra.getString("collectionid");
                    String commentid = bundleExtra.getString("commentid");
                    String recommentid = bundleExtra.getString("recommentid");
                    String userId = bundleExtra.getString("userId");
                    String userNickname = bundleExtra.getString("userNickname");
                    int recommentuserFloor = bundleExtra.getInt("recommentuserFloor");
                    Logger.LOG(TAG, ">>>>>>++++++collectionid ==" + collectionid);
                    Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);
                    Logger.LOG(TAG, ">>>>>>++++++recommentid ==" + recommentid);
                    Logger.LOG(TAG, ">>>>>>++++++userId ==" + userId);
                    Logger.LOG(TAG, ">>>>>>++++++userNickname ==" + userNickname);
                    Logger.LOG(TAG, ">>>>>>++++++recommentuserFloor ==" + recommentuserFloor);
                    if (collectionid != null && collectionid.equalsIgnoreCase(collectionId)) {

                        // A reply to yourself is detected by comparing nicknames, ignoring case,
                        // not user ids. Two users whose nicknames differ only in case would be
                        // treated as the same person here.
                        if (userNickname != null && userNickname.equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context))) {
                            UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_recomment_not_current_user));
                        } else {
                            // Circle managers get the shield-reply dialog, which also receives the
                            // black-list user id and superadmin 0. Everyone else gets the plain
                            // reply dialog. Both dialogs use the same qzid constant and type "2".
                            if (quanziManager) {
                                Logger.LOG(TAG, ">>>>>>++++++quanziManager 圈子管理员>>>>>>");
                                setTransparentBgVisibility(View.VISIBLE);

                                mainQuanziHuatiDetailShieldReplyDialog.setQzid("55ec0447cd4e7079438b45c6");
                                mainQuanziHuatiDetailShieldReplyDialog.setUserid(userId);
                                mainQuanziHuatiDetailShieldReplyDialog.setType("2");
                                mainQuanziHuatiDetailShieldReplyDialog.setCommentid(commentid);
                                mainQuanziHuatiDetailShieldReplyDialog.setRecommentid(recommentid);
                                mainQuanziHuatiDetailShieldReplyDialog.setNickName(userNickname);
                                mainQuanziHuatiDetailShieldReplyDialog.setRecommentuserFloor(recommentuserFloor);
                                mainQuanziHuatiDetailShieldReplyDialog.setBlackUserid(userId);
                                // Superadmin 0 is passed to every shield dialog opened from this
                                // receiver.
                                mainQuanziHuatiDetailShieldReplyDialog.setSuperadmin(0);
                                mainQuanziHuatiDetailShieldReplyDialog.show();
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++quanziManager 非圈子管理员>>>>>>");
                                setTransparentBgVisibility(View.VISIBLE);
                                mainQuanziHuatiDetailReplyDialog.setQzid("55ec0447cd4e7079438b45c6");
                                mainQuanziHuatiDetailReplyDialog.setUserid(userId);
                                mainQuanziHuatiDetailReplyDialog.setType("2");
                                mainQuanziHuatiDetailReplyDialog.setCommentid(commentid);
                                mainQuanziHuatiDetailReplyDialog.setRecommentid(recommentid);
                                mainQuanziHuatiDetailReplyDialog.setNickName(userNickname);
                                mainQuanziHuatiDetailReplyDialog.setRecommentuserFloor(recommentuserFloor);
                                mainQuanziHuatiDetailReplyDialog.show();
                            }
                        }
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
                }
            } else if (intent.getAction().equals("user_quanzi_huati_detail_comment_reply_direct")) {
                Logger.LOG(TAG, ">>>>++++++MainQuanziHuatiReceiver user_quanzi_huati_detail_comment_reply_direct>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
                    String collectionid = bundleExtra.getString("collectionid");
                    String commentid = bundleExtra.getString("commentid");
                    String recommentid = bundleExtra.getString("recommentid");
                    String userNickname = bundleExtra.getString("userNickname");
                    String userId = bundleExtra.getString("userId");
                    Logger.LOG(TAG, ">>>>>>++++++collectionid ==" + collectionid);
                    Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);
                    Logger.LOG(TAG, ">>>>>>++++++recommentid ==" + recommentid);
                    Logger.LOG(TAG, ">>>>>>++++++userNickname ==" + userNickname);
                    Logger.LOG(TAG, ">>>>>>++++++userId ==" + userId);
                    if (collectionid != null && collectionid.equalsIgnoreCase(collectionId)) {

                        // On a reply written by the current user, the only action offered is the
                        // delete dialog. Managers get the shield dialog. Other users are routed
                        // back through the quanzi_huati_detail_comment_reply broadcast handled
                        // further down.
                        if (userNickname != null && userNickname.equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context))) {
                            setTransparentBgVisibility(View.VISIBLE);

                            mainQuanziHuatiDetailDeleteRecommentDialog.setQzid("55ec0447cd4e7079438b45c6");
                            mainQuanziHuatiDetailDeleteRecommentDialog.setCommentid(commentid);
                            mainQuanziHuatiDetailDeleteRecommentDialog.setRecommentid(recommentid);
                            mainQuanziHuatiDetailDeleteRecommentDialog.show();
                        } else {
                            if (quanziManager) {
                                Logger.LOG(TAG, ">>>>>>++++++quanziManager 圈子管理员>>>>>>");
                                setTransparentBgVisibility(View.VISIBLE);

                                mainQuanziHuatiDetailShieldRecommentDialog.setQzid("55ec0447cd4e7079438b45c6");
                                mainQuanziHuatiDetailShieldRecommentDialog.setCommentid(commentid);
                                mainQuanziHuatiDetailShieldRecommentDialog.setRecommentid(recommentid);
                                mainQuanziHuatiDetailShieldRecommentDialog.setUserNickname(userNickname);
                                mainQuanziHuatiDetailShieldRecommentDialog.setBlackUserid(userId);
                                mainQuanziHuatiDetailShieldRecommentDialog.setSuperadmin(0);
                                mainQuanziHuatiDetailShieldRecommentDialog.show();
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++quanziManager 非圈子管理员>>>>>>");
                                // This broadcast carries no recommentuserFloor. Bundle.getInt
                                // returns 0 for a missing key, so the reply branch stores a floor
                                // of 0 for replies started from here.
                                Intent intent2 = new Intent();
                                intent2.setAction("quanzi_huati_detail_comment_reply");
                                Bundle bundle = new Bundle();
                                bundle.putString("commentid", commentid);
                                bundle.putString("recommentid", recommentid);
                                bundle.putString("recommentNickname", userNickname);
                                intent2.putExtras(bundle);
                                context.sendBroadcast(intent2);
                            }
                        }
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
                }
            } else if (intent.getAction().equals("user_quanzi_huati_detail_comment_report")) {
                Logger.LOG(TAG, ">>>>++++++MainQuanziHuatiReceiver  user_quanzi_huati_detail_comment_report>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
                    // This local collectionId shadows the activity field, which is why the match
                    // below has to name IdolMoviesDetailActivity.this.collectionId explicitly.
                    String collectionId = bundleExtra.getString("collectionId");
                    String contentid = bundleExtra.getString("contentid");
                    String userId = bundleExtra.getString("userId");
                    Logger.LOG(TAG, ">>>>>>++++++collectionId ==" + collectionId);
                    Logger.LOG(TAG, ">>>>>>++++++contentid ==" + contentid);
                    Logger.LOG(TAG, ">>>>>>++++++userId ==" + userId);


                    if (collectionId != null && collectionId.equalsIgnoreCase(IdolMoviesDetailActivity.this.collectionId)) {
                        setTransparentBgVisibility(View.VISIBLE);

                        mainQuanziHuatiDetailDeletecommentReportDialog.setQzid("55ec0447cd4e7079438b45c6");
                        mainQuanziHuatiDetailDeletecommentReportDialog.setUserid(userId);
                        mainQuanziHuatiDetailDeletecommentReportDialog.setType("2");
                        mainQuanziHuatiDetailDeletecommentReportDialog.setCommentid(contentid);
                        mainQuanziHuatiDetailDeletecommentReportDialog.show();
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
                }
            } else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_finish")) {
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver 提交圈子话题评论数据完成>>>>");
                // The publish mode returns to 18011 whether or not the finished upload belongs to
                // this collection.
                publishMode = 18011;
                Bundle bundle = intent.getExtras();
                String qzid = bundle.getString("qzid");
                String messageid = bundle.getString("messageid");
                String commentid = bundle.getString("commentid");
                String real_commentid = bundle.getString("real_commentid");
                Logger.LOG(TAG, ">>>>>>++++++qzid ==" + qzid);
                Logger.LOG(TAG, ">>>>>>++++++messageid ==" + messageid);
                Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);
                Logger.LOG(TAG, ">>>>>>++++++real_commentid ==" + real_commentid);
                // An empty messageid, or the literal text "null", is treated as missing. The
                // upload is then only logged.
                if (messageid != null && !messageid.equalsIgnoreCase("") && !messageid.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++messageid != null>>>>>>");
                    if (messageid.equalsIgnoreCase(collectionId)) {
                        Logger.LOG(TAG, ">>>>>>++++++当前圈子话题>>>>>>");

                        //删除假数据
                        for (int i = 0; i < movieCommentEntityFakeArrayList.size(); i++) {

                            MovieCommentEntity movieCommentEntity = movieCommentEntityFakeArrayList.get(i);
                            if (!movieCommentEntity.isAd) {
                                QuanziHuatiMessagecomment quanziHuatiMessagecomment = (QuanziHuatiMessagecomment) movieCommentEntity.data;
                                Logger.LOG(TAG, ">>>>>>++++++删除假数据 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);

                                if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
                                    movieCommentEntityFakeArrayList.remove(i);

                                }

                            }


                        }

                        // 设置假数据状态
                        for (int i = 0; i < movieCommentEntityTempArrayList.size(); i++) {
                            MovieCommentEntity movieCommentEntity = movieCommentEntityTempArrayList.get(i);
                            if (!movieCommentEntity.isAd) {
                                QuanziHuatiMessagecomment quanziHuatiMessagecomment = (QuanziHuatiMessagecomment) movieCommentEntity.data;

                                if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
                                    Logger.LOG(TAG, ">>>>>>++++++设置假数据提交状态 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
                                    Logger.LOG(TAG, ">>>>>>++++++设置假数据提交状态>>>>>> - status_publish_done ==");

                                    // On success the placeholder entry is kept in the list. It
                                    // takes the server's real_commentid and status 10074, so later
                                    // deletes of this comment no longer see a fake_ id.
                                    quanziHuatiMessagecomment.set_id(real_commentid);
                                    quanziHuatiMessagecomment.setStatus(10074);
                                }
                            }

                        }


                        // The adapter's list is rebuilt from the temp list, not the other way
                        // round. movieCommentEntityTempArrayList is the working copy every branch
                        // edits first.
                        if (movieCommentEntityArrayList != null) {
                            movieCommentEntityArrayList.clear();
                            movieCommentEntityArrayList.addAll(movieCommentEntityTempArrayList);
                        }
                        refreshIdolMoviesDetail(17400);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++非当前圈子话题>>>>>>");
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++messageid == null>>>>>>");
                }
            } else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail_debug_param")) {
                // The debug param and error branches only log. The debug result branch does
                // nothing.
                Bundle bundle = intent.getExtras();
                String param = bundle.getString("param");
                Logger.LOG(TAG, ">>>>>>++++++param ==" + param);
            } else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail_debug_result")) {
                // 调试结果不做处理
            } else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail_debug_error")) {
                Bundle bundle = intent.getExtras();
                String error = bundle.getString("error");
                Logger.LOG(TAG, ">>>>>>++++++error ==" + error);
            } else if (intent.getAction().equals("upload_quanzi_huati_detail_comment_fail")) {
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver 提交圈子话题评论数据失败>>>>");
                // The failure toast is shown before the message id is checked, so it appears even
                // for other collections.
                publishMode = 18011;

                // Undoes the floor reserved for the failed comment, never going below zero. For
                // example 5 becomes 4, 1 becomes 0, and 0 stays 0.
                maxUserFloor = maxUserFloor - 1 > 0 ? maxUserFloor - 1 : 0;
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_publish_comment_fail));
                Bundle bundle = intent.getExtras();
                String qzid = bundle.getString("qzid");
                String messageid = bundle.getString("messageid");
                String commentid = bundle.getString("commentid");
                Logger.LOG(TAG, ">>>>>>++++++qzid ==" + qzid);
                Logger.LOG(TAG, ">>>>>>++++++messageid ==" + messageid);
                Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);
                if (messageid != null && !messageid.equalsIgnoreCase("") && !messageid.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++messageid != null>>>>>>");
                    if (messageid.equalsIgnoreCase(collectionId)) {
                        Logger.LOG(TAG, ">>>>>>++++++当前圈子话题>>>>>>");

                        //删除假数据
                        for (int i = 0; i < movieCommentEntityFakeArrayList.size(); i++) {
                            MovieCommentEntity movieCommentEntity = movieCommentEntityFakeArrayList.get(i);
                            if (!movieCommentEntity.isAd) {
                                QuanziHuatiMessagecomment quanziHuatiMessagecomment = (QuanziHuatiMessagecomment) movieCommentEntity.data;

                                Logger.LOG(TAG, ">>>>>>++++++删除假数据 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
                                if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
                                    movieCommentEntityFakeArrayList.remove(i);
                                }
                            }

                        }

                        // 设置假数据状态
                        for (int i = 0; i < movieCommentEntityTempArrayList.size(); i++) {
                            MovieCommentEntity movieCommentEntity = movieCommentEntityTempArrayList.get(i);
                            if (!movieCommentEntity.isAd) {
                                QuanziHuatiMessagecomment quanziHuatiMessagecomment = (QuanziHuatiMessagecomment) movieCommentEntity.data;
                                if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
                                    Logger.LOG(TAG, ">>>>>>++++++设置假数据提交状态 - quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
                                    Logger.LOG(TAG, ">>>>>>++++++设置假数据提交状态>>>>>> - status_publish_fail ==");
                                    // On failure the placeholder keeps its temporary id and only
                                    // its status changes, to 10078. The entry stays in the list so
                                    // it can still be shown or deleted.
                                    quanziHuatiMessagecomment.setStatus(10078);
                                }
                            }
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++非当前圈子话题>>>>>>");
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++messageid == null>>>>>>");
                }
            } else if (intent.getAction().equals("quanzi_huati_detail_comment_delete")) {
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver 删除圈子话题评论数据>>>>");
                Logger.LOG(TAG, ">>>>>>>=====圈子话题_删除某人评论>>>>>>");

                String commentid = intent.getExtras().getString("commentid");
                String qzid = intent.getExtras().getString("qzid");

                Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);
                Logger.LOG(TAG, ">>>>>>++++++qzid ==" + qzid);

                boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);

                if (netWorkEnabled) {

                    // Removal happens locally first so the list updates at once. The server delete
                    // below is sent only afterwards, and only for ids that are not placeholders.
                    for (int i = 0; i < movieCommentEntityTempArrayList.size(); i++) {
                        MovieCommentEntity movieCommentEntity = movieCommentEntityTempArrayList.get(i);
                        if (!movieCommentEntity.isAd) {
                            QuanziHuatiMessagecomment quanziHuatiMessagecomment = (QuanziHuatiMessagecomment) movieCommentEntity.data;
                            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessagecomment.get_id ==" + quanziHuatiMessagecomment.get_id());
                            Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);
                            if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
                                movieCommentEntityTempArrayList.remove(i);
                                // allcount follows each local removal and is clamped at zero. A
                                // repeated delete broadcast cannot push it negative.
                                allcount = allcount - 1;
                                if (allcount < 0) {
                                    allcount = 0;
                                }
                            }
                        }
                    }

                    if (movieCommentEntityArrayList != null) {
                        movieCommentEntityArrayList.clear();
                        movieCommentEntityArrayList.addAll(movieCommentEntityTempArrayList);
                    }

                    Logger.LOG(TAG, ">>>>>>++++++quanziHuaticommentMessageTempArrayList.size ==" + movieCommentEntityTempArrayList.size());

                    // Refresh code 17400 is used when comments remain and 17404 when the list is
                    // empty. Both the delete-comment and delete-reply branches follow this rule.
                    if (movieCommentEntityArrayList != null && movieCommentEntityArrayList.size() > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++quanziHuaticommentMessageArrayList !=null>>>>>>");
                        // 有数据
                        refreshIdolMoviesDetail(17400);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++quanziHuaticommentMessageArrayList ==null>>>>>>");
                        // 没有数据时
                        refreshIdolMoviesDetail(17404);
                    }
                    // Ids starting with "fake_" exist only on this device, so no server delete is
                    // sent for them. A null commentid also skips the request.
                    if (commentid != null && !commentid.startsWith("fake_")) {
                        startQuanziHuaticommentMessagedeleteDataTask(commentid, qzid);
                    }
                }

            } else if (intent.getAction().equals("quanzi_huati_detail_recomment_delete")) {
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver 删除圈子话题评论回复数据>>>>");
                Logger.LOG(TAG, ">>>>>>>=====圈子话题_删除某人评论回复>>>>>>");

                String commentid = intent.getExtras().getString("commentid");
                String recommentid = intent.getExtras().getString("recommentid");
                String qzid = intent.getExtras().getString("qzid");

                Logger.LOG(TAG, ">>>>>>++++++commentid ==" + commentid);
                Logger.LOG(TAG, ">>>>>>++++++recommentid ==" + recommentid);
                Logger.LOG(TAG, ">>>>>>++++++qzid ==" + qzid);

                boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);

                if (netWorkEnabled) {

                    for (int i = 0; i < movieCommentEntityTempArrayList.size(); i++) {
                        MovieCommentEntity movieCommentEntity = movieCommentEntityTempArrayList.get(i);
                        if (!movieCommentEntity.isAd) {
                            QuanziHuatiMessagecomment quanziHuatiMessagecomment = (QuanziHuatiMessagecomment) movieCommentEntity.data;
                            if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.get_id() != null && quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
                                RecommentListResponse recommentListResponse = quanziHuatiMessagecomment.getRecomment_list();
                                if (recommentListResponse != null && recommentListResponse.list != null && recommentListResponse.list.length > 0) {

                                    // The reply array is rebuilt without the deleted reply.
                                    // Entries with a null _id are dropped as well, because only
                                    // non-null ids different from recommentid are copied.
                                    ArrayList<RecommentMessage> array = new ArrayList<RecommentMessage>();
                                    for (int j = 0; j < recommentListResponse.list.length; j++) {
                                        String _id = recommentListResponse.list[j].get_id();
                                        if (_id != null && !_id.equalsIgnoreCase(recommentid)) {
                                            array.add(recommentListResponse.list[j]);
                                        }
                                    }

                                    // 转化
                                    recommentListResponse.list = array.toArray(new RecommentMessage[array.size()]);
                                    // allcount is reset to the surviving count rather than
                                    // decremented. For example, three replies with one deleted
                                    // leaves allcount at 2.
                                    recommentListResponse.allcount = array.size();
                                }
                            }
                        }
                    }

                    if (movieCommentEntityArrayList != null) {
                        movieCommentEntityArrayList.clear();
                        movieCommentEntityArrayList.addAll(movieCommentEntityTempArrayList);
                    }

                    if (movieCommentEntityArrayList != null && movieCommentEntityArrayList.size() > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++quanziHuaticommentMessageArrayList !=null>>>>>>");
                        // 有数据
                        refreshIdolMoviesDetail(17400);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++quanziHuaticommentMessageArrayList ==null>>>>>>");
                        // 没有数据时
                        refreshIdolMoviesDetail(17404);
                    }


                    startQuanziHuatiRecommentMessagedeleteDataTask(recommentid, qzid);
                }

            } else if (intent.getAction().equals("quanzi_huati_detail_comment_reply")) {
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver 回复圈子话题评论数据>>>>");
                Logger.LOG(TAG, ">>>>>>>=====圈子话题_回复某人评论>>>>>>");
                // 18013 switches the next send from a new comment to a reply. The upload-finish,
                // upload-fail and order-change branches set it back to 18011.
                publishMode = 18013;
                // These are the activity fields, not locals. They hold the reply target until
                // another reply broadcast overwrites them.
                commentid = intent.getExtras().getString("commentid");
                recommentid = intent.getExtras().getString("recommentid");
                recommentNickname = intent.getExtras().getString("recommentNickname");
                recommentuserFloor = intent.getExtras().getInt("recommentuserFloor");

                Logger.LOG(TAG, ">>>>>++++++commentid ==" + commentid);
                Logger.LOG(TAG, ">>>>>++++++recommentid ==" + recommentid);
                Logger.LOG(TAG, ">>>>>++++++recommentNickname ==" + recommentNickname);
                Logger.LOG(TAG, ">>>>>++++++recommentuserFloor ==" + recommentuserFloor);

                if (recommentNickname != null) {
                    Logger.LOG(TAG, ">>>>======recommentNickname != null>>>>>");
                    commentEditText.setHint("回复 " + recommentNickname);

                    // Moves the cursor to the end of any text already typed, so switching the hint
                    // does not lose or reorder the draft.
                    commentEditText.setSelection(commentEditText.getText().toString().length());
                } else {
                    Logger.LOG(TAG, ">>>>======recommentNickname == null>>>>>");
                    commentEditText.setHint("我来回复~");

                    commentEditText.setSelection(commentEditText.getText().toString().length());
                }

                // Photo attachment is hidden while replying, so a reply is text only.
                addPhotoLinearLayout.setVisibility(View.GONE);

                // myHandler handles message 1841171 180 ms later, after the hint and cursor
                // changes above have been applied.
                handler.sendEmptyMessageDelayed(1841171, 180);
            } else if (intent.getAction().equals("change_quanzi_huati_detail_comment_order")) {
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver 切换圈子话题评论数据>>>>");
                publishMode = 18011;
                String order = intent.getExtras().getString("order");
                Logger.LOG(TAG, ">>>>>>>>>>++++++++++++MainDetailReceiver order ==" + order);
                // The three order branches differ only in the stored order value and the progress
                // text. Any other value, including null, is only logged and changes nothing.
                if (order != null && order.equalsIgnoreCase("time")) {
                    Logger.LOG(TAG, ">>>>>>>>>>++++++++++++order TIME==>>>>>>");
                    boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);

                    if (netWorkEnabled) {
                        IdolMoviesDetailActivity.this.order = order;
                        idolMoviesDetailActivityAdapter.setOrder(order);
                        setTransparentBgVisibility(View.VISIBLE);
                        loadingDarkLinearLayout.setVisibility(View.VISIBLE);
                        progressDarkTextView.setText(IdolMoviesDetailActivity.this.context.getResources().getString(R.string.idol_load_latest_comment_new));
                        // The network is checked a second time here. Message 1047 is sent from
                        // both the outer and inner offline paths.
                        boolean netWorkEnabled1 = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);

                        if (netWorkEnabled1) {
                            if (movieCommentEntityTempArrayList != null && movieCommentEntityTempArrayList.size() > 0)
                                movieCommentEntityTempArrayList.clear();

                            // The adapter is switched to mode 17007 before the temp list is
                            // refilled.
                            idolMoviesDetailActivityAdapter.setCurrentModeMovieDetail(17007);

                            // Paging state is reset before requestCommentAd so the reload starts
                            // from the first page. The floor counter and placeholder-reply state
                            // restart as well.
                            page = 1;
                            offset = null;
                            maxUserFloor = 0;
                            needRestFakeRecommentData = true;
                            loadFinish = false;
                            requestCommentAd();

                        } else {
                            handler.sendEmptyMessage(1047);
                        }
                    } else {
                        handler.sendEmptyMessage(1047);
                    }
                } else if (order != null && order.equalsIgnoreCase("time_rev")) {
                    Logger.LOG(TAG, ">>>>>>>>>>++++++++++++order TIME_REV==>>>>>>");
                    boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);

                    if (netWorkEnabled) {
                        IdolMoviesDetailActivity.this.order = order;
                        idolMoviesDetailActivityAdapter.setOrder(order);
                        setTransparentBgVisibility(View.VISIBLE);
                        loadingDarkLinearLayout.setVisibility(View.VISIBLE);
                        progressDarkTextView.setText(IdolMoviesDetailActivity.this.context.getResources().getString(R.string.idol_load_earliest_comment_new));
                        boolean netWorkEnabled1 = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);

                        if (netWorkEnabled1) {
                            if (movieCommentEntityTempArrayList != null && movieCommentEntityTempArrayList.size() > 0)
                                movieCommentEntityTempArrayList.clear();

                            idolMoviesDetailActivityAdapter.setCurrentModeMovieDetail(17007);

                            page = 1;
                            offset = null;
                            maxUserFloor = 0;
                            needRestFakeRecommentData = true;
                            loadFinish = false;
                            requestCommentAd();
                        } else {
                            handler.sendEmptyMessage(1047);
                        }
                    } else {
                        handler.sendEmptyMessage(1047);
                    }
                } else if (order != null && order.equalsIgnoreCase("hot")) {
                    Logger.LOG(TAG, ">>>>>>>>>>++++++++++++order HOT==>>>>>>");
                    boolean netWorkEnabled = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);

                    if (netWorkEnabled) {
                        IdolMoviesDetailActivity.this.order = order;
                        idolMoviesDetailActivityAdapter.setOrder(order);
                        setTransparentBgVisibility(View.VISIBLE);
                        loadingDarkLinearLayout.setVisibility(View.VISIBLE);
                        progressDarkTextView.setText(IdolMoviesDetailActivity.this.context.getResources().getString(R.string.idol_load_hot_comment));
                        boolean netWorkEnabled1 = IdolUtil.checkNet(IdolMoviesDetailActivity.this.context);

                        if (netWorkEnabled1) {
                            if (movieCommentEntityTempArrayList != null && movieCommentEntityTempArrayList.size() > 0)
                                movieCommentEntityTempArrayList.clear();

                            idolMoviesDetailActivityAdapter.setCurrentModeMovieDetail(17007);

                            page = 1;
                            offset = null;
                            maxUserFloor = 0;
                            needRestFakeRecommentData = true;
                            loadFinish = false;
                            requestCommentAd();
                        } else {
                            handler.sendEmptyMessage(1047);
                        }
                    } else {
                        handler.sendEmptyMessage(1047);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>>>>>++++++++++++order error==>>>>>>");
                }
            } else if (intent.getAction().equalsIgnoreCase("selecte_photo_finish")) {

                Logger.LOG(TAG, ">>>>++++++SELECTE_PHOTO_FINISH>>>>");


                // Picked photos are appended to any already chosen, not put in their place.
                // Picking twice accumulates both selections.
                ArrayList<PhotoModel> photosChecked = intent.getExtras().getParcelableArrayList("photosChecked");
                if (photosChecked != null) {
                    for (PhotoModel photoModel : photosChecked) {
                        Logger.LOG(TAG, ">>>>>>++++++SELECTE_PHOTO_FINISH：" + photoModel.getOriginalPath());
                        HorizontalPhoto horizontalPhoto = new HorizontalPhoto();
                        // Item type 1 marks these as user-picked local images; the value is the
                        // file's original path.
                        horizontalPhoto.setItemType(1);
                        horizontalPhoto.setImage_url(photoModel.getOriginalPath());
                        publishPhotoItemArrayListTemp.add(horizontalPhoto);
                    }

                    // myHandler redraws the photo strip on message 1018. It is sent only when the
                    // intent carried a photo list.
                    handler.sendEmptyMessage(1018);
                }

                // 有文字或图片时发送按钮可用
                String commentchatContentStr = commentEditText.getText()
                        .toString();

                // The send icon turns red when there is text or at least one photo. It shows
                // disabled only when both are empty.
                if (commentchatContentStr != null
                        && !commentchatContentStr.equalsIgnoreCase("")) {
                    imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
                } else {
                    if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0) {
                        imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
                    } else {
                        imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
                    }
                }
            } else if (intent.getAction().equals("user_quanzi_huati_detail_comment_update_photo")) {
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver 圈子话题详情页更新选择图片>>>>");
                String publishPhotoPath = intent.getExtras().getString("publishPhotoPath");
                // Photos are matched by path, ignoring case. Every entry with that path is a
                // removal candidate, not just the first.
                for (int i = 0; i < publishPhotoItemArrayListTemp.size(); i++) {
                    if (publishPhotoItemArrayListTemp.get(i) != null && publishPhotoItemArrayListTemp.get(i).getImage_url() != null
                            && publishPhotoItemArrayListTemp.get(i).getImage_url().equalsIgnoreCase(publishPhotoPath)) {
                        publishPhotoItemArrayListTemp.remove(i);
                    }
                }

                handler.sendEmptyMessage(1018);
                // 有文字或图片时发送按钮可用
                String commentchatContentStr = commentEditText.getText()
                        .toString();

                if (commentchatContentStr != null
                        && !commentchatContentStr.equalsIgnoreCase("")) {
                    imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
                } else {
                    if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0) {
                        imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
                    } else {
                        imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
                    }
                }
            } else if (intent.getAction().equals("idol_ad_close_dialog")) {
                Logger.LOG(TAG, ">>>>>>>=====IDOL_AD_CLOSE_DIALOG>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>>=====bundleExtra != null>>>>>>");
                    int type = bundleExtra.getInt("type");
                    String _id = bundleExtra.getString("_id");
                    AdIdol adIdol = bundleExtra.getParcelable("adIdol");
                    Logger.LOG(TAG, ">>>>>>>=====type ==" + type);
                    Logger.LOG(TAG, ">>>>>>>=====_id ==" + _id);
                    Logger.LOG(TAG, ">>>>>>>=====adIdol ==" + adIdol);

                    // Per the log text, type 7 is the movie-detail ad type. The _id must also
                    // match this screen's collection.
                    if (type == 7) {
                        Logger.LOG(TAG, ">>>>>>>=====type == IdolAdcloseDialog.IDOL_AD_TYPE_MOVIES_DETAIL>>>>>>");


                        Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
                        Logger.LOG(TAG, ">>>>>>++++++IdolMoviesDetailActivity.this.collectionId ==" + IdolMoviesDetailActivity.this.collectionId);
                        if (_id != null && _id.equalsIgnoreCase(collectionId)) {
                            Logger.LOG(TAG, ">>>>>>++++++_id !=null>>>>>>");

                            IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {

                                @Override
                                public void privilegeStatus(int privilegeStatus) {
                                    // 0,没权限
                                    if (privilegeStatus == 0) {
                                        // The callback's thread is not assumed. Posting through
                                        // listView creates and shows the dialog on the UI thread.
                                        listView.post(new Runnable() {

                                            @Override
                                            public void run() {
                                                VipGuideDialog dialog = new VipGuideDialog(IdolMoviesDetailActivity.this);
                                                dialog.setFrom(1);
                                                dialog.setEventListener(new VipGuideDialog.EventListener() {

                                                    @Override
                                                    public void dismissed() {
                                                    }

                                                    @Override
                                                    public void confirmClick() {
                                                        //传感器上报 广告点击_click
                                                        IdolUtilstatistical.getInstance().sensorIdolPrivilegefeedAdclick();
                                                    }

                                                });
                                                dialog.show();
                                            }
                                        });

                                    }

                                }
                            }, 1);
                        }
                    }
                }
            } else if (intent.getAction().equals("idol_vip_pay_done")) {
                Logger.LOG(TAG, ">>>>>>>=====IDOL_VIP_PAY_DONE>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>>=====bundleExtra != null>>>>>>");
                    int type = bundleExtra.getInt("type");
                    Logger.LOG(TAG, ">>>>>>>=====type ==" + type);

                    // Type 7 is the same movie-detail type used in the ad-close branch. After a
                    // VIP purchase, rows of item type 21 and then 22 are taken out of the temp
                    // list.
                    if (type == 7) {
                        Logger.LOG(TAG, ">>>>>>>=====type == IdolAdcloseDialog.IDOL_AD_TYPE_MOVIES_DETAIL>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++IdolMoviesDetailActivity.this.collectionId ==" + IdolMoviesDetailActivity.this.collectionId);

                        if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                            Logger.LOG(TAG, ">>>>>>>=====IdolMoviesDetailActivity.this.programDetailTempArrayList != null>>>>>>");
                            for (int i = 0; i < programDetailTempArrayList.size(); i++) {
                                ProgramDetail programDetail = programDetailTempArrayList.get(i);
                                if (programDetail != null && programDetail.getItemType() == 21) {
                                    programDetailTempArrayList.remove(i);
                                }
                            }
                        }


                        if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                            Logger.LOG(TAG, ">>>>>>>=====IdolMoviesDetailActivity.this.programDetailTempArrayList != null>>>>>>");
                            for (int i = 0; i < programDetailTempArrayList.size(); i++) {
                                ProgramDetail programDetail = programDetailTempArrayList.get(i);
                                if (programDetail != null && programDetail.getItemType() == 22) {
                                    programDetailTempArrayList.remove(i);
                                }
                            }
                        }

                        // The visible program list is cleared and refilled from the temp list,
                        // keeping the temp list as the source of truth.
                        if (programDetailArrayList != null && programDetailArrayList.size() > 0) {
                            Logger.LOG(TAG, ">>>>>>>++++++IdolMoviesDetailActivity.this.programDetailArrayList != null>>>>>>>");
                            programDetailArrayList.clear();
                        }

                        if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                            Logger.LOG(TAG, ">>>>>>>++++++IdolMoviesDetailActivity.this.programDetailTempArrayList != null>>>>>>>");
                            for (int i = 0; i < programDetailTempArrayList.size(); i++) {
                                ProgramDetail programDetail = programDetailTempArrayList.get(i);
                                programDetailArrayList.add(programDetail);
                            }
                        }

                        // All four adapter inputs are set again before notifyDataSetChanged, not
                        // only the program list.
                        idolMoviesDetailActivityAdapter.setProgramDetailArrayList(programDetailArrayList);
                        idolMoviesDetailActivityAdapter.setIdolGame(idolGame);
                        idolMoviesDetailActivityAdapter.setStarPlanVideoDetailResponseVideorelatedArrayList(starPlanVideoDetailResponseVideorelatedArrayList);
                        idolMoviesDetailActivityAdapter.setHotMoviesDetailResponserecommendArrayList(hotMoviesDetailResponserecommendArrayList);
                        idolMoviesDetailActivityAdapter.notifyDataSetChanged();

                        // The loading overlay and dim background are hidden, and the list jumps
                        // back to the top after the refresh.
                        loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                        setTransparentBgVisibility(View.INVISIBLE);
                        listView.setSelection(0);

                        // Ends any pull-to-refresh animation still running once the rebuilt list
                        // is shown.
                        pullToRefreshListView.onRefreshComplete();
                    }
                }
            } else if (intent.getAction().equals("idol_movies_detail_mobile_download_dialog")) {
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver IDOL_MOVIES_DETAIL_MOBILE_DOWNLOAD_DIALOG>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>>=====bundleExtra != null>>>>>>");
                    GetHotMoviesDetailResponse getHotMoviesDetailResponse = (GetHotMoviesDetailResponse) bundleExtra.getParcelable("getHotMoviesDetailResponse");
                    TelevisionSublist televisionSublist = (TelevisionSublist) bundleExtra.getParcelable("televisionSublist");

                    Logger.LOG(TAG, ">>>>>>>=====getHotMoviesDetailResponse ==" + getHotMoviesDetailResponse);
                    Logger.LOG(TAG, ">>>>>>>=====televisionSublist ==" + televisionSublist);
                    // The dialog opens only when the parcelled response's id matches this screen.
                    // A missing parcel or id ends the branch silently.
                    if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.get_id() != null && getHotMoviesDetailResponse.get_id().equalsIgnoreCase(collectionId)) {
                        idolMoviesDetailActivityDownloadDialog.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
                        idolMoviesDetailActivityDownloadDialog.setTelevisionSublist(televisionSublist);
                        idolMoviesDetailActivityDownloadDialog.show();
                        setTransparentBgVisibility(View.VISIBLE);
                    }
                }
            } else if (intent.getAction().equals("idol_movies_detail_score_dialog")) {
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver IDOL_MOVIES_DETAIL_SCORE_DIALOG>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>>=====bundleExtra != null>>>>>>");
                    String _id = bundleExtra.getString("_id");
                    Logger.LOG(TAG, ">>>>>>>=====_id ==" + _id);
                    if (_id != null && _id.equalsIgnoreCase(collectionId)) {

                        // A login state of 1 means logged in. Logged-in users who still need phone
                        // binding go to the bind-phone screen with request 1004 instead of the
                        // score dialog.
                        int islogin = UserParamSharedPreference.getInstance().getUserLoginState(context);
                        if (islogin == 1) {
                            Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                            boolean needBindphone = IdolUtil.getNeedbindPhone();
                            Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
                            if (!needBindphone) {
                                // 不需要打开
                                Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");

                                // 已经登陆
                                idolMoviesDetailActivityScoreDialog.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
                                idolMoviesDetailActivityScoreDialog.setCollection_id(_id);
                                idolMoviesDetailActivityScoreDialog.show();
                                setTransparentBgVisibility(View.VISIBLE);
                            } else {
                                // 需要打开
                                Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
                                // The bind-phone jump uses the application context, not this
                                // activity.
                                JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                            }

                        } else {
                            Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                            IdolUtil.jumpTouserLogin();
                        }
                    }
                }
            } else if (intent.getAction().equals("idol_movie_detail_play_danmu_send_calculate")) {
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver IDOL_MOVIE_DETAIL_PLAY_DANMU_SEND_CALCULATE>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>>=====bundleExtra != null>>>>>>");
                    // The key here is "televisionsublist" in lowercase. The download-dialog branch
                    // reads "televisionSublist".
                    TelevisionSublist televisionSublist = (TelevisionSublist) bundleExtra.getParcelable("televisionsublist");
                    Logger.LOG(TAG, ">>>>>>>=====televisionsublist ==" + televisionSublist);

                    if (getHotMoviesDetailResponse != null) {
                        Logger.LOG(TAG, ">>>>++++++getHotMoviesDetailResponse != null>>>>");
                        // Any exception while building or sending the report is caught and
                        // printed, for example from a missing televisionsublist or a type that is
                        // not a number. The receiver then carries on.
                        try {
                            Map<String, String> mtaParamsMap = new HashMap<String, String>();
                            if (getHotMoviesDetailResponse != null) {
                                mtaParamsMap.put("movie_id", getHotMoviesDetailResponse.get_id());
                            } else {
                                mtaParamsMap.put("movie_id", "");
                            }
                            if (getHotMoviesDetailResponse != null) {
                                mtaParamsMap.put("movie_title", getHotMoviesDetailResponse.getTitle());
                            } else {
                                mtaParamsMap.put("movie_title", "");
                            }

                            if (getHotMoviesDetailResponse != null) {
                                // For types 3 and 5 the report's ep_num holds the sub-item title.
                                // For every other type it holds the episode value.
                                if (Integer.valueOf(getHotMoviesDetailResponse.getType()).intValue() != 3 && Integer.valueOf(getHotMoviesDetailResponse.getType()).intValue() != 5) {
                                    mtaParamsMap.put("ep_num", televisionSublist.getEpisode());
                                } else {
                                    mtaParamsMap.put("ep_num", televisionSublist.getTitle());
                                }
                            }

                            ReportApi.mtaRequst(mtaParamsMap, "IdolMoviesDetailActivity_danmu_send");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>++++++getHotMoviesDetailResponse == null>>>>");
                    }

                }
            } else if (intent.getAction().equals("idol_movies_detail_init_starinfo")) {
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver IDOL_MOVIES_DETAIL_INIT_STARINFO>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>>=====bundleExtra != null>>>>>>");
                    String _id = bundleExtra.getString("_id");
                    int starid = bundleExtra.getInt("starid");
                    Logger.LOG(TAG, ">>>>>>>=====_id ==" + _id);
                    Logger.LOG(TAG, ">>>>>>>=====starid ==" + starid);
                    if (_id != null && _id.equalsIgnoreCase(collectionId)) {

                        // The star id defaults to 0 when the extra is missing, as Bundle.getInt
                        // does.
                        startInitStarInfoSingleDataTask(starid);
                    }
                }
            } else if (intent.getAction().equals("idol_movies_detail_update_horizontallistview_position")) {
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver IDOL_MOVIES_DETAIL_UPDATE_HORIZONTALLISTVIEW_POSITION>>>>");
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver IDOL_MOVIES_DETAIL_UPDATE_HORIZONTALLISTVIEW_POSITION hasInitcommentDone ==" + hasInitcommentDone);
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver IDOL_MOVIES_DETAIL_UPDATE_HORIZONTALLISTVIEW_POSITION hasUpdateHorizontalListViewPosition ==" + hasUpdateHorizontalListViewPosition);
                // One-shot. The position update is scheduled only after comments have first
                // loaded, and only once per activity instance. Message 188179 follows after 80 ms.
                if (hasInitcommentDone && !hasUpdateHorizontalListViewPosition) {
                    hasUpdateHorizontalListViewPosition = true;
                    handler.sendEmptyMessageDelayed(188179, 80);
                }
            } else if (intent.getAction().equals("idol_movies_detail_update_horizontallistview")) {
                Logger.LOG(TAG, ">>>>++++++MainDetailReceiver IDOL_MOVIES_DETAIL_UPDATE_HORIZONTALLISTVIEW>>>>");
                if (idolMoviesDetailActivityAdapter != null) {
                    // Both flags are raised before notifyDataSetChanged so the adapter redraws its
                    // video-idol and online-new rows on this pass.
                    idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoIdolChanged(true);
                    idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoOnlineNewChanged(true);
                }
                if (idolMoviesDetailActivityAdapter != null)
                    idolMoviesDetailActivityAdapter.notifyDataSetChanged();
            } else if (intent.getAction().equals("activity_finish")) {
                Logger.LOG(TAG, ">>>>++++++MainReceiver activity_finish>>>>");
                // There is no collectionId check here. Every instance listening for
                // activity_finish closes.
                IdolMoviesDetailActivity.this.finish();
            }
        }
    }
}
