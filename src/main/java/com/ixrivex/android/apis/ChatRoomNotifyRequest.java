/*
 * Describes a request to one fixed static URL instead of a base URL plus action name. Its single
 * required parameter is _id. The Builder stores _id in a new request, and create returns that
 * instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrl;

@RestHttpStaticUrl("http://static.fanapp.example/tvnotify")
@OptionalSessionKey
public class ChatRoomNotifyRequest extends RestRequestBase<ChatRoomNotifyResponse> {

    @RequiredParam(value = "_id")
    public String _id;

    public static class Builder {
        private ChatRoomNotifyRequest request;
        public Builder(String roomId, String timestamp, String mod, String _id) {
            request = new ChatRoomNotifyRequest();
            request._id =_id;
        }
        public ChatRoomNotifyRequest create() {
            return request;
        }
    }
}
