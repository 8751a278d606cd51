/*
 * Keeps two JSON lists of DownloadBeanVideo groups in one SharedPreferences file, one for
 * downloads in progress and one for finished downloads, and runs the download lifecycle around
 * them. addNew requests a refreshed play URL, builds a group with createDownloadBean, reports a
 * start event and appends it to the in-progress list, starting it through DownloadVideoService
 * only when no stored entry is STARTED. addDone moves a finished bean into the finished list,
 * merging by main id, broadcasts "downloading_item_done" and calls nextNew to start a queued
 * PREPARED entry. Each read parses a whole list and each change rewrites it, so edits persist only
 * through the setters.
 */
package com.ixrivex.android.util.rxdownload.manager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.userdownload.MyDownloadActivity;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.LogHotMovieVideoViewDownloadRequest;
import com.ixrivex.android.apis.LogHotMovieVideoViewDownloadResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.IdolMoiveDownloadUpInfo;
import com.ixrivex.android.apis.bean.PlayListDownload;
import com.ixrivex.android.apis.bean.PlayUrl;
import com.ixrivex.android.apis.bean.PlayUrlData;
import com.ixrivex.android.apis.bean.SpareUrls;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.IdolMoviesDetailcacheDefinitionParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.FileUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.rxdownload.bean.DownloadBean;
import com.ixrivex.android.util.rxdownload.bean.DownloadBeanVideo;
import com.ixrivex.android.util.rxdownload.bean.DownloadRecord;
import com.ixrivex.android.util.rxdownload.bean.DownloadState;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;

/**
 * 作用:缓存数据的SharedPreferences管理类
 */
public class DownloadSharedPreference {


    //SharedPreferences的键名
	public static final String IDOL_VIDEO_DOWNLOADING = "idol_video_downloading";
    /**
     * Key of the JSON array of finished groups. The in-progress array lives under
     * IDOL_VIDEO_DOWNLOADING in the same preferences file, and both are always rewritten as whole
     * arrays, never patched element by element.
     */
    public static final String IDOL_VIDEO_DOWNLOADED = "idol_video_downloaded";

	/**
	 * Name of the single preferences file that holds both lists; every reader and writer in this
	 * class opens it with MODE_MULTI_PROCESS, so a change here must be made in all of them at
	 * once.
	 */
	public static final String IDOL_DOWNLOAD_DATA = "idol_download_data";

    /**
     * Log tag used by every Logger call in this class.
     */
    private static final String TAG = "DownloadSharedPreference";
    /**
     * Lazily created shared instance handed out by getInstance; the object itself carries no list
     * state, because everything lives in SharedPreferences and is parsed again on each call.
     */
    private static DownloadSharedPreference instance;

    //单例模式
    public static DownloadSharedPreference getInstance() {
        // Double-checked locking: the outer test avoids taking the class lock once the instance
        // exists, and the inner test stops two threads that both saw null from each building their
        // own instance.
        if (instance == null) {
            synchronized (DownloadSharedPreference.class) {
                if (instance == null) {
                    instance = new DownloadSharedPreference();
                }
            }
        }
        // Every call after the first returns the same object, so the methods below all share one
        // set of preference keys.
        return instance;
    }

    /**
     * Private so that instances only come from getInstance; the static getLinkPlatForm is the one
     * member usable without it.
     */
    private DownloadSharedPreference() {
    }

	/**
	 * Reads the finished list. With no stored value getString yields "", and Gson returns null for
	 * empty input, so the caller then gets null rather than an empty list. Each call builds new
	 * objects, so changes to the result are lost unless passed back through
	 * setDownloadItemDoneArrayList.
	 */
	public ArrayList<DownloadBeanVideo> getDownloadItemDoneArrayList(Context context){
		SharedPreferences share = context.getSharedPreferences(IDOL_DOWNLOAD_DATA, context.MODE_MULTI_PROCESS);
		String allIdolVideocacheListItemArrayListJsonstr = share.getString(IDOL_VIDEO_DOWNLOADED, "");
		if(allIdolVideocacheListItemArrayListJsonstr == null){
		    return null;
        }
		// This empty list survives only when parsing throws; a successful parse replaces it,
		// possibly with null.
		ArrayList<DownloadBeanVideo> downloadBeanVideoList = new ArrayList<DownloadBeanVideo>();
		try {
			Gson gson=new Gson();
			// The anonymous TypeToken keeps the element type at run time despite erasure; Gson
			// materialises a List type as an ArrayList, which the assignment to an ArrayList
			// variable relies on.
			downloadBeanVideoList=gson.fromJson(allIdolVideocacheListItemArrayListJsonstr, new TypeToken<List<DownloadBeanVideo>>(){}.getType());
		} catch(JsonSyntaxException e){
			// Malformed JSON is printed and swallowed, so the caller sees an empty list instead of
			// an exception.
			e.printStackTrace();
		}
		return downloadBeanVideoList;
	}

    /**
     * Same parse as getDownloadItemDoneArrayList, then keeps only groups whose video_type is 2.
     * Unlike the plain getter it never returns null for a missing value: a null parse result
     * leaves the filtered list empty.
     */
    public ArrayList<DownloadBeanVideo> getDownloadItemDoneVideoshortArrayList(Context context){
        SharedPreferences share = context.getSharedPreferences(IDOL_DOWNLOAD_DATA, context.MODE_MULTI_PROCESS);
        String allIdolVideocacheListItemArrayListJsonstr = share.getString(IDOL_VIDEO_DOWNLOADED, "");
        if(allIdolVideocacheListItemArrayListJsonstr == null){
            return null;
        }
        ArrayList<DownloadBeanVideo> downloadBeanVideoList = new ArrayList<DownloadBeanVideo>();
        try {
            Gson gson=new Gson();
            downloadBeanVideoList=gson.fromJson(allIdolVideocacheListItemArrayListJsonstr, new TypeToken<List<DownloadBeanVideo>>(){}.getType());
        } catch(JsonSyntaxException e){
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======downloadBeanVideoItemArrayList =="+downloadBeanVideoList);
        ArrayList<DownloadBeanVideo> downloadBeanVideoshortItemArrayList = new ArrayList<DownloadBeanVideo>();
        // Guards against the null that Gson returns for an empty stored string, as well as an
        // empty array.
        if(downloadBeanVideoList != null && downloadBeanVideoList.size() > 0){
            for(int i=0;i<downloadBeanVideoList.size();i++){
                DownloadBeanVideo downloadBeanVideoItem = downloadBeanVideoList.get(i);
                // Video type 2 is what createDownloadBean stamps on groups built from a
                // StarPlanVideoDetailResponse, so this view lists only those clips.
                if(downloadBeanVideoItem != null && downloadBeanVideoItem.getVideo_type() == 2){
                    downloadBeanVideoshortItemArrayList.add(downloadBeanVideoItem);
                }
            }
        }
        Logger.LOG(TAG, ">>>>>=======++++++>>>>>>++++++downloadBeanVideoshortItemArrayList =="+downloadBeanVideoshortItemArrayList);
        // The filtered list is a new ArrayList holding the same parsed objects, so edits to it are
        // not saved either.
        return downloadBeanVideoshortItemArrayList;
    }

    /**
     * Same as the short-video filter above but keeps video_type 0, the value the movie overload of
     * createDownloadBean stamps; groups of any other type appear in neither filtered view.
     */
    public ArrayList<DownloadBeanVideo> getDownloadItemDoneVideolibraryArrayList(Context context){
        SharedPreferences share = context.getSharedPreferences(IDOL_DOWNLOAD_DATA, context.MODE_MULTI_PROCESS);
        String allIdolVideocacheListItemArrayListJsonstr = share.getString(IDOL_VIDEO_DOWNLOADED, "");
        if(allIdolVideocacheListItemArrayListJsonstr == null){
            return null;
        }
        ArrayList<DownloadBeanVideo> downloadBeanVideoList = new ArrayList<DownloadBeanVideo>();
        try {
            Gson gson=new Gson();
            downloadBeanVideoList=gson.fromJson(allIdolVideocacheListItemArrayListJsonstr, new TypeToken<List<DownloadBeanVideo>>(){}.getType());
        } catch(JsonSyntaxException e){
            e.printStackTrace();
        }
        Logger.LOG(TAG, ">>>>>=======downloadBeanVideoItemArrayList =="+downloadBeanVideoList);
        ArrayList<DownloadBeanVideo> downloadBeanVideolibraryItemArrayList = new ArrayList<DownloadBeanVideo>();
        if(downloadBeanVideoList != null && downloadBeanVideoList.size() > 0){
            for(int i=0;i<downloadBeanVideoList.size();i++){
                DownloadBeanVideo downloadBeanVideoItem = downloadBeanVideoList.get(i);
                // Null entries and every type other than 0 are skipped.
                if(downloadBeanVideoItem != null && downloadBeanVideoItem.getVideo_type() == 0){
                    downloadBeanVideolibraryItemArrayList.add(downloadBeanVideoItem);
                }
            }
        }
        Logger.LOG(TAG, ">>>>>=======++++++>>>>>>++++++downloadBeanVideolibraryItemArrayList =="+downloadBeanVideolibraryItemArrayList);
        return downloadBeanVideolibraryItemArrayList;
    }

    /**
     * Serialises the whole finished list and stores it with commit, which writes synchronously, so
     * a read straight after this call sees the new value. A null or empty list stores "" instead
     * of "[]", which later reads turn into null.
     */
    public void setDownloadItemDoneArrayList(Context context, ArrayList<DownloadBeanVideo> downloadBeanItemArrayList){
		if (downloadBeanItemArrayList != null && downloadBeanItemArrayList.size() > 0) {
			SharedPreferences settings = context.getSharedPreferences(IDOL_DOWNLOAD_DATA, context.MODE_MULTI_PROCESS);
			SharedPreferences.Editor editor = settings.edit();
            Gson gson = new Gson();
            // Gson turns the ArrayList into a JSON array of the groups with their nested bean
            // lists; the null branch below only logs and leaves the old value in place.
            String allIdolVideocacheListItemArrayListJsonstr = gson.toJson(downloadBeanItemArrayList);
            if(allIdolVideocacheListItemArrayListJsonstr != null){
                editor.putString(IDOL_VIDEO_DOWNLOADED, allIdolVideocacheListItemArrayListJsonstr);
                // commit is used rather than apply, so the call blocks until the value is written
                // and returns only after that.
                editor.commit();
            }else{
                Logger.LOG(TAG, ">>>>>=====allIdolVideocacheListItemArrayListJsonstr == null>>>>>>");
            }
		}else{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====downloadBeanItemArrayList == null>>>>>>");
			SharedPreferences settings = context.getSharedPreferences(IDOL_DOWNLOAD_DATA, context.MODE_MULTI_PROCESS);
			SharedPreferences.Editor editor = settings.edit();
			// Storing "" rather than removing the key keeps getString returning "", which Gson
			// parses to null in the getters.
			editor.putString(IDOL_VIDEO_DOWNLOADED, "");
			editor.commit();
		}
	}


	/**
	 * Reads the in-progress list the same way as the finished one. Elsewhere in this class each
	 * in-progress group is treated as carrying exactly one DownloadBean, always read at index 0.
	 */
	public ArrayList<DownloadBeanVideo> getDownloadItemOnArrayList(Context context){
		SharedPreferences share = context.getSharedPreferences(IDOL_DOWNLOAD_DATA, context.MODE_MULTI_PROCESS);
		String allIdolVideocacheListItemArrayListJsonstr = share.getString(IDOL_VIDEO_DOWNLOADING, "");
		if(allIdolVideocacheListItemArrayListJsonstr == null){
			return null;
		}
		ArrayList<DownloadBeanVideo> downloadBeanVideoList = new ArrayList<DownloadBeanVideo>();
		try {
			Gson gson=new Gson();
			downloadBeanVideoList=gson.fromJson(allIdolVideocacheListItemArrayListJsonstr, new TypeToken<List<DownloadBeanVideo>>(){}.getType());
		} catch(JsonSyntaxException e){
			e.printStackTrace();
		}
		// Same null-or-list contract as the finished getter: null when nothing is stored, an empty
		// list when parsing throws.
		return downloadBeanVideoList;
	}

	/**
	 * Mirror of setDownloadItemDoneArrayList for the in-progress key: a non-empty list is
	 * serialised and committed, a null or empty one becomes "".
	 */
	public void setDownloadItemOnArrayList(Context context, ArrayList<DownloadBeanVideo> downloadBeanItemArrayList){
		if (downloadBeanItemArrayList != null && downloadBeanItemArrayList.size() > 0) {
			SharedPreferences settings = context.getSharedPreferences(IDOL_DOWNLOAD_DATA, context.MODE_MULTI_PROCESS);
			SharedPreferences.Editor editor = settings.edit();
            Gson gson = new Gson();
            String allIdolVideocacheListItemArrayListJsonstr = gson.toJson(downloadBeanItemArrayList);
            if(allIdolVideocacheListItemArrayListJsonstr != null){
                editor.putString(IDOL_VIDEO_DOWNLOADING, allIdolVideocacheListItemArrayListJsonstr);
                editor.commit();
            }else{
                Logger.LOG(TAG, ">>>>>=====setDownloadItemOnArrayList allIdolVideocacheListItemArrayListJsonstr == null>>>>>>");
            }
		}else{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====setDownloadItemOnArrayList downloadBeanItemArrayList == null>>>>>>");
			SharedPreferences settings = context.getSharedPreferences(IDOL_DOWNLOAD_DATA, context.MODE_MULTI_PROCESS);
			SharedPreferences.Editor editor = settings.edit();
			// Clearing writes "" so that later reads see null and the add, query and contain
			// methods fall into their empty-list branches.
			editor.putString(IDOL_VIDEO_DOWNLOADING, "");
			editor.commit();
		}
	}

	/**
	 * Builds a one-bean group for a short clip. The group gets video_type 2 and type 0, and its
	 * only bean reuses the clip id as its own id, which is why callers use the same id as both
	 * main and detail id. Returns null if the video, the URL set or the play URL is missing.
	 */
	private DownloadBeanVideo createDownloadBean(StarPlanVideoDetailResponse video, SpareUrls all_video_url, int video_download_definition, PlayUrl playUrl) {
		Logger.LOG(TAG, ">>>>>>++++++createDownloadBean>>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++createDownloadBean video =="+video);
		Logger.LOG(TAG, ">>>>>>++++++createDownloadBean all_video_url =="+all_video_url);
		Logger.LOG(TAG, ">>>>>>++++++createDownloadBean video_download_definition =="+video_download_definition);
		Logger.LOG(TAG, ">>>>>>++++++createDownloadBean playUrl =="+playUrl);
		if(video == null){
			return null;
		}
		if(all_video_url == null){
			return null;
		}
		if(playUrl == null){
			return null;
		}
		DownloadBeanVideo downloadBeanVideo = new DownloadBeanVideo();
		downloadBeanVideo.setVideo_type(2);
		downloadBeanVideo.set_id(video.get_id());
		// The display name takes the title unless it is null, empty or the text "null" in any
		// case, then the text field under the same test; if both fail the name stays unset.
		if(video != null && video.getTitle() != null && !video.getTitle().equalsIgnoreCase("") && !video.getTitle().equalsIgnoreCase("null")){
			downloadBeanVideo.setBean_video_name(video.getTitle());
		}else if(video != null && video.getText() != null && !video.getText().equalsIgnoreCase("") && !video.getText().equalsIgnoreCase("null")){
			downloadBeanVideo.setBean_video_name(video.getText());
		}
		// The cover is the middle picture of the first image, but only when the array, its first
		// element and that element's img_url all exist; otherwise the image is explicitly null.
		if(video != null && video.getImages() != null && video.getImages().length >0 && video.getImages()[0] != null && video.getImages()[0].getImg_url()!= null){
			downloadBeanVideo.setBean_video_image(video.getImages()[0].getImg_url().getMiddle_pic());
		}else{
			downloadBeanVideo.setBean_video_image(null);
		}
		downloadBeanVideo.setType(0);
		if(video != null && video.getStarinfo() != null){
			downloadBeanVideo.setStarname(video.getStarinfo().getName());
		}
		// The cache directory is read from the preference "video_cache_path" at creation time and
		// frozen into the group, defaulting to "" when it was never set.
		downloadBeanVideo.setCachePath((String) SPUtils.get(IdolApplication.getContext(), "video_cache_path", ""));
		ArrayList<DownloadBean> downloadBeanList = new ArrayList<DownloadBean>();
		DownloadBean downloadBeanfileItemon = new DownloadBean();
        // Bean id equals group id, so queryIndownloadOnDetail and querydownloadState can find this
        // clip by the clip id alone.
        downloadBeanfileItemon.set_id(video.get_id());
		downloadBeanfileItemon.setType(0);
		if(video != null && video.getTitle() != null && !video.getTitle().equalsIgnoreCase("") && !video.getTitle().equalsIgnoreCase("null")){
			downloadBeanfileItemon.setBean_name(video.getTitle());
		}else if(video != null && video.getText() != null && !video.getText().equalsIgnoreCase("") && !video.getText().equalsIgnoreCase("null")){
			downloadBeanfileItemon.setBean_name(video.getText());
		}
		// New beans start PREPARED; addNew then switches the state to STARTED or leaves it
		// PREPARED depending on whether another download is running.
		downloadBeanfileItemon.setBean_downloadState(DownloadState.PREPARED);
		downloadBeanfileItemon.setAll_video_url(all_video_url);
		downloadBeanfileItemon.setDefinition(video_download_definition);
		// The current praise URL index starts at 1 for every new bean, in both overloads.
		downloadBeanfileItemon.setCurrentVideopraiseurlIndex(1);
		downloadBeanfileItemon.setPlayUrl(playUrl);
		// This object gathers the analytics fields that UpDownLoadStart later sends; it is only
		// attached to the bean once every field is filled in, near the end of this method.
		IdolMoiveDownloadUpInfo idolMoiveDownloadUpInfo = new IdolMoiveDownloadUpInfo();
		// The download source is the refreshed play URL's next field, not any entry of
		// all_video_url, which is stored only for reference.
		downloadBeanfileItemon.setBean_originalurl(playUrl.getNext());
		//设置视频的清晰度
		idolMoiveDownloadUpInfo.setQualityType("标清");
		// Single clips have no episode, so the episode is "". In addDone that empty value is not
		// counted when working out the insertion index.
		downloadBeanfileItemon.setEpisode("");
		downloadBeanList.add(downloadBeanfileItemon);
		downloadBeanVideo.setDownloadBeanList(downloadBeanList);
		idolMoiveDownloadUpInfo.setPlayUrl(playUrl);
		// Same title, then text, fallback as the group name, applied to the analytics title.
		if(video != null && video.getTitle() != null && !video.getTitle().equalsIgnoreCase("") && !video.getTitle().equalsIgnoreCase("null")){
			idolMoiveDownloadUpInfo.setMoiveTitle(video.getTitle());
		}else if(video != null && video.getText() != null && !video.getText().equalsIgnoreCase("") && !video.getText().equalsIgnoreCase("null")){
			idolMoiveDownloadUpInfo.setMoiveTitle(video.getText());
		}
		idolMoiveDownloadUpInfo.setVideoID(video.get_id());
		idolMoiveDownloadUpInfo.setEpNum("");
		Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean idolMoiveDownloadUpInfo.getPlayUrl ==" + idolMoiveDownloadUpInfo.getPlayUrl());
		if (idolMoiveDownloadUpInfo.getPlayUrl() != null && idolMoiveDownloadUpInfo.getPlayUrl().getNext() != null && !idolMoiveDownloadUpInfo.getPlayUrl().getNext().equalsIgnoreCase("") && !idolMoiveDownloadUpInfo.getPlayUrl().getNext().equalsIgnoreCase("null")) {
			String urlpage = "";
			Uri uri = Uri.parse(idolMoiveDownloadUpInfo.getPlayUrl().getNext());
			Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean uri ==" + uri);
			if (uri != null) {
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean uri !=null>>>>>>");
				String value = uri.getQueryParameter("url");
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean url ==" + value);
				// A missing, empty or "null" parameter leaves urlpage as "", which getLinkPlatForm
				// turns into an empty platform as well.
				if (value != null && !value.equalsIgnoreCase("") && !value.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean url !=null>>>>>>");
					urlpage = value;
				}
			}
			Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean urlPage ==" + urlpage);
			idolMoiveDownloadUpInfo.setUpLoadLink(urlpage);
			idolMoiveDownloadUpInfo.setLinkPlatform(getLinkPlatForm(urlpage));
		} else {
			// Without a usable next URL the link and platform are both empty strings; the movie
			// overload instead falls back to the episode's page URL here.
			idolMoiveDownloadUpInfo.setUpLoadLink("");
			idolMoiveDownloadUpInfo.setLinkPlatform(getLinkPlatForm(""));
		}
		// Size starts at the text "0 MB"; nothing in this class updates it later.
		idolMoiveDownloadUpInfo.setCacheSize("0 MB");
		downloadBeanfileItemon.setIdolMoiveDownloadUpInfo(idolMoiveDownloadUpInfo);
		return downloadBeanVideo;
	}

	/**
	 * Builds a one-bean group for one episode of a movie or series. The group id is the movie id
	 * while the bean id is the episode id, so finished groups collect several episodes under one
	 * main id. The quality label depends on the stored definition preference and on which
	 * playlist_download fields are present. Returns null if any of the four inputs is null.
	 */
	private DownloadBeanVideo createDownloadBean(GetHotMoviesDetailResponse movie, TelevisionSublist televisionsublist, SpareUrls all_video_url, int video_download_definition, PlayUrl playUrl) {
		Logger.LOG(TAG, ">>>>>>++++++createDownloadBean>>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++createDownloadBean movie =="+movie);
		Logger.LOG(TAG, ">>>>>>++++++createDownloadBean televisionsublist =="+televisionsublist);
		Logger.LOG(TAG, ">>>>>>++++++createDownloadBean all_video_url =="+all_video_url);
		Logger.LOG(TAG, ">>>>>>++++++createDownloadBean video_download_definition =="+video_download_definition);
		Logger.LOG(TAG, ">>>>>>++++++createDownloadBean playUrl =="+playUrl);
		if(movie == null){
			return null;
		}
		if(televisionsublist == null){
			return null;
		}
		if(all_video_url == null){
			return null;
		}
		if(playUrl == null){
			return null;
		}
		DownloadBeanVideo downloadBeanVideo = new DownloadBeanVideo();
		// Video type 0 marks movie groups, the value getDownloadItemDoneVideolibraryArrayList
		// filters on.
		downloadBeanVideo.setVideo_type(0);
		downloadBeanVideo.set_id(movie.get_id());
		downloadBeanVideo.setBean_video_name(movie.getTitle());
		// The movie cover is read without a null test, unlike the clip overload's image lookup.
		downloadBeanVideo.setBean_video_image(movie.getCover().getMiddle_pic());
		// The movie type arrives as text and goes through Integer.valueOf, so a non-numeric type
		// throws NumberFormatException out of this method; the same parse is repeated for the bean
		// type and the episode-number choice below.
		downloadBeanVideo.setType(Integer.valueOf(movie.getType()));
		downloadBeanVideo.setArea(movie.getArea());
		ArrayList<DownloadBean> downloadBeanList = new ArrayList<DownloadBean>();
		DownloadBean downloadBeanfileItemon = new DownloadBean();
		// Bean id is the episode id, which is what addNew, the contain checks and
		// deleteIndownloadOn match against as the detail id.
		downloadBeanfileItemon.set_id(televisionsublist.get_id());
		downloadBeanfileItemon.setType(Integer.valueOf(movie.getType()));
		downloadBeanfileItemon.setBean_name(televisionsublist.getTitle());
		downloadBeanfileItemon.setBean_downloadState(DownloadState.PREPARED);
		downloadBeanfileItemon.setAll_video_url(all_video_url);
		downloadBeanfileItemon.setDefinition(video_download_definition);
		downloadBeanfileItemon.setCurrentVideopraiseurlIndex(1);
		downloadBeanfileItemon.setPlayUrl(playUrl);
		downloadBeanfileItemon.setIs_outer_vip(televisionsublist.getIs_outer_vip());
		downloadBeanfileItemon.setUrl_page(televisionsublist.getUrl_page());
        // As in the clip overload, the cache path is frozen into the group from the
        // "video_cache_path" preference when the group is built.
        downloadBeanVideo.setCachePath((String) SPUtils.get(IdolApplication.getContext(), "video_cache_path", ""));

		IdolMoiveDownloadUpInfo idolMoiveDownloadUpInfo = new IdolMoiveDownloadUpInfo();
		// In every branch below the source URL is playUrl.getNext(); the actual quality was
		// already chosen in addNew when it picked which URL to refresh, so the branches only set
		// the matching label and warn when a lower quality was substituted.
		PlayListDownload playListDownload = televisionsublist.getPlaylist_download();
		if (playListDownload != null) {
			Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean playlist_download !=null>>>>>>");
			int IdolMovieDetailCacheDefinition = IdolMoviesDetailcacheDefinitionParamSharedPreference.getInstance().getIdolMovieDetailcacheDefinition(IdolApplication.getContext());
			// Standard definition always gets the label "标清" with no warning.
			if (IdolMovieDetailCacheDefinition == IdolMoviesDetailcacheDefinitionParamSharedPreference.IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_STANDARD) {
				Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_STANDARD>>>>>>");
				Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_STANDARD playlist_download.getLow ==" + playListDownload.getLow());
				/**
				 * 视频下载的链接字段是low 中转极速
				 */
				downloadBeanfileItemon.setBean_originalurl(playUrl.getNext());
				//设置视频的清晰度
				downloadBeanfileItemon.setQualityType("标清");
				idolMoiveDownloadUpInfo.setQualityType("标清");
			} else if (IdolMovieDetailCacheDefinition == IdolMoviesDetailcacheDefinitionParamSharedPreference.IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_HD) {
				Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_HD>>>>>>");
				if (playListDownload.getHigh() != null && !playListDownload.getHigh().equalsIgnoreCase("") && !playListDownload.getHigh().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_HD playlist_download.getHigh != null>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_HD playlist_download.getHigh ==" + playListDownload.getHigh());
					/**
					 * 视频下载的链接字段是high 中转极速
					 */
					downloadBeanfileItemon.setBean_originalurl(playUrl.getNext());
					//设置视频的清晰度
					downloadBeanfileItemon.setQualityType("高清");
					idolMoiveDownloadUpInfo.setQualityType("高清");
				} else {
					Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_HD playlist_download.getHigh == null>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_LOW playlist_download.getLow ==" + playListDownload.getLow());
					/**
					 * 视频下载的链接字段是low 中转极速
					 */
					downloadBeanfileItemon.setBean_originalurl(playUrl.getNext());
					//设置视频的清晰度
					downloadBeanfileItemon.setQualityType("标清");
					idolMoiveDownloadUpInfo.setQualityType("标清");
					// A failure while loading the resource string or showing the toast is printed
					// and ignored, so building the group still completes.
					try{
						UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_movie_detail_download_definition_state_hd_low));
					}catch (Exception e){
						e.printStackTrace();
					}
				}
			} else if (IdolMovieDetailCacheDefinition == IdolMoviesDetailcacheDefinitionParamSharedPreference.IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_SUPER) {
				Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_SUPER>>>>>>");
				if (playListDownload.get_super() != null && !playListDownload.get_super().equalsIgnoreCase("") && !playListDownload.get_super().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_SUPER playlist_download.get_super != null>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_SUPER playlist_download.get_super ==" + playListDownload.get_super());
					/**
					 * 视频下载的链接字段是sp 中转极速
					 */
					downloadBeanfileItemon.setBean_originalurl(playUrl.getNext());
					//设置视频的清晰度
					downloadBeanfileItemon.setQualityType("超清");
					idolMoiveDownloadUpInfo.setQualityType("超清");
				} else if (playListDownload.getHigh() != null && !playListDownload.getHigh().equalsIgnoreCase("") && !playListDownload.getHigh().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_HD playlist_download.getHigh != null>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_HD playlist_download.getHigh ==" + playListDownload.getHigh());
					/**
					 * 视频下载的链接字段是high 中转极速
					 */
					downloadBeanfileItemon.setBean_originalurl(playUrl.getNext());
					//设置视频的清晰度
					downloadBeanfileItemon.setQualityType("高清");
					idolMoiveDownloadUpInfo.setQualityType("高清");
					try{
						UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_movie_detail_download_definition_state_super_hd));
					}catch (Exception e){
						e.printStackTrace();
					}
				}else{
					// Reached when neither super nor high is usable; the lowest label is set and
					// the matching fallback message is shown.
					Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_LOW playlist_download.getLow != null>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_LOW playlist_download.getLow ==" + playListDownload.getLow());
					/**
					 * 视频下载的链接字段是low 中转极速
					 */
					downloadBeanfileItemon.setBean_originalurl(playUrl.getNext());
					//设置视频的清晰度
					downloadBeanfileItemon.setQualityType("标清");
					idolMoiveDownloadUpInfo.setQualityType("标清");
					try{
						//tip
						UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_movie_detail_download_definition_state_super_low));
					}catch (Exception e){
						e.printStackTrace();
					}
				}
			}
		} else {
			// With no playlist_download the source URL is still set but no quality label is, so
			// UpDownLoadStart later sends no quality_type key.
			Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean playlist_download ==null>>>>>>");
			/**
			 * 视频下载的链接字段是low 中转极速
			 */
			downloadBeanfileItemon.setBean_originalurl(playUrl.getNext());
		}
		// The episode text is kept on the bean so addDone can order beans inside a finished group
		// by its numeric value.
		downloadBeanfileItemon.setEpisode(televisionsublist.getEpisode());
		downloadBeanList.add(downloadBeanfileItemon);
		downloadBeanVideo.setDownloadBeanList(downloadBeanList);
		idolMoiveDownloadUpInfo.setPlayUrl(playUrl);
		idolMoiveDownloadUpInfo.setMoiveTitle(televisionsublist.getTitle());
		idolMoiveDownloadUpInfo.setVideoID(movie.get_id());
		// For movie types 3 and 5 the episode number sent in analytics is the episode title; every
		// other type sends the episode field.
		if(Integer.valueOf(movie.getType()) == 3 || Integer.valueOf(movie.getType()) == 5){
			idolMoiveDownloadUpInfo.setEpNum(televisionsublist.getTitle());
		}else{
			idolMoiveDownloadUpInfo.setEpNum(televisionsublist.getEpisode());
		}
		Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean idolMoiveDownloadUpInfo.getPlayUrl ==" + idolMoiveDownloadUpInfo.getPlayUrl());
		// Same "url" query-parameter extraction as in the clip overload, feeding the analytics
		// link and platform.
		if (idolMoiveDownloadUpInfo.getPlayUrl() != null && idolMoiveDownloadUpInfo.getPlayUrl().getNext() != null && !idolMoiveDownloadUpInfo.getPlayUrl().getNext().equalsIgnoreCase("") && !idolMoiveDownloadUpInfo.getPlayUrl().getNext().equalsIgnoreCase("null")) {
			String urlpage = "";
			Uri uri = Uri.parse(idolMoiveDownloadUpInfo.getPlayUrl().getNext());
			Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean uri ==" + uri);
			if (uri != null) {
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean uri !=null>>>>>>");
				String value = uri.getQueryParameter("url");
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean url ==" + value);
				if (value != null && !value.equalsIgnoreCase("") && !value.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean url !=null>>>>>>");
					urlpage = value;
				}
			}
			Logger.LOG(TAG, ">>>>>>++++++++++++++++++createDownloadBean urlPage ==" + urlpage);
			idolMoiveDownloadUpInfo.setUpLoadLink(urlpage);
			idolMoiveDownloadUpInfo.setLinkPlatform(getLinkPlatForm(urlpage));
		} else {
			// Fallback when the next URL is unusable: the episode's own page URL serves as link,
			// and its host becomes the platform.
			idolMoiveDownloadUpInfo.setUpLoadLink(televisionsublist.getUrl_page());
			idolMoiveDownloadUpInfo.setLinkPlatform(getLinkPlatForm(televisionsublist.getUrl_page()));
		}
		idolMoiveDownloadUpInfo.setCacheSize("0 MB");
		// The analytics info is attached only after every field above is set, so UpDownLoadStart
		// reads a complete object.
		downloadBeanfileItemon.setIdolMoiveDownloadUpInfo(idolMoiveDownloadUpInfo);
		return downloadBeanVideo;
	}
	/**
	 * 获取链接平台
	 * @param linkUrl
	 * @return
	 */
	public static String getLinkPlatForm(String linkUrl){
		try{
			// Null or empty input returns "" before any substring work is attempted.
			if(TextUtils.isEmpty(linkUrl)){
				return "";
			}
			if(linkUrl != null && linkUrl.contains("http://")){
				linkUrl = linkUrl.substring("http://".length());
			}else if(linkUrl != null && linkUrl.contains("https://")){
				linkUrl = linkUrl.substring("https://".length());
			}
			linkUrl = linkUrl.substring(0, linkUrl.indexOf("/"));
			return linkUrl;
		}catch (Exception e){
		    e.printStackTrace();
		}
		return "";
	}

    /**
     * Runs the per-episode download counter on its own new thread each time; nothing waits for it
     * or reads its outcome, so a failure never affects the download itself.
     */
    public void startInitHotMovieVideoViewDownloadDataTask(String collectionId, String collectionSublistId){
        Logger.LOG(TAG, ">>>>>>++++++startInitHotMovieVideoViewDownloadDataTask>>>>>>>>>>>>>");
        InitHotMovieVideoViewDownloadDataTask initHotMovieVideoViewDownloadDataTask = new InitHotMovieVideoViewDownloadDataTask(collectionId, collectionSublistId);
        initHotMovieVideoViewDownloadDataTask.start();
    }

	/**
	 * A thread carrying the collection id and episode id for one counter request; the constructor
	 * sets both before start, so the setters are not needed for the normal path.
	 */
	class InitHotMovieVideoViewDownloadDataTask extends Thread {
        private String collection_id;
        private String collection_sublist_id;

        public String getCollection_id() {
            return collection_id;
        }

        public void setCollection_id(String collection_id) {
            this.collection_id = collection_id;
        }

        public String getCollection_sublist_id() {
            return collection_sublist_id;
        }

        public void setCollection_sublist_id(String collection_sublist_id) {
            this.collection_sublist_id = collection_sublist_id;
        }

        public InitHotMovieVideoViewDownloadDataTask(String collection_id, String collection_sublist_id) {
            this.collection_id = collection_id;
            this.collection_sublist_id = collection_sublist_id;
        }

        @Override
        public void run() {
            // This thread was created without a Runnable, so Thread.run does nothing here and the
            // work below is the whole task.
            super.run();
            // Channel, IMEI and MAC are fetched and written to the log only; the request itself
            // carries the two ids and the platform string "android".
            String channelId = IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
            String imei = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
            String mac = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());
            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
            LogHotMovieVideoViewDownloadRequest request = new LogHotMovieVideoViewDownloadRequest.Builder(collection_id,
                    collection_sublist_id, "android")
                    .create();
            // RestHttpUtil sends the request and calls back one of the two methods below; both
            // just log, and nothing is retried.
            RestHttpUtil.getInstance(IdolApplication.getContext())
                    .request(request, new ResponseListener<LogHotMovieVideoViewDownloadResponse>() {

                        @Override
                        public void onComplete(LogHotMovieVideoViewDownloadResponse response) {
                            //网络请求成功后回调
                            if (response != null) {
                                Logger.LOG(TAG, ">>>>>>++++++LogHotMovieVideoViewDownloadResponse !=null>>>>>>");
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++LogHotMovieVideoViewDownloadResponse ==null>>>>>>");
                            }
                        }

                        @Override
                        public void onRestException(RestException e) {
                            //网络请求失败后回调
                            Logger.LOG(TAG, ">>>>>>++++++LogHotMovieVideoViewDownloadResponse error ==" + e.toString());
                        }
                    });
        }
    }

	/**
	 * Starts the queued download that was added earliest. The in-progress list is reversed and
	 * then scanned to the end keeping the last PREPARED match, which is the first PREPARED entry
	 * in stored order. Example: stored [A prepared, B started, C prepared] reverses to [C, B, A]
	 * and A is started.
	 */
	public void nextNew(){
		Logger.LOG(TAG, ">>>>>>++++++++++++++++++nextNew>>>>>>");
		ArrayList<DownloadBeanVideo> downloadBeanVideoItemArrayList = getDownloadItemOnArrayList(IdolApplication.getContext());
		ArrayList<DownloadBeanVideo> downloadBeanVideoArrayList = new ArrayList<DownloadBeanVideo>();
		if(downloadBeanVideoItemArrayList != null && downloadBeanVideoItemArrayList.size() > 0){
			Logger.LOG(TAG, ">>>>>>++++++++++++++++++nextNew downloadBeanVideoItemArrayList != null>>>>>>");
			// The array reversal puts element j at index size - j - 1, so with three entries index
			// 0 moves to 2 and index 2 to 0.
			DownloadBeanVideo[] downloadBeanItemArr = new DownloadBeanVideo[downloadBeanVideoItemArrayList.size()];
			//进行数组倒排
			int j;
			for(j=0;j<downloadBeanVideoItemArrayList.size();j++){
				DownloadBeanVideo m = downloadBeanVideoItemArrayList.get(j);
				downloadBeanItemArr[downloadBeanVideoItemArrayList.size()-j-1]=m;
			}
			int length = downloadBeanItemArr.length;
			if (length > 0) {
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++nextNew downloadBeanItemArr != null>>>>>>");
				for (int i = 0; i < length; i++) {
					downloadBeanVideoArrayList.add(downloadBeanItemArr[i]);
				}
			}
		}
		boolean containnext = false;
		DownloadBeanVideo downloadBeanVideoItem = null;
		if(downloadBeanVideoArrayList.size() > 0){
			Logger.LOG(TAG, ">>>>>>++++++++++++++++++nextNew downloadBeanVideoArrayList != null>>>>>>");
			for(int i=0;i<downloadBeanVideoArrayList.size();i++){
				DownloadBeanVideo downloadBeanVideoItemndownloadBeanVideo = downloadBeanVideoArrayList.get(i);
				// Only the first bean of each group is looked at, matching the one-bean shape of
				// in-progress groups.
				if(downloadBeanVideoItemndownloadBeanVideo != null && downloadBeanVideoItemndownloadBeanVideo.getDownloadBeanList() != null && downloadBeanVideoItemndownloadBeanVideo.getDownloadBeanList().size()>0){
					DownloadBean downloadBeanItem = downloadBeanVideoItemndownloadBeanVideo.getDownloadBeanList().get(0);
					// No break here: later matches overwrite earlier ones, which together with the
					// reversal gives the earliest stored entry.
					if(downloadBeanItem != null && downloadBeanItem.getBean_downloadState() == DownloadState.PREPARED){
						containnext = true;
						downloadBeanVideoItem = downloadBeanVideoItemndownloadBeanVideo;
					}
				}
			}
		}
		Logger.LOG(TAG, ">>>>>>++++++++++++++++++nextNew containnext ==" + containnext);
		Logger.LOG(TAG, ">>>>>>++++++++++++++++++nextNew downloadBeanVideoItem ==" + downloadBeanVideoItem);
		// When nothing is PREPARED, nothing starts and the stored list is untouched.
		if(containnext){
			Logger.LOG(TAG, ">>>>>>++++++++++++++++++nextNew containnext>>>>>>");
			if(downloadBeanVideoItem != null){
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++nextNew downloadBeanVideoItem !=null>>>>>>");
				// The entry is handed to the service as is; its stored state is not rewritten
				// here.
				resumeIndownloadOn(downloadBeanVideoItem);
			}
		}
	}

	/**
	 * Queues a short clip. The first low URL is sent to the refresh-URL endpoint and the group is
	 * built only in onNext, so without a response nothing is stored. When the low array is missing
	 * or empty the method returns without any request or broadcast.
	 */
	public void addNew(StarPlanVideoDetailResponse video) {
		Logger.LOG(TAG, ">>>>>>++++++++++++++++++addNew>>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++++++++++++++addNew video ==" + video);
		if(video == null){
			return;
		}
		Logger.LOG(TAG, ">>>>>>++++++++++++++++++addNew video.getAll_video_url ==" + video.getAll_video_url());
		// startDownload fills low, high and sp with the same url_info array, so low[0] is the
		// first url_info entry.
		if (video != null && video.getAll_video_url() != null && video.getAll_video_url().getLow() != null && video.getAll_video_url().getLow().length > 0) {
			Logger.LOG(TAG, ">>>>>>++++++++++++++++++addNew video.getAll_video_url.getLow.length >0++++++");
			Logger.LOG(TAG, ">>>>>>++++++++++++++++++addNew video.getAll_video_url.getLow[0] ==" + video.getAll_video_url().getLow()[0]);
			// The refresh request returns the playable URL that createDownloadBean stores as the
			// download source and as analytics input.
			Observable<PlayUrlData> refreshPlayUrlObservable = RetrofitUtil.getRetrofit().create(ApiService.class).getRefreshPlayUrl(video.getAll_video_url().getLow()[0]);
			IdolHttpRequest.getInstance().setSubscribe(refreshPlayUrlObservable, new Observer<PlayUrlData>() {
				@Override
				public void onCompleted() {
					Logger.LOG(TAG, ">>>>>>++++++startInitdownloadUrl onCompleted++++++>>>>>>");
				}

				@Override
				public void onError(Throwable e) {
					// On error nothing is stored and no broadcast is sent, so the UI keeps its
					// previous state.
					Logger.LOG(TAG, ">>>>>>++++++startInitdownloadUrl onError++++++>>>>>>" + e.toString());

				}

				@Override
				public void onNext(PlayUrlData playUrlData) {
					if(playUrlData != null){
						Logger.LOG(TAG, ">>>>>>++++++startInitdownloadUrl onNext PlayDownloadUrl++++++>>>>>>" + playUrlData.toString());
						//处理后得到的真实url
						SpareUrls all_playdownloadurls = video.getAll_video_url();
						// Clips are always recorded with definition 0; the quality preference only
						// affects the movie overload.
						int video_download_definition = 0;
						PlayUrl playUrl = playUrlData.getData();
						Logger.LOG(TAG, ">>>>>>++++++startInitdownloadUrl onNext all_video_url++++++>>>>>>" + all_playdownloadurls);
						Logger.LOG(TAG, ">>>>>>++++++startInitdownloadUrl onNext video_download_definition++++++>>>>>>" + video_download_definition);
						Logger.LOG(TAG, ">>>>>>++++++startInitdownloadUrl onNext playUrl++++++>>>>>>" + playUrl);
						// Duplicate check by clip id in the in-progress list; since the bean id
						// equals the clip id, a clip already queued is not added twice, though the
						// broadcast below still goes out.
						DownloadBean downloadBeanon = queryIndownloadOnDetail(video.get_id());
						Logger.LOG(TAG, ">>>>>>++++++++++++++++++queryIndownloadOnDetail downloadBeanon ==" + downloadBeanon);
						if (downloadBeanon != null && downloadBeanon.get_id() != null && !downloadBeanon.get_id().equalsIgnoreCase("") && !downloadBeanon.get_id().equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++++++++++++++downloadBeanon.get_id != null>>>>>>");
						}else {
							Logger.LOG(TAG, ">>>>>>++++++++++++++++++downloadBeanon.get_id == null>>>>>>");
							DownloadBeanVideo downloadBeanvideo = createDownloadBean(video, all_playdownloadurls, video_download_definition, playUrl);
							Logger.LOG(TAG, ">>>>>>++++++++++++++++++startInitdownloadUrl onNext addNew downloadBeanvideo ==" + downloadBeanvideo);
							if (downloadBeanvideo != null && downloadBeanvideo.getDownloadBeanList() != null && downloadBeanvideo.getDownloadBeanList().size() > 0 && downloadBeanvideo.getDownloadBeanList().get(0) != null) {
								Logger.LOG(TAG, ">>>>>>++++++++++++++++++addNew downloadBeanvideo.getDownloadBeanList().get(0) !=null>>>>>>");
								String videomainid = downloadBeanvideo.get_id();
								String videodetailid = downloadBeanvideo.getDownloadBeanList().get(0).get_id();
								// The start event runs before the group is saved because it stamps
								// the start time into the bean's analytics info, and that stamp is
								// persisted only because addIndownloadOn serialises the same
								// object afterwards.
								UpDownLoadStart(downloadBeanvideo.getDownloadBeanList().get(0));
								// Read before the new group is added, so the decision reflects
								// only downloads that were already stored; a new group created
								// PREPARED would not count anyway.
								boolean containdown = containDownloadTaskOn();
								Logger.LOG(TAG, ">>>>>>++++++++++++addNew containDownloadTaskOn==" + containdown);
								if (containdown == false) {
									/**
									 * 在add以前，先把状态改成正在缓存
									 */
									if(downloadBeanvideo != null && downloadBeanvideo.getDownloadBeanList() != null && downloadBeanvideo.getDownloadBeanList().size() > 0){
										DownloadBean bean = downloadBeanvideo.getDownloadBeanList().get(0);
										if(bean != null){
											// Marked STARTED before saving so the stored state
											// matches the running download and later
											// containDownloadTaskOn calls see it as active.
											bean.setBean_downloadState(DownloadState.STARTED);
										}
									}
									// Saved first and then handed to DownloadVideoService, so the
									// list already holds the entry when the download starts.
									addIndownloadOn(downloadBeanvideo);
									/**
									 * 则开启下载
									 */
									resumeIndownloadOn(downloadBeanvideo);
								} else {
									/**
									 * 在add以前，先把状态改成准备缓存
									 */
									if(downloadBeanvideo != null && downloadBeanvideo.getDownloadBeanList() != null && downloadBeanvideo.getDownloadBeanList().size() > 0){
										DownloadBean bean = downloadBeanvideo.getDownloadBeanList().get(0);
										if(bean != null){
											// Left PREPARED so that nextNew picks it up when the
											// running download finishes through addDone.
											bean.setBean_downloadState(DownloadState.PREPARED);
										}
									}
									/**
									 * 加入缓存列表
									 */
									addIndownloadOn(downloadBeanvideo);
								}
							}
						}
					}
					// Sent whenever onNext runs, whether or not a new entry was stored, so
					// listeners refresh either way.
					Intent downloadingIntent = new Intent();
					downloadingIntent.setAction("downloading_item_done");
					IdolApplication.getContext().sendBroadcast(downloadingIntent);
				}
			});
		}
	}

	/**
	 * description: 添加一个下载任务
	 */
	public void addNew(GetHotMoviesDetailResponse movie, TelevisionSublist televisionsublist){
		// Queues one episode. First picks which URL to refresh from the definition preference and
		// the presence of playlist_download fields, then does the same build, report, save and
		// start-or-queue sequence as the clip overload inside onNext.
		Logger.LOG(TAG, ">>>>>>++++++++++++++++++addNew>>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++++++++++++++addNew movie ==" + movie);
		Logger.LOG(TAG, ">>>>>>++++++++++++++++++addNew televisionsublist ==" + televisionsublist);
		if(movie == null){
			return;
		}
		if(televisionsublist == null){
			return;
		}
		Logger.LOG(TAG, ">>>>>>++++++++++++++++++addNew televisionsublist.getAll_video_url ==" + televisionsublist.getAll_video_url());
		//按清晰度选出需要处理的video_download_url
		String video_download_url = "";
		// Presence is tested on playlist_download fields, but the URL comes from the matching
		// all_video_url array. Standard gives low[0]; HD gives high[0] when the high field is
		// usable, else low[0]; super gives sp[0], else high[0], else low[0]; no playlist_download
		// gives low[0].
		PlayListDownload playListDownload = televisionsublist.getPlaylist_download();
		if (playListDownload != null) {
			Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean playlist_download !=null>>>>>>");
			int IdolMovieDetailCacheDefinition = IdolMoviesDetailcacheDefinitionParamSharedPreference.getInstance().getIdolMovieDetailcacheDefinition(IdolApplication.getContext());
			if (IdolMovieDetailCacheDefinition == IdolMoviesDetailcacheDefinitionParamSharedPreference.IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_STANDARD) {
				Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_STANDARD>>>>>>");
				Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_STANDARD playlist_download.getLow ==" + playListDownload.getLow());
				if (televisionsublist != null && televisionsublist.getAll_video_url() != null && televisionsublist.getAll_video_url().getLow() != null && televisionsublist.getAll_video_url().getLow().length > 0) {
					video_download_url = televisionsublist.getAll_video_url().getLow()[0];
				}
			} else if (IdolMovieDetailCacheDefinition == IdolMoviesDetailcacheDefinitionParamSharedPreference.IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_HD) {
				Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_HD>>>>>>");
				if (playListDownload.getHigh() != null && !playListDownload.getHigh().equalsIgnoreCase("") && !playListDownload.getHigh().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_HD playlist_download.getHigh != null>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_HD playlist_download.getHigh ==" + playListDownload.getHigh());
					// If the chosen array is null or empty the URL stays "", and that empty string
					// is still sent to the refresh request below.
					if(televisionsublist != null && televisionsublist.getAll_video_url() != null && televisionsublist.getAll_video_url().getHigh() != null && televisionsublist.getAll_video_url().getHigh().length > 0){
						video_download_url = televisionsublist.getAll_video_url().getHigh()[0];
					}
				} else {
					Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_HD playlist_download.getHigh == null>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_LOW playlist_download.getLow ==" + playListDownload.getLow());
					if(televisionsublist != null && televisionsublist.getAll_video_url() != null && televisionsublist.getAll_video_url().getLow() != null && televisionsublist.getAll_video_url().getLow().length > 0){
						video_download_url = televisionsublist.getAll_video_url().getLow()[0];
					}
				}
			} else if (IdolMovieDetailCacheDefinition == IdolMoviesDetailcacheDefinitionParamSharedPreference.IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_SUPER) {
				Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_SUPER>>>>>>");
				if (playListDownload.get_super() != null && !playListDownload.get_super().equalsIgnoreCase("") && !playListDownload.get_super().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_SUPER playlist_download.get_super != null>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_SUPER playlist_download.get_super ==" + playListDownload.get_super());
					if(televisionsublist != null && televisionsublist.getAll_video_url() != null && televisionsublist.getAll_video_url().getSp() != null && televisionsublist.getAll_video_url().getSp().length > 0){
						video_download_url = televisionsublist.getAll_video_url().getSp()[0];
					}
				} else if (playListDownload.getHigh() != null && !playListDownload.getHigh().equalsIgnoreCase("") && !playListDownload.getHigh().equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_HD playlist_download.getHigh != null>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_HD playlist_download.getHigh ==" + playListDownload.getHigh());
					if(televisionsublist != null && televisionsublist.getAll_video_url() != null && televisionsublist.getAll_video_url().getHigh() != null && televisionsublist.getAll_video_url().getHigh().length > 0){
						video_download_url = televisionsublist.getAll_video_url().getHigh()[0];
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_LOW playlist_download.getLow != null>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean IDOL_MOVIE_DETAIL_ACTIVITY_NEW_DEFINITION_LOW playlist_download.getLow ==" + playListDownload.getLow());
					if(televisionsublist != null && televisionsublist.getAll_video_url() != null && televisionsublist.getAll_video_url().getLow() != null && televisionsublist.getAll_video_url().getLow().length > 0){
						video_download_url = televisionsublist.getAll_video_url().getLow()[0];
					}
				}
			}
		} else {
			Logger.LOG(TAG, ">>>>>>++++++++++++createDownloadBean playlist_download ==null>>>>>>");
			if(televisionsublist != null && televisionsublist.getAll_video_url() != null && televisionsublist.getAll_video_url().getLow() != null && televisionsublist.getAll_video_url().getLow().length > 0){
				video_download_url = televisionsublist.getAll_video_url().getLow()[0];
			}
		}
		// The final URL chosen here is logged before the request is made.
		Logger.LOG(TAG, ">>>>>>++++++++++++>>>>>>++++++createDownloadBean video_download_url ==" + video_download_url);
		// Final copies let the anonymous Observer read the movie and episode objects inside its
		// callbacks.
		final GetHotMoviesDetailResponse fGetHotMoviesDetailResponse = movie;
		final TelevisionSublist fTelevisionSublist = televisionsublist;
		Observable<PlayUrlData> refreshPlayUrlObservable = RetrofitUtil.getRetrofit().create(ApiService.class).getRefreshPlayUrl(video_download_url);
		IdolHttpRequest.getInstance().setSubscribe(refreshPlayUrlObservable ,new Observer<PlayUrlData>() {
			@Override
			public void onCompleted() {
				Logger.LOG(TAG, ">>>>>>++++++startInitdownloadUrl onCompleted++++++>>>>>>");
			}

			@Override
			public void onError(Throwable e) {
				Logger.LOG(TAG, ">>>>>>++++++startInitdownloadUrl onError++++++>>>>>>" + e.toString());

			}

			@Override
			public void onNext(PlayUrlData playUrlData) {
				Logger.LOG(TAG, ">>>>>>++++++startInitdownloadUrl onNext PlayUrl++++++>>>>>>" + playUrlData.toString());
				// The download counter is sent only when both the movie id and the episode id are
				// neither empty nor "null", and the network is connected; it runs alongside the
				// save below and does not block it.
				if(fGetHotMoviesDetailResponse != null && !fGetHotMoviesDetailResponse.get_id().equalsIgnoreCase("") && !fGetHotMoviesDetailResponse.get_id().equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++++++++++++++addNew movie.get_id !=null>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++++++++++++++addNew movie.get_id ==" + fGetHotMoviesDetailResponse.get_id());
					if(fTelevisionSublist != null && !fTelevisionSublist.get_id().equalsIgnoreCase("") && !fTelevisionSublist.get_id().equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++++++++++++++addNew televisionsublist.get_id !=null>>>>>>");
						Logger.LOG(TAG, ">>>>>>++++++++++++++++++addNew televisionsublist.get_id ==" + fTelevisionSublist.get_id());
						boolean isNetworkConnected = IdolUtil.checkNet(IdolApplication.getContext());
						if(isNetworkConnected) {
							/**
							 *  统计某一电视剧合集下的切片剧集，被下载总人次统计
							 */
							startInitHotMovieVideoViewDownloadDataTask(fGetHotMoviesDetailResponse.get_id(), fTelevisionSublist.get_id());
						}
					}
				}
                SpareUrls all_playdownloadurls = fTelevisionSublist.getAll_video_url();
                // The definition is read again from the preference at response time;
                // createDownloadBean reads the same preference, so the stored definition and the
                // quality label agree.
                int video_download_definition_detail = IdolMoviesDetailcacheDefinitionParamSharedPreference.getInstance().getIdolMovieDetailcacheDefinition(IdolApplication.getContext());
                PlayUrl playUrl = playUrlData.getData();
                Logger.LOG(TAG, ">>>>>>++++++startInitdownloadUrl onNext all_video_url++++++>>>>>>" + all_playdownloadurls);
                Logger.LOG(TAG, ">>>>>>++++++startInitdownloadUrl onNext video_download_definition++++++>>>>>>" + video_download_definition_detail);
                Logger.LOG(TAG, ">>>>>>++++++startInitdownloadUrl onNext playUrl++++++>>>>>>" + playUrl);
                // Duplicate check by episode id, the bean id of movie groups; an episode already
                // queued is left as is.
                DownloadBean downloadBeanon = queryIndownloadOnDetail(fTelevisionSublist.get_id());
                Logger.LOG(TAG, ">>>>>>++++++++++++++++++queryIndownloadOnDetail downloadBeanon ==" + downloadBeanon);
                if (downloadBeanon != null && downloadBeanon.get_id() != null && !downloadBeanon.get_id().equalsIgnoreCase("") && !downloadBeanon.get_id().equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++++++++downloadBeanon.get_id != null>>>>>>");
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++++++++++++++downloadBeanon.get_id == null>>>>>>");
                    DownloadBeanVideo downloadBeanvideo = createDownloadBean(fGetHotMoviesDetailResponse, fTelevisionSublist, all_playdownloadurls, video_download_definition_detail, playUrl);
					Logger.LOG(TAG, ">>>>>>++++++++++++++++++addNew downloadBeanvideo ==" + downloadBeanvideo);
                    if (downloadBeanvideo != null && downloadBeanvideo.getDownloadBeanList() != null && downloadBeanvideo.getDownloadBeanList().size() > 0 && downloadBeanvideo.getDownloadBeanList().get(0) != null) {
                        Logger.LOG(TAG, ">>>>>>++++++++++++++++++addNew downloadBeanvideo.getDownloadBeanList().get(0) !=null>>>>>>");
						String videomainid = downloadBeanvideo.get_id();
						String videodetailid = downloadBeanvideo.getDownloadBeanList().get(0).get_id();
                        UpDownLoadStart(downloadBeanvideo.getDownloadBeanList().get(0));
                        boolean containdown = containDownloadTaskOn();
                        Logger.LOG(TAG, ">>>>>>++++++++++++addNew containDownloadTaskOn==" + containdown);
                        // Same one-at-a-time rule as the clip overload: start immediately only
                        // when no stored entry is STARTED, otherwise queue as PREPARED.
                        if (containdown == false) {
                            /**
                             * 在add以前，先把状态改成正在缓存
                             */
							if(downloadBeanvideo != null && downloadBeanvideo.getDownloadBeanList() != null && downloadBeanvideo.getDownloadBeanList().size() > 0){
								DownloadBean bean = downloadBeanvideo.getDownloadBeanList().get(0);
								if(bean != null){
									bean.setBean_downloadState(DownloadState.STARTED);
								}
							}
                            addIndownloadOn(downloadBeanvideo);
                            /**
                             * 则开启下载
                             */
                            resumeIndownloadOn(downloadBeanvideo);
                        } else {
                            /**
                             * 在add以前，先把状态改成准备缓存
                             */
							if(downloadBeanvideo != null && downloadBeanvideo.getDownloadBeanList() != null && downloadBeanvideo.getDownloadBeanList().size() > 0){
								DownloadBean bean = downloadBeanvideo.getDownloadBeanList().get(0);
								if(bean != null){
									bean.setBean_downloadState(DownloadState.PREPARED);
								}
							}
                            /**
                             * 加入缓存列表
                             */
                            addIndownloadOn(downloadBeanvideo);
                        }
                    }
                    // Unlike the clip overload, this broadcast is sent only when the episode was
                    // not already queued.
                    Intent downloadingIntent = new Intent();
                    downloadingIntent.setAction("downloading_item_done");
                    IdolApplication.getContext().sendBroadcast(downloadingIntent);
                }
            }
        });
	}

	/**
	 * Sends the "cache start" analytics event built from the bean's analytics info. As a side
	 * effect it sets the start time and clears the end time on that object, so callers must invoke
	 * it before saving the bean if the stamp is to persist. Any exception, including a missing
	 * info object, is printed and the event is skipped.
	 */
	private void UpDownLoadStart(DownloadBean downloadBeanfileItemon) {
		IdolMoiveDownloadUpInfo idolMoiveDownloadUpInfo = downloadBeanfileItemon.getIdolMoiveDownloadUpInfo();
		Logger.LOG(TAG, ">>>>>>++++++UpDownLoadStart ++++++>>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++UpDownLoadStart idolMoiveDownloadUpInfo==" + idolMoiveDownloadUpInfo);
		try {
			Map<String, String> eventKVs = new HashMap<String, String>();
			eventKVs.put("movie_title", idolMoiveDownloadUpInfo.getMoiveTitle());
			eventKVs.put("video_id", idolMoiveDownloadUpInfo.getVideoID());
			eventKVs.put("ep_num", idolMoiveDownloadUpInfo.getEpNum());
			eventKVs.put("upload_link", idolMoiveDownloadUpInfo.getUpLoadLink());
			eventKVs.put("link_platform", idolMoiveDownloadUpInfo.getLinkPlatform());
			/**
			 * 1＝标清，2＝高清，3＝超清
			 */
			if (idolMoiveDownloadUpInfo.getQualityType() != null && idolMoiveDownloadUpInfo.getQualityType().equalsIgnoreCase("标清")) {
				eventKVs.put("quality_type", "1");
			} else if (idolMoiveDownloadUpInfo.getQualityType() != null && idolMoiveDownloadUpInfo.getQualityType().equalsIgnoreCase("高清")) {
				eventKVs.put("quality_type", "2");
			} else if (idolMoiveDownloadUpInfo.getQualityType() != null && idolMoiveDownloadUpInfo.getQualityType().equalsIgnoreCase("超清")) {
				eventKVs.put("quality_type", "3");
			}
			// The parsing platform is the refreshed play URL's ps field, or "" when it is missing,
			// empty or "null".
			if (idolMoiveDownloadUpInfo.getPlayUrl() != null && idolMoiveDownloadUpInfo.getPlayUrl().getPs() != null && !idolMoiveDownloadUpInfo.getPlayUrl().getPs().equalsIgnoreCase("") && !idolMoiveDownloadUpInfo.getPlayUrl().getPs().equalsIgnoreCase("null")) {
				eventKVs.put("parsing_platform", idolMoiveDownloadUpInfo.getPlayUrl().getPs());
			} else {
				eventKVs.put("parsing_platform", "");
			}
			// The same time string goes into the bean and into the event, so both record the same
			// moment.
			idolMoiveDownloadUpInfo.setStartTime(getCurrentTime());
			idolMoiveDownloadUpInfo.setEndTime("");
			eventKVs.put("start_time", idolMoiveDownloadUpInfo.getStartTime());
			// The event name is fixed for both clips and movie episodes.
			ReportApi.mtaRequst(eventKVs, "IdolMoviesDetailActivity_cache_start");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Formats the device's current time with the default locale and time zone; the pattern keeps a
	 * slash after the day and a trailing space, so parsers of start_time must accept both. A new
	 * formatter per call means no SimpleDateFormat instance is shared between threads.
	 */
	private String getCurrentTime() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd/ HH:mm:ss ");
		Date curDate = new Date(System.currentTimeMillis());//获取当前时间
		String str = formatter.format(curDate);
		return str;
	}

	/**
	 * description: 停止缓存
	 */
	public void pauseIndownloadOn(DownloadBeanVideo downloadBeanvideo){
		// The argument is only logged; which item pauses is decided by DownloadVideoService.
		Logger.LOG(TAG, ">>>>>>++++++++++++++++++pauseIndownloadOn>>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++++++++++++++pauseIndownloadOn downloadBeanvideo ==" + downloadBeanvideo);
		//停止正在下载的任务
		DownloadVideoService.getInstance().pauseDownloadingItem();
	}

	/**
	 * description: 开始缓存
	 */
	public void resumeIndownloadOn(DownloadBeanVideo downloadBeanvideo){
		// Passes the whole group to DownloadVideoService; callers decide beforehand whether
		// another download is already running.
		Logger.LOG(TAG, ">>>>>>++++++++++++++++++resumeIndownloadOn>>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++++++++++++++resumeIndownloadOn downloadBeanvideo ==" + downloadBeanvideo);
		//开启下载任务
		DownloadVideoService.getInstance().startDownload(downloadBeanvideo);
	}

	/**
	 * description: 判断是否存在缓存任务,在缓存中心的列表中是否有正在缓存的Item
	 */
	public boolean containDownloadTaskOn(){
		// True when the first bean of any in-progress group is STARTED. An empty, missing or
		// unreadable list gives false, which lets addNew start the new download at once.
		ArrayList<DownloadBeanVideo> downloadBeanVideoItemArrayList = getDownloadItemOnArrayList(IdolApplication.getContext());
		boolean containon = false;
		if(downloadBeanVideoItemArrayList != null && downloadBeanVideoItemArrayList.size() > 0){
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====containIndownloadOn downloadBeanItemArrayList != null>>>>>>");
			for(int i=0;i<downloadBeanVideoItemArrayList.size();i++){
				DownloadBeanVideo downloadBeanVideoItem = downloadBeanVideoItemArrayList.get(i);
				if(downloadBeanVideoItem != null && downloadBeanVideoItem.getDownloadBeanList() != null && downloadBeanVideoItem.getDownloadBeanList().size() > 0){
					DownloadBean downloadBeanItem = downloadBeanVideoItem.getDownloadBeanList().get(0);
					// The whole list is scanned without stopping at the first hit; the result is
					// the same either way.
					if(downloadBeanItem != null && downloadBeanItem.getBean_downloadState() == DownloadState.STARTED){
						containon = true;
					}
				}
			}
		}
		return containon;
	}

	/**
	 * description: 加入缓存完毕
	 */
	public void addDone(DownloadBeanVideo downloadBeanvideo){
		// Moves one finished bean from the in-progress list into the finished list. If the
		// finished list already has a group with the same main id, the bean is merged into it and
		// the totals grow; otherwise a new group is made. Afterwards listeners are notified and
		// the next queued download is started.
		Logger.LOG(TAG, ">>>>>>++++++++++++++++++addDone>>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++++++++++++++addDone downloadBeanvideo ==" + downloadBeanvideo);
		if(downloadBeanvideo == null){
			return;
		}
		// A null group, empty bean list or null first bean ends the call with no change to either
		// list.
		if (downloadBeanvideo != null && downloadBeanvideo.getDownloadBeanList() != null && downloadBeanvideo.getDownloadBeanList().size() > 0) {
			if (downloadBeanvideo.getDownloadBeanList().get(0) != null) {
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++downloadBeanvideo.getDownloadBeanList().get(0) !=null>>>>>>");
				String video_main_id = downloadBeanvideo.get_id();
				String video_main_title = downloadBeanvideo.getBean_video_name();
				String video_main_photo = downloadBeanvideo.getBean_video_image();
				int type = downloadBeanvideo.getType();
				String area = downloadBeanvideo.getArea();
				int video_type = downloadBeanvideo.getVideo_type();
				String cachePath = downloadBeanvideo.getCachePath();
				// In-progress groups hold one bean, so index 0 is the bean that just finished.
				DownloadBean downloadBean = downloadBeanvideo.getDownloadBeanList().get(0);
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++video_main_id ==" + video_main_id);
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++video_main_title ==" + video_main_title);
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++video_main_photo ==" + video_main_photo);
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++type ==" + type);
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++video_type ==" + video_type);
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++cachePath ==" + cachePath);
				// Next the bean leaves the in-progress list with file deletion off, because its
				// files are now the finished download; that removal also prunes empty finished
				// groups before the merge below.
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++downloadBean ==" + downloadBean);
				/**
				 * 先删除下载中数据库中关于这个切片的缓存
				 */
				deleteIndownloadOn(downloadBean.get_id(), false);
				/**
				 * 这里要判断是否有相应案例视频主id的这个数据
				 */
				DownloadBeanVideo downloadBeanVideoDetail = queryIndownloadDoneDetail(video_main_id);
				// The merge target is the last finished group whose id matches the main id
				// case-insensitively.
				if (downloadBeanVideoDetail != null) {
					Logger.LOG(TAG, ">>>>>>++++++++++++++++++downloadBeanvideodetail != null>>>>>>");
					downloadBeanVideoDetail.set_id(downloadBeanVideoDetail.get_id());
					/**
					 * 标志下载完成
					 */
					downloadBean.setBean_downloadState(DownloadState.COMPLETED);
					// Totals grow by the new bean: a group of 2 files totalling 300 that receives
					// a bean of size 100 becomes 3 files totalling 400.
					if (downloadBean != null) {
						downloadBeanVideoDetail.setBean_video_totalSize(downloadBeanVideoDetail.getBean_video_totalSize() + downloadBean.getBean_totalSize());
					}
					downloadBeanVideoDetail.setBean_video_fileNum(downloadBeanVideoDetail.getBean_video_fileNum() + 1);
					downloadBeanVideoDetail.setBean_video_image(downloadBeanVideoDetail.getBean_video_image());
					downloadBeanVideoDetail.setBean_video_name(downloadBeanVideoDetail.getBean_video_name());
					// Name and image keep the existing group's values, while area, type, video
					// type and cache path are taken from the finishing group.
					downloadBeanVideoDetail.setArea(area);
					ArrayList<DownloadBean> downloadBeanItemArrayList = downloadBeanVideoDetail.getDownloadBeanList();
					// The insertion index counts existing beans whose numeric episode is below the
					// new one. Existing episodes 1, 2, 5 and a new 3 give index 2, so the list
					// becomes 1, 2, 3, 5. Beans with an empty or "null" episode are not counted. A
					// non-numeric episode on either side makes Integer.parseInt throw, and nothing
					// here catches it.
					if (downloadBeanItemArrayList != null && downloadBeanItemArrayList.size() > 0) {
						int index = 0;
						for (int i = 0; i < downloadBeanItemArrayList.size(); i++) {
							DownloadBean downloadBeanItem = downloadBeanItemArrayList.get(i);
							if (downloadBeanItem != null && downloadBeanItem.getEpisode() != null && !downloadBeanItem.getEpisode().equalsIgnoreCase("") && !downloadBeanItem.getEpisode().equalsIgnoreCase("null")) {
								String episodestrItem = downloadBeanItem.getEpisode();
								int episodeItem = Integer.parseInt(episodestrItem);
								Logger.LOG(TAG, ">>>>>>++++++episodestrItem ==" + episodestrItem);
								Logger.LOG(TAG, ">>>>>>++++++episodeItem ==" + episodeItem);
								String episodestr = downloadBean.getEpisode();
								int episode = Integer.parseInt(episodestr);
								Logger.LOG(TAG, ">>>>>>++++++episodestr ==" + episodestr);
								Logger.LOG(TAG, ">>>>>>++++++episode ==" + episode);
								if (episode > episodeItem) {
									index = index + 1;
								}
							}
						}
						Logger.LOG(TAG, ">>>>>>++++++downloadBeanItemindex ==" + (index));
						downloadBeanItemArrayList.add(index, downloadBean);
					} else {
						// A null or empty existing list is replaced by a new one holding just this
						// bean.
						downloadBeanItemArrayList = new ArrayList<DownloadBean>();
						downloadBeanItemArrayList.add(downloadBean);
					}
					downloadBeanVideoDetail.setDownloadBeanList(downloadBeanItemArrayList);
					downloadBeanVideoDetail.setType(type);
					downloadBeanVideoDetail.setVideo_type(video_type);
					downloadBeanVideoDetail.setCachePath(cachePath);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++++++++++++++downloadBeanvideodetail == null>>>>>>");
					// A new group starts with one file, the bean's size as its total, and the name
					// and image of the finishing group.
					downloadBeanVideoDetail = new DownloadBeanVideo();
					downloadBeanVideoDetail.set_id(video_main_id);
					/**
					 * 标志下载完成
					 */
					if (downloadBean != null) {
						downloadBean.setBean_downloadState(DownloadState.COMPLETED);
						downloadBeanVideoDetail.setBean_video_totalSize(downloadBean.getBean_totalSize());
					}
					downloadBeanVideoDetail.setBean_video_fileNum(1);
					downloadBeanVideoDetail.setBean_video_name(video_main_title);
					downloadBeanVideoDetail.setBean_video_image(video_main_photo);
					ArrayList<DownloadBean> downloadBeanList = new ArrayList<DownloadBean>();
					downloadBeanList.add(downloadBean);
					downloadBeanVideoDetail.setDownloadBeanList(downloadBeanList);
					downloadBeanVideoDetail.setType(type);
					downloadBeanVideoDetail.setVideo_type(video_type);
					downloadBeanVideoDetail.setCachePath(cachePath);
					downloadBeanVideoDetail.setArea(area);
				}
				/**
				 * 加入列表
				 */
				addIndownloadDone(IdolApplication.getContext(), downloadBeanVideoDetail);
				/**
				 * 这里要发送ui刷新广播
				 */
				Intent downloadingIntent = new Intent();
				// The refresh broadcast goes out only after the finished list has been saved, so
				// receivers that reload see the new entry; then nextNew starts the earliest
				// PREPARED download.
				downloadingIntent.setAction("downloading_item_done");
				IdolApplication.getContext().sendBroadcast(downloadingIntent);
				/**
				 * 完成一个缓存，开启下一个
				 */
				nextNew();
			}
		}
	}

	/**
	 * add数据分为两种情况
	 * 第一种，已缓存列表中不存在相同主id的条目：插入到列表头部并保存
	 * 第二种，已存在相同主id的条目：更新该条目
	 *
	 * @param context
	 * @param downloadBeanVideo
	 */
	public void addIndownloadDone(Context context,DownloadBeanVideo downloadBeanVideo){
		// With an existing group of the same id, updateIndownloadDone replaces it and moves it to
		// the front; otherwise the group is inserted at the front. A null group is stored only in
		// neither case, so nothing changes.
		ArrayList<DownloadBeanVideo> downloadBeanVideoItemArrayList = getDownloadItemDoneArrayList(context);
		if(downloadBeanVideoItemArrayList != null && downloadBeanVideoItemArrayList.size() > 0){
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====addIndownloadDone downloadBeanVideoItemArrayList != null>>>>>>");
			if(downloadBeanVideo != null){
				Logger.LOG(TAG, ">>>>>>>>>>>>>>====addIndownloadDone != null>>>>>>");
				boolean containbeanvideo = false;
				for(int i=0;i<downloadBeanVideoItemArrayList.size();i++){
					DownloadBeanVideo downloadBeanVideoItemn = downloadBeanVideoItemArrayList.get(i);
					if(downloadBeanVideoItemn != null && downloadBeanVideoItemn.get_id() != null){
						// Ids are compared ignoring case, and the loop runs to the end, so any
						// match at all sends the group down the update path.
						if(downloadBeanVideo != null && downloadBeanVideoItemn.get_id().equalsIgnoreCase(downloadBeanVideo.get_id())){
							containbeanvideo = true;
						}
					}
				}
				if(containbeanvideo == false){
					// New groups go to index 0, so the finished list is ordered newest first.
					downloadBeanVideoItemArrayList.add(0, downloadBeanVideo);
					setDownloadItemDoneArrayList(context, downloadBeanVideoItemArrayList);
				}else{
					updateIndownloadDone(downloadBeanVideo);
				}
			}
		}else{
			// An empty or missing finished list is replaced by a one-element list; with a null
			// group nothing is written.
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====addIndownloadDone downloadBeanVideoItemArrayList == null>>>>>>");
			ArrayList<DownloadBeanVideo> downloadBeanItemArrayList = new ArrayList<DownloadBeanVideo>();
			if(downloadBeanVideo != null){
				Logger.LOG(TAG, ">>>>>>>>>>>>>>====addIndownloadDone != null>>>>>>");
				downloadBeanItemArrayList.add(downloadBeanVideo);
				/**
				 * 保存到已缓存列表
				 */
				setDownloadItemDoneArrayList(context, downloadBeanItemArrayList);
			}
		}
	}

	/**
	 * Appends to the end of the in-progress list, so stored order is arrival order, which nextNew
	 * relies on. No duplicate check happens here; both addNew overloads check with
	 * queryIndownloadOnDetail beforehand.
	 */
	public void addIndownloadOn(DownloadBeanVideo downloadBeanVideo){
		ArrayList<DownloadBeanVideo> downloadBeanItemArrayList = getDownloadItemOnArrayList(IdolApplication.getContext());
		if(downloadBeanItemArrayList != null && downloadBeanItemArrayList.size() > 0){
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====addIndownloadOn downloadBeanItemArrayList != null>>>>>>");
			if(downloadBeanVideo != null){
                Logger.LOG(TAG, ">>>>>>>>>>>>>>====addIndownloadOn downloadBeanItemArrayList downloadBeanVideo =="+downloadBeanVideo);
                downloadBeanItemArrayList.add(downloadBeanVideo);
				setDownloadItemOnArrayList(IdolApplication.getContext(), downloadBeanItemArrayList);
			}
		}else{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====addIndownloadOn downloadBeanItemArrayList == null>>>>>>");
			ArrayList<DownloadBeanVideo> newDownloadBeanItemArrayList = new ArrayList<DownloadBeanVideo>();
			if(downloadBeanVideo != null){
                Logger.LOG(TAG, ">>>>>>>>>>>>>>====addIndownloadOn downloadBeanItemArrayList downloadBeanVideo =="+downloadBeanVideo);
                newDownloadBeanItemArrayList.add(downloadBeanVideo);
				setDownloadItemOnArrayList(IdolApplication.getContext(), newDownloadBeanItemArrayList);
			}
		}
	}

	/**
	 * Removes the finished group with this main id, saves the list, then deletes the group's files
	 * on a new background thread. The list is rewritten before any file is touched, and the thread
	 * works only from the removed group object.
	 */
	public void deleteIndownloadDone(String video_main_id) {
		ArrayList<DownloadBeanVideo> downloadBeanVideoItemArrayList = getDownloadItemDoneArrayList(IdolApplication.getContext());
		if (downloadBeanVideoItemArrayList != null && downloadBeanVideoItemArrayList.size() > 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====deleteIndownloadDone downloadBeanVideoItemArrayList != null>>>>>>");
			DownloadBeanVideo downloadBeanresult = null;
			for (int i = 0; i < downloadBeanVideoItemArrayList.size(); i++) {
				DownloadBeanVideo downloadBeanVideoItem = downloadBeanVideoItemArrayList.get(i);
				if (downloadBeanVideoItem != null && downloadBeanVideoItem.get_id() != null) {
					if(downloadBeanVideoItem.get_id().equalsIgnoreCase(video_main_id)){
						downloadBeanVideoItemArrayList.remove(i);
						downloadBeanresult = downloadBeanVideoItem;
					}
				}
			}
			// If this leaves the list empty the setter stores "", and later reads return null.
			setDownloadItemDoneArrayList(IdolApplication.getContext(), downloadBeanVideoItemArrayList);
			// Only the last removed group is captured for file deletion.
			final DownloadBeanVideo downloadBeanVideoresultFile = downloadBeanresult;
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					Logger.LOG(TAG, ">>>>>>>>>>>>>>====Thread Runnable>>>>>>");
					if(downloadBeanVideoresultFile != null && downloadBeanVideoresultFile.getDownloadBeanList() != null && downloadBeanVideoresultFile.getDownloadBeanList().size() > 0){
						ArrayList<DownloadBean> downloadBeanfileList = downloadBeanVideoresultFile.getDownloadBeanList();
						if(downloadBeanfileList != null && downloadBeanfileList.size() > 0){
							Logger.LOG(TAG, ">>>>>>>>>>>>>>====downloadBeanfileList != null >>>>>>==");
							for(int k=0;k<downloadBeanfileList.size();k++){
								DownloadBean downloadBeanfile = downloadBeanfileList.get(k);
								// Only beans that have a source URL and a stored video path get
								// their files removed; FileUtil.recursionDeleteFile receives that
								// path.
								if (downloadBeanfile != null && downloadBeanfile.getBean_originalurl() != null && !downloadBeanfile.getBean_originalurl().equalsIgnoreCase("") && !downloadBeanfile.getBean_originalurl().equalsIgnoreCase("null")) {
									String filePath = downloadBeanfile.getVideoPath();
									Logger.LOG(TAG, ">>>>>>>>>>>>>>====deleteIndownloadDone Thread Runnable filePath>>>>>>==" + filePath);
									if (filePath != null && !filePath.equalsIgnoreCase("") && !filePath.equalsIgnoreCase("null")) {
										FileUtil.recursionDeleteFile(new File(filePath));
									}
								}
							}
						}
					}
				}
			});
			thread.start();
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====delete downloadBeanVideoItemArrayList == null>>>>>>");
		}
	}

	/**
	 * Removes one episode from a finished group. With more than one bean, the matching bean is
	 * dropped and the list saved; with exactly one bean, the whole group goes through the
	 * one-argument overload. Either way the bean's files are then deleted on a background thread.
	 */
	public void deleteIndownloadDone(String video_main_id, String video_detail_id) {
		Logger.LOG(TAG, ">>>>>>>>>>>>>>====deleteIndownloadDone>>>>>>");
		Logger.LOG(TAG, ">>>>>>>>>>>>>>====deleteIndownloadDone video_main_id ==" + video_main_id);
		Logger.LOG(TAG, ">>>>>>>>>>>>>>====deleteIndownloadDone video_detail_id ==" + video_detail_id);
		ArrayList<DownloadBeanVideo> downloadBeanVideoItemArrayList = getDownloadItemDoneArrayList(IdolApplication.getContext());
		if (downloadBeanVideoItemArrayList != null && downloadBeanVideoItemArrayList.size() > 0) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====deleteIndownloadDone downloadBeanVideoItemArrayList != null>>>>>>");
			boolean needremoveIndownloadDone = false;
			DownloadBean downloadBeanresultFile = null;
			for (int i = 0; i < downloadBeanVideoItemArrayList.size(); i++) {
				DownloadBeanVideo downloadBeanVideoItem = downloadBeanVideoItemArrayList.get(i);
				if (downloadBeanVideoItem != null && downloadBeanVideoItem.get_id() != null) {
					if (downloadBeanVideoItem.get_id().equalsIgnoreCase(video_main_id)) {
						ArrayList<DownloadBean> downloadBeanItemArrayList = downloadBeanVideoItem.getDownloadBeanList();
						if (downloadBeanItemArrayList != null) {
							// More than one bean: the group stays and loses the matching bean, and
							// the changed group is written back into the parsed list.
							if (downloadBeanItemArrayList != null && downloadBeanItemArrayList.size() > 1) {
								/**
								 * 代表还有数据
								 */
								for (int j = 0; j < downloadBeanItemArrayList.size(); j++) {
									DownloadBean downloadBeanItem = downloadBeanItemArrayList.get(j);
									if (downloadBeanItem != null && downloadBeanItem.get_id() != null) {
										if (downloadBeanItem.get_id().equalsIgnoreCase(video_detail_id)) {
											downloadBeanItemArrayList.remove(j);
											downloadBeanresultFile = downloadBeanItem;
										}
									}
								}
								downloadBeanVideoItem.setDownloadBeanList(downloadBeanItemArrayList);
							} else if (downloadBeanItemArrayList != null && downloadBeanItemArrayList.size() == 1) {
								/**
								 * 只剩1个item了
								 */
								DownloadBean downloadBeanItem = downloadBeanItemArrayList.get(0);
								downloadBeanresultFile = downloadBeanItem;
								// Exactly one bean: the group is marked for complete removal
								// instead of being left with an empty bean list.
								needremoveIndownloadDone = true;
							}
						}
					}
				}
			}
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====needremoveIndownloadDone ==" + needremoveIndownloadDone);
			// The save and the full removal both rewrite the finished list, so exactly one of the
			// two runs.
			if (needremoveIndownloadDone == false) {
				setDownloadItemDoneArrayList(IdolApplication.getContext(), downloadBeanVideoItemArrayList);
			} else {
				deleteIndownloadDone(video_main_id);
			}
			final DownloadBean fdownloadBeanresultFile = downloadBeanresultFile;
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					if (fdownloadBeanresultFile != null) {
						DownloadBean downloadBeanresultFile = fdownloadBeanresultFile;
						// Files are removed only when the bean has a source URL and a stored video
						// path.
						if(downloadBeanresultFile != null && downloadBeanresultFile != null && downloadBeanresultFile.getBean_originalurl() != null && !downloadBeanresultFile.getBean_originalurl().equalsIgnoreCase("") && !downloadBeanresultFile.getBean_originalurl().equalsIgnoreCase("null")){
							String filePath = downloadBeanresultFile.getVideoPath();
							Logger.LOG(TAG, ">>>>>>>>>>>>>>====deleteIndownloadDone Thread Runnable filePath>>>>>>==" + filePath);
							if(filePath != null && !filePath.equalsIgnoreCase("") && !filePath.equalsIgnoreCase("null")){
								FileUtil.recursionDeleteFile(new File(filePath));
							}
						}
					}
				}
			});
			thread.start();
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====delete downloadBeanVideoItemArrayList == null>>>>>>");
		}
	}

	/**
	 * Removes the in-progress group whose single bean has this id, saves, then prunes empty
	 * finished groups. When needFileDelete is true the bean's files are deleted on a background
	 * thread. Returns the removed bean's record list, or null when nothing matched or the list was
	 * empty.
	 */
	public ArrayList<DownloadRecord> deleteIndownloadOn(String video_detail_id, boolean needFileDelete){
		ArrayList<DownloadBeanVideo> downloadBeanVideoItemArrayList = getDownloadItemOnArrayList(IdolApplication.getContext());
		if(downloadBeanVideoItemArrayList != null && downloadBeanVideoItemArrayList.size() > 0){
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====deleteIndownloadOn downloadBeanItemArrayList != null>>>>>>");
			DownloadBean downloadBeanresult = null;
			for(int i=0;i<downloadBeanVideoItemArrayList.size();i++){
				DownloadBeanVideo downloadBeanVideoItem = downloadBeanVideoItemArrayList.get(i);
				if(downloadBeanVideoItem != null && downloadBeanVideoItem.getDownloadBeanList() != null && downloadBeanVideoItem.getDownloadBeanList().size() > 0){
					DownloadBean downloadBeanItem = downloadBeanVideoItem.getDownloadBeanList().get(0);
					if(downloadBeanItem != null && downloadBeanItem.get_id() != null){
						if(downloadBeanItem.get_id().equalsIgnoreCase(video_detail_id)){
							downloadBeanVideoItemArrayList.remove(i);
							downloadBeanresult = downloadBeanItem;
						}
					}
				}
			}
			// The in-progress list is saved before the finished list is pruned, and both writes
			// finish before any file is touched.
			setDownloadItemOnArrayList(IdolApplication.getContext(), downloadBeanVideoItemArrayList);
			/**
			 * 删除已缓存列表中没有子数据的记录
			 */
			updateIndownloadEmptyDone(IdolApplication.getContext());
			// addDone passes false here because the files of a finished bean must survive its
			// removal from the in-progress list.
			if(needFileDelete == true){
				if(downloadBeanresult != null){
					Logger.LOG(TAG, ">>>>>>>>>>>>>>====downloadBeanresult != null>>>>>>");
					final DownloadBean fdownloadBeanresult = downloadBeanresult;
					Thread thread = new Thread(new Runnable() {
						@Override
						public void run() {
							DownloadBean downloadBeanresultFile = fdownloadBeanresult;
							if(downloadBeanresultFile != null && downloadBeanresultFile != null && downloadBeanresultFile.getBean_originalurl() != null && !downloadBeanresultFile.getBean_originalurl().equalsIgnoreCase("") && !downloadBeanresultFile.getBean_originalurl().equalsIgnoreCase("null")){
								String filePath = downloadBeanresultFile.getVideoPath();
								Logger.LOG(TAG, ">>>>>>>>>>>>>>====deleteIndownloadDone Thread Runnable filePath>>>>>>==" + filePath);
								if(filePath != null && !filePath.equalsIgnoreCase("") && !filePath.equalsIgnoreCase("null")){
									FileUtil.recursionDeleteFile(new File(filePath));
								}
							}
						}
					});
					thread.start();
				}else{
					Logger.LOG(TAG, ">>>>>>>>>>>>>>====downloadBeanresult == null>>>>>>");
				}
			}
			// The record list belongs to the removed bean, so the caller gets it even though the
			// entry is gone from storage.
			if(downloadBeanresult != null){
				Logger.LOG(TAG, ">>>>>>>>>>>>>>====downloadBeanresult != null>>>>>>");
				ArrayList<DownloadRecord> recordList = downloadBeanresult.getRecordList();
				return recordList;
			}
		}else{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====deleteIndownloadOn downloadBeanItemArrayList == null>>>>>>");
		}
		return null;
	}

	/**
	 * Deletes the files of the in-progress bean with this id but leaves its entry in the list,
	 * unlike deleteIndownloadOn; nothing happens when no entry matches.
	 */
	public void deleteIndownloadOnFile(String video_detail_id){
		ArrayList<DownloadBeanVideo> downloadBeanVideoItemArrayList = getDownloadItemOnArrayList(IdolApplication.getContext());
		if(downloadBeanVideoItemArrayList != null && downloadBeanVideoItemArrayList.size() > 0){
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====deleteIndownloadOnFile downloadBeanItemArrayList != null>>>>>>");
			DownloadBean downloadBeanresult = null;
			for(int i=0;i<downloadBeanVideoItemArrayList.size();i++){
				DownloadBeanVideo downloadBeanVideoItem = downloadBeanVideoItemArrayList.get(i);
				if(downloadBeanVideoItem != null && downloadBeanVideoItem.getDownloadBeanList() != null && downloadBeanVideoItem.getDownloadBeanList().size() > 0){
					DownloadBean downloadBeanItem = downloadBeanVideoItem.getDownloadBeanList().get(0);
					if(downloadBeanItem != null && downloadBeanItem.get_id() != null){
						if(downloadBeanItem.get_id().equalsIgnoreCase(video_detail_id)){
							// The last match is used; the list itself is neither changed nor
							// saved.
							downloadBeanresult = downloadBeanItem;
						}
					}
				}
			}
			if(downloadBeanresult != null){
				Logger.LOG(TAG, ">>>>>>>>>>>>>>====downloadBeanresult != null>>>>>>");
				final DownloadBean fdownloadBeanresult = downloadBeanresult;
				Thread thread = new Thread(new Runnable() {
					@Override
					public void run() {
						DownloadBean downloadBeanresultFile = fdownloadBeanresult;
						if(downloadBeanresultFile != null && downloadBeanresultFile != null && downloadBeanresultFile.getBean_originalurl() != null && !downloadBeanresultFile.getBean_originalurl().equalsIgnoreCase("") && !downloadBeanresultFile.getBean_originalurl().equalsIgnoreCase("null")){
                            String filePath = downloadBeanresultFile.getVideoPath();
                            Logger.LOG(TAG, ">>>>>>>>>>>>>>====downloadBeanresultFile Thread Runnable filePath>>>>>>==" + filePath);
							if(filePath != null && !filePath.equalsIgnoreCase("") && !filePath.equalsIgnoreCase("null")){
                                FileUtil.recursionDeleteFile(new File(filePath));
                            }
						}
					}
				});
				thread.start();
			}else{
				Logger.LOG(TAG, ">>>>>>>>>>>>>>====downloadBeanresult == null>>>>>>");
			}
		}else{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====deleteIndownloadOnFile downloadBeanItemArrayList == null>>>>>>");
		}
	}

    /**
     * description: 更新已缓存列表，将没有子数据的条目删除
     */
    public void updateIndownloadEmptyDone(Context context){
        // Drops finished groups whose bean list is null or empty and saves the result. An empty or
        // missing list is still passed to the setter, which stores "".
        ArrayList<DownloadBeanVideo> downloadBeanVideoItemArrayList = getDownloadItemDoneArrayList(context);
        if (downloadBeanVideoItemArrayList != null && downloadBeanVideoItemArrayList.size() > 0) {
            for (int i = 0; i < downloadBeanVideoItemArrayList.size(); i++) {
                DownloadBeanVideo downloadBeanVideoItem = downloadBeanVideoItemArrayList.get(i);
				// Null entries themselves are not removed here; only groups present with no beans
				// are.
				if(downloadBeanVideoItem != null && downloadBeanVideoItem.getDownloadBeanList() != null && downloadBeanVideoItem.getDownloadBeanList().size() == 0){
					downloadBeanVideoItemArrayList.remove(i);
				}else if(downloadBeanVideoItem != null && downloadBeanVideoItem.getDownloadBeanList() == null){
					downloadBeanVideoItemArrayList.remove(i);
				}
            }
            setDownloadItemDoneArrayList(context, downloadBeanVideoItemArrayList);
        }else {
			setDownloadItemDoneArrayList(context, downloadBeanVideoItemArrayList);
        }
    }

    /**
     * Replaces the finished group with the same id and moves it to the front: [A, B, C] updated
     * with B' becomes [B', A, C]. With no match the group is still inserted at the front. When the
     * stored list is empty or missing nothing is saved, so this cannot create the first group.
     */
    public void updateIndownloadDone(DownloadBeanVideo downloadBeanVideo){
        ArrayList<DownloadBeanVideo> downloadBeanVideoItemArrayList = getDownloadItemDoneArrayList(IdolApplication.getContext());
        if (downloadBeanVideoItemArrayList != null && downloadBeanVideoItemArrayList.size() > 0) {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====delete downloadBeanVideoItemArrayList != null>>>>>>");
            for (int i = 0; i < downloadBeanVideoItemArrayList.size(); i++) {
                DownloadBeanVideo downloadBeanVideoItem = downloadBeanVideoItemArrayList.get(i);
                if (downloadBeanVideoItem != null && downloadBeanVideoItem.get_id() != null) {
                    if(downloadBeanVideo != null && downloadBeanVideoItem.get_id().equalsIgnoreCase(downloadBeanVideo.get_id())){
                        downloadBeanVideoItemArrayList.remove(i);
                    }
                }
            }
            // Removal may have emptied the list, in which case the group is simply added as the
            // only element.
            if(downloadBeanVideoItemArrayList != null && downloadBeanVideoItemArrayList.size() > 0){
                downloadBeanVideoItemArrayList.add(0, downloadBeanVideo);
            }else{
                downloadBeanVideoItemArrayList.add(downloadBeanVideo);
            }
            setDownloadItemDoneArrayList(IdolApplication.getContext(), downloadBeanVideoItemArrayList);
        }else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====delete downloadBeanVideoItemArrayList == null>>>>>>");
        }
    }

    /**
     * Rebuilds the in-progress list, swapping in the given group where the first bean ids match
     * and keeping positions, so queue order is unchanged. Groups with a null or empty bean list
     * are left out of the rebuilt list. A null argument matches nothing, so every group with beans
     * is kept as it was.
     */
    public void updateIndownloadOn(DownloadBeanVideo downloadBeanVideo){
        ArrayList<DownloadBeanVideo> downloadBeanItemArrayList = getDownloadItemOnArrayList(IdolApplication.getContext());
        if(downloadBeanItemArrayList != null && downloadBeanItemArrayList.size() > 0){
            ArrayList<DownloadBeanVideo> downloadBeanIteNewArrayList = new ArrayList<DownloadBeanVideo>();
            for(int i=0;i<downloadBeanItemArrayList.size();i++){
                DownloadBeanVideo downloadBeanVideolistItem = downloadBeanItemArrayList.get(i);
                if(downloadBeanVideolistItem != null && downloadBeanVideolistItem.getDownloadBeanList() != null && downloadBeanVideolistItem.getDownloadBeanList().size() > 0){
                    DownloadBean downloadBeanlistItem = downloadBeanVideolistItem.getDownloadBeanList().get(0);
                    if(downloadBeanlistItem != null && downloadBeanlistItem.get_id() != null
                            && downloadBeanVideo != null && downloadBeanVideo.getDownloadBeanList() != null && downloadBeanVideo.getDownloadBeanList().size() > 0 && downloadBeanVideo.getDownloadBeanList().get(0) != null
                            && downloadBeanlistItem.get_id().equalsIgnoreCase(downloadBeanVideo.getDownloadBeanList().get(0).get_id())){
                        downloadBeanIteNewArrayList.add(downloadBeanVideo);
                    }else{
                        downloadBeanIteNewArrayList.add(downloadBeanVideolistItem);
                    }
                }
            }
            // The rebuilt list is saved even when nothing matched, which drops any bean-less
            // groups.
            setDownloadItemOnArrayList(IdolApplication.getContext(), downloadBeanIteNewArrayList);
        }else{
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====updateIndownloadOn downloadBeanItemArrayList == null>>>>>>");
        }
    }

	/**
	 * 判断该缓存视频是否已经存在了
	 * @param video_main_id
	 * @param video_detail_id
	 */
	public boolean contain(String video_main_id, String video_detail_id){
		// True when the episode is queued in the in-progress list by detail id, or already
		// finished under the given main id; both lists are read on every call.
		boolean containon = containIndownloadOn(video_detail_id);
		boolean containdone = containIndownloadDone(video_main_id, video_detail_id);
		Logger.LOG(TAG, ">>>>>>++++++++++++add containIncacheOn==" + containon);
		Logger.LOG(TAG, ">>>>>>++++++++++++add containIncacheDone==" + containdone );
		if(containon){
			return true;
		}
		if(containdone){
			return true;
		}
		return false;
	}

	/**
	 * Looks for the detail id only inside the finished group whose id matches the main id,
	 * returning as soon as one bean matches; ids are compared ignoring case.
	 */
	public boolean containIndownloadDone(String video_main_id, String video_detail_id){
		ArrayList<DownloadBeanVideo> downloadBeanVideoItemArrayList = getDownloadItemDoneArrayList(IdolApplication.getContext());
		if(downloadBeanVideoItemArrayList != null && downloadBeanVideoItemArrayList.size() > 0){
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====containIndownloadDone downloadBeanVideoItemArrayList != null>>>>>>");
			for(int i=0;i<downloadBeanVideoItemArrayList.size();i++){
				DownloadBeanVideo downloadBeanVideoItem = downloadBeanVideoItemArrayList.get(i);
				if(downloadBeanVideoItem != null && downloadBeanVideoItem.get_id() != null){
					if(downloadBeanVideoItem.get_id().equalsIgnoreCase(video_main_id)){
						ArrayList<DownloadBean> downloadBeanItemArrayList = downloadBeanVideoItem.getDownloadBeanList();
						if(downloadBeanItemArrayList != null && downloadBeanItemArrayList.size() > 0){
							for(int j=0;j<downloadBeanItemArrayList.size();j++){
								DownloadBean downloadBeanItem = downloadBeanItemArrayList.get(j);
								if(downloadBeanItem != null && downloadBeanItem.get_id() != null){
									if(downloadBeanItem.get_id().equalsIgnoreCase(video_detail_id)){
										return true;
									}
								}
							}
						}
					}
				}
			}
		}else{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====containIndownloadDone downloadBeanVideoItemArrayList == null>>>>>>");
		}
		return false;
	}

	/**
	 * Only the first bean of each in-progress group is compared, matching their one-bean shape;
	 * returns at the first hit.
	 */
	public boolean containIndownloadOn(String video_detail_id){
		ArrayList<DownloadBeanVideo> downloadBeanVideoItemArrayList = getDownloadItemOnArrayList(IdolApplication.getContext());
		if(downloadBeanVideoItemArrayList != null && downloadBeanVideoItemArrayList.size() > 0){
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====containIndownloadOn downloadBeanItemArrayList != null>>>>>>");
			for(int i=0;i<downloadBeanVideoItemArrayList.size();i++){
				DownloadBeanVideo downloadBeanVideoItem = downloadBeanVideoItemArrayList.get(i);
				if(downloadBeanVideoItem != null && downloadBeanVideoItem.getDownloadBeanList() != null && downloadBeanVideoItem.getDownloadBeanList().size() > 0){
					DownloadBean downloadBeanItem = downloadBeanVideoItem.getDownloadBeanList().get(0);
					if(downloadBeanItem != null && downloadBeanItem.get_id() != null){
						if(downloadBeanItem.get_id().equalsIgnoreCase(video_detail_id)){
							return true;
						}
					}
				}
			}
		}else{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>====containIndownloadOn downloadBeanItemArrayList == null>>>>>>");
		}
		return false;
	}

    /**
     * description: 根据缓存状态开始缓存该视频或跳转到缓存中心
     */
    public void startDownload(StarPlanVideoDetailResponse starPlanVideoDetailResponse){
        // Entry point for short clips: the clip's url_info array becomes its low, high and sp
        // URLs, and its stored state decides whether to queue it, open the download screen or show
        // a message.
        Logger.LOG(TAG, ">>>>>>++++++startDownload >>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++startDownload starPlanVideoDetailResponse=="+starPlanVideoDetailResponse);
        if(starPlanVideoDetailResponse != null){
            Logger.LOG(TAG, ">>>>>>++++++startDownload starPlanVideoDetailResponse !=null++++++>>>>>>==");
            Logger.LOG(TAG, ">>>>>>++++++startDownload  starPlanVideoDetailResponse.getUrl_info =="+ starPlanVideoDetailResponse.getUrl_info());
            // The same array object is shared by all three qualities, so addNew's low[0] is
            // url_info[0].
            String[] vidhao_video_download_url = starPlanVideoDetailResponse.getUrl_info();
			SpareUrls spareUrls = new SpareUrls();
			spareUrls.setLow(vidhao_video_download_url);
			spareUrls.setHigh(vidhao_video_download_url);
			spareUrls.setSp(vidhao_video_download_url);
			Logger.LOG(TAG, ">>>>>>++++++startDownload spareUrls =="+spareUrls);
			starPlanVideoDetailResponse.setAll_video_url(spareUrls);
            //查询该资源在缓存中心和已缓存中心的状态
            DownloadState downloadState = DownloadSharedPreference.getInstance().querydownloadState(starPlanVideoDetailResponse.get_id(), starPlanVideoDetailResponse.get_id());
            // A state that querydownloadState never set keeps whatever DownloadState's constructor
            // gives; this branch handles NORMAL, the case that can add a new download.
            if(downloadState != null && downloadState.getState() == DownloadState.NORMAL){
                Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadState.getState == DownloadState.NORMAL ==>>>>>");
                if(starPlanVideoDetailResponse != null && starPlanVideoDetailResponse.getAll_video_url() != null){
                    Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout starPlanVideoDetailResponse.getAll_video_url ==>>>>>"+ starPlanVideoDetailResponse.getAll_video_url());
                    //如果是wifi状态下，直接加入缓存，
                    //如果是移动网络状态下，弹出dialog，
                    //如果是无网络状态下，提示Toast，
                    boolean isNetworkConnected = IdolUtil.checkNet(IdolApplication.getContext());
                    // No network shows a toast; mobile data broadcasts the response as a
                    // Parcelable under "starPlanVideoDetailResponse" so a listener can ask before
                    // downloading; Wi-Fi calls addNew directly.
                    if(isNetworkConnected) {
                        boolean isNetworkWifiActive = NetworkUtil.isWifiActive(IdolApplication.getContext());
                        if (!isNetworkWifiActive) {
                            //移动网络下，发送广播弹出提示框
                            Intent downloadedIntent = new Intent();
                            downloadedIntent.setAction("idol_video_detail_mobile_download_dialog");
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("starPlanVideoDetailResponse", starPlanVideoDetailResponse);
                            downloadedIntent.putExtras(bundle);
                            IdolApplication.getContext().sendBroadcast(downloadedIntent);
                        } else {
                            //wifi下直接加入缓存
                            DownloadSharedPreference.getInstance().addNew(starPlanVideoDetailResponse);
                            Logger.LOG(TAG, ">>>>>>++++++刷新数据>>>>>");
                        }
                    }else{
                        //给用户提示，当前无网络，不能缓存
                        String errormsg = IdolApplication.getContext().getString(R.string.idol_init_network_error_msg);
                        UIHelper.ToastMessage(IdolApplication.getContext(), errormsg);
                    }
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse.getSublist[0].getUrl_download == null>>>>>");
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_not_support_tip));
                }
            }else if(downloadState != null && downloadState.getState() == DownloadState.PREPARED){
                Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadState.getState == DownloadState.PREPARED ==>>>>>");
                Intent downloadIntent = new Intent(IdolApplication.getContext(), MyDownloadActivity.class);
                downloadIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putInt("defaultpage", 1);
                downloadIntent.putExtras(bundle);
                IdolApplication.getContext().startActivity(downloadIntent);
            }else if(downloadState != null && downloadState.getState() == DownloadState.STARTED){
                Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadState.getState == DownloadState.STARTED ==>>>>>");
                Intent downloadIntent = new Intent(IdolApplication.getContext(), MyDownloadActivity.class);
                downloadIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putInt("defaultpage", 1);
                downloadIntent.putExtras(bundle);
                IdolApplication.getContext().startActivity(downloadIntent);
            }else if(downloadState != null && downloadState.getState() == DownloadState.PAUSED){
                Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadState.getState == DownloadState.PAUSED ==>>>>>");
                Intent downloadIntent = new Intent(IdolApplication.getContext(), MyDownloadActivity.class);
                downloadIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putInt("defaultpage", 1);
                downloadIntent.putExtras(bundle);
                IdolApplication.getContext().startActivity(downloadIntent);
            }else if(downloadState != null && downloadState.getState() == DownloadState.STOPED){
                Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadState.getState == DownloadState.STOPED ==>>>>>");
                //跳转到缓存中心的正在缓存
                Intent downloadIntent = new Intent(IdolApplication.getContext(), MyDownloadActivity.class);
                downloadIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putInt("defaultpage", 1);
                downloadIntent.putExtras(bundle);
                IdolApplication.getContext().startActivity(downloadIntent);
            }else if(downloadState != null && downloadState.getState() == DownloadState.FAILED){
                Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadState.getState == DownloadState.FAILED ==>>>>>");
                //跳转到缓存中心的正在缓存
                Intent downloadIntent = new Intent(IdolApplication.getContext(), MyDownloadActivity.class);
                downloadIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putInt("defaultpage", 1);
                downloadIntent.putExtras(bundle);
                IdolApplication.getContext().startActivity(downloadIntent);
            }else if(downloadState != null && downloadState.getState() == DownloadState.MEMORY_NOT_ENOUGH){
                Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadState.getState == DownloadState.MEMORY_NOT_ENOUGH ==>>>>>");
                if(starPlanVideoDetailResponse != null && starPlanVideoDetailResponse.getAll_video_url() != null){
                    Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout starPlanVideoDetailResponse.getAll_video_url !=null++++++==>>>>>"+ starPlanVideoDetailResponse.getAll_video_url() );
                    //提示用户，当前内存不足，不能缓存
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_memory_not_enough_tip));
                }else{
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_not_support_tip));
                }
            }else if(downloadState != null && downloadState.getState() == DownloadState.COMPLETED){
                Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadState.getState == DownloadState.COMPLETED ==>>>>>");
                DownloadBean downloadBean = DownloadSharedPreference.getInstance().queryIndownloadDonebeanDetail(starPlanVideoDetailResponse.get_id(), starPlanVideoDetailResponse.get_id());
                if(downloadBean != null){
                    Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean ==" + downloadBean);
                    Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean.getM3u8Filepath ==" + downloadBean.getM3u8Filepath());
					Intent downloadIntent = new Intent(IdolApplication.getContext(), MyDownloadActivity.class);
                    downloadIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putInt("defaultpage", 0);
                    downloadIntent.putExtras(bundle);
                    IdolApplication.getContext().startActivity(downloadIntent);
				}
            }else {
                // Any other state, including a null one, shows the "not supported" message.
                UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_not_support_tip));
            }
        }
    }

    /**
     * description: 查询该视频的缓存状态，先查已缓存列表，再查正在缓存列表
     */
    public DownloadState querydownloadState(String video_main_id, String video_detail_id){
        // Order matters: a detail id found in the finished group yields COMPLETED even if the same
        // id is still in the in-progress list. Otherwise the in-progress bean's state is copied.
        // With no match anywhere, the returned object keeps its constructed state.
        Logger.LOG(TAG, ">>>>>>++++++querydownloadState>>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++querydownloadState video_main_id=="+video_main_id);
        Logger.LOG(TAG, ">>>>>>++++++querydownloadState video_detail_id=="+video_detail_id);

        DownloadState downloadStateitem = new DownloadState();

        /**
         * 先查询缓存中心的已缓存列表
         */
        DownloadBeanVideo downloadBeanVideo = queryIndownloadDoneDetail(video_main_id);
        Logger.LOG(TAG, ">>>>>>++++++++++++++++++查询已缓存+downloadBeanVideo =="+downloadBeanVideo);
        // A finished group counts only if its id is neither empty nor "null".
        if(downloadBeanVideo != null && downloadBeanVideo.get_id() != null && !downloadBeanVideo.get_id().equalsIgnoreCase("") && !downloadBeanVideo.get_id().equalsIgnoreCase("null")){
            Logger.LOG(TAG, ">>>>>>++++++querydownloadState downloadBeanVideo != null>>>>>>");
            //查询是否该剧集已经缓存过了
            ArrayList<DownloadBean> downloadBeanList = downloadBeanVideo.getDownloadBeanList();
            if(downloadBeanList != null && downloadBeanList != null){
                boolean containdownloadDone = false;
                for(int i=0;i<downloadBeanList.size();i++){
                    DownloadBean downloadBeanItem = downloadBeanList.get(i);
                    if(downloadBeanItem != null && downloadBeanItem.get_id() != null && downloadBeanItem.get_id().equalsIgnoreCase(video_detail_id)){
                        Logger.LOG(TAG, ">>>>>>++++++++++++++++++querydownloadState.get_id != null>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++++++++++++++querydownloadState downloadBean=="+downloadBeanItem);
                        containdownloadDone = true;
                    }
                }
                Logger.LOG(TAG, ">>>>>>++++++++++++++++++containDownloadDoneBean ==" + containdownloadDone);
                if(containdownloadDone){
                    // Finding the episode under its finished group is enough; the bean's own
                    // stored state is not consulted.
                    downloadStateitem.setState(DownloadState.COMPLETED);
                }else{
                    /**
                     * 进入到正在缓存列表进行查询
                     */
                    DownloadBean downloadBean = queryIndownloadOnDetail(video_detail_id);
                    Logger.LOG(TAG, ">>>>>>++++++++++++++++++查询正在缓存+downloadBean =="+downloadBean);
                    if(downloadBean != null && downloadBean.get_id() != null && !downloadBean.get_id().equalsIgnoreCase("") && !downloadBean.get_id().equalsIgnoreCase("null")){
                        Logger.LOG(TAG, ">>>>>>++++++++++++++++++querydownloadState.get_id != null>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++++++++++++++querydownloadState downloadBean=="+downloadBean);
						downloadStateitem.setState(downloadBean.getBean_downloadState());
					}
                }
            }else{
                /**
                 * 进入到正在缓存列表进行查询
                 */
                DownloadBean downloadBean = queryIndownloadOnDetail(video_detail_id);
                Logger.LOG(TAG, ">>>>>>++++++++++++++++++查询正在缓存+downloadBean =="+downloadBean);
                if(downloadBean != null && downloadBean.get_id() != null && !downloadBean.get_id().equalsIgnoreCase("") && !downloadBean.get_id().equalsIgnoreCase("null")){
                    Logger.LOG(TAG, ">>>>>>++++++++++++++++++querydownloadState.get_id != null>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++++++++++++++querydownloadState downloadBean=="+downloadBean);
					downloadStateitem.setState(downloadBean.getBean_downloadState());
                }
            }
        }else{
            Logger.LOG(TAG, ">>>>>>++++++++++++++++++querydownloadState downloadBeanVideo == null>>>>>>");
            /**
             * 进入到正在缓存列表进行查询
             */
            DownloadBean downloadBean = queryIndownloadOnDetail(video_detail_id);
            Logger.LOG(TAG, ">>>>>>++++++++++++++++++查询正在缓存+downloadBean =="+downloadBean);
            if(downloadBean != null && downloadBean.get_id() != null && !downloadBean.get_id().equalsIgnoreCase("") && !downloadBean.get_id().equalsIgnoreCase("null")){
                Logger.LOG(TAG, ">>>>>>++++++++++++++++++querydownloadState.get_id != null>>>>>>");
                Logger.LOG(TAG, ">>>>>>++++++++++++++++++querydownloadState downloadBean=="+downloadBean);
				downloadStateitem.setState(downloadBean.getBean_downloadState());
            }
        }
        return downloadStateitem;
    }

    /**
     * description: 更新缓存列表的某个数据item的状态
     */
    public void updatedownloadState(String video_main_id, String video_detail_id, int bean_downloadState){
        // If the finished group for the main id holds the detail id, only that group is updated and
        // moved to the front; the downloading list is then not touched.
        // Otherwise the downloading entry for the detail id is updated in place.
        Logger.LOG(TAG, ">>>>>>++++++updatedownloadState>>>>>>");
        // The finished branch requires both the group and the bean inside it to exist; if either
        // is missing, control falls through to the in-progress branch.
        Logger.LOG(TAG, ">>>>>>++++++updatedownloadState video_main_id=="+video_main_id);
        Logger.LOG(TAG, ">>>>>>++++++updatedownloadState video_detail_id=="+video_detail_id);
        //先查询缓存中心的已缓存列表
        Logger.LOG(TAG, ">>>>>>++++++updatedownloadState queryIndownloadDone>>>>>>");
        DownloadBeanVideo downloadBeanVideo = queryIndownloadDoneDetail(video_main_id);
        if(downloadBeanVideo != null && downloadBeanVideo.get_id() != null && !downloadBeanVideo.get_id().equalsIgnoreCase("") && !downloadBeanVideo.get_id().equalsIgnoreCase("null") && queryIndownloadDonebeanDetail(video_main_id, video_detail_id) != null){
            Logger.LOG(TAG, ">>>>>>++++++updatedownloadState downloadBeanVideo != null>>>>>>");
            ArrayList<DownloadBean> downloadBeanList = downloadBeanVideo.getDownloadBeanList();
            if(downloadBeanList != null && downloadBeanList != null){
                // Every bean with the detail id gets the new state, then updateIndownloadDone
                // saves the group and moves it to the front of the finished list.
                for(int j=0;j<downloadBeanList.size();j++){
                    DownloadBean downloadBeanItem = downloadBeanList.get(j);
                    if(downloadBeanItem != null && downloadBeanItem.get_id() != null && downloadBeanItem.get_id().equalsIgnoreCase(video_detail_id)){
                        //更新这里的downloadstate值
                        downloadBeanItem.setBean_downloadState(bean_downloadState);
                    }
                }
            }
            //更新保存的downloadBeanVideo
            updateIndownloadDone(downloadBeanVideo);
        }else{
            Logger.LOG(TAG, ">>>>>>++++++updatedownloadState downloadBeanVideo != null>>>>>>");
            /**
             * 进入到正在缓存列表进行查询
             */
            Logger.LOG(TAG, ">>>>>>++++++updatedownloadState queryIndownloadOn>>>>>>");
            // When no in-progress group matches, updateIndownloadOn receives null and rewrites the
            // list unchanged apart from dropping groups with no beans.
            DownloadBeanVideo downloadBeanVideoitem = queryIndownloadOn(video_detail_id);
            if(downloadBeanVideoitem != null && downloadBeanVideoitem.getDownloadBeanList() != null && downloadBeanVideoitem.getDownloadBeanList().size() > 0) {
                Logger.LOG(TAG, ">>>>>>++++++updatedownloadState downloadBean != null>>>>>>");
                DownloadBean downloadBean = downloadBeanVideoitem.getDownloadBeanList().get(0);
                if(downloadBean != null && downloadBean.get_id() != null && downloadBean.get_id().equalsIgnoreCase(video_detail_id)){
                    //更新这里的downloadstate值
                    downloadBean.setBean_downloadState(bean_downloadState);
                }
            }
            //更新保存的downloadBeanVideo
            updateIndownloadOn(downloadBeanVideoitem);
        }
    }

    /**
     * description: 查询该视频下的已经缓存完成的子列表
     */
    public ArrayList<DownloadBean> queryIndownloadDoneDownloadbeanList(String videoId) {
        // Returns the bean list of the last finished group whose id matches, or null when none
        // does. The list comes from a freshly parsed copy, so changes to it are not stored unless
        // the group is saved again.
        ArrayList<DownloadBeanVideo> downloadBeanVideoItemArrayList = getDownloadItemDoneArrayList(IdolApplication.getContext());
        DownloadBeanVideo downloadBeanVideoresult = null;
        if (downloadBeanVideoItemArrayList != null && downloadBeanVideoItemArrayList.size() > 0) {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====queryIndownloadDone downloadBeanVideoItemArrayList != null>>>>>>");
            for (int i = 0; i < downloadBeanVideoItemArrayList.size(); i++) {
                DownloadBeanVideo downloadBeanVideoItem = downloadBeanVideoItemArrayList.get(i);
                if (downloadBeanVideoItem != null && downloadBeanVideoItem.get_id() != null && downloadBeanVideoItem.get_id().equalsIgnoreCase(videoId)) {
                    //一级列表查询，不能在这里筛选
                    downloadBeanVideoresult = downloadBeanVideoItem;
                }
            }
        }else{
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====queryIndownloadDone downloadBeanVideoItemArrayList == null>>>>>>");
        }
        if(downloadBeanVideoresult != null){
            return downloadBeanVideoresult.getDownloadBeanList();
        }
        return null;
    }

    /**
     * description: 查询该一级剧集列表
     * @param: [videoId]
     * @return: DownloadBeanVideo
     */
    public DownloadBeanVideo queryIndownloadDoneDetail(String videoId){
        // Returns the last finished group whose id matches case-insensitively, or null; addDone,
        // querydownloadState and updatedownloadState all rely on this lookup by main id.
        ArrayList<DownloadBeanVideo> downloadBeanVideoItemArrayList = getDownloadItemDoneArrayList(IdolApplication.getContext());
        DownloadBeanVideo downloadBeanresult = null;
        if(downloadBeanVideoItemArrayList != null && downloadBeanVideoItemArrayList.size() > 0){
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====queryIndownloadDone downloadBeanVideoItemArrayList != null>>>>>>");
            for(int i=0;i<downloadBeanVideoItemArrayList.size();i++){
                DownloadBeanVideo downloadBeanItem = downloadBeanVideoItemArrayList.get(i);
                if(downloadBeanItem != null && downloadBeanItem.get_id() != null){
                    if(downloadBeanItem.get_id().equalsIgnoreCase(videoId)){
                        downloadBeanresult = downloadBeanItem;
                    }
                }
            }
        }else{
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====queryIndownloadDone downloadBeanVideoItemArrayList == null>>>>>>");
        }
        return downloadBeanresult;
    }

    /**
     * description: 查询缓存完成列表的每个item里的子item
     * @param: [video_main_id, video_detail_id]
     * @return: DownloadBean
     */
    public DownloadBean queryIndownloadDonebeanDetail(String video_main_id, String video_detail_id){
        // Two steps: find the last finished group matching the main id, then the last bean inside
        // it matching the detail id. Returns null if either step finds nothing.
        ArrayList<DownloadBeanVideo> downloadBeanVideoItemArrayList = getDownloadItemDoneArrayList(IdolApplication.getContext());
        DownloadBeanVideo downloadBeanVideoresult = null;
        if(downloadBeanVideoItemArrayList != null && downloadBeanVideoItemArrayList.size() > 0){
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====queryIndownloadDonebeanDetail downloadBeanVideoItemArrayList != null>>>>>>");
            for(int i=0;i<downloadBeanVideoItemArrayList.size();i++){
                DownloadBeanVideo downloadBeanVideoItem = downloadBeanVideoItemArrayList.get(i);
                if(downloadBeanVideoItem != null && downloadBeanVideoItem.get_id() != null){
                    if(downloadBeanVideoItem.get_id().equalsIgnoreCase(video_main_id)){
                        downloadBeanVideoresult = downloadBeanVideoItem;
                    }
                }
            }
        }else{
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====queryIndownloadDonebeanDetail downloadBeanVideoItemArrayList == null>>>>>>");
        }
        Logger.LOG(TAG, ">>>>>>>>>>>>>>====queryIndownloadDonebeanDetail downloadBeanVideoresult ==" + downloadBeanVideoresult);
        DownloadBean downloadBeanresult = null;
        if(downloadBeanVideoresult != null && downloadBeanVideoresult.getDownloadBeanList() != null && downloadBeanVideoresult.getDownloadBeanList().size() > 0){
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====queryIndownloadDonebeanDetail != null>>>>>>");
            for(int j=0;j<downloadBeanVideoresult.getDownloadBeanList().size();j++){
                DownloadBean downloadBeanItem = downloadBeanVideoresult.getDownloadBeanList().get(j);
                if(downloadBeanItem != null && downloadBeanItem.get_id() != null){
                    if(downloadBeanItem.get_id().equalsIgnoreCase(video_detail_id)){
                        downloadBeanresult = downloadBeanItem;
                    }
                }
            }
        }
        Logger.LOG(TAG, ">>>>>>>>>>>>>>====queryIndownloadDonebeanDetail downloadBeanresult ==" + downloadBeanresult);
        return downloadBeanresult;
    }

    /**
     * Despite the parameter name, the lookup key is the bean id; returns the whole in-progress
     * group whose first bean matches, the last such group if several do.
     */
    public DownloadBeanVideo queryIndownloadOn(String videoId){
        ArrayList<DownloadBeanVideo> downloadBeanVideoItemArrayList = getDownloadItemOnArrayList(IdolApplication.getContext());
        DownloadBeanVideo downloadBeanresult = null;
        if(downloadBeanVideoItemArrayList != null && downloadBeanVideoItemArrayList.size() > 0){
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====queryIndownloadOn downloadBeanItemArrayList != null>>>>>>");
            for(int i=0;i<downloadBeanVideoItemArrayList.size();i++){
                DownloadBeanVideo downloadBeanVideoItem = downloadBeanVideoItemArrayList.get(i);
                if(downloadBeanVideoItem != null && downloadBeanVideoItem.getDownloadBeanList() != null && downloadBeanVideoItem.getDownloadBeanList().size() > 0){
                    Logger.LOG(TAG, ">>>>>>>>>>>>>>++++++++++++====queryIndownloadOn downloadBeanItemArrayList downloadBeanItem==" + downloadBeanVideoItem);
                    DownloadBean downloadBeanItem = downloadBeanVideoItem.getDownloadBeanList().get(0);
                    if(downloadBeanItem != null && downloadBeanItem.get_id() != null){
                        if(downloadBeanItem.get_id().equalsIgnoreCase(videoId)){
                            downloadBeanresult = downloadBeanVideoItem;
                        }
                    }
                }
            }
        }else{
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====queryIndownloadOn downloadBeanItemArrayList == null>>>>>>");
        }
        Logger.LOG(TAG, ">>>>>>>>>>>>>>====queryIndownloadOn downloadBeanItemArrayList downloadBeanresult==" + downloadBeanresult);
        return downloadBeanresult;
    }

    /**
     * Same match as queryIndownloadOn, but returns the bean rather than its group; addNew uses a
     * non-empty id on the result as its duplicate test.
     */
    public DownloadBean queryIndownloadOnDetail(String videoId) {
        ArrayList<DownloadBeanVideo> downloadBeanVideoItemArrayList = getDownloadItemOnArrayList(IdolApplication.getContext());
        DownloadBean downloadBeanresult = null;
        if (downloadBeanVideoItemArrayList != null && downloadBeanVideoItemArrayList.size() > 0) {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====queryIndownloadOn downloadBeanItemArrayList != null>>>>>>");
            for (int i = 0; i < downloadBeanVideoItemArrayList.size(); i++) {
                DownloadBeanVideo downloadBeanVideoItem = downloadBeanVideoItemArrayList.get(i);
                if (downloadBeanVideoItem != null && downloadBeanVideoItem.getDownloadBeanList() != null && downloadBeanVideoItem.getDownloadBeanList().size() > 0) {
                    Logger.LOG(TAG, ">>>>>>>>>>>>>>++++++++++++====queryIndownloadOn downloadBeanItemArrayList downloadBeanItem==" + downloadBeanVideoItem);
                    DownloadBean downloadBeanItem = downloadBeanVideoItem.getDownloadBeanList().get(0);
                    if (downloadBeanItem != null && downloadBeanItem.get_id() != null) {
                        if (downloadBeanItem.get_id().equalsIgnoreCase(videoId)) {
                            downloadBeanresult = downloadBeanItem;
                        }
                    }
                }
            }
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>====queryIndownloadOn downloadBeanItemArrayList == null>>>>>>");
        }
        Logger.LOG(TAG, ">>>>>>>>>>>>>>====queryIndownloadOn downloadBeanItemArrayList downloadBeanresult==" + downloadBeanresult);
        return downloadBeanresult;
    }
}
