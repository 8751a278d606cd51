/*
 * Shows a dialog that edits one dated experience entry. It has a text field, three wheel pickers
 * for year, month and day, a delete button and a confirm button. The caller sets _id, the detail
 * text and the date strings through the setters, then calls show(); show() builds the dialog
 * through onCreate and moves the wheels and text field to those values. Wheel picks overwrite the
 * year, month and day fields. Confirm checks the text length and that the date is not after today,
 * then broadcasts a UserExperience. Delete broadcasts only the _id. Both buttons then dismiss,
 * which hides the owning activity's transparent background.
 */
package com.ixrivex.android.activity.main.profile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.UserExperience;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.wheel.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class ModifyProfileActivityNewExperienceEditDialog extends android.app.AlertDialog {
	private final static String TAG = "ModifyProfileActivityNewExperienceEditDialog";
	/**
	 * Only the three-argument constructor sets this and context; the Builder uses that
	 * constructor. dismiss() relies on this field.
	 */
	private ModifyProfileActivityNew modifyProfileActivityNew;
	private Context context;
	
	private EditText experienceDetailEditText;
	private ScrollView scrollView;
	private WheelView wheelYear;
	private WheelView wheelMonth;
	private WheelView wheelDay;
	private TextView confirmTextView;
	private TextView confirmDeleteTextView;
	
	/**
	 * Identifies the entry being edited and goes unchanged into both the delete and the modify
	 * broadcasts.
	 */
	private String _id;
	private String detailExperience;
	/**
	 * Static and public, so every instance shares it. Each onCreate replaces it with YEARS_LEN + 1
	 * year strings built from the current year.
	 */
	public static String[] YEARS;
	private ArrayList<String> yearArrayList = new ArrayList<String>();
	/**
	 * Preset value matched against YEARS in show(). If the string is not in the list, the year
	 * wheel falls back to index 0, the oldest year.
	 */
	private String year = "2008";
	/**
	 * Index 0 is a placeholder entry and the rest are "1" to "12". Confirm treats the placeholder
	 * as an unknown month, and parses every other entry with Long.parseLong.
	 */
	public static final String[] MONTHS = new String[]{"忘记了","1","2","3","4","5","6","7","8","9","10","11","12"};
	private String month;
	/**
	 * Same layout as MONTHS: a placeholder at index 0, then "1" to "31". No check ties the day to
	 * the chosen month's length.
	 */
	public static final String[] DAYS = new String[]{"忘记了","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25","26","27","28","29","30","31"};
	private String day;
	
	/**
	 * The year list covers the current year and the 40 before it, so it holds 41 entries.
	 */
	public static final int YEARS_LEN =40 ;
	
	
	/**
	 * The theme id goes to AlertDialog. The activity reference is kept so dismiss() can reset its
	 * background.
	 */
	public ModifyProfileActivityNewExperienceEditDialog(ModifyProfileActivityNew modifyProfileActivityNew,Context context, int theme) {
		super(context, theme);
		this.modifyProfileActivityNew = modifyProfileActivityNew;
		this.context = context;
	}
	
	/**
	 * This constructor and the one-argument form leave modifyProfileActivityNew and context
	 * unassigned.
	 */
	public ModifyProfileActivityNewExperienceEditDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public ModifyProfileActivityNewExperienceEditDialog(Context context) {
		super(context);
	}

	

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getDetailExperience() {
		return detailExperience;
	}



	public void setDetailExperience(String detailExperience) {
		this.detailExperience = detailExperience;
	}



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
	
	@Override
	public void show() {
		Logger.LOG(this, "=====show====");
		super.show();
		
		// Each loop keeps the last case-insensitive match. It stays at 0 when the field is null or
		// unmatched, so a null month or day selects the placeholder entry.
		int yearIndex = 0;
		for (int i = 0; i < YEARS.length; i++) {
			if(YEARS[i]!=null&&year!=null&&YEARS[i].equalsIgnoreCase(year)){
				yearIndex = i;
			}
		}
		
		int monthIndex = 0;
		for (int i = 0; i < MONTHS.length; i++) {
			if(MONTHS[i]!=null&&month!=null&&MONTHS[i].equalsIgnoreCase(month)){
				monthIndex = i;
			}
		}
		
		int dayIndex = 0;
		for (int i = 0; i < DAYS.length; i++) {
			if(DAYS[i]!=null&&day!=null&&DAYS[i].equalsIgnoreCase(day)){
				dayIndex = i;
			}
		}
		
		Logger.LOG(TAG, ">>>>>>++++++yearIndex =="+yearIndex);
		Logger.LOG(TAG, ">>>>>>++++++monthIndex =="+monthIndex);
		Logger.LOG(TAG, ">>>>>>++++++dayIndex =="+dayIndex);
		
		wheelYear.setSeletion(yearIndex);
		wheelMonth.setSeletion(monthIndex);
		wheelDay.setSeletion(dayIndex);
		
		// Puts the preset text into the field. This runs the space-stripping watcher installed in
		// onCreate.
		experienceDetailEditText.setText(detailExperience);
		
		
	}
	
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
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Back and outside taps close the dialog through the normal cancel path.
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);
		
		setContentView(R.layout.main_activity_modify_profile_new_dialog_experience_edit);

		
		experienceDetailEditText = (EditText) findViewById(R.id.edt_experience_detail);
		scrollView = (ScrollView) findViewById(R.id.scrollview);
		wheelYear = (WheelView) findViewById(R.id.wheel_year);
		wheelMonth = (WheelView) findViewById(R.id.wheel_month);
		wheelDay = (WheelView) findViewById(R.id.wheel_day);


		confirmDeleteTextView = (TextView) findViewById(R.id.tv_confirm_delete);
		confirmTextView = (TextView) findViewById(R.id.tv_confirm);
		
		
		/***************************ScrollView及WheelView监听**************************/
		
		scrollView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				wheelYear.requestDisallowInterceptTouchEvent(false);
				wheelMonth.requestDisallowInterceptTouchEvent(false);
				wheelDay.requestDisallowInterceptTouchEvent(false);
				return false;
			}
		});
		
		// While a wheel is touched, the ScrollView is told not to intercept, so vertical drags
		// spin the wheel instead of scrolling the page. The same pattern repeats for the month and
		// day wheels.
		wheelYear.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				scrollView.requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
		
		wheelMonth.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				scrollView.requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
		
		wheelDay.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				scrollView.requestDisallowInterceptTouchEvent(true);
				return false;
			}
			
		});
		
		experienceDetailEditText.addTextChangedListener(new TextWatcher() {  
		    public void onTextChanged(CharSequence s, int start, int before,  
		            int count) { 
		    	
		    	
		    }  
		    @Override  
		    public void beforeTextChanged(CharSequence s, int start, int count,  
		            int after) {  
		  
		    }  
		  
		    @Override  
		    public void afterTextChanged(Editable s) {
		    	try {
		    		String editable = s.toString();
		    		// remove the first space found and tell the user blanks are not allowed
			    	boolean hasSpace = false;
			    	for (int i = 0; i < editable.length(); i++) {
			    		char[] mySpace = editable.substring(i).toCharArray();
				        for (int k = 0; k < mySpace.length; k++) {
						
						if (mySpace[k] == ' ') {
							hasSpace = true;
						}else{
							hasSpace = false;
						}
						
						if(hasSpace==true){
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_modify_profile_blank_tip));
							s.delete(k, k+1);
							break;
						}
					}
			    		
				        if(hasSpace==true){
			    		   break;
			    	    }
					}
			    	
		    		
				} catch (Exception e) {
					Logger.LOG(TAG, e.toString());
					return;
				}
		        
		    }  
		    
		});
		
		
		/***************************ScrollView及WheelView监听**************************/
		
		
		
		long currentTime = new Date().getTime();
		
		// The current time is formatted into three strings and parsed to longs. The year value
		// anchors the YEARS list, and Long.parseLong throws if a string is not numeric.
		String currentYear = StringUtil.longToDateFormater9(currentTime);
		String currentMonth = StringUtil.longToDateFormater10(currentTime);
		String currentDay = StringUtil.longToDateFormater26(currentTime);
		
		long currentYearLon = Long.parseLong(currentYear);
		long currentMonthLon = Long.parseLong(currentMonth);
		long currentDayLon = Long.parseLong(currentDay);
		
		Logger.LOG(TAG, ">>>>>>++++++currentYearLon =="+currentYearLon);
		Logger.LOG(TAG, ">>>>>>++++++currentMonthLon =="+currentMonthLon);
		Logger.LOG(TAG, ">>>>>>++++++currentDayLon =="+currentDayLon);
		
		// Counts i down from 40 to 0, so the list runs from the current year minus 40 up to the
		// current year, oldest first.
		for(int i=YEARS_LEN;i>=0;i--){
			yearArrayList.add((currentYearLon-i)+"");
		}
		YEARS = yearArrayList.toArray(new String[yearArrayList.size()]); 
		Logger.LOG(TAG, ">>>>>>++++++year length =="+YEARS.length);
		wheelYear.setOffset(1);
		wheelYear.setItems(Arrays.asList(YEARS));
		// Index 38 of YEARS holds the year two before the current one. show() then replaces this
		// with the preset year.
		wheelYear.setSeletion(YEARS_LEN-2);
		wheelYear.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			
			@Override
			public void onSelected(int selectedIndex, String item) {
				Logger.LOG(TAG, ">>>>>>++++++wheelYear selectedIndex==" + selectedIndex + ", item==" + item);
				// Each wheel listener writes its pick straight into the field that confirm reads.
				// A pick therefore takes effect even if the dialog is later closed without
				// confirming.
				year = item;
			}
		});
		
		wheelMonth.setOffset(1);
		wheelMonth.setItems(Arrays.asList(MONTHS));
		wheelMonth.setSeletion(0);
		wheelMonth.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			
			@Override
			public void onSelected(int selectedIndex, String item) {
				Logger.LOG(TAG, ">>>>>>++++++wheelMonth selectedIndex==" + selectedIndex + ", item==" + item);
				month = item;
			}
		});
		
		wheelDay.setOffset(1);
		wheelDay.setItems(Arrays.asList(DAYS));
		wheelDay.setSeletion(0);
		wheelDay.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			
			@Override
			public void onSelected(int selectedIndex, String item) {
				Logger.LOG(TAG, ">>>>>>++++++wheelDay selectedIndex==" + selectedIndex + ", item==" + item);
				day = item;
			}
		});
		
		
		// Removal is signalled by a broadcast carrying only the _id. Whatever receives it does the
		// actual removal.
		confirmDeleteTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++confirmDeleteTextView onClick>>>>>>");
				Intent intent = new Intent();
				intent.setAction("modify_profile_remove_experience_data");
				Bundle bundle = new Bundle();
				bundle.putString("_id", _id);
				intent.putExtras(bundle);
				context.sendBroadcast(intent);
				
				dismiss();
			}
			
		});
		
		confirmTextView.setOnClickListener(new View.OnClickListener() {
	
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++confirmTextView onClick>>>>>>");
				
				String detailExperience = experienceDetailEditText.getText().toString();
				if(detailExperience!=null&&!detailExperience.equalsIgnoreCase("")){
					
					Logger.LOG(TAG, ">>>>>>++++++detailExperience !=null>>>>>>");
					// Accepts 4 to 25 characters inclusive. For example, "abc" (3) is rejected and
					// "abcd" (4) passes.
					if(detailExperience.length()<4||detailExperience.length()>25){
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_modify_profile_user_experience_detail_length));
						return;
					}
					
					long currentTime = new Date().getTime();
					String currentYear = StringUtil.longToDateFormater9(currentTime);
					String currentMonth = StringUtil.longToDateFormater10(currentTime);
					String currentDay = StringUtil.longToDateFormater26(currentTime);
					
					
					long currentYearLon = Long.parseLong(currentYear);
					long currentMonthLon = Long.parseLong(currentMonth);
					long currentDayLon = Long.parseLong(currentDay);
					
					Logger.LOG(TAG, ">>>>>>++++++currentYearLon =="+currentYearLon);
					Logger.LOG(TAG, ">>>>>>++++++currentMonthLon =="+currentMonthLon);
					Logger.LOG(TAG, ">>>>>>++++++currentDayLon =="+currentDayLon);
					
					// year always comes from a YEARS entry or a setter. A non-numeric preset would
					// make this parse throw.
					long yearLon = Long.parseLong(year);
					// Any earlier year is accepted whatever the month and day, so day 31 of month
					// 2 passes here.
					if(yearLon<currentYearLon){
						Logger.LOG(TAG, ">>>>>>++++++year <= currentYearLon++++++");
						
						Intent intent = new Intent();
						intent.setAction("modify_profile_modify_experience_data");
						
				        UserExperience userExperience = new UserExperience();
				        userExperience.set_id(_id);
				        userExperience.setAction(detailExperience);
				        
				        
				        // Converting the placeholder to null also overwrites the month and day
				        // fields. A later show() therefore selects the placeholder, because no
				        // entry matches null.
				        if(month==null||month.equalsIgnoreCase("忘记了")){
				        	month = null;
				        }
				        
				    	if(day==null||day.equalsIgnoreCase("忘记了")){
				        	day = null;
				        }
				    	
				    	
				        userExperience.setYear(year);
				        userExperience.setMonth(month);
				        userExperience.setDay(day);
				        Logger.LOG(TAG, ">>>>>>++++++userExperience =="+userExperience);
				        Bundle bundle = new Bundle();
				        bundle.putParcelable("userExperience", userExperience);    
				        intent.putExtras(bundle);
				        context.sendBroadcast(intent);
						
				        dismiss();
					}else if(yearLon==currentYearLon){
						Logger.LOG(TAG, ">>>>>>++++++year == currentYearLon++++++");
						Logger.LOG(TAG, ">>>>>>xxxxxxxxx"+year+"_"+month+"_"+day);

						// An unknown month in the current year is accepted without looking at the
						// day.
						if(month!=null&&month.equalsIgnoreCase("忘记了")){
							Intent intent = new Intent();
							intent.setAction("modify_profile_modify_experience_data");
							
					        UserExperience userExperience = new UserExperience();
					        userExperience.set_id(_id);
					        userExperience.setAction(detailExperience);
					        
					        
					        if(month==null||month.equalsIgnoreCase("忘记了")){
					        	month = null;
					        }
					        
					    	if(day==null||day.equalsIgnoreCase("忘记了")){
					        	day = null;
					        }
					    	
					    	
					        userExperience.setYear(year);
					        userExperience.setMonth(month);
					        userExperience.setDay(day);
					        Logger.LOG(TAG, ">>>>>>++++++userExperience =="+userExperience);
					        Bundle bundle = new Bundle();
					        bundle.putParcelable("userExperience", userExperience);    
					        intent.putExtras(bundle);
					        context.sendBroadcast(intent);
							
					        dismiss();
					        
						}else if(month!=null&&Long.parseLong(month)<currentMonthLon){
							Logger.LOG(TAG, ">>>>>>++++++month ＜ currentMonthLon++++++");
							
							Intent intent = new Intent();
							intent.setAction("modify_profile_modify_experience_data");
							
					        UserExperience userExperience = new UserExperience();
					        userExperience.set_id(_id);
					        userExperience.setAction(detailExperience);
					        
					        
					        if(month==null||month.equalsIgnoreCase("忘记了")){
					        	month = null;
					        }
					        
					    	if(day==null||day.equalsIgnoreCase("忘记了")){
					        	day = null;
					        }
					    	
					    	
					        userExperience.setYear(year);
					        userExperience.setMonth(month);
					        userExperience.setDay(day);
					        Logger.LOG(TAG, ">>>>>>++++++userExperience =="+userExperience);
					        Bundle bundle = new Bundle();
					        bundle.putParcelable("userExperience", userExperience);    
					        intent.putExtras(bundle);
					        context.sendBroadcast(intent);
							
					        dismiss();
							
						}else{
							Logger.LOG(TAG, ">>>>>>++++++month == currentMonthLon++++++");
							
							// A month after the current one is rejected with the time-error toast.
							if(month!=null&&Long.parseLong(month)>currentMonthLon){
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_modify_profile_user_idol_time_error));
								return;
							}
							
							// In the current month, or with a null month, a placeholder day is
							// accepted.
							if(day!=null&&day.equalsIgnoreCase("忘记了")){
								Logger.LOG(TAG, ">>>>>>++++++day !=null>>>>>>");
								
								Intent intent = new Intent();
								intent.setAction("modify_profile_modify_experience_data");
								
						        UserExperience userExperience = new UserExperience();
						        userExperience.set_id(_id);
						        userExperience.setAction(detailExperience);
						        
						        
						        if(month==null||month.equalsIgnoreCase("忘记了")){
						        	month = null;
						        }
						        
						    	if(day==null||day.equalsIgnoreCase("忘记了")){
						        	day = null;
						        }
						    	
						    	
						        userExperience.setYear(year);
						        userExperience.setMonth(month);
						        userExperience.setDay(day);
						        Logger.LOG(TAG, ">>>>>>++++++userExperience =="+userExperience);
						        Bundle bundle = new Bundle();
						        bundle.putParcelable("userExperience", userExperience);    
						        intent.putExtras(bundle);
						        context.sendBroadcast(intent);
								
						        dismiss();
						        
							}else if(day!=null&&Long.parseLong(day)<=currentDayLon){
								Logger.LOG(TAG, ">>>>>>++++++day <= currentDayLon++++++");
								
								Intent intent = new Intent();
								intent.setAction("modify_profile_modify_experience_data");
								
						        UserExperience userExperience = new UserExperience();
						        userExperience.set_id(_id);
						        userExperience.setAction(detailExperience);
						        
						        
						        if(month==null||month.equalsIgnoreCase("忘记了")){
						        	month = null;
						        }
						        
						    	if(day==null||day.equalsIgnoreCase("忘记了")){
						        	day = null;
						        }
						    	
						    	
						        userExperience.setYear(year);
						        userExperience.setMonth(month);
						        userExperience.setDay(day);
						        Logger.LOG(TAG, ">>>>>>++++++userExperience =="+userExperience);
						        Bundle bundle = new Bundle();
						        bundle.putParcelable("userExperience", userExperience);    
						        intent.putExtras(bundle);
						        context.sendBroadcast(intent);
								
						        dismiss();
							}else if(day!=null&&Long.parseLong(day)>currentDayLon){
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_modify_profile_user_idol_time_error));
								return;
							}else{
								
								Intent intent = new Intent();
								intent.setAction("modify_profile_modify_experience_data");
								
						        UserExperience userExperience = new UserExperience();
						        userExperience.set_id(_id);
						        userExperience.setAction(detailExperience);
						        
						        
						        if(month==null||month.equalsIgnoreCase("忘记了")){
						        	month = null;
						        }
						        
						    	if(day==null||day.equalsIgnoreCase("忘记了")){
						        	day = null;
						        }
						    	
						    	
						        userExperience.setYear(year);
						        userExperience.setMonth(month);
						        userExperience.setDay(day);
						        Logger.LOG(TAG, ">>>>>>++++++userExperience =="+userExperience);
						        Bundle bundle = new Bundle();
						        bundle.putParcelable("userExperience", userExperience);    
						        intent.putExtras(bundle);
						        context.sendBroadcast(intent);
								
						        dismiss();
								
								
							}
						}
						
					
					}else{//>currentYearLon
						
						Logger.LOG(TAG, ">>>>>>++++++year >currentYearLon++++++");
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_modify_profile_user_idol_time_error));
						return;
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++detailExperience ==null>>>>>>");
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_modify_profile_user_experience_detail_empty));
					return;
				}
				
			}
		});
		
	}
	
	
	/**
	 * 创建
	 */
	public static class Builder {
		
		private ModifyProfileActivityNew modifyProfileActivityNew;
		private Context context;
		
		/**
		 * Holds the activity and context for create().
		 */
		public Builder(ModifyProfileActivityNew modifyProfileActivityNew, Context context) {
			this.modifyProfileActivityNew = modifyProfileActivityNew;
			this.context = context;
		}
		
		/**
		 * Returns a new dialog with the R.style.dialog theme but does not show it. The caller
		 * still sets the fields and calls show().
		 */
		public ModifyProfileActivityNewExperienceEditDialog create() {
			
			ModifyProfileActivityNewExperienceEditDialog modifyProfileActivityNewExperienceEditDialog = new ModifyProfileActivityNewExperienceEditDialog(modifyProfileActivityNew,context, R.style.dialog);
			return modifyProfileActivityNewExperienceEditDialog;
		
		}
	}
	
	
	

}
