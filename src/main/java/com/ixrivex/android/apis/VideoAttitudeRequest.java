/*
 * Sends commit_user_video_attitude with a required videoid and attitude, and the reply is a
 * generic NormalResponse. ATTITUDE and NON_ATTITUDE define the two attitude strings, "1" and "0".
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://update.example/api_moblie_idol.php?action=")
@RestMethodName("commit_user_video_attitude")
public class VideoAttitudeRequest extends RestRequestBase<NormalResponse> {

    @RequiredParam("videoid")
    public String videoid;

    @RequiredParam("attitude")
    public String attitude;

    /**
     * Takes only videoid and attitude and stores them on one request instance, which create
     * returns.
     */
    public static class Builder {
        private VideoAttitudeRequest mRequets = new VideoAttitudeRequest();

        public Builder(String videoid, String attitude) {
            mRequets.attitude = attitude;
            mRequets.videoid = videoid;
        }

        public VideoAttitudeRequest create() {
            return mRequets;
        }
    }

    public static final String ATTITUDE = "1";
    public static final String NON_ATTITUDE = "0";

}
