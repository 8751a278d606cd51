/*
 * Request model for star-area ad content. The Builder copies starid, ad_area and messageid into
 * one request, which create returns, and the AD_AREA constants are the area values defined for
 * ad_area. Unlike the live-list requests, starid is a String here.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_albc_ad_star")
@RestHttpBaseUrl("http://data.idol001.com/api_moblie_idol_albc.php?action=")
@OptionalSessionKey
public class GetIdolshopAdstarRequest extends RestRequestBase<GetIdolshopAdstarResponse> {
    @OptionalParam(value="starid") 
    public String starid;
    
    @OptionalParam(value="ad_area") 
    public String ad_area;
    
    /**
     * All three parameters are optional Strings, and the Builder does not check ad_area against
     * the AD_AREA constants.
     */
    @OptionalParam(value="messageid") 
    public String messageid;
    /**新闻区域*/
    public static final String AD_AREA_STAR_NEWS = "star_news";
    /**话题区域*/
    public static final String AD_AREA_STAR_HUATI = "star_huati";
    /**
     * The arguments starid, ad_area and messageid are all String, so their order matters and
     * nothing checks it.
     */
    public static class Builder {
        private GetIdolshopAdstarRequest req = new GetIdolshopAdstarRequest();

        public Builder(
        /**登录成功的时候返回的session*/
        String sessionId,
        /**登录成功的时候返回的session_key用来跟服务器加密*/
        String session_secret,
        /**用来跟服务器加密用的字符串*/
        String sign, String starid,String ad_area,String messageid) {
        	req.starid = starid;
        	req.ad_area = ad_area;
        	req.messageid = messageid;
        }

        
        public GetIdolshopAdstarRequest create() {
            return req;
        }
    }
}
