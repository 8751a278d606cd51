package com.ixrivex.android.activity.main.movie;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.CommentMessageDeleteRequest;
import com.ixrivex.android.apis.CommentMessageDeleteResponse;
import com.ixrivex.android.apis.GetHotMoviesAddFollowRequest;
import com.ixrivex.android.apis.GetHotMoviesAddFollowResponse;
import com.ixrivex.android.apis.GetHotMoviesDelFollowRequest;
import com.ixrivex.android.apis.GetHotMoviesDelFollowResponse;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.RecommentMessageDeleteRequest;
import com.ixrivex.android.apis.RecommentMessageDeleteResponse;
import com.ixrivex.android.apis.RecommentMessagecommitRequest;
import com.ixrivex.android.apis.RecommentMessagecommitResponse;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;
import java.util.HashMap;
import java.util.Map;

/**
 * Each network task runs on its own thread and never touches the screen directly. It reports the
 * outcome to handler by message code, in success/failure pairs: 100841/100842 follow,
 * 100843/100844 unfollow, 178177/178178 comment delete, 188177/188178 reply delete, 168177/168178
 * reply commit. The codes 174470/174471 cover the not-logged-in case for follow and unfollow.
 */
public class IdolMoviesDetailActivity extends BaseActivity {
	
	
	private Context context;
	private RestHttpUtil restHttpUtil;
    /**
     * Compared against USER_LOGIN_RETRY_TIME_MAX in the not-logged-in branch. It is read there but
     * not changed by these tasks.
     */
    private int userLoginretryTime = 1;
	private int USER_LOGIN_RETRY_TIME_MAX = 2;
	private String collectionId;
	/**
	 * Starts as an empty response rather than null, so the report steps after a deletion find an
	 * object even before details are loaded.
	 */
	private GetHotMoviesDetailResponse getHotMoviesDetailResponse = new GetHotMoviesDetailResponse();

	private String  commentid = "";
	private String  recommentid = "";
	/**
	 * Shared by all worker threads. The numeric codes sent to it must match the ones it handles.
	 */
	myHandler handler = new myHandler(this);
	
	
    /**
     * Follows a movie collection on a background thread. Its own collectionId shadows the activity
     * field, so the value passed to the constructor is the one sent.
     */
    class InitProgramDetailAddFollowTask extends Thread {

    	private String collectionId = "";
    	
        public String getCollectionId() {
			return collectionId;
		}
		public void setCollectionId(String collectionId) {
			this.collectionId = collectionId;
		}
		public InitProgramDetailAddFollowTask(String collectionId) {
        	this.collectionId = collectionId;
        	
        }

        @Override
        public void run() {
            super.run();
            
            // Device identifiers are read through the application context on this worker thread
            // and sent with every request.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei= IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            
          	Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++channelId ==" + channelId);
          	Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++imei ==" + imei);
        	Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++mac ==" + mac);
        	
        	
            GetHotMoviesAddFollowRequest getHotMoviesAddFollowRequest = new GetHotMoviesAddFollowRequest.Builder(channelId, imei, mac, collectionId).create();
            restHttpUtil.request(getHotMoviesAddFollowRequest, new ResponseListener<GetHotMoviesAddFollowResponse>() {

                @Override
                public void onComplete(GetHotMoviesAddFollowResponse getHotMoviesAddFollowResponse) {
                    // Success needs both a response and ok equal to 1. A response with any other
                    // ok value is treated like an error and sends 100842.
                    if (null != getHotMoviesAddFollowResponse && 1 == getHotMoviesAddFollowResponse.ok) {

                    	Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesDetailResponse != null");
                    	handler.sendEmptyMessage(100841);
                    	
                    	
                    } else {
                    	
                    	Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesDetailResponse == null");
                    	handler.sendEmptyMessage(100842);
                    	
                    	
                    
                    }
                }

                @Override
                public void onRestException(RestException restException) {
                	Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++RestException ==" + restException.toString());
                	
                	// 10115: the user is not logged in
                	if (restException.getCode() == 10115) {
     					
     					Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++RestException.UNLOGIN ++++++>>>>");
     					Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++RestException.UNLOGIN userLoginretryTime ==" + userLoginretryTime);
     					Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++RestException.UNLOGIN USER_LOGIN_RETRY_TIME_MAX==" + USER_LOGIN_RETRY_TIME_MAX);
     					
     					// With userLoginretryTime starting at 1 and the limit at 2, the first
     					// not-logged-in error goes on to the login-state check. Once the counter
     					// reaches 2, this branch reports a plain failure instead.
     					if(userLoginretryTime < USER_LOGIN_RETRY_TIME_MAX){
     						
     						// A stored login state of 2 is the not-logged-in case, so the follow
     						// action is answered with 174470 rather than a failure. Any other
     						// state means the server refused a session the app holds as logged in,
     						// and that is reported as 100842.
     						if(UserParamSharedPreference.getInstance().getUserLoginState(context)== 2){
     							Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++UserParamSharedPreference.NO_LOGIN>>>>");
     							
     							handler.sendEmptyMessage(174470);

     						}else{
     							Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++!UserParamSharedPreference.NO_LOGIN>>>>");
     							handler.sendEmptyMessage(100842);
     						}	
     					}else{
     						
     						handler.sendEmptyMessage(100842);
     					}
     					
     				}else{
     				    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++onRestException default++++++>>>>");
     				    handler.sendEmptyMessage(100842);
     				}
                }				
            });
        }
    }
    /**
     * Unfollow counterpart of the add-follow task, with the same login handling and the codes
     * 100843/100844.
     */
    class InitProgramDetailDelFollowTask extends Thread {

    	private String collectionId = "";
    	
        public String getCollectionId() {
			return collectionId;
		}
		public void setCollectionId(String collectionId) {
			this.collectionId = collectionId;
		}
		public InitProgramDetailDelFollowTask(String collectionId) {
        	this.collectionId = collectionId;
        	
        }

        @Override
        public void run() {
            super.run();
            
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei= IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            
          	Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++channelId ==" + channelId);
          	Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++imei ==" + imei);
        	Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++mac ==" + mac);
        	
        	
            GetHotMoviesDelFollowRequest getHotMoviesDelFollowRequest = new GetHotMoviesDelFollowRequest.Builder(channelId, imei, mac, collectionId).create();
            restHttpUtil.request(getHotMoviesDelFollowRequest, new ResponseListener<GetHotMoviesDelFollowResponse>() {

                @Override
                public void onComplete(GetHotMoviesDelFollowResponse getHotMoviesDelFollowResponse) {
                    // Same rule as following: ok must be 1, otherwise 100844 is sent.
                    if (null != getHotMoviesDelFollowResponse && 1 == getHotMoviesDelFollowResponse.ok) {

                    	Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesDelFollowResponse != null");
                    	handler.sendEmptyMessage(100843);
                    	
                    	
                    } else {
                    	
                    	Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++GetHotMoviesDelFollowResponse == null");
                    	handler.sendEmptyMessage(100844);
                    	
                    	
                    
                    }
                }

                @Override
                public void onRestException(RestException restException) {
                	Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++RestException ==" + restException.toString());
                	
                	// 10115: the user is not logged in
                	if (restException.getCode() == 10115) {
     					
     					Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++RestException.UNLOGIN ++++++>>>>");
     					Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++RestException.UNLOGIN userLoginretryTime ==" + userLoginretryTime);
     					Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++RestException.UNLOGIN USER_LOGIN_RETRY_TIME_MAX==" + USER_LOGIN_RETRY_TIME_MAX);
     					
     					if(userLoginretryTime < USER_LOGIN_RETRY_TIME_MAX){
     						
     						// Same rule as the follow task, but the not-logged-in case sends
     						// 174471, so the receiver can tell an unfollow from a follow.
     						if(UserParamSharedPreference.getInstance().getUserLoginState(context)== 2){
     							Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++UserParamSharedPreference.NO_LOGIN>>>>");
     							
     							handler.sendEmptyMessage(174471);

     						}else{
     							Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++!UserParamSharedPreference.NO_LOGIN>>>>");
     							handler.sendEmptyMessage(100844);
     						}	
     					}else{
     						
     						handler.sendEmptyMessage(100844);
     					}
     					
     				}else{
     				    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++onRestException default++++++>>>>");
     				    handler.sendEmptyMessage(100844);
     				}
                }				
            });
        }
    }
    
    
	
    /**
     * Deletes a comment. Its commentid shadows the activity field of the same name, so the
     * constructor argument is what gets sent.
     */
    class QuanziHuaticommentMessagedeleteDataTask extends Thread{

    	private String commentid = "";
		private String qzid = "";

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
		
		public QuanziHuaticommentMessagedeleteDataTask(String commentid,String qzid) {
	    	this.commentid = commentid;
	    	this.qzid = qzid;
	    }
    	 
	    @Override
        public void run() {
            super.run();
            
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei= IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            
          	Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++channelId ==" + channelId);
          	Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++imei ==" + imei);
        	Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++mac ==" + mac);
        	
            CommentMessageDeleteRequest commentMessageDeleteRequest = new CommentMessageDeleteRequest.Builder(channelId ,imei, mac, commentid, qzid, null).create();
            restHttpUtil.request(commentMessageDeleteRequest, new ResponseListener<CommentMessageDeleteResponse>() {

				@Override
				public void onComplete(
						CommentMessageDeleteResponse commentMessageDeleteResponse) {
					
					// Unlike the follow tasks, any non-null response counts as a deleted comment;
					// no ok field is checked.
					if ( null != commentMessageDeleteResponse) {
                    	
						Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++IdolsocialDetailcommentMessageDeleteResponse != null");
						
						if(getHotMoviesDetailResponse != null){
	        				Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse != null>>>>");
	        				
	        				// Reporting errors are caught here, so 178177 is still sent after the
	        				// comment has been deleted.
	        				try {
	        					Map<String, String> params = new HashMap<String, String>();
	        					if(getHotMoviesDetailResponse != null){
	        						params.put("movie_id", getHotMoviesDetailResponse.get_id());
	        					}else{
	        						params.put("movie_id", "");
	        					}
	        					
	        					if(getHotMoviesDetailResponse != null){
	        						params.put("movie_title", getHotMoviesDetailResponse.getTitle());
	        					}else{
	        						params.put("movie_title", "");
	        					}
	        					
	        					ReportApi.mtaRequst(params, "IdolMoviesDetailActivity_comment_del");
	        					
	        				} catch (Exception e) {
	        					e.printStackTrace();
	        				}
	        				
	        			}else{
	        				Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse == null>>>>");
	        			}
						
						
						handler.sendEmptyMessage(178177);
						
                		
                	} else {

                		Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++IdolsocialDetailcommentMessageDeleteResponse == null");
						
						handler.sendEmptyMessage(178178);
                		
						
                	}
				}

				// Any request error, whatever its code, counts as a failed deletion; there is no
				// login-state path here.
				@Override
				public void onRestException(RestException restException) {
					
					Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++onRestException error ==" + restException.toString());
					
					handler.sendEmptyMessage(178178);
				}
                
            });
            


        }
    } 
    
    
    /**
     * Deletes a reply. It sends 188177 on any non-null response and 188178 on a null response or a
     * request error.
     */
    class QuanziHuatiRecommentMessagedeleteDataTask extends Thread{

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
		public QuanziHuatiRecommentMessagedeleteDataTask(String recommentid,String qzid) {
	    	this.recommentid = recommentid;
	    	this.qzid = qzid;
	    }
    	 
	    @Override
        public void run() {
            super.run();
            
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei= IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            
          	Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++channelId ==" + channelId);
          	Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++imei ==" + imei);
        	Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++mac ==" + mac);
        	
        	RecommentMessageDeleteRequest recommentMessageDeleteRequest = new RecommentMessageDeleteRequest.Builder(channelId ,imei, mac, recommentid, qzid, null).create();
            restHttpUtil.request(recommentMessageDeleteRequest, new ResponseListener<RecommentMessageDeleteResponse>() {

				@Override
				public void onComplete(RecommentMessageDeleteResponse recommentMessageDeleteResponse) {
					
					
					if ( null != recommentMessageDeleteResponse) {
                    	
						Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse != null");
						
						
						if(getHotMoviesDetailResponse != null){
	        				Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse != null>>>>");
	        				
	        				try {
	        					Map<String, String> params = new HashMap<String, String>();
	        					if(getHotMoviesDetailResponse != null ){
	        						params.put("movie_id", getHotMoviesDetailResponse.get_id());
	        					}else{
	        						params.put("movie_id", "");
	        					}
	        					
	        					if(getHotMoviesDetailResponse != null ){
	        						params.put("movie_title", getHotMoviesDetailResponse.getTitle());
	        					}else{
	        						params.put("movie_title", "");
	        					}
	        					// Reply deletions are reported under the same event name as
	        					// comment deletions, so the report does not tell the two apart.
	        					ReportApi.mtaRequst(params, "IdolMoviesDetailActivity_comment_del");
	        				} catch (Exception e) {
	        					e.printStackTrace();
	        				}
	        				
	        			}else{
	        				Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse == null>>>>");
	        			}
						
						handler.sendEmptyMessage(188177);
						
                		
                	} else {

                		Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++IdolsocialDetailRecommentMessageDeleteResponse == null");
						
                		handler.sendEmptyMessage(188178);
						
                		
                	}
				}

				@Override
				public void onRestException(RestException restException) {
					
					Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++onRestException error ==" + restException.toString());
					
					handler.sendEmptyMessage(188178);
				}
                
            });
            

        }
    } 
    
    
    /**
     * Posts a reply. userFloor is not sent with the request; it is only handed back in the success
     * message.
     */
    class QuanziHuatiRecommentMessagecommitDataTask extends Thread{

    	private String text = "";
		private String qzid = "";
		private String messageid = "";
		private String commentid = "";
		private String recommentid = "";
		private int userFloor = 0;
    	 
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



		public QuanziHuatiRecommentMessagecommitDataTask(String text,String qzid, String messageid, String commentid, String recommentid, int userFloor) {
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
            
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei= IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            
          	Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++channelId ==" + channelId);
          	Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++imei ==" + imei);
        	Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++mac ==" + mac);
        	
        	RecommentMessagecommitRequest recommentMessagecommitRequest = new RecommentMessagecommitRequest.Builder(channelId ,imei, mac, text, qzid, messageid,commentid,recommentid, null).create();
            restHttpUtil.request(recommentMessagecommitRequest, new ResponseListener<RecommentMessagecommitResponse>() {

				@Override
				public void onComplete(RecommentMessagecommitResponse recommentMessagecommitResponse) {
					
					
					// Any non-null response counts as success. Its fields are only logged, not
					// passed on in the message.
					if ( null != recommentMessagecommitResponse) {
                    	
						Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++IdolsocialDetailRecommentMessagecommitResponse != null");
						Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++ response _id ==" + recommentMessagecommitResponse._id);
						Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++ response messageid ==" + recommentMessagecommitResponse.messageid);
						Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++ response public_time ==" + recommentMessagecommitResponse.public_time);
						Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++ response text ==" + recommentMessagecommitResponse.text);
						Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++ response userid ==" + recommentMessagecommitResponse.userid);
						Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++ response author ==" + recommentMessagecommitResponse.userinfo);

						// The success message carries the commentid and userFloor this task was
						// built with, under the keys "commentid" and "userFloor". The receiver of
						// 168177 must read the same keys. Message.obtain takes a pooled message
						// instead of allocating a new one.
						Message msg=Message.obtain();  
						msg.what=168177;  
						Bundle data=new Bundle();  
						data.putString("commentid", commentid);
						data.putInt("userFloor", userFloor);
						msg.setData(data);
						handler.sendMessage(msg);
						
						
                		
                	} else {

                		Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++IdolsocialDetailRecommentMessagecommitResponse == null");
                		handler.sendEmptyMessage(168178);
						
                		
                	}
				}

				// Request errors and null responses both end as 168178, so the receiver cannot
				// tell them apart.
				@Override
				public void onRestException(RestException restException) {
					
					Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++onRestException error ==" + restException.toString());
					handler.sendEmptyMessage(168178);
				}
                
            });
            

        }
    } 


}
