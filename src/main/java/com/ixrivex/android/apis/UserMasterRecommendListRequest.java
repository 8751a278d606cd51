/*
 * Requests one page of the list under the get_daren_list action, with page and count as required
 * parameters and sort as an optional one. The USER_DAREN_TYPE constants are the values meant for
 * sort. Builder sets all three fields, and create then returns the instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl(value = "http://data.starfan.example/api_moblie_idol_userdaren.php?action=")
@RestMethodName(value = "get_daren_list")
@OptionalSessionKey
public class UserMasterRecommendListRequest extends RestRequestBase<UserMasterRecommendListResponse> {
	
	/**
	 * 最新的达人
	 */
	public static final String USER_DAREN_TYPE_LATEST = null;
	
	/**
	 * 热门达人
	 */
	public static final String USER_DAREN_TYPE_HOT = "hot";
	
	/**
	 * 推荐达人
	 */
	public static final String USER_DAREN_TYPE_RECOM = "recom";
	
	
	@RequiredParam(value = "page")
	public int page;
	
	@RequiredParam(value = "count")
	public int count;
	
	/**
	 * Takes one of the USER_DAREN_TYPE values. Choosing USER_DAREN_TYPE_LATEST leaves sort null,
	 * because that constant is null, whereas the hot and recom constants put those strings here.
	 */
	@OptionalParam(value = "sort")
	public String sort;
	
	public static class Builder {

        private UserMasterRecommendListRequest request;

        public Builder(int page, int count, String sort) {
            request = new UserMasterRecommendListRequest();
            request.page = page;
            request.count = count;
            request.sort = sort;
        }

        public UserMasterRecommendListRequest create() {
            return request;
        }

    }
}
