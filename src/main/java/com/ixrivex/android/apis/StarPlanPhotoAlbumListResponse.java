/*
 * The JSON layer fills one page of album images along with allcount, and the response also carries
 * a name for the plan and one for the star.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarPlanPhotoAlbum;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 偶像图集列表
 */
public class StarPlanPhotoAlbumListResponse extends ResponseBase {

	private static final long serialVersionUID = 1L;

	/**
	 * xc_name and star_name carry no JsonProperty annotation, unlike allcount and list, so whether
	 * they get filled depends on how the JSON layer treats unannotated public fields.
	 */
	public String xc_name; // 行程名称
	
	public String star_name; // 偶像名称
	
	@JsonProperty("allcount")
	public int allcount; // 上传次数
	
	@JsonProperty("list")
	public StarPlanPhotoAlbum[] list; // 数据列表
	
}
