/*
 * A modal dialog for adding one profile experience entry: a text description plus a year, month
 * and day chosen on three wheels. onCreate fills the static YEARS array with the current year and
 * the forty years before it, loads the month and day wheels from fixed arrays whose first entry is
 * a placeholder, and adds listeners that copy each wheel's pick into the year, month and day
 * fields. show() reads YEARS and the views that onCreate looks up, and it resets that state each
 * time the dialog opens. On confirm, the text and the chosen date are checked against today, and a
 * valid entry is sent as a broadcast that carries a UserExperience parcelable before the dialog
 * closes.
 */
package com.ixrivex.android.activity.main.profile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.UserExperience;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.wheel.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class ModifyProfileActivityNewExperienceDialog extends AlertDialog{
    private static final String TAG = "ModifyProfileActivityNewExperienceDialog";
    /**
     * Host activity; dismiss() calls it, and only the three-argument constructor (the one Builder
     * uses) sets it.
     */
    private ModifyProfileActivityNew modifyProfileActivityNew;
    /**
     * Used for toasts, string resources and sendBroadcast; it is set only by the three-argument
     * constructor.
     */
    private Context context;
    private EditText experienceDetailEditText;
    private ScrollView scrollView;
    /**year*/
    private WheelView wheelYear;
    /**
     * Years to go back from the current year; the loop in onCreate runs from YEARS_LEN down to 0,
     * so it yields YEARS_LEN + 1 = 41 entries.
     */
    public static final int YEARS_LEN = 40;
    /**
     * Instance buffer that onCreate appends to before copying it into YEARS.
     */
    private ArrayList<String> yearArrayList = new ArrayList<String>();
    /**
     * Selected year as wheel text; show() sets it to the newest year, and the year wheel listener
     * overwrites it.
     */
    private String year;
    /**
     * Static, so every instance shares it, and each onCreate replaces it; entries run oldest
     * first, from current-40 up to current.
     */
    public static String[] YEARS;

    /**month*/
    private WheelView wheelMonth;
    /**
     * Selected month text, either the placeholder first entry of MONTHS or "1".."12"; confirm may
     * set it to null.
     */
    private String month;
    /**
     * Index 0 is a placeholder meaning no month was given; confirm turns it into a null month.
     */
    public static final String[] MONTHS = { "忘记了", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "10", "11", "12"};

    /**day*/
    private WheelView wheelDay;
    /**
     * Selected day text, either the placeholder or "1".."31"; confirm may set it to null, just as
     * it does month.
     */
    private String day;
    /**
     * Same placeholder rule as MONTHS; days run 1..31 for every month, whatever the month's real
     * length.
     */
    public static final String[] DAYS = { "忘记了", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "10", "11", "12", "13", "14", "15",  "16", "17", "18", "19", "20",
            "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31"};

    /**confirm*/
    private TextView confirmTextView;

    public ModifyProfileActivityNewExperienceDialog(Context context) {
        super(context);
    }

    public ModifyProfileActivityNewExperienceDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The only constructor that stores the host activity and context, which the click, toast and
     * dismiss code all use.
     */
    public ModifyProfileActivityNewExperienceDialog(ModifyProfileActivityNew modifyProfileActivityNew, Context context, int themeResId) {
        super(context, themeResId);
        this.modifyProfileActivityNew = modifyProfileActivityNew;
        this.context = context;
    }

    /**
     * One handler per dialog; each message it receives reaches doHandlerStuff.
     */
    myHandler handler = new myHandler(this);

    /**
     * Passes the dialog to WeakReferenceHandler and gets it back in handleMessage, where it
     * forwards the message.
     */
    private static class myHandler extends WeakReferenceHandler<ModifyProfileActivityNewExperienceDialog>{

        public myHandler(ModifyProfileActivityNewExperienceDialog reference){
            super(reference);
        }
        @Override
        public void handleMessage(ModifyProfileActivityNewExperienceDialog reference,
                                     Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Only logs that a message arrived; it does not read msg.
     */
    public void doHandlerStuff(Message msg){
        Logger.LOG(TAG, ">>>>++++++doHandlerStuff>>>>");
    }

    /**
     * Builds the dialog with the activity, the context and the R.style.dialog theme through the
     * three-argument constructor.
     */
    public static class Builder {
        private ModifyProfileActivityNew modifyProfileActivityNew;
        private Context context;

        public Builder(ModifyProfileActivityNew modifyProfileActivityNew, Context context) {
            this.modifyProfileActivityNew = modifyProfileActivityNew;
            this.context = context;
        }
        public ModifyProfileActivityNewExperienceDialog create() {
            return new ModifyProfileActivityNewExperienceDialog(modifyProfileActivityNew,
                    context,
                    R.style.dialog);
        }

    }

    /**
     * Holds the raw wheel text, or null once confirm has swapped out the placeholder.
     */
    public String getYear() {
        return year;
    }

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


    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    /**
     * super.show() runs first because, on the first show, the dialog creates itself, which runs
     * onCreate and sets up YEARS and the wheel views used below.
     */
    @Override
    public void show() {

        Logger.LOG(this, "=====show====");
        super.show();

        // Resets the picks so each opening starts on the newest year and placeholder month and
        // day, and clears any nulls left by an earlier confirm.
        year = YEARS[YEARS.length - 1];
        month = "忘记了";
        day = "忘记了";

        Logger.LOG(this, "=====year==" + year);

        // Passes YEARS.length, the same value onCreate uses, to put the year wheel at its end.
        wheelYear.setSeletion(YEARS.length);
        wheelMonth.setSeletion(0);
        wheelDay.setSeletion(0);

        // Clears the text left from the last entry; the space-removing watcher still fires but
        // finds nothing.
        experienceDetailEditText.setText("");
    }

    /**
     * Sets the host's transparent background to View.INVISIBLE before the dialog closes; the
     * confirm paths reach this as well.
     */
    @Override
    public void dismiss() {
        Logger.LOG(this, "=====dismiss====");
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

    /**
     * Builds the views once per dialog; everything below needs the views found through
     * setContentView's layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back-press and touches outside the dialog both cancel it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        /**R.layout.main_activity_modify_profile_new_dialog_experience*/
        setContentView(R.layout.main_activity_modify_profile_new_dialog_experience);


        /**experienceDetail*/
        experienceDetailEditText = (EditText) findViewById(R.id.edt_experience_detail);
        /**scrollView*/
        scrollView = (ScrollView)findViewById(R.id.scrollview);
        /**year*/
        wheelYear = (WheelView)findViewById(R.id.wheel_year);
        /**month*/
        wheelMonth = (WheelView)findViewById(R.id.wheel_month);
        /**day*/
        wheelDay = (WheelView)findViewById(R.id.wheel_day);
        /**confirm*/
        confirmTextView = (TextView)findViewById(R.id.tv_confirm);

        /**scrollView*/
        scrollView.setOnTouchListener(new View.OnTouchListener() {

            // A touch on the scroll view lets ancestors intercept again, undoing a wheel's
            // request; returning false leaves normal scrolling in place.
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                wheelYear.requestDisallowInterceptTouchEvent(false);
                wheelMonth.requestDisallowInterceptTouchEvent(false);
                wheelDay.requestDisallowInterceptTouchEvent(false);

                return false;
            }
        });
        /**wheelYear*/
        wheelYear.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A touch on a wheel asks, through the scroll view, that touch interception be
                // disallowed, so the scroll view does not take the wheel's vertical drag;
                // returning false keeps the wheel's own handling.
                scrollView.requestDisallowInterceptTouchEvent(true);

                return false;
            }
        });
        /**wheelMonth*/
        wheelMonth.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                scrollView.requestDisallowInterceptTouchEvent(true);

                return false;
            }
        });
        /**wheelDay*/
        wheelDay.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                scrollView.requestDisallowInterceptTouchEvent(true);

                return false;
            }
        });
        /**TextWatcher:experienceDetail*/
        experienceDetailEditText.addTextChangedListener(new TextWatcher(){

            // Deletes a space as soon as one appears and shows a tip. Deleting from the Editable
            // here calls this method again, so a pasted run of spaces is removed one space per
            // pass until none remain.
            @Override
            public void afterTextChanged(Editable editable) {

                // removes the first space found and shows a tip
                try{
                    // Snapshot taken before any delete; the loops read this copy, not the live
                    // Editable.
                    String temp=editable.toString();
                    boolean isBlank = false;
                    // On the first pass (i = 0) the substring is the whole text, so the inner loop
                    // finds the first space anywhere; later passes run only when there is no space
                    // at all.
                    for(int i = 0; i < temp.length(); i ++){
                        String temp_1 = temp.substring(i);
                        char[] temp_2 = temp_1.toCharArray();
                        for(int j = 0; j < temp_2.length; j ++){
                            // isBlank is reset on each character, so it is true only at the space
                            // being handled.
                            if( temp_2[j] == ' '){
                                isBlank = true;
                            }else{
                                isBlank = false;
                            }
                            if(isBlank){
                                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_modify_profile_blank_tip));
                                // j indexes the whole text here, because a delete happens only on
                                // the i = 0 pass; for example, with "ab c", j = 2 and the delete
                                // removes index 2.
                                editable.delete( j , j+1);
                                break;
                            }
                        }
                        if(isBlank){
                            break;
                        }
                    }
                }catch(Exception e){
                    // Any exception while editing is logged and the text is left as it is.
                    Logger.LOG(TAG,e.toString());
                }

            }

            @Override
            public void beforeTextChanged(CharSequence charsequence, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charsequence, int start,
                                      int before, int count) {
            }
        });


        // Today's date in parts; StringUtil's formatters return strings that are parsed as
        // numbers, and only the year is used here, to build the list.
        Date dateTimeNow = new Date();
        long nowTime = dateTimeNow.getTime();
        String currentYear = StringUtil.longToDateFormater9(nowTime);
        String currentMonth = StringUtil.longToDateFormater10(nowTime);
        String currentDay = StringUtil.longToDateFormater26(nowTime);
        long currentYearLon = Long.parseLong(currentYear);
        long currentMonthLon = Long.parseLong(currentMonth);
        long currentDayLon = Long.parseLong(currentDay);
        Logger.LOG(TAG, ">>>>>>++++++currentYearLon ==" + currentYearLon);
        Logger.LOG(TAG, ">>>>>>++++++currentMonthLon ==" + currentMonthLon);
        Logger.LOG(TAG, ">>>>>>++++++currentDayLon ==" + currentDayLon);
        // The loop counts down so the list runs oldest to newest: i = 40 gives current-40, and i =
        // 0 gives the current year as the last entry.
        for(int i =  YEARS_LEN; i >= 0 ; i--){
            long yearTemp = currentYearLon - i;
            yearArrayList.add("" +yearTemp);
        }
        // YEARS is the static array that show() later reads to pick the default year.
        YEARS = yearArrayList.toArray(new String[yearArrayList.size()]);
        Logger.LOG(TAG, ">>>>>>++++++year length ==" + YEARS.length);

        // All three wheels get the same offset and start at the same places that show() sets
        // again: year at the end, month and day at the placeholder.
        wheelYear.setOffset(1);
        wheelYear.setItems(Arrays.asList(YEARS));
        wheelYear.setSeletion(YEARS.length);

        wheelYear.setOnWheelViewListener(new WheelView.OnWheelViewListener()
        {
            @Override
            public void onSelected(int selectedIndex, String item)
            {
                Logger.LOG(TAG, ">>>>>>++++++wheelYear selectedIndex=="+selectedIndex+ ", item=="+item);
                // The year field changes only here and in show(); with no scroll, it stays the
                // newest year.
                year = item;
            }
        });

        wheelMonth.setOffset(1);
        wheelMonth.setItems(Arrays.asList(MONTHS));
        wheelMonth.setSeletion(0);

        wheelMonth.setOnWheelViewListener(new WheelView.OnWheelViewListener()
        {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Logger.LOG(TAG, ">>>>>>++++++wheelMonth selectedIndex=="+selectedIndex+ ", item=="+item);
                // Stores the wheel text as it is, placeholder included; confirm turns the
                // placeholder into null.
                month = item;
            }
        });

        wheelDay.setOffset(1);
        wheelDay.setItems(Arrays.asList(DAYS));
        wheelDay.setSeletion(0);

        wheelDay.setOnWheelViewListener(new WheelView.OnWheelViewListener()
        {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Logger.LOG(TAG, ">>>>>>++++++wheelDay selectedIndex=="+selectedIndex+ ", item=="+item);
                // Same as month: the text is stored and the placeholder becomes null only on
                // confirm.
                day = item;
            }
        });

        confirmTextView.setOnClickListener(new View.OnClickListener() {

            // Checks the text first, then the date against today, and broadcasts the entry only if
            // the date is not in the future; each rejection shows a toast and leaves the dialog
            // open.
            @Override
            public void onClick(View v) {

                Logger.LOG(TAG, ">>>>>>++++++confirmTextView onClick>>>>>>");

                String detailExperience = experienceDetailEditText.getText().toString();
                // The text comes from toString(), so an empty box is the empty-string case.
                if(detailExperience == null || detailExperience.equalsIgnoreCase("")){
                    Logger.LOG(TAG, ">>>>>>++++++detailExperience ==null>>>>>>");
                    UIHelper.ToastMessage(context, context.getResources()
                            .getString(R.string.idol_modify_profile_user_experience_detail_empty));
                    return;
                }

                // The description must be 4 to 25 characters; 3 or 26 characters are rejected.
                if(detailExperience.length() < 4 || detailExperience.length() > 25){
                    UIHelper.ToastMessage(context, context.getResources()
                            .getString(R.string.idol_modify_profile_user_experience_detail_length));
                    return;
                }

                // Today is read again at click time, so a dialog left open past midnight compares
                // against the new date.
                Date dateTimeNow = new Date();
                long nowTime = dateTimeNow.getTime();
                String currentYear = StringUtil.longToDateFormater9(nowTime);
                String currentMonth = StringUtil.longToDateFormater10(nowTime);
                String currentDay = StringUtil.longToDateFormater26(nowTime);
                long currentYearLon = Long.parseLong(currentYear);
                long currentMonthLon = Long.parseLong(currentMonth);
                long currentDayLon = Long.parseLong(currentDay);
                Logger.LOG(TAG, ">>>>>>++++++currentYearLon ==" + currentYearLon);
                Logger.LOG(TAG, ">>>>>>++++++currentMonthLon ==" + currentMonthLon);
                Logger.LOG(TAG, ">>>>>>++++++currentDayLon ==" + currentDayLon);

                /**year,month,day,current.*/
                if(Long.parseLong(year) < currentYearLon){
                    // An earlier year is accepted whatever the month and day, even with day 31 for
                    // any month.
                    Logger.LOG(TAG, ">>>>>>++++++year <= currentYearLon++++++");

                    // Every accepted branch builds the same broadcast: action
                    // "modify_profile_add_experience_data", a UserExperience under key
                    // "userExperience", an id from RandomNumUtil.random7(), and null for a
                    // placeholder month or day.
                    Intent intent = new Intent();
                    intent.setAction("modify_profile_add_experience_data");
                    UserExperience userExperience = new UserExperience();
                    userExperience.set_id(RandomNumUtil.random7());
                    userExperience.setAction(detailExperience);
                    // This writes null into the field itself, not a copy; show() puts the
                    // placeholder back the next time the dialog opens.
                    if(month != null && month.equalsIgnoreCase("忘记了")){
                        month = null;
                    }
                    if(day != null && day.equalsIgnoreCase("忘记了")){
                        day = null;
                    }
                    userExperience.setYear(year);
                    userExperience.setMonth(month);
                    userExperience.setDay(day);
                    Logger.LOG(TAG, ">>>>>>++++++userExperience ==" + userExperience);
                    Bundle userBuddleData = new Bundle();
                    userBuddleData.putParcelable("userExperience", userExperience);
                    intent.putExtras(userBuddleData);
                    // The broadcast goes out before dismiss, so the receiver gets the entry even
                    // though the dialog closes right after.
                    context.sendBroadcast(intent);
                    /**dismiss*/
                    ModifyProfileActivityNewExperienceDialog.this.dismiss();

                }else if(Long.parseLong(year) == currentYearLon){
                    // In the current year the month decides: placeholder month or an earlier month
                    // is accepted, the current month goes on to the day check, and a later month
                    // falls through to the error.
                    Logger.LOG(TAG, ">>>>>>++++++year == currentYearLon++++++");
                    // The placeholder must be caught here, before any Long.parseLong(month) below,
                    // which would fail on its text.
                    if(month != null && month.equalsIgnoreCase("忘记了")){
                        Intent intent = new Intent();
                        intent.setAction("modify_profile_add_experience_data");
                        UserExperience userExperience = new UserExperience();
                        userExperience.set_id(RandomNumUtil.random7());
                        userExperience.setAction(detailExperience);
                        if(month != null && month.equalsIgnoreCase("忘记了")){
                            month = null;
                        }
                        if(day != null && day.equalsIgnoreCase("忘记了")){
                            day = null;
                        }
                        userExperience.setYear(year);
                        userExperience.setMonth(month);
                        userExperience.setDay(day);
                        Logger.LOG(TAG, ">>>>>>++++++userExperience ==" + userExperience);
                        Bundle userBuddleData = new Bundle();
                        userBuddleData.putParcelable("userExperience", userExperience);
                        intent.putExtras(userBuddleData);
                        context.sendBroadcast(intent);
                        /**dismiss*/
                        ModifyProfileActivityNewExperienceDialog.this.dismiss();

                    }else if(month != null && Long.parseLong(month) < currentMonthLon){
                        // For example, if this is month 5, then "3" is accepted here and "7"
                        // reaches the final else.
                        Logger.LOG(TAG, ">>>>>>++++++month ＜ currentMonthLon++++++");

                        Intent intent = new Intent();
                        intent.setAction("modify_profile_add_experience_data");
                        UserExperience userExperience = new UserExperience();
                        userExperience.set_id(RandomNumUtil.random7());
                        userExperience.setAction(detailExperience);
                        if(month != null && month.equalsIgnoreCase("忘记了")){
                            month = null;
                        }
                        if(day != null && day.equalsIgnoreCase("忘记了")){
                            day = null;
                        }
                        userExperience.setYear(year);
                        userExperience.setMonth(month);
                        userExperience.setDay(day);
                        Logger.LOG(TAG, ">>>>>>++++++userExperience ==" + userExperience);
                        Bundle userBuddleData = new Bundle();
                        userBuddleData.putParcelable("userExperience", userExperience);
                        intent.putExtras(userBuddleData);
                        context.sendBroadcast(intent);
                        /**dismiss*/
                        ModifyProfileActivityNewExperienceDialog.this.dismiss();

                    }else if( month != null && Long.parseLong(month) == currentMonthLon){
                        // Same month: a placeholder day or a day up to today's is accepted.
                        Logger.LOG(TAG, ">>>>>>++++++month == currentMonthLon++++++");

                        // The placeholder is checked before Long.parseLong(day) for the same
                        // parsing reason as the month check.
                        if(day != null && day.equalsIgnoreCase("忘记了")){
                            Logger.LOG(TAG, ">>>>>>++++++day !=null>>>>>>");
                            Intent intent = new Intent();
                            intent.setAction("modify_profile_add_experience_data");
                            UserExperience userExperience = new UserExperience();
                            userExperience.set_id(RandomNumUtil.random7());
                            userExperience.setAction(detailExperience);
                            if(month != null && month.equalsIgnoreCase("忘记了")){
                                month = null;
                            }
                            if(day != null && day.equalsIgnoreCase("忘记了")){
                                day = null;
                            }
                            userExperience.setYear(year);
                            userExperience.setMonth(month);
                            userExperience.setDay(day);
                            Logger.LOG(TAG, ">>>>>>++++++userExperience ==" + userExperience);
                            Bundle userBuddleData = new Bundle();
                            userBuddleData.putParcelable("userExperience", userExperience);
                            intent.putExtras(userBuddleData);
                            context.sendBroadcast(intent);
                            /**dismiss*/
                            ModifyProfileActivityNewExperienceDialog.this.dismiss();

                        }else if(day != null && Long.parseLong(day) <= currentDayLon){
                            // The comparison is inclusive: if today is the 10th, then "10" passes
                            // and "12" is rejected.
                            Logger.LOG(TAG, ">>>>>>++++++day <= currentDayLon++++++");

                            Intent intent = new Intent();
                            intent.setAction("modify_profile_add_experience_data");

                            UserExperience userExperience = new UserExperience();
                            userExperience.set_id(RandomNumUtil.random7());
                            userExperience.setAction(detailExperience);
                            if(month != null && month.equalsIgnoreCase("忘记了")){
                                month = null;
                            }
                            if(day != null && day.equalsIgnoreCase("忘记了")){
                                day = null;
                            }
                            userExperience.setYear(year);
                            userExperience.setMonth(month);
                            userExperience.setDay(day);
                            Logger.LOG(TAG, ">>>>>>++++++userExperience ==" + userExperience);
                            Bundle userBuddleData = new Bundle();
                            userBuddleData.putParcelable("userExperience", userExperience);
                            intent.putExtras(userBuddleData);
                            context.sendBroadcast(intent);
                            /**dismiss*/
                            ModifyProfileActivityNewExperienceDialog.this.dismiss();

                        }else{
                            // A day after today in the current month and year shows the time-error
                            // toast.
                            Logger.LOG(TAG, ">>>>>>++++++day == error++++++");
                            UIHelper.ToastMessage(context, context.getResources()
                                    .getString(R.string.idol_modify_profile_user_idol_time_error));
                        }

                    }else{
                        // A month after the current one in the current year ends up here.
                        Logger.LOG(TAG, ">>>>>>++++++month error++++++");
                        UIHelper.ToastMessage(context, context.getResources()
                                .getString(R.string.idol_modify_profile_user_idol_time_error));
                    }

                }else{
                    // A year after the current year cannot come from YEARS, whose last entry is
                    // the current year, but the check still rejects it.
                    Logger.LOG(TAG, ">>>>>>++++++year >currentYearLon++++++");
                    UIHelper.ToastMessage(context, context.getResources()
                            .getString(R.string.idol_modify_profile_user_idol_time_error));
                }

            }
        });

    }

}
