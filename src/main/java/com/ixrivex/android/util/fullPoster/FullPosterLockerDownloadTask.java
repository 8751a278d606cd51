/*
 * Fetches a locker image from a URL on a background thread into a given directory, but first
 * reuses an existing file with the same name if its content MD5 matches the expected fileMD5. The
 * file name is getStrMD5 of the URL plus ".jpg". On a match, the listener receives startdownload
 * and then completed with the local path, and no network call is made. On a mismatch, the file is
 * deleted and downloaded again through writeToSDcard. Results go to a ProgressListener, and one
 * shared instance keeps the Context used for the HTTP client.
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

public class FullPosterLockerDownloadTask {
	
	private static final String TAG="FullPosterLockerDownloadTask";
	
	private Context context;
	private static FullPosterLockerDownloadTask instance;
	
	private FullPosterLockerDownloadTask(Context context){
		this.context = context;
	}
	
	/**
	 * Double-checked locking creates the instance once. Only the Context given on that first call
	 * is stored; later arguments have no effect.
	 */
	public static FullPosterLockerDownloadTask getInstance(Context context){
		if(instance == null){
			synchronized (FullPosterLockerDownloadTask.class) {
				if(instance == null){
					instance = new FullPosterLockerDownloadTask(context);
				}
			}
		}
		return instance;
	}

	
	/**
	 * fileMD5 is used only to decide whether an already present file can be reused. Every step,
	 * including the callbacks, runs on the new thread.
	 */
	public void downloadFullPoster( final File filePath, final String fileMD5,final String fullUrl,final ProgressListener progressListener){
		 new Thread(new Runnable() {
	            @Override
	            public void run() {
	            	// null, "" and the text "null" all fail with 70006 before startdownload is
	            	// called.
	            	if(fullUrl == null || fullUrl.equalsIgnoreCase("")|| fullUrl.equalsIgnoreCase("null")){
	            		progressListener.failed(fullUrl,70006);
					}else{
						Logger.LOG(TAG,">>>>>>++++++fullUrl =="+fullUrl);
			            String stringStatus = Environment.getExternalStorageState(); 
						// When external storage is not mounted, the listener hears nothing at all.
						if (stringStatus .equals(Environment.MEDIA_MOUNTED)){
							 String fileName =FileUtil.getInstance().getStrMD5(fullUrl)+".jpg";
							File downloadFile = new File(filePath, fileName);
							if(downloadFile.exists()){
								Logger.LOG(TAG,">>>>>>++++++文件已下载>>>>>>");
								// Reuse the local file only when its MD5 matches the expected one
								String localFileMD5Value = FileUtil.getInstance().getFileMD5(downloadFile);
								Logger.LOG(TAG,">>>>>>++++++localFileMD5Value =="+localFileMD5Value);
								Logger.LOG(TAG,">>>>>>++++++fileMD5 =="+fileMD5);
								// The comparison ignores case, so an upper-case expected hash
								// matches a lower-case computed one. A null local hash, or a null
								// fileMD5, never matches, which forces a fresh download.
								if(localFileMD5Value != null && localFileMD5Value.equalsIgnoreCase(fileMD5)){
									Logger.LOG(TAG,">>>>>>++++++localFileMD5Value == fileMD5>>>>>>");
									String fullPosterFilePath = downloadFile.getAbsolutePath();
									Logger.LOG(TAG,">>>>>>++++++fullPosterFilePath =="+fullPosterFilePath);
									// startdownload is sent even on reuse, so listeners see the
									// same start-then-completed pair as for a network fetch.
									progressListener.startdownload(fullUrl);
									progressListener.completed(fullUrl,fullPosterFilePath, 70000);
								}else{
									Logger.LOG(TAG,">>>>>>++++++localFileMD5Value != fileMD5>>>>>>");
									// Deleting first matters, because writeToSDcard would
									// otherwise find the stale file and return its path without
									// writing the new body.
									downloadFile.delete();
									Logger.LOG(TAG,">>>>>>++++++delete file =="+downloadFile.getAbsolutePath());
									try {
										DefaultHttpClient httpClient = FullPosterDefaultHttpClient.getHttpClient(context);
										// HttpGet parses the URL here, so a malformed URL throws
										// before startdownload is sent.
										HttpGet request = new HttpGet(fullUrl);
										request.addHeader("user-agent", "android");
										progressListener.startdownload(fullUrl);
										HttpResponse response = httpClient.execute(request);
										// Any status other than 200, such as 404, ends in failed
										// with 70001 without reading the body.
										if(HttpStatus.SC_OK ==response.getStatusLine().getStatusCode()){
											InputStream inputStream = response.getEntity().getContent();
											// A null result means the file could not be opened or
											// written, or storage was unmounted meanwhile, and is
											// reported as 70002.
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
									} catch (IllegalArgumentException e) {
										e.printStackTrace();
										progressListener.failed(fullUrl, 70003);
									} catch (IOException e) {
										e.printStackTrace();
										progressListener.failed(fullUrl, 70005);
									}
								}
							}else{
								// No local copy exists, so the download runs with the same status
								// and exception mapping as the mismatch branch.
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
								} catch (IllegalArgumentException e) {
									e.printStackTrace();
									progressListener.failed(fullUrl, 70003);
								} catch (IOException e) {
									e.printStackTrace();
									progressListener.failed(fullUrl, 70005);
								}
							}
						}
					}
	            	
	            }
	 	 }).start();
	}
	
	/**
	 * Returns the absolute path after writing, or the existing file's path untouched if one is
	 * already there. Returns null if storage is not mounted or if opening or writing fails.
	 */
	public String writeToSDcard(File filePath, String fileName ,InputStream inputStream){
		String stringStatus = Environment.getExternalStorageState();
		if (stringStatus .equals(Environment.MEDIA_MOUNTED)){
			File file = new File(filePath, fileName);
			if(!file.exists()){
				try{
					FileOutputStream fos = new FileOutputStream(file);
					// Reads at most 2048 bytes per pass until read returns -1, writing exactly len
					// bytes each time.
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
    	 * Sent before the request, and also when an existing file is reused after an MD5 match.
    	 */
    	public void startdownload(String fullUrl);
        /**
         * fullPosterFilePath is either the reused file's absolute path or the newly written one,
         * always paired with 70000.
         */
        public void completed(String fullUrl , String fullPosterFilePath,int msg);
        /**
         * msg is one of 70001 to 70006, and here IllegalArgumentException also maps to 70003.
         */
        public void failed(String fullUrl,int msg);
    }
	
}
