package com.ixrivex.android.activity.main.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.StarLightWallCommentDeleteRequest;
import com.ixrivex.android.apis.StarLightWallCommentDeleteResponse;
import com.ixrivex.android.apis.StarPlanEditNewsChangeStatusRequest;
import com.ixrivex.android.apis.StarPlanEditNewsChangeStatusResponse;
import com.ixrivex.android.apis.bean.error.ErrorBean;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.support.http.HttpMethod;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.support.http.error.HttpException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;
import java.util.HashMap;
import java.util.Map;

public class MainPlanStarNews extends BaseActivity{


	    myHandler handler = new myHandler(this);


	    private RestHttpUtil restHttpUtil;

	    private String messageId;
	    private String recommentid = "";
	
	    private int starid;

		private Context context;

	

	/**
	 * Input filter that turns every newline into a space, so pasted or typed text stays on one
	 * line.
	 */
	public static class EnterFilter implements InputFilter {
	        @Override
	        public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {
	            // An empty source is a deletion; returning null tells the framework to accept the
	            // change as is.
	            if (src.length() < 1) {
	                return null;
	            } 
	            // 把换行替换成空格
	            char[] v = src.toString().toCharArray();
	            // Each source char maps to exactly one output char, so r ends up the same length
	            // as src, with no unused slots.
	            char[] r = new char[v.length];
	            int i = 0, j = 0;
	            for (i = 0; i < v.length; i ++) {
	                if (v[i] == '\n') {
	                    r[j ++] = ' ';
	                } else {
	                    r[j ++] = v[i];
	                }
	            }
	            // Spans from start..end are copied onto the new text at offset 0. This keeps
	            // styled input styled, and the offsets still line up because the length did not
	            // change.
	            if (src instanceof Spanned) {
	                SpannableString sp = new SpannableString(String.valueOf(r));
	                TextUtils.copySpansFrom((Spanned) src, start, end, null, sp, 0);
	                return sp;
	            } else {
	                return String.valueOf(r);
	            }
	        }
	    }

		//=============================================用网络请求改状态============================================
		class InitNewsChangeStatusDataTask extends Thread {

	        /**
	         * Selects the outcome messages: 100840 is approve and 100841 is shield. Any other
	         * value only logs, and no message is posted.
	         */
	        private int statusMode;
			private int starid;
			private String _id;
	        private int status;
	        private String returnText;
			
			public int getStatusMode() {
				return statusMode;
			}

			public void setStatusMode(int statusMode) {
				this.statusMode = statusMode;
			}			
			
			public int getStarid() {
				return starid;
			}

			public void setStarid(int starid) {
				this.starid = starid;
			}

			public String get_id() {
				return _id;
			}

			public void set_id(String _id) {
				this._id = _id;
			}

			public int getStatus() {
				return status;
			}

			public void setStatus(int status) {
				this.status = status;
			}

			public String getReturnText() {
				return returnText;
			}

			public void setReturnText(String returnText) {
				this.returnText = returnText;
			}

			public InitNewsChangeStatusDataTask(int statusMode, int starid, String _id, int status, String returnText) {
				super();
				this.statusMode = statusMode;
				this.starid = starid;
				this._id = _id;
				this.status = status;
				this.returnText = returnText;
			}

			@Override
	        public void run() {
	            super.run();

				// Device identifiers are read on this worker thread, through the application
				// context, for the request.
				String channelId = IdolUtil.getChanelId(MainPlanStarNews.this.context.getApplicationContext());
				String imei = IdolUtil.getIMEI(MainPlanStarNews.this.context.getApplicationContext());
				String mac = IdolUtil.getMac(MainPlanStarNews.this.context.getApplicationContext());

				Logger.LOG("MainPlanStarNews", ">>>>>channelId ==" + channelId);
				Logger.LOG("MainPlanStarNews", ">>>>>imei ==" + imei);
				Logger.LOG("MainPlanStarNews", ">>>>>mac ==" + mac);


	            // The request is made from this thread, and its outcome reaches the activity only
	            // through handler messages.
	            StarPlanEditNewsChangeStatusRequest request = new StarPlanEditNewsChangeStatusRequest.Builder(channelId, imei, mac, starid, _id, status, returnText).create();
	            restHttpUtil.request(request, new ResponseListener<StarPlanEditNewsChangeStatusResponse>() {
	                @Override
	                public void onComplete(StarPlanEditNewsChangeStatusResponse response) {
	                    // Any non-null response counts as success here; its content is not
	                    // checked.
	                    if (response != null) {
	                    	Logger.LOG("MainPlanStarNews", ">>>>+++++response !=null>>>>");
	                    	if (statusMode == 100840) {//审核通过
		                    	Logger.LOG("MainPlanStarNews", ">>>>+++++statusMode == NEWS_STATUS_MODE_AUDIT_APPROVE>>>>");
	                    		handler.sendEmptyMessage(140071);//审核通过成功
	                    	}else if (statusMode == 100841) {//屏蔽

		                    	Logger.LOG("MainPlanStarNews", ">>>>+++++statusMode == NEWS_STATUS_MODE_AUDIT_SHIELD>>>>");
	                    		handler.sendEmptyMessage(140078);//屏蔽成功
	                    	}else {
		                    	Logger.LOG("MainPlanStarNews", ">>>>+++++statusMode == error>>>>");
							}
	                    } else {
	                    	Logger.LOG("MainPlanStarNews", ">>>>+++++response ==null>>>>");
	                    	// A null response is treated as a failure, the same as a RestException
	                    	// below.
	                    	if (statusMode == 100840) {//审核通过

		                    	Logger.LOG("MainPlanStarNews", ">>>>+++++statusMode == NEWS_STATUS_MODE_AUDIT_APPROVE>>>>");
	                    		handler.sendEmptyMessage(140074);//审核通过失败
	                    	}else if (statusMode == 100841) {//屏蔽

		                    	Logger.LOG("MainPlanStarNews", ">>>>+++++statusMode == NEWS_STATUS_MODE_AUDIT_SHIELD>>>>");
	                    		handler.sendEmptyMessage(140079);//屏蔽失败
	                    	}else {
		                    	Logger.LOG("MainPlanStarNews", ">>>>+++++statusMode == error>>>>");
							}
	                    }
	                }

	                @Override
	                public void onRestException(RestException e) {
	                    Logger.LOG("MainPlanStarNews", e.toString());
	                    
	                    // Failures post the same messages as a null response: 140074 for approve
	                    // and 140079 for shield.
	                    if (statusMode == 100840) {//审核通过

	                    	Logger.LOG("MainPlanStarNews", ">>>>+++++statusMode == NEWS_STATUS_MODE_AUDIT_APPROVE>>>>");
                    		handler.sendEmptyMessage(140074);//审核通过失败
                    	}else if (statusMode == 100841) {//屏蔽

	                    	Logger.LOG("MainPlanStarNews", ">>>>+++++statusMode == NEWS_STATUS_MODE_AUDIT_SHIELD>>>>");
                    		handler.sendEmptyMessage(140079);//屏蔽失败
                    	}else {
	                    	Logger.LOG("MainPlanStarNews", ">>>>+++++statusMode == error>>>>");
						}
	                }
	            });
	        }
	    }
		//============DeletecommentTask====================================
		class DeletecommentTask extends Thread {
			/**
			 * Deletes one comment and reports the result to the handler, tagged with its comment
			 * id.
			 */
			private int starid;
			private String commentid;
			
			public int getStarid() {
				return starid;
			}
			public void setStarid(int starid) {
				this.starid = starid;
			}
			public String getCommentid() {
				return commentid;
			}
			public void setCommentid(String commentid) {
				this.commentid = commentid;
			}
			public DeletecommentTask(int starid, String commentid) {
				super();
				this.starid = starid;
				this.commentid = commentid;
			}
			@Override
			public void run() {
				super.run();
				String channelId = IdolUtil.getChanelId(MainPlanStarNews.this.context.getApplicationContext());
				String imei = IdolUtil.getIMEI(MainPlanStarNews.this.context.getApplicationContext());
				String mac = IdolUtil.getMac(MainPlanStarNews.this.context.getApplicationContext());
				Logger.LOG("MainPlanStarNews", ">>>>>channelId ==" + channelId);
				Logger.LOG("MainPlanStarNews", ">>>>>imei ==" + imei);
				Logger.LOG("MainPlanStarNews", ">>>>>mac ==" + mac);
				StarLightWallCommentDeleteRequest request = new StarLightWallCommentDeleteRequest.Builder(channelId, imei, mac, starid, commentid)
						.create();
				restHttpUtil.request(request, new ResponseListener<StarLightWallCommentDeleteResponse>() {
					@Override
					public void onComplete(StarLightWallCommentDeleteResponse response) {
						if (response != null) {
							Logger.LOG("MainPlanStarNews", ">>>>>>StarLightWallCommentDeleteResponse != null");
							// Success requires ok to equal "1", compared case-insensitively. A
							// missing ok, a null response and a RestException all post 101747.
							if (response.getOk() != null && response.getOk().equalsIgnoreCase("1")) {
								Logger.LOG("MainPlanStarNews", ">>>>>>ok ==1>>>>>>");
								Message m = Message.obtain();
								m.what = 101741;// 删除成功
								Bundle b = new Bundle();
								// The comment id goes into both the success and the failure
								// bundles, so the handler can tell which comment the result is
								// about.
								b.putString("commentid", commentid);
								m.setData(b);
								handler.sendMessage(m);
	
							} else {
								Logger.LOG("MainPlanStarNews", ">>>>>>ok !=1>>>>>>");
								Message m = Message.obtain();
								m.what = 101747;// 删除失败
								Bundle b = new Bundle();
								b.putString("commentid", commentid);
								m.setData(b);
								handler.sendMessage(m);
							}
						} else {
							Logger.LOG("MainPlanStarNews", ">>>>>>StarLightWallCommentDeleteResponse == null");
	
							Message m = Message.obtain();
							m.what = 101747;// 删除失败
							Bundle b = new Bundle();
							b.putString("commentid", commentid);
							m.setData(b);
							handler.sendMessage(m);
						}
	
					}
	
					@Override
					public void onRestException(RestException e) {
						Logger.LOG("MainPlanStarNews", ">>>>>>onRestException ==" + e.toString());
	
						Message m = Message.obtain();
						m.what = 101747;// 删除失败
						Bundle b = new Bundle();
						b.putString("commentid", commentid);
						m.setData(b);
						handler.sendMessage(m);
					}
				});
	
			}
		}

		//=============================================发送评论============================================
		class SendcommentTask extends Thread {

			/**
			 * Posts a comment directly over HTTP. Unlike the other tasks, it does not go through
			 * restHttpUtil.
			 */
			private int starid;
	        private String commentId;
	        private String commentText;
	        private String messageId;
	        private String recommentid;

			public int getStarid() {
				return starid;
			}

			public void setStarid(int starid) {
				this.starid = starid;
			}

			public String getCommentId() {
				return commentId;
			}

			public void setCommentId(String commentId) {
				this.commentId = commentId;
			}

			public String getCommentText() {
				return commentText;
			}

			public void setCommentText(String commentText) {
				this.commentText = commentText;
			}

			public String getMessageId() {
				return messageId;
			}

			public void setMessageId(String messageId) {
				this.messageId = messageId;
			}

			public String getRecommentid() {
				return recommentid;
			}

			public void setRecommentid(String recommentid) {
				this.recommentid = recommentid;
			}


			public SendcommentTask(int starid, String commentId, String commentText, String messageId, String recommentid) {
				super();
				this.starid = starid;
				this.commentId = commentId;
				this.commentText = commentText;
				this.messageId = messageId;
				this.recommentid = recommentid;
			}
			@Override
	        public void run() {
	            super.run();

				String channelId = IdolUtil.getChanelId(MainPlanStarNews.this.context.getApplicationContext());
				String imei = IdolUtil.getIMEI(MainPlanStarNews.this.context.getApplicationContext());
				String mac = IdolUtil.getMac(MainPlanStarNews.this.context.getApplicationContext());
				Logger.LOG("MainPlanStarNews", ">>>>>channelId ==" + channelId);
				Logger.LOG("MainPlanStarNews", ">>>>>imei ==" + imei);
				Logger.LOG("MainPlanStarNews", ">>>>>mac ==" + mac);

				Map<String, String> params = new HashMap<String, String>();
				// Every parameter is sent as a string; starid is converted from its int value.
				params.put("starid", String.valueOf(starid));
				params.put("text", commentText);
				params.put("messageid", messageId);
				params.put("recommentid", recommentid);
				// origin is always sent as "1".
				params.put("origin", "1");
				
				params.put("channelId", channelId);
				params.put("imei", imei);
				params.put("mac", mac);
				Logger.LOG("MainPlanStarNews", ">>>>>====starid ==" + starid);
				Logger.LOG("MainPlanStarNews", ">>>>>====commentText ==" + commentText);
				Logger.LOG("MainPlanStarNews", ">>>>>====messageId ==" + messageId);
				Logger.LOG("MainPlanStarNews", ">>>>>====recommentid ==" + recommentid);


				try {
	                String response = HttpUtility.getInstance().executeNormalTask(HttpMethod.Post, "https://update.example/api_moblie_idol.php?action=commit_user_guangying_comment", params);
	                Logger.LOG("MainPlanStarNews", ">>>>++++++startsendComment response ==" + response);

					Gson gson = new Gson();
	                NormalResponse normalResponse = gson.fromJson(response, NormalResponse.class);
	                // The ban code 10115 is checked before ok. A banned reply therefore posts 14
	                // even if it also carries an ok field.
	                if (normalResponse != null && normalResponse.getError_code() == 10115) {// 被禁止了

						handler.sendEmptyMessage(14);

					} else if (normalResponse != null && normalResponse.getOk()  != null && normalResponse.getOk().equalsIgnoreCase("1")) {
						Logger.LOG("MainPlanStarNews", ">>>++++++++++normalResponse != null>>>>");
						Logger.LOG("MainPlanStarNews", ">>>++++++++++提交评论完成>>>>");

						Message m = Message.obtain();
						m.what = 17887;// 发送评论成功
						Bundle b = new Bundle();
						// commentId is the id the caller passed in; commentRealId is the id the
						// server returned. Together they let the handler swap one for the other.
						b.putString("commentId", commentId);
						b.putString("commentRealId", normalResponse.get_id()); // 返回服务器的留言id
						m.setData(b);
						handler.sendMessage(m);

	                } else {//解析不出来，一定是错误

						// The same body is parsed again, this time as an error.
						ErrorBean errorBean = gson.fromJson(response, ErrorBean.class);
						if (errorBean != null){
							int exceptionCode = errorBean.getError_code();
							String exceptionDescription = errorBean.getError_description();
							Logger.LOG("MainPlanStarNews", ">>>++++++++++exceptionCode ==" + exceptionCode);
							Logger.LOG("MainPlanStarNews", ">>>++++++++++exceptionDescription ==" + exceptionDescription);

							// Codes that RestException.inKnownException recognises are left to it;
							// this task posts nothing for them.
							boolean result = RestException.inKnownException(MainPlanStarNews.this.context, exceptionCode);
							Logger.LOG("MainPlanStarNews", ">>>++++++++++inKnownException ==" + result);

							// A message is shown only for an unknown code with a description that
							// is non-null, non-empty and not the literal text "null". Otherwise no
							// message is posted.
							if (!result && exceptionDescription != null
									&& !exceptionDescription.equalsIgnoreCase("")
									&& !exceptionDescription.equalsIgnoreCase("null")) {
								Message m = Message.obtain();
								m.what = 1881;// 显示错误信息
								Bundle b = new Bundle();
								b.putString("msg_data", exceptionDescription);
								m.setData(b);
								handler.sendMessage(m);
							}
						}else{
							Logger.LOG("MainPlanStarNews", ">>>++++++++++errorBean == null>>>>");

						}
	                }

	            } catch (HttpException e) {
	                // A transport failure is only logged. No handler message is sent for it.
	                e.printStackTrace();
	                Logger.LOG("MainPlanStarNews", e.toString());
	            }
	        }
	    }


		
}
