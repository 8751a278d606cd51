/*
 * Request for a single game's details, sent as get_game_center_single and parsed straight into an
 * IdolGame rather than into a wrapper response. gid is the only parameter and is required; the
 * Builder sets it, and create returns that single instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.IdolGame;
import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://data.idol001.com/api_moblie_idol.php?action=")
@RestMethodName(value = "get_game_center_single")
public class IdolGameDetailRequest extends RestRequestBase<IdolGame> {
    @RequiredParam("gid")
    public String gid;

    public static class Builder {
        private IdolGameDetailRequest request = new IdolGameDetailRequest();

        public Builder(String gid) {
            request.gid = gid;
        }

        public IdolGameDetailRequest create() {
            return request;
        }
    }
}
