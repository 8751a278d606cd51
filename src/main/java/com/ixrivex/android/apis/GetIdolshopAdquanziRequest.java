/*
 * Request model for ad content tied to a quanzi, optionally narrowed by qzid and messageid. The
 * Builder copies both Strings into one request, and create returns it.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_albc_ad_quanzi")
@RestHttpBaseUrl("http://data.idol001.com/api_moblie_idol_albc.php?action=")
@OptionalSessionKey
public class GetIdolshopAdquanziRequest extends RestRequestBase<GetIdolshopAdquanziResponse> {
	
    /**
     * Both parameters are optional, so either may be left null by passing null to the Builder.
     */
    @OptionalParam(value="qzid") 
    public String qzid;
    
    @OptionalParam(value="messageid") 
    public String messageid;

    /**
     * A Builder owns one request instance, and repeated create calls share it.
     */
    public static class Builder {
        private GetIdolshopAdquanziRequest req = new GetIdolshopAdquanziRequest();

        public Builder(
        /**登录成功的时候返回的session*/
        String sessionId,
        /**登录成功的时候返回的session_key用来跟服务器加密*/
        String session_secret,
        /**用来跟服务器加密用的字符串*/
        String sign,String qzid,String messageid) {
        	req.qzid = qzid;
        	req.messageid = messageid;
        }

        
        public GetIdolshopAdquanziRequest create() {
            return req;
        }
    }
}
