/*
 * Describes the call that fetches one social feed entry for a star. It sends a required int starid
 * and an optional objid and type. The reply is read into IdolsocialDetailFeedsingleResponse, and
 * the request is filled through the nested Builder.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_star_dongtai_single")
@RestHttpBaseUrl("http://data.starfan.example/api_moblie_idol_star_dongtai.php?action=")
@OptionalSessionKey
public class IdolsocialDetailFeedsingleRequest extends RestRequestBase<IdolsocialDetailFeedsingleResponse> {
	public static final String IDOL_SOCIAL_DETAIL_QZID = "7697741ff7a117199198b46ab";
	
    /**
     * Marked required while objid and type are optional. As an int it is never null, and a caller
     * passing 0 sends 0.
     */
    @RequiredParam("starid")
    public int starid;

    @OptionalParam("objid")
    public String objid;
    
    @OptionalParam("type")
    public String type;

    public static class Builder {
        private IdolsocialDetailFeedsingleRequest mIdolsocialDetailFeedsingleRequest;

        /**
         * Sets starid, objid and type exactly as passed. Null objid or type values are kept as
         * null.
         */
        public Builder(String userid, String usertoken, String gsid, int starid, String objid, String type) {
        	mIdolsocialDetailFeedsingleRequest = new IdolsocialDetailFeedsingleRequest();
        	mIdolsocialDetailFeedsingleRequest.starid = starid;
        	mIdolsocialDetailFeedsingleRequest.objid = objid;
        	mIdolsocialDetailFeedsingleRequest.type = type;
        }

        public IdolsocialDetailFeedsingleRequest create() {
            return mIdolsocialDetailFeedsingleRequest;
        }

    }

}
