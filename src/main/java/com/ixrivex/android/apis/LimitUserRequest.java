/*
 * Describes a GET call that appeals a restricted account so it can be restored. Its one optional
 * parameter is the user id. The Builder takes three session values and the user id, stores the
 * user id, and create() returns the request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * 申诉自己 异常用户恢复
 *
 */
@OptionalSessionKey
@RestMethodName("abnormal_appeal")
@RestHttpMethod("get")
@RestHttpBaseUrl("http://update.fanclub.example/api_moblie_idol.php?action=")
public class LimitUserRequest extends RestRequestBase<LimitUserResponse> {

    // userid	String		需要恢复的用户id
    @OptionalParam("userid")
    public String userid;

    /**
     * Unlike most sibling builders, the session arguments here are named sessionKeyIdolUser, sesid
     * and ses_finger.
     */
    public static class Builder {

        private LimitUserRequest request;

        /**
         *  异常用户申诉恢复
         * @param sessionKeyIdolUser  session key
         * @param sesid  session key
         * @param ses_finger session key
         * @param userid  需要恢复的用户id
         */
        public Builder(
                String sessionKeyIdolUser,
                       String sesid,
                       String ses_finger,
                       String userid
        ) {
            // Of the four arguments, only userid is copied into the request.
            request = new LimitUserRequest();

            request.userid = userid;

        }

        public LimitUserRequest create() {
            return request;
        }
    }
}
