/*
 * Receives request outcomes. errorType is 1 for a bad URL, 2 for a timeout and 3 for other I/O
 * failures.
 */
package com.ab.ads.http;

public interface ResponseCallback {
    public void onSuccess(int requestCode,Object requestTag,String responseStr,boolean isDownload);
    public void onError(int requestCode, Object requestTag, int errorType, Exception error);
}
