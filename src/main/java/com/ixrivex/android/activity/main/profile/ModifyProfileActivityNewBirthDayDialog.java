/*
 * Shows a birthday picker dialog with year, month and day wheels. onCreate builds the year list
 * from the current year and wires each wheel to write its selection into the year, month and day
 * fields. show then moves the wheels to the values already held in those fields. On confirm, a
 * real date no later than today is passed to setUserBirthDay as "year-month-day", a broadcast goes
 * out and the dialog closes; any other pick only shows an error toast.
 */
package com.ixrivex.android.activity.main.profile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.wheel.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class ModifyProfileActivityNewBirthDayDialog extends AlertDialog {


    private Context context;
    private RelativeLayout birthdayRelativeLayout;
    private TextView birthdayTextView;
    private TextView confirmTextView;
    /**
     * The owning activity. Only the three-argument constructor, used by Builder.create, sets this
     * field and context, and both dismiss and the confirm handler use them.
     */
    private ModifyProfileActivityNew modifyProfileActivityNew;

    /**
     * Instantiates a new modify birthday dialog.
     *
     * @param activity the activity
     * @param context  the context
     * @param theme    the theme
     */
    public ModifyProfileActivityNewBirthDayDialog(ModifyProfileActivityNew activity, Context context, int theme) {
        super(context, theme);
        this.modifyProfileActivityNew = activity;
        this.context = context;
    }

    /**
     * Instantiates a new modify birthday dialog.
     *
     * @param context the context
     */
    public ModifyProfileActivityNewBirthDayDialog(Context context) {
        super(context);
    }

    /**
     * Instantiates a new modify birthday dialog.
     *
     * @param context                  the context
     * @param cancelable               the cancelable
     * @param cancelListener the cancel listener
     */
    public ModifyProfileActivityNewBirthDayDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The builder.
     */
    public static class Builder {

        /**
         * The activity and the context.
         */
        private ModifyProfileActivityNew modifyProfileActivityNew = null;
        private Context context = null;

        /**
         * Instantiates a new builder.
         *
         * @param activity the activity
         * @param context  the context
         */
        public Builder(ModifyProfileActivityNew activity, Context context) {
            this.modifyProfileActivityNew = activity;
            this.context = context;
        }

        /**
         * Creates the dialog.
         *
         * @return the modify birthday dialog
         */
        public ModifyProfileActivityNewBirthDayDialog create() {
            // create only constructs the dialog; its layout and wheels are built on the first
            // show.
            return new ModifyProfileActivityNewBirthDayDialog(modifyProfileActivityNew, context, R.style.dialog);
        }
    }

    /**
     * The year items.
     */
    private ArrayList<String> yearArrayList = new ArrayList<String>();

    /**
     * The Constant YEARS_LEN.
     */
    public static final int YEARS_LEN = 40;


    /**
     * The YEARS.
     */
    public static String[] YEARS;

    /**
     * The wheels show these unpadded strings, and show matches stored values against them exactly,
     * so "05" would not find "5".
     */
    public static final String[] MONTHS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};

    /**
     * The day wheel always lists 31 days. Impossible picks, such as day 30 in month 2, are caught
     * by isRealDate on confirm.
     */
    public static final String[] DAYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
            "11", "12", "13", "14", "15",
            "16", "17", "18", "19", "20",
            "21", "22", "23", "24", "25",
            "26", "27", "28", "29", "30",
            "31"};


    private WheelView wheelYear;
    private WheelView wheelMonth;
    private WheelView wheelDay;


    /**
     * The selected date, held as strings. Setters called before show choose the starting wheel
     * positions, and the wheel listeners overwrite these fields as the user scrolls.
     */
    private String year = "1990";
    private String month = "11";
    private String day = "11";


    /**
     * The Constant TAG.
     */
    private static final String TAG = "ModifyProfileActivityNewBirthDayDialog";


    public String getYear() {
        return year;
    }

    /**
     * To take effect in show, the value must equal a listed item, such as a year inside YEARS.
     */
    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Calendar months are zero-based, hence the minus one. The day is valid if it does not exceed
     * that month's actual length, so month "2" with day "30" fails in any year. Non-numeric
     * strings make parseInt throw.
     */
    private static boolean isRealDate(String year, String month, String day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
        return Integer.parseInt(day) <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }


    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void show() {
        Logger.LOG(this, "=====show====");
        // The first show runs onCreate, which builds YEARS and finds the wheels, so the loops
        // below must come after this call.
        super.show();

        //=====设置默认日期=============

        int yearPos = 0;
        // The last matching index wins. With no match the index stays 0, so a stored year older
        // than the current year minus 40 selects the oldest year listed.
        for (int i = 0; i < YEARS.length; i++) {
            Logger.LOG(TAG, ">>>>>>++++++YEARS[i] ==" + YEARS[i]);
            Logger.LOG(TAG, ">>>>>>++++++year ==" + year);
            if (YEARS[i] != null && year != null) {
                if (YEARS[i].equalsIgnoreCase(year)) {
                    yearPos = i;
                }
            }

        }

        int monthPos = 0;
        for (int i = 0; i < MONTHS.length; i++) {
            Logger.LOG(TAG, ">>>>>>++++++MONTHS[i] ==" + MONTHS[i]);
            Logger.LOG(TAG, ">>>>>>++++++month ==" + month);
            if (MONTHS[i] != null && month != null) {
                if (MONTHS[i].equalsIgnoreCase(month)) {
                    monthPos = i;
                }
            }

        }

        int dayPos = 0;
        for (int i = 0; i < DAYS.length; i++) {
            Logger.LOG(TAG, ">>>>>>++++++DAYS[i] ==" + DAYS[i]);
            Logger.LOG(TAG, ">>>>>>++++++day ==" + day);
            if (DAYS[i] != null && day != null) {
                if (DAYS[i].equalsIgnoreCase(day)) {
                    dayPos = i;
                }
            }

        }


        Logger.LOG(TAG, ">>>>>>++++++yearIndex ==" + yearPos);
        Logger.LOG(TAG, ">>>>>>++++++monthIndex ==" + monthPos);
        Logger.LOG(TAG, ">>>>>>++++++dayIndex ==" + dayPos);

        wheelYear.setSeletion(yearPos);
        wheelMonth.setSeletion(monthPos);
        wheelDay.setSeletion(dayPos);

        // The fields are reset to what the wheels now display, so an unmatched value is replaced
        // by the first item rather than kept.
        year = YEARS[yearPos];
        month = MONTHS[monthPos];
        day = DAYS[dayPos];

    }

    @Override
    public void dismiss() {
        Logger.LOG(this, "=====dismiss====");

        // This also runs on cancel, because Dialog.cancel ends in dismiss, so back presses and
        // outside touches also hide the activity's transparent background.
        modifyProfileActivityNew.setTransparentBgVisibility(View.INVISIBLE);

        super.dismiss();
    }

    @Override
    protected void onStart() {
        Logger.LOG(this, "=====onStart====");
        super.onStart();
    }

    @Override
    protected void onStop() {
        Logger.LOG(this, "=====onStop====");
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and touches outside the window close the dialog without saving.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.main_activity_modify_profile_new_dialog_birthday);
        birthdayTextView = (TextView) findViewById(R.id.tv_birthday);
        birthdayRelativeLayout = (RelativeLayout) findViewById(R.id.rl_birthday);
        wheelYear = (WheelView) findViewById(R.id.wheel_year);
        wheelMonth = (WheelView) findViewById(R.id.wheel_month);
        wheelDay = (WheelView) findViewById(R.id.wheel_day);
        confirmTextView = (TextView) findViewById(R.id.tv_confirm);



        long currentTimeMillis = new Date().getTime();
        // The formatted strings are parsed as numbers and treated as the current year, month and
        // day; a non-numeric result would make parseLong throw.
        String currentYear = StringUtil.longToDateFormater9(currentTimeMillis);
        String currentMonth = StringUtil.longToDateFormater10(currentTimeMillis);
        String currentDay = StringUtil.longToDateFormater26(currentTimeMillis);

        long currentYearLon = Long.parseLong(currentYear);
        long currentMonthLon = Long.parseLong(currentMonth);
        long currentDayLon = Long.parseLong(currentDay);


        Logger.LOG(TAG, ">>>>>>++++++currentYearLon ==" + currentYearLon);
        Logger.LOG(TAG, ">>>>>>++++++currentMonthLon ==" + currentMonthLon);
        Logger.LOG(TAG, ">>>>>>++++++currentDayLon ==" + currentDayLon);

        int yearLen = YEARS_LEN;
        // i runs from 40 down to 0, so the list is ascending: the current year minus 40 comes
        // first and the current year last, 41 entries in all.
        for (int i = yearLen; i >= 0; i--) {
            yearArrayList.add("" + (currentYearLon - i));
        }
        YEARS = yearArrayList.toArray(new String[yearArrayList.size()]);
        Logger.LOG(TAG, ">>>>>>++++++year length ==" + YEARS.length);

        int offset = 1;
        wheelYear.setOffset(offset);
        wheelYear.setItems(Arrays.asList(YEARS));
        // Index 20 is the current year minus 20, and index 10 on the month and day wheels is "11".
        // show replaces all three positions right after onCreate.
        wheelYear.setSeletion(YEARS_LEN / 2);
        wheelYear.setOnWheelViewListener(new WheelView.OnWheelViewListener() {

            @Override
            public void onSelected(int selectedIndex, String item) {
                Logger.LOG(TAG, ">>>>>>++++++wheelYear selectedIndex==" + selectedIndex + ", item==" + item);
                // The listeners keep the fields in step with the wheels; confirm reads only the
                // fields.
                year = item;
            }

        });

        wheelMonth.setOffset(offset);
        wheelMonth.setItems(Arrays.asList(MONTHS));
        wheelMonth.setSeletion(10);
        wheelMonth.setOnWheelViewListener(new WheelView.OnWheelViewListener() {

            @Override
            public void onSelected(int selectedIndex, String item) {
                Logger.LOG(TAG, ">>>>>>++++++wheelMonth selectedIndex==" + selectedIndex + ", item==" + item);
                month = item;
            }

        });


        wheelDay.setOffset(offset);
        wheelDay.setItems(Arrays.asList(DAYS));
        wheelDay.setSeletion(10);
        wheelDay.setOnWheelViewListener(new WheelView.OnWheelViewListener() {

            @Override
            public void onSelected(int selectedIndex, String item) {
                Logger.LOG(TAG, ">>>>>>++++++wheelDay selectedIndex==" + selectedIndex + ", item==" + item);
                day = item;
            }

        });


        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Logger.LOG(TAG, ">>>>>>++++++confirmTextView onClick>>>>>>");


                // The current date is read again at click time, so a dialog left open across
                // midnight compares against the new day.
                long currentTimeMillis = new Date().getTime();
                String currentYear = StringUtil.longToDateFormater9(currentTimeMillis);
                String currentMonth = StringUtil.longToDateFormater10(currentTimeMillis);
                String currentDay = StringUtil.longToDateFormater26(currentTimeMillis);

                long currentYearLon = Long.parseLong(currentYear);
                long currentMonthLon = Long.parseLong(currentMonth);
                long currentDayLon = Long.parseLong(currentDay);


                Logger.LOG(TAG, ">>>>>>++++++currentYearLon ==" + currentYearLon);
                Logger.LOG(TAG, ">>>>>>++++++currentMonthLon ==" + currentMonthLon);
                Logger.LOG(TAG, ">>>>>>++++++currentDayLon ==" + currentDayLon);
                // Checked first, so an impossible day, such as 31 in a 30-day month, is refused
                // before the range checks.
                if (!isRealDate(year, month, day)) {
                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_modify_profile_user_idol_time_error));
                    return;
                }
                // Year, month and day are compared as numbers, from largest unit down. Any year
                // before the current one is accepted for any real date.
                if (Long.parseLong(year) < currentYearLon) {
                    Logger.LOG(TAG, ">>>>>>++++++year <= currentYearLon++++++");

                    // The parts are joined as picked, without zero padding: month "3" and day "7"
                    // give "year-3-7".
                    String birthDay = year + "-" + month + "-" + day;

                    Logger.LOG(TAG, ">>>>>>++++++year ==" + year);
                    Logger.LOG(TAG, ">>>>>>++++++month ==" + month);
                    Logger.LOG(TAG, ">>>>>>++++++day ==" + day);
                    Logger.LOG(TAG, ">>>>>>++++++birthDay ==" + birthDay);

                    // The three accepting branches are identical apart from their log lines.
                    UserParamSharedPreference.getInstance().setUserBirthDay(context, birthDay);

                    Intent intent = new Intent();
                    intent.setAction("modify_profile_update_personal_data");
                    // The intent carries no extras, so receivers for this action must read the new
                    // birthday from the preference written above.
                    context.sendBroadcast(intent);
                    dismiss();

                } else if (Long.parseLong(year) == currentYearLon) {

                    Logger.LOG(TAG, ">>>>>>++++++year == currentYearLon++++++");

                    // Same year: an earlier month passes, the same month passes when the day is
                    // not after today, and a later month fails.
                    if (Long.parseLong(month) < currentMonthLon) {

                        Logger.LOG(TAG, ">>>>>>++++++month ＜ currentMonthLon++++++");

                        //时间选择正确

                        String birthDay = year + "-" + month + "-" + day;

                        Logger.LOG(TAG, ">>>>>>++++++year ==" + year);
                        Logger.LOG(TAG, ">>>>>>++++++month ==" + month);
                        Logger.LOG(TAG, ">>>>>>++++++day ==" + day);
                        Logger.LOG(TAG, ">>>>>>++++++birthDay ==" + birthDay);

                        UserParamSharedPreference.getInstance().setUserBirthDay(context, birthDay);

                        Intent intent = new Intent();
                        intent.setAction("modify_profile_update_personal_data");
                        context.sendBroadcast(intent);
                        dismiss();

                    } else if (Long.parseLong(month) == currentMonthLon) {
                        Logger.LOG(TAG, ">>>>>>++++++month == currentMonthLon++++++");


                        // Today itself is accepted, since the test is less-than-or-equal.
                        if (Long.parseLong(day) <= currentDayLon) {

                            Logger.LOG(TAG, ">>>>>>++++++day <= currentDayLon++++++");

                            //时间选择正确

                            String birthDay = year + "-" + month + "-" + day;

                            Logger.LOG(TAG, ">>>>>>++++++year ==" + year);
                            Logger.LOG(TAG, ">>>>>>++++++month ==" + month);
                            Logger.LOG(TAG, ">>>>>>++++++day ==" + day);
                            Logger.LOG(TAG, ">>>>>>++++++birthDay ==" + birthDay);

                            UserParamSharedPreference.getInstance().setUserBirthDay(context, birthDay);

                            Intent intent = new Intent();
                            intent.setAction("modify_profile_update_personal_data");
                            context.sendBroadcast(intent);
                            dismiss();

                        } else {
                            //本月的天数不可选择
                            //弹吐丝，时间选择大于今天
                            Logger.LOG(TAG, ">>>>>>++++++day == error++++++");
                            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_modify_profile_user_idol_time_error));
                        }
                    } else {
                        //month错误
                        //弹吐丝，时间选择大于今天
                        Logger.LOG(TAG, ">>>>>>++++++month error++++++");
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_modify_profile_user_idol_time_error));
                    }
                } else {
                    //year错误
                    //弹吐丝，时间选择大于今天
                    Logger.LOG(TAG, ">>>>>>++++++year >currentYearLon++++++");
                    // Every rejection shows the same toast and keeps the dialog open, so the user
                    // can pick again.
                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_modify_profile_user_idol_time_error));
                }
            }
        });
    }




	
}
