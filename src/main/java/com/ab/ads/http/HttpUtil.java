/*
 * Starts asynchronous HTTP requests and writes downloaded bodies to disk.
 */
package com.ab.ads.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class HttpUtil {

    public static String METHOD_POST = "POST";
    public static String METHOD_GET = "GET";

    /**
     * Each call starts a new thread for one HttpRequestTask. The callback therefore runs on that
     * thread, not the caller's.
     */
    public static void request(int requestCode,String method,boolean isDownload,String cachePath,String cacheFileName,String url, HashMap<String,String> headers, HashMap<String,String> params, ResponseCallback listener,Object requestTag){
        HttpRequestTask task = new HttpRequestTask(method,url,params,headers,listener,isDownload,requestCode,requestTag,cachePath,cacheFileName);
        new Thread(task).start();
    }

    /**
     * mkdir creates only the last directory level. A file of the same name is overwritten, and
     * write errors propagate to the task.
     */
    static void saveFile(String cachePath,String cacheFileName, byte[] data) throws IOException {
        File file = new File(cachePath);
        if (!file.exists()) {
            file.mkdir();
        }
        File canvasFile = new File(file + File.separator + cacheFileName);
        FileOutputStream fos = new FileOutputStream(canvasFile);
        fos.write(data);
        fos.close();
    }
}
