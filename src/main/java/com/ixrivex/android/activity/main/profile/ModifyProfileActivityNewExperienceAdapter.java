/*
 * Feeds a list of user experience entries into an Android list view, one row per entry showing the
 * year, an optional month and day, and the action text. The constructor stores the list and reads
 * the display density and size into fields that are only logged here. getCount, getItem and
 * getItemViewType tolerate a null list or a position past the end, while getView reads the list
 * directly. Tapping a row sends a broadcast carrying that entry's id, text and date parts so
 * another component can act on it.
 */
package com.ixrivex.android.activity.main.profile;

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
import com.ixrivex.android.apis.bean.UserExperience;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class ModifyProfileActivityNewExperienceAdapter extends BaseAdapter {


    private static final String TAG = "ModifyProfileActivityNewExperienceAdapter";
    private Context context;

    private ArrayList<UserExperience> userExperienceArrayList = new ArrayList<UserExperience>();

    /**
     * Set and read only through its accessors; nothing in this adapter's rendering consults it.
     */
    private boolean isBusy = false;

    public boolean isBusy() {
        return isBusy;
    }

    public void setBusy(boolean isBusy) {
        this.isBusy = isBusy;
    }

    public ArrayList<UserExperience> getUserExperienceArrayList() {
        return userExperienceArrayList;
    }

    /**
     * Swaps the backing list reference without notifying observers, so the list view redraws only
     * when notifyDataSetChanged is called elsewhere.
     */
    public void setUserExperienceArrayList(ArrayList<UserExperience> userExperienceArrayList) {
        this.userExperienceArrayList = userExperienceArrayList;
    }

    /**
     * Constructor
     *
     * @param context
     */

    public ModifyProfileActivityNewExperienceAdapter(Context context, ArrayList<UserExperience> userExperienceArrayList) {

        this.context = context;
        this.userExperienceArrayList = userExperienceArrayList;

        // Reads the default display's metrics once at construction, so later rotation or resizing
        // is not reflected in these fields.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        density = outMetrics.density;
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();

        Logger.LOG(TAG, ">>>>>+++++++density ==" + density);
        Logger.LOG(TAG, ">>>>>+++++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>+++++++deviceHeight ==" + deviceHeight);

    }

    /**
     * 屏幕宽
     */

    private int deviceWidth;

    /**
     * 屏幕高
     */
    private int deviceHeight;
    /**
     * 密度
     */
    private float density;

    @Override
    public int getCount() {
        // A null list yields zero rows instead of throwing.
        if (userExperienceArrayList != null) {
            return userExperienceArrayList.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end return null rather than throwing.
        if (userExperienceArrayList != null && position < userExperienceArrayList.size()) {
            return userExperienceArrayList.get(position);
        } else {
            return null;
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {


        // The row type comes from the entry itself; the fallback from BaseAdapter is 0.
        if (userExperienceArrayList != null && position < userExperienceArrayList.size()) {
            return userExperienceArrayList.get(position).getItemType();
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getViewTypeCount() {
        // Only type 0 has a layout in getView, so a single type is declared.
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int viewType = getItemViewType(position);
        // Unlike the methods above, this reads the list with no null or bounds check, relying on
        // the list view asking only for positions below getCount.
        UserExperience userExperience = userExperienceArrayList.get(position);
        userExperience.getItemType();

        UserExperienceViewHolder userExperienceViewHolder = null;
        LayoutInflater layoutInflater = null;

        // Copied into finals so the click listener below sends this row's values.
        final String _id = userExperience.get_id();
        final String detailExperience = userExperience.getAction();
        final String year = userExperience.getYear();
        final String month = userExperience.getMonth();
        final String day = userExperience.getDay();

        // Rows of any other type are returned as received, without being inflated or bound.
        if (viewType == 0) {

            // A fresh row is inflated and its child views looked up once, then cached in the
            // view's tag so recycled rows skip the findViewById calls.
            if (convertView == null) {

                layoutInflater = LayoutInflater.from(context);
                convertView = layoutInflater.inflate(R.layout.main_activity_modify_profile_new_user_experience_item, null);

                userExperienceViewHolder = new UserExperienceViewHolder();

                userExperienceViewHolder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.root_view);
                userExperienceViewHolder.idolDataTimeYearTextView = (TextView) convertView.findViewById(R.id.tv_idol_data_time_year);
                userExperienceViewHolder.idolDataTimeMonthDayTextView = (TextView) convertView.findViewById(R.id.tv_idol_data_time_month_day);
                userExperienceViewHolder.idolDataExperienceDetailTextView = (TextView) convertView.findViewById(R.id.tv_idol_data_experience_detail);

                convertView.setTag(userExperienceViewHolder);

            } else {

                userExperienceViewHolder = (UserExperienceViewHolder) convertView.getTag();

            }


            // The listener is replaced on every bind, so a recycled row broadcasts the entry it
            // now shows rather than the one it was first built for.
            userExperienceViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");

                    Intent intent = new Intent();
                    // Receivers must register for exactly this action string and read the extras
                    // under these keys.
                    intent.setAction("modify_profile_show_experience_data");
                    Bundle data = new Bundle();
                    data.putString("_id", _id);
                    data.putString("detailExperience", detailExperience);
                    data.putString("year", year);
                    data.putString("month", month);
                    data.putString("day", day);

                    intent.putExtras(data);
                    context.sendBroadcast(intent);

                }
            });


            // The year always gets the 年 suffix, even when it is null or empty.
            userExperienceViewHolder.idolDataTimeYearTextView.setText(userExperience.getYear() + "年");
            userExperienceViewHolder.idolDataExperienceDetailTextView.setText(userExperience.getAction());

            // Both month and day set, e.g. month "3" and day "15", gives "3月15日"; month "3" with
            // an empty or null day gives "3月"; any entry with no month hides the field, even if a
            // day is set.
            if (userExperience.getMonth() != null && !userExperience.getMonth().equalsIgnoreCase("")
                    && userExperience.getDay() != null && !userExperience.getDay().equalsIgnoreCase("")) {
                userExperienceViewHolder.idolDataTimeMonthDayTextView.setText(userExperience.getMonth() + "月" + userExperience.getDay() + "日");
                userExperienceViewHolder.idolDataTimeMonthDayTextView.setVisibility(View.VISIBLE);
            } else if (userExperience.getMonth() != null && !userExperience.getMonth().equalsIgnoreCase("")
                    && (userExperience.getDay() == null || (userExperience.getDay() != null && userExperience.getDay().equalsIgnoreCase("")))) {
                userExperienceViewHolder.idolDataTimeMonthDayTextView.setText(userExperience.getMonth() + "月");
                userExperienceViewHolder.idolDataTimeMonthDayTextView.setVisibility(View.VISIBLE);
            } else {

                // INVISIBLE keeps the field's space in the layout, so rows line up whether or not
                // a date is shown.
                userExperienceViewHolder.idolDataTimeMonthDayTextView.setVisibility(View.INVISIBLE);
            }
        }


        return convertView;
    }

    /**
     * Holds the child views of one inflated row so they are looked up once per row view, not on
     * every bind.
     */
    class UserExperienceViewHolder {

        RelativeLayout rootViewRelativeLayout;
        TextView idolDataTimeYearTextView;
        TextView idolDataTimeMonthDayTextView;
        TextView idolDataExperienceDetailTextView;


    }

}
