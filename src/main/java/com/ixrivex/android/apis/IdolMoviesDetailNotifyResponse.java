/*
 * Holds the decoded notices for a movie detail page as an IdolGame array under the JSON key
 * "list". toString prints them for logging.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.IdolGame;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * The notices (games) shown on a movie's detail page.
 */
public class IdolMoviesDetailNotifyResponse extends ResponseBase {
    private static final long serialVersionUID = 1L;

    @JsonProperty("list")
    public IdolGame[] list;

    @Override
    public String toString() {
        // Arrays.toString prints "null" when the key was absent.
        return "IdolMoviesDetailNotifyResponse{" +
                "list=" + java.util.Arrays.toString(list) +
                '}';
    }
}
