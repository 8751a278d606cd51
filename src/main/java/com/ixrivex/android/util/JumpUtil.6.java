package com.ixrivex.android.util;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.activity.main.tv.korea.MainFoundKoreaTVChatRoomNew;
import com.ixrivex.android.activity.main.userdownload.DownloadedDetActivity;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.GetTvStationUrlResponse;
import com.ixrivex.android.apis.bean.Definition;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.IdolLargeDataTransferSharePreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.support.photoview.gallery.ImageGallery;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.rxdownload.bean.DownloadBean;
import com.ixrivex.android.util.rxdownload.bean.DownloadBeanVideo;
import com.ixrivex.android.util.rxdownload.manager.DownloadSharedPreference;

import java.util.ArrayList;

// Static helpers that start activities for downloads, web pages, Korean TV stations and image galleries.
public class JumpUtil {
	
	public static final String TAG;
	
	/**
	 * Opens the detail screen for one downloaded video. The id is sent under the key "videoId",
	 * which the receiving activity reads.
	 */
	public static void jumpToDownloadedDetAc(String id){
		Intent intent = new Intent();
		intent.setClass(IdolApplication.getContext(), DownloadedDetActivity.class);
		// Every jump in this class starts from the application context, not an Activity. Android
		// needs FLAG_ACTIVITY_NEW_TASK in that case, or startActivity fails.
		intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("videoId", id);
		IdolApplication.getContext().startActivity(intent);
	}
	
	/**
	 * Plays a downloaded file through the normal player. It builds a detail response with a single
	 * episode whose every source is the local path.
	 */
	public static void jumpToPlayerLocal(String id,DownloadBean mDownloadedBean,String videoLocalPath, String videoName,String videoId){
		GetHotMoviesDetailResponse getHotMoviesDetailResponse = new GetHotMoviesDetailResponse();
		DownloadBeanVideo mDownloadBeanVideo = new DownloadBeanVideo();
		ArrayList<DownloadBeanVideo> mDownloadBeanVideoArrayList =  DownloadSharedPreference.getInstance().getDownloadItemDoneArrayList(IdolApplication.getContext());
		// No break, so the last entry with a matching id wins. If nothing matches, the fields
		// below come from an empty DownloadBeanVideo.
		for (DownloadBeanVideo downloadBeanVideo : mDownloadBeanVideoArrayList) {
			if(downloadBeanVideo.get_id().equals(id)){
				mDownloadBeanVideo = downloadBeanVideo;
			}
		}
		getHotMoviesDetailResponse.set_id(mDownloadBeanVideo.get_id());
		getHotMoviesDetailResponse.setTitle(mDownloadBeanVideo.getBean_video_name());
		// The type is stored as a String here, and that string is what goes out in the "type"
		// extra.
		getHotMoviesDetailResponse.setType(mDownloadBeanVideo.getType()+"");
		getHotMoviesDetailResponse.setArea(mDownloadBeanVideo.getArea());
		// The same TelevisionSublist goes into both this list (the intent extra) and the
		// response's sublist array, so both describe one episode.
		ArrayList<TelevisionSublist> tvSublist = new ArrayList<TelevisionSublist>();
		TelevisionSublist mtelevisionSublist = new TelevisionSublist();
		mtelevisionSublist.setUrl_source(videoLocalPath);
		mtelevisionSublist.setTitle(videoName);
		mtelevisionSublist.set_id(videoId);
		mtelevisionSublist.setEpisode(mDownloadedBean.getEpisode());
		mtelevisionSublist.setUrl_page(mDownloadedBean.getUrl_page());
		mtelevisionSublist.setIs_outer_vip(mDownloadedBean.getIs_outer_vip());
		// all definitions point to the local file
		Definition definition = new Definition();
		definition.setLow(videoLocalPath);   
        definition.setHigh(videoLocalPath);
        definition.set_super(videoLocalPath);
        mtelevisionSublist.setPlaylist(definition);
        tvSublist.add(mtelevisionSublist);
        getHotMoviesDetailResponse.setStarlist(mtelevisionSublist.getStarlist());
        
		// Copies the one-element list into the array form that setSublist takes.
		TelevisionSublist[] responsesublists = new TelevisionSublist[tvSublist.size()];
		for (int j = 0; j < tvSublist.size(); j++) {
			responsesublists[j] = tvSublist.get(j);
		}
		getHotMoviesDetailResponse.setSublist(responsesublists);
		
		Intent intent = new Intent();
		intent.setClass(IdolApplication.getContext(), IdolPlayerActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// "local" = true and "from" = 3 are how the player tells this launch apart from online
		// playback.
		intent.putExtra("local", true);
		intent.putExtra("videoUrl", videoLocalPath);
		intent.putExtra("videoName", videoName);
		intent.putExtra("tv_collection_id", videoId);
		intent.putExtra("type", getHotMoviesDetailResponse.getType());
		intent.putExtra("from", 3);
	    intent.putParcelableArrayListExtra("televisionSublistArr", tvSublist);
	    Bundle bundle = new Bundle();
	    // The detail response goes through this shared preference, not the intent. It must be
	    // written before startActivity so the player finds it when it starts.
	    IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
	    intent.putExtras(bundle);
		IdolApplication.getContext().startActivity(intent);
	}

	/**
	 * idol weibo jump to weibo
	 * @param webpageurl
	 */
	public static void jumpToWeibo(String title,String weibourl,String webpageurl){
		Logger.LOG(TAG, ">>>>>>++++++jumpToWeibo>>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++jumpToWeibo weiboUrl=="+weibourl);
		Logger.LOG(TAG, ">>>>>>++++++jumpToWeibo webPageUrl=="+webpageurl);
		if(!TextUtils.isEmpty(weibourl)){
			try {
				String url = weibourl;
				//如果这个Uri不合法，这个地址是找不到的。就会照成严重错误.所以这里直接捕获一下
			    Intent intent = new Intent();
			    intent.setAction(Intent.ACTION_VIEW);      
			    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
			    intent.setData(Uri.parse(url));
			    IdolApplication.getContext().startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
				Logger.LOG(TAG, ">>>>>>++++++jumpToWeibo error=="+e.toString());
				Intent intent = new Intent();
				intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
				intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("url", webpageurl);
				IdolApplication.getContext().startActivity(intent);	
			}
		}else{
			Intent intent = new Intent();
			intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
			intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("url", webpageurl);
			IdolApplication.getContext().startActivity(intent);	
		}
	}
	
	/**
	 * jumpToKoreaTvMain
	 */
	public static void jumpToKoreaTvMain(final GetTvStationUrlResponse getTvStationUrlResponse,final boolean needtoast,int from){
		if(getTvStationUrlResponse!=null){
			final String tvId = getTvStationUrlResponse.tvid;	
			final String tvTitle = getTvStationUrlResponse.title;
			final String tvLogo = getTvStationUrlResponse.logo;
			Logger.LOG(TAG, ">>>>>>++++++jumpToKoreaTvMain tvId =="+tvId);
			Logger.LOG(TAG, ">>>>>>++++++jumpToKoreaTvMain tvTitle =="+tvTitle);
			Logger.LOG(TAG, ">>>>>>++++++jumpToKoreaTvMain tvLogo =="+tvLogo);
			Logger.LOG(TAG, ">>>>>>++++++jumpToKoreaTvMain getTvStationUrlResponse =="+getTvStationUrlResponse);
			Logger.LOG(TAG, ">>>>>>++++++jumpToKoreaTvMain needToast =="+needtoast);
			// A null response, or an empty tvid, title or logo, returns without any toast or jump.
			if(!IdolUtil.isEmpty(tvId)){
				Logger.LOG(TAG, ">>>>>>++++++jumpToKoreaTvMain tvId !=null>>>>>>");
				if(!IdolUtil.isEmpty(tvTitle)){
					Logger.LOG(TAG, ">>>>>>++++++jumpToKoreaTvMain tvTitle !=null>>>>>>");
					if(!IdolUtil.isEmpty(tvLogo)){
						Logger.LOG(TAG, ">>>>>>++++++jumpToKoreaTvMain tvLogo !=null>>>>>>");
						if(getTvStationUrlResponse!=null){
							Logger.LOG(TAG, ">>>>>>++++++getTvStationUrlResponse !=null>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++getTvStationUrlResponse tvid =="+getTvStationUrlResponse.tvid);
							Logger.LOG(TAG, ">>>>>>++++++getTvStationUrlResponse url_source =="+getTvStationUrlResponse.url_source);
							Logger.LOG(TAG, ">>>>>>++++++getTvStationUrlResponse live =="+getTvStationUrlResponse.live);
							// A live object takes priority over url_source and transfer_url.
							if(getTvStationUrlResponse.live!=null){
								Logger.LOG(TAG, ">>>>>>++++++getTvStationUrlResponse.live != null>>>>>>");
								IdolLive idolLive = getTvStationUrlResponse.live;
								Logger.LOG(TAG, ">>>>>>++++++idolLive =="+idolLive);
								if(idolLive!=null){
									Logger.LOG(TAG, ">>>>>>++++++idolLive !=null>>>>>>");
									jumpToIdolLiveNew(IdolApplication.getContext(), idolLive);
								}
							}else{
								Logger.LOG(TAG, ">>>>>>++++++getTvStationUrlResponse.live == null>>>>>>");
								if(getTvStationUrlResponse.url_source!=null){
									// A non-empty transfer_url sends the whole response to
									// BrowserActivity tagged with from = 10078, even when
									// url_source is present.
									if(!TextUtils.isEmpty(getTvStationUrlResponse.transfer_url)){
										Intent intent = new Intent();
										intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
										intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
										Bundle mBundle = new Bundle();
										mBundle.putInt("from", 10078);
										mBundle.putParcelable("getTvStationUrlResponse", getTvStationUrlResponse);
										intent.putExtras(mBundle);
										IdolApplication.getContext().startActivity(intent);
									}else{
										Intent intent = new Intent();
										intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
										intent.setClass(IdolApplication.getContext(), MainFoundKoreaTVChatRoomNew.class);
										intent.putExtra("tvid", getTvStationUrlResponse.tvid);
										intent.putExtra("room_allcount", getTvStationUrlResponse.room_allcount);
									    intent.putExtra("programName", getTvStationUrlResponse.title);
										intent.putExtra("programUrl", getTvStationUrlResponse.url_source);
										intent.putExtra("tvLogoUrl", getTvStationUrlResponse.logo);
		            					intent.putExtra("audio_translate", getTvStationUrlResponse.audio_translate_rtmp);
		            					// url_source travels twice, as "programUrl" and as the
		            					// intent data URI.
		            					intent.setData(Uri.parse(getTvStationUrlResponse.url_source));
		            					intent.putExtra("displayName",getTvStationUrlResponse.title);
		            					intent.putExtra("from", from);
		            					IdolApplication.getContext().startActivity(intent);	
									}									
								}else{
									// The only place where a missing url_source is reported to the
									// user, and only when needtoast is true.
									if(needtoast){
										UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_television_detail_enter_live_fail));
									}	
								}
								
							}
						}else{
							Logger.LOG(TAG, ">>>>>>++++++getTvStationUrlResponse ==null>>>>>>");
							if(needtoast){
								UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_television_detail_enter_live_fail));
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * 跳转image gallery
	 * @param imagesGalleryurlList
	 */
	public static void jumpToImageGallery(ImgItemwithId[] imagesGalleryurlList){
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallery >>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallery imagesGalleryurlList=="+imagesGalleryurlList);
		jumpToImageGallery(imagesGalleryurlList,0);
	}
	
	/**
	 * 跳转image gallery
	 * @param imagesGalleryurlList
	 * @param position
	 */
	public static void jumpToImageGallery(ImgItemwithId[] imagesGalleryurlList,int position){
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallery >>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallery imagesGalleryurlList=="+imagesGalleryurlList);
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallery currentIndex=="+position);
		int currentIndex = position;
		ArrayList<String> authorNamelist = new ArrayList<String>();
		ArrayList<String> thumbnaillist = new ArrayList<String>();
		ArrayList<String> galleryurllist = new ArrayList<String>();
		if(imagesGalleryurlList!=null&&imagesGalleryurlList.length!=0){
			for(int i=0;i<imagesGalleryurlList.length;i++){
				if(imagesGalleryurlList[i]!=null){
					ImgItem img_url = imagesGalleryurlList[i].getImg_url();
					ImgItem imgItem = img_url;
					// Author names are empty strings, one per image, so the three lists stay the
					// same length.
					String nickName = "";
					authorNamelist.add(nickName);
					thumbnaillist.add(imgItem.getThumbnail_pic());
					galleryurllist.add(imgItem.getOrigin_pic());
				}
			}
		}
		Intent intent = new Intent();
		intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(IdolApplication.getContext(), ImageGallery.class);
		intent.putStringArrayListExtra("authorNameList",authorNamelist);	
		intent.putStringArrayListExtra("thumbnailList", thumbnaillist);
		intent.putStringArrayListExtra("galleryurlList",galleryurllist);
		intent.putExtra("currentIndex",currentIndex);
		IdolApplication.getContext().startActivity(intent);
	}
	
	/**
	 * 跳转image gallery new jump
	 * @param imagesGalleryurlList
	 * @param nickName
	 * @param currentPhotoUrl
	 * @param position
	 */
	public static void jumpToImageGallerynew(ImgItemwithId[] imagesGalleryurlList,String nickName,String currentPhotoUrl,int position){
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerynew >>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerynew imagesGalleryurlList=="+imagesGalleryurlList);
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerynew position=="+position);
		int currentIndex = 0;
		ArrayList<String> authorNamelist = new ArrayList<String>();
		ArrayList<String> thumbnaillist = new ArrayList<String>();
		ArrayList<String> galleryurllist = new ArrayList<String>();
		if(imagesGalleryurlList!=null&&imagesGalleryurlList.length!=0){
			for(int i=0;i<imagesGalleryurlList.length;i++){
					ImgItem img_url = imagesGalleryurlList[i].getImg_url();
					if(img_url!=null){
						if(img_url.getOrigin_pic()!=null){
							// The match with currentPhotoUrl is case-insensitive. The last
							// matching index is only logged, and "currentIndex" below comes from
							// position.
							if(img_url.getOrigin_pic().equalsIgnoreCase(currentPhotoUrl)){
								currentIndex = i;
							}
						}

					}
					ImgItem imgItem = img_url;
					authorNamelist.add(nickName);
					thumbnaillist.add(imgItem.getThumbnail_pic());
					galleryurllist.add(imgItem.getOrigin_pic());
			}
		}
		Logger.LOG(TAG, ">>>>>>++++++====currentIndex ==>>>>"+currentIndex);
		Intent intent = new Intent();
		intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(IdolApplication.getContext(), ImageGallery.class);
		intent.putStringArrayListExtra("authorNameList",authorNamelist);	
		intent.putStringArrayListExtra("thumbnailList", thumbnaillist);
		intent.putStringArrayListExtra("galleryurlList",galleryurllist);
		// The check bounds position from above only. With 3 images, position 2 stays 2 and
		// position 5 becomes 0.
		if(galleryurllist.size()-1>=position){
			intent.putExtra("currentIndex",position);
		}else{
			intent.putExtra("currentIndex",0);
		}
		
		IdolApplication.getContext().startActivity(intent);
	}
	
	/**
	 * 跳转image gallery new jump
	 * @param imagesGalleryurlList
	 * @param nickName
	 * @param currentPhotoUrl
	 * @param position
	 */
	public static void jumpToImageGallerynew(String[] imagesGalleryurlList,String nickName,String currentPhotoUrl,int position){
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerynew >>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerynew imageUrls=="+imagesGalleryurlList);
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerynew position=="+position);
		int currentIndex = 0;
		ArrayList<String> authorNamelist = new ArrayList<String>();
		ArrayList<String> galleryurllist = new ArrayList<String>();
		if(imagesGalleryurlList!=null&&imagesGalleryurlList.length!=0){
			for(int i=0;i<imagesGalleryurlList.length;i++){
					String img_url  =imagesGalleryurlList[i];
					if(img_url!=null){
						if(img_url.equalsIgnoreCase(currentPhotoUrl)){
							currentIndex = i;
						}
					}
					String imgItem = img_url;
					authorNamelist.add(nickName);
					galleryurllist.add(imgItem);
			}
		}
		Logger.LOG(TAG, ">>>>>>++++++====currentIndex ==>>>>"+currentIndex);
		Intent intent = new Intent();
		intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(IdolApplication.getContext(), ImageGallery.class);
		intent.putStringArrayListExtra("authorNameList",authorNamelist);	
		intent.putStringArrayListExtra("galleryurlList",galleryurllist);
		// Same upper-bound rule: with 4 URLs, position 3 is kept and position 4 becomes 0.
		if(galleryurllist.size()-1>=position){
			intent.putExtra("currentIndex",position);
		}else{
			intent.putExtra("currentIndex",0);
		}

		IdolApplication.getContext().startActivity(intent);
	}
	
	/**
	 * 跳转image gallery
	 * @param nickname
	 * @param galleryurl
	 */
	public static void jumpToImageGallerysingle(String nickname,String galleryurl){
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerysingle>>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerysingle nickname=="+nickname);
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerysingle galleryurl=="+galleryurl);
		int currentIndex = 0;
		ArrayList<String> authorNamelist = new ArrayList<String>();
		ArrayList<String> galleryurllist = new ArrayList<String>();

		authorNamelist.add(nickname);
		galleryurllist.add(galleryurl);
		Intent intent = new Intent();
		intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(IdolApplication.getContext(), ImageGallery.class);
		intent.putStringArrayListExtra("authorNameList",authorNamelist);	
		intent.putStringArrayListExtra("galleryurlList",galleryurllist);
		intent.putExtra("currentIndex",currentIndex);
		IdolApplication.getContext().startActivity(intent);
	}
	
	/**
	 * 跳转image gallery
	 * @param nameArr
	 * @param thumbArr
	 * @param rawArr
	 */
	public static void jumpToImageGallerysingle(ArrayList<String> nameArr,ArrayList<String> thumbArr,ArrayList<String> rawArr){
		int currentIndex = 0;
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerysingle>>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerysingle authorNameList=="+nameArr);
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerysingle thumbnailList=="+thumbArr);
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerysingle galleryurlList=="+rawArr);
		Intent intent = new Intent();
		intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(IdolApplication.getContext(), ImageGallery.class);
		intent.putStringArrayListExtra("authorNameList",nameArr);	
		intent.putStringArrayListExtra("thumbnailList", thumbArr);
		intent.putStringArrayListExtra("galleryurlList",rawArr);
		intent.putExtra("currentIndex",currentIndex);
		IdolApplication.getContext().startActivity(intent);
	}
	
	/**
	 * 跳转image gallery
	 * @param nickname
	 * @param thumbnailurl
	 * @param galleryurl
	 */
	public static void jumpToImageGallerysingle(String nickname,String thumbnailurl,String galleryurl){
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerysingle>>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerysingle nickname=="+nickname);
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerysingle thumbnailurl=="+thumbnailurl);
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerysingle galleryurl=="+galleryurl);
		int currentIndex = 0;
		ArrayList<String> authorNamelist = new ArrayList<String>();
		ArrayList<String> thumbnaillist = new ArrayList<String>();
		ArrayList<String> galleryurllist = new ArrayList<String>();

		authorNamelist.add(nickname);
		if(thumbnailurl!=null&&!thumbnailurl.equalsIgnoreCase("")&&!thumbnailurl.equalsIgnoreCase("null")){
			thumbnaillist.add(thumbnailurl);
		}
		galleryurllist.add(galleryurl);
		Intent intent = new Intent();
		intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(IdolApplication.getContext(), ImageGallery.class);
		intent.putStringArrayListExtra("authorNameList",authorNamelist);	
		// Same test as above, so the "thumbnailList" extra is left out entirely rather than sent
		// empty.
		if(thumbnailurl!=null&&!thumbnailurl.equalsIgnoreCase("")&&!thumbnailurl.equalsIgnoreCase("null")){
			intent.putStringArrayListExtra("thumbnailList", thumbnaillist);
		}
		intent.putStringArrayListExtra("galleryurlList",galleryurllist);
		intent.putExtra("currentIndex",currentIndex);
		IdolApplication.getContext().startActivity(intent);
	}

	/**
	 * 跳转image gallery
	 * @param nickname
	 * @param galleryurl
	 */
	public static void jumpToImageGallerysingleFanclubuser(String nickname,String galleryurl){
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerysingleFanclubuser>>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerysingleFanclubuser nickname=="+nickname);
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerysingleFanclubuser galleryurl=="+galleryurl);
		int currentIndex = 0;
		ArrayList<String> authorNamelist = new ArrayList<String>();
		ArrayList<String> galleryurllist = new ArrayList<String>();

		authorNamelist.add(nickname);
		galleryurllist.add(galleryurl);
		Intent intent = new Intent();
		intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(IdolApplication.getContext(), ImageGallery.class);
		intent.putStringArrayListExtra("authorNameList",authorNamelist);	
		intent.putStringArrayListExtra("galleryurlList",galleryurllist);
		intent.putExtra("currentIndex",currentIndex);
		intent.putExtra("fanclubUser",true);
		IdolApplication.getContext().startActivity(intent);
	}
	
	
	/**
	 * jumpToImageGallery
	 * @param imagesGalleryurlList
	 * @param currentPhotoUrl
	 */
	public static void jumpToImageGalleryArr(ArrayList<String> imagesGalleryurlList,String currentPhotoUrl){
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGalleryArr >>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGalleryArr imagesGalleryurlList=="+imagesGalleryurlList);
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGalleryArr currentPhotoUrl=="+currentPhotoUrl);
		int currentIndex = 0;
		ArrayList<String> authorNamelist = new ArrayList<String>();
		ArrayList<String> galleryurllist = new ArrayList<String>();
		if(imagesGalleryurlList!=null&&imagesGalleryurlList.size()>0){
			for(int i=0;i<imagesGalleryurlList.size();i++){
				String seeallurlsbean = imagesGalleryurlList.get(i);
				String nickName = "";
				if(seeallurlsbean!=null&&seeallurlsbean.equalsIgnoreCase(currentPhotoUrl)){
					currentIndex= i;
				}
				authorNamelist.add(nickName);
				galleryurllist.add(seeallurlsbean);
			}
		}
		Intent intent = new Intent();
		intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(IdolApplication.getContext(), ImageGallery.class);
		intent.putStringArrayListExtra("authorNameList",authorNamelist);	
		intent.putStringArrayListExtra("galleryurlList",galleryurllist);
		intent.putExtra("currentIndex",currentIndex);
		IdolApplication.getContext().startActivity(intent);
	}
	
	/**
	 * jumpToImageGalleryArrEdit
	 * @param imagesGalleryurlList
	 * @param position
	 */
	public static void jumpToImageGalleryArrEdit(ArrayList<String> imagesGalleryurlList,int position){
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGalleryArrEdit >>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGalleryArrEdit imagesGalleryurlList=="+imagesGalleryurlList);
		Logger.LOG(TAG, ">>>>>>++++++jumpToImageGalleryArrEdit position=="+position);
		int currentIndex = position;
		ArrayList<String> authorNamelist = new ArrayList<String>();
		ArrayList<String> galleryurllist = new ArrayList<String>();
		if(imagesGalleryurlList!=null&&imagesGalleryurlList.size()!=0){
			for(int i=0;i<imagesGalleryurlList.size();i++){
				String seeallurlsbean = imagesGalleryurlList.get(i);
				// The nickname is read again for every image; all entries get the same value.
				String nickName = UserParamSharedPreference.getInstance().getNickName(IdolApplication.getContext());
				authorNamelist.add(nickName);
				galleryurllist.add(seeallurlsbean);
			}
		}
		Intent intent = new Intent();
		intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(IdolApplication.getContext(), ImageGallery.class);
		intent.putStringArrayListExtra("authorNameList",authorNamelist);	
		intent.putStringArrayListExtra("galleryurlList",galleryurllist);
		// position is sent as given, with no bound check against the list. "from" = 1001 marks
		// this launch as the edit variant.
		intent.putExtra("currentIndex",currentIndex);
		intent.putExtra("from",1001);
		IdolApplication.getContext().startActivity(intent);
	}
	
}
