/*
 * Shows the sub-items of a detail response as list rows of two kinds: a single-item row, which
 * shows its download progress and starts, reports or plays a download when tapped, and a full-list
 * row, which opens the full-program screen. getView works out each row's colours and markers from
 * the download state that DownloadSharedPreference returns for the pair of the response id and the
 * item id. The display therefore follows whatever that store holds when the row is bound. The
 * broadcast receiver registered in the constructor and the message handler only redraw the rows or
 * show a toast, and each redraw reads the store again. The owner must call unregisterReceiver when
 * finished, because the receiver stays registered on the application context until then.
 */
package com.ixrivex.android.activity.main.movie;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.IdolMoviesDetailPlayprogressParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.rxdownload.bean.DownloadBean;
import com.ixrivex.android.util.rxdownload.bean.DownloadState;
import com.ixrivex.android.util.rxdownload.manager.DownloadSharedPreference;

import java.util.ArrayList;

/**
 * Adapter with two row layouts, chosen per item by getItemProgramType: 0 for a single item and 1
 * for the full-list entry. Click handlers are attached again on every bind, so each one captures
 * that bind's position and item.
 */
public class IdolMoviesDetailActivityOnlineProgramDownloadAdapter extends BaseAdapter {

    private static final String TAG = "IdolMoviesDetailActivityOnlineProgramDownloadAdapter";
    /**
     * Message code that doHandlerStuff answers with a plain redraw of every row.
     */
    private static final int UPDATE_IDOL_MOVIE_DETAIL_ADAPTER = 100740;
    /**
     * Message code that doHandlerStuff answers by showing the bundle's "tipdata" string as a
     * toast.
     */
    private static final int UPDATE_IDOL_MOVIE_DETAIL_DOWNLOAD_STATE_MESSAGE = 100741;

    /**
     * Used to inflate rows, check for Wi-Fi, update the play index and start the full-program
     * screen; it must be able to reach the window service when the constructor runs.
     */
    private Context context;

    /**
     * Passed as both of the first two arguments of JumpUtil when a completed item is tapped.
     */
    private Activity activity;
    /**
     * Its id is the first half of the key for every download-state lookup. When it is null, every
     * single-item row is drawn grey with no markers, and tapping a row shows the empty-task tip.
     */
    private GetHotMoviesDetailResponse getHotMoviesDetailResponse;

    private boolean isBusy;

    /**
     * When true, no single-item row shows a bottom divider. When false, only the last row shows
     * one.
     */
    private boolean containVarietyAll;

    private ImageManager imageManager;

    /**
     * Rows in display order. getCount and getItem treat null as empty, so getView is never asked
     * for a row of a null list.
     */
    private ArrayList<TelevisionSublist> televisionsublistProgramVideoArrayList = new ArrayList<TelevisionSublist>();

    /**
     * Measured once in the constructor from the default display and written to the log.
     */
    private float density;
    private int deviceWidth;
    private int deviceHeight;

    /**
     * Forwarded as the "type" extra when the full-list row opens its screen. This is not the row
     * view type, which comes from each item.
     */
    private int type;
    /**
     * Forwarded both to the playback jump for completed items and to the full-program screen. The
     * default of 0 is always replaced by the constructor argument.
     */
    private int copyright = 0;
    /**
     * Forwarded only in the extras of the full-program screen.
     */
    private String tv_collection_id;
    /**
     * These three transfer values are forwarded unchanged both to playback and to the full-program
     * screen. Because click handlers read the fields when the click happens, setter changes take
     * effect on the next tap without a redraw.
     */
    private String transfer_url;
    private String transfer_logo;
    private String transfer_name;

    /**
     * Kept so that unregisterReceiver removes the same instance that the constructor registered.
     */
    private MainDetailReceiver mainDetailReceiver;

    /**
     * Stores the arguments, measures the display and registers the receiver. Creating an adapter
     * therefore always starts listening for broadcasts, and each instance needs its own later call
     * to unregisterReceiver.
     */
    public IdolMoviesDetailActivityOnlineProgramDownloadAdapter (Context context, Activity activity, GetHotMoviesDetailResponse getHotMoviesDetailResponse, boolean containVarietyAll, ArrayList<TelevisionSublist> televisionsublistProgramVideoArrayList, int type, int copyright, String tv_collection_id, String transfer_url, String transfer_logo, String transfer_name){
        this.context = context;
        this.activity = activity;
        this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
        this.containVarietyAll = containVarietyAll;
        this.televisionsublistProgramVideoArrayList = televisionsublistProgramVideoArrayList;
        this.type = type;
        this.copyright = copyright;
        this.tv_collection_id = tv_collection_id;
        this.transfer_url = transfer_url;
        this.transfer_logo = transfer_logo;
        this.transfer_name = transfer_name;
        imageManager = IdolApplication.getImageLoader();
        // The width and height come from the deprecated Display getters, while density comes from
        // DisplayMetrics filled by the same display.
        WindowManager wm = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        density = metrics.density;
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();
        Logger.LOG(TAG, ">>>>>++++++density ==" + density);
        Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);

        // All three actions lead to the same full redraw in MainDetailReceiver, so adding another
        // action here only needs a matching branch there.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("downloading_item_done");
        myIntentFilter.addAction("downloading_item_delete");
        myIntentFilter.addAction("update_download_item");
        mainDetailReceiver = new MainDetailReceiver();
        // Registered on the application context rather than on the passed context, so the
        // registration is not tied to any activity. Because MainDetailReceiver is an inner class,
        // the receiver also keeps this adapter reachable until it is unregistered.
        IdolApplication.getContext().registerReceiver(mainDetailReceiver, myIntentFilter);
    }

    public int getType() {
        return type;
    }

    /**
     * Takes effect the next time the full-list row is tapped, because the click handler reads the
     * field then.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getTv_collection_id() {
        return tv_collection_id;
    }

    public void setTv_collection_id(String tv_collection_id) {
        this.tv_collection_id = tv_collection_id;
    }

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

    public GetHotMoviesDetailResponse getGetHotMoviesDetailResponse() {
        return getHotMoviesDetailResponse;
    }

    /**
     * Changing the response changes the key for state lookups. Call notifyDataSetChanged
     * afterwards so that rows already on screen are redrawn with the new states.
     */
    public void setGetHotMoviesDetailResponse(GetHotMoviesDetailResponse getHotMoviesDetailResponse) {
        this.getHotMoviesDetailResponse = getHotMoviesDetailResponse;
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

    public void setContainVarietyAll(boolean containVarietyAll) {
        this.containVarietyAll = containVarietyAll;
    }

    public ArrayList<TelevisionSublist> getTelevisionsublistProgramVideoArrayList() {
        return televisionsublistProgramVideoArrayList;
    }

    /**
     * No redraw happens here, so the caller must call notifyDataSetChanged. Until rows are bound
     * again, click handlers still hold items taken from the old list, while a completed-item tap
     * builds its array from the new list.
     */
    public void setTelevisionsublistProgramVideoArrayList(ArrayList<TelevisionSublist> televisionsublistProgramVideoArrayList) {
        this.televisionsublistProgramVideoArrayList = televisionsublistProgramVideoArrayList;
    }

    /**
     * Delivers each message to doHandlerStuff on the adapter it was built with, together with that
     * adapter as the reference.
     */
    private static class myHandler extends WeakReferenceHandler<IdolMoviesDetailActivityOnlineProgramDownloadAdapter> {
        public myHandler(IdolMoviesDetailActivityOnlineProgramDownloadAdapter reference) {
            super(reference);
        }

        @Override
        public void handleMessage(IdolMoviesDetailActivityOnlineProgramDownloadAdapter reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * One handler per adapter, created during construction. Messages sent to it run doHandlerStuff
     * on the thread of the Looper it was built on.
     */
    myHandler handler = new myHandler(this);

    /**
     * UPDATE_IDOL_MOVIE_DETAIL_ADAPTER only redraws the rows.
     * UPDATE_IDOL_MOVIE_DETAIL_DOWNLOAD_STATE_MESSAGE shows the "tipdata" string from the message
     * data as a toast. Any other code is ignored.
     */
    public void doHandlerStuff(Message msg){
        switch (msg.what) {
            case UPDATE_IDOL_MOVIE_DETAIL_ADAPTER:
                Logger.LOG(TAG, ">>>>++++++++++" + "update_idol_movie_detail_adapter" + ">>>>");
                notifyDataSetChanged();
                break;
            case UPDATE_IDOL_MOVIE_DETAIL_DOWNLOAD_STATE_MESSAGE:
                Logger.LOG(TAG, ">>>>++++++++++" + "update_idol_movie_detail_download_state_message" + ">>>>");
                Bundle bundleExtra = msg.getData();
                // A message without a data bundle produces no toast. When the bundle lacks
                // "tipdata", the toast is given a null string.
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>++++++++++" + "bundleExtra != null" + ">>>>");
                    String tipdata = bundleExtra.getString("tipdata");
                    UIHelper.ToastMessage(IdolApplication.getContext(), tipdata);
                }
                break;
        }
    }

    /**
     * Must be called once when the adapter is no longer shown. The field is never cleared, and
     * Android throws if a receiver that is not registered is unregistered, so a second call fails.
     */
    public void unregisterReceiver() {
        if (mainDetailReceiver != null) {
            IdolApplication.getContext().unregisterReceiver(mainDetailReceiver);
        }
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list shows nothing rather than failing.
        if (televisionsublistProgramVideoArrayList != null) {
            return televisionsublistProgramVideoArrayList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Only the upper bound is checked, so callers must pass a non-negative position. Positions
        // past the end give null.
        if (televisionsublistProgramVideoArrayList != null && position < televisionsublistProgramVideoArrayList.size()) {
            return televisionsublistProgramVideoArrayList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids follow list order and change whenever items are
        // inserted or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts, so ListView keeps separate recycling pools and only hands getView a
        // convertView inflated for the same type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (televisionsublistProgramVideoArrayList != null && position < televisionsublistProgramVideoArrayList.size()) {
            TelevisionSublist televisionsublistProgram = televisionsublistProgramVideoArrayList.get(position);
            // The item decides its layout. It must return 0 or 1 to stay within getViewTypeCount
            // and to match a case in getView.
            return televisionsublistProgram.getItemProgramType();
        } else {
            // BaseAdapter returns 0 here, so a position past the end is treated as a single-item
            // row.
            return super.getItemViewType(position);
        }

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        ProgramsubListProgramViewHolder programsubListProgramViewHolder = null;
        ProgramsubListProgramAllViewHolder programsubListProgramAllViewHolder = null;
        // Indexed directly, so position must be within the list. That holds for positions that
        // getCount allowed.
        final TelevisionSublist televisionsublistProgram = televisionsublistProgramVideoArrayList.get(position);

        // Declared final because the click handler captures it. Together with the response id, it
        // forms the download-state key.
        final String _id = televisionsublistProgram.get_id(); //电视剧id
        String type_ = televisionsublistProgram.getType(); //内容类型
        String title = televisionsublistProgram.getTitle();   //标题
        String episode = televisionsublistProgram.getEpisode(); //集号
        String episode_cn = televisionsublistProgram.getEpisode_cn();   //中文集号
        String url_page = televisionsublistProgram.getUrl_page();   //网页url
        final String url_source = televisionsublistProgram.getUrl_source(); //播放源url
        final String url_download = televisionsublistProgram.getUrl_download();   //下载url
        int isempty = televisionsublistProgram.getIsempty();
        String subtitle_url = televisionsublistProgram.getSubtitle_url();   //字幕url
        String periods = televisionsublistProgram.getPeriods();
        StarInfoListItem[] starlist = televisionsublistProgram.getStarlist();
        String play_start = televisionsublistProgram.getPlay_start();
        String play_end = televisionsublistProgram.getPlay_end();
        String qqvid = televisionsublistProgram.getQqvid();
        String sohuvid = televisionsublistProgram.getSohuvid();

        Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
        Logger.LOG(TAG, ">>>>>>++++++type ==" + type_);
        Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
        Logger.LOG(TAG, ">>>>>>++++++episode ==" + episode);
        Logger.LOG(TAG, ">>>>>>++++++episode_cn ==" + episode_cn);
        Logger.LOG(TAG, ">>>>>>++++++url_page ==" + url_page);
        Logger.LOG(TAG, ">>>>>>++++++url_source ==" + url_source);
        Logger.LOG(TAG, ">>>>>>++++++url_download ==" + url_download);
        Logger.LOG(TAG, ">>>>>>++++++isEmpty ==" + isempty);
        Logger.LOG(TAG, ">>>>>>++++++subtitle_url ==" + subtitle_url);
        Logger.LOG(TAG, ">>>>>>++++++periods ==" + periods);
        Logger.LOG(TAG, ">>>>>>++++++starlist ==" + starlist);
        Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
        Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
        Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + qqvid);
        Logger.LOG(TAG, ">>>>>>++++++sohuvid ==" + sohuvid);

        // Worked out again rather than passed in, so it always agrees with what getItemViewType
        // reported for the recycling pool.
        final int itemViewType = getItemViewType(position);
        Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + itemViewType);

        switch (itemViewType) {
            // single program episode
            case 0:
                Logger.LOG(TAG, ">>>>>>++++++TELEVISION_SUB_LIST_MAIN_TYPE_PROGRAM" + ">>>>>>");
                if(convertView==null){
                    // Inflated without a parent, so the root layout parameters in the XML are not
                    // applied. The row takes the list's default parameters instead.
                    convertView = mInflater.inflate(R.layout.activity_idol_movies_detail_program_detail_online_program_download_item, null);
                    programsubListProgramViewHolder = new ProgramsubListProgramViewHolder();
                    programsubListProgramViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
                    programsubListProgramViewHolder.titleRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_title);
                    programsubListProgramViewHolder.titleTextView = (TextView) convertView.findViewById(R.id.tv_title);
                    programsubListProgramViewHolder.guestTextView = (TextView) convertView.findViewById(R.id.tv_guest);

                    programsubListProgramViewHolder.downloadStateRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_download_state);
                    programsubListProgramViewHolder.downloadDoneRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_download_done);
                    programsubListProgramViewHolder.downloadDoneImageView = (ImageView) convertView.findViewById(R.id.imgv_download_done);

                    programsubListProgramViewHolder.downloadIngRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_download_ing);
                    programsubListProgramViewHolder.downloadIngImageView = (ImageView) convertView.findViewById(R.id.imgv_download_ing);

                    programsubListProgramViewHolder.viewLineTop = convertView.findViewById(R.id.view_line_top);
                    programsubListProgramViewHolder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);
                    convertView.setTag(programsubListProgramViewHolder);
                }else{
                    // The cast holds because ListView recycles views per type, and type-0 views
                    // always carry this holder as their tag.
                    programsubListProgramViewHolder = (ProgramsubListProgramViewHolder) convertView.getTag();
                }

                // Every branch sets both dividers, because a recycled row may still carry the
                // visibility left by its previous position. With 5 items and containVarietyAll
                // false, position 4 shows top and bottom lines, while positions 0 to 3 show only
                // the top.
                if (!containVarietyAll) {
                    //被添加的item是否是最后一个分集
                    if (position == televisionsublistProgramVideoArrayList.size() - 1) {
                        programsubListProgramViewHolder.viewLineTop.setVisibility(View.VISIBLE);
                        programsubListProgramViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
                    } else {
                        programsubListProgramViewHolder.viewLineTop.setVisibility(View.VISIBLE);
                        programsubListProgramViewHolder.viewLineBottom.setVisibility(View.GONE);
                    }
                }else{
                    programsubListProgramViewHolder.viewLineTop.setVisibility(View.VISIBLE);
                    programsubListProgramViewHolder.viewLineBottom.setVisibility(View.GONE);
                }

                //标题
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title != null" + ">>>>>>");
                    programsubListProgramViewHolder.titleTextView.setText(title);
                    programsubListProgramViewHolder.titleTextView.setVisibility(View.VISIBLE);
                }  else {
                    Logger.LOG(TAG, ">>>>>>++++++title == null" + ">>>>>>");
                    programsubListProgramViewHolder.titleTextView.setVisibility(View.GONE);
                }
                //嘉宾
                String starName = "";
                // Joins the guest names with " , " after every name except the last. For example,
                // names A, B and C become "A , B , C", and a single name B gives "B". A null or
                // empty array hides the guest line.
                if (starlist != null && starlist.length > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++starlist != null" + ">>>>>>");
                    for (int k = 0; k < starlist.length; k++) {
                        StarInfoListItem starInfoListItem = starlist[k];
                        if (starlist.length == 1) {
                            starName = starName + starInfoListItem.getName();
                        } else if (starlist.length > 1) {
                            if (k == (starlist.length -1)) {
                                starName = starName + starInfoListItem.getName();
                            } else {
                                starName = starName + starInfoListItem.getName() + " , ";
                            }
                        }
                    }
                    programsubListProgramViewHolder.guestTextView.setText("本期嘉宾 : " + starName);
                    programsubListProgramViewHolder.guestTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++starlist == null" + ">>>>>>");
                    programsubListProgramViewHolder.guestTextView.setVisibility(View.GONE);
                }

                //状态
                if (getHotMoviesDetailResponse != null) {
                    // Read from the store on every bind, so redraws triggered by the receiver or
                    // the handler pick up progress made elsewhere.
                    DownloadState downloadState = DownloadSharedPreference.getInstance().querydownloadState(getHotMoviesDetailResponse.get_id(), _id);
                    // State 9990 draws the row grey with no markers. It is also the only state in
                    // which a tap can start a new download.
                    if (downloadState != null && downloadState.getState() == 9990) {
                        Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.NORMAL ==" + ">>>>>");
                        programsubListProgramViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
                        programsubListProgramViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
                        programsubListProgramViewHolder.downloadStateRelativeLayout.setVisibility(View.GONE);
                        programsubListProgramViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
                        programsubListProgramViewHolder.downloadIngRelativeLayout.setVisibility(View.GONE);
                    }  else if (downloadState != null && downloadState.getState() == 9991) {
                        Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.PREPARED ==" + ">>>>>");
                        programsubListProgramViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
                        programsubListProgramViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
                        programsubListProgramViewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);
                        programsubListProgramViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
                        programsubListProgramViewHolder.downloadIngRelativeLayout.setVisibility(View.VISIBLE);
                    }  else if (downloadState != null && downloadState.getState() == 9992) {
                        Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STARTED ==" + ">>>>>");
                        programsubListProgramViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
                        programsubListProgramViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
                        programsubListProgramViewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);
                        programsubListProgramViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
                        programsubListProgramViewHolder.downloadIngRelativeLayout.setVisibility(View.VISIBLE);
                    }  else if (downloadState != null && downloadState.getState() == 9993) {
                        Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.PAUSED ==" + ">>>>>");
                        programsubListProgramViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
                        programsubListProgramViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
                        programsubListProgramViewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);
                        programsubListProgramViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
                        programsubListProgramViewHolder.downloadIngRelativeLayout.setVisibility(View.VISIBLE);
                    }  else if (downloadState != null && downloadState.getState() == 9994) {
                        Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STOPED ==" + ">>>>>");
                        programsubListProgramViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
                        programsubListProgramViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
                        programsubListProgramViewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);
                        programsubListProgramViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
                        programsubListProgramViewHolder.downloadIngRelativeLayout.setVisibility(View.VISIBLE);
                    }  else if (downloadState != null && downloadState.getState() == 9996) {
                        Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.FAILED ==" + ">>>>>");
                        programsubListProgramViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
                        programsubListProgramViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
                        programsubListProgramViewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);
                        programsubListProgramViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
                        programsubListProgramViewHolder.downloadIngRelativeLayout.setVisibility(View.VISIBLE);
                    }  else if (downloadState != null && downloadState.getState() == 9997) {
                        Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STARTED ==" + ">>>>>");
                        programsubListProgramViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
                        programsubListProgramViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
                        programsubListProgramViewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);
                        programsubListProgramViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
                        programsubListProgramViewHolder.downloadIngRelativeLayout.setVisibility(View.VISIBLE);
                    }  else if (downloadState != null && downloadState.getState() == 9995) {
                        Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.COMPLETED ==" + ">>>>>");
                        programsubListProgramViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
                        programsubListProgramViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
                        programsubListProgramViewHolder.downloadStateRelativeLayout.setVisibility(View.VISIBLE);
                        programsubListProgramViewHolder.downloadDoneRelativeLayout.setVisibility(View.VISIBLE);
                        programsubListProgramViewHolder.downloadIngRelativeLayout.setVisibility(View.GONE);
                    } else {
                        programsubListProgramViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
                        programsubListProgramViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
                        programsubListProgramViewHolder.downloadStateRelativeLayout.setVisibility(View.GONE);
                        programsubListProgramViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
                        programsubListProgramViewHolder.downloadIngRelativeLayout.setVisibility(View.GONE);
                    }
                } else {
                    programsubListProgramViewHolder.titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
                    programsubListProgramViewHolder.guestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
                    programsubListProgramViewHolder.downloadStateRelativeLayout.setVisibility(View.GONE);
                    programsubListProgramViewHolder.downloadDoneRelativeLayout.setVisibility(View.GONE);
                    programsubListProgramViewHolder.downloadIngRelativeLayout.setVisibility(View.GONE);
                }

                //点击事件
                programsubListProgramViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                        if (getHotMoviesDetailResponse != null) {
                            DownloadState downloadState = DownloadSharedPreference.getInstance().querydownloadState(getHotMoviesDetailResponse.get_id(), _id);
                            if (downloadState != null && downloadState.getState() == 9990) {
                                Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.NORMAL ==" + ">>>>>");
                                // A download URL that is null, empty or the text "null" in any
                                // case cannot be queued, so the empty-task tip is shown instead.
                                if (url_download != null && !url_download.equalsIgnoreCase("") && !url_download.equalsIgnoreCase("null")) {
                                    Logger.LOG(TAG, ">>>>>>++++++url_download !=null" + ">>>>>>");
                                    boolean isNetworkConnected = IdolUtil.checkNet(IdolApplication.getContext());
                                    if (isNetworkConnected) {
                                        boolean isWifiActive = NetworkUtil.isWifiActive(context);
                                        // Off Wi-Fi, nothing is queued here. The response and the
                                        // item are broadcast so that a receiver elsewhere can ask
                                        // before downloading over mobile data.
                                        if (!isWifiActive) {
                                            Intent intent = new Intent();
                                            intent.setAction("idol_movies_detail_mobile_download_dialog");
                                            Bundle bundle = new Bundle();
                                            bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
                                            bundle.putParcelable("televisionSublist", televisionsublistProgram);
                                            intent.putExtras(bundle);
                                            IdolApplication.getContext().sendBroadcast(intent);
                                        } else {
                                            // On Wi-Fi the task is added to the store straight
                                            // away. The redraw then reads the new state for this
                                            // row.
                                            DownloadSharedPreference.getInstance().addNew(getHotMoviesDetailResponse, televisionsublistProgram);
                                            notifyDataSetChanged();
                                        }
                                    } else {
                                        // Without a connection, only a network-error toast is
                                        // shown, and the store is left unchanged.
                                        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getString(R.string.idol_init_network_error_msg));
                                    }
                                } else {
                                    String message = IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_empty_tip);
                                    UIHelper.ToastMessage(IdolApplication.getContext(), message);
                                }
                            }else if (downloadState != null && downloadState.getState() == 9991) {
                                Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.PREPARED ==" + ">>>>>");
                                String message = IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip);
                                UIHelper.ToastMessage(IdolApplication.getContext(), message);
                            }else if (downloadState != null && downloadState.getState() == 9992) {
                                Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STARTED ==" + ">>>>>");
                                String message = IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip);
                                UIHelper.ToastMessage(IdolApplication.getContext(), message);
                            }else if (downloadState != null && downloadState.getState() == 9993) {
                                Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.PAUSED ==" + ">>>>>");
                                String message = IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip);
                                UIHelper.ToastMessage(IdolApplication.getContext(), message);
                            }else if (downloadState != null && downloadState.getState() == 9994) {
                                Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.STOPED ==" + ">>>>>");
                                String message = IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip);
                                UIHelper.ToastMessage(IdolApplication.getContext(), message);
                            }else if (downloadState != null && downloadState.getState() == 9996) {
                                Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.FAILED ==" + ">>>>>");
                                String message = IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip);
                                UIHelper.ToastMessage(IdolApplication.getContext(), message);
                            }else if (downloadState != null && downloadState.getState() == 9997) {
                                String message = IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_exist_tip);
                                UIHelper.ToastMessage(IdolApplication.getContext(), message);
                            }else if (downloadState != null && downloadState.getState() == 9995) {
                                Logger.LOG(TAG, ">>>>>>++++++downloadState.getState == DownloadState.COMPLETED ==" + ">>>>>");
                                Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadState.getState == DownloadState.COMPLETED ==" + ">>>>>");
                                // Looks up the finished download for the same key. If it is null,
                                // the tap does nothing.
                                DownloadBean downloadBean = DownloadSharedPreference.getInstance().queryIndownloadDonebeanDetail(getHotMoviesDetailResponse.get_id(), _id);
                                if (downloadBean != null) {
                                    Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean ==" + downloadBean);
                                    Logger.LOG(TAG, ">>>>>>++++++idolVideodownloadstateRelativeLayout downloadBean.getM3u8Filepath ==" + downloadBean.getM3u8Filepath());
                                    if (televisionsublistProgramVideoArrayList != null && televisionsublistProgramVideoArrayList.size() > 0) {
                                        // Copies the current list into an array, because the
                                        // episode screen receives both the tapped item and the
                                        // whole list as an array.
                                        TelevisionSublist[] televisionsublists = new TelevisionSublist[televisionsublistProgramVideoArrayList.size()];
                                        for (int i = 0; i < televisionsublistProgramVideoArrayList.size(); i++) {
                                            TelevisionSublist televisionsublist = televisionsublistProgramVideoArrayList.get(i);
                                            televisionsublists[i] = televisionsublist;
                                        }
                                        // position was captured at bind time. If the list has
                                        // shrunk since then, the first item is opened instead. For
                                        // example, position 3 with a list that now has 2 items
                                        // opens element 0.
                                        if (position < televisionsublistProgramVideoArrayList.size()) {
                                            // The play index is saved under the response id before
                                            // the jump, so the screen that opens can read which
                                            // item to play.
                                            IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, getHotMoviesDetailResponse.get_id(), _id);
                                            // Integer.valueOf needs the response's type string to
                                            // hold a whole number, otherwise the tap throws
                                            // NumberFormatException.
                                            JumpUtil.jumpToIdolMoviesDetailEpisode(activity, activity, 1, copyright, getHotMoviesDetailResponse.get_id(), transfer_url, transfer_logo, transfer_name, Integer.valueOf(getHotMoviesDetailResponse.getType()), televisionsublists[position], televisionsublists, _id, getHotMoviesDetailResponse);
                                        } else {
                                            IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().updateHotMoviesDetailPlayIndex(context, getHotMoviesDetailResponse.get_id(), _id);
                                            JumpUtil.jumpToIdolMoviesDetailEpisode(activity, activity, 1, copyright, getHotMoviesDetailResponse.get_id(), transfer_url, transfer_logo, transfer_name, Integer.valueOf(getHotMoviesDetailResponse.getType()), televisionsublists[0], televisionsublists, _id, getHotMoviesDetailResponse);
                                        }
                                    }
                                }
                            } else {
                                String message = IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_not_support_tip);
                                UIHelper.ToastMessage(IdolApplication.getContext(), message);
                            }
                        }else{
                            String message = IdolApplication.getContext().getResources().getString(R.string.idol_video_download_state_task_download_empty_tip);
                            UIHelper.ToastMessage(IdolApplication.getContext(), message);
                        }
                    }
                });
                return convertView;

            // full program entry
            case 1:
                Logger.LOG(TAG, ">>>>>>++++++TELEVISION_SUB_LIST_MAIN_TYPE_PROGRAM_ALL" + ">>>>>>");
                if(convertView==null){
                    convertView = mInflater.inflate(R.layout.activity_idol_movies_detail_program_detail_online_program_all_download_item,
                            null);
                    programsubListProgramAllViewHolder = new ProgramsubListProgramAllViewHolder();
                    programsubListProgramAllViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
                    programsubListProgramAllViewHolder.viewLineTop = convertView.findViewById(R.id.view_line_top);
                    programsubListProgramAllViewHolder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);
                    convertView.setTag(programsubListProgramAllViewHolder);
                }else{
                    // As with type 0, the recycling pool for type 1 guarantees that this tag is
                    // the holder for the full-list row.
                    programsubListProgramAllViewHolder = (ProgramsubListProgramAllViewHolder) convertView.getTag();
                }

                //点击事件
                programsubListProgramAllViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>rootViewIdolAdLinearLayout onClick>>>>>>");
                        if (getHotMoviesDetailResponse != null) {
                            Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse != null" + ">>>>>>");
                            // The screen opens only when the response has a cover whose middle
                            // picture is not null, empty or the text "null". Otherwise a tap does
                            // nothing and shows no message.
                            if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getCover() != null
                                    && getHotMoviesDetailResponse.getCover().getMiddle_pic() != null &&
                                    !getHotMoviesDetailResponse.getCover().getMiddle_pic().equalsIgnoreCase("") &&
                                    !getHotMoviesDetailResponse.getCover().getMiddle_pic().equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++getHotMoviesDetailResponse.getCover().getMiddle_pic !=null" + ">>>>>>");
                                Intent intent = new Intent();
                                intent.setClass(context, IdolMoviesDetailActivityVarietyAll.class);
                                // The flag lets startActivity work even when context is not an
                                // Activity, such as the application context.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Bundle bundle = new Bundle();
                                bundle.putInt("copyright", copyright);
                                bundle.putInt("type", type);
                                // The extras carry the adapter's current field values at tap time,
                                // including the fixed 10041 "from" value.
                                bundle.putInt("from", 10041);
                                bundle.putString("tv_collection_id", tv_collection_id);
                                bundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
                                bundle.putString("transfer_url", transfer_url);
                                bundle.putString("transfer_logo", transfer_logo);
                                bundle.putString("transfer_name", transfer_name);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        }
                    }
                });
                return convertView;
        }
        // Reached only for a view type other than 0 or 1. convertView is returned unchanged, and
        // may be null.
        return convertView;
    }

    /**
     * Cached views of a type-0 row, stored as the row's tag so that rebinding skips findViewById.
     */
    class ProgramsubListProgramViewHolder{
        LinearLayout rootViewLinearLayout;

        RelativeLayout titleRelativeLayout;
        TextView titleTextView;
        TextView guestTextView;

        RelativeLayout downloadStateRelativeLayout;

        RelativeLayout downloadDoneRelativeLayout;
        ImageView downloadDoneImageView;

        RelativeLayout downloadIngRelativeLayout;
        ImageView downloadIngImageView;

        View viewLineTop;
        View viewLineBottom;
    }

    /**
     * Cached views of the full-list row. Only the root layout is used, to attach the click
     * handler.
     */
    class ProgramsubListProgramAllViewHolder{
        LinearLayout rootViewLinearLayout;

        View viewLineTop;
        View viewLineBottom;
    }

    /**
     * Each of the three registered actions redraws every row, which makes getView read the
     * download store again. The intent's extras are never read.
     */
    class MainDetailReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An action other than the three registered ones falls through every branch and is
            // ignored.
            if (intent.getAction().equals("downloading_item_done")) {
                Logger.LOG(TAG, ">>>>>>++++++++++++" + "DOWNLOADING_ITEM_DONE" + ">>>>>>");
                notifyDataSetChanged();
            } else if (intent.getAction().equals("downloading_item_delete")) {
                Logger.LOG(TAG, ">>>>>>++++++++++++" + "DOWNLOADING_ITEM_DELETE" + ">>>>>>");
                notifyDataSetChanged();
            }else if (intent.getAction().equals("update_download_item")) {
                Logger.LOG(TAG, ">>>>>>++++++++++++" + "UPDATE_DOWNLOAD_ITEM" + ">>>>>>");
                notifyDataSetChanged();
            }
        }
    }
}
