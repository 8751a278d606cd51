/*
 * Describes the call that fetches a page of news plan entries for one star, keyed by an int starid
 * together with page and count. The nested Builder has two constructors. One also sets lastSearch
 * and the other leaves it unset. The reply is read into IdolNewsPlanListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_deep_scheme_list")
@RestHttpBaseUrl("http://data.starfan.example/api_moblie_idol.php?action=")
@OptionalSessionKey
public class IdolNewsPlanListRequest extends RestRequestBase<IdolNewsPlanListResponse> {

    @OptionalParam("starid")
    public int    starid;

    @OptionalParam("page")
    public int    page;

    @OptionalParam("count")
    public int    count;
    
    @OptionalParam("lastSearch")
    public String  lastSearch;

    public static class Builder {
        private IdolNewsPlanListRequest mIdolNewsPlanListRequest;

        /**
         * This form leaves lastSearch null, so only starid, page and count are set.
         */
        public Builder(String userid, String usertoken, String gsid, int starid, int page, int count) {
            mIdolNewsPlanListRequest = new IdolNewsPlanListRequest();
            mIdolNewsPlanListRequest.starid = starid;
            mIdolNewsPlanListRequest.page = page;
            mIdolNewsPlanListRequest.count = count;
        }
        
    	/** 设定最后一条请求新闻时间 **/
        public Builder(String userid, String usertoken, String gsid, int starid, int page, int count, String lastSearch) {
            mIdolNewsPlanListRequest = new IdolNewsPlanListRequest();
            mIdolNewsPlanListRequest.starid = starid;
            mIdolNewsPlanListRequest.page = page;
            mIdolNewsPlanListRequest.count = count;
        	
            // This is the only step the other constructor lacks, because both bodies are otherwise
            // the same. A new field must be assigned in both constructors or one path will leave
            // it at its default.
            mIdolNewsPlanListRequest.lastSearch = lastSearch;
        }

        public IdolNewsPlanListRequest create() {
            return mIdolNewsPlanListRequest;
        }
    }

}
