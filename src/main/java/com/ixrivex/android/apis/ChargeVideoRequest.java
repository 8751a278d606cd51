/*
 * Describes a POST to the charge_video action of the video endpoint with two optional parameters,
 * vid and text. The Builder copies its two positional Strings into a new request, and create
 * returns that same instance. Neither step checks for null.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://update.fanapp.example/api_moblie_idol_video.php?action=")
@RestHttpMethod("post")
@RestMethodName("charge_video")
@OptionalSessionKey
public class ChargeVideoRequest extends RestRequestBase<ChargeVideoResponse> {
    @OptionalParam(value = "vid")
    public String vid;

    @OptionalParam(value = "text")
    public String text;

    public static class Builder {
        private ChargeVideoRequest request;

        /**
         * Both arguments are Strings, so keep vid first and text second; a swap would compile
         * unnoticed.
         */
        public Builder(
                String vid,
                String text) {
            request = new ChargeVideoRequest();
            request.vid = vid;
            request.text = text;
        }

        public ChargeVideoRequest create() {
            return request;
        }
    }
}
