/*
 * Describes the call that fetches one star's carousel image list. Its only parameter is the
 * required star id, which the nested Builder sets before create() returns the request typed to
 * StarLunbotuListResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * 获取某偶像轮播图列表
 * 参数列表：starid|required|int|请求的明星ID
 */
@RestMethodName("star_lunbotu_list")
@OptionalSessionKey
public class StarLunbotuListRequest extends RestRequestBase<StarLunbotuListResponse> {
//starid|required|int|请求的明星ID；
	@RequiredParam("starid")
	public int starid;

	public static class Builder {
        // The concrete request to be built
        private StarLunbotuListRequest request = new StarLunbotuListRequest();

        /**
         * Only starid is copied onto the request, since it is the sole tagged field of this class.
         */
        public Builder(String session, String tokenid, String uuid, int starid) {
            super();
            request.starid = starid;
        }

        public StarLunbotuListRequest create() {
            return request;
        }

    }
}
