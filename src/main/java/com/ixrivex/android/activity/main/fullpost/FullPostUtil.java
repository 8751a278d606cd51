/*
 * Fetches promotion images from the server, downloads each still-running one to local storage,
 * then picks one promotion to show next and saves it in a shared preference store.
 * startGetFaceImgTask builds a pending list and posts MAIN_FRAGMENT_GET_PROMOTE. Each such message
 * takes one item off the pending list, downloads it and posts the same code again. When the
 * pending list is empty, a MAIN_FRAGMENT_GET_PROMOTE_ALL_DONE message saves the downloaded list
 * and starts initFaceImgPromote on a worker thread. That method chooses an entry by showtime
 * counters and by the stars the user follows. The counters survive a refresh only when every
 * server image already matches a stored one.
 */
package com.ixrivex.android.activity.main.fullpost;

import android.os.Bundle;
import android.os.Message;

import com.ixrivex.android.apis.IdolFaceImgPromoteResponse;
import com.ixrivex.android.apis.bean.FaceImgPromote;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolFaceImgPromoteParamSharedPreference;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.fullPoster.FullPosterDownloadPromoteTask;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;

import java.io.File;
import java.util.ArrayList;

import rx.Observer;

/**
 * Lazy singleton; the handler and every message loop belong to this single instance, so all
 * download steps run through one shared handler.
 */
public class FullPostUtil {
	private final static String TAG = "FullPostUtil";
	private static FullPostUtil instance = null;
	/**
	 * Message code for one step of the download loop; the Bundle carries the pending list and the
	 * done list.
	 */
	public final static int MAIN_FRAGMENT_GET_PROMOTE = 100752;
	/**
	 * Message code that ends the download loop; the Bundle carries only the done list.
	 */
	public final static int MAIN_FRAGMENT_GET_PROMOTE_ALL_DONE = 100755;
	
	/**
	 * Every message posted here, by the network callback or by the download listener, is handled
	 * by doHandlerStuff, so each loop step runs one at a time through this handler.
	 */
	myHandler handler = new myHandler(this);
	
	/**
	 * Passes each message to doHandlerStuff on the FullPostUtil instance given to the constructor.
	 */
	private static class myHandler extends WeakReferenceHandler<FullPostUtil> {
		public myHandler(FullPostUtil reference) {
			super(reference);
		}
		@Override
		public void handleMessage(FullPostUtil reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}
	
	/**
	 * Double-checked creation: the outer null test skips the lock once the instance exists, and
	 * the inner test stops two threads that both saw null from each building an instance.
	 */
	public static FullPostUtil getInstance() {
		if (instance == null) {
			synchronized (FullPostUtil.class) {
				if (instance == null) {
					instance = new FullPostUtil();
				}	
			}
		}
		return instance;
	}
	
	
	/**
	 * Private so that instances come only from getInstance.
	 */
	private FullPostUtil() {
		
	}
	
	/**
	 * Drives a two-state loop over the Bundle lists. Example with three pending items A, B and C:
	 * steps 1 to 3 each remove one item and post again; step 4 finds the list empty and posts
	 * ALL_DONE. A list of n items therefore ends after n+1 step messages.
	 */
	public void doHandlerStuff(Message msg)
	{
		switch(msg.what)
		{
		case MAIN_FRAGMENT_GET_PROMOTE:
		{
			Logger.LOG(TAG, ">>>>++++++main_fragment_get_promote>>>>");
			if(msg.getData() != null)
			{
				ArrayList<FaceImgPromote> faceImgPromoteArrayList = msg.getData().getParcelableArrayList("faceImgPromoteArrayList");
				ArrayList<FaceImgPromote> faceImgPromoteDoneArrayList = msg.getData().getParcelableArrayList("faceImgPromoteDoneArrayList");
				Logger.LOG(TAG, ">>>>++++++main_fragment_get_promote faceImgPromoteArrayList==" + faceImgPromoteArrayList);
				Logger.LOG(TAG, ">>>>++++++main_fragment_get_promote faceImgPromoteDoneArrayList==" + faceImgPromoteDoneArrayList);
				// An empty or absent pending list means every item has been tried, so control
				// moves to the ALL_DONE branch.
				if(faceImgPromoteArrayList != null && faceImgPromoteArrayList.size() > 0)
				{
					Logger.LOG(TAG, ">>>>>>++++++main_fragment_get_promote MainFragmentActivity.this.faceImgPromoteTempArrayList !=null>>>>>>");
					// The head is removed before it is checked, so an item with no image, or one
					// whose download fails, is dropped and not retried; this is what lets the loop
					// end.
					FaceImgPromote faceImgPromote = faceImgPromoteArrayList.remove(0);
					Logger.LOG(TAG, ">>>>>>++++++main_fragment_get_promote faceImgPromote>>>>>>" + faceImgPromote);
					// An image URL that is null, empty or the text "null" (any case) is skipped;
					// the else branch re-posts so the next item is still tried.
					if(faceImgPromote != null && faceImgPromote.getImg() != null && !faceImgPromote.getImg().equalsIgnoreCase("") && !faceImgPromote.getImg().equalsIgnoreCase("null"))
					{
						Logger.LOG(TAG, ">>>>>>++++++main_fragment_get_promote faceImgPromote.getImg ==" + faceImgPromote.getImg());
						// Without a network the item is dropped and not downloaded, and the loop
						// moves on, so it does not end up in the done list.
						boolean networkok = IdolUtil.checkNet(IdolApplication.getContext());
						if(networkok)
						{
							// The target folder is created before the download so the task has a
							// directory to write to; the result of mkdirs is not checked.
							final String applicationFolder = IdolGlobalConfig.FULL_PROMOTE_POSTER_PATH;
							final File applicationFolderFile = new File(applicationFolder);
							if(!applicationFolderFile.exists())
							{
								applicationFolderFile.mkdirs();
							}
							// Final copies are needed because the anonymous listener below may
							// only capture final local variables.
							final ArrayList<FaceImgPromote> faceImgPromoteArrayListFinal = faceImgPromoteArrayList;
							final ArrayList<FaceImgPromote> faceImgPromoteDoneArrayListFinal = faceImgPromoteDoneArrayList;
							final FaceImgPromote faceImgPromoteFinal = faceImgPromote;
							// The file is checked against the item's md5. Both callbacks below
							// post the next step, so the loop continues whether the download fails
							// or succeeds; startdownload only logs.
							FullPosterDownloadPromoteTask.getInstance(IdolApplication.getContext()).downloadFullPoster(applicationFolderFile, faceImgPromote.getImg(), faceImgPromote.getMd5(), new FullPosterDownloadPromoteTask.ProgressListener()
							{
								@Override
								public void startdownload(String url) {
									Logger.LOG(TAG, ">>>>++++++main_fragment_get_promote FullPosterDownloadPromoteTask startdownload>>>>");
								}
								
								@Override
								public void failed(String url, int failcode) {
									Logger.LOG(TAG, ">>>>++++++main_fragment_get_promote FullPosterDownloadPromoteTask failcode ==" + failcode);
									Logger.LOG(TAG, ">>>>++++++main_fragment_get_promote FullPosterDownloadPromoteTask url ==" + url);
									// On failure the item is already gone from the pending list,
									// so re-posting the same lists simply moves on to the next
									// item.
									Message tempMsg = Message.obtain();
									tempMsg.what = MAIN_FRAGMENT_GET_PROMOTE;
									Bundle data = new Bundle();
									data.putParcelableArrayList("faceImgPromoteArrayList", faceImgPromoteArrayListFinal);
									data.putParcelableArrayList("faceImgPromoteDoneArrayList", faceImgPromoteDoneArrayListFinal);
									tempMsg.setData(data);
									FullPostUtil.this.handler.sendMessage(tempMsg);
								}
								@Override
								public void completed(String url,String filepath, int completedcode) {
									Logger.LOG(TAG, ">>>>++++++main_fragment_get_promote FullPosterDownloadPromoteTask completedcode ==" + completedcode);
									Logger.LOG(TAG, ">>>>++++++main_fragment_get_promote FullPosterDownloadPromoteTask url ==" + url);
									Logger.LOG(TAG, ">>>>++++++main_fragment_get_promote FullPosterDownloadPromoteTask filePath ==" + filepath);
									Message tempMsg = Message.obtain();
									tempMsg.what = MAIN_FRAGMENT_GET_PROMOTE;
									// Setting local_path matters: initFaceImgPromote only
									// considers entries whose local_path is set, so only
									// downloaded images can be shown.
									faceImgPromoteFinal.setLocal_path(filepath);
									faceImgPromoteDoneArrayListFinal.add(faceImgPromoteFinal);
									Bundle data = new Bundle();
									data.putParcelableArrayList("faceImgPromoteArrayList", faceImgPromoteArrayListFinal);
									data.putParcelableArrayList("faceImgPromoteDoneArrayList", faceImgPromoteDoneArrayListFinal);
									tempMsg.setData(data);
									FullPostUtil.this.handler.sendMessage(tempMsg);
								}
							});
						}
						else
						{
							//暂时不下载的话也发消息
							Message tempMsg = Message.obtain();
							// Carries the same two lists forward; the item removed above is not in
							// either one.
							tempMsg.what = MAIN_FRAGMENT_GET_PROMOTE;
							Bundle data = new Bundle();
							data.putParcelableArrayList("faceImgPromoteArrayList", faceImgPromoteArrayList);
							data.putParcelableArrayList("faceImgPromoteDoneArrayList", faceImgPromoteDoneArrayList);
							tempMsg.setData(data);
							handler.sendMessage(tempMsg);
						}
					}
					else
					{
						Logger.LOG(TAG, ">>>>>>++++++main_fragment_get_promote faceImgPromote.getImg ==null>>>>>>");
						Message tempMsg = Message.obtain();
						tempMsg.what = MAIN_FRAGMENT_GET_PROMOTE;
						Bundle data = new Bundle();
						data.putParcelableArrayList("faceImgPromoteArrayList", faceImgPromoteArrayList);
						data.putParcelableArrayList("faceImgPromoteDoneArrayList", faceImgPromoteDoneArrayList);
						tempMsg.setData(data);
						handler.sendMessage(tempMsg);
					}
				}
				else
				{
					// Pending list exhausted: only the done list travels on to the ALL_DONE
					// branch.
					Message tempMsg = Message.obtain();
					tempMsg.what = MAIN_FRAGMENT_GET_PROMOTE_ALL_DONE;
					Bundle data = new Bundle();
					data.putParcelableArrayList("faceImgPromoteDoneArrayList", faceImgPromoteDoneArrayList);
					tempMsg.setData(data);
					handler.sendMessage(tempMsg);
				}
			}
			break;
		}
		// Saves the downloaded list and its count, then chooses the entry to show. An empty done
		// list clears the count, the list and the current promotion, so nothing is left to show.
		case MAIN_FRAGMENT_GET_PROMOTE_ALL_DONE:
		{
			Logger.LOG(TAG, ">>>>++++++main_fragment_get_promote_all_done>>>>");
			Bundle data = msg.getData();
			if(data != null)
			{
				ArrayList<FaceImgPromote> faceImgPromoteDoneArrayList = data.getParcelableArrayList("faceImgPromoteDoneArrayList");
				Logger.LOG(TAG, ">>>>++++++faceImgPromoteTempDoneArrayList ==" + faceImgPromoteDoneArrayList);
				if(faceImgPromoteDoneArrayList != null && faceImgPromoteDoneArrayList.size() > 0)
				{
					Logger.LOG(TAG, ">>>>++++++faceImgPromoteTempDoneArrayList != null >>>>");
					// The count is the number of downloaded items, not the server count. Example:
					// 5 items from the server, 2 already ended and 1 failed download gives 2.
					int fragmentGetPromoteallcount = faceImgPromoteDoneArrayList.size();
					IdolFaceImgPromoteParamSharedPreference.getInstance().setAllcount(IdolApplication.getContext(), fragmentGetPromoteallcount);
					IdolFaceImgPromoteParamSharedPreference.getInstance().setFaceImgPromoteListArrayList(IdolApplication.getContext(), faceImgPromoteDoneArrayList);
					// Runs after the list has been saved, because initFaceImgPromote reads the
					// list back from the preference store and not from this message.
					initFaceImgPromote();
				}
				else
				{
					IdolFaceImgPromoteParamSharedPreference.getInstance().setAllcount(IdolApplication.getContext(), 0);
					IdolFaceImgPromoteParamSharedPreference.getInstance().setFaceImgPromoteListArrayList(IdolApplication.getContext(), null);
					IdolFaceImgPromoteParamSharedPreference.getInstance().setFaceImgPromote(IdolApplication.getContext(), null);
				}
			}
		
			break;
		}
		}
	}
	
	/**
	 * 获取开屏广告任务
	 */
	public void startGetFaceImgTask()
	{
		// Asks the server for the promotion list. Only onNext acts on the result; a failed request
		// leaves the stored list, count and current promotion as they were.
		IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).getFaceImgList(), new Observer<IdolFaceImgPromoteResponse>() {
					@Override
					public void onCompleted() {
					}
	
					@Override
					public void onError(Throwable e) {
						Logs.i("onError：" + e.toString());
					}
	
					@Override
					public void onNext(IdolFaceImgPromoteResponse idolFaceImgPromoteResponse) {
						Logs.i(">>>>>>++++++IdolFaceImgPromoteResponse：" + idolFaceImgPromoteResponse);
						// The server list may be null or empty; that case goes to the else branch,
						// which clears the stored state.
						FaceImgPromote[] faceImgPromoteItemList = idolFaceImgPromoteResponse.list;
						Logger.LOG(TAG, ">>>>>>>>>>>>>>>IdolFaceImgPromoteResponse faceImgPromoteAllcount ==" + idolFaceImgPromoteResponse.allcount);
						Logger.LOG(TAG, ">>>>>>>>>>>>>>>IdolFaceImgPromoteResponse faceImgPromoteItemList ==" + faceImgPromoteItemList);
						if(faceImgPromoteItemList != null && faceImgPromoteItemList.length > 0)
						{	
							Logger.LOG(TAG, ">>>>>>>>>>++++++IdolFaceImgPromoteResponse faceImgPromoteItemList !=null>>>>>>");
							Logger.LOG(TAG, ">>>>>>>>>>++++++IdolFaceImgPromoteResponse faceImgPromoteItemList.length > 0>>>>>>");
							ArrayList<FaceImgPromote> tempFaceImgPromoteArrayList = new ArrayList<FaceImgPromote>();
							ArrayList<FaceImgPromote> tempFaceImgPromoteDoneArrayList = new ArrayList<FaceImgPromote>();
							// Stays true only if each server item's img matches, ignoring case,
							// the img of some stored entry. Stored entries the server no longer
							// sends do not affect it. Example: server [a, b] and stored [a, b, c]
							// gives true; server [a, d] gives false. A null server item or an
							// empty stored list also gives false.
							boolean faceImgPromoteThesame = true;
							ArrayList<FaceImgPromote> faceImgPromoteListArrayList =  IdolFaceImgPromoteParamSharedPreference.getInstance().getFaceImgPromoteListArrayList(IdolApplication.getContext());
							for(int i = 0 ; i < faceImgPromoteItemList.length ; i++)
							{
								FaceImgPromote faceImgPromote = faceImgPromoteItemList[i];
								Logger.LOG(TAG, ">>>>>>>>>>++++++接口返回 IdolFaceImgPromoteResponse faceImgPromote ==" + faceImgPromote);
								// Reset for each server item; it turns true only when a stored
								// entry with the same img is found.
								boolean currentFaceImgPromoteThesame = false;
								if(faceImgPromote != null)
								{
									if(faceImgPromoteListArrayList != null && faceImgPromoteListArrayList.size() > 0)
									{
										for(int j = 0 ; j < faceImgPromoteListArrayList.size() ; j++)
										{
											FaceImgPromote faceImgPromoteLocal = faceImgPromoteListArrayList.get(j);
											Logger.LOG(TAG, ">>>>>>>>>>++++++本地数据 faceImgPromoteLocal faceImgPromote ==" + faceImgPromoteLocal);
											if(faceImgPromoteLocal != null && faceImgPromoteLocal.getImg() != null && faceImgPromoteLocal.getImg().equalsIgnoreCase(faceImgPromote.getImg()))
											{
												currentFaceImgPromoteThesame = true;
												break;
												
											}
										}
									}
								}
								if(currentFaceImgPromoteThesame == false)
								{
									faceImgPromoteThesame = false;
								}
							}
							Logger.LOG(TAG, ">>>>>>>>>>>>>>>IdolFaceImgPromoteResponse faceImgPromoteThesame ==" + faceImgPromoteThesame);
							// Second pass: builds the pending download list from the server items,
							// now that the set comparison above is known.
							for(int i = 0 ; i < faceImgPromoteItemList.length ; i++)
							{
								FaceImgPromote faceImgPromote = faceImgPromoteItemList[i];
								if(faceImgPromote != null)
								{
									String img = faceImgPromote.getImg();
									int open_type = faceImgPromote.getOpen_type();
									String web_url = faceImgPromote.getWeb_url();
									String title = faceImgPromote.getTitle();
									int seconds = faceImgPromote.getSeconds();
									int display = faceImgPromote.getDisplay();
									String begin_time = faceImgPromote.getBegin_time();
									String end_time = faceImgPromote.getEnd_time();
									Logger.LOG(TAG, ">>>>>>++++++IdolFaceImgPromoteResponse faceImgPromote img ==" + img);
							        Logger.LOG(TAG, ">>>>>>++++++IdolFaceImgPromoteResponse faceImgPromote open_type ==" + open_type);
							        Logger.LOG(TAG, ">>>>>>++++++IdolFaceImgPromoteResponse faceImgPromote web_url ==" + web_url);
							        Logger.LOG(TAG, ">>>>>>++++++IdolFaceImgPromoteResponse faceImgPromote title ==" + title);
							        Logger.LOG(TAG, ">>>>>>++++++IdolFaceImgPromoteResponse faceImgPromote seconds ==" + seconds);
							        Logger.LOG(TAG, ">>>>>>++++++IdolFaceImgPromoteResponse faceImgPromote display ==" + display);
							        Logger.LOG(TAG, ">>>>>>++++++IdolFaceImgPromoteResponse faceImgPromote begin_time ==" + begin_time);
							        Logger.LOG(TAG, ">>>>>>++++++IdolFaceImgPromoteResponse faceImgPromote end_time ==" + end_time);
									// Both times must be present and must not be the text "null".
									// Here only end_time is compared with the clock, so an item
									// that has not yet begun is still queued and downloaded ahead
									// of time.
									if(begin_time != null && !begin_time.equalsIgnoreCase("") && !begin_time.equalsIgnoreCase("null"))
									{
										Logger.LOG(TAG, ">>>>>>++++++IdolFaceImgPromoteResponse begin_time !=null>>>>>>");
										if(end_time != null && !end_time.equalsIgnoreCase("") && !end_time.equalsIgnoreCase("null"))
										{
											Logger.LOG(TAG, ">>>>>>++++++IdolFaceImgPromoteResponse end_time !=null>>>>>>");
											// end_time is read as epoch milliseconds;
											// Long.parseLong throws NumberFormatException on
											// anything that is not a plain decimal number.
											if(Long.parseLong(end_time) > System.currentTimeMillis())
											{
												Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++IdolFaceImgPromoteResponse faceImgPromote add ==" + faceImgPromote);
												// Stored showtime counters are copied only when the
												// whole server set matches the stored one. Any new
												// image makes every item keep the showtime the
												// server sent, so selection starts from those
												// values.
												if(faceImgPromoteThesame == true && faceImgPromoteListArrayList != null && faceImgPromoteListArrayList.size() > 0)
												{
													for(int j = 0 ; j < faceImgPromoteListArrayList.size() ; j++)
													{
														FaceImgPromote faceImgPromoteLocal = faceImgPromoteListArrayList.get(j);
														if(faceImgPromoteLocal != null && faceImgPromoteLocal.getImg() != null && faceImgPromoteLocal.getImg().equalsIgnoreCase(faceImgPromote.getImg()))
														{
															faceImgPromote.setShowtime(faceImgPromoteLocal.getShowtime());
														}
													}
												}
												tempFaceImgPromoteArrayList.add(faceImgPromote);
											}
										}
									}
								}
							}
							// Starts the download loop with an empty done list; the handler takes
							// over from here.
							Message tempMsg = Message.obtain();
							tempMsg.what = MAIN_FRAGMENT_GET_PROMOTE;
							Bundle data = new Bundle();
							data.putParcelableArrayList("faceImgPromoteArrayList", tempFaceImgPromoteArrayList);
							data.putParcelableArrayList("faceImgPromoteDoneArrayList", tempFaceImgPromoteDoneArrayList);
							tempMsg.setData(data);
							handler.sendMessage(tempMsg);
						}
						else
						{
							// As in the empty all-done case, this branch clears the count, the
							// list and the current promote.
							Logger.LOG(TAG, ">>>>>>>>>>++++++IdolFaceImgPromoteResponse faceImgPromoteItemList == null>>>>>>");
							IdolFaceImgPromoteParamSharedPreference.getInstance().setAllcount(IdolApplication.getContext(), 0);
							IdolFaceImgPromoteParamSharedPreference.getInstance().setFaceImgPromoteListArrayList(IdolApplication.getContext(), null);
							IdolFaceImgPromoteParamSharedPreference.getInstance().setFaceImgPromote(IdolApplication.getContext(), null);
						}
					}
				});
	}
	
	/**
	 * Reads the follow list on the calling thread, then runs the selection on a new thread that
	 * writes its result to the preference store.
	 */
	private void initFaceImgPromote()
	{
		Logger.LOG(TAG, ">>>>>>++++++initFaceImgPromote ==");
		// Captured before the thread starts, and final so the anonymous Runnable may use it.
		final ArrayList<UserFollow> userFollowAllTempArrayListFinal = UserFollowParamSharedPreference.getInstance().getUserFollow(IdolApplication.getContext());
		new Thread(new Runnable() {
			@Override
			public void run() {
				FaceImgPromote currentFaceImgPromote = null;
				ArrayList<FaceImgPromote> faceImgPromoteOnAll = new ArrayList<FaceImgPromote>();
				ArrayList<FaceImgPromote> faceImgPromoteOnstar = new ArrayList<FaceImgPromote>();
				ArrayList<FaceImgPromote> faceImgPromoteOnTempArrayList = new ArrayList<FaceImgPromote>();
				// Read back from the store, so this sees the list saved just before by the
				// ALL_DONE branch, including its local paths and showtime counters.
				ArrayList<FaceImgPromote> faceImgPromoteArrayList = IdolFaceImgPromoteParamSharedPreference.getInstance().getFaceImgPromoteListArrayList(IdolApplication.getContext());
				Logger.LOG(TAG, ">>>>>>++++++initFaceImgPromote faceImgPromoteArrayList ==" + faceImgPromoteArrayList);
				if (faceImgPromoteArrayList != null && faceImgPromoteArrayList.size() > 0) {
					Logger.LOG(TAG, ">>>>>++++++initFaceImgPromote faceImgPromoteArrayList !=null>>>>>>>");
					for (int i = 0; i < faceImgPromoteArrayList.size(); i++) {
						FaceImgPromote faceImgPromote = faceImgPromoteArrayList.get(i);
						// Only downloaded entries (local_path set, not empty, not "null") take
						// part in the selection.
						if (faceImgPromote != null && faceImgPromote.getLocal_path() != null && !faceImgPromote.getLocal_path().equalsIgnoreCase("") && !faceImgPromote.getLocal_path().equalsIgnoreCase("null")) 
						{
							String img = faceImgPromote.getImg();
							int open_type = faceImgPromote.getOpen_type();
							String web_url = faceImgPromote.getWeb_url();
							String title = faceImgPromote.getTitle();
							int seconds = faceImgPromote.getSeconds();
							int display = faceImgPromote.getDisplay();
							String begin_time = faceImgPromote.getBegin_time();
							String end_time = faceImgPromote.getEnd_time();
							int starid = faceImgPromote.getStarid();
							int showtime = faceImgPromote.getShowtime();
							Logger.LOG(TAG, ">>>>>>++++++符合服务器返回 faceImgPromote img ==" + img);
							Logger.LOG(TAG, ">>>>>>++++++符合服务器返回 faceImgPromote open_type ==" + open_type);
							Logger.LOG(TAG, ">>>>>>++++++符合服务器返回 faceImgPromote web_url ==" + web_url);
							Logger.LOG(TAG, ">>>>>>++++++符合服务器返回 faceImgPromote title ==" + title);
							Logger.LOG(TAG, ">>>>>>++++++符合服务器返回 faceImgPromote seconds ==" + seconds);
							Logger.LOG(TAG, ">>>>>>++++++符合服务器返回 faceImgPromote display ==" + display);
							Logger.LOG(TAG, ">>>>>>++++++符合服务器返回 faceImgPromote begin_time ==" + begin_time);
							Logger.LOG(TAG, ">>>>>>++++++符合服务器返回 faceImgPromote end_time ==" + end_time);
							Logger.LOG(TAG, ">>>>>>++++++符合服务器返回 faceImgPromote starid ==" + starid);
							Logger.LOG(TAG, ">>>>>>++++++符合服务器返回 faceImgPromote showtime ==" + showtime);
							if(faceImgPromote != null && faceImgPromote.getBegin_time() != null && !faceImgPromote.getBegin_time().equalsIgnoreCase("") && !faceImgPromote.getBegin_time().equalsIgnoreCase("null"))
							{
								Logger.LOG(TAG, ">>>>>>++++++符合服务器返回 faceImgPromote.getBegin_time ==" + faceImgPromote.getBegin_time());
								if(faceImgPromote != null && faceImgPromote.getEnd_time() != null && !faceImgPromote.getEnd_time().equalsIgnoreCase("") && !faceImgPromote.getEnd_time().equalsIgnoreCase("null"))
								{
									Logger.LOG(TAG, ">>>>>>++++++符合服务器返回 faceImgPromote.getEnd_time ==" + faceImgPromote.getEnd_time());
									// The active window is strict on both ends. Example: begin
									// 1000, end 2000; now 1500 is active, while now 1000 or 2000
									// is not.
									if (System.currentTimeMillis() > Long.parseLong(begin_time) && System.currentTimeMillis() < Long.parseLong(end_time)) 
									{
										Logger.LOG(TAG, ">>>>>>++++++符合活动时间的 ==" + faceImgPromote);
										if(currentFaceImgPromote == null)
										{
											Logger.LOG(TAG, ">>>>>>++++++currentFaceImgPromote == null>>>>>>");
											currentFaceImgPromote = faceImgPromote;
										}
										// Active entries are collected here and split by star in
										// the next loop.
										faceImgPromoteOnTempArrayList.add(faceImgPromote);
									}
									else
									{
										Logger.LOG(TAG, ">>>>>>++++++不符合活动时间的 ==" + faceImgPromote);
									}
								}
							}
						}
					}
				}
				else
				{
					Logger.LOG(TAG, ">>>>>++++++faceImgPromoteArrayList ==null>>>>>>>");
					faceImgPromoteArrayList = new ArrayList<FaceImgPromote>();
				}
				if(faceImgPromoteOnTempArrayList != null && faceImgPromoteOnTempArrayList.size() > 0)
				{		
					for(int i = 0 ; i < faceImgPromoteOnTempArrayList.size() ; i++)
					{
						FaceImgPromote faceImgPromote = faceImgPromoteOnTempArrayList.get(i);
						if (faceImgPromote != null && faceImgPromote.getLocal_path() != null && !faceImgPromote.getLocal_path().equalsIgnoreCase("") && !faceImgPromote.getLocal_path().equalsIgnoreCase("null")) 
						{
							String img = faceImgPromote.getImg();
							int open_type = faceImgPromote.getOpen_type();
							String web_url = faceImgPromote.getWeb_url();
							String title = faceImgPromote.getTitle();
							int seconds = faceImgPromote.getSeconds();
							int display = faceImgPromote.getDisplay();
							String begin_time = faceImgPromote.getBegin_time();
							String end_time = faceImgPromote.getEnd_time();
							int starid = faceImgPromote.getStarid();
							int showtime = faceImgPromote.getShowtime();
							Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++faceImgPromote img ==" + img);
							Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++faceImgPromote open_type ==" + open_type);
							Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++faceImgPromote web_url ==" + web_url);
							Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++faceImgPromote title ==" + title);
							Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++faceImgPromote seconds ==" + seconds);
							Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++faceImgPromote display ==" + display);
							Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++faceImgPromote begin_time ==" + begin_time);
							Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++faceImgPromote end_time ==" + end_time);
							Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++faceImgPromote starid ==" + starid);
							Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++faceImgPromote showtime ==" + showtime);
							//将符合活动时间的，分到某个艺人粉丝中去
							boolean useronidols = false;
							if(userFollowAllTempArrayListFinal != null && userFollowAllTempArrayListFinal.size() > 0)
							{
								Logger.LOG(TAG, ">>>>>>++++++userFollowAllTempArrayList != null>>>>>>");
								for(int j = 0 ; j < userFollowAllTempArrayListFinal.size() ; j++)
								{
									UserFollow userFollow = userFollowAllTempArrayListFinal.get(j);
									Logger.LOG(TAG, ">>>>>>++++++userFollow ==" + userFollow);
									Logger.LOG(TAG, ">>>>>>++++++starid ==" + starid);
									if(userFollow != null && userFollow.getStarinfo() != null &&  starid == userFollow.getStarinfo().getSid())
									{
										useronidols = true;
										//某艺人的粉丝可见图
										faceImgPromoteOnstar.add(faceImgPromote);
									}
								}
							}
							//全站用户可见图
							if(useronidols == false && starid == 0)
							{
								// Only starid 0 reaches the site-wide list. An entry tied to a
								// star the user does not follow lands in neither list and cannot
								// be shown.
								faceImgPromoteOnAll.add(faceImgPromote);
							}
						}
					}
				}
				// Index used only when every showtime in the chosen list is equal; it indexes the
				// list, so RandomNumUtil.random9 must return a value below the size it is given.
				int random = 0;
				//某艺人粉丝可见的开屏图非空
				if(faceImgPromoteOnstar != null && faceImgPromoteOnstar.size() > 0)
				{
					// When both lists have entries, the list whose showtime total is smaller is
					// used, with ties going to the star list.
					Logger.LOG(TAG, ">>>>>++++++某艺人粉丝可见的开屏图非空>>>>>>");
					//全站用户可见的开屏图非空
					if(faceImgPromoteOnAll != null && faceImgPromoteOnAll.size() > 0)
					{
						Logger.LOG(TAG, ">>>>>++++++全站用户可见开屏图非空>>>>>>");
						Logger.LOG(TAG, ">>>>>++++++某艺人粉丝可见的开屏图非空 + 全站用户可见开屏图非空>>>>>>");
						int faceImgPromoteOnstarshowtime = 0;
						for(int i = 0 ; i < faceImgPromoteOnstar.size() ; i++)
						{
							FaceImgPromote faceImgPromote = faceImgPromoteOnstar.get(i);
							if(faceImgPromote != null)
							{
								faceImgPromoteOnstarshowtime = faceImgPromoteOnstarshowtime + faceImgPromote.getShowtime();
							}
						}
						int faceImgPromoteOnAllshowtime = 0;
						for(int i = 0 ; i < faceImgPromoteOnAll.size() ; i++)
						{
							FaceImgPromote faceImgPromote = faceImgPromoteOnAll.get(i);
							if(faceImgPromote != null)
							{
								faceImgPromoteOnAllshowtime = faceImgPromoteOnAllshowtime + faceImgPromote.getShowtime();
							}
						}
						Logger.LOG(TAG, ">>>>>++++++faceImgPromoteOnstarshowtime ==" + faceImgPromoteOnstarshowtime);
						Logger.LOG(TAG, ">>>>>++++++faceImgPromoteOnAllshowtime ==" + faceImgPromoteOnAllshowtime);
						// Example: star showtimes [2, 1] total 3 and site-wide [4] total 4, so the
						// star list is used and the entry with showtime 1 is picked.
						if(faceImgPromoteOnstarshowtime <= faceImgPromoteOnAllshowtime)
						{
							Logger.LOG(TAG, ">>>>>++++++某艺人粉丝可见的开屏图展示总次数 <= 全站用户可见开屏图展示总次数>>>>++++");
							Logger.LOG(TAG, ">>>>>++++++按照规则随机展示某艺人粉丝可见的开屏图>>>>++++");
							// The flag stays true only if no entry's showtime differs from the
							// running minimum, that is, when all are equal. The strict < keeps the
							// earliest lowest entry: [3, 1, 1] picks the second entry.
							boolean minFaceImgPromoteThesame = true;
							FaceImgPromote minFaceImgPromote = null;
							for(int i = 0 ; i < faceImgPromoteOnstar.size() ; i++)
							{
								FaceImgPromote faceImgPromote = faceImgPromoteOnstar.get(i);
								if(i == 0)
								{
									minFaceImgPromote = faceImgPromote;
								}
								else
								{
									if(faceImgPromote != null && minFaceImgPromote != null && faceImgPromote.getShowtime() < minFaceImgPromote.getShowtime())
									{
										minFaceImgPromote = faceImgPromote;
										minFaceImgPromoteThesame = false;
									}
									else if(faceImgPromote != null && minFaceImgPromote != null && faceImgPromote.getShowtime() > minFaceImgPromote.getShowtime())
									{
										minFaceImgPromoteThesame = false;
									}
								}
							}
							Logger.LOG(TAG, ">>>>>++++++minFaceImgPromoteThesame ==" + minFaceImgPromoteThesame);
							Logger.LOG(TAG, ">>>>>++++++minFaceImgPromote ==" + minFaceImgPromote);
							// With all counts equal there is no single minimum, so a random entry
							// is picked to spread views. Example: [2, 2, 2] takes the index from
							// random9(3).
							if(minFaceImgPromoteThesame == true)
							{
								random = RandomNumUtil.random9(faceImgPromoteOnstar.size());
								Logger.LOG(TAG, ">>>>>++++++random ==" + random);
								minFaceImgPromote = faceImgPromoteOnstar.get(random);
								Logger.LOG(TAG, ">>>>>++++++randomFaceImgPromote ==" + minFaceImgPromote);
							}
							// Overwrites the first active entry set earlier; every branch below
							// assigns currentFaceImgPromote the same way.
							currentFaceImgPromote = minFaceImgPromote;
						}
						else
						{
							// The star list's total is larger, so the lowest-showtime site-wide
							// entry is used, with the same tie rule.
							Logger.LOG(TAG, ">>>>>++++++某艺人粉丝可见的开屏图展示总次数 > 全站用户可见开屏图展示总次数>>>>++++");
							Logger.LOG(TAG, ">>>>>++++++按照规则随机展示全站用户可见开屏图>>>>++++");
							boolean minFaceImgPromoteThesame = true;
							FaceImgPromote minFaceImgPromote = null;
							for(int i = 0 ; i < faceImgPromoteOnAll.size() ; i++)
							{
								FaceImgPromote faceImgPromote = faceImgPromoteOnAll.get(i);
								if(i == 0)
								{
									minFaceImgPromote = faceImgPromote;
								}
								else
								{
									if(faceImgPromote != null && minFaceImgPromote != null && faceImgPromote.getShowtime() < minFaceImgPromote.getShowtime())
									{
										minFaceImgPromote = faceImgPromote;
										minFaceImgPromoteThesame = false;
									}
									else if(faceImgPromote != null && minFaceImgPromote != null && faceImgPromote.getShowtime() > minFaceImgPromote.getShowtime())
									{
										minFaceImgPromoteThesame = false;
									}
								}
							}
							Logger.LOG(TAG, ">>>>>++++++minFaceImgPromoteThesame ==" + minFaceImgPromoteThesame);
							Logger.LOG(TAG, ">>>>>++++++minFaceImgPromote ==" + minFaceImgPromote);
							if(minFaceImgPromoteThesame == true)
							{
								random = RandomNumUtil.random9(faceImgPromoteOnAll.size());
								Logger.LOG(TAG, ">>>>>++++++random ==" + random);
								minFaceImgPromote = faceImgPromoteOnAll.get(random);
								Logger.LOG(TAG, ">>>>>++++++randomFaceImgPromote ==" + minFaceImgPromote);
							}
							currentFaceImgPromote = minFaceImgPromote;
						}
					}
					else		
					{
						// No site-wide entries, so the star list is used no matter what its totals
						// are.
						Logger.LOG(TAG, ">>>>>++++++全站用户可见开屏图为空>>>>>>");
						Logger.LOG(TAG, ">>>>>++++++按照规则随机展示某艺人粉丝可见的开屏图>>>>++++");
						boolean minFaceImgPromoteThesame = true;
						FaceImgPromote minFaceImgPromote = null;
						for(int i = 0 ; i < faceImgPromoteOnstar.size() ; i++)
						{
							FaceImgPromote faceImgPromote = faceImgPromoteOnstar.get(i);
							if(i == 0)
							{
								minFaceImgPromote = faceImgPromote;
							}
							else
							{
								if(faceImgPromote != null && minFaceImgPromote != null && faceImgPromote.getShowtime() < minFaceImgPromote.getShowtime())
								{
									minFaceImgPromote = faceImgPromote;
									minFaceImgPromoteThesame = false;
								}
								else if(faceImgPromote != null && minFaceImgPromote != null && faceImgPromote.getShowtime() > minFaceImgPromote.getShowtime())
								{
									minFaceImgPromoteThesame = false;
								}
							}
						}
						Logger.LOG(TAG, ">>>>>++++++minFaceImgPromoteThesame ==" + minFaceImgPromoteThesame);
						Logger.LOG(TAG, ">>>>>++++++minFaceImgPromote ==" + minFaceImgPromote);
						if(minFaceImgPromoteThesame == true)
						{
							random = RandomNumUtil.random9(faceImgPromoteOnstar.size());
							Logger.LOG(TAG, ">>>>>++++++random ==" + random);
							minFaceImgPromote = faceImgPromoteOnstar.get(random);
							Logger.LOG(TAG, ">>>>>++++++randomFaceImgPromote ==" + minFaceImgPromote);
						}
						currentFaceImgPromote = minFaceImgPromote;
					}
				}
				else
				{
					// No star entries: the site-wide list is used if it has any, otherwise nothing
					// is shown.
					Logger.LOG(TAG, ">>>>>++++++某艺人粉丝可见的开屏图为空>>>>>>");
					if(faceImgPromoteOnAll != null && faceImgPromoteOnAll.size() > 0)
					{
						Logger.LOG(TAG, ">>>>>++++++全站用户可见开屏图非空>>>>>>");
						Logger.LOG(TAG, ">>>>>++++++按照规则随机展示全站用户可见开屏图>>>>++++");
						boolean minFaceImgPromoteThesame = true;
						FaceImgPromote minFaceImgPromote = null;
						for(int i = 0 ; i < faceImgPromoteOnAll.size() ; i++)
						{
							FaceImgPromote faceImgPromote = faceImgPromoteOnAll.get(i);
							Logger.LOG(TAG, ">>>>>>>++++++++++++faceImgPromote>>>>++++==" + faceImgPromote);
							if(i == 0)
							{
								minFaceImgPromote = faceImgPromote;
							}
							else
							{
								if(faceImgPromote != null && minFaceImgPromote != null && faceImgPromote.getShowtime() < minFaceImgPromote.getShowtime())
								{
									minFaceImgPromote = faceImgPromote;
									minFaceImgPromoteThesame = false;
								}
								else if(faceImgPromote != null && minFaceImgPromote != null && faceImgPromote.getShowtime() > minFaceImgPromote.getShowtime())
								{
									minFaceImgPromoteThesame = false;
								}
							}
						}
						Logger.LOG(TAG, ">>>>>++++++minFaceImgPromoteThesame ==" + minFaceImgPromoteThesame);
						Logger.LOG(TAG, ">>>>>++++++minFaceImgPromote ==" + minFaceImgPromote);
						Logger.LOG(TAG, ">>>>>++++++faceImgPromoteOnAllArrayList.size ==" + faceImgPromoteOnAll.size());
						if(minFaceImgPromoteThesame == true)
						{
							random = RandomNumUtil.random9(faceImgPromoteOnAll.size());
							Logger.LOG(TAG, ">>>>>++++++random ==" + random);
							minFaceImgPromote = faceImgPromoteOnAll.get(random);
							Logger.LOG(TAG, ">>>>>++++++randomFaceImgPromote ==" + minFaceImgPromote);
						}
						currentFaceImgPromote = minFaceImgPromote;
					}
					else
					{
						Logger.LOG(TAG, ">>>>>++++++全站用户可见开屏图为空>>>>>>");
						Logger.LOG(TAG, ">>>>>++++++按照规则没有开屏图展示>>>>++++");
						// Neither list has an entry, for example when nothing is active or nothing
						// was downloaded; the else branch below then clears the saved current
						// promotion.
						currentFaceImgPromote = null;
					}
				}
				Logger.LOG(TAG, ">>>>>>>++++++++++++currentFaceImgPromote ==" + currentFaceImgPromote);
				if(currentFaceImgPromote != null)
				{
					Logger.LOG(TAG, ">>>>>>>++++++++++++currentFaceImgPromote !=null>>>>++++");
					// Counts this selection. The higher showtime makes the entry less likely to
					// win next time, and startGetFaceImgTask keeps it while the server set stays
					// unchanged.
					currentFaceImgPromote.setShowtime(currentFaceImgPromote.getShowtime() + 1);
					if(faceImgPromoteArrayList != null && faceImgPromoteArrayList.size() > 0)
					{
						// Writes the updated entry back into the stored list; each entry whose img
						// matches, ignoring case, is replaced by the chosen object before the list
						// is saved.
						for(int i = 0 ; i < faceImgPromoteArrayList.size() ; i++)
						{
							FaceImgPromote faceImgPromote = faceImgPromoteArrayList.get(i);
							if(faceImgPromote != null && faceImgPromote.getImg() != null && currentFaceImgPromote != null && faceImgPromote.getImg().equalsIgnoreCase(currentFaceImgPromote.getImg()))
							{
								Logger.LOG(TAG, ">>>>>>>++++++++++++update currentFaceImgPromote ==" + currentFaceImgPromote);
								faceImgPromoteArrayList.set(i, currentFaceImgPromote);
							}
						}
					}
					// The list is saved before the current promotion, and both are saved only when
					// an entry was chosen.
					IdolFaceImgPromoteParamSharedPreference.getInstance().setFaceImgPromoteListArrayList(IdolApplication.getContext(), faceImgPromoteArrayList);
					IdolFaceImgPromoteParamSharedPreference.getInstance().setFaceImgPromote(IdolApplication.getContext(), currentFaceImgPromote);
				}
				else
				{
					// Nothing is eligible: only the current promotion is cleared, and the stored
					// list and count stay as they are.
					IdolFaceImgPromoteParamSharedPreference.getInstance().setFaceImgPromote(IdolApplication.getContext(), null);					
				}
			}
		}).start();
	}
	
}
