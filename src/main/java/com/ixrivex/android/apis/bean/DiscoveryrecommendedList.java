/*
 * Response body for the recommendation feed; the JSON keys allcount and list bind straight to
 * public fields, with list holding the parsed items.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class DiscoveryrecommendedList extends ResponseBase{
    
    
    @JsonProperty("allcount")
    public int allcount;
    
    @JsonProperty("list")
    public DiscoveryrecommendedItem[] list;


    private static final long serialVersionUID = 4496394017185883838L;
	
}
