/*
 * Binds one games card of a discovery list: a header row and a two-by-two grid of up to four game
 * tiles, filled from a MainFoundGame. convert works in a fixed order. It sets the header's
 * visibility and click, takes the first four list entries as slots and shows or hides the rows and
 * tiles, and sizes all four image views. It then fills the title, summary and image of each filled
 * slot and finally attaches the tile click listeners. A tile whose image load starts reports a
 * showcase-show event, and a tile tap reports a showcase-click event before opening
 * BrowserActivity. No state is kept between calls except what convert writes into the passed view
 * holder.
 */
package com.ixrivex.android.activity.maintab.fragment.found;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.apis.bean.IdolGame;
import com.ixrivex.android.apis.bean.MainFoundGame;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Only static members, so there is no instance state; callers pass in everything through convert,
 * and the card's data is reached later only through the listener closures it creates.
 */
public class MainFragmentMainFoundNewListAdapterHelperGame {

    /**
     * Log tag used by every Logger call in this class, including those inside the click and image
     * listeners.
     */
    public static final String TAG = "MainFragmentMainFoundNewListAdapterHelperGame";


    /**
     * Slot codes sent as the tab_discovery_showcase_position value of both analytics events.
     * Top-left is 1, top-right 2, bottom-left 3 and bottom-right 4, matching the order in which
     * list entries 0 to 3 fill the grid.
     */
    private static final int ADV_SHOW_TOP_LEFT = 1;
    private static final int ADV_SHOW_TOP_RIGHT = 2;
    private static final int ADV_SHOW_BOTTOM_LEFT = 3;
    private static final int ADV_SHOW_BOTTOM_RIGHT = 4;


    /**
     * Holds the views of one card. convert reads its fields without null checks, so each field it
     * touches must be bound before the call. Because convert overwrites visibility, text and
     * listeners on every call, one holder can be reused for different data.
     */
    public static class MainFoundGameViewHolder {


        /**
         * The two root containers are not read or written by convert.
         */
        LinearLayout rootViewLinearLayout;
        RelativeLayout rootViewRelativeLayout;

        /**
         * Header group. convert uses only the RelativeLayout, which is always made visible and
         * receives the "more" click; the image and text views inside keep whatever the layout
         * gives them.
         */
        RelativeLayout foundGameTitleRelativeLayout;
        ImageView foundGameTitleImageView;
        TextView foundGameTitleTextView;
        ImageView foundGameTitleRightImageView;
        TextView foundGameTitleRightTextView;
        RelativeLayout foundGameTitleRightRelativeLayout;

        /**
         * Container for both grid rows. It is hidden as a whole when the list is null or empty,
         * before the per-row visibility is decided.
         */
        LinearLayout foundGameLinearLayout;
        /**
         * Top row, holding the first two slots (list entries 0 and 1). It is shown whenever at
         * least one entry exists.
         */
        LinearLayout foundGameTopLinearLayout;
        /**
         * Each tile has four parts. The RelativeLayout is the click target and carries the tile's
         * visibility; the ImageView gets the fixed ad size and the loaded picture; the two
         * TextViews show the title and summary.
         */
        RelativeLayout foundGameTopLeftRelativeLayout;
        ImageView foundGameTopLeftImageView;
        TextView foundGameTopLeftTextView;
        TextView foundGameTopLeftDescTextView;
        RelativeLayout foundGameTopRightRelativeLayout;
        ImageView foundGameTopRightImageView;
        TextView foundGameTopRightTextView;
        TextView foundGameTopRightDescTextView;

        /**
         * Bottom row, holding list entries 2 and 3. It is GONE unless the list has at least three
         * entries, so a one- or two-game card shows a single row.
         */
        LinearLayout foundGameBottomLinearLayout;
        RelativeLayout foundGameBottomLeftRelativeLayout;
        ImageView foundGameBottomLeftImageView;
        TextView foundGameBottomLeftTextView;
        TextView foundGameBottomLeftDescTextView;
        RelativeLayout foundGameBottomRightRelativeLayout;
        ImageView foundGameBottomRightImageView;
        TextView foundGameBottomRightTextView;
        TextView foundGameBottomRightDescTextView;


    }

    /**
     * Fills the holder from idolGamepromote, which may be null; viewHolder must not be null.
     * context is used only to build image tags, while every activity launch uses the application
     * context. advWidth and advHeight are written into the layout params of all four image views.
     * photoCache is passed unchanged to the image loader for each load.
     */
    public static void convert(Context context, final MainFoundGame idolGamepromote, final MainFoundGameViewHolder viewHolder, int advWidth, int advHeight, boolean photoCache) {

        // These log lines only trace the inputs and have no effect on binding.
        Logger.LOG(TAG, ">>>>>>++++++convert >>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++convert idolGamepromote>>>>>>" + idolGamepromote);
        Logger.LOG(TAG, ">>>>>>++++++convert width>>>>>>" + advWidth);
        Logger.LOG(TAG, ">>>>>>++++++convert height>>>>>>" + advHeight);
        // The header is made VISIBLE in both branches, so a card with a null or empty list still
        // shows its header and "more" entry. Only the grid container depends on the list: for
        // example, a null promote or a zero-length list gives a visible header and a GONE grid.
        if (idolGamepromote != null && idolGamepromote.getList() != null && idolGamepromote.getList().length > 0) {
            viewHolder.foundGameTitleRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.foundGameLinearLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.foundGameTitleRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.foundGameLinearLayout.setVisibility(View.GONE);

        }
        // url and the list are copied into final locals so the anonymous listeners can capture
        // them. A null promote leaves both null, which the header click and the slot cascade below
        // both handle.
        final String url = idolGamepromote != null ? idolGamepromote.getUrl() : null;
        final IdolGame[] idolGameItemArrayList = idolGamepromote != null ? idolGamepromote.getList() : null;
        Logger.LOG(TAG, ">>>>>>++++++convert url>>>>>>" + url);
        Logger.LOG(TAG, ">>>>>>++++++convert idolGameItemArrayList>>>>>>" + idolGameItemArrayList);
        // A new listener is set on every call, replacing the one from any earlier binding, so a
        // reused holder always opens the URL of the card it currently shows.
        viewHolder.foundGameTitleRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, ">>>>>>+++++foundGameTitleRelativeLayout onClick>>>>>>");
                Logger.LOG(TAG, ">>>>>>++++++foundGameTitleRelativeLayout onClick idolGamepromote>>>>>>" + String.valueOf(idolGamepromote));
                // Offline taps only show a toast; neither the report nor the navigation happens.
                if (IdolUtil.checkNet(IdolApplication.getContext())) {
                    try {
                        // The "more" event carries an empty parameter map. Any exception from
                        // reporting is printed and swallowed, so the browser still opens when
                        // reporting fails.
                        Map<String, String> map = new HashMap<String, String>();
                        ReportApi.mtaRequst(map, "tab_discovery_games_more");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Falls back to the fixed game-center index page when the card URL is null,
                    // empty, or the literal text "null" in any letter case. Any other value is
                    // opened unchanged in the else branch.
                    if (url == null || url.equalsIgnoreCase("") || url.equalsIgnoreCase("null")) {
                        Intent intent = new Intent();
                        intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
                        /**在非Activity上下文如果不添加FLAG_ACTIVITY_NEW_TASK,则崩溃*/
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("url", "https://games.example/game_center/index.html");
                        IdolApplication.getContext().startActivity(intent);

                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++foundGameTitleRelativeLayout onClick url>>>>>>" + url);

                        Intent intent = new Intent();
                        intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
                        /**在非Activity上下文如果不添加FLAG_ACTIVITY_NEW_TASK,则崩溃*/
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("url", url);
                        IdolApplication.getContext().startActivity(intent);
                    }
                } else {
                    // The shared network-error string is shown as a toast; the same message
                    // appears in each tile listener's offline branch.
                    String networkError = IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg);
                    UIHelper.ToastMessage(IdolApplication.getContext(), networkError);
                }
            }
        });


        // Each slot stays null unless the cascade below fills it. Null slots skip text and image
        // binding, and their listeners capture null.
        IdolGame idolGameTopleft = null;
        IdolGame idolGameTopright = null;
        IdolGame idolGameBottomleft = null;
        IdolGame idolGameBottomright = null;
        // The branches test length from four downward, and each takes entries in order, 0 to
        // top-left through 3 to bottom-right; entries past index 3 are never shown. Any length of
        // four or more shows all four tiles. For example, a list of six games binds entries 0 to 3
        // and ignores 4 and 5.
        if (idolGameItemArrayList != null && idolGameItemArrayList.length >= 4) {
            idolGameTopleft = idolGameItemArrayList[0];
            idolGameTopright = idolGameItemArrayList[1];
            idolGameBottomleft = idolGameItemArrayList[2];
            idolGameBottomright = idolGameItemArrayList[3];

            viewHolder.foundGameTopLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.foundGameBottomLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.foundGameTopLeftRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.foundGameTopRightRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.foundGameBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.foundGameBottomRightRelativeLayout.setVisibility(View.VISIBLE);

        } else if (idolGameItemArrayList != null && idolGameItemArrayList.length >= 3) {
            idolGameTopleft = idolGameItemArrayList[0];
            idolGameTopright = idolGameItemArrayList[1];
            idolGameBottomleft = idolGameItemArrayList[2];

            viewHolder.foundGameTopLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.foundGameBottomLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.foundGameTopLeftRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.foundGameTopRightRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.foundGameBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.foundGameBottomRightRelativeLayout.setVisibility(View.INVISIBLE);

        } else if (idolGameItemArrayList != null && idolGameItemArrayList.length >= 2) {
            idolGameTopleft = idolGameItemArrayList[0];
            idolGameTopright = idolGameItemArrayList[1];
            viewHolder.foundGameTopLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.foundGameBottomLinearLayout.setVisibility(View.GONE);
            viewHolder.foundGameTopLeftRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.foundGameTopRightRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.foundGameBottomLeftRelativeLayout.setVisibility(View.GONE);
            viewHolder.foundGameBottomRightRelativeLayout.setVisibility(View.GONE);

        } else if (idolGameItemArrayList != null && idolGameItemArrayList.length >= 1) {
            idolGameTopleft = idolGameItemArrayList[0];
            viewHolder.foundGameTopLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.foundGameBottomLinearLayout.setVisibility(View.GONE);
            viewHolder.foundGameTopLeftRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.foundGameTopRightRelativeLayout.setVisibility(View.INVISIBLE);
            viewHolder.foundGameBottomLeftRelativeLayout.setVisibility(View.GONE);
            viewHolder.foundGameBottomRightRelativeLayout.setVisibility(View.GONE);

        } else {
            viewHolder.foundGameTopLinearLayout.setVisibility(View.GONE);
            viewHolder.foundGameBottomLinearLayout.setVisibility(View.GONE);
            viewHolder.foundGameTopLeftRelativeLayout.setVisibility(View.GONE);
            viewHolder.foundGameTopRightRelativeLayout.setVisibility(View.GONE);
            viewHolder.foundGameBottomLeftRelativeLayout.setVisibility(View.GONE);
            viewHolder.foundGameBottomRightRelativeLayout.setVisibility(View.GONE);

        }
        Logger.LOG(TAG, ">>>>>>++++++idolGameTopleft ==" + idolGameTopleft);
        Logger.LOG(TAG, ">>>>>>++++++idolGameTopright ==" + idolGameTopright);
        Logger.LOG(TAG, ">>>>>>++++++idolGameBottomleft ==" + idolGameBottomleft);
        Logger.LOG(TAG, ">>>>>>++++++idolGameBottomright ==" + idolGameBottomright);



        // All four image views are resized whatever the slot count, so hidden tiles also get the
        // size. When getLayoutParams returns null, as it can before a view has layout params, the
        // size is not applied and only a log line records it.
        ViewGroup.LayoutParams linearLayoutTopLeftParam = viewHolder.foundGameTopLeftImageView.getLayoutParams();
        if (linearLayoutTopLeftParam != null) {
            Logger.LOG(TAG, ">>>>>++++++linearLayoutTopLeftParam != null>>>>");
            linearLayoutTopLeftParam.width = advWidth;
            linearLayoutTopLeftParam.height = advHeight;
            viewHolder.foundGameTopLeftImageView.setLayoutParams(linearLayoutTopLeftParam);
        } else {
            Logger.LOG(TAG, ">>>>>++++++linearLayoutTopLeftParam == null>>>>");
        }

        // Same sizing for the top-right image view, with the same advWidth by advHeight pair.
        ViewGroup.LayoutParams linearLayoutTopRightParam = viewHolder.foundGameTopRightImageView.getLayoutParams();
        if (linearLayoutTopRightParam != null) {
            Logger.LOG(TAG, ">>>>>++++++linearLayoutTopRightParam != null>>>>");
            linearLayoutTopRightParam.width = advWidth;
            linearLayoutTopRightParam.height = advHeight;
            viewHolder.foundGameTopRightImageView.setLayoutParams(linearLayoutTopRightParam);
        } else {
            Logger.LOG(TAG, ">>>>>++++++linearLayoutTopRightParam == null>>>>");
        }

        // Same sizing for the bottom-left image view.
        ViewGroup.LayoutParams linearLayoutBottomLeftParam = viewHolder.foundGameBottomLeftImageView.getLayoutParams();
        if (linearLayoutBottomLeftParam != null) {
            Logger.LOG(TAG, ">>>>>++++++linearLayoutBottomLeftParam != null>>>>");
            linearLayoutBottomLeftParam.width = advWidth;
            linearLayoutBottomLeftParam.height = advHeight;
            viewHolder.foundGameBottomLeftImageView.setLayoutParams(linearLayoutBottomLeftParam);
        } else {
            Logger.LOG(TAG, ">>>>>++++++linearLayoutBottomLeftParam == null>>>>");
        }

        // Same sizing for the bottom-right image view, applied even when that tile is INVISIBLE or
        // GONE.
        ViewGroup.LayoutParams linearLayoutBottomRightParam = viewHolder.foundGameBottomRightImageView.getLayoutParams();
        if (linearLayoutBottomRightParam != null) {
            Logger.LOG(TAG, ">>>>>++++++linearLayoutBottomRightParam != null>>>>");
            linearLayoutBottomRightParam.width = advWidth;
            linearLayoutBottomRightParam.height = advHeight;
            viewHolder.foundGameBottomRightImageView.setLayoutParams(linearLayoutBottomRightParam);
        } else {
            Logger.LOG(TAG, ">>>>>++++++linearLayoutBottomRightParam == null>>>>");
        }

        // Top-left binding runs only when slot 0 was filled. A null slot leaves the tile's text
        // and image views unchanged, but the cascade above has already hidden that tile.
        String photoUrlTopLeft = null;
        String titleTopLeft = null;
        String descTopLeft = null;
        if (idolGameTopleft != null) {
            titleTopLeft = idolGameTopleft.getTitle();
            descTopLeft = idolGameTopleft.getSummary();
            photoUrlTopLeft = idolGameTopleft.getImg_upload();

            // An empty title makes the TextView INVISIBLE rather than GONE, so its line keeps its
            // height. The old text is not cleared, only hidden, and setText runs only on the
            // non-empty path.
            if (!IdolUtil.isEmpty(titleTopLeft)) {
                viewHolder.foundGameTopLeftTextView.setText(titleTopLeft);
                viewHolder.foundGameTopLeftTextView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.foundGameTopLeftTextView.setVisibility(View.INVISIBLE);
            }

            // Same rule for the summary line: INVISIBLE when empty, so the tile height does not
            // change between games with and without a summary.
            if (!IdolUtil.isEmpty(descTopLeft)) {
                viewHolder.foundGameTopLeftDescTextView.setText(descTopLeft);
                viewHolder.foundGameTopLeftDescTextView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.foundGameTopLeftDescTextView.setVisibility(View.INVISIBLE);
            }


            // The outer IdolUtil.isEmpty check and the inner one both gate the load; the inner one
            // also rejects the literal "null". A URL that passes the outer check but equals "null"
            // shows the placeholder drawable. A URL that fails the outer check does nothing, so
            // the image view keeps whatever it showed before.
            if (!IdolUtil.isEmpty(photoUrlTopLeft)) {
                if (photoUrlTopLeft != null && !photoUrlTopLeft.equalsIgnoreCase("") && !photoUrlTopLeft.equalsIgnoreCase("null")) {

                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");

                    // One drawable serves as both the loading placeholder and the error image.
                    // load receives only the view, so the URL reaches the loader only through the
                    // ImageTag stored with setTag. The tag must therefore be set before load is
                    // called.
                    ImageTagFactory imagetagfactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                    imagetagfactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    ImageTag tag = imagetagfactory.build(photoUrlTopLeft, context);
                    viewHolder.foundGameTopLeftImageView.setTag(tag);
                    // The callback only logs. Status 1 to 4 are logged under the DEFAULT, CACHED,
                    // LOADED and LOADED_FAIL labels, and any other status is logged only as its
                    // number; nothing in the UI changes here.
                    IdolApplication.getImageLoader().getLoader().load(viewHolder.foundGameTopLeftImageView, photoCache, new OnImageLoadedListener() {
                        @Override
                        public void onImageLoaded(ImageView imgView, int status) {
                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                            // The cast relies on the tag set just before load; any other tag type
                            // on this view would throw a ClassCastException inside the callback.
                            ImageTag mImageTag = (ImageTag) imgView.getTag();
                            Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + mImageTag.getUrl());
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
                    // The show event fires only after an image load has started, so a tile with a
                    // missing or "null" image URL never reports being shown. It fires again on
                    // every convert call, so each rebinding of the same card reports again with
                    // position 1.
                    initUpTabDiscoveryGameShowcaseShow(idolGameTopleft, ADV_SHOW_TOP_LEFT);
                } else {
                    // Reached only for the literal "null" text, since the outer check already
                    // passed; the placeholder drawable is set through cacheResourceImage instead
                    // of a network load.
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(viewHolder.foundGameTopLeftImageView), R.drawable.idol_photo_loading_default_black40);
                }
            }
        }

        // Top-right binding follows the same steps as top-left for slot 1. It runs only when the
        // list has at least two entries.
        String photoUrlTopRight = null;
        String titleTopRight = null;
        String descTopRight = null;
        if (idolGameTopright != null) {
            titleTopRight = idolGameTopright.getTitle();
            descTopRight = idolGameTopright.getSummary();
            photoUrlTopRight = idolGameTopright.getImg_upload();

            // Empty title gives INVISIBLE; the old text stays in the view but is not displayed.
            if (!IdolUtil.isEmpty(titleTopRight)) {
                viewHolder.foundGameTopRightTextView.setText(titleTopRight);
                viewHolder.foundGameTopRightTextView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.foundGameTopRightTextView.setVisibility(View.INVISIBLE);
            }

            // Empty summary gives INVISIBLE, keeping the tile's layout height stable.
            if (!IdolUtil.isEmpty(descTopRight)) {
                viewHolder.foundGameTopRightDescTextView.setText(descTopRight);
                viewHolder.foundGameTopRightDescTextView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.foundGameTopRightDescTextView.setVisibility(View.INVISIBLE);
            }

            // Load gate for slot 1: a real URL is loaded, the literal "null" gets the placeholder,
            // and an empty value leaves the previous image.
            if (!IdolUtil.isEmpty(photoUrlTopRight)) {
                if (photoUrlTopRight != null && !photoUrlTopRight.equalsIgnoreCase("") && !photoUrlTopRight.equalsIgnoreCase("null")) {

                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");

                    // Builds the tag that carries this slot's URL to the loader; the placeholder
                    // and the error image are the same drawable.
                    ImageTagFactory imagetagfactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                    imagetagfactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    ImageTag tag = imagetagfactory.build(photoUrlTopRight, context);
                    viewHolder.foundGameTopRightImageView.setTag(tag);
                    // The callback only logs the status and the tagged URL, as in the top-left
                    // tile.
                    IdolApplication.getImageLoader().getLoader().load(viewHolder.foundGameTopRightImageView, photoCache, new OnImageLoadedListener() {
                        @Override
                        public void onImageLoaded(ImageView imgView, int status) {
                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                            ImageTag mImageTag = (ImageTag) imgView.getTag();
                            Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + mImageTag.getUrl());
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
                    // Reports a show for position 2 whenever this slot's image load is started.
                    initUpTabDiscoveryGameShowcaseShow(idolGameTopright, ADV_SHOW_TOP_RIGHT);
                } else {
                    // Placeholder path for a top-right URL equal to "null".
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(viewHolder.foundGameTopRightImageView), R.drawable.idol_photo_loading_default_black40);
                }
            }
        }


        // Bottom-left binding for slot 2. It runs only when the list has at least three entries,
        // the case in which the bottom row becomes visible.
        String photoUrlBottomLeft = null;
        String titleBottomLeft = null;
        String descBottomLeft = null;
        if (idolGameBottomleft != null) {
            titleBottomLeft = idolGameBottomleft.getTitle();
            descBottomLeft = idolGameBottomleft.getSummary();
            photoUrlBottomLeft = idolGameBottomleft.getImg_upload();

            // The title follows the same INVISIBLE-when-empty rule as the top tiles.
            if (!IdolUtil.isEmpty(titleBottomLeft)) {
                viewHolder.foundGameBottomLeftTextView.setText(titleBottomLeft);
                viewHolder.foundGameBottomLeftTextView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.foundGameBottomLeftTextView.setVisibility(View.INVISIBLE);
            }

            // The summary follows the same INVISIBLE-when-empty rule.
            if (!IdolUtil.isEmpty(descBottomLeft)) {
                viewHolder.foundGameBottomLeftDescTextView.setText(descBottomLeft);
                viewHolder.foundGameBottomLeftDescTextView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.foundGameBottomLeftDescTextView.setVisibility(View.INVISIBLE);
            }

            // Load gate for slot 2 with the same three outcomes: load, placeholder, or untouched.
            if (!IdolUtil.isEmpty(photoUrlBottomLeft)) {
                if (photoUrlBottomLeft != null && !photoUrlBottomLeft.equalsIgnoreCase("") && !photoUrlBottomLeft.equalsIgnoreCase("null")) {

                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");

                    // The tag built here is the only place the loader finds the bottom-left URL.
                    ImageTagFactory imagetagfactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                    imagetagfactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    ImageTag tag = imagetagfactory.build(photoUrlBottomLeft, context);
                    viewHolder.foundGameBottomLeftImageView.setTag(tag);
                    // The listener only logs, so a failed load shows the error drawable configured
                    // on the factory and nothing else.
                    IdolApplication.getImageLoader().getLoader().load(viewHolder.foundGameBottomLeftImageView, photoCache, new OnImageLoadedListener() {
                        @Override
                        public void onImageLoaded(ImageView imgView, int status) {
                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                            ImageTag mImageTag = (ImageTag) imgView.getTag();
                            Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + mImageTag.getUrl());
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
                    // Reports a show for position 3 each time this image load starts.
                    initUpTabDiscoveryGameShowcaseShow(idolGameBottomleft, ADV_SHOW_BOTTOM_LEFT);
                } else {
                    // Placeholder path for a bottom-left URL equal to "null".
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(viewHolder.foundGameBottomLeftImageView), R.drawable.idol_photo_loading_default_black40);
                }
            }
        }

        // Bottom-right binding for slot 3. It runs only when the list has four or more entries;
        // with exactly three the slot stays null and the tile stays INVISIBLE.
        String photoUrlBottomRight = null;
        String titleBottomRight = null;
        String descBottomRight = null;
        if (idolGameBottomright != null) {
            titleBottomRight = idolGameBottomright.getTitle();
            descBottomRight = idolGameBottomright.getSummary();
            photoUrlBottomRight = idolGameBottomright.getImg_upload();

            // The title is hidden with INVISIBLE when empty.
            if (!IdolUtil.isEmpty(titleBottomRight)) {
                viewHolder.foundGameBottomRightTextView.setText(titleBottomRight);
                viewHolder.foundGameBottomRightTextView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.foundGameBottomRightTextView.setVisibility(View.INVISIBLE);
            }

            // The summary is hidden with INVISIBLE when empty.
            if (!IdolUtil.isEmpty(descBottomRight)) {
                viewHolder.foundGameBottomRightDescTextView.setText(descBottomRight);
                viewHolder.foundGameBottomRightDescTextView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.foundGameBottomRightDescTextView.setVisibility(View.INVISIBLE);
            }

            // Load gate for slot 3, with the same rules as the other tiles.
            if (!IdolUtil.isEmpty(photoUrlBottomRight)) {
                if (photoUrlBottomRight != null && !photoUrlBottomRight.equalsIgnoreCase("") && !photoUrlBottomRight.equalsIgnoreCase("null")) {

                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");

                    // Builds the tag for the last tile; placeholder and error image are again the
                    // same drawable.
                    ImageTagFactory imagetagfactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                    imagetagfactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    ImageTag tag = imagetagfactory.build(photoUrlBottomRight, context);
                    viewHolder.foundGameBottomRightImageView.setTag(tag);
                    // The callback only logs its status and the URL read back from the tag.
                    IdolApplication.getImageLoader().getLoader().load(viewHolder.foundGameBottomRightImageView, photoCache, new OnImageLoadedListener() {
                        @Override
                        public void onImageLoaded(ImageView imgView, int status) {
                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                            ImageTag mImageTag = (ImageTag) imgView.getTag();
                            Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + mImageTag.getUrl());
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
                    // Reports a show for position 4 each time this image load starts.
                    initUpTabDiscoveryGameShowcaseShow(idolGameBottomright, ADV_SHOW_BOTTOM_RIGHT);
                } else {
                    // Placeholder path for a bottom-right URL equal to "null".
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(viewHolder.foundGameBottomRightImageView), R.drawable.idol_photo_loading_default_black40);
                }
            }
        }


        // The slot variable is reassigned in the cascade above, so a final copy is needed for the
        // listener to capture it. It can be null when the list is short.
        final IdolGame finalIdolGameTopleft = idolGameTopleft;
        // Top-left tap. Unlike the other three tiles, the click is reported only when the network
        // check passes. Navigation then uses entry 0 read again from idolGamepromote at tap time,
        // not the captured slot variable, so a change to the list after binding changes where the
        // tap leads.
        viewHolder.foundGameTopLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, ">>>>>>++++++foundGameTopLeftRelativeLayout onClick ==");
                if (IdolUtil.checkNet(IdolApplication.getContext())) {
                    initUpTabDiscoveryGameShowcaseClick(finalIdolGameTopleft, ADV_SHOW_TOP_LEFT);
                    if (idolGamepromote != null && idolGamepromote.getList() != null && idolGamepromote.getList().length >= 0) {
                        IdolGame idolGame = idolGamepromote.getList()[0];
                        Logger.LOG(TAG, ">>>>>>++++++idolGame ==" + idolGame);

                        if (idolGame != null) {
                            Logger.LOG(TAG, ">>>>>>++++++idolGame !=null>>>>>>");
                            // An h5_flag of 1 opens the game's cps_address directly in
                            // BrowserActivity. If that address is null, empty or "null", the tap
                            // does nothing beyond the report.
                            if (idolGame != null && idolGame.getH5_flag() == 1) {

                                if (idolGame != null && idolGame.getCps_address() != null && !idolGame.getCps_address().equalsIgnoreCase("null") && !idolGame.getCps_address().equalsIgnoreCase("")) {
                                    Logger.LOG(TAG, ">>>>>>++++++idolGame.getCps_address ==" + idolGame.getCps_address());
                                    Intent intent = new Intent();
                                    intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                    /**在非Activity上下文如果不添加FLAG_ACTIVITY_NEW_TASK,则崩溃*/
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("url", idolGame.getCps_address());
                                    IdolApplication.getContext().startActivity(intent);
                                }
                            } else {
                                // Any other flag maps cps_address to a status through
                                // IdolUtil.getStatusByUrl and opens the game detail page with the
                                // game's gid. Only status 5 uses download_style=2; statuses 0 to 4
                                // all use download_style=1, and any other status opens nothing.
                                // For example, gid 42 with status 5 yields a URL ending in
                                // id=42&download_style=2.
                                int status = IdolUtil.getStatusByUrl(idolGame.getCps_address());
                                switch (status) {
                                    case 5://游戏安装完毕
                                        Logger.LOG(TAG, ">>>>>>++++++Constants.INSTALLED>>>>>>");
                                        String webUrl = "https://games.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=2";
                                        Intent intent = new Intent();
                                        intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                        /**在非Activity上下文如果不添加FLAG_ACTIVITY_NEW_TASK,则崩溃*/
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("url", webUrl);
                                        IdolApplication.getContext().startActivity(intent);
                                        break;
                                    // From here on, cases 0, 1, 4, 2 and 3 build the same detail
                                    // URL with download_style=1 and differ only in their log line.
                                    // A behaviour change for one status therefore has to be made
                                    // in its own case.
                                    case 0://未开始
                                        Logger.LOG(TAG, ">>>>>>++++++Constants.PREPARE>>>>>>");
                                        String webUrl1 = "https://games.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=1";
                                        Intent intent1 = new Intent();
                                        intent1.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                        /**在非Activity上下文如果不添加FLAG_ACTIVITY_NEW_TASK,则崩溃*/
                                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent1.putExtra("url", webUrl1);
                                        IdolApplication.getContext().startActivity(intent1);
                                        break;
                                    case 1://下载中
                                        Logger.LOG(TAG, ">>>>>>++++++Constants.ISLOADING>>>>>>");
                                        String webUrl2 = "https://games.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=1";
                                        Intent intent2 = new Intent();
                                        intent2.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                        /**在非Activity上下文如果不添加FLAG_ACTIVITY_NEW_TASK,则崩溃*/
                                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent2.putExtra("url", webUrl2);
                                        IdolApplication.getContext().startActivity(intent2);
                                        break;
                                    case 4://等待下载
                                        Logger.LOG(TAG, ">>>>>>++++++Constants.NOTLOAD>>>>>>");
                                        String webUrl3 = "https://games.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=1";
                                        Intent intent3 = new Intent();
                                        intent3.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                        /**在非Activity上下文如果不添加FLAG_ACTIVITY_NEW_TASK,则崩溃*/
                                        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent3.putExtra("url", webUrl3);
                                        IdolApplication.getContext().startActivity(intent3);
                                        break;
                                    case 2://下载完毕
                                        Logger.LOG(TAG, ">>>>>>++++++Constants.ISDOWNLOADED>>>>>>");
                                        String webUrl4 = "https://games.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=1";
                                        Intent intent4 = new Intent();
                                        intent4.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                        /**在非Activity上下文如果不添加FLAG_ACTIVITY_NEW_TASK,则崩溃*/
                                        intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent4.putExtra("url", webUrl4);
                                        IdolApplication.getContext().startActivity(intent4);
                                        break;
                                    case 3://暂停中
                                        Logger.LOG(TAG, ">>>>>>++++++Constants.ISPAUSED>>>>>>");
                                        String webUrl5 = "https://games.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=1";
                                        Intent intent5 = new Intent();
                                        intent5.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                        /**在非Activity上下文如果不添加FLAG_ACTIVITY_NEW_TASK,则崩溃*/
                                        intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent5.putExtra("url", webUrl5);
                                        IdolApplication.getContext().startActivity(intent5);
                                        break;

                                }
                            }
                        }
                    }
                } else {
                    String networkError = IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg);
                    UIHelper.ToastMessage(IdolApplication.getContext(), networkError);
                }

            }
        });

        // Final copy of slot 1 for the top-right listener; it is null when the list has fewer than
        // two entries.
        final IdolGame finalIdolGameTopright = idolGameTopright;
        // Top-right tap. The click event is reported before the network check, so offline taps are
        // still reported. Navigation reads entry 1 from the list at tap time.
        viewHolder.foundGameTopRightRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, ">>>>>>++++++foundGameTopRightRelativeLayout onClick ==");
                initUpTabDiscoveryGameShowcaseClick(finalIdolGameTopright, ADV_SHOW_TOP_RIGHT);
                if (IdolUtil.checkNet(IdolApplication.getContext())) {
                    if (idolGamepromote != null && idolGamepromote.getList() != null && idolGamepromote.getList().length >= 1) {
                        IdolGame idolGame = idolGamepromote.getList()[1];
                        Logger.LOG(TAG, ">>>>>>++++++idolGame ==" + idolGame);

                        if (idolGame != null) {
                            Logger.LOG(TAG, ">>>>>>++++++idolGame !=null>>>>>>");
                            // The h5 path opens cps_address directly when it is usable; otherwise
                            // the tap does nothing beyond the report.
                            if (idolGame != null && idolGame.getH5_flag() == 1) {

                                if (idolGame != null && idolGame.getCps_address() != null && !idolGame.getCps_address().equalsIgnoreCase("null") && !idolGame.getCps_address().equalsIgnoreCase("")) {
                                    Logger.LOG(TAG, ">>>>>>++++++idolGame.getCps_address ==" + idolGame.getCps_address());
                                    Intent intent = new Intent();
                                    intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                    /**在非Activity上下文如果不添加FLAG_ACTIVITY_NEW_TASK,则崩溃*/
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("url", idolGame.getCps_address());
                                    IdolApplication.getContext().startActivity(intent);
                                }
                            } else {
                                // Same status routing as top-left: status 5 opens the detail page
                                // with download_style=2, statuses 0 to 4 with download_style=1,
                                // and any other status opens nothing.
                                int status = IdolUtil.getStatusByUrl(idolGame.getCps_address());
                                switch (status) {
                                    case 5://游戏安装完毕
                                        Logger.LOG(TAG, ">>>>>>++++++Constants.INSTALLED>>>>>>");
                                        String webUrl = "https://games.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=2";
                                        Intent intent = new Intent();
                                        intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                        /**在非Activity上下文如果不添加FLAG_ACTIVITY_NEW_TASK,则崩溃*/
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("url", webUrl);
                                        IdolApplication.getContext().startActivity(intent);
                                        break;
                                    // The remaining cases repeat the download_style=1 launch and
                                    // differ only in their log text.
                                    case 0://未开始
                                        Logger.LOG(TAG, ">>>>>>++++++Constants.PREPARE>>>>>>");
                                        String webUrl1 = "https://games.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=1";
                                        Intent intent1 = new Intent();
                                        intent1.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                        /**在非Activity上下文如果不添加FLAG_ACTIVITY_NEW_TASK,则崩溃*/
                                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent1.putExtra("url", webUrl1);
                                        IdolApplication.getContext().startActivity(intent1);
                                        break;
                                    case 1://下载中
                                        Logger.LOG(TAG, ">>>>>>++++++Constants.ISLOADING>>>>>>");
                                        String webUrl2 = "https://games.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=1";
                                        Intent intent2 = new Intent();
                                        intent2.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                        /**在非Activity上下文如果不添加FLAG_ACTIVITY_NEW_TASK,则崩溃*/
                                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent2.putExtra("url", webUrl2);
                                        IdolApplication.getContext().startActivity(intent2);
                                        break;
                                    case 4://等待下载
                                        Logger.LOG(TAG, ">>>>>>++++++Constants.NOTLOAD>>>>>>");
                                        String webUrl3 = "https://games.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=1";
                                        Intent intent3 = new Intent();
                                        intent3.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                        /**在非Activity上下文如果不添加FLAG_ACTIVITY_NEW_TASK,则崩溃*/
                                        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent3.putExtra("url", webUrl3);
                                        IdolApplication.getContext().startActivity(intent3);
                                        break;
                                    case 2://下载完毕
                                        Logger.LOG(TAG, ">>>>>>++++++Constants.ISDOWNLOADED>>>>>>");
                                        String webUrl4 = "https://games.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=1";
                                        Intent intent4 = new Intent();
                                        intent4.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                        /**在非Activity上下文如果不添加FLAG_ACTIVITY_NEW_TASK,则崩溃*/
                                        intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent4.putExtra("url", webUrl4);
                                        IdolApplication.getContext().startActivity(intent4);
                                        break;
                                    case 3://暂停中
                                        Logger.LOG(TAG, ">>>>>>++++++Constants.ISPAUSED>>>>>>");
                                        String webUrl5 = "https://games.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=1";
                                        Intent intent5 = new Intent();
                                        intent5.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                        /**在非Activity上下文如果不添加FLAG_ACTIVITY_NEW_TASK,则崩溃*/
                                        intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent5.putExtra("url", webUrl5);
                                        IdolApplication.getContext().startActivity(intent5);
                                        break;

                                }
                            }
                        }
                    }
                } else {
                    String networkError = IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg);
                    UIHelper.ToastMessage(IdolApplication.getContext(), networkError);
                }

            }
        });

        // Final copy of slot 2 for the bottom-left listener; it is null unless the list has at
        // least three entries.
        final IdolGame finalIdolGameBottomleft = idolGameBottomleft;
        // Bottom-left tap. It reports before checking the network, then uses entry 2 read from the
        // list at tap time.
        viewHolder.foundGameBottomLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, ">>>>>>++++++foundGameBottomLeftRelativeLayout onClick ==");
                initUpTabDiscoveryGameShowcaseClick(finalIdolGameBottomleft, ADV_SHOW_BOTTOM_LEFT);
                if (IdolUtil.checkNet(IdolApplication.getContext())) {
                    if (idolGamepromote != null && idolGamepromote.getList() != null && idolGamepromote.getList().length >= 2) {

                        IdolGame idolGame = idolGamepromote.getList()[2];
                        Logger.LOG(TAG, ">>>>>>++++++idolGame ==" + idolGame);

                        if (idolGame != null) {
                            Logger.LOG(TAG, ">>>>>>++++++idolGame !=null>>>>>>");
                            // The h5 path opens cps_address when it is non-null, non-empty and not
                            // "null"; otherwise nothing opens.
                            if (idolGame != null && idolGame.getH5_flag() == 1) {

                                if (idolGame != null && idolGame.getCps_address() != null && !idolGame.getCps_address().equalsIgnoreCase("null") && !idolGame.getCps_address().equalsIgnoreCase("")) {
                                    Logger.LOG(TAG, ">>>>>>++++++idolGame.getCps_address ==" + idolGame.getCps_address());
                                    Intent intent = new Intent();
                                    intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                    /**在非Activity上下文如果不添加FLAG_ACTIVITY_NEW_TASK,则崩溃*/
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("url", idolGame.getCps_address());
                                    IdolApplication.getContext().startActivity(intent);
                                }
                            } else {
                                // Status routing for entry 2 matches the other tiles: 5 uses
                                // download_style=2, 0 to 4 use download_style=1, and any other
                                // status launches nothing.
                                int status = IdolUtil.getStatusByUrl(idolGame.getCps_address());
                                switch (status) {
                                    case 5://游戏安装完毕
                                        Logger.LOG(TAG, ">>>>>>++++++Constants.INSTALLED>>>>>>");
                                        String webUrl = "https://games.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=2";
                                        Intent intent = new Intent();
                                        intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                        /**在非Activity上下文如果不添加FLAG_ACTIVITY_NEW_TASK,则崩溃*/
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("url", webUrl);
                                        IdolApplication.getContext().startActivity(intent);
                                        break;
                                    // Each of these cases builds the detail URL from gid with
                                    // download_style=1.
                                    case 0://未开始
                                        Logger.LOG(TAG, ">>>>>>++++++Constants.PREPARE>>>>>>");
                                        String webUrl1 = "https://games.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=1";
                                        Intent intent1 = new Intent();
                                        intent1.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                        /**在非Activity上下文如果不添加FLAG_ACTIVITY_NEW_TASK,则崩溃*/
                                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent1.putExtra("url", webUrl1);
                                        IdolApplication.getContext().startActivity(intent1);
                                        break;
                                    case 1://下载中
                                        Logger.LOG(TAG, ">>>>>>++++++Constants.ISLOADING>>>>>>");
                                        String webUrl2 = "https://games.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=1";
                                        Intent intent2 = new Intent();
                                        intent2.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                        /**在非Activity上下文如果不添加FLAG_ACTIVITY_NEW_TASK,则崩溃*/
                                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent2.putExtra("url", webUrl2);
                                        IdolApplication.getContext().startActivity(intent2);
                                        break;
                                    case 4://等待下载
                                        Logger.LOG(TAG, ">>>>>>++++++Constants.NOTLOAD>>>>>>");
                                        String webUrl3 = "https://games.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=1";
                                        Intent intent3 = new Intent();
                                        intent3.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                        /**在非Activity上下文如果不添加FLAG_ACTIVITY_NEW_TASK,则崩溃*/
                                        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent3.putExtra("url", webUrl3);
                                        IdolApplication.getContext().startActivity(intent3);
                                        break;
                                    case 2://下载完毕
                                        Logger.LOG(TAG, ">>>>>>++++++Constants.ISDOWNLOADED>>>>>>");
                                        String webUrl4 = "https://games.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=1";
                                        Intent intent4 = new Intent();
                                        intent4.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                        /**在非Activity上下文如果不添加FLAG_ACTIVITY_NEW_TASK,则崩溃*/
                                        intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent4.putExtra("url", webUrl4);
                                        IdolApplication.getContext().startActivity(intent4);
                                        break;
                                    case 3://暂停中
                                        Logger.LOG(TAG, ">>>>>>++++++Constants.ISPAUSED>>>>>>");
                                        String webUrl5 = "https://games.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=1";
                                        Intent intent5 = new Intent();
                                        intent5.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                        /**在非Activity上下文如果不添加FLAG_ACTIVITY_NEW_TASK,则崩溃*/
                                        intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent5.putExtra("url", webUrl5);
                                        IdolApplication.getContext().startActivity(intent5);
                                        break;

                                }
                            }
                        }
                    }
                } else {
                    String networkError = IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg);
                    UIHelper.ToastMessage(IdolApplication.getContext(), networkError);
                }

            }
        });

        // Final copy of slot 3 for the bottom-right listener; it is null unless the list has four
        // or more entries.
        final IdolGame finalIdolGameBottomright = idolGameBottomright;
        // Bottom-right tap. The click report runs first, even before the log line and the network
        // check. Navigation then uses entry 3 read from the list at tap time.
        viewHolder.foundGameBottomRightRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initUpTabDiscoveryGameShowcaseClick(finalIdolGameBottomright, ADV_SHOW_BOTTOM_RIGHT);
                Logger.LOG(TAG, ">>>>>>++++++foundGameBottomRightRelativeLayout onClick ==");
                if (IdolUtil.checkNet(IdolApplication.getContext())) {
                    if (idolGamepromote != null && idolGamepromote.getList() != null && idolGamepromote.getList().length >= 3) {
                        IdolGame idolGame = idolGamepromote.getList()[3];
                        Logger.LOG(TAG, ">>>>>>++++++idolGame ==" + idolGame);

                        if (idolGame != null) {
                            Logger.LOG(TAG, ">>>>>>++++++idolGame !=null>>>>>>");
                            // The h5 path opens cps_address directly in the browser when it is
                            // usable.
                            if (idolGame != null && idolGame.getH5_flag() == 1) {

                                if (idolGame != null && idolGame.getCps_address() != null && !idolGame.getCps_address().equalsIgnoreCase("null") && !idolGame.getCps_address().equalsIgnoreCase("")) {
                                    Logger.LOG(TAG, ">>>>>>++++++idolGame.getCps_address ==" + idolGame.getCps_address());
                                    Intent intent = new Intent();
                                    intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                    /**在非Activity上下文如果不添加FLAG_ACTIVITY_NEW_TASK,则崩溃*/
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("url", idolGame.getCps_address());
                                    IdolApplication.getContext().startActivity(intent);
                                }
                            } else {
                                // Status routing for entry 3: 5 uses download_style=2, 0 to 4 use
                                // download_style=1, and any other status does nothing.
                                int status = IdolUtil.getStatusByUrl(idolGame.getCps_address());
                                switch (status) {
                                    case 5://游戏安装完毕
                                        Logger.LOG(TAG, ">>>>>>++++++Constants.INSTALLED>>>>>>");
                                        String webUrl = "https://games.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=2";
                                        Intent intent = new Intent();
                                        intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                        /**在非Activity上下文如果不添加FLAG_ACTIVITY_NEW_TASK,则崩溃*/
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("url", webUrl);
                                        IdolApplication.getContext().startActivity(intent);
                                        break;
                                    // These cases share the download_style=1 detail URL and differ
                                    // only in their logs.
                                    case 0://未开始
                                        Logger.LOG(TAG, ">>>>>>++++++Constants.PREPARE>>>>>>");
                                        String webUrl1 = "https://games.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=1";
                                        Intent intent1 = new Intent();
                                        intent1.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                        /**在非Activity上下文如果不添加FLAG_ACTIVITY_NEW_TASK,则崩溃*/
                                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent1.putExtra("url", webUrl1);
                                        IdolApplication.getContext().startActivity(intent1);
                                        break;
                                    case 1://下载中
                                        Logger.LOG(TAG, ">>>>>>++++++Constants.ISLOADING>>>>>>");
                                        String webUrl2 = "https://games.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=1";
                                        Intent intent2 = new Intent();
                                        intent2.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                        /**在非Activity上下文如果不添加FLAG_ACTIVITY_NEW_TASK,则崩溃*/
                                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent2.putExtra("url", webUrl2);
                                        IdolApplication.getContext().startActivity(intent2);
                                        break;
                                    case 4://等待下载
                                        Logger.LOG(TAG, ">>>>>>++++++Constants.NOTLOAD>>>>>>");
                                        String webUrl3 = "https://games.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=1";
                                        Intent intent3 = new Intent();
                                        intent3.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                        /**在非Activity上下文如果不添加FLAG_ACTIVITY_NEW_TASK,则崩溃*/
                                        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent3.putExtra("url", webUrl3);
                                        IdolApplication.getContext().startActivity(intent3);
                                        break;
                                    case 2://下载完毕
                                        Logger.LOG(TAG, ">>>>>>++++++Constants.ISDOWNLOADED>>>>>>");
                                        String webUrl4 = "https://games.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=1";
                                        Intent intent4 = new Intent();
                                        intent4.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                        /**在非Activity上下文如果不添加FLAG_ACTIVITY_NEW_TASK,则崩溃*/
                                        intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent4.putExtra("url", webUrl4);
                                        IdolApplication.getContext().startActivity(intent4);
                                        break;
                                    case 3://暂停中
                                        Logger.LOG(TAG, ">>>>>>++++++Constants.ISPAUSED>>>>>>");
                                        String webUrl5 = "https://games.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=1";
                                        Intent intent5 = new Intent();
                                        intent5.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                        /**在非Activity上下文如果不添加FLAG_ACTIVITY_NEW_TASK,则崩溃*/
                                        intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent5.putExtra("url", webUrl5);
                                        IdolApplication.getContext().startActivity(intent5);
                                        break;

                                }
                            }
                        }
                    }
                } else {
                    String networkError = IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg);
                    UIHelper.ToastMessage(IdolApplication.getContext(), networkError);
                }

            }
        });

    }

    /**
     * Reports that a tile was shown. Each of id, title, number and type falls back to an empty
     * string when TextUtils.isEmpty is true, so every key is always present in the map. The
     * position is sent as its decimal string, for example 3 becomes "3". Any exception is printed
     * and swallowed, so reporting never interrupts binding.
     */
    private static void initUpTabDiscoveryGameShowcaseShow(IdolGame idolgame, int position) {
        try {
            String game_id = "";
            String game_name = "";
            String game_number = "";
            String game_type = "";

            // a null game fails here and is reported nowhere
            if (!TextUtils.isEmpty(idolgame.get_id())) {
                game_id = idolgame.get_id();
            }
            if (!TextUtils.isEmpty(idolgame.getTitle())) {
                game_name = idolgame.getTitle();
            }
            if (!TextUtils.isEmpty(idolgame.getNumber())) {
                game_number = idolgame.getNumber();
            }
            if (!TextUtils.isEmpty(idolgame.getType())) {
                game_type = idolgame.getType();
            }
            // Keys shared with the click event, so show and click records for the same game and
            // position line up; only the event name differs.
            Map<String, String> map = new HashMap<String, String>();
            map.put("tab_discovery_showcase_position", "" + position);
            map.put("game_id", game_id);
            map.put("game_name", game_name);
            map.put("game_number", game_number);
            map.put("game_type", game_type);
            ReportApi.mtaRequst(map, "tab_discovery_games_showcase_show");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a tile tap with the same fields and empty-string fallbacks as the show event, under
     * the click event name. Exceptions are printed and swallowed, so a failed report never blocks
     * the navigation that follows in the listeners.
     */
    private static void initUpTabDiscoveryGameShowcaseClick(IdolGame idolgame, int position) {
        try {
            String game_id = "";
            String game_name = "";
            String game_number = "";
            String game_type = "";


            // a null game fails here and is reported nowhere
            if (!TextUtils.isEmpty(idolgame.get_id())) {
                game_id = idolgame.get_id();
            }
            if (!TextUtils.isEmpty(idolgame.getTitle())) {
                game_name = idolgame.getTitle();
            }
            if (!TextUtils.isEmpty(idolgame.getNumber())) {
                game_number = idolgame.getNumber();
            }
            if (!TextUtils.isEmpty(idolgame.getType())) {
                game_type = idolgame.getType();
            }
            // The map layout matches the show event exactly: position, then game id, name, number
            // and type.
            Map<String, String> map = new HashMap<String, String>();
            map.put("tab_discovery_showcase_position", "" + position);
            map.put("game_id", game_id);
            map.put("game_name", game_name);
            map.put("game_number", game_number);
            map.put("game_type", game_type);
            ReportApi.mtaRequst(map, "tab_discovery_games_showcase_click");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
