package com.ixrivex.android.activity.main.quanzi;
import android.content.Context;

import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.QuanziGetNewQuanziHuaticommentListRequest;
import com.ixrivex.android.apis.QuanziGetNewQuanziHuaticommentListResponse;
import com.ixrivex.android.apis.UserFeedGetNewHuaticommentListRequest;
import com.ixrivex.android.apis.UserFeedGetNewHuaticommentListResponse;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;
import java.util.ArrayList;

public class MainQuanziHuatiDetail extends BaseActivity {
	private Context context;
	/**
	 * Chooses which request the load-more task sends; see the check in its run method.
	 */
	private int from = 17001;
	private String qzid;
	private String messageid;
	private RestHttpUtil restHttpUtil;
	private int page = 1;// 分页页码
	private String offset;// 分页
	private boolean loadFinish;
	private String sysTime;
	private int allcount;
	/**
	 * Last floor number handed out; each loaded comment takes the next one.
	 */
	private int maxUserFloor = 0;// 最新的楼层号
	private String order = "time";// 排序类型

	private ArrayList<QuanziHuatiMessagecomment> quanziHuaticommentMessageTempArrayList = new ArrayList<QuanziHuatiMessagecomment>();// 圈子话题评论列表
	/**
	 * Its size is added to the server's comment total after every page load.
	 */
	private ArrayList<QuanziHuatiMessagecomment> quanziHuatiMessagecommentFakeArrayList = new ArrayList<QuanziHuatiMessagecomment>();// 圈子话题评论列表

	myHandler handler = new myHandler(MainQuanziHuatiDetail.this);

	/**
	 * Carries mode, qzid, messageid and order for the first load of a topic's comments.
	 */
	class InitQuanziHuaticommentDataListTask extends Thread {

		private int mode;
		private String qzid;
		private String messageid;
		private String order;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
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

		public String getOrder() {
			return order;
		}

		public void setOrder(String order) {
			this.order = order;
		}

		public InitQuanziHuaticommentDataListTask(int mode, String qzid, String messageid, String order) {
			this.mode = mode;
			this.qzid = qzid;
			this.messageid = messageid;
			this.order = order;
		}
	}

	/**
	 * Worker thread that loads the next page of comments for a topic. It sends its own qzid,
	 * messageid and order fields, which shadow the activity's, but reads and updates the
	 * activity's page, offset, from, counters and lists.
	 */
	class LoadMoreQuanziHuaticommentDataListTask extends Thread {
		private int mode;
		private String qzid;
		private String messageid;
		private String order;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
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

		public String getOrder() {
			return order;
		}

		public void setOrder(String order) {
			this.order = order;
		}

		public LoadMoreQuanziHuaticommentDataListTask(int mode, String qzid, String messageid, String order) {
			this.mode = mode;
			this.qzid = qzid;
			this.messageid = messageid;
			this.order = order;
		}

		// 加载下一页话题评论
		@Override
		public void run() {
			super.run();
			// The application context is used for the channel and device identifiers, which are
			// read again on every run.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String deviceTokenId = IdolUtil.getIMEI(context.getApplicationContext());
			String deviceId = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++channelId ==" + channelId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++imei ==" + deviceTokenId);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++mac ==" + deviceId);
			
			// page is advanced before the request is sent, and no path here moves it back. After
			// an error or an empty reply, the next run asks for the page after this one.
			page++;// 分页页码
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>++++++page ==" + page);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++messageid ==" + messageid);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++page ==" + page);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++offset ==" + offset);
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++order ==" + order);

			// Only from values 170010 and 17003 use the user-feed request. Every other value,
			// including the default 17001, takes the quanzi request below. Both branches handle
			// the reply the same way.
			if (from == 170010 || from == 17003) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from == from_main_feed_huati_master || from == from_quanzi_reply_all_master>>>>>>");
				UserFeedGetNewHuaticommentListRequest request = new UserFeedGetNewHuaticommentListRequest.Builder(channelId, deviceTokenId, deviceId, qzid, messageid,
						page, offset, order, "1").create();
				restHttpUtil.request(request, new ResponseListener<UserFeedGetNewHuaticommentListResponse>() {

					@Override
					public void onComplete(UserFeedGetNewHuaticommentListResponse rsp) {
						if (rsp != null) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserFeedGetNewHuaticommentListResponse != null");
							QuanziHuatiMessagecomment[] list = rsp.list;
							sysTime = rsp.sys_time;
							allcount = rsp.allcount;
							if (list != null && list.length > 0) {// 当前网络请求取到话题评论数据
								// A page shorter than 10 ends paging. A page of exactly 10 leaves
								// loadFinish false, so one more load is tried; if it comes back
								// empty it reports 1008.
								if (list.length < 10) {// 不足十条
									loadFinish = true;// 话题评论数据加载完成，没有下一页话题评论数据了。
								}
								ArrayList<QuanziHuatiMessagecomment> tempList = new ArrayList<QuanziHuatiMessagecomment>();
								for (int i = 0; i < list.length; i++) {
									tempList.add(list[i]);
									// Appends to the activity-wide list, which grows with every
									// page; nothing here clears it.
									quanziHuaticommentMessageTempArrayList.add(list[i]);
								}
								// 遍历当前页的评论
								for (int i = 0; i < list.length; i++) {
									QuanziHuatiMessagecomment quanziHuatiMessagecomment = list[i];
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment.toString());
									if (i == list.length - 1) {// 一页中的最后一条评论
										quanziHuatiMessagecomment.setItemType(4);
									} else {// 不是一页中的最后一条评论

										quanziHuatiMessagecomment.setItemType(4);
									}
									// 楼层号+1
									
									maxUserFloor++;
									// Floor numbers continue across pages. For example, with
									// maxUserFloor at 10, a page of 10 comments gets floors 11 to
									// 20.
									quanziHuatiMessagecomment.setUserFloor(maxUserFloor);

								}

								// 评论总数加上假数据列表的条数.
								allcount = allcount + quanziHuatiMessagecommentFakeArrayList.size();

								handler.sendEmptyMessage(17047);

							} else {
								// A null or empty list sends the same 1008 as a null response and
								// leaves loadFinish unchanged.
								handler.sendEmptyMessage(1008);
							}

						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserFeedGetNewHuaticommentListResponse == null");
							handler.sendEmptyMessage(1008);
						}

					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>RestException ==" + e.toString());
						// Codes 10094, 10097 and any unlisted code send 1087. The two timeout
						// codes send 1069. Server error and not-logged-in send 1008, the same
						// message as an empty reply.
						switch (e.getCode()) {
						// 网络不可用：10094
						case 10094:
							Logger.LOG("MainQuanziHuatiDetail", ">>>>onRestException 网络不可用>>>>");
							handler.sendEmptyMessage(1087);
							break;
						// 服务器错误：10096
						case 10096:
							Logger.LOG("MainQuanziHuatiDetail", ">>>>onRestException 服务器错误>>>>");
							handler.sendEmptyMessage(1008);
							break;
						// 网络错误：10097
						case 10097:
							Logger.LOG("MainQuanziHuatiDetail", ">>>>onRestException 网络错误>>>>");
							handler.sendEmptyMessage(1087);
							break;
						// 服务器响应超时：10098
						case 10098:
							Logger.LOG("MainQuanziHuatiDetail", ">>>>onRestException 服务器响应超时>>>>");
							handler.sendEmptyMessage(1069);
							break;
						// 服务器请求超时：10099
						case 10099:
							Logger.LOG("MainQuanziHuatiDetail", ">>>>onRestException 服务器请求超时>>>>");
							handler.sendEmptyMessage(1069);
							break;
						// 用户没有登录;
						case 10115:
							Logger.LOG("MainQuanziHuatiDetail", ">>>>onRestException 用户没有登陆>>>>");
							handler.sendEmptyMessage(1008);
							break;
						default:
							handler.sendEmptyMessage(1087);
							break;
						}
					}
				});
			} else {
				// Same reply handling as the feed branch; only the request and response types
				// differ.
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_main_feed_huati_master>>>>>>");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_quanzi_reply_all_master>>>>>>");
				QuanziGetNewQuanziHuaticommentListRequest request = new QuanziGetNewQuanziHuaticommentListRequest.Builder(channelId, deviceTokenId, deviceId, qzid, messageid, page,
						offset, order, "1").create();
				restHttpUtil.request(request, new ResponseListener<QuanziGetNewQuanziHuaticommentListResponse>() {

					@Override
					public void onComplete(QuanziGetNewQuanziHuaticommentListResponse rsp) {
						if (rsp != null) {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse != null");
							QuanziHuatiMessagecomment[] list = rsp.list;
							sysTime = rsp.sys_time;
							allcount = rsp.allcount;
							if (list != null && list.length > 0) {// 当前网络请求取到话题评论数据
								if (list.length < 10) {// 不足十条
									loadFinish = true;// 话题评论数据加载完成，没有下一页话题评论数据了。
								}
								ArrayList<QuanziHuatiMessagecomment> tempList = new ArrayList<QuanziHuatiMessagecomment>();
								for (int i = 0; i < list.length; i++) {
									tempList.add(list[i]);
									quanziHuaticommentMessageTempArrayList.add(list[i]);
								}
								// 遍历当前页的评论
								for (int i = 0; i < list.length; i++) {
									QuanziHuatiMessagecomment quanziHuatiMessagecomment = list[i];
									Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment.toString());
									if (i == list.length - 1) {// 一页中的最后一条评论
										quanziHuatiMessagecomment.setItemType(4);
									} else {// 不是一页中的最后一条评论

										quanziHuatiMessagecomment.setItemType(4);
									}
									// 楼层号+1
									
									maxUserFloor++;
									quanziHuatiMessagecomment.setUserFloor(maxUserFloor);

								}

								// 评论总数加上假数据列表的条数.
								allcount = allcount + quanziHuatiMessagecommentFakeArrayList.size();

								handler.sendEmptyMessage(17047);

							} else {
								handler.sendEmptyMessage(1008);
							}

						} else {
							Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetNewQuanziHuaticommentListResponse == null");
							handler.sendEmptyMessage(1008);
						}

					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG("MainQuanziHuatiDetail", ">>>>>>RestException ==" + e.toString());
						switch (e.getCode()) {
						// 网络不可用：10094
						case 10094:
							Logger.LOG("MainQuanziHuatiDetail", ">>>>onRestException 网络不可用>>>>");
							handler.sendEmptyMessage(1087);
							break;
						// 服务器错误：10096
						case 10096:
							Logger.LOG("MainQuanziHuatiDetail", ">>>>onRestException 服务器错误>>>>");
							handler.sendEmptyMessage(1008);
							break;
						// 网络错误：10097
						case 10097:
							Logger.LOG("MainQuanziHuatiDetail", ">>>>onRestException 网络错误>>>>");
							handler.sendEmptyMessage(1087);
							break;
						// 服务器响应超时：10098
						case 10098:
							Logger.LOG("MainQuanziHuatiDetail", ">>>>onRestException 服务器响应超时>>>>");
							handler.sendEmptyMessage(1069);
							break;
						// 服务器请求超时：10099
						case 10099:
							Logger.LOG("MainQuanziHuatiDetail", ">>>>onRestException 服务器请求超时>>>>");
							handler.sendEmptyMessage(1069);
							break;
						// 用户没有登录;
						case 10115:
							Logger.LOG("MainQuanziHuatiDetail", ">>>>onRestException 用户没有登陆>>>>");
							handler.sendEmptyMessage(1008);
							break;
						default:
							handler.sendEmptyMessage(1087);
							break;
						}
					}
				});
			}

		}
	}

}
