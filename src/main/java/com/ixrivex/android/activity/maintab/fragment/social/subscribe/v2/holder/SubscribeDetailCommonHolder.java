/*
 * Binds one subscription detail item to a fixed set of views and routes taps on them. setData
 * stores the item and the layout inputs, fills the header and text through setCommonData, and then
 * picks exactly one media layout: a mixed grid of pictures and videos, a single video, a
 * multi-image grid, or a single photo. Both grids share the same twelve cells in four rows of
 * three, filled by setChildImage or setMultiChildImage. The constructor attaches the click
 * listeners once; at click time they read the item from the latest setData and use holderType to
 * decide whether a grid tap is resolved against the mixed list or the image array.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.IdolsubscribeDetailMixPics;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemSize;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.BrowserUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NumberTransformUtils;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds direct references to every view it fills, all looked up once in the constructor. The item,
 * cell size, time string and screen code from the last bind are kept in mutable fields, which the
 * click listeners read.
 */
public class SubscribeDetailCommonHolder extends BaseViewHolder {

    /**
     * Header views: the logo, the name, the source, the relative time, and a link icon that is
     * shown only when the item has a page URL.
     */
    private final ImageView ivLogo;
    private final TextView tvName;
    private final TextView tvFrom;
    private final TextView tvTime;
    private final ImageView ivLink;

    private final TextView tvTitle;

    private final TextView tvContent;

    /**
     * Single-photo area. Its GIF marker is shown only for middle-size URLs ending in gif or GIF.
     */
    private final RelativeLayout rlSinglePhoto;
    private final ImageView ivSinglePhoto;
    private final ImageView ivSinglePhotoGif;

    /**
     * Single-video area: a cover image plus two badges that are never both shown. One appears when
     * the video has a source URL, the other when it has only a page URL.
     */
    private final RelativeLayout rlSingleVideo;
    private final ImageView ivSingleVideo;
    private final ImageView ivSingleTypeNative;
    private final TextView tvSingleTypeWeb;

    /**
     * Container for both grid modes. setMix and setMulti show it; setSinglePhoto, setSingleVideo
     * and the no-media case in setData hide it.
     */
    private final LinearLayout llMixContainer;

    /**
     * The four grid rows, shown by entry count: 1 to 3 entries use the top row, 4 to 6 add the
     * middle row, 7 to 9 add the second middle row, and 10 or more add the bottom row.
     */
    private final LinearLayout llPhotoTop;
    private final LinearLayout llPhotoMiddle;
    private final LinearLayout llPhotoMiddle2;
    private final LinearLayout llPhotoBottom;

    /**
     * Twelve grid cells, numbered left to right and top to bottom, each holding a picture, a video
     * badge and a GIF badge. The number in each field name is the 1-based position its listener
     * passes to imageJump, except for cells 4 and 5 in the four-entry layout.
     */
    private final RelativeLayout rlPhotoContainer1;
    private final ImageView ivPhoto1;
    private final ImageView ivPhotoVideo1;
    private final ImageView ivPhotoGif1;

    private final RelativeLayout rlPhotoContainer2;
    private final ImageView ivPhoto2;
    private final ImageView ivPhotoVideo2;
    private final ImageView ivPhotoGif2;

    private final RelativeLayout rlPhotoContainer3;
    private final ImageView ivPhoto3;
    private final ImageView ivPhotoVideo3;
    private final ImageView ivPhotoGif3;

    private final RelativeLayout rlPhotoContainer4;
    private final ImageView ivPhoto4;
    private final ImageView ivPhotoVideo4;
    private final ImageView ivPhotoGif4;

    private final RelativeLayout rlPhotoContainer5;
    private final ImageView ivPhoto5;
    private final ImageView ivPhotoVideo5;
    private final ImageView ivPhotoGif5;

    private final RelativeLayout rlPhotoContainer6;
    private final ImageView ivPhoto6;
    private final ImageView ivPhotoVideo6;
    private final ImageView ivPhotoGif6;

    private final RelativeLayout rlPhotoContainer7;
    private final ImageView ivPhoto7;
    private final ImageView ivPhotoVideo7;
    private final ImageView ivPhotoGif7;

    private final RelativeLayout rlPhotoContainer8;
    private final ImageView ivPhoto8;
    private final ImageView ivPhotoVideo8;
    private final ImageView ivPhotoGif8;

    private final RelativeLayout rlPhotoContainer9;
    private final ImageView ivPhoto9;
    private final ImageView ivPhotoVideo9;
    private final ImageView ivPhotoGif9;

    private final RelativeLayout rlPhotoContainer10;
    private final ImageView ivPhoto10;
    private final ImageView ivPhotoVideo10;
    private final ImageView ivPhotoGif10;

    private final RelativeLayout rlPhotoContainer11;
    private final ImageView ivPhoto11;
    private final ImageView ivPhotoVideo11;
    private final ImageView ivPhotoGif11;

    private final RelativeLayout rlPhotoContainer12;
    private final ImageView ivPhoto12;
    private final ImageView ivPhotoVideo12;
    private final ImageView ivPhotoGif12;

    /**
     * Item from the latest setData. Every listener reads it at click time, so taps act on the item
     * most recently bound, and on nothing while it is null.
     */
    private IdolsubscribeDetail mIdolSubscribeDetail;

    /**
     * Cell size in pixels, applied to both the cell container and its picture in either grid mode.
     * The caller passes it in; it is not derived here.
     */
    private int photoWidth;
    private int photoHeight;
    /**
     * Current time as a decimal string. setCommonData parses it with Long.parseLong whenever the
     * item has a publish time, so in that case it must be a non-null number or binding throws.
     */
    private String sysTime;
    /**
     * Screen code, passed unchanged to the click statistics and to the mention-link builder for
     * the content text.
     */
    private int screenFrom;
    /**
     * Values for holderType. holderType is assigned only in setData's mix and multi branches, so a
     * single-video or single-photo bind keeps the previous value. The grid is hidden in those
     * branches, so its gone cells receive no taps then.
     */
    private final int mixType = 1;
    private final int multiType = 2;
    // 1 mix 2 multi
    private int holderType = multiType;

    /**
     * Resolves every view once and attaches all listeners. After that, setData can be called any
     * number of times without attaching them again.
     */
    public SubscribeDetailCommonHolder(View itemView) {
        super(itemView);
        this.ivLogo = itemView.findViewById(R.id.iv_subscribe_logo);
        this.tvName = itemView.findViewById(R.id.tv_subscribe_name);
        this.tvFrom = itemView.findViewById(R.id.tv_subscribe_from);
        this.tvTime = itemView.findViewById(R.id.tv_subscribe_time);
        this.ivLink = itemView.findViewById(R.id.iv_subscribe_link);

        this.tvTitle = itemView.findViewById(R.id.tv_subscribe_title);

        this.tvContent = itemView.findViewById(R.id.tv_subscribe_content);

        this.rlSinglePhoto = itemView.findViewById(R.id.rl_subscribe_single_photo);
        this.ivSinglePhoto = itemView.findViewById(R.id.iv_subscribe_single_photo);
        this.ivSinglePhotoGif = itemView.findViewById(R.id.iv_subscribe_single_photo_gif);

        this.rlSingleVideo = itemView.findViewById(R.id.rl_subscribe_single_video);
        this.ivSingleVideo = itemView.findViewById(R.id.iv_subscribe_single_video);
        this.ivSingleTypeNative = itemView.findViewById(R.id.iv_subscribe_single_video_type_native);
        this.tvSingleTypeWeb = itemView.findViewById(R.id.tv_subscribe_single_video_type_web);

        this.llMixContainer = itemView.findViewById(R.id.ll_subscribe_mix);
        this.llPhotoTop = itemView.findViewById(R.id.ll_subscribe_photo_top);
        this.llPhotoMiddle = itemView.findViewById(R.id.ll_subscribe_photo_middle);
        this.llPhotoMiddle2 = itemView.findViewById(R.id.ll_subscribe_photo_middle_2);
        this.llPhotoBottom = itemView.findViewById(R.id.ll_subscribe_photo_bottom);

        this.rlPhotoContainer1 = itemView.findViewById(R.id.rl_subscribe_photo_top_left);
        this.ivPhoto1 = itemView.findViewById(R.id.iv_subscribe_photo_top_left);
        this.ivPhotoVideo1 = itemView.findViewById(R.id.iv_subscribe_photo_type_video_top_left);
        this.ivPhotoGif1 = itemView.findViewById(R.id.iv_subscribe_photo_type_gif_top_left);

        this.rlPhotoContainer2 = itemView.findViewById(R.id.rl_subscribe_photo_top_middle);
        this.ivPhoto2 = itemView.findViewById(R.id.iv_subscribe_photo_top_middle);
        this.ivPhotoVideo2 = itemView.findViewById(R.id.iv_subscribe_photo_type_video_top_middle);
        this.ivPhotoGif2 = itemView.findViewById(R.id.iv_subscribe_photo_type_gif_top_middle);

        this.rlPhotoContainer3 = itemView.findViewById(R.id.rl_subscribe_photo_top_right);
        this.ivPhoto3 = itemView.findViewById(R.id.iv_subscribe_photo_top_right);
        this.ivPhotoVideo3 = itemView.findViewById(R.id.iv_subscribe_photo_type_video_top_right);
        this.ivPhotoGif3 = itemView.findViewById(R.id.iv_subscribe_photo_type_gif_top_right);

        this.rlPhotoContainer4 = itemView.findViewById(R.id.rl_subscribe_photo_middle_left);
        this.ivPhoto4 = itemView.findViewById(R.id.iv_subscribe_photo_middle_left);
        this.ivPhotoVideo4 = itemView.findViewById(R.id.iv_subscribe_photo_type_video_middle_left);
        this.ivPhotoGif4 = itemView.findViewById(R.id.iv_subscribe_photo_type_gif_middle_left);

        this.rlPhotoContainer5 = itemView.findViewById(R.id.rl_subscribe_photo_middle_middle);
        this.ivPhoto5 = itemView.findViewById(R.id.iv_subscribe_photo_middle_middle);
        this.ivPhotoVideo5 = itemView.findViewById(R.id.iv_subscribe_photo_type_video_middle_middle);
        this.ivPhotoGif5 = itemView.findViewById(R.id.iv_subscribe_photo_type_gif_middle_middle);

        this.rlPhotoContainer6 = itemView.findViewById(R.id.rl_subscribe_photo_middle_right);
        this.ivPhoto6 = itemView.findViewById(R.id.iv_subscribe_photo_middle_right);
        this.ivPhotoVideo6 = itemView.findViewById(R.id.iv_subscribe_photo_type_video_middle_right);
        this.ivPhotoGif6 = itemView.findViewById(R.id.iv_subscribe_photo_type_gif_middle_right);

        this.rlPhotoContainer7 = itemView.findViewById(R.id.rl_subscribe_photo_middle_2_left);
        this.ivPhoto7 = itemView.findViewById(R.id.iv_subscribe_photo_middle_2_left);
        this.ivPhotoVideo7 = itemView.findViewById(R.id.iv_subscribe_photo_type_video_middle_2_left);
        this.ivPhotoGif7 = itemView.findViewById(R.id.iv_subscribe_photo_type_gif_middle_2_left);

        this.rlPhotoContainer8 = itemView.findViewById(R.id.rl_subscribe_photo_middle_2_middle);
        this.ivPhoto8 = itemView.findViewById(R.id.iv_subscribe_photo_middle_2_middle);
        this.ivPhotoVideo8 = itemView.findViewById(R.id.iv_subscribe_photo_type_video_middle_2_middle);
        this.ivPhotoGif8 = itemView.findViewById(R.id.iv_subscribe_photo_type_gif_middle_2_middle);

        this.rlPhotoContainer9 = itemView.findViewById(R.id.rl_subscribe_photo_middle_2_right);
        this.ivPhoto9 = itemView.findViewById(R.id.iv_subscribe_photo_middle_2_right);
        this.ivPhotoVideo9 = itemView.findViewById(R.id.iv_subscribe_photo_type_video_middle_2_right);
        this.ivPhotoGif9 = itemView.findViewById(R.id.iv_subscribe_photo_type_gif_middle_2_right);

        this.rlPhotoContainer10 = itemView.findViewById(R.id.rl_subscribe_photo_bottom_left);
        this.ivPhoto10 = itemView.findViewById(R.id.iv_subscribe_photo_bottom_left);
        this.ivPhotoVideo10 = itemView.findViewById(R.id.iv_subscribe_photo_type_video_bottom_left);
        this.ivPhotoGif10 = itemView.findViewById(R.id.iv_subscribe_photo_type_gif_bottom_left);

        this.rlPhotoContainer11 = itemView.findViewById(R.id.rl_subscribe_photo_bottom_middle);
        this.ivPhoto11 = itemView.findViewById(R.id.iv_subscribe_photo_bottom_middle);
        this.ivPhotoVideo11 = itemView.findViewById(R.id.iv_subscribe_photo_type_video_bottom_middle);
        this.ivPhotoGif11 = itemView.findViewById(R.id.iv_subscribe_photo_type_gif_bottom_middle);

        this.rlPhotoContainer12 = itemView.findViewById(R.id.rl_subscribe_photo_bottom_right);
        this.ivPhoto12 = itemView.findViewById(R.id.iv_subscribe_photo_bottom_right);
        this.ivPhotoVideo12 = itemView.findViewById(R.id.iv_subscribe_photo_type_video_bottom_right);
        this.ivPhotoGif12 = itemView.findViewById(R.id.iv_subscribe_photo_type_gif_bottom_right);

        // addListener dereferences the view fields, so it must run after every findViewById above.
        // Each listener does nothing until setData has stored a non-null item.
        addListener();

    }

    /**
     * Wires every clickable view. The logo opens the theme page by theme id, the link icon opens
     * url_page, the single photo and single video open their viewers, and each grid cell calls
     * imageJump with a 1-based position. The statistic call after a successful route passes a
     * click kind: 3 for the link, 2 for the single video, and 1 for the single photo and any grid
     * cell.
     */
    private void addListener() {
        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first setData, or after setData was given null, are ignored.
                if (mIdolSubscribeDetail == null) {
                    return;
                }
                JumpUtil.jumpToMainsubscribe(IdolApplication.getContext(), mIdolSubscribeDetail.getThemeid());

            }
        });
        ivLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIdolSubscribeDetail == null) {
                    return;
                }
                // When url_page is empty nothing opens and no statistic is logged.
                String url = mIdolSubscribeDetail.getUrl_page();
                if (!StringUtil.stringIsEmpty(url)) {
                    if (url != null && url.startsWith("idolapp://")) {
                        IdolUtil.getInstance(IdolApplication.getContext()).adJump(IdolApplication.getInstance().getCurrentActivity(), url);
                    } else {
                        JumpUtil.jump2Browser(url, 1041704);
                    }
                    IdolUtilstatistical.sensorSubscribeLinkClick(mIdolSubscribeDetail, screenFrom, 3);
                }
            }
        });


        rlSinglePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIdolSubscribeDetail == null) {
                    return;
                }
                // Mirrors the checks in setSinglePhoto as far as the img_url object, so a tap
                // navigates only when the first image carries one. The single-image gallery
                // receives the thumbnail and original URLs of images[0], with an empty first
                // argument. The middle URL used for display is not passed.
                if (mIdolSubscribeDetail.getImages() == null || mIdolSubscribeDetail.getImages().length <= 0) {
                    return;
                }
                ImgItemwithId imgItem = mIdolSubscribeDetail.getImages()[0];
                if (imgItem == null || imgItem.getImg_url() == null) {
                    return;
                }
                JumpUtil.jumpToImageGallerysingle("", imgItem.getImg_url().getThumbnail_pic(), imgItem.getImg_url().getOrigin_pic());

                IdolUtilstatistical.sensorSubscribeLinkClick(mIdolSubscribeDetail, screenFrom, 1);
            }
        });
        rlSingleVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIdolSubscribeDetail == null) {
                    return;
                }
                // Same test as setData's video branch: the video must exist and have a non-empty
                // id before its URLs are read.
                if (mIdolSubscribeDetail.getVideo() == null) {
                    return;
                }
                if (StringUtil.stringIsEmpty(mIdolSubscribeDetail.getVideo().get_id())) {
                    return;
                }
                String urlSource = mIdolSubscribeDetail.getVideo().getUrl_source();
                String text = mIdolSubscribeDetail.getVideo().getText();
                String urlPage = mIdolSubscribeDetail.getVideo().getUrl_page();
                // The source URL takes priority over the page URL, matching the badge chosen in
                // setSingleVideo. A source opens the in-app player with the whole item and the
                // code 5. Otherwise a page URL opens in the browser. With neither, no screen
                // opens.
                if (!StringUtil.stringIsEmpty(urlSource)) {
                    JumpUtil.jump2IdolPlayerActivityFromSubscribe(mIdolSubscribeDetail, urlSource, text, urlPage, 5);
                } else if (!StringUtil.stringIsEmpty(urlPage)) {
                    JumpUtil.jumpToBrowserByHttp(IdolApplication.getContext(), urlPage);
                }
                // Logged once the video has an id, whether or not a URL was present to navigate
                // to.
                IdolUtilstatistical.sensorSubscribeLinkClick(mIdolSubscribeDetail, screenFrom, 2);

            }
        });

        // Cells 1 to 3 and 6 to 12 always pass their own position; only cells 4 and 5 depend on
        // the entry count.
        rlPhotoContainer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageJump(1);

            }
        });
        rlPhotoContainer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageJump(2);
            }
        });
        rlPhotoContainer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageJump(3);
            }
        });
        // In the four-entry layout cell 3 is hidden and entries 3 and 4 sit in cells 4 and 5, so
        // with exactly four entries a tap here maps to position 3. Example: four images, tap cell
        // 4, imageJump(3), and multiImageJump opens the gallery at index 2, the third image. With
        // any other count, cell 4 shows the fourth entry and passes 4.
        rlPhotoContainer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIdolSubscribeDetail == null) {
                    return;
                }
                // The count comes from mix_pics in mix mode and from images otherwise, matching
                // the list that filled the grid during setData.
                if (holderType == mixType) {
                    if (mIdolSubscribeDetail.getMix_pics() != null && mIdolSubscribeDetail.getMix_pics().length == 4) {
                        imageJump(3);
                    } else {
                        imageJump(4);
                    }
                } else {
                    if (mIdolSubscribeDetail.getImages() != null && mIdolSubscribeDetail.getImages().length == 4) {
                        imageJump(3);
                    } else {
                        imageJump(4);
                    }

                }

            }
        });
        // Same remapping as cell 4. With exactly four entries, cell 5 shows the fourth entry and
        // passes 4; with five or more it shows the fifth and passes 5.
        rlPhotoContainer5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIdolSubscribeDetail == null) {
                    return;
                }
                if (holderType == mixType) {
                    if (mIdolSubscribeDetail.getMix_pics() != null && mIdolSubscribeDetail.getMix_pics().length == 4) {
                        imageJump(4);
                    } else {
                        imageJump(5);
                    }
                } else {
                    if (mIdolSubscribeDetail.getImages() != null && mIdolSubscribeDetail.getImages().length == 4) {
                        imageJump(4);
                    } else {
                        imageJump(5);
                    }

                }

            }
        });
        rlPhotoContainer6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageJump(6);
            }
        });
        rlPhotoContainer7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageJump(7);
            }
        });
        rlPhotoContainer8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageJump(8);
            }
        });
        rlPhotoContainer9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageJump(9);
            }
        });
        rlPhotoContainer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageJump(10);

            }
        });
        rlPhotoContainer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageJump(11);

            }
        });
        rlPhotoContainer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageJump(12);

            }
        });
    }

    /**
     * Sends a 1-based grid position to the handler for whichever list filled the grid, using the
     * holderType left by the latest setData.
     */
    private void imageJump(int index) {
        if (holderType == mixType) {
            mixImageJump(index);
        } else {
            multiImageJump(index);
        }
    }

    /**
     * Opens the tapped mixed entry. A video entry goes straight to the player with its own source,
     * text and page URLs. A picture entry opens a gallery holding only the picture entries, in
     * their original order, positioned on the tapped one. The statistic is logged in both cases
     * but not when the position has no entry.
     */
    private void mixImageJump(int index) {
        // getMixPic returns null for a null item, a null list, an out-of-range position or a null
        // entry, so this one check covers all of them.
        IdolsubscribeDetailMixPics idolsubscribeDetailMixPics = getMixPic(index);
        if (idolsubscribeDetailMixPics == null) {
            Logs.d("idolsubscribeDetailMixPics == null");
            return;
        }
        // Only the text true, in any letter case, marks a video. Any other is_video value,
        // including false or empty, is treated as a picture.
        if ("true".equalsIgnoreCase(idolsubscribeDetailMixPics.getIs_video())) {
            StarPlanVideoDetailResponse video = idolsubscribeDetailMixPics.getVideo();
            if (video != null) {
                String urlSource = video.getUrl_source();
                String text = video.getText();
                String urlPage = video.getUrl_page();
                // The player is called with whatever url_source holds. An entry without a video
                // object opens nothing but is still counted below.
                JumpUtil.jump2IdolPlayerActivityFromSubscribe(mIdolSubscribeDetail, urlSource, text, urlPage, 5);
            }
        } else {
            List<ImgItemwithId> imageList = new ArrayList<>();
            // position of the clicked image among the non-video items
            int num = 0;
            // Gallery start index. It stays 0 when the tapped entry has no image or no collected
            // image matches it.
            int tempIndex = 0;
            // Example: mix_pics holds picture A, video V and picture B, and the user taps cell 3.
            // Entry 3 is B, the loop collects A and B, and B matches when num is 1, so the gallery
            // opens on [A, B] at index 1. A picture entry whose image is null is still added, as a
            // null element.
            for (int i = 0; i < mIdolSubscribeDetail.getMix_pics().length; i++) {
                if (!"true".equalsIgnoreCase(mIdolSubscribeDetail.getMix_pics()[i].getIs_video())) {
                    ImgItemwithId image = mIdolSubscribeDetail.getMix_pics()[i].getImage();
                    imageList.add(image);
                    // Matching uses ImgItemwithId.equals against each collected image. If several
                    // are equal, the last match sets tempIndex.
                    if (idolsubscribeDetailMixPics.getImage() != null && idolsubscribeDetailMixPics.getImage().equals(image)) {
                        tempIndex = num;
                    }
                    num++;
                }
            }
            if (imageList.size() > 0) {
                ImgItemwithId[] calendarImages = new ImgItemwithId[imageList.size()];
                for (int i = 0; i < imageList.size(); i++) {
                    calendarImages[i] = imageList.get(i);
                }
                // The start index counts only picture entries, so it is smaller than the tapped
                // position minus one whenever videos come before the tapped entry.
                JumpUtil.jumpToImageGallery(calendarImages, tempIndex);
            }
        }
        // Logged with kind 1 for video and picture entries alike, once an entry exists at the
        // tapped position.
        IdolUtilstatistical.sensorSubscribeLinkClick(mIdolSubscribeDetail, screenFrom, 1);

    }

    /**
     * Converts the 1-based position to an array index. The empty catch turns every failure, such
     * as a null item, a null mix list or an index out of range, into a null result. Example:
     * position 4 reads mix_pics[3]; position 1 on an empty array returns null.
     */
    private IdolsubscribeDetailMixPics getMixPic(int index) {
        IdolsubscribeDetailMixPics idolsubscribeDetailMixPics = null;
        try {
            idolsubscribeDetailMixPics = mIdolSubscribeDetail.getMix_pics()[index - 1];

        } catch (Exception e) {

        }
        return idolsubscribeDetailMixPics;
    }

    /**
     * Opens the gallery over the full images array, including entries past the twelfth that the
     * grid never shows, starting at the position minus one. Nothing is logged when there is no
     * item or no image array.
     */
    private void multiImageJump(int index) {
        if (mIdolSubscribeDetail == null) {
            return;
        }
        if (mIdolSubscribeDetail.getImages() == null) {
            return;
        }
        JumpUtil.jumpToImageGallery(mIdolSubscribeDetail.getImages(), index - 1);
        IdolUtilstatistical.sensorSubscribeLinkClick(mIdolSubscribeDetail, screenFrom, 1);

    }


    /**
     * Entry point for each bind. photoWidth and photoHeight size every grid cell, sysTime is the
     * reference time for the relative publish time, and screenFrom is forwarded to the statistics
     * and the mention-link builder.
     */
    public void setData(IdolsubscribeDetail idolDetail, int photoWidth, int photoHeight, String sysTime, int screenFrom) {
        this.mIdolSubscribeDetail = idolDetail;
        this.photoWidth = photoWidth;
        this.photoHeight = photoHeight;
        this.sysTime = sysTime;
        this.screenFrom = screenFrom;

        // The fields above are stored first, so a null item still updates them. The views keep
        // whatever the previous bind left in them, and the listeners then do nothing.
        if (this.mIdolSubscribeDetail == null) {
            return;
        }
        // Header, title and content are filled before the media layout for every non-null item,
        // whichever media branch follows.
        setCommonData();

        // Order of precedence: a mix list whose first entry has a non-empty is_video wins. Then a
        // video with an id, then two or more images, and last exactly one image. If none match, all
        // media views are hidden.
        if (this.mIdolSubscribeDetail.getMix_pics() != null && this.mIdolSubscribeDetail.getMix_pics().length > 0 && this.mIdolSubscribeDetail.getMix_pics()[0] != null && !TextUtils.isEmpty(this.mIdolSubscribeDetail.getMix_pics()[0].getIs_video())) {
            // Only this branch and the multi branch set holderType; imageJump relies on it to read
            // grid taps against the right list.
            holderType = this.mixType;
            setMix();
        } else if (this.mIdolSubscribeDetail.getVideo() != null && !StringUtil.stringIsEmpty(this.mIdolSubscribeDetail.getVideo().get_id())) {
            setSingleVideo();
        } else if (this.mIdolSubscribeDetail.getImages() != null && this.mIdolSubscribeDetail.getImages().length > 1) {
            holderType = this.multiType;
            setMulti();
        } else {
            // Exactly one image gets the single-photo layout. A null or empty image array hides
            // all three media areas.
            if (this.mIdolSubscribeDetail.getImages() != null && this.mIdolSubscribeDetail.getImages().length == 1) {
                setSinglePhoto();
            } else {
                this.rlSinglePhoto.setVisibility(View.GONE);
                this.rlSingleVideo.setVisibility(View.GONE);
                this.llMixContainer.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Fills the parts shown for every item. A missing theme gives an empty logo URL and an empty
     * name, and an empty source clears the from text. The time, link icon, title and content are
     * each hidden when their value is empty.
     */
    private void setCommonData() {
        String logoUrl = "";
        if (this.mIdolSubscribeDetail != null && this.mIdolSubscribeDetail.getTheme() != null) {
            logoUrl = this.mIdolSubscribeDetail.getTheme().getCover();
        }
        GlideManager.loadImgCircle(logoUrl, this.ivLogo, R.drawable.ic_star_default_logo);
        String name = "";
        // The name is set even when empty, so the view never keeps the previous item's name.
        if (this.mIdolSubscribeDetail != null && this.mIdolSubscribeDetail.getTheme() != null && !StringUtil.stringIsEmpty(this.mIdolSubscribeDetail.getTheme().getTitle())) {
            name = this.mIdolSubscribeDetail.getTheme().getTitle();
        }
        this.tvName.setText(name);
        // Only set when source is non-empty. The view is cleared otherwise.
        if (this.mIdolSubscribeDetail != null && !StringUtil.stringIsEmpty(this.mIdolSubscribeDetail.getSource())) {
            this.tvFrom.setText(String.format("来自%s", this.mIdolSubscribeDetail.getSource()));
        } else {
            this.tvFrom.setText("");
        }
        // public_time is converted through NumberTransformUtils.strToLong and turned into relative
        // text against sysTime by StringUtil.friendlyTimeBefor. A missing time hides the view
        // instead of leaving the old text.
        if (this.mIdolSubscribeDetail != null && !StringUtil.stringIsEmpty(this.mIdolSubscribeDetail.getPublic_time())) {
            long publishTime = NumberTransformUtils.strToLong(this.mIdolSubscribeDetail.getPublic_time());
            // Long.parseLong throws NumberFormatException for a null or non-numeric sysTime and
            // nothing here catches it. Callers must therefore pass a numeric string whenever items
            // carry a publish time.
            long now = Long.parseLong(sysTime);
            this.tvTime.setText(StringUtil.friendlyTimeBefor(publishTime, now));
            this.tvTime.setVisibility(View.VISIBLE);
        } else {
            this.tvTime.setVisibility(View.GONE);
        }
        // The icon is shown under the same condition its click listener uses to navigate: a
        // non-empty url_page.
        if (this.mIdolSubscribeDetail != null && !StringUtil.stringIsEmpty(this.mIdolSubscribeDetail.getUrl_page())) {
            this.ivLink.setVisibility(View.VISIBLE);
        } else {
            this.ivLink.setVisibility(View.GONE);
        }

        if (this.mIdolSubscribeDetail != null && !StringUtil.stringIsEmpty(mIdolSubscribeDetail.getTitle())) {
            this.tvTitle.setText(mIdolSubscribeDetail.getTitle());
            this.tvTitle.setVisibility(View.VISIBLE);
        } else {
            this.tvTitle.setVisibility(View.GONE);
        }
        if (this.mIdolSubscribeDetail != null && !StringUtil.stringIsEmpty(mIdolSubscribeDetail.getText())) {
            // The content goes through the mention-link builder, which receives the current
            // activity, the text, the whole item, the fixed 0 and screenFrom. The view is made
            // visible after it has been filled.
            BrowserUtil.extractMentionToLinksubscribe(IdolApplication.getInstance().getCurrentActivity(), this.tvContent, mIdolSubscribeDetail.getText(), this.mIdolSubscribeDetail, 0, screenFrom);
            this.tvContent.setVisibility(View.VISIBLE);
        } else {
            this.tvContent.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the single-photo area and sizes the photo by the orientation of its middle-size
     * picture. The area is made visible before any data check, so each early return below leaves
     * it shown with the size and picture from an earlier bind.
     */
    private void setSinglePhoto() {
        this.rlSinglePhoto.setVisibility(View.VISIBLE);
        this.rlSingleVideo.setVisibility(View.GONE);
        this.llMixContainer.setVisibility(View.GONE);

        if (this.mIdolSubscribeDetail == null) {
            return;
        }
        if (this.mIdolSubscribeDetail.getImages() == null || this.mIdolSubscribeDetail.getImages().length <= 0) {
            return;
        }
        ImgItemwithId imgItem = this.mIdolSubscribeDetail.getImages()[0];
        if (imgItem == null || imgItem.getImg_url() == null) {
            return;
        }
        // The middle-size URL is both displayed and used for the GIF test. If it is empty, the
        // method stops here before sizing.
        String midValue = imgItem.getImg_url().getMiddle_pic();
        if (StringUtil.stringIsEmpty(midValue)) {
            return;
        }
        // Orientation comes from the reported size of the middle picture, not from the loaded
        // bitmap. Without that size the photo is neither sized nor loaded.
        ImgItemSize imgItemSize = imgItem.getSize();
        if (imgItemSize == null || imgItemSize.getMiddle_pic() == null) {
            return;
        }
        int photoWidth = imgItemSize.getMiddle_pic().getWidth();
        int photoHeight = imgItemSize.getMiddle_pic().getHeight();
        // Landscape gets 222 by 166.5 dp, portrait 166.5 by 222 dp, and square 166.5 by 166.5 dp,
        // so the long side is 222 dp and the short side keeps a 4:3 ratio. Example: an 800 by 600
        // middle picture is landscape and is laid out 222 dp wide and 166.5 dp tall.
        if (photoWidth > photoHeight) {
            ViewGroup.LayoutParams layoutParams = this.ivSinglePhoto.getLayoutParams();
            layoutParams.width = ViewUtil.dipToPx(IdolApplication.getContext(), 222f);
            layoutParams.height = ViewUtil.dipToPx(IdolApplication.getContext(), 166.5f);
            this.ivSinglePhoto.setLayoutParams(layoutParams);
        } else if (photoWidth < photoHeight) {
            ViewGroup.LayoutParams layoutParams = this.ivSinglePhoto.getLayoutParams();
            layoutParams.width = ViewUtil.dipToPx(IdolApplication.getContext(), 166.5f);
            layoutParams.height = ViewUtil.dipToPx(IdolApplication.getContext(), 222f);
            this.ivSinglePhoto.setLayoutParams(layoutParams);
        } else if (photoWidth == photoHeight) {
            ViewGroup.LayoutParams layoutParams = this.ivSinglePhoto.getLayoutParams();
            layoutParams.width = ViewUtil.dipToPx(IdolApplication.getContext(), 166.5f);
            layoutParams.height = ViewUtil.dipToPx(IdolApplication.getContext(), 166.5f);
            this.ivSinglePhoto.setLayoutParams(layoutParams);
        }
        // Only a lowercase gif or uppercase GIF suffix matches. A mixed-case extension, or a URL
        // with text after the extension, is treated as a still image.
        if (midValue.endsWith("gif") || midValue.endsWith("GIF")) {
            this.ivSinglePhotoGif.setVisibility(View.VISIBLE);
        } else {
            this.ivSinglePhotoGif.setVisibility(View.GONE);
        }
        // Loaded last, after the size change, using the application context.
        GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), midValue, this.ivSinglePhoto);
    }

    /**
     * Shows the video area, loads a cover from the video's first image, and picks a badge. setData
     * calls this only for a video with a non-empty id; this method does not test the id itself.
     */
    private void setSingleVideo() {
        this.rlSinglePhoto.setVisibility(View.GONE);
        this.rlSingleVideo.setVisibility(View.VISIBLE);
        this.llMixContainer.setVisibility(View.GONE);
        // When the video has no images, the cover is not reloaded and keeps whatever it showed
        // before.
        if (this.mIdolSubscribeDetail.getVideo() != null && this.mIdolSubscribeDetail.getVideo().getImages() != null && this.mIdolSubscribeDetail.getVideo().getImages().length > 0) {
            ImgItemwithId[] imgItems = this.mIdolSubscribeDetail.getVideo().getImages();
            ImgItem imgItem;
            // The first image must exist and carry an img_url. Otherwise imgItem is null and the
            // cover is left unloaded.
            if ((imgItems != null) && (imgItems[0] != null) && (imgItems[0].getImg_url() != null)) {
                imgItem = imgItems[0].getImg_url();
            } else {
                imgItem = null;
            }
            if (imgItem != null) {
                if (!StringUtil.stringIsEmpty(imgItem.getMiddle_pic())) {
                    String imgUrl = imgItem.getMiddle_pic();

                    if (imgUrl.startsWith("https://")) {
                        imgUrl = imgUrl.replace("https://", "http://");
                    }
                    GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), imgUrl, this.ivSingleVideo);
                }
            }

        }
        // The badge follows the same priority as the click: a source URL shows the native badge,
        // otherwise a page URL shows the web label, and with neither no badge is shown.
        if (this.mIdolSubscribeDetail.getVideo() != null && !StringUtil.stringIsEmpty(this.mIdolSubscribeDetail.getVideo().getUrl_source())) {
            this.ivSingleTypeNative.setVisibility(View.VISIBLE);
            this.tvSingleTypeWeb.setVisibility(View.GONE);
        } else if (this.mIdolSubscribeDetail.getVideo() != null && !StringUtil.stringIsEmpty(this.mIdolSubscribeDetail.getVideo().getUrl_page())) {
            this.ivSingleTypeNative.setVisibility(View.GONE);
            this.tvSingleTypeWeb.setVisibility(View.VISIBLE);
        } else {
            this.ivSingleTypeNative.setVisibility(View.GONE);
            this.tvSingleTypeWeb.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the grid for the mixed list, chooses rows by entry count, then fills cells through
     * setChildImage.
     */
    private void setMix() {
        this.rlSinglePhoto.setVisibility(View.GONE);
        this.rlSingleVideo.setVisibility(View.GONE);
        this.llMixContainer.setVisibility(View.VISIBLE);

        if (this.mIdolSubscribeDetail == null) {
            return;
        }
        // setData calls this only with a non-empty mix list. Here a null or empty list hides the
        // container again, after it was shown above.
        if (this.mIdolSubscribeDetail.getMix_pics() == null || this.mIdolSubscribeDetail.getMix_pics().length <= 0) {
            this.llMixContainer.setVisibility(View.GONE);
            return;
        } else {
            this.llMixContainer.setVisibility(View.VISIBLE);
        }
        // The array is copied into a new ArrayList, so the cell code works on a List rather than
        // on the item's array.
        List<IdolsubscribeDetailMixPics> imgItemList = new ArrayList<>(Arrays.asList(this.mIdolSubscribeDetail.getMix_pics()));

        // Example: seven entries fail the first test and pass size > 6, so three rows are shown
        // and the bottom row is hidden.
        if (imgItemList.size() > 9) {
            this.llPhotoTop.setVisibility(View.VISIBLE);
            this.llPhotoMiddle.setVisibility(View.VISIBLE);
            this.llPhotoMiddle2.setVisibility(View.VISIBLE);
            this.llPhotoBottom.setVisibility(View.VISIBLE);
        } else if (imgItemList.size() > 6) {
            this.llPhotoTop.setVisibility(View.VISIBLE);
            this.llPhotoMiddle.setVisibility(View.VISIBLE);
            this.llPhotoMiddle2.setVisibility(View.VISIBLE);
            this.llPhotoBottom.setVisibility(View.GONE);
        } else if (imgItemList.size() > 3) {
            this.llPhotoTop.setVisibility(View.VISIBLE);
            this.llPhotoMiddle.setVisibility(View.VISIBLE);
            this.llPhotoMiddle2.setVisibility(View.GONE);
            this.llPhotoBottom.setVisibility(View.GONE);
        } else {
            this.llPhotoTop.setVisibility(View.VISIBLE);
            this.llPhotoMiddle.setVisibility(View.GONE);
            this.llPhotoMiddle2.setVisibility(View.GONE);
            this.llPhotoBottom.setVisibility(View.GONE);
        }
        setChildImage(imgItemList, this.photoWidth, this.photoHeight);
    }

    /**
     * Fills cells in order from a list cut to at most twelve entries, and hides cells the count
     * does not use. Each filled cell goes through setChildData, which resets its size, badges and
     * picture.
     */
    private void setChildImage(List<IdolsubscribeDetailMixPics> missImageList, int photoWidth, int photoHeight) {
        List<IdolsubscribeDetailMixPics> imgItemList;
        // A list longer than twelve is viewed through subList rather than copied. Entries past the
        // twelfth are not drawn, but their pictures still appear in the gallery built by
        // mixImageJump.
        if (missImageList.size() > 12) {
            imgItemList = missImageList.subList(0, 12);
        } else {
            imgItemList = new ArrayList<>(missImageList);
        }
        // The case equals the number of entries to draw. An empty list would hit default and
        // change nothing, but setMix returns before calling with one.
        switch (imgItemList.size()) {
            case 1:
                setChildData(this.rlPhotoContainer1, this.ivPhoto1, this.ivPhotoVideo1, this.ivPhotoGif1, photoWidth, photoHeight, imgItemList.get(0));
                hideChild(this.rlPhotoContainer2);
                hideChild(this.rlPhotoContainer3);
                hideChild(this.rlPhotoContainer4);
                hideChild(this.rlPhotoContainer5);
                hideChild(this.rlPhotoContainer6);
                hideChild(this.rlPhotoContainer7);
                hideChild(this.rlPhotoContainer8);
                hideChild(this.rlPhotoContainer9);
                break;
            case 2:
                setChildData(this.rlPhotoContainer1, this.ivPhoto1, this.ivPhotoVideo1, this.ivPhotoGif1, photoWidth, photoHeight, imgItemList.get(0));
                setChildData(this.rlPhotoContainer2, this.ivPhoto2, this.ivPhotoVideo2, this.ivPhotoGif2, photoWidth, photoHeight, imgItemList.get(1));
                hideChild(this.rlPhotoContainer3);
                hideChild(this.rlPhotoContainer4);
                hideChild(this.rlPhotoContainer5);
                hideChild(this.rlPhotoContainer6);
                hideChild(this.rlPhotoContainer7);
                hideChild(this.rlPhotoContainer8);
                hideChild(this.rlPhotoContainer9);
                break;
            case 3:
                setChildData(this.rlPhotoContainer1, this.ivPhoto1, this.ivPhotoVideo1, this.ivPhotoGif1, photoWidth, photoHeight, imgItemList.get(0));
                setChildData(this.rlPhotoContainer2, this.ivPhoto2, this.ivPhotoVideo2, this.ivPhotoGif2, photoWidth, photoHeight, imgItemList.get(1));
                setChildData(this.rlPhotoContainer3, this.ivPhoto3, this.ivPhotoVideo3, this.ivPhotoGif3, photoWidth, photoHeight, imgItemList.get(2));
                hideChild(this.rlPhotoContainer4);
                hideChild(this.rlPhotoContainer5);
                hideChild(this.rlPhotoContainer6);
                hideChild(this.rlPhotoContainer7);
                hideChild(this.rlPhotoContainer8);
                hideChild(this.rlPhotoContainer9);
                break;
            // Four entries use a two-by-two block: cells 1, 2, 4 and 5 get entries 0 to 3, and
            // cells 3 and 6 are hidden. The listeners on cells 4 and 5 undo this shift when
            // mapping a tap back to a position.
            case 4:
                setChildData(this.rlPhotoContainer1, this.ivPhoto1, this.ivPhotoVideo1, this.ivPhotoGif1, photoWidth, photoHeight, imgItemList.get(0));
                setChildData(this.rlPhotoContainer2, this.ivPhoto2, this.ivPhotoVideo2, this.ivPhotoGif2, photoWidth, photoHeight, imgItemList.get(1));

                setChildData(this.rlPhotoContainer4, this.ivPhoto4, this.ivPhotoVideo4, this.ivPhotoGif4, photoWidth, photoHeight, imgItemList.get(2));
                setChildData(this.rlPhotoContainer5, this.ivPhoto5, this.ivPhotoVideo5, this.ivPhotoGif5, photoWidth, photoHeight, imgItemList.get(3));

                hideChild(this.rlPhotoContainer3);
                hideChild(this.rlPhotoContainer6);
                hideChild(this.rlPhotoContainer7);
                hideChild(this.rlPhotoContainer8);
                hideChild(this.rlPhotoContainer9);
                break;
            case 5:
                setChildData(this.rlPhotoContainer1, this.ivPhoto1, this.ivPhotoVideo1, this.ivPhotoGif1, photoWidth, photoHeight, imgItemList.get(0));
                setChildData(this.rlPhotoContainer2, this.ivPhoto2, this.ivPhotoVideo2, this.ivPhotoGif2, photoWidth, photoHeight, imgItemList.get(1));
                setChildData(this.rlPhotoContainer3, this.ivPhoto3, this.ivPhotoVideo3, this.ivPhotoGif3, photoWidth, photoHeight, imgItemList.get(2));

                setChildData(this.rlPhotoContainer4, this.ivPhoto4, this.ivPhotoVideo4, this.ivPhotoGif4, photoWidth, photoHeight, imgItemList.get(3));
                setChildData(this.rlPhotoContainer5, this.ivPhoto5, this.ivPhotoVideo5, this.ivPhotoGif5, photoWidth, photoHeight, imgItemList.get(4));

                hideChild(this.rlPhotoContainer6);
                hideChild(this.rlPhotoContainer7);
                hideChild(this.rlPhotoContainer8);
                hideChild(this.rlPhotoContainer9);
                break;
            case 6:
                setChildData(this.rlPhotoContainer1, this.ivPhoto1, this.ivPhotoVideo1, this.ivPhotoGif1, photoWidth, photoHeight, imgItemList.get(0));
                setChildData(this.rlPhotoContainer2, this.ivPhoto2, this.ivPhotoVideo2, this.ivPhotoGif2, photoWidth, photoHeight, imgItemList.get(1));
                setChildData(this.rlPhotoContainer3, this.ivPhoto3, this.ivPhotoVideo3, this.ivPhotoGif3, photoWidth, photoHeight, imgItemList.get(2));

                setChildData(this.rlPhotoContainer4, this.ivPhoto4, this.ivPhotoVideo4, this.ivPhotoGif4, photoWidth, photoHeight, imgItemList.get(3));
                setChildData(this.rlPhotoContainer5, this.ivPhoto5, this.ivPhotoVideo5, this.ivPhotoGif5, photoWidth, photoHeight, imgItemList.get(4));
                setChildData(this.rlPhotoContainer6, this.ivPhoto6, this.ivPhotoVideo6, this.ivPhotoGif6, photoWidth, photoHeight, imgItemList.get(5));

                hideChild(this.rlPhotoContainer7);
                hideChild(this.rlPhotoContainer8);
                hideChild(this.rlPhotoContainer9);
                break;
            case 7:
                setChildData(this.rlPhotoContainer1, this.ivPhoto1, this.ivPhotoVideo1, this.ivPhotoGif1, photoWidth, photoHeight, imgItemList.get(0));
                setChildData(this.rlPhotoContainer2, this.ivPhoto2, this.ivPhotoVideo2, this.ivPhotoGif2, photoWidth, photoHeight, imgItemList.get(1));
                setChildData(this.rlPhotoContainer3, this.ivPhoto3, this.ivPhotoVideo3, this.ivPhotoGif3, photoWidth, photoHeight, imgItemList.get(2));

                setChildData(this.rlPhotoContainer4, this.ivPhoto4, this.ivPhotoVideo4, this.ivPhotoGif4, photoWidth, photoHeight, imgItemList.get(3));
                setChildData(this.rlPhotoContainer5, this.ivPhoto5, this.ivPhotoVideo5, this.ivPhotoGif5, photoWidth, photoHeight, imgItemList.get(4));
                setChildData(this.rlPhotoContainer6, this.ivPhoto6, this.ivPhotoVideo6, this.ivPhotoGif6, photoWidth, photoHeight, imgItemList.get(5));

                setChildData(this.rlPhotoContainer7, this.ivPhoto7, this.ivPhotoVideo7, this.ivPhotoGif7, photoWidth, photoHeight, imgItemList.get(6));

                hideChild(this.rlPhotoContainer8);
                hideChild(this.rlPhotoContainer9);
                break;
            case 8:
                setChildData(this.rlPhotoContainer1, this.ivPhoto1, this.ivPhotoVideo1, this.ivPhotoGif1, photoWidth, photoHeight, imgItemList.get(0));
                setChildData(this.rlPhotoContainer2, this.ivPhoto2, this.ivPhotoVideo2, this.ivPhotoGif2, photoWidth, photoHeight, imgItemList.get(1));
                setChildData(this.rlPhotoContainer3, this.ivPhoto3, this.ivPhotoVideo3, this.ivPhotoGif3, photoWidth, photoHeight, imgItemList.get(2));

                setChildData(this.rlPhotoContainer4, this.ivPhoto4, this.ivPhotoVideo4, this.ivPhotoGif4, photoWidth, photoHeight, imgItemList.get(3));
                setChildData(this.rlPhotoContainer5, this.ivPhoto5, this.ivPhotoVideo5, this.ivPhotoGif5, photoWidth, photoHeight, imgItemList.get(4));
                setChildData(this.rlPhotoContainer6, this.ivPhoto6, this.ivPhotoVideo6, this.ivPhotoGif6, photoWidth, photoHeight, imgItemList.get(5));

                setChildData(this.rlPhotoContainer7, this.ivPhoto7, this.ivPhotoVideo7, this.ivPhotoGif7, photoWidth, photoHeight, imgItemList.get(6));
                setChildData(this.rlPhotoContainer8, this.ivPhoto8, this.ivPhotoVideo8, this.ivPhotoGif8, photoWidth, photoHeight, imgItemList.get(7));

                hideChild(this.rlPhotoContainer9);
                break;
            case 9:
                setChildData(this.rlPhotoContainer1, this.ivPhoto1, this.ivPhotoVideo1, this.ivPhotoGif1, photoWidth, photoHeight, imgItemList.get(0));
                setChildData(this.rlPhotoContainer2, this.ivPhoto2, this.ivPhotoVideo2, this.ivPhotoGif2, photoWidth, photoHeight, imgItemList.get(1));
                setChildData(this.rlPhotoContainer3, this.ivPhoto3, this.ivPhotoVideo3, this.ivPhotoGif3, photoWidth, photoHeight, imgItemList.get(2));

                setChildData(this.rlPhotoContainer4, this.ivPhoto4, this.ivPhotoVideo4, this.ivPhotoGif4, photoWidth, photoHeight, imgItemList.get(3));
                setChildData(this.rlPhotoContainer5, this.ivPhoto5, this.ivPhotoVideo5, this.ivPhotoGif5, photoWidth, photoHeight, imgItemList.get(4));
                setChildData(this.rlPhotoContainer6, this.ivPhoto6, this.ivPhotoVideo6, this.ivPhotoGif6, photoWidth, photoHeight, imgItemList.get(5));

                setChildData(this.rlPhotoContainer7, this.ivPhoto7, this.ivPhotoVideo7, this.ivPhotoGif7, photoWidth, photoHeight, imgItemList.get(6));
                setChildData(this.rlPhotoContainer8, this.ivPhoto8, this.ivPhotoVideo8, this.ivPhotoGif8, photoWidth, photoHeight, imgItemList.get(7));
                setChildData(this.rlPhotoContainer9, this.ivPhoto9, this.ivPhotoVideo9, this.ivPhotoGif9, photoWidth, photoHeight, imgItemList.get(8));

                hideChild(this.rlPhotoContainer10);
                hideChild(this.rlPhotoContainer11);
                hideChild(this.rlPhotoContainer12);
                break;
            case 10:
                setChildData(this.rlPhotoContainer1, this.ivPhoto1, this.ivPhotoVideo1, this.ivPhotoGif1, photoWidth, photoHeight, imgItemList.get(0));
                setChildData(this.rlPhotoContainer2, this.ivPhoto2, this.ivPhotoVideo2, this.ivPhotoGif2, photoWidth, photoHeight, imgItemList.get(1));
                setChildData(this.rlPhotoContainer3, this.ivPhoto3, this.ivPhotoVideo3, this.ivPhotoGif3, photoWidth, photoHeight, imgItemList.get(2));

                setChildData(this.rlPhotoContainer4, this.ivPhoto4, this.ivPhotoVideo4, this.ivPhotoGif4, photoWidth, photoHeight, imgItemList.get(3));
                setChildData(this.rlPhotoContainer5, this.ivPhoto5, this.ivPhotoVideo5, this.ivPhotoGif5, photoWidth, photoHeight, imgItemList.get(4));
                setChildData(this.rlPhotoContainer6, this.ivPhoto6, this.ivPhotoVideo6, this.ivPhotoGif6, photoWidth, photoHeight, imgItemList.get(5));

                setChildData(this.rlPhotoContainer7, this.ivPhoto7, this.ivPhotoVideo7, this.ivPhotoGif7, photoWidth, photoHeight, imgItemList.get(6));
                setChildData(this.rlPhotoContainer8, this.ivPhoto8, this.ivPhotoVideo8, this.ivPhotoGif8, photoWidth, photoHeight, imgItemList.get(7));
                setChildData(this.rlPhotoContainer9, this.ivPhoto9, this.ivPhotoVideo9, this.ivPhotoGif9, photoWidth, photoHeight, imgItemList.get(8));

                setChildData(this.rlPhotoContainer10, this.ivPhoto10, this.ivPhotoVideo10, this.ivPhotoGif10, photoWidth, photoHeight, imgItemList.get(9));

                hideChild(this.rlPhotoContainer11);
                hideChild(this.rlPhotoContainer12);
                break;
            case 11:
                setChildData(this.rlPhotoContainer1, this.ivPhoto1, this.ivPhotoVideo1, this.ivPhotoGif1, photoWidth, photoHeight, imgItemList.get(0));
                setChildData(this.rlPhotoContainer2, this.ivPhoto2, this.ivPhotoVideo2, this.ivPhotoGif2, photoWidth, photoHeight, imgItemList.get(1));
                setChildData(this.rlPhotoContainer3, this.ivPhoto3, this.ivPhotoVideo3, this.ivPhotoGif3, photoWidth, photoHeight, imgItemList.get(2));

                setChildData(this.rlPhotoContainer4, this.ivPhoto4, this.ivPhotoVideo4, this.ivPhotoGif4, photoWidth, photoHeight, imgItemList.get(3));
                setChildData(this.rlPhotoContainer5, this.ivPhoto5, this.ivPhotoVideo5, this.ivPhotoGif5, photoWidth, photoHeight, imgItemList.get(4));
                setChildData(this.rlPhotoContainer6, this.ivPhoto6, this.ivPhotoVideo6, this.ivPhotoGif6, photoWidth, photoHeight, imgItemList.get(5));

                setChildData(this.rlPhotoContainer7, this.ivPhoto7, this.ivPhotoVideo7, this.ivPhotoGif7, photoWidth, photoHeight, imgItemList.get(6));
                setChildData(this.rlPhotoContainer8, this.ivPhoto8, this.ivPhotoVideo8, this.ivPhotoGif8, photoWidth, photoHeight, imgItemList.get(7));
                setChildData(this.rlPhotoContainer9, this.ivPhoto9, this.ivPhotoVideo9, this.ivPhotoGif9, photoWidth, photoHeight, imgItemList.get(8));

                setChildData(this.rlPhotoContainer10, this.ivPhoto10, this.ivPhotoVideo10, this.ivPhotoGif10, photoWidth, photoHeight, imgItemList.get(9));
                setChildData(this.rlPhotoContainer11, this.ivPhoto11, this.ivPhotoVideo11, this.ivPhotoGif11, photoWidth, photoHeight, imgItemList.get(10));

                hideChild(this.rlPhotoContainer12);
                break;
            // Twelve entries fill every cell, so nothing is hidden.
            case 12:
                setChildData(this.rlPhotoContainer1, this.ivPhoto1, this.ivPhotoVideo1, this.ivPhotoGif1, photoWidth, photoHeight, imgItemList.get(0));
                setChildData(this.rlPhotoContainer2, this.ivPhoto2, this.ivPhotoVideo2, this.ivPhotoGif2, photoWidth, photoHeight, imgItemList.get(1));
                setChildData(this.rlPhotoContainer3, this.ivPhoto3, this.ivPhotoVideo3, this.ivPhotoGif3, photoWidth, photoHeight, imgItemList.get(2));

                setChildData(this.rlPhotoContainer4, this.ivPhoto4, this.ivPhotoVideo4, this.ivPhotoGif4, photoWidth, photoHeight, imgItemList.get(3));
                setChildData(this.rlPhotoContainer5, this.ivPhoto5, this.ivPhotoVideo5, this.ivPhotoGif5, photoWidth, photoHeight, imgItemList.get(4));
                setChildData(this.rlPhotoContainer6, this.ivPhoto6, this.ivPhotoVideo6, this.ivPhotoGif6, photoWidth, photoHeight, imgItemList.get(5));

                setChildData(this.rlPhotoContainer7, this.ivPhoto7, this.ivPhotoVideo7, this.ivPhotoGif7, photoWidth, photoHeight, imgItemList.get(6));
                setChildData(this.rlPhotoContainer8, this.ivPhoto8, this.ivPhotoVideo8, this.ivPhotoGif8, photoWidth, photoHeight, imgItemList.get(7));
                setChildData(this.rlPhotoContainer9, this.ivPhoto9, this.ivPhotoVideo9, this.ivPhotoGif9, photoWidth, photoHeight, imgItemList.get(8));

                setChildData(this.rlPhotoContainer10, this.ivPhoto10, this.ivPhotoVideo10, this.ivPhotoGif10, photoWidth, photoHeight, imgItemList.get(9));
                setChildData(this.rlPhotoContainer11, this.ivPhoto11, this.ivPhotoVideo11, this.ivPhotoGif11, photoWidth, photoHeight, imgItemList.get(10));
                setChildData(this.rlPhotoContainer12, this.ivPhoto12, this.ivPhotoVideo12, this.ivPhotoGif12, photoWidth, photoHeight, imgItemList.get(11));
                break;
            default:
                break;
        }

    }

    /**
     * Sets one mixed cell. It sizes the container and picture to the given cell size, makes the
     * cell visible, shows the video badge for video entries, picks a thumbnail URL and loads it.
     * Video entries use the thumbnail of the video's first image; picture entries use their own
     * thumbnail. When none is found, the empty string is loaded. imgItem is read without a null
     * test, so the list passed in must hold non-null entries.
     */
    private static void setChildData(RelativeLayout rlChild, ImageView ivPhoto, ImageView ivVideo, ImageView ivGif, int photoWidth, int photoHeight, IdolsubscribeDetailMixPics imgItem) {
        ViewGroup.LayoutParams layoutParams = rlChild.getLayoutParams();
        layoutParams.width = photoWidth;
        layoutParams.height = photoHeight;
        rlChild.setLayoutParams(layoutParams);
        rlChild.setVisibility(View.VISIBLE);
        // The picture is given the same width and height as its container.
        ViewGroup.LayoutParams ivVideoLayoutParams = ivPhoto.getLayoutParams();
        ivVideoLayoutParams.width = photoWidth;
        ivVideoLayoutParams.height = photoHeight;
        ivPhoto.setLayoutParams(ivVideoLayoutParams);
        String midValue = "";
        boolean isVideo = false;
        // Same true test as mixImageJump, so a cell shows the video badge exactly when a tap on it
        // takes the player path.
        if ("true".equalsIgnoreCase(imgItem.getIs_video())) {
            isVideo = true;
            ivVideo.setVisibility(View.VISIBLE);
            if ((imgItem.getVideo() != null) && imgItem.getVideo().getImages() != null && imgItem.getVideo().getImages().length > 0 &&
                    (imgItem.getVideo().getImages()[0] != null)) {
                if (imgItem.getVideo().getImages()[0].getImg_url() != null && imgItem.getVideo().getImages()[0].getImg_url().getThumbnail_pic() != null) {
                    midValue = imgItem.getVideo().getImages()[0].getImg_url().getThumbnail_pic();
                }
            }
        } else {
            ivVideo.setVisibility(View.GONE);
        }
        // A video entry never falls back to its own image, even when the video has no thumbnail;
        // midValue then stays empty.
        if (!isVideo) {
            if (imgItem.getImage() != null && imgItem.getImage().getImg_url() != null && imgItem.getImage().getImg_url().getThumbnail_pic() != null) {
                midValue = imgItem.getImage().getImg_url().getThumbnail_pic();
            }
        }
        // The GIF badge is decided from the chosen thumbnail URL, using the same two suffixes as
        // the single photo.
        if (midValue.endsWith("gif") || midValue.endsWith("GIF")) {
            ivGif.setVisibility(View.VISIBLE);
        } else {
            ivGif.setVisibility(View.GONE);
        }
        GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), midValue, ivPhoto);

    }

    /**
     * Hides a cell with GONE, which also removes it from its row's layout.
     */
    private static void hideChild(RelativeLayout rlChild) {
        rlChild.setVisibility(View.GONE);

    }


    /**
     * Same row logic as setMix, applied to the images array. setData calls it only when there are
     * at least two images.
     */
    private void setMulti() {
        this.rlSinglePhoto.setVisibility(View.GONE);
        this.rlSingleVideo.setVisibility(View.GONE);
        this.llMixContainer.setVisibility(View.VISIBLE);

        if (this.mIdolSubscribeDetail == null) {
            return;
        }
        if (this.mIdolSubscribeDetail.getImages() == null || this.mIdolSubscribeDetail.getImages().length <= 0) {
            this.llMixContainer.setVisibility(View.GONE);
            return;
        } else {
            this.llMixContainer.setVisibility(View.VISIBLE);
        }
        List<ImgItemwithId> imgItemList = new ArrayList<>(Arrays.asList(this.mIdolSubscribeDetail.getImages()));

        // Example: two images give one row, and ten give all four rows.
        if (imgItemList.size() > 9) {
            this.llPhotoTop.setVisibility(View.VISIBLE);
            this.llPhotoMiddle.setVisibility(View.VISIBLE);
            this.llPhotoMiddle2.setVisibility(View.VISIBLE);
            this.llPhotoBottom.setVisibility(View.VISIBLE);
        } else if (imgItemList.size() > 6) {
            this.llPhotoTop.setVisibility(View.VISIBLE);
            this.llPhotoMiddle.setVisibility(View.VISIBLE);
            this.llPhotoMiddle2.setVisibility(View.VISIBLE);
            this.llPhotoBottom.setVisibility(View.GONE);
        } else if (imgItemList.size() > 3) {
            this.llPhotoTop.setVisibility(View.VISIBLE);
            this.llPhotoMiddle.setVisibility(View.VISIBLE);
            this.llPhotoMiddle2.setVisibility(View.GONE);
            this.llPhotoBottom.setVisibility(View.GONE);
        } else {
            this.llPhotoTop.setVisibility(View.VISIBLE);
            this.llPhotoMiddle.setVisibility(View.GONE);
            this.llPhotoMiddle2.setVisibility(View.GONE);
            this.llPhotoBottom.setVisibility(View.GONE);
        }
        setMultiChildImage(imgItemList, this.photoWidth, this.photoHeight);
    }

    /**
     * Same cell mapping as setChildImage, including the two-by-two block for four images, but it
     * takes ImgItemwithId entries and fills cells through setMultiChildData.
     */
    private void setMultiChildImage(List<ImgItemwithId> imgItemList, int photoWidth, int photoHeight) {
        // A list over twelve is cut and copied, so the parameter is rebound to an independent
        // twelve-entry list.
        if (imgItemList.size() > 12) {
            imgItemList = new ArrayList<>(imgItemList.subList(0, 12));
        }
        switch (imgItemList.size()) {
            case 1:
                setMultiChildData(this.rlPhotoContainer1, this.ivPhoto1, this.ivPhotoVideo1, this.ivPhotoGif1, photoWidth, photoHeight, imgItemList.get(0));
                hideChild(this.rlPhotoContainer2);
                hideChild(this.rlPhotoContainer3);
                hideChild(this.rlPhotoContainer4);
                hideChild(this.rlPhotoContainer5);
                hideChild(this.rlPhotoContainer6);
                hideChild(this.rlPhotoContainer7);
                hideChild(this.rlPhotoContainer8);
                hideChild(this.rlPhotoContainer9);
                break;
            case 2:
                setMultiChildData(this.rlPhotoContainer1, this.ivPhoto1, this.ivPhotoVideo1, this.ivPhotoGif1, photoWidth, photoHeight, imgItemList.get(0));
                setMultiChildData(this.rlPhotoContainer2, this.ivPhoto2, this.ivPhotoVideo2, this.ivPhotoGif2, photoWidth, photoHeight, imgItemList.get(1));
                hideChild(this.rlPhotoContainer3);
                hideChild(this.rlPhotoContainer4);
                hideChild(this.rlPhotoContainer5);
                hideChild(this.rlPhotoContainer6);
                hideChild(this.rlPhotoContainer7);
                hideChild(this.rlPhotoContainer8);
                hideChild(this.rlPhotoContainer9);
                break;
            case 3:
                setMultiChildData(this.rlPhotoContainer1, this.ivPhoto1, this.ivPhotoVideo1, this.ivPhotoGif1, photoWidth, photoHeight, imgItemList.get(0));
                setMultiChildData(this.rlPhotoContainer2, this.ivPhoto2, this.ivPhotoVideo2, this.ivPhotoGif2, photoWidth, photoHeight, imgItemList.get(1));
                setMultiChildData(this.rlPhotoContainer3, this.ivPhoto3, this.ivPhotoVideo3, this.ivPhotoGif3, photoWidth, photoHeight, imgItemList.get(2));
                hideChild(this.rlPhotoContainer4);
                hideChild(this.rlPhotoContainer5);
                hideChild(this.rlPhotoContainer6);
                hideChild(this.rlPhotoContainer7);
                hideChild(this.rlPhotoContainer8);
                hideChild(this.rlPhotoContainer9);
                break;
            // Four images: cells 1, 2, 4 and 5 get images 0 to 3, and cells 3 and 6 are hidden,
            // matching the remapping in the listeners on cells 4 and 5.
            case 4:
                setMultiChildData(this.rlPhotoContainer1, this.ivPhoto1, this.ivPhotoVideo1, this.ivPhotoGif1, photoWidth, photoHeight, imgItemList.get(0));
                setMultiChildData(this.rlPhotoContainer2, this.ivPhoto2, this.ivPhotoVideo2, this.ivPhotoGif2, photoWidth, photoHeight, imgItemList.get(1));

                setMultiChildData(this.rlPhotoContainer4, this.ivPhoto4, this.ivPhotoVideo4, this.ivPhotoGif4, photoWidth, photoHeight, imgItemList.get(2));
                setMultiChildData(this.rlPhotoContainer5, this.ivPhoto5, this.ivPhotoVideo5, this.ivPhotoGif5, photoWidth, photoHeight, imgItemList.get(3));

                hideChild(this.rlPhotoContainer3);
                hideChild(this.rlPhotoContainer6);
                hideChild(this.rlPhotoContainer7);
                hideChild(this.rlPhotoContainer8);
                hideChild(this.rlPhotoContainer9);
                break;
            case 5:
                setMultiChildData(this.rlPhotoContainer1, this.ivPhoto1, this.ivPhotoVideo1, this.ivPhotoGif1, photoWidth, photoHeight, imgItemList.get(0));
                setMultiChildData(this.rlPhotoContainer2, this.ivPhoto2, this.ivPhotoVideo2, this.ivPhotoGif2, photoWidth, photoHeight, imgItemList.get(1));
                setMultiChildData(this.rlPhotoContainer3, this.ivPhoto3, this.ivPhotoVideo3, this.ivPhotoGif3, photoWidth, photoHeight, imgItemList.get(2));

                setMultiChildData(this.rlPhotoContainer4, this.ivPhoto4, this.ivPhotoVideo4, this.ivPhotoGif4, photoWidth, photoHeight, imgItemList.get(3));
                setMultiChildData(this.rlPhotoContainer5, this.ivPhoto5, this.ivPhotoVideo5, this.ivPhotoGif5, photoWidth, photoHeight, imgItemList.get(4));

                hideChild(this.rlPhotoContainer6);
                hideChild(this.rlPhotoContainer7);
                hideChild(this.rlPhotoContainer8);
                hideChild(this.rlPhotoContainer9);
                break;
            case 6:
                setMultiChildData(this.rlPhotoContainer1, this.ivPhoto1, this.ivPhotoVideo1, this.ivPhotoGif1, photoWidth, photoHeight, imgItemList.get(0));
                setMultiChildData(this.rlPhotoContainer2, this.ivPhoto2, this.ivPhotoVideo2, this.ivPhotoGif2, photoWidth, photoHeight, imgItemList.get(1));
                setMultiChildData(this.rlPhotoContainer3, this.ivPhoto3, this.ivPhotoVideo3, this.ivPhotoGif3, photoWidth, photoHeight, imgItemList.get(2));

                setMultiChildData(this.rlPhotoContainer4, this.ivPhoto4, this.ivPhotoVideo4, this.ivPhotoGif4, photoWidth, photoHeight, imgItemList.get(3));
                setMultiChildData(this.rlPhotoContainer5, this.ivPhoto5, this.ivPhotoVideo5, this.ivPhotoGif5, photoWidth, photoHeight, imgItemList.get(4));
                setMultiChildData(this.rlPhotoContainer6, this.ivPhoto6, this.ivPhotoVideo6, this.ivPhotoGif6, photoWidth, photoHeight, imgItemList.get(5));

                hideChild(this.rlPhotoContainer7);
                hideChild(this.rlPhotoContainer8);
                hideChild(this.rlPhotoContainer9);
                break;
            case 7:
                setMultiChildData(this.rlPhotoContainer1, this.ivPhoto1, this.ivPhotoVideo1, this.ivPhotoGif1, photoWidth, photoHeight, imgItemList.get(0));
                setMultiChildData(this.rlPhotoContainer2, this.ivPhoto2, this.ivPhotoVideo2, this.ivPhotoGif2, photoWidth, photoHeight, imgItemList.get(1));
                setMultiChildData(this.rlPhotoContainer3, this.ivPhoto3, this.ivPhotoVideo3, this.ivPhotoGif3, photoWidth, photoHeight, imgItemList.get(2));

                setMultiChildData(this.rlPhotoContainer4, this.ivPhoto4, this.ivPhotoVideo4, this.ivPhotoGif4, photoWidth, photoHeight, imgItemList.get(3));
                setMultiChildData(this.rlPhotoContainer5, this.ivPhoto5, this.ivPhotoVideo5, this.ivPhotoGif5, photoWidth, photoHeight, imgItemList.get(4));
                setMultiChildData(this.rlPhotoContainer6, this.ivPhoto6, this.ivPhotoVideo6, this.ivPhotoGif6, photoWidth, photoHeight, imgItemList.get(5));

                setMultiChildData(this.rlPhotoContainer7, this.ivPhoto7, this.ivPhotoVideo7, this.ivPhotoGif7, photoWidth, photoHeight, imgItemList.get(6));

                hideChild(this.rlPhotoContainer8);
                hideChild(this.rlPhotoContainer9);
                break;
            case 8:
                setMultiChildData(this.rlPhotoContainer1, this.ivPhoto1, this.ivPhotoVideo1, this.ivPhotoGif1, photoWidth, photoHeight, imgItemList.get(0));
                setMultiChildData(this.rlPhotoContainer2, this.ivPhoto2, this.ivPhotoVideo2, this.ivPhotoGif2, photoWidth, photoHeight, imgItemList.get(1));
                setMultiChildData(this.rlPhotoContainer3, this.ivPhoto3, this.ivPhotoVideo3, this.ivPhotoGif3, photoWidth, photoHeight, imgItemList.get(2));

                setMultiChildData(this.rlPhotoContainer4, this.ivPhoto4, this.ivPhotoVideo4, this.ivPhotoGif4, photoWidth, photoHeight, imgItemList.get(3));
                setMultiChildData(this.rlPhotoContainer5, this.ivPhoto5, this.ivPhotoVideo5, this.ivPhotoGif5, photoWidth, photoHeight, imgItemList.get(4));
                setMultiChildData(this.rlPhotoContainer6, this.ivPhoto6, this.ivPhotoVideo6, this.ivPhotoGif6, photoWidth, photoHeight, imgItemList.get(5));

                setMultiChildData(this.rlPhotoContainer7, this.ivPhoto7, this.ivPhotoVideo7, this.ivPhotoGif7, photoWidth, photoHeight, imgItemList.get(6));
                setMultiChildData(this.rlPhotoContainer8, this.ivPhoto8, this.ivPhotoVideo8, this.ivPhotoGif8, photoWidth, photoHeight, imgItemList.get(7));

                hideChild(this.rlPhotoContainer9);
                break;
            case 9:
                setMultiChildData(this.rlPhotoContainer1, this.ivPhoto1, this.ivPhotoVideo1, this.ivPhotoGif1, photoWidth, photoHeight, imgItemList.get(0));
                setMultiChildData(this.rlPhotoContainer2, this.ivPhoto2, this.ivPhotoVideo2, this.ivPhotoGif2, photoWidth, photoHeight, imgItemList.get(1));
                setMultiChildData(this.rlPhotoContainer3, this.ivPhoto3, this.ivPhotoVideo3, this.ivPhotoGif3, photoWidth, photoHeight, imgItemList.get(2));

                setMultiChildData(this.rlPhotoContainer4, this.ivPhoto4, this.ivPhotoVideo4, this.ivPhotoGif4, photoWidth, photoHeight, imgItemList.get(3));
                setMultiChildData(this.rlPhotoContainer5, this.ivPhoto5, this.ivPhotoVideo5, this.ivPhotoGif5, photoWidth, photoHeight, imgItemList.get(4));
                setMultiChildData(this.rlPhotoContainer6, this.ivPhoto6, this.ivPhotoVideo6, this.ivPhotoGif6, photoWidth, photoHeight, imgItemList.get(5));

                setMultiChildData(this.rlPhotoContainer7, this.ivPhoto7, this.ivPhotoVideo7, this.ivPhotoGif7, photoWidth, photoHeight, imgItemList.get(6));
                setMultiChildData(this.rlPhotoContainer8, this.ivPhoto8, this.ivPhotoVideo8, this.ivPhotoGif8, photoWidth, photoHeight, imgItemList.get(7));
                setMultiChildData(this.rlPhotoContainer9, this.ivPhoto9, this.ivPhotoVideo9, this.ivPhotoGif9, photoWidth, photoHeight, imgItemList.get(8));

                hideChild(this.rlPhotoContainer10);
                hideChild(this.rlPhotoContainer11);
                hideChild(this.rlPhotoContainer12);
                break;
            case 10:
                setMultiChildData(this.rlPhotoContainer1, this.ivPhoto1, this.ivPhotoVideo1, this.ivPhotoGif1, photoWidth, photoHeight, imgItemList.get(0));
                setMultiChildData(this.rlPhotoContainer2, this.ivPhoto2, this.ivPhotoVideo2, this.ivPhotoGif2, photoWidth, photoHeight, imgItemList.get(1));
                setMultiChildData(this.rlPhotoContainer3, this.ivPhoto3, this.ivPhotoVideo3, this.ivPhotoGif3, photoWidth, photoHeight, imgItemList.get(2));

                setMultiChildData(this.rlPhotoContainer4, this.ivPhoto4, this.ivPhotoVideo4, this.ivPhotoGif4, photoWidth, photoHeight, imgItemList.get(3));
                setMultiChildData(this.rlPhotoContainer5, this.ivPhoto5, this.ivPhotoVideo5, this.ivPhotoGif5, photoWidth, photoHeight, imgItemList.get(4));
                setMultiChildData(this.rlPhotoContainer6, this.ivPhoto6, this.ivPhotoVideo6, this.ivPhotoGif6, photoWidth, photoHeight, imgItemList.get(5));

                setMultiChildData(this.rlPhotoContainer7, this.ivPhoto7, this.ivPhotoVideo7, this.ivPhotoGif7, photoWidth, photoHeight, imgItemList.get(6));
                setMultiChildData(this.rlPhotoContainer8, this.ivPhoto8, this.ivPhotoVideo8, this.ivPhotoGif8, photoWidth, photoHeight, imgItemList.get(7));
                setMultiChildData(this.rlPhotoContainer9, this.ivPhoto9, this.ivPhotoVideo9, this.ivPhotoGif9, photoWidth, photoHeight, imgItemList.get(8));

                setMultiChildData(this.rlPhotoContainer10, this.ivPhoto10, this.ivPhotoVideo10, this.ivPhotoGif10, photoWidth, photoHeight, imgItemList.get(9));

                hideChild(this.rlPhotoContainer11);
                hideChild(this.rlPhotoContainer12);
                break;
            case 11:
                setMultiChildData(this.rlPhotoContainer1, this.ivPhoto1, this.ivPhotoVideo1, this.ivPhotoGif1, photoWidth, photoHeight, imgItemList.get(0));
                setMultiChildData(this.rlPhotoContainer2, this.ivPhoto2, this.ivPhotoVideo2, this.ivPhotoGif2, photoWidth, photoHeight, imgItemList.get(1));
                setMultiChildData(this.rlPhotoContainer3, this.ivPhoto3, this.ivPhotoVideo3, this.ivPhotoGif3, photoWidth, photoHeight, imgItemList.get(2));

                setMultiChildData(this.rlPhotoContainer4, this.ivPhoto4, this.ivPhotoVideo4, this.ivPhotoGif4, photoWidth, photoHeight, imgItemList.get(3));
                setMultiChildData(this.rlPhotoContainer5, this.ivPhoto5, this.ivPhotoVideo5, this.ivPhotoGif5, photoWidth, photoHeight, imgItemList.get(4));
                setMultiChildData(this.rlPhotoContainer6, this.ivPhoto6, this.ivPhotoVideo6, this.ivPhotoGif6, photoWidth, photoHeight, imgItemList.get(5));

                setMultiChildData(this.rlPhotoContainer7, this.ivPhoto7, this.ivPhotoVideo7, this.ivPhotoGif7, photoWidth, photoHeight, imgItemList.get(6));
                setMultiChildData(this.rlPhotoContainer8, this.ivPhoto8, this.ivPhotoVideo8, this.ivPhotoGif8, photoWidth, photoHeight, imgItemList.get(7));
                setMultiChildData(this.rlPhotoContainer9, this.ivPhoto9, this.ivPhotoVideo9, this.ivPhotoGif9, photoWidth, photoHeight, imgItemList.get(8));

                setMultiChildData(this.rlPhotoContainer10, this.ivPhoto10, this.ivPhotoVideo10, this.ivPhotoGif10, photoWidth, photoHeight, imgItemList.get(9));
                setMultiChildData(this.rlPhotoContainer11, this.ivPhoto11, this.ivPhotoVideo11, this.ivPhotoGif11, photoWidth, photoHeight, imgItemList.get(10));

                hideChild(this.rlPhotoContainer12);
                break;
            case 12:
                setMultiChildData(this.rlPhotoContainer1, this.ivPhoto1, this.ivPhotoVideo1, this.ivPhotoGif1, photoWidth, photoHeight, imgItemList.get(0));
                setMultiChildData(this.rlPhotoContainer2, this.ivPhoto2, this.ivPhotoVideo2, this.ivPhotoGif2, photoWidth, photoHeight, imgItemList.get(1));
                setMultiChildData(this.rlPhotoContainer3, this.ivPhoto3, this.ivPhotoVideo3, this.ivPhotoGif3, photoWidth, photoHeight, imgItemList.get(2));

                setMultiChildData(this.rlPhotoContainer4, this.ivPhoto4, this.ivPhotoVideo4, this.ivPhotoGif4, photoWidth, photoHeight, imgItemList.get(3));
                setMultiChildData(this.rlPhotoContainer5, this.ivPhoto5, this.ivPhotoVideo5, this.ivPhotoGif5, photoWidth, photoHeight, imgItemList.get(4));
                setMultiChildData(this.rlPhotoContainer6, this.ivPhoto6, this.ivPhotoVideo6, this.ivPhotoGif6, photoWidth, photoHeight, imgItemList.get(5));

                setMultiChildData(this.rlPhotoContainer7, this.ivPhoto7, this.ivPhotoVideo7, this.ivPhotoGif7, photoWidth, photoHeight, imgItemList.get(6));
                setMultiChildData(this.rlPhotoContainer8, this.ivPhoto8, this.ivPhotoVideo8, this.ivPhotoGif8, photoWidth, photoHeight, imgItemList.get(7));
                setMultiChildData(this.rlPhotoContainer9, this.ivPhoto9, this.ivPhotoVideo9, this.ivPhotoGif9, photoWidth, photoHeight, imgItemList.get(8));

                setMultiChildData(this.rlPhotoContainer10, this.ivPhoto10, this.ivPhotoVideo10, this.ivPhotoGif10, photoWidth, photoHeight, imgItemList.get(9));
                setMultiChildData(this.rlPhotoContainer11, this.ivPhoto11, this.ivPhotoVideo11, this.ivPhotoGif11, photoWidth, photoHeight, imgItemList.get(10));
                setMultiChildData(this.rlPhotoContainer12, this.ivPhoto12, this.ivPhotoVideo12, this.ivPhotoGif12, photoWidth, photoHeight, imgItemList.get(11));
                break;
            default:
                break;
        }
    }

    /**
     * Sets one image cell the same way as setChildData, except that the source is the image's
     * middle-size URL and a null entry is allowed.
     */
    private static void setMultiChildData(RelativeLayout rlChild, ImageView ivPhoto, ImageView ivVideo, ImageView ivGif, int photoWidth, int photoHeight, ImgItemwithId imgItem) {
        ViewGroup.LayoutParams layoutParams = rlChild.getLayoutParams();
        layoutParams.width = photoWidth;
        layoutParams.height = photoHeight;
        rlChild.setLayoutParams(layoutParams);
        rlChild.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams ivVideoLayoutParams = ivPhoto.getLayoutParams();
        ivVideoLayoutParams.width = photoWidth;
        ivVideoLayoutParams.height = photoHeight;
        ivPhoto.setLayoutParams(ivVideoLayoutParams);
        String midValue = "";
        // Plain images never show the video badge. It is hidden explicitly because setChildData
        // may have shown it in the same cell during an earlier mixed bind.
        ivVideo.setVisibility(View.GONE);
        // A null entry or a missing img_url or middle URL leaves midValue empty. The empty string
        // is still loaded and no GIF badge is shown.
        if (imgItem != null && imgItem.getImg_url() != null && imgItem.getImg_url().getMiddle_pic() != null) {
            midValue = imgItem.getImg_url().getMiddle_pic();
        }
        if (midValue.endsWith("gif") || midValue.endsWith("GIF")) {
            ivGif.setVisibility(View.VISIBLE);

        } else {
            ivGif.setVisibility(View.GONE);
        }
        // Loaded with the application context, like every other picture in this class.
        GlideManager.loadCommonImgWithAnim(IdolApplication.getContext(), midValue, ivPhoto);

    }
}
