/*
 * Sends a user's edited profile values as a POST call, and the reply is typed as
 * GetUserInfoDetailSetResponse. Each of the seven public fields carries an optional-parameter key.
 * The nested Builder fills them all in one step, and create hands back the request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("https://update.app.example/api_moblie.php?action=")
@RestMethodName("set_userinfo_detail")
@RestHttpMethod("post")
@OptionalSessionKey
public class GetUserInfoDetailSetRequest extends RestRequestBase<GetUserInfoDetailSetResponse> {

	@OptionalParam("nickname")
	public String nickname;
	@OptionalParam("favorite_star")
	public String favorite_star;
	/**
	 * All values are text, including sex and the two location codes that the detail response holds
	 * as ints. A caller therefore converts, for example passing sex 1 as "1".
	 */
	@OptionalParam("sex")
	public String sex;
	@OptionalParam("birthday")
	public String birthday;
	@OptionalParam("location_first")
	public String location_first;
	@OptionalParam("location_second")
	public String location_second;
	@OptionalParam("sign")
	public String sign;

	public static class Builder {
		/**
		 * The request object is made once, when the Builder is created. create returns that same
		 * object on every call, so two calls share state.
		 */
		private GetUserInfoDetailSetRequest getUserInfoDetailSetRequest = new GetUserInfoDetailSetRequest();

		public Builder(String watchsessionid, String userid, String client, String nickname,
					   String favorite_star, String sex
				, String birthday, String location_first, String location_second, String sign) {
			getUserInfoDetailSetRequest.nickname = nickname;
			getUserInfoDetailSetRequest.favorite_star = favorite_star;
			getUserInfoDetailSetRequest.sex = sex;
			getUserInfoDetailSetRequest.birthday = birthday;
			getUserInfoDetailSetRequest.location_first = location_first;
			getUserInfoDetailSetRequest.location_second = location_second;
			getUserInfoDetailSetRequest.sign = sign;
		}

		public GetUserInfoDetailSetRequest create() {
			return getUserInfoDetailSetRequest;
		}
	}
}
