package com.ixrivex.android.activity.main.movie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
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

import java.util.ArrayList;

public class IdolMoviesDetailActivityOnlineAdapter extends BaseAdapter{

    private static final String TAG = "IdolMoviesDetailActivityOnlineAdapter";
    /**
     * The plain context is used for inflation, resources, starting activities and sending
     * broadcasts. The activity is kept separately because the non-Wi-Fi dialog builder and the
     * JumpUtil episode jump are both given the activity rather than the context.
     */
    private Context context = null;
    private Activity activity = null;
    private ImageManager imageManager = null;
    private boolean isBusy;
    /**
     * Filled once in the constructor from the default display; nothing re-reads them, so a later
     * rotation or window change leaves these values as they were at construction.
     */
    private float density;
    private int deviceWidth;
    private int deviceHeight;
    /**
     * Backs getCount, getItem, getItemViewType and getView, and is also handed whole to the
     * player, the dialog and the subtitle broadcast. The constructor replaces this initial empty
     * list with the caller's reference, so a null argument makes getCount return 0 instead of
     * throwing.
     */
    private ArrayList<TelevisionSublist> televisionsublistVideoArrayList = new ArrayList<TelevisionSublist>();
    /**
     * Supplies the movie id for the download-state lookup and the type that is parsed to an int
     * for every player bundle and the dialog. It is also stored in shared preferences before
     * player launches and sent as a parcelable in the subtitle broadcast.
     */
    private GetHotMoviesDetailResponse getHotMoviesDetailResponse = null;
    /**
     * Decides only whether the right-hand divider view is shown in each row; when false the
     * divider is set to GONE, so it takes no space.
     */
    private boolean needRightPadding = false;
    /**
     * Replaced with a newly built dialog on every qualifying tap; the field only keeps a reference
     * to the most recently shown one.
     */
    private MakeSureWatchLiveNotWifiDialog makeSureWatchLiveNotWifiDialog = null;

    /**
     * Only the values 1 and 0 have a branch in the tap handler; any other value means a tap on an
     * episode without qqvid or sohuvid does nothing at all.
     */
    private int copyright = 0;//1.有版权，0没有版权

    /**
     * Key under which the tapped episode id is saved as play progress, and also copied into every
     * player bundle, the dialog and both broadcasts.
     */
    private String tv_collection_id;//专辑的id

    /**
     * When non-blank, URL-source taps without a subtitle URL go to BrowserActivity with these
     * three transfer values instead of starting the player directly.
     */
    private String transfer_url;//影视转码地址url
    private String transfer_logo;//影视转码地址logo
    private String transfer_name;//影视转码地址name



    /**
     * Stores every argument by reference, without copying, then reads the image loader and the
     * display size. The list and response passed here are the same objects later given to other
     * screens, so changes the caller makes to them show up both in the rows and in later taps.
     */
    public IdolMoviesDetailActivityOnlineAdapter(Context context, Activity activity, boolean needRightPadding, int copyright, String tv_collection_id, ArrayList<TelevisionSublist> televisionsublistVideoArrayList, GetHotMoviesDetailResponse getHotMoviesDetailResponse, String transfer_url, String transfer_logo, String transfer_name){
        super();
        this.context = context;
        this.activity = activity;
        this.needRightPadding = needRightPadding;
        this.copyright = copyright;
        this.tv_collection_id = tv_collection_id;
        this.televisionsublistVideoArrayList = televisionsublistVideoArrayList;
        this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;

        this.transfer_url = transfer_url;
        this.transfer_logo = transfer_logo;
        this.transfer_name = transfer_name;

        // Obtained from the application singleton; getView itself loads no images.
        this.imageManager = IdolApplication.getImageLoader();

        // Density comes from DisplayMetrics, while width and height come from the Display
        // directly; all three are captured here only, and the log lines below record them.
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        this.density = metrics.density;
        this.deviceWidth = display.getWidth();
        this.deviceHeight = display.getHeight();

        Logger.LOG(TAG, ">>>>>++++++density ==" + density);
        Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
    }





    /**
     * Reads the current transfer URL; the same field decides the transfer route on the next tap of
     * any row.
     */
    public String getTransfer_url() {
        return transfer_url;
    }

    /**
     * Takes effect on the next tap of any row, including rows already on screen, because the
     * listeners read this field at click time; a blank, null or literal "null" value disables the
     * transfer route.
     */
    public void setTransfer_url(String transfer_url) {
        this.transfer_url = transfer_url;
    }

    /**
     * Returns the logo that is passed along with the transfer URL to BrowserActivity and the
     * subtitle broadcast.
     */
    public String getTransfer_logo() {
        return transfer_logo;
    }

    /**
     * Like the URL setter, applies to later taps on existing rows.
     */
    public void setTransfer_logo(String transfer_logo) {
        this.transfer_logo = transfer_logo;
    }

    public String getTransfer_name() {
        return transfer_name;
    }

    /**
     * Like the other transfer setters, applies to later taps on existing rows.
     */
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

    /**
     * Swaps the backing reference without copying; the caller still has to notify the adapter
     * (notifyDataSetChanged) for the list view to re-query counts and rows. Later taps read the
     * new list for the episode array, bundles and dialog.
     */
    public void setTelevisionsublistVideoArrayList(ArrayList<TelevisionSublist> televisionsublistVideoArrayList) {
        this.televisionsublistVideoArrayList = televisionsublistVideoArrayList;
    }



    public GetHotMoviesDetailResponse getGetHotMoviesDetailResponse() {
        return getHotMoviesDetailResponse;
    }

    /**
     * Later taps use this response for the download lookup, the parsed type and the data handed to
     * the player, dialog and broadcast.
     */
    public void setGetHotMoviesDetailResponse(GetHotMoviesDetailResponse getHotMoviesDetailResponse) {
        this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
    }



    /**
     * One view type is declared, and getView renders content only when getItemViewType yields 0,
     * so items whose getItemType returns anything else produce no new row from this adapter.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * A null list counts as empty, so the list view asks for no rows and getView never runs.
     */
    @Override
    public int getCount() {
        if(televisionsublistVideoArrayList != null){
            return televisionsublistVideoArrayList.size();
        }else{
            return 0;
        }
    }

    /**
     * Positions at or past the end return null; only the upper bound is checked, so a negative
     * position reaches ArrayList.get and throws IndexOutOfBoundsException.
     */
    @Override
    public Object getItem(int position) {
        if(televisionsublistVideoArrayList != null && position < televisionsublistVideoArrayList.size()){
            return televisionsublistVideoArrayList.get(position);
        }else{
            return null;
        }
    }

    /**
     * The row position doubles as the id, so ids are not stable when the list is reordered or
     * replaced.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The type comes from the item itself; for a null list or a position past the end it falls
     * back to BaseAdapter's default, which is 0.
     */
    @Override
    public int getItemViewType(int position) {
        if(televisionsublistVideoArrayList != null && position < televisionsublistVideoArrayList.size()){
            return televisionsublistVideoArrayList.get(position).getItemType();
        }
        return super.getItemViewType(position);
    }

    /**
     * Builds one episode button row and wires its listeners. Every field of the episode is read
     * into a final local first so the anonymous listeners can capture it; these captured values,
     * not the list, are what a later tap uses for that row.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // No bounds or null check here: the list view only asks for positions below getCount, and
        // a null element would throw on the next line.
        TelevisionSublist televisionSublist= televisionsublistVideoArrayList.get(position);
        final String _id = televisionSublist.get_id();
        // Parsed while rendering, so a type string that is not a decimal integer makes
        // Integer.valueOf throw NumberFormatException and the row fails to draw.
        final int type = Integer.valueOf(televisionSublist.getType());
        final String title = televisionSublist.getTitle();
        final String episode = televisionSublist.getEpisode();//集数
        final String episode_cn = televisionSublist.getEpisode_cn();//集数
        final String url_page =televisionSublist.getUrl_page();
        final String url_source = televisionSublist.getUrl_source();
        // Only the value 1 is treated as "no address": it shows the empty layout instead of the
        // clickable episode text further down.
        final int isEmpty = televisionSublist.getIsempty();//是否有地址，1:无效
        final String subtitle_url = televisionSublist.getSubtitle_url();//字幕地址
        final String play_start = televisionSublist.getPlay_start();
        final String play_end = televisionSublist.getPlay_end();
        final String qqvid = televisionSublist.getQqvid();//qq地址
        final String sohuvid = televisionSublist.getSohuvid();//sohu地址
        // Decides the highlighted style applied in the switch below.
        final boolean isSelected = televisionSublist.isSelected();

        Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
        Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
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


        // Starts as the recycled view only as a fallback: for type 0 it is replaced by a fresh
        // inflation, and for any other type the switch does nothing and this value is returned
        // unchanged.
        View view = convertView;
        int itemViewType = getItemViewType(position);
        Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + itemViewType);

        ProgramsubListViewHolder programsubListViewHolder = null;
        // Only case 0 exists; the holder is created and filled inside it, so every other type
        // leaves the holder null and no listeners are attached.
        switch (itemViewType) {
            case 0://TELEVISION_SUB_LIST_MAIN_TYPE
                Logger.LOG(TAG, ">>>>>>++++++TELEVISION_SUB_LIST_MAIN_TYPE>>>>>>");
                LayoutInflater layoutInflater_video_group = LayoutInflater.from(context);
                // Inflated with a null parent, so the root layout parameters from the XML are not
                // applied against the list view.
                view = layoutInflater_video_group.inflate(R.layout.activity_idol_movies_detail_program_detail_online_item, null);
                programsubListViewHolder = new ProgramsubListViewHolder();
                programsubListViewHolder.rootViewRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_root_view);
                programsubListViewHolder.episodeEmptyRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_episode_empty);

                programsubListViewHolder.episodeEmptyTextView = (TextView)view.findViewById(R.id.tv_episode_empty);
                programsubListViewHolder.episodeTextView = (TextView)view.findViewById(R.id.tv_episode);
                programsubListViewHolder.viewLineRight = view.findViewById(R.id.view_line_right);

                // The listener only logs; having a listener makes the root layout clickable, so
                // taps on it are consumed there instead of being treated as a plain list-item
                // click.
                programsubListViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>");

                    }
                });

                // setTextAppearance runs first because a style can carry its own text color; the
                // explicit setTextColor after it makes sure the selected or normal color wins. The
                // background is swapped too, so a selected episode gets the red outline and an
                // unselected one the dark rounded background.
                if(isSelected){
                    programsubListViewHolder.episodeTextView.setTextAppearance(IdolApplication.getContext(), R.style.btn_hot_movies_episode_bg_on);
                    programsubListViewHolder.episodeTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_list_item_episode_color_p));
                    IdolUtil.setBackgroundOfVersion(programsubListViewHolder.episodeTextView, IdolApplication.getContext().getResources().getDrawable(R.drawable.btn_outline_red_bg));
                }else{
                    programsubListViewHolder.episodeTextView.setTextAppearance(IdolApplication.getContext(), R.style.btn_hot_movies_episode_bg);
                    programsubListViewHolder.episodeTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_list_item_episode_color_n));
                    IdolUtil.setBackgroundOfVersion(programsubListViewHolder.episodeTextView, IdolApplication.getContext().getResources().getDrawable(R.drawable.bg_rrec_black8));
                }

                // The divider depends only on the adapter-wide flag, so all rows in this list
                // share the same choice.
                if(needRightPadding){
                    Logger.LOG(TAG, ">>>>>>++++++needRightPadding>>>>>");
                    programsubListViewHolder.viewLineRight.setVisibility(View.VISIBLE);
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++!needRightPadding>>>>>");
                    programsubListViewHolder.viewLineRight.setVisibility(View.GONE);
                }


                programsubListViewHolder.episodeTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.LOG(TAG, ">>>>>>++++++episodeTextView onClick>>>>>>");
                        // Looks up download state by the pair of movie id from the detail response
                        // and this episode's id; both must match what the download store saved.
                        DownloadState downloadState = DownloadSharedPreference.getInstance().querydownloadState(getHotMoviesDetailResponse.get_id(), _id);
                        // Only the state value 9995 takes the local route; any other state, or no
                        // state at all, falls through to the network routes. If the bean lookup
                        // below returns null the tap does nothing.
                        if(downloadState != null && downloadState.getState() == 9995){//已下载完成，进入本地剧集播放
                            Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.COMPLETED ==>>>>>");
                            DownloadBean downloadBean = DownloadSharedPreference.getInstance().queryIndownloadDonebeanDetail(getHotMoviesDetailResponse.get_id(), _id);
                            if(downloadBean != null){
                                Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean ==" + downloadBean);
                                Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean.getM3u8Filepath ==" + downloadBean.getM3u8Filepath());
                                // The array is copied from the list at tap time, so position
                                // indexes the list as it is now; it is passed twice, once as the
                                // tapped entry and once as the full episode set. An empty list
                                // skips both the jump and the progress save.
                                if(televisionsublistVideoArrayList != null && televisionsublistVideoArrayList.size() > 0){
                                    TelevisionSublist[] idol_variety_show_column_video_and_comment_detail_response_recommended_videos_live = new TelevisionSublist[televisionsublistVideoArrayList.size()];
                                    for(int i = 0; i < televisionsublistVideoArrayList.size(); i++){
                                        idol_variety_show_column_video_and_comment_detail_response_recommended_videos_live[i] = televisionsublistVideoArrayList.get(i);
                                    }
                                    JumpUtil.jumpToIdolMoviesDetailEpisode(activity, activity, 1, copyright, tv_collection_id, transfer_url, transfer_logo, transfer_name, Integer.valueOf(getHotMoviesDetailResponse.getType()), idol_variety_show_column_video_and_comment_detail_response_recommended_videos_live[position], idol_variety_show_column_video_and_comment_detail_response_recommended_videos_live, _id, getHotMoviesDetailResponse);
                                    //存一下播放到那里了。
                                    Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                    // Saved after the jump call returns, keyed by collection id,
                                    // with the episode id as the value; the log above prints the
                                    // position while the stored value is the id.
                                    IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
                                }


                            }
                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++downloadState.getState != DownloadState.COMPLETED ==>>>>>");
                            // When this reports no network, none of the routes below run and only
                            // the error toast is shown, even when a transfer URL or page URL
                            // exists.
                            boolean isNet = IdolUtil.checkNet(context);
                            if(isNet){
                                if(qqvid != null && !qqvid.equalsIgnoreCase("") && !qqvid.equalsIgnoreCase("null")){//首先判断一下qqvid,再判断sohuvid,再判断url
                                    Logger.LOG(TAG, ">>>>>>++++++qqvid !=null>>>>>>");
                                    Intent intent = new Intent();
                                    intent.setClass(context, IdolPlayerActivity.class);
                                    // Required because the context may not be an Activity;
                                    // starting an activity from a non-Activity context without
                                    // FLAG_ACTIVITY_NEW_TASK throws on Android.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("from", 1);
                                    bundle.putBoolean("showAdPre", true);
                                    // Start and end points are optional: each is added only when
                                    // non-blank, so the player sees a missing key rather than an
                                    // empty or "null" string.
                                    if(play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")){
                                        Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
                                        Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
                                        bundle.putString("play_start", play_start);
                                    }
                                    if(play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")){
                                        Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
                                        Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
                                        bundle.putString("play_end", play_end);
                                    }
                                    // videoUrl, videoName, both video ids, collection id and the
                                    // episode id as tv_collection_sub_id are put unconditionally,
                                    // even when some of them are null.
                                    bundle.putString("videoUrl", url_source);
                                    bundle.putString("videoName", title);
                                    bundle.putString("qqvid", qqvid);
                                    bundle.putString("sohuvid", sohuvid);
                                    bundle.putString("tv_collection_id", tv_collection_id);
                                    bundle.putString("tv_collection_sub_id", _id);
                                    // Parsed from the response's type string; a non-numeric type
                                    // throws NumberFormatException here and the player is not
                                    // started.
                                    bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
                                    if(getHotMoviesDetailResponse != null){
                                        // The whole detail response is handed over through
                                        // IdolLargeDataTransferSharePreference rather than the
                                        // bundle; only its type goes into the bundle itself.
                                        IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
                                    }

                                    // The episode list and the tapped id travel together under
                                    // televisionSublistArr and playingId, and both are added only
                                    // when the list has at least one entry. The list is put as-is
                                    // as a parcelable array list.
                                    if(televisionsublistVideoArrayList != null && televisionsublistVideoArrayList.size() > 0){
                                        TelevisionSublist[] idol_variety_show_column_video_and_comment_detail_response_recommended_videos_live = new TelevisionSublist[televisionsublistVideoArrayList.size()];
                                        for(int i = 0; i < televisionsublistVideoArrayList.size(); i++){
                                            idol_variety_show_column_video_and_comment_detail_response_recommended_videos_live[i] = televisionsublistVideoArrayList.get(i);
                                        }

                                        int televisionSubListSize = idol_variety_show_column_video_and_comment_detail_response_recommended_videos_live.length;
                                        if(televisionSubListSize > 0){
                                            bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVideoArrayList);

                                            bundle.putString("playingId", _id);
                                        }
                                    }
                                    intent.putExtras(bundle);
                                    // The progress save below runs right after this call; the
                                    // qqvid route sends no view-log broadcast.
                                    context.startActivity(intent);

                                    //存一下播放到那里了。
                                    Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                    IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
                                }else{
                                    // Reached only with a blank qqvid; builds the same player
                                    // bundle as the qqvid route, so the player gets a blank qqvid
                                    // and a non-blank sohuvid.
                                    if(sohuvid != null && !sohuvid.equalsIgnoreCase("") && !sohuvid.equalsIgnoreCase("null")){
                                        Logger.LOG(TAG, ">>>>>>++++++sohuvid !=null>>>>>>");
                                        Intent intent = new Intent();
                                        intent.setClass(context, IdolPlayerActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("from", 1);
                                        bundle.putBoolean("showAdPre", true);
                                        if(play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")){
                                            Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
                                            Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
                                            bundle.putString("play_start", play_start);
                                        }
                                        if(play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")){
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
                                        if(getHotMoviesDetailResponse != null){
                                            IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
                                        }

                                        if(televisionsublistVideoArrayList != null && televisionsublistVideoArrayList.size() > 0){
                                            TelevisionSublist[] idol_variety_show_column_video_and_comment_detail_response_recommended_videos_live = new TelevisionSublist[televisionsublistVideoArrayList.size()];
                                            for(int i = 0; i < televisionsublistVideoArrayList.size(); i++){
                                                idol_variety_show_column_video_and_comment_detail_response_recommended_videos_live[i] = televisionsublistVideoArrayList.get(i);
                                            }

                                            int televisionSubListSize = idol_variety_show_column_video_and_comment_detail_response_recommended_videos_live.length;
                                            if(televisionSubListSize > 0){
                                                bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVideoArrayList);

                                                bundle.putString("playingId", _id);
                                            }
                                        }
                                        intent.putExtras(bundle);
                                        context.startActivity(intent);

                                        //存一下播放到那里了。
                                        Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                        IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);
                                    }else{
                                        Logger.LOG(TAG, ">>>>>>++++++qqvid ==null + sohuvid ==null>>>>>>");

                                        if(copyright == 1){//有版权的
                                            Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailResponse.WITH_COPYRIGHT>>>>>>");

                                            // A non-blank page URL takes priority over url_source
                                            // here, so subtitles and the transfer URL are never
                                            // consulted on this path.
                                            if(url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")){
                                                Logger.LOG(TAG, ">>>>>>++++++url_page != null>>>>>");
                                                Intent intentBrowser = new Intent();
                                                intentBrowser.setClass(context, BrowserActivity.class);
                                                intentBrowser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intentBrowser.putExtra("url", url_page);
                                                intentBrowser.putExtra("videoUrl", url_source);
                                                intentBrowser.putExtra("videoName", title);
                                                // The browser gets both the page URL and the source
                                                // URL with the title; the integer 1 is passed under
                                                // fullscreen.
                                                intentBrowser.putExtra("fullscreen", 1);
                                                context.startActivity(intentBrowser);

                                                //存一下播放到那里了。
                                                Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                                IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);


                                                // Sent after the progress save as an implicit
                                                // broadcast with action
                                                // log_idol_movies_video_play_view; any receiver
                                                // registered for that action gets the collection id,
                                                // episode id and a description string.
                                                Intent intentView = new Intent();
                                                intentView.setAction("log_idol_movies_video_play_view");
                                                Bundle bundleView = new Bundle();

                                                bundleView.putString("tv_collection_id", tv_collection_id);
                                                bundleView.putString("video_id", _id);
                                                // Prefers the display episode label and falls back
                                                // to the raw episode; for example with episode_cn
                                                // blank and episode "5", sub_desc becomes "上次播放到5集".
                                                // The same text is built the same way on every
                                                // logging path below.
                                                if(!IdolUtil.isEmpty(episode_cn)){
                                                    bundleView.putString("sub_desc", "上次播放到" + episode_cn + "集");
                                                }else{
                                                    bundleView.putString("sub_desc", "上次播放到" + episode + "集");
                                                }
                                                intentView.putExtras(bundleView);
                                                context.sendBroadcast(intentView);

                                            }else if(url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")){
                                                Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
                                                // A subtitle URL means this adapter only broadcasts;
                                                // it starts no activity, saves no progress and sends
                                                // no view-log event on this path, leaving playback
                                                // to whatever handles
                                                // idol_movies_detail_enter_get_subtitle_list.
                                                if(subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")){//先判断字幕有没有
                                                    Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
                                                    Intent intentDetail = new Intent();
                                                    intentDetail.setAction("idol_movies_detail_enter_get_subtitle_list");
                                                    Bundle bundleDetail = new Bundle();
                                                    bundleDetail.putString("tv_collection_id", tv_collection_id);

                                                    bundleDetail.putString("transfer_url", transfer_url);
                                                    bundleDetail.putString("transfer_logo", transfer_logo);
                                                    bundleDetail.putString("transfer_name", transfer_name);

                                                    bundleDetail.putString("subtitle_url", subtitle_url);//字幕地址
                                                    bundleDetail.putString("videoId", _id);//视频id
                                                    bundleDetail.putString("videoUrl", url_source);
                                                    bundleDetail.putString("videoName", title);
                                                    // Unlike the player bundles, play_start and play_end
                                                    // are put here even when blank, and the transfer
                                                    // values ride along so the receiver can still choose
                                                    // the transfer route.
                                                    bundleDetail.putString("play_start", play_start);
                                                    bundleDetail.putString("play_end", play_end);
                                                    bundleDetail.putString("qqvid", qqvid);
                                                    bundleDetail.putString("sohuvid", sohuvid);

                                                    // Here the detail response goes inside the broadcast
                                                    // as a parcelable, whereas the player routes pass it
                                                    // through shared preferences.
                                                    bundleDetail.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);//片子详情

                                                    if(televisionsublistVideoArrayList != null && televisionsublistVideoArrayList.size() > 0){
                                                        TelevisionSublist[] idol_variety_show_column_video_and_comment_detail_response_recommended_videos_live = new TelevisionSublist[televisionsublistVideoArrayList.size()];
                                                        for(int i = 0; i < televisionsublistVideoArrayList.size(); i++){
                                                            idol_variety_show_column_video_and_comment_detail_response_recommended_videos_live[i] = televisionsublistVideoArrayList.get(i);
                                                        }

                                                        int televisionSubListSize = idol_variety_show_column_video_and_comment_detail_response_recommended_videos_live.length;
                                                        if(televisionSubListSize > 0){
                                                            bundleDetail.putParcelableArrayList("televisionSublistArr", televisionsublistVideoArrayList);

                                                            bundleDetail.putString("playingId", _id);
                                                        }
                                                    }
                                                    intentDetail.putExtras(bundleDetail);
                                                    context.sendBroadcast(intentDetail);

                                                }else{//如果字幕地址为空的话，判断转码地址地址，如果有，直接跳到转码，如果没有，履行之前的逻辑
                                                    Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
                                                    // Checked only when there is no subtitle URL: a
                                                    // non-blank transfer URL replaces direct playback
                                                    // with the browser, passing the source URL and title
                                                    // along with the three transfer values.
                                                    if(transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")){
                                                        Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
                                                        //如果存在转码地址，就不执行播放逻辑了，直接执行转码逻辑。优先级最高
                                                        Intent intent = new Intent();
                                                        intent.setClass(context, BrowserActivity.class);
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        // This integer under from is read by
                                                        // BrowserActivity; the player bundles use 1 under
                                                        // the same key.
                                                        intent.putExtra("from", 10076);//来源于转码
                                                        intent.putExtra("transfer_url", transfer_url);
                                                        intent.putExtra("transfer_logo", transfer_logo);
                                                        intent.putExtra("transfer_name", transfer_name);
                                                        intent.putExtra("videoUrl", url_source);
                                                        intent.putExtra("videoName", title);
                                                        context.startActivity(intent);

                                                        //存一下播放到那里了。
                                                        Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                                        IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);


                                                        Intent intentView = new Intent();
                                                        intentView.setAction("log_idol_movies_video_play_view");
                                                        Bundle bundleView = new Bundle();

                                                        bundleView.putString("tv_collection_id", tv_collection_id);
                                                        bundleView.putString("video_id", _id);
                                                        if(!IdolUtil.isEmpty(episode_cn)){
                                                            bundleView.putString("sub_desc", "上次播放到" + episode_cn + "集");
                                                        }else{
                                                            bundleView.putString("sub_desc", "上次播放到" + episode + "集");
                                                        }
                                                        intentView.putExtras(bundleView);
                                                        context.sendBroadcast(intentView);

                                                    }else {
                                                        Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
                                                        // Last option for a source URL: the player bundle
                                                        // matches the qqvid route, followed by the progress
                                                        // save and the view-log broadcast.
                                                        Intent intentPlayer = new Intent();
                                                        intentPlayer.setClass(context, IdolPlayerActivity.class);
                                                        intentPlayer.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        Bundle bundlePlayer = new Bundle();
                                                        bundlePlayer.putInt("from", 1);
                                                        bundlePlayer.putBoolean("showAdPre", true);
                                                        if (play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")) {
                                                            Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
                                                            Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
                                                            bundlePlayer.putString("play_start", play_start);
                                                        }
                                                        if (play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")) {
                                                            Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
                                                            Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
                                                            bundlePlayer.putString("play_end", play_end);
                                                        }
                                                        bundlePlayer.putString("videoUrl", url_source);
                                                        bundlePlayer.putString("videoName", title);
                                                        bundlePlayer.putString("qqvid", qqvid);
                                                        bundlePlayer.putString("sohuvid", sohuvid);
                                                        bundlePlayer.putString("tv_collection_id", tv_collection_id);
                                                        bundlePlayer.putString("tv_collection_sub_id", _id);
                                                        bundlePlayer.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
                                                        if (getHotMoviesDetailResponse != null) {
                                                            IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
                                                        }

                                                        if (televisionsublistVideoArrayList != null && televisionsublistVideoArrayList.size() > 0) {
                                                            TelevisionSublist[] idol_variety_show_column_video_and_comment_detail_response_recommended_videos_live = new TelevisionSublist[televisionsublistVideoArrayList.size()];
                                                            for (int i = 0; i < televisionsublistVideoArrayList.size(); i++) {
                                                                idol_variety_show_column_video_and_comment_detail_response_recommended_videos_live[i] = televisionsublistVideoArrayList.get(i);
                                                            }

                                                            int televisionSubListSize = idol_variety_show_column_video_and_comment_detail_response_recommended_videos_live.length;
                                                            if (televisionSubListSize > 0) {
                                                                bundlePlayer.putParcelableArrayList("televisionSublistArr", televisionsublistVideoArrayList);

                                                                bundlePlayer.putString("playingId", _id);
                                                            }
                                                        }
                                                        intentPlayer.putExtras(bundlePlayer);
                                                        context.startActivity(intentPlayer);

                                                        //存一下播放到那里了。
                                                        Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                                        IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);


                                                        Intent intentView = new Intent();
                                                        intentView.setAction("log_idol_movies_video_play_view");
                                                        Bundle bundleView = new Bundle();

                                                        bundleView.putString("tv_collection_id", tv_collection_id);
                                                        bundleView.putString("video_id", _id);
                                                        if (!IdolUtil.isEmpty(episode_cn)) {
                                                            bundleView.putString("sub_desc", "上次播放到" + episode_cn + "集");
                                                        } else {
                                                            bundleView.putString("sub_desc", "上次播放到" + episode + "集");
                                                        }
                                                        intentView.putExtras(bundleView);
                                                        context.sendBroadcast(intentView);
                                                    }

                                                }



                                            }

                                        }else if(copyright == 0){//没有版权的。
                                            Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailResponse.NO_COPYRIGHT>>>>>>");
                                            boolean isWifi = NetworkUtil.isWifiActive(context);
                                            if(!isWifi){
                                                // This stored switch decides whether to ask; when it
                                                // is off, the same URL routes run as on Wi-Fi.
                                                boolean showNotWifiRemindForVideo = IdolswitchParamSharedPreference.getInstance().getShowNotWifiRemindForVideo(context);
                                                if(showNotWifiRemindForVideo){
                                                    // Built from the activity because a dialog needs an
                                                    // Activity window; the episode and movie data are
                                                    // copied into it so it can start playback itself,
                                                    // and 10014 is passed as its from value.
                                                    makeSureWatchLiveNotWifiDialog = new MakeSureWatchLiveNotWifiDialog.Builder(activity).create();
                                                    makeSureWatchLiveNotWifiDialog.setFrom(10014);
                                                    makeSureWatchLiveNotWifiDialog.setType(Integer.valueOf(getHotMoviesDetailResponse.getType()));
                                                    makeSureWatchLiveNotWifiDialog.setPlay_start(play_start);
                                                    makeSureWatchLiveNotWifiDialog.setPlay_end(play_end);

                                                    makeSureWatchLiveNotWifiDialog.setTv_collection_id(tv_collection_id);
                                                    makeSureWatchLiveNotWifiDialog.setTv_collection_sub_id(_id);

                                                    // The dialog receives the whole episode list and the
                                                    // tapped id as playingId, mirroring what the player
                                                    // bundle carries.
                                                    makeSureWatchLiveNotWifiDialog.setTelevisionsublistVideoArrayList(televisionsublistVideoArrayList);
                                                    makeSureWatchLiveNotWifiDialog.setPlayingId(_id);

                                                    makeSureWatchLiveNotWifiDialog.setUrl_source(url_source);
                                                    makeSureWatchLiveNotWifiDialog.setUrl_page(url_page);
                                                    makeSureWatchLiveNotWifiDialog.setTitle(title);
                                                    makeSureWatchLiveNotWifiDialog.setQqvid(qqvid);
                                                    makeSureWatchLiveNotWifiDialog.setSohuvid(sohuvid);
                                                    makeSureWatchLiveNotWifiDialog.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
                                                    // After showing the dialog this adapter does nothing
                                                    // else for the tap; no progress is saved and no
                                                    // broadcast is sent here.
                                                    makeSureWatchLiveNotWifiDialog.show();
                                                }else{
                                                    if(url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")){
                                                        Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
                                                        if(subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")){//先判断字幕有没有
                                                            Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
                                                            Intent intentDetail = new Intent();
                                                            intentDetail.setAction("idol_movies_detail_enter_get_subtitle_list");
                                                            Bundle bundleDetail = new Bundle();
                                                            bundleDetail.putString("tv_collection_id", tv_collection_id);

                                                            bundleDetail.putString("transfer_url", transfer_url);
                                                            bundleDetail.putString("transfer_logo", transfer_logo);
                                                            bundleDetail.putString("transfer_name", transfer_name);

                                                            bundleDetail.putString("subtitle_url", subtitle_url);//字幕地址
                                                            bundleDetail.putString("videoId", _id);//视频id
                                                            bundleDetail.putString("videoUrl", url_source);
                                                            bundleDetail.putString("videoName", title);
                                                            bundleDetail.putString("play_start", play_start);
                                                            bundleDetail.putString("play_end", play_end);
                                                            bundleDetail.putString("qqvid", qqvid);
                                                            bundleDetail.putString("sohuvid", sohuvid);

                                                            bundleDetail.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);//片子详情

                                                            if(televisionsublistVideoArrayList != null && televisionsublistVideoArrayList.size() > 0){
                                                                TelevisionSublist[] idol_variety_show_column_video_and_comment_detail_response_recommended_videos_live = new TelevisionSublist[televisionsublistVideoArrayList.size()];
                                                                for(int i = 0; i < televisionsublistVideoArrayList.size(); i++){
                                                                    idol_variety_show_column_video_and_comment_detail_response_recommended_videos_live[i] = televisionsublistVideoArrayList.get(i);
                                                                }

                                                                int televisionSubListSize = idol_variety_show_column_video_and_comment_detail_response_recommended_videos_live.length;
                                                                if(televisionSubListSize > 0){
                                                                    bundleDetail.putParcelableArrayList("televisionSublistArr", televisionsublistVideoArrayList);

                                                                    bundleDetail.putString("playingId", _id);
                                                                }
                                                            }
                                                            intentDetail.putExtras(bundleDetail);
                                                            context.sendBroadcast(intentDetail);

                                                        }else{//如果字幕地址为空的话，判断转码地址地址，如果有，直接跳到转码，如果没有，履行之前的逻辑
                                                            Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
                                                            if(transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")){
                                                                Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
                                                                //如果存在转码地址，就不执行播放逻辑了，直接执行转码逻辑。优先级最高
                                                                Intent intent = new Intent();
                                                                intent.setClass(context, BrowserActivity.class);
                                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                intent.putExtra("from", 10076);//来源于转码
                                                                intent.putExtra("transfer_url", transfer_url);
                                                                intent.putExtra("transfer_logo", transfer_logo);
                                                                intent.putExtra("transfer_name", transfer_name);
                                                                intent.putExtra("videoUrl", url_source);
                                                                intent.putExtra("videoName", title);
                                                                context.startActivity(intent);

                                                                //存一下播放到那里了。
                                                                Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                                                IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);

                                                                Intent intentView = new Intent();
                                                                intentView.setAction("log_idol_movies_video_play_view");
                                                                Bundle bundleView = new Bundle();

                                                                bundleView.putString("tv_collection_id", tv_collection_id);
                                                                bundleView.putString("video_id", _id);
                                                                if(!IdolUtil.isEmpty(episode_cn)){
                                                                    bundleView.putString("sub_desc", "上次播放到" + episode_cn + "集");
                                                                }else{
                                                                    bundleView.putString("sub_desc", "上次播放到" + episode + "集");
                                                                }
                                                                intentView.putExtras(bundleView);
                                                                context.sendBroadcast(intentView);

                                                            }else {
                                                                Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
                                                                Intent intentPlayer = new Intent();
                                                                intentPlayer.setClass(context, IdolPlayerActivity.class);
                                                                intentPlayer.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                Bundle bundlePlayer = new Bundle();
                                                                bundlePlayer.putInt("from", 1);
                                                                bundlePlayer.putBoolean("showAdPre", true);
                                                                if (play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")) {
                                                                    Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
                                                                    Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
                                                                    bundlePlayer.putString("play_start", play_start);
                                                                }
                                                                if (play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")) {
                                                                    Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
                                                                    Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
                                                                    bundlePlayer.putString("play_end", play_end);
                                                                }
                                                                bundlePlayer.putString("videoUrl", url_source);
                                                                bundlePlayer.putString("videoName", title);
                                                                bundlePlayer.putString("qqvid", qqvid);
                                                                bundlePlayer.putString("sohuvid", sohuvid);
                                                                bundlePlayer.putString("tv_collection_id", tv_collection_id);
                                                                bundlePlayer.putString("tv_collection_sub_id", _id);
                                                                bundlePlayer.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
                                                                if (getHotMoviesDetailResponse != null) {
                                                                    IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
                                                                }

                                                                if (televisionsublistVideoArrayList != null && televisionsublistVideoArrayList.size() > 0) {
                                                                    TelevisionSublist[] idol_variety_show_column_video_and_comment_detail_response_recommended_videos_live = new TelevisionSublist[televisionsublistVideoArrayList.size()];
                                                                    for (int i = 0; i < televisionsublistVideoArrayList.size(); i++) {
                                                                        idol_variety_show_column_video_and_comment_detail_response_recommended_videos_live[i] = televisionsublistVideoArrayList.get(i);
                                                                    }

                                                                    int televisionSubListSize = idol_variety_show_column_video_and_comment_detail_response_recommended_videos_live.length;
                                                                    if (televisionSubListSize > 0) {
                                                                        bundlePlayer.putParcelableArrayList("televisionSublistArr", televisionsublistVideoArrayList);

                                                                        bundlePlayer.putString("playingId", _id);
                                                                    }
                                                                }
                                                                intentPlayer.putExtras(bundlePlayer);
                                                                context.startActivity(intentPlayer);

                                                                //存一下播放到那里了。
                                                                Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                                                IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);


                                                                Intent intentView = new Intent();
                                                                intentView.setAction("log_idol_movies_video_play_view");
                                                                Bundle bundleView = new Bundle();

                                                                bundleView.putString("tv_collection_id", tv_collection_id);
                                                                bundleView.putString("video_id", _id);
                                                                if (!IdolUtil.isEmpty(episode_cn)) {
                                                                    bundleView.putString("sub_desc", "上次播放到" + episode_cn + "集");
                                                                } else {
                                                                    bundleView.putString("sub_desc", "上次播放到" + episode + "集");
                                                                }
                                                                intentView.putExtras(bundleView);
                                                                context.sendBroadcast(intentView);
                                                            }

                                                        }

                                                    }else if(url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")){
                                                        Intent intentBrowser = new Intent();
                                                        intentBrowser.setClass(context, BrowserActivity.class);
                                                        intentBrowser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        intentBrowser.putExtra("url", url_page);
                                                        context.startActivity(intentBrowser);

                                                        //存一下播放到那里了。
                                                        Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                                        IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);



                                                        Intent intentView = new Intent();
                                                        intentView.setAction("log_idol_movies_video_play_view");
                                                        Bundle bundleView = new Bundle();

                                                        bundleView.putString("tv_collection_id", tv_collection_id);
                                                        bundleView.putString("video_id", _id);
                                                        if(!IdolUtil.isEmpty(episode_cn)){
                                                            bundleView.putString("sub_desc", "上次播放到" + episode_cn + "集");
                                                        }else{
                                                            bundleView.putString("sub_desc", "上次播放到" + episode + "集");
                                                        }
                                                        intentView.putExtras(bundleView);
                                                        context.sendBroadcast(intentView);


                                                    }
                                                }
                                            }else{
                                                if(url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")){
                                                    Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
                                                    if(subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")){//先判断字幕有没有
                                                        Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
                                                        Intent intentDetail = new Intent();
                                                        intentDetail.setAction("idol_movies_detail_enter_get_subtitle_list");
                                                        Bundle bundleDetail = new Bundle();
                                                        bundleDetail.putString("tv_collection_id", tv_collection_id);

                                                        bundleDetail.putString("transfer_url", transfer_url);
                                                        bundleDetail.putString("transfer_logo", transfer_logo);
                                                        bundleDetail.putString("transfer_name", transfer_name);

                                                        bundleDetail.putString("subtitle_url", subtitle_url);//字幕地址
                                                        bundleDetail.putString("videoId", _id);//视频id
                                                        bundleDetail.putString("videoUrl", url_source);
                                                        bundleDetail.putString("videoName", title);
                                                        bundleDetail.putString("play_start", play_start);
                                                        bundleDetail.putString("play_end", play_end);
                                                        bundleDetail.putString("qqvid", qqvid);
                                                        bundleDetail.putString("sohuvid", sohuvid);

                                                        bundleDetail.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);//片子详情

                                                        if(televisionsublistVideoArrayList != null && televisionsublistVideoArrayList.size() > 0){
                                                            TelevisionSublist[] idol_variety_show_column_video_and_comment_detail_response_recommended_videos_live = new TelevisionSublist[televisionsublistVideoArrayList.size()];
                                                            for(int i = 0; i < televisionsublistVideoArrayList.size(); i++){
                                                                idol_variety_show_column_video_and_comment_detail_response_recommended_videos_live[i] = televisionsublistVideoArrayList.get(i);
                                                            }

                                                            int televisionSubListSize = idol_variety_show_column_video_and_comment_detail_response_recommended_videos_live.length;
                                                            if(televisionSubListSize > 0){
                                                                bundleDetail.putParcelableArrayList("televisionSublistArr", televisionsublistVideoArrayList);

                                                                bundleDetail.putString("playingId", _id);
                                                            }
                                                        }
                                                        intentDetail.putExtras(bundleDetail);
                                                        context.sendBroadcast(intentDetail);

                                                    }else{//如果字幕地址为空的话，判断转码地址地址，如果有，直接跳到转码，如果没有，履行之前的逻辑
                                                        Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
                                                        // Same transfer-over-player priority as in the other
                                                        // source-URL paths.
                                                        if(transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")){
                                                            Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
                                                            //如果存在转码地址，就不执行播放逻辑了，直接执行转码逻辑。优先级最高
                                                            Intent intent = new Intent();
                                                            intent.setClass(context, BrowserActivity.class);
                                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            intent.putExtra("from", 10076);//来源于转码
                                                            intent.putExtra("transfer_url", transfer_url);
                                                            intent.putExtra("transfer_logo", transfer_logo);
                                                            intent.putExtra("transfer_name", transfer_name);
                                                            intent.putExtra("videoUrl", url_source);
                                                            intent.putExtra("videoName", title);
                                                            context.startActivity(intent);

                                                            //存一下播放到那里了。
                                                            Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                                            IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);


                                                            Intent intentView = new Intent();
                                                            intentView.setAction("log_idol_movies_video_play_view");
                                                            Bundle bundleView = new Bundle();

                                                            bundleView.putString("tv_collection_id", tv_collection_id);
                                                            bundleView.putString("video_id", _id);

                                                            if(!IdolUtil.isEmpty(episode_cn)){
                                                                bundleView.putString("sub_desc", "上次播放到" + episode_cn + "集");
                                                            }else{
                                                                bundleView.putString("sub_desc", "上次播放到" + episode + "集");
                                                            }
                                                            intentView.putExtras(bundleView);
                                                            context.sendBroadcast(intentView);

                                                        }else {
                                                            Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
                                                            Intent intentPlayer = new Intent();
                                                            intentPlayer.setClass(context, IdolPlayerActivity.class);
                                                            intentPlayer.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            Bundle bundlePlayer = new Bundle();
                                                            bundlePlayer.putInt("from", 1);
                                                            bundlePlayer.putBoolean("showAdPre", true);
                                                            if (play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")) {
                                                                Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
                                                                Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
                                                                bundlePlayer.putString("play_start", play_start);
                                                            }
                                                            if (play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")) {
                                                                Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
                                                                Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
                                                                bundlePlayer.putString("play_end", play_end);
                                                            }
                                                            bundlePlayer.putString("videoUrl", url_source);
                                                            bundlePlayer.putString("videoName", title);
                                                            bundlePlayer.putString("qqvid", qqvid);
                                                            bundlePlayer.putString("sohuvid", sohuvid);
                                                            bundlePlayer.putString("tv_collection_id", tv_collection_id);
                                                            bundlePlayer.putString("tv_collection_sub_id", _id);
                                                            bundlePlayer.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));
                                                            if (getHotMoviesDetailResponse != null) {
                                                                IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
                                                            }

                                                            if (televisionsublistVideoArrayList != null && televisionsublistVideoArrayList.size() > 0) {
                                                                TelevisionSublist[] idol_variety_show_column_video_and_comment_detail_response_recommended_videos_live = new TelevisionSublist[televisionsublistVideoArrayList.size()];
                                                                for (int i = 0; i < televisionsublistVideoArrayList.size(); i++) {
                                                                    idol_variety_show_column_video_and_comment_detail_response_recommended_videos_live[i] = televisionsublistVideoArrayList.get(i);
                                                                }

                                                                int televisionSubListSize = idol_variety_show_column_video_and_comment_detail_response_recommended_videos_live.length;
                                                                if (televisionSubListSize > 0) {
                                                                    bundlePlayer.putParcelableArrayList("televisionSublistArr", televisionsublistVideoArrayList);

                                                                    bundlePlayer.putString("playingId", _id);
                                                                }
                                                            }
                                                            intentPlayer.putExtras(bundlePlayer);
                                                            context.startActivity(intentPlayer);

                                                            //存一下播放到那里了。
                                                            Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                                            IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);


                                                            Intent intentView = new Intent();
                                                            intentView.setAction("log_idol_movies_video_play_view");
                                                            Bundle bundleView = new Bundle();

                                                            bundleView.putString("tv_collection_id", tv_collection_id);
                                                            bundleView.putString("video_id", _id);
                                                            if (!IdolUtil.isEmpty(episode_cn)) {
                                                                bundleView.putString("sub_desc", "上次播放到" + episode_cn + "集");
                                                            } else {
                                                                bundleView.putString("sub_desc", "上次播放到" + episode + "集");
                                                            }
                                                            intentView.putExtras(bundleView);
                                                            context.sendBroadcast(intentView);
                                                        }

                                                    }



                                                }else if(url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")){
                                                    // Like the non-Wi-Fi page fallback, the browser here
                                                    // receives only the page URL.
                                                    Intent intentBrowser = new Intent();
                                                    intentBrowser.setClass(context, BrowserActivity.class);
                                                    intentBrowser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    intentBrowser.putExtra("url", url_page);
                                                    context.startActivity(intentBrowser);

                                                    //存一下播放到那里了。
                                                    Logger.LOG(TAG, ">>>>>>++++++updateHotMoviesDetailPlayIndex position ==" + position);
                                                    IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, tv_collection_id, _id);


                                                    Intent intentView = new Intent();
                                                    intentView.setAction("log_idol_movies_video_play_view");
                                                    Bundle bundleView = new Bundle();

                                                    bundleView.putString("tv_collection_id", tv_collection_id);
                                                    bundleView.putString("video_id", _id);
                                                    if(!IdolUtil.isEmpty(episode_cn)){
                                                        bundleView.putString("sub_desc", "上次播放到" + episode_cn + "集");
                                                    }else{
                                                        bundleView.putString("sub_desc", "上次播放到" + episode + "集");
                                                    }
                                                    intentView.putExtras(bundleView);
                                                    context.sendBroadcast(intentView);
                                                }



                                            }
                                        }
                                    }
                                }
                            }else {
                                // Shown for any tap that fails the network check, including taps
                                // on episodes that have page or transfer URLs.
                                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                            }
                        }

                    }
                });

                // The empty layout is visible only for rows whose isEmpty is 1, so this toast is
                // the only response such an episode gives to a tap.
                programsubListViewHolder.episodeEmptyRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.LOG(TAG, ">>>>>>++++++episodeEmptyRelativeLayout onClick>>>>>>");
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_television_detail_episode_empty));
                    }
                });

                // Visibility is decided by the raw episode field only: a blank episode hides the
                // row's content even when episode_cn has text, while a non-blank episode shows
                // content that prefers episode_cn as its label.
                if(televisionSublist != null
                        && televisionSublist.getEpisode() != null
                        && !televisionSublist.getEpisode().equalsIgnoreCase("")
                        && !televisionSublist.getEpisode().equalsIgnoreCase("null")){
                    Logger.LOG(TAG, ">>>>>>++++++televisionSublist.getEpisode !=null>>>>>>");
                    // INVISIBLE rather than GONE keeps the hidden episode text taking up space, so
                    // empty and playable rows stay the same size in the grid.
                    if(isEmpty == 1){
                        Logger.LOG(TAG, ">>>>>>++++++EMPTY>>>>>>");
                        programsubListViewHolder.episodeEmptyRelativeLayout.setVisibility(View.VISIBLE);
                        programsubListViewHolder.episodeTextView.setVisibility(View.INVISIBLE);

                        if(!IdolUtil.isEmpty(episode_cn)){
                            // Same label rule as the playable branch: for example episode "3" with
                            // episode_cn blank shows "3"; the empty string prefix turns the value
                            // into text.
                            programsubListViewHolder.episodeEmptyTextView.setText("" + episode_cn);
                        }else{
                            programsubListViewHolder.episodeEmptyTextView.setText("" + episode);
                        }
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++not EMPTY>>>>>>");

                        programsubListViewHolder.episodeEmptyRelativeLayout.setVisibility(View.INVISIBLE);
                        programsubListViewHolder.episodeTextView.setVisibility(View.VISIBLE);

                        // The clickable text shows episode_cn when IdolUtil.isEmpty says it has
                        // content, otherwise the raw episode.
                        if(!IdolUtil.isEmpty(episode_cn)){
                            programsubListViewHolder.episodeTextView.setText("" + episode_cn);
                        }else{
                            programsubListViewHolder.episodeTextView.setText("" + episode);
                        }
                    }
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++televisionSublist.getEpisode ==null>>>>>>");
                    // Both views hidden: the row keeps its space but shows nothing that can be
                    // tapped except the root layout, whose listener only logs.
                    programsubListViewHolder.episodeEmptyRelativeLayout.setVisibility(View.INVISIBLE);
                    programsubListViewHolder.episodeTextView.setVisibility(View.INVISIBLE);
                }
                break;
        }
        // For type 0 this is the freshly inflated row; for any other type it is whatever
        // convertView the list view passed in.
        return view;
    }

    /**
     * Groups the row's child views found after inflation; a new holder is made on every getView
     * call and is not attached to the view as a tag.
     */
    class ProgramsubListViewHolder{
        RelativeLayout rootViewRelativeLayout;
        /**
         * Shown for episodes marked empty, with episodeEmptyTextView carrying the label; its tap
         * only shows a toast.
         */
        RelativeLayout episodeEmptyRelativeLayout;

        TextView episodeEmptyTextView;

        /**
         * The tappable label for a playable episode; its click listener runs the whole playback
         * routing.
         */
        TextView episodeTextView;

        /**
         * Right-hand divider whose visibility follows needRightPadding.
         */
        View viewLineRight;
    }
}
