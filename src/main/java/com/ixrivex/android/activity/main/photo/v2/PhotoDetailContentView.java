/*
 * Shows one star-plan photo with its source line and the collector who posted it, as a
 * RelativeLayout that inflates its own children. A caller first passes a Bundle to setBundleData,
 * which reads the from code and stores the matching album, HD or general photo and its collector
 * in fields. initDetail then reads those fields to fill the text, show the collector's avatar and
 * badges, and load the middle-size picture through Glide. The picture is sized to the screen width
 * captured once at construction, and tapping the user name opens that collector's personal center.
 */
package com.ixrivex.android.activity.main.photo.v2;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.StarPlanPhotoAlbum;
import com.ixrivex.android.apis.bean.StarPlanPhotoGen;
import com.ixrivex.android.apis.bean.StarPlanPhotoHd;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.ImageUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.ViewUtil;

public class PhotoDetailContentView extends RelativeLayout {

    private ImageView photoImageView;
    private TextView photoFromTextView;
    private TextView userTextView;
    private TextView userPreTextView;
    /**
     * Made INVISIBLE in initDetail when the chosen photo has no middle picture URL; nothing in
     * this class makes it visible again.
     */
    private RelativeLayout photoinfoRelativeLayout;
    private RelativeLayout userinfoRelativeLayout;

    private ImageView collectorHeaderImageView;
    private ImageView fcImageView;        //是否是粉丝
    private ImageView vipImageView;        //是否是Vip：                0 无 1 有
    private ImageView verifyImageView;        //V身份：1、2 有 0无
    private ImageView userLevelImageView;        //用户等级

    /**
     * Source code read from the Bundle: 10070 selects the album, 10071 the HD photo and 10074 the
     * general photo. Any other value, including the default 0 when setBundleData was never called,
     * matches no case in either switch.
     */
    private int from;

    private float density;
    /**
     * Screen width in pixels, read once in init; the portrait crop target and the landscape
     * scaling both use it.
     */
    private int deviceWidth;
    private int deviceHeight;

    private StarPlanPhotoHd starPlanPhotoHd;
    private StarPlanPhotoAlbum starPlanPhotoAlbum;
    private StarPlanPhotoGen starPlanPhotoGen;
    /**
     * Set only by setBundleData from whichever photo was read. The click listener and initDetail
     * both read it, and null means no user row is shown and taps do nothing.
     */
    private Collector collector;

    /**
     * All three constructors call init, so instances built in code and from XML get the same
     * inflated children.
     */
    public PhotoDetailContentView(Context context) {
        super(context);
        init(context);
    }

    /**
     * controller layout init
     */
    public PhotoDetailContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhotoDetailContentView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        init(context);
    }

    private void init(Context context) {

        // attachToRoot is true, so the returned view is this layout itself and the lookups below
        // find the children just added to it.
        View view = LayoutInflater.from(context).inflate(R.layout.star_photo_detail_list_content_v2, this, true);
        photoImageView = (ImageView) view.findViewById(R.id.imgv_photo);
        photoFromTextView = (TextView) view.findViewById(R.id.tv_photo_from);

        userTextView = (TextView) view.findViewById(R.id.tv_user);
        userPreTextView = (TextView) view.findViewById(R.id.tv_user_pre);
        photoinfoRelativeLayout= (RelativeLayout) view.findViewById(R.id.rl_photo_info);
        userinfoRelativeLayout= (RelativeLayout) view.findViewById(R.id.rl_user_info);

        collectorHeaderImageView=(ImageView) view.findViewById(R.id.imgv_collectorhead);
        fcImageView=(ImageView) view.findViewById(R.id.imgv_fc);
        vipImageView=(ImageView) view.findViewById(R.id.imgv_vip);
        verifyImageView=(ImageView) view.findViewById(R.id.imgv_verify);
        userLevelImageView=(ImageView) view.findViewById(R.id.imgv_user_level);

        // Kept hidden until initDetail decides, from the collector, whether to show it.
        userinfoRelativeLayout.setVisibility(View.GONE);

        density = ViewUtil.getDensity();
        // Index 0 of the screen size array is taken as width and index 1 as height.
        deviceWidth = ViewUtil.getScreenSize()[0];
        deviceHeight = ViewUtil.getScreenSize()[1];


        addListener();
    }


    private void addListener() {
        // The collector is read at click time, so a later setBundleData changes the tap target
        // without registering a new listener.
        userTextView.setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (collector != null) {
                                                    JumpUtil.jumpToPersonalCenter(IdolApplication.getContext(), collector.get_id());
                                                }
                                            }
                                        }
        );
    }

    /**
     * Null data leaves from and every photo field unchanged. Each case replaces only the photo
     * field it matches, and a missing parcelable leaves the collector from an earlier call in
     * place.
     */
    public void setBundleData(Bundle data) {
        if (data != null) {
            from = data.getInt("from");
            switch (from) {
                case 10070:
                    starPlanPhotoAlbum = data.getParcelable("starPlanPhotoAlbum");
                    if (starPlanPhotoAlbum != null) {
                        collector=starPlanPhotoAlbum.getCollector();
                    }
                    break;
                case 10071:
                    starPlanPhotoHd = data.getParcelable("starPlanPhotoHd");
                    if (starPlanPhotoHd != null) {
                        collector=starPlanPhotoHd.getCollector();
                    }
                    break;
                case 10074:
                    starPlanPhotoGen = data.getParcelable("starPlanPhotoGen");
                    if (starPlanPhotoGen != null) {
                        collector=starPlanPhotoGen.getCollector();
                    }
                    break;
            }
        }
    }


    /**
     * Must run after setBundleData; with from still 0 no case matches, picUrl stays empty and only
     * the collector part is filled.
     */
    public void initDetail() {
        userinfoRelativeLayout.setVisibility(View.VISIBLE);
        // Empty defaults mean a missing photo leaves the source line hidden and Glide receives an
        // empty URL.
        String picFrom = "";
        String picAuthor = "";
        String picUrl = "";
        switch (from) {
            case 10070:
                // All three checks must pass before getMiddle_pic is read; if any fails, the info
                // row goes INVISIBLE, keeping its layout space.
                if (starPlanPhotoAlbum != null && starPlanPhotoAlbum.getImg_url() != null && starPlanPhotoAlbum.getImg_url().getMiddle_pic() != null) {
                    picFrom = starPlanPhotoAlbum.getOrigin_author();
                    picAuthor = starPlanPhotoAlbum.getAuthor_name();
                    picUrl = starPlanPhotoAlbum.getImg_url().getMiddle_pic();
                    if (picUrl != null) {
                        // Only the start of the URL is tested, but replace rewrites every
                        // occurrence of the https prefix in the string to http.
                        if (picUrl.startsWith("https://")) {
                            picUrl = picUrl.replace("https://", "http://");
                        }
                    }
                } else {
                    photoinfoRelativeLayout.setVisibility(View.INVISIBLE);
                }
                break;
            case 10071:
                // Same extraction as the album case, reading the HD photo instead.
                if (starPlanPhotoHd != null && starPlanPhotoHd.getImg_url() != null && starPlanPhotoHd.getImg_url().getMiddle_pic() != null) {
                    picFrom = starPlanPhotoHd.getOrigin_author();
                    picAuthor = starPlanPhotoHd.getAuthor_name();
                    picUrl = starPlanPhotoHd.getImg_url().getMiddle_pic();
                    if (picUrl != null) {
                        if (picUrl.startsWith("https://")) {
                            picUrl = picUrl.replace("https://", "http://");
                        }
                    }
                } else {
                    photoinfoRelativeLayout.setVisibility(View.INVISIBLE);

                }
                break;
            case 10074:
                // Same extraction again, reading the general photo.
                if (starPlanPhotoGen != null && starPlanPhotoGen.getImg_url() != null && starPlanPhotoGen.getImg_url().getMiddle_pic() != null) {
                    picFrom = starPlanPhotoGen.getOrigin_author();
                    picAuthor = starPlanPhotoGen.getAuthor_name();
                    picUrl = starPlanPhotoGen.getImg_url().getMiddle_pic();
                    if (picUrl != null) {
                        if (picUrl.startsWith("https://")) {
                            picUrl = picUrl.replace("https://", "http://");
                        }
                    }
                } else {
                    photoinfoRelativeLayout.setVisibility(View.INVISIBLE);
                }
                break;
        }


        // Origin author wins over author name; with both empty the line goes INVISIBLE so the
        // layout keeps its height. For example, an empty origin and an author name give the author
        // name after the prefix.
        if (!StringUtil.stringIsEmpty(picFrom)) {
            photoFromTextView.setText(String.format("来自：%s", picFrom));
            photoFromTextView.setVisibility(View.VISIBLE);
        } else if (!StringUtil.stringIsEmpty(picAuthor)) {
            photoFromTextView.setText(String.format("来自：%s", picAuthor));
            photoFromTextView.setVisibility(View.VISIBLE);
        } else {
            photoFromTextView.setVisibility(View.INVISIBLE);
        }

        // Overrides the VISIBLE set at the top of initDetail, so the row shows only when a
        // collector exists.
        if (collector == null) {
            userinfoRelativeLayout.setVisibility(View.GONE);
        } else {
            userinfoRelativeLayout.setVisibility(View.VISIBLE);
        }
        // A null nickname hides both the name and its prefix label; otherwise the name color comes
        // from whether is_vip equals 1.
        if (collector != null && collector.getNickname() != null) {
            userTextView.setText(collector.getNickname());
            userTextView.setVisibility(View.VISIBLE);
            userPreTextView.setVisibility(View.VISIBLE);
            if (collector != null && collector.getIs_vip() == 1) {
                userTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.vip_name_on));
            } else {
                userTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.vip_name_off));
            }
        } else {
            userTextView.setVisibility(View.INVISIBLE);
            userPreTextView.setVisibility(View.INVISIBLE);
        }


        // Avatar and badges update only when the collector has an image object; without it the
        // badge views keep their earlier state. A null or empty thumbnail URL skips the load,
        // leaving whatever the avatar view already shows.
        if (collector != null && collector.getImage() != null) {
            String headUrl = collector.getImage().getThumbnail_pic();
            if (headUrl != null && !StringUtil.stringIsEmpty(headUrl)) {
                GlideManager.loadImgCircle(headUrl, collectorHeaderImageView, R.drawable.ic_star_default_logo);
            }

            if (collector != null && collector.getIs_fc() == 1) {
                fcImageView.setVisibility(View.VISIBLE);
            } else {
                fcImageView.setVisibility(View.GONE);
            }

            // VIP with verify 1 or 2 shows the VIP and verify icons; VIP otherwise shows only VIP.
            // Non-VIP with verify 1 or 2 shows only verify; otherwise the level image is loaded
            // and shown if its URL is non-empty. When hidden, the level icon is INVISIBLE rather
            // than GONE, keeping its space.
            if (collector != null && collector.getIs_vip() == 1) {
                if (collector != null && collector.getVerify() == 1) {
                    vipImageView.setVisibility(View.VISIBLE);
                    verifyImageView.setVisibility(View.VISIBLE);
                    userLevelImageView.setVisibility(View.INVISIBLE);
                } else if (collector != null && collector.getVerify() == 2) {
                    vipImageView.setVisibility(View.VISIBLE);
                    verifyImageView.setVisibility(View.VISIBLE);
                    userLevelImageView.setVisibility(View.INVISIBLE);
                } else {
                    vipImageView.setVisibility(View.VISIBLE);
                    verifyImageView.setVisibility(View.GONE);
                    userLevelImageView.setVisibility(View.INVISIBLE);
                }
            } else {
                if (collector != null && collector.getVerify() == 1) {
                    vipImageView.setVisibility(View.GONE);
                    verifyImageView.setVisibility(View.VISIBLE);
                    userLevelImageView.setVisibility(View.INVISIBLE);
                } else if (collector != null && collector.getVerify() == 2) {
                    vipImageView.setVisibility(View.GONE);
                    verifyImageView.setVisibility(View.VISIBLE);
                    userLevelImageView.setVisibility(View.INVISIBLE);
                } else {
                    if (collector != null && !StringUtil.stringIsEmpty(collector.getLevel_img())) {
                        GlideManager.loadImgWithPlaceholder(getContext(), collector.getLevel_img(),userLevelImageView, R.drawable.idol_user_head_transparent_default);
                        vipImageView.setVisibility(View.GONE);
                        verifyImageView.setVisibility(View.GONE);
                        userLevelImageView.setVisibility(View.VISIBLE);
                    } else {
                        vipImageView.setVisibility(View.GONE);
                        verifyImageView.setVisibility(View.GONE);
                        userLevelImageView.setVisibility(View.INVISIBLE);
                    }

                }

            }
        }

        // Loads at original size so the callback sees the real pixel dimensions and can size the
        // ImageView itself.
        Glide.with(getContext()).load(picUrl).asBitmap().into(new SimpleTarget<Bitmap>(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(Bitmap loadedImage, GlideAnimation anim) {
                int pictrueWidth = loadedImage.getWidth();
                int pictrueheight = loadedImage.getHeight();
                // A portrait image (width below height) is cropped to its top-left width-by-width
                // square and shown in a deviceWidth square view. For example, 600x900 becomes
                // 600x600, then is scaled to deviceWidth wide.
                if (pictrueWidth < pictrueheight) {
                    // 竖图：裁成正方形后按屏幕宽度缩放
                    int width = pictrueWidth;
                    int height = pictrueWidth;
                    ViewGroup.LayoutParams layoutParams = photoImageView.getLayoutParams();
                    layoutParams.height = deviceWidth;
                    layoutParams.width = deviceWidth;
                    try {
                        Bitmap loadedImageTemp = loadedImage;
                        if (loadedImageTemp != null) {
                            loadedImageTemp = Bitmap.createBitmap(loadedImage, 0, 0, width, height);
                            if (loadedImageTemp != null) {
                                loadedImageTemp = ImageUtil.matrixScaleWidth(loadedImageTemp, deviceWidth);
                            }
                        }
                        // The new layout params are applied even if no cropped bitmap results, so
                        // the view still takes its square slot.
                        photoImageView.setLayoutParams(layoutParams);
                        if (loadedImageTemp != null) {
                            photoImageView.setImageBitmap(loadedImageTemp);
                        }


                    } catch (Exception e) {
                        // A failure while cropping or scaling is only logged, and the view keeps
                        // its previous image.
                        e.printStackTrace();
                    }


                } else {
                    // Landscape or square images keep their aspect ratio at full screen width. For
                    // example, 800x600 on a 1080-wide screen gives 1080*600/800 = 810. Multiplying
                    // before dividing means integer truncation drops only the final fraction.
                    int height = (deviceWidth) * (pictrueheight) / pictrueWidth;
                    ViewGroup.LayoutParams layoutParams = photoImageView.getLayoutParams();
                    layoutParams.height = height;
                    layoutParams.width = deviceWidth;
                    try {
                        photoImageView.setLayoutParams(layoutParams);
                        if (loadedImage != null) {
                            // The original bitmap is set as is; the layout params alone decide its
                            // on-screen size.
                            photoImageView.setImageBitmap(loadedImage);
                        }


                    } catch (Exception e) {
                        // A failure here is only logged, leaving the view as it was.
                        e.printStackTrace();
                    }


                }

            }

        });

    }

}
