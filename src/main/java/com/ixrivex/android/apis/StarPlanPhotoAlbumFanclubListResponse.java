/*
 * The JSON layer fills one page of fan club album images, together with the allcount value, from
 * the allcount and list keys.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.FanclubMainPhotoItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 偶像图集列表
 */
public class StarPlanPhotoAlbumFanclubListResponse extends ResponseBase {

	private static final long serialVersionUID = 1786394017185883838L;
	

	@JsonProperty("allcount")
	public int allcount; //上传次数
	
	@JsonProperty("list")
	public FanclubMainPhotoItem[] list; // 数据列表
	
}
