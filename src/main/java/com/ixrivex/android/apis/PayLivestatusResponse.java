/*
 * Holds the paid live status reply, with each public field bound to the JSON key of the same name.
 * It carries the integer flags live_status, forbid, close_voice and close_image, plus the
 * audio_translate_rtmp and notify strings.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/*
 * 支付live 直播状态请求 请求返回的数据
 */
public class PayLivestatusResponse extends ResponseBase {

    private static final long serialVersionUID = 6784674362979264741L;

    public PayLivestatusResponse() {
        super();
    }
    
    @JsonProperty("live_status")
    public int live_status;
    @JsonProperty("audio_translate_rtmp")
    public String audio_translate_rtmp;
    @JsonProperty("forbid")
    public int forbid;
    @JsonProperty("notify")
    public String notify;
    @JsonProperty("close_voice")
    public int close_voice;
    @JsonProperty("close_image")
    public int close_image;
    
}
