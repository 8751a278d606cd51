package com.ixrivex.android.activity.main.movie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.dialog.MakeSureWatchLiveNotWifiDialog;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.IdolLargeDataTransferSharePreference;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolMoviesDetailPlayprogressParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.rxdownload.bean.DownloadBean;
import com.ixrivex.android.util.rxdownload.bean.DownloadState;
import com.ixrivex.android.util.rxdownload.manager.DownloadSharedPreference;
import com.ixrivex.android.util.view.ScrollingBaseTabsAdapter;

import java.util.ArrayList;

/**
 * Implements ScrollingBaseTabsAdapter as a count plus one view per index. Views are never
 * recycled: each getView call inflates a new layout and attaches new listeners, and those
 * listeners read the adapter's fields only when a tap happens.
 */
public class IdolMoviesDetailActivityOnlineScrollTabAdapter implements ScrollingBaseTabsAdapter {

    private static final String TAG = "IdolMoviesDetailActivityOnlineScrollTabAdapter";

    /**
     * Used to inflate item views, start activities with FLAG_ACTIVITY_NEW_TASK, send broadcasts
     * and show toasts. The constructor also reads the window service through it, so it must be a
     * context whose WINDOW_SERVICE returns a WindowManager.
     */
    private Context context;

    /**
     * Passed twice to the episode jump for a completed download, and used as the Builder argument
     * for the non-Wi-Fi confirm dialog. Unlike context, it is never used to start activities
     * directly here.
     */
    private Activity activity;

    private boolean isBusy;

    /**
     * Chooses whether each item shows its right divider view as VISIBLE or removes it from layout
     * with GONE. It is fixed at construction because there is no setter, so every item of one
     * adapter looks the same in this respect.
     */
    private boolean needRightPadding = false;

    /**
     * Selects the fallback for entries with neither a usable qqvid nor sohuvid. A value of 1 takes
     * the branch with no Wi-Fi check, and 0 takes the branch that checks Wi-Fi. With any other
     * value, a networked tap on such an entry launches nothing after the refresh broadcast.
     */
    private int copyright;

    /**
     * Collection id, used as the key for the saved play index. It is also forwarded to the player,
     * browser, subtitle broadcast, confirm dialog and play-view log event, but is never changed
     * after construction.
     */
    private String tv_collection_id;

    /**
     * Transfer target. When it is usable (not null, not empty, not the text "null") and the entry
     * has no usable subtitle URL, the fallback opens the browser with from=10076 and the transfer
     * fields instead of starting the player.
     */
    private String transfer_url;

    private String transfer_logo;

    private String transfer_name;

    /**
     * Episode entries backing the strip: the list size is the view count, and the list order maps
     * a position to an entry. The same reference is shared with the caller and the dialog. Taps
     * re-read this field, so replacing it via the setter changes the entry that the download path
     * picks by position.
     */
    private ArrayList<TelevisionSublist> televisionsublistVideoArrayList;


    private ImageManager imageManager;

    /**
     * Detail response for the whole collection. Its _id keys the download lookup, and its type is
     * parsed with Integer.valueOf for the jump, the player bundle and the dialog. It is stored in
     * the large-data preference before a player launch, or sent as a Parcelable in the subtitle
     * broadcast.
     */
    private GetHotMoviesDetailResponse getHotMoviesDetailResponse;

    /**
     * Holds the most recent non-Wi-Fi confirm dialog. Each qualifying tap builds a new one and
     * overwrites this reference, so only the last dialog built stays reachable through the
     * adapter.
     */
    private MakeSureWatchLiveNotWifiDialog makeSureWatchLiveNotWifiDialog;

    private float density ;
    private int deviceWidth;
    private int deviceHeight;

    public String getTransfer_url() {
        return transfer_url;
    }

    public void setTransfer_url(String transfer_url) {
        this.transfer_url = transfer_url;
    }

    public String getTransfer_logo() {
        return transfer_logo;
    }

    public void setTransfer_logo(String transfer_logo) {
        this.transfer_logo = transfer_logo;
    }

    public String getTransfer_name() {
        return transfer_name;
    }

    public void setTransfer_name(String transfer_name) {
        this.transfer_name = transfer_name;
    }

    public boolean isBusy() {
        return isBusy;
    }

    public void setBusy(boolean busy) {
        isBusy = busy;
    }

    public ArrayList<TelevisionSublist> getTelevisionsublistVideoArrayList() {
        return televisionsublistVideoArrayList;
    }

    public void setTelevisionsublistVideoArrayList(ArrayList<TelevisionSublist> televisionsublistVideoArrayList) {
        this.televisionsublistVideoArrayList = televisionsublistVideoArrayList;
    }

    public GetHotMoviesDetailResponse getGetHotMoviesDetailResponse() {
        return getHotMoviesDetailResponse;
    }

    public void setGetHotMoviesDetailResponse(GetHotMoviesDetailResponse getHotMoviesDetailResponse) {
        this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
    }

    /**
     * Stores every argument by reference, so the list and response stay shared with the caller
     * rather than copied. It then fetches the application's image loader and reads the display
     * metrics once. None of this state is refreshed later except through the public setters.
     */
    public IdolMoviesDetailActivityOnlineScrollTabAdapter  (Context context,
                                                    Activity activity,
                                                    boolean needRightPadding,
                                                    int copyright,
                                                    String tv_collection_id,
                                                    ArrayList<TelevisionSublist> televisionsublistVideoArrayList,
                                                    GetHotMoviesDetailResponse getHotMoviesDetailResponse,
                                                    String transfer_url,
                                                    String transfer_logo,
                                                    String transfer_name){

        this.context = context;
        this.activity = activity ;
        this.needRightPadding = needRightPadding;
        this.copyright = copyright;
        this.tv_collection_id = tv_collection_id;
        this.televisionsublistVideoArrayList = televisionsublistVideoArrayList ;
        this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
        this.transfer_url = transfer_url ;
        this.transfer_logo = transfer_logo ;
        this.transfer_name = transfer_name ;
        imageManager = IdolApplication.getImageLoader();

        // The cast assumes WINDOW_SERVICE yields a WindowManager. Width and height come from the
        // Display in pixels, while density comes from the DisplayMetrics that getMetrics fills in;
        // all three are captured only at construction, so a later rotation does not update them.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        density = dm.density ;
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();

        Logger.LOG(TAG, ">>>>>++++++density ==" + density);
        Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);

    }
    /**
     * Groups the views found in one inflated item. A fresh holder is built in every getView call
     * and is not attached to the view as a tag, so it serves only as local grouping for that
     * single call.
     */
    static class ProgramsubListViewHolder {
        RelativeLayout rootViewRelativeLayout;

        RelativeLayout episodeEmptyRelativeLayout;
        TextView episodeEmptyTextView;
        TextView episodeTextView;
        View viewLineRight;

    }
    /**
     * Returns the list size, or 0 when no list has been set. An absent list therefore yields an
     * empty strip, and getView is then not expected to be called at all.
     */
    @Override
    public int getViewcount() {
        if(televisionsublistVideoArrayList != null){
            return televisionsublistVideoArrayList.size();
        }
        return 0;
    }
    /**
     * Builds the item for one position. It copies the entry's fields into final locals for the
     * listeners, inflates the layout, styles the button by the selected flag and sets the divider.
     * It then wires the three click handlers and finally chooses which label is visible. The list
     * must be non-null and position within 0..getViewcount()-1, otherwise get throws.
     */
    @Override
    public View getView(final int position){

        TelevisionSublist televisionSublist = this.televisionsublistVideoArrayList.get(position) ;



        String _id = televisionSublist.get_id();
        String title = televisionSublist.getTitle() ;
        final String episode = televisionSublist.getEpisode();
        final String episode_cn = televisionSublist.getEpisode_cn();
        final String url_page = televisionSublist.getUrl_page();
        final String url_source = televisionSublist.getUrl_source();
        // An isempty value of 1 marks the episode as empty: the item then shows the empty layout,
        // whose tap only shows a toast, and the playable button is hidden.
        final int isEmpty = televisionSublist.getIsempty();
        final String subtitle_url = televisionSublist.getSubtitle_url();

        // These optional start and end positions go into player bundles only when usable (not
        // null, not empty, not "null"). The subtitle broadcast and the dialog, however, receive
        // them as they are.
        final String play_start = televisionSublist.getPlay_start();
        final String play_end = televisionSublist.getPlay_end();

        final String qqvid = televisionSublist.getQqvid();
        final String sohuvid = televisionSublist.getSohuvid();

        // The selected flag is read when the view is built, so changing the selection needs
        // getView to be called again before the styling updates.
        boolean isSelected = televisionSublist.isSelected();

        Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
        Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
        Logger.LOG(TAG, ">>>>>>++++++episode ==" + episode);
        Logger.LOG(TAG, ">>>>>>++++++episode_cn ==" + episode_cn);
        Logger.LOG(TAG, ">>>>>>++++++url_page ==" + url_page);
        Logger.LOG(TAG, ">>>>>>++++++url_source ==" + url_source);
        Logger.LOG(TAG, ">>>>>>++++++isEmpty ==" + isEmpty);
        Logger.LOG(TAG, ">>>>>>++++++subtitle_url ==" + subtitle_url);
        Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
        Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
        Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + qqvid);
        Logger.LOG(TAG, ">>>>>>++++++sohuvid ==" + sohuvid);
        Logger.LOG(TAG, ">>>>>>++++++isSelected ==" + isSelected);

        final String tv_collection_sub_id = _id;


        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null root, so the root layout parameters in the item XML are not applied
        // at inflation time; the returned view carries none from its XML root.
        View v = inflater.inflate(R.layout.activity_idol_movies_detail_program_detail_online_item, null);
        ProgramsubListViewHolder holder = new ProgramsubListViewHolder();

       holder.rootViewRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_root_view);

        holder.episodeEmptyRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_episode_empty);
        holder.episodeEmptyTextView = (TextView) v.findViewById(R.id.tv_episode_empty);
        holder.episodeTextView = (TextView) v.findViewById(R.id.tv_episode);
        holder.viewLineRight = v.findViewById(R.id.view_line_right);
        // A tap on the root only logs. Real handling is attached to the episode text and the
        // empty-episode layout, which sit inside this root.
        holder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>");

            }
        });
        // Selected entries get the "on" text style, the pressed colour and the red outline. Others
        // get the normal style, colour and dark rounded background. The text colour is set after
        // setTextAppearance so that it overrides any colour the style carries.
        if(isSelected) {

            holder.episodeTextView.setTextAppearance(IdolApplication.getContext(), R.style.btn_hot_movies_episode_bg_on);
            holder.episodeTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_list_item_episode_color_p));
            IdolUtil.setBackgroundOfVersion(holder.episodeTextView, IdolApplication.getContext().getResources().getDrawable(R.drawable.btn_outline_red_bg));
        }else{

            holder.episodeTextView.setTextAppearance(IdolApplication.getContext(), R.style.btn_hot_movies_episode_bg);
            holder.episodeTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_list_item_episode_color_n));
            IdolUtil.setBackgroundOfVersion(holder.episodeTextView, IdolApplication.getContext().getResources().getDrawable(R.drawable.bg_rrec_black8));

        }

        // The divider is toggled per item, but its value depends only on the constructor flag.
        if (needRightPadding) {
            Logger.LOG(TAG, ">>>>>>++++++needRightPadding>>>>>");
            holder.viewLineRight.setVisibility(View.VISIBLE);
        }else{
            Logger.LOG(TAG, ">>>>>>++++++!needRightPadding>>>>>");
            holder.viewLineRight.setVisibility(View.GONE);

        }
        // tv_collection_sub_id, tv_collection_sub_id_tmp and playingId all hold the same _id, and
        // videoUrl and videoName alias url_source and title. The listeners use these aliases
        // interchangeably.
        final String tv_collection_sub_id_tmp = _id;
        final String playingId = _id;

        final String videoUrl = url_source;
        final String videoName = title;

        holder.episodeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++episodeTextView onClick>>>>>>");
                // Sent before any branching, so the horizontal list is asked to refresh even when
                // the tap ends in a toast or launches nothing.
                Intent intent = new Intent();
                intent.setAction("idol_movies_detail_update_horizontallistview");
                IdolApplication.getContext().sendBroadcast(intent);

                // Looks up this episode's download state, keyed by the collection response id and
                // the episode id. A null state means there is no download record, and the tap
                // falls through to the online path.
                DownloadState downloadState = DownloadSharedPreference.getInstance().querydownloadState(getHotMoviesDetailResponse.get_id(),tv_collection_sub_id);

                // 9995: download completed, play the local episode
                if(downloadState != null && downloadState.getState() == 9995) {
                    Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.COMPLETED ==>>>>>");
                    // The finished download's bean must also be found. If it is missing, nothing
                    // is launched even though the state reported completion, and the online path
                    // is not tried.
                    DownloadBean downloadBean = DownloadSharedPreference.getInstance().queryIndownloadDonebeanDetail(getHotMoviesDetailResponse.get_id(), tv_collection_sub_id);
                    if(downloadBean != null) {
                        Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean ==" + downloadBean);
                        Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean.getM3u8Filepath ==" + downloadBean.getM3u8Filepath());
                        // The list is copied into an array so the jump receives both the entry at
                        // the tapped position, read at tap time, and the full episode set.
                        // Example: with three entries and position 2, the jump gets
                        // televisionSublistArr[2] and the three-element array. An empty list
                        // launches nothing here.
                        if (televisionsublistVideoArrayList != null && televisionsublistVideoArrayList.size() > 0) {
                            TelevisionSublist[] televisionSublistArr = new TelevisionSublist[televisionsublistVideoArrayList.size()];
                            for (int i = 0; i < televisionsublistVideoArrayList.size(); i++) {

                                televisionSublistArr[i] = televisionsublistVideoArrayList.get(i);
                            }

                            JumpUtil.jumpToIdolMoviesDetailEpisode(activity, activity, 1, copyright, tv_collection_id, transfer_url, transfer_logo, transfer_name, Integer.valueOf(getHotMoviesDetailResponse.getType()), televisionSublistArr[position], televisionSublistArr, tv_collection_sub_id, getHotMoviesDetailResponse);
                            Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                            // Stores this episode id as the play index for the collection, after
                            // the jump call has returned.
                            IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, tv_collection_sub_id_tmp);
                        }
                    }
                }else{

                    Logger.LOG(TAG, ">>>>>>++++++downloadState.getState != DownloadState.COMPLETED ==>>>>>");
                    // Everything below needs a network. Without one, the tap only shows the
                    // network error toast.
                    if (IdolUtil.checkNet(context)) {

                        // A string counts as usable only when it is not null, not empty and not
                        // the text "null" compared ignoring case. The same three-part test guards
                        // every optional string in this method.
                        if(qqvid != null && !qqvid.equalsIgnoreCase("") && !qqvid.equalsIgnoreCase("null")){
                            Logger.LOG(TAG, ">>>>>>++++++qqvid !=null>>>>>>");
                            Intent intentPlayer = new Intent();

                            intentPlayer.setClass(context, IdolPlayerActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not
                            // an activity, for example when the application context was passed in.
                            intentPlayer.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            Bundle bundle2 = new Bundle();
                            // The player extras from=1 and showAdPre=true are the same in every
                            // player launch from this adapter.
                            bundle2.putInt("from", 1);
                            bundle2.putBoolean("showAdPre", true);


                            if (play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")){
                                Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
                                Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
                                bundle2.putString("play_start", play_start);
                            }


                            if (play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")){
                                Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
                                Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
                                bundle2.putString("play_end", play_end);
                            }


                            // Both source ids are sent whatever their values, so the player also
                            // receives the one that failed the usability test, as null, empty or
                            // "null".
                            bundle2.putString("videoUrl", url_source);
                            bundle2.putString("videoName", title);

                            bundle2.putString("qqvid", qqvid);
                            bundle2.putString("sohuvid", sohuvid);

                            bundle2.putString("tv_collection_id", tv_collection_id);
                            bundle2.putString("tv_collection_sub_id", tv_collection_sub_id_tmp);
                            bundle2.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));

                            // The whole response is stored in the large-data preference instead of
                            // being put in this bundle. The episode list, by contrast, travels in
                            // the bundle as a parcelable list.
                            if(getHotMoviesDetailResponse != null) {
                                IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
                            }
                            // The array copy is used only for its length, which equals the list
                            // size already checked to be positive. So the list and playingId are
                            // added whenever the list is non-empty; with an empty or null list the
                            // player gets neither.
                            if (televisionsublistVideoArrayList != null && televisionsublistVideoArrayList.size() > 0) {
                                TelevisionSublist[] televisionSublistArr = new TelevisionSublist[televisionsublistVideoArrayList.size()];
                                for (int i = 0; i < televisionsublistVideoArrayList.size(); i++) {

                                    televisionSublistArr[i] = televisionsublistVideoArrayList.get(i);
                                }


                                int count = televisionSublistArr.length;
                                if( count > 0 ) {
                                    // The ArrayList itself is put, which compiles only because
                                    // putParcelableArrayList takes ArrayList<? extends
                                    // Parcelable>, so TelevisionSublist must be Parcelable.
                                    bundle2.putParcelableArrayList("televisionSublistArr",televisionsublistVideoArrayList);
                                    bundle2.putString("playingId", playingId);
                                }

                            }
                            intentPlayer.putExtras(bundle2);
                            // The play index is written only after startActivity returns normally.
                            // If startActivity throws, for example ActivityNotFoundException, the
                            // write is skipped.
                            context.startActivity(intentPlayer);


                            Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                            IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, tv_collection_sub_id_tmp);

                        }else if(sohuvid != null && !sohuvid.equalsIgnoreCase("") && !sohuvid.equalsIgnoreCase("null")){
                            // Same player launch and bundle as the qqvid branch. It is taken only
                            // when qqvid is unusable and sohuvid is usable.
                            Logger.LOG(TAG, ">>>>>>++++++sohuvid !=null>>>>>>");
                            Intent intentPlayer = new Intent();

                            intentPlayer.setClass(context, IdolPlayerActivity.class);
                            intentPlayer.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("from", 1);
                            bundle2.putBoolean("showAdPre", true);


                            if (play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")){
                                Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
                                Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
                                bundle2.putString("play_start", play_start);
                            }


                            if (play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")){
                                Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
                                Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
                                bundle2.putString("play_end", play_end);
                            }
                            bundle2.putString("videoUrl", url_source);
                            bundle2.putString("videoName", title);

                            bundle2.putString("qqvid", qqvid);
                            bundle2.putString("sohuvid", sohuvid);

                            bundle2.putString("tv_collection_id", tv_collection_id);
                            bundle2.putString("tv_collection_sub_id", tv_collection_sub_id_tmp);
                            bundle2.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));

                            if(getHotMoviesDetailResponse != null) {
                                IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
                            }
                            if (televisionsublistVideoArrayList != null && televisionsublistVideoArrayList.size() > 0) {
                                TelevisionSublist[] televisionSublistArr = new TelevisionSublist[televisionsublistVideoArrayList.size()];
                                for (int i = 0; i < televisionsublistVideoArrayList.size(); i++) {

                                    televisionSublistArr[i] = televisionsublistVideoArrayList.get(i);
                                }


                                int count = televisionSublistArr.length;
                                if( count > 0 ) {
                                    bundle2.putParcelableArrayList("televisionSublistArr",televisionsublistVideoArrayList);
                                    bundle2.putString("playingId", playingId);
                                }

                            }
                            intentPlayer.putExtras(bundle2);
                            context.startActivity(intentPlayer);


                            Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                            IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, tv_collection_sub_id_tmp);

                        }else {
                            Logger.LOG(TAG, ">>>>>>++++++qqvid ==null + sohuvid ==null>>>>>>");
                            if (copyright == 1) {
                                Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailResponse.WITH_COPYRIGHT>>>>>>");
                                if (url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")) {

                                    Logger.LOG(TAG, ">>>>>>++++++url_page != null>>>>>");
                                    Intent intentBd = new Intent();
                                    intentBd.setClass(context, BrowserActivity.class);
                                    intentBd.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    // The browser gets the page URL, the source URL, the title and
                                    // fullscreen=1. This is the only browser launch that sends the
                                    // fullscreen extra.
                                    intentBd.putExtra("url", url_page);
                                    intentBd.putExtra("videoUrl", url_source);
                                    intentBd.putExtra("videoName", title);
                                    intentBd.putExtra("fullscreen", 1);

                                    context.startActivity(intentBd);
                                    Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                    IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, tv_collection_sub_id_tmp);
                                    // The log event follows the play-index write and carries the
                                    // same collection and episode ids.
                                    logWatchVideo(tv_collection_id,tv_collection_sub_id_tmp,episode_cn,episode);
                                } else {
                                    if (url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")) {

                                        Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
                                        // With a usable subtitle URL, nothing is started here. All
                                        // the playback data goes into the broadcast for its
                                        // receiver, and neither the play index nor the log event
                                        // is written on this path.
                                        if (subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")) {
                                            Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
                                            Intent intent2 =  new Intent();
                                            // The same broadcast action and bundle layout are
                                            // built in all three subtitle branches.
                                            intent2.setAction("idol_movies_detail_enter_get_subtitle_list");

                                            Bundle bundle2 = new Bundle();
                                            bundle2.putString("tv_collection_id",tv_collection_id);
                                            bundle2.putString("transfer_url",transfer_url);
                                            bundle2.putString("transfer_logo",transfer_logo);
                                            bundle2.putString("transfer_name",transfer_name);
                                            bundle2.putString("subtitle_url",subtitle_url);
                                            bundle2.putString("videoId",playingId);
                                            bundle2.putString("videoUrl",videoUrl);
                                            bundle2.putString("videoName",videoName);
                                            bundle2.putString("play_start",play_start);
                                            bundle2.putString("play_end",play_end);
                                            bundle2.putString("qqvid",qqvid);
                                            bundle2.putString("sohuvid",sohuvid);

                                            // Unlike the player branches, the subtitle broadcast
                                            // carries the response inside the bundle as a
                                            // Parcelable. It also sends the transfer fields and
                                            // the start and end positions even when they are null
                                            // or empty.
                                            bundle2.putParcelable("getHotMoviesDetailResponse",getHotMoviesDetailResponse);
                                            if(televisionsublistVideoArrayList!= null && televisionsublistVideoArrayList.size() > 0)
                                            {
                                                TelevisionSublist[] televisionSublistArr = new TelevisionSublist[televisionsublistVideoArrayList.size()];
                                                for(int i = 0 ; i < televisionsublistVideoArrayList.size() ; i++) {

                                                    televisionSublistArr[i] = televisionsublistVideoArrayList.get(i);
                                                }


                                                int count = televisionSublistArr.length;
                                                if( count > 0 ) {
                                                    bundle2.putParcelableArrayList("televisionSublistArr",televisionsublistVideoArrayList);
                                                    bundle2.putString("playingId", playingId);
                                                }

                                            }
                                            intent2.putExtras(bundle2);
                                            context.sendBroadcast(intent2);

                                        } else {
                                            Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
                                            // Without a subtitle, a usable transfer URL sends the
                                            // tap to the browser with the transfer fields, the
                                            // source URL and the title, instead of starting the
                                            // player.
                                            if (transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
                                                Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");


                                                Intent intentBd = new Intent();
                                                intentBd.setClass(context, BrowserActivity.class);
                                                intentBd.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                                // from=10076 marks this browser launch; the page-URL
                                                // launches send url instead and carry no from extra.
                                                intentBd.putExtra("from", 10076);
                                                intentBd.putExtra("transfer_url", transfer_url);
                                                intentBd.putExtra("transfer_logo", transfer_logo);
                                                intentBd.putExtra("transfer_name", transfer_name);
                                                intentBd.putExtra("videoUrl", videoUrl);
                                                intentBd.putExtra("videoName", videoName);

                                                context.startActivity(intentBd);
                                                Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                                IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, tv_collection_sub_id_tmp);
                                                logWatchVideo(tv_collection_id,tv_collection_sub_id_tmp,episode_cn,episode);
                                            } else {
                                                // Last fallback: the player, built with the same
                                                // bundle as the qqvid branch, followed by the
                                                // play-index write and a play-view log event.
                                                Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
                                                Intent intentPlayer = new Intent();

                                                intentPlayer.setClass(context, IdolPlayerActivity.class);
                                                intentPlayer.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                                Bundle bundle2 = new Bundle();
                                                bundle2.putInt("from", 1);
                                                bundle2.putBoolean("showAdPre", true);


                                                if (play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")) {
                                                    Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
                                                    Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
                                                    bundle2.putString("play_start", play_start);
                                                }


                                                if (play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")) {
                                                    Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
                                                    Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
                                                    bundle2.putString("play_end", play_end);
                                                }


                                                bundle2.putString("videoUrl", url_source);
                                                bundle2.putString("videoName", title);

                                                bundle2.putString("qqvid", qqvid);
                                                bundle2.putString("sohuvid", sohuvid);

                                                bundle2.putString("tv_collection_id", tv_collection_id);
                                                bundle2.putString("tv_collection_sub_id", tv_collection_sub_id_tmp);
                                                bundle2.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));

                                                if (getHotMoviesDetailResponse != null) {
                                                    IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
                                                }
                                                if (televisionsublistVideoArrayList != null && televisionsublistVideoArrayList.size() > 0) {
                                                    TelevisionSublist[] televisionSublistArr = new TelevisionSublist[televisionsublistVideoArrayList.size()];
                                                    for (int i = 0; i < televisionsublistVideoArrayList.size(); i++) {

                                                        televisionSublistArr[i] = televisionsublistVideoArrayList.get(i);
                                                    }


                                                    int count = televisionSublistArr.length;
                                                    if (count > 0) {
                                                        bundle2.putParcelableArrayList("televisionSublistArr",televisionsublistVideoArrayList);
                                                        bundle2.putString("playingId", playingId);
                                                    }

                                                }
                                                intentPlayer.putExtras(bundle2);
                                                context.startActivity(intentPlayer);


                                                Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                                IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, tv_collection_sub_id_tmp);
                                                logWatchVideo(tv_collection_id,tv_collection_sub_id_tmp,episode_cn,episode);
                                            }
                                        }

                                    }
                                }

                            } else if (copyright == 0) {
                                Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailResponse.NO_COPYRIGHT>>>>>>");
                                if (NetworkUtil.isWifiActive(context)) {

                                    if (url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")) {
                                        Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");

                                        if (subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")) {
                                            Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");


                                            Intent intent2 =  new Intent();
                                            intent2.setAction("idol_movies_detail_enter_get_subtitle_list");

                                            Bundle bundle2 = new Bundle();
                                            bundle2.putString("tv_collection_id",tv_collection_id);

                                            bundle2.putString("transfer_url",transfer_url);
                                            bundle2.putString("transfer_logo",transfer_logo);
                                            bundle2.putString("transfer_name",transfer_name);
                                            bundle2.putString("subtitle_url",subtitle_url);
                                            bundle2.putString("videoId",playingId);
                                            bundle2.putString("videoUrl",videoUrl);
                                            bundle2.putString("videoName",videoName);

                                            bundle2.putString("play_start",play_start);
                                            bundle2.putString("play_end",play_end);
                                            bundle2.putString("qqvid",qqvid);
                                            bundle2.putString("sohuvid",sohuvid);

                                            bundle2.putParcelable("getHotMoviesDetailResponse",getHotMoviesDetailResponse);
                                            if(televisionsublistVideoArrayList!= null && televisionsublistVideoArrayList.size() > 0)
                                            {
                                                TelevisionSublist[] televisionSublistArr = new TelevisionSublist[televisionsublistVideoArrayList.size()];
                                                for(int i = 0 ; i < televisionsublistVideoArrayList.size() ; i++) {

                                                    televisionSublistArr[i] = televisionsublistVideoArrayList.get(i);
                                                }


                                                int count = televisionSublistArr.length;
                                                if( count > 0 ) {
                                                    bundle2.putParcelableArrayList("televisionSublistArr",televisionsublistVideoArrayList);
                                                    bundle2.putString("playingId", playingId);
                                                }

                                            }
                                            intent2.putExtras(bundle2);
                                            context.sendBroadcast(intent2);


                                        } else {
                                            Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
                                            if (transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
                                                Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");

                                                Intent intentBd = new Intent();
                                                intentBd.setClass(context, BrowserActivity.class);
                                                intentBd.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                                intentBd.putExtra("from", 10076);
                                                intentBd.putExtra("transfer_url", transfer_url);
                                                intentBd.putExtra("transfer_logo", transfer_logo);
                                                intentBd.putExtra("transfer_name", transfer_name);
                                                intentBd.putExtra("videoUrl", videoUrl);
                                                intentBd.putExtra("videoName", videoName);

                                                context.startActivity(intentBd);
                                                Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                                IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, tv_collection_sub_id_tmp);
                                                logWatchVideo(tv_collection_id,tv_collection_sub_id_tmp,episode_cn,episode);
                                            } else {
                                                Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
                                                Intent intentPlayer = new Intent();

                                                intentPlayer.setClass(context, IdolPlayerActivity.class);
                                                intentPlayer.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                Bundle bundle2 = new Bundle();
                                                bundle2.putInt("from", 1);
                                                bundle2.putBoolean("showAdPre", true);


                                                if (play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")) {
                                                    Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
                                                    Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
                                                    bundle2.putString("play_start", play_start);
                                                }


                                                if (play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")) {
                                                    Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
                                                    Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
                                                    bundle2.putString("play_end", play_end);
                                                }


                                                bundle2.putString("videoUrl", url_source);
                                                bundle2.putString("videoName", title);

                                                bundle2.putString("qqvid", qqvid);
                                                bundle2.putString("sohuvid", sohuvid);

                                                bundle2.putString("tv_collection_id", tv_collection_id);
                                                bundle2.putString("tv_collection_sub_id", tv_collection_sub_id_tmp);
                                                bundle2.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));

                                                if (getHotMoviesDetailResponse != null) {
                                                    IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
                                                }
                                                if (televisionsublistVideoArrayList != null && televisionsublistVideoArrayList.size() > 0) {
                                                    TelevisionSublist[] televisionSublistArr = new TelevisionSublist[televisionsublistVideoArrayList.size()];
                                                    for (int i = 0; i < televisionsublistVideoArrayList.size(); i++) {

                                                        televisionSublistArr[i] = televisionsublistVideoArrayList.get(i);
                                                    }


                                                    int count = televisionSublistArr.length;
                                                    if (count > 0) {
                                                        bundle2.putParcelableArrayList("televisionSublistArr",televisionsublistVideoArrayList);
                                                        bundle2.putString("playingId", playingId);
                                                    }

                                                }
                                                intentPlayer.putExtras(bundle2);
                                                context.startActivity(intentPlayer);


                                                Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                                IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, tv_collection_sub_id_tmp);
                                                logWatchVideo(tv_collection_id,tv_collection_sub_id_tmp,episode_cn,episode);
                                            }
                                        }

                                    } else {
                                        // If url_page is unusable as well, the tap launches
                                        // nothing and writes no play index.
                                        if (url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")) {

                                            Intent intentBd = new Intent();
                                            intentBd.setClass(context, BrowserActivity.class);
                                            intentBd.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intentBd.putExtra("url", url_page);
                                            context.startActivity(intentBd);
                                            Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                            IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, tv_collection_sub_id_tmp);
                                            logWatchVideo(tv_collection_id,tv_collection_sub_id_tmp,episode_cn,episode);
                                        }
                                    }
                                } else {
                                    // Off Wi-Fi, with the reminder preference on, all episode
                                    // fields are handed to a new dialog and the choice is left to
                                    // it. This adapter then writes no play index and logs nothing
                                    // for the tap.
                                    if (IdolswitchParamSharedPreference.getInstance().getShowNotWifiRemindForVideo(context)) {

                                        // A new dialog is built per tap from the activity. Its
                                        // setters, including from=10014 and the parsed type, all
                                        // run before show.
                                        makeSureWatchLiveNotWifiDialog = new MakeSureWatchLiveNotWifiDialog
                                                .Builder(activity)
                                                .create();
                                        makeSureWatchLiveNotWifiDialog.setFrom(10014);
                                        makeSureWatchLiveNotWifiDialog.setType(Integer.valueOf(getHotMoviesDetailResponse.getType()));
                                        makeSureWatchLiveNotWifiDialog.setPlay_start(play_start);
                                        makeSureWatchLiveNotWifiDialog.setPlay_end(play_end);
                                        makeSureWatchLiveNotWifiDialog.setTv_collection_id(tv_collection_id);
                                        makeSureWatchLiveNotWifiDialog.setTv_collection_sub_id(tv_collection_sub_id);
                                        makeSureWatchLiveNotWifiDialog.setTelevisionsublistVideoArrayList(televisionsublistVideoArrayList);
                                        makeSureWatchLiveNotWifiDialog.setPlayingId(_id);
                                        makeSureWatchLiveNotWifiDialog.setUrl_source(url_source);
                                        makeSureWatchLiveNotWifiDialog.setUrl_page(url_page);
                                        makeSureWatchLiveNotWifiDialog.setTitle(title);
                                        makeSureWatchLiveNotWifiDialog.setQqvid(qqvid);
                                        makeSureWatchLiveNotWifiDialog.setSohuvid(sohuvid);
                                        makeSureWatchLiveNotWifiDialog.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);

                                        makeSureWatchLiveNotWifiDialog.show();
                                    } else {

                                        // With the reminder off, the same order as on Wi-Fi
                                        // applies: a usable url_source leads to the subtitle
                                        // broadcast, transfer browser or player, else a usable
                                        // url_page opens the browser.
                                        if (url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")) {

                                            Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
                                            if (subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")) {
                                                Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");


                                                Intent intent2 =  new Intent();
                                                intent2.setAction("idol_movies_detail_enter_get_subtitle_list");

                                                Bundle bundle2 = new Bundle();
                                                bundle2.putString("tv_collection_id",tv_collection_id);
                                                bundle2.putString("transfer_url",transfer_url);
                                                bundle2.putString("transfer_logo",transfer_logo);
                                                bundle2.putString("transfer_name",transfer_name);
                                                bundle2.putString("subtitle_url",subtitle_url);
                                                bundle2.putString("videoId",playingId);
                                                bundle2.putString("videoUrl",videoUrl);
                                                bundle2.putString("videoName",videoName);

                                                bundle2.putString("play_start",play_start);
                                                bundle2.putString("play_end",play_end);
                                                bundle2.putString("qqvid",qqvid);
                                                bundle2.putString("sohuvid",sohuvid);

                                                bundle2.putParcelable("getHotMoviesDetailResponse",getHotMoviesDetailResponse);
                                                if(televisionsublistVideoArrayList!= null && televisionsublistVideoArrayList.size() > 0)
                                                {
                                                    TelevisionSublist[] televisionSublistArr = new TelevisionSublist[televisionsublistVideoArrayList.size()];
                                                    for(int i = 0 ; i < televisionsublistVideoArrayList.size() ; i++) {

                                                        televisionSublistArr[i] = televisionsublistVideoArrayList.get(i);
                                                    }


                                                    int count = televisionSublistArr.length;
                                                    if( count > 0 ) {
                                                        bundle2.putParcelableArrayList("televisionSublistArr",televisionsublistVideoArrayList);
                                                        bundle2.putString("playingId", playingId);
                                                    }

                                                }
                                                intent2.putExtras(bundle2);
                                                context.sendBroadcast(intent2);
                                            } else {
                                                Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
                                                if (transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
                                                    Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");

                                                    Intent intentBd = new Intent();
                                                    intentBd.setClass(context, BrowserActivity.class);
                                                    intentBd.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    intentBd.putExtra("from", 10076);
                                                    intentBd.putExtra("transfer_url", transfer_url);
                                                    intentBd.putExtra("transfer_logo", transfer_logo);
                                                    intentBd.putExtra("transfer_name", transfer_name);
                                                    intentBd.putExtra("videoUrl", videoUrl);
                                                    intentBd.putExtra("videoName", videoName);

                                                    context.startActivity(intentBd);
                                                    Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                                    IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, tv_collection_sub_id_tmp);
                                                    logWatchVideo(tv_collection_id,tv_collection_sub_id_tmp,episode_cn,episode);
                                                } else {
                                                    Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
                                                    Intent intentPlayer = new Intent();

                                                    intentPlayer.setClass(context, IdolPlayerActivity.class);
                                                    intentPlayer.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                                    Bundle bundle2 = new Bundle();
                                                    bundle2.putInt("from", 1);
                                                    bundle2.putBoolean("showAdPre", true);


                                                    if (play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")) {
                                                        Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
                                                        Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
                                                        bundle2.putString("play_start", play_start);
                                                    }


                                                    if (play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")) {
                                                        Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
                                                        Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
                                                        bundle2.putString("play_end", play_end);
                                                    }


                                                    bundle2.putString("videoUrl", url_source);
                                                    bundle2.putString("videoName", title);

                                                    bundle2.putString("qqvid", qqvid);
                                                    bundle2.putString("sohuvid", sohuvid);

                                                    bundle2.putString("tv_collection_id", tv_collection_id);
                                                    bundle2.putString("tv_collection_sub_id", tv_collection_sub_id_tmp);
                                                    bundle2.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));

                                                    if (getHotMoviesDetailResponse != null) {
                                                        IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
                                                    }
                                                    if (televisionsublistVideoArrayList != null && televisionsublistVideoArrayList.size() > 0) {
                                                        TelevisionSublist[] televisionSublistArr = new TelevisionSublist[televisionsublistVideoArrayList.size()];
                                                        for (int i = 0; i < televisionsublistVideoArrayList.size(); i++) {

                                                            televisionSublistArr[i] = televisionsublistVideoArrayList.get(i);
                                                        }


                                                        int count = televisionSublistArr.length;
                                                        if (count > 0) {
                                                            bundle2.putParcelableArrayList("televisionSublistArr",televisionsublistVideoArrayList);
                                                            bundle2.putString("playingId", playingId);
                                                        }

                                                    }
                                                    intentPlayer.putExtras(bundle2);
                                                    context.startActivity(intentPlayer);


                                                    Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                                    IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, tv_collection_sub_id_tmp);
                                                    logWatchVideo(tv_collection_id,tv_collection_sub_id_tmp,episode_cn,episode);
                                                }
                                            }
                                        } else {
                                            // The page-only browser launch here matches the Wi-Fi
                                            // branch: just the url extra, followed by the
                                            // play-index write and log event.
                                            if (url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")) {

                                                Intent intentBd = new Intent();
                                                intentBd.setClass(context, BrowserActivity.class);
                                                intentBd.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intentBd.putExtra("url", url_page);
                                                context.startActivity(intentBd);
                                                Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                                IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, tv_collection_sub_id_tmp);
                                                logWatchVideo(tv_collection_id,tv_collection_sub_id_tmp,episode_cn,episode);
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }else {
                        // Shown only when the network check fails; the refresh broadcast at the
                        // top of the handler has already been sent.
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }
            }
        });
        // A tap on the empty-episode layout only shows a toast, so an episode marked empty never
        // reaches the playback logic.
        holder.episodeEmptyRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++episodeEmptyRelativeLayout onClick>>>>>>");
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_television_detail_episode_empty));
            }
        });

        // The episode field decides whether any label shows. When it is null, empty or "null",
        // both the button and the empty layout are INVISIBLE, even if episode_cn is set. The
        // getter is called again here rather than reusing the local copy.
        if (televisionSublist != null && televisionSublist.getEpisode() != null && !televisionSublist.getEpisode().equalsIgnoreCase("") && !televisionSublist.getEpisode().equalsIgnoreCase("null")){
            Logger.LOG(TAG, ">>>>>>++++++televisionSublist.getEpisode !=null>>>>>>");


            // An isempty value of 1 shows the empty layout and hides the button with INVISIBLE,
            // which keeps its space; any other value shows the button and hides the empty layout.
            if (isEmpty == 1) {
                Logger.LOG(TAG, ">>>>>>++++++EMPTY>>>>>>");
                holder.episodeEmptyRelativeLayout.setVisibility(View.VISIBLE);
                holder.episodeTextView.setVisibility(View.INVISIBLE);

                // episode_cn is preferred, and episode is used when IdolUtil.isEmpty reports
                // episode_cn empty. Example: episode "3" with an empty episode_cn shows "3". The
                // empty string prefix turns a null into the text "null" rather than throwing.
                if (!IdolUtil.isEmpty(episode_cn)) {
                    holder.episodeEmptyTextView.setText("" + episode_cn);
                } else {
                    holder.episodeEmptyTextView.setText("" + episode);
                }
            } else {
                // Further final aliases of the two labels, used only for choosing the button text
                // below.
                final String episode_cn_tmp = episode_cn;
                final String episode_tmp = episode;
                Logger.LOG(TAG, ">>>>>>++++++not EMPTY>>>>>>");
                holder.episodeEmptyRelativeLayout.setVisibility(View.INVISIBLE);
                holder.episodeTextView.setVisibility(View.VISIBLE);

                if (!IdolUtil.isEmpty(episode_cn_tmp)) {
                    holder.episodeTextView.setText("" + episode_cn_tmp);
                } else {
                    holder.episodeTextView.setText("" + episode_tmp);
                }
            }
        }else {
            // Neither view is GONE, so an item without an episode number still takes up its layout
            // space.
            Logger.LOG(TAG, ">>>>>>++++++televisionSublist.getEpisode ==null>>>>>>");
            holder.episodeEmptyRelativeLayout.setVisibility(View.INVISIBLE);
            holder.episodeTextView.setVisibility(View.INVISIBLE);
        }

        // Returns the newly inflated view; the adapter keeps no reference to it or to its holder.
        return v;
    }

    // Broadcasts the play-view log event for the episode.
    private void logWatchVideo(String tv_collection_id,String tv_collection_sub_id,String episode_cn,String episode){
        // Sent after each fallback browser or player launch in the no-source-id branches. The
        // receiver gets the collection id, the episode id as video_id, and a sub_desc string.
        Intent intent9 =  new Intent();
        intent9.setAction("log_idol_movies_video_play_view");

        Bundle bundle9 = new Bundle();
        bundle9.putString("tv_collection_id",tv_collection_id);
        bundle9.putString("video_id",tv_collection_sub_id);
        // sub_desc wraps episode_cn in a fixed prefix and suffix, or episode when IdolUtil.isEmpty
        // reports episode_cn empty. Example: with episode_cn empty and episode "12", the text
        // between prefix and suffix is "12".
        if(!IdolUtil.isEmpty(episode_cn)) {
            bundle9.putString("sub_desc", "上次播放到" + episode_cn + "集");
        }else{
            bundle9.putString("sub_desc", "上次播放到" + episode + "集");
        }
        intent9.putExtras(bundle9);
        context.sendBroadcast(intent9);
    }
}
