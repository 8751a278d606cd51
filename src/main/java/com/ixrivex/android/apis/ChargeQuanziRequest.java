/*
 * Describes a POST to the "charge" action of the quanzi endpoint, sending qzid, type, contentid
 * and text as optional parameters. The Builder copies its four positional arguments into a fresh
 * request, and create returns it unchanged. ChargeRequest uses the same action name "charge"
 * against a different base URL, so the two are not interchangeable.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://update.fanapp.example/api_moblie_idol_userquanzi.php?action=")
@RestHttpMethod("post")
@RestMethodName("charge")
@OptionalSessionKey
public class ChargeQuanziRequest extends RestRequestBase<ChargeQuanziResponse> {
    @OptionalParam(value = "qzid")
    public String qzid;

    @OptionalParam(value = "type")
    public String type;

    @OptionalParam(value = "contentid")
    public String contentid;

    @OptionalParam(value = "text")
    public String text;

    public static class Builder {
        private ChargeQuanziRequest request;

        /**
         * The arguments are all Strings and are matched only by position, so call sites must keep
         * the order qzid, type, contentid, text.
         */
        public Builder(
                String qzid,
                String type,
                String contentid,
                String text) {
            request = new ChargeQuanziRequest();
            request.qzid = qzid;
            request.type = type;
            request.contentid = contentid;
            request.text = text;

        }

        public ChargeQuanziRequest create() {
            return request;
        }
    }
}
