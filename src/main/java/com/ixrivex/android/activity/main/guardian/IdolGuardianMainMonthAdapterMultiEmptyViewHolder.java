/*
 * Holder for a blank calendar cell. It draws no day text and only shows or hides its root view
 * from register_before, and its tap handler does nothing.
 */
package com.ixrivex.android.activity.main.guardian;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.guardian.bean.IdolCalendarDay;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolder;

public class IdolGuardianMainMonthAdapterMultiEmptyViewHolder extends BaseItemViewHolder<IdolCalendarDay> {
	
	private View view;
    private IdolCalendarDay data;
    private OnItemClickListener<IdolCalendarDay> mListener;
	
    public IdolGuardianMainMonthAdapterMultiEmptyViewHolder(ViewGroup parent, int layout) {
        super(parent, layout);
        
        view = (RelativeLayout) itemView.findViewById(R.id.rl_root_view);
        
        // Setting even an empty listener makes the cell clickable, so a tap on it produces no
        // visible effect.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        
    }
    
    @Override
    public void setData(IdolCalendarDay data) {
        this.data = data;
        Logs.i("data=="+this.data);
        if(view!=null){
    		// register_before == 1 hides the root with INVISIBLE, so the blank still fills its
    		// grid slot. A null day leaves the root visible.
    		if(this.data != null && this.data.getRegister_before() == 1){
    			view.setVisibility(View.INVISIBLE);
    		}
    		else{
    			view.setVisibility(View.VISIBLE);
    		}
    	}
       
    }
    
    

    public void setPartData(IdolCalendarDay data){
    	// Stores the day only; visibility stays as the last setData left it.
    	this.data = data;
    }

    

    @Override
    public void itemClick(OnItemClickListener<IdolCalendarDay> listener) {
        mListener = listener;
    	
    }
}
