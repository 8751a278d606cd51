/*
 * Binds a row that shows the theme cover of an IdolsubscribeDetail and opens
 * MainFragmentMainsubscribePush when tapped. convert first attaches the root click handler, which
 * is set even when no detail is given. It then hides the message layout for a null detail, or
 * shows it and loads the theme cover into subscribePushTitleRightMessageImageView through the
 * application's image loader, falling back to a bundled placeholder drawable. The detail's other
 * fields are read only to be logged.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.maintab.fragment.social.subscribe.MainFragmentMainsubscribePush;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.logger.Logger;

public class HomepagesubscribeDetailAdapterHelperPush {
    public static final String TAG = HomepagesubscribeDetailAdapterHelperPush.class.getSimpleName();


    /**
     * Public view slots filled before convert runs; convert uses the root, the message layout and
     * its first image view, and leaves the title text, the other two image views and the divider
     * as they are.
     */
    public static class MainFragmentMainsubscribePushViewHolder{
        //主
        public RelativeLayout rootViewRelativeLayout;
        public RelativeLayout subscribePushTitleRelativeLayout;
        public RelativeLayout subscribePushTitleLeftRelativeLayout;
        public TextView subscribePushTitleLeftTextView;
        public RelativeLayout subscribePushTitleRightRelativeLayout;
        public RelativeLayout subscribePushTitleRightMessageRelativeLayout;
        public ImageView subscribePushTitleRightMessageImageView;
        public ImageView subscribePushTitleRightMessageNewImageView;
        public ImageView subscribePushTitleRightMessageRightImageView;


        public View viewLineBottomDivider;

    }

    /**
     * isLoadImage is forwarded unchanged to the loader's load call; context only builds the image
     * tag, while the click handler starts its activity from the application context.
     */
    public static void convert(final Context context, boolean isLoadImage, MainFragmentMainsubscribePushViewHolder mainFragmentMainsubscribePushViewHolder, IdolsubscribeDetail idolsubscribeDetail) {

        Logger.LOG(TAG, ">>>>>>++++++++++++convert>>>>>>");

        //root RelativeLayout
        mainFragmentMainsubscribePushViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");

                //进入MainFragmentMainsubscribePush
                Intent intent = new Intent();
                intent.setClass(IdolApplication.getContext(), MainFragmentMainsubscribePush.class);
                // The activity is started from the application context rather than from an
                // Activity, and Android requires FLAG_ACTIVITY_NEW_TASK in that case, otherwise it
                // rejects the call.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                IdolApplication.getContext().startActivity(intent);
            }
        });



        //idolsubscribeDetail
        if (idolsubscribeDetail !=null){
            Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetail !=null>>>>>>");
            // These values, including images, video and item type, are extracted and logged only;
            // of them, just idolsubscribe is used further down.
            String  subscribe_id = idolsubscribeDetail.getThemeid();
            String  subscribe_detail_id = idolsubscribeDetail.get_id();
            String  detail_text = idolsubscribeDetail.getText();
            int    detail_com_num = idolsubscribeDetail.getComment_num();
            int    detail_zan_num = idolsubscribeDetail.getZan_num();
            String  detail_from = idolsubscribeDetail.getSource();

            ImgItemwithId[]  imgItemwithIdArr = idolsubscribeDetail.getImages(); //图片
            StarPlanVideoDetailResponse videoItemwithId = idolsubscribeDetail.getVideo();    //视频
            Idolsubscribe idolsubscribe = idolsubscribeDetail.getTheme();
            String   detail_time = idolsubscribeDetail.getPublic_time();
            int itemType = idolsubscribeDetail.getItemType();


            Logger.LOG(TAG, ">>>>>>++++++++++++subscribe_id ==" + subscribe_id);
            Logger.LOG(TAG, ">>>>>>++++++++++++subscribe_detail_id ==" + subscribe_detail_id);
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_text ==" + detail_text);
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_com_num ==" + detail_com_num);
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_zan_num ==" + detail_zan_num);
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_from ==" + detail_from);
            Logger.LOG(TAG, ">>>>>>++++++++++++imgItemwithIdArr ==" + imgItemwithIdArr);
            Logger.LOG(TAG, ">>>>>>++++++++++++videoItemwithId ==" + videoItemwithId);
            Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribe ==" + idolsubscribe);
            Logger.LOG(TAG, ">>>>>>++++++++++++detail_time ==" + detail_time);
            Logger.LOG(TAG, ">>>>>>++++++++++++itemType ==" + itemType);


            //MainFragmentMainsubscribePush
            mainFragmentMainsubscribePushViewHolder.subscribePushTitleRightMessageRelativeLayout.setVisibility(View.VISIBLE);
            //subscribePushTitleRightMessageImageView
            if (idolsubscribe!=null&&idolsubscribe.getCover()!=null){
                // The message layout is made visible just before this test for every non-null
                // detail, so a missing cover shows the placeholder instead of hiding the layout.
                Logger.LOG(TAG, ">>>>>>++++++idolsubscribe.getCover != null>>>>>>");
                String photoUrl = idolsubscribe.getCover();
                // The cover is rejected when empty or equal, ignoring case, to the text "null" (so
                // "NULL" fails too); both cases fall to the placeholder branch.
                if (photoUrl!=null&&!photoUrl.equalsIgnoreCase("")&&!photoUrl.equalsIgnoreCase("null")){
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                    ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                    // The error image is the same drawable as the loading image, so a failed
                    // download looks the same as one still in progress.
                    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    ImageTag imageTag = imageTagFactory.build(photoUrl, context);
                    // The tag must be on the view before load, because the callback reads it back
                    // and casts it to ImageTag to log its URL; any other tag would make that cast
                    // fail.
                    mainFragmentMainsubscribePushViewHolder.subscribePushTitleRightMessageImageView.setTag(imageTag);
                    IdolApplication.getImageLoader().getLoader().load(mainFragmentMainsubscribePushViewHolder.subscribePushTitleRightMessageImageView, isLoadImage, new OnImageLoadedListener() {
                        @Override
                        public void onImageLoaded(ImageView imageView, int i) {
                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + i);

                            ImageTag imageTag = (ImageTag) imageView.getTag();
                            String imageUrl = imageTag.getUrl();
                            Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageUrl);
                            // Statuses 1 to 4 each log their own label, and any other value gets
                            // only the first log line; no branch changes the view.
                            if (i == 1) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                            } else if (i == 2) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                            } else if (i == 3) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");

                            } else if (i == 4) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                            }
                        }
                    });
                }else {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                    // A cover that is present but empty or the text "null" gets the bundled
                    // placeholder through cacheResourceImage instead of a network load.
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mainFragmentMainsubscribePushViewHolder.subscribePushTitleRightMessageImageView), R.drawable.idol_photo_loading_default_black40);
                }
            }else {
                Logger.LOG(TAG, ">>>>>>++++++idolsubscribe.getCover == null>>>>>>");
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mainFragmentMainsubscribePushViewHolder.subscribePushTitleRightMessageImageView), R.drawable.idol_photo_loading_default_black40);
            }
        }else {
            // INVISIBLE rather than GONE keeps the message layout's space in the row when no
            // detail is bound.
            mainFragmentMainsubscribePushViewHolder.subscribePushTitleRightMessageRelativeLayout.setVisibility(View.INVISIBLE);
        }


    }

}
