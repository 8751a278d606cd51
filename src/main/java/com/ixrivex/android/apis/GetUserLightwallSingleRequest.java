/*
 * Describes a call to the get_user_guangying_single REST method, whose result is typed as
 * GetUserLightwallSingleResponse, with starid and messageid as required parameters. Builder copies
 * both ids onto a new request when it is constructed, and create() returns that same instance
 * every time.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName ("get_user_guangying_single")
public class GetUserLightwallSingleRequest extends RestRequestBase<GetUserLightwallSingleResponse> {

    // An int, so an unset starid is sent as 0 rather than left out.
    @RequiredParam ("starid")
    public int         starid;
    @RequiredParam ("messageid")
    public String      messageid;

    public static class Builder {

        private GetUserLightwallSingleRequest request;

        public Builder(String signature, String dev, String nonce, int starid, String messageId) {
            request = new GetUserLightwallSingleRequest();
            request.starid = starid;
            request.messageid = messageId;
        }

        public GetUserLightwallSingleRequest create() {
            return request;
        }
    }
}
