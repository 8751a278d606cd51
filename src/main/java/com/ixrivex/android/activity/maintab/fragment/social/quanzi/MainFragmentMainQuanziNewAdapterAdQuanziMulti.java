/*
 * Binds one ad entry onto a reused view holder and reports the ad's tracking URLs over HTTP; the
 * entry is shown like a feed post with a title, an author row and up to three photos. convert
 * reads the message's AdIdol and, only when one is present, wires the click handlers, fills text,
 * author badges, timestamp and photos, and fires the impression trackers once. Every tracking URL
 * goes through startInitIdolAdTrackDataTask, which fills a "$TS" timestamp placeholder for two
 * host prefixes and starts one InitIdolAdTrackDataTask thread per URL. Those threads share the
 * HttpClient handed to convert, and nothing waits for their results.
 */
package com.ixrivex.android.activity.maintab.fragment.social.quanzi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

public class MainFragmentMainQuanziNewAdapterAdQuanziMulti {

    /**
     * Log tag shared by convert, the tracking helper and the worker thread, so all output from
     * this class can be filtered under one name.
     */
    public static final String TAG = "MainFragmentMainQuanziNewAdapterAdQuanziMulti";

    /**
     * Holds the widgets of one list row so convert can set them without looking the views up
     * again. convert reads these fields without null checks, so every widget it touches must be
     * assigned before the first call; the others are kept here but convert does not read them.
     */
    public static class QuanziHuatiMultiPhotoViewHolder {
        /**
         * Whole-row container; its click listener is the ad click, and each bind replaces it.
         */
        LinearLayout rootViewLinearLayout;

        View lineBottomRelativeLayoutView;


        /**
         * Tapping this area broadcasts a close request for the ad rather than closing anything
         * itself.
         */
        LinearLayout adDatacloseLinearLayout;
        ImageView adIdolcloseImageView;


        RelativeLayout userHeadRelativeLayout;
        ImageView userHeadImageView;
        /**
         * Overlay drawn on the avatar; when hidden it uses INVISIBLE, so its space is kept.
         */
        ImageView userPendantImageView;
        ImageView fcImageView;


        View lineBottomView;


        LinearLayout quanziHuatiTitleLinearLayout;
        ImageView quanziHuatiTitleEssenceImageView;
        RelativeLayout quanziHuatiTitleRelativeLayout;
        TextView quanziHuatiTitleTextView;

        LinearLayout quanziHuaticontentLinearLayout;
        TextView quanziHuaticontentTextView;

        View lineTopView;

        LinearLayout photoLinearLayout;
        ImageView photoLeftImageView;
        ImageView photoMiddleImageView;
        ImageView photoRightImageView;

        /**
         * Badge strip for VIP, verification, admin and level; it goes GONE as a whole when there
         * is no author.
         */
        RelativeLayout levelVerifyRelativeLayout;
        ImageView userLevelImageView;
        ImageView quanziAdminImageView;
        ImageView vipImageView;
        ImageView verifyImageView;

        TextView quanziHuatiUserNameTextView;
        TextView quanziHuatiPublishTimeTextView;


    }



    /**
     * Fills the holder from quanziHuatiMessage and installs its listeners. context supplies colors
     * and image tag factories, sysTime is the reference time for the relative timestamp, width
     * sizes the square level badge, type is forwarded in the close broadcast, and isScrollStop is
     * passed straight to every image load. It changes views, so it belongs on the UI thread; the
     * tracking requests it starts run on their own threads.
     */
    public static void convert(final Context context, QuanziHuatiMessage quanziHuatiMessage, final QuanziHuatiMultiPhotoViewHolder quanziHuatiMultiPhotoViewHolder, final HttpClient idolNewHttpsClient ,String sysTime , final int width, final String is_top_or_essence_public_or_recom_time ,final int type, final boolean isScrollStop ){
        Logger.LOG(TAG,">>>>>>++++++MainFragmentMainQuanziNewAdapterAdQuanziMulti convert>>>>>>");

        final String _id = quanziHuatiMessage.get_id();
        String public_time = quanziHuatiMessage.getPublic_time();
        String recom_time = quanziHuatiMessage.getRecom_time();
        String text = quanziHuatiMessage.getText();
        String title = quanziHuatiMessage.getTitle();
        int is_top = quanziHuatiMessage.getIstop();
        int is_essence = quanziHuatiMessage.getIsessence();
        String userid = quanziHuatiMessage.getUserid();
        int commentNum = quanziHuatiMessage.getComment_num();
        // author may be null; each later use checks it, and a null author hides the name, pendant
        // and badges and shows the default avatar.
        final UserInfo author = quanziHuatiMessage.getUserinfo();
        final ImgItemwithId images[] = quanziHuatiMessage.getImages();
        int video_status = quanziHuatiMessage.getVideo_status();
        int video_progress = quanziHuatiMessage.getVideo_progress();
        String videoid = quanziHuatiMessage.getVideoid();
        StarPlanVideoDetailResponse starPlanVideoDetailResponse = quanziHuatiMessage.getVideo();
        IdolVideoLocal idolVideoLocal = quanziHuatiMessage.getIdolVideoLocal();

        Logger.LOG(TAG,">>>>>>++++++_id =="+_id);
        Logger.LOG(TAG,">>>>>>++++++public_time =="+public_time);
        Logger.LOG(TAG,">>>>>>++++++recom_time =="+recom_time);
        Logger.LOG(TAG,">>>>>>++++++text =="+text);
        Logger.LOG(TAG,">>>>>>++++++title =="+title);
        Logger.LOG(TAG,">>>>>>++++++is_top =="+is_top);
        Logger.LOG(TAG,">>>>>>++++++is_essence =="+is_essence);
        Logger.LOG(TAG,">>>>>>++++++userid =="+userid);
        Logger.LOG(TAG,">>>>>>++++++commentNum =="+commentNum);
        Logger.LOG(TAG,">>>>>>++++++author =="+author);
        if(images != null){
            Logger.LOG(TAG,">>>>>>++++++images.length =="+images.length);
        }else {
            Logger.LOG(TAG,">>>>>>++++++images ==null>>>>>>");
        }
        Logger.LOG(TAG,">>>>>>++++++video_status =="+video_status);
        Logger.LOG(TAG,">>>>>>++++++++++++++++++video_progress =="+video_progress);
        Logger.LOG(TAG,">>>>>>++++++videoid =="+videoid);
        Logger.LOG(TAG,">>>>>>++++++starPlanVideoDetailResponse =="+starPlanVideoDetailResponse);
        Logger.LOG(TAG,">>>>>>++++++idolVideoLocal =="+idolVideoLocal);

        // Everything below, including the text, author and photo binding, sits inside the check on
        // this ad, so a message without an AdIdol leaves the holder's views and listeners
        // untouched by this call.
        final AdIdol adIdol = quanziHuatiMessage.getAdIdol();

        Logger.LOG(TAG,">>>>>>>>>>>++++++adIdol =="+adIdol);

        if(adIdol != null) {
            Logger.LOG(TAG, ">>>>>>++++++needIdolAdNormal adIdol !=null>>>>>");

            int ad_type = adIdol.getAd_type();
            int ad_location = adIdol.getAd_location();
            String ad_img = adIdol.getAd_img();
            String ad_img_arr[] = adIdol.getAd_img_arr();
            String ad_html = adIdol.getAd_html();
            final String ad_landingpage = adIdol.getAd_landingpage();
            // These arrays and the ad fields the listener uses are final so the anonymous click
            // listener can capture them; the listener reads them when the row is tapped, not when
            // it is bound.
            final String track_impr_pre[] = adIdol.getTrack_impr_pre();
            final String track_impr[] = adIdol.getTrack_impr();
            final String track_click[] = adIdol.getTrack_click();
            String ad_description = adIdol.getAd_description();
            final int ad_cpa = adIdol.getAd_cpa();
            String ad_cpa_url = adIdol.getAd_cpa_url();
            String ad_cpa_app_name = adIdol.getAd_cpa_app_name();
            String ad_cpa_icon_url = adIdol.getAd_cpa_icon_url();
            String ad_cpa_package_name = adIdol.getAd_cpa_package_name();
            String ad_cpa_file_length = adIdol.getAd_cpa_file_length();
            String track_download_complete[] = adIdol.getTrack_download_complete();
            String track_setup_open[] = adIdol.getTrack_setup_open();
            // A value of 1 means impression trackers still have to be sent for this AdIdol; the
            // block at the end of convert checks it and clears the flag on the object.
            int track_impr_on = adIdol.getTrack_impr_on();

            Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_type ==" + ad_type);
            Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_location ==" + ad_location);
            Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_img ==" + ad_img);
            Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_img_arr ==" + ad_img_arr);
            Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_html ==" + ad_html);
            Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_landingpage ==" + ad_landingpage);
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


            // setOnClickListener replaces any listener from an earlier bind, so a reused row
            // always reacts with the current ad's trackers and target.
            quanziHuatiMultiPhotoViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");

                    // Each click tracker gets its own request thread, started before navigation.
                    // The tap never waits for these requests, and a failing tracker only prints a
                    // stack trace.
                    if (track_click != null && track_click.length > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++track_click.length ==" + track_click.length);
                        for (int i = 0; i < track_click.length; i++) {
                            Logger.LOG(TAG, ">>>>>>++++++track_click ==" + track_click[i]);
                            startInitIdolAdTrackDataTask(track_click[i], idolNewHttpsClient);
                        }
                    }
                    // A value of 1 selects the download path: the whole AdIdol travels as a
                    // Parcelable extra to DownloadCpaService, which works from the fields carried
                    // in it. Any other value opens the landing page instead.
                    if (ad_cpa == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++ad_cpa == AdIdol.AD_CPA_ON ==");
                        Intent intent = new Intent();
                        intent.setClass(IdolApplication.getContext(), DownloadCpaService.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("adIdol", adIdol);
                        intent.putExtras(bundle);
                        IdolApplication.getContext().startService(intent);

                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++ad_cpa == AdIdol.AD_CPA_OFF ==");
                        // A landing page counts as missing when it is null, empty or the literal
                        // text "null" in any letter case, the same test used for string fields
                        // throughout this class. With no landing page, a tap only fires the
                        // trackers.
                        if (ad_landingpage != null && !ad_landingpage.equalsIgnoreCase("") && !ad_landingpage.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++ad_landingpage ==" + ad_landingpage);
                            Intent intent = new Intent();
                            intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started
                            // from the application context rather than from an activity; without
                            // it Android rejects the start.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("url", ad_landingpage);
                            IdolApplication.getContext().startActivity(intent);
                        }
                    }
                }
            });


        Logger.LOG(TAG,">>>>>>++++++ TYPE_QUANZI_HUATI_MULTI_PHOTO >>>>>>");

        // These two listeners make the avatar and nickname clickable, but their handlers only
        // write a log line, so taps on them do not reach the row's ad click.
        quanziHuatiMultiPhotoViewHolder.userHeadImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG,">>>>>>++++++userHeadImageView onClick>>>>>");

            }
        });

        quanziHuatiMultiPhotoViewHolder.quanziHuatiUserNameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG,">>>>>>++++++quanziHuatiUserNameTextView onClick>>>>>");
            }
        });

        // The close is not handled here. A broadcast with action "idol_ad_close_dialog" carries
        // the row type and the AdIdol, and whichever receiver is registered for that action
        // decides what happens.
        quanziHuatiMultiPhotoViewHolder.adDatacloseLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG,">>>>>>++++++adDatacloseLinearLayout onClick>>>>>");
                Intent intent = new Intent();
                intent.setAction("idol_ad_close_dialog");
                Bundle bundle = new Bundle();
                bundle.putInt("type",type);
                bundle.putParcelable("adIdol", adIdol);
                intent.putExtras(bundle);
                IdolApplication.getContext().sendBroadcast(intent);
            }
        });


        // The essence badge is hidden for every ad row, whatever the message's essence flag.
        quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
        // There are three layouts. With a title, the title view shows it and the content view
        // shows the text if there is any. With only text, the text moves up into the title view
        // and the content view hides. With neither, the whole title block hides. For example,
        // title "A" with text "null" shows only "A" in the title view.
        if(title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")){



            quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleTextView.setText(title);


            quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
            quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleRelativeLayout.setVisibility(View.VISIBLE);
            if(text != null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")){


                quanziHuatiMultiPhotoViewHolder.quanziHuaticontentTextView.setText(text);


                quanziHuatiMultiPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.VISIBLE);
            }else{
                quanziHuatiMultiPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
            }
        }else if(text != null  && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")){



            quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleTextView.setText(text);


            quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
            quanziHuatiMultiPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
            quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleRelativeLayout.setVisibility(View.VISIBLE);
        }else{
            quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleTextView.setVisibility(View.GONE);
            quanziHuatiMultiPhotoViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
            quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleRelativeLayout.setVisibility(View.GONE);
        }
        // Title color follows the VIP flag, where 1 means VIP; a null author counts as non-VIP.
        if(author != null && author.getIs_vip() == 1){
            Logger.LOG(TAG,">>>>>>++++++author == 会员用户>>>>>>");
            quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));
        }else{
            Logger.LOG(TAG,">>>>>>++++++author == 非会员用户>>>>>>");
            quanziHuatiMultiPhotoViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
        }
        // The nickname must pass the same null, empty and "null" test. Otherwise the name view
        // goes INVISIBLE, which keeps its space so the row layout does not shift.
        if(author != null && author.getNickname() != null && !author.getNickname().equalsIgnoreCase("") && !author.getNickname().equalsIgnoreCase("null")){
            Logger.LOG(TAG,">>>>>>++++++author != null>>>>>>");

            quanziHuatiMultiPhotoViewHolder.quanziHuatiUserNameTextView.setText(author.getNickname());




            quanziHuatiMultiPhotoViewHolder.quanziHuatiUserNameTextView.setVisibility(View.VISIBLE);
        }else{
            Logger.LOG(TAG,">>>>>>++++++author == null>>>>>>");

            quanziHuatiMultiPhotoViewHolder.quanziHuatiUserNameTextView.setVisibility(View.INVISIBLE);
        }
        // Second VIP check, this time coloring the nickname with the name colors instead of the
        // title colors.
        if(author != null && author.getIs_vip() == 1){
            Logger.LOG(TAG,">>>>>>++++++author == 会员用户>>>>>>");
            quanziHuatiMultiPhotoViewHolder.quanziHuatiUserNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
        }else{
            Logger.LOG(TAG,">>>>>>++++++author == 非会员用户>>>>>>");
            quanziHuatiMultiPhotoViewHolder.quanziHuatiUserNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
        }

        // The avatar uses the middle-size picture from the author's image. A missing author, image
        // or URL falls back to the default avatar drawable.
        if(author != null && author.getImage() != null){
            Logger.LOG(TAG,">>>>>>++++++author != null>>>>>>");
            String userHeadUrl = author.getImage().getMiddle_pic();
            Logger.LOG(TAG, ">>>>>>++++++userHeadUrl ==" + userHeadUrl);
            if(userHeadUrl != null && !userHeadUrl.equalsIgnoreCase("") && !userHeadUrl.equalsIgnoreCase("null")){
                Logger.LOG(TAG, ">>>>>>++++++userHeadUrl != null>>>>>>");

                // The default avatar serves as both loading placeholder and error image, so a
                // failed download looks the same as a user without an avatar.
                ImageTagFactory userHeadimageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
                userHeadimageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
                ImageTag tag = userHeadimageTagFactory.build(userHeadUrl, context);
                // The ImageTag is stored on the view before load because the callback below casts
                // view.getTag() to ImageTag; any other object in the tag would throw
                // ClassCastException there.
                quanziHuatiMultiPhotoViewHolder.userHeadImageView.setTag(tag);

                // Status codes 1 to 4 are only logged, as default, cached, loaded and load failure
                // according to the log text; the callback changes no view.
                IdolApplication.getImageLoader().getLoader().load(quanziHuatiMultiPhotoViewHolder.userHeadImageView, isScrollStop, new OnImageLoadedListener() {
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
            }else{
                Logger.LOG(TAG, ">>>>>>++++++userHeadUrl == null>>>>>>");
                // Puts the default avatar in place through the loader's resource path, so the view
                // shows it even though no download is started.
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(quanziHuatiMultiPhotoViewHolder.userHeadImageView), R.drawable.idol_userinfo_avatar_default);
            }
        }else{
            Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(quanziHuatiMultiPhotoViewHolder.userHeadImageView), R.drawable.idol_userinfo_avatar_default);
        }

        // The pendant overlay shows only with a usable URL. Otherwise it gets the transparent
        // default and goes INVISIBLE, keeping its slot on the avatar.
        if(author != null){
            Logger.LOG(TAG,">>>>>>++++++ author !=null>>>>>>");
            String userPendantUrl = author.getPendant_img();
            Logger.LOG(TAG, ">>>>>>++++++userPendantUrl ==" + userPendantUrl);
            if(userPendantUrl != null && !userPendantUrl.equalsIgnoreCase("") && !userPendantUrl.equalsIgnoreCase("null")){
                Logger.LOG(TAG, ">>>>>>++++++userPendantUrl != null>>>>>>");

                quanziHuatiMultiPhotoViewHolder.userPendantImageView.setVisibility(View.VISIBLE);

                ImageTagFactory userPendantimageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_user_head_transparent_default);
                userPendantimageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
                ImageTag tag = userPendantimageTagFactory.build(userPendantUrl, context);
                quanziHuatiMultiPhotoViewHolder.userPendantImageView.setTag(tag);


                IdolApplication.getImageLoader().getLoader().load(quanziHuatiMultiPhotoViewHolder.userPendantImageView, isScrollStop, new OnImageLoadedListener() {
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
            }else{
                Logger.LOG(TAG, ">>>>>>++++++userPendantUrl == null>>>>>>");
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(quanziHuatiMultiPhotoViewHolder.userPendantImageView), R.drawable.idol_user_head_transparent_default);
                quanziHuatiMultiPhotoViewHolder.userPendantImageView.setVisibility(View.INVISIBLE);
            }
        }else{
            Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(quanziHuatiMultiPhotoViewHolder.userPendantImageView), R.drawable.idol_user_head_transparent_default);
            quanziHuatiMultiPhotoViewHolder.userPendantImageView.setVisibility(View.INVISIBLE);
        }

        // The fc badge shows only when is_fc is 1, and a null author hides it.
        if(author != null && author.getIs_fc() == 1){
            Logger.LOG(TAG,">>>>>>++++++author == Fc用户>>>>>>");
            quanziHuatiMultiPhotoViewHolder.fcImageView.setVisibility(View.VISIBLE);
        }else{
            quanziHuatiMultiPhotoViewHolder.fcImageView.setVisibility(View.GONE);
        }

        // With an author, the badge strip is visible, and which badges inside it show is decided
        // below.
        if(author != null){
            Logger.LOG(TAG,">>>>>>++++++author !=null>>>>>>");
            quanziHuatiMultiPhotoViewHolder.levelVerifyRelativeLayout.setVisibility(View.VISIBLE);

            // needVip decides which badge set appears, not just the VIP badge: it is true for a
            // VIP author, or for verify 1 or 2. Example: a non-VIP author with verify 2 gives
            // true, so the verify badge shows and the level badge hides. A non-VIP author with
            // verify 0 gives false, so the level badge may show.
            boolean needVip = false;
            if(author != null && author.getIs_vip() == 1){
                Logger.LOG(TAG,">>>>>>++++++author == 会员用户>>>>>>");
                needVip = true;
            }else{
                Logger.LOG(TAG,">>>>>>++++++author == 非会员用户>>>>>>");
                boolean needVerify = false;
                if(author != null && author.getVerify() == 1){
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                    needVerify = true;
                }else if(author != null && author.getVerify() == 2) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                    needVerify = true;
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                    needVerify = false;
                }
                if(needVerify) {
                    needVip = true;
                }else{
                    needVip = false;
                }
            }
            // In this branch the vip, verify and admin badges each follow their own flag, and the
            // level badge always hides, so the vip and verify badges never share the strip with
            // the level image.
            if(needVip){
                if(author != null && author.getIs_vip() == 1){
                    Logger.LOG(TAG,">>>>>>++++++author == 会员用户>>>>>>");
                    quanziHuatiMultiPhotoViewHolder.vipImageView.setVisibility(View.VISIBLE);
                }else {
                    quanziHuatiMultiPhotoViewHolder.vipImageView.setVisibility(View.GONE);
                }
                if(author != null && author.getVerify() == 1){
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");


                    quanziHuatiMultiPhotoViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                }else if(author != null && author.getVerify() == 2){
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");


                    quanziHuatiMultiPhotoViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                }else{
                    quanziHuatiMultiPhotoViewHolder.verifyImageView.setVisibility(View.GONE);
                }

                if (author != null && author.getQz_admin() == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");


                    quanziHuatiMultiPhotoViewHolder.quanziAdminImageView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++~author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");


                    quanziHuatiMultiPhotoViewHolder.quanziAdminImageView.setVisibility(View.GONE);
                }
                quanziHuatiMultiPhotoViewHolder.userLevelImageView.setVisibility(View.GONE);
            }else{


                // Here neither VIP nor verification applies, so those two badges hide and the
                // level image becomes the main badge, next to the admin badge when qz_admin is 1.
                quanziHuatiMultiPhotoViewHolder.vipImageView.setVisibility(View.GONE);
                quanziHuatiMultiPhotoViewHolder.verifyImageView.setVisibility(View.GONE);


                if (author != null && author.getQz_admin() == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");


                    quanziHuatiMultiPhotoViewHolder.quanziAdminImageView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++~author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");


                    quanziHuatiMultiPhotoViewHolder.quanziAdminImageView.setVisibility(View.GONE);
                }


                // A level_img that is null, empty or "null" hides the level badge instead of
                // loading anything.
                if(author != null  && author.getLevel_img() != null && !author.getLevel_img().equalsIgnoreCase("") && !author.getLevel_img().equalsIgnoreCase("null")){
                    String userLevelImg = author.getLevel_img();
                    if(userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")){
                        Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");

                        quanziHuatiMultiPhotoViewHolder.userLevelImageView.setVisibility(View.VISIBLE);

                        // Unlike the other images, this factory is sized width by width from
                        // convert's width argument, with the transparent default as both
                        // placeholder and error image.
                        ImageTagFactory userLevelimageTagFactory = ImageTagFactory.newInstance(width, width, R.drawable.idol_user_head_transparent_default);
                        userLevelimageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
                        ImageTag tag = userLevelimageTagFactory.build(userLevelImg, context);
                        quanziHuatiMultiPhotoViewHolder.userLevelImageView.setTag(tag);

                        // Loaded without a callback, so no load status is logged for the level
                        // badge.
                        IdolApplication.getImageLoader().getLoader().load(quanziHuatiMultiPhotoViewHolder.userLevelImageView, isScrollStop);
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");


                        quanziHuatiMultiPhotoViewHolder.userLevelImageView.setVisibility(View.GONE);
                    }
                }else{


                    quanziHuatiMultiPhotoViewHolder.userLevelImageView.setVisibility(View.GONE);
                }
            }

        }else{
            // With no author, the whole strip and each badge inside it hide, so a reused row shows
            // no badges from an earlier author.
            Logger.LOG(TAG,">>>>>>++++++author ==null>>>>>>");
            quanziHuatiMultiPhotoViewHolder.levelVerifyRelativeLayout.setVisibility(View.GONE);

            quanziHuatiMultiPhotoViewHolder.vipImageView.setVisibility(View.GONE);
            quanziHuatiMultiPhotoViewHolder.verifyImageView.setVisibility(View.GONE);

            quanziHuatiMultiPhotoViewHolder.quanziAdminImageView.setVisibility(View.GONE);

            quanziHuatiMultiPhotoViewHolder.userLevelImageView.setVisibility(View.GONE);
        }


        // Picks the relative timestamp: the "public_time" branch renders public_time, while the
        // "recom_time" branch and the final fallback both render recom_time. Each branch needs its
        // timestamp and sysTime to be usable strings; otherwise the time view goes INVISIBLE.
        if (is_top_or_essence_public_or_recom_time  == "public_time") {
            if (public_time != null && !public_time.equalsIgnoreCase("") && !public_time.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++public_time != null>>>>>>");

                if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>");
                    try {
                        // Both strings are parsed with Long.parseLong and passed as event time and
                        // reference time to StringUtil.friendlyTimeBefor. A non-numeric value
                        // throws NumberFormatException, which is caught below, and the time view
                        // then goes INVISIBLE instead of showing earlier text.
                        quanziHuatiMultiPhotoViewHolder.quanziHuatiPublishTimeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(public_time), Long.parseLong(sysTime)));
                        quanziHuatiMultiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        quanziHuatiMultiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>");


                    quanziHuatiMultiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++public_time == null>>>>>>");


                quanziHuatiMultiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
            }
        } else if (is_top_or_essence_public_or_recom_time  == "recom_time") {
            if (recom_time != null && !recom_time.equalsIgnoreCase("") && !recom_time.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++recom_time != null>>>>>>");

                if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>");
                    try {
                        quanziHuatiMultiPhotoViewHolder.quanziHuatiPublishTimeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(recom_time),Long.parseLong(sysTime)));
                        quanziHuatiMultiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        quanziHuatiMultiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>");


                    quanziHuatiMultiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++recom_time == null>>>>>>");


                quanziHuatiMultiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
            }
        } else {
            if (recom_time != null && !recom_time.equalsIgnoreCase("") && !recom_time.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++recom_time != null>>>>>>");

                if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>");
                    try {
                        quanziHuatiMultiPhotoViewHolder.quanziHuatiPublishTimeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(recom_time),Long.parseLong(sysTime)));
                        quanziHuatiMultiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        quanziHuatiMultiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>");


                    quanziHuatiMultiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++recom_time == null>>>>>>");


                quanziHuatiMultiPhotoViewHolder.quanziHuatiPublishTimeTextView.setVisibility(View.INVISIBLE);
            }
        }


        // The photo row is filled from the ad's ad_img_arr; a null array counts as zero images.
        int totalimageNum = 0;
        if(ad_img_arr != null){
            Logger.LOG(TAG,">>>>>>++++++images !=null>>>>>>");
            totalimageNum = ad_img_arr.length;
            Logger.LOG(TAG,">>>>>>++++++totalimageNum =="+totalimageNum);
        }else{
            Logger.LOG(TAG,">>>>>>++++++images == null>>>>>>");
        }
        String imageUrlLeft = null;
        String imageUrlMiddle = null;
        String imageUrlRight = null;
        // Only indexes 0, 1 and 2 are kept, as left, middle and right; later entries are just
        // logged. Example: a 2-entry array fills left and middle and leaves right null, so right
        // gets the placeholder. A 5-entry array ignores entries 3 and 4.
        for(int i = 0 ; i < totalimageNum ; i++){
            if(i == 0){
                Logger.LOG(TAG,">>>>>>++++++ adImgUrlLeft>>>>>>");
                imageUrlLeft = ad_img_arr[0];
            }else if(i == 1){
                Logger.LOG(TAG,">>>>>>++++++ adImgUrlMiddle>>>>>>");
                imageUrlMiddle = ad_img_arr[1];
            }else if(i == 2){
                Logger.LOG(TAG,">>>>>>++++++ adImgUrlRight>>>>>>");
                imageUrlRight = ad_img_arr[2];
            }else{
                Logger.LOG(TAG, ">>>>>>++++++ i =="+i);
            }
        }
        // Each slot either loads its URL or, when the URL is null, empty or "null", gets the dark
        // loading drawable directly, so all three photo views are set on every bind.
        if(imageUrlLeft != null && !imageUrlLeft.equalsIgnoreCase("") && !imageUrlLeft.equalsIgnoreCase("null")){
            Logger.LOG(TAG, ">>>>>>++++++adImgUrlLeft != null>>>>>>");


            // The same dark drawable is both placeholder and error image, so a failed photo looks
            // like one still loading.
            ImageTagFactory imageTagFactoryimageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
            imageTagFactoryimageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
            ImageTag tag = imageTagFactoryimageTagFactory.build(imageUrlLeft, context);
            quanziHuatiMultiPhotoViewHolder.photoLeftImageView.setTag(tag);

            IdolApplication.getImageLoader().getLoader().load(quanziHuatiMultiPhotoViewHolder.photoLeftImageView, isScrollStop, new OnImageLoadedListener() {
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
        }else{
            Logger.LOG(TAG, ">>>>>>++++++adImgUrlLeft == null>>>>>>");
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(quanziHuatiMultiPhotoViewHolder.photoLeftImageView), R.drawable.idol_photo_loading_default_black40);
        }


        if(imageUrlMiddle != null && !imageUrlMiddle.equalsIgnoreCase("") && !imageUrlMiddle.equalsIgnoreCase("null")){
            Logger.LOG(TAG, ">>>>>>++++++adImgUrlMiddle != null>>>>>>");


            ImageTagFactory imageTagFactoryimageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
            imageTagFactoryimageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
            ImageTag tag = imageTagFactoryimageTagFactory.build(imageUrlMiddle, context);
            quanziHuatiMultiPhotoViewHolder.photoMiddleImageView.setTag(tag);

            IdolApplication.getImageLoader().getLoader().load(quanziHuatiMultiPhotoViewHolder.photoMiddleImageView, isScrollStop, new OnImageLoadedListener() {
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
        }else{
            Logger.LOG(TAG, ">>>>>>++++++adImgUrlMiddle == null>>>>>>");
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(quanziHuatiMultiPhotoViewHolder.photoMiddleImageView), R.drawable.idol_photo_loading_default_black40);
        }


        if(imageUrlRight != null && !imageUrlRight.equalsIgnoreCase("") && !imageUrlRight.equalsIgnoreCase("null")){
            Logger.LOG(TAG, ">>>>>>++++++adImgUrlRight != null>>>>>>");


            ImageTagFactory imageTagFactoryimageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
            imageTagFactoryimageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
            ImageTag tag = imageTagFactoryimageTagFactory.build(imageUrlRight, context);
            quanziHuatiMultiPhotoViewHolder.photoRightImageView.setTag(tag);

            IdolApplication.getImageLoader().getLoader().load(quanziHuatiMultiPhotoViewHolder.photoRightImageView, isScrollStop, new OnImageLoadedListener() {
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
        }else{
            Logger.LOG(TAG, ">>>>>>++++++adImgUrlRight == null>>>>>>");
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(quanziHuatiMultiPhotoViewHolder.photoRightImageView), R.drawable.idol_photo_loading_default_black40);
        }

        // The flag is read from the local copy taken near the start of convert, so clearing it on
        // adIdol does not stop this round. It only stops later binds of the same AdIdol object
        // from reporting again.
        if(track_impr_on == 1){
            Logger.LOG(TAG, ">>>>>>++++++AdIdol.TRACK_IMPR_ON>>>>>>");
            // impressions are reported only once per ad
            adIdol.setTrack_impr_on(0);
            // Pre-impression URLs are started before impression URLs, but each runs on its own
            // thread, so the server may receive them in any order.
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


    /**
     * One-shot worker that sends a GET to one tracking URL on its own thread and keeps nothing of
     * the result apart from log output. Each instance is started once by
     * startInitIdolAdTrackDataTask, and its HttpClient is the one shared by every tracking thread
     * started from convert.
     */
    static class InitIdolAdTrackDataTask extends Thread{

        /**
         * URL as already patched by startInitIdolAdTrackDataTask; run reads it once, when it
         * builds the request.
         */
        private String trackUrl;
        private HttpClient idolNewHttpsClient;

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

        /**
         * Only stores the URL and client; nothing is sent until start is called.
         */
        public InitIdolAdTrackDataTask(String trackUrl, HttpClient idolNewHttpsClient){
            this.trackUrl = trackUrl;
            this.idolNewHttpsClient = idolNewHttpsClient;
        }


        @Override
        public void run() {
            // Thread.run only calls a Runnable target, and this thread was built without one, so
            // this call does nothing.
            super.run();

            // Declared outside the try so the finally block can close the stream after either the
            // success path or an exception.
            InputStream content = null;
            try {

                HttpGet request = new HttpGet(trackUrl);
                // execute blocks only this worker thread until the server answers or the client
                // gives up; convert and the UI thread are not held up.
                HttpResponse response = idolNewHttpsClient.execute(request);
                int status_code = response.getStatusLine().getStatusCode();
                Logger.LOG(TAG, ">>>>>>++++++++++++++++++InitIdolAdTrackDataTask status_code ==" + status_code);
                // Only a 200 response has its body read, and it is read fully into a UTF-8 string
                // for the log.
                if (status_code == HttpStatus.SC_OK) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++++++++InitIdolAdTrackDataTask status_code == HttpStatus.SC_OK==");

                    content = response.getEntity().getContent();
                    Logger.LOG(TAG, ">>>>++++++InitIdolAdTrackDataTask response ==" + IdolUtil.getStreamTostr(content, "UTF-8"));


                } else {
                    Logger.LOG(TAG, ">>>>>>++++++++++++++++++InitIdolAdTrackDataTask status_code != HttpStatus.SC_OK==");
                    // For any other status, the entity, when present, is consumed so the
                    // connection can go back to the shared client.
                    if (response.getEntity() != null) {
                        response.getEntity().consumeContent();
                    }


                }
            } catch (Exception e) {
                // Any failure ends here, from a malformed URL in the HttpGet constructor to a
                // network error; nothing is retried or reported back to the caller.
                e.printStackTrace();
            } finally {
                // Closes the stream opened on the 200 path; an IOException on close is only
                // printed.
                try {
                    if (content != null) {
                        content.close();
                        content = null;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Entry point for every tracker request. It skips null, empty or "null" URLs, fills a "$TS"
     * timestamp placeholder for two specific host prefixes, and starts one InitIdolAdTrackDataTask
     * per call without waiting for it.
     */
    public static void startInitIdolAdTrackDataTask(String trackUrl, HttpClient idolNewHttpsClient){
        Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask>>>>>>>>>>>>>");
        // TextUtils.isEmpty is true for both null and "", so trackUrl is non-null from here on.
        if (!TextUtils.isEmpty(trackUrl) && !trackUrl.equalsIgnoreCase("null")) {
            Logger.LOG(TAG, ">>>>++++++trackUrl !=null++++++>>>>>>");
             // The placeholder is filled only when the URL starts with one of the two hosts and
             // ends in "$TS". Any other URL, including one with "$TS" only in the middle, is sent
             // unchanged.
             if(trackUrl != null  && trackUrl.startsWith("http://et.w.inmobi.com") && trackUrl.endsWith("$TS")){
                Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl.startsWith(\"http://et.w.inmobi.com\")>>>>>>>>>>>>>");
                Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl.endsWith(\"$TS\")>>>>>>>>>>>>>");
                // String.replace swaps every occurrence of "$TS", not only the trailing one, for
                // System.currentTimeMillis() in decimal. For example, "…&t=$TS" becomes "…&t="
                // followed by the current milliseconds since the epoch.
                trackUrl =trackUrl.replace("$TS", System.currentTimeMillis()+"");
            }else if(trackUrl != null  && trackUrl.startsWith("http://c.w.inmobi.com") && trackUrl.endsWith("$TS")){
                Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl.startsWith(\"http://c.w.inmobi.com\")>>>>>>>>>>>>>");
                Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl.endsWith(\"$TS\")>>>>>>>>>>>>>");
                trackUrl =trackUrl.replace("$TS", System.currentTimeMillis()+"");
            }else{
                 Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl other>>>>>>");
            }

            Logger.LOG(TAG, ">>>>++++++startInitIdolAdTrackDataTask trackUrl =="+trackUrl);

            // Starts a new thread per URL, so a tap with three click trackers starts three threads
            // that share one HttpClient.
            new InitIdolAdTrackDataTask(trackUrl, idolNewHttpsClient).start();
        }
    }
}
