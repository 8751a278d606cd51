/*
 * Holds the parsed result of the promotion list request: two arrays of FoundGamePromotion, read
 * from the JSON keys list and lunbotu_list.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.FoundGamePromotion;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class FoundGamepromotionListResponse extends ResponseBase {

	private static final long serialVersionUID = 4496394017185883838L;

	@JsonProperty("list")
    public FoundGamePromotion[] list;


	@JsonProperty("lunbotu_list")
    public FoundGamePromotion[] lunbotu_list;
    
}
