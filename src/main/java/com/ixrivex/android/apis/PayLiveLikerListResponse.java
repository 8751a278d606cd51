/*
 * Carries the liker list of a paid live message as a PayLiveLiker array bound to the JSON key
 * list, with no behavior of its own.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.PayLiveLiker;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/*
 * 支付 直播点赞者判断 请求的数据返回
 */
public class PayLiveLikerListResponse extends ResponseBase {

    private static final long serialVersionUID = 6784674362979264741L;

    public PayLiveLikerListResponse() {
        super();
    }
    
    @JsonProperty("list")
    public PayLiveLiker[] list;
}
