/*
 * Asks for the recommended list under the get_daren_recommend_list action and sends no parameters
 * of its own, since the class declares no annotated fields. Builder only creates the empty
 * request, and create hands back that instance. The result is decoded into
 * UserMasterFeedRecommendListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl(value = "http://data.starfan.example/api_moblie_idol_userdaren.php?action=")
@RestMethodName(value = "get_daren_recommend_list")
@OptionalSessionKey
public class UserMasterFeedRecommendListRequest extends RestRequestBase<UserMasterFeedRecommendListResponse> {
	
	public static class Builder {

        private UserMasterFeedRecommendListRequest request;

        public Builder() {
            request = new UserMasterFeedRecommendListRequest();
        }

        public UserMasterFeedRecommendListRequest create() {
            return request;
        }

    }
}
