/*
 * Carries the fan club price list as an IdolFanclub array bound to the JSON key list; the class
 * adds no logic of its own.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.IdolFanclub;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/*
 * 支付 fanclub 请求返回的数据
 */
public class PayFanclubResponse extends ResponseBase {

    private static final long serialVersionUID = 1784674361979264741L;

    public PayFanclubResponse() {
        super();
    }
    
    @JsonProperty("list")
    public IdolFanclub[] list;
}
