/*
 * Binds one multi-image advertisement record to a reused feed row holder. convert reads the ad's
 * fields and wires a row click that hands the landing page, click trackers and CPA flag to the
 * shared AdvertisementManager. It also wires a close control that broadcasts the ad together with
 * the caller's row type. It then shows or hides the description title, fills up to three image
 * slots through the application image loader, using a local placeholder for empty slots, and
 * finally sends the impression tracker URLs at most once per ad instance. The caller must assign
 * the holder's views before calling convert.
 */
package com.ixrivex.android.activity.main.feedidol;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.manager.AdvertisementManager;
import com.ixrivex.android.util.logger.Logger;

import java.util.Arrays;

import org.apache.http.client.HttpClient;

/**
 * Stateless helper: its only member beyond the log tag and the holder type is the static convert
 * method, so every call works only on the holder and ad passed in.
 */
public class MainFoundMainHomePageFeedNewFragmentAdapterHelperAdMulti {
    /**
     * Log tag for every Logger.LOG call in this class.
     */
    public static final String TAG = "MainFoundMainHomePageFeedNewFragmentAdapterHelperAdMulti";

    /**
     * Caches the row's child views so convert does not look them up on each bind. convert uses the
     * root layout, the close container, the title pair and the three photo views. The close image,
     * the photo container and the line views are not touched here.
     */
    public static class HomePageIdolAdMultiViewHolder {
        /*	ad_layout	*/
        RelativeLayout rootViewRelativeLayout;
        /**
         * Not used by convert; the close click is attached to adDatacloseLinearLayout instead.
         */
        ImageView adIdolcloseImageView;
        LinearLayout adDatacloseLinearLayout;
        RelativeLayout adTitleRelativeLayout;
        TextView adTitleTextView;
        LinearLayout photoLinearLayout;
        /**
         * The three photo slots take ad_img_arr indices 0, 1 and 2 in that order.
         */
        ImageView photoLeftImageView;
        ImageView photoMiddleImageView;
        ImageView photoRightImageView;

        //line
        public View lineTopView;
        public View lineBottomView;
        public View lineBottomRelativeLayoutView;

    }

    /**
     * Binds adIdol into viewHolder. type is only echoed back in the close broadcast.
     * needRerequestData is passed unchanged to every image load. idolNewHttpsClient is shared by
     * the click handler and all impression requests.
     */
    public static void convert(Context context, AdIdol adIdol, final MainFoundMainHomePageFeedNewFragmentAdapterHelperAdMulti.HomePageIdolAdMultiViewHolder viewHolder, final HttpClient idolNewHttpsClient, final int type, boolean needRerequestData) {

        // Taken once and captured by the click listener as well as the impression loop below.
        final AdvertisementManager advertisementManager = AdvertisementManager.getInstance();
        // With a null ad nothing is bound, so listeners, text and images from any earlier binding
        // of this holder stay as they were.
        if (adIdol != null) {
            Logger.LOG(TAG, ">>>>>>++++++needIdolAdNormal adIdol !=null>>>>>");
            // Several values read here, such as ad_type, ad_location, ad_img, ad_html and the
            // ad_cpa_* strings, are only logged by this method.
            int ad_type = adIdol.getAd_type();
            int ad_location = adIdol.getAd_location();
            String ad_img = adIdol.getAd_img();
            String[] ad_img_arr = adIdol.getAd_img_arr();
            String ad_html = adIdol.getAd_html();
            final String ad_landingpage = adIdol.getAd_landingpage();
            String[] track_impr_pre = adIdol.getTrack_impr_pre();
            String[] track_impr = adIdol.getTrack_impr();
            String[] track_click = adIdol.getTrack_click();
            String ad_description = adIdol.getAd_description();
            final int ad_cpa = adIdol.getAd_cpa();
            String ad_cpa_url = adIdol.getAd_cpa_url();
            String ad_cpa_app_name = adIdol.getAd_cpa_app_name();
            String ad_cpa_icon_url = adIdol.getAd_cpa_icon_url();
            String ad_cpa_package_name = adIdol.getAd_cpa_package_name();
            String ad_cpa_file_length = adIdol.getAd_cpa_file_length();
            String[] track_download_complete = adIdol.getTrack_download_complete();
            String[] track_setup_open = adIdol.getTrack_setup_open();
            int track_impr_on = adIdol.getTrack_impr_on();
            Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_type ==" + ad_type);
            Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_location ==" + ad_location);
            Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_img ==" + ad_img);
            Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_img_arr ==" + ad_img_arr);
            Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_html ==" + ad_html);
            Logger.LOG(TAG, ">>>>>>++++++MainPlanIdolAdapterHelperIdolAd adIdol ad_landingpage ==" + ad_landingpage);
            // Tracker arrays may be null, so each one is logged only when present.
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

            // A click anywhere on the row passes the ad record, landing page, click trackers and
            // ad_cpa to the manager, with -1 as the final argument.
            viewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
                    // track_click and adIdol are read inside the listener, so they must stay
                    // unassigned after their declaration for the anonymous class to capture them.
                    advertisementManager.nativeADDataRefIsNull(adIdol, ad_landingpage, track_click, ad_cpa, idolNewHttpsClient, -1);

                }
            });

            // Closing does not hide the row here. It only sends an app-wide broadcast that a
            // receiver for the same action has to handle.
            viewHolder.adDatacloseLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++adDatacloseLinearLayout onClick>>>>>>");
                    // The action string and the "type" and "adIdol" bundle keys must match what
                    // the receiving side reads.
                    Intent intent = new Intent();
                    intent.setAction("idol_ad_close_dialog");
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", type);
                    // putParcelable requires AdIdol to be Parcelable, so the receiver gets the
                    // ad's fields rather than this object.
                    bundle.putParcelable("adIdol", adIdol);
                    intent.putExtras(bundle);
                    IdolApplication.getContext().sendBroadcast(intent);

                }
            });


            // Stays 0 when the image array is null, which leaves all three slots on the
            // placeholder.
            int totalimageNum = 0;


            // Null, an empty string or the literal text "null" in any letter case counts as no
            // description. In that case the text is made INVISIBLE and its container GONE, so the
            // title takes no space in the row.
            if (ad_description != null && !ad_description.equalsIgnoreCase("") && !ad_description.equalsIgnoreCase("null")) {
                viewHolder.adTitleTextView.setText(ad_description);
                viewHolder.adTitleTextView.setVisibility(View.VISIBLE);
                viewHolder.adTitleRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.adTitleTextView.setVisibility(View.INVISIBLE);
                viewHolder.adTitleRelativeLayout.setVisibility(View.GONE);
            }

            // Reset on each call, so a short array leaves the later slots null and they fall
            // through to the placeholder branch.
            String adImgUrlLeft = null;
            String adImgUrlMiddle = null;
            String adImgUrlRight = null;
            if (ad_img_arr != null) {
                Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
                totalimageNum = ad_img_arr.length;
                Logger.LOG(TAG, ">>>>>>++++++totalimageNum ==" + totalimageNum);

                // Maps array positions to slots. A two-element array fills left and middle and
                // leaves right null. A five-element array fills all three, and indices 3 and 4 are
                // only logged.
                for (int i = 0; i < totalimageNum; i++) {
                    if (i == 0) {
                        Logger.LOG(TAG, ">>>>>>++++++ adImgUrlLeft>>>>>>");
                        adImgUrlLeft = ad_img_arr[0];
                    } else if (i == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++ adImgUrlMiddle>>>>>>");
                        adImgUrlMiddle = ad_img_arr[1];
                    } else if (i == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++ adImgUrlRight>>>>>>");
                        adImgUrlRight = ad_img_arr[2];
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++ i ==" + i);
                    }
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
                adImgUrlLeft = null;
                adImgUrlMiddle = null;
                adImgUrlRight = null;
            }
            // Same filter as the description: null, empty or "null" sends the slot to the
            // placeholder branch.
            if (adImgUrlLeft != null && !adImgUrlLeft.equalsIgnoreCase("") && !adImgUrlLeft.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++adImgUrlLeft != null>>>>>>");
                // The same placeholder drawable is used while loading and on error.
                ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                ImageTag tag = imageTagFactory.build(adImgUrlLeft, context);
                // The tag has to be set before load, because the callback casts view.getTag() back
                // to ImageTag to read the URL.
                viewHolder.photoLeftImageView.setTag(tag);
                // needRerequestData is forwarded as given; convert itself never reads it.
                IdolApplication.getImageLoader().getLoader().load(viewHolder.photoLeftImageView, needRerequestData, new OnImageLoadedListener() {
                    @Override
                    public void onImageLoaded(ImageView view, int status) {
                        Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                        ImageTag imageTag = (ImageTag) view.getTag();
                        Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                        // Status values 1 to 4 are only logged. No branch changes the view, so
                        // what the slot shows after loading is decided by the loader and the tag's
                        // placeholder and error images.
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
                Logger.LOG(TAG, ">>>>>>++++++adImgUrlLeft == null>>>>>>");
                // Empty slots are given the placeholder resource directly, so a reused view does
                // not keep a picture from an earlier binding.
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(viewHolder.photoLeftImageView), R.drawable.idol_photo_loading_default_black40);
            }
            // Middle slot: same steps and fallback as the left slot, using index 1.
            if (adImgUrlMiddle != null && !adImgUrlMiddle.equalsIgnoreCase("") && !adImgUrlMiddle.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++adImgUrlMiddle != null>>>>>>");
                ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                ImageTag tag = imageTagFactory.build(adImgUrlMiddle, context);
                viewHolder.photoMiddleImageView.setTag(tag);
                IdolApplication.getImageLoader().getLoader().load(viewHolder.photoMiddleImageView, needRerequestData, new OnImageLoadedListener() {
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
                Logger.LOG(TAG, ">>>>>>++++++adImgUrlMiddle == null>>>>>>");
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(viewHolder.photoMiddleImageView), R.drawable.idol_photo_loading_default_black40);
            }
            // Right slot: same steps and fallback as the left slot, using index 2.
            if (adImgUrlRight != null && !adImgUrlRight.equalsIgnoreCase("") && !adImgUrlRight.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++adImgUrlRight != null>>>>>>");
                ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                ImageTag tag = imageTagFactory.build(adImgUrlRight, context);
                viewHolder.photoRightImageView.setTag(tag);
                IdolApplication.getImageLoader().getLoader().load(viewHolder.photoRightImageView, needRerequestData, new OnImageLoadedListener() {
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
                Logger.LOG(TAG, ">>>>>>++++++adImgUrlRight == null>>>>>>");
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(viewHolder.photoRightImageView), R.drawable.idol_photo_loading_default_black40);
            }


            // impression tracking fires once, then is switched off on the ad
            if (track_impr_on == 1) {
                Logger.LOG(TAG, ">>>>>>++++++AdIdol.TRACK_IMPR_ON>>>>>>");
                // Cleared before any request is sent, so binding the same AdIdol instance again,
                // for example when the row is scrolled back into view, skips both loops.
                adIdol.setTrack_impr_on(0);
                // Null or empty arrays are skipped. Pre-impression URLs are dispatched before the
                // regular impression URLs, one task per URL. This fixes the order of dispatch
                // only, not the order in which the requests complete.
                if (track_impr_pre != null) {
                    if (track_impr_pre.length > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++track_impr_pre.length ==" + track_impr_pre.length);
                        for (int j = 0; j < track_impr_pre.length; j++) {
                            Logger.LOG(TAG, ">>>>>>++++++track_impr_pre ==" + track_impr_pre[j]);
                            // Each URL is handed to the manager with the shared HTTP client;
                            // convert neither waits for the result nor inspects it.
                            advertisementManager.startInitIdolAdTrackDataTask(track_impr_pre[j], idolNewHttpsClient);
                        }
                    }
                }
                if (track_impr != null) {
                    if (track_impr.length > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++track_impr.length ==" + track_impr.length);
                        // Every URL in track_impr is dispatched even if some of the track_impr_pre
                        // requests have failed, since no result is checked here.
                        for (int k = 0; k < track_impr.length; k++) {
                            Logger.LOG(TAG, ">>>>>>++++++track_impr ==" + track_impr[k]);
                            advertisementManager.startInitIdolAdTrackDataTask(track_impr[k], idolNewHttpsClient);
                        }
                    }
                }
            }

        }

    }

}
