/*
 * Declares the post request for the commit_message action, answered with a
 * QuanziEditTopicContentPublishResponse. Its seven parameters are all optional strings, so images
 * travels as one string rather than a list, and the Builder sets every field in one constructor
 * before create returns the filled instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://update.fanapp.example/api_moblie_idol_userquanzi.php?action=")
@RestMethodName("commit_message")
@RestHttpMethod("post")
@OptionalSessionKey
public class QuanziEditTopicContentPublishRequest extends RestRequestBase<QuanziEditTopicContentPublishResponse>{
	
	@OptionalParam("title")
	public String title;
	
	@OptionalParam("text")
	public String text;
	
	@OptionalParam("images")
	public String images;
	
	@OptionalParam("qzid")
	public String qzid;

	@OptionalParam("messageid")
	public String messageid;
	
	@OptionalParam("imei")
	public String imei;
	
	@OptionalParam("type")
	public String type;
	
	public static class Builder {
		
        private QuanziEditTopicContentPublishRequest request = new QuanziEditTopicContentPublishRequest();
        
        /**
         * Arguments are stored by position as title, text, images, qzid, messageid, imei, type;
         * swapping two of these strings still compiles but sends them under the wrong keys.
         */
        public Builder(String title,String text,String images,String qzid,String messageid,String imei,String type) {
        	request.title = title;
        	request.text = text;
        	request.images = images;
        	request.qzid = qzid;
        	request.messageid = messageid;
        	request.imei = imei;
        	request.type = type;
        }
        
        public QuanziEditTopicContentPublishRequest create() {
            return request;
        } 
		
	}

}
