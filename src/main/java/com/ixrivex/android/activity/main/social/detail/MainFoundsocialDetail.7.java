package com.ixrivex.android.activity.main.social.detail;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.IdolsocialDetailRecommentMessageDeleteRequest;
import com.ixrivex.android.apis.IdolsocialDetailRecommentMessageDeleteResponse;
import com.ixrivex.android.apis.IdolsocialDetailRecommentMessagecommitRequest;
import com.ixrivex.android.apis.IdolsocialDetailRecommentMessagecommitResponse;
import com.ixrivex.android.apis.IdolsocialDetailcommentListRequest;
import com.ixrivex.android.apis.IdolsocialDetailcommentListResponse;
import com.ixrivex.android.apis.IdolsocialDetailcommentMessageDeleteRequest;
import com.ixrivex.android.apis.IdolsocialDetailcommentMessageDeleteResponse;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Detail screen for a social message. Paging comments, posting replies and deleting comments or
 * replies each run on their own Thread subclass. Results reach the screen only as handler messages
 * with numeric codes.
 */
public class MainFoundsocialDetail extends BaseActivity {
	
	private Context context;
	
	private String order = "time";
	
	private boolean loadFinish;
	private String commentid = "";
	private String recommentid = "";
	
	private int page = 1;
	private int allcount;
	private String offset;
	
	private String sysTime;
	
	/**
	 * Highest floor number handed out so far. Each comment loaded by the task gets the next
	 * number.
	 */
	private int maxUserFloor = 0;
	
	private RestHttpUtil restHttpUtil;
	
	private String _id;
	
	private ArrayList<MainFoundsocialDetailItem> mainFoundsocialDetailItemFakeArrayList = new ArrayList<MainFoundsocialDetailItem>();
	
	private ArrayList<MainFoundsocialDetailItem> mainFoundsocialDetailItemArrayListTemp = new ArrayList<MainFoundsocialDetailItem>();

	public myHandler handler = new myHandler(this);

	// Replaces every line break in the input with a space, keeping the spans of the source.
	public static class EnterFilter implements InputFilter{   
        
	    @Override  
	    public CharSequence filter(CharSequence source, int start, int end,  
	            Spanned dest, int dstart, int dend) {  
	        // Returning null tells the framework to keep the inserted text unchanged, so empty
	        // input passes through untouched.
	        if(source.length()<1){  
	            return null;  
	        }  
	        // The output array has the same length as the input and each character maps to one
	        // slot, so j always equals i. Because offsets never shift, spans copied from the
	        // source still land on the same characters.
	        char[] v = source.toString().toCharArray();
	        char[] v2 = new char[v.length];
	        int j = 0;
	        for(int i=0;i < v.length; i++){  	            
	            if(v[i] == '\n'){  
	                v2[j] = ' ';
	                j++;
	            }else{  
	                v2[j] = v[i];
	                j++;
	            }
	        }  
	        String str = String.valueOf(v2);
	        // Spanned input gets its spans copied back so styling survives the newline
	        // replacement. Plain input is returned as a String.
	        if(source instanceof Spanned){  
	            SpannableString sp = new SpannableString(str);  
	            TextUtils.copySpansFrom((Spanned)source, start, end, null, sp, 0);  
	            return sp;  
	        }else{  
	             return str;  
	        }
	        
	    }
	}
	
	/**
	 * Posts a reply to a comment. It sends 168177 with the comment id and floor on success, 168178
	 * on a null response, and 1072 with the server's description for unknown REST errors that
	 * carry one.
	 */
	class QuanziHuatiRecommentMessagecommitDataTask extends Thread {
		
		private String commentid;
		private String messageid;
		private String text;
		private String qzid;
		private String recommentid;
		private int userFloor;
				
		
		public String getText() {
			return text;
		}
		
		public void setText(String text) {
			this.text = text;
		}
		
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
		
		
		public String getCommentid() {
			return commentid;
		}

		public void setCommentid(String commentid) {
			this.commentid = commentid;
		}

		
		public String getRecommentid() {
			return recommentid;
		}

		public void setRecommentid(String recommentid) {
			this.recommentid = recommentid;
		}

		public int getUserFloor() {
			return userFloor;
		}

		public void setUserFloor(int userFloor) {
			this.userFloor = userFloor;
		}

		public QuanziHuatiRecommentMessagecommitDataTask(String text, String qzid, String messageid, String commentid, String recommentid, int userFloor){
			this.text = text;
			this.qzid = qzid;
			this.messageid = messageid;
			this.commentid = commentid;
			this.recommentid = recommentid;
			this.userFloor = userFloor;
		}
		
		@Override
		public void run() {
			super.run();
			
			// The application context is used for these device values, so the lookups do not
			// depend on the activity instance.
			String channelId = IdolUtil.getChanelId(MainFoundsocialDetail.this.context.getApplicationContext());
			String imei = IdolUtil.getIMEI(MainFoundsocialDetail.this.context.getApplicationContext());
			String mac = IdolUtil.getMac(MainFoundsocialDetail.this.context.getApplicationContext());
			
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++mac ==" + mac);
			
			IdolsocialDetailRecommentMessagecommitRequest quanziHuatiRecommentMessagecommitRequest = new IdolsocialDetailRecommentMessagecommitRequest.Builder(channelId, imei, mac, this.text, null, this.messageid, this.commentid, this.recommentid).create();
			
			restHttpUtil.request(quanziHuatiRecommentMessagecommitRequest,new ResponseListener<IdolsocialDetailRecommentMessagecommitResponse>(){
				
				@Override
				public void onComplete(IdolsocialDetailRecommentMessagecommitResponse response){
					
					if(response != null){
						
						Logger.LOG("MainFoundsocialDetail",">>>>>>++++++IdolsocialDetailRecommentMessagecommitResponse != null");
						
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++ response _id ==" + response._id);
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++ response messageid ==" + response.messageid);
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++ response public_time ==" + response.public_time);
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++ response text ==" + response.text);
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++ response userid ==" + response.userid);
						Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++ response author ==" + response.userinfo);
						

						Message msg = Message.obtain();
						msg.what = 168177;
						Bundle bundle = new Bundle();
						// The handler gets the id and floor of the comment that was replied to,
						// not anything from the response. The task's own fields are used for this.
						bundle.putString("commentid", QuanziHuatiRecommentMessagecommitDataTask.this.commentid);
						bundle.putInt("userFloor", QuanziHuatiRecommentMessagecommitDataTask.this.userFloor);
						msg.setData(bundle);
						MainFoundsocialDetail.this.handler.sendMessage(msg);
							
					}else{
						
						Logger.LOG("MainFoundsocialDetail",">>>>>>++++++IdolsocialDetailRecommentMessagecommitResponse == null");
						MainFoundsocialDetail.this.handler.sendEmptyMessage(168178);
					}
					
				}
				
				@Override
				public void onRestException(RestException e){
					
					Logger.LOG("MainFoundsocialDetail",">>>>>>++++++onRestException error ==" + e.toString());

					int exceptionCode = e.getCode();
					String exceptionDescription = e.getDescription();
					Logger.LOG("MainFoundsocialDetail", ">>>++++++++++exceptionCode ==" + exceptionCode);
					Logger.LOG("MainFoundsocialDetail", ">>>++++++++++exceptionDescription ==" + exceptionDescription);
					boolean inKnownException = RestException.inKnownException(MainFoundsocialDetail.this.context, exceptionCode);
					Logger.LOG("MainFoundsocialDetail", ">>>++++++++++inKnownException ==" + inKnownException);
					// Only descriptions of unknown errors are shown to the user
					if (inKnownException == false) {
						// A description that is empty or the literal "null" is dropped, so no
						// empty message is shown.
						if (exceptionDescription != null && !(exceptionDescription.equalsIgnoreCase("")) && !(exceptionDescription.equalsIgnoreCase("null"))) {
							Message msg = Message.obtain();
							msg.what = 1072;
							Bundle bundle = new Bundle();
							bundle.putString("msg_data", exceptionDescription);
							msg.setData(bundle);
							MainFoundsocialDetail.this.handler.sendMessage(msg);
						}
					}
				}
				
			});
			
		}
		
	}
	
	/**
	 * Deletes a reply by its id. It sends 188177 on success and 188178 otherwise.
	 */
	class QuanziHuatiRecommentMessagedeleteDataTask extends Thread {
		
		private String recommentid;
		private String qzid;
						
		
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

		public QuanziHuatiRecommentMessagedeleteDataTask(String recommentid, String qzid){
			this.recommentid = recommentid;
			this.qzid = qzid;
		}

		@Override
		public void run() {
			super.run();
			
			String channelId = IdolUtil.getChanelId(MainFoundsocialDetail.this.context.getApplicationContext());
			String imei = IdolUtil.getIMEI(MainFoundsocialDetail.this.context.getApplicationContext());
			String mac = IdolUtil.getMac(MainFoundsocialDetail.this.context.getApplicationContext());
			
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++mac ==" + mac);
			
			IdolsocialDetailRecommentMessageDeleteRequest quanziHuatiRecommentMessageDeleteRequest = new IdolsocialDetailRecommentMessageDeleteRequest.Builder(channelId, imei, mac, this.recommentid, null, null).create();
			
			restHttpUtil.request(quanziHuatiRecommentMessageDeleteRequest,new ResponseListener<IdolsocialDetailRecommentMessageDeleteResponse>(){
				
				@Override
				public void onComplete(IdolsocialDetailRecommentMessageDeleteResponse response){
					
					if(response != null){
						
						Logger.LOG("MainFoundsocialDetail",">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse != null");						
						MainFoundsocialDetail.this.handler.sendEmptyMessage(188177);
						
					}else{
						
						Logger.LOG("MainFoundsocialDetail",">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse == null");						
						MainFoundsocialDetail.this.handler.sendEmptyMessage(188178);
						
					}
					
				}
				
				@Override
				public void onRestException(RestException e){
					
					Logger.LOG("MainFoundsocialDetail",">>>>>>++++++onRestException error ==" + e.toString());					
					// A null response and a REST exception send the same code, so the handler
					// cannot tell them apart.
					MainFoundsocialDetail.this.handler.sendEmptyMessage(188178);
					
				}
				
			});
			
		}

	}
	
	/**
	 * Deletes a comment by its id. It sends 178177 on success and 178178 otherwise.
	 */
	class QuanziHuaticommentMessagedeleteDataTask extends Thread {
		
		private String commentid;
		private String qzid;
				
		
		public String getCommentid() {
			return commentid;
		}

		public void setCommentid(String commentid) {
			this.commentid = commentid;
		}
		
		public String getQzid() {
			return qzid;
		}
		
		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public QuanziHuaticommentMessagedeleteDataTask(String commentid, String qzid){
			this.commentid = commentid;
			this.qzid = qzid;
		}

		@Override
		public void run() {
			super.run();
			
			String channelId = IdolUtil.getChanelId(MainFoundsocialDetail.this.context.getApplicationContext());
			String imei = IdolUtil.getIMEI(MainFoundsocialDetail.this.context.getApplicationContext());
			String mac = IdolUtil.getMac(MainFoundsocialDetail.this.context.getApplicationContext());
			
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++mac ==" + mac);
			
			IdolsocialDetailcommentMessageDeleteRequest quanziHuaticommentMessageDeleteRequest = new IdolsocialDetailcommentMessageDeleteRequest.Builder(channelId, imei, mac, this.commentid, null, null).create();
			
			restHttpUtil.request(quanziHuaticommentMessageDeleteRequest,new ResponseListener<IdolsocialDetailcommentMessageDeleteResponse>(){
				
				@Override
				public void onComplete(IdolsocialDetailcommentMessageDeleteResponse response){
					
					if(response != null){
						
						Logger.LOG("MainFoundsocialDetail",">>>>>>++++++IdolsocialDetailcommentMessageDeleteResponse != null");						
						MainFoundsocialDetail.this.handler.sendEmptyMessage(178177);
						
					}else{
						
						Logger.LOG("MainFoundsocialDetail",">>>>>>++++++IdolsocialDetailcommentMessageDeleteResponse == null");						
						MainFoundsocialDetail.this.handler.sendEmptyMessage(178178);
						
					}
					
				}
				
				@Override
				public void onRestException(RestException e){
					
					Logger.LOG("MainFoundsocialDetail",">>>>>>++++++onRestException error ==" + e.toString());					
					// A null response and a REST exception both report failure with the same code.
					MainFoundsocialDetail.this.handler.sendEmptyMessage(178178);
					
				}
				
			});
			
		}

	}
	
	/**
	 * Loads the next page of comments for a message. It sends 1008416 when items were added to the
	 * temp list, and 1008417 for an empty page, a null response or a REST exception.
	 */
	class LoadMoreHuaticommentDataListTask extends Thread {
		
		private int mode;
		private String messageid;
		private String order;
		
		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}
		
		public String getMessageid() {
			return messageid;
		}
		
		public void setMessageid(String messageid) {
			this.messageid = messageid;
		}
		
		public String getOrder() {
			return order;
		}
		
		public void setOrder(String order) {
			this.order = order;
		}

		public LoadMoreHuaticommentDataListTask(int mode, String messageid, String order){
			this.mode = mode;
			this.messageid = messageid;
			this.order = order;
		}

		@Override
		public void run() {
			super.run();
			
			String channelId = IdolUtil.getChanelId(MainFoundsocialDetail.this.context.getApplicationContext());
			String imei = IdolUtil.getIMEI(MainFoundsocialDetail.this.context.getApplicationContext());
			String mac = IdolUtil.getMac(MainFoundsocialDetail.this.context.getApplicationContext());
			
			Logger.LOG("MainFoundsocialDetail", ">>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFoundsocialDetail", ">>>>>++++++imei ==" + imei);
			Logger.LOG("MainFoundsocialDetail", ">>>>>++++++mac ==" + mac);
			
			
			// The page is advanced before the request is built, so the first load-more after the
			// initial page 1 asks for page 2. The counter stays advanced whatever the response
			// turns out to be.
			++MainFoundsocialDetail.this.page;
			Logger.LOG("MainFoundsocialDetail", ">>>>>++++++page ==" + MainFoundsocialDetail.this.page);
			
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++mode ==" + this.mode);
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++_id ==" + MainFoundsocialDetail.this._id);
			Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++order ==" + this.order);
			
						
			IdolsocialDetailcommentListRequest quanziHuatiDetailConmmentListRequest = new IdolsocialDetailcommentListRequest.Builder(channelId, imei, mac, this.messageid, MainFoundsocialDetail.this.page, MainFoundsocialDetail.this.offset, this.order, "1").create();
			
			restHttpUtil.request(quanziHuatiDetailConmmentListRequest,new ResponseListener<IdolsocialDetailcommentListResponse>(){
				
				@Override
				public void onComplete(IdolsocialDetailcommentListResponse response){
					
					if(response != null){
						
						Logger.LOG("MainFoundsocialDetail",">>>>>>++++++IdolsocialDetailcommentListResponse != null");
						
						QuanziHuatiMessagecomment[] list = response.list;
						
						// The server may send an empty string or the literal text "null". In both
						// cases the device clock in milliseconds is used instead.
						if(response.sys_time != null && !(response.sys_time.equalsIgnoreCase(""))  && !(response.sys_time.equalsIgnoreCase("null"))){
							MainFoundsocialDetail.this.sysTime = response.sys_time;
						}else{
							MainFoundsocialDetail.this.sysTime = "" + System.currentTimeMillis();
						}
						
						// The offset returned here is sent with the next page request, so each
						// page continues from where the server says the last one ended.
						MainFoundsocialDetail.this.offset = response.offset;
						MainFoundsocialDetail.this.allcount = response.allcount;
						
						if(list != null && list.length > 0){
							
							// A short page means there is nothing more to load
							if(list.length < 10){
								MainFoundsocialDetail.this.loadFinish = true;
							}
							
							for(int i=0; i<list.length; ++i){
								
								QuanziHuatiMessagecomment quanziHuatiMessagecomment = list[i];
								
								// Floors keep counting across pages instead of restarting, so each
								// comment gets a running 1-based number. With 10 floors already
								// given, a page of 3 comments gets floors 11, 12 and 13.
								++MainFoundsocialDetail.this.maxUserFloor;
								quanziHuatiMessagecomment.setUserFloor(MainFoundsocialDetail.this.maxUserFloor);
								
								
								quanziHuatiMessagecomment.setItemType(4);
								
								MainFoundsocialDetailItem mainFoundsocialDetailItem= new MainFoundsocialDetailItem();
								mainFoundsocialDetailItem.setItemType(40);
								mainFoundsocialDetailItem.setQuanziHuatiMessagecomment(quanziHuatiMessagecomment);
								
								// Items are only collected here. The 1008416 message tells the
								// handler to pick them up from the temp list.
								MainFoundsocialDetail.this.mainFoundsocialDetailItemArrayListTemp.add(mainFoundsocialDetailItem);
								
							}
							
							// This reads the allcount just taken from the response, so it must
							// stay after that assignment. For example, a server count of 25 with 2
							// locally added items gives 27.
							MainFoundsocialDetail.this.allcount = MainFoundsocialDetail.this.allcount + MainFoundsocialDetail.this.mainFoundsocialDetailItemFakeArrayList.size();
							
							MainFoundsocialDetail.this.handler.sendEmptyMessage(1008416);
							
						}else{
							
							MainFoundsocialDetail.this.handler.sendEmptyMessage(1008417);
							
						}
							
					}else{
						
						Logger.LOG("MainFoundsocialDetail",">>>>>>++++++IdolsocialDetailcommentListResponse == null");						
						MainFoundsocialDetail.this.handler.sendEmptyMessage(1008417);
						
					}
					
				}
				
				@Override
				public void onRestException(RestException e){
					
					Logger.LOG("MainFoundsocialDetail",">>>>>>++++++RestException ==" + e.toString());					
					MainFoundsocialDetail.this.handler.sendEmptyMessage(1008417);
					
				}
				
			});
			
		}

	}
}
