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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.dialog.MakeSureWatchLiveNotWifiDialog;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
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
 * Implements the ScrollingBaseTabsAdapter contract with a list-backed count and a freshly inflated
 * view per position; it keeps no view cache, so every getView call inflates, looks up and wires a
 * new tile, and repeated calls for one position produce separate views with separate listeners.
 */
public class IdolMoviesDetailActivityOnlineProgramScrollTabAdapter implements ScrollingBaseTabsAdapter {

    /**
     * Log tag for every Logger.LOG call in this adapter, including the per-field dumps in getView
     * and the branch markers inside the click listener, which are the easiest way to see which
     * route a tap took.
     */
    private final static String TAG = "IdolMoviesDetailActivityOnlineProgramScrollTabAdapter";

    /**
     * Used to inflate tiles, read resources, start activities and send broadcasts; every activity
     * is started from it with FLAG_ACTIVITY_NEW_TASK, which Android requires when the starting
     * context is not an Activity.
     */
    private Context context;
    /**
     * Used only where an Activity instance is needed: JumpUtil for the completed-download route
     * and the builder of the non-Wi-Fi confirmation dialog.
     */
    private Activity activity;
    /**
     * Collection key sent in every launch and broadcast and used with the tapped id when recording
     * the play index; the listener reads this field at tap time, so a value set later through the
     * setter applies to tiles already built.
     */
    private String tv_collection_id;
    /**
     * Kept only for its getter and setter; getView declares its own local type parsed from each
     * item, and every launch takes its type extra from the detail response instead.
     */
    private int type;
    /**
     * Provides the id used for the download lookups and the type string that each launch parses
     * with Integer.valueOf; a non-numeric type string makes that parse throw NumberFormatException
     * during the tap.
     */
    private GetHotMoviesDetailResponse getHotMoviesDetailResponse;
    private ImageManager imageManager;
    private boolean isBusy;
    /**
     * Holds the most recently created non-Wi-Fi dialog; each qualifying tap builds a new dialog
     * and overwrites this reference.
     */
    private MakeSureWatchLiveNotWifiDialog makeSureWatchLiveNotWifiDialog;
    /**
     * Display density read once in the constructor and used to turn the 10 dp tile padding into
     * pixels, e.g. 10 * 2.75 = 27.5, truncated by the int cast to 27.
     */
    private float density;
    private int deviceWidth;
    private int deviceHeight;

    /**
     * Chooses the divider rule in getView: when false the last tile also shows its bottom line,
     * when true every tile shows only its top line.
     */
    private boolean containVarietyAll;
    /**
     * Compared with 1 and 0 only after both qqvid and sohuvid turn out blank; any other value
     * leaves such a tap without a launch, although the refresh broadcast has already gone out.
     */
    private int copyright = 0;
    /**
     * Backs both the tile count and the tap routes; the initial empty list is replaced by the
     * constructor argument, which may be null, in which case getViewcount reports zero tiles.
     */
    private ArrayList<TelevisionSublist> televisionsublistProgramVideoArrayList = new ArrayList<TelevisionSublist>();

    /**
     * Transfer values forwarded unchanged to the browser and to the subtitle broadcast; a
     * non-blank transfer_url sends a tap that has a source URL but no subtitle to BrowserActivity
     * instead of the player.
     */
    private String transfer_url;
    private String transfer_logo;
    private String transfer_name;

    /**
     * Stores every argument as given, without copying the list or checking the ids, then takes the
     * image loader from the application and reads the default display's metrics once; later screen
     * changes do not update density or the logged sizes.
     */
    public IdolMoviesDetailActivityOnlineProgramScrollTabAdapter(Context context, Activity activity, boolean containVarietyAll, ArrayList<TelevisionSublist> televisionsublistProgramVideoArrayList, int type, int copyright, String tv_collection_id, GetHotMoviesDetailResponse getHotMoviesDetailResponse, String transfer_url, String transfer_logo, String transfer_name) {
        super();
        this.context = context;
        this.activity = activity;
        this.containVarietyAll = containVarietyAll;
        this.televisionsublistProgramVideoArrayList = televisionsublistProgramVideoArrayList;
        this.type = type;
        this.copyright = copyright;
        this.tv_collection_id = tv_collection_id;
        this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
        this.transfer_url = transfer_url;
        this.transfer_logo = transfer_logo;
        this.transfer_name = transfer_name;

        imageManager = IdolApplication.getImageLoader();

        // The WindowManager from the context gives the default display, whose metrics fill a fresh
        // DisplayMetrics so that density can be read from it.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        density = dm.density;
        // Width and height are taken from the Display in pixels and are only logged by this class.
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();
        Logger.LOG(TAG, ">>>>>++++++density ==" + density);
        Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
    }

    /**
     * Returns the stored type, which neither getView nor the tap routes consult.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTv_collection_id() {
        return tv_collection_id;
    }

    /**
     * The listener reads this field at tap time, so changing it redirects play-index records and
     * extras of tiles already on screen.
     */
    public void setTv_collection_id(String tv_collection_id) {
        this.tv_collection_id = tv_collection_id;
    }

    public GetHotMoviesDetailResponse getGetHotMoviesDetailResponse() {
        return getHotMoviesDetailResponse;
    }

    /**
     * Replacing the response takes effect on the next tap of any tile, because the listener reads
     * this field instead of a value captured when getView ran.
     */
    public void setGetHotMoviesDetailResponse(GetHotMoviesDetailResponse getHotMoviesDetailResponse) {
        this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
    }

    public String getTransfer_url() {
        return transfer_url;
    }

    /**
     * Like the other transfer setters, this changes what existing tiles send on their next tap,
     * and a blank or literal null value switches those taps from the browser route back to the
     * player route.
     */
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

    /**
     * Stored flag that changes neither how tiles are built nor how taps are routed in this class.
     */
    public void setBusy(boolean isBusy) {
        this.isBusy = isBusy;
    }

    public boolean isContainVarietyAll() {
        return containVarietyAll;
    }

    /**
     * Read during getView, so a change only alters the divider lines of tiles inflated afterwards.
     */
    public void setContainVarietyAll(boolean containVarietyAll) {
        this.containVarietyAll = containVarietyAll;
    }


    public ArrayList<TelevisionSublist> getTelevisionsublistProgramVideoArrayList() {
        // Returns the live list, not a copy, so changes made through it show up in later counts
        // and taps.
        return televisionsublistProgramVideoArrayList;
    }

    public void setTelevisionsublistProgramVideoArrayList(ArrayList<TelevisionSublist> televisionsublistProgramVideoArrayList) {
        // Swapping the list changes getViewcount and what later taps send, while tiles already
        // built keep their captured item values; the completed-download route indexes the current
        // list by the tile's original position, so that position must still be in range for the
        // new list.
        this.televisionsublistProgramVideoArrayList = televisionsublistProgramVideoArrayList;
    }

    /**
     * A null list counts as zero tiles; otherwise there is one tile per element, e.g. a list of 24
     * episodes yields 24 tiles.
     */
    @Override
    public int getViewcount() {
        int viewcount = 0;
        if (televisionsublistProgramVideoArrayList != null) {
            viewcount = televisionsublistProgramVideoArrayList.size();
        }
        return viewcount;
    }

    /**
     * The position must lie between 0 and getViewcount() minus one; List.get throws
     * IndexOutOfBoundsException otherwise, and a null list throws NullPointerException here even
     * though getViewcount returns zero for it.
     */
    @Override
    public View getView(int position) {
        // Each item field is copied into a final local so the anonymous click listener can capture
        // it; the listener therefore uses the item values as they were when the tile was built.
        TelevisionSublist televisionSublist = televisionsublistProgramVideoArrayList.get(position);
        final String _id = televisionSublist.get_id();
        // This local hides the type field; the item's type string is parsed at once, so a null or
        // non-numeric value throws NumberFormatException before the tile is inflated.
        final int type = Integer.valueOf(televisionSublist.getType());
        final String title = televisionSublist.getTitle();
        final String episode = televisionSublist.getEpisode();
        final String episode_cn = televisionSublist.getEpisode_cn();
        final String url_page = televisionSublist.getUrl_page();
        final String url_source = televisionSublist.getUrl_source();
        final int isEmpty = televisionSublist.getIsempty();
        final String subtitle_url = televisionSublist.getSubtitle_url();
        final String periods = televisionSublist.getPeriods();
        final StarInfoListItem[] starlist = televisionSublist.getStarlist();
        final String play_start = televisionSublist.getPlay_start();
        final String play_end = televisionSublist.getPlay_end();
        final String qqvid = televisionSublist.getQqvid();
        final String sohuvid = televisionSublist.getSohuvid();
        // The selected flag affects only the tile's text color and background, not its routing.
        final boolean isSelected = televisionSublist.isSelected();

        // Dumps each captured field to the log before the view is built; starlist is printed as an
        // array reference, not as its names.
        Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
        Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
        Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
        Logger.LOG(TAG, ">>>>>>++++++episode ==" + episode);
        Logger.LOG(TAG, ">>>>>>++++++episode_cn ==" + episode_cn);
        Logger.LOG(TAG, ">>>>>>++++++url_page ==" + url_page);
        Logger.LOG(TAG, ">>>>>>++++++url_source ==" + url_source);
        Logger.LOG(TAG, ">>>>>>++++++isEmpty ==" + isEmpty);
        Logger.LOG(TAG, ">>>>>>++++++subtitle_url ==" + subtitle_url);
        Logger.LOG(TAG, ">>>>>>++++++periods ==" + periods);
        Logger.LOG(TAG, ">>>>>>++++++starlist ==" + starlist);
        Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
        Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
        Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + qqvid);
        Logger.LOG(TAG, ">>>>>>++++++sohuvid ==" + sohuvid);
        Logger.LOG(TAG, ">>>>>>++++++isSelected ==" + isSelected);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the layout root's layout_ attributes are not turned into
        // layout parameters at this point.
        View view = inflater.inflate(R.layout.activity_idol_movies_detail_program_detail_online_program_item_new, null);

        // The holder only groups the child views looked up for this call; it is not attached to
        // the view as a tag, since every tile is built anew.
        ProgramsubListProgramViewHolder programsubListProgramViewHolder = new ProgramsubListProgramViewHolder();
        // The casts assume the layout declares these ids with these widget types; a mismatch
        // throws ClassCastException while the tile is built.
        programsubListProgramViewHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_root_view);
        programsubListProgramViewHolder.onlineRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_online);
        programsubListProgramViewHolder.titleTextView = (TextView) view.findViewById(R.id.tv_title);
        programsubListProgramViewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
        programsubListProgramViewHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);

        // Selected tiles get the selected text color and the outline background, others the normal
        // color and the other drawable; both branches then set the same padding after the
        // background, e.g. density 3.0 gives 30 px on every side.
        if (isSelected) {
            programsubListProgramViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_list_item_episode_color_p));
            IdolUtil.setBackgroundOfVersion(programsubListProgramViewHolder.onlineRelativeLayout, IdolApplication.getContext().getResources().getDrawable(R.drawable.btn_outline_red_bg));
            programsubListProgramViewHolder.onlineRelativeLayout.setPadding((int) (10 * density), (int) (10 * density), (int) (10 * density), (int) (10 * density));
        } else {
            programsubListProgramViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_list_item_episode_color_n));
            IdolUtil.setBackgroundOfVersion(programsubListProgramViewHolder.onlineRelativeLayout, IdolApplication.getContext().getResources().getDrawable(R.drawable.bg_rrec_black8));
            programsubListProgramViewHolder.onlineRelativeLayout.setPadding((int) (10 * density), (int) (10 * density), (int) (10 * density), (int) (10 * density));
        }

        // An id that is null, empty or the literal text null in any letter case counts as absent;
        // such a tile's clickable area becomes INVISIBLE, which keeps its space in the strip but
        // stops it from receiving taps.
        if (_id != null && !_id.equalsIgnoreCase("") && !_id.equalsIgnoreCase("null")) {
            programsubListProgramViewHolder.onlineRelativeLayout.setVisibility(View.VISIBLE);
            // These line settings are overwritten by the divider block that follows, which sets
            // both lines on every path.
            programsubListProgramViewHolder.viewLineTop.setVisibility(View.GONE);
            programsubListProgramViewHolder.viewLineBottom.setVisibility(View.GONE);
        } else {
            programsubListProgramViewHolder.onlineRelativeLayout.setVisibility(View.INVISIBLE);
            programsubListProgramViewHolder.viewLineTop.setVisibility(View.GONE);
            programsubListProgramViewHolder.viewLineBottom.setVisibility(View.GONE);
        }

        // Divider rule: without the variety flag every tile shows its top line and only the last
        // tile adds a bottom line, e.g. with 5 items only position 4 shows both; with the flag set
        // every tile shows only the top line.
        if (!containVarietyAll) {
            if (position == (televisionsublistProgramVideoArrayList.size() - 1)) {
                programsubListProgramViewHolder.viewLineTop.setVisibility(View.VISIBLE);
                programsubListProgramViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
            } else {
                programsubListProgramViewHolder.viewLineTop.setVisibility(View.VISIBLE);
                programsubListProgramViewHolder.viewLineBottom.setVisibility(View.GONE);
            }
        } else {
            programsubListProgramViewHolder.viewLineTop.setVisibility(View.VISIBLE);
            programsubListProgramViewHolder.viewLineBottom.setVisibility(View.GONE);
        }


        // Uses the same blank test as the id: a missing title hides the text view with GONE rather
        // than leaving an empty label in place.
        if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
            Logger.LOG(TAG, ">>>>>>++++++title != null>>>>>>");
            programsubListProgramViewHolder.titleTextView.setText(title);
            programsubListProgramViewHolder.titleTextView.setVisibility(View.VISIBLE);
        } else {
            Logger.LOG(TAG, ">>>>>>++++++title == null>>>>>>");
            programsubListProgramViewHolder.titleTextView.setVisibility(View.GONE);
        }

        // Joins star names with " , ", e.g. stars A, B and C give "A , B , C" and a single star
        // gives just its name; a null name is appended as the text null by string concatenation,
        // and a null or empty array leaves roles empty.
        String roles = "";

        if (starlist != null && starlist.length > 0) {
            Logger.LOG(TAG, ">>>>>>++++++starlist != null>>>>>>");
            for (int i = 0; i < starlist.length; i++) {
                StarInfoListItem starInfoListItem =  starlist[i];
                if (starlist.length == 1) {
                    roles = roles + starInfoListItem.getName();
                } else if (starlist.length > 1) {
                    if (i == (starlist.length - 1)) {
                        roles = roles + starInfoListItem.getName();
                    } else {
                        roles = roles + starInfoListItem.getName() + " , ";
                    }
                }
            }
        } else {
            Logger.LOG(TAG, ">>>>>>++++++starlist == null>>>>>>");
        }

        programsubListProgramViewHolder.onlineRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++onlineRelativeLayout onClick>>>>>>");

                // The refresh broadcast goes out first on every tap, before the download check and
                // the network check, so it is sent even when the tap ends in the offline toast or
                // with no launch.
                Intent refreshIntent = new Intent();
                refreshIntent.setAction("idol_movies_detail_update_horizontallistview");
                IdolApplication.getContext().sendBroadcast(refreshIntent);

                // Looks up the download record by the response id and the tapped item id; a null
                // result or any state other than the completed code falls through to the online
                // routes.
                DownloadState downloadState = DownloadSharedPreference.getInstance().querydownloadState(
                        getHotMoviesDetailResponse.get_id(), _id);

                // 9995: download completed
                if (downloadState != null && downloadState.getState() == 9995) {
                    Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.COMPLETED ==>>>>>");
                    // A completed state is not enough on its own: if the finished-download detail
                    // is missing, the tap ends here with no launch and no play index recorded.
                    DownloadBean downloadBean = DownloadSharedPreference.getInstance().queryIndownloadDonebeanDetail(
                            getHotMoviesDetailResponse.get_id(), _id);
                    if (downloadBean != null) {
                        Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean ==" + downloadBean);
                        Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean.getM3u8Filepath ==" + downloadBean.getM3u8Filepath());
                        // The current list is copied into an array so JumpUtil gets the whole
                        // episode set plus the tapped element, picked from it by position; an
                        // empty or null list skips the jump and the play-index update.
                        if (televisionsublistProgramVideoArrayList != null && televisionsublistProgramVideoArrayList.size() > 0) {

                            TelevisionSublist[] televisionSublistArr = new TelevisionSublist[televisionsublistProgramVideoArrayList.size()];

                            for (int i = 0; i < televisionsublistProgramVideoArrayList.size(); i++) {
                                TelevisionSublist televisionSublistem = televisionsublistProgramVideoArrayList.get(i);
                                televisionSublistArr[i] = televisionSublistem;
                            }
                            JumpUtil.jumpToIdolMoviesDetailEpisode(activity, activity, 1, copyright, tv_collection_id, transfer_url, transfer_logo, transfer_name, Integer.valueOf(getHotMoviesDetailResponse.getType()), televisionSublistArr[position], televisionSublistArr, _id, getHotMoviesDetailResponse);
                            //保存播放历史
                            Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                            // The play index is recorded only after the jump, keyed by collection
                            // and tapped id.
                            IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
                        }
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++downloadState.getState != DownloadState.COMPLETED ==>>>>>");
                    // Without connectivity none of the online routes run, including the qqvid and
                    // sohuvid ones, and the user only sees the network error toast.
                    if (IdolUtil.checkNet(context)) {
                        // qqvid takes precedence over sohuvid: when both are non-blank only this
                        // branch runs, although it still passes both ids to the player.
                        if (qqvid != null && !qqvid.equalsIgnoreCase("") && !qqvid.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++qqvid !=null>>>>>>");
                            //电视剧、电影播放
                            Intent groupMessageIntent = new Intent();
                            groupMessageIntent.setClass(context, IdolPlayerActivity.class);
                            // The player is launched from the stored context, so the new-task flag
                            // keeps the call valid when that context is the application rather
                            // than an Activity.
                            groupMessageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            // Every player route in this listener starts its bundle with the same
                            // from value and showAdPre set to true.
                            bundle.putInt("from", 1);
                            bundle.putBoolean("showAdPre", true);
                            // play_start and play_end are added only when non-blank, so the player
                            // sees a missing key rather than an empty string; the subtitle
                            // broadcasts, by contrast, put both unconditionally.
                            if (play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
                                Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
                                bundle.putString("play_start", play_start);
                            }
                            if (play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
                                Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
                                bundle.putString("play_end", play_end);
                            }
                            // This route does not test url_source, so videoUrl may be null or
                            // blank here; the player identifies the video through qqvid instead.
                            bundle.putString("videoUrl", url_source);
                            bundle.putString("videoName", title);
                            bundle.putString("qqvid", qqvid);
                            bundle.putString("sohuvid", sohuvid);
                            // Both tv_collection_sub_id here and playingId in the list block below
                            // carry the tapped id, so the player receives it under two keys.
                            bundle.putString("tv_collection_id", tv_collection_id);
                            bundle.putString("tv_collection_sub_id", _id);
                            // The type extra comes from the detail response, not from the tapped
                            // item's own type.
                            bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
                            // The full response is handed over through
                            // IdolLargeDataTransferSharePreference rather than placed in the
                            // bundle; only the subtitle broadcasts put it into a bundle, as a
                            // Parcelable.
                            if (getHotMoviesDetailResponse != null) {
                                IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
                            }

                            // When the list is non-empty, the bundle carries the list itself as
                            // televisionSublistArr and playingId set to the tapped id, so the
                            // receiver gets the whole set and the current item; a null or empty
                            // list leaves out both keys.
                            if (televisionsublistProgramVideoArrayList != null && televisionsublistProgramVideoArrayList.size() > 0) {
                                int arrlength = televisionsublistProgramVideoArrayList.size();
                                TelevisionSublist[] televisionSublistArr = new TelevisionSublist[arrlength];

                                for (int i = 0; i < televisionsublistProgramVideoArrayList.size(); i++) {
                                    TelevisionSublist televisionSublistem = televisionsublistProgramVideoArrayList.get(i);
                                    televisionSublistArr[i] = televisionSublistem;
                                }

                                if (arrlength > 0) {
                                    bundle.putParcelableArrayList("televisionSublistArr", televisionsublistProgramVideoArrayList);
                                    bundle.putString("playingId", _id);
                                }
                            }

                            // Extras are attached only once the bundle is complete, then the
                            // player starts.
                            groupMessageIntent.putExtras(bundle);
                            context.startActivity(groupMessageIntent);
                            //保存播放历史
                            Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                            // The play index is recorded right after the start call, keyed by
                            // collection and tapped id; the qqvid and sohuvid routes send no
                            // view-log broadcast.
                            IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
                        } else if (sohuvid != null && !sohuvid.equalsIgnoreCase("") && !sohuvid.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++sohuvid !=null>>>>>>");
                            //电视剧、电影播放
                            Intent groupMessageIntent = new Intent();
                            groupMessageIntent.setClass(context, IdolPlayerActivity.class);
                            groupMessageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putInt("from", 1);
                            bundle.putBoolean("showAdPre", true);
                            if (play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
                                Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
                                bundle.putString("play_start", play_start);
                            }
                            if (play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
                                Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
                                bundle.putString("play_end", play_end);
                            }
                            bundle.putString("videoUrl", url_source);
                            bundle.putString("videoName", title);
                            bundle.putString("qqvid", qqvid);
                            bundle.putString("sohuvid", sohuvid);
                            bundle.putString("tv_collection_id", tv_collection_id);
                            bundle.putString("tv_collection_sub_id", _id);
                            bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
                            if (getHotMoviesDetailResponse != null) {
                                IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
                            }

                            if (televisionsublistProgramVideoArrayList != null && televisionsublistProgramVideoArrayList.size() > 0) {
                                int arrlength = televisionsublistProgramVideoArrayList.size();
                                TelevisionSublist[] televisionSublistArr3 = new TelevisionSublist[arrlength];

                                for (int i = 0; i < televisionsublistProgramVideoArrayList.size(); i++) {
                                    TelevisionSublist televisionSublistem = televisionsublistProgramVideoArrayList.get(i);
                                    televisionSublistArr3[i] = televisionSublistem;
                                }

                                if (arrlength > 0) {
                                    bundle.putParcelableArrayList("televisionSublistArr", televisionsublistProgramVideoArrayList);
                                    bundle.putString("playingId", _id);
                                }
                            }

                            groupMessageIntent.putExtras(bundle);
                            context.startActivity(groupMessageIntent);
                            //保存播放历史
                            Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                            IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++qqvid ==null + sohuvid ==null>>>>>>");
                            // 1: with copyright
                            if (copyright == 1) {
                                Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailResponse.WITH_COPYRIGHT>>>>>>");
                                if (url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")) {
                                    Logger.LOG(TAG, ">>>>>>++++++url_page != null>>>>>");
                                    Intent groupMessageIntent = new Intent();
                                    groupMessageIntent.setClass(context, BrowserActivity.class);
                                    groupMessageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    groupMessageIntent.putExtra("url", url_page);
                                    groupMessageIntent.putExtra("videoUrl", url_source);
                                    groupMessageIntent.putExtra("videoName", title);
                                    groupMessageIntent.putExtra("fullscreen", 1);
                                    context.startActivity(groupMessageIntent);
                                    //保存播放历史
                                    Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                    // Play index is saved once the browser start call returns,
                                    // using the same collection and id keys as every other launch
                                    // route.
                                    IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);

                                    //log test
                                    Intent groupMessageIntent6 = new Intent();
                                    groupMessageIntent6.setAction("log_idol_movies_video_play_view");
                                    Bundle bundle6 = new Bundle();
                                    bundle6.putString("tv_collection_id", tv_collection_id);
                                    bundle6.putString("video_id", _id);
                                    groupMessageIntent6.putExtras(bundle6);
                                    context.sendBroadcast(groupMessageIntent6);
                                    //log test end
                                } else if (url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")) {
                                    Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
                                    if (subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")) {
                                        Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
                                        Intent subtitleIntent = new Intent();
                                        // This route only broadcasts the subtitle action carrying
                                        // the ids, URLs, play range, transfer values, list and
                                        // response; it starts nothing itself, sends no view-log
                                        // broadcast and records no play index.
                                        subtitleIntent.setAction("idol_movies_detail_enter_get_subtitle_list");
                                        Bundle bundle = new Bundle();
                                        bundle.putString("tv_collection_id", tv_collection_id);
                                        bundle.putString("transfer_url", transfer_url);
                                        bundle.putString("transfer_logo", transfer_logo);
                                        bundle.putString("transfer_name", transfer_name);
                                        bundle.putString("subtitle_url", subtitle_url);
                                        bundle.putString("videoId", _id);
                                        bundle.putString("videoUrl", url_source);
                                        bundle.putString("videoName", title);
                                        // Unlike the player routes, play_start and play_end are
                                        // put here even when null or blank.
                                        bundle.putString("play_start", play_start);
                                        bundle.putString("play_end", play_end);
                                        bundle.putString("qqvid", qqvid);
                                        bundle.putString("sohuvid", sohuvid);
                                        // putParcelable requires the response type to implement
                                        // Parcelable; here the response travels inside the
                                        // broadcast instead of through the large-data preference.
                                        bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);

                                        // The same list-plus-playingId pair as in the player
                                        // bundles is added, and is likewise left out for a null or
                                        // empty list.
                                        if (televisionsublistProgramVideoArrayList != null && televisionsublistProgramVideoArrayList.size() > 0) {
                                            int arrlength = televisionsublistProgramVideoArrayList.size();
                                            TelevisionSublist[] televisionSublistArr = new TelevisionSublist[arrlength];

                                            for (int i = 0; i < televisionsublistProgramVideoArrayList.size(); i++) {
                                                TelevisionSublist televisionSublistem = televisionsublistProgramVideoArrayList.get(i);
                                                televisionSublistArr[i] = televisionSublistem;
                                            }

                                            if (arrlength > 0) {
                                                bundle.putParcelableArrayList("televisionSublistArr", televisionsublistProgramVideoArrayList);
                                                bundle.putString("playingId", _id);
                                            }
                                        }

                                        subtitleIntent.putExtras(bundle);
                                        // sendBroadcast delivers the action to any receiver
                                        // registered for it; this adapter registers none.
                                        context.sendBroadcast(subtitleIntent);
                                    } else {
                                        Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
                                        // A non-blank transfer_url opens BrowserActivity with the
                                        // from code, the three transfer values, the source URL and
                                        // the title, instead of the player.
                                        if (transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
                                            Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
                                            Intent groupMessageIntent2 = new Intent();
                                            groupMessageIntent2.setClass(context, BrowserActivity.class);
                                            groupMessageIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            groupMessageIntent2.putExtra("from", 10076);
                                            groupMessageIntent2.putExtra("transfer_url", transfer_url);
                                            groupMessageIntent2.putExtra("transfer_logo", transfer_logo);
                                            groupMessageIntent2.putExtra("transfer_name", transfer_name);
                                            groupMessageIntent2.putExtra("videoUrl", url_source);
                                            groupMessageIntent2.putExtra("videoName", title);
                                            context.startActivity(groupMessageIntent2);
                                            //保存播放历史
                                            Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                            // The transfer browser route records the play index
                                            // and sends the view-log broadcast just as a player
                                            // launch does.
                                            IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);

                                            //log test
                                            Intent groupMessageIntent6 = new Intent();
                                            groupMessageIntent6.setAction("log_idol_movies_video_play_view");
                                            Bundle bundle6 = new Bundle();
                                            bundle6.putString("tv_collection_id", tv_collection_id);
                                            bundle6.putString("video_id", _id);
                                            groupMessageIntent6.putExtras(bundle6);
                                            context.sendBroadcast(groupMessageIntent6);
                                            //log test end
                                        } else {
                                            // No transfer URL: the player route is used with the
                                            // same bundle layout as the qqvid route, then the play
                                            // index and the view-log broadcast follow.
                                            Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
                                            Intent groupMessageIntent2 = new Intent();
                                            groupMessageIntent2.setClass(context, IdolPlayerActivity.class);
                                            groupMessageIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("from", 1);
                                            bundle.putBoolean("showAdPre", true);
                                            if (play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")) {
                                                Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
                                                Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
                                                bundle.putString("play_start", play_start);
                                            }
                                            if (play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")) {
                                                Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
                                                Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
                                                bundle.putString("play_end", play_end);
                                            }
                                            bundle.putString("videoUrl", url_source);
                                            bundle.putString("videoName", title);
                                            bundle.putString("qqvid", qqvid);
                                            bundle.putString("sohuvid", sohuvid);
                                            bundle.putString("tv_collection_id", tv_collection_id);
                                            bundle.putString("tv_collection_sub_id", _id);
                                            // As in the other player bundles, the type is parsed
                                            // from the response, not from the item.
                                            bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
                                            if (getHotMoviesDetailResponse != null) {
                                                IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
                                            }

                                            if (televisionsublistProgramVideoArrayList != null && televisionsublistProgramVideoArrayList.size() > 0) {
                                                int arrlength = televisionsublistProgramVideoArrayList.size();
                                                TelevisionSublist[] televisionSublistArr5 = new TelevisionSublist[arrlength];

                                                for (int i = 0; i < televisionsublistProgramVideoArrayList.size(); i++) {
                                                    TelevisionSublist televisionSublistem = televisionsublistProgramVideoArrayList.get(i);
                                                    televisionSublistArr5[i] = televisionSublistem;
                                                }

                                                if (arrlength > 0) {
                                                    bundle.putParcelableArrayList("televisionSublistArr", televisionsublistProgramVideoArrayList);
                                                    bundle.putString("playingId", _id);
                                                }
                                            }

                                            // Extras go on only after the optional range keys and
                                            // the list pair are settled.
                                            groupMessageIntent2.putExtras(bundle);
                                            context.startActivity(groupMessageIntent2);
                                            //保存播放历史
                                            Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                            IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);

                                            //log test
                                            Intent groupMessageIntent6 = new Intent();
                                            groupMessageIntent6.setAction("log_idol_movies_video_play_view");
                                            Bundle bundle6 = new Bundle();
                                            bundle6.putString("tv_collection_id", tv_collection_id);
                                            bundle6.putString("video_id", _id);
                                            groupMessageIntent6.putExtras(bundle6);
                                            context.sendBroadcast(groupMessageIntent6);
                                            //log test end
                                        }
                                    }
                                }
                            // 0: no copyright
                            } else if (copyright == 0) {
                                Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailResponse.NO_COPYRIGHT>>>>>>");
                                // Off Wi-Fi, the stored reminder switch decides: when it is on, a
                                // confirmation dialog is shown and nothing else happens in this
                                // tap; when it is off, the same routes run as on Wi-Fi.
                                if (!NetworkUtil.isWifiActive(context)) {
                                    // The switch is read from preferences on every tap, so
                                    // changing it takes effect on the next tap without rebuilding
                                    // tiles.
                                    boolean show = IdolswitchParamSharedPreference.getInstance().getShowNotWifiRemindForVideo(context);
                                    if (show) {
                                        // A new dialog is built from the Activity for each such
                                        // tap; it receives the from code, response type, play
                                        // range, ids, list, URLs, title, both video ids and the
                                        // response, and no launch or play index happens in this
                                        // adapter for this tap.
                                        makeSureWatchLiveNotWifiDialog = new MakeSureWatchLiveNotWifiDialog.Builder(activity).create();
                                        makeSureWatchLiveNotWifiDialog.setFrom(10014);
                                        makeSureWatchLiveNotWifiDialog.setType(Integer.valueOf(getHotMoviesDetailResponse.getType()));
                                        makeSureWatchLiveNotWifiDialog.setPlay_start(play_start);
                                        makeSureWatchLiveNotWifiDialog.setPlay_end(play_end);
                                        makeSureWatchLiveNotWifiDialog.setTv_collection_id(tv_collection_id);
                                        makeSureWatchLiveNotWifiDialog.setTv_collection_sub_id(_id);
                                        makeSureWatchLiveNotWifiDialog.setTelevisionsublistVideoArrayList(televisionsublistProgramVideoArrayList);
                                        makeSureWatchLiveNotWifiDialog.setPlayingId(_id);
                                        makeSureWatchLiveNotWifiDialog.setUrl_source(url_source);
                                        makeSureWatchLiveNotWifiDialog.setUrl_page(url_page);
                                        makeSureWatchLiveNotWifiDialog.setTitle(title);
                                        makeSureWatchLiveNotWifiDialog.setQqvid(qqvid);
                                        makeSureWatchLiveNotWifiDialog.setSohuvid(sohuvid);
                                        makeSureWatchLiveNotWifiDialog.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
                                        makeSureWatchLiveNotWifiDialog.show();
                                    } else {
                                        // With the reminder switched off, the order matches the
                                        // Wi-Fi case: a source URL leads to the subtitle, transfer
                                        // or player route, otherwise a page URL opens the browser.
                                        if (url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")) {
                                            Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
                                            if (subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")) {
                                                Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
                                                Intent subtitleIntent = new Intent();
                                                subtitleIntent.setAction("idol_movies_detail_enter_get_subtitle_list");
                                                Bundle bundle = new Bundle();
                                                bundle.putString("tv_collection_id", tv_collection_id);
                                                bundle.putString("transfer_url", transfer_url);
                                                bundle.putString("transfer_logo", transfer_logo);
                                                bundle.putString("transfer_name", transfer_name);
                                                bundle.putString("subtitle_url", subtitle_url);
                                                bundle.putString("videoId", _id);
                                                bundle.putString("videoUrl", url_source);
                                                bundle.putString("videoName", title);
                                                bundle.putString("play_start", play_start);
                                                bundle.putString("play_end", play_end);
                                                bundle.putString("qqvid", qqvid);
                                                bundle.putString("sohuvid", sohuvid);
                                                bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);

                                                if (televisionsublistProgramVideoArrayList != null && televisionsublistProgramVideoArrayList.size() > 0) {
                                                    int arrlength = televisionsublistProgramVideoArrayList.size();
                                                    TelevisionSublist[] televisionSublistArr7 = new TelevisionSublist[arrlength];

                                                    for (int i = 0; i < televisionsublistProgramVideoArrayList.size(); i++) {
                                                        TelevisionSublist televisionSublistem = televisionsublistProgramVideoArrayList.get(i);
                                                        televisionSublistArr7[i] = televisionSublistem;
                                                    }

                                                    if (arrlength > 0) {
                                                        bundle.putParcelableArrayList("televisionSublistArr", televisionsublistProgramVideoArrayList);
                                                        bundle.putString("playingId", _id);
                                                    }
                                                }

                                                subtitleIntent.putExtras(bundle);
                                                context.sendBroadcast(subtitleIntent);
                                            } else {
                                                Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
                                                if (transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
                                                    Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
                                                    Intent groupMessageIntent2 = new Intent();
                                                    groupMessageIntent2.setClass(context, BrowserActivity.class);
                                                    groupMessageIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    groupMessageIntent2.putExtra("from", 10076);
                                                    groupMessageIntent2.putExtra("transfer_url", transfer_url);
                                                    groupMessageIntent2.putExtra("transfer_logo", transfer_logo);
                                                    groupMessageIntent2.putExtra("transfer_name", transfer_name);
                                                    groupMessageIntent2.putExtra("videoUrl", url_source);
                                                    groupMessageIntent2.putExtra("videoName", title);
                                                    context.startActivity(groupMessageIntent2);
                                                    //保存播放历史
                                                    Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                                    IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);

                                                    //log test
                                                    Intent groupMessageIntent6 = new Intent();
                                                    groupMessageIntent6.setAction("log_idol_movies_video_play_view");
                                                    Bundle bundle6 = new Bundle();
                                                    bundle6.putString("tv_collection_id", tv_collection_id);
                                                    bundle6.putString("video_id", _id);
                                                    groupMessageIntent6.putExtras(bundle6);
                                                    context.sendBroadcast(groupMessageIntent6);
                                                    //log test end
                                                } else {
                                                    // The player fallback builds the same bundle as the
                                                    // other player routes and then records the play
                                                    // index and sends the view-log broadcast.
                                                    Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
                                                    Intent groupMessageIntent2 = new Intent();
                                                    groupMessageIntent2.setClass(context, IdolPlayerActivity.class);
                                                    groupMessageIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("from", 1);
                                                    bundle.putBoolean("showAdPre", true);
                                                    if (play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")) {
                                                        Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
                                                        Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
                                                        bundle.putString("play_start", play_start);
                                                    }
                                                    if (play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")) {
                                                        Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
                                                        Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
                                                        bundle.putString("play_end", play_end);
                                                    }
                                                    bundle.putString("videoUrl", url_source);
                                                    bundle.putString("videoName", title);
                                                    bundle.putString("qqvid", qqvid);
                                                    bundle.putString("sohuvid", sohuvid);
                                                    bundle.putString("tv_collection_id", tv_collection_id);
                                                    bundle.putString("tv_collection_sub_id", _id);
                                                    bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
                                                    if (getHotMoviesDetailResponse != null) {
                                                        IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
                                                    }

                                                    if (televisionsublistProgramVideoArrayList != null && televisionsublistProgramVideoArrayList.size() > 0) {
                                                        int arrlength = televisionsublistProgramVideoArrayList.size();
                                                        TelevisionSublist[] televisionSublistArr8 = new TelevisionSublist[arrlength];

                                                        for (int i = 0; i < televisionsublistProgramVideoArrayList.size(); i++) {
                                                            TelevisionSublist televisionSublistem = televisionsublistProgramVideoArrayList.get(i);
                                                            televisionSublistArr8[i] = televisionSublistem;
                                                        }

                                                        if (arrlength > 0) {
                                                            bundle.putParcelableArrayList("televisionSublistArr", televisionsublistProgramVideoArrayList);
                                                            bundle.putString("playingId", _id);
                                                        }
                                                    }

                                                    groupMessageIntent2.putExtras(bundle);
                                                    context.startActivity(groupMessageIntent2);
                                                    //保存播放历史
                                                    Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                                    IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);

                                                    //log test
                                                    Intent groupMessageIntent6 = new Intent();
                                                    groupMessageIntent6.setAction("log_idol_movies_video_play_view");
                                                    Bundle bundle6 = new Bundle();
                                                    bundle6.putString("tv_collection_id", tv_collection_id);
                                                    bundle6.putString("video_id", _id);
                                                    groupMessageIntent6.putExtras(bundle6);
                                                    context.sendBroadcast(groupMessageIntent6);
                                                    //log test end
                                                }
                                            }
                                        } else if (url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")) {
                                            Intent groupMessageIntent = new Intent();
                                            groupMessageIntent.setClass(context, BrowserActivity.class);
                                            groupMessageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            groupMessageIntent.putExtra("url", url_page);
                                            context.startActivity(groupMessageIntent);
                                            //保存播放历史
                                            Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                            IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);

                                            //log test
                                            Intent groupMessageIntent6 = new Intent();
                                            groupMessageIntent6.setAction("log_idol_movies_video_play_view");
                                            Bundle bundle6 = new Bundle();
                                            bundle6.putString("tv_collection_id", tv_collection_id);
                                            bundle6.putString("video_id", _id);
                                            groupMessageIntent6.putExtras(bundle6);
                                            context.sendBroadcast(groupMessageIntent6);
                                            //log test end
                                        }
                                    }
                                } else if (url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")) {
                                    Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
                                    // Same three-way split as off Wi-Fi: subtitle broadcast,
                                    // transfer browser or player, in that order of precedence.
                                    if (subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")) {
                                        Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
                                        Intent subtitleIntent = new Intent();
                                        subtitleIntent.setAction("idol_movies_detail_enter_get_subtitle_list");
                                        Bundle bundle = new Bundle();
                                        bundle.putString("tv_collection_id", tv_collection_id);
                                        bundle.putString("transfer_url", transfer_url);
                                        bundle.putString("transfer_logo", transfer_logo);
                                        bundle.putString("transfer_name", transfer_name);
                                        bundle.putString("subtitle_url", subtitle_url);
                                        bundle.putString("videoId", _id);
                                        bundle.putString("videoUrl", url_source);
                                        bundle.putString("videoName", title);
                                        bundle.putString("play_start", play_start);
                                        bundle.putString("play_end", play_end);
                                        bundle.putString("qqvid", qqvid);
                                        bundle.putString("sohuvid", sohuvid);
                                        bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);

                                        if (televisionsublistProgramVideoArrayList != null && televisionsublistProgramVideoArrayList.size() > 0) {
                                            int arrlength = televisionsublistProgramVideoArrayList.size();
                                            TelevisionSublist[] televisionSublistArr2 = new TelevisionSublist[arrlength];

                                            for (int i = 0; i < televisionsublistProgramVideoArrayList.size(); i++) {
                                                TelevisionSublist televisionSublistem = televisionsublistProgramVideoArrayList.get(i);
                                                televisionSublistArr2[i] = televisionSublistem;
                                            }

                                            if (arrlength > 0) {
                                                bundle.putParcelableArrayList("televisionSublistArr", televisionsublistProgramVideoArrayList);
                                                bundle.putString("playingId", _id);
                                            }
                                        }

                                        subtitleIntent.putExtras(bundle);
                                        context.sendBroadcast(subtitleIntent);
                                    } else {
                                        Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
                                        // The Wi-Fi transfer route differs from the player route
                                        // only in the target activity and its extras; both record
                                        // the play index and send the view-log broadcast.
                                        if (transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
                                            Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
                                            Intent groupMessageIntent2 = new Intent();
                                            groupMessageIntent2.setClass(context, BrowserActivity.class);
                                            groupMessageIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            groupMessageIntent2.putExtra("from", 10076);
                                            groupMessageIntent2.putExtra("transfer_url", transfer_url);
                                            groupMessageIntent2.putExtra("transfer_logo", transfer_logo);
                                            groupMessageIntent2.putExtra("transfer_name", transfer_name);
                                            groupMessageIntent2.putExtra("videoUrl", url_source);
                                            groupMessageIntent2.putExtra("videoName", title);
                                            context.startActivity(groupMessageIntent2);
                                            //保存播放历史
                                            Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                            IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);

                                            //log test
                                            Intent groupMessageIntent6 = new Intent();
                                            groupMessageIntent6.setAction("log_idol_movies_video_play_view");
                                            Bundle bundle6 = new Bundle();
                                            bundle6.putString("tv_collection_id", tv_collection_id);
                                            bundle6.putString("video_id", _id);
                                            groupMessageIntent6.putExtras(bundle6);
                                            context.sendBroadcast(groupMessageIntent6);
                                            //log test end
                                        } else {
                                            // The Wi-Fi player fallback uses the same bundle
                                            // layout, with the range keys added only when
                                            // non-blank.
                                            Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
                                            Intent groupMessageIntent2 = new Intent();
                                            groupMessageIntent2.setClass(context, IdolPlayerActivity.class);
                                            groupMessageIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("from", 1);
                                            bundle.putBoolean("showAdPre", true);
                                            if (play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")) {
                                                Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
                                                Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
                                                bundle.putString("play_start", play_start);
                                            }
                                            if (play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")) {
                                                Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
                                                Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
                                                bundle.putString("play_end", play_end);
                                            }
                                            bundle.putString("videoUrl", url_source);
                                            bundle.putString("videoName", title);
                                            bundle.putString("qqvid", qqvid);
                                            bundle.putString("sohuvid", sohuvid);
                                            bundle.putString("tv_collection_id", tv_collection_id);
                                            bundle.putString("tv_collection_sub_id", _id);
                                            bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
                                            if (getHotMoviesDetailResponse != null) {
                                                IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
                                            }

                                            if (televisionsublistProgramVideoArrayList != null && televisionsublistProgramVideoArrayList.size() > 0) {
                                                int arrlength = televisionsublistProgramVideoArrayList.size();
                                                TelevisionSublist[] televisionSublistArr3 = new TelevisionSublist[arrlength];

                                                for (int i = 0; i < televisionsublistProgramVideoArrayList.size(); i++) {
                                                    TelevisionSublist televisionSublistem = televisionsublistProgramVideoArrayList.get(i);
                                                    televisionSublistArr3[i] = televisionSublistem;
                                                }

                                                if (arrlength > 0) {
                                                    bundle.putParcelableArrayList("televisionSublistArr", televisionsublistProgramVideoArrayList);
                                                    bundle.putString("playingId", _id);
                                                }
                                            }

                                            groupMessageIntent2.putExtras(bundle);
                                            context.startActivity(groupMessageIntent2);
                                            //保存播放历史
                                            Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                            IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);

                                            //log test
                                            Intent groupMessageIntent6 = new Intent();
                                            groupMessageIntent6.setAction("log_idol_movies_video_play_view");
                                            Bundle bundle6 = new Bundle();
                                            bundle6.putString("tv_collection_id", tv_collection_id);
                                            bundle6.putString("video_id", _id);
                                            groupMessageIntent6.putExtras(bundle6);
                                            context.sendBroadcast(groupMessageIntent6);
                                            //log test end
                                        }
                                    }
                                } else if (url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")) {
                                    Intent groupMessageIntent = new Intent();
                                    groupMessageIntent.setClass(context, BrowserActivity.class);
                                    groupMessageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    groupMessageIntent.putExtra("url", url_page);
                                    context.startActivity(groupMessageIntent);
                                    //保存播放历史
                                    Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                    IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);

                                    //log test
                                    Intent groupMessageIntent6 = new Intent();
                                    groupMessageIntent6.setAction("log_idol_movies_video_play_view");
                                    Bundle bundle6 = new Bundle();
                                    bundle6.putString("tv_collection_id", tv_collection_id);
                                    bundle6.putString("video_id", _id);
                                    groupMessageIntent6.putExtras(bundle6);
                                    context.sendBroadcast(groupMessageIntent6);
                                    //log test end
                                }
                            }
                        }
                    } else {
                        // Offline taps end with this toast, so nothing is launched and no play
                        // index is recorded.
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }
            }
        });

        // The view is returned without a parent, since it was inflated with a null root.
        return view;
    }

    /**
     * Plain field holder for one tile's child views; a new one is created in each getView call and
     * used only while that tile is built.
     */
    class ProgramsubListProgramViewHolder {
        LinearLayout rootViewLinearLayout;
        RelativeLayout onlineRelativeLayout;
        TextView titleTextView;
        View viewLineTop;
        View viewLineBottom;
    }
}
