/*
 * Performs one HTTP GET or POST on the thread that runs it and reports the outcome to a
 * ResponseCallback. For GET the non-null params become a query string; any other method value is
 * sent as a POST with a form-encoded body. A 200 response is read fully into memory and then
 * either passed on as text or written to a file through HttpUtil.saveFile. Any other status, and
 * every I/O failure, ends in onError with a numeric type. The constructor sets all fields once, so
 * each instance describes a single request.
 */
package com.ab.ads.http;

import com.ab.ads.utils.Logger2;
import com.mob.mobapm.proxy.URLConnectionInstrumentation;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

final class HttpRequestTask implements Runnable {

    /**
     * The method is only compared with HttpUtil.METHOD_GET, so any other value, not just "POST",
     * takes the POST path.
     */
    final String method;
    final String url;
    /**
     * Entries of both maps are cast to String when iterated. Null values in params are skipped,
     * while headers are added as given.
     */
    final HashMap params;
    final HashMap headers;
    final ResponseCallback listener;
    /**
     * download, dir and fileName matter only on a 200 response, where the body goes to
     * dir/fileName instead of reaching onSuccess as text.
     */
    final boolean download;
    final int requestCode;
    final Object tag;
    final String dir;
    final String fileName;

    HttpRequestTask(String method, String url, HashMap params, HashMap headers, ResponseCallback listener, boolean download, int requestCode, Object tag,String dir,String fileName) {
        this.method = method;
        this.url = url;
        this.params = params;
        this.headers = headers;
        this.listener = listener;
        this.download = download;
        this.requestCode = requestCode;
        this.tag = tag;
        this.dir = dir;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        HttpURLConnection con = null;
        try {
            URL url;
            if(method.equals(HttpUtil.METHOD_GET)){
                StringBuilder urlBuilder = new StringBuilder();
                urlBuilder.append(this.url);
                if(params != null) {
                    // The first flag picks the separator, "?" or "&". With params {a:"x y", b:"1"}
                    // the URL gains "?a=x+y&b=1" in the map's iteration order. Only the values are
                    // URL-encoded; keys are appended as they are.
                    boolean first = false;
                    for (Map.Entry<String, String> entry : ((Set<Map.Entry<String, String>>) params.entrySet())) {
                        if(entry.getValue() != null) {
                            if (first == false) {
                                urlBuilder.append("?");
                                urlBuilder.append(entry.getKey());
                                urlBuilder.append("=");
                                urlBuilder.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                                first = true;
                            } else {
                                urlBuilder.append("&");
                                urlBuilder.append(entry.getKey());
                                urlBuilder.append("=");
                                urlBuilder.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                            }
                        }
                    }
                }
                url = new URL(urlBuilder.toString());
            }else{
                url = new URL(this.url);
            }
            // The connection is wrapped by the monitoring proxy before use. The timeouts below are
            // 5 s to connect and 8 s per read.
            con = (HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());
            con.setConnectTimeout(5 * 1000);
            con.setReadTimeout(8 * 1000);
            if(this.headers != null) {
                for (Map.Entry<String, String> entry : ((Set<Map.Entry<String, String>>) headers.entrySet())) {
                    con.addRequestProperty(entry.getKey(), entry.getValue());
                    // Logs all request properties accumulated so far, once for each header added.
                    Logger2.debug("http","header:"+con.getRequestProperties().toString(),true);
                }
            }
            if(method.equals(HttpUtil.METHOD_GET)){
                con.setRequestMethod("GET");
            }else{
                con.setRequestMethod("POST");
                // Output must be enabled before getOutputStream. The body is written and closed
                // before getResponseCode reads the reply.
                con.setDoInput(true);
                con.setDoOutput(true);
                StringBuilder postString = new StringBuilder();
                if(params != null) {
                    boolean first = false;
                    for (Map.Entry<String, String> entry : ((Set<Map.Entry<String, String>>) params.entrySet())) {
                        if (entry.getValue() == null) continue;
                        if (first == false) {
                            postString.append(entry.getKey());
                            postString.append("=");
                            postString.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                            first = true;
                        } else {
                            postString.append("&");
                            postString.append(entry.getKey());
                            postString.append("=");
                            postString.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                        }
                    }
                }
                Logger2.debug("http",  "postParams:" + postString.toString(),true);
                OutputStream outputStream = con.getOutputStream();
                BufferedOutputStream boos = new BufferedOutputStream(outputStream);
                boos.write(postString.toString().getBytes());
                boos.flush();
                boos.close();
                outputStream.close();
            }
            // Only exactly 200 counts as success. Other 2xx codes such as 204 fall into the else
            // branch and are reported as errors.
            if (con.getResponseCode() == 200) {
                InputStream inputStream = con.getInputStream();
                BufferedInputStream bllis = new BufferedInputStream(inputStream);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int len = -1;
                // The body is copied in 1024-byte chunks into memory, so the whole response is
                // held before any callback runs.
                byte[] buf = new byte[1024];
                while ((len = bllis.read(buf)) != -1) {
                    baos.write(buf, 0, len);
                }
                bllis.close();
                inputStream.close();
                byte[] data = baos.toByteArray();
                if(listener != null){
                    if(download == false){
                        // new String decodes the bytes with the platform default charset.
                        listener.onSuccess(requestCode,tag,new String(data),false);
                    }else{
                        // If saveFile throws, onSuccess is skipped and the IOException handler
                        // reports error type 3.
                        HttpUtil.saveFile(dir,fileName,data);
                        listener.onSuccess(requestCode,tag,"",true);
                    }
                }
            } else {
                Logger2.debug("请求失败" + con.getResponseCode(),true);
                Logger2.debug("请求失败信息：" + con.getResponseMessage(),true);
                // Throwing here routes non-200 statuses into the IOException handler, so they
                // arrive as error type 3.
                throw new IOException("HTTP status " + con.getResponseCode());
            }
        } catch (MalformedURLException e) {
            if(listener != null){
                listener.onError(requestCode,tag,1,e);
            }
        } catch (SocketTimeoutException e) {
            if(listener != null){
                listener.onError(requestCode,tag,2,e);
            }
        } catch (IOException e) {
            if(listener != null){
                listener.onError(requestCode,tag,3,e);
            }
        } finally {
            // Disconnect runs on every path, including when a callback throws.
            if (con != null) {
                con.disconnect();
            }
        }
    }
}
