/*
 * Describes a version_update request whose reply type is AppUpdateState. It carries channelId and
 * sdk_version as required parameters and imei as an optional one. The nested Builder fills one
 * request instance in its constructor, and create() hands back that instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("version_update")
@OptionalSessionKey
public class ClientUpdateRequest extends RestRequestBase<AppUpdateState> {

    @RequiredParam("channelId")
    public String channelId;
    
    //传递imei
    @OptionalParam("imei")
    public String imei;

    @RequiredParam("sdk_version")
    public String sdkVersion;

    public static class Builder {
        private ClientUpdateRequest request = new ClientUpdateRequest();

        public Builder(String channelId, String pageNumber, String pageSzie, String sdkVersion) {
            request.channelId = channelId;
            request.imei = pageNumber;
            request.sdkVersion = sdkVersion;
        }

        /**
         * Returns the same object on every call, so repeated calls share one request rather than
         * getting copies.
         */
        public ClientUpdateRequest create() {
            return request;
        }
    }
}
