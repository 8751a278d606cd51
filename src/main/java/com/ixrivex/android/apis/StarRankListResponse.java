/*
 * Holds one star rank listing reply: the ranked entries, the start and end of the covered period
 * as long values, the previous champion, a single StarRank entry and share data.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarRank;
import com.ixrivex.android.apis.bean.StarRankShare;
import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.List;

/**
 * 
 * 饭团星榜列表
 * 
 */
public class StarRankListResponse extends ResponseBase {

	public List<StarRank> list;
	
	public long beginDate;
	
	public long endDate;
	
	public StarRank lastRankChampion;
	
	public StarRank starRank;
	
	public StarRankShare share;
	
}
