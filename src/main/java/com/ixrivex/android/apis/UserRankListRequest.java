/*
 * Requests a page of a ranking under the get_rank_list action; unlike the other requests here, it
 * declares a method name but no base URL annotation. type selects the ranking and takes one of the
 * USER_RANK_LIST_TYPE values. starid, page, count and offset narrow the result, and all five are
 * optional parameters.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName(value = "get_rank_list")
@OptionalSessionKey
public class UserRankListRequest extends RestRequestBase<UserRankListResponse> {
	
	public static final String USER_RANK_LIST_TYPE_EDITOR = "editor";
	public static final String USER_RANK_LIST_TYPE_LEVEL = "level";
	public static final String USER_RANK_LIST_TYPE_VIP = "vip";
	
	@OptionalParam(value = "type")
	public String type;
	
	@OptionalParam(value = "starid")
	public String starid;
	
	@OptionalParam(value = "page")
	public int page;
	
	@OptionalParam(value = "count")
	public int count;

	/**
	 * offset is a String, unlike the int page and count, so it is passed through exactly as the
	 * caller gives it.
	 */
	@OptionalParam(value = "offset")
	public String offset;
	
	public static class Builder {

        private UserRankListRequest request;

        public Builder(String imei, String mac, String serviceMeid, String type, String starid, int page, int count, String offset) {
            request = new UserRankListRequest();
            request.type = type;
            request.starid = starid;
            request.page = page;
            request.count = count;
            request.offset = offset;
        }

        public UserRankListRequest create() {
            return request;
        }

    }
}
