/*
 * Holds the banner list for the star rank page. Gson fills the lunbotu field from the JSON key of
 * the same name, as SerializedName states.
 */
package com.ixrivex.android.apis;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.apis.bean.StarRankBanner;
import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.List;

/**
 * 
 * 饭团星榜banner
 * 
 */
public class StarRankBannerResponse extends ResponseBase {

	@SerializedName("lunbotu")
	public List<StarRankBanner> lunbotu;

}
