/*
 * Declares the request for the apply_userquan_admin_check action on the data host, answered with a
 * QuanziGetAdminApplyStatusRespons. qzid and userid are optional parameters and the Builder takes
 * both, in that order. No RestHttpMethod annotation is given, unlike the apply request, which
 * names post.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://data.fanapp.example/api_moblie_idol_userquanzi.php?action=")
@RestMethodName("apply_userquan_admin_check")
@OptionalSessionKey
public class QuanziGetAdminApplyStatusRequest extends RestRequestBase<QuanziGetAdminApplyStatusRespons> {

	@OptionalParam("qzid")
	public String qzid;
	
	@OptionalParam("userid")
	public String userid;
	
	public static class Builder {
	    private QuanziGetAdminApplyStatusRequest request = new QuanziGetAdminApplyStatusRequest();
	    
	    public Builder(String qzid, String userid) {
	        request.qzid = qzid;
	        request.userid = userid;
	    }

	    public QuanziGetAdminApplyStatusRequest create() {
	        return request;
        } 
	}
}
