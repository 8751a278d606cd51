/*
 * Describes a gift sent to a message: the class annotations give a base URL ending in action=, the
 * action name add_pay_live_gift, and the key each public field is sent under. A Builder fills one
 * request instance in its constructor and create hands that same instance back.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://update.fanapp.example/api_moblie_idol.php?action=")
@RestMethodName("add_pay_live_gift")
@OptionalSessionKey
public class PresentGiftRequest extends RestRequestBase<NormalResponse> {
	
	@RequiredParam("messageid")
	public String messageid;
	
	@RequiredParam("giftid")
	public String giftid;
	
	@RequiredParam("giftnum")
	public int giftnum;
	
	/**
	 * Stays at 0 when the three-argument Builder constructor is used, since an int field cannot be
	 * null.
	 */
	@OptionalParam("starid")
	public int starid;
	
	public static class Builder {
        private PresentGiftRequest request = new PresentGiftRequest();

        public Builder(String messageid, String giftid, int giftnum) {
        	request.messageid = messageid;
        	request.giftid = giftid;
        	request.giftnum = giftnum;
        }
        
        public Builder(String messageid, String giftid, int giftnum, int starid) {
        	request.messageid = messageid;
        	request.giftid = giftid;
        	request.giftnum = giftnum;
        	request.starid = starid;
        }

        public PresentGiftRequest create() {
            return request;
        } 
	}
}
