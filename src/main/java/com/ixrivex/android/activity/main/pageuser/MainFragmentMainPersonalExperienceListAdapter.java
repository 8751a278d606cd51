/*
 * Shows a person's experience entries as rows with a date label and an action text. The adapter
 * base handles the rows and calls convert once per row. convert builds the date label from year,
 * month and day.
 */
package com.ixrivex.android.activity.main.pageuser;

import android.content.Context;
import android.text.TextUtils;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.UserExperience;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;

import java.util.List;

public class MainFragmentMainPersonalExperienceListAdapter extends BaseAdapterHelper<UserExperience> {

	private final static String TAG = "MainFragmentMainPersonalExperienceListAdapter";

	public MainFragmentMainPersonalExperienceListAdapter(Context mContext, List<UserExperience> listData, int layoutid) {
		super(mContext, listData, layoutid);
	}

	@Override
	public void convert(MyViewHolder viewHolder, UserExperience obj, int position) {

		viewHolder.setText(R.id.tv_publish_time, getData(obj));
		viewHolder.setText(R.id.tv_action, obj.getAction());
	
	}

	/**
	 * The label always starts with the year. For year "2015": month "3" and day "8" give
	 * "2015年3月8日"; month "3" with an empty day gives "2015年3月"; an empty month, or the text
	 * "null", gives "2015年" whatever the day holds.
	 */
	private String getData(UserExperience obj) {
		
		String lastPublishTimeStr = obj.getYear()+ "年";
		if (!TextUtils.isEmpty(obj.getMonth()) && !obj.getMonth().equalsIgnoreCase("null") && !TextUtils.isEmpty(obj.getDay())) {
			lastPublishTimeStr = lastPublishTimeStr+ obj.getMonth() + "月" + obj.getDay() + "日";
		} else if (!TextUtils.isEmpty(obj.getMonth()) && !obj.getMonth().equalsIgnoreCase("null")) {
			if (!TextUtils.isEmpty(obj.getMonth()) && TextUtils.isEmpty(obj.getDay())) {
				lastPublishTimeStr = lastPublishTimeStr+ obj.getMonth() + "月";
			}
		} else {
			lastPublishTimeStr = "" + lastPublishTimeStr;
		}
		
		return lastPublishTimeStr;
	}


}
