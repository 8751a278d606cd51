/*
 * Feeds a list of guardian calendar rows, one for each entry of idolCalendarArrayList, and draws
 * each row with one of four layouts chosen by the entry's item type. Title and month-title rows
 * are filled by static convert helpers from the calendar response, star plan item and listener
 * held here. The month row holds a seven-column RecyclerView whose day adapter is built once and
 * then refreshed through setIdolCalendarDayArrayList. Most setters only replace state, so callers
 * change data and then notify the list. Day taps travel from the nested adapter to itemListener.
 */
package com.ixrivex.android.activity.main.guardian;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.ixrivex.android.activity.main.guardian.bean.IdolCalendar;
import com.ixrivex.android.activity.main.guardian.bean.IdolCalendarDay;
import com.ixrivex.android.activity.main.guardian.bean.IdolGuardianListcalendarResponse;
import com.ixrivex.android.activity.main.guardian.listener.IdolGuardianListener;
import com.ixrivex.android.apis.bean.IdolMonthYear;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.CountdownTextView;
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.ArrayList;

public class IdolGuardianMainAdapter extends BaseAdapter {

    private static final String TAG="IdolGuardianMainAdapter";
    private Context context;
    public boolean isBusy;
    public IdolGuardianMain main;

    public IdolGuardianListcalendarResponse response;
    public StarPlanMonthListItem item;
    public int monthYearItemIndex;
    public ArrayList<IdolMonthYear> monthYearItemArrayList = new ArrayList<>();
    public ArrayList<IdolCalendar> idolCalendarArrayList = new ArrayList<>();
    public ArrayList<IdolCalendarDay> idolCalendarDayArrayList = new ArrayList<>();
    public String sysTime;
    public String registerTime;
    /**
     * One-shot flag: while true, the next month-row bind builds a new layout manager and day
     * adapter, then clears it so later binds, such as scrolling back, reuse that adapter.
     */
    public boolean notifyAdapterDatasetChanged = true;
    public boolean registerTimecurrentMonth = false;
    public IdolGuardianListener idolGuardianListener;

    /**
     * Nested day adapter; null until a month row is first bound with notifyAdapterDatasetChanged
     * set, and replaced each time that flag triggers a rebuild.
     */
    public IdolGuardianMainMonthAdapter adapter;
    //相关屏幕参数
    private float density;
    /**
     * Density and display size are read once in the constructor, so they describe the display as
     * it was at that moment.
     */
    private int deviceWidth;
    private int deviceHeight;
    public boolean refresh=true;


    /**
     * The caller's lists are stored as references, so edits the caller makes to them show up the
     * next time rows are drawn.
     */
    public IdolGuardianMainAdapter(Context context, IdolGuardianMain main, IdolGuardianListcalendarResponse response, StarPlanMonthListItem item,
                                   int monthYearItemIndex, ArrayList<IdolMonthYear> monthYearItemArrayList,
                                   ArrayList<IdolCalendar> idolCalendarArrayList, ArrayList<IdolCalendarDay> idolCalendarDayArrayList,
                                   String sysTime, String registerTime) {
        this.context= context;
        this.main= main;
        this.response=response;
        this.item= item;
        this.monthYearItemIndex= monthYearItemIndex;
        this.monthYearItemArrayList= monthYearItemArrayList;
        this.idolCalendarArrayList= idolCalendarArrayList;
        this.idolCalendarDayArrayList= idolCalendarDayArrayList;
        this.sysTime = sysTime;
        this.registerTime= registerTime;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        density = dm.density;
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();
    }

    public void setBusy(boolean isBusy){
        this.isBusy= isBusy;

    }

    /**
     * These setters only replace a field and redraw nothing; the caller must notify the list
     * afterwards.
     */
    public void setResponse(IdolGuardianListcalendarResponse response) {
        this.response = response;
    }

    public void setItem(StarPlanMonthListItem item) {
        this.item = item;
    }

    public void setMonthYearItemIndex(int monthYearItemIndex) {
        this.monthYearItemIndex = monthYearItemIndex;
    }

    public void setMonthYearItemArrayList(ArrayList<IdolMonthYear> monthYearItemArrayList) {
        this.monthYearItemArrayList = monthYearItemArrayList;

    }

    public void setIdolCalendarArrayList(ArrayList<IdolCalendar> idolCalendarArrayList) {
        this.idolCalendarArrayList = idolCalendarArrayList;
    }

    /**
     * Unlike the other setters, this one refreshes the day grid at once when it exists. Before the
     * first month-row bind the list is only kept, and it is handed over when the day adapter is
     * created.
     */
    public void setIdolCalendarDayArrayList(ArrayList<IdolCalendarDay> idolCalendarDayArrayList) {
        this.idolCalendarDayArrayList = idolCalendarDayArrayList;
        if (adapter != null) {
            adapter.setData(idolCalendarDayArrayList);
            adapter.notifyDataSetChanged(); //刷新
        }
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public void setNotifyAdapterDatasetChanged(boolean notifyAdapterDatasetChanged) {
        // Passing true makes the next month-row bind drop the current day adapter and build a new
        // one.
        this.notifyAdapterDatasetChanged = notifyAdapterDatasetChanged;
    }

    public void setRegisterTimecurrentMonth(boolean registerTimecurrentMonth) {
        this.registerTimecurrentMonth = registerTimecurrentMonth;
    }

    public void setIdolGuardianListener(IdolGuardianListener idolGuardianListener) {
        this.idolGuardianListener = idolGuardianListener;
    }

    public void setItemListener(ClickItemListener listener){
        this.itemListener=listener;
    }
    /**
     * Gets day taps forwarded from the nested adapter; while it is null, taps are only logged.
     */
    public ClickItemListener itemListener;

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    // 0: title, 1: month title, 2: month, 3: tip
    public int getViewTypeCount() {
        // ListView keeps a recycle bin for each type, so this must be larger than every itemType
        // in idolCalendarArrayList; the types here are 0 to 3.
        return 4;
    }

    /**
     * The row type comes from the entry's own itemType. Positions outside the list fall back to
     * BaseAdapter's default of 0, the title type.
     */
    public int getItemViewType(int position) {
        if(idolCalendarArrayList!=null && position<idolCalendarArrayList.size()){
            IdolCalendar data= idolCalendarArrayList.get(position);
            return data.getItemType();
        }
        return super.getItemViewType(position);
    }


    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked for a position.
        int count=0;
        if(idolCalendarArrayList!=null){
            count= idolCalendarArrayList.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        Object obj= null;
        // Out-of-range positions return null rather than throwing.
        if(idolCalendarArrayList!=null && position<idolCalendarArrayList.size()){
            obj= idolCalendarArrayList.get(position);
        }
        return obj;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow row order and not the entries themselves.
        return position;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view =convertView;
        // The list is indexed directly; ListView asks only for positions below getCount, so the
        // index is in range.
        final IdolCalendar data= idolCalendarArrayList.get(position);
        final int type= getItemViewType(position);
        if(type== 0){
            IdolGuardianMainAdapterHelperTitle.IdolCalendarMainTypeTitleViewHolder holder= null;
            if(convertView==null ){
                // Inflated without a parent, so the layout_ attributes on the XML root are not
                // applied.
                view = LayoutInflater.from(context).inflate(R.layout.idol_guardian_item_title, null);
                holder = new IdolGuardianMainAdapterHelperTitle.IdolCalendarMainTypeTitleViewHolder();
                holder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
                holder.headIdolImageView = (RoundedImageView) view.findViewById(R.id.iv_head_idol);
                holder.headImageView = (RoundedImageView) view.findViewById(R.id.iv_head);
                holder.continueDaysTextView = (TextView) view.findViewById(R.id.tv_continue_days);
                holder.continueDaysRankTextView = (TextView) view.findViewById(R.id.tv_continue_days_rank);
                holder.contributeTextView = (TextView) view.findViewById(R.id.tv_contribute);
                holder.contributeRankTextView = (TextView) view.findViewById(R.id.tv_contribute_rank);
                holder.guardianTotalDaysTextView = (TextView) view.findViewById(R.id.tv_guardian_total_days);
                holder.contributeTotalTextView = (TextView) view.findViewById(R.id.tv_contribute_total);
                holder.guardianRemainTextView = (TextView) view.findViewById(R.id.tv_guardian_remain);
                holder.guardianObtainTextView = (TextView) view.findViewById(R.id.tv_guardian_obtain);
                holder.momentRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_moment);
                holder.momentTitleTextView = (TextView) view.findViewById(R.id.tv_moment_title);
                holder.momentcontentTextView = (TextView) view.findViewById(R.id.tv_moment_content);
                holder.momentTextView = (TextView) view.findViewById(R.id.tv_moment);
                view.setTag(holder);
            }else{
                view = convertView;
                holder = (IdolGuardianMainAdapterHelperTitle.IdolCalendarMainTypeTitleViewHolder) view.getTag();
            }
            // Title rows are fully rebound on every call from the current response, item and
            // listener.
            IdolGuardianMainAdapterHelperTitle.convert(holder, this.response, this.item, this.idolGuardianListener);
        }else if(type== 1){
            IdolGuardianMainAdapterHelperMonthTitle.IdolCalendarMainTypeMonthTitleViewHolder holder= null;
            if(convertView==null ){
                view = LayoutInflater.from(context).inflate(R.layout.idol_guardian_item_month_title, null);
                holder = new IdolGuardianMainAdapterHelperMonthTitle.IdolCalendarMainTypeMonthTitleViewHolder();
                holder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_root_view);
                holder.timeResigncardLinearLayout=(LinearLayout)view.findViewById(R.id.ll_time_resign_card);
                holder.timeResigncardnumTextView=(TextView)view.findViewById(R.id.tv_time_resign_card_num);
                holder.timeResigncardnumcountDownTextView=(CountdownTextView) view.findViewById(R.id.tv_time_resign_card_num_countdown);
                holder.monthRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_month);
                holder.monthLinearLayout=(LinearLayout)view.findViewById(R.id.ll_month);
                holder.monthLastRelativeLayout=(RelativeLayout)view.findViewById(R.id.rl_month_last);
                holder.monthLastOnImageView=(ImageView)view.findViewById(R.id.imgv_month_last_on);
                holder.monthLastOffImageView=(ImageView)view.findViewById(R.id.imgv_month_last_off);
                holder.monthTextView=(TextView)view.findViewById(R.id.tv_month);
                holder.monthNextRelativeLayout=(RelativeLayout)view.findViewById(R.id.rl_month_next);
                holder.monthNextOnImageView=(ImageView)view.findViewById(R.id.imgv_month_next_on);
                holder.monthNextOffImageView=(ImageView)view.findViewById(R.id.imgv_month_next_off);
                holder.resignCardTextView=(TextView)view.findViewById(R.id.tv_resign_card_num);
                holder.resignCardBuyTextView=(TextView)view.findViewById(R.id.tv_resign_card_buy);
                holder.weekLinearLayout=(LinearLayout)view.findViewById(R.id.ll_week);
                holder.daysundayTextView=(TextView)view.findViewById(R.id.tv_day_sunday);
                holder.daymondayTextView=(TextView)view.findViewById(R.id.tv_day_monday);
                holder.daytuesdayTextView=(TextView)view.findViewById(R.id.tv_day_tuesday);
                holder.daywednesdayTextView=(TextView)view.findViewById(R.id.tv_day_wednesday);
                holder.daythursdayTextView=(TextView)view.findViewById(R.id.tv_day_thursday);
                holder.dayfridayTextView=(TextView)view.findViewById(R.id.tv_day_friday);
                holder.daysaturdayTextView=(TextView)view.findViewById(R.id.tv_day_saturday);
                view.setTag(holder);
            }else{
                view = convertView;
                holder = (IdolGuardianMainAdapterHelperMonthTitle.IdolCalendarMainTypeMonthTitleViewHolder) view.getTag();
            }
            // The helper receives this adapter itself along with the response, not selected
            // fields.
            IdolGuardianMainAdapterHelperMonthTitle.convert(holder, this,this.response);
        } else if(type== 2){
            IdolCalendarMainTypeMonthViewHolder holder= null;
            if(convertView==null ){
                view = LayoutInflater.from(context).inflate(R.layout.idol_guardian_item_month, null);
                holder = new IdolCalendarMainTypeMonthViewHolder();
                holder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
                holder.gridviewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_gridview);
                holder.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
                view.setTag(holder);
            }else{
                view = convertView;
                holder = (IdolCalendarMainTypeMonthViewHolder) view.getTag();
            }

            // Only a bind with the flag true attaches a layout manager and adapter. A month-row
            // view inflated while the flag is false is left without them, and a recycled one keeps
            // its old adapter.
            if(notifyAdapterDatasetChanged){
                notifyAdapterDatasetChanged= false;
                holder.recyclerView.setNestedScrollingEnabled(false);   //禁止RecyclerView的滚动事件
                holder.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);//禁止android 滚动回弹事件
                // Seven spans give one column per weekday, matching the seven weekday headers in
                // the month-title row.
                GridLayoutManager layoutManager = new GridLayoutManager(IdolApplication.getContext(),7);
                holder.recyclerView.setLayoutManager(layoutManager);
                // The field now points at this adapter, so later setIdolCalendarDayArrayList calls
                // refresh this grid.
                adapter = new IdolGuardianMainMonthAdapter();
                holder.recyclerView.setAdapter(adapter);

                //点击事件
                adapter.setListener(new IdolGuardianMainMonthAdapter.ClickItemListener() {
                    @Override
                    public void onItemClick(IdolCalendarDay data) {
                        Logger.LOG(TAG, ">>>>++++adapter onItemClick ====++++");
                        Logger.LOG(TAG, ">>>>++++adapter onItemClick data====++++"+data);
                        if(itemListener!=null){
                            itemListener.onItemClick(data);
                        }
                    }
                });

                // The data-change notice is only logged here.
                adapter.setDataChangeListener(new IdolGuardianMainMonthAdapter.DataChangeListener() {

                    @Override
                    public void notifyChange() {
                        Logger.LOG(TAG, ">>>>++++adapter notifyChange====++++");
                    }

                });

                // The new adapter starts with the current day list; later lists arrive through
                // setIdolCalendarDayArrayList.
                adapter.setData(idolCalendarDayArrayList);
            }
        } else if(type== 3){
            // The tip row is static: the holder is created or fetched, but nothing is bound to it.
            IdolCalendarMainTypeTipViewHolder holder= null;
            if(convertView==null ){
                view = LayoutInflater.from(context).inflate(R.layout.idol_guardian_item_tip, null);
                holder = new IdolCalendarMainTypeTipViewHolder();
                holder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_root_view);
                view.setTag(holder);
            }else{
                view = convertView;
                holder = (IdolCalendarMainTypeTipViewHolder) view.getTag();
            }
        }

        // For an item type outside 0 to 3, convertView is returned unchanged, which is null on a
        // first bind.
        return view;
    }

    /**
     * 点击事件
     */
    public interface ClickItemListener {
        /**
         * Receives the day cell tapped in the month grid, relayed from the nested day adapter.
         */
        void onItemClick(IdolCalendarDay data);
    }

    /**
     * Holder for the tip row; it keeps only the root so recycled views carry a tag of the right
     * type.
     */
    class IdolCalendarMainTypeTipViewHolder {
        LinearLayout rootViewLinearLayout;

    }

    /**
     * Holder for the month row; the RecyclerView keeps its layout manager and adapter across
     * recycling.
     */
    class IdolCalendarMainTypeMonthViewHolder {
        LinearLayout gridviewLinearLayout;
        RecyclerView recyclerView;
        RelativeLayout rootViewRelativeLayout;
    }
}
