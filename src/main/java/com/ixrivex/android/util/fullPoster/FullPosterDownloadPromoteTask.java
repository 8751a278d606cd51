/*
 * Downloads one promotional image on a new thread into a given directory, naming the file by the
 * MD5 of its URL plus ".jpg", and reports through ProgressListener from that thread. A file
 * already present is checked against the expected MD5. A match is reported as completed with no
 * network call. A mismatch removes the URL's entry from the stored promote list, lowers the stored
 * count, deletes that entry's local file and the stale file, and downloads again. Most paths call
 * startdownload and then one completed or failed; an invalid URL gets only failed, and unmounted
 * storage gets no call at all.
 */
package com.ixrivex.android.util.fullPoster;

import android.content.Context;
import android.os.Environment;

import com.ixrivex.android.apis.bean.FaceImgPromote;
import com.ixrivex.android.config.sharedpreference.api.IdolFaceImgPromoteParamSharedPreference;
import com.ixrivex.android.util.FileUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class FullPosterDownloadPromoteTask {

	private static final String TAG = "FullPosterDownloadPromoteTask";
	private Context context;
	private static FullPosterDownloadPromoteTask instance; 
		
	private FullPosterDownloadPromoteTask(Context context){
		this.context = context;
	}
	
	/**
	 * Double-checked creation; only the first caller's context is stored, and later contexts are
	 * ignored.
	 */
	public static FullPosterDownloadPromoteTask getInstance(Context context){
		
		if(instance == null){
			
			synchronized (FullPosterDownloadPromoteTask.class) {
				
				if(instance == null){
					instance = new FullPosterDownloadPromoteTask(context);
				}
			}
		}

		return instance;
	}
	
	/**
	 * Returns at once. All results arrive on the worker thread, so a listener that updates views
	 * has to move that work to the main thread itself.
	 */
	public void downloadFullPoster(final File filePath,final String fullUrl,final String md5,final ProgressListener progressListener){
		
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// A null, empty or literal "null" URL (in any case) fails with 70006 and starts no
				// download.
				if(fullUrl != null && !fullUrl.equalsIgnoreCase("") && !fullUrl.equalsIgnoreCase("null")){
					
					Logs.i(">>>>>>++++++fullUrl =="+fullUrl);
		 			// With external storage unmounted, the thread ends without calling the
		 			// listener.
		 			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
		 				 
		 				InputStream inputStream = null;
						String fullPosterFilePath = null;
						DefaultHttpClient defaultHttpClient = null;
						// The same URL always maps to the same file name, so a later call finds
						// the earlier download.
						String fileName = FileUtil.getInstance().getStrMD5(fullUrl)+".jpg";
						File posterFile = new File(filePath,fileName);
						if(posterFile.exists()){
							//文件存在
							Logs.i(">>>>>>++++++文件已下载>>>>>>");
							String fileMd5 = FileUtil.getInstance().getFileMD5(posterFile);
							Logs.i(">>>>>>>++++++++====fileMd5 == "+fileMd5);
							Logs.i(">>>>>>>++++++++====md5 == "+md5);
							// A null expected md5 never matches, so such a file is always
							// downloaded again.
							if(fileMd5 != null && fileMd5.equalsIgnoreCase(md5)){
								//说明文件是正确的
								Logs.i(">>>>>>>++++++++====md5校验一致，确认文件已下载>>>>>>");
								fullPosterFilePath = posterFile.getAbsolutePath();
								progressListener.startdownload(fullUrl);
								if(fullPosterFilePath != null){
									
									Logs.i(">>>>>>++++++fullPosterFilePath !=null>>>>>>");
									Logs.i(">>>>>>++++++fullPosterFilePath =="+fullPosterFilePath);
									progressListener.completed(fullUrl, fullPosterFilePath, 70000);
								}else{
									
									progressListener.failed(fullUrl, 70002);
								}
							}else {
								//说明文件是错误
								Logs.i(">>>>>>>++++++++====md5校验失败，重新下载文件>>>>>>");
								// Read before the list is changed; the count is written back only
								// when an entry matching this URL is found.
								int allCount = IdolFaceImgPromoteParamSharedPreference.getInstance().getAllcount(context);
								ArrayList<FaceImgPromote> faceImgPromoteListArrayList = IdolFaceImgPromoteParamSharedPreference.getInstance().getFaceImgPromoteListArrayList(context);
								boolean containFaceImgPromoteNeedRemove = false;
								FaceImgPromote faceImgPromoteNeedRemove = null;
								if(faceImgPromoteListArrayList != null && faceImgPromoteListArrayList.size()>0){
									
									for(int i=0;i<faceImgPromoteListArrayList.size();i++){
										
										FaceImgPromote faceImgPromote = faceImgPromoteListArrayList.get(i);
										// The URL comparison ignores case. Breaking right after
										// remove(i) keeps the index valid and drops only the first
										// matching entry.
										if(faceImgPromote != null && faceImgPromote.getImg() != null && faceImgPromote.getImg().equalsIgnoreCase(fullUrl)){
											
											containFaceImgPromoteNeedRemove = true;
											faceImgPromoteNeedRemove = faceImgPromote;
											//删掉这个元素
											faceImgPromoteListArrayList.remove(i);
											break;
										}
									}
								}
								if(containFaceImgPromoteNeedRemove){
									
									Logs.i(">>>>>>>++++++++====containFaceImgPromoteNeedRemove>>>>>>");
									int realAllCount = allCount;
									realAllCount--;
									// Keeps the stored count from going negative; for example, a
									// stored 0 stays 0 instead of becoming -1.
									if(realAllCount<=0){
										realAllCount = 0;
									}
									IdolFaceImgPromoteParamSharedPreference.getInstance().setAllcount(context, realAllCount);
									IdolFaceImgPromoteParamSharedPreference.getInstance().setFaceImgPromoteListArrayList(context, faceImgPromoteListArrayList);
									// The entry's local_path is deleted only when it holds a real
									// path, not null, empty or "null". It may differ from
									// posterFile, which is deleted separately below.
									if(faceImgPromoteNeedRemove != null && faceImgPromoteNeedRemove.getLocal_path() != null && !faceImgPromoteNeedRemove.getLocal_path().equalsIgnoreCase("") && !faceImgPromoteNeedRemove.getLocal_path().equalsIgnoreCase("null")){
										
										//需要删除文件
										Logger.LOG(TAG,">>>>>>++++++faceImgPromoteNeedRemove.getLocal_path =="+faceImgPromoteNeedRemove.getLocal_path());
										File fileNeedremove = new File(faceImgPromoteNeedRemove.getLocal_path());
										if(fileNeedremove.exists()){
											
											Logger.LOG(TAG,">>>>>>++++++delete fileNeedremove =="+fileNeedremove.getAbsolutePath());
											fileNeedremove.delete();
										}
									}
								
								}else{
									Logs.i(">>>>>>>++++++++====!containFaceImgPromoteNeedRemove>>>>>>");
								}
								// 校验失败的旧文件会让writeToSDcard直接返回，先删掉再下载
								posterFile.delete();
								int statusCode = -100;
								
								try {
									
									// Any status other than 200 reports 70001 without reading the
									// body.
									defaultHttpClient = FullPosterDefaultHttpClient.getHttpClient(context);
									HttpGet httpGet = new HttpGet(fullUrl);
									httpGet.addHeader("user-agent", "android");
									progressListener.startdownload(fullUrl);
									HttpResponse httpResponse = defaultHttpClient.execute(httpGet);
									statusCode = httpResponse.getStatusLine ().getStatusCode ();
									if(200 == statusCode){
										HttpEntity httpEntity = httpResponse.getEntity ();
										inputStream = httpEntity.getContent();
										// writeToSDcard returns null when the copy fails, which
										// reports 70002; the stream is closed in either case.
										fullPosterFilePath = writeToSDcard(filePath, fileName, inputStream);
										inputStream.close ();
										if(fullPosterFilePath != null){
											
											Logs.i(">>>>>>++++++fullPosterFilePath DOWNLOAD_FINISH>>>>>>");
											Logger.LOG(TAG,">>>>>>++++++fullUrl =="+fullUrl);
											Logger.LOG(TAG,">>>>>>++++++fullPosterFilePath =="+fullPosterFilePath);
											progressListener.completed(fullUrl, fullPosterFilePath, 70000);
										}else{
											
											Logs.i(">>>>>>++++++fullPosterFilePath FAIL_CODE_DOWNLOAD_FAIL>>>>>>");
											Logs.i(">>>>>>++++++fullUrl =="+fullUrl);
											Logs.i(">>>>>>++++++fullPosterFilePath  =="+fullPosterFilePath);
											progressListener.failed(fullUrl, 70002);
										}
									}else{
										Logs.i(">>>>>>++++++fullPosterFilePath FAIL_CODE_GET_STATUS_CODE_ERROR>>>>>>");
										Logs.i(">>>>>>++++++fullUrl =="+fullUrl);
										progressListener.failed(fullUrl, 70001);
									}
									
								} catch (ClientProtocolException e) {
									// ClientProtocolException must be caught before IOException,
									// its superclass, to get 70003. A malformed URL rejected by
									// HttpGet also gives 70003, IllegalStateException gives 70004,
									// and any other IOException gives 70005.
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
						}else{
							//文件不存
							Logs.i(">>>>>>++++++文件没有下载>>>>>>");
							// Uses the same request and result codes as the re-download branch
							// above, for the case where no file exists yet.
							int statusCode = -100;
							
							try {
								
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
										
										Logs.i(">>>>>>++++++fullPosterFilePath DOWNLOAD_FINISH>>>>>>");
										Logs.i(">>>>>>++++++fullUrl =="+fullUrl);
										Logs.i(">>>>>>++++++fullPosterFilePath =="+fullPosterFilePath);
										progressListener.completed(fullUrl, fullPosterFilePath, 70000);
									}else{
										
										Logs.i(">>>>>>++++++fullPosterFilePath FAIL_CODE_DOWNLOAD_FAIL>>>>>>");
										Logs.i(">>>>>>++++++fullUrl =="+fullUrl);
										Logs.i(">>>>>>++++++fullPosterFilePath =="+fullPosterFilePath);
										progressListener.failed(fullUrl, 70002);
									}
								}else{
									Logs.i(">>>>>>++++++fullPosterFilePath FAIL_CODE_GET_STATUS_CODE_ERROR>>>>>>");
									Logs.i(">>>>>>++++++fullUrl =="+fullUrl);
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
	 * Returns the file's absolute path, or null when storage is unmounted or the copy throws. An
	 * existing file is returned as is, without reading the stream.
	 */
	public String writeToSDcard(File filePath,String fileName,InputStream inputStream){
		
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			
			File posterFile = new File(filePath, fileName);
			if (!posterFile.exists()) {
				
				FileOutputStream fileOutputStream = null;
				try {
					fileOutputStream = new FileOutputStream(posterFile);
					// Copies in 2 KB chunks until read returns -1; for example, a 5000-byte body
					// takes three writes of 2048, 2048 and 904 bytes.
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
	     * localPath is the absolute path of the image, and code is 70000 on every completed call
	     * made here.
	     */
	    void completed(String url,String localPath,int code);
	    /**
	     * code is one of 70001 to 70006, depending on which step failed.
	     */
	    void failed(String url,int code);
	}
}
