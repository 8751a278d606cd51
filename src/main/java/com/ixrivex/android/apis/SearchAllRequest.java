/*
 * Describes the combined search call. Class annotations give the base URL, the action name joined
 * to it, and that a session key is optional. The annotated fields become query parameters. The
 * nested Builder fills the fields, and create hands back the finished request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://search.starapp.example/search_v5.php?action=") 
@OptionalSessionKey
@RestMethodName("search_all")
public class SearchAllRequest extends RestRequestBase<SearchAllResponse> {

    /**
     * Sent as the required q parameter, holding the search text.
     */
    @RequiredParam("q")
    public String key;

    /**
     * Optional ut parameter; the four-argument Builder leaves it null.
     */
    @OptionalParam("ut")
    public String ut;


    public static class Builder {

        private SearchAllRequest request;

        /**
         * Of these arguments only key reaches the request.
         */
        public Builder(String token, String sessionId, String id, String key) {
            request = new SearchAllRequest();
            request.key = key;
        }

        public Builder(String token, String sessionId, String id, String key, String ut) {
            request = new SearchAllRequest();
            request.key = key;
            request.ut = ut;
        }

        /**
         * Returns the one instance built in the constructor, not a copy.
         */
        public SearchAllRequest create() {
            return request;
        }

    }
}
