/*
 * Describes a request for the news classification list that carries no parameters. It is tagged
 * with a full static URL to a JSON file instead of a method name, and the nested Builder only
 * creates the empty request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFull;

@OptionalSessionKey
@RestHttpStaticUrlFull("http://a.app.example/api_mobile/news_type.json")
public class StarPlanEditNewsClassificationListRequest 
                                extends RestRequestBase<StarPlanEditNewsClassificationListResponse> {

    public static class Builder {
        // The concrete request to be built
        private StarPlanEditNewsClassificationListRequest request = new StarPlanEditNewsClassificationListRequest();

        public Builder(String session,String udid, String grant) {
            super();
        }

        /**
         * Returns the same parameterless instance on every call.
         */
        public StarPlanEditNewsClassificationListRequest create() {
            return request;
        }

    }
}
