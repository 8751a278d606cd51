/*
 * Request for the games linked to one movie id, sent as get_game_center_list_by_movieid to its own
 * base URL and parsed into IdolGameDetailHotMovieResponse. Its one required parameter is annotated
 * with the key id, even though the Builder names its argument gid and the field is called _id.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://data.idol001.com/api_moblie_idol.php?action=")
@RestMethodName(value = "get_game_center_list_by_movieid")
public class IdolGameDetailHotMovieRequest extends RestRequestBase<IdolGameDetailHotMovieResponse> {
    @RequiredParam("id")
    public String _id;

    public static class Builder {
        private IdolGameDetailHotMovieRequest request = new IdolGameDetailHotMovieRequest();

        public Builder(String gid) {
            request._id = gid;
        }

        public IdolGameDetailHotMovieRequest create() {
            return request;
        }
    }
}
