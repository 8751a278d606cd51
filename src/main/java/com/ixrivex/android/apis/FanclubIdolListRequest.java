/*
 * Fetches a fixed static JSON list of stars for the fan club and declares no parameter fields.
 * Every built request therefore carries no data of its own, and create() returns the Builder's
 * single instance, typed to FanclubIdolListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFull;

@RestHttpStaticUrlFull("http://static.idol001.com/index/star_info_list_fanclub.json")
@OptionalSessionKey
public class FanclubIdolListRequest extends RestRequestBase<FanclubIdolListResponse> {

    public static class Builder {
        private FanclubIdolListRequest request = new FanclubIdolListRequest();

        public Builder(String idolid) {
        }

        public FanclubIdolListRequest create() {
            return request;
        }
    }
}
