/*
 * Requests a page of the play history under the get_television_history action, sending imei, mac,
 * channelId, page, count and vn, all marked optional. Builder copies each argument into the
 * matching field, and create then returns the same instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl(value = "http://data.starfan.example/api_moblie_idol_television.php?action=")
@RestMethodName(value = "get_television_history")
@OptionalSessionKey
public class UserPlayRecordListRequest extends RestRequestBase<UserPlayRecordListResponse> {
	
	@OptionalParam(value="imei")
	public String imei;
	
	@OptionalParam(value="mac")
	public String mac;
	
	@OptionalParam(value="channelId")
	public String channelId;
	
	/**
	 * 显示第几页
	 */
	@OptionalParam(value = "page")
	public int page;
	
	/**
	 * 显示单页记录数
	 */
	@OptionalParam(value = "count")
	public int count;
	
	@OptionalParam(value="vn")
	public int vn;
	
	public static class Builder {

        private UserPlayRecordListRequest request;

        /**
         * The argument order is channelId, imei, mac, unlike the field order imei, mac, channelId.
         * All three are Strings, so a caller who follows field order swaps them without a compile
         * error.
         */
        public Builder(String channelId, String imei, String mac, int page, int count, int vn) {
            request = new UserPlayRecordListRequest();
            request.channelId = channelId;
            request.imei = imei;
            request.mac = mac;
            request.page = page;
            request.count = count;
            request.vn = vn;
        }

        public UserPlayRecordListRequest create() {
            return request;
        }

    }
}
