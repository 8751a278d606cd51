/*
 * Describes one call that fetches a page of related movies for a given movie. The movie id, page
 * and count are carried by fields marked OptionalParam. The class is typed with
 * IdolMoviesDetailVideoRecommendListResponse, so the reply is read into that type. Callers fill it
 * through the nested Builder and then take it with create.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_television_related_movie_list")
@RestHttpBaseUrl("http://data.starfan.example/api_moblie_idol_television.php?action=")
@OptionalSessionKey
public class IdolMoviesDetailVideoRecommendListRequest extends RestRequestBase<IdolMoviesDetailVideoRecommendListResponse> {

    @OptionalParam("movieid")
    public String _id;

    @OptionalParam("page")
    public int    page;

    @OptionalParam("count")
    public int    count;

    public static class Builder {
        private IdolMoviesDetailVideoRecommendListRequest mIdolMoviesDetailVideoRecommendListRequest;

        public Builder(String userid, String usertoken, String gsid, String id, int page, int count) {
            mIdolMoviesDetailVideoRecommendListRequest = new IdolMoviesDetailVideoRecommendListRequest();
            mIdolMoviesDetailVideoRecommendListRequest._id = id;
            mIdolMoviesDetailVideoRecommendListRequest.page = page;
            mIdolMoviesDetailVideoRecommendListRequest.count = count;
        }

        /**
         * Returns the one instance made in the constructor. Calling create twice hands back the
         * same object, so a change made through one reference shows in the other.
         */
        public IdolMoviesDetailVideoRecommendListRequest create() {
            return mIdolMoviesDetailVideoRecommendListRequest;
        }

    }

}
