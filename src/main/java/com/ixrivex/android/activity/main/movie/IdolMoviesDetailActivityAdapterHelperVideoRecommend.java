/*
 * Fills a grid of up to six recommended titles, in two rows of three, from a list of response
 * objects. It also wires each filled cell, plus a trailing "more" row, to open further screens.
 * convert first picks a layout case from the list size: it sets row and cell visibility and maps
 * the first six items, in list order, to fixed slots. It then binds each non-null slot in turn:
 * cover image through the application image loader, title, type label and colour, rating, update
 * text, and a click that opens IdolMoviesDetailActivity with that item's id. Every view it touches
 * comes from the nested holder, whose fields must already point at inflated views, because convert
 * reads them without null checks.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.TelevisionLive;
import com.ixrivex.android.apis.bean.TelevisionRelateVideo;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Holds the static convert routine and the nested view holder. The class declares no instance
 * fields, so all state lives in the holder's views that the caller passes into convert.
 */
public class IdolMoviesDetailActivityAdapterHelperVideoRecommend {
    /**
     * Log tag shared by every Logger.LOG call in convert and in the anonymous image and click
     * listeners it creates, so all output from this grid can be filtered under one name.
     */
    public static final String TAG = "IdolMoviesDetailActivityAdapterHelperVideoRecommend";
    /*
    ******************************************************推荐视频区域******************************************************************************************
     */

    public static void convert(final Context context, final String tv_collection_id, ArrayList<GetHotMoviesDetailResponse> idolChoiceListPageVideomovieArrayList, IdolMoviesDetailActivityAdapterHelperVideoRecommend.HomePageVideoRecommendViewHolder homePageVideoRecommendViewHolder, boolean cacheable) {
        // Six slots, filled from list indices 0 to 5: top-left, top-middle, top-right,
        // bottom-left, bottom-middle, bottom-right. They start null, and each size branch below
        // assigns all six, either to an item or explicitly to null. Items past index 5 are never
        // bound. tv_collection_id is used only by the more row at the end, and cacheable is passed
        // only to the image loader.
        GetHotMoviesDetailResponse getHotMoviesDetailResponseTopLeft = null;//上左
        GetHotMoviesDetailResponse getHotMoviesDetailResponseTopMiddle = null;//上中
        GetHotMoviesDetailResponse getHotMoviesDetailResponseTopRight = null;//上右
        GetHotMoviesDetailResponse getHotMoviesDetailResponseBottomLeft = null;//下左
        GetHotMoviesDetailResponse getHotMoviesDetailResponseBottomMiddle = null;//下中
        GetHotMoviesDetailResponse getHotMoviesDetailResponseBottomRight = null;//下右
        // Size cases run from largest down. Six or more fills every cell and shows the more row.
        // Five and four keep the bottom row but hide the cells they cannot fill. Three, two and
        // one remove the bottom row. Anything else, null or empty, falls to the final else.
        // Example: a list of eight enters this branch, binds items 0 to 5, and makes the more row
        // visible.
        if (idolChoiceListPageVideomovieArrayList != null && idolChoiceListPageVideomovieArrayList.size() >= 6) {
            Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseVideomovieArrayList.size >=6>>>>>>");
            // Each sized branch sets every row and cell visibility, not only the ones that differ
            // from the full grid. Whatever visibility an earlier call on the same holder left
            // behind is therefore overwritten whenever the list has at least one item.
            homePageVideoRecommendViewHolder.videoTopLinearLayout.setVisibility(View.VISIBLE);
            homePageVideoRecommendViewHolder.videoTopLeftLinearLayout.setVisibility(View.VISIBLE);
            homePageVideoRecommendViewHolder.videoTopMiddleLinearLayout.setVisibility(View.VISIBLE);
            homePageVideoRecommendViewHolder.videoTopRightLinearLayout.setVisibility(View.VISIBLE);
            homePageVideoRecommendViewHolder.videoBottomLinearLayout.setVisibility(View.VISIBLE);
            homePageVideoRecommendViewHolder.videoBottomLeftLinearLayout.setVisibility(View.VISIBLE);
            homePageVideoRecommendViewHolder.videoBottomMiddleLinearLayout.setVisibility(View.VISIBLE);
            homePageVideoRecommendViewHolder.videoBottomRightLinearLayout.setVisibility(View.VISIBLE);
            // Slots follow list position only, with no sorting or filtering, so the caller's order
            // is exactly the grid order, read left to right and then top to bottom.
            getHotMoviesDetailResponseTopLeft = idolChoiceListPageVideomovieArrayList.get(0);
            getHotMoviesDetailResponseTopMiddle = idolChoiceListPageVideomovieArrayList.get(1);
            getHotMoviesDetailResponseTopRight = idolChoiceListPageVideomovieArrayList.get(2);
            getHotMoviesDetailResponseBottomLeft = idolChoiceListPageVideomovieArrayList.get(3);
            getHotMoviesDetailResponseBottomMiddle = idolChoiceListPageVideomovieArrayList.get(4);
            getHotMoviesDetailResponseBottomRight = idolChoiceListPageVideomovieArrayList.get(5);
            // The more row becomes VISIBLE only in this branch. Every smaller size sets it GONE,
            // so it takes no space unless there are at least six items.
            homePageVideoRecommendViewHolder.videoBottommovieRelativeLayout.setVisibility(View.VISIBLE);
        } else if (idolChoiceListPageVideomovieArrayList != null && idolChoiceListPageVideomovieArrayList.size() == 5) {
            // Five items: only the bottom-right slot is empty.
            Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseVideomovieArrayList.size ==5>>>>>>");
            homePageVideoRecommendViewHolder.videoTopLinearLayout.setVisibility(View.VISIBLE);
            homePageVideoRecommendViewHolder.videoTopLeftLinearLayout.setVisibility(View.VISIBLE);
            homePageVideoRecommendViewHolder.videoTopMiddleLinearLayout.setVisibility(View.VISIBLE);
            homePageVideoRecommendViewHolder.videoTopRightLinearLayout.setVisibility(View.VISIBLE);
            homePageVideoRecommendViewHolder.videoBottomLinearLayout.setVisibility(View.VISIBLE);
            homePageVideoRecommendViewHolder.videoBottomLeftLinearLayout.setVisibility(View.VISIBLE);
            homePageVideoRecommendViewHolder.videoBottomMiddleLinearLayout.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the empty cell's space in its row. The two filled
            // bottom cells therefore stay in the left and middle columns, under the top row's
            // cells, instead of spreading across the row.
            homePageVideoRecommendViewHolder.videoBottomRightLinearLayout.setVisibility(View.INVISIBLE);
            getHotMoviesDetailResponseTopLeft = idolChoiceListPageVideomovieArrayList.get(0);
            getHotMoviesDetailResponseTopMiddle = idolChoiceListPageVideomovieArrayList.get(1);
            getHotMoviesDetailResponseTopRight = idolChoiceListPageVideomovieArrayList.get(2);
            getHotMoviesDetailResponseBottomLeft = idolChoiceListPageVideomovieArrayList.get(3);
            getHotMoviesDetailResponseBottomMiddle = idolChoiceListPageVideomovieArrayList.get(4);
            // A null slot makes the second pass skip this cell completely. Its image, texts and
            // click listener are not touched on this call, and only the INVISIBLE above keeps its
            // earlier content from showing.
            getHotMoviesDetailResponseBottomRight = null;
            homePageVideoRecommendViewHolder.videoBottommovieRelativeLayout.setVisibility(View.GONE);
        } else if (idolChoiceListPageVideomovieArrayList != null && idolChoiceListPageVideomovieArrayList.size() == 4) {
            // Four items: the bottom row shows only item 3 at the left, and its middle and right
            // cells stay as blank INVISIBLE placeholders that hold the columns in line.
            Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseVideomovieArrayList.size ==4>>>>>>");
            homePageVideoRecommendViewHolder.videoTopLinearLayout.setVisibility(View.VISIBLE);
            homePageVideoRecommendViewHolder.videoTopLeftLinearLayout.setVisibility(View.VISIBLE);
            homePageVideoRecommendViewHolder.videoTopMiddleLinearLayout.setVisibility(View.VISIBLE);
            homePageVideoRecommendViewHolder.videoTopRightLinearLayout.setVisibility(View.VISIBLE);
            homePageVideoRecommendViewHolder.videoBottomLinearLayout.setVisibility(View.VISIBLE);
            homePageVideoRecommendViewHolder.videoBottomLeftLinearLayout.setVisibility(View.VISIBLE);
            homePageVideoRecommendViewHolder.videoBottomMiddleLinearLayout.setVisibility(View.INVISIBLE);
            homePageVideoRecommendViewHolder.videoBottomRightLinearLayout.setVisibility(View.INVISIBLE);
            getHotMoviesDetailResponseTopLeft = idolChoiceListPageVideomovieArrayList.get(0);
            getHotMoviesDetailResponseTopMiddle = idolChoiceListPageVideomovieArrayList.get(1);
            getHotMoviesDetailResponseTopRight = idolChoiceListPageVideomovieArrayList.get(2);
            getHotMoviesDetailResponseBottomLeft = idolChoiceListPageVideomovieArrayList.get(3);
            // Slots four and five stay null, so their binding blocks below are skipped for a
            // four-item list.
            getHotMoviesDetailResponseBottomMiddle = null;
            getHotMoviesDetailResponseBottomRight = null;
            homePageVideoRecommendViewHolder.videoBottommovieRelativeLayout.setVisibility(View.GONE);
        } else if (idolChoiceListPageVideomovieArrayList != null && idolChoiceListPageVideomovieArrayList.size() == 3) {
            // Three items fill exactly the top row.
            Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseVideomovieArrayList.size ==3>>>>>>");
            homePageVideoRecommendViewHolder.videoTopLinearLayout.setVisibility(View.VISIBLE);
            homePageVideoRecommendViewHolder.videoTopLeftLinearLayout.setVisibility(View.VISIBLE);
            homePageVideoRecommendViewHolder.videoTopMiddleLinearLayout.setVisibility(View.VISIBLE);
            homePageVideoRecommendViewHolder.videoTopRightLinearLayout.setVisibility(View.VISIBLE);
            // With three or fewer items the whole bottom row is GONE, so the grid shrinks to a
            // single row of height. The bottom cells are set INVISIBLE as well, although the GONE
            // parent already hides them.
            homePageVideoRecommendViewHolder.videoBottomLinearLayout.setVisibility(View.GONE);
            homePageVideoRecommendViewHolder.videoBottomLeftLinearLayout.setVisibility(View.INVISIBLE);
            homePageVideoRecommendViewHolder.videoBottomMiddleLinearLayout.setVisibility(View.INVISIBLE);
            homePageVideoRecommendViewHolder.videoBottomRightLinearLayout.setVisibility(View.INVISIBLE);
            getHotMoviesDetailResponseTopLeft = idolChoiceListPageVideomovieArrayList.get(0);
            getHotMoviesDetailResponseTopMiddle = idolChoiceListPageVideomovieArrayList.get(1);
            getHotMoviesDetailResponseTopRight = idolChoiceListPageVideomovieArrayList.get(2);
            // All three bottom slots are null, so none of the bottom binding blocks runs for this
            // size.
            getHotMoviesDetailResponseBottomLeft = null;
            getHotMoviesDetailResponseBottomMiddle = null;
            getHotMoviesDetailResponseBottomRight = null;
            homePageVideoRecommendViewHolder.videoBottommovieRelativeLayout.setVisibility(View.GONE);
        } else if (idolChoiceListPageVideomovieArrayList != null && idolChoiceListPageVideomovieArrayList.size() == 2) {
            // Two items: the first two columns are filled and the row keeps a third, empty column.
            Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseVideomovieArrayList.size ==2>>>>>>");
            homePageVideoRecommendViewHolder.videoTopLinearLayout.setVisibility(View.VISIBLE);
            homePageVideoRecommendViewHolder.videoTopLeftLinearLayout.setVisibility(View.VISIBLE);
            homePageVideoRecommendViewHolder.videoTopMiddleLinearLayout.setVisibility(View.VISIBLE);
            // Top-right is an INVISIBLE placeholder, so the two filled cells keep the same width
            // and position they have in a full row.
            homePageVideoRecommendViewHolder.videoTopRightLinearLayout.setVisibility(View.INVISIBLE);
            homePageVideoRecommendViewHolder.videoBottomLinearLayout.setVisibility(View.GONE);
            homePageVideoRecommendViewHolder.videoBottomLeftLinearLayout.setVisibility(View.INVISIBLE);
            homePageVideoRecommendViewHolder.videoBottomMiddleLinearLayout.setVisibility(View.INVISIBLE);
            homePageVideoRecommendViewHolder.videoBottomRightLinearLayout.setVisibility(View.INVISIBLE);
            getHotMoviesDetailResponseTopLeft = idolChoiceListPageVideomovieArrayList.get(0);
            getHotMoviesDetailResponseTopMiddle = idolChoiceListPageVideomovieArrayList.get(1);
            getHotMoviesDetailResponseTopRight = null;
            getHotMoviesDetailResponseBottomLeft = null;
            getHotMoviesDetailResponseBottomMiddle = null;
            getHotMoviesDetailResponseBottomRight = null;
            homePageVideoRecommendViewHolder.videoBottommovieRelativeLayout.setVisibility(View.GONE);
        } else if (idolChoiceListPageVideomovieArrayList != null && idolChoiceListPageVideomovieArrayList.size() == 1) {
            // One item: only top-left is bound. Top-middle and top-right are INVISIBLE
            // placeholders, and the bottom row is GONE.
            Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseVideomovieArrayList.size ==1>>>>>>");
            homePageVideoRecommendViewHolder.videoTopLinearLayout.setVisibility(View.VISIBLE);
            homePageVideoRecommendViewHolder.videoTopLeftLinearLayout.setVisibility(View.VISIBLE);
            homePageVideoRecommendViewHolder.videoTopMiddleLinearLayout.setVisibility(View.INVISIBLE);
            homePageVideoRecommendViewHolder.videoTopRightLinearLayout.setVisibility(View.INVISIBLE);
            homePageVideoRecommendViewHolder.videoBottomLinearLayout.setVisibility(View.GONE);
            homePageVideoRecommendViewHolder.videoBottomLeftLinearLayout.setVisibility(View.INVISIBLE);
            homePageVideoRecommendViewHolder.videoBottomMiddleLinearLayout.setVisibility(View.INVISIBLE);
            homePageVideoRecommendViewHolder.videoBottomRightLinearLayout.setVisibility(View.INVISIBLE);
            getHotMoviesDetailResponseTopLeft = idolChoiceListPageVideomovieArrayList.get(0);
            getHotMoviesDetailResponseTopMiddle = null;
            getHotMoviesDetailResponseTopRight = null;
            getHotMoviesDetailResponseBottomLeft = null;
            getHotMoviesDetailResponseBottomMiddle = null;
            getHotMoviesDetailResponseBottomRight = null;
            homePageVideoRecommendViewHolder.videoBottommovieRelativeLayout.setVisibility(View.GONE);
        }else {
            Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseVideomovieArrayList.size error>>>>>>");
            getHotMoviesDetailResponseTopLeft = null;
            getHotMoviesDetailResponseTopMiddle = null;
            getHotMoviesDetailResponseTopRight = null;
            getHotMoviesDetailResponseBottomLeft = null;
            getHotMoviesDetailResponseBottomMiddle = null;
            getHotMoviesDetailResponseBottomRight = null;
        }


        // One log line per slot, each printing the chosen item or null, so the size mapping can be
        // checked against the list that was passed in.
        Logger.LOG(TAG, ">>>>>>++++++++++++getHotMoviesDetailResponseTopLeft ==" + getHotMoviesDetailResponseTopLeft);
        Logger.LOG(TAG, ">>>>>>++++++++++++getHotMoviesDetailResponseTopMiddle ==" + getHotMoviesDetailResponseTopMiddle);
        Logger.LOG(TAG, ">>>>>>++++++++++++getHotMoviesDetailResponseTopRight ==" + getHotMoviesDetailResponseTopRight);
        Logger.LOG(TAG, ">>>>>>++++++++++++getHotMoviesDetailResponseBottomLeft ==" + getHotMoviesDetailResponseBottomLeft);
        Logger.LOG(TAG, ">>>>>>++++++++++++getHotMoviesDetailResponseBottomMiddle ==" + getHotMoviesDetailResponseBottomMiddle);
        Logger.LOG(TAG, ">>>>>>++++++++++++getHotMoviesDetailResponseBottomRight ==" + getHotMoviesDetailResponseBottomRight);

        // Binding block for the top-left cell. Top-left is null only for a null or empty list. The
        // five blocks below repeat this same sequence with their own slot and views, so a change
        // to how a cell is bound has to be made in all six to keep the cells consistent.
        if (getHotMoviesDetailResponseTopLeft != null) {
            Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponseTopLeft !=null>>>>>>");
            // _id is captured by the anonymous click listener at the end of the block, so it must
            // be final. Of the values read here, only _id, title, type, update_desc_str, cover and
            // rating change any view; the others go only to the log lines that follow.
            final String _id = getHotMoviesDetailResponseTopLeft.get_id();
            String add_time = getHotMoviesDetailResponseTopLeft.getAdd_time();
            int episode_count = getHotMoviesDetailResponseTopLeft.getEpisode_count();
            final String title = getHotMoviesDetailResponseTopLeft.getTitle();
            // type arrives as a String and is parsed with Integer.valueOf, so it must hold a
            // decimal integer. Null or non-numeric text throws NumberFormatException, which ends
            // convert before any later slot or the more row's listener is set. The parsed value
            // drives the update-text and description-strip checks below.
            int type = Integer.valueOf(getHotMoviesDetailResponseTopLeft.getType());
            int share_num = getHotMoviesDetailResponseTopLeft.getShare_num();
            String web_url = getHotMoviesDetailResponseTopLeft.getWeb_url();
            String download_page = getHotMoviesDetailResponseTopLeft.getDownload_page();
            String download_page_pass = getHotMoviesDetailResponseTopLeft.getDownload_page_pass();
            String download_desc = getHotMoviesDetailResponseTopLeft.getDownload_desc();
            String update_desc = getHotMoviesDetailResponseTopLeft.getUpdate_desc();
            final String update_desc_str = getHotMoviesDetailResponseTopLeft.getUpdate_desc_str();
            ImgItem cover = getHotMoviesDetailResponseTopLeft.getCover();
            ImgItem screen_img = getHotMoviesDetailResponseTopLeft.getScreen_img();
            int subcount = getHotMoviesDetailResponseTopLeft.getSubcount();
            TelevisionSublist[] sublist = getHotMoviesDetailResponseTopLeft.getSublist();
            TelevisionRelateVideo[] relate_video_list = getHotMoviesDetailResponseTopLeft.getRelate_video_list();
            TelevisionLive live_obj = getHotMoviesDetailResponseTopLeft.getLive_obj();
            final String rating = getHotMoviesDetailResponseTopLeft.getRating();
            // Dumps every field of the item, including those that do not affect the cell. The log
            // is the only place they appear.
            Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
            Logger.LOG(TAG, ">>>>>>++++++add_time ==" + add_time);
            Logger.LOG(TAG, ">>>>>>++++++episode_count ==" + episode_count);
            Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
            Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
            Logger.LOG(TAG, ">>>>>>++++++share_num ==" + share_num);
            Logger.LOG(TAG, ">>>>>>++++++web_url ==" + web_url);
            Logger.LOG(TAG, ">>>>>>++++++download_page ==" + download_page);
            Logger.LOG(TAG, ">>>>>>++++++download_page_pass ==" + download_page_pass);
            Logger.LOG(TAG, ">>>>>>++++++download_desc ==" + download_desc);
            Logger.LOG(TAG, ">>>>>>++++++update_desc ==" + update_desc);
            Logger.LOG(TAG, ">>>>>>++++++update_desc_str ==" + update_desc_str);
            Logger.LOG(TAG, ">>>>>>++++++cover ==" + cover);
            Logger.LOG(TAG, ">>>>>>++++++screen_img ==" + screen_img);
            Logger.LOG(TAG, ">>>>>>++++++subcount ==" + subcount);
            Logger.LOG(TAG, ">>>>>>++++++sublist ==" + sublist);
            Logger.LOG(TAG, ">>>>>>++++++relate_video_list ==" + relate_video_list);
            Logger.LOG(TAG, ">>>>>>++++++televisionLive ==" + live_obj);
            Logger.LOG(TAG, ">>>>>>++++++rating ==" + rating);

            // A cover counts as usable only when its thumbnail URL is non-null, non-empty and not
            // the text "null". Because equalsIgnoreCase is used, "NULL" or "Null" are rejected as
            // well. Example: a cover whose thumbnail is "null" goes to the else branch and shows
            // the placeholder drawable, with no network load.
            if (cover !=null&&cover.getThumbnail_pic()!= null&&!cover.getThumbnail_pic().equalsIgnoreCase("")&& !cover.getThumbnail_pic().equalsIgnoreCase("null")){
                Logger.LOG( TAG, ">>>>>>++++++cover !=null>>>>>>");
                String photoUrl = cover.getThumbnail_pic();
                // Repeats the same three tests on the local copy photoUrl, the value actually
                // handed to the loader through the tag.
                if (photoUrl != null&&!photoUrl.equalsIgnoreCase("")&& !photoUrl.equalsIgnoreCase("null")){
                    Logger.LOG( TAG, ">>>>>>++++++photoUrl != null>>>>>>");

                    // The same drawable serves as the factory's default image and, on the next
                    // line, as its error image. A slow or failed download therefore looks the same
                    // as a missing cover, and also the same as the placeholder used when there is
                    // no URL.
                    ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    // Builds the ImageTag that carries photoUrl. The loader call below receives
                    // only the view, cacheable and a listener, so the tag on the view is where the
                    // URL travels.
                    ImageTag imageTag = imageTagFactory.build(photoUrl, context);
                    // The tag has to be on the ImageView before load is called. The listener also
                    // reads the tag back and casts it to ImageTag, so if anything else set a
                    // different object as this view's tag, that cast would throw
                    // ClassCastException.
                    homePageVideoRecommendViewHolder.movieTopLeftImageView.setTag(imageTag);
                    // cacheable comes straight from the caller and is handed to the loader
                    // unchanged. The anonymous listener created per cell only logs; it never
                    // changes the view or retries.
                    IdolApplication.getImageLoader().getLoader().load( homePageVideoRecommendViewHolder.movieTopLeftImageView, cacheable, new OnImageLoadedListener() {
                        @Override
                        public void onImageLoaded(ImageView imageView, int status) {
                        /*
                        BITMAP_STATUS_DEFAULT   1
                        BITMAP_STATUS_CACHED    2
                        BITMAP_STATUS_LOADED    3
                        BITMAP_STATUS_LOADED_FAIL   4
                         */
                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                            // Reads the URL back from the view's tag instead of using photoUrl, so
                            // the log shows what the view is tagged with at the moment the
                            // callback fires.
                            ImageTag tag = (ImageTag) imageView.getTag();
                            Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + tag.getUrl());

                            // Status values are mapped to log messages only. An unknown status, or
                            // status 4 on failure, takes no action here beyond the log line above.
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
                }else {
                    Logger.LOG( TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                    // A cover that passed the outer test but whose local copy fails this one gets
                    // the placeholder. It matches what the outer else does for a missing cover.
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(homePageVideoRecommendViewHolder.movieTopLeftImageView), R.drawable.idol_photo_loading_default_black40);
                }
            }else {
                Logger.LOG( TAG, ">>>>>>++++++cover ==null>>>>>>");
                // Without a usable thumbnail URL the cell gets the placeholder drawable through
                // the application image loader, so an image left from an earlier bind of this view
                // is replaced rather than kept.
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(homePageVideoRecommendViewHolder.movieTopLeftImageView), R.drawable.idol_photo_loading_default_black40);
            }
            // A blank or "null" title hides the title view with INVISIBLE, so the cell keeps its
            // height. The text itself is not cleared, so any earlier title stays in the view,
            // hidden.
            if (title !=null&&!title.equalsIgnoreCase("")&& !title.equalsIgnoreCase("null")){
                Logger.LOG( TAG, ">>>>>>++++++title !=null>>>>>>");
                homePageVideoRecommendViewHolder.movieTitleTopLeftTextView.setText(title);
                homePageVideoRecommendViewHolder.movieTitleTopLeftTextView.setVisibility(View.VISIBLE);
            }else {
                homePageVideoRecommendViewHolder.movieTitleTopLeftTextView.setVisibility(View.INVISIBLE);
            }
            // Update text is shown only when present. Its final visibility, however, is decided by
            // the type check two steps below.
            if (update_desc_str !=null&&!update_desc_str.equalsIgnoreCase("")&& !update_desc_str.equalsIgnoreCase("null")){
                Logger.LOG( TAG, ">>>>>>++++++update_desc_str !=null>>>>>>");
                homePageVideoRecommendViewHolder.descTopLeftTextView.setText(update_desc_str);
                homePageVideoRecommendViewHolder.descTopLeftTextView.setVisibility(View.VISIBLE);
            }else {
                // The text is cleared because the type check right below may make this view
                // VISIBLE again. Without clearing it, a non-type-1 item with no update text would
                // show the text of whatever item this view displayed before.
                homePageVideoRecommendViewHolder.descTopLeftTextView.setText("");
                homePageVideoRecommendViewHolder.descTopLeftTextView.setVisibility(View.INVISIBLE);
            }

            // Runs after the text check and overrides its visibility. Type 1 always hides the
            // update text, and any other type always shows it, even when it was just emptied.
            // Example: type 2 with update_desc_str null ends VISIBLE with empty text, and type 1
            // with update text present ends INVISIBLE.
            if (type == 1) {
                homePageVideoRecommendViewHolder.descTopLeftTextView.setVisibility(View.INVISIBLE);
            } else {
                homePageVideoRecommendViewHolder.descTopLeftTextView.setVisibility(View.VISIBLE);
            }

            // 按类型设置名称和背景色
            int idol_hot_movie_type_bg =context.getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_program_bg);
            // The label starts as 其他 ("other") with the program colour, read with getColor from
            // the application's resources. Only types 2 and 3 switch to their own colours, so
            // types 1, 4, 5 and unknown values all share the program colour. Example: type 4 gives
            // 动漫 on the program colour; type 3 gives 综艺 on the variety colour.
            String idol_hot_movie_type_name = "其他";
            // getType() is parsed a second time here rather than switching on type. Both parses
            // give the same number, and the same NumberFormatException rule applies.
            switch (Integer.valueOf(getHotMoviesDetailResponseTopLeft.getType())) {
                // Labels per type: 1 电影 (film), 2 电视剧 (TV series), 3 综艺 (variety show), 4 动漫
                // (animation), 5 节目 (programme). Any other value reaches default and keeps 其他.
                case 1:
                    idol_hot_movie_type_name  =  "电影";
                    break;
                case 2:
                    idol_hot_movie_type_name  =  "电视剧";
                    idol_hot_movie_type_bg = context.getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_tv_play_bg);
                    break;
                case 3:
                    idol_hot_movie_type_name  =  "综艺";
                    idol_hot_movie_type_bg = context.getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_variety_bg);
                    break;
                case 4:
                    idol_hot_movie_type_name  =  "动漫";
                    break;
                case 5:
                    idol_hot_movie_type_name  =  "节目";
                    break;
                default:
                    idol_hot_movie_type_name  =  "其他";
                    break;
            }
            // Text and background are both set on every bind, so a reused view never shows one
            // type's label over another type's colour.
            homePageVideoRecommendViewHolder.typeTopLeftTextView.setText(idol_hot_movie_type_name);
            homePageVideoRecommendViewHolder.typeTopLeftTextView.setBackgroundColor(idol_hot_movie_type_bg);

            // Rating, when present, is shown as text exactly as the server sent it, with no number
            // parsing. A missing rating only hides the score view, leaving its earlier text in
            // place but invisible.
            if (rating !=null&&!rating.equalsIgnoreCase("")&& !rating.equalsIgnoreCase("null")){
                Logger.LOG( TAG, ">>>>>>++++++rating !=null>>>>>>");
                homePageVideoRecommendViewHolder.scoreTopLeftTextView.setText(rating);
                homePageVideoRecommendViewHolder.scoreTopLeftTextView.setVisibility(View.VISIBLE);
            }else {
                homePageVideoRecommendViewHolder.scoreTopLeftTextView.setVisibility(View.INVISIBLE);
            }

            // Decides whether the whole description strip is shown. For type 1 the update text was
            // hidden above, so the strip appears only when a rating exists. For other types it
            // appears when either update text or rating exists. Example: type 1 with rating "8.5"
            // and update text present gives a VISIBLE strip showing 8.5, with the update line
            // hidden. Type 1 with no rating gives an INVISIBLE strip even if update text exists.
            if (type == 1){
                if (rating !=null&&!rating.equalsIgnoreCase("")&& !rating.equalsIgnoreCase("null")){
                    Logger.LOG( TAG, ">>>>>>++++++rating !=null>>>>>>");
                    homePageVideoRecommendViewHolder.descTopLeftRelativeLayout.setVisibility(View.VISIBLE);
                }else {
                    homePageVideoRecommendViewHolder.descTopLeftRelativeLayout.setVisibility(View.INVISIBLE);
                }

            }else {
                // Non-type-1 items prefer update text. The rating alone still keeps the strip
                // visible, so a score is not lost when there is no update line.
                if (update_desc_str !=null&&!update_desc_str.equalsIgnoreCase("")&& !update_desc_str.equalsIgnoreCase("null")){
                    Logger.LOG( TAG, ">>>>>>++++++update_desc_str !=null>>>>>>");
                    homePageVideoRecommendViewHolder.descTopLeftRelativeLayout.setVisibility(View.VISIBLE);
                }else if (rating !=null&&!rating.equalsIgnoreCase("")&& !rating.equalsIgnoreCase("null")){
                    Logger.LOG( TAG, ">>>>>>++++++rating !=null>>>>>>");
                    homePageVideoRecommendViewHolder.descTopLeftRelativeLayout.setVisibility(View.VISIBLE);
                }else {
                    homePageVideoRecommendViewHolder.descTopLeftRelativeLayout.setVisibility(View.INVISIBLE);
                }
            }
            // Replaces any listener an earlier call set on this cell. A cell whose slot is null on
            // a later call keeps this listener, because its block is skipped.
            homePageVideoRecommendViewHolder.videoTopLeftLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++videoTopLeftLinearLayout onClick>>>>>>");
                    // Builds an explicit intent for IdolMoviesDetailActivity itself, so a
                    // recommended item opens a fresh copy of the same detail screen.
                    Intent detailIntent = new Intent();
                    detailIntent.setClass(context, IdolMoviesDetailActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed from a context that is not
                    // an Activity, such as the application context. Android requires this flag
                    // when a non-Activity context starts an activity. setFlags replaces any
                    // earlier flags, which on a new Intent are none.
                    detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    // The item's id goes under the key "collectionId", which the detail activity
                    // has to read. The more row at the end of convert uses the key "_id" instead.
                    bundle.putString("collectionId", _id);
                    detailIntent.putExtras(bundle);
                    // Runs on the UI thread at click time, using the context captured when convert
                    // ran. That context therefore has to stay able to start activities for as long
                    // as the grid is on screen.
                    context.startActivity(detailIntent);
                }
            });

        }else {
            // Top-left is null only for a null or empty list. In that case no cell in the grid is
            // rebound on this call.
            Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponseTopLeft ==null>>>>>>");
        }

        // Top-middle cell, filled for lists of two or more items. It runs the same steps as the
        // top-left block on the TopMiddle views.
        if (getHotMoviesDetailResponseTopMiddle != null) {
            Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponseTopMiddle !=null>>>>>>");
            final String _id = getHotMoviesDetailResponseTopMiddle.get_id();
            String add_time = getHotMoviesDetailResponseTopMiddle.getAdd_time();
            int episode_count = getHotMoviesDetailResponseTopMiddle.getEpisode_count();
            final String title = getHotMoviesDetailResponseTopMiddle.getTitle();
            // Same parse rule as top-left. A non-numeric type here throws after top-left is fully
            // bound, so the remaining cells and the more row's listener stay as they were before
            // the call.
            int type = Integer.valueOf(getHotMoviesDetailResponseTopMiddle.getType());
            int share_num = getHotMoviesDetailResponseTopMiddle.getShare_num();
            String web_url = getHotMoviesDetailResponseTopMiddle.getWeb_url();
            String download_page = getHotMoviesDetailResponseTopMiddle.getDownload_page();
            String download_page_pass = getHotMoviesDetailResponseTopMiddle.getDownload_page_pass();
            String download_desc = getHotMoviesDetailResponseTopMiddle.getDownload_desc();
            String update_desc = getHotMoviesDetailResponseTopMiddle.getUpdate_desc();
            final String update_desc_str = getHotMoviesDetailResponseTopMiddle.getUpdate_desc_str();
            ImgItem cover = getHotMoviesDetailResponseTopMiddle.getCover();
            ImgItem screen_img = getHotMoviesDetailResponseTopMiddle.getScreen_img();
            int subcount = getHotMoviesDetailResponseTopMiddle.getSubcount();
            TelevisionSublist[] sublist = getHotMoviesDetailResponseTopMiddle.getSublist();
            TelevisionRelateVideo[] relate_video_list = getHotMoviesDetailResponseTopMiddle.getRelate_video_list();
            TelevisionLive live_obj = getHotMoviesDetailResponseTopMiddle.getLive_obj();
            final String rating = getHotMoviesDetailResponseTopMiddle.getRating();
            Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
            Logger.LOG(TAG, ">>>>>>++++++add_time ==" + add_time);
            Logger.LOG(TAG, ">>>>>>++++++episode_count ==" + episode_count);
            Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
            Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
            Logger.LOG(TAG, ">>>>>>++++++share_num ==" + share_num);
            Logger.LOG(TAG, ">>>>>>++++++web_url ==" + web_url);
            Logger.LOG(TAG, ">>>>>>++++++download_page ==" + download_page);
            Logger.LOG(TAG, ">>>>>>++++++download_page_pass ==" + download_page_pass);
            Logger.LOG(TAG, ">>>>>>++++++download_desc ==" + download_desc);
            Logger.LOG(TAG, ">>>>>>++++++update_desc ==" + update_desc);
            Logger.LOG(TAG, ">>>>>>++++++update_desc_str ==" + update_desc_str);
            Logger.LOG(TAG, ">>>>>>++++++cover ==" + cover);
            Logger.LOG(TAG, ">>>>>>++++++screen_img ==" + screen_img);
            Logger.LOG(TAG, ">>>>>>++++++subcount ==" + subcount);
            Logger.LOG(TAG, ">>>>>>++++++sublist ==" + sublist);
            Logger.LOG(TAG, ">>>>>>++++++relate_video_list ==" + relate_video_list);
            Logger.LOG(TAG, ">>>>>>++++++televisionLive ==" + live_obj);
            Logger.LOG(TAG, ">>>>>>++++++rating ==" + rating);

            // Same cover test as top-left. An absent, empty or "null" thumbnail gives the
            // placeholder instead of a network load.
            if (cover !=null&&cover.getThumbnail_pic()!= null&&!cover.getThumbnail_pic().equalsIgnoreCase("")&& !cover.getThumbnail_pic().equalsIgnoreCase("null")){
                Logger.LOG( TAG, ">>>>>>++++++cover !=null>>>>>>");
                String photoUrl = cover.getThumbnail_pic();
                if (photoUrl != null&&!photoUrl.equalsIgnoreCase("")&& !photoUrl.equalsIgnoreCase("null")){
                    Logger.LOG( TAG, ">>>>>>++++++photoUrl != null>>>>>>");

                    ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    ImageTag imageTag = imageTagFactory.build(photoUrl, context);
                    homePageVideoRecommendViewHolder.movieTopMiddleImageView.setTag(imageTag);
                    // Loads into movieTopMiddleImageView, whose tag was set just above. Each cell
                    // gets its own factory, tag and listener instance, so no two cells share a tag
                    // object.
                    IdolApplication.getImageLoader().getLoader().load( homePageVideoRecommendViewHolder.movieTopMiddleImageView, cacheable, new OnImageLoadedListener() {
                        @Override
                        public void onImageLoaded(ImageView imageView, int status) {
                        /*
                        BITMAP_STATUS_DEFAULT   1
                        BITMAP_STATUS_CACHED    2
                        BITMAP_STATUS_LOADED    3
                        BITMAP_STATUS_LOADED_FAIL   4
                         */
                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                            // The cast relies on the ImageTag set before load. Nothing else in
                            // convert writes this view's tag.
                            ImageTag tag = (ImageTag) imageView.getTag();
                            Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + tag.getUrl());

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
                }else {
                    Logger.LOG( TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(homePageVideoRecommendViewHolder.movieTopMiddleImageView), R.drawable.idol_photo_loading_default_black40);
                }
            }else {
                Logger.LOG( TAG, ">>>>>>++++++cover ==null>>>>>>");
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(homePageVideoRecommendViewHolder.movieTopMiddleImageView), R.drawable.idol_photo_loading_default_black40);
            }
            if (title !=null&&!title.equalsIgnoreCase("")&& !title.equalsIgnoreCase("null")){
                Logger.LOG( TAG, ">>>>>>++++++title !=null>>>>>>");
                homePageVideoRecommendViewHolder.movieTitleTopMiddleTextView.setText(title);
                homePageVideoRecommendViewHolder.movieTitleTopMiddleTextView.setVisibility(View.VISIBLE);
            }else {
                homePageVideoRecommendViewHolder.movieTitleTopMiddleTextView.setVisibility(View.INVISIBLE);
            }
            // Text and clearing follow the top-left rules: present text is shown, and absent text
            // is blanked so the type check below cannot reveal an older item's text.
            if (update_desc_str !=null&&!update_desc_str.equalsIgnoreCase("")&& !update_desc_str.equalsIgnoreCase("null")){
                Logger.LOG( TAG, ">>>>>>++++++update_desc_str !=null>>>>>>");
                homePageVideoRecommendViewHolder.descTopMiddleTextView.setText(update_desc_str);
                homePageVideoRecommendViewHolder.descTopMiddleTextView.setVisibility(View.VISIBLE);
            }else {
                homePageVideoRecommendViewHolder.descTopMiddleTextView.setText("");
                homePageVideoRecommendViewHolder.descTopMiddleTextView.setVisibility(View.INVISIBLE);
            }
            // Type 1 hides the update line. Every other type shows it, whether empty or not.
            if (type == 1) {
                homePageVideoRecommendViewHolder.descTopMiddleTextView.setVisibility(View.INVISIBLE);
            } else {
                homePageVideoRecommendViewHolder.descTopMiddleTextView.setVisibility(View.VISIBLE);
            }

            // 按类型设置名称和背景色
            int idol_hot_movie_type_bg =context.getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_program_bg);
            String idol_hot_movie_type_name = "其他";
            // Same type table and colours as top-left. Only 2 and 3 change the background from the
            // program colour.
            switch (Integer.valueOf(getHotMoviesDetailResponseTopMiddle.getType())) {
                case 1:
                    idol_hot_movie_type_name  =  "电影";
                    break;
                case 2:
                    idol_hot_movie_type_name  =  "电视剧";
                    idol_hot_movie_type_bg = context.getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_tv_play_bg);
                    break;
                case 3:
                    idol_hot_movie_type_name  =  "综艺";
                    idol_hot_movie_type_bg = context.getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_variety_bg);
                    break;
                case 4:
                    idol_hot_movie_type_name  =  "动漫";
                    break;
                case 5:
                    idol_hot_movie_type_name  =  "节目";
                    break;
                default:
                    idol_hot_movie_type_name  =  "其他";
                    break;
            }
            homePageVideoRecommendViewHolder.typeTopMiddleTextView.setText(idol_hot_movie_type_name);
            homePageVideoRecommendViewHolder.typeTopMiddleTextView.setBackgroundColor(idol_hot_movie_type_bg);

            if (rating !=null&&!rating.equalsIgnoreCase("")&& !rating.equalsIgnoreCase("null")){
                Logger.LOG( TAG, ">>>>>>++++++rating !=null>>>>>>");
                homePageVideoRecommendViewHolder.scoreTopMiddleTextView.setText(rating);
                homePageVideoRecommendViewHolder.scoreTopMiddleTextView.setVisibility(View.VISIBLE);
            }else {
                homePageVideoRecommendViewHolder.scoreTopMiddleTextView.setVisibility(View.INVISIBLE);
            }

            // Same strip rule as top-left: for type 1 it depends on the rating alone, and for
            // other types on update text or rating.
            if (type == 1){
                if (rating !=null&&!rating.equalsIgnoreCase("")&& !rating.equalsIgnoreCase("null")){
                    Logger.LOG( TAG, ">>>>>>++++++rating !=null>>>>>>");
                    homePageVideoRecommendViewHolder.descTopMiddleRelativeLayout.setVisibility(View.VISIBLE);
                }else {
                    homePageVideoRecommendViewHolder.descTopMiddleRelativeLayout.setVisibility(View.INVISIBLE);
                }

            }else {
                if (update_desc_str !=null&&!update_desc_str.equalsIgnoreCase("")&& !update_desc_str.equalsIgnoreCase("null")){
                    Logger.LOG( TAG, ">>>>>>++++++update_desc_str !=null>>>>>>");
                    homePageVideoRecommendViewHolder.descTopMiddleRelativeLayout.setVisibility(View.VISIBLE);
                }else if (rating !=null&&!rating.equalsIgnoreCase("")&& !rating.equalsIgnoreCase("null")){
                    Logger.LOG( TAG, ">>>>>>++++++rating !=null>>>>>>");
                    homePageVideoRecommendViewHolder.descTopMiddleRelativeLayout.setVisibility(View.VISIBLE);
                }else {
                    homePageVideoRecommendViewHolder.descTopMiddleRelativeLayout.setVisibility(View.INVISIBLE);
                }
            }
            // Opens the detail screen for this item's _id. The id is fixed when the listener is
            // created, so a later rebind with another item installs a new listener rather than
            // changing this one.
            homePageVideoRecommendViewHolder.videoTopMiddleLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++videoTopMiddleLinearLayout onClick>>>>>>");
                    Intent detailIntent = new Intent();
                    detailIntent.setClass(context, IdolMoviesDetailActivity.class);
                    detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    // Same "collectionId" key as every cell listener. All six cells must agree
                    // with the key the detail activity reads.
                    bundle.putString("collectionId", _id);
                    detailIntent.putExtras(bundle);
                    context.startActivity(detailIntent);
                }
            });

        }else {
            // Null for a null list or for zero or one item. With exactly one item, this cell was
            // made INVISIBLE by the size branch, so its older content is hidden.
            Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponseTopMiddle ==null>>>>>>");
        }


        // Top-right cell, filled when the list has three or more items. For one or two items the
        // size branch has made it an INVISIBLE placeholder.
        if (getHotMoviesDetailResponseTopRight != null) {
            Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponseTopRight !=null>>>>>>");
            final String _id = getHotMoviesDetailResponseTopRight.get_id();
            String add_time = getHotMoviesDetailResponseTopRight.getAdd_time();
            int episode_count = getHotMoviesDetailResponseTopRight.getEpisode_count();
            final String title = getHotMoviesDetailResponseTopRight.getTitle();
            // Third parse of a type field in this call. An exception here leaves the three bottom
            // cells and the more row's listener unchanged.
            int type = Integer.valueOf(getHotMoviesDetailResponseTopRight.getType());
            int share_num = getHotMoviesDetailResponseTopRight.getShare_num();
            String web_url = getHotMoviesDetailResponseTopRight.getWeb_url();
            String download_page = getHotMoviesDetailResponseTopRight.getDownload_page();
            String download_page_pass = getHotMoviesDetailResponseTopRight.getDownload_page_pass();
            String download_desc = getHotMoviesDetailResponseTopRight.getDownload_desc();
            String update_desc = getHotMoviesDetailResponseTopRight.getUpdate_desc();
            final String update_desc_str = getHotMoviesDetailResponseTopRight.getUpdate_desc_str();
            ImgItem cover = getHotMoviesDetailResponseTopRight.getCover();
            ImgItem screen_img = getHotMoviesDetailResponseTopRight.getScreen_img();
            int subcount = getHotMoviesDetailResponseTopRight.getSubcount();
            TelevisionSublist[] sublist = getHotMoviesDetailResponseTopRight.getSublist();
            TelevisionRelateVideo[] relate_video_list = getHotMoviesDetailResponseTopRight.getRelate_video_list();
            TelevisionLive live_obj = getHotMoviesDetailResponseTopRight.getLive_obj();
            final String rating = getHotMoviesDetailResponseTopRight.getRating();
            Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
            Logger.LOG(TAG, ">>>>>>++++++add_time ==" + add_time);
            Logger.LOG(TAG, ">>>>>>++++++episode_count ==" + episode_count);
            Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
            Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
            Logger.LOG(TAG, ">>>>>>++++++share_num ==" + share_num);
            Logger.LOG(TAG, ">>>>>>++++++web_url ==" + web_url);
            Logger.LOG(TAG, ">>>>>>++++++download_page ==" + download_page);
            Logger.LOG(TAG, ">>>>>>++++++download_page_pass ==" + download_page_pass);
            Logger.LOG(TAG, ">>>>>>++++++download_desc ==" + download_desc);
            Logger.LOG(TAG, ">>>>>>++++++update_desc ==" + update_desc);
            Logger.LOG(TAG, ">>>>>>++++++update_desc_str ==" + update_desc_str);
            Logger.LOG(TAG, ">>>>>>++++++cover ==" + cover);
            Logger.LOG(TAG, ">>>>>>++++++screen_img ==" + screen_img);
            Logger.LOG(TAG, ">>>>>>++++++subcount ==" + subcount);
            Logger.LOG(TAG, ">>>>>>++++++sublist ==" + sublist);
            Logger.LOG(TAG, ">>>>>>++++++relate_video_list ==" + relate_video_list);
            Logger.LOG(TAG, ">>>>>>++++++televisionLive ==" + live_obj);
            Logger.LOG(TAG, ">>>>>>++++++rating ==" + rating);

            // Cover test and placeholder fallback are the same as in the other cells; only the
            // target view, movieTopRightImageView, differs.
            if (cover !=null&&cover.getThumbnail_pic()!= null&&!cover.getThumbnail_pic().equalsIgnoreCase("")&& !cover.getThumbnail_pic().equalsIgnoreCase("null")){
                Logger.LOG( TAG, ">>>>>>++++++cover !=null>>>>>>");
                String photoUrl = cover.getThumbnail_pic();
                if (photoUrl != null&&!photoUrl.equalsIgnoreCase("")&& !photoUrl.equalsIgnoreCase("null")){
                    Logger.LOG( TAG, ">>>>>>++++++photoUrl != null>>>>>>");

                    ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    ImageTag imageTag = imageTagFactory.build(photoUrl, context);
                    homePageVideoRecommendViewHolder.movieTopRightImageView.setTag(imageTag);
                    // cacheable is applied the same way to every cell in one call. The grid cannot
                    // mix cached and uncached loads within a single convert.
                    IdolApplication.getImageLoader().getLoader().load( homePageVideoRecommendViewHolder.movieTopRightImageView, cacheable, new OnImageLoadedListener() {
                        @Override
                        public void onImageLoaded(ImageView imageView, int status) {
                        /*
                        BITMAP_STATUS_DEFAULT   1
                        BITMAP_STATUS_CACHED    2
                        BITMAP_STATUS_LOADED    3
                        BITMAP_STATUS_LOADED_FAIL   4
                         */
                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                            ImageTag tag = (ImageTag) imageView.getTag();
                            Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + tag.getUrl());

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
                }else {
                    Logger.LOG( TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(homePageVideoRecommendViewHolder.movieTopRightImageView), R.drawable.idol_photo_loading_default_black40);
                }
            }else {
                Logger.LOG( TAG, ">>>>>>++++++cover ==null>>>>>>");
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(homePageVideoRecommendViewHolder.movieTopRightImageView), R.drawable.idol_photo_loading_default_black40);
            }
            if (title !=null&&!title.equalsIgnoreCase("")&& !title.equalsIgnoreCase("null")){
                Logger.LOG( TAG, ">>>>>>++++++title !=null>>>>>>");
                homePageVideoRecommendViewHolder.movieTitleTopRightTextView.setText(title);
                homePageVideoRecommendViewHolder.movieTitleTopRightTextView.setVisibility(View.VISIBLE);
            }else {
                homePageVideoRecommendViewHolder.movieTitleTopRightTextView.setVisibility(View.INVISIBLE);
            }
            // Update text for top-right, cleared when absent so the following type check never
            // reveals text from an earlier bind.
            if (update_desc_str !=null&&!update_desc_str.equalsIgnoreCase("")&& !update_desc_str.equalsIgnoreCase("null")){
                Logger.LOG( TAG, ">>>>>>++++++update_desc_str !=null>>>>>>");
                homePageVideoRecommendViewHolder.descTopRightTextView.setText(update_desc_str);
                homePageVideoRecommendViewHolder.descTopRightTextView.setVisibility(View.VISIBLE);
            }else {
                homePageVideoRecommendViewHolder.descTopRightTextView.setText("");
                homePageVideoRecommendViewHolder.descTopRightTextView.setVisibility(View.INVISIBLE);
            }
            // The type-1 override again wins over the text check just above.
            if (type == 1) {
                homePageVideoRecommendViewHolder.descTopRightTextView.setVisibility(View.INVISIBLE);
            } else {
                homePageVideoRecommendViewHolder.descTopRightTextView.setVisibility(View.VISIBLE);
            }

            // 按类型设置名称和背景色
            int idol_hot_movie_type_bg =context.getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_program_bg);
            String idol_hot_movie_type_name = "其他";
            // Type label and colour, from the same table as the other cells.
            switch (Integer.valueOf(getHotMoviesDetailResponseTopRight.getType())) {
                case 1:
                    idol_hot_movie_type_name  =  "电影";
                    break;
                case 2:
                    idol_hot_movie_type_name  =  "电视剧";
                    idol_hot_movie_type_bg = context.getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_tv_play_bg);
                    break;
                case 3:
                    idol_hot_movie_type_name  =  "综艺";
                    idol_hot_movie_type_bg = context.getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_variety_bg);
                    break;
                case 4:
                    idol_hot_movie_type_name  =  "动漫";
                    break;
                case 5:
                    idol_hot_movie_type_name  =  "节目";
                    break;
                default:
                    idol_hot_movie_type_name  =  "其他";
                    break;
            }
            homePageVideoRecommendViewHolder.typeTopRightTextView.setText(idol_hot_movie_type_name);
            homePageVideoRecommendViewHolder.typeTopRightTextView.setBackgroundColor(idol_hot_movie_type_bg);

            if (rating !=null&&!rating.equalsIgnoreCase("")&& !rating.equalsIgnoreCase("null")){
                Logger.LOG( TAG, ">>>>>>++++++rating !=null>>>>>>");
                homePageVideoRecommendViewHolder.scoreTopRightTextView.setText(rating);
                homePageVideoRecommendViewHolder.scoreTopRightTextView.setVisibility(View.VISIBLE);
            }else {
                homePageVideoRecommendViewHolder.scoreTopRightTextView.setVisibility(View.INVISIBLE);
            }

            // Strip visibility for top-right, using the same type-1 and rating precedence as the
            // other cells.
            if (type == 1){
                if (rating !=null&&!rating.equalsIgnoreCase("")&& !rating.equalsIgnoreCase("null")){
                    Logger.LOG( TAG, ">>>>>>++++++rating !=null>>>>>>");
                    homePageVideoRecommendViewHolder.descTopRightRelativeLayout.setVisibility(View.VISIBLE);
                }else {
                    homePageVideoRecommendViewHolder.descTopRightRelativeLayout.setVisibility(View.INVISIBLE);
                }

            }else {
                if (update_desc_str !=null&&!update_desc_str.equalsIgnoreCase("")&& !update_desc_str.equalsIgnoreCase("null")){
                    Logger.LOG( TAG, ">>>>>>++++++update_desc_str !=null>>>>>>");
                    homePageVideoRecommendViewHolder.descTopRightRelativeLayout.setVisibility(View.VISIBLE);
                }else if (rating !=null&&!rating.equalsIgnoreCase("")&& !rating.equalsIgnoreCase("null")){
                    Logger.LOG( TAG, ">>>>>>++++++rating !=null>>>>>>");
                    homePageVideoRecommendViewHolder.descTopRightRelativeLayout.setVisibility(View.VISIBLE);
                }else {
                    homePageVideoRecommendViewHolder.descTopRightRelativeLayout.setVisibility(View.INVISIBLE);
                }
            }
            // Click on the top-right cell opens the detail screen for item 2 of the list.
            homePageVideoRecommendViewHolder.videoTopRightLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++videoTopRightLinearLayout onClick>>>>>>");
                    Intent detailIntent = new Intent();
                    detailIntent.setClass(context, IdolMoviesDetailActivity.class);
                    detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putString("collectionId", _id);
                    detailIntent.putExtras(bundle);
                    context.startActivity(detailIntent);
                }
            });

        }else {
            // Null for lists of up to two items or no list. With one or two items this position is
            // an INVISIBLE placeholder.
            Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponseTopRight ==null>>>>>>");
        }


        // First cell of the second row, filled for four or more items. For three or fewer items
        // the whole bottom row is GONE, so this block is skipped and the cell is not displayed at
        // all.
        if (getHotMoviesDetailResponseBottomLeft != null) {
            Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponseBottomLeft !=null>>>>>>");
            final String _id = getHotMoviesDetailResponseBottomLeft.get_id();
            String add_time = getHotMoviesDetailResponseBottomLeft.getAdd_time();
            int episode_count = getHotMoviesDetailResponseBottomLeft.getEpisode_count();
            final String title = getHotMoviesDetailResponseBottomLeft.getTitle();
            // Parse of item 3's type. Failure here leaves bottom-middle, bottom-right and the more
            // row's listener as they were before the call.
            int type = Integer.valueOf(getHotMoviesDetailResponseBottomLeft.getType());
            int share_num = getHotMoviesDetailResponseBottomLeft.getShare_num();
            String web_url = getHotMoviesDetailResponseBottomLeft.getWeb_url();
            String download_page = getHotMoviesDetailResponseBottomLeft.getDownload_page();
            String download_page_pass = getHotMoviesDetailResponseBottomLeft.getDownload_page_pass();
            String download_desc = getHotMoviesDetailResponseBottomLeft.getDownload_desc();
            String update_desc = getHotMoviesDetailResponseBottomLeft.getUpdate_desc();
            final String update_desc_str = getHotMoviesDetailResponseBottomLeft.getUpdate_desc_str();
            ImgItem cover = getHotMoviesDetailResponseBottomLeft.getCover();
            ImgItem screen_img = getHotMoviesDetailResponseBottomLeft.getScreen_img();
            int subcount = getHotMoviesDetailResponseBottomLeft.getSubcount();
            TelevisionSublist[] sublist = getHotMoviesDetailResponseBottomLeft.getSublist();
            TelevisionRelateVideo[] relate_video_list = getHotMoviesDetailResponseBottomLeft.getRelate_video_list();
            TelevisionLive live_obj = getHotMoviesDetailResponseBottomLeft.getLive_obj();
            final String rating = getHotMoviesDetailResponseBottomLeft.getRating();
            Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
            Logger.LOG(TAG, ">>>>>>++++++add_time ==" + add_time);
            Logger.LOG(TAG, ">>>>>>++++++episode_count ==" + episode_count);
            Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
            Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
            Logger.LOG(TAG, ">>>>>>++++++share_num ==" + share_num);
            Logger.LOG(TAG, ">>>>>>++++++web_url ==" + web_url);
            Logger.LOG(TAG, ">>>>>>++++++download_page ==" + download_page);
            Logger.LOG(TAG, ">>>>>>++++++download_page_pass ==" + download_page_pass);
            Logger.LOG(TAG, ">>>>>>++++++download_desc ==" + download_desc);
            Logger.LOG(TAG, ">>>>>>++++++update_desc ==" + update_desc);
            Logger.LOG(TAG, ">>>>>>++++++update_desc_str ==" + update_desc_str);
            Logger.LOG(TAG, ">>>>>>++++++cover ==" + cover);
            Logger.LOG(TAG, ">>>>>>++++++screen_img ==" + screen_img);
            Logger.LOG(TAG, ">>>>>>++++++subcount ==" + subcount);
            Logger.LOG(TAG, ">>>>>>++++++sublist ==" + sublist);
            Logger.LOG(TAG, ">>>>>>++++++relate_video_list ==" + relate_video_list);
            Logger.LOG(TAG, ">>>>>>++++++televisionLive ==" + live_obj);
            Logger.LOG(TAG, ">>>>>>++++++rating ==" + rating);

            // The bottom row uses the same cover rules and placeholder as the top row.
            if (cover !=null&&cover.getThumbnail_pic()!= null&&!cover.getThumbnail_pic().equalsIgnoreCase("")&& !cover.getThumbnail_pic().equalsIgnoreCase("null")){
                Logger.LOG( TAG, ">>>>>>++++++cover !=null>>>>>>");
                String photoUrl = cover.getThumbnail_pic();
                if (photoUrl != null&&!photoUrl.equalsIgnoreCase("")&& !photoUrl.equalsIgnoreCase("null")){
                    Logger.LOG( TAG, ">>>>>>++++++photoUrl != null>>>>>>");

                    ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    ImageTag imageTag = imageTagFactory.build(photoUrl, context);
                    homePageVideoRecommendViewHolder.movieBottomLeftImageView.setTag(imageTag);
                    // Image load for item 3 into movieBottomLeftImageView, with the tag set on the
                    // line above.
                    IdolApplication.getImageLoader().getLoader().load( homePageVideoRecommendViewHolder.movieBottomLeftImageView, cacheable, new OnImageLoadedListener() {
                        @Override
                        public void onImageLoaded(ImageView imageView, int status) {
                        /*
                        BITMAP_STATUS_DEFAULT   1
                        BITMAP_STATUS_CACHED    2
                        BITMAP_STATUS_LOADED    3
                        BITMAP_STATUS_LOADED_FAIL   4
                         */
                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                            ImageTag tag = (ImageTag) imageView.getTag();
                            Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + tag.getUrl());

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
                }else {
                    Logger.LOG( TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(homePageVideoRecommendViewHolder.movieBottomLeftImageView), R.drawable.idol_photo_loading_default_black40);
                }
            }else {
                Logger.LOG( TAG, ">>>>>>++++++cover ==null>>>>>>");
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(homePageVideoRecommendViewHolder.movieBottomLeftImageView), R.drawable.idol_photo_loading_default_black40);
            }
            if (title !=null&&!title.equalsIgnoreCase("")&& !title.equalsIgnoreCase("null")){
                Logger.LOG( TAG, ">>>>>>++++++title !=null>>>>>>");
                homePageVideoRecommendViewHolder.movieTitleBottomLeftTextView.setText(title);
                homePageVideoRecommendViewHolder.movieTitleBottomLeftTextView.setVisibility(View.VISIBLE);
            }else {
                homePageVideoRecommendViewHolder.movieTitleBottomLeftTextView.setVisibility(View.INVISIBLE);
            }
            // Update text for bottom-left, blanked when absent before the type override runs.
            if (update_desc_str !=null&&!update_desc_str.equalsIgnoreCase("")&& !update_desc_str.equalsIgnoreCase("null")){
                Logger.LOG( TAG, ">>>>>>++++++update_desc_str !=null>>>>>>");
                homePageVideoRecommendViewHolder.descBottomLeftTextView.setText(update_desc_str);
                homePageVideoRecommendViewHolder.descBottomLeftTextView.setVisibility(View.VISIBLE);
            }else {
                homePageVideoRecommendViewHolder.descBottomLeftTextView.setText("");
                homePageVideoRecommendViewHolder.descBottomLeftTextView.setVisibility(View.INVISIBLE);
            }
            // Type 1 hides the update line for this cell; other types show it.
            if (type == 1) {
                homePageVideoRecommendViewHolder.descBottomLeftTextView.setVisibility(View.INVISIBLE);
            } else {
                homePageVideoRecommendViewHolder.descBottomLeftTextView.setVisibility(View.VISIBLE);
            }

            // 按类型设置名称和背景色
            int idol_hot_movie_type_bg =context.getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_program_bg);
            String idol_hot_movie_type_name = "其他";
            // Same type table as the other cells. Example: type 2 gives 电视剧 on the TV-series
            // colour.
            switch (Integer.valueOf(getHotMoviesDetailResponseBottomLeft.getType())) {
                case 1:
                    idol_hot_movie_type_name  =  "电影";
                    break;
                case 2:
                    idol_hot_movie_type_name  =  "电视剧";
                    idol_hot_movie_type_bg = context.getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_tv_play_bg);
                    break;
                case 3:
                    idol_hot_movie_type_name  =  "综艺";
                    idol_hot_movie_type_bg = context.getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_variety_bg);
                    break;
                case 4:
                    idol_hot_movie_type_name  =  "动漫";
                    break;
                case 5:
                    idol_hot_movie_type_name  =  "节目";
                    break;
                default:
                    idol_hot_movie_type_name  =  "其他";
                    break;
            }
            homePageVideoRecommendViewHolder.typeBottomLeftTextView.setText(idol_hot_movie_type_name);
            homePageVideoRecommendViewHolder.typeBottomLeftTextView.setBackgroundColor(idol_hot_movie_type_bg);

            if (rating !=null&&!rating.equalsIgnoreCase("")&& !rating.equalsIgnoreCase("null")){
                Logger.LOG( TAG, ">>>>>>++++++rating !=null>>>>>>");
                homePageVideoRecommendViewHolder.scoreBottomLeftTextView.setText(rating);
                homePageVideoRecommendViewHolder.scoreBottomLeftTextView.setVisibility(View.VISIBLE);
            }else {
                homePageVideoRecommendViewHolder.scoreBottomLeftTextView.setVisibility(View.INVISIBLE);
            }

            // Strip rule for bottom-left, the same as for the top row.
            if (type == 1){
                if (rating !=null&&!rating.equalsIgnoreCase("")&& !rating.equalsIgnoreCase("null")){
                    Logger.LOG( TAG, ">>>>>>++++++rating !=null>>>>>>");
                    homePageVideoRecommendViewHolder.descBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
                }else {
                    homePageVideoRecommendViewHolder.descBottomLeftRelativeLayout.setVisibility(View.INVISIBLE);
                }

            }else {
                if (update_desc_str !=null&&!update_desc_str.equalsIgnoreCase("")&& !update_desc_str.equalsIgnoreCase("null")){
                    Logger.LOG( TAG, ">>>>>>++++++update_desc_str !=null>>>>>>");
                    homePageVideoRecommendViewHolder.descBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
                }else if (rating !=null&&!rating.equalsIgnoreCase("")&& !rating.equalsIgnoreCase("null")){
                    Logger.LOG( TAG, ">>>>>>++++++rating !=null>>>>>>");
                    homePageVideoRecommendViewHolder.descBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
                }else {
                    homePageVideoRecommendViewHolder.descBottomLeftRelativeLayout.setVisibility(View.INVISIBLE);
                }
            }
            // Click on bottom-left opens the detail screen for item 3.
            homePageVideoRecommendViewHolder.videoBottomLeftLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++videoBottomLeftLinearLayout onClick>>>>>>");
                    Intent detailIntent = new Intent();
                    detailIntent.setClass(context, IdolMoviesDetailActivity.class);
                    detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putString("collectionId", _id);
                    detailIntent.putExtras(bundle);
                    context.startActivity(detailIntent);
                }
            });
        }else {
            // Null for three or fewer items. In those cases the bottom row is GONE, so nothing of
            // this cell is visible.
            Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponseBottomLeft ==null>>>>>>");
        }
        // Bottom-middle cell, filled for five or more items. For exactly four items it is an
        // INVISIBLE placeholder beside the filled bottom-left cell.
        if (getHotMoviesDetailResponseBottomMiddle != null) {
            Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponseBottomMiddle !=null>>>>>>");
            final String _id = getHotMoviesDetailResponseBottomMiddle.get_id();
            String add_time = getHotMoviesDetailResponseBottomMiddle.getAdd_time();
            int episode_count = getHotMoviesDetailResponseBottomMiddle.getEpisode_count();
            final String title = getHotMoviesDetailResponseBottomMiddle.getTitle();
            // Parse of item 4's type. Failure here leaves bottom-right and the more row's listener
            // unchanged.
            int type = Integer.valueOf(getHotMoviesDetailResponseBottomMiddle.getType());
            int share_num = getHotMoviesDetailResponseBottomMiddle.getShare_num();
            String web_url = getHotMoviesDetailResponseBottomMiddle.getWeb_url();
            String download_page = getHotMoviesDetailResponseBottomMiddle.getDownload_page();
            String download_page_pass = getHotMoviesDetailResponseBottomMiddle.getDownload_page_pass();
            String download_desc = getHotMoviesDetailResponseBottomMiddle.getDownload_desc();
            String update_desc = getHotMoviesDetailResponseBottomMiddle.getUpdate_desc();
            final String update_desc_str = getHotMoviesDetailResponseBottomMiddle.getUpdate_desc_str();
            ImgItem cover = getHotMoviesDetailResponseBottomMiddle.getCover();
            ImgItem screen_img = getHotMoviesDetailResponseBottomMiddle.getScreen_img();
            int subcount = getHotMoviesDetailResponseBottomMiddle.getSubcount();
            TelevisionSublist[] sublist = getHotMoviesDetailResponseBottomMiddle.getSublist();
            TelevisionRelateVideo[] relate_video_list = getHotMoviesDetailResponseBottomMiddle.getRelate_video_list();
            TelevisionLive live_obj = getHotMoviesDetailResponseBottomMiddle.getLive_obj();
            final String rating = getHotMoviesDetailResponseBottomMiddle.getRating();
            Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
            Logger.LOG(TAG, ">>>>>>++++++add_time ==" + add_time);
            Logger.LOG(TAG, ">>>>>>++++++episode_count ==" + episode_count);
            Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
            Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
            Logger.LOG(TAG, ">>>>>>++++++share_num ==" + share_num);
            Logger.LOG(TAG, ">>>>>>++++++web_url ==" + web_url);
            Logger.LOG(TAG, ">>>>>>++++++download_page ==" + download_page);
            Logger.LOG(TAG, ">>>>>>++++++download_page_pass ==" + download_page_pass);
            Logger.LOG(TAG, ">>>>>>++++++download_desc ==" + download_desc);
            Logger.LOG(TAG, ">>>>>>++++++update_desc ==" + update_desc);
            Logger.LOG(TAG, ">>>>>>++++++update_desc_str ==" + update_desc_str);
            Logger.LOG(TAG, ">>>>>>++++++cover ==" + cover);
            Logger.LOG(TAG, ">>>>>>++++++screen_img ==" + screen_img);
            Logger.LOG(TAG, ">>>>>>++++++subcount ==" + subcount);
            Logger.LOG(TAG, ">>>>>>++++++sublist ==" + sublist);
            Logger.LOG(TAG, ">>>>>>++++++relate_video_list ==" + relate_video_list);
            Logger.LOG(TAG, ">>>>>>++++++televisionLive ==" + live_obj);
            Logger.LOG(TAG, ">>>>>>++++++rating ==" + rating);

            // Same cover test. Only a usable thumbnail URL leads to a network load.
            if (cover !=null&&cover.getThumbnail_pic()!= null&&!cover.getThumbnail_pic().equalsIgnoreCase("")&& !cover.getThumbnail_pic().equalsIgnoreCase("null")){
                Logger.LOG( TAG, ">>>>>>++++++cover !=null>>>>>>");
                String photoUrl = cover.getThumbnail_pic();
                if (photoUrl != null&&!photoUrl.equalsIgnoreCase("")&& !photoUrl.equalsIgnoreCase("null")){
                    Logger.LOG( TAG, ">>>>>>++++++photoUrl != null>>>>>>");

                    ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    ImageTag imageTag = imageTagFactory.build(photoUrl, context);
                    homePageVideoRecommendViewHolder.movieBottomMiddleImageView.setTag(imageTag);
                    // Image load for item 4 into movieBottomMiddleImageView.
                    IdolApplication.getImageLoader().getLoader().load( homePageVideoRecommendViewHolder.movieBottomMiddleImageView, cacheable, new OnImageLoadedListener() {
                        @Override
                        public void onImageLoaded(ImageView imageView, int status) {
                        /*
                        BITMAP_STATUS_DEFAULT   1
                        BITMAP_STATUS_CACHED    2
                        BITMAP_STATUS_LOADED    3
                        BITMAP_STATUS_LOADED_FAIL   4
                         */
                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                            ImageTag tag = (ImageTag) imageView.getTag();
                            Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + tag.getUrl());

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
                }else {
                    Logger.LOG( TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(homePageVideoRecommendViewHolder.movieBottomMiddleImageView), R.drawable.idol_photo_loading_default_black40);
                }
            }else {
                Logger.LOG( TAG, ">>>>>>++++++cover ==null>>>>>>");
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(homePageVideoRecommendViewHolder.movieBottomMiddleImageView), R.drawable.idol_photo_loading_default_black40);
            }
            if (title !=null&&!title.equalsIgnoreCase("")&& !title.equalsIgnoreCase("null")){
                Logger.LOG( TAG, ">>>>>>++++++title !=null>>>>>>");
                homePageVideoRecommendViewHolder.movieTitleBottomMiddleTextView.setText(title);
                homePageVideoRecommendViewHolder.movieTitleBottomMiddleTextView.setVisibility(View.VISIBLE);
            }else {
                homePageVideoRecommendViewHolder.movieTitleBottomMiddleTextView.setVisibility(View.INVISIBLE);
            }
            // Update text for bottom-middle, with the same clearing rule as the other cells.
            if (update_desc_str !=null&&!update_desc_str.equalsIgnoreCase("")&& !update_desc_str.equalsIgnoreCase("null")){
                Logger.LOG( TAG, ">>>>>>++++++update_desc_str !=null>>>>>>");
                homePageVideoRecommendViewHolder.descBottomMiddleTextView.setText(update_desc_str);
                homePageVideoRecommendViewHolder.descBottomMiddleTextView.setVisibility(View.VISIBLE);
            }else {
                homePageVideoRecommendViewHolder.descBottomMiddleTextView.setText("");
                homePageVideoRecommendViewHolder.descBottomMiddleTextView.setVisibility(View.INVISIBLE);
            }
            // Type 1 override for bottom-middle's update line.
            if (type == 1) {
                homePageVideoRecommendViewHolder.descBottomMiddleTextView.setVisibility(View.INVISIBLE);
            } else {
                homePageVideoRecommendViewHolder.descBottomMiddleTextView.setVisibility(View.VISIBLE);
            }

            // 按类型设置名称和背景色
            int idol_hot_movie_type_bg =context.getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_program_bg);
            String idol_hot_movie_type_name = "其他";
            // Type label and colour for bottom-middle.
            switch (Integer.valueOf(getHotMoviesDetailResponseBottomMiddle.getType())) {
                case 1:
                    idol_hot_movie_type_name  =  "电影";
                    break;
                case 2:
                    idol_hot_movie_type_name  =  "电视剧";
                    idol_hot_movie_type_bg = context.getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_tv_play_bg);
                    break;
                case 3:
                    idol_hot_movie_type_name  =  "综艺";
                    idol_hot_movie_type_bg = context.getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_variety_bg);
                    break;
                case 4:
                    idol_hot_movie_type_name  =  "动漫";
                    break;
                case 5:
                    idol_hot_movie_type_name  =  "节目";
                    break;
                default:
                    idol_hot_movie_type_name  =  "其他";
                    break;
            }
            homePageVideoRecommendViewHolder.typeBottomMiddleTextView.setText(idol_hot_movie_type_name);
            homePageVideoRecommendViewHolder.typeBottomMiddleTextView.setBackgroundColor(idol_hot_movie_type_bg);

            if (rating !=null&&!rating.equalsIgnoreCase("")&& !rating.equalsIgnoreCase("null")){
                Logger.LOG( TAG, ">>>>>>++++++rating !=null>>>>>>");
                homePageVideoRecommendViewHolder.scoreBottomMiddleTextView.setText(rating);
                homePageVideoRecommendViewHolder.scoreBottomMiddleTextView.setVisibility(View.VISIBLE);
            }else {
                homePageVideoRecommendViewHolder.scoreBottomMiddleTextView.setVisibility(View.INVISIBLE);
            }

            // Strip visibility for bottom-middle, with rating alone deciding for type 1.
            if (type == 1){
                if (rating !=null&&!rating.equalsIgnoreCase("")&& !rating.equalsIgnoreCase("null")){
                    Logger.LOG( TAG, ">>>>>>++++++rating !=null>>>>>>");
                    homePageVideoRecommendViewHolder.descBottomMiddleRelativeLayout.setVisibility(View.VISIBLE);
                }else {
                    homePageVideoRecommendViewHolder.descBottomMiddleRelativeLayout.setVisibility(View.INVISIBLE);
                }

            }else {
                if (update_desc_str !=null&&!update_desc_str.equalsIgnoreCase("")&& !update_desc_str.equalsIgnoreCase("null")){
                    Logger.LOG( TAG, ">>>>>>++++++update_desc_str !=null>>>>>>");
                    homePageVideoRecommendViewHolder.descBottomMiddleRelativeLayout.setVisibility(View.VISIBLE);
                }else if (rating !=null&&!rating.equalsIgnoreCase("")&& !rating.equalsIgnoreCase("null")){
                    Logger.LOG( TAG, ">>>>>>++++++rating !=null>>>>>>");
                    homePageVideoRecommendViewHolder.descBottomMiddleRelativeLayout.setVisibility(View.VISIBLE);
                }else {
                    homePageVideoRecommendViewHolder.descBottomMiddleRelativeLayout.setVisibility(View.INVISIBLE);
                }
            }
            // Click on bottom-middle opens the detail screen for item 4.
            homePageVideoRecommendViewHolder.videoBottomMiddleLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++videoBottomMiddleLinearLayout onClick>>>>>>");
                    Intent detailIntent = new Intent();
                    detailIntent.setClass(context, IdolMoviesDetailActivity.class);
                    detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putString("collectionId", _id);
                    detailIntent.putExtras(bundle);
                    context.startActivity(detailIntent);
                }
            });

        }else {
            // Null for four or fewer items. With exactly four items the cell is INVISIBLE but
            // still holds its space in the row.
            Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponseBottomMiddle ==null>>>>>>");
        }


        // Bottom-right cell, filled only when the list has six or more items. That is the same
        // case in which the more row becomes visible, so both are always bound together.
        if (getHotMoviesDetailResponseBottomRight != null) {
            Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponseBottomRight !=null>>>>>>");
            final String _id = getHotMoviesDetailResponseBottomRight.get_id();
            String add_time = getHotMoviesDetailResponseBottomRight.getAdd_time();
            int episode_count = getHotMoviesDetailResponseBottomRight.getEpisode_count();
            final String title = getHotMoviesDetailResponseBottomRight.getTitle();
            // Last type parse of the call. If it throws, every cell is bound but the more row's
            // listener is not set.
            int type = Integer.valueOf(getHotMoviesDetailResponseBottomRight.getType());
            int share_num = getHotMoviesDetailResponseBottomRight.getShare_num();
            String web_url = getHotMoviesDetailResponseBottomRight.getWeb_url();
            String download_page = getHotMoviesDetailResponseBottomRight.getDownload_page();
            String download_page_pass = getHotMoviesDetailResponseBottomRight.getDownload_page_pass();
            String download_desc = getHotMoviesDetailResponseBottomRight.getDownload_desc();
            String update_desc = getHotMoviesDetailResponseBottomRight.getUpdate_desc();
            final String update_desc_str = getHotMoviesDetailResponseBottomRight.getUpdate_desc_str();
            ImgItem cover = getHotMoviesDetailResponseBottomRight.getCover();
            ImgItem screen_img = getHotMoviesDetailResponseBottomRight.getScreen_img();
            int subcount = getHotMoviesDetailResponseBottomRight.getSubcount();
            TelevisionSublist[] sublist = getHotMoviesDetailResponseBottomRight.getSublist();
            TelevisionRelateVideo[] relate_video_list = getHotMoviesDetailResponseBottomRight.getRelate_video_list();
            TelevisionLive live_obj = getHotMoviesDetailResponseBottomRight.getLive_obj();
            final String rating = getHotMoviesDetailResponseBottomRight.getRating();
            Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
            Logger.LOG(TAG, ">>>>>>++++++add_time ==" + add_time);
            Logger.LOG(TAG, ">>>>>>++++++episode_count ==" + episode_count);
            Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
            Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
            Logger.LOG(TAG, ">>>>>>++++++share_num ==" + share_num);
            Logger.LOG(TAG, ">>>>>>++++++web_url ==" + web_url);
            Logger.LOG(TAG, ">>>>>>++++++download_page ==" + download_page);
            Logger.LOG(TAG, ">>>>>>++++++download_page_pass ==" + download_page_pass);
            Logger.LOG(TAG, ">>>>>>++++++download_desc ==" + download_desc);
            Logger.LOG(TAG, ">>>>>>++++++update_desc ==" + update_desc);
            Logger.LOG(TAG, ">>>>>>++++++update_desc_str ==" + update_desc_str);
            Logger.LOG(TAG, ">>>>>>++++++cover ==" + cover);
            Logger.LOG(TAG, ">>>>>>++++++screen_img ==" + screen_img);
            Logger.LOG(TAG, ">>>>>>++++++subcount ==" + subcount);
            Logger.LOG(TAG, ">>>>>>++++++sublist ==" + sublist);
            Logger.LOG(TAG, ">>>>>>++++++relate_video_list ==" + relate_video_list);
            Logger.LOG(TAG, ">>>>>>++++++televisionLive ==" + live_obj);
            Logger.LOG(TAG, ">>>>>>++++++rating ==" + rating);

            // Cover test for the last slot, with the same placeholder fallback.
            if (cover !=null&&cover.getThumbnail_pic()!= null&&!cover.getThumbnail_pic().equalsIgnoreCase("")&& !cover.getThumbnail_pic().equalsIgnoreCase("null")){
                Logger.LOG( TAG, ">>>>>>++++++cover !=null>>>>>>");
                String photoUrl = cover.getThumbnail_pic();
                if (photoUrl != null&&!photoUrl.equalsIgnoreCase("")&& !photoUrl.equalsIgnoreCase("null")){
                    Logger.LOG( TAG, ">>>>>>++++++photoUrl != null>>>>>>");

                    ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    ImageTag imageTag = imageTagFactory.build(photoUrl, context);
                    homePageVideoRecommendViewHolder.movieBottomRightImageView.setTag(imageTag);
                    // Image load for item 5 into movieBottomRightImageView.
                    IdolApplication.getImageLoader().getLoader().load( homePageVideoRecommendViewHolder.movieBottomRightImageView, cacheable, new OnImageLoadedListener() {
                        @Override
                        public void onImageLoaded(ImageView imageView, int status) {
                        /*
                        BITMAP_STATUS_DEFAULT   1
                        BITMAP_STATUS_CACHED    2
                        BITMAP_STATUS_LOADED    3
                        BITMAP_STATUS_LOADED_FAIL   4
                         */
                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                            ImageTag tag = (ImageTag) imageView.getTag();
                            Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + tag.getUrl());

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
                }else {
                    Logger.LOG( TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(homePageVideoRecommendViewHolder.movieBottomRightImageView), R.drawable.idol_photo_loading_default_black40);
                }
            }else {
                Logger.LOG( TAG, ">>>>>>++++++cover ==null>>>>>>");
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(homePageVideoRecommendViewHolder.movieBottomRightImageView), R.drawable.idol_photo_loading_default_black40);
            }
            if (title !=null&&!title.equalsIgnoreCase("")&& !title.equalsIgnoreCase("null")){
                Logger.LOG( TAG, ">>>>>>++++++title !=null>>>>>>");
                homePageVideoRecommendViewHolder.movieTitleBottomRightTextView.setText(title);
                homePageVideoRecommendViewHolder.movieTitleBottomRightTextView.setVisibility(View.VISIBLE);
            }else {
                homePageVideoRecommendViewHolder.movieTitleBottomRightTextView.setVisibility(View.INVISIBLE);
            }
            // Update text for bottom-right, blanked when absent.
            if (update_desc_str !=null&&!update_desc_str.equalsIgnoreCase("")&& !update_desc_str.equalsIgnoreCase("null")){
                Logger.LOG( TAG, ">>>>>>++++++update_desc_str !=null>>>>>>");
                homePageVideoRecommendViewHolder.descBottomRightTextView.setText(update_desc_str);
                homePageVideoRecommendViewHolder.descBottomRightTextView.setVisibility(View.VISIBLE);
            }else {
                homePageVideoRecommendViewHolder.descBottomRightTextView.setText("");
                homePageVideoRecommendViewHolder.descBottomRightTextView.setVisibility(View.INVISIBLE);
            }
            // Type 1 override for bottom-right's update line.
            if (type == 1) {
                homePageVideoRecommendViewHolder.descBottomRightTextView.setVisibility(View.INVISIBLE);
            } else {
                homePageVideoRecommendViewHolder.descBottomRightTextView.setVisibility(View.VISIBLE);
            }

            // 按类型设置名称和背景色
            int idol_hot_movie_type_bg =context.getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_program_bg);
            String idol_hot_movie_type_name = "其他";
            // Type label and colour for bottom-right.
            switch (Integer.valueOf(getHotMoviesDetailResponseBottomRight.getType())) {
                case 1:
                    idol_hot_movie_type_name  =  "电影";
                    break;
                case 2:
                    idol_hot_movie_type_name  =  "电视剧";
                    idol_hot_movie_type_bg = context.getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_tv_play_bg);
                    break;
                case 3:
                    idol_hot_movie_type_name  =  "综艺";
                    idol_hot_movie_type_bg = context.getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_variety_bg);
                    break;
                case 4:
                    idol_hot_movie_type_name  =  "动漫";
                    break;
                case 5:
                    idol_hot_movie_type_name  =  "节目";
                    break;
                default:
                    idol_hot_movie_type_name  =  "其他";
                    break;
            }
            homePageVideoRecommendViewHolder.typeBottomRightTextView.setText(idol_hot_movie_type_name);
            homePageVideoRecommendViewHolder.typeBottomRightTextView.setBackgroundColor(idol_hot_movie_type_bg);

            if (rating !=null&&!rating.equalsIgnoreCase("")&& !rating.equalsIgnoreCase("null")){
                Logger.LOG( TAG, ">>>>>>++++++rating !=null>>>>>>");
                homePageVideoRecommendViewHolder.scoreBottomRightTextView.setText(rating);
                homePageVideoRecommendViewHolder.scoreBottomRightTextView.setVisibility(View.VISIBLE);
            }else {
                homePageVideoRecommendViewHolder.scoreBottomRightTextView.setVisibility(View.INVISIBLE);
            }

            // Strip rule for bottom-right.
            if (type == 1){
                if (rating !=null&&!rating.equalsIgnoreCase("")&& !rating.equalsIgnoreCase("null")){
                    Logger.LOG( TAG, ">>>>>>++++++rating !=null>>>>>>");
                    homePageVideoRecommendViewHolder.descBottomRightRelativeLayout.setVisibility(View.VISIBLE);
                }else {
                    homePageVideoRecommendViewHolder.descBottomRightRelativeLayout.setVisibility(View.INVISIBLE);
                }

            }else {
                if (update_desc_str !=null&&!update_desc_str.equalsIgnoreCase("")&& !update_desc_str.equalsIgnoreCase("null")){
                    Logger.LOG( TAG, ">>>>>>++++++update_desc_str !=null>>>>>>");
                    homePageVideoRecommendViewHolder.descBottomRightRelativeLayout.setVisibility(View.VISIBLE);
                }else if (rating !=null&&!rating.equalsIgnoreCase("")&& !rating.equalsIgnoreCase("null")){
                    Logger.LOG( TAG, ">>>>>>++++++rating !=null>>>>>>");
                    homePageVideoRecommendViewHolder.descBottomRightRelativeLayout.setVisibility(View.VISIBLE);
                }else {
                    homePageVideoRecommendViewHolder.descBottomRightRelativeLayout.setVisibility(View.INVISIBLE);
                }
            }
            // Click on bottom-right opens the detail screen for item 5, the last item the grid can
            // show.
            homePageVideoRecommendViewHolder.videoBottomRightLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++videoBottomRightLinearLayout onClick>>>>>>");
                    Intent detailIntent = new Intent();
                    detailIntent.setClass(context, IdolMoviesDetailActivity.class);
                    detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putString("collectionId", _id);
                    detailIntent.putExtras(bundle);
                    context.startActivity(detailIntent);
                }
            });
        }else {
            // Null for five or fewer items. With exactly five items this is the one INVISIBLE
            // placeholder in the grid.
            Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponseBottomRight ==null>>>>>>");
        }

        // Set on every call whatever the list size, including null or empty lists, although the
        // size branches make the row VISIBLE only for six or more items. The listener opens
        // IdolMoviesDetailActivityAdapterHelperVideoRecommendMore for tv_collection_id.
        homePageVideoRecommendViewHolder.videoBottommovieRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG( TAG, ">>>>>>++++++videoBottommovieRelativeLayout onClick>>>>>>");
                Intent indexDetail = new Intent();
                // addFlags keeps any flags already on the intent, while the cell listeners use
                // setFlags. On a new Intent both end up with just FLAG_ACTIVITY_NEW_TASK, which is
                // needed when context is not an Activity.
                indexDetail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                indexDetail.setClass(context, IdolMoviesDetailActivityAdapterHelperVideoRecommendMore.class);
                Bundle bundle = new Bundle();
                // The collection id passed into convert travels under the key "_id", not
                // "collectionId", so the more screen has to read "_id". A null tv_collection_id is
                // stored as a null string extra.
                bundle.putString("_id", tv_collection_id);
                indexDetail.putExtras(bundle);
                // Uses the context captured when convert ran, the same one the cell listeners use.
                context.startActivity(indexDetail);
            }});
    }


//******************************************************推荐视频区域******************************************************************************************

    /**
     * Hot_HomePager ViewHolder
     * 视频推荐区域
     */
    public static class HomePageVideoRecommendViewHolder {
        /**
         * Package-private fields with no constructor logic. Whoever inflates the layout assigns
         * them, and convert dereferences those it uses without checking, so each must point at a
         * view before convert runs.
         */
        RelativeLayout rootViewRelativeLayout;
        LinearLayout rootViewLinearLayout;
        //视频推荐区域
        RelativeLayout videoTitleVideoRecommendRelativeLayout;
        TextView videoTitleVideoRecommendTextView;

        LinearLayout videoVideoRecommendLinearLayout;

        /**
         * convert treats these two as the row containers. It switches the bottom one between
         * VISIBLE and GONE by list size and always makes the top one VISIBLE when there is at
         * least one item.
         */
        LinearLayout videoTopLinearLayout;
        /**
         * One container per slot. Each receives that slot's click listener and is switched between
         * VISIBLE and INVISIBLE by the size branches, so an empty slot keeps its space.
         */
        LinearLayout videoTopLeftLinearLayout;
        LinearLayout videoTopMiddleLinearLayout;
        LinearLayout videoTopRightLinearLayout;
        LinearLayout videoBottomLinearLayout;
        LinearLayout videoBottomLeftLinearLayout;
        LinearLayout videoBottomMiddleLinearLayout;
        LinearLayout videoBottomRightLinearLayout;

        /**
         * Cover image for slot 0. Its tag is overwritten with an ImageTag on each bind that has a
         * usable thumbnail.
         */
        ImageView movieTopLeftImageView;
        /**
         * Title for slot 0. It is hidden but not cleared when the item has no title.
         */
        TextView movieTitleTopLeftTextView;

        /**
         * Type label. convert sets both its text and its background colour from the item's type on
         * every bind.
         */
        TextView typeTopLeftTextView;
        /**
         * Score text. It shows the rating string as received, and is INVISIBLE when the rating is
         * blank or "null".
         */
        TextView scoreTopLeftTextView;

        /**
         * Description strip. Its visibility follows the type-1 rating rule or the
         * update-text-or-rating rule.
         */
        RelativeLayout descTopLeftRelativeLayout;
        /**
         * Update text inside the strip. It is cleared when absent and always hidden for type 1.
         */
        TextView descTopLeftTextView;

        /**
         * Views for slot 1, used exactly like the slot 0 views above.
         */
        ImageView movieTopMiddleImageView;
        TextView movieTitleTopMiddleTextView;

        TextView typeTopMiddleTextView;
        TextView scoreTopMiddleTextView;

        RelativeLayout descTopMiddleRelativeLayout;
        TextView descTopMiddleTextView;

        /**
         * Views for slot 2, bound only when the list has three or more items.
         */
        ImageView movieTopRightImageView;
        TextView movieTitleTopRightTextView;

        TextView typeTopRightTextView;
        TextView scoreTopRightTextView;

        RelativeLayout descTopRightRelativeLayout;
        TextView descTopRightTextView;

        /**
         * Views for slot 3, inside the bottom row, which is GONE for three or fewer items.
         */
        ImageView movieBottomLeftImageView;
        TextView movieTitleBottomLeftTextView;

        TextView typeBottomLeftTextView;
        TextView scoreBottomLeftTextView;

        RelativeLayout descBottomLeftRelativeLayout;
        TextView descBottomLeftTextView;

        /**
         * Views for slot 4, bound for five or more items.
         */
        ImageView movieBottomMiddleImageView;
        TextView movieTitleBottomMiddleTextView;

        TextView typeBottomMiddleTextView;
        TextView scoreBottomMiddleTextView;

        RelativeLayout descBottomMiddleRelativeLayout;
        TextView descBottomMiddleTextView;

        /**
         * Views for slot 5, bound only together with the visible more row.
         */
        ImageView movieBottomRightImageView;
        TextView movieTitleBottomRightTextView;

        /**
         * Type label for slot 5, coloured from the same three colour resources as every other
         * cell.
         */
        TextView typeBottomRightTextView;
        TextView scoreBottomRightTextView;

        /**
         * Description strip for slot 5, with the same visibility precedence as the other cells.
         */
        RelativeLayout descBottomRightRelativeLayout;
        TextView descBottomRightTextView;


        //电影推荐区域
        RelativeLayout videoTitlemovieRelativeLayout;
        TextView videoTitlemovieTextView;

        LinearLayout videomovieLinearLayout;

        /**
         * The more row. It is VISIBLE only for six or more items and GONE for one to five, and it
         * is left unchanged for a null or empty list. Its click opens the more screen with
         * tv_collection_id under "_id".
         */
        RelativeLayout videoBottommovieRelativeLayout;
        TextView videoBottommovieTextView;

    }
}
