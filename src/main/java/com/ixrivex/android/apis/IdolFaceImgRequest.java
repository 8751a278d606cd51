/*
 * Request with no parameter fields that loads the fixed JSON file at the full URL in its
 * annotation and parses it into IdolFaceImgResponse; its Builder only holds one instance for
 * create to return.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFull;

@RestHttpStaticUrlFull("http://static.idol001.com/adv/face_img_ad.json")
@OptionalSessionKey
public class IdolFaceImgRequest
    extends RestRequestBase<IdolFaceImgResponse>
{
    public static class Builder
    {
        private IdolFaceImgRequest request = new IdolFaceImgRequest();

        public Builder(String channelid, String platform, String version)
        {
        }

        public IdolFaceImgRequest create()
        {
            return request;
        }
    }
}
