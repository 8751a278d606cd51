/*
 * Holds the answer to the paid live permission check: an int ok whose two named values are 0 for
 * off and 1 for on, plus a VOD address and a live stream address as strings.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/*
 * 支付 手机验证重新获取直播权限接口（用户已购买继续登录手机验证。再次获取点赞与看直播的权限）
 */
public class PayLivePermissionsResponse extends ResponseBase {

    public static final int PAY_LIVE_PERMISSION_OFF = 0;
    public static final int PAY_LIVE_PERMISSION_ON = 1;

    @JsonProperty("ok")
    public int ok;
    @JsonProperty("vod_url")
    public String vod_url;
    @JsonProperty("live_stream")
    public String live_stream;

}
