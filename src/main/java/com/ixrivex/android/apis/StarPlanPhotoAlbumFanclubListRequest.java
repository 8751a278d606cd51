/*
 * Describes the request for one page of images from a fan club album, chosen by starid and lid.
 * Page size (count) and offset are optional. The Builder copies its last five arguments into the
 * request. The appkey, appsecret and session arguments are accepted but not stored.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * Besides the method name, this request sets its own base URL, whose query string ends with
 * action=, where the sibling requests give only a method name.
 */
@OptionalSessionKey
@RestHttpBaseUrl("http://data.idol001.com/api_moblie_idol_fanclub.php?action=")
@RestMethodName("get_image_list_single")
public class StarPlanPhotoAlbumFanclubListRequest extends RestRequestBase<StarPlanPhotoAlbumFanclubListResponse> {

	@RequiredParam("starid")
	public int starid; // 偶像ID

	@RequiredParam("lid")
	public String lid; // 获取粉团推荐专辑的id

	@RequiredParam("page")
	public int page; // 页码

	/**
	 * Optional, but as an int it is never null: when the caller passes nothing meaningful, it
	 * holds 0 unless the Builder sets it.
	 */
	@OptionalParam("count")
	public int count; // 每页的条数
	
	@OptionalParam("offset")
	public String offset; // 偏移 (下载历史数据为负数，按时间倒序排序，下载当前最新数据，请留空)

	public static class Builder {
		private StarPlanPhotoAlbumFanclubListRequest request = new StarPlanPhotoAlbumFanclubListRequest();

		public Builder(String appkey, String appsecret, String session,
				int starid,
				String lid,
				int page,
				int count,
				String offset) {
			this.request.starid = starid;
			this.request.lid = lid;
			this.request.page = page;
			this.request.count = count;
			this.request.offset = offset;
		}

		/**
		 * Returns the one request held by this Builder, so repeated calls share the same object.
		 */
		public StarPlanPhotoAlbumFanclubListRequest create() {
			return this.request;
		}
	}
}
