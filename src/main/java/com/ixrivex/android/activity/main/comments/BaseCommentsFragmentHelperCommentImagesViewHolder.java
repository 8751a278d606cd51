/*
 * Shows one comment image inside a list row, sized to the screen width less a fixed margin, and
 * reports taps on the row or on either image view to a single item listener. The constructor
 * measures the display once and derives the target width. setData then does one of two things: it
 * hides both image views when there is no middle-size URL, or it tags the photo view and starts a
 * load. That load's status callback switches between the sized placeholder view (photopre) and the
 * photo view. setPartData only swaps the stored item, comment and count without touching the
 * views, and all three click handlers read the stored item at the moment of the tap.
 */
package com.ixrivex.android.activity.main.comments;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.RoundedImageView;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolder;

public class BaseCommentsFragmentHelperCommentImagesViewHolder extends BaseItemViewHolder<ImgItemwithId> {

    /**
     * Item the click handlers report; both setData and setPartData overwrite it and it is read at
     * tap time, so whichever call came last decides what a click delivers.
     */
    private ImgItemwithId imgItemwithId;

    private LinearLayout rootViewLinearLayout;

    private RoundedImageView photopre;
    private RoundedImageView photo;

    private OnItemClickListener<ImgItemwithId> mListener;

    private int allcount;

    private BaseComment item;

    public BaseCommentsFragmentHelperCommentImagesViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);

        rootViewLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_rootview);

        photopre = (RoundedImageView) itemView.findViewById(R.id.iv_photo_pre);
        photo = (RoundedImageView) itemView.findViewById(R.id.iv_photo);

        // Display size is read once per holder, in physical pixels, so every later bind reuses the
        // same width.
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displaysMetrics = new DisplayMetrics();
        display.getMetrics(displaysMetrics);

        density = displaysMetrics.density;
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();
        // Example: a 1080-pixel-wide screen at density 3 gives 1080 - (int)(3 * 70) = 870 pixels
        // for the image width.
        photoWidthFinal = deviceWidth - (int) (density * 70);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Logs.i("itemView onClick imgItemwithId ==" + imgItemwithId);

                // Nothing is reported before itemClick has set a listener, or while no item is
                // stored.
                if (mListener != null) {
                    if (imgItemwithId != null) {
                        mListener.onItemClick(imgItemwithId);
                    }
                }
            }
        });
        photopre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i("photopre onClick imgItemwithId ==" + imgItemwithId);
                if (mListener != null) {
                    if (imgItemwithId != null) {
                        mListener.onItemClick(imgItemwithId);
                    }
                }
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i("photo onClick imgItemwithId ==" + imgItemwithId);
                if (mListener != null) {
                    if (imgItemwithId != null) {
                        mListener.onItemClick(imgItemwithId);
                    }
                }
            }
        });
    }

    private float density;//dp显示密度因子
    private int deviceWidth;//设备屏幕宽
    private int deviceHeight;//设备屏幕高

    /**
     * Target pixel width for both image views, fixed in the constructor; it is also the first size
     * handed to the tag factory.
     */
    private int photoWidthFinal;

    @Override
    public void setData(final ImgItemwithId imgItemwithId) {
        this.imgItemwithId = imgItemwithId;

        Logs.i("setData imgItemwithId ==" + imgItemwithId + "");
        Logs.i("setData item ==" + item + "");

        // Any missing link in the chain (item, URL holder, middle URL) counts as no image.
        if (imgItemwithId == null || imgItemwithId.getImg_url() == null || imgItemwithId.getImg_url().getMiddle_pic() == null) {
            // The placeholder is cached into the photo view even though both views are hidden
            // right after.
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(photo), R.drawable.idol_photo_loading_default_black40);
            photopre.setVisibility(View.GONE);
            photo.setVisibility(View.GONE);
        } else {
            String url = imgItemwithId.getImg_url().getMiddle_pic();

            // The same drawable serves as the loading placeholder and, through setErrorImageId, as
            // the error image.
            ImageTagFactory photoimageTagFactory = ImageTagFactory.newInstance(photoWidthFinal, deviceWidth, R.drawable.idol_photo_loading_default_black40);
            photoimageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);

            ImageTag tag = photoimageTagFactory.build(url, context);
            tag.setImageScaleType(10084);
            // The load callback reads this tag back from the view, so it has to be set before load
            // is called.
            photo.setTag(tag);

            IdolApplication.getImageLoader().getLoader().load(photo, false, new OnImageLoadedListener() {
                @Override
                public void onImageLoaded(ImageView imageView, int imageLoadStatus) {
                    ImageTag photoimageTag = (ImageTag) imageView.getTag();
                    String photoUrl = photoimageTag.getUrl();

                    // statuses 1 and 4 size the placeholder, 2 and 3 show the loaded photo
                    if (imageLoadStatus == 1) {
                        // These checks use the final setData parameter captured by the callback,
                        // not the field, so a later setPartData does not change which size is
                        // used.
                        if (imgItemwithId != null) {
                            // When the size data is missing, neither size nor visibility changes,
                            // so the views keep whatever state the previous bind left them in.
                            if (imgItemwithId.getSize() != null && imgItemwithId.getSize().getMiddle_pic() != null) {

                                int photoWidth = imgItemwithId.getSize().getMiddle_pic().getWidth();
                                int photoHeight = imgItemwithId.getSize().getMiddle_pic().getHeight();

                                int layoutwidth = photoWidthFinal;
                                // Height keeps the image's aspect ratio: an 800x600 image at width
                                // 870 gives (600/800)*870 = 652 pixels. A zero stored width makes
                                // the float ratio infinite, or NaN if the height is zero too, and
                                // the int cast then yields Integer.MAX_VALUE or 0.
                                int layoutheight = (int) (((float) photoHeight / (float) photoWidth) * layoutwidth);

                                ViewGroup.LayoutParams layoutParams = photopre.getLayoutParams();
                                layoutParams.width = layoutwidth;
                                layoutParams.height = layoutheight;
                                photopre.setLayoutParams(layoutParams);
                                // Both views receive the very same LayoutParams object, so they
                                // always share one size.
                                photo.setLayoutParams(layoutParams);

                                photopre.setVisibility(View.VISIBLE);
                                photo.setVisibility(View.GONE);
                            }
                        }

                    } else if (imageLoadStatus == 2) {


                        // Statuses 2 and 3 are handled identically: the placeholder hides and the
                        // photo shows, at whatever size an earlier status 1 or 4 last set.
                        photopre.setVisibility(View.GONE);
                        photo.setVisibility(View.VISIBLE);


                    } else if (imageLoadStatus == 3) {

                        photopre.setVisibility(View.GONE);
                        photo.setVisibility(View.VISIBLE);

                    } else if (imageLoadStatus == 4) {

                        if (imgItemwithId != null) {
                            if (imgItemwithId.getSize() != null && imgItemwithId.getSize().getMiddle_pic() != null) {

                                int photoWidth = imgItemwithId.getSize().getMiddle_pic().getWidth();
                                int photoHeight = imgItemwithId.getSize().getMiddle_pic().getHeight();

                                int layoutwidth = photoWidthFinal;
                                int layoutheight = (int) (((float) photoHeight / (float) photoWidth) * layoutwidth);

                                ViewGroup.LayoutParams layoutParams = photopre.getLayoutParams();
                                layoutParams.width = layoutwidth;
                                layoutParams.height = layoutheight;
                                photopre.setLayoutParams(layoutParams);
                                photo.setLayoutParams(layoutParams);

                                photopre.setVisibility(View.VISIBLE);
                                photo.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void itemClick(OnItemClickListener<ImgItemwithId> listener) {
        // Stores the single listener shared by all three click handlers; a later call replaces it.
        mListener = listener;
    }

    public void setPartData(BaseComment item, final ImgItemwithId imgItemwithId, final int allcount) {
        Logs.i("setPartData item ==" + item + "");
        Logs.i("setPartData imgItemwithId ==" + imgItemwithId + "");
        Logs.i("setPartData allcount ==" + allcount);
        // Only the fields change; no image is loaded and no view is resized, so the views still
        // show the result of the last setData.
        this.item = item;
        this.imgItemwithId = imgItemwithId;
        this.allcount = allcount;
    }

}
