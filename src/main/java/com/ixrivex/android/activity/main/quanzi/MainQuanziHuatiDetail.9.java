package com.ixrivex.android.activity.main.quanzi;
import android.content.Context;

import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.GetAdminAuthorityRequest;
import com.ixrivex.android.apis.GetAdminAuthorityResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageEssenceRequest;
import com.ixrivex.android.apis.QuanziGetHuatiMessageEssenceResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageTopHomepageRequest;
import com.ixrivex.android.apis.QuanziGetHuatiMessageTopHomepageResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageTopHomepageremoveRequest;
import com.ixrivex.android.apis.QuanziGetHuatiMessageTopHomepageremoveResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageTopRequest;
import com.ixrivex.android.apis.QuanziGetHuatiMessageTopResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageunTopRequest;
import com.ixrivex.android.apis.QuanziGetHuatiMessageunTopResponse;
import com.ixrivex.android.apis.RecommentMessageDeleteRequest;
import com.ixrivex.android.apis.RecommentMessageDeleteResponse;
import com.ixrivex.android.apis.UserFeedRecommentMessageDeleteRequest;
import com.ixrivex.android.apis.UserFeedRecommentMessageDeleteResponse;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

/*
 * Quanzi topic detail page. The tasks below send the background requests for
 * essence, top, un-top, homepage top and homepage removal, the admin authority
 * lookup, and comment-reply deletion.
 */
public class MainQuanziHuatiDetail extends BaseActivity {

	
	/**
	 * Must be set before any task is started, since every run() dereferences it.
	 */
	private Context context=null;
	
	
	
	private String qzid;
	private String messageid;




	
	
	
	
	/**
	 * Written from the QuanziAuthorityTask callback, and only when the server returns a response.
	 */
	private int admin=0;//0表示非管理员,1表示管理员
	private int superadmin=0;
	/**
	 * Selects the reply-delete endpoint: 170010 and 17003 use the user-feed request, any other
	 * value uses the quanzi request.
	 */
	private int from=17001;

	
	private String recommentid="";
	

	



	/**
	 * Must be set before any task is started; each run() calls request() on it without a null
	 * check.
	 */
	private RestHttpUtil restHttpUtil =null;




	

	
	
	/**
	 * Marks or unmarks a message as essence. Like the top, un-top and homepage tasks, it sends no
	 * handler message, so the page gets no success or failure signal.
	 */
	class InitQuanziHuatiEssenceTask extends Thread {

         /**
          * These shadow the activity's qzid and messageid, so the request uses the values captured
          * at construction or set before start().
          */
         private String qzid = "";
		 private String messageid = "";
		 private int essence = 0;
		
	     public String getQzid() {
			return qzid;
		}
		public void setQzid(String qzid) {
			this.qzid = qzid;
		}
		
		public String getMessageid() {
			return messageid;
		}
		public void setMessageid(String messageid) {
			this.messageid = messageid;
		}
		public int getEssence() {
			return essence;
		}
		public void setEssence(int essence) {
			this.essence = essence;
		}
		
		/**
		 * essence is passed to the builder unchanged; no range check is made here.
		 */
		public InitQuanziHuatiEssenceTask(String qzid ,String messageid ,int essence) {
			this.qzid = qzid;
			this.messageid = messageid;
			this.essence = essence;
		   }

		@Override
		public void run() {
			// The thread was built without a Runnable, so this call does nothing; the work
			// follows.
			super.run();

			// Each run reads the device ids again on the worker thread; context must already be
			// non-null or this line throws there.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());


			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId =="+channelId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei =="+imei);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac =="+mac);

			QuanziGetHuatiMessageEssenceRequest QuanziGetHuatiMessageEssenceRequest = new QuanziGetHuatiMessageEssenceRequest.Builder(channelId,imei,mac,qzid,messageid,essence).create();

			// The outcome is only logged; neither a null response nor a REST exception changes any
			// field or UI state.
			restHttpUtil.request(QuanziGetHuatiMessageEssenceRequest, new ResponseListener<QuanziGetHuatiMessageEssenceResponse>(){

				@Override
				public void onComplete(QuanziGetHuatiMessageEssenceResponse entity) {


					if(entity!=null){

						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageEssenceResponse != null");

					}else{

						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageEssenceResponse == null");

					}

				}

				@Override
				public void onRestException(RestException error) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error =="+error.toString());

				}
			});

		}

	}


    
	
	/**
	 * Removes the top mark from one message; the result is only logged.
	 */
	class InitQuanziHuatiunTopTask extends Thread {

        private String qzid = "";
		private String messageid = "";
	
	    public String getQzid() {
			return qzid;
		}
		public void setQzid(String qzid) {
			this.qzid = qzid;
		}
		
		public String getMessageid() {
			return messageid;
		}
		public void setMessageid(String messageid) {
			this.messageid = messageid;
		}
		
		public InitQuanziHuatiunTopTask(String qzid ,String messageid) {
			this.qzid = qzid;
			this.messageid = messageid;
		   }

		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());


			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId =="+channelId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei =="+imei);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac =="+mac);

			QuanziGetHuatiMessageunTopRequest QuanziGetHuatiMessageunTopRequest = new QuanziGetHuatiMessageunTopRequest.Builder(channelId,imei,mac,qzid,messageid).create();

			restHttpUtil.request(QuanziGetHuatiMessageunTopRequest, new ResponseListener<QuanziGetHuatiMessageunTopResponse>(){

				@Override
				public void onComplete(QuanziGetHuatiMessageunTopResponse entity) {


					if(entity!=null){

						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageunTopResponse != null");

					}else{

						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageunTopResponse == null");

					}

				}

				@Override
				public void onRestException(RestException error) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error =="+error.toString());

				}
			});

		}

	}
	
	
	/**
	 * Sets the top mark on one message; the result is only logged.
	 */
	class InitQuanziHuatiTopTask extends Thread {

         private String qzid = "";
		 private String messageid = "";
		
	     public String getQzid() {
			return qzid;
		}
		public void setQzid(String qzid) {
			this.qzid = qzid;
		}
		
		public String getMessageid() {
			return messageid;
		}
		public void setMessageid(String messageid) {
			this.messageid = messageid;
		}
		
		public InitQuanziHuatiTopTask(String qzid ,String messageid) {
			this.qzid = qzid;
			this.messageid = messageid;
		   }

		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());


			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId =="+channelId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei =="+imei);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac =="+mac);

			QuanziGetHuatiMessageTopRequest QuanziGetHuatiMessageTopRequest = new QuanziGetHuatiMessageTopRequest.Builder(channelId,imei,mac,qzid,messageid).create();

			restHttpUtil.request(QuanziGetHuatiMessageTopRequest, new ResponseListener<QuanziGetHuatiMessageTopResponse>(){

				@Override
				public void onComplete(QuanziGetHuatiMessageTopResponse entity) {


					if(entity!=null){

						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageTopResponse != null");

					}else{

						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageTopResponse == null");

					}

				}

				@Override
				public void onRestException(RestException error) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error =="+error.toString());

				}
			});

		}

	}
	
	
	/**
	 * Despite the unTop in its name, this task sends
	 * QuanziGetHuatiMessageTopHomepageremoveRequest, the counterpart of
	 * InitQuanziHuatiTopHomePageTask.
	 */
	class InitQuanziHuatiunTopHomePageTask extends Thread {

     private String qzid = "";
	 private String messageid = "";

     public String getQzid() {
		return qzid;
	}
	public void setQzid(String qzid) {
		this.qzid = qzid;
	}
	
	public String getMessageid() {
		return messageid;
	}
	public void setMessageid(String messageid) {
		this.messageid = messageid;
	}
	
	public InitQuanziHuatiunTopHomePageTask(String qzid ,String messageid) {
		this.qzid = qzid;
		this.messageid = messageid;
	   }

	@Override
	public void run() {
		super.run();

		String channelId = IdolUtil.getChanelId(context.getApplicationContext());
		String imei = IdolUtil.getIMEI(context.getApplicationContext());
		String mac = IdolUtil.getMac(context.getApplicationContext());


		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId =="+channelId);
		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei =="+imei);
		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac =="+mac);

		QuanziGetHuatiMessageTopHomepageremoveRequest quanziGetHuatiMessageTopHomepageremoveRequest = new QuanziGetHuatiMessageTopHomepageremoveRequest.Builder(channelId,imei,mac,qzid,messageid).create();

		restHttpUtil.request(quanziGetHuatiMessageTopHomepageremoveRequest, new ResponseListener<QuanziGetHuatiMessageTopHomepageremoveResponse>(){

			@Override
			public void onComplete(QuanziGetHuatiMessageTopHomepageremoveResponse entity) {


				if(entity!=null){

					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageTopHomepageremoveResponse != null");

				}else{

					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageTopHomepageremoveResponse == null");

				}

			}

			@Override
			public void onRestException(RestException error) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error =="+error.toString());

			}
		});

	}

}

	
	/**
	 * Puts one message on the homepage top; the result is only logged.
	 */
	class InitQuanziHuatiTopHomePageTask extends Thread {

         private String qzid = "";
		 private String messageid = "";
		
	     public String getQzid() {
			return qzid;
		}
		public void setQzid(String qzid) {
			this.qzid = qzid;
		}
		
		public String getMessageid() {
			return messageid;
		}
		public void setMessageid(String messageid) {
			this.messageid = messageid;
		}
		
		public InitQuanziHuatiTopHomePageTask(String qzid ,String messageid) {
			this.qzid = qzid;
			this.messageid = messageid;
		   }

		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());


			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId =="+channelId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei =="+imei);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac =="+mac);

			QuanziGetHuatiMessageTopHomepageRequest quanziGetHuatiMessageTopHomepageRequest = new QuanziGetHuatiMessageTopHomepageRequest.Builder(channelId,imei,mac,qzid,messageid).create();

			restHttpUtil.request(quanziGetHuatiMessageTopHomepageRequest, new ResponseListener<QuanziGetHuatiMessageTopHomepageResponse>(){

				@Override
				public void onComplete(QuanziGetHuatiMessageTopHomepageResponse entity) {


					if(entity!=null){

						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageTopHomepageResponse != null");

					}else{

						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageTopHomepageResponse == null");

					}

				}

				@Override
				public void onRestException(RestException error) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error =="+error.toString());

				}
			});

		}

	}


	
	/**
	 * Looks up admin rights for one quanzi and reports the outcome only through handler messages
	 * 148180 (admin) and 148181 (everything else).
	 */
	class QuanziAuthorityTask extends Thread {

     private String qzid = "";
	public String getQzid() {
		return qzid;
	}

	public void setQzid(String qzid) {
		this.qzid = qzid;
	}

	public QuanziAuthorityTask(String qzid){
            this.qzid = qzid;
	}
	
	@Override
	public void run() {
		super.run();

		String channelId = IdolUtil.getChanelId(context.getApplicationContext());
		String imei = IdolUtil.getIMEI(context.getApplicationContext());
		String mac = IdolUtil.getMac(context.getApplicationContext());


		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId =="+channelId);
		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei =="+imei);
		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac =="+mac);

		GetAdminAuthorityRequest IdolGetAdminAuthorityRequest = new GetAdminAuthorityRequest.Builder(channelId,imei,mac,qzid).create();
		restHttpUtil.request(IdolGetAdminAuthorityRequest, new ResponseListener<GetAdminAuthorityResponse>(){

			@Override
			public void onComplete(GetAdminAuthorityResponse entity) {

				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++GetAdminAuthorityResponse response =="+entity);
				if(entity!=null){
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++GetAdminAuthorityResponse != null");
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++GetAdminAuthorityResponse++++++response.admin =="+entity.admin);
					// Only 1 counts as admin; any other value, such as 0 or 2, posts 148181.
					if(entity.admin==1){//表示该用户是管理员权限

						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++admin_authority_on>>>>>>");
						handler.sendEmptyMessage(148180);

					}else{

						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++admin_authority_off>>>>>>");
						handler.sendEmptyMessage(148181);

					}
					// Stored only for a non-null response, and only after the handler message has
					// been posted; on a null response or REST error both keep their previous
					// values, 0 at start.
					admin=entity.admin;
					superadmin = entity.superadmin;

				}else{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++GetAdminAuthorityResponse == null");
					// A null response is reported the same way as a non-admin user.
					handler.sendEmptyMessage(148181);
				}

			}

			@Override
			public void onRestException(RestException error) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++GetAdminAuthorityResponse onRestException error =="+error.toString());

				// 10115: user not logged in
				if(error.getCode()!=10115){

					// Both branches post 148181, so every REST failure reads as non-admin to the
					// handler; code 10115 only adds the not-logged-in log line.
					handler.sendEmptyMessage(148181);

				}else{

					Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onRestException 用户没有登陆>>>>");

					handler.sendEmptyMessage(148181);
				}			

			}
		});

	}

}

	
        /**
         * Deletes one comment reply. The endpoint is chosen by the activity's from field at run
         * time, not at construction.
         */
        class QuanziHuatiRecommentMessagedeleteDataTask extends Thread {
         /**
          * These fields shadow the activity's recommentid and qzid; run() sends the values given
          * to the constructor or setters.
          */
         private String recommentid = "";
		 private String qzid = "";

		public String getRecommentid() {
			return recommentid;
		}
		public void setRecommentid(String recommentid) {
			this.recommentid = recommentid;
		}
		
		public String getQzid() {
			return qzid;
		}
		public void setQzid(String qzid) {
			this.qzid = qzid;
		}
		
		public QuanziHuatiRecommentMessagedeleteDataTask(String recommentid , String qzid) {
			this.recommentid = recommentid;
			this.qzid = qzid;
		}

		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());


			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId =="+channelId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei =="+imei);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac =="+mac);

            
			// 170010: from_main_feed_huati_master, 17003: from_quanzi_reply_all_master
			if(from==170010||from==17003){
				
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from == from_main_feed_huati_master || from == from_quanzi_reply_all_master>>>>>>");

				
				// Only from values 170010 and 17003 reach this request; every other value,
				// including the default 17001, uses RecommentMessageDeleteRequest in the else
				// branch.
				UserFeedRecommentMessageDeleteRequest userFeedRecommentMessageDeleteRequest = new  UserFeedRecommentMessageDeleteRequest.Builder(channelId,imei,mac,recommentid,qzid,null).create();

				restHttpUtil.request(userFeedRecommentMessageDeleteRequest, new ResponseListener<UserFeedRecommentMessageDeleteResponse>(){

				@Override
				public void onComplete(UserFeedRecommentMessageDeleteResponse entity) {


					if(entity!=null){

						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserFeedRecommentMessageDeleteResponse != null");


						// Runs on the callback thread and returns before 188177 is posted, so the
						// handler sees the success message only after this call.
						initUpMainQuanziHuatiDetail_comment_del();
						

						handler.sendEmptyMessage(188177);


					}else{

						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserFeedRecommentMessageDeleteResponse == null");

						// A null response and a REST exception both end in 188178, so the handler
						// cannot tell them apart.
						handler.sendEmptyMessage(188178);


					}

				}

				@Override
				public void onRestException(RestException error) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error =="+error.toString());

					handler.sendEmptyMessage(188178);

				}
				
				}); 
				
			}else{
				
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_main_feed_huati_master>>>>>>");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_quanzi_reply_all_master>>>>>>");
                
				RecommentMessageDeleteRequest recommentMessageDeleteRequest = new  RecommentMessageDeleteRequest.Builder(channelId,imei,mac,recommentid,qzid,null).create();

				restHttpUtil.request(recommentMessageDeleteRequest, new ResponseListener<RecommentMessageDeleteResponse>(){

				@Override
				public void onComplete(RecommentMessageDeleteResponse entity) {


					if(entity!=null){

						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse != null");

						// Same order as the other branch: the local call first, then 188177.
						initUpMainQuanziHuatiDetail_comment_del();
						

						handler.sendEmptyMessage(188177);


					}else{

						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse == null");

						handler.sendEmptyMessage(188178);


					}

				}

				@Override
				public void onRestException(RestException error) {
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error =="+error.toString());

					handler.sendEmptyMessage(188178);

				}
				
				}); 
				
			}

			

		}

	}
		

		
		

		


    /**
     * Receives the 148180/148181 authority results and the 188177/188178 delete results posted
     * from the task callbacks.
     */
    myHandler handler = new myHandler(this);

	
}
