/*
 * Fetches one star's info through the star_info_single method and parses the reply straight into a
 * StarInfoListItem rather than a wrapper response. Builder has two constructors, which differ only
 * in whether getqz is set.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("star_info_single")
public class StarInfoSingleRequest extends RestRequestBase<StarInfoListItem> {

	@RequiredParam("starid")
	public int starid;

	/**
	 * 此字段可选，如果传递此字段值为1，则返回值中的qz_array 就会包含值。
	 */
	@OptionalParam("getqz")
	public int getqz;

	public static class Builder {
		private StarInfoSingleRequest starInfoRequest;

		/**
		 * Leaves getqz at the int default of 0. By the field's own note, only 1 asks the server to
		 * fill qz_array.
		 */
		public Builder(String platform, String device_id,
				String versionCode, int starid) {
			starInfoRequest = new StarInfoSingleRequest();
			starInfoRequest.starid = starid;
		}

		/**
		 * Pass 1 as getqz to ask for qz_array; any other value is stored exactly as given.
		 */
		public Builder(String platform, String device_id,
					   String versionCode, int starid, int getqz) {
			starInfoRequest = new StarInfoSingleRequest();
			starInfoRequest.starid = starid;
			starInfoRequest.getqz = getqz;
		}


		public StarInfoSingleRequest create() {
			return starInfoRequest;
		}
	}
}
