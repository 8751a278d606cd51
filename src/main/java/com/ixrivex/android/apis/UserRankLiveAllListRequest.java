/*
 * Requests a page of the list under the get_pay_live_author_diamond_list action, sending userid,
 * page and count as optional parameters. Builder copies those three values, and create returns the
 * same instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl(value = "http://data.starfan.example/api_moblie_idol.php?action=")
@RestMethodName(value = "get_pay_live_author_diamond_list")
@OptionalSessionKey
public class UserRankLiveAllListRequest extends RestRequestBase<UserRankLiveAllListResponse> {
	
	@OptionalParam(value="userid")
    public String userid;
	
	/**
	 * page and count are primitive ints, so they default to 0 when the request is filled without
	 * Builder.
	 */
	@OptionalParam(value="page")
	public int page;
	
	@OptionalParam(value="count")
	public int count;
	
	public static class Builder {

        private UserRankLiveAllListRequest request;

        public Builder(String imei, String mac, String channelId, String userid, int page, int count) {
            request = new UserRankLiveAllListRequest();
            request.userid = userid;
            request.page = page;
            request.count = count;
        }

        public UserRankLiveAllListRequest create() {
            return request;
        }

    }
}
