/*
 * Binds a row from one IdolsubscribeDetail: the theme cover image, the detail text passed through
 * BrowserUtil, and the theme title. Taps hand the detail to JumpUtil.jump2SubscribeDetail, open
 * MainFragmentMainsubscribeMain with the theme id, or open MainFragmentMainsubscribeSquare. The
 * root and section listeners are attached on every call; everything else, including the image and
 * more-button listeners, happens only when the detail is non-null.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.maintab.fragment.social.subscribe.MainFragmentMainsubscribeMain;
import com.ixrivex.android.activity.maintab.fragment.social.subscribe.MainFragmentMainsubscribeSquare;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.BrowserUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

public class HomepagesubscribeDetailAdapterHelperSquareHomepage {
    public static final String TAG = HomepagesubscribeDetailAdapterHelperSquareHomepage.class.getSimpleName();

    /**
     * Public view slots filled before convert runs; convert reads the root, the section layout,
     * the image view, both text views and the more layout, and leaves the line views and the other
     * title views untouched.
     */
    public static class MainFragmentMainsubscribeSquareViewHolder{
        //主
        public RelativeLayout rootViewRelativeLayout;
        public RelativeLayout subscribeSquareRelativeLayout;
        public View viewLineTop;
        public RelativeLayout subscribeSquareTitleRelativeLayout;
        public RelativeLayout subscribeSquareTitleLeftRelativeLayout;
        public TextView subscribeSquareTitleLeftTextView;
        public RelativeLayout subscribeSquareTitleMoreRelativeLayout;
        public TextView subscribeSquareTitleMoreTextView;

        public ImageView subscribeSquareImageView;
        public TextView subscribeSquareTypeTextView;
        public TextView subscribeSquareTextView;
        public View viewLineBottom;
        public View viewLineBottomDivider;

    }


    /**
     * context builds the image tag and activity goes to BrowserUtil; neither starts the activities
     * opened here, which use the application context. isLoadImage goes only to the image loader.
     */
    public static void convert(final Context context, final Activity activity, boolean isLoadImage, MainFragmentMainsubscribeSquareViewHolder mainFragmentMainsubscribeSquareViewHolder, IdolsubscribeDetail idolsubscribeDetail) {

        Logger.LOG(TAG, ">>>>>>++++++++++++convert>>>>>>");

        //root RelativeLayout
        mainFragmentMainsubscribeSquareViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only logs, but the listener still makes the root clickable in Android, so taps
                // outside the inner section stop here.
                Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");

            }
        });
        mainFragmentMainsubscribeSquareViewHolder.subscribeSquareRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, ">>>>>>++++++subscribeSquareRelativeLayout onClick>>>>>>");

                // The detail captured from this convert call is passed on as it is, null included,
                // and the 1 is forwarded without being interpreted here.
                JumpUtil.jump2SubscribeDetail(idolsubscribeDetail, 1);

            }
        });
        //idolsubscribeDetail
        if (idolsubscribeDetail !=null){
            // When the detail is null this whole block is skipped, so the image, both texts and
            // the more button keep whatever content, visibility and listeners they already had.
            Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetail !=null>>>>>>");
            // Marked final so the image click handler below can capture the theme id; of the other
            // values, only detail_text and idolsubscribe drive views, the rest are logged.
            final String subscribe_id = idolsubscribeDetail.getThemeid();
            final  String  subscribe_detail_id = idolsubscribeDetail.get_id();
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
            //subscribeSquareImageView
            if (idolsubscribe!=null&&idolsubscribe.getCover()!=null){
                // A cover that is non-null, not empty and not the text "null" in any letter case
                // is loaded; anything else gets the placeholder drawable.
                String photoUrl = idolsubscribe.getCover();
                if (photoUrl!=null&&!photoUrl.equalsIgnoreCase("")&&!photoUrl.equalsIgnoreCase("null")){
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                    ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    ImageTag imageTag = imageTagFactory.build(photoUrl, context);
                    // The tag has to be on the view before load, since the callback reads it back
                    // and casts it to ImageTag to log its URL.
                    mainFragmentMainsubscribeSquareViewHolder.subscribeSquareImageView.setTag(imageTag);
                    IdolApplication.getImageLoader().getLoader().load(mainFragmentMainsubscribeSquareViewHolder.subscribeSquareImageView, isLoadImage, new OnImageLoadedListener() {
                        @Override
                        public void onImageLoaded(ImageView imageView, int i) {
                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + i);

                            ImageTag imageTag = (ImageTag) imageView.getTag();
                            String imageUrl = imageTag.getUrl();
                            Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageUrl);
                            // Each of the four statuses only writes a log line; the view is not
                            // changed, and other values log nothing further.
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
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mainFragmentMainsubscribeSquareViewHolder.subscribeSquareImageView), R.drawable.idol_photo_loading_default_black40);
                }

            }else {
                // Reached when there is no theme or its cover is null; the same placeholder is
                // used as for an empty cover.
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mainFragmentMainsubscribeSquareViewHolder.subscribeSquareImageView), R.drawable.idol_photo_loading_default_black40);
            }
            //subscribeSquareImageView
            mainFragmentMainsubscribeSquareViewHolder.subscribeSquareImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribeSquareImageView onClick>>>>>>");
                    //进入专题详情
                    Intent intent = new Intent();
                    // The target activity gets the theme id under the "_id" key, taken from
                    // getThemeid when convert ran; a null id goes into the bundle as is.
                    intent.setClass(IdolApplication.getContext(), MainFragmentMainsubscribeMain.class);
                    // Required because the activity is started from the application context rather
                    // than from an Activity, which Android otherwise rejects.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putString("_id", subscribe_id);
                    intent.putExtras(bundle);
                    IdolApplication.getContext().startActivity(intent);

                }
            });

            //detail_text
            if (detail_text!=null&&!detail_text.equalsIgnoreCase("")&&!detail_text.equalsIgnoreCase("null")){
                // Same empty and "null" test as for the cover; valid text is handed to BrowserUtil
                // along with the activity, the text view and the whole detail, and the view is
                // then shown.
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_text !=null>>>>>>");
                BrowserUtil.extractMentionToLinksubscribe(activity, mainFragmentMainsubscribeSquareViewHolder.subscribeSquareTextView, detail_text, idolsubscribeDetail, 0, 1);
                mainFragmentMainsubscribeSquareViewHolder.subscribeSquareTextView.setVisibility(View.VISIBLE);
            }else {
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_text ==null>>>>>>");
                // INVISIBLE, not GONE, so the text view still takes up its space in the layout.
                mainFragmentMainsubscribeSquareViewHolder.subscribeSquareTextView.setVisibility(View.INVISIBLE);
            }
            if (idolsubscribe!=null&&idolsubscribe.getTitle()!=null&&!idolsubscribe.getTitle().equalsIgnoreCase("")&&!idolsubscribe.getTitle().equalsIgnoreCase("null")){
                // getTitle is called again for each test; a title that passes goes into
                // subscribeSquareTypeTextView, otherwise that view is hidden but keeps its space.
                Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribe.getTitle !=null>>>>>>");
                mainFragmentMainsubscribeSquareViewHolder.subscribeSquareTypeTextView.setText(idolsubscribe.getTitle());
                mainFragmentMainsubscribeSquareViewHolder.subscribeSquareTypeTextView.setVisibility(View.VISIBLE);
            }else {
                Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribe.getTitle ==null>>>>>>");
                mainFragmentMainsubscribeSquareViewHolder.subscribeSquareTypeTextView.setVisibility(View.INVISIBLE);
            }


            //更多
            mainFragmentMainsubscribeSquareViewHolder.subscribeSquareTitleMoreRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens MainFragmentMainsubscribeSquare with no extras, again with the
                    // new-task flag because the application context starts it.
                    Logger.LOG(TAG, ">>>>>>++++++++++++subscribeSquareTitleMoreRelativeLayout onClick>>>>>>");
                    //进入
                    Intent intent = new Intent();
                    intent.setClass(IdolApplication.getContext(), MainFragmentMainsubscribeSquare.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    IdolApplication.getContext().startActivity(intent);
                }
            });

        }

    }

}
