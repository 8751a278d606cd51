/*
 * Backs a list of star plan edit news entries, drawing each one as a title row or a content row
 * according to the entry's item type. getItemViewType reads that type from the entry, and getView
 * inflates the matching layout and caches its child views in a view holder stored in the row's
 * tag. Tapping a content row opens the news screen for the adapter's starid and the entry's id,
 * passing a code chosen from the entry's status. The constructor supplies the list and sysTime,
 * and their setters can replace them later.
 */
package com.ixrivex.android.activity.main.newsedit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarPlanEditNews;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainPlanStarEditNewsListFragmentListAdapter extends BaseAdapter {

    private final static String TAG = "MainPlanStarEditNewsListFragmentListAdapter";
    private Context context = null;
    /**
     * Backing list of entries; null is treated as empty by getCount, getItem and getItemViewType.
     * After replacing it through the setter, the owning list must still be asked to redraw, for
     * example with notifyDataSetChanged, before the rows show the new data.
     */
    private ArrayList<StarPlanEditNews> starPlanNewsItemArrayList = null;
    /**
     * Passed unchanged to every news screen opened from a content row, whatever the entry's own
     * starid is.
     */
    private int starid;
    private String sysTime;
    private float density;
    private int deviceWidth;
    private int deviceHeight;
    public String getSysTime() {
        return sysTime;
    }
    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }
    public ArrayList<StarPlanEditNews> getStarPlanNewsItemArrayList() {
        return starPlanNewsItemArrayList;
    }
    public void setStarPlanNewsItemArrayList(ArrayList<StarPlanEditNews> starPlanNewsItemArrayList) {
        this.starPlanNewsItemArrayList = starPlanNewsItemArrayList;
    }

    public MainPlanStarEditNewsListFragmentListAdapter(Context context, int starid, String sysTime, ArrayList<StarPlanEditNews> starPlanNewsItemArrayList, float density, int deviceWidth, int deviceHeight) {
        super();
        this.context = context;
        this.starid = starid;
        this.sysTime = sysTime;
        this.starPlanNewsItemArrayList = starPlanNewsItemArrayList;
        this.density = density;
        this.deviceWidth = deviceWidth;
        this.deviceHeight = deviceHeight;
    }

    @Override
    public int getCount() {
        // Returns 0 when no list has been set, so the list view shows no rows instead of failing.
        if(starPlanNewsItemArrayList != null){
            return starPlanNewsItemArrayList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a position at or past the end rather than letting ArrayList throw.
        if(starPlanNewsItemArrayList != null && position  < starPlanNewsItemArrayList.size()){
            return starPlanNewsItemArrayList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
    // The row position doubles as the id, so ids change whenever entries are inserted or removed.
    return position;
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is a title row and type 1 a content row. The list view keeps one recycle pool per
        // type, and Android requires every value from getItemViewType to be below this count, so
        // entry types must stay within 0 and 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if(starPlanNewsItemArrayList != null && position  < starPlanNewsItemArrayList.size()){
            // The entry decides its own layout; for example, an entry whose getItemType is 1 is
            // drawn with the content layout.
            return starPlanNewsItemArrayList.get(position).getItemType();
        }
        // A position past the end of the list falls back to BaseAdapter's default type, 0.
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The list view only asks for positions below getCount, which keeps this index within the
        // list.
        final StarPlanEditNews starPlanEditNews = starPlanNewsItemArrayList.get(position);
        final String _id = starPlanEditNews.get_id();
        final String news_time = starPlanEditNews.getNews_time();
        starPlanEditNews.getPublic_time();
        starPlanEditNews.getUpdate_time();
        starPlanEditNews.getText();
        final String title = starPlanEditNews.getTitle();
        starPlanEditNews.getImages();
        starPlanEditNews.getItemType();
        starPlanEditNews.getSource();
        starPlanEditNews.getStarid();
        // Captured as a final local so the click listener built below can read it when the row is
        // tapped later.
        final int status = starPlanEditNews.getStatus();

        // The list view recycles rows by this same type, so a non-null convertView was built for
        // this case, and casting its tag to that case's holder matches.
        int itemViewType = getItemViewType(position);

        switch (itemViewType){
            case 0:
                //Title
                EditTitleViewHolder editTitleViewHolder = null;
                // A new row is inflated once and its looked-up views are cached in the tag, so a
                // recycled row skips both inflating and findViewById.
                if (convertView == null) {
                    editTitleViewHolder = new EditTitleViewHolder();
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.main_fragment_tab_plan_edit_news_list_title_list_item, null);
                    editTitleViewHolder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.root_view);

                    convertView.setTag(editTitleViewHolder);
                } else {
                    editTitleViewHolder = (EditTitleViewHolder) convertView.getTag();
                }

                //onclick
                editTitleViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>>rootViewRelativeLayout onclick>>>>>>");

                    }
                });
                break;

            case 1:
                //content
                EditNewsViewHolder editNewsViewHolder = null;
                if (convertView == null) {
                    editNewsViewHolder = new EditNewsViewHolder();
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.main_fragment_tab_plan_edit_news_list_content_list_item, null);
                    editNewsViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.root_view_content);
                    editNewsViewHolder.editNewsTimeTextView = (TextView) convertView.findViewById(R.id.tv_edit_news_time);
                    editNewsViewHolder.editNewsTitleTextView = (TextView) convertView.findViewById(R.id.tv_edit_news_title);

                    convertView.setTag(editNewsViewHolder);
                } else {
                    editNewsViewHolder = (EditNewsViewHolder) convertView.getTag();
                }

                //onclick
                editNewsViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>>rootViewIdolAdLinearLayout onclick>>>>>>");
                        // Status selects the code passed along: 0 gives 10002, 1 gives 10001, 2
                        // gives 10003, and 3 gives 10004. Any other status only logs the tap.
                        switch (status){
                            case 0: //未审核
                                {
                                    Logger.LOG(TAG, ">>>>>>>rootViewIdolAdLinearLayout 未审核>>>>>>");
                                    JumpUtil.jumpToMainPlanStarNews(IdolApplication.getContext(), starid , _id, 10002);
                                }
                                break;
                            case 1: //通过
                                {
                                    Logger.LOG(TAG, ">>>>>>>rootViewIdolAdLinearLayout 通过>>>>>>");
                                    JumpUtil.jumpToMainPlanStarNews(IdolApplication.getContext(), starid , _id, 10001);
                                }
                                break;
                            case 2: //屏蔽
                                {
                                    Logger.LOG(TAG, ">>>>>>>rootViewIdolAdLinearLayout 屏蔽>>>>>>");
                                    JumpUtil.jumpToMainPlanStarNews(IdolApplication.getContext(), starid , _id, 10003);
                                }
                                break;
                            case 3: //待修改
                                {
                                    Logger.LOG(TAG, ">>>>>>>rootViewIdolAdLinearLayout 待修改>>>>>>");
                                    JumpUtil.jumpToMainPlanStarNews(IdolApplication.getContext(), starid , _id, 10004);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });

                //bindInfoUI
                if(title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")){
                    editNewsViewHolder.editNewsTitleTextView.setText(title);
                }
                try {
                    // news_time is parsed as a long and formatted by
                    // StringUtil.longToDateFormater15. A value that is not a whole number, such as
                    // "12a", throws NumberFormatException, which is caught so the row is still
                    // returned without a time.
                    if(news_time != null && !news_time.equalsIgnoreCase("") && !news_time.equalsIgnoreCase("null")){
                        Logger.LOG(TAG, ">>>>>>>>=====news_time ==" + news_time);
                        Logger.LOG(TAG, ">>>>>>>>=====systemTime ==" + System.currentTimeMillis());
                        editNewsViewHolder.editNewsTimeTextView.setText(StringUtil.longToDateFormater15(Long.parseLong(news_time)));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
        }

        return convertView;
    }

    /**
     * Holder for title rows, kept in the row's tag.
     */
    class EditTitleViewHolder {
        RelativeLayout rootViewRelativeLayout;
    }

    /**
     * Holder for content rows, caching the clickable root and the time and title text views.
     */
    class EditNewsViewHolder {
        LinearLayout rootViewLinearLayout;
        TextView editNewsTimeTextView;
        TextView editNewsTitleTextView;
    }

}
