/*
 * Binds one sponsored topic card into a view holder and sends the ad's tracking pings over HTTP.
 * convert reads a QuanziHuatiMessage and its AdIdol, and when there is no AdIdol it changes no
 * view at all. When a native ad object is passed, the card shows the message's title and text with
 * the native ad's image. Otherwise it fills the author area, the timestamp and the first ad image,
 * and wires the row tap to click tracking followed by either a download service or an in-app
 * browser. It also fires the impression pings, once per AdIdol object. Each tracking URL goes
 * through startInitIdolAdTrackDataTask, which starts its own InitIdolAdTrackDataTask thread for a
 * single GET on the HttpClient the caller supplies.
 */
package com.ixrivex.android.activity.maintab.fragment.social.quanzi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.service.DownloadCpaService;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.apis.bean.IdolVideoLocal;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

/**
 * Has only static members, so callers never create an instance. The view holder type and the
 * tracking thread are nested inside it.
 */
public class MainFragmentMainQuanziNewAdapterAdQuanzi {

	
	/**
	 * Log tag used by every Logger call in this class, including the calls made from the tracking
	 * thread.
	 */
	public static final String TAG = "MainFragmentMainQuanziNewAdapterAdQuanzi";


	// 话题

	public static class QuanziHuatiPhotoViewHolder {


		/**
		 * The whole card. In the non-native branch its click listener fires the click pings and
		 * then opens the ad. In the native branch this listener is set to null.
		 */
		LinearLayout rootViewLinearLayout;
		
		
		//头部
		RelativeLayout userHeadRelativeLayout;
		/**
		 * Receives a click listener that only logs. Because it is clickable, taps on the avatar
		 * stay with it and do not reach the row listener.
		 */
		ImageView userHeadImageView; //用户头像
		ImageView userLevelImageView; //头像等级
		ImageView userPendantImageView; //pendant

		/**
		 * Shown whenever the author is present. When the author is null it is hidden together with
		 * each badge icon inside it.
		 */
		RelativeLayout levelVerifyRelativeLayout;//认证VIP等级行
		ImageView vipImageView;
		ImageView verifyImageView;

		/**
		 * Visible only when the author's is_fc flag equals 1, otherwise GONE.
		 */
		ImageView fcImageView; // FC头像挂角

		/**
		 * Shows the nickname. When the name is missing it is made INVISIBLE rather than GONE, so
		 * it keeps its space. It also receives a click listener that only logs.
		 */
		TextView quanziHuatiUserNameTextView; //用户姓名
		
		ImageView quanziAdminImageView; //圈子管理员
		
		/**
		 * Shows a relative time computed from recomTime or publishTime against sysTime. It is
		 * INVISIBLE when either value is missing or does not parse as a long.
		 */
		TextView quanziHuatiPublishTimeTextView; //发布时间
		
		RelativeLayout quanziHuatiTitleRelativeLayout;
		ImageView quanziHuatiTitleEssenceImageView; //精华
		/**
		 * Holds the title, or the content when there is no title. In the non-native branch its
		 * text colour follows the author's VIP flag.
		 */
		TextView quanziHuatiTitleTextView; //话题标题
		LinearLayout quanziHuatiTitleLinearLayout;
		
		/**
		 * Visible only when both title and content are present. Otherwise the content either moves
		 * into the title view or is hidden.
		 */
		TextView quanziHuaticontentTextView; //话题内容
		LinearLayout quanziHuaticontentLinearLayout;
		
		
		//广告相关
		LinearLayout adDatacloseLinearLayout;
		ImageView adIdolcloseImageView;
		

		//图片相关
		RelativeLayout photoRelativeLayout;
		LinearLayout photoLinearLayout;
		/**
		 * The card's single image slot. In the non-native branch, when imageWidth is positive, the
		 * load callback recomputes its height from the ad's declared size.
		 */
		ImageView photoImageView;
		
		
		
		View lineTopView;
		
		View lineBottomView;
		View lineBottomRelativeLayoutView;

	}

	
	

	
	
	
	/**
	 * Passes 0 x 0 as the image size, which makes every image tag below take its size from the
	 * context. It also makes the image callback skip the aspect-ratio resize.
	 */
	public static void convert(Context context, QuanziHuatiMessage quanziHuatiMessage, NativeUnifiedADData nativeADDataRef, QuanziHuatiPhotoViewHolder mQuanziHuatiPhotoViewHolder, HttpClient idolNewHttpsClient, String sysTime, int levelImageSize, String timeType, int type, boolean needLoadNet){
        // Logs the same line as the overload it calls, so each bind made through this entry point
        // writes that line twice.
        Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainHomePageNewAdapterHelperAdQuanzi convert>>>>>>");
		convert(context, quanziHuatiMessage, nativeADDataRef, mQuanziHuatiPhotoViewHolder, 0, 0,  idolNewHttpsClient, sysTime,levelImageSize, timeType, type, needLoadNet);
	}
	

	
	/**
	 * Main bind method. It reads and logs every field of the message and does nothing more unless
	 * the message carries an AdIdol. When imageWidth and imageHeight are both positive they size
	 * the image tags. imageWidth alone also drives the aspect-ratio resize of the photo slot.
	 * sysTime is the reference time for relative timestamps, and levelImageSize is the square size
	 * of the level icon. timeType picks which timestamp to show, type is sent in the close
	 * broadcast, and needLoadNet is passed to every image load.
	 */
	public static void convert(Context context, QuanziHuatiMessage quanziHuatiMessage, NativeUnifiedADData nativeADDataRef, QuanziHuatiPhotoViewHolder mQuanziHuatiPhotoViewHolder, int imageWidth, int imageHeight, HttpClient idolNewHttpsClient, String sysTime, int levelImageSize, String timeType,int type, boolean needLoadNet) {
        Logger.LOG(TAG, ">>>>>>++++++MainFragmentMainHomePageNewAdapterHelperAdQuanzi convert>>>>>>");
        // quanziHuatiMessage has to be non-null, because it is dereferenced here before any check.
        String id = quanziHuatiMessage.get_id();
        String publishTime = quanziHuatiMessage.getPublic_time();
        String recomTime = quanziHuatiMessage.getRecom_time();
        String content = quanziHuatiMessage.getText();
        String title = quanziHuatiMessage.getTitle();
        int isTop = quanziHuatiMessage.getIstop();
        int isEssence = quanziHuatiMessage.getIsessence();
        String userid = quanziHuatiMessage.getUserid();
        int commentNum = quanziHuatiMessage.getComment_num();
        UserInfo author = quanziHuatiMessage.getUserinfo();
        // images, the video fields and idolVideoLocal are only logged. The image that is displayed
        // comes from the ad object or from the native ad.
        ImgItemwithId[] images = quanziHuatiMessage.getImages();
		int videoStatus = quanziHuatiMessage.getVideo_status();
		int videoProgress = quanziHuatiMessage.getVideo_progress();
		String videoid = quanziHuatiMessage.getVideoid();
		StarPlanVideoDetailResponse starPlanVideoDetailResponse = quanziHuatiMessage.getVideo();
		IdolVideoLocal idolVideoLocal = quanziHuatiMessage.getIdolVideoLocal();
        
        Logger.LOG(TAG, ">>>>>>++++++_id ==" + id);
        Logger.LOG(TAG, ">>>>>>++++++public_time ==" + publishTime);
        Logger.LOG(TAG, ">>>>>>++++++recom_time ==" + recomTime);
        Logger.LOG(TAG, ">>>>>>++++++text ==" + content);
        Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
        Logger.LOG(TAG, ">>>>>>++++++is_top ==" + isTop);
        Logger.LOG(TAG, ">>>>>>++++++is_essence ==" + isEssence);
        Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
        Logger.LOG(TAG, ">>>>>>++++++commentNum ==" + commentNum);
        Logger.LOG(TAG, ">>>>>>++++++author ==" + author);
        
        if(images!=null){
            Logger.LOG(TAG, ">>>>>>++++++images.length ==" + images.length);
        }else{
            Logger.LOG(TAG, ">>>>>>++++++images ==null>>>>>>");
        }
        
        Logger.LOG(TAG, ">>>>>>++++++video_status ==" + videoStatus);
        Logger.LOG(TAG, ">>>>>>++++++++++++++++++video_progress ==" + videoProgress);
        Logger.LOG(TAG, ">>>>>>++++++videoid ==" + videoid);
        Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponse ==" + starPlanVideoDetailResponse);
        Logger.LOG(TAG, ">>>>>>++++++idolVideoLocal ==" + idolVideoLocal);
        
        // When there is no AdIdol the method ends here, and every view keeps whatever a previous
        // bind of this holder left in it.
        AdIdol adIdol = quanziHuatiMessage.getAdIdol();
        Logger.LOG(TAG, ">>>>>>>>>>>++++++adIdol ==" + adIdol);
        if (adIdol != null) {
            Logger.LOG(TAG, ">>>>>>++++++needIdolAdNormal adIdol !=null>>>>>");



            // These values are copied into finals so the click listeners and load callbacks
            // created below can capture them. Those listeners keep the values read at bind time.
            final int ad_type = adIdol.getAd_type();
            final int ad_location = adIdol.getAd_location();
            final String ad_img_path = adIdol.getAd_img();
            final String[] ad_img_path_arr = adIdol.getAd_img_arr();
            final String ad_html = adIdol.getAd_html();
            final String ad_landingpage = adIdol.getAd_landingpage();
            final String[] track_impr_pre = adIdol.getTrack_impr_pre();
            final String[] track_impr = adIdol.getTrack_impr();
            final String[] track_click = adIdol.getTrack_click();
            final String ad_description = adIdol.getAd_description();
            final int ad_cpa = adIdol.getAd_cpa();
            final String ad_cpa_url = adIdol.getAd_cpa_url();
            final String ad_cpa_app_name = adIdol.getAd_cpa_app_name();
            final String ad_cpa_icon_url = adIdol.getAd_cpa_icon_url();
            final String ad_cpa_package_name = adIdol.getAd_cpa_package_name();
            final String ad_cpa_file_length = adIdol.getAd_cpa_file_length();
            final String[] track_download_complete = adIdol.getTrack_download_complete();
            final String[] track_setup_open = adIdol.getTrack_setup_open();

            // Read before the impression block resets the flag on adIdol, so this bind still sees
            // the 1 that triggers the pings.
            final int track_impr_on = adIdol.getTrack_impr_on();

            Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_type ==" + ad_type);
            Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_location ==" + ad_location);
            Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_img ==" + ad_img_path);
            Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_img_arr ==" + ad_img_path_arr);
            Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_html ==" + ad_html);
            Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_landingpage ==" + ad_landingpage);

            // Each tracking array is logged only when it is non-null. Where the arrays are
            // iterated later, they are also checked for null and for length 0.
            if (track_impr_pre != null) {
                Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_impr_pre ==" + Arrays.toString(track_impr_pre));
            }

            if (track_impr != null) {
                Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_impr ==" + Arrays.toString(track_impr));
            }

            if (track_click != null) {
                Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_click ==" + Arrays.toString(track_click));
            }

            Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd ad_description ==" + ad_description);
            Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd ad_cpa ==" + ad_cpa);
            Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd fileUrl ==" + ad_cpa_url);
            Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd notificationTitle ==" + ad_cpa_app_name);
            Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd notificationUrl ==" + ad_cpa_icon_url);
            Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd notificationPackagename ==" + ad_cpa_package_name);
            Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd fileLength ==" + ad_cpa_file_length);



            if (track_download_complete != null) {
                Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_download_complete ==" + Arrays.toString(track_download_complete));
            }

            if (track_setup_open != null) {
                Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_setup_open ==" + Arrays.toString(track_setup_open));
            }

            Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol track_impr_on ==" + track_impr_on);

            // Whether this reference is null decides which of the two branches below builds the
            // card.
            Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol nativeADDataRef ==" + nativeADDataRef);
            
            // The native-ad branch sets only the title, the content, the image and the close
            // button, and drops the row's own click listener. Every other view keeps what the
            // previous bind of this holder left there.
            if (nativeADDataRef != null) {
                Logger.LOG(TAG, ">>>>>>++++++nativeADDataRef != null>>>>>>");
                // The icon URL, title and description are read only for logging. The card's title
                // and text still come from the message.
                final String nativeADiconUrl = nativeADDataRef.getIconUrl();
                final String nativeADimgUrl = nativeADDataRef.getImgUrl();
                final String nativeADtitle = nativeADDataRef.getTitle();
                final String nativeADdesc = nativeADDataRef.getDesc();

                Logger.LOG(TAG, ">>>>>++++++++++++onADLoaded nativeADiconUrl==" + nativeADiconUrl);
                Logger.LOG(TAG, ">>>>>++++++++++++onADLoaded  nativeADimgUrl==" + nativeADimgUrl);
                Logger.LOG(TAG, ">>>>>++++++++++++onADLoaded  nativeADtitle==" + nativeADtitle);
                Logger.LOG(TAG, ">>>>>++++++++++++onADLoaded  nativeADdesc==" + nativeADdesc);


                // Of the native ad's fields, only the image URL reaches the view.
                String photoUrl = nativeADimgUrl;
                // Set to null so that a listener left by an earlier non-native bind of this
                // recycled holder does not fire click pings or open a page for this row.
                mQuanziHuatiPhotoViewHolder.rootViewLinearLayout.setOnClickListener(null);
                // The essence badge is hidden for every ad card.
                mQuanziHuatiPhotoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);

                    // Text layout rules. With both a title and content, both are shown. With
                    // content only, it is put into the title view and the content view is hidden.
                    // With neither, the whole title block is hidden. A value equal to "null" in
                    // any letter case counts as missing.
                    if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                        mQuanziHuatiPhotoViewHolder.quanziHuatiTitleTextView.setText(title);
                        mQuanziHuatiPhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);

                        mQuanziHuatiPhotoViewHolder.quanziHuatiTitleRelativeLayout.setVisibility(View.VISIBLE);


                        if (content != null && !content.equalsIgnoreCase("") && !content.equalsIgnoreCase("null")) {
                            mQuanziHuatiPhotoViewHolder.quanziHuaticontentTextView.setText(content);
                            mQuanziHuatiPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.VISIBLE);
                        } else {
                            mQuanziHuatiPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
                        }

                    } else {
                        if (content != null && !content.equalsIgnoreCase("") && !content.equalsIgnoreCase("null")) {
                            mQuanziHuatiPhotoViewHolder.quanziHuatiTitleTextView.setText(content);
                            mQuanziHuatiPhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
                            mQuanziHuatiPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);

                            mQuanziHuatiPhotoViewHolder.quanziHuatiTitleRelativeLayout.setVisibility(View.VISIBLE);

                        } else {
                            mQuanziHuatiPhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.GONE);
                            mQuanziHuatiPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);


                            mQuanziHuatiPhotoViewHolder.quanziHuatiTitleRelativeLayout.setVisibility(View.GONE);

                        }
                    }


                    Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);
                    // A URL that is null, empty or the text "null" falls back to the placeholder
                    // drawable and no network load is made.
                    if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                        ImageTagFactory imageTagFactory;
                        // When both dimensions are positive the given size is used. Otherwise the
                        // factory takes its size from the context, which is always the case
                        // through the shorter convert overload.
                        if (imageWidth > 0 && imageHeight > 0) {
                            imageTagFactory = ImageTagFactory.newInstance(imageWidth, imageWidth, R.drawable.idol_photo_loading_default_black40);
                        } else {
                            imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                        }
                        imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                        // setTag runs before load, and the callback casts view.getTag() back to
                        // ImageTag, so the tag on the view has to be this ImageTag when the
                        // callback runs.
                        ImageTag cardTag = imageTagFactory.build(photoUrl, context);
                        cardTag.setImageScaleType(10074);

                        mQuanziHuatiPhotoViewHolder.photoImageView.setTag(cardTag);
                        // Here the callback only logs the status. Unlike the non-native image
                        // load, it does not resize the slot.
                        IdolApplication.getImageLoader().getLoader().load(mQuanziHuatiPhotoViewHolder.photoImageView, needLoadNet, new OnImageLoadedListener() {
                            @Override
                            public void onImageLoaded(ImageView view, int status) {
                                Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                ImageTag imageTag = (ImageTag) view.getTag();
                                Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                                if (status == 1) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");


                                } else if (status == 2) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");

                                } else if (status == 3) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");


                                } else if (status == 4) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");



                                }
                            }
                        });
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                        // Shows the placeholder drawable from resources instead of loading an
                        // image from the network.
                        IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mQuanziHuatiPhotoViewHolder.photoImageView), R.drawable.idol_photo_loading_default_black40);
                    }

                // A tap on close broadcasts the idol_ad_close_dialog action, carrying the row type
                // and the whole AdIdol as a Parcelable. The listener itself changes no view.
                mQuanziHuatiPhotoViewHolder.adDatacloseLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.LOG(TAG, ">>>>>>++++++adDatacloseLinearLayout onClick>>>>>");
                        Intent mIntent = new Intent();
                        mIntent.setAction("idol_ad_close_dialog");
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("type", type);
                        mBundle.putParcelable("adIdol", adIdol);
                        mIntent.putExtras(mBundle);
                        IdolApplication.getContext().sendBroadcast(mIntent);
                    }
                });

            }else{
                // Non-native branch. A tap on the row first fires every click-tracking URL, each
                // on its own thread, and then opens the ad.
                mQuanziHuatiPhotoViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                        // A null or empty click array sends no pings, but the ad is still opened
                        // below.
                        if (track_click != null && track_click.length > 0) {
                            Logger.LOG(TAG, ">>>>>>++++++track_click.length ==" + track_click.length);
                            for (int i = 0; i < track_click.length; i++) {
                                Logger.LOG(TAG, ">>>>>>++++++track_click ==" + track_click[i]);
                                startInitIdolAdTrackDataTask(track_click[i], idolNewHttpsClient);
                            }

                        }

                        // When ad_cpa equals 1, the whole AdIdol is handed to DownloadCpaService.
                        // Any other value opens the landing page instead, and does nothing at all
                        // when that page is missing.
                        if (1 == ad_cpa) {
                            Logger.LOG(TAG, ">>>>>>++++++ad_cpa == AdIdol.AD_CPA_ON ==");

                            Intent mServiceIntent = new Intent();
                            mServiceIntent.setClass(IdolApplication.getContext(), DownloadCpaService.class);
                            Bundle mServiceBundle = new Bundle();
                            mServiceBundle.putParcelable("adIdol", adIdol);

                            mServiceIntent.putExtras(mServiceBundle);
                            // startService runs on every tap, so each repeated tap sends the
                            // AdIdol to the service again and fires the click pings again.
                            IdolApplication.getContext().startService(mServiceIntent);

                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++ad_cpa == AdIdol.AD_CPA_OFF ==");
                            if (ad_landingpage != null && !ad_landingpage.equalsIgnoreCase("") && !ad_landingpage.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++ad_landingpage ==" + ad_landingpage);
                                Intent mBrowserIntent = new Intent();
                                mBrowserIntent.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                // NEW_TASK is required because the activity is started from the
                                // application context rather than from an activity.
                                mBrowserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mBrowserIntent.putExtra("url", ad_landingpage);
                                IdolApplication.getContext().startActivity(mBrowserIntent);
                            }

                        }
                    }
                });

                        Logger.LOG(TAG, ">>>>>>++++++ TYPE_QUANZI_HUATI_MULTI_PHOTO >>>>>>");


                        // The avatar and name listeners only log. As clickable children, they keep
                        // taps in their own area away from the row listener above.
                        mQuanziHuatiPhotoViewHolder.userHeadImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Logger.LOG(TAG, ">>>>>>++++++userHeadImageView onClick>>>>>");
                            }
                        });

                        mQuanziHuatiPhotoViewHolder.quanziHuatiUserNameTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Logger.LOG(TAG, ">>>>>>++++++quanziHuatiUserNameTextView onClick>>>>>");

                            }
                        });




                        // Sends the same close broadcast as the native branch, with the same type
                        // and AdIdol extras.
                        mQuanziHuatiPhotoViewHolder.adDatacloseLinearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Logger.LOG(TAG, ">>>>>>++++++adDatacloseLinearLayout onClick>>>>>");
                                Intent mIntent = new Intent();
                                mIntent.setAction("idol_ad_close_dialog");
                                Bundle mBundle = new Bundle();
                                mBundle.putInt("type", type);
                                mBundle.putParcelable("adIdol", adIdol);
                                mIntent.putExtras(mBundle);
                                IdolApplication.getContext().sendBroadcast(mIntent);
                            }
                        });



                        // The essence badge is hidden, and the title and content follow the same
                        // three-case rules as in the native branch.
                        mQuanziHuatiPhotoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);

                        if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                            mQuanziHuatiPhotoViewHolder.quanziHuatiTitleTextView.setText(title);
                            mQuanziHuatiPhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);

                            mQuanziHuatiPhotoViewHolder.quanziHuatiTitleRelativeLayout.setVisibility(View.VISIBLE);


                            if (content != null && !content.equalsIgnoreCase("") && !content.equalsIgnoreCase("null")) {
                                mQuanziHuatiPhotoViewHolder.quanziHuaticontentTextView.setText(content);
                                mQuanziHuatiPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.VISIBLE);
                            } else {
                                mQuanziHuatiPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
                            }

                        } else {
                            if (content != null && !content.equalsIgnoreCase("") && !content.equalsIgnoreCase("null")) {
                                mQuanziHuatiPhotoViewHolder.quanziHuatiTitleTextView.setText(content);
                                mQuanziHuatiPhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
                                mQuanziHuatiPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);

                                mQuanziHuatiPhotoViewHolder.quanziHuatiTitleRelativeLayout.setVisibility(View.VISIBLE);

                            } else {
                                mQuanziHuatiPhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.GONE);
                                mQuanziHuatiPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);


                                mQuanziHuatiPhotoViewHolder.quanziHuatiTitleRelativeLayout.setVisibility(View.GONE);

                            }
                        }


                        // The title colour is set on every bind, so a recycled holder never keeps
                        // the previous row's colour. An is_vip of 1 selects the on colour, and any
                        // other value or a null author selects the off colour.
                        if (author != null && author.getIs_vip() == 1) {
                            Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
                            mQuanziHuatiPhotoViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
                            mQuanziHuatiPhotoViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
                        }


                        //**用户区 名+等级
                        if (author != null && author.getNickname() != null && !author.getNickname().equalsIgnoreCase("") && !author.getNickname().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++author != null>>>>>>");
                            // Only a non-empty nickname other than "null" is shown here. Otherwise
                            // the else branch hides the name view while keeping its space.
                            mQuanziHuatiPhotoViewHolder.quanziHuatiUserNameTextView.setText(author.getNickname());

                            mQuanziHuatiPhotoViewHolder.quanziHuatiUserNameTextView.setVisibility(View.VISIBLE);
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
                            mQuanziHuatiPhotoViewHolder.quanziHuatiUserNameTextView.setVisibility(View.INVISIBLE);
                        }




                        // The name colour uses the same VIP test as the title colour above, with
                        // its own pair of colours.
                        if (author != null && author.getIs_vip() == 1) {
                            Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
                            mQuanziHuatiPhotoViewHolder.quanziHuatiUserNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
                            mQuanziHuatiPhotoViewHolder.quanziHuatiUserNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
                        }


                        //用户头像
                        if (author != null && author.getImage() != null) {
                            Logger.LOG(TAG, ">>>>>>++++++author != null>>>>>>");
                            // Only the middle-size picture is used. A null author, a null image
                            // object, or an empty URL or "null" URL each show the default avatar
                            // instead.
                            String userHeadUrl = author.getImage().getMiddle_pic();
                            Logger.LOG(TAG, ">>>>>>++++++userHeadUrl ==" + userHeadUrl);
                            if (userHeadUrl != null && !userHeadUrl.equalsIgnoreCase("") && !userHeadUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++userHeadUrl != null>>>>>>");

                                ImageTagFactory imageTagFactory;
                                // Sized from the context, unlike the level icon, which uses
                                // levelImageSize.
                                imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
                                imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
                                ImageTag cardTag = imageTagFactory.build(userHeadUrl, context);

                                mQuanziHuatiPhotoViewHolder.userHeadImageView.setTag(cardTag);
                                // This callback only logs the status and does not change the
                                // avatar view.
                                IdolApplication.getImageLoader().getLoader().load(mQuanziHuatiPhotoViewHolder.userHeadImageView, needLoadNet, new OnImageLoadedListener() {
                                    @Override
                                    public void onImageLoaded(ImageView view, int status) {
                                        Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                        ImageTag imageTag = (ImageTag) view.getTag();
                                        Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                                        if (status == 1) {
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");


                                        } else if (status == 2) {
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");

                                        } else if (status == 3) {
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");


                                        } else if (status == 4) {
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");



                                        }
                                    }
                                });
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++userHeadUrl == null>>>>>>");
                                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mQuanziHuatiPhotoViewHolder.userHeadImageView), R.drawable.idol_userinfo_avatar_default);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
                            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mQuanziHuatiPhotoViewHolder.userHeadImageView), R.drawable.idol_userinfo_avatar_default);
                        }

                        //挂件
                        if (author != null) {
                            Logger.LOG(TAG, ">>>>>>++++++ author !=null>>>>>>");
                            // Pendant overlay. With a URL it is made visible and loaded. Without
                            // one, it is reset to the transparent drawable and made INVISIBLE, so
                            // no pendant from an earlier bind stays on screen.
                            String userPendantUrl = author.getPendant_img();
                            Logger.LOG(TAG, ">>>>>>++++++userPendantUrl ==" + userPendantUrl);
                            if (userPendantUrl != null && !userPendantUrl.equalsIgnoreCase("") && !userPendantUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++userPendantUrl != null>>>>>>");
                                // Made visible before the load, so the transparent placeholder is
                                // in place while the image arrives.
                                mQuanziHuatiPhotoViewHolder.userPendantImageView.setVisibility(View.VISIBLE);


                                ImageTagFactory imageTagFactory;
                                imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_user_head_transparent_default);
                                imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
                                ImageTag cardTag = imageTagFactory.build(userPendantUrl, context);

                                mQuanziHuatiPhotoViewHolder.userPendantImageView.setTag(cardTag);
                                IdolApplication.getImageLoader().getLoader().load(mQuanziHuatiPhotoViewHolder.userPendantImageView, needLoadNet, new OnImageLoadedListener() {
                                    @Override
                                    public void onImageLoaded(ImageView view, int status) {
                                        Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                        ImageTag imageTag = (ImageTag) view.getTag();
                                        Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                                        if (status == 1) {
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");


                                        } else if (status == 2) {
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");

                                        } else if (status == 3) {
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");


                                        } else if (status == 4) {
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");



                                        }
                                    }
                                });
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++userPendantUrl == null>>>>>>");
                                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mQuanziHuatiPhotoViewHolder.userPendantImageView), R.drawable.idol_user_head_transparent_default);
                                mQuanziHuatiPhotoViewHolder.userPendantImageView.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
                            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mQuanziHuatiPhotoViewHolder.userPendantImageView), R.drawable.idol_user_head_transparent_default);
                            mQuanziHuatiPhotoViewHolder.userPendantImageView.setVisibility(View.INVISIBLE);
                        }


                        if (author != null && author.getIs_fc() == 1) {//判断是否是FC
                            Logger.LOG(TAG, ">>>>>>++++++author == Fc用户>>>>>>");
                            mQuanziHuatiPhotoViewHolder.fcImageView.setVisibility(View.VISIBLE);
                        } else {
                            mQuanziHuatiPhotoViewHolder.fcImageView.setVisibility(View.GONE);
                        }

                        //头像区：认证等级区 +等级区 + 楼主、
                        int verifyOrLevel = 0; //默认为0  0-等级Icon Gone,1-认证Icon Gone
                        // verifyOrLevel picks which badges show. It is 0 when the author is VIP or
                        // has verify equal to 1 or 2, and 1 otherwise. Example: a non-VIP author
                        // with verify 0 gets 1, so the VIP and verify icons are hidden and the
                        // level icon is loaded instead.
                        if (author != null) {
                            Logger.LOG(TAG, ">>>>>>++++++author !=null>>>>>>");
                            mQuanziHuatiPhotoViewHolder.levelVerifyRelativeLayout.setVisibility(View.VISIBLE);
                            if (author != null && author.getIs_vip() == 1) {
                                Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
                                verifyOrLevel = 0;
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
                                if (author != null && author.getVerify() == 1) {
                                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                                    verifyOrLevel = 0;
                                } else if (author != null && author.getVerify() == 2) {
                                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                                    verifyOrLevel = 0;
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                                    verifyOrLevel = 1;
                                }
                            }

                            // Badge mode. The VIP icon and the verify icon each follow their own
                            // flag, and the level icon is always hidden. Example: a VIP author
                            // with verify 0 shows only the VIP icon.
                            if (0 == verifyOrLevel) {
                                if (author != null && author.getIs_vip() == 1) {
                                    Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
                                    mQuanziHuatiPhotoViewHolder.vipImageView.setVisibility(View.VISIBLE);
                                } else {
                                    mQuanziHuatiPhotoViewHolder.vipImageView.setVisibility(View.GONE);
                                }


                                if (author != null && author.getVerify() == 1) {
                                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                                    mQuanziHuatiPhotoViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                                } else if (author != null && author.getVerify() == 2) {
                                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                                    mQuanziHuatiPhotoViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                                } else {
                                    mQuanziHuatiPhotoViewHolder.verifyImageView.setVisibility(View.GONE);
                                }


                                // In both modes the admin icon follows qz_admin == 1. Any other
                                // value hides it.
                                if (author != null && author.getQz_admin() == 1) {
                                    Logger.LOG(TAG, ">>>>>>++++++author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");

                                    mQuanziHuatiPhotoViewHolder.quanziAdminImageView.setVisibility(View.VISIBLE);
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++~author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
                                    mQuanziHuatiPhotoViewHolder.quanziAdminImageView.setVisibility(View.GONE);
                                }


                                mQuanziHuatiPhotoViewHolder.userLevelImageView.setVisibility(View.GONE);

                            } else {

                                // Level mode. The VIP and verify icons are both hidden, and the
                                // level icon appears only when level_img is a non-empty string
                                // other than "null".
                                mQuanziHuatiPhotoViewHolder.vipImageView.setVisibility(View.GONE);
                                mQuanziHuatiPhotoViewHolder.verifyImageView.setVisibility(View.GONE);

                                if (author != null && author.getQz_admin() == 1) {
                                    Logger.LOG(TAG, ">>>>>>++++++author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");

                                    mQuanziHuatiPhotoViewHolder.quanziAdminImageView.setVisibility(View.VISIBLE);
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++~author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
                                    mQuanziHuatiPhotoViewHolder.quanziAdminImageView.setVisibility(View.GONE);
                                }


                                if (author != null && author.getLevel_img() != null && !author.getLevel_img().equalsIgnoreCase("") && !author.getLevel_img().equalsIgnoreCase("null")) {

                                    String userLevelImg = author.getLevel_img();//获取等级信息
                                    if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {

                                        Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
                                        mQuanziHuatiPhotoViewHolder.userLevelImageView.setVisibility(View.VISIBLE);

                                        // The level icon uses a square tag of levelImageSize on
                                        // each side, and it is loaded without a status callback.
                                        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(levelImageSize, levelImageSize, R.drawable.idol_user_head_transparent_default);
                                        imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);

                                        ImageTag levelTag = imageTagFactory.build(userLevelImg, context);


                                        mQuanziHuatiPhotoViewHolder.userLevelImageView.setTag(levelTag);
                                        IdolApplication.getImageLoader().getLoader().load(mQuanziHuatiPhotoViewHolder.userLevelImageView, needLoadNet);
                                    } else {
                                        Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
                                        mQuanziHuatiPhotoViewHolder.userLevelImageView.setVisibility(View.GONE);
                                    }

                                } else {
                                    mQuanziHuatiPhotoViewHolder.userLevelImageView.setVisibility(View.GONE);

                                }


                            }


                        } else {
                            // No author. The badge row and each icon in it are hidden, so nothing
                            // from an earlier bind of this holder remains.
                            Logger.LOG(TAG, ">>>>>>++++++author ==null>>>>>>");
                            mQuanziHuatiPhotoViewHolder.levelVerifyRelativeLayout.setVisibility(View.GONE);
                            mQuanziHuatiPhotoViewHolder.vipImageView.setVisibility(View.GONE);
                            mQuanziHuatiPhotoViewHolder.verifyImageView.setVisibility(View.GONE);
                            mQuanziHuatiPhotoViewHolder.quanziAdminImageView.setVisibility(View.GONE);
                            mQuanziHuatiPhotoViewHolder.userLevelImageView.setVisibility(View.GONE);
                        }

                        //发帖时间
                        if (timeType == "public_time") {
                            // public_time mode. The post time and sysTime must both be present.
                            // Either one failing to parse as a long is caught, and the view is
                            // left INVISIBLE.
                            if (publishTime != null && !publishTime.equalsIgnoreCase("") && !publishTime.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++public_time != null>>>>>>");
                                if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
                                    Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>");
                                    try {

                                        // friendlyTimeBefor receives the post time and the
                                        // reference time, both parsed with Long.parseLong. A value
                                        // such as "abc" throws NumberFormatException, which the
                                        // catch below handles.
                                        mQuanziHuatiPhotoViewHolder.quanziHuatiPublishTimeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(publishTime), Long.parseLong(sysTime)));
                                        mQuanziHuatiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        mQuanziHuatiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>");
                                    mQuanziHuatiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++public_time == null>>>>>>");
                                mQuanziHuatiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
                            }
                        } else if (timeType == "recom_time") {
                            // recom_time mode. The same checks as above apply, but with recomTime
                            // as the displayed time.
                            if (recomTime != null && !recomTime.equalsIgnoreCase("") && !recomTime.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++recom_time != null>>>>>>");
                                if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
                                    Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>");
                                    try {
                                        mQuanziHuatiPhotoViewHolder.quanziHuatiPublishTimeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(recomTime), Long.parseLong(sysTime)));
                                        mQuanziHuatiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        mQuanziHuatiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>");
                                    mQuanziHuatiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++recom_time == null>>>>>>");
                                mQuanziHuatiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            // Any other timeType also shows recomTime, so the recommendation time
                            // is the default choice.
                            if (recomTime != null && !recomTime.equalsIgnoreCase("") && !recomTime.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++recom_time != null>>>>>>");
                                if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
                                    Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>");
                                    try {

                                        mQuanziHuatiPhotoViewHolder.quanziHuatiPublishTimeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(recomTime), Long.parseLong(sysTime)));
                                        mQuanziHuatiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        mQuanziHuatiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>");
                                    mQuanziHuatiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++recom_time == null>>>>>>");
                                mQuanziHuatiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
                            }
                        }


                        //图片
                        String adImgUrl = null;
                        // The displayed image is the first entry of ad_img_path_arr, and
                        // ad_img_path is only logged. Example: three URLs give index 0. A null or
                        // empty array leaves adImgUrl null, and the placeholder is shown.
                        int totalimageNum = 0;

                        if (ad_img_path_arr != null) {
                            Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
                            totalimageNum = ad_img_path_arr.length;
                            Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + totalimageNum);

                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
                        }

                        // The loop assigns only when j is 0, so every later entry is ignored.
                        for (int j = 0; j < totalimageNum; j++) {
                            if (j == 0) {
                                Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft>>>>>>");
                                adImgUrl = ad_img_path_arr[j];

                            }

                        }



                        Logger.LOG(TAG, ">>>>>>++++++ adImgUrl ==" + adImgUrl);

                        if (adImgUrl != null && !adImgUrl.equalsIgnoreCase("") && !adImgUrl.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++adImgUrl != null>>>>>>");

                            ImageTagFactory imageTagFactory;
                            // Both dimensions go to the tag here. If either one is not positive,
                            // the factory takes its size from the context.
                            if (imageWidth > 0 && imageHeight > 0) {
                                imageTagFactory = ImageTagFactory.newInstance(imageWidth, imageHeight, R.drawable.idol_photo_loading_default_black40);
                            } else {
                                imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                            }
                            imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                            ImageTag cardTag = imageTagFactory.build(adImgUrl, context);
                            cardTag.setImageScaleType(10074);

                            mQuanziHuatiPhotoViewHolder.photoImageView.setTag(cardTag);
                            // This callback runs the same resize for each of the four statuses.
                            // The comments in the status 1 branch explain the guard and the
                            // calculation.
                            IdolApplication.getImageLoader().getLoader().load(mQuanziHuatiPhotoViewHolder.photoImageView, needLoadNet, new OnImageLoadedListener() {
                                @Override
                                public void onImageLoaded(ImageView view, int status) {
                                    Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                    ImageTag imageTag = (ImageTag) view.getTag();
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                                    if (status == 1) {
                                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");

                                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT adIdol==" + String.valueOf(adIdol));
                                        // Both ad dimensions and the row width must be positive
                                        // before the division below can run. Otherwise the view keeps its current
                                        // height. The same resize runs for all four statuses,
                                        // failure included, so the slot takes the ad's shape
                                        // whether or not the bitmap arrived.
                                        if (imageWidth > 0 && adIdol != null && adIdol.getAd_img_width() > 0 && adIdol.getAd_img_height() > 0) {
                                            int adImageWidth = adIdol.getAd_img_width();
                                            int adImageHeight = adIdol.getAd_img_height();

                                            // Height keeps the ad's aspect ratio at the given row
                                            // width, in float so the ratio is not truncated to 0
                                            // or 1 first. Example: imageWidth 720 with an ad of
                                            // 640x360 gives 720 * 0.5625 = 405. Through the
                                            // shorter convert overload imageWidth is 0, and the
                                            // resize is skipped.
                                            int aspectRadioHeight = (int) (imageWidth * ((float) adImageHeight / adImageWidth));


                                            ViewGroup.LayoutParams imageViewLayoutParams = mQuanziHuatiPhotoViewHolder.photoImageView.getLayoutParams();
                                            imageViewLayoutParams.height = aspectRadioHeight;
                                            mQuanziHuatiPhotoViewHolder.photoImageView.setLayoutParams(imageViewLayoutParams);
                                            // Photo visibility is set only on this resize path.
                                            // When the guard fails, the view keeps the visibility
                                            // it had before.
                                            mQuanziHuatiPhotoViewHolder.photoImageView.setVisibility(View.VISIBLE);
                                        }


                                    } else if (status == 2) {
                                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");

                                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED adIdol==" + String.valueOf(adIdol));
                                        if (imageWidth > 0 && adIdol != null && adIdol.getAd_img_width() > 0 && adIdol.getAd_img_height() > 0) {
                                            int adImageWidth = adIdol.getAd_img_width();
                                            int adImageHeight = adIdol.getAd_img_height();

                                            int aspectRadioHeight = (int) (imageWidth * ((float) adImageHeight / adImageWidth));


                                            ViewGroup.LayoutParams imageViewLayoutParams = mQuanziHuatiPhotoViewHolder.photoImageView.getLayoutParams();
                                            imageViewLayoutParams.height = aspectRadioHeight;
                                            mQuanziHuatiPhotoViewHolder.photoImageView.setLayoutParams(imageViewLayoutParams);
                                            mQuanziHuatiPhotoViewHolder.photoImageView.setVisibility(View.VISIBLE);
                                        }
                                    } else if (status == 3) {
                                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");

                                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED adIdol==" + String.valueOf(adIdol));
                                        if (imageWidth > 0 && adIdol != null && adIdol.getAd_img_width() > 0 && adIdol.getAd_img_height() > 0) {
                                            int adImageWidth = adIdol.getAd_img_width();
                                            int adImageHeight = adIdol.getAd_img_height();

                                            int aspectRadioHeight = (int) (imageWidth * ((float) adImageHeight / adImageWidth));


                                            ViewGroup.LayoutParams imageViewLayoutParams = mQuanziHuatiPhotoViewHolder.photoImageView.getLayoutParams();
                                            imageViewLayoutParams.height = aspectRadioHeight;
                                            mQuanziHuatiPhotoViewHolder.photoImageView.setLayoutParams(imageViewLayoutParams);
                                            mQuanziHuatiPhotoViewHolder.photoImageView.setVisibility(View.VISIBLE);
                                        }

                                    } else if (status == 4) {
                                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");

                                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL adIdol==" + String.valueOf(adIdol));
                                        if (imageWidth > 0 && adIdol != null && adIdol.getAd_img_width() > 0 && adIdol.getAd_img_height() > 0) {
                                            int adImageWidth = adIdol.getAd_img_width();
                                            int adImageHeight = adIdol.getAd_img_height();

                                            int aspectRadioHeight = (int) (imageWidth * ((float) adImageHeight / adImageWidth));


                                            ViewGroup.LayoutParams imageViewLayoutParams = mQuanziHuatiPhotoViewHolder.photoImageView.getLayoutParams();
                                            imageViewLayoutParams.height = aspectRadioHeight;
                                            mQuanziHuatiPhotoViewHolder.photoImageView.setLayoutParams(imageViewLayoutParams);
                                            mQuanziHuatiPhotoViewHolder.photoImageView.setVisibility(View.VISIBLE);
                                        }


                                    }
                                }
                            });
                        } else {
                            // No usable ad image URL, so the placeholder drawable is shown and
                            // nothing is loaded from the network.
                            Logger.LOG(TAG, ">>>>>>++++++adImgUrl == null>>>>>>");
                            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mQuanziHuatiPhotoViewHolder.photoImageView), R.drawable.idol_photo_loading_default_black40);
                        }


                        // 曝光统计只上报一次
                        if (track_impr_on == 1) {
                            Logger.LOG(TAG, ">>>>>>++++++AdIdol.TRACK_IMPR_ON>>>>>>");
                            // The flag is cleared on the AdIdol before any ping is sent. A later
                            // convert with the same object reads 0 and skips this block, while the
                            // captured local copy lets this bind continue.
                            adIdol.setTrack_impr_on(0);
                            // Pre-impression URLs are started before the impression URLs. Each one
                            // runs on its own thread, though, so the order in which the requests
                            // arrive is not fixed.
                            if (track_impr_pre != null && track_impr_pre.length > 0) {
                                Logger.LOG(TAG, ">>>>>>++++++track_impr_pre.length ==" + track_impr_pre.length);
                                for (int i = 0; i < track_impr_pre.length; i++) {
                                    Logger.LOG(TAG, ">>>>>>++++++track_impr_pre ==" + track_impr_pre[i]);
                                    startInitIdolAdTrackDataTask(track_impr_pre[i], idolNewHttpsClient);
                                }

                            }

                            if (track_impr != null && track_impr.length > 0) {
                                Logger.LOG(TAG, ">>>>>>++++++track_impr.length ==" + track_impr.length);
                                for (int i = 0; i < track_impr.length; i++) {
                                    Logger.LOG(TAG, ">>>>>>++++++track_impr ==" + track_impr[i]);
                                    startInitIdolAdTrackDataTask(track_impr[i], idolNewHttpsClient);
                                }

                            }
                        }

            }
        }

    }



    /**
     * Starts a tracking request and returns at once. A URL that is null, empty or "null" starts no
     * thread. The result of the request is never reported back to the caller.
     */
    public static void startInitIdolAdTrackDataTask(String trackUrl, HttpClient idolNewHttpsClient) {
        Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask>>>>>>>>>>>>>");
          if (  !TextUtils.isEmpty(trackUrl) && !trackUrl.equalsIgnoreCase("null")) {
           Logger.LOG(TAG, ">>>>++++++trackUrl !=null++++++>>>>>>");
            // For URLs from either of two specific tracking hosts that end with the $TS
            // placeholder, every $TS is replaced with the current epoch milliseconds, so the ping
            // carries its send time. All other URLs are sent unchanged.
            if (trackUrl != null && trackUrl.startsWith("http://et.w.inmobi.com") && trackUrl.endsWith("$TS")) {
                Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl.startsWith(\"http://et.w.inmobi.com\")>>>>>>>>>>>>>");
                Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl.endsWith(\"$TS\")>>>>>>>>>>>>>");
                trackUrl = trackUrl.replace("$TS", System.currentTimeMillis() + "");
            } else if (trackUrl != null && trackUrl.startsWith("http://c.w.inmobi.com") && trackUrl.endsWith("$TS")) {
                Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl.startsWith(\"http://c.w.inmobi.com\")>>>>>>>>>>>>>");
                Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl.endsWith(\"$TS\")>>>>>>>>>>>>>");
                trackUrl = trackUrl.replace("$TS", System.currentTimeMillis() + "");
            } else {
                Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl other>>>>>>");
            }

            Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl ==" + trackUrl);
            // A new thread is started for each URL, with no pooling and no limit. Every thread
            // receives the same HttpClient instance.
            InitIdolAdTrackDataTask mInitTask = new InitIdolAdTrackDataTask(trackUrl, idolNewHttpsClient);
            mInitTask.start();
        }
    }


    /**
     * Background thread that makes one GET request to trackUrl and only logs the outcome.
     */
    static class InitIdolAdTrackDataTask extends Thread {
        /**
         * Set by the constructor. The setters only take effect if they are called before start.
         */
        private String trackUrl;


        public String getTrackUrl() {
            return trackUrl;
        }

        public void setTrackUrl(String trackUrl) {
            this.trackUrl = trackUrl;
        }

        public HttpClient getIdolNewHttpsClient() {
            return idolNewHttpsClient;
        }

        public void setIdolNewHttpsClient(HttpClient idolNewHttpsClient) {
            this.idolNewHttpsClient = idolNewHttpsClient;
        }

        private HttpClient idolNewHttpsClient;

        public InitIdolAdTrackDataTask(String trackUrl, HttpClient idolNewHttpsClient) {
            this.trackUrl = trackUrl;
            this.idolNewHttpsClient = idolNewHttpsClient;
        }

        @Override
        public void run() {
            // Thread.run does nothing here, because this thread was created without a Runnable
            // target.
            super.run();
            InputStream is = null;
            try {
                // HttpGet throws IllegalArgumentException for a malformed URL, and the catch below
                // handles that the same way as network errors.
                HttpGet get = new HttpGet(trackUrl);
                final HttpResponse response = idolNewHttpsClient.execute(get);
                final int status_code = response.getStatusLine().getStatusCode();
                Logger.LOG(TAG, ">>>>>>++++++++++++++++++InitIdolAdTrackDataTask status_code ==" + status_code);
                // Only a 200 reply has its body read, decoded as UTF-8 and logged. For any other
                // status code only the code is logged, and the entity is not read.
                if (status_code == 200) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++++++++InitIdolAdTrackDataTask status_code == HttpStatus.SC_OK==");
                    is = response.getEntity().getContent();
                    String resultBundleStr = IdolUtil.getStreamTostr(is, "UTF-8");
                    Logger.LOG(TAG, ">>>>++++++InitIdolAdTrackDataTask response ==" + resultBundleStr);


                } else {
                    Logger.LOG(TAG, ">>>>>>++++++++++++++++++InitIdolAdTrackDataTask status_code != HttpStatus.SC_OK==");

                }
            } catch (Exception e) {
                // Failures are printed and then dropped. The request is not retried, and the
                // caller is not informed.
                e.printStackTrace();

            } finally {
                //关闭低层流。
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }



}
