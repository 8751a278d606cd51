/*
 * Describes a POST to the "update_video" action, chosen by @RestHttpMethod, and parses the reply
 * into a StarPlanVideoDetailResponse. Twelve annotated fields become named parameters, covering
 * the video id, text, introduction, origin file, length, star and other ids, tags, image and a
 * send_weibo flag. Builder takes every value in one constructor and copies each onto the request,
 * including imei, which here is sent as a parameter.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpMethod(value = "post") 
@RestHttpBaseUrl(value = "http://update.fanvideo.example/api_moblie_idol_video.php?action=")
@OptionalSessionKey
@RestMethodName(value = "update_video")
public class HomePageMainFeedVideoUpdateRequest extends RestRequestBase<StarPlanVideoDetailResponse> {

	@OptionalParam(value = "imei")
	public String imei;
	
	@OptionalParam (value = "_id")
	public String _id;

	@OptionalParam (value = "text")
	public String text;
	
	@OptionalParam (value = "introduction")
	public String introduction;
	
	@OptionalParam (value = "origin_file")
	public String origin_file;

	/**
	 * Primitive int, so it holds 0 whenever it is never set.
	 */
	@OptionalParam (value = "length")
	public int length;
	
	@OptionalParam (value = "starid")
	public int starid;
	
	@OptionalParam (value = "xcid")
	public String xcid;
	
	@OptionalParam(value = "qzid")
	public String qzid;
	
	@OptionalParam (value = "tags")
	public String tags;
	
	@OptionalParam (value = "img")
	public String img;

	/**
	 * An int flag; the builder copies whatever number the caller passes.
	 */
	@OptionalParam (value = "send_weibo")
	public int send_weibo;
	

	public static class Builder {

		private HomePageMainFeedVideoUpdateRequest request = new HomePageMainFeedVideoUpdateRequest();

		/**
		 * Positional parameters: starid and length are ints, while xcid and qzid are Strings.
		 * Mixing up same-typed neighbours such as text and introduction compiles but sends swapped
		 * values.
		 */
		public Builder(String imsi, String imei, String authkey,
					   String _id, String text, String introduction, 
					   String origin_file, int length, 
					   int starid, String xcid,
					   String qzid,
					   String tags, String img,
					   int send_weibo) {
			
			request.imei = imei;
			request._id = _id;
			request.text = text;
			request.introduction = introduction;
			request.origin_file = origin_file;
			request.length = length;
			request.starid = starid;
			request.xcid = xcid;
			request.qzid = qzid;
			request.tags = tags;
			request.img = img;
			request.send_weibo = send_weibo;
		} 
		
		/**
		 * Returns the one request this builder filled, so later changes to it are seen by any
		 * holder.
		 */
		public HomePageMainFeedVideoUpdateRequest create() {
			return request;
		}
		
	}
	
}
