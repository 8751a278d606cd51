package com.ab.ads.network.proxy;

import com.ab.ads.http.ResponseCallback;
import com.ab.ads.network.listener.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the request proxies: its responseCallback turns the raw HTTP result of a request into
 * the listener's terms, the body parsed as a JSON object for response, and any failure (including
 * a body that is not a JSON object) for fail with the request code and tag.
 */
public class BaseRequestProxy {
    protected RequestListener listener;
    protected ResponseCallback responseCallback = new ResponseCallback() {
        @Override
        public void onSuccess(int requestCode, Object requestTag, String responseStr, boolean isDownload) {
            if (listener == null) {
                return;
            }
            JSONObject json;
            try {
                json = new JSONObject(responseStr);
            } catch (JSONException e) {
                listener.fail(4, "invalid response: " + e.getMessage(), requestCode, requestTag, e);
                return;
            }
            listener.response(requestCode, json, responseStr, requestTag);
        }

        @Override
        public void onError(int requestCode, Object requestTag, int errorType, Exception error) {
            if (listener != null) {
                listener.fail(errorType, String.valueOf(error), requestCode, requestTag, error);
            }
        }
    };

    public BaseRequestProxy(RequestListener listener) {
        this.listener = listener;
    }
}
