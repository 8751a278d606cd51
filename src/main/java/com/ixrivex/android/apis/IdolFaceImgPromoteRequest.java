/*
 * Request with no parameter fields that fetches the fixed JSON file named by the full URL in its
 * annotation and parses it into IdolFaceImgPromoteResponse. The Builder holds a single instance,
 * and create returns it.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFull;

@RestHttpStaticUrlFull("http://static.idol001.com/adv/face_img_ad_batch.json")
@OptionalSessionKey
public class IdolFaceImgPromoteRequest
    extends RestRequestBase<IdolFaceImgPromoteResponse>
{
    public static class Builder
    {
        private IdolFaceImgPromoteRequest request = new IdolFaceImgPromoteRequest();

        public Builder(String channelid, String platform, String version)
        {
        }
        public IdolFaceImgPromoteRequest create()
        {
            return request;
        }
    }
}
