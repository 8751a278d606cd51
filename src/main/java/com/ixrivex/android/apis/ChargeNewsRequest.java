/*
 * Describes a POST to the news_charge action of the quanzi endpoint. Each annotated public field
 * is sent under the name given in its annotation. Every field is optional, so nulls are accepted.
 * Builder takes the five values by position and copies them straight in, and create hands back
 * that same instance.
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
@RestMethodName("news_charge")
@OptionalSessionKey
public class ChargeNewsRequest extends RestRequestBase<ChargeNewsResponse> {
    @OptionalParam(value = "type")
    public String type;

    @OptionalParam(value = "star_id")
    public String star_id;

    @OptionalParam(value = "newsid")
    public String newsid;

    @OptionalParam(value = "contentid")
    public String contentid;

    @OptionalParam(value = "text")
    public String text;

    public static class Builder {
        private ChargeNewsRequest request;

        /**
         * All five parameters are Strings, so swapping two arguments still compiles; keep the
         * order type, star_id, newsid, contentid, text.
         */
        public Builder(
                String type,
                String star_id,
                String newsid,
                String contentid,
                String text) {
            request = new ChargeNewsRequest();
            request.type = type;
            request.star_id = star_id;
            request.newsid = newsid;
            request.contentid = contentid;
            request.text = text;
        }

        public ChargeNewsRequest create() {
            return request;
        }
    }
}
