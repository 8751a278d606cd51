/*
 * Star works response with public fields: allcount, update_count, a baike_url link, movie,
 * TVDramaProgram and variety lists of one shared response type, and server time.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.apis.IdolMoviesDetailVideoRecommendListResponse;
import com.ixrivex.android.framework.core.base.ResponseBase;

/**
 * 作品
 */

public class IdolWorks extends ResponseBase{
    public int allcount;
    public int update_count;
    public String baike_url;
	public IdolMoviesDetailVideoRecommendListResponse movie;
	public IdolMoviesDetailVideoRecommendListResponse TVDramaProgram;
	public IdolMoviesDetailVideoRecommendListResponse variety;
	public String sys_time;//系统时间
}
