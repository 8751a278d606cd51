/*
 * Describes the "set_star_lock_screen" request, which takes an optional session key and one
 * optional "userid" parameter. The matching response reports, through its ok field, whether
 * opening the lock screen earned points.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl(value = "http://update.fanapp.example/api_moblie_idol.php?action=")
@RestMethodName(value = "set_star_lock_screen")
@OptionalSessionKey
public class UseLockScreenAddScoreRequest extends RestRequestBase<UseLockScreenAddScoreResponse> {
    /**
     * Annotated as optional rather than required, unlike the id fields of the neighbouring
     * requests.
     */
    @OptionalParam("userid")
    public String userid;
    
    public static class Builder {
        
        private UseLockScreenAddScoreRequest request = new UseLockScreenAddScoreRequest();
        
        public Builder( String userid) {
            request.userid = userid;
        }
        
        public UseLockScreenAddScoreRequest create() {
            return request;
        }
    }
}
