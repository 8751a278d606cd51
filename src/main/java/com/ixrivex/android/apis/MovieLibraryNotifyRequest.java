/*
 * Request for a fixed JSON document at a full static URL, typed to return ChatRoomNotifyResponse.
 * It has no parameter fields, and its Builder's create always returns the one instance built with
 * that Builder.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFull;

@RestHttpStaticUrlFull("http://static.appserver.example/tvnotify/television.json")
@OptionalSessionKey
public class MovieLibraryNotifyRequest extends RestRequestBase<ChatRoomNotifyResponse> {

	public static class Builder {
		private MovieLibraryNotifyRequest mRequest = new MovieLibraryNotifyRequest();

		public Builder(String channelId, String udid, String mac) {
		}

		public MovieLibraryNotifyRequest create() {
			return this.mRequest;
		}
	}
}
