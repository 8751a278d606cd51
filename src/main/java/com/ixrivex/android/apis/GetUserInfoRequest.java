/*
 * Describes a call to the get_user_info REST method, whose result is typed as GetUserInfoResponse.
 * The call carries three optional parameters: userid, starid and getfirst. Builder creates the
 * request at once and copies only those three values onto it.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("get_user_info")
public class GetUserInfoRequest extends RestRequestBase<GetUserInfoResponse> {

    /**
     * These are the values for getfirst. An unset int field is 0, so a request built without it
     * behaves like NOT_NEED_GET_STAR_FIRST.
     */
    public static final int NOT_NEED_GET_STAR_FIRST = 0;
    public static final int NEED_GET_STAR_FIRST = 1;
    @OptionalParam("userid")
    public String userid;
    @OptionalParam("starid")
    public String starid;
    /**
     * getfirst | Number | 0表示不作其它判断； 1表示 判断如果没有默认明星则返回推荐明星来使用 可选
     */
    @OptionalParam("getfirst")
    public int getfirst;

    public static class Builder {
        private GetUserInfoRequest request;

        /**
         * The request is created here rather than in create(). Every create() call on one Builder
         * therefore returns the same object, and a change to one result shows in all of them.
         */
        public Builder(String signature, String dev, String nonce, String userid, String starid, int getfirst) {
            request = new GetUserInfoRequest();
            request.userid = userid;
            request.starid = starid;
            request.getfirst = getfirst;
        }

        public GetUserInfoRequest create() {
            return request;
        }
    }
}
