/*
 * Adapts a list of IdolLive items into ListView rows showing a title and a formatted start time,
 * where tapping a row opens MainFoundVideoLiveNew with that item. The constructor keeps the
 * caller's list by reference and reads the default display's density and pixel size, which are
 * logged but not used later in this class. getCount and getItem tolerate a null list. getView asks
 * getItemViewType for the row's type from the item itself. Type 0 rows are inflated once, cached
 * through a view holder stored as the view's tag, and rebound on every call. Any other type gets
 * the recycled view back unchanged.
 */
package com.ixrivex.android.activity.main.userlive.publish;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainFoundVideoLiveNewTrailerListAdapter extends BaseAdapter {
    private final static String TAG = "MainFoundVideoLiveNewTrailerListAdapter";
    private Context context;
    private int from;
    private String sysTime;
    private boolean isBusy;

    /**
     * Filled once in the constructor, so these values do not follow later display changes.
     */
    private float density;
    private int deviceWidth;
    private int deviceHeight;

    private ImageManager imageManager;

    /**
     * The empty list is replaced by the constructor argument, which may be null; getCount and
     * getItem treat a null list as having no rows.
     */
    private ArrayList<IdolLive> videoItemList = new ArrayList<IdolLive>();

    public MainFoundVideoLiveNewTrailerListAdapter(Context context, int from, ArrayList<IdolLive> videoItemList, String sysTime) {
        this.context = context;
        this.from = from;
        this.videoItemList = videoItemList;
        this.sysTime = sysTime;
        this.imageManager = IdolApplication.getImageLoader();

        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);

        this.density = dm.density;//获取当前屏幕的密度
        // Display.getWidth and getHeight report pixels, while density is the scale factor from
        // DisplayMetrics.
        this.deviceWidth = display.getWidth();  //获取当前屏幕的宽度
        this.deviceHeight = display.getHeight(); //获取当前屏幕的高度

        Logger.LOG(TAG, ">>>>>+++++density ==" + this.density);
        Logger.LOG(TAG, ">>>>>+++++deviceWidth ==" + this.deviceWidth);
        Logger.LOG(TAG, ">>>>>+++++deviceHeight ==" + this.deviceHeight);
    }

    public String getSysTime() {
        return sysTime;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public boolean isBusy() {
        return isBusy;
    }

    public void setBusy(boolean busy) {
        this.isBusy = busy;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public ArrayList<IdolLive> getVideoItemList() {
        return videoItemList;
    }

    /**
     * Only swaps the reference; the ListView will not redraw until notifyDataSetChanged is called
     * on this adapter.
     */
    public void setVideoItemList(ArrayList<IdolLive> videoItemList) {
        this.videoItemList = videoItemList;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the ListView never calls getView for it.
        if (this.videoItemList != null)
            return this.videoItemList.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        // ArrayList.get throws IndexOutOfBoundsException for a position outside 0..size-1.
        if (this.videoItemList != null)
            return this.videoItemList.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item's main trailer type; a null list or an out-of-range
        // position falls back to BaseAdapter's default of 0.
        if (videoItemList != null
                && position < videoItemList.size()) {
            return videoItemList.get(position).getItemMainTrailerType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        // With one declared type, ListView keeps a single recycling pool, so a recycled row can
        // reach getView for any item.
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View homePageIdolLivePhotoNewListView = null;

        // ListView only asks for positions below getCount, so the list is non-null and the index
        // is in range here.
        final IdolLive idolLive = this.videoItemList.get(position);


        // Every field is read into a final local once, so the click listener below captures this
        // position's values even after the row is recycled.
        final int itemType = idolLive.getItemLiveType();
        final String _id = idolLive.get_id();
        final String title = idolLive.getTitle();
        final int like_num = idolLive.getLike_num();
        final int view_num = idolLive.getView_num();
        final String comment_num = idolLive.getComment_num();
        final int online_num = idolLive.getOnline_num();
        final int is_pay = idolLive.getIs_pay();
        final int live_status = idolLive.getLive_status();
        final String start_time = idolLive.getStart_time();
        final String end_time = idolLive.getEnd_time();

        final String price = idolLive.getPrice();
        final String img = idolLive.getImg();
        final String share_url = idolLive.getShare_url();
        final String introduction_url = idolLive.getIntroduction_url();
        final String html_text = idolLive.getHtml_text();

        final String video_length = idolLive.getVideo_length();
        final StarInfoListItem starInfoListItem = idolLive.getStar();
        final String star_tag = idolLive.getStar_tag();
        final UserInfo author = idolLive.getAuthor();

        final int live_type = idolLive.getLive_type();
        final String videoid = idolLive.getVideoid();
        final String start_time_str = idolLive.getStart_time_str();
        final String end_time_str = idolLive.getStart_time_str();
        final String page_url = idolLive.getPage_url();

        Logger.LOG(TAG, ">>>>>>+++++itemType ==" + itemType);
        Logger.LOG(TAG, ">>>>>>+++++_id ==" + _id);
        Logger.LOG(TAG, ">>>>>>+++++title ==" + title);
        Logger.LOG(TAG, ">>>>>>+++++like_num ==" + like_num);
        Logger.LOG(TAG, ">>>>>>+++++view_num ==" + view_num);
        Logger.LOG(TAG, ">>>>>>+++++comment_num ==" + comment_num);
        Logger.LOG(TAG, ">>>>>>+++++online_num ==" + online_num);
        Logger.LOG(TAG, ">>>>>>+++++is_pay ==" + is_pay);
        Logger.LOG(TAG, ">>>>>>+++++live_status ==" + live_status);
        Logger.LOG(TAG, ">>>>>>+++++start_time ==" + start_time);
        Logger.LOG(TAG, ">>>>>>+++++end_time ==" + end_time);
        Logger.LOG(TAG, ">>>>>>+++++price ==" + price);
        Logger.LOG(TAG, ">>>>>>+++++img ==" + img);
        Logger.LOG(TAG, ">>>>>>+++++share_url ==" + share_url);
        Logger.LOG(TAG, ">>>>>>+++++introduction_url ==" + introduction_url);
        Logger.LOG(TAG, ">>>>>>+++++html_text ==" + html_text);
        Logger.LOG(TAG, ">>>>>>+++++video_length ==" + video_length);
        Logger.LOG(TAG, ">>>>>>+++++starInfoListItem ==" + starInfoListItem);
        Logger.LOG(TAG, ">>>>>>+++++star_tag ==" + star_tag);
        Logger.LOG(TAG, ">>>>>>+++++author ==" + author);
        Logger.LOG(TAG, ">>>>>>+++++live_type ==" + live_type);
        Logger.LOG(TAG, ">>>>>>+++++videoid ==" + videoid);
        Logger.LOG(TAG, ">>>>>>+++++start_time_str ==" + start_time_str);
        Logger.LOG(TAG, ">>>>>>+++++end_time_str ==" + end_time_str);
        Logger.LOG(TAG, ">>>>>>+++++page_url ==" + page_url);

        // The same switch key as getItemViewType; only type 0 builds and binds a row.
        int itemViewType = this.getItemViewType(position);
        Logger.LOG(TAG, ">>>>>++++++++itemViewType ==" + itemViewType);
        HomePageVideoLiveViewHolder homePageVideoLiveViewHolder = null;
        switch (itemViewType) {
            case 0:
                homePageIdolLivePhotoNewListView = convertView;

                // A null convertView means nothing can be recycled; inflating with a null parent
                // drops the layout params of the layout's root element.
                if (homePageIdolLivePhotoNewListView == null) {
                    homePageIdolLivePhotoNewListView = LayoutInflater.from(this.context).inflate(R.layout.main_fragment_tab_found_video_live_new_trailer_list_main_item, null);

                    homePageVideoLiveViewHolder = new HomePageVideoLiveViewHolder();
                    homePageVideoLiveViewHolder.rootViewLinearLayout = (LinearLayout) homePageIdolLivePhotoNewListView.findViewById(R.id.ll_rootview);

                    homePageVideoLiveViewHolder.viewLineTop = homePageIdolLivePhotoNewListView.findViewById(R.id.view_line_top);
                    homePageVideoLiveViewHolder.viewLineBottom = homePageIdolLivePhotoNewListView.findViewById(R.id.view_line_bottom);

                    homePageVideoLiveViewHolder.titleTextView = (TextView) homePageIdolLivePhotoNewListView.findViewById(R.id.tv_title);
                    homePageVideoLiveViewHolder.timeTextView = (TextView) homePageIdolLivePhotoNewListView.findViewById(R.id.tv_time);

                    // Storing the holder as the tag lets later reuses skip the findViewById calls.
                    homePageIdolLivePhotoNewListView.setTag(homePageVideoLiveViewHolder);
                } else {
                    // The recycled view must have been built by the branch above, or the cast
                    // fails or getTag returns null.
                    homePageVideoLiveViewHolder = (HomePageVideoLiveViewHolder) homePageIdolLivePhotoNewListView.getTag();
                }

                // 跳转直播详情
                homePageVideoLiveViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener(){
                    // 跳转详情
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>++++++++rootViewIdolAdLinearLayout onClick>>>>>>");

                        // Opens the detail screen only when the id is present and is neither empty
                        // nor the text "null" in any letter case; otherwise the tap is only
                        // logged.
                        if (idolLive != null
                                && idolLive.get_id() != null
                                && !idolLive.get_id().equalsIgnoreCase("")
                                && !idolLive.get_id().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>++++++++idolLive.get_id !=null>>>>>>");

                            Intent i = new Intent();
                            // The adapter's context may not be an Activity, and starting an
                            // activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.setClass(context, MainFoundVideoLiveNew.class);
                            // An item without a ulist gets a one-element array holding an empty
                            // UserInfo before it is parceled; this changes the item in the
                            // adapter's own list.
                            if (idolLive != null && idolLive.getUlist() == null) {
                                UserInfo ulistUserInfo = new UserInfo();
                                UserInfo[] ulist = new UserInfo[1];
                                ulist[0] = ulistUserInfo;
                                idolLive.setUlist(ulist);
                            }

                            Bundle bundle = new Bundle();
                            bundle.putInt("from", 100749);
                            // putParcelable requires IdolLive to implement Parcelable; the item
                            // goes into the Intent together with a fixed origin code under "from".
                            bundle.putParcelable("idolLiveLocal", idolLive);
                            i.putExtras(bundle);
                            context.startActivity(i);

                        } else {
                            Logger.LOG(TAG, ">>>>>++++++++idolLive.get_id ==null>>>>>>");
                        }
                    }
                });

                // 标题
                if (title != null
                        && !title.equalsIgnoreCase("")
                        && !title.equalsIgnoreCase("null")) {

                    Logger.LOG(TAG, ">>>>>++++++++title ==" + title);

                    // Both branches set visibility explicitly, because a recycled row may still
                    // carry the previous item's state.
                    homePageVideoLiveViewHolder.titleTextView.setText(title);
                    homePageVideoLiveViewHolder.titleTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>++++++++title ==null>>>>>>");

                    // INVISIBLE rather than GONE keeps the title's space, so rows keep the same
                    // height.
                    homePageVideoLiveViewHolder.titleTextView.setVisibility(View.INVISIBLE);
                }

                // 时间
                if (start_time != null
                        && !start_time.equalsIgnoreCase("")
                        && !start_time.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++start_time != null>>>>>>");


                    // start_time must be plain digits that fit in a long; text such as "12:00"
                    // throws NumberFormatException and getView fails.
                    long startTimeLong = Long.parseLong(start_time);
                    // The long is turned into display text by StringUtil.longToDateFormater30.
                    String timeStr = StringUtil.longToDateFormater30(startTimeLong);

                    homePageVideoLiveViewHolder.timeTextView.setText(timeStr);
                    homePageVideoLiveViewHolder.timeTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++start_time == null>>>>>>");
                    // Hidden, not removed, so the row layout stays the same height whether or not
                    // a time is shown.
                    homePageVideoLiveViewHolder.timeTextView.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // Rows of any other type are not inflated or bound; the recycled view passed in is
                // returned as is, which is null when none was supplied.
                homePageIdolLivePhotoNewListView = convertView;
                break;
        }
        return homePageIdolLivePhotoNewListView;
    }

    class HomePageVideoLiveNewViewHolder {
        LinearLayout publishLinearLayout;
        TextView publishTextView;
        LinearLayout publishMainLinearLayout;
        LinearLayout rootViewLinearLayout;
    }


    /**
     * Caches a type 0 row's child views; one instance is made per inflated row and is reached
     * through the view's tag.
     */
    class HomePageVideoLiveViewHolder {
        LinearLayout rootViewLinearLayout;

        View viewLineTop;
        View viewLineBottom;

        TextView titleTextView;
        TextView timeTextView;
    }
}
