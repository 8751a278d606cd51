package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.apis.GetMainFragmentsubscribeListIdolAddRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeListIdolAddResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribeListIdolNewRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeListIdolNewResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribeListRecommendRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeListRecommendResponse;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribewithIdol;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainsubscribeParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Fragment that loads recommended subscriptions and new subscription items, and follows a
 * subscription, each on its own thread. Results go to the handler as message codes.
 */
public class MainFragmentMainsubscribe extends BaseFragment implements RefreshListener {
	private Context context;
	private RestHttpUtil restHttpUtil;

	//推荐热度
	private int IDOL_SUBSCRIBE_SQUARE_RECOMMEND_PAGE_HOT = 1;
	/**
	 * The refresh task always asks for this many items. The initial task uses it only once the
	 * cached list already holds six or more.
	 */
	private int IDOL_SUBSCRIBE_SQUARE_RECOMMEND_COUNT_HOT = 3;
	/**
	 * The page size the initial task uses while the cached list holds fewer than six items.
	 */
	private int IDOL_SUBSCRIBE_SQUARE_RECOMMEND_COUNT_HOT_MAX = 6;
	/**
	 * A running list that both recommend tasks append to and then persist as a whole. Each
	 * successful fetch adds to it instead of replacing it.
	 */
	private ArrayList<Idolsubscribe> idolsubscribeArrayListTemp = new ArrayList<Idolsubscribe>();
	myHandler handler = new myHandler(MainFragmentMainsubscribe.this);

	/**
	 * Refresh of the recommend list. It always requests page 1 with three "random" items. It
	 * answers with 104800 on data, 104810 on an empty or null response, and 104820 on a request
	 * error.
	 */
	class InitRefreshHomepageRecommendDetailDataTask extends Thread {

		@Override
		public void run() {
			super.run();
			// The context field must be set before this thread starts, or these calls throw.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++mac ==" + mac);
			
			GetMainFragmentsubscribeListRecommendRequest.Builder builder = new GetMainFragmentsubscribeListRecommendRequest.Builder(channelId,imei,mac,"random",IDOL_SUBSCRIBE_SQUARE_RECOMMEND_PAGE_HOT,IDOL_SUBSCRIBE_SQUARE_RECOMMEND_COUNT_HOT);
			GetMainFragmentsubscribeListRecommendRequest getMainFragmentsubscribeListRecommendRequest = builder.create();
			restHttpUtil.request(getMainFragmentsubscribeListRecommendRequest, new ResponseListener<GetMainFragmentsubscribeListRecommendResponse>() {

				@Override
				public void onComplete(GetMainFragmentsubscribeListRecommendResponse response) {
					if (response!= null) {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeListRecommendResponse != null");
						Idolsubscribe[] idolsubscribeList = response.list;
						// This runs before the new items are appended, so its work sees the list
						// as it stood before this response.
						updateHomepageRecommendData();
						if (idolsubscribeList!= null && idolsubscribeList.length > 0) {
							// This local list shadows the field of the same name. The field is
							// reached only through the qualified MainFragmentMainsubscribe.this
							// form below.
							ArrayList<Idolsubscribe> idolsubscribeArrayListTemp = new ArrayList<Idolsubscribe>();
							Idolsubscribe idolsubscribe = null;
							if (idolsubscribeList != null && idolsubscribeList.length > 0) {
								Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++idolsubscribeList != null");
								for (int i = 0; i < idolsubscribeList.length; i++) {
									idolsubscribe = idolsubscribeList[i];

									idolsubscribeArrayListTemp.add(idolsubscribe);
									// Each item goes into the local list and into the field. Only
									// the field is saved, so the stored list grows with every
									// refresh.
									MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.add(idolsubscribe);

								}
							}
						  
							if(MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp!= null&&MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.size() > 0){
								for(int i=0;i<MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.size();i++){
									Idolsubscribe idolsubscribe1 = MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.get(i);
									Logger.LOG("MainFragmentMainsubscribe", ">>>>>>>>>>>>++++++++>>>>>>++++++++++++++++idolsubscribe =="+idolsubscribe1);
								}
							}
						    
							
							/* 保存结果----------------------------begin **/
							MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribeItemArrayList(context, MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp);
							handler.sendEmptyMessage(104800);
							/* 保存结果----------------------------end **/

						}else{
							handler.sendEmptyMessage(104810);
	
						}

					}else{
						handler.sendEmptyMessage(104810);

					}

				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++RestException ==" + e.toString());
					int code = e.getCode();
					// Code 10115 is routed to 17441. Every other error code becomes 104820.
					if(code!=10115){
						handler.sendEmptyMessage(104820);
					}else{
						//用户没有登陆
						Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(17441);
					}
				}
			});

		}

    }


	/**
	 * Initial load of the recommend list. Its codes are 10480, 10481 and 10482, so the handler can
	 * tell it apart from the refresh task. The mode value is stored but not read in run().
	 */
	class InitHomepageRecommendDetailDataTask extends Thread {
		private int mode;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public InitHomepageRecommendDetailDataTask(int mode) {
			this.mode = mode;

		}
		
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++mac ==" + mac);
			
			int pagecount = IDOL_SUBSCRIBE_SQUARE_RECOMMEND_COUNT_HOT_MAX;
				// Page size depends on what is cached. With 4 cached items it asks for 6, and with
				// 7 cached it asks for 3. The literal 6 here matches
				// IDOL_SUBSCRIBE_SQUARE_RECOMMEND_COUNT_HOT_MAX.
				if (MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp != null
						&& MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.size() >= 6) {
					Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp != null >>>>>>");
					Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.size ==" + MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.size());
					pagecount = IDOL_SUBSCRIBE_SQUARE_RECOMMEND_COUNT_HOT;
				}else{
					Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp == null >>>>>>");
					pagecount = IDOL_SUBSCRIBE_SQUARE_RECOMMEND_COUNT_HOT_MAX;
				}
			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++pagecount ==" + pagecount);
			
			GetMainFragmentsubscribeListRecommendRequest.Builder builder = new GetMainFragmentsubscribeListRecommendRequest.Builder(channelId,imei,mac,"random",IDOL_SUBSCRIBE_SQUARE_RECOMMEND_PAGE_HOT,pagecount);
			GetMainFragmentsubscribeListRecommendRequest getMainFragmentsubscribeListRecommendRequest = builder.create();
			restHttpUtil.request(getMainFragmentsubscribeListRecommendRequest, new ResponseListener<GetMainFragmentsubscribeListRecommendResponse>() {

				@Override
				public void onComplete(GetMainFragmentsubscribeListRecommendResponse response) {
					if (response!= null) {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeListRecommendResponse != null");
						Idolsubscribe[] idolsubscribeList = response.list;
						// A non-empty cache is kept and updated. Otherwise the field is reset to a
						// fresh list, so it is never null when items are appended below.
						if(MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp != null
								&& MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.size() > 0){
							updateHomepageRecommendData();
						}else{
							MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp = new ArrayList<Idolsubscribe>();
						}
						
						if( MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp != null && MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.size() > 0){
							for(int i=0;i<MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.size();i++){
								Idolsubscribe idolsubscribe = MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.get(i);
								Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++idolsubscribe =="+idolsubscribe);
							}
						}
						
						if (idolsubscribeList!= null && idolsubscribeList.length > 0) {
							ArrayList<Idolsubscribe> idolsubscribeArrayListTemp = new ArrayList<Idolsubscribe>();
							
							Idolsubscribe idolsubscribe = null;
							if (idolsubscribeList != null && idolsubscribeList.length > 0) {
								Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++idolsubscribeList != null");
								for (int i = 0; i < idolsubscribeList.length; i++) {
									idolsubscribe = idolsubscribeList[i];
									idolsubscribeArrayListTemp.add(idolsubscribe);
									Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++>>>>>>idolsubscribe =="+idolsubscribe);
									// The new items are appended to the field after the existing
									// ones, and the whole field is then persisted.
									MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.add(idolsubscribe);

								}
							}
							
							if(MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp != null && MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.size() > 0){
								for(int i=0;i<MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.size();i++){
									Idolsubscribe idolsubscribe1 = MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.get(i);
									Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++>>>>>>++++++idolsubscribe ==" + idolsubscribe1);
								}
							}

							
							/* 保存结果----------------------------begin **/
							MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribeItemArrayList(context, MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp);
							handler.sendEmptyMessage(10480);
							/* 保存结果----------------------------end **/

						}else{
							/* 保存结果----------------------------begin **/
							MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribeItemArrayList(context, MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp);
							handler.sendEmptyMessage(10481);
							/* 保存结果----------------------------end **/
	
						}

					}else{
						/**保存结果----------------------------begin **/
						MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribeItemArrayList(context, MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp);
						handler.sendEmptyMessage(10481);
						/**保存结果----------------------------end **/

					}

				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++RestException ==" + e.toString());
					int code = e.getCode();
					// Code 10115 sends 17441. Any other code sends 10482 and leaves both the field
					// and the stored list untouched.
					if (code != 10115) {
						handler.sendEmptyMessage(10482);

					} else {
						// 用户没有登陆
						Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(17441);
					}
			
				}
			});

		}
		
	}

    /**
     * Follows the given subscription id. Success, a null response and a request error all send the
     * same 104824, so the handler cannot tell which one happened.
     */
    class InitsetsubscribeFollowDataTask extends Thread {
        private String subscribeid;

		public String getSubscribeid() {
			return subscribeid;
		}

		public void setSubscribeid(String subscribeid) {
			this.subscribeid = subscribeid;
		}

		public InitsetsubscribeFollowDataTask(String subscribeid) {
			this.subscribeid = subscribeid;

		}
        @Override
        public void run() {
            super.run();

            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++imei ==" + imei);
            Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++mac ==" + mac);

            GetMainFragmentsubscribeListIdolAddRequest.Builder builder = new GetMainFragmentsubscribeListIdolAddRequest.Builder(channelId,imei,mac,subscribeid);
            GetMainFragmentsubscribeListIdolAddRequest getMainFragmentsubscribeListIdolAddRequest = builder.create();
            restHttpUtil.request(getMainFragmentsubscribeListIdolAddRequest, new ResponseListener<GetMainFragmentsubscribeListIdolAddResponse>() {

                @Override
                public void onComplete(GetMainFragmentsubscribeListIdolAddResponse response) {
                    if (response!= null) {
                        Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeListIdolAddResponse != null");
						Message msg = new Message();
						msg.what = 104824;
						handler.sendMessage(msg);
                    }else{
                        Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeListIdolAddResponse == null");
						Message msg = new Message();
						msg.what = 104824;
						handler.sendMessage(msg);
					}

                }

                @Override
                public void onRestException(RestException e) {
        			Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++RestException ==" + e.toString());
					Message msg = new Message();
					msg.what = 104824;
					handler.sendMessage(msg);

                }
            });

        }


    }


    /**
     * Fetches new subscription items, using the given time in the request. Only a non-empty list
     * reaches the handler, as 104821.
     */
    class InitsubscribestateDataTask extends Thread {
    	private String time;

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public InitsubscribestateDataTask(String time) {
    		this.time = time;
    	}

        @Override
        public void run() {
            super.run();

            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++imei ==" + imei);
            Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++mac ==" + mac);


            GetMainFragmentsubscribeListIdolNewRequest.Builder builder = new GetMainFragmentsubscribeListIdolNewRequest.Builder(channelId,imei,mac,time);
            GetMainFragmentsubscribeListIdolNewRequest getMainFragmentsubscribeListIdolNewRequest = builder.create();
            restHttpUtil.request(getMainFragmentsubscribeListIdolNewRequest, new ResponseListener<GetMainFragmentsubscribeListIdolNewResponse>() {

                @Override
                public void onComplete(GetMainFragmentsubscribeListIdolNewResponse response) {
                    if (response != null) {
                        Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeListIdolNewResponse != null");
						// The server time is saved through the application context, not the
						// fragment's context. It is saved whenever present, even if the list is
						// empty.
						if (	response != null &&	response.sys_time != null) {
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++response != null>>>>>>");
							MainFragmentMainsubscribeParamSharedPreference.getInstance().setsubscribeNewSystemTime(IdolApplication.getContext(), response.sys_time);
						}else{
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++response == null>>>>>>");
						}
						// An empty list sends no message at all, so the handler sees nothing for
						// "no new items".
						if (response != null && response.list.length > 0) {
							Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++response.list.length > 0++++++>>>>>>");
                            ArrayList<IdolsubscribewithIdol> arrayList = new ArrayList<>();
                            for (int i = 0; i < response.list.length; i++) {
                                IdolsubscribewithIdol idolsubscribewithIdol = response.list[i];
                                Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeListIdolNewResponse idolsubscribewithIdol ==" + idolsubscribewithIdol);
                                arrayList.add(idolsubscribewithIdol);
                            }

							Message msg = new Message();
                            msg.what = 104821;
                            Bundle data = new Bundle();
                            // The handler reads the items under this key. putParcelableArrayList
                            // only compiles because IdolsubscribewithIdol is Parcelable.
                            data.putParcelableArrayList("idolsubscribewithIdolArrayList",  arrayList);
                            msg.setData(data);
                            handler.sendMessage(msg);

                        } else {
                            Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++response.list.length == 0++++++>>>>>>");
						}

					} else {
						Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++GetMainFragmentsubscribeListIdolNewResponse == null");
					}

				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++RestException ==" + e.toString());
					int code = e.getCode();
					// Only 10115 reaches the handler, as 17441. Other errors are logged and
					// dropped, with no message sent.
					if (code == 10115) {
						// 用户没有登陆
						Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++onRestException 用户没有登陆>>>>");
						handler.sendEmptyMessage(17441);
					}

				}
			});

        }

    }


}
