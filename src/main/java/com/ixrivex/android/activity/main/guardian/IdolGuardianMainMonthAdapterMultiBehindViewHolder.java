/*
 * Holder for a calendar cell that shows the day number and hides its root view for days marked
 * register_before == 1. Any tap shows a fixed tip toast instead of reporting the click. It also
 * offers before, which compares a yyyy-MM-dd day string with a numeric timestamp string.
 */
package com.ixrivex.android.activity.main.guardian;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.guardian.bean.IdolCalendarDay;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolder;

import java.text.ParseException;

public class IdolGuardianMainMonthAdapterMultiBehindViewHolder extends BaseItemViewHolder<IdolCalendarDay> {
	
	private View view;
    private TextView day;
    private IdolCalendarDay data;
    private OnItemClickListener<IdolCalendarDay> mListener;
	
    public IdolGuardianMainMonthAdapterMultiBehindViewHolder(ViewGroup parent, int layout) {
        super(parent, layout);
        
        // The cast means the layout's rl_root_view must be a RelativeLayout; setData still checks
        // the field for null.
        view = (RelativeLayout) itemView.findViewById(R.id.rl_root_view);
        day = (TextView) itemView.findViewById(R.id.tv_day);
        
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_vip_guardian_day_after_not_supported_tip));
            }
        });
        
    }
    
    @Override
    public void setData(IdolCalendarDay data) {
        this.data = data;
        Logs.i("data=="+this.data);
        // A null day leaves whatever text an earlier bind wrote into this recycled holder.
        if(this.data != null && this.data.getDay() != null){
        	day.setText(this.data.getDay());
        }
        if(view!=null){
    		if(this.data != null && this.data.getRegister_before() == 1){
    			// INVISIBLE rather than GONE, so the cell keeps its slot and the grid columns stay
    			// aligned.
    			view.setVisibility(View.INVISIBLE);
    		}
    		else{
    			view.setVisibility(View.VISIBLE);
    		}
    	}
       
    }
    
    
    /**
     * Returns true when the "yyyy-MM-dd" day lies before the timestamp,
     * false when both format to the same day.
     */
    public boolean before(String timestamp,String dayString){
    	 boolean before = false;
		// Either argument null gives false without parsing.
		if(dayString!=null&&timestamp!=null){
			try {
				// The two values are compared as plain longs, so the timestamp must use the same
				// unit that stringToLong returns. A non-numeric timestamp makes parseLong throw
				// NumberFormatException, which this catch does not handle.
				long daytime =  StringUtil.stringToLong(dayString, "yyyy-MM-dd");
				long timestamptime = Long.parseLong(timestamp);
				String timestampString = StringUtil.longToDateFormater19(timestamptime);
				// When the timestamp formats to exactly the day string, ignoring case, the result
				// stays false.
				if(timestampString!=null&&timestampString.equalsIgnoreCase(dayString)){
					
				}
				else{
					// Otherwise the comparison is strict: a day value of 500 against a timestamp
					// of 1000 gives true, and equal values give false.
					if(daytime<timestamptime){
	    				before = true;
	    			}
				}
				
				
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
		}
		return before;
    }
    
    

    public void setPartData(IdolCalendarDay data){
    	// Stores the day only; the text and visibility from the last setData stay as they were.
    	this.data = data;
    }

    

    @Override
    public void itemClick(OnItemClickListener<IdolCalendarDay> listener) {
        mListener = listener;
    	
    }
}
