package com.ixrivex.android.activity.main.movie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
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

import java.util.ArrayList;

/**
 * Adapter for a list view that keeps no copy of its data: it reads the list it was handed, so
 * changes to that list show on the next bind once the owning view is told to refresh.
 * Per-collection settings live in fields set from outside and are read lazily by the click
 * listeners.
 */
public class IdolMoviesDetailActivityNewOnlineVarietyAdapter extends BaseAdapter {

    private static final String TAG = "IdolMoviesDetailActivityNewOnlineVarietyAdapter";

    /**
     * Used to inflate rows, read the touch slop, start screens and send broadcasts; screens are
     * started with FLAG_ACTIVITY_NEW_TASK, which Android requires when the context passed in is
     * not an Activity.
     */
    private Context context;
    /**
     * Kept apart from context because the local-playback jump and the non-Wi-Fi dialog builder are
     * handed an Activity rather than a plain context.
     */
    private Activity activity;

    //数据
    private ArrayList<TelevisionSublist> televisionsublistVarietyVideoArrayList = new ArrayList<TelevisionSublist>();

    /**
     * Only selects which divider branch runs for episode rows; it neither adds nor removes the
     * view-all row, which comes from an item whose own variety type is 1.
     */
    private boolean containVarietyAll;
    /**
     * Detail of the collection on screen. An episode tap reads its id to look up download state
     * and parses its type with Integer.valueOf for the player extras, so it has to be set before
     * any episode row is tapped, or the download lookup throws NullPointerException.
     */
    private GetHotMoviesDetailResponse getHotMoviesDetailResponse;

    /**
     * Sent only by the view-all row; inside getView a local of the same name, parsed from each
     * episode, shadows it.
     */
    private int type;
    private int copyright = 0;
    /**
     * Collection key sent with every launch and broadcast, and the key under which the last played
     * episode is saved.
     */
    private String tv_collection_id;

    /**
     * Raw screen X of the most recent ACTION_DOWN on any episode row. One field serves all rows,
     * so only the latest gesture is remembered.
     */
    private float rawx_down;
    /**
     * Raw screen X of the most recent ACTION_UP; the click handler compares it with rawx_down to
     * tell a tap from a sideways drag.
     */
    private float rawx_up;

    /**
     * When set (not null, empty or the text "null"), an episode with a source URL but no subtitle
     * URL opens the browser screen with these three transfer fields instead of the player.
     */
    private String transfer_url;
    private String transfer_logo;
    private String transfer_name;

    private ImageManager imageManager;

    private boolean isBusy;

    /**
     * Read once from the default display in the constructor; in this adapter these three values
     * are only written to the log.
     */
    private float density;
    private int deviceWidth;
    private int deviceHeight;

    /**
     * Holds the latest non-Wi-Fi confirmation dialog; each tap that needs one builds a new dialog
     * and overwrites this reference.
     */
    private MakeSureWatchLiveNotWifiDialog makeSureWatchLiveNotWifiDialog;

    /**
     * Stores the passed list by reference, so caller and adapter share one list. Display metrics
     * are read once here from the WindowManager of the given context and do not follow later
     * rotation or display changes.
     */
    public IdolMoviesDetailActivityNewOnlineVarietyAdapter(Context context, Activity activity,boolean containVarietyAll,ArrayList<TelevisionSublist> televisionsublistVarietyVideoArrayList) {
        this.context = context;
        this.activity = activity;
        this.containVarietyAll = containVarietyAll;
        this.televisionsublistVarietyVideoArrayList = televisionsublistVarietyVideoArrayList;

        imageManager = IdolApplication.getImageLoader();

        // getMetrics fills the DisplayMetrics for density, while width and height are read from
        // the Display itself in pixels.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        density = dm.density;
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();
        Logger.LOG(TAG, ">>>>>++++++density ==" + density);
        Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCopyright() {
        return copyright;
    }

    public void setCopyright(int copyright) {
        this.copyright = copyright;
    }

    public String getTv_collection_id() {
        return tv_collection_id;
    }

    /**
     * Read by the click listeners and the view-all launch at tap time, so rows already on screen
     * pick up a new collection id at once.
     */
    public void setTv_collection_id(String tv_collection_id) {
        this.tv_collection_id = tv_collection_id;
    }

    public GetHotMoviesDetailResponse getGetHotMoviesDetailResponse() {
        return getHotMoviesDetailResponse;
    }

    /**
     * Needed before any episode is tapped; the click handler reads it for the download lookup and
     * for the collection type sent to the player.
     */
    public void setGetHotMoviesDetailResponse(GetHotMoviesDetailResponse getHotMoviesDetailResponse) {
        this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
    }

    public String getTransfer_url() {
        return transfer_url;
    }

    /**
     * Read at tap time by the source-URL routes and copied into the subtitle broadcast and the
     * view-all launch.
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
     * Affects only the divider branch taken when a row is next bound; rows already on screen keep
     * their state until rebound.
     */
    public void setContainVarietyAll(boolean containVarietyAll) {
        this.containVarietyAll = containVarietyAll;
    }

    public ArrayList<TelevisionSublist> getTelevisionsublistVarietyVideoArrayList() {
        return televisionsublistVarietyVideoArrayList;
    }

    /**
     * Replaces only the reference; the owning view must be refreshed for rows to rebuild, while
     * listeners already bound reach the new list through this field at tap time.
     */
    public void setTelevisionsublistVarietyVideoArrayList(ArrayList<TelevisionSublist> televisionsublistVarietyVideoArrayList) {
        this.televisionsublistVarietyVideoArrayList = televisionsublistVarietyVideoArrayList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows.
        int count = 0;
        if(televisionsublistVarietyVideoArrayList != null){
            count = televisionsublistVarietyVideoArrayList.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end give null instead of throwing, which also covers a null
        // list.
        Object object = null;
        if (televisionsublistVarietyVideoArrayList != null && position < televisionsublistVarietyVideoArrayList.size()) {
            object = televisionsublistVarietyVideoArrayList.get(position);
        }
        return object;
    }

    @Override
    public int getViewTypeCount() {
        // The list view keeps a separate recycle pool for each of three row kinds, so
        // getItemViewType has to stay within 0 to 2; getView builds layouts only for 0, an
        // episode, and 1, the view-all row.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Starts from the base adapter's value, 0, which is kept when the list is null or the
        // position is out of range, so such a row is treated as an episode row.
        int itemVarietyType = super.getItemViewType(position);
        if (televisionsublistVarietyVideoArrayList != null && position < televisionsublistVarietyVideoArrayList.size() ) {
            TelevisionSublist televisionsublistVariety = televisionsublistVarietyVideoArrayList.get(position);
            // The kind is stored on each item, so the caller places the view-all row by where it
            // puts that item in the list. With three episodes marked 0 followed by one item marked
            // 1, rows 0 to 2 use the episode layout and row 3 the view-all layout.
            itemVarietyType = televisionsublistVariety.getItemVarietyType();
        }
        return itemVarietyType;
    }

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so it shifts whenever items are inserted or removed
		// before it.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
        View retView = convertView;
        ProgramsubListVarietyAllViewHolder allHolder = null;
        ProgramsubListVarietyViewHolder varietyHolder = null;
        // Read without a bounds or null check because the list view asks only for positions below
        // getCount.
        TelevisionSublist televisionsublist = televisionsublistVarietyVideoArrayList.get(position);
        final String _id = televisionsublist.get_id();
        // Integer.valueOf throws NumberFormatException for a null or non-numeric type string,
        // which would fail the whole bind; this local also hides the adapter's type field within
        // getView.
        final int type = Integer.valueOf(televisionsublist.getType());
        final String title = televisionsublist.getTitle();
        final String episode = televisionsublist.getEpisode();
        final String url_page = televisionsublist.getUrl_page();
        final String url_source = televisionsublist.getUrl_source();
        final int isempty = televisionsublist.getIsempty();
        final String subtitle_url = televisionsublist.getSubtitle_url();
        final String periods = televisionsublist.getPeriods();
        final StarInfoListItem[] starlist = televisionsublist.getStarlist();
        final String play_start = televisionsublist.getPlay_start();
        final String play_end = televisionsublist.getPlay_end();
        final String qqvid = televisionsublist.getQqvid();
        final String sohuvid = televisionsublist.getSohuvid();
		
		
		Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
        Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
        Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
        Logger.LOG(TAG, ">>>>>>++++++episode ==" + episode);
        Logger.LOG(TAG, ">>>>>>++++++url_page ==" + url_page);
        Logger.LOG(TAG, ">>>>>>++++++url_source ==" + url_source);
        Logger.LOG(TAG, ">>>>>>++++++isEmpty ==" + isempty);
        Logger.LOG(TAG, ">>>>>>++++++subtitle_url ==" + subtitle_url);
        Logger.LOG(TAG, ">>>>>>++++++periods ==" + periods);
        Logger.LOG(TAG, ">>>>>>++++++starlist ==" + starlist);
        Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
        Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
        Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + qqvid);
        Logger.LOG(TAG, ">>>>>>++++++sohuvid ==" + sohuvid);

        // The kind comes from the item, and the list view hands back only a convertView of the
        // same kind, so a reused view already carries the matching holder.
        int position_type = getItemViewType(position);
        Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + position_type);
        switch (position_type){
            case 0:
                // 单期综艺
                Logger.LOG(TAG, ">>>>>>++++++TELEVISION_SUB_LIST_MAIN_TYPE_VARIETY ==");
                // A layout is inflated only when there is nothing to recycle; the holder stored as
                // the view's tag spares findViewById calls when the view is reused for another
                // episode.
                if (convertView == null) {
                    retView = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_detail_online_variety_item, null);
                    varietyHolder = new ProgramsubListVarietyViewHolder();
                    varietyHolder.rootViewLinearLayout = (LinearLayout) retView.findViewById(R.id.ll_root_view);
                    varietyHolder.onlineRelativeLayout = (RelativeLayout) retView.findViewById(R.id.rl_online);
                    varietyHolder.titleTextView = (TextView) retView.findViewById(R.id.tv_title);
                    varietyHolder.guestTextView = (TextView) retView.findViewById(R.id.tv_guest);
                    varietyHolder.viewLineTop = retView.findViewById(R.id.view_line_top);
                    varietyHolder.viewLineBottom = retView.findViewById(R.id.view_line_bottom);

                    retView.setTag(varietyHolder);
                } else {
                    // The cast holds because a view from the kind-0 pool was created, and tagged,
                    // by the branch above.
                    varietyHolder = (ProgramsubListVarietyViewHolder) convertView.getTag();
                }

                // Divider visibility is set on every bind because a recycled row keeps whatever
                // its previous position set. Whichever branch runs, the top line ends up visible
                // and the bottom line hidden.
                if(!containVarietyAll){
                    Logger.LOG(TAG, ">>>>>>++++++TELEVISION_SUB_LIST_MAIN_TYPE_VARIETY !containVarietyAll>>>>>>");
                    if (position == (televisionsublistVarietyVideoArrayList.size() -1 )) {
                        varietyHolder.viewLineTop.setVisibility(View.VISIBLE);
                        varietyHolder.viewLineBottom.setVisibility(View.GONE);
                    } else {
                        varietyHolder.viewLineTop.setVisibility(View.VISIBLE);
                        varietyHolder.viewLineBottom.setVisibility(View.GONE);
                    }
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++TELEVISION_SUB_LIST_MAIN_TYPE_VARIETY containVarietyAll>>>>>>");
                    varietyHolder.viewLineTop.setVisibility(View.VISIBLE);
                    varietyHolder.viewLineBottom.setVisibility(View.GONE);
                }

                String guests = "";

                // Hides the title when it is null, empty or the text "null" in any letter case, so
                // a server value of "NULL" also counts as missing.
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title != null>>>>>>");
                    varietyHolder.titleTextView.setText(title);
                    varietyHolder.titleTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++title == null>>>>>>");
                    varietyHolder.titleTextView.setVisibility(View.GONE);
                }

                // Joins guest names with " , " between them and nothing after the last one. For
                // names A, B and C the loop builds "A , B , C"; a single name gives just "A". A
                // null or empty list hides the guest line.
                if(starlist != null && starlist.length > 0){
                    Logger.LOG(TAG, ">>>>>>++++++starlist != null>>>>>>");
                    for (int i = 0; i < starlist.length; i++) {
                        StarInfoListItem starInfoListItem = starlist[i];
                        if (starlist.length == 1) {
                            guests = guests + starInfoListItem.getName();
                        } else if (starlist.length > 1) {
                            if (i == (starlist.length - 1)) {
                                guests = guests + starInfoListItem.getName();
                            } else {
                                guests = guests + starInfoListItem.getName() + " , ";
                            }
                        }
                    }
                    varietyHolder.guestTextView.setText("本期嘉宾 : " + guests);
                    varietyHolder.guestTextView.setVisibility(View.VISIBLE);
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++starlist == null>>>>>>");
                    varietyHolder.guestTextView.setVisibility(View.GONE);
                }



                // Stores only the X coordinate of the down and up events in the adapter fields;
                // move events are logged and otherwise ignored. The listener is set again on each
                // bind, replacing the one from the row's earlier position.
                varietyHolder.rootViewLinearLayout.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch(event.getAction()){
                            case MotionEvent.ACTION_DOWN:
                                Logger.LOG(TAG, ">>>>>>++++++ MotionEvent.ACTION_DOWN>>>>>");
                                float rawx_down = event.getRawX();
                                float rawy_down = event.getRawY();
                                Logger.LOG(TAG, ">>>>>>++++++rawx ==" + rawx_down);
                                Logger.LOG(TAG, ">>>>>>++++++rawy ==" + rawy_down);
                                IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.rawx_down = rawx_down;
                                break;
                            case MotionEvent.ACTION_MOVE:
                                Logger.LOG(TAG, ">>>>>>++++++ MotionEvent.ACTION_MOVE>>>>>");
                                float rawx_move = event.getRawX();
                                float rawy_move = event.getRawY();
                                Logger.LOG(TAG, ">>>>>>++++++rawx ==" + rawx_move);
                                Logger.LOG(TAG, ">>>>>>++++++rawy ==" + rawy_move);
                                break;
                            case MotionEvent.ACTION_UP:
                                Logger.LOG(TAG, ">>>>>>++++++ MotionEvent.ACTION_UP>>>>>");
                                float rawx_up = event.getRawX();
                                float rawy_up = event.getRawY();
                                Logger.LOG(TAG, ">>>>>>++++++rawx ==" + rawx_up);
                                Logger.LOG(TAG, ">>>>>>++++++rawy ==" + rawy_up);
                                IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.rawx_up = rawx_up;
                                break;
                        }
                        //不消费事件，OnClick监听事件仍会回调
                        return false;
                    }
                });

                final String sohuvid_final = sohuvid;
                varietyHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++episodeTextView IdolMoviesDetailActivityOnlineVarietyAdapter.this.rawx_down ==" + IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.rawx_down);
                        Logger.LOG(TAG, ">>>>>>++++++episodeTextView IdolMoviesDetailActivityOnlineVarietyAdapter.this.rawx_up ==" + IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.rawx_up);
                        // Only the horizontal coordinate is compared. A drift left or right beyond
                        // the touch slop drops the tap, while any vertical drift is ignored. A
                        // click that does not come from touch, such as a keyboard or accessibility
                        // action, compares whatever values the last touch gesture left behind.
                        if (Math.abs(IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.rawx_down - IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.rawx_up) > ViewConfiguration.get(context).getScaledTouchSlop()) {
                            // With a down at X 100, an up at X 130 and a slop of 24 pixels, the
                            // gap of 30 exceeds the slop and the tap ends here; a gap of 10 would
                            // go on to the routing below.
                            Logger.LOG(TAG, ">>>>>>++++++++++++IdolMoviesDetailActivityOnlineVarietyAdapter.this.rawx_down != IdolMoviesDetailActivityOnlineVarietyAdapter.this.rawx_up>>>>>>");
                            // 手指移动过，不当作点击处理
                            return;
                        }

                        // Origin code handed to the local-playback jump and to each player launch
                        // made from an episode tap.
                        int from = 1;

                        // Download state is keyed by the collection id from the detail response
                        // together with this episode's id; a finished download is checked before
                        // the network, so it plays even offline.
                        DownloadState downloadState = DownloadSharedPreference.getInstance().querydownloadState(getHotMoviesDetailResponse.get_id(), _id);
                        // 9995: 下载完成
                        if (downloadState != null && downloadState.getState() == 9995) {
                            Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.COMPLETED ==>>>>>");
                            // A completed state is not enough by itself: if the finished-download
                            // record cannot be read, the tap stops here without falling back to
                            // online playback.
                            DownloadBean downloadBean = DownloadSharedPreference.getInstance().queryIndownloadDonebeanDetail(getHotMoviesDetailResponse.get_id(), _id);
                            //跳转本地播放
                            if (downloadBean != null) {
                                Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean ==" + downloadBean);
                                Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean.getM3u8Filepath ==" + downloadBean.getM3u8Filepath());
                                // Copies the list into an array in the same order, then passes the
                                // tapped element and the whole array so the episode screen gets
                                // both the current item and its neighbours. The element is picked
                                // by the position captured at bind time, so the list must still
                                // hold that many items when the tap fires.
                                if (IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList != null && IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.size() > 0) {
                                    int length = IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.size();
                                    TelevisionSublist[] televisionsublist_2 = new TelevisionSublist[length];
                                    for (int j = 0; j < IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.size(); j++) {
                                        televisionsublist_2[j] = IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.get(j);
                                    }
                                    // The type passed here comes from the detail response, not
                                    // from the episode row.
                                    JumpUtil.jumpToIdolMoviesDetailEpisode(activity, activity, from, copyright, tv_collection_id, transfer_url, transfer_logo, transfer_name, Integer.valueOf(getHotMoviesDetailResponse.getType()), televisionsublist_2[position], televisionsublist_2, _id, getHotMoviesDetailResponse);
                                    Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                    // Saves this episode as the last played one for the collection
                                    // once the jump has been requested.
                                    IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
                                }
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++downloadState.getState != DownloadState.COMPLETED ==>>>>>");
                            // The network check gates every online route; without a connection the
                            // tap only shows the error toast at the end of this handler.
                            if (IdolUtil.checkNet(context)) {
                                if (qqvid != null && !qqvid.equalsIgnoreCase("") && !qqvid.equalsIgnoreCase("null")) {
                                    Logger.LOG(TAG, ">>>>>>++++++qqvid !=null>>>>>>");
                                    // The player is started through the context with NEW_TASK, as
                                    // all launches in this adapter are.
                                    Intent intent = new Intent();
                                    // 指定intent要启动的类
                                    intent.setClass(IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context, IdolPlayerActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    Bundle bundle = new Bundle();
                                    bundle.putInt("from", from);
                                    bundle.putBoolean("showAdPre", true);

                                    // Start and end bounds are put only when they carry a real
                                    // value, so a blank or "null" bound leaves its key out of the
                                    // bundle rather than sending an empty string.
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
                                    // Both third-party ids are sent whichever one chose this
                                    // route, so the player receives the sohuvid too when qqvid
                                    // decided.
                                    bundle.putString("qqvid", qqvid);
                                    bundle.putString("sohuvid", sohuvid_final);
                                    bundle.putString("tv_collection_id", tv_collection_id);
                                    bundle.putString("tv_collection_sub_id", _id);
                                    bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));

                                    // The detail response travels through
                                    // IdolLargeDataTransferSharePreference rather than the intent
                                    // bundle, unlike the subtitle broadcast and the view-all
                                    // launch, which put it in as a Parcelable.
                                    if (getHotMoviesDetailResponse != null) {
                                        IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
                                    }

                                    if (IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList != null && IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.size() > 0) {
                                        int length = IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.size();
                                        TelevisionSublist[] televisionsublist_2 = new TelevisionSublist[length];
                                        for (int j = 0; j < IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.size(); j++) {
                                            televisionsublist_2[j] = IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.get(j);
                                        }
                                        if (length > 0) {
                                            // The whole episode list goes in under
                                            // televisionSublistArr with this episode's id as
                                            // playingId, so the current item is identified by id,
                                            // not by index.
                                            bundle.putParcelableArrayList("televisionSublistArr", IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList);
                                            bundle.putString("playingId", _id);
                                        }
                                    }

                                    intent.putExtras(bundle);
                                    IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context.startActivity(intent);

                                    Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);

                                    // Written only after startActivity returns, so a launch that
                                    // throws leaves the previously saved episode in place.
                                    IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);

                                } else if (sohuvid != null && !sohuvid.equalsIgnoreCase("") && !sohuvid.equalsIgnoreCase("null")) {
                                    Logger.LOG(TAG, ">>>>>>++++++sohuvid !=null>>>>>>");
                                    Intent intent = new Intent();
                                    // 指定intent要启动的类
                                    intent.setClass(IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context, IdolPlayerActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    Bundle bundle = new Bundle();
                                    bundle.putInt("from", from);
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
                                    bundle.putString("sohuvid", sohuvid_final);
                                    bundle.putString("tv_collection_id", tv_collection_id);
                                    bundle.putString("tv_collection_sub_id", _id);
                                    bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));

                                    if (getHotMoviesDetailResponse != null) {
                                        IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
                                    }

                                    if (IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList != null && IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.size() > 0) {
                                        int length = IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.size();
                                        TelevisionSublist[] televisionsublist_2 = new TelevisionSublist[length];
                                        for (int j = 0; j < IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.size(); j++) {
                                            televisionsublist_2[j] = IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.get(j);
                                        }
                                        if (length > 0) {
                                            bundle.putParcelableArrayList("televisionSublistArr", IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList);
                                            bundle.putString("playingId", _id);
                                        }
                                    }

                                    intent.putExtras(bundle);
                                    IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context.startActivity(intent);

                                    Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);

                                    IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);

                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++qqvid ==null + sohuvid==null>>>>>>");
                                    //有版权
                                    if (IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.copyright == 1) {
                                        Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailResponse.WITH_COPYRIGHT>>>>>>");
                                        if (url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")) {
                                            Logger.LOG(TAG, ">>>>>>++++++url_page != null>>>>>");
                                            // The browser gets the page URL plus the video URL,
                                            // name and fullscreen 1. Afterwards the play index is
                                            // saved and a log broadcast carrying the collection
                                            // and video ids is sent.
                                            Intent intent = new Intent();
                                            intent.setClass(IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context, BrowserActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.putExtra("url", url_page);
                                            intent.putExtra("videoUrl", url_source);
                                            intent.putExtra("videoName", title);
                                            intent.putExtra("fullscreen", 1);
                                            IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context.startActivity(intent);
                                            Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                            IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);

                                            Intent videoIntent = new Intent();
                                            videoIntent.setAction("log_idol_movies_video_play_view");
                                            Bundle bundle = new Bundle();
                                            bundle.putString("tv_collection_id", tv_collection_id);
                                            bundle.putString("video_id", _id);
                                            videoIntent.putExtras(bundle);
                                            IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context.sendBroadcast(videoIntent);
                                        } else if (url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")) {
                                            Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
                                            if (subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")) {
                                                Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");

                                                // Nothing is started here; all playback data goes
                                                // out in a broadcast with the detail response packed
                                                // as a Parcelable, and on this route neither the
                                                // play index nor the play-view log is written.
                                                // play_start and play_end are put even when blank.
                                                Intent intent = new Intent();
                                                intent.setAction("idol_movies_detail_enter_get_subtitle_list");
                                                Bundle bundle = new Bundle();
                                                bundle.putString("tv_collection_id", tv_collection_id);
                                                bundle.putString("transfer_url", transfer_url);
                                                bundle.putString("transfer_logo", transfer_logo);
                                                bundle.putString("transfer_name", transfer_name);
                                                bundle.putString("subtitle_url", subtitle_url);
                                                bundle.putString("videoId", _id);
                                                bundle.putString("videoUrl", url_source);
                                                bundle.putString("videoName", title);
                                                bundle.putString("play_start",play_start);
                                                bundle.putString("play_end",play_end);
                                                bundle.putString("qqvid", qqvid);
                                                bundle.putString("sohuvid", sohuvid_final);
                                                bundle.putString("playingId", _id);
                                                bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);

                                                if (IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList != null && IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.size() > 0) {
                                                    int length = IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.size();
                                                    TelevisionSublist[] televisionsublist_2 = new TelevisionSublist[length];
                                                    for (int j = 0; j < IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.size(); j++) {
                                                        televisionsublist_2[j] = IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.get(j);
                                                    }
                                                    if (length > 0) {
                                                        bundle.putParcelableArrayList("televisionSublistArr", IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList);
                                                        bundle.putString("playingId", _id);
                                                    }
                                                }
                                                intent.putExtras(bundle);
                                                IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context.sendBroadcast(intent);
                                            } else {
                                                Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
                                                // The browser screen gets the transfer fields under
                                                // their own keys with the fixed from code 10076, and
                                                // no page URL.
                                                if (transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
                                                    Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
                                                    Intent intent = new Intent();
                                                    intent.setClass(IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context, BrowserActivity.class);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    intent.putExtra("from", 10076);
                                                    intent.putExtra("transfer_url", transfer_url);
                                                    intent.putExtra("transfer_logo", transfer_logo);
                                                    intent.putExtra("transfer_name", transfer_name);
                                                    intent.putExtra("videoUrl", url_source);
                                                    intent.putExtra("videoName", title);
                                                    IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context.startActivity(intent);
                                                    Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                                    IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);

                                                    Intent videoIntent = new Intent();
                                                    videoIntent.setAction("log_idol_movies_video_play_view");
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("tv_collection_id", tv_collection_id);
                                                    bundle.putString("video_id", _id);
                                                    videoIntent.putExtras(bundle);
                                                    IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context.sendBroadcast(videoIntent);
                                                } else {
                                                    // The same player launch as the qqvid route,
                                                    // followed by the play-view log broadcast that the
                                                    // qqvid and sohuvid routes do not send.
                                                    Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
                                                    Intent intent = new Intent();
                                                    // 指定intent要启动的类
                                                    intent.setClass(IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context, IdolPlayerActivity.class);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("from", from);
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
                                                    bundle.putString("sohuvid", sohuvid_final);
                                                    bundle.putString("tv_collection_id", tv_collection_id);
                                                    bundle.putString("tv_collection_sub_id", _id);
                                                    bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));

                                                    if (getHotMoviesDetailResponse != null) {
                                                        IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
                                                    }

                                                    if (IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList != null && IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.size() > 0) {
                                                        int length = IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.size();
                                                        TelevisionSublist[] televisionsublist_2 = new TelevisionSublist[length];
                                                        for (int j = 0; j < IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.size(); j++) {
                                                            televisionsublist_2[j] = IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.get(j);
                                                        }
                                                        if (length > 0) {
                                                            bundle.putParcelableArrayList("televisionSublistArr", IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList);
                                                            bundle.putString("playingId", _id);
                                                        }
                                                    }
                                                    intent.putExtras(bundle);
                                                    IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context.startActivity(intent);

                                                    Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);

                                                    IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);

                                                    Intent videoIntent = new Intent();
                                                    videoIntent.setAction("log_idol_movies_video_play_view");
                                                    Bundle bundle2 = new Bundle();
                                                    bundle2.putString("tv_collection_id", tv_collection_id);
                                                    bundle2.putString("video_id", _id);
                                                    videoIntent.putExtras(bundle2);
                                                    IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context.sendBroadcast(videoIntent);
                                                }
                                            }
                                        }
                                    } else if (IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.copyright == 0) {//无版权
                                        Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailResponse.NO_COPYRIGHT>>>>>>");
                                        // Off Wi-Fi, the reminder switch read from
                                        // IdolswitchParamSharedPreference chooses between a
                                        // confirmation dialog and carrying on directly.
                                        if (!NetworkUtil.isWifiActive(IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context)) {
                                            boolean showNotWifiRemindForVideo = IdolswitchParamSharedPreference.getInstance().getShowNotWifiRemindForVideo(IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context);
                                            if (showNotWifiRemindForVideo) {
                                                // The dialog is built on the Activity and handed the
                                                // values the direct routes would use, plus from code
                                                // 10014; the tap ends once it is shown, with nothing
                                                // launched, saved or logged here.
                                                makeSureWatchLiveNotWifiDialog = new MakeSureWatchLiveNotWifiDialog.Builder(activity).create();
                                                makeSureWatchLiveNotWifiDialog.setFrom(10014);
                                                makeSureWatchLiveNotWifiDialog.setType(Integer.valueOf(getHotMoviesDetailResponse.getType()));
                                                makeSureWatchLiveNotWifiDialog.setPlay_start(play_start);
                                                makeSureWatchLiveNotWifiDialog.setPlay_end(play_end);
                                                makeSureWatchLiveNotWifiDialog.setTv_collection_id(tv_collection_id);
                                                makeSureWatchLiveNotWifiDialog.setTv_collection_sub_id(_id);
                                                makeSureWatchLiveNotWifiDialog.setTelevisionsublistVideoArrayList(televisionsublistVarietyVideoArrayList);
                                                makeSureWatchLiveNotWifiDialog.setPlayingId(_id);
                                                makeSureWatchLiveNotWifiDialog.setUrl_source(url_source);
                                                makeSureWatchLiveNotWifiDialog.setUrl_page(url_page);
                                                makeSureWatchLiveNotWifiDialog.setTitle(title);
                                                makeSureWatchLiveNotWifiDialog.setQqvid(qqvid);
                                                makeSureWatchLiveNotWifiDialog.setSohuvid(sohuvid_final);
                                                makeSureWatchLiveNotWifiDialog.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
                                                makeSureWatchLiveNotWifiDialog.show();

                                            } else {
                                                // With the reminder off, routing matches the Wi-Fi
                                                // branch further down: source URL with subtitle,
                                                // then transfer URL, then player, and the page URL
                                                // only when there is no source URL.
                                                if (url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")) {
                                                    Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
                                                    if (subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")) {
                                                        Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");

                                                        Intent intent = new Intent();
                                                        intent.setAction("idol_movies_detail_enter_get_subtitle_list");
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("tv_collection_id", tv_collection_id);
                                                        bundle.putString("transfer_url", transfer_url);
                                                        bundle.putString("transfer_logo", transfer_logo);
                                                        bundle.putString("transfer_name", transfer_name);
                                                        bundle.putString("subtitle_url", subtitle_url);
                                                        bundle.putString("videoId", _id);
                                                        bundle.putString("videoUrl", url_source);
                                                        bundle.putString("videoName", title);
                                                        bundle.putString("play_start",play_start);
                                                        bundle.putString("play_end",play_end);
                                                        bundle.putString("qqvid", qqvid);
                                                        bundle.putString("sohuvid", sohuvid_final);
                                                        bundle.putString("playingId", _id);
                                                        bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);

                                                        if (IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList != null && IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.size() > 0) {
                                                            int length = IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.size();
                                                            TelevisionSublist[] televisionsublist_2 = new TelevisionSublist[length];
                                                            for (int j = 0; j < IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.size(); j++) {
                                                                televisionsublist_2[j] = IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.get(j);
                                                            }
                                                            if (length > 0) {
                                                                bundle.putParcelableArrayList("televisionSublistArr", IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList);
                                                                bundle.putString("playingId", _id);
                                                            }
                                                        }
                                                        intent.putExtras(bundle);
                                                        IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context.sendBroadcast(intent);
                                                    } else {
                                                        Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
                                                        if (transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
                                                            Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
                                                            Intent intent = new Intent();
                                                            intent.setClass(IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context, BrowserActivity.class);
                                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            intent.putExtra("from", 10076);
                                                            intent.putExtra("transfer_url", transfer_url);
                                                            intent.putExtra("transfer_logo", transfer_logo);
                                                            intent.putExtra("transfer_name", transfer_name);
                                                            intent.putExtra("videoUrl", url_source);
                                                            intent.putExtra("videoName", title);
                                                            IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context.startActivity(intent);
                                                            Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                                            IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);

                                                            Intent videoIntent = new Intent();
                                                            videoIntent.setAction("log_idol_movies_video_play_view");
                                                            Bundle bundle2 = new Bundle();
                                                            bundle2.putString("tv_collection_id", tv_collection_id);
                                                            bundle2.putString("video_id", _id);
                                                            videoIntent.putExtras(bundle2);
                                                            IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context.sendBroadcast(videoIntent);
                                                        } else {
                                                            // Player fallback with no transfer URL, built as in
                                                            // the qqvid route and followed by a log broadcast.
                                                            Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
                                                            Intent intent = new Intent();
                                                            // 指定intent要启动的类
                                                            intent.setClass(IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context, IdolPlayerActivity.class);
                                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                                            Bundle bundle = new Bundle();
                                                            bundle.putInt("from", from);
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
                                                            bundle.putString("sohuvid", sohuvid_final);
                                                            bundle.putString("tv_collection_id", tv_collection_id);
                                                            bundle.putString("tv_collection_sub_id", _id);
                                                            bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));

                                                            if (getHotMoviesDetailResponse != null) {
                                                                IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
                                                            }

                                                            if (IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList != null && IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.size() > 0) {
                                                                int length = IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.size();
                                                                TelevisionSublist[] televisionsublist_2 = new TelevisionSublist[length];
                                                                for (int j = 0; j < IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.size(); j++) {
                                                                    televisionsublist_2[j] = IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.get(j);
                                                                }
                                                                if (length > 0) {
                                                                    bundle.putParcelableArrayList("televisionSublistArr", IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList);
                                                                    bundle.putString("playingId", _id);
                                                                }
                                                            }
                                                            intent.putExtras(bundle);
                                                            IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context.startActivity(intent);

                                                            Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);

                                                            IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);

                                                            Intent videoIntent = new Intent();
                                                            videoIntent.setAction("log_idol_movies_video_play_view");
                                                            Bundle bundle2 = new Bundle();
                                                            bundle2.putString("tv_collection_id", tv_collection_id);
                                                            bundle2.putString("video_id", _id);
                                                            videoIntent.putExtras(bundle2);
                                                            IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context.sendBroadcast(videoIntent);
                                                        }
                                                    }
                                                } else if (url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")) {
                                                    Intent intent = new Intent();
                                                    intent.setClass(IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context, BrowserActivity.class);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    intent.putExtra("url", url_page);
                                                    IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context.startActivity(intent);
                                                    Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                                    IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);

                                                    Intent videoIntent = new Intent();
                                                    videoIntent.setAction("log_idol_movies_video_play_view");
                                                    Bundle bundle2 = new Bundle();
                                                    bundle2.putString("tv_collection_id", tv_collection_id);
                                                    bundle2.putString("video_id", _id);
                                                    videoIntent.putExtras(bundle2);
                                                    IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context.sendBroadcast(videoIntent);
                                                }
                                            }

                                        } else {
                                            // On Wi-Fi no dialog is offered; routing runs exactly
                                            // as on the reminder-off path above.
                                            if (url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")) {
                                                Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
                                                if (subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")) {
                                                    Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");

                                                    Intent intent = new Intent();
                                                    intent.setAction("idol_movies_detail_enter_get_subtitle_list");
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("tv_collection_id", tv_collection_id);
                                                    bundle.putString("transfer_url", transfer_url);
                                                    bundle.putString("transfer_logo", transfer_logo);
                                                    bundle.putString("transfer_name", transfer_name);
                                                    bundle.putString("subtitle_url", subtitle_url);
                                                    bundle.putString("videoId", _id);
                                                    bundle.putString("videoUrl", url_source);
                                                    bundle.putString("videoName", title);
                                                    bundle.putString("play_start",play_start);
                                                    bundle.putString("play_end",play_end);
                                                    bundle.putString("qqvid", qqvid);
                                                    bundle.putString("sohuvid", sohuvid_final);
                                                    bundle.putString("playingId", _id);
                                                    bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);

                                                    if (IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList != null && IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.size() > 0) {
                                                        int length = IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.size();
                                                        TelevisionSublist[] televisionsublist_2 = new TelevisionSublist[length];
                                                        for (int j = 0; j < IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.size(); j++) {
                                                            televisionsublist_2[j] = IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.get(j);
                                                        }
                                                        if (length > 0) {
                                                            bundle.putParcelableArrayList("televisionSublistArr", IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList);
                                                            bundle.putString("playingId", _id);
                                                        }
                                                    }
                                                    intent.putExtras(bundle);
                                                    IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context.sendBroadcast(intent);
                                                } else {
                                                    Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
                                                    // The transfer URL opens the browser screen here in
                                                    // the same way as on the non-Wi-Fi path.
                                                    if (transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
                                                        Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
                                                        Intent intent = new Intent();
                                                        intent.setClass(IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context, BrowserActivity.class);
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        intent.putExtra("from", 10076);
                                                        intent.putExtra("transfer_url", transfer_url);
                                                        intent.putExtra("transfer_logo", transfer_logo);
                                                        intent.putExtra("transfer_name", transfer_name);
                                                        intent.putExtra("videoUrl", url_source);
                                                        intent.putExtra("videoName", title);
                                                        IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context.startActivity(intent);
                                                        Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                                        IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);

                                                        Intent videoIntent = new Intent();
                                                        videoIntent.setAction("log_idol_movies_video_play_view");
                                                        Bundle bundle2 = new Bundle();
                                                        bundle2.putString("tv_collection_id", tv_collection_id);
                                                        bundle2.putString("video_id", _id);
                                                        videoIntent.putExtras(bundle2);
                                                        IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context.sendBroadcast(videoIntent);
                                                    } else {
                                                        // Without a transfer URL the source plays in the
                                                        // in-app player, and the play-view log follows the
                                                        // launch.
                                                        Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
                                                        Intent intent = new Intent();
                                                        // 指定intent要启动的类
                                                        intent.setClass(IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context, IdolPlayerActivity.class);
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                                        Bundle bundle = new Bundle();
                                                        bundle.putInt("from", from);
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
                                                        bundle.putString("sohuvid", sohuvid_final);
                                                        bundle.putString("tv_collection_id", tv_collection_id);
                                                        bundle.putString("tv_collection_sub_id", _id);
                                                        bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));

                                                        if (getHotMoviesDetailResponse != null) {
                                                            IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
                                                        }

                                                        if (IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList != null && IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.size() > 0) {
                                                            int length = IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.size();
                                                            TelevisionSublist[] televisionsublist_2 = new TelevisionSublist[length];
                                                            for (int j = 0; j < IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.size(); j++) {
                                                                televisionsublist_2[j] = IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList.get(j);
                                                            }
                                                            if (length > 0) {
                                                                bundle.putParcelableArrayList("televisionSublistArr", IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.televisionsublistVarietyVideoArrayList);
                                                                bundle.putString("playingId", _id);
                                                            }
                                                        }
                                                        intent.putExtras(bundle);
                                                        IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context.startActivity(intent);

                                                        Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);

                                                        IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);

                                                        Intent videoIntent = new Intent();
                                                        videoIntent.setAction("log_idol_movies_video_play_view");
                                                        Bundle bundle2 = new Bundle();
                                                        bundle2.putString("tv_collection_id", tv_collection_id);
                                                        bundle2.putString("video_id", _id);
                                                        videoIntent.putExtras(bundle2);
                                                        IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context.sendBroadcast(videoIntent);
                                                    }
                                                }
                                            } else if (url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")) {
                                                Intent intent = new Intent();
                                                intent.setClass(IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context, BrowserActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.putExtra("url", url_page);
                                                IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context.startActivity(intent);
                                                Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                                IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);

                                                Intent videoIntent = new Intent();
                                                videoIntent.setAction("log_idol_movies_video_play_view");
                                                Bundle bundle2 = new Bundle();
                                                bundle2.putString("tv_collection_id", tv_collection_id);
                                                bundle2.putString("video_id", _id);
                                                videoIntent.putExtras(bundle2);
                                                IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context.sendBroadcast(videoIntent);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Shown only when the network check fails; a finished download is
                                // handled before that check and never ends here.
                                UIHelper.ToastMessage(context, IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.context.getResources().getString(R.string.idol_init_network_error_msg));
                            }
                        }
                    }
                });
                break;
            // The view-all row carries no episode data of its own; it opens the full listing using
            // the adapter's settings.
            case 1:
                // 查看全部
                if (convertView == null) {
                    // Inflated only when there is no recycled view-all row; later binds reuse the
                    // holder stored as the tag.
                    retView = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_detail_program_detail_online_variety_all_item, null);
                    allHolder = new ProgramsubListVarietyAllViewHolder();
                    allHolder.rootViewLinearLayout = (LinearLayout) retView.findViewById(R.id.ll_root_view);
                    allHolder.viewLineTop = retView.findViewById(R.id.view_line_top);
                    allHolder.viewLineBottom = retView.findViewById(R.id.view_line_bottom);
                    retView.setTag(allHolder);
                } else {
                    allHolder = (ProgramsubListVarietyAllViewHolder) convertView.getTag();
                }

                // A new listener is attached on each bind, and none of this row's item fields are
                // read; every extra comes from adapter fields at tap time.
                allHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>rootViewIdolAdLinearLayout onClick>>>>>>");
                        Intent intent = new Intent();
                        intent.setClass(context, IdolMoviesDetailActivityVarietyAll.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle extras = new Bundle();
                        extras.putInt("copyright", IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.copyright);
                        // The adapter-level type set through setType is sent here, not any
                        // episode's parsed type.
                        extras.putInt("type", IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.type);
                        extras.putInt("from", 10040);
                        extras.putString("tv_collection_id", IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.tv_collection_id);
                        // The detail response goes into the extras as a Parcelable here, unlike
                        // the player routes, which pass it through shared preferences.
                        extras.putParcelable("getHotMoviesDetailResponse", IdolMoviesDetailActivityNewOnlineVarietyAdapter.this.getHotMoviesDetailResponse);

                        extras.putString("transfer_url", transfer_url);
                        extras.putString("transfer_logo", transfer_logo);
                        extras.putString("transfer_name", transfer_name);

                        intent.putExtras(extras);
                        // Started through the context with NEW_TASK, as the episode launches are.
                        context.startActivity(intent);
                    }
                });
                break;
            // Any other kind, such as 2, builds no layout and returns convertView as it was passed
            // in.
            default:
                break;
        }

        return retView;
	}

	/**
	 * Child views of an episode row, looked up once when the layout is inflated and kept as the
	 * row's tag for reuse.
	 */
	class ProgramsubListVarietyViewHolder {
		public LinearLayout rootViewLinearLayout;

        public RelativeLayout onlineRelativeLayout;
        public TextView titleTextView;
        public TextView guestTextView;

    	public View viewLineTop;
    	public View viewLineBottom;
	}
	
	/**
	 * Child views of the view-all row; only the root receives a listener, and the divider views
	 * keep the state the layout gives them.
	 */
	class ProgramsubListVarietyAllViewHolder {
		public LinearLayout rootViewLinearLayout;

    	public View viewLineTop;
    	public View viewLineBottom;
	}

}
