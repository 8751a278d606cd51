/*
 * Downloads a poster image on a new thread into a given directory, naming it by the MD5 of its URL
 * plus ".jpg", and reports through ProgressListener from that thread. An existing file with that
 * name is reported as completed with no network call and no content check. Otherwise the URL is
 * fetched and written through writeToSDcard. On each completion, the local path and URL are passed
 * to FullPosterParam before the listener's completed call, so that stored pair always reflects the
 * latest success.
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

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class FullPosterDownloadTask {

	private static final String TAG = "FullPosterDownloadTask";
	private Context context;
	private static FullPosterDownloadTask instance; 
		
	private FullPosterDownloadTask(Context context){
		this.context = context;
	}
	
	/**
	 * Only the first caller's context is stored; it is also the context passed to FullPosterParam
	 * and to the HTTP client.
	 */
	public static FullPosterDownloadTask getInstance(Context context){
		
		if(instance == null){
			
			synchronized (FullPosterDownloadTask.class) {
				
				if(instance == null){
					instance = new FullPosterDownloadTask(context);
				}
			}
		}

		return instance;
	}
	
	public void downloadFullPoster(final File filePath,final String fullUrl,final ProgressListener progressListener){
		
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// A null, empty or literal "null" URL fails with 70006. With storage unmounted,
				// the thread ends without any listener call.
				if(fullUrl != null && !fullUrl.equalsIgnoreCase("") && !fullUrl.equalsIgnoreCase("null")){
					
					Logger.LOG(TAG,">>>>>>++++++fullUrl =="+fullUrl);
		 			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
		 				 
		 				InputStream inputStream = null;
						String fullPosterFilePath = null;
						DefaultHttpClient defaultHttpClient = null;
						String fileName = FileUtil.getInstance().getStrMD5(fullUrl)+".jpg";
						File posterFile = new File(filePath,fileName);
						// Only existence is checked here. The IOException cleanup in writeToSDcard
						// deletes a partly written file, so this test does not find it later.
						if(posterFile.exists()){
							//文件存在
							Logger.LOG(TAG,">>>>>>++++++文件已下载>>>>>>");
							fullPosterFilePath = posterFile.getAbsolutePath();
							progressListener.startdownload(fullUrl);
							if(fullPosterFilePath != null){
								
								Logger.LOG(TAG,">>>>>>++++++fullPosterFilePath !=null>>>>>>");
								Logger.LOG(TAG,">>>>>>++++++fullPosterFilePath =="+fullPosterFilePath);
								Logger.LOG(TAG,">>>>>>++++++fullUrl =="+fullUrl);
								// Stored before completed is called, so a listener that reads
								// FullPosterParam inside completed sees the new values.
								FullPosterParam.getInstance(context).setFullPosterLocalPathLatest(fullPosterFilePath);
								FullPosterParam.getInstance(context).setFullPosterNetworkPath(fullUrl);
								progressListener.completed(fullUrl, fullPosterFilePath, 70000);
							}else{
								
								progressListener.failed(fullUrl, 70002);
							}
						}else{
							//文件不存
							Logger.LOG(TAG,">>>>>>++++++文件没有下载>>>>>>");
							int statusCode = -100;
							
							try {
								
								// A status of 200 leads to the copy; any other status gives 70001,
								// and a failed write gives 70002.
								defaultHttpClient = FullPosterDefaultHttpClient.getHttpClient(context);
								HttpGet httpGet = new HttpGet(fullUrl);
								httpGet.addHeader("user-agent", "android");
								progressListener.startdownload(fullUrl);
								HttpResponse httpResponse = defaultHttpClient.execute(httpGet);
								statusCode = httpResponse.getStatusLine ().getStatusCode ();
								if(200 == statusCode){
									HttpEntity httpEntity = httpResponse.getEntity ();
									inputStream = httpEntity.getContent();
									fullPosterFilePath = writeToSDcard(filePath, fileName, inputStream);
									inputStream.close ();
									if(fullPosterFilePath != null){
										
										Logger.LOG(TAG,">>>>>>++++++fullPosterFilePath =="+fullPosterFilePath);
										Logger.LOG(TAG,">>>>>>++++++fullUrl =="+fullUrl);
										FullPosterParam.getInstance(context).setFullPosterLocalPathLatest(fullPosterFilePath);
										FullPosterParam.getInstance(context).setFullPosterNetworkPath(fullUrl);
										progressListener.completed(fullUrl, fullPosterFilePath, 70000);
									}else{
										
										progressListener.failed(fullUrl, 70002);
									}
								}else{
									
									progressListener.failed(fullUrl, 70001);
								}
								
							} catch (ClientProtocolException e) {
								// ClientProtocolException must be caught before IOException, its
								// superclass, to get 70003. A malformed URL rejected by HttpGet
								// also gives 70003.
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
								progressListener.failed(fullUrl, 70003);
							}
						}
			
					}
				}else{
					
					progressListener.failed(fullUrl, 70006);
				}
				
			}
		}).start();
	}
	
	/**
	 * Returns the absolute path, or null if storage is unmounted or the copy fails. An existing
	 * file is returned without reading the stream.
	 */
	public String writeToSDcard(File filePath,String fileName,InputStream inputStream){
		
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			
			File posterFile = new File(filePath, fileName);
			if (!posterFile.exists()) {
				
				FileOutputStream fileOutputStream = null;
				try {
					fileOutputStream = new FileOutputStream(posterFile);
					byte[] buffer = new byte[2 * 1024];
					int len = 0;
					while ((len = inputStream.read(buffer)) != -1) {

						fileOutputStream.write(buffer, 0, len);
					}
					fileOutputStream.flush();
					fileOutputStream.close();
					return posterFile.getAbsolutePath();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
					// Closes the stream and deletes the partial file, so the existence checks here
					// and in downloadFullPoster do not treat it as a finished download.
					if (fileOutputStream != null) {
						try { fileOutputStream.close(); } catch (IOException ignored) { }
					}
					posterFile.delete();
				}
			}else{

				return posterFile.getAbsolutePath();
				
			}
		}

		return null;
	}
	
	/**
	 * activity监听下载完成和失败的接口
	 *
	 */
	public interface ProgressListener {
	    void startdownload(String url);
	    /**
	     * code is 70000 for every completed call made here.
	     */
	    void completed(String url,String localPath,int code);
	    void failed(String url,int code);
	}
}
