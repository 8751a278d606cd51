/*
 * Holds the video pay check result: an int ok with 0 and 1 named as off and on, and a url_source
 * string, each bound to the JSON key of the same name.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/*
 * 支付 单个视频播放权限判断获取user 支付状态的 返回数据
 */
public class PayVideoPermissionsResponse extends ResponseBase {
    public static final int PAY_PERMISSION_OFF = 0;
    public static final int PAY_PERMISSION_ON = 1;

    public PayVideoPermissionsResponse() {
        super();
    }
    
    @JsonProperty("ok")
    public int ok;
    @JsonProperty("url_source")
    public String url_source;
    

}
