/*
 * Declares the post request for the apply_userquan_admin action, answered with a
 * QuanziApplyAdminRespons. All seven fields are optional string parameters, and the Builder's
 * single constructor fills every one of them, in field order, before create returns the request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://update.fanapp.example/api_moblie_idol_userquanzi.php?action=")
@RestHttpMethod("post")
@RestMethodName("apply_userquan_admin")
@OptionalSessionKey
public class QuanziApplyAdminRequest extends RestRequestBase<QuanziApplyAdminRespons> {

	@OptionalParam("qzid")
	public String qzid;
	
	@OptionalParam("qq")
	public String qq;

	@OptionalParam("job")
	public String job;
	
	@OptionalParam("age")
	public String age;
	
	@OptionalParam("intro")
	public String intro;
	
	@OptionalParam("source")
	public String source;
	
	@OptionalParam("article")
	public String article;
	
	public static class Builder {
	    private QuanziApplyAdminRequest request = new QuanziApplyAdminRequest();
	    
	    /**
	     * Each argument goes straight into the field of the same name, so a null argument leaves
	     * that parameter null; age is a string here, not a number.
	     */
	    public Builder(String qzid, String qq, String job, String age, String intro, String source, String article) {
	        request.qzid = qzid;
	        request.qq = qq;
	        request.job = job;
	        request.age = age;
	        request.intro = intro;
	        request.source = source;
	        request.article = article;
	    }

	    public QuanziApplyAdminRequest create() {
	        return request;
        } 
	}
}
