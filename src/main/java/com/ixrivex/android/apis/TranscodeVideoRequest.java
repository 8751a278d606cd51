/*
 * Describes a request whose annotations give a base address ending in "action=", the method name
 * "transcode_video" and an optional session key, with the video id as its only parameter. Callers
 * fill it through the nested Builder and take the finished object from create().
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl(value = "http://update.fanapp.example/api_moblie_idol_video.php?action=")
@RestMethodName(value = "transcode_video")
@OptionalSessionKey
public class TranscodeVideoRequest extends RestRequestBase<NormalResponse> {
    @RequiredParam("vid")
    public String vid;
    
    public static class Builder{
        private TranscodeVideoRequest request = new TranscodeVideoRequest();
        public Builder( String terminal_id,String terminal_type,String resolving_power,String vid){
            request.vid = vid;
        }
        
        /**
         * Returns the same instance on every call, so a change made through one reference shows up
         * in every other reference.
         */
        public TranscodeVideoRequest create() {
            return request;
        }
    }
}
