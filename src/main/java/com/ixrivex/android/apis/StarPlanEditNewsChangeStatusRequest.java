/*
 * Describes the change_status call, which moves one news item to a new state. The star id, the
 * item id and the target status are tagged required, and return_text, the reason, is optional. The
 * nested Builder sets all four fields, and the reply reports back the id and status.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("change_status")
@RestHttpBaseUrl("http://a.app.example/api_mobile.php?action=")
/**
 * 变更信息状态 change_status
1. 参数
? starid : 请求的明星ID
? status : 变更的状态信息
1 审核通过
2 屏蔽
? id : 需要变更的信息id
? return_text : 原因
2. 返回
? _id ：信息id
? status：变更的状态
 */
public class StarPlanEditNewsChangeStatusRequest extends
		RestRequestBase<StarPlanEditNewsChangeStatusResponse> {
	/**
	 * These are the status values, where 1 approves and 2 shields as the class comment says.
	 * StarPlanEditNewsSingleResponse uses the same numbers for published and shielded.
	 */
	public static final int CHANGE_STATUS_APPROVE = 1;
	public static final int CHANGE_STATUS_SHIELD = 2;
	// 请求的明星ID
	@RequiredParam("starid")
	public int starid;
	// 需要变更的信息id
	@RequiredParam("id")
	public String id;
	// 待改为
	@RequiredParam("status")
	public int status;
	// 原因
	@OptionalParam("return_text")
	public String return_text;

	public static class Builder {
		// The concrete request to be built
		private StarPlanEditNewsChangeStatusRequest request = new StarPlanEditNewsChangeStatusRequest();

		public Builder(String session, String tokenid, String uuid,
				int starid, String id, int status, String return_text) {
			super();
			request.starid = starid;
			request.id = id;
			// status is not checked against the two constants, so any int is sent as given.
			request.status = status;
			request.return_text = return_text;
		}

		public StarPlanEditNewsChangeStatusRequest create() {
			return request;
		}

	}
}
