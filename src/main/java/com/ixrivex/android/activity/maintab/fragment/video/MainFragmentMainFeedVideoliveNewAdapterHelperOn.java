/*
 * Fills one feed item that shows up to six IdolLive entries in a grid of three rows with two cells
 * each, using the views held by HomePageVideoOnLiveViewHolder. The static convert method first
 * chooses which rows and cells are shown from the list size. It then fills each occupied cell in
 * reading order from list positions 0 to 5. Each filled cell gets a click listener that asks the
 * owning fragment to start its pay-live data task for that entry's id, a cover image from the
 * application image loader, status badges, a pay icon, a tag and online-count strip, and a title.
 * A footer bar, shown only when the list holds six or more entries, opens MainFoundVideoLiveMore
 * with a type taken from viewType.
 */
package com.ixrivex.android.activity.maintab.fragment.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.userlive.publish.MainFoundVideoLiveMore;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds no state of its own. Every input reaches convert as an argument, and the nested holder
 * carries the views that convert writes to. The view set repeats for Topleft, Topright,
 * Middleleft, Middleright, Bottomleft and Bottomright, and convert applies the same rules to all
 * six positions.
 */
public class MainFragmentMainFeedVideoliveNewAdapterHelperOn {

    /**
     * Log tag passed to every Logger.LOG call in this helper, including the calls inside the click
     * and image-load callbacks, so all of its output can be filtered under one name.
     */
    public static final String TAG = "MainFragmentMainFeedVideoliveNewAdapterHelperOn";

    /**
     * Changes view visibility and text directly, so it has to run on the thread that owns the
     * views, which on Android is the main thread. context is used to start activities, to read the
     * network-error string and to build image tags. mainFragmentMainFeedVideoliveNew may be null;
     * cell taps then do nothing beyond the network check. viewType only affects the footer bar,
     * and isAnimtion is passed unchanged to each image load. The list is read but never changed,
     * and only its first six entries are used.
     */
    public static void convert(final Context context, final MainFragmentMainFeedVideoliveNew mainFragmentMainFeedVideoliveNew, final ArrayList<IdolLive> idolLiveArrayList, HomePageVideoOnLiveViewHolder helper, final int viewType, boolean isAnimtion) {


        //rootViewIdolAdLinearLayout
        helper.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
            // Setting a listener makes the root layout clickable. A tap on part of the item that
            // no clickable child takes ends here and only writes a log line.
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
            }
        });
        //rootViewRelativeLayout
        helper.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
            // Same handling for the inner relative root: a tap that reaches it only writes a log
            // line and opens nothing.
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>++++++rootViewRelativeLayout onClick>>>>>>");
            }
        });

        //videoBottomliveRelativeLayout: opens the full list for this section's type
        helper.videoBottomliveRelativeLayout.setOnClickListener(new View.OnClickListener() {
            // This listener is set on every call, even when the footer is hidden further down. It
            // captures viewType from the current call, so a reused holder acts on the viewType of
            // its latest bind.
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>++++++videoBottomliveRelativeLayout onClick>>>>>>");
                // Maps the section viewType to the idolVideoLiveType extra sent to
                // MainFoundVideoLiveMore: 1 gives 1, 0 gives 2 and 2 gives 3. For example, tapping
                // the footer of a section bound with viewType 0 starts the activity with
                // idolVideoLiveType 2.
                switch (viewType) {
                    case 1:
                        Logger.LOG(TAG, ">>>>>++++++IdolLive.IDOL_LIVE_MAIN_TYPE_ON>>>>>>");
                        // Each branch builds its own explicit intent for the same activity. Only
                        // the integer placed in the bundle differs between the three.
                        Intent startOnIntent = new Intent();
                        startOnIntent.setClass(context, MainFoundVideoLiveMore.class);
                        // NEW_TASK is set because context is a plain Context that may not be an
                        // Activity. Android rejects startActivity from a non-Activity context
                        // unless this flag is present.
                        startOnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle startOnBundle = new Bundle();
                        // viewType 1 passes the same value, 1, through unchanged.
                        startOnBundle.putInt("idolVideoLiveType", 1);
                        startOnIntent.putExtras(startOnBundle);
                        context.startActivity(startOnIntent);
                        break;
                    // viewType 0 does not send 0. It sends 2, so for this case the extra and
                    // viewType differ.
                    case 0:
                        Logger.LOG(TAG, ">>>>>++++++IdolLive.IDOL_LIVE_MAIN_TYPE_TRAILER>>>>>>");
                        Intent startPredueIntent = new Intent();
                        startPredueIntent.setClass(context, MainFoundVideoLiveMore.class);
                        startPredueIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle startPredueBundle = new Bundle();
                        startPredueBundle.putInt("idolVideoLiveType", 2);
                        startPredueIntent.putExtras(startPredueBundle);
                        context.startActivity(startPredueIntent);
                        break;
                    // viewType 2 sends 3, the last of the three mapped values.
                    case 2:
                        Logger.LOG(TAG, ">>>>>++++++IdolLive.IDOL_LIVE_MAIN_TYPE_PLAYBACK>>>>>>");
                        Intent startPlaybackIntent = new Intent();
                        startPlaybackIntent.setClass(context, MainFoundVideoLiveMore.class);
                        startPlaybackIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle startPlaybackBundle = new Bundle();
                        startPlaybackBundle.putInt("idolVideoLiveType", 3);
                        startPlaybackIntent.putExtras(startPlaybackBundle);
                        context.startActivity(startPlaybackIntent);
                        break;
                    // Any other viewType, such as 3 or -1, turns the footer tap into a no-op apart
                    // from the log line written above.
                    default:
                        break;

                }
            }
        });


        /**
         * 视频直播 IDOL
         */
        IdolLive idolLiveTopLeft = null;
        // Each slot stays null unless one of the size branches below assigns it. A null slot skips
        // its whole binding block further down, so a list of 2 runs only the two top-row blocks.
        IdolLive idolLiveTopRight = null;
        IdolLive idolLiveMiddleLeft = null;
        IdolLive idolLiveMiddleRight = null;
        IdolLive idolLiveBottomLeft = null;
        IdolLive idolLiveBottomRight = null;

        // The footer's visibility is decided apart from the grid. It is VISIBLE only when at least
        // six entries exist, so a list of exactly 6 shows the full grid plus the footer. Lists of
        // 5 or fewer hide it with GONE, so it takes no space.
        if (idolLiveArrayList != null && idolLiveArrayList.size() >= 6) {
            Logger.LOG(TAG, ">>>>>>++++++idolLiveArrayList.size >= 6+++>>>>>>");
            helper.videoBottomliveRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            Logger.LOG(TAG, ">>>>>>++++++idolLiveArrayList.size < 6+++>>>>>>");
            helper.videoBottomliveRelativeLayout.setVisibility(View.GONE);
        }

        // The size branches are tested from largest to smallest and exclude each other. Each of
        // the six branches that handles a size from 1 upward sets all nine row and cell
        // visibilities, so a reused holder gets a complete layout for that size.
        if (idolLiveArrayList != null && idolLiveArrayList.size() >= 6) {
            Logger.LOG(TAG, ">>>>>>++++++idolLiveArrayList.size >= 6>>>>>>");
            // Six or more entries: every row and every cell is shown.
            helper.videoTopLinearLayout.setVisibility(View.VISIBLE);
            helper.videoTopLeftRelativeLayout.setVisibility(View.VISIBLE);
            helper.videoTopRightRelativeLayout.setVisibility(View.VISIBLE);

            helper.videoMiddleLinearLayout.setVisibility(View.VISIBLE);
            helper.videoMiddleLeftRelativeLayout.setVisibility(View.VISIBLE);
            helper.videoMiddleRightRelativeLayout.setVisibility(View.VISIBLE);

            helper.videoBottomLinearLayout.setVisibility(View.VISIBLE);
            helper.videoBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
            helper.videoBottomRightRelativeLayout.setVisibility(View.VISIBLE);

            // Entries are placed in reading order, left then right, top row first. Anything past
            // index 5 is not shown in the grid: with 9 entries, positions 6 to 8 are ignored here
            // and the footer leads to the full list.
            idolLiveTopLeft = idolLiveArrayList.get(0);
            idolLiveTopRight = idolLiveArrayList.get(1);

            idolLiveMiddleLeft = idolLiveArrayList.get(2);
            idolLiveMiddleRight = idolLiveArrayList.get(3);

            idolLiveBottomLeft = idolLiveArrayList.get(4);
            idolLiveBottomRight = idolLiveArrayList.get(5);

        } else if (idolLiveArrayList != null && idolLiveArrayList.size() == 5) {
            // Five entries: all three rows stay visible so index 4 has a place in the bottom-left
            // cell.
            Logger.LOG(TAG, ">>>>>>++++++idolLiveArrayList.size == 5>>>>>>");
            helper.videoTopLinearLayout.setVisibility(View.VISIBLE);
            helper.videoTopLeftRelativeLayout.setVisibility(View.VISIBLE);
            helper.videoTopRightRelativeLayout.setVisibility(View.VISIBLE);

            helper.videoMiddleLinearLayout.setVisibility(View.VISIBLE);
            helper.videoMiddleLeftRelativeLayout.setVisibility(View.VISIBLE);
            helper.videoMiddleRightRelativeLayout.setVisibility(View.VISIBLE);

            helper.videoBottomLinearLayout.setVisibility(View.VISIBLE);
            helper.videoBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the empty right cell's layout space, so the bottom
            // row does not close up around the bottom-left cell.
            helper.videoBottomRightRelativeLayout.setVisibility(View.INVISIBLE);

            // The same five assignments as the six-entry branch, minus bottom right, whose binding
            // block is therefore skipped.
            idolLiveTopLeft = idolLiveArrayList.get(0);
            idolLiveTopRight = idolLiveArrayList.get(1);

            idolLiveMiddleLeft = idolLiveArrayList.get(2);
            idolLiveMiddleRight = idolLiveArrayList.get(3);

            idolLiveBottomLeft = idolLiveArrayList.get(4);

        } else if (idolLiveArrayList != null && idolLiveArrayList.size() == 4) {
            // Four entries: the top and middle rows are full and the bottom row is removed.
            Logger.LOG(TAG, ">>>>>>++++++idolLiveArrayList.size == 4>>>>>>");
            helper.videoTopLinearLayout.setVisibility(View.VISIBLE);
            helper.videoTopLeftRelativeLayout.setVisibility(View.VISIBLE);
            helper.videoTopRightRelativeLayout.setVisibility(View.VISIBLE);

            helper.videoMiddleLinearLayout.setVisibility(View.VISIBLE);
            helper.videoMiddleLeftRelativeLayout.setVisibility(View.VISIBLE);
            helper.videoMiddleRightRelativeLayout.setVisibility(View.VISIBLE);

            // The bottom row is GONE, so it takes no height in the item.
            helper.videoBottomLinearLayout.setVisibility(View.GONE);
            // The bottom cells are also marked INVISIBLE. With their parent row GONE they are not
            // drawn in either case.
            helper.videoBottomLeftRelativeLayout.setVisibility(View.INVISIBLE);
            helper.videoBottomRightRelativeLayout.setVisibility(View.INVISIBLE);

            // Indices 0 to 3 fill the top and middle rows; both bottom slots stay null.
            idolLiveTopLeft = idolLiveArrayList.get(0);
            idolLiveTopRight = idolLiveArrayList.get(1);

            idolLiveMiddleLeft = idolLiveArrayList.get(2);
            idolLiveMiddleRight = idolLiveArrayList.get(3);

        } else if (idolLiveArrayList != null && idolLiveArrayList.size() == 3) {
            // Three entries, worked through: the top row shows indices 0 and 1, the middle row
            // shows index 2 on the left with its right cell INVISIBLE, and the bottom row is GONE.
            Logger.LOG(TAG, ">>>>>>++++++idolLiveArrayList.size == 3>>>>>>");
            helper.videoTopLinearLayout.setVisibility(View.VISIBLE);
            helper.videoTopLeftRelativeLayout.setVisibility(View.VISIBLE);
            helper.videoTopRightRelativeLayout.setVisibility(View.VISIBLE);

            helper.videoMiddleLinearLayout.setVisibility(View.VISIBLE);
            helper.videoMiddleLeftRelativeLayout.setVisibility(View.VISIBLE);
            // The empty middle-right cell keeps its space, as the bottom-right cell does for five
            // entries.
            helper.videoMiddleRightRelativeLayout.setVisibility(View.INVISIBLE);

            helper.videoBottomLinearLayout.setVisibility(View.GONE);
            helper.videoBottomLeftRelativeLayout.setVisibility(View.INVISIBLE);
            helper.videoBottomRightRelativeLayout.setVisibility(View.INVISIBLE);

            idolLiveTopLeft = idolLiveArrayList.get(0);
            idolLiveTopRight = idolLiveArrayList.get(1);

            idolLiveMiddleLeft = idolLiveArrayList.get(2);

        } else if (idolLiveArrayList != null && idolLiveArrayList.size() == 2) {
            // Two entries: only the top row is shown, and the middle and bottom rows are GONE.
            Logger.LOG(TAG, ">>>>>>++++++idolLiveArrayList.size == 2>>>>>>");
            helper.videoTopLinearLayout.setVisibility(View.VISIBLE);
            helper.videoTopLeftRelativeLayout.setVisibility(View.VISIBLE);
            helper.videoTopRightRelativeLayout.setVisibility(View.VISIBLE);

            helper.videoMiddleLinearLayout.setVisibility(View.GONE);
            helper.videoMiddleLeftRelativeLayout.setVisibility(View.INVISIBLE);
            helper.videoMiddleRightRelativeLayout.setVisibility(View.INVISIBLE);

            helper.videoBottomLinearLayout.setVisibility(View.GONE);
            helper.videoBottomLeftRelativeLayout.setVisibility(View.INVISIBLE);
            helper.videoBottomRightRelativeLayout.setVisibility(View.INVISIBLE);

            // Both top slots are filled and the other four stay null.
            idolLiveTopLeft = idolLiveArrayList.get(0);
            idolLiveTopRight = idolLiveArrayList.get(1);

        } else if (idolLiveArrayList != null && idolLiveArrayList.size() == 1) {
            // One entry: the top row stays visible with its right cell INVISIBLE, so the single
            // cell keeps its place on the left.
            Logger.LOG(TAG, ">>>>>>++++++idolLiveArrayList.size == 1>>>>>>");
            helper.videoTopLinearLayout.setVisibility(View.VISIBLE);
            helper.videoTopLeftRelativeLayout.setVisibility(View.VISIBLE);
            helper.videoTopRightRelativeLayout.setVisibility(View.INVISIBLE);

            helper.videoMiddleLinearLayout.setVisibility(View.GONE);
            helper.videoMiddleLeftRelativeLayout.setVisibility(View.INVISIBLE);
            helper.videoMiddleRightRelativeLayout.setVisibility(View.INVISIBLE);

            helper.videoBottomLinearLayout.setVisibility(View.GONE);
            helper.videoBottomLeftRelativeLayout.setVisibility(View.INVISIBLE);
            helper.videoBottomRightRelativeLayout.setVisibility(View.INVISIBLE);

            // Only the top-left slot is assigned, so five of the six binding blocks are skipped.
            idolLiveTopLeft = idolLiveArrayList.get(0);

        } else {
            // Reached for a null list or a list of size 0. Only the log runs here: no visibility
            // is changed and all six slots stay null, so none of the cell blocks below execute.
            Logger.LOG(TAG, ">>>>>>++++++idolLiveArrayList.size error>>>>>>");
        }

        /**
         * videoTopLeftRelativeLayout
         */
        if (idolLiveTopLeft != null) {
            // Top-left cell, bound from list index 0. Every field is copied into a final local
            // first. Java only lets the anonymous click listener capture final or effectively
            // final locals, and the listener needs _id.
            final String _id = idolLiveTopLeft.get_id();
            final String title = idolLiveTopLeft.getTitle();
            final int like_num = idolLiveTopLeft.getLike_num();
            final int view_num = idolLiveTopLeft.getView_num();
            final String comment_num = idolLiveTopLeft.getComment_num();
            final int online_num = idolLiveTopLeft.getOnline_num();
            final int is_pay = idolLiveTopLeft.getIs_pay();
            final int live_status = idolLiveTopLeft.getLive_status();
            final String start_time = idolLiveTopLeft.getStart_time();
            final String end_time = idolLiveTopLeft.getEnd_time();
            final String price = idolLiveTopLeft.getPrice();
            final String img = idolLiveTopLeft.getImg();
            final String share_url = idolLiveTopLeft.getShare_url();
            final String introduction_url = idolLiveTopLeft.getIntroduction_url();
            final String html_text = idolLiveTopLeft.getHtml_text();
            final String video_length = idolLiveTopLeft.getVideo_length();
            final StarInfoListItem starInfoListItem = idolLiveTopLeft.getStar();
            final String star_tag = idolLiveTopLeft.getStar_tag();
            final UserInfo author = idolLiveTopLeft.getAuthor();
            final int live_type = idolLiveTopLeft.getLive_type();
            final String videoid = idolLiveTopLeft.getVideoid();
            final String start_time_str = idolLiveTopLeft.getStart_time_str();


            // Logs each field of the entry before any view is touched, so the log shows the raw
            // data behind this cell.
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft _id ==" + _id);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft title ==" + title);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft like_num ==" + like_num);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft view_num ==" + view_num);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft comment_num ==" + comment_num);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft online_num ==" + online_num);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft is_pay ==" + is_pay);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft live_status ==" + live_status);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft start_time ==" + start_time);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft end_time ==" + end_time);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft price ==" + price);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft img ==" + img);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft share_url ==" + share_url);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft introduction_url ==" + introduction_url);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft html_text ==" + html_text);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft video_length ==" + video_length);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft starInfoListItem ==" + starInfoListItem);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft star_tag ==" + star_tag);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft author ==" + author);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft live_type ==" + live_type);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft videoid ==" + videoid);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft start_time_str ==" + start_time_str);


            // Sets a new listener each time this block runs, replacing any listener left on the
            // cell by an earlier bind. The captured _id is the id of the entry now at index 0.
            helper.videoTopLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++videoTopLeftRelativeLayout onClick>>>>>>");

                    // IdolUtil.checkNet gates the request. The fragment is asked for data only
                    // when it returns true. Otherwise the network-error string is shown as a toast
                    // and nothing else happens.
                    if (IdolUtil.checkNet(context)) {
                        // The fragment reference may be null. In that case a tap with the network
                        // up still does nothing further. startInitPayLiveDataTask receives only
                        // the entry id.
                        if (mainFragmentMainFeedVideoliveNew != null) {
                            mainFragmentMainFeedVideoliveNew.startInitPayLiveDataTask(_id);
                        }

                    } else {
                        // The toast text is read from resources through the same context that was
                        // passed to convert.
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    }

                }
            });

            // Null, the empty string and the literal text "null" in any letter case all count as
            // no image, so a missing field sent as text never becomes a URL request. An img of
            // "NULL" takes the placeholder path at the end of this chain.
            if (img != null && !img.equalsIgnoreCase("")
                    && !img.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++ img != null>>>>>>");
                final String videoLiveMainFeedPhotoUrl = img;
                Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + videoLiveMainFeedPhotoUrl);
                if (videoLiveMainFeedPhotoUrl != null && !videoLiveMainFeedPhotoUrl.equalsIgnoreCase("")
                        && !videoLiveMainFeedPhotoUrl.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                    // The loading placeholder and the error image are the same drawable, so the
                    // cell looks the same while the cover loads and after a failed load.
                    ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    // build binds the URL into an ImageTag, which is then stored on the view for
                    // the loader and the callback.
                    ImageTag tag = imageTagFactory.build(videoLiveMainFeedPhotoUrl, context);
                    // The tag has to be set before load is called. The callback below casts
                    // imageView.getTag() to ImageTag and calls getUrl on it, which fails if the
                    // view carries no ImageTag.
                    helper.videoPhotoTopleftImageView.setTag(tag);
                    // The loader is reached through the application singleton, and isAnimtion is
                    // passed through unchanged. The listener receives the view and the status the
                    // loader reports for it.
                    IdolApplication.getImageLoader().getLoader().load(helper.videoPhotoTopleftImageView, isAnimtion, new OnImageLoadedListener() {
                        @Override
                        public void onImageLoaded(ImageView imageView, int imageStatus) {

                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + imageStatus);
                            // Reads back the tag set just before the load to log which URL this
                            // status belongs to.
                            ImageTag imageTag = (ImageTag) imageView.getTag();
                            Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());

                            // Status codes 1 to 4 are only logged, under the labels default,
                            // cached, loaded and failed. No branch changes the view, so what a
                            // failed load shows depends on the error image given to the factory.
                            if (imageStatus == 1) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                            } else if (imageStatus == 2) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                            } else if (imageStatus == 3) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                            } else if (imageStatus == 4) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                            }
                        }
                    });
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                    // Fallback for an empty value inside the outer test. The placeholder drawable
                    // is applied through the loader's resource path instead of a network load.
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(helper.videoPhotoTopleftImageView), R.drawable.idol_photo_loading_default_black40);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++ img == null>>>>>>");
                // No usable img: the placeholder drawable is applied to the cover view through
                // cacheResourceImage, wrapped in an ImageWrapper.
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(helper.videoPhotoTopleftImageView), R.drawable.idol_photo_loading_default_black40);
            }

            /**
             *  live status
             */

            if (idolLiveTopLeft != null && idolLiveTopLeft.getLive_status() == 2) {
                // For statuses 1, 3, 4 and 5 exactly one of the four badge views ends up VISIBLE.
                // Status 2, handled here, first turns the trailer badge on and the other three
                // off.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopLeft live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");

                helper.tagTopleftLiveTrailerTextView.setVisibility(View.VISIBLE);
                helper.tagTopleftLiveOnTextView.setVisibility(View.INVISIBLE);
                helper.tagTopleftLiveLastTextView.setVisibility(View.INVISIBLE);
                helper.tagTopleftLivePlaybackTextView.setVisibility(View.INVISIBLE);

                // The trailer badge shows the start time as its text. If start_time_str is null,
                // empty or "null", the badge set VISIBLE just above is hidden again, so a status-2
                // cell then shows no status badge at all.
                if (start_time_str != null && !start_time_str.equalsIgnoreCase("") && !start_time_str.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++start_time_str != null>>>>>>");

                    // Joining with "" yields a String. start_time_str is already a String, so the
                    // text is the value as received.
                    helper.tagTopleftLiveTrailerTextView.setText("" + start_time_str);
                    helper.tagTopleftLiveTrailerTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++start_time_str == null>>>>>>");
                    helper.tagTopleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
                }
            } else if (idolLiveTopLeft != null && idolLiveTopLeft.getLive_status() == 5) {
                // Status 5 shows the same On badge as status 1. In this section the two differ
                // only in the log text.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopLeft live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");

                helper.tagTopleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
                helper.tagTopleftLiveOnTextView.setVisibility(View.VISIBLE);
                helper.tagTopleftLiveLastTextView.setVisibility(View.INVISIBLE);
                helper.tagTopleftLivePlaybackTextView.setVisibility(View.INVISIBLE);

            } else if (idolLiveTopLeft != null && idolLiveTopLeft.getLive_status() == 1) {
                // Status 1: only the On badge is shown.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopLeft live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");

                helper.tagTopleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
                helper.tagTopleftLiveOnTextView.setVisibility(View.VISIBLE);
                helper.tagTopleftLiveLastTextView.setVisibility(View.INVISIBLE);
                helper.tagTopleftLivePlaybackTextView.setVisibility(View.INVISIBLE);

            } else if (idolLiveTopLeft != null && idolLiveTopLeft.getLive_status() == 4) {
                // Status 4 uses the Last badge and hides the other three.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopLeft live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");

                helper.tagTopleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
                helper.tagTopleftLiveOnTextView.setVisibility(View.INVISIBLE);
                helper.tagTopleftLiveLastTextView.setVisibility(View.VISIBLE);
                helper.tagTopleftLivePlaybackTextView.setVisibility(View.INVISIBLE);

            } else if (idolLiveTopLeft != null && idolLiveTopLeft.getLive_status() == 3) {
                // Status 3 uses the Playback badge and hides the other three.
                Logger.LOG(TAG, ">>>>>>++++++>>>>>>+++++++++++++++idolLiveTopLeft live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");

                helper.tagTopleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
                helper.tagTopleftLiveOnTextView.setVisibility(View.INVISIBLE);
                helper.tagTopleftLiveLastTextView.setVisibility(View.INVISIBLE);
                helper.tagTopleftLivePlaybackTextView.setVisibility(View.VISIBLE);

            } else {
                // Any other status, including 0 or negative values, leaves all four badges as the
                // previous bind of this holder set them. Only the log records it.
                Logger.LOG(TAG, ">>>>>>++++++>>>>>>+++++++++++++++idolLiveTopLeft live_status error>>>>>>");
            }

            // Only is_pay equal to 1 shows the pay icon. 0, 2 or any other value hides it with
            // INVISIBLE, which keeps its layout space.
            if (is_pay == 1) {
                Logger.LOG(TAG, ">>>>>>++++++IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                helper.tagTopleftLivePayImageView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++!IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                helper.tagTopleftLivePayImageView.setVisibility(View.INVISIBLE);
            }


            /**
             * star_tag
             */
            if (star_tag != null
                    && !star_tag.equalsIgnoreCase("")
                    && !star_tag.equalsIgnoreCase("null")) {
                // Uses the same empty test as img. A tag of null, "" or "null" hides the text with
                // GONE, so it takes no width in the strip.
                Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
                helper.tagTopleftTextView.setText(star_tag);
                helper.tagTopleftTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
                helper.tagTopleftTextView.setVisibility(View.GONE);
            }

            // A count of 0 or below hides the number with GONE. A positive count is passed through
            // StringUtil.formatNum4 before it is displayed.
            if (online_num > 0) {
                Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                helper.tagTopleftOnlineNumTextView.setText("" + StringUtil.formatNum4(online_num));
                helper.tagTopleftOnlineNumTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++online_num ==0>>>");
                helper.tagTopleftOnlineNumTextView.setVisibility(View.GONE);
            }

            /**
             *  set View Line
             */

            if (star_tag != null
                    && !star_tag.equalsIgnoreCase("")
                    && !star_tag.equalsIgnoreCase("null")) {
                // The strip and its divider come from the same two tests. The divider is shown
                // only when both a tag and a positive count are shown, so it only ever appears
                // between two visible texts. Worked cases: tag with 120 online gives divider and
                // strip VISIBLE. Tag with 0 online gives strip VISIBLE and divider GONE. No tag
                // with 120 online gives strip VISIBLE and divider GONE. Neither gives strip
                // INVISIBLE.
                Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");

                if (online_num > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                    helper.tagTopleftViewLine.setVisibility(View.VISIBLE);
                    helper.tagTopleftLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    helper.tagTopleftViewLine.setVisibility(View.GONE);
                    helper.tagTopleftLinearLayout.setVisibility(View.VISIBLE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");

                if (online_num > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                    helper.tagTopleftViewLine.setVisibility(View.GONE);
                    helper.tagTopleftLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    helper.tagTopleftViewLine.setVisibility(View.GONE);
                    // INVISIBLE rather than GONE keeps the empty strip's layout space inside the
                    // cell.
                    helper.tagTopleftLinearLayout.setVisibility(View.INVISIBLE);
                }
            }

            /**
             * title, by live_type
             */

            if (idolLiveTopLeft != null && idolLiveTopLeft.getLive_status() == 2) {
                // The title is chosen by status first and by live_type second. All five status
                // branches and the fallback use the same title rule, so the result depends only on
                // title and live_type. Example: title "Abc" with live_type 2 becomes the bracketed
                // prefix, a space and "Abc". With live_type 1 or 7 it stays "Abc".
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopLeft live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
                // A null, empty or "null" title hides the title view with GONE, so it takes no
                // space under the cover.
                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    // live_type 1 shows the title unchanged.
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleTopleftTextView.setText(title);
                        helper.titleTopleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        // live_type 2 puts the fixed bracketed prefix and a space before the
                        // title.
                        helper.titleTopleftTextView.setText("[饭拍] " + title);
                        helper.titleTopleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        // Any other live_type falls back to the plain title, as type 1 does.
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleTopleftTextView.setText(title);
                        helper.titleTopleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    // The title view is hidden rather than cleared, so its old text stays set but
                    // is not drawn.
                    helper.titleTopleftTextView.setVisibility(View.GONE);
                }

            } else if (idolLiveTopLeft != null && idolLiveTopLeft.getLive_status() == 5) {
                // Status 5 branch: the same title handling as status 2.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopLeft live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleTopleftTextView.setText(title);
                        helper.titleTopleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleTopleftTextView.setText("[饭拍] " + title);
                        helper.titleTopleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleTopleftTextView.setText(title);
                        helper.titleTopleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleTopleftTextView.setVisibility(View.GONE);
                }

            } else if (idolLiveTopLeft != null && idolLiveTopLeft.getLive_status() == 1) {
                // Status 1 branch, same title rule: plain title, or the prefix for live_type 2.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopLeft live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleTopleftTextView.setText(title);
                        helper.titleTopleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleTopleftTextView.setText("[饭拍] " + title);
                        helper.titleTopleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleTopleftTextView.setText(title);
                        helper.titleTopleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleTopleftTextView.setVisibility(View.GONE);
                }

            } else if (idolLiveTopLeft != null && idolLiveTopLeft.getLive_status() == 4) {
                // Status 4 branch, same title rule.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopLeft live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleTopleftTextView.setText(title);
                        helper.titleTopleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleTopleftTextView.setText("[饭拍] " + title);
                        helper.titleTopleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleTopleftTextView.setText(title);
                        helper.titleTopleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleTopleftTextView.setVisibility(View.GONE);
                }

            } else if (idolLiveTopLeft != null && idolLiveTopLeft.getLive_status() == 3) {
                // Status 3 branch, same title rule.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopLeft live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleTopleftTextView.setText(title);
                        helper.titleTopleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleTopleftTextView.setText("[饭拍] " + title);
                        helper.titleTopleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleTopleftTextView.setText(title);
                        helper.titleTopleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleTopleftTextView.setVisibility(View.GONE);
                }

            } else {
                // For an unrecognised status the badges were left untouched above, but the title
                // is still set with the same rule. A filled cell therefore always gets its title
                // updated on each bind.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopLeft live_status error>>>>>>");

                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleTopleftTextView.setText(title);
                        helper.titleTopleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleTopleftTextView.setText("[饭拍] " + title);
                        helper.titleTopleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleTopleftTextView.setText(title);
                        helper.titleTopleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleTopleftTextView.setVisibility(View.GONE);
                }
            }
        }


        /**
         * videoTopRightRelativeLayout
         */
        if (idolLiveTopRight != null) {

            // Top-right cell, bound from list index 1 and only when the list holds at least two
            // entries. It runs the same steps in the same order as the top-left block, writing to
            // the Topright views. Fields are copied to finals so the click listener can capture
            // _id.
            final String _id = idolLiveTopRight.get_id();
            final String title = idolLiveTopRight.getTitle();
            final int like_num = idolLiveTopRight.getLike_num();
            final int view_num = idolLiveTopRight.getView_num();
            final String comment_num = idolLiveTopRight.getComment_num();
            final int online_num = idolLiveTopRight.getOnline_num();
            final int is_pay = idolLiveTopRight.getIs_pay();
            final int live_status = idolLiveTopRight.getLive_status();
            final String start_time = idolLiveTopRight.getStart_time();
            final String end_time = idolLiveTopRight.getEnd_time();
            final String price = idolLiveTopRight.getPrice();
            final String img = idolLiveTopRight.getImg();
            final String share_url = idolLiveTopRight.getShare_url();
            final String introduction_url = idolLiveTopRight.getIntroduction_url();
            final String html_text = idolLiveTopRight.getHtml_text();
            final String video_length = idolLiveTopRight.getVideo_length();
            final StarInfoListItem starInfoListItem = idolLiveTopRight.getStar();
            final String star_tag = idolLiveTopRight.getStar_tag();
            final UserInfo author = idolLiveTopRight.getAuthor();
            final int live_type = idolLiveTopRight.getLive_type();
            final String videoid = idolLiveTopRight.getVideoid();
            final String start_time_str = idolLiveTopRight.getStart_time_str();


            // Log dump of the index-1 entry, written before any Topright view is changed.
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight _id ==" + _id);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight title ==" + title);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight like_num ==" + like_num);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight view_num ==" + view_num);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight comment_num ==" + comment_num);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight online_num ==" + online_num);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight is_pay ==" + is_pay);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight live_status ==" + live_status);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight start_time ==" + start_time);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight end_time ==" + end_time);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight price ==" + price);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight img ==" + img);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight share_url ==" + share_url);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight introduction_url ==" + introduction_url);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight html_text ==" + html_text);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight video_length ==" + video_length);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight starInfoListItem ==" + starInfoListItem);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight star_tag ==" + star_tag);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight author ==" + author);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight live_type ==" + live_type);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight videoid ==" + videoid);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight start_time_str ==" + start_time_str);


            // Tapping this cell requests the pay-live data for the index-1 entry's id. The
            // listener set here replaces any listener from an earlier bind.
            helper.videoTopRightRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++videoTopRightRelativeLayout onClick>>>>>>");

                    // With no network a toast with the network-error string is shown and the
                    // fragment is not called.
                    if (IdolUtil.checkNet(context)) {
                        // Skipped when the fragment reference is null, so the tap then has no
                        // effect beyond the log line.
                        if (mainFragmentMainFeedVideoliveNew != null) {
                            mainFragmentMainFeedVideoliveNew.startInitPayLiveDataTask(_id);
                        }

                    } else {
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    }

                }
            });

            // Cover image: null, empty or "null" in any letter case falls to the placeholder. Any
            // other value is handed to the loader as a URL for the top-right image view.
            if (img != null && !img.equalsIgnoreCase("")
                    && !img.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++ img != null>>>>>>");
                final String videoLiveMainFeedPhotoUrl = img;
                Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + videoLiveMainFeedPhotoUrl);
                if (videoLiveMainFeedPhotoUrl != null && !videoLiveMainFeedPhotoUrl.equalsIgnoreCase("")
                        && !videoLiveMainFeedPhotoUrl.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                    // The factory uses the same drawable for loading and error, as every cell in
                    // this grid does.
                    ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    ImageTag tag = imageTagFactory.build(videoLiveMainFeedPhotoUrl, context);
                    // The tag must be on the view before load, because the callback casts getTag()
                    // back to ImageTag to log its URL.
                    helper.videoPhotoToprightImageView.setTag(tag);
                    IdolApplication.getImageLoader().getLoader().load(helper.videoPhotoToprightImageView, isAnimtion, new OnImageLoadedListener() {
                        @Override
                        public void onImageLoaded(ImageView imageView, int imageStatus) {

                            // This callback only logs. What the top-right cover finally shows
                            // depends on the loader and on the error image given to the factory.
                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + imageStatus);
                            ImageTag imageTag = (ImageTag) imageView.getTag();
                            Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());

                            if (imageStatus == 1) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                            } else if (imageStatus == 2) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                            } else if (imageStatus == 3) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                            } else if (imageStatus == 4) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                            }
                        }
                    });
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                    // Inner fallback to the placeholder drawable through the loader's resource
                    // path.
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(helper.videoPhotoToprightImageView), R.drawable.idol_photo_loading_default_black40);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++ img == null>>>>>>");
                // No usable img for index 1: the placeholder drawable is applied to the top-right
                // cover view.
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(helper.videoPhotoToprightImageView), R.drawable.idol_photo_loading_default_black40);
            }


            /**
             *  live status
             */
            if (idolLiveTopRight != null && idolLiveTopRight.getLive_status() == 2) {
                // Status 2: the trailer badge carries start_time_str as text. If that value is
                // null, empty or "null", the badge is hidden again and no status badge remains on
                // this cell.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");

                helper.tagToprightLiveTrailerTextView.setVisibility(View.VISIBLE);
                helper.tagToprightLiveOnTextView.setVisibility(View.INVISIBLE);
                helper.tagToprightLiveLastTextView.setVisibility(View.INVISIBLE);
                helper.tagToprightLivePlaybackTextView.setVisibility(View.INVISIBLE);

                if (start_time_str != null && !start_time_str.equalsIgnoreCase("") && !start_time_str.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++start_time_str != null>>>>>>");

                    helper.tagToprightLiveTrailerTextView.setText("" + start_time_str);
                    helper.tagToprightLiveTrailerTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++start_time_str == null>>>>>>");
                    helper.tagToprightLiveTrailerTextView.setVisibility(View.INVISIBLE);
                }
            } else if (idolLiveTopRight != null && idolLiveTopRight.getLive_status() == 5) {
                // Statuses 5 and 1 both show the On badge with the other three hidden.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");

                helper.tagToprightLiveTrailerTextView.setVisibility(View.INVISIBLE);
                helper.tagToprightLiveOnTextView.setVisibility(View.VISIBLE);
                helper.tagToprightLiveLastTextView.setVisibility(View.INVISIBLE);
                helper.tagToprightLivePlaybackTextView.setVisibility(View.INVISIBLE);

            } else if (idolLiveTopRight != null && idolLiveTopRight.getLive_status() == 1) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");

                helper.tagToprightLiveTrailerTextView.setVisibility(View.INVISIBLE);
                helper.tagToprightLiveOnTextView.setVisibility(View.VISIBLE);
                helper.tagToprightLiveLastTextView.setVisibility(View.INVISIBLE);
                helper.tagToprightLivePlaybackTextView.setVisibility(View.INVISIBLE);

            } else if (idolLiveTopRight != null && idolLiveTopRight.getLive_status() == 4) {
                // Status 4 shows Last. Status 3, next, shows Playback.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");

                helper.tagToprightLiveTrailerTextView.setVisibility(View.INVISIBLE);
                helper.tagToprightLiveOnTextView.setVisibility(View.INVISIBLE);
                helper.tagToprightLiveLastTextView.setVisibility(View.VISIBLE);
                helper.tagToprightLivePlaybackTextView.setVisibility(View.INVISIBLE);

            } else if (idolLiveTopRight != null && idolLiveTopRight.getLive_status() == 3) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");

                helper.tagToprightLiveTrailerTextView.setVisibility(View.INVISIBLE);
                helper.tagToprightLiveOnTextView.setVisibility(View.INVISIBLE);
                helper.tagToprightLiveLastTextView.setVisibility(View.INVISIBLE);
                helper.tagToprightLivePlaybackTextView.setVisibility(View.VISIBLE);

            } else {
                // Statuses outside 1 to 5 change no badge on the top-right cell, which keeps what
                // the last bind set.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status error>>>>>>");
            }

            // Pay icon only for is_pay equal to 1. Otherwise INVISIBLE, so its space is kept.
            if (is_pay == 1) {
                Logger.LOG(TAG, ">>>>>>++++++IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                helper.tagToprightLivePayImageView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++!IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                helper.tagToprightLivePayImageView.setVisibility(View.INVISIBLE);
            }


            /**
             * star_tag
             */
            if (star_tag != null
                    && !star_tag.equalsIgnoreCase("")
                    && !star_tag.equalsIgnoreCase("null")) {
                // Star tag text is shown when present and removed with GONE when null, empty or
                // "null".
                Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
                helper.tagToprightTextView.setText(star_tag);
                helper.tagToprightTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
                helper.tagToprightTextView.setVisibility(View.GONE);
            }

            // Online count is shown through StringUtil.formatNum4 only when positive. Zero or
            // negative counts are hidden with GONE.
            if (online_num > 0) {
                Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                helper.tagToprightOnlineNumTextView.setText("" + StringUtil.formatNum4(online_num));
                helper.tagToprightOnlineNumTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++online_num ==0>>>");
                helper.tagToprightOnlineNumTextView.setVisibility(View.GONE);
            }


            /**
             *  set View Line
             */

            if (star_tag != null
                    && !star_tag.equalsIgnoreCase("")
                    && !star_tag.equalsIgnoreCase("null")) {
                // Divider between tag and count: VISIBLE only when both are shown. The strip is
                // INVISIBLE only when neither is. For example, no tag and 0 online leaves the
                // top-right strip invisible but still taking its space.
                Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");

                if (online_num > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                    helper.tagToprightViewLine.setVisibility(View.VISIBLE);
                    helper.tagToprightLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    helper.tagToprightViewLine.setVisibility(View.GONE);
                    helper.tagToprightLinearLayout.setVisibility(View.VISIBLE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");

                if (online_num > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                    helper.tagToprightViewLine.setVisibility(View.GONE);
                    helper.tagToprightLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    helper.tagToprightViewLine.setVisibility(View.GONE);
                    helper.tagToprightLinearLayout.setVisibility(View.INVISIBLE);
                }
            }

            /**
             * title, by live_type
             */
            if (idolLiveTopRight != null && idolLiveTopRight.getLive_status() == 2) {
                // Top-right title, same rule as the other cells. The text is shown as is except
                // for live_type 2, which adds the bracketed prefix. It is hidden with GONE when
                // the title is missing or "null".
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");

                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleToprightTextView.setText(title);
                        helper.titleToprightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleToprightTextView.setText("[饭拍] " + title);
                        helper.titleToprightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleToprightTextView.setText(title);
                        helper.titleToprightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleToprightTextView.setVisibility(View.GONE);
                }
            } else if (idolLiveTopRight != null && idolLiveTopRight.getLive_status() == 5) {
                // Status 5 branch: title handling identical to status 2.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");

                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleToprightTextView.setText(title);
                        helper.titleToprightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleToprightTextView.setText("[饭拍] " + title);
                        helper.titleToprightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleToprightTextView.setText(title);
                        helper.titleToprightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleToprightTextView.setVisibility(View.GONE);
                }

            } else if (idolLiveTopRight != null && idolLiveTopRight.getLive_status() == 1) {
                // Status 1 branch: same title handling.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");

                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleToprightTextView.setText(title);
                        helper.titleToprightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleToprightTextView.setText("[饭拍] " + title);
                        helper.titleToprightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleToprightTextView.setText(title);
                        helper.titleToprightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleToprightTextView.setVisibility(View.GONE);
                }

            } else if (idolLiveTopRight != null && idolLiveTopRight.getLive_status() == 4) {
                // Status 4 branch: same title handling.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleToprightTextView.setText(title);
                        helper.titleToprightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleToprightTextView.setText("[饭拍] " + title);
                        helper.titleToprightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleToprightTextView.setText(title);
                        helper.titleToprightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleToprightTextView.setVisibility(View.GONE);
                }

            } else if (idolLiveTopRight != null && idolLiveTopRight.getLive_status() == 3) {
                // Status 3 branch: same title handling.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleToprightTextView.setText(title);
                        helper.titleToprightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleToprightTextView.setText("[饭拍] " + title);
                        helper.titleToprightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleToprightTextView.setText(title);
                        helper.titleToprightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleToprightTextView.setVisibility(View.GONE);
                }

            } else {
                // Unknown status: the badges were skipped above, but the title is still written
                // here.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status error>>>>>>");

                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleToprightTextView.setText(title);
                        helper.titleToprightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleToprightTextView.setText("[饭拍] " + title);
                        helper.titleToprightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleToprightTextView.setText(title);
                        helper.titleToprightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleToprightTextView.setVisibility(View.GONE);
                }

            }
        }


        /**
         * videoMiddleLeftRelativeLayout
         */
        if (idolLiveMiddleLeft != null) {

            // Middle-left cell, bound from list index 2 and present when the list has three or
            // more entries. It applies the same sequence as the top cells, writing to the
            // Middleleft views: click, cover, badges, pay icon, strip, title.
            final String _id = idolLiveMiddleLeft.get_id();
            final String title = idolLiveMiddleLeft.getTitle();
            final int like_num = idolLiveMiddleLeft.getLike_num();
            final int view_num = idolLiveMiddleLeft.getView_num();
            final String comment_num = idolLiveMiddleLeft.getComment_num();
            final int online_num = idolLiveMiddleLeft.getOnline_num();
            final int is_pay = idolLiveMiddleLeft.getIs_pay();
            final int live_status = idolLiveMiddleLeft.getLive_status();
            final String start_time = idolLiveMiddleLeft.getStart_time();
            final String end_time = idolLiveMiddleLeft.getEnd_time();
            final String price = idolLiveMiddleLeft.getPrice();
            final String img = idolLiveMiddleLeft.getImg();
            final String share_url = idolLiveMiddleLeft.getShare_url();
            final String introduction_url = idolLiveMiddleLeft.getIntroduction_url();
            final String html_text = idolLiveMiddleLeft.getHtml_text();
            final String video_length = idolLiveMiddleLeft.getVideo_length();
            final StarInfoListItem starInfoListItem = idolLiveMiddleLeft.getStar();
            final String star_tag = idolLiveMiddleLeft.getStar_tag();
            final UserInfo author = idolLiveMiddleLeft.getAuthor();
            final int live_type = idolLiveMiddleLeft.getLive_type();
            final String videoid = idolLiveMiddleLeft.getVideoid();
            final String start_time_str = idolLiveMiddleLeft.getStart_time_str();


            // Logs the index-2 entry's fields before binding.
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleLeft _id ==" + _id);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleLeft title ==" + title);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleLeft like_num ==" + like_num);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleLeft view_num ==" + view_num);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleLeft comment_num ==" + comment_num);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleLeft online_num ==" + online_num);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleLeft is_pay ==" + is_pay);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleLeft live_status ==" + live_status);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleLeft start_time ==" + start_time);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleLeft ==" + end_time);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleLeft price ==" + price);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleLeft img ==" + img);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleLeft share_url ==" + share_url);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleLeft introduction_url ==" + introduction_url);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleLeft html_text ==" + html_text);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft video_length ==" + video_length);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleLeft starInfoListItem ==" + starInfoListItem);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleLeft star_tag ==" + star_tag);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleLeft author ==" + author);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleLeft live_type ==" + live_type);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleLeft videoid ==" + videoid);

            // The click listener captures this entry's _id and replaces whatever listener the
            // middle-left cell had before.
            helper.videoMiddleLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++videoMiddleLeftRelativeLayout onClick>>>>>>");

                    // Network check first. Without a connection only the toast appears.
                    if (IdolUtil.checkNet(context)) {
                        // A null fragment reference makes a connected tap do nothing.
                        if (mainFragmentMainFeedVideoliveNew != null) {
                            mainFragmentMainFeedVideoliveNew.startInitPayLiveDataTask(_id);
                        }

                    } else {
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    }

                }
            });

            // Cover selection for index 2: null, empty or "null" uses the placeholder, and
            // anything else is loaded as a URL.
            if (img != null && !img.equalsIgnoreCase("")
                    && !img.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++ img != null>>>>>>");
                final String videoLiveMainFeedPhotoUrl = img;
                Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + videoLiveMainFeedPhotoUrl);
                if (videoLiveMainFeedPhotoUrl != null && !videoLiveMainFeedPhotoUrl.equalsIgnoreCase("")
                        && !videoLiveMainFeedPhotoUrl.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                    ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    ImageTag tag = imageTagFactory.build(videoLiveMainFeedPhotoUrl, context);
                    // The view tag carries the URL so the load callback can log it. It must be in
                    // place before load.
                    helper.videoPhotoMiddleleftImageView.setTag(tag);
                    IdolApplication.getImageLoader().getLoader().load(helper.videoPhotoMiddleleftImageView, isAnimtion, new OnImageLoadedListener() {
                        @Override
                        public void onImageLoaded(ImageView imageView, int imageStatus) {

                            // Status values 1 to 4 are logged by name. Nothing in this callback
                            // changes the view.
                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + imageStatus);
                            ImageTag imageTag = (ImageTag) imageView.getTag();
                            Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());

                            if (imageStatus == 1) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                            } else if (imageStatus == 2) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                            } else if (imageStatus == 3) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                            } else if (imageStatus == 4) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                            }
                        }
                    });
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                    // Placeholder path for an empty value found in the inner test.
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(helper.videoPhotoMiddleleftImageView), R.drawable.idol_photo_loading_default_black40);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++ img == null>>>>>>");
                // Placeholder path when img itself is null, empty or "null".
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(helper.videoPhotoMiddleleftImageView), R.drawable.idol_photo_loading_default_black40);
            }


            /**
             *  live status
             */

            if (idolLiveMiddleLeft != null && idolLiveMiddleLeft.getLive_status() == 2) {
                // Status 2 on the middle-left cell: trailer badge with start_time_str as its text,
                // or no badge at all when that value is empty.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleLeft live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");

                helper.tagMiddleleftLiveTrailerTextView.setVisibility(View.VISIBLE);
                helper.tagMiddleleftLiveOnTextView.setVisibility(View.INVISIBLE);
                helper.tagMiddleleftLiveLastTextView.setVisibility(View.INVISIBLE);
                helper.tagMiddleleftLivePlaybackTextView.setVisibility(View.INVISIBLE);

                if (start_time_str != null && !start_time_str.equalsIgnoreCase("") && !start_time_str.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++start_time_str != null>>>>>>");

                    helper.tagMiddleleftLiveTrailerTextView.setText("" + start_time_str);
                    helper.tagMiddleleftLiveTrailerTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++start_time_str == null>>>>>>");
                    helper.tagMiddleleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
                }
            } else if (idolLiveMiddleLeft != null && idolLiveMiddleLeft.getLive_status() == 5) {
                // Status 5: On badge, the same view used for status 1.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleLeft live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");

                helper.tagMiddleleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
                helper.tagMiddleleftLiveOnTextView.setVisibility(View.VISIBLE);
                helper.tagMiddleleftLiveLastTextView.setVisibility(View.INVISIBLE);
                helper.tagMiddleleftLivePlaybackTextView.setVisibility(View.INVISIBLE);

            } else if (idolLiveMiddleLeft != null && idolLiveMiddleLeft.getLive_status() == 1) {
                // Status 1: On badge only.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleLeft live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");

                helper.tagMiddleleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
                helper.tagMiddleleftLiveOnTextView.setVisibility(View.VISIBLE);
                helper.tagMiddleleftLiveLastTextView.setVisibility(View.INVISIBLE);
                helper.tagMiddleleftLivePlaybackTextView.setVisibility(View.INVISIBLE);

            } else if (idolLiveMiddleLeft != null && idolLiveMiddleLeft.getLive_status() == 4) {
                // Status 4: Last badge only.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleLeft live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");

                helper.tagMiddleleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
                helper.tagMiddleleftLiveOnTextView.setVisibility(View.INVISIBLE);
                helper.tagMiddleleftLiveLastTextView.setVisibility(View.VISIBLE);
                helper.tagMiddleleftLivePlaybackTextView.setVisibility(View.INVISIBLE);

            } else if (idolLiveMiddleLeft != null && idolLiveMiddleLeft.getLive_status() == 3) {
                // Status 3: Playback badge only.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleLeft live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");

                helper.tagMiddleleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
                helper.tagMiddleleftLiveOnTextView.setVisibility(View.INVISIBLE);
                helper.tagMiddleleftLiveLastTextView.setVisibility(View.INVISIBLE);
                helper.tagMiddleleftLivePlaybackTextView.setVisibility(View.VISIBLE);

            } else {
                // Unmatched status: the four middle-left badges keep their previous visibility.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleLeft live_status error>>>>>>");
            }

            // The pay icon depends only on is_pay being exactly 1.
            if (is_pay == 1) {
                Logger.LOG(TAG, ">>>>>>++++++IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                helper.tagMiddleleftLivePayImageView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++!IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                helper.tagMiddleleftLivePayImageView.setVisibility(View.INVISIBLE);
            }


            /**
             * star_tag
             */
            if (star_tag != null
                    && !star_tag.equalsIgnoreCase("")
                    && !star_tag.equalsIgnoreCase("null")) {
                // Star tag for index 2: set and shown when present, otherwise GONE.
                Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
                helper.tagMiddleleftTextView.setText(star_tag);
                helper.tagMiddleleftTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
                helper.tagMiddleleftTextView.setVisibility(View.GONE);
            }

            // A positive online count is formatted and shown. Otherwise the count view is GONE.
            if (online_num > 0) {
                Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                helper.tagMiddleleftOnlineNumTextView.setText("" + StringUtil.formatNum4(online_num));
                helper.tagMiddleleftOnlineNumTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++online_num ==0>>>");
                helper.tagMiddleleftOnlineNumTextView.setVisibility(View.GONE);
            }

            /**
             *  set View Line
             */

            if (star_tag != null
                    && !star_tag.equalsIgnoreCase("")
                    && !star_tag.equalsIgnoreCase("null")) {
                // Divider shown only with both tag and count. The strip hides (INVISIBLE) only
                // when both are absent. Example: tag present, online 0 gives strip VISIBLE with
                // divider GONE.
                Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");

                if (online_num > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                    helper.tagMiddleleftViewLine.setVisibility(View.VISIBLE);
                    helper.tagMiddleleftLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    helper.tagMiddleleftViewLine.setVisibility(View.GONE);
                    helper.tagMiddleleftLinearLayout.setVisibility(View.VISIBLE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");

                if (online_num > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                    helper.tagMiddleleftViewLine.setVisibility(View.GONE);
                    helper.tagMiddleleftLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    helper.tagMiddleleftViewLine.setVisibility(View.GONE);
                    helper.tagMiddleleftLinearLayout.setVisibility(View.INVISIBLE);
                }
            }


            /**
             * title, by live_type
             */

            if (idolLiveMiddleLeft != null && idolLiveMiddleLeft.getLive_status() == 2) {
                // Middle-left title: the status branches all apply one rule. Plain title, the
                // bracketed prefix for live_type 2, or GONE when the title is missing or "null".
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleLeft live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleMiddleleftTextView.setText(title);
                        helper.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleMiddleleftTextView.setText("[饭拍] " + title);
                        helper.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleMiddleleftTextView.setText(title);
                        helper.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleMiddleleftTextView.setVisibility(View.GONE);
                }

            } else if (idolLiveMiddleLeft != null && idolLiveMiddleLeft.getLive_status() == 5) {
                // Status 5: same title rule.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleLeft live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleMiddleleftTextView.setText(title);
                        helper.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleMiddleleftTextView.setText("[饭拍] " + title);
                        helper.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleMiddleleftTextView.setText(title);
                        helper.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleMiddleleftTextView.setVisibility(View.GONE);
                }

            } else if (idolLiveMiddleLeft != null && idolLiveMiddleLeft.getLive_status() == 1) {
                // Status 1: same title rule.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleLeft live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleMiddleleftTextView.setText(title);
                        helper.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleMiddleleftTextView.setText("[饭拍] " + title);
                        helper.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleMiddleleftTextView.setText(title);
                        helper.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleMiddleleftTextView.setVisibility(View.GONE);
                }

            } else if (idolLiveMiddleLeft != null && idolLiveMiddleLeft.getLive_status() == 4) {
                // Status 4: same title rule.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleLeft live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleMiddleleftTextView.setText(title);
                        helper.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleMiddleleftTextView.setText("[饭拍] " + title);
                        helper.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleMiddleleftTextView.setText(title);
                        helper.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleMiddleleftTextView.setVisibility(View.GONE);
                }

            } else if (idolLiveMiddleLeft != null && idolLiveMiddleLeft.getLive_status() == 3) {
                // Status 3: same title rule.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleLeft live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleMiddleleftTextView.setText(title);
                        helper.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleMiddleleftTextView.setText("[饭拍] " + title);
                        helper.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleMiddleleftTextView.setText(title);
                        helper.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleMiddleleftTextView.setVisibility(View.GONE);
                }

            } else {
                // Fallback for any other status. The title is still set, although the badges were
                // not.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status error>>>>>>");

                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleMiddleleftTextView.setText(title);
                        helper.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleMiddleleftTextView.setText("[饭拍] " + title);
                        helper.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleMiddleleftTextView.setText(title);
                        helper.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleMiddleleftTextView.setVisibility(View.GONE);
                }

            }

        }


        /**
         * videoMiddleRightRelativeLayout
         */
        if (idolLiveMiddleRight != null) {

            // Middle-right cell, bound from list index 3 and present for four or more entries.
            // With exactly three entries this cell is INVISIBLE and this block does not run.
            final String _id = idolLiveMiddleRight.get_id();
            final String title = idolLiveMiddleRight.getTitle();
            final int like_num = idolLiveMiddleRight.getLike_num();
            final int view_num = idolLiveMiddleRight.getView_num();
            final String comment_num = idolLiveMiddleRight.getComment_num();
            final int online_num = idolLiveMiddleRight.getOnline_num();
            final int is_pay = idolLiveMiddleRight.getIs_pay();
            final int live_status = idolLiveMiddleRight.getLive_status();
            final String start_time = idolLiveMiddleRight.getStart_time();
            final String end_time = idolLiveMiddleRight.getEnd_time();
            final String price = idolLiveMiddleRight.getPrice();
            final String img = idolLiveMiddleRight.getImg();
            final String share_url = idolLiveMiddleRight.getShare_url();
            final String introduction_url = idolLiveMiddleRight.getIntroduction_url();
            final String html_text = idolLiveMiddleRight.getHtml_text();
            final String video_length = idolLiveMiddleRight.getVideo_length();
            final StarInfoListItem starInfoListItem = idolLiveMiddleRight.getStar();
            final String star_tag = idolLiveMiddleRight.getStar_tag();
            final UserInfo author = idolLiveMiddleRight.getAuthor();
            final int live_type = idolLiveMiddleRight.getLive_type();
            final String videoid = idolLiveMiddleRight.getVideoid();
            final String start_time_str = idolLiveMiddleRight.getStart_time_str();


            // Logs the index-3 entry's fields, including start_time_str, before binding.
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight _id ==" + _id);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight title ==" + title);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight like_num ==" + like_num);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight view_num ==" + view_num);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight comment_num ==" + comment_num);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight online_num ==" + online_num);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight is_pay ==" + is_pay);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight live_status ==" + live_status);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight start_time ==" + start_time);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight end_time ==" + end_time);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight price ==" + price);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight img ==" + img);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight share_url ==" + share_url);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight introduction_url ==" + introduction_url);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight html_text ==" + html_text);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight video_length ==" + video_length);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight starInfoListItem ==" + starInfoListItem);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight star_tag ==" + star_tag);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight author ==" + author);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight live_type ==" + live_type);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight videoid ==" + videoid);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight start_time_str ==" + start_time_str);


            // A tap on the middle-right cell requests pay-live data for the index-3 entry's id and
            // replaces any earlier listener.
            helper.videoMiddleRightRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++videoMiddleRightRelativeLayout onClick>>>>>>");

                    // Only a connected device reaches the fragment. Otherwise a toast shows the
                    // network-error string.
                    if (IdolUtil.checkNet(context)) {
                        // A null fragment makes a connected tap a no-op.
                        if (mainFragmentMainFeedVideoliveNew != null) {
                            mainFragmentMainFeedVideoliveNew.startInitPayLiveDataTask(_id);
                        }

                    } else {
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    }

                }
            });

            // The cover URL must be non-null, non-empty and not the text "null". Otherwise the
            // placeholder is drawn.
            if (img != null && !img.equalsIgnoreCase("")
                    && !img.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++ img != null>>>>>>");
                final String videoLiveMainFeedPhotoUrl = img;
                Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + videoLiveMainFeedPhotoUrl);
                if (videoLiveMainFeedPhotoUrl != null && !videoLiveMainFeedPhotoUrl.equalsIgnoreCase("")
                        && !videoLiveMainFeedPhotoUrl.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                    ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    ImageTag tag = imageTagFactory.build(videoLiveMainFeedPhotoUrl, context);
                    // Tag set before load. The callback relies on it to log the URL.
                    helper.videoPhotoMiddlerightImageView.setTag(tag);
                    IdolApplication.getImageLoader().getLoader().load(helper.videoPhotoMiddlerightImageView, isAnimtion, new OnImageLoadedListener() {
                        @Override
                        public void onImageLoaded(ImageView imageView, int imageStatus) {

                            // Logging-only callback: statuses 1 to 4 are named, and no view change
                            // is made.
                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + imageStatus);
                            ImageTag imageTag = (ImageTag) imageView.getTag();
                            Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());

                            if (imageStatus == 1) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                            } else if (imageStatus == 2) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                            } else if (imageStatus == 3) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                            } else if (imageStatus == 4) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                            }
                        }
                    });
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                    // Inner placeholder fallback.
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(helper.videoPhotoMiddlerightImageView), R.drawable.idol_photo_loading_default_black40);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++ img == null>>>>>>");
                // Outer placeholder fallback for a missing img on index 3.
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(helper.videoPhotoMiddlerightImageView), R.drawable.idol_photo_loading_default_black40);
            }

            /**
             *  live status
             */
            if (idolLiveMiddleRight != null && idolLiveMiddleRight.getLive_status() == 2) {
                // Status 2: trailer badge text is the start time. An empty start time hides the
                // badge again, leaving none shown.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleRight live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");

                helper.tagMiddlerightLiveTrailerTextView.setVisibility(View.VISIBLE);
                helper.tagMiddlerightLiveOnTextView.setVisibility(View.INVISIBLE);
                helper.tagMiddlerightLiveLastTextView.setVisibility(View.INVISIBLE);
                helper.tagMiddlerightLivePlaybackTextView.setVisibility(View.INVISIBLE);

                if (start_time_str != null && !start_time_str.equalsIgnoreCase("") && !start_time_str.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++start_time_str != null>>>>>>");

                    helper.tagMiddlerightLiveTrailerTextView.setText("" + start_time_str);
                    helper.tagMiddlerightLiveTrailerTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++start_time_str == null>>>>>>");
                    helper.tagMiddlerightLiveTrailerTextView.setVisibility(View.INVISIBLE);
                }
            } else if (idolLiveMiddleRight != null && idolLiveMiddleRight.getLive_status() == 5) {
                // Status 5 shares the On badge with status 1.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleRight live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");

                helper.tagMiddlerightLiveTrailerTextView.setVisibility(View.INVISIBLE);
                helper.tagMiddlerightLiveOnTextView.setVisibility(View.VISIBLE);
                helper.tagMiddlerightLiveLastTextView.setVisibility(View.INVISIBLE);
                helper.tagMiddlerightLivePlaybackTextView.setVisibility(View.INVISIBLE);

            } else if (idolLiveMiddleRight != null && idolLiveMiddleRight.getLive_status() == 1) {
                // Status 1: On badge.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleRight live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");

                helper.tagMiddlerightLiveTrailerTextView.setVisibility(View.INVISIBLE);
                helper.tagMiddlerightLiveOnTextView.setVisibility(View.VISIBLE);
                helper.tagMiddlerightLiveLastTextView.setVisibility(View.INVISIBLE);
                helper.tagMiddlerightLivePlaybackTextView.setVisibility(View.INVISIBLE);

            } else if (idolLiveMiddleRight != null && idolLiveMiddleRight.getLive_status() == 4) {
                // Status 4: Last badge.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleRight live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");

                helper.tagMiddlerightLiveTrailerTextView.setVisibility(View.INVISIBLE);
                helper.tagMiddlerightLiveOnTextView.setVisibility(View.INVISIBLE);
                helper.tagMiddlerightLiveLastTextView.setVisibility(View.VISIBLE);
                helper.tagMiddlerightLivePlaybackTextView.setVisibility(View.INVISIBLE);

            } else if (idolLiveMiddleRight != null && idolLiveMiddleRight.getLive_status() == 3) {
                // Status 3: Playback badge.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleRight live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");

                helper.tagMiddlerightLiveTrailerTextView.setVisibility(View.INVISIBLE);
                helper.tagMiddlerightLiveOnTextView.setVisibility(View.INVISIBLE);
                helper.tagMiddlerightLiveLastTextView.setVisibility(View.INVISIBLE);
                helper.tagMiddlerightLivePlaybackTextView.setVisibility(View.VISIBLE);

            } else {
                // No badge change for statuses outside 1 to 5.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleRight live_status error>>>>>>");
            }

            // Pay icon VISIBLE only when is_pay is 1, and INVISIBLE otherwise.
            if (is_pay == 1) {
                Logger.LOG(TAG, ">>>>>>++++++IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                helper.tagMiddlerightLivePayImageView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++!IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                helper.tagMiddlerightLivePayImageView.setVisibility(View.INVISIBLE);
            }

            /**
             * star_tag
             */
            if (star_tag != null
                    && !star_tag.equalsIgnoreCase("")
                    && !star_tag.equalsIgnoreCase("null")) {
                // The star tag text is hidden with GONE when missing, so the count can take its
                // place in the strip.
                Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
                helper.tagMiddlerightTextView.setText(star_tag);
                helper.tagMiddlerightTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
                helper.tagMiddlerightTextView.setVisibility(View.GONE);
            }

            // Online count is shown only above zero, after formatting by StringUtil.formatNum4.
            if (online_num > 0) {
                Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                helper.tagMiddlerightOnlineNumTextView.setText("" + StringUtil.formatNum4(online_num));
                helper.tagMiddlerightOnlineNumTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++online_num ==0>>>");
                helper.tagMiddlerightOnlineNumTextView.setVisibility(View.GONE);
            }

            /**
             *  set View Line
             */

            if (star_tag != null
                    && !star_tag.equalsIgnoreCase("")
                    && !star_tag.equalsIgnoreCase("null")) {
                // Divider and strip rule, as in the other cells. Both texts give a divider. One
                // text gives no divider but a visible strip. No text gives an INVISIBLE strip.
                Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");

                if (online_num > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                    helper.tagMiddlerightViewLine.setVisibility(View.VISIBLE);
                    helper.tagMiddlerightLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    helper.tagMiddlerightViewLine.setVisibility(View.GONE);
                    helper.tagMiddlerightLinearLayout.setVisibility(View.VISIBLE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");

                if (online_num > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                    helper.tagMiddlerightViewLine.setVisibility(View.GONE);
                    helper.tagMiddlerightLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    helper.tagMiddlerightViewLine.setVisibility(View.GONE);
                    helper.tagMiddlerightLinearLayout.setVisibility(View.INVISIBLE);
                }
            }

            /**
             * title, by live_type
             */

            if (idolLiveMiddleRight != null && idolLiveMiddleRight.getLive_status() == 2) {
                // Middle-right title. live_type 2 adds the bracketed prefix, and other types show
                // the title unchanged. A missing or "null" title is hidden with GONE.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleRight live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleMiddlerightTextView.setText(title);
                        helper.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleMiddlerightTextView.setText("[饭拍] " + title);
                        helper.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleMiddlerightTextView.setText(title);
                        helper.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleMiddlerightTextView.setVisibility(View.GONE);
                }

            } else if (idolLiveMiddleRight != null && idolLiveMiddleRight.getLive_status() == 5) {
                // Status 5 branch, identical title handling.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleRight live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleMiddlerightTextView.setText(title);
                        helper.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleMiddlerightTextView.setText("[饭拍] " + title);
                        helper.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleMiddlerightTextView.setText(title);
                        helper.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleMiddlerightTextView.setVisibility(View.GONE);
                }

            } else if (idolLiveMiddleRight != null && idolLiveMiddleRight.getLive_status() == 1) {
                // Status 1 branch, identical title handling.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleRight live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleMiddlerightTextView.setText(title);
                        helper.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleMiddlerightTextView.setText("[饭拍] " + title);
                        helper.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleMiddlerightTextView.setText(title);
                        helper.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleMiddlerightTextView.setVisibility(View.GONE);
                }

            } else if (idolLiveMiddleRight != null && idolLiveMiddleRight.getLive_status() == 4) {
                // Status 4 branch, identical title handling.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleRight live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleMiddlerightTextView.setText(title);
                        helper.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleMiddlerightTextView.setText("[饭拍] " + title);
                        helper.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleMiddlerightTextView.setText(title);
                        helper.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleMiddlerightTextView.setVisibility(View.GONE);
                }

            } else if (idolLiveMiddleRight != null && idolLiveMiddleRight.getLive_status() == 3) {
                // Status 3 branch, identical title handling.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleRight live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleMiddlerightTextView.setText(title);
                        helper.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleMiddlerightTextView.setText("[饭拍] " + title);
                        helper.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleMiddlerightTextView.setText(title);
                        helper.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleMiddlerightTextView.setVisibility(View.GONE);
                }

            } else {
                // Other statuses: the badges are untouched, but the title is still refreshed.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleRight live_status error>>>>>>");

                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleMiddlerightTextView.setText(title);
                        helper.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleMiddlerightTextView.setText("[饭拍] " + title);
                        helper.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleMiddlerightTextView.setText(title);
                        helper.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleMiddlerightTextView.setVisibility(View.GONE);
                }

            }
        }

        /**
         * videoBottomLeftRelativeLayout
         */
        if (idolLiveBottomLeft != null) {

            // Bottom-left cell, bound from list index 4 and present when the list has five or more
            // entries. With exactly five it is the only filled cell in the bottom row, next to an
            // INVISIBLE right cell.
            final String _id = idolLiveBottomLeft.get_id();
            final String title = idolLiveBottomLeft.getTitle();
            final int like_num = idolLiveBottomLeft.getLike_num();
            final int view_num = idolLiveBottomLeft.getView_num();
            final String comment_num = idolLiveBottomLeft.getComment_num();
            final int online_num = idolLiveBottomLeft.getOnline_num();
            final int is_pay = idolLiveBottomLeft.getIs_pay();
            final int live_status = idolLiveBottomLeft.getLive_status();
            final String start_time = idolLiveBottomLeft.getStart_time();
            final String end_time = idolLiveBottomLeft.getEnd_time();
            final String price = idolLiveBottomLeft.getPrice();
            final String img = idolLiveBottomLeft.getImg();
            final String share_url = idolLiveBottomLeft.getShare_url();
            final String introduction_url = idolLiveBottomLeft.getIntroduction_url();
            final String html_text = idolLiveBottomLeft.getHtml_text();
            final String video_length = idolLiveBottomLeft.getVideo_length();
            final StarInfoListItem starInfoListItem = idolLiveBottomLeft.getStar();
            final String star_tag = idolLiveBottomLeft.getStar_tag();
            final UserInfo author = idolLiveBottomLeft.getAuthor();
            final int live_type = idolLiveBottomLeft.getLive_type();
            final String videoid = idolLiveBottomLeft.getVideoid();
            final String start_time_str = idolLiveBottomLeft.getStart_time_str();


            // Logs the index-4 entry before binding.
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft _id ==" + _id);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft title ==" + title);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft like_num ==" + like_num);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft view_num ==" + view_num);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft comment_num ==" + comment_num);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft online_num ==" + online_num);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft is_pay ==" + is_pay);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft live_status ==" + live_status);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft start_time ==" + start_time);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft end_time ==" + end_time);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft price ==" + price);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft img ==" + img);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft share_url ==" + share_url);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft introduction_url ==" + introduction_url);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft html_text ==" + html_text);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft video_length ==" + video_length);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft starInfoListItem ==" + starInfoListItem);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft star_tag ==" + star_tag);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft author ==" + author);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft live_type ==" + live_type);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft videoid ==" + videoid);

            // The listener for the bottom-left cell captures the index-4 entry's id and replaces
            // any earlier listener.
            helper.videoBottomLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++videoBottomLeftRelativeLayout onClick>>>>>>");

                    // The network check decides between the fragment request and the error toast.
                    if (IdolUtil.checkNet(context)) {
                        // Skipped when no fragment was passed in.
                        if (mainFragmentMainFeedVideoliveNew != null) {
                            mainFragmentMainFeedVideoliveNew.startInitPayLiveDataTask(_id);
                        }

                    } else {
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    }

                }
            });

            // Cover for index 4: a real value is loaded as a URL, and null, empty or "null" draws
            // the placeholder.
            if (img != null && !img.equalsIgnoreCase("")
                    && !img.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++ img != null>>>>>>");
                final String videoLiveMainFeedPhotoUrl = img;
                Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + videoLiveMainFeedPhotoUrl);
                if (videoLiveMainFeedPhotoUrl != null && !videoLiveMainFeedPhotoUrl.equalsIgnoreCase("")
                        && !videoLiveMainFeedPhotoUrl.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                    ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    ImageTag tag = imageTagFactory.build(videoLiveMainFeedPhotoUrl, context);
                    // The tag has to precede load, since the callback reads it back for logging.
                    helper.videoPhotoBottomleftImageView.setTag(tag);
                    IdolApplication.getImageLoader().getLoader().load(helper.videoPhotoBottomleftImageView, isAnimtion, new OnImageLoadedListener() {
                        @Override
                        public void onImageLoaded(ImageView imageView, int imageStatus) {

                            // The callback only logs the reported status and URL.
                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + imageStatus);
                            ImageTag imageTag = (ImageTag) imageView.getTag();
                            Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());

                            if (imageStatus == 1) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                            } else if (imageStatus == 2) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                            } else if (imageStatus == 3) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                            } else if (imageStatus == 4) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                            }
                        }
                    });
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                    // Inner placeholder fallback for the bottom-left cover.
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(helper.videoPhotoBottomleftImageView), R.drawable.idol_photo_loading_default_black40);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++ img == null>>>>>>");
                // Placeholder when img is missing.
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(helper.videoPhotoBottomleftImageView), R.drawable.idol_photo_loading_default_black40);
            }

            /**
             *  live status
             */

            if (idolLiveBottomLeft != null && idolLiveBottomLeft.getLive_status() == 2) {
                // Status 2 on the bottom-left cell: trailer badge with the start time, or no badge
                // when start_time_str is empty or "null".
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");

                helper.tagBottomleftLiveTrailerTextView.setVisibility(View.VISIBLE);
                helper.tagBottomleftLiveOnTextView.setVisibility(View.INVISIBLE);
                helper.tagBottomleftLiveLastTextView.setVisibility(View.INVISIBLE);
                helper.tagBottomleftLivePlaybackTextView.setVisibility(View.INVISIBLE);

                if (start_time_str != null && !start_time_str.equalsIgnoreCase("") && !start_time_str.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++start_time_str != null>>>>>>");

                    helper.tagBottomleftLiveTrailerTextView.setText("" + start_time_str);
                    helper.tagBottomleftLiveTrailerTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++start_time_str == null>>>>>>");
                    helper.tagBottomleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
                }
            } else if (idolLiveBottomLeft != null && idolLiveBottomLeft.getLive_status() == 5) {
                // Status 5: On badge, as for status 1.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");

                helper.tagBottomleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
                helper.tagBottomleftLiveOnTextView.setVisibility(View.VISIBLE);
                helper.tagBottomleftLiveLastTextView.setVisibility(View.INVISIBLE);
                helper.tagBottomleftLivePlaybackTextView.setVisibility(View.INVISIBLE);

            } else if (idolLiveBottomLeft != null && idolLiveBottomLeft.getLive_status() == 1) {
                // Status 1: On badge.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");

                helper.tagBottomleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
                helper.tagBottomleftLiveOnTextView.setVisibility(View.VISIBLE);
                helper.tagBottomleftLiveLastTextView.setVisibility(View.INVISIBLE);
                helper.tagBottomleftLivePlaybackTextView.setVisibility(View.INVISIBLE);

            } else if (idolLiveBottomLeft != null && idolLiveBottomLeft.getLive_status() == 4) {
                // Status 4: Last badge.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");

                helper.tagBottomleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
                helper.tagBottomleftLiveOnTextView.setVisibility(View.INVISIBLE);
                helper.tagBottomleftLiveLastTextView.setVisibility(View.VISIBLE);
                helper.tagBottomleftLivePlaybackTextView.setVisibility(View.INVISIBLE);

            } else if (idolLiveBottomLeft != null && idolLiveBottomLeft.getLive_status() == 3) {
                // Status 3: Playback badge.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");

                helper.tagBottomleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
                helper.tagBottomleftLiveOnTextView.setVisibility(View.INVISIBLE);
                helper.tagBottomleftLiveLastTextView.setVisibility(View.INVISIBLE);
                helper.tagBottomleftLivePlaybackTextView.setVisibility(View.VISIBLE);

            } else {
                // Any other status leaves the bottom-left badges unchanged.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status error>>>>>>");
            }

            // is_pay must equal 1 for the pay icon to show.
            if (is_pay == 1) {
                Logger.LOG(TAG, ">>>>>>++++++IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                helper.tagBottomleftLivePayImageView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++!IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                helper.tagBottomleftLivePayImageView.setVisibility(View.INVISIBLE);
            }

            /**
             * star_tag
             */
            if (star_tag != null
                    && !star_tag.equalsIgnoreCase("")
                    && !star_tag.equalsIgnoreCase("null")) {
                // Star tag is shown when present and GONE otherwise.
                Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
                helper.tagBottomleftTextView.setText(star_tag);
                helper.tagBottomleftTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
                helper.tagBottomleftTextView.setVisibility(View.GONE);
            }

            // The online count appears only when positive.
            if (online_num > 0) {
                Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                helper.tagBottomleftOnlineNumTextView.setText("" + StringUtil.formatNum4(online_num));
                helper.tagBottomleftOnlineNumTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++online_num ==0>>>");
                helper.tagBottomleftOnlineNumTextView.setVisibility(View.GONE);
            }

            /**
             *  set View Line
             */

            if (star_tag != null
                    && !star_tag.equalsIgnoreCase("")
                    && !star_tag.equalsIgnoreCase("null")) {
                // The divider needs both texts. The strip turns INVISIBLE only when both are
                // missing. Example: no tag and 45 online gives a visible strip, no divider and
                // only the count.
                Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");

                if (online_num > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                    helper.tagBottomleftViewLine.setVisibility(View.VISIBLE);
                    helper.tagBottomleftLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    helper.tagBottomleftViewLine.setVisibility(View.GONE);
                    helper.tagBottomleftLinearLayout.setVisibility(View.VISIBLE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");

                if (online_num > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                    helper.tagBottomleftViewLine.setVisibility(View.GONE);
                    helper.tagBottomleftLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    helper.tagBottomleftViewLine.setVisibility(View.GONE);
                    helper.tagBottomleftLinearLayout.setVisibility(View.INVISIBLE);
                }
            }

            /**
             * title, by live_type
             */

            if (idolLiveBottomLeft != null && idolLiveBottomLeft.getLive_status() == 2) {
                // Bottom-left title: one rule across every status branch. A missing or "null"
                // title hides the view, live_type 2 adds the prefix, and any other type shows the
                // plain title.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleBottomleftTextView.setText(title);
                        helper.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleBottomleftTextView.setText("[饭拍] " + title);
                        helper.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleBottomleftTextView.setText(title);
                        helper.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleBottomleftTextView.setVisibility(View.GONE);
                }

            } else if (idolLiveBottomLeft != null && idolLiveBottomLeft.getLive_status() == 5) {
                // Status 5 branch, same title rule.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleBottomleftTextView.setText(title);
                        helper.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleBottomleftTextView.setText("[饭拍] " + title);
                        helper.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleBottomleftTextView.setText(title);
                        helper.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleBottomleftTextView.setVisibility(View.GONE);
                }

            } else if (idolLiveBottomLeft != null && idolLiveBottomLeft.getLive_status() == 1) {
                // Status 1 branch, same title rule.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleBottomleftTextView.setText(title);
                        helper.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleBottomleftTextView.setText("[饭拍] " + title);
                        helper.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleBottomleftTextView.setText(title);
                        helper.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleBottomleftTextView.setVisibility(View.GONE);
                }

            } else if (idolLiveBottomLeft != null && idolLiveBottomLeft.getLive_status() == 4) {
                // Status 4 branch, same title rule.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleBottomleftTextView.setText(title);
                        helper.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleBottomleftTextView.setText("[饭拍] " + title);
                        helper.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleBottomleftTextView.setText(title);
                        helper.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleBottomleftTextView.setVisibility(View.GONE);
                }

            } else if (idolLiveBottomLeft != null && idolLiveBottomLeft.getLive_status() == 3) {
                // Status 3 branch, same title rule.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleBottomleftTextView.setText(title);
                        helper.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleBottomleftTextView.setText("[饭拍] " + title);
                        helper.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleBottomleftTextView.setText(title);
                        helper.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleBottomleftTextView.setVisibility(View.GONE);
                }

            } else {
                // Fallback for unknown status: the title is still set.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status error>>>>>>");

                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleBottomleftTextView.setText(title);
                        helper.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleBottomleftTextView.setText("[饭拍] " + title);
                        helper.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleBottomleftTextView.setText(title);
                        helper.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleBottomleftTextView.setVisibility(View.GONE);
                }

            }

        }

        /**
         * videoBottomRightRelativeLayout
         */
        if (idolLiveBottomRight != null) {

            // Bottom-right cell, bound from list index 5. It is filled under the same condition
            // that shows the footer, a list of six or more entries, so a filled bottom-right cell
            // always comes with a visible footer bar.
            final String _id = idolLiveBottomRight.get_id();
            final String title = idolLiveBottomRight.getTitle();
            final int like_num = idolLiveBottomRight.getLike_num();
            final int view_num = idolLiveBottomRight.getView_num();
            final String comment_num = idolLiveBottomRight.getComment_num();
            final int online_num = idolLiveBottomRight.getOnline_num();
            final int is_pay = idolLiveBottomRight.getIs_pay();
            final int live_status = idolLiveBottomRight.getLive_status();
            final String start_time = idolLiveBottomRight.getStart_time();
            final String end_time = idolLiveBottomRight.getEnd_time();
            final String price = idolLiveBottomRight.getPrice();
            final String img = idolLiveBottomRight.getImg();
            final String share_url = idolLiveBottomRight.getShare_url();
            final String introduction_url = idolLiveBottomRight.getIntroduction_url();
            final String html_text = idolLiveBottomRight.getHtml_text();
            final String video_length = idolLiveBottomRight.getVideo_length();
            final StarInfoListItem starInfoListItem = idolLiveBottomRight.getStar();
            final String star_tag = idolLiveBottomRight.getStar_tag();
            final UserInfo author = idolLiveBottomRight.getAuthor();
            final int live_type = idolLiveBottomRight.getLive_type();
            final String videoid = idolLiveBottomRight.getVideoid();
            final String start_time_str = idolLiveBottomRight.getStart_time_str();

            // Logs every field of the index-5 entry before binding.
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight _id ==" + _id);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight title ==" + title);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight like_num ==" + like_num);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight view_num ==" + view_num);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight comment_num ==" + comment_num);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight online_num ==" + online_num);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight is_pay ==" + is_pay);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight live_status ==" + live_status);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight start_time ==" + start_time);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight end_time ==" + end_time);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight price ==" + price);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight img ==" + img);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight share_url ==" + share_url);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight introduction_url ==" + introduction_url);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight html_text ==" + html_text);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight video_length ==" + video_length);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight starInfoListItem ==" + starInfoListItem);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight star_tag ==" + star_tag);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight author ==" + author);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight live_type ==" + live_type);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight videoid ==" + videoid);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight start_time_str ==" + start_time_str);

            // A tap on the bottom-right cell requests data for the index-5 entry's id. The new
            // listener replaces any earlier one.
            helper.videoBottomRightRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++videoBottomRightRelativeLayout onClick>>>>>>");

                    // Without a network connection only the toast is shown.
                    if (IdolUtil.checkNet(context)) {
                        // A null fragment leaves a connected tap with no effect.
                        if (mainFragmentMainFeedVideoliveNew != null) {
                            mainFragmentMainFeedVideoliveNew.startInitPayLiveDataTask(_id);
                        }

                    } else {
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    }

                }
            });

            // Cover for index 5: URL load for a real value, and the placeholder for null, empty or
            // "null".
            if (img != null && !img.equalsIgnoreCase("")
                    && !img.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++ img != null>>>>>>");
                final String videoLiveMainFeedPhotoUrl = img;
                Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + videoLiveMainFeedPhotoUrl);
                if (videoLiveMainFeedPhotoUrl != null && !videoLiveMainFeedPhotoUrl.equalsIgnoreCase("")
                        && !videoLiveMainFeedPhotoUrl.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                    ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    ImageTag tag = imageTagFactory.build(videoLiveMainFeedPhotoUrl, context);
                    // The URL tag goes on the view before load, for the callback's logging.
                    helper.videoPhotoBottomrightImageView.setTag(tag);
                    IdolApplication.getImageLoader().getLoader().load(helper.videoPhotoBottomrightImageView, isAnimtion, new OnImageLoadedListener() {
                        @Override
                        public void onImageLoaded(ImageView imageView, int imageStatus) {

                            // Callback logs the status code and URL, and makes no view change.
                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + imageStatus);
                            ImageTag imageTag = (ImageTag) imageView.getTag();
                            Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());

                            if (imageStatus == 1) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                            } else if (imageStatus == 2) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                            } else if (imageStatus == 3) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                            } else if (imageStatus == 4) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                            }
                        }
                    });
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                    // Inner placeholder fallback.
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(helper.videoPhotoBottomrightImageView), R.drawable.idol_photo_loading_default_black40);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++ img == null>>>>>>");
                // Outer placeholder fallback for a missing img.
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(helper.videoPhotoBottomrightImageView), R.drawable.idol_photo_loading_default_black40);
            }


            /**
             *  live status
             */
            if (idolLiveBottomRight != null && idolLiveBottomRight.getLive_status() == 2) {
                // Status 2: the trailer badge shows the start time, or is hidden again when there
                // is none, leaving the cell with no status badge.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");

                helper.tagBottomrightLiveTrailerTextView.setVisibility(View.VISIBLE);
                helper.tagBottomrightLiveOnTextView.setVisibility(View.INVISIBLE);
                helper.tagBottomrightLiveLastTextView.setVisibility(View.INVISIBLE);
                helper.tagBottomrightLivePlaybackTextView.setVisibility(View.INVISIBLE);

                if (start_time_str != null && !start_time_str.equalsIgnoreCase("") && !start_time_str.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++start_time_str != null>>>>>>");

                    helper.tagBottomrightLiveTrailerTextView.setText("" + start_time_str);
                    helper.tagBottomrightLiveTrailerTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++start_time_str == null>>>>>>");
                    helper.tagBottomrightLiveTrailerTextView.setVisibility(View.INVISIBLE);
                }
            } else if (idolLiveBottomRight != null && idolLiveBottomRight.getLive_status() == 5) {
                // Status 5: On badge, shared with status 1.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");

                helper.tagBottomrightLiveTrailerTextView.setVisibility(View.INVISIBLE);
                helper.tagBottomrightLiveOnTextView.setVisibility(View.VISIBLE);
                helper.tagBottomrightLiveLastTextView.setVisibility(View.INVISIBLE);
                helper.tagBottomrightLivePlaybackTextView.setVisibility(View.INVISIBLE);

            } else if (idolLiveBottomRight != null && idolLiveBottomRight.getLive_status() == 1) {
                // Status 1: On badge.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");

                helper.tagBottomrightLiveTrailerTextView.setVisibility(View.INVISIBLE);
                helper.tagBottomrightLiveOnTextView.setVisibility(View.VISIBLE);
                helper.tagBottomrightLiveLastTextView.setVisibility(View.INVISIBLE);
                helper.tagBottomrightLivePlaybackTextView.setVisibility(View.INVISIBLE);

            } else if (idolLiveBottomRight != null && idolLiveBottomRight.getLive_status() == 4) {
                // Status 4: Last badge.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");

                helper.tagBottomrightLiveTrailerTextView.setVisibility(View.INVISIBLE);
                helper.tagBottomrightLiveOnTextView.setVisibility(View.INVISIBLE);
                helper.tagBottomrightLiveLastTextView.setVisibility(View.VISIBLE);
                helper.tagBottomrightLivePlaybackTextView.setVisibility(View.INVISIBLE);

            } else if (idolLiveBottomRight != null && idolLiveBottomRight.getLive_status() == 3) {
                // Status 3: Playback badge.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");

                helper.tagBottomrightLiveTrailerTextView.setVisibility(View.INVISIBLE);
                helper.tagBottomrightLiveOnTextView.setVisibility(View.INVISIBLE);
                helper.tagBottomrightLiveLastTextView.setVisibility(View.INVISIBLE);
                helper.tagBottomrightLivePlaybackTextView.setVisibility(View.VISIBLE);

            } else {
                // Unmatched status: the bottom-right badges keep their previous state.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status error>>>>>>");
            }

            // Pay icon only for is_pay equal to 1.
            if (is_pay == 1) {
                Logger.LOG(TAG, ">>>>>>++++++IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                helper.tagBottomrightLivePayImageView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++!IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                helper.tagBottomrightLivePayImageView.setVisibility(View.INVISIBLE);
            }

            /**
             * star_tag
             */
            if (star_tag != null
                    && !star_tag.equalsIgnoreCase("")
                    && !star_tag.equalsIgnoreCase("null")) {
                // The star tag is written only when present. Otherwise the view is GONE and keeps
                // its old text unseen.
                Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
                helper.tagBottomrightTextView.setText(star_tag);
                helper.tagBottomrightTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
                helper.tagBottomrightTextView.setVisibility(View.GONE);
            }

            // Online count only for values above zero.
            if (online_num > 0) {
                Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                helper.tagBottomrightOnlineNumTextView.setText("" + StringUtil.formatNum4(online_num));
                helper.tagBottomrightOnlineNumTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++online_num ==0>>>");
                helper.tagBottomrightOnlineNumTextView.setVisibility(View.GONE);
            }

            /**
             *  set View Line
             */

            if (star_tag != null
                    && !star_tag.equalsIgnoreCase("")
                    && !star_tag.equalsIgnoreCase("null")) {
                // Divider only between two visible texts. The strip is INVISIBLE when neither the
                // tag nor the count is present.
                Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");

                if (online_num > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                    helper.tagBottomrightViewLine.setVisibility(View.VISIBLE);
                    helper.tagBottomrightLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    helper.tagBottomrightViewLine.setVisibility(View.GONE);
                    helper.tagBottomrightLinearLayout.setVisibility(View.VISIBLE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");

                if (online_num > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                    helper.tagBottomrightViewLine.setVisibility(View.GONE);
                    helper.tagBottomrightLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    helper.tagBottomrightViewLine.setVisibility(View.GONE);
                    helper.tagBottomrightLinearLayout.setVisibility(View.INVISIBLE);
                }
            }

            /**
             * title, by live_type
             */
            if (idolLiveBottomRight != null && idolLiveBottomRight.getLive_status() == 2) {
                // Bottom-right title. The same rule applies in every status branch: plain title,
                // the bracketed prefix for live_type 2, or GONE when missing or "null".
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleBottomrightTextView.setText(title);
                        helper.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleBottomrightTextView.setText("[饭拍] " + title);
                        helper.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleBottomrightTextView.setText(title);
                        helper.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleBottomrightTextView.setVisibility(View.GONE);
                }

            } else if (idolLiveBottomRight != null && idolLiveBottomRight.getLive_status() == 5) {
                // Status 5 branch, same title rule.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleBottomrightTextView.setText(title);
                        helper.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleBottomrightTextView.setText("[饭拍] " + title);
                        helper.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleBottomrightTextView.setText(title);
                        helper.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleBottomrightTextView.setVisibility(View.GONE);
                }

            } else if (idolLiveBottomRight != null && idolLiveBottomRight.getLive_status() == 1) {
                // Status 1 branch, same title rule.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleBottomrightTextView.setText(title);
                        helper.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleBottomrightTextView.setText("[饭拍] " + title);
                        helper.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleBottomrightTextView.setText(title);
                        helper.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleBottomrightTextView.setVisibility(View.GONE);
                }

            } else if (idolLiveBottomRight != null && idolLiveBottomRight.getLive_status() == 4) {
                // Status 4 branch, same title rule.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleBottomrightTextView.setText(title);
                        helper.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleBottomrightTextView.setText("[饭拍] " + title);
                        helper.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleBottomrightTextView.setText(title);
                        helper.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleBottomrightTextView.setVisibility(View.GONE);
                }

            } else if (idolLiveBottomRight != null && idolLiveBottomRight.getLive_status() == 3) {
                // Status 3 branch, same title rule.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleBottomrightTextView.setText(title);
                        helper.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleBottomrightTextView.setText("[饭拍] " + title);
                        helper.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleBottomrightTextView.setText(title);
                        helper.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleBottomrightTextView.setVisibility(View.GONE);
                }

            } else {
                // Unknown status: the title is still set even though no badge changed.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status error>>>>>>");

                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");

                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        helper.titleBottomrightTextView.setText(title);
                        helper.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        helper.titleBottomrightTextView.setText("[饭拍] " + title);
                        helper.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        helper.titleBottomrightTextView.setText(title);
                        helper.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    helper.titleBottomrightTextView.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Plain container of view references with package-private fields, so only classes in this
     * package can set them. convert reads these fields but never assigns them, so every one it
     * uses must be set before convert is called, or the first access throws a
     * NullPointerException. Most fields come in groups of six, one for each grid position.
     */
    public static class HomePageVideoOnLiveViewHolder {

        //包含整个item
        LinearLayout rootViewLinearLayout;

        //包含整个item
        RelativeLayout rootViewRelativeLayout;

        //竖屏直播包含controller区域布局
        LinearLayout videoLiveLinearLayout;

        /**
         * Top row container. Every size branch in convert that handles at least one entry sets it
         * VISIBLE.
         */
        LinearLayout videoTopLinearLayout;

        /**
         * Middle row container: VISIBLE for three or more entries, GONE for one or two.
         */
        LinearLayout videoMiddleLinearLayout;

        /**
         * Bottom row container: VISIBLE only for five or more entries.
         */
        LinearLayout videoBottomLinearLayout;

        RelativeLayout videoTitleliveRelativeLayout;

        ImageView videoTitleliveImageView;

        TextView videoBottomliveTextView;

        /**
         * Tappable cell roots for the six positions. A cell gets a click listener only when its
         * slot is filled, and an empty cell in a visible row is set INVISIBLE.
         */
        RelativeLayout videoTopLeftRelativeLayout;

        RelativeLayout videoTopRightRelativeLayout;

        RelativeLayout videoMiddleLeftRelativeLayout;

        RelativeLayout videoMiddleRightRelativeLayout;

        RelativeLayout videoBottomLeftRelativeLayout;

        RelativeLayout videoBottomRightRelativeLayout;

        /**
         * Footer bar that opens MainFoundVideoLiveMore. It is VISIBLE only when the list has six
         * or more entries.
         */
        RelativeLayout videoBottomliveRelativeLayout;

        /**
         * Cover image views. After a URL load is requested, each carries an ImageTag as its view
         * tag, which the load callback reads back.
         */
        ImageView videoPhotoTopleftImageView;

        ImageView videoPhotoToprightImageView;

        ImageView videoPhotoMiddleleftImageView;

        ImageView videoPhotoMiddlerightImageView;

        ImageView videoPhotoBottomleftImageView;

        ImageView videoPhotoBottomrightImageView;

        RelativeLayout tagTypeTopleftRelativeLayout;

        RelativeLayout tagTypeToprightRelativeLayout;

        RelativeLayout tagTypeMiddleleftRelativeLayout;

        RelativeLayout tagTypeMiddlerightRelativeLayout;

        RelativeLayout tagTypeBottomleftRelativeLayout;

        RelativeLayout tagTypeBottomrightRelativeLayout;

        /**
         * Strip containers holding the star tag, the divider and the online count. They turn
         * INVISIBLE only when neither text is present.
         */
        LinearLayout tagTopleftLinearLayout;

        LinearLayout tagToprightLinearLayout;

        LinearLayout tagMiddleleftLinearLayout;

        LinearLayout tagMiddlerightLinearLayout;

        LinearLayout tagBottomleftLinearLayout;

        LinearLayout tagBottomrightLinearLayout;

        /**
         * Title views. Their text is the entry title, with the bracketed prefix when live_type is
         * 2.
         */
        TextView titleTopleftTextView;

        TextView titleToprightTextView;

        TextView titleMiddleleftTextView;

        TextView titleMiddlerightTextView;

        TextView titleBottomleftTextView;

        TextView titleBottomrightTextView;

        /**
         * Star tag text views, GONE when the tag is null, empty or "null".
         */
        TextView tagTopleftTextView;

        TextView tagToprightTextView;

        TextView tagMiddleleftTextView;

        TextView tagMiddlerightTextView;

        TextView tagBottomleftTextView;

        TextView tagBottomrightTextView;

        /**
         * On badges, shown for statuses 1 and 5.
         */
        TextView tagTopleftLiveOnTextView;

        TextView tagToprightLiveOnTextView;

        TextView tagMiddleleftLiveOnTextView;

        TextView tagMiddlerightLiveOnTextView;

        TextView tagBottomleftLiveOnTextView;

        TextView tagBottomrightLiveOnTextView;

        /**
         * Online count views, showing StringUtil.formatNum4 of a positive count.
         */
        TextView tagTopleftOnlineNumTextView;

        TextView tagToprightOnlineNumTextView;

        TextView tagMiddleleftOnlineNumTextView;

        TextView tagMiddlerightOnlineNumTextView;

        TextView tagBottomleftOnlineNumTextView;

        TextView tagBottomrightOnlineNumTextView;

        /**
         * Dividers between tag and count, VISIBLE only when both are shown.
         */
        View tagTopleftViewLine;

        View tagToprightViewLine;

        View tagMiddleleftViewLine;

        View tagMiddlerightViewLine;

        View tagBottomleftViewLine;

        View tagBottomrightViewLine;

        /**
         * Playback badges, shown for status 3.
         */
        TextView tagTopleftLivePlaybackTextView;

        TextView tagToprightLivePlaybackTextView;

        TextView tagMiddleleftLivePlaybackTextView;

        TextView tagMiddlerightLivePlaybackTextView;

        TextView tagBottomleftLivePlaybackTextView;

        TextView tagBottomrightLivePlaybackTextView;

        /**
         * Trailer badges, shown for status 2 with start_time_str as their text.
         */
        TextView tagTopleftLiveTrailerTextView;

        TextView tagToprightLiveTrailerTextView;

        TextView tagMiddleleftLiveTrailerTextView;

        TextView tagMiddlerightLiveTrailerTextView;

        TextView tagBottomleftLiveTrailerTextView;

        TextView tagBottomrightLiveTrailerTextView;

        /**
         * Last badges, shown for status 4.
         */
        TextView tagTopleftLiveLastTextView;

        TextView tagToprightLiveLastTextView;

        TextView tagMiddleleftLiveLastTextView;

        TextView tagMiddlerightLiveLastTextView;

        TextView tagBottomleftLiveLastTextView;

        TextView tagBottomrightLiveLastTextView;

        /**
         * Pay icons, VISIBLE when is_pay is 1 and INVISIBLE otherwise.
         */
        ImageView tagTopleftLivePayImageView;

        ImageView tagToprightLivePayImageView;

        ImageView tagMiddleleftLivePayImageView;

        ImageView tagMiddlerightLivePayImageView;

        ImageView tagBottomleftLivePayImageView;

        ImageView tagBottomrightLivePayImageView;
    }
}
