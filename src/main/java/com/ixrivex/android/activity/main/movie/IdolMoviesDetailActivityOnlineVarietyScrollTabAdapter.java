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
 * Serves the ScrollingBaseTabsAdapter contract through getViewcount and getView. No view is
 * recycled: every getView call inflates a new row and attaches a new click listener, so the cost
 * grows with each request the tab strip makes.
 */
public class IdolMoviesDetailActivityOnlineVarietyScrollTabAdapter implements ScrollingBaseTabsAdapter {

    /**
     * Tag passed to every Logger.LOG call in this class, so all of its trace lines can be filtered
     * together.
     */
    private static final String TAG = "IdolMoviesDetailActivityOnlineVarietyScrollTabAdapter";
    /**
     * Activity handed to JumpUtil for the downloaded-copy route and used to build the non-WiFi
     * confirmation dialog. A dialog needs an activity window rather than a plain context.
     */
    private Activity activity;
    /**
     * Context used to inflate rows, read resources, check the network, start the player and
     * browser activities and send broadcasts. Because the activity launches add
     * FLAG_ACTIVITY_NEW_TASK, this can be a non-activity context.
     */
    private Context context;
    /**
     * Collection-level type kept for callers through getType and setType. Inside getView a local
     * variable of the same name, parsed from each episode, shadows this field.
     */
    private int type;
    private int copyright = 0;
    /**
     * Collection id sent in every player bundle and log broadcast, and used as the key when the
     * last played episode id is saved through updateHotMoviesDetailPlayIndex.
     */
    private String tv_collection_id;
    /**
     * Detail response read at tap time. Its get_id() is the first key of the download-state
     * lookup, and its getType() string is parsed with Integer.valueOf for the player bundle,
     * JumpUtil and the dialog. It must therefore be set, with a numeric type string, before any
     * row is tapped.
     */
    private GetHotMoviesDetailResponse getHotMoviesDetailResponse;
    /**
     * When an episode has a url_source but no subtitle_url, a usable transfer_url sends playback
     * to BrowserActivity together with transfer_logo and transfer_name, instead of the in-app
     * player.
     */
    private String transfer_url;
    private String transfer_logo;
    private String transfer_name;
    /**
     * Busy flag exposed through isBusy and setBusy for the code that owns this adapter.
     */
    private boolean isBusy;
    /**
     * Episode list shared by the view builder and the click handlers. The constructor replaces
     * this empty default with the caller's list, which may be null. getViewcount tolerates null,
     * but getView indexes it directly. The same list object is put into the player and subtitle
     * bundles and handed to the dialog.
     */
    private ArrayList<TelevisionSublist> televisionsublistVarietyVideoArrayList = new ArrayList<TelevisionSublist>();
    /**
     * When false, the last episode row also shows its bottom divider, which closes the strip. When
     * true, every row shows only its top divider.
     */
    private boolean containVarietyAll;
    /**
     * Holds the most recent non-WiFi confirmation dialog. A new one is built and shown on each
     * qualifying tap, and the field is overwritten each time.
     */
    private MakeSureWatchLiveNotWifiDialog makeSureWatchLiveNotWifiDialog;
    private ImageManager imageManager;
    /**
     * Screen density scale from DisplayMetrics, multiplied by 10 to get the row padding in pixels.
     */
    private float density;
    /**
     * Display width and height in pixels, taken once at construction and written to the log.
     */
    private int deviceWidth;
    private int deviceHeight;
    
    /**
     * Copies all arguments into fields with no validation or copying of the list. The display
     * values are measured here once, so a later rotation or density change is not reflected in
     * rows built afterwards.
     */
    public IdolMoviesDetailActivityOnlineVarietyScrollTabAdapter(Context context, Activity activity, boolean containVarietyAll, ArrayList<TelevisionSublist> televisionsublistVarietyVideoArrayList, int type, int copyright, String tv_collection_id, GetHotMoviesDetailResponse getHotMoviesDetailResponse, String transfer_url, String transfer_logo, String transfer_name) {
        this.context = context;
        this.activity = activity;
        this.containVarietyAll = containVarietyAll;
        this.televisionsublistVarietyVideoArrayList = televisionsublistVarietyVideoArrayList;
        this.type = type;
        this.copyright = copyright;
        this.tv_collection_id = tv_collection_id;
        this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
        this.transfer_url = transfer_url;
        this.transfer_logo = transfer_logo;
        this.transfer_name = transfer_name;
        // Shared image loader obtained from the application object.
        this.imageManager = IdolApplication.getImageLoader();
        // Asks the WindowManager for the default display, so the measurements describe the whole
        // screen rather than this adapter's parent view.
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // density is a scale factor, not dpi: 1.0 on a baseline screen, 2.0 on a screen with twice
        // the pixel density. The latter gives 20 px for the 10-unit padding below.
        density = displayMetrics.density;
        deviceWidth = display.getWidth(); 
        deviceHeight = display.getHeight();
        Logger.LOG(TAG, ">>>>>++++++density ==" + density);
        Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
    }
    public int getType() {
        return type;
    }

    /**
     * Only changes the value returned by getType. getView reads each episode's own type instead.
     */
    public void setType(int type) {
        this.type = type;
    }
    public String getTv_collection_id() {
        return tv_collection_id;
    }

    /**
     * Takes effect for taps on rows that already exist, because the click listener reads this
     * field when it runs, not when the row was built.
     */
    public void setTv_collection_id(String tv_collection_id) {
        this.tv_collection_id = tv_collection_id;
    }
    public GetHotMoviesDetailResponse getGetHotMoviesDetailResponse() {
        return getHotMoviesDetailResponse;
    }

    /**
     * Replacing the response changes the download lookup key and the parsed type used by later
     * taps, including taps on rows built before the call.
     */
    public void setGetHotMoviesDetailResponse(GetHotMoviesDetailResponse getHotMoviesDetailResponse) {
        this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
    }
    public String getTransfer_url() {
        return transfer_url;
    }

    /**
     * Read at tap time on the url_source routes, so a new value applies to existing rows
     * immediately.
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

    public void setBusy(boolean isBusy) {
        this.isBusy = isBusy;
    }
    public boolean isContainVarietyAll() {
        return containVarietyAll;
    }

    /**
     * Affects only rows built after the call, because divider visibility is decided inside
     * getView.
     */
    public void setContainVarietyAll(boolean containVarietyAll) {
        this.containVarietyAll = containVarietyAll;
    }
    public ArrayList<TelevisionSublist> getTelevisionsublistVarietyVideoArrayList() {
        return televisionsublistVarietyVideoArrayList;
    }
    /**
     * The new list sets the count and content of rows built afterwards. Existing rows also pass
     * the new list to the player, browser or dialog when tapped, while their captured episode
     * strings stay those of the old list.
     */
    public void setTelevisionsublistVarietyVideoArrayList(ArrayList<TelevisionSublist> televisionsublistVarietyVideoArrayList) {
        this.televisionsublistVarietyVideoArrayList = televisionsublistVarietyVideoArrayList;
    }
    
    /**
     * Reports how many tabs to build. A null list counts as zero, so the strip shows no rows
     * instead of failing. Example: a list of 12 episodes gives 12.
     */
    @Override
    public int getViewcount() {
        int count = 0;
        if(null != televisionsublistVarietyVideoArrayList) {
            count = televisionsublistVarietyVideoArrayList.size();
        }
        return count;
    }

    @Override
    public View getView(final int position) {
        TelevisionSublist television_sublist = televisionsublistVarietyVideoArrayList.get(position);
        String _id = television_sublist.get_id();
        // Episode type defaults to 0 and is parsed only when the string is non-null, non-empty and
        // not the text "null" in any letter case. For example "3" gives 3, while "" or "NULL"
        // leaves 0. The parsed string must be a decimal integer, otherwise Integer.valueOf throws
        // NumberFormatException.
        int type = 0;
        if(null!=television_sublist && null!=television_sublist.getType() && !television_sublist.getType().equalsIgnoreCase("") && !television_sublist.getType().equalsIgnoreCase("null")) {
            type = Integer.valueOf(television_sublist.getType());
        }
        // All episode strings are read once here. The click listener captures these locals, so a
        // tap uses the values the episode had when its row was built, even if the
        // TelevisionSublist object changes later.
        String title = television_sublist.getTitle();
        String episode = television_sublist.getEpisode();
        String episode_cn = television_sublist.getEpisode_cn();
        String url_page = television_sublist.getUrl_page();
        String url_source = television_sublist.getUrl_source();
        int isEmpty = television_sublist.getIsempty();
        String subtitle_url = television_sublist.getSubtitle_url();
        String periods = television_sublist.getPeriods();
        StarInfoListItem[] starlist = television_sublist.getStarlist();
        String play_start = television_sublist.getPlay_start();
        String play_end = television_sublist.getPlay_end();
        String qqvid = television_sublist.getQqvid();
        String sohuvid = television_sublist.getSohuvid();
        boolean isSelected = television_sublist.isSelected();
        // Trace of every field read from the episode. Arrays such as starlist log as their object
        // reference, not their contents.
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
        
        // Inflating with a null parent means the layout_ attributes of the layout's root are not
        // resolved against a parent, so the tab strip decides the row's size when it adds the
        // view.
        View convertView = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_detail_online_variety_item_new, null);
        // The holder only groups the looked-up views for this one call. It is never stored on the
        // row, so every getView call repeats the findViewById lookups.
        ProgramsubListVarietyViewHolder viewHolder = new ProgramsubListVarietyViewHolder();
        viewHolder.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_root_view);
        viewHolder.onlineRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_online);
        viewHolder.titleTextView = (TextView)convertView.findViewById(R.id.tv_title);
        viewHolder.viewLineTop = convertView.findViewById(R.id.view_line_top);
        viewHolder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);
        
        // A selected episode gets the highlight text colour and the red outline background. Any
        // other episode gets the normal colour and the dark rounded background. Colours and
        // drawables are read through the application context, so they follow application-level
        // resources.
        if(isSelected) {
            viewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_list_item_episode_color_p));
            // The background is applied through IdolUtil.setBackgroundOfVersion. Setting a
            // background drawable can replace the view's padding with the drawable's own padding,
            // which is why the padding is set again straight after in both branches.
            IdolUtil.setBackgroundOfVersion(viewHolder.onlineRelativeLayout, IdolApplication.getContext().getResources().getDrawable(R.drawable.btn_outline_red_bg));
            // The padding is truncated to whole pixels: density 1.5 gives 15 px, and density 2.75
            // gives 27.5 truncated to 27 px on each side.
            viewHolder.onlineRelativeLayout.setPadding((int)(10 * density), (int)(10 * density), (int)(10 * density), (int)(10 * density));
        } else {
            viewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_list_item_episode_color_n));
            IdolUtil.setBackgroundOfVersion(viewHolder.onlineRelativeLayout, IdolApplication.getContext().getResources().getDrawable(R.drawable.bg_rrec_black8));
            viewHolder.onlineRelativeLayout.setPadding((int)(10 * density), (int)(10 * density), (int)(10 * density), (int)(10 * density));
        }
        
        // A usable id is non-null, non-empty and not the text "null". Rows without one are made
        // INVISIBLE rather than GONE, so they keep their slot and the strip's spacing stays the
        // same. Both divider lines are hidden here and then set again by the containVarietyAll
        // block below.
        if(null!=_id && !_id.equalsIgnoreCase("") && !_id.equalsIgnoreCase("null")) {
            viewHolder.onlineRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.viewLineTop.setVisibility(View.GONE);
            viewHolder.viewLineBottom.setVisibility(View.GONE);
        } else {
            viewHolder.onlineRelativeLayout.setVisibility(View.INVISIBLE);
            viewHolder.viewLineTop.setVisibility(View.GONE);
            viewHolder.viewLineBottom.setVisibility(View.GONE);
        }
        // Without the extra "all" entry, the last row closes the strip with a bottom line. For a
        // list of 4, position 3 shows top and bottom lines, and positions 0 to 2 show only the top
        // line.
        if(!containVarietyAll) {//不包含全部
            if(position == (televisionsublistVarietyVideoArrayList.size() - 1)) {
                viewHolder.viewLineTop.setVisibility(View.VISIBLE);
                viewHolder.viewLineBottom.setVisibility(View.VISIBLE);
            } else {
                viewHolder.viewLineTop.setVisibility(View.VISIBLE);
                viewHolder.viewLineBottom.setVisibility(View.GONE);
            }
        } else {//包含全部
            viewHolder.viewLineTop.setVisibility(View.VISIBLE);
            viewHolder.viewLineBottom.setVisibility(View.GONE);
        }
        // The title follows the same usable-string rule. A missing title hides the text view with
        // GONE, so it takes no space inside the row.
        if(null != title && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
            Logger.LOG(TAG, ">>>>>>++++++title != null>>>>>>");
            viewHolder.titleTextView.setText(title);
            viewHolder.titleTextView.setVisibility(View.VISIBLE);
        } else {
            Logger.LOG(TAG, ">>>>>>++++++title == null>>>>>>");
            viewHolder.titleTextView.setVisibility(View.GONE);
        }
        // Joins the star names with " , " between them and no trailing separator. Names A, B and C
        // give "A , B , C", a single star gives just its name, and a null or empty array leaves
        // the empty string.
        String actors = "";
        if(null != starlist && starlist.length > 0) {
           Logger.LOG(TAG, ">>>>>>++++++starlist != null>>>>>>");
           for(int x = 0;x < starlist.length;x++) {
               StarInfoListItem starInfoListItem = starlist[x];
               if(starlist.length == 1) {
                   actors += starInfoListItem.getName();
               } else if(starlist.length > 1) {
                   if(x == (starlist.length - 1)) {
                       actors += starInfoListItem.getName();
                   } else {
                       actors += (starInfoListItem.getName() + " , ");
                   }
               }
           }
        } else {
            Logger.LOG(TAG, ">>>>>>++++++starlist == null>>>>>>");
        }
        
        // Final copies of the episode strings for the anonymous click listener, which can only
        // capture local variables that are never reassigned.
        final String finalqqvid = qqvid;
        final String finalsohuvid = sohuvid;
        final String finalTitle = title;
        final String finalUrl_page = url_page;
        final String finalPlay_start = play_start;
        final String finalPlay_end = play_end;
        final String finalUrl_source = url_source;
        final String finalSubtitle_url = subtitle_url;
        final String finalId = _id;
        
        // Only the inner online layout is clickable, so an INVISIBLE row for an episode without an
        // id still holds its listener but cannot receive taps.
        viewHolder.onlineRelativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++onlineRelativeLayout onClick>>>>>>");
                
              //发广播通知scroll list 更新 
                Intent intentdetailupdate = new Intent();
                // Sent on every tap before any check, including when the network is off or nothing
                // is launched, so the detail screen can refresh its horizontal list.
                intentdetailupdate.setAction("idol_movies_detail_update_horizontallistview");
                IdolApplication.getContext().sendBroadcast(intentdetailupdate);
                
                //看这集的状态
                DownloadState downloadState = DownloadSharedPreference.getInstance().querydownloadState(getHotMoviesDetailResponse.get_id(), finalId);
                // A state code of 9995 is the only value that takes the local-copy route. A null
                // state or any other code falls through to the network route.
                if(null != downloadState && downloadState.getState() == 9995) {
                    Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.COMPLETED ==>>>>>");
                    DownloadBean downloadBean = null;
                    DownloadSharedPreference downloadSharedPreference = DownloadSharedPreference.getInstance();
                    // Fetches the stored download record for the same key pair. If there is none,
                    // or the episode list is null or empty, the tap does nothing beyond the
                    // refresh broadcast.
                    downloadBean = downloadSharedPreference.queryIndownloadDonebeanDetail(getHotMoviesDetailResponse.get_id(), finalId);
                    if(null != downloadBean) {
                        Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean ==" + downloadBean);
                        Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean.getM3u8Filepath ==" + downloadBean.getM3u8Filepath());
                        if(null != televisionsublistVarietyVideoArrayList && televisionsublistVarietyVideoArrayList.size() > 0) {
                            TelevisionSublist[] televisionsublist = null;
                            // Copies the list into an array so JumpUtil receives both the tapped
                            // entry, found by the position captured when the row was built, and
                            // the full episode array.
                            televisionsublist = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];
                            for(int i = 0;i < televisionsublistVarietyVideoArrayList.size();i++) {
                                televisionsublist[i] = televisionsublistVarietyVideoArrayList.get(i);
                            }
                            JumpUtil.jumpToIdolMoviesDetailEpisode(activity, activity, 1, copyright, tv_collection_id, transfer_url, transfer_logo, transfer_name, Integer.valueOf(getHotMoviesDetailResponse.getType()), televisionsublist[position], televisionsublist, finalId, getHotMoviesDetailResponse);
                            
                            //这集的状态Update
                            Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                            // Saves the tapped episode id as the collection's last played index.
                            // This happens after the launch call, so a failure inside JumpUtil
                            // would leave the old index stored.
                            IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, finalId);
                        }
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++downloadState.getState != DownloadState.COMPLETED ==>>>>>");
                    // Network check for every non-local route. When it fails, only the error toast
                    // at the end is shown.
                    boolean checkNet = IdolUtil.checkNet(context);
                    if(checkNet) {
                        // qqvid is tried first, and sohuvid only when qqvid is missing, empty or
                        // the text "null". Both routes open the in-app player with the same bundle
                        // layout.
                        if(null != finalqqvid && !finalqqvid.equalsIgnoreCase("") && !qqvid.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++qqvid !=null>>>>>>");
                            // FLAG_ACTIVITY_NEW_TASK lets the launch work when context is not an
                            // activity, which Android otherwise rejects.
                            Intent playintent = new Intent();
                            playintent.setClass(context, IdolPlayerActivity.class);
                            playintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle mbundle = new Bundle();
                            // Every player launch from this class sets from to 1 and showAdPre to
                            // true. play_start and play_end are added only when usable, so the
                            // player finds those keys absent rather than empty.
                            mbundle.putInt("from", 1);
                            mbundle.putBoolean("showAdPre", true);
                            if(null != finalPlay_start && !finalPlay_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
                                Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
                                mbundle.putString("play_start", play_start);
                            }
                            if(null != finalPlay_end && !finalPlay_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
                                Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
                                mbundle.putString("play_end", play_end);
                            }
                            // The episode's url_source, title, both vids, collection id and
                            // episode id go into the bundle. Any of these strings can be null,
                            // since only qqvid was checked on this route.
                            mbundle.putString("videoUrl", url_source);
                            mbundle.putString("videoName", finalTitle);
                            mbundle.putString("qqvid", finalqqvid);
                            mbundle.putString("sohuvid", finalsohuvid);
                            //VID
                            mbundle.putString("tv_collection_id", tv_collection_id);
                            //娱乐--VID
                            mbundle.putString("tv_collection_sub_id", finalId);
                            // Parses the response type again for the player. A non-numeric type
                            // throws here, before the activity is started.
                            mbundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
                            if(null != getHotMoviesDetailResponse) {
                                // The whole detail response is stored through
                                // IdolLargeDataTransferSharePreference instead of being placed in
                                // the player bundle. The subtitle broadcasts below, by contrast,
                                // carry it as a Parcelable.
                                IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
                            }
                            // The array built here always has the list's size, so the inner length
                            // check passes whenever the list has items. The list itself and the
                            // tapped id then go in as televisionSublistArr and playingId.
                            if(null != televisionsublistVarietyVideoArrayList && televisionsublistVarietyVideoArrayList.size() > 0) {
                                TelevisionSublist[] televisionsublist = null;
                                televisionsublist = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];
                                for(int i = 0;i < televisionsublistVarietyVideoArrayList.size();i++) {
                                    televisionsublist[i] = televisionsublistVarietyVideoArrayList.get(i);
                                }
                                int videoNum = televisionsublist.length;
                                if(videoNum > 0) {
                                    mbundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
                                    mbundle.putString("playingId", finalId);
                                }
                            }
                            //videoUrl, videoName, qqvid, sohuvid
                            playintent.putExtras(mbundle);
                            // Starts the player, then records this episode as last played for the
                            // collection. Neither vid route sends the
                            // log_idol_movies_video_play_view broadcast.
                            context.startActivity(playintent);
                            
                            //这集的状态Update
                            Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                            IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, finalId);
                        } else {
                            // Same player bundle as the qqvid route, reached only when qqvid is
                            // unusable and sohuvid is usable.
                            if(null != finalsohuvid && !finalsohuvid.equalsIgnoreCase("") && !sohuvid.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++sohuvid !=null>>>>>>");
                                Intent playintent = new Intent();
                                playintent.setClass(context, IdolPlayerActivity.class);
                                playintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Bundle mbundle = new Bundle();
                                mbundle.putInt("from", 1);
                                mbundle.putBoolean("showAdPre", true);
                                if(null != finalPlay_start && !finalPlay_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")) {
                                    Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
                                    Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
                                    mbundle.putString("play_start", play_start);
                                }
                                if(null != finalPlay_end && !finalPlay_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")) {
                                    Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
                                    Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
                                    mbundle.putString("play_end", play_end);
                                }
                                mbundle.putString("videoUrl", url_source);
                                mbundle.putString("videoName", title);
                                mbundle.putString("qqvid", qqvid);
                                mbundle.putString("sohuvid", sohuvid);
                                //VID
                                mbundle.putString("tv_collection_id", tv_collection_id);
                                //娱乐--VID
                                mbundle.putString("tv_collection_sub_id", finalId);
                                mbundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
                                if(null != getHotMoviesDetailResponse) {
                                    IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
                                }
                                if(null != televisionsublistVarietyVideoArrayList && televisionsublistVarietyVideoArrayList.size() > 0) {
                                    TelevisionSublist[] televisionsublist = null;
                                    televisionsublist = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];
                                    for(int i = 0;i < televisionsublistVarietyVideoArrayList.size();i++) {
                                        televisionsublist[i] = televisionsublistVarietyVideoArrayList.get(i);
                                    }
                                    int videoNum = televisionsublist.length;
                                    if(videoNum > 0) {
                                        mbundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
                                        mbundle.putString("playingId", finalId);
                                    }
                                }
                                //videoUrl , videoName, qqvid, sohuvid
                                playintent.putExtras(mbundle);
                                context.startActivity(playintent);
                                
                                //这集的状态Update
                                Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                // Records the played episode after launching, as on the qqvid
                                // route.
                                IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, finalId);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++qqvid ==null + sohuvid==null>>>>>>");
                                if(copyright == 1) {
                                    Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailResponse.WITH_COPYRIGHT>>>>>>");
                                    if(null != finalUrl_page && !finalUrl_page.equalsIgnoreCase("") && !finalUrl_page.equalsIgnoreCase("null")) {
                                        Logger.LOG(TAG, ">>>>>>++++++url_page != null>>>>>");
                                        Intent browserintent = new Intent();
                                        browserintent.setClass(context, BrowserActivity.class);
                                        browserintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // The browser receives the page url plus url_source and
                                        // the title, along with the full-screen flag.
                                        browserintent.putExtra("url", finalUrl_page);
                                        browserintent.putExtra("videoUrl", finalUrl_source);
                                        browserintent.putExtra("videoName", finalTitle);
                                        browserintent.putExtra("fullscreen", 1);//全屏
                                        context.startActivity(browserintent);
                                        
                                        //这集的状态Update
                                        Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                        // After opening the page the episode is saved as last
                                        // played, then a log broadcast reports the collection and
                                        // episode ids.
                                        IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, finalId);
                                        
                                        //Log Observer
                                        Intent intentlog = new Intent();
                                        intentlog.setAction("log_idol_movies_video_play_view");
                                        Bundle bundlelog = new Bundle();
                                        bundlelog.putString("tv_collection_id", tv_collection_id);//VID
                                        bundlelog.putString("video_id", finalId);//娱乐--VID
                                        intentlog.putExtras(bundlelog);
                                        context.sendBroadcast(intentlog);
                                    } else {
                                        if(null != finalUrl_source && !finalUrl_source.equalsIgnoreCase("") && !finalUrl_source.equalsIgnoreCase("null")) {
                                            Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
                                            //第三方字幕 Subtitle Url
                                            if(null != finalSubtitle_url && !finalSubtitle_url.equalsIgnoreCase("") && !finalSubtitle_url.equalsIgnoreCase("null")) {
                                                Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
                                                Intent intentupdatemoviesdetail = new Intent();
                                                intentupdatemoviesdetail.setAction("idol_movies_detail_enter_get_subtitle_list");
                                                Bundle bundleupdatemoviesdetail = new Bundle();
                                                bundleupdatemoviesdetail.putString("tv_collection_id", tv_collection_id);//VID
                                                bundleupdatemoviesdetail.putString("transfer_url", transfer_url);
                                                bundleupdatemoviesdetail.putString("transfer_logo", transfer_logo);
                                                bundleupdatemoviesdetail.putString("transfer_name", transfer_name);
                                                bundleupdatemoviesdetail.putString("subtitle_url", finalSubtitle_url);
                                                bundleupdatemoviesdetail.putString("videoId", finalId);
                                                bundleupdatemoviesdetail.putString("videoUrl", finalUrl_source);
                                                bundleupdatemoviesdetail.putString("videoName", finalTitle);
                                                bundleupdatemoviesdetail.putString("play_start", play_start);
                                                bundleupdatemoviesdetail.putString("play_end", play_end);
                                                bundleupdatemoviesdetail.putString("qqvid", qqvid);
                                                bundleupdatemoviesdetail.putString("sohuvid", sohuvid);
                                                // Here the detail response travels inside the
                                                // broadcast as a Parcelable, together with the
                                                // episode list and the playing id when the list is
                                                // non-empty.
                                                bundleupdatemoviesdetail.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
                                                if(null != televisionsublistVarietyVideoArrayList && televisionsublistVarietyVideoArrayList.size() > 0) {
                                                    TelevisionSublist[] televisionsublist = null;
                                                    televisionsublist = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];
                                                    for(int i = 0;i < televisionsublistVarietyVideoArrayList.size();i++) {
                                                        televisionsublist[i] = televisionsublistVarietyVideoArrayList.get(i);
                                                    }
                                                    int videoNum = televisionsublist.length;
                                                    if(videoNum > 0) {
                                                        bundleupdatemoviesdetail.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
                                                        bundleupdatemoviesdetail.putString("playingId", finalId);
                                                    }
                                                }
                                                intentupdatemoviesdetail.putExtras(bundleupdatemoviesdetail);
                                                // The broadcast goes out through context, and
                                                // whichever registered receiver handles this action
                                                // continues playback.
                                                context.sendBroadcast(intentupdatemoviesdetail);
                                            } else {
                                                Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
                                                // With no subtitle, a usable transfer_url opens the
                                                // browser with the from code 10076 and the transfer
                                                // fields. When it is unusable, the in-app player is
                                                // used instead.
                                                if(null != transfer_url && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
                                                    Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
                                                    Intent browserintent = new Intent();
                                                    browserintent.setClass(context, BrowserActivity.class);
                                                    browserintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    browserintent.putExtra("from", 10076);//播放
                                                    browserintent.putExtra("transfer_url", transfer_url);
                                                    browserintent.putExtra("transfer_logo", transfer_logo);
                                                    browserintent.putExtra("transfer_name", transfer_name);
                                                    browserintent.putExtra("videoUrl", finalUrl_source);
                                                    browserintent.putExtra("videoName", finalTitle);
                                                    context.startActivity(browserintent);
                                                    
                                                    //这集的状态Update
                                                    Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                                    // The play index is saved and the log broadcast sent
                                                    // after the browser launch, in the same order as the
                                                    // other launch routes.
                                                    IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, finalId);
                                                    
                                                    //Log Observer
                                                    Intent intentlog = new Intent();
                                                    intentlog.setAction("log_idol_movies_video_play_view");
                                                    Bundle bundlelog = new Bundle();
                                                    bundlelog.putString("tv_collection_id", tv_collection_id);//VID
                                                    bundlelog.putString("video_id", finalId);//娱乐--VID
                                                    intentlog.putExtras(bundlelog);
                                                    context.sendBroadcast(intentlog);
                                                } else {
                                                    Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
                                                    Intent playintent = new Intent();
                                                    playintent.setClass(context, IdolPlayerActivity.class);
                                                    playintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    Bundle mbundle = new Bundle();
                                                    mbundle.putInt("from", 1);
                                                    mbundle.putBoolean("showAdPre", true);
                                                    if(null != finalPlay_start && !finalPlay_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")) {
                                                        Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
                                                        Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
                                                        mbundle.putString("play_start", play_start);
                                                    }
                                                    if(null != finalPlay_end && !finalPlay_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")) {
                                                        Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
                                                        Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
                                                        mbundle.putString("play_end", play_end);
                                                    }
                                                    mbundle.putString("videoUrl", url_source);
                                                    mbundle.putString("videoName", title);
                                                    mbundle.putString("qqvid", qqvid);
                                                    mbundle.putString("sohuvid", sohuvid);
                                                    //VID
                                                    mbundle.putString("tv_collection_id", tv_collection_id);
                                                    //娱乐--VID
                                                    mbundle.putString("tv_collection_sub_id", finalId);
                                                    mbundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
                                                    if(null != getHotMoviesDetailResponse) {
                                                        IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
                                                    }
                                                    if(null != televisionsublistVarietyVideoArrayList && televisionsublistVarietyVideoArrayList.size() > 0) {
                                                        TelevisionSublist[] televisionsublist = null;
                                                        televisionsublist = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];
                                                        for(int i = 0;i < televisionsublistVarietyVideoArrayList.size();i++) {
                                                            televisionsublist[i] = televisionsublistVarietyVideoArrayList.get(i);
                                                        }
                                                        int videoNum = televisionsublist.length;
                                                        if(videoNum > 0) {
                                                            mbundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
                                                            mbundle.putString("playingId", finalId);
                                                        }
                                                    }
                                                    //videoUrl, videoName, qqvid, sohuvid
                                                    playintent.putExtras(mbundle);
                                                    context.startActivity(playintent);
                                                    
                                                    //这集的状态Update
                                                    Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                                    // Saves the played episode and then reports the
                                                    // view, both after the player has been started.
                                                    IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, finalId);
                                                    
                                                    //Log Observer
                                                    Intent intentlog = new Intent();
                                                    intentlog.setAction("log_idol_movies_video_play_view");
                                                    Bundle bundlelog = new Bundle();
                                                    bundlelog.putString("tv_collection_id", tv_collection_id);//VID
                                                    bundlelog.putString("video_id", finalId);//娱乐--VID
                                                    intentlog.putExtras(bundlelog);
                                                    context.sendBroadcast(intentlog);
                                                }
                                            }
                                        }
                                    }
                                } else if(copyright == 0) {
                                    Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailResponse.NO_COPYRIGHT>>>>>>");
                                    //Wifi
                                    boolean isWifiActive = NetworkUtil.isWifiActive(context);
                                    if(isWifiActive) {
                                        if(null != finalUrl_source && !finalUrl_source.equalsIgnoreCase("") && !finalUrl_source.equalsIgnoreCase("null")) {
                                            Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
                                            //第三方字幕 Subtitle Url
                                            if(null != finalSubtitle_url && !finalSubtitle_url.equalsIgnoreCase("") && !finalSubtitle_url.equalsIgnoreCase("null")) {
                                                Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
                                                Intent intentupdatemoviesdetail = new Intent();
                                                intentupdatemoviesdetail.setAction("idol_movies_detail_enter_get_subtitle_list");
                                                Bundle bundleupdatemoviesdetail = new Bundle();
                                                bundleupdatemoviesdetail.putString("tv_collection_id", tv_collection_id);//VID
                                                bundleupdatemoviesdetail.putString("transfer_url", transfer_url);
                                                bundleupdatemoviesdetail.putString("transfer_logo", transfer_logo);
                                                bundleupdatemoviesdetail.putString("transfer_name", transfer_name);
                                                bundleupdatemoviesdetail.putString("subtitle_url",   finalSubtitle_url);
                                                bundleupdatemoviesdetail.putString("videoId", finalId);
                                                bundleupdatemoviesdetail.putString("videoUrl", finalUrl_source);
                                                bundleupdatemoviesdetail.putString("videoName", finalTitle);
                                                bundleupdatemoviesdetail.putString("play_start", play_start);
                                                bundleupdatemoviesdetail.putString("play_end", play_end);
                                                bundleupdatemoviesdetail.putString("qqvid", qqvid);
                                                bundleupdatemoviesdetail.putString("sohuvid", sohuvid);
                                                bundleupdatemoviesdetail.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
                                                if(null != televisionsublistVarietyVideoArrayList && televisionsublistVarietyVideoArrayList.size() > 0) {
                                                    TelevisionSublist[] televisionsublist = null;
                                                    televisionsublist = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];
                                                    for(int i = 0;i < televisionsublistVarietyVideoArrayList.size();i++) {
                                                        televisionsublist[i] = televisionsublistVarietyVideoArrayList.get(i);
                                                    }
                                                    int videoNum = televisionsublist.length;
                                                    if(videoNum > 0) {
                                                        bundleupdatemoviesdetail.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
                                                        bundleupdatemoviesdetail.putString("playingId", finalId);
                                                    }
                                                }
                                                intentupdatemoviesdetail.putExtras(bundleupdatemoviesdetail);
                                                context.sendBroadcast(intentupdatemoviesdetail);
                                            } else {
                                                Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
                                                // Without a subtitle, a usable transfer_url takes
                                                // priority over the in-app player.
                                                if(null != transfer_url && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
                                                    Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
                                                    Intent browserintent = new Intent();
                                                    browserintent.setClass(context, BrowserActivity.class);
                                                    browserintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    browserintent.putExtra("from", 10076);//播放
                                                    browserintent.putExtra("transfer_url", transfer_url);
                                                    browserintent.putExtra("transfer_logo", transfer_logo);
                                                    browserintent.putExtra("transfer_name", transfer_name);
                                                    browserintent.putExtra("videoUrl", finalUrl_source);
                                                    browserintent.putExtra("videoName", finalTitle);
                                                    context.startActivity(browserintent);
                                                    
                                                    //这集的状态Update
                                                    Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                                    IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, finalId);
                                                    
                                                    //Log Observer
                                                    Intent intentlog = new Intent();
                                                    intentlog.setAction("log_idol_movies_video_play_view");
                                                    Bundle bundlelog = new Bundle();
                                                    bundlelog.putString("tv_collection_id", tv_collection_id);//VID
                                                    bundlelog.putString("video_id", finalId);//娱乐--VID
                                                    intentlog.putExtras(bundlelog);
                                                    context.sendBroadcast(intentlog);
                                                } else {
                                                    Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
                                                    Intent playintent = new Intent();
                                                    playintent.setClass(context, IdolPlayerActivity.class);
                                                    playintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    Bundle mbundle = new Bundle();
                                                    mbundle.putInt("from", 1);
                                                    mbundle.putBoolean("showAdPre", true);
                                                    if(null != finalPlay_start && !finalPlay_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")) {
                                                        Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
                                                        Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
                                                        mbundle.putString("play_start", play_start);
                                                    }
                                                    if(null != finalPlay_end && !finalPlay_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")) {
                                                        Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
                                                        Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
                                                        mbundle.putString("play_end", play_end);
                                                    }
                                                    mbundle.putString("videoUrl", url_source);
                                                    mbundle.putString("videoName", title);
                                                    mbundle.putString("qqvid", qqvid);
                                                    mbundle.putString("sohuvid", sohuvid);
                                                    //VID
                                                    mbundle.putString("tv_collection_id", tv_collection_id);
                                                    //娱乐--VID
                                                    mbundle.putString("tv_collection_sub_id", finalId);
                                                    mbundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
                                                    if(null != getHotMoviesDetailResponse) {
                                                        IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
                                                    }
                                                    if(null != televisionsublistVarietyVideoArrayList && televisionsublistVarietyVideoArrayList.size() > 0) {
                                                        TelevisionSublist[] televisionsublist = null;
                                                        televisionsublist = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];
                                                        for(int i = 0;i < televisionsublistVarietyVideoArrayList.size();i++) {
                                                            televisionsublist[i] = televisionsublistVarietyVideoArrayList.get(i);
                                                        }
                                                        int videoNum = televisionsublist.length;
                                                        if(videoNum > 0) {
                                                            mbundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
                                                            mbundle.putString("playingId", finalId);
                                                        }
                                                    }
                                                    //videoUrl, videoName, qqvid, sohuvid
                                                    playintent.putExtras(mbundle);
                                                    context.startActivity(playintent);
                                                    
                                                    //这集的状态Update
                                                    Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                                    IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, finalId);
                                                    
                                                    //Log Observer
                                                    Intent intentlog = new Intent();
                                                    intentlog.setAction("log_idol_movies_video_play_view");
                                                    Bundle bundlelog = new Bundle();
                                                    bundlelog.putString("tv_collection_id", tv_collection_id);//VID
                                                    bundlelog.putString("video_id", finalId);//娱乐--VID
                                                    intentlog.putExtras(bundlelog);
                                                    context.sendBroadcast(intentlog);
                                                }
                                            }
                                        } else {
                                            if(null != finalUrl_page && !finalUrl_page.equalsIgnoreCase("") && !finalUrl_page.equalsIgnoreCase("null")) {
                                                Intent browserintent = new Intent();
                                                browserintent.setClass(context, BrowserActivity.class);
                                                browserintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                browserintent.putExtra("url", finalUrl_page);
                                                context.startActivity(browserintent);
                                                
                                                //这集的状态Update
                                                Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                                // Saved as last played only when the page was
                                                // actually opened.
                                                IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, finalId);
                                                
                                                //Log Observer
                                                Intent intentlog = new Intent();
                                                intentlog.setAction("log_idol_movies_video_play_view");
                                                Bundle bundlelog = new Bundle();
                                                bundlelog.putString("tv_collection_id", tv_collection_id);//VID
                                                bundlelog.putString("video_id", finalId);//娱乐--VID
                                                intentlog.putExtras(bundlelog);
                                                context.sendBroadcast(intentlog);
                                            }
                                        }
                                    } else {
                                        //非WIFI
                                        boolean showNotWifiRemind = IdolswitchParamSharedPreference.getInstance().getShowNotWifiRemindForVideo(context);
                                        if(showNotWifiRemind) {
                                            // The dialog is built with the activity and given
                                            // every value the playback needs: ids, urls, vids,
                                            // play range, list, response and parsed type.
                                            // Continuing after confirmation is left to the dialog,
                                            // so no play index or log is written here.
                                            makeSureWatchLiveNotWifiDialog = new MakeSureWatchLiveNotWifiDialog.Builder(activity).create();
                                            // The from code 10014 marks this caller to the dialog.
                                            // The type setter parses the response type, so a
                                            // non-numeric type throws before show().
                                            makeSureWatchLiveNotWifiDialog.setFrom(10014);
                                            makeSureWatchLiveNotWifiDialog.setType(Integer.valueOf(getHotMoviesDetailResponse.getType()));
                                            makeSureWatchLiveNotWifiDialog.setPlay_start(play_start);
                                            makeSureWatchLiveNotWifiDialog.setPlay_end(play_end);
                                            makeSureWatchLiveNotWifiDialog.setTv_collection_id(tv_collection_id);
                                            makeSureWatchLiveNotWifiDialog.setTv_collection_sub_id(finalId);
                                            makeSureWatchLiveNotWifiDialog.setTelevisionsublistVideoArrayList(televisionsublistVarietyVideoArrayList);
                                            makeSureWatchLiveNotWifiDialog.setPlayingId(finalId);
                                            makeSureWatchLiveNotWifiDialog.setUrl_source(finalUrl_source);
                                            makeSureWatchLiveNotWifiDialog.setUrl_page(finalUrl_page);
                                            makeSureWatchLiveNotWifiDialog.setTitle(finalTitle);
                                            makeSureWatchLiveNotWifiDialog.setQqvid(finalqqvid);
                                            makeSureWatchLiveNotWifiDialog.setSohuvid(finalsohuvid);
                                            makeSureWatchLiveNotWifiDialog.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
                                            makeSureWatchLiveNotWifiDialog.show();
                                        } else {
                                            // Reminder switched off: the same subtitle, transfer
                                            // and player chain as on WiFi. Unlike the WiFi branch,
                                            // an episode with no url_source has no url_page
                                            // fallback here, so nothing opens.
                                            if(null != finalUrl_source && !finalUrl_source.equalsIgnoreCase("") && !finalUrl_source.equalsIgnoreCase("null")) {
                                                Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
                                                //第三方字幕 Subtitle Url
                                                if(null != finalSubtitle_url && !finalSubtitle_url.equalsIgnoreCase("") && !finalSubtitle_url.equalsIgnoreCase("null")) {
                                                    Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
                                                    Intent intentupdatemoviesdetail = new Intent();
                                                    intentupdatemoviesdetail.setAction("idol_movies_detail_enter_get_subtitle_list");
                                                    Bundle bundleupdatemoviesdetail = new Bundle();
                                                    bundleupdatemoviesdetail.putString("tv_collection_id", tv_collection_id);//VID
                                                    bundleupdatemoviesdetail.putString("transfer_url", transfer_url);
                                                    bundleupdatemoviesdetail.putString("transfer_logo", transfer_logo);
                                                    bundleupdatemoviesdetail.putString("transfer_name", transfer_name);
                                                    bundleupdatemoviesdetail.putString("subtitle_url",finalSubtitle_url);
                                                    bundleupdatemoviesdetail.putString("videoId", finalId);
                                                    bundleupdatemoviesdetail.putString("videoUrl", finalUrl_source);
                                                    bundleupdatemoviesdetail.putString("videoName", finalTitle);
                                                    bundleupdatemoviesdetail.putString("play_start", play_start);
                                                    bundleupdatemoviesdetail.putString("play_end", play_end);
                                                    bundleupdatemoviesdetail.putString("qqvid", qqvid);
                                                    bundleupdatemoviesdetail.putString("sohuvid", sohuvid);
                                                    bundleupdatemoviesdetail.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
                                                    if(null != televisionsublistVarietyVideoArrayList && televisionsublistVarietyVideoArrayList.size() > 0) {
                                                        TelevisionSublist[] televisionsublist = null;
                                                        televisionsublist = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];
                                                        for(int i = 0;i < televisionsublistVarietyVideoArrayList.size();i++) {
                                                            televisionsublist[i] = televisionsublistVarietyVideoArrayList.get(i);
                                                        }
                                                        int videoNum = televisionsublist.length;
                                                        if(videoNum > 0) {
                                                            bundleupdatemoviesdetail.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
                                                            bundleupdatemoviesdetail.putString("playingId", finalId);
                                                        }
                                                    }
                                                    intentupdatemoviesdetail.putExtras(bundleupdatemoviesdetail);
                                                    // Hands the episode to the subtitle receiver. As on
                                                    // the other subtitle routes, the play index is not
                                                    // updated in this branch.
                                                    context.sendBroadcast(intentupdatemoviesdetail);
                                                } else {
                                                    Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
                                                    if(null != transfer_url && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
                                                        Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
                                                        Intent browserintent = new Intent();
                                                        browserintent.setClass(context, BrowserActivity.class);
                                                        browserintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        browserintent.putExtra("from", 10076);//播放
                                                        browserintent.putExtra("transfer_url", transfer_url);
                                                        browserintent.putExtra("transfer_logo", transfer_logo);
                                                        browserintent.putExtra("transfer_name", transfer_name);
                                                        browserintent.putExtra("videoUrl", finalUrl_source);
                                                        browserintent.putExtra("videoName", finalTitle);
                                                        // Transfer browser launch, off WiFi with the
                                                        // reminder disabled, followed by the play index save
                                                        // and the log broadcast.
                                                        context.startActivity(browserintent);
                                                        
                                                        //这集的状态Update
                                                        Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                                        IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, finalId);
                                                        
                                                        //Log Observer
                                                        Intent intentlog = new Intent();
                                                        intentlog.setAction("log_idol_movies_video_play_view");
                                                        Bundle bundlelog = new Bundle();
                                                        bundlelog.putString("tv_collection_id", tv_collection_id);//VID
                                                        bundlelog.putString("video_id", finalId);//娱乐--VID
                                                        intentlog.putExtras(bundlelog);
                                                        context.sendBroadcast(intentlog);
                                                    } else {
                                                        Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
                                                        // Last-resort player launch for this branch, with
                                                        // the same bundle and side effects as the other
                                                        // player fallbacks.
                                                        Intent playintent = new Intent();
                                                        playintent.setClass(context, IdolPlayerActivity.class);
                                                        playintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        Bundle mbundle = new Bundle();
                                                        mbundle.putInt("from", 1);
                                                        mbundle.putBoolean("showAdPre", true);
                                                        if(null != finalPlay_start && !finalPlay_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")) {
                                                            Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
                                                            Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
                                                            mbundle.putString("play_start", play_start);
                                                        }
                                                        if(null != finalPlay_end && !finalPlay_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")) {
                                                            Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
                                                            Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
                                                            mbundle.putString("play_end", play_end);
                                                        }
                                                        mbundle.putString("videoUrl", url_source);
                                                        mbundle.putString("videoName", title);
                                                        mbundle.putString("qqvid", qqvid);
                                                        mbundle.putString("sohuvid", sohuvid);
                                                        //VID
                                                        mbundle.putString("tv_collection_id", tv_collection_id);
                                                        //娱乐--VID
                                                        mbundle.putString("tv_collection_sub_id", finalId);
                                                        mbundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
                                                        if(null != getHotMoviesDetailResponse) {
                                                            IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
                                                        }
                                                        if(null != televisionsublistVarietyVideoArrayList && televisionsublistVarietyVideoArrayList.size() > 0) {
                                                            TelevisionSublist[] televisionsublist = null;
                                                            televisionsublist = new TelevisionSublist[televisionsublistVarietyVideoArrayList.size()];
                                                            for(int i = 0;i < televisionsublistVarietyVideoArrayList.size();i++) {
                                                                televisionsublist[i] = televisionsublistVarietyVideoArrayList.get(i);
                                                            }
                                                            int videoNum = televisionsublist.length;
                                                            if(videoNum > 0) {
                                                                mbundle.putParcelableArrayList("televisionSublistArr", televisionsublistVarietyVideoArrayList);
                                                                mbundle.putString("playingId", finalId);
                                                            }
                                                        }
                                                        //videoUrl, videoName, qqvid, sohuvid
                                                        playintent.putExtras(mbundle);
                                                        context.startActivity(playintent);
                                                        
                                                        //这集的状态Update
                                                        Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                                        IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, finalId);
                                                        
                                                        //Log Observer
                                                        Intent intentlog = new Intent();
                                                        intentlog.setAction("log_idol_movies_video_play_view");
                                                        Bundle bundlelog = new Bundle();
                                                        bundlelog.putString("tv_collection_id", tv_collection_id);//VID
                                                        bundlelog.putString("video_id", finalId);//娱乐--VID
                                                        intentlog.putExtras(bundlelog);
                                                        context.sendBroadcast(intentlog);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Reached only when IdolUtil.checkNet reports no network. The refresh
                        // broadcast has already gone out, but nothing is launched or recorded.
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }
                
            }
        });
        
        // Returns the new row with its listener attached. The tab strip owns it from here, and
        // nothing in this class keeps a reference to it.
        return convertView;
    }

    /**
     * Plain group of the row's child views, filled in getView and used only during that call.
     */
    class ProgramsubListVarietyViewHolder {
        TextView titleTextView;
        LinearLayout rootViewLinearLayout;
        RelativeLayout onlineRelativeLayout;
        View viewLineTop;
        View viewLineBottom;
    }
    
}
