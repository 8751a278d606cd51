/*
 * Builds a POST request that adds one experience entry for the user. It carries an optional entry
 * id, a required action and year, and an optional month and day, all as strings.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://update.fanapp.example/api_moblie_idol.php?action=")
@RestMethodName("add_user_experience")
@RestHttpMethod("post")
@OptionalSessionKey
public class GetUserExperienceAddRequest extends RestRequestBase<GetUserExperienceAddResponse> {
	/**
	 * Tagged with the parameter name expid rather than the field name id.
	 */
	@OptionalParam("expid")
	public String id;
	@RequiredParam("action")
	public String action;
	@RequiredParam("year")
	public String year;
	@OptionalParam("month")
	public String month;
	@OptionalParam("day")
	public String day;
	
	public static class Builder {
		private GetUserExperienceAddRequest request = new GetUserExperienceAddRequest();
		/**
		 * Copies the five values into the request as given, with no checks; the three credential
		 * arguments are not stored.
		 */
		public Builder(String accessToken, String apiKey, String apiSecret, String id, String action, String year, String month, String day) {
			this.request.id = id;
			this.request.action = action;
			this.request.year = year;
			this.request.month = month;
			this.request.day = day;
		}
		public GetUserExperienceAddRequest create() {
			return this.request;
		}
	}
}
