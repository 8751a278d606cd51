/*
 * Describes the request for a star's fan-club image list. It is sent with method name
 * get_image_list against the base URL in @RestHttpBaseUrl, with starid and page as required
 * parameters and the session key optional. Callers fill it through Builder and hand create() to
 * the request layer, which is typed to return StarPlanPhotoFanclubListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * 行程-图鉴-粉团- 列表
 */
@OptionalSessionKey
@RestHttpBaseUrl("http://data.fanapp.example/api_moblie_idol_fanclub.php?action=")
@RestMethodName("get_image_list")
public class StarPlanPhotoFanclubListRequest extends RestRequestBase<StarPlanPhotoFanclubListResponse> {
	/**
	 * 星人ID
	 */
    @RequiredParam(value = "starid")
    public int starid;
    /**
     * 页数(从1开始)
     */
    @RequiredParam(value = "page")
    public int page;

    /**
     * Builds the request in its constructor. create() then returns that same instance, so calling
     * create() twice gives the same object.
     */
    public static class Builder {
        private StarPlanPhotoFanclubListRequest request;

        public Builder(String sessionKey, String sessionSecret,
                String sessionId,int getType, int page) {
            request = new StarPlanPhotoFanclubListRequest();
            // The getType argument is stored as starid; page is counted from 1.
            request.starid = getType;
            request.page = page;
        }

        public StarPlanPhotoFanclubListRequest create() {
            return request;
        }
    }
}
