package com.ixrivex.android.activity.maintab.fragment.social.quanzi;
import android.content.Context;
import android.os.Message;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.apis.QuanziGetNewFollowListRequest;
import com.ixrivex.android.apis.QuanziGetNewFollowListResponse;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainQuanziNewParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

/**
 * 圈子页面主fragment
 * 这个页面显示圈子列表信息数据
 *
 */
public class MainFragmentMainQuanziNew extends BaseFragment implements RefreshListener {

	private Context context;
	private RestHttpUtil restHttpUtil;
	/**
	 * Starts at 1. The not-logged-in branch is taken only while this is below
	 * USER_LOGIN_RETRY_TIME_MAX.
	 */
	private int userLoginretryTime = 1;
	private int USER_LOGIN_RETRY_TIME_MAX = 2;




	/**
	 * First 4 entries of the full list, rebuilt each time the full list changes. Left empty when
	 * the full list has 4 or fewer items.
	 */
	private ArrayList<QuanziNew> quanziNewFollowPartTempArrayList = new ArrayList<QuanziNew>();
	/**
	 * Full followed list, pinned items first. The fallbacks below replace it by reference with the
	 * cached list.
	 */
	private ArrayList<QuanziNew> quanziNewFollowTempArrayList = new ArrayList<QuanziNew>();
    
	/**
	 * Created with the fragment; the task threads post 10417, 10418 and 17447 through it.
	 */
	myHandler handler=new myHandler(this);
	




	/**
	 * Inner, not static, because it reads and replaces the fragment's context, restHttpUtil,
	 * handler and both lists. Results reach the UI only through handler messages.
	 */
	class InitQuanziFollowListTask extends Thread {

		public InitQuanziFollowListTask() {

		}

		@Override
		public void run() {

			super.run();
			
			
			//频道号
			String channelId=IdolUtil.getChanelId(context.getApplicationContext());
			//手机串号 String
			String deviceId=IdolUtil.getIMEI(context.getApplicationContext());
			//mac String
			String mac=IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++channelId =="+channelId);
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++imei =="+deviceId);
			Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++mac =="+mac);
			
	        QuanziGetNewFollowListRequest getNewFollowListRequest=new QuanziGetNewFollowListRequest.Builder(channelId, deviceId, mac).create();      
	        
			restHttpUtil.request(getNewFollowListRequest,
					new ResponseListener<QuanziGetNewFollowListResponse>() {

						@Override
						public void onComplete(
								QuanziGetNewFollowListResponse response) {
							if(response!=null){
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetNewFollowListResponse != null");
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetNewFollowListResponse =="+response);
								
								
								
								QuanziNew[] quanziNewFollowItemList=response.list;
								
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowItemList =="+quanziNewFollowItemList);
								
								// A null or empty list is handled like a missing response: the
								// cached list is shown if there is one, otherwise 10418 is sent.
								if(quanziNewFollowItemList!=null&&quanziNewFollowItemList.length>0)//如果quanziNewFollowItemList不为空并且长度大于0
								{//如果解析得到的quanziNewFollowItemList长度大于0，说明解析正常，有解析到数据
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowItemList != null");
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>+++++++++++++++++++++++++++++++++++++++++++++++++quanziNewFollowItemList.length =="+quanziNewFollowItemList.length);
									if(quanziNewFollowTempArrayList!=null&&quanziNewFollowTempArrayList.size()>0){//如果完整圈子列表arraylist不为空并且长度大于0
										// Clear before refilling so a repeated run does not append
										// a second copy of the items.
										quanziNewFollowTempArrayList.clear();
									}

									//先定义装置顶圈子的arraylist
									ArrayList<QuanziNew> quanziNewFollowSpToplist=new ArrayList<QuanziNew>();

									for (int x = 0; x < quanziNewFollowItemList.length; x++) {
										// Every received item is tagged with follow type 17003,
										// pinned or not, before being split by getSp().
										QuanziNew quanziNew = quanziNewFollowItemList[x];
										
										Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++++++++++++++>>>>>>startInitQuanziFollowListTask quanziNew =="+quanziNew);

										//把获取到的关注区圈子进行分类区分
										quanziNew.setFollowType(17003);
										// getSp() equal to 1 marks a pinned item. Pinned items are
										// held apart so they can be put at the front after the
										// loop.
										if(quanziNew.getSp()==1){
											quanziNewFollowSpToplist.add(quanziNew);
										}else{
											quanziNewFollowTempArrayList.add(quanziNew);
										}

									}
									//置顶圈子逐个插到列表最前面
									for (int j = 0; j < quanziNewFollowSpToplist.size(); j++) {
										QuanziNew quanziNew = quanziNewFollowSpToplist.get(j);
										// Each pinned item goes to index 0 in turn, so pinned
										// items end up in reverse of their response order ahead of
										// the rest. Response order A, B(pinned), C, D(pinned)
										// gives D, B, A, C.
										quanziNewFollowTempArrayList.add(0,quanziNew);
									}

									if(quanziNewFollowPartTempArrayList!=null&&quanziNewFollowPartTempArrayList.size()>0){
										quanziNewFollowPartTempArrayList.clear();
									}
									
									// The preview is filled only when the full list has more than
									// 4 items, and then holds its first 4. With 4 or fewer it
									// stays empty because it was just cleared. Example: 6 items
									// gives a preview of items 0 to 3.
									if(quanziNewFollowTempArrayList!=null&&quanziNewFollowTempArrayList.size()>4)//从关注列表中提取前4条数据
									{
										Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
										for(int index=0;index<4;index++)
										{
											quanziNewFollowPartTempArrayList.add(quanziNewFollowTempArrayList.get(index));
											
										}
									}else{
										Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
									}
									
									//保存到sharedpreferences中
									MainFragmentMainQuanziNewParamSharedPreference.getInstance().setQuanziFollowArrayList(context, quanziNewFollowTempArrayList);
									// The list is saved before 10417 is sent, so later runs that
									// fail can still show this result through the cache fallbacks
									// below.
									handler.sendEmptyMessage(10417);

								}else{//没有解析到数据
									Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowItemList == null");
			       					//从sharedpreferences中获取缓存数据
			       			        ArrayList<QuanziNew> tempArrayList=MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
			       			        // Fallback used on every failure path: a non-empty cached list
			       			        // replaces the full list by reference and the preview is
			       			        // rebuilt with the same more-than-4 rule. An empty or null
			       			        // cache ends with 10418.
			       			        if(tempArrayList!=null&&tempArrayList.size()>0)
			       			        {
			       			        	Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewFollowTempArrayList =="+tempArrayList);
			       			        	//用缓存数据替换关注列表
			       			        	quanziNewFollowTempArrayList=tempArrayList;
			       			        	
			       			        	if(quanziNewFollowPartTempArrayList!=null&&quanziNewFollowPartTempArrayList.size()>0){
											quanziNewFollowPartTempArrayList.clear();
										}
										
										if(quanziNewFollowTempArrayList!=null&&quanziNewFollowTempArrayList.size()>4)//从关注列表中提取前4条数据
										{
											Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
											for(int index=0;index<4;index++)
											{
												quanziNewFollowPartTempArrayList.add(quanziNewFollowTempArrayList.get(index));
											
											}
										}else{
											Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
										}
			       			        	
			       						handler.sendEmptyMessage(10417);//更新圈子关注列表界面
			       			        	
			       			        }else{
			       			        	//发送消息到UI主线程, 请求失败，没有获得数据
			       						handler.sendEmptyMessage(10418);
			       					}
								}
							}else{
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetNewFollowListResponse == null");
								//从sharedpreferences中获取缓存数据
		       			        ArrayList<QuanziNew> tempArrayList=MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
		       			        if(tempArrayList!=null&&tempArrayList.size()>0)
		       			        {
		       			        	Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewFollowTempArrayList =="+tempArrayList);
		       			        	//用缓存数据替换关注列表
		       			        	quanziNewFollowTempArrayList=tempArrayList;
		       			        	
		       			        	if(quanziNewFollowPartTempArrayList!=null&&quanziNewFollowPartTempArrayList.size()>0){
										quanziNewFollowPartTempArrayList.clear();
									}
									
									if(quanziNewFollowTempArrayList!=null&&quanziNewFollowTempArrayList.size()>4)//从关注列表中提取前4条数据
									{
										Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
										for(int index=0;index<4;index++)
										{
											quanziNewFollowPartTempArrayList.add(quanziNewFollowTempArrayList.get(index));
										
										}
									}else{
										Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
									}
		       			        	
		       						handler.sendEmptyMessage(10417);//更新圈子关注列表界面
		       			        	
		       			        }else{
		       			        	//发送消息到UI主线程, 请求失败，没有获得数据
		       						handler.sendEmptyMessage(10418);
		       			        }
							}
							
						}

						@Override
						public void onRestException(RestException e) {
							// Each branch ends with exactly one message: 10417 to redraw from the
							// lists, 10418 when there is nothing to show, or 17447 for the login
							// state.
							switch (e.getCode()) {
							//未登录
							case 10115:
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++RestException.UNLOGIN ++++++>>>>");
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++RestException.UNLOGIN userLoginretryTime =="+userLoginretryTime);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++RestException.UNLOGIN USER_LOGIN_RETRY_TIME_MAX=="+USER_LOGIN_RETRY_TIME_MAX);
								//防止不可控的无限循环
								if(userLoginretryTime<USER_LOGIN_RETRY_TIME_MAX){
									int userLoginState=UserParamSharedPreference.getInstance().getUserLoginState(context);
									// Login state 2 sends 17447 so the UI side can get the user's
									// login state, and the cache is not read. Any other state
									// falls back to the cache.
									if(userLoginState==2){
										Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++UserParamSharedPreference.NO_LOGIN>>>>");
										//发送消息到UI主线程，获取用户登录状态
										handler.sendEmptyMessage(17447);										
									}else{
										Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++++++!UserParamSharedPreference.NO_LOGIN>>>>");
										//从sharedpreferences中获取缓存数据
										ArrayList<QuanziNew> tempArrayList=MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
										Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewFollowTempArrayList =="+tempArrayList);
			       			        
										if(tempArrayList!=null&&tempArrayList.size()>0)
										{
											Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>++++++===quanziNewFollowTempArrayList =="+tempArrayList);
					       			        	//用缓存数据替换关注列表
					       			        quanziNewFollowTempArrayList=tempArrayList;
					       			        	
					       			        if(quanziNewFollowPartTempArrayList!=null&&quanziNewFollowPartTempArrayList.size()>0){
												quanziNewFollowPartTempArrayList.clear();
											}
													
											if(quanziNewFollowTempArrayList!=null&&quanziNewFollowTempArrayList.size()>4)//从关注列表中提取前4条数据
											{
												Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
												for(int index=0;index<4;index++)
												{
													quanziNewFollowPartTempArrayList.add(quanziNewFollowTempArrayList.get(index));
												}
										    }else{
										    	Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
										    }
					       			        	
					       			       handler.sendEmptyMessage(10417);//更新圈子关注列表界面
			       			        	
										}else{
											//发送消息到UI主线程, 请求失败
											handler.sendEmptyMessage(10418);
										}
									}
								}else{
									//从sharedpreferences中获取缓存数据
									ArrayList<QuanziNew> tempArrayList=MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
			       			        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewFollowTempArrayList =="+tempArrayList);
									if(tempArrayList!=null&&tempArrayList.size()>0)
									{
										Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>++++++===quanziNewFollowTempArrayList =="+tempArrayList);
									 	//用缓存数据替换关注列表
									 	 quanziNewFollowTempArrayList=tempArrayList;
									     if(quanziNewFollowPartTempArrayList!=null&&quanziNewFollowPartTempArrayList.size()>0){
											 quanziNewFollowPartTempArrayList.clear();
										 }
											
										if(quanziNewFollowTempArrayList!=null&&quanziNewFollowTempArrayList.size()>4)//从关注列表中提取前4条数据
										{
											Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
											for(int index=0;index<4;index++)
											{
												 quanziNewFollowPartTempArrayList.add(quanziNewFollowTempArrayList.get(index));
											
											}
									    }else{
									    	Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
									    }
			       			        	
			       			        handler.sendEmptyMessage(10417);//更新圈子关注列表界面
			       			        	
			       			      }else{
			       			        	//发送消息到UI主线程, 请求失败，没有获得数据
			       				    handler.sendEmptyMessage(10418);
			       			      }
								}
								break;
							// Any other error code shows the cached list if there is one,
							// otherwise 10418.
							default:
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException default++++++>>>>");
								//从sharedpreferences中获取缓存数据
		       			        ArrayList<QuanziNew> tempArrayList=MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
								Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewFollowTempArrayList =="+tempArrayList);
		       			        if(tempArrayList!=null&&tempArrayList.size()>0)
		       			        {
		       			        	Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>++++++===quanziNewFollowTempArrayList =="+tempArrayList);
		       			        	//用缓存数据替换关注列表
		       			        	quanziNewFollowTempArrayList=tempArrayList;
		       			        	
		       			        	if(quanziNewFollowPartTempArrayList!=null&&quanziNewFollowPartTempArrayList.size()>0){
										quanziNewFollowPartTempArrayList.clear();
									}
									
									if(quanziNewFollowTempArrayList!=null&&quanziNewFollowTempArrayList.size()>4)//从关注列表中提取前4条数据
									{
										Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
										for(int index=0;index<4;index++)
										{
											quanziNewFollowPartTempArrayList.add(quanziNewFollowTempArrayList.get(index));
										
										}
									}else{
										Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
									}
									handler.sendEmptyMessage(10417);//更新圈子关注列表界面
		       			        	
		       			        }else{
		       			        	//发送消息到UI主线程, 请求失败，没有获得数据
		       						handler.sendEmptyMessage(10418);
		       			        }
							}

						}

					});
		}

	}

	
	
	
	
	/**
	 * Static, so a pending request holds no implicit reference to the fragment. It sends one GET
	 * to trackUrl with the given client.
	 */
	static class InitIdolAdTrackDataTask extends Thread {
		private String trackUrl;
		private HttpClient idolNewHttpsClient;
		
		
		public String getTrackUrl() {
			return trackUrl;
		}


		public void setTrackUrl(String trackUrl) {
			this.trackUrl = trackUrl;
		}


		public HttpClient getIdolNewHttpsClient() {
			return idolNewHttpsClient;
		}


		public void setIdolNewHttpsClient(HttpClient idolNewHttpsClient) {
			this.idolNewHttpsClient = idolNewHttpsClient;
		}

       
		public InitIdolAdTrackDataTask(String trackUrl,HttpClient idolNewHttpsClient) {
			this.trackUrl = trackUrl;
			this.idolNewHttpsClient = idolNewHttpsClient;
		}

		@Override
		public void run() {

			super.run();
			
			InputStream connectionInput=null;
			try {
				HttpGet httpGet = new HttpGet(trackUrl);
				HttpResponse httpResponse = idolNewHttpsClient.execute(httpGet);

				//获得服务器响应的状态码
				int status_code = httpResponse.getStatusLine().getStatusCode();
				Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++++++++++++++InitIdolAdTrackDataTask status_code =="+status_code);
				
				// Only a 200 response has its body read, and that body is only logged. Other
				// status codes are logged and dropped.
				if (status_code == HttpStatus.SC_OK) {//状态码是200
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++++++++++++++InitIdolAdTrackDataTask status_code == HttpStatus.SC_OK==");
					
			    	connectionInput= httpResponse.getEntity().getContent();
			    	
			    	String  connectRespose= IdolUtil.getStreamTostr(connectionInput, "UTF-8");
			    	Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++InitIdolAdTrackDataTask response =="+connectRespose);
					
				} else {//状态码不是200
					Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++++++++++++++InitIdolAdTrackDataTask status_code != HttpStatus.SC_OK==");
				
				}
			} catch (Exception e) {
				  e.printStackTrace();
			}
			finally{
				// The stream is opened only on a 200 response, hence the null check before
				// closing.
				if(connectionInput!=null){
					try {
						connectionInput.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			
			
			
			
		}

	}

	
	
	/**Handler**/
	private static class myHandler extends WeakReferenceHandler<MainFragmentMainQuanziNew>{
		public myHandler(MainFragmentMainQuanziNew reference) {
			super(reference);
		}
		
		@Override
		public void handleMessage(MainFragmentMainQuanziNew reference,
				Message msg) {
			
			// Every message is passed to the fragment's doHandlerStuff, which receives the codes
			// 10417, 10418 and 17447 sent above.
			reference.doHandlerStuff(msg);
		}
	}

}
