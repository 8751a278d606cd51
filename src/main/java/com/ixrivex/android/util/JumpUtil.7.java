package com.ixrivex.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.MainActivity;
import com.ixrivex.android.activity.main.comments.quanzi.single.QuanziCommentsSingle;
import com.ixrivex.android.activity.main.comments.social.single.SocialCommentsSingle;
import com.ixrivex.android.activity.main.glowstick.GlowStickActivity;
import com.ixrivex.android.activity.main.plan.MainFoundPlan;
import com.ixrivex.android.activity.main.plan.live.MainLiveDetail;
import com.ixrivex.android.activity.main.plandetail.MainPlanDetail;
import com.ixrivex.android.activity.main.register.IdolBindPhoneActivity;
import com.ixrivex.android.activity.main.register.IdolResetPasswordFinalActivity;
import com.ixrivex.android.activity.main.register.MainRegisterLoginActivity;
import com.ixrivex.android.activity.main.usermessage.MainIdolSystemMsgActivity;
import com.ixrivex.android.activity.main.usermessage.MainNoticeFragmentInteractiveReplyMain;
import com.ixrivex.android.activity.main.usermessage.MainNoticeFragmentInteractiveReviewMain;
import com.ixrivex.android.activity.main.weiboonline.MainFoundWeiboOnLine;
import com.ixrivex.android.activity.maintab.fragment.homepage.video.MainFoundVideoHomePageIdolLatestMore;
import com.ixrivex.android.activity.maintab.fragment.homepage.video.MainFoundVideoHomePageIdolMore;
import com.ixrivex.android.activity.maintab.fragment.homepage.video.MainFoundVideoHomePageOriginNew;
import com.ixrivex.android.activity.youzan.YouzansyncWebActivity;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemNew;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.NotificationData;
import com.ixrivex.android.apis.bean.NotificationItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.weibo.WeiboPics;
import com.ixrivex.android.apis.loginregister.UserLoginResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.WeiboIdolParamSharedPreference;
import com.ixrivex.android.support.photoview.gallery.ImageGallery;
import com.ixrivex.android.support.transit.TransitActivity;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Static helpers that each build an explicit Intent and start one screen. Every intent carries
 * FLAG_ACTIVITY_NEW_TASK because Android requires it when an activity is started from a
 * non-Activity context, such as the application context used by many of these methods.
 */
public class JumpUtil {
	public static final String TAG;
	
	 public static void jumpToImageGalleryNotificationItem(NotificationItem item){
		 	ArrayList<String> authorNameList = new ArrayList<String>();
	    	ArrayList<String> thumbnailList = new ArrayList<String>();
	    	ArrayList<String> galleryurlList = new ArrayList<String>();
	    	
	    	if(item.getData() != null){
	    		for(int i = 0;i< item.getData().length;i++){
	    			String originauthorname = item.getData()[i].getAuthor_name();
	    			String originAuthor = item.getData()[i].getOrigin_author();
	    			// The origin author takes precedence over author_name. An empty string or the
	    			// literal text "null" from the server counts as no origin author.
	    			if (originAuthor != null && !originAuthor.equalsIgnoreCase("") && !originAuthor.equalsIgnoreCase("null")) {
	    				authorNameList.add(originAuthor);
	    			} else {
	    				authorNameList.add(originauthorname);
	    			}
	    			ImgItem imgItem = item.getData()[i].getImg_url();
	    			thumbnailList.add(imgItem.getThumbnail_pic());
	    			galleryurlList.add(imgItem.getOrigin_pic());
	    		}
	    	}
	    	
	    	// This always opens at the first image.
	    	int currentIndex = 0;
	    	Intent intent = new Intent();
	    	// Required because the activity is started from IdolApplication.getContext() rather
	    	// than from an Activity.
	    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    	intent.setClass(IdolApplication.getContext(), ImageGallery.class);
	    	// The three lists are parallel, so entry i in each describes the same image, and
	    	// currentIndex is an index into them. The extra keys must match what ImageGallery
	    	// reads.
	    	intent.putStringArrayListExtra("authorNameList", authorNameList);
	    	intent.putStringArrayListExtra("thumbnailList", thumbnailList);
	    	intent.putStringArrayListExtra("galleryurlList", galleryurlList);
	    	intent.putExtra("currentIndex", currentIndex);
	    	IdolApplication.getContext().startActivity(intent);
	    }
	 public static void jumpToImageGalleryNotificationdataArr(NotificationData[] data){
		 	ArrayList<String> authorNameList = new ArrayList<String>();
	    	ArrayList<String> thumbnailList = new ArrayList<String>();
	    	ArrayList<String> galleryurlList = new ArrayList<String>();
	    	
	    	if(data != null){
	    		for(int i = 0;i< data.length;i++){
	    			String originauthorname = data[i].getAuthor_name();
	    			String originAuthor = data[i].getOrigin_author();
	    			if (originAuthor != null && !originAuthor.equalsIgnoreCase("") && !originAuthor.equalsIgnoreCase("null")) {
	    				authorNameList.add(originAuthor);
	    			} else {
	    				authorNameList.add(originauthorname);
	    			}
	    			ImgItem imgItem = data[i].getImg_url();
	    			thumbnailList.add(imgItem.getThumbnail_pic());
	    			galleryurlList.add(imgItem.getOrigin_pic());
	    		}
	    	}
	    	
	    	int currentIndex = 0;
	    	Intent intent = new Intent();
	    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    	intent.setClass(IdolApplication.getContext(), ImageGallery.class);
	    	intent.putStringArrayListExtra("authorNameList", authorNameList);
	    	intent.putStringArrayListExtra("thumbnailList", thumbnailList);
	    	intent.putStringArrayListExtra("galleryurlList", galleryurlList);
	    	intent.putExtra("currentIndex", currentIndex);
	    	IdolApplication.getContext().startActivity(intent);
	    }
	 public static void jumpToImageGallery(ImgItemwithId[] imgItemwithIds,String imgurl,String auth,int position){
	    	ArrayList<String> authorNameList = new ArrayList<String>();
	    	ArrayList<String> thumbnailList = new ArrayList<String>();
	    	ArrayList<String> galleryurlList = new ArrayList<String>();
	    	int currentIndex = 0;
	    	// The author is the same auth value for every image. A null or empty array opens the
	    	// gallery with empty lists.
	    	if(imgItemwithIds != null && imgItemwithIds.length != 0){
	    		for(int i = 0;i< imgItemwithIds.length;i++){
	    			ImgItem imgItem = imgItemwithIds[i].getImg_url();
	    			if(imgItem != null){
	    				if(imgItem.getOrigin_pic() != null){
	    					// The match ignores case, and the last matching image wins. The index
	    					// found here is only logged; the extra is taken from position further
	    					// down.
	    					if(imgItem.getOrigin_pic().equalsIgnoreCase(imgurl)){
		    					currentIndex = i;
		    				}
	    				}
	    			}
	    			authorNameList.add(auth);
	    			thumbnailList.add(imgItem.getThumbnail_pic());
	    			galleryurlList.add(imgItem.getOrigin_pic());
	    		}
	    	}
	    	Logger.LOG(TAG, ">>>>>>++++++" + "====currentIndex ==>>>>" + currentIndex);
	    	Intent intent = new Intent();
	    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    	intent.setClass(IdolApplication.getContext(), ImageGallery.class);
	    	intent.putStringArrayListExtra("authorNameList", authorNameList);
	    	intent.putStringArrayListExtra("thumbnailList", thumbnailList);
	    	intent.putStringArrayListExtra("galleryurlList", galleryurlList);
	    	// position is kept only when it falls inside the list. For example, with 3 images
	    	// position 2 is kept, while position 3 falls back to 0.
	    	if(galleryurlList.size() - 1 >= position){
	    		intent.putExtra("currentIndex", position);
	    	}else{
	    		intent.putExtra("currentIndex", 0);
	    	}
	    	IdolApplication.getContext().startActivity(intent);
	 }
	    
	 public static void jumpToImageGalleryIdolFeed(ImgItemNew[] imgItem){
		 // Opens at the first image.
		 jumpToImageGalleryIdolFeed(imgItem,0);
	 }
	 
	 public static void jumpToImageGalleryIdolFeed(ImgItemNew[] imgItem,int position){
	    	ArrayList<String> authorNameList = new ArrayList<String>();
	    	ArrayList<String> thumbnailList = new ArrayList<String>();
	    	ArrayList<String> galleryurlList = new ArrayList<String>();
	    	int currentIndex = 0;
	    	if(imgItem != null && imgItem.length != 0){
	    		for(int i = 0;i< imgItem.length;i++){
	    			// Entries without both a thumbnail and an origin are dropped, so the three
	    			// lists stay the same length. position indexes these filtered lists, not the
	    			// input array. If the middle one of three entries is dropped, input index 2
	    			// becomes gallery index 1.
	    			if(imgItem != null && imgItem[i] != null && imgItem[i].getThumbnail() != null && imgItem[i].getOrigin() != null){
	    			thumbnailList.add(imgItem[i].getThumbnail().getUrl());
		    		// An empty author keeps authorNameList aligned with the other two lists.
		    		authorNameList.add("");
		    		galleryurlList.add(imgItem[i].getOrigin().getUrl());
	    			}
	    		}
	    	}
	    	Logger.LOG(TAG, ">>>>>>++++++" + "====currentIndex ==>>>>" + currentIndex);
	    	Intent intent = new Intent();
	    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    	intent.setClass(IdolApplication.getContext(), ImageGallery.class);
	    	intent.putStringArrayListExtra("authorNameList", authorNameList);
	    	intent.putStringArrayListExtra("thumbnailList", thumbnailList);
	    	intent.putStringArrayListExtra("galleryurlList", galleryurlList);
    		// position is passed through unchecked against the list size.
    		intent.putExtra("currentIndex", position);
	    	IdolApplication.getContext().startActivity(intent);
	    }
	 
	 public static void jumpToImageGalleryweibo(ArrayList<WeiboPics> pics){
		 // Opens at the first picture.
		 jumpToImageGalleryweibo(pics,0);
	 }
	 public static void jumpToImageGalleryweibo(ArrayList<WeiboPics> pics,int position){
	    	ArrayList<String> authorNameList = new ArrayList<String>();
	    	ArrayList<String> thumbnailList = new ArrayList<String>();
	    	ArrayList<String> galleryurlList = new ArrayList<String>();
	    	int currentIndex = 0;
	    	if(pics != null && pics.size() != 0){
	    		for(int i = 0;i< pics.size();i++){
	    			// Pictures that are null or have no URL are skipped in all three lists
	    			// together, so position counts only the pictures that are kept.
	    			if(pics != null && pics.get(i) != null){
	    			if(pics.get(i).getUrl() != null){
		    			String originURL = pics.get(i).getUrl();
		    			// The thumbnail is the URL exactly as received. Only the full-size URL is
		    			// rewritten.
		    			thumbnailList.add(originURL);
		    			// A size token in the URL path is swapped for "large" to get the full-size
		    			// picture. For example, ".../thumb180/a.jpg" becomes ".../large/a.jpg".
		    			// thumb180 is checked before orj360. replace() changes every occurrence of
		    			// the token, and URLs with neither token are used unchanged.
		    			if(originURL != null && originURL.contains("thumb180")){
		    				originURL = pics.get(i).getUrl().replace("thumb180", "large");
		    			}else if(originURL != null && originURL.contains("orj360")){
		    				originURL = pics.get(i).getUrl().replace("orj360", "large");
		    			}
		    			authorNameList.add("");
		    			galleryurlList.add(originURL);
	    			}
	    			}
	    		}
	    	}
	    	Logger.LOG(TAG, ">>>>>>++++++" + "====currentIndex ==>>>>" + currentIndex);
	    	Intent intent = new Intent();
	    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    	intent.setClass(IdolApplication.getContext(), ImageGallery.class);
	    	intent.putStringArrayListExtra("authorNameList", authorNameList);
	    	intent.putStringArrayListExtra("thumbnailList", thumbnailList);
	    	intent.putStringArrayListExtra("galleryurlList", galleryurlList);
    		intent.putExtra("currentIndex", position);
	    	IdolApplication.getContext().startActivity(intent);
	    }
	 
	 public static void jumpToImageGalleryweibo(ArrayList<WeiboPics> weiboPics,String web_url){
	    	ArrayList<String> authorNameList = new ArrayList<String>();
	    	ArrayList<String> thumbnailList = new ArrayList<String>();
	    	ArrayList<String> galleryurlList = new ArrayList<String>();
	    	int currentIndex = 0;
	    	if(weiboPics != null && weiboPics.size() > 0){
	    		for(int i = 0;i< weiboPics.size();i++){
	    			WeiboPics weiboPic = weiboPics.get(i);
	    			if(weiboPic != null && weiboPic.getUrl() != null){
	    				String web_urlNew = weiboPic.getUrl();
	    				// The tapped picture is found by comparing URLs without regard to case. If
	    				// the same URL appears twice, the later index wins. With no match, the
	    				// gallery opens at 0.
	    				if(web_urlNew.equalsIgnoreCase(web_url)){
	    					currentIndex = i;
	    				}
	    			}
	    			Logger.LOG(TAG, ">>>>>>++++++" + "weiboPics.getWeb_url ==" + weiboPic.getUrl());
	    			// Unlike the overload above, this one does not skip entries, so every index in
	    			// weiboPics keeps its position in the lists.
	    			String originURL = weiboPics.get(i).getUrl();
	    			thumbnailList.add(originURL);
		    		if(originURL != null && originURL.contains("thumb180")){
		    			originURL = weiboPics.get(i).getUrl().replace("thumb180", "large");
		    		}else if(originURL != null && originURL.contains("orj360")){
		    			originURL = weiboPics.get(i).getUrl().replace("orj360", "large");
		    		}
		    		authorNameList.add("");
		    		galleryurlList.add(originURL);
	    		}
	    	}
	    	Intent intent = new Intent();
	    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    	intent.setClass(IdolApplication.getContext(), ImageGallery.class);
	    	intent.putStringArrayListExtra("authorNameList", authorNameList);
	    	intent.putStringArrayListExtra("thumbnailList", thumbnailList);
	    	intent.putStringArrayListExtra("galleryurlList", galleryurlList);
	    	intent.putExtra("currentIndex", currentIndex);
	    	IdolApplication.getContext().startActivity(intent);
	    }
	 
	
	 
	  public static void jumpToImageGallerysingle(String image_id,String nickname, String thumbnailurl, String galleryurl,int starid,String starName,String come_from){
	    	Logger.LOG(TAG, ">>>>>>++++++" + "jumpToImageGallerysingle>>>>>>");
	    	Logger.LOG(TAG, ">>>>>>++++++" + "jumpToImageGallerysingle nickname==" + nickname);
	    	Logger.LOG(TAG, ">>>>>>++++++" + "jumpToImageGallerysingle thumbnailurl==" + thumbnailurl);
	    	Logger.LOG(TAG, ">>>>>>++++++" + "jumpToImageGallerysingle galleryurl==" + galleryurl);
	    	ArrayList<String> authorNameList = new ArrayList<String>();
	    	ArrayList<String> thumbnailList = new ArrayList<String>();
	    	ArrayList<String> galleryurlList = new ArrayList<String>();
	    	
			authorNameList.add(nickname);
			// A thumbnail that is empty or the literal text "null" is left out. The thumbnailList
			// extra is then not sent at all, rather than being sent empty.
			if(thumbnailurl != null && !thumbnailurl.equalsIgnoreCase("") && !thumbnailurl.equalsIgnoreCase("null")){
			thumbnailList.add(thumbnailurl);
			}
			galleryurlList.add(galleryurl);

	    	int currentIndex = 0;
	    	Intent intent = new Intent();
	    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    	intent.setClass(IdolApplication.getContext(), ImageGallery.class);
	    	intent.putStringArrayListExtra("authorNameList", authorNameList);
	    	// Besides the single-image lists, this path also passes img_id, starid, starName and
	    	// come_from.
	    	intent.putExtra("img_id", image_id);
	    	if(thumbnailurl != null && !thumbnailurl.equalsIgnoreCase("") && !thumbnailurl.equalsIgnoreCase("null")){
	    		intent.putStringArrayListExtra("thumbnailList", thumbnailList);
	    	}
	    	intent.putStringArrayListExtra("galleryurlList", galleryurlList);
	    	intent.putExtra("currentIndex", currentIndex);
	    	intent.putExtra("starid",starid);
	    	intent.putExtra("starName",starName);
	    	intent.putExtra("come_from",come_from);
	    	IdolApplication.getContext().startActivity(intent);
	    }
	  
	  
	  public static void jumpToImageGalleryIns(ArrayList<String> thumbnailList, ArrayList<String> galleryurlList,int currentIndex){
	    	Logger.LOG(TAG, ">>>>>>++++++" + "jumpToImageGallerysingle thumbnailList==" + thumbnailList);
	    	Logger.LOG(TAG, ">>>>>>++++++" + "jumpToImageGallerysingle galleryurlList==" + galleryurlList);
	    	
	    	ArrayList<String> authorNameList = new ArrayList<String>();
	    	Intent intent = new Intent();
	    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    	intent.setClass(IdolApplication.getContext(), ImageGallery.class);
	    	// authorNameList is sent empty here, so it is shorter than the other two lists
	    	// whenever they are not empty.
	    	intent.putStringArrayListExtra("authorNameList", authorNameList);
	    	intent.putStringArrayListExtra("thumbnailList", thumbnailList);
	    	intent.putStringArrayListExtra("galleryurlList", galleryurlList);
	    	intent.putExtra("currentIndex", currentIndex);
	    	IdolApplication.getContext().startActivity(intent);
	    }
	  
	  
	 
	public static void jump2LoginRegisterAc(Context context, int flag, int login_from) {
			Intent intent = new Intent();
			intent.setClass(context, MainRegisterLoginActivity.class);
			// setFlags replaces any earlier flags. On a fresh Intent this has the same effect as
			// addFlags in the methods below.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Bundle mBundle = new Bundle();
			mBundle.putInt("from", flag);
			mBundle.putInt("login_from", login_from);
			intent.putExtras(mBundle);
			context.startActivity(intent);
	}
	
	public static void jump2BindPhoneAc(Context context, int flag) {
		Intent intent = new Intent();
		intent.setClass(context, IdolBindPhoneActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		Bundle mBundle = new Bundle();
		mBundle.putInt("from", flag);
		intent.putExtras(mBundle);
		context.startActivity(intent);
	}
	
	public static void jump2BindPhoneAc(Context context, int flag, UserLoginResponse response) {
		Intent intent = new Intent();
		intent.setClass(context, IdolBindPhoneActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		Bundle mBundle = new Bundle();
		mBundle.putInt("from", flag);
		// putSerializable accepts this only because UserLoginResponse is Serializable.
		mBundle.putSerializable("loginResponse",response);
		intent.putExtras(mBundle);
		context.startActivity(intent);
	}
	
	public static void jump2IdolUserAgreementAc() {
		// Opens the agreement page through jumpToBrower, not through an activity in this class.
		jumpToBrower("https://m.fanapp.example/h5/user_agreement.html");
	}
	
	public static void jump2ResetPwdAc(Context context, String token) {
		Intent intent = new Intent();
		intent.setClass(context, IdolResetPasswordFinalActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		Bundle mBundle = new Bundle();
		mBundle.putString("token", token);
		intent.putExtras(mBundle);
		context.startActivity(intent);
	}
	
	public static void jump2MainActivity(Context context) {
		// Uses 1 as the default "from" value.
		jump2MainActivity(context, 1);
	}
	
	public static void jump2MainActivity(Context context, int flag) {
		Intent intent = new Intent();
		intent.setClass(context, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		Bundle mBundle = new Bundle();
		mBundle.putInt("from", flag);
		intent.putExtras(mBundle);
		context.startActivity(intent);
	}
	
	
	/**
	 * The caller's bundle becomes the whole set of extras; no "from" value is added.
	 */
	public static void jump2MainActivity(Context context, Bundle bundle) {
		Intent intent = new Intent();
		intent.setClass(context, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		intent.putExtras(bundle);
		context.startActivity(intent);
	}
	
	public static void jump2SystemMsgAc(Context context, int flag) {
			Intent intent = new Intent();
			intent.setClass(context, MainIdolSystemMsgActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			Bundle mBundle = new Bundle();
			mBundle.putInt("from", flag);
			intent.putExtras(mBundle);
			context.startActivity(intent);
	}
	
	public static void jump2XingchengAc(Context context, int flag, String liveId,int m_starId) {
			Intent intent = new Intent();
			intent.setClass(context, MainLiveDetail.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			Bundle bundle = new Bundle();
			bundle.putInt("from", flag);
			bundle.putString("_id", liveId);
			bundle.putInt("starid", m_starId);
			intent.putExtras(bundle);
			context.startActivity(intent);
	}
	
	public static void jump2WeiboOnlineAc(Context context, int flag,int starid) {
		Intent intent = new Intent();
		intent.setClass(context, MainFoundWeiboOnLine.class);
		intent.putExtra("from", flag);
		intent.putExtra("starid", starid);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	
	public static void jump2WeiboOnlineAcwithsubstar(int starid,StarInfoListItem substarInfoListItem) {
		// Without a network connection nothing is stored and only a toast is shown.
		if(IdolUtil.checkNet(IdolApplication.getContext())){
			int currentsubIdolid = substarInfoListItem.getSid();
			String currentsubIdolName = substarInfoListItem.getName();
			Logger.LOG(TAG, ">>>>>>++++++" + "rootviewRelativeLayout currentsubIdolid ==" + currentsubIdolid);
			Logger.LOG(TAG, ">>>>>>++++++" + "rootviewRelativeLayout currentsubIdolName ==" + currentsubIdolName);
			Logger.LOG(TAG, ">>>>>>++++++" + "rootviewRelativeLayout substarInfoListItem.getSid ==" + substarInfoListItem.getSid());
		    // The sub-idol id and name reach the next screen only through
		    // WeiboIdolParamSharedPreference, not through the intent. Both are written before the
		    // activity starts.
		    WeiboIdolParamSharedPreference.getInstance().setWeiboIdolId(IdolApplication.getContext(), currentsubIdolid);
		    WeiboIdolParamSharedPreference.getInstance().setWeiboIdolName(IdolApplication.getContext(), currentsubIdolName);
			Intent intent = new Intent();
			intent.setClass(IdolApplication.getContext(), MainFoundWeiboOnLine.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Bundle bundle = new Bundle();
			// Only the outer starid travels in the bundle.
			bundle.putInt("starid", starid);
			intent.putExtras(bundle);
			IdolApplication.getContext().startActivity(intent);
		}else{
			UIHelper.ToastMessage(IdolApplication.getContext(),IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
		}
	}
	
	
	public static void jump2MainPlanDetail(Context context, int flag, String id, int planType) {
			Intent intent = new Intent();
			intent.setClass(context, MainPlanDetail.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			Bundle bundle = new Bundle();
			// The flag parameter is sent under the "starid" key.
			bundle.putInt("starid", flag);
			bundle.putString("_id", id);
			bundle.putInt("planType", planType);
			intent.putExtras(bundle);
			context.startActivity(intent);
	}
	
	
	public static void jump2MainFoundPlan(Context context, int flag) {
		Intent intent = new Intent();
		intent.setClass(context, MainFoundPlan.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		Bundle bundle = new Bundle();
		// The flag parameter is sent under the "starid" key.
		bundle.putInt("starid", flag);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
	
	public static void jump2YouZan(Context context, String signUrl) {
		Intent intent = new Intent();
		intent.setClass(context, YouzansyncWebActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		Bundle bundle = new Bundle();
		bundle.putString("sign_url", signUrl);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	public static void jump2MainNoticeFragmentInteractiveReviewMain(Context context) {
		// Started from the caller's context. The reply variant below uses the application context
		// instead.
		Intent intent = new Intent(context, MainNoticeFragmentInteractiveReviewMain.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	
	public static void jump2MainNoticeFragmentInteractiveReplyMain(Context context) {
		// The context argument is not used; the application context starts the activity.
		Intent intent = new Intent(IdolApplication.getContext(), MainNoticeFragmentInteractiveReplyMain.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		IdolApplication.getContext().startActivity(intent);
	}

	public static void jump2TransitActivity(Uri uri) {
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The uri is forwarded unchanged as the intent data for TransitActivity to handle.
		intent.setData(uri);
		intent.setClass(IdolApplication.getContext(), TransitActivity.class);
		IdolApplication.getContext().startActivity(intent);
	}

	public static void jump2GlowStick(Context context, int starId, String starName) {
		Intent intent = new Intent();
		intent.setClass(context, GlowStickActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		Bundle bundle = new Bundle();
		// The keys are spelled "startId" and "startName", and the receiving screen must read these
		// exact spellings.
		bundle.putInt("startId", starId);
		bundle.putString("startName", starName);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
	
	public static void jump2VideoLatestMore(int starid){
		Intent intent = new Intent();
    	intent.setClass(IdolApplication.getContext(), MainFoundVideoHomePageIdolLatestMore.class);
    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle mBundle = new Bundle();
		mBundle.putInt("starid", starid);
    	intent.putExtras(mBundle);
    	IdolApplication.getContext().startActivity(intent);
	}
	
	public static void jump2VideoRecommendMore(int starid){
		Intent intent = new Intent();
    	intent.setClass(IdolApplication.getContext(), MainFoundVideoHomePageIdolMore.class);
    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle mBundle = new Bundle();
		mBundle.putInt("starid", starid);
    	intent.putExtras(mBundle);
    	IdolApplication.getContext().startActivity(intent);
	}
	
	public static void jump2VideoShareMore(int starid){
		Intent intent = new Intent();
    	intent.setClass(IdolApplication.getContext(), MainFoundVideoHomePageOriginNew.class);
    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle mBundle = new Bundle();
		mBundle.putInt("starid", starid);
    	intent.putExtras(mBundle);
    	IdolApplication.getContext().startActivity(intent);
	}
	
	public static void jump2SocialCommentsSingle(String from, int starid, String messageid, String commentid){
		// A userfloor of 0 means the "userFloor" extra is not sent.
		jump2SocialCommentsSingle(from,starid,messageid,commentid,0);
	}
	
	public static void jump2SocialCommentsSingle(String from, int starid, String messageid, String commentid,int userfloor){
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(IdolApplication.getContext(), SocialCommentsSingle.class);
		Bundle mbudle = new Bundle();
		mbudle.putString("messageid", messageid);
		mbudle.putString("commentid", commentid);
		mbudle.putInt("starid", starid);
		mbudle.putString("type", from);
		// The extra is added only for positive floors. For 0 or a negative value the key is
		// absent, so a reader gets its own default.
		if(userfloor > 0){
			mbudle.putInt("userFloor", userfloor);
		}
		intent.putExtras(mbudle);
		IdolApplication.getContext().startActivity(intent);
	}
	
	public static void jump2QuanziCommentsSingle(int from, String qzid, String messageid, String commentid){
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(IdolApplication.getContext(), QuanziCommentsSingle.class);
		Bundle mbudle = new Bundle();
		mbudle.putString("messageid", messageid);
		mbudle.putString("commentid", commentid);
		mbudle.putString("qzid", qzid);
		// Here "from" is an int, whereas the social variant sends its origin as a String under
		// "type".
		mbudle.putInt("from", from);
		intent.putExtras(mbudle);
		IdolApplication.getContext().startActivity(intent);
	}

}
