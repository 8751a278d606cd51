package com.ixrivex.android.activity.main.news;

import android.content.Context;

import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.StarPlanNewsCommentListRequest;
import com.ixrivex.android.apis.StarPlanNewsCommentListResponse;
import com.ixrivex.android.apis.bean.StarPlanNewsComment;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class MainPlanStarNews extends BaseActivity {

	private Context context;

	/**
	 * Pages are 1-based; the initial load requests the current value and each load-more increments
	 * it first.
	 */
	private int page = 1;
	/**
	 * This is the last floor number handed out. Each appended comment receives the next one.
	 */
	private int maxUserFloor = 0;

	/**
	 * Any value other than "earliest" takes the offset-based load-more path.
	 */
	private String commentMode = "latest";

	private String sysTime;
	private int allcount;

	private RestHttpUtil restHttpUtil;

	/**
	 * All comments loaded so far accumulate here across initial and load-more requests. Load-more
	 * reads its last element.
	 */
	private ArrayList<StarPlanNewsComment> commentItemArrayListTemp = new ArrayList<StarPlanNewsComment>();

	private int starid;
	private String messageId;

	private boolean loadFinish;
	private String offset;


	/**
	 * Results leave the worker threads only as message codes sent to this handler.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * This loads the first page of comments. Mode 10 or 11 chooses which set of handler messages
	 * reports empty results and errors.
	 */
	class InitcommentDataTask extends Thread {

		private int mode;
		private String commentMode;
		private String messageId;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public String getCommentMode() {
			return commentMode;
		}

		public void setCommentMode(String commentMode) {
			this.commentMode = commentMode;
		}

		public String getMessageId() {
			return messageId;
		}

		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}

		public InitcommentDataTask(int mode, String commentMode, String messageId) {
			this.mode = mode;
			this.commentMode = commentMode;
			this.messageId = messageId;
		}

		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG("MainPlanStarNews", ">>>>>channelId ==" + channelId);
			Logger.LOG("MainPlanStarNews", ">>>>>imei ==" + imei);
			Logger.LOG("MainPlanStarNews", ">>>>>mac ==" + mac);

			Logger.LOG("MainPlanStarNews", ">>>>>messageId ==" + messageId);
			Logger.LOG("MainPlanStarNews", ">>>>>page ==" + page);
			Logger.LOG("MainPlanStarNews", ">>>>>offset ==" + offset);
			Logger.LOG("MainPlanStarNews", ">>>>>commentMode ==" + getCommentMode());


			// The request reads the activity's page and offset, but the task's own commentMode and
			// messageId, which hide the activity fields of the same name.
			StarPlanNewsCommentListRequest request = new StarPlanNewsCommentListRequest.Builder(channelId,imei,mac,starid,messageId,page,offset,commentMode).create();
			restHttpUtil.request(request, new ResponseListener<StarPlanNewsCommentListResponse>() {

				@Override
				public void onComplete(StarPlanNewsCommentListResponse response) {
					if (response != null) {
						Logger.LOG("MainPlanStarNews", ">>>>>>StarPlanNewsCommentListResponse != null");

						StarPlanNewsComment[] list = response.list;

						// Both fields are overwritten on every non-null response, even when the
						// list is empty.
						sysTime = response.sys_time;
						allcount = response.allcount;

						if (list != null && list.length > 0) {

							// Loading is marked finished only when a single response carries every
							// comment counted by allcount. Nothing shown sets the flag back to
							// false.
							if(list.length==allcount){
								loadFinish = true;
							}

							ArrayList<StarPlanNewsComment> dataListTemp = new ArrayList<StarPlanNewsComment>();
							int dataLength = list.length;
							for (int i = 0; i < dataLength; i++) {
								dataListTemp.add(list[i]);
								commentItemArrayListTemp.add(list[i]);
							}

							// floors continue after the comments of the earlier pages (10 per page)
							maxUserFloor = maxUserFloor + (page - 1) * 10;

							for (int i = 0; i < list.length; i++) {
								StarPlanNewsComment data = list[i];
								Logger.LOG("MainPlanStarNews", ">>>>data ==" + data.toString());

								if (i == (list.length - 1)) {
									data.setItemType(4);
								} else {
									data.setItemType(4);
								}

								// One floor is assigned per comment in list order, starting after
								// the page offset. Page 1 with 10 comments yields floors 1 to 10.
								maxUserFloor = maxUserFloor + 1;
								data.setUserFloor(maxUserFloor);
							}
							// This is sent only after every item of the page has its type and
							// floor set.
							handler.sendEmptyMessage(1051);

						} else {

							// An empty list is reported exactly like a null response. Any mode
							// other than 10 or 11 only logs, and the handler gets no message.
							if (mode == 10) {

								handler.sendEmptyMessage(10771);

							} else if (mode == 11) {
								handler.sendEmptyMessage(10371);
							} else {
								Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
							}

						}
					} else {

						if (mode == 10) {
							handler.sendEmptyMessage(10771);
						} else if (mode == 11) {

							handler.sendEmptyMessage(10371);

						} else {
							Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
						}

					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG("MainPlanStarNews", ">>>>>>onRestException ==" + e.toString());

					// The codes collapse into three outcomes per mode: 10094, 10115 and 10096
					// match the empty-result message; 10097 and unknown codes share one message;
					// 10098 and 10099 share another.
					int errorCode = e.getCode();
					switch (errorCode) {
						case 10094:
							Logger.LOG("MainPlanStarNews",">>>>onRestException \u7f51\u7edc\u4e0d\u53ef\u7528>>>>");
							if (mode == 10) {
								handler.sendEmptyMessage(10771);
							} else if (mode == 11) {
								handler.sendEmptyMessage(10371);
							} else {
								Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
							}
							break;

						case 10115:
							Logger.LOG("MainPlanStarNews",">>>>onRestException \u7528\u6237\u6ca1\u6709\u767b\u9646>>>>");
							if (mode == 10) {
								handler.sendEmptyMessage(10771);
							} else if (mode == 11) {
								handler.sendEmptyMessage(10371);
							} else {
								Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
							}
							break;

						case 10096:
							Logger.LOG("MainPlanStarNews",">>>>onRestException \u670d\u52a1\u5668\u9519\u8bef>>>>");
							if (mode == 10) {
								handler.sendEmptyMessage(10771);
							} else if (mode == 11) {
								handler.sendEmptyMessage(10371);
							} else {
								Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
							}

							break;

						case 10097:
							Logger.LOG("MainPlanStarNews",">>>>onRestException \u7f51\u7edc\u9519\u8bef>>>>");
							if (mode == 10) {
								handler.sendEmptyMessage(10141);
							} else if (mode == 11) {
								handler.sendEmptyMessage(10471);
							} else {
								Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
							}
							break;

						case 10098:
							Logger.LOG("MainPlanStarNews",">>>>onRestException \u670d\u52a1\u5668\u54cd\u5e94\u8d85\u65f6>>>>");
							if (mode == 10) {
								handler.sendEmptyMessage(10891);
							} else if (mode == 11) {
								handler.sendEmptyMessage(10681);
							} else {
								Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
							}
							break;

						case 10099:
							Logger.LOG("MainPlanStarNews",">>>>onRestException \u670d\u52a1\u5668\u8bf7\u6c42\u8d85\u65f6>>>>");
							if (mode == 10) {
								handler.sendEmptyMessage(10891);
							} else if (mode == 11) {
								handler.sendEmptyMessage(10681);
							} else {
								Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
							}
							break;

						default:
							if (mode == 10) {
								handler.sendEmptyMessage(10141);
							} else if (mode == 11) {
								handler.sendEmptyMessage(10471);
							} else {
								Logger.LOG("MainPlanStarNews", ">>>>mode error>>>>");
							}
							break;
					}
				}
			});
		}
	}

	/**
	 * This fetches the next page of comments and appends it to the accumulated list, reporting
	 * through separate message codes from the initial load.
	 */
	class LoadMorecommentDataTask extends Thread {

		private String commentMode;
		private String messageId;

		public String getCommentMode() {
			return commentMode;
		}

		public void setCommentMode(String commentMode) {
			this.commentMode = commentMode;
		}

		public String getMessageId() {
			return messageId;
		}

		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}

		public LoadMorecommentDataTask(String commentMode, String messageId) {
			this.commentMode = commentMode;
			this.messageId = messageId;
		}

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG("MainPlanStarNews", ">>>>>channelId ==" + channelId);
			Logger.LOG("MainPlanStarNews", ">>>>>imei ==" + imei);
			Logger.LOG("MainPlanStarNews", ">>>>>mac ==" + mac);

			// The page advances before the request is sent and is never rolled back on failure, so
			// the next attempt asks for the following page. The first load-more after
			// initialization asks for page 2.
			page = page + 1;
			Logger.LOG("MainPlanStarNews", ">>>>>messageId ==" + messageId);
			Logger.LOG("MainPlanStarNews", ">>>>>page ==" + page);
			Logger.LOG("MainPlanStarNews", ">>>>>offset ==" + offset);
			Logger.LOG("MainPlanStarNews", ">>>>>commentMode ==" + commentMode);

			// This is a reference comparison, so it is true only when commentMode is the very same
			// String object as the "earliest" literal. An equal string built at runtime falls
			// through to the else branch.
			if(commentMode=="earliest"){

				// In "earliest" mode the offset is always sent as null; only page and commentMode
				// select the slice.
				StarPlanNewsCommentListRequest request = new StarPlanNewsCommentListRequest.Builder(channelId,imei,mac,starid,messageId,page,null,commentMode).create();
				restHttpUtil.request(request, new ResponseListener<StarPlanNewsCommentListResponse>() {

					@Override
					public void onComplete(StarPlanNewsCommentListResponse response) {

						if (response != null) {

							StarPlanNewsComment[] list = response.list;

							sysTime = response.sys_time;
							allcount = response.allcount;

							if (list != null && list.length > 0) {

								// The list must already hold at least one comment, because
								// get(size - 1) on an empty list throws IndexOutOfBoundsException.
								// The previous last item is re-typed before the new page is
								// appended.
								int itemtotalcount = commentItemArrayListTemp.size();
								int startos = itemtotalcount - 1;
								StarPlanNewsComment lastdata = (StarPlanNewsComment) commentItemArrayListTemp.get(startos);
								lastdata.setItemType(4);

								ArrayList<StarPlanNewsComment> dataListTemp = new ArrayList<StarPlanNewsComment>();
								int dataLength = list.length;
								for (int i = 0; i < dataLength; i++) {
									dataListTemp.add(list[i]);
									commentItemArrayListTemp.add(list[i]);
								}

								for (int i = 0; i < list.length; i++) {
									StarPlanNewsComment data = list[i];

									Logger.LOG("MainPlanStarNews", ">>>>data ==" + data.toString());

									if (list.length == 1) {
										data.setItemType(4);
									} else {
										if (i == (list.length - 1)) {
											data.setItemType(4);
										} else {

											data.setItemType(4);

										}
									}

									// Here floors continue straight from maxUserFloor, with no
									// page offset added. For example, after floors 1 to 10, a
									// further 10 comments get floors 11 to 20.
									maxUserFloor = maxUserFloor + 1;
									data.setUserFloor(maxUserFloor);

								}

								// This is a distinct code from the initial load's 1051, so the
								// handler can tell an appended page from a first page.
								handler.sendEmptyMessage(1054);

							} else {

								// An empty or missing page is reported with the same code as a
								// null response.
								handler.sendEmptyMessage(10081);

							}
						} else {

							handler.sendEmptyMessage(10081);

						}
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG("MainPlanStarNews", ">>>>>>onRestException ==" + e.toString());

						int errorCode = e.getCode();
						// Load-more errors are mapped without a mode: 10094, 10097 and unknown
						// codes share one message, 10115 and 10096 reuse the empty-result message,
						// and 10098 and 10099 share a third.
						switch (errorCode) {
							case 10094:
								Logger.LOG("MainPlanStarNews",">>>>onRestException \u7f51\u7edc\u4e0d\u53ef\u7528>>>>");
								handler.sendEmptyMessage(10871);
								break;

							case 10115:
								Logger.LOG("MainPlanStarNews",">>>>onRestException \u7528\u6237\u6ca1\u6709\u767b\u9646>>>>");
								handler.sendEmptyMessage(10081);
								break;

							case 10096:
								Logger.LOG("MainPlanStarNews",">>>>onRestException \u670d\u52a1\u5668\u9519\u8bef>>>>");
								handler.sendEmptyMessage(10081);
								break;

							case 10097:
								Logger.LOG("MainPlanStarNews",">>>>onRestException \u7f51\u7edc\u9519\u8bef>>>>");
								handler.sendEmptyMessage(10871);
								break;

							case 10098:
								Logger.LOG("MainPlanStarNews",">>>>onRestException \u670d\u52a1\u5668\u54cd\u5e94\u8d85\u65f6>>>>");
								handler.sendEmptyMessage(10691);
								break;

							case 10099:
								Logger.LOG("MainPlanStarNews",">>>>onRestException \u670d\u52a1\u5668\u8bf7\u6c42\u8d85\u65f6>>>>");
								handler.sendEmptyMessage(10691);

								break;

							default:
								handler.sendEmptyMessage(10871);
								break;
						}
					}
				});

			}else{

				Logger.LOG("MainPlanStarNews",">>>>>>++++++\u52a0\u8f7d\u66f4\u591a\u975e\u66f4\u65e9\u6570\u636e>>>>>>");
				Logger.LOG("MainPlanStarNews", ">>>>>>++++++commentMode ==" + commentMode);

				// Every mode other than "earliest", including the default "latest", sends the
				// stored offset.
				StarPlanNewsCommentListRequest request = new StarPlanNewsCommentListRequest.Builder(channelId,imei,mac,starid,messageId,page,offset,commentMode).create();
				restHttpUtil.request(request, new ResponseListener<StarPlanNewsCommentListResponse>() {

					@Override
					public void onComplete(StarPlanNewsCommentListResponse response) {

						if (response != null) {
							Logger.LOG("MainPlanStarNews", ">>>>>>StarPlanNewsCommentListResponse != null");

							StarPlanNewsComment[] list = response.list;

							sysTime = response.sys_time;
							allcount = response.allcount;

							if (list != null && list.length > 0) {

								int itemtotalcount = commentItemArrayListTemp.size();
								int startos = itemtotalcount - 1;
								StarPlanNewsComment lastdata = (StarPlanNewsComment) commentItemArrayListTemp.get(startos);
								lastdata.setItemType(4);

								ArrayList<StarPlanNewsComment> dataListTemp = new ArrayList<StarPlanNewsComment>();
								int dataLength = list.length;
								for (int i = 0; i < dataLength; i++) {
									dataListTemp.add(list[i]);
									commentItemArrayListTemp.add(list[i]);
								}

								for (int i = 0; i < list.length; i++) {
									StarPlanNewsComment data = list[i];

									Logger.LOG("MainPlanStarNews", ">>>>data ==" + data.toString());

									if (list.length == 1) {
										data.setItemType(4);
									} else {
										if (i == (list.length - 1)) {
											data.setItemType(4);
										} else {

											data.setItemType(4);

										}
									}

									maxUserFloor = maxUserFloor + 1;
									data.setUserFloor(maxUserFloor);

								}

								handler.sendEmptyMessage(1054);

							} else {

								handler.sendEmptyMessage(10081);

							}
						} else {

							handler.sendEmptyMessage(10081);

						}
					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG("MainPlanStarNews", ">>>>>>onRestException ==" + e.toString());

						int errorCode = e.getCode();
						switch (errorCode) {
							case 10094:
								Logger.LOG("MainPlanStarNews",">>>>onRestException \u7f51\u7edc\u4e0d\u53ef\u7528>>>>");
								handler.sendEmptyMessage(10871);
								break;

							case 10115:
								Logger.LOG("MainPlanStarNews",">>>>onRestException \u7528\u6237\u6ca1\u6709\u767b\u9646>>>>");
								handler.sendEmptyMessage(10081);
								break;

							case 10096:
								Logger.LOG("MainPlanStarNews",">>>>onRestException \u670d\u52a1\u5668\u9519\u8bef>>>>");
								handler.sendEmptyMessage(10081);
								break;

							case 10097:
								Logger.LOG("MainPlanStarNews",">>>>onRestException \u7f51\u7edc\u9519\u8bef>>>>");
								handler.sendEmptyMessage(10871);
								break;

							case 10098:
								Logger.LOG("MainPlanStarNews",">>>>onRestException \u670d\u52a1\u5668\u54cd\u5e94\u8d85\u65f6>>>>");
								handler.sendEmptyMessage(10691);
								break;

							case 10099:
								Logger.LOG("MainPlanStarNews",">>>>onRestException \u670d\u52a1\u5668\u8bf7\u6c42\u8d85\u65f6>>>>");
								handler.sendEmptyMessage(10691);

								break;

							default:
								handler.sendEmptyMessage(10871);
								break;
						}
					}
				});
			}
		}
	}
}
