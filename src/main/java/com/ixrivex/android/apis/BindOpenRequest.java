/*
 * Describes a "bindopen" call on the login endpoint: the class annotations supply the base URL and
 * action name, and each annotated public field becomes a request parameter. Only type is marked
 * required, so the other three may be left null. Builder fills every field from its constructor,
 * and create returns that same instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://user.fanapp.example/login.php?action=")
@RestMethodName("bindopen")
@OptionalSessionKey
public class BindOpenRequest extends RestRequestBase<BindOpenResponse> {

    /**
     * Values meant for the type field; the Builder accepts any string and does not check against
     * these.
     */
    public final static String TYPE_QQ="qq";

    public final static String TYPE_SINA_WEIBO="weibo";

    @OptionalParam("openid")
    public String openid;

    @OptionalParam("openkey")
    public String openkey;

    @OptionalParam("token")
    public String token;

    @RequiredParam(value = "type")
    public String type;

    public static class Builder {
        private BindOpenRequest request;
        public Builder(String type, String openid, String openkey, String token) {
            request = new BindOpenRequest();
            request.type = type;
            request.openid = openid;
            request.openkey = openkey;
            request.token = token;
        }
        /**
         * Returns the one request built in the constructor, so calling create twice yields the
         * same object.
         */
        public BindOpenRequest create() {
            return request;
        }
    }
}
