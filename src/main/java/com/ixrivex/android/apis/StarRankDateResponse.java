/*
 * Holds the date choices for the star rank as a reply, split into a list of month entries and a
 * list of week entries.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarRankMonthDate;
import com.ixrivex.android.apis.bean.StarRankWeekDate;
import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.List;

/**
 * 
 * 饭团星榜
 * 
 */
public class StarRankDateResponse extends ResponseBase {

	public List<StarRankMonthDate> month;
	
	public List<StarRankWeekDate> week;
	
}
