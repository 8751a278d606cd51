/*
 * A reply mapped from JSON by the @JsonProperty keys, with public fields, plain getters and a
 * toString for logs.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * The notice shown in a chat room: its type, text and link.
 */
public class ChatRoomNotifyResponse extends ResponseBase {
    private static final long serialVersionUID = 1L;

    /**
     * Kept as a String, so any type check has to compare text.
     */
    @JsonProperty("type")
    public String type;

    @JsonProperty("text")
    public String text;

    @JsonProperty("url")
    public String url;

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "ChatRoomNotifyResponse{" +
                "type='" + type + '\'' +
                ", text='" + text + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
