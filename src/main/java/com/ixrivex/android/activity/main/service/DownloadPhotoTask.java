/*
 * Saves a photo into the gallery folder, either from an existing local path or by downloading it,
 * and tells the user how it went. startTask wraps the download callbacks so that they become
 * handler messages. startDownloadPhotoTask then runs startDownload on a new DownloadTask thread.
 * startDownload chooses between an existing file, a gif fetched through FileDownloader, and a
 * plain HTTP GET that writeToSDcard stores. Every outcome reaches doHandlerStuff through
 * myHandler, which shows a toast and passes saved files to MediaScanner.
 */
package com.ixrivex.android.activity.main.service;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.util.FileDownloader;
import com.ixrivex.android.util.FileDownloaderInterface;
import com.ixrivex.android.util.MediaScanner;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.fullPoster.FullPosterDefaultHttpClient;
import com.ixrivex.android.util.logger.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 新建下载图片的类
 *
 */
public class DownloadPhotoTask {

	private static final String TAG = DownloadPhotoTask.class.getSimpleName();
	
	/**
	 * Values carried in arg1 of a DOWNLOAD_FINISH message; doHandlerStuff treats both the same
	 * way, and any other value is only logged.
	 */
	public static final int FILE_TYPE_LOCAL = 10041;//表明下载文件为本地文件
	public static final int FILE_TYPE_NETWORK = 10042;//表明下载文件为网络文件
	
	/**
	 * Codes for Message.what; they are routed through handler to doHandlerStuff.
	 */
	private static final int BEGIN_DOWNLOAD_TASK = 1041;
	private static final int DOWNLOAD_FINISH = 1070;
	private static final int DOWNLOAD_FAIL = 1071;
	private Context context;
	
	

	/**定义监听*/
	public interface ProgressListener {
		void startdownload();

		void completed(int code,String photoFilePath);

		void failed(int failcode);

	}
	
	public DownloadPhotoTask(Context context){
		Logger.LOG(TAG, "构造");
		this.context = context;
	}
	
	/**
	 * Static, so it keeps no implicit reference to the outer task; the task is reached only
	 * through the reference handed to WeakReferenceHandler.
	 */
	private  static class myHandler extends WeakReferenceHandler<DownloadPhotoTask> {
		
		public myHandler(DownloadPhotoTask reference) {
			super(reference);
		}

		@Override
		public void handleMessage(DownloadPhotoTask reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * Created along with the instance, so messages sent from worker threads come back to this same
	 * object's doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);
	
	/**
	 * 处理通知消息
	 */
	public void doHandlerStuff(Message msg) {
		Logger.LOG(TAG, ">>>>>doHandlerStuff>>>>");
		switch (msg.what) {
		case BEGIN_DOWNLOAD_TASK:
			Logger.LOG(TAG, ">>>>>download finish>>>>>");
			UIHelper.ToastMessage(context, "正在保存图片...");
			break;
		case DOWNLOAD_FINISH:
			Logger.LOG(TAG, ">>>>>download finish>>>>>");
			try {
				if(msg.arg1 == FILE_TYPE_LOCAL){
					Logger.LOG(TAG, ">>>>>>=====++++FILE_TYPE local>>>>>");
					String photoFilePath = msg.getData().getString("photoFilePath");
					Logger.LOG(TAG, ">>>>==== photoFilePath ==" + photoFilePath);
					ToastUtils.show("已保存在手机相册");
					MediaScanner msc = new MediaScanner(context);
					// Scanning registers the new file with the media store so it shows up in the
					// phone's gallery.
					msc.scanFile(photoFilePath, null);// 把下载的图片插入到媒体库
				}else if(msg.arg1 == FILE_TYPE_NETWORK){
					Logger.LOG(TAG, ">>>>>>=====++++FILE_TYPE network>>>>>");
					String photoFilePath = msg.getData().getString("photoFilePath");
					Logger.LOG(TAG, ">>>>==== photoFilePath ==" + photoFilePath);
					ToastUtils.show("已保存在手机相册");
					MediaScanner msc = new MediaScanner(context);
					msc.scanFile(photoFilePath, null);// 把下载的图片插入到媒体库
				}else{
					Logger.LOG(TAG, ">>>>>>=====++++FILE_TYPE error>>>>>");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		
			break;
		case DOWNLOAD_FAIL:
			try {
				// Bundle.getInt returns 0 when the key is absent, so a message without a code
				// shows "_0".
				int failcode = msg.getData().getInt("failcode");
				Logger.LOG(TAG, ">>>>==== failcode ==" + failcode);
				UIHelper.ToastMessage(context, "下载失败..." + "_" + failcode);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

	//开启下载文件任务
	public void startTask(final String photoUrl){
		if (!TextUtils.isEmpty(photoUrl)) {
			Logger.LOG(TAG, ">>>>====photoUrl != null>>>>>");
			String fullUrl = photoUrl;
			
			Logger.LOG(TAG, ">>>>>>++++++++++++++++++photoUrl ==" + fullUrl);
			startDownloadPhotoTask(fullUrl, new ProgressListener() {
				
				@Override
				public void completed(int code,String photoFilePath) {
					Logger.LOG(TAG, ">>>>>>>>>completed>>>>");
						Message message = Message.obtain();
						message.what = DOWNLOAD_FINISH;
						message.arg1 = FILE_TYPE_NETWORK;
						Bundle bundle = new Bundle();
						bundle.putString("photoFilePath", photoFilePath);
						message.setData(bundle);
						handler.sendMessage(message);					
				}

				@Override
				public void failed(int failcode) {
					Logger.LOG(TAG, ">>>>>>>>>failed>>>>");
					Message message = Message.obtain();
					message.what = DOWNLOAD_FAIL;
					Bundle bundle = new Bundle();
					bundle.putInt("failcode", failcode);
					message.setData(bundle);
					handler.sendMessage(message);
				}
				
				@Override
				public void startdownload() {
					Logger.LOG(TAG, ">>>>>>>>>startdownload>>>>");
					Message message = Message.obtain();
					message.what = BEGIN_DOWNLOAD_TASK;
					handler.sendMessage(message);					
				}
			});
		}else{
			Logger.LOG(TAG, ">>>>====photoUrl == null>>>>>");
		}		
	}
	
	//开始下载图片
	public void startDownloadPhotoTask(String photoUrl,ProgressListener progressListener) {
		Logger.LOG(context, ">>>>++++++startDownloadPhotoTask>>>>>>>>>>>>>");
		new DownloadTask(photoUrl, progressListener).start();
	}

	/**
	 * Worker thread whose run passes the stored URL and listener to startDownload, so the network
	 * and file work stay off the calling thread.
	 */
	class DownloadTask extends Thread {
		private String photoUrl;
		private ProgressListener progressListener;

		public String getPhotoUrl() {
			return photoUrl;
		}

		public void setPhotoUrl(String photoUrl) {
			this.photoUrl = photoUrl;
		}

		public ProgressListener getProgressListener() {
			return progressListener;
		}

		public void setProgressListener(ProgressListener progressListener) {
			this.progressListener = progressListener;
		}

		@Override
		public void run() {
			super.run();
			startDownload(photoUrl, progressListener);
		}

		public DownloadTask(String photoUrl,ProgressListener progressListener) {
			super();
			this.photoUrl = photoUrl;
			this.progressListener = progressListener;
		}
	}

	/**
	 * Runs on the worker thread. The checks run in a fixed order: a null URL, "" or "null" in any
	 * case fails with 70006; then the gif suffix is tested; then the string is tried as a local
	 * path before any network access.
	 */
	public void startDownload(final String fullUrl,final ProgressListener progressListener) {
		DefaultHttpClient httpClient;
		HttpGet httpGet;
		HttpResponse httpResponse;		
		InputStream inputStream;
		if (fullUrl != null && !fullUrl.equalsIgnoreCase("") && !fullUrl.equalsIgnoreCase("null")) {
		    Logger.LOG(TAG, ">>>>++++++fullUrl ==" + fullUrl);
		    // Only an all-lower or all-upper suffix matches, so "a.Gif" takes the jpg branch.
		    if(fullUrl.endsWith("gif") || fullUrl.endsWith("GIF")){
			//gif格式
				Logger.LOG(TAG, ">>>gif file>>>");
			    // An existing local file is reported at once as FILE_TYPE_LOCAL, and nothing is
			    // downloaded.
			    File file = new File(fullUrl);
			    if (file.exists()) {
				    Message message = Message.obtain();
				    message.what = DOWNLOAD_FINISH;
				    message.arg1 = FILE_TYPE_LOCAL;
				    Bundle bundle = new Bundle();
				    bundle.putString("photoFilePath",
					    file.getAbsolutePath());
				    message.setData(bundle);
				    handler.sendMessage(message);
				} else {
				    //gif下载
				    FileDownloader.getInstance().downloadFile(fullUrl,"" + fullUrl.toString().hashCode(), ".gif", IdolGlobalConfig.FILE_IMGE_GALLERY_PATH, new FileDownloaderInterface() {
						@Override
						public void downloadStart() {
							Message message = Message.obtain();
							message.what = BEGIN_DOWNLOAD_TASK;
							handler.sendMessage(message);
						}
						@Override
						public void downloadProgressUpdate(int downloadProgress) {
							Logger.LOG(TAG, ">>>>downloadProgressUpdate downloadProgress==>>>>" + downloadProgress);
						}
						
						@Override
						public void downloadFinish(String filePath, String downloadUrl) {
							Logger.LOG(TAG, ">>>>downloadFinish>>>>");
							// With a null path no message is sent, so the user gets no result
							// toast.
							if(filePath != null){
								Logger.LOG(TAG, ">>>>downloadFinish filePath ==" + filePath);	
								Logger.LOG(TAG, ">>>>downloadFinish downloadUrl ==" + downloadUrl);	
								Message message = Message.obtain();
								message.what = DOWNLOAD_FINISH;
								message.arg1 = FILE_TYPE_NETWORK;
								Bundle bundle = new Bundle();
								bundle.putString("photoFilePath", filePath);
								message.setData(bundle);
								handler.sendMessage(message);
							}

						}
						@Override
						public void downloadFail(String downloadUrl) {
							Logger.LOG(TAG, ">>>>downloadStart==downloadUrl>>>>" + downloadUrl);	
						}
					});
				}

		    }else{
		    File file = new File(fullUrl);
		    Logger.LOG(TAG, ">>>>>>++++++fullUrl ==" + fullUrl);
			if (file.exists()) {
				Message message = Message.obtain();
				message.what = DOWNLOAD_FINISH;
                message.arg1 = FILE_TYPE_LOCAL;
				Bundle bundle = new Bundle();
				bundle.putString("photoFilePath",
						file.getAbsolutePath());
				message.setData(bundle);
				handler.sendMessage(message);
			} else {
			    // The name comes from the current time plus ".jpg", so two downloads need
			    // different formatted times to get different files.
			    String loaclFileName = StringUtil.longToDateFormater21(new Date().getTime())+".jpg";
			    File localFile = new File(IdolGlobalConfig.FILE_IMGE_GALLERY_PATH);
			    // mkdirs also creates missing parent folders; its result is not checked, and a
			    // failure shows up later as a null path from writeToSDcard.
			    if(!localFile.exists()){
				localFile.mkdirs();
			    }
			    httpClient = FullPosterDefaultHttpClient.getHttpClient(context);
			    httpGet = new HttpGet(fullUrl);
			    httpGet.addHeader("user-agent", "android");
			    // Called before the request so that the saving toast appears while the network
			    // call is still running.
			    progressListener.startdownload();
			    try{
				httpResponse = httpClient.execute(httpGet);
				// Only exactly 200 counts as success; any other status, such as 304, fails with
				// 70001.
				if(200 == httpResponse.getStatusLine().getStatusCode()){
				    inputStream = httpResponse.getEntity().getContent();
				    // A null result means storage was not mounted or the write threw, and it is
				    // reported as 70002.
				    String photoFilePath = writeToSDcard(loaclFileName,localFile,inputStream);
				    inputStream.close();
					if(photoFilePath != null){
						progressListener.completed(70000,photoFilePath);
					}else{
						progressListener.failed(70002);
					}
				}else{
				    progressListener.failed(70001);
				}
			    } catch (ClientProtocolException e) {
				e.printStackTrace();
				progressListener.failed(70003);
			    } catch (IllegalStateException e) {
					e.printStackTrace();
					progressListener.failed(70004);
			    } catch (IOException e) {
				e.printStackTrace();
				progressListener.failed(70005);
			    }
			}
		}
		} else {
			progressListener.failed(70006);
		}
	}

		/**
		 * Returns the absolute path of fileName inside localFile, or null. If that file already
		 * exists, its path is returned without reading the stream. Otherwise the stream is copied
		 * in 2048-byte chunks. Null is returned when external storage is not mounted or when
		 * opening or writing the file throws.
		 */
		public String writeToSDcard(String fileName,File localFile,InputStream inputStream){
			String photoFilePath = null;
			if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
				File file = new File(localFile,fileName);
				if(!file.exists()){
					try {
						FileOutputStream  fos = new FileOutputStream(file);
						byte[] buffer = new byte[2048];
						int len = 0;
						// read returns -1 at end of stream; len limits each write to the bytes
						// actually read in that pass.
						while((len = inputStream.read(buffer)) != -1){
							fos.write(buffer,0, len);
						}
						fos.flush();
						fos.close();
						photoFilePath = file.getAbsolutePath();
						return photoFilePath;
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}else{
					photoFilePath = file.getAbsolutePath();
					return photoFilePath;
				}
			}	
			return null;
		}
}
