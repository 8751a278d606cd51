/*
 * Builds the rows of a ListView from one ordered list of IdolLive entries. Each entry's
 * getItemLiveType value, 0 to 5, picks one of six row layouts: three header rows (types 3, 4 and
 * 5) and three grid rows (types 0, 1 and 2). Header rows are inflated and given a click listener
 * that only logs. Grid rows are inflated, their child views are cached in holder classes nested in
 * the Trailer, On and Last helpers, and that helper's static convert then fills them from a
 * separate per-kind list, together with the fragment and the busy flag. The order list and the
 * three content lists are all shared by reference with the caller, who must call
 * notifyDataSetChanged after changing them. Screen density and size are read once in the
 * constructor and logged.
 */
package com.ixrivex.android.activity.maintab.fragment.video;

import android.app.Activity;
import android.content.Context;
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
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * ListView adapter for the live video feed of MainFragmentMainFeedVideoliveNew.
 *
 */
public class MainFragmentMainFeedVideoliveNewAdapter extends BaseAdapter {
    /**
     * Log tag shared by every Logger.LOG call in the adapter, so all of its output can be filtered
     * under one name.
     */
    private static final String TAG = "MainFragmentMainFeedVideoliveNewAdapter";
    /**
     * Used by LayoutInflater.from in every getView and passed to each helper convert call. In the
     * constructor it also supplies the WindowManager, so it must be able to return that system
     * service or construction fails.
     */
    private Context context;
    private Activity activity;
    private ImageManager imageManager;
    /**
     * Owning fragment. The adapter never calls it directly; it only hands it to each helper
     * convert call so the helper can reach it while binding grid rows.
     */
    private MainFragmentMainFeedVideoliveNew mainFragmentMainFeedVideoliveNew;
    /**
     * Order list with one entry per ListView row. getCount, getItem and getItemViewType all read
     * it, and its size is the upper bound of positions ListView will ask about. The empty list
     * made here is replaced by whatever the constructor receives, so passing null leaves the field
     * null and getCount then returns 0.
     */
    private ArrayList<IdolLive> idolLiveArrayList = new ArrayList<IdolLive>();
    /**
     * Content for type 0 rows. The whole list goes to the Trailer helper's convert, which gets no
     * row position, so this list, not the row's own IdolLive entry, decides what a type 0 row
     * shows.
     */
    private ArrayList<IdolLive> idolLiveTrailerArrayList = new ArrayList<IdolLive>();
    /**
     * Content for type 1 rows, passed whole to the On helper in the same way as the trailer list.
     */
    private ArrayList<IdolLive> idolLiveOnArrayList = new ArrayList<IdolLive>();
    /**
     * Content for type 2 rows, passed whole to the Last helper in the same way as the trailer
     * list.
     */
    private ArrayList<IdolLive> idolLiveLastArrayList = new ArrayList<IdolLive>();

    /**
     * False by default. It is read through isBusy() each time a type 0, 1 or 2 row is bound, and
     * its current value is passed to convert. Changing it does not redraw rows already on screen;
     * they keep their last binding until the ListView binds them again.
     */
    private boolean isBusy;
    /**
     * Null until setSysTime is first called. The getter hands back exactly the string last set,
     * with no parsing or checking.
     */
    private String sysTime;
    /**
     * False until setContainFooterView is called. getCount does not add a row for it, so the row
     * count stays equal to the order list size whatever this holds.
     */
    private boolean containFooterView;

    /**
     * Display values captured once in the constructor. No other code in the adapter assigns these
     * fields, so a later rotation or display change does not refresh them.
     */
    private float density;
    private int deviceWidth;
    private int deviceHeight;

    /**
     * Keeps the four lists by reference, so changes the caller later makes to them appear once the
     * ListView redraws. It then reads the display metrics. Example: on a display with density 2.0
     * that is 1080 pixels wide and 1920 high, the three log lines show density ==2.0, deviceWidth
     * ==1080 and deviceHeight ==1920.
     */
    public MainFragmentMainFeedVideoliveNewAdapter(Context context, MainFragmentMainFeedVideoliveNew mainFragmentMainFeedVideoliveNew, Activity
            activity, ArrayList<IdolLive> idolLiveArrayList, ArrayList<IdolLive> idolLiveTrailerArrayList
            , ArrayList<IdolLive> idolLiveOnArrayList, ArrayList<IdolLive> idolLiveLastArrayList) {
        super();
        this.context = context;
        this.mainFragmentMainFeedVideoliveNew = mainFragmentMainFeedVideoliveNew;
        this.activity = activity;
        this.idolLiveArrayList = idolLiveArrayList;
        this.idolLiveTrailerArrayList = idolLiveTrailerArrayList;
        this.idolLiveOnArrayList = idolLiveOnArrayList;
        this.idolLiveLastArrayList = idolLiveLastArrayList;
        // The image loader is fetched once here from IdolApplication and kept for the adapter's
        // lifetime.
        imageManager = IdolApplication.getImageLoader();

        // getMetrics fills dm, but only dm.density is taken from it. Width and height come
        // straight from the Display in pixels, so the three values can reflect different sources.
        WindowManager mWinMgr = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display display = mWinMgr.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        density = dm.density;
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();
        Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
        Logger.LOG(TAG,">>>>>>++++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG,">>>>>>++++++deviceHeight ==" + deviceHeight);

    }


    /**
     * @return the sysTime
     */
    public String getSysTime() {
        return sysTime;
    }

    /**
     * @param sysTime
     */
    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    /**
     * @return the isBusy
     */
    public boolean isBusy() {
        return isBusy;
    }

    /**
     * @param isBusy the isBusy to set
     */
    public void setBusy(boolean isBusy) {
        this.isBusy = isBusy;
    }

    /**
     * @return the containFooterView
     */
    public boolean isContainFooterView() {
        return containFooterView;
    }

    /**
     * @param containFooterView the containFooterView to set
     */
    public void setContainFooterView(boolean containFooterView) {
        this.containFooterView = containFooterView;
    }

    /**
     * @return the idolLiveArrayList
     */
    public ArrayList<IdolLive> getIdolLiveArrayList() {
        // Returns the live list, not a copy. Adding to or removing from it changes what getCount
        // reports the next time the ListView asks.
        return idolLiveArrayList;
    }

    /**
     * @param idolLiveArrayList the idolLiveArrayList to set
     */
    public void setIdolLiveArrayList(ArrayList<IdolLive> idolLiveArrayList) {
        // Replaces the order list reference only. The ListView keeps its old row count and view
        // types until notifyDataSetChanged is called, because this setter does not call it.
        this.idolLiveArrayList = idolLiveArrayList;
    }

    /**
     * @return the idolLiveTrailerArrayList
     */
    public ArrayList<IdolLive> getIdolLiveTrailerArrayList() {
        // Returns the live trailer list. Edits to it reach type 0 rows only when they are next
        // bound.
        return idolLiveTrailerArrayList;
    }

    /**
     * @param idolLiveTrailerArrayList the idolLiveTrailerArrayList to set
     */
    public void setIdolLiveTrailerArrayList(ArrayList<IdolLive> idolLiveTrailerArrayList) {
        // Only type 0 rows read this list, and only when they are bound. Rows already on screen
        // keep the old content until a rebind, for example after notifyDataSetChanged.
        this.idolLiveTrailerArrayList = idolLiveTrailerArrayList;
    }

    /**
     * @return the idolLiveOnArrayList
     */
    public ArrayList<IdolLive> getIdolLiveOnArrayList() {
        // Returns the live list that type 1 rows bind from.
        return idolLiveOnArrayList;
    }

    /**
     * @param idolLiveOnArrayList the idolLiveOnArrayList to set
     */
    public void setIdolLiveOnArrayList(ArrayList<IdolLive> idolLiveOnArrayList) {
        // Affects type 1 rows only, and only at their next bind, as with the trailer setter.
        this.idolLiveOnArrayList = idolLiveOnArrayList;
    }

    /**
     * @return the idolLiveLastArrayList
     */
    public ArrayList<IdolLive> getIdolLiveLastArrayList() {
        // Returns the live list that type 2 rows bind from.
        return idolLiveLastArrayList;
    }

    /**
     * @param idolLiveLastArrayList the idolLiveLastArrayList to set
     */
    public void setIdolLiveLastArrayList(ArrayList<IdolLive> idolLiveLastArrayList) {
        // Affects type 2 rows only, and only at their next bind, as with the trailer setter.
        this.idolLiveLastArrayList = idolLiveLastArrayList;
    }

    /**
     * The row count is the size of the order list alone; the three content lists add no rows.
     * Example: an order list whose types are 3, 0, 5, 1 gives four rows even if the trailer list
     * holds ten entries.
     */
    @Override
    public int getCount() {
        // A null order list yields zero rows instead of an exception, so the ListView never calls
        // getView.
        if (idolLiveArrayList != null) {
            return idolLiveArrayList.size();
        }
        return 0;
    }

    /**
     * Returns the order list entry at the position. For a position at or past the end, or for a
     * null list, it returns null. Entries in the content lists are never returned here.
     */
    @Override
    public Object getItem(int position) {
        if (idolLiveArrayList != null && position < idolLiveArrayList.size()) {
            return idolLiveArrayList.get(position);
        }
        return null;
    }

    /**
     * The id is the position itself, so it shifts whenever entries are inserted or removed.
     * BaseAdapter reports unstable ids by default, which fits this scheme.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * ListView sizes its view recycler by this count and requires every getItemViewType result to
     * lie between 0 and 5. This number and the cases in getView must change together.
     */
    @Override
    public int getViewTypeCount() {
        return 6;
    }

    /**
     * The type comes straight from the entry's getItemLiveType, so the data decides the layout and
     * the allowed range is 0 to 5.
     */
    @Override
    public int getItemViewType(int position) {
        if (idolLiveArrayList != null && position < idolLiveArrayList.size()) {
            return idolLiveArrayList.get(position).getItemLiveType();
        }
        // BaseAdapter's default returns 0, so a position past the end, or a null list, maps to the
        // trailer grid type.
        return super.getItemViewType(position);
    }

    /**
     * Picks the layout by view type and reuses the view passed in when the ListView recycles one
     * of the same type. For grid rows it hands all data binding to a helper. A type outside 0 to 5
     * matches no case, and the view passed in is returned unchanged, which may be null.
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The order list must be non-null and hold this position. The ListView only asks for
        // positions below getCount. The entry is used only for the log line; binding reads the
        // per-kind lists instead.
        final IdolLive idolLive = idolLiveArrayList.get(position);

        Logger.LOG(TAG, ">>>>>++++++++idolLive ==" + idolLive);
        // Going through getItemViewType keeps the case chosen here in line with the type ListView
        // used when it picked the recycled view.
        int type = getItemViewType(position);
        Logger.LOG(TAG, ">>>>>++++++++itemViewType ==" + type);

        // There is one holder local per type. Only the one for the case taken is assigned; the
        // other five stay null.
        MainFragmentMainFeedVideoliveNewAdapterHelperTrailer.HomePageVideoTrailerLiveViewHolder videoTrailerLiveViewHolder = null;
        MainFragmentMainFeedVideoliveNewAdapterHelperOn.HomePageVideoOnLiveViewHolder videoOnLiveViewHolder = null;
        MainFragmentMainFeedVideoliveNewAdapterHelperLast.HomePageVideoLastLiveViewHolder videoLastLiveViewHolder = null;

        HomePageVideoTrailerTitleViewHolder videoTrailerTitleViewHolder = null;
        HomePageVideoOnTitleViewHolder videoOnTitleViewHolder = null;
        HomePageVideoLastTitleViewHolder videoLastTitleViewHolder = null;
        // Every case follows the same steps. If no recycled view is given, it inflates the layout,
        // looks up the children into a new holder and stores that holder as the tag. Otherwise it
        // takes the holder from the tag. Then it binds.
        switch (type){
            case 3: // trailer title
                if (view == null) {
                    // With a null parent, the layout root's layout_ attributes are not resolved
                    // against the ListView, and the list gives the row default LayoutParams when
                    // it adds it.
                    view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_feed_video_live_new_trailer_title_list_item, null);
                    videoTrailerTitleViewHolder = new HomePageVideoTrailerTitleViewHolder();
                    videoTrailerTitleViewHolder.rootViewLinearLayout = (LinearLayout)view.findViewById(R.id.ll_rootview);
                    videoTrailerTitleViewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
                    videoTrailerTitleViewHolder.rootViewRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_rootview);
                    videoTrailerTitleViewHolder.trailerImageView = (ImageView)view.findViewById(R.id.imgv_trailer);
                    videoTrailerTitleViewHolder.trailerTextView = (TextView)view.findViewById(R.id.tv_trailer);

                    // Storing the holder as the tag lets a recycled type 3 view skip these
                    // findViewById lookups on later binds.
                    view.setTag(videoTrailerTitleViewHolder);
                } else {
                    // ListView only passes back a view of the type it was built for, so this tag
                    // is the type 3 holder set above. The cast holds only while each entry's
                    // getItemLiveType stays the same between notifyDataSetChanged calls.
                    videoTrailerTitleViewHolder = (HomePageVideoTrailerTitleViewHolder) view.getTag();
                }
                // A new listener is attached on every bind and replaces the one from the view's
                // previous use. It only logs, so tapping a header row does nothing else here.
                videoTrailerTitleViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });
                break;
            case 5: // on-air title
                if (view == null) {
                    // Uses the same inflate, cache and bind steps as type 3, but with the on-title
                    // layout and holder. The image and text ids differ from type 3.
                    view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_feed_video_live_new_on_title_list_item, null);
                    videoOnTitleViewHolder = new HomePageVideoOnTitleViewHolder();
                    videoOnTitleViewHolder.rootViewLinearLayout = (LinearLayout)view.findViewById(R.id.ll_rootview);
                    videoOnTitleViewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
                    videoOnTitleViewHolder.rootViewRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_rootview);
                    videoOnTitleViewHolder.onImageView = (ImageView)view.findViewById(R.id.imgv_on);
                    videoOnTitleViewHolder.onTextView = (TextView)view.findViewById(R.id.tv_on);

                    view.setTag(videoOnTitleViewHolder);
                } else {
                    videoOnTitleViewHolder = (HomePageVideoOnTitleViewHolder) view.getTag();
                }
                videoOnTitleViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });
                break;
            case 4: // replay title
                if (view == null) {
                    // Uses the same steps as the other headers, with the last-title layout. Its
                    // image and text ids use the last suffix.
                    view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_feed_video_live_new_last_title_list_item, null);
                    videoLastTitleViewHolder = new HomePageVideoLastTitleViewHolder();
                    videoLastTitleViewHolder.rootViewLinearLayout = (LinearLayout)view.findViewById(R.id.ll_rootview);
                    videoLastTitleViewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
                    videoLastTitleViewHolder.rootViewRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_rootview);
                    videoLastTitleViewHolder.lastImageView = (ImageView)view.findViewById(R.id.imgv_last);
                    videoLastTitleViewHolder.lastTextView = (TextView)view.findViewById(R.id.tv_last);

                    view.setTag(videoLastTitleViewHolder);
                } else {
                    videoLastTitleViewHolder = (HomePageVideoLastTitleViewHolder) view.getTag();
                }
                videoLastTitleViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });
                break;
            case 0: // trailer live items
                if (view == null) {
                    // Grid layout for type 0. Its holder caches 88 views: the two root containers,
                    // five header-strip views, and three rows (top, middle, bottom) of two cells
                    // each. Each of the six cells has 13 views, plus one container per row.
                    view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_feed_video_live_new_trailer_live_list_item, null);
                    videoTrailerLiveViewHolder = new MainFragmentMainFeedVideoliveNewAdapterHelperTrailer.HomePageVideoTrailerLiveViewHolder();
                    videoTrailerLiveViewHolder.rootViewLinearLayout = (LinearLayout)view.findViewById(R.id.ll_rootview);
                    videoTrailerLiveViewHolder.rootViewRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_rootview);
                    // These five views form the grid's header strip, separate from the six cells.
                    videoTrailerLiveViewHolder.videoTitleliveRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_video_title_live);
                    videoTrailerLiveViewHolder.videoTitleliveImageView = (ImageView)view.findViewById(R.id.imgv_video_title_live);
                    videoTrailerLiveViewHolder.videoLiveLinearLayout = (LinearLayout)view.findViewById(R.id.ll_video_live);
                    videoTrailerLiveViewHolder.videoBottomliveRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_video_bottom_live);
                    videoTrailerLiveViewHolder.videoBottomliveTextView = (TextView)view.findViewById(R.id.tv_video_bottom_live);
                    // Top-row left cell holds a container, a photo, a tag box with text, divider
                    // and online count, a status group with trailer, on, last and playback texts
                    // plus a pay badge, and a title: 13 views. The other cells repeat these ids
                    // with their own position suffix.
                    videoTrailerLiveViewHolder.videoTopLinearLayout = (LinearLayout)view.findViewById(R.id.ll_video_top);
                    videoTrailerLiveViewHolder.videoTopLeftRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_video_top_left);
                    videoTrailerLiveViewHolder.videoPhotoTopleftImageView = (ImageView)view.findViewById(R.id.imgv_video_photo_top_left);
                    videoTrailerLiveViewHolder.tagTopleftLinearLayout = (LinearLayout)view.findViewById(R.id.ll_tag_top_left);
                    videoTrailerLiveViewHolder.tagTopleftTextView = (TextView)view.findViewById(R.id.tv_tag_top_left);
                    videoTrailerLiveViewHolder.tagTopleftViewLine = view.findViewById(R.id.view_line_tag_top_left);
                    videoTrailerLiveViewHolder.tagTopleftOnlineNumTextView = (TextView)view.findViewById(R.id.tv_online_num_tag_top_left);
                    videoTrailerLiveViewHolder.tagTypeTopleftRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_tag_type_top_left);
                    videoTrailerLiveViewHolder.tagTopleftLiveTrailerTextView = (TextView)view.findViewById(R.id.tv_tag_top_left_live_trailer);
                    videoTrailerLiveViewHolder.tagTopleftLiveOnTextView = (TextView)view.findViewById(R.id.tv_tag_top_left_live_on);
                    videoTrailerLiveViewHolder.tagTopleftLiveLastTextView = (TextView)view.findViewById(R.id.tv_tag_top_left_live_last);
                    videoTrailerLiveViewHolder.tagTopleftLivePlaybackTextView = (TextView)view.findViewById(R.id.tv_tag_top_left_live_playback);
                    videoTrailerLiveViewHolder.tagTopleftLivePayImageView = (ImageView)view.findViewById(R.id.imgv_tag_top_left_live_pay);
                    videoTrailerLiveViewHolder.titleTopleftTextView = (TextView)view.findViewById(R.id.tv_title_top_left);
                    // Right cell of the top row, with the same 13 views under top_right ids.
                    videoTrailerLiveViewHolder.videoTopRightRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_video_top_right);
                    videoTrailerLiveViewHolder.videoPhotoToprightImageView = (ImageView)view.findViewById(R.id.imgv_video_photo_top_right);
                    videoTrailerLiveViewHolder.tagToprightLinearLayout = (LinearLayout)view.findViewById(R.id.ll_tag_top_right);
                    videoTrailerLiveViewHolder.tagToprightTextView = (TextView)view.findViewById(R.id.tv_tag_top_right);
                    videoTrailerLiveViewHolder.tagToprightViewLine = view.findViewById(R.id.view_line_tag_top_right);
                    videoTrailerLiveViewHolder.tagToprightOnlineNumTextView = (TextView)view.findViewById(R.id.tv_online_num_tag_top_right);
                    videoTrailerLiveViewHolder.tagTypeToprightRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_tag_type_top_right);
                    videoTrailerLiveViewHolder.tagToprightLiveTrailerTextView = (TextView)view.findViewById(R.id.tv_tag_top_right_live_trailer);
                    videoTrailerLiveViewHolder.tagToprightLiveOnTextView = (TextView)view.findViewById(R.id.tv_tag_top_right_live_on);
                    videoTrailerLiveViewHolder.tagToprightLiveLastTextView = (TextView)view.findViewById(R.id.tv_tag_top_right_live_last);
                    videoTrailerLiveViewHolder.tagToprightLivePlaybackTextView = (TextView)view.findViewById(R.id.tv_tag_top_right_live_playback);
                    videoTrailerLiveViewHolder.tagToprightLivePayImageView = (ImageView)view.findViewById(R.id.imgv_tag_top_right_live_pay);
                    videoTrailerLiveViewHolder.titleToprightTextView = (TextView)view.findViewById(R.id.tv_title_top_right);

                    // The middle row is built like the top row, with middle_left and middle_right
                    // ids.
                    videoTrailerLiveViewHolder.videoMiddleLinearLayout = (LinearLayout)view.findViewById(R.id.ll_video_middle);
                    videoTrailerLiveViewHolder.videoMiddleLeftRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_video_middle_left);
                    videoTrailerLiveViewHolder.videoPhotoMiddleleftImageView = (ImageView)view.findViewById(R.id.imgv_video_photo_middle_left);
                    videoTrailerLiveViewHolder.tagMiddleleftLinearLayout = (LinearLayout)view.findViewById(R.id.ll_tag_middle_left);
                    videoTrailerLiveViewHolder.tagMiddleleftTextView = (TextView)view.findViewById(R.id.tv_tag_middle_left);
                    videoTrailerLiveViewHolder.tagMiddleleftViewLine = view.findViewById(R.id.view_line_tag_middle_left);
                    videoTrailerLiveViewHolder.tagMiddleleftOnlineNumTextView = (TextView)view.findViewById(R.id.tv_online_num_tag_middle_left);
                    videoTrailerLiveViewHolder.tagTypeMiddleleftRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_tag_type_middle_left);
                    videoTrailerLiveViewHolder.tagMiddleleftLiveTrailerTextView = (TextView)view.findViewById(R.id.tv_tag_middle_left_live_trailer);
                    videoTrailerLiveViewHolder.tagMiddleleftLiveOnTextView = (TextView)view.findViewById(R.id.tv_tag_middle_left_live_on);
                    videoTrailerLiveViewHolder.tagMiddleleftLiveLastTextView = (TextView)view.findViewById(R.id.tv_tag_middle_left_live_last);
                    videoTrailerLiveViewHolder.tagMiddleleftLivePlaybackTextView = (TextView)view.findViewById(R.id.tv_tag_middle_left_live_playback);
                    videoTrailerLiveViewHolder.tagMiddleleftLivePayImageView = (ImageView)view.findViewById(R.id.imgv_tag_middle_left_live_pay);
                    videoTrailerLiveViewHolder.titleMiddleleftTextView = (TextView)view.findViewById(R.id.tv_title_middle_left);
                    videoTrailerLiveViewHolder.videoMiddleRightRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_video_middle_right);
                    videoTrailerLiveViewHolder.videoPhotoMiddlerightImageView = (ImageView)view.findViewById(R.id.imgv_video_photo_middle_right);
                    videoTrailerLiveViewHolder.tagMiddlerightLinearLayout = (LinearLayout)view.findViewById(R.id.ll_tag_middle_right);
                    videoTrailerLiveViewHolder.tagMiddlerightTextView = (TextView)view.findViewById(R.id.tv_tag_middle_right);
                    videoTrailerLiveViewHolder.tagMiddlerightViewLine = view.findViewById(R.id.view_line_tag_middle_right);
                    videoTrailerLiveViewHolder.tagMiddlerightOnlineNumTextView = (TextView)view.findViewById(R.id.tv_online_num_tag_middle_right);
                    videoTrailerLiveViewHolder.tagTypeMiddlerightRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_tag_type_middle_right);
                    videoTrailerLiveViewHolder.tagMiddlerightLiveTrailerTextView = (TextView)view.findViewById(R.id.tv_tag_middle_right_live_trailer);
                    videoTrailerLiveViewHolder.tagMiddlerightLiveOnTextView = (TextView)view.findViewById(R.id.tv_tag_middle_right_live_on);
                    videoTrailerLiveViewHolder.tagMiddlerightLiveLastTextView = (TextView)view.findViewById(R.id.tv_tag_middle_right_live_last);
                    videoTrailerLiveViewHolder.tagMiddlerightLivePlaybackTextView = (TextView)view.findViewById(R.id.tv_tag_middle_right_live_playback);
                    videoTrailerLiveViewHolder.tagMiddlerightLivePayImageView = (ImageView)view.findViewById(R.id.imgv_tag_middle_right_live_pay);
                    videoTrailerLiveViewHolder.titleMiddlerightTextView = (TextView)view.findViewById(R.id.tv_title_middle_right);

                    // The bottom row is built like the top row, with bottom_left and bottom_right
                    // ids.
                    videoTrailerLiveViewHolder.videoBottomLinearLayout = (LinearLayout)view.findViewById(R.id.ll_video_bottom);
                    videoTrailerLiveViewHolder.videoBottomLeftRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_video_bottom_left);
                    videoTrailerLiveViewHolder.videoPhotoBottomleftImageView = (ImageView)view.findViewById(R.id.imgv_video_photo_bottom_left);
                    videoTrailerLiveViewHolder.tagBottomleftLinearLayout = (LinearLayout)view.findViewById(R.id.ll_tag_bottom_left);
                    videoTrailerLiveViewHolder.tagBottomleftTextView = (TextView)view.findViewById(R.id.tv_tag_bottom_left);
                    videoTrailerLiveViewHolder.tagBottomleftViewLine = view.findViewById(R.id.view_line_tag_bottom_left);
                    videoTrailerLiveViewHolder.tagBottomleftOnlineNumTextView = (TextView)view.findViewById(R.id.tv_online_num_tag_bottom_left);
                    videoTrailerLiveViewHolder.tagTypeBottomleftRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_tag_type_bottom_left);
                    videoTrailerLiveViewHolder.tagBottomleftLiveTrailerTextView = (TextView)view.findViewById(R.id.tv_tag_bottom_left_live_trailer);
                    videoTrailerLiveViewHolder.tagBottomleftLiveOnTextView = (TextView)view.findViewById(R.id.tv_tag_bottom_left_live_on);
                    videoTrailerLiveViewHolder.tagBottomleftLiveLastTextView = (TextView)view.findViewById(R.id.tv_tag_bottom_left_live_last);
                    videoTrailerLiveViewHolder.tagBottomleftLivePlaybackTextView = (TextView)view.findViewById(R.id.tv_tag_bottom_left_live_playback);
                    videoTrailerLiveViewHolder.tagBottomleftLivePayImageView = (ImageView)view.findViewById(R.id.imgv_tag_bottom_left_live_pay);
                    videoTrailerLiveViewHolder.titleBottomleftTextView = (TextView)view.findViewById(R.id.tv_title_bottom_left);
                    videoTrailerLiveViewHolder.videoBottomRightRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_video_bottom_right);
                    videoTrailerLiveViewHolder.videoPhotoBottomrightImageView = (ImageView)view.findViewById(R.id.imgv_video_photo_bottom_right);
                    videoTrailerLiveViewHolder.tagBottomrightLinearLayout = (LinearLayout)view.findViewById(R.id.ll_tag_bottom_right);
                    videoTrailerLiveViewHolder.tagBottomrightTextView = (TextView)view.findViewById(R.id.tv_tag_bottom_right);
                    videoTrailerLiveViewHolder.tagBottomrightViewLine = view.findViewById(R.id.view_line_tag_bottom_right);
                    videoTrailerLiveViewHolder.tagBottomrightOnlineNumTextView = (TextView)view.findViewById(R.id.tv_online_num_tag_bottom_right);
                    videoTrailerLiveViewHolder.tagTypeBottomrightRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_tag_type_bottom_right);
                    videoTrailerLiveViewHolder.tagBottomrightLiveTrailerTextView = (TextView)view.findViewById(R.id.tv_tag_bottom_right_live_trailer);
                    videoTrailerLiveViewHolder.tagBottomrightLiveOnTextView = (TextView)view.findViewById(R.id.tv_tag_bottom_right_live_on);
                    videoTrailerLiveViewHolder.tagBottomrightLiveLastTextView = (TextView)view.findViewById(R.id.tv_tag_bottom_right_live_last);
                    videoTrailerLiveViewHolder.tagBottomrightLivePlaybackTextView = (TextView)view.findViewById(R.id.tv_tag_bottom_right_live_playback);
                    videoTrailerLiveViewHolder.tagBottomrightLivePayImageView = (ImageView)view.findViewById(R.id.imgv_tag_bottom_right_live_pay);
                    videoTrailerLiveViewHolder.titleBottomrightTextView = (TextView)view.findViewById(R.id.tv_title_bottom_right);
                    // The tag is set only after every lookup, so a recycled view always carries a
                    // fully filled holder. findViewById returns null for an id missing from this
                    // layout, and that field would then stay null.
                    view.setTag(videoTrailerLiveViewHolder);
                } else {
                    videoTrailerLiveViewHolder = (MainFragmentMainFeedVideoliveNewAdapterHelperTrailer.HomePageVideoTrailerLiveViewHolder) view.getTag();
                }
                // convert gets the whole trailer list but no position. Every type 0 row therefore
                // receives identical arguments: the same list, the same fragment, type 0 and the
                // current busy flag.
                MainFragmentMainFeedVideoliveNewAdapterHelperTrailer.convert(context, mainFragmentMainFeedVideoliveNew, idolLiveTrailerArrayList, videoTrailerLiveViewHolder, type, isBusy());
                break;
            case 1: // on-air live items
                if (view == null) {
                    // The type 1 grid has the same 88-view structure as type 0, but uses the
                    // on-live layout and the On helper's holder class.
                    view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_feed_video_live_new_on_live_list_item, null);
                    videoOnLiveViewHolder = new MainFragmentMainFeedVideoliveNewAdapterHelperOn.HomePageVideoOnLiveViewHolder();
                    videoOnLiveViewHolder.rootViewLinearLayout = (LinearLayout)view.findViewById(R.id.ll_rootview);
                    videoOnLiveViewHolder.rootViewRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_rootview);

                    videoOnLiveViewHolder.videoTitleliveRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_video_title_live);
                    videoOnLiveViewHolder.videoTitleliveImageView = (ImageView)view.findViewById(R.id.imgv_video_title_live);
                    videoOnLiveViewHolder.videoLiveLinearLayout = (LinearLayout)view.findViewById(R.id.ll_video_live);
                    videoOnLiveViewHolder.videoBottomliveRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_video_bottom_live);
                    videoOnLiveViewHolder.videoBottomliveTextView = (TextView)view.findViewById(R.id.tv_video_bottom_live);
                    videoOnLiveViewHolder.videoTopLinearLayout = (LinearLayout)view.findViewById(R.id.ll_video_top);
                    videoOnLiveViewHolder.videoTopLeftRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_video_top_left);
                    videoOnLiveViewHolder.videoPhotoTopleftImageView = (ImageView)view.findViewById(R.id.imgv_video_photo_top_left);
                    videoOnLiveViewHolder.tagTopleftLinearLayout = (LinearLayout)view.findViewById(R.id.ll_tag_top_left);
                    videoOnLiveViewHolder.tagTopleftTextView = (TextView)view.findViewById(R.id.tv_tag_top_left);
                    videoOnLiveViewHolder.tagTopleftViewLine = view.findViewById(R.id.view_line_tag_top_left);
                    videoOnLiveViewHolder.tagTopleftOnlineNumTextView = (TextView)view.findViewById(R.id.tv_online_num_tag_top_left);
                    videoOnLiveViewHolder.tagTypeTopleftRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_tag_type_top_left);
                    videoOnLiveViewHolder.tagTopleftLiveTrailerTextView = (TextView)view.findViewById(R.id.tv_tag_top_left_live_trailer);
                    videoOnLiveViewHolder.tagTopleftLiveOnTextView = (TextView)view.findViewById(R.id.tv_tag_top_left_live_on);
                    videoOnLiveViewHolder.tagTopleftLiveLastTextView = (TextView)view.findViewById(R.id.tv_tag_top_left_live_last);
                    videoOnLiveViewHolder.tagTopleftLivePlaybackTextView = (TextView)view.findViewById(R.id.tv_tag_top_left_live_playback);
                    videoOnLiveViewHolder.tagTopleftLivePayImageView = (ImageView)view.findViewById(R.id.imgv_tag_top_left_live_pay);
                    videoOnLiveViewHolder.titleTopleftTextView = (TextView)view.findViewById(R.id.tv_title_top_left);
                    videoOnLiveViewHolder.videoTopRightRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_video_top_right);
                    videoOnLiveViewHolder.videoPhotoToprightImageView = (ImageView)view.findViewById(R.id.imgv_video_photo_top_right);
                    videoOnLiveViewHolder.tagToprightLinearLayout = (LinearLayout)view.findViewById(R.id.ll_tag_top_right);
                    videoOnLiveViewHolder.tagToprightTextView = (TextView)view.findViewById(R.id.tv_tag_top_right);
                    videoOnLiveViewHolder.tagToprightViewLine = view.findViewById(R.id.view_line_tag_top_right);
                    videoOnLiveViewHolder.tagToprightOnlineNumTextView = (TextView)view.findViewById(R.id.tv_online_num_tag_top_right);
                    videoOnLiveViewHolder.tagTypeToprightRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_tag_type_top_right);
                    videoOnLiveViewHolder.tagToprightLiveTrailerTextView = (TextView)view.findViewById(R.id.tv_tag_top_right_live_trailer);
                    videoOnLiveViewHolder.tagToprightLiveOnTextView = (TextView)view.findViewById(R.id.tv_tag_top_right_live_on);
                    videoOnLiveViewHolder.tagToprightLiveLastTextView = (TextView)view.findViewById(R.id.tv_tag_top_right_live_last);
                    videoOnLiveViewHolder.tagToprightLivePlaybackTextView = (TextView)view.findViewById(R.id.tv_tag_top_right_live_playback);
                    videoOnLiveViewHolder.tagToprightLivePayImageView = (ImageView)view.findViewById(R.id.imgv_tag_top_right_live_pay);
                    videoOnLiveViewHolder.titleToprightTextView = (TextView)view.findViewById(R.id.tv_title_top_right);

                    videoOnLiveViewHolder.videoMiddleLinearLayout = (LinearLayout)view.findViewById(R.id.ll_video_middle);
                    videoOnLiveViewHolder.videoMiddleLeftRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_video_middle_left);
                    videoOnLiveViewHolder.videoPhotoMiddleleftImageView = (ImageView)view.findViewById(R.id.imgv_video_photo_middle_left);
                    videoOnLiveViewHolder.tagMiddleleftLinearLayout = (LinearLayout)view.findViewById(R.id.ll_tag_middle_left);
                    videoOnLiveViewHolder.tagMiddleleftTextView = (TextView)view.findViewById(R.id.tv_tag_middle_left);
                    videoOnLiveViewHolder.tagMiddleleftViewLine = view.findViewById(R.id.view_line_tag_middle_left);
                    videoOnLiveViewHolder.tagMiddleleftOnlineNumTextView = (TextView)view.findViewById(R.id.tv_online_num_tag_middle_left);
                    videoOnLiveViewHolder.tagTypeMiddleleftRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_tag_type_middle_left);
                    videoOnLiveViewHolder.tagMiddleleftLiveTrailerTextView = (TextView)view.findViewById(R.id.tv_tag_middle_left_live_trailer);
                    videoOnLiveViewHolder.tagMiddleleftLiveOnTextView = (TextView)view.findViewById(R.id.tv_tag_middle_left_live_on);
                    videoOnLiveViewHolder.tagMiddleleftLiveLastTextView = (TextView)view.findViewById(R.id.tv_tag_middle_left_live_last);
                    videoOnLiveViewHolder.tagMiddleleftLivePlaybackTextView = (TextView)view.findViewById(R.id.tv_tag_middle_left_live_playback);
                    videoOnLiveViewHolder.tagMiddleleftLivePayImageView = (ImageView)view.findViewById(R.id.imgv_tag_middle_left_live_pay);
                    videoOnLiveViewHolder.titleMiddleleftTextView = (TextView)view.findViewById(R.id.tv_title_middle_left);
                    videoOnLiveViewHolder.videoMiddleRightRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_video_middle_right);
                    videoOnLiveViewHolder.videoPhotoMiddlerightImageView = (ImageView)view.findViewById(R.id.imgv_video_photo_middle_right);
                    videoOnLiveViewHolder.tagMiddlerightLinearLayout = (LinearLayout)view.findViewById(R.id.ll_tag_middle_right);
                    videoOnLiveViewHolder.tagMiddlerightTextView = (TextView)view.findViewById(R.id.tv_tag_middle_right);
                    videoOnLiveViewHolder.tagMiddlerightViewLine = view.findViewById(R.id.view_line_tag_middle_right);
                    videoOnLiveViewHolder.tagMiddlerightOnlineNumTextView = (TextView)view.findViewById(R.id.tv_online_num_tag_middle_right);
                    videoOnLiveViewHolder.tagTypeMiddlerightRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_tag_type_middle_right);
                    videoOnLiveViewHolder.tagMiddlerightLiveTrailerTextView = (TextView)view.findViewById(R.id.tv_tag_middle_right_live_trailer);
                    videoOnLiveViewHolder.tagMiddlerightLiveOnTextView = (TextView)view.findViewById(R.id.tv_tag_middle_right_live_on);
                    videoOnLiveViewHolder.tagMiddlerightLiveLastTextView = (TextView)view.findViewById(R.id.tv_tag_middle_right_live_last);
                    videoOnLiveViewHolder.tagMiddlerightLivePlaybackTextView = (TextView)view.findViewById(R.id.tv_tag_middle_right_live_playback);
                    videoOnLiveViewHolder.tagMiddlerightLivePayImageView = (ImageView)view.findViewById(R.id.imgv_tag_middle_right_live_pay);
                    videoOnLiveViewHolder.titleMiddlerightTextView = (TextView)view.findViewById(R.id.tv_title_middle_right);

                    videoOnLiveViewHolder.videoBottomLinearLayout = (LinearLayout)view.findViewById(R.id.ll_video_bottom);
                    videoOnLiveViewHolder.videoBottomLeftRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_video_bottom_left);
                    videoOnLiveViewHolder.videoPhotoBottomleftImageView = (ImageView)view.findViewById(R.id.imgv_video_photo_bottom_left);
                    videoOnLiveViewHolder.tagBottomleftLinearLayout = (LinearLayout)view.findViewById(R.id.ll_tag_bottom_left);
                    videoOnLiveViewHolder.tagBottomleftTextView = (TextView)view.findViewById(R.id.tv_tag_bottom_left);
                    videoOnLiveViewHolder.tagBottomleftViewLine = view.findViewById(R.id.view_line_tag_bottom_left);
                    videoOnLiveViewHolder.tagBottomleftOnlineNumTextView = (TextView)view.findViewById(R.id.tv_online_num_tag_bottom_left);
                    videoOnLiveViewHolder.tagTypeBottomleftRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_tag_type_bottom_left);
                    videoOnLiveViewHolder.tagBottomleftLiveTrailerTextView = (TextView)view.findViewById(R.id.tv_tag_bottom_left_live_trailer);
                    videoOnLiveViewHolder.tagBottomleftLiveOnTextView = (TextView)view.findViewById(R.id.tv_tag_bottom_left_live_on);
                    videoOnLiveViewHolder.tagBottomleftLiveLastTextView = (TextView)view.findViewById(R.id.tv_tag_bottom_left_live_last);
                    videoOnLiveViewHolder.tagBottomleftLivePlaybackTextView = (TextView)view.findViewById(R.id.tv_tag_bottom_left_live_playback);
                    videoOnLiveViewHolder.tagBottomleftLivePayImageView = (ImageView)view.findViewById(R.id.imgv_tag_bottom_left_live_pay);
                    videoOnLiveViewHolder.titleBottomleftTextView = (TextView)view.findViewById(R.id.tv_title_bottom_left);
                    videoOnLiveViewHolder.videoBottomRightRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_video_bottom_right);
                    videoOnLiveViewHolder.videoPhotoBottomrightImageView = (ImageView)view.findViewById(R.id.imgv_video_photo_bottom_right);
                    videoOnLiveViewHolder.tagBottomrightLinearLayout = (LinearLayout)view.findViewById(R.id.ll_tag_bottom_right);
                    videoOnLiveViewHolder.tagBottomrightTextView = (TextView)view.findViewById(R.id.tv_tag_bottom_right);
                    videoOnLiveViewHolder.tagBottomrightViewLine = view.findViewById(R.id.view_line_tag_bottom_right);
                    videoOnLiveViewHolder.tagBottomrightOnlineNumTextView = (TextView)view.findViewById(R.id.tv_online_num_tag_bottom_right);
                    videoOnLiveViewHolder.tagTypeBottomrightRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_tag_type_bottom_right);
                    videoOnLiveViewHolder.tagBottomrightLiveTrailerTextView = (TextView)view.findViewById(R.id.tv_tag_bottom_right_live_trailer);
                    videoOnLiveViewHolder.tagBottomrightLiveOnTextView = (TextView)view.findViewById(R.id.tv_tag_bottom_right_live_on);
                    videoOnLiveViewHolder.tagBottomrightLiveLastTextView = (TextView)view.findViewById(R.id.tv_tag_bottom_right_live_last);
                    videoOnLiveViewHolder.tagBottomrightLivePlaybackTextView = (TextView)view.findViewById(R.id.tv_tag_bottom_right_live_playback);
                    videoOnLiveViewHolder.tagBottomrightLivePayImageView = (ImageView)view.findViewById(R.id.imgv_tag_bottom_right_live_pay);
                    videoOnLiveViewHolder.titleBottomrightTextView = (TextView)view.findViewById(R.id.tv_title_bottom_right);
                    view.setTag(videoOnLiveViewHolder);
                } else {
                    videoOnLiveViewHolder = (MainFragmentMainFeedVideoliveNewAdapterHelperOn.HomePageVideoOnLiveViewHolder) view.getTag();
                }
                // Binds type 1 rows from the on list with the same position-free arguments as type
                // 0.
                MainFragmentMainFeedVideoliveNewAdapterHelperOn.convert(context, mainFragmentMainFeedVideoliveNew, idolLiveOnArrayList, videoOnLiveViewHolder, type, isBusy());
                break;
            case 2: // replay live items
                if (view == null) {
                    // The type 2 layout has only top and bottom rows here, so 4 cells of 13 views
                    // are looked up and no middle-row ids are read.
                    view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_feed_video_live_new_last_live_list_item, null);
                    videoLastLiveViewHolder = new MainFragmentMainFeedVideoliveNewAdapterHelperLast.HomePageVideoLastLiveViewHolder();
                    videoLastLiveViewHolder.rootViewLinearLayout = (LinearLayout)view.findViewById(R.id.ll_rootview);
                    videoLastLiveViewHolder.rootViewRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_rootview);

                    videoLastLiveViewHolder.videoTitleliveRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_video_title_live);
                    videoLastLiveViewHolder.videoTitleliveImageView = (ImageView)view.findViewById(R.id.imgv_video_title_live);
                    videoLastLiveViewHolder.videoLiveLinearLayout = (LinearLayout)view.findViewById(R.id.ll_video_live);
                    videoLastLiveViewHolder.videoBottomliveRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_video_bottom_live);
                    videoLastLiveViewHolder.videoBottomliveTextView = (TextView)view.findViewById(R.id.tv_video_bottom_live);
                    videoLastLiveViewHolder.videoTopLinearLayout = (LinearLayout)view.findViewById(R.id.ll_video_top);
                    videoLastLiveViewHolder.videoTopLeftRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_video_top_left);
                    videoLastLiveViewHolder.videoPhotoTopleftImageView = (ImageView)view.findViewById(R.id.imgv_video_photo_top_left);
                    videoLastLiveViewHolder.tagTopleftLinearLayout = (LinearLayout)view.findViewById(R.id.ll_tag_top_left);
                    videoLastLiveViewHolder.tagTopleftTextView = (TextView)view.findViewById(R.id.tv_tag_top_left);
                    videoLastLiveViewHolder.tagTopleftViewLine = view.findViewById(R.id.view_line_tag_top_left);
                    videoLastLiveViewHolder.tagTopleftOnlineNumTextView = (TextView)view.findViewById(R.id.tv_online_num_tag_top_left);
                    videoLastLiveViewHolder.tagTypeTopleftRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_tag_type_top_left);
                    videoLastLiveViewHolder.tagTopleftLiveTrailerTextView = (TextView)view.findViewById(R.id.tv_tag_top_left_live_trailer);
                    videoLastLiveViewHolder.tagTopleftLiveOnTextView = (TextView)view.findViewById(R.id.tv_tag_top_left_live_on);
                    videoLastLiveViewHolder.tagTopleftLiveLastTextView = (TextView)view.findViewById(R.id.tv_tag_top_left_live_last);
                    videoLastLiveViewHolder.tagTopleftLivePlaybackTextView = (TextView)view.findViewById(R.id.tv_tag_top_left_live_playback);
                    videoLastLiveViewHolder.tagTopleftLivePayImageView = (ImageView)view.findViewById(R.id.imgv_tag_top_left_live_pay);
                    videoLastLiveViewHolder.titleTopleftTextView = (TextView)view.findViewById(R.id.tv_title_top_left);
                    videoLastLiveViewHolder.videoTopRightRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_video_top_right);
                    videoLastLiveViewHolder.videoPhotoToprightImageView = (ImageView)view.findViewById(R.id.imgv_video_photo_top_right);
                    videoLastLiveViewHolder.tagToprightLinearLayout = (LinearLayout)view.findViewById(R.id.ll_tag_top_right);
                    videoLastLiveViewHolder.tagToprightTextView = (TextView)view.findViewById(R.id.tv_tag_top_right);
                    videoLastLiveViewHolder.tagToprightViewLine = view.findViewById(R.id.view_line_tag_top_right);
                    videoLastLiveViewHolder.tagToprightOnlineNumTextView = (TextView)view.findViewById(R.id.tv_online_num_tag_top_right);
                    videoLastLiveViewHolder.tagTypeToprightRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_tag_type_top_right);
                    videoLastLiveViewHolder.tagToprightLiveTrailerTextView = (TextView)view.findViewById(R.id.tv_tag_top_right_live_trailer);
                    videoLastLiveViewHolder.tagToprightLiveOnTextView = (TextView)view.findViewById(R.id.tv_tag_top_right_live_on);
                    videoLastLiveViewHolder.tagToprightLiveLastTextView = (TextView)view.findViewById(R.id.tv_tag_top_right_live_last);
                    videoLastLiveViewHolder.tagToprightLivePlaybackTextView = (TextView)view.findViewById(R.id.tv_tag_top_right_live_playback);
                    videoLastLiveViewHolder.tagToprightLivePayImageView = (ImageView)view.findViewById(R.id.imgv_tag_top_right_live_pay);
                    videoLastLiveViewHolder.titleToprightTextView = (TextView)view.findViewById(R.id.tv_title_top_right);

                    // In this layout the bottom row comes straight after the top row, with the
                    // same 13 views per cell as the other grids.
                    videoLastLiveViewHolder.videoBottomLinearLayout = (LinearLayout)view.findViewById(R.id.ll_video_bottom);
                    videoLastLiveViewHolder.videoBottomLeftRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_video_bottom_left);
                    videoLastLiveViewHolder.videoPhotoBottomleftImageView = (ImageView)view.findViewById(R.id.imgv_video_photo_bottom_left);
                    videoLastLiveViewHolder.tagBottomleftLinearLayout = (LinearLayout)view.findViewById(R.id.ll_tag_bottom_left);
                    videoLastLiveViewHolder.tagBottomleftTextView = (TextView)view.findViewById(R.id.tv_tag_bottom_left);
                    videoLastLiveViewHolder.tagBottomleftViewLine = view.findViewById(R.id.view_line_tag_bottom_left);
                    videoLastLiveViewHolder.tagBottomleftOnlineNumTextView = (TextView)view.findViewById(R.id.tv_online_num_tag_bottom_left);
                    videoLastLiveViewHolder.tagTypeBottomleftRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_tag_type_bottom_left);
                    videoLastLiveViewHolder.tagBottomleftLiveTrailerTextView = (TextView)view.findViewById(R.id.tv_tag_bottom_left_live_trailer);
                    videoLastLiveViewHolder.tagBottomleftLiveOnTextView = (TextView)view.findViewById(R.id.tv_tag_bottom_left_live_on);
                    videoLastLiveViewHolder.tagBottomleftLiveLastTextView = (TextView)view.findViewById(R.id.tv_tag_bottom_left_live_last);
                    videoLastLiveViewHolder.tagBottomleftLivePlaybackTextView = (TextView)view.findViewById(R.id.tv_tag_bottom_left_live_playback);
                    videoLastLiveViewHolder.tagBottomleftLivePayImageView = (ImageView)view.findViewById(R.id.imgv_tag_bottom_left_live_pay);
                    videoLastLiveViewHolder.titleBottomleftTextView = (TextView)view.findViewById(R.id.tv_title_bottom_left);
                    videoLastLiveViewHolder.videoBottomRightRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_video_bottom_right);
                    videoLastLiveViewHolder.videoPhotoBottomrightImageView = (ImageView)view.findViewById(R.id.imgv_video_photo_bottom_right);
                    videoLastLiveViewHolder.tagBottomrightLinearLayout = (LinearLayout)view.findViewById(R.id.ll_tag_bottom_right);
                    videoLastLiveViewHolder.tagBottomrightTextView = (TextView)view.findViewById(R.id.tv_tag_bottom_right);
                    videoLastLiveViewHolder.tagBottomrightViewLine = view.findViewById(R.id.view_line_tag_bottom_right);
                    videoLastLiveViewHolder.tagBottomrightOnlineNumTextView = (TextView)view.findViewById(R.id.tv_online_num_tag_bottom_right);
                    videoLastLiveViewHolder.tagTypeBottomrightRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_tag_type_bottom_right);
                    videoLastLiveViewHolder.tagBottomrightLiveTrailerTextView = (TextView)view.findViewById(R.id.tv_tag_bottom_right_live_trailer);
                    videoLastLiveViewHolder.tagBottomrightLiveOnTextView = (TextView)view.findViewById(R.id.tv_tag_bottom_right_live_on);
                    videoLastLiveViewHolder.tagBottomrightLiveLastTextView = (TextView)view.findViewById(R.id.tv_tag_bottom_right_live_last);
                    videoLastLiveViewHolder.tagBottomrightLivePlaybackTextView = (TextView)view.findViewById(R.id.tv_tag_bottom_right_live_playback);
                    videoLastLiveViewHolder.tagBottomrightLivePayImageView = (ImageView)view.findViewById(R.id.imgv_tag_bottom_right_live_pay);
                    videoLastLiveViewHolder.titleBottomrightTextView = (TextView)view.findViewById(R.id.tv_title_bottom_right);
                    // The tag is set last, as in the other grid cases, so the holder is complete
                    // before any recycled use.
                    view.setTag(videoLastLiveViewHolder);
                } else {
                    videoLastLiveViewHolder = (MainFragmentMainFeedVideoliveNewAdapterHelperLast.HomePageVideoLastLiveViewHolder) view.getTag();
                }
                // Binds type 2 rows from the last list, with the same argument pattern as the
                // other two grid types.
                MainFragmentMainFeedVideoliveNewAdapterHelperLast.convert(context, mainFragmentMainFeedVideoliveNew, idolLiveLastArrayList, videoLastLiveViewHolder, type, isBusy());
                break;

        }


        // For a recycled view this is the same object that came in, now rebound. For a new one it
        // is the freshly inflated row with its holder tag.
        return view;
    }

    /**
     * Holder for type 3 header rows, kept as the view tag. It is an inner, non-static class, so
     * each instance also keeps a reference to the adapter that created it.
     */
    class HomePageVideoTrailerTitleViewHolder {
        LinearLayout rootViewLinearLayout;
        View viewLineTop;
        RelativeLayout rootViewRelativeLayout;
        ImageView trailerImageView;
        TextView trailerTextView;
    }

    /**
     * Holder for type 5 header rows. It has the same five views as the type 3 holder, with the
     * image and text fields under on names.
     */
    class HomePageVideoOnTitleViewHolder {
        LinearLayout rootViewLinearLayout;
        View viewLineTop;
        RelativeLayout rootViewRelativeLayout;
        ImageView onImageView;
        TextView onTextView;
    }

    /**
     * Holder for type 4 header rows. It has the same five-view shape as the other header holders,
     * with last names for the image and text.
     */
    class HomePageVideoLastTitleViewHolder {
        LinearLayout rootViewLinearLayout;
        View viewLineTop;
        RelativeLayout rootViewRelativeLayout;
        ImageView lastImageView;
        TextView lastTextView;
    }

}
