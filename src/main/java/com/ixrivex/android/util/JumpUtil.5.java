package com.ixrivex.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.dialog.MakeSureWatchLiveNotWifiDialog;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.IdolLargeDataTransferSharePreference;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Static navigation helpers. Apart from what IdolLargeDataTransferSharePreference stores, nothing
 * here keeps state between calls.
 */
public class JumpUtil {
	public static final String TAG;

	/**
	 * 影视剧集跳转: 按视频来源打开播放页或浏览器
	 */
	public static void jumpToIdolMoviesDetailEpisode(
			Context context,
			Activity activity,
			final int from,
			final int copyrightState, final String tv_collection_id,
			final String transfer_url, final String transfer_logo, final String transfer_name,
			final int type,
            final TelevisionSublist televisionSublist,
            final TelevisionSublist[] televisionsublistVideoArray,
            final String playingId,
            final GetHotMoviesDetailResponse getHotMoviesDetailResponse
    ) {
		Logger.LOG(TAG,
				">>>>>>++++++jumpToIdolMoviesDetailEpisode >>>>>>"
		);

		Logger.LOG(TAG,
				">>>>>>++++++jumpToIdolMoviesDetailEpisode from>>>>>>"
						+ from
		);

        // televisionSublist must be non-null. It is read before any check, including the network
        // check, so a null value throws here even when offline.
        String _id = televisionSublist.get_id();
        String title = televisionSublist.getTitle();
        String episode = televisionSublist.getEpisode();
        String url_page = televisionSublist.getUrl_page();
        String url_source = televisionSublist.getUrl_source();
        int isEmpty = televisionSublist.getIsempty();
        String subtitle_url = televisionSublist.getSubtitle_url();
        String play_start = televisionSublist.getPlay_start();
        String play_end = televisionSublist.getPlay_end();
        String qqvid = televisionSublist.getQqvid();
        String sohuvid = televisionSublist.getSohuvid();
        GetHotMoviesDetailResponse hotMoviesDetailResponse = getHotMoviesDetailResponse;

		Logger.LOG(TAG,
				">>>>>>++++++_id ==" + _id
		);
		Logger.LOG(TAG,
				">>>>>>++++++title ==" + title
		);
		Logger.LOG(TAG,
				">>>>>>++++++episode ==" + episode
		);
		Logger.LOG(TAG,
				">>>>>>++++++url_page ==" + url_page
		);
		Logger.LOG(TAG,
				">>>>>>++++++url_source ==" + url_source
		);
		Logger.LOG(TAG,
				">>>>>>++++++isEmpty ==" + isEmpty
		);
		Logger.LOG(TAG,
				">>>>>>++++++subtitle_url ==" + subtitle_url
		);
		Logger.LOG(TAG,
				">>>>>>++++++play_start ==" + play_start
		);
		Logger.LOG(TAG,
				">>>>>>++++++play_end ==" + play_end
		);
		Logger.LOG(TAG,
				">>>>>>++++++qqvid ==" + qqvid
		);
		Logger.LOG(TAG,
				">>>>>>++++++sohuvid ==" + sohuvid
		);

		Logger.LOG(TAG,
				">>>>>>++++++hotMoviesDetailResponse ==" + hotMoviesDetailResponse
		);

        // The array is copied because putParcelableArrayList and the dialog setter take an
        // ArrayList. Null elements are copied as they are. A null or empty array leaves the list
        // empty, never null.
        ArrayList<TelevisionSublist> televisionsublistVideoArrayList = new ArrayList<>();
        if (televisionsublistVideoArray != null && televisionsublistVideoArray.length > 0) {
            for (int i = 0; i < televisionsublistVideoArray.length; i++) {
                televisionsublistVideoArrayList.add(televisionsublistVideoArray[i]);
            }
        }

		if (IdolUtil.checkNet(context)) {
            if (null != qqvid && !qqvid.equalsIgnoreCase("")
                    && !qqvid.equalsIgnoreCase("null")) {
                Logger.LOG(TAG,
                        ">>>>>>++++++qqvid !=null>>>>>>");

                Intent intent = new Intent();
                intent.setClass(context,
                        IdolPlayerActivity.class);
                // NEW_TASK is required because some branches start activities through the
                // application context rather than an Activity. Starting an activity from a
                // non-Activity context without this flag throws.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                Bundle bundle = new Bundle();
                bundle.putInt("from",
                        from);
                // Every player start in this method sets showAdPre to true; none turns it off.
                bundle.putBoolean("showAdPre",
                        true);

                // play_start and play_end are added only when present, so the player sees a
                // missing key rather than an empty or "null" string. The other string extras below
                // are put unconditionally and may be null.
                if (play_start != null
                        && !play_start.equalsIgnoreCase("")
                        && !play_start.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG,
                            ">>>>>>++++++play_start != null>>>>>>");

                    Logger.LOG(TAG,
                            ">>>>>>++++++play_start ==" + play_start);

                    bundle.putString("play_start", play_start);
                }
                if (play_end != null
                        && !play_end.equalsIgnoreCase("")
                        && !play_end.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG,
                            ">>>>>>++++++play_end != null>>>>>>");

                    Logger.LOG(TAG,
                            ">>>>>>++++++play_end ==" + play_end);

                    bundle.putString("play_end", play_end);
                }
                bundle.putString("videoUrl", url_source);
                bundle.putString("videoName", title);
                // Both ids are put unconditionally. The player may receive sohuvid as null or
                // "null" next to a valid qqvid.
                bundle.putString("qqvid", qqvid);
                bundle.putString("sohuvid", sohuvid);
                bundle.putString("tv_collection_id", tv_collection_id);
                bundle.putString("tv_collection_sub_id", _id);
                bundle.putInt("type",
                        type);

                // The detail response is never put into the player bundle. It is written through
                // IdolLargeDataTransferSharePreference before startActivity. When it is null
                // nothing is written, so whatever an earlier call stored is left in place.
                if (hotMoviesDetailResponse != null) {
                    IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(
                            IdolApplication.getContext(),
                            hotMoviesDetailResponse
                    );
                }

                // The episode list and playingId are sent together or not at all. A null or empty
                // array means neither "televisionSublistArr" nor "playingId" is in the bundle,
                // even when playingId is set.
                if (televisionsublistVideoArrayList.size() > 0) {
                    bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVideoArrayList);
                    bundle.putString("playingId", playingId);
                }

                intent.putExtras(bundle);
                context.startActivity(intent);
            } else if (null != sohuvid && !sohuvid.equalsIgnoreCase("")
                    && !sohuvid.equalsIgnoreCase("null")) {
                Logger.LOG(TAG,
                        ">>>>>>++++++sohuvid !=null>>>>>>");

                Intent intent = new Intent();
                intent.setClass(context,
                        IdolPlayerActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                Bundle bundle = new Bundle();
                bundle.putInt("from",
                        from);
                bundle.putBoolean("showAdPre",
                        true);

                if (play_start != null
                        && !play_start.equalsIgnoreCase("")
                        && !play_start.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG,
                            ">>>>>>++++++play_start != null>>>>>>");

                    Logger.LOG(TAG,
                            ">>>>>>++++++play_start ==" + play_start);

                    bundle.putString("play_start", play_start);
                }
                if (play_end != null
                        && !play_end.equalsIgnoreCase("")
                        && !play_end.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG,
                            ">>>>>>++++++play_end != null>>>>>>");

                    Logger.LOG(TAG,
                            ">>>>>>++++++play_end ==" + play_end);

                    bundle.putString("play_end", play_end);
                }
                bundle.putString("videoUrl", url_source);
                bundle.putString("videoName", title);
                bundle.putString("qqvid", qqvid);
                bundle.putString("sohuvid", sohuvid);
                bundle.putString("tv_collection_id", tv_collection_id);
                bundle.putString("tv_collection_sub_id", _id);
                bundle.putInt("type",
                        type);

                if (hotMoviesDetailResponse != null) {
                    IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(
                            IdolApplication.getContext(),
                            hotMoviesDetailResponse
                    );
                }

                if (televisionsublistVideoArrayList.size() > 0) {
                    bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVideoArrayList);
                    bundle.putString("playingId", playingId);
                }

                intent.putExtras(bundle);
                context.startActivity(intent);
            } else {
                Logger.LOG(TAG,
                        ">>>>>>++++++qqvid ==null + sohuvid==null>>>>>>");
                if (copyrightState == 1) {
                    Logger.LOG(TAG,
                            ">>>>>>++++++GetHotMoviesDetailResponse.WITH_COPYRIGHT>>>>>>");

                    if (url_page != null
                            && !url_page.equalsIgnoreCase("")
                            && !url_page.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG,
                                ">>>>>>++++++url_page != null>>>>>");

                        Intent intent = new Intent();
                        intent.setClass(context,
                                BrowserActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        intent.putExtra("url", url_page);
                        intent.putExtra("videoUrl", url_source);
                        intent.putExtra("videoName", title);
                        intent.putExtra("fullscreen", 1);

                        context.startActivity(intent);

                        // The play-view broadcast goes out after the browser is started, through
                        // the application context. sub_desc is plain concatenation. Episode "3"
                        // gives "上次播放到3集", and a null episode gives "上次播放到null集".
                        Intent idolMoviesVideoPlayViewIntent = new Intent();
                        idolMoviesVideoPlayViewIntent.setAction("log_idol_movies_video_play_view");

                        Bundle idolMoviesVideoPlayViewBundle = new Bundle();
                        idolMoviesVideoPlayViewBundle.putString("tv_collection_id", tv_collection_id);
                        idolMoviesVideoPlayViewBundle.putString("video_id", _id);
                        idolMoviesVideoPlayViewBundle.putString("sub_desc", "上次播放到" + episode + "集");
                        idolMoviesVideoPlayViewIntent.putExtras(idolMoviesVideoPlayViewBundle);
                        IdolApplication.getContext().sendBroadcast(idolMoviesVideoPlayViewIntent);
                    } else if (url_source != null
                            && !url_source.equalsIgnoreCase("")
                            && !url_source.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG,
                                ">>>>>>++++++url_source != null>>>>>");

                        if (subtitle_url != null
                                && !subtitle_url.equalsIgnoreCase("")
                                && !subtitle_url.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG,
                                    ">>>>>>++++++subtitle_url != null>>>>>");

                            // With subtitles, this method starts no screen and sends no play-view
                            // broadcast. It only broadcasts the subtitle request and leaves the
                            // next step to whoever receives it. Unlike the player bundle,
                            // play_start and play_end go in unfiltered and may be null, empty or
                            // "null". The detail response travels here as a Parcelable in the
                            // broadcast, not through IdolLargeDataTransferSharePreference.
                            Intent getSubtitleListIntent = new Intent();
                            getSubtitleListIntent.setAction("idol_movies_detail_enter_get_subtitle_list");

                            Bundle getSubtitleListBundle = new Bundle();

                            getSubtitleListBundle.putString("tv_collection_id", tv_collection_id);
                            getSubtitleListBundle.putString("transfer_url", transfer_url);
                            getSubtitleListBundle.putString("transfer_logo", transfer_logo);
                            getSubtitleListBundle.putString("transfer_name", transfer_name);
                            getSubtitleListBundle.putString("subtitle_url", subtitle_url);
                            getSubtitleListBundle.putString("videoId", _id);

                            getSubtitleListBundle.putString("videoUrl", url_source);
                            getSubtitleListBundle.putString("videoName", title);
                            getSubtitleListBundle.putString("play_start", play_start);
                            getSubtitleListBundle.putString("play_end", play_end);
                            getSubtitleListBundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);

                            getSubtitleListIntent.putExtras(getSubtitleListBundle);
                            IdolApplication.getContext().sendBroadcast(getSubtitleListIntent);
                        } else {
                            Logger.LOG(TAG,
                                    ">>>>>>++++++subtitle_url == null>>>>>");

                            if (transfer_url != null
                                    && !transfer_url.equalsIgnoreCase("")
                                    && !transfer_url.equalsIgnoreCase("null")
                                    ) {
                                Logger.LOG(TAG,
                                        ">>>>>>++++++transfer_url != null>>>>>");

                                Intent intent = new Intent();
                                intent.setClass(context,
                                        BrowserActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // This browser start uses the fixed from value 10076, not the
                                // caller's from. It passes the transfer_* and video fields instead
                                // of "url".
                                intent.putExtra("from", 10076);

                                intent.putExtra("transfer_url", transfer_url);
                                intent.putExtra("transfer_logo", transfer_logo);
                                intent.putExtra("transfer_name", transfer_name);
                                intent.putExtra("videoUrl", url_source);
                                intent.putExtra("videoName", title);

                                context.startActivity(intent);

                                Intent idolMoviesVideoPlayViewIntent = new Intent();
                                idolMoviesVideoPlayViewIntent.setAction("log_idol_movies_video_play_view");

                                Bundle idolMoviesVideoPlayViewBundle = new Bundle();
                                idolMoviesVideoPlayViewBundle.putString("tv_collection_id", tv_collection_id);
                                idolMoviesVideoPlayViewBundle.putString("video_id", _id);
                                idolMoviesVideoPlayViewBundle.putString("sub_desc", "上次播放到" + episode + "集");
                                idolMoviesVideoPlayViewIntent.putExtras(idolMoviesVideoPlayViewBundle);
                                IdolApplication.getContext().sendBroadcast(idolMoviesVideoPlayViewIntent);
                            } else {
                                Logger.LOG(TAG,
                                        ">>>>>>++++++transfer_url == null>>>>>");

                                // Reached with url_source present and neither subtitle_url nor
                                // transfer_url set. The player is opened with url_source as
                                // videoUrl.
                                Intent intent = new Intent();
                                intent.setClass(context,
                                        IdolPlayerActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                Bundle bundle = new Bundle();

                                bundle.putInt("from",
                                        from);

                                bundle.putBoolean("showAdPre",
                                        true);

                                bundle.putString("videoUrl", url_source);
                                bundle.putString("videoName", title);

                                if (qqvid != null
                                        && !qqvid.equalsIgnoreCase("")
                                        && !qqvid.equalsIgnoreCase("null")
                                        ) {
                                    Logger.LOG(TAG,
                                            ">>>>>>++++++qqvid != null>>>>>>");

                                    Logger.LOG(TAG,
                                            ">>>>>>++++++qqvid ==" + qqvid);

                                    bundle.putString("qqvid", qqvid);
                                }
                                if (sohuvid != null
                                        && !sohuvid.equalsIgnoreCase("")
                                        && !sohuvid.equalsIgnoreCase("null")) {
                                    Logger.LOG(TAG,
                                            ">>>>>>++++++sohuvid != null>>>>>>");

                                    Logger.LOG(TAG,
                                            ">>>>>>++++++sohuvid ==" + sohuvid);

                                    bundle.putString("sohuvid", sohuvid);
                                }
                                if (play_start != null
                                        && !play_start.equalsIgnoreCase("")
                                        && !play_start.equalsIgnoreCase("null")) {
                                    Logger.LOG(TAG,
                                            ">>>>>>++++++play_start != null>>>>>>");

                                    Logger.LOG(TAG,
                                            ">>>>>>++++++play_start ==" + play_start);

                                    bundle.putString("play_start", play_start);
                                }
                                if (play_end != null
                                        && !play_end.equalsIgnoreCase("")
                                        && !play_end.equalsIgnoreCase("null")) {
                                    Logger.LOG(TAG,
                                            ">>>>>>++++++play_end != null>>>>>>");

                                    Logger.LOG(TAG,
                                            ">>>>>>++++++play_end ==" + play_end);

                                    bundle.putString("play_end", play_end);
                                }
                                bundle.putString("tv_collection_id", tv_collection_id);
                                bundle.putString("tv_collection_sub_id", _id);
                                bundle.putInt("type", type);

                                if (hotMoviesDetailResponse != null) {
                                    IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(
                                            IdolApplication.getContext(),
                                            hotMoviesDetailResponse
                                    );
                                }

                                if (televisionsublistVideoArrayList.size() > 0) {
                                    bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVideoArrayList);
                                    bundle.putString("playingId", playingId);
                                }

                                intent.putExtras(bundle);
                                // Started through the application context, not the context
                                // argument, which is why the NEW_TASK flag above cannot be
                                // dropped.
                                IdolApplication.getContext().startActivity(intent);

                                Intent idolMoviesVideoPlayViewIntent = new Intent();
                                idolMoviesVideoPlayViewIntent.setAction("log_idol_movies_video_play_view");

                                Bundle idolMoviesVideoPlayViewBundle = new Bundle();
                                idolMoviesVideoPlayViewBundle.putString("tv_collection_id", tv_collection_id);
                                idolMoviesVideoPlayViewBundle.putString("video_id", _id);
                                idolMoviesVideoPlayViewBundle.putString("sub_desc", "上次播放到" + episode + "集");
                                idolMoviesVideoPlayViewIntent.putExtras(idolMoviesVideoPlayViewBundle);
                                IdolApplication.getContext().sendBroadcast(idolMoviesVideoPlayViewIntent);
                            }
                        }
                    }
                } else if (copyrightState == 0) {
                    Logger.LOG(TAG,
                            ">>>>>>++++++GetHotMoviesDetailResponse.NO_COPYRIGHT>>>>>>");

                    boolean isWifi = NetworkUtil.isWifiActive(context);
                    if (!isWifi) {
                        boolean showNotWifiRemind = IdolswitchParamSharedPreference
                                .getInstance().getShowNotWifiRemindForVideo(context);
                        // When the reminder switch is on, showing the dialog is the only effect.
                        // There is no activity start, no broadcast and no subtitle handling here.
                        // The activity argument is used only on this path, to build the dialog.
                        if (showNotWifiRemind) {
                            final MakeSureWatchLiveNotWifiDialog makeSureWatchLiveNotWifiDialog = new MakeSureWatchLiveNotWifiDialog.Builder(
                                    activity).create();
                            // The dialog is given the fixed from value 10014, not the caller's
                            // from.
                            makeSureWatchLiveNotWifiDialog
                                    .setFrom(10014);
                            makeSureWatchLiveNotWifiDialog.setType(type);
                            makeSureWatchLiveNotWifiDialog
                                    .setPlay_end(play_start);
                            makeSureWatchLiveNotWifiDialog
                                    .setPlay_end(play_end);
                            makeSureWatchLiveNotWifiDialog
                                    .setTv_collection_id(tv_collection_id);
                            makeSureWatchLiveNotWifiDialog
                                    .setTv_collection_sub_id(_id);
                            makeSureWatchLiveNotWifiDialog
                                    .setTelevisionsublistVideoArrayList(televisionsublistVideoArrayList);
                            makeSureWatchLiveNotWifiDialog
                                    .setPlayingId(playingId);

                            // The dialog is handed url_source, url_page, title and both ids. It is
                            // not given subtitle_url, the transfer_* fields or the detail
                            // response.
                            makeSureWatchLiveNotWifiDialog
                                    .setUrl_source(url_source);
                            makeSureWatchLiveNotWifiDialog
                                    .setUrl_page(url_page);
                            makeSureWatchLiveNotWifiDialog
                                    .setTitle(title);
                            makeSureWatchLiveNotWifiDialog
                                    .setQqvid(qqvid);
                            makeSureWatchLiveNotWifiDialog
                                    .setSohuvid(sohuvid);
                            makeSureWatchLiveNotWifiDialog
                                    .show();
                        } else {
                            // With the reminder switched off, mobile data follows the same steps
                            // as the Wi-Fi path below.
                            if (url_source != null
                                    && !url_source.equalsIgnoreCase("")
                                    && !url_source.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG,
                                        ">>>>>>++++++url_source != null>>>>>");

                                if (subtitle_url != null
                                        && !subtitle_url.equalsIgnoreCase("")
                                        && !subtitle_url.equalsIgnoreCase("null")) {
                                    Logger.LOG(TAG,
                                            ">>>>>>++++++subtitle_url != null>>>>>");

                                    Intent getSubtitleListIntent = new Intent();
                                    getSubtitleListIntent.setAction("idol_movies_detail_enter_get_subtitle_list");

                                    Bundle getSubtitleListBundle = new Bundle();

                                    getSubtitleListBundle.putString("tv_collection_id", tv_collection_id);
                                    getSubtitleListBundle.putString("transfer_url", transfer_url);
                                    getSubtitleListBundle.putString("transfer_logo", transfer_logo);
                                    getSubtitleListBundle.putString("transfer_name", transfer_name);
                                    getSubtitleListBundle.putString("subtitle_url", subtitle_url);
                                    getSubtitleListBundle.putString("videoId", _id);

                                    getSubtitleListBundle.putString("videoUrl", url_source);
                                    getSubtitleListBundle.putString("videoName", title);
                                    getSubtitleListBundle.putString("play_start", play_start);
                                    getSubtitleListBundle.putString("play_end", play_end);
                                    getSubtitleListBundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);

                                    getSubtitleListIntent.putExtras(getSubtitleListBundle);
                                    IdolApplication.getContext().sendBroadcast(getSubtitleListIntent);
                                } else {
                                    Logger.LOG(TAG,
                                            ">>>>>>++++++subtitle_url == null>>>>>");

                                    if (transfer_url != null
                                            && !transfer_url.equalsIgnoreCase("")
                                            && !transfer_url.equalsIgnoreCase("null")
                                            ) {
                                        Logger.LOG(TAG,
                                                ">>>>>>++++++transfer_url != null>>>>>");

                                        Intent intent = new Intent();
                                        intent.setClass(context,
                                                BrowserActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("from", 10076);
                                        intent.putExtra("transfer_url", transfer_url);
                                        intent.putExtra("transfer_logo", transfer_logo);
                                        intent.putExtra("transfer_name", transfer_name);
                                        intent.putExtra("videoUrl", url_source);
                                        intent.putExtra("videoName", title);

                                        context.startActivity(intent);

                                        Intent idolMoviesVideoPlayViewIntent = new Intent();
                                        idolMoviesVideoPlayViewIntent.setAction("log_idol_movies_video_play_view");

                                        Bundle idolMoviesVideoPlayViewBundle = new Bundle();
                                        idolMoviesVideoPlayViewBundle.putString("tv_collection_id", tv_collection_id);
                                        idolMoviesVideoPlayViewBundle.putString("video_id", _id);
                                        idolMoviesVideoPlayViewBundle.putString("sub_desc", "上次播放到" + episode + "集");
                                        idolMoviesVideoPlayViewIntent.putExtras(idolMoviesVideoPlayViewBundle);
                                        IdolApplication.getContext().sendBroadcast(idolMoviesVideoPlayViewIntent);
                                    } else {
                                        Logger.LOG(TAG,
                                                ">>>>>>++++++transfer_url == null>>>>>");

                                        Intent intent = new Intent();
                                        intent.setClass(context,
                                                IdolPlayerActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                        Bundle bundle = new Bundle();

                                        bundle.putInt("from",
                                                from);

                                        bundle.putBoolean("showAdPre",
                                                true);

                                        bundle.putString("videoUrl", url_source);
                                        bundle.putString("videoName", title);

                                        if (qqvid != null
                                                && !qqvid.equalsIgnoreCase("")
                                                && !qqvid.equalsIgnoreCase("null")
                                                ) {
                                            Logger.LOG(TAG,
                                                    ">>>>>>++++++qqvid != null>>>>>>");

                                            Logger.LOG(TAG,
                                                    ">>>>>>++++++qqvid ==" + qqvid);

                                            bundle.putString("qqvid", qqvid);
                                        }
                                        if (sohuvid != null
                                                && !sohuvid.equalsIgnoreCase("")
                                                && !sohuvid.equalsIgnoreCase("null")) {
                                            Logger.LOG(TAG,
                                                    ">>>>>>++++++sohuvid != null>>>>>>");

                                            Logger.LOG(TAG,
                                                    ">>>>>>++++++sohuvid ==" + sohuvid);

                                            bundle.putString("sohuvid", sohuvid);
                                        }
                                        if (play_start != null
                                                && !play_start.equalsIgnoreCase("")
                                                && !play_start.equalsIgnoreCase("null")) {
                                            Logger.LOG(TAG,
                                                    ">>>>>>++++++play_start != null>>>>>>");

                                            Logger.LOG(TAG,
                                                    ">>>>>>++++++play_start ==" + play_start);

                                            bundle.putString("play_start", play_start);
                                        }
                                        if (play_end != null
                                                && !play_end.equalsIgnoreCase("")
                                                && !play_end.equalsIgnoreCase("null")) {
                                            Logger.LOG(TAG,
                                                    ">>>>>>++++++play_end != null>>>>>>");

                                            Logger.LOG(TAG,
                                                    ">>>>>>++++++play_end ==" + play_end);

                                            bundle.putString("play_end", play_end);
                                        }
                                        bundle.putString("tv_collection_id", tv_collection_id);
                                        bundle.putString("tv_collection_sub_id", _id);
                                        bundle.putInt("type", type);

                                        if (hotMoviesDetailResponse != null) {
                                            IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(
                                                    IdolApplication.getContext(),
                                                    hotMoviesDetailResponse
                                            );
                                        }

                                        if (televisionsublistVideoArrayList.size() > 0) {
                                            bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVideoArrayList);
                                            bundle.putString("playingId", playingId);
                                        }

                                        intent.putExtras(bundle);
                                        IdolApplication.getContext().startActivity(intent);

                                        Intent idolMoviesVideoPlayViewIntent = new Intent();
                                        idolMoviesVideoPlayViewIntent.setAction("log_idol_movies_video_play_view");

                                        Bundle idolMoviesVideoPlayViewBundle = new Bundle();
                                        idolMoviesVideoPlayViewBundle.putString("tv_collection_id", tv_collection_id);
                                        idolMoviesVideoPlayViewBundle.putString("video_id", _id);
                                        idolMoviesVideoPlayViewBundle.putString("sub_desc", "上次播放到" + episode + "集");
                                        idolMoviesVideoPlayViewIntent.putExtras(idolMoviesVideoPlayViewBundle);
                                        IdolApplication.getContext().sendBroadcast(idolMoviesVideoPlayViewIntent);
                                    }
                                }
                            } else if (url_page != null
                                    && !url_page.equalsIgnoreCase("")
                                    && !url_page.equalsIgnoreCase("null")) {
                                Intent intent = new Intent();
                                intent.setClass(context,
                                        BrowserActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                intent.putExtra("url", url_page);

                                context.startActivity(intent);

                                Intent idolMoviesVideoPlayViewIntent = new Intent();
                                idolMoviesVideoPlayViewIntent.setAction("log_idol_movies_video_play_view");

                                Bundle idolMoviesVideoPlayViewBundle = new Bundle();
                                idolMoviesVideoPlayViewBundle.putString("tv_collection_id", tv_collection_id);
                                idolMoviesVideoPlayViewBundle.putString("video_id", _id);
                                idolMoviesVideoPlayViewBundle.putString("sub_desc", "上次播放到" + episode + "集");
                                idolMoviesVideoPlayViewIntent.putExtras(idolMoviesVideoPlayViewBundle);
                                IdolApplication.getContext().sendBroadcast(idolMoviesVideoPlayViewIntent);
                            }
                        }
                    } else {

                        // On Wi-Fi, url_source wins over url_page. Within it, subtitle_url wins
                        // over transfer_url, and the player is the last resort.
                        if (url_source != null
                                && !url_source.equalsIgnoreCase("")
                                && !url_source.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG,
                                    ">>>>>>++++++url_source != null>>>>>");

                            if (subtitle_url != null
                                    && !subtitle_url.equalsIgnoreCase("")
                                    && !subtitle_url.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG,
                                        ">>>>>>++++++subtitle_url != null>>>>>");

                                Intent getSubtitleListIntent = new Intent();
                                getSubtitleListIntent.setAction("idol_movies_detail_enter_get_subtitle_list");

                                Bundle getSubtitleListBundle = new Bundle();

                                getSubtitleListBundle.putString("tv_collection_id", tv_collection_id);
                                getSubtitleListBundle.putString("transfer_url", transfer_url);
                                getSubtitleListBundle.putString("transfer_logo", transfer_logo);
                                getSubtitleListBundle.putString("transfer_name", transfer_name);
                                getSubtitleListBundle.putString("subtitle_url", subtitle_url);
                                getSubtitleListBundle.putString("videoId", _id);

                                getSubtitleListBundle.putString("videoUrl", url_source);
                                getSubtitleListBundle.putString("videoName", title);
                                getSubtitleListBundle.putString("play_start", play_start);
                                getSubtitleListBundle.putString("play_end", play_end);
                                getSubtitleListBundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);

                                getSubtitleListIntent.putExtras(getSubtitleListBundle);
                                IdolApplication.getContext().sendBroadcast(getSubtitleListIntent);
                            } else {
                                Logger.LOG(TAG,
                                        ">>>>>>++++++subtitle_url == null>>>>>");

                                if (transfer_url != null
                                        && !transfer_url.equalsIgnoreCase("")
                                        && !transfer_url.equalsIgnoreCase("null")
                                        ) {
                                    Logger.LOG(TAG,
                                            ">>>>>>++++++transfer_url != null>>>>>");

                                    Intent intent = new Intent();
                                    intent.setClass(context,
                                            BrowserActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("from", 10076);
                                    intent.putExtra("transfer_url", transfer_url);
                                    intent.putExtra("transfer_logo", transfer_logo);
                                    intent.putExtra("transfer_name", transfer_name);
                                    intent.putExtra("videoUrl", url_source);
                                    intent.putExtra("videoName", title);

                                    context.startActivity(intent);

                                    Intent idolMoviesVideoPlayViewIntent = new Intent();
                                    idolMoviesVideoPlayViewIntent.setAction("log_idol_movies_video_play_view");

                                    Bundle idolMoviesVideoPlayViewBundle = new Bundle();
                                    idolMoviesVideoPlayViewBundle.putString("tv_collection_id", tv_collection_id);
                                    idolMoviesVideoPlayViewBundle.putString("video_id", _id);
                                    idolMoviesVideoPlayViewBundle.putString("sub_desc", "上次播放到" + episode + "集");
                                    idolMoviesVideoPlayViewIntent.putExtras(idolMoviesVideoPlayViewBundle);
                                    IdolApplication.getContext().sendBroadcast(idolMoviesVideoPlayViewIntent);
                                } else {
                                    Logger.LOG(TAG,
                                            ">>>>>>++++++transfer_url == null>>>>>");

                                    Intent intent = new Intent();
                                    intent.setClass(context,
                                            IdolPlayerActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    Bundle bundle = new Bundle();

                                    bundle.putInt("from",
                                            from);

                                    bundle.putBoolean("showAdPre",
                                            true);

                                    bundle.putString("videoUrl", url_source);
                                    bundle.putString("videoName", title);

                                    if (qqvid != null
                                            && !qqvid.equalsIgnoreCase("")
                                            && !qqvid.equalsIgnoreCase("null")) {
                                        Logger.LOG(TAG,
                                                ">>>>>>++++++qqvid != null>>>>>>");

                                        Logger.LOG(TAG,
                                                ">>>>>>++++++qqvid ==" + qqvid);

                                        bundle.putString("qqvid", qqvid);
                                    }
                                    if (sohuvid != null
                                            && !sohuvid.equalsIgnoreCase("")
                                            && !sohuvid.equalsIgnoreCase("null")) {
                                        Logger.LOG(TAG,
                                                ">>>>>>++++++sohuvid != null>>>>>>");

                                        Logger.LOG(TAG,
                                                ">>>>>>++++++sohuvid ==" + sohuvid);

                                        bundle.putString("sohuvid", sohuvid);
                                    }
                                    if (play_start != null
                                            && !play_start.equalsIgnoreCase("")
                                            && !play_start.equalsIgnoreCase("null")) {
                                        Logger.LOG(TAG,
                                                ">>>>>>++++++play_start != null>>>>>>");

                                        Logger.LOG(TAG,
                                                ">>>>>>++++++play_start ==" + play_start);

                                        bundle.putString("play_start", play_start);
                                    }
                                    if (play_end != null
                                            && !play_end.equalsIgnoreCase("")
                                            && !play_end.equalsIgnoreCase("null")) {
                                        Logger.LOG(TAG,
                                                ">>>>>>++++++play_end != null>>>>>>");

                                        Logger.LOG(TAG,
                                                ">>>>>>++++++play_end ==" + play_end);

                                        bundle.putString("play_end", play_end);
                                    }
                                    bundle.putString("tv_collection_id", tv_collection_id);
                                    bundle.putString("tv_collection_sub_id", _id);
                                    bundle.putInt("type", type);

                                    if (hotMoviesDetailResponse != null) {
                                        IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(
                                                IdolApplication.getContext(),
                                                hotMoviesDetailResponse
                                        );
                                    }

                                    if (televisionsublistVideoArrayList.size() > 0) {
                                        bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVideoArrayList);
                                        bundle.putString("playingId", playingId);
                                    }

                                    intent.putExtras(bundle);
                                    IdolApplication.getContext().startActivity(intent);

                                    Intent idolMoviesVideoPlayViewIntent = new Intent();
                                    idolMoviesVideoPlayViewIntent.setAction("log_idol_movies_video_play_view");

                                    Bundle idolMoviesVideoPlayViewBundle = new Bundle();
                                    idolMoviesVideoPlayViewBundle.putString("tv_collection_id", tv_collection_id);
                                    idolMoviesVideoPlayViewBundle.putString("video_id", _id);
                                    idolMoviesVideoPlayViewBundle.putString("sub_desc", "上次播放到" + episode + "集");
                                    idolMoviesVideoPlayViewIntent.putExtras(idolMoviesVideoPlayViewBundle);
                                    IdolApplication.getContext().sendBroadcast(idolMoviesVideoPlayViewIntent);
                                }
                            }
                        } else if (url_page != null
                                && !url_page.equalsIgnoreCase("")
                                && !url_page.equalsIgnoreCase("null")) {
                            Intent intent = new Intent();
                            intent.setClass(context,
                                    BrowserActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("url", url_page);
                            context.startActivity(intent);

                            Intent idolMoviesVideoPlayViewIntent = new Intent();
                            idolMoviesVideoPlayViewIntent.setAction("log_idol_movies_video_play_view");

                            Bundle idolMoviesVideoPlayViewBundle = new Bundle();
                            idolMoviesVideoPlayViewBundle.putString("tv_collection_id", tv_collection_id);
                            idolMoviesVideoPlayViewBundle.putString("video_id", _id);
                            idolMoviesVideoPlayViewBundle.putString("sub_desc", "上次播放到" + episode + "集");
                            idolMoviesVideoPlayViewIntent.putExtras(idolMoviesVideoPlayViewBundle);
                            IdolApplication.getContext().sendBroadcast(idolMoviesVideoPlayViewIntent);
                        }
                    }
                }
            }
        } else {
            // Without a network connection only a toast is shown. No screen is opened, nothing is
            // broadcast and the detail response is not stored.
            UIHelper.ToastMessage(
                    context,
                    context.getResources().getString(R.string.idol_init_network_error_msg)
            );
        }

	}
	
}
