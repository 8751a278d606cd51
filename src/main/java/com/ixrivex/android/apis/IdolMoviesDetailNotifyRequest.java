/*
 * Request for the notification data of one film or show, keyed by _id, fetched from the static URL
 * in its annotation and parsed into IdolMoviesDetailNotifyResponse. _id is the only parameter and
 * is required; the Builder's constructor stores it, and create returns that single request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrl;

@RestHttpStaticUrl("http://static.idol001.com/tvnotify")
@OptionalSessionKey
public class IdolMoviesDetailNotifyRequest
    extends RestRequestBase<IdolMoviesDetailNotifyResponse>
{

    @RequiredParam("_id")
    public String _id;

    public static class Builder
    {
        private IdolMoviesDetailNotifyRequest request = new IdolMoviesDetailNotifyRequest();

        /**
         * @param _id 影视ID
         */
        public Builder(String channelid, String platform, String imei, String _id)
        {
            request._id = _id;
        }

        public IdolMoviesDetailNotifyRequest create()
        {
            return request;
        }
    }

}
