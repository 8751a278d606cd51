/*
 * Binds up to six live entries into a grid of three row layouts with a left and right cell each,
 * and wires the grid's taps. convert sets click handlers on both roots and the bottom bar, sets
 * row and cell visibility from the list size, then fills each occupied cell's image, status tag,
 * paid badge, tag strip and title from its entry. Cell taps send the entry's id to the fragment
 * passed in. The bottom bar starts the more-lives screen with a number chosen by idolLiveType. All
 * state lives in the holder's views, so a rebind changes only what the new call reaches.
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
 * The class keeps no instance state and has only static members, so convert can be called for any
 * adapter position without creating an object. What lasts between calls lives in the holder's
 * views and in the application-wide image loader that convert reaches through
 * IdolApplication.getImageLoader.
 */
public class MainFragmentMainFeedVideoliveNewAdapterHelperTrailer {

    /**
     * This is the log tag for every Logger.LOG call in convert and in the listeners it installs.
     * It is a fixed string literal rather than a value derived from the class, so renaming the
     * class leaves log output and any filters on it unchanged.
     */
    public static final String TAG = "MainFragmentMainFeedVideoliveNewAdapterHelperTrailer";

    /**
     * context serves resources, network checks, image tags and activity starts.
     * mainFragmentMainFeedVideoliveNew receives cell taps and may be null, in which case a
     * connected tap does nothing. Entries are read by index: 0 top-left, 1 top-right, 2
     * middle-left, 3 middle-right, 4 bottom-left, 5 bottom-right. idolLiveType only picks the
     * bottom bar's extra, and is_reload goes unchanged to every image load. No view field used
     * here is null-checked, so the holder must have every view it touches assigned before the
     * call.
     */
    public static void convert(final Context context, final MainFragmentMainFeedVideoliveNew mainFragmentMainFeedVideoliveNew, final ArrayList<IdolLive> idolLiveArrayList, final HomePageVideoTrailerLiveViewHolder viewHolder, final int idolLiveType, boolean is_reload) {
        // Setting a click listener also makes the view clickable, so a tap that lands on the bare
        // root area is handled by this view and only logged. It does not fall through to whatever
        // handler a parent view might have. Removing the listener would change which view receives
        // such taps.
        viewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, ">>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
            }
        });

        // The second root gets the same treatment as the first. Its handler only logs, and its
        // presence is what marks the view as clickable. The cell listeners installed further down
        // are set on child layouts, so taps inside a filled cell reach those listeners instead of
        // this one.
        viewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, ">>>>>++++++rootViewRelativeLayout onClick>>>>>>");
            }
        });

        // The bottom bar's listener captures idolLiveType at bind time. setOnClickListener
        // replaces any earlier listener rather than adding one, so after a holder is rebound with
        // another type, a tap uses the newest type only. The bar's visibility is decided
        // separately below from the list size.
        viewHolder.videoBottomliveRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, ">>>>>++++++videoBottomliveRelativeLayout onClick>>>>>>");
                // 0: trailer, 1: on air, 2: playback
                switch (idolLiveType) {
                    // Type 0 starts MainFoundVideoLiveMore with the int extra idolVideoLiveType
                    // set to 2. The three cases differ only in that number: type 0 gives 2, type 1
                    // gives 1 and type 2 gives 3. The screen's number is therefore not
                    // idolLiveType itself, and changing one mapping means editing just that case's
                    // putInt.
                    case 0: {
                        Logger.LOG(TAG, ">>>>>++++++IdolLive.IDOL_LIVE_MAIN_TYPE_TRAILER>>>>>>");
                        Intent startIntent = new Intent();
                        startIntent.setClass(context, MainFoundVideoLiveMore.class);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                        // Activity, for example an application context. Without the flag, starting
                        // an activity from such a context throws at runtime, so every case sets it
                        // before calling startActivity.
                        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle mBundle = new Bundle();
                        // The key idolVideoLiveType and its int value form the whole message to
                        // the started screen. That screen has to read the same key from its
                        // extras. A change of name or type on this side has to be matched there,
                        // or the value will not be found.
                        mBundle.putInt("idolVideoLiveType", 2);
                        startIntent.putExtras(mBundle);
                        context.startActivity(startIntent);
                    }
                    break;

                    // Type 1 passes 1 through unchanged. Each case wraps its Intent and Bundle in
                    // its own braces, so the local names startIntent and mBundle can be declared
                    // again in every case without clashing.
                    case 1: {
                        Logger.LOG(TAG, ">>>>>++++++IdolLive.IDOL_LIVE_MAIN_TYPE_ON>>>>>>");
                        Intent startIntent = new Intent();
                        startIntent.setClass(context, MainFoundVideoLiveMore.class);
                        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("idolVideoLiveType", 1);
                        startIntent.putExtras(mBundle);
                        context.startActivity(startIntent);
                    }
                    break;

                    // Type 2 sends 3. Each case ends with its own break after the braces. A new
                    // case written without one would fall into the next case and start a second
                    // activity from a single tap.
                    case 2: {
                        Logger.LOG(TAG, ">>>>>++++++IdolLive.IDOL_LIVE_MAIN_TYPE_PLAYBACK>>>>>>");
                        Intent startIntent = new Intent();
                        startIntent.setClass(context, MainFoundVideoLiveMore.class);
                        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("idolVideoLiveType", 3);
                        startIntent.putExtras(mBundle);
                        context.startActivity(startIntent);
                    }
                    break;
                    // Any other idolLiveType, negative values included, lands here. Beyond the log
                    // line the tap then starts no activity at all.
                    default:
                        break;
                }
            }
        });

        // The bottom bar is shown whenever the list holds at least one entry. For a null or empty
        // list it is set to GONE, so it takes no space when the grid has nothing to offer.
        // Example: a list of 1 shows the bar, and a list of 0 collapses it.
        if (idolLiveArrayList != null && idolLiveArrayList.size() >= 1) {
            Logger.LOG(TAG, ">>>>>>++++++idolLiveArrayList.size >= 1+++>>>>>>");
            viewHolder.videoBottomliveRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            Logger.LOG(TAG, ">>>>>>++++++idolLiveArrayList.size < 1+++>>>>>>");
            viewHolder.videoBottomliveRelativeLayout.setVisibility(View.GONE);
        }

        // The six slot references start null. The size ladder below fills only as many slots as
        // there are entries, and each later cell block runs only when its slot is non-null. For a
        // list of 3, slots 0 to 2 fill top-left, top-right and middle-left, and the three
        // remaining blocks are skipped.
        IdolLive idolLiveTopLeft = null;
        IdolLive idolLiveTopRight = null;
        IdolLive idolLiveMiddleLeft = null;
        IdolLive idolLiveMiddleRight = null;
        IdolLive idolLiveBottomLeft = null;
        IdolLive idolLiveBottomRight = null;

        // With six or more entries every row and cell is shown. Only indexes 0 to 5 are ever read,
        // so with 8 entries the seventh and eighth stay in the list but are never displayed
        // anywhere in this grid.
        if (idolLiveArrayList != null && idolLiveArrayList.size() >= 6) {
            Logger.LOG(TAG, ">>>>>>++++++idolLiveArrayList.size >= 6>>>>>>");
            // Row containers and their cells are both set, because a VISIBLE cell inside a GONE
            // row still shows nothing. Every branch of this ladder sets all nine views, three rows
            // and six cells, so none is left in the state an earlier bind gave it.
            viewHolder.videoTopLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.videoTopLeftRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.videoTopRightRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.videoMiddleLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.videoMiddleLeftRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.videoMiddleRightRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.videoBottomLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.videoBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.videoBottomRightRelativeLayout.setVisibility(View.VISIBLE);

// get idolLive by position
            idolLiveTopLeft = idolLiveArrayList.get(0);
            idolLiveTopRight = idolLiveArrayList.get(1);
            idolLiveMiddleLeft = idolLiveArrayList.get(2);
            idolLiveMiddleRight = idolLiveArrayList.get(3);
            idolLiveBottomLeft = idolLiveArrayList.get(4);
            idolLiveBottomRight = idolLiveArrayList.get(5);

        } else if (idolLiveArrayList != null && idolLiveArrayList.size() == 5) {
            // With five entries only the bottom-right cell is hidden. It is INVISIBLE rather than
            // GONE, so it keeps its space in the bottom row and the row is measured as if the cell
            // were still present. No entry is read for slot 5, so its block below does not run.
            Logger.LOG(TAG, ">>>>>>++++++idolLiveArrayList.size == 5>>>>>>");
            viewHolder.videoTopLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.videoTopLeftRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.videoTopRightRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.videoMiddleLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.videoMiddleLeftRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.videoMiddleRightRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.videoBottomLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.videoBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.videoBottomRightRelativeLayout.setVisibility(View.INVISIBLE);

// get idolLive by position
            idolLiveTopLeft = idolLiveArrayList.get(0);
            idolLiveTopRight = idolLiveArrayList.get(1);
            idolLiveMiddleLeft = idolLiveArrayList.get(2);
            idolLiveMiddleRight = idolLiveArrayList.get(3);
            idolLiveBottomLeft = idolLiveArrayList.get(4);

        } else if (idolLiveArrayList != null && idolLiveArrayList.size() == 4) {
            // With four entries the top two rows are filled exactly. The whole bottom row becomes
            // GONE and takes no height. Its two cells are also set INVISIBLE, which keeps the rule
            // that each branch writes all nine views.
            Logger.LOG(TAG, ">>>>>>++++++idolLiveArrayList.size == 4>>>>>>");
            viewHolder.videoTopLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.videoTopLeftRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.videoTopRightRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.videoMiddleLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.videoMiddleLeftRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.videoMiddleRightRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.videoBottomLinearLayout.setVisibility(View.GONE);
            viewHolder.videoBottomLeftRelativeLayout.setVisibility(View.INVISIBLE);
            viewHolder.videoBottomRightRelativeLayout.setVisibility(View.INVISIBLE);

// get idolLive by position
            idolLiveTopLeft = idolLiveArrayList.get(0);
            idolLiveTopRight = idolLiveArrayList.get(1);
            idolLiveMiddleLeft = idolLiveArrayList.get(2);
            idolLiveMiddleRight = idolLiveArrayList.get(3);

        } else if (idolLiveArrayList != null && idolLiveArrayList.size() == 3) {
            // With three entries the middle row shows only its left cell. Middle-right is
            // INVISIBLE, so the left cell keeps the space it would have beside a partner, and the
            // bottom row collapses with GONE.
            Logger.LOG(TAG, ">>>>>>++++++idolLiveArrayList.size == 3>>>>>>");
            viewHolder.videoTopLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.videoTopLeftRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.videoTopRightRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.videoMiddleLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.videoMiddleLeftRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.videoMiddleRightRelativeLayout.setVisibility(View.INVISIBLE);
            viewHolder.videoBottomLinearLayout.setVisibility(View.GONE);
            viewHolder.videoBottomLeftRelativeLayout.setVisibility(View.INVISIBLE);
            viewHolder.videoBottomRightRelativeLayout.setVisibility(View.INVISIBLE);

// get idolLive by position
            idolLiveTopLeft = idolLiveArrayList.get(0);
            idolLiveTopRight = idolLiveArrayList.get(1);
            idolLiveMiddleLeft = idolLiveArrayList.get(2);

        } else if (idolLiveArrayList != null && idolLiveArrayList.size() == 2) {
            // With two entries only the top row is shown. The middle and bottom rows both
            // collapse, and their four cells are INVISIBLE. Only get(0) and get(1) are called, so
            // slots 2 to 5 stay null.
            Logger.LOG(TAG, ">>>>>>++++++idolLiveArrayList.size == 2>>>>>>");
            viewHolder.videoTopLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.videoTopLeftRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.videoTopRightRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.videoMiddleLinearLayout.setVisibility(View.GONE);
            viewHolder.videoMiddleLeftRelativeLayout.setVisibility(View.INVISIBLE);
            viewHolder.videoMiddleRightRelativeLayout.setVisibility(View.INVISIBLE);
            viewHolder.videoBottomLinearLayout.setVisibility(View.GONE);
            viewHolder.videoBottomLeftRelativeLayout.setVisibility(View.INVISIBLE);
            viewHolder.videoBottomRightRelativeLayout.setVisibility(View.INVISIBLE);

// get idolLive by position
            idolLiveTopLeft = idolLiveArrayList.get(0);
            idolLiveTopRight = idolLiveArrayList.get(1);

        } else if (idolLiveArrayList != null && idolLiveArrayList.size() == 1) {
            // With a single entry the top row stays visible with its right cell INVISIBLE, and the
            // other rows are GONE. An INVISIBLE view receives no taps, so a listener left on a
            // hidden cell by an earlier bind cannot fire.
            Logger.LOG(TAG, ">>>>>>++++++idolLiveArrayList.size == 1>>>>>>");
            viewHolder.videoTopLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.videoTopLeftRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.videoTopRightRelativeLayout.setVisibility(View.INVISIBLE);
            viewHolder.videoMiddleLinearLayout.setVisibility(View.GONE);
            viewHolder.videoMiddleLeftRelativeLayout.setVisibility(View.INVISIBLE);
            viewHolder.videoMiddleRightRelativeLayout.setVisibility(View.INVISIBLE);
            viewHolder.videoBottomLinearLayout.setVisibility(View.GONE);
            viewHolder.videoBottomLeftRelativeLayout.setVisibility(View.INVISIBLE);
            viewHolder.videoBottomRightRelativeLayout.setVisibility(View.INVISIBLE);

// get idolLive by position
            idolLiveTopLeft = idolLiveArrayList.get(0);

        } else {
            // This branch is reached only for a null or empty list, since every size of one or
            // more is handled above. No row or cell visibility is written here. All six slots stay
            // null, so every cell block below is skipped.
            Logger.LOG(TAG, ">>>>>>++++++idolLiveArrayList.size error>>>>>>");
        }

        // live_status: 1 on air, 2 trailer, 3 playback, 4 ended, 5 connecting
        // live_type: 1 app live, 2 user live
        if (idolLiveTopLeft != null) {
// set data
            final String _id = idolLiveTopLeft.get_id();
            // _id above is final because the anonymous click listener below captures it. The
            // remaining getters are each called once into locals that the checks below share. The
            // status checks further down call getLive_status again on the entry rather than
            // reading the live_status local.
            String title = idolLiveTopLeft.getTitle();
            int like_num = idolLiveTopLeft.getLike_num();
            int view_num = idolLiveTopLeft.getView_num();
            String comment_num = idolLiveTopLeft.getComment_num();
            int online_num = idolLiveTopLeft.getOnline_num();
            int is_pay = idolLiveTopLeft.getIs_pay();
            int live_status = idolLiveTopLeft.getLive_status();
            String start_time = idolLiveTopLeft.getStart_time();
            String end_time = idolLiveTopLeft.getEnd_time();
            String price = idolLiveTopLeft.getPrice();
            String photoUrl = idolLiveTopLeft.getImg();
            String share_url = idolLiveTopLeft.getShare_url();
            String introduction_url = idolLiveTopLeft.getIntroduction_url();
            String html_text = idolLiveTopLeft.getHtml_text();
            String video_length = idolLiveTopLeft.getVideo_length();
            StarInfoListItem starInfoListItem = idolLiveTopLeft.getStar();
            String star_tag = idolLiveTopLeft.getStar_tag();
            UserInfo userInfo = idolLiveTopLeft.getAuthor();
            int live_type = idolLiveTopLeft.getLive_type();
            String videoid = idolLiveTopLeft.getVideoid();

            String start_time_str = idolLiveTopLeft.getStart_time_str();


            // These lines print each field of the entry. String concatenation renders a null field
            // as the text null, so a missing value can be told from an empty string in the log
            // output.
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
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft img ==" + photoUrl);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft share_url ==" + share_url);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft introduction_url ==" + introduction_url);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft html_text ==" + html_text);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft video_length ==" + video_length);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft starInfoListItem ==" + starInfoListItem);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft star_tag ==" + star_tag);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft author ==" + userInfo);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft live_type ==" + live_type);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft videoid ==" + videoid);

            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopLeft start_time_str ==" + start_time_str);

// set data to UI

            viewHolder.videoTopLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.LOG(TAG, ">>>>>>++++++videoTopLeftRelativeLayout onClick>>>>>>");
                    // A tap first checks the network through IdolUtil.checkNet. With a connection
                    // it calls the fragment's startInitPayLiveDataTask with this entry's _id.
                    // Without one it shows the idol_init_network_error_msg string through
                    // UIHelper.ToastMessage. A null fragment makes a connected tap end silently,
                    // with no message shown.
                    if (IdolUtil.checkNet(context)) {
                        if (mainFragmentMainFeedVideoliveNew != null) {
                            mainFragmentMainFeedVideoliveNew.startInitPayLiveDataTask(_id);
                        }
                    } else {
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }
            });


            // set photo
            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                // A photo URL counts as usable only if it is non-null, non-empty and not the text
                // null in any letter case. A value of NULL or Null is therefore treated like a
                // missing URL and takes the default-image branch at the bottom of this section.
                Logger.LOG(TAG, ">>>>>>++++++ img != null>>>>>>");
                Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);

                if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                    // The factory is created with the loading-default drawable and is then given
                    // that same drawable as its error image. The default and the error image ids
                    // are thus the same resource, so a failed load and a pending one are set up
                    // with one drawable.
                    ImageTagFactory factory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                    factory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    ImageTag imageTag = factory.build(photoUrl, context);
                    // The tag must be set before load is called. The load call receives only the
                    // ImageView, is_reload and a listener, so the URL reaches the loader through
                    // this tag, and the callback below reads it back by casting the view's tag to
                    // ImageTag.
                    viewHolder.videoPhotoTopleftImageView.setTag(imageTag);
                    // 下载图片
                    IdolApplication.getImageLoader().getLoader().load(viewHolder.videoPhotoTopleftImageView, is_reload, new OnImageLoadedListener() {

                        // The callback only logs. Statuses 1 to 4 each add a line named in their
                        // branch, and any other value prints just the generic status line. Nothing
                        // here touches the view, so what is shown after a cached, loaded or failed
                        // result is left to the loader.
                        @Override
                        public void onImageLoaded(ImageView imageView, int status) {
                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                            ImageTag imageTag = (ImageTag) imageView.getTag();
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
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(viewHolder.videoPhotoTopleftImageView), R.drawable.idol_photo_loading_default_black40);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++ img == null>>>>>>");
                // Without a usable URL the cell's image view is handed to cacheResourceImage with
                // the loading-default drawable, wrapped in a new ImageWrapper. The cell therefore
                // gets the default picture rather than keeping whatever image an earlier bind of
                // this holder put there.
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(viewHolder.videoPhotoTopleftImageView), R.drawable.idol_photo_loading_default_black40);
            }
            // set market image

            if (idolLiveTopLeft != null && idolLiveTopLeft.getLive_status() == 2) {
                // For each known status exactly one of the four status tags is VISIBLE. Status 2
                // shows the trailer tag, 5 and 1 both show the on-air tag, 4 shows the ended tag
                // and 3 shows the playback tag. The other three become INVISIBLE rather than GONE,
                // so they keep their layout space.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopLeft live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
                viewHolder.tagTopleftLiveTrailerTextView.setVisibility(View.VISIBLE);
                viewHolder.tagTopleftLiveOnTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagTopleftLiveLastTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagTopleftLivePlaybackTextView.setVisibility(View.INVISIBLE);
                // For a trailer the tag's text is start_time_str. When that string is unusable by
                // the same null-text rule as the URL, the tag is hidden again right after the line
                // above showed it. Both calls happen within one bind, so a trailer without a start
                // time ends up with no status tag.
                if (start_time_str != null && !start_time_str.equalsIgnoreCase("") && !start_time_str.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++start_time_str != null>>>>>>");
                    viewHolder.tagTopleftLiveTrailerTextView.setText(start_time_str);
                    viewHolder.tagTopleftLiveTrailerTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++start_time_str == null>>>>>>");
                    viewHolder.tagTopleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
                }

            } else if (idolLiveTopLeft != null && idolLiveTopLeft.getLive_status() == 5) {
                // Status 5 sets exactly the same four visibilities as status 1 below, so the two
                // statuses cannot be told apart in this cell.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopLeft live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
                viewHolder.tagTopleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagTopleftLiveOnTextView.setVisibility(View.VISIBLE);
                viewHolder.tagTopleftLiveLastTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagTopleftLivePlaybackTextView.setVisibility(View.INVISIBLE);
            } else if (idolLiveTopLeft != null && idolLiveTopLeft.getLive_status() == 1) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopLeft live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
                viewHolder.tagTopleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagTopleftLiveOnTextView.setVisibility(View.VISIBLE);
                viewHolder.tagTopleftLiveLastTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagTopleftLivePlaybackTextView.setVisibility(View.INVISIBLE);
            } else if (idolLiveTopLeft != null && idolLiveTopLeft.getLive_status() == 4) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopLeft live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
                viewHolder.tagTopleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagTopleftLiveOnTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagTopleftLiveLastTextView.setVisibility(View.VISIBLE);
                viewHolder.tagTopleftLivePlaybackTextView.setVisibility(View.INVISIBLE);
            } else if (idolLiveTopLeft != null && idolLiveTopLeft.getLive_status() == 3) {
                Logger.LOG(TAG, ">>>>>>++++++>>>>>>+++++++++++++++idolLiveTopLeft live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
                viewHolder.tagTopleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagTopleftLiveOnTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagTopleftLiveLastTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagTopleftLivePlaybackTextView.setVisibility(View.VISIBLE);
            } else {
                // Any status outside 1 to 5, for example 0 or 6, reaches this branch. It sets none
                // of the four status tags, so they keep whatever visibility they already had on
                // this holder.
                Logger.LOG(TAG, ">>>>>>++++++>>>>>>+++++++++++++++idolLiveTopLeft live_status error>>>>>>");
            }

            // The paid badge shows only when is_pay is exactly 1. Values 0, 2 or any other number
            // hide it with INVISIBLE, so the badge keeps its place in the layout either way.
            if (is_pay == 1) {
                Logger.LOG(TAG, ">>>>>>++++++IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                viewHolder.tagTopleftLivePayImageView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++!IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                viewHolder.tagTopleftLivePayImageView.setVisibility(View.INVISIBLE);
            }
            // set market star_tag
            if (star_tag != null && !star_tag.equalsIgnoreCase("") && !star_tag.equalsIgnoreCase("null")) {
                // The star tag follows the same usable-string rule as the photo URL. When it is
                // missing its view becomes GONE rather than INVISIBLE, so it takes no width in the
                // tag strip.
                Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
                viewHolder.tagTopleftTextView.setText(star_tag);
                viewHolder.tagTopleftTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
                viewHolder.tagTopleftTextView.setVisibility(View.GONE);
            }
            // set market online_num
            if (online_num > 0) {
                Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                // The online count shows only when it is positive, and zero or a negative number
                // hides it with GONE. The result of StringUtil.formatNum4 is concatenated with an
                // empty string, which makes it a String whatever formatNum4 returns and keeps
                // setText away from its int resource-id overload.
                viewHolder.tagTopleftOnlineNumTextView.setText("" + StringUtil.formatNum4(online_num));
                viewHolder.tagTopleftOnlineNumTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
                viewHolder.tagTopleftOnlineNumTextView.setVisibility(View.GONE);
            }


            // The divider and strip visibility depend on both values. With both tag and count
            // present, the divider and strip are VISIBLE. With only one present, the strip is
            // VISIBLE and the divider GONE. With neither, the strip is INVISIBLE. Example: an
            // empty star_tag with online_num 12 gives divider GONE and a strip showing only the
            // count.
            if (star_tag != null && !star_tag.equalsIgnoreCase("") && !star_tag.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
                if (online_num > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                    viewHolder.tagTopleftViewLine.setVisibility(View.VISIBLE);
                    viewHolder.tagTopleftLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tagTopleftViewLine.setVisibility(View.GONE);
                    viewHolder.tagTopleftLinearLayout.setVisibility(View.VISIBLE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
                if (online_num > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                    viewHolder.tagTopleftViewLine.setVisibility(View.GONE);
                    viewHolder.tagTopleftLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tagTopleftViewLine.setVisibility(View.GONE);
                    viewHolder.tagTopleftLinearLayout.setVisibility(View.INVISIBLE);
                }
            }

            // set title
            if (idolLiveTopLeft != null && idolLiveTopLeft.getLive_status() == 2) {
                // Every live_status branch of this title section, the fallback included, applies
                // one and the same rule. A usable title is shown, with the bracketed prefix when
                // live_type is 2, and an unusable title is hidden with GONE. The entry's status
                // therefore never changes what the title reads.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopLeft live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");

                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    // live_type 1 shows the title as it is. Only live_type 2 gets the prefix, and
                    // any other value, 0 or 3 for instance, falls to the last branch and also
                    // shows the title unchanged.
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleTopleftTextView.setText(title);
                        viewHolder.titleTopleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        // The prefix literal already ends in a space, so joining it to the title
                        // needs no separator. Example: a title Concert with live_type 2 displays
                        // as the bracketed prefix, one space, then Concert.
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleTopleftTextView.setText(title_user);
                        viewHolder.titleTopleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleTopleftTextView.setText(title);
                        viewHolder.titleTopleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // GONE rather than INVISIBLE lets the layout take back the title's height when
                    // the entry has no usable title, so the cell shrinks instead of leaving a
                    // blank line.
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleTopleftTextView.setVisibility(View.GONE);
                }
            } else if (idolLiveTopLeft != null && idolLiveTopLeft.getLive_status() == 5) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopLeft live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleTopleftTextView.setText(title);
                        viewHolder.titleTopleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleTopleftTextView.setText(title_user);
                        viewHolder.titleTopleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleTopleftTextView.setText(title);
                        viewHolder.titleTopleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleTopleftTextView.setVisibility(View.GONE);
                }
            } else if (idolLiveTopLeft != null && idolLiveTopLeft.getLive_status() == 1) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopLeft live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleTopleftTextView.setText(title);
                        viewHolder.titleTopleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleTopleftTextView.setText(title_user);
                        viewHolder.titleTopleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleTopleftTextView.setText(title);
                        viewHolder.titleTopleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleTopleftTextView.setVisibility(View.GONE);
                }
            } else if (idolLiveTopLeft != null && idolLiveTopLeft.getLive_status() == 4) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopLeft live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleTopleftTextView.setText(title);
                        viewHolder.titleTopleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleTopleftTextView.setText(title_user);
                        viewHolder.titleTopleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleTopleftTextView.setText(title);
                        viewHolder.titleTopleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleTopleftTextView.setVisibility(View.GONE);
                }
            } else if (idolLiveTopLeft != null && idolLiveTopLeft.getLive_status() == 3) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopLeft live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleTopleftTextView.setText(title);
                        viewHolder.titleTopleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleTopleftTextView.setText(title_user);
                        viewHolder.titleTopleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleTopleftTextView.setText(title);
                        viewHolder.titleTopleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleTopleftTextView.setVisibility(View.GONE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopLeft live_status error>>>>>>");
                // This fallback handles statuses not listed above. It changes no status tag but
                // still sets the title, so a cell with an unexpected status keeps a correct title
                // while its status tags stay as they were.
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleTopleftTextView.setText(title);
                        viewHolder.titleTopleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleTopleftTextView.setText(title_user);
                        viewHolder.titleTopleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleTopleftTextView.setText(title);
                        viewHolder.titleTopleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleTopleftTextView.setVisibility(View.GONE);
                }
            }

        }


        // idolLiveTopRight
        if (idolLiveTopRight != null) {
// set data
            final String _id = idolLiveTopRight.get_id();
            // Slot 1 of the list, read for any list of two or more entries. For a single-entry
            // list idolLiveTopRight stays null, so this whole block is skipped, listener included,
            // and the cell stays INVISIBLE as the size ladder left it.
            String title = idolLiveTopRight.getTitle();
            int like_num = idolLiveTopRight.getLike_num();
            int view_num = idolLiveTopRight.getView_num();
            String comment_num = idolLiveTopRight.getComment_num();
            int online_num = idolLiveTopRight.getOnline_num();
            int is_pay = idolLiveTopRight.getIs_pay();
            int live_status = idolLiveTopRight.getLive_status();
            String start_time = idolLiveTopRight.getStart_time();
            String end_time = idolLiveTopRight.getEnd_time();
            String price = idolLiveTopRight.getPrice();
            String photoUrl = idolLiveTopRight.getImg();
            String share_url = idolLiveTopRight.getShare_url();
            String introduction_url = idolLiveTopRight.getIntroduction_url();
            String html_text = idolLiveTopRight.getHtml_text();
            String video_length = idolLiveTopRight.getVideo_length();
            StarInfoListItem starInfoListItem = idolLiveTopRight.getStar();
            String star_tag = idolLiveTopRight.getStar_tag();
            UserInfo userInfo = idolLiveTopRight.getAuthor();
            int live_type = idolLiveTopRight.getLive_type();
            String videoid = idolLiveTopRight.getVideoid();
            String start_time_str = idolLiveTopRight.getStart_time_str();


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
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight img ==" + photoUrl);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight share_url ==" + share_url);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight introduction_url ==" + introduction_url);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight html_text ==" + html_text);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight video_length ==" + video_length);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight starInfoListItem ==" + starInfoListItem);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight star_tag ==" + star_tag);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight author ==" + userInfo);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight live_type ==" + live_type);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight videoid ==" + videoid);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveTopRight start_time_str ==" + start_time_str);
// set data to UI

            viewHolder.videoTopRightRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.LOG(TAG, ">>>>>>++++++videoTopRightRelativeLayout onClick>>>>>>");
                    // This listener sends idolLiveTopRight's id, not the top-left one. Each block
                    // declares its own final _id inside its own braces, so every cell's listener
                    // captures a different value even though the name is the same.
                    if (IdolUtil.checkNet(context)) {
                        if (mainFragmentMainFeedVideoliveNew != null) {
                            mainFragmentMainFeedVideoliveNew.startInitPayLiveDataTask(_id);
                        }
                    } else {
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }
            });


            // set photo
            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                // From here the image work targets videoPhotoToprightImageView. When this block is
                // copied for a new slot, every view name must be changed, or two entries would
                // load into one view while another view keeps a stale picture.
                Logger.LOG(TAG, ">>>>>>++++++ img != null>>>>>>");
                Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);

                if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                    // A new factory and tag are built on every bind, one per cell, so a full grid
                    // builds six of each. No tag is shared between cells, which keeps each view's
                    // tag pointing at its own URL.
                    ImageTagFactory factory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                    factory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    ImageTag imageTag = factory.build(photoUrl, context);
                    viewHolder.videoPhotoToprightImageView.setTag(imageTag);
                    // 下载图片
                    IdolApplication.getImageLoader().getLoader().load(viewHolder.videoPhotoToprightImageView, is_reload, new OnImageLoadedListener() {

                        @Override
                        public void onImageLoaded(ImageView imageView, int status) {
                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                            ImageTag imageTag = (ImageTag) imageView.getTag();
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
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(viewHolder.videoPhotoToprightImageView), R.drawable.idol_photo_loading_default_black40);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++ img == null>>>>>>");
                // Without a usable URL the top-right view gets the default drawable, the same
                // fallback as every other cell, so a rebind never leaves an old entry's picture in
                // this slot.
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(viewHolder.videoPhotoToprightImageView), R.drawable.idol_photo_loading_default_black40);
            }
            // set market image

            if (idolLiveTopRight != null && idolLiveTopRight.getLive_status() == 2) {
                // Example: status 2 with an empty start_time_str ends with all four top-right
                // status tags INVISIBLE. Status 2 with a non-empty string shows that string in the
                // trailer tag and hides the other three.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
                viewHolder.tagToprightLiveTrailerTextView.setVisibility(View.VISIBLE);
                viewHolder.tagToprightLiveOnTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagToprightLiveLastTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagToprightLivePlaybackTextView.setVisibility(View.INVISIBLE);
                if (start_time_str != null && !start_time_str.equalsIgnoreCase("") && !start_time_str.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++start_time_str != null>>>>>>");
                    viewHolder.tagToprightLiveTrailerTextView.setText(start_time_str);
                    viewHolder.tagToprightLiveTrailerTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++start_time_str == null>>>>>>");
                    viewHolder.tagToprightLiveTrailerTextView.setVisibility(View.INVISIBLE);
                }

            } else if (idolLiveTopRight != null && idolLiveTopRight.getLive_status() == 5) {
                // The tested statuses 2, 5, 1, 4 and 3 are all distinct, so at most one branch of
                // this chain runs. Their order affects only readability, not which tag ends up
                // shown.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
                viewHolder.tagToprightLiveTrailerTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagToprightLiveOnTextView.setVisibility(View.VISIBLE);
                viewHolder.tagToprightLiveLastTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagToprightLivePlaybackTextView.setVisibility(View.INVISIBLE);
            } else if (idolLiveTopRight != null && idolLiveTopRight.getLive_status() == 1) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
                viewHolder.tagToprightLiveTrailerTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagToprightLiveOnTextView.setVisibility(View.VISIBLE);
                viewHolder.tagToprightLiveLastTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagToprightLivePlaybackTextView.setVisibility(View.INVISIBLE);
            } else if (idolLiveTopRight != null && idolLiveTopRight.getLive_status() == 4) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
                viewHolder.tagToprightLiveTrailerTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagToprightLiveOnTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagToprightLiveLastTextView.setVisibility(View.VISIBLE);
                viewHolder.tagToprightLivePlaybackTextView.setVisibility(View.INVISIBLE);
            } else if (idolLiveTopRight != null && idolLiveTopRight.getLive_status() == 3) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
                viewHolder.tagToprightLiveTrailerTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagToprightLiveOnTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagToprightLiveLastTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagToprightLivePlaybackTextView.setVisibility(View.VISIBLE);
            } else {
                // An unlisted status leaves the top-right tags unchanged. Only the title section
                // below still runs for this entry.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status error>>>>>>");
            }

            // The badge shows only for is_pay 1. Because hiding uses INVISIBLE, the other
            // top-right tags do not shift when a free entry follows a paid one on a reused holder.
            if (is_pay == 1) {
                Logger.LOG(TAG, ">>>>>>++++++IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                viewHolder.tagToprightLivePayImageView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++!IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                viewHolder.tagToprightLivePayImageView.setVisibility(View.INVISIBLE);
            }
            // set market star_tag
            if (star_tag != null && !star_tag.equalsIgnoreCase("") && !star_tag.equalsIgnoreCase("null")) {
                // The star tag text is set only on the usable path. When the tag is missing the
                // view is hidden but keeps its old text, which does no harm because nothing shows
                // it.
                Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
                viewHolder.tagToprightTextView.setText(star_tag);
                viewHolder.tagToprightTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
                viewHolder.tagToprightTextView.setVisibility(View.GONE);
            }
            // set market online_num
            if (online_num > 0) {
                Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                // Example: online_num 0 hides the count. online_num 1 shows formatNum4's result
                // for 1, and whatever formatNum4 does to large numbers is the only formatting
                // applied here.
                viewHolder.tagToprightOnlineNumTextView.setText("" + StringUtil.formatNum4(online_num));
                viewHolder.tagToprightOnlineNumTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
                viewHolder.tagToprightOnlineNumTextView.setVisibility(View.GONE);
            }

            // The divider sits between the star tag and the count, so it is VISIBLE only when both
            // are shown. The strip turns INVISIBLE only when both are missing, keeping its space
            // so the cell's layout does not jump.
            if (star_tag != null && !star_tag.equalsIgnoreCase("") && !star_tag.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
                if (online_num > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                    viewHolder.tagToprightViewLine.setVisibility(View.VISIBLE);
                    viewHolder.tagToprightLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tagToprightViewLine.setVisibility(View.GONE);
                    viewHolder.tagToprightLinearLayout.setVisibility(View.VISIBLE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
                if (online_num > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                    viewHolder.tagToprightViewLine.setVisibility(View.GONE);
                    viewHolder.tagToprightLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tagToprightViewLine.setVisibility(View.GONE);
                    viewHolder.tagToprightLinearLayout.setVisibility(View.INVISIBLE);
                }
            }

            // set title
            if (idolLiveTopRight != null && idolLiveTopRight.getLive_status() == 2) {
                // The title rule is the same in every status branch of this section: the prefix is
                // added only for live_type 2, and GONE is used when the title is unusable.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");

                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleToprightTextView.setText(title);
                        viewHolder.titleToprightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        // Only live_type 2 builds the prefixed string. It is a new local on each
                        // pass, and the raw title is left untouched for any later use in this
                        // block.
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleToprightTextView.setText(title_user);
                        viewHolder.titleToprightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleToprightTextView.setText(title);
                        viewHolder.titleToprightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleToprightTextView.setVisibility(View.GONE);
                }
            } else if (idolLiveTopRight != null && idolLiveTopRight.getLive_status() == 5) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleToprightTextView.setText(title);
                        viewHolder.titleToprightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleToprightTextView.setText(title_user);
                        viewHolder.titleToprightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleToprightTextView.setText(title);
                        viewHolder.titleToprightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleToprightTextView.setVisibility(View.GONE);
                }
            } else if (idolLiveTopRight != null && idolLiveTopRight.getLive_status() == 1) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleToprightTextView.setText(title);
                        viewHolder.titleToprightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleToprightTextView.setText(title_user);
                        viewHolder.titleToprightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleToprightTextView.setText(title);
                        viewHolder.titleToprightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleToprightTextView.setVisibility(View.GONE);
                }
            } else if (idolLiveTopRight != null && idolLiveTopRight.getLive_status() == 4) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleToprightTextView.setText(title);
                        viewHolder.titleToprightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleToprightTextView.setText(title_user);
                        viewHolder.titleToprightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleToprightTextView.setText(title);
                        viewHolder.titleToprightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleToprightTextView.setVisibility(View.GONE);
                }
            } else if (idolLiveTopRight != null && idolLiveTopRight.getLive_status() == 3) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleToprightTextView.setText(title);
                        viewHolder.titleToprightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleToprightTextView.setText(title_user);
                        viewHolder.titleToprightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleToprightTextView.setText(title);
                        viewHolder.titleToprightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleToprightTextView.setVisibility(View.GONE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveTopRight live_status error>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleToprightTextView.setText(title);
                        viewHolder.titleToprightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleToprightTextView.setText(title_user);
                        viewHolder.titleToprightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleToprightTextView.setText(title);
                        viewHolder.titleToprightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleToprightTextView.setVisibility(View.GONE);
                }
            }

        }

        //IdolLiveMiddleLeft
        if (idolLiveMiddleLeft != null) {
// set data
            final String _id = idolLiveMiddleLeft.get_id();
            // Slot 2 is read for lists of three or more. Its block runs after the top-row blocks
            // but depends on nothing they set, so the order of the cell blocks could change
            // without changing any result.
            String title = idolLiveMiddleLeft.getTitle();
            int like_num = idolLiveMiddleLeft.getLike_num();
            int view_num = idolLiveMiddleLeft.getView_num();
            String comment_num = idolLiveMiddleLeft.getComment_num();
            int online_num = idolLiveMiddleLeft.getOnline_num();
            int is_pay = idolLiveMiddleLeft.getIs_pay();
            int live_status = idolLiveMiddleLeft.getLive_status();
            String start_time = idolLiveMiddleLeft.getStart_time();
            String end_time = idolLiveMiddleLeft.getEnd_time();
            String price = idolLiveMiddleLeft.getPrice();
            String photoUrl = idolLiveMiddleLeft.getImg();
            String share_url = idolLiveMiddleLeft.getShare_url();
            String introduction_url = idolLiveMiddleLeft.getIntroduction_url();
            String html_text = idolLiveMiddleLeft.getHtml_text();
            String video_length = idolLiveMiddleLeft.getVideo_length();
            StarInfoListItem starInfoListItem = idolLiveMiddleLeft.getStar();
            String star_tag = idolLiveMiddleLeft.getStar_tag();
            UserInfo userInfo = idolLiveMiddleLeft.getAuthor();
            int live_type = idolLiveMiddleLeft.getLive_type();
            String videoid = idolLiveMiddleLeft.getVideoid();
            String start_time_str = idolLiveMiddleLeft.getStart_time_str();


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
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleLeft img ==" + photoUrl);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleLeft share_url ==" + share_url);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleLeft introduction_url ==" + introduction_url);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleLeft html_text ==" + html_text);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft video_length ==" + video_length);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleLeft starInfoListItem ==" + starInfoListItem);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleLeft star_tag ==" + star_tag);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleLeft author ==" + userInfo);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleLeft live_type ==" + live_type);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleLeft videoid ==" + videoid);
// set data to UI

            viewHolder.videoMiddleLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.LOG(TAG, ">>>>>>++++++videoMiddleLeftRelativeLayout onClick>>>>>>");
                    // Tapping the middle-left cell goes through the same network check and
                    // fragment call as the top cells, carrying idolLiveMiddleLeft's id. The
                    // fragment is captured as a final parameter, so it is the one passed to this
                    // bind.
                    if (IdolUtil.checkNet(context)) {
                        if (mainFragmentMainFeedVideoliveNew != null) {
                            mainFragmentMainFeedVideoliveNew.startInitPayLiveDataTask(_id);
                        }
                    } else {
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }
            });

            // set photo
            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                // The photo of slot 2 follows the same rule, with null, empty or the text null in
                // any case sending the view to the default drawable.
                Logger.LOG(TAG, ">>>>>>++++++ img != null>>>>>>");
                Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);

                if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                    // The placeholder and error drawables are the same resource here as in every
                    // cell, so a design change to either means editing all six blocks.
                    ImageTagFactory factory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                    factory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    ImageTag imageTag = factory.build(photoUrl, context);
                    viewHolder.videoPhotoMiddleleftImageView.setTag(imageTag);
                    // 下载图片
                    IdolApplication.getImageLoader().getLoader().load(viewHolder.videoPhotoMiddleleftImageView, is_reload, new OnImageLoadedListener() {

                        @Override
                        public void onImageLoaded(ImageView imageView, int status) {
                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                            ImageTag imageTag = (ImageTag) imageView.getTag();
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
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(viewHolder.videoPhotoMiddleleftImageView), R.drawable.idol_photo_loading_default_black40);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++ img == null>>>>>>");
                // Without a usable URL the middle-left view is reset to the default drawable, so
                // no picture from an earlier bind of this holder remains.
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(viewHolder.videoPhotoMiddleleftImageView), R.drawable.idol_photo_loading_default_black40);
            }
            // set market image

            if (idolLiveMiddleLeft != null && idolLiveMiddleLeft.getLive_status() == 2) {
                // Trailer status shows the trailer tag only when start_time_str is usable.
                // Statuses 5 and 1 share the on-air tag, 4 uses the ended tag and 3 the playback
                // tag.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleLeft live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
                viewHolder.tagMiddleleftLiveTrailerTextView.setVisibility(View.VISIBLE);
                viewHolder.tagMiddleleftLiveOnTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagMiddleleftLiveLastTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagMiddleleftLivePlaybackTextView.setVisibility(View.INVISIBLE);
                // The start time text is shown exactly as the entry provides it. No formatting or
                // parsing happens here, so its format is whatever getStart_time_str returns.
                if (start_time_str != null && !start_time_str.equalsIgnoreCase("") && !start_time_str.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++start_time_str != null>>>>>>");
                    viewHolder.tagMiddleleftLiveTrailerTextView.setText(start_time_str);
                    viewHolder.tagMiddleleftLiveTrailerTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++start_time_str == null>>>>>>");
                    viewHolder.tagMiddleleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
                }
            } else if (idolLiveMiddleLeft != null && idolLiveMiddleLeft.getLive_status() == 5) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleLeft live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
                viewHolder.tagMiddleleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagMiddleleftLiveOnTextView.setVisibility(View.VISIBLE);
                viewHolder.tagMiddleleftLiveLastTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagMiddleleftLivePlaybackTextView.setVisibility(View.INVISIBLE);
            } else if (idolLiveMiddleLeft != null && idolLiveMiddleLeft.getLive_status() == 1) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleLeft live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
                viewHolder.tagMiddleleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagMiddleleftLiveOnTextView.setVisibility(View.VISIBLE);
                viewHolder.tagMiddleleftLiveLastTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagMiddleleftLivePlaybackTextView.setVisibility(View.INVISIBLE);
            } else if (idolLiveMiddleLeft != null && idolLiveMiddleLeft.getLive_status() == 4) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleLeft live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
                viewHolder.tagMiddleleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagMiddleleftLiveOnTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagMiddleleftLiveLastTextView.setVisibility(View.VISIBLE);
                viewHolder.tagMiddleleftLivePlaybackTextView.setVisibility(View.INVISIBLE);
            } else if (idolLiveMiddleLeft != null && idolLiveMiddleLeft.getLive_status() == 3) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleLeft live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
                viewHolder.tagMiddleleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagMiddleleftLiveOnTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagMiddleleftLiveLastTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagMiddleleftLivePlaybackTextView.setVisibility(View.VISIBLE);
            } else {
                // An unlisted status sets none of the four middle-left status tags, so they keep
                // the visibility they already had.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleLeft live_status error>>>>>>");
            }

            // is_pay must equal 1 for the badge to show. Any other number, including 2, counts as
            // not paid.
            if (is_pay == 1) {
                Logger.LOG(TAG, ">>>>>>++++++IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                viewHolder.tagMiddleleftLivePayImageView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++!IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                viewHolder.tagMiddleleftLivePayImageView.setVisibility(View.INVISIBLE);
            }
            // set market star_tag
            if (star_tag != null && !star_tag.equalsIgnoreCase("") && !star_tag.equalsIgnoreCase("null")) {
                // Example: star_tag NULL is treated as missing. The tag view is hidden with GONE,
                // and the divider rule below then works from the online count alone.
                Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
                viewHolder.tagMiddleleftTextView.setText(star_tag);
                viewHolder.tagMiddleleftTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
                viewHolder.tagMiddleleftTextView.setVisibility(View.GONE);
            }
            // set market online_num
            if (online_num > 0) {
                Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                // A positive count is formatted and shown. Zero hides the count view with GONE,
                // which also removes its width from the tag strip.
                viewHolder.tagMiddleleftOnlineNumTextView.setText("" + StringUtil.formatNum4(online_num));
                viewHolder.tagMiddleleftOnlineNumTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
                viewHolder.tagMiddleleftOnlineNumTextView.setVisibility(View.GONE);
            }

            // The strip stays VISIBLE when either part is present and becomes INVISIBLE when both
            // are missing. The divider appears only with both present. Example: a usable tag with
            // online_num 0 gives the tag alone and no divider.
            if (star_tag != null && !star_tag.equalsIgnoreCase("") && !star_tag.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
                if (online_num > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                    viewHolder.tagMiddleleftViewLine.setVisibility(View.VISIBLE);
                    viewHolder.tagMiddleleftLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tagMiddleleftViewLine.setVisibility(View.GONE);
                    viewHolder.tagMiddleleftLinearLayout.setVisibility(View.VISIBLE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
                if (online_num > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                    viewHolder.tagMiddleleftViewLine.setVisibility(View.GONE);
                    viewHolder.tagMiddleleftLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tagMiddleleftViewLine.setVisibility(View.GONE);
                    viewHolder.tagMiddleleftLinearLayout.setVisibility(View.INVISIBLE);
                }
            }

            // set title
            if (idolLiveMiddleLeft != null && idolLiveMiddleLeft.getLive_status() == 2) {
                // The title for slot 2 follows the shared rule. A title of null in any letter case
                // hides the view, and live_type 2 adds the prefix.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleLeft live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");

                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleMiddleleftTextView.setText(title);
                        viewHolder.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        // This is the prefixed title for user-type entries, built fresh on each
                        // bind and written straight to the view.
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleMiddleleftTextView.setText(title_user);
                        viewHolder.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleMiddleleftTextView.setText(title);
                        viewHolder.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleMiddleleftTextView.setVisibility(View.GONE);
                }
            } else if (idolLiveMiddleLeft != null && idolLiveMiddleLeft.getLive_status() == 5) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleLeft live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleMiddleleftTextView.setText(title);
                        viewHolder.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleMiddleleftTextView.setText(title_user);
                        viewHolder.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleMiddleleftTextView.setText(title);
                        viewHolder.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleMiddleleftTextView.setVisibility(View.GONE);
                }
            } else if (idolLiveMiddleLeft != null && idolLiveMiddleLeft.getLive_status() == 1) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleLeft live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleMiddleleftTextView.setText(title);
                        viewHolder.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleMiddleleftTextView.setText(title_user);
                        viewHolder.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleMiddleleftTextView.setText(title);
                        viewHolder.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleMiddleleftTextView.setVisibility(View.GONE);
                }
            } else if (idolLiveMiddleLeft != null && idolLiveMiddleLeft.getLive_status() == 4) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleLeft live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleMiddleleftTextView.setText(title);
                        viewHolder.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleMiddleleftTextView.setText(title_user);
                        viewHolder.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleMiddleleftTextView.setText(title);
                        viewHolder.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleMiddleleftTextView.setVisibility(View.GONE);
                }
            } else if (idolLiveMiddleLeft != null && idolLiveMiddleLeft.getLive_status() == 3) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleLeft live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleMiddleleftTextView.setText(title);
                        viewHolder.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleMiddleleftTextView.setText(title_user);
                        viewHolder.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleMiddleleftTextView.setText(title);
                        viewHolder.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleMiddleleftTextView.setVisibility(View.GONE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status error>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleMiddleleftTextView.setText(title);
                        viewHolder.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleMiddleleftTextView.setText(title_user);
                        viewHolder.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleMiddleleftTextView.setText(title);
                        viewHolder.titleMiddleleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleMiddleleftTextView.setVisibility(View.GONE);
                }
            }

        }

        //IdolLiveMiddleRight
        if (idolLiveMiddleRight != null) {
// set data
            final String _id = idolLiveMiddleRight.get_id();
            // Slot 3 is read for lists of four or more. A four-entry list fills exactly the top
            // two rows, and a size-3 list leaves this slot null and skips the block.
            String title = idolLiveMiddleRight.getTitle();
            int like_num = idolLiveMiddleRight.getLike_num();
            int view_num = idolLiveMiddleRight.getView_num();
            String comment_num = idolLiveMiddleRight.getComment_num();
            int online_num = idolLiveMiddleRight.getOnline_num();
            int is_pay = idolLiveMiddleRight.getIs_pay();
            int live_status = idolLiveMiddleRight.getLive_status();
            String start_time = idolLiveMiddleRight.getStart_time();
            String end_time = idolLiveMiddleRight.getEnd_time();
            String price = idolLiveMiddleRight.getPrice();
            String photoUrl = idolLiveMiddleRight.getImg();
            String share_url = idolLiveMiddleRight.getShare_url();
            String introduction_url = idolLiveMiddleRight.getIntroduction_url();
            String html_text = idolLiveMiddleRight.getHtml_text();
            String video_length = idolLiveMiddleRight.getVideo_length();
            StarInfoListItem starInfoListItem = idolLiveMiddleRight.getStar();
            String star_tag = idolLiveMiddleRight.getStar_tag();
            UserInfo userInfo = idolLiveMiddleRight.getAuthor();
            int live_type = idolLiveMiddleRight.getLive_type();
            String videoid = idolLiveMiddleRight.getVideoid();
            String start_time_str = idolLiveMiddleRight.getStart_time_str();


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
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight img ==" + photoUrl);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight share_url ==" + share_url);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight introduction_url ==" + introduction_url);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight html_text ==" + html_text);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight video_length ==" + video_length);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight starInfoListItem ==" + starInfoListItem);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight star_tag ==" + star_tag);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight author ==" + userInfo);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight live_type ==" + live_type);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight videoid ==" + videoid);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveMiddleRight start_time_str ==" + start_time_str);
// set data to UI

            viewHolder.videoMiddleRightRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.LOG(TAG, ">>>>>>++++++videoMiddleRightRelativeLayout onClick>>>>>>");
                    // The middle-right tap uses the same path as the others: a connected tap calls
                    // startInitPayLiveDataTask with this entry's id, and an offline tap shows the
                    // network toast.
                    if (IdolUtil.checkNet(context)) {
                        if (mainFragmentMainFeedVideoliveNew != null) {
                            mainFragmentMainFeedVideoliveNew.startInitPayLiveDataTask(_id);
                        }
                    } else {
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }
            });

            // set photo
            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                // Image loading for slot 3 follows the same usable-URL rule and the same
                // tag-then-load order as the other cells.
                Logger.LOG(TAG, ">>>>>>++++++ img != null>>>>>>");
                Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);

                if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                    ImageTagFactory factory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                    factory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    ImageTag imageTag = factory.build(photoUrl, context);
                    // The ImageTag is stored on the middle-right view before the load call,
                    // because the load call gets no URL argument of its own.
                    viewHolder.videoPhotoMiddlerightImageView.setTag(imageTag);
                    // 下载图片
                    IdolApplication.getImageLoader().getLoader().load(viewHolder.videoPhotoMiddlerightImageView, is_reload, new OnImageLoadedListener() {

                        @Override
                        public void onImageLoaded(ImageView imageView, int status) {
                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                            ImageTag imageTag = (ImageTag) imageView.getTag();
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
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(viewHolder.videoPhotoMiddlerightImageView), R.drawable.idol_photo_loading_default_black40);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++ img == null>>>>>>");
                // An unusable URL gives the middle-right view the default drawable through
                // cacheResourceImage.
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(viewHolder.videoPhotoMiddlerightImageView), R.drawable.idol_photo_loading_default_black40);
            }
            // set market image

            if (idolLiveMiddleRight != null && idolLiveMiddleRight.getLive_status() == 2) {
                // The trailer branch shows the trailer tag, then keeps it only if start_time_str
                // is usable. The other three tags are INVISIBLE.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleRight live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
                viewHolder.tagMiddlerightLiveTrailerTextView.setVisibility(View.VISIBLE);
                viewHolder.tagMiddlerightLiveOnTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagMiddlerightLiveLastTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagMiddlerightLivePlaybackTextView.setVisibility(View.INVISIBLE);
                // An empty start time, or the text null, turns the trailer tag INVISIBLE, leaving
                // slot 3 with no status tag shown.
                if (start_time_str != null && !start_time_str.equalsIgnoreCase("") && !start_time_str.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++start_time_str != null>>>>>>");
                    viewHolder.tagMiddlerightLiveTrailerTextView.setText(start_time_str);
                    viewHolder.tagMiddlerightLiveTrailerTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++start_time_str == null>>>>>>");
                    viewHolder.tagMiddlerightLiveTrailerTextView.setVisibility(View.INVISIBLE);
                }
            } else if (idolLiveMiddleRight != null && idolLiveMiddleRight.getLive_status() == 5) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleRight live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
                viewHolder.tagMiddlerightLiveTrailerTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagMiddlerightLiveOnTextView.setVisibility(View.VISIBLE);
                viewHolder.tagMiddlerightLiveLastTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagMiddlerightLivePlaybackTextView.setVisibility(View.INVISIBLE);
            } else if (idolLiveMiddleRight != null && idolLiveMiddleRight.getLive_status() == 1) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleRight live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
                viewHolder.tagMiddlerightLiveTrailerTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagMiddlerightLiveOnTextView.setVisibility(View.VISIBLE);
                viewHolder.tagMiddlerightLiveLastTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagMiddlerightLivePlaybackTextView.setVisibility(View.INVISIBLE);
            } else if (idolLiveMiddleRight != null && idolLiveMiddleRight.getLive_status() == 4) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleRight live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
                viewHolder.tagMiddlerightLiveTrailerTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagMiddlerightLiveOnTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagMiddlerightLiveLastTextView.setVisibility(View.VISIBLE);
                viewHolder.tagMiddlerightLivePlaybackTextView.setVisibility(View.INVISIBLE);
            } else if (idolLiveMiddleRight != null && idolLiveMiddleRight.getLive_status() == 3) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleRight live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
                viewHolder.tagMiddlerightLiveTrailerTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagMiddlerightLiveOnTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagMiddlerightLiveLastTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagMiddlerightLivePlaybackTextView.setVisibility(View.VISIBLE);
            } else {
                // Statuses outside 1 to 5 leave the middle-right status tags as they were.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleRight live_status error>>>>>>");
            }

            // The paid badge depends only on is_pay being 1. The entry's price value is not used
            // for this decision.
            if (is_pay == 1) {
                Logger.LOG(TAG, ">>>>>>++++++IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                viewHolder.tagMiddlerightLivePayImageView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++!IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                viewHolder.tagMiddlerightLivePayImageView.setVisibility(View.INVISIBLE);
            }
            // set market star_tag
            if (star_tag != null && !star_tag.equalsIgnoreCase("") && !star_tag.equalsIgnoreCase("null")) {
                // A usable star tag is written and shown. Otherwise the view is GONE, taking no
                // width.
                Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
                viewHolder.tagMiddlerightTextView.setText(star_tag);
                viewHolder.tagMiddlerightTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
                viewHolder.tagMiddlerightTextView.setVisibility(View.GONE);
            }
            // set market online_num
            if (online_num > 0) {
                Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                // The count is shown only when online_num is above zero. formatNum4 produces the
                // displayed text.
                viewHolder.tagMiddlerightOnlineNumTextView.setText("" + StringUtil.formatNum4(online_num));
                viewHolder.tagMiddlerightOnlineNumTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
                viewHolder.tagMiddlerightOnlineNumTextView.setVisibility(View.GONE);
            }

            // The divider needs both tag and count, while the strip needs either one. Example: a
            // missing tag with online_num 5 gives divider GONE and strip VISIBLE. A missing tag
            // with count 0 makes the strip INVISIBLE.
            if (star_tag != null && !star_tag.equalsIgnoreCase("") && !star_tag.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
                if (online_num > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                    viewHolder.tagMiddlerightViewLine.setVisibility(View.VISIBLE);
                    viewHolder.tagMiddlerightLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tagMiddlerightViewLine.setVisibility(View.GONE);
                    viewHolder.tagMiddlerightLinearLayout.setVisibility(View.VISIBLE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
                if (online_num > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                    viewHolder.tagMiddlerightViewLine.setVisibility(View.GONE);
                    viewHolder.tagMiddlerightLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tagMiddlerightViewLine.setVisibility(View.GONE);
                    viewHolder.tagMiddlerightLinearLayout.setVisibility(View.INVISIBLE);
                }
            }

            // set title
            if (idolLiveMiddleRight != null && idolLiveMiddleRight.getLive_status() == 2) {
                // The slot 3 title uses the rule shared by every status branch: unusable means
                // GONE, live_type 2 adds the prefix, and anything else shows the title unchanged.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleRight live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");

                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleMiddlerightTextView.setText(title);
                        viewHolder.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        // The prefix is concatenated in front of the title. It is the same literal
                        // in every slot, so changing it means editing each occurrence.
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleMiddlerightTextView.setText(title_user);
                        viewHolder.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleMiddlerightTextView.setText(title);
                        viewHolder.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleMiddlerightTextView.setVisibility(View.GONE);
                }
            } else if (idolLiveMiddleRight != null && idolLiveMiddleRight.getLive_status() == 5) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleRight live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleMiddlerightTextView.setText(title);
                        viewHolder.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleMiddlerightTextView.setText(title_user);
                        viewHolder.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleMiddlerightTextView.setText(title);
                        viewHolder.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleMiddlerightTextView.setVisibility(View.GONE);
                }
            } else if (idolLiveMiddleRight != null && idolLiveMiddleRight.getLive_status() == 1) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleRight live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleMiddlerightTextView.setText(title);
                        viewHolder.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleMiddlerightTextView.setText(title_user);
                        viewHolder.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleMiddlerightTextView.setText(title);
                        viewHolder.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleMiddlerightTextView.setVisibility(View.GONE);
                }
            } else if (idolLiveMiddleRight != null && idolLiveMiddleRight.getLive_status() == 4) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleRight live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleMiddlerightTextView.setText(title);
                        viewHolder.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleMiddlerightTextView.setText(title_user);
                        viewHolder.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleMiddlerightTextView.setText(title);
                        viewHolder.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleMiddlerightTextView.setVisibility(View.GONE);
                }
            } else if (idolLiveMiddleRight != null && idolLiveMiddleRight.getLive_status() == 3) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleRight live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleMiddlerightTextView.setText(title);
                        viewHolder.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleMiddlerightTextView.setText(title_user);
                        viewHolder.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleMiddlerightTextView.setText(title);
                        viewHolder.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleMiddlerightTextView.setVisibility(View.GONE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveMiddleRight live_status error>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleMiddlerightTextView.setText(title);
                        viewHolder.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleMiddlerightTextView.setText(title_user);
                        viewHolder.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleMiddlerightTextView.setText(title);
                        viewHolder.titleMiddlerightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleMiddlerightTextView.setVisibility(View.GONE);
                }
            }

        }

        //IdolLiveBottomLeft
        if (idolLiveBottomLeft != null) {
// set data
            final String _id = idolLiveBottomLeft.get_id();
            // Slot 4 is read only for lists of five or more. With exactly five entries it is the
            // last cell filled, and the bottom-right cell beside it stays INVISIBLE.
            String title = idolLiveBottomLeft.getTitle();
            int like_num = idolLiveBottomLeft.getLike_num();
            int view_num = idolLiveBottomLeft.getView_num();
            String comment_num = idolLiveBottomLeft.getComment_num();
            int online_num = idolLiveBottomLeft.getOnline_num();
            int is_pay = idolLiveBottomLeft.getIs_pay();
            int live_status = idolLiveBottomLeft.getLive_status();
            String start_time = idolLiveBottomLeft.getStart_time();
            String end_time = idolLiveBottomLeft.getEnd_time();
            String price = idolLiveBottomLeft.getPrice();
            String photoUrl = idolLiveBottomLeft.getImg();
            String share_url = idolLiveBottomLeft.getShare_url();
            String introduction_url = idolLiveBottomLeft.getIntroduction_url();
            String html_text = idolLiveBottomLeft.getHtml_text();
            String video_length = idolLiveBottomLeft.getVideo_length();
            StarInfoListItem starInfoListItem = idolLiveBottomLeft.getStar();
            String star_tag = idolLiveBottomLeft.getStar_tag();
            UserInfo userInfo = idolLiveBottomLeft.getAuthor();
            int live_type = idolLiveBottomLeft.getLive_type();
            String videoid = idolLiveBottomLeft.getVideoid();
            String start_time_str = idolLiveBottomLeft.getStart_time_str();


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
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft img ==" + photoUrl);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft share_url ==" + share_url);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft introduction_url ==" + introduction_url);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft html_text ==" + html_text);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft video_length ==" + video_length);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft starInfoListItem ==" + starInfoListItem);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft star_tag ==" + star_tag);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft author ==" + userInfo);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft live_type ==" + live_type);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomLeft videoid ==" + videoid);


// set data to UI

            viewHolder.videoBottomLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.LOG(TAG, ">>>>>>++++++videoBottomLeftRelativeLayout onClick>>>>>>");
                    // The bottom-left tap follows the shared path: a network check, then the
                    // fragment call with this entry's id, or the error toast when there is no
                    // connection.
                    if (IdolUtil.checkNet(context)) {
                        if (mainFragmentMainFeedVideoliveNew != null) {
                            mainFragmentMainFeedVideoliveNew.startInitPayLiveDataTask(_id);
                        }
                    } else {
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }
            });
            // set photo
            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                // The bottom-left photo applies the same usable-URL test before any loader call is
                // made.
                Logger.LOG(TAG, ">>>>>>++++++ img != null>>>>>>");
                Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);

                if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                    ImageTagFactory factory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                    factory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    ImageTag imageTag = factory.build(photoUrl, context);
                    // The tag is set on videoPhotoBottomleftImageView just before the load, which
                    // is the order every cell keeps.
                    viewHolder.videoPhotoBottomleftImageView.setTag(imageTag);
                    // 下载图片
                    IdolApplication.getImageLoader().getLoader().load(viewHolder.videoPhotoBottomleftImageView, is_reload, new OnImageLoadedListener() {

                        @Override
                        public void onImageLoaded(ImageView imageView, int status) {
                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                            ImageTag imageTag = (ImageTag) imageView.getTag();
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
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(viewHolder.videoPhotoBottomleftImageView), R.drawable.idol_photo_loading_default_black40);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++ img == null>>>>>>");
                // With no usable URL the bottom-left view is set to the default drawable.
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(viewHolder.videoPhotoBottomleftImageView), R.drawable.idol_photo_loading_default_black40);
            }
            // set market image

            if (idolLiveBottomLeft != null && idolLiveBottomLeft.getLive_status() == 2) {
                // For slot 4, status 2 shows the trailer tag with the start time, 5 and 1 show the
                // on-air tag, 4 shows the ended tag and 3 the playback tag.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
                viewHolder.tagBottomleftLiveTrailerTextView.setVisibility(View.VISIBLE);
                viewHolder.tagBottomleftLiveOnTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagBottomleftLiveLastTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagBottomleftLivePlaybackTextView.setVisibility(View.INVISIBLE);
                if (start_time_str != null && !start_time_str.equalsIgnoreCase("") && !start_time_str.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++start_time_str != null>>>>>>");
                    viewHolder.tagBottomleftLiveTrailerTextView.setText(start_time_str);
                    viewHolder.tagBottomleftLiveTrailerTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++start_time_str == null>>>>>>");
                    viewHolder.tagBottomleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
                }
            } else if (idolLiveBottomLeft != null && idolLiveBottomLeft.getLive_status() == 5) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
                viewHolder.tagBottomleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagBottomleftLiveOnTextView.setVisibility(View.VISIBLE);
                viewHolder.tagBottomleftLiveLastTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagBottomleftLivePlaybackTextView.setVisibility(View.INVISIBLE);
            } else if (idolLiveBottomLeft != null && idolLiveBottomLeft.getLive_status() == 1) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
                viewHolder.tagBottomleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagBottomleftLiveOnTextView.setVisibility(View.VISIBLE);
                viewHolder.tagBottomleftLiveLastTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagBottomleftLivePlaybackTextView.setVisibility(View.INVISIBLE);
            } else if (idolLiveBottomLeft != null && idolLiveBottomLeft.getLive_status() == 4) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
                viewHolder.tagBottomleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagBottomleftLiveOnTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagBottomleftLiveLastTextView.setVisibility(View.VISIBLE);
                viewHolder.tagBottomleftLivePlaybackTextView.setVisibility(View.INVISIBLE);
            } else if (idolLiveBottomLeft != null && idolLiveBottomLeft.getLive_status() == 3) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
                viewHolder.tagBottomleftLiveTrailerTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagBottomleftLiveOnTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagBottomleftLiveLastTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagBottomleftLivePlaybackTextView.setVisibility(View.VISIBLE);
            } else {
                // An unlisted status sets none of the bottom-left status tags.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status error>>>>>>");
            }

            // Only is_pay 1 makes the bottom-left badge VISIBLE. Other values hide it with
            // INVISIBLE.
            if (is_pay == 1) {
                Logger.LOG(TAG, ">>>>>>++++++IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                viewHolder.tagBottomleftLivePayImageView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++!IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                viewHolder.tagBottomleftLivePayImageView.setVisibility(View.INVISIBLE);
            }
            // set market star_tag
            if (star_tag != null && !star_tag.equalsIgnoreCase("") && !star_tag.equalsIgnoreCase("null")) {
                // A usable star tag is shown in the bottom-left strip. A missing one is GONE.
                Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
                viewHolder.tagBottomleftTextView.setText(star_tag);
                viewHolder.tagBottomleftTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
                viewHolder.tagBottomleftTextView.setVisibility(View.GONE);
            }
            // set market online_num
            if (online_num > 0) {
                Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                // Positive counts only: for example online_num 3 shows formatNum4's text for 3,
                // and online_num 0 hides the count.
                viewHolder.tagBottomleftOnlineNumTextView.setText("" + StringUtil.formatNum4(online_num));
                viewHolder.tagBottomleftOnlineNumTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++online_num ==0>>>");
                viewHolder.tagBottomleftOnlineNumTextView.setVisibility(View.GONE);
            }

            // Same combination table as the other cells: both parts present show the divider, one
            // part shows the strip alone, and none leaves the strip INVISIBLE with its space kept.
            if (star_tag != null && !star_tag.equalsIgnoreCase("") && !star_tag.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
                if (online_num > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                    viewHolder.tagBottomleftViewLine.setVisibility(View.VISIBLE);
                    viewHolder.tagBottomleftLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tagBottomleftViewLine.setVisibility(View.GONE);
                    viewHolder.tagBottomleftLinearLayout.setVisibility(View.VISIBLE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
                if (online_num > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                    viewHolder.tagBottomleftViewLine.setVisibility(View.GONE);
                    viewHolder.tagBottomleftLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tagBottomleftViewLine.setVisibility(View.GONE);
                    viewHolder.tagBottomleftLinearLayout.setVisibility(View.INVISIBLE);
                }
            }

            // set title
            if (idolLiveBottomLeft != null && idolLiveBottomLeft.getLive_status() == 2) {
                // The slot 4 title branches are identical across statuses, so only the title's
                // usability and live_type decide what this text view shows.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleBottomleftTextView.setText(title);
                        viewHolder.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        // The prefixed title for live_type 2 in the bottom-left cell uses the same
                        // literal as every other slot.
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleBottomleftTextView.setText(title_user);
                        viewHolder.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleBottomleftTextView.setText(title);
                        viewHolder.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleBottomleftTextView.setVisibility(View.GONE);
                }
            } else if (idolLiveBottomLeft != null && idolLiveBottomLeft.getLive_status() == 5) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleBottomleftTextView.setText(title);
                        viewHolder.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleBottomleftTextView.setText(title_user);
                        viewHolder.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleBottomleftTextView.setText(title);
                        viewHolder.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleBottomleftTextView.setVisibility(View.GONE);
                }
            } else if (idolLiveBottomLeft != null && idolLiveBottomLeft.getLive_status() == 1) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleBottomleftTextView.setText(title);
                        viewHolder.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleBottomleftTextView.setText(title_user);
                        viewHolder.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleBottomleftTextView.setText(title);
                        viewHolder.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleBottomleftTextView.setVisibility(View.GONE);
                }
            } else if (idolLiveBottomLeft != null && idolLiveBottomLeft.getLive_status() == 4) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleBottomleftTextView.setText(title);
                        viewHolder.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleBottomleftTextView.setText(title_user);
                        viewHolder.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleBottomleftTextView.setText(title);
                        viewHolder.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleBottomleftTextView.setVisibility(View.GONE);
                }
            } else if (idolLiveBottomLeft != null && idolLiveBottomLeft.getLive_status() == 3) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleBottomleftTextView.setText(title);
                        viewHolder.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleBottomleftTextView.setText(title_user);
                        viewHolder.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleBottomleftTextView.setText(title);
                        viewHolder.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleBottomleftTextView.setVisibility(View.GONE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomLeft live_status error>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleBottomleftTextView.setText(title);
                        viewHolder.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleBottomleftTextView.setText(title_user);
                        viewHolder.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleBottomleftTextView.setText(title);
                        viewHolder.titleBottomleftTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleBottomleftTextView.setVisibility(View.GONE);
                }
            }

        }

        //IdolLiveBottomRight
        if (idolLiveBottomRight != null) {
// set data
            final String _id = idolLiveBottomRight.get_id();
            // Slot 5 is read only when the list has six or more entries, so this is the one cell
            // that needs a full grid. For five entries or fewer, this block is skipped and the
            // cell stays INVISIBLE.
            String title = idolLiveBottomRight.getTitle();
            int like_num = idolLiveBottomRight.getLike_num();
            int view_num = idolLiveBottomRight.getView_num();
            String comment_num = idolLiveBottomRight.getComment_num();
            int online_num = idolLiveBottomRight.getOnline_num();
            int is_pay = idolLiveBottomRight.getIs_pay();
            int live_status = idolLiveBottomRight.getLive_status();
            String start_time = idolLiveBottomRight.getStart_time();
            String end_time = idolLiveBottomRight.getEnd_time();
            String price = idolLiveBottomRight.getPrice();
            String photoUrl = idolLiveBottomRight.getImg();
            String share_url = idolLiveBottomRight.getShare_url();
            String introduction_url = idolLiveBottomRight.getIntroduction_url();
            String html_text = idolLiveBottomRight.getHtml_text();
            String video_length = idolLiveBottomRight.getVideo_length();
            StarInfoListItem starInfoListItem = idolLiveBottomRight.getStar();
            String star_tag = idolLiveBottomRight.getStar_tag();
            UserInfo userInfo = idolLiveBottomRight.getAuthor();
            int live_type = idolLiveBottomRight.getLive_type();
            String videoid = idolLiveBottomRight.getVideoid();
            String start_time_str = idolLiveBottomRight.getStart_time_str();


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
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight img ==" + photoUrl);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight share_url ==" + share_url);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight introduction_url ==" + introduction_url);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight html_text ==" + html_text);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight video_length ==" + video_length);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight starInfoListItem ==" + starInfoListItem);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight star_tag ==" + star_tag);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight author ==" + userInfo);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight live_type ==" + live_type);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight videoid ==" + videoid);
            Logger.LOG(TAG, ">>>>>>+++++idolLiveBottomRight start_time_str ==" + start_time_str);

// set data to UI

            viewHolder.videoBottomRightRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.LOG(TAG, ">>>>>>++++++videoBottomRightRelativeLayout onClick>>>>>>");
                    // The bottom-right tap follows the same network check and fragment call as the
                    // other cells, carrying idolLiveBottomRight's id.
                    if (IdolUtil.checkNet(context)) {
                        if (mainFragmentMainFeedVideoliveNew != null) {
                            mainFragmentMainFeedVideoliveNew.startInitPayLiveDataTask(_id);
                        }
                    } else {
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }
            });
            // set photo
            if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                // The bottom-right photo uses the same usable-URL test, with NULL in any case
                // counting as missing.
                Logger.LOG(TAG, ">>>>>>++++++ img != null>>>>>>");
                Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);

                if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                    ImageTagFactory factory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                    factory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    ImageTag imageTag = factory.build(photoUrl, context);
                    // The ImageTag goes on videoPhotoBottomrightImageView before loading, so the
                    // loader and the callback both find the URL on the view.
                    viewHolder.videoPhotoBottomrightImageView.setTag(imageTag);
                    // 下载图片
                    IdolApplication.getImageLoader().getLoader().load(viewHolder.videoPhotoBottomrightImageView, is_reload, new OnImageLoadedListener() {

                        @Override
                        public void onImageLoaded(ImageView imageView, int status) {
                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                            ImageTag imageTag = (ImageTag) imageView.getTag();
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
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(viewHolder.videoPhotoBottomrightImageView), R.drawable.idol_photo_loading_default_black40);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++ img == null>>>>>>");
                // An unusable URL resets the bottom-right image to the default drawable.
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(viewHolder.videoPhotoBottomrightImageView), R.drawable.idol_photo_loading_default_black40);
            }
            // set market image

            if (idolLiveBottomRight != null && idolLiveBottomRight.getLive_status() == 2) {
                // Status drives the bottom-right tags as in the other cells, with the trailer tag
                // showing start_time_str only when that string is usable.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
                viewHolder.tagBottomrightLiveTrailerTextView.setVisibility(View.VISIBLE);
                viewHolder.tagBottomrightLiveOnTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagBottomrightLiveLastTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagBottomrightLivePlaybackTextView.setVisibility(View.INVISIBLE);
                if (start_time_str != null && !start_time_str.equalsIgnoreCase("") && !start_time_str.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++start_time_str != null>>>>>>");
                    viewHolder.tagBottomrightLiveTrailerTextView.setText(start_time_str);
                    viewHolder.tagBottomrightLiveTrailerTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++start_time_str == null>>>>>>");
                    viewHolder.tagBottomrightLiveTrailerTextView.setVisibility(View.INVISIBLE);
                }
            } else if (idolLiveBottomRight != null && idolLiveBottomRight.getLive_status() == 5) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
                viewHolder.tagBottomrightLiveTrailerTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagBottomrightLiveOnTextView.setVisibility(View.VISIBLE);
                viewHolder.tagBottomrightLiveLastTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagBottomrightLivePlaybackTextView.setVisibility(View.INVISIBLE);
            } else if (idolLiveBottomRight != null && idolLiveBottomRight.getLive_status() == 1) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
                viewHolder.tagBottomrightLiveTrailerTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagBottomrightLiveOnTextView.setVisibility(View.VISIBLE);
                viewHolder.tagBottomrightLiveLastTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagBottomrightLivePlaybackTextView.setVisibility(View.INVISIBLE);
            } else if (idolLiveBottomRight != null && idolLiveBottomRight.getLive_status() == 4) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
                viewHolder.tagBottomrightLiveTrailerTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagBottomrightLiveOnTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagBottomrightLiveLastTextView.setVisibility(View.VISIBLE);
                viewHolder.tagBottomrightLivePlaybackTextView.setVisibility(View.INVISIBLE);
            } else if (idolLiveBottomRight != null && idolLiveBottomRight.getLive_status() == 3) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
                viewHolder.tagBottomrightLiveTrailerTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagBottomrightLiveOnTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagBottomrightLiveLastTextView.setVisibility(View.INVISIBLE);
                viewHolder.tagBottomrightLivePlaybackTextView.setVisibility(View.VISIBLE);
            } else {
                // Statuses other than 1 to 5 leave the bottom-right status tags untouched.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status error>>>>>>");
            }

            // The bottom-right badge shows only for is_pay 1 and is INVISIBLE for any other value.
            if (is_pay == 1) {
                Logger.LOG(TAG, ">>>>>>++++++IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                viewHolder.tagBottomrightLivePayImageView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++!IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                viewHolder.tagBottomrightLivePayImageView.setVisibility(View.INVISIBLE);
            }
            // set market star_tag
            if (star_tag != null && !star_tag.equalsIgnoreCase("") && !star_tag.equalsIgnoreCase("null")) {
                // A usable star tag is written to the bottom-right strip. A missing one is GONE.
                Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
                viewHolder.tagBottomrightTextView.setText(star_tag);
                viewHolder.tagBottomrightTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
                viewHolder.tagBottomrightTextView.setVisibility(View.GONE);
            }
            // set market online_num
            if (online_num > 0) {
                Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                // The count is shown for positive online_num only, formatted through formatNum4
                // and converted to a String.
                viewHolder.tagBottomrightOnlineNumTextView.setText("" + StringUtil.formatNum4(online_num));
                viewHolder.tagBottomrightOnlineNumTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++online_num ==0>>>");
                viewHolder.tagBottomrightOnlineNumTextView.setVisibility(View.GONE);
            }

            // The divider is shown only when tag and count are both present. The strip goes
            // INVISIBLE only when both are missing.
            if (star_tag != null && !star_tag.equalsIgnoreCase("") && !star_tag.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
                if (online_num > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                    viewHolder.tagBottomrightViewLine.setVisibility(View.VISIBLE);
                    viewHolder.tagBottomrightLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tagBottomrightViewLine.setVisibility(View.GONE);
                    viewHolder.tagBottomrightLinearLayout.setVisibility(View.VISIBLE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
                if (online_num > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++online_num >0>>>");
                    viewHolder.tagBottomrightViewLine.setVisibility(View.GONE);
                    viewHolder.tagBottomrightLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tagBottomrightViewLine.setVisibility(View.GONE);
                    viewHolder.tagBottomrightLinearLayout.setVisibility(View.INVISIBLE);
                }
            }

            // set title
            if (idolLiveBottomRight != null && idolLiveBottomRight.getLive_status() == 2) {
                // The bottom-right title follows the shared rule in every status branch: GONE when
                // unusable, and prefixed for live_type 2.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleBottomrightTextView.setText(title);
                        viewHolder.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        // This is the bracketed prefix plus the title for live_type 2 entries in
                        // the last cell.
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleBottomrightTextView.setText(title_user);
                        viewHolder.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleBottomrightTextView.setText(title);
                        viewHolder.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleBottomrightTextView.setVisibility(View.GONE);
                }
            } else if (idolLiveBottomRight != null && idolLiveBottomRight.getLive_status() == 5) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleBottomrightTextView.setText(title);
                        viewHolder.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleBottomrightTextView.setText(title_user);
                        viewHolder.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleBottomrightTextView.setText(title);
                        viewHolder.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleBottomrightTextView.setVisibility(View.GONE);
                }
            } else if (idolLiveBottomRight != null && idolLiveBottomRight.getLive_status() == 1) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleBottomrightTextView.setText(title);
                        viewHolder.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleBottomrightTextView.setText(title_user);
                        viewHolder.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleBottomrightTextView.setText(title);
                        viewHolder.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleBottomrightTextView.setVisibility(View.GONE);
                }
            } else if (idolLiveBottomRight != null && idolLiveBottomRight.getLive_status() == 4) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleBottomrightTextView.setText(title);
                        viewHolder.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleBottomrightTextView.setText(title_user);
                        viewHolder.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleBottomrightTextView.setText(title);
                        viewHolder.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleBottomrightTextView.setVisibility(View.GONE);
                }
            } else if (idolLiveBottomRight != null && idolLiveBottomRight.getLive_status() == 3) {
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleBottomrightTextView.setText(title);
                        viewHolder.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleBottomrightTextView.setText(title_user);
                        viewHolder.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleBottomrightTextView.setText(title);
                        viewHolder.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleBottomrightTextView.setVisibility(View.GONE);
                }
            } else {
                // This fallback covers statuses the chain does not list. It still sets the
                // bottom-right title exactly as the other branches do.
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLiveBottomRight live_status error>>>>>>");
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    if (live_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                        viewHolder.titleBottomrightTextView.setText(title);
                        viewHolder.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    } else if (live_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                        String title_user = "[饭拍] " + title;
                        viewHolder.titleBottomrightTextView.setText(title_user);
                        viewHolder.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                        viewHolder.titleBottomrightTextView.setText(title);
                        viewHolder.titleBottomrightTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    viewHolder.titleBottomrightTextView.setVisibility(View.GONE);
                }
            }

        }

    }

    // View holder that stores references to the layout, tag, title and video views of a trailer live item.
    public static class HomePageVideoTrailerLiveViewHolder {

        /**
         * Fields are package-private, so only classes in this package can fill or read them. Each
         * stays null until assigned, so a view never looked up fails only when first used.
         */
        //根视图 布局
        LinearLayout rootViewLinearLayout;

        //根视图 布局
        RelativeLayout rootViewRelativeLayout;

        //顶端视图 线性布局
        LinearLayout videoTopLinearLayout;

        //顶端左侧视图 相对布局
        RelativeLayout videoTopLeftRelativeLayout;

        //顶端左侧视图 图片
        ImageView videoPhotoTopleftImageView;

        RelativeLayout tagTypeTopleftRelativeLayout;

        //顶端左侧视图 类型标签
        TextView tagTopleftTextView;

        //顶端左侧标签 线性布局
        LinearLayout tagTopleftLinearLayout;

        //顶端左侧标签 在线人数
        TextView tagTopleftOnlineNumTextView;

        //顶端左侧标签 预告片
        TextView tagTopleftLiveTrailerTextView;

        //顶端左侧标签 在直播
        TextView tagTopleftLiveOnTextView;

        //顶端左侧标签 回放
        TextView tagTopleftLivePlaybackTextView;

        //顶端左侧标签 结束
        TextView tagTopleftLiveLastTextView;

        //顶端左侧标签 付费
        ImageView tagTopleftLivePayImageView;

        //顶端左侧视图 分割线
        View tagTopleftViewLine;

        //顶端左侧标题
        TextView titleTopleftTextView;

        //顶端右侧视图
        RelativeLayout videoTopRightRelativeLayout;

        //顶端右侧视图 图片
        ImageView videoPhotoToprightImageView;

        RelativeLayout tagTypeToprightRelativeLayout;

        //顶端右侧视图 类型标签
        TextView tagToprightTextView;

        //顶端右侧标签 线性布局
        LinearLayout tagToprightLinearLayout;

        //顶端右侧标签 在线人数
        TextView tagToprightOnlineNumTextView;

        //顶端右侧标签 预告片
        TextView tagToprightLiveTrailerTextView;

        //顶端右侧标签 在直播
        TextView tagToprightLiveOnTextView;

        //顶端右侧标签 回放
        TextView tagToprightLivePlaybackTextView;

        //顶端右侧标签 结束
        TextView tagToprightLiveLastTextView;

        //顶端右侧标签 付费
        ImageView tagToprightLivePayImageView;

        //顶端右侧视图 分割线
        View tagToprightViewLine;

        //顶端右侧标题
        TextView titleToprightTextView;

        //中间视图 线性布局
        LinearLayout videoMiddleLinearLayout;

        //中间左侧视图 相对布局
        RelativeLayout videoMiddleLeftRelativeLayout;

        //中间左侧视图 图片
        ImageView videoPhotoMiddleleftImageView;

        RelativeLayout tagTypeMiddleleftRelativeLayout;

        //中间左侧视图 类型标签
        TextView tagMiddleleftTextView;

        //中间左侧标签 线性布局
        LinearLayout tagMiddleleftLinearLayout;

        //中间左侧标签 在线人数
        TextView tagMiddleleftOnlineNumTextView;

        //中间左侧标签 预告片
        TextView tagMiddleleftLiveTrailerTextView;

        //中间左侧标签 在直播
        TextView tagMiddleleftLiveOnTextView;

        //中间左侧标签 回放
        TextView tagMiddleleftLivePlaybackTextView;

        //中间左侧标签 结束
        TextView tagMiddleleftLiveLastTextView;

        //中间左侧标签 付费
        ImageView tagMiddleleftLivePayImageView;

        //中间左侧视图 分割线
        View tagMiddleleftViewLine;

        //中间左侧标题
        TextView titleMiddleleftTextView;

        //中间右侧视图 相对布局
        RelativeLayout videoMiddleRightRelativeLayout;

        //中间右侧视图 图片
        ImageView videoPhotoMiddlerightImageView;

        RelativeLayout tagTypeMiddlerightRelativeLayout;

        //中间右侧视图 类型标签
        TextView tagMiddlerightTextView;

        //中间右侧标签 线性布局
        LinearLayout tagMiddlerightLinearLayout;

        //中间右侧标签 在线人数
        TextView tagMiddlerightOnlineNumTextView;

        //中间右侧标签 预告片
        TextView tagMiddlerightLiveTrailerTextView;

        //中间右侧标签 在直播
        TextView tagMiddlerightLiveOnTextView;

        //中间右侧标签 回放
        TextView tagMiddlerightLivePlaybackTextView;

        //中间右侧标签 结束
        TextView tagMiddlerightLiveLastTextView;

        //中间右侧标签 付费
        ImageView tagMiddlerightLivePayImageView;

        //中间右侧视图 分割线
        View tagMiddlerightViewLine;

        //中间右侧标题
        TextView titleMiddlerightTextView;

        //底部视图 线性布局
        LinearLayout videoBottomLinearLayout;

        //底部左侧视图 相对布局
        RelativeLayout videoBottomLeftRelativeLayout;

        //底部左侧视图图片
        ImageView videoPhotoBottomleftImageView;

        RelativeLayout tagTypeBottomleftRelativeLayout;

        //底部左侧视图 类型标签
        TextView tagBottomleftTextView;

        //底部左侧标签 线性布局
        LinearLayout tagBottomleftLinearLayout;

        //底部左侧标签 在线人数
        TextView tagBottomleftOnlineNumTextView;

        //底部左侧标签 预告片
        TextView tagBottomleftLiveTrailerTextView;

        //底部左侧标签 在直播
        TextView tagBottomleftLiveOnTextView;

        //底部左侧标签 回放
        TextView tagBottomleftLivePlaybackTextView;

        //底部左侧标签 结束
        TextView tagBottomleftLiveLastTextView;

        //底部左侧标签 付费
        ImageView tagBottomleftLivePayImageView;

        //底部左侧视图 分割线
        View tagBottomleftViewLine;

        /**
         * The bottom-right slot alone adds these live-specific views ahead of its usual set, so
         * code that treats all slots alike has to handle it separately.
         */
        //底部右侧图片 线性布局
        LinearLayout videoLiveLinearLayout;

        //底部右侧标题 视图根节点
        RelativeLayout videoTitleliveRelativeLayout;

        //底部右侧视图 直播相对布局
        RelativeLayout videoBottomRightRelativeLayout;

        //底部右侧视图图片
        ImageView videoPhotoBottomrightImageView;

        /**
         * This is the bar that convert shows for any non-empty list and sets GONE for a null or
         * empty one. Its click listener, set at the start of convert, opens the more-lives screen
         * with the extra chosen by idolLiveType.
         */
        RelativeLayout videoBottomliveRelativeLayout;

        //底部右侧标签 直播标签文本框
        TextView videoBottomliveTextView;

        //底部右侧标题 视图
        ImageView videoTitleliveImageView;

        RelativeLayout tagTypeBottomrightRelativeLayout;

        //底部右侧视图 类型标签
        TextView tagBottomrightTextView;

        //底部右侧标签 线性布局
        LinearLayout tagBottomrightLinearLayout;

        //底部右侧标签 在线人数
        TextView tagBottomrightOnlineNumTextView;

        //底部右侧标签 预告片
        TextView tagBottomrightLiveTrailerTextView;

        //底部右侧标签 在直播
        TextView tagBottomrightLiveOnTextView;

        //底部右侧标签 回放
        TextView tagBottomrightLivePlaybackTextView;

        //底部右侧标签 结束
        TextView tagBottomrightLiveLastTextView;

        //底部右侧标签 付费
        ImageView tagBottomrightLivePayImageView;

        //底部右侧视图 分割线
        View tagBottomrightViewLine;

        /**
         * Both bottom titles sit here at the end instead of inside their slots, so the bottom-left
         * block above has no title field.
         */
        //底部左视图侧标题
        TextView titleBottomleftTextView;

        //底部右侧视图标题
        TextView titleBottomrightTextView;
    }

}
