/*
 * Fetches a fixed JSON document addressed by one full static URL through @RestHttpStaticUrlFull,
 * so there is no method name, and the class declares no parameters. Builder only creates the empty
 * request, and create returns it.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFull;

@RestHttpStaticUrlFull(value = "http://static.television.starfan.example/tv_station/program_list_library_v2.json")
@OptionalSessionKey
public class UserMovieHomeschedulingmonthListRequest extends RestRequestBase<UserMovieHomeschedulingmonthListResponse> {

	
	
	public static class Builder {

        private UserMovieHomeschedulingmonthListRequest request;

        public Builder( String imei,String mac,String channelId) {
            request = new UserMovieHomeschedulingmonthListRequest();
        }

        public UserMovieHomeschedulingmonthListRequest create() {
            return request;
        }

    }
}
