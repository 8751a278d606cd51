/*
 * Queries the pay server's "order_query" action for one order id; the matching response reports
 * whether that order has been paid.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://pay.fanapp.example/app/wx_api.php?action=")
@RestMethodName("order_query")
@OptionalSessionKey
public class GetVipPayWXResultqueryRequest extends RestRequestBase<GetVipPayWXResultqueryResponse> {

	@OptionalParam("orderid")
	public String orderid;

	public static class Builder {

		private GetVipPayWXResultqueryRequest request = new GetVipPayWXResultqueryRequest();

		/**
		 * Stores the order id as given; the Builder holds a single request, so create returns that
		 * same object each time.
		 */
		public Builder(String version, String appName, String deviceId,String orderid) {
			request.orderid = orderid;

		}

		public GetVipPayWXResultqueryRequest create() {
			return request;
		}

	}

}
