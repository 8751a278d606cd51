/*
 * Gives subclasses shorthand methods that send plain GET and POST requests through HttpUtil.
 */
package com.ab.ads.request;

import com.ab.ads.http.HttpUtil;
import com.ab.ads.http.ResponseCallback;

import java.util.HashMap;

public class RequestSender {

    /**
     * Download is off, so the empty cache path and file name are never used, and the response
     * comes back as text in onSuccess.
     */
    protected void sendGet(int requestCode, String url, HashMap<String,String> headers, HashMap<String,String> params, ResponseCallback callback,Object requestTag){
        HttpUtil.request(requestCode,HttpUtil.METHOD_GET,false,"","",url,headers,params,callback,requestTag);
    }

    protected void sendPost(int requestCode, String url, HashMap<String,String> headers, HashMap<String,String> params, ResponseCallback callback,Object requestTag){
        HttpUtil.request(requestCode,HttpUtil.METHOD_POST,false,"","",url,headers,params,callback,requestTag);
    }
}
