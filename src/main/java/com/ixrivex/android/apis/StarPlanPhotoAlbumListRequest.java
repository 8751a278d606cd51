/*
 * Describes the request for one page of images in an album, chosen by tjid and starid, with an
 * optional offset. The Builder copies tjid, starid, page and offset into a single request, and its
 * create method returns that same object on every call.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("star_tuji_image_list")
public class StarPlanPhotoAlbumListRequest extends RestRequestBase<StarPlanPhotoAlbumListResponse> {

	@RequiredParam("tjid")
	public String tjid; // 偶像图集ID
	
	@RequiredParam("starid")
	public int starid; // 偶像ID
	
	@RequiredParam("page")
	public int page; // 页码
	
	@OptionalParam("offset")
	public String offset; // 偏移 (下载历史数据为负数，按时间倒序排序，下载当前最新数据，请留空)
	
	public static class Builder {
		private StarPlanPhotoAlbumListRequest request = new StarPlanPhotoAlbumListRequest();
		
		/**
		 * The appkey, appsecret and session arguments are accepted for a uniform Builder signature
		 * but are not stored in the request.
		 */
		public Builder(String appkey, String appsecret, String session, 
				String tjid,
				int starid,
				int page,
				String offset) {
			this.request.tjid = tjid;
			this.request.starid = starid;
			this.request.page = page;
			this.request.offset = offset;
		}
		
		public StarPlanPhotoAlbumListRequest create() {
			return this.request;
		}
	}
}
