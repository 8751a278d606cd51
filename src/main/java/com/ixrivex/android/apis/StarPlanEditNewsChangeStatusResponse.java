/*
 * Holds the change_status reply: the status the item now has, and its id under the JSON key _id,
 * both set through @JsonProperty fields.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarPlanEditNewsChangeStatusResponse extends ResponseBase {
	private static final long serialVersionUID = 1L;
	// 变更后的状态
	@JsonProperty("status")
	public int status;
	// 信息id
	@JsonProperty("_id")
	public String _id;
	
	public StarPlanEditNewsChangeStatusResponse() {
        super();
    }

}
