package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.CommentMessageDeleteResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailRecommentAddRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailRecommentDelRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailcommentDelRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailcommentListRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailcommentListResponse;
import com.ixrivex.android.apis.RecommentMessageDeleteResponse;
import com.ixrivex.android.apis.RecommentMessagecommitResponse;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity that keeps the comment list state for one subscribe detail. The worker threads below
 * change it, and each one reports back only by sending a message code to handler.
 */
public class MainFragmentMainsubscribeDetail extends BaseActivity {
	private IdolsubscribeDetail idolsubscribeDetail;
	private Context context;
	private ArrayList<IdolsubscribeDetail> idolsubscribeArrayListTemp = new ArrayList<IdolsubscribeDetail>();
	private RestHttpUtil restHttpUtil;
	private String sysTime;
	private String commentid = "";
	private String recommentid = "";
	private int page = 1;

	private int maxUserFloor = 0;
	/**
	 * Stays null until the first comment-list response, which then sets it to the offset the
	 * server returned.
	 */
	private String offset = null;

	private boolean loadFinish;

	myHandler handler = new myHandler(this);

	/**
	 * Deletes one reply by id on its own thread. A non-null response sends 188177, while a null
	 * response or a RestException sends 188178.
	 */
	class QuanziHuatiRecommentMessagedeleteDataTask extends Thread {
		private String recommentid;

		public String getRecommentid() {
			return recommentid;
		}

		public void setRecommentid(String recommentid) {
			this.recommentid = recommentid;
		}

		public QuanziHuatiRecommentMessagedeleteDataTask(String recommentid) {
			super();
			this.recommentid = recommentid;

		}

		@Override
		public void run() {
			super.run();
			// context and restHttpUtil must be assigned before start() is called, because run()
			// uses both right away.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++mac ==" + mac);
			GetMainFragmentsubscribeDetailRecommentDelRequest request = new GetMainFragmentsubscribeDetailRecommentDelRequest.Builder(
					channelId, imei, mac, recommentid).create();
			restHttpUtil.request(request, new ResponseListener<RecommentMessageDeleteResponse>() {
				@Override
				public void onComplete(
						RecommentMessageDeleteResponse response) {
					if (response != null) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++RecommentMessageDeleteResponse != null");
						/************************* mta上报*******************************/
						try {
							Map<String, String> properties = new HashMap<String, String>();
							if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {
								properties.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());
							} else {
								properties.put("sub_theme_id", "");
							}
							if (idolsubscribeDetail != null) {
								properties.put("sub_message_id", idolsubscribeDetail.get_id());
							} else {
								properties.put("sub_message_id", "");
							}
							if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {
								properties.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());
							} else {
								properties.put("sub_theme_name", "无");
							}
							// Deleting a reply and deleting a comment both report the same event
							// name.
							ReportApi.mtaRequst(properties, "view_subscribe_feed_comment_del");
						} catch (Exception e) {
							e.printStackTrace();
						}
						/***********************mta结束***************************/
						Message msg = handler
								.obtainMessage(188177);
						handler.sendMessage(msg);
					} else {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++RecommentMessageDeleteResponse == null");
						Message msg = handler
								.obtainMessage(188178);
						handler.sendMessage(msg);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++onRestException error ==" + e.toString());
					Message msg = handler
							.obtainMessage(188178);
					handler.sendMessage(msg);
				}
			});
		}
	}

	/**
	 * Posts a reply under a comment on its own thread. A non-null response sends 168177, while a
	 * null response or a RestException sends 168178.
	 */
	class QuanziHuatiRecommentMessagecommitDataTask extends Thread {
		private String messageid;
		private String commentid;
		private String recommentid;

		private String text;

		/**
		 * This value is not sent to the server. It only comes back to the handler in the success
		 * message.
		 */
		private int userFloor;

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

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}

		public int getUserFloor() {
			return userFloor;
		}

		public void setUserFloor(int userFloor) {
			this.userFloor = userFloor;
		}

		public QuanziHuatiRecommentMessagecommitDataTask(String messageid,
				String commentid, String recommentid, String text,
				int userFloor) {
			super();
			this.messageid = messageid;
			this.commentid = commentid;
			this.recommentid = recommentid;
			this.text = text;
			this.userFloor = userFloor;

		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++mac ==" + mac);
			GetMainFragmentsubscribeDetailRecommentAddRequest request = new GetMainFragmentsubscribeDetailRecommentAddRequest.Builder(
					channelId, imei, mac, messageid, commentid, recommentid,
					text).create();
			restHttpUtil.request(request, new ResponseListener<RecommentMessagecommitResponse>() {
				@Override
				public void onComplete(RecommentMessagecommitResponse response) {
					if (response != null) {
						/************************* mta上报*******************************/
						try {
							Map<String, String> properties = new HashMap<String, String>();
							if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {
								properties.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());
							} else {
								properties.put("sub_theme_id", "");
							}
							if (idolsubscribeDetail != null) {
								properties.put("sub_message_id", idolsubscribeDetail.get_id());
							} else {
								properties.put("sub_message_id", "");
							}
							if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {
								properties.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());
							} else {
								properties.put("sub_theme_name", "无");
							}
							ReportApi.mtaRequst(properties, "view_subscribe_feed_comment");
						} catch (Exception e) {
							e.printStackTrace();
						}
						/***********************mta结束***************************/
						Message msg = handler
								.obtainMessage(168177);
						// Only the success message carries data: the parent commentid and the
						// userFloor given to this task. The failure message carries no Bundle.
						Bundle b = new Bundle();
						b.putString("commentid", commentid);
						b.putInt("userFloor", userFloor);
						msg.setData(b);
						handler.sendMessage(msg);
					} else {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++RecommentMessagecommitResponse == null");
						Message msg = handler
								.obtainMessage(168178);
						handler.sendMessage(msg);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++onRestException error ==" + e.toString());
					Message msg = handler
							.obtainMessage(168178);
					handler.sendMessage(msg);
				}
			});
		}
	}

	/**
	 * Deletes one top-level comment by id on its own thread. A non-null response sends 178177,
	 * while a null response or a RestException sends 178178.
	 */
	class QuanziHuaticommentMessagedeleteDataTask extends Thread {
		private String commentid;

		public String getCommentid() {
			return commentid;
		}

		public void setCommentid(String commentid) {
			this.commentid = commentid;
		}

		public QuanziHuaticommentMessagedeleteDataTask(String commentid) {
			super();
			this.commentid = commentid;

		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++mac ==" + mac);
			GetMainFragmentsubscribeDetailcommentDelRequest request = new GetMainFragmentsubscribeDetailcommentDelRequest.Builder(
					channelId, imei, mac, commentid).create();
			restHttpUtil.request(request, new ResponseListener<CommentMessageDeleteResponse>() {

				@Override
				public void onComplete(CommentMessageDeleteResponse response) {
					if (response != null) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++CommentMessageDeleteResponse != null");
						/************************* mta上报*******************************/
						try {
							Map<String, String> properties = new HashMap<String, String>();
							if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {
								properties.put("sub_theme_id", idolsubscribeDetail.getTheme().get_id());
							} else {
								properties.put("sub_theme_id", "");
							}
							if (idolsubscribeDetail != null) {
								properties.put("sub_message_id", idolsubscribeDetail.get_id());
							} else {
								properties.put("sub_message_id", "");
							}
							if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {
								properties.put("sub_theme_name", idolsubscribeDetail.getTheme().getTitle());
							} else {
								properties.put("sub_theme_name", "无");
							}
							ReportApi.mtaRequst(properties, "view_subscribe_feed_comment_del");
						} catch (Exception e) {
							e.printStackTrace();
						}
						/***********************mta结束***************************/
						Message msg = handler
								.obtainMessage(178177);
						handler.sendMessage(msg);
					} else {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++CommentMessageDeleteResponse == null");
						Message msg = handler
								.obtainMessage(178178);
						handler.sendMessage(msg);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++onRestException error ==" + e.toString());
					Message msg = handler
							.obtainMessage(178178);
					handler.sendMessage(msg);
				}
			});
		}
	}

	/**
	 * Fetches the next page of comments for messageid and appends them to
	 * idolsubscribeArrayListTemp. The handler is told 174841 when at least one comment was added,
	 * and 174847 otherwise.
	 */
	class LoadMorecommentDataListTask extends Thread {
		private String messageid;

		public String getMessageid() {
			return messageid;
		}

		public void setMessageid(String messageid) {
			this.messageid = messageid;
		}

		public LoadMorecommentDataListTask(String messageid) {
			super();
			this.messageid = messageid;

		}

		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>++++++imei ==" + imei);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>++++++mac ==" + mac);
			// page is advanced before the request goes out, so the first call from the initial
			// value of 1 asks for page 2. It is not put back when the request fails or returns no
			// comments.
			page++;
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>++++++page ==" + page);
			// Both the page number and the offset from the previous response are sent with each
			// request.
			GetMainFragmentsubscribeDetailcommentListRequest request = new GetMainFragmentsubscribeDetailcommentListRequest.Builder(channelId, imei, mac, messageid, page,offset,"time_rev").create();
			restHttpUtil.request(request,
					new ResponseListener<GetMainFragmentsubscribeDetailcommentListResponse>() {
						@Override
						public void onComplete(GetMainFragmentsubscribeDetailcommentListResponse response) {
							if (response != null) {
								Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++GetMainFragmentsubscribeDetailcommentListResponse != null");
								QuanziHuatiMessagecomment[] array = response.list;
								// sysTime and offset are replaced by every non-null response, even
								// one with an empty list.
								sysTime = response.sys_time;

								// The next request uses this offset, so a null offset in a
								// response is carried into the following call.
								offset =  response.offset;
								// An empty or null list sends 174847 and leaves loadFinish
								// unchanged.
								if (array != null && array.length > 0) {
									// fewer than a full page means there is nothing more to load
									if(array.length<10){
										loadFinish = true;
									}
									for (int i = 0; i < array.length; i++) {
										QuanziHuatiMessagecomment idolsubscribeDetailTemp = array[i];
										// Floors keep counting from maxUserFloor across pages and
										// are never reset here. For example, a first page of 10
										// comments gets floors 1 to 10, and a following page of 4
										// gets floors 11 to 14.
										maxUserFloor+=1;
										idolsubscribeDetailTemp.setUserFloor(maxUserFloor);

										// Each comment is wrapped in a new IdolsubscribeDetail
										// with item type 6. This local variable hides the field of
										// the same name, so the field is not changed.
										IdolsubscribeDetail idolsubscribeDetail = new IdolsubscribeDetail();
										idolsubscribeDetail.setItemsubscribeType(6);
										idolsubscribeDetail.setComment(idolsubscribeDetailTemp);
										// The shared list is only appended to here and never
										// cleared, so results from consecutive calls pile up in
										// order.
										idolsubscribeArrayListTemp.add(idolsubscribeDetail);

									}
									// This is sent once after the whole page has been appended,
									// not once per comment.
									Message msg = handler.obtainMessage(174841);
									handler.sendMessage(msg);
								} else {
									Message msg = handler.obtainMessage(174847);
									handler.sendMessage(msg);
								}
							} else {
								Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++GetMainFragmentsubscribeDetailcommentListResponse == null");
								Message msg = handler.obtainMessage(174847);
								handler.sendMessage(msg);
							}
						}
						@Override
						public void onRestException(RestException e) {
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++RestException ==" + e.toString());
							Message msg = handler.obtainMessage(174847);
							handler.sendMessage(msg);
						}
					});
		}
	}

}
