/*
 * Presents one circle topic post on its detail screen. It shows the post handed in by the caller
 * at once, then refreshes it from the server through one of two single-message tasks, chosen by
 * the from value. Fetched posts replace the held post, are pushed to the view and are rebroadcast
 * to other components through delayed broadcasts. Like toggling and deletion update the held post
 * or the view and fire network requests. Every async callback that touches the view first checks
 * mView.isActive(). On the circle path, admin permission is fetched after the post request
 * finishes, whether it succeeded or failed.
 */
package com.ixrivex.android.activity.main.quanzi.v2.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ixrivex.android.activity.main.quanzi.v2.contract.CircleThemeDetailContentContract;
import com.ixrivex.android.activity.main.quanzi.v2.task.AdminPermissionCallback;
import com.ixrivex.android.activity.main.quanzi.v2.task.AdminPermissionTask;
import com.ixrivex.android.activity.main.quanzi.v2.task.CircleThemeLikeCallback;
import com.ixrivex.android.activity.main.quanzi.v2.task.CircleThemeLikeTask;
import com.ixrivex.android.activity.main.quanzi.v2.task.CircleThemeShareReportCallback;
import com.ixrivex.android.activity.main.quanzi.v2.task.CircleThemeShareReportTask;
import com.ixrivex.android.activity.main.quanzi.v2.task.CircleThemeSingleMessageCallback;
import com.ixrivex.android.activity.main.quanzi.v2.task.CircleThemeSingleMessageTask;
import com.ixrivex.android.activity.main.quanzi.v2.task.ThemeDeleteCallback;
import com.ixrivex.android.activity.main.quanzi.v2.task.ThemeDeleteTask;
import com.ixrivex.android.activity.main.quanzi.v2.task.ThemeMasterDeleteCallback;
import com.ixrivex.android.activity.main.quanzi.v2.task.ThemeMasterDeleteTask;
import com.ixrivex.android.activity.main.quanzi.v2.task.UserFeedSingleMessageCallback;
import com.ixrivex.android.activity.main.quanzi.v2.task.UserFeedSingleMessageTask;
import com.ixrivex.android.apis.GetAdminAuthorityResponse;
import com.ixrivex.android.apis.MainQuanziHuatiAttitudeResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageDeleteResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageMasterDeleteResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageSingleResponse;
import com.ixrivex.android.apis.ShareNumStatisticsResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.UserFeedGetHuatiMessageSingleResponse;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logs;

public class CircleThemeDetailContentPresenter implements CircleThemeDetailContentContract.Presenter {

	private CircleThemeDetailContentContract.View mView;
	/**
	 * The circle the post belongs to. It is overwritten by the post's own circle whenever a
	 * fetched post carries one, and it is passed to the statistics report.
	 */
	private QuanziNew quanziNew;
	/**
	 * The post being displayed. It may be null until a response arrives. Each successful fetch
	 * replaces it with a new instance, so a reference taken earlier will not see later updates.
	 */
	private QuanziHuatiMessage quanziHuatiMessage;
	private String qzId;
	private String messageId;
	/**
	 * Selects the fetch path: 170010 and 17003 use the user-feed task, and every other value uses
	 * the circle task.
	 */
	private int from;
	/**
	 * Passed unchanged to the sensor statistics call after each initial fetch.
	 */
	private int post_pre_page;

	private final UserFeedSingleMessageTask userFeedSingleMessageTask;
	private final CircleThemeSingleMessageTask circleThemeSingleMessageTask;
	private final CircleThemeShareReportTask circleThemeShareReportTask;
	private final CircleThemeLikeTask circleThemeLikeTask;
	private final AdminPermissionTask adminPermissionTask;
	private final ThemeDeleteTask themeDeleteTask;
	private final ThemeMasterDeleteTask themeMasterDeleteTask;

	public CircleThemeDetailContentPresenter(CircleThemeDetailContentContract.View mView, QuanziNew quanziNew, QuanziHuatiMessage quanziHuatiMessage, String qzId, String messageId, int from, int post_pre_page) {
		this.mView = mView;
		this.quanziNew = quanziNew;
		this.quanziHuatiMessage = quanziHuatiMessage;
		this.qzId = qzId;
		this.messageId = messageId;
		this.from = from;
		this.post_pre_page = post_pre_page;

		// Each task is created once per presenter and reused for every request of its kind.
		this.userFeedSingleMessageTask = new UserFeedSingleMessageTask();
		this.circleThemeSingleMessageTask = new CircleThemeSingleMessageTask();
		this.circleThemeShareReportTask = new CircleThemeShareReportTask();
		this.circleThemeLikeTask = new CircleThemeLikeTask();
		this.adminPermissionTask = new AdminPermissionTask();
		this.themeDeleteTask = new ThemeDeleteTask();
		this.themeMasterDeleteTask = new ThemeMasterDeleteTask();
	}

	/**
	 * start and destroy do nothing, so loading begins only when the view calls requestThemeData.
	 */
	@Override
	public void start() {

	}

	@Override
	public void destroy() {

	}

	@Override
	public void requestThemeData() {

		Logs.i("++>>requestThemeData>>++");

		// Shows the cached post first so the screen fills before the network answers. The update
		// broadcast is flagged false to mark the data as not coming from the server.
		if (quanziHuatiMessage != null) {
			mView.showRequestDataSuccess(quanziHuatiMessage);
			updateThemeData(quanziHuatiMessage, false);
		}

		// When offline, it renders the cached HTML and skips the fetch. With no cached post,
		// nothing is shown.
		if (!NetworkUtil.checkNet(IdolApplication.getContext())) {
			if (quanziHuatiMessage != null) {
				mView.showWebView(quanziHuatiMessage.getHtml_text());
			}
			return;
		}

		// Only the circle path goes on to request admin permission; the user-feed path never does.
		if (from == 170010 || from == 17003) {
			userFeedSingleMessage();
		} else {
			circleThemeSingleMessage();
		}

	}

	@Override
	public void shareReport() {
		// Reports a share of this post; both outcomes are ignored.
		circleThemeShareReportTask.shareReport(qzId, messageId, new CircleThemeShareReportCallback() {
			@Override
			public void shareReportSuccess(ShareNumStatisticsResponse response) {}

			@Override
			public void shareReportError() {}
		});
	}

	@Override
	public void themeLike(boolean isLike) {

		// There is nothing to toggle before a post is loaded.
		if (quanziHuatiMessage == null) {
			return;
		}

		// Flips the held flag before the request is sent, clamping the count at zero on unlike.
		// For example, attitude 0 with flag 1 becomes 0, not -1, and attitude 4 with flag 0
		// becomes 5. A flag other than 0 or 1 leaves the post unchanged, but the count is still
		// shown and the request still sent.
		if (quanziHuatiMessage.getIsattituded() == 1) {//1喜欢 0不喜欢
			quanziHuatiMessage.setIsattituded(0);
			int num = quanziHuatiMessage.getAttitude() - 1 >= 0 ? quanziHuatiMessage.getAttitude() - 1 : 0;
			quanziHuatiMessage.setAttitude(num);
		} else if (quanziHuatiMessage.getIsattituded() == 0) {
			quanziHuatiMessage.setIsattituded(1);
			int num = quanziHuatiMessage.getAttitude() + 1;
			quanziHuatiMessage.setAttitude(num);
		}

		mView.showLikeCount(quanziHuatiMessage.getAttitude());

		// The broadcast, the statistics call and the server request all carry isLike exactly as
		// passed in.
		sendLike(isLike);

		IdolUtilstatistical.sensorThemeDetailLike(null, quanziHuatiMessage, isLike);

		// The server result is ignored, so the local count stays as set above whatever the request
		// returns.
		circleThemeLikeTask.themeLike(qzId, messageId, isLike, new CircleThemeLikeCallback() {
			@Override
			public void starNewsLikeSuccess(MainQuanziHuatiAttitudeResponse response) {}

			@Override
			public void starNewsLikeError() {}
		});

	}

	@Override
	public void setLikeCount(boolean isLike) {
		if (quanziHuatiMessage == null) {
			return;
		}

		// This sets the flag from isLike instead of flipping it, and sends no request or
		// broadcast; only the view's count changes. Unlike is clamped at zero the same way as in
		// themeLike.
		if (isLike) {
			quanziHuatiMessage.setIsattituded(1);
			int num = quanziHuatiMessage.getAttitude() + 1;
			quanziHuatiMessage.setAttitude(num);
		} else {
			quanziHuatiMessage.setIsattituded(0);
			int num = quanziHuatiMessage.getAttitude() - 1 >= 0 ? quanziHuatiMessage.getAttitude() - 1 : 0;
			quanziHuatiMessage.setAttitude(num);
		}

		mView.showLikeCount(quanziHuatiMessage.getAttitude());

	}

	@Override
	public void forceRequestThemeData() {

		// Refreshes without re-showing the post or reloading the web view. Only the comment count
		// and the update broadcast change, and an empty or failed response is silently ignored.
		if (from == 170010 || from == 17003) {
			userFeedSingleMessageTask.getSingleMessage(qzId, messageId, new UserFeedSingleMessageCallback() {
				@Override
				public void requestSingeMessageSuccess(UserFeedGetHuatiMessageSingleResponse response) {

					if (!mView.isActive()) {
						return;
					}

					if (response == null || response.message_single == null) {}
					else {
						// transformMessage replaces the held post with a copied bean before its
						// comment count is read.
						transformMessage(response);
						mView.showCommentCount(quanziHuatiMessage.getComment_num());
						updateThemeData(quanziHuatiMessage, true);
					}

				}

				@Override
				public void requestSingeMessageError() {}
			});
		} else {
			circleThemeSingleMessageTask.getSingleMessage(qzId, messageId, new CircleThemeSingleMessageCallback() {
				@Override
				public void requestSingeMessageSuccess(QuanziGetHuatiMessageSingleResponse response) {

					if (!mView.isActive()) {
						return;
					}

					if (response == null || response.message_single == null) {} else {
						// Circle responses are stored as they come, without field copying.
						quanziHuatiMessage = response.message_single;
						mView.showCommentCount(quanziHuatiMessage.getComment_num());
						updateThemeData(quanziHuatiMessage, true);
					}

				}

				@Override
				public void requestSingeMessageError() {

				}
			});
		}

	}

	@Override
	public void themeDelete() {
		themeDeleteTask.delete(qzId, messageId, new ThemeDeleteCallback() {
			@Override
			public void deleteSuccess(QuanziGetHuatiMessageDeleteResponse response) {

				if (!mView.isActive()) {
					return;
				}

				// Any non-null ok field counts as success whatever its value. A null response or a
				// missing ok shows the error.
				if (response != null && response.ok != null) {
					mView.showThemeDeleteSuccess();
				} else {
					mView.showThemeDeleteError();
				}
			}

			@Override
			public void deleteError() {

				if (!mView.isActive()) {
					return;
				}

				mView.showThemeDeleteError();
			}
		});
	}

	@Override
	public void themeMasterDelete() {
		themeMasterDeleteTask.masterDelete(qzId, messageId, new ThemeMasterDeleteCallback() {
			@Override
			public void masterDeleteSuccess(QuanziGetHuatiMessageMasterDeleteResponse response) {

				if (!mView.isActive()) {
					return;
				}

				// Same success rule as themeDelete: a non-null ok means success.
				if (response != null && response.ok != null) {
					mView.showThemeMasterDeleteSuccess();
				} else {
					mView.showThemeMasterDeleteError();
				}
			}

			@Override
			public void masterDeleteError() {

				if (!mView.isActive()) {
					return;
				}

				mView.showThemeMasterDeleteError();
			}
		});
	}

	/**
	 * Initial fetch for the user-feed sources. It falls back to the cached post when the response
	 * is empty or the request fails. Each outcome ends with one sensor statistics report, sent
	 * even if no post is held.
	 */
	private void userFeedSingleMessage() {
		userFeedSingleMessageTask.getSingleMessage(qzId, messageId, new UserFeedSingleMessageCallback() {
			@Override
			public void requestSingeMessageSuccess(UserFeedGetHuatiMessageSingleResponse response) {

				if (!mView.isActive()) {
					return;
				}

				if (response == null || response.message_single == null) {
					if (quanziHuatiMessage != null) {
						mView.showRequestDataSuccess(quanziHuatiMessage);
						mView.showWebView(quanziHuatiMessage.getHtml_text());
					}
				} else {
					// After this call quanziHuatiMessage is the new non-null bean, so the reads
					// below cannot see the old post.
					transformMessage(response);

					// Keeps the earlier quanziNew when the fetched post carries no circle.
					if (quanziHuatiMessage.getQuanzi() != null) {
						quanziNew = quanziHuatiMessage.getQuanzi();
					}

					mView.showRequestDataSuccess(quanziHuatiMessage);
					mView.showWebView(quanziHuatiMessage.getHtml_text());
					updateThemeData(quanziHuatiMessage, true);
				}

				//神策数据分析上报点
				IdolUtilstatistical.sensorThemeDetail(quanziNew, quanziHuatiMessage, post_pre_page);
			}

			@Override
			public void requestSingeMessageError() {

				if (!mView.isActive()) {
					return;
				}

				if (quanziHuatiMessage != null) {
					mView.showRequestDataSuccess(quanziHuatiMessage);
					mView.showWebView(quanziHuatiMessage.getHtml_text());
				}

				//神策数据分析上报点
				IdolUtilstatistical.sensorThemeDetail(quanziNew, quanziHuatiMessage, post_pre_page);
			}
		});
	}

	/**
	 * Same flow as userFeedSingleMessage, but both outcomes also call getAdminPermission. Admin
	 * state is therefore requested only once the post request has settled.
	 */
	private void circleThemeSingleMessage() {

		Logs.i("++>>circleThemeSingleMessage>>++");

		circleThemeSingleMessageTask.getSingleMessage(qzId, messageId, new CircleThemeSingleMessageCallback() {
			@Override
			public void requestSingeMessageSuccess(QuanziGetHuatiMessageSingleResponse response) {

				if (!mView.isActive()) {
					return;
				}

				Logs.i("++>>circleThemeSingleMessage quanziGetHuatiMessageSingleResponse==>>++" + response);

				if (response == null || response.message_single == null) {
					if (quanziHuatiMessage != null) {
						mView.showRequestDataSuccess(quanziHuatiMessage);
						mView.showWebView(quanziHuatiMessage.getHtml_text());
					}
				} else {

					// The response bean itself becomes the held post.
					quanziHuatiMessage = response.message_single;

					if (quanziHuatiMessage.getQuanzi() != null) {
						quanziNew = quanziHuatiMessage.getQuanzi();
					}

					mView.showRequestDataSuccess(quanziHuatiMessage);
					mView.showWebView(quanziHuatiMessage.getHtml_text());
					updateThemeData(quanziHuatiMessage, true);
				}

				//神策数据分析上报点
				IdolUtilstatistical.sensorThemeDetail(quanziNew, quanziHuatiMessage, post_pre_page);

				// Runs after the view updates and the statistics report, even when the response
				// held no post.
				getAdminPermission();
			}

			@Override
			public void requestSingeMessageError() {

				if (!mView.isActive()) {
					return;
				}

				if (quanziHuatiMessage != null) {
					mView.showRequestDataSuccess(quanziHuatiMessage);
					mView.showWebView(quanziHuatiMessage.getHtml_text());
				}

				//神策数据分析上报点
				IdolUtilstatistical.sensorThemeDetail(quanziNew, quanziHuatiMessage, post_pre_page);

				getAdminPermission();
			}
		});
	}

	/**
	 * Failure is only logged. On success the response is rebroadcast without an isActive check,
	 * because nothing here touches the view.
	 */
	private void getAdminPermission() {
		adminPermissionTask.getPermission(qzId, new AdminPermissionCallback() {
			@Override
			public void getPermissionSuccess(GetAdminAuthorityResponse response) {
				Logs.i("getPermissionSuccess " + response);
				sendAdminAuthority(response);
			}

			@Override
			public void getPermissionError() {
				Logs.i("getPermissionError ");
			}
		});
	}


	/**
	 * This requires response.message_single to be non-null; both callers check it first. Only the
	 * fields listed are copied into a fresh bean. The like flag and like count are among them.
	 * The result replaces the held message.
	 */
	private void transformMessage(UserFeedGetHuatiMessageSingleResponse response) {
		// Fields are read into locals first and then set on a new QuanziHuatiMessage, so the held
		// post is swapped only at the final assignment.
		String _id = response.message_single.get_id();
		int comment_num = response.message_single.getComment_num();
		ImgItemwithId[] images = response.message_single.getImages();
		int istop = response.message_single.getIstop();
		int isessence = response.message_single.getIsessence();
		String isRecommend = response.message_single.getIsRecommend();
		String isBanned = response.message_single.getIsBanned();
		String public_time = response.message_single.getPublic_time();
		String qzid = response.message_single.getQzid();
		QuanziNew quanzi = response.message_single.getQuanzi();
		String title = response.message_single.getTitle();
		String text = response.message_single.getText();
		int share_num = response.message_single.getShare_num();
		int views = response.message_single.getViews();
		String web_page = response.message_single.getWeb_page();
		String html_text = response.message_single.getHtml_text();
		String userid = response.message_single.getUserid();
		UserInfo userinfo = response.message_single.getUserinfo();
		String collection_id = response.message_single.getCollection_id();
		int isattituded = response.message_single.getIsattituded();
		int attitude = response.message_single.getAttitude();

		String videoid = response.message_single.getVideoid();
		StarPlanVideoDetailResponse video = response.message_single.getVideo();

		QuanziHuatiMessage bean = new QuanziHuatiMessage();
		bean.set_id(_id);
		bean.setComment_num(comment_num);
		bean.setHtml_text(html_text);
		bean.setImages(images);
		bean.setIstop(istop);
		bean.setIsessence(isessence);
		// Values that StringUtil.stringIsEmpty reports as empty become "false"; every other field
		// is copied through unchanged.
		bean.setIsRecommend(StringUtil.stringIsEmpty(isRecommend) ? "false" : isRecommend);
		bean.setIsBanned(StringUtil.stringIsEmpty(isBanned) ? "false" : isBanned);
		bean.setPublic_time(public_time);
		bean.setQuanzi(quanzi);
		bean.setQzid(qzid);
		bean.setShare_num(share_num);
		bean.setViews(views);
		bean.setWeb_page(web_page);
		bean.setText(text);
		bean.setTitle(title);
		bean.setUserid(userid);
		bean.setUserinfo(userinfo);
		bean.setCollection_id(collection_id);
		bean.setIsattituded(isattituded);
		bean.setAttitude(attitude);
		bean.setVideoid(videoid);
		bean.setVideo(video);

		this.quanziHuatiMessage = bean;
	}

	/**
	 * 发送喜欢
	 */
	private void sendLike(final boolean isLike) {
		Logs.i(">>++sendLike++");
		// The no-argument Handler binds to the calling thread's Looper, so this must be called on
		// a thread that has one. The broadcast goes out 100 ms later.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				Intent intent = new Intent();
				// Receivers match on this action and read the "like" boolean extra.
				intent.setAction("circle_theme_content_like");
				Bundle bundle = new Bundle();
				bundle.putBoolean("like", isLike);
				intent.putExtras(bundle);
				IdolApplication.getContext().sendBroadcast(intent);
			}
		}, 100);
	}

	/**
	 * 发送数据更新
	 */
	private void updateThemeData(final QuanziHuatiMessage quanziHuatiMessage, final boolean isServiceData) {
		Logs.i(">>++updateThemeData++");
		// Same Looper requirement as sendLike, but the broadcast waits 480 ms.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				Intent intent = new Intent();
				intent.setAction("circle_theme_update");
				Bundle bundle = new Bundle();
				// isServiceData tells receivers whether the post came from the server (true) or
				// from the cached copy shown before the fetch (false).
				bundle.putParcelable("QuanziHuatiMessage", quanziHuatiMessage);
				bundle.putBoolean("isServiceData", isServiceData);
				intent.putExtras(bundle);
				IdolApplication.getContext().sendBroadcast(intent);
			}
		}, 480);
	}
	/**
	 * 发送管理员权限
	 */
	private void sendAdminAuthority(final GetAdminAuthorityResponse response) {
		Logs.i(">>++sendAdminAuthority++");
		new Handler().postDelayed(new Runnable() {
			public void run() {
				Intent intent = new Intent();
				intent.setAction("circle_theme_admin");
				Bundle bundle = new Bundle();
				// The whole response goes in as a Serializable extra, with no check on its
				// contents.
				bundle.putSerializable("GetAdminAuthorityResponse", response);
				intent.putExtras(bundle);
				IdolApplication.getContext().sendBroadcast(intent);
			}
		}, 100);
	}

}
