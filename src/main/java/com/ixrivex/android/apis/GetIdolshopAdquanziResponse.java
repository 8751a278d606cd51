/*
 * Response model holding one shop item and one shop series object, read from idol_shop and
 * idol_shop_series. Its serialVersionUID equals that of GetIdolshopAdstarResponse, which has no
 * effect because the value is only checked within one class.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.TaobaoIdolshop;
import com.ixrivex.android.apis.bean.TaobaoIdolshopseries;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetIdolshopAdquanziResponse extends ResponseBase {
	private static final long serialVersionUID = -4791970383805979918L;
	@JsonProperty(value = "idol_shop")
	public TaobaoIdolshop idol_shop;
	@JsonProperty(value = "idol_shop_series")
	public TaobaoIdolshopseries idol_shop_series;

}
