/*
 * Request that turns one feature of a live session on or off. It is sent as
 * close_user_live_feature with HTTP GET to its own base URL and answered with a NormalResponse.
 * All three parameters, id, close and feature, are required: close takes ACTION_OPEN (0) or
 * ACTION_CLOSE (1), and feature takes TYPE_IMAGE or TYPE_VOICE.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("close_user_live_feature")
@RestHttpMethod("get")
@OptionalSessionKey
@RestHttpBaseUrl("http://update.paylive.idol001.com/api_moblie_idol_pay_live.php?action=")
public class IdolCloseLiveFeatureRequest
    extends RestRequestBase<NormalResponse>
{
    /**
     * Values for close: 0 opens the feature and 1 closes it.
     */
    public static final int ACTION_OPEN = 0;
    public static final int ACTION_CLOSE = 1;
    
    public static final String TYPE_IMAGE = "close_image";
    public static final String TYPE_VOICE = "close_voice";

    @RequiredParam("id")
    public String id;
    @RequiredParam("close")
    public int close;
    @RequiredParam("feature")
    public String feature;

    public static class Builder
    {
        private IdolCloseLiveFeatureRequest request = new IdolCloseLiveFeatureRequest();
        /**
         * @param id 直播ID
         * @param close 关闭或开启标志
         * @param feature 图片或者语音TAG,“close_image”或者“close_voice”
         */
        public Builder(String channelid, String platform, String imei, String id, int close, String feature)
        {
            request.id = id;
            request.close = close;
            request.feature = feature;
        }

        public IdolCloseLiveFeatureRequest create()
        {
            return request;
        }
    }

}
