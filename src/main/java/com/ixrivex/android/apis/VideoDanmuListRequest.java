/*
 * Requests a danmu list from get_video_danmu_list on the video data URL with vid required and cid
 * and format optional, and the reply is parsed into VideoDanmuResponse. All three fields are
 * private, so only the Builder sets them.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestHttpBaseUrl("http://data.example/api_moblie_idol_video.php?action=")
@RestMethodName("get_video_danmu_list")
public class VideoDanmuListRequest extends RestRequestBase<VideoDanmuResponse> {

    /**
     * Values meant for the Builder's format argument.
     */
    public static final int FORMAT_XML = 1;
    public static final int FORMAT_JSON = 2;

    @RequiredParam(value = "vid")
    private String vid;

    @OptionalParam(value = "cid")
    private String cid;

    //format=1 返回XML格式数据；format=2 返回JSON格式数据
    @OptionalParam(value = "format")
    private int format;


    public static class Builder {

        private VideoDanmuListRequest mRequest = new VideoDanmuListRequest();

        /**
         * Copies vid, cid and format as given. For example, passing FORMAT_JSON sends format=2,
         * and any other int is sent unchanged.
         */
        public Builder(String vid, String cid, int format) {
            mRequest.vid = vid;
            mRequest.cid = cid;
            mRequest.format = format;
        }

        public VideoDanmuListRequest create() {
            return mRequest;
        }
    }

}
