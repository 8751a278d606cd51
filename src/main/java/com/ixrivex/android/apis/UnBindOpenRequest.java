/*
 * Describes the "unbindopen" request, which takes an optional session key and one required "type"
 * parameter. The type is meant to be TYPE_QQ or TYPE_SINA_WEIBO. The Builder copies whatever
 * string it receives without checking it, so any other value, or null, passes through unchanged.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl(value = "http://user.fanapp.example/login.php?action=")
@RestMethodName(value = "unbindopen")
@OptionalSessionKey
public class UnBindOpenRequest extends RestRequestBase<UnBindOpenResponse> {

    /**
     * 解绑新浪微博的标识
    */
    public static final String TYPE_SINA_WEIBO = "weibo";
    /**
     * 解绑QQ的标识
    */
    public static final String TYPE_QQ = "qq";
        
    /**
     * 类型  qq 为qq类型， weibo 为新浪微博类型
    */
    @RequiredParam("type")
    public String type;
    
    public static class Builder{
        private UnBindOpenRequest request = new UnBindOpenRequest();
        
        public Builder(String type) {
            request.type = type;
        }
        
        /**
         * Returns the single instance made by this Builder, so repeated calls give the same object
         * rather than a copy.
         */
        public UnBindOpenRequest create(){
            return request;
        }
    }
}
