package com.ab.ads.network.listener;

/**
 * Result of one AdBright request, as BaseRequestProxy hands it on. response gets the parsed JSON
 * answer and the request's tag; fail gets the error kind (1 bad url, 2 timeout, 3 other I/O, 4 an
 * answer that is not JSON), a message, the request code (104 to 111) and the tag.
 */
public interface RequestListener {
    void response(int requestCode, Object response, String message, Object tag);

    void fail(int errorType, String message, int requestCode, Object tag, Exception e);
}
