/*
 * Describes the POST call that publishes a personal feed entry, sent to the update base URL rather
 * than the data one, with the reply parsed into UserFollowPublishResponse. Every parameter is an
 * optional string, so images carries the image ids as one string and not as an array.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * 用户发表个人动态
 */

@OptionalSessionKey
@RestHttpBaseUrl("http://update.fanclub.example/api_moblie_idol_userdaren.php?action=")
@RestHttpMethod("post")
@RestMethodName("add_daren_dongtai")
public class UserFollowPublishRequest extends RestRequestBase<UserFollowPublishResponse> {
	@OptionalParam("title")
	public String title;
	@OptionalParam("text")
	public String text;
	@OptionalParam("images")
	public String images;
	@OptionalParam("imei")
	public String imei;
	@OptionalParam("messageid")
	public String messageid;

	public static class Builder {
		private UserFollowPublishRequest request;

		/**
		 * The five strings are copied as given with no check, so null or empty values reach the
		 * request unchanged.
		 */
		public Builder(/*标题*/String title, /*内容*/String text, /*图片id*/String images, /*手机imei*/String imei, /*消息-messageid*/String messageid) {
			request = new UserFollowPublishRequest();
			request.title = title;
			request.text = text;
			request.images = images;
			request.imei = imei;
			request.messageid = messageid;
		}

		/**
		 * Returns the same request instance on each call.
		 */
		public UserFollowPublishRequest create() {
			return request;
		}
	}

}
