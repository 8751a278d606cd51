package com.ixrivex.android.activity.main.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.MainActivity;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.ads.entity.AdRequestEntity;
import com.ixrivex.android.ads.entity.AdSize;
import com.ixrivex.android.ads.entity.AdSizeFactory;
import com.ixrivex.android.ads.entity.ExpressViewType;
import com.ixrivex.android.ads.presenter.ExpressAdPresenter;
import com.ixrivex.android.ads.presenter.Listener.ExpressListener;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.apis.bean.StarPlanNewsComment;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;

public class MainPlanStarNews extends BaseActivity {

	private View view;
	private MainPlanStarNewsAdapter mainPlanStarNewsAdapter;

	private Context context;
	private StarPlanNews starPlanNewsDetailResponse;

	/**
	 * This value is kept unless the launch sets it; only 10009 changes back-key behaviour.
	 */
	private int from = 10005;

	private ArrayList<StarPlanNewsComment> commentItemArrayListTemp = new ArrayList<StarPlanNewsComment>();

	private MainReceiver mainReceiver;
	private ImageView actionbarcollectImageView;
	private ImageManager imageManager;

	private boolean hasEnshrine;
	private String messageId;

	private int starid;
	boolean onPause = false;
	private boolean isBeforeLogin;
	private StarInfoListItem starInfoListItem;
	private LinearLayout transparentLinearLayout;

	private ExpressAdPresenter expressAdPresenter;
	private List<ApiTemplateView> apiTemplateViews;
	private List<NativeExpressADView> nativeExpressADViews;

	myHandler handler = new myHandler(this);

	@Override
	public void onResume() {

		super.onResume();

		int userLoginState = UserParamSharedPreference.getInstance()
				.getUserLoginState(context);

		if (userLoginState == 1) {
			Logger.LOG("MainPlanStarNews",
					">>>>>>>++++++userLoginState UserParamSharedPreference.HAS_LOGIN>>>>>>");

			// Cookie setup runs once per login: an earlier resume while logged out sets
			// isBeforeLogin, and it is cleared here before the cookie is written.
			if (isBeforeLogin) {
				isBeforeLogin = false;
				try {
					CookieManager.getInstance().setAcceptCookie(true);
					// This sleep blocks the calling thread for 500 ms after cookies are enabled
					// and before the session cookie is written.
					SystemClock.sleep(500);
					try {
						// Builds "PHPSESSID=<stored cookie>; Domain=.fanapp.example"; the leading
						// dot makes the cookie apply to subdomains too.
						String cookieKeyValue = "PHPSESSID" + "=" + UsercookieSharedPreference.getInstance().getCookie(IdolApplication.getContext()) + "" +
								"; " +
								"Domain" + "=" + ".fanapp.example";
						String url = "http://www.fanapp.example/";

						CookieManager.getInstance().setCookie(url, cookieKeyValue);
						// CookieSyncManager.getInstance() throws unless createInstance has been
						// called first, so this order must be kept.
						CookieSyncManager.createInstance(context);
						CookieSyncManager.getInstance().sync();

						String managercookieKeyValue = CookieManager.getInstance().getCookie(url);
						Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++managercookieKeyValue ==" + managercookieKeyValue);

						// The broadcast goes out only after the cookie is written and synced; if
						// any step throws, it is skipped.
						Intent intent = new Intent();
						intent.setAction("on_resume_to_news_detail_with_set_cookie");
						sendBroadcast(intent);

					} catch (Exception e) {
						e.printStackTrace();
						Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++onPostExecute Exception ==" + e.toString());
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		} else {
			Logger.LOG("MainPlanStarNews",
					">>>>>>>++++++userLoginState !UserParamSharedPreference.HAS_LOGIN>>>>>>");
			isBeforeLogin = true;
		}

		onPause = false;
	}

	private void removeItem(int index) {
		// The argument is matched against each item's getItemType(), not used as a list position.
		for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
			if (commentItemArrayListTemp.get(i).getItemType() == index) {
				commentItemArrayListTemp.remove(i);
			}
		}
	}

	private void requestAd() {
		// When third-party ads are off this returns before clearing, so the previous lists are
		// kept.
		if (!IdolGlobalConfig.THIRD_AD_OPEN) return;

		// Both lists are cleared before the request, so a result from this request is never mixed
		// with the previous one. Either list may still be null when the message arrives.
		apiTemplateViews = null;
		nativeExpressADViews = null;
		//  第三方SDK原生模板广告
		AdSize adSize = new AdSize(AdSizeFactory.SIZE_8.getWidth(), AdSizeFactory.SIZE_8.getHeight());
		AdRequestEntity adRequestEntity = new AdRequestEntity(3, "idol_gdt_open_news_detail", "YOUR_GDT_PLACEMENT_ID", adSize, 1);
		expressAdPresenter.requestExpress(context, adRequestEntity, ExpressViewType.LEFT_IMAGE, "" + starid, messageId, new ExpressListener() {
			@Override
			public void onApiLoaded(List<ApiTemplateView> apiTemplateViews) {
				Logs.d("ExpressAdPresenter onApiLoaded " + apiTemplateViews.size());
				MainPlanStarNews.this.apiTemplateViews = apiTemplateViews;
				// Loaded API ads, loaded SDK ads and no-ad all post the same message, so the
				// receiver must check both lists for null.
				handler.sendEmptyMessage(178041);
			}

			@Override
			public void onSdkLoaded(List<NativeExpressADView> adViews) {
				Logs.d("ExpressAdPresenter onSdkLoaded " + adViews.size());
				MainPlanStarNews.this.nativeExpressADViews = adViews;
				handler.sendEmptyMessage(178041);
			}

			@Override
			public void onApiClicked(ApiTemplateView apiTemplateView) {
				Logs.d("ExpressAdPresenter onApiClicked " + apiTemplateView);
				// Both click paths report the same type and page label, so API and SDK clicks are
				// counted together.
				SensorStatisticsManager.getInstance().adClickTrack(starid, 4, "新闻详情");//点击事件统计
			}

			@Override
			public void onSdkClicked(NativeExpressADView sdkExpressView) {
				Logs.d("ExpressAdPresenter onSdkClicked " + sdkExpressView);
				SensorStatisticsManager.getInstance().adClickTrack(starid, 4, "新闻详情");//点击事件统计
			}

			@Override
			public void onApiClose(ApiTemplateView apiTemplateView) {
				Logs.d("ExpressAdPresenter onApiClose " + apiTemplateView);
				// Both close paths send the same broadcast, with type 5 and the current messageId.
				Intent intent = new Intent();
				intent.setAction("idol_ad_close_dialog");
				Bundle bundle = new Bundle();
				bundle.putInt("type", 5);
				bundle.putString("_id", messageId);
				intent.putExtras(bundle);
				IdolApplication.getContext().sendBroadcast(intent);
			}

			@Override
			public void onSdkClose(NativeExpressADView sdkExpressView) {
				Logs.d("ExpressAdPresenter onSdkClose " + sdkExpressView);
				Intent intent = new Intent();
				intent.setAction("idol_ad_close_dialog");
				Bundle bundle = new Bundle();
				bundle.putInt("type", 5);
				bundle.putString("_id", messageId);
				intent.putExtras(bundle);
				IdolApplication.getContext().sendBroadcast(intent);
			}

			@Override
			public void onNoAD() {
				Logs.d("ExpressAdPresenter onNoAD");
				handler.sendEmptyMessage(178041);
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
		onPause = true;
		// 一分钟后通知 handler
		handler.sendEmptyMessageDelayed(170408, 60*1000);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		view.getViewTreeObserver().removeGlobalOnLayoutListener(
				onGlobalLayoutListener);

		if (expressAdPresenter != null) expressAdPresenter.onDestroy();
		try {
			// unregisterReceiver throws if the receiver is not registered. The try keeps one
			// failure from leaving the expressAdPresenter cleanup or the adapter receiver step
			// half done.
			if (mainReceiver != null) {
				unregisterReceiver(mainReceiver);
			}
			if (this.mainPlanStarNewsAdapter != null) {
				if (this.mainPlanStarNewsAdapter.mainPlanStarNewsAdapterReceiver != null) {
					unregisterReceiver(this.mainPlanStarNewsAdapter.mainPlanStarNewsAdapterReceiver);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Takes a View visibility constant such as View.VISIBLE or View.GONE.
	 */
	public void setTransparentBgVisibility(int visibility) {
		transparentLinearLayout.setVisibility(visibility);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	}


	public void startInitMobshareTask() {
		if (IdolUtil.checkNet(context)) {
			// Sharing needs network and a non-empty title; without a title it only logs.
			if (starPlanNewsDetailResponse != null
					&& !TextUtils.isEmpty(starPlanNewsDetailResponse.getTitle())) {
				String title = starPlanNewsDetailResponse.getTitle();
				String content = starPlanNewsDetailResponse.getText();

				String imgUrl = "https://img.fanapp.example/android_sys/app_logo.jpg";

				// The first image's thumbnail is used only when the array is non-empty and that
				// image has an img_url; otherwise the app logo is shared.
				if (starPlanNewsDetailResponse.getImages() != null && starPlanNewsDetailResponse.getImages().length > 0
						&& starPlanNewsDetailResponse.getImages()[0].getImg_url()
						!= null) {
					imgUrl = starPlanNewsDetailResponse.getImages()[0].getImg_url().getThumbnail_pic();
				}

				// A missing web page falls back to the site root, so the share link is never null.
				String targetUrl = starPlanNewsDetailResponse.getWeb_page();

				if (targetUrl == null) {
					targetUrl = "http://fanapp.example";
				}
				Logger.LOG("MainPlanStarNews", ">>>>>++++++startInitMobshareTask title=="
						+ title);
				Logger.LOG("MainPlanStarNews",
						">>>>>++++++startInitMobshareTask content=="
								+ content);
				Logger.LOG("MainPlanStarNews",
						">>>>>++++++startInitMobshareTask imgUrl=="
								+ imgUrl);
				Logger.LOG("MainPlanStarNews",
						">>>>>++++++startInitMobshareTask targetUrl=="
								+ targetUrl);

				ShareSdkManager.IdolShareListener idolShareListener = new ShareSdkManager.IdolShareListener() {
					@Override
					public void onComplete(Platform platform) {

						startInitshareNumDataTask(starid, messageId);
						initMainPlanStarNews_share(0);
					}

					@Override
					public void onError(Platform platform, Throwable t) {
					}

					@Override
					public void onCancel(Platform platform) {
						initMainPlanStarNews_share(1);
					}
				};

				ShareSdkManager.showShare(this, title, content, imgUrl,
						targetUrl, idolShareListener);

			} else {
				Logger.LOG("MainPlanStarNews",
						">>>>>==== title == null>>>>>");
			}
		} else {
			UIHelper.ToastMessage(
					context,
					context.getResources().getString(
							R.string.idol_init_network_error_msg));
		}

	}

	@SuppressWarnings("static-access")
	private void initMainPlanStarNews_share(int setfailcount) {

		if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getStarinfo() != null
				&& starPlanNewsDetailResponse.getStarinfo().getName() != null
				&& !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("")) {
			starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("null");
		}

	}

	public void startInitUserEnshrineStatusDataTask(String newsid) {
		Logger.LOG("MainPlanStarNews",
				">>>>>>++++++startInitUserEnshrineStatusDataTask>>>>>>>>>>>>>");

		// Each call builds and starts a new task object; calls made close together are not merged.
		new InitUserEnshrineStatusDataTask(newsid).start();
	}

	public void startInitUserEnshrineAddDataTask(String newsid, int starId,
			int astid) {
		Logger.LOG("MainPlanStarNews",
				">>>>>>++++++startInitUserEnshrineAddDataTask>>>>>>>>>>>>>");

		new InitUserEnshrineAddDataTask(newsid, starId, astid).start();
	}

	public void startInitUserEnshrinestatus() {

		// This only flips the local flag and the icon; no request is sent here. Callers start the
		// add or remove task separately.
		if (hasEnshrine) {
			Logger.LOG("MainPlanStarNews", ">>>>>>++++++已收藏>>>>>>");
			hasEnshrine = false;
			imageManager
					.cacheResourceImage(
							new ImageWrapper(actionbarcollectImageView),
							R.drawable.ic_navbar_collect_off);
		} else {
			Logger.LOG("MainPlanStarNews", ">>>>>>++++++没有收藏>>>>>>");
			hasEnshrine = true;
			imageManager
					.cacheResourceImage(
							new ImageWrapper(actionbarcollectImageView),
							R.drawable.ic_navbar_collect_on);
		}
	}

	public void startInitUserEnshrineRemoveDataTask(String newsid) {
		Logger.LOG("MainPlanStarNews",
				">>>>>>++++++startInitUserEnshrineRemoveDataTask>>>>>>>>>>>>>");

		new InitUserEnshrineRemoveDataTask(newsid).start();
	}

	public void startInitshareNumDataTask(int starid, String newsid) {
		Logger.LOG("MainPlanStarNews",
				">>>>++++++startInitshareNumDataTask>>>>>>>>>>>>>");
		new StartshareNumDataTask(starid, newsid).start();
	}

	public void startInitLogViewsDataTask(int starid, String newsid,
			String contenttype) {
		Logger.LOG("MainPlanStarNews",
				">>>>++++++startInitLogViewsDataTask>>>>>>>>>>>>>");
		new LogViewsDataTask(starid, newsid, contenttype).start();
	}

	public void startInitStarPlanEditNewsSingleDataTask(int starid, String newsid) {
		Logger.LOG(
				"MainPlanStarNews",
				">>>>startInitStarPlanEditNewsSingleDataTask>>>>>>>>>>>>>");
		new StarPlanEditNewsSingleDataTask(starid, newsid).start();
	}

	public void startInitStarPlanNewsDetailDynaDataTask(int starid, String newsid, boolean init) {

		new StarPlanNewsDetailDynaDataTask(starid, newsid, init).start();
	}

	public void startInitcommentDataTask(int starid, String newsid, String lastid) {
		Logger.LOG("MainPlanStarNews",
				">>>>startInitcommentDataTask>>>>>>>>>>>>>");
		new InitcommentDataTask(starid, newsid, lastid).start();
	}

	public void startLoadMorecommentDataTask(String newid, String lastid) {
		new LoadMorecommentDataTask(newid, lastid).start();
	}

	protected void startsendcomment(int starid, String messageId, String content, String userID, String userIcon) {
		new SendcommentTask(starid, messageId, content, userID, userIcon).start();
	}

	protected void startDeletecomment(int starid, String commentId) {
		new DeletecommentTask(starid, commentId).start();
	}

	public void startInitNewsChangeStatusDataTask(int id,
			int contentapitypeupvote, String newsid, int changestatus,
			String msgUid) {

		Logger.LOG("MainPlanStarNews",
				">>>>>>++++++startInitNewsChangeStatusDataTask>>>>>>>>>>>>>");

		new InitNewsChangeStatusDataTask(id, contentapitypeupvote, newsid,
				changestatus, msgUid).start();
	}

	public void startInitStarInfoSingleDataTask(int starId) {

		Logger.LOG("MainPlanStarNews",
				">>>>>>++++++获取单个明星结构数据 >>>>>>>>>>>>>");

		Logger.LOG("MainPlanStarNews",
				">>>>>>++++++获取单个明星结构数据 starid>>>>>>>>>>>>>"
						+ starId);

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("starid", starId);
		// Asks for the star's data with getqz set to 1.
		map.put("getqz", 1);

		Observable<StarInfoListItem> mStarDetailObservable = RetrofitUtil.getRetrofit().create(ApiService.class).getStarInfoListItem("https://data.fanapp.example/api_mobile.php?action=star_info_single", map);

		IdolHttpRequest.getInstance().setSubscribe(mStarDetailObservable, new Observer<StarInfoListItem>() {
			@Override
			public void onCompleted() {
				Logs.i("获取单个明星结构数据 - startInitStarInfoSingleDataTask onCompleted");
			}

			@Override
			public void onError(Throwable e) {
				Logs.i("获取单个明星结构数据 - startInitStarInfoSingleDataTask onError：" + e.toString());
			}

			@Override
			public void onNext(StarInfoListItem starInfoListItem) {
				Logs.i("获取单个明星结构数据 - startInitStarInfoSingleDataTask onNext：" + starInfoListItem.toString());
				// The result is stored before the message is posted, so the handler reads the new
				// item. On error the field keeps its previous value.
				MainPlanStarNews.this.starInfoListItem = starInfoListItem;
				Message message = Message.obtain();
				message.what = 110751;//执行刷新明星信息
				handler.sendMessage(message);
			}
		});

	}

	/**
	 * 关闭输入法
	 *
	 * @param keyword
	 *            EditText
	 */
	public void closeInputMethod(View keyword) {
		InputMethodManager imm = (InputMethodManager) getApplicationContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag 0 hides the keyboard whatever way it was opened.
		imm.hideSoftInputFromWindow(keyword.getWindowToken(), 0); //强制隐藏键盘
	}

	/**
	 * 打开输入法
	 */
	public void openInputMethod() {
		InputMethodManager imm = (InputMethodManager) getApplicationContext()
				.getSystemService(
						Context.INPUT_METHOD_SERVICE);
		// This toggles: if the keyboard is already showing, it is hidden instead of opened.
		imm.toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back always sends the current detail, possibly null, so the home list can refresh
			// its copy before this page closes.
			final Intent intent = new Intent();
			intent.setAction("update_main_home_page_news_data");
			Bundle bundle = new Bundle();
			bundle.putParcelable("starPlanNewsDetailResponse",
					starPlanNewsDetailResponse);
			intent.putExtras(bundle);
			context.sendBroadcast(intent);

			finish();
			Logger.LOG("MainPlanStarNews",
					">>>>>>>>>++++++actionbarReturnLinearLayout from ==" + from);

			// From this source, closing the page may have to relaunch the home screen when
			// MainActivity is not running. It is relaunched only if the user follows at least one
			// star; otherwise nothing opens.
			if (from == 10009) {

				Logger.LOG("MainPlanStarNews",
						">>>>>>>>>++++++actionbarReturnLinearLayout from == FROM_NOTIFICATION>>>>>>");

				final IdolApplicationManager idolApplicationManager = IdolApplicationManager
						.getInstance();
				if (idolApplicationManager.contain(MainActivity.class
						.getName())) {
					Logger.LOG("MainPlanStarNews",
							">>>>>>>>>++++++IdolApplicationManager contain ++++++ MainFragmentActivity running>>>>>>");
					Logger.LOG("MainPlanStarNews",
							">>>>>>>>>++++++IdolApplicationManager contain =="
									+ MainActivity.class.getName());
				} else {

					Logger.LOG("MainPlanStarNews",
							">>>>>>>>>++++++IdolApplicationManager contain ++++++ MainFragmentActivity !running>>>>>>");
					Logger.LOG("MainPlanStarNews",
							">>>>>>>>>++++++IdolApplicationManager contain =="
									+ MainActivity.class.getName());

					ArrayList<UserFollow> userFollowArrList = UserFollowParamSharedPreference
							.getInstance().getUserFollow(context);
					if (userFollowArrList != null
							&& userFollowArrList.size() > 0) {
						Logger.LOG("MainPlanStarNews",
								">>>>>>++++++++++++++++++++++++userFollowArrList != null>>>>>>>");

						Intent mainIntent = new Intent();
						mainIntent.setClass(context, MainActivity.class);
						// NEW_TASK is needed because this activity has already called finish().
						mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle mainBundle = new Bundle();
						mainBundle.putInt("from", 1);
						mainBundle.putParcelableArrayList(
								"userFollowArrayList", userFollowArrList);
						mainIntent.putExtras(mainBundle);
						context.startActivity(mainIntent);
					}
				}
			}

		}
		// Back still reaches the superclass after finish() has been called.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

}
