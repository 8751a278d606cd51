/*
 * Describes one call that fetches a page of clips for a given movie, using the same three
 * parameters as the recommend-list request. The reply is typed as
 * IdolMoviesDetailVideoRelatedListResponse, and the request is filled through the nested Builder
 * and taken with create.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_television_clip_list")
@RestHttpBaseUrl("http://data.starfan.example/api_moblie_idol_television.php?action=")
@OptionalSessionKey
public class IdolMoviesDetailVideoRelatedListRequest extends RestRequestBase<IdolMoviesDetailVideoRelatedListResponse> {

    @OptionalParam("movieid")
    public String _id;

    @OptionalParam("page")
    public int    page;

    @OptionalParam("count")
    public int    count;

    public static class Builder {
        private IdolMoviesDetailVideoRelatedListRequest mIdolMoviesDetailVideoRelatedListRequest;

        /**
         * Copies id, page and count straight onto the new request with no checks. A null id or a
         * zero page or count is sent as given.
         */
        public Builder(String userid, String usertoken, String gsid, String id, int page, int count) {
            mIdolMoviesDetailVideoRelatedListRequest = new IdolMoviesDetailVideoRelatedListRequest();
            mIdolMoviesDetailVideoRelatedListRequest._id = id;
            mIdolMoviesDetailVideoRelatedListRequest.page = page;
            mIdolMoviesDetailVideoRelatedListRequest.count = count;
        }

        public IdolMoviesDetailVideoRelatedListRequest create() {
            return mIdolMoviesDetailVideoRelatedListRequest;
        }

    }

}
