/*
 * Posts a new comment on a message with its text and an images string, and the reply is parsed as
 * QuanzicommentMessagecommentResponse. All three parameters are optional by annotation, and the
 * builder sets them together in one constructor.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpMethod("post")
@RestMethodName("commit_message_comment")
@RestHttpBaseUrl("http://update.fanclub.example/api_moblie_idol_theme.php?action=")
@OptionalSessionKey
public class GetMainFragmentsubscribeDetailcommentAddRequest extends RestRequestBase<QuanzicommentMessagecommentResponse> {
	
	@OptionalParam("messageid") //帖子id
	public String messageid;

	
	@OptionalParam("text") //回复内容
	public String text;
	
	/**
	 * The images travel as one String rather than an array, so the caller must pack them into that
	 * string before building.
	 */
	@OptionalParam("images") //回复图片
	public String images;

	
	
	public static class Builder {

		private GetMainFragmentsubscribeDetailcommentAddRequest request = new GetMainFragmentsubscribeDetailcommentAddRequest();

		public Builder(	
				String original_user_id,
				String original_user_name,
				String original_subscribe_id,
			    String messageid,
				String text,
				String images
				) {			
				 // The three fields take the last three arguments in order, and since all are
				 // Strings, swapping text and images still compiles.
				 this.request.messageid = messageid;
				 this.request.text = text;
				 this.request.images = images;
		}

		public GetMainFragmentsubscribeDetailcommentAddRequest create() {
			return request;
		}
	}

}
