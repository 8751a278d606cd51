/*
 * Request for the diamond reward tied to an app download, sent as get_download_app_diamond to its
 * own base URL and parsed into IdolDownloadDiamondResponse. Both parameters, userid and
 * ad_cpa_package_name, are optional. The Builder stores them, and create returns that single
 * request instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://update.idol001.com/api_moblie_idol.php?action=")
@RestMethodName("get_download_app_diamond")
public class IdolDownloadDiamondRequest
    extends RestRequestBase<IdolDownloadDiamondResponse>
{
    @OptionalParam("userid")
    public String userid;
    @OptionalParam("ad_cpa_package_name")
    public String ad_cpa_package_name;

    public static class Builder
    {

        private IdolDownloadDiamondRequest request = new IdolDownloadDiamondRequest();

        /**
         * @param userid 用户ID
         */
        public Builder(String channelid, String platform, String imei, String userid, String ad_cpa_package_name)
        {
            request.userid = userid;
            request.ad_cpa_package_name = ad_cpa_package_name;
        }

        public IdolDownloadDiamondRequest create()
        {
            return request;
        }
    }

}
