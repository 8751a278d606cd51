/*
 * Downloads a wallpaper image from a URL on a new background thread into a given directory and
 * reports progress through a ProgressListener. downloadFullPoster checks the URL and that external
 * storage is mounted, then names the target file from getStrMD5 of the URL plus ".jpg". It fetches
 * again even when a file with that name exists, deleting that file first. The response body goes
 * to writeToSDcard, and the path it returns decides between completed and failed. One shared
 * instance holds the Context used to obtain the HTTP client.
 */
package com.ixrivex.android.util.fullPoster;

import android.content.Context;
import android.os.Environment;

import com.ixrivex.android.util.FileUtil;
import com.ixrivex.android.util.logger.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class FullPosterDownloadWallPaperTask {
	private static final String TAG="FullPosterDownloadWallPaperTask";
	
	private Context context;
	private static FullPosterDownloadWallPaperTask instance;
	
	private FullPosterDownloadWallPaperTask(Context context){
		this.context = context;
	}
	
	/**
	 * Double-checked locking creates the single instance on the first call. The Context from that
	 * first call is kept, and contexts passed on later calls are ignored.
	 */
	public static FullPosterDownloadWallPaperTask getInstance(Context context){
		if(instance == null){
			synchronized (FullPosterDownloadWallPaperTask.class) {
				if(instance == null){
					instance = new FullPosterDownloadWallPaperTask(context);
				}
			}
		}
		return instance;
	}
	
	/**
	 * Returns at once, because all work and every listener callback run on the new thread, not on
	 * the caller's thread.
	 */
	public void downloadFullPoster( final File filePath, final String fullUrl,final ProgressListener progressListener){
		 new Thread(new Runnable() {
	            @Override
	            public void run() {
	            	// The literal text "null" counts as a missing URL, as do null and "". These
	            	// fail with 70006 before startdownload is ever called.
	            	if(fullUrl == null || fullUrl.equalsIgnoreCase("")|| fullUrl.equalsIgnoreCase("null")){
	            		progressListener.failed(fullUrl,70006);
					}else{
						Logger.LOG(TAG,">>>>>>++++++fullUrl =="+fullUrl);
			            String stringStatus = Environment.getExternalStorageState(); 
						// When external storage is not mounted, the thread ends without calling
						// any listener method.
						if (stringStatus .equals(Environment.MEDIA_MOUNTED)){
							 // The existence check below looks for a file under this name in
							 // filePath.
							 String fileName =FileUtil.getInstance().getStrMD5(fullUrl)+".jpg";
							File downloadFile = new File(filePath, fileName);
							if(downloadFile.exists()){
								Logger.LOG(TAG,">>>>>>++++++文件已下载>>>>>>");
								// An existing wallpaper file is always replaced by a fresh download
								downloadFile.delete();
								try {
									DefaultHttpClient httpClient = FullPosterDefaultHttpClient.getHttpClient(context);
									// HttpGet parses the URL here. A malformed one, such as one
									// containing a space, throws IllegalArgumentException before
									// startdownload, so the listener gets failed with 70006 and no
									// start.
									HttpGet request = new HttpGet(fullUrl);
									request.addHeader("user-agent", "android");
									progressListener.startdownload(fullUrl);
									HttpResponse response = httpClient.execute(request);
									// Only status 200 is accepted; for example, 404 or 206 ends in
									// failed with 70001.
									if(HttpStatus.SC_OK ==response.getStatusLine().getStatusCode()){
										InputStream inputStream = response.getEntity().getContent();
										// writeToSDcard writes only when no file with this name
										// exists. If the delete above did not remove the file, it
										// returns the old file's path without reading the body.
										String fullPosterFilePathResult = writeToSDcard(filePath,fileName, inputStream);
										inputStream.close();
										if(fullPosterFilePathResult != null){
											progressListener.completed(fullUrl,fullPosterFilePathResult, 70000);
										}else{
											progressListener.failed(fullUrl, 70002);
										}
									}else{
										progressListener.failed(fullUrl, 70001);
									}
								} catch (IllegalArgumentException e) {
									e.printStackTrace();
									progressListener.failed(fullUrl, 70006);
								} catch (ClientProtocolException e) {
									e.printStackTrace();
									progressListener.failed(fullUrl, 70003);
								} catch (IllegalStateException e) {
									e.printStackTrace();
									progressListener.failed(fullUrl, 70004);
								} catch (IOException e) {
									e.printStackTrace();
									progressListener.failed(fullUrl, 70005);
								}
								
							}else{
								// Same request and result handling as the branch above, without a
								// delete first.
								Logger.LOG(TAG,">>>>>>++++++文件没有下载>>>>>>");
								try {
									DefaultHttpClient httpClient = FullPosterDefaultHttpClient.getHttpClient(context);
									HttpGet request = new HttpGet(fullUrl);
									request.addHeader("user-agent", "android");
									progressListener.startdownload(fullUrl);
									HttpResponse response = httpClient.execute(request);
									if(HttpStatus.SC_OK ==response.getStatusLine().getStatusCode()){
										InputStream inputStream = response.getEntity().getContent();
										String fullPosterFilePathResult = writeToSDcard(filePath,fileName, inputStream);
										inputStream.close();
										if(fullPosterFilePathResult != null){
											progressListener.completed(fullUrl,fullPosterFilePathResult, 70000);
										}else{
											progressListener.failed(fullUrl, 70002);
										}
									}else{
										progressListener.failed(fullUrl, 70001);
									}
								} catch (ClientProtocolException e) {
									e.printStackTrace();
									progressListener.failed(fullUrl, 70003);
								} catch (IllegalStateException e) {
									e.printStackTrace();
									progressListener.failed(fullUrl, 70004);
								} catch (IOException e) {
									e.printStackTrace();
									progressListener.failed(fullUrl, 70005);
								} catch (IllegalArgumentException e) {
									e.printStackTrace();
									progressListener.failed(fullUrl, 70006);
								}
							}
						}
					}
	            	
	            }
	 	 }).start();
	}
	
	/**
	 * Returns the absolute path when the file is written or already exists. Returns null when
	 * storage is not mounted or when opening or writing the file fails. If the file exists, the
	 * stream is left unread.
	 */
	public String writeToSDcard(File filePath, String fileName ,InputStream inputStream){
		String stringStatus = Environment.getExternalStorageState();
		if (stringStatus .equals(Environment.MEDIA_MOUNTED)){
			File file = new File(filePath, fileName);
			if(!file.exists()){
				try{
					FileOutputStream fos = new FileOutputStream(file);
					// Copies at most 2048 bytes per read until read returns -1. For example, a
					// 5000-byte body needs at least three reads.
					byte[] buf = new byte[2048];
					int len = 0;
					while((len=inputStream.read(buf))!=-1){
						fos.write(buf, 0, len);
					}
					fos.flush();
					fos.close();
					return file.getAbsolutePath();
				}catch(FileNotFoundException e) {
					e.printStackTrace();
					return null;
				}catch(IOException e) {
					e.printStackTrace();
					return null;
				}
			}else{
				return file.getAbsolutePath();
			}
		}else{
			return null;
		}
	}

    // Result codes: 70000 success, 70001 bad HTTP status, 70002 store failed,
    // 70003 protocol error, 70004 illegal state, 70005 I/O error, 70006 no URL
    public interface ProgressListener {
    	/**
    	 * Called just before the HTTP request is sent, and never for a missing or unparsable URL.
    	 */
    	public void startdownload(String fullUrl);
        /**
         * fullPosterFilePath is the absolute path from writeToSDcard, and msg is 70000.
         */
        public void completed(String fullUrl , String fullPosterFilePath,int msg);
        public void failed(String fullUrl,int msg);
    }
	
}
