/*
 * Fetches video collection types from a fixed static URL rather than a base URL plus method name.
 * starid is the only parameter, and it is required.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrl;

@OptionalSessionKey @RestHttpStaticUrl("http://static.example/index_v3/video_type")
public class VideoCollectionTypeRequest extends RestRequestBase<VideoCollectionTypeResponse> {

    /**
     * This field is private, so the nested Builder is the only code here that sets it; without the
     * Builder it stays 0.
     */
    @RequiredParam("starid")private int starid;

        public static class Builder{
        private VideoCollectionTypeRequest mRequest = new VideoCollectionTypeRequest();
        public Builder(String session_key, String imei, String sign, int starid) {
            mRequest.starid = starid;
        }
        public VideoCollectionTypeRequest create(){
            return mRequest;
        }
    }
}
