/*
 * Response body for the title rows; the JSON keys allcount and list bind directly to the public
 * fields, with list holding the title items.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class DiscoveryrecommendedTitleList extends ResponseBase{
    
    
    @JsonProperty("allcount")
    public int allcount;
    
    @JsonProperty("list")
    public DiscoveryrecommendedTitleItem[] list;


    private static final long serialVersionUID = 4496394017185883838L;
	
}
